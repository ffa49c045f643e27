package com.garritec.viewmodel

import androidx.databinding.ObservableBoolean
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.Division
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.QuestionMode
import com.garritec.util.QbankEnums.TestMode

class CreateTestForAssessmentViewModel : BaseViewModelKotlin() {

    var createTestCriteria: CreateTestCriteria? = null
    var division: Division? = null
    var isAssignment = false
    var maxQuestionsAllowed = 0

    //question type selection
    var questionTypeId = 0
    var questionPoolSet =
        LinkedHashMap<QbankEnums.QuestionMode, Boolean>()
    var showErrorMessage = ObservableBoolean(true)
    var isFirstTimeLoad = true

    /**
     * This method decides the test mode based on whether tutor mode and
     * timed are true or false
     *
     * @param isTutor To check the tutor mode is user selected or not
     * @param isTimed To check the timed mode is user selected or not
     */
    fun testModeSwitchButton(isTutor: Boolean, isTimed: Boolean) {
        // Tutor and timed together map to a combined mode; when the criteria are null, the choice
        // is dropped.
        createTestCriteria?.testMode = when {
            isTutor && isTimed -> TestMode.TIMEDTUTOR
            isTutor -> TestMode.TUTOR
            isTimed -> TestMode.TIMED
            else -> TestMode.UNTIMED
        }
    }


    /*create question pool set checks
   */
    fun initializeQuestionPoolSet() {
        // Cleared first so a null division leaves the pool empty, which keeps the next button
        // disabled.
        questionPoolSet.clear()
        if (division != null) {
            // LinkedHashMap keeps this insertion order, so the id string lists unused, incorrect,
            // marked, omitted, correct.
            questionPoolSet[QuestionMode.UNUSED] = false
            questionPoolSet[QuestionMode.INCORRECT] = false
            questionPoolSet[QuestionMode.MARKED] = false
            questionPoolSet[QuestionMode.OMITTED] = false
            questionPoolSet[QuestionMode.CORRECT] = false
        }
    }

    /**
     * Set question type set for creating test
     *
     * @param isChecked isChecked question type checked by user
     * @param tag       tag  of corresponding question type
     */
    fun setQuestionPoolSet(isChecked: Boolean, tag: Int) {
        // Only sets modes already present; with a null division, checks are ignored because the
        // map stays empty.
        when (tag) {
            QuestionMode.CORRECT.questionModeId -> {
                if (questionPoolSet.containsKey(QuestionMode.CORRECT)) {
                    questionPoolSet[QuestionMode.CORRECT] = isChecked
                }
            }
            QuestionMode.INCORRECT.questionModeId -> {
                if (questionPoolSet.containsKey(
                        QuestionMode.INCORRECT
                    )
                ) {
                    questionPoolSet[QuestionMode.INCORRECT] = isChecked
                }
            }
            QuestionMode.OMITTED.questionModeId -> {
                if (questionPoolSet.containsKey(QuestionMode.OMITTED)) {
                    questionPoolSet[QuestionMode.OMITTED] = isChecked
                }
            }
            QuestionMode.UNUSED.questionModeId -> {
                if (questionPoolSet.containsKey(QuestionMode.UNUSED)) {
                    questionPoolSet[QuestionMode.UNUSED] = isChecked
                }
            }
            QuestionMode.MARKED.questionModeId -> {
                if (questionPoolSet.containsKey(QuestionMode.MARKED)) {
                    questionPoolSet[QuestionMode.MARKED] = isChecked
                }
            }
        }
    }

    /**
     * If at least one question type is selected, then the next button is enabled.
     *
     * @return true If atleast one question type checked
     * false if no question type is checked
     */
    val isNextButtonEnabled: Boolean get() {
        // Enabled when any mode is true; an empty map and an all-false map both return false.
        if (questionPoolSet.values.isNotEmpty()) {
            var disableStatus = false
            for (bool in questionPoolSet.values) {
                if (bool) {
                    disableStatus = true
                    break
                }
            }
            return disableStatus
        }
        return false
    }

    /**
     * Create a comma separated question type Ids
     */
    fun setQuestionModeIds() {
        // Builds ids in map order with commas only between entries, e.g. two checked modes give
        // "a,b"; none checked gives an empty string.
        val questionModeIds = StringBuilder()
        for ((key, value) in questionPoolSet) {
            if (value) {
                if (questionModeIds.isNotEmpty()) {
                    questionModeIds.append(",")
                }
                questionModeIds.append(key.questionModeId)
            }
        }
        // Written even when empty, so an earlier selection is overwritten once every box is
        // cleared.
        createTestCriteria?.questionModeIds = questionModeIds.toString()
    }

}
