package com.garritec.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.Division
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.CreateTestViewModelKotlin

/**
 * Fragment for building a test. The difficulty level counts it stores depend on viewModel and
 * createTestCriteria being set before counting.
 */
class CreateTestFragment : Fragment(), View.OnClickListener {

    lateinit var viewModel: CreateTestViewModelKotlin

    /**
     * Passed to every count lookup. It may be null.
     */
    private var questionTypeForCreateTest: QbankEnums.QuestionTypeForCreateTest? = null

    private var createTestCriteria: CreateTestCriteria? = null

    // Works out the question counts and the abstract (passage) counts per difficulty level
    // for the selected subjects and stores them in the count maps.
    private fun getDifficultyLevelCountsForSelectedSection(subjectsList : List<Division>?, isFreeTier: Boolean) {

        /** passage List to find the unique count for each difficulty levels **/
        val lowPassageIds = HashSet<Int>()
        // One set per level. Ids are added only in the multi-mode abstract case and counted at the
        // end.
        val mediumPassageIds = HashSet<Int>()
        val highPassageIds = HashSet<Int>()

        // Null selected modes are treated as none. All totals then stay zero and the abstract map
        // is cleared.
        var selectedQuestionModes = createTestCriteria?.getSelectedQuestionModes()
        if (selectedQuestionModes == null) {
            selectedQuestionModes = emptyList()
        }

        /** Get low, medium, high question counts for each difficulty levels after excluding the total difficulty level marked question id intersection count **/
        var lowCounts = 0
        var mediumCounts = 0
        var highCounts = 0

        var hasAbstractLevels =false
        var abstractLowCounts = 0
        var abstractMediumCounts = 0
        var abstractHighCounts = 0


        // A null or empty subject list skips counting entirely, with the same zero and clear
        // result.
        if (!subjectsList.isNullOrEmpty()) {
            for (questionMode in selectedQuestionModes) {
                /** Abstract boolean to check whether we need question counts or passage counts  **/
                val abstract = setOf(QbankEnums.QuestionMode.MARKED, QbankEnums.QuestionMode.CORRECT, QbankEnums.QuestionMode.INCORRECT, QbankEnums.QuestionMode.OMITTED).contains(questionMode)

                for (section in subjectsList) {
                    if (viewModel.isCreateTestForDivision.get()) {
                        if (section.id == viewModel.getSuperDivisionId()) {
                        /**
                         * Each difficulty level count excludes the marked intersection count
                         **/

                            lowCounts += CommonUtils.getCounts(section, questionMode, questionTypeForCreateTest, viewModel.getQuestionSourceForCreateTest(), QbankEnums.DifficultyMode.LOW,false) -
                                    CommonUtils.getMarkedIntersectionCount(questionMode, selectedQuestionModes, section, questionTypeForCreateTest, viewModel.getQuestionSourceForCreateTest(), QbankEnums.DifficultyMode.LOW);

                            mediumCounts += CommonUtils.getCounts(section, questionMode, questionTypeForCreateTest, viewModel.getQuestionSourceForCreateTest(), QbankEnums.DifficultyMode.MEDIUM,false) -
                                    CommonUtils.getMarkedIntersectionCount(questionMode, selectedQuestionModes, section, questionTypeForCreateTest, viewModel.getQuestionSourceForCreateTest(), QbankEnums.DifficultyMode.MEDIUM);

                            highCounts += CommonUtils.getCounts(section, questionMode, questionTypeForCreateTest, viewModel.getQuestionSourceForCreateTest(), QbankEnums.DifficultyMode.HIGH,false) -
                                    CommonUtils.getMarkedIntersectionCount(questionMode, selectedQuestionModes, section, questionTypeForCreateTest, viewModel.getQuestionSourceForCreateTest(), QbankEnums.DifficultyMode.HIGH);

                            /**
                             * If abstracts exist: collect unique passage ids when more than one question mode is selected,
                             * otherwise use the abstract counts directly
                             * **/

                            section.getAbstractLevelCountMap()?.let {
                                if (it.isNotEmpty()) {
                                    //passage List to find the unique count for each difficulty levels
                                    if (selectedQuestionModes.size > 1 && abstract) {
                                        lowPassageIds.addAll(CommonUtils.getPassageIdList(questionMode, section, questionTypeForCreateTest, QbankEnums.DifficultyMode.LOW));
                                        mediumPassageIds.addAll(CommonUtils.getPassageIdList(questionMode, section, questionTypeForCreateTest, QbankEnums.DifficultyMode.MEDIUM))
                                        highPassageIds.addAll(CommonUtils.getPassageIdList(questionMode, section, questionTypeForCreateTest, QbankEnums.DifficultyMode.HIGH))
                                    } else {
                                        // Abstract counts pass a null question source and true as
                                        // the last argument, unlike the question counts above.
                                        abstractLowCounts +=
                                                (CommonUtils.getCounts( section, questionMode, questionTypeForCreateTest, null, QbankEnums.DifficultyMode.LOW, true))

                                        abstractMediumCounts += CommonUtils.getCounts(  section, questionMode, questionTypeForCreateTest, null, QbankEnums.DifficultyMode.MEDIUM, true)

                                        abstractHighCounts += CommonUtils.getCounts(  section, questionMode, questionTypeForCreateTest, null, QbankEnums.DifficultyMode.HIGH, true)
                                    }

                                    // This is set once any section has abstract levels, even if
                                    // every count it adds is zero. That keeps the abstract map
                                    // written rather than cleared.
                                    hasAbstractLevels = true;
                                }
                            }

                            // In division mode only the section whose id matches the super
                            // division id is counted. The scan stops there for this mode, and the
                            // other sections are ignored.
                            break
                        }
                    } else {

                        // Outside division mode, every section in the list adds to the totals.
                        lowCounts += CommonUtils.getCounts(section, questionMode, questionTypeForCreateTest, viewModel.getQuestionSourceForCreateTest(), QbankEnums.DifficultyMode.LOW,false) -
                                CommonUtils.getMarkedIntersectionCount(questionMode, selectedQuestionModes, section, questionTypeForCreateTest, viewModel.getQuestionSourceForCreateTest(), QbankEnums.DifficultyMode.LOW);

                        mediumCounts += CommonUtils.getCounts(section, questionMode, questionTypeForCreateTest, viewModel.getQuestionSourceForCreateTest(), QbankEnums.DifficultyMode.MEDIUM,false) -
                                CommonUtils.getMarkedIntersectionCount(questionMode, selectedQuestionModes, section, questionTypeForCreateTest, viewModel.getQuestionSourceForCreateTest(), QbankEnums.DifficultyMode.MEDIUM);

                        highCounts += CommonUtils.getCounts(section, questionMode, questionTypeForCreateTest, viewModel.getQuestionSourceForCreateTest(), QbankEnums.DifficultyMode.HIGH,false) -
                                CommonUtils.getMarkedIntersectionCount(questionMode, selectedQuestionModes, section, questionTypeForCreateTest, viewModel.getQuestionSourceForCreateTest(), QbankEnums.DifficultyMode.HIGH);

                        section.getAbstractLevelCountMap()?.let {
                            if (it.isNotEmpty()) {
                                //passage List to find the unique count for each difficulty levels
                                if (selectedQuestionModes.size > 1 && abstract) {
                                    lowPassageIds.addAll(CommonUtils.getPassageIdList(questionMode, section, questionTypeForCreateTest, QbankEnums.DifficultyMode.LOW));
                                    mediumPassageIds.addAll(CommonUtils.getPassageIdList(questionMode, section, questionTypeForCreateTest, QbankEnums.DifficultyMode.MEDIUM))
                                    highPassageIds.addAll(CommonUtils.getPassageIdList(questionMode, section, questionTypeForCreateTest, QbankEnums.DifficultyMode.HIGH))
                                } else {
                                    abstractLowCounts +=
                                        (CommonUtils.getCounts( section, questionMode, questionTypeForCreateTest, null, QbankEnums.DifficultyMode.LOW, true))

                                    abstractMediumCounts += CommonUtils.getCounts(  section, questionMode, questionTypeForCreateTest, null, QbankEnums.DifficultyMode.MEDIUM, true)

                                    abstractHighCounts += CommonUtils.getCounts(  section, questionMode, questionTypeForCreateTest, null, QbankEnums.DifficultyMode.HIGH, true)
                                }

                                hasAbstractLevels = true;
                            }
                        }

                    }
                }
            }

        }

        // Question counts go to the free trial map or the regular map depending on the tier. Zeros
        // are still written when nothing was selected, replacing older values.
        if (!isFreeTier) {
            getDifficultyLevelQuestionsCountsMap()[QbankEnums.DifficultyMode.LOW] = lowCounts
            getDifficultyLevelQuestionsCountsMap()[QbankEnums.DifficultyMode.MEDIUM] = mediumCounts
            getDifficultyLevelQuestionsCountsMap()[QbankEnums.DifficultyMode.HIGH] = highCounts
        } else {
            getFreeTrialDifficultyLevelCountsMap()[QbankEnums.DifficultyMode.LOW] = lowCounts
            getFreeTrialDifficultyLevelCountsMap()[QbankEnums.DifficultyMode.MEDIUM] = mediumCounts
            getFreeTrialDifficultyLevelCountsMap()[QbankEnums.DifficultyMode.HIGH] = highCounts
        }

        // The abstract map is written only if at least one section had a non-empty abstract level
        // map. Otherwise it is cleared, so values from an earlier selection do not remain. This
        // happens for both tiers.
        if (hasAbstractLevels) {
            //Question count for each difficulty levels + Passage Count --> Total difficulty Level counts
            abstractLowCounts += lowPassageIds.size
            abstractMediumCounts += mediumPassageIds.size
            abstractHighCounts += highPassageIds.size
            getDifficultyLevelAbstractCountsMap()[QbankEnums.DifficultyMode.LOW] = abstractLowCounts
            getDifficultyLevelAbstractCountsMap()[QbankEnums.DifficultyMode.MEDIUM] = abstractMediumCounts
            getDifficultyLevelAbstractCountsMap()[QbankEnums.DifficultyMode.HIGH] = abstractHighCounts
        } else {
            getDifficultyLevelAbstractCountsMap().clear();
        }

    }
}
