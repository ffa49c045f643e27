/*
 * Loads test performance, either one result per test or one per exam-simulation block, and serves
 * the report's division lists together with their sort, score-bar and question-type filter state.
 * init must run before any fetch because both repositories are lateinit. Each fetch runs in
 * viewModelScope, stores its results in the observable fields and the block-keyed sparse array,
 * then fires a single event so the view can read them. The list getters read either the testlet
 * chosen by examSimTestletSelectedTab or the cumPerformance field, and sorting reorders those
 * stored lists in place. The score-bar and narrow-by filters each keep an applied copy and an
 * editable copy, and these are copied back and forth when the user applies or dismisses the
 * filter.
 */
package com.garritec.viewmodel

import android.util.SparseArray
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.garritec.bean.CatPerformanceKotlin
import com.garritec.bean.CumPerformanceResultKotlin
import com.garritec.bean.NarrowByKotlin
import com.garritec.bean.PerformanceDivKotlin
import com.garritec.bean.SimPerformanceKotlin
import com.garritec.extensions.foldResult
import com.garritec.repositories.PerformanceRepositoryKotlin
import com.garritec.repositories.SimRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.ui.filter.ComparatorUtilKotlin
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.CommonTestTypes
import com.garritec.util.QbankEnums.QuestionCategory
import com.garritec.util.QbankEnums.QuestionCategory.CLIENT_NEEDS
import com.garritec.util.QbankEnums.QuestionCategory.SUBJECT_SYSTEMS
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest.TYPE_0
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest.TYPE_5
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest.TYPE_6
import com.garritec.util.QbankEnums.TestTypes
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.QbankEnumsKotlin.DivisionTypeEnums
import com.garritec.util.QbankEnumsKotlin.PerformanceReportHeaderCategory
import com.garritec.util.QbankEnumsKotlin.PerformanceReportHeaderCategory.CORRECT
import com.garritec.util.QbankEnumsKotlin.PerformanceReportHeaderCategory.INCORRECT
import com.garritec.util.QbankEnumsKotlin.PerformanceReportHeaderCategory.NAME
import com.garritec.util.QbankEnumsKotlin.PerformanceReportHeaderCategory.OMITTED
import com.garritec.util.QbankEnumsKotlin.PerformanceReportHeaderCategory.SCORED_MAX
import com.garritec.util.QbankEnumsKotlin.PerformanceReportHeaderCategory.Companion.getHeaderCategory
import com.garritec.util.QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums
import com.garritec.util.RetrofitUtilsKotlin
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Several public fields read here, such as testId, qbankId, formId, isNgn and topLevelProduct, are
 * never assigned in this class, so callers must set them before calling the methods that read
 * them.
 */
class TestAnalysisViewModelKotlin : BaseViewModelKotlin() {

    /**
     * Both repositories are assigned only in init, so any fetch made before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var performanceRepository: PerformanceRepositoryKotlin
    private lateinit var simRepository: SimRepositoryKotlin

    // ==========================================
    // STATE FIELDS
    // ==========================================

    var cumPerformance: ObservableField<CumPerformanceResultKotlin> = ObservableField()
    /**
     * Set from the fetched result and later replaced on its own by recalculateCatPerformance, so
     * it can differ from cumPerformance.catPerformance.
     */
    var catPerformance: ObservableField<CatPerformanceKotlin> = ObservableField()
    /**
     * Each header map links a column to a sort flag in column order. setSubjectSystemHeaderMap
     * fills a map with all-false entries, and a header tap sets only the tapped column to the
     * opposite of its old value, where true means ascending in applySorting.
     */
    val subjectHeaderMap: LinkedHashMap<PerformanceReportHeaderCategory, Boolean> = LinkedHashMap()
    val systemHeaderMap: LinkedHashMap<PerformanceReportHeaderCategory, Boolean> = LinkedHashMap()
    val clientNeedsHeaderMap: LinkedHashMap<PerformanceReportHeaderCategory, Boolean> = LinkedHashMap()
    /**
     * Holds the applied score-bar selection. It is overwritten from scoreBarMapUnsaved in
     * applyFilterOptions and copied back by setScoreBarMapToPreviousSelection.
     */
    val scoreBarDisplaySelectionMapSaved: MutableMap<ReportsScoreBarDisplaySelectionEnums, Boolean> = mutableMapOf()
    /**
     * Holds the score-bar selection being edited. setScoreBarSet and getScoreSelectionText work
     * only on this copy.
     */
    val scoreBarMapUnsaved: LinkedHashMap<ReportsScoreBarDisplaySelectionEnums, Boolean> = LinkedHashMap()
    /**
     * setSubjectAndSystemGridVisibility sets these section flags only to true and never clears
     * them.
     */
    val isSubjectHeaderVisible = ObservableBoolean(false)
    val isSystemHeaderVisible = ObservableBoolean(false)
    val isClientNeedsHeaderVisible = ObservableBoolean(false)
    val isSubjectsVisible = ObservableBoolean(false)
    val isSystemsVisible = ObservableBoolean(false)
    val isClientNeedsVisible = ObservableBoolean(false)
    val isLevelOfPreparednessVisible = ObservableBoolean(false)
    val isDifficultyLevelVisible = ObservableBoolean(false)
    /**
     * Set to true after either performance fetch succeeds.
     */
    val displayView = ObservableBoolean(false)
    val fetchPerformanceByTestCompleted = SingleLiveEvent<Void>()
    val displaySystemsGridEvent = SingleLiveEvent<Void>()
    val nclexSimPerformanceFetched = SingleLiveEvent<Void>()
    /**
     * Set to true only when the selected testlet has both skills and passage types, and never
     * reset here.
     */
    var showCapsule: Boolean = false
    /**
     * Holds the applied question-type filter. While it is null, getFilteredNgnSimDivisionList
     * returns an empty list.
     */
    private var userSelectedNgnSimQuestionTypeNarrowByMap: MutableMap<QuestionTypeForCreateTest, NarrowByKotlin>? = null
    /**
     * Holds the editable copy of the question-type filter. It stores separate NarrowByKotlin
     * objects, so editing it does not change the applied map.
     */
    var tempSelectedNgnSimQuestionTypeNarrowByMap: MutableMap<QuestionTypeForCreateTest, NarrowByKotlin>? = null
    /**
     * Lists the question types from which buildUserSelectedNarrowByMap creates entries. If it is
     * null, that method leaves an empty map.
     */
    var narrowByNgnSimQuestionTypeLabelArr: List<QuestionTypeForCreateTest>? = null

    var isDoneButtonClicked: Boolean = false
    var isAnswerStatusListVisible: Boolean = false
    var isQuestionTypeListVisible: Boolean = false
    var isFilterViewOpened: Boolean = false
    var isCreateTestDialogOpened: Boolean = false

    var lastClickedRowPerformDivData: PerformanceDivKotlin? = null

    /**
     * Set to true by any sort call that has a non-null direction, even when no comparator matches,
     * and never cleared here.
     */
    var isSortingApplied: Boolean = false
    var isFromAssessmentScreen: Boolean = false
    var assessmentName: String? = null

    var testId: Int = 0
    var isNgn: Boolean = false
    var isSimAndNclex: Boolean = false
    var qbankId: Int = 0
    /**
     * Used as a position index into cumPerformanceMap, not as a block id.
     */
    var examSimTestletSelectedTab: Int = 0
    var formId: Int = 0
    var selectedTestType: CommonTestTypes? = null
    var topLevelProduct: TopLevelProduct? = null
    var selectedDivisionType: DivisionTypeEnums = DivisionTypeEnums.SUBJECTS
    var questionCategoryCapsuleList: MutableList<QuestionCategory>? = null
    var selectedReportsTypeId: ObservableInt = ObservableInt()
    /**
     * A new array replaces this on every fetch. A per-test fetch stores one entry at key 0, and an
     * exam fetch stores one entry per blockId.
     */
    var cumPerformanceMap: SparseArray<CumPerformanceResultKotlin>? = null

    // The selected testlet is a tab position; the map is sorted by block id, so the position
    // indexes its entries.
    private val selectedTestletPerformance: CumPerformanceResultKotlin?
        get() = cumPerformanceMap?.takeIf { examSimTestletSelectedTab in 0 until it.size() }?.valueAt(examSimTestletSelectedTab)
    var nclexSimPerformance: SimPerformanceKotlin? = null

    // ==========================================
    // INITIALIZATION
    // ==========================================

    fun init(retrofitService: RetrofitService) {
        // Both repositories share the same RetrofitService.
        performanceRepository = PerformanceRepositoryKotlin(retrofitService)
        simRepository = SimRepositoryKotlin(retrofitService)
    }

    // ==========================================
    // PERFORMANCE FETCHING
    // ==========================================

    fun fetchPerformance(isExamSim: Boolean, testId: Int) {
        // Exam-simulation tests load one result per block, while other tests load a single result.
        if (isExamSim) {
            getExamPerformance(testId)
        } else {
            getPerformanceByTest(testId)
        }
    }

    private fun getPerformanceByTest(testId: Int) {
        // Unlike the exam and sim fetches, this chain has no withLoading step.
        viewModelScope.launch {
            // The chain is a Flow, and its callbacks run as collect() consumes it. The result goes
            // in at key 0, so selectedTestletPerformance finds it only when
            // examSimTestletSelectedTab is 0. The fields are set before the completion event
            // fires, so observers reading them on that event see the new data.
            performanceRepository.getPerformanceByTest(testId)
                .foldResult(
                    onSuccess = { performResult ->
                        cumPerformanceMap = SparseArray<CumPerformanceResultKotlin>()
                        RetrofitUtilsKotlin.parsePerformResult(performResult)
                        cumPerformanceMap?.append(0, performResult)
                        cumPerformance.set(performResult)
                        catPerformance.set(performResult.catPerformance)
                        displayView.set(true)
                        fetchPerformanceByTestCompleted.call()
                    },
                    onFailure = { setException(it) }
                )
                .collect()
        }
    }

    private fun getExamPerformance(testId: Int) {
        viewModelScope.launch {
            // A failure only calls setException, so cumPerformanceMap and cumPerformance keep
            // their previous values.
            performanceRepository.getExamPerformance(testId)
                .withLoading()
                .foldResult(
                    onSuccess = { performResult ->
                        cumPerformanceMap = SparseArray<CumPerformanceResultKotlin>()
                        for (result in performResult) {
                            // Each block is parsed before it is stored, and the selected testlet
                            // is chosen only after every block is in the array.
                            RetrofitUtilsKotlin.parsePerformResult(result)
                            // A SparseArray keeps its keys sorted, and append with a key that is
                            // not larger than the last one falls back to put. For blocks 12, 7 and
                            // 30 the order becomes 7, 12, 30, so tab 1 selects block 12. A
                            // repeated blockId replaces the earlier entry, leaving fewer entries
                            // than results.
                            cumPerformanceMap?.append(result.blockId, result)
                        }
                        cumPerformance.set(selectedTestletPerformance)
                        displayView.set(true)
                        fetchPerformanceByTestCompleted.call()
                    },
                    onFailure = { setException(it) }
                )
                .collect()
        }
    }

    /**
     * The qbankId parameter hides the field of the same name, and formId comes from the field.
     */
    fun getNclexSimScores(blockId: Int, qbankId: Int) {
        viewModelScope.launch {
            simRepository.getSimExamScore(blockId, qbankId, formId)
                .withLoading()
                .foldResult(
                    onSuccess = {
                        nclexSimPerformance = it
                        nclexSimPerformanceFetched.call()
                    },
                    onFailure = { setException(it) }
                )
                .collect()
        }
    }

    /**
     * Only fires the event. The grid itself is built by whoever observes it.
     */
    fun displaySystemsGrid() {
        displaySystemsGridEvent.call()
    }

    /**
     * Reads the selected testlet, not cumPerformance, and returns the list held by that result, so
     * sorting what it returns reorders the stored data. It returns a new empty list when there is
     * no testlet, the list is null, or the division type is none of the five handled here.
     */
    fun getDivisionSubDivisionList(divisionTypeEnums: DivisionTypeEnums): MutableList<PerformanceDivKotlin> {
        var divisionList: MutableList<PerformanceDivKotlin>? = null
        val cumPerform = selectedTestletPerformance
        if (cumPerform != null) {
            when (divisionTypeEnums.divisionTypeId) {
                DivisionTypeEnums.SUBJECTS.divisionTypeId -> {
                    divisionList = cumPerform.superDivList
                }
                DivisionTypeEnums.SYSTEMS.divisionTypeId -> {
                    divisionList = cumPerform.divList
                }
                DivisionTypeEnums.CLIENT_NEEDS.divisionTypeId -> {
                    divisionList = cumPerform.clientNeedsList
                }
                DivisionTypeEnums.SKILLS.divisionTypeId -> {
                    divisionList = cumPerform.skills
                }
                DivisionTypeEnums.PASSAGE_TYPES.divisionTypeId -> {
                    divisionList = cumPerform.passageTypes
                }
            }
        }
        return divisionList ?: mutableListOf()
    }

    /**
     * Chooses a list by the first checked question type in this order: TYPE_0 gives the full
     * lists, TYPE_6 gives the NGN lists, and TYPE_5 gives the traditional lists. If none is
     * checked, it returns empty. The NGN and traditional lists come from cumPerformance, while the
     * TYPE_0 path reads the selected testlet through getDivisionSubDivisionList.
     */
    fun getFilteredNgnSimDivisionList(divisionTypeEnums: DivisionTypeEnums): MutableList<PerformanceDivKotlin> {
        if (userSelectedNgnSimQuestionTypeNarrowByMap == null) {
            return mutableListOf()
        }
        var divisionList: MutableList<PerformanceDivKotlin>? = null
        val cumPerform = cumPerformance.get()
        if (cumPerform != null) {
            val tradNgnNarrowBy = userSelectedNgnSimQuestionTypeNarrowByMap?.get(TYPE_0)
            if (tradNgnNarrowBy != null && tradNgnNarrowBy.isChecked) {
                divisionList = getDivisionSubDivisionList(divisionTypeEnums)
            } else {
                val ngnNarrowBy = userSelectedNgnSimQuestionTypeNarrowByMap?.get(TYPE_6)
                if (ngnNarrowBy != null && ngnNarrowBy.isChecked) {
                    // Every division type other than subjects and client needs, SKILLS included,
                    // falls to the systems list. For example, with TYPE_6 checked and SKILLS
                    // requested, the result is ngnSystems.
                    when (divisionTypeEnums.divisionTypeId) {
                        DivisionTypeEnums.SUBJECTS.divisionTypeId -> {
                            divisionList = cumPerform.ngnSubjects
                        }
                        DivisionTypeEnums.CLIENT_NEEDS.divisionTypeId -> {
                            divisionList = cumPerform.ngnClientNeeds
                        }
                        else -> {
                            divisionList = cumPerform.ngnSystems
                        }
                    }
                } else {
                    val traditionalNarrowBy = userSelectedNgnSimQuestionTypeNarrowByMap?.get(TYPE_5)
                    if (traditionalNarrowBy != null && traditionalNarrowBy.isChecked) {
                        when (divisionTypeEnums.divisionTypeId) {
                            DivisionTypeEnums.SUBJECTS.divisionTypeId -> {
                                divisionList = cumPerform.traditionalSubjects
                            }
                            DivisionTypeEnums.CLIENT_NEEDS.divisionTypeId -> {
                                divisionList = cumPerform.traditionalClientNeeds
                            }
                            else -> {
                                divisionList = cumPerform.traditionalSystems
                            }
                        }
                    }
                }
            }
        }
        return divisionList ?: mutableListOf()
    }

    /**
     * Returns the child rows of one division row for sorting. SUBJECTS gives divList, SYSTEMS
     * gives topics for MPRE and superDivList otherwise, SKILLS gives passageTypes, and
     * PASSAGE_TYPES gives skills. A null or empty child list, or CLIENT_NEEDS, gives a new empty
     * list. A non-empty result is the row's own list, so sorting it changes the row.
     */
    fun getSubListForSelectedCategory(
        divisionTypeEnums: DivisionTypeEnums,
        performanceDiv: PerformanceDivKotlin
    ): MutableList<PerformanceDivKotlin> {
        var divisionList: MutableList<PerformanceDivKotlin>?
        if (DivisionTypeEnums.SUBJECTS.divisionTypeId == divisionTypeEnums.divisionTypeId) {
            divisionList = performanceDiv.divList
            if (divisionList != null && divisionList.isNotEmpty()) {
                return performanceDiv.divList ?: mutableListOf()
            }
        }
        // For SYSTEMS the MPRE qbank uses topics instead of superDivList, decided by comparing
        // with the qbankId field.
        if (DivisionTypeEnums.SYSTEMS.divisionTypeId == divisionTypeEnums.divisionTypeId) {
            if (qbankId == QbankEnums.QBANK_ID.MPRE.getQbankId()) {
                divisionList = performanceDiv.topics
            } else {
                divisionList = performanceDiv.superDivList
            }
            if (divisionList != null && divisionList.isNotEmpty()) {
                if (qbankId == QbankEnums.QBANK_ID.MPRE.getQbankId()) {
                    return performanceDiv.topics ?: mutableListOf()
                } else {
                    return performanceDiv.superDivList ?: mutableListOf()
                }
            }
        }
        // Skills rows hold their children in passageTypes, and passage-type rows hold theirs in
        // skills.
        divisionList = performanceDiv.passageTypes
        if (DivisionTypeEnums.SKILLS.divisionTypeId == divisionTypeEnums.divisionTypeId) {
            if (divisionList != null && divisionList.isNotEmpty()) {
                return performanceDiv.passageTypes ?: mutableListOf()
            }
        }
        divisionList = performanceDiv.skills
        if (DivisionTypeEnums.PASSAGE_TYPES.divisionTypeId == divisionTypeEnums.divisionTypeId) {
            if (divisionList != null && divisionList.isNotEmpty()) {
                return performanceDiv.skills ?: mutableListOf()
            }
        }
        return mutableListOf()
    }

    /**
     * Builds a fresh set of columns, all false, in this order: NAME, TOTAL_QUESTION, SCORED_MAX
     * when points are shown, CORRECT, INCORRECT, OMITTED, ACTION. mutableMapOf keeps insertion
     * order. It rewrites only the maps whose flags are true and leaves the others alone.
     */
    fun setSubjectSystemHeaderMap(updateSubjectMap: Boolean, updateSystemMap: Boolean, updateClientNeedsMap: Boolean) {
        val headerMapToSet: MutableMap<PerformanceReportHeaderCategory, Boolean> = mutableMapOf()
        headerMapToSet[PerformanceReportHeaderCategory.NAME] = false
        headerMapToSet[PerformanceReportHeaderCategory.TOTAL_QUESTION] = false
        if (CommonUtilsKotlin.showPointsScored(isNgn, qbankId, topLevelProduct)) {
            headerMapToSet[PerformanceReportHeaderCategory.SCORED_MAX] = false
        }
        headerMapToSet[PerformanceReportHeaderCategory.CORRECT] = false
        headerMapToSet[PerformanceReportHeaderCategory.INCORRECT] = false
        headerMapToSet[PerformanceReportHeaderCategory.OMITTED] = false
        // ACTION gets a flag but no comparator in applySorting, so tapping that column flips the
        // flag without reordering anything.
        headerMapToSet[PerformanceReportHeaderCategory.ACTION] = false
        if (updateSubjectMap) {
            subjectHeaderMap.clear()
            subjectHeaderMap.putAll(headerMapToSet)
        }
        if (updateSystemMap) {
            systemHeaderMap.clear()
            systemHeaderMap.putAll(headerMapToSet)
        }
        if (updateClientNeedsMap) {
            clientNeedsHeaderMap.clear()
            clientNeedsHeaderMap.putAll(headerMapToSet)
        }
    }

    /**
     * Resets every column and then flips only the tapped one. If CORRECT was false it becomes
     * true, giving an ascending sort, and the next tap turns it back to false, giving a descending
     * sort. A tap on another column puts the earlier column back to false. If the tag's category
     * is not a key, for example SCORED_MAX while points are hidden, the lookup returns null and
     * nothing is sorted.
     */
    fun updateSubjectHeaderCategoryMapValue(tag: Int, divisionTypeEnums: DivisionTypeEnums) {
        val headerCategory = getHeaderCategory(tag)
        if (subjectHeaderMap.containsKey(headerCategory)) {
            var sortingOption = subjectHeaderMap[headerCategory]
            if (sortingOption == null) {
                sortingOption = false
            }
            subjectHeaderMap.clear()
            setSubjectSystemHeaderMap(true, false, false)
            subjectHeaderMap[headerCategory] = !sortingOption
        }
        applySorting(tag, subjectHeaderMap[getHeaderCategory(tag)], divisionTypeEnums)
    }

    /**
     * For each of subjects, systems and client needs, the section is shown when its NGN list is
     * non-empty, or failing that, when the regular list is non-empty. The early returns further
     * down skip only the showCapsule step.
     */
    fun setSubjectAndSystemGridVisibility() {
        val cumPerform = selectedTestletPerformance
        if (cumPerform != null) {
            val ngnSubjectsList = cumPerform.ngnSubjects
            if (ngnSubjectsList == null || ngnSubjectsList.isEmpty()) {
                val superDivList = cumPerform.superDivList
                if (superDivList != null && superDivList.isNotEmpty()) {
                    isSubjectHeaderVisible.set(true)
                    isSubjectsVisible.set(true)
                }
            } else {
                isSubjectHeaderVisible.set(true)
                isSubjectsVisible.set(true)
            }
            val ngnSystemsList = cumPerform.ngnSystems
            if (ngnSystemsList == null || ngnSystemsList.isEmpty()) {
                val divList = cumPerform.divList
                if (divList != null && divList.isNotEmpty()) {
                    isSystemHeaderVisible.set(true)
                    isSystemsVisible.set(true)
                }
            } else {
                isSystemHeaderVisible.set(true)
                isSystemsVisible.set(true)
            }
            val ngnClientNeeds = cumPerform.ngnClientNeeds
            if (ngnClientNeeds == null || ngnClientNeeds.isEmpty()) {
                val clientNeedsList = cumPerform.clientNeedsList
                if (clientNeedsList != null && clientNeedsList.isNotEmpty()) {
                    isClientNeedsHeaderVisible.set(true)
                    isClientNeedsVisible.set(true)
                }
            } else {
                isClientNeedsHeaderVisible.set(true)
                isClientNeedsVisible.set(true)
            }
            val skills = cumPerform.skills
            if (skills == null || skills.isEmpty()) {
                return
            }
            if (cumPerform.passageTypes == null || cumPerform.passageTypes!!.isEmpty()) {
                return
            }
            showCapsule = true
        }
    }

    /**
     * Builds the map only when it is null or empty, so choices already applied are not
     * overwritten. Every type starts checked, which means TYPE_0, if it is in the label list,
     * makes getFilteredNgnSimDivisionList return the full lists at first. TYPE_6 takes ngnLabel as
     * its description, and the other types take mcqOrTbsTypeDesc.
     */
    fun buildUserSelectedNarrowByMap(ngnLabel: String) {
        if (userSelectedNgnSimQuestionTypeNarrowByMap == null || userSelectedNgnSimQuestionTypeNarrowByMap!!.isEmpty()) {
            userSelectedNgnSimQuestionTypeNarrowByMap = mutableMapOf()
            if (narrowByNgnSimQuestionTypeLabelArr != null) {
                for (type in narrowByNgnSimQuestionTypeLabelArr!!) {
                    val narrowBy = NarrowByKotlin(
                        type.questionTypeId,
                        if (type.questionTypeId == TYPE_6.questionTypeId) ngnLabel else type.mcqOrTbsTypeDesc,
                        true
                    )
                    userSelectedNgnSimQuestionTypeNarrowByMap?.set(type, narrowBy)
                }
            }
        }
    }

    /**
     * Copies the applied filter into the editable map as new objects. The copy is skipped while
     * isFilterViewOpened is true, so edits still pending in the temp map are kept.
     */
    fun updateTempNarrowByMap() {
        if (tempSelectedNgnSimQuestionTypeNarrowByMap == null) {
            tempSelectedNgnSimQuestionTypeNarrowByMap = mutableMapOf()
        }
        if (!isFilterViewOpened && userSelectedNgnSimQuestionTypeNarrowByMap != null) {
            for ((key, narrowBy) in userSelectedNgnSimQuestionTypeNarrowByMap!!.entries) {
                val copyNarrowBy = NarrowByKotlin(
                    narrowBy.narrowById,
                    narrowBy.narrowByDesc,
                    narrowBy.isChecked
                )
                tempSelectedNgnSimQuestionTypeNarrowByMap?.set(key, copyNarrowBy)
            }
        }
    }

    /**
     * Copies the edited filter back as new objects, overwriting matching keys. Entries that exist
     * only in the applied map are kept.
     */
    fun updateSelectedNarrowByMap() {
        if (userSelectedNgnSimQuestionTypeNarrowByMap == null) {
            userSelectedNgnSimQuestionTypeNarrowByMap = mutableMapOf()
        }
        if (tempSelectedNgnSimQuestionTypeNarrowByMap != null) {
            for ((key, narrowBy) in tempSelectedNgnSimQuestionTypeNarrowByMap!!.entries) {
                val copyNarrowBy = NarrowByKotlin(
                    narrowBy.narrowById,
                    narrowBy.narrowByDesc,
                    narrowBy.isChecked
                )
                userSelectedNgnSimQuestionTypeNarrowByMap?.set(key, copyNarrowBy)
            }
        }
    }

    /**
     * Works the same way as the subject version, but on systemHeaderMap, and resets only that map.
     */
    fun updateSystemHeaderCategoryMapValue(tag: Int, divisionTypeEnums: DivisionTypeEnums) {
        val headerCategory = getHeaderCategory(tag)
        if (systemHeaderMap.containsKey(headerCategory)) {
            var sortingOption = systemHeaderMap[headerCategory]
            if (sortingOption == null) {
                sortingOption = false
            }
            systemHeaderMap.clear()
            setSubjectSystemHeaderMap(false, true, false)
            systemHeaderMap[headerCategory] = !sortingOption
        }
        applySorting(tag, systemHeaderMap[getHeaderCategory(tag)], divisionTypeEnums)
    }

    /**
     * A null direction means the tapped column is not in the header map, and then nothing happens.
     * NGN tests sort the list filtered by question type, and other tests sort the selected
     * testlet's list. Both are the stored lists, so the new order lasts until the next fetch
     * replaces them.
     */
    private fun applySorting(sortBy: Int, isAsc: Boolean?, divisionTypeEnums: DivisionTypeEnums) {
        if (isAsc != null) {
            var mainDivList: MutableList<PerformanceDivKotlin>? = null
            var comparator: Comparator<in PerformanceDivKotlin>? = null
            mainDivList = if (isNgn) {
                getFilteredNgnSimDivisionList(divisionTypeEnums)
            } else {
                getDivisionSubDivisionList(divisionTypeEnums)
            }
            isSortingApplied = true
            when {
                sortBy == NAME.headerCategoryId -> {
                    comparator = if (isAsc) {
                        ComparatorUtilKotlin.DivisionNameComparator()
                    } else {
                        ComparatorUtilKotlin.DivisionNameComparatorDesc()
                    }
                }
                sortBy == PerformanceReportHeaderCategory.TOTAL_QUESTION.headerCategoryId -> {
                    comparator = if (isAsc) {
                        ComparatorUtilKotlin.TotalQuestionComparator()
                    } else {
                        ComparatorUtilKotlin.TotalQuestionComparatorDesc()
                    }
                }
                sortBy == CORRECT.headerCategoryId -> {
                    comparator = if (isAsc) {
                        ComparatorUtilKotlin.CorrectCountComparator()
                    } else {
                        ComparatorUtilKotlin.CorrectCountComparatorDesc()
                    }
                }
                sortBy == INCORRECT.headerCategoryId -> {
                    comparator = if (isAsc) {
                        ComparatorUtilKotlin.InCorrectCountComparator()
                    } else {
                        ComparatorUtilKotlin.InCorrectCountComparatorDesc()
                    }
                }
                sortBy == OMITTED.headerCategoryId -> {
                    comparator = if (isAsc) {
                        ComparatorUtilKotlin.OmittedCountComparator()
                    } else {
                        ComparatorUtilKotlin.OmittedCountComparatorDesc()
                    }
                }
                sortBy == SCORED_MAX.headerCategoryId -> {
                    comparator = if (isAsc) {
                        ComparatorUtilKotlin.ScoreMaxComparator()
                    } else {
                        ComparatorUtilKotlin.ScoreMaxComparatorDesc()
                    }
                }
            }
            // Tags without a matching comparator, such as ACTION, leave comparator null, so no
            // list is reordered.
            if (comparator != null) {
                // Sort the main list and each of its sub lists with the same comparator
                mainDivList?.let { 
                    it.sortWith(comparator)
                    for (performanceDiv in it) {
                        val subDivList = getSubListForSelectedCategory(divisionTypeEnums, performanceDiv)
                        subDivList.sortWith(comparator)
                    }
                }
            }
        }
    }

    /**
     * Works the same way as the subject version, but on clientNeedsHeaderMap. For client needs,
     * getSubListForSelectedCategory returns a new empty list, so only the top-level rows are
     * reordered.
     */
    fun updateClientNeedsHeaderCategoryMapValue(tag: Int, divisionTypeEnums: DivisionTypeEnums) {
        val headerCategory = getHeaderCategory(tag)
        if (clientNeedsHeaderMap.containsKey(headerCategory)) {
            var isAsc = clientNeedsHeaderMap[headerCategory]
            if (isAsc == null) {
                isAsc = false
            }
            clientNeedsHeaderMap.clear()
            setSubjectSystemHeaderMap(false, false, true)
            clientNeedsHeaderMap[headerCategory] = !isAsc
        }
        applySorting(tag, clientNeedsHeaderMap[getHeaderCategory(tag)], divisionTypeEnums)
    }

    /**
     * Resets both the applied and the edited score-bar selections to Correct only.
     */
    fun initializeScoreBarMap() {
        scoreBarDisplaySelectionMapSaved.clear()
        scoreBarDisplaySelectionMapSaved[ReportsScoreBarDisplaySelectionEnums.Correct] = true
        scoreBarDisplaySelectionMapSaved[ReportsScoreBarDisplaySelectionEnums.Incorrect] = false
        scoreBarDisplaySelectionMapSaved[ReportsScoreBarDisplaySelectionEnums.Omitted] = false
        initializeScoreBarSet()
    }

    private fun initializeScoreBarSet() {
        scoreBarMapUnsaved.clear()
        scoreBarMapUnsaved[ReportsScoreBarDisplaySelectionEnums.Correct] = true
        scoreBarMapUnsaved[ReportsScoreBarDisplaySelectionEnums.Incorrect] = false
        scoreBarMapUnsaved[ReportsScoreBarDisplaySelectionEnums.Omitted] = false
    }

    /**
     * Changes only keys that already exist, so before either map is filled the call does nothing.
     * Tags matching none of the three ids are ignored, and the applied map is not touched.
     */
    fun setScoreBarSet(isChecked: Boolean, tag: Int) {
        if (tag == ReportsScoreBarDisplaySelectionEnums.Correct.scoreBarTypeId) {
            if (scoreBarMapUnsaved.containsKey(ReportsScoreBarDisplaySelectionEnums.Correct)) {
                scoreBarMapUnsaved[ReportsScoreBarDisplaySelectionEnums.Correct] = isChecked
            }
        } else if (tag == ReportsScoreBarDisplaySelectionEnums.Incorrect.scoreBarTypeId) {
            if (scoreBarMapUnsaved.containsKey(ReportsScoreBarDisplaySelectionEnums.Incorrect)) {
                scoreBarMapUnsaved[ReportsScoreBarDisplaySelectionEnums.Incorrect] = isChecked
            }
        } else if (tag == ReportsScoreBarDisplaySelectionEnums.Omitted.scoreBarTypeId) {
            if (scoreBarMapUnsaved.containsKey(ReportsScoreBarDisplaySelectionEnums.Omitted)) {
                scoreBarMapUnsaved[ReportsScoreBarDisplaySelectionEnums.Omitted] = isChecked
            }
        }
    }

    /**
     * With the three default keys, one checked entry gives that entry's description plus " Only",
     * two give "Multiple", three give "All" and none give "No Selection". An empty map gives
     * "All", because 0 equals its size.
     */
    fun getScoreSelectionText(): String {
        var scoreSelectionTxt = "No Selection"
        val scoreBarMapUnsavedSize = scoreBarMapUnsaved.size
        var numSelected = 0
        for ((key, value) in scoreBarMapUnsaved) {
            if (value) {
                numSelected++
                scoreSelectionTxt = key.scoreBarDescription + " Only"
            }
        }
        if (numSelected == scoreBarMapUnsavedSize) {
            scoreSelectionTxt = "All"
        } else if (numSelected in 2..<scoreBarMapUnsavedSize) {
            scoreSelectionTxt = "Multiple"
        }
        return scoreSelectionTxt
    }

    /**
     * Commits the edited selection by replacing the whole applied map.
     */
    fun applyFilterOptions() {
        scoreBarDisplaySelectionMapSaved.clear()
        for ((key, value) in scoreBarMapUnsaved) {
            scoreBarDisplaySelectionMapSaved[key] = value
        }
    }

    /**
     * Discards edits by rebuilding the edited map from the applied one. Keys other than the three
     * known ones are not copied.
     */
    fun setScoreBarMapToPreviousSelection() {
        scoreBarMapUnsaved.clear()
        for ((key, value) in scoreBarDisplaySelectionMapSaved) {
            val scoreBarTypeId = key.scoreBarTypeId
            when (scoreBarTypeId) {
                ReportsScoreBarDisplaySelectionEnums.Correct.scoreBarTypeId -> {
                    scoreBarMapUnsaved[ReportsScoreBarDisplaySelectionEnums.Correct] = value
                }
                ReportsScoreBarDisplaySelectionEnums.Incorrect.scoreBarTypeId -> {
                    scoreBarMapUnsaved[ReportsScoreBarDisplaySelectionEnums.Incorrect] = value
                }
                ReportsScoreBarDisplaySelectionEnums.Omitted.scoreBarTypeId -> {
                    scoreBarMapUnsaved[ReportsScoreBarDisplaySelectionEnums.Omitted] = value
                }
            }
        }
    }

    /**
     * Searches only the selected testlet's top-level list by divId. It never returns null: when no
     * row matches, it returns a new default PerformanceDivKotlin.
     */
    fun searchMainDivision(divisionTypeEnums: DivisionTypeEnums, selectedDivision: Int): PerformanceDivKotlin {
        return getDivisionSubDivisionList(divisionTypeEnums)
            .firstOrNull { it.divId == selectedDivision }
            ?: PerformanceDivKotlin()
    }

    /**
     * Ignores the TYPE_0 entry and is true when every other entry is checked. A null or empty temp
     * map also gives true.
     */
    fun isAllNarrowByQuestionTypeSelected(): Boolean {
        if (tempSelectedNgnSimQuestionTypeNarrowByMap == null) return true
        return tempSelectedNgnSimQuestionTypeNarrowByMap!!.values
            .all { narrowBy ->
                narrowBy.narrowById == TYPE_0.questionTypeId || narrowBy.isChecked
            }
    }

    /**
     * Uses the same precedence as getFilteredNgnSimDivisionList, except that it falls back to
     * TRADITIONAL even when TYPE_5 is unchecked or the map is null.
     */
    fun getFilterQuestionTypeSelection(): String {
        when {
            userSelectedNgnSimQuestionTypeNarrowByMap?.get(TYPE_0)?.isChecked == true -> {
                return TestTypes.TRADITIONAL_NGN.getTestTypeId()
            }
            userSelectedNgnSimQuestionTypeNarrowByMap?.get(TYPE_6)?.isChecked == true -> {
                return TestTypes.NGN.getTestTypeId()
            }
            else -> {
                return TestTypes.TRADITIONAL.getTestTypeId()
            }
        }
    }

    /**
     * Uses the testId field and updates only catPerformance. cumPerformance and cumPerformanceMap
     * stay unchanged.
     */
    fun recalculateCatPerformance() {
        viewModelScope.launch {
            performanceRepository.recalculateCatPerformance(testId)
                .withLoading()
                .foldResult(
                    onSuccess = {
                        catPerformance.set(it.catPerformance)
                    },
                    onFailure = { setException(it) }
                )
                .collect()
        }
    }

    /**
     * Always leaves exactly two entries: SUBJECT_SYSTEMS, then CLIENT_NEEDS when the client-needs
     * header is visible, or SKILLS otherwise. For that reason it should run after
     * setSubjectAndSystemGridVisibility. An existing list is cleared in place rather than
     * replaced.
     */
    fun setQuestionCategoryCapsulesList() {
        if (questionCategoryCapsuleList == null) {
            questionCategoryCapsuleList = mutableListOf()
        } else {
            questionCategoryCapsuleList?.clear()
        }
        questionCategoryCapsuleList?.add(SUBJECT_SYSTEMS)
        if (isClientNeedsHeaderVisible.get()) {
            questionCategoryCapsuleList?.add(CLIENT_NEEDS)
        } else {
            questionCategoryCapsuleList?.add(QuestionCategory.SKILLS)
        }
    }

    /**
     * Compares the selected report type with the SKILLS category id.
     */
    fun isSkillsSelected(): Boolean {
        return selectedReportsTypeId.get() == QuestionCategory.SKILLS.id
    }
}
