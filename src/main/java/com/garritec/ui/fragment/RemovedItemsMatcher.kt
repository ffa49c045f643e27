/*
 * True when any item in the removed list shares the given item's articleId; the list must be
 * non-null.
 */
package com.garritec.ui.fragment

import com.garritec.bean.ArticleContent

internal class RemovedItemsMatcher(private val itemsRemoved: MutableList<ArticleContent?>?) : (ArticleContent?) -> Boolean {
    override fun invoke(item: ArticleContent?): Boolean {
        return itemsRemoved!!.stream().anyMatch(ArticleIdMatcher(item))
    }
}
