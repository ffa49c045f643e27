/*
 * Builds a new pair of empty mutable Int sets on every call, so callers never share them.
 */
package com.garritec.viewmodel

private object AppliedFiltersInit : () -> Pair<MutableSet<Int>, MutableSet<Int>> {
    override fun invoke() = mutableSetOf<Int>() to mutableSetOf<Int>()
}
