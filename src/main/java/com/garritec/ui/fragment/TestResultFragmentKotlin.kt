package com.garritec.ui.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TableLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.garritec.R
import com.garritec.bean.NarrowByKotlin
import com.garritec.bean.Question
import com.garritec.bean.ReviewTestCriteriaKotlin
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.TestResultFragmentBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.gone
import com.garritec.extensions.isTablet
import com.garritec.extensions.orZero
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.visible
import com.garritec.ui.filter.ListAdapterKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.ReviewTestViewModelKotlin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TestResultFragmentKotlin : Fragment(), View.OnClickListener {

    private var scrollViewC: ScrollView? = null
    private var scrollViewD: ScrollView? = null
    private var horizontalScrollViewB: HorizontalScrollView? = null
    private var horizontalScrollViewD: HorizontalScrollView? = null
    private lateinit var testResultFragmentBinding: TestResultFragmentBinding
    /**
     * Resolved on first access and scoped to this fragment, so values set on it survive a
     * configuration change with the fragment.
     */
    private val reviewTestViewModel: ReviewTestViewModelKotlin by lazy { ViewModelProviders.of(this).get(ReviewTestViewModelKotlin::class.java) }
    private val fixedColumnViewMap = mutableMapOf<Int, View>()
    private val scrollableColumnViewMap = mutableMapOf<Int, View>()
    private var filterView: View? = null
    private var filterBottomSheetDialog: BottomSheetDialog? = null
    private var narrowByContentListAdapter: ListAdapterKotlin<QbankEnums.QuestionMode, NarrowByKotlin>? = null
    private var filterByModeListView: ListView? = null
    private var filterByQuestionTypeListView: ListView? = null

    private var alertDialog: AlertDialog? = null
    private var isDoneButtonClicked: Boolean = false

    private var narrowByQuestionTypeListAdapter: ListAdapterKotlin<QbankEnums.QuestionTypeForCreateTest, NarrowByKotlin>? = null
    private var examSimTestletTabLayout: TabLayout? = null
    private var fixedHeader: TableLayout? = null
    private var fixedColumn: TableLayout? = null
    private var scrollableHeader: TableLayout? = null
    private var scrollablePart: TableLayout? = null
    private var analysisBtn: View? = null
    private var filterByBtn: View? = null
    private var qbankApplication: QbankApplication? = null

    companion object {
        const val TAG: String = "TestResultFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        qbankApplication = activity?.qBankApplicationContext()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        testResultFragmentBinding = TestResultFragmentBinding.inflate(inflater, container, false)
        return testResultFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.closeKeyBoard()

        qbankApplication?.retrofitApiService?.let {
            reviewTestViewModel.initReviewTestViewModel(it)
        }

        reviewTestViewModel.apply {
            formId = qbankApplication?.subscription?.formId.orZero()
            qbankId = activity?.getQBankId().orZero()
            topLevelProduct = activity?.getTopLevelProduct()
            tablet = activity?.isTablet() ?: false
            showLectures = CourseFeatureUtils.isShowLectures(qbankApplication?.subscription)
        }

        // Must run before the isSim step, which reads isFromAssessmentScreen from the arguments. A
        // FORM_ID argument also replaces the subscription formId set just above.
        getDataFromBundle(savedInstanceState)
        reviewTestViewModel.apply {
            if (!isFromAssessmentScreen) {
                // Outside the assessment screen the subscription decides; when it has no
                // subscription, isSim stays false.
                isSim = qbankApplication?.subscription?.isSim == true
            } else {
                isSim = true
            }
        }

        testResultFragmentBinding.reviewTestViewmodel = reviewTestViewModel

        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        filterByBtn = toolbar?.findViewById(R.id.filterByBtn)
        analysisBtn = toolbar?.findViewById(R.id.analysisBtn)

        // The service is needed only when neither exam nor test record details are already held. A
        // view model kept across recreation reuses its data through the success event instead.
        reviewTestViewModel.isServiceCalledAndFilteringNeeded = reviewTestViewModel.examDetails == null && reviewTestViewModel.testRecordDetails == null

        if (reviewTestViewModel.isServiceCalledAndFilteringNeeded) {
            reviewTestViewModel.initializeViewModelData(CourseFeatureUtils.isNgn(qbankApplication))
        } else {
            reviewTestViewModel.callGetTestOrExamRecordDetailSuccessEvent()
        }

        // Created only when absent, so criteria already on a kept view model are not reset.
        if (reviewTestViewModel.reviewTestCriteria == null) {
            reviewTestViewModel.reviewTestCriteria = ReviewTestCriteriaKotlin()
        }

        // Read from the application only on first creation; after recreation the view model's own
        // value stands.
        if (savedInstanceState == null) {
            reviewTestViewModel.nclexSimTestEnded = qbankApplication?.isNclexSimTestEnded == true
        }

        initializeView()
        loadViewmodelEvents()
        testResultFragmentBinding.root.requestFocus()
    }

    private fun initializeFilter() {
        filterByBtn.visible()
        filterByBtn?.setOnClickListener(this)
    }

    private fun getDataFromBundle(savedInstanceState: Bundle?) {
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("TEST_ID")) {
                reviewTestViewModel.parentTestRecordId = bundle.getInt("TEST_ID")
            }
            if (bundle.containsKey("IS_CPA_EXAM_SIM")) {
                reviewTestViewModel.cpaExamSim = bundle.getBoolean("IS_CPA_EXAM_SIM", false)
            }
            if (bundle.containsKey("nclexSimBlockId")) {
                reviewTestViewModel.nclexBlockId = bundle.getInt("nclexSimBlockId")
            }
            if (bundle.containsKey("IS_FROM_ASSESSMENT_SCREEN")) {
                reviewTestViewModel.isFromAssessmentScreen = bundle.getBoolean("IS_FROM_ASSESSMENT_SCREEN", false)
            }
            if (bundle.containsKey("ASSESSMENT_NAME")) {
                reviewTestViewModel.assessmentName = bundle.getString("ASSESSMENT_NAME")
            }
            if (bundle.containsKey("FORM_ID")) {
                reviewTestViewModel.formId = bundle.getInt("FORM_ID")
            }
            // The argument supplies only the initial tab; after recreation the tab the user last
            // chose is kept.
            if (savedInstanceState == null) {
                if (bundle.containsKey("EXAM_SIM_TESTLET_SELECTED_TAB")) {
                    reviewTestViewModel.examSimSelectedTabPosition = bundle.getInt("EXAM_SIM_TESTLET_SELECTED_TAB")
                }
            }
            if (bundle.containsKey("IS_FROM_THEMIS_DASHBOARD_SCREEN")) {
                reviewTestViewModel.isFromThemisDashboardScreen = bundle.getBoolean("IS_FROM_THEMIS_DASHBOARD_SCREEN")
            }
        }
    }

    private fun displayGridLayout() {
        try {
            reviewTestViewModel.isLoading.set(true)
            // Tied to the view lifecycle, so the work is cancelled when the view is destroyed. Row
            // building runs on Default, then binding resumes on the main thread to touch views.
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.Default) {
                    displayGridLayoutWork()
                }
                bindFixedAndScrollableViews()
                reviewTestViewModel.isLoading.set(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    private fun bindFixedAndScrollableViews() {
        // A detached fragment has no context for resources, so nothing is bound.
        if (context == null) {
            return
        }

        try {
            // Old rows are removed first; otherwise each rebind would append duplicates.
            removeTableLayoutViews()
            displayHeaders()

            // Rows come in fixed/scrollable pairs, so with either map empty nothing is added.
            if (fixedColumnViewMap.isEmpty() || scrollableColumnViewMap.isEmpty()) {
                return
            }

            // index is the position in the filtered list, while the maps are keyed by
            // questionIndex. Questions with no built view are skipped.
            reviewTestViewModel.filteredQuestionList?.forEachIndexed { index, question ->
                if (fixedColumnViewMap.containsKey(question.questionIndex)) {
                    setupColumnViewsWithQuestion(index, question)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupColumnViewsWithQuestion(index: Int, question: Question) {
        val fixedColumnView = fixedColumnViewMap[question.questionIndex]
        val scrollableColumnView = scrollableColumnViewMap[question.questionIndex]
        if (fixedColumnView != null && scrollableColumnView != null) {
            // Both halves get the row position before insertion as their tag, pairing them. With 3
            // rows already present, both are tagged 3.
            fixedColumnView.tag = fixedColumn?.childCount
            scrollableColumnView.tag = fixedColumn?.childCount

            // Added together so row i of the fixed column always lines up with row i of the
            // scrollable part.
            fixedColumn?.addView(fixedColumnView)
            scrollablePart?.addView(scrollableColumnView)

            // Only the first filtered row is expanded, and only once. The flag is cleared
            // afterwards so later rebinds leave it collapsed.
            reviewTestViewModel.testRecordDetails?.abstractQuestionInfoList?.takeIf { !it.isNullOrEmpty() && index == 0 && reviewTestViewModel.isExpandFirstRow }?.apply {
                fixedColumnView.findViewById<View>(R.id.performance_reports_fixed_column_main_list_layout).visible()
                fixedColumnView.findViewById<View>(R.id.table_layout).visible()
                fixedColumnView.findViewById<CustomTextView>(R.id.expandCollapseButton).text = resources.getString(R.string.fa_minus)
                scrollableColumnView.findViewById<View>(R.id.table_layout).visible()

                fixedColumnView.findViewById<View>(R.id.tabLayout_sublist_divider_line).visible()
                scrollableColumnView.findViewById<View>(R.id.tabLayout_sublist_divider_line).visible()
                scrollableColumnView.findViewById<View>(R.id.linearLayout).visible()

                fixedColumnView.findViewById<View>(R.id.performance_reports_fixed_column_main_list_layout).setBackgroundColor(ResourcesCompat.getColor(resources, R.color.gray_f7f7f7, null))
                scrollableColumnView.findViewById<View>(R.id.linearLayout).setBackgroundColor(ResourcesCompat.getColor(resources, R.color.gray_f7f7f7, null))

                reviewTestViewModel.isExpandFirstRow = false
            }

            // Sub-rows are filtered only when abstract info exists and this question has
            // sub-questions.
            reviewTestViewModel.testRecordDetails?.abstractQuestionInfoList.takeIf { !it.isNullOrEmpty() }?.apply {
                question.testQuestionInfoList.takeIf { !it.isNullOrEmpty() }?.apply {
                    val fixedTable = fixedColumnView.findViewById<View>(R.id.table_layout) as TableLayout
                    val scrollTable = scrollableColumnView.findViewById<View>(R.id.table_layout) as TableLayout
                    updateTableChildVisibilityForColumns(fixedTable.childCount, question, fixedTable, scrollTable)
                }
            }
        }
    }

    // Shows only the rows whose tag matches the index of one of the question's sub-questions.
    private fun updateTableChildVisibilityForColumns(childCount: Int, currentQuestion: Question, firstTableLayout: TableLayout, otherTableLayout: TableLayout) {
        // Every row tag must parse as an Int or toInt throws. Both tables are indexed by the same
        // i, so the other table needs at least childCount rows. A row stays visible as soon as a
        // sub-question matches; otherwise it is hidden. For example, with row tags 4, 5, 6 and
        // sub-questions 4 and 6, rows 0 and 2 show and row 1 is hidden.
        for (i in 0 until childCount) {
            for (question in currentQuestion.testQuestionInfoList) {
                if (question.questionIndex == firstTableLayout.getChildAt(i).tag.toString().toInt()) {
                    firstTableLayout.getChildAt(i).visible()
                    otherTableLayout.getChildAt(i).visible()
                    break
                } else {
                    firstTableLayout.getChildAt(i).gone()
                    otherTableLayout.getChildAt(i).gone()
                }
            }
        }
    }
}
