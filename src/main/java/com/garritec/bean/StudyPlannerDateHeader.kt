/*
 * Header for one planned date, carrying totals and flags that stay mutable after construction.
 */
package com.garritec.bean

/**
 * Defaults are zero minutes with matching "0m" text, every flag false, and a fresh empty id list
 * per instance.
 */
data class StudyPlannerDateHeader (
    val plannedStartDate: String,
    val dateStringDisplay: String,
    val timeStamp: Long,
    var totalDurationInMin: Int = 0,
    var totalDurationTimerString: String = "0m",
    var isCatchUpDay: Boolean = false,
    var isOffDay: Boolean = false,
    var subscriptionTaskUniqueIds: MutableList<Int> = ArrayList(),
    var showDeleteAllCustomTasksOption: Boolean = false,
    var showMarkAllAsInCompleteOption: Boolean = false,
    var showMarkAllAsCompleteOption: Boolean = false
)
