package com.garritec.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.garritec.bean.Lecture
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.extensions.foldResult
import com.garritec.repositories.EBookRepositoryKotlin
import com.garritec.retrofit.APIClient
import com.garritec.retrofit.RetrofitService
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Element

/**
 * State of the eTextbook and outline reader. The book is one HTML document whose top-level body
 * elements are its pages; a page that starts a topic names it in the attribute "data-topic-id"
 * (the topic's subDivisionId). Books longer than [PAGES_PER_VOLUME] pages are shown one volume of
 * that many pages at a time.
 */
class EBookViewModelKotlin : BaseViewModelKotlin() {

    private lateinit var eBookRepository: EBookRepositoryKotlin

    /** The HTML of the pages shown (the current volume). */
    var ebookResponse: String = ""
    /** Chapters (LectureSuperDivisionKotlin), each followed by its topics (Lecture). */
    var tableOfContents: MutableList<Any> = mutableListOf()
    var lectureSuperDivisionList: List<LectureSuperDivisionKotlin> = emptyList()
    var constructLeftNav = false
    var leftNavFromLectureList = false
    var isFreeTrial = false

    var currentChapterId = 0
    var currentTopicId = 0
    val currentPageNumber = ObservableField<Int>()
    val totalPageNumber = ObservableField<Int>()
    var currentPaginationIndex = 0
    private var totalPagesOfCurrentPaginationIndex = 0
    /** Last page index a free trial may read. */
    var lastAccessiblePageIndex = FREE_TRIAL_PAGE_COUNT - 1

    var isPaginationChange = false
    var isOnPageStartCalled = false
    var isEbookViewExpanded = false
    var isMatchCaseChecked = false

    var currentSearchQuery = ""
    val currentSearchResultNumber = ObservableField<Int>()
    val totalSearchResults = ObservableField<Int>()
    var numberOfSearchResults = 0
        set(value) {
            field = value
            totalSearchResults.set(value)
            currentSearchResultNumber.set(if (value > 0) 1 else 0)
        }
    var indexSearchQuery = ""
    var indexSearchIsExpandAll = false

    val eBookFetchSuccessfulEvent = SingleLiveEvent<Void>()
    val lectureListFetchSuccessfulEvent = SingleLiveEvent<Void>()

    /** Every page of the book, and the topic each page belongs to. */
    private var pages: List<Element> = emptyList()
    private var topicIdByPageIndex: List<Int> = emptyList()

    fun initializeApiService(retrofitService: RetrofitService) {
        eBookRepository = EBookRepositoryKotlin(retrofitService)
    }

    /**
     * The chapters and topics of the course make the table of contents.
     */
    fun fetchLectureList() {
        viewModelScope.launch {
            eBookRepository.getLectureListUnsigned(1)
                .withLoading()
                .foldResult({ lectureSuperDivisions ->
                    lectureSuperDivisionList = lectureSuperDivisions
                    tableOfContents = lectureSuperDivisions.flatMap { listOf<Any>(it) + it.lectureList.orEmpty() }.toMutableList()
                    lectureListFetchSuccessfulEvent.call()
                }, { setException(it) })
                .collect()
        }
    }

    /**
     * Reads the book from its URL (or a downloaded file) and shows its first volume.
     */
    fun fetchEBook(filePath: String?, qbankId: Int, context: Context) {
        if (filePath.isNullOrBlank()) return
        isLoading.set(true)
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    val localFile = File(context.filesDir, "$qbankId/${File(filePath).name}")
                    if (localFile.exists()) localFile.readText() else URL(APIClient.contentUrl(filePath)).readText()
                }
            }.onSuccess { html ->
                onEBookFetched(html)
            }.onFailure {
                isLoading.set(false)
                setException(it)
            }
        }
    }

    private fun onEBookFetched(html: String) {
        val document = Jsoup.parse(html)
        pages = document.body().children().toList()
        var topicId = 0
        topicIdByPageIndex = pages.map { page ->
            page.attr(TOPIC_ID_ATTRIBUTE).toIntOrNull()?.let { topicId = it }
            topicId
        }
        // Without a course lecture list, the chapters and topics named in the book make the table
        // of contents.
        if (tableOfContents.isEmpty() && constructLeftNav) {
            tableOfContents = pages.filter { it.hasAttr(TOPIC_ID_ATTRIBUTE) }.map { page ->
                Lecture().apply {
                    subDivisionId = page.attr(TOPIC_ID_ATTRIBUTE).toIntOrNull() ?: 0
                    subDivisionName = page.attr("data-topic-name")
                    superDivisionId = page.attr("data-chapter-id").toIntOrNull() ?: 0
                    superDivisionName = page.attr("data-chapter-name")
                }
            }.groupBy { it.superDivisionId }.flatMap { (chapterId, topics) ->
                listOf<Any>(LectureSuperDivisionKotlin(superDivisionId = chapterId, superDivisionName = topics.first().superDivisionName,
                    lectureList = topics.toMutableList())) + topics
            }.toMutableList()
        }
        totalPageNumber.set(if (isFreeTrial) minOf(pages.size, lastAccessiblePageIndex + 1) else pages.size)
        val pageIndex = (currentPageNumber.get() ?: 1) - 1
        loadPagination(if (hasPaginationVolumes()) pageIndex.coerceAtLeast(0) / PAGES_PER_VOLUME else 0, true)
    }

    fun hasPaginationVolumes(): Boolean = !isFreeTrial && pages.size > PAGES_PER_VOLUME

    /**
     * Shows the volume at [index]. Moving to the next or previous volume with the buttons
     * ([isPageNavigation] false) opens it at its first or last page.
     */
    fun loadPagination(index: Int, isPageNavigation: Boolean) {
        val volumeCount = ((pages.size - 1) / PAGES_PER_VOLUME + 1).coerceAtLeast(1)
        val newIndex = index.coerceIn(0, volumeCount - 1)
        if (!isPageNavigation) {
            currentPageNumber.set(if (newIndex > currentPaginationIndex) newIndex * PAGES_PER_VOLUME + 1
                else minOf((newIndex + 1) * PAGES_PER_VOLUME, pages.size))
        }
        isPaginationChange = newIndex != currentPaginationIndex
        currentPaginationIndex = newIndex
        val volumePages = pages.drop(newIndex * PAGES_PER_VOLUME).take(PAGES_PER_VOLUME)
        ebookResponse = volumePages.joinToString("") { it.outerHtml() }
        eBookFetchSuccessfulEvent.call()
    }

    /**
     * Page count of the volume shown, as counted by the page script.
     */
    fun setTotalPagesOfCurrentPaginationIndex(pageCount: Int) {
        totalPagesOfCurrentPaginationIndex = pageCount
        if (!hasPaginationVolumes() && pages.isEmpty()) totalPageNumber.set(pageCount)
    }

    fun getTopic(topicId: Int): Lecture? =
        tableOfContents.firstOrNull { it is Lecture && it.subDivisionId == topicId } as? Lecture

    fun getLectureForPageIndex(pageIndex: Int): Lecture? =
        topicIdByPageIndex.getOrNull(pageIndex)?.let { getTopic(it) }

    /**
     * The 1-based page where the topic starts, or null when the book does not have it.
     */
    fun getPageNumberForTopic(lecture: Lecture): Int? =
        topicIdByPageIndex.indexOfFirst { it == lecture.subDivisionId }.takeIf { it >= 0 }?.plus(1)

    fun clearExistingSearchResults() {
        numberOfSearchResults = 0
        currentSearchResultNumber.set(null)
        totalSearchResults.set(null)
    }

    companion object {
        const val PAGES_PER_VOLUME = 500
        private const val FREE_TRIAL_PAGE_COUNT = 20
        private const val TOPIC_ID_ATTRIBUTE = "data-topic-id"
    }
}
