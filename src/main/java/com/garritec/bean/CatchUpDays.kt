/*
 * Pairs a frequency with a mutable set of weekday numbers.
 */
package com.garritec.bean

data class CatchUpDays(
    var frequency: Int,
    var weekDays: MutableSet<Int>
)
