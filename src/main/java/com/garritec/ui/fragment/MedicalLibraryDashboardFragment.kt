/*
 * Shows the medical library's article tree in a RecyclerView and opens article details either in a
 * side pane on tablets or in place of the main container on phones. onViewCreated either fetches
 * articles or reuses the flat list already held in the activity-scoped view model; in both cases
 * onArticlesListFetchedComplete fires and its observer builds the adapter and the rest of the UI.
 * On phones, search runs inline with recent terms and a results list. On tablets, the search and
 * bookmark buttons open other fragments in the second container instead. Selection, highlight
 * flags, collapse state and the search keyword all live in the view model, so they survive the
 * fragment's view being recreated. On tablets the divider can be dragged through onTouch, which
 * sets the three delta fields on ACTION_DOWN and reads them on ACTION_MOVE.
 */
package com.garritec.ui.fragment

import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.adapters.MedicalLibrarySearchListAdapter
import com.garritec.adapters.setSearchOrBookmarkTextColor
import com.garritec.adapters.setTextColorAttr
import com.garritec.bean.ArticleBookmarks
import com.garritec.bean.ArticleContent
import com.garritec.bean.Header
import com.garritec.bean.SearchData
import com.garritec.config.QbankApplication
import com.garritec.databinding.MedicalLibraryDashboardBinding
import com.garritec.databinding.SearchMedicalLibraryRecentItemBinding
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isTablet
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.updateToolbarTitle
import com.garritec.extensions.removeHtml
import com.garritec.listeners.ItemArticleSwipeHelper
import com.garritec.recycleradapters.IsHighlighted
import com.garritec.recycleradapters.MedicalLibraryMultiLevelAdapter
import com.garritec.util.CommonUtils
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankConstants
import com.garritec.viewmodel.LectureFlashCardViewModel
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel
import kotlinx.coroutines.launch

/**
 * Implements View.OnTouchListener so the fragment itself can be registered on draggableView as the
 * drag handler for the tablet divider.
 */
class MedicalLibraryDashboardFragment : Fragment(), View.OnTouchListener {

    /**
     * Assigned only in onCreateView, and only when the application context is found.
     */
    private lateinit var binding: MedicalLibraryDashboardBinding
    /**
     * Kept so setupArticleDetailsScreenOnInitialSelectForTablet can tell a fresh start from a
     * recreation from saved state.
     */
    private var savedInstanceState: Bundle? = null
    /**
     * Replaced with a new adapter on every call to displaySearchResults.
     */
    private var searchAdapter: MedicalLibrarySearchListAdapter? = null
    private var articlesMultiLevelAdapter: MedicalLibraryMultiLevelAdapter? = null
    /**
     * Kept so setupRecyclerView can detach the previous helper before attaching a new one; without
     * that, every theme refresh would stack another swipe handler on the list.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Scoped to the activity, so its state outlives this fragment's view and is shared with any
     * other fragment that asks the same activity's provider for this class.
     */
    val viewModel: MedicalLibraryDashboardViewModel by lazy {
        ViewModelProviders.of(requireActivity())[MedicalLibraryDashboardViewModel::class.java]
    }

    /**
     * Lazy, so it needs the fragment to be attached to an activity the first time it is read.
     */
    val isTablet by lazy { requireActivity().isTablet() }

    private var itemArticleSwipeHelper: ItemArticleSwipeHelper? = null

    private lateinit var qBankApplication: QbankApplication

    /**
     * Returns null when no application context is available, which leaves binding unassigned. The
     * framework calls onViewCreated only for a non-null view, so binding is not read in that case.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.qBankApplicationContext()?.let {
            qBankApplication = it
            binding = MedicalLibraryDashboardBinding.inflate(inflater, container, false)
            return binding.root
        } ?: return null
    }

    /**
     * The order matters: toolbar setup, the flashcard table check, Retrofit setup, observers, then
     * either the fetch or the cached-list path, and finally the search widgets.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().apply {
            hideAllToolbarOptions()
            updateCurrentFragmentTag(TAG)
            val title = resources.getString(R.string.medical_library)
            updateToolbarTitle(title)
            // The flashcard view model also comes from the activity. Its tables are cleared only
            // when the library was not opened from the test screen and they have not been cleared
            // already.
            ViewModelProviders.of(this).get(LectureFlashCardViewModel::class.java).apply {
                if (!viewModel.isFromTestScreen && !isDBCleared) {
                    checkAndClearFlashcardTables()
                }
            }
        }
        this.savedInstanceState = savedInstanceState
        // The API service is handed to the view model before any fetch below runs. If the
        // application has no service, no initialization happens.
        qBankApplication.retrofitApiService?.let { retrofitApiService ->
            viewModel.initializeRetrofitService(retrofitApiService)
        }
        binding.viewmodel = viewModel
        // Observers are registered before the fetch or the cached path, so
        // onArticlesListFetchedComplete reaches initializeDashboardView in both cases.
        setupObservers()
        // An empty flat list means this is the first load, so the articles are fetched using the
        // subscription's ids. If there is no subscription, nothing is fetched and the dashboard is
        // never built.
        if (viewModel.articlesFlatList.isEmpty()) {
            qBankApplication.subscription?.apply {
                viewModel.getMedicalLibraryArticles(
                    articlesLibraryId,
                    libraryId = CourseFeatureUtils.getLibraryId(this),
                    qbankTypeId = CourseFeatureUtils.getQBankTypeIdForMedicalLibrary(qBankApplication.subscription),
                    isTablet = isTablet
                )
            }
        } else {
            // When a list is already cached, phones rebuild the flat list with
            // getUpdatedArticleFlatList(false) while tablets keep the existing one. Both then fire
            // the same completion event that a fresh fetch would.
            viewLifecycleOwner.lifecycleScope.launch {
                if (isTablet.not()) {
                    viewModel.articlesFlatList = viewModel.getUpdatedArticleFlatList(false)
                }
                viewModel.onArticlesListFetchedComplete.call()
            }
        }
        // Runs on both device types. Each search widget in the binding is nullable, so a layout
        // without it simply skips those calls.
        displaySearchView()
    }

    private fun setupObservers() {
        // Any exception published by the view model is shown as an alert dialog.
        viewModel.exception.observe(viewLifecycleOwner) { customException ->
            requireContext().showExceptionAlertDialog(customException)
        }

        // Every completion event rebuilds the recycler view and the UI.
        viewModel.onArticlesListFetchedComplete.observe(viewLifecycleOwner) {
            initializeDashboardView()
        }

        // Tablet only. The collection is launched in the view lifecycle's scope, so it is
        // cancelled when the view is destroyed.
        if (isTablet) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.observeSelectedArticle(this@MedicalLibraryDashboardFragment)
            }
        }

        // Phone only. The keyword is stored first because displaySearchResults reads it to look up
        // synonyms.
        if (!isTablet) {
            viewModel.searchResultsEvent.observe(viewLifecycleOwner) { searchKeyword ->
                viewModel.currentSearchKeyword = searchKeyword
                displaySearchResults()
            }
        }

        // The tablet search and bookmark buttons post null here, and highlightArticleHeaderById
        // ignores that value.
        viewModel.onHighlightArticleHeaderRequest.observe(
            viewLifecycleOwner,
            ::highlightArticleHeaderById
        )

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeRefreshState(this@MedicalLibraryDashboardFragment)
        }

        // Only tablets apply theme changes instantly. Phones do nothing on this event.
        viewModel.onColorThemeChangedInSettings.observe(viewLifecycleOwner) {
            if (isTablet) applyInstantThemeChanges()
        }
    }

    /**
     * The adapter is created first because initializeUI may open article details, which relies on
     * the list already being in place.
     */
    private fun initializeDashboardView() {
        setupRecyclerView()
        initializeUI()
    }

    /**
     * On tablets, a previously chosen search or bookmark button is re-selected from the view model
     * flags, and the button click handlers are wired.
     */
    private fun initializeUI() {
        if (isTablet) {
            if (viewModel.highlightSearchButton.get() || viewModel.highlightBookmarkButton.get()) {
                updateSelectedOperation()
            }
            binding.searchOptionView?.setOnClickListener {
                // A click on a button that is already selected is ignored, so repeated taps do not
                // push the same fragment again.
                if (binding.searchOptionView?.isSelected == false) {
                    // Search and bookmark state are cleared before navigating. The flags are then
                    // set so that search is the only highlighted button, and any header highlight
                    // request is reset.
                    viewModel.clearSearchVariables()
                    viewModel.clearBookmarkUI()
                    viewModel.onRefreshArticleListStateFlow.value = ""
                    navigateToSearchForTablet()
                    viewModel.highlightSearchButton.set(true)
                    viewModel.highlightBookmarkButton.set(false)
                    viewModel.onHighlightArticleHeaderRequest.value = null
                    updateSelectedOperation()
                }
            }
            binding.bookmarkOptionView?.setOnClickListener {
                if (binding.bookmarkOptionView?.isSelected == false) {
                    // Mirrors the search button: bookmark-search state is cleared and bookmark
                    // becomes the only highlighted button.
                    viewModel.clearSearchInBookmarks()
                    viewModel.clearBookmarkUI()
                    viewModel.onRefreshArticleListStateFlow.value = ""
                    navigateToBookMarkResultsForTablet()
                    viewModel.highlightSearchButton.set(false)
                    viewModel.highlightBookmarkButton.set(true)
                    viewModel.onHighlightArticleHeaderRequest.value = null
                    updateSelectedOperation()
                }
            }
            // Drags on the handle are routed to this fragment's onTouch.
            binding.draggableView?.setOnTouchListener(this@MedicalLibraryDashboardFragment)
            // The stored collapse state is applied on setup, and each click flips it and applies
            // it again.
            binding.collapseView?.apply {
                setArticleListVisibility()
                setOnClickListener {
                    viewModel.isArticleListViewCollapsed = !viewModel.isArticleListViewCollapsed
                    setArticleListVisibility()
                }
            }
            setupArticleDetailsScreenOnInitialSelectForTablet()
        } else {
            // On phones, a keyword still held by the view model means a search was active, so its
            // results and the black rounded search bar are shown again.
            viewModel.currentSearchKeyword?.let {
                displaySearchResults()
                binding.searchViewLayout?.background = ResourcesCompat.getDrawable(resources, R.drawable.search_rounded_corner_black, null)
            }
        }
    }

    /**
     * Does nothing when no article is selected. On recreation from saved state, neither the
     * history entry nor the details transaction is repeated.
     */
    private fun setupArticleDetailsScreenOnInitialSelectForTablet() {
        val article = viewModel.selectedArticle ?: return
        if (savedInstanceState == null) {
            viewModel.addArticleHistory(article.articleId, article.name, System.currentTimeMillis())
            updateArticleDetailsViewOnTablet()
        }
    }

    /**
     * Both buttons can end up unselected when both flags are false.
     */
    private fun updateSelectedOperation() {
        binding.searchOptionView?.isSelected = viewModel.highlightSearchButton.get()
        binding.bookmarkOptionView?.isSelected = viewModel.highlightBookmarkButton.get()
    }

    /**
     * Requires both views to exist with RelativeLayout params; the unchecked casts throw
     * otherwise. Collapsed state hides the list and slider, un-centres both handles, shows the
     * right arrow and pads the details container by 10dp. Expanded state reverses each of these.
     */
    private fun setArticleListVisibility() {
        val cParams = (binding.collapseView?.layoutParams) as RelativeLayout.LayoutParams
        val lParams = (binding.draggableView?.layoutParams) as RelativeLayout.LayoutParams

        if (viewModel.isArticleListViewCollapsed) {
            binding.medicalLibraryDashboardLayout.gone()
            binding.sliderView.gone()
            cParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
            lParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
            binding.collapseView?.text = getString(R.string.fa_right_arrow)
            binding.secondContainerBody?.setPadding(
                CommonUtils.convertDpToPixel(resources, 10.0f).toInt(), 0, 0, 0
            )
        } else {
            binding.medicalLibraryDashboardLayout.visible()
            binding.sliderView.visible()
            cParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            lParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            binding.collapseView?.text = getString(R.string.fa_left_arrow)
            binding.secondContainerBody?.setPadding(0, 0, 0, 0)
        }
        // The params are assigned back so the layout picks up the rule changes.
        binding.collapseView?.layoutParams = cParams
        binding.draggableView?.layoutParams = lParams
    }

    /**
     * Called on every list build and on every tablet theme change. The previous swipe helper and
     * touch listener are removed first so the handlers do not stack.
     */
    private fun setupRecyclerView() {
        itemTouchHelper?.attachToRecyclerView(null)
        (binding.articlesRecyclerView as View).setOnTouchListener(null)
        // The adapter is replaced only when dummyRoot exists. Otherwise the previous adapter, or
        // null on the first run, stays in use.
        viewModel.dummyRoot?.let {
            articlesMultiLevelAdapter = MedicalLibraryMultiLevelAdapter(
                viewModel,
                isTablet,
                ::onArticleItemClick,
                ::navigateToArticleHeader,
                ::saveBookmark
            )
            val articleListLayoutManager = LinearLayoutManager(requireContext())
            binding.articlesRecyclerView.layoutManager = articleListLayoutManager
            binding.articlesRecyclerView.setHasFixedSize(true)
            binding.articlesRecyclerView.adapter = articlesMultiLevelAdapter
        }
        // A swipe helper is created only when an adapter exists. Its width argument is 120 on
        // tablets and 240 otherwise, in the units ItemArticleSwipeHelper uses.
        itemArticleSwipeHelper = articlesMultiLevelAdapter?.let {
            object : ItemArticleSwipeHelper(
                requireContext(),
                binding.articlesRecyclerView,
                if (requireContext().isTablet()) 120 else 240,
                viewModel.isFromTestScreen
            ) {}
        }
        // When there is no swipe helper, itemTouchHelper becomes null and nothing is attached.
        itemTouchHelper = itemArticleSwipeHelper?.let { articleSwipeHelper ->
            ItemTouchHelper(articleSwipeHelper)
        }
        itemTouchHelper?.attachToRecyclerView(binding.articlesRecyclerView)
    }

    /**
     * A locked article shows the upgrade alert and returns before any history entry is recorded.
     */
    internal fun onArticleItemClick(article: ArticleContent) {
        if (article.isLocked) {
            activity?.showSubscriptionUpgradeAlert(getString(R.string.article))
            return
        }
        viewModel.addArticleHistory(article.articleId, article.name, System.currentTimeMillis())
        // On tablets, the bookmark UI is cleared, the refresh state is set to this article's
        // object id, both option buttons are deselected, and the user info is taken from
        // articlesByIdMap before the side pane is updated. Phones select the article and replace
        // the main container.
        if (isTablet) {
            viewModel.apply {
                clearBookmarkUI()
                onRefreshArticleListStateFlow.value = article.articleObjectId
                resetSearchOrBookmarkView()
                updateUserArticleInfo(articlesByIdMap[article.articleObjectId]?.userArticleInfo)
            }
            updateArticleDetailsViewOnTablet()
        } else {
            viewModel.updateSelectedArticle(article.articleObjectId)
            navigateToArticleDetailScreenOnMobile()
        }
    }

    /**
     * The old ancestor list is captured before the selection changes, so the ancestors of both the
     * old and the new article are redrawn. For example, moving from an article under A to one
     * under B refreshes both A's chain and B's chain.
     */
    internal fun updateTabletNavigation(articleObjectId: String) {
        val previousArticleAncestorList = viewModel.selectedArticleAncestorList
        viewModel.updateSelectedArticle(articleObjectId)
        // The adapter receives a freshly built flat list before the individual rows are notified.
        articlesMultiLevelAdapter?.updateList(viewModel.getUpdatedArticleFlatList(isTablet = isTablet))
        notifyIndividualArticleItemChanged(previousArticleAncestorList + viewModel.selectedArticleAncestorList)
        scrollSelectedArticleToTop(viewModel.articlesFlatList.indexOf(viewModel.selectedArticle))
    }

    /**
     * An offset of 0 places the item at the top edge of the list.
     */
    private fun scrollSelectedArticleToTop(position: Int) {
        (binding.articlesRecyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Articles missing from the flat list give index -1 and are skipped. A row that appears in
     * both ancestor lists is notified twice.
     */
    internal fun notifyIndividualArticleItemChanged(articles: List<ArticleContent>) {
        articles.forEach { article ->
            val position = viewModel.articlesFlatList.indexOf(article)
            if (position > -1) {
                articlesMultiLevelAdapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * Null requests and requests whose old and new positions match are ignored. The new id is
     * stored before notifying so the rebound rows can see it.
     */
    internal fun highlightArticleHeaderById(headerId: String?) {
        if (headerId == null) return
        val (oldPosition, newPosition) = viewModel.getOldAndNewArticleHeaderPositionById(headerId)
        if(oldPosition == newPosition) return
        viewModel.highlightedArticleHeaderId = headerId
        articlesMultiLevelAdapter?.apply {
            // The IsHighlighted payload lets the adapter do a partial rebind. For example, with
            // old position 3 and new position 7, row 3 gets IsHighlighted(false) and row 7 gets
            // IsHighlighted(true). When the old position is NO_POSITION, only the new row is
            // notified.
            if (oldPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(oldPosition, IsHighlighted(false))
            }
            if (newPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(newPosition, IsHighlighted(true))
            }
        }
    }

    /**
     * Search and bookmark-search state are cleared first. A visible details fragment receives the
     * selected article through LiveData; otherwise a new one replaces the second container and is
     * added to the back stack.
     */
    private fun updateArticleDetailsViewOnTablet() {
        viewModel.clearSearchVariables()
        viewModel.clearSearchInBookmarks()
        val fragment = getValidFragmentManager()?.findFragmentByTag("ArticleDetailsFragment")

        if (fragment != null && fragment.isVisible) {
            viewModel.onUpdateArticleDetailsContentById.value = viewModel.selectedArticle
        } else {
            // commitAllowingStateLoss lets the transaction go through even after the activity's
            // state has been saved.
            getValidFragmentManager()
                ?.beginTransaction()
                ?.replace(
                    R.id.second_container_body,
                    ArticleDetailsFragment(),
                    "ArticleDetailsFragment"
                )
                ?.addToBackStack("ArticleDetailsFragment")
                ?.commitAllowingStateLoss()
        }
    }

    /**
     * Nothing happens when the fragment is detached. On phones the details replace container_body
     * with the default animations.
     */
    private fun navigateToArticleDetailScreenOnMobile() {
        activity?.run {
            getValidFragmentManager()
                ?.beginTransaction()
                ?.setDefaultAnimations()
                ?.replace(
                    R.id.container_body,
                    ArticleDetailsFragment(),
                    "ArticleDetailsFragment"
                )
                ?.addToBackStack("ArticleDetailsFragment")
                ?.commitAllowingStateLoss()
        }
    }

    /**
     * Clears both option highlights and syncs the buttons' selected state.
     */
    private fun resetSearchOrBookmarkView() {
        viewModel.highlightSearchButton.set(false)
        viewModel.highlightBookmarkButton.set(false)
        updateSelectedOperation()
    }

    /**
     * Header clicks from the adapter are forwarded as a view-model event.
     */
    internal fun navigateToArticleHeader(header: Header) {
        viewModel.onTableOfContentsHeaderClick.value = header
    }

    /**
     * x is a raw screen coordinate. Drags are handled only while x lies at least 300 px inside
     * both screen edges; with a width of 1600, that is x from 300 to 1300. Inside that band the
     * event is consumed by returning true, and outside it false is returned.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        event ?: return false

        val x = event.rawX.toInt()
        // The width comes from the activity's default display. If the display is unavailable, the
        // width stays 0 and the band is empty.
        val display: Display? = activity?.windowManager?.defaultDisplay
        val outMetrics = Point()
        display?.getSize(outMetrics)
        val deviceWidth = outMetrics.x
        val padding = 300

        // Dragging is only handled while the touch stays away from the screen edges
        if (x >= padding && x <= deviceWidth - padding) {
            // The mask strips the pointer-index bits, so multi-touch variants of down and move are
            // matched too.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    (view?.layoutParams as? RelativeLayout.LayoutParams)?.let {
                        // Each delta records the offset between the finger and the view's right
                        // margin at touch down. For example, touching at x 800 with a right margin
                        // of 0 gives a delta of 800.
                        _delta1 = x - it.rightMargin
                    }
                    (binding.collapseView?.layoutParams as? RelativeLayout.LayoutParams)?.let {
                        _delta2 = x - it.rightMargin
                    }
                    (binding.sliderView?.layoutParams as? RelativeLayout.LayoutParams)?.let {
                        _delta3 = x - it.rightMargin
                    }
                }
                // Continuing that example, moving to 900 gives rightMargin 100, leftMargin -100
                // and translationX 100. The handle, the collapse view and the slider each get the
                // same treatment from their own delta.
                MotionEvent.ACTION_MOVE -> {
                    (view?.layoutParams as? RelativeLayout.LayoutParams)?.let { layoutParams1 ->
                        layoutParams1.rightMargin = x - _delta1
                        val l1 = layoutParams1.rightMargin
                        layoutParams1.leftMargin = -l1
                        view?.layoutParams = layoutParams1
                    }
                    view?.animate()
                        ?.translationX((x - _delta1).toFloat())
                        ?.setDuration(0)
                    (binding.collapseView?.layoutParams as? RelativeLayout.LayoutParams)?.let { layoutParams2 ->
                        layoutParams2.rightMargin = x - _delta2
                        val l2 = layoutParams2.rightMargin
                        layoutParams2.leftMargin = -l2
                        binding.collapseView?.layoutParams = layoutParams2
                    }
                    binding.collapseView?.animate()
                        ?.translationX((x - _delta2).toFloat())
                        ?.setDuration(0)
                    (binding.sliderView?.layoutParams as? RelativeLayout.LayoutParams)?.let { layoutParams3 ->
                        layoutParams3.rightMargin = x - _delta3
                        val l3 = layoutParams3.rightMargin
                        layoutParams3.leftMargin = -l3
                        binding.sliderView?.layoutParams = layoutParams3
                    }
                    binding.sliderView?.animate()
                        ?.translationX((x - _delta3).toFloat())
                        ?.setDuration(0)
                }
            }
            return true
        }
        return false
    }

    /**
     * The search icon is sized 55 on tablets and 65 otherwise, in raw pixels. Tapping it resubmits
     * the current query.
     */
    private fun displaySearchView() {
        val searchView = binding.searchView
        val icon: ImageView? = searchView?.findViewById(androidx.appcompat.R.id.search_mag_icon)

        icon?.apply {
            setPadding(0, 10, 10, 10)
            layoutParams.height = if (activity?.isTablet() == true) 55 else 65
            layoutParams.width = if (activity?.isTablet() == true) 55 else 65
            requestLayout()
            setImageResource(R.drawable.searchview_custom_search_icon)
            setOnClickListener {
                searchView?.setQuery(searchView.query, true)
            }
        }

        (searchView?.findViewById(androidx.appcompat.R.id.search_src_text) as? EditText)?.apply {
            setTextColor(resources.getColor(R.color.black, null))
            setHintTextColor(resources.getColor(R.color.gray_736863, null))
        }
        // Gaining focus shows the recent-searches layout only when no search is active.
        searchView?.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (viewModel.currentSearchKeyword == null) {
                    binding.searchViewLayout?.background = ResourcesCompat.getDrawable(resources, R.drawable.search_rounded_corner_black, null)
                    displayRecentSearchLayout()
                    binding.closeButton?.visible()
                }
            }
        }
        // A query that is too short after trimming, or that is not a valid regex, shows an error
        // dialog. A query equal to the active keyword is ignored. Any other query starts a search
        // and clears the focus.
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                query.trim().apply {
                    when {
                        length < QbankConstants.SEARCH_QUERY_MINIMUM_LENGTH -> context.showAlertDialog(getString(R.string.search_error), getString(R.string.minimum_search_query_length_warning), positiveLabel = getString(R.string.ok))
                        !viewModel.isValidRegexSearchText(this) -> context.showAlertDialog(getString(R.string.search_error), getString(R.string.invalid_regex), positiveLabel = getString(R.string.ok))
                        else -> {
                            if (this != viewModel.currentSearchKeyword) {
                                viewModel.searchArticles(qBankApplication.subscription?.articlesLibraryId,
                                    keyword = this,
                                    searchInBookmarks = false,
                                    currentTime = System.currentTimeMillis(),
                                    qbankTypeId = CourseFeatureUtils.getQBankTypeIdForMedicalLibrary(qBankApplication.subscription),
                                    libraryId = CourseFeatureUtils.getLibraryId(qBankApplication.subscription)
                                )
                                binding.searchViewLayout?.background = ResourcesCompat.getDrawable(resources, R.drawable.search_rounded_corner_black, null)
                                searchView.clearFocus()
                            }
                        }
                    }
                }
                // Returning false leaves SearchView's default submit handling in place.
                return false
            }
            // Clearing the text while a search is active goes back to the recent list and forgets
            // the keyword. Clearing it with no active search does nothing.
            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.isEmpty() && viewModel.currentSearchKeyword != null) {
                    binding.searchLayoutLinearLayout?.root.visible()
                    binding.searchResultsView?.root.gone()
                    activity?.closeKeyBoard()
                    displayRecentSearchLayout()
                    viewModel.currentSearchKeyword = null
                }
                return false
            }
        })
        // Returns to the article tree. The query is emptied with submit set to false, so no search
        // runs.
        binding.closeButton?.setOnClickListener {
            binding.closeButton.gone()
            binding.searchLayoutLinearLayout?.root.gone()
            binding.searchResultsView?.root.gone()
            binding.articlesRecyclerView.visible()
            viewModel.currentSearchKeyword = null
            searchView?.setQuery("", false)
            searchView?.clearFocus()
            binding.searchViewLayout?.background = ResourcesCompat.getDrawable(resources, R.drawable.search_bar_rounded_corner, null)
        }
    }

    /**
     * Both lists are rebuilt from the view model's deques on every call; removeAllViews runs first
     * so entries are not duplicated. The divider shows only when both deques have items, and the
     * header when either does.
     */
    private fun displayRecentSearchLayout() {
        binding.searchLayoutLinearLayout?.root?.visible()
        binding.articlesRecyclerView.gone()
        binding.searchLayoutLinearLayout?.recentLinearLayout?.removeAllViews()
        binding.searchLayoutLinearLayout?.recentLinearLayout?.visibleOrGone(viewModel.recentSearchKeywordDequeue.isNotEmpty())
        for (term in viewModel.recentSearchKeywordDequeue) {
            SearchMedicalLibraryRecentItemBinding.inflate(layoutInflater).also {
                it.categoryTv.text = term.searchText.removeHtml()
                it.setIsDisplaySearchIcon(true)
                it.root.setOnClickListener {
                    // setQuery with submit true calls onQueryTextSubmit at once, while the keyword
                    // still holds its old value. Assigning the keyword first would make the submit
                    // see an equal keyword and skip the search.
                    binding.searchView?.setQuery(term.searchText, true)
                    viewModel.currentSearchKeyword = term.searchText
                }
                binding.searchLayoutLinearLayout?.recentLinearLayout?.addView(it.root)
            }
        }
        binding.searchLayoutLinearLayout?.articleLinearLayout?.removeAllViews()
        binding.searchLayoutLinearLayout?.articleLinearLayout?.visibleOrGone(viewModel.recentArticleDequeue.isNotEmpty())
        binding.searchLayoutLinearLayout?.dividerLineEnd?.visibleOrGone(viewModel.recentArticleDequeue.isNotEmpty() && viewModel.recentSearchKeywordDequeue.isNotEmpty())
        binding.searchLayoutLinearLayout?.recentTextView?.visibleOrGone(viewModel.recentArticleDequeue.isNotEmpty() || viewModel.recentSearchKeywordDequeue.isNotEmpty())
        for (article in viewModel.recentArticleDequeue) {
            SearchMedicalLibraryRecentItemBinding.inflate(layoutInflater).also {
                it.categoryTv.text = article.name.removeHtml()
                it.isDisplaySearchIcon = false
                it.newsPaperIcon.visible()
                // A recent article opens directly on the phone details screen, gets a fresh
                // history entry, and then the search state is cleared.
                it.root.setOnClickListener {
                    viewModel.updateSelectedArticle(viewModel.getArticleObjectIdByArticleId(article.articleId))
                    viewModel.addArticleHistory(article.articleId, article.name, System.currentTimeMillis())
                    navigateToArticleDetailScreenOnMobile()
                    viewModel.clearSearchVariables()
                }
                binding.searchLayoutLinearLayout?.articleLinearLayout?.addView(it.root)
            }
        }
    }

    /**
     * A missing result set becomes an empty list with a count of 0. A new adapter is built each
     * time using the synonyms for the current keyword.
     */
    private fun displaySearchResults() {
        binding.closeButton?.visible()
        binding.searchLayoutLinearLayout?.root?.gone()
        binding.searchResultsView?.root?.visible()
        binding.articlesRecyclerView.gone()
        val searchResultsList = viewModel.searchArticles?.searchData ?: listOf()
        searchAdapter = MedicalLibrarySearchListAdapter(searchResultsList, viewModel.getSynonyms(viewModel.currentSearchKeyword)) { searchData ->
            searchItemClicked(searchData)
        }
        binding.searchResultsView?.searchRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding.searchResultsView?.searchRecyclerView?.adapter = searchAdapter
        binding.searchResultsView?.searchResultsCountTextView?.text = context?.resources?.getString(R.string.search_results_count, viewModel.searchArticles?.searchData?.size ?: 0)

    }

    /**
     * The search result's article id is mapped to an object id. For a locked article, the return
     * exits searchItemClicked itself, so no history entry, back-stack node or navigation follows.
     */
    internal fun searchItemClicked(searchData: SearchData) {
        viewModel.getArticleObjectIdByArticleId(searchData.articleId).let { articleObjectId ->
            viewModel.articlesByIdMap[articleObjectId]?.takeIf { it.isLocked }?.let {
                activity?.showSubscriptionUpgradeAlert(getString(R.string.article))
                return
            }
            viewModel.updateSelectedArticle(articleObjectId)
        }
        viewModel.addArticleHistory(searchData.articleId, searchData.title, System.currentTimeMillis())
        // A search node is pushed onto the view model's back-stack deque before the details open,
        // on both device types.
        viewModel.addSearchScreenNodeToBackStackDeque(isFromDashboard = true)
        if (isTablet) {
            updateArticleDetailsViewOnTablet()
        } else {
            navigateToArticleDetailScreenOnMobile()
        }
    }

    /**
     * The bookmark UI is cleared before the bookmark fragment replaces the second container.
     */
    private fun navigateToBookMarkResultsForTablet() {
        viewModel.clearBookmarkUI()
        getValidFragmentManager()
            ?.beginTransaction()
            ?.setDefaultAnimations()
            ?.replace(R.id.second_container_body, MedicalLibraryBookmarkFragment(), "MedicalLibraryBookmarkFragment")
            ?.addToBackStack("MedicalLibraryBookmarkFragment")
            ?.commitAllowingStateLoss()
    }

    /**
     * The search fragment replaces the second container and is added to the back stack.
     */
    private fun navigateToSearchForTablet() {
        getValidFragmentManager()
            ?.beginTransaction()
            ?.setDefaultAnimations()
            ?.replace(R.id.second_container_body, SearchMedicalLibraryFragment(), "SearchMedicalLibraryFragment")
            ?.addToBackStack("SearchMedicalLibraryFragment")
            ?.commitAllowingStateLoss()
    }

    /**
     * Sends a one-item list made of the article id, the new bookmark state and the id from the
     * user's article info, which may be null.
     */
    internal fun saveBookmark(article: ArticleContent, isBookmarked: Boolean) {
        viewModel.saveBookmarkArticles(
            qBankApplication.subscription?.articlesLibraryId ?: "",
            listOf(
                ArticleBookmarks(
                    article.articleId, isBookmarked,
                    article.userArticleInfo?.id
                )
            )
        )
    }

    /**
     * On phones, search state is cleared when the fragment is destroyed. Tablets keep it in the
     * view model.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isTablet) {
            viewModel.clearSearchVariables()
        }
    }

    /**
     * The recycler view is rebuilt so its rows bind again with the current theme, then backgrounds
     * and text colours are updated.
     */
    private fun applyInstantThemeChanges() {
        setupRecyclerView()
        applyInstantThemeChangesOnBackgroundColor(binding)
        applyInstantThemeChangesOnTextColor(binding)
    }

    private fun applyInstantThemeChangesOnBackgroundColor(binding: MedicalLibraryDashboardBinding) {
        CommonViewUtilsKotlin.bulkUpdateBackgroundColorWithAttr(
            binding.medicalLibraryMainLayout to R.attr.notebook_view_edit_background,
            binding.draggableView to R.attr.notebook_draggable_view_bg_color,
            binding.dividerLine to R.attr.notebook_list_divider_color
        )

        // listOfNotNull skips option buttons that this layout does not have.
        listOfNotNull(
            binding.searchOptionView,
            binding.bookmarkOptionView
        ).forEach { layout ->
            layout.background = ResourcesCompat.getDrawable(
                resources, R.drawable.medical_library_toolbar_background, context?.theme
            )
        }

        binding.sliderView?.background = ResourcesCompat.getDrawable(
            resources, R.drawable.notebook_slider, context?.theme
        )
    }

    /**
     * The text colours of the search and bookmark labels follow the highlight flags, so the
     * selected option keeps its highlighted colour under the new theme.
     */
    private fun applyInstantThemeChangesOnTextColor(binding: MedicalLibraryDashboardBinding) {
        with(binding) {
            searchIcon?.setSearchOrBookmarkTextColor(viewModel.highlightSearchButton.get())
            searchTextView?.setSearchOrBookmarkTextColor(viewModel.highlightSearchButton.get())
            bookmarkIcon?.setSearchOrBookmarkTextColor(viewModel.highlightBookmarkButton.get())
            bookmarkTextView?.setSearchOrBookmarkTextColor(viewModel.highlightBookmarkButton.get())
            collapseView?.run { setTextColorAttr(R.attr.notebook_icon_accent_color) }
        }
    }

    /**
     * Written on ACTION_DOWN and read on ACTION_MOVE. They stay 0 until the first touch down
     * inside the drag band.
     */
    private var _delta1 = 0
    private var _delta2 = 0
    private var _delta3 = 0

    /**
     * Passed to updateCurrentFragmentTag in onViewCreated.
     */
    companion object {
        const val TAG = "MedicalLibraryDashboardFragment"
    }
}
