package com.garritec.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.DivisionsList
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.decorators.AutoFitGridLayoutManager
import com.garritec.databinding.CreateTestBinding
import com.garritec.databinding.RadioListItemBinding
import com.garritec.extensions.buildTabs
import com.garritec.extensions.gone
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.recycleradapters.CpaExamSimTestletsAdapter
import com.garritec.ui.customdialogs.CustomPopupWindowFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.CreateTestViewModelKotlin

class CreateTestFragment : Fragment(), View.OnClickListener {

    private var qBankId: Int = 0
    private var isTablet: Boolean = false
    private var formId: Int = 0
    private var selectedSectionId: Int = 0

    private var topLevelProduct: QbankEnums.TopLevelProduct? = null
    private var qBankApplication: QbankApplication? = null

    lateinit var viewModel: CreateTestViewModelKotlin
    private var createTestCriteria: CreateTestCriteria? = null
    private lateinit var binding: CreateTestBinding

    private var inflater: LayoutInflater? = null
    private var pref: SharedPreferences? = null
    private var toolbar: Toolbar? = null


    /**
     * Builds one radio row for a question type; null while the fragment is detached from a
     * context. The row's tag carries the type index so click handling can recover the type.
     */
    private fun getRadioButtonItem(
        questionType: QbankEnums.QuestionTypeForCreateTest,
        title: String?,
        abstractCount: Int,
        questionCount: Int,
        isChecked: Boolean
    ) = context?.let {

        // The inflater is cached on first use and reused for every later row.
        inflater = inflater ?: LayoutInflater.from(it)

        val radioListItem = RadioListItemBinding.inflate(inflater!!, null, false)


        var returnTitle = title
      // Only these product and type pairs get a fixed heading; every other combination keeps the
      // caller's title, which may be null.
      if (questionType == QbankEnums.QuestionTypeForCreateTest.TYPE_1 &&
                CommonUtilsKotlin.isLSE(qBankId)) {
            returnTitle = getString(R.string.mcqs)
       } else if (questionType == QbankEnums.QuestionTypeForCreateTest.TYPE_2 &&
            qBankId == QbankEnums.QBANK_ID.CFA_LEVEL_3_2025.qbankId) {
           returnTitle = getString(R.string.constructive_response)
       } else if (questionType == QbankEnums.QuestionTypeForCreateTest.TYPE_3 &&
            (CommonUtilsKotlin.isWileyProduct(qBankId) || CommonUtilsKotlin.isLSE(qBankId))) {
           returnTitle = getString(R.string.essays)
       } else if (questionType == QbankEnums.QuestionTypeForCreateTest.TYPE_7 &&
          qBankId == QbankEnums.QBANK_ID.CFA_LEVEL_2.qbankId) {
           returnTitle = getString(R.string.set_based)
       }

        radioListItem.heading = returnTitle
        // A zero abstract count shows the plain question count, e.g. "40"; otherwise both counts
        // show, e.g. 12 and 40 give "12P / 40Q".
        radioListItem.count = if (abstractCount == 0) {
            questionCount.toString()
        } else {
            "${abstractCount}P / ${questionCount}Q"
        }
        radioListItem.isChecked = isChecked
        // The radio button itself ignores taps so selection is driven by the row, keeping checked
        // state under the caller's control.
        radioListItem.radioButton.isClickable = false
        radioListItem.root.tag = questionType.index

        return@let radioListItem
    }

    private fun getAllCountsForQuestionType(
        questionTypeForCreateTest: QbankEnums.QuestionTypeForCreateTest,
        divisionsList: DivisionsList?,
        questionSource: QbankEnums.QuestionSource
    ): Int {
        var allCountsForQuestionType = 0
        // Sums the counts over every division of the selected section across all difficulty
        // levels; a missing list, map or section yields 0.
        divisionsList?.subjectDivisionsMap?.get(selectedSectionId)?.forEach {
            allCountsForQuestionType += CommonUtils.getQuestionCountsForAllDifficultLevels(
                it,
                QbankEnums.QuestionMode.ALL,
                questionTypeForCreateTest,
                questionSource
            )
        }
        return allCountsForQuestionType
    }

    private fun getAbstractCountsForQuestionType(
        questionTypeForCreateTest: QbankEnums.QuestionTypeForCreateTest,
        divisionsList: DivisionsList?
    ): Int {
        var allCountsForQuestionType = 0
        // Same summation as above but for abstract counts, with no question source filter.
        divisionsList?.subjectDivisionsMap?.get(selectedSectionId)?.forEach {
            allCountsForQuestionType += CommonUtils.getAbstractCountsForAllDifficultLevels(
                it,
                QbankEnums.QuestionMode.ALL,
                questionTypeForCreateTest
            )
        }
        return allCountsForQuestionType
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return

        // Request 2 returns the chosen time type for an adaptive test; a missing extra or null
        // intent falls back to the standard time.
        if (requestCode == 2) {
            // create adaptive test
            val createTestCriteria =
                CreateTestCriteria(testSourceId = QbankEnums.TestSource.Adaptive.testSourceId).apply {
                    // questionModeIds should be Unused and Omitted for adaptive tests
                    questionModeIds = "${QbankEnums.QuestionMode.UNUSED.questionModeId},${QbankEnums.QuestionMode.OMITTED.questionModeId}"
                    testMode = QbankEnums.TestMode.TIMED
                    isAdaptive = true
                    // Adaptive tests are always timed with a fixed 150 questions.
                    noOfQuestions = 150
                    allottedTimeTypeId = data?.getIntExtra(
                        "SELECTED_TIME", QbankEnums.TestAllotedTimeType.STANDARD.allotedTimeTypeId
                    ) ?: QbankEnums.TestAllotedTimeType.STANDARD.allotedTimeTypeId
                    questionType = QbankEnums.QuestionTypeForCreateTest.TYPE_0
                }

            // get viewmodel to generate test
            this.topLevelProduct?.let {
                // Nothing is generated when topLevelProduct is null.
                viewModel.generateNewTest(
                    createTestCriteria = createTestCriteria,
                    topLevelProduct = it,
                    isTablet = isTablet,
                    qBankId = qBankId,
                    formId = formId,
                    isNgn = CourseFeatureUtils.isNgn(qBankApplication)
                )
            }
        } else if (requestCode == 46) {
            // highlight the calendar button once a test date is set
            if (!qBankApplication?.subscription?.testDate.isNullOrEmpty()) {
                // Only the icon is switched to the highlighted drawable; it is not reset here when
                // the date is cleared.
                toolbar?.findViewById<ImageView>(R.id.calendarBtn)?.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.calender_img_orange, null)
                )
            }
        }
    }


    /*
      Builds the test type tabs and restores the previously selected test type.
     */
    private fun buildTabsForTest(isAdaptiveTest: Boolean) {
        val tabLayout = binding.tabLayout.tabLayout
        // The last chosen tab position is stored under this key and read back as the test type id,
        // so tab order must match the type ids.
        val sharedPref = activity?.getSharedPreferences("TEST_TYPE_SELECTED", Context.MODE_PRIVATE)
        val prevSelectedTestType = sharedPref?.getInt("TEST_TYPE_SELECTED_ID", 0) ?: 0
        tabLayout.registerTabSelectionCallback({ tab ->
            val tabPos = tab.position
            // Each tab change is persisted before the dependent layouts are rebuilt.
            sharedPref?.edit()?.putInt("TEST_TYPE_SELECTED_ID", tabPos)?.apply()
            if (isAdaptiveTest) {
                buildPracticeAdaptiveTabs(tabPos == 0)
            } else {
                buildCPASelectedTestType(tabPos)
            }
        })
        val createTestTabItems = listOf(*resources.getStringArray(R.array.test_tabs))
        tabLayout.buildTabs(createTestTabItems)
        val testType = QbankEnums.CommonTestTypes.getTestType(prevSelectedTestType)
        val tabIndex = getCurrTabIndexByTestTypes(createTestTabItems, testType)
        // Selecting the restored tab may fire the callback, which rebuilds the same layouts again
        // below; both paths must stay idempotent.
        tabLayout.getTabAt(tabIndex)?.select()

        // The tab row is never made visible when creating a test for a division.
        if (!viewModel.isCreateTestForDivision.get()) {
            tabLayout.visible()
        }

        // Builds the layouts from the stored value so the screen is correct even if no selection
        // callback ran; for adaptive tests position 0 is the practice tab.
        if (isAdaptiveTest) {
            buildPracticeAdaptiveTabs(prevSelectedTestType == 0)
        } else {
            // build CPA Selected test type
            buildCPASelectedTestType(prevSelectedTestType)
        }
    }

    /**
     * Maps a test type to its tab by matching the description text; an empty list or unmatched
     * description selects the first tab.
     */
    private fun getCurrTabIndexByTestTypes(
        testTypeDescriptionsForTabs: List<String>?,
        testType: QbankEnums.CommonTestTypes
    ): Int {
        var tabIndex = 0
        if (!testTypeDescriptionsForTabs.isNullOrEmpty()) {
            testTypeDescriptionsForTabs.indexOf(testType.testTypeDescription).let {
                tabIndex = if (it != -1) {
                    it
                } else {
                    0
                }
            }
        }
        return tabIndex
    }


    fun buildPracticeAdaptiveTabs(isPracticeTabSelected: Boolean) {
        // nextButton is visible only when practice tab SELECTED
        toolbar?.findViewById<View>(R.id.nextButton).visibleOrGone(isPracticeTabSelected)
        // The adaptive panel and the practice controls are shown as exact opposites, so exactly
        // one set is visible.
        binding.apply {
            adaptiveTestLayout.adaptiveTestParentView.visibleOrGone(!isPracticeTabSelected)
            // "generateCatTest" will be visible only when practice tab NOT SELECTED else GONE
            generateCatTest.visibleOrGone(!isPracticeTabSelected)
            // "advancedSectionalHeaderLayout" will be visible only when practice tab SELECTED else GONE
            advancedSectionalHeaderLayout.visibleOrGone(isPracticeTabSelected)
            // "questionModeLayout" will be visible only when practice tab SELECTED else GONE
            questionModeLayout.visibleOrGone(isPracticeTabSelected)
            // "loadSubjectsFragmentBtn" will be VISIBLE only when practice tab SELECTED
            loadSubjectsFragmentBtn.visibleOrGone(isPracticeTabSelected)
        }
    }


    private fun initializeCpaExamSimView() {
        binding.apply {
            startExamSimBtn.setOnClickListener(this@CreateTestFragment)

            cpaCreateTestExamLayout.testletRecyclerView.adapter =
                CpaExamSimTestletsAdapter(activity, viewModel.getExamStructureList())

            // Grid of testlet cells sized from exam_sim_testlet_width.
            cpaCreateTestExamLayout.testletRecyclerView.layoutManager =
                AutoFitGridLayoutManager(
                    activity,
                    1,
                    true,
                    R.dimen.exam_sim_testlet_width
                )
        }
    }


    fun buildCPASelectedTestType(testTypeSelected: Int) {
        // Compares a raw tab position with the Exam Sim type id, relying on tab positions
        // equalling type ids.
        val isTabSelected = testTypeSelected == QbankEnums.CommonTestTypes.Exam_Sim.testTypeId

        // make nextButton gone when Exam Sim is selected
        toolbar?.findViewById<View>(R.id.nextButton).visibleOrGone(!isTabSelected)
        binding.apply {
            cpaCreateTestExamLayout.cpaCreateTestExamLayout.visibleOrGone(isTabSelected)
            startExamSimBtn.visibleOrGone(isTabSelected)
            // "advancedSectionalHeaderLayout" will be VISIBLE only when Exam Sim NOT SELECTED
            advancedSectionalHeaderLayout.visibleOrGone(!isTabSelected)
            // "questionModeLayout" will be VISIBLE only when Exam Sim NOT SELECTED
            questionModeLayout.visibleOrGone(!isTabSelected)
            // "loadSubjectsFragmentBtn" will be VISIBLE only when Exam Sim NOT SELECTED
            loadSubjectsFragmentBtn.visibleOrGone(!isTabSelected)
        }
    }


    private fun generateExam() {
        val tlpId = topLevelProduct
        // Throws if topLevelProduct was never set.
        viewModel.generateExam(tlpId!!, QbankEnums.QBANK_ID.getQbankById(qBankId), isTablet, false)
    }


    private fun displayStateSelectionConfirmedPopup(customPopup: CustomPopupWindowFragment) {
        // Does nothing when the popup has no view yet; switches it from the confirm state to the
        // confirmed state.
        customPopup.view?.run {
            findViewById<View>(R.id.confirmLayout).gone()
            findViewById<View>(R.id.confirmedLayout).visible()
            findViewById<TextView>(R.id.selectedStateConfirmedTextView)
                ?.text = customPopup.selectedStatesStringBuilder.toString()
        }
    }


    private fun prepareSubjectsScreenData() {
        // set the selected super division on the criteria
        createTestCriteria?.superDivSelectedIds = viewModel.superDivisionId.toString()


        // create division selection count map and pass to create test criteria
        val supDiv = qBankApplication?.divisionsList?.subjectDivisionsMap?.get(selectedSectionId)
        // Builds the count map from the criteria and the selected section's divisions, then stores
        // it back on the same criteria.
        val divisionSelectionCountMap =
            CommonUtils.getDivisionSelectionCountMap(createTestCriteria, supDiv, null)
        createTestCriteria?.subjectDivisionSelectionCountMap = divisionSelectionCountMap

        // mark the super division as checked
        divisionSelectionCountMap?.get(viewModel.superDivisionId)?.isChecked?.set(true)
    }


    fun getIsDisplaySelectStateDialog(): Boolean {
        val listOfStatesOpted = CourseFeatureUtils.getStates(qBankApplication?.subscription)
        // For MPJE with canned flashcards, the flag is forced to true when no states are chosen or
        // it was never written; otherwise a stored false is kept.
        val mPrefs = activity?.getSharedPreferences("DISPLAY_STATE_SELECTION_POPUP", Context.MODE_PRIVATE)?.apply {
            if (qBankId == QbankEnums.QBANK_ID.MPJE.qbankId &&
                CourseFeatureUtils.isCannedFlashcardsAllowed(qBankApplication?.subscription)
            ) {
                if (listOfStatesOpted.isEmpty() || !contains("DISPLAY_STATE_SELECTION_POPUP")) {
                    edit().putBoolean("DISPLAY_STATE_SELECTION_POPUP", true).apply()
                }
            }
        }
        pref = mPrefs
        // Shows the dialog only if the flag is set, this is the first time per the subscription,
        // fewer states are chosen than allowed, and no state list is loaded yet.
        if (qBankId == QbankEnums.QBANK_ID.MPJE.qbankId &&
            CourseFeatureUtils.isCannedFlashcardsAllowed(qBankApplication?.subscription)
        ) {
            pref?.apply {
                return getBoolean(
                    "DISPLAY_STATE_SELECTION_POPUP",
                    false
                ) && CourseFeatureUtils.isDisplayStateSelectionPopupFirstTime(qBankApplication?.subscription)
                        && listOfStatesOpted.size < CourseFeatureUtils.getNumberOfStates(qBankApplication?.subscription)
                        && viewModel.stateList.isNullOrEmpty()
            }
        }
        // Other products, or missing preferences, never show the dialog.
        return false
    }
}
