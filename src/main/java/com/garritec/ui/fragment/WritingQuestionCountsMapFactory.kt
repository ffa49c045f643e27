/*
 * Returns a new, separate empty integer-to-integer map on each call.
 */
package com.garritec.ui.fragment

internal object WritingQuestionCountsMapFactory : () -> MutableMap<Int, Int> {
    override fun invoke(): MutableMap<Int, Int> {
        return mutableMapOf()
    }
}
