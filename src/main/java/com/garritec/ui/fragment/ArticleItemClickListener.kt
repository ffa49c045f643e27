/*
 * Function object that hands each tapped article to the bookmark fragment's articleItemClicked
 * handler.
 */
package com.garritec.ui.fragment

import com.garritec.bean.ArticleContent

internal class ArticleItemClickListener(private val fragment: MedicalLibraryBookmarkFragment) : (ArticleContent) -> Unit {
    override fun invoke(articleSearchContent: ArticleContent) {
        fragment.articleItemClicked(articleSearchContent)
    }
}
