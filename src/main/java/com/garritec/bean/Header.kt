/*
 * Describes one header with its bookmark and order; sub-headers nest recursively through
 * articleSubHeaders.
 */
package com.garritec.bean

data class Header(
    val name: String,
    val bookmarkId: String?,
    val sequenceId: Int,
    val headerTypeId: Int,
    val articleSubHeaders: List<Header>?,
    var isSubHeader: Boolean = false
)
