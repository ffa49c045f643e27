package com.garritec.ui.fragment

import android.app.Activity.RESULT_OK
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.adapters.StudyPlannerTaskOperation
import com.garritec.bean.StudyPlannerDateHeader
import com.garritec.bean.UserTask
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.FragmentStudyPlannerCalendarTasksListBinding
import com.garritec.adapters.StudyPlannerTasksListAdapter
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.longToast
import com.garritec.extensions.shortToast
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.StudyPlannerViewModel

class StudyPlannerCalendarTasksListFragment : Fragment() {

    private lateinit var viewModel: StudyPlannerViewModel
    private var tasksAdapter: StudyPlannerTasksListAdapter? = null
    private lateinit var binding: FragmentStudyPlannerCalendarTasksListBinding


    fun selectDateInCalendarViews(scrolledDate: String) {
        val selectedDate = StudyPlannerViewModel.getTimestampFromDateString(scrolledDate)
        val monthChanged = setCurrentMonthAndMonthStartDate(selectedDate)
        val currentDatePair = getCurrentDatePair(selectedDate)
        // The old date is deselected before currentCalendarDate is replaced, so only one calendar
        // cell stays marked selected.
        viewModel.currentCalendarDate?.isSelected?.set(false)
        viewModel.currentCalendarDate = currentDatePair?.second
        currentDatePair?.second?.isSelected?.set(true)
        if (!viewModel.isMonthView()) {
            // When the date is not found, the week view is sent -1.
            binding.calendarWeekRecyclerView.scrollToPosition(currentDatePair?.first ?: -1)
        } else if (monthChanged) {
            setMonthRecyclerView()
        }
        setCalendarIconVisibility()
    }

    /**
     * Only RESULT_OK results with non-null data are handled; any other result code or a missing
     * intent leaves the screen unchanged.
     */
    private fun handleActivityResult(requestCode: Int, result: ActivityResult) {
        when (result.resultCode) {
            RESULT_OK -> {
                val data = result.data ?: return
                when (requestCode) {
                    // Result of the date picker used to move tasks
                    1003 -> {
                        // A missing "selectedDate" extra reads as 0 and is dropped, so a move runs
                        // only for a real nonzero timestamp.
                        data.getLongExtra("selectedDate", 0).takeIf { it != 0L }?.let {
                            // -1 in selectedPositionForTaskOperation means no task row was chosen;
                            // together with the empty-list check, this keeps the lookup inside the
                            // adapter items.
                            if (viewModel.selectedPositionForTaskOperation != -1 &&
                                !tasksAdapter?.items.isNullOrEmpty()
                            ) {
                                // If the list changed after the picker opened, the stored position
                                // can be past the end of the items; the catch turns that into a
                                // toast instead of a crash.
                                try {
                                    val selectedItem = tasksAdapter?.items?.get(
                                        viewModel.selectedPositionForTaskOperation
                                    )
                                    // A date header moves every task listed under it, while a
                                    // single UserTask moves only its own id; any other item type,
                                    // or a header with null ids, ends the handler without moving
                                    // anything.
                                    val subTaskIds = if (selectedItem is StudyPlannerDateHeader) {
                                        selectedItem.subscriptionTaskUniqueIds?.toList()
                                    } else {
                                        (selectedItem as? UserTask)?.let { listOf(it.subscriptionTaskUniqueId) }
                                    } ?: return
                                    viewModel.moveTasks(
                                        subTaskIds = subTaskIds,
                                        newDueDateStr = StudyPlannerViewModel.convertTimestampToDateString(it)
                                    )
                                } catch (e: Exception) {
                                    activity?.let { it.shortToast("Move operation failed") }
                                }
                            }
                        }
                    }

                    // Result of adding, editing or copying a task
                    1004 -> {
                        val taskName = data.getStringExtra("taskName") ?: return
                        val resId = when (viewModel.selectedTaskOperation) {
                            StudyPlannerTaskOperation.ADD -> {
                                // Adding a task clears both applied filter sets so the reload is
                                // not filtered and the new task can appear.
                                viewModel.appliedFilters.first.clear()
                                viewModel.appliedFilters.second.clear()
                                R.string.study_planner_add_task_message
                            }
                            StudyPlannerTaskOperation.EDIT -> R.string.study_planner_edit_task_message
                            StudyPlannerTaskOperation.COPY -> R.string.study_planner_copy_task_message
                            else -> return
                        }
                        activity?.let { it.longToast(resources.getString(resId, taskName)) }
                        // The plan and tasks are fetched again after add, edit or copy so the list
                        // reflects the saved change.
                        viewModel.getDefaultPlanAndTasks()
                    }

                    else -> {}
                }
            }
        }
    }



    private fun showSettingsPopupWindow(v: View) {
        activity.getValidContext() ?: return
        // This is declared before the listeners are attached because they capture the variable and
        // read it only when they fire, after it is assigned.
        var popupWindow: PopupWindow? = null

        val customViewPopup = View.inflate(activity, R.layout.study_planner_settings_popup, null)
        if (customViewPopup != null) {
            customViewPopup.isFocusable = true
            customViewPopup.isFocusableInTouchMode = true
            // Returning false leaves the back key unconsumed, so the popup closes and the key
            // still reaches later handlers.
            customViewPopup.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow?.dismiss()
                }
                false
            }
            // create the popup window
            val width = LinearLayout.LayoutParams.WRAP_CONTENT
            val height = LinearLayout.LayoutParams.WRAP_CONTENT
            val outsideTouchable = true

            popupWindow = PopupWindow(customViewPopup, width, height, outsideTouchable)
            popupWindow.setOnDismissListener {
                popupWindow?.dismiss()
            }

            viewModel.studyPlanAndTasks?.userPlan?.let {
                // Curriculum plans hide the task type settings entry. The click listener below is
                // still attached, but a hidden view receives no clicks.
                if (it.planTypeId == QbankEnumsKotlin.StudyPlannerPlanTypeOptions.CURRICULUM_PLAN.planTypeId) {
                    customViewPopup.findViewById<CustomTextView>(R.id.taskTypeSettings)
                        ?.let { it1 -> it1.gone() }
                }
            }

            customViewPopup.findViewById<CustomTextView>(R.id.taskTypeSettings)?.setOnClickListener {
                popupWindow?.dismiss()
                navigateToTaskTypeSettingsFragment()
            }

            customViewPopup.findViewById<TextView>(R.id.managePlanSettings)?.setOnClickListener {
                popupWindow?.dismiss()
                viewModel.getPlanTypeOptions()
            }
            popupWindow?.showAsDropDown(v)
        }
    }



    // This function is used to show the bottom sheet dialog.
    private fun showFiltersBottomSheetDialog() {
        getValidFragmentManager()?.let {
            StudyPlannerFilterTasksDialogFragment().show(
                it,
                "StudyPlannerFilterTasksDialogFragment"
            )
        }
    }

    private fun showOverdueTasksBottomSheetDialog() {
        getValidFragmentManager()?.let {
            StudyPlannerOverdueTasksDialogFragment().show(
                it,
                "StudyPlannerOverdueTasksDialogFragment"
            )
        }
    }
}
