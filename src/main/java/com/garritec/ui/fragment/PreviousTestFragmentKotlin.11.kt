package com.garritec.ui.fragment

import android.app.AlertDialog
import android.content.Intent
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.bean.GeneratedTest
import com.garritec.databinding.PreviousTestBinding
import com.garritec.extensions.capitalize
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.PreviousTestDialogs
import com.garritec.viewmodel.PreviousTestViewModelKotlin

class PreviousTestFragmentKotlin : Fragment() {

    private lateinit var viewModel: PreviousTestViewModelKotlin

    private lateinit var previousTestBinding: PreviousTestBinding

    /** Set to true when coming from assessment screen*/
    private var isFromAssessmentScreen: Boolean = false

    /** This is the parent activity of this fragment */
    private var subscriptionActivity: SubscriptionActivity? = null

    /**
     * Alert dialog holder for this fragment
     */
    private var previousTestAlertDialog: AlertDialog? = null

    /**
     * This popup asks for user input prior to starting next SIM block.
     * If answers yes, it will start next SIM block. Otherwise, it will just close the popup.
     */
    private fun showGoToNextBlockDialogForSims() {
        // The record is updated before it is read, so the isEnded check in the Yes handler sees
        // the current state; without a record no dialog is shown.
        viewModel.updateTestRecordNotStartedForSim()

        val testRecord = viewModel.testRecord.get() ?: return

        // The dialog type is stored in the view model, so the same popup can be shown again if the
        // view is rebuilt.
        viewModel.setStoredAlertDialogType(PreviousTestDialogs.SimGotoNextBlock)
        val simTestTitle = getSimTestTitle()
        previousTestAlertDialog = context.showAlertDialog(getString(R.string.next_test_start_title, simTestTitle.capitalize()), getString(R.string.next_test_start_message, simTestTitle),
            positiveText = getString(R.string.yes), negativeText = getString(R.string.no),
            posBtnListener = { dialog ->
                subscriptionActivity?.isEnded = false
                if (testRecord.isEnded) { //This means user finished the SIM and need to review the SIM, display the options
                    displayTestOptionsPopup()
                } else { // In this case, the user will resume the SIM
                    resumeTest(QbankEnums.TestAllotedTimeType.STANDARD, false)
                }
                dialog.forceDismiss()
            }, negBtnListener = { dialog ->
                subscriptionActivity?.isEnded = false
                dialog.forceDismiss()
            })
    }

    private fun getSimTestTitle(): String {
        // the sim title must be "module" for dsat
        return resources.getString(if (viewModel.qbankId == QbankEnums.QBANK_ID.DSAT.qbankId) R.string.module else R.string.sim_test_title)
    }

    private fun onGetTestSuccess(isReviewTestMode: Boolean) {
        val generatedTest = viewModel.getGeneratedTest()
        if (generatedTest != null) {
            navigateToTestInterface(generatedTest, isReviewTestMode)
        } else {
            // A successful response that still holds no generated test is shown as error code 4.
            context.showAlertDialogWithErrorCode(4) { dialog ->
                dialog.forceDismiss()
            }
        }
    }

    /**
     * This will navigate to test page by starting LaunchTestActivity. Once the navigation is success, finish() is called on the parent activity
     */
    private fun navigateToTestInterface(generatedTest: GeneratedTest, isReviewTestMode: Boolean) {
        // A non-zero errCode means the test could not be resumed, so the error is shown and no
        // navigation, application state change or activity finish happens.
        if (generatedTest.errCode != 0) {
            context.showAlertDialogWithErrorCode(generatedTest.errCode, "Error in resuming test", generatedTest.errText)
        } else {
            // The application and activity must not be touched once the fragment is detached, so
            // the result is dropped in that case.
            if (!isAdded) return
            qbankApplication?.apply {
                // Only one of generatedTest, generateExam and reviewTestCriteria is left set, so
                // LaunchTestActivity sees a single source for what to open; onGetExamSuccess does
                // the reverse.
                this.generatedTest = viewModel.getGeneratedTest()
                generateExam = null
                reviewTestCriteria = null
            }

            val intent = Intent(qbankApplication, LaunchTestActivity::class.java)
            intent.putExtra("isSim", viewModel.isSim)

            intent.putExtra("FORM_ID", viewModel.formId)
            viewModel.testRecord.get()?.let { intent.putExtra("CAN_RESUME", it.canResume) }

            if (isFromAssessmentScreen) {
                intent.putExtra("ASSESSMENT_NAME", viewModel.getAssessmentName())
                intent.putExtra("IS_FROM_ASSESSMENT_SCREEN", isFromAssessmentScreen)
                intent.putExtra("IS_FINAL_ASSESSMENT_BLOCK", viewModel.isFinalAssessmentBlock())
            } else {
                if (viewModel.isSim) {
                    // The block counts as final when the selected record has the same testIndex as
                    // the last record in the list; with an empty list lastOrNull gives null, so
                    // the flag is false unless the selected record is also missing.
                    intent.putExtra("IS_FINAL_ASSESSMENT_BLOCK", viewModel.allTestRecordList.lastOrNull()?.testIndex == viewModel.testRecord.get()?.testIndex)
                }
            }
            if (isReviewTestMode) {
                addReviewModeValues(intent)
            }
            startActivity(intent)
            // The parent activity is finished after the launch, so going back from the test does
            // not return to this list.
            subscriptionActivity?.finish()
        }
    }

    private fun onGetExamSuccess(isReviewTestMode: Boolean) {
        if (!isAdded) return

        qbankApplication?.apply {
            generatedTest =  null
            generateExam = viewModel.getGeneratedExam()
            reviewTestCriteria = null

            if (isReviewTestMode) {
                //Before launching the exam, copy each test's full question list into its filtered question list
                this.generateExam?.generatedExamMap?.entries?.forEach {
                    with(it.value) {
                        val questionList = this.questionList
                        // toList makes a separate list, so later filtering of filteredQuestionList
                        // in review mode leaves questionList with every question.
                        this.filteredQuestionList = questionList.toList()
                    }
                }
            }
        }
        val intent = Intent(requireActivity(), LaunchTestActivity::class.java)
        if (isReviewTestMode) {
            // In review mode the exam is opened through the record's parentTestRecordId, sent as
            // LAST_TEST_ID.
            viewModel.testRecord.get()?.let { intent.putExtra("LAST_TEST_ID", it.parentTestRecordId) }
            addReviewModeValues(intent)
        }
        startActivity(intent)
        subscriptionActivity?.finish()
    }

    private fun onUpdateTestMode() {
        viewModel.testRecord.get()?.apply {
            // A missing temporary mode falls back to testModeId 0, and the description becomes
            // null.
            testModeId = viewModel.tempTestMode?.testModeId ?: 0
            testModeString = viewModel.tempTestMode?.testModeDesc
            testModeEnum = CommonUtilsKotlin.getTestMode(viewModel.tempTestMode?.testModeId)

            // A practice session that has not been started is fetched again with the new mode; any
            // other record only redraws its row at selectedPosition.
            if (viewModel.isPracticeSessions && !isStarted) {
                // Without a network the view model is told so and no request is made.
                if (qbankApplication.isNetworkAvailable) {
                    viewModel.getTest(testIndex, requireActivity().getTopLevelProduct(), isTablet, false, QbankEnums.TestAllotedTimeType.STANDARD)
                } else {
                    viewModel.networkUnavailable()
                }
            } else {
                previousTestBinding.previousTestRecylerView.adapter?.notifyItemChanged(viewModel.selectedPosition)
            }
        } ?: return
    }

    private fun onGetDivisionNamesSuccess() {
        // The test records load only after the division names are stored; a null list loads
        // nothing.
        viewModel.getDivisionNamesList()?.let {
            qbankApplication?.divisionNamesList = it
            loadTestRecordsData()
        }
    }

    /**
     * This popup asks for user confirmation before updating test mode and if time
    remains, it displays the time left to finish the test
     */
    private fun displayEditTestModeConfirmPopup() {
        val remainingSeconds = viewModel.remainingSecondsForUpdateTestMode
        val remainingTime = CommonUtils.getRemainingTimeText(remainingSeconds)
        val beforeText = CommonUtils.getTestModeStringForEditTestMode(viewModel.testRecord.get()?.testModeEnum)
        val afterText = CommonUtils.getTestModeStringForEditTestMode(viewModel.tempTestMode)

        // The remaining time is added only when remainingSeconds is positive; at zero or below the
        // message ends after the mode change.
        val completeTestStr = if(remainingSeconds > 0) "\n\nYou will have $remainingTime to complete this test."  else ""

        viewModel.setStoredAlertDialogType(PreviousTestDialogs.EditTestModeConfirm)
        previousTestAlertDialog = context.showAlertDialog(
            "Confirm Change",
            "You are changing your test mode from $beforeText to $afterText.$completeTestStr",
            positiveText = "Confirm",
            negativeText = "Cancel",
            posBtnListener = { dialog ->
                val networkAvailable = qbankApplication.isNetworkAvailable
                if (networkAvailable) {
                    viewModel.updateTestMode()
                } else {
                    viewModel.networkUnavailable()
                }
                dialog.forceDismiss()
            },
            negBtnListener = { dialog ->
                dialog.forceDismiss()
            }
        )
    }

    /**
     * Adds values to the intent object which are required to enter in review mode
     * @param intent the intent object to which values are to be added
     */
    private fun addReviewModeValues(intent : Intent) {
        // Review opens with search mode off and starts straight in review.
        intent.putExtra("IS_REVIEW_MODE", true)
        intent.putExtra("IS_SEARCH_MODE", false)
        intent.putExtra("IS_START_REVIEW", true)
    }
}
