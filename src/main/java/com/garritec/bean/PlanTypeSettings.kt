/*
 * Settings for a plan type, holding optional pace limit maps and three display flags.
 */
package com.garritec.bean

import java.util.HashMap

data class PlanTypeSettings(
    val maxPace: HashMap<String, Double>? = null,
    val minPace: HashMap<String, Double>? = null,
    val showOffDays: Boolean?,
    val showPace: Boolean?,
    val showCatchUpDays: Boolean?
)
