/*
 * Describes a node with an optional child list, a depth and expansion state.
 */
package com.garritec.bean

interface Parent<C> {
    val childList: List<C>?
    val nodeDepth: Int
    val isInitiallyExpanded: Boolean
    fun setExpanded(expanded: Boolean)
}
