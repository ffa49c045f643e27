package com.garritec.ui.fragment

import android.app.AlertDialog
import android.content.res.Configuration
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.bean.PerformancePercentileRank
import com.garritec.config.QbankApplication
import com.garritec.databinding.DialogLevelOfPreparednessBinding
import com.garritec.databinding.TestResultFragmentBinding
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.customcontrol.tooltips.ViewToolTip
import com.garritec.util.CommonUtils
import com.garritec.util.CommonViewUtils
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums.QuestionMode
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.util.QbankEnumsKotlin.TestResultHeaderCategory

@Suppress("DEPRECATION")
class TestResultFragmentKotlin : Fragment(), View.OnClickListener {

    private var qbankApplication: QbankApplication? = null
    private var filterView: View? = null
    private var analysisBtn: View? = null
    private lateinit var testResultFragmentBinding: TestResultFragmentBinding
    private var alertDialog: AlertDialog? = null

    private fun initializeViewsForIndividualTest() {
        if (CourseFeatureUtils.isNgn(qbankApplication)) {
            testResultFragmentBinding.scoredMaxPointsLayout.visible()
        } else {
            testResultFragmentBinding.examSimScoreLayout.visible()
        }
        if (CommonUtils.showPointsScored(
                reviewTestViewModel.isNgn(),
                reviewTestViewModel.qbankId,
                reviewTestViewModel.topLevelProduct
            )
        ) {
            // Exactly one of the two filter layouts is shown: the test analysis filter outside
            // NGN, the question type filter for NGN.
            filterView?.findViewById<LinearLayout>(R.id.testAnalysisFilterlayout)
                .visibleOrGone(!reviewTestViewModel.isNgn())
            filterView?.findViewById<LinearLayout>(R.id.questionTypeFilterlayout)
                .visibleOrGone(reviewTestViewModel.isNgn())
            // These labels must be set before buildUserSelectedNarrowByMap() below, which falls
            // back to them to fill an empty question-type map.
            reviewTestViewModel.narrowByNgnSimQuestionTypeLabelArr = listOf(
                QuestionTypeForCreateTest.TYPE_0,
                QuestionTypeForCreateTest.TYPE_5,
                QuestionTypeForCreateTest.TYPE_6
            )
            testResultFragmentBinding.yourScoreTextTV.text = String.format(
                resources.getString(R.string.ngn_sim_scored_points),
                reviewTestViewModel.testRecordDetails?.weightScored,
                reviewTestViewModel.testRecordDetails?.totalWeight
            )
            // A null subscription leaves the average score visible; only an explicit non-sim
            // subscription hides it.
            if (qbankApplication?.subscription?.isSim == false) {
                testResultFragmentBinding.averageScoreLayout.gone()
            }
            if (reviewTestViewModel.isNgn()) {
                setFilterViewForNgn()
            }
        }
        setTestScores(
            reviewTestViewModel.testRecordDetails?.score,
            reviewTestViewModel.testRecordDetails?.averageScore
        )
        // Also read by buildUserSelectedNarrowByMap(), so it has to be assigned before that call.
        reviewTestViewModel.narrowByLabelArr = listOf(
            QuestionMode.ALL, QuestionMode.CORRECT, QuestionMode.INCORRECT,
            QuestionMode.OMITTED, QuestionMode.MARKED
        )
        buildUserSelectedNarrowByMap()
        reviewTestViewModel.systemAllowed = reviewTestViewModel.testRecordDetails?.showSystems
            ?: false
        showHideAnalysisButton()
        // Showing the alert only while no dialog is held stops a second copy from stacking when
        // the views are initialised again.
        if (reviewTestViewModel.isNclexSimTestEnded() && alertDialog == null) {
            showScoreAlert()
        }
        // A missing score counts as 0, so the rating prompt then shows only if the threshold is 0
        // or lower.
        val score = reviewTestViewModel.testRecordDetails?.score
            ?: 0
        if (qbankApplication?.subscription?.isEligibleToRate == true && score >= CommonUtils.getTopLevelProductRatingPercent(
                requireActivity()
            )
        ) {
            if (qbankApplication?.isAppRatingFlagEnabled == true) {
                showAlertForAppRating()
            }
        }
        reviewNarrowBy()
        if (reviewTestViewModel.isNgn()) reviewNarrowByNgnQuestionType()
        filterQuestionList()
        // Reopens the filter menu if it was open when the view was torn down.
        if (filterView != null && reviewTestViewModel.isFilterViewOpened) {
            showHideFilterMenu(false)
        }
    }

    private fun buildUserSelectedNarrowByMap() {
        // Selections already held by the view model win, then a copy of the ones saved on the
        // application, then the defaults built from the label lists.
        if (reviewTestViewModel.userSelectedNarrowByMap.isNullOrEmpty()) {
            if (!qbankApplication?.reviewTestCriteria?.selectedNarrowByMap.isNullOrEmpty()) {
                reviewTestViewModel.userSelectedNarrowByMap =
                    qbankApplication?.reviewTestCriteria?.selectedNarrowByMap?.toMutableMap()
            } else {
                populateNarrowByMap(reviewTestViewModel.narrowByLabelArr)
            }
        }
        if (reviewTestViewModel.userSelectedNgnSimQuestionTypeNarrowByMap.isNullOrEmpty()) {
            if (!qbankApplication?.reviewTestCriteria?.selectedNarrowByNgnQuestionTypeMap.isNullOrEmpty()) {
                reviewTestViewModel.userSelectedNgnSimQuestionTypeNarrowByMap =
                    qbankApplication?.reviewTestCriteria?.selectedNarrowByNgnQuestionTypeMap?.toMutableMap()
            } else {
                populateNarrowByQuestionTypeMap(reviewTestViewModel.narrowByNgnSimQuestionTypeLabelArr)
            }
        }
    }

    private fun showHideAnalysisButton() {
        analysisBtn.visibleOrGone(reviewTestViewModel.isCpaExamSim())
    }

    private fun showScoreAlert() {
        val alertlayout = layoutInflater.inflate(R.layout.alert_chances_of_passing, null)
        // This local builder shadows the field; the field is set only once the dialog is created
        // below.
        val alertDialog = builtAlertdialog()
        alertDialog.setCustomTitle(setDialogHeader(TextView(requireActivity())))
        alertDialog.setView(alertlayout)
        alertDialog.setCancelable(false)
        val dailogWdith: Int
        getNclexScoreReport(alertlayout)
        // On a tablet with neither portrait nor landscape orientation the width comes out as 0.
        dailogWdith =
            if (reviewTestViewModel.isTablet) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    CommonUtils.getScaledWidth(0.95, requireActivity())
                } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    CommonUtils.getScaledWidth(0.80, requireActivity())
                } else 0
            } else {
                CommonUtils.getScaledWidth(1.0, requireActivity())
            }
        this.alertDialog = alertDialog.create()
        this.alertDialog?.show()
        // The width is set after show() so the window's own layout does not replace it.
        this.alertDialog?.window?.setLayout(dailogWdith, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Clearing the ended flag on both the application and the view model keeps the score alert
        // from opening again on the next initialisation.
        alertlayout.findViewById<View?>(R.id.closeAlert).setOnClickListener {
            qbankApplication?.nclexSimTestEnded = false
            reviewTestViewModel.setNclexSimTestEnded(false)
            this.alertDialog?.dismiss()
        }
    }

    private fun showLevelOfPreparednessAlert(performancePercentileRank: PerformancePercentileRank) {
        val binding = DialogLevelOfPreparednessBinding.inflate(
            layoutInflater
        ).apply { rank = performancePercentileRank }
        val alertDialog = builtAlertdialog()
        alertDialog.setView(binding.root)
        alertDialog.setCancelable(false)
        val dialogWidth = if (reviewTestViewModel.isTablet) {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> CommonUtils.getScaledWidth(0.6, requireActivity())
                else -> CommonUtils.getScaledWidth(0.8, requireActivity())
            }
        } else CommonUtils.getScaledWidth(1.0, requireActivity())

        val dialog = alertDialog.create()
        dialog.show()
        dialog.window?.let {
            it.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The dialog's decor view is passed as the tooltip root so the tooltips draw inside
            // the dialog window.
            val rootViewGroup = it.decorView as ViewGroup
            binding.tvLevelOfPreparednessInfo.setOnClickListener { view ->
                CommonViewUtils.showNclexTestTooltip(
                    view,
                    if (reviewTestViewModel.isTablet) ViewToolTip.Position.RIGHT else ViewToolTip.Position.BOTTOM,
                    rootViewGroup,
                    reviewTestViewModel.isTablet,
                    R.string.your_readiness,
                    getString(
                        R.string.adaptive_test_level_of_preparedness_tooltip_description,
                        "These",
                        ""
                    )
                )
            }
            binding.tvPercentileInfo.setOnClickListener { view ->
                CommonViewUtils.showNclexTestTooltip(
                    view,
                    if (reviewTestViewModel.isTablet) ViewToolTip.Position.RIGHT else ViewToolTip.Position.BOTTOM,
                    rootViewGroup,
                    reviewTestViewModel.isTablet,
                    R.string.percentile,
                    getString(R.string.adaptive_test_percentile_description)
                )
            }
        }
        binding.closeBtn.setOnClickListener {
            dialog.dismiss()
            // Clears the argument so that later reads of it see the dialog as dismissed.
            arguments?.putBoolean("IS_SHOW_LEVEL_OF_PREPAREDNESS_DIALOG", false)
        }
    }

    private fun setHeaders() {
        // Resets sorting to the MQ column in ascending order, matching the flag passed to
        // setTestResultHeaderMap.
        reviewTestViewModel.selectedSortByHeader = TestResultHeaderCategory.MQ
        reviewTestViewModel.isSelectedHeaderInAscendingOrder = true
        reviewTestViewModel.setTestResultHeaderMap(reviewTestViewModel.selectedSortByHeader, true)
        setTestScores(reviewTestViewModel.testRecordDetails?.score, reviewTestViewModel.testRecordDetails?.averageScore)
    }

    private fun builtAlertdialog() =
        AlertDialog.Builder(requireActivity(), android.R.style.Theme_Material_Light_Dialog_Alert)

    private fun setDialogHeader(textView: TextView): View {
        textView.text = textView.resources.getString(R.string.chance_of_passing)
        // setPadding takes raw pixels, so this padding does not scale with screen density.
        textView.setPadding(20, 20, 20, 20)
        textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        textView.setTextColor(Color.WHITE)
        // TextView.textSize is set in sp.
        textView.textSize = 18f
        textView.setBackgroundColor(ResourcesCompat.getColor(textView.resources, R.color.chancesOfPassing, null))
        return textView
    }

    private fun getNclexScoreReport(alertlayout: View) {
        reviewTestViewModel.getNclexSimScores()
        // The observer is bound to the view lifecycle and draws the graph into the dialog's layout
        // each time the score event fires.
        reviewTestViewModel.nclexSimScoreSuccessEvent.observe(viewLifecycleOwner) {
            drawNclexSimBarGraph(alertlayout)
        }
    }

}
