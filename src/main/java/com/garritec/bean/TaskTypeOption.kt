/*
 * Describes one task type option, with optional sub-type ids, unit details and deck type.
 */
package com.garritec.bean

data class TaskTypeOption (

    val taskTypeId: Int,

    val taskTypeName: String? = null,

    val subTaskTypeIds: MutableList<Int>? = null,

    val unitsInfo: List<UnitInfo>? = null,

    val deckTypeId: Int? = null
)
