/*
 * Comparator that puts user tasks in order of planned start date, so that the earlier date sorts
 * first.
 */
package com.garritec.ui.fragment

import com.garritec.bean.UserTask
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.comparisons.compareValues

class UserTaskStartDateComparatorA: Comparator<UserTask> {
    override fun compare(o1: UserTask, o2: UserTask): Int {
        // Both strings are parsed as ISO local date-times on every comparison, and a malformed
        // string throws DateTimeParseException, which stops the sort.
        return compareValues(LocalDateTime.parse((o1.plannedStartDate), DateTimeFormatter.ISO_LOCAL_DATE_TIME),
            LocalDateTime.parse((o2.plannedStartDate), DateTimeFormatter.ISO_LOCAL_DATE_TIME))
    }
}
