package com.garritec.ui.fragment

import androidx.lifecycle.flowWithLifecycle
import com.garritec.viewmodel.ArticleDetailsViewModel
import kotlinx.coroutines.flow.filter

/**
 * Starts collecting `viewModel.articleHeadersStateFlow`,
 * Then finally, it calls `fragment.setupTableOfContentsBottomSheet(headers)` to update the UI.
 * ---
 * Empty header lists are skipped, and collection follows the view lifecycle.
 * ---
 * @see flowWithLifecycle
 * @see ArticleDetailsFragment.setupTableOfContentsBottomSheet
 */
internal suspend fun observeArticleHeaders(
    viewModel: ArticleDetailsViewModel,
    fragment: ArticleDetailsFragment
) {
    // An empty header list never reaches the bottom sheet, so a table of contents already set up
    // stays as it is until a non-empty list arrives.
    viewModel.articleHeadersStateFlow
        .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
        .filter { it.isNotEmpty() }
        .collect { fragment.setupTableOfContentsBottomSheet(it) }
}
