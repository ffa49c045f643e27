/*
 * Groups three score values for others: low, median and high.
 */
package com.garritec.bean

data class OthersEpcScore(val low: Int, val median: Int, val high: Int)
