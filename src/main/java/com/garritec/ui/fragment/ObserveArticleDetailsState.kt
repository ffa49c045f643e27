package com.garritec.ui.fragment

import androidx.lifecycle.flowWithLifecycle
import com.garritec.viewmodel.ArticleDetailsViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Starts collecting `viewModel.articleDetailsStateFlow` while the view lifecycle allows it,
 * skipping repeated and null values, and hands each state to [ArticleDetailsStateCollector].
 * ---
 * @see flowWithLifecycle
 */
internal suspend fun observeArticleDetailsState(
    viewModel: ArticleDetailsViewModel,
    fragment: ArticleDetailsFragment
) {
    // Collection suspends while the view lifecycle is below STARTED and restarts when it returns,
    // so a fresh collection can re-emit the current state; distinctUntilChanged drops that repeat
    // before the collector runs.
    viewModel.articleDetailsStateFlow
        .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
        .distinctUntilChanged()
        .filterNotNull()
        .collect(ArticleDetailsStateCollector(fragment))
}
