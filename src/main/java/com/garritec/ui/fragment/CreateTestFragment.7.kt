package com.garritec.ui.fragment

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.Criteria
import com.garritec.bean.Section
import com.garritec.config.QbankApplication
import com.garritec.databinding.CreateTestBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.gone
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.visible
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums.AbstractPoolTypeIdForCreateTest
import com.garritec.util.QbankEnums.QBANK_ID
import com.garritec.util.QbankEnums.QuestionCategory
import com.garritec.util.QbankEnums.QuestionSource
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.CreateTestViewModelKotlin

class CreateTestFragment : Fragment(), View.OnClickListener {
    lateinit var viewModel: CreateTestViewModelKotlin
    private var selectedSectionId = -1
    private var questionTypeForCreateTest: QuestionTypeForCreateTest? = null
    private var abstractPoolTypeIdForCreateTest: AbstractPoolTypeIdForCreateTest? = null
    private var difficultyLevelSet: Set<String>? = null
    private var mathSectionHeaderLayout: View? = null
    private var mathSectionRadioBtnLayout: LinearLayout? = null
    private lateinit var binding: CreateTestBinding
    private var sectionListMap: MutableMap<Int?, Section>? = null
    var pref: SharedPreferences? = null
    var qBankApplication: QbankApplication? = null
    private var createTestCriteria: CreateTestCriteria? = null
    var qBankId = 0

    private fun gotoSubjectsFragment(view: View?) {
        activity?.closeKeyBoard()
        // The checks run in a fixed order: question source, then section, then question modes,
        // then question counts, and only the first failure gets a dialog.
        if (viewModel.getQuestionSourceForCreateTest() === QuestionSource.NONE) {
            showDialog(12)
            return
        } else if (selectedSectionId == -1) {
            showDialog(13)
            return
        }

        val questionModes = createTestCriteria?.selectedQuestionModes
        if (questionModes.isNullOrEmpty()) {
            showDialog(11)
            return
        }
        if (getDifficultyLevelQuestionsCountsMap().isNotEmpty()) {
            // Stops as soon as any selected difficulty level has questions
            var difficultyLevelCount = 0
            // A null set counts as nothing selected, so the total stays 0 and the no-questions
            // dialog is shown.
            for (modeId in difficultyLevelSet ?: emptySet()) {
                // Ids that do not map to a known difficulty mode are skipped rather than failing
                // the whole check.
                val mode = CommonUtils.getDifficultyModdeById(modeId.toInt()) ?: continue
                val countInMap = getDifficultyLevelQuestionsCountsMap()[mode]
                difficultyLevelCount += countInMap ?: 0
                if (difficultyLevelCount > 0) {
                    break
                }
            }
            if (difficultyLevelCount == 0) {
                showDialog(10)
                return
            } else if (isWritingOrEnglishSection()) {
                // A question type absent from the writing counts map is allowed; only a type
                // present with a count of 0 blocks the test.
                val allowedByQbank: Boolean =
                if (getWritingAbstractCountsMap().containsKey(
                        abstractPoolTypeIdForCreateTest?.questionTypeId
                    )
                ) (getWritingAbstractCountsMap()[abstractPoolTypeIdForCreateTest?.questionTypeId] ?: 0) != 0 else true
                if (!allowedByQbank) {
                    showDialog(10)
                    return
                }
            }
            createTestCriteria?.selectedDifficultyLevel = difficultyLevelSet
            pref = activity?.getSharedPreferences(
                "DIFFICULTY_LEVEL_CREATION_VALUES",
                Context.MODE_PRIVATE
            )
            // The stored set is what later screens read back under this key; it is written only
            // after the count checks pass, so a set that yields no questions is never persisted.
            pref?.edit { putStringSet("DIFFICULTY_LEVEL_SET", difficultyLevelSet) }
        } else if (getQuestionModeCountsMap().isNotEmpty()) {
            val selectedModes = createTestCriteria?.selectedQuestionModes ?: listOf()
            var countFromModes = 0
            for (mode in selectedModes) {
                // Every selected mode must be a key in the counts map; a mode missing from it
                // throws here instead of counting as zero.
                countFromModes += getQuestionModeCountsMap()[mode]!!
            }
            if (countFromModes == 0) {
                showDialog(10)
                return
            }
        }

        createTestCriteria?.questionType = questionTypeForCreateTest
        createTestCriteria?.questionSource = viewModel.getQuestionSourceForCreateTest()
        val taskCriterias: List<Criteria>? =
            viewModel.updateStudyTaskRequest?.taskCriterias
        when {
            !taskCriterias.isNullOrEmpty() -> createTestCriteria?.testName = taskCriterias[0].customTaskName
            arguments?.getBoolean("createTestWithDivisionName") == true -> createTestCriteria?.testName = viewModel.getSuperDivisionName()
        }

        // This repeats the division-name branch above, so when the flag is set the division name
        // replaces any custom task name from the study task.
        arguments?.getBoolean("createTestWithDivisionName", false)?.let {
            if (it) {
                createTestCriteria?.testName = viewModel.getSuperDivisionName()
            }
        }

        val context = activity.getValidContext()
        var fragment: Fragment? = null
        var screenName: String? = null
        var isCreateTestForSystems = false
        context?.apply {
            val fragmentManager = getValidFragmentManager() ?: return@apply
            if (qBankApplication?.divisionsList != null) {
                val sectionId = selectedSectionId
                var systemsAllowedForSection: Map<Int, Boolean>? = null
                // SKILLS categories use the passage-type map and all other categories the systems
                // map, both keyed by section id.
                systemsAllowedForSection = if (viewModel.getQuestionCategory() === QuestionCategory.SKILLS)
                    qBankApplication?.divisionsList?.getPassageTypeAllowedForSectionMap() else qBankApplication?.divisionsList?.getSystemAllowedForSectionMap()
                val questionTypeId = createTestCriteria?.abstractPoolType?.questionTypeId
                // A null abstract pool type is passed as 0.
                var questionTypeCount = 0
                if (questionTypeId != null) {
                    questionTypeCount = questionTypeId
                }
                isCreateTestForSystems =
                    CommonUtilsKotlin.isSystemsAllowed(sectionId, systemsAllowedForSection ?: emptyMap(), questionTypeCount)
            }
            screenName =
                if (viewModel.isCreateTestForDivision().get() && isCreateTestForSystems)
                    "Create Test - Systems"
                else if (viewModel.isCreateTestForDivision().get())
                    "Create Test - Generate Test"
                else
                    "Create Test - Subjects"

            // An existing fragment with the same tag is reused as is, so prepareSubjectsScreenData
            // runs only when a new division fragment is created.
            fragment = fragmentManager.findFragmentByTag(screenName)
            if (fragment == null) {
                if (viewModel.isCreateTestForDivision().get()) {
                    prepareSubjectsScreenData()
                    fragment = if (isCreateTestForSystems) CreateTestSystemsFragmentKotlin() else GenerateTestFragment()
                } else {
                    fragment = CreateTestSubjectsFragmentKotlin()
                }
            }
            fragmentManager.beginTransaction().apply {
                replace(
                    R.id.container_body,
                    fragment!!,
                    screenName
                )
                // State loss is tolerated so the navigation still happens if state has already
                // been saved.
                commitAllowingStateLoss()
            }
        }
    }

    private fun computeSelectedSectionDetails(section: QbankEnumsKotlin.Section, firstTimeInitialization: Boolean) {
        (activity as? ParentActivity)?.logEvent(
            "CreateTestFragment", "create_test",
            "section_info", bundleOf("section" to section.sectionDesc, "QBANK" to qBankId)
        )
        // This preferences file is read for the saved question type and abstract pool type; the
        // section id is saved to a separate file below.
        pref = activity?.getSharedPreferences("TEST_CREATION_VALUES", Context.MODE_PRIVATE)
        when {
            sectionListMap?.get(section.sectionId)?.isHaveCalculatorQuestions == true -> {
                if (mathSectionHeaderLayout == null) initializeMathSection()
                // DSAT math keeps the calculator choice hidden even though its section has
                // calculator questions.
                if (section.sectionId != QbankEnumsKotlin.Section.DSAT_MATH.sectionId) {
                    mathSectionHeaderLayout.visible()
                    mathSectionRadioBtnLayout.visible()
                }
                if (pref != null) {
                    //get the question type saved in preferences, falling back to the default question type
                    var defaultQuestionType = requireContext().resources.getInteger(R.integer.defaultQuestionTypeForCreateTest)
                    // For CFA Level 2, TYPE_7 becomes the default whenever any TYPE_7 questions
                    // exist for the current divisions and source, but a saved QUESTION_TYPE still
                    // takes precedence.
                    if (qBankId == QBANK_ID.CFA_LEVEL_2.qbankId
                            && getAllCountsForQuestionType(QuestionTypeForCreateTest.TYPE_7, viewModel.getDivisionsList(), viewModel.getQuestionSourceForCreateTest()) > 0
                    ) {
                        defaultQuestionType = QuestionTypeForCreateTest.TYPE_7.questionTypeId
                    }

                    questionTypeForCreateTest = pref?.let {
                        QuestionTypeForCreateTest.getQuestionTypeByIndex(it.getInt("QUESTION_TYPE", defaultQuestionType))
                    }
                }
            }
            else -> {
                // A pool type already on the criteria is kept, so the saved preference applies
                // only when nothing has been chosen yet.
                if (createTestCriteria?.abstractPoolType == null) {
                    abstractPoolTypeIdForCreateTest = pref?.let {
                        AbstractPoolTypeIdForCreateTest.getQuestionType(
                            it.getInt("ABSTRACT_POOL_TYPE", AbstractPoolTypeIdForCreateTest.FULL_LENGTH.questionTypeId)
                        )
                    }
                    createTestCriteria?.abstractPoolType = abstractPoolTypeIdForCreateTest
                }

                // Non-calculator sections reset to TYPE_0 unless the CFA Level 2 TYPE_7 rule below
                // applies; if pref is null there, the type becomes null.
                questionTypeForCreateTest = QuestionTypeForCreateTest.TYPE_0
                if (qBankId == QBANK_ID.CFA_LEVEL_2.qbankId && getAllCountsForQuestionType(QuestionTypeForCreateTest.TYPE_7, viewModel.getDivisionsList(), viewModel.getQuestionSourceForCreateTest()) > 0) {
                    questionTypeForCreateTest = pref?.let {
                        QuestionTypeForCreateTest.getQuestionTypeByIndex(
                            it.getInt("QUESTION_TYPE", QuestionTypeForCreateTest.TYPE_7.questionTypeId)
                        )
                    }
                }
                mathSectionHeaderLayout.gone()
                mathSectionRadioBtnLayout.gone()
            }
        }

        createTestCriteria?.section = section
        // The section id is set before the build calls because they and isWritingOrEnglishSection
        // read the new selection.
        selectedSectionId = section.sectionId
        pref = activity?.getSharedPreferences("SECTION_CREATION_VALUES", Context.MODE_PRIVATE)?.apply {
            edit { putInt("SECTION_ID", selectedSectionId) }
        }
        buildQuestionCategorySection()
        buildQuestionModeSection()
        buildDifficultyModeSection()
        buildQuestionTypeSection()
        if (isWritingOrEnglishSection()) {
            binding.apply {
                satPracticeTypeHeader.visible()
                satPracticeTypeLayout.visible()
            }
            buildSatQuestionTypeSection()
        } else {
            binding.apply {
                satPracticeTypeHeader.gone()
                satPracticeTypeLayout.gone()
            }
        }

        // The quick test mode is hidden only when the section changes after setup, not during the
        // first initialization.
        if (!firstTimeInitialization) {
            hideQuickTestMode()
        }
    }
}
