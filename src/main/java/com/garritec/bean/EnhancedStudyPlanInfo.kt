/*
 * Summarizes a user's study plan: task lists and counts, planned and completed minutes, and days,
 * plus methods that turn the counts into percentage strings. An overdue task counts only while its
 * status is not the completed status id. That filter feeds both the overdue count and the
 * incomplete percentage.
 */
package com.garritec.bean

import android.icu.text.DecimalFormat
import com.garritec.util.QbankEnumsKotlin

class EnhancedStudyPlanInfo(
    var upcomingTasks: MutableList<UserTask>?,
    var overdueTasks: MutableList<UserTask>,
    var noOfCompletedTasks: Int,
    var noOfAllTasks: Int,
    val remainingDays: Int,
    val totalPlannedMinutes: Int,
    val totalCompletedMinutes: Int,
    val todayPlannedMinutes: Int,
    val todayCompletedMinutes: Int,
    val needUpgrade: Boolean,
    val completedDays: Int,
    val totalDays: Int,
    val isMandatoryRelease: Boolean,
    val settings: UserPlanSetting?
) {
    /**
     * Formats to at most two decimals, e.g. 1 of 3 tasks gives 33.333 and returns "33.33". Float
     * division by zero does not throw, so the zero check afterwards still returns "0".
     */
    fun completedPercent(): String {
        val percent = (noOfCompletedTasks * 100.0f) / noOfAllTasks
        val decimalFormat = DecimalFormat("#.##")
        return if (noOfAllTasks == 0) "0" else decimalFormat.format(percent).toString()
    }

    fun overDuePercent(): String {
        val percent = (overDueTaskCount() * 100.0f) / noOfAllTasks
        val decimalFormat = DecimalFormat("#.##")
        return if (noOfAllTasks == 0) "0" else decimalFormat.format(percent).toString()
    }

    fun overDueTaskCount(): Int {
        return overdueTasks.filter {
            it.taskStatus != QbankEnumsKotlin.StudyPlannerTaskStatus.COMPLETED.taskStatusId
        }.count()

    }

    fun incompletePercent(): String {
        // Open tasks are all tasks minus completed tasks minus still-open overdue ones, e.g. 10 -
        // (4 + 2) = 4, formatted as "40".
        val inCompleted =
            noOfAllTasks - (noOfCompletedTasks + overDueTaskCount())
        val percent = (inCompleted * 100.0f)/ noOfAllTasks
        val decimalFormat = DecimalFormat("#.##")
        return if (noOfAllTasks == 0) "0" else decimalFormat.format(percent).toString()
    }

    /**
     * Rebuilds the list on each access with the same filter as overDueTaskCount, so the two stay
     * in step.
     */
    val filteredOverDueTasks get() = overdueTasks.filter {
        it.taskStatus != QbankEnumsKotlin.StudyPlannerTaskStatus.COMPLETED.taskStatusId
    }
}
