/*
 * Pairs an article's bookmark id with its index; for example, id "b7" at index 3 gives ("b7", 3).
 */
package com.garritec.viewmodel

import com.garritec.bean.ArticleContent

object ArticleHeaderBookmarkMapper : Function2<Int, ArticleContent, Pair<String, Int>?> {
    override fun invoke(index: Int, articleHeader: ArticleContent): Pair<String, Int>? {
        // A null header or a null bookmark id yields null instead of a pair.
        return articleHeader.header?.bookmarkId?.let { bookmarkId ->
            bookmarkId to index
        }
    }
}
