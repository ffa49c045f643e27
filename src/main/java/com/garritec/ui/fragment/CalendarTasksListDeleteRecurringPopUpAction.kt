/*
 * Handles the delete-recurring-task popup: confirm reads the checked radio button to pick task
 * ids, has the fragment's view model delete them, then closes the popup; cancel only closes it.
 */
package com.garritec.ui.fragment

import android.view.View
import android.widget.RadioGroup

import com.garritec.R
import com.garritec.bean.UserTask
import com.garritec.ui.customdialogs.CustomPopupWindowFragment

internal class CalendarTasksListDeleteRecurringPopUpAction(
    private val currentTask: UserTask,
    private val fragment: StudyPlannerCalendarTasksListFragment
) : (View, CustomPopupWindowFragment) -> Unit {

    override fun invoke(view: View, popUpWindow: CustomPopupWindowFragment) {
        // Any other tag does nothing.
        when (view.tag.toString()) {
            "POSITIVE_ACTION_BUTTON" -> {
                val rootView: View = popUpWindow.view?.rootView ?: return
                val container = rootView.findViewById<RadioGroup>(R.id.radioGroup) ?: return
                // With no button checked, the else branch returns, so nothing is deleted and the
                // popup stays open.
                val taskUniqueIdList = when(container.checkedRadioButtonId) {
                    R.id.thisTaskRB -> listOf(currentTask.subscriptionTaskUniqueId)
                    R.id.thisAndFollowingTasksRB -> fragment.getRecurringTaskUniqueIds(currentTask, false)
                    R.id.allTasksRB -> fragment.getRecurringTaskUniqueIds(currentTask, true)
                    else -> return
                }
                // The second list matches the ids one for one, each holding the current task's
                // settings id or 0 if null; three ids give three equal entries.
                fragment.viewModel.deleteTasks(taskUniqueIdList, taskUniqueIdList.map { currentTask.customTaskSettingsId ?: 0 })
                popUpWindow.dismiss()
            }
            "NEGATIVE_ACTION_BUTTON" -> popUpWindow.dismiss()
        }
    }
}
