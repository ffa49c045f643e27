/*
 * Collects batches of bookmark updates while the fragment's view is at least started. For each
 * updated article id, it looks up that article's list entry in the view model and refreshes only
 * that row.
 */
package com.garritec.ui.fragment

import androidx.lifecycle.flowWithLifecycle
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel
import kotlinx.coroutines.flow.filterNotNull

suspend fun observeBookmarkUpdates(
    model: MedicalLibraryDashboardViewModel,
    fragment: MedicalLibraryDashboardFragment
) {
    model.bookmarksUpdateStateFlow
        .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
        .filterNotNull()
        .collect { updateResponseIds ->
            updateResponseIds.forEach {
                val bookmarkArticleList = fragment.viewModel.getBookmarkArticleList(it.articleId)
                // A null lookup result is skipped, so no row is notified for that id.
                bookmarkArticleList?.let {
                    fragment.notifyIndividualArticleItemChanged(it)
                }
            }
        }
}
