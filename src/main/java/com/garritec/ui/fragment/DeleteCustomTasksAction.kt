/*
 * Dialog button handler that picks the user-created tasks (UserTask items whose taskId is null)
 * out of the fragment's overdue list. It asks the fragment's view model to delete them, or shows a
 * toast when there are none.
 */
package com.garritec.ui.fragment

import android.content.DialogInterface
import com.garritec.bean.UserTask
import com.garritec.extensions.shortToast

class DeleteCustomTasksAction(
    private val fragment: StudyPlannerOverdueTasksDialogFragment
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        val customTasks =
            fragment.overdueTasksAdapter?.items?.mapNotNull { item -> if (item is UserTask && item.taskId == null) item else null }
        // A missing adapter or items list also ends up here, because the safe calls give null.
        if (customTasks.isNullOrEmpty()) {
            fragment.activity?.shortToast("No custom tasks found")
        } else {
            // A task with no settings id is sent as 0. Both id lists keep the order of
            // customTasks, so entries at the same index belong to the same task.
            val customTaskSettingsIds = customTasks.map { task -> task.customTaskSettingsId ?: 0 }
            val usertaskSubscriptionTaskIds =
                customTasks.map { task -> task.subscriptionTaskUniqueId }

            fragment.fragmentViewModel.deleteTasks(
                subscriptionTaskUniqueIds = usertaskSubscriptionTaskIds,
                customTaskSettingIds = customTaskSettingsIds
            )
        }
    }
}
