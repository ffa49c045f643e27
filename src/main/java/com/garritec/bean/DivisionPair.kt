/*
 * Holds a last viewed division together with an integer index.
 */
package com.garritec.bean

data class DivisionPair<T>(
    val lastViewedDivision: T,
    val divisionIndex: Int
)
