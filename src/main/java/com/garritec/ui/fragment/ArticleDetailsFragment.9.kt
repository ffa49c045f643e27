package com.garritec.ui.fragment

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.garritec.R
import com.garritec.bean.ArticleDefinition
import com.garritec.databinding.FragmentArticleDetailsBinding
import com.garritec.databinding.LayoutSearchInArticleBarBinding
import com.garritec.extensions.isNetworkAvailable
import com.garritec.listeners.GoBackInterface
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.viewmodel.ArticleDetailsViewModel
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class ArticleDetailsFragment : Fragment(), GoBackInterface, WebviewHighlightInterface {

    internal lateinit var binding: FragmentArticleDetailsBinding
    private var definitionPopup: AlertDialog? = null
    internal lateinit var viewModel: ArticleDetailsViewModel
    internal lateinit var articlesDashboardViewModel: MedicalLibraryDashboardViewModel

    private fun onSearchQueryUpdate(searchQuery: String, shouldResetSearchIfEmpty: Boolean = true) {
        if (searchQuery.isNotBlank()) {
            // Keep the query inside the single-quoted script string literal
            val escapedQuery = searchQuery.replace("\\", "\\\\").replace("'", "\\'")
            binding.articleView.evaluateJavascript(
                "highlightAllOccurrencesOfStringInArticle('${escapedQuery}',${viewModel.isMatchCaseChecked});",
                null
            )
            showSearchResultsIndexAndCount()
        } else if (shouldResetSearchIfEmpty) {
            viewModel.resetSearch()
            CommonViewUtilsKotlin.removeAllHighlightSearchKeyword(binding.articleView)
            binding.searchInArticleBar.hasUserInput = false
        }
    }

    private fun SearchView.queryOnTextChangeCallbackFlow(): Flow<String> {
        return callbackFlow {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submit handling to the SearchView's default behaviour;
                // results follow text changes only.
                override fun onQueryTextSubmit(query: String?): Boolean = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    // A null text is sent as an empty string, so collectors see a cleared query
                    // and can reset the search.
                    trySend(newText ?: "")
                    return true
                }
            })
            // Removing the listener when the flow is closed stops later text changes from reaching
            // a finished collector.
            awaitClose { setOnQueryTextListener(null) }
        }
    }


    private fun retrievePreviousSearchResults() {
        // Nothing is restored when no query was saved, so an empty query does not trigger a reset.
        if (viewModel.searchQuery.isBlank()) return
        onSearchQueryUpdate(viewModel.searchQuery)
    }

    private fun showSearchResultsIndexAndCount() {
        binding.articleView.evaluateJavascript("Qbank_Question_CountAllHighlightsForElementId('medicalLibraryArticle')") { value ->
            if ((activity == null || !requireActivity().isFinishing) && isAdded) {
                // A reply for an earlier query can land after the query was cleared; a blank query
                // must not repopulate the counts.
                if (viewModel.searchQuery.isNotBlank()) {
                    // A non-numeric script result becomes null, which the view model receives as
                    // is.
                    viewModel.updateOrResetTotalSearchResultsCount(value.toIntOrNull())
                    // Offset 1 scrolls to the result at the current position once the count is
                    // known.
                    tryScrollToSearchResultByIndexDescending(1)
                    viewLifecycleOwner.lifecycleScope.launch {
                        binding.searchInArticleBar.updateCurrentSearchResultText()
                    }
                }
            }
        }
    }

    // The article script numbers search results in descending order.
    private fun tryScrollToSearchResultByIndexDescending(targetOffset: Int) {
        // With total T and current position C (1-based, ascending in the UI), the script index is
        // T - C + offset; e.g. T=5, C=2 gives 4 for offset 1, which is the current result. Offset
        // 2 targets the previous result and 0 the next one. Returns without scrolling when either
        // count is null.
        val descendingIndex =
            ((viewModel.totalSearchResultsCount
                ?: return) - (viewModel.currentSearchResultsCount
                ?: return)) + targetOffset
        // Out-of-range indices are dropped, so stepping past the first or last result never
        // reaches the script.
        if (descendingIndex in 1..viewModel.totalSearchResultsCount!!) {
            binding.articleView.evaluateJavascript(
                "goToSearchResult($descendingIndex);", null
            )
        }
    }

    internal fun LayoutSearchInArticleBarBinding.updateCurrentSearchResultText() {
        if (viewModel.totalSearchResultsCount == 0) {
            apply {
                searchResultCountText.text = getString(R.string.no_results_found)
                hasSearchResult = false
            }
        } else {
            apply {
                searchResultCountText.text = viewModel.searchCountText
                hasSearchResult = true
                isFirstIndex = viewModel.currentSearchResultsCount == 1
                isLastIndex = viewModel.totalSearchResultsCount == viewModel.currentSearchResultsCount
            }
        }
    }

    /**
     * Saves the provided highlight string through the view model, or reports that the network is unavailable.
     *
     * @param highlightString The string representing the highlight information.
     */
    private fun saveHighlightString(highlightString: String) {
        getQBankApplication()?.let { qBankApplication ->
            if (context.isNetworkAvailable()) {
                viewModel.saveHighlightsAndAnnotations(
                    qBankApplication.subscription.articlesLibraryId,
                    highlightString, false
                )
            } else {
                viewModel.networkUnavailable()
            }
        }
    }

    private fun goToPreviousSearch() {
        val currentSearchResultsCount = viewModel.currentSearchResultsCount ?: return
        if (currentSearchResultsCount <= 1) return
        // The scroll is computed from the position before it is decremented, which is why offset 2
        // is used here rather than 1.
        tryScrollToSearchResultByIndexDescending(2)
        viewModel.currentSearchResultsCount = currentSearchResultsCount - 1
        binding.searchInArticleBar.updateCurrentSearchResultText()
    }

    private fun goToNextSearch() {
        val totalSearchResultsCount = viewModel.totalSearchResultsCount ?: return
        val currentSearchResultsCount = viewModel.currentSearchResultsCount ?: return
        if (currentSearchResultsCount == totalSearchResultsCount) return
        // The scroll runs before the increment, so offset 0 addresses the next result from the
        // unchanged position.
        tryScrollToSearchResultByIndexDescending(0)
        viewModel.currentSearchResultsCount = currentSearchResultsCount + 1
        binding.searchInArticleBar.updateCurrentSearchResultText()
    }

    private fun onMatchCaseCheckBoxClick(isChecked: Boolean) {
        viewModel.isMatchCaseChecked = isChecked
        // Passing false keeps an empty query from resetting the search just because the case
        // option changed.
        onSearchQueryUpdate(viewModel.searchQuery, false)
    }

    internal fun tryScrollToLastViewedHeader() {
        val headerElementId =
            articlesDashboardViewModel.onHighlightArticleHeaderRequest.value ?: return
        binding.articleView.evaluateJavascript("scrollIntoHeader(\"${headerElementId}\", false);", null)
    }

    private fun initHighlightJS() {
        viewModel.currentArticleDetails?.userArticleInfo?.let { userArticleInfo ->
            val highlightScript = StringBuilder().apply {
                // The highlight data is placed inside a single-quoted script literal without
                // escaping.
                append("highlight = new Highlight('${userArticleInfo.highlights}', ")
                // The view model keeps a mutable copy, so a null annotation list becomes an empty
                // one there, while the script still receives the serialized original.
                viewModel.articleAnnotationList = (userArticleInfo.annotations ?: emptyList()).toMutableList()
                append(Gson().toJson(userArticleInfo.annotations))
                // The extra constructor arguments are passed only when an annotation is selected.
                viewModel.selectedArticleAnnotation?.let { annotation ->
                    append(", ")
                    append(viewModel.highlightList)
                    append(", ")
                    append(Gson().toJson(annotation))
                    append(", ")
                    append(viewModel.conflictedHighlights)
                    append(", ")
                    append(viewModel.splitHighlights)
                }
                append(");")
            }
            CommonViewUtilsKotlin.callJavaScript(binding.articleView, highlightScript.toString(), null)
        }
    }

    private fun showDefinitionDialog(definition: ArticleDefinition) {
        // Returns before storing the definition, so a disabled setting leaves the previous
        // definition in place.
        if (!isShowDefinitionEnabled()) return
        viewModel.currentDefinition = definition
        val definitionPopupView: View = layoutInflater.inflate(R.layout.alert_vocab, null)
        definitionPopup = AlertDialog.Builder(
            context,
            android.R.style.Theme_Material_Light_Dialog_Alert
        )
            .setCancelable(false)
            .setView(definitionPopupView)
            .create()
        setupDefinitionPopupUI(definition, definitionPopupView)
        definitionPopup?.show()
    }

}
