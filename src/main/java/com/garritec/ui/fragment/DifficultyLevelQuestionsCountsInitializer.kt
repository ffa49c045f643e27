/*
 * Each call returns a fresh, empty mutable map from difficulty mode to count.
 */
package com.garritec.ui.fragment

import com.garritec.util.QbankEnums

internal object DifficultyLevelQuestionsCountsInitializer : Function0<MutableMap<QbankEnums.DifficultyMode, Int>> {
    override fun invoke(): MutableMap<QbankEnums.DifficultyMode, Int> = mutableMapOf()
}
