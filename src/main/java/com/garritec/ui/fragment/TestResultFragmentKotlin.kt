/*
 * Shows the results of a finished test, or of each testlet of an exam simulation, as a grid: a
 * fixed left column of question rows and a horizontally scrolling block of columns. Scroll
 * listeners keep the two halves in step. onViewCreated copies fragment arguments and subscription
 * values into the fragment-scoped ReviewTestViewModelKotlin. It then either asks that model to
 * load data or replays its success event. The observers in loadViewmodelEvents respond by building
 * the score views and the bottom-sheet filter, then run displayGridLayout, which does background
 * work and attaches the row views cached in fixedColumnViewMap and scrollableColumnViewMap. Sort
 * and narrow-by choices live in the view model and are copied into a ReviewTestCriteriaKotlin on
 * the application object. A row tap becomes a launch event in the view model, which ends in
 * LaunchTestActivity in review mode and finishes the hosting activity.
 */
package com.garritec.ui.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.garritec.R
import com.garritec.bean.NarrowByKotlin
import com.garritec.bean.PerformancePercentileRank
import com.garritec.bean.Question
import com.garritec.bean.ReviewTestCriteriaKotlin
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.customcontrol.draw.PerformanceBarForSimKotlin
import com.garritec.customcontrol.tooltips.ViewToolTip
import com.garritec.databinding.DialogLevelOfPreparednessBinding
import com.garritec.databinding.TestResultFragmentBinding
import com.garritec.extensions.buildTabs
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getAppName
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.isCustomPopupAlreadyShowing
import com.garritec.extensions.isTablet
import com.garritec.extensions.longToast
import com.garritec.extensions.orZero
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.validFragmentManager
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.extensions.visibleOrInvisible
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.ui.activity.LecturePopUpWindowActivityKotlin
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.ui.customdialogs.CustomPopupWindowFragment
import com.garritec.ui.filter.ListAdapterKotlin
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtils
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.QBANK_ID
import com.garritec.util.QbankEnums.QuestionMode
import com.garritec.util.QbankEnums.QuestionMode.ALL
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest.TYPE_0
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.QbankEnumsKotlin
import com.garritec.util.QbankEnumsKotlin.TestResultHeaderCategory
import com.garritec.viewmodel.ReviewTestViewModelKotlin
import com.garritec.viewmodel.TestResultAndAnalysisViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
class TestResultFragmentKotlin : Fragment(), View.OnClickListener {

    /**
     * Vertical scroll containers found in displayHeaders. scrollViewC gets the fixed-column width
     * percentage and scrollViewD gets the scrollable one. Each one's scroll listener copies its
     * vertical offset to the other, so a row in the left column stays level with its cells on the
     * right.
     */
    private var scrollViewC: ScrollView? = null
    private var scrollViewD: ScrollView? = null
    /**
     * Horizontal scroll containers found in displayHeaders. horizontalScrollViewB is sized with
     * the scrollable percentage next to the fixed header, and horizontalScrollViewD is the body.
     * Their listeners copy the horizontal offset both ways, so header cells stay above their
     * columns.
     */
    private var horizontalScrollViewB: HorizontalScrollView? = null
    private var horizontalScrollViewD: HorizontalScrollView? = null
    /**
     * Assigned in onCreateView. Because it is lateinit, touching it before the view is inflated
     * throws rather than returning null.
     */
    private lateinit var testResultFragmentBinding: TestResultFragmentBinding
    /**
     * Resolved on first use with ViewModelProviders.of(this), so it is scoped to this fragment and
     * survives a configuration change together with its loaded records, filters and selected tab.
     */
    internal val reviewTestViewModel: ReviewTestViewModelKotlin by lazy { ViewModelProviders.of(this).get(ReviewTestViewModelKotlin::class.java) }

    /**
     * Returns the same lazy instance as reviewTestViewModel; the fragment uses the two forms
     * interchangeably.
     */
    private fun getReviewTestViewModel() = reviewTestViewModel
    /**
     * Fixed-column row views keyed by question.questionIndex, filled by setHorizontalScrollview.
     * bindFixedAndScrollableViews, the header's expand-all button and isAllRowsExpanded read them.
     * A duplicate questionIndex overwrites the earlier view.
     */
    val fixedColumnViewMap = mutableMapOf<Int, View>()
    /**
     * Scrollable-column row views under the same questionIndex keys as fixedColumnViewMap. A row
     * is attached only when both maps hold a view for the key.
     */
    val scrollableColumnViewMap = mutableMapOf<Int, View>()
    /**
     * The sortByNarrowByPopupView inside the filter bottom sheet. It stays null when
     * initializeView found no context, and every later lookup goes through a safe call, so filter
     * updates then do nothing.
     */
    private var filterView: View? = null
    private var filterBottomSheetDialog: BottomSheetDialog? = null
    /**
     * Adapter over the temporary answer-status map. reviewNarrowBy replaces it each time it runs,
     * and the dismiss listener pushes reverted maps into it.
     */
    private var narrowByContentListAdapter: ListAdapterKotlin<QbankEnums.QuestionMode, NarrowByKotlin>? = null
    private var filterByModeListView: ListView? = null
    private var filterByQuestionTypeListView: ListView? = null

    /**
     * The score dialog from showScoreAlert. It is assigned only there and never set back to null,
     * so initializeViewsForIndividualTest's null check lets the dialog appear at most once per
     * fragment instance.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Kept only so onDestroy can dismiss the level-of-preparedness dialog.
     */
    private var levelOfPreparednessDialog: AlertDialog? = null
    /**
     * Set by the APPLY click before closeFilterView dismisses the sheet. The dismiss listener
     * reads it to decide whether to throw away unapplied checkbox changes, then sets it back to
     * false.
     */
    private var isDoneButtonClicked: Boolean = false

    /**
     * Adapter over the temporary question-type map, built by reviewNarrowByNgnQuestionType only
     * when isNgn is set.
     */
    private var narrowByQuestionTypeListAdapter: ListAdapterKotlin<QbankEnums.QuestionTypeForCreateTest, NarrowByKotlin>? = null
    /**
     * Tab strip for exam-simulation testlets, assigned only in initializeViewsForAllExamSim;
     * selectTestletTab reads it.
     */
    private var examSimTestletTabLayout: TabLayout? = null
    /**
     * The four table containers are looked up again on every displayHeaders call. Headers go into
     * fixedHeader and scrollableHeader, rows go into fixedColumn and scrollablePart, and
     * removeTableLayoutViews empties all four.
     */
    private var fixedHeader: TableLayout? = null
    private var fixedColumn: TableLayout? = null
    private var scrollableHeader: TableLayout? = null
    private var scrollablePart: TableLayout? = null
    /**
     * Toolbar buttons taken from the activity's toolbar in onViewCreated; both stay null if the
     * activity has no view with those ids.
     */
    private var analysisBtn: View? = null
    private var filterByBtn: View? = null
    /**
     * Shared application state: the subscription, the API service, the saved review criteria, and
     * the generated test or exam that LaunchTestActivity receives.
     */
    private var qbankApplication: QbankApplication? = null

    companion object {
        const val TAG: String = "TestResultFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched in onCreate so it is ready before onViewCreated uses it; the safe call leaves it
        // null if the fragment has no activity.
        qbankApplication = activity?.qBankApplicationContext()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        testResultFragmentBinding = TestResultFragmentBinding.inflate(inflater, container, false)
        return testResultFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides any soft keyboard left open by the previous screen.
        activity?.closeKeyBoard()

        // The view model gets the API service only when the application has one; otherwise
        // initialization is skipped and later service calls depend on whatever the view model
        // already holds.
        qbankApplication?.retrofitApiService?.let {
            reviewTestViewModel.initReviewTestViewModel(it)
        }

        // orZero turns a missing subscription or activity value into 0, and isTablet falls back to
        // false. getDataFromBundle runs next and may replace formId from the FORM_ID argument.
        reviewTestViewModel.apply {
            formId = qbankApplication?.subscription?.formId.orZero()
            qbankId = activity?.getQBankId().orZero()
            topLevelProduct = activity?.getTopLevelProduct()
            isTablet = activity?.isTablet() ?: false
            isShowLectures = CourseFeatureUtils.isShowLectures(qbankApplication?.subscription)
        }

        getDataFromBundle(savedInstanceState)
        // Must follow getDataFromBundle, because isFromAssessmentScreen comes from the arguments.
        // Assessment launches are always treated as sim; other launches follow the subscription's
        // isSim, and a missing subscription gives false.
        reviewTestViewModel.apply {
            if (!isFromAssessmentScreen) {
                isSim = qbankApplication?.subscription?.isSim == true
            } else {
                isSim = true
            }
        }

        // Exposes the view model to the layout's data-binding expressions.
        testResultFragmentBinding.reviewTestViewmodel = reviewTestViewModel

        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        filterByBtn = toolbar?.findViewById(R.id.filterByBtn)
        analysisBtn = toolbar?.findViewById(R.id.analysisBtn)

        // True only when the view model holds neither an exam nor a test record, which is the
        // state of a newly created model. After a configuration change the retained model still
        // has data, so the else branch replays the success event instead of calling the service
        // again.
        reviewTestViewModel.isServiceCalledAndFilteringNeeded = reviewTestViewModel.examDetails == null && reviewTestViewModel.testRecordDetails == null

        if (reviewTestViewModel.isServiceCalledAndFilteringNeeded) {
            reviewTestViewModel.initializeViewModelData(CourseFeatureUtils.isNgn(qbankApplication))
        } else {
            reviewTestViewModel.callGetTestOrExamRecordDetailSuccessEvent()
        }

        // Gives later code a criteria object to write sort and narrow-by choices into, even before
        // anything is restored.
        if (reviewTestViewModel.reviewTestCriteria == null) {
            reviewTestViewModel.reviewTestCriteria = ReviewTestCriteriaKotlin()
        }

        // Copied from the application only on first creation. After recreation the view model
        // keeps its own value, which the score dialog's close button clears.
        if (savedInstanceState == null) {
            reviewTestViewModel.isNclexSimTestEnded = qbankApplication?.isNclexSimTestEnded == true
        }

        // initializeView must come before loadViewmodelEvents. The success observer calls
        // initializeTestResultsFragmentViews, which uses the filter sheet, its list views and the
        // sort header that initializeView prepares.
        initializeView()
        loadViewmodelEvents()
        testResultFragmentBinding.root.requestFocus()
    }

    /**
     * Shows the toolbar filter button and routes its click to onClick. onClick dispatches on the
     * view's tag, so the button opens the sheet only through the FILTER_BY tag.
     */
    private fun initializeFilter() {
        filterByBtn.visible()
        filterByBtn?.setOnClickListener(this)
    }

    /**
     * Each argument is copied into the view model only when its key is present, so absent keys
     * leave the view model's defaults or its values from an earlier creation.
     */
    private fun getDataFromBundle(savedInstanceState: Bundle?) {
        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("TEST_ID")) {
                // parentTestRecordId is later passed as the test record id when a single-test row
                // launches review.
                reviewTestViewModel.parentTestRecordId = bundle.getInt("TEST_ID")
            }
            if (bundle.containsKey("IS_CPA_EXAM_SIM")) {
                reviewTestViewModel.isCpaExamSim = bundle.getBoolean("IS_CPA_EXAM_SIM", false)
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
            // The starting testlet tab is taken from the arguments only on first creation. After
            // recreation the retained view model keeps the tab the user selected last.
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

    /**
     * displayGridLayoutWork runs on Dispatchers.Default. The lifecycleScope coroutine then resumes
     * on the main thread to attach views. The loading flag is raised before the launch and lowered
     * after binding. The coroutine belongs to viewLifecycleOwner, so it is cancelled when the view
     * is destroyed.
     */
    fun displayGridLayout() {
        try {
            reviewTestViewModel.isLoading.set(true)
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.Default) {
                    displayGridLayoutWork()
                }
                // Runs back on the main thread, because adding views to the tables must happen on
                // the UI thread.
                bindFixedAndScrollableViews()
                reviewTestViewModel.isLoading.set(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * Rebuilds the visible grid from the cached row views, in the order of filteredQuestionList.
     * Sorting and filtering therefore change only which cached views are attached and in what
     * order, not how the views are built.
     */
    private fun bindFixedAndScrollableViews() {
        // After detach there is no context for inflating headers, so nothing is rebound.
        if (context == null) {
            return
        }

        try {
            // Cached row views are re-added on every bind, and a view can have only one parent, so
            // all four tables must be emptied first.
            removeTableLayoutViews()
            displayHeaders()

            // With no cached rows, only the headers are shown.
            if (fixedColumnViewMap.isEmpty() || scrollableColumnViewMap.isEmpty()) {
                return
            }

            // index is the position in the filtered list, so index 0 is whichever question sorts
            // first. Questions without a cached fixed view are skipped.
            reviewTestViewModel.filteredQuestionList?.forEachIndexed { index, question ->
                if (fixedColumnViewMap.containsKey(question.questionIndex)) {
                    setupColumnViewsWithQuestion(index, question)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Attaches one question's fixed and scrollable row views as the next table row, then applies
     * the first-row auto-expand and the sub-row visibility for question sets.
     */
    private fun setupColumnViewsWithQuestion(index: Int, question: Question) {
        val fixedColumnView = fixedColumnViewMap[question.questionIndex]
        val scrollableColumnView = scrollableColumnViewMap[question.questionIndex]
        if (fixedColumnView != null && scrollableColumnView != null) {
            // Both halves are tagged with the row position the fixed view is about to take,
            // replacing the list index set in setHorizontalScrollview. For example, the third row
            // attached gets tag 2. Click handlers read tags from the inner layouts, not from these
            // outer views.
            fixedColumnView.tag = fixedColumn?.childCount
            scrollableColumnView.tag = fixedColumn?.childCount

            // Adding to both tables in the same call keeps their child positions aligned, which
            // the synchronized vertical scrolling depends on.
            fixedColumn?.addView(fixedColumnView)
            scrollablePart?.addView(scrollableColumnView)

            // Only for records with abstract question info, only for the first bound row, and only
            // while isExpandFirstRow is set. The flag is cleared inside, so later rebinds leave
            // rows as the user set them.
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

            // For question-set records, rows in the expanded tables stay visible only for
            // sub-questions still in this question's testQuestionInfoList. A question narrowed to
            // fewer sub-questions by filtering therefore shows only those.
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
        // Each row's tag is parsed as an Int and compared with each sub-question index. A match
        // shows the row in both tables and stops. Each miss hides it, so the last outcome wins.
        // Example: sub-questions [4, 7] and a row tagged 7 give hide then show, so the row is
        // visible, while a row tagged 5 is hidden. Rows in otherTableLayout are taken by the same
        // position, so both tables must hold the same rows in the same order.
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

    /**
     * Rebuilds both header rows and wires the expand-all button. It re-finds the tables and scroll
     * views, applies percentage widths and installs the scroll-sync listeners. It runs on every
     * bind, and each setOnScrollChangeListener replaces the previous listener.
     */
    private fun displayHeaders() {
        // The fixed header is found inside the binding's result container rather than through the
        // binding field, as are the other grid parts below.
        fixedHeader = testResultFragmentBinding.testResultScrollview.findViewById(R.id.fixed_column_header)

        val fixedHeaderView =
            getSubListHeaderView(getReviewTestViewModel().testResultHeaderMap, true)

        // getSubListHeaderView returns an empty View when the header map has neither MQ nor
        // SCENARIO_ID, so that placeholder is what gets added.
        fixedHeader?.addView(fixedHeaderView)

        val fixHeaderEventButton =
            fixedHeaderView.findViewById<CustomTextView>(R.id.expandCollapseButton)

        // The question list is read once here, and the click handler below works on this captured
        // list, not on whatever the view model holds at click time.
        val questions = getReviewTestViewModel().getQuestionList()

        fixHeaderEventButton?.setOnClickListener {
            // If every row is already expanded but the button still shows plus, only the icon is
            // corrected to minus. Otherwise the icon flips and every row follows it: minus expands
            // all rows with a gray background, plus collapses all rows with white. Example: plus
            // showing with some rows collapsed becomes minus, and all rows open.
            if (isAllRowsExpanded() && fixHeaderEventButton.text == resources.getString(R.string.fa_plus)) {
                fixHeaderEventButton.text = (resources.getString(R.string.fa_minus))
            } else {
                fixHeaderEventButton.text =
                    resources.getString(if (fixHeaderEventButton.text == resources.getString(R.string.fa_minus) ) {
                    R.string.fa_plus
                } else {
                    R.string.fa_minus
                })
                questions?.forEach {question ->
                    val fixedColumnView = fixedColumnViewMap[question.questionIndex]
                    val scrollableColumnView = scrollableColumnViewMap[question.questionIndex]
                    if (fixedColumnView != null && scrollableColumnView!=null) {
                        val linearLayout = fixedColumnView.findViewById<LinearLayout>(R.id.performance_reports_fixed_column_main_list_layout)
                        val fixedColumnTableLayout = fixedColumnView.findViewById<TableLayout>(R.id.table_layout)
                        val linearLayoutB = scrollableColumnView.findViewById<LinearLayout>(R.id.linearLayout)
                        val scrollableColumnTableLayout = scrollableColumnView.findViewById<TableLayout>(R.id.table_layout)
                        val expandCollapseButton = fixedColumnView.findViewById<CustomTextView>(R.id.expandCollapseButton)
                        // Tables are shown unless the header now shows plus, so the header text,
                        // set just above, drives every row.
                        fixedColumnTableLayout.visibleOrGone(fixHeaderEventButton.text != resources.getString(R.string.fa_plus))
                        scrollableColumnTableLayout.visibleOrGone(fixHeaderEventButton.text != resources.getString(R.string.fa_plus))
                        expandCollapseButton.text = resources.getString(if (fixHeaderEventButton.text == resources.getString(R.string.fa_plus)) {
                            R.string.fa_plus
                        } else {
                            R.string.fa_minus
                        })
                        // findViewById returns the view itself when its own id matches, so this
                        // colors the same layout held in linearLayout.
                        linearLayout.findViewById<View>(R.id.performance_reports_fixed_column_main_list_layout)
                            .setBackgroundColor(ResourcesCompat.getColor(resources,
                                if (fixHeaderEventButton.text == resources.getString(R.string.fa_plus)) {
                                    R.color.white
                                } else {
                                    R.color.gray_f7f7f7
                                }, null))
                        linearLayoutB.setBackgroundColor(ResourcesCompat.getColor(resources,
                            if (fixHeaderEventButton.text == resources.getString(R.string.fa_plus)) {
                                R.color.white
                            } else {
                                R.color.gray_f7f7f7
                            }, null))
                    }
                }
            }
        }
        scrollableHeader = testResultFragmentBinding.testResultScrollview.findViewById(R.id.table_header)
        val scrollableHeaderView =
            getSubListHeaderView(getReviewTestViewModel().testResultHeaderMap, false)
        scrollableHeader?.addView(scrollableHeaderView)
        fixedColumn = testResultFragmentBinding.testResultScrollview.findViewById(R.id.fixed_column)
        scrollablePart = testResultFragmentBinding.testResultScrollview.findViewById(R.id.scrollable_part)
        scrollViewC = testResultFragmentBinding.testResultScrollview.findViewById(R.id.scrollViewC)
        scrollViewD = testResultFragmentBinding.testResultScrollview.findViewById(R.id.scrollViewD)
        horizontalScrollViewB = testResultFragmentBinding.testResultScrollview.findViewById(R.id.horizontalScrollViewB)
        horizontalScrollViewD = testResultFragmentBinding.testResultScrollview.findViewById(R.id.horizontalScrollViewD)

        // The two widths come from dimension resources read as floats, with references resolved.
        // The fixed header and scrollViewC share one percentage, and horizontalScrollViewB and
        // scrollViewD share the other. The constraint set is cloned from the live layout, so other
        // constraints are kept when it is applied back.
        val constraintSet = ConstraintSet()
        val outValue = TypedValue()
        resources?.getValue(R.dimen.test_result_fixed_column_dimen,outValue,true)
        val scrollableOutValue = TypedValue()
        resources?.getValue(R.dimen.test_result_scrollview_scrollable_column_dimen,scrollableOutValue,true)
        val constraintLayout = testResultFragmentBinding.testResultScrollview as ConstraintLayout?
        constraintSet.clone(constraintLayout)
        constraintSet.constrainPercentWidth(fixedHeader?.id.orZero(), outValue.float)
        constraintSet.constrainPercentWidth(scrollViewC?.id.orZero(), outValue.float)
        constraintSet.constrainPercentWidth(horizontalScrollViewB?.id.orZero(), scrollableOutValue.float)
        constraintSet.constrainPercentWidth(scrollViewD?.id.orZero(), scrollableOutValue.float)
        constraintSet.applyTo(constraintLayout)

        // scrollTo on the partner fires the partner's listener, which scrolls this view to the
        // offset it already has. View.scrollTo reports a change only when the position moves, so
        // the two listeners do not loop.
        scrollViewC?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            scrollViewD?.scrollTo(0, scrollY)
        }

        scrollViewD?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            scrollViewC?.scrollTo(0, scrollY)
        }

        // Besides moving the header strip, this raises the fixed header to elevation 8 and the
        // fixed column to 16 while the body is scrolled away from the left edge, so they cast a
        // shadow over the cells sliding under them.
        horizontalScrollViewD?.setOnScrollChangeListener { scrollView, scrollX, scrollY, _, _ ->
            horizontalScrollViewB?.scrollTo(scrollX, 0)
            horizontalScrollViewD?.run {
                // check whether the content is scrolled away from the left edge
                val totalScrollX = this.getChildAt(0).measuredWidth - scrollView.measuredWidth
                // totalScrollX is the content width minus the viewport width. Example: content
                // 1200 and viewport 800 give 400. At scrollX 0 the shadow is removed, and from 1
                // through 400 it is shown.
                if (this.scrollX == 0 || this.scrollX > totalScrollX) {
                    fixedHeader?.elevation = 0F
                    scrollViewC?.elevation = 0F
                } else {
                    fixedHeader?.elevation = 8f
                    scrollViewC?.elevation = 16f
                }
            }
        }

        horizontalScrollViewB?.setOnScrollChangeListener { scrollView, scrollX, scrollY, _, _ ->
            horizontalScrollViewD?.run {
                // Scrolling the body from here fires the body's own listener as well, which sets
                // the header strip to the offset it already has.
                scrollTo(scrollX, 0)
                // check whether the content is scrolled away from the left edge
                val totalScrollX = this.getChildAt(0).measuredWidth - scrollView.measuredWidth
                if (this.scrollX == 0 || this.scrollX > totalScrollX) {
                    fixedHeader?.elevation = 0F
                    scrollViewC?.elevation = 0F
                } else {
                    fixedHeader?.elevation = 8f
                    scrollViewC?.elevation = 16f
                }
            }
        }
    }

    /**
     * Returns false as soon as a question has no cached fixed view or its table is GONE.
     * return@forEach only moves to the next question, but the flag stays false. A null or empty
     * question list gives true, and an INVISIBLE table counts as expanded.
     */
    private fun isAllRowsExpanded(): Boolean {
        var statusFlag = true
        getReviewTestViewModel().getQuestionList()?.forEach {question ->
            fixedColumnViewMap[question.questionIndex]?.findViewById<TableLayout>(R.id.table_layout).run{
                if(this == null || this.visibility == View.GONE){
                    statusFlag = false
                    return@forEach
                }
            }
        }
        return statusFlag
    }

    /**
     * Detaches every row and header view so they can be added again. The views themselves stay in
     * the two maps.
     */
    private fun removeTableLayoutViews() {
        fixedColumn?.removeAllViews()
        scrollablePart?.removeAllViews()
        fixedHeader?.removeAllViews()
        scrollableHeader?.removeAllViews()
    }

    /**
     * Copies the current sort header and direction into the criteria and publishes the criteria to
     * the application. initializeView restores the sort from there when the fragment is created
     * again.
     */
    private fun setSortByReviewTestCriteria(){
        getReviewTestViewModel().reviewTestCriteria?.selectedSortByHeader = getReviewTestViewModel().selectedSortByHeader
        getReviewTestViewModel().reviewTestCriteria?.isSelectedHeaderInAscendingOrder = getReviewTestViewModel().isSelectedHeaderInAscendingOrder
        qbankApplication?.reviewTestCriteria = getReviewTestViewModel().reviewTestCriteria
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so observers are removed when the view is
     * destroyed and registered again on the next onViewCreated.
     */
    private fun loadViewmodelEvents() {
        // Fires after the service load, or when onViewCreated replays it for data already held.
        // isNgn is only ever set to true here, never cleared.
        getReviewTestViewModel().getTestRecordDetailSuccessEvent.observe(viewLifecycleOwner) {
            //Set NGN Boolean in viewmodel
            if (CourseFeatureUtils.isNgn(qbankApplication)) {
                getReviewTestViewModel().isNgn = true
            }
            initializeTestResultsFragmentViews()
            // The filter button appears only when the view model's showViews flag is on.
            if (getReviewTestViewModel().showViews.get()) {
                initializeFilter()
            }
        }

        // Shows at most one error dialog at a time. A null error or a technical error gets the
        // generic technical-error dialog; any other error gets its own title and message with a
        // single OK button.
        getReviewTestViewModel().exception.observe(viewLifecycleOwner) {
            val fragmentManager = validFragmentManager
            if (fragmentManager != null && !fragmentManager.isCustomDialogAlreadyShowing
            ) {
                val customDialogFragment = CustomDialogFragment()
                if (it == null || it.isTechnicalError) {
                    customDialogFragment.setShowTechnicalErrorDialog(true)
                } else {
                    customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK)
                    customDialogFragment.title = it.title
                    customDialogFragment.message = it.message
                    customDialogFragment.setDisplayNegativeButton(false)
                }
                customDialogFragment.show(activity)
            }
        }

        /*
        * After the user rating has been marked, run the post-processing.
        * */
        getReviewTestViewModel().markUserRatingSuccessEvent.observe(viewLifecycleOwner) {
            // Marking the rating status succeeded, so the rating popup can be offered.
            markUserRatingErrorFoundPostProcessing()
        }

        /*
        Launch Test Activity
         */
        getReviewTestViewModel().getTestSuccessfulEvent.observe(viewLifecycleOwner, { position ->
            if (getReviewTestViewModel().generatedTest == null || getReviewTestViewModel().testRecordDetails?.filteredQuestionList == null) {
                // A missing generated test or filtered list ends the launch with the
                // technical-error dialog.
                context.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE)
                return@observe
            }
            (activity as? SubscriptionActivity)?.currentFragment = "TestResultFragment"
            // The filtered list is cloned into the generated test so review opens on the same
            // subset and order the user sees. findQuestionPosition turns the event's position into
            // an index in that clone, and !! throws if it finds none. The application's criteria
            // are cleared here, but loadLaunchTestActivity writes the view model's criteria back.
            if (isAdded) {
                val filteredQuestionList = getReviewTestViewModel().cloneFilteredList(
                    getReviewTestViewModel().testRecordDetails,
                    getReviewTestViewModel().testRecordDetails?.filteredQuestionList,
                    getReviewTestViewModel().generatedTest
                )
                getReviewTestViewModel().generatedTest?.filteredQuestionList = filteredQuestionList
                qbankApplication?.generatedTest = getReviewTestViewModel().generatedTest
                qbankApplication?.generateExam = null
                qbankApplication?.reviewTestCriteria = null
                val questionIdPosition = getReviewTestViewModel().findQuestionPosition(filteredQuestionList, position)
                loadLaunchTestActivity(questionIdPosition!!, getReviewTestViewModel().parentTestRecordId)
            }
        })
        /**
         * Launch Test for entire exam simulation
         */
        getReviewTestViewModel().getExamSuccessfulEvent.observe(viewLifecycleOwner, { onGetExamSuccess(it) })
    }

    /**
     * Prepares the whole exam for review. launchTestValues must hold at least two entries: index 0
     * is the question position and index 1 is the test record id to start on.
     */
    fun onGetExamSuccess(launchTestValues: IntArray) {
        getReviewTestViewModel().setTestResultHeaderMap(
            getReviewTestViewModel().selectedSortByHeader,
            getReviewTestViewModel().isSelectedHeaderInAscendingOrder
        )
        var questionIdPosition = launchTestValues[0]
        val testRecordId = launchTestValues[1]
        // Both the generated exams and the per-testlet record map are required; without them only
        // the technical-error dialog is shown.
        if (getReviewTestViewModel().generateExams == null || getReviewTestViewModel().examDetails?.testRecordDetailsListMap == null) {
            context.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE)
            return
        }
        (activity as? SubscriptionActivity)?.currentFragment = "TestResultFragment"
        if (isAdded) {
            // Every testlet's filtered list is rebuilt and sorted with the current narrow-by and
            // sort choices before being copied into the generated exam.
            filterQuestionListForExamSim()
            getReviewTestViewModel().examDetails?.testRecordDetailsListMap?.entries?.forEach { entry ->
                val currentGeneratedTest = entry.value
                // Each testlet's generated exam is found by its testRecordId. Only the testlet
                // whose map key equals the selected tab converts the position, so on the All tab,
                // position 0, the raw position from the event is passed on unchanged.
                getReviewTestViewModel().generateExams?.generatedExamMap?.let { generatedExamMap ->
                    val filteredQuestionList = getReviewTestViewModel().cloneFilteredList(
                        currentGeneratedTest,
                        currentGeneratedTest.filteredQuestionList,
                        generatedExamMap[currentGeneratedTest.testRecordId]
                    )
                    if (entry.key == getReviewTestViewModel().examSimSelectedTabPosition) {
                        questionIdPosition = getReviewTestViewModel().findQuestionPosition(
                            filteredQuestionList,
                            questionIdPosition
                        )!!
                    }
                    // The generated exam's old list is emptied and then replaced by the clone.
                    generatedExamMap[currentGeneratedTest.testRecordId]?.let {
                        it.filteredQuestionList?.clear()
                        it.filteredQuestionList = filteredQuestionList
                    }
                }
            }
            // Only one of generatedTest and generateExam is left set on the application. Here it
            // is the exam, the reverse of the single-test launch.
            qbankApplication?.generatedTest = null
            qbankApplication?.generateExam = getReviewTestViewModel().generateExams
            qbankApplication?.reviewTestCriteria = null
            loadLaunchTestActivity(questionIdPosition, testRecordId)
        }
    }

    /**
     * Builds everything that depends on loaded data. When the exam map is non-empty for a
     * CPA-style exam sim, it builds the testlet tabs. Otherwise, given a test record, it builds
     * the single-test score views and the grid, and may offer the level-of-preparedness dialog.
     */
    private fun initializeTestResultsFragmentViews() {
        // The system check and the header map must be ready before any row or header view is built
        // from them.
        getReviewTestViewModel().checkIfShowSystem()
        getReviewTestViewModel().setTestResultHeaderMap(
            getReviewTestViewModel().selectedSortByHeader,
            getReviewTestViewModel().isSelectedHeaderInAscendingOrder
        )
        if (getReviewTestViewModel().isCpaExamSim && getReviewTestViewModel().examDetails?.testRecordDetailsListMap?.isNotEmpty() == true) {
            initializeViewsForAllExamSim()
        } else {
            val testRecordDetails = getReviewTestViewModel().testRecordDetails
            if (testRecordDetails != null) {
                initializeViewsForIndividualTest()
                displayGridLayout()
                // The dialog needs all of the following: isNclexAndNotSim holds, enough questions
                // were used, the test source is not adaptive, the argument flag is true and a
                // percentile rank exists. Closing the dialog clears the argument flag, so it is
                // not offered again on a later rebuild.
                if (CommonUtilsKotlin.isNclexAndNotSim(
                        getReviewTestViewModel().qbankId,
                        getReviewTestViewModel().formId
                    )
                    && testRecordDetails.usedQuestionCount >= QbankConstants.LEVEL_OF_PREPAREDNESS_QUESTIONS_MINIMUM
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

        // For one specific qbank id with at least one needs-grading question, the banner is shown.
        // The flag is also set on the activity-scoped TestResultAndAnalysisViewModel so other
        // screens of the same activity can see it.
        val qbankId = requireActivity().getQBankId()

        // load banner
        if ((qbankId == QbankEnums.QBANK_ID.CFA_LEVEL_3_2025.qbankId) && getReviewTestViewModel().hasAtLeastOneNeedsGradingQuestionType()) {
            ViewModelProviders.of(requireActivity()).get(TestResultAndAnalysisViewModel::class.java).showNeedsGradingBanner = true
            testResultFragmentBinding.actionRequiredBannerLayout.visible()
        }
    }

    /**
     * Builds the testlet tab strip: tab 0 is All, and each later tab shows the map key as its
     * title. Selecting a tab swaps the view model's current testRecordDetails, and the selected
     * position is saved in the view model.
     */
    private fun initializeViewsForAllExamSim() {
        examSimTestletTabLayout = testResultFragmentBinding.tabLayoutMaster.tabLayout
        examSimTestletTabLayout?.removeAllTabs()
        initializeAllTabLayout()
        // Titles follow the map's key order. Keys {1, 2, 3} give ["All", "1", "2", "3"], and a
        // tab's position is later used directly as the map key, so keys must equal tab positions.
        val titles =
            (reviewTestViewModel.examDetails?.testRecordDetailsListMap?.keys ?: setOf<Int>())
                .map { it.toString() }.toMutableList()
        titles.add(0, "All")

        initializeExamSimViews()
        examSimTestletTabLayout?.visible()
        examSimTestletTabLayout?.registerTabSelectionCallback({ tab ->
            val position = tab.position
            // The All tab clears the current record and shows the exam-wide score. When
            // showPointsScored holds it shows weighted points, and non-sim subscriptions lose the
            // average. It then shows the per-testlet buttons in place of the grid.
            if (position == 0) {
                reviewTestViewModel.testRecordDetails = null
                if (CommonUtils.showPointsScored(reviewTestViewModel.isNgn,reviewTestViewModel.qbankId,reviewTestViewModel.topLevelProduct)) {
                    testResultFragmentBinding.yourScoreTextTV.text = String.format(resources.getString(com.garritec.R.string.ngn_sim_scored_points), reviewTestViewModel.examDetails?.weightScored, reviewTestViewModel.examDetails?.totalWeight)
                    if (qbankApplication?.subscription?.isSim == false)
                        testResultFragmentBinding.averageScoreLayout.gone()
                }
                setTestScores(
                    reviewTestViewModel.examDetails?.score,
                    reviewTestViewModel.examDetails?.averageScore
                )
                testResultFragmentBinding.cpaExampSimAllTestletButtonLayout.visibleOrGone(visible = true)
                testResultFragmentBinding.testResultScrollview.visibleOrGone(visible = false)
            }
            else {
                // A testlet tab loads that testlet's record and filtered list and rebuilds the
                // single-test views. It resets the sort to MQ ascending and loads the testlet's
                // rows in the view's coroutine scope with the loading flag raised. A missing key
                // leaves testRecordDetails null, and the rebuild is skipped.
                reviewTestViewModel.examDetails?.testRecordDetailsListMap?.let {
                    reviewTestViewModel.testRecordDetails = it[tab.position]
                    testResultFragmentBinding.cpaExampSimAllTestletButtonLayout.visibleOrGone(visible = false)
                    testResultFragmentBinding.testResultScrollview.visibleOrGone(visible = true)
                    reviewTestViewModel.testRecordDetails?.let {
                        reviewTestViewModel.filteredQuestionList = it.filteredQuestionList
                        initializeViewsForIndividualTest()
                    }

                    setHeaders()
                    reviewTestViewModel.isLoading.set(true)

                    viewLifecycleOwner.lifecycleScope.launch {
                        loadExamSimTestlet()
                    }
                }
            }
            reviewTestViewModel.examSimSelectedTabPosition = tab.position
        })

        examSimTestletTabLayout?.buildTabs(titles, reviewTestViewModel.examSimSelectedTabPosition)
    }

    private fun initializeAllTabLayout() {
        // Wires the five testlet buttons to onClick, where the last character of the tapped
        // button's text picks the tab.
        var testletCount = reviewTestViewModel.examDetails?.testRecordDetailsListMap?.size.orZero()
        testResultFragmentBinding.cpaExampSimAllTestletButtonLayout.findViewById<CustomTextView>(R.id.testlet1)?.setOnClickListener(this@TestResultFragmentKotlin)
        testResultFragmentBinding.cpaExampSimAllTestletButtonLayout.findViewById<CustomTextView>(R.id.testlet2)?.setOnClickListener(this@TestResultFragmentKotlin)
        testResultFragmentBinding.cpaExampSimAllTestletButtonLayout.findViewById<CustomTextView>(R.id.testlet3)?.setOnClickListener(this@TestResultFragmentKotlin)
        testResultFragmentBinding.cpaExampSimAllTestletButtonLayout.findViewById<CustomTextView>(R.id.testlet4)?.setOnClickListener(this@TestResultFragmentKotlin)
        testResultFragmentBinding.cpaExampSimAllTestletButtonLayout.findViewById<CustomTextView>(R.id.testlet5)?.setOnClickListener(this@TestResultFragmentKotlin)

        // Hide the testlet buttons beyond the number of testlets in the exam
        while (testletCount < 5) {
            // Hides grid children from index testletCount up to 4. Three testlets hide the fourth
            // and fifth buttons. A missing map counts as 0 and hides all five, and six or more
            // testlets hide none.
            testResultFragmentBinding.cpaExampSimAllTestletButtonLayout.findViewById<GridLayout>(R.id.testletButtonGridLayout).getChildAt(testletCount).gone()
            testletCount++
        }

    }

    /**
     * Always hides the scored-points layout and shows the percentage layout, overriding any choice
     * a caller made before. %d prints a null score as the word null, so 85 shows as 85% and a
     * missing score as null%.
     */
    private fun setTestScores(yourScoreVal: Int?, averageScoreVal: Int?) {
        testResultFragmentBinding.scoredMaxPointsLayout.gone()
        testResultFragmentBinding.examSimScoreLayout.visible()
        testResultFragmentBinding.yourScorePercentageTV.text = String.format("%d%s", yourScoreVal, "%")
        testResultFragmentBinding.averageScorePercentageTV.text = String.format("%d%s", averageScoreVal, "%")
    }

    /**
     * Exam-sim narrow-by offers the five answer modes with systems disallowed. If the filter sheet
     * was open before recreation, it is shown again.
     */
    private fun initializeExamSimViews() {

        reviewTestViewModel.narrowByLabelArr = listOf(QbankEnums.QuestionMode.ALL, QbankEnums.QuestionMode.CORRECT, QbankEnums.QuestionMode.INCORRECT, QbankEnums.QuestionMode.OMITTED, QbankEnums.QuestionMode.MARKED)
        reviewTestViewModel.isSystemAllowed = false
        buildUserSelectedNarrowByMap()
        showHideAnalysisButton()
        reviewNarrowBy()
        if (filterView != null && reviewTestViewModel.isFilterViewOpened) {
            showHideFilterMenu(false)
        }
    }

    /**
     * Sets up the score area, narrow-by data, the score dialog, the app-rating check and the
     * filtered question list for the current testRecordDetails. Tab switches call it again for
     * each testlet.
     */
    private fun initializeViewsForIndividualTest() {
        if (CourseFeatureUtils.isNgn(qbankApplication)) {
            testResultFragmentBinding.scoredMaxPointsLayout.visible()
        } else {
            testResultFragmentBinding.examSimScoreLayout.visible()
        }
        // The points view toggles which filter sections are visible, then sets the question-type
        // labels. The labels must exist before buildUserSelectedNarrowByMap runs below, or the
        // question-type map cannot be built from defaults.
        if (CommonUtils.showPointsScored(
                reviewTestViewModel.isNgn,
                reviewTestViewModel.qbankId,
                reviewTestViewModel.topLevelProduct
            )
        ) {
            filterView?.findViewById<LinearLayout>(R.id.testAnalysisFilterlayout)
                .visibleOrGone(!reviewTestViewModel.isNgn)
            filterView?.findViewById<LinearLayout>(R.id.questionTypeFilterlayout)
                .visibleOrGone(reviewTestViewModel.isNgn)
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
            // Only a subscription whose isSim is explicitly false hides the average; a missing
            // subscription keeps it.
            if (qbankApplication?.subscription?.isSim == false) {
                testResultFragmentBinding.averageScoreLayout.gone()
            }
            if (reviewTestViewModel.isNgn) {
                setFilterViewForNgn()
            }
        }
        setTestScores(
            reviewTestViewModel.testRecordDetails?.score,
            reviewTestViewModel.testRecordDetails?.averageScore
        )
        // The five answer modes are assigned before buildUserSelectedNarrowByMap, which uses them
        // when no saved selection exists.
        reviewTestViewModel.narrowByLabelArr = listOf(
            QuestionMode.ALL, QuestionMode.CORRECT, QuestionMode.INCORRECT,
            QuestionMode.OMITTED, QuestionMode.MARKED
        )
        buildUserSelectedNarrowByMap()
        reviewTestViewModel.isSystemAllowed = reviewTestViewModel.testRecordDetails?.showSystems
            ?: false
        showHideAnalysisButton()
        // Shown only while the sim-ended flag is set and no score dialog has been created yet.
        if (reviewTestViewModel.isNclexSimTestEnded && alertDialog == null) {
            showScoreAlert()
        }
        val score = reviewTestViewModel.testRecordDetails?.score
            ?: 0
        // Rating is offered only when the subscription is eligible, the score reaches the
        // product's rating percent and the application's rating flag is on. A missing score counts
        // as 0. The popup itself waits for markUserRatingSuccessEvent.
        if (qbankApplication?.subscription?.isEligibleToRate == true && score >= CommonUtils.getTopLevelProductRatingPercent(
                requireActivity()
            )
        ) {
            if (qbankApplication?.isAppRatingFlagEnabled == true) {
                showAlertForAppRating()
            }
        }
        // The narrow-by lists are built before filtering, and filterQuestionList then applies the
        // view model's user-selected maps. If the sheet was open before recreation, it is shown
        // again.
        reviewNarrowBy()
        if (reviewTestViewModel.isNgn) reviewNarrowByNgnQuestionType()
        filterQuestionList()
        if (filterView != null && reviewTestViewModel.isFilterViewOpened) {
            showHideFilterMenu(false)
        }
    }

    /**
     * Keeps a selection the view model already has. Otherwise it copies the application's saved
     * selection into a new map, or, with neither, starts with every option checked. toMutableMap
     * copies only the map, so the NarrowByKotlin entries are shared with the saved criteria.
     */
    private fun buildUserSelectedNarrowByMap() {
        if (reviewTestViewModel.userSelectedNarrowByMap.isNullOrEmpty()) {
            if (!qbankApplication?.reviewTestCriteria?.selectedNarrowByMap.isNullOrEmpty()) {
                reviewTestViewModel.userSelectedNarrowByMap =
                    qbankApplication?.reviewTestCriteria?.selectedNarrowByMap?.toMutableMap()
            } else {
                populateNarrowByMap(reviewTestViewModel.narrowByLabelArr)
            }
        }
        // The same order applies to question types; populateNarrowByQuestionTypeMap does nothing
        // when no labels were set.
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
        // The analysis button is visible only in the CPA-style exam simulation.
        analysisBtn.visibleOrGone(reviewTestViewModel.isCpaExamSim)
    }

    /**
     * Builds a non-cancelable score dialog with a custom colored title. The bar graph and
     * percentile are drawn when the score event arrives, which may be after the dialog is on
     * screen.
     */
    private fun showScoreAlert() {
        val alertlayout = layoutInflater.inflate(R.layout.alert_chances_of_passing, null)
        val alertDialog = builtAlertdialog()
        alertDialog.setCustomTitle(setDialogHeader(TextView(requireActivity())))
        alertDialog.setView(alertlayout)
        alertDialog.setCancelable(false)
        val dailogWdith: Int
        getNclexScoreReport(alertlayout)
        // Width is a scaled share of the screen. Tablets get 0.95 in portrait, 0.80 in landscape
        // and 0 for any other orientation; phones get 1.0.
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
        // The window layout is set after show, replacing the default dialog width with the
        // computed one and wrapping the height.
        this.alertDialog?.window?.setLayout(dailogWdith, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Closing clears the sim-ended flag both on the application and in the view model, so
        // neither a rebuild nor a later screen brings the dialog back.
        alertlayout.findViewById<View>(R.id.closeAlert).setOnClickListener {
            qbankApplication?.nclexSimTestEnded = false
            reviewTestViewModel.isNclexSimTestEnded = false
            this.alertDialog?.dismiss()
        }
    }

    private fun showLevelOfPreparednessAlert(performancePercentileRank: PerformancePercentileRank) {
        // The layout's data binding reads the rank directly to fill the dialog.
        val binding = DialogLevelOfPreparednessBinding.inflate(
            layoutInflater
        ).apply { rank = performancePercentileRank }
        val alertDialog = builtAlertdialog()
        alertDialog.setView(binding.root)
        alertDialog.setCancelable(false)
        // Tablets use 0.6 of the width in landscape and 0.8 otherwise; phones use the full width.
        val dialogWidth = if (reviewTestViewModel.isTablet) {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> CommonUtils.getScaledWidth(0.6, requireActivity())
                else -> CommonUtils.getScaledWidth(0.8, requireActivity())
            }
        } else CommonUtils.getScaledWidth(1.0, requireActivity())

        val dialog = alertDialog.create()
        levelOfPreparednessDialog = dialog
        dialog.show()
        dialog.window?.let {
            it.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Tooltips are anchored in the dialog window's decor view, so they draw on top of the
            // dialog. They open to the right on tablets and below the icon on phones.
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
        // Clearing the argument flag stops initializeTestResultsFragmentViews from showing the
        // dialog again when views are rebuilt. Arguments are saved with the fragment, so this also
        // holds after recreation.
        binding.closeBtn.setOnClickListener {
            dialog.dismiss()
            arguments?.putBoolean("IS_SHOW_LEVEL_OF_PREPAREDNESS_DIALOG", false)
        }
    }

    /**
     * Each newly selected testlet starts sorted by MQ ascending, and its own score replaces the
     * previous one.
     */
    private fun setHeaders() {
        reviewTestViewModel.selectedSortByHeader = TestResultHeaderCategory.MQ
        reviewTestViewModel.isSelectedHeaderInAscendingOrder = true
        reviewTestViewModel.setTestResultHeaderMap(reviewTestViewModel.selectedSortByHeader, true)
        setTestScores(reviewTestViewModel.testRecordDetails?.score, reviewTestViewModel.testRecordDetails?.averageScore)
    }

    /**
     * Uses the platform's light material alert theme; requireActivity throws if the fragment is
     * detached.
     */
    private fun builtAlertdialog() =
        AlertDialog.Builder(requireActivity(), android.R.style.Theme_Material_Light_Dialog_Alert)

    private fun setDialogHeader(textView: TextView): View {
        textView.text = textView.resources.getString(R.string.chance_of_passing)
        // Padding is in raw pixels, and the textSize setter takes scaled pixels.
        textView.setPadding(20, 20, 20, 20)
        textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        textView.setTextColor(Color.WHITE)
        textView.textSize = 18f
        textView.setBackgroundColor(ResourcesCompat.getColor(textView.resources, R.color.chancesOfPassing, null))
        return textView
    }

    private fun getNclexScoreReport(alertlayout: View) {
        // The scores are requested first and the observer is added after. Each call adds another
        // observer to the same event, and the observers live until the view is destroyed.
        reviewTestViewModel.getNclexSimScores()
        reviewTestViewModel.nclexSimScoreSuccessEvent.observe(viewLifecycleOwner) {
            drawNclexSimBarGraph(alertlayout)
        }
    }

    /**
     * This method is used will draw the sim bar graph
     */
    private fun drawNclexSimBarGraph(alertLayout: View) {
        val activity = requireActivity() as Context
        val colorCode =
            CommonUtils.getNclexSimColorCode(activity, reviewTestViewModel.nclexSimPerformance.get()?.description)
        // The performance description is wrapped in an HTML font tag in its color code and
        // rendered with Html.fromHtml. A missing performance shows as the text null.
        val text = "<big><font color=$colorCode>${reviewTestViewModel.nclexSimPerformance.get()?.description}</font></big>"
        val chancesofPassingTv = alertLayout.findViewById<View>(R.id.chancesofPassingTv) as TextView
        chancesofPassingTv.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        val alertSimPerformanceBar = alertLayout.findViewById<View>(R.id.alertSimPerformanceBar) as PerformanceBarForSimKotlin
        // The bar is at least 10 pixels wide and animates over 1000 milliseconds; it is filled
        // only when a performance value exists.
        alertSimPerformanceBar.minimumWidth = 10
        alertSimPerformanceBar.setAnimDuration(1000)
        reviewTestViewModel.nclexSimPerformance.get()?.also {
            alertSimPerformanceBar.showValue(
                reviewTestViewModel.isTablet,
                it.assessmentScore,
                it.usmleScore,
                it.description,
                true,
                true
            )
        }
        val alertNclexSimPercentileValue = alertLayout.findViewById<View>(R.id.alertNclexSimPercentileValue) as TextView?
        alertNclexSimPercentileValue?.also {
            // The percentile line is the score in bold and in the color code, then its trailing
            // letters as a superscript, then the word Percentile. A score of 72 with trailing
            // letters nd renders as 72nd Percentile.
            val rankColor = "<font color=$colorCode><b>${reviewTestViewModel.nclexSimPerformance.get()?.assessmentScore}</b></font>"
            val rankTrailingCol = "<sup><font color=$colorCode><b>${reviewTestViewModel.nclexSimPerformance.get()?.rankTrailingLetters}</b></font></sup>"
            val text = rankColor + rankTrailingCol + " <b>Percentile </b>"
            it.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        }
    }

    /**
     * This method is used to filter the question list based on the selected
     * answer status and question type filters
     */
    private fun filterQuestionList() {
        // The existing list is reused and emptied. The ALL branch below replaces it with a fresh
        // copy anyway, and a null answer-status map leaves it empty.
        if (reviewTestViewModel.filteredQuestionList == null) {
            reviewTestViewModel.filteredQuestionList = ArrayList()
        } else {
            reviewTestViewModel.filteredQuestionList?.clear()
        }

        // With ALL checked every question is kept. Otherwise plain records keep whole questions
        // that match, and question-set records keep clones that hold only the matching
        // sub-questions.
        reviewTestViewModel.userSelectedNarrowByMap?.apply {
            if (get(QuestionMode.ALL)?.isChecked == true) {
                reviewTestViewModel.filteredQuestionList =
                    reviewTestViewModel.getQuestionList()?.toMutableList()
            } else {
                reviewTestViewModel.getQuestionList()?.forEach { question ->
                    if (reviewTestViewModel.testRecordDetails?.abstractQuestionInfoList.isNullOrEmpty()) {
                        addQuestionToFilteredListIfChecked(
                            question,
                            reviewTestViewModel.filteredQuestionList
                        )
                    } else {
                        addSetQuestionsToFilteredListIfChecked(
                            question,
                            reviewTestViewModel.filteredQuestionList
                        )
                    }
                }
            }
        }

        // Question-type narrowing applies only when TYPE_0 is present and explicitly unchecked. A
        // checked TYPE_6 or TYPE_5 removes questions of the other type, and with neither checked
        // the list is emptied. Maps without TYPE_0, as outside NGN, skip this step.
        reviewTestViewModel.userSelectedNgnSimQuestionTypeNarrowByMap?.apply {
            if (get(QuestionTypeForCreateTest.TYPE_0)?.isChecked == false) {
                if (get(QuestionTypeForCreateTest.TYPE_6)?.isChecked == true) {
                    filterQuestionListByQuestionType(reviewTestViewModel.filteredQuestionList)
                } else if (get(QuestionTypeForCreateTest.TYPE_5)?.isChecked == true) {
                    filterQuestionListByQuestionType(reviewTestViewModel.filteredQuestionList)
                } else {
                    reviewTestViewModel.filteredQuestionList?.clear()
                }
            }
        }
        // The result is stored on the record for tab switches and for the launch clone. It is then
        // re-sorted by the selected header, passing false where header taps pass true.
        reviewTestViewModel.testRecordDetails?.filteredQuestionList =
            reviewTestViewModel.filteredQuestionList
        reviewTestViewModel.updateHeaderCategoryMapValue(
            reviewTestViewModel.selectedSortByHeader?.headerCategoryId.orZero(),
            false,
            reviewTestViewModel.isSelectedHeaderInAscendingOrder,
            reviewTestViewModel.filteredQuestionList
        )
    }

    /**
     * This method is used to add the un set question to filtered list if checked
     *
     * @param quest
     * @param filteredQuestionList
     */
    private fun addQuestionToFilteredListIfChecked(
        quest: Question,
        filteredQuestionList: MutableList<Question>?
    ) {
        reviewTestViewModel.userSelectedNarrowByMap?.apply {
            // when takes only the first matching branch, so a question is added at most once. An
            // incorrect and marked question with both modes checked is added once, through
            // INCORRECT. Correct means both incorrect and omitted are 0.
            when {
                get(QuestionMode.CORRECT)?.isChecked == true && quest.incorrect == 0 && quest.omitted == 0 -> {
                    filteredQuestionList?.add(quest)
                }
                get(QuestionMode.INCORRECT)?.isChecked == true && quest.incorrect == 1 -> {
                    filteredQuestionList?.add(quest)
                }
                get(QuestionMode.OMITTED)?.isChecked == true && quest.omitted == 1 -> {
                    filteredQuestionList?.add(quest)
                }
                get(QuestionMode.MARKED)?.isChecked == true && quest.mark == 1 -> {
                    filteredQuestionList?.add(quest)
                }
            }
        }
    }

    /**
     * Removes the questions of the other NGN question type when one type is selected
     */
    private fun filterQuestionListByQuestionType(filteredQuestionList: MutableList<Question>?) {
        // The given list is changed in place. Iterator.remove is used because removing through the
        // list while iterating it would throw ConcurrentModificationException.
        reviewTestViewModel.userSelectedNgnSimQuestionTypeNarrowByMap?.apply {
            filteredQuestionList?.iterator()?.apply {
                while (hasNext()) {
                    val question = next()
                    if ((get(QuestionTypeForCreateTest.TYPE_5)?.isChecked == true &&
                                question.testTypeId == QuestionTypeForCreateTest.TYPE_6.questionTypeId) ||
                        (get(QuestionTypeForCreateTest.TYPE_6)?.isChecked == true &&
                                question.testTypeId == QuestionTypeForCreateTest.TYPE_5.questionTypeId)
                    ) {
                        remove()
                    }
                }
            }
        }
    }

    /**
     * This method is used to add the mixed set question to filtered list if checked
     *
     * @param quest
     * @param filteredQuestionList
     */
    private fun addSetQuestionsToFilteredListIfChecked(
        quest: Question,
        filteredQuestionList: MutableList<Question>?
    ) {
        // Collects the sub-questions that match any checked mode, taking the first matching mode
        // for each. A parent with no match is left out entirely.
        reviewTestViewModel.userSelectedNarrowByMap?.let { userSelectedNarrowByMap ->
            val checkedset: MutableList<Question> = ArrayList()
            quest.testQuestionInfoList?.forEach { question ->
                when {
                    userSelectedNarrowByMap[QuestionMode.CORRECT]?.isChecked == true && question.isCorrect() ->
                        checkedset.add(question)
                    userSelectedNarrowByMap[QuestionMode.INCORRECT]?.isChecked == true && question.isIncorrect() ->
                        checkedset.add(question)
                    userSelectedNarrowByMap[QuestionMode.OMITTED]?.isChecked == true && question.isOmitted() ->
                        checkedset.add(question)
                    userSelectedNarrowByMap[QuestionMode.MARKED]?.isChecked == true && question.isMarked ->
                        checkedset.add(question)
                }
            }
            if (checkedset.size > 0) {
                // Only the clone gets the reduced sub-question list, so the original question
                // keeps its full list for later filters. A failed clone drops the question from
                // the result.
                val qq = try {
                    quest.clone() as Question
                } catch (e: CloneNotSupportedException) {
                    e.printStackTrace()
                    null
                }
                qq?.also {
                    it.testQuestionInfoList = checkedset
                    filteredQuestionList?.add(it)
                }
            }
        }
    }

    /**
     * The argument says whether the sheet is open now: true closes it, false opens it. Opening
     * hides the keyboard and, if a narrow-by list page was showing before, returns to that page.
     */
    private fun showHideFilterMenu(isViewOpened: Boolean) {
        if (isViewOpened) {
            closeFilterView()
        } else {
            requireActivity().closeKeyBoard()
            if (reviewTestViewModel.isAnswerStatusListVisible || reviewTestViewModel.isQuestionTypeListVisible) {
                showNarrowByOptions()
            }
            filterBottomSheetDialog?.apply {
                show()
            }
            reviewTestViewModel.isFilterViewOpened = true
        }
    }

    private fun closeFilterView() {
        // The flag is cleared before dismissing. dismiss fires the sheet's dismiss listener, which
        // resets the page flags and may revert unapplied changes.
        reviewTestViewModel.isFilterViewOpened = false
        filterBottomSheetDialog?.apply {
            if (this.isShowing) {
                dismiss()
            }
        }
    }

    /**
     * This method is used to mark the user rating status
     */
    private fun showAlertForAppRating() {
        // This only records the status through the view model; the rating popup follows from
        // markUserRatingSuccessEvent.
        reviewTestViewModel.markUserRatingStatus()
    }

    /**
     * This method is used to set the horizontal table row details
     *
     * @param questionList
     */
    internal fun setHorizontalScrollview(questionList: List<Question>?) {
        // Creates each question's fixed and scrollable row views and caches them under
        // questionIndex. Clearing first means the maps hold only this list. A failure in any
        // question ends the loop, leaving the maps partly filled.
        try {
            fixedColumnViewMap.clear()
            scrollableColumnViewMap.clear()
            questionList?.forEachIndexed { index, question ->
                val view =
                    if (reviewTestViewModel.testRecordDetails?.abstractQuestionInfoList.isNullOrEmpty())
                        // Plain records get a single-line fixed cell. Question-set records get a
                        // fixed cell whose table lists the sub-questions.
                        getFirstItemWithTableLayout(index, questionList)
                    else getFirstItemForSetTypeQuestions(
                        question,
                        question.testQuestionInfoList
                    )
                // The outer views get the list index, which is replaced by the row position when
                // bound. The inner clickable layouts get questionIndex, and that is the value sent
                // with the launch event.
                view.tag = index
                fixedColumnViewMap[question.questionIndex] = view
                val subItem = getSubItemMain(question, index)
                subItem.tag = index
                scrollableColumnViewMap[question.questionIndex] = subItem
                val fixedColumn =
                    view.findViewById<LinearLayout>(R.id.performance_reports_fixed_column_main_list_layout)
                fixedColumn.tag = question.questionIndex
                val scrollableColumn = subItem.findViewById<LinearLayout>(R.id.linearLayout)
                scrollableColumn.tag = question.questionIndex
                val tabLayout: TableLayout? = view.findViewById(R.id.table_layout)
                val expandCollapseButton = view.findViewById<CustomTextView>(R.id.expandCollapseButton)
                val tabLayout2: TableLayout? = subItem.findViewById(R.id.table_layout)
                val dividerLine = view.findViewById<View>(R.id.tabLayout_sublist_divider_line)
                val dividerLine2 = subItem.findViewById<View>(R.id.tabLayout_sublist_divider_line)
                // On plain records, a tap on either half launches review at this question. On
                // question-set records it toggles the row's sub-tables, icon, background and
                // divider lines. Both halves carry the same handler, so tapping either one updates
                // both.
                fixedColumn.setOnClickListener {
                    if (reviewTestViewModel.testRecordDetails?.abstractQuestionInfoList.isNullOrEmpty()) {
                        reviewTestViewModel.setGoToLaunchTestEvent(
                            it.tag as Int,
                            reviewTestViewModel.testRecordDetails?.testRecordId,
                            reviewTestViewModel.topLevelProduct,
                            reviewTestViewModel.isTablet
                        )
                    } else {
                        // The two tables are flipped independently, so they stay paired only while
                        // both start in the same state. The icon and both backgrounds follow the
                        // fixed table, and !! assumes the row layout contains table_layout.
                        tabLayout!!.visibleOrGone(tabLayout.visibility != View.VISIBLE)
                        expandCollapseButton.text =
                            if (tabLayout.visibility == View.VISIBLE) resources.getString(R.string.fa_minus) else resources.getString(
                                R.string.fa_plus
                            )
                        tabLayout2!!.visibleOrGone(tabLayout2.visibility != View.VISIBLE)
                        fixedColumn.setBackgroundColor(if (tabLayout.visibility == View.VISIBLE) ResourcesCompat.getColor(
                            resources,
                            R.color.gray_f7f7f7,
                            null
                        ) else ResourcesCompat.getColor(resources, R.color.white, null))
                        scrollableColumn.setBackgroundColor(if (tabLayout.visibility == View.VISIBLE) ResourcesCompat.getColor(
                            resources,
                            R.color.gray_f7f7f7,
                            null
                        ) else ResourcesCompat.getColor(resources, R.color.white, null))
                        dividerLine.visibleOrGone(tabLayout.visibility == View.VISIBLE)
                        dividerLine2.visibleOrGone(tabLayout2.visibility == View.VISIBLE)
                    }
                }
                scrollableColumn.setOnClickListener {
                    if (reviewTestViewModel.testRecordDetails?.abstractQuestionInfoList.isNullOrEmpty()) {
                        reviewTestViewModel.setGoToLaunchTestEvent(
                            it.tag as Int,
                            reviewTestViewModel.testRecordDetails?.testRecordId,
                            reviewTestViewModel.topLevelProduct,
                            reviewTestViewModel.isTablet
                        )
                    } else {
                        tabLayout!!.visibleOrGone(tabLayout.visibility != View.VISIBLE)
                        expandCollapseButton.text =
                            if (tabLayout.visibility == View.VISIBLE) resources.getString(R.string.fa_minus) else resources.getString(
                                R.string.fa_plus
                            )
                        tabLayout2!!.visibleOrGone(tabLayout2.visibility != View.VISIBLE)
                        fixedColumn.setBackgroundColor(if (tabLayout.visibility == View.VISIBLE) ResourcesCompat.getColor(
                            resources,
                            R.color.gray_f7f7f7,
                            null
                        ) else ResourcesCompat.getColor(resources, R.color.white, null))
                        scrollableColumn.setBackgroundColor(if (tabLayout.visibility == View.VISIBLE) ResourcesCompat.getColor(
                            resources,
                            R.color.gray_f7f7f7,
                            null
                        ) else ResourcesCompat.getColor(resources, R.color.white, null))
                        dividerLine.visibleOrGone(tabLayout.visibility == View.VISIBLE)
                        dividerLine2.visibleOrGone(tabLayout2.visibility == View.VISIBLE)
                    }
                }
            }
        } catch (anrException: Exception) {
            anrException.printStackTrace()
        }
    }

    // Expands or collapses the section when it has questions, otherwise launches the test.
    private fun onSectionClicked(
        mainContainer: TableLayout,
        expandCollapseTextView: CustomTextView,
        subContainer: TableLayout,
        headerContainer: LinearLayout,
        firstColLayout: LinearLayout,
        linearLayout: View,
        linearLayout2: View,
        v: View,
    ) {
        val reviewTestViewModel = reviewTestViewModel
        // Same toggle as the row handlers in setHorizontalScrollview, applied to the views passed
        // in. Without abstract question info it instead launches review with v's tag, which must
        // be an Int.
        if (reviewTestViewModel.testRecordDetails?.abstractQuestionInfoList?.isNotEmpty() == true) {
            mainContainer.visibleOrGone(mainContainer.visibility != View.VISIBLE)
            expandCollapseTextView.text =
                if (mainContainer.visibility == View.VISIBLE) {
                    resources.getString(R.string.fa_minus)
                } else {
                    resources.getString(R.string.fa_plus)
                }
            subContainer.visibleOrGone(subContainer.visibility != View.VISIBLE)
            headerContainer.setBackgroundColor(
                if (mainContainer.visibility == View.VISIBLE) {
                    ResourcesCompat.getColor(resources, R.color.gray_f7f7f7, null)
                } else {
                    ResourcesCompat.getColor(resources, R.color.white, null)
                },
            )
            firstColLayout.setBackgroundColor(
                if (mainContainer.visibility == View.VISIBLE) {
                    ResourcesCompat.getColor(resources, R.color.gray_f7f7f7, null)
                } else {
                    ResourcesCompat.getColor(resources, R.color.white, null)
                },
            )
            linearLayout.visibleOrGone(mainContainer.visibility == View.VISIBLE)
            linearLayout2.visibleOrGone(subContainer.visibility == View.VISIBLE)
        } else {
            reviewTestViewModel.setGoToLaunchTestEvent(
                v.tag as Int,
                reviewTestViewModel.testRecordDetails?.testRecordId,
                reviewTestViewModel.topLevelProduct,
                reviewTestViewModel.isTablet,
            )
        }
    }

    /**
     * Builds one cell of a question's scrollable row. For the LECTURE category, index is the
     * lecture id, which a tap opens.
     */
    private fun getFirstItemMainView(
        title: String,
        index: Int,
        headerTemp: QbankEnumsKotlin.TestResultHeaderCategory,
    ): View {
        val view = layoutInflater.inflate(R.layout.test_result_column_item, null)
        val mainTextView = view.findViewById<CustomTextView>(R.id.mainTextView)

        // CORRECT and TIME keep the layout's own width. SUBJECT gets the subject width; LECTURE,
        // SCORED_MAX and OTHERS_TIME get the scored-max width; everything else gets the category
        // width.
        if (headerTemp != QbankEnumsKotlin.TestResultHeaderCategory.CORRECT &&
            headerTemp != QbankEnumsKotlin.TestResultHeaderCategory.TIME
        ) {
            val mainTextViewParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            mainTextViewParams.width =
                when (headerTemp) {
                    QbankEnumsKotlin.TestResultHeaderCategory.SUBJECT ->
                        resources.getDimensionPixelSize(R.dimen.test_result_subject_width)

                    QbankEnumsKotlin.TestResultHeaderCategory.LECTURE,
                    QbankEnumsKotlin.TestResultHeaderCategory.SCORED_MAX,
                    QbankEnumsKotlin.TestResultHeaderCategory.OTHERS_TIME,
                    ->
                        resources.getDimensionPixelSize(R.dimen.test_result_scored_max_width)

                    else ->
                        resources.getDimensionPixelSize(R.dimen.test_result_category_width)
                }
            mainTextView.layoutParams = mainTextViewParams
        }

        // CORRECT appends a percent sign and both time categories append sec, so 85 shows as 85%
        // and 42 as 42 sec. LECTURE sets no text; it swaps in the play-button layout and makes the
        // whole cell open the lecture.
        when (headerTemp) {
            QbankEnumsKotlin.TestResultHeaderCategory.CORRECT ->
                mainTextView.text = String.format("%s%%", title)

            QbankEnumsKotlin.TestResultHeaderCategory.TIME,
            QbankEnumsKotlin.TestResultHeaderCategory.OTHERS_TIME,
            ->
                mainTextView.text = String.format("%s", "$title sec")

            QbankEnumsKotlin.TestResultHeaderCategory.LECTURE -> {

                view.findViewById<View>(R.id.performance_first_column_sublist_item_for_playbutton)
                    .visible()
                view.findViewById<View>(R.id.performance_first_column_sublist_item).gone()
                view.setOnClickListener {
                    showLecturePopup(index)
                }
            }

            else -> mainTextView.text = title
        }
        return view
    }

    fun showLecturePopup(lectureId: Int) {
        // Opens the lecture in its own activity, flagged as coming from a test window and to close
        // on resume.
        val intent = Intent(requireActivity(), LecturePopUpWindowActivityKotlin::class.java)
        intent.putExtra("LECTURE_ID", lectureId)
        intent.putExtra("IS_FROM_TEST_WINDOW", true)
        intent.putExtra("TOP_LEVEL_PRODUCT", reviewTestViewModel.topLevelProduct?.topLevelProductId)
        intent.putExtra("forceCloseOnResume", true)
        startActivity(intent)
    }

    /**
     * Builds one cell of an expanded sub-question row. The view is tagged with the sub-question's
     * index, which a tap sends with the launch event and which
     * updateTableChildVisibilityForColumns matches.
     */
    private fun getSubItemView(
        question: Question,
        data: String,
        headerTemp: QbankEnumsKotlin.TestResultHeaderCategory,
        isLastItem: Boolean,
    ): View {
        val view = layoutInflater.inflate(R.layout.test_results_sublist_item, null)
        view.tag = question.questionIndex
        val mainTextView = view.findViewById<TextView>(R.id.mainTextView)
        val mainTextLayout = view.findViewById<LinearLayout>(R.id.textViewLayout)
        // The last sub-row hides its divider so the table has no trailing line.
        if (isLastItem) {
            view.findViewById<View>(R.id.subTablet_layout_divider_line).gone()
        }
        if (headerTemp == QbankEnumsKotlin.TestResultHeaderCategory.SCENARIO_ID) {
            view.findViewById<View>(R.id.markIcon).visibleOrInvisible(question.isMarked)
        }

        val corrIncorrOmittedIcon = view.findViewById<CustomTextView>(R.id.corrIncorrOmittedIcon)
        // The SCENARIO_ID cell also shows a correctness icon: a check when correct, the omitted
        // icon when omitted, and a cross otherwise.
        if (headerTemp == QbankEnumsKotlin.TestResultHeaderCategory.SCENARIO_ID) {
            corrIncorrOmittedIcon.visible()
            when {
                question.isCorrect() -> {
                    corrIncorrOmittedIcon.setText(R.string.fa_check)
                    corrIncorrOmittedIcon.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.correct, null),
                    )
                }
                question.isOmitted() -> {
                    corrIncorrOmittedIcon.setText(R.string.fa_omitted)
                    corrIncorrOmittedIcon.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.omitted, null),
                    )
                }
                else -> {
                    corrIncorrOmittedIcon.setText(R.string.fa_cross)
                    corrIncorrOmittedIcon.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.incorrect, null),
                    )
                }
            }
        } else {
            corrIncorrOmittedIcon.gone()
        }

        // The ACTION cell shows only its arrow layout, with no text.
        if (headerTemp == QbankEnumsKotlin.TestResultHeaderCategory.ACTION) {
            view.findViewById<LinearLayout>(R.id.rightArrowLayout).visible()
            mainTextView.gone()
        }
        if (headerTemp == QbankEnumsKotlin.TestResultHeaderCategory.SCENARIO_ID) {
            view.findViewById<View>(R.id.expandCollapseButton).gone()
        }

        val mainTextLayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        // For MQ and SCENARIO_ID the same params object is set on header_layout and then reused
        // for mainTextLayout. Its width is assigned again below, but for these two categories the
        // new width is also the category width, so both views end up equally wide.
        when (headerTemp) {
            QbankEnumsKotlin.TestResultHeaderCategory.MQ,
            QbankEnumsKotlin.TestResultHeaderCategory.SCENARIO_ID,
            -> {
                val header = view.findViewById<View?>(R.id.header_layout)
                if (header != null) {
                    mainTextLayoutParams.width =
                        resources.getDimensionPixelSize(R.dimen.test_result_category_width)
                    header.layoutParams = mainTextLayoutParams
                }
            }

            else -> {}
        }
        mainTextLayoutParams.width =
            when (headerTemp) {
                QbankEnumsKotlin.TestResultHeaderCategory.TIME,
                QbankEnumsKotlin.TestResultHeaderCategory.ACTION,
                QbankEnumsKotlin.TestResultHeaderCategory.CORRECT,
                ->
                    resources.getDimensionPixelSize(R.dimen.test_result_scrollable_item_header_width)

                QbankEnumsKotlin.TestResultHeaderCategory.SCORED_MAX ->
                    resources.getDimensionPixelSize(R.dimen.test_result_scored_max_width)

                QbankEnumsKotlin.TestResultHeaderCategory.SUBJECT ->
                    resources.getDimensionPixelSize(R.dimen.test_result_subject_width)

                else -> resources.getDimensionPixelSize(R.dimen.test_result_category_width)
            }

        mainTextLayout.layoutParams = mainTextLayoutParams
        // Text formats match getFirstItemMainView: percent for CORRECT and sec for TIME.
        // OTHERS_TIME gets no suffix here.
        when (headerTemp) {
            QbankEnumsKotlin.TestResultHeaderCategory.CORRECT ->
                mainTextView.text = String.format("%s%%", data)

            QbankEnumsKotlin.TestResultHeaderCategory.TIME ->
                mainTextView.text = String.format("%s", "$data sec")

            else -> mainTextView.text = data
        }
        view.setOnClickListener {
            reviewTestViewModel.setGoToLaunchTestEvent(
                it.tag as Int,
                reviewTestViewModel.testRecordDetails?.testRecordId,
                reviewTestViewModel.topLevelProduct,
                reviewTestViewModel.isTablet,
            )
        }
        return view
    }

    /**
     * Builds the fixed cell for a plain question from its position in the list. The mark image
     * turns invisible rather than gone, so unmarked rows keep the same alignment.
     */
    private fun getFirstItemWithTableLayout(
        pos: Int,
        questions: List<Question>,
    ): View {
        val view = layoutInflater.inflate(R.layout.test_result_first_column, null)
        val question = questions[pos]

        view.findViewById<View>(R.id.markImg).visibleOrInvisible(question.marked)
        val corrIncorrOmittedIcon = view.findViewById<CustomTextView>(R.id.corrIncorrOmittedIcon)

        when {
            question.isCorrect() -> {
                corrIncorrOmittedIcon.setText(R.string.fa_check)
                corrIncorrOmittedIcon.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.correct, null),
                )
            }
            // An omitted question is shown as needing grading, with a yellow exclamation, when its
            // format type needs grading and the user did answer it. Otherwise it shows the omitted
            // icon.
            question.isOmitted() -> {
                val needsGrading =
                    CommonUtils.isNeedsGradingQuestionType(
                        question.formatTypeId,
                    ) &&
                        CommonUtilsKotlin.isUserAnswered(question)
                if (needsGrading) {
                    corrIncorrOmittedIcon.setText(R.string.fa_exclamation_circle)
                    corrIncorrOmittedIcon.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.yellow_fda600,
                            null,
                        ),
                    )
                } else {
                    corrIncorrOmittedIcon.setText(R.string.fa_omitted)
                    corrIncorrOmittedIcon.setTextColor(
                        ResourcesCompat.getColor(resources, R.color.omitted, null),
                    )
                }
            }
            else -> {
                corrIncorrOmittedIcon.setText(R.string.fa_cross)
                corrIncorrOmittedIcon.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.incorrect, null),
                )
            }
        }

        val mainTextView = view.findViewById<TextView>(R.id.mainTextView)
        mainTextView.setTextColor(
            ResourcesCompat.getColor(mainTextView.resources, R.color.tabs_text, null),
        )
        // The text view is tagged with a fixed string, unlike the integer tags on other row views.
        mainTextView.tag = "mainTextView"
        mainTextView.text = getQuestionNumber(question)

        return view
    }

    /**
     * With isFirstElement, returns the fixed header cell: SCENARIO_ID when the map has it, else
     * MQ, else an empty View. Otherwise it builds the scrollable header strip with one cell per
     * remaining map entry, in map order.
     */
    private fun getSubListHeaderView(
        headerMap: LinkedHashMap<TestResultHeaderCategory, Boolean>?, isFirstElement: Boolean
    ): View
    {
        var view: View = View(context)
        if (isFirstElement)
        {
            if (headerMap?.get(TestResultHeaderCategory.MQ) != null
                || headerMap?.get(TestResultHeaderCategory.SCENARIO_ID) != null)
            {
                if (headerMap.get(TestResultHeaderCategory.SCENARIO_ID) != null)
                {
                    view =
                        getHeaderView(
                            resources.getString(TestResultHeaderCategory.SCENARIO_ID.headerCategoryDesc),
                            headerMap.get(TestResultHeaderCategory.SCENARIO_ID) ?: false,
                            TestResultHeaderCategory.SCENARIO_ID.headerCategoryId,
                            TestResultHeaderCategory.SCENARIO_ID
                        )
                }
                else
                {
                    view =
                        getHeaderView(
                            resources.getString(TestResultHeaderCategory.MQ.headerCategoryDesc),
                            headerMap.get(TestResultHeaderCategory.MQ) ?: false,
                            TestResultHeaderCategory.MQ.headerCategoryId,
                            TestResultHeaderCategory.MQ
                        )
                }

                // takeIf returns the space view only for records without abstract question info;
                // otherwise visible is called on null.
                val spaceView = view.findViewById<View>(R.id.spaceView)
                // The space view is only shown when there is no abstract question info
                spaceView.takeIf {
                    reviewTestViewModel.testRecordDetails?.abstractQuestionInfoList.isNullOrEmpty()
                }.visible()
                // The header's tag is its category id. Tapping a header already in the map
                // reverses its stored direction, so MQ stored as true becomes descending. The map
                // is then updated, the criteria saved and the grid rebuilt.
                view.setOnClickListener { view ->
                    reviewTestViewModel.selectedSortByHeader =
                        TestResultHeaderCategory.getHeaderCategory(view.tag as Int)
                    if (reviewTestViewModel.testResultHeaderMap.containsKey(reviewTestViewModel.selectedSortByHeader)) {
                        val oldValue =
                            reviewTestViewModel.testResultHeaderMap[reviewTestViewModel.selectedSortByHeader]
                        oldValue?.let {
                            reviewTestViewModel.isSelectedHeaderInAscendingOrder = !it
                        }
                    }
                    reviewTestViewModel.updateHeaderCategoryMapValue(
                        reviewTestViewModel.selectedSortByHeader?.headerCategoryId ?: 0,
                        true,
                        reviewTestViewModel.isSelectedHeaderInAscendingOrder,
                        reviewTestViewModel.filteredQuestionList
                    )
                    setSortByReviewTestCriteria()
                    displayGridLayout()
                }
            }
        }
        else
        {
            view =
                layoutInflater.inflate(
                    R.layout.test_result_scroll_view_item,
                    null
                )
            val linearLayout = view.findViewById<LinearLayout>(R.id.linearLayout)
            linearLayout?.let { subLayout ->
                subLayout.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources, R.color.white, null
                    )
                )
                // MQ and SCENARIO_ID belong to the fixed header, so they are skipped here. Each
                // remaining category gets a label, with overrides that depend on the qbank id, and
                // gets the same tap-to-sort handler.
                headerMap?.forEach {
                    val category = it.key
                    val value = it.value
                    if (category != TestResultHeaderCategory.MQ
                        && category != TestResultHeaderCategory.SCENARIO_ID) {
                        var headerText = resources.getString(category.headerCategoryDesc)
                        // SUBJECT takes the first entry of the division text and SYSTEM the
                        // second, so the returned list must have at least two entries.
                        val divisionText = CommonUtilsKotlin.getDivisionText(requireContext(),reviewTestViewModel.qbankId,true )
                        if (category == TestResultHeaderCategory.SUBJECT) {
                            headerText = divisionText[0]
                        }
                        if (category == TestResultHeaderCategory.SYSTEM) {
                            headerText = divisionText[1]
                        }
                        if(category == TestResultHeaderCategory.TOPIC)
                            headerText = resources.getString(R.string.topics)
                        // This runs after the generic TOPIC label, so the domain label replaces it
                        // for that qbank.
                        if(category == TestResultHeaderCategory.TOPIC && reviewTestViewModel.qbankId == QBANK_ID.FNP.qbankId)
                            headerText = resources.getString(R.string.domain)
                        if(category == TestResultHeaderCategory.LECTURE)
                            headerText = resources.getString(R.string.LECTURE)
                        if(category == TestResultHeaderCategory.CLIENT_NEEDS)
                            headerText = resources.getString(R.string.client_needs)
                        if(category == TestResultHeaderCategory.SKILLS) {
                            headerText = when (reviewTestViewModel.qbankId) {
                                QBANK_ID.LANG_NEW.qbankId -> {
                                    resources.getString(R.string.subjects)
                                }

                                QBANK_ID.LIT_NEW.qbankId -> {
                                    resources.getString(R.string.passage_types)
                                }

                                else -> {
                                    resources.getString(R.string.skills)
                                }
                            }
                        }
                        if(category == TestResultHeaderCategory.PASSAGE_TYPES) {
                            headerText = when (reviewTestViewModel.qbankId) {
                                QBANK_ID.LIT_NEW.qbankId -> {
                                    resources.getString(R.string.eras)
                                }

                                else -> {
                                    resources.getString(R.string.passage_types)
                                }
                            }
                        }
                        val headerViewToAdd = getHeaderView(headerText, value, category.headerCategoryId, category)
                        subLayout.addView(headerViewToAdd)
                        headerViewToAdd.setOnClickListener {
                            val currentSortByHeaderCategory = TestResultHeaderCategory.getHeaderCategory(it.tag as Int)
                            // LECTURE headers do not sort; taps on them are ignored.
                            if (currentSortByHeaderCategory != TestResultHeaderCategory.LECTURE) {
                                reviewTestViewModel.selectedSortByHeader =
                                    TestResultHeaderCategory.getHeaderCategory(it.tag as Int)
                                if (reviewTestViewModel.testResultHeaderMap.containsKey(reviewTestViewModel.selectedSortByHeader)) {
                                    val oldValue =
                                        reviewTestViewModel.testResultHeaderMap[reviewTestViewModel.selectedSortByHeader]
                                    oldValue?.let {
                                        reviewTestViewModel.isSelectedHeaderInAscendingOrder = !it
                                    }
                                }
                                reviewTestViewModel.updateHeaderCategoryMapValue(
                                    reviewTestViewModel.selectedSortByHeader?.headerCategoryId.orZero(),
                                    true,
                                    reviewTestViewModel.isSelectedHeaderInAscendingOrder,
                                    reviewTestViewModel.filteredQuestionList
                                )
                                setSortByReviewTestCriteria()
                                displayGridLayout()
                            }
                        }
                    }
                }
            }
        }
        return view
    }

    /**
     * Builds one header cell tagged with the category id, which the tap handlers pass to
     * getHeaderCategory. isImageUpward is the category's value from the header map.
     */
    private fun getHeaderView(
        text: String?,
        isImageUpward: Boolean,
        index: Int,
        headerCategory: TestResultHeaderCategory
    ): View {
        val headerItemsView = layoutInflater.inflate(
            R.layout.test_result_header_item, null
        )
        // SCENARIO_ID always shows the expand-all button, while MQ shows it only for records with
        // abstract question info.
        if (headerCategory == TestResultHeaderCategory.SCENARIO_ID) {
            val expandCollapseButton =
                headerItemsView.findViewById<CustomTextView>(R.id.expandCollapseButton)
            expandCollapseButton.visible()
        }

        if (headerCategory == TestResultHeaderCategory.MQ) {
            if(reviewTestViewModel.testRecordDetails?.abstractQuestionInfoList.isNullOrEmpty().not())
                headerItemsView.findViewById<CustomTextView>(R.id.expandCollapseButton).visible()
        }
        if (headerCategory == TestResultHeaderCategory.LECTURE)
            headerItemsView.findViewById<View>(R.id.headerTextSortView).gone()

        // CORRECT and TIME keep the layout width. SCENARIO_ID, MQ and SYSTEM size the inner
        // header_layout; other categories size the whole cell, with widths chosen as in the row
        // cells so columns line up.
        if(!(headerCategory == TestResultHeaderCategory.CORRECT || headerCategory == TestResultHeaderCategory.TIME)){
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )

            when(headerCategory){
                TestResultHeaderCategory.SCENARIO_ID, TestResultHeaderCategory.MQ, TestResultHeaderCategory.SYSTEM ->{
                    val headerLayout = headerItemsView.findViewById<View>(R.id.header_layout)
                    layoutParams.width = resources.getDimensionPixelSize(R.dimen.test_result_category_width)
                    headerLayout.layoutParams = layoutParams
                }
                else ->{
                    layoutParams.width = when(headerCategory){
                        TestResultHeaderCategory.SUBJECT -> resources.getDimensionPixelSize(R.dimen.test_result_subject_width)
                        TestResultHeaderCategory.SCORED_MAX, TestResultHeaderCategory.OTHERS_TIME ->
                            resources.getDimensionPixelSize(R.dimen.test_result_scored_max_width)
                        TestResultHeaderCategory.ACTION -> resources.getDimensionPixelSize(R.dimen.test_result_scrollable_item_header_width)
                        else -> resources.getDimensionPixelSize(R.dimen.test_result_category_width)
                    }
                    headerItemsView.layoutParams = layoutParams
                }
            }

        }
        val headerTextView = headerItemsView.findViewById<TextView>(R.id.headerTextView)
        // ACTION has no title and no sort arrow. Other headers show the up arrow only when
        // isImageUpward is true and otherwise keep the layout's default image.
        headerTextView.text = if(headerCategory == TestResultHeaderCategory.ACTION) "" else text
        val headerTextSortView = headerItemsView.findViewById<ImageView>(R.id.headerTextSortView)
        if(headerCategory == TestResultHeaderCategory.ACTION){
            headerTextSortView.gone()
        }else{
            if (isImageUpward) {
                    headerTextSortView.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources, R.drawable.up_arrow_gray, null
                        )
                    )
            }
        }
        headerItemsView.tag = index
        return headerItemsView
    }

    /**
     * Builds the fixed cell for a question set. Its table gets one SCENARIO_ID sub-row per
     * sub-question, in list order, which must match the scrollable sub-rows built by
     * getSubItemMain.
     */
    private fun getFirstItemForSetTypeQuestions(question: Question?, subList: List<Question>?): View {
        val view =
            layoutInflater.inflate(
                R.layout.test_result_first_column,
                null
            )
        val tableLayout = view.findViewById<TableLayout>(R.id.table_layout)
        val expandCollapseButton = view.findViewById<CustomTextView>(R.id.expandCollapseButton)
        view.findViewById<View>(R.id.markImg).gone()
        view.findViewById<View>(R.id.corrIncorrOmittedIcon).gone()

        expandCollapseButton.visible()
        val textView = view.findViewById<TextView>(R.id.textView)
        textView.visible()
        textView.setTextColor(ResourcesCompat.getColor(resources, R.color.tabs_text, null))
        // Records with abstract question info label the cell with questionIndex; others label it
        // with scenario.
        textView.text = if(reviewTestViewModel.testRecordDetails?.abstractQuestionInfoList.isNullOrEmpty().not())
            question?.questionIndex.toString() else question?.scenario
        (view.findViewById<View>(R.id.questionIndexTV) as TextView).gone()

        subList?.forEachIndexed { index, question ->
            tableLayout.addView(
                getSubItemView(
                    subList[index],
                    getQuestionNumber(subList[index]),
                    TestResultHeaderCategory.SCENARIO_ID,
                    (index == subList.lastIndex)
                )
            )
            // The tag is overwritten on each pass, so it ends up as the last sub-question's index.
            tableLayout.tag = question.questionIndex
        }
        return view
    }

    /**
     * Shows the custom sequence id when present, otherwise the numeric sequence, followed by the
     * question index. Sequence 3 with index 1045 gives 3 - 1045.
     */
    private fun getQuestionNumber(question: Question): String {
        return if (question.customSequenceId.isNullOrEmpty()) {
            question.questionSequence.toString() + " - " + question.questionIndex
        } else question.customSequenceId + " - " + question.questionIndex
    }

    /**
     * Builds a question's scrollable row. Cells are appended in a fixed order and each depends on
     * product and record flags. Header cells are matched to these cells only by position, so this
     * order and the header map's order must agree.
     */
    private fun getSubItemMain(question: Question, questionIndex: Int): View {
        val subItemView: View? = layoutInflater.inflate(R.layout.test_result_scroll_view_item, null)
        subItemView?.tag = questionIndex

        val mainLinearLayout = subItemView?.findViewById<LinearLayout>(R.id.linearLayout)

        if (CourseFeatureUtils.isNgn(qbankApplication)) {
            // Weighted scores show as scored/total, for example 2/3, and a missing score shows a
            // dash.
            var scoredStr = if (!TextUtils.isEmpty(question.weightScored)) {
                "${question.weightScored}/${question.totalWeight}"
            } else {
                Character.toString('-')
            }
            var mainViewItem =
                getFirstItemMainView(scoredStr, questionIndex, QbankEnumsKotlin.TestResultHeaderCategory.SCORED_MAX)
            mainLinearLayout?.addView(mainViewItem)

        } else if (getReviewTestViewModel().qbankId != QBANK_ID.FNP.qbankId) {
            // Scored column: Wiley and CFA products, or CPA tests of type 2 or 4
            if (CommonUtils.isWileyProduct(getReviewTestViewModel().qbankId) ||
                        CommonUtils.getTopLevelProduct(subItemView?.context) == TopLevelProduct.CFA ||
                        (CommonUtils.getTopLevelProduct(subItemView?.context) == TopLevelProduct.CPA
                                && (getReviewTestViewModel().testRecordDetails?.testTypeId==QuestionTypeForCreateTest.TYPE_2.questionTypeId
                                || getReviewTestViewModel().testRecordDetails?.testTypeId==QuestionTypeForCreateTest.TYPE_4.questionTypeId))
            ) {
                // Outside the NGN branch and one excluded qbank, the scored column is added for
                // the listed products and for CPA tests of the two listed type ids.
                var scoredStr = if (!TextUtils.isEmpty(question.weightScored)) {
                    "${question.weightScored}/${question.totalWeight}"
                } else {
                    Character.toString('-')
                }
                var mainViewItem =
                    getFirstItemMainView(scoredStr, questionIndex, QbankEnumsKotlin.TestResultHeaderCategory.SCORED_MAX)
                mainLinearLayout?.addView(mainViewItem)
            }
            // The correct-percentage column is left out only when the qbank matches that id and
            // the test is a sim; either condition alone keeps it.
            if (getReviewTestViewModel().qbankId != QBANK_ID.DSAT.qbankId || !getReviewTestViewModel().isSim) {
                var correctViewItem = getFirstItemMainView(question.correctPercentile.toString(),
                    questionIndex,
                    QbankEnumsKotlin.TestResultHeaderCategory.CORRECT)
                mainLinearLayout?.addView(correctViewItem)
            }
        }

        var timeViewItem = getFirstItemMainView(question.timeSpent.toString(),
            questionIndex,
            QbankEnumsKotlin.TestResultHeaderCategory.TIME)
        mainLinearLayout?.addView(timeViewItem)

        if (CommonUtils.isAsCollegePrep(getReviewTestViewModel().topLevelProduct)) {
            var othersAvgViewItem = getFirstItemMainView(question.othersAvgTimeSpent.toString(),
                questionIndex,
                QbankEnumsKotlin.TestResultHeaderCategory.OTHERS_TIME)
            mainLinearLayout?.addView(othersAvgViewItem)
        }

        if (getReviewTestViewModel().testRecordDetails?.showSubjects == true) {
            var subjectViewItem = getFirstItemMainView(question.superDivisionName.toString(),
                questionIndex,
                QbankEnumsKotlin.TestResultHeaderCategory.SUBJECT)
            mainLinearLayout?.addView(subjectViewItem)
        }

        if (getReviewTestViewModel().isSystemAllowed) {
            var systemViewItem = getFirstItemMainView(question.subDivisionName.toString(),
                questionIndex,
                QbankEnumsKotlin.TestResultHeaderCategory.SYSTEM)
            mainLinearLayout?.addView(systemViewItem)
        }

        if (getReviewTestViewModel().testRecordDetails?.showCategory == true) {
            var topicViewItem = getFirstItemMainView(question.topicAttribute.toString(),
                questionIndex, QbankEnumsKotlin.TestResultHeaderCategory.CATEGORY)
            mainLinearLayout?.addView(topicViewItem)
        }

        // topic
        if (getReviewTestViewModel().testRecordDetails?.showTopics == true) {
            var topicViewItem = getFirstItemMainView(question.title.toString(),
                questionIndex, QbankEnumsKotlin.TestResultHeaderCategory.TOPIC)
            mainLinearLayout?.addView(topicViewItem)
        }

        var lectureId = question.lectureId
        // The lecture cell gets the lecture id as its index, so tapping it opens that lecture. A
        // lecture id of 0 means the row has no lecture cell.
        if (lectureId != 0 && getReviewTestViewModel().isShowLectures) {
            var str: String = resources.getString(R.string.fa_play_circle);
            var lecturesViewItem: View? = getFirstItemMainView(str, lectureId, QbankEnumsKotlin.TestResultHeaderCategory.LECTURE)
            mainLinearLayout!!.addView(lecturesViewItem)
        }

        if (getReviewTestViewModel().testRecordDetails?.showClientNeeds == true) {
            // When showClientNeeds is set, !! requires each question to have a client-needs name;
            // skills and passage types below are treated the same way.
            var helpIconItem: String = question.clientNeedsName!!
            var helpIconViewItem: View? = getFirstItemMainView(helpIconItem, questionIndex, QbankEnumsKotlin.TestResultHeaderCategory.CLIENT_NEEDS)
            mainLinearLayout!!.addView(helpIconViewItem)
        }

        if (getReviewTestViewModel().testRecordDetails?.showSkills == true) {
            var helpIconItem: String = question.skillName!!
            var helpIconViewItem: View? = getFirstItemMainView(helpIconItem, questionIndex, QbankEnumsKotlin.TestResultHeaderCategory.SKILLS)
            mainLinearLayout!!.addView(helpIconViewItem)
        }

        if (getReviewTestViewModel().testRecordDetails?.showPassageTypes == true) {
            var helpIconItem: String = question.passageTypeName!!
            var helpIconViewItem: View? = getFirstItemMainView(
                helpIconItem, questionIndex, QbankEnumsKotlin.TestResultHeaderCategory.PASSAGE_TYPES)
            mainLinearLayout!!.addView(helpIconViewItem)
        }

        var  questionInfoList = question.testQuestionInfoList
        // For each sub-question a sub-row is added to this row's table_layout. Records with
        // abstract question info add the scored cell only when SCORED_MAX is a header and skip the
        // correct cell as above. Other records always add the scored cell. Time, subject, system
        // and the action cell are always added.
        if (questionInfoList != null) {
            for ((index, subItem) in questionInfoList!!.withIndex()) {
                // To  get the View of a list
                var view = layoutInflater.inflate(R.layout.performance_reports_scrollview_sublist_item, null)
                var linearLayout_sublist = view.findViewById<LinearLayout>(R.id.linearLayout_sublist)
                var tableLayout = subItemView?.findViewById<TableLayout>(R.id.table_layout)

                val absQstrInfoList = getReviewTestViewModel().testRecordDetails?.abstractQuestionInfoList
                if(!absQstrInfoList.isNullOrEmpty()){
                    if (getReviewTestViewModel().testResultHeaderMap.containsKey(QbankEnumsKotlin.TestResultHeaderCategory.SCORED_MAX)) {
                        var scoredStr = if (!TextUtils.isEmpty(subItem.weightScored)) {
                            "${subItem.weightScored}/${subItem.totalWeight}"
                        } else {
                            Character.toString('-')
                        }
                        var scoredViewItem =
                            getSubItemView(subItem, scoredStr, QbankEnumsKotlin.TestResultHeaderCategory.SCORED_MAX, (index == questionInfoList.lastIndex))
                        linearLayout_sublist.addView(scoredViewItem)
                    }
                    if (getReviewTestViewModel().qbankId != QBANK_ID.DSAT.qbankId || !getReviewTestViewModel().isSim) {
                        var correctViewItem =
                            getSubItemView(subItem, subItem.correctPercentile.toString(), QbankEnumsKotlin.TestResultHeaderCategory.CORRECT, (index == questionInfoList.lastIndex))
                        linearLayout_sublist.addView(correctViewItem)
                    }

                }else{
                    var scoredStr = if (!TextUtils.isEmpty(subItem.weightScored)) {
                        "${subItem.weightScored}/${subItem.totalWeight}"
                    } else {
                        Character.toString('-')
                    }
                    var scoredViewItem =
                        getSubItemView(subItem, scoredStr, QbankEnumsKotlin.TestResultHeaderCategory.SCORED_MAX, (index == questionInfoList.lastIndex))
                    linearLayout_sublist.addView(scoredViewItem)
                }
                var timeViewItem =
                    getSubItemView(subItem, subItem.timeSpent.toString(), QbankEnumsKotlin.TestResultHeaderCategory.TIME, (index == questionInfoList.lastIndex))
                linearLayout_sublist.addView(timeViewItem)

                var subjectViewItem =
                    getSubItemView(subItem, subItem.superDivisionName.toString(), QbankEnumsKotlin.TestResultHeaderCategory.SUBJECT, (index == questionInfoList.lastIndex))
                linearLayout_sublist.addView(subjectViewItem)

                var systemViewItem =
                    getSubItemView(subItem, subItem.subDivisionName.toString(), QbankEnumsKotlin.TestResultHeaderCategory.SYSTEM, (index == questionInfoList.lastIndex))
                linearLayout_sublist.addView(systemViewItem)

                // topic
                if (getReviewTestViewModel().testRecordDetails?.showTopics == true) {
                    var topicViewItem =
                        getSubItemView(subItem, subItem.title.toString(), QbankEnumsKotlin.TestResultHeaderCategory.TOPIC, (index == questionInfoList.lastIndex))
                    linearLayout_sublist.addView(topicViewItem)
                }

                // client need
                if (getReviewTestViewModel().testRecordDetails?.showClientNeeds == true) {
                    var clientNeedsViewItem =
                        getSubItemView(subItem, subItem.clientNeedsName.toString(), QbankEnumsKotlin.TestResultHeaderCategory.CLIENT_NEEDS, (index == questionInfoList.lastIndex))
                    linearLayout_sublist.addView(clientNeedsViewItem)
                }

                if (getReviewTestViewModel().testRecordDetails?.showSkills == true) {
                    var clientNeedsViewItem =
                        getSubItemView(subItem, subItem.skillName.toString(), QbankEnumsKotlin.TestResultHeaderCategory.SKILLS, (index == questionInfoList.lastIndex))
                    linearLayout_sublist.addView(clientNeedsViewItem)
                }

                if (getReviewTestViewModel().testRecordDetails?.showPassageTypes == true) {
                    var clientNeedsViewItem =
                        getSubItemView(subItem, subItem.passageTypeName.toString(), QbankEnumsKotlin.TestResultHeaderCategory.PASSAGE_TYPES, (index == questionInfoList.lastIndex))
                    linearLayout_sublist.addView(clientNeedsViewItem)
                }

                var actionItem =
                    getSubItemView(subItem, subItem.title.toString(), QbankEnumsKotlin.TestResultHeaderCategory.ACTION, (index == questionInfoList.lastIndex))
                linearLayout_sublist.addView(actionItem)
                tableLayout?.addView(view)

            }
        }

        return subItemView!!

    }

    private fun loadLaunchTestActivity(reviewQuestionIndex: Int, testRecordId: Int) {
        // The criteria are saved to the application before leaving, so this screen can restore
        // sort and narrow-by when it is shown again.
        setReviewTestCriteria()
        val launchTestActivityIntent = Intent(requireActivity(), LaunchTestActivity::class.java)
        // Exam-sim launches name the testlet record to start on; assessment and other entry points
        // pass their origin through so the review screen can return correctly.
        if (getReviewTestViewModel().isCpaExamSim) {
            launchTestActivityIntent.putExtra("LAST_TEST_ID", testRecordId)
        }
        if (getReviewTestViewModel().isFromAssessmentScreen) {
            launchTestActivityIntent.putExtra("IS_FROM_ASSESSMENT_SCREEN", true)
            launchTestActivityIntent.putExtra("ASSESSMENT_NAME", getReviewTestViewModel().assessmentName)
            launchTestActivityIntent.putExtra("FORM_ID", getReviewTestViewModel().formId)
        }
        if (getReviewTestViewModel().isFromThemisDashboardScreen) {
            launchTestActivityIntent.putExtra("IS_FROM_THEMIS_DASHBOARD_SCREEN", true)
        }
        arguments?.let {
            if(it.getBoolean("isTestLaunchedFromLectures", false)){
                launchTestActivityIntent.putExtra("isTestLaunchedFromLectures", true)
            }
        }
        // Review mode starts at the given question index, not in search mode, and keeps the sim
        // flag.
        launchTestActivityIntent.putExtra("REVIEW_QUESTION_INDEX", reviewQuestionIndex)
        launchTestActivityIntent.putExtra("IS_REVIEW_MODE", true)
        launchTestActivityIntent.putExtra("IS_SEARCH_MODE", false)
        launchTestActivityIntent.putExtra("isSim", getReviewTestViewModel().isSim)
        startActivity(launchTestActivityIntent)
        // The hosting activity is finished, so leaving the review does not return to this screen.
        requireActivity().finish()
    }

    /**
     * Saves the sort and the answer-status selection into the criteria and publishes them. The
     * question-type map is not copied here, unlike in setNarrowByReviewTestCriteria.
     */
    private fun setReviewTestCriteria() {
        if (qbankApplication != null) {
            var reviewTestCriteria = getReviewTestViewModel().reviewTestCriteria
            reviewTestCriteria?.apply {
                selectedSortByHeader = getReviewTestViewModel().selectedSortByHeader
                isSelectedHeaderInAscendingOrder = getReviewTestViewModel().isSelectedHeaderInAscendingOrder
                // The criteria's old map is emptied and then replaced by a copy of the user's
                // selection; with no selection it stays empty.
                selectedNarrowByMap.clear()
                getReviewTestViewModel().userSelectedNarrowByMap?.let {
                    selectedNarrowByMap = it.toMutableMap()
                }
            }
            qbankApplication?.apply {
                this.reviewTestCriteria = reviewTestCriteria
            }
        }
    }

    /**
     * Called after APPLY. The saved maps are new maps, and updateSelectedNarrowByMap puts new
     * NarrowByKotlin objects into the user maps on each apply, so later edits do not change what
     * was saved.
     */
    private fun setNarrowByReviewTestCriteria() {
        getReviewTestViewModel().reviewTestCriteria?.selectedNarrowByMap?.clear()
        getReviewTestViewModel().userSelectedNarrowByMap?.let {
            getReviewTestViewModel().reviewTestCriteria?.selectedNarrowByMap = it.toMutableMap()
        }
        getReviewTestViewModel().reviewTestCriteria?.selectedNarrowByNgnQuestionTypeMap?.clear()
        getReviewTestViewModel().userSelectedNgnSimQuestionTypeNarrowByMap?.let {
            getReviewTestViewModel().reviewTestCriteria?.selectedNarrowByNgnQuestionTypeMap = it.toMutableMap()
        }
        qbankApplication?.apply {
            reviewTestCriteria = getReviewTestViewModel().reviewTestCriteria
        }
    }

    /**
     * Applies the answer-status filter to every testlet's record, then sorts each list by the
     * selected header in the direction stored for it in the header map. Question-type narrowing is
     * not applied here.
     */
    private fun filterQuestionListForExamSim() {
        getReviewTestViewModel().examDetails?.testRecordDetailsListMap?.values?.forEach { testRecordDetail ->
            if (testRecordDetail.filteredQuestionList == null) {
                testRecordDetail.filteredQuestionList = ArrayList()
            } else {
                testRecordDetail.filteredQuestionList?.clear()
            }
            // A null answer-status map leaves each testlet's list empty after the clear above.
            getReviewTestViewModel().userSelectedNarrowByMap?.let { userSelectedNarrowByMap ->
                val allCategories = userSelectedNarrowByMap[QuestionMode.ALL]
                if (allCategories != null && allCategories.isChecked) {
                    testRecordDetail.filteredQuestionList = getReviewTestViewModel().getQuestionList(testRecordDetail)?.toMutableList()
                } else {
                    getReviewTestViewModel().getQuestionList(testRecordDetail)?.forEach { quest ->
                        if (!testRecordDetail.abstractQuestionInfoList.isNullOrEmpty()) { // For question sets
                            addSetQuestionsToFilteredListIfChecked(quest, testRecordDetail.filteredQuestionList)
                        } else {
                            addQuestionToFilteredListIfChecked(quest, testRecordDetail.filteredQuestionList)
                        }
                    }
                }
            }

            getReviewTestViewModel()
                .applySorting(
                    getReviewTestViewModel().selectedSortByHeader?.headerCategoryId ?: 0,
                    getReviewTestViewModel().testResultHeaderMap[QbankEnumsKotlin.TestResultHeaderCategory.getHeaderCategory(
                            getReviewTestViewModel().selectedSortByHeader?.headerCategoryId ?: 0)],
                    testRecordDetail.filteredQuestionList)
        }
    }

    /**
     * Restores the sort criteria and builds the filter bottom sheet.
     */
    private fun initializeView() {
        // The sort comes from the application's saved criteria when present; otherwise it defaults
        // to MQ ascending. A saved header with no direction is treated as descending.
        if (qbankApplication?.reviewTestCriteria?.selectedSortByHeader == null) {
            reviewTestViewModel.selectedSortByHeader = QbankEnumsKotlin.TestResultHeaderCategory.MQ
            reviewTestViewModel.isSelectedHeaderInAscendingOrder = true
        } else {
            reviewTestViewModel.selectedSortByHeader = qbankApplication?.reviewTestCriteria?.selectedSortByHeader
            reviewTestViewModel.isSelectedHeaderInAscendingOrder =
                qbankApplication?.reviewTestCriteria?.isSelectedHeaderInAscendingOrder ?: false
        }
        val view = layoutInflater.inflate(R.layout.test_result_filter_layout, null)
        view.findViewById<View>(R.id.sortByNarrowByPopupViewParent).visible()
        // The filter sheet is built only when a context exists. Its analysis section is hidden for
        // the Themis dashboard entry and dimmed otherwise, and the toolbar button stays hidden
        // until data arrives.
        context?.let { ctx ->
            filterBottomSheetDialog = BottomSheetDialog(ctx).apply { setContentView(view) }
            filterView = view.findViewById(R.id.sortByNarrowByPopupView)
            filterByModeListView = filterView?.findViewById(R.id.filterCategoryList)
            filterByQuestionTypeListView = filterView?.findViewById(R.id.filterByQuestionTypeList)
            filterView?.findViewById<LinearLayout>(R.id.testAnalysisFilterlayout)
                .visibleOrGone(!reviewTestViewModel.isFromThemisDashboardScreen)
            applyFilterBottomSheetListeners()
            applyFilterViewListeners()
            dimTestAnalysisSection()
            filterByBtn.visibleOrGone(false)
        }
    }

    private fun applyFilterViewListeners() {
        filterView?.apply {
            // All four views go to onClick, which acts only on the tags it lists.
            findViewById<View>(R.id.applyFilterTv)?.setOnClickListener(this@TestResultFragmentKotlin)
            findViewById<View>(R.id.BackButton)?.setOnClickListener(this@TestResultFragmentKotlin)
            findViewById<View>(R.id.narrowByLayout)?.setOnClickListener(this@TestResultFragmentKotlin)
            findViewById<View>(R.id.questionTypeLayout)?.setOnClickListener(this@TestResultFragmentKotlin)
        }
    }

    private fun applyFilterBottomSheetListeners() {
        filterBottomSheetDialog?.apply {
            // On each show, the sheet opens fully in landscape and half-expanded otherwise; the
            // state is applied only when the design_bottom_sheet frame is found.
            setOnShowListener { dialog ->
                val d = dialog as BottomSheetDialog
                val bottomSheet =
                    d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior: BottomSheetBehavior<FrameLayout> =
                        BottomSheetBehavior.from(bottomSheet)
                    behavior.state = when (resources.configuration.orientation) {
                        ORIENTATION_LANDSCAPE -> BottomSheetBehavior.STATE_EXPANDED
                        else -> BottomSheetBehavior.STATE_HALF_EXPANDED
                    }
                }
            }
        }
        filterBottomSheetDialog?.apply {
            // Every dismissal resets the open flags and returns the sheet to its header page.
            // Unless APPLY caused it, the temporary maps are rebuilt by the view model and pushed
            // back into the adapters and summary labels, so unapplied checkbox taps do not carry
            // over.
            setOnDismissListener {
                reviewTestViewModel.isFilterViewOpened = false
                reviewTestViewModel.isAnswerStatusListVisible = false
                reviewTestViewModel.isQuestionTypeListVisible = false
                filterView?.findViewById<View>(R.id.filterContenHolderListLayout)?.gone()
                filterView?.findViewById<View>(R.id.filterHeaderScrollView)?.visible()
                if (!isDoneButtonClicked) {
                    reviewTestViewModel.updateTempNarrowByMap()
                    reviewTestViewModel.tempSelectedNarrowByMap?.let {
                        narrowByContentListAdapter?.updateMap(it)
                    }
                    updateNarrowBySelectedString(reviewTestViewModel.tempSelectedNarrowByMap)
                    if (reviewTestViewModel.isNgn) {
                        reviewTestViewModel.updateTempNarrowByQuestionTypeMap()
                        reviewTestViewModel.tempSelectedNgnSimQuestionTypeNarrowByMap?.let {
                            narrowByQuestionTypeListAdapter?.updateMap(it)
                            updateNarrowByQuestionTypeSelectedString(it)
                        }
                    }
                }
                isDoneButtonClicked = false
            }
        }
    }

    /**
     * Prepares Narrow By Filter data to show on UI
     */
    private fun reviewNarrowBy() {
        // The list edits the temporary map only; APPLY copies it into the user-selected map.
        reviewTestViewModel.updateTempNarrowByMap()
        reviewTestViewModel.tempSelectedNarrowByMap?.let { sourceMap ->
            updateNarrowBySelectedString(sourceMap)
            narrowByContentListAdapter = ListAdapterKotlin(requireActivity(), sourceMap, "Narrow By", 2, true)
            filterByModeListView?.adapter = narrowByContentListAdapter
            // The row label's tag holds the mode id, and the checkbox's tag reads check when it is
            // currently checked.
            filterByModeListView?.onItemClickListener = OnItemClickListener { _: AdapterView<*>?, view: View, _: Int, _: Long ->
                val checkedTextView = view.findViewById<View>(R.id.checkBoxTV)

                val selectedNarrowID = view.findViewById<View>(R.id.label)
                    .tag.toString()
                    .toInt()
                // Unchecking a mode also unchecks ALL, and unchecking ALL unchecks every mode.
                // Checking a mode checks ALL once every mode is checked, and checking ALL checks
                // every mode. Example: with all checked, tapping INCORRECT unchecks it and ALL,
                // and the summary becomes Multiple.
                if (checkedTextView.tag == "check") {

                    if (selectedNarrowID != ALL.questionModeId) {
                        sourceMap[QuestionMode.getByQuestionModeId(selectedNarrowID)]?.isChecked = false
                        sourceMap[ALL]?.isChecked = false
                    } else {
                        sourceMap.forEach { (_, narrowByKotlin) ->
                            narrowByKotlin.isChecked = false
                        }
                    }
                } else {

                    if (selectedNarrowID != ALL.questionModeId) {
                        sourceMap[QuestionMode.getByQuestionModeId(selectedNarrowID)]?.isChecked = true
                        if (reviewTestViewModel.isAllNarrowByOptionsSelected()) {
                            sourceMap[ALL]?.isChecked = true
                        }
                    } else {
                        sourceMap.forEach { (_, narrowByKotlin) ->
                            narrowByKotlin.isChecked = true
                        }
                    }
                }
                updateNarrowBySelectedString(sourceMap)
                narrowByContentListAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Prepares NARROW BY - NGN Question Type list data to show on UI
     */
    private fun reviewNarrowByNgnQuestionType() {
        // Same rules as reviewNarrowBy, with TYPE_0 acting as the select-all entry for question
        // types.
        reviewTestViewModel.updateTempNarrowByQuestionTypeMap()
        reviewTestViewModel.tempSelectedNgnSimQuestionTypeNarrowByMap?.let { sourceMap ->
            updateNarrowByQuestionTypeSelectedString(sourceMap)
            narrowByQuestionTypeListAdapter = ListAdapterKotlin(
                requireActivity(),
                sourceMap,
                "Narrow By",
                2,
                true
            )
            filterByQuestionTypeListView?.adapter = narrowByQuestionTypeListAdapter
            filterByQuestionTypeListView?.onItemClickListener =
                OnItemClickListener { _: AdapterView<*>?, view: View, _: Int, _: Long ->
                    val checkedTextView = view.findViewById<View>(R.id.checkBoxTV)

                    val selectedNgnQuestionTypeId = view.findViewById<View>(R.id.label).tag
                        .toString().toInt()
                    if (checkedTextView.tag == "check") {

                        if (selectedNgnQuestionTypeId != TYPE_0.questionTypeId) {
                            sourceMap[QuestionTypeForCreateTest.getQuestionTypeById(
                                selectedNgnQuestionTypeId
                            )]?.isChecked = false
                            sourceMap[TYPE_0]?.isChecked =
                                false
                        } else {
                            sourceMap.forEach { (_, narrowByQuestionTypeKotlin) ->
                                narrowByQuestionTypeKotlin.isChecked = false
                            }
                        }
                    } else {

                        if (selectedNgnQuestionTypeId != TYPE_0.questionTypeId) {
                            sourceMap[QuestionTypeForCreateTest.getQuestionTypeById(
                                selectedNgnQuestionTypeId
                            )]?.isChecked = true
                            if (reviewTestViewModel.isAllNarrowByQuestionTypeSelected()) {
                                sourceMap[TYPE_0]?.isChecked =
                                    true
                            }
                        } else {
                            sourceMap.forEach { (_, narrowByQuestionTypeKotlin) ->
                                narrowByQuestionTypeKotlin.isChecked = true
                            }
                        }
                    }
                    updateNarrowByQuestionTypeSelectedString(sourceMap)
                    narrowByQuestionTypeListAdapter?.notifyDataSetChanged()
                }
        }
    }

    /**
     * Builds the summary text, then stores it in the criteria and shows it in the sheet. It does
     * nothing when the map has no ALL entry.
     */
    private fun updateNarrowBySelectedString(sourceMap: Map<QuestionMode, NarrowByKotlin>?) {
        sourceMap?.apply {
            get(ALL)?.apply {
                val narrowByDescription = if (isChecked) {
                    ALL.questionModeDesc
                } else {
                    var checkedItem: String? = null
                    var isMultiple = false
                    // ALL checked gives ALL's description. Otherwise the first checked entry's
                    // description is used, a second checked entry gives Multiple and none gives No
                    // Selection. return@forEach only skips the rest of the current entry; later
                    // entries are still checked.
                    forEach { (_, narrowByKotlin) ->
                        if (narrowByKotlin.isChecked) {
                            if (checkedItem != null) {
                                isMultiple = true
                                return@forEach
                            } else {
                                checkedItem = narrowByKotlin.narrowByDesc
                            }
                        }
                    }
                    if (isMultiple) {
                        "Multiple"
                    } else {
                        checkedItem ?: "No Selection"
                    }
                }
                reviewTestViewModel.reviewTestCriteria?.narrowByString = narrowByDescription
                (filterView?.findViewById<View>(R.id.narrowBySelectedStringTV) as? CustomTextView)?.apply {
                    text = narrowByDescription
                }
            }
        }
    }

    /**
     * updates NARROW BY Question Type selected string
     * @param sourceMap : Selected source map.
     */
    private fun updateNarrowByQuestionTypeSelectedString(sourceMap: Map<QuestionTypeForCreateTest, NarrowByKotlin>) {
        // Unlike the answer-status summary there is no Multiple: with TYPE_0 unchecked, the first
        // checked type's description is used even when more are checked. It writes the same
        // narrowByString field, so whichever summary runs last is the one stored.
        sourceMap[TYPE_0]?.apply {
            var narrowByDescription: String? = null
            if (isChecked) {
                narrowByDescription = TYPE_0.mcqOrTbsTypeDesc
            } else {
                var checkedItem: String? = null
                sourceMap.forEach { (_, narrowByKotlin) ->
                    if (narrowByKotlin.isChecked && checkedItem == null) {
                        checkedItem = narrowByKotlin.narrowByDesc
                    }
                }
                narrowByDescription = checkedItem ?: "No Selection"
            }
            reviewTestViewModel.reviewTestCriteria?.narrowByString = narrowByDescription
            (filterView?.findViewById<View>(R.id.narrowByQuestionTypeSelectedStringTV) as? CustomTextView)?.apply {
                text = narrowByDescription
            }
        }
    }

    override fun onClick(v: View?) {
        // Dispatches on the view's tag as text; a null view becomes the string null and matches
        // nothing.
        when (v?.tag.toString()) {
            "NARROW_BY_TEST_RESULTS" -> {
                reviewTestViewModel.isAnswerStatusListVisible = true
                showNarrowByOptions()
            }

            "NARROW_BY_QUESTION_TYPES" -> {
                reviewTestViewModel.isQuestionTypeListVisible = true
                showNarrowByOptions()
            }

            "BACK" -> onBackPressInsideFilterPopup()

            "APPLY" -> {
                // The flag must be set before closeFilterView, because dismissing runs the
                // listener that reads it. The temp maps are then copied, the filters applied, the
                // criteria saved, the sheet closed and the grid rebuilt.
                isDoneButtonClicked = true
                updateSelectedNarrowByMap()

                if (reviewTestViewModel.isNgn) {
                    updateSelectedNarrowByQuestionTypeMap()
                }
                applyReviewFilters()
                setNarrowByReviewTestCriteria()
                closeFilterView()
                displayGridLayout()
            }

            "FILTER_BY" ->  {
                showHideFilterMenu(reviewTestViewModel.isFilterViewOpened)
            }

            "EXAM_SIM_TESTLET" -> {
                //getting the text from the view
                val text: String = (v as TextView).text.toString()
                // The last character of the button's text must be a digit, or toInt throws. A text
                // ending in 3 selects tab 3, since tab 0 is All.
                if (text.isNotEmpty()) {
                    val subStr: String = text.substring(text.length - 1)
                    selectTestletTab(subStr.toInt())
                }
            }
        }
    }

    /**
     * Saves a deep copy of the temporary narrow-by selections into the user-selected map.
     * */
    private fun updateSelectedNarrowByMap() {
        if (reviewTestViewModel.userSelectedNarrowByMap == null) {
            reviewTestViewModel.userSelectedNarrowByMap =
                LinkedHashMap<QbankEnums.QuestionMode, NarrowByKotlin>()
        }
        // Entries are written by key with new NarrowByKotlin objects. Keys present in the temp map
        // are overwritten, and keys missing from it keep their old entries.
        reviewTestViewModel.tempSelectedNarrowByMap?.forEach { (key, value) ->
            val narrowBy = NarrowByKotlin(value.narrowById, value.narrowByDesc, value.isChecked)
            reviewTestViewModel.userSelectedNarrowByMap?.put(
                key, narrowBy
            )
        }
    }


    /**
     * Saves a deep copy of the temporary question type selections into the user-selected map.
     * */
    private fun updateSelectedNarrowByQuestionTypeMap() {
        if (reviewTestViewModel.userSelectedNgnSimQuestionTypeNarrowByMap == null) {
            reviewTestViewModel.userSelectedNgnSimQuestionTypeNarrowByMap =
                LinkedHashMap<QbankEnums.QuestionTypeForCreateTest, NarrowByKotlin>()
        }
        reviewTestViewModel.tempSelectedNgnSimQuestionTypeNarrowByMap?.forEach { (key, value) ->
            val model = NarrowByKotlin(
                value.narrowById,
                value.narrowByDesc,
                value.isChecked
            )
            reviewTestViewModel.userSelectedNgnSimQuestionTypeNarrowByMap?.put(key, model)
        }
    }

    private fun showNarrowByOptions() {
        // Switches the sheet from its header page to a list page. If both page flags are set, the
        // answer-status list wins, and its heading is changed only for NGN.
        filterView?.findViewById<View>(R.id.filterContenHolderListLayout)?.visible()
        filterView?.findViewById<View>(R.id.filterHeaderScrollView)?.gone()
        val narrowByContentTV = filterView?.findViewById<TextView>(R.id.narrowByContentHeaderTV)
        when {
            reviewTestViewModel.isAnswerStatusListVisible -> {
                filterByModeListView?.visible()
                filterByQuestionTypeListView?.gone()

                if (reviewTestViewModel.isNgn) {
                    narrowByContentTV?.text = resources.getString(R.string.answer_status)
                }
            }
            reviewTestViewModel.isQuestionTypeListVisible -> {
                filterByModeListView?.gone()
                filterByQuestionTypeListView?.visible()
                narrowByContentTV?.text = resources.getString(R.string.question_type)
            }
        }
    }

    private fun onBackPressInsideFilterPopup() {
        reviewTestViewModel.isAnswerStatusListVisible = false
        reviewTestViewModel.isQuestionTypeListVisible = false

        // Back on the header page closes the sheet; back on a list page returns to the header
        // page.
        if (filterView?.findViewById<View>(R.id.filterHeaderScrollView)?.visibility == View.VISIBLE) {
            closeFilterView()
            return
        }
        filterView?.findViewById<View>(R.id.filterContenHolderListLayout)?.gone()
        filterView?.findViewById<View>(R.id.filterHeaderScrollView)?.visible()
    }

    private fun dimTestAnalysisSection() {
        filterView?.apply {
            // Disables the test-analysis entry and greys its labels; each view looked up here must
            // exist in the filter layout.
            val textDimmedColor = ResourcesCompat.getColor(this@TestResultFragmentKotlin.resources,
                R.color.show_hide_answer_border, null)
            val testAnalysisTV = findViewById<TextView>(R.id.testAnalysisTV)
            testAnalysisTV.isEnabled = false
            testAnalysisTV.setTextColor(textDimmedColor)

            val mScoreBarHeaderTV = findViewById<TextView>(R.id.scorBarHeaderTv)
            mScoreBarHeaderTV.setTextColor(textDimmedColor)

            val mScoreBarStringTV = findViewById<TextView>(R.id.scorBarSelectedStringTV)
            mScoreBarStringTV.setTextColor(textDimmedColor)

            val mScoreBarRightArrowTV = findViewById<TextView>(R.id.scorBarRightArrowTV)
            mScoreBarRightArrowTV.setTextColor(textDimmedColor)
        }
    }

    private fun applyReviewFilters() {
        // For an exam sim on the All tab there is no single record to filter, so nothing runs. The
        // testlets are filtered at launch by filterQuestionListForExamSim.
        if (!reviewTestViewModel.isCpaExamSim || reviewTestViewModel.examSimSelectedTabPosition != 0) {
            filterQuestionList()
        }
    }

    private fun populateNarrowByMap(narrowByLabelArr: List<QbankEnums.QuestionMode>?) {

        // Replaces the user map with one where every given mode is checked. A null list leaves it
        // empty, which buildUserSelectedNarrowByMap treats as unset next time.
        reviewTestViewModel.userSelectedNarrowByMap = LinkedHashMap()
        val modeArray = narrowByLabelArr
        modeArray?.forEach { scenarioWrong ->

            val model = NarrowByKotlin(scenarioWrong.questionModeId,
                scenarioWrong.questionModeDesc, true)
            reviewTestViewModel.userSelectedNarrowByMap?.put(
                scenarioWrong, model
            )
        }

    }

    private fun populateNarrowByQuestionTypeMap(narrowByNgnSimQuestionTypeLabelArr: List<QbankEnums.QuestionTypeForCreateTest>?) {
        // A null or empty label list leaves the question-type map unchanged.
        narrowByNgnSimQuestionTypeLabelArr ?: return
        if (narrowByNgnSimQuestionTypeLabelArr.isNotEmpty()) {
            reviewTestViewModel.userSelectedNgnSimQuestionTypeNarrowByMap = LinkedHashMap()
            (0 until narrowByNgnSimQuestionTypeLabelArr.size).forEach { i ->
                val item = narrowByNgnSimQuestionTypeLabelArr[i]
                //The NGN question type is shown with the NGN label instead of its own description.
                val description =
                    if(item.questionTypeId == QbankEnums.QuestionTypeForCreateTest.TYPE_6.questionTypeId){
                        // The type whose id matches TYPE_6 takes its label from R.string.ngn; the
                        // others use their own mcqOrTbsTypeDesc.
                        resources.getString(R.string.ngn)
                    } else {
                        item.mcqOrTbsTypeDesc
                    }
                val model = NarrowByKotlin(
                    item.questionTypeId,
                    description,
                    true
                )
                reviewTestViewModel.userSelectedNgnSimQuestionTypeNarrowByMap?.put(item, model)
            }
        }
    }

    /**
     * This will popup the rating dialog.
     */
    private fun markUserRatingErrorFoundPostProcessing() {
        // Eligibility and the application's rating flag are turned off before the popup appears,
        // so the rating check in initializeViewsForIndividualTest does not offer it again.
        qbankApplication?.subscription?.isEligibleToRate = false
        qbankApplication?.isAppRatingFlagEnabled = false
        getValidFragmentManager(this)?.let {
            if (!it.isCustomPopupAlreadyShowing()) {
                val bundle = bundleOf("appName" to requireActivity().getAppName())
                val customPopupWindowFragment = CustomPopupWindowFragment().apply {
                    showsDialog = false
                    setDialogKey(CustomPopupWindowFragment.RATE_APP)
                    arguments = bundle
                }
                customPopupWindowFragment.setClickListener { v: View? ->
                    if (v != null) {
                        // Popup buttons are told apart by their lowercased tag. The rate button
                        // opens the app's store page in a separate, history-free task, or shows a
                        // toast when no package manager is available.
                        when (v.tag.toString().lowercase(Locale.getDefault())) {
                            "rate_app" -> {
                                if (customPopupWindowFragment.context?.packageManager != null) {
                                    val uri =
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + customPopupWindowFragment.context?.packageName)
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    intent.addFlags(
                                        Intent.FLAG_ACTIVITY_NO_HISTORY or
                                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                                    )
                                    customPopupWindowFragment.context?.startActivity(intent)
                                } else {
                                    customPopupWindowFragment.context?.longToast("No play store or browser app")
                                }
                                customPopupWindowFragment.dismiss()
                            }

                            "cancel_rate", "cancel_usr_feedback" -> customPopupWindowFragment.dismiss()

                            "rate_usr_feedback" -> {
                                // The feedback text is read from the popup's own view. A missing
                                // field gives the string null, which is submitted as is.
                                val feedbackTxt: String = customPopupWindowFragment.view
                                    ?.findViewById<EditText>(R.id.userFeedbackEditTxt)
                                    ?.text.toString()
                                submitUserFeedback(feedbackTxt)
                                customPopupWindowFragment.dismiss()
                            }

                            "rate_feedback" -> {
                                // Switches the popup from the rating page to the feedback form
                                // without closing it.
                                customPopupWindowFragment.view?.findViewById<View>(R.id.ratingLayout)
                                    ?.gone()
                                customPopupWindowFragment.view?.findViewById<View>(R.id.userFeedbackParentLayout)
                                    ?.visible()
                            }

                        }
                    }
                }
                customPopupWindowFragment.show(getValidFragmentManager(requireActivity()))
            }
        }
    }

    /**
     * Adjusts the filter view for NGN: the result header shows the answer status and
     * the narrow-by selection is aligned to the start.
     */
    private fun setFilterViewForNgn() {
        val testResultTV: TextView? =
            filterView?.findViewById<View>(R.id.testResultTV) as? TextView?
        testResultTV?.text = resources.getString(R.string.answer_status)

        // hide the narrow-by header for ngn
        filterView?.findViewById<View>(R.id.narrowByHeaderTv)?.gone()

        // align filtered options to left such that header and content starts left aligned
        val narrowBySelectedStringTV: TextView? =
            filterView?.findViewById(R.id.narrowBySelectedStringTV)
        // The cast requires the view to exist and to sit in a RelativeLayout, or it throws.
        // Assigning the params back applies the new ALIGN_PARENT_START rule.
        val layoutParams: RelativeLayout.LayoutParams =
            narrowBySelectedStringTV?.layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
        narrowBySelectedStringTV?.layoutParams = layoutParams
    }

    /**
     * Submits the user feedback as a ticket and thanks the user.
     */
    private fun submitUserFeedback(usrFeedback: String) {
        // The feedback, name and username are HTML-encoded before being sent, and the contact
        // number is left empty.
        val userFeedback: String = CommonUtils.encodeHTML(usrFeedback)

        reviewTestViewModel.createTicket(userId = qbankApplication?.userInfo?.userId.orZero(),
            userName = CommonUtils.encodeHTML(qbankApplication?.userInfo?.firstName),
            email = CommonUtils.encodeHTML(qbankApplication?.userInfo?.username),
            contactNumber = "",
            subject = resources.getString(R.string.usr_review_feedback_text),
            message = userFeedback,
            topLevelProductId = reviewTestViewModel.topLevelProduct?.topLevelProductId.orZero())

        // The thank-you dialog appears as soon as createTicket returns.
        context.showAlertDialog(title = "", message = resources.getString(
            R.string.thank_you_feedback_message),
            positiveLabel = resources.getString(R.string.ok))
    }

    private fun selectTestletTab(testletNumber: Int) {

        val tabsCount: Int = examSimTestletTabLayout?.tabCount.orZero()
        // Tab 0 is All, so testlet n maps to tab n. A number at or beyond the tab count is
        // ignored, which means three testlets with four tabs ignore 4.
        if (testletNumber < tabsCount) {
            val tabAt = examSimTestletTabLayout?.getTabAt(testletNumber)
            tabAt?.select()
        }
    }

    fun getExamSimTestletsSelectedTabPosition(): Int {
        // Exposes the selected tab to the hosting screen; the value lives in the view model and
        // survives recreation.
        return reviewTestViewModel.examSimSelectedTabPosition
    }

    val examSimTestId: IntArray
        get() {
            // The array has one slot per map entry after an unused slot 0, or a single slot when
            // there is no map. Each key, a testlet number from 1, is an index: keys {1, 2, 3} give
            // [0, id1, id2, id3], which the review screen reads by block id.
            val examSimTestId =
                IntArray((reviewTestViewModel.examDetails?.testRecordDetailsListMap?.size ?: 0) + 1)
            reviewTestViewModel.examDetails?.testRecordDetailsListMap?.let {
                it.forEach { (key, value) ->
                    if (key < examSimTestId.size) {
                        // A key at or beyond the array length is skipped. Keys {1, 2, 5} in a
                        // three-entry map give [0, id1, id2, 0].
                        examSimTestId[key] = value.testRecordId
                    }
                }
            }
            return examSimTestId
        }

    override fun onDestroy() {
        super.onDestroy()
        // Both dialogs are dismissed so their windows do not outlive the fragment.
        alertDialog?.dismiss()
        levelOfPreparednessDialog?.dismiss()
    }
}
