/*
 * Applies saved bookmark results to each cached article entry with a matching id, then publishes
 * the saved list through the view model's bookmark update flow.
 */
package com.garritec.viewmodel

import com.garritec.bean.UserArticleInfo

class BookmarkArticlesSavedHandler(
    private val viewModel: MedicalLibraryDashboardViewModel
) : Function1<List<UserArticleInfo>, Unit> {
    override fun invoke(bookmarkedArticleList: List<UserArticleInfo>) {
        bookmarkedArticleList.forEach { userArticleInfo ->
            viewModel.getBookmarkArticleList(userArticleInfo.articleId)?.forEach { articleHeader ->
                if (userArticleInfo.isBookmarked) {
                    articleHeader.userArticleInfo = userArticleInfo
                } else if (articleHeader.userArticleInfo == null) {
                    // return@forEach leaves only this entry's lambda, like continue, so an
                    // unbookmarked entry without info stays unchanged.
                    return@forEach
                } else {
                    // Here isBookmarked is false, so the existing info object is kept and its flag
                    // is cleared.
                    articleHeader.userArticleInfo?.isBookmarked = userArticleInfo.isBookmarked
                }
            }
        }
        viewModel._bookmarksUpdateStateFlow.value = bookmarkedArticleList
    }
}
