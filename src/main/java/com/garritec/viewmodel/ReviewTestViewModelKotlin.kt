/*
 * Loads review data for a finished test or, in CPA exam-sim mode, a multi-block exam, prepares its
 * questions for a results table, and drives column choice, sorting, filtering and relaunching of
 * the test. initReviewTestViewModel creates the repositories. Each network call runs in
 * viewModelScope as a flow that only executes once collected, routing success into fields plus a
 * SingleLiveEvent and failure into setException. Loaded details are post-processed in place:
 * per-question counters and indexes are filled and column flags on the record are raised, and
 * setTestResultHeaderMap later reads those flags to decide which sortable headers exist. The
 * header map's value for a column is the direction handed to applySorting, which sorts a
 * caller-owned question list in place, while the temp narrow-by maps are working copies of the
 * user selection used while the filter view is open.
 */
package com.garritec.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.garritec.bean.ExamDetailsKotlin
import com.garritec.bean.GenerateExam
import com.garritec.bean.GeneratedTest
import com.garritec.bean.NarrowByKotlin
import com.garritec.bean.Question
import com.garritec.bean.ReviewTestCriteriaKotlin
import com.garritec.bean.SimPerformanceKotlin
import com.garritec.bean.TestRecordDetailsKotlin
import com.garritec.extensions.foldResult
import com.garritec.extensions.intVal
import com.garritec.extensions.orZero
import com.garritec.repositories.FeedbackRepositoryKotlin
import com.garritec.repositories.GetTestRepositoryKotlin
import com.garritec.repositories.ReviewTestRepositoryKotlin
import com.garritec.repositories.SimRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.ui.filter.ComparatorUtilKotlin
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.CpaTestType
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.QbankEnumsKotlin
import com.garritec.util.QbankEnumsKotlin.TestResultHeaderCategory
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

/**
 * Fields such as isCpaExamSim, parentTestRecordId, qbankId and isNgn are set by the screen before
 * initializeViewModelData and steer which endpoints are called and which columns appear.
 */
class ReviewTestViewModelKotlin : BaseViewModelKotlin() {

    /**
     * These are lateinit, so any repository use before initReviewTestViewModel throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reviewTestRepository: ReviewTestRepositoryKotlin
    private lateinit var getTestRepository: GetTestRepositoryKotlin
    private lateinit var simRepository: SimRepositoryKotlin
    private lateinit var feedbackRepository: FeedbackRepositoryKotlin


    /**
     * Must run before any load, score, rating, ticket or launch call, since each of those reads
     * one of these repositories; calling it again replaces all four.
     */
    fun initReviewTestViewModel(retrofitService: RetrofitService) {
        reviewTestRepository = ReviewTestRepositoryKotlin(retrofitService)
        getTestRepository = GetTestRepositoryKotlin(retrofitService)
        simRepository = SimRepositoryKotlin(retrofitService)
        feedbackRepository = FeedbackRepositoryKotlin(retrofitService)

    }

    var qbankId: Int = 0
    var assessmentName: String? = null
    var nclexBlockId: Int = 0
    var formId: Int = 0
    var topLevelProduct: QbankEnums.TopLevelProduct? = null
    var isTablet: Boolean = false
    var parentTestRecordId: Int = 0
    var testRecordDetails: TestRecordDetailsKotlin? = null
    var examDetails: ExamDetailsKotlin? = null
    var narrowByLabelArr: List<QbankEnums.QuestionMode>? = null
    var narrowByNgnSimQuestionTypeLabelArr: List<QbankEnums.QuestionTypeForCreateTest>? = null
    var userSelectedNarrowByMap: MutableMap<QbankEnums.QuestionMode, NarrowByKotlin>? = null
    var userSelectedNgnSimQuestionTypeNarrowByMap: MutableMap<QbankEnums.QuestionTypeForCreateTest, NarrowByKotlin>? = null
    var generatedTest: GeneratedTest? = null
    var generateExams: GenerateExam? = null
    var filteredQuestionList: MutableList<Question>? = null
    var selectedSortByHeader: TestResultHeaderCategory? = null
    var reviewTestCriteria: ReviewTestCriteriaKotlin? = null
    /**
     * Held in an ObservableField so bound views update when getNclexSimScores sets it.
     */
    var nclexSimPerformance: ObservableField<SimPerformanceKotlin> = ObservableField()
    var isSystemAllowed = false
    var examSimSelectedTabPosition = 0
    var isCpaExamSim = false
    var isAnswerStatusListVisible = false
    var isQuestionTypeListVisible = false
    var markUserRatingSuccessEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    var nclexSimScoreSuccessEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    var getTestRecordDetailSuccessEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    /**
     * Carries two ints: the row position, then the test record id, or 0 when that id is null.
     */
    var getExamSuccessfulEvent: SingleLiveEvent<IntArray> = SingleLiveEvent()
    /**
     * Carries the row position that the launch was requested for.
     */
    var getTestSuccessfulEvent: SingleLiveEvent<Int> = SingleLiveEvent()

    var isSim = false
    var isNgn = false
    var isServiceCalledAndFilteringNeeded = false
    var showViews: ObservableBoolean = ObservableBoolean(false)
    var isFilterViewOpened = false
    var isFromAssessmentScreen = false
    var isFromThemisDashboardScreen = false
    var isSelectedHeaderInAscendingOrder = false
    var isShowLectures: Boolean = true
    var isNclexSimTestEnded: Boolean = false

    /**
     * Working copies of the user selections, filled by the updateTemp methods and read by the
     * isAll checks; entries are new NarrowByKotlin objects, so toggling them leaves the user maps
     * untouched.
     */
    var tempSelectedNarrowByMap: MutableMap<QbankEnums.QuestionMode, NarrowByKotlin>? = null
    var tempSelectedNgnSimQuestionTypeNarrowByMap: MutableMap<QbankEnums.QuestionTypeForCreateTest, NarrowByKotlin>? = null

    var isExpandFirstRow = false /*this flag use for expand first row when open review test screen*/

    /**
     * Iteration follows the order in which setTestResultHeaderMap inserts columns; each value is
     * the sort direction later passed to applySorting, and only the selected header can hold true.
     */
    var testResultHeaderMap: LinkedHashMap<TestResultHeaderCategory, Boolean> = LinkedHashMap()


    /**
     * Clears earlier details so data from a previous record is not kept while the new request
     * runs; isCpaExamSim and parentTestRecordId must already be set, because they choose the
     * endpoint and the id. The isNgn argument goes only to the record path; the isNgn field, which
     * setTestResultHeaderMap reads, is not set here.
     */
    fun initializeViewModelData(isNgn: Boolean) {
        isExpandFirstRow = true
        testRecordDetails = null
        examDetails = null
        if (isCpaExamSim) {
            getExamDetails(parentTestRecordId)
        } else {
            getTestRecordDetails(parentTestRecordId, isNgn)
        }
    }

    fun getNclexSimScores() {
        viewModelScope.launch {
            simRepository.getSimExamScore(nclexBlockId, qbankId, formId)
                .withLoading()
                .foldResult(
                    { simPerformance ->
                        nclexSimPerformance.set(simPerformance)
                        // The performance is stored before the event fires, so observers read the
                        // new value.
                        nclexSimScoreSuccessEvent.call()
                    },
                    { setException(it) }
                ).collect()
        }
    }

    fun markUserRatingStatus() {
        viewModelScope.launch {
            // On success only the event fires; no state in this class changes.
            reviewTestRepository.markUserRatingAsShown()
                .withLoading()
                .foldResult(
                    { markUserRatingSuccessEvent.call() },
                    { setException(it) }
                ).collect()
        }
    }

    fun createTicket(
        userId: Int,
        userName: String,
        email: String,
        contactNumber: String,
        subject: String,
        message: String,
        topLevelProductId: Int
    ) {
        // The success branch is empty, so a created ticket changes no state and fires no event;
        // only a failure surfaces, through setException.
        viewModelScope.launch {
            feedbackRepository.createTicket(
                userId,
                userName,
                email,
                contactNumber,
                subject,
                message,
                topLevelProductId
            ).withLoading()
                .foldResult(
                    { },
                    { setException(it) }
                ).collect()
        }

    }

    private fun getTestRecordDetails(tqaId: Int, isNGN: Boolean) {
        // Loading is switched on by hand instead of through withLoading; the failure branch
        // switches it off, while on success the flag is left to GetTestRecordDetailsSuccess, which
        // receives this view model and the NGN flag and is then invoked with the details.
        isLoading.set(true)
        viewModelScope.launch {
            reviewTestRepository.getTestRecordDetails(tqaId)
                .foldResult(
                    { details ->
                        testRecordDetails = details
                        // Runs before the success handler, so the question counters and column
                        // flags are already in place for whatever it builds from the details.
                        checkIfShowSystem()
                        GetTestRecordDetailsSuccess(this@ReviewTestViewModelKotlin, isNGN)(details)
                    },
                    {
                        isLoading.set(false)
                        setException(it)
                    }
                ).collect()
        }
    }

    /**
     * Resolves testType from testTypeId, then runs updateQuestionAndTestRecord over the plain, NGN
     * case-study and set-type lists in turn, skipping null lists; if topLevelProduct is null, none
     * of the lists is processed, so no column flag is raised and no counter is filled.
     */
    fun checkIfShowSystem() {
        testRecordDetails?.apply {
            testType = CpaTestType.getTestType(testTypeId)
            topLevelProduct?.run {
                questionList?.let { questionList ->
                    updateQuestionAndTestRecord(questionList, this)
                }
                ngnCaseStudyInfoList?.let { ngnCaseStudyInfoList ->
                    updateQuestionAndTestRecord(ngnCaseStudyInfoList, this)
                }

                // For set type and simple type questions
                abstractQuestionInfoList?.let { abstractQuestionInfoList ->
                    updateQuestionAndTestRecord(abstractQuestionInfoList, this)
                }
            }
        }
    }

    /**
     * Column flags here only ever go from false to true, and a flag already true on the record
     * stays true. For example, if only the fifth question has a superDivisionName, showSubjects
     * stays false through the first four and turns true at the fifth.
     */
    private fun updateQuestionAndTestRecord(
        questions: List<Question>,
        topLevelProduct: TopLevelProduct
    ) {
        for (question in questions) {
            testRecordDetails?.apply {
                //show subject if any question has divisionDesc
                if (!showSubjects) {
                    if (!question.superDivisionName.isNullOrEmpty()) {
                        showSubjects = true
                    }
                }
                //show system if any question has subdivision desc
                if (!showSystems) {
                    if (!question.subDivisionName.isNullOrEmpty()) {
                        showSystems = true
                    }
                }
                //show category column if any question has topic_attribute i.e. category name
                if (!showCategory) {
                    if (!question.topicAttribute.isNullOrEmpty()) {
                        showCategory = true
                    }
                }
                //show topic column based on the question's topic name and the product
                showTopics = showTopics ||
                    (!question.title.isNullOrEmpty() && topLevelProduct != TopLevelProduct.CPA && topLevelProduct != TopLevelProduct.PHARMACY
                            && !CommonUtilsKotlin.isApQBank(qbankId) && qbankId != QbankEnums.QBANK_ID.LIT.qbankId
                            && qbankId != QbankEnums.QBANK_ID.LANG.qbankId && !CommonUtils.isDSATQBank(
                        qbankId
                    )
                            && !CommonUtils.isCMTProduct(qbankId) && !CommonUtils.isCAIAProduct(
                        qbankId
                    ))

                // The client-needs, skills and passage-type flags follow the same sticky rule: one
                // question with a non-empty name is enough.
                if (!showClientNeeds) {
                    if (!question.clientNeedsName.isNullOrEmpty()) {
                        showClientNeeds = true
                    }
                }
                if (!showSkills) {
                    if (!question.skillName.isNullOrEmpty()) {
                        showSkills = true
                    }
                }
                if (!showPassageTypes) {
                    if (!question.passageTypeName.isNullOrEmpty()) {
                        showPassageTypes = true
                    }
                }

            }

            // Every question, whatever the flags, gets its correct, incorrect, omitted and mark
            // fields set to the integer form of its status through intVal.
            question.isCorrect().intVal.also { question.correct = it }
            question.isIncorrect().intVal.also { question.incorrect = it }
            question.isOmitted().intVal.also { question.omitted = it }
            question.isMarked.intVal.also { question.mark = it }
        }
    }

    /**
     * Gives each NGN case-study question a one-based position by list order where it has none.
     */
    internal fun setQuestionIndexForNGNQuestions() {
        testRecordDetails?.ngnCaseStudyInfoList?.forEachIndexed { index, question ->
            updateQuestionIndexForQuestions(question, index)
        }
    }

    /**
     * Takes the record as a parameter so updateExamDetailsMap can apply it to each block of an
     * exam, not only to the loaded testRecordDetails.
     */
    internal fun setQuestionIndexForSetTypeQuestions(testRecordDetails: TestRecordDetailsKotlin?) {
        testRecordDetails?.abstractQuestionInfoList?.forEachIndexed { index, question ->
            updateQuestionIndexForQuestions(question, index)
        }
    }

    private fun updateQuestionIndexForQuestions(question: Question, index: Int) {
        // Only a questionIndex of 0 is replaced, so an index already set is kept: the item at list
        // position 2 with index 0 gets 3, while one with index 7 keeps 7.
        if (question.questionIndex == 0) {
            question.questionIndex = index + 1
        }
        // Null weightScored, scenario and title become "0", "" and "", so later readers of these
        // questions need not handle null.
        if (question.weightScored == null) {
            question.weightScored = "0"
        }
        if (question.scenario == null) {
            question.scenario = ""
        }
        if (question.title == null) {
            question.title = ""
        }
    }

    private fun getExamDetails(tqaId: Int) {
        // Unlike the test-record path, success here ends loading itself after the block map is
        // built and only then fires the detail event, so observers see a complete examDetails.
        isLoading.set(true)
        viewModelScope.launch {
            reviewTestRepository.getExamDetails(tqaId).foldResult(
                { details ->
                    examDetails = details
                    updateExamDetailsMap()
                    isLoading.set(false)
                    callGetTestOrExamRecordDetailSuccessEvent()
                },
                {
                    isLoading.set(false)
                    setException(it)
                }
            ).collect()
        }
    }

    /**
     * For each block record it numbers set-type questions, resolves testType, raises showSystems,
     * fills the integer status fields through CommonUtils.isBooleanNum and indexes the record by
     * blockId. The map is built fresh and replaces testRecordDetailsListMap at the end.
     */
    internal fun updateExamDetailsMap() {
        val testRecordDetailsMap: MutableMap<Int, TestRecordDetailsKotlin> =
            LinkedHashMap()
        examDetails?.testRecordDetailsList?.forEach { testRecordDetails ->
            //For set type and simple type questions
            testRecordDetails.abstractQuestionInfoList?.let {
                if (it.isNotEmpty()) {
                    setQuestionIndexForSetTypeQuestions(testRecordDetails)
                }
            }

            testRecordDetails.testType =
                CpaTestType.getTestType(testRecordDetails.testTypeId)

            testRecordDetails.questionList?.forEach { question ->
                // show system if any question has subdivision desc
                if (!testRecordDetails.showSystems) {
                    if (!question.subDivisionName.isNullOrEmpty()) {
                        testRecordDetails.showSystems = true
                    }
                }

                CommonUtils.isBooleanNum(question.isCorrect()).also { question.correct = it }
                CommonUtils.isBooleanNum(question.isIncorrect()).also { question.incorrect = it }
                CommonUtils.isBooleanNum(question.isOmitted()).also { question.omitted = it }
                CommonUtils.isBooleanNum(question.isMarked).also { question.mark = it }

            }

            // Records with a blockId of 0 or less are left out of the map; a repeated blockId
            // keeps the later record at the earlier key's place in insertion order.
            if (testRecordDetails.blockId > 0) {
                testRecordDetailsMap[testRecordDetails.blockId] = testRecordDetails
            }
            // Adds each block's plain questionList size to the running total, a null total or list
            // counting as 0; set-type lists are not counted. Starting from null, blocks of 10 and
            // 15 questions give 25.
            examDetails?.totalQuestionsCount = examDetails?.totalQuestionsCount.orZero()
                .plus(testRecordDetails.questionList?.size.orZero())
        }
        examDetails?.testRecordDetailsListMap = testRecordDetailsMap
    }

    /**
     * Public so the test-record success handler can fire the same event as the exam path.
     */
    fun callGetTestOrExamRecordDetailSuccessEvent() {
        getTestRecordDetailSuccessEvent.call()
    }

    fun getTest(
        position: Int,
        testId: Int,
        topLevelProduct: QbankEnums.TopLevelProduct?,
        isTablet: Boolean,
        isReviewMode: Boolean,
        testAllotedTimeType: QbankEnums.TestAllotedTimeType
    ) {
        viewModelScope.launch {
            getTestRepository
                .getTest(testId, testAllotedTimeType, qbankId, formId)
                .withLoading()
                .foldResult(
                    { test ->
                        generatedTest = test
                        // The test is stored before the event fires with the row position, so the
                        // observer can read generatedTest.
                        getTestSuccessfulEvent.value = position
                    },
                    { setException(it) }
                ).collect()
        }
    }

    private fun getExam(
        position: Int,
        testRecordId: Int?,
        parentTestRecordId: Int,
        topLevelProduct: QbankEnums.TopLevelProduct?,
        qbankId: QbankEnums.QBANK_ID,
        isTablet: Boolean
    ) {
        viewModelScope.launch {
            // Loads the whole exam by the parent record id; the stored exam is set before the
            // event fires.
            getTestRepository
                .getExam(parentTestRecordId)
                .withLoading()
                .foldResult(
                    { exam ->
                        generateExams = exam
                        getExamSuccessfulEvent.value = intArrayOf(position, testRecordId.orZero())
                    },
                    { setException(it) }
                ).collect()
        }
    }

    fun setGoToLaunchTestEvent(
        position: Int,
        testRecordId: Int?,
        topLevelProduct: QbankEnums.TopLevelProduct?,
        isTablet: Boolean
    ) {
        // Exam-sim mode relaunches the whole exam; otherwise the test with id parentTestRecordId
        // is fetched with review mode true and standard alloted time.
        if (isCpaExamSim) {
            getExam(
                position, testRecordId, parentTestRecordId,
                topLevelProduct, QbankEnums.QBANK_ID.getQbankById(qbankId), isTablet
            )
        } else {
            getTest(
                position, parentTestRecordId,
                topLevelProduct, isTablet, true, QbankEnums.TestAllotedTimeType.STANDARD
            )
        }
    }

    //region Sorting
    fun updateHeaderCategoryMapValue(
        tag: Int,
        isUpdateToMapNeeded: Boolean,
        isAscending: Boolean,
        filteredQuesList: MutableList<Question>?
    ) {
        // The tag is a header category id, the same number applySorting matches against
        // headerCategoryId. When an update is asked for and the category is a current column, the
        // map is rebuilt with that column holding isAscending; the list is then sorted by the
        // map's value for that category. Example: the TIME tag with isAscending true rebuilds the
        // map with TIME = true and sorts by TimeSpentComparator. A category that is not a column
        // yields null, so the list stays as it is.
        if (isUpdateToMapNeeded) {
            val headerCategory = TestResultHeaderCategory.getHeaderCategory(tag)
            if (testResultHeaderMap.containsKey(headerCategory)) {
                // new category selected in filter list,so remove previously selected category
                testResultHeaderMap.clear()
                // setTestResultHeaderMap clears again and re-derives every column, so the column
                // set follows the current flags.
                setTestResultHeaderMap(headerCategory, isAscending)
            }
        }
        applySorting(
            tag,
            testResultHeaderMap[TestResultHeaderCategory.getHeaderCategory(tag)],
            filteredQuesList
        )
    }

    fun setTestResultHeaderMap(
        selectedSortByHeader: TestResultHeaderCategory?, isAscending: Boolean
    ) {
        // Each column is inserted with false; only the selected header may be set to its direction
        // at the end.
        testResultHeaderMap.clear()

        // NGN records get only MQ and SCORED_MAX here; the branch needs testRecordDetails to be
        // loaded, so with isNgn true but no record the non-NGN set is built instead.
        if (testRecordDetails != null && (isNgn))
        {
            testResultHeaderMap[TestResultHeaderCategory.MQ] = false
            testResultHeaderMap[TestResultHeaderCategory.SCORED_MAX] = false
        } else {
            testResultHeaderMap[TestResultHeaderCategory.MQ] = false
            // SCORED_MAX is added for CPA tests of TYPE_2 or TYPE_4, for Wiley qbanks and for CFA.
            if ((topLevelProduct == TopLevelProduct.CPA
                        && ((testRecordDetails?.testTypeId == QbankEnums.QuestionTypeForCreateTest.TYPE_2.questionTypeId
                        || (testRecordDetails?.testTypeId == QbankEnums.QuestionTypeForCreateTest.TYPE_4.questionTypeId))
                        )
                        || CommonUtils.isWileyProduct(qbankId) || topLevelProduct == TopLevelProduct.CFA)
            ) {
                testResultHeaderMap[TestResultHeaderCategory.SCORED_MAX] = false
            }
            // CORRECT is dropped for FNP, and for DSAT only when isSim is true; DSAT outside a sim
            // still gets it.
            if (qbankId != QbankEnums.QBANK_ID.FNP.qbankId
                && (qbankId != QbankEnums.QBANK_ID.DSAT.qbankId || !isSim)
            ) {
                testResultHeaderMap[TestResultHeaderCategory.CORRECT] = false
            }
        }
        testResultHeaderMap[TestResultHeaderCategory.TIME] = false
        if (CommonUtils.isAsCollegePrep(topLevelProduct)) {
            testResultHeaderMap[TestResultHeaderCategory.OTHERS_TIME] = false
        }
        // These flags come from checkIfShowSystem, so calling this before the details are
        // processed yields only the fixed columns.
        testRecordDetails?.let { qbankTestRecordDetails ->
            if (qbankTestRecordDetails.showSubjects) {
                testResultHeaderMap[TestResultHeaderCategory.SUBJECT] = false
            }
            if (qbankTestRecordDetails.showSystems) {
                testResultHeaderMap[TestResultHeaderCategory.SYSTEM] = false
            }
            if (qbankTestRecordDetails.showCategory) {
                testResultHeaderMap[TestResultHeaderCategory.CATEGORY] = false
            }
            if (qbankTestRecordDetails.showTopics) {
                testResultHeaderMap[TestResultHeaderCategory.TOPIC] = false
            }
            // Check if set-type questions exist
            if (!qbankTestRecordDetails.abstractQuestionInfoList.isNullOrEmpty()) {
                // ACTION exists only when the record has set-type questions.
                testResultHeaderMap[TestResultHeaderCategory.ACTION] = false
            }
        }
        // Needs both the isShowLectures switch and at least one plain question with a non-zero
        // lectureId.
        if (isShowLectures && showLectureColumn()) {
            testResultHeaderMap[TestResultHeaderCategory.LECTURE] = false
        }
        testRecordDetails?.let { qbankTestRecordDetails ->
            if (qbankTestRecordDetails.showClientNeeds) {
                testResultHeaderMap[TestResultHeaderCategory.CLIENT_NEEDS] = false
            }
            if (qbankTestRecordDetails.showSkills) {
                testResultHeaderMap[TestResultHeaderCategory.SKILLS] = false
            }
            if (qbankTestRecordDetails.showPassageTypes) {
                testResultHeaderMap[TestResultHeaderCategory.PASSAGE_TYPES] = false
            }
        }
        // A selected header that is not among the columns is ignored, so no column carries a
        // direction and a later sort by it is skipped.
        if (selectedSortByHeader != null) {
            if (testResultHeaderMap.containsKey(selectedSortByHeader)) {
                testResultHeaderMap[selectedSortByHeader] = isAscending
            }
        }
    }

    fun applySorting(sortBy: Int?, isAsc: Boolean?, filteredQuesList: MutableList<Question>?) {
        // Nothing is sorted when isAsc is null (the category is not a column), when the list is
        // null, or when sortBy matches no branch; otherwise the given list is sorted in place, and
        // sortWith keeps equal items in their previous order.
        var comparator: Comparator<in Question>? = null
        if ((isAsc != null) && (filteredQuesList != null)) {
            when (sortBy) {
                TestResultHeaderCategory.MQ.headerCategoryId -> {
                    comparator =
                        if (isAsc) ComparatorUtilKotlin.QuestionSequenceComparator() else ComparatorUtilKotlin.QuestionSequenceComparatorDescending()
                }

                TestResultHeaderCategory.CORRECT.headerCategoryId -> {
                    comparator =
                        if (isAsc) ComparatorUtilKotlin.CorrectaAvgComparator() else ComparatorUtilKotlin.CorrectaAvgComparatorDescending()
                }

                TestResultHeaderCategory.SUBJECT.headerCategoryId -> {
                    comparator =
                        if (isAsc) ComparatorUtilKotlin.MainDivisionComparator() else ComparatorUtilKotlin.MainDivisionComparatorDescending()
                }

                TestResultHeaderCategory.SYSTEM.headerCategoryId -> {
                    comparator =
                        if (isAsc) ComparatorUtilKotlin.SubDivisionComparator() else ComparatorUtilKotlin.SubDivisionComparatorDescending()
                }

                TestResultHeaderCategory.CATEGORY.headerCategoryId -> {
                    comparator =
                        if (isAsc) ComparatorUtilKotlin.CategoryComparator() else ComparatorUtilKotlin.CategoryComparatorDescending()
                }

                TestResultHeaderCategory.TOPIC.headerCategoryId -> {
                    comparator =
                        if (isAsc) ComparatorUtilKotlin.TitleComparator() else ComparatorUtilKotlin.TitleComparatorDescending()
                }

                TestResultHeaderCategory.TIME.headerCategoryId -> {
                    comparator =
                        if (isAsc) ComparatorUtilKotlin.TimeSpentComparator() else ComparatorUtilKotlin.TimeSpentComparatorDescending()
                }

                TestResultHeaderCategory.OTHERS_TIME.headerCategoryId -> {
                    comparator =
                        if (isAsc) ComparatorUtilKotlin.OtherTimeSpentComparator() else ComparatorUtilKotlin.OtherTimeSpentComparatorDescending()
                }

                TestResultHeaderCategory.SCENARIO_ID.headerCategoryId -> {
                    comparator =
                        if (isAsc) ComparatorUtilKotlin.ScenarioIdComparator() else ComparatorUtilKotlin.ScenarioIdComparatorDescending()
                }

                TestResultHeaderCategory.SCORED_MAX.headerCategoryId -> {
                    comparator =
                        if (isAsc) ComparatorUtilKotlin.ScoreMaxComparator() else ComparatorUtilKotlin.ScoreMaxComparatorDesc()
                }

                TestResultHeaderCategory.CLIENT_NEEDS.headerCategoryId -> {
                    comparator =
                        if (isAsc) ComparatorUtilKotlin.ClientNeedsComparator() else ComparatorUtilKotlin.ClientNeedsComparatorDescending()
                }

                TestResultHeaderCategory.SKILLS.headerCategoryId -> {
                    comparator =
                        if (isAsc) ComparatorUtilKotlin.SkillsComparator() else ComparatorUtilKotlin.SkillsComparatorDescending()
                }

                TestResultHeaderCategory.PASSAGE_TYPES.headerCategoryId -> {
                    comparator =
                        if (isAsc) ComparatorUtilKotlin.PassageTypesComparator() else ComparatorUtilKotlin.PassageTypesComparatorDescending()
                }
            }
            if (comparator != null) {
                filteredQuesList.sortWith(comparator)
            }
        }

    }
    //endregion

    //region filter
    fun cloneFilteredList(
        testRecordDetails: TestRecordDetailsKotlin?,
        filteredQuestionList: List<Question>?,
        generatedTest: GeneratedTest?
    ): List<Question?> {
        // Initialize a map to store filtered questions
        val filteredQuestionMap = mutableMapOf<Int, Question?>()
        // Check if there are set type questions
        if (!testRecordDetails?.abstractQuestionInfoList.isNullOrEmpty()) {
            // For set-type records the keys come from each item's nested testQuestionInfoList,
            // otherwise from the items themselves; keys start mapped to null, and a repeated
            // questionIndex keeps only one slot.
            filteredQuestionList?.forEach {
                // Populate the filtered map with existing question IDs
                it.testQuestionInfoList.forEach { testQuestion ->
                    filteredQuestionMap[testQuestion.questionIndex] = null
                }
            }
        } else {
            // Populate the filtered map with question IDs from the filtered question list
            filteredQuestionList?.forEach { question ->
                filteredQuestionMap[question.questionIndex] = null
            }
        }
        // Clear any existing filtered questions
        generatedTest?.filteredQuestionList?.clear()
        // Determine the size of the generated test question list
        val count = generatedTest?.let { it.questionList?.size ?: 0 } ?: filteredQuestionList?.size ?: 0

        // Populate filtered map with questions from the generated test question list
        generatedTest?.apply {
            // Only generated-test questions whose questionIndex is a key fill a slot, so the
            // result keeps the filtered order but holds the question objects from generatedTest.
            // Example: filtered indexes 3 and 1, against a test holding 1, 2 and 3, return the
            // test's questions 3 then 1. Keys without a match stay null, and with no generatedTest
            // every slot stays null.
            for (i in 0 until count) {
                val question: Question = this.questionList!![i]
                if (filteredQuestionMap.containsKey(question.questionIndex)) {
                    filteredQuestionMap[question.questionIndex] = question
                }
            }
        }
        // Return a list of filtered questions
        return filteredQuestionMap.values.toList()
    }

    /**
     * Maps a questionIndex to its position in the list and falls back to the value given when
     * absent: for indexes [3, 1], position 1 returns 1 and position 5 returns 5.
     */
    fun findQuestionPosition(filteredQuestionList: List<Question?>, position: Int): Int {
        return filteredQuestionList.indexOfFirst { it?.questionIndex == position }
            .takeIf { it != -1 } ?: position
    }

    fun isAllNarrowByOptionsSelected(): Boolean {
        // The ALL entry counts as selected whether checked or not; a null or empty temp map counts
        // as all selected.
        return tempSelectedNarrowByMap?.values?.all {
            it.narrowById == QbankEnums.QuestionMode.ALL.questionModeId || it.isChecked
        } ?: true
    }

    fun isAllNarrowByQuestionTypeSelected(): Boolean {
        // The TYPE_0 entry counts as selected whether checked or not; a null or empty temp map
        // counts as all selected.
        return tempSelectedNgnSimQuestionTypeNarrowByMap?.values?.all {
            it.narrowById == QbankEnums.QuestionTypeForCreateTest.TYPE_0.questionTypeId || it.isChecked
        } ?: true
    }

    //endregion

    fun getQuestionList(): List<Question>? =
        testRecordDetails?.abstractQuestionInfoList?.takeIf {
            // An empty set-type list falls through to questionList, which may itself be null.
            it.isNotEmpty()
        } ?: testRecordDetails?.questionList

    /**
     * Makes the same choice as the no-argument form, but for any record passed in, such as one
     * block of an exam.
     */
    fun getQuestionList(testRecordDetails: TestRecordDetailsKotlin): List<Question>? =
        testRecordDetails.abstractQuestionInfoList?.takeIf {
            it.isNotEmpty()
        } ?: testRecordDetails.questionList

    /**
     * True when some question is omitted yet has a user answer and a format type that needs
     * grading; it reads the list chosen by getQuestionList, and null details give false.
     */
    fun hasAtLeastOneNeedsGradingQuestionType(): Boolean {
        val questionList = getQuestionList()
        return questionList?.any {
            it.isOmitted() && CommonUtilsKotlin.isUserAnswered(it) &&
                    CommonUtils.isNeedsGradingQuestionType(it.formatTypeId)
        } ?: false
    }

    /**
     * Looks only at the plain questionList, not the set-type list; null details or a null list
     * give false.
     */
    private fun showLectureColumn(): Boolean {
        val questionList = testRecordDetails?.questionList
        return questionList?.any {
            it.lectureId != 0
        } ?: false
    }

    /**
     * Creates the temp map on first use. While the filter view is open the copy is skipped, so
     * edits in progress are not overwritten; otherwise each user entry is copied into a new
     * NarrowByKotlin under the same key, replacing an earlier copy, and keys found only in the
     * temp map remain.
     */
    fun updateTempNarrowByMap() {
        if (tempSelectedNarrowByMap == null) {
            tempSelectedNarrowByMap = LinkedHashMap()
        }
        if (!isFilterViewOpened) {
            userSelectedNarrowByMap?.forEach { (key: QbankEnums.QuestionMode, item: NarrowByKotlin) ->
                val mandatoryNarrowBy = NarrowByKotlin(
                    item.narrowById,
                    item.narrowByDesc,
                    item.isChecked
                )
                tempSelectedNarrowByMap?.put(key, mandatoryNarrowBy)
            }
        }
    }

    /**
     * Same rules as updateTempNarrowByMap, applied to the NGN sim question-type selection: lazy
     * creation, no copy while the filter view is open, and a fresh NarrowByKotlin for each copied
     * entry.
     */
    fun updateTempNarrowByQuestionTypeMap() {
        if (tempSelectedNgnSimQuestionTypeNarrowByMap == null) {
            tempSelectedNgnSimQuestionTypeNarrowByMap = LinkedHashMap()
        }
        if (!isFilterViewOpened) {
            userSelectedNgnSimQuestionTypeNarrowByMap?.forEach { (key: QbankEnums.QuestionTypeForCreateTest, item: NarrowByKotlin) ->
                val mandatoryNarrowBy = NarrowByKotlin(
                    item.narrowById,
                    item.narrowByDesc,
                    item.isChecked
                )
                tempSelectedNgnSimQuestionTypeNarrowByMap?.put(key, mandatoryNarrowBy)
            }
        }
    }
}
