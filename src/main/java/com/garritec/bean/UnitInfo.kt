/*
 * Groups plan, task and pace type ids with unit completion counts.
 */
package com.garritec.bean

data class UnitInfo(
    val planTypeId: Int,
    val taskTypeId: Int,
    val paceTypeId: Int,
    val totalUnits: Int,
    val totalCompletedUnits: Int,
    val incompleteOverdueUnits: Int)
