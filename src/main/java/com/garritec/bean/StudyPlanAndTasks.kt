/*
 * Bundles an optional plan with a reassignable task list and a required custom-task flag.
 */
package com.garritec.bean

data class StudyPlanAndTasks (
    val showCustomTasks: Boolean,
    val userPlan: UserStudyPlan? = null,
    var userTasks: MutableList<UserTask>? = null
)
