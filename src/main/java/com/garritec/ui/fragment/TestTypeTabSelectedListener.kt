/*
 * A tab-selection callback that reads the tab's tag text as a common test type. It rebuilds the
 * test-type section only when the selected type id differs from the saved one.
 */
package com.garritec.ui.fragment

import android.content.SharedPreferences
import com.google.android.material.tabs.TabLayout
import com.garritec.util.QbankEnums

internal class TestTypeTabSelectedListener(
    private val pref: SharedPreferences?,
    private val isAdaptiveTest: Boolean,
    private val fragment: CreateTestFragment,
) : Function1<TabLayout.Tab, Unit> {
    override fun invoke(tab: TabLayout.Tab) {
        val commonTestTypes = QbankEnums.CommonTestTypes.getTestTypeByDescription("${tab.tag}")
        val testTypeSelectedId = commonTestTypes.testTypeId
        // With no preferences, every selection rebuilds. Otherwise, for example, selecting id 2
        // when 2 is already stored does nothing; the stored value defaults to 0.
        if (pref == null || testTypeSelectedId != pref.getInt("TEST_TYPE_SELECTED_ID", 0)) {
            pref?.edit()?.putInt("TEST_TYPE_SELECTED_ID", testTypeSelectedId)?.apply()
            // Adaptive mode passes whether the type id is 0 to buildPracticeAdaptiveTabs; other
            // modes pass the id itself to buildCPASelectedTestType.
            if (isAdaptiveTest) {
                fragment.buildPracticeAdaptiveTabs(commonTestTypes.testTypeId == 0)
            } else {
                fragment.buildCPASelectedTestType(testTypeSelectedId)
            }
        }
    }
}
