/*
 * Runs the medical library search screen: a search bar, a panel of recent keywords and recently
 * opened articles, and a list of search results. Its state lives in the activity-scoped
 * MedicalLibraryDashboardViewModel, which holds the current keyword, the recent deques, the cached
 * results and a back-stack deque of library screens. On phones a submitted query first shows a
 * scope chooser, and picking the library runs the search; on tablets the search runs at once.
 * Results come back through the searchResultsEvent observer, which redraws the list. Opening a
 * result pushes a search node onto the back-stack deque and replaces the content container with
 * ArticleDetailsFragment, and back handling pops both.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritec.R
import com.garritec.adapters.MedicalLibrarySearchListAdapter
import com.garritec.bean.SearchData
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.LayoutSearchMedicalLibraryChooseScopeBinding
import com.garritec.databinding.SearchMedicalLibraryFragmentBinding
import com.garritec.databinding.SearchMedicalLibraryRecentItemBinding
import com.garritec.databinding.SearchRecentLayoutBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.removeHtml
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.CourseFeatureUtils
import com.garritec.viewmodel.MedicalLibraryBackStackNode
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel

/**
 * Takes part in the activity's back handling through goBack, but only registers itself for it on
 * phones.
 */
class SearchMedicalLibraryFragment : Fragment(), GoBackInterface {

    companion object {
        const val TAG = "SearchMedicalLibraryFragment"
        /**
         * Boolean argument; when true on a phone, the activity toolbar is switched to a titled
         * header with a back button.
         */
        const val IS_FROM_DETAILS_SCREEN_KEY = "isFromDetailsScreen"
    }

    /**
     * Obtained from the activity's provider, so the keyword, the cached results and the recent
     * deques outlive this fragment's view and are seen by the other library fragments of the same
     * activity.
     */
    private lateinit var viewModel: MedicalLibraryDashboardViewModel
    private var qBankApplication: QbankApplication? = null
    private lateinit var binding: SearchMedicalLibraryFragmentBinding
    private var isTablet: Boolean = false
    /**
     * Replaced with a new adapter every time results are drawn; the previous one is dropped.
     */
    private var searchAdapter: MedicalLibrarySearchListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // With no activity or application context this returns a null view, so the framework
        // creates no view and onViewCreated is never called.
        qBankApplication = activity?.qBankApplicationContext() ?: return null
        binding = SearchMedicalLibraryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once; it picks the target container, decides whether back presses are handled here,
        // and decides whether a submit searches at once or shows the scope chooser.
        isTablet = activity?.isTablet() ?: false

        // update current fragment tag globally
        requireActivity().updateCurrentFragmentTag(TAG)

        if (!isTablet) {
            (activity as? ParentActivity)?.setGoBackInterface(this)
        }

        viewModel = ViewModelProviders.of(requireActivity()).get(MedicalLibraryDashboardViewModel::class.java)
        viewModel.visibleFragmentTag = TAG
        // The service is handed to the view model only when the application exposes one.
        qBankApplication?.retrofitApiService?.let {
            viewModel.initializeRetrofitService(it)
        }

        // display search view
        displaySearchView()
        // The toolbar is switched to back-button mode only when the screen was opened from article
        // details on a phone.
        arguments?.let {
            if (it.getBoolean(IS_FROM_DETAILS_SCREEN_KEY, false) && !isTablet) {
                activity?.findViewById<View>(R.id.toolbar)?.let { toolbar ->
                    setupBasicToolbar(toolbar as Toolbar)
                }
            }
        }
        setupClickListeners(binding.searchLayoutLinearLayout.searchChooseScopeLayout)
        // Restores the screen after recreation. The query listener is already set, so setQuery
        // submits the stored keyword, but the listener sees it equals the current keyword and
        // skips the request. The cached results are then drawn directly; for example, a stored
        // "asthma" redisplays its earlier results without a new search.
        if (viewModel.currentSearchKeyword.isNullOrBlank().not()) {
            binding.searchView.setQuery(viewModel.currentSearchKeyword, true)
            binding.searchView.clearFocus()
            displaySearchResults()
            binding.searchViewLayout.background =
                ResourcesCompat.getDrawable(resources, R.drawable.search_rounded_corner_black, null)
        } else {
            displayRecentSearchLayout()
        }
        addObservers()
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when this view is destroyed and
     * are added again with the next view.
     */
    private fun addObservers() {
        // Error
        viewModel.exception.observe(viewLifecycleOwner) { exception ->
            requireContext().showExceptionAlertDialog(exception)
        }

        // Each emission carries the keyword the results belong to; it becomes the current keyword
        // before the list is rebuilt from the cached results.
        viewModel.searchResultsEvent.observe(viewLifecycleOwner) { keyword ->
            viewModel.currentSearchKeyword = keyword
            displaySearchResults()
        }
    }

    private fun displaySearchView() {
        val searchView = binding.searchView
        // Restyles the search view's built-in magnifier icon. Padding and size are raw pixels (55
        // on tablets, 65 otherwise), and the new size takes effect only after requestLayout.
        val closeIcon = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
        closeIcon?.apply {
            setPadding(0, 10, 10, 10)
            this.layoutParams.height = if (activity?.isTablet() == true) 55 else 65
            this.layoutParams.width = if (activity?.isTablet() == true) 55 else 65
            this.requestLayout()
            setImageResource(R.drawable.searchview_custom_search_icon)
            // Tapping the icon resubmits the current text; if it equals the current keyword after
            // trimming, the submit listener does nothing.
            setOnClickListener { searchView.setQuery(searchView.query, true) }
        }
        val searchEditText = searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        searchEditText?.setTextColor(resources.getColor(R.color.black, null))
        searchEditText?.setHintTextColor(resources.getColor(R.color.gray_736863, null))
        // Only gaining focus changes the bar; losing focus leaves the dark outline and the close
        // button as they are.
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.searchViewLayout.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.search_rounded_corner_black, null)
                binding.closeButton.visible()
            }
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Acts only when the trimmed text differs from the current keyword. Submitting "  copd
            // " while "copd" is current does nothing; submitting "copd" after "asthma" stores
            // "copd" and then searches at once on tablets, or on phones shows the scope chooser
            // with no request yet. Returning false leaves SearchView's default handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                val searchText = query.trim()
                if (searchText != viewModel.currentSearchKeyword) {
                    viewModel.currentSearchKeyword = searchText
                    if (isTablet) {
                        searchArticlesOnQueryTextSubmit(searchText)
                    } else {
                        showOrHideChooseSearchScopeLayout(binding.searchLayoutLinearLayout, true)
                    }
                    searchView.clearFocus()
                }
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Runs only when the text is emptied while a keyword is set. It swaps the results
                // back to the recent panel, and clearing the keyword afterwards stops repeated
                // empty changes from resetting again.
                if (newText.length == 0 && viewModel.currentSearchKeyword != null) {
                    binding.searchLayoutLinearLayout.root.visible()
                    binding.searchResultsView.root.gone()
                    activity?.closeKeyBoard()
                    showOrHideChooseSearchScopeLayout(binding.searchLayoutLinearLayout, false)
                    displayRecentSearchLayout()
                    viewModel.currentSearchKeyword = null
                }
                return false
            }
        })
        // The keyword is cleared before setQuery("") so that the text change it fires finds a null
        // keyword and skips the reset in onQueryTextChange; this handler does that reset itself,
        // and also restores the default bar background.
        binding.closeButton.setOnClickListener {
            binding.closeButton.gone()
            binding.searchResultsView.root.gone()
            viewModel.currentSearchKeyword = null
            searchView.setQuery("", false)
            searchView.clearFocus()
            showOrHideChooseSearchScopeLayout(binding.searchLayoutLinearLayout, false)
            binding.searchViewLayout.background =
                ResourcesCompat.getDrawable(resources, R.drawable.search_bar_rounded_corner, null)
            displayRecentSearchLayout()
        }
    }

    /**
     * Rebuilds both recent lists from the view model's deques on every call; removing the old rows
     * first keeps rows from piling up. The "recent" heading shows if either deque has entries,
     * while the divider follows the article deque alone.
     */
    private fun displayRecentSearchLayout() {
        binding.searchLayoutLinearLayout.root.visible()
        val recentSearchLayout = binding.searchLayoutLinearLayout.recentLinearLayout
        recentSearchLayout.removeAllViews()
        recentSearchLayout.visibleOrGone(viewModel.recentSearchKeywordDequeue.isNotEmpty())
        viewModel.recentSearchKeywordDequeue.forEach { item ->
            val recentSearchTextItemBinding = SearchMedicalLibraryRecentItemBinding.inflate(layoutInflater)
            // The row shows the text with HTML removed, but tapping it submits the raw searchText.
            recentSearchTextItemBinding.categoryTv.text = item.searchText.removeHtml()
            recentSearchTextItemBinding.isDisplaySearchIcon = true
            // setQuery with submit runs the submit listener with the trimmed text before the
            // keyword is assigned on the next line, so whether a search or the scope chooser
            // happens depends on the keyword held before the tap.
            recentSearchTextItemBinding.root.setOnClickListener {
                binding.searchView.setQuery(item.searchText, true)
                viewModel.currentSearchKeyword = item.searchText
            }
            recentSearchLayout.addView(recentSearchTextItemBinding.root)
        }
        val recentArticleSearchLayout = binding.searchLayoutLinearLayout.articleLinearLayout
        recentArticleSearchLayout.removeAllViews()
        recentArticleSearchLayout.visibleOrGone(viewModel.recentArticleDequeue.isNotEmpty())
        binding.searchLayoutLinearLayout.dividerLineEnd.visibleOrGone(viewModel.recentArticleDequeue.isNotEmpty())
        binding.searchLayoutLinearLayout.recentTextView.visibleOrGone(
            viewModel.recentArticleDequeue.isNotEmpty() || viewModel.recentSearchKeywordDequeue.isNotEmpty()
        )
        viewModel.recentArticleDequeue.forEach { item ->
            val recentArticleItemBinding = SearchMedicalLibraryRecentItemBinding.inflate(layoutInflater)
            recentArticleItemBinding.categoryTv.text = item.name.orEmpty().removeHtml()
            recentArticleItemBinding.isDisplaySearchIcon = false
            recentArticleItemBinding.newsPaperIcon.visible()
            recentArticleItemBinding.root.setOnClickListener { itemClicked(item.articleId, item.name) }
            recentArticleSearchLayout.addView(recentArticleItemBinding.root)
        }
    }

    /**
     * Draws results only from viewModel.searchArticles. When that is null the list is empty and
     * the count reads 0; with 12 results the count string is formatted with 12. Synonyms for the
     * current keyword are passed to the adapter as well.
     */
    private fun displaySearchResults() {
        binding.closeButton.visible()
        binding.searchLayoutLinearLayout.root.gone()
        binding.searchResultsView.root.visible()
        val searchData = viewModel.searchArticles?.searchData ?: emptyList()
        val synonyms = viewModel.getSynonyms(viewModel.currentSearchKeyword)
        searchAdapter = MedicalLibrarySearchListAdapter(searchData, synonyms, ::searchItemClicked)
        binding.searchResultsView.searchRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.searchResultsView.searchRecyclerView.adapter = searchAdapter
        binding.searchResultsView.searchResultsCountTextView.text =
            context?.resources?.getString(R.string.search_results_count, viewModel.searchArticles?.searchData?.size ?: 0)
    }

    private fun searchItemClicked(item: SearchData) {
        itemClicked(item.articleId, item.title)
    }

    /**
     * Maps the article id to its object id and then to the article. Only an article that exists
     * and is locked brings up the upgrade alert; an unknown id still opens details. Otherwise it
     * records history with the current time, publishes the object id (possibly null) for list
     * refresh, and on phones marks it selected before navigating.
     */
    private fun itemClicked(articleId: Int, articleName: String?) {
        val objectIdString = viewModel.getArticleObjectIdByArticleId(articleId)
        val articleObj = objectIdString?.let { viewModel.articlesByIdMap[it] }
        if (articleObj?.isLocked == true) {
            activity?.let { it.showSubscriptionUpgradeAlert(getString(R.string.article)) }
        } else {
            viewModel.addArticleHistory(articleId, articleName, System.currentTimeMillis())
            viewModel.onRefreshArticleListStateFlow.value = objectIdString
            if (!isTablet) {
                viewModel.updateSelectedArticle(objectIdString)
            }
            navigateToArticleDetailsFragment()
        }
    }

    /**
     * Tablets replace the second pane so the search stays visible beside the article; phones
     * replace the main body. The search node is pushed first so a later back press can pop it, the
     * back-stack entry is named with this TAG, and commitAllowingStateLoss does not throw if the
     * activity state is already saved.
     */
    private fun navigateToArticleDetailsFragment() {
        val containerId = when (isTablet) {
            true -> R.id.second_container_body
            false -> R.id.container_body
        }
        viewModel.addSearchScreenNodeToBackStackDeque()
        activity?.closeKeyBoard()
        getValidFragmentManager()?.beginTransaction()
            ?.replace(containerId, ArticleDetailsFragment(), "ArticleDetailsFragment")
            ?.addToBackStack(TAG)
            ?.commitAllowingStateLoss()
    }

    // Shows the basic toolbar with a back button when the search screen is opened from the article details screen on mobile.
    private fun setupBasicToolbar(toolbar: Toolbar) {
        // Shows the header, the back button and the library title, wires the button to the shared
        // back logic and hides the home and settings buttons.
        val messageDetailsHeader = toolbar.findViewById<View>(R.id.message_details_header)
        messageDetailsHeader.visible()
        val messageBackButton = toolbar.findViewById<View>(R.id.message_back_button)
        messageBackButton.visible()
        messageBackButton.setOnClickListener { onBackToPreviousClick() }
        val messageTitle = toolbar.findViewById<CustomTextView>(R.id.message_title)
        messageTitle.visible()
        messageTitle.text = getString(R.string.medical_library)
        val otherSettingsButtons = listOf(
            R.id.article_home_button,
            R.id.article_settings_button
        )
        otherSettingsButtons.forEach {
            toolbar.findViewById<View>(it).gone()
        }
    }

    /**
     * Pops the last node from the view model's deque; when it is an article, that article is
     * selected again before the fragment back stack is popped. An empty deque yields null and only
     * the fragment pop happens.
     */
    private fun onBackToPreviousClick() {
        when (val frag = viewModel.backStackDeque.removeLastOrNull()) {
            is MedicalLibraryBackStackNode.Article -> {
                viewModel.updateSelectedArticle(frag.articleObjectId)
            }

            else -> {
                // nothing to do here
            }
        }
        getValidFragmentManager()?.popBackStack()
    }

    /**
     * "Search in article" sets a flag for the mobile article screen and leaves through the normal
     * back path. "Search in library" hides the chooser and searches with the stored keyword, if
     * one is set.
     */
    private fun setupClickListeners(scopeBinding: LayoutSearchMedicalLibraryChooseScopeBinding) {
        scopeBinding.searchInArticleText.setOnClickListener {
            viewModel.shouldShowSearchInArticleForMobile = true
            onBackToPreviousClick()
        }
        scopeBinding.searchInLibraryText.setOnClickListener {
            scopeBinding.isRootVisible = false
            viewModel.currentSearchKeyword?.let { searchArticlesOnQueryTextSubmit(it) }
        }
    }

    /**
     * The keyword is checked as a regular expression in the view model; an invalid one only shows
     * an alert and sends no request. A valid one starts a library search (not bookmarks) with ids
     * taken from the subscription, which may be null, and results come back later through
     * searchResultsEvent.
     */
    private fun searchArticlesOnQueryTextSubmit(queryText: String) {
        if (viewModel.isValidRegexSearchText(queryText).not()) {
            context.showAlertDialog(
                getString(R.string.search_error),
                getString(R.string.invalid_regex),
                positiveLabel = getString(R.string.ok)
            )
        } else {
            viewModel.searchArticles(
                articlesLibraryId = qBankApplication?.subscription?.articlesLibraryId,
                keyword = queryText,
                searchInBookmarks = false,
                currentTime = System.currentTimeMillis(),
                qbankTypeId = CourseFeatureUtils.getQBankTypeIdForMedicalLibrary(qBankApplication?.subscription),
                libraryId = CourseFeatureUtils.getLibraryId(qBankApplication?.subscription)
            )
            binding.searchViewLayout.background =
                ResourcesCompat.getDrawable(resources, R.drawable.search_rounded_corner_black, null)
        }
    }

    /**
     * The scope chooser and the recent-article list with its divider are shown alternately; the
     * recent keyword list is left as it is.
     */
    private fun showOrHideChooseSearchScopeLayout(
        searchRecentLayout: SearchRecentLayoutBinding,
        isScopeLayoutVisible: Boolean
    ) {
        searchRecentLayout.searchChooseScopeLayout.isRootVisible = isScopeLayoutVisible
        searchRecentLayout.articleLinearLayout.visibleOrGone(isScopeLayoutVisible.not())
        searchRecentLayout.dividerLineEnd.visibleOrGone(isScopeLayoutVisible.not())
    }

    /**
     * Only phones handle back here, through the same path as the toolbar back button.
     */
    override fun goBack() {
        if (!isTablet) {
            onBackToPreviousClick()
        }
    }
}
