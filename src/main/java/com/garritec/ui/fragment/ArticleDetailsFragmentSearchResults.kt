package com.garritec.ui.fragment

import com.garritec.databinding.LayoutSearchInArticleBarBinding

/**
 * Marks the search in article bar as having user input and refreshes its current search result text.
 */
internal fun ArticleDetailsFragment.showSearchResultsIndexAndCountInput() {
    binding.searchInArticleBar.apply {
        // The flag is set before the text refresh so the update already sees the bar as holding
        // user input.
        hasUserInput = true
        updateCurrentSearchResultText()
    }
}
