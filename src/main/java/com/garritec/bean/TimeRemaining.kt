/*
 * Wraps one integer amount of time left, zero when omitted.
 */
package com.garritec.bean

data class TimeRemaining (
    val timeRemaining : Int = 0
)
