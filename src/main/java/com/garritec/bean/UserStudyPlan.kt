/*
 * Describes one user study plan through its ids, flags, date strings and UserPlanSetting.
 */
package com.garritec.bean

/**
 * settings has no default value, so every instance must be given one.
 */
data class UserStudyPlan(
    val planId: Int = 0,
    val needUpgrade: Boolean = false,
    val isMandatoryRelease: Boolean = false,
    var planTypeId: Int = 0,
    var isDefault: Boolean = false,
    val subscriptionId: Int = 0,
    val qbankId: Int = 0,
    var startDate: String? = null,
    var endDate: String? = null,
    val dateCreated: String? = null,
    var dateUpdated: String? = null,
    var settings: UserPlanSetting
)
