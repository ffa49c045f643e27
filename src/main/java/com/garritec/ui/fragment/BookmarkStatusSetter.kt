/*
 * Sets an article's isBookmarked to the captured status, and does nothing when its userArticleInfo
 * is null.
 */
package com.garritec.ui.fragment

import com.garritec.bean.ArticleContent

internal class BookmarkStatusSetter(private val status: Boolean) : (ArticleContent?) -> Unit {
    override fun invoke(articleSearchContent: ArticleContent?) {
        articleSearchContent!!.userArticleInfo?.isBookmarked = status
    }
}
