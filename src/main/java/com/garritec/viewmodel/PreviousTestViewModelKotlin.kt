/*
 * Holds the previous-tests screen state and the requests behind it: repositories built in
 * initializeApiService load test records, exams, practice sessions, a single test or exam,
 * division names and test mode data, each flow collected in viewModelScope and handed to a handler
 * object that receives this view model. Records arrive through onGetTestRecords or
 * onGetExamSimTestRecords into allTestRecordMap, and the screen copies one group into
 * allTestRecordList and then into filteredTestRecordList. The narrow-by maps are built from
 * allTestRecordList, and the is...NotMatching checks test records against them. applySortBy and
 * retainSearchResultsByQuery then reorder or shrink filteredTestRecordList in place.
 * setupGeneralTestsProperties needs qbankId and formId set first, and the repositories must exist
 * before any request.
 */
package com.garritec.viewmodel

import android.content.res.Resources
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garritec.bean.DivisionNamesList
import com.garritec.bean.GenerateExam
import com.garritec.bean.GeneratedTest
import com.garritec.bean.Section
import com.garritec.bean.Subscription
import com.garritec.bean.TestRecordKotlin
import com.garritec.config.QbankApplication
import com.garritec.extensions.foldResult
import com.garritec.extensions.orNotApplicable
import com.garritec.extensions.splitNotEmpty
import com.garritec.repositories.DivisionRepositoryKotlin
import com.garritec.repositories.GetTestRepositoryKotlin
import com.garritec.repositories.PreviousTestRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.ui.filter.ComparatorUtilKotlin
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums
import java.util.TreeSet
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * State of the previous tests screen: the test records by section or test type, the filtered and
 * searched list on display, the narrow-by and sort choices, and the test or exam opened from a row.
 */
class PreviousTestViewModelKotlin : BaseViewModelKotlin() {

    private lateinit var previousTestRepository: PreviousTestRepositoryKotlin
    private lateinit var getTestRepository: GetTestRepositoryKotlin
    private lateinit var divisionRepository: DivisionRepositoryKotlin
    /**
     * Kept private so that only setResources replaces it; the resources getter only reads it and
     * is null until then.
     */
    private var screenResources: Resources? = null
    val resources: Resources?
        get() = screenResources

    var qbankId = 0
    var formId = 0
    var isSim = false
    var isPracticeSessions = false
    var isNgn = false
    /**
     * Stays null until setupGeneralTestsProperties runs, so readers can tell "not yet read" apart
     * from false.
     */
    var isLockDownBrowser: Boolean? = null
    var showAdaptiveTestTab = false
    /**
     * Chooses the grouping key used by onGetTestRecords: testTypeId when true, sectionIdVal when
     * false.
     */
    private var groupRecordsByTestType = false
    var assessmentName: String? = null
    var finalAssessmentBlock = false
    var testTypes: QbankEnums.CommonTestTypes = QbankEnums.CommonTestTypes.Practice
    var testTypeDescriptionsForTabs: List<String> = emptyList()
    var divisionTextArrayPlural: List<String> = emptyList()
    var divisionTextArrayNonPlural: List<String> = emptyList()

    /** Records by section id, or by test type id when the product shows test types. */
    val allTestRecordMap: LinkedHashMap<Int, List<TestRecordKotlin>> = LinkedHashMap()
    /** Records of the current section or test type, before filters and search. */
    val allTestRecordList: MutableList<TestRecordKotlin> = ArrayList()
    /** Records on display, after filters, sort and search. */
    val filteredTestRecordList: ObservableArrayList<TestRecordKotlin> = ObservableArrayList()
    /**
     * Not a copy: both names refer to the same observable list, so a change through either one
     * shows in both.
     */
    val testRecordListForDisplay: ObservableArrayList<TestRecordKotlin>
        get() = filteredTestRecordList
    val testRecord: ObservableField<TestRecordKotlin> = ObservableField()
    /**
     * Is -1 while no row is selected; updateTestRecordNotStartedForSim also sets -1 when its
     * record is not on display.
     */
    var selectedPosition = -1
    val numOfTest = ObservableInt(0)
    /**
     * Is set to false by both record callbacks once records have been stored.
     */
    var fetchTestRecords = true

    val isSearchApplied = ObservableBoolean(false)
    val isFilterApplied = ObservableBoolean(false)
    var searchQuery = ""
    var isFilterViewOpened = false
    var isFilterItemListOpened = false
    var tagForCurrentList: String? = null
    var ngnInfoPopupOpen = false
    var storedAlertDialogType: PreviousTestDialogs? = null

    var tempTestMode: QbankEnums.TestMode? = null
    var remainingSecondsForUpdateTestMode = 0
    var divisionNamesList: DivisionNamesList? = null
    var generatedTest: GeneratedTest? = null
    var generatedExam: GenerateExam? = null

    var showSystems = false
    var showClientNeeds = false
    var showSkillsPassageTypes = false

    /** Sort position chosen on each test type tab. */
    var sortBySelectedPositions: IntArray? = null
    var sortByLabels: List<String> = emptyList()
    /**
     * Is derived from sortByLabels on every read, so it grows when updateSortByLabelsByProduct
     * appends labels.
     */
    val sortByArrayLength: Int
        get() = sortByLabels.size
    var selectedSortByString: String? = null
    /**
     * Are remembered so that applySortBy can recognise the subject and system options by equality
     * before the keyword checks run.
     */
    private var subjectSortLabel: String? = null
    private var systemSortLabel: String? = null

    val sectionListMap: LinkedHashMap<Int, Section> = LinkedHashMap()
    var selectedSectionId = 0
    /** Question source row view id to question target type id; 0 is "All Tests". */
    val questionSourceIdMap: HashMap<Int, Int> = HashMap()
    /**
     * Is 0 when no question source is chosen, and isQuestionSourceTypeNotMatching then lets every
     * record through.
     */
    var questionSourceSelectedTypeId = 0

    /**
     * TreeSets hold each division name once in natural order; loadDivisions re-sorts them by
     * length when it fills the maps.
     */
    val subjectBasedDivisionsSet: TreeSet<String> = sortedSetOf()
    val systemBasedDivisionsSet: TreeSet<String> = sortedSetOf()
    val clientNeedsBasedDivisionsSet: TreeSet<String> = sortedSetOf()
    val skillsBasedDivisionsSet: TreeSet<String> = sortedSetOf()
    val passageTypesBasedDivisionsSet: TreeSet<String> = sortedSetOf()
    /**
     * Keys are option labels plus "Select All", and values are their checked state; LinkedHashMap
     * keeps the order in which loadDivisions inserted them.
     */
    val subjectsDivisionsMap: LinkedHashMap<String, Boolean> = LinkedHashMap()
    val systemsDivisionsMap: LinkedHashMap<String, Boolean> = LinkedHashMap()
    val clientNeedsDivisionMap: LinkedHashMap<String, Boolean> = LinkedHashMap()
    val skillsDivisionMap: LinkedHashMap<String, Boolean> = LinkedHashMap()
    val passageTypesDivisionMap: LinkedHashMap<String, Boolean> = LinkedHashMap()
    val questionTypeMap: LinkedHashMap<String, Boolean> = LinkedHashMap()
    val questionModeMap: LinkedHashMap<String, Boolean> = LinkedHashMap()
    var questionModelLabels: List<String> = emptyList()

    var subjectFilterText: String? = null
    var systemFilterText: String? = null
    var clientNeedsFilterText: String? = null
    var skillsFilterText: String? = null
    var passageTypesFilterText: String? = null
    var questionTypeText: String? = null
    var questionModeText: String? = null

    val getRecordsSuccessfulEvent = SingleLiveEvent<Void>()
    val getTestSuccessfulEvent = SingleLiveEvent<Boolean>()
    val getExamSuccessfulEvent = SingleLiveEvent<Boolean>()
    val getDivisionNamesSuccessfulEvent = SingleLiveEvent<Void>()
    val editTestNameSuccessfulEvent = SingleLiveEvent<String>()
    val updateTestMode = SingleLiveEvent<Void>()
    val getRemainingTimeForEditTestMode = MutableLiveData<Int>()

    fun initializeApiService(retrofitService: RetrofitService) {
        previousTestRepository = PreviousTestRepositoryKotlin(retrofitService)
        getTestRepository = GetTestRepositoryKotlin(retrofitService)
        divisionRepository = DivisionRepositoryKotlin(retrofitService)
    }

    /**
     * Reads the subscription's settings for this form; qbankId and formId must be set first.
     */
    fun setupGeneralTestsProperties(
        simDivisionName: List<String>,
        tabDivisionName: List<String>,
        qbankApplication: QbankApplication?
    ) {
        val subscription = qbankApplication?.subscription
        divisionTextArrayPlural = simDivisionName
        divisionTextArrayNonPlural = tabDivisionName
        isSim = CourseFeatureUtils.isSimulationMode(subscription, formId)
        isLockDownBrowser = CourseFeatureUtils.isLockDownBrowser(subscription, formId)
        // isNgn also needs qbankApplication, so a null application gives false even when formId is
        // set.
        isNgn = qbankApplication != null && CourseFeatureUtils.isNgn(qbankApplication)
        // The adaptive tab requires a subscription, a qbank other than CIMA, and an adaptive test
        // limit above zero.
        showAdaptiveTestTab = subscription != null && qbankId != QbankEnums.QBANK_ID.CIMA.qbankId
                && CourseFeatureUtils.getAdaptiveTestLimit(subscription) > 0
        // Must run after showAdaptiveTestTab is assigned, because the grouping also applies when
        // the adaptive tab is shown and the product hides test types.
        groupRecordsByTestType = qbankApplication != null &&
                (CommonUtils.showTestTypes(CommonUtils.getTopLevelProduct(qbankApplication), qbankId) || showAdaptiveTestTab)
    }

    fun setResources(resources: Resources) {
        screenResources = resources
    }

    fun isFinalAssessmentBlock(): Boolean = finalAssessmentBlock

    fun setQuestionTypeMap(questionTypes: Map<String, Boolean>) {
        questionTypeMap.clear()
        questionTypeMap.putAll(questionTypes)
    }

    /**
     * Applies the same rule as groupRecordsByTestType, but gated on the subscription that is
     * passed in; a null subscription always gives false.
     */
    fun isDisplayTestTypes(topLevelProduct: QbankEnums.TopLevelProduct?, subscription: Subscription?): Boolean =
        subscription != null && (CommonUtils.showTestTypes(topLevelProduct, qbankId) || showAdaptiveTestTab)

    /**
     * Position of the test type's tab; 0 when there are no tabs or the type has none.
     */
    fun getTabIndexByTestTypes(testTypes: QbankEnums.CommonTestTypes): Int =
        testTypeDescriptionsForTabs.indexOf(testTypes.testTypeDescription).coerceAtLeast(0)

    fun getTestRecordsResult() {
        viewModelScope.launch {
            // Flows are cold: the request runs only because collect() is called at the end of the
            // chain, inside the launched coroutine.
            previousTestRepository.getTestRecordsResult(qbankId, formId)
                .withLoading()
                .foldResult(TestRecordsSuccessReference(this@PreviousTestViewModelKotlin),
                    TestRecordsErrorReference(this@PreviousTestViewModelKotlin))
                .collect()
        }
    }

    fun getExams() {
        viewModelScope.launch {
            // Follows the same chain as getTestRecordsResult, with exam-specific handlers that are
            // given this view model.
            previousTestRepository.getExams()
                .withLoading()
                .foldResult(ExamRecordsSuccessReference(this@PreviousTestViewModelKotlin),
                    ExamRecordsErrorReference(this@PreviousTestViewModelKotlin))
                .collect()
        }
    }

    fun getPracticeSessionsRecords(qbankId: Int) {
        viewModelScope.launch {
            // Takes qbankId as a parameter instead of using the qbankId field.
            previousTestRepository.getPracticeSessions(qbankId)
                .withLoading()
                .foldResult(PracticeSessionsSuccessHandler(this@PreviousTestViewModelKotlin),
                    PracticeSessionsErrorReference(this@PreviousTestViewModelKotlin))
                .collect()
        }
    }

    fun getTest(
        testIndex: Int,
        topLevelProduct: QbankEnums.TopLevelProduct,
        isTablet: Boolean,
        isCustomTest: Boolean,
        testAllotedTimeType: QbankEnums.TestAllotedTimeType
    ) {
        viewModelScope.launch {
            // catch only sees exceptions thrown upstream of it, so failures from getTest reach
            // TestFlowErrorHandler, while failures in withLoading or in the fold handlers do not.
            getTestRepository.getTest(testIndex, testAllotedTimeType, qbankId, formId)
                .catch(TestFlowErrorHandler(this@PreviousTestViewModelKotlin)::invoke)
                .withLoading()
                .foldResult(TestSuccessHandler(this@PreviousTestViewModelKotlin, topLevelProduct, isTablet, isCustomTest),
                    TestErrorReference(this@PreviousTestViewModelKotlin))
                .collect()
        }
    }

    fun getExam(parentTestRecordId: Int, topLevelProduct: QbankEnums.TopLevelProduct, isTablet: Boolean, isReviewMode: Boolean) {
        viewModelScope.launch {
            // The error handling is placed as in getTest: ExamFlowErrorHandler only covers
            // exceptions thrown by getExam's flow.
            getTestRepository.getExam(parentTestRecordId)
                .catch(ExamFlowErrorHandler(this@PreviousTestViewModelKotlin)::invoke)
                .withLoading()
                .foldResult(ExamSuccessHandler(this@PreviousTestViewModelKotlin, topLevelProduct, isTablet, isReviewMode),
                    ExamErrorReference(this@PreviousTestViewModelKotlin))
                .collect()
        }
    }

    fun updateTestName(testIndex: Int, testName: String) {
        viewModelScope.launch {
            // testName is passed to the success handler as well, which keeps the new name
            // available after the server replies.
            previousTestRepository.updateTestName(testIndex, testName)
                .withLoading()
                .foldResult(UpdateTestNameSuccessHandler(this@PreviousTestViewModelKotlin, testName),
                    UpdateTestNameErrorHandler(this@PreviousTestViewModelKotlin))
                .collect()
        }
    }

    /**
     * Sends tempTestMode for the selected record.
     */
    fun updateTestMode() {
        // With no selected record, this returns before any request is made.
        val testRecordId = testRecord.get()?.testIndex ?: return
        viewModelScope.launch {
            // A null tempTestMode is sent as mode id 0.
            getTestRepository.updateTestMode(tempTestMode?.testModeId ?: 0, testRecordId)
                .withLoading()
                .foldResult(UpdateTestModeSuccessHandler(this@PreviousTestViewModelKotlin),
                    UpdateTestModeErrorHandler(this@PreviousTestViewModelKotlin))
                .collect()
        }
    }

    fun getRemainingTimeForEditTestMode() {
        // Returns without a request when no record is selected; the result is handled by
        // RemainingTimeSuccessHandler.
        val testRecordId = testRecord.get()?.testIndex ?: return
        viewModelScope.launch {
            getTestRepository.getRemainingTimeForEditTestMode(testRecordId)
                .withLoading()
                .foldResult(RemainingTimeSuccessHandler(this@PreviousTestViewModelKotlin),
                    RemainingTimeErrorReference(this@PreviousTestViewModelKotlin))
                .collect()
        }
    }

    fun getDivisionNamesFromServer(topLevelProduct: QbankEnums.TopLevelProduct?, isShelfMode: Boolean?) {
        viewModelScope.launch {
            divisionRepository.getDivisionNamesList(topLevelProduct, qbankId, formId, isShelfMode)
                .withLoading()
                .foldResult(DivisionNamesSuccessReference(this@PreviousTestViewModelKotlin),
                    DivisionNamesErrorReference(this@PreviousTestViewModelKotlin))
                .collect()
        }
    }

    fun onGetDivisionNamesSuccess(divisionNames: DivisionNamesList) {
        divisionNamesList = divisionNames
        // The event fires only after the field is stored, so observers always read the new list.
        getDivisionNamesSuccessfulEvent.call()
    }

    /**
     * Groups the records by test type when the product shows test types, otherwise by section.
     */
    fun onGetTestRecords(testRecords: List<TestRecordKotlin>) {
        // Clearing first drops the groups left by the previous load, including any Exam_Sim entry.
        allTestRecordMap.clear()
        // sectionIdVal must be set before grouping because groupBy reads it; a null
        // sectionIdFromService becomes section 0.
        testRecords.forEach { it.sectionIdVal = it.sectionIdFromService ?: 0 }
        // groupBy keeps the order in which keys first appear, and the LinkedHashMap preserves that
        // order for the tabs.
        testRecords.groupBy { if (groupRecordsByTestType) it.testTypeId else it.sectionIdVal }
            .forEach { (key, records) -> allTestRecordMap[key] = records }
        fetchTestRecords = false
        // postCall is used rather than call, so the event can be raised when this callback does
        // not run on the main thread.
        getRecordsSuccessfulEvent.postCall()
    }

    fun onGetExamSimTestRecords(testRecords: List<TestRecordKotlin>) {
        // Unlike onGetTestRecords, this does not clear the map: only the Exam_Sim key is replaced
        // and every other group stays.
        allTestRecordMap[QbankEnums.CommonTestTypes.Exam_Sim.testTypeId] = testRecords
        fetchTestRecords = false
        getRecordsSuccessfulEvent.postCall()
    }

    fun updateSelectedTestRecordPosition(position: Int) {
        selectedPosition = position
        // getOrNull sets testRecord to null for a position outside the list, while
        // selectedPosition still keeps that position.
        testRecord.set(filteredTestRecordList.getOrNull(position))
    }

    /**
     * Selects the next sim block to take: the first block not ended, or the last block when all
     * have ended.
     */
    fun updateTestRecordNotStartedForSim() {
        // For blocks [ended, ended, not ended] the third is chosen; when all are ended the last is
        // chosen; an empty list gives null.
        val nextRecord = allTestRecordList.firstOrNull { !it.isEnded } ?: allTestRecordList.lastOrNull()
        testRecord.set(nextRecord)
        // The index is looked up in the displayed list, so a block hidden by filters or search
        // gives -1.
        selectedPosition = nextRecord?.let { filteredTestRecordList.indexOf(it) } ?: -1
    }

    fun initializeSortBySelectedPositions(size: Int) {
        // The array is rebuilt only when it is missing or its size differs, which resets every tab
        // to position 0; with the same size, earlier choices are kept.
        if (sortBySelectedPositions?.size != size) {
            sortBySelectedPositions = IntArray(size)
        }
    }

    /**
     * Adds the subject and system sort options on the practice tab, under the product's names.
     */
    fun updateSortByLabelsByProduct(
        topLevelProduct: QbankEnums.TopLevelProduct?,
        subject: String,
        system: String,
        isPracticeQuiz: Boolean
    ) {
        // Only the practice quiz tab gets these options; other calls leave the labels unchanged.
        if (!isPracticeQuiz) return
        // The first singular division name takes precedence over the subject argument, which is
        // used only when that list is empty.
        subjectSortLabel = divisionTextArrayNonPlural.getOrNull(0) ?: subject
        // CPA always uses the system argument; other products prefer the second singular division
        // name.
        systemSortLabel = if (topLevelProduct == QbankEnums.TopLevelProduct.CPA) system
            else divisionTextArrayNonPlural.getOrNull(1) ?: system
        // The two labels are appended after the existing ones, so their positions follow whatever
        // labels were there before.
        sortByLabels = sortByLabels + listOfNotNull(subjectSortLabel, systemSortLabel)
    }

    /**
     * Sorts the displayed list by the option chosen on the given tab.
     */
    fun applySortBy(tabIndex: Int) {
        // Position 0 is used when the array is null or has no slot for this tab; a position past
        // the labels returns without sorting.
        val position = sortBySelectedPositions?.getOrNull(tabIndex) ?: 0
        val label = sortByLabels.getOrNull(position) ?: return
        selectedSortByString = label
        // Branch order matters: "Oldest" is tested before "Date", "Lowest" before "Score" and
        // "Question Mode" before "Mode", so "Lowest Score" gets the reversed score comparator, not
        // the plain one.
        val comparator: Comparator<TestRecordKotlin> = when {
            label == subjectSortLabel -> ComparatorUtilKotlin.TestSubjectComparator().reversed()
            label == systemSortLabel -> ComparatorUtilKotlin.TestSystemComparator().reversed()
            label.contains("Oldest", true) -> ComparatorUtilKotlin.TestDateComparator().reversed()
            label.contains("Date", true) -> ComparatorUtilKotlin.TestDateComparator()
            label.contains("Lowest", true) -> ComparatorUtilKotlin.TestScoreComparator().reversed()
            label.contains("Score", true) -> ComparatorUtilKotlin.TestScoreComparator()
            // Null names sort as empty strings, and lowercasing makes "alpha" and "Alpha" compare
            // equal.
            label.contains("Name", true) -> compareBy { it.testName.orEmpty().lowercase() }
            label.contains("Question Mode", true) -> ComparatorUtilKotlin.QuestionModeComparator()
            label.contains("Mode", true) -> ComparatorUtilKotlin.TestModeComparator()
            else -> ComparatorUtilKotlin.TestIDComparator()
        }
        // sortedWith returns a new list; refilling the observable list with it notifies list
        // observers of the new order.
        val sortedList = filteredTestRecordList.sortedWith(comparator)
        filteredTestRecordList.clear()
        filteredTestRecordList.addAll(sortedList)
    }

    /**
     * Keeps the displayed records whose name, id, date or divisions contain the search query.
     */
    fun retainSearchResultsByQuery() {
        // A blank query leaves the list as it is, so search can only narrow what the filters
        // already produced.
        val query = searchQuery.trim()
        if (query.isEmpty()) return
        // Matching ignores case and skips null fields; the id is compared as text, so a query of
        // "12" matches test 312.
        val matches = filteredTestRecordList.filter { record ->
            listOf(record.testName, record.testIndex.toString(), record.testDate, record.superDivName,
                record.subDivName, record.testModeString, record.questionModeString)
                .any { it?.contains(query, true) == true }
        }
        filteredTestRecordList.clear()
        filteredTestRecordList.addAll(matches)
    }

    fun updateShowSystemsFlagByTestRecords(isPracticeSessions: Boolean = false) {
        // Practice sessions read the displayed list; every other case reads the whole current
        // group.
        val records: List<TestRecordKotlin> = if (isPracticeSessions) filteredTestRecordList else allTestRecordList
        showSystems = records.any { !it.subDivName.isNullOrEmpty() }
        showClientNeeds = records.any { !it.clientNeedsName.isNullOrEmpty() }
        // Skills and passage types are shown only when a single record has both names, not when
        // they come from different records.
        showSkillsPassageTypes = records.any { !it.skillName.isNullOrEmpty() && !it.passageTypeName.isNullOrEmpty() }
    }

    fun clearSubjectsAndSystemsValues() {
        // Only the collected sets are emptied; the narrow-by maps keep the user's checked states.
        subjectBasedDivisionsSet.clear()
        systemBasedDivisionsSet.clear()
        clientNeedsBasedDivisionsSet.clear()
        skillsBasedDivisionsSet.clear()
        passageTypesBasedDivisionsSet.clear()
    }

    /**
     * Collects the divisions of the current records and fills the empty narrow-by maps with them.
     */
    fun populateDivisionsSetByTestRecords() {
        // Sets are not cleared here, so names add up across calls until
        // clearSubjectsAndSystemsValues runs; the show flags should be set first because they
        // decide which sets are filled.
        allTestRecordList.forEach { record ->
            record.superDivName?.let { subjectBasedDivisionsSet.add(it) }
            // Unlike the subject, which is skipped when null, these names pass through
            // orNotApplicable, so a record without a name still adds an entry.
            if (showSystems) systemBasedDivisionsSet.add(record.subDivName.orNotApplicable())
            if (showClientNeeds) clientNeedsBasedDivisionsSet.add(record.clientNeedsName.orNotApplicable())
            if (showSkillsPassageTypes) {
                skillsBasedDivisionsSet.add(record.skillName.orNotApplicable())
                passageTypesBasedDivisionsSet.add(record.passageTypeName.orNotApplicable())
            }
        }
        loadDivisions(subjectBasedDivisionsSet, subjectsDivisionsMap)
        loadDivisions(systemBasedDivisionsSet, systemsDivisionsMap)
        loadDivisions(clientNeedsBasedDivisionsSet, clientNeedsDivisionMap)
        loadDivisions(skillsBasedDivisionsSet, skillsDivisionMap)
        loadDivisions(passageTypesBasedDivisionsSet, passageTypesDivisionMap)
    }

    /**
     * Fills an empty map with "Select All" and the divisions, all checked; a map that already
     * holds the user's choices is left as it is.
     */
    fun loadDivisions(divisionBasedSet: Set<String>, divisionMap: MutableMap<String, Boolean>?) {
        divisionMap ?: return
        // An empty set leaves the map empty with no "Select All" entry, so a filter with no
        // options has no choices.
        if (divisionMap.isNotEmpty() || divisionBasedSet.isEmpty()) return
        divisionMap[SELECT_ALL] = true
        // Sorting is by length and then alphabetically: "Renal" (5 letters) comes before "Cardio"
        // (6), and "Heart" before "Renal".
        divisionBasedSet.sortedWith(compareBy<String>({ it.length }, { it }))
            .forEach { divisionMap[it] = true }
    }

    /**
     * Rebuilds the question mode options from the records, all checked.
     */
    fun loadQuestionModeMap() {
        // Each record's modes are a comma list; entries that QuestionModeDescMapper rejects by
        // throwing are dropped, and distinct runs again because different raw values can map to
        // the same label.
        questionModelLabels = allTestRecordList.flatMap { it.questionModes.splitNotEmpty(",") }
            .distinct()
            .mapNotNull { runCatching { QuestionModeDescMapper(it.trim()) }.getOrNull() }
            .distinct()
        // Unlike loadDivisions, this always starts over, so earlier question mode choices are
        // lost.
        questionModeMap.clear()
        if (questionModelLabels.isNotEmpty()) {
            questionModeMap[SELECT_ALL] = true
            questionModelLabels.forEach { questionModeMap[it] = true }
        }
    }

    fun shouldGeneratePrePopulatedQuestionTypeValues(topLevelProduct: QbankEnums.TopLevelProduct?): Boolean =
        questionTypeMap.isEmpty() && topLevelProduct != null &&
                (CommonUtilsKotlin.showPointsScored(isNgn, qbankId, topLevelProduct) || topLevelProduct == QbankEnums.TopLevelProduct.CPA)

    fun isQuestionModeNotMatching(testRecord: TestRecordKotlin): Boolean {
        // A record whose modes all fail to map has none checked, so it counts as not matching once
        // any filter is set.
        if (questionModeMap.isEmpty() || questionModeMap[SELECT_ALL] == true) return false
        val modes = testRecord.questionModes.splitNotEmpty(",")
            .mapNotNull { runCatching { QuestionModeDescMapper(it.trim()) }.getOrNull() }
        return modes.none { questionModeMap[it] == true }
    }

    /**
     * A record matches when any of its type names is checked in the question type filter.
     */
    fun isTestTypeNotMatching(
        testTypeName: String?,
        testTypes: String?,
        convertedTestTypeName: String?,
        mcqOrTbsTestTypeDescription: String?
    ): Boolean {
        if (questionTypeMap.isEmpty() || questionTypeMap[SELECT_ALL] == true) return false
        // For names ("MCQ", null, "Case", null) with only "Case" checked, one name is checked, so
        // the result is false and the record is kept.
        return listOf(testTypeName, testTypes, convertedTestTypeName, mcqOrTbsTestTypeDescription)
            .none { it != null && questionTypeMap[it] == true }
    }

    fun isQuestionSourceTypeNotMatching(questionTargetTypeIds: String?): Boolean {
        if (questionSourceSelectedTypeId == 0) return false
        // Ids are compared as trimmed text: for "3, 7" with 7 selected, "7" matches and the record
        // is kept.
        return questionTargetTypeIds.splitNotEmpty(",").none { it.trim() == questionSourceSelectedTypeId.toString() }
    }

    /**
     * "All Tests" (0) followed by the question target types the subscription offers.
     */
    fun generateQuestionSourceTypeIdList(subscription: Subscription, topLevelProduct: QbankEnums.TopLevelProduct?): List<Int> {
        // A lecture-only subscription is one that is eligible for lectures and does not show test
        // prep.
        val isLectureOnlySubscription = CourseFeatureUtils.isProductEligibleForLectures(topLevelProduct, qbankId, subscription)
                && !CourseFeatureUtils.isShowTestPrep(subscription)
        // distinct keeps the first occurrence of each target type id in the order given, after the
        // leading 0.
        return listOf(0) + CommonUtilsKotlin.getTargetTypeFilterOptionsList(qbankId, subscription, isLectureOnlySubscription)
            .map { it.targetTypeId }.distinct()
    }

    /**
     * The map parameter shadows the field, so only the map that is passed in is cleared and
     * refilled.
     */
    fun setupSectionListMap(sectionListMap: MutableMap<Int, Section>, sections: Map<Int, Section>) {
        sectionListMap.clear()
        sectionListMap.putAll(sections)
    }

    /**
     * Checks or unchecks an option; "Select All" sets every option, and it follows the options.
     */
    fun updateFilterOptionsMapBySelection(
        filterOptionsMap: Map<String, Boolean>,
        filterTag: String,
        option: String,
        actionCheck: Boolean
    ) {
        // A map that cannot be cast to MutableMap returns here, so neither the options nor
        // tagForCurrentList change.
        val optionsMap = filterOptionsMap as? MutableMap<String, Boolean> ?: return
        // "Select All" is matched regardless of case, and replaceAll applies
        // FilterSelectionUpdater to every entry, including "Select All" itself.
        if (option.equals(SELECT_ALL, true)) {
            optionsMap.replaceAll(FilterSelectionUpdater(actionCheck))
        } else {
            optionsMap[option] = actionCheck
            if (optionsMap.containsKey(SELECT_ALL)) {
                // "Select All" becomes true only when every other option is true; unchecking one
                // of three options sets it to false.
                optionsMap[SELECT_ALL] = optionsMap.filterKeys { it != SELECT_ALL }.values.all { it }
            }
        }
        // The tag is stored upper-cased; currentFilterOptionsPairByTag compares tags regardless of
        // case, so the form the caller uses does not matter.
        tagForCurrentList = filterTag.uppercase()
    }

    /**
     * The narrow-by maps and tags of the filter list being shown, by its upper-cased tag.
     */
    val currentFilterOptionsPairByTag: Pair<Map<String, Boolean>?, String?>
        get() {
            val tag = tagForCurrentList ?: return Pair(null, null)
            // Plural labels are matched to maps by index, and the third slot holds client needs or
            // skills depending on showClientNeeds; with labels ["Subjects", "Systems"], tag
            // "SYSTEMS" gives systemsDivisionsMap.
            val divisionMaps = listOf(subjectsDivisionsMap, systemsDivisionsMap,
                if (showClientNeeds) clientNeedsDivisionMap else skillsDivisionMap, passageTypesDivisionMap)
            divisionTextArrayPlural.forEachIndexed { index, label ->
                if (label.equals(tag, true)) return Pair(divisionMaps.getOrNull(index), label)
            }
            return when {
                // Division labels are checked first, so a division label spelled "Question Type"
                // would take this tag.
                tag.equals(FILTER_BY_QUESTION_TYPE, true) -> Pair(questionTypeMap, FILTER_BY_QUESTION_TYPE)
                tag.equals(FILTER_BY_QUESTION_MODE, true) -> Pair(questionModeMap, FILTER_BY_QUESTION_MODE)
                else -> Pair(null, null)
            }
        }

    /**
     * Summary of each narrow-by filter: "All", the one checked option, or "Multiple".
     */
    fun updateFilterLabelStored() {
        subjectFilterText = getFilterText(subjectsDivisionsMap)
        systemFilterText = getFilterText(systemsDivisionsMap)
        clientNeedsFilterText = getFilterText(clientNeedsDivisionMap)
        skillsFilterText = getFilterText(skillsDivisionMap)
        passageTypesFilterText = getFilterText(passageTypesDivisionMap)
        questionTypeText = getFilterText(questionTypeMap)
        questionModeText = getFilterText(questionModeMap)
    }

    private fun getFilterText(filterOptionsMap: Map<String, Boolean>): String {
        // With "Select All" checked the result is "All"; with only "Renal" checked it is "Renal";
        // with two checked it is "Multiple"; with none checked it is also "All".
        if (filterOptionsMap[SELECT_ALL] == true) return ALL
        val checkedOptions = filterOptionsMap.filter { it.value && it.key != SELECT_ALL }.keys
        return when {
            checkedOptions.size > 1 -> "Multiple"
            checkedOptions.size == 1 -> checkedOptions.first()
            else -> ALL
        }
    }

    /**
     * Back to no narrow-by choices: every option checked and every summary "All".
     */
    fun resetFilterRelatedVariables() {
        listOf(subjectsDivisionsMap, systemsDivisionsMap, clientNeedsDivisionMap, skillsDivisionMap,
            passageTypesDivisionMap, questionTypeMap, questionModeMap).forEach { it.replaceAll(FilterSelectionUpdater(true)) }
        subjectFilterText = ALL
        systemFilterText = ALL
        clientNeedsFilterText = ALL
        skillsFilterText = ALL
        passageTypesFilterText = ALL
        questionTypeText = ALL
        questionModeText = ALL
        isFilterItemListOpened = false
        tagForCurrentList = null
        // Goes back to the first sort label, or null when there are no labels.
        selectedSortByString = sortByLabels.firstOrNull()
    }

    companion object {
        /**
         * Is the exact key stored in every options map; updateFilterOptionsMapBySelection also
         * accepts other letter cases from callers.
         */
        private const val SELECT_ALL = "Select All"
        private const val ALL = "All"
        private const val FILTER_BY_QUESTION_TYPE = "Question Type"
        private const val FILTER_BY_QUESTION_MODE = "Question Mode"
    }
}
