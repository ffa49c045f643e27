/*
 * Each call returns a new, empty mutable map from Int to Int.
 */
package com.garritec.ui.fragment

internal object FreeTrialWritingQuestionCountsInitializer : Function0<MutableMap<Int, Int>> {
    override fun invoke(): MutableMap<Int, Int> = mutableMapOf()
}
