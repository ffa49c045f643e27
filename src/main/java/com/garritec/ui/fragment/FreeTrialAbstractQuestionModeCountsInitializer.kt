/*
 * Each call returns a new, empty mutable map from question mode to count for free-trial use.
 */
package com.garritec.ui.fragment

import com.garritec.util.QbankEnums

internal object FreeTrialAbstractQuestionModeCountsInitializer : Function0<MutableMap<QbankEnums.QuestionMode, Int>> {
    override fun invoke(): MutableMap<QbankEnums.QuestionMode, Int> = mutableMapOf()
}
