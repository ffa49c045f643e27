/*
 * Runs an article detail screen. It loads an article through the repository, rewrites its text,
 * builds a map of its definitions and publishes it on a state flow. It then flattens the article's
 * headers on a background dispatcher into a second flow and a bookmark index map. Exhibit media is
 * fetched on demand and cached in the article's own mediaMap, and highlights or annotations are
 * saved back from the current article. initializeRetrofitService must run before any fetch or
 * save, because both repositories are lateinit and are set only there.
 */
package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import com.garritec.bean.ArticleAnnotation
import com.garritec.bean.ArticleCategory
import com.garritec.bean.ArticleDefinition
import com.garritec.bean.ArticleDetails
import com.garritec.bean.FlatArticleContentHeader
import com.garritec.bean.Header
import com.garritec.bean.MediaKotlin
import com.garritec.bean.Question
import com.garritec.extensions.foldResult
import com.garritec.extensions.orZero
import com.garritec.repositories.MediaRepositoryKotlin
import com.garritec.repositories.MedicalLibraryRepository
import com.garritec.retrofit.RetrofitService
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import retrofit2.HttpException

class ArticleDetailsViewModel : BaseViewModelKotlin() {

    companion object {
        /**
         * Only these two headerTypeId values become table-of-contents entries; sections with any
         * other type are dropped while flattening.
         */
        private const val ARTICLE_HEADER_TYPE = 1
        private const val SUB_CONTENT_HEADER_TYPE = 2
    }

    /**
     * Accessing either repository before initializeRetrofitService throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var medicalLibraryRepository: MedicalLibraryRepository
    private lateinit var mediaRepository: MediaRepositoryKotlin

    /**
     * Null while a fetch is in flight, after clearArticleDetailsOnExit, and before the first load.
     */
    private val _articleDetailsStateFlow = MutableStateFlow<ArticleDetails?>(null)
    val articleDetailsStateFlow: StateFlow<ArticleDetails?> = _articleDetailsStateFlow.asStateFlow()

    private val _articleHeadersStateFlow = MutableStateFlow<List<FlatArticleContentHeader>>(emptyList())
    val articleHeadersStateFlow: StateFlow<List<FlatArticleContentHeader>> = _articleHeadersStateFlow.asStateFlow()

    val onArticleMediaFetched = SingleLiveEvent<List<MediaKotlin>>()
    val showUpgradeToUnlock = SingleLiveEvent<Unit>()
    /**
     * Maps a bookmarkId to its position in the flattened sequence; that position counts every
     * section, including ones later dropped for an unknown header type.
     */
    val headerIndicesByIdMap = mutableMapOf<String, Int>()
    /**
     * Kept so that a newer flatten cancels one still running for a previous article.
     */
    private var flattenHeadersJob: Job? = null

    /**
     * Replaced as a whole for each loaded article, so definitions from an earlier article never
     * remain.
     */
    var definitionsByIdMap = mapOf<Int, ArticleDefinition>()
    var currentDefinition: ArticleDefinition? = null
    /**
     * Sent in full with every save, whether highlights or annotations are being saved.
     */
    var articleAnnotationList: List<ArticleAnnotation> = ArrayList()
    var selectedArticleAnnotation: ArticleAnnotation? = null
    var highlightList: String? = null
    var splitHighlights: String? = null
    var conflictedHighlights: String? = null
    var highlightedHeaderId: String? = null

    /**
     * When true, getArticleCategoryFlashcardTags leaves out the categories whenever the front text
     * is empty.
     */
    var addToExistingFlashcard = false


    var isBottomMenuPanelOpened = false
    var tableOfContentsOpened = false
    var isSearchInArticleBarOpened = false
    var isMatchCaseChecked = false
    var isMediaPopupOpen = false
    var isAnnotatePopupOpened = false
    var currentSearchResultsCount : Int? = null
    var totalSearchResultsCount : Int? = null
    var searchQuery = ""

    val currentArticleDetails: ArticleDetails?
        get() = articleDetailsStateFlow.value

    /**
     * Example: current 1 and total 5 give "1 of 5".
     */
    val searchCountText: String
        get() = "${currentSearchResultsCount.orZero()} of ${totalSearchResultsCount.orZero()}"

    fun initializeRetrofitService(retrofitService: RetrofitService) {
        medicalLibraryRepository = MedicalLibraryRepository(retrofitService)
        mediaRepository = MediaRepositoryKotlin(retrofitService)
    }

    fun getArticleDetails(id: String?,
                          cmsId: Int,
                          articleId: Int,
                          articlesLibraryId: String,
                          articleObjectId: String,
                          qbankTypeId: Int) {
        isLoading.set(true)
        // Cleared before launching so observers do not keep showing the previous article while the
        // new one loads.
        _articleDetailsStateFlow.value = null
        viewModelScope.launch {
            medicalLibraryRepository.getArticleDetails(id, cmsId, articleId,
                    articlesLibraryId, articleObjectId, qbankTypeId)
                    .foldResult(
                            { articleDetails -> onArticleDetailsFetchedSuccess(articleDetails, articleObjectId) },
                            { exception ->
                                // A "no content" response means the article has to be unlocked by an upgrade
                                val isUpgradeRequired = exception is HttpException && exception.code() ==
                                        QbankEnums.HttpStatusCode.NO_CONTENT.httpStatusCode
                                // The upgrade case ends loading itself and returns before
                                // setException, so it is never reported as an error.
                                if (isUpgradeRequired) {
                                    isLoading.set(false)
                                    showUpgradeToUnlock.call()
                                    return@foldResult
                                }
                               setException(exception)
                            }
                    ).collect()
        }
    }

    private fun onArticleDetailsFetchedSuccess(articleDetails: ArticleDetails, articleObjectId: String) {
        // Image click handling is injected first, then table click handling on the result, before
        // the article is emitted, so observers only ever see the rewritten text.
        articleDetails.articleText = CommonUtils.addImageClickEvent(articleDetails.articleText)
        articleDetails.articleText = CommonUtils.addTableClickEvent(articleDetails.articleText)
        // Built before emitting so that definition lookups work as soon as the article appears.
        generateDefinitionsMap(articleDetails)
        // The caller's object id is kept on the article because saveHighlightsAndAnnotations later
        // sends it as the node type.
        articleDetails.articleObjectId = articleObjectId
        // The article is published before its headers are flattened, so the headers flow updates
        // later and separately.
        _articleDetailsStateFlow.value = articleDetails
        articleDetails.articleHeaders?.let { flattenArticleHeaders(it) }
    }

    private fun generateDefinitionsMap(articleDetails: ArticleDetails) {
        val articleDefinitions = articleDetails.articleDefinitions ?: emptyList()
        // An empty map when the article has no definitions; if two definitions share an id, the
        // later one wins.
        definitionsByIdMap = articleDefinitions.associateBy { it.definitionId }
    }


    private fun flattenArticleHeaders(headers: List<Header>) {
        // Cleared at once, so stale indices from the previous article are gone while the new job
        // runs.
        headerIndicesByIdMap.clear()
        flattenHeadersJob?.cancel()
        flattenHeadersJob = viewModelScope.launch {
            val headerIndices = mutableMapOf<String, Int>()
            // Each header yields its sub-headers first, then itself. Example: A with subs a1 and
            // a2, then B with none, gives a1, a2, A, B at indices 0 to 3.
            val flattenedHeaders = headers.asSequence().flatMap {
                val subHeaders = it.articleSubHeaders.orEmpty()
                subHeaders + it
            }.onEachIndexed { index, articleSection ->
                articleSection.bookmarkId?.let { headerIndices[it] = index }
            }.mapNotNull { articleSection ->
                when (articleSection.headerTypeId) {
                    ARTICLE_HEADER_TYPE -> FlatArticleContentHeader.ArticleHeader(articleSection)
                    SUB_CONTENT_HEADER_TYPE -> FlatArticleContentHeader.SubContentHeader(articleSection)
                    else -> null
                }
            }
            // The sequence is lazy, so headerIndices is filled only here, when toList runs
            // the onEachIndexed step. That happens asynchronously on Dispatchers.Default, after
            // the article itself has been emitted; the indices are then published on the main thread.
            val headerList = withContext(Dispatchers.Default) { flattenedHeaders.toList() }
            // Published only after the list is built, so the map and the flow describe the same
            // article.
            headerIndicesByIdMap.putAll(headerIndices)
            _articleHeadersStateFlow.value = headerList
        }
    }

    fun updateOrResetTotalSearchResultsCount(totalResultsCount: Int?) {
        totalSearchResultsCount = totalResultsCount
        // Examples: null gives current 1 and total null; 0 gives current 0; 7 gives current 1 of
        // 7.
        currentSearchResultsCount = if (totalResultsCount == null || totalResultsCount != 0) 1 else 0
    }

    /**
     * Clears the in-article search: no query and no counts, so the count text reads "0 of 0".
     */
    fun resetSearch() {
        searchQuery = ""
        currentSearchResultsCount = null
        totalSearchResultsCount = null
    }

    /**
     * Takes over the keyword searched on the mobile dashboard and opens the search bar with it.
     */
    fun onSearchQueryRetrievedForMobile(query: String) {
        searchQuery = query
        isSearchInArticleBarOpened = true
    }

    fun resetArticleAnnotateProperties() {
        selectedArticleAnnotation = null
        isAnnotatePopupOpened = false
    }

    fun getExhibitsByMediaId(mediaId: String) {
        // The article's mediaMap serves as a cache, so an exhibit already fetched is delivered
        // without a network call.
        val articleMediaList = currentArticleDetails?.mediaMap?.get(mediaId)
        if (articleMediaList != null) {
            // Delivered as a new list rather than the cached instance.
            onArticleMediaFetched.setValue(articleMediaList.toList())
            return
        }
        viewModelScope.launch {
            // On a cache miss the exhibit list is fetched and then cached by
            // onExhibitMediaFilesFetched.
            mediaRepository.getExhibitList(mediaId, QbankEnums.MediaExhibitsResourceTypeId.MEDICAL_LIBRARY)
                    .foldResult(
                            { onExhibitMediaFilesFetched(mediaId, it) },
                            { setException(it) }
                    ).collect()
        }
    }

    private fun onExhibitMediaFilesFetched(exhibitMediaId: String, mediaFiles: List<MediaKotlin>) {
        // The map is created lazily. With no current article nothing is cached, but the media is
        // still delivered.
        if (currentArticleDetails?.mediaMap == null) {
            currentArticleDetails?.mediaMap = LinkedHashMap()
        }
        // Each item gets its mediaType set from its typeId before caching, so cached and delivered
        // items carry it.
        mediaFiles.onEach { it.mediaType = QbankEnums.MediaType.getMediaTypeById(it.typeId) }
        currentArticleDetails?.mediaMap?.put(exhibitMediaId, mediaFiles)
        onArticleMediaFetched.setValue(mediaFiles)
    }


    /**
     * The current article id followed by its related articles, comma-separated, or an empty string
     * with no article. Example: article 12 with related 3 and 4 gives "12,3,4".
     */
    val contentIds: String get() {
        val articleDetails = currentArticleDetails ?: return ""
        val stringBuilder = StringBuilder().append(articleDetails.articleId)
        articleDetails.relatedArticles?.forEach {
            stringBuilder.append(",").append(it)
        }
        return stringBuilder.toString()
    }

    fun saveHighlightsAndAnnotations(articlesLibraryId: String,
                                     highLights: String? = null,
                                     saveAsAnnotations: Boolean) {
        viewModelScope.launch {
            // These values are read when the coroutine runs, from whichever article is current
            // then; contentId falls back to 0.
            val articleId = currentArticleDetails?.userArticleInfo?.id
            val contentId = currentArticleDetails?.articleId ?: 0
            val nodeType = currentArticleDetails?.articleObjectId
            val isBookMarked = currentArticleDetails?.userArticleInfo?.isBookmarked == true
            // Highlights passed in take precedence over the ones stored on the article.
            val highlights = highLights ?: currentArticleDetails?.userArticleInfo?.highlights
            medicalLibraryRepository.saveHighlightsAndAnnotations(articleId, contentId, nodeType,
                    articlesLibraryId, isBookMarked, highlights, articleAnnotationList, saveAsAnnotations)
                    .withLoading()
                    .foldResult(
                        {
                            // Only the field matching the save kind is copied back from the
                            // response; the other keeps its local value.
                            if (saveAsAnnotations) {
                                currentArticleDetails?.userArticleInfo?.annotations = it.annotations
                            } else {
                                currentArticleDetails?.userArticleInfo?.highlights = it.highlights
                            }
                        },
                            { setException(it) }
                    ).collect()
        }
    }


    fun getAddArticleFlashcard(article: ArticleDetails?, subscriptionId: Int): Flashcard {
        return Flashcard().apply {
            // Id 0 is always used for a new flashcard built here.
            setFlashcardId(0)
            this.subscriptionId = subscriptionId
            contentId = article?.articleId.orZero()
            contentTypeId = QbankEnums.CourseContentType.ARTICLE.getcourseContentTypeId()
        }
    }

    fun getAddQuestionFlashcard(question: Question?, subscriptionId: Int): Flashcard {
        return Flashcard().apply {
            setFlashcardId(0)
            // With a null question only the subscription and content type are set. Otherwise
            // contentId takes the question index.
            question?.let {
                sequenceId = it.questionSequence
                sectionId = it.sectionId
                questionIndex = it.questionIndex
                abstractId = it.abstractId
                subjectId = it.superDivisionId
                systemId = it.subDivisionId
                topicId = it.topicId
                contentId = it.questionIndex
            }
            this.subscriptionId = subscriptionId
            contentTypeId = QbankEnums.CourseContentType.QUESTION.getcourseContentTypeId()
        }
    }

    fun clearArticleDetailsOnExit() {
        // Only the article flow is reset; the headers flow, index map and definitions keep their
        // values until the next load.
        _articleDetailsStateFlow.value = null
    }

    /**
     * Returns the article's category names joined by commas, or an empty string when the
     * flashcard's front text is empty and either its back text is empty or the card is being
     * added to an existing flashcard.
     */
    fun getArticleCategoryFlashcardTags(flashcard: Flashcard, articleDetails: ArticleDetails): String {
        var categories: List<ArticleCategory>? = articleDetails.articleCategories
        val frontText = flashcard.frontText.get()
        val backText = flashcard.backText.get()
        if (frontText.isNullOrEmpty() && (backText.isNullOrEmpty() || addToExistingFlashcard)) {
            categories = null
        }
        // Categories with a null name are skipped. Example: "Cardio" and "Renal" give
        // "Cardio,Renal".
        return categories?.mapNotNull { it.categoryName }?.joinToString(separator = ",") ?: ""
    }

}
