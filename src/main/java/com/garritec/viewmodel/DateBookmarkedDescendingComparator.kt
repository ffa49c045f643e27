/*
 * Orders articles by bookmark date, newest first, by comparing b against a.
 */
package com.garritec.viewmodel

import com.garritec.bean.ArticleContent

class DateBookmarkedDescendingComparator<T> : Comparator<T> {
    /**
     * compareValues puts null first, so with the arguments swapped, articles without a date sort
     * last; non-ArticleContent items fail the cast.
     */
    override fun compare(a: T, b: T): Int =
        compareValues(
            (b as ArticleContent).userArticleInfo?.dateBookmarked,
            (a as ArticleContent).userArticleInfo?.dateBookmarked
        )
}
