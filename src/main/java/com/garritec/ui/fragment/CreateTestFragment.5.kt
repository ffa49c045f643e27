package com.garritec.ui.fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.CreateTestBinding
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.splitNotEmpty
import com.garritec.extensions.validContext
import com.garritec.extensions.validFragmentManager
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.activity.TestDatePopupActivityKotlin
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.FontManager
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.CreateTestViewModelKotlin

/**
 *
 * This class contains the functionality related to Create Test
 *
 */
class CreateTestFragment : Fragment(), View.OnClickListener {

    internal lateinit var viewModel: CreateTestViewModelKotlin

    private lateinit var binding: CreateTestBinding

    private var popupWindow: PopupWindow? = null
    internal var qBankApplication: QbankApplication? = null
    internal var pref: SharedPreferences? = null

    private var createTestCriteria: CreateTestCriteria? = null
    private var difficultyLevelSet: MutableSet<String>? = null

    private var abstractPoolTypeIdForCreateTest: QbankEnums.AbstractPoolTypeIdForCreateTest? = null

    override fun onClick(view: View) {
        when {
            // Every branch below matches on the tag, and the calculator branch parses it, so an
            // untagged view must stop here.
            view.tag == null -> return // If the tag is not set, there is no action associated
            // The calculator options carry the question type in their tag
            view.id == R.id.calc_all || view.id == R.id.calc_only || view.id == R.id.no_calc -> changeQuestionType(view.tag.toString().toInt())
            view.tag == "LOAD_SUBJECT_FRAGMENT" -> gotoSubjectsFragment(view) // If the tag matches the list of subjects, then open the subjects screen
            view.tag == "TESTINFO" || view.tag == "QUESTIONMODEINFO" || view.tag == "DIFFICULTYLEVELINFO" || view.tag == "QUICKTESTINFO" || view.tag == "PERSONALIZEINFO" || view.tag == "QUESTIONTYPEINFO" || view.tag == "PRACTICETYPEINFO" || view.tag == "QUESTIONSOURCEINFO" || view.tag == "QUESTION_CATEGORY_INFO" || view.tag == "SECTIONINFO" -> { // if tag matches any infoDialog
                // The open flag and the dialog tag are saved on the view model so the same info
                // popup can be restored later.
                viewModel.isTestModeInfoPopupOpen = true
                viewModel.infoDialogTag = view.tag.toString()
                showTestModeInfoPopup(viewModel.infoDialogTag)
            }
            view.tag == "CLOSE_INFO" -> { viewModel.isTestModeInfoPopupOpen = false; this.popupWindow?.dismiss() }
            // Which layout is toggled depends on the unused-question count. With zero unused
            // questions the "not allowed" message is shown instead of the quick test layout. The
            // hidden flag is flipped either way.
            view.tag == "BASIC_MODE_HEADER" -> { if(getQuestionModeCountsMap().getOrDefault(QbankEnums.QuestionMode.UNUSED,0) != 0) CommonUtils.showHideLayout(binding.basicModeUpDownImg, binding.quickTestLayout) else CommonUtils.showHideLayout(binding.basicModeUpDownImg, binding.quickTestNotAllowedMsg); viewModel.isBasicModeLayoutHidden = !viewModel.isBasicModeLayoutHidden }
            view.tag == "ADVANCED_MODE_HEADER" -> { CommonUtils.showHideLayout(binding.advancedModeUpDownImg, binding.advancedSectionalHeaderLayout); viewModel.isAdvancedModeLayoutHidden = !viewModel.isAdvancedModeLayoutHidden }
            // Request code 46 identifies the date picker's result when it comes back to this
            // fragment.
            view.tag == "CALENDER_BTN" -> activity.validContext?.let { startActivityForResult(Intent(it, TestDatePopupActivityKotlin::class.java), 46) }
            view.tag == "QUICK TEST" -> createQuickTest(view)
            view.tag == "LOAD_QUESTION_COUNT_FRAGMENT" -> gotoSubjectsFragment(view)
            view.tag == "GENERATE_EXAM_SIM" -> {
                if (viewModel.isFreeTrial) {
                    activity?.showAlertDialog("", getString(R.string.upgrade_to_unlock), true)
                } else {
                    generateExam()
                }
            }
            view.tag == "GENERATE_CAT_EXAM" -> {
                // Returns early so a repeated tap cannot stack a second custom dialog on top of
                // one already showing.
                if(validFragmentManager.isCustomDialogAlreadyShowing()) return
                val catTestDialog = CustomDialogFragment()
                catTestDialog.apply {
                    // Request code 2 and dialogKey 11 tell the target fragment which dialog
                    // answered, so they must match its result handling.
                    setTargetFragment(this@CreateTestFragment, 2)
                    dialogKey = 11
                    negativeButtonText = "NO"
                    positiveButtonText = "YES"
                    negativeButtonClick = { dialog, _ ->
                        dialog.dismiss()
                    }
                }.show(activity)
            }
            view.tag == "CAT_LOW_QUESTION_COUNT" -> {
                val adaptiveLimit = CourseFeatureUtils.getAdaptiveTestLimit(qBankApplication?.subscription)
                // Counts only records flagged as adaptive tests. A missing record list counts as
                // zero tests taken.
                val testsTaken = viewModel.testRecords?.stream()?.filter { it.isAdaptiveTest == true }?.count()?.toInt() ?: 0
                activity?.showAlertDialog(
                    null,
                    if (testsTaken < adaptiveLimit) {
                        getString(R.string.you_must_have_at_least_150_unused_or_omitted_qbank_questions_to_start_a_cat_test)
                    } else {
                        String.format(getString(R.string.used_all_adaptive_tests), adaptiveLimit)
                    },
                    true,
                    rightButtonText = resources.getString(R.string.ok),
                    rightButtonClick = { it.dismiss() }
                )
            }
            view.tag == "QUESTION" || view.tag == "MULTI_SELECT_QUESTION" -> { // If the user has clicked on a question mode type
                // Single-select stores the mode description under QUESTION_MODE. Multi-select
                // stores the id list under QUESTION_MODES in the same preferences file.
                pref = activity?.getSharedPreferences("QUESTION_CREATION_VALUES", Context.MODE_PRIVATE)
                if (view.tag == "QUESTION") {
                    selectDeselectRadioButton(view)
                    createTestCriteria?.questionModeIds = view.id.toString()
                    pref?.edit()?.putString("QUESTION_MODE", CommonUtils.getQuestionMode(view.id)?.questionModeDesc)?.apply()
                } else {
                    val questionModeCount = getQuestionModeCountsMap()[CommonUtils.getQuestionMode(view.id)]
                    // A mode with a known count of zero cannot be toggled. A mode missing from the
                    // counts map is still allowed through.
                    if(questionModeCount!=null && questionModeCount==0) return
                    val questionCheckBox = view.findViewById<CustomTextView>(R.id.checkBoxTV)
                    questionCheckBox?.apply {
                        // The old tag is read before it is flipped below, so isChecked describes
                        // the state before this click and decides whether the id is removed or
                        // added.
                        val isChecked = tag == "check"

                        tag = if(isChecked) "uncheck" else "check"
                        text = resources.getString(if(isChecked) R.string.fa_square else R.string.fa_check_square)
                        setTextColor(ResourcesCompat.getColor(resources, if(isChecked) R.color.deck_header else R.color.acolor, null))
                        typeface = FontManager.getTypeface(context, resources.getString(if(isChecked) R.string.fa_light else R.string.fa_solid))

                        // Rebuilds the selection from the stored comma list, so a tick or untick
                        // only touches this mode's id. Example: "3,5" with mode 7 ticked becomes
                        // "3,5,7"; unticking 5 then gives "3,7".
                        val questionModeSet = (createTestCriteria?.questionModeIds?.splitNotEmpty(",")?.toMutableList() ?: mutableListOf()).apply {
                            val questionModeId = view.id.toString()
                            if (isChecked) remove(questionModeId) else add(questionModeId)
                        }
                        // An empty selection is stored as null, not as an empty string, so
                        // "nothing selected" always reads as null downstream.
                        createTestCriteria?.questionModeIds = questionModeSet.takeIf { it.isNotEmpty() }?.joinToString (",")
                    }
                    pref?.edit()?.putString("QUESTION_MODES", createTestCriteria?.questionModeIds)?.apply()
                }

                // The difficulty section depends on the chosen question modes, so it is rebuilt
                // after every mode change.
                buildDifficultyModeSection()

                // Writing and English sections show a pool count that depends on the selected
                // modes, so the count is refreshed only for them.
                if(isWritingOrEnglishSection()){
                    getAbstractPoolCountAndSetCount()
                }

            }
            view.tag == "DIFFICULTY LEVEL" -> { // If the user has clicked on a difficulty level
                view.findViewById<CustomTextView>(R.id.checkBoxTV)?.let { checkBox ->
                    if(checkBox.tag == "check") {
                        checkBox.tag = "uncheck"
                        checkBox.text = resources.getString(R.string.fa_square)
                        checkBox.setTextColor(ResourcesCompat.getColor(resources, R.color.gray_aeaeae, null))
                        checkBox.typeface = FontManager.getTypeface(context, resources.getString(R.string.fa_light))
                        // Difficulty levels are kept in the set as view ids in string form, the
                        // same form used for question mode ids.
                        difficultyLevelSet?.remove(view.id.toString())
                    } else {
                        checkBox.tag = "check"
                        checkBox.text = resources.getString(R.string.fa_check_square)
                        checkBox.setTextColor(ResourcesCompat.getColor(resources, R.color.acolor, null))
                        checkBox.typeface = FontManager.getTypeface(context, resources.getString(R.string.fa_solid))
                        difficultyLevelSet?.add(view.id.toString())
                    }
                }

                // Difficulty changes alter the same pool count, so it is refreshed here as well.
                if(isWritingOrEnglishSection()){
                    getAbstractPoolCountAndSetCount()
                }
            }
            view.tag == "SAT_ACT_PRACTICE_TYPE" -> {
                selectDeselectRadioButton(view)
                pref = activity?.getSharedPreferences("TEST_CREATION_VALUES", Context.MODE_PRIVATE)
                // The raw view id is persisted, and the enum is then resolved from that same id,
                // so the stored value and the criteria stay in step.
                pref?.edit()?.putInt("ABSTRACT_POOL_TYPE", view.id)?.apply()
                abstractPoolTypeIdForCreateTest = QbankEnums.AbstractPoolTypeIdForCreateTest.getQuestionType(view.id)
                createTestCriteria?.abstractPoolType = abstractPoolTypeIdForCreateTest
            }
            view.tag == "MATH_SECTION" -> {
                selectDeselectRadioButton(view)
                updateQuestionTypeAndBuildViews(QbankEnums.QuestionTypeForCreateTest.getQuestionTypeById(view.id))
            }

            view.tag == "EXPAND_COLLAPSE_CAT_VS_SA_DESCRIPTION" -> {
                viewModel.showCatVsSADescription = !viewModel.showCatVsSADescription
                binding.adaptiveTestLayout.expandCollapseText.setText(if (viewModel.showCatVsSADescription) R.string.collapse_all else R.string.expand_all)
                binding.adaptiveTestLayout.catTestComparisonRecyclerView.visibleOrGone(viewModel.showCatVsSADescription)
            }

            view.tag == "QUESTION_CATEGORY_TYPE" -> {
                selectDeselectRadioButton(view)
                viewModel.questionCategory = QbankEnums.QuestionCategory.getQuestionCategory(view.id)
                createTestCriteria?.questionCategory = viewModel.questionCategory
                // Storing the selected question category
                pref = activity?.getSharedPreferences("TEST_CREATION_VALUES", Context.MODE_PRIVATE)
                // The view id is stored, so a restore has to map it back through
                // QuestionCategory.getQuestionCategory.
                pref?.edit()?.putInt("QUESTION_CATEGORY", view.id)?.apply()
                // The question mode section is rebuilt only when skills have loaded, because it
                // has nothing to show without them.
                if (viewModel.divisionsList?.skillList?.isNotEmpty() == true) {
                    buildQuestionModeSection()
                }
            }

        }
    }
}
