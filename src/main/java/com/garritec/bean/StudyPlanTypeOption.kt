/*
 * Describes one study plan type: its id, name, task type options, a required user plan, default
 * pace values keyed by string, and optional settings.
 */
package com.garritec.bean

import java.util.HashMap

data class StudyPlanTypeOption (
    val planTypeId: Int,
    val planTypeName: String? = null,
    val taskTypeOptions: List<TaskTypeOption?>? = null,
    val userStudyPlan: UserStudyPlan,
    val defaultPace: HashMap<String, Double>,
    val planTypeSettings: PlanTypeSettings?
)
