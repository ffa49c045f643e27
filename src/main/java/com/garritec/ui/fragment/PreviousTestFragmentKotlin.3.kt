package com.garritec.ui.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.databinding.PreviousTestFilterBinding
import com.garritec.extensions.isNetworkAvailable
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.PreviousTestViewModelKotlin

class PreviousTestFragmentKotlin: Fragment() {

    private var subscriptionActivity: SubscriptionActivity? = null
    private lateinit var viewModel: PreviousTestViewModelKotlin
    private var previousTestAlertDialog: AlertDialog? = null
    private var isFromAssessmentScreen: Boolean = false
    private lateinit var filterPopupBinding: PreviousTestFilterBinding

    private fun loadTestRecordsData() {
        // For sim tests, or when no filtered records exist yet, the records come from the view
        // model's cache or from the network. Otherwise the already filtered list is shown again
        // without any reload.
        if(viewModel.isSim() || viewModel.filteredTestRecordList.isEmpty()) {
            // An empty map means nothing has been fetched yet. A non-empty map skips the network
            // and replays the success event on the cached data.
            if(viewModel.allTestRecordMap.isEmpty()) {
                if(viewModel.testTypes == QbankEnums.CommonTestTypes.Exam_Sim) {
                    if(qbankApplication.isNetworkAvailable()) viewModel.getExams()
                    else viewModel.networkUnavailable()
                } else {
                    if(qbankApplication.isNetworkAvailable()) viewModel.getTestRecordsResult()
                    else viewModel.networkUnavailable()
                }
            } else viewModel.getRecordsSuccessfulEvent.call()
        } else {
            showHideRowHeader(viewModel.testTypes)
            populatePreviousTestListAdapter()
            buildSectionCategory()
            initializeSearch()
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other result code, or with no Intent, are dropped, so the handler below
        // can read extras from data without a null check.
        if(resultCode != Activity.RESULT_OK || data == null) return
        if(requestCode == 1)  {
            onSimTestTimeExtended(data)
        }
    }

    /**
     * A sim test is resumed only when the result carries START_SIM_TEST set to true. If
     * SELECTED_TIME is absent, the STANDARD allotted time type id is used.
     */
    private fun onSimTestTimeExtended(data: Intent) {
        val startSim = data.getBooleanExtra("START_SIM_TEST", false)
        if (startSim) {
            val timeTypeById = QbankEnums.TestAllotedTimeType.getAllotedTimeTypeById(
                data.getIntExtra("SELECTED_TIME",
                    QbankEnums.TestAllotedTimeType.STANDARD.allotedTimeTypeId)
            )
            // The second argument is false, so a test started after a time extension is never
            // opened in review mode.
            resumeTest(timeTypeById, false)
        }
    }

    override fun onResume() {
        super.onResume()
        view?.let {
            it.requestFocus()
            it.setOnKeyListener { _, keyCode, event ->  goBack(keyCode, event)}
        }
    }

    private fun resumeTest(testAllotedTimeType: QbankEnums.TestAllotedTimeType, isReviewMode: Boolean) {
        previousTestAlertDialog?.dismiss()
        viewModel.testRecord.get()?.let {
            // A positive parentTestRecordId marks a record that belongs to an exam. That record is
            // opened by its parent id through getExam, while every other record is opened by its
            // testIndex through getTest.
            if (it.parentTestRecordId > 0) {
                if (qbankApplication.isNetworkAvailable())
                    viewModel.getExam(
                        it.parentTestRecordId,
                        topLevelProduct,
                        isTablet,
                        isReviewMode
                    )
                else viewModel.networkUnavailable()
            } else {
                if (qbankApplication.isNetworkAvailable())
                    viewModel.getTest(
                        it.testIndex,
                        topLevelProduct,
                        isTablet,
                        isReviewMode,
                        testAllotedTimeType
                    )
                else viewModel.networkUnavailable()
            }

        }
    }

    private fun loadReviewTest() {
        previousTestAlertDialog?.dismiss()
        // This does nothing when the activity is missing or already finishing, so no transaction
        // is started on a dying activity.
        subscriptionActivity?.takeIf { !it.isFinishing }?.let { activity ->
            val supportFragmentManager = activity.supportFragmentManager
            activity.setCurrentFragment("TestResultAndAnalysisFragment")

            qbankApplication?.run {
                generatedTest = viewModel.generatedTest
                isNclexSimTestEnded = false
                reviewTestCriteria = null
            }

            // An existing fragment found under the same tag is reused, and its arguments are
            // replaced below.
            val fragment = supportFragmentManager.findFragmentByTag("TestResultAndAnalysisFragment") ?: TestResultAndAnalysisFragmentKotlin()
            val args = Bundle()
            // The assessment extras are added only for assessment entry, so other callers never
            // get FORM_ID or ASSESSMENT_NAME.
            if (isFromAssessmentScreen) {
                args.putBoolean("IS_FROM_ASSESSMENT_SCREEN", isFromAssessmentScreen)
                args.putInt("FORM_ID", viewModel.formId)
                args.putString("ASSESSMENT_NAME", viewModel.assessmentName)
            }
            viewModel.testRecord.get()?.let {
                if (it.parentTestRecordId > 0) {
                    args.putInt("TEST_ID", it.parentTestRecordId)
                    args.putBoolean("IS_CPA_EXAM_SIM", true)
                } else {
                    args.putString("TEST_NAME", it.testName)
                    args.putInt("TEST_ID", it.testIndex)
                }
            }
            fragment.arguments = args

            // commitAllowingStateLoss lets the replace go through even after the activity's state
            // has been saved.
            supportFragmentManager.beginTransaction().replace(
                R.id.container_body, fragment, "TestResultAndAnalysisFragment"
            ).commitAllowingStateLoss()
        }
    }

    private fun clearFilters() {
        viewModel.sortBySelectedPositions.safeSet(
            viewModel.getTabIndexByTestTypes(viewModel.testTypes), 0
        )
        viewModel.questionSourceSelectedTypeId = 0
        viewModel.resetFilterRelatedVariables()
        initializeSortFilterList()
        initializeQuestionSourceFilterList()
        setNarrowByFiltersForDivisions()
        // The division maps are cleared before loadDivisions runs, so they are rebuilt from the
        // sets and not merged with old entries.
        viewModel.subjectsDivisionsMap.clear()
        viewModel.systemsDivisionsMap.clear()
        viewModel.clientNeedsDivisionMap?.clear()
        viewModel.skillsDivisionMap?.clear()
        viewModel.passageTypesDivisionMap?.clear()

        viewModel.apply {
            if (questionModeMap.isNotEmpty()) loadQuestionModeMap()
            loadDivisions(subjectBasedDivisionsSet, subjectsDivisionsMap)
            loadDivisions(systemBasedDivisionsSet, systemsDivisionsMap)
            loadDivisions(clientNeedsBasedDivisionsSet, clientNeedsDivisionMap)
            loadDivisions(skillsBasedDivisionsSet, skillsDivisionMap)
            loadDivisions(passageTypesBasedDivisionsSet, passageTypesDivisionMap)
        }
        viewModel.questionTypeMap?.let {
            it.clear()
            generateQuestionTypeValues()
        }
        // The source list is refreshed before filterTestRecords, which then reads
        // allTestRecordList.
        updateTestRecordListFromSource()
        filterTestRecords()
        populatePreviousTestListAdapter()
        // This is set to false last, because filterTestRecords may restore the flag value it read
        // on entry.
        viewModel.isFilterApplied.set(false)
    }

    private fun setSortFiltersOnItemClick(checkedIndex: Int) {
        // The method returns early when no row has the checked index as its id, so the radio
        // buttons and the sort order are left unchanged.
        filterPopupBinding.root.findViewById<LinearLayout>(checkedIndex) ?: return
        for(nextInt in viewModel.sortByLabels.indices){
            filterPopupBinding.root.findViewById<LinearLayout>(nextInt)?.
            findViewById<AppCompatRadioButton>(R.id.radio_button_appCompat)?.run {
                // Only the row whose id equals checkedIndex stays checked, which makes the rows
                // behave as a single-choice group.
                isChecked = nextInt == checkedIndex
            }
        }
        viewModel.applySortBy(viewModel.getTabIndexByTestTypes(viewModel.testTypes))
        populatePreviousTestListAdapter()
    }

    private fun applyReviewFilters(view: View) {
        if(view.tag == "SORT") viewModel.applySortBy(viewModel.getTabIndexByTestTypes(viewModel.testTypes))
        else filterTestRecords()
        populatePreviousTestListAdapter()
    }

    private fun filterTestRecords() {
        // Both flags are read before anything is reset. The filter flag is cleared here and
        // restored only on the Practice branch.
        val isFilterApplied = viewModel.isFilterApplied.get()
        val isSearchApplied = viewModel.isSearchApplied.get()
        viewModel.isFilterApplied.set(false)

        if (isSearchApplied) doSearch() else if (viewModel.allTestRecordList.isEmpty()) updateTestRecordListFromSource()
        // When a search is applied, the search results are the base list. The list is copied
        // before filteredTestRecordList is cleared, so the clear does not empty the base.
        var testRecordList = if (viewModel.isSearchApplied.get()) viewModel.filteredTestRecordList.toList() else viewModel.allTestRecordList.toList()
        viewModel.filteredTestRecordList.clear()
        // Test types other than Practice get the base list without narrow-by filters or sorting.
        if(viewModel.testTypes != QbankEnums.CommonTestTypes.Practice){
            viewModel.filteredTestRecordList.addAll(testRecordList)
        } else {
            applyNarrowByFilters(testRecordList)
            viewModel.applySortBy(viewModel.getTabIndexByTestTypes(viewModel.testTypes))
            viewModel.isFilterApplied.set(isFilterApplied)
        }
    }
}
