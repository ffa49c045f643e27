/*
 * Holds one division's id, name, integer scores and three nullable flags for its role.
 */
package com.garritec.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key "name" into divName.
 */
data class SimPerformanceDivKotlin(
    var divId: Int = 0,
    @SerializedName("name")
    var divName: String? = null,
    val scores: List<Int>? = emptyList(),

    var isSuperDivision: Boolean? = false,
    var isSectionHeading: Boolean? = false,
    var isSectionRangeTag: Boolean? = false)
