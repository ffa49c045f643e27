/*
 * Bundles a search query, its results and a bookmark flag; each field has a default.
 */
package com.garritec.viewmodel

import com.garritec.bean.SearchArticles

data class ArticleSearchState(
    val searchQuery: String? = null,
    val searchArticles: SearchArticles? = null,
    val isBookmark: Boolean = false
)
