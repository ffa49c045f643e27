/*
 * Holds whether an item is available and its due date, both nullable.
 */
package com.garritec.bean

data class Restrictions(
        val isAvailable: Boolean?,
        val availableDueDate: String?)
