/*
 * Day keyed by timestamp; body flags stay out of data-class equality.
 */
package com.garritec.bean

import androidx.databinding.ObservableBoolean

data class CalendarDate(
    val timeInMillis: Long
) {
    val isSelected = ObservableBoolean(false)
    var showMonthNameInWeekView = false
    var showMonthNameInMonthView = false
}
