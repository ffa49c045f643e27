/*
 * Adapts the fragment's bookmark saver into a function of the article and whether it is
 * bookmarked.
 */
package com.garritec.ui.fragment

import com.garritec.bean.ArticleContent

class SaveBookmarkFunction(private val fragment: MedicalLibraryDashboardFragment): (ArticleContent, Boolean) -> Unit {
    override fun invoke(article: ArticleContent, isBookmarked: Boolean) {
        return fragment.saveBookmark(article, isBookmarked)

    }

}
