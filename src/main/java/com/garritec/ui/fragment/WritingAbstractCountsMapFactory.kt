/*
 * Each call supplies a fresh, empty mutable map from integer to integer.
 */
package com.garritec.ui.fragment

internal object WritingAbstractCountsMapFactory : () -> MutableMap<Int, Int> {
    override fun invoke(): MutableMap<Int, Int> {
        return mutableMapOf()
    }
}
