/*
 * Drives a two-level checklist of systems and their topics inside an ExpandableListView. Group 0
 * is a "Select All" row with no children, and every later group is a system whose children are its
 * topics. Each row holds a tri-state check: Unchecked, Partially_Checked or All_Checked. A
 * system's checkedChildCount counts its checked topics, while the group-0 entry's
 * checkedChildCount and partiallyCheckedChildCount count fully and partially checked systems.
 * Group-checkbox and child-row clicks update these counters and states together, and data arrives
 * through setData, usually via the app:data binding adapter, which also re-expands flagged groups.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import androidx.databinding.BindingAdapter
import com.garritec.bean.DivisionSelectionCount
import com.garritec.bean.SystemWithTopicsKotlin
import com.garritec.databinding.SystemWithTopicChildRowBinding
import com.garritec.databinding.SystemWithTopicParentRowBinding
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.util.QbankEnumsKotlin.SystemTopicCheckBoxEnums
import kotlin.jvm.JvmStatic

/**
 * The two index parameters mark the systems after which a spacer row appears; a value of 0 or less
 * turns that spacer off.
 */
class SystemWithTopicExpandableListAdapterKotlin(
        private var systemWithTopicsList: List<SystemWithTopicsKotlin>,
        private val indexOfLastGeneralPrincipleSystem: Int,
        private val indexOfMiscellaneousSystem: Int

) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int {
        return systemWithTopicsList.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Group 0 is the Select All row, so it never shows children even if its topic list is
        // filled.
        if (groupPosition == 0)
            return 0
        return systemWithTopicsList[groupPosition].topicSelectionCountList?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return systemWithTopicsList[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        // When the topic list is null this returns the Int 0 rather than a topic.
        return systemWithTopicsList[groupPosition].topicSelectionCountList?.get(childPosition) ?: 0
    }

    override fun getGroupId(groupPosition: Int): Long {
        return systemWithTopicsList[groupPosition].systemId.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return systemWithTopicsList[groupPosition].topicSelectionCountList?.get(childPosition)?.id?.toLong()
                ?: 0
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {


        val systemWithTopics = systemWithTopicsList[groupPosition]

        // A fresh binding is inflated on every call and convertView is not reused, so the click
        // listener below always closes over this row's own systemWithTopics and groupPosition.
        val binding = SystemWithTopicParentRowBinding.inflate(LayoutInflater.from(parent?.context), parent, false)

        binding.systemWithTopics = systemWithTopics

        // Row 0 shows a fixed label and hides the expand indicator, matching getChildrenCount
        // returning 0 for it.
        if (groupPosition == 0) {
            binding.isExpandedTV.gone()
            binding.name = "Select All"
        } else {
            binding.isExpandedTV.visible()
            binding.name = systemWithTopics.systemName
        }
        // The spacer sits on the row after each boundary system, so with
        // indexOfLastGeneralPrincipleSystem = 3, group 4 shows it. Both checks require an index
        // above 0, so a boundary at 0 never adds a spacer.
        if (indexOfLastGeneralPrincipleSystem > 0 && groupPosition == indexOfLastGeneralPrincipleSystem + 1) {
            binding.blankSpaceView.visible()
        } else if (indexOfMiscellaneousSystem > 0 && groupPosition == indexOfMiscellaneousSystem + 1) {
            binding.blankSpaceView.visible()
        } else
            binding.blankSpaceView.gone()

        binding.checkBoxTV.setOnClickListener {
            val selectAllSystem = systemWithTopicsList[0]

            // Any state other than Unchecked, including Partially_Checked, is treated as checked,
            // so one click on a partial box clears it.
            if (systemWithTopics.check.get() == SystemTopicCheckBoxEnums.Unchecked) {

                systemWithTopics.check.set(SystemTopicCheckBoxEnums.All_Checked)

                if (groupPosition == 0) {
                    checkAllSystemsAndTopics(systemWithTopics)
                } else {
                    // Checking one system marks all its topics, counts it as one more fully
                    // checked system on the Select All row, then lets that count decide Select
                    // All's state.
                    checkAllTopics(systemWithTopics)
                    selectAllSystem.checkedChildCount += 1
                    validateAllCheckedOrPartiallyChecked(selectAllSystem, systemWithTopicsList)

                }

            } else {
                if (groupPosition == 0) { //  <! Select All System>

                    systemWithTopics.check.set(SystemTopicCheckBoxEnums.Unchecked)
                    // Both Select All counters end at 0: this clears the partial count and
                    // uncheckAllSystemsAndTopics clears the full count.
                    selectAllSystem.partiallyCheckedChildCount = 0
                    uncheckAllSystemsAndTopics(systemWithTopics)

                } else {

                    // The system leaves whichever Select All counter matches its current state, so
                    // this must run before the state is set to Unchecked.
                    if (systemWithTopics.check.get() == SystemTopicCheckBoxEnums.Partially_Checked) {
                        selectAllSystem.partiallyCheckedChildCount -= 1
                    } else {
                        selectAllSystem.checkedChildCount -= 1
                    }
                    systemWithTopics.check.set(SystemTopicCheckBoxEnums.Unchecked)
                    uncheckAllTopics(systemWithTopics)
                    validateAllUncheckedOrPartiallyUnchecked(selectAllSystem)

                }
            }

        }
        return binding.root
    }


    private fun checkAllTopics(systemWithTopics: SystemWithTopicsKotlin) {

        // Counts every topic, so a list of 4 topics leaves checkedChildCount at 4, equal to the
        // list size that getChildView compares against; a null list leaves it at 0.
        var topicCheckedCount = 0
        systemWithTopics.checkedChildCount = 0

        systemWithTopics.topicSelectionCountList?.forEach {
            it.checked = true
            topicCheckedCount++

        }

        systemWithTopics.checkedChildCount = topicCheckedCount

    }

    private fun uncheckAllTopics(systemWithTopics: SystemWithTopicsKotlin) {
        systemWithTopics.topicSelectionCountList?.forEach {
            it.checked = false
        }
        systemWithTopics.checkedChildCount = 0
    }

    /**
     * Systems already All_Checked keep their topics as they are but are still counted, so with 5
     * groups the Select All count ends at 4.
     */
    private fun checkAllSystemsAndTopics(selectAllSystem: SystemWithTopicsKotlin) {

        var systemCheckedCount = 0

        systemWithTopicsList.forEachIndexed { index, systemWithTopics ->
            if (index >= 1) {

                if (systemWithTopics.check.get() != SystemTopicCheckBoxEnums.All_Checked) {
                    systemWithTopics.check.set(SystemTopicCheckBoxEnums.All_Checked)
                    checkAllTopics(systemWithTopics)
                }
                systemCheckedCount++
            }
        }

        selectAllSystem.checkedChildCount = systemCheckedCount
    }

    private fun uncheckAllSystemsAndTopics(selectAllSystem: SystemWithTopicsKotlin) {

        systemWithTopicsList.forEachIndexed { index, systemWithTopics ->
            if (index >= 1) {
                // Only systems not already Unchecked are reset; group 0's own state is set by the
                // caller.
                if (systemWithTopics.check.get() != SystemTopicCheckBoxEnums.Unchecked) {
                    systemWithTopics.check.set(SystemTopicCheckBoxEnums.Unchecked)
                    uncheckAllTopics(systemWithTopics)
                }

            }
        }

        selectAllSystem.checkedChildCount = 0
    }

    private fun validateAllCheckedOrPartiallyChecked(selectAllSystem: SystemWithTopicsKotlin, systemWithTopicsList: List<SystemWithTopicsKotlin>) {

        // Select All is fully checked only when every system besides group 0 is counted: with 5
        // groups that needs a checkedChildCount of 4, and any smaller count gives
        // Partially_Checked.
        if (selectAllSystem.checkedChildCount == systemWithTopicsList.size - 1) {
            selectAllSystem.check.set(SystemTopicCheckBoxEnums.All_Checked)
        } else {
            selectAllSystem.check.set(SystemTopicCheckBoxEnums.Partially_Checked)
        }
    }

    private fun validateAllUncheckedOrPartiallyUnchecked(selectAllSystem: SystemWithTopicsKotlin) {

        // Select All returns to Unchecked only when no system is either fully or partially
        // checked.
        if (selectAllSystem.checkedChildCount == 0 && selectAllSystem.partiallyCheckedChildCount == 0) {
            selectAllSystem.check.set(SystemTopicCheckBoxEnums.Unchecked)
        } else {
            selectAllSystem.check.set(SystemTopicCheckBoxEnums.Partially_Checked)
        }
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val divisionSelectionCount: DivisionSelectionCount? = systemWithTopicsList[groupPosition].topicSelectionCountList?.get(childPosition)
        val binding = SystemWithTopicChildRowBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        binding.divisionSelectionCount = divisionSelectionCount

        // The click toggles the topic first, then updates the owning system's count and state and
        // moves that system between the Select All counters.
        binding.root.setOnClickListener {

            var systemWithTopics = systemWithTopicsList[groupPosition]

            val selectAllSystem = systemWithTopicsList[0]
            if (divisionSelectionCount != null) {
                divisionSelectionCount.checked = !divisionSelectionCount.checked
            }

            if (divisionSelectionCount?.checked == true) {

                // Example: a system with 3 topics and 2 checked reaches 3 here, matches its list
                // size and becomes All_Checked.
                systemWithTopics.checkedChildCount++

                if (systemWithTopics.topicSelectionCountList != null && systemWithTopics.checkedChildCount == systemWithTopics.topicSelectionCountList!!.size) {

                    // A system coming from Partially_Checked leaves the partial counter; one
                    // coming straight from Unchecked, as a single-topic system does, was never in
                    // it.
                    if (systemWithTopics.check.get() != SystemTopicCheckBoxEnums.Unchecked) {
                        selectAllSystem.partiallyCheckedChildCount -= 1
                    }
                    systemWithTopics.check.set(SystemTopicCheckBoxEnums.All_Checked)
                    selectAllSystem.checkedChildCount += 1
                    validateAllCheckedOrPartiallyChecked(selectAllSystem, systemWithTopicsList)


                } else {

                    // Only the first checked topic of a previously unchecked system adds it to the
                    // partial counter.
                    if (systemWithTopics.check.get() == SystemTopicCheckBoxEnums.Unchecked) {
                        selectAllSystem.partiallyCheckedChildCount += 1
                    }

                    systemWithTopics.check.set(SystemTopicCheckBoxEnums.Partially_Checked)

                    // Any partly checked system makes Select All partial, so no count check is
                    // needed here.
                    selectAllSystem.check.set(SystemTopicCheckBoxEnums.Partially_Checked)

                }
            } else {
                // When the count falls to 0, the system leaves whichever Select All counter its
                // previous state had placed it in.
                --systemWithTopics.checkedChildCount
                if (systemWithTopics.checkedChildCount == 0) {
                    if (systemWithTopics.check.get() == SystemTopicCheckBoxEnums.All_Checked) {
                        selectAllSystem.checkedChildCount -= 1
                    } else {
                        selectAllSystem.partiallyCheckedChildCount -= 1
                    }
                    systemWithTopics.check.set(SystemTopicCheckBoxEnums.Unchecked)
                    validateAllUncheckedOrPartiallyUnchecked(selectAllSystem)

                } else {

                    // A fully checked system losing one topic moves from the full counter to the
                    // partial counter; with 3 topics, unchecking one leaves 2 and
                    // Partially_Checked.
                    if (systemWithTopics.check.get() == SystemTopicCheckBoxEnums.All_Checked) {
                        selectAllSystem.checkedChildCount -= 1
                        selectAllSystem.partiallyCheckedChildCount += 1

                    }
                    systemWithTopics.check.set(SystemTopicCheckBoxEnums.Partially_Checked)
                    selectAllSystem.check.set(SystemTopicCheckBoxEnums.Partially_Checked)
                }
            }
        }
        return binding.root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Replaces the list reference and asks the view to redraw; the counters and states inside the
     * new items are used as they are.
     */
    fun setData(systemWithTopics: List<SystemWithTopicsKotlin>) {
        systemWithTopicsList = systemWithTopics
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Data binding calls this static method whenever the list bound to the app:data attribute
         * changes.
         */
        @JvmStatic
        @BindingAdapter("app:data")
        fun setData(expandableListView: ExpandableListView, data: List<SystemWithTopicsKotlin>) {
            // Assumes the adapter is already attached and of this type, otherwise the cast throws.
            // The incoming data is installed first, so its groups are expanded by their own indices.
            val adapter = expandableListView.expandableListAdapter as SystemWithTopicExpandableListAdapterKotlin
            adapter.setData(data)
            data.forEachIndexed { index, it ->
                if (it.isExpanded) {
                    expandableListView.expandGroup(index)
                }
            }
        }
    }
}
