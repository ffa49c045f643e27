/*
 * Holds one test record's scores, timing, question lists and per-record display state in a single
 * data class, with Gson reading the question list from the JSON key "testQuestionInfoList" and
 * data binding observing the expanded flag.
 */
package com.garritec.bean

import androidx.databinding.ObservableBoolean
import com.google.gson.annotations.SerializedName
import com.garritec.util.QbankEnums

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; each
 * construction evaluates the default for isExpanded again, so every instance gets its own
 * ObservableBoolean. The filtered list and the show flags are the only mutable members.
 */
data class TestRecordDetailsKotlin(
    val testRecordId: Int = 0,
    val score: Int = 0,
    val totalQuestions: Int = 0,
    val totalQuestionsCorrect: Int = 0,
    val averageScore: Int = 0,
    val averageTimeSpentInSeconds: Int = 0,
    val otherAverageTimeSpentInSeconds: Int = 0,
    val sectionId: Int = 0,
    val testTypeId: Int = 0,
    var testType: QbankEnums.CpaTestType? = null,
    val tokenId: Int = 0,
    val qbankId: Int = 0,
    val blockId: Int = 0,
    val testName: String? = null,
    val parentTestRecordId: Int = 0,

    @SerializedName("testQuestionInfoList")
    val questionList: List<Question>? = null,

    var filteredQuestionList: MutableList<Question>? = null,

    var showSubjects: Boolean = false,

    var showSystems: Boolean = false,

    var isExpanded: ObservableBoolean = ObservableBoolean(),

    var showCategory: Boolean = false,

    var showTopics: Boolean = false,

    var showClientNeeds: Boolean = false,

    var showSkills: Boolean = false,

    var showPassageTypes: Boolean = false,

    val weightScored: Int = 0,
    val totalWeight: Int = 0,
    val testModeId: Int = 0,
    val questionModes: String? = null,
    val ngnCaseStudyInfoList: List<Question>? = null,
    val abstractQuestionInfoList: List<Question>? = null,
    val testTypes: String? = null,
    val userPercentileRank: PerformancePercentileRank?= null,
    val usedQuestionCount: Int = 0,
    val testSource: Int = 0
)
