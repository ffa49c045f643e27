/*
 * Shows a user's previous tests, SIM blocks or practice sessions as a list and lets the user
 * resume, review, rename or change the mode of a test. Nearly all state sits in
 * PreviousTestViewModelKotlin. onViewCreated configures it and starts network loads on it, and its
 * LiveData events call back into handlers. Those handlers rebuild allTestRecordList from
 * allTestRecordMap, narrow it into filteredTestRecordList and give that list to a new adapter.
 * Test-type tabs, section tabs, a search box and a bottom-sheet sort and filter panel all reset or
 * refilter that same list. Open dialogs, the filter panel and the score popup are recorded in view
 * model flags so they are shown again after the view is recreated.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.adapters.PreviousTestRecyclerAdapterKotlin
import com.garritec.bean.GeneratedTest
import com.garritec.bean.Subscription
import com.garritec.bean.TestRecordKotlin
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.PreviousTestBinding
import com.garritec.databinding.PreviousTestFilterBinding
import com.garritec.extensions.buildBottomSheetDialog
import com.garritec.extensions.buildSectionTabs
import com.garritec.extensions.buildTabs
import com.garritec.extensions.capitalize
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.encodeHTML
import com.garritec.extensions.getFormId
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getScaledPixelValue
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.hideSpecificToolbarOptions
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.orNotApplicable
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.showCustomPopupWindow
import com.garritec.extensions.showKeyboard
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.ui.customdialogs.CustomPopupWindowFragment
import com.garritec.ui.filter.TestRecordsFilterAdapter
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtils
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.CustomException
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.QBANK_ID
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.PreviousTestDialogs
import com.garritec.viewmodel.PreviousTestViewModelKotlin
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout

// Writes value only when it and the array are present and position is within bounds.
private fun IntArray?.safeSet(position: Int, value: Int?) {
    if (value == null) return
    val array = this ?: return
    // Example: on a three-slot array, position 3 or -1 changes nothing and position 2 is written.
    // Callers use this to reset one tab's sort choice without first checking that the array exists
    // or is long enough.
    if (position in array.indices) array[position] = value
}

/**
 * Screen fragment whose view model outlives view recreation, so the fields here only hold views,
 * dialogs and popups that are rebuilt from view model flags after onViewCreated.
 */
class PreviousTestFragmentKotlin : Fragment() {

    /**
     * Created in onCreateView and read by nearly every other method, so none of them may run
     * before the view exists.
     */
    private lateinit var previousTestBinding: PreviousTestBinding
    /** This is the parent activity of this fragment */
    private var subscriptionActivity: SubscriptionActivity? = null
    /**
     * Resolved on first use through requireActivity, so it must first be read while the fragment
     * is attached.
     */
    private val isTablet by lazy { requireActivity().isTablet() }
    /**
     * Nullable; every use goes through ?. or an extension that takes the nullable value.
     */
    private val qbankApplication: QbankApplication? by lazy { requireActivity().qBankApplicationContext() }
    private lateinit var viewModel: PreviousTestViewModelKotlin
    /**
     * Adapter for the filter option list that is currently open; replaced each time a list is
     * opened and notified after each option toggle.
     */
    private var listAdapter: TestRecordsFilterAdapter? = null
    /**
     * Alert dialog holder for this fragment
     */
    private var previousTestAlertDialog: AlertDialog? = null
    /**
     * Last row of the sort-by list, captured only while the Practice tab's rows are built; it is
     * shown only when the view model reports systems.
     */
    private var sortBySystemView: View? = null
    /**
     * Null until setupFilterBottomSheetDialog gets a dialog back; the ?. calls make showing and
     * dismissing do nothing while it is null.
     */
    private var filterBottomSheetDialog: BottomSheetDialog? = null
    /**
     * Inflated again by each initializeFilterView call; onDestroy checks isInitialized because the
     * panel may never have been built.
     */
    private lateinit var filterPopupBinding: PreviousTestFilterBinding
    private val topLevelProduct by lazy { requireActivity().getTopLevelProduct() }
    /**
     * Keeps the selected test-type tab id across sessions under TEST_TYPE_SELECTED_ID.
     */
    private val testTypePref by lazy {
        requireContext().getSharedPreferences("TEST_TYPE_SELECTED", Context.MODE_PRIVATE)
    }
    /**
     * Keeps the selected section id across sessions under SECTION_ID; buildSectionCategory
     * replaces a stored id that no longer exists.
     */
    private val sectionPref by lazy {
        requireContext().getSharedPreferences("SECTION_CREATION_VALUES", Context.MODE_PRIVATE)
    }
    /**
     * Set just before the section tabs are built, so the first selection callback, which comes
     * from building the tabs, is swallowed instead of resetting filters; that first callback
     * clears it.
     */
    private var sectionTabInitializingForTheFirstTime: Boolean = false
    /**
     * Set only by displayMessagesIcon; read when the score popup is dismissed on phones.
     */
    private var toolbar: Toolbar? = null
    private var topicHeading: TextView? = null
    /** Set to true when coming from assessment screen*/
    var isFromAssessmentScreen = false
        /**
         * Only processBundleIfExists writes it; other classes may read it.
         */
        private set
    /**
     * NGN score info popup; onDestroy removes its dismiss listener before dismissing it.
     */
    private var popupWindow: PopupWindow? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Null when the host is not a SubscriptionActivity. Every use goes through ?., so titles,
        // finish calls and navigation are then skipped.
        subscriptionActivity = activity as? SubscriptionActivity
        previousTestBinding = PreviousTestBinding.inflate(inflater, container, false)
        return previousTestBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().closeKeyBoard()
        // Obtained before anything else because the bundle, the bindings and the loaders below all
        // write into it.
        viewModel = ViewModelProviders.of(this)[PreviousTestViewModelKotlin::class.java]
        // Activity-derived ids are set first so that a FORM_ID in the arguments, read next,
        // overrides them.
        initializeViewModelVariables()

        arguments?.let { processBundleIfExists(it) }

        // Computed after the bundle, so a non-zero FORM_ID from the arguments rules out practice
        // sessions. For example, formId 0 with the feature enabled takes the practice sessions
        // branch below.
        viewModel.isPracticeSessions = viewModel.formId == 0 && CourseFeatureUtils.isPracticeSessions(qbankApplication?.subscription)
        topicHeading = previousTestBinding.root.findViewById(R.id.topicHeading)
        requireActivity().hideAllToolbarOptions()
        previousTestBinding.previousTestViewModel = viewModel
        val toolbarBinding = previousTestBinding.toolbar
        toolbarBinding.viewmodel = viewModel
        // Resources and the API service go into the view model before any load below, because the
        // load calls run through it.
        viewModel.setResources(resources)
        qbankApplication?.retrofitApiService?.let {
            viewModel.initializeApiService(it)
        }

        if (viewModel.isPracticeSessions) {
            subscriptionActivity?.supportActionBar?.title = getString(R.string.practice_sessions)
            loadPracticeSessionsTestRecords()
        } else {
            setupGeneralTestsRecordsOnViewCreated(savedInstanceState)
        }
        // The message icon is shown only when the subscription has the message center feature.
        if (CourseFeatureUtils.isMessageCenter(qbankApplication?.subscription)) displayMessagesIcon()
        loadViewModelEvents()
        // Runs last so that a dialog recorded in storedAlertDialogType before recreation is shown
        // again over the rebuilt screen. forceDismiss clears that record, so a dialog the user
        // closed does not come back.
        retrieveAlertDialogs()
    }

    private fun initializeViewModelVariables() {
        viewModel.qbankId = requireActivity().getQBankId()
        viewModel.formId = requireActivity().getFormId()
    }

    private fun retrieveAlertDialogs() {
        // Only the two dialog kinds below are shown again; any other stored value, or null, shows
        // nothing.
        when (viewModel.storedAlertDialogType) {
            is PreviousTestDialogs.SimGotoNextBlock -> showGoToNextBlockDialogForSims()
            is PreviousTestDialogs.EditTestModeConfirm -> displayEditTestModeConfirmPopup()
            else -> {}
        }
    }

    /**
     * Each key is read only when present, so a missing key keeps the value already in the view
     * model, such as one retained from before recreation.
     */
    private fun processBundleIfExists(bundle: Bundle) {
        if (bundle.containsKey("FORM_ID")) { viewModel.formId = bundle.getInt("FORM_ID") }
        if (bundle.containsKey("ASSESSMENT_NAME")) {
            viewModel.assessmentName = bundle.getString("ASSESSMENT_NAME")
        }
        if (bundle.containsKey("IS_FROM_ASSESSMENT_SCREEN")) {
            isFromAssessmentScreen = bundle.getBoolean("IS_FROM_ASSESSMENT_SCREEN", false)
        }
        if (bundle.containsKey("IS_FINAL_ASSESSMENT_BLOCK")) {
            viewModel.finalAssessmentBlock = bundle.getBoolean("IS_FINAL_ASSESSMENT_BLOCK", false)
        }
    }

    private fun setupGeneralTestsRecordsOnViewCreated(savedInstanceState: Bundle?) {
        // Division text is fetched twice, once for SIM use and once for tab use, and both go into
        // the view model.
        val simDivisionName = CommonUtilsKotlin.getDivisionText(requireContext(), viewModel.qbankId, true)
        val tabDivisionName = CommonUtilsKotlin.getDivisionText(requireContext(), viewModel.qbankId, false)
        viewModel.setupGeneralTestsProperties(simDivisionName, tabDivisionName, qbankApplication)
        // On recreation the retained lists already exist, so only the header is rebuilt; on a
        // fresh start the filter state is reset instead.
        if (savedInstanceState != null) {
            setupHeader()
        } else {
            viewModel.resetFilterRelatedVariables()
        }

        // The stored tab id defaults to Practice; the !! requires that the stored id maps to a
        // test type.
        if (viewModel.isDisplayTestTypes(topLevelProduct, qbankApplication?.subscription) ) {
            val defaultTypeId = QbankEnums.CommonTestTypes.Practice.getTestTypeId()
            val savedTypeId = testTypePref.getInt("TEST_TYPE_SELECTED_ID", defaultTypeId)
            viewModel.testTypes = QbankEnums.CommonTestTypes.getTestType(savedTypeId)!!
            val tabLayout: TabLayout = previousTestBinding.testTabRow.tabLayout
            setupTestTypeTabs(tabLayout)
        }
        // SIM lists load straight away. Other lists need division names first, so they load at
        // once only when the application already holds the names. Otherwise the names are fetched,
        // and the success handler for that fetch loads the records.
        if (viewModel.isSim) {
            if(!isFromAssessmentScreen)
                subscriptionActivity?.supportActionBar?.title = getString(R.string.nav_item_sim_previous)
            loadTestRecordsData()
        } else {
            subscriptionActivity?.supportActionBar?.title = "Previous Tests"
            // loadTestRecordsData returns Unit, never null, so the elvis branch runs only when
            // divisionNamesList is null.
            qbankApplication?.divisionNamesList?.let { loadTestRecordsData() } ?: fetchDivisionNames()
        }
        // Reopens the NGN score popup that was open before recreation.
        if (viewModel.ngnInfoPopupOpen) {
            displayScoreInfoPopup()
        }
    }

    /**
     * A retained non-empty list replays the success event and rebuilds the screen without a
     * network call. Otherwise the records are fetched, or networkUnavailable reports the offline
     * state.
     */
    private fun loadPracticeSessionsTestRecords() {
        if (viewModel.filteredTestRecordList.isNotEmpty()) {
            viewModel.getRecordsSuccessfulEvent.call()
        } else {
            if (qbankApplication.isNetworkAvailable()) {
                viewModel.getPracticeSessionsRecords(requireActivity().getQBankId())
            } else {
                viewModel.networkUnavailable()
            }
        }
    }

    companion object {

        /**
         * Request code given to the create-SIM dialog through setTargetFragment; onActivityResult
         * handles only this code.
         */
        private const val CREATE_SIM_TEST_EXTENDED_TIME = 1
        const val QUESTION_SOURCE_LABEL = "QuestionSourceLabel"
        const val FILTER_BY_QUESTION_TYPE = "Question Type"
        const val FILTER_BY_QUESTION_MODE = "Question Mode"

        /**
         * Popup width in scaled pixels on tablets.
         */
        private const val DIMENSIONS_FOR_DIALOG = 550

        /**
         * Argument key passed to the message center.
         */
        private const val IS_FROM_ASSESSMENT_SCREEN = "IS_FROM_ASSESSMENT_SCREEN"
    }

    /**
     * Fetches or replays records when this is a SIM or no filtered list is retained. An Exam_Sim
     * tab uses getExams and other tabs use getTestRecordsResult, and a non-empty retained map
     * replays the success event instead. A retained filtered list outside SIM skips the network
     * and only rebuilds the header, adapter, sections and search.
     */
    private fun loadTestRecordsData() {
        if(viewModel.isSim || viewModel.filteredTestRecordList.isEmpty()) {
            if(viewModel.allTestRecordMap.isEmpty()) {
                if(viewModel.testTypes == QbankEnums.CommonTestTypes.Exam_Sim) {
                    if(qbankApplication.isNetworkAvailable()) viewModel.getExams()
                    else viewModel.networkUnavailable()
                } else {
                    if(qbankApplication.isNetworkAvailable()) viewModel.getTestRecordsResult()
                    else viewModel.networkUnavailable()
                }
            } else viewModel.getRecordsSuccessfulEvent.call()
        } else {
            showHideRowHeader(viewModel.testTypes)
            populatePreviousTestListAdapter()
            buildSectionCategory()
            initializeSearch()
        }
    }

    /**
     * Cancelled results and results without data are ignored.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode != Activity.RESULT_OK || data == null) return
        if(requestCode == CREATE_SIM_TEST_EXTENDED_TIME)  {
            onSimTestTimeExtended(data)
        }
    }

    private fun onSimTestTimeExtended(data: Intent) {
        // Nothing starts unless the dialog returned START_SIM_TEST true. A missing SELECTED_TIME
        // falls back to the standard alloted time.
        val startSim = data.getBooleanExtra("START_SIM_TEST", false)
        if (startSim) {
            val timeTypeById = QbankEnums.TestAllotedTimeType.getAllotedTimeTypeById(
                data.getIntExtra("SELECTED_TIME",
                    QbankEnums.TestAllotedTimeType.STANDARD.allotedTimeTypeId)
            )
            resumeTest(timeTypeById, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // The view takes focus so that its key listener receives back presses, which goBack uses
        // to close the filter panel first.
        view?.let {
            it.requestFocus()
            it.setOnKeyListener { _, keyCode, event ->  goBack(keyCode, event)}
        }
    }

    /**
     * Starts loading the selected record. A positive parentTestRecordId marks a record that
     * belongs to an exam, so the whole exam is fetched by parent id and the alloted time type is
     * not used. Otherwise the single test is fetched by testIndex. Results arrive through
     * getExamSuccessfulEvent or getTestSuccessfulEvent, and nothing happens when no record is
     * selected.
     */
    private fun resumeTest(testAllotedTimeType: QbankEnums.TestAllotedTimeType, isReviewMode: Boolean) {
        previousTestAlertDialog?.dismiss()
        viewModel.testRecord.get()?.let {
            if (it.parentTestRecordId > 0) {
                if (qbankApplication.isNetworkAvailable())
                    viewModel.getExam(
                        it.parentTestRecordId,
                        topLevelProduct,
                        isTablet,
                        isReviewMode
                    )
                else viewModel.networkUnavailable()
            } else {
                if (qbankApplication.isNetworkAvailable())
                    viewModel.getTest(
                        it.testIndex,
                        topLevelProduct,
                        isTablet,
                        isReviewMode,
                        testAllotedTimeType
                    )
                else viewModel.networkUnavailable()
            }

        }
    }

    /**
     * Opens results and analysis for the selected record in place of this fragment; skipped when
     * the activity is finishing.
     */
    private fun loadReviewTest() {
        previousTestAlertDialog?.dismiss()
        subscriptionActivity?.takeIf { !it.isFinishing }?.let { activity ->
            val supportFragmentManager = activity.supportFragmentManager
            activity.setCurrentFragment("TestResultAndAnalysisFragment")

            // Application-wide state is set before the fragment is created, so it reads the
            // current generated test and no earlier review criteria.
            qbankApplication?.run {
                generatedTest = viewModel.generatedTest
                isNclexSimTestEnded = false
                reviewTestCriteria = null
            }

            // An existing fragment with the same tag is reused and given new arguments.
            val fragment = supportFragmentManager.findFragmentByTag("TestResultAndAnalysisFragment") ?: TestResultAndAnalysisFragmentKotlin()
            val args = Bundle()
            // Assessment context is passed on only when this screen was opened from an assessment.
            if (isFromAssessmentScreen) {
                args.putBoolean("IS_FROM_ASSESSMENT_SCREEN", isFromAssessmentScreen)
                args.putInt("FORM_ID", viewModel.formId)
                args.putString("ASSESSMENT_NAME", viewModel.assessmentName)
            }
            viewModel.testRecord.get()?.let {
                // Records that belong to an exam pass the parent id and the CPA exam SIM flag;
                // other records pass their own name and index.
                if (it.parentTestRecordId > 0) {
                    args.putInt("TEST_ID", it.parentTestRecordId)
                    args.putBoolean("IS_CPA_EXAM_SIM", true)
                } else {
                    args.putString("TEST_NAME", it.testName)
                    args.putInt("TEST_ID", it.testIndex)
                }
            }
            fragment.arguments = args

            // commitAllowingStateLoss lets the switch go through even after the activity state has
            // been saved; the transaction is then not part of any restored state.
            supportFragmentManager.beginTransaction().replace(
                R.id.container_body, fragment, "TestResultAndAnalysisFragment"
            ).commitAllowingStateLoss()
        }
    }

    /**
     * Resets sort, question source and every narrow-by map for the current tab, rebuilds the panel
     * rows and labels, then refilters and redisplays the list.
     */
    private fun clearFilters() {
        viewModel.sortBySelectedPositions.safeSet(
            viewModel.getTabIndexByTestTypes(viewModel.testTypes), 0
        )
        viewModel.questionSourceSelectedTypeId = 0
        viewModel.resetFilterRelatedVariables()
        initializeSortFilterList()
        initializeQuestionSourceFilterList()
        setNarrowByFiltersForDivisions()
        // The maps are emptied and then refilled from their division sets, so every division known
        // for the records is listed again.
        viewModel.subjectsDivisionsMap.clear()
        viewModel.systemsDivisionsMap.clear()
        viewModel.clientNeedsDivisionMap?.clear()
        viewModel.skillsDivisionMap?.clear()
        viewModel.passageTypesDivisionMap?.clear()

        viewModel.apply {
            if (questionModeMap.isNotEmpty()) loadQuestionModeMap()
            loadDivisions(subjectBasedDivisionsSet, subjectsDivisionsMap)
            loadDivisions(systemBasedDivisionsSet, systemsDivisionsMap)
            loadDivisions(clientNeedsBasedDivisionsSet, clientNeedsDivisionMap)
            loadDivisions(skillsBasedDivisionsSet, skillsDivisionMap)
            loadDivisions(passageTypesBasedDivisionsSet, passageTypesDivisionMap)
        }
        // The question type map is regenerated only when it exists.
        viewModel.questionTypeMap?.let {
            it.clear()
            generateQuestionTypeValues()
        }
        updateTestRecordListFromSource()
        filterTestRecords()
        populatePreviousTestListAdapter()
        // Cleared last, because filterTestRecords may restore the filter flag it saw on entry.
        viewModel.isFilterApplied.set(false)
    }

    /**
     * Sort rows use their label index as view id, so an index with no row returns early. Otherwise
     * only that row's radio is checked and the list is re-sorted.
     */
    private fun setSortFiltersOnItemClick(checkedIndex: Int) {
        filterPopupBinding.root.findViewById<LinearLayout>(checkedIndex) ?: return
        for(nextInt in viewModel.sortByLabels.indices){
            filterPopupBinding.root.findViewById<LinearLayout>(nextInt)?.
            findViewById<AppCompatRadioButton>(R.id.radio_button_appCompat)?.run {
                isChecked = nextInt == checkedIndex
            }
        }
        viewModel.applySortBy(viewModel.getTabIndexByTestTypes(viewModel.testTypes))
        populatePreviousTestListAdapter()
    }

    /**
     * A view tagged SORT only re-sorts the list; any other view, such as a filter option row,
     * refilters it.
     */
    private fun applyReviewFilters(view: View) {
        if(view.tag == "SORT") viewModel.applySortBy(viewModel.getTabIndexByTestTypes(viewModel.testTypes))
        else filterTestRecords()
        populatePreviousTestListAdapter()
    }

    /**
     * Rebuilds filteredTestRecordList from the search results when a search is active, or else
     * from allTestRecordList, which is refilled first if it is empty. Practice tabs then apply the
     * narrow-by filters and sort; other tabs copy the records unchanged. Example: on Practice with
     * a query and one subject unchecked, the query narrows the records, the unchecked subject's
     * records are dropped and the rest are sorted.
     */
    private fun filterTestRecords() {
        val isFilterApplied = viewModel.isFilterApplied.get()
        val isSearchApplied = viewModel.isSearchApplied.get()
        // The filter flag is cleared before doSearch so that doSearch takes its no-filter branch
        // instead of calling back into this method. Practice tabs restore the saved flag at the
        // end.
        viewModel.isFilterApplied.set(false)

        if (isSearchApplied) doSearch() else if (viewModel.allTestRecordList.isEmpty()) updateTestRecordListFromSource()
        // Copied with toList because the filtered list, which may be the source, is cleared on the
        // next line.
        var testRecordList = if (viewModel.isSearchApplied.get()) viewModel.filteredTestRecordList.toList() else viewModel.allTestRecordList.toList()
        viewModel.filteredTestRecordList.clear()
        if(viewModel.testTypes != QbankEnums.CommonTestTypes.Practice){
            viewModel.filteredTestRecordList.addAll(testRecordList)
        } else {
            applyNarrowByFilters(testRecordList)
            viewModel.applySortBy(viewModel.getTabIndexByTestTypes(viewModel.testTypes))
            viewModel.isFilterApplied.set(isFilterApplied)
        }
    }

    /**
     * Appends to filteredTestRecordList each record that passes every check. A division excludes a
     * record only when its map holds false for the record's key, so a missing key or a null map
     * keeps the record. Example: with subjects {A=false, B=true}, a record in A is dropped, and
     * records in B or in an unlisted subject stay.
     */
    private fun applyNarrowByFilters(testRecords: List<TestRecordKotlin>) {
        val filteredTestRecordList = viewModel.filteredTestRecordList
        for (testRecord in testRecords) {
            if (viewModel.isQuestionModeNotMatching(testRecord)) {
                continue
            }

            if (viewModel.subjectsDivisionsMap[testRecord.superDivName] == false) {
                continue
            }

            // Optional names pass through orNotApplicable before the lookup.
            if (viewModel.systemsDivisionsMap[testRecord.subDivName.orNotApplicable()] == false) {
                continue
            }

            val clientNeedsDivisionMap = viewModel.clientNeedsDivisionMap
            if (clientNeedsDivisionMap?.get(testRecord.clientNeedsName.orNotApplicable()) == false) {
                continue
            }

            val skillsDivisionMap = viewModel.skillsDivisionMap
            if (skillsDivisionMap?.get(testRecord.skillName.orNotApplicable()) == false) {
                continue
            }

            val passageTypesDivisionMap = viewModel.passageTypesDivisionMap
            if (passageTypesDivisionMap?.get(testRecord.passageTypeName.orNotApplicable()) == false ||
                isTestTypeNotMatching(testRecord)) {
                continue
            }

            if (viewModel.isQuestionSourceTypeNotMatching(testRecord.questionTargetTypeIds)) {
                continue
            }

            filteredTestRecordList.add(testRecord)
        }
    }

    /**
     * Passes the raw name, the raw type ids, the display name and the MCQ or TBS description, so
     * the view model can match the record by any of them.
     */
    private fun isTestTypeNotMatching(testRecord: TestRecordKotlin): Boolean {
        return viewModel.isTestTypeNotMatching(
            testRecord.testTypeName,
            testRecord.testTypes,
            CommonUtilsKotlin.getConvertedTestTypeNameForDisplay(requireContext(), testRecord.testTypeName, viewModel.qbankId),
            getMcqOrTbsTestTypeDescriptionByTestRecord(testRecord.testTypes)
        )
    }

    /**
     * Returns null when testTypes is null or not an integer. For "2" it looks up question type 2
     * and returns its MCQ or TBS description in display form.
     */
    private fun getMcqOrTbsTestTypeDescriptionByTestRecord(testTypes: String?): String? {
        return testTypes?.toIntOrNull()?.let {
            val mcqOrTbsTypeDesc = QbankEnums.QuestionTypeForCreateTest.getQuestionTypeById(it).mcqOrTbsTypeDesc
            CommonUtilsKotlin.getConvertedTestTypeNameForDisplay(requireContext(), mcqOrTbsTypeDesc, viewModel.qbankId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        previousTestAlertDialog?.dismiss()
        // The listener is removed first so the popup's open flag survives recreation and it is
        // shown again.
        popupWindow?.setOnDismissListener(null)
        popupWindow?.dismiss()
        // The view model may be uninitialized if the view was never created. Passing false keeps
        // isFilterItemListOpened set, so the option list reopens after recreation.
        if (this::viewModel.isInitialized && viewModel.isFilterItemListOpened) {
            onCloseFilterItemSelections(false)
        }

        // The filter binding exists only once initializeFilterView has run.
        if (this::filterPopupBinding.isInitialized) {
            filterPopupBinding.clearFilterTv.setOnClickListener { clearFilters() }
            filterPopupBinding.filterItemLayout.gone()
        }

        activity?.closeKeyBoard()
    }

    private fun setupItemDecoration() {
        val dividerItemDecoration = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.review_test_list_item_divider)
        dividerDrawable?.let { dividerItemDecoration.setDrawable(it) }
        previousTestBinding.previousTestRecylerView.addItemDecoration(dividerItemDecoration)
    }

    /**
     * Rebuilds the list with a new adapter over filteredTestRecordList. The divider is added only
     * the first time, because this method runs after every filter, sort or search change.
     */
    private fun populatePreviousTestListAdapter() {
        previousTestBinding.previousTestRecylerView.apply {
            if (itemDecorationCount == 0) {
                setupItemDecoration()
            }
            visible()

            // The toolbar shows the test count.
            previousTestBinding.toolbar.setNumOfTest(viewModel.numOfTest)

            val tempSystemValueNeeded = viewModel.showSystems
            adapter =
                PreviousTestRecyclerAdapterKotlin(
                    viewModel.filteredTestRecordList, viewModel.numOfTest, isTablet(),
                    tempSystemValueNeeded, viewModel.testTypes, getTopLevelProduct(),
                    viewModel.isNgn, viewModel.showClientNeeds, viewModel.showSkillsPassageTypes,
                    viewModel.qbankId, viewModel.isPracticeSessions, shouldLockMockExams(),
                    viewModel.isSim, this@PreviousTestFragmentKotlin::onTestItemClick
                )

            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    /**
     * Order matters: old subject and system values are cleared, the sets are rebuilt from the
     * current records, and then the question mode and question type maps are rebuilt.
     */
    private fun populateSubjectAndSystemDivisionsSet() {
        viewModel.clearSubjectsAndSystemsValues()
        viewModel.populateDivisionsSetByTestRecords()
        viewModel.loadQuestionModeMap()
        generateQuestionTypeValues()
    }

    /**
     * Prefills the question type options when the view model asks for them. The first matching
     * branch wins, so an NGN bank gets Traditional and Next Gen even if another branch would also
     * match, and a bank that matches none passes an empty map. LinkedHashMap keeps Select All
     * first in display order.
     */
    private fun generateQuestionTypeValues() {
        if (viewModel.shouldGeneratePrePopulatedQuestionTypeValues(getTopLevelProduct())) {
            val qTypeMap = LinkedHashMap<String, Boolean>()
            when {
                viewModel.isNgn -> {
                    qTypeMap["Select All"] = true
                    qTypeMap["Traditional"] = true
                    qTypeMap["Next Gen"] = true
                }
                CommonUtilsKotlin.isWileyProduct(viewModel.qbankId) || viewModel.qbankId == QbankEnums.QBANK_ID.CFA_LEVEL_3_2025.qbankId -> {
                    val essayText =
                        if (viewModel.qbankId == QbankEnums.QBANK_ID.CFA_LEVEL_3_2025.qbankId) R.string.constructive_response else R.string.essay
                    qTypeMap["Select All"] = true
                    qTypeMap["MCQ"] = true
                    qTypeMap[getString(essayText)] = true
                    qTypeMap["Multiple"] = true
                }
                getTopLevelProduct() == QbankEnums.TopLevelProduct.CPA -> {
                    qTypeMap["Select All"] = true
                    qTypeMap["MCQ"] = true
                    qTypeMap["TBS"] = true
                }

                viewModel.qbankId == QbankEnums.QBANK_ID.CFA_LEVEL_2.qbankId -> {
                    qTypeMap["Select All"] = true
                    qTypeMap["MCQ"] = true
                    qTypeMap[getString(R.string.set_based)] = true
                }
            }
            viewModel.setQuestionTypeMap(qTypeMap)
        }
    }

    /**
     * Refills allTestRecordList from allTestRecordMap. A non-zero section id takes that section's
     * records; otherwise products with test types take the current type's records; otherwise every
     * value is added. Example: section id 0 on the Practice tab adds only the entry keyed by the
     * Practice type id, and nothing when that entry is empty. showSystems is cleared first and
     * recalculated from the new list.
     */
    private fun updateTestRecordListFromSource() {
        val topLevelProduct = getTopLevelProduct()
        val subscription = qbankApplication?.subscription

        viewModel.showSystems = false
        viewModel.allTestRecordList.clear()

        if (viewModel.allTestRecordMap.isEmpty()) {
            // With an empty map the list stays empty, showSystems stays false and the header is
            // not touched.
            return
        }

        if (viewModel.selectedSectionId != 0) {
            viewModel.allTestRecordMap[viewModel.selectedSectionId]?.let {
                viewModel.allTestRecordList.addAll(it)
            }
        } else if (viewModel.isDisplayTestTypes(topLevelProduct, subscription)) {
            viewModel.allTestRecordMap[viewModel.testTypes.testTypeId]
                ?.let { if (it.isNotEmpty()) it else null }
                ?.let { viewModel.allTestRecordList.addAll(it) }
        } else {
            viewModel.allTestRecordMap.values.forEach {
                viewModel.allTestRecordList.addAll(it)
            }
        }

        viewModel.updateShowSystemsFlagByTestRecords()
        setupHeader()
    }

    /**
     * Toggles the filter panel: an open panel is closed, and a closed one is marked open and its
     * rows are prepared.
     */
    private fun showHideFilterMenu(isViewOpened: Boolean) {

        if (isViewOpened) {
            closeFilterView()
            return
        }

        requireActivity().closeKeyBoard()
        viewModel.isFilterViewOpened = true
        // The system sort row is shown when systems exist. Otherwise it is hidden, and for
        // products without test types or an adaptive tab, a system sort choice is moved back to
        // the first option and the stored position is reset to 0.
        sortBySystemView?.takeIf { viewModel.showSystems }?.let {
            it.visible()
        } ?: run {
            sortBySystemView.gone()
            if (!CommonUtils.showTestTypes(getTopLevelProduct(), viewModel.qbankId)) {
                if (!viewModel.showAdaptiveTestTab) {
                    resetSystemSortBySelections()
                    viewModel.sortBySelectedPositions.safeSet(
                        viewModel.getTabIndexByTestTypes(
                            viewModel.testTypes
                        ), 0
                    )
                }
            }
        }

        // The extra narrow-by headers appear only on the first tab and only when the matching data
        // exists.
        filterPopupBinding.apply {
            systemTextHeader.visibleOrGone(viewModel.showSystems && viewModel.getTabIndexByTestTypes(
                viewModel.testTypes
            ) == 0)
            clientNeedsTextHeader.visibleOrGone(viewModel.showClientNeeds && viewModel.getTabIndexByTestTypes(
                viewModel.testTypes
            ) == 0)
            skillsTextHeader.visibleOrGone(viewModel.showSkillsPassageTypes && viewModel.getTabIndexByTestTypes(
                viewModel.testTypes
            ) == 0)
            passageTypesTextHeader.visibleOrGone(viewModel.showSkillsPassageTypes && viewModel.getTabIndexByTestTypes(
                viewModel.testTypes
            ) == 0)
        }

        // An option list that was open before recreation is reopened from the stored map and tag.
        if (viewModel.isFilterItemListOpened) {
            val (currFilterOptionsMap, filterTag) = viewModel.currentFilterOptionsPairByTag
            currFilterOptionsMap?.let {
                populateFilterOptionsViewFromSource(it, filterTag ?: "")
            }
        }
    }

    /**
     * The system sort option is the last label. When the current tab has it selected, its radio is
     * unchecked and the first row's radio is checked. Only the views change here; the caller
     * resets the stored position.
     */
    private fun resetSystemSortBySelections() {
        val lastPosition = viewModel.sortByLabels.lastIndex
        if (viewModel.sortBySelectedPositions?.getOrNull(viewModel.getTabIndexByTestTypes(viewModel.testTypes)) == lastPosition) {
            val systemRadioView =
                sortBySystemView?.findViewById<AppCompatRadioButton>(R.id.radio_button_appCompat)
            if (systemRadioView != null) {
                systemRadioView.isChecked = false
                filterPopupBinding.sortByHeaderLayout.getChildAt(0)?.let {
                    it.findViewById<AppCompatRadioButton>(R.id.radio_button_appCompat)?.isChecked = true
                }
            }
        }
    }

    /**
     * Closes any open option list first, so its labels are saved before the sheet goes away.
     */
    private fun closeFilterView() {
        if (viewModel.isFilterItemListOpened) {
            onCloseFilterItemSelections()
        }
        viewModel.isFilterViewOpened = false
        filterBottomSheetDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * function to handle sortBy label click event
     */
    private fun onSortByLabelItemClick(itemView: View) {
        // A click may come from the radio, whose parent row holds the id, or from the row itself;
        // the row id is the label index.
        val selectedRadioButton = if (itemView.id == R.id.radio_button_appCompat) {
            itemView.parent as? LinearLayout ?: return
        } else {
            itemView
        }

        val selectedIndex = selectedRadioButton.id
        viewModel.sortBySelectedPositions?.safeSet(
            viewModel.getTabIndexByTestTypes(
                viewModel.testTypes
            ), selectedIndex
        )

        // Example: clicking the row with id 2 stores 2 for the current tab and remembers the third
        // label.
        viewModel.selectedSortByString = viewModel.sortByLabels[selectedIndex]
        setSortFiltersOnItemClick(selectedIndex)
    }

    // Function to handle question source click events
    private fun onQuestionSourceItemClick(itemView: View) {
        // Only radio clicks count here, unlike the sort list, where row clicks are handled too.
        if (itemView.id != R.id.radio_button_appCompat) {
            return
        }

        val selectedRadioButton = itemView.parent as? LinearLayout

        val selectedRadioLayoutId: Int? = selectedRadioButton?.id

        // Fetch the question source ID associated with the selected layout ID
        val selectedId: Int? = viewModel.questionSourceIdMap[selectedRadioLayoutId]

        // Update the view model with the new selected question source ID
        selectedId?.apply {
            viewModel.questionSourceSelectedTypeId = this
        }

        // Map through all layout IDs and update their radio button states
        viewModel.questionSourceIdMap.keys.asSequence()
            .mapNotNull { id ->
                filterPopupBinding.root.findViewById<LinearLayout>(id)
                    ?.findViewById<AppCompatRadioButton>(R.id.radio_button_appCompat)
                    ?.let { radioButton -> radioButton to id }
            }.forEach { (radioButton, id) ->
                // Set the radio button checked state based on whether it matches the selected layout ID
                radioButton.isChecked = (selectedRadioLayoutId != null) && (id == selectedRadioLayoutId)
            }

        // Set the filter applied flag to true
        viewModel.isFilterApplied.set(true)

        // Filter and update the test records based on the new selections
        filterTestRecords()
        populatePreviousTestListAdapter()
    }

    /**
     * Does nothing unless a stored sort position exists for the current tab. Otherwise the rows
     * are rebuilt: the labels come from the Practice array or the test-type array and are adjusted
     * for the product. Each label becomes a row whose radio is checked when its index equals the
     * stored position.
     */
    private fun initializeSortFilterList() {
        viewModel.sortBySelectedPositions?.getOrNull(
            viewModel.getTabIndexByTestTypes(viewModel.testTypes)
        )?.let { sortByOptionId ->

            filterPopupBinding.sortByHeaderLayout.apply {
                if (childCount > 0) removeAllViews()
            }

            viewModel.sortByLabels = resources.getStringArray(
                if (viewModel.testTypes == QbankEnums.CommonTestTypes.Practice)
                    R.array.previous_test_screen_sort_by_array else
                    R.array.previous_test_screen_sort_by_array_testType
            ).toList()

            viewModel.updateSortByLabelsByProduct(
                topLevelProduct = getTopLevelProduct(),
                subject = getString(R.string.subject),
                system = getString(R.string.system),
                isPracticeQuiz = viewModel.getTabIndexByTestTypes(viewModel.testTypes) == 0
            )

            for ((index, sortByLabel) in viewModel.sortByLabels.withIndex()) {
                setupSortByItemView(index, sortByOptionId, sortByLabel)
            }
        }
    }

    /**
     * Inflates one radio row and lets the caller set up the row, its label and its radio, in that
     * order, before adding it to rootView. The last row also gets a white background and is passed
     * to onReachLastItem.
     */
    private fun withRadioButtonItemView(
        rootView: LinearLayout,
        onBaseViewSetup:(itemLayout: View)-> Unit,
        onLabelTextSetup:(labelTextView: TextView) -> Unit,
        onButtonSetup:(radioButtonAppCompat: AppCompatRadioButton) -> Unit,
        isLastItem: Boolean,
        onReachLastItem: (View) -> Unit = {}
    ) {

        // Inflated without a parent, so the layout's own root layout parameters are not applied;
        // the row is added to rootView further down.
        val itemLayout: View = layoutInflater.inflate(R.layout.list_view, null)

        onBaseViewSetup(itemLayout)

        // Every row gets the same top and bottom padding of 8 scaled pixels.
        val verticalPadding = requireContext().getScaledPixelValue(8)
        itemLayout.setPadding(
            0,
            verticalPadding,
            0,
            verticalPadding
        )

        val labelTextView: TextView = itemLayout.findViewById(R.id.label)

        onLabelTextSetup(labelTextView)

        val radioButtonAppCompat: AppCompatRadioButton = itemLayout.findViewById(
            R.id.radio_button_appCompat
        )

        onButtonSetup(radioButtonAppCompat)

        rootView.addView(itemLayout)

        if (isLastItem) {
            itemLayout.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.screen_background_white,
                    null
                )
            )
            onReachLastItem(itemLayout)
        }
    }

    /**
     * Each sort row uses its index as view id, which setSortFiltersOnItemClick and
     * onSortByLabelItemClick rely on. Example: four labels give ids 0 to 3, and on the Practice
     * tab row 3 becomes sortBySystemView.
     */
    private fun setupSortByItemView(index: Int, sortByOptionId: Int, sortByLabel: String) {
        val isLastItem = index == viewModel.sortByLabels.lastIndex

        withRadioButtonItemView(
            rootView = filterPopupBinding.sortByHeaderLayout,
            onBaseViewSetup = {
                it.apply {
                    id = index
                    tag = "SORT_BY_LABEL"
                    CommonViewUtils.setListLabelTextColor(this)
                    contentDescription = sortByLabel
                }
            },
            onLabelTextSetup = {
                it.apply {
                    text = sortByLabel
                    textSize = 14.0f
                }
            },
            onButtonSetup = {
                it.apply {
                    visibility = View.VISIBLE
                    isChecked = index == sortByOptionId
                    tag = "SORT_BY_LABEL"
                    setOnClickListener {
                        onSortByLabelItemClick(it)
                    }
                }
            },
            isLastItem = isLastItem,
            onReachLastItem = {
                if (viewModel.testTypes == QbankEnums.CommonTestTypes.Practice) {
                    sortBySystemView = it
                    sortBySystemView?.visibleOrGone(viewModel.showSystems)
                }
            }
        )
    }

    /**
     * Builds the question source radio list only for Wiley products, or for AP banks outside parts
     * A and B and for DSAT banks when the subscription has both lectures and syllabus assessments.
     * Every other case, and a missing subscription, returns without touching the views.
     */
    private fun initializeQuestionSourceFilterList() {

        val subscription: Subscription = qbankApplication?.subscription?: return

        if (!CommonUtilsKotlin.isWileyProduct(viewModel.qbankId) &&
            (!((CommonUtilsKotlin.isApQBank(viewModel.qbankId)
                    && viewModel.selectedSectionId != QbankEnums.Section.PART_A.sectionId
                    && viewModel.selectedSectionId != QbankEnums.Section.PART_B.sectionId)
                    || CommonUtilsKotlin.isDSATQBank(viewModel.qbankId)
                    ) || !(CourseFeatureUtils.isShowLectures(subscription)
            && CourseFeatureUtils.hasSyllabusAssessments(subscription)))
        ) return

        // Exam_Sim tabs hide the question source section entirely.
        if (viewModel.testTypes == QbankEnums.CommonTestTypes.Exam_Sim) {
            filterPopupBinding.questionSourceHeader.gone()
            filterPopupBinding.questionSourceHeaderLayout.gone()
        } else {
            filterPopupBinding.questionSourceHeader.visible()
            filterPopupBinding.questionSourceHeaderLayout.apply {
                visible()
                if (childCount > 0) removeAllViews()
            }

            // Cleared because every row gets a freshly generated id.
            viewModel.questionSourceIdMap.clear()

            viewModel.generateQuestionSourceTypeIdList(
                subscription,
                getTopLevelProduct()
            ).let { list ->
                for ((index, targetTypeId) in list.withIndex()) {
                    setupQuestionSourceTypeItemView(targetTypeId, index == list.lastIndex)
                }
            }
        }
    }

    /**
     * The row id is sortByArrayLength plus a newly generated view id, for example 4 + 7 = 11.
     * questionSourceIdMap maps each id to its type so that a click can be mapped back to the type.
     */
    private fun setupQuestionSourceTypeItemView(questionSourceTypeId: Int, isLastItem:Boolean) {
        val labelViewId: Int = viewModel.sortByArrayLength.plus(View.generateViewId())

        viewModel.questionSourceIdMap[labelViewId] = questionSourceTypeId

        val questionSourceTypeLabel = getQuestionSourceTypeLabelById(questionSourceTypeId)

        withRadioButtonItemView(
            rootView = filterPopupBinding.questionSourceHeaderLayout,
            onBaseViewSetup = {
                it.apply {
                    id = labelViewId
                    tag = "QuestionSourceLabel"
                    CommonViewUtils.setListLabelTextColor(this)
                    contentDescription = questionSourceTypeLabel
                }
            },
            onLabelTextSetup = {
                it.apply {
                    text = questionSourceTypeLabel
                    textSize = 14.0f
                }
            },
            onButtonSetup = {
                it.apply {
                    visible()
                    isChecked = questionSourceTypeId == viewModel.questionSourceSelectedTypeId
                    tag = "QuestionSourceLabel"
                    setOnClickListener {
                        onQuestionSourceItemClick(it)
                    }
                }
            },
            isLastItem = isLastItem,
        )
    }

    /**
     * Type 0 is All Tests. CMT Level 3 essay assessments and college prep test banks get their own
     * labels, and every other id uses the enum description.
     */
    private fun getQuestionSourceTypeLabelById(questionSourceTypeId: Int): String =
        when {
            questionSourceTypeId == 0 -> "All Tests"

            viewModel.qbankId == QbankEnums.QBANK_ID.CMT_LEVEL_3.qbankId
                    && questionSourceTypeId == QbankEnums.QuestionTargetTypeId.ESSAY_ASSESSMENT.targetTypeId ->
                getString(R.string.tbs_assessment)

            getTopLevelProduct() == QbankEnums.TopLevelProduct.COLLEGEPREP
                    && questionSourceTypeId == QbankEnums.QuestionTargetTypeId.TEST_BANK.targetTypeId ->
                getString(R.string.qbank_tests)

            else -> QbankEnums.QuestionTargetTypeId.questionTargetTypeId(questionSourceTypeId).targetTypeDescription
        }

    /**
     * With the default true, the item-list flag is cleared; only a call with shouldReset false
     * keeps it set. The summary labels are refreshed from the view model before
     * setNarrowByFiltersForDivisions copies them into the views.
     */
    private fun onCloseFilterItemSelections(shouldReset: Boolean = true) {
        if (shouldReset) {
            viewModel.isFilterItemListOpened = false
        }
        filterPopupBinding.sortByBody.visible()
        // Restores the clear action that populateFilterOptionsViewFromSource removed while the
        // option list was shown.
        filterPopupBinding.clearFilterTv.setOnClickListener { this.clearFilters() }
        filterPopupBinding.filterItemLayout.gone()
        viewModel.updateFilterLabelStored()
        setNarrowByFiltersForDivisions()
    }

    /**
     * Opens the option list for one filter, with clear disabled while it is open. The adapter and
     * the click handler both use the view model's own map, so each toggle changes the filter state
     * directly.
     */
    private fun populateFilterOptionsViewFromSource(filterOptionsMap: Map<String, Boolean>, filterTag: String) {
        viewModel.isFilterItemListOpened = true
        viewModel.tagForCurrentList = filterTag.uppercase()
        filterPopupBinding.filterItemLayout.visible()
        filterPopupBinding.clearFilterTv.setOnClickListener(null)
        filterPopupBinding.sortByBody.visible()
        filterPopupBinding.itemHeader.text = filterTag
        listAdapter = TestRecordsFilterAdapter(requireActivity(), filterOptionsMap, true)
        filterPopupBinding.filterItemList.adapter = listAdapter
        filterPopupBinding.filterItemList.onItemClickListener = AdapterView.OnItemClickListener { _, view, _, _ ->
            onFilterItemClick(view!!, filterOptionsMap, filterTag)
        }
    }

    /**
     * A checkbox tagged uncheck is currently unchecked, so the click checks it; the label's tag
     * holds the option key. The row is not tagged SORT, so applyReviewFilters refilters the list.
     */
    private fun onFilterItemClick(view: View, filterOptionsMap: Map<String, Boolean>, filterTag: String) {
        viewModel.isFilterApplied.set(true)
        val checkBoxView: View = view.findViewById<View>(R.id.checkBoxTV)
        val option = view.findViewById<View>(R.id.label).tag.toString()
        val actionCheck = checkBoxView.tag.toString() == "uncheck"
        viewModel.updateFilterOptionsMapBySelection(filterOptionsMap, filterTag, option, actionCheck)
        listAdapter?.notifyDataSetChanged()
        applyReviewFilters(view)
    }

    /**
     * A null text leaves the current label as it is; the skills and passage type rows also get
     * their product-specific titles.
     */
    private fun setNarrowByFiltersForDivisions() {
        if (viewModel.systemFilterText != null) {
            filterPopupBinding.systemText.text = viewModel.systemFilterText
        }
        if (viewModel.subjectFilterText != null) {
            filterPopupBinding.subjectText.text = viewModel.subjectFilterText
        }
        if (viewModel.questionTypeText != null) {
            filterPopupBinding.questionTypeText.text = viewModel.questionTypeText
        }
        if (viewModel.questionModeText != null) {
            filterPopupBinding.quesionModeText.text = viewModel.questionModeText
        }
        if (viewModel.clientNeedsFilterText != null) {
            filterPopupBinding.clientNeedsText.text = viewModel.clientNeedsFilterText
        }

        //skills
        if (viewModel.skillsFilterText != null) {
            filterPopupBinding.skillsText.text = viewModel.skillsFilterText
            filterPopupBinding.skillsTv.text = QbankEnums.DivisionTypeEnums.SKILLS.getDivisionDescriptionByQbank(
                    viewModel.qbankId, viewModel.resources
                )
        }

        //passage types
        if (viewModel.passageTypesFilterText != null) {
            filterPopupBinding.passageTypesText.text = viewModel.passageTypesFilterText
            filterPopupBinding.passageTypesTv.text = QbankEnums.DivisionTypeEnums.PASSAGE_TYPES.getDivisionDescriptionByQbank(
                    viewModel.qbankId, viewModel.resources
                )
        }
    }

    /**
     * Consumes back only while the filter panel is open: the first press closes an open option
     * list, and the next closes the panel. Returns false otherwise so that normal back handling
     * runs.
     */
    private fun goBack(keyCode: Int, event: KeyEvent): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK) and (event.action == KeyEvent.ACTION_DOWN)) {
            if (viewModel.isFilterViewOpened) {

                if (viewModel.isFilterItemListOpened) {
                    onCloseFilterItemSelections()
                } else {
                    closeFilterView()
                }
                return true
            }
        }
        return false
    }

    /**
     * Names already in the view model replay the success event. Otherwise they are fetched for the
     * product and shelf mode, or the offline state is reported.
     */
    private fun fetchDivisionNames() {
        if (viewModel.divisionNamesList != null) {
            //Division names are already loaded
            viewModel.getDivisionNamesSuccessfulEvent.call()
        } else {
            if (qbankApplication.isNetworkAvailable()) {
                viewModel.getDivisionNamesFromServer(
                    topLevelProduct,
                    CourseFeatureUtils.isShelfMode(qbankApplication?.subscription)
                )
            } else {
                viewModel.networkUnavailable()
            }
        }
    }

    /**
     * Inflates a new filter panel and bottom sheet on each call, then builds the sort and question
     * source rows before choosing which filter rows to show. If the panel was open, for example
     * before recreation, it is shown again.
     */
    private fun initializeFilterView() {
        filterPopupBinding = PreviousTestFilterBinding.inflate(layoutInflater)
        filterPopupBinding.previousTestFilterParent.visible()
        setupFilterBottomSheetDialog()
        filterPopupBinding.topGreyBar.visible()

        //Sort filter
        initializeSortFilterList()
        initializeQuestionSourceFilterList()

        // Exam_Sim and Adaptive tests offer sorting only.
        if (viewModel.testTypes === QbankEnums.CommonTestTypes.Exam_Sim || viewModel.testTypes === QbankEnums.CommonTestTypes.Adaptive) {
            setupFilterViewsForExamSimAndAdaptiveTests(filterPopupBinding)
        } else {
            filterPopupBinding.setupFilterViewsForGeneralTests()
        }

        if (viewModel.isFilterViewOpened) {
            filterBottomSheetDialog?.show()
            showHideFilterMenu(false)
        }

        // Tapping the list area closes an open panel.
        previousTestBinding.previousTestMainLayout.setOnClickListener {
            if (viewModel.isFilterViewOpened) {
                closeFilterView()
            }
        }
    }

    private fun setupFilterViewsForExamSimAndAdaptiveTests(filterPopupBinding: PreviousTestFilterBinding) {
        filterPopupBinding.sortByHeader.visible()
        this.filterPopupBinding.sortByHeaderLayout.visible()

        //for exam sim and adaptive tests the general filters are hidden
        filterPopupBinding.narrowByHeader.gone()
        filterPopupBinding.narrowByHeaderLayout.gone()
        filterPopupBinding.questionTypeHeader.gone()
        filterPopupBinding.questionModeHeader.gone()
        filterPopupBinding.subjectTextHeader.gone()
        filterPopupBinding.systemTextHeader.gone()
        filterPopupBinding.clientNeedsTextHeader.gone()

        //Done, clear
        filterPopupBinding.doneFilterTv.setOnClickListener { showHideFilterMenu(viewModel.isFilterViewOpened) }
        filterPopupBinding.clearFilterTv.setOnClickListener { this.clearFilters() }
    }

    /**
     * Shows the general narrow-by rows and wires each one to open its option list.
     */
    private fun PreviousTestFilterBinding.setupFilterViewsForGeneralTests() {
        narrowByHeader.visible()
        subjectTextHeader.visible()
        questionModeHeader.visible()

        // && binds tighter than ||, so CPA products other than CIA, NGN banks, CMT Level 3 and CFA
        // Level 3 2025 show the question type row.
        if (
            topLevelProduct == TopLevelProduct.CPA && (!CommonUtilsKotlin.isCIAProduct(viewModel.qbankId))
            || viewModel.isNgn
            || viewModel.qbankId == QBANK_ID.CMT_LEVEL_3.qbankId
            || viewModel.qbankId == QBANK_ID.CFA_LEVEL_3_2025.qbankId
        ) {
            questionTypeHeader.visible()
            questionTypeHeader.setOnClickListener {
                populateFilterOptionsViewFromSource(viewModel.questionTypeMap, "Question Type")
            }
        }

        // Plural division titles: index 0 is subjects and index 1 is systems.
        // setUpClientNeedsAndSkillsInFilterPopup appends further titles after these.
        divisionTV.text = viewModel.divisionTextArrayPlural[0]
        subDivisionTV.text = viewModel.divisionTextArrayPlural[1]
        subjectTextHeader.setOnClickListener {
            populateFilterOptionsViewFromSource(viewModel.subjectsDivisionsMap, viewModel.divisionTextArrayPlural[0])
        }
        systemTextHeader.setOnClickListener {
            populateFilterOptionsViewFromSource(viewModel.systemsDivisionsMap, viewModel.divisionTextArrayPlural[1])
        }

        questionModeHeader.setOnClickListener {
            populateFilterOptionsViewFromSource(viewModel.questionModeMap, "Question Mode")
        }
        questionTypeHeader.setOnClickListener {
            populateFilterOptionsViewFromSource(viewModel.questionTypeMap, "Question Type")
        }

        filterBack.setOnClickListener { onCloseFilterItemSelections() }
        doneFilterTv.setOnClickListener { showHideFilterMenu(viewModel.isFilterViewOpened) }
        clearFilterTv.setOnClickListener { clearFilters() }

        setUpClientNeedsAndSkillsInFilterPopup()
        setNarrowByFiltersForDivisions()
    }

    /**
     * The sheet height is the full display height, so the sheet opens fully expanded. Dismissing
     * it clears the panel's open flag and closes any open option list; the field is set only when
     * the builder returns a dialog.
     */
    private fun setupFilterBottomSheetDialog() {
        context.buildBottomSheetDialog(
            filterPopupBinding.root,
            Resources.getSystem().displayMetrics.heightPixels, // make entire screen expanded.
            onKeyDispatched = { _, keyCode, event -> goBack(keyCode, event) },
            onDismiss = {
                if (viewModel.isFilterViewOpened) viewModel.isFilterViewOpened = false
                if (viewModel.isFilterItemListOpened) onCloseFilterItemSelections()
            }
        )?.let { filterBottomSheetDialog = it }
    }

    /**
     * Prepares the non-SIM toolbar and filter panel; the filter panel is built only while the
     * activity is not finishing.
     */
    private fun initializeViewForNonSim() {
        // show/hide filter options based on product
        val showQuestionType = (topLevelProduct == TopLevelProduct.CPA && (!CommonUtilsKotlin.isCIAProduct(viewModel.qbankId)))
                || viewModel.qbankId == QBANK_ID.CMT_LEVEL_3.qbankId
                || viewModel.qbankId == QBANK_ID.CFA_LEVEL_3_2025.qbankId
        previousTestBinding.root.findViewById<View>(R.id.questionTypeHeader).visibleOrGone(showQuestionType)

        previousTestBinding.toolbar.root.visible()

        setupFilterButtonInToolbar()

        // NGN banks get an info icon that opens the score popup, placed in the tablet header or in
        // the toolbar.
        if (viewModel.isNgn) {
            (
                if (isTablet) previousTestBinding.sectionTypeHeaderMaster?.infoIcon
                else previousTestBinding.toolbar.infoIcon
                )?.apply {
                visible()
                setOnClickListener {
                    displayScoreInfoPopup()
                }
            }
        }
        // set up filter view
        activity?.takeIf { it.isFinishing.not() }?.let {
            initializeFilterView()
        }
    }

    /**
     * Builds the section tabs when the division names carry sections and restores the stored
     * section; initializeViewForNonSim runs in every case.
     */
    private fun buildSectionCategory() {
        qbankApplication?.divisionNamesList?.sectionMap?.takeIf { it.isNotEmpty() }
            ?.let { setOfSections ->
                viewModel.setupSectionListMap(viewModel.sectionListMap, setOfSections)

                // The first entry of sectionListMap is the fallback section.
                val defaultSectionId = viewModel.sectionListMap.entries.first().value.id

                // Fall back to the first section when the stored one is no longer available
                var previousSectionId = sectionPref.getInt("SECTION_ID", defaultSectionId)
                if (viewModel.sectionListMap.containsKey(previousSectionId).not()) {
                    sectionPref.edit().run {
                        putInt("SECTION_ID", defaultSectionId)
                        apply()
                    }
                    previousSectionId = defaultSectionId
                }
                // A single tab uses scrollable mode.
                if (viewModel.sectionListMap.size == 1) {
                    previousTestBinding.sectionTabLayout.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                }
                // The tabs are hidden for CFA and DSAT products that have a single section
                val hasNoSubSections = (topLevelProduct == TopLevelProduct.CFA ||
                        viewModel.qbankId == QBANK_ID.DSAT_RW.qbankId ||
                        viewModel.qbankId == QBANK_ID.DSAT_MATH.qbankId) &&
                        setOfSections.size == 1

                // Set before the callback is registered and the tabs are built, so the selection
                // made while building is ignored.
                sectionTabInitializingForTheFirstTime = true

                previousTestBinding.sectionTabLayout.tabLayout.run {
                    visibleOrGone(hasNoSubSections.not())
                    registerTabSelectionCallback({ tab: TabLayout.Tab ->
                        if (sectionTabInitializingForTheFirstTime) {
                            sectionTabInitializingForTheFirstTime = false
                        } else {
                            // The tab position indexes the sectionListMap values, in the same
                            // order the tabs are built from.
                            viewModel.sectionListMap.values.toList().getOrNull(tab.position)?.let { section ->
                                sectionPref.edit().run {
                                    putInt("SECTION_ID", section.id)
                                    apply()
                                }
                                onSectionTabSelected(tab)
                            }
                        }
                    })

                    buildSectionTabs(
                        sectionList = viewModel.sectionListMap.values.toList(),
                        selectedSectionId = previousSectionId
                    )
                }
            }

        initializeViewForNonSim()
    }

    /**
     * Switches the list to the section named by the tab. The section id is saved and the list
     * refilled first. Unless this is the initial selection, search, sort, question source and
     * narrow-by state are then reset, the filter panel is rebuilt and the list is refiltered.
     */
    internal fun onSectionTabSelected(tab: TabLayout.Tab) {
        // The section is looked up by the tab's text, so the tab text must equal a section
        // description.
        val section: QbankEnumsKotlin.Section =
            QbankEnumsKotlin.Section.getSectionByDesc(tab.text.toString(), viewModel.qbankId)
        updateSelectedSectionDetails(section)
        if (sectionTabInitializingForTheFirstTime) {
            sectionTabInitializingForTheFirstTime = false
            return
        }
        viewModel.isSearchApplied.set(false)
        viewModel.searchQuery = ""
        viewModel.sortBySelectedPositions.safeSet(viewModel.getTabIndexByTestTypes(viewModel.testTypes), 0)
        viewModel.questionSourceSelectedTypeId = 0
        viewModel.isFilterApplied.set(false)
        viewModel.resetFilterRelatedVariables()
        initializeFilterView()
        setNarrowByFiltersForDivisions()
        viewModel.subjectsDivisionsMap.clear()
        viewModel.systemsDivisionsMap.clear()
        viewModel.clientNeedsDivisionMap?.clear()
        viewModel.skillsDivisionMap?.clear()
        viewModel.passageTypesDivisionMap?.clear()
        populateSubjectAndSystemDivisionsSet()
        filterTestRecords()
        populatePreviousTestListAdapter()
        setupHeader()
    }

    /**
     * The list is refilled only when records have loaded; before that, the id is just stored for
     * the first load.
     */
    private fun updateSelectedSectionDetails(section: QbankEnumsKotlin.Section) {
        /* save section id to shared preferences */
        val editor: SharedPreferences.Editor = sectionPref.edit()
        editor.putInt("SECTION_ID", section.sectionId)
        editor.apply()
        viewModel.selectedSectionId = section.sectionId
        if (viewModel.allTestRecordMap.isNotEmpty()) {
            updateTestRecordListFromSource()
        }
    }

    /**
     * With no records, the search icon and the tablet row headers are hidden. Otherwise the header
     * title names systems when present, or else sections for CIA and subjects for everything else.
     */
    private fun setupHeader() {
        if (viewModel.allTestRecordList.isEmpty()) {
            previousTestBinding.toolbar.searchIcon.gone()

            previousTestBinding.sectionTypeHeaderMaster?.root?.gone()
            previousTestBinding.testTypeHeaderMaster?.root?.gone()
        } else {
            previousTestBinding.toolbar.searchIcon.visible()

            showHideRowHeader(viewModel.testTypes)

            topicHeading?.text = if (viewModel.showSystems) getPreviousTestSubjectHeaderName() else getString(
                if (CommonUtilsKotlin.isCIAProduct(viewModel.qbankId)) {
                    R.string.sections
                } else R.string.subjects
            )
        }
    }

    /**
     * The first matching case wins. Example: a bank for which isNewCPA is true gets
     * newCPASubjectHeader even if showClientNeeds is also true.
     */
    private fun getPreviousTestSubjectHeaderName(): String {
        val qbankId = viewModel.qbankId
        @StringRes val header = when {
            CommonUtilsKotlin.isAPGeneralRelated(qbankId) -> R.string.APGeneralSubjectHeader
            CommonUtilsKotlin.isNewCPA(qbankId) -> R.string.newCPASubjectHeader
            qbankId == QbankEnums.QBANK_ID.LIT.qbankId -> R.string.litSubjectHeader
            qbankId == QbankEnums.QBANK_ID.LANG.qbankId -> R.string.langSubjectHeader
            CommonUtilsKotlin.isDSATQBank(qbankId) -> R.string.dsatSubjectHeader
            (topLevelProduct == QbankEnums.TopLevelProduct.CPA && CommonUtilsKotlin.isWileyProduct(qbankId)) || CommonUtilsKotlin.isCAIAProduct(qbankId) -> {
                R.string.cmaSubjectHeader
            }
            CommonUtilsKotlin.isCMTProduct(qbankId) -> R.string.cmtSubjectHeader
            qbankId == QbankEnums.QBANK_ID.CIMA.qbankId -> R.string.cimaSubjectHeader
            viewModel.showClientNeeds -> R.string.clientNeedsSubjectHeader
            viewModel.showSkillsPassageTypes -> when (qbankId) {
                QbankEnums.QBANK_ID.LIT_NEW.qbankId -> R.string.new_lit_subject_header
                QbankEnums.QBANK_ID.LANG_NEW.qbankId -> R.string.new_lang_subject_header
                else -> R.string.regularSubjectHeader
            }
            qbankId == QbankEnums.QBANK_ID.MPRE.qbankId -> R.string.mpre_subject_header
            else -> R.string.regularSubjectHeader
        }
        return getString(header)
    }

    /**
     * Hides the list, toolbar, tablet headers and filter button, and empties the filtered list.
     */
    private fun hideViewsOnError() {
        previousTestBinding.previousTestRecylerView.gone()
        previousTestBinding.toolbar.root.gone()
        if (isTablet) {
            previousTestBinding.sectionTypeHeaderMaster?.root?.gone()
            previousTestBinding.testTypeHeaderMaster?.root?.gone()
        }
        activity?.takeIf { !it.isFinishing }?.hideSpecificToolbarOptions(R.id.filterByBtn)
        viewModel.filteredTestRecordList.clear()
    }

    /**
     * Each view model event goes to one handler; the !! calls require non-null payloads.
     */
    private fun loadViewModelEvents() {
        viewModel.exception.observe(viewLifecycleOwner) { exception: CustomException? ->
            val topLevelProduct = getTopLevelProduct()
            val qbankApplication = qbankApplication
            // Only products with test types hide the screen on an error.
            if (viewModel.isDisplayTestTypes(topLevelProduct, qbankApplication?.subscription)) {
                hideViewsOnError()
            }
            handleExceptions(exception!!)
        }
        viewModel.editTestNameSuccessfulEvent.observe(viewLifecycleOwner) { s: String? -> onEditTestNameSuccess(s!!) }
        viewModel.getRecordsSuccessfulEvent.observe(viewLifecycleOwner) { onGetRecordSuccess() }
        viewModel.getTestSuccessfulEvent.observe(viewLifecycleOwner) { b: Boolean? -> onGetTestSuccess(b!!) }
        viewModel.updateTestMode.observe(viewLifecycleOwner) { onUpdateTestMode() }
        viewModel.getRemainingTimeForEditTestMode.observe(viewLifecycleOwner) { integer: Int? ->
            viewModel.remainingSecondsForUpdateTestMode = integer!!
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
        previousTestAlertDialog?.dismiss()

        // Technical errors show a generic dialog with an error code; other errors show the
        // exception's own title and message.
        previousTestAlertDialog = if (exception.isTechnicalError) {
            context.showAlertDialogWithErrorCode(
                errorCode = QbankConstants.TECHNICAL_ERROR_CODE,
                onPositiveClick = { it.forceDismiss() }
            )
        } else {
            context.showAlertDialog(
                title = exception.title,
                message = exception.message,
                positiveLabel = getString(R.string.ok),
                onPositiveClick = { it.forceDismiss() }
            )
        }
    }

    /**
     * Clears the stored dialog kind before dismissing, so retrieveAlertDialogs does not show the
     * dialog again after recreation.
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
        // The record object is changed in place and only its row is refreshed; -1 means no row is
        // selected.
        val testRecord = viewModel.testRecord.get() ?: return
        testRecord.testName = newTestName
        val position = viewModel.selectedPosition.takeIf { it != -1 }
        if (position != null) {
            previousTestBinding.previousTestRecylerView.adapter?.notifyItemChanged(position)
        }
    }

    /**
     * Populates test record list on api call success
     */
    private fun onGetRecordSuccess() {
        // Practice sessions fill the list directly and count the filtered records; other lists go
        // through processGeneralTestRecords.
        showHideRowHeader(viewModel.testTypes)

        // Populate adapter data
        if (viewModel.isPracticeSessions) {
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
        // Products with test types get one sort slot per tab and show the selected tab; other
        // products get a single slot. SIM lists skip sections, filters and search. After an ended
        // SIM block outside NCLEX, the next-block dialog is offered.
        val topLevelProduct = getTopLevelProduct()
        val qbankApplication = qbankApplication
        if (viewModel.isDisplayTestTypes(topLevelProduct, qbankApplication?.subscription)) {
            val tabCount = viewModel.testTypeDescriptionsForTabs.size
            viewModel.initializeSortBySelectedPositions(tabCount)
            displayCpaSimTestTypeData()
        } else {
            val size = 1
            viewModel.initializeSortBySelectedPositions(size)
            updateTestRecordListFromSource()

            if (!viewModel.isSim) {
                buildSectionCategory()
                populateSubjectAndSystemDivisionsSet()
                filterTestRecords()
                initializeSearch()
            }

            populatePreviousTestListAdapter()
            initializeFilterView()

            if (viewModel.isSim && getTopLevelProduct() != QbankEnums.TopLevelProduct.NCLEX) {
                subscriptionActivity?.let { subscriptionActivity ->
                    if (subscriptionActivity.isEnded) {
                        showGoToNextBlockDialogForSims()
                    }
                }
            }
        }
    }

    /**
     * This popup asks for user input prior to starting next SIM block.
     * If answers yes, it will start next SIM block. Otherwise, it will just close the popup.
     */
    private fun showGoToNextBlockDialogForSims() {
        // The view model update comes first; if no record is selected afterwards, no dialog is
        // shown.
        viewModel.updateTestRecordNotStartedForSim()

        val testRecord = viewModel.testRecord.get() ?: return

        viewModel.storedAlertDialogType = PreviousTestDialogs.SimGotoNextBlock
        val simTestTitle = getSimTestTitle()
        // Yes reviews an ended block through the options popup or resumes an unfinished one; both
        // buttons clear the activity's ended flag.
        previousTestAlertDialog = context.showAlertDialog(getString(R.string.next_test_start_title, simTestTitle.capitalize()), getString(R.string.next_test_start_message, simTestTitle),
            positiveLabel = getString(R.string.yes), negativeLabel = getString(R.string.no),
            onPositiveClick = { dialog ->
                subscriptionActivity?.isEnded = false
                if (testRecord.isEnded) { //This means user finished the SIM and need to review the SIM, display the options
                    displayTestOptionsPopup()
                } else { // In this case, the user will resume the SIM
                    resumeTest(QbankEnums.TestAllotedTimeType.STANDARD, false)
                }
                dialog.forceDismiss()
            }, onNegativeClick = { dialog ->
                subscriptionActivity?.isEnded = false
                dialog.forceDismiss()
            })
    }

    /**
     * DSAT uses module wording for the SIM title.
     */
    private fun getSimTestTitle(): String {
        // the sim title must be "module" for dsat
        return resources.getString(if (viewModel.qbankId == QbankEnums.QBANK_ID.DSAT.qbankId) R.string.module else R.string.sim_test_title)
    }

    /**
     * A missing generated test shows the technical error dialog instead of navigating.
     */
    private fun onGetTestSuccess(isReviewTestMode: Boolean) {
        val generatedTest = viewModel.generatedTest
        if (generatedTest != null) {
            navigateToTestInterface(generatedTest, isReviewTestMode)
        } else {
            context.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE) { dialog ->
                dialog.forceDismiss()
            }
        }
    }

    /**
     * This will navigate to test page by starting LaunchTestActivity. Once the navigation is success, finish() is called on the parent activity
     */
    private fun navigateToTestInterface(generatedTest: GeneratedTest, isReviewTestMode: Boolean) {
        // A non-zero errCode shows that error and stays on this screen.
        if (generatedTest.errCode != 0) {
            context.showAlertDialogWithErrorCode(generatedTest.errCode, "Error in resuming test", generatedTest.errText)
        } else {
            // Skipped if the fragment is no longer attached.
            if (!isAdded) return
            qbankApplication?.apply {
                this.generatedTest = viewModel.generatedTest
                generateExam = null
                reviewTestCriteria = null
            }

            // Launches the test screen and then finishes the parent activity.
            val intent = Intent(qbankApplication, LaunchTestActivity::class.java)
            intent.putExtra("isSim", viewModel.isSim)

            intent.putExtra("FORM_ID", viewModel.formId)
            viewModel.testRecord.get()?.let { intent.putExtra("CAN_RESUME", it.canResume) }

            if (isFromAssessmentScreen) {
                intent.putExtra("ASSESSMENT_NAME", viewModel.assessmentName)
                intent.putExtra("IS_FROM_ASSESSMENT_SCREEN", isFromAssessmentScreen)
                intent.putExtra("IS_FINAL_ASSESSMENT_BLOCK", viewModel.isFinalAssessmentBlock())
            } else {
                if (viewModel.isSim) {
                    // Outside assessments, a SIM block is final when its testIndex equals that of
                    // the last record. Example: records with indexes 10, 11 and 12 and a selected
                    // index of 12 give true.
                    intent.putExtra("IS_FINAL_ASSESSMENT_BLOCK", viewModel.allTestRecordList.lastOrNull()?.testIndex == viewModel.testRecord.get()?.testIndex)
                }
            }
            if (isReviewTestMode) {
                addReviewModeValues(intent)
            }
            startActivity(intent)
            subscriptionActivity?.finish()
        }
    }

    /**
     * Makes the application hold the exam rather than a single test, then launches the test screen
     * and finishes the parent activity.
     */
    private fun onGetExamSuccess(isReviewTestMode: Boolean) {
        if (!isAdded) return

        qbankApplication?.apply {
            generatedTest =  null
            generateExam = viewModel.generatedExam
            reviewTestCriteria = null

            // Review mode starts with no question filtering, so each test's filtered list is a
            // copy of its full list.
            if (isReviewTestMode) {
                //Before launching the exam, copy each test's full question list into its filtered question list
                this.generateExam?.generatedExamMap?.entries?.forEach {
                    with(it.value) {
                        val questionList = this.questionList
                        this.filteredQuestionList = questionList.toList()
                    }
                }
            }
        }
        val intent = Intent(requireActivity(), LaunchTestActivity::class.java)
        if (isReviewTestMode) {
            viewModel.testRecord.get()?.let { intent.putExtra("LAST_TEST_ID", it.parentTestRecordId) }
            addReviewModeValues(intent)
        }
        startActivity(intent)
        subscriptionActivity?.finish()
    }

    /**
     * Applies tempTestMode to the selected record; a null mode gives id 0. A practice session that
     * has not started is then fetched so it can begin; otherwise only its row is refreshed. With
     * no selected record nothing happens.
     */
    private fun onUpdateTestMode() {
        viewModel.testRecord.get()?.apply {
            testModeId = viewModel.tempTestMode?.testModeId ?: 0
            testModeString = viewModel.tempTestMode?.testModeDesc
            testModeEnum = CommonUtilsKotlin.getTestMode(viewModel.tempTestMode?.testModeId)

            if (viewModel.isPracticeSessions && !isStarted) {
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
        viewModel.divisionNamesList?.let {
            qbankApplication?.divisionNamesList = it
            loadTestRecordsData()
        }
    }

    /**
     * This popup asks for user confirmation before updating test mode and if time
    remains, it displays the time left to finish the test

     */
    private fun displayEditTestModeConfirmPopup() {
        // Example: remainingSeconds 0 adds no time sentence, while a positive count appends the
        // formatted remaining time.
        val remainingSeconds = viewModel.remainingSecondsForUpdateTestMode
        val remainingTime = CommonUtils.getRemainingTimeText(remainingSeconds)
        val beforeText = CommonUtils.getTestModeStringForEditTestMode(viewModel.testRecord.get()?.testModeEnum)
        val afterText = CommonUtils.getTestModeStringForEditTestMode(viewModel.tempTestMode)

        val completeTestStr = if(remainingSeconds > 0) "\n\nYou will have $remainingTime to complete this test."  else ""

        // Recorded so that the confirm dialog comes back after recreation.
        viewModel.storedAlertDialogType = PreviousTestDialogs.EditTestModeConfirm
        previousTestAlertDialog = context.showAlertDialog(
            "Confirm Change",
            "You are changing your test mode from $beforeText to $afterText.$completeTestStr",
            positiveLabel = "Confirm",
            negativeLabel = "Cancel",
            onPositiveClick = { dialog ->
                val networkAvailable = qbankApplication.isNetworkAvailable
                if (networkAvailable) {
                    viewModel.updateTestMode()
                } else {
                    viewModel.networkUnavailable()
                }
                dialog.forceDismiss()
            },
            onNegativeClick = { dialog ->
                dialog.forceDismiss()
            }
        )
    }

    /**
     * Adds values to the intent object which are required to enter in review mode
     * @param intent the intent object to which values are to be added
     */
    private fun addReviewModeValues(intent : Intent) {
        intent.putExtra("IS_REVIEW_MODE", true)
        intent.putExtra("IS_SEARCH_MODE", false)
        intent.putExtra("IS_START_REVIEW", true)
    }


    /**
     * Only CFA SIM lists can be locked, based on the assessment state for the current form.
     */
    private fun shouldLockMockExams(): Boolean {
        if (topLevelProduct != QbankEnums.TopLevelProduct.CFA || !viewModel.isSim) return false
        val subscription = qbankApplication?.subscription
        return CourseFeatureUtils.isAssessmentLocked(subscription, viewModel.formId)
    }


    /**
     * The checks run in order. A disabled row shows the CPA TBS popup, a locked mock exam shows a
     * message, and then the record is selected. A lockdown SIM that has not ended is refused, and
     * a practice session that has not started opens the test mode editor. An unfinished SIM asks
     * to start or resume, and anything else opens the options popup.
     */
    internal fun onTestItemClick(testView: View, position: Int) {
        if (!testView.isEnabled) {
            showCPATBSPopup()
            return
        }
        if (shouldLockMockExams()) {
            activity?.showAlertDialog(null, getString(R.string.mock_exam_locked_message), true, positiveLabel = getString(R.string.ok))
            return
        }
        viewModel.updateSelectedTestRecordPosition(position)
        val testRecord = viewModel.testRecord.get() ?: return
        if (viewModel.isSim) {
            val isLockAssessment = viewModel.isLockDownBrowser ?: false
            if (isLockAssessment && !testRecord.isEnded) {
                displayAssessmentInvalidPopup()
                return
            }
        }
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
        // Returns when a custom dialog is already showing, so a double tap opens only one dialog.
        if (isCustomDialogAlreadyShowing(getValidFragmentManager(activity))) return
        val dialogFragment = CustomDialogFragment().apply {
            // Request code 1 equals CREATE_SIM_TEST_EXTENDED_TIME, which onActivityResult handles.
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
     * For a first block that has not started, an extendable time uses the create-SIM dialog key,
     * non-NCLEX products get a start title, and NCLEX gets its own key. Later blocks that have not
     * started get a start title, and started blocks get a resume title.
     */
    private fun setupTitleAndDialogKeyForCreateSimTest(dialogFragment: CustomDialogFragment) {
        val testRecord = viewModel.testRecord.get() ?: return
        when {
            !testRecord.isStarted -> {
                val firstTestRecord = viewModel.allTestRecordList.firstOrNull()
                if (firstTestRecord?.blockId == testRecord.blockId) {
                    when {
                        testRecord.canExtendTime ->
                            dialogFragment.setDialogKey(CustomDialogFragment.CREATE_SIM_TEST_ALERT_DIALOG)
                        topLevelProduct != QbankEnums.TopLevelProduct.NCLEX ->
                            dialogFragment.setTitle(getStartTestConfirmMessageTitle(R.string.start))
                        else -> dialogFragment.setDialogKey(CustomDialogFragment.CREATE_SIM_TEST_ALERT_FOR_NCLEX_FP_STUDENT)
                    }
                } else {
                    dialogFragment.setTitle(getStartTestConfirmMessageTitle(R.string.start))
                }
            }
            else ->
                dialogFragment.setTitle(getStartTestConfirmMessageTitle(R.string.resume))
        }
    }

    /**
     * The start or resume text is upper-cased and combined with the SIM or module title.
     */
    private fun getStartTestConfirmMessageTitle(startOrResumeTextRes: Int): String {
        return getString(R.string.start_test_confirm_message, getString(startOrResumeTextRes).uppercase(), getSimTestTitle())
    }

    private fun showCPATBSPopup() {
        // Shown only for CPA; other products get nothing on a disabled row.
        topLevelProduct.takeIf { it == QbankEnums.TopLevelProduct.CPA }?.let {
            activity.showCustomPopupWindow(CustomPopupWindowFragment.CPA_TBS_INFO, clickListener = CpaTbsPopupOkHandler)
        }
    }

    private fun displayAssessmentInvalidPopup() {
        previousTestAlertDialog?.dismiss()
        previousTestAlertDialog = context.showAlertDialog(
                getString(R.string.assessment_unavailable),
                getString(R.string.lock_down_assessment),
                positiveLabel = getString(R.string.ok),
                onPositiveClick = { it.forceDismiss() })
    }

    /**
     * Tab titles come from the string array, and the tab for the current test type is selected
     * before the callback is registered.
     */
    private fun setupTestTypeTabs(testTypesTab: TabLayout) {
        val testTypes = testTypesTab.resources.getStringArray(R.array.test_tabs).toList()
        viewModel.testTypeDescriptionsForTabs = testTypes
        testTypesTab.buildTabs(viewModel.testTypeDescriptionsForTabs, viewModel.getTabIndexByTestTypes(viewModel.testTypes))
        testTypesTab.visible()
        testTypesTab.registerTabSelectionCallback(::onTestTypeTabSelected)
    }

    /**
     * Tab tags hold the type description; a different type is saved to preferences and set.
     * Records for the type are requested from the network each time. When the retained map already
     * has entries for the type, or an adaptive tab is shown, the list is also rebuilt from them at
     * once.
     */
    internal fun onTestTypeTabSelected(tab: TabLayout.Tab) {
        if (viewModel.testTypes !== QbankEnums.CommonTestTypes.getTestTypeByDescription(tab.tag.toString())) {
            val testType = QbankEnums.CommonTestTypes.getTestTypeByDescription(tab.tag.toString())
            val editor = testTypePref.edit()
            editor.putInt("TEST_TYPE_SELECTED_ID", QbankEnums.CommonTestTypes.getTestTypeId(testType))
            editor.apply()
            // The !! requires the tag to name a known test type.
            viewModel.testTypes = testType!!
        }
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

    /**
     * Shows the selected test type tab's records; divisions are rebuilt only for Practice, the one
     * tab with narrow-by filters.
     */
    private fun displayCpaSimTestTypeData() {
        updateTestRecordListFromSource()
        initializeViewForNonSim()
        if (viewModel.testTypes === QbankEnums.CommonTestTypes.Practice) {
            populateSubjectAndSystemDivisionsSet()
        }
        filterTestRecords()
        initializeSearch()
        populatePreviousTestListAdapter()
    }

    /**
     * Tablets only: Exam_Sim shows the test type header, and every other type shows the section
     * header.
     */
    private fun showHideRowHeader(testType: QbankEnums.CommonTestTypes) {
        if (!isTablet) return
        val shouldShowTestTypeHeader = (testType === QbankEnums.CommonTestTypes.Exam_Sim)
        previousTestBinding.sectionTypeHeaderMaster?.root?.visibleOrGone(!shouldShowTestTypeHeader)
        previousTestBinding.testTypeHeaderMaster?.root?.visibleOrGone(shouldShowTestTypeHeader)
    }

    private fun initializeSearch() {
        val toolbarBinding = previousTestBinding.toolbar
        val searchView = toolbarBinding.searchView

        // Closing clears the search state; returning false keeps the default close behaviour.
        searchView.setOnCloseListener {
            viewModel.isSearchApplied.set(false)
            viewModel.searchQuery = ""
            false
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting stores the query and runs the search, while typing only stores the
                // query.
                viewModel.searchQuery = query
                doSearch()
                searchView.clearFocus()
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.searchQuery = newText
                return false
            }
        })

        searchView.setupSearchMagIcon()

        val searchIcon = toolbarBinding.searchIcon
        searchIcon.setOnClickListener { searchView.onSearchIconClick(toolbarBinding.searchViewLayout) }
        val searchCloseIcon = toolbarBinding.closeSearchIcon
        searchCloseIcon.setOnClickListener { searchView.onCloseSearchClick(toolbarBinding.searchViewLayout) }
    }

    /**
     * Handles the click event for the search icon: moves the focus to this search view,
     * shows the keyboard, clears any existing query, toggles the search visibility flag,
     * and starts a slide-in animation for the [searchRootLayout]. If a previous search
     * query exists, it restores it into the search view.
     *
     * @param searchRootLayout  The [LinearLayout] to animate when the search view appears.
     */
    private fun SearchView.onSearchIconClick(searchRootLayout: LinearLayout) {
        requestFocus()
        activity?.showKeyboard()
        if (query.isNotEmpty()) {
            setQuery("", false)
        }

        // Flips the search flag on each icon tap.
        viewModel.isSearchApplied.set(!viewModel.isSearchApplied.get())

        val slideInLeftAnim = AnimationUtils.loadAnimation(
            context,
            R.anim.slide_in_from_right_to_left
        )
        slideInLeftAnim.duration = 200
        searchRootLayout.startAnimation(slideInLeftAnim)

        // A stored query is put back after the box was cleared above, so reopening shows the last
        // search.
        if (viewModel.searchQuery.isNotEmpty()) {
            setQuery(viewModel.searchQuery, false)
        }
    }

    /**
     * This method handles the close search button. On click, plays the slide-out
     * animation for the given [searchRootLayout], clears the current search query
     * from both this search view and the ViewModel, clears focus from the
     * search view and triggers a search with an empty query.
     *
     * @param searchRootLayout The layout containing the search UI, on which the slide-out animation is performed
     */
    private fun SearchView.onCloseSearchClick(searchRootLayout: LinearLayout) {
        val slideInLeftAnim = AnimationUtils.loadAnimation(
            context,
            R.anim.search_view_slide_out_right_from_left
        )

        slideInLeftAnim.duration = 200
        slideInLeftAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // State is reset only after the slide-out ends; searching with an empty query then
            // shows the list without search narrowing.
            override fun onAnimationEnd(animation: Animation) {
                viewModel.searchQuery = ""
                this@onCloseSearchClick.setQuery("", false)
                this@onCloseSearchClick.clearFocus()
                doSearch()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        searchRootLayout.startAnimation(slideInLeftAnim)
    }

    /**
     * Sets up a click listener for the magnifying glass icon in this [SearchView].
     * When the icon is clicked, the current search query is saved into the ViewModel,
     * a search operation is triggered, and the search view's focus is cleared if the query is not blank.
     * The icon is styled with padding, size, and a custom background drawable.
     */
    private fun SearchView?.setupSearchMagIcon() {
        // A null search view is ignored.
        val searchView = this ?: return
        val searchIcon = searchView.findViewById<ImageView>(
            androidx.appcompat.R.id.search_mag_icon
        )
        searchIcon.setPadding(10, 10, 10, 10)
        // Tablets use a fixed 55 pixels, while phones scale 23.
        val searchIconHeight = if (isTablet()) 55 else
            CommonUtils.getScaledPixelValue(23, requireContext())
        searchIcon.layoutParams.height = searchIconHeight
        searchIcon.layoutParams.width = searchIconHeight
        searchIcon.requestLayout()
        searchIcon.setImageResource(R.drawable.searchview_custom_search_icon)
        searchIcon.background = ResourcesCompat.getDrawable(
            searchIcon.resources,
            R.drawable.ripple_selector,
            null
        )
        // Tapping the icon searches with the current text; focus is cleared only for non-blank
        // queries.
        searchIcon.setOnClickListener {
            viewModel.searchQuery = searchView.query.toString()
            doSearch()
            if (viewModel.searchQuery.isNotBlank()) {
                searchView.clearFocus()
            }
        }
    }

    /**
     * Updates the test records list based on currently applied filters and search query.
     * Copies the records from all test record list to filtered list and then filters by search query.
     */
    private fun doSearch() {
        // The search flag is cleared first, so filterTestRecords, when reached through the filter
        // branch, does not call doSearch again.
        viewModel.isSearchApplied.set(false)
        viewModel.isLoading.set(true)

        // With a filter applied, the refilled list is filtered; without one, the whole list is
        // copied. Either way the query narrows the result afterwards.
        if (viewModel.isFilterApplied.get() == true) {
            updateTestRecordListFromSource() // update all test record list
            filterTestRecords()   //get the filtered list from all test record list
        } else {
            updateTestRecordListFromSource() // update all test record list

            viewModel.filteredTestRecordList.clear()
            viewModel.filteredTestRecordList.addAll(viewModel.allTestRecordList)
        }
        viewModel.retainSearchResultsByQuery()

        // Example: an empty query leaves the full or filtered list and the flag false, while a
        // non-empty query sets the flag true.
        viewModel.isSearchApplied.set(viewModel.searchQuery.isNotEmpty())

        populatePreviousTestListAdapter()
        viewModel.isLoading.set(false)
    }

    /**
     * Displays a popup menu with test-related options.
     */
    private fun displayTestOptionsPopup() {
        // Each button tag maps to one action, and the popup closes after each.
        activity.showCustomPopupWindow(
            CustomPopupWindowFragment.PREVIOUS_TEST_OPTIONS, bundleOf(
                "isSim" to viewModel.isSim,
                "testRecord" to viewModel.testRecord.get(),
                "isExamSim" to (viewModel.testTypes == QbankEnums.CommonTestTypes.Exam_Sim),
                "isPracticeSessions" to viewModel.isPracticeSessions
            )
        ) { itemView, popupWindow ->
            when (itemView.tag.toString()) {
                "START_REVIEW" -> {
                    resumeTest(
                        QbankEnums.TestAllotedTimeType.STANDARD,
                        true
                    )
                    popupWindow.dismiss()
                }

                "RESULTS_ANALYSIS" -> {
                    loadReviewTest()
                    popupWindow.dismiss()
                }

                "EDIT_TEST_MODE" -> {
                    displayEditTestModePopup(popupWindow.activity)
                    popupWindow.dismiss()
                }

                "EDIT_TEST_NAME" -> {
                    showEditTestNameDialog(popupWindow.activity!!)
                    popupWindow.dismiss()
                }

                "CANCEL" -> {
                    popupWindow.dismiss()
                }

                "RESUME_TEST" -> {
                    // SIMs opened in a lockdown browser cannot be resumed here.
                    if (viewModel.isSim) { //For Sim -> show this popup only if app is launched in Lockdown browser.
                        if (viewModel.isLockDownBrowser == true) {
                            displayAssessmentInvalidPopup()
                        } else {
                            resumeTest(QbankEnums.TestAllotedTimeType.STANDARD, false)
                        }
                    } else {
                        resumeTest(QbankEnums.TestAllotedTimeType.STANDARD, false)
                    }
                    popupWindow.dismiss()
                }

            }
        }
    }

    /**
     * Displays the popup for editing the test mode of a Tutor and Timed test.
     *
     * @param parentActivity The parent FragmentActivity.
     */
    fun displayEditTestModePopup(parentActivity: FragmentActivity?) {
        // Nothing happens without a selected record. The bundle carries the current mode and, for
        // practice sessions, whether the session has started.
        val testRecord = viewModel.testRecord.get() ?: return
        val bundle = Bundle().apply {
            if (viewModel.isPracticeSessions) {
                putBoolean("isPracticeSessionNotStarted", !testRecord.isStarted)
            }
            putInt("testModeId", testRecord.testModeId)
            putInt("colorMode", QbankEnums.ColorMode.WHITE.colorModeId)
        }
        parentActivity.showCustomPopupWindow(
            CustomPopupWindowFragment.EDIT_TEST_MODE, bundle
        ) { itemView, popupWindow ->
            val popupView = popupWindow.view?.rootView ?: return@showCustomPopupWindow

            // The switch states are read at click time, so they reflect the user's last toggle.
            val isTutor =
                popupView.findViewById<SwitchCompat>(R.id.tutorSwitchButton).isChecked
            val isTimed =
                popupView.findViewById<SwitchCompat>(R.id.timedSwitchButton).isChecked

            when (itemView.tag.toString()) {
                "START" -> {
                    onStartPracticeSessionAfterTestModeChanges(isTutor, isTimed)
                    popupWindow.dismiss()
                }

                "CONFIRM" -> {
                    onConfirmTestModeChange(itemView, isTutor, isTimed)
                    popupWindow.dismiss()
                }

                "CANCEL" -> {
                    popupWindow.dismiss()
                }

            }
        }
    }

    /**
     * Confirms the test mode change for a given test record.
     * @param itemView The view that triggered the test mode change request.
     */
    private fun onConfirmTestModeChange(itemView: View, isTutor: Boolean, isTimed: Boolean) {
        // remainingSeconds starts at 0, so the confirm popup has no time sentence unless the timed
        // path fetches one. The same mode shows a no-change alert. Timed modes fetch the remaining
        // time, and that event opens the confirm popup; untimed modes confirm at once.
        val testRecord = viewModel.testRecord.get() ?: return
        viewModel.remainingSecondsForUpdateTestMode = 0
        viewModel.tempTestMode = CommonUtilsKotlin.getTestMode(isTutor, isTimed)
        if (viewModel.tempTestMode?.testModeId == testRecord.testModeId) {
            CommonViewUtils.noChangeInTestModeAlert(itemView, viewModel.tempTestMode)
        } else if (viewModel.tempTestMode == QbankEnums.TestMode.TIMED || viewModel.tempTestMode == QbankEnums.TestMode.TIMEDTUTOR) {
            if (qbankApplication.isNetworkAvailable()) {
                viewModel.getRemainingTimeForEditTestMode()
            } else {
                viewModel.networkUnavailable()
            }
        } else {
            displayEditTestModeConfirmPopup()
        }
    }

    /**
     * Starts the practice session after the test mode has been changed for a given test record.
     * @param isTutor Whether the tutor mode is enabled
     * @param isTimed Whether the timed mode is enabled
     */
    private fun onStartPracticeSessionAfterTestModeChanges(isTutor: Boolean, isTimed: Boolean) {
        // An unchanged mode starts the session. A changed mode is saved first, and
        // onUpdateTestMode then fetches the test because the session has not started.
        val testRecord = viewModel.testRecord.get() ?: return
        viewModel.tempTestMode = CommonUtilsKotlin.getTestMode(isTutor, isTimed)
        if (viewModel.tempTestMode?.testModeId == testRecord.testModeId) {
            if (qbankApplication.isNetworkAvailable()) {
                viewModel.getTest(
                    testRecord.testIndex,
                    topLevelProduct = getTopLevelProduct(),
                    isTablet = isTablet(),
                    isCustomTest = false,
                    testAllotedTimeType = QbankEnums.TestAllotedTimeType.STANDARD
                )
            } else {
                viewModel.networkUnavailable()
            }
        } else {
            if (qbankApplication.isNetworkAvailable()) {
                viewModel.updateTestMode()
            } else {
                viewModel.networkUnavailable()
            }
        }
    }

    /**
     * Shows a dialog to edit the test name.
     */
    private fun showEditTestNameDialog(parentActivity: FragmentActivity) {
        // OK sends the trimmed new name, HTML-encoded, only when it differs from the old one; the
        // success event then updates the row. Both buttons hide the keyboard and close the popup.
        val testRecord = viewModel.testRecord.get() ?: return
        parentActivity.showCustomPopupWindow(
            CustomPopupWindowFragment.EDIT_TEST_NAME,
            bundleOf("TEST_NAME" to testRecord.testName)
        ) { view, popupWindow ->
            val et = popupWindow.view?.findViewById<EditText>(R.id.editTestNameET)
            when (view.tag.toString()) {
                "OK" -> {
                    val newTextName = et?.text.toString().trim().takeIf { it != testRecord.testName }
                    newTextName?.let {
                        if (qbankApplication.isNetworkAvailable()) {
                            viewModel.updateTestName(
                                testRecord.testIndex,
                                it.encodeHTML()
                            )
                        } else {
                            viewModel.networkUnavailable()
                        }
                    }
                    activity?.closeKeyBoard(et)
                    popupWindow.dismiss()
                }

                "CANCEL" -> {
                    activity?.closeKeyBoard(et)
                    popupWindow.dismiss()
                }
            }
        }
    }

    /**
     * The filter button lives in the activity toolbar; a tap shows the sheet and toggles the panel
     * state.
     */
    private fun setupFilterButtonInToolbar() {
        val toolbar = requireActivity().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        val filterButton = toolbar.findViewById<View>(R.id.filterByBtn)
        filterButton.visible()
        filterButton.setOnClickListener {
            filterBottomSheetDialog?.show()
            showHideFilterMenu(viewModel.isFilterViewOpened)
        }
    }


    /**
     * Practice only: rebuilds the divisions when any of them is missing, for example when the tab
     * is first shown after another type.
     */
    private fun populateFilterOptionsMapsForPracticeTabIfEmpty() {
        if (viewModel.testTypes != QbankEnums.CommonTestTypes.Practice) return
        if (viewModel.systemBasedDivisionsSet.isEmpty() || viewModel.subjectsDivisionsMap.isEmpty() || viewModel.questionModelLabels.isEmpty()) {
            populateSubjectAndSystemDivisionsSet()
        }
    }

    /**
     * Records the popup as open so it returns after recreation. Tablets dim the screen and use a
     * fixed width, while phones fill the screen.
     */
    private fun displayScoreInfoPopup() {
        viewModel.ngnInfoPopupOpen = true
        val popupViewTemp = layoutInflater.inflate(R.layout.previous_test_score_info_popup, null)

        // Calculate popup dimensions based on the device type
        val width: Int
        val height: Int

        if (isTablet) {
            CommonUtils.dimLayout(requireActivity())
            width = requireContext().getScaledPixelValue(DIMENSIONS_FOR_DIALOG)
            height = LayoutParams.WRAP_CONTENT
        } else {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.MATCH_PARENT
        }

        popupWindow = PopupWindow(popupViewTemp, width, height, true)

        // Handle close button click
        val closeInfoTV = popupViewTemp.findViewById<CustomTextView>(R.id.close_info)
        closeInfoTV.setOnClickListener {
            popupWindow?.dismiss()
            CommonUtils.undimLayout(requireActivity())
        }

        // Posted to the root view so the popup is shown after the current layout pass.
        previousTestBinding.root.post {
            popupWindow?.showAtLocation(popupViewTemp, Gravity.CENTER, 0, 0)
        }

        // Dismissal clears the open flag and undoes the dimming; on phones the toolbar is reset
        // too.
        popupWindow?.setOnDismissListener {
            viewModel.ngnInfoPopupOpen = false
            CommonUtils.undimLayout(requireActivity())
            if(!isTablet){
                CommonUtils.resetToolbar(toolbar, resources)
            }

        }
    }

    /** displays the client needs and skills options in the filter popup menu*/
    private fun setUpClientNeedsAndSkillsInFilterPopup() {
        // Client needs and skills are exclusive. Their names are appended to the division title
        // arrays, so the option list header reads index 2 for them and index 3 for passage types.
        if (viewModel.showClientNeeds) {
            filterPopupBinding.clientNeedsTextHeader.visible()
            filterPopupBinding.clientNeedsTextHeader.setOnClickListener {
                populateFilterOptionsViewFromSource(
                    viewModel.clientNeedsDivisionMap,
                    viewModel.divisionTextArrayPlural.getOrNull(2).orEmpty()
                )
            }
            QbankEnums.DivisionTypeEnums.CLIENT_NEEDS.divisionDescription!!.let {
                viewModel.divisionTextArrayNonPlural += it
                viewModel.divisionTextArrayPlural += it
            }
        } else if (viewModel.showSkillsPassageTypes) {
            filterPopupBinding.skillsTextHeader.visible()
            filterPopupBinding.skillsTextHeader.setOnClickListener {
                populateFilterOptionsViewFromSource(
                    viewModel.skillsDivisionMap,
                    viewModel.divisionTextArrayPlural.getOrNull(2).orEmpty()
                )
            }
            QbankEnums.DivisionTypeEnums.SKILLS.getDivisionDescriptionByQbank(
                viewModel.qbankId,
                resources
            )!!.let {
                viewModel.divisionTextArrayNonPlural += it
                viewModel.divisionTextArrayPlural += it
            }
            filterPopupBinding.passageTypesTextHeader.visible()
            filterPopupBinding.passageTypesTextHeader.setOnClickListener {
                populateFilterOptionsViewFromSource(
                    viewModel.passageTypesDivisionMap,
                    viewModel.divisionTextArrayPlural.getOrNull(3).orEmpty()
                )
            }
            QbankEnums.DivisionTypeEnums.PASSAGE_TYPES.getDivisionDescriptionByQbank(
                viewModel.qbankId,
                resources
            )!!.let {
                viewModel.divisionTextArrayNonPlural += it
                viewModel.divisionTextArrayPlural += it
            }
        } else if (viewModel.showSystems) {
            // Without extra divisions, the systems row, or else the subjects row, gets a white
            // background.
            filterPopupBinding.systemTextHeader.setBackgroundColor(Color.WHITE)
        } else {
            filterPopupBinding.subjectTextHeader.setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * Shows the message icon with the unread count, hiding the count badge at zero, and keeps the
     * toolbar for the score popup.
     */
    private fun displayMessagesIcon() {
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)

        toolbar.findViewById<View?>(R.id.messageCountLayout).visible()
        val unReadMessageCount =
            qbankApplication?.subscription?.getUnreadMessageCount() ?: 0
        val messageCountTextview =
            toolbar.findViewById<TextView>(R.id.messageCountTextView)
        if (unReadMessageCount > 0) {
            messageCountTextview.visible()
            messageCountTextview.text = unReadMessageCount.toString()
        } else {
            messageCountTextview.gone()
        }
        val messageButton =
            toolbar.findViewById<View>(R.id.messageButton)
        messageButton.setOnClickListener { this.navigateToMessageCenter() }
        this.toolbar = toolbar
    }

    /**
     * Opens the message center over this screen and adds a back stack entry; the assessment flow
     * uses the second container.
     */
    private fun navigateToMessageCenter() {
        val messageCenterDashboardFragment = MessageCenterDashboardFragment()
        val bundle = bundleOf(
            "NAVIGATE_FROM" to "Previous Tests",
            IS_FROM_ASSESSMENT_SCREEN to isFromAssessmentScreen
        )
        messageCenterDashboardFragment.arguments = bundle
        activity.getValidFragmentManager()?.beginTransaction()?.replace(
            if (isFromAssessmentScreen) R.id.second_container_body else R.id.container_body,
            messageCenterDashboardFragment,
            "MessageCenterDashboardFragment"
        )?.addToBackStack(null)?.commitAllowingStateLoss()
    }

    /**
     * Runs action when the network is available; otherwise it reports the offline state.
     */
    private fun runIfNetworkAvailable(action: () -> Unit) {
        if (qbankApplication.isNetworkAvailable()) {
            action()
        } else {
            viewModel.networkUnavailable()
        }
    }
}
