package com.garritec.ui.fragment

import android.view.View
import android.widget.GridLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.garritec.R
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.TestResultFragmentBinding
import com.garritec.extensions.buildTabs
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.orZero
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums
import kotlinx.coroutines.launch

class TestResultFragmentKotlin : Fragment(), View.OnClickListener {
    private lateinit var testResultFragmentBinding: TestResultFragmentBinding
    private var examSimTestletTabLayout: TabLayout? = null
    private var qbankApplication: QbankApplication? = null
    private var filterView :View? = null

    private fun initializeViewsForAllExamSim() {
        examSimTestletTabLayout = testResultFragmentBinding.tabLayoutMaster.tabLayout
        // Clears old tabs first so calling this again does not duplicate them.
        examSimTestletTabLayout?.removeAllTabs()
        initializeAllTabLayout()
        val titles =
            (reviewTestViewModel.examDetails?.testRecordDetailsListMap?.keys ?: setOf<Int>())
                .map { it.toString() }.toMutableList()
        // "All" goes first, which shifts each testlet title one position to the right. A null map
        // leaves "All" as the only tab.
        titles.add(0, "All")

        initializeExamSimViews()
        examSimTestletTabLayout?.visible()
        examSimTestletTabLayout?.registerTabSelectionCallback({ tab ->
            val position = tab.position
            if (position == 0) {
                // Clearing the record marks the combined view, where no single testlet is
                // selected.
                reviewTestViewModel.testRecordDetails = null
                if (CommonUtils.showPointsScored(reviewTestViewModel.isNgn,reviewTestViewModel.qbankId,reviewTestViewModel.topLevelProduct)) {
                    testResultFragmentBinding.yourScoreTextTV.text = String.format(resources.getString(com.garritec.R.string.ngn_sim_scored_points), reviewTestViewModel.examDetails?.weightScored, reviewTestViewModel.examDetails?.totalWeight)
                    // A null subscription gives null, not false, so the average layout stays
                    // visible.
                    if (qbankApplication?.subscription?.isSim == false)
                        testResultFragmentBinding.averageScoreLayout.gone()
                }
                setTestScores(
                    reviewTestViewModel.examDetails?.score,
                    reviewTestViewModel.examDetails?.averageScore
                )
                testResultFragmentBinding.cpaExampSimAllTestletButtonLayout.visibleOrGone(flag = true)
                testResultFragmentBinding.testResultScrollview.visibleOrGone(flag = false)
            }
            else {
                reviewTestViewModel.examDetails?.testRecordDetailsListMap?.let {
                    // Tab positions double as map keys because "All" sits at position 0, so
                    // testlet tab N looks up key N. This only works if the keys are numbered from
                    // 1 in the same order as the titles.
                    reviewTestViewModel.testRecordDetails = it[tab.position]
                    testResultFragmentBinding.cpaExampSimAllTestletButtonLayout.visibleOrGone(flag = false)
                    testResultFragmentBinding.testResultScrollview.visibleOrGone(flag = true)
                    // If no record matches the key, the per-test views are skipped, but the
                    // headers and loading still run.
                    reviewTestViewModel.testRecordDetails?.let {
                        reviewTestViewModel.filteredQuestionList = it.filteredQuestionList
                        initializeViewsForIndividualTest()
                    }

                    setHeaders()
                    // Loading is flagged before the launch. The coroutine is tied to the view
                    // lifecycle, so it is cancelled when the view is destroyed.
                    reviewTestViewModel.isLoading.set(true)

                    viewLifecycleOwner.lifecycleScope.launch {
                        loadExamSimTestlet()
                    }
                }
            }
            // The remembered position is passed to buildTabs below, so a rebuild reselects the
            // same tab.
            reviewTestViewModel.examSimSelectedTabPosition = tab.position
        })

        examSimTestletTabLayout?.buildTabs(titles, reviewTestViewModel.examSimSelectedTabPosition)
    }

    private fun initializeAllTabLayout() {
        var testletCount = reviewTestViewModel.examDetails?.testRecordDetailsListMap?.size.orZero()
        testResultFragmentBinding.cpaExampSimAllTestletButtonLayout.findViewById<CustomTextView>(R.id.testlet1)?.setOnClickListener(this@TestResultFragmentKotlin)
        testResultFragmentBinding.cpaExampSimAllTestletButtonLayout.findViewById<CustomTextView>(R.id.testlet2)?.setOnClickListener(this@TestResultFragmentKotlin)
        testResultFragmentBinding.cpaExampSimAllTestletButtonLayout.findViewById<CustomTextView>(R.id.testlet3)?.setOnClickListener(this@TestResultFragmentKotlin)
        testResultFragmentBinding.cpaExampSimAllTestletButtonLayout.findViewById<CustomTextView>(R.id.testlet4)?.setOnClickListener(this@TestResultFragmentKotlin)
        testResultFragmentBinding.cpaExampSimAllTestletButtonLayout.findViewById<CustomTextView>(R.id.testlet5)?.setOnClickListener(this@TestResultFragmentKotlin)

        // Hide the testlet buttons beyond the number of testlets in the exam
        while (testletCount < 5) {
            // Hides the grid children from index testletCount through 4. For example, 3 testlets
            // hide children 3 and 4, and an empty or null map hides all five. With more than five
            // testlets nothing is hidden.
            testResultFragmentBinding.cpaExampSimAllTestletButtonLayout.findViewById<GridLayout>(R.id.testletButtonGridLayout).getChildAt(testletCount).gone()
            testletCount++
        }

    }

    private fun setTestScores(yourScoreVal: Int?, averageScoreVal: Int?) {
        testResultFragmentBinding.scoredMaxPointsLayout.gone()
        testResultFragmentBinding.examSimScoreLayout.visible()
        testResultFragmentBinding.yourScorePercentageTV.text = String.format("%d%s", yourScoreVal, "%")
        testResultFragmentBinding.averageScorePercentageTV.text = String.format("%d%s", averageScoreVal, "%")
    }

    private fun initializeExamSimViews() {

        reviewTestViewModel.narrowByLabelArr = listOf(QbankEnums.QuestionMode.ALL, QbankEnums.QuestionMode.CORRECT, QbankEnums.QuestionMode.INCORRECT, QbankEnums.QuestionMode.OMITTED, QbankEnums.QuestionMode.MARKED)
        reviewTestViewModel.systemAllowed = false
        buildUserSelectedNarrowByMap()
        showHideAnalysisButton()
        reviewNarrowBy()
        if (filterView != null && reviewTestViewModel.isFilterViewOpened) {
            showHideFilterMenu(false)
        }
    }
}
