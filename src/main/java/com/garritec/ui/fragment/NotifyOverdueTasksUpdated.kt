/*
 * Signals an overdue-tasks change by posting Unit through the activity view model's
 * overdueTasksUpdatedResult.
 */
package com.garritec.ui.fragment

fun notifyOverdueTasksUpdated(fragment: StudyPlannerOverdueTasksDialogFragment) {
    fragment.activityViewModel.overdueTasksUpdatedResult.postValue(Unit)
}
