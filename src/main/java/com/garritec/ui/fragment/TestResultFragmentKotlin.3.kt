package com.garritec.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.garritec.config.QbankApplication
import com.garritec.databinding.TestResultFragmentBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.visible
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.TestResultAndAnalysisViewModel

class TestResultFragmentKotlin : Fragment(), View.OnClickListener {

    private var qbankApplication: QbankApplication? = null
    private lateinit var testResultFragmentBinding: TestResultFragmentBinding

    private fun loadViewmodelEvents() {
        getReviewTestViewModel().getTestRecordDetailSuccessEvent.observe(viewLifecycleOwner) {
            //Set NGN Boolean in viewmodel
            if (CourseFeatureUtils.isNgn(qbankApplication)) {
                // The flag is only ever set to true here and is never cleared.
                getReviewTestViewModel().setNgn(true)
            }
            initializeTestResultsFragmentViews()
            // The filter is built only when the views are shown.
            if (getReviewTestViewModel().showViews.get()) {
                initializeFilter()
            }
        }

        getReviewTestViewModel().exception.observe(viewLifecycleOwner) {
            val fragmentManager = validFragmentManager
            // Without a fragment manager, or while a custom dialog is already open, the error is
            // dropped and no second dialog stacks up.
            if (fragmentManager != null && !fragmentManager.isCustomDialogAlreadyShowing
            ) {
                val customDialogFragment = CustomDialogFragment()
                // A null exception is treated like a technical error.
                if (it == null || it.isTechnicalError) {
                    customDialogFragment.showTechnicalErrorDialog = true
                } else {
                    customDialogFragment.positiveButtonText = CustomDialogFragment.OK
                    customDialogFragment.title = it.title
                    customDialogFragment.message = it.message
                    customDialogFragment.isDisplayNegativeButton = false
                }
                customDialogFragment.show(activity)
            }
        }

        /*
        * After the user rating has been marked, run the post-processing.
        * */
        getReviewTestViewModel().markUserRatingSuccessEvent.observe(viewLifecycleOwner) {
            markUserRatingErrorFoundPostProcessing()
        }

        /*
        Launch Test Activity
         */
        getReviewTestViewModel().getTestSuccessfulEvent.observe(viewLifecycleOwner, { position ->
            if (getReviewTestViewModel().generatedTest == null || getReviewTestViewModel().testRecordDetails?.filteredQuestionList == null) {
                context.showAlertDialogWithErrorCode(4)
                return@observe
            }
            (activity as? SubscriptionActivity)?.currentFragment = "TestResultFragment"
            if (isAdded) {
                val filteredQuestionList = getReviewTestViewModel().cloneFilteredList(
                    getReviewTestViewModel().testRecordDetails,
                    getReviewTestViewModel().testRecordDetails?.filteredQuestionList,
                    getReviewTestViewModel().generatedTest
                )
                getReviewTestViewModel().generatedTest?.filteredQuestionList = filteredQuestionList
                // Single-test launch stores the generated test and clears any exam and review
                // criteria left from an earlier launch.
                qbankApplication?.generatedTest = getReviewTestViewModel().generatedTest
                qbankApplication?.generateExam = null
                qbankApplication?.reviewTestCriteria = null
                val questionIdPosition = getReviewTestViewModel().findQuestionPosition(filteredQuestionList, position)
                // findQuestionPosition may return null; the non-null assertion throws if the
                // tapped position is not found in the cloned list.
                loadLaunchTestActivity(questionIdPosition!!, getReviewTestViewModel().parentTestRecordId)
            }
        })
        /**
         * Launch Test for entire exam simulation
         */
        getReviewTestViewModel().getExamSuccessfulEvent.observe(viewLifecycleOwner, { onGetExamSuccess(it) })
    }

    fun onGetExamSuccess(launchTestValues: IntArray) {
        // The current sort header and direction are saved before leaving the screen.
        getReviewTestViewModel().setTestResultHeaderMap(
            getReviewTestViewModel().selectedSortByHeader,
            getReviewTestViewModel().isSelectedHeaderInAscendingOrder
        )
        // launchTestValues must hold at least two entries: index 0 is the question position and
        // index 1 the test record id.
        var questionIdPosition = launchTestValues[0]
        val testRecordId = launchTestValues[1]
        if (getReviewTestViewModel().generateExams == null || getReviewTestViewModel().examDetails?.testRecordDetailsListMap == null) {
            context.showAlertDialogWithErrorCode(4)
            return
        }
        (activity as? SubscriptionActivity)?.currentFragment = "TestResultFragment"
        if (isAdded) {
            // The exam-sim question lists are filtered first, so the clones below start from the
            // filtered lists.
            filterQuestionListForExamSim()
            getReviewTestViewModel().examDetails?.testRecordDetailsListMap?.entries?.forEach { entry ->
                val currentGeneratedTest = entry.value
                getReviewTestViewModel().generateExams?.generatedExamMap?.let { generatedExamMap ->
                    val filteredQuestionList = getReviewTestViewModel().cloneFilteredList(
                        currentGeneratedTest,
                        currentGeneratedTest.filteredQuestionList,
                        generatedExamMap[currentGeneratedTest.testRecordId]
                    )
                    // Only the selected tab's list maps the incoming position to a question
                    // position. Other tabs' lists are cloned but leave it unchanged.
                    if (entry.key == getReviewTestViewModel().examSimSelectedTabPosition) {
                        questionIdPosition = getReviewTestViewModel().findQuestionPosition(
                            filteredQuestionList,
                            questionIdPosition
                        )!!
                    }
                    // The exam's old filtered list is emptied before the cloned list replaces it.
                    generatedExamMap[currentGeneratedTest.testRecordId]?.let {
                        it.filteredQuestionList?.clear()
                        it.filteredQuestionList = filteredQuestionList
                    }
                }
            }
            // The application holds either a single generated test or a generated exam, never
            // both. The other is nulled so the launched screen reads one source.
            qbankApplication?.generatedTest = null
            qbankApplication?.generateExam = getReviewTestViewModel().generateExams
            qbankApplication?.reviewTestCriteria = null
            loadLaunchTestActivity(questionIdPosition, testRecordId)
        }
    }

    private fun initializeTestResultsFragmentViews() {
        getReviewTestViewModel().checkIfShowSystem()
        getReviewTestViewModel().setTestResultHeaderMap(
            getReviewTestViewModel().selectedSortByHeader,
            getReviewTestViewModel().isSelectedHeaderInAscendingOrder
        )
        // The exam-sim layout needs a non-empty record map. An empty or missing map falls through
        // to the single-test layout.
        if (getReviewTestViewModel().isCpaExamSim && getReviewTestViewModel().examDetails?.testRecordDetailsListMap?.isNotEmpty() == true) {
            initializeViewsForAllExamSim()
        } else {
            val testRecordDetails = getReviewTestViewModel().testRecordDetails
            if (testRecordDetails != null) {
                initializeViewsForIndividualTest()
                displayGridLayout()
                // The preparedness alert needs all of these: an NCLEX non-sim qbank, at least 500
                // used questions, a non-adaptive source, the argument flag set and a non-null
                // percentile rank. Missing arguments mean no alert.
                if (CommonUtilsKotlin.isNclexAndNotSim(
                        getReviewTestViewModel().qbankId,
                        getReviewTestViewModel().formId
                    )
                    && testRecordDetails.usedQuestionCount >= 500
                    && testRecordDetails.testSource != QbankEnums.TestSource.Adaptive.testSourceId
                ) {
                    arguments?.run {
                        val isShowLevelOfPreparednessDialog =
                            getBoolean("IS_SHOW_LEVEL_OF_PREPAREDNESS_DIALOG", false)
                        if (isShowLevelOfPreparednessDialog && testRecordDetails.userPercentileRank != null) {
                            showLevelOfPreparednessAlert(testRecordDetails.userPercentileRank)
                        }
                    }
                }
            }
        }

        val qbankId = requireActivity().getQBankId()

        // load banner
        if ((qbankId == QbankEnums.QBANK_ID.CFA_LEVEL_3_2025.qbankId) && getReviewTestViewModel().hasAtLeastOneNeedsGradingQuestionType()) {
            // The flag goes on the activity-scoped view model, so other fragments in the same
            // activity see it.
            ViewModelProviders.of(requireActivity()).get(TestResultAndAnalysisViewModel::class.java).showNeedsGradingBanner = true
            testResultFragmentBinding.actionRequiredBannerLayout.visible()
        }
    }
}
