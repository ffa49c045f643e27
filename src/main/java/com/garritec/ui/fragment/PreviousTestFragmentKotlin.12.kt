package com.garritec.ui.fragment

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.garritec.R
import com.garritec.databinding.PreviousTestBinding
import com.garritec.extensions.buildTabs
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showCustomPopupWindow
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.PreviousTestViewModelKotlin

class PreviousTestFragmentKotlin : Fragment() {

    private lateinit var previousTestBinding: PreviousTestBinding
    private var toolbar: Toolbar? = null
    private lateinit var viewModel: PreviousTestViewModelKotlin
    private var previousTestAlertDialog: AlertDialog? = null


    /**
     * Mock exams are only locked for CFA simulations; every other product or test type returns
     * false without consulting the subscription.
     */
    private fun shouldLockMockExams(): Boolean {
        if (topLevelProduct != QbankEnums.TopLevelProduct.CFA || !viewModel.isSim) return false
        val subscription = qbankApplication?.subscription
        return CourseFeatureUtils.isAssessmentLocked(subscription, viewModel.formId)
    }


    /**
     * Checks run in a fixed order: a disabled row shows the CPA popup, then the mock-exam lock,
     * then the lockdown check, and only then the option dialogs. Each check returns early, so at
     * most one dialog is shown per click.
     */
    internal fun onTestItemClick(testView: View, position: Int) {
        if (!testView.isEnabled) {
            showCPATBSPopup()
            return
        }
        if (shouldLockMockExams()) {
            activity?.showAlertDialog(null, getString(R.string.mock_exam_locked_message), true, positiveButtonText = getString(R.string.ok))
            return
        }
        // The selected position must be stored before testRecord is read, because testRecord comes
        // from the view model's current selection.
        viewModel.updateSelectedTestRecordPosition(position)
        val testRecord = viewModel.testRecord.get() ?: return
        if (viewModel.isSim) {
            // A null lockdown flag counts as not locked.
            val isLockAssessment = viewModel.isLockDownBrowser ?: false
            if (isLockAssessment && !testRecord.isEnded) {
                displayAssessmentInvalidPopup()
                return
            }
        }
        // Practice-session tests that are not yet started open the mode editor. Any other test
        // that is unended and a simulation opens the start/resume dialog.
        if (viewModel.isPracticeSessions && !testRecord.isStarted) {
            displayEditTestModePopup(activity)
        } else {
            if (!testRecord.isEnded && viewModel.isSim) {
                displayCreateSimTestCustomDialog()
            } else {
                displayTestOptionsPopup()
            }
        }
    }

    private fun displayCreateSimTestCustomDialog() {
        // This guard stops a second confirmation dialog from stacking when the row is tapped twice
        // quickly.
        if (isCustomDialogAlreadyShowing(getValidFragmentManager(activity))) return
        val dialogFragment = CustomDialogFragment().apply {
            setTargetFragment(this@PreviousTestFragmentKotlin, 1)
            setNegativeButtonText("NO")
            setPositiveButtonText("YES")
            setupTitleAndDialogKeyForCreateSimTest(this)
            setPositiveButtonClick { _, _ ->
                resumeTest(QbankEnums.TestAllotedTimeType.STANDARD, false)
            }
            setNegativeButtonClick { dialog, _ ->
                dialog.dismiss()
            }
        }
        dialogFragment.show(activity)
    }


    /**
     * For an unstarted record that is first in the list, the dialog content depends on the
     * product. Extendable-time records use dialog key 5, NCLEX uses key 6, and other products get
     * a "START" title. A started record always gets a "RESUME" title.
     */
    private fun setupTitleAndDialogKeyForCreateSimTest(dialogFragment: CustomDialogFragment) {
        val testRecord = viewModel.testRecord.get() ?: return
        when {
            !testRecord.isStarted -> {
                val firstTestRecord = viewModel.allTestRecordList.firstOrNull()
                // An empty list gives a null first record, which never matches, so the plain start
                // title is used.
                if (firstTestRecord?.blockId == testRecord.blockId) {
                    when {
                        testRecord.canExtendTime ->
                            dialogFragment.setDialogKey(5)
                        topLevelProduct != QbankEnums.TopLevelProduct.NCLEX ->
                            dialogFragment.setTitle(getStartTestConfirmMessageTitle(R.string.start))
                        else -> dialogFragment.setDialogKey(6)
                    }
                } else {
                    dialogFragment.setTitle(getStartTestConfirmMessageTitle(R.string.start))
                }
            }
            else ->
                dialogFragment.setTitle(getStartTestConfirmMessageTitle(R.string.resume))
        }
    }

    private fun getStartTestConfirmMessageTitle(startOrResumeTextRes: Int): String {
        return getString(R.string.start_test_confirm_message, getString(startOrResumeTextRes).uppercase(), simTestTitle)
    }

    private fun showCPATBSPopup() {
        // The popup is shown for CPA only; for other products a disabled row does nothing when
        // clicked.
        topLevelProduct.takeIf { it == QbankEnums.TopLevelProduct.CPA }?.let {
            activity.showCustomPopupWindow(8) { _, _ -> }
        }
    }

    private fun displayAssessmentInvalidPopup() {
        // Any previous dialog is dismissed before a new one is created, so only one lockdown alert
        // is held and shown at a time.
        previousTestAlertDialog?.dismiss()
        previousTestAlertDialog = context.showAlertDialog(
                getString(R.string.assessment_unavailable),
                getString(R.string.lock_down_assessment),
                positiveButtonText = getString(R.string.ok),
                onPositiveClick = { it.forceDismiss() })
    }

    private fun setupTestTypeTabs(testTypesTab: TabLayout) {
        val testTypes = testTypesTab.resources.getStringArray(R.array.test_tabs).toList()
        viewModel.testTypeDescriptionsForTabs = testTypes
        // The initially selected tab comes from the current test type, so the tab is restored to
        // match the saved selection.
        testTypesTab.buildTabs(viewModel.testTypeDescriptionsForTabs, viewModel.getTabIndexByTestTypes(viewModel.testTypes))
        testTypesTab.visible()
        testTypesTab.registerTabSelectionCallback(::onTestTypeTabSelected)
    }

    internal fun onTestTypeTabSelected(tab: TabLayout.Tab) {
        // The selection is only persisted when the tab maps to a different test type, so
        // re-selecting the current tab does not rewrite the preference. The `!!` assumes every tab
        // tag maps to a known test type.
        if (viewModel.testTypes !== QbankEnums.CommonTestTypes.getTestTypeByDescription(tab.tag.toString())) {
            val testType = QbankEnums.CommonTestTypes.getTestTypeByDescription(tab.tag.toString())
            val editor = testTypePref.edit()
            editor.putInt("TEST_TYPE_SELECTED_ID", QbankEnums.CommonTestTypes.getTestTypeId(testType))
            editor.apply()
            viewModel.testTypes = testType!!
        }
        // Simulations load exams while other types load test records. Without a network
        // connection, neither request is made.
        if (viewModel.testTypes == QbankEnums.CommonTestTypes.Exam_Sim) {
            if (isNetworkAvailable(qbankApplication)) {
                viewModel.getExams()
            } else {
                viewModel.networkUnavailable()
            }
        } else {
            if (isNetworkAvailable(qbankApplication)) {
                viewModel.getTestRecordsResult()
            } else {
                viewModel.networkUnavailable()
            }
        }
        // Cached records are rendered right away, before the network request completes. This only
        // happens if the map already holds this test type or the adaptive tab is shown.
        if (viewModel.allTestRecordMap.isNotEmpty() && (
                    viewModel.allTestRecordMap.containsKey(viewModel.testTypes.getTestTypeId()) || viewModel.showAdaptiveTestTab)){
            updateTestRecordListFromSource()
            initializeViewForNonSim()
            showHideRowHeader(viewModel.testTypes)
            populateFilterOptionsMapsForPracticeTabIfEmpty()
            filterTestRecords()
            populatePreviousTestListAdapter()
        }
    }

    private fun displayCpaSimTestTypeData() {
        updateTestRecordListFromSource()
        initializeViewForNonSim()
        // Subject and system divisions are only collected for the Practice type.
        if (viewModel.testTypes === QbankEnums.CommonTestTypes.Practice) {
            populateSubjectAndSystemDivisionsSet()
        }
        filterTestRecords()
        initializeSearch()
        populatePreviousTestListAdapter()
    }

    private fun showHideRowHeader(testType: QbankEnums.CommonTestTypes) {
        // Row headers exist only in the tablet layout, so phones skip this step.
        if (!isTablet) return
        val shouldShowTestTypeHeader = (testType === QbankEnums.CommonTestTypes.Exam_Sim)
        previousTestBinding.sectionTypeHeaderMaster?.root?.visibleOrGone(!shouldShowTestTypeHeader)
        previousTestBinding.testTypeHeaderMaster?.root?.visibleOrGone(shouldShowTestTypeHeader)
    }

    private fun initializeSearch() {
        val toolbarBinding = previousTestBinding.toolbar
        val searchView = toolbarBinding.searchView

        // Closing the search clears the query and the applied flag. Returning false lets the
        // SearchView carry out its default collapse.
        searchView.setOnCloseListener {
            viewModel.isSearchApplied().set(false)
            viewModel.setSearchQuery("")
            false
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.setSearchQuery(query)
                doSearch()
                searchView.clearFocus()
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Typing only updates the stored query; filtering runs on submit.
                viewModel.setSearchQuery(newText)
                return false
            }
        })

        searchView.setupSearchMagIcon()

        val searchIcon = toolbarBinding.searchIcon
        searchIcon.setOnClickListener { searchView.onSearchIconClick(toolbarBinding.searchViewLayout) }
        val searchCloseIcon = toolbarBinding.closeSearchIcon
        searchCloseIcon.setOnClickListener { searchView.onCloseSearchClick(toolbarBinding.searchViewLayout) }
    }

}
