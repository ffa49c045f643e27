/*
 * Keeps the state behind a medical library dashboard: an article tree, a flattened view of it for
 * a list, bookmarks, recent searches and a back stack for navigation. initializeRetrofitService
 * must run before any repository call, because the repository field is lateinit. Fetch, save and
 * search calls each launch a coroutine that hands the repository's result to a handler or lambda
 * and sets showRootLayout in a third callback. assignLevels indexes a tree into articlesByIdMap
 * and articleObjectIdByIdMap, which most lookups here read. getUpdatedArticleFlatList rebuilds the
 * flat list from dummyRoot, and addChildArticle and removeChildArticle edit articlesFlatList in
 * place, keeping the selected article's header rows beneath it.
 */
package com.garritec.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.garritec.bean.ArticleBookmarks
import com.garritec.bean.ArticleContent
import com.garritec.bean.Header
import com.garritec.bean.MedicalLibrary
import com.garritec.bean.MetaDataLastAccessedInfo
import com.garritec.bean.Question
import com.garritec.bean.SearchArticleHistoryInfo
import com.garritec.bean.SearchArticles
import com.garritec.bean.SearchTermHistoryInfoItem
import com.garritec.bean.UserArticleInfo
import com.garritec.extensions.foldResult
import com.garritec.repositories.MedicalLibraryRepository
import com.garritec.retrofit.RetrofitService
import com.garritec.ui.fragment.MedicalLibraryDashboardFragment
import com.garritec.ui.fragment.observeBookmarkUpdates
import com.garritec.ui.fragment.observeTabletNavigation
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MedicalLibraryDashboardViewModel : BaseViewModelKotlin() {

    /**
     * Reading this before initializeRetrofitService has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var medicalLibraryRepository: MedicalLibraryRepository
    val onArticlesListFetchedComplete = SingleLiveEvent<Unit>()
    val onUpdateArticleDetailsContentById = SingleLiveEvent<ArticleContent>()
    val onTableOfContentsHeaderClick = SingleLiveEvent<Header>()
    val onHighlightArticleHeaderRequest = SingleLiveEvent<String>()
    var highlightedArticleHeaderId: String? = null
    /**
     * Maps each header bookmarkId to its index within selectedArticleHeaderList; it is rebuilt
     * whenever that list is rebuilt.
     */
    private var selectedHeaderIndicesByIdMap: Map<String, Int> = emptyMap()
    /**
     * A StateFlow skips a value equal to its current one, so setting the same string twice in a
     * row emits only once.
     */
    val onRefreshArticleListStateFlow = MutableStateFlow<String?>(null)
    val onColorThemeChangedInSettings = SingleLiveEvent<Unit>()
    /**
     * Edited in place by addChildArticle and removeChildArticle, so its order must match the list
     * the view shows.
     */
    var articlesFlatList = mutableListOf<ArticleContent>()
    var selectedArticleObjectId: String? = null
    var selectedArticleAncestorList = mutableListOf<ArticleContent>()
    private var selectedArticleHeaderList = mutableListOf<ArticleContent>()
    /**
     * One past the selected article's position in the last flat list, which is where its first
     * header row sits; when the article is absent, indexOf gives -1, which is coerced to 0, so the
     * value is 1.
     */
    private var selectedFlatArticleIndex = 0
    var isArticleListViewCollapsed: Boolean = false
    var highlightSearchButton = ObservableBoolean(false)
    var highlightBookmarkButton = ObservableBoolean(false)
    val showRootLayout = ObservableBoolean(false)
    /**
     * Reset to 10 by initUndoTimerThread and counted down from UndoTimeThread's own thread.
     */
    var countDownTimerObservable = ObservableInt(10)
    var undoTimerThread: UndoTimeThread? = null
    var shouldShowSearchInArticleForMobile = false

    /**
     * Keyed by articleObjectId and filled only with nodes for which isArticle() is true.
     */
    var articlesByIdMap = mutableMapOf<String, ArticleContent>()
    /**
     * One articleId can appear at several places in the tree, so each id maps to every
     * articleObjectId that carries it, in the order assignLevels reached them.
     */
    private val articleObjectIdByIdMap = mutableMapOf<Int, MutableList<String>>()
    /**
     * Computed on each read, so it is null while no id is selected or while the id is not in the
     * map.
     */
    val selectedArticle get() = articlesByIdMap[selectedArticleObjectId]
    /**
     * Top of every tree walk here; getUpdatedArticleFlatList drops it from its result.
     */
    var dummyRoot: ArticleContent? = null

    var bookmarksList = mutableListOf<ArticleContent>()
    /** Holds the user currently selected bookmark articles */
    var tempBookmarkedArticles: List<ArticleContent> = emptyList()
    var isEditingBookmarks = ObservableBoolean(false)
    var bookmarkCount = ObservableInt(0)
    val _bookmarksUpdateStateFlow = MutableStateFlow<List<UserArticleInfo>>(emptyList())
    val bookmarksUpdateStateFlow = _bookmarksUpdateStateFlow.asStateFlow()
    val searchResultsEvent = SingleLiveEvent<String>()

    /**
     * Both history deques hold at most three entries, newest first.
     */
    var recentSearchKeywordDequeue: ArrayDeque<SearchTermHistoryInfoItem> = ArrayDeque()
    var recentArticleDequeue: ArrayDeque<SearchArticleHistoryInfo> = ArrayDeque()
    var searchArticles: SearchArticles? = null
    var visibleFragmentTag: String? = null
    var currentSearchKeyword: String? = null
    var currentSearchInBookmarkKeyword: String? = null
    internal val backStackDeque = ArrayDeque<MedicalLibraryBackStackNode>()
    var isFlashcardPopupOpened = false

    var isFromTestScreen = false
    var referenceArticleId = 0
    var currentQuestion: Question? = null
    var isNotebookPopupOpened = false

    /**
     * Follows the article selected in the list, to show it beside the list on tablets.
     */
    suspend fun observeSelectedArticle(fragment: MedicalLibraryDashboardFragment) = observeTabletNavigation(this, fragment)

    /**
     * Refreshes the list rows whose bookmark changed.
     */
    suspend fun observeRefreshState(fragment: MedicalLibraryDashboardFragment) = observeBookmarkUpdates(this, fragment)

    fun initializeRetrofitService(retrofitService: RetrofitService) {
        medicalLibraryRepository = MedicalLibraryRepository(retrofitService)
    }

    /**
     * The coroutine runs in viewModelScope, so it ends if the view model is cleared; collect()
     * drives the result chain within it.
     */
    fun getMedicalLibraryArticles(articlesLibraryId: String, libraryId: Int, qbankTypeId: Int, isTablet: Boolean) {
        viewModelScope.launch {
            medicalLibraryRepository.getArticles(articlesLibraryId, libraryId, qbankTypeId)
                .withLoading().foldResult(
                    MedicalLibraryArticlesLoadedHandler(this@MedicalLibraryDashboardViewModel, isTablet),
                    { error -> setException(error) },
                    { showRootLayout.set(true) }
                ).collect()
        }
    }

    /**
     * Works depth-first: children get depth + 1 and their parent's cmsId before the parent itself
     * is indexed, so a tree called with depth 0 has its children at level 1 and its grandchildren
     * at level 2. The node passed in gets no parentCmsId from this call.
     */
    fun assignLevels(article: ArticleContent, depth: Int) {
        article.level = depth
        article.articleContents?.forEach { child ->
            child.parentCmsId = article.cmsId
            assignLevels(child, depth + 1)
        }
        if (article.isArticle()) {
            articlesByIdMap[article.articleObjectId] = article
            // Creates the list the first time an articleId is seen, so the next line always has a
            // list to append to.
            articleObjectIdByIdMap.putIfAbsent(article.articleId, mutableListOf())
            articleObjectIdByIdMap[article.articleId]?.add(article.articleObjectId)
        }
    }

    /**
     * When no path is found, the ancestor list becomes empty and selectedArticleObjectId keeps its
     * old value.
     */
    fun updateSelectedArticle(selectedArticleObjectId: String) {
        selectedArticleAncestorList = findArticleAncestor(dummyRoot, selectedArticleObjectId)
            ?.toMutableList() ?: mutableListOf()
    }

    /**
     * Returns the path from root to the target, root first, or null. On the way back out it sets
     * expanded on every ancestor; for root → A → B with B the target, it returns [root, A, B] and
     * marks root and A expanded.
     */
    private fun findArticleAncestor(root: ArticleContent?, selectedArticleObjectId: String): List<ArticleContent>? {
        if (root?.articleObjectId == selectedArticleObjectId) {
            this.selectedArticleObjectId = selectedArticleObjectId
            return listOf(root)
        }
        root?.articleContents?.forEach { child ->
            val path = findArticleAncestor(child, selectedArticleObjectId)
            if (!path.isNullOrEmpty()) {
                root.expanded = true
                return listOf(root) + path
            }
        }
        return null
    }

    /**
     * Preorder walk with an explicit stack. Children are pushed in reverse so the first child pops
     * first. Articles and collapsed nodes are not descended into. For a root with [F(expanded,
     * [a1, a2]), a3], the pops go root, F, a1, a2, a3, so once root is removed the result is [F,
     * a1, a2, a3].
     */
    fun getUpdatedArticleFlatList(isTablet: Boolean): MutableList<ArticleContent> {
        val result = mutableListOf<ArticleContent>()
        val root = dummyRoot ?: return result
        val stack = ArrayDeque<ArticleContent>()
        stack.add(root)
        while (stack.isNotEmpty()) {
            val node = stack.removeLast()
            result.add(node)
            // Nothing under the root shows unless the root is expanded, and updateSelectedArticle
            // only sets that when it finds a path.
            if (!node.isArticle() && node.expanded) {
                node.articleContents?.asReversed()?.forEach { child ->
                    stack.add(child)
                }
            } else if (isTablet && node == selectedArticle) {
                // Besides building the rows, this resets the highlighted header and the header
                // index map.
                updateSelectedArticleHeaderList(node)
                result.addAll(selectedArticleHeaderList)
            }
        }
        result.remove(root)
        // This is worked out on phones too. If the selected article ends at index 4, header
        // positions start at 5.
        selectedFlatArticleIndex = result.indexOf(selectedArticle).coerceAtLeast(0) + 1
        return result
    }

    /**
     * The highlighted header resets to the first row's bookmarkId, or to null when the article has
     * no headers.
     */
    private fun updateSelectedArticleHeaderList(article: ArticleContent?) {
        selectedArticleHeaderList = if (article != null && article.articleHeaders != null) {
            flatTableOfContentList(article.articleHeaders!!, article.level)
        } else {
            mutableListOf()
        }
        highlightedArticleHeaderId = selectedArticleHeaderList.firstOrNull()?.header?.bookmarkId
        initializeSelectedArticleHeaders()
    }

    /**
     * Wraps each header in a new ArticleContent row at the article's level, so header rows can
     * share the flat list with articles.
     */
    private fun flatTableOfContentList(articleHeaders: List<Header>, parentLevel: Int) : MutableList<ArticleContent> {
        return flatten(articleHeaders).map { header ->
            ArticleContent(0, "", 0, 0, "", null, null, null, false, false, parentLevel, header)
        }.toMutableList()
    }


    /**
     * Lists each header followed by its subheaders, to any depth: [H1[S1[T1]], H2] becomes [H1,
     * S1, T1, H2]. It also sets isSubHeader on S1 and T1 in the input objects.
     */
    private fun flatten(headers: List<Header>): MutableList<Header> {
        return headers.flatMap { header ->
            listOf(header) + (header.articleSubHeaders?.also { subHeaders ->
                subHeaders.forEach { it.isSubHeader = true }
            }?.let { subHeaders -> flatten(subHeaders) } ?: emptyList())
        }.toMutableList()
    }

    /**
     * Headers without a bookmarkId are left out but still take up an index. If a bookmarkId
     * appears twice, toMap keeps the later index.
     */
    private fun initializeSelectedArticleHeaders() {
        selectedHeaderIndicesByIdMap = selectedArticleHeaderList.asSequence()
            .mapIndexedNotNull {
                    index, article -> article.header?.bookmarkId?.let {
                    it to index
                }
            }.toMap()
    }

    /**
     * Gives the flat positions of the highlighted header and the new one, using -1 for an unknown
     * id. With selectedFlatArticleIndex 5, old index 0 and new index 3, it returns 5 to 8. It does
     * not change highlightedArticleHeaderId; the caller must.
     */
    fun getOldAndNewArticleHeaderPositionById(newHeaderId: String): Pair<Int, Int> {
        val oldIndex = convertHeaderIndexToFlatPosition(selectedHeaderIndicesByIdMap[highlightedArticleHeaderId])
        val newIndex = convertHeaderIndexToFlatPosition(selectedHeaderIndicesByIdMap[newHeaderId])
        return oldIndex to newIndex
    }

    private fun convertHeaderIndexToFlatPosition(headerIndex: Int?): Int {
        return headerIndex?.let { it + selectedFlatArticleIndex } ?: -1
    }

    /**
     * Returns how many rows it took out. An article loses rows only if it is the selected one, and
     * then it loses its header rows. A folder loses its direct children, then recurses into those
     * that are expanded or are articles. For [a1 (selected, 2 headers), F2 (expanded, [a3])], that
     * is 2 + 2 + 1 = 5. Direct children are counted whether or not they were in the list.
     */
    fun removeChildArticle(article: ArticleContent): Int {
        var removeCount = 0
        if (article.isArticle()) {
            if (article == selectedArticle) {
                articlesFlatList.removeAll(selectedArticleHeaderList)
                removeCount = selectedArticleHeaderList.size
            }
        } else {
            val removedArticles = mutableListOf<ArticleContent>().apply {
                addAll(article.articleContents ?: emptyList())
            }
            removeCount = removedArticles.size
            articlesFlatList.removeAll(removedArticles)
            val childParentList = removedArticles.filter { it.expanded || it.isArticle() }
            childParentList.forEach { childParent ->
                removeCount += removeChildArticle(childParent)
            }
        }
        return removeCount
    }

    /**
     * positionStart must equal the article's index + 1, because the folder branch inserts at
     * indexOf + 1 while the header branch uses positionStart. For a folder at index 3 with [a1
     * (selected, 2 headers), a2] and positionStart 4: a1 goes to 4, its headers to 5 and 6, and a2
     * to 7, so it returns 4. If the article is not in the list, indexOf gives -1 and the children
     * go in at the top.
     */
    fun addChildArticle(article: ArticleContent, positionStart: Int): Int {
        var insertedCount = 0
        val parentIndex = articlesFlatList.indexOf(article)
        val insertionIndex = parentIndex + 1

        if (!article.isArticle()) {
            article.articleContents?.forEach { child ->
                articlesFlatList.add(insertionIndex + insertedCount, child)
                insertedCount++
                if (child.expanded || child == selectedArticle) {
                    val currentChildrenLength = addChildArticle(child, positionStart + insertedCount)
                    insertedCount += currentChildrenLength
                }
            }
        } else {
            if (article == selectedArticle) {
                articlesFlatList.addAll(positionStart, selectedArticleHeaderList)
                insertedCount = selectedArticleHeaderList.size
            }
        }
        return insertedCount
    }

    /**
     * On the test-screen path, an unknown reference id yields an empty string rather than null.
     */
    fun getInitialSelectedArticleObjectId(medicalLibrary: MedicalLibrary): String? {
        return if (isFromTestScreen && referenceArticleId > 0) {
            getArticleObjectIdByArticleId(referenceArticleId)
        } else {
            getLastAccessedArticleObjectId(medicalLibrary)
        }
    }

    /**
     * Tries three sources in turn: the metadata's articleId and cmsId, then the stored
     * lastAccessedArticleObjectId, and only if that id is known and unlocked, otherwise the first
     * unlocked article in the order assignLevels added them. Returns null when every article is
     * locked.
     */
    private fun getLastAccessedArticleObjectId(medicalLibrary: MedicalLibrary): String? {
        var lastAccessedArticleObjectId = medicalLibrary.metaDataLastAccessedInfo?.let { toArticleObjectId(it) }
        if (lastAccessedArticleObjectId == null) {
            lastAccessedArticleObjectId = medicalLibrary.currentArticleInfo?.userArticleInfo?.lastAccessedArticleObjectId
        }
        if (lastAccessedArticleObjectId != null) {
            val lastAccessedArticle = articlesByIdMap[lastAccessedArticleObjectId]
            if (lastAccessedArticle == null || lastAccessedArticle.isLocked) {
                lastAccessedArticleObjectId = null
            }
            lastAccessedArticleObjectId?.let { return it }
        }
        val unlockedArticleObjectId = articlesByIdMap.values.firstOrNull { !it.isLocked }
        return unlockedArticleObjectId?.articleObjectId
    }

    /**
     * Of all tree copies of the article, it picks the one whose parent cmsId matches; null when
     * the id is unknown or nothing matches.
     */
    private fun toArticleObjectId(metaDataLastAccessedInfo: MetaDataLastAccessedInfo): String? {
        return articleObjectIdByIdMap[metaDataLastAccessedInfo.articleId]?.let { articleObjectIdList ->
            articleObjectIdList.find { articleObjectId ->
                articlesByIdMap[articleObjectId]?.parentCmsId == metaDataLastAccessedInfo.cmsId
            }
        }
    }

    /**
     * From article details, every copy of the articleId gets its own copy of the info and keeps
     * its own isChecked. Otherwise only the selected article changes: the passed object itself is
     * stored, and its isChecked is overwritten with the old value, which is read before the
     * assignment. A null argument clears the selected article's info in that branch.
     */
    fun updateUserArticleInfo(userArticleInfo: UserArticleInfo?, isFromArticleDetails: Boolean = false) {
        if(isFromArticleDetails) {
            articleObjectIdByIdMap[userArticleInfo?.articleId]?.forEach { articleObjectId ->
                articlesByIdMap[articleObjectId]?.apply {
                    this.userArticleInfo = userArticleInfo?.copy(
                        isChecked = this.userArticleInfo?.isChecked ?: false
                    )
                }
            }
        } else {
            selectedArticle?.apply {
                this.userArticleInfo = userArticleInfo?.also {
                    it.isChecked = selectedArticle?.userArticleInfo?.isChecked ?: false
                }
            }
        }
    }

    fun saveBookmarkArticles(articlesLibraryId: String, articleBookmarks: List<ArticleBookmarks>) {
        viewModelScope.launch {
            medicalLibraryRepository.saveBookmark(articlesLibraryId, articleBookmarks)
                .withLoading().foldResult(
                    BookmarkArticlesSavedHandler(this@MedicalLibraryDashboardViewModel),
                    { error -> setException(error) },
                    { showRootLayout.set(true) }
                ).collect()
        }
    }

    /**
     * Keeps one bookmarked article per articleId, the first in map order, then sorts newest
     * dateBookmarked first; compareValues ranks null below any date, so undated entries come last.
     */
    fun populateBookmarkList() {
        bookmarksList.clear()
        val rawArticles = articlesByIdMap.values
            .filter { it.userArticleInfo?.isBookmarked   == true }
        val uniqueArticles = rawArticles
            .distinctBy { it.articleId }
        bookmarksList.addAll(uniqueArticles.sortedByDescending { it.userArticleInfo?.dateBookmarked })
    }

    /**
     * Returns every tree copy of the article, or null for an unknown id.
     */
    fun getBookmarkArticleList(articleId: Int): List<ArticleContent>? {
        return articleObjectIdByIdMap[articleId]?.mapNotNull { articlesByIdMap[it] }
    }

    /**
     * The new thread is created but not started; the caller must call start(). A still-running old
     * thread is stopped first.
     */
    fun initUndoTimerThread() {
        undoTimerThread?.takeIf { it.isAlive }?.stopThread()
        undoTimerThread = UndoTimeThread()
        countDownTimerObservable.set(10)
    }

    /**
     * Leaves edit mode and unchecks every article, so the next edit starts from a count of 0.
     */
    fun clearBookmarkUI() {
        isEditingBookmarks.set(false)
        bookmarkCount.set(0)
        articlesByIdMap.values.forEach { it.userArticleInfo?.isChecked = false }
    }

    fun searchArticles(articlesLibraryId: String?, keyword: String, searchInBookmarks: Boolean, currentTime: Long, qbankTypeId: Int?, libraryId: Int?) {
        viewModelScope.launch {
            medicalLibraryRepository.searchArticles(articlesLibraryId, keyword, searchInBookmarks, qbankTypeId, libraryId)
                .withLoading().foldResult(
                    { result ->
                        searchArticles = result
                        // searchArticles is stored before the event fires, so observers read the
                        // new results.
                        addSearchHistory(keyword, currentTime)
                        searchResultsEvent.value = keyword
                    },
                    { error -> setException(error) },
                    { showRootLayout.set(true) }
                ).collect()
        }
    }

    /**
     * A repeated keyword moves to the front with the new time; otherwise, at three entries the
     * oldest is dropped. With [c, b, a], adding d gives [d, c, b], and then adding b gives [b, d,
     * c].
     */
    fun addSearchHistory(keyword: String, currentTime: Long) {
        val duplicateKeyword = isDuplicateKeyword(keyword)
        if (duplicateKeyword != null) {
            recentSearchKeywordDequeue.remove(duplicateKeyword)
        } else if (recentSearchKeywordDequeue.size > 2) {
            recentSearchKeywordDequeue.removeLast()
        }
        recentSearchKeywordDequeue.addFirst(SearchTermHistoryInfoItem(keyword, currentTime.toString()))
    }

    private fun isDuplicateKeyword(keyword: String): SearchTermHistoryInfoItem? {
        return recentSearchKeywordDequeue.firstOrNull { it.searchText == keyword }
    }

    /**
     * Same three-entry, newest-first rule as addSearchHistory, but matched on article id.
     */
    fun addArticleHistory(id: Int, title: String?, currentTime: Long = System.currentTimeMillis()) {
        val duplicateArticle = isDuplicateArticle(id)
        if (duplicateArticle != null) {
            recentArticleDequeue.remove(duplicateArticle)
        } else if (recentArticleDequeue.size > 2) {
            recentArticleDequeue.removeLast()
        }
        recentArticleDequeue.addFirst(SearchArticleHistoryInfo(id, title, currentTime.toString(), title))
    }

    private fun isDuplicateArticle(id: Int): SearchArticleHistoryInfo? {
        return recentArticleDequeue.firstOrNull { it.articleId == id }
    }

    fun addArticleNodeToBackStackDeque(articleObjectId: String?) {
        articleObjectId?.let {
            addToBackStackDeque(MedicalLibraryBackStackNode.Article(it))
        }
    }

    /**
     * Captures the current keyword and results in the node, so going back can restore them through
     * populateSearchVariablesBySearchState.
     */
    fun addSearchScreenNodeToBackStackDeque(isFromDashboard: Boolean = false) {
        val searchState = ArticleSearchState(currentSearchKeyword, searchArticles)
        val newNode = if (isFromDashboard) {
            MedicalLibraryBackStackNode.MobileDashboardWithSearch(searchState)
        } else {
            MedicalLibraryBackStackNode.SearchScreen(searchState)
        }
        addToBackStackDeque(newNode)
    }

    fun addBookmarksScreenToBackStackDeque() {
        val searchState = ArticleSearchState(currentSearchInBookmarkKeyword, searchArticles, true)
        val newNode = MedicalLibraryBackStackNode.BookmarksScreen(searchState)
        addToBackStackDeque(newNode)
    }

    /**
     * Only while article details is showing is the current article pushed; any other screen clears
     * the history.
     */
    fun addNodeToBackStackDequeForLeftNavigationOnTablet() {
        if (visibleFragmentTag == "ArticleDetailsFragment") {
            addArticleNodeToBackStackDeque(selectedArticleObjectId)
        } else {
            backStackDeque.clear()
        }
    }

    /**
     * A node equal to the top is not pushed again, but Article nodes always are. When the push
     * brings the size to 100, the oldest node is dropped, so 99 remain.
     */
    private fun addToBackStackDeque(node: MedicalLibraryBackStackNode) {
        if (backStackDeque.lastOrNull() != node || node is MedicalLibraryBackStackNode.Article) {
            backStackDeque.addLast(node)
        }
        if (backStackDeque.size == MAX_BACK_STACK_NODE_COUNT) {
            backStackDeque.removeFirst()
        }
    }

    /**
     * Pops the newest node and calls the matching callback; an empty deque calls onBackToHome.
     * Each callback does nothing by default.
     */
    fun withLatestNodeRemovedFromBackStackDeque(
        onBackToArticle: (String) -> Unit = {},
        onBackToSearch: (ArticleSearchState) -> Unit = {},
        onBackToBookmarks: (ArticleSearchState) -> Unit = {},
        onBackToDashboardWithSearch: (ArticleSearchState) -> Unit = {},
        onBackToHome: () -> Unit = {}
    ) {
        when (val latestNode = backStackDeque.removeLastOrNull()) {
            is MedicalLibraryBackStackNode.Article -> onBackToArticle(latestNode.articleObjectId)
            is MedicalLibraryBackStackNode.SearchScreen -> onBackToSearch(latestNode.searchState)
            is MedicalLibraryBackStackNode.BookmarksScreen -> onBackToBookmarks(latestNode.searchState)
            is MedicalLibraryBackStackNode.MobileDashboardWithSearch -> onBackToDashboardWithSearch(
                latestNode.searchState
            )
            null -> onBackToHome()
        }
    }

    /**
     * Search results are shared, so restoring any state replaces them; the isBookmark flag decides
     * which keyword field is set.
     */
    fun populateSearchVariablesBySearchState(searchState: ArticleSearchState) {
        if(searchState.isBookmark) {
            this.currentSearchInBookmarkKeyword = searchState.searchQuery
        } else {
            this.currentSearchKeyword = searchState.searchQuery
        }
        this.searchArticles = searchState.searchArticles
    }

    /**
     * The flow only emits if its value was not already an empty string.
     */
    fun resetBackStackForSearchOnTablet(isSearch: Boolean = false, isBookmark: Boolean = false) {
        highlightSearchButton.set(isSearch)
        highlightBookmarkButton.set(isBookmark)
        onRefreshArticleListStateFlow.value = ""
        backStackDeque.clear()
    }

    /**
     * For a repeat occurrence, it first searches the level-1 ancestor of the current selection, so
     * the match comes from the same top-level section. Otherwise, or if that search fails, it
     * takes the first indexed copy, and an empty string when there is none.
     */
    fun getArticleObjectIdByArticleId(articleId: Int, isFirstOccurrence: Boolean = true): String {
        if (!isFirstOccurrence) {
            val parentArticleAtLevel1 = selectedArticleAncestorList.find { it.level == 1 }
            findArticleObjectIdWithArticleId(parentArticleAtLevel1, articleId)?.let { return it }
        }
        return articleObjectIdByIdMap[articleId]?.firstOrNull().orEmpty()
    }

    /**
     * Preorder search that returns the first node whose articleId matches.
     */
    private fun findArticleObjectIdWithArticleId(root: ArticleContent?, articleId: Int): String? {
        if (root?.articleId == articleId) return root.articleObjectId
        root?.articleContents?.forEach { child ->
            findArticleObjectIdWithArticleId(child, articleId)?.let { return it }
        }
        return null
    }

    /**
     * Looks up the first indexed copy; null when not found.
     */
    fun getArticleContentByArticleId(articleId: Int): ArticleContent? {
        return articlesByIdMap[getArticleObjectIdByArticleId(articleId)]
    }

    /**
     * With no synonyms stored, "heart failure ab" yields {"heart failure ab", "heart", "failure"}:
     * the whole keyword, then each word longer than two characters. The set removes duplicates.
     */
    fun getSynonyms(currentKeyword: String?): Set<String> {
        val synonyms = mutableSetOf<String>()
        searchArticles?.synonyms?.let {
            synonyms.addAll(it)
        }
        if (synonyms.isEmpty()) {
            currentKeyword?.let {
                synonyms.add(it)
            }
        }
        val singleKeywordTerms = currentKeyword?.split(" ")?.filter { token -> token.length > 2 }.orEmpty()
        synonyms.addAll(singleKeywordTerms)
        return synonyms
    }

    /**
     * Any exception from compiling the text, such as a PatternSyntaxException, makes this false.
     */
    fun isValidRegexSearchText(regex: String): Boolean {
        return try {
            Pattern.compile(regex)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * searchArticles is shared with the general search, so clearing here drops its results as
     * well.
     */
    fun clearSearchInBookmarks() {
        searchArticles = null
        currentSearchInBookmarkKeyword = null
    }

    fun clearSearchVariables() {
        searchArticles = null
        currentSearchKeyword = null
    }

    /**
     * This needs a nonzero id, while getInitialSelectedArticleObjectId needs one above zero, so a
     * negative id counts here but not there.
     */
    val isReferenceArticleInQuestion: Boolean get() {
        return referenceArticleId != 0 && isFromTestScreen
    }

    /**
     * Ticks once a second from its own count starting at 10 and publishes each value. It ends at 0
     * or on interrupt, then clears the outer reference.
     */
    inner class UndoTimeThread : Thread() {

        private val runThread = AtomicBoolean()
        private var countDownTimerSeconds = 10

        override fun run() {
            // Marks the loop as running when the thread starts.
            runThread.compareAndSet(false, true)
            while (runThread.get()) {
                try {
                    sleep(TimeUnit.SECONDS.toMillis(1))
                } catch (e: InterruptedException) {
                    // Catching the exception clears the interrupt flag; setting it again lets the
                    // check below take the stop branch.
                    currentThread().interrupt()
                    runThread.compareAndSet(true, false)
                }
                // After ten ticks the count is 0, so the next pass, one second later, takes the
                // else branch and ends the loop about 11 seconds after start.
                if (!isInterrupted && countDownTimerSeconds > 0) {
                    countDownTimerSeconds -= 1
                    countDownTimerObservable.set(countDownTimerSeconds)
                } else {
                    runThread.compareAndSet(true, false)
                }
            }
            // Runs on this thread while it is still alive, so it interrupts itself, which does
            // nothing more here, and then clears the outer reference.
            stopThread()
        }

        /**
         * May be called from another thread; interrupt() wakes a pending sleep, so the loop ends
         * within that pass.
         */
        fun stopThread() {
            if (isAlive) {
                interrupt()
            }
            // Clears the outer reference, when it still points at this thread, even when the thread
            // has already finished.
            if (undoTimerThread === this) {
                undoTimerThread = null
            }
        }
    }

    companion object {
        /**
         * addToBackStackDeque trims the deque when it reaches this size.
         */
        private const val MAX_BACK_STACK_NODE_COUNT = 100
    }
}
