package com.garritec.viewmodel

import androidx.databinding.ObservableBoolean
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.DistinctCountKotlin
import com.garritec.bean.PerformanceDivKotlin
import com.garritec.util.QbankEnums.DivisionTypeEnums.SUBJECTS
import com.garritec.util.QbankEnums.DivisionTypeEnums.SYSTEMS
import com.garritec.util.QbankEnums.QuestionSource
import com.garritec.util.QbankEnums.QuestionSource.AICPA
import com.garritec.util.QbankEnums.QuestionSource.ALL
import com.garritec.util.QbankEnums.QuestionSource.NONE
import com.garritec.util.QbankEnums.QuestionSource.UWORLD
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest.TYPE_1
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest.TYPE_1_AICPA
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest.TYPE_2
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest.TYPE_2_AICPA
import com.garritec.util.QbankEnums.TestMode
import com.garritec.util.QbankEnumsKotlin.QuestionMode
import com.garritec.util.QbankEnumsKotlin.QuestionMode.CORRECT
import com.garritec.util.QbankEnumsKotlin.QuestionMode.INCORRECT
import com.garritec.util.QbankEnumsKotlin.QuestionMode.OMITTED

/**
 * Holds create-test state for one performance division; performanceDiv and createTestCriteria must
 * be set before most methods do anything, since each call is skipped while they are null.
 */
class CreateTestForPerformanceViewModelKotlin : BaseViewModelKotlin() {

    var performanceDiv: PerformanceDivKotlin? = null
    var createTestCriteria: CreateTestCriteria? = null
    var divCategory = 0
    var isSubjectViewOn = false

    /* Whether the view is loaded for the first time */
    var isFirstTimeLoad = true

    /* Observable boolean to decide if we need to show the Error Message layout */
    var showErrorMessage = ObservableBoolean(false)

    /* Hashmap to maintain a state of checkbox selection for question pool */
    var questionPoolSet = linkedMapOf<QuestionMode, Boolean>()

    /* Hashmap to maintain distinct count for question type */
    var distinctCountMap = linkedMapOf<QuestionTypeForCreateTest, DistinctCountKotlin>()

    /* Ids of the selected question sources */
    var questionSourceSelectedSet: HashSet<Int>? = null

    /* selected  SelectedQuestionSource set */
    var selectedQuestionSource: QuestionSource? = null

    /* selected  SelectedQuestionType set */
    var selectedQuestionType: QuestionTypeForCreateTest? = null

    /* Has Question Source  */
    var hasQuestionSource = false

    /**
     * Keyed by ALL, AICPA or UWORLD; each inner map uses only TYPE_1 and TYPE_2 as keys, with
     * AICPA counts stored under the non-AICPA type names.
     */
    var questionSourceDistinctCountMap: LinkedHashMap<QuestionSource, Map<QuestionTypeForCreateTest, DistinctCountKotlin?>?> =
        linkedMapOf()

    /**
     * Both flags true gives TIMEDTUTOR; both false gives UNTIMED.
     */
    fun testModeSwitchButton(isTutor: Boolean, isTimed: Boolean) {
        createTestCriteria?.let {
            it.testMode = when {
                isTutor && isTimed -> TestMode.TIMEDTUTOR
                isTutor -> TestMode.TUTOR
                isTimed -> TestMode.TIMED
                else -> TestMode.UNTIMED
            }
        }
    }

    /**
     * Fills the question pool set, marking each question mode that has a distinct count as selected
     */
    fun initializeQuestionPoolSet() {
        // Cleared first, so a null performanceDiv leaves the pool empty rather than holding stale
        // selections.
        questionPoolSet.clear()
        performanceDiv?.let {
            // A mode with a zero count starts unchecked, but its key is still present so later
            // toggles are accepted.
            questionPoolSet[CORRECT] = it.distinctCorrectCount > 0
            questionPoolSet[INCORRECT] = it.distinctIncorrectCount > 0
            questionPoolSet[OMITTED] = it.distinctOmittedCount > 0
        }
    }

    /**
     * Based on `Check`/`Uncheck` action in Question Pool set mode status
     * @param isChecked  boolean value of `true`/`false`
     * @param tag        tag associated with compound button
     */
    fun setQuestionPoolSet(isChecked: Boolean, tag: Int) {
        // Only modes already in the pool can be toggled; a tag matching no mode, or a key never
        // initialized, changes nothing.
        if (tag == CORRECT.questionModeId) {
            if (questionPoolSet.containsKey(CORRECT)) questionPoolSet[CORRECT] = isChecked
        } else if (tag == INCORRECT.questionModeId) {
            if (questionPoolSet.containsKey(INCORRECT)) questionPoolSet[INCORRECT] = isChecked
        } else if (tag == OMITTED.questionModeId) {
            if (questionPoolSet.containsKey(OMITTED)) questionPoolSet[OMITTED] = isChecked
        }
    }

    /**
     * @return true if no question pool is selected, false otherwise
     */
    fun enableNextButton() = questionPoolSet.values.all { !it }

    /**
     * Create a question mode id string in X,X,X format and set it on the test criteria
     */
    fun setQuestionModeIds() {
        val stringBuilder = StringBuilder()
        // Iteration follows insertion order, so ids come out as CORRECT, INCORRECT, OMITTED; with
        // all three selected the result is their three ids joined by commas.
        for ((questionMode, selectedStatus) in questionPoolSet) {
            if (selectedStatus) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(",")
                }
                stringBuilder.append(questionMode.questionModeId)
            }
        }
        // With nothing selected an empty string is written.
        createTestCriteria?.let {
            it.questionModeIds = stringBuilder.toString()
        }
    }

    /**
     * Set up the selected division ids on createTestCriteria
     */
    fun setTestCriteria() {
        // A divCategory matching neither type sets no ids; a null performanceDiv produces the text
        // "null".
        if (divCategory == SUBJECTS.divisionTypeId) {
            createTestCriteria?.let {
                it.superDivSelectedIds = "${performanceDiv?.divId}"
            }
        } else if (divCategory == SYSTEMS.divisionTypeId) {
            createTestCriteria?.let {
                it.subDivSelectedIds = "${performanceDiv?.divId}"
            }
        }
    }

    /**
     * Initialize distinct count map to set up count per question type
     */
    fun initializeDistinctCountMapForQuestionType() {
        performanceDiv?.fullDistinctCountMap?.let { itMap ->
            itMap.forEach { (createTestType, distinctCount) ->
                var type = createTestType
                distinctCount?.let {
                    // An AICPA entry is folded into the plain type key unless that key already
                    // holds a count, so an existing TYPE_1 or TYPE_2 count is never replaced by
                    // its AICPA one; entries with null counts are skipped.
                    if (!(createTestType == TYPE_1_AICPA && distinctCountMap.containsKey(TYPE_1))
                        && !(createTestType == TYPE_2_AICPA && distinctCountMap.containsKey(TYPE_2))
                    ) {
                        if (createTestType == TYPE_1_AICPA) {
                            type = TYPE_1
                        } else if (createTestType == TYPE_2_AICPA) {
                            type = TYPE_2
                        }
                        // Overwrites whatever an earlier entry put under the same key, so the
                        // final value depends on the iteration order of fullDistinctCountMap.
                        distinctCountMap[type] = it
                    }
                }
            }
        }
    }

    /**
     * Copies the chosen type's counts into performanceDiv so the pool reflects that type; the pool
     * is rebuilt only on a type switch, keeping existing checkbox choices otherwise.
     */
    fun setCreateTestCriteriaForQuestionType(
        questionType: QuestionTypeForCreateTest?,
        distinctCount: DistinctCountKotlin,
        isSwitchToNewQuestionType: Boolean
    ) {
        createTestCriteria?.questionType = questionType
        performanceDiv?.let {
            it.distinctCorrectCount = distinctCount.distinctCorrectCount
        }
        performanceDiv?.let {
            it.distinctIncorrectCount = distinctCount.distinctIncorrectCount
        }
        performanceDiv?.let {
            it.distinctOmittedCount = distinctCount.distinctOmittedCount
        }

        if (isSwitchToNewQuestionType) {
            initializeQuestionPoolSet()
        }
    }

    fun initializeDistinctCountMapForQuestionSource() {
        performanceDiv?.fullDistinctCountMap?.let { itMap ->

            /**
             * ALL Question Type 1 Count = (UWorld Type 1 Distinct Count + AICPA Type 1 Distinct Count)
             * ALL Question Type 2 Count = (UWorld Type 2 Distinct Count + AICPA Type 2 Distinct Count)
             * UWorld Question Type 1 Count = UWorld Question Type 1 Count
             * UWorld Question Type 2 Count = UWorld Question Type 2 Count
             * AICPA Question Type 1 Count = AICPA Question Type 1 Count
             * AICPA Question Type 2 Count = AICPA Question Type 2 Count
             */
            setQuestionSourceDistinctMap(
                ALL,
                mergeDistinctCount(itMap[TYPE_1], itMap[TYPE_1_AICPA]),
                mergeDistinctCount(itMap[TYPE_2], itMap[TYPE_2_AICPA])
            )
            // A source whose two type counts are both null gets no entry at all.
            setQuestionSourceDistinctMap(
                AICPA,
                itMap[TYPE_1_AICPA],
                itMap[TYPE_2_AICPA]
            )
            setQuestionSourceDistinctMap(
                UWORLD,
                itMap[TYPE_1],
                itMap[TYPE_2]
            )
        }
    }

    private fun setQuestionSourceDistinctMap(
        questionSource: QuestionSource,
        distinctCount: DistinctCountKotlin?,
        distinctCountType2: DistinctCountKotlin?
    ) {
        // Either type may still be null inside the stored map; readers must handle a null count.
        if (distinctCount != null || distinctCountType2 != null) {
            questionSourceDistinctCountMap[questionSource] =
                hashMapOf(TYPE_1 to distinctCount, TYPE_2 to distinctCountType2)
        }
    }

    /**
     * A null count totals 0; for example 3 correct, 2 incorrect and 1 omitted total 6.
     */
    fun getTotalDistinctCountForQuestionType(distinctCount: DistinctCountKotlin?): Int {
        return if (distinctCount != null) distinctCount.distinctCorrectCount +
                distinctCount.distinctIncorrectCount +
                distinctCount.distinctOmittedCount else 0
    }

    /**
     * Based on `Check`/`Uncheck` action in SelectedQuestionSource set mode status
     * @param isChecked  boolean value of `true`/`false`
     * @param tag        tag associated with compound button
     */
    fun updateQuestionSourceSelectedSet(isChecked: Boolean, tag: Int) {
        // Does nothing while the set is null; a duplicate add or absent remove is harmless for a
        // set.
        if (isChecked) {
            questionSourceSelectedSet?.add(tag)
        } else {
            questionSourceSelectedSet?.remove(tag)
        }
    }

    /**
     * Set the question source on createTestCriteria for the selected Question source Set
     */
    fun setQuestionSourceCreateTestCriteria() {
        questionSourceSelectedSet?.let {
            selectedQuestionSource = when {
                // Both ids present means ALL and neither means NONE; with exactly one, that source
                // is chosen.
                it.contains(QuestionSource.UWORLD.questionSourceId)
                        && it.contains(QuestionSource.AICPA.questionSourceId) -> ALL
                !it.contains(QuestionSource.UWORLD.questionSourceId)
                        && !it.contains(QuestionSource.AICPA.questionSourceId) -> NONE
                it.contains(QuestionSource.UWORLD.questionSourceId) -> QuestionSource.UWORLD
                else -> QuestionSource.AICPA
            }
        }
        // Runs even when the set is null, writing whichever source was chosen before.
        createTestCriteria?.questionSource = selectedQuestionSource
    }

    private fun mergeDistinctCount(
        firstTypeCount: DistinctCountKotlin?,
        secondTypeCount: DistinctCountKotlin?
    ): DistinctCountKotlin? {
        // Counts add field by field, e.g. 4 and 1 correct give 5; if one side is null the other is
        // returned unchanged, and null only when both are.
        return if (firstTypeCount != null && secondTypeCount != null) {
            DistinctCountKotlin(
                firstTypeCount.distinctCorrectCount + secondTypeCount.distinctCorrectCount,
                firstTypeCount.distinctIncorrectCount + secondTypeCount.distinctIncorrectCount,
                firstTypeCount.distinctOmittedCount + secondTypeCount.distinctOmittedCount
            )
        } else {
            firstTypeCount ?: secondTypeCount
        }
    }

    val updatedDistinctCountForQuestionSource: DistinctCountKotlin? get() {
        // ALL reads its own merged map and AICPA or UWORLD read their own; NONE or a source
        // without an entry gets an all-default count instead of null.
        return if (selectedQuestionSource == ALL) {
            questionSourceDistinctCountMap[ALL]?.get(selectedQuestionType)
        } else if (questionSourceDistinctCountMap[selectedQuestionSource] != null
            && (selectedQuestionSource == QuestionSource.AICPA || selectedQuestionSource == QuestionSource.UWORLD)
        ) {
            // Can still return null when the selected type has no count or selectedQuestionType is
            // null.
            questionSourceDistinctCountMap[selectedQuestionSource]?.get(selectedQuestionType)
        } else {
            DistinctCountKotlin()
        }
    }

}
