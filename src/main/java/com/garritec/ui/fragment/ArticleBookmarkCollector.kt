package com.garritec.ui.fragment

import com.garritec.bean.UserArticleInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives a list of `UserArticleInfo`.
 * If data is available for the displayed article:
 * *Updates the current article's user info.
 * *Reflects the bookmark state in the UI.
 * ---
 * @see UserArticleInfo
 * @see com.garritec.viewmodel.MedicalLibraryDashboardViewModel.getArticleContentByArticleId
 * @see FlowCollector
 */
internal class ArticleBookmarkCollector(private val fragment: ArticleDetailsFragment) : FlowCollector<List<UserArticleInfo>> {
    override suspend fun emit(result: List<UserArticleInfo>) {
        // Only the first entry is read; an empty list changes neither the stored user info nor the
        // bookmark flag.
        if (result.isNotEmpty()) {
            val userArticleInfo = result[0]
            // Results for a different article than the one shown are ignored, so a late emission
            // cannot flip the bookmark icon of the current page.
            if (fragment.viewModel.articleDetailsStateFlow.value?.articleId == userArticleInfo.articleId) {
                fragment.viewModel.currentArticleDetails?.let {
                    // Refreshed from the dashboard view model's copy, which may be null and then
                    // clears the stored info.
                    it.userArticleInfo =
                        fragment.articlesDashboardViewModel.getArticleContentByArticleId(userArticleInfo.articleId)?.userArticleInfo
                }
                // Set even when currentArticleDetails is null.
                fragment.binding.isBookmarked = userArticleInfo.isBookmarked
            }
        }
    }
}
