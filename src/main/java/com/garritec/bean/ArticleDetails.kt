/*
 * Holds one article's text, metadata, media and related-article ids; a few var fields can be
 * changed after construction.
 */
package com.garritec.bean

data class ArticleDetails(
    val articleCategories: List<ArticleCategory>?,
    val articleDefinitions: List<ArticleDefinition>?,
    val articleHeaders: List<Header>?,
    val articleId: Int,
    val articleKeywords: List<String>?,
    val articleMedia: List<ArticleMedia>?,
    var articleText: String,
    val articleTitle: String?,
    val isActive: Boolean,
    val relatedArticles: List<Int>?,
    var userArticleInfo: UserArticleInfo?,
    var articleObjectId: String?
)
{
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var mediaMap: MutableMap<String,List<MediaKotlin>>? = null
}
