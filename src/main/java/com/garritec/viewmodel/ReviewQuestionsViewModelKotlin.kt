/*
 * Drives a screen where the user picks pools of correct, incorrect or omitted questions for one
 * performance division, then fetches a test or an exam to review. init must run before any fetch,
 * because it sets the lateinit repository. initializeQuestionPoolSet seeds the pool map from
 * performanceDiv, and setQuestionPoolSet toggles its entries. onReviewButtonClick checks that at
 * least one pool is chosen, then calls getExamRx when isCPAExamSim and getTestRx otherwise. Each
 * fetch stores its parsed result and fires a single-shot event, and getFilterList then narrows a
 * test's questions by division, test type and chosen pools.
 */
package com.garritec.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.garritec.bean.GenerateExam
import com.garritec.bean.GeneratedTest
import com.garritec.bean.PerformanceDivKotlin
import com.garritec.bean.Question
import com.garritec.extensions.foldResult
import com.garritec.extensions.orZero
import com.garritec.repositories.GetTestRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.QuestionMode
import com.garritec.util.QbankEnums.QuestionType
import com.garritec.util.QbankEnums.TestAllotedTimeType
import com.garritec.util.QbankEnums.TestTypes
import com.garritec.util.QbankEnumsKotlin.DivisionTypeEnums
import com.garritec.util.retrofit.GetTestUtil
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

class ReviewQuestionsViewModelKotlin : BaseViewModelKotlin() {

    /**
     * Assigned only in init, so reading it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var getTestRepository: GetTestRepositoryKotlin

    val getTestSuccessfulEvent = SingleLiveEvent<Void?>()
    val getExamSuccessfulEvent = SingleLiveEvent<Void?>()
    var qBankId = 0
    var testId = 0
    var formId = 0
    var divisionTypeId = 0
    var generatedTest: GeneratedTest? = null
    var generateExams: GenerateExam? = null
    var performanceDiv: PerformanceDivKotlin? = null
    var isTablet = false
    var isSim = false
    var isCPAExamSim = false
    var isFirstTimeLoad = true
    var showErrorMessage = ObservableBoolean(false)
    var topLevelProduct: QbankEnums.TopLevelProduct? = null
    var assessmentName: String? = null
    var isFromAssessmentScreen = false
    var selectedTestType: String? = null

    /**
     * Keeps insertion order, so iteration runs CORRECT, INCORRECT, OMITTED after
     * initializeQuestionPoolSet.
     */
    var questionPoolSet = LinkedHashMap<QuestionMode, Boolean>()

    fun init(retrofitService: RetrofitService) {
        getTestRepository = GetTestRepositoryKotlin(retrofitService)
    }

    fun initializeQuestionPoolSet() {
        // Clearing first drops selections left from an earlier division, and each pool starts
        // selected only when its count is above zero. For example, correctCount 3 and
        // incorrectCount 0 give CORRECT true and INCORRECT false.
        questionPoolSet.clear()
        //CORRECT
        questionPoolSet[QuestionMode.CORRECT] = performanceDiv?.correctCount.orZero() > 0
        //INCORRECT
        questionPoolSet[QuestionMode.INCORRECT] = performanceDiv?.incorrectCount.orZero() > 0
        //OMITTED
        questionPoolSet[QuestionMode.OMITTED] = performanceDiv?.omittedCount.orZero() > 0
    }

    /**
     * tag is matched against each mode's questionModeId. An unknown tag, or a mode not yet seeded,
     * leaves the map unchanged, so this never adds keys.
     */
    fun setQuestionPoolSet(isChecked: Boolean, tag: Int) {
        if (tag == QuestionMode.CORRECT.questionModeId) {
            if (questionPoolSet.containsKey(QuestionMode.CORRECT))
            {
                questionPoolSet[QuestionMode.CORRECT] = isChecked
            }
        } else if (tag == QuestionMode.INCORRECT.questionModeId) {
            if (questionPoolSet.containsKey(QuestionMode.INCORRECT))
            {
                questionPoolSet[QuestionMode.INCORRECT] = isChecked
            }
        } else if (tag == QuestionMode.OMITTED.questionModeId) {
            if (questionPoolSet.containsKey(QuestionMode.OMITTED))
            {
                questionPoolSet[QuestionMode.OMITTED] = isChecked
            }
        }
    }

    // True when no question pool is selected
    fun enableNextButton(): Boolean = questionPoolSet.values.none { it }

    fun getTestRx() {
        // Repository failures go to setException. If parsing throws, the trace is printed,
        // generatedTest keeps its earlier value, and getTestSuccessfulEvent still fires.
        viewModelScope.launch {
            getTestRepository.getTest(testId, TestAllotedTimeType.STANDARD, qBankId, formId)
                .withLoading()
                .foldResult({
                    try {
                        generatedTest = GetTestUtil.getTest(it,
                            topLevelProduct,
                            QbankEnums.QBANK_ID.getQbankById(qBankId),
                            isTablet,
                            true,
                            false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    getTestSuccessfulEvent.call()
                }, { setException(it) })
                .collect()
        }
    }

    fun getExamRx() {
        // Mirrors getTestRx but parses into generateExams and signals getExamSuccessfulEvent, with
        // the same handling of parse exceptions.
        viewModelScope.launch {
            getTestRepository.getExam(testId)
                .withLoading()
                .foldResult({
                    try {
                        generateExams = GetTestUtil.parseExam(it,
                            topLevelProduct,
                            QbankEnums.QBANK_ID.getQbankById(qBankId),
                            isTablet,
                            true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    getExamSuccessfulEvent.call()
                }, { setException(it) }).collect()
        }
    }

    fun getFilterList(currentGeneratedTest: GeneratedTest?, isNGN: Boolean): List<Question> {
        // A question is kept only when all three checks pass; a null test or a null question list
        // gives an empty list.
        return currentGeneratedTest?.questionList?.filter {
            isMatchingDivisionType(it, performanceDiv) &&
                    !shouldExcludeFromNgn(it, isNGN) &&
                    isMatchingQuestionPoolSet(it)
        } ?: emptyList()
    }

    private fun isMatchingDivisionType(question: Question, performanceDiv: PerformanceDivKotlin?): Boolean {
        // With no performanceDiv, no question matches, so getFilterList returns nothing.
        if (performanceDiv == null) return false
        // divisionTypeId picks which question id is compared with divId. For example, SKILLS
        // compares skillId, and any unlisted type falls back to superDivisionId.
        return performanceDiv.divId == when (divisionTypeId) {
            DivisionTypeEnums.CLIENT_NEEDS.divisionTypeId -> question.clientNeedsId
            DivisionTypeEnums.SYSTEMS.divisionTypeId -> question.subDivisionId
            DivisionTypeEnums.SKILLS.divisionTypeId -> question.skillId
            DivisionTypeEnums.PASSAGE_TYPES.divisionTypeId -> question.passageTypeId
            else -> question.superDivisionId
        }
    }

    private fun shouldExcludeFromNgn(question: Question, isNGN: Boolean): Boolean {
        // Applies only when isNGN. An NGN test type drops non-abstract questions, a TRADITIONAL
        // type drops abstract ones, and any other selectedTestType drops nothing.
        return isNGN && ((selectedTestType == TestTypes.NGN.testTypeId && question.questionTypeId != QuestionType.ABSTRACT.questionTypeId) ||
                (selectedTestType == TestTypes.TRADITIONAL.testTypeId && question.questionTypeId == QuestionType.ABSTRACT.questionTypeId))
    }

    private fun isMatchingQuestionPoolSet(question: Question): Boolean {
        // Questions in none of the three states are always rejected.
        if (question.isCorrect() || question.isIncorrect() || question.isOmitted()) {
            if (!questionPoolSet.isNullOrEmpty()) {
                        questionPoolSet.forEach { (key, value) ->
                            val continueLoop = when (key.questionModeId) {
                                QuestionMode.CORRECT.questionModeId -> !(value && question.isCorrect())
                                QuestionMode.INCORRECT.questionModeId -> !(value && question.isIncorrect())
                                QuestionMode.OMITTED.questionModeId -> !(value && question.isOmitted())
                                else -> true
                            }
                            if(!continueLoop){
                                // This return inside the forEach lambda is a non-local return from
                                // isMatchingQuestionPoolSet, ending the loop at the first match.
                                return true
                            }
                        }
            }
        }
        return false
    }

    fun onReviewButtonClick() {
        // The error flag is set when no pool is selected, and only a false flag lets a fetch
        // start.
        showErrorMessage.set(enableNextButton())
        if (showErrorMessage.get().not()) {
            if (isCPAExamSim)
                getExamRx()
            else
                getTestRx()
        }
    }
}
