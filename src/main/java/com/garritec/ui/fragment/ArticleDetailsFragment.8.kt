package com.garritec.ui.fragment

import android.util.TypedValue
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.garritec.R
import com.garritec.bean.ArticleContent
import com.garritec.databinding.FragmentArticleDetailsBinding
import com.garritec.databinding.LayoutSearchInArticleBarBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getColorByResId
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.hideSpecificToolbarOptions
import com.garritec.extensions.orZero
import com.garritec.extensions.resolveThemeAttrColor
import com.garritec.extensions.setupDefaultSearchViewUI
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.listeners.GoBackInterface
import com.garritec.util.CommonUtils
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.viewmodel.ArticleDetailsViewModel
import com.garritec.viewmodel.ArticleSearchState
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ArticleDetailsFragment : Fragment(), GoBackInterface, WebviewHighlightInterface {
    lateinit var binding: FragmentArticleDetailsBinding
    lateinit var viewModel: ArticleDetailsViewModel
    lateinit var articlesDashboardViewModel: MedicalLibraryDashboardViewModel

    /**
     * Unlike the dashboard-with-search path, this path resets the in-article search first, so the
     * bookmark list gets the search state without the article's own query.
     */
    private fun onBackToBookmarkClick(searchState: ArticleSearchState) {
        viewModel.resetSearch()
        viewModel.isBottomMenuPanelOpened = false
        articlesDashboardViewModel.populateSearchVariablesBySearchState(searchState)
        if (isTablet()) articlesDashboardViewModel.resetBackStackForSearchOnTablet(false, true)
        getValidFragmentManager()?.popBackStack()
    }

    private fun onBackToDashboardWithSearchClick(searchState: ArticleSearchState) {
        viewModel.isBottomMenuPanelOpened = false
        articlesDashboardViewModel.populateSearchVariablesBySearchState(searchState)
        getSubscriptionActivity()?.takeIf { !isTablet() }?.run {
            setDrawerUnlocked()
            hideSpecificToolbarOptions(R.id.message_details_header)
        }
        getValidFragmentManager()?.popBackStack()
    }

    private fun onHomeButtonClick() {
        viewModel.resetSearch()
        viewModel.isBottomMenuPanelOpened = false
        articlesDashboardViewModel.backStackDeque.clear()
        articlesDashboardViewModel.clearSearchInBookmarks()
        articlesDashboardViewModel.clearSearchVariables()
        // The drawer and header reset applies only on mobile. On tablet the dashboard stays on
        // screen.
        getSubscriptionActivity()?.takeIf { !isTablet() }?.run {
            setDrawerUnlocked()
            hideSpecificToolbarOptions(R.id.message_details_header)
        }
        // Mobile clears the entire fragment stack and installs a fresh base fragment. Tablet pops
        // back to the dashboard entry instead, and flag 1 (inclusive) pops that entry as well.
        if (!isTablet()) {
            viewModel.clearArticleDetailsOnExit()
            navigateBackToMedicalBaseFragment()
        } else
            getValidFragmentManager()
                ?.popBackStack("MedicalLibraryDashboardFragment", 1)
    }

    private fun navigateBackToMedicalBaseFragment() {
        // The immediate pop must finish before the replace is committed, otherwise the new base
        // fragment could be popped together with the old stack.
        getValidFragmentManager()?.popBackStackImmediate(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        getValidFragmentManager()?.beginTransaction()
            ?.replace(
                R.id.container_body,
                MedicalLibraryBaseFragmentForMobile(),
                "MedicalLibraryBaseFragmentForMobile"
            )
            ?.commitAllowingStateLoss()
    }

    /**
     * On mobile, when a reference article is opened from a question and no article history is
     * left, the back handler is cleared so the next back press leaves the article view instead of
     * going through this fragment.
     */
    private fun updateSelectedArticleAndRefresh(articleObjectId: String) {
        if (articlesDashboardViewModel.isReferenceArticleInQuestion && !isTablet() &&
            articlesDashboardViewModel.backStackDeque.isEmpty()
        ) getParentActivity()?.setGoBackInterface(null)

        if (isTablet())
            articlesDashboardViewModel.onRefreshArticleListStateFlow.value = articleObjectId
        else articlesDashboardViewModel.updateSelectedArticle(articleObjectId)

        (articlesDashboardViewModel.articlesByIdMap[articleObjectId] as? ArticleContent)
            ?.let { refreshArticleDetailsPage(it) }
    }

    private fun onRelatedArticleClick(articleId: Int?) {
        val prevArticleObjectId = articlesDashboardViewModel.selectedArticleObjectId
        // A null article id is turned into zero before the lookup.
        val relatedArticleObjectId =
            articlesDashboardViewModel.getArticleObjectIdByArticleId(articleId.orZero(), false)
        (articlesDashboardViewModel.articlesByIdMap[relatedArticleObjectId] as? ArticleContent)
            ?.also {
                // Locked articles stop here, before any history or back-stack entry is added, so
                // an upgrade prompt leaves navigation state unchanged.
                if (it.isLocked) {
                    (activity as FragmentActivity?)
                        ?.showSubscriptionUpgradeAlert(getString(R.string.article))
                    return
                }
                articlesDashboardViewModel.addArticleHistory(it.articleId, it.name)
                // Registers this fragment as the back handler only once, on the first
                // related-article hop from a question reference on mobile, so back presses walk
                // the article back stack.
                if (articlesDashboardViewModel.isReferenceArticleInQuestion && !isTablet() &&
                    getParentActivity()?.goBackInterface == null
                ) getParentActivity()?.setGoBackInterface(this)
                // The previous article is pushed before the selection changes, because
                // updateSelectedArticleAndRefresh replaces selectedArticleObjectId.
                articlesDashboardViewModel.addArticleNodeToBackStackDeque(prevArticleObjectId)
                updateSelectedArticleAndRefresh(relatedArticleObjectId)
            }
    }

    private fun onArticleSearchClick() {
        if (!isTablet() && !articlesDashboardViewModel.isReferenceArticleInQuestion)
            navigateToSearchScreenForMobile()
        else showOrCloseSearchInArticleBar(!viewModel.isSearchInArticleBarOpened)
    }

    private fun showOrCloseSearchInArticleBar(show: Boolean) {
        binding.isSearchBarOpened = show
        viewModel.isSearchInArticleBarOpened = show
        binding.searchInArticleBar.isRootVisible = show
    }

    private fun setupSearchInArticleBar(searchBarBinding: LayoutSearchInArticleBarBinding) {
        // The search keyword from the dashboard is handed over once, and the flag is then cleared
        // so later view recreations do not reapply it.
        if (articlesDashboardViewModel.shouldShowSearchInArticleForMobile && !isTablet()) {
            articlesDashboardViewModel.currentSearchKeyword?.let {
                viewModel.onSearchQueryRetrievedForMobile(it)
            }
            articlesDashboardViewModel.shouldShowSearchInArticleForMobile = false
        }
        // Restores the bar from view model state after view recreation, because binding fields
        // start fresh.
        if (viewModel.isSearchInArticleBarOpened) {
            binding.isSearchBarOpened = true
            searchBarBinding.isRootVisible = true
            searchBarBinding.matchCaseCheckBox.isChecked = viewModel.isMatchCaseChecked
        }
        setupSearchView(searchBarBinding.searchView)
    }

    private fun setupSearchView(searchView: SearchView) {
        searchView.setupDefaultSearchViewUI(
            viewModel.searchQuery,
            if (isTablet()) requireContext().getColorByResId(R.color.black) else requireContext().resolveThemeAttrColor(
                R.attr.mobileNaviHeaderColor
            ),
            shouldAddRippleEffect = isTablet(),
            onSearchViewClose = {
                requireActivity().closeKeyBoard()
                showOrCloseSearchInArticleBar(false)
            }
        )
        // The padding is cleared before sizing so the custom drawable fills the whole 30 or 65
        // pixel box instead of being inset by the default padding.
        searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon).apply {
            setPadding(0, 0, 0, 0)
            // These sizes are raw pixels, not dp, so the icon's physical size varies with screen
            // density.
            layoutParams.height = if (isTablet()) 30 else 65
            layoutParams.width = if (isTablet()) 30 else 65
            requestLayout()
            setImageResource(R.drawable.searchview_custom_search_icon)
        }
        if (isTablet()) searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, 14f
        )
        // Collection is tied to the view lifecycle rather than the fragment, so it stops when the
        // view is destroyed and restarts with the new view after recreation. distinctUntilChanged
        // runs before debounce, so retyping the same text within the window is dropped.
        viewLifecycleOwner.lifecycleScope.launch {
            searchView.queryOnTextChangeCallbackFlow()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .distinctUntilChanged()
                .debounce(300L)
                .onEach { onSearchQueryUpdate(it) }
                .collect()
        }
    }

    override fun addHighlight(menuItemId: Int) {
        // The highlight script is reinitialised if the page lost its highlight object, for example
        // after a reload, before the highlight call runs.
        refreshHighlightJSIfNeed()
        CommonViewUtilsKotlin.callJavaScript(
            binding.articleView,
            "LectureTools.highlightAndReturnUpdatedHighlightObject($menuItemId)"
        ) {
            if (it == null) return@callJavaScript
            // The JavaScript result comes back JSON-encoded, so its quote characters are removed
            // before saving.
            saveHighlightString(it.replace("\"", ""))
        }
        // Blocks the calling thread for 100 ms after sending the script.
        CommonUtils.threadSleep(100)
    }

    override fun getSelectedTextAndAddToFlashCard(addToExistingFlashcard: Boolean,
                                                  addToNotebook: Boolean) {
        CommonViewUtilsKotlin.callJavaScript(
            binding.articleView,
            "getSelectedTextAndAddToFlashCard($addToExistingFlashcard,$addToNotebook)",
            null
        )
        CommonUtils.threadSleep(100)
    }

    private fun refreshHighlightJSIfNeed() {
        // The script result arrives as a string, so the comparison is with "true", not a boolean.
        CommonViewUtilsKotlin.callJavaScript(binding.articleView, "highlight == null") {
            if (it == "true") initHighlightJS()
        }
    }

}
