/*
 * Renders the overall performance screen: pie charts, data blocks or an expandable list, a
 * percentile section, section tabs and question-source filters, all backed by
 * OverallPerformanceViewModelKotlin. onCreateView copies settings from the application
 * subscription and the fragment arguments into the view model. onViewCreated registers observers
 * and then either redraws from a view model kept from an earlier view or initializes it and starts
 * a fetch. When the fetch completes, the screen either renders directly or first obtains division
 * names and builds tabs; each tab change stores the section id and calls setCapsuleViews and
 * initializeViews again. Filter choices are held as a draft position and committed only through
 * updateFormIdAndFetchPerformance.
 */
package com.garritec.ui.fragment

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.garritec.R
import com.garritec.adapters.OverallPerformanceExpandableListAdapterKotlin
import com.garritec.bean.CumPerformanceResultKotlin
import com.garritec.bean.Section
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.draw.ChartData
import com.garritec.customcontrol.draw.PercentileData
import com.garritec.databinding.OverallPerformanceBinding
import com.garritec.databinding.OverallPerformanceDataBlockRowBinding
import com.garritec.databinding.OverallPerformanceFiltersViewBinding
import com.garritec.databinding.OverallPerformanceStandardDataBlockBinding
import com.garritec.extensions.buildSectionTabs
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.visible
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.CustomException
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.QBANK_ID
import com.garritec.util.QbankEnums.QuestionTargetTypeId
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.OverallPerformanceViewModelKotlin
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import java.util.Locale

/**
 * For a non-technical error this builds an OK-only dialog that carries the exception's title and
 * message, and a null title or message is simply not set. For a technical error it only switches
 * on the technical-error dialog and ignores the title and message.
 */
fun CustomException.asDialog(): CustomDialogFragment {
    return CustomDialogFragment().apply {
        if (!this@asDialog.isTechnicalError) {
            this@asDialog.title?.let { setTitle(it) }
            this@asDialog.message?.let { setMessage(it) }
            setPositiveButtonText(CustomDialogFragment.OK)
            setDisplayNegativeButton(false)
        } else {
            setShowTechnicalErrorDialog(true)
        }
    }
}

/**
 * The fragment rebuilds its own fields on every view creation, while selections, flags and fetched
 * data live in the fragment-scoped view model and outlast the view.
 */
class OverallPerformanceFragmentKotlin : Fragment() {

    private lateinit var binding: OverallPerformanceBinding
    private lateinit var viewModel: OverallPerformanceViewModelKotlin
    private var qbankApplication: QbankApplication? = null
    /**
     * Read lazily from the host activity, so the first access must happen while the fragment is
     * attached, or requireActivity throws.
     */
    private val qBankId: Int by lazy { requireActivity().getQBankId() }
    private var topLevelProduct: TopLevelProduct? = null
    private var isFromAssessmentFragmentScreen: Boolean = false

    /**
     * Held so that buildTabLayout can remove the previous tab listener before registering a new
     * one, which keeps repeated rebuilds from stacking listeners.
     */
    private var sectionsTabSelectedListener: OnTabSelectedListener? = null
    /**
     * Set only by the mobile renderer. The percentile switch uses it to refresh the list, and
     * while it is null a mobile toggle refreshes nothing.
     */
    private var expandableListAdapter: OverallPerformanceExpandableListAdapterKotlin? = null

    fun isFromAssessmentFragmentScreen() = isFromAssessmentFragmentScreen

    /**
     * The lazy value is cached even when it is null. If context is null on first access,
     * prefSectionId reads SECTION_EMPTY and ignores writes for the rest of this fragment's life.
     */
    private val sectionIdSharedPreference by lazy {
        context?.getSharedPreferences(
            SHARED_PREFERENCE_NAME,
            Context.MODE_PRIVATE
        )
    }

    // Section id of the last selected tab, kept in shared preferences
    private var prefSectionId: Int
        get() = sectionIdSharedPreference?.getInt(SECTION_ID_KEY, SECTION_EMPTY) ?: SECTION_EMPTY
        set(sectionId) {
            // The core-ktx edit block applies asynchronously by default, so the write is not
            // flushed to disk before this setter returns.
            sectionIdSharedPreference?.edit {
                putInt(SECTION_ID_KEY, sectionId)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null gives the fragment no view, so onViewCreated is not called and none of
        // the later setup runs.
        qbankApplication = activity?.qBankApplicationContext() ?: return null
        // The view model is scoped to this fragment and survives configuration changes. That is
        // why onViewCreated can skip refetching when isFirstTimeLoad is false.
        viewModel = ViewModelProviders.of(this).get(OverallPerformanceViewModelKotlin::class.java)

        binding = OverallPerformanceBinding.inflate(inflater, container, false)
        binding.viewmodel = viewModel

        topLevelProduct = activity?.getTopLevelProduct()

        // The subscription's formId is the default, and 0 when none is available. A FORM_ID
        // argument overrides it, and onViewCreated only sets the assessment record type name when
        // the final value is positive.
        viewModel.formId = qbankApplication?.subscription?.formId ?: 0
        viewModel.isTablet = requireContext().isTablet()
        arguments?.apply {
            if (containsKey("FORM_ID")) viewModel.formId = getInt("FORM_ID")
            if (containsKey("IS_FROM_ASSESSMENT_SCREEN")) isFromAssessmentFragmentScreen =
                getBoolean("IS_FROM_ASSESSMENT_SCREEN")
        }
        // The as? cast gives null for any other host activity, so the title is then left
        // untouched.
        if (!isFromAssessmentFragmentScreen) {
            (requireActivity() as? SubscriptionActivity)?.supportActionBar?.title = TAG
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.closeKeyBoard()
        activity?.hideAllToolbarOptions()
        // Observers are registered before any fetch below is started, so the completion and error
        // events of this view's fetch have listeners attached.
        initObservers()
        viewModel.setStatUsageCapsulesList()
        if (viewModel.formId > 0) {
            viewModel.assessmentTestRecordTypeName = getResources().getString(R.string.assessment_blocks_tab).lowercase(
                    Locale.getDefault()
                )
        }
        // When the view model already holds data, for example after a rotation, the UI is redrawn
        // from its stored state without a new fetch. Tabs are rebuilt if they had been built
        // before, and otherwise the single data set is rendered directly.
        if (!viewModel.isFirstTimeLoad) {
            if (viewModel.isBuildTabLayout.get()) {
                buildTabLayout()
            } else {
                setCapsuleViews()
                initializeViews()
            }
            return
        }
        // This is the first load only, and it pushes the product and subscription settings into
        // the view model before anything reads them.
        viewModel.initializeField(
            qbankId = qBankId,
            topLevelProduct = topLevelProduct,
            isFromAssessmentScreen = isFromAssessmentFragmentScreen,
            isShelfMode = CourseFeatureUtils.isShelfMode(qbankApplication?.subscription),
            apiService = qbankApplication?.retrofitApiService,
            isNgn = CourseFeatureUtils.isNgn(qbankApplication),
            isWileyProduct = CommonUtilsKotlin.isWileyProduct(qBankId)
        )
        // The result is always false in sim mode. Otherwise it is true when the product flag is
        // set or qBankId is MPRE, and in every other case it requires an AP or DSAT qbank with
        // lectures shown and syllabus assessments. Example: not sim, no product flag, an AP qbank
        // with lectures but no syllabus assessments gives false.
        viewModel.showQuestionSourceFilters =
            !viewModel.isSim && if (!viewModel.isWileyProduct && qBankId != QBANK_ID.MPRE.qbankId)
                (CommonUtilsKotlin.isApQBank(qBankId) || CommonUtilsKotlin.isDSATQBank(qBankId)) &&
                        CourseFeatureUtils.isShowLectures(qbankApplication?.subscription) &&
                        CourseFeatureUtils.hasSyllabusAssessments(qbankApplication?.subscription)
            else true
        // Both positions start at the first entry of orderedFiltersList. The unsaved position is
        // the draft that the filter popups edit, and the other is the committed one that each
        // dismissal restores the draft to.
        if (viewModel.showQuestionSourceFilters) {
            viewModel.orderedFiltersList = CommonUtilsKotlin.getTargetTypeFilterOptionsList(qBankId,
                qbankApplication?.subscription, isLectureOnlySubscription())
            viewModel.questionSourceFilterPosition = 0
            viewModel.unsavedQuestionSourceFilterPosition = 0
        }
        // With no network, the root layout is hidden and the view model is told, and no fetch is
        // attempted.
        if (isNetworkAvailable(context)) viewModel.fetchPerformanceDataFromServer()
        else {
            viewModel.showRootLayout.set(false)
            viewModel.networkUnavailable()
        }
    }

    private fun initObservers() {
        // Exception response observer
        viewModel.exception.observe(viewLifecycleOwner, Observer {
            // An error is not shown while a custom dialog is already on screen, so repeated
            // failures do not stack dialogs.
            if (!getValidFragmentManager(activity).isCustomDialogAlreadyShowing()) {
                it!!.asDialog().show(activity)
            }
        })

        // fetch performance complete observer
        viewModel.onFetchPerformanceDataComplete.observe(viewLifecycleOwner, Observer {
            onFetchPerformanceDataComplete()
        })

        viewModel.onFetchDivisionNameListComplete.observe(viewLifecycleOwner, Observer {
            // Division names are cached on the application, so later completions and recreated
            // views find sectionMap filled and skip fetching them again.
            qbankApplication?.divisionNamesList = it
            buildTabLayout()
        })
    }

    /**
     * Routes fetched data to a renderer. A map whose only key is the ALL section renders at once
     * without tabs. Any other map builds tabs from cached division names, or fetches those names
     * first when some entry has a positive sectionId. If no entry has a positive sectionId and no
     * names are cached, nothing is rendered here.
     */
    private fun onFetchPerformanceDataComplete() {
        val performanceDataMap = viewModel.overallPerformanceDataMap
        val isAllSection = performanceDataMap.size == 1
                && performanceDataMap.containsKey(QbankEnums.Section.ALL.sectionId)
        val isValidSectionsPresent = performanceDataMap.any { it.value.sectionId > 0 }
        if (isAllSection) {
            setCapsuleViews()
            initializeViews()
        } else {
            if (qbankApplication?.divisionNamesList?.sectionMap.isNullOrEmpty()) {
                if (isValidSectionsPresent) viewModel.fetchDivisionNames()
            } else buildTabLayout()
        }
    }

    private fun buildTabLayout() {
        // With no cached section map this returns silently and leaves the tab layout as it was.
        val sectionsMap = qbankApplication?.divisionNamesList?.sectionMap ?: return
        // A LinkedHashMap keeps tab order: the CAL All tab first, then the cached sections in
        // their map order. If the cached map also holds the ALL id, putAll replaces that value but
        // keeps it in first position.
        val sections = LinkedHashMap<Int, Section>()
        // Adding 'All tab' -> Applicable only for CAL
        if (qBankId == QbankEnumsKotlin.QbankId.CAL_AB.qbankId || qBankId == QbankEnumsKotlin.QbankId.CAL_BC.qbankId) {
            sections[QbankEnumsKotlin.Section.ALL.sectionId] =
                Section().apply { id = QbankEnumsKotlin.Section.ALL.sectionId; name = "All" }
        }
        sections.putAll(sectionsMap)
        // This flag tells a recreated view to rebuild tabs instead of rendering directly.
        viewModel.isBuildTabLayout.set(true)
        binding.sectionTabLayout.apply {
            visible()
            // A lone tab switches to scrollable mode. For CFA and the two DSAT sub-qbanks the tab
            // bar is hidden entirely.
            if (sections.size == 1) {
                tabMode = TabLayout.MODE_SCROLLABLE
                if (topLevelProduct == TopLevelProduct.CFA || qBankId == QBANK_ID.DSAT_RW.qbankId || qBankId == QBANK_ID.DSAT_MATH.qbankId)
                    gone()
            }
            if (viewModel.isSim && qBankId == QBANK_ID.DSAT.qbankId)
                // putAll copied references, so this rename also changes the Section object held in
                // the application's cached map.
                sections.get(QbankEnums.Section.DSAT_RW.sectionId)?.name = "Verbal"
            // Falls back to the first tab when no id is stored (-1) or the stored id is not among
            // the current tabs. Example: stored 7 with tabs for sections 3 and 4 resets the
            // preference to 3.
            if (prefSectionId == SECTION_EMPTY || !sections.containsKey(prefSectionId))
                prefSectionId = sections.values.first().id
            sectionsTabSelectedListener?.let {
                removeOnTabSelectedListener(it)
                sectionsTabSelectedListener = null
            }
            // The selected tab is mapped back to a section through its displayed text, not through
            // a stored id. Any label shown here, including the renamed one above, must therefore
            // be text that getSectionByDesc resolves for this qBankId.
            sectionsTabSelectedListener = registerTabSelectionCallback({
                val selectedSection = QbankEnumsKotlin.Section.getSectionByDesc(
                    it.text.toString(), qBankId)
                prefSectionId = selectedSection.sectionId
                viewModel.selectedTabId.set(selectedSection.sectionId)
                setCapsuleViews()
                initializeViews()
            })
            // The listener is registered before the tabs are added, so any selection made while
            // building them reaches it, with prefSectionId as the preferred tab.
            buildSectionTabs(sections.values.toList(), prefSectionId)
        }
    }

    private fun setCapsuleViews() {
        // Sim mode and MPRE get no statistics/usage capsules at all.
        if (viewModel.isSim || qBankId == QBANK_ID.MPRE.qbankId) return
        binding.overallTypeSelector?.apply {
            // Capsules are rebuilt on every call, so each child index equals its capsule's list
            // index, which the click handler below relies on.
            removeAllViews()
            viewModel.statUsageCapsulesList.forEachIndexed {
                    index, capsule ->
                val capsuleLayout = getCapsuleLayout(index, capsule)
                if (index == viewModel.selectedStatUsageCapsuleIndex) capsuleLayout.isSelected = true
                capsuleLayout.setOnClickListener {
                    // The previously selected capsule is found by child position, and the clicked
                    // one supplies its index through the tag set in getCapsuleLayout.
                    getChildAt(viewModel.selectedStatUsageCapsuleIndex).isSelected = false
                    viewModel.selectedStatUsageCapsuleIndex = it.tag as Int
                    it.isSelected = true
                    initializeViews()
                }
                addView(capsuleLayout)
            }
        }
    }

    private fun initializeViews() {
        // Data is looked up by the current tab id. A missing entry shows the no-data state, but
        // filters and the loading flag below are still processed.
        val performanceData =
            viewModel.overallPerformanceDataMap.get(viewModel.selectedTabId.get())
        performanceData?.let {
            initializeDataGraphs(it)
        } ?: run {
            viewModel.isShowNoData.set(true)
        }
        // Set Question source filters
        if (viewModel.showQuestionSourceFilters) {
            // If the activity has no toolbar with this id, no filter button is set up.
            requireActivity().findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
                val filterByButton = toolbar.findViewById<View>(R.id.filterByBtn)
                setQuestionSourceFilters(toolbar.height, filterByButton)
                // A tablet popup that was open before the view was recreated is opened again. The
                // call is posted so it runs later on the UI thread, once the button can supply its
                // width for the popup offset.
                if (viewModel.isFiltersTabletPopupVisible && viewModel.isTablet) {
                    filterByButton.post {
                        openFiltersPopupWindowForTablet(filterByButton)
                    }
                }
            }
        }

        if (CommonUtilsKotlin.isNclexAndNotSim(qBankId, viewModel.formId)) {
            //For Tablet layout
            if (viewModel.isTablet) {
                // Missing data, or a missing percentile rank, shows 0 in the tablet header.
                binding.usedQuestionCount = performanceData?.usedQuestionCount ?: 0
                binding.rank = if (performanceData != null) performanceData.userPercentileRank?.rank ?: 0 else 0
            }
        }

        viewModel.isLoading.set(false)
    }

    /**
     * Builds every chart slice for one result and chooses which controls to show. The points
     * slices stay default ChartData objects unless points are shown, and the renderers only read
     * them in that case.
     */
    private fun initializeDataGraphs(performanceData: CumPerformanceResultKotlin) {
        val chartCorrectData = ChartData(
            performanceData.correctPercent.toFloat(), "correct",
            getResources().getColor(R.color.perform_correctFocused, null),
            getResources().getColor(R.color.perform_correctAccent, null), true
        )
        val chartIncorrectData = ChartData(
            performanceData.incorrectPercent.toFloat(), "incorrect",
            getResources().getColor(R.color.perform_incorrectFocused, null),
            getResources().getColor(R.color.perform_incorrectAccent, null), false
        )
        val chartOmittedData = ChartData(
            performanceData.omittedPercent.toFloat(), "omitted",
            getResources().getColor(R.color.perform_omittedFocused, null),
            getResources().getColor(R.color.perform_omittedAccent, null), false
        )
        val chartUsedData = ChartData(
            performanceData.usedQuestionPercent, "used",
            getResources().getColor(R.color.perform_used_focused, null),
            getResources().getColor(R.color.perform_used_accent, null), true
        )
        val chartNotUsedData = ChartData(
            performanceData.unusedQuestionPercent, "unused",
            getResources().getColor(R.color.perform_unused_focused, null),
            getResources().getColor(R.color.perform_unused_accent, null), false
        )
        var chartPointsScoredData = ChartData()
        var chartNotPointsScoredData = ChartData()

        val showPointsScored = CommonUtils.showPointsScored(viewModel.isNgn, qBankId, topLevelProduct)

        if (showPointsScored) {
            // The label is scored over total weight: weightScored 30 and totalWeight 40 give
            // "30/40". The second slice fills up to 100, so a weightScoredPercent of 75 leaves a
            // 25 slice.
            chartPointsScoredData = ChartData(
                performanceData.weightScoredPercent.toFloat(),
                performanceData.weightScored.toString() + "/" + performanceData.totalWeight, "points",
                getResources().getColor(R.color.perform_correctFocused, null),
                getResources().getColor(R.color.perform_correctAccent, null), true
            )
            chartNotPointsScoredData = ChartData(
                (100 - performanceData.weightScoredPercent).toFloat(), "",
                getResources().getColor(R.color.perform_unused_focused, null),
                getResources().getColor(R.color.perform_unused_accent, null), false
            )
        }

        // The COMLEX switch appears only for the two STEP/COMLEX qbanks when a percentile rank
        // exists. Its listener captures this result and is replaced on each render, because
        // setOnCheckedChangeListener keeps a single listener.
        if (viewModel.hasPercentileRank(performanceData) && (
                    qBankId == QBANK_ID.STEP1_COMLEX1.qbankId || qBankId == QBANK_ID.STEP2_COMLEX2.qbankId)
        ) {
            binding.percentileRankSwitchLayout.visible()
            binding.percentileRankSwitch.apply {
                isChecked = viewModel.includeComlexQs
                // On toggle, tablet redraws only the percentile section, while mobile refreshes
                // the stored list adapter with the current capsule index.
                setOnCheckedChangeListener { _, isChecked ->
                    viewModel.includeComlexQs = isChecked
                    if (viewModel.isTablet) buildPercentileGraphAndView(performanceData)
                    else expandableListAdapter?.refreshData(performanceData,
                        viewModel.selectedStatUsageCapsuleIndex, viewModel.hasPercentileRank(performanceData),
                        showPointsScored
                    )
                }
            }
            // Tapping the label flips the model and sets isChecked. A real change of checked state
            // then fires the switch listener above, which performs the refresh.
            binding.percentileRankSwitchText.setOnClickListener {
                viewModel.includeComlexQs = !viewModel.includeComlexQs
                binding.percentileRankSwitch.isChecked = viewModel.includeComlexQs
            }
        }
        val charts = OverallPerformanceCharts(
            chartCorrectData, chartIncorrectData, chartOmittedData,
            chartUsedData, chartNotUsedData, chartPointsScoredData, chartNotPointsScoredData
        )
        if (!viewModel.isTablet) {
            initializeChartsViewsForMobile(performanceData, charts, showPointsScored)
        } else {
            initializeChartsViewsForTablet(performanceData, charts, showPointsScored)
        }
        // This clears the no-data state that initializeViews sets when the tab's data is missing.
        viewModel.isShowNoData.set(false)
    }

    /**
     * Initialize pie charts and ExpandableListView for mobile.
     */
    private fun initializeChartsViewsForMobile(
        performanceData: CumPerformanceResultKotlin,
        performanceCharts: OverallPerformanceCharts,
        showPointsScored: Boolean
    ) {
        // Destructuring follows the declaration order of OverallPerformanceCharts' properties, so
        // reordering those properties would silently swap slices here and in the tablet renderer.
        val (chartCorrectData, chartIncorrectData, chartOmittedData, chartUsedData, chartNotUsedData, chartPointsScoredData, chartNotPointsScoredData) = performanceCharts
        binding.pieChartPhone.let { chart ->
            if (!viewModel.isSim) {
                // The capsule is matched by its literal text. An out-of-range index or any other
                // text leaves the chart as it was.
                when (viewModel.statUsageCapsulesList.getOrNull(viewModel.selectedStatUsageCapsuleIndex)) {
                    "Statistics" -> {
                        if (showPointsScored) {
                            chart?.init(
                                arrayOf(
                                    chartPointsScoredData,
                                    chartNotPointsScoredData
                                )
                            )
                            chart?.isClickable = false
                        } else {
                            chart?.init(
                                arrayOf(
                                    chartCorrectData,
                                    chartIncorrectData,
                                    chartOmittedData
                                )
                            )
                        }
                    }

                    "Usage" -> {
                        chart?.init(arrayOf(chartUsedData, chartNotUsedData))
                    }
                }
            } else {
                // In sim mode the capsule selector is hidden and only the score chart is drawn.
                binding.overallTypeSelector?.gone()
                if (showPointsScored) {
                    chart?.init(arrayOf(chartPointsScoredData, chartNotPointsScoredData))
                    chart?.isClickable = false
                } else {
                    chart?.init(arrayOf(chartCorrectData, chartIncorrectData, chartOmittedData))
                }
            }
        }

        // A new adapter is built on every render. The trailing lambda reads the map for
        // selectedTabId when it is called, unlike performanceData, which is fixed at this render.
        val expandableListAdapter = OverallPerformanceExpandableListAdapterKotlin(
            performanceData,
            showPointsScored, viewModel.selectedStatUsageCapsuleIndex,
            viewModel.hasPercentileRank(performanceData), viewModel.selectedTabId.get(), qBankId,
            viewModel.formId, viewModel.levelOfPreparedness, GenerateDataToDisplayReference(viewModel),
            {
                viewModel.overallPerformanceDataMap.get(viewModel.selectedTabId.get())
            })

        binding.expandableListView?.setAdapter(expandableListAdapter)

        // Every group is expanded so all rows are visible at once.
        for (i in 0 until expandableListAdapter.groupCount) binding.expandableListView?.expandGroup(i)
        // Stored for the percentile switch, which refreshes this adapter on mobile.
        this.expandableListAdapter = expandableListAdapter
    }

    /**
     * Initialize pie charts and data blocks for tablet.
     */
    private fun initializeChartsViewsForTablet(
        performanceData: CumPerformanceResultKotlin,
        performanceCharts: OverallPerformanceCharts,
        showPointsScored: Boolean
    ) {
        // True only for the CAL qbanks while the Part A or Part B tab is selected, and it hides
        // the answer-change and test-count blocks.
        val isPart = if (qBankId == QbankEnumsKotlin.QbankId.CAL_AB.qbankId || qBankId == QbankEnumsKotlin.QbankId.CAL_BC.qbankId) {
            viewModel.selectedTabId.get() == QbankEnumsKotlin.Section.PART_A.sectionId || viewModel.selectedTabId.get() == QbankEnumsKotlin.Section.PART_B.sectionId
        } else false

        val (chartCorrectData, chartIncorrectData, chartOmittedData, chartUsedData, chartNotUsedData, chartPointsScoredData, chartNotPointsScoredData) = performanceCharts
        binding.pieChartTabletStat?.also { chart ->
            if (showPointsScored) {
                chart.init(arrayOf(chartPointsScoredData, chartNotPointsScoredData))
                chart.isClickable = false
            } else {
                chart.init(arrayOf(chartCorrectData, chartIncorrectData, chartOmittedData))
            }
        }
        binding.pieChartTabletUsage?.init(arrayOf(chartUsedData, chartNotUsedData))
        // Called ahead of the bindings below, which read the view model's header and child-text
        // fields. The returned block is not used here.
        viewModel.generateDataToDisplay(performanceData)
        // With points shown, the first block shows the NGN points rows and the second block shows
        // the regular score rows under questionPerformance instead of answer changes.
        bindDataToDataBlock(binding.yourScoreInclude!!,
            if (showPointsScored) viewModel.pointsScored else viewModel.yourScoreHeader,
            if (showPointsScored) viewModel.yourScoreNgnChildText else viewModel.yourScoreChildText,
            if (showPointsScored) viewModel.yourScoreNgnChildValue else viewModel.yourScoreChildValue
        )
        if (isPart) { // hide Answer changes for CAL-A and CAL-B part sections
            binding.answerChangesInclude?.root?.gone()
        } else {
            binding.answerChangesInclude?.root?.visible()
            bindDataToDataBlock(
                binding.answerChangesInclude!!,
                if (showPointsScored) viewModel.questionPerformance else viewModel.answerChangesHeader,
                if (showPointsScored) viewModel.yourScoreChildText else viewModel.answerChangesChildText,
                if (showPointsScored) viewModel.yourScoreChildValue else viewModel.answerChangesChildValue
            )
        }
        // Sim mode and MPRE skip the usage and test-count blocks and hide the whole second stat
        // section.
        if (!viewModel.isSim && viewModel.qbankId != QBANK_ID.MPRE.qbankId) {
            bindDataToDataBlock(
                binding.qbankUsageInclude!!,
                viewModel.qbankUsageHeader,
                viewModel.qbankUsageChildText,
                viewModel.qbankUsageChildValue
            )
            if (isPart) { // hide Test count for CAL-A and CAL-B part sections
                binding.testCountInclude?.root?.gone()
            } else {
                binding.testCountInclude?.root?.visible()
                bindDataToDataBlock(
                    binding.testCountInclude!!,
                    viewModel.testCountHeader,
                    viewModel.testCountChildText,
                    viewModel.testCountChildValue
                )
            }
        } else binding.statSection2?.gone()
        buildPercentileGraphAndView(performanceData)
    }

    /**
     * Inflate and initialize stat and usage capsules layout
     */
    private fun getCapsuleLayout(capsuleTag: Int, capsuleText: String): View {
        // Both the root and the text view carry the capsule index as a tag, which the click
        // handler reads as an Int. Inflating with a null parent means any layout params declared
        // on the layout root are not applied.
        return View.inflate(context, R.layout.capsule_text_layout, null).apply {
            tag = capsuleTag
            findViewById<TextView>(R.id.capsuleTextView)?.also {
                it.tag = capsuleTag
                it.text = capsuleText
            }
        }
    }

    /**
     * Shows or hides the percentile section and fills its graph and rows from either the full data
     * or the data excluding COMLEX questions, as includeComlexQs selects. The section is hidden
     * when there is no rank, or when NGN's second test-type capsule (index 1) is selected.
     */
    private fun buildPercentileGraphAndView(performanceData: CumPerformanceResultKotlin) {
        // Hide the percentile section if there is no percentile rank or the second NGN test type capsule is selected
        if (!viewModel.hasPercentileRank(performanceData) ||
            viewModel.isNgn && viewModel.ngnTestTypeCapsuleIndex.get() == 1) {
            binding.percentileSection?.gone()
            return
        }
        // If any of these views is missing from the current layout, this returns without showing
        // the section.
        if (binding.percentileYourScore == null || binding.percentileMedianScore == null ||
            binding.percentileYourAvgTimeSpent == null || binding.percentileGraph == null ||
            binding.percentileOthersAvgTimeSpent == null) return

        binding.percentileSection?.visible()
        // The graph gets null when either set of trailing letters is missing for the chosen
        // variant.
        val percentileData = if (viewModel.includeComlexQs) {
            val avgPercentileRankTrailingLetters =
                performanceData.avgPercentileRankTrailingLetters
            val overallPercentileRankTrailingLetters =
                performanceData.overallPercentileRankTrailingLetters

            if (avgPercentileRankTrailingLetters != null && overallPercentileRankTrailingLetters != null)
                PercentileData(
                    performanceData.overallPercentileRank,
                    performanceData.avgPercentileRank,
                    avgPercentileRankTrailingLetters,
                    overallPercentileRankTrailingLetters
                )
            else null
        } else {
            val avgPercentileRankTrailingLettersExcludingCOMLEX =
                performanceData.avgPercentileRankTrailingLettersExcludingCOMLEX
            val overallPercentileRankTrailingLettersExcludingCOMLEX =
                performanceData.overallPercentileRankTrailingLettersExcludingCOMLEX

            if (avgPercentileRankTrailingLettersExcludingCOMLEX != null && overallPercentileRankTrailingLettersExcludingCOMLEX != null)
                PercentileData(
                    performanceData.overallPercentileRankExcludingCOMLEX,
                    performanceData.avgPercentileRankExcludingCOMLEX,
                    avgPercentileRankTrailingLettersExcludingCOMLEX,
                    overallPercentileRankTrailingLettersExcludingCOMLEX
                )
            else null
        }
        binding.percentileGraph?.init(percentileData)
        val performanceDataComlexSwitchBool = viewModel.includeComlexQs
        // The header is built from rank and suffix, so a rank of 85 with letters "th" gives "Your
        // Score (85th rank)". The value gets "%" except in sim mode. Score rows show the colored
        // circle, while time rows keep the default INVISIBLE circle, which still takes up space.
        bindDataToDataBlockRow(
            binding.percentileYourScore,
            String.format(
                Locale.US,
                "Your Score (%d%s rank)",
                performanceData.overallPercentileRankOrExcludingCOMLEX(performanceDataComlexSwitchBool),
                performanceData.overallPercentileRankTrailingLettersOrExcludingCOMLEX(performanceDataComlexSwitchBool)
            ),
            performanceData.overallPercentileScoreOrExcludingCOMLEX(performanceDataComlexSwitchBool)
                .toString() + if (viewModel.isSim) "" else "%",
            getResources().getColor(R.color.perform_user_rank_circle, null),
            View.VISIBLE
        )
        bindDataToDataBlockRow(
            binding.percentileMedianScore,
            String.format(
                Locale.US,
                "Median Score (%d%s rank)",
                performanceData.avgPercentileRankOrExcludingCOMLEX(performanceDataComlexSwitchBool),
                performanceData.avgPercentileRankTrailingLettersOrExcludingCOMLEX(
                    performanceDataComlexSwitchBool
                )
            ),
            performanceData.avgPercentileScoreOrExcludingCOMLEX(performanceDataComlexSwitchBool)
                .toString() + if (viewModel.isSim) "" else "%",
            getResources().getColor(R.color.perform_avg_rank, null),
            View.VISIBLE
        )
        bindDataToDataBlockRow(
            binding.percentileYourAvgTimeSpent,
            "Your Average Time Spent (sec)",
            performanceData.avgUserTimeSpentInSecondsOrExcludingCOMLEX(
                performanceDataComlexSwitchBool
            ).toString()
        )
        bindDataToDataBlockRow(
            binding.percentileOthersAvgTimeSpent,
            "Other's Average Time Spent (sec)",
            performanceData.avgOthersTimeSpentInSecondsOrExcludingCOMLEX(
                performanceDataComlexSwitchBool
            ).toString()
        )
    }

    private fun setQuestionSourceFilters(toolbarHeight: Int, filterByBtn: View) {
        filterByBtn.visible()
        // Tablet opens an anchored popup and mobile opens a bottom sheet. toolbarHeight is the
        // value read when initializeViews ran.
        filterByBtn.setOnClickListener {
            if (viewModel.isTablet) openFiltersPopupWindowForTablet(filterByBtn)
            else openFiltersBottomSheetForMobile(toolbarHeight)
        }
    }

    private fun openFiltersPopupWindowForTablet(anchorView: View) {
        val filtersViewLayout = initFiltersBinding()
        val (popupWidth, popupHeight) =
            CommonUtilsKotlin.getScaledSizePair(requireContext(), Pair(0.45, 0.55), Pair(0.3, 0.8))
        // The fourth argument makes the popup focusable, so touching outside it or pressing back
        // dismisses it.
        val popupWindow = PopupWindow(
            filtersViewLayout.root,
            popupWidth,
            popupHeight,
            true
        ).apply {
            elevation = 24f
        }
        with(filtersViewLayout) {
            filtersViewParentLayout.setBackgroundResource(R.drawable.rounded_corners_white)
            backButtonLayout.gone()
            // The update reads the draft position before dismiss runs, because the dismiss
            // listener then resets that draft to the committed position.
            btUpdate.setOnClickListener {
                updateFormIdAndFetchPerformance()
                popupWindow.dismiss()
            }
        }
        // Any dismissal, including one without Update, discards the draft choice and clears the
        // reopen flag.
        popupWindow.setOnDismissListener {
            viewModel.isFiltersTabletPopupVisible = false
            viewModel.unsavedQuestionSourceFilterPosition = viewModel.questionSourceFilterPosition
        }
        // Set before showing, so a view recreated while the popup is open reopens it from
        // initializeViews.
        viewModel.isFiltersTabletPopupVisible = true
        // The x offset lines up the popup's right edge with the button's right edge: a 600 px
        // popup on a 48 px button gives -552.
        popupWindow.showAsDropDown(
            anchorView,
            -popupWidth + anchorView.width,
            CommonUtils.getScaledPixelValue(16, requireActivity())
        )
    }

    private fun openFiltersBottomSheetForMobile(toolbarHeight: Int) {
        val filtersViewLayout = initFiltersBinding()
        val bottomSheetDialog = BottomSheetDialog(requireActivity())
        bottomSheetDialog.apply {
            setContentView(filtersViewLayout.root)
            window?.setDimAmount(0.4f)
            setOnShowListener {
                // The sheet is found by the Material library's own container id only after it is
                // shown, because it is created when the dialog shows.
                val bottomSheet = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED // set the state to EXPANDED
                    // The height is the full display height minus the toolbar: 2400 - 168 = 2232
                    // px. Resources.getSystem() gives whole-display metrics, not this window's.
                    val windowHeight = Resources.getSystem().displayMetrics.heightPixels -
                            toolbarHeight // calculate height that needs to be displaced
                    val layoutParams = bottomSheet.layoutParams // get layout params of bottomSheet
                    layoutParams.height = windowHeight // set the LayoutParams to the height that needs to be displayed
                    bottomSheet.layoutParams = layoutParams
                }
            }
            setOnDismissListener {
                // As with the tablet popup, closing without Update drops the draft choice.
                viewModel.unsavedQuestionSourceFilterPosition = viewModel.questionSourceFilterPosition
            }
        }
        filtersViewLayout.run {
            backButtonLayout.setOnClickListener { bottomSheetDialog.dismiss() }
            btUpdate.setOnClickListener {
                // The update runs before dismiss, so it reads the draft before the dismiss
                // listener resets it.
                updateFormIdAndFetchPerformance()
                bottomSheetDialog.dismiss()
            }
        }
        bottomSheetDialog.show()
    }

    private fun updateFormIdAndFetchPerformance() {
        // For a filter with targetTypeId 100, formId is replaced by the formId of the assessment
        // whose name equals the filter's description, matched on testName under the new course
        // feature and on courseName otherwise. No match leaves formId unchanged.
        if (viewModel.orderedFiltersList[viewModel.unsavedQuestionSourceFilterPosition].targetTypeId == 100) {
            if (qbankApplication?.subscription?.isNewCourseFeature == true) {
                qbankApplication?.subscription?.productNew?.assessments?.find {
                    it.testName == viewModel.orderedFiltersList[viewModel.unsavedQuestionSourceFilterPosition].targetTypeDescription
                }?.let { viewModel.formId = it.formId }
            } else {
                qbankApplication?.subscription?.qbankMap?.get(qBankId)?.assessments?.find {
                    it.courseName == viewModel.orderedFiltersList[viewModel.unsavedQuestionSourceFilterPosition].targetTypeDescription
                }?.let { viewModel.formId = it.formId }
            }
        }
        // The fetch runs in every case and receives the current network state instead of being
        // skipped offline.
        viewModel.fetchPerformanceData(isNetworkAvailable(context))
    }

    private fun initFiltersBinding(): OverallPerformanceFiltersViewBinding {
        // A new binding and new radio buttons are built each time a filter view opens.
        val filtersViewLayout = OverallPerformanceFiltersViewBinding.bind(
            View.inflate(
                requireActivity(),
                R.layout.overall_performance_filters_view,
                null)
        )
        // The themed single-choice indicator is resolved once and reused as each button's
        // right-hand drawable.
        val arrowDrawable =  TypedValue().also {
            ContextThemeWrapper(
                requireActivity(),
                R.style.FlashcardStudyDashboard_SortByRow
            ).run {
                theme.resolveAttribute(
                    android.R.attr.listChoiceIndicatorSingle,
                    it,
                    true
                )
            }
        }
        viewModel.orderedFiltersList.forEachIndexed { index, element ->
            (ContextThemeWrapper(
                requireActivity(),
                R.style.FlashcardStudyDashboard_SortByRow
            )).let {
                val compoundButton = AppCompatRadioButton(it, null, 0).apply {
                    // The view id equals the list position, so the group's checkedId can be stored
                    // directly as the draft position.
                    id = index
                    layoutParams = RadioGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        CommonUtils.getScaledPixelValue(50,
                            requireActivity())
                    )
                    // Test-bank entries on AP or DSAT qbanks, and the essay assessment on
                    // CMT_LEVEL_3, show string resources instead of the filter's own description.
                    text = if (element.targetTypeId == QuestionTargetTypeId.TEST_BANK.targetTypeId &&
                        (CommonUtilsKotlin.isApQBank(qBankId) || CommonUtilsKotlin.isDSATQBank(qBankId))
                    ) {
                        resources.getString(R.string.qbank_tests)
                    } else if (element.targetTypeDescription == QuestionTargetTypeId.ESSAY_ASSESSMENT.targetTypeDescription &&
                        qBankId == QBANK_ID.CMT_LEVEL_3.qbankId) {
                        resources.getString(R.string.tbs_assessment)
                    } else {
                        element.targetTypeDescription
                    }
                    isClickable = true
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowDrawable.resourceId, 0)
                    // The draft position, not the committed one, is checked, so a reopened popup
                    // shows an unsaved choice that is still pending.
                    isChecked = index == viewModel.unsavedQuestionSourceFilterPosition
                }
                filtersViewLayout.rgQuestionSource.addView(compoundButton)
            }
        }
        // The listener is attached after the buttons are added and checked, so building the list
        // does not rewrite the draft.
        filtersViewLayout.rgQuestionSource.setOnCheckedChangeListener { _, checkedId ->
            viewModel.unsavedQuestionSourceFilterPosition = checkedId
        }
        return filtersViewLayout
    }

    private fun isLectureOnlySubscription(): Boolean {
        // Lecture-only means eligible for lectures while test prep is not shown.
        return CourseFeatureUtils.isProductEligibleForLectures(topLevelProduct, qBankId, qbankApplication?.subscription)
                && !CourseFeatureUtils.isShowTestPrep(qbankApplication?.subscription)
    }

    /**
     * Common method to populate data in data blocks.
     */
    private fun bindDataToDataBlock(
        dataBlockBinding: OverallPerformanceStandardDataBlockBinding,
        header: String, childText: List<String>?, childValue: List<String>?
    ) {
        // Fills every second child starting at index 1 with the next text and value in order, and
        // hides rows beyond the list. Example: with five children and one text, the child at 1
        // gets it and the child at 3 is hidden. A null childText leaves the rows untouched, and a
        // null childValue shows "0".
        dataBlockBinding.header = header
        var index = 1
        var row = 1
        while (row < dataBlockBinding.master.childCount) {
            val bindView =
                DataBindingUtil.getBinding<OverallPerformanceDataBlockRowBinding>(dataBlockBinding.master.getChildAt(row))
            if (bindView != null && childText != null) {
                if (index - 1 >= childText.size)
                    bindView.root.gone()
                else {
                    bindView.root.visible()
                    val number = (childValue?.let { it.get(index - 1) } ?: 0).toString()
                    bindDataToDataBlockRow(bindView, childText[index - 1], number, null, View.GONE)
                    // index advances only when a row is filled, so non-data-bound children do not
                    // consume entries.
                    index++
                }
            }
            row += 2
        }
    }

    /**
     * Common method to populate data in data block row.
     */
    private fun bindDataToDataBlockRow(
        dataBlockRowBinding: OverallPerformanceDataBlockRowBinding?,
        text: String?, number: String?, color: Int? = null, colorVisibility: Int = View.INVISIBLE
    ) {
        // A null binding is ignored. The circle's color changes only when one is given, but its
        // visibility is always set, defaulting to INVISIBLE.
        dataBlockRowBinding?.run {
            this.text = text
            this.number = number
            color?.let {
                percentileRankCircle?.setTextColor(it)
            }
            percentileRankCircle?.visibility = colorVisibility
        }
    }

    /**
     * SECTION_EMPTY (-1) marks that no section id has been stored. TAG also serves as the action
     * bar title.
     */
    companion object {

        private const val SHARED_PREFERENCE_NAME = "SECTION_CREATION_VALUES"
        private const val SECTION_ID_KEY = "SECTION_ID"
        private const val SECTION_EMPTY = -1

        const val TAG = "Overall"
    }

}
