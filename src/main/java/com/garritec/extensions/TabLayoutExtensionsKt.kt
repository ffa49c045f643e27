/*
 * Builds Material TabLayout tabs and wires selection callbacks: one helper wraps up to three
 * optional lambdas in a single listener, and the builders add text tabs through a shared private
 * helper that sets each tab's text and tag. Each builder marks the matching tab selected as it is
 * added, then selects the first tab if none ended up selected. The section and reset builders
 * clear existing tabs only when given a non-empty list, while the label builders append to
 * existing tabs.
 */
package com.garritec.extensions

import com.google.android.material.tabs.TabLayout
import com.garritec.bean.Section
import com.garritec.util.QbankEnumsKotlin

/**
 * Registers a builder style tab selection event callback. Returns the created [TabLayout.OnTabSelectedListener] if later the
 * caller wishes to call [TabLayout.removeOnTabSelectedListener]
 */
fun TabLayout.registerTabSelectionCallback(onTabSelected: ((TabLayout.Tab) -> Unit)? = null,
                                           onTabUnselected: ((TabLayout.Tab) -> Unit)? = null,
                                           onTabReselected: ((TabLayout.Tab) -> Unit)? = null)
        : TabLayout.OnTabSelectedListener {
    val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            onTabSelected?.invoke(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            onTabUnselected?.invoke(tab)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            onTabReselected?.invoke(tab)
        }
    }
    this.addOnTabSelectedListener(listener)
    return listener
}

fun TabLayout.buildTabs(labels: Array<String>?, defaultTabPosition: Int = 0) {
    labels?.forEachIndexed { i, tabLabel ->
        addCustomTab(tabLabel, i == defaultTabPosition)
    }
    // For example, a defaultTabPosition of 5 with three labels selects nothing, so this falls back
    // to the first tab; getTabAt(0) is null when the layout has no tabs.
    if (selectedTabPosition == -1) {
        getTabAt(0)?.select()
    }
}
fun TabLayout.buildTabs(labels: List<String>?, defaultTabPosition: Int = 0) {
    labels?.forEachIndexed { i, tabLabel ->
        addCustomTab(tabLabel, i == defaultTabPosition)
    }
    if (selectedTabPosition == -1) {
        getTabAt(0)?.select()
    }
}

fun TabLayout.buildSectionTabs(sectionList: List<Section>, selectedSectionId: Int) {
    if (!sectionList.isNullOrEmpty()) {
        removeAllTabs()
        for (section in sectionList) {
            val tabSelected = selectedSectionId == section.id
            addCustomTab(section.name ?: "", tabSelected)
        }

        if (selectedTabPosition == -1) {
            getTabAt(0)?.select()
        }
    }
}

fun TabLayout.buildResetTabs(resetList: List<QbankEnumsKotlin.ResetOptions>, selectedResetOption: QbankEnumsKotlin.ResetOptions?) {
    if (!resetList.isNullOrEmpty()) {
        removeAllTabs()
        for (resetOption in resetList) {
            val label = resources.getString(resetOption.description)
            // Options are matched by id, and a null selectedResetOption leaves every tab
            // unselected until the fallback below.
            val selected = selectedResetOption != null && selectedResetOption.id == resetOption.id
            // The tag here is the option id, while the other builders tag each tab with its label
            // text.
            addCustomTab(label, selected, resetOption.id)
        }

        if (selectedTabPosition == -1) {
            getTabAt(0)?.select()
        }
    }
}

private fun TabLayout.addCustomTab(label: String, tabSelected: Boolean = false, tagLabel: Any? = label) {
    val tab = newTab().apply {
        text = label
        tag = tagLabel
    }
    addTab(tab, tabSelected)
}
