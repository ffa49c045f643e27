/*
 * Collects each emitted ArticleDetails into the fragment by rebuilding the details UI. Unless the
 * dashboard view model flags the test screen, it then passes the article id to the flashcard view
 * model's isGetContentFlashCardServiceRequired check.
 */
package com.garritec.ui.fragment

import com.garritec.bean.ArticleDetails
import kotlinx.coroutines.flow.FlowCollector

internal class ArticleDetailsStateCollector(private val fragment: ArticleDetailsFragment) :
    FlowCollector<ArticleDetails> {
    override suspend fun emit(articleDetails: ArticleDetails) {
        fragment.setupArticleDetailsUI(articleDetails)
        if (!fragment.articlesDashboardViewModel.isFromTestScreen)
            fragment.articleFlashcardViewModel.isGetContentFlashCardServiceRequired(
                articleDetails.articleId
            )
    }
}
