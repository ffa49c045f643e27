package com.garritec.ui.fragment

// Sort key: the division string's length.
internal object SearchDivisionLengthSelector : Function1<String, Comparable<*>?> {
    /**
     * Shorter strings sort first, for example "ab" (2) before "abc" (3).
     */
    override fun invoke(it: String): Comparable<*>? = it.length
}
