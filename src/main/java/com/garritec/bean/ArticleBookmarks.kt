/*
 * Records whether an article is bookmarked, with an optional id and bookmark date.
 */
package com.garritec.bean

data class ArticleBookmarks(
    val articleId: Int,
    val isBookmarked: Boolean,
    val id: String?,
    val dateBookmarked: String? = null
)
