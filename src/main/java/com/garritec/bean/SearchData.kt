/*
 * One search hit for an article; its title and content may be null.
 */
package com.garritec.bean

data class SearchData(
    val title: String?,
    val content: String?,
    val articleId: Int,
    val matchTerm: String,
    val isLocked: Boolean
)
