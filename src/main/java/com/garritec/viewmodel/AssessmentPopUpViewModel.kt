/*
 * Holds the settings for an assessment pop-up and builds a test from them in two network steps.
 * initializeService must run first, because both repositories are lateinit and are used by
 * generateNewTest and getTest. generateNewTest asks the server to create a test and, when it gets
 * a positive id back, hands that id to getTest. getTest loads the full test, stores it in
 * generatedTest and only then fires generateNewTestSuccessfulEvent. The getters turn targetTypeId
 * and distinctCount into values the pop-up shows or sends.
 */
package com.garritec.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.DistinctCountKotlin
import com.garritec.bean.GeneratedTest
import com.garritec.extensions.foldResult
import com.garritec.repositories.CreateTestRepositoryKotlin
import com.garritec.repositories.GetTestRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.QbankEnums.QBANK_ID
import com.garritec.util.QbankEnums.QuestionMode
import com.garritec.util.QbankEnums.QuestionTargetTypeId
import com.garritec.util.QbankEnums.TestAllotedTimeType
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.retrofit.GetTestUtil
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

class AssessmentPopUpViewModel : BaseViewModelKotlin() {


    private lateinit var createTestRepository: CreateTestRepositoryKotlin

    /**
     * Must be called before generateNewTest or getTest; otherwise reading the lateinit
     * repositories throws.
     */
    fun initializeService(retrofitService: RetrofitService) {
        createTestRepository = CreateTestRepositoryKotlin(retrofitService)
        getTestRepository = GetTestRepositoryKotlin(retrofitService)
    }

    var distinctCount: DistinctCountKotlin? = null
    var generatedTest :GeneratedTest? = null
    var dsatSectionId = 0
    var lessonName = ""
    var lessonId = 0
    var sectionName = ""
    var contentTypeId = 0
    var targetTypeId = 0
    var syllabusId = 0
    var sectionId = 0
    var topicId = 0
    var maxQuestionsAllowed = 0
    var isAdaptiveAssessment: Boolean = false
    var isTestKnowledge: Boolean = false
    var isSummativeAssessment: Boolean = false
    var lessons: List<String> = ArrayList()
    var isTestKnowledgePopup : ObservableBoolean = ObservableBoolean(false)

    /**
     * Returns the estimate in minutes, or 0 when no distinctCount is set.
     */
    val estimatedTime: Long get() {
        val distinctCount = this.distinctCount ?: return 0
        var durationFactor = distinctCount.totalTimeInSeconds / 60.0
        when {
            targetTypeId == QuestionTargetTypeId.LESSON_ASSESSMENT.targetTypeId -> durationFactor /= 1000
            // For a test bank, scales the total time to the allowed question count. For example,
            // 600 seconds over 20 questions with a maximum of 10 gives 10 / 20 * 10 = 5 minutes.
            targetTypeId == QuestionTargetTypeId.TEST_BANK.targetTypeId && distinctCount.totalCount > maxQuestionsAllowed -> durationFactor =
                durationFactor / distinctCount.totalCount * maxQuestionsAllowed
        }
        return durationFactor.roundToLong()

    }

    val generateNewTestSuccessfulEvent = SingleLiveEvent<Void>()

    /**
     * True for six target types; any other targetTypeId keeps the lessons list visible.
     */
    fun hideLessonsList(): Boolean {
        return listOf(
            QuestionTargetTypeId.LESSON_ASSESSMENT.targetTypeId,
            QuestionTargetTypeId.TEST_BANK.targetTypeId,
            QuestionTargetTypeId.CHECK_FOR_UNDERSTANDING.targetTypeId,
            QuestionTargetTypeId.UNIT_TEST.targetTypeId,
            QuestionTargetTypeId.DOMAIN_TEST.targetTypeId,
            QuestionTargetTypeId.SECTION_TEST.targetTypeId
        ).contains(targetTypeId)
    }

    val assessmentTargetType: String get() {
        // Ids that map to none of the three listed types, including unknown ones, fall back to
        // "session".
        return when (QuestionTargetTypeId.questionTargetTypeId(targetTypeId)) {
            QuestionTargetTypeId.DIAGNOSTIC_ASSESSMENT -> "diagnostic"
            QuestionTargetTypeId.ESSAY_ASSESSMENT -> "essay"
            QuestionTargetTypeId.LESSON_ASSESSMENT -> "lesson"
            else -> "session"
        }
    }

    /**
     * Joins all five question modes into one comma-separated string, in a fixed order.
     */
    val questionModeIds: String get() {
        return listOf(
            QuestionMode.UNUSED.questionModeId,
            QuestionMode.INCORRECT.questionModeId,
            QuestionMode.MARKED.questionModeId,
            QuestionMode.OMITTED.questionModeId,
            QuestionMode.CORRECT.questionModeId
        ).joinToString(",")

    }


    private lateinit var getTestRepository: GetTestRepositoryKotlin

    fun generateNewTest(
        createTestCriteria: CreateTestCriteria,
        topLevelProduct: TopLevelProduct,
        isTablet: Boolean,
        qbankId: Int,
        formId: Int,
        isNgn: Boolean
    ) {
        // The result flow only runs once collect() is called at the end of the chain. Failures and
        // exceptions both report the same message.
        viewModelScope.launch {
            withLoading(createTestRepository.generateNewTest(createTestCriteria, topLevelProduct,false,isNgn,qbankId))
                .foldResult(
                    onSuccess = { test ->
                        generatedTest = test

                        if (test.testId > 0)
                            getTest(test.testId,topLevelProduct,isTablet,qbankId,formId)
                    },
                    onFailure = {
                        setException(it, "Error in creating test")
                    },
                    onCatch = {
                        setException(it, "Error in creating test")
                    }).collect()
        }
    }

    fun getTest(testId: Int, topLevelProduct: TopLevelProduct, isTablet: Boolean,qbankId: Int,formId: Int) {
        viewModelScope.launch {
            withLoading(getTestRepository.getTest(testId,
                TestAllotedTimeType.STANDARD,
                qbankId,
                formId))
                .foldResult(
                    onSuccess = { test ->
                        generatedTest = GetTestUtil.getTest(test,topLevelProduct,QBANK_ID.getQbankById(qbankId),isTablet,false,false)
                        generateNewTestSuccessfulEvent.call();
                    },
                    onFailure = {
                        setException(it, "Error in creating test")
                    },
                    onCatch = {
                        setException(it, "Error in creating test")
                    }).collect()
        }
    }
}
