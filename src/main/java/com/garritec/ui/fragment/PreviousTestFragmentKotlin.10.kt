package com.garritec.ui.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.databinding.PreviousTestBinding
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.visible
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.CustomException
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.PreviousTestViewModelKotlin

class PreviousTestFragmentKotlin : Fragment() {
    private var previousTestAlertDialog: AlertDialog? = null
    private var subscriptionActivity: SubscriptionActivity? = null

    private lateinit var previousTestBinding: PreviousTestBinding
    private lateinit var viewModel: PreviousTestViewModelKotlin

    private fun loadViewModelEvents() {
        viewModel.exception.observe(viewLifecycleOwner) { exception: CustomException? ->
            val topLevelProduct = getTopLevelProduct()
            val qbankApplication = getQbankApplication()
            // When test types are displayed, the dependent views are hidden before the error
            // dialog appears.
            if (viewModel.isDisplayTestTypes(topLevelProduct, qbankApplication?.subscription)) {
                hideViewsOnError()
            }
            // The observer assumes a non-null exception; a null value throws here.
            handleExceptions(exception!!)
        }
        viewModel.editTestNameSuccessfulEvent.observe(viewLifecycleOwner) { s: String? -> onEditTestNameSuccess(s!!) }
        viewModel.getRecordsSuccessfulEvent.observe(viewLifecycleOwner) { onGetRecordSuccess() }
        viewModel.getTestSuccessfulEvent.observe(viewLifecycleOwner) { b: Boolean? -> onGetTestSuccess(b!!) }
        viewModel.updateTestMode.observe(viewLifecycleOwner) { onUpdateTestMode() }
        viewModel.getRemainingTimeForEditTestMode.observe(viewLifecycleOwner) { integer: Int? ->
            viewModel.setRemainingSecondsForUpdateTestMode(integer!!)
            displayEditTestModeConfirmPopup()
        }
        viewModel.getExamSuccessfulEvent.observe(viewLifecycleOwner) { b: Boolean? -> onGetExamSuccess(b!!) }
        viewModel.getDivisionNamesSuccessfulEvent.observe(viewLifecycleOwner) { onGetDivisionNamesSuccess() }
    }
    /**
     * A customized exception handler to display error messages.
     *
     * @param exception the exception to handle
     */
    private fun handleExceptions(exception: CustomException) {
        // Only one dialog is kept in previousTestAlertDialog, so any dialog still showing is
        // closed before the new one replaces the reference.
        previousTestAlertDialog?.dismiss()

        previousTestAlertDialog = if (exception.isTechnicalError) {
            context.showAlertDialogWithErrorCode(
                errorTypeOrErrorCode = 4,
                onDismiss = { it.forceDismiss() }
            )
        } else {
            context.showAlertDialog(
                title = exception.title,
                message = exception.message,
                okButtonText = getString(R.string.ok),
                onPosClick = { it.forceDismiss() }
            )
        }
    }

    /**
     * Clears the stored dialog type before dismissing, so a dialog closed by the user is not
     * reported as still pending in the view model.
     */
    private fun DialogInterface.forceDismiss() {
        viewModel.storedAlertDialogType = null
        dismiss()
    }

    /**
     * Updates the selected TestRecord model's testName value.
     * Also update the list.
     *
     * @param newTestName the new test name
     */
    private fun onEditTestNameSuccess(newTestName: String) {
        // Nothing is updated when no test record is selected.
        val testRecord = viewModel.testRecord.get() ?: return
        testRecord.testName = newTestName
        // selectedPosition of -1 means no row is selected; the updated name is then kept on the
        // record but no row is redrawn.
        val position = viewModel.selectedPosition.takeIf { it != -1 }
        if (position != null) {
            previousTestBinding.previousTestRecylerView.adapter?.notifyItemChanged(position)
        }
    }

    /**
     * Populates test record list on api call success
     */
    private fun onGetRecordSuccess() {
        showHideRowHeader(viewModel.testTypes)

        // Populate adapter data
        if (viewModel.isPracticeSessions) {
            // The test count shown is the filtered list size, not the full record count.
            viewModel.numOfTest.set(viewModel.filteredTestRecordList.size)
            previousTestBinding.toolbar.root.visible()
            populatePreviousTestListAdapter()

            viewModel.updateShowSystemsFlagByTestRecords(true)

            setupHeader()
        } else {
            processGeneralTestRecords()
        }
    }

    /**
     * Process the list of TestRecordKotlin model of type GENERAL
     */
    private fun processGeneralTestRecords() {
        val topLevelProduct = getTopLevelProduct()
        val qbankApplication = getQbankApplication()
        if (viewModel.isDisplayTestTypes(topLevelProduct, qbankApplication?.subscription)) {
            val tabCount = viewModel.testTypeDescriptionsForTabs.size
            viewModel.initializeSortBySelectedPositions(tabCount)
            displayCpaSimTestTypeData()
        } else {
            // Without test types there is a single list, so one sort position is initialized; with
            // test types there is one per tab.
            val size = 1
            viewModel.initializeSortBySelectedPositions(size)
            updateTestRecordListFromSource()

            // Section categories, division sets, filtering and search are built only for non-SIM
            // records; SIM records go to the adapter unfiltered.
            if (!viewModel.isSim) {
                buildSectionCategory()
                populateSubjectAndSystemDivisionsSet()
                filterTestRecords()
                initializeSearch()
            }

            populatePreviousTestListAdapter()
            initializeFilterView()

            // For SIM records outside NCLEX, an ended subscription prompts the dialog for moving
            // to the next block.
            if (viewModel.isSim && getTopLevelProduct() != QbankEnums.TopLevelProduct.NCLEX) {
                subscriptionActivity?.let { subscriptionActivity ->
                    if (subscriptionActivity.isEnded) {
                        showGoToNextBlockDialogForSims()
                    }
                }
            }
        }
    }

}
