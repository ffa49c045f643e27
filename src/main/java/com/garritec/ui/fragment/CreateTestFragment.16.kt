package com.garritec.ui.fragment

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.CreateTestBinding
import com.garritec.extensions.visible
import com.garritec.util.CommonUtils.hasQuestionSource
import com.garritec.util.CommonUtilsKotlin.isNewCPA
import com.garritec.util.FontManager
import com.garritec.util.QbankEnums.QuestionCategory
import com.garritec.util.QbankEnums.QuestionSource
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.util.QbankEnumsKotlin.DivisionTypeEnums
import com.garritec.viewmodel.CreateTestViewModelKotlin

// This file shows part of the class CreateTestFragment. This part builds the question
// category and question source sections of the create-test screen and their radio rows.
// Members used here but declared in other parts of the class:
//   private fun generateFreeTrialViews(view: View, freeTrialText: String)
//   private fun getAllCountsForQuestionType(questionTypeForCreateTest: QuestionTypeForCreateTest?, divisionsList: DivisionsList?, questionSource: QuestionSource): Int
//   private fun handleQuestionSourceClick(count: Int, checkIcon: CustomTextView, firstQuestionSource: QuestionSource, secondQuestionSource: QuestionSource, clickedView: View)
class CreateTestFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: CreateTestBinding

    private var createTestCriteria: CreateTestCriteria? = null

    lateinit var viewModel: CreateTestViewModelKotlin

    var qBankId: Int = 0

    private var questionTypeForCreateTest: QuestionTypeForCreateTest? = null
    private var selectedSectionId: Int = 0

    var pref: SharedPreferences? = null

    private var inflater: LayoutInflater? = null

    private fun buildQuestionCategorySection() {
        // The section is skipped only when both client needs and skills are null or empty; if
        // either has entries, subject systems is always offered.
        if (viewModel.divisionsList?.clientNeedsList.isNullOrEmpty() && viewModel.divisionsList?.skillList.isNullOrEmpty()) return
        // The stored category is restored only when the activity is present; otherwise the view
        // model keeps its current category.
        pref = activity?.getSharedPreferences("TEST_CREATION_VALUES", Context.MODE_PRIVATE)?.also { sharedPreferences ->
            viewModel.questionCategory = QuestionCategory.getQuestionCategory(
                    sharedPreferences.getInt(
                            "QUESTION_CATEGORY",
                            QuestionCategory.SUBJECT_SYSTEMS.id
                    )
            )
            createTestCriteria?.questionCategory = viewModel.questionCategory
        }
        binding.questionCategoryHeader.visible()
        binding.questionCategoryLayout.visible()
        var radioView: View? = null
        val listOfIds = arrayListOf(QuestionCategory.SUBJECT_SYSTEMS)
        // Skills take priority: client needs is offered only when there are no skills, so at most
        // two categories are shown.
        if (viewModel.divisionsList?.skillList.isNullOrEmpty()) {
            if (!viewModel.divisionsList?.clientNeedsList.isNullOrEmpty()) {
                listOfIds.add(QuestionCategory.CLIENT_NEEDS)
            }
        } else {
            listOfIds.add(QuestionCategory.SKILLS)
        }
        for (item in listOfIds) {
            val questionCategoryView =
                    inflater?.inflate(R.layout.radio_button_list_item, binding.questionCategoryLayout, false)
            questionCategoryView?.apply {
                id = item.id
                tag = "QUESTION_CATEGORY_TYPE"
                val label = questionCategoryView.findViewById<TextView>(R.id.label)
                // The skills label comes from the qbank's division description instead of the
                // enum's fixed string resource.
                if (item.id == QuestionCategory.SKILLS.id) {
                    label?.text =
                            DivisionTypeEnums.SKILLS.getDivisionDescriptionByQbank(qBankId, resources)
                } else {
                    label?.setText(item.nameResId)
                }
                // The radio button is not clickable; the whole row handles the click through this
                // fragment, so the button only shows state.
                val radioButton = RadioButton(this@CreateTestFragment.context).apply {
                    id = item.id
                    tag = "RADIO_BUTTON"
                    visible()
                    isClickable = false
                    // Only the row whose category matches the saved criteria starts checked; with
                    // null criteria none is checked.
                    isChecked = item == createTestCriteria?.questionCategory
                }
                val group = questionCategoryView.findViewById<RadioGroup>(R.id.radio_button_view_group)
                group?.apply {
                    addView(radioButton)
                    visible()
                }
                // The fragment's shared click handler tells rows apart by id and the
                // "QUESTION_CATEGORY_TYPE" tag.
                setOnClickListener(this@CreateTestFragment)
                binding.questionCategoryLayout.addView(this)
                radioView = this
            }
        }
        // Only the last row added gets the white background.
        radioView?.setBackgroundColor(resources.getColor(R.color.screen_background_white, null))
    }

    private fun buildQuestionSourceSection() {
        if (!hasQuestionSource(qBankId)) return

        // New CPA qbanks pair UWorld with AICPA; others pair test bank with lesson assessment.
        val newCPA = isNewCPA(qBankId)
        val questionSource: QuestionSource
        val secondQuestionSource: QuestionSource
        if (newCPA) {
            questionSource = QuestionSource.UWORLD
            secondQuestionSource = QuestionSource.AICPA
        } else {
            questionSource = QuestionSource.TEST_BANK
            secondQuestionSource = QuestionSource.LESSON_ASSESSMENT
        }
        binding.questionSourceHeader.visible()
        // Old rows are removed first so a rebuild does not stack duplicate rows.
        binding.questionSourceLayoutCheckbox.removeAllViews()
        // The selection map is built only once and kept on the view model, so rebuilding this
        // section keeps the user's earlier check state. When the saved source is ALL, both entries
        // start as true; otherwise only the matching source is true.
        if (viewModel.questionSourceViewMap == null) {
            viewModel.questionSourceViewMap =
                    mutableMapOf<Int, Boolean>().apply {
                        put(
                                questionSource.questionSourceId,
                                if (viewModel.questionSourceForCreateTest != QuestionSource.ALL) viewModel.questionSourceForCreateTest == questionSource else true
                        )
                        put(
                                secondQuestionSource.questionSourceId,
                                if (viewModel.questionSourceForCreateTest != QuestionSource.ALL) viewModel.questionSourceForCreateTest == secondQuestionSource else true
                        )
                    }
        }
        val questionCountsForEachQuestionSource = mutableMapOf<QuestionSource, Int>()
        // Division mode counts within the selected section and super division; otherwise counts
        // cover the whole divisions list.
        val divisionOrSuperDivisionCount = if (viewModel.isCreateTestForDivision.get()) {
            viewModel.getQuestionCountsForQuestionTypeBySuperDivision(
                    questionTypeForCreateTest,
                    selectedSectionId,
                    viewModel.superDivisionId,
                    viewModel.divisionsList,
                    questionSource
            )
        } else {
            getAllCountsForQuestionType(questionTypeForCreateTest, viewModel.divisionsList, questionSource)
        }
        // Counts are keyed by source; if both sources were the same enum value the second put
        // would replace the first and only one row would be built.
        questionCountsForEachQuestionSource[questionSource] = divisionOrSuperDivisionCount
        val secondDivisionOrSuperDivisionCount = if (viewModel.isCreateTestForDivision.get()) {
            viewModel.getQuestionCountsForQuestionTypeBySuperDivision(
                    questionTypeForCreateTest,
                    selectedSectionId,
                    viewModel.superDivisionId,
                    viewModel.divisionsList,
                    secondQuestionSource
            )
        } else {
            getAllCountsForQuestionType(questionTypeForCreateTest, viewModel.divisionsList, secondQuestionSource)
        }
        questionCountsForEachQuestionSource[secondQuestionSource] = secondDivisionOrSuperDivisionCount

        binding.questionSourceLayoutCheckbox.visible()
        context?.let {
            // The inflater is created lazily and reused once set.
            inflater = inflater ?: LayoutInflater.from(it)

            var questionSourceHolder: View? = null
            // Iteration follows insertion order of the mutable map, so the first source's row is
            // added above the second.
            for ((questionSourceItem, count) in questionCountsForEachQuestionSource) {
                val questionSourceView =
                        inflater?.inflate(R.layout.radio_button_list_item, binding.questionSourceLayoutCheckbox, false)
                questionSourceView?.apply {
                    id = questionSourceItem.questionSourceId
                    contentDescription = questionSourceItem.questionSourceDesc
                    val label = questionSourceView.findViewById<TextView>(R.id.label)
                    label?.text = questionSourceItem.questionSourceDesc
                    val caseCountTv = questionSourceView.findViewById<TextView>(R.id.countTextView)
                    caseCountTv?.apply {
                        visible()
                        text = count.toString()
                    }

                    // Free trial rows also show the count from the free-trial divisions list,
                    // always computed across that whole list even in division mode.
                    if (viewModel.isFreeTrial) {
                        generateFreeTrialViews(
                                this,
                                getAllCountsForQuestionType(
                                        questionTypeForCreateTest,
                                        viewModel.freeTrialDivisionsList,
                                        questionSourceItem
                                ).toString()
                        )
                    }

                    val qSourceCheckIcon = questionSourceView.findViewById<CustomTextView>(R.id.checkBoxTV)
                    qSourceCheckIcon?.apply {
                        visible()
                        // A source with zero questions is always drawn unchecked and greyed,
                        // whatever the selection map holds, and its label is greyed too.
                        if (count == 0) {
                            tag = "uncheck"
                            text = resources.getString(R.string.fa_square)
                            setTextColor(resources.getColor(R.color.gray_b2b2b2, null))
                            label?.setTextColor(resources.getColor(R.color.gray_b2b2b2, null))
                        } else {
                            if (viewModel.questionSourceViewMap?.get(
                                            questionSourceItem.questionSourceId
                                    ) == true
                            ) {
                                // The "check"/"uncheck" tag records the icon state alongside the
                                // glyph, solid font for checked and light for unchecked.
                                tag = "check"
                                text = resources.getString(R.string.fa_check_square)
                                setTextColor(resources.getColor(R.color.acolor, null))
                                typeface = FontManager.getTypeface(it, resources.getString(R.string.fa_solid))
                            } else {
                                tag = "uncheck"
                                text = resources.getString(R.string.fa_square)
                                setTextColor(resources.getColor(R.color.gray_aeaeae, null))
                                typeface = FontManager.getTypeface(it, resources.getString(R.string.fa_light))
                            }
                        }
                        // Both source values are passed on every row so the click handler can
                        // judge the pair as a whole, not just the clicked row.
                        questionSourceView.setOnClickListener { clickedView ->
                            handleQuestionSourceClick(
                                    count,
                                    this,
                                    questionSource,
                                    secondQuestionSource,
                                    clickedView
                            )
                        }
                    }
                    binding.questionSourceLayoutCheckbox.addView(this)
                    questionSourceHolder = this
                }
            }
            // As with categories, only the last source row gets the white background.
            questionSourceHolder?.setBackgroundColor(resources.getColor(R.color.screen_background_white, null))
        }
    }

}
