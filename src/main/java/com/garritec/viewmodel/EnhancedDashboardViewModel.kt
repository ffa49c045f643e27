/*
 * Loads the dashboard summary for a question bank and form, removes one watch-video task from the
 * study plan, then stores the result and signals observers through a single-fire event.
 * initializeService must run first so that the lateinit repository exists. Errors from the request
 * are passed to setException.
 */
package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import com.garritec.bean.DashboardSummary
import com.garritec.bean.EnhancedStudyPlanInfo
import com.garritec.bean.UserTask
import com.garritec.extensions.foldResult
import com.garritec.repositories.SubscriptionRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.QbankEnumsKotlin
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class EnhancedDashboardViewModel : BaseViewModelKotlin() {

    private lateinit var subscriptionRepository :SubscriptionRepositoryKotlin

    /**
     * Must be called before getDashboardSummary, or reading the lateinit repository throws.
     */
    fun initializeService(retrofitService: RetrofitService) {
        subscriptionRepository = SubscriptionRepositoryKotlin(retrofitService)
    }

    val onDataFetched by lazy {
        SingleLiveEvent<Void>()
    }
    var data: DashboardSummary? = null

    fun getDashboardSummary(qBankId: Int, formId: Int) {
        viewModelScope.launch {
            // The trailing collect() starts the cold flow, so without it no request is made. On
            // success, the || means overdue tasks are searched only when no watch-video task was
            // removed from the upcoming tasks.
            subscriptionRepository.getDashboardSummary(qBankId, formId)
                .withLoading()
                .foldResult(
                    onSuccess = { dashData ->
                        dashData.enhancedStudyPlanInfo?.let { plan ->
                            removeWatchVideoTask(plan.upcomingTasks, plan) ||
                                    removeWatchVideoTask(plan.overdueTasks, plan)
                        }
                        data = dashData
                        onDataFetched.call()
                    },
                    onFailure = { throwable -> setException(throwable) },
                    onCatch = { throwable -> setException(throwable) }
                )
                .collect()
        }
    }

    var taskWeekIndex = 0

    var isUpcomingTasksTabSelected: Boolean = true //True when user loads dashboard or selects upcoming tasks tab

    // Removes the first watch-video task from the list and adjusts the plan's task counts
    private fun removeWatchVideoTask(
        tasks: MutableList<UserTask>?,
        enhancedStudyPlanInfo: EnhancedStudyPlanInfo
    ): Boolean {
        // Returns false for a null list or when no watch-video task is found. Example: with 10
        // tasks, 4 of them completed, removing a completed watch-video task leaves 9 tasks and 3
        // completed.
        return tasks?.let { taskList ->
            taskList.find { it.taskTypeId == QbankEnumsKotlin.StudyPlannerTaskType.WATCH_VIDEOS.taskTypeId }
                ?.let { task ->
                    enhancedStudyPlanInfo.noOfAllTasks -=  1
                    if (task.taskStatus == QbankEnumsKotlin.StudyPlannerTaskStatus.COMPLETED.taskStatusId) {
                        enhancedStudyPlanInfo.noOfCompletedTasks -= 1
                    }
                    // The task was just found in this list, so remove returns true and becomes the
                    // method's result.
                    taskList.remove(task)
                }
        } ?: false
    }
}
