/*
 * Lists the medical library's bookmarked articles from the activity-scoped
 * MedicalLibraryDashboardViewModel, which holds the bookmark list, the edit-mode flag, the search
 * keyword and the selected article. Removals and undo are sent to the server through
 * saveBookmarkArticles. The list on screen is not edited directly; it changes when
 * bookmarksUpdateStateFlow emits, and a MedicalLibraryBookmarkListCollector built with this
 * fragment collects those emissions. A submitted search comes back through searchResultsEvent,
 * which replaces the list with a results view, and clearing the query brings the list back.
 * Opening an article records history and pushes this screen on the view model's back-stack deque
 * before the article is shown.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.garritec.R
import com.garritec.adapters.MedicalBookmarkListRecyclerAdapter
import com.garritec.adapters.MedicalLibrarySearchListAdapter
import com.garritec.bean.ArticleBookmarks
import com.garritec.bean.ArticleContent
import com.garritec.bean.SearchData
import com.garritec.databinding.MedicalLibraryBookmarksFragmentBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.util.CourseFeatureUtils
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel
import kotlinx.coroutines.launch

/**
 * The medical library's bookmarks: the bookmarked articles, newest first, which can be opened,
 * searched, or removed (one by one with a swipe, or several in edit mode); on phones a removal can
 * be undone from a snack bar.
 */
class MedicalLibraryBookmarkFragment : Fragment() {

    private lateinit var binding: MedicalLibraryBookmarksFragmentBinding
    /**
     * Public for reading but assigned only in onViewCreated, so any read before that throws.
     */
    lateinit var dashboardViewModel: MedicalLibraryDashboardViewModel
        private set
    private var bookmarkAdapter: MedicalBookmarkListRecyclerAdapter? = null
    /**
     * Bound into the layout; updateBookMarksCount keeps it equal to the number of checked
     * bookmarks.
     */
    private val bookmarkSelectionCount = ObservableInt(0)
    /**
     * True while at least one bookmark is checked, for the layout's bindings.
     */
    private val isSelected = ObservableBoolean(false)
    /** Set while a removal made here waits for the server, so its result offers an undo. */
    var showUndoSnackBar = false
        private set
    /**
     * Lazy because the context exists only once the fragment is attached.
     */
    private val isTablet by lazy { requireContext().isTablet() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MedicalLibraryBookmarksFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity scope lets this screen share bookmarks, the search keyword and the selected
        // article with the activity's other library screens.
        dashboardViewModel = ViewModelProviders.of(requireActivity())[MedicalLibraryDashboardViewModel::class.java]
        dashboardViewModel.visibleFragmentTag = TAG
        binding.bookmarkSelectionCount = bookmarkSelectionCount
        binding.isSelected = isSelected
        binding.bookmarkListRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        // The current bookmarks are shown at once from the view model; later server updates arrive
        // through the flow below.
        dashboardViewModel.populateBookmarkList()
        updateBookMarkContents(dashboardViewModel.bookmarksList)
        setupClickListeners()
        setupSearchView()
        dashboardViewModel.searchResultsEvent.observe(viewLifecycleOwner) { keyword ->
            dashboardViewModel.currentSearchInBookmarkKeyword = keyword
            displaySearchResults()
        }
        // flowWithLifecycle collects only while the view's lifecycle is at least STARTED and stops
        // with the view, so the collector never touches a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            dashboardViewModel.bookmarksUpdateStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect(MedicalLibraryBookmarkListCollector(this@MedicalLibraryBookmarkFragment))
        }
    }

    private fun setupClickListeners() {
        binding.editIcon?.setOnClickListener { setEditMode(!dashboardViewModel.isEditingBookmarks.get()) }
        binding.buttonCancel?.setOnClickListener { setEditMode(false) }
        binding.buttonRemove?.setOnClickListener {
            // Checked state is read from the view model's list rather than the adapter; passing
            // false for isFromRemoveAll separates this path from remove-all.
            val checkedArticles = dashboardViewModel.bookmarksList.filter { it.userArticleInfo?.isChecked == true }
            updateBookmark(false, checkedArticles.toMutableList(), false)
        }
        binding.closeButton.setOnClickListener { getValidFragmentManager()?.popBackStack() }
    }

    private fun setEditMode(isEditMode: Boolean) {
        // Leaving edit mode calls clearBookmarkUI before the adapter is switched back, and the
        // count is then recomputed from the view model's list.
        if (!isEditMode) dashboardViewModel.clearBookmarkUI()
        dashboardViewModel.isEditingBookmarks.set(isEditMode)
        binding.actionButtonsContainer.visibleOrGone(isEditMode)
        bookmarkAdapter?.toggleEditMode(isEditMode)
        updateBookMarksCount()
    }

    /**
     * Shows the bookmarked articles, or the "no bookmarks" message when there are none.
     */
    fun updateBookMarkContents(bookmarks: List<ArticleContent>) {
        // A new adapter is built on every update; its removal callback copies the items into a
        // MutableList for updateBookmark.
        bookmarkAdapter = MedicalBookmarkListRecyclerAdapter(
            requireContext(),
            bookmarks,
            { article -> articleItemClicked(article) },
            { isFromRemoveAll, itemsRemoved, isFromAlertBox -> updateBookmark(isFromRemoveAll, itemsRemoved.toMutableList(), isFromAlertBox) },
            { updateBookMarksCount() },
            isTablet
        )
        // The new adapter starts in the view model's edit mode, so a list refreshed while editing
        // stays in edit mode.
        bookmarkAdapter?.toggleEditMode(dashboardViewModel.isEditingBookmarks.get())
        binding.bookmarkListRecyclerview.adapter = bookmarkAdapter
        binding.noBookmarksView.visibleOrGone(bookmarks.isEmpty())
        binding.bookmarkListContainer.visibleOrGone(bookmarks.isNotEmpty())
        binding.bookmarkCount?.text = bookmarks.size.toString()
        dashboardViewModel.bookmarkCount.set(bookmarks.size)
        updateBookMarksCount()
    }

    /**
     * Number of bookmarks checked in edit mode.
     */
    fun updateBookMarksCount() {
        // For example, three checked bookmarks set the count to 3 and isSelected to true; none
        // sets 0 and false.
        val count = dashboardViewModel.bookmarksList.count { it.userArticleInfo?.isChecked == true }
        bookmarkSelectionCount.set(count)
        isSelected.set(count > 0)
    }

    /**
     * Removes the given bookmarks on the server; the list follows once the server answers.
     */
    fun updateBookmark(isFromRemoveAll: Boolean?, itemsRemoved: MutableList<ArticleContent?>, isFromAlertBox: Boolean) {
        // Null entries are dropped; when nothing is left, no request is sent and edit mode is left
        // as it is.
        val articles = itemsRemoved.filterNotNull()
        if (articles.isEmpty()) return
        // Without network the view model reports it, and nothing is removed or changed on screen.
        if (!context.isNetworkAvailable()) {
            dashboardViewModel.networkUnavailable()
            return
        }
        // For example, a single swipe on a phone offers undo, while removing two articles in edit
        // mode or any removal on a tablet does not.
        showUndoSnackBar = !isTablet && articles.size == 1
        // Each article is sent with a false bookmark flag and its user-article info id; with no
        // subscription the library id is empty.
        dashboardViewModel.saveBookmarkArticles(
            requireActivity().qBankApplicationContext()?.subscription?.articlesLibraryId.orEmpty(),
            articles.map { ArticleBookmarks(it.articleId, false, it.userArticleInfo?.id) }
        )
        // Edit mode is left only after the request has been started, which also clears the
        // selection count.
        if (dashboardViewModel.isEditingBookmarks.get()) setEditMode(false)
    }

    /**
     * On phones a single removal can be undone for a few seconds.
     */
    fun showBookmarkRemovedSnackBarOnMobile(articleId: Int) {
        // Reset first so that later list updates not caused by a removal here show no snack bar.
        showUndoSnackBar = false
        Snackbar.make(binding.root, "Bookmark removed", Snackbar.LENGTH_LONG)
            .setAction("UNDO") {
                // The article is looked up again when UNDO is tapped; if the view model no longer
                // has it, the tap does nothing, and otherwise it is re-bookmarked with a true
                // flag.
                dashboardViewModel.getArticleContentByArticleId(articleId)?.let { article ->
                    dashboardViewModel.saveBookmarkArticles(
                        requireActivity().qBankApplicationContext()?.subscription?.articlesLibraryId.orEmpty(),
                        listOf(ArticleBookmarks(article.articleId, true, article.userArticleInfo?.id))
                    )
                }
            }.show()
    }

    fun articleItemClicked(article: ArticleContent) {
        // A locked article shows the upgrade alert and is neither recorded in history nor opened.
        if (article.isLocked) {
            activity?.showSubscriptionUpgradeAlert(getString(R.string.article))
            return
        }
        // History, the back-stack entry and the selected article are all set before
        // openArticleDetails, which relies on selectedArticleObjectId.
        dashboardViewModel.addArticleHistory(article.articleId, article.name, System.currentTimeMillis())
        dashboardViewModel.addBookmarksScreenToBackStackDeque()
        dashboardViewModel.updateSelectedArticle(article.articleObjectId)
        openArticleDetails()
    }

    fun searchItemClicked(searchData: SearchData) {
        // Search results carry only the article id, so it is mapped to the object id to check the
        // lock; an id missing from articlesByIdMap counts as unlocked.
        val articleObjectId = dashboardViewModel.getArticleObjectIdByArticleId(searchData.articleId)
        if (dashboardViewModel.articlesByIdMap[articleObjectId]?.isLocked == true) {
            activity?.showSubscriptionUpgradeAlert(getString(R.string.article))
            return
        }
        dashboardViewModel.addArticleHistory(searchData.articleId, searchData.title.orEmpty(), System.currentTimeMillis())
        dashboardViewModel.addBookmarksScreenToBackStackDeque()
        dashboardViewModel.updateSelectedArticle(articleObjectId)
        openArticleDetails()
    }

    private fun openArticleDetails() {
        // On tablets no new screen is opened: the selected object id is published on
        // onRefreshArticleListStateFlow and this fragment is popped.
        if (isTablet) {
            dashboardViewModel.onRefreshArticleListStateFlow.value = dashboardViewModel.selectedArticleObjectId
            getValidFragmentManager()?.popBackStack()
        } else {
            // On phones ArticleDetailsFragment replaces container_body and is added to the back
            // stack; commitAllowingStateLoss avoids an exception if state was already saved.
            activity?.getValidFragmentManager()?.beginTransaction()?.setDefaultAnimations()
                ?.replace(R.id.container_body, ArticleDetailsFragment(), "ArticleDetailsFragment")
                ?.addToBackStack("ArticleDetailsFragment")
                ?.commitAllowingStateLoss()
        }
    }

    private fun setupSearchView() {
        // Restores the previous keyword without submitting it, so no search is sent again on
        // re-creation.
        binding.searchView.setQuery(dashboardViewModel.currentSearchInBookmarkKeyword.orEmpty(), false)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                activity?.closeKeyBoard()
                // Returning true marks every submit as handled; a blank query only closes the
                // keyboard.
                if (query.isBlank()) return true
                if (!context.isNetworkAvailable()) {
                    dashboardViewModel.networkUnavailable()
                    return true
                }
                val subscription = requireActivity().qBankApplicationContext()?.subscription
                // The results come back through the searchResultsEvent observer, which stores the
                // keyword and calls displaySearchResults.
                dashboardViewModel.searchArticles(
                    subscription?.articlesLibraryId, query, true, System.currentTimeMillis(),
                    CourseFeatureUtils.getQBankTypeIdForMedicalLibrary(subscription),
                    CourseFeatureUtils.getLibraryId(subscription)
                )
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Clearing the query goes back to the bookmark list.
                if (newText.isEmpty()) {
                    // Only a fully empty query resets; the stored keyword becomes null so later
                    // re-creation shows an empty search box.
                    dashboardViewModel.currentSearchInBookmarkKeyword = null
                    binding.bookmarkSearchResultsView.root.gone()
                    binding.bookmarkListContainer.visibleOrGone(dashboardViewModel.bookmarksList.isNotEmpty())
                    binding.noBookmarksView.visibleOrGone(dashboardViewModel.bookmarksList.isEmpty())
                }
                return true
            }
        })
    }

    private fun displaySearchResults() {
        // Missing results become an empty list, shown with a count of 0.
        val searchResults = dashboardViewModel.searchArticles?.searchData.orEmpty()
        binding.bookmarkSearchResultsView.searchRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.bookmarkSearchResultsView.searchRecyclerView.adapter = MedicalLibrarySearchListAdapter(
            searchResults,
            dashboardViewModel.getSynonyms(dashboardViewModel.currentSearchInBookmarkKeyword),
            SearchItemClickListener(this)
        )
        binding.bookmarkSearchResultsView.searchResultsCountTextView.text =
            resources.getString(R.string.search_results_count, searchResults.size)
        // Both the list and the empty message are hidden so that only the results view shows, even
        // when it has no results.
        binding.bookmarkListContainer.gone()
        binding.noBookmarksView.gone()
        binding.bookmarkSearchResultsView.root.visible()
    }

    companion object {
        const val TAG = "MedicalLibraryBookmarkFragment"
    }
}
