/*
 * Holds exam scores, weights and test record details, read with Gson.
 */
package com.garritec.bean

import com.google.gson.annotations.SerializedName

data class ExamDetailsKotlin(
    val score: Int = 0,
    val averageScore: Int = 0,
    @SerializedName("testRecordDetails")
    val testRecordDetailsList: List<TestRecordDetailsKotlin>? = null,
    var testRecordDetailsListMap: Map<Int, TestRecordDetailsKotlin>? = null,
    var totalQuestionsCount: Int = 0,
    val weightScored: Int = 0,
    val totalWeight: Int = 0
)
