/*
 * Holds a single whole-second count that defaults to zero.
 */
package com.garritec.bean

data class TimeInSeconds (
    val timeInSeconds : Int = 0
)
