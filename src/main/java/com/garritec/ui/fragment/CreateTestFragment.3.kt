package com.garritec.ui.fragment

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.Division
import com.garritec.bean.DivisionsList
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.CreateTestBinding
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.visible
import com.garritec.util.CommonUtils
import com.garritec.util.FontManager
import com.garritec.util.QbankEnums.AbstractPoolTypeIdForCreateTest
import com.garritec.util.QbankEnums.DifficultyMode
import com.garritec.util.QbankEnums.QuestionCategory
import com.garritec.util.QbankEnums.QuestionMode
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.viewmodel.CreateTestViewModelKotlin
import kotlin.enums.enumEntries

// Builds the question mode section, the SAT question type section and the free trial views.
// Members used here that are declared elsewhere in this class:
// private fun getQuestionModeCountsMap(): Map<QbankEnums.QuestionMode, Int>
// private fun getAbstractQuestionModeCountsMap(): Map<QbankEnums.QuestionMode, Int>
// private fun getFreeTrialQuestionModeCountsMap(): Map<QbankEnums.QuestionMode, Int>
// private fun getFreeTrialSkillAndLengthDivisionListMap(): MutableMap<Int, List<Division>>
// private fun getSkillAndLengthDivisionListMap(): MutableMap<Int, List<Division>>
// private fun getAbstractPoolCountAndSetCount()
// private fun getQuestionModeCountsFromDivisions(subjectsList: List<Division>)
// private fun setFreeTrialQuestionModeCounts()
class CreateTestFragment : Fragment(), View.OnClickListener {

    /* Data for data binding */
    private lateinit var binding: CreateTestBinding

    lateinit var viewModel: CreateTestViewModelKotlin
    private var selectedSectionId: Int = 0
    private var createTestCriteria: CreateTestCriteria? = null

    private var inflater: LayoutInflater? = null
    var pref: SharedPreferences? = null

    private object EntriesMappings {
        val questionModeEntries = enumEntries<QuestionMode>()
        val abstractPoolTypeEntries = enumEntries<AbstractPoolTypeIdForCreateTest>()
        val difficultyModeEntries = enumEntries<DifficultyMode>()
        val questionTypeEntries = enumEntries<QuestionTypeForCreateTest>()
    }

    private fun buildQuestionModeSection() {
        // Skills and subjects use separate maps keyed by section id; a missing section yields an
        // empty list.
        val subjectsList = if (viewModel.questionCategory == QuestionCategory.SKILLS) {
            viewModel.divisionsList?.skillDivisionsMap?.get(selectedSectionId) ?: emptyList()
        } else {
            viewModel.divisionsList?.subjectDivisionsMap?.get(selectedSectionId) ?: emptyList()
        }

        getQuestionModeCountsFromDivisions(subjectsList)

        // Free-trial counts are set after the full counts so both are ready before the views below
        // are built.
        if (viewModel.isFreeTrial) {
            setFreeTrialQuestionModeCounts()
        }

        pref =
            activity?.getSharedPreferences("QUESTION_CREATION_VALUES", Context.MODE_PRIVATE)

        // A new test takes its modes from saved preferences, while editing a study task keeps the
        // modes of its first criteria; with no modes there, the current criteria are left as they
        // are.
        if (viewModel.updateStudyTaskRequest == null) {
            selectDefaultQuestionMode(pref)
        } else if (!viewModel.updateStudyTaskRequest?.taskCriterias.isNullOrEmpty() && !viewModel.updateStudyTaskRequest?.taskCriterias?.get(
                0
            )?.questionModes.isNullOrEmpty()
        ) {
            // Mode ids are stored as a comma-separated string, e.g. modes 1 and 3 become "1,3".
            createTestCriteria?.questionModeIds =
                viewModel.updateStudyTaskRequest!!.taskCriterias!![0].questionModes!!.joinToString(
                    ","
                )
        }

        // Moves the total count view into the free-trial container once; the GONE check stops a
        // rebuild from removing and re-adding it again.
        if (viewModel.isFreeTrial && binding.totalQuestionCountForFreeTrial?.visibility == View.GONE) {
            binding.questionModeHeader.removeView(binding.totalQuestionCount)
            binding.totalQuestionCountForFreeTrial?.visible()
            binding.totalQuestionCountForFreeTrial?.addView(binding.totalQuestionCount)
            binding.labelTotalAvailable?.text =
                getString(R.string.total_available_label_for_free_trial)
        }
        binding.totalQuestionCount.visible()
        val builder = StringBuilder()
        // With abstract pool counts present the total reads as passages and questions, e.g. 12 and
        // 40 give "12P / 40Q"; otherwise only the question count is shown.
        if (getAbstractQuestionModeCountsMap().isNotEmpty()) {
            builder.append(getAbstractQuestionModeCountsMap()[QuestionMode.ALL]).append("P / ")
                .append(getQuestionModeCountsMap()[QuestionMode.ALL]).append("Q")
        } else {
            builder.append(getQuestionModeCountsMap()[QuestionMode.ALL])
        }
        binding.countTextView.text = builder.toString()
        if (viewModel.isFreeTrial) {
            generateFreeTrialViews(
                binding.totalQuestionCount,
                getFreeTrialQuestionModeCountsMap()[QuestionMode.ALL].toString()
            )
        }
        //build question mode layout
        val countText = StringBuilder()
        var lastQuestionModeView: View? = null
        val questionModeLayout = binding.questionModeLayout
        questionModeLayout.removeAllViews()
        for (questionMode in EntriesMappings.questionModeEntries) {
            // CUSTOM and ALL get no row; ALL's count is shown in the header, so each row is one
            // selectable mode.
            if (!listOf(QuestionMode.CUSTOM, QuestionMode.ALL).contains(questionMode)) {
                val questionView = inflater?.inflate(
                    R.layout.radio_button_list_item,
                    questionModeLayout, false
                )
                questionView?.let {
                    it.id = questionMode.questionModeId
                    it.tag = "MULTI_SELECT_QUESTION"

                    // The builder is reused for every row, so it is cleared before each mode's
                    // text is built.
                    countText.setLength(0)
                    if (getAbstractQuestionModeCountsMap().isNotEmpty()) {
                        countText.append(getAbstractQuestionModeCountsMap()[questionMode])
                            .append("P / ")
                            .append(getQuestionModeCountsMap()[questionMode]).append("Q")
                    } else {
                        countText.append(getQuestionModeCountsMap()[questionMode])
                    }
                    val countTextView = it.findViewById<TextView>(R.id.countTextView)
                    countTextView?.let {
                        it.visible()
                        it.text = countText.toString()
                    }
                    val label = it.findViewById<TextView>(R.id.label)?.apply {
                        text = questionMode.questionModeDesc
                    }
                    // The loop skips ALL, so only the UNUSED check can match here; ALL's
                    // free-trial count is shown on the header view above.
                    if (viewModel.isFreeTrial && (questionMode.questionModeId == QuestionMode.ALL.questionModeId || questionMode.questionModeId == QuestionMode.UNUSED.questionModeId)) {
                        generateFreeTrialViews(
                            it,
                            getFreeTrialQuestionModeCountsMap()[questionMode].toString()
                        )
                    }

                    it.findViewById<CustomTextView>(R.id.checkBoxTV)?.let {
                        it.visible()
                        val selected = createTestCriteria?.isQuestionModeSelected(questionMode)
                            ?: false
                        // A missing count is treated as zero, so such a mode is drawn grey unless
                        // it is already selected.
                        val showCount = (getQuestionModeCountsMap()[questionMode] ?: 0) > 0
                        // The tag records the checkbox state, and the icon, font and colour below
                        // follow the same flag.
                        it.tag = if (selected) "check" else "uncheck"
                        it.text =
                            it.resources.getString(if (selected) R.string.fa_check_square else R.string.fa_square)
                        it.typeface = FontManager.getTypeface(
                            it.context,
                            it.resources.getString(if (selected) R.string.fa_solid else R.string.fa_light)
                        )
                        val colorRes = if (selected) {
                            R.color.acolor
                        } else {
                            if (showCount) R.color.deck_header else R.color.gray_b2b2b2
                        }
                        it.setTextColor(
                            ResourcesCompat.getColor(
                                it.resources,
                                colorRes,
                                null
                            )
                        )
                        // The label greys out only for a mode that is unselected and has no
                        // questions; a selected mode keeps its normal label colour.
                        if (!selected && !showCount) {
                            label?.setTextColor(
                                ResourcesCompat.getColor(
                                    it.resources,
                                    R.color.gray_b2b2b2,
                                    null
                                )
                            )
                        }
                    }
                    it.setOnClickListener(this)
                    questionModeLayout.addView(it)
                    lastQuestionModeView = it
                }
            }
        }
        // Only the final row gets the plain background.
        lastQuestionModeView?.let {
            it.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.screen_background_white,
                    null
                )
            )
        }
        binding.questionModeLayout.visible()
    }

    private fun selectDefaultQuestionMode(qbankPref: SharedPreferences?) {
        var questionModeIds: String? = qbankPref?.getString(
            "QUESTION_MODES",
            QuestionMode.UNUSED.questionModeId.toString()
        )
            ?: QuestionMode.UNUSED.questionModeId.toString()
        createTestCriteria?.questionModeIds = questionModeIds
        // Keep only the saved modes that still have questions available
        val defaultQuestionModes =
            createTestCriteria?.selectedQuestionModes?.filter { questionMode ->
                getQuestionModeCountsMap()[questionMode] != 0
            }

        // If every saved mode has zero questions, this yields an empty string, which is then saved
        // as the new default.
        val csv = defaultQuestionModes?.joinToString(",") { it.questionModeId.toString() }
        questionModeIds = csv
        createTestCriteria?.questionModeIds = questionModeIds

        // The filtered list is written back, so a mode that had no questions drops out of the
        // saved default for later screens too.
        qbankPref?.edit()
            ?.putString("QUESTION_MODES", createTestCriteria?.questionModeIds ?: "")?.apply()
    }

    private fun buildSatQuestionTypeSection() {
        for (abstractPoolTypeForCreateTest in EntriesMappings.abstractPoolTypeEntries) {
            val divisionList = getDivisionListForPoolType(
                abstractPoolTypeForCreateTest.questionTypeId,
                viewModel.divisionsList
            )
            // The SAT lists always come from the subject divisions map of the selected section,
            // even when the question category is skills.
            getSkillAndLengthDivisionListMap()[abstractPoolTypeForCreateTest.questionTypeId] = divisionList
            if (viewModel.isFreeTrial) {
                // Free-trial lists are built from their own divisions list so the trial counts can
                // be shown beside the full counts.
                getFreeTrialSkillAndLengthDivisionListMap()[abstractPoolTypeForCreateTest.questionTypeId] =
                    getDivisionListForPoolType(
                        abstractPoolTypeForCreateTest.questionTypeId,
                        viewModel.freeTrialDivisionsList
                    )
            }
        }
        // Runs after every pool type's lists are stored, since the counts are derived from those
        // maps.
        getAbstractPoolCountAndSetCount()
    }

    private fun getDivisionListForPoolType(
        abstractPoolTypeIdForCreateTest: Int,
        divisionsList: DivisionsList?
    ): List<Division> {
        return CommonUtils.getAbstractPoolTypeDivisionList(
            abstractPoolTypeIdForCreateTest,
            divisionsList?.subjectDivisionsMap?.get(
                selectedSectionId
            )
        )
    }

    /**
     * Tapping the free-trial badge opens an upgrade prompt with an empty title; a null view does
     * nothing.
     */
    private fun generateFreeTrialViews(view: View?, freeTrialText: String) {
        view?.let {
            it.findViewById<TextView>(R.id.freeTrial)?.text = freeTrialText
            it.findViewById<View>(R.id.llFreeTrial)?.let {
                it.visible()
                it.setOnClickListener {
                    activity?.showAlertDialog(
                        "",
                        getString(R.string.upgrade_to_unlock),
                        true
                    )
                }
            }
        }
    }
}
