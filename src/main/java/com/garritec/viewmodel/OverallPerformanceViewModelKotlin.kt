/*
 * Holds the state behind an overall performance screen: it loads division names and per-section
 * cumulative performance results through two repositories inside viewModelScope, and turns one
 * result into the header, label and value lists used for display. initializeField must run first
 * with a non-null service, since both repositories are lateinit and the fetch methods use them
 * directly. fetchPerformanceData commits the chosen question-source filter position, serves a
 * cached map for that position if one exists, and otherwise fetches from the server when the
 * network is available. Results land in overallPerformanceDataMap and the per-position cache
 * before onFetchPerformanceDataComplete fires, while errors pass through handleException into the
 * exception field.
 */
package com.garritec.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.garritec.bean.CumPerformanceResultKotlin
import com.garritec.bean.DivisionNamesList
import com.garritec.customcontrol.exceptions.ExceptionHandler
import com.garritec.extensions.foldResult
import com.garritec.repositories.DivisionRepositoryKotlin
import com.garritec.repositories.PerformanceRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.CustomException
import com.garritec.util.QbankEnums
import com.garritec.util.RetrofitUtilsKotlin
import com.garritec.util.retrofit.RetrofitUtil
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.Locale

class OverallPerformanceViewModelKotlin : BaseViewModelKotlin() {
    /**
     * Both repositories are assigned only in initializeField and only when a service is passed, so
     * calling a fetch method before that throws UninitializedPropertyAccessException.
     */
    private lateinit var performanceRepository: PerformanceRepositoryKotlin
    private lateinit var divisionRepository: DivisionRepositoryKotlin
    var topLevelProduct: QbankEnums.TopLevelProduct? = null
    var selectedStatUsageCapsuleIndex: Int = 0
    var qbankId = 0
    var formId = 0
    var isFromAssessmentScreen = false
    var isFirstTimeLoad = true
    var isSim = false
    var isShelfMode: Boolean? = null
    var isFiltersTabletPopupVisible = false
    /**
     * Keyed by sectionId; it is replaced as a whole either by a cached map or by a freshly fetched
     * one, never merged.
     */
    var overallPerformanceDataMap: Map<Int, CumPerformanceResultKotlin> = LinkedHashMap()

    /**
     * Chooses between the normal and the COMLEX-excluding percentile fields in both
     * generateDataToDisplay and hasPercentileRank.
     */
    var includeComlexQs = true
    val ngnTestTypeCapsuleIndex: ObservableInt = ObservableInt(0)
    val selectedTabId: ObservableInt = ObservableInt(0)
    /**
     * These child lists are filled only by generateDataToDisplay, so reading the public ones such
     * as qbankUsageChildText before the first call throws.
     */
    private lateinit var percentileChildValue: List<String>
    private lateinit var percentileChildText: List<String>
    lateinit var qbankUsageChildText: List<String>
    lateinit var answerChangesChildValue: List<String>
    lateinit var qbankUsageChildValue: List<String>
    private lateinit var qbankUsageNgnChildValue: List<String>
    lateinit var testCountChildText: List<String>
    lateinit var testCountChildValue: List<String>
    lateinit var yourScoreChildValue: List<String>
    lateinit var yourScoreNgnChildValue: List<String>
    val showRootLayout = ObservableBoolean(true)
    var isTablet = false
    val isBuildTabLayout = ObservableBoolean(false)
    var statUsageCapsulesList: List<String> = emptyList()
    val isShowNoData = ObservableBoolean(false)
    var showQuestionSourceFilters = false
    var orderedFiltersList: List<QbankEnums.QuestionTargetTypeId> = emptyList()
    /**
     * The pending filter choice; it becomes questionSourceFilterPosition only when
     * fetchPerformanceData runs.
     */
    var unsavedQuestionSourceFilterPosition = 0
    var questionSourceFilterPosition = 0
    var isWileyProduct = false
    var isNgn = false
    /**
     * Cache of fetched maps keyed by filter position, written only after a successful, non-empty
     * server response, so switching back to a position already loaded needs no request.
     */
    private val cumPerformanceResultsMap = HashMap<Int, Map<Int, CumPerformanceResultKotlin>>()
    var assessmentTestRecordTypeName = "blocks"

    val yourScoreHeader = "Your Score"
    val answerChangesHeader = "Answer Changes"
    private val percentileHeader = "Percentile Rank"
    val qbankUsageHeader = "QBank Usage"
    val testCountHeader = "Test Count"

    val pointsScored = "Points Scored"
    val questionPerformance = "Question Performance"
    val levelOfPreparedness = "Level of Preparedness"

    val yourScoreChildText: List<String> = listOf("Correct", "Incorrect", "Omitted")
    val yourScoreNgnChildText: List<String> = listOf("Scored Points", "Max Points")
    val answerChangesChildText: List<String> = listOf("Correct to Incorrect", "Incorrect to Correct", "Incorrect to Incorrect")

    // Error code 5 means no test records were found
    private val errorPerformanceException: CustomException by lazy {
        // Being lazy, the message is fixed on first access from formId and the filter state at
        // that moment. For example, formId 3 gives "All blocks must be completed…", a selected
        // filter with targetTypeId 2 gives the "at least 1 test" text, and anything else gives the
        // CREATE TEST hint.
        CustomException(5, "No Test Records Found",
        when {
            formId > 0 -> {
                "All " + assessmentTestRecordTypeName + " must be completed to view the performance/score report"
            }

            orderedFiltersList.isNotEmpty() && orderedFiltersList[questionSourceFilterPosition].targetTypeId > 1 -> {
                "Please complete at least 1 test to view the performance."
            }

            else -> {
                "Press 'CREATE TEST' to generate a new test and 'End' to submit for scoring."
            }
        })
    }

    // Initialize Class Variables
    fun initializeField(qbankId: Int, topLevelProduct: QbankEnums.TopLevelProduct?, isFromAssessmentScreen: Boolean, isShelfMode: Boolean?, apiService: RetrofitService?, isNgn: Boolean, isWileyProduct: Boolean) {
        this.qbankId = qbankId
        this.topLevelProduct = topLevelProduct
        this.isFromAssessmentScreen = isFromAssessmentScreen
        this.isShelfMode = isShelfMode
        this.isNgn = isNgn
        this.isWileyProduct = isWileyProduct
        // isSim reads formId as it is when this runs, so formId has to be set beforehand; with
        // formId 0, isSim is false and percentile values later get a "%" suffix.
        isSim = formId > 0
        apiService?.let {
            performanceRepository = PerformanceRepositoryKotlin(it)
            divisionRepository = DivisionRepositoryKotlin(it)
        }
    }

    fun generateDataToDisplay(data: CumPerformanceResultKotlin): PerformanceDataBlockForDisplay {

        // Labels embed the rank and its suffix from the chosen variant, e.g. rank 45 with "th"
        // gives "Your Score (45th rank)". Locale.US keeps the digits ASCII whatever the device
        // locale is.
        percentileChildText = arrayOf(
            String.format(Locale.US, "Your Score (%d%s rank)", data.overallPercentileRankOrExcludingCOMLEX(includeComlexQs), data.overallPercentileRankTrailingLettersOrExcludingCOMLEX(includeComlexQs)), String.format(Locale.US, "%s (%d%s rank)", "Median Score", data.avgPercentileRankOrExcludingCOMLEX(includeComlexQs),
                    data.avgPercentileRankTrailingLettersOrExcludingCOMLEX(includeComlexQs)),
            "Your Average Time Spent (sec)",
            "Other's Average Time Spent (sec)"
        ).toList()

        qbankUsageChildText = listOf("Used Questions", "Unused Questions", "Total Questions")
        testCountChildText = listOf("Test Created", "Tests Completed", "Suspended Tests")
        yourScoreChildValue = listOf(data.correctCount.toString(), data.incorrectCount.toString(), data.omittedCount.toString())
        yourScoreNgnChildValue = listOf(data.weightScored.toString(), data.totalWeight.toString())
        answerChangesChildValue = listOf(data.correcttoincorrect.toString(), data.incorrecttocorrect.toString(), data.incorrecttoincorrect.toString())
        // The "%" suffix is added only outside sim mode: an overall score of 72 shows "72%"
        // normally and "72" when isSim is true.
        percentileChildValue = listOf(
            data.overallPercentileScoreOrExcludingCOMLEX(includeComlexQs).toString() + if (isSim) "" else "%",
            data.avgPercentileScoreOrExcludingCOMLEX(includeComlexQs).toString() + if (!isSim) "%" else "",
            data.avgUserTimeSpentInSecondsOrExcludingCOMLEX(includeComlexQs).toString(),
            data.avgOthersTimeSpentInSecondsOrExcludingCOMLEX(includeComlexQs).toString()
        )

        qbankUsageChildValue = listOf(data.usedQuestionCount.toString(), data.unusedQuestionCount.toString(), data.totalQuestionCount.toString())
        qbankUsageNgnChildValue = listOf(data.ngnUsedQuestionCount.toString(), data.ngnUnUsedQuestionCount.toString(), data.ngnTotalQuestionCount.toString())
        testCountChildValue = listOf(data.totalTestsCreated.toString(), data.totalTestsCompleted.toString(), data.totalTestsSuspended.toString())

        // Arguments are positional, so their order must stay aligned with the
        // PerformanceDataBlockForDisplay constructor parameters.
        return PerformanceDataBlockForDisplay(yourScoreHeader, answerChangesHeader, percentileHeader,
                qbankUsageHeader, testCountHeader, pointsScored, questionPerformance, levelOfPreparedness,
                yourScoreChildText, yourScoreNgnChildText, answerChangesChildText,
                percentileChildText, qbankUsageChildText, testCountChildText, yourScoreChildValue,
                yourScoreNgnChildValue, answerChangesChildValue, percentileChildValue, qbankUsageChildValue, qbankUsageNgnChildValue, testCountChildValue)
    }

    fun setStatUsageCapsulesList() {
        // On tablets the list is left unchanged, which is empty unless it was set elsewhere.
        if(!isTablet) statUsageCapsulesList = listOf("Statistics", "Usage")
    }

    fun fetchDivisionNames() {
        viewModelScope.launch {
            // On success the RetrofitUtil division maps are updated before the event is posted, so
            // observers see the new names. On failure the root layout is hidden first. The
            // trailing collect() is the terminal call that consumes the flow; without it the
            // handlers would not run.
            divisionRepository.getDivisionNamesList(topLevelProduct, qbankId, formId, isShelfMode).withLoading()
                .foldResult(
                    onSuccess = { divisionNames ->
                        RetrofitUtil.updateDivisionNameMaps(divisionNames)
                        onFetchDivisionNameListComplete.value = divisionNames
                    },
                    onFailure = {
                        showRootLayout.set(false)
                        validateResponse(it)
                    },
                    onCatch = ::handleException
                ).collect()
        }
    }

    val onFetchPerformanceDataComplete = SingleLiveEvent<Void>()
    val onFetchDivisionNameListComplete = SingleLiveEvent<DivisionNamesList>()
    
    fun fetchPerformanceDataFromServer() {
        viewModelScope.launch {
            // Sends the targetTypeId of the committed filter, or 0 when there are no filters.
            performanceRepository.getOverallPerformance(qbankId, formId, isShelfMode, topLevelProduct, orderedFiltersList.let {
                if (it.isNotEmpty())
                    it[questionSourceFilterPosition].targetTypeId
                else 0
            }).withLoading()
                .foldResult(
                    onSuccess = { performanceResults ->
                        if (performanceResults.isEmpty()) {
                            // An empty list is reported as the no-records error and is neither
                            // cached nor marked as loaded, so a later call asks the server again.
                            handleException(errorPerformanceException)
                            return@foldResult
                        }

                        isFirstTimeLoad = false

                        overallPerformanceDataMap = performanceResults.asSequence().onEach {
                            RetrofitUtilsKotlin.parseCumPerformanceResult(it, topLevelProduct)
                        }.associateBy {
                            it.sectionId
                        }.toMutableMap()

                        cumPerformanceResultsMap[questionSourceFilterPosition] = overallPerformanceDataMap

                        onFetchPerformanceDataComplete.postCall()
                    },
                    onFailure = {
                        showRootLayout.set(false)
                        validateResponse(it)
                    },
                    onCatch = ::handleException
                ).collect()
        }
    }

    /**
     * True only when both the overall and the average rank suffix strings are non-empty for the
     * variant picked by includeComlexQs; null counts as missing.
     */
    fun hasPercentileRank(performanceData: CumPerformanceResultKotlin): Boolean {
        if (includeComlexQs) {
            if (!performanceData.overallPercentileRankTrailingLetters.isNullOrEmpty() && !performanceData.avgPercentileRankTrailingLetters.isNullOrEmpty()) {
                return true
            }
        } else {
            if (!performanceData.overallPercentileRankTrailingLettersExcludingCOMLEX.isNullOrEmpty() && !performanceData.avgPercentileRankTrailingLettersExcludingCOMLEX.isNullOrEmpty())
                return true
        }
        return false
    }

    fun fetchPerformanceData(isNetworkAvailable: Boolean) {
        // Commits the pending choice so that the cache lookup and any request use the same
        // position.
        questionSourceFilterPosition = unsavedQuestionSourceFilterPosition
        showRootLayout.set(true)
        // A cache hit posts completion at once, without touching the network or the loading flag.
        if (cumPerformanceResultsMap.containsKey(questionSourceFilterPosition)) {
            overallPerformanceDataMap = cumPerformanceResultsMap.getValue(questionSourceFilterPosition)
            onFetchPerformanceDataComplete.postCall()
        } else {
            if (isNetworkAvailable)
                fetchPerformanceDataFromServer()
            else {
                // Offline with nothing cached, the loading flag is cleared and the root layout is
                // hidden, since no data can be shown.
                networkUnavailable()
                isLoading.set(false)
                showRootLayout.set(false)
            }
        }
    }

    private fun handleException(unhandledException: Throwable) {
        val exception = ExceptionHandler.handleException(unhandledException).run {
            // Any error that maps to code 5, whether it comes from the server or from an empty
            // result, is replaced by the contextual no-records message; all other errors pass
            // through unchanged.
            if (errorCode == 5) ExceptionHandler.handleException(errorPerformanceException) else this
        }
        // postValue allows this to be called from whatever thread the flow handlers run on.
        this.exception.postValue(exception)
    }
}
