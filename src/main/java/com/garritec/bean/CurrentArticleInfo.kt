/*
 * Carries one article's text and related data: categories, keywords, headers, media, definitions,
 * linked article ids and per-user info.
 */
package com.garritec.bean

/**
 * Only the id, title, text and active flag are required; every list and the user info may be null.
 */
data class CurrentArticleInfo(val articleId: Int, val articleTitle: String,
                         val articleText: String, val isActive: Boolean,
                         val articleCategories: List<ArticleCategory>?, val articleKeywords: List<String>?,
                         val articleHeaders: List<Header>?, val relatedArticles: List<Int>?,
                         val articleMedia: List<ArticleMedia>?, val articleDefinitions: List<ArticleDefinition>?,
                         val userArticleInfo: UserArticleInfo?)
