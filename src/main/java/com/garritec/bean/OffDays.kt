/*
 * Holds one off-day span as a start date string and an end date string.
 */
package com.garritec.bean

data class OffDays(var startDate: String, var endDate: String)
