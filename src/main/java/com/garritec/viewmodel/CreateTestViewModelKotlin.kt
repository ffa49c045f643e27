/*
 * Drives the create-test screen: it loads division lists, exam structure, states and previous test
 * records, generates tests and exams, and saves a subscription's state and accommodation choices
 * through repositories built on one RetrofitService. initializeApiService has to run before any
 * other call, because every repository is lateinit. Each request is launched in viewModelScope and
 * collected through foldResult. On success it stores the data in a public field and then signals a
 * SingleLiveEvent. On failure or exception it only resets isLoading. Some requests are chained:
 * generateNewTest then getTest, generateExam then getExam, and saveStatesInCourseFeature then
 * getValidSubscriptionRx.
 */
package com.garritec.viewmodel

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.DivisionsList
import com.garritec.bean.ExamStructure
import com.garritec.bean.GenerateExam
import com.garritec.bean.GeneratedTest
import com.garritec.bean.State
import com.garritec.bean.Subscription
import com.garritec.bean.TestRecordKotlin
import com.garritec.bean.UpdateStudyTaskRequest
import com.garritec.bean.UserInfo
import com.garritec.extensions.foldResult
import com.garritec.repositories.CreateTestRepositoryKotlin
import com.garritec.repositories.DivisionRepositoryKotlin
import com.garritec.repositories.GetTestRepositoryKotlin
import com.garritec.repositories.PreviousTestRepositoryKotlin
import com.garritec.repositories.SubscriptionRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.ui.customdialogs.CustomPopupWindowFragment
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums
import com.garritec.util.RetrofitUtilsKotlin
import com.garritec.util.retrofit.GetTestUtil
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CreateTestViewModelKotlin : BaseViewModelKotlin() {
    /**
     * Reading any of these repositories before initializeApiService has assigned them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var divisionRepository: DivisionRepositoryKotlin
    private lateinit var subscriptionRepository: SubscriptionRepositoryKotlin
    private lateinit var createTestRepository: CreateTestRepositoryKotlin
    private lateinit var previousTestRepository: PreviousTestRepositoryKotlin
    private lateinit var getTestRepository: GetTestRepositoryKotlin

    /**
     * generateExam first assigns the raw generate result here. getExam later replaces it with the
     * parsed exam.
     */
    var generateExams: GenerateExam? = null

    var questionSourceViewMap : MutableMap<Int, Boolean>? = null
    var testRecords: List<TestRecordKotlin>? = null
    /**
     * getDivisionsListRx fills either this field or freeTrialDivisionsList, chosen by its
     * freeTrial argument. The other field keeps its previous value.
     */
    var divisionsList: DivisionsList? = null
    var freeTrialDivisionsList: DivisionsList? = null
    var stateList: List<State>? = null
    /**
     * generateNewTest first stores the raw generate result here. When the test id is positive,
     * getTest replaces it with the fully loaded test.
     */
    var generatedTest: GeneratedTest? = null
    var superDivisionId=0
    var subDivisionId =0
    var superDivisionName=""
    var testCreationCount=0
    var isFreeTrial = false
    var examStructureList : List<ExamStructure>? = null
    var questionCategory:QbankEnums.QuestionCategory? = null
    var isPossibleQuestionCountsAlertOpened = false
    var totalQuestions: Int=0
    var taskQuestionCount: Int=0
    var isShowQuestionCountInfo=false
    var dialogId=0
    var infoDialogTag : String? = null
    /**
     * Starts at 1. saveAccommodationInCourseFeature changes it only after the server save
     * succeeds.
     */
    var accommodationTimeTypeId : Int = 1
    var noOfQuickTestPassages = 1
    var noOfQuickTestQuestions = 5
    var rememberCreateTestCheckBoxSelected = false
    var isTestModeInfoPopupOpen = false
    var isAdvancedModeLayoutHidden = false
    var isBasicModeLayoutHidden = false
    var showAdaptiveTestTab = false
    var showCatVsSADescription = false
    var updateStudyTaskRequest: UpdateStudyTaskRequest? = null
    var questionSourceForCreateTest: QbankEnums.QuestionSource? = null
    /**
     * The events are created lazily on first access. Void events are fired with call(), and typed
     * events are fired by assigning value.
     */
    val fetchCompleted by lazy { SingleLiveEvent<Void>() }
    val generateExamCompleted by lazy { SingleLiveEvent<Void>() }
    val closeStateSelectionPopup by lazy {SingleLiveEvent<Void>()}
    val getTestRecordsSuccessfulEvent by lazy {  SingleLiveEvent<Void>()}
    val generateNewTestSuccessfulEvent by lazy { SingleLiveEvent<Void>() }
    /**
     * Carries the freeTrial flag of the request that finished, so an observer knows whether
     * freeTrialDivisionsList or divisionsList was just filled.
     */
    val getDivisionListSuccessfulEvent by lazy { SingleLiveEvent<Boolean>() }
    val updateValidSubscriptionEvent by lazy{ SingleLiveEvent<Subscription>()}
    val saveAccommodationInCourseFeatureCompletedEvent by lazy { SingleLiveEvent<Void>()}
    /**
     * Emits the popup fragment that was passed to saveStatesInCourseFeature, so the observer gets
     * back the popup that started the save.
     */
    val saveStatesInCourseFeatureCompletedEvent by lazy { SingleLiveEvent<CustomPopupWindowFragment>() }
    val isCreateTestForDivision by lazy { ObservableBoolean(false) }

    /**
     * Builds every repository on the same service instance. Calling it again replaces all five
     * repositories.
     */
    fun initializeApiService(retrofitService: RetrofitService) {
        subscriptionRepository = SubscriptionRepositoryKotlin(retrofitService)
        divisionRepository = DivisionRepositoryKotlin(retrofitService)
        createTestRepository = CreateTestRepositoryKotlin(retrofitService)
        previousTestRepository = PreviousTestRepositoryKotlin(retrofitService)
        getTestRepository = GetTestRepositoryKotlin(retrofitService)
    }

    fun getDivisionsListRx(
        qBankId: Int,
        topLevelProduct: QbankEnums.TopLevelProduct?,
        isShelfMode: Boolean?,
        freeTrial: Boolean
    ) {

        // freeTrial is checked first, so a free-trial USMLE request still uses the free-trial
        // list. isShelfMode is passed on only for USMLE. Any other product gets the list with no
        // qBank argument.
        val result = if (freeTrial) {
            divisionRepository.getFreeTrialDivisionList(qBankId)
        } else if (topLevelProduct == QbankEnums.TopLevelProduct.USMLE) {
            divisionRepository.getUSMLEDivisionList(
                qBankId,
                isShelfMode
            )
        } else {
            divisionRepository.getDivisionList()
        }
        // The request flow is built before launch and only runs when collect() drives it inside
        // the coroutine.
        viewModelScope.launch {
            result.withLoading()
                .foldResult(onSuccess = { divisions ->
                    parseSystemMapAndUpdateDivisionList(divisions, qBankId)
                    parsePassageTypeMapAndUpdateDivisionList(divisions, qBankId)
                    parseSubjectMapAndUpdateDivisionList(divisions, qBankId)
                    parseClientNeedsMapAndUpdateDivisionList(divisions, qBankId)
                    parseSkillsMapAndUpdateDivisionList(divisions, qBankId)
                    parseSectionMapAndUpdateDivisionList(divisions)
                    parseTopicMapAndUpdateDivisionList(divisions, qBankId)
                    if (freeTrial) {
                        // The parse steps above modify the fetched DivisionsList in place. Storing
                        // it only after they run means the field never holds a half-parsed list.
                        freeTrialDivisionsList = divisions
                    } else {
                        divisionsList = divisions
                    }
                    getDivisionListSuccessfulEvent.value = freeTrial
                },
                    onFailure = { isLoading.set(false) },
                    onCatch = { isLoading.set(false) }).collect()
        }
    }

    private fun parseSystemMapAndUpdateDivisionList(
        divisionsList: DivisionsList,
        qBankId: Int
    ) {
        // Builds the system map from systemsList and assigns it back onto the same DivisionsList.
        divisionsList.systemAllowedForSectionMap =
            RetrofitUtilsKotlin.parseSystemMap(divisionsList.systemsList, qBankId)
    }

    private fun parsePassageTypeMapAndUpdateDivisionList(
        divisionsList: DivisionsList,
        qBankId: Int
    ) {
        // Reuses the system-map parser, this time on passageTypeList, and stores the result in the
        // passage-type map.
        divisionsList.passageTypeAllowedForSectionMap =
            RetrofitUtilsKotlin.parseSystemMap(divisionsList.passageTypeList, qBankId)
    }

    /**
     * This method and the next two differ only in the DivisionTypeEnums value. Each hands the
     * whole DivisionsList to parseMainDivisionMap and assigns nothing here.
     */
    @Throws(Exception::class)
    private fun parseSubjectMapAndUpdateDivisionList(
        divisionsList: DivisionsList,
        qBankId: Int
    ) {
        RetrofitUtilsKotlin.parseMainDivisionMap(
            divisionsList,
            qBankId,
            QbankEnums.DivisionTypeEnums.SUBJECTS
        )
    }

    @Throws(Exception::class)
    private fun parseClientNeedsMapAndUpdateDivisionList(
        divisionsList: DivisionsList,
        qBankId: Int
    ) {
        RetrofitUtilsKotlin.parseMainDivisionMap(
            divisionsList,
            qBankId,
            QbankEnums.DivisionTypeEnums.CLIENT_NEEDS
        )
    }

    @Throws(Exception::class)
    private fun parseSkillsMapAndUpdateDivisionList(
        divisionsList: DivisionsList,
        qBankId: Int
    ) {
        RetrofitUtilsKotlin.parseMainDivisionMap(
            divisionsList,
            qBankId,
            QbankEnums.DivisionTypeEnums.SKILLS
        )
    }

    /**
     * Unlike the other parse steps, this one takes no qBankId.
     */
    private fun parseSectionMapAndUpdateDivisionList(divisionsList: DivisionsList) {
        RetrofitUtilsKotlin.parseSectionMap(divisionsList)
    }

    private fun parseTopicMapAndUpdateDivisionList(
        divisionsList: DivisionsList,
        qBankId: Int
    ) {
        RetrofitUtilsKotlin.parseTopicMap(divisionsList, qBankId)
    }

    /**
     * getStates fires the same fetchCompleted event, so an observer has to tell the two results
     * apart by which field changed.
     */
    fun getExamStructureRx() {
        viewModelScope.launch {
            createTestRepository.getExamStructure()
                .withLoading()
                .foldResult(onSuccess = {
                    examStructureList = it
                    fetchCompleted.call()
                },
                    onFailure = { isLoading.set(false) },
                    onCatch = { isLoading.set(false) }).collect()
        }
    }

    fun generateNewTest(
        createTestCriteria: CreateTestCriteria,
        topLevelProduct: QbankEnums.TopLevelProduct,
        isTablet: Boolean,
        qBankId: Int,
        formId: Int,
        isNgn: Boolean
    ) {
        // The generate flow below is not wrapped in withLoading, so the loading flag is raised
        // here by hand.
        isLoading.set(true)
        viewModelScope.launch {
            createTestRepository.generateNewTest(
                createTestCriteria,
                topLevelProduct,
                false,
                isNgn,
                qBankId
            ).foldResult(onSuccess = { result ->
                this@CreateTestViewModelKotlin.generatedTest = result
                if (result.getTestId() > 0) {
                    val updateStudyTaskRequest = createTestCriteria.updateStudyTaskRequest
                    // Marks the linked study task as started, independently of loading the test
                    updateStudyTaskRequest?.let {
                        // This runs as a separate coroutine, and its result is collected without
                        // being inspected.
                        viewModelScope.launch {
                            createTestRepository.updateEnhancedStudyTaskStartDate(
                                it.PlanId,
                                it.SubscriptionTaskUniqueId
                            ).collect()
                        }
                    }
                    getTest(result.getTestId(), topLevelProduct, isTablet, qBankId, formId)
                } else {
                    generateNewTestSuccessfulEvent.call()
                    isLoading.set(false)
                }
            },
                onFailure = { isLoading.set(false) },
                onCatch = { isLoading.set(false) }).collect()
        }
    }

    /**
     * Always requests the STANDARD allotted-time type. It converts the response with the qBank
     * enum looked up from qBankId, and both trailing GetTestUtil flags are false.
     */
    private fun getTest(
        testId: Int,
        topLevelProduct: QbankEnums.TopLevelProduct,
        isTablet: Boolean,
        qBankId: Int,
        formId: Int
    ) {
        viewModelScope.launch {
            getTestRepository.getTest(testId, QbankEnums.TestAllotedTimeType.STANDARD, qBankId, formId)
                .withLoading()
                .foldResult({
                    generatedTest = GetTestUtil.getTest(it, topLevelProduct, QbankEnums.QBANK_ID.getQbankById(qBankId), isTablet, false, false)
                    generateNewTestSuccessfulEvent.call()
                },
                    { isLoading.set(false) },
                    { isLoading.set(false) }).collect()
        }
    }

    /**
     * Generates the exam, then loads it by the returned parentTestRecordId. generateExamCompleted
     * fires only after that second request succeeds.
     */
    fun generateExam(
        topLevelProduct: QbankEnums.TopLevelProduct,
        qBankId: QbankEnums.QBANK_ID,
        isTablet: Boolean,
        isReviewMode: Boolean
    ) {
        viewModelScope.launch {
            createTestRepository.generateExam()
                .foldResult(onSuccess = {
                    generateExams = it
                    getExam(
                        it.parentTestRecordId,
                        topLevelProduct,
                        qBankId,
                        isTablet,
                        isReviewMode
                    )
                },
                    onFailure = { isLoading.set(false) },
                    onCatch = { isLoading.set(false) }).collect()
        }
    }

    private fun getExam(
        parentTestRecordId: Int,
        topLevelProduct: QbankEnums.TopLevelProduct,
        qBankId: QbankEnums.QBANK_ID,
        isTablet: Boolean,
        isReviewMode: Boolean
    ) {
        viewModelScope.launch {
            getTestRepository.getExam(parentTestRecordId)
                .withLoading()
                .foldResult(onSuccess = {
                    generateExams = GetTestUtil.parseExam(it, topLevelProduct, qBankId, isTablet, isReviewMode)
                    generateExamCompleted.call()
                },
                    onFailure = { isLoading.set(false) },
                    onCatch = { isLoading.set(false) }).collect()
        }
    }

    /**
     * Stores the state list and fires fetchCompleted, the same event getExamStructureRx uses.
     */
    fun getStates() {
        viewModelScope.launch {

            createTestRepository.getStates()
                .withLoading()
                .foldResult(onSuccess = {
                    stateList = it
                    fetchCompleted.call()
                },
                    onFailure = { isLoading.set(false) },
                    onCatch = { isLoading.set(false) }).collect()

        }
    }

    /**
     * The stateList parameter shadows the field of the same name. The map passed in is what gets
     * saved, and the field is left unchanged.
     */
    fun saveStatesInCourseFeature(
        subscriptionId: Int,
        stateList: Map<Int, State>,
        userInfo: UserInfo,
        customPopupWindowFragment: CustomPopupWindowFragment
    ) {
        viewModelScope.launch {
            createTestRepository.saveStatesInCourseFeature(subscriptionId, stateList)
                .withLoading()
                .foldResult(onSuccess = {
                    getValidSubscriptionRx(userInfo, subscriptionId, customPopupWindowFragment)
                },
                    onFailure = { isLoading.set(false) },
                    onCatch = { isLoading.set(false) }).collect()
        }
    }

    private fun getValidSubscriptionRx(
        userInfo: UserInfo?,
        subscriptionId: Int,
        customPopupWindowFragment: CustomPopupWindowFragment?
    ) {
        viewModelScope.launch {
            // If userInfo is null, or its version info is null, the version argument falls back to
            // an empty string.
            subscriptionRepository.getValidSubscription(userInfo?.getVersionInfo() ?: "", subscriptionId)
                .withLoading()
                .foldResult(onSuccess = {
                    updateValidSubscriptionEvent.value = it
                    saveStatesInCourseFeatureCompletedEvent.value = customPopupWindowFragment
                },
                    onFailure = { isLoading.set(false) },
                    onCatch = { isLoading.set(false) }).collect()
        }
    }

    /**
     * The new allotted-time type is kept locally only if the server save succeeds.
     */
    fun saveAccommodationInCourseFeature(
        subscriptionId: Int,
        allottedTimeTypeId: Int,
        userInfo: UserInfo
    ) {
        viewModelScope.launch {
            createTestRepository.saveAccommodationCourseFeatures(
                userInfo,
                subscriptionId,
                allottedTimeTypeId)
                .withLoading()
                .foldResult(onSuccess = {
                    accommodationTimeTypeId = allottedTimeTypeId
                    saveAccommodationInCourseFeatureCompletedEvent.call()
                },
                    onFailure = { isLoading.set(false) },
                    onCatch = { isLoading.set(false) }).collect()
        }
    }

    /**
     * Loads previous test records for the given qBank and form, then fires
     * getTestRecordsSuccessfulEvent.
     */
    fun getTestRecordsRx(qBankId: Int, formId: Int) {
        viewModelScope.launch {
            previousTestRepository.getTestRecordsResult(qBankId, formId)
                .withLoading()
                .foldResult(onSuccess = {
                    testRecords = it
                    getTestRecordsSuccessfulEvent.call()
                },
                    onFailure = { isLoading.set(false) },
                    onCatch = { isLoading.set(false) }).collect()
            }
        }

    /**
     * Looks up the section's divisions by selectedSectionId in subjectDivisionsMap, then takes the
     * first division whose id matches. The count covers all difficulty levels in QuestionMode.ALL.
     * The result is 0 when the list is null, the section is missing, or no id matches. For
     * example, section 3 with super-division 12 counts only division 12 inside section 3's list.
     */
    fun getQuestionCountsForQuestionTypeBySuperDivision(
        questionTypeForCreateTest: QbankEnums.QuestionTypeForCreateTest?,
        selectedSectionId: Int,
        selectedSuperDivisionId: Int,
        divisionsList: DivisionsList?,
        questionSource: QbankEnums.QuestionSource?
    ): Int {
        var questionCount = 0
        val divisions = divisionsList?.subjectDivisionsMap?.get(selectedSectionId)
        divisions?.firstOrNull { it.id == selectedSuperDivisionId }?.let { superDivision ->
            questionCount = CommonUtils.getQuestionCountsForAllDifficultLevels(superDivision, QbankEnums.QuestionMode.ALL, questionTypeForCreateTest, questionSource)
        }
        return questionCount
    }

    /**
     * Uses the same lookup as the method above but returns abstract counts. No question source is
     * taken into account, and any miss gives 0.
     */
    fun getAbstractCountsForQuestionTypeBySuperDivision(
        questionTypeForCreateTest: QbankEnums.QuestionTypeForCreateTest?,
        selectedSectionId: Int,
        selectedSuperDivisionId: Int,
        divisionsList: DivisionsList?
    ): Int {
        var questionCount = 0
        val divisions = divisionsList?.subjectDivisionsMap?.get(selectedSectionId)
        divisions?.firstOrNull { it.id == selectedSuperDivisionId }?.let { superDivision ->
            questionCount = CommonUtils.getAbstractCountsForAllDifficultLevels(superDivision, QbankEnums.QuestionMode.ALL, questionTypeForCreateTest)
        }
        return questionCount
    }

    /**
     * Maps id 1 to the calculator label, 2 to the no-calculator label, and every other id to the
     * "all" label. A null context yields null.
     */
    fun getCreateTestQuestionType(context: Context?, id: Int): String? {
        return when (id) {
            1 -> {
                context?.resources?.getString(R.string.calculator)
            }
            2 -> {
                context?.resources?.getString(R.string.no_calculator)
            }
            else -> {
                context?.resources?.getString(R.string.all)
            }
        }
    }
}
