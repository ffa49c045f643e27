/*
 * Holds the sort and narrow-by selections as one mutable data class with no logic of its own.
 */
package com.garritec.bean

import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin

/**
 * Both narrow-by maps start empty, and each key holds one NarrowByKotlin, so putting an existing
 * key replaces its entry.
 */
data class ReviewTestCriteriaKotlin(
        var sortByPosition: Int = 0,
        var narrowByByPosition: Int = 0,
        var sortByKeyword: String? = null,
        var narrowBKeyword: String? = null,
        var selectedSortByHeader: QbankEnumsKotlin.TestResultHeaderCategory? = null,
        var isSelectedHeaderInAscendingOrder: Boolean = false,

        var selectedNarrowByMap : MutableMap<QbankEnums.QuestionMode, NarrowByKotlin> = mutableMapOf(),
        var selectedNarrowByNgnQuestionTypeMap : MutableMap<QbankEnums.QuestionTypeForCreateTest, NarrowByKotlin> = mutableMapOf(),
        var narrowByString: String? = null
)
