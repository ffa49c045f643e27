/*
 * Holds a user's study-plan settings and turns its off-day ranges into one set of timestamps.
 */
package com.garritec.bean

import com.garritec.util.DateUtilsKotlin
import java.util.HashMap

data class UserPlanSetting(
    var taskTypeIds: List<Int>? = null,
    var subTaskTypeIds: List<Int>? = null,
    var hours: HashMap<String, String>? = null,
    var pace: HashMap<String, Double>? = null,
    var offDays: List<OffDays>? = null,
    var catchUpDays: List<CatchUpDays>? = null,
    var recomputeOverdue: Boolean = false,
    val version: String? = null,
    var taskTypeSettings: List<TaskTypeSettings>? = null
) {
    /**
     * Recomputed on every read: each OffDays startDate and endDate goes to DateUtilsKotlin with
     * the given pattern, and the results merge into a set, so overlapping ranges count once; a
     * null offDays gives an empty set.
     */
    val offDaysTimeStampsList: Set<Long> get() {
        return offDays?.run { flatMap { days ->
            DateUtilsKotlin.getTimeStampsListInDateRange(days.startDate, days.endDate,
                "yyyy-MM-dd'T'HH:mm:ss")
        }.toSet() } ?: emptySet()
}
}
