/*
 * Resets e-book search state when invoked; the SearchView argument itself goes unused. It first
 * removes highlights from the WebView, then clears the view model's results and query, and finally
 * hides the results panel and closes the keyboard.
 */
package com.garritec.ui.fragment

import android.webkit.WebView
import androidx.appcompat.widget.SearchView
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.gone
import com.garritec.util.CommonViewUtilsKotlin

/**
 * Clears the e-book search state, hides the search results and closes the keyboard
 */
private class SearchBarSetup(
    private val webView: WebView,
    private val fragment: LectureEBookFragmentKotlin
) : Function1<SearchView, Unit> {
    override fun invoke(searchView: SearchView) {
        CommonViewUtilsKotlin.removeAllHighlightSearchKeyword(webView)
        fragment.lectureViewModel.clearExistingSearchResults()
        fragment.lectureViewModel.currentEbookSearchQuery = ""
        fragment.binding.cpaLectureToolBar.searchResultsLayout.gone()
        // This step is skipped when the fragment has no activity.
        fragment.activity?.closeKeyBoard()
    }
}
