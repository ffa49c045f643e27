/*
 * Shows a test's answer summary and per-division tables from a fragment-scoped
 * TestAnalysisViewModelKotlin. onViewCreated gives the view model its API service and ids from the
 * activity, then from the arguments, and either reuses cumPerformance already held or fetches it;
 * fetchPerformanceByTestCompleted leads to onPerformanceFetched, which for exam simulations also
 * builds one tab per testlet. setHorizontalScrollview rebuilds a table's rows and maps, and each
 * row carries a DivisionClickListener; handleDivisionClick checks the tap before
 * openReviewQuestions pushes ReviewQuestionsFragmentKotlin with the test's ids. handleGridClick
 * works on TestResultFragmentKotlin's grid and toggles one question's sub-table.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.garritec.R
import com.garritec.bean.PerformanceDivKotlin
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.FragmentTestAnalysisBinding
import com.garritec.extensions.buildTabs
import com.garritec.extensions.getFormId
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.TestAnalysisViewModelKotlin

/**
 * The "Test Analysis" tab of a test's results: the answer summary and the performance by subject,
 * system and client need. A division row opens the review of that division's questions
 * (ReviewQuestionsFragmentKotlin).
 */
class TestAnalysisFragmentKotlin : Fragment() {

    private lateinit var binding: FragmentTestAnalysisBinding
    /**
     * Readable from outside, set only here.
     */
    lateinit var viewModel: TestAnalysisViewModelKotlin
        private set

    /** Row views of each division table, by division id: the name column and the counts column. */
    val fixedSubjectViewMap = LinkedHashMap<Int, View>()
    val scrollableSubjectViewMap = LinkedHashMap<Int, View>()
    /**
     * setHorizontalScrollview clears and refills these maps; LinkedHashMap keeps rows in list
     * order, and the fixed maps' emptiness decides whether each table is shown.
     */
    val fixedSystemViewMap = LinkedHashMap<Int, View>()
    val scrollableSystemViewMap = LinkedHashMap<Int, View>()
    val fixedClientNeedsViewMap = LinkedHashMap<Int, View>()
    val scrollableClientNeedsViewMap = LinkedHashMap<Int, View>()

    /**
     * Both come from the arguments and are passed on to the review screen.
     */
    private var isCPAExamSim = false
    private var examSimTestIds: IntArray? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTestAnalysisBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fragment-scoped, so after view recreation the view model may already hold the
        // performance.
        viewModel = ViewModelProviders.of(this)[TestAnalysisViewModelKotlin::class.java]
        binding.viewModel = viewModel
        // init runs only when the application context provides the API service.
        requireActivity().qBankApplicationContext()?.retrofitApiService?.let { viewModel.init(it) }
        viewModel.qbankId = requireActivity().getQBankId()
        viewModel.formId = requireActivity().getFormId()
        viewModel.topLevelProduct = requireActivity().getTopLevelProduct()
        // False when there is no application context.
        viewModel.isNgn = requireActivity().qBankApplicationContext()?.let { CourseFeatureUtils.isNgn(it) } ?: false
        // The selected testlet argument is applied only on first creation, so a tab chosen later
        // is not reset.
        readArguments(savedInstanceState == null)
        setupObservers()
        // Reuses performance already held instead of fetching again.
        if (viewModel.cumPerformance.get() != null) {
            onPerformanceFetched()
        } else if (context.isNetworkAvailable()) {
            viewModel.fetchPerformance(isCPAExamSim, viewModel.testId)
        } else {
            viewModel.networkUnavailable()
        }
    }

    private fun readArguments(isFirstCreation: Boolean) {
        arguments?.let {
            // getInt yields 0 when TEST_ID is missing.
            viewModel.testId = it.getInt("TEST_ID")
            isCPAExamSim = it.getBoolean("IS_CPA_EXAM_SIM", false)
            examSimTestIds = it.getIntArray("EXAM_SIM_TEST_IDS")
            viewModel.isFromAssessmentScreen = it.getBoolean("IS_FROM_ASSESSMENT_SCREEN", false)
            viewModel.assessmentName = it.getString("ASSESSMENT_NAME")
            // FORM_ID overrides the activity's form id only when the argument is present.
            if (it.containsKey("FORM_ID")) viewModel.formId = it.getInt("FORM_ID")
            if (isFirstCreation) viewModel.examSimTestletSelectedTab = it.getInt("EXAM_SIM_TESTLET_SELECTED_TAB", 0)
        }
    }

    private fun setupObservers() {
        viewModel.exception.observe(viewLifecycleOwner) { exception ->
            context?.showExceptionAlertDialog(exception)
        }
        // Any emission redraws the whole screen.
        viewModel.fetchPerformanceByTestCompleted.observe(viewLifecycleOwner) {
            onPerformanceFetched()
        }
    }

    private fun onPerformanceFetched() {
        if (isCPAExamSim) setupTestletTabs()
        viewModel.setSubjectAndSystemGridVisibility()
        displayAnswerSummary()
        displayDivisionTables()
    }

    /**
     * One tab per testlet of an exam simulation; the performance shown follows the tab.
     */
    private fun setupTestletTabs() {
        // Without a per-testlet map no tabs are built.
        val performanceMap = viewModel.cumPerformanceMap ?: return
        val tabLayout = binding.tabLayoutMaster.tabLayout
        // Labels are numbered from 1, e.g. a map of size 3 gives "Testlet 1" to "Testlet 3".
        val labels = (0 until performanceMap.size()).map { "Testlet ${it + 1}" }
        // The stored tab is clamped into range, e.g. 5 with three tabs selects 2; with an empty
        // map the range is 0 to 0.
        tabLayout.buildTabs(labels, viewModel.examSimTestletSelectedTab.coerceIn(0, (labels.size - 1).coerceAtLeast(0)))
        tabLayout.visible()
        tabLayout.registerTabSelectionCallback({ tab: TabLayout.Tab ->
            val blockId = performanceMap.keyAt(tab.position)
            // Re-selecting the current tab does nothing; otherwise the tab position is taken as an
            // index into the map's keys and that block's performance is shown.
            if (tab.position != viewModel.examSimTestletSelectedTab) {
                viewModel.examSimTestletSelectedTab = tab.position
                viewModel.cumPerformance.set(performanceMap.get(blockId))
                viewModel.setSubjectAndSystemGridVisibility()
                displayAnswerSummary()
                displayDivisionTables()
            }
        })
    }

    fun getExamSimTestletsSelectedTabPosition(): Int = viewModel.examSimTestletSelectedTab

    private fun displayAnswerSummary() {
        // Nothing is shown until performance exists.
        val performance = viewModel.cumPerformance.get() ?: return
        binding.correctValue.text = performance.correctCount.toString()
        binding.incorrectValue.text = performance.incorrectCount.toString()
        binding.omittedValue.text = performance.omittedCount.toString()
    }

    private fun displayDivisionTables() {
        setHorizontalScrollview(viewModel.getDivisionSubDivisionList(QbankEnumsKotlin.DivisionTypeEnums.SUBJECTS), QbankEnumsKotlin.DivisionTypeEnums.SUBJECTS)
        setHorizontalScrollview(viewModel.getDivisionSubDivisionList(QbankEnumsKotlin.DivisionTypeEnums.SYSTEMS), QbankEnumsKotlin.DivisionTypeEnums.SYSTEMS)
        // The client-needs table is rebuilt only when its header is visible.
        if (viewModel.isClientNeedsHeaderVisible.get()) {
            setHorizontalScrollview(viewModel.getDivisionSubDivisionList(QbankEnumsKotlin.DivisionTypeEnums.CLIENT_NEEDS), QbankEnumsKotlin.DivisionTypeEnums.CLIENT_NEEDS)
        }
        // A table is shown only when it got at least one row.
        binding.subjectsScrollview.visibleOrGone(fixedSubjectViewMap.isNotEmpty())
        binding.systemsScrollview.visibleOrGone(fixedSystemViewMap.isNotEmpty())
        binding.clientNeedsScrollview.visibleOrGone(fixedClientNeedsViewMap.isNotEmpty())
    }

    /**
     * Builds the rows of one division table: the division name in the fixed column and its answer
     * counts in the scrollable part, both opening that division's questions.
     */
    fun setHorizontalScrollview(divisionList: List<PerformanceDivKotlin>, divisionTypeEnums: QbankEnumsKotlin.DivisionTypeEnums) {
        // SYSTEMS and CLIENT_NEEDS pick their own table and maps; any other type uses the subjects
        // table.
        val (tableView, fixedViewMap, scrollableViewMap) = when (divisionTypeEnums) {
            QbankEnumsKotlin.DivisionTypeEnums.SYSTEMS -> Triple(binding.systemsScrollview, fixedSystemViewMap, scrollableSystemViewMap)
            QbankEnumsKotlin.DivisionTypeEnums.CLIENT_NEEDS -> Triple(binding.clientNeedsScrollview, fixedClientNeedsViewMap, scrollableClientNeedsViewMap)
            else -> Triple(binding.subjectsScrollview, fixedSubjectViewMap, scrollableSubjectViewMap)
        }
        // Uses the table's fixed_column child, or the table itself when it is a ViewGroup; with
        // neither, nothing is built.
        val fixedColumn = tableView.findViewById<LinearLayout?>(R.id.fixed_column) ?: tableView as? ViewGroup ?: return
        // Without a scrollable_part child both views of a row go into the fixed column.
        val scrollablePart = tableView.findViewById<LinearLayout?>(R.id.scrollable_part) ?: fixedColumn
        fixedColumn.removeAllViews()
        // Compared by identity so one layout is not cleared twice.
        if (scrollablePart !== fixedColumn) scrollablePart.removeAllViews()
        fixedViewMap.clear()
        scrollableViewMap.clear()
        divisionList.forEachIndexed { position, division ->
            val clickListener = DivisionClickListener(position, divisionList, this, division, divisionTypeEnums)
            val fixedView = buildRowView(division.divName.orEmpty(), Gravity.START).apply { setOnClickListener(clickListener) }
            // e.g. 3 correct, 1 incorrect, 0 omitted reads "Correct 3   Incorrect 1   Omitted 0".
            val scrollableView = buildRowView(
                "Correct ${division.correctCount}   Incorrect ${division.incorrectCount}   Omitted ${division.omittedCount}",
                Gravity.END
            ).apply { setOnClickListener(clickListener) }
            fixedColumn.addView(fixedView)
            scrollablePart.addView(scrollableView)
            // Keyed by divId, so a repeated id replaces the map entry while both rows stay on
            // screen.
            fixedViewMap[division.divId] = fixedView
            scrollableViewMap[division.divId] = scrollableView
        }
    }

    private fun buildRowView(text: String, gravity: Int): View = CustomTextView(requireContext()).apply {
        this.text = text
        // Horizontal alignment is combined with vertical centring.
        this.gravity = gravity or Gravity.CENTER_VERTICAL
        // 12dp converted to pixels, e.g. density 2.0 gives 24 px on every side.
        val padding = (resources.displayMetrics.density * 12).toInt()
        setPadding(padding, padding, padding, padding)
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Opens the review of the questions of one division of this test.
     */
    internal fun openReviewQuestions(division: PerformanceDivKotlin, divisionTypeEnums: QbankEnumsKotlin.DivisionTypeEnums) {
        // Remembers the tapped division in the view model.
        viewModel.lastClickedRowPerformDivData = division
        val fragment = ReviewQuestionsFragmentKotlin().apply {
            // The division is passed as JSON made with Gson, alongside the test's ids and flags.
            arguments = bundleOf(
                QbankConstants.PERFORMANCE_DIVISION to Gson().toJson(division),
                "TEST_ID" to viewModel.testId,
                "FORM_ID" to viewModel.formId,
                "DIVISION_TYPE_ID" to divisionTypeEnums.divisionTypeId,
                "IS_FROM_ASSESSMENT_SCREEN" to viewModel.isFromAssessmentScreen,
                "ASSESSMENT_NAME" to viewModel.assessmentName,
                "IS_CPA_EXAM_SIM" to isCPAExamSim,
                "isTestLaunchedFromLectures" to (this@TestAnalysisFragmentKotlin.arguments?.getBoolean("isTestLaunchedFromLectures", false) ?: false)
            ).apply {
                // Exam simulations also pass the selected block and the simulation's test ids.
                if (isCPAExamSim) {
                    // The block id is the map key at the clamped tab index, e.g. keys 10 and 20
                    // with tab 1 give 20; with no map or an empty one the tab index itself is
                    // sent.
                    val selectedBlockId = viewModel.cumPerformanceMap?.let { map ->
                        if (map.size() > 0) map.keyAt(viewModel.examSimTestletSelectedTab.coerceIn(0, map.size() - 1)) else null
                    }
                    putInt("BLOCK_ID", selectedBlockId ?: viewModel.examSimTestletSelectedTab)
                    examSimTestIds?.let { putIntArray("EXAM_SIM_TEST_IDS", it) }
                }
            }
        }
        (activity as? ParentActivity)?.currentFragment = "ReviewQuestionsFragment"
        // Replaces the analysis and adds it to the back stack, so back returns here.
        activity.getValidFragmentManager()?.beginTransaction()?.setDefaultAnimations()
            ?.replace(R.id.container_body, fragment, "ReviewQuestionsFragment")
            ?.addToBackStack(null)?.commitAllowingStateLoss()
    }
}

/**
 * A division row of the analysis was tapped: its questions are opened for review, unless the
 * division has no question.
 */
fun handleDivisionClick(
    position: Int,
    divisionList: List<PerformanceDivKotlin>,
    fragment: TestAnalysisFragmentKotlin,
    division: PerformanceDivKotlin,
    divisionType: QbankEnumsKotlin.DivisionTypeEnums,
    view: View?
) {
    // Ignores a position outside the list, a fragment no longer added, or a missing view.
    if (position !in divisionList.indices || !fragment.isAdded || view == null) return
    // e.g. 0 correct, 0 incorrect and 0 omitted sums to 0, so nothing opens.
    if (division.correctCount + division.incorrectCount + division.omittedCount == 0) return
    fragment.openReviewQuestions(division, divisionType)
}

/**
 * A question row of the results grid was tapped: its sub-question table ([box] in the fixed column,
 * [grid] in the scrollable part) opens or closes, with the +/- icon and the row backgrounds
 * following it.
 */
fun handleGridClick(
    fragment: TestResultFragmentKotlin,
    box: TableLayout,
    icGrid: CustomTextView,
    grid: TableLayout,
    left: LinearLayout,
    right: LinearLayout,
    fixedColumn: View,
    scrollableColumn: View,
    v: View
) {
    // Ignored once the fragment is no longer added.
    if (!fragment.isAdded) return
    val resources = v.resources
    // Expands when the sub-table is not visible, collapses when it is.
    val expand = box.visibility != View.VISIBLE
    box.visibleOrGone(expand)
    grid.visibleOrGone(expand)
    // The icon shows minus while expanded and plus while collapsed.
    icGrid.text = resources.getString(if (expand) R.string.fa_minus else R.string.fa_plus)
    // The divider lines in both columns follow the same state.
    fixedColumn.findViewById<View?>(R.id.tabLayout_sublist_divider_line).visibleOrGone(expand)
    scrollableColumn.findViewById<View?>(R.id.tabLayout_sublist_divider_line).visibleOrGone(expand)
    // Expanded rows get the gray background in both columns, collapsed rows white.
    val backgroundColor = ResourcesCompat.getColor(resources, if (expand) R.color.gray_f7f7f7 else R.color.white, null)
    left.setBackgroundColor(backgroundColor)
    right.setBackgroundColor(backgroundColor)
}
