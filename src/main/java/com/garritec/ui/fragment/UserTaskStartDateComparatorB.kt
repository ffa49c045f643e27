/*
 * Orders user tasks by their planned start date in ascending order.
 */
package com.garritec.ui.fragment

import com.garritec.bean.UserTask
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.comparisons.compareValues

class UserTaskStartDateComparatorB: Comparator<UserTask> {
    override fun compare(o1: UserTask, o2: UserTask): Int {
        // Each call parses both start strings again, and a string that is not an ISO local
        // date-time throws a DateTimeParseException out of the comparison.
        return compareValues(LocalDateTime.parse((o1.plannedStartDate), DateTimeFormatter.ISO_LOCAL_DATE_TIME),
            LocalDateTime.parse((o2.plannedStartDate), DateTimeFormatter.ISO_LOCAL_DATE_TIME))
    }
}
