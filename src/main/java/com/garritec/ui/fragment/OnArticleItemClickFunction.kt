/*
 * Wraps the fragment's article click handler as a function value taking an ArticleContent.
 */
package com.garritec.ui.fragment

import com.garritec.bean.ArticleContent

class OnArticleItemClickFunction(private val fragment: MedicalLibraryDashboardFragment): (ArticleContent) -> Unit {
    override fun invoke(article: ArticleContent) {
        fragment.onArticleItemClick(article)
    }
}
