/*
 * Predicate true when an item's articleId equals the captured item's; neither item may be null,
 * since both are read with !!.
 */
package com.garritec.ui.fragment

import com.garritec.bean.ArticleContent

internal class ArticleIdMatcher(private val item: ArticleContent?) : (ArticleContent?) -> Boolean {
    override fun invoke(removedItem: ArticleContent?): Boolean {
        return removedItem!!.articleId == item!!.articleId
    }
}
