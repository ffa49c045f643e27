/*
 * Turns one chosen performance division into a checklist of its child divisions, each with a count
 * of distinct questions, and writes the checked ids back into a CreateTestCriteria.
 * setSubListForSelectedCategory picks the child list for the current divCategory. getDivisionMap
 * then counts each child from the question modes in createTestCriteria and the selected question
 * type and source. The checkbox and id methods work on subjectDivisionSelectionCountMap and expect
 * the layout getDivisionMap returns: key 0 for "Select All", then keys 1, 2, 3 with no gaps.
 * createTestCriteria, divCategory and the selection fields should be set before counting, because
 * every count and every written id field depends on them.
 */
package com.garritec.viewmodel

import android.app.Activity
import androidx.databinding.ObservableBoolean
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.DistinctCountKotlin
import com.garritec.bean.DivisionSelectionCount
import com.garritec.bean.PerformanceDivKotlin
import com.garritec.bean.SystemIdsWithTopicIds
import com.garritec.extensions.getQBankId
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums.DivisionTypeEnums
import com.garritec.util.QbankEnums.QuestionMode
import com.garritec.util.QbankEnums.QuestionSource
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest

class CreateTestSubjectsForPerformanceViewModelKotlin : BaseViewModelKotlin() {
    /**
     * Supplies the question mode ids read by getQuestionPoolList and receives the selected ids and
     * maps; while it is null, no modes are read and nothing is written back.
     */
    var createTestCriteria: CreateTestCriteria? = null
    /**
     * Only matters for SYSTEMS: when true, the superDivList children and the division label are
     * used even if topics exist, and ids go to superDivSelectedIds instead of a topic pair.
     */
    var isSubjectViewOn = false
    var divCategory = DivisionTypeEnums.SUBJECTS.divisionTypeId
    var isFirstTimeLoad = true
    var showErrorMessage = ObservableBoolean(false)
    /**
     * Reused builder; setSuperDivisionSelectedIds empties it before each build, so ids do not pile
     * up across calls.
     */
    var superDivSelectedIds = StringBuilder()
    /**
     * Set to true after every checkbox change so the list redraws; nothing is sent when the map is
     * empty.
     */
    var updateRecyclerView = SingleLiveEvent<Boolean>()
    /**
     * Parent division whose id is written into the criteria; getDivisionCategory reads its topics,
     * so it should be the same division passed to setSubListForSelectedCategory.
     */
    var performanceDiv: PerformanceDivKotlin? = null
    var performanceDivSubList: List<PerformanceDivKotlin> = ArrayList()
    /**
     * When null, counts come from the division-level totals and selectedQuestionSource is ignored.
     */
    var selectedQuestionType: QuestionTypeForCreateTest? = null
    var selectedQuestionSource: QuestionSource? = null
    /**
     * Question modes chosen for the test, keyed by mode id; only CORRECT, INCORRECT and OMITTED
     * found here add to a count.
     */
    private val questionModeMap = LinkedHashMap<Int, QuestionMode>()
    /**
     * Key 0 is the Select All row; keys from 1 are the children in order with no gaps, which
     * selectCheckboxClick relies on.
     */
    var subjectDivisionSelectionCountMap: MutableMap<Int, DivisionSelectionCount> = LinkedHashMap()
    var shouldEnableNextButton = false

    /**
     * The categories are crossed: SKILLS lists passage types and PASSAGE_TYPES lists skills. When
     * no branch fits, for example SUBJECTS with an empty divList, performanceDivSubList keeps its
     * old value. The parameter shadows the performanceDiv field, which this method does not
     * update.
     */
    fun setSubListForSelectedCategory(performanceDiv: PerformanceDivKotlin) {
        if (divCategory == DivisionTypeEnums.SUBJECTS.divisionTypeId && !performanceDiv.divList.isNullOrEmpty()) {
            if (performanceDiv.divList != null) {
                performanceDivSubList = performanceDiv.divList!!
            }
        } else if (divCategory == DivisionTypeEnums.SYSTEMS.divisionTypeId) {
            // Topics are used only outside subject view; otherwise superDivList is taken whenever
            // it is non-null, even if it is empty.
            if (!isSubjectViewOn && !performanceDiv.topics.isNullOrEmpty()) {
                performanceDivSubList = performanceDiv.topics
            } else if (performanceDiv.superDivList != null) {
                performanceDivSubList = performanceDiv.superDivList
            }
        } else if (divCategory == DivisionTypeEnums.SKILLS.divisionTypeId && !performanceDiv.passageTypes.isNullOrEmpty()) {
            performanceDivSubList = performanceDiv.passageTypes
        } else if (divCategory == DivisionTypeEnums.PASSAGE_TYPES.divisionTypeId && !performanceDiv.skills.isNullOrEmpty()) {
            performanceDivSubList = performanceDiv.skills
        }
    }

    /**
     * Returns the heading for the child list, crossed the same way as
     * setSubListForSelectedCategory: SKILLS gets the passage type description and PASSAGE_TYPES
     * gets the skills one. Index 1 of the division texts labels subjects and index 0 labels
     * systems.
     */
    fun getDivisionCategory(divCategory: Int, activity: Activity): String {
        val divisionText= CommonUtils.getDivisionText(activity.applicationContext, activity.getQBankId(), true)
        return when (divCategory) {
            DivisionTypeEnums.SUBJECTS.divisionTypeId -> {
                divisionText[1]
            }

            DivisionTypeEnums.SYSTEMS.divisionTypeId -> {
                // Same test as in setSubListForSelectedCategory, but made on the performanceDiv
                // field rather than on a parameter.
                if (!isSubjectViewOn && !performanceDiv?.topics.isNullOrEmpty()) {
                    "Categories"
                } else {
                    divisionText[0]
                }
            }

            DivisionTypeEnums.SKILLS.divisionTypeId -> {
                DivisionTypeEnums.PASSAGE_TYPES.getDivisionDescriptionByQbank(activity.getQBankId(),activity.resources)
            }

            DivisionTypeEnums.PASSAGE_TYPES.divisionTypeId -> {
                DivisionTypeEnums.SKILLS.getDivisionDescriptionByQbank(activity.getQBankId(), activity.getResources())
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Refreshes questionModeMap first, because every count depends on it. It then builds the
     * Select All row plus one row per child that has questions.
     */
    fun getDivisionMap(divisionList: List<PerformanceDivKotlin>): MutableMap<Int, DivisionSelectionCount> {
        getQuestionPoolList()
        val divisionSelectionCountMap: MutableMap<Int, DivisionSelectionCount> = LinkedHashMap()
        var questionCount = 0
        // The Select All row starts with a count of 0, so the sum below totals only the children.
        divisionSelectionCountMap[0] = DivisionSelectionCount(0, "Select All", 0, 0, false, 0)
        if (divisionList.isNotEmpty()) {
            var index = 1
            for (perfDiv in divisionList) {
                val count = getDistinctCount(perfDiv)
                // Children with a zero count are skipped, and index grows only on insert, so keys
                // stay gapless. For counts 5, 0 and 3, the rows get keys 1 (5) and 2 (3), and
                // Select All gets 8.
                if (count > 0) {
                    val divSelectionCount = DivisionSelectionCount(perfDiv.divId, perfDiv.divName, count, 0, false, index)
                    divisionSelectionCountMap[index++] = divSelectionCount
                }
            }
        }
        val divisionSelectionCount: DivisionSelectionCount? = divisionSelectionCountMap[0]
        if (divisionSelectionCount != null) {
            // This loop also visits key 0, whose count is still 0 at this point.
            for (divisionSelection in divisionSelectionCountMap.values) {
                questionCount += divisionSelection.questionCount
            }
            divisionSelectionCount.questionCount = questionCount
        }
        return divisionSelectionCountMap
    }

    fun selectCheckboxClick(selectPosition: Int, isChecked: Boolean) {
        if (!subjectDivisionSelectionCountMap.isNullOrEmpty()) {
            // Position 0 sets every row, Select All included, to the same state.
            if (selectPosition == 0) {
                for (divisionSelection in subjectDivisionSelectionCountMap.values) {
                    divisionSelection.isChecked.set(isChecked)
                }
                updateRecyclerView.value = true
            } else {
                subjectDivisionSelectionCountMap[selectPosition]?.isChecked?.set(isChecked)
                // "Select All" at position 0 stays checked only while every other entry is checked
                var allChecked = true
                // Walks keys 1 to size - 1, which covers every child only when keys are gapless;
                // with 3 children the size is 4, so i runs from 1 to 3.
                for (i in 1 until subjectDivisionSelectionCountMap.size) {
                    if ((subjectDivisionSelectionCountMap[i]?.isChecked?.get() == false)) {
                        if (subjectDivisionSelectionCountMap[0]?.isChecked?.get() == true) {
                            subjectDivisionSelectionCountMap[0]?.isChecked?.set(false)
                        }
                        allChecked = false
                        break
                    }
                }
                if (allChecked) {
                    subjectDivisionSelectionCountMap[0]?.isChecked?.set(true)
                }
                updateRecyclerView.value = true
            }
        }
    }

    /**
     * Returns true as soon as any row is checked, whether it is Select All or a child. It returns
     * false for an empty map or when nothing is checked.
     */
    fun shouldEnableNextButton(): Boolean {
        for ((key, selectionCount) in subjectDivisionSelectionCountMap) {
            if (key == 0 && selectionCount.isChecked.get()) {
                return true
            } else if (selectionCount.isChecked.get()) {
                return true
            }
        }
        return false
    }

    fun setSuperDivisionSelectedIds() {
        superDivSelectedIds.setLength(0)
        for ((key, selectionCount) in subjectDivisionSelectionCountMap) {
            // Select All is skipped and ids follow map order: checked ids 12 and 40 give "12,40",
            // and nothing checked gives an empty string.
            if (key != 0 && selectionCount.isChecked.get()) {
                if (superDivSelectedIds.isNotEmpty()) {
                    superDivSelectedIds.append(",")
                }
                superDivSelectedIds.append(selectionCount.id)
            }
        }
        // In every branch one criteria field gets the parent performanceDiv id and the other gets
        // the checked child ids. If performanceDiv is null, Kotlin's toString on null writes the
        // text "null".
        createTestCriteria?.let { criteria ->
            if (divCategory == DivisionTypeEnums.SUBJECTS.divisionTypeId) {
                criteria.systemDivisionSelectionCountMap = subjectDivisionSelectionCountMap
                criteria.superDivSelectedIds = performanceDiv?.divId.toString()
                criteria.subDivSelectedIds = superDivSelectedIds.toString()
            } else if (divCategory == DivisionTypeEnums.SYSTEMS.divisionTypeId) {
                criteria.subjectDivisionSelectionCountMap = subjectDivisionSelectionCountMap
                criteria.subDivSelectedIds = performanceDiv?.divId.toString()
                // In topic mode, a single pair of system id and topic ids is stored and
                // superDivSelectedIds is left untouched.
                if (!performanceDiv?.topics.isNullOrEmpty() && !isSubjectViewOn) {
                    val systemIdsWithTopicIds = SystemIdsWithTopicIds(performanceDiv?.divId.toString(), superDivSelectedIds.toString())
                    val systemIdsWithTopicIdsList: MutableList<SystemIdsWithTopicIds> = ArrayList()
                    systemIdsWithTopicIdsList.add(systemIdsWithTopicIds)
                    criteria.systemIdsWithTopicIdsList = systemIdsWithTopicIdsList
                } else {
                    criteria.superDivSelectedIds = superDivSelectedIds.toString()
                }
            } else if (divCategory == DivisionTypeEnums.SKILLS.divisionTypeId) {
                criteria.passageTypesSelectionCountMap = subjectDivisionSelectionCountMap
                criteria.selectedSkillIds = performanceDiv?.divId.toString()
                criteria.selectedPassageTypeIds = superDivSelectedIds.toString()
            } else if (divCategory == DivisionTypeEnums.PASSAGE_TYPES.divisionTypeId) {
                criteria.skillsSelectionCountMap = subjectDivisionSelectionCountMap
                criteria.selectedPassageTypeIds = performanceDiv?.divId.toString()
                criteria.selectedSkillIds = superDivSelectedIds.toString()
            }
        }
    }

    /**
     * A null id string is treated as empty, and blank pieces are dropped, so "1,,3" yields ids 1
     * and 3. A non-numeric piece makes toInt throw NumberFormatException. Entries are added or
     * overwritten by id, and entries from earlier calls are kept.
     */
    private fun getQuestionPoolList() {
        createTestCriteria?.let { createTestCriteria ->
            (createTestCriteria.questionModeIds ?: "")
                .split(",").filter { it.isNotEmpty() }.forEach {
                    questionModeMap[it.toInt()] = QuestionMode.getByQuestionModeId(it.toInt())
                }
        }
    }

    /**
     * Adds one count for each selected mode. With no question type, CORRECT and OMITTED selected,
     * and division totals 7 and 2, the result is 9.
     */
    private fun getDistinctCount(performanceDivision: PerformanceDivKotlin): Int {
        var count = 0

        if (questionModeMap.containsKey(QuestionMode.CORRECT.questionModeId)) {
            // With a type chosen, a non-null source routes through the source-aware sum; otherwise
            // the single type's pool is read.
            selectedQuestionType?.let {
                if (selectedQuestionSource != null) {
                    count += getQuestionTypeDistinctCountFromQuestionSource(
                        QuestionMode.CORRECT,
                        performanceDivision
                    )
                } else {
                    count += questionTypeDistinctCount(
                        it,
                        QuestionMode.CORRECT,
                        performanceDivision
                    )
                }
            } ?: run {
                // count is still 0 here, so the assignment equals adding; non-positive totals are
                // left out.
                if (performanceDivision.distinctCorrectCount > 0) {
                    count = performanceDivision.distinctCorrectCount
                }
            }
        }

        if (questionModeMap.containsKey(QuestionMode.INCORRECT.questionModeId)) {
            selectedQuestionType?.let {
                if (selectedQuestionSource != null) {
                    count += getQuestionTypeDistinctCountFromQuestionSource(
                        QuestionMode.INCORRECT,
                        performanceDivision
                    )
                } else {
                    count += questionTypeDistinctCount(
                        it,
                        QuestionMode.INCORRECT,
                        performanceDivision
                    )
                }
            } ?: run {
                if (performanceDivision.distinctIncorrectCount > 0) {
                    count += performanceDivision.distinctIncorrectCount
                }
            }
        }

        if (questionModeMap.containsKey(QuestionMode.OMITTED.questionModeId)) {
            selectedQuestionType?.let {
                if (selectedQuestionSource != null) {
                    count += getQuestionTypeDistinctCountFromQuestionSource(
                        QuestionMode.OMITTED,
                        performanceDivision
                    )
                } else {
                    count += questionTypeDistinctCount(
                        it,
                        QuestionMode.OMITTED,
                        performanceDivision
                    )
                }
            } ?: run {
                if (performanceDivision.distinctOmittedCount > 0) {
                    count += performanceDivision.distinctOmittedCount
                }
            }
        }
        return count
    }

    /**
     * For ALL, the plain pool and its AICPA pool are added: TYPE_1 with mcq correct 10 and
     * mcqAicpa correct 4 gives 14.
     */
    private fun getQuestionTypeDistinctCountFromQuestionSource(questionMode: QuestionMode, performanceDivision: PerformanceDivKotlin): Int {
        return when (selectedQuestionSource) {
            QuestionSource.ALL -> {
                (if (selectedQuestionType == QuestionTypeForCreateTest.TYPE_1) {
                    questionTypeDistinctCount(QuestionTypeForCreateTest.TYPE_1, questionMode, performanceDivision) +
                        questionTypeDistinctCount(QuestionTypeForCreateTest.TYPE_1_AICPA, questionMode, performanceDivision)
                } else {
                    // Any type other than TYPE_1, including TYPE_3 or TYPE_4, falls to the TYPE_2
                    // pair here.
                    questionTypeDistinctCount(QuestionTypeForCreateTest.TYPE_2, questionMode, performanceDivision) +
                        questionTypeDistinctCount(QuestionTypeForCreateTest.TYPE_2_AICPA, questionMode, performanceDivision)
                })
            }

            QuestionSource.AICPA -> {
                // AICPA reads only the AICPA variant of the TYPE_1 or TYPE_2 pool.
                questionTypeDistinctCount(
                    if (selectedQuestionType == QuestionTypeForCreateTest.TYPE_1)
                        QuestionTypeForCreateTest.TYPE_1_AICPA
                    else
                        QuestionTypeForCreateTest.TYPE_2_AICPA,
                    questionMode, performanceDivision
                )
            }

            else -> {
                // Any other source reads only the selected type's own pool.
                questionTypeDistinctCount(selectedQuestionType, questionMode, performanceDivision)
            }
        }
    }

    /**
     * Maps the type id to its pool on the division; a null or unlisted type yields 0.
     */
    private fun questionTypeDistinctCount(questionTypeCreateTest: QuestionTypeForCreateTest?, questionMode: QuestionMode?, performanceDivision: PerformanceDivKotlin): Int {
        val questionTypeId = questionTypeCreateTest?.questionTypeId
        return when (questionTypeId) {
            QuestionTypeForCreateTest.TYPE_1.questionTypeId -> {
                getDistinctCountByQuestionPoolType(performanceDivision.mcq, questionMode)
            }
            QuestionTypeForCreateTest.TYPE_2.questionTypeId ->{
                getDistinctCountByQuestionPoolType(performanceDivision.tbs, questionMode)
            }
            QuestionTypeForCreateTest.TYPE_3.questionTypeId ->{
                getDistinctCountByQuestionPoolType(performanceDivision.wc, questionMode)
            }
            QuestionTypeForCreateTest.TYPE_4.questionTypeId ->{
                getDistinctCountByQuestionPoolType(performanceDivision.tbsNoResearch, questionMode)
            }
            QuestionTypeForCreateTest.TYPE_1_AICPA.questionTypeId ->{
                getDistinctCountByQuestionPoolType(performanceDivision.mcqAicpa, questionMode)
            }
            QuestionTypeForCreateTest.TYPE_2_AICPA.questionTypeId ->{
                getDistinctCountByQuestionPoolType(performanceDivision.tbsAicpa, questionMode)
            }
            QuestionTypeForCreateTest.TYPE_7.questionTypeId ->{
                getDistinctCountByQuestionPoolType(performanceDivision.setBased, questionMode)
            }
            else -> {
                0
            }
        }
    }

    /**
     * A null pool, a null mode or any mode other than the three listed yields 0.
     */
    private fun getDistinctCountByQuestionPoolType(distinctCount: DistinctCountKotlin?, questionMode: QuestionMode?): Int {
        var count = 0
        if (questionMode != null && distinctCount != null) {
            when (questionMode) {
                QuestionMode.CORRECT -> {
                    count = distinctCount.distinctCorrectCount
                }
                QuestionMode.INCORRECT -> {
                    count = distinctCount.distinctIncorrectCount
                }
                QuestionMode.OMITTED -> {
                    count = distinctCount.distinctOmittedCount
                }
                else -> {}
            }
        }
        return count
    }
}
