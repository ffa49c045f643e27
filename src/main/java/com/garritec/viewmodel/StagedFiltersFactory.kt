package com.garritec.viewmodel

/**
 * Function0 returning [Pair] of linked [MutableSet]s of [Int].
 */
object StagedFiltersFactory : () -> Pair<Set<Int>, Set<Int>> {
    /**
     * Both sets start empty and are mutable, though typed as read-only Set.
     */
    override operator fun invoke(): Pair<Set<Int>, Set<Int>> = Pair(mutableSetOf(), mutableSetOf())
}
