package com.garritec.ui.fragment

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.Section
import com.garritec.config.QbankApplication
import com.garritec.databinding.CreateTestBinding
import com.garritec.extensions.getValidContext
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.CreateTestViewModelKotlin

class CreateTestFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: CreateTestBinding
    internal var topLevelProduct: QbankEnums.TopLevelProduct? = null
    private var gotoSubjectsView: View? = null

    private var sectionInfoNumberTv: TextView? = null
    private var sectionInfoTextTv: TextView? = null
    private var questionTypeForCreateTest: QbankEnums.QuestionTypeForCreateTest? = null
    // This object holds the test creation data that needs to be set
    // in the bean object
    private var createTestCriteria: CreateTestCriteria? = null

    internal var pref: SharedPreferences? = null
    internal var qBankApplication: QbankApplication? = null
    internal var qBankId: Int = 0
    internal var testCreationCount: Int = 0
    private var sectionListMap: Map<Int, Section>? = null
    internal lateinit var viewModel: CreateTestViewModelKotlin

    /**
     * Quick-test and basic/advanced headers exist only for DSAT, SAT and ACT; other products skip
     * all of this setup.
     */
    private fun initializeQuickTestViews() {
        if (CommonUtilsKotlin.isDSATQBank(qBankId) || qBankId == QbankEnums.QBANK_ID.SAT.qbankId || qBankId == QbankEnums.QBANK_ID.ACT.qbankId) {
            binding.basicModeHeader.visible()
            binding.advancedModeHeader.visible()

            binding.advancedModeHeader.setOnClickListener(this)
            binding.basicModeHeader.setOnClickListener(this)
            binding.quickTestInfo.setOnClickListener(this)
            binding.personalizeImg.setOnClickListener(this)
            binding.quickTest.setOnClickListener(this)

            sectionInfoNumberTv = binding.sectionInfoTv01
            sectionInfoTextTv = binding.sectionInfoTv02

             // Moves the cursor to the end of any existing count when the field gains focus.
             binding.noOfQuickQuestions.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        if (binding.noOfQuickQuestions.text.isNotEmpty()) binding.noOfQuickQuestions.setSelection(
                            binding.noOfQuickQuestions.text.length

                        )
                    }
                }

            // Restores the collapsed state saved in the view model so a recreated view matches
            // what the user last saw.
            if (viewModel.isBasicModeLayoutHidden) {
                CommonUtils.showHideLayout(binding.basicModeUpDownImg, binding.quickTestLayout)
            }

            if (viewModel.isAdvancedModeLayoutHidden) {
                CommonUtils.showHideLayout(
                    binding.advancedModeUpDownImg,
                    binding.advancedSectionalHeaderLayout
                )
            }
            // Quick-test mode starts hidden after the headers and listeners are set up.
            hideQuickTestMode()
        }
    }

    internal fun initializeView() {
        gotoSubjectsView.visible()

        binding.loadSubjectsFragmentBtn.visible()

        binding.infoImg.setOnClickListener(this)
        binding.questionModeInfo.setOnClickListener(this)
        binding.difficultyLevelInfo.setOnClickListener(this)
        binding.questionSourceInfoImg.setOnClickListener(this)
        binding.sectionInfoImg.setOnClickListener(this)
        binding.loadSubjectsFragmentBtn.setOnClickListener(this)
        binding.questionTypeinfoImg.setOnClickListener(this)
        binding.satPracticeTypeInfoImg.setOnClickListener(this)
        binding.questionCategoryInfo.setOnClickListener(this)

        pref = (activity.getValidContext())?.getSharedPreferences(
            "TEST_CREATION_VALUES", Context.MODE_PRIVATE
        )

        // NGN wins over every other rule because it is checked first. For CFA_LEVEL_2, TYPE_7 is
        // the default only when at least one question of that type exists for the current
        // divisions and source; otherwise the resource default is used.
        val questionTypeId = when {
            CourseFeatureUtils.isNgn(qBankApplication) -> QbankEnums.QuestionTypeForCreateTest.TYPE_5.questionTypeId
            qBankId == QbankEnums.QBANK_ID.CIMA.qbankId || CommonUtilsKotlin.isLSE(qBankId) || qBankId == QbankEnums.QBANK_ID.CFA_LEVEL_3_2025.qbankId || CommonUtilsKotlin.isCMTProduct(qBankId) || CommonUtilsKotlin.isCAIAProduct(
                qBankId
            ) -> 1

            qBankId == QbankEnums.QBANK_ID.CFA_LEVEL_2.qbankId -> {
                if (getAllCountsForQuestionType(
                        QbankEnums.QuestionTypeForCreateTest.TYPE_7,
                        viewModel.divisionsList,
                        viewModel.questionSourceForCreateTest
                    ) > 0
                ) QbankEnums.QuestionTypeForCreateTest.TYPE_7.questionTypeId
                else resources.getInteger(R.integer.defaultQuestionTypeForCreateTest)
            }

            else -> resources.getInteger(R.integer.defaultQuestionTypeForCreateTest)
        }
        // A question type already chosen is kept; the stored QUESTION_TYPE is read only on first
        // setup, falling back to the per-product default computed above. With no preferences the
        // result stays null.
        if (null == questionTypeForCreateTest) {
            questionTypeForCreateTest = pref?.let {
                QbankEnums.QuestionTypeForCreateTest.getQuestionTypeByIndex(
                    it.getInt(

                        "QUESTION_TYPE", questionTypeId
                    )
                )
            }
        }

        // The source is filled only when the product has one and none is set yet, so a source
        // picked earlier survives re-initialisation. New CPA defaults to UWORLD, the CMA, CMT,
        // CAIA and CIMA group to TEST_BANK, and any other product gets null.
        if (CommonUtils.hasQuestionSource(qBankId) && viewModel.questionSourceForCreateTest == null) {
            viewModel.questionSourceForCreateTest = when {
                CommonUtilsKotlin.isNewCPA(qBankId) -> {
                    QbankEnums.QuestionSource.getQuestionSourceById(
                        pref?.getInt(

                            "QUESTION_SOURCE", QbankEnums.QuestionSource.UWORLD.questionSourceId
                        ) ?: QbankEnums.QuestionSource.UWORLD.questionSourceId
                    )
                }

                CommonUtilsKotlin.isCMAProduct(qBankId) || CommonUtilsKotlin.isCMTProduct(qBankId) || CommonUtilsKotlin.isCAIAProduct(qBankId) || qBankId == QbankEnums.QBANK_ID.CIMA.qbankId -> {
                    QbankEnums.QuestionSource.getQuestionSourceById(
                        pref?.getInt(
                            "QUESTION_SOURCE",
                            QbankEnums.QuestionSource.TEST_BANK.questionSourceId
                        ) ?: QbankEnums.QuestionSource.TEST_BANK.questionSourceId
                    )
                }

                else -> null
            }
        }

        // TUTOR is the default mode when nothing is stored. Nothing is written if
        // createTestCriteria is null.
        createTestCriteria?.testMode =
            CommonUtils.getTestModeByDesc(
                pref?.getString(
                    "TEST_MODE",
                    "TUTOR"
                )
            )

        // LSE hides the mode switches and always runs in tutor mode, whatever was stored.
        if (CommonUtilsKotlin.isLSE(qBankId)) {
            binding.testModeLayout.gone()
            createTestCriteria?.testMode = QbankEnums.TestMode.TUTOR
        } else {
            // Timed and Tutor/Untimed
            val tutorSwitchButton = binding.tutorSwitchButton
            val timedSwitchButton = binding.timedSwitchButton
            tutorSwitchButton.setOnCheckedChangeListener { _, isChecked ->
                testModeSwitchButton(isChecked, timedSwitchButton.isChecked)
            }

            binding.extendTimeButton.setOnClickListener {
                displayAccommodationTimePopUp()
            }

            binding.extendTimeText.setOnClickListener {
                displayAccommodationTimePopUp()
            }

            // A per-course allotted time type takes priority when the new course feature is on and
            // the id is positive; otherwise the qbank's own value is used, and zero leaves the
            // current accommodation id unchanged.
            qBankApplication?.let {
                when {
                    it.subscription.isNewCourseFeature && it.subscription.productNew.allottedTimeTypeId > 0 ->
                        viewModel.accommodationTimeTypeId = (it.subscription.productNew.allottedTimeTypeId)

                    else ->
                        it.subscription.qbankMap?.get(qBankId)?.allottedTimeTypeId.takeIf { id ->
                            id != 0
                        }?.let { timeTypeId ->
                            viewModel.accommodationTimeTypeId = (timeTypeId)
                        }
                }
            }

            // The extended-time details are refreshed before the combined mode is recomputed so
            // both reflect the new timed state.
            timedSwitchButton.setOnCheckedChangeListener { _, isChecked ->
                setExtendedTimeTypeDetails(isChecked, viewModel.accommodationTimeTypeId)
                testModeSwitchButton(tutorSwitchButton.isChecked, isChecked)
            }

            // Maps the stored mode onto the two switches: NBME is timed only, TUTOR is tutor only,
            // TUTOR_TIMED is both, and anything else is neither.
            val (isTutorMode, isTimedTest) = when (createTestCriteria?.testMode) {
                QbankEnums.TestMode.NBME -> false to true
                QbankEnums.TestMode.TUTOR -> true to false
                QbankEnums.TestMode.TUTOR_TIMED -> true to true
                else -> false to false
            }

            // Setting isChecked here fires the listeners registered above, so the combined mode is
            // recomputed from the restored values.
            tutorSwitchButton.isChecked = isTutorMode
            timedSwitchButton.isChecked = isTimedTest

            // Called explicitly because the timed listener does not fire when the switch is
            // already in the requested state.
            setExtendedTimeTypeDetails(timedSwitchButton.isChecked, viewModel.accommodationTimeTypeId)
        }
        sectionListMap = viewModel.divisionsList?.sectionMap
        // show sections only if any division exist
        if (sectionListMap != null && !sectionListMap.isNullOrEmpty() && !CommonUtilsKotlin.useSectionAsSelectionCategory(qBankId)) {
            buildSectionTab()
        } else {
            if (CommonUtils.showTestTypes(topLevelProduct, qBankId)) {
                buildTabsForTest(false)
            }
            if (CommonUtilsKotlin.useSectionAsSelectionCategory(qBankId)) {
                buildSectionTypeSection()
            }
            buildQuestionCategorySection()
            buildQuestionModeSection()
            buildDifficultyModeSection()
            buildQuestionTypeSection()
            buildQuestionSourceSection()
            buildAdaptiveTestUI()

        }
        initializeQuickTestViews()

        // pref is replaced by the test creation count preferences, or cleared without an activity
        pref = activity?.getSharedPreferences("TEST_CREATION_COUNT", Context.MODE_PRIVATE)?.also {
            testCreationCount = it.getInt("TEST_CREATION_COUNT", 0)
        }
    }

}
