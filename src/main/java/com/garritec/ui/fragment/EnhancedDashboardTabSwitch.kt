/*
 * Shows the loading state for one second, then moves to the next week and redraws the tab using
 * that week's tasks and the overdue list.
 */
package com.garritec.ui.fragment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.EnhancedStudyPlanInfo
import kotlinx.coroutines.delay

suspend fun switchTabAfterDelay(
    fragment: EnhancedDashboardFragment,
    upcomingTasksLabel: TextView,
    overDueTasksLabel: TextView,
    recyclerView: RecyclerView,
    enhancedStudyPlanInfo: EnhancedStudyPlanInfo
) {
    fragment.viewModel.isLoading.set(true)
    delay(1000)
    fragment.viewModel.isLoading.set(false)
    // The index is raised before the arguments of setTabState are evaluated, so getWeeklyTasks
    // runs after the change.
    fragment.viewModel.taskWeekIndex += 1
    fragment.setTabState(
        upcomingTasksLabel,
        overDueTasksLabel,
        recyclerView,
        fragment.getWeeklyTasks(enhancedStudyPlanInfo),
        enhancedStudyPlanInfo.filteredOverDueTasks
    )
}
