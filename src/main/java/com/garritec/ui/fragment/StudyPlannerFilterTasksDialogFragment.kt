/*
 * Shows a bottom sheet whose list is built from the activity-scoped StudyPlannerViewModel's
 * appliedFilters: one "All" item, one item per StudyPlannerTaskType and three status items, each
 * checked from the current filters. The same list goes to StudyPlannerFilterListAdapter, and on
 * Apply, applyFilters reads the items' checkStatus back, refills the two id collections and posts
 * to onFiltersApplied before the sheet is dismissed. The view model must be fetched before the
 * list is built, which onViewCreated does in that order.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garritec.adapters.StudyPlannerFilterListAdapter
import com.garritec.bean.CommonMultiSelectionBean
import com.garritec.databinding.StudyPlannerFilterTasksDialogBinding
import com.garritec.extensions.qBankApplicationContext
import com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskStatus
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskType
import com.garritec.viewmodel.StudyPlannerViewModel

/**
 * Bottom sheet that filters the plan's tasks by task type and by status. "Apply" stores the
 * choices in the planner's applied filters (task type ids, status ids); an empty set means no
 * filter on that part.
 */
class StudyPlannerFilterTasksDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: StudyPlannerFilterTasksDialogBinding
    private lateinit var viewModel: StudyPlannerViewModel
    /**
     * The adapter gets this same list, and applyFilters reads the checkStatus of these same items,
     * so the checks made in the list are what Apply stores; index 0 is always the "All" item.
     */
    private val filterItems = mutableListOf<CommonMultiSelectionBean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StudyPlannerFilterTasksDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the filters read here are the ones the planner screens share.
        viewModel = ViewModelProviders.of(requireActivity())[StudyPlannerViewModel::class.java]
        buildFilterItems()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = StudyPlannerFilterListAdapter(filterItems)
        binding.closeIcon.setOnClickListener { dismiss() }
        binding.applyButton.setOnClickListener {
            applyFilters()
            dismiss()
        }
    }

    /**
     * "All", then the task types and the statuses, checked as last applied.
     */
    private fun buildFilterItems() {
        // Worked case: task types {2}, statuses empty gives noFilter false, so "All" and every
        // status start unchecked and only task type 2 is checked; with both empty every item
        // starts checked.
        val (appliedTaskTypes, appliedStatuses) = viewModel.appliedFilters
        val subscription = activity?.qBankApplicationContext()?.subscription
        val noFilter = appliedTaskTypes.isEmpty() && appliedStatuses.isEmpty()
        filterItems.clear()
        filterItems.add(CommonMultiSelectionBean(ALL_ITEM_ID, "All", checkStatus = checkStatus(noFilter)))
        StudyPlannerTaskType.values().forEach {
            filterItems.add(CommonMultiSelectionBean(it.taskTypeId, it.getTaskTypeName(resources, subscription), dataType = TASK_TYPE,
                checkStatus = checkStatus(noFilter || appliedTaskTypes.contains(it.taskTypeId))))
        }
        listOf(StudyPlannerTaskStatus.IN_PROGRESS, StudyPlannerTaskStatus.COMPLETED, StudyPlannerTaskStatus.OVERDUE).forEach {
            filterItems.add(CommonMultiSelectionBean(it.taskStatusId, it.taskStatusDescription, dataType = TASK_STATUS,
                checkStatus = checkStatus(noFilter || appliedStatuses.contains(it.taskStatusId))))
        }
    }

    /**
     * Each call returns a new ObservableField, so no two items share a check state.
     */
    private fun checkStatus(isChecked: Boolean) =
        androidx.databinding.ObservableField(if (isChecked) CheckBoxCheckedState.CHECKED else CheckBoxCheckedState.UNCHECKED)

    private fun applyFilters() {
        val (appliedTaskTypes, appliedStatuses) = viewModel.appliedFilters
        // Both collections are emptied before refilling, so a type or status unchecked now drops
        // out of the filter.
        appliedTaskTypes.clear()
        appliedStatuses.clear()
        // Relies on buildFilterItems having put "All" first; when it is checked nothing is added,
        // leaving both collections empty, which means no filter.
        val isAllChecked = filterItems.first().checkStatus.get() == CheckBoxCheckedState.CHECKED
        if (!isAllChecked) {
            // drop(1) skips "All"; any checked item whose dataType is not TASK_TYPE is taken as a
            // status id.
            filterItems.drop(1).filter { it.checkStatus.get() == CheckBoxCheckedState.CHECKED }.forEach {
                if (it.dataType == TASK_TYPE) appliedTaskTypes.add(it.id) else appliedStatuses.add(it.id)
            }
        }
        // True when "All" is checked or nothing else is checked, i.e. when both collections end up
        // empty.
        viewModel.onFiltersApplied.value = isAllChecked || (appliedTaskTypes.isEmpty() && appliedStatuses.isEmpty())
    }

    companion object {
        private const val ALL_ITEM_ID = 0
        private const val TASK_TYPE = "TASK_TYPE"
        private const val TASK_STATUS = "TASK_STATUS"
    }
}
