/*
 * Holds a user's state for one article, and its var fields (bookmark, highlights, annotations and
 * isChecked) can change after creation.
 */
package com.garritec.bean

data class UserArticleInfo(
    val articlesLibraryId: String?,
    val id: String?,
    val articleId: Int,
    val dateCreated: String?,
    val dateLastAccessed: String?,
    val dateBookmarked: String?,
    var isBookmarked: Boolean,
    var highlights: String?,
    var annotations: List<ArticleAnnotation>?,
    var isChecked: Boolean = false,
    var lastAccessedArticleObjectId: String?, // currently opened object in article
)
