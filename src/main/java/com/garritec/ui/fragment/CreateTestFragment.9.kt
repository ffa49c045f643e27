package com.garritec.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.garritec.bean.Division
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.CreateTestViewModelKotlin
import java.util.EnumMap
import java.util.LinkedHashMap

class CreateTestFragment : Fragment(), View.OnClickListener {

    internal lateinit var viewModel: CreateTestViewModelKotlin
    var questionTypeForCreateTest: QbankEnums.QuestionTypeForCreateTest? = null

    // Builds the question count per question mode from the given subjects (or from the overall
    // divisions list when the subjects carry no level counts) and stores the abstract counts.
    private fun getQuestionModeCountsFromSubjects(
        subjectsList: List<Division>?,
        isFreeTrial: Boolean
    ): Map<QbankEnums.QuestionMode, Int> {

        // A null list yields an empty map, and neither abstract count map is touched.
        subjectsList ?: return LinkedHashMap()

        // EnumMap iterates in QuestionMode declaration order, whatever order the entries are put
        // in.
        val modeCounts: MutableMap<QbankEnums.QuestionMode, Int> = EnumMap(
            QbankEnums.QuestionMode::class.java
        )


        var all = 0
        var notUsed = 0
        var incorrect = 0
        var mark = 0
        var omitted = 0
        var correct = 0

        var abstractAll = 0
        var abstractNotUsed = 0
        var abstractIncorrect = 0
        var abstractMark = 0
        var abstractOmitted = 0
        var abstractCorrect = 0
        var hasAbstractData = false

        // Only the first subject is checked for level counts, and that check alone picks between
        // summing per subject and reading totals from the divisions list.
        if (subjectsList.isNotEmpty() &&
            (subjectsList[0].questionLevelCountMap?.isNotEmpty() == true ||
                    subjectsList[0].abstractLevelCountMap?.isNotEmpty() == true)) {
            for (division: Division in subjectsList) {

                // When not creating a test for a division, every subject is summed, e.g. two
                // subjects with ALL counts 10 and 15 give ALL = 25.
                if (!viewModel.isCreateTestForDivision.get()) {
                    all = all + CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.ALL, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)
                    notUsed = notUsed + CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.UNUSED, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)
                    incorrect = incorrect + CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.INCORRECT, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)
                    mark = mark + CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.MARKED, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)
                    omitted = omitted + CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.OMITTED, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)
                    correct = correct + CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.CORRECT, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)

                    // Abstract counts are added only for subjects whose abstract map has an entry
                    // for the current question type. hasAbstractData becomes true if any one
                    // subject qualifies.
                    if (!division.abstractLevelCountMap.isNullOrEmpty() && division.abstractLevelCountMap!!.containsKey(
                            questionTypeForCreateTest
                        )) {
                        hasAbstractData = true
                        abstractAll += CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.ALL, questionTypeForCreateTest
                        )
                        abstractNotUsed += CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.UNUSED, questionTypeForCreateTest
                        )
                        abstractIncorrect += CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.INCORRECT, questionTypeForCreateTest
                        )
                        abstractMark += CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.MARKED, questionTypeForCreateTest
                        )
                        abstractOmitted += CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.OMITTED, questionTypeForCreateTest
                        )
                        abstractCorrect += CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.CORRECT, questionTypeForCreateTest
                        )
                    }


                } else if (division.id == viewModel.superDivisionId) {

                    // In division mode the counts come from the single subject whose id equals
                    // superDivisionId. Plain assignment replaces the counts rather than adding to
                    // them.
                    all  = CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.ALL, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)
                    notUsed  = CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.UNUSED, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)
                    incorrect  = CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.INCORRECT, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)
                    mark  = CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.MARKED, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)
                    omitted  = CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.OMITTED, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)
                    correct  = CommonUtils.getQuestionCountsForAllDifficultLevels(division, QbankEnums.QuestionMode.CORRECT, questionTypeForCreateTest, viewModel.questionSourceForCreateTest)

                    // Same abstract rule as the summing path, but for the matched subject only.
                    if (!division.abstractLevelCountMap.isNullOrEmpty() && division.abstractLevelCountMap!!.containsKey(
                            questionTypeForCreateTest
                        )) {
                        hasAbstractData = true
                        abstractAll = CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.ALL, questionTypeForCreateTest)
                        abstractNotUsed = CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.UNUSED, questionTypeForCreateTest)
                        abstractIncorrect = CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.INCORRECT, questionTypeForCreateTest)
                        abstractMark = CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.MARKED, questionTypeForCreateTest)
                        abstractOmitted = CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.OMITTED, questionTypeForCreateTest)
                        abstractCorrect = CommonUtils.getAbstractCountsForAllDifficultLevels(
                            division,
                            QbankEnums.QuestionMode.CORRECT, questionTypeForCreateTest)
                    }

                    // Stops at the first matching subject. If no subject matches superDivisionId,
                    // every count stays 0 and hasAbstractData stays false.
                    break
                }
            }
            // All six modes are always written in this path, even when their value is 0.
            modeCounts[QbankEnums.QuestionMode.ALL] = all
            modeCounts[QbankEnums.QuestionMode.UNUSED] = notUsed
            modeCounts[QbankEnums.QuestionMode.INCORRECT] = incorrect
            modeCounts[QbankEnums.QuestionMode.MARKED] = mark
            modeCounts[QbankEnums.QuestionMode.OMITTED] = omitted
            modeCounts[QbankEnums.QuestionMode.CORRECT] = correct

            // Free trial and regular abstract counts live in separate maps, so one kind of load
            // never overwrites the other.
            if (!isFreeTrial) {
                if (hasAbstractData) {
                    abstractQuestionModeCountsMap.apply {
                        put(QbankEnums.QuestionMode.ALL, abstractAll)
                        put(QbankEnums.QuestionMode.UNUSED, abstractNotUsed)
                        put(QbankEnums.QuestionMode.INCORRECT, abstractIncorrect)
                        put(QbankEnums.QuestionMode.MARKED, abstractMark)
                        put(QbankEnums.QuestionMode.OMITTED, abstractOmitted)
                        put(QbankEnums.QuestionMode.CORRECT, abstractCorrect)
                    }
                } else {
                    // Clearing drops abstract counts left from an earlier load when the current
                    // subjects have none for this question type.
                    abstractQuestionModeCountsMap.clear()
                }
            } else {
                if (hasAbstractData) {
                    freeTrialAbstractQuestionModeCountsMap.apply {
                        put(QbankEnums.QuestionMode.ALL, abstractAll)
                        put(QbankEnums.QuestionMode.UNUSED, abstractNotUsed)
                        put(QbankEnums.QuestionMode.INCORRECT, abstractIncorrect)
                        put(QbankEnums.QuestionMode.MARKED, abstractMark)
                        put(QbankEnums.QuestionMode.OMITTED, abstractOmitted)
                        put(QbankEnums.QuestionMode.CORRECT, abstractCorrect)
                    }
                } else {
                    // Same clearing rule, applied to the free trial map.
                    freeTrialAbstractQuestionModeCountsMap.clear()
                }
            }
        } else {
            // Fallback when the first subject has no level counts. Counts come from the overall
            // divisions totals, and a null list gives 0. Both abstract maps keep whatever they
            // held before.
            modeCounts[QbankEnums.QuestionMode.ALL] = if (isFreeTrial) viewModel.freeTrialDivisionsList?.allQuestions ?: 0 else viewModel.divisionsList?.allQuestions ?: 0
            modeCounts[QbankEnums.QuestionMode.UNUSED] = if (isFreeTrial) viewModel.freeTrialDivisionsList?.unusedCount ?: 0 else viewModel.divisionsList?.unusedCount ?: 0
            // Only ALL and UNUSED pick the free trial list. INCORRECT, MARKED, OMITTED and CORRECT
            // always read the regular divisions list.
            modeCounts[QbankEnums.QuestionMode.INCORRECT] = viewModel.divisionsList?.incorrectCount ?: 0
            modeCounts[QbankEnums.QuestionMode.MARKED] = viewModel.divisionsList?.markCount ?: 0
            modeCounts[QbankEnums.QuestionMode.OMITTED] = viewModel.divisionsList?.omittedCount ?: 0
            modeCounts[QbankEnums.QuestionMode.CORRECT] = viewModel.divisionsList?.correctCount ?: all
        }


        return modeCounts
    }

}
