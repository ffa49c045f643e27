/*
 * Holds the state of a performance report screen and derives the tabs, rows, column headers,
 * sorting and search results from fetched cumulative performance data. initializeFieldsAndStart
 * must run before getPerformance or getDivisionNames, because it creates the lateinit repositories
 * those calls use. A successful getPerformance stores the results keyed by section id in
 * cumPerformanceResultMap, and also under the current question source position in
 * questionSourceMap. setCapsulesList, getPerformanceDiv, setPerformanceReportHeaderMap and the
 * search and sort methods all read that map together with selectedDivisionCategoryTab. Filter
 * settings come in applied and "Unsaved" pairs, and isFilterUpdateRequired compares each pair to
 * decide whether a refetch is due.
 */
package com.garritec.viewmodel

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.CumPerformanceResultKotlin
import com.garritec.bean.DivisionNamesList
import com.garritec.bean.PerformanceDivKotlin
import com.garritec.bean.Section
import com.garritec.extensions.foldResult
import com.garritec.repositories.DivisionRepositoryKotlin
import com.garritec.repositories.PerformanceRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.ui.filter.ComparatorUtilKotlin
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.util.RetrofitUtilsKotlin
import com.garritec.util.retrofit.RetrofitUtil
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

/**
 * All fields are public and mutable, so the screen sets them directly; most derived results depend
 * on which section and tab are selected at the time of the call.
 */
class ReportsViewModelKotlin : BaseViewModelKotlin() {
    /**
     * Recomputed in initializeFieldsAndStart as formId > 0. When true it hides topic rows and
     * capsules and makes isHideOrDisableCreateTest return true.
     */
    var isSim = false
    var isFirstTimeLoad = true
    var assessmentTestRecordTypeName = "blocks"
    var isFilterViewOpened = false
    var isUpdateClickedOnTablet  = false

    /**
     * Applied question type filter; the Unsaved twin below holds the pending choice until
     * isFilterUpdateRequired detects a difference.
     */
    var selectedQuestionType = QbankEnums.QuestionTypeForCreateTest.TYPE_0
    var selectedQuestionTypeUnsaved = QbankEnums.QuestionTypeForCreateTest.TYPE_0
    var isShelfMode: Boolean? = null
    var qBankId: Int = 0
    /**
     * Division type id of the active capsule tab. It selects the list in getPerformanceDiv, the
     * child list in getSubListForSelectedCategory and the header columns. It becomes SYSTEMS for
     * MPRE.
     */
    var selectedDivisionCategoryTab = QbankEnums.DivisionTypeEnums.SUBJECTS.getDivisionTypeId()
    var isCreateTestDialogOpened = false
    var isWileyProduct = false
    var createTestCriteria: CreateTestCriteria? = null
    var topLevelProduct: QbankEnums.TopLevelProduct? = null
    var isNgn = false
    var formId: Int = 0
    var isSubjectViewOn = false
    var isSubjectViewOnUnsaved = false
    var isScoreSelectedUnsaved = false
    var isScoreSelected = false
    var isResetClicked = false
    var isSearchAppliedAndChangedTheDivisionList = false
    var isLectureOnlySubscription = false
    var selectedReportsTypeId = 0
    var capsulesList: MutableList<String> = ArrayList()
    /**
     * Rows currently shown: applySorting sorts it in place and applySearchOnDivisionList replaces
     * its contents with matches.
     */
    var divisionList: MutableList<PerformanceDivKotlin> = ArrayList()
    /**
     * Set true by getFilteredNgnSimDivisionList when the NGN or traditional list for the chosen
     * question type is missing or empty, and reset to false on each getPerformanceDiv call for an
     * existing section.
     */
    var isTraditionalOrNgnListEmpty = ObservableBoolean(false)
    var isWebViewVisible = ObservableBoolean(false)
    var lastClickedRowPerformDivData : PerformanceDivKotlin? = null

    var noDataMessage = ObservableField("")
    var searchQuery = ObservableField<String>()
    var showSearch = ObservableBoolean(false)
    var isDisplayView  = ObservableField(false)

    private lateinit var performanceRepository: PerformanceRepositoryKotlin
    private lateinit var divisionRepository: DivisionRepositoryKotlin
    var selectedSection = ObservableField(QbankEnumsKotlin.Section.ALL)

    var onFetchPerformanceComplete = SingleLiveEvent<Void>()
    var onFetchDivisionNameListComplete = SingleLiveEvent<DivisionNamesList>()

    /**
     * Insertion order is the column order. Each value is passed to applySorting as isAsc (true
     * ascending, false descending), and a true value marks the column that
     * setPerformanceReportHeaderMap carries over when it rebuilds.
     */
    var performanceReportHeaderMap: LinkedHashMap<QbankEnumsKotlin.PerformanceReportHeaderCategory, Boolean> = LinkedHashMap()

    var sectionMap: MutableMap<Int, Section> = LinkedHashMap()
    /**
     * Results for the current question source, keyed by section id and in server order; replaced
     * wholesale on every successful fetch.
     */
    var cumPerformanceResultMap: MutableMap<Int, CumPerformanceResultKotlin> = LinkedHashMap()

    /**
     * Per question source position, the section-keyed result map that getPerformance stored for
     * that position.
     */
    var questionSourceMap: MutableMap<Int, MutableMap<Int, CumPerformanceResultKotlin>> = LinkedHashMap()
    /**
     * Index into questionTargetTypeList; it must stay in range whenever that list is non-empty,
     * because getPerformance and isHideOrDisableCreateTest index it directly.
     */
    var questionSourceFilterPosition = 0
    var unsavedQuestionSourceFilterPosition = 0
    var showPrank = false

    /**
     * Applied score bar choices; isFilterUpdateRequired compares this map with the Unsaved one by
     * content, and checkIsDefaultFilterSelection inspects it.
     */
    var scoreBarDisplaySelectionMap: MutableMap<QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums, Boolean> = LinkedHashMap()
    var scoreBarDisplaySelectionMapUnsaved: MutableMap<QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums, Boolean> = LinkedHashMap()
    var showQuestionSourceFilters: Boolean = false
    /**
     * Header category last toggled through updateHeaderCategoryMapValue;
     * applySortingForSubjectSystemsCapsuleSelection sorts by it again.
     */
    var sortedBy = QbankEnumsKotlin.PerformanceReportHeaderCategory.DEFAULT
    var isDefaultFilterSelection = true
     var questionTargetTypeList: MutableList<QbankEnums.QuestionTargetTypeId> = ArrayList()

    /**
     * Stores product settings and builds both repositories; it fetches nothing itself. isSim is
     * derived from formId here, so formId must be assigned before this call or the report is
     * treated as non-simulation.
     */
    fun initializeFieldsAndStart(
        isShelfMode: Boolean?,
        qBankId: Int,
        topLevelProduct: QbankEnums.TopLevelProduct,
        apiService: RetrofitService
    ) {
        isSim = formId > 0
        this.isShelfMode = isShelfMode
        this.qBankId = qBankId
        this.topLevelProduct = topLevelProduct
        isWileyProduct = CommonUtilsKotlin.isWileyProduct(qBankId)
        performanceRepository = PerformanceRepositoryKotlin(apiService)
        divisionRepository = DivisionRepositoryKotlin(apiService)
        // MPRE has only a systems view, so the default tab switches from SUBJECTS to SYSTEMS.
        if (qBankId == QbankEnums.QBANK_ID.MPRE.qbankId) {
            selectedDivisionCategoryTab =
                QbankEnums.DivisionTypeEnums.SYSTEMS.getDivisionTypeId()
        }
    }

    /**
     * Rebuilds the capsule labels for the selected section. The list is left empty when no results
     * exist for that section. Example: a non-simulation section with topicsList and divList but no
     * client needs, skills or passage types yields [first division label, second division label,
     * topic title].
     */
    fun setCapsulesList(context: Context) {
        if (capsulesList.isNotEmpty()) capsulesList.clear()
        if (cumPerformanceResultMap.isNotEmpty() && cumPerformanceResultMap.containsKey(selectedSection.get()?.sectionId)) {
            if (qBankId == QbankEnums.QBANK_ID.MPRE.qbankId) {
                capsulesList.add(context.getString(R.string.systems))
            } else {
                when {
                    // The topics layout applies only outside simulation mode. The second division
                    // label is added only when the section also has a divList.
                    !isSim && !cumPerformanceResultMap[selectedSection.get()?.sectionId]?.topicsList.isNullOrEmpty() -> {
                        CommonUtilsKotlin.getDivisionText(context, qBankId, true)
                            .also {
                                capsulesList.add(it[0])
                                if (!cumPerformanceResultMap[selectedSection.get()?.sectionId]?.divList.isNullOrEmpty()) {
                                    capsulesList.add(it[1])
                                }
                            }
                        capsulesList.add(getTopicTitle(context))
                    }
                    // Without topics, either plain divisions or NGN systems add every label
                    // returned by getDivisionText.
                    !cumPerformanceResultMap[selectedSection.get()?.sectionId]?.divList.isNullOrEmpty() || !cumPerformanceResultMap[selectedSection.get()?.sectionId]?.ngnSystems.isNullOrEmpty() -> {
                        capsulesList.addAll(
                            CommonUtilsKotlin.getDivisionText(
                                context,
                                qBankId,
                                true
                            )
                        )
                    }
                    else -> {
                        // Fallback when the section has no topics, divisions or NGN systems: a
                        // single Sections label for CIA products, otherwise Subjects.
                        capsulesList.add(
                            context.resources.getString(
                                if (CommonUtilsKotlin.isCIAProduct(
                                        qBankId
                                    )
                                )
                                    R.string.sections else R.string.subjects
                            )
                        )
                    }
                }
                // These optional capsules are appended after the division group in a fixed order:
                // client needs, then skills, then passage types. Each appears only when its list
                // is non-empty.
                if (cumPerformanceResultMap[selectedSection.get()?.sectionId]?.clientNeedsList?.isNotEmpty() == true) {
                    capsulesList.add(QbankEnums.DivisionTypeEnums.CLIENT_NEEDS.divisionDescription)
                }
                if (cumPerformanceResultMap[selectedSection.get()?.sectionId]?.skills?.isNotEmpty() == true) {
                    capsulesList.add(
                        QbankEnums.DivisionTypeEnums.SKILLS.getDivisionDescriptionByQbank(
                            qBankId,
                            context.resources
                        )
                    )
                }
                if (cumPerformanceResultMap[selectedSection.get()?.sectionId]?.passageTypes?.isNotEmpty() == true) {
                    capsulesList.add(
                        QbankEnums.DivisionTypeEnums.PASSAGE_TYPES.getDivisionDescriptionByQbank(
                            qBankId,
                            context.resources
                        )
                    )
                }
            }
        }
    }

    /**
     * The first matching rule wins: FNP is checked before MCAT, and MCAT before Wiley.
     * getCapsuleTag maps the topics, domains and lessons labels back to the TOPICS id.
     */
    private fun getTopicTitle(context: Context) = when {
        qBankId == QbankEnums.QBANK_ID.FNP.qbankId -> context.resources.getString(R.string.domains)
        topLevelProduct == QbankEnums.TopLevelProduct.MCAT -> context.resources.getString(R.string.skills)
        isWileyProduct -> context.resources.getString(R.string.lessons)
        else -> context.resources.getString(R.string.topics)
    }

    fun getPerformance() {
        viewModelScope.launch {
            // When no question sources are loaded, target type 0 is sent; otherwise the target
            // type at the current filter position is used.
            performanceRepository.getCumulativePerformance(qBankId, formId, isShelfMode, topLevelProduct, if (questionTargetTypeList.size > 0) questionTargetTypeList[questionSourceFilterPosition].targetTypeId else 0).withLoading().foldResult({
                // An empty response still replaces the map, so stale sections from a previous
                // source or fetch do not survive.
                if (it.isEmpty()) {
                    cumPerformanceResultMap = LinkedHashMap()
                    questionSourceMap[questionSourceFilterPosition] = cumPerformanceResultMap
                } else {
                    // Sequence onEach runs lazily as associateBy pulls each element, so every
                    // result is parsed just before it is keyed. The parser's return value is
                    // discarded, so only its effect on performanceResult counts.
                    it.asSequence().onEach { performanceResult ->
                        RetrofitUtilsKotlin.parseCumPerformanceResult(
                        performanceResult,topLevelProduct)
                    }.associateBy {
                        // associateBy keeps the last result when two share a sectionId.
                        it.sectionId
                    }.toMutableMap().also { cumPerformanceResultMap ->
                        questionSourceMap[questionSourceFilterPosition] = cumPerformanceResultMap
                        // The qualified this is needed because the lambda parameter has the same
                        // name as the property.
                        this@ReportsViewModelKotlin.cumPerformanceResultMap = cumPerformanceResultMap
                        if (noDataMessage.get()?.isNotEmpty() == true) {
                            noDataMessage.set("")
                        }
                    }
                }
                // Fired only after both maps are updated, so observers read the new data;
                // completion flags are set only on success.
                onFetchPerformanceComplete.call()
                isDisplayView.set(true)
                isFirstTimeLoad = false
            },{
                // The second and third foldResult callbacks both route the error to setException;
                // collect() consumes the flow built by the chain inside the coroutine.
                setException(it)
            },{
                setException(it)
            }).collect()
        }
    }

    /**
     * Fetches division names, passes them to RetrofitUtil.updateDivisionNameMaps, and then
     * publishes them through onFetchDivisionNameListComplete. Failures go to setException.
     */
    fun getDivisionNames() {
        viewModelScope.launch {
            divisionRepository.getDivisionNamesList(topLevelProduct, qBankId, formId, isShelfMode).withLoading().foldResult({
                RetrofitUtil.updateDivisionNameMaps(it)
                this@ReportsViewModelKotlin.onFetchDivisionNameListComplete.setValue(it)
            },{
                setException(it)
            },{
                setException(it)
            }).collect()
        }
    }

    /**
     * Returns the rows for a category in one section, or an empty list when the section is absent
     * or the chosen list is null or empty. SUBJECTS reads superDivList and SYSTEMS reads divList.
     * TOPICS and SKILLS share one branch that prefers topicsList and falls back to skills.
     */
    fun getPerformanceDiv(divCategory: Int, sectionId: Int): List<PerformanceDivKotlin> {
        cumPerformanceResultMap[sectionId]?.let { performanceDiv ->
            isTraditionalOrNgnListEmpty.set(false)
            when (divCategory) {
                QbankEnums.DivisionTypeEnums.SUBJECTS.getDivisionTypeId() -> {
                    if (!performanceDiv.superDivList.isNullOrEmpty()) {

                        // For NGN products with a question type other than TYPE_0, the NGN or
                        // traditional list replaces the full one. The filter is reached only when
                        // the unfiltered list is non-empty.
                        return if (isNgn && selectedQuestionType != QbankEnums.QuestionTypeForCreateTest.TYPE_0) {
                            getFilteredNgnSimDivisionList(performanceDiv,divCategory)
                        } else performanceDiv.superDivList!!
                    }
                }
                QbankEnums.DivisionTypeEnums.SYSTEMS.getDivisionTypeId() -> {
                    if (!performanceDiv.divList.isNullOrEmpty()) {
                        return if (isNgn && selectedQuestionType != QbankEnums.QuestionTypeForCreateTest.TYPE_0) {
                            getFilteredNgnSimDivisionList(performanceDiv,divCategory)
                        } else performanceDiv.divList!!
                    }
                }
                QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId(),QbankEnums.DivisionTypeEnums.SKILLS.getDivisionTypeId() -> {
                    if (!performanceDiv.topicsList.isNullOrEmpty()) {
                        return performanceDiv.topicsList
                    } else if (!performanceDiv.skills.isNullOrEmpty()) {
                        return performanceDiv.skills
                    }
                }
                QbankEnums.DivisionTypeEnums.CLIENT_NEEDS.getDivisionTypeId() -> {
                    if (!performanceDiv.clientNeedsList.isNullOrEmpty()) {
                        return performanceDiv.clientNeedsList
                    }
                }
                QbankEnums.DivisionTypeEnums.PASSAGE_TYPES.getDivisionTypeId() -> {
                    if (!performanceDiv.passageTypes.isNullOrEmpty()) {
                        return performanceDiv.passageTypes
                    }
                }
            }
        }
        return emptyList()
    }

    /**
     * TYPE_6 selects the NGN lists and TYPE_5 the traditional ones. Any divCategory other than
     * SUBJECTS gets the systems variant. Any other question type leaves the list null, which
     * becomes an empty list with the empty flag raised, so the result is never null.
     */
    private fun getFilteredNgnSimDivisionList(
        performanceDiv: CumPerformanceResultKotlin,
        divCategory: Int
    ): List<PerformanceDivKotlin> {
        var divisionList: List<PerformanceDivKotlin>? = null
        if (selectedQuestionType == QbankEnums.QuestionTypeForCreateTest.TYPE_6){
            if(divCategory == QbankEnums.DivisionTypeEnums.SUBJECTS.divisionTypeId) divisionList = performanceDiv.ngnSubjects else divisionList = performanceDiv.ngnSystems
        } else if (selectedQuestionType == QbankEnums.QuestionTypeForCreateTest.TYPE_5) {
            if(divCategory == QbankEnums.DivisionTypeEnums.SUBJECTS.divisionTypeId) divisionList = performanceDiv.traditionalSubjects else divisionList = performanceDiv.traditionalSystems
        }
        if (divisionList.isNullOrEmpty()) {
            isTraditionalOrNgnListEmpty.set(true)
            divisionList = emptyList()
        }
        return divisionList!!
    }

    /**
     * Picks the child rows shown under a row for the given tab. Example: on the SYSTEMS tab,
     * outside simulation and with subject view off, a row with topics returns its topics;
     * otherwise it returns superDivList, then passageTypes, then an empty list.
     */
    fun getSubListForSelectedCategory(
        divCategory: Int,
        performanceDiv: PerformanceDivKotlin?
    ): List<PerformanceDivKotlin> = when (divCategory) {
        QbankEnums.DivisionTypeEnums.SUBJECTS.getDivisionTypeId() -> performanceDiv?.divList
        QbankEnums.DivisionTypeEnums.SYSTEMS.getDivisionTypeId(),QbankEnums.DivisionTypeEnums.SKILLS.getDivisionTypeId() -> {
            if (!isSim && !performanceDiv?.topics.isNullOrEmpty() && !isSubjectViewOn) {
                performanceDiv?.topics
            } else if (!performanceDiv?.superDivList.isNullOrEmpty()) {
                performanceDiv?.superDivList
            } else if (!performanceDiv?.passageTypes.isNullOrEmpty()) {
                performanceDiv?.passageTypes
            } else null
        }
        QbankEnums.DivisionTypeEnums.PASSAGE_TYPES.getDivisionTypeId() -> performanceDiv?.skills
        else -> emptyList()
    }?: emptyList()

    /**
     * A null isAsc means the column is not sorted, and nothing is reordered. DIVISION_ID ignores
     * the direction and always uses the id comparator. An unknown sortBy also leaves the order
     * unchanged.
     */
    fun applySorting(sortBy: Int, isAsc: Boolean?) {
        val selectedComparator: Comparator<in PerformanceDivKotlin>? = when {
            isAsc == null -> null
            sortBy == QbankEnumsKotlin.PerformanceReportHeaderCategory.NAME.headerCategoryId -> {
                if (isAsc) {
                    ComparatorUtilKotlin.DivisionNameComparator()
                } else {
                    ComparatorUtilKotlin.DivisionNameComparatorDesc()
                }
            }
            sortBy == QbankEnumsKotlin.PerformanceReportHeaderCategory.USAGE.headerCategoryId -> {
                if (isAsc) {
                    ComparatorUtilKotlin.UsageComparator()
                } else {
                    ComparatorUtilKotlin.UsageComparatorDesc()
                }
            }
            sortBy == QbankEnumsKotlin.PerformanceReportHeaderCategory.CORRECT.headerCategoryId -> {
                if (isAsc) {
                    ComparatorUtilKotlin.CorrectCountComparator()
                } else {
                    ComparatorUtilKotlin.CorrectCountComparatorDesc()
                }
            }
            sortBy == QbankEnumsKotlin.PerformanceReportHeaderCategory.INCORRECT.headerCategoryId -> {
                if (isAsc) {
                    ComparatorUtilKotlin.InCorrectCountComparator()
                } else {
                    ComparatorUtilKotlin.InCorrectCountComparatorDesc()
                }
            }
            sortBy == QbankEnumsKotlin.PerformanceReportHeaderCategory.OMITTED.headerCategoryId -> {
                if (isAsc) {
                    ComparatorUtilKotlin.OmittedCountComparator()
                } else {
                    ComparatorUtilKotlin.OmittedCountComparatorDesc()
                }
            }
            sortBy == QbankEnumsKotlin.PerformanceReportHeaderCategory.PRANK.headerCategoryId -> {
                if (isAsc) {
                    ComparatorUtilKotlin.PRankComparator()
                } else {
                    ComparatorUtilKotlin.PRankComparatorDesc()
                }
            }
            sortBy == QbankEnumsKotlin.PerformanceReportHeaderCategory.USED_QUESTION.headerCategoryId -> {
                if (isAsc) {
                    ComparatorUtilKotlin.UsedQuestionComparator()
                } else {
                    ComparatorUtilKotlin.UsedQuestionComparatorDesc()
                }
            }
            sortBy == QbankEnumsKotlin.PerformanceReportHeaderCategory.TOTAL_QUESTION.headerCategoryId -> {
                if (isAsc) {
                    ComparatorUtilKotlin.TotalQuestionComparator()
                } else {
                    ComparatorUtilKotlin.TotalQuestionComparatorDesc()
                }
            }
            sortBy == QbankEnumsKotlin.PerformanceReportHeaderCategory.SCORED_MAX.headerCategoryId -> {
                if (isAsc) {
                    ComparatorUtilKotlin.ScoreMaxComparator()
                } else {
                    ComparatorUtilKotlin.ScoreMaxComparatorDesc()
                }
            }
            sortBy == QbankEnumsKotlin.PerformanceReportHeaderCategory.DIVISION_ID.headerCategoryId -> ComparatorUtilKotlin.PerformanceDivById()
            else -> null
        }
        selectedComparator?.let {
            // With the MCAT skills capsule selected, the top-level order is kept, but the child
            // lists are still sorted below.
            if (!isMCATSKillsCapsuleSelected) {
                divisionList.sortWith(it)
            }
            // Sub-lists are sorted in place
            for (currentPerformanceDiv in divisionList) {
                // The child list is chosen with the current tab, so the sorted children match what
                // getSubListForSelectedCategory shows.
                Collections.sort(getSubListForSelectedCategory(selectedDivisionCategoryTab, currentPerformanceDiv), it)
            }
        }

    }

    /**
     * Sorts again by the stored column and direction after a tab change. Nothing happens when
     * sortedBy is not a column of the current header map.
     */
    fun applySortingForSubjectSystemsCapsuleSelection() {
        for ((key, value) in performanceReportHeaderMap) {
            if (sortedBy == key) {
                applySorting(key.headerCategoryId,value)
                break
            }
        }

    }

    /**
     * Toggles the clicked column and resets all others. Example: NAME is true; the map is rebuilt
     * with all columns false, NAME becomes false, and the rows sort by name descending. Clicking a
     * column that was false sorts it ascending. A tag absent from the map leaves the map unchanged
     * and passes null, so no sorting happens.
     */
    fun updateHeaderCategoryMapValue(tag: Int) {
        val headerCategory =
            QbankEnumsKotlin.PerformanceReportHeaderCategory.getHeaderCategory(tag)
        if (performanceReportHeaderMap.containsKey(headerCategory)) {
            val flag: Boolean = performanceReportHeaderMap[headerCategory] == true
            // Clearing first means the rebuild finds no column marked true, so no previous sort is
            // carried over.
            performanceReportHeaderMap.clear()
            setPerformanceReportHeaderMap()
            performanceReportHeaderMap[headerCategory] = !flag
            sortedBy = headerCategory
        }
        applySorting(tag,
            performanceReportHeaderMap[QbankEnumsKotlin.PerformanceReportHeaderCategory.getHeaderCategory(tag)])
    }

    /**
     * Rebuilds the columns for the current tab while keeping the first column that was marked
     * true. The TOPICS tab starts with used and total question columns and has no usage,
     * percentile rank or action columns. Other tabs show usage, show percentile rank unless the
     * tab is client needs, and show action when create test is allowed.
     */
    fun setPerformanceReportHeaderMap() {
        // Remembered before clearing, because clear() drops the marker.
        var lastSortedCategory = QbankEnumsKotlin.PerformanceReportHeaderCategory.DEFAULT

        for (entrySet in performanceReportHeaderMap) {
            if (entrySet.value == true) {
                lastSortedCategory = entrySet.key
                break
            }
        }
        performanceReportHeaderMap.clear()
        if (selectedDivisionCategoryTab == QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId()) {
            performanceReportHeaderMap[QbankEnumsKotlin.PerformanceReportHeaderCategory.USED_QUESTION] =
                false
            performanceReportHeaderMap[QbankEnumsKotlin.PerformanceReportHeaderCategory.TOTAL_QUESTION] =
                false
        }
        performanceReportHeaderMap[QbankEnumsKotlin.PerformanceReportHeaderCategory.NAME] =
            false
        if (selectedDivisionCategoryTab != QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId())
            performanceReportHeaderMap[QbankEnumsKotlin.PerformanceReportHeaderCategory.USAGE] =
                false

        if (CommonUtilsKotlin.showPointsScored(isNgn, qBankId, topLevelProduct)) {
            performanceReportHeaderMap[QbankEnumsKotlin.PerformanceReportHeaderCategory.SCORED_MAX] =
                false
        }
        performanceReportHeaderMap[QbankEnumsKotlin.PerformanceReportHeaderCategory.CORRECT] =
            false
        performanceReportHeaderMap[QbankEnumsKotlin.PerformanceReportHeaderCategory.INCORRECT] =
            false
        performanceReportHeaderMap[QbankEnumsKotlin.PerformanceReportHeaderCategory.OMITTED] =
            false
        if (showPrank()) {
            if(selectedDivisionCategoryTab != QbankEnums.DivisionTypeEnums.CLIENT_NEEDS.getDivisionTypeId())
           performanceReportHeaderMap[QbankEnumsKotlin.PerformanceReportHeaderCategory.PRANK] =
                false
        }

        if (!isHideOrDisableCreateTest()) {
            performanceReportHeaderMap[QbankEnumsKotlin.PerformanceReportHeaderCategory.ACTION] =
                false
        }
        // Used and total question sorts exist only on TOPICS, so on other tabs they carry over as
        // a USAGE sort. Any other remembered column is set true whether or not it was added above.
        if (lastSortedCategory != QbankEnumsKotlin.PerformanceReportHeaderCategory.DEFAULT) {
            if (selectedDivisionCategoryTab != QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId()
                && (lastSortedCategory == QbankEnumsKotlin.PerformanceReportHeaderCategory.USED_QUESTION
                        || lastSortedCategory == QbankEnumsKotlin.PerformanceReportHeaderCategory.TOTAL_QUESTION)
            ) {
                performanceReportHeaderMap[QbankEnumsKotlin.PerformanceReportHeaderCategory.USAGE] =
                    true
            } else
                performanceReportHeaderMap[lastSortedCategory] = true
        }
    }

    /**
     * Percentile rank is shown only off the TOPICS tab, and only when the first section in server
     * order has non-empty rank trailing letters. The result is also cached in the showPrank field.
     */
    private fun showPrank(): Boolean {
        showPrank = false
        showPrank = if (selectedDivisionCategoryTab == QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId())
            false else cumPerformanceResultMap.isNotEmpty() && !cumPerformanceResultMap.entries.iterator().next().value.userPercentileRank?.rankTrailingLetters.isNullOrEmpty()

        return showPrank
    }

    /**
     * Clearing the query to null makes the next non-empty query count as new in searchList.
     * divisionList is left as it is.
     */
    fun resetSearch(show: Boolean) {
        searchQuery.set(null)
        showSearch.set(show)
        isSearchAppliedAndChangedTheDivisionList = false
    }

    /**
     * A null query is ignored. A query that is blank after trimming resets the search. The same
     * trimmed query is applied again only when isSearchRequired is true. Example: "  cardio " is
     * stored and searched as "cardio".
     */
    fun searchList(query: String?, show: Boolean, isSubjectViewVisible: Boolean, isSearchRequired: Boolean) {
        query?.trim()?.let {
            if (it.isNotEmpty()) {
                if (it != searchQuery.get() || isSearchRequired) {
                    searchQuery.set(it)
                    applySearchOnDivisionList(it,isSubjectViewVisible)
                }
            } else {
                resetSearch(show)
            }
        }
    }

    /**
     * Case-insensitive substring match on row names for the selected section and tab. A row is
     * kept when its own name matches, or when any child in its first non-null child list matches.
     * When no section is selected, divisionList ends up empty.
     */
    private fun applySearchOnDivisionList(
        searchQuery: String,
        isSubjectViewVisible: Boolean
    ) {

        val searchResults = mutableListOf<PerformanceDivKotlin>()
        selectedSection.get()?.sectionId?.let { sectionId ->
            getPerformanceDiv(selectedDivisionCategoryTab, sectionId).forEach {
                val isMainCapsuleNameMatch = it.divName?.lowercase()
                    ?.contains(searchQuery.lowercase()) == true
                if (isMainCapsuleNameMatch) {
                    searchResults.add(it)
                } else {
                    // Only the first non-null candidate is searched, so a non-null but empty
                    // divList hides matches in topics, skills or passage types. superDivList is
                    // skipped for MPRE and when subject view is visible but off.
                    val subDivList = when {
                        it.divList != null -> {
                            it.divList
                        }
                        qBankId != QbankEnums.QBANK_ID.MPRE.qbankId && ((isSubjectViewOn || !isSubjectViewVisible) && it.superDivList != null) -> {
                            it.superDivList
                        }
                        it.topics != null -> {
                            it.topics
                        }
                        it.skills != null -> {
                            it.skills
                        }
                        it.passageTypes != null -> {
                            it.passageTypes
                        }
                        else -> null
                    }
                    // The main division is added once if any of its sub-divisions matches
                    if (subDivList != null) {
                        for (performanceDiv in subDivList) {
                            if (performanceDiv.divName?.lowercase()?.contains(searchQuery.lowercase()) == true) {
                                searchResults.add(it)
                                break
                            }
                        }
                    }
                }
            }
        }
        isSearchAppliedAndChangedTheDivisionList = true
        this.divisionList.clear()
        this.divisionList.addAll(searchResults)
    }

    /**
     * Returns the first row whose name equals selectedDivision ignoring case. When nothing
     * matches, a new empty PerformanceDivKotlin is returned instead of null.
     */
    fun searchMainDivision(selectedDivision: String): PerformanceDivKotlin {
        selectedSection.get()?.sectionId?.let { sectionId ->
            getPerformanceDiv(selectedDivisionCategoryTab, sectionId).forEach {
                if (it.divName?.contentEquals(selectedDivision,true) == true){
                    return it
                }
            }
        }
        return PerformanceDivKotlin()
    }

    /**
     * True after a reset or when any applied value differs from its pending twin. A subject view
     * change counts only on the SYSTEMS tab, and score bar maps are compared by content only when
     * score display is applied.
     */
    fun isFilterUpdateRequired(): Boolean {
        return isResetClicked || isScoreSelected != isScoreSelectedUnsaved || selectedQuestionType != selectedQuestionTypeUnsaved
                || questionSourceFilterPosition != unsavedQuestionSourceFilterPosition
                || (isSubjectViewOn != isSubjectViewOnUnsaved && selectedDivisionCategoryTab == QbankEnums.DivisionTypeEnums.SYSTEMS.getDivisionTypeId()) || (isScoreSelected && scoreBarDisplaySelectionMapUnsaved != scoreBarDisplaySelectionMap)
    }

    /**
     * By De Morgan, true only when score display is on, subject view is off, the question type is
     * TYPE_0, and the map has exactly three entries: Correct set true, with Incorrect and Omitted
     * present but not true.
     */
    fun checkIsDefaultFilterSelection() : Boolean{
        return !(!isScoreSelected || isSubjectViewOn
                || scoreBarDisplaySelectionMap.isEmpty()
                || scoreBarDisplaySelectionMap.size != 3
                || selectedQuestionType != QbankEnums.QuestionTypeForCreateTest.TYPE_0
                || !scoreBarDisplaySelectionMap.containsKey(QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Correct)
                || scoreBarDisplaySelectionMap[QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Correct] != true
                || !scoreBarDisplaySelectionMap.containsKey(QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Incorrect)
                || scoreBarDisplaySelectionMap[QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Incorrect] == true
                || !scoreBarDisplaySelectionMap.containsKey(QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Omitted)
                || scoreBarDisplaySelectionMap[QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Omitted] == true)
    }

    /**
     * Maps a capsule label back to its division type id. Branches are tested in order and the
     * first equal label wins. Any unmatched label, including the first division label and the
     * Sections or Subjects fallback, maps to SUBJECTS.
     */
    fun getCapsuleTag(capsuleText: String, context: Context): Int {
        return when (capsuleText) {
            CommonUtilsKotlin.getDivisionText(context, qBankId, true)[1]-> QbankEnums.DivisionTypeEnums.SYSTEMS.getDivisionTypeId()
            context.resources.getString(R.string.topics),
                context.resources.getString(R.string.domains),
                context.resources.getString(R.string.lessons) -> QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId()
            QbankEnums.DivisionTypeEnums.SKILLS.getDivisionDescriptionByQbank(qBankId, context.resources)-> QbankEnums.DivisionTypeEnums.SKILLS.getDivisionTypeId()
            QbankEnums.DivisionTypeEnums.CLIENT_NEEDS.getDivisionDescription()-> QbankEnums.DivisionTypeEnums.CLIENT_NEEDS.getDivisionTypeId()
            QbankEnums.DivisionTypeEnums.PASSAGE_TYPES.getDivisionDescriptionByQbank(qBankId, context.resources)-> QbankEnums.DivisionTypeEnums.PASSAGE_TYPES.getDivisionTypeId()
            else -> QbankEnums.DivisionTypeEnums.SUBJECTS.getDivisionTypeId()
        }
    }

    /**
     * True on the TOPICS tab, with the MCAT skills capsule, in simulation, for lecture-only
     * subscriptions, for MPRE, or when the current question source is one of the listed assessment
     * target types. The source check indexes the list by questionSourceFilterPosition.
     */
    fun isHideOrDisableCreateTest() =
        (selectedDivisionCategoryTab == QbankEnums.DivisionTypeEnums.TOPICS.getDivisionTypeId()
                || isMCATSKillsCapsuleSelected
                || isSim
                || isLectureOnlySubscription
                || (questionTargetTypeList.isNotEmpty() && listOf(
            QbankEnums.QuestionTargetTypeId.ESSAY_ASSESSMENT.targetTypeId,
            QbankEnums.QuestionTargetTypeId.DIAGNOSTIC_ASSESSMENT.targetTypeId,
            QbankEnums.QuestionTargetTypeId.SESSION_ASSESSMENT.targetTypeId,
            QbankEnums.QuestionTargetTypeId.ADAPTIVE_ASSESSMENT.targetTypeId,
            QbankEnums.QuestionTargetTypeId.CHECK_FOR_UNDERSTANDING.targetTypeId,
            QbankEnums.QuestionTargetTypeId.DOMAIN_TEST.targetTypeId,
            QbankEnums.QuestionTargetTypeId.SECTION_TEST.targetTypeId,
            QbankEnums.QuestionTargetTypeId.UNIT_TEST.targetTypeId
        ).contains(questionTargetTypeList[questionSourceFilterPosition].targetTypeId))
                || qBankId == QbankEnums.QBANK_ID.MPRE.qbankId)

    /**
     * Computed on each read from the product and the current tab, so it follows tab changes
     * without being stored.
     */
    val isMCATSKillsCapsuleSelected get() = topLevelProduct == QbankEnums.TopLevelProduct.MCAT && selectedDivisionCategoryTab == QbankEnums.DivisionTypeEnums.SKILLS.getDivisionTypeId()
}
