package com.garritec.ui.fragment

// Sort key: the division string itself.
internal object SearchDivisionNameSelector : Function1<String, Comparable<*>?> {
    /**
     * Natural String ordering, which is case-sensitive.
     */
    override fun invoke(divisionName: String): Comparable<*>? = divisionName
}
