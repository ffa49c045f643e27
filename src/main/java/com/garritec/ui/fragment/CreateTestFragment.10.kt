package com.garritec.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.Division
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums.DifficultyMode
import com.garritec.util.QbankEnums.QuestionCategory
import com.garritec.util.QbankEnums.QuestionMode
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.viewmodel.CreateTestViewModelKotlin

class CreateTestFragment : Fragment(), View.OnClickListener {

    private var createTestCriteria: CreateTestCriteria? = null
    lateinit var viewModel: CreateTestViewModelKotlin
    private var questionTypeForCreateTest: QuestionTypeForCreateTest? = null
    private var selectedSectionId = 0
    private var difficultyLevelSet: Set<String>? = null
    private fun setFreeTrialQuestionModeCounts() {
        // Math sections set only the ALL and UNUSED entries and keep any other keys; other
        // sections clear the map first and refill it from the subject or skill divisions.
        if (isMathSection()) {
            getFreeTrialQuestionModeCountsMap()[QuestionMode.ALL] = allQuestionCountMaths
            getFreeTrialQuestionModeCountsMap()[QuestionMode.UNUSED] = unusedQuestionCountMaths
        } else {
            getFreeTrialQuestionModeCountsMap().clear()
            val questionModeCounts = getFreeTrialQuestionModeCountsMap()
            val subject: MutableList<Division>?
            if (viewModel?.questionCategory === QuestionCategory.SKILLS) subject =
                viewModel?.freeTrialDivisionsList?.skillDivisionsMap?.get(
                    selectedSectionId
                )
            else subject =
                viewModel?.freeTrialDivisionsList?.subjectDivisionsMap?.get(
                    selectedSectionId
                )
            val subjectQuestionModeCounts =
                getQuestionModeCountsFromSubjects(subject, true)
            questionModeCounts.putAll(subjectQuestionModeCounts)
        }
    }

    private fun setFreeTrialDifficultyLevelCounts() {
        val sectionMap = viewModel?.freeTrialDivisionsList?.sectionMap
        val preparedQuestionDetails =
            if (sectionMap == null) null else sectionMap[selectedSectionId]
        val questionCountDetails =
            preparedQuestionDetails?.questionCountDetails
        // Math sections split each difficulty count by calculator use, so the selected question
        // type filters them; other sections use the single per-difficulty figures below.
        if (isMathSection() && questionCountDetails != null) {
            val calcCounts = questionCountDetails.calcCount
            val noCalcCounts = questionCountDetails.noCalcCount
            // ALL is checked before UNUSED, so if both modes are selected the all-question counts
            // win. With neither selected the map keeps its previous values.
            if (createTestCriteria != null && createTestCriteria!!.isQuestionModeSelected(
                    QuestionMode.ALL
                )
            ) {
                getFreeTrialDifficultyLevelCountsMap()[DifficultyMode.HIGH] =
                    getCountByQuestionType(
                        calcCounts.highDifficultyQuestionModeCounts.all,
                        noCalcCounts.highDifficultyQuestionModeCounts.all
                    )
                getFreeTrialDifficultyLevelCountsMap()[DifficultyMode.LOW] =
                    getCountByQuestionType(
                        calcCounts.easyDifficultyQuestionModeCounts.all,
                        noCalcCounts.easyDifficultyQuestionModeCounts.all
                    )
                getFreeTrialDifficultyLevelCountsMap()[DifficultyMode.MEDIUM] =
                    getCountByQuestionType(
                        calcCounts.mediumDifficultyQuestionModeCounts.all,
                        noCalcCounts.mediumDifficultyQuestionModeCounts.all
                    )
            } else if (createTestCriteria != null && createTestCriteria!!.isQuestionModeSelected(
                    QuestionMode.UNUSED
                )
            ) {
                getFreeTrialDifficultyLevelCountsMap()[DifficultyMode.HIGH] =
                    getCountByQuestionType(
                        calcCounts.highDifficultyQuestionModeCounts.unused,
                        noCalcCounts.highDifficultyQuestionModeCounts.unused
                    )
                getFreeTrialDifficultyLevelCountsMap()[DifficultyMode.LOW] =
                    getCountByQuestionType(
                        calcCounts.easyDifficultyQuestionModeCounts.unused,
                        noCalcCounts.easyDifficultyQuestionModeCounts.unused
                    )
                getFreeTrialDifficultyLevelCountsMap()[DifficultyMode.MEDIUM] =
                    getCountByQuestionType(
                        calcCounts.mediumDifficultyQuestionModeCounts.unused,
                        noCalcCounts.mediumDifficultyQuestionModeCounts.unused
                    )
            }
        } else if (sectionMap == null) {
            val subjectDivisionsMap =
                viewModel?.freeTrialDivisionsList?.subjectDivisionsMap
            if (subjectDivisionsMap != null) {
                val subject = subjectDivisionsMap[selectedSectionId]
                if (subject != null) {
                    getDifficultyLevelCountsForSelectedSection(subject, true)
                }
            }
        } else if (questionCountDetails != null) {
            if (createTestCriteria != null && createTestCriteria!!.isQuestionModeSelected(
                    QuestionMode.ALL
                )
            ) {
                getFreeTrialDifficultyLevelCountsMap()[DifficultyMode.HIGH] =
                    questionCountDetails.highDifficultyQuestionModeCounts.all
                getFreeTrialDifficultyLevelCountsMap()[DifficultyMode.LOW] =
                    questionCountDetails.easyDifficultyQuestionModeCounts.all
                getFreeTrialDifficultyLevelCountsMap()[DifficultyMode.MEDIUM] =
                    questionCountDetails.mediumDifficultyQuestionModeCounts.all
            } else if (createTestCriteria != null && createTestCriteria!!.isQuestionModeSelected(
                    QuestionMode.UNUSED
                )
            ) {
                getFreeTrialDifficultyLevelCountsMap()[DifficultyMode.HIGH] =
                    questionCountDetails.highDifficultyQuestionModeCounts.unused
                getFreeTrialDifficultyLevelCountsMap()[DifficultyMode.LOW] =
                    questionCountDetails.easyDifficultyQuestionModeCounts.unused
                getFreeTrialDifficultyLevelCountsMap()[DifficultyMode.MEDIUM] =
                    questionCountDetails.mediumDifficultyQuestionModeCounts.unused
            }
        }
    }

    /**
     * Sum of the all-mode counts over the three difficulty levels, split by calculator use; e.g.
     * calc 3+5+2 and no-calc 1+1+4 give 10, 6, or 16 by question type. Zero when the section has
     * no count details.
     */
    private val allQuestionCountMaths: Int
        get() {
            var count1 = 0
            var count2 = 0
            val sectionMap = viewModel?.freeTrialDivisionsList?.sectionMap
            val preparedQuestionDetails =
                if (sectionMap == null) null else sectionMap[selectedSectionId]
            val questionCountDetails =
                preparedQuestionDetails?.questionCountDetails
            if (questionCountDetails != null) {
                val calcCounts = questionCountDetails.calcCount
                count1 = calcCounts.highDifficultyQuestionModeCounts.all +
                        calcCounts.easyDifficultyQuestionModeCounts.all +
                        calcCounts.mediumDifficultyQuestionModeCounts.all
                val noCalcCounts = questionCountDetails.noCalcCount
                count2 = noCalcCounts.highDifficultyQuestionModeCounts.all +
                        noCalcCounts.easyDifficultyQuestionModeCounts.all +
                        noCalcCounts.mediumDifficultyQuestionModeCounts.all
            }
            // A null or other question type falls into the else branch and adds both halves, so
            // leaving the type unset shows the total of both pools.
            when (questionTypeForCreateTest) {
                QuestionTypeForCreateTest.CALC -> {}
                QuestionTypeForCreateTest.NO_CALC -> count1 = count2
                else -> count1 += count2
            }
            return count1
        }

    /**
     * Same as the all-mode total above, but summing the unused counts.
     */
    private val unusedQuestionCountMaths: Int
        get() {
            var count1 = 0
            var count2 = 0
            val sectionMap = viewModel?.freeTrialDivisionsList?.sectionMap
            val preparedQuestionDetails =
                if (sectionMap == null) null else sectionMap[selectedSectionId]
            val questionCountDetails =
                preparedQuestionDetails?.questionCountDetails
            if (questionCountDetails != null) {
                val calcCounts = questionCountDetails.calcCount
                count1 = calcCounts.highDifficultyQuestionModeCounts.unused +
                        calcCounts.easyDifficultyQuestionModeCounts.unused +
                        calcCounts.mediumDifficultyQuestionModeCounts.unused
                val noCalcCounts = questionCountDetails.noCalcCount
                count2 = noCalcCounts.highDifficultyQuestionModeCounts.unused +
                        noCalcCounts.easyDifficultyQuestionModeCounts.unused +
                        noCalcCounts.mediumDifficultyQuestionModeCounts.unused
            }
            when (questionTypeForCreateTest) {
                QuestionTypeForCreateTest.CALC -> {}
                QuestionTypeForCreateTest.NO_CALC -> count1 = count2
                else -> count1 += count2
            }
            return count1
        }

    /**
     * Picks the calculator, no-calculator or combined count from the selected question type; with
     * no type selected both are summed, e.g. 4 and 6 give 10.
     */
    private fun getCountByQuestionType(calcCount: Int, noCalcCount: Int): Int {
        var count = 0
        when (questionTypeForCreateTest) {
            QuestionTypeForCreateTest.CALC -> count = calcCount
            QuestionTypeForCreateTest.NO_CALC -> count = noCalcCount
            else -> count = calcCount + noCalcCount
        }
        return count
    }

    private fun getQuestionCountsForSkillAndFullBased(
        subjectsList: List<Division>?,
        abstractPoolTypeIdForCreateTest: Int,
        isFreeTrial: Boolean
    ) {
        // This HashSet is used to store the passage ids and calculate passage count only, if drill down the question tree node till passage level
        var selectedResourceType = 0
        val passageIds = HashSet<Int>()
        // Difficulty levels come from the criteria when a selection exists, else from this
        // fragment's own set, else from the default set, so an empty set never leaves the loop
        // with nothing to count.
        val difficultyLevelSet = if (createTestCriteria?.selectedDifficultyLevel == null) {
            if (this.difficultyLevelSet.isNullOrEmpty()) {
                CommonUtils.getDefaultDifficultyLevelSet()
            } else this.difficultyLevelSet
        } else {
            createTestCriteria?.selectedDifficultyLevel
        }
        // An empty or null subject list leaves every map untouched, including any earlier abstract
        // counts.
        if (!subjectsList.isNullOrEmpty()) {
            val selectedQuesModes = createTestCriteria?.selectedQuestionModes ?: emptyList()
            var commonQuesCount = 0
            var writingInterSectionCommonCount = 0
            var passageOrAbstractId = 0
            // Question modes whose abstracts are gathered as passage ids when several modes are selected
            val abstractIntersectionQuesModes: Set<QuestionMode> = setOf(
                QuestionMode.MARKED, QuestionMode.CORRECT,
                QuestionMode.INCORRECT, QuestionMode.OMITTED
            )
            for (qMode in selectedQuesModes) {
                val isAbstractEffectQuesMode: Boolean = qMode in abstractIntersectionQuesModes
                // Looping Subjects
                for (subject in subjectsList) {
                    // Levels are stored as strings and parsed to ints here, so each entry must be
                    // a numeric level id or toInt throws.
                    for (selectedLevels in difficultyLevelSet ?: emptyList()) {
                        val diffMode =
                            DifficultyMode.getDifficultyModeById(
                                selectedLevels.toInt()
                            )
                        // Each mode's count has its marked-intersection count subtracted, so
                        // questions matching more than one selected mode are not counted again on
                        // the next pass over the modes.
                        commonQuesCount +=
                            CommonUtils.getCounts(
                                subject, qMode, questionTypeForCreateTest,
                                null, diffMode, false
                            ) -
                                    CommonUtils.getMarkedIntersectionCount(
                                        qMode,
                                        selectedQuesModes, subject, questionTypeForCreateTest,
                                        null, diffMode
                                    )
                        if (!subject.abstractLevelCountMap.isNullOrEmpty()) {
                            // Only when several modes are selected and this mode is marked,
                            // correct, incorrect or omitted are passage ids collected into the
                            // set; otherwise the abstract count is added directly, since a lone
                            // mode cannot overlap itself.
                            if (selectedQuesModes.size > 1 && isAbstractEffectQuesMode) {
                                passageIds.addAll(
                                    CommonUtils.getPassageIdList(
                                        qMode,
                                        subject, questionTypeForCreateTest, diffMode
                                    )
                                )
                            } else {
                                passageOrAbstractId +=
                                    CommonUtils.getCounts(
                                        subject, qMode,
                                        questionTypeForCreateTest, null, diffMode, true
                                    )
                            }
                            // Set to 1 as soon as any subject carries abstract-level counts; it
                            // decides whether the abstract map is written or cleared below.
                            selectedResourceType = 1
                        }
                    }
                }
            }
            // Free trial writes only the question count into its own map; abstract counts are kept
            // for the full question bank alone.
            if (isFreeTrial) {
                getFreeTrialWritingQuestionCountsMap().put(
                    abstractPoolTypeIdForCreateTest,
                    commonQuesCount
                )
            } else {
                getWritingQuestionCountsMap().put(abstractPoolTypeIdForCreateTest, commonQuesCount)
                if (selectedResourceType != 0) {
                    // The abstract count adds two sources: counts summed per subject for
                    // single-mode or non-intersecting modes, plus distinct passage ids gathered
                    // across subjects and modes, so a passage shared by two selected modes counts
                    // once.
                    writingInterSectionCommonCount = passageOrAbstractId + passageIds.size
                    getWritingAbstractCountsMap().put(
                        abstractPoolTypeIdForCreateTest,
                        writingInterSectionCommonCount
                    )
                } else {
                    // With no abstract-level data in any subject, the abstract map is cleared so
                    // counts from an earlier selection are not shown.
                    getWritingAbstractCountsMap().clear()
                }
            }
        }
    }

}
