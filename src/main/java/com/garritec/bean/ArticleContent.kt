/*
 * Models a node in a nested content tree whose children, headers and user info may be null.
 */
package com.garritec.bean

data class ArticleContent(
    val cmsId: Int,
    val name: String,
    val sequenceId: Int,
    val articleId: Int,
    val articleObjectId: String,
    val articleContents: List<ArticleContent>?,
    var articleHeaders: List<Header>?,
    var userArticleInfo: UserArticleInfo?,
    val isLocked: Boolean,
    var expanded: Boolean,
    var level: Int = 0,
    val header: Header? = null,
    var parentCmsId: Int = 0
) {
    /**
     * A nonzero articleId marks an article, so an articleId of 0 always returns false.
     */
    fun isArticle(): Boolean {
        return articleId != 0
    }
}
