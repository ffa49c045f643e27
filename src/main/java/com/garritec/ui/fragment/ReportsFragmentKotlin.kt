package com.garritec.ui.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.bean.PerformanceDivKotlin
import com.garritec.bean.Section
import com.garritec.bean.SystemIdsWithTopicIds
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.customcontrol.draw.PerformanceBarDrawableKotlin
import com.garritec.databinding.ReportsFilterPopupLayoutTabletBinding
import com.garritec.databinding.ReportsFragmentBinding
import com.garritec.extensions.buildSectionTabs
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.equalsIgnoreCase
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.showKeyboard
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.activity.SubscriptionPopupActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonUtilsKotlin.showPointsScored
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.FontManager
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnums.DivisionTypeEnums
import com.garritec.util.QbankEnums.QBANK_ID.CMT_LEVEL_3
import com.garritec.util.QbankEnums.QBANK_ID.MPRE
import com.garritec.util.QbankEnums.QuestionCategory
import com.garritec.util.QbankEnums.QuestionTargetTypeId.ESSAY_ASSESSMENT
import com.garritec.util.QbankEnums.QuestionTargetTypeId.TEST_BANK
import com.garritec.util.QbankEnums.QuestionTypeForCreateTest
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.QbankEnumsKotlin
import com.garritec.util.QbankEnumsKotlin.PerformanceReportHeaderCategory
import com.garritec.util.QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums
import com.garritec.util.QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Correct
import com.garritec.util.QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Incorrect
import com.garritec.util.QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums.Omitted
import com.garritec.viewmodel.ReportsViewModelKotlin
import java.util.ArrayList
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Listens for clicks on the filter widgets and dispatches them in onClick by each view's tag
 * string, so the phone and tablet filter layouts can share one handler as long as their widgets
 * carry the same tags.
 */
class ReportsFragmentKotlin : Fragment(), View.OnClickListener {

    /**
     * Inflated in onCreateView only when the application context is available; every later method
     * reads it without a check, which holds because onViewCreated is only called when onCreateView
     * returned a view.
     */
    private lateinit var binding: ReportsFragmentBinding
    /**
     * On phones this is the container that is shown or hidden around the slide animations; on
     * tablets it is still assigned but the panel is shown in a PopupWindow instead.
     */
    private lateinit var filterPopupParent: View
    private lateinit var filterPopupView: View
    // Holds reference to LayoutInflater
    private lateinit var inflater: LayoutInflater

    /**
     * Scoped to this fragment, so the instance and everything it caches (results per question
     * source, search state, open-dialog flags) survive view recreation such as rotation; the
     * fragment writes and reads its fields directly instead of passing values around.
     */
    internal val reportsViewModel: ReportsViewModelKotlin by lazy {
        ViewModelProviders.of(this).get(ReportsViewModelKotlin::class.java)
    }

    /**
     * Returns the same lazy instance as reportsViewModel; the two are used interchangeably
     * throughout.
     */
    private fun getReportsViewModel() = reportsViewModel

    /**
     * Set once in onCreateView from the activity's application context; it carries the
     * subscription, the shared CreateTestCriteria and the cached division names.
     */
    private var qbankApplication: QbankApplication? = null
    /**
     * Only inflated on tablets by setFilterPopupLayout; its root is the content handed to the
     * PopupWindow in displayFilterViews.
     */
    private lateinit var reportsFilterPopupLayoutTabletBinding: ReportsFilterPopupLayoutTabletBinding
    /**
     * Created on each tablet filter open in displayFilterViews; other methods check isInitialized
     * before touching it, except closeFilterView on the tablet path.
     */
    private lateinit var pw: PopupWindow
    /**
     * Read from the IS_FROM_ASSESSMENT_SCREEN argument; when true, onCreateView leaves the toolbar
     * title alone.
     */
    var isFromAssessmentFragmentScreen = false
        private set

    /**
     * Kept so that buildSectionsAndLoadPerformance can detach the listener from its previous run
     * before registering a new one; without that, each rebuild would add another callback and one
     * tab change would start several fetches.
     */
    private var sectionsTabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Row views for the fixed name column, built by setHorizontalScrollview; the entry at index i
     * and the entry at index i of scrollableViewList belong to the same division.
     */
    private val fixedViewList: MutableList<View> = ArrayList()
    /**
     * Row views for the scrollable data columns; bindFixedAndScrollableViews adds both lists in
     * order, so the child index in each container equals the row's tag, which the click handlers
     * use with getChildAt.
     */
    private val scrollableViewList: MutableList<View> = ArrayList()

    /**
     * lazily-initialized instance of the SharedPreferences holding the section creation values
     */
    private val sharedPreferences: SharedPreferences? by lazy {
        // Null while the fragment has no context; in that case prefSectionId reads SECTION_EMPTY
        // and writes are dropped.
        context?.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Saved section id value or SECTION_EMPTY
     * by default in SharedPreferences
     */
    private var prefSectionId: Int
        get() = sharedPreferences?.getInt("SECTION_ID", SECTION_EMPTY) ?: SECTION_EMPTY
        set(sectionId) {
            // apply() writes to disk in the background but updates the in-memory values at once,
            // so a read of prefSectionId right after a write already sees the new id.
            sharedPreferences?.let { sharedPreference ->
                with(sharedPreference.edit()) {
                    putInt("SECTION_ID", sectionId)
                    apply()
                }
            }
        }

    /**
     * Returns null when the activity cannot supply the application context; then no view exists,
     * onViewCreated is not called and none of the lateinit fields below is touched.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.qBankApplicationContext()?.let {
            qbankApplication = it
            this.inflater = inflater

            binding = ReportsFragmentBinding.inflate(inflater, container, false)

            (activity as? AppCompatActivity)?.supportActionBar?.show()

            // The subscription's form id is set first so that a FORM_ID argument, read next,
            // overrides it: with a subscription form id of 12 and an argument of 40, formId ends
            // as 40.
            qbankApplication?.subscription?.let { reportsViewModel.formId = it.formId }

            // Missing keys leave the current values untouched, so a fragment opened without
            // arguments keeps the subscription's form id and isFromAssessmentFragmentScreen stays
            // false.
            arguments?.let { arguments ->
                if (arguments.containsKey("FORM_ID"))
                    reportsViewModel.formId =
                        arguments.getInt("FORM_ID")
                if (arguments.containsKey("IS_FROM_ASSESSMENT_SCREEN"))
                    isFromAssessmentFragmentScreen = arguments.getBoolean("IS_FROM_ASSESSMENT_SCREEN")
            }
            // When embedded in the assessment screen the host owns the toolbar title, so it is
            // only set here for the standalone reports screen.
            if (!isFromAssessmentFragmentScreen) {
                (activity as? SubscriptionActivity)?.supportActionBar?.setTitle("Reports")
            }
            activity?.setTheme(R.style.MedicalSubscriptionActivityTheme)
            activity?.hideAllToolbarOptions()
            // The binding root is returned only in this branch; the null below means no view was
            // created.
            return binding.root
        }
        return null
    }

    /**
     * The order matters: criteria and flags are prepared, the filter panel is resolved, the view
     * model is started, derived flags are computed, then widgets are wired, observers attached and
     * the first load started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.closeKeyBoard()
        // A fresh criteria object tagged with the Performance test source replaces any earlier one
        // on the application, and the view model is given the same reference so both sides see
        // later changes.
        qbankApplication?.createTestCriteria =
            CreateTestCriteria(testSource = QbankEnums.TestSource.Performance.testSourceId)
        reportsViewModel.createTestCriteria = qbankApplication?.createTestCriteria
        reportsViewModel.isNgn = CourseFeatureUtils.isNgn(qbankApplication)

        setFilterPopupLayout()
        reportsViewModel.apply {
            // Must run before the reads of isSim, qBankId, isWileyProduct and topLevelProduct
            // below, which this call sets from the shelf mode, qbank id, product and API service;
            // the !! holds because onCreateView has set qbankApplication whenever a view exists.
            initializeFieldsAndStart(
                CourseFeatureUtils.isShelfMode(qbankApplication?.subscription),
                requireActivity().getQBankId(),
                requireActivity().getTopLevelProduct(),
                qbankApplication!!.retrofitApiService
            )
        }
        // A positive formId marks an assessment report; the lower-cased tab label becomes the
        // record type name used in that case.
        if (reportsViewModel.formId > 0) {
            reportsViewModel.assessmentTestRecordTypeName =
                resources.getString(R.string.assessment_blocks_tab).lowercase(Locale.getDefault())
        }
        // Question-source filters are never shown in simulation mode; otherwise they appear for
        // the product flag, for the one listed qbank id, or for banks accepted by isApQBank or
        // isDSATQBank when the subscription both shows lectures and has syllabus assessments.
        reportsViewModel.showQuestionSourceFilters =
            !reportsViewModel.isSim && (reportsViewModel.isWileyProduct ||
                    reportsViewModel.qBankId == QbankEnums.QBANK_ID.MPRE.qbankId ||
                    ((CommonUtilsKotlin.isApQBank(reportsViewModel.qBankId)
                        || CommonUtilsKotlin.isDSATQBank(reportsViewModel.qBankId))
                    && CourseFeatureUtils.isShowLectures(qbankApplication?.subscription)
                    && CourseFeatureUtils.hasSyllabusAssessments(qbankApplication?.subscription)))
        // Set before the setup calls so the layout's bindings can already read the view model's
        // observable fields.
        binding.viewModel = reportsViewModel
        // setClickListeners below looks up views in filterPopupView, so it depends on
        // setFilterPopupLayout having run earlier in this method.
        setupSearch()
        setUpQuestionSourceFilters()
        setClickListeners()

        // Observes errors for the life of the view; error code 5 is treated as no data, and any
        // error, code 5 or not, goes on to the dialog below.
        reportsViewModel.exception.observe(viewLifecycleOwner, { exception ->
            if (exception.getErrorCode() == 5) {
                // If error code came as 5 reset the performance objects.
                reportsViewModel.cumPerformanceResultMap = LinkedHashMap()
                // Storing the empty map under the current source position caches the no-data
                // state, so choosing this source again in the filter takes the cached branch of
                // UPDATE and shows the message without fetching.
                reportsViewModel.questionSourceMap[reportsViewModel.questionSourceFilterPosition] =
                    reportsViewModel.cumPerformanceResultMap
                updateErrorMessage()
            }
            // Skipped when a custom dialog is already showing, so repeated errors do not stack
            // dialogs.
            if (!isCustomDialogAlreadyShowing(getValidFragmentManager(activity))) {
                val customDialogFragment = CustomDialogFragment().apply {
                    // Non-technical errors show the exception's title and prefer the current
                    // no-data message over the exception text; technical errors use the dialog's
                    // own generic technical-error mode.
                    if (!exception.isTechnicalError()) {
                        this.title = exception.getTitle()
                        this.message = if (!reportsViewModel.noDataMessage.get().isNullOrBlank()) {
                            reportsViewModel.noDataMessage.get()!!
                        } else {
                            exception.message
                        }
                        this.setPositiveButtonText(CustomDialogFragment.OK)
                        this.setDisplayNegativeButton(false)
                    } else {
                        this.setShowTechnicalErrorDialog(true)
                    }
                }
                customDialogFragment.show(activity)
            }
        })

        // Runs after each getPerformance call from onViewCreated or UPDATE finishes and the view
        // model signals completion.
        reportsViewModel.onFetchPerformanceComplete.observe(viewLifecycleOwner, {
            // An empty result map means no usable data came back for the chosen filters, so
            // division names are fetched to build section tabs and the no-data message is shown.
            if (reportsViewModel.cumPerformanceResultMap.isEmpty()) {
                /**
                 * Data is coming for division flow and the hash map converted as empty map.
                 */
                fetchDivisionNamesAndBuildSections()
                updateErrorMessage()
            } else {
                // Headers are computed first and the default header category is applied, so the
                // table built by initializeViews uses the current columns and default sort state.
                reportsViewModel.setPerformanceReportHeaderMap()
                reportsViewModel.updateHeaderCategoryMapValue(QbankEnumsKotlin.PerformanceReportHeaderCategory.DEFAULT.headerCategoryId)
                initializeViews()
            }
            // Defaults are applied only on the first load, with false so that the default
            // score-bar choices are also copied into the saved map the table reads.
            if (reportsViewModel.isFirstTimeLoad) {
                initializeFilterDefaultSelections(false)
            }
        })

        // isFirstTimeLoad distinguishes the first view from a recreated one; a recreated view
        // rebuilds from the results already held in the view model without hitting the network.
        if (reportsViewModel.isFirstTimeLoad) {
            if (context.isNetworkAvailable()) {
                reportsViewModel.getPerformance()
            } else {
                reportsViewModel.networkUnavailable()
            }
        } else {
            initializeViews()
        }
    }

    /**
     * Tablets get a separately inflated panel for the PopupWindow, while phones use the panel
     * embedded in the fragment layout; both expose the same ids, so every later findViewById on
     * filterPopupView works on either.
     */
    private fun setFilterPopupLayout() {
        filterPopupParent = binding.filterPopupView
        if (isTablet(requireContext())) {
            reportsFilterPopupLayoutTabletBinding = ReportsFilterPopupLayoutTabletBinding
                .inflate(layoutInflater)
            filterPopupView =
                reportsFilterPopupLayoutTabletBinding.reportsFilterPopupLayout
        } else {
            filterPopupView =
                binding.filterPopupView.findViewById(R.id.reportsFilterPopupLayout)
        }
    }
    
    /**
     * SECTION_EMPTY is the sentinel that prefSectionId returns when nothing was saved or no
     * preferences are available; the other constants are shared names and tags.
     */
    companion object {
        const val TAG = "Reports"
        private const val SHARED_PREFERENCE_NAME = "SECTION_CREATION_VALUES"
        private const val SECTION_EMPTY = -1
        /**
         * Tag put on each performance-bar ImageView built in getFirstColumnView.
         */
        const val PERFORMANCE_BAR_IMG_TAG: String = "performanceBarImg"
    }

    /**
     * sets up search functionality
     */
    private fun setupSearch() {
        // For the one qbank id matched here the search box is always open and the close button
        // starts hidden; onQueryTextChange shows it once text is typed.
        when (reportsViewModel.qBankId) {
            QbankEnums.QBANK_ID.MPRE.getQbankId() -> {
                reportsViewModel.showSearch.set(true)
                binding.closeSearchButton.gone()
            }
        }
        // After view recreation the view model still holds the last query, so it is put back into
        // the box without submitting (false) and the close button is shown.
        if (!reportsViewModel.searchQuery.get().isNullOrBlank()) {
            binding.searchView.setQuery(reportsViewModel.searchQuery.get(), false)
            reportsViewModel.showSearch.set(true)
            binding.closeSearchButton.visible()
        }
        // Submitting searches the current division list and drops focus to hide the cursor; true
        // tells the SearchView the event was handled.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                searchDivisionListAndUpdateHorizontalScrollview()
                binding.searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Only the qbank id matched here reacts to typing: any non-blank text shows the
                // close button, while clearing the box hides it and restores the unfiltered list
                // at once.
                when (reportsViewModel.qBankId) {
                    QbankEnums.QBANK_ID.MPRE.getQbankId() -> {
                        if (newText.trim().length > 0) {
                            binding.closeSearchButton.visible()
                        } else {
                            binding.closeSearchButton.gone()
                            resetAndLoadInitialData()
                        }
                    }
                }
                return true
            }
        })
        // Each tap flips showSearch, so the same button both opens and hides the search bar, and
        // the slide-in animation plays either way.
        binding.searchButton.setOnClickListener {
            binding.searchView.requestFocus()
            activity?.showKeyboard()
            reportsViewModel.showSearch.set(reportsViewModel.showSearch.get().not())
            val slideIn = AnimationUtils.loadAnimation(
                context,
                R.anim.slide_in_from_right_to_left
            )
            slideIn.duration = 200
            binding.searchViewLayout.startAnimation(slideIn)
        }
        // The magnifier icon inside the SearchView is restyled; sizes are raw pixels, 55 on
        // tablets and 75 elsewhere, and requestLayout applies the new size.
        val view = binding.searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
        if (view != null) {
            //Gets the ImageView from the SearchView
            view.setPadding(10, 10, 10, 10)
            if (requireContext().isTablet()) {
                view.layoutParams.height = 55
                view.layoutParams.width = 55
            } else {
                view.layoutParams.height = 75
                view.layoutParams.width = 75
            }
            view.requestLayout()
            view.setImageResource(R.drawable.searchview_custom_search_icon)
            view.background = ResourcesCompat.getDrawable(resources, R.drawable.ripple_selector, null)
            // Tapping the magnifier searches only when the query has non-blank text, so an empty
            // box does nothing.
            view.setOnClickListener {
                if (!binding.searchView.query.toString().isBlank()) {
                    searchDivisionListAndUpdateHorizontalScrollview()
                    binding.searchView.clearFocus()
                }
            }
        }
        //Get the close icon and handle clicks
        binding.closeSearchButton.setOnClickListener {
            // The qbank id with an always-open search box just clears; others first slide the bar
            // out.
            when (reportsViewModel.qBankId) {
                QbankEnums.QBANK_ID.MPRE.getQbankId() -> {
                    binding.closeSearchButton.gone()
                    resetAndLoadInitialData()
                }
                else -> {
                    val slideInRightToLeft = AnimationUtils.loadAnimation(
                        context,
                        R.anim.search_view_slide_out_right_from_left
                    )
                    slideInRightToLeft.duration = 200
                    // The bar is hidden and the list reset only when the slide-out ends, so the
                    // layout stays visible for the whole animation.
                    slideInRightToLeft.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}

                        override fun onAnimationEnd(animation: Animation) {
                            reportsViewModel.showSearch.set(false)
                            resetAndLoadInitialData()
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    binding.searchViewLayout.startAnimation(slideInRightToLeft)
                }
            }
        }
    }

    /**
     * undo the search applied and reset the divisionList data to original
     */
    fun resetAndLoadInitialData() {
        // The unfiltered list is rebuilt only when a search actually changed it; the flag is
        // cleared first because setDivisionList does nothing while it is set.
        if (reportsViewModel.isSearchAppliedAndChangedTheDivisionList) {
            reportsViewModel.isSearchAppliedAndChangedTheDivisionList = false
            setDivisionList()
            displayGridLayout()
        }
        // Runs in every case, so the view model's search state and the query text are always
        // cleared even when the list was untouched.
        clearSearch()
    }

    /**
     * searches the divisionList with the current query and displays the result
     */
    private fun searchDivisionListAndUpdateHorizontalScrollview() {
        // Whether subject view is in effect is taken from the visibility of the switch's layout in
        // the filter panel, not from the switch's checked state.
        val isSubjectView = filterPopupView.findViewById<View>(R.id.subjectViewSwitchLayout).visibility == View.VISIBLE
        // The search result replaces the view model's division list and the grid is redrawn from
        // it.
        reportsViewModel.searchList(binding.searchView.query.toString(), false, isSubjectView, false)
        displayGridLayout()
    }

    /**
     * sets up various views
     */
    private fun setViews() {
        // Any exception is logged and swallowed, leaving whatever part of the screen was built
        // before it.
        try {
            setFilterIcon()
            setFilterLayoutBasedOnFilterMapValues()
            initializeCapsuleSearchAndFilterLayout()
            setDivisionList()
            if (reportsViewModel.showQuestionSourceFilters) {
                // A query kept from before view recreation is run again so the redrawn table
                // matches the text still in the search box.
                if (!reportsViewModel.searchQuery.get().isNullOrBlank()) {
                    val isSubjectView = filterPopupView.findViewById<View>(R.id.subjectViewSwitchLayout).visibility == View.VISIBLE
                    reportsViewModel.searchList(binding.searchView.query.toString(), false, isSubjectView, true)
                }
            }
            displayGridLayout()
        } catch (e: Exception) {
            Log.e("error", e.message.toString())
        }
    }

    /**
     * initializes and prepares the data of divisionList based on the selected section and category tab
     */
    private fun setDivisionList() {
        // Skipped while a search result is showing, so redraws triggered by sorting or filtering
        // keep the filtered list instead of replacing it.
        if (!reportsViewModel.isSearchAppliedAndChangedTheDivisionList) {
            reportsViewModel.divisionList.clear()
            // Without a section map the combined ALL section id is used; with one, the selected
            // section's id, which is null if no section has been chosen yet, leaving the list
            // empty.
            val selectedSection = if (reportsViewModel.sectionMap.isNotEmpty()) reportsViewModel.selectedSection.get()?.sectionId
            else QbankEnumsKotlin.Section.ALL.sectionId
            selectedSection?.let {
                reportsViewModel.divisionList.addAll(
                    reportsViewModel.getPerformanceDiv(
                        reportsViewModel.selectedDivisionCategoryTab, it
                    )
                )
            }
            // An empty list produces the no-data message; a non-empty one clears any message left
            // from an earlier section or filter.
            if (reportsViewModel.divisionList.isEmpty()) {
                updateErrorMessage()
            } else {
                reportsViewModel.noDataMessage.set("")
            }
            // On reloads the previous sort is kept; if the new header map lacks the sorted column
            // and it was a used- or total-question column, USAGE is used instead before sorting is
            // applied.
            if (!reportsViewModel.isFirstTimeLoad) {
                if (!(reportsViewModel.performanceReportHeaderMap.containsKey(reportsViewModel.sortedBy))) {
                    if (reportsViewModel.sortedBy == QbankEnumsKotlin.PerformanceReportHeaderCategory.USED_QUESTION ||
                        reportsViewModel.sortedBy == QbankEnumsKotlin.PerformanceReportHeaderCategory.TOTAL_QUESTION
                    ) {
                        reportsViewModel.sortedBy =
                            QbankEnumsKotlin.PerformanceReportHeaderCategory.USAGE
                    }
                }
                // Passes the sorted column's id and its current value from the header map; that
                // value is null when the column is absent from the map.
                reportsViewModel.applySorting(
                    reportsViewModel.sortedBy.headerCategoryId,
                    reportsViewModel.performanceReportHeaderMap[reportsViewModel.sortedBy]
                )
            }
        }
    }

    /**
     * adds the click listeners to filter layout views
     */
    private fun setClickListeners() {
        // The ?. skips widgets missing from a layout variant, such as the question-type radios;
        // onClick tells the widgets apart by tag, not by id.
        filterPopupView.findViewById<View>(R.id.updateBtn)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.closeFilterPopupWithoutUpdatingFilter)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.resetFilterTv)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.showScoreRadioButton)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.showQbankUsageRadioButton)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.correctCheckBox)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.inCorrectCheckBox)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.omittedCheckBox)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.subjectViewTextView)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.subjectSwitchButton)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.allQuestionTypeRadioButton)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.traditionalQuestionTypeRadioButton)?.setOnClickListener(this)
        filterPopupView.findViewById<View>(R.id.ngnQuestionTypeRadioButton)?.setOnClickListener(this)
    }

    /**
     * initializes capsule, filter and search layout
     */
    private fun initializeCapsuleSearchAndFilterLayout() {
        initializeCapsule()
        // Passes false so showHideFilterMenu opens the panel rather than treating it as open and
        // closing it.
        if (reportsViewModel.isFilterViewOpened) {
            showHideFilterMenu(false)
        }
    }

    /**
     * initializes the capsule layout and changes the capsule layout
     * based on reportType selected
     */
    private fun initializeCapsule() {
        // The capsule strip is rebuilt from scratch each time, and each capsule's tag is its
        // position in capsulesList.
        reportsViewModel.setCapsulesList(requireContext())
        binding.reportTypeSelectorCapsuleLayout.removeAllViews()
        var selected = false
        reportsViewModel.capsulesList.forEachIndexed { index, text ->
            val capsuleLayout = getCapsuleLayout(index, text)
            // The capsule at selectedReportsTypeId is marked selected; a capsule click acts only
            // when its tag differs from the current selection.
            if (index == reportsViewModel.selectedReportsTypeId) {
                capsuleLayout.isSelected = true
                selected = true
            }
            capsuleLayout.setOnClickListener { view ->
                if (view.tag as Int != reportsViewModel.selectedReportsTypeId) {
                    changeReportType(view.tag as Int)
                }
            }

            binding.reportTypeSelectorCapsuleLayout.addView(capsuleLayout)
        }
        // When no index matched, for example a stored selection of 5 with only three capsules, the
        // first capsule becomes the report type.
        if (!reportsViewModel.capsulesList.isNullOrEmpty() && !selected) {
            val capsuleLayout =
                getCapsuleLayout(0, reportsViewModel.capsulesList[0])
            capsuleLayout.isSelected = true
            setReportType(0)
        }
        // The qbank id matched here hides the strip but still gets a report type chosen above.
        if (reportsViewModel.qBankId == QbankEnums.QBANK_ID.MPRE.getQbankId()) {
            binding.reportTypeSelectorCapsuleLayout.gone()
        }
    }

    /**
     * reportTypeId must be below the strip's child count, since the matching child is selected
     * through getChildAt.
     */
    private fun setReportType(reportTypeId: Int) {
        reportsViewModel.selectedReportsTypeId = reportTypeId
        binding.reportTypeSelectorCapsuleLayout.getChildAt(reportTypeId).isSelected = true
        // For banks accepted by isDSATQBank the first capsule resolves through the subjects label
        // instead of its own text; the chosen label is then mapped to a division category id.
        val reportHeader =
            if (CommonUtilsKotlin.isDSATQBank(reportsViewModel.qBankId) && reportTypeId == 0) getString(
                R.string.subjects
            ) else reportsViewModel.capsulesList[reportTypeId]
        reportsViewModel.selectedDivisionCategoryTab =
            reportsViewModel.getCapsuleTag(reportHeader!!, requireContext())
    }

    /**
     * Switching capsules recomputes the columns and the list, applies the capsule-specific
     * sorting, refreshes the subject-view switch and redraws.
     */
    private fun changeReportType(reportTypeId: Int) {
        binding.reportTypeSelectorCapsuleLayout.getChildAt(reportsViewModel.selectedReportsTypeId).isSelected =
            false
        setReportType(reportTypeId)
        reportsViewModel.setPerformanceReportHeaderMap()
        setDivisionList()
        reportsViewModel.applySortingForSubjectSystemsCapsuleSelection()
        showSubjectViewFilterSelection()
        displayGridLayout()
    }

    /**
     * The tag on the returned container is what the click listener in initializeCapsule reads.
     */
    private fun getCapsuleLayout(capsuleTag: Int, text: String): View {
        val capsuleLayout = View.inflate(context, R.layout.capsule_text_layout, null)
        capsuleLayout.tag = capsuleTag

        capsuleLayout.findViewById<TextView>(R.id.capsuleTextView)?.apply {
            this.text = text
            tag = capsuleTag
        }

        return capsuleLayout
    }

    private fun fetchDivisionNamesAndBuildSections() {
        // getDivisionNames is requested before the observer is attached; the old observer is
        // removed first so repeated calls do not stack observers that each call initialize.
        if (context.isNetworkAvailable()) {
            reportsViewModel.getDivisionNames()
            reportsViewModel.onFetchDivisionNameListComplete.removeObservers(viewLifecycleOwner)
            reportsViewModel.onFetchDivisionNameListComplete.observe(viewLifecycleOwner) { divisionNamesList ->
                if (!divisionNamesList.sectionList.isNullOrEmpty() && divisionNamesList.sectionList.size != 1) {
                    // Only a list with more than one section is stored and used; none or one
                    // section leaves the screen as it is.
                    qbankApplication?.divisionNamesList = divisionNamesList
                    initialize()
                }
            }
        }
        else
            reportsViewModel.networkUnavailable()
    }

    private fun initializeViews() {
        // If results exist, no division names are cached yet and the first result (map order) has
        // a positive section id, names are fetched before building; otherwise the report is built
        // from what is cached.
        if (reportsViewModel.cumPerformanceResultMap.isNotEmpty() && qbankApplication?.divisionNamesList == null &&
            reportsViewModel.cumPerformanceResultMap.values.iterator().next().sectionId > 0)
            fetchDivisionNamesAndBuildSections()
        else if (!qbankApplication?.divisionNamesList?.sectionList.isNullOrEmpty() ||
            reportsViewModel.cumPerformanceResultMap.isNotEmpty())
            initialize()

        // A create-test dialog that was open before view recreation is shown again for the same
        // row.
        if (reportsViewModel.isCreateTestDialogOpened)
            viewLifecycleOwner.lifecycleScope.launch{
                reportsViewModel.lastClickedRowPerformDivData?.let {
                    showCreateTestDialog(it)
                }
            }
    }

    private fun initialize() {
        // A map holding only the combined ALL entry is shown as one flat report; otherwise section
        // tabs are built when division names are cached.
        if (reportsViewModel.cumPerformanceResultMap.size == 1 &&
            reportsViewModel.cumPerformanceResultMap[QbankEnumsKotlin.Section.ALL.sectionId] != null
        )
            setViews()
        else if (qbankApplication?.divisionNamesList?.sectionMap?.isNotEmpty() == true)
            buildSectionsAndLoadPerformance()
    }

    private fun buildSectionsAndLoadPerformance() {
        reportsViewModel.sectionMap.clear()

        // The combined entry is added before the cached sections only for simulations and the two
        // listed qbank ids; in simulations it is labelled Score, which the tab listener below uses
        // to hide the filter icon.
        if (reportsViewModel.isSim || (reportsViewModel.qBankId == QbankEnumsKotlin.QbankId.CAL_AB.qbankId || reportsViewModel.qBankId == QbankEnumsKotlin.QbankId.CAL_BC.qbankId))
            reportsViewModel.sectionMap[QbankEnums.Section.ALL.sectionId] = Section()
                .apply {
                    id = QbankEnums.Section.ALL.sectionId
                    name = if (reportsViewModel.isSim) "Score" else "All"
                }

        // Sections come from the cached division names fetched in
        // fetchDivisionNamesAndBuildSections.
        qbankApplication?.divisionNamesList?.sectionMap?.let {
            reportsViewModel.sectionMap.putAll(it)
        }

        // In DSAT simulations the reading/writing section is labelled "Verbal"
        if (reportsViewModel.isSim && reportsViewModel.qBankId == QbankEnums.QBANK_ID.DSAT.qbankId)
            reportsViewModel.sectionMap[QbankEnums.Section.DSAT_RW.sectionId]?.name = "Verbal"

        // Fall back to the first section when the preferred one is unset or missing
        if (prefSectionId == SECTION_EMPTY || !reportsViewModel.sectionMap.containsKey(prefSectionId))
            // Example: with a saved id of 3 and sections 1 and 2, the saved id becomes 1 before
            // the tabs are built.
            prefSectionId = reportsViewModel.sectionMap.values.first().id

        binding.sectionTabLayout.tabLayout.apply {
            // A single tab is made scrollable.
            if (reportsViewModel.sectionMap.isNotEmpty() && reportsViewModel.sectionMap.size == 1)
                tabMode = TabLayout.MODE_SCROLLABLE

            // The whole tab bar is hidden for the listed product or qbank ids when the cached
            // names hold exactly one section.
            visibility = if ((reportsViewModel.topLevelProduct == QbankEnums.TopLevelProduct.CFA || reportsViewModel.qBankId == QbankEnums.QBANK_ID.DSAT_RW.qbankId || reportsViewModel.qBankId == QbankEnums.QBANK_ID.DSAT_MATH.qbankId) &&
                qbankApplication?.divisionNamesList?.sectionMap?.size == 1
            )
                View.GONE
            else
                View.VISIBLE

            // Detaches the listener from the previous build so only one callback reacts to tab
            // changes.
            sectionsTabSelectedListener?.let {
                removeOnTabSelectedListener(it)
                sectionsTabSelectedListener = null
            }

            // Looked up once here so each tab change can show or hide the toolbar's filter button.
            val filterIcon = activity?.findViewById<View>(R.id.toolbar)?.findViewById<View>(R.id.filterByBtn)

            sectionsTabSelectedListener = registerTabSelectionCallback({ tab ->
                val tabText = tab.text.toString()
                clearSearch()
                // Tab selection clears any search, hides the filter button on the Score tab and
                // loads the section whose description matches the tab text.
                filterIcon?.visibleOrGone(!tabText.equalsIgnoreCase("Score"))
                fetchCumPerformanceForSelectedSection(
                    QbankEnumsKotlin.Section.getSectionByDesc(tabText, activity?.getQBankId() ?: 0)
                )
            })
            // prefSectionId tells buildSectionTabs which tab to select.
            buildSectionTabs(reportsViewModel.sectionMap.values.toList(), prefSectionId)
        }
    }

    private fun clearSearch() {
        // The flag passed to resetSearch is true only for the one qbank id whose search box stays
        // open.
        reportsViewModel.resetSearch(reportsViewModel.qBankId == QbankEnums.QBANK_ID.MPRE.qbankId)
        binding.searchView.apply {
            // The text is cleared without submitting (false), so no search runs.
            if (query.isNotBlank())
                setQuery("", false)
            clearFocus()
        }
    }

    private fun fetchCumPerformanceForSelectedSection(section: QbankEnumsKotlin.Section) {
        updateSelectedSection(section)

        // Outside the Calculus banks the ALL section shows the score report
        if ((reportsViewModel.qBankId != QbankEnumsKotlin.QbankId.CAL_AB.qbankId && reportsViewModel.qBankId != QbankEnumsKotlin.QbankId.CAL_BC.qbankId) && section.sectionId == QbankEnumsKotlin.Section.ALL.sectionId) {
            getSimScoreReport()
        } else
            getPerformanceForSectionSelected()
    }

    private fun updateSelectedSection(section: QbankEnumsKotlin.Section) {
        // The section is remembered in preferences so the next build of the tabs selects it again.
        reportsViewModel.selectedSection.set(section)
        prefSectionId = section.sectionId
    }

    private fun getPerformanceForSectionSelected() {
        reportsViewModel.isWebViewVisible.set(false)
        // When the selected section has results the table is rebuilt for it; the elvis branch runs
        // only when there is no entry, because the let block always returns Unit.
        reportsViewModel.cumPerformanceResultMap[reportsViewModel.selectedSection.get()?.sectionId]?.let {
            reportsViewModel.noDataMessage.set("")
            setFilterIcon()
            setFilterLayoutBasedOnFilterMapValues()
            initializeCapsuleSearchAndFilterLayout()
            setDivisionList()
            displayGridLayout()
        } ?: updateErrorMessage()
    }

    private fun getSimScoreReport() {
        // Does nothing when there are no results, leaving the web view hidden.
        if(getReportsViewModel().cumPerformanceResultMap.isNotEmpty()){
            binding.cumPerformanceWebView.settings.setSupportZoom(false)
            binding.cumPerformanceWebView.settings.allowFileAccess = true
            // Banks accepted by isDSATQBank and the two listed ids load one page; every other bank
            // loads a tablet or phone variant.
            if (CommonUtilsKotlin.isDSATQBank(
                    getReportsViewModel().qBankId
                ) || getReportsViewModel().qBankId == QbankEnums.QBANK_ID.SAT.qbankId
                || getReportsViewModel().qBankId == QbankEnums.QBANK_ID.PSAT.qbankId
            )
                binding.cumPerformanceWebView.loadUrl("file:///android_asset/sat_sim_score_report.html")
            else if(requireContext().isTablet()){
                binding.cumPerformanceWebView.loadUrl("file:///android_asset/act_sim_report_for_tablet.html")
            } else {
                binding.cumPerformanceWebView.loadUrl("file:///android_asset/act_sim_report_for_mobile.html")
            }
            binding.cumPerformanceWebView.webViewClient = object : WebViewClient() {
                // Scores are injected in onPageFinished because the page's functions only exist
                // once it has loaded.
                override fun onPageFinished(view: WebView, url: String) {
                    if (CommonUtilsKotlin.isDSATQBank(getReportsViewModel().qBankId)
                        || getReportsViewModel().qBankId == QbankEnums.QBANK_ID.SAT.qbankId
                        || getReportsViewModel().qBankId == QbankEnums.QBANK_ID.PSAT.qbankId
                    ) {
                        // One setSatSimScores call per section that has simulated scores; sections
                        // without them are skipped.
                        for ((sectionId, cumPerformanceResult) in getReportsViewModel().cumPerformanceResultMap) {
                            if (cumPerformanceResult.simScores != null) {
                                // The section name is placed inside a single-quoted JS string literal
                                val sectionName = cumPerformanceResult.sectionName
                                    ?.replace("\\", "\\\\")?.replace("'", "\\'")
                                // Arguments in order: qbank id, section id, quoted section name,
                                // the two simulated scores, then correct, incorrect and omitted
                                // counts.
                                val js = "setSatSimScores(" + getReportsViewModel().qBankId +
                                        "," + sectionId + " ,'" + sectionName + "'," +
                                        cumPerformanceResult.simScores?.usmleScore + "," + cumPerformanceResult.simScores?.assessmentScore +
                                        "," + cumPerformanceResult.correctCount + "," + cumPerformanceResult.incorrectCount +
                                        "," + cumPerformanceResult.omittedCount + ")"
                                binding.cumPerformanceWebView.evaluateJavascript(js, null)
                            }
                        }
                    } else {
                        // A section missing from the map, or without scores, counts as 0.0 in the
                        // average below.
                        val actMathScore = getReportsViewModel().cumPerformanceResultMap[QbankEnumsKotlin.Section.ACT_MATH.sectionId]?.simScores?.assessmentScore
                            ?: 0.0
                        val actScienceScore =  getReportsViewModel().cumPerformanceResultMap[QbankEnumsKotlin.Section.ACT_SCIENCE.sectionId]?.simScores?.assessmentScore
                            ?: 0.0
                        val actEnglishScore =  getReportsViewModel().cumPerformanceResultMap[QbankEnumsKotlin.Section.ACT_ENGLISH.sectionId]?.simScores?.assessmentScore
                            ?: 0.0
                        val actReadingScore =  getReportsViewModel().cumPerformanceResultMap[QbankEnumsKotlin.Section.ACT_READING.sectionId]?.simScores?.assessmentScore
                            ?: 0.0
                        // Example: 30, 28, 32 and 31 sum to 121, and 121 / 4 = 30.25 rounds to 30;
                        // roundToInt rounds halves up, so 30.5 would give 31.
                        val actScore = (
                            (actMathScore + actScienceScore + actEnglishScore + actReadingScore) / 4
                        ).roundToInt()
                        // Only the tablet page draws a graph, and it gets the same five values as
                        // setACTsimScore below.
                        if (requireContext().isTablet()) {
                            val js =
                                "generateGraph($actScore,$actMathScore,$actScienceScore,$actEnglishScore,$actReadingScore)"
                            binding.cumPerformanceWebView.evaluateJavascript(js, null)
                        }
                        val js1 = "setACTsimScore(" + actScore + "," + actMathScore +
                                "," + actScienceScore + "," + actEnglishScore +
                                "," + actReadingScore + ")"
                        binding.cumPerformanceWebView.evaluateJavascript(js1, null)
                    }
                }
            }

            // Marked visible right after the load starts, before the scores are injected.
            getReportsViewModel().isWebViewVisible.set(true)
        }
    }

    /**
     * Dispatches on the tag string; tags with no case here are ignored.
     */
    override fun onClick(view: View) {
        when (view.tag.toString()) {
            "FILTER_BY" -> {
                // Passes the open flag, so the same tap opens a closed panel and closes an open
                // one.
                showHideFilterMenu(getReportsViewModel().isFilterViewOpened)
            }

            "BACK" -> {
                // Unsaved choices are reverted first so the panel shows the saved state when
                // opened next.
                closeFilterViewWithoutUpdatingFilter()
                closeFilterView()
            }

            "UPDATE" -> {
                // On tablets this flag stops the popup's dismiss listener from reverting the
                // choices about to be committed.
                if (requireContext().isTablet()) getReportsViewModel().isUpdateClickedOnTablet = true
                // When no filter value changed, only the panel is closed.
                if (getReportsViewModel().isFilterUpdateRequired()) {
                    getReportsViewModel().isDefaultFilterSelection = false
                    // A changed question source may need a different form id and may not have
                    // results cached yet.
                    if (getReportsViewModel().unsavedQuestionSourceFilterPosition !=
                        getReportsViewModel().questionSourceFilterPosition
                    ) {
                        // Target type id 100 selects an assessment; its form id is found by
                        // matching the option's description to an assessment name, from either the
                        // older or the newer subscription structure.
                        if ((getReportsViewModel().questionTargetTypeList.get(
                                getReportsViewModel().unsavedQuestionSourceFilterPosition
                            )).targetTypeId == 100
                        ) {
                            if (qbankApplication?.subscription?.isNewCourseFeature == false) {
                                qbankApplication?.subscription?.qbankMap?.get(getReportsViewModel().qBankId)?.assessments?.firstOrNull {
                                    it.courseName == (getReportsViewModel().questionTargetTypeList.get(
                                            getReportsViewModel().unsavedQuestionSourceFilterPosition
                                        )).targetTypeDescription
                                }?.let {
                                    getReportsViewModel().formId = it.formId
                                }
                            } else {
                                qbankApplication?.subscription?.productNew?.assessments?.firstOrNull {
                                    it.testName == (getReportsViewModel().questionTargetTypeList.get(
                                            getReportsViewModel().unsavedQuestionSourceFilterPosition
                                        )).targetTypeDescription
                                }?.let {
                                    getReportsViewModel().formId = it.formId
                                }
                            }
                        } else {
                            // Any other question source clears the form id.
                            getReportsViewModel().formId = 0
                        }

                        // Commits every unsaved choice, including the source position, so both
                        // positions are equal from here on.
                        updateScoreBarSelectionMap()
                        // Results are cached per source position; a source never loaded before is
                        // fetched, and the completion observer draws it.
                        if (!getReportsViewModel().questionSourceMap.containsKey(
                                getReportsViewModel().unsavedQuestionSourceFilterPosition
                            )
                        ) {
                            if (context.isNetworkAvailable()) {
                                getReportsViewModel().getPerformance()
                            } else {
                                getReportsViewModel().networkUnavailable()
                            }
                        } else {
                            // The cached map for the now-committed position becomes the current
                            // result.
                            getReportsViewModel().questionSourceMap.get(
                                getReportsViewModel().questionSourceFilterPosition
                            )?.let {
                                getReportsViewModel().cumPerformanceResultMap = it
                            }
                            if (getReportsViewModel().cumPerformanceResultMap.isNotEmpty()) {
                                // A leftover no-data message means the capsules may not reflect
                                // the current data, so it is cleared and the capsules rebuilt.
                                if (!getReportsViewModel().noDataMessage.get()
                                        .isNullOrBlank()
                                ) {
                                    getReportsViewModel().noDataMessage.set("");
                                    initializeCapsule()
                                }
                                // Headers, list and any search are recomputed for the cached
                                // results before drawing.
                                getReportsViewModel().setPerformanceReportHeaderMap()
                                setDivisionList()
                                if (!getReportsViewModel().searchQuery.get()
                                        .isNullOrBlank()
                                ) {
                                    val search = binding.searchView.query.toString()
                                    getReportsViewModel().searchList(
                                        search, show = false,
                                        isSubjectViewVisible = filterPopupView.findViewById<View>(R.id.subjectViewSwitchLayout).visibility == View.VISIBLE,
                                        isSearchRequired = true
                                    )
                                }
                                displayGridLayout()
                            } else {
                                // An empty cached map means this source had no data last time, so
                                // the message is shown without fetching again.
                                updateErrorMessage()
                            }
                        }
                    } else {
                        // Same source: only display choices change, so the current results are
                        // reused.
                        updateScoreBarSelectionMap()
                        // With isNgn the question type may have changed, so the search flag is
                        // cleared to let setDivisionList rebuild the list, then any query is
                        // applied again.
                        if (getReportsViewModel().isNgn) {
                            if (getReportsViewModel().isSearchAppliedAndChangedTheDivisionList) {
                                getReportsViewModel().isSearchAppliedAndChangedTheDivisionList = false
                            }
                            setDivisionList()
                            if (!getReportsViewModel().searchQuery.get()
                                    .isNullOrBlank()
                            ) {
                                val search = binding.searchView.query.toString()
                                getReportsViewModel().searchList(
                                    search, show = false,
                                    isSubjectViewVisible = filterPopupView.findViewById<View>(R.id.subjectViewSwitchLayout).visibility == View.VISIBLE,
                                    isSearchRequired = true
                                )
                            }
                        }
                        // Redraws for all same-source changes, including score-bar and usage
                        // choices.
                        displayGridLayout()
                    }
                }
                // Runs whether or not anything changed; afterwards the default flag is set again
                // if the committed choices match the defaults.
                closeFilterView()
                if (getReportsViewModel().checkIsDefaultFilterSelection()) {
                    getReportsViewModel().isDefaultFilterSelection = true
                }
            }

            "RESET" -> {
                // Only unsaved choices are reset here, so the table keeps its settings until
                // UPDATE; the widgets are then synced to the reset values.
                initializeFilterDefaultSelections(true)
                setFilterLayoutBasedOnFilterMapValues()
            }

            "CORRECT" -> {
                // Each checkbox writes its new checked state into the unsaved map under its bar
                // segment.
                updateUnsavedScoreBarSelectionMap(
                    Correct,
                    filterPopupView.findViewById<CheckBox>(R.id.correctCheckBox).isChecked
                )
            }

            "INCORRECT" -> {
                updateUnsavedScoreBarSelectionMap(
                    Incorrect,
                    filterPopupView.findViewById<CheckBox>(R.id.inCorrectCheckBox).isChecked
                )
            }

            "OMITTED" -> {
                updateUnsavedScoreBarSelectionMap(
                    Omitted,
                    filterPopupView.findViewById<CheckBox>(R.id.omittedCheckBox).isChecked
                )
            }

            "SCORE" -> {
                // The score and usage radios only change unsaved state and the score-bar section's
                // visibility.
                updateScoreBoolAndShowScoreBar()
            }

            "ALL_QUESTION_TYPE" -> {
                // The question-type radios set the unsaved type: TYPE_0 for all, TYPE_5 for
                // traditional and TYPE_6 for the other type.
                getReportsViewModel().selectedQuestionTypeUnsaved = QbankEnums.QuestionTypeForCreateTest.TYPE_0
            }

            "TRADITIONAL_QUESTION_TYPE" -> {
                getReportsViewModel().selectedQuestionTypeUnsaved = QbankEnums.QuestionTypeForCreateTest.TYPE_5
            }

            "SUBJECT_VIEW" -> {
                // Reads the switch state after the tap has toggled it.
                getReportsViewModel().isSubjectViewOnUnsaved = filterPopupView.findViewById<SwitchCompat>(R.id.subjectSwitchButton).isChecked
            }

            "NGN_QUESTION_TYPE" -> {
                getReportsViewModel().selectedQuestionTypeUnsaved = QbankEnums.QuestionTypeForCreateTest.TYPE_6
            }

            "QBANK_USAGE" -> {
                updateQbankUsageBoolAndHideScoreBar()
            }
        }
    }


    private fun updateScoreBarSelectionMap() {
        // Copies each unsaved choice into its saved field; the map is copied entry by entry so the
        // two maps remain separate objects.
        getReportsViewModel().isScoreSelected = getReportsViewModel().isScoreSelectedUnsaved
        getReportsViewModel().scoreBarDisplaySelectionMap.clear()
        getReportsViewModel().scoreBarDisplaySelectionMap.putAll(getReportsViewModel().scoreBarDisplaySelectionMapUnsaved)
        getReportsViewModel().isSubjectViewOn = getReportsViewModel().isSubjectViewOnUnsaved
        getReportsViewModel().selectedQuestionType = getReportsViewModel().selectedQuestionTypeUnsaved
        getReportsViewModel().questionSourceFilterPosition = getReportsViewModel().unsavedQuestionSourceFilterPosition
    }

    private fun closeFilterViewWithoutUpdatingFilter() {

        // The reverse of updateScoreBarSelectionMap: every unsaved field is reset from its saved
        // value, discarding what was changed in the panel.
        getReportsViewModel().isScoreSelectedUnsaved = getReportsViewModel().isScoreSelected
        getReportsViewModel().scoreBarDisplaySelectionMapUnsaved.clear()
        getReportsViewModel().scoreBarDisplaySelectionMapUnsaved.putAll(getReportsViewModel().scoreBarDisplaySelectionMap)
        getReportsViewModel().isSubjectViewOnUnsaved = getReportsViewModel().isSubjectViewOn
        getReportsViewModel().selectedQuestionTypeUnsaved = getReportsViewModel().selectedQuestionType
        getReportsViewModel().unsavedQuestionSourceFilterPosition = getReportsViewModel().questionSourceFilterPosition
    }

    private fun updateUnsavedScoreBarSelectionMap(selectedFilterCheckbox: ReportsScoreBarDisplaySelectionEnums, isChecked: Boolean) {
        // Writes only the unsaved map; the drawn bars use the saved map until UPDATE.
        getReportsViewModel().scoreBarDisplaySelectionMapUnsaved[selectedFilterCheckbox] = isChecked
    }

    private fun updateScoreBoolAndShowScoreBar() {
        getReportsViewModel().isScoreSelectedUnsaved = true
        // The segment checkboxes are hidden in points-scored mode, where the bar shows weights
        // rather than segments.
        filterPopupView.findViewById<View>(R.id.scoreBarDisplayLayout)
            .visibleOrGone(!CommonUtilsKotlin.showPointsScored(
                getReportsViewModel().isNgn,
                getReportsViewModel().qBankId,getReportsViewModel().topLevelProduct)
            )
    }

    private fun updateQbankUsageBoolAndHideScoreBar() {
        // Usage mode hides the segment checkboxes.
        reportsViewModel.isScoreSelectedUnsaved = false
        filterPopupView.findViewById<View>(R.id.scoreBarDisplayLayout)
            .visibleOrGone(false)
    }

    /**
     * To set default selection in filter menu
     */
    private fun initializeFilterDefaultSelections(isResetButtonClicked: Boolean) {
        // Stores whether this call came from the reset button.
        reportsViewModel.isResetClicked = isResetButtonClicked
        // The saved score and subject-view flags are set directly in both cases, and the unsaved
        // ones copy them below.
        reportsViewModel.isScoreSelected = true
        reportsViewModel.isSubjectViewOn = false
        reportsViewModel.scoreBarDisplaySelectionMapUnsaved.clear()
        reportsViewModel.scoreBarDisplaySelectionMapUnsaved[Correct] = true
        reportsViewModel.scoreBarDisplaySelectionMapUnsaved[Incorrect] = false
        reportsViewModel.scoreBarDisplaySelectionMapUnsaved[Omitted] = false
        reportsViewModel.isScoreSelectedUnsaved = reportsViewModel.isScoreSelected
        reportsViewModel.isSubjectViewOnUnsaved = reportsViewModel.isSubjectViewOn
        (filterPopupView.findViewById<View>(R.id.subjectSwitchButton) as? SwitchCompat)?.isChecked =
            false
        // Question-type defaults apply only with isNgn: all types, with the all-types radio
        // checked and the other two cleared.
        if (reportsViewModel.isNgn) {
            reportsViewModel.selectedQuestionTypeUnsaved =
                QuestionTypeForCreateTest.TYPE_0
            (filterPopupView.findViewById<View>(R.id.allQuestionTypeRadioButton) as? AppCompatRadioButton)?.isChecked =
                true
            (filterPopupView.findViewById<View>(R.id.traditionalQuestionTypeRadioButton) as? AppCompatRadioButton)?.isChecked =
                false
            (filterPopupView.findViewById<View>(R.id.ngnQuestionTypeRadioButton) as? AppCompatRadioButton)?.isChecked =
                false
        }
        // On the first load the default bar map is also copied into the saved map the table reads;
        // after a reset the saved map is left until UPDATE.
        if (!isResetButtonClicked) {
            reportsViewModel.scoreBarDisplaySelectionMap.clear()
            reportsViewModel.scoreBarDisplaySelectionMap.putAll(reportsViewModel.scoreBarDisplaySelectionMapUnsaved)
        }
        // Only a reset moves the source back to position 0; child 0 of the group is the first
        // radio button because each button is followed by a divider.
        if (reportsViewModel.showQuestionSourceFilters && isResetButtonClicked) {
            reportsViewModel.unsavedQuestionSourceFilterPosition = 0
            (filterPopupView.findViewById<RadioGroup>(R.id.questionSourceRadioGroup).getChildAt(
                0
            ) as RadioButton).isChecked = true
        }

    }

    /**
     * To set question source filter RadioGroup
     * @param filterOptionPosition Int - Position of the filter option
     */
    private fun setQuestionSourceFilterOptions(filterOptionPosition: Int) {
        // The options are rebuilt on every open, adding a radio button and then a one-pixel
        // divider per target type, so the group has twice as many children as options.
        val filterRadioGroup = filterPopupView.findViewById<RadioGroup>(R.id.questionSourceRadioGroup)
        filterRadioGroup.removeAllViews()
        for ((index, targetType) in reportsViewModel.questionTargetTypeList.withIndex()) {
            val rb = RadioButton(context)
            // The id is the option's index, matching the index the click listener stores.
            rb.id = index
            rb.setPadding(
                0,
                CommonUtils.getScaledPixelValue(8, requireContext()),
                0,
                CommonUtils.getScaledPixelValue(8, requireContext())
            )
            val lp = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.topMargin = 8
            lp.bottomMargin = 8
            rb.layoutParams = lp
            // The default indicator is removed and the theme's single-choice indicator is drawn at
            // the end of the text instead; a failed lookup only loses the indicator.
            rb.buttonDrawable = null
            try {
                val typedValue = TypedValue()
                rb.context
                    .theme
                    .resolveAttribute(
                        android.R.attr.listChoiceIndicatorSingle,
                        typedValue,
                        true
                    )
                ContextCompat.getDrawable(
                    rb.context,
                    typedValue.resourceId
                )?.let {
                    rb.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        it,
                        null
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            rb.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            rb.typeface =
                FontManager.getTypeface(rb.context, rb.resources.getString(R.string.roboto_regular))
            rb.setTextColor(rb.resources.getColor(R.color.gray_7F7F7F, null))
            // The content description always keeps the original description, even when the visible
            // label below is replaced.
            rb.contentDescription = targetType.targetTypeDescription
            // Two labels are swapped: the test-bank option for banks accepted by isApQBank or
            // isDSATQBank, and the essay-assessment option for the one listed qbank id.
            rb.text = if (targetType.targetTypeId == TEST_BANK.targetTypeId && (CommonUtilsKotlin.isApQBank(reportsViewModel.qBankId) || CommonUtilsKotlin.isDSATQBank(reportsViewModel.qBankId))) {
                rb.resources.getString(R.string.qbank_tests)
            } else if (targetType.targetTypeDescription == ESSAY_ASSESSMENT.targetTypeDescription &&
                reportsViewModel.qBankId == CMT_LEVEL_3.qbankId
            ) {
                rb.resources.getString(R.string.tbs_assessment)
            } else {
                targetType.targetTypeDescription
            }
            rb.textSize = 16f
            rb.visibility = View.VISIBLE
            // Example: with filterOptionPosition 2, only the third option starts checked.
            rb.isChecked = index == filterOptionPosition
            rb.tag = "QUESTION_SOURCE_RADIO_BUTTON"
            // A click stores only the unsaved position; UPDATE commits it and decides whether to
            // fetch.
            rb.setOnClickListener {
                reportsViewModel.unsavedQuestionSourceFilterPosition = index
            }
            filterRadioGroup.addView(rb)
            val divider = View(context)
            divider.layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1)
            divider.setBackgroundColor(divider.resources.getColor(R.color.settings_grey, null))
            filterRadioGroup.addView(divider)
        }
    }

    /**
     * To display or hide the filter popup menu
     * @param isViewOpened boolean flag to determines the filter view is opened or not
     */
    private fun showHideFilterMenu(isViewOpened: Boolean) {
        // true closes the panel; false opens it and prepares every section of it before it is
        // shown.
        if (isViewOpened) {
            closeFilterView()
        } else {
            activity?.closeKeyBoard()
            reportsViewModel.isFilterViewOpened = true
            // The topic info block is shown only on the topics tab and only when the product flag
            // is off.
            filterPopupView.findViewById<View>(R.id.topic_info).visibility =
                if (!reportsViewModel.isWileyProduct && reportsViewModel.selectedDivisionCategoryTab == DivisionTypeEnums.TOPICS.divisionTypeId) View.VISIBLE else {
                    View.GONE
                }
            filterPopupView.findViewById<View>(R.id.questionTypeLayout).visibility =
                if (reportsViewModel.isNgn) View.VISIBLE else {
                    View.GONE
                }
            if (reportsViewModel.showQuestionSourceFilters) {
                filterPopupView.findViewById<View>(R.id.showQuestionSourceLayout).visibility =
                    View.VISIBLE
                // While a no-data message is shown with no results, the committed position is
                // pre-selected so the list shows the source that produced the message; otherwise
                // the pending unsaved choice is kept.
                setQuestionSourceFilterOptions(
                    if (reportsViewModel.noDataMessage.get()?.isNotBlank() == true && reportsViewModel.cumPerformanceResultMap.isEmpty())
                        reportsViewModel.questionSourceFilterPosition else reportsViewModel.unsavedQuestionSourceFilterPosition
                )
            }
            // Syncs every widget with the unsaved values before the panel becomes visible.
            setFilterLayoutBasedOnFilterMapValues()
            // Tablets show the panel as a popup anchored to the toolbar's filter button; phones
            // slide the embedded panel up and make its container visible.
            if (requireContext().isTablet()) {
                activity?.findViewById<View>(R.id.toolbar)?.let {
                    displayFilterViews(
                        it.findViewById(R.id.filterByBtn)
                    )
                }
            } else {
                val animation: Animation = AnimationUtils.loadAnimation(
                    context,
                    R.anim.slideup
                )
                animation.duration = 200
                filterPopupView.startAnimation(animation)
                filterPopupParent.visibleOrGone(reportsViewModel.isFilterViewOpened)
            }
        }

    }

    /**
     * To set the filter layout based on the filters selected
     */
    private fun setFilterLayoutBasedOnFilterMapValues() {
        // Syncs the panel's widgets with the unsaved filter values and hides sections that do not
        // apply.
        val showScoreRadioButton =
            filterPopupView.findViewById<AppCompatRadioButton>(R.id.showScoreRadioButton)
        // Simulations and the listed qbank id hide the score/usage choice, so its radios keep
        // whatever state they had.
        if (reportsViewModel.isSim || reportsViewModel.qBankId == MPRE.qbankId) {
            filterPopupView.findViewById<View>(R.id.showScoreQbankUsageLayout).visibility =
                View.GONE
        } else {
            showScoreRadioButton.isChecked = reportsViewModel.isScoreSelectedUnsaved
            (filterPopupView.findViewById<AppCompatRadioButton>(R.id.showQbankUsageRadioButton)).isChecked =
                !reportsViewModel.isScoreSelectedUnsaved
        }
        // The segment checkboxes are shown only in score mode and not in points-scored mode.
        filterPopupView.findViewById<View>(R.id.scoreBarDisplayLayout)
            .visibleOrGone(
                !showPointsScored(
                    reportsViewModel.isNgn,
                    reportsViewModel.qBankId,
                    reportsViewModel.topLevelProduct
                ) && reportsViewModel.isScoreSelectedUnsaved
            )
        // Checkboxes are synced only when the unsaved map has entries; a missing key reads as
        // unchecked.
        if (reportsViewModel.scoreBarDisplaySelectionMapUnsaved.isNotEmpty()) {
            (filterPopupView.findViewById<CheckBox>(R.id.correctCheckBox)).isChecked =
                reportsViewModel.scoreBarDisplaySelectionMapUnsaved[Correct] == true
            (filterPopupView.findViewById<CheckBox>(R.id.inCorrectCheckBox)).isChecked =
                reportsViewModel.scoreBarDisplaySelectionMapUnsaved[Incorrect] == true
            (filterPopupView.findViewById<CheckBox>(R.id.omittedCheckBox)).isChecked =
                reportsViewModel.scoreBarDisplaySelectionMapUnsaved[Omitted] == true
        }
        if (showPointsScored(
                reportsViewModel.isNgn,
                reportsViewModel.qBankId,
                reportsViewModel.topLevelProduct
            )
        ) {
            // In points-scored mode the score radio is relabelled, and with isNgn the radio for
            // the unsaved question type is checked; other types leave the radios as they are.
            showScoreRadioButton.text = resources.getString(R.string.pointScored)
            if (reportsViewModel.isNgn) {
                when (reportsViewModel.selectedQuestionTypeUnsaved) {
                    QuestionTypeForCreateTest.TYPE_0 -> filterPopupView.findViewById<AppCompatRadioButton>(
                        R.id.allQuestionTypeRadioButton
                    ).isChecked = true
                    QuestionTypeForCreateTest.TYPE_5 -> filterPopupView.findViewById<AppCompatRadioButton>(
                        R.id.traditionalQuestionTypeRadioButton
                    ).isChecked = true
                    QuestionTypeForCreateTest.TYPE_6 -> filterPopupView.findViewById<AppCompatRadioButton>(
                        R.id.ngnQuestionTypeRadioButton
                    ).isChecked = true
                    else -> {
                        //Do nothing
                    }
                }
            }
        }
        showSubjectViewFilterSelection()
    }

    private fun showSubjectViewFilterSelection() {
        // The subject-view switch appears only outside simulations and the listed qbank id, on the
        // systems tab, and only when the selected section's results include topics.
        val shouldDisplaySwitchButton =
            !reportsViewModel.isSim && reportsViewModel.qBankId != QbankEnums.QBANK_ID.MPRE.qbankId
                    && reportsViewModel.cumPerformanceResultMap.isNotEmpty() && reportsViewModel
                .cumPerformanceResultMap[reportsViewModel.selectedSection.get()?.sectionId]?.topicsList?.isNotEmpty() == true
                    && reportsViewModel.selectedDivisionCategoryTab == QbankEnums.DivisionTypeEnums.SYSTEMS.divisionTypeId


        if (shouldDisplaySwitchButton) {
            filterPopupView.findViewById<View>(R.id.subjectViewSwitchLayout).visibility = View.VISIBLE

            // With the product flag the switch is given the section-view label instead.
            if (reportsViewModel.isWileyProduct) {
                filterPopupView.findViewById<TextView>(R.id.subjectViewTextView).setText(
                    resources.getString(R.string.section_view)
                )
            }

            // Shows the unsaved value, so reopening after a cancel shows the reverted state.
            filterPopupView.findViewById<SwitchCompat>(R.id.subjectSwitchButton).isChecked =
                reportsViewModel.isSubjectViewOnUnsaved
        } else {
            filterPopupView.findViewById<View>(R.id.subjectViewSwitchLayout).visibility = View.GONE
        }


    }

    private fun closeFilterView() {
        // The flag is cleared first; on phones the hide at animation end reads it, so reopening
        // before the slide finishes leaves the panel visible.
        reportsViewModel.isFilterViewOpened = false
        if (!requireContext().isTablet()) {
            val slideDownAnimation =
                AnimationUtils.loadAnimation(context, R.anim.slidedown)
            val duration = slideDownAnimation.duration
            slideDownAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    filterPopupParent.visibleOrGone(reportsViewModel.isFilterViewOpened)
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationStart(animation: Animation) {
                }
            })
            filterPopupView.startAnimation(slideDownAnimation)
        } else {
            // On tablets dismissing the popup triggers its dismiss listener, which reverts unsaved
            // choices unless UPDATE was tapped.
            if (pw.isShowing) {
                pw.dismiss()
            }
        }
    }

    private fun removeTableLayoutViews() {
        // Empties both headers and both body containers so a redraw never appends to the old
        // table.
        binding.performanceReportsScrollviewInclude.fixedColumnHeader.removeAllViews()
        binding.performanceReportsScrollviewInclude.fixedColumn.removeAllViews()
        binding.performanceReportsScrollviewInclude.tableHeader.removeAllViews()
        binding.performanceReportsScrollviewInclude.scrollablePart.removeAllViews()
    }

    private fun displayGridLayout() {
        // The try only covers starting the coroutine.
        try {
            // The loading flag stays set until the views are bound on the main thread.
            reportsViewModel.isLoading.set(true)
            // The coroutine belongs to the view's lifecycle, so it is cancelled when the view is
            // destroyed; the build step runs off the main thread and binding runs back on it.
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.Default) {
                    generateGridLayout()
                }
                bindFixedAndScrollableViews()
                reportsViewModel.isLoading.set(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindFixedAndScrollableViews() {
        try {
            // Binding stops if the fragment has lost its context since the build started.
            if (context == null) return
            removeTableLayoutViews()
            displayHeaders()
            // Rows go into both containers in list order, so child index, row tag and division
            // position all match.
            fixedViewList.forEach {
                binding.performanceReportsScrollviewInclude.fixedColumn.addView(it)
            }
            scrollableViewList.forEach {
                binding.performanceReportsScrollviewInclude.scrollablePart.addView(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun displayHeaders() {
        // The fixed header holds only the name column; the scrollable header gets all other
        // columns.
        binding.performanceReportsScrollviewInclude.fixedColumnHeader.addView(
            getSubListHeaderView(
                reportsViewModel.performanceReportHeaderMap, true
            )
        )
        binding.performanceReportsScrollviewInclude.tableHeader.addView(
            getSubListHeaderView(
                reportsViewModel.performanceReportHeaderMap, false
            )
        )
        val constraintSet = ConstraintSet()
        val constraintLayout =
            binding.performanceReportsScrollviewInclude.performanceReportsScrollview
        // Only with isNgn on tablets are percent widths set, choosing one dimension when the
        // header map has fewer than four columns and another otherwise.
        if (reportsViewModel.isNgn && requireContext().isTablet()) {
            constraintSet.clone(constraintLayout)
            val floatValueA = TypedValue()
            resources.getValue(
                if (reportsViewModel.performanceReportHeaderMap.size < 4) {
                    R.dimen.performance_scrollview_fixed_column_less_columns_dimen
                } else {
                    R.dimen.performance_scrollview_fixed_column_dimen_float
                },
                floatValueA,
                true
            )
            val leftValue = floatValueA.float
            val floatValueB = TypedValue()
            resources.getValue(
                if (reportsViewModel.performanceReportHeaderMap.size < 4) {
                    R.dimen.performance_scrollview_fixed_column_less_columns_dimen
                } else {
                    R.dimen.performance_scrollview_fixed_column_dimen_float
                },
                floatValueB,
                true
            )
            val constrainValue = floatValueB.float
            constraintSet.constrainPercentWidth(
                binding.performanceReportsScrollviewInclude.fixedColumnHeader.id, leftValue
            )
            constraintSet.constrainPercentWidth(
                binding.performanceReportsScrollviewInclude.horizontalScrollViewB.id, constrainValue
            )
            constraintSet.constrainPercentWidth(
                binding.performanceReportsScrollviewInclude.scrollViewC.id, leftValue
            )
            constraintSet.constrainPercentWidth(
                binding.performanceReportsScrollviewInclude.scrollViewD.id, constrainValue
            )
            constraintSet.applyTo(constraintLayout)
        }
        // Keep the fixed column and the scrollable part in step, and lift the fixed column while scrolled sideways
        binding.performanceReportsScrollviewInclude.scrollViewC.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.performanceReportsScrollviewInclude.scrollViewD.scrollTo(0, scrollY)
        }
        // Setting a scroll position equal to the current one does not fire the listener again, so
        // the paired listeners do not loop.
        binding.performanceReportsScrollviewInclude.scrollViewD.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.performanceReportsScrollviewInclude.scrollViewC.scrollTo(0, scrollY)
        }
        // Keeps the scrollable header and body aligned sideways and raises the fixed column only
        // while the body is scrolled partway.
        binding.performanceReportsScrollviewInclude.horizontalScrollViewD.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.performanceReportsScrollviewInclude.horizontalScrollViewB.scrollTo(scrollX, 0)
            // max is how far the body can scroll: with content 1200 px wide in an 800 px view, max
            // is 400, so scrollX 0 leaves the column flat and scrollX 200 raises it.
            val max = binding.performanceReportsScrollviewInclude.horizontalScrollViewD.getChildAt(0).measuredWidth - view.measuredWidth;
            if (binding.performanceReportsScrollviewInclude.horizontalScrollViewD.scrollX == 0 || binding.performanceReportsScrollviewInclude.horizontalScrollViewD.scrollX > max) {
                binding.performanceReportsScrollviewInclude.fixedColumnHeader.elevation = 0f
                binding.performanceReportsScrollviewInclude.scrollViewC.elevation = 0f
            } else {
                binding.performanceReportsScrollviewInclude.fixedColumnHeader.elevation = 8f
                binding.performanceReportsScrollviewInclude.scrollViewC.elevation = 16f
            }
        }
        binding.performanceReportsScrollviewInclude.horizontalScrollViewB.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.performanceReportsScrollviewInclude.horizontalScrollViewD.scrollTo(scrollX, 0)
            val max = binding.performanceReportsScrollviewInclude.horizontalScrollViewD.getChildAt(0).measuredWidth - view.measuredWidth;
            if (binding.performanceReportsScrollviewInclude.horizontalScrollViewD.scrollX == 0 || binding.performanceReportsScrollviewInclude.horizontalScrollViewD.scrollX > max) {
                binding.performanceReportsScrollviewInclude.fixedColumnHeader.elevation = 0F
                binding.performanceReportsScrollviewInclude.scrollViewC.elevation = 0F
            } else {
                binding.performanceReportsScrollviewInclude.fixedColumnHeader.elevation = 8F
                binding.performanceReportsScrollviewInclude.scrollViewC.elevation = 16F

            }
        }
    }

    
    fun setHorizontalScrollview(divisionList: List<PerformanceDivKotlin>) {
        try {
            // Both lists are cleared so the rows built here replace the previous ones one for one.
            fixedViewList.clear()
            scrollableViewList.clear()

            // The first row (index 0) is built with its sub-rows already expanded.
            divisionList.forEachIndexed { index, performanceDiv ->
                val subList = reportsViewModel.getSubListForSelectedCategory(reportsViewModel.selectedDivisionCategoryTab, performanceDiv)
                // Fixed column for every item
                val fixedView = getFirstColumnView(inflater, index, divisionList, subList, reportsViewModel.isScoreSelected, context, reportsViewModel.scoreBarDisplaySelectionMap, index == 0)
                // The tag is the row's position, read back by the click handlers to find the
                // matching child in both containers.
                fixedView.tag = index

                //Click Event for First Item
                fixedView.setOnClickListener { v: View ->
                    if (subList.isEmpty()) return@setOnClickListener
                    // Rows with no sub-rows ignore taps; otherwise the row at the tagged position
                    // is looked up in both halves.
                    val position = v.tag as Int
                    val scrollAreaRow1 =  binding.performanceReportsScrollviewInclude.scrollablePart.getChildAt(position)
                    val fixedAreaRow1 = binding.performanceReportsScrollviewInclude.fixedColumn.getChildAt(position)

                    val subListTableLayoutFirstRowFixedArea1 = fixedAreaRow1.findViewById<TableLayout>(R.id.table_layout)
                    val dividerLine_fixed_area = fixedAreaRow1.findViewById<View>(R.id.tabLayout_sublist_divider_line)

                    val linearLayoutFirstRowScrollArea1 = scrollAreaRow1.findViewById<LinearLayout>(R.id.linearLayout)
                    val backgroundLayoutFirstRowFixed = fixedAreaRow1.findViewById<LinearLayout>(R.id.performance_reports_fixed_column_main_list_layout)

                    // The fixed half's sub-table visibility decides whether this tap collapses or
                    // expands the row.
                    if (subListTableLayoutFirstRowFixedArea1.getVisibility() == View.VISIBLE) {
                        // collapse event
                        val subListTableLayoutFirstRowScrollArea1 = scrollAreaRow1.findViewById<TableLayout>(R.id.table_layout)
                        val dividerLine_scroll_area = scrollAreaRow1.findViewById<View>(R.id.tabLayout_sublist_divider_line)

                        subListTableLayoutFirstRowFixedArea1.setVisibility(View.GONE)
                        dividerLine_fixed_area.visibility = View.GONE
                        subListTableLayoutFirstRowScrollArea1.setVisibility(View.GONE)
                        dividerLine_scroll_area.visibility = View.GONE
                        linearLayoutFirstRowScrollArea1.setBackgroundColor(fixedView.context.resources.getColor(R.color.white, null))
                        backgroundLayoutFirstRowFixed.setBackgroundColor(fixedView.context.resources.getColor(R.color.white, null))

                    }
                    else {
                        // expand
                        subListTableLayoutFirstRowFixedArea1.setVisibility(View.VISIBLE)
                        dividerLine_fixed_area.visibility = View.VISIBLE
                        linearLayoutFirstRowScrollArea1.setBackgroundColor(fixedView.context.resources.getColor(R.color.gray_f7f7f7, null))
                        backgroundLayoutFirstRowFixed.setBackgroundColor(fixedView.context.resources.getColor(R.color.gray_f7f7f7, null))
                        // The sub-row count is taken from the view model's current division list
                        // at this position.
                        val rowSize = reportsViewModel.getSubListForSelectedCategory(reportsViewModel.selectedDivisionCategoryTab,  reportsViewModel.divisionList[position]).size
                        for (i1 in 0 until rowSize) {
                            val subListTableLayoutFirstRowScrollArea1 = binding.performanceReportsScrollviewInclude.scrollablePart.getChildAt(position).findViewById<TableLayout>(R.id.table_layout)
                            val dividerLine_scroll_area = binding.performanceReportsScrollviewInclude.scrollablePart.getChildAt(position).findViewById<View>(R.id.tabLayout_sublist_divider_line)
                            subListTableLayoutFirstRowScrollArea1.visibility = View.VISIBLE
                            dividerLine_scroll_area.visibility = View.VISIBLE
                        }
                    }

                    //Restore the line in both the parts
                    binding.performanceReportsScrollviewInclude.fixedColumn.dividerDrawable = ResourcesCompat.getDrawable(fixedView.getResources(),
                        R.drawable.divider_line, fixedView.context.theme
                    )
                    // The divider drawables of both containers are set again after the toggle.
                    binding.performanceReportsScrollviewInclude.scrollablePart.dividerDrawable = ResourcesCompat.getDrawable(fixedView.getResources(),
                        R.drawable.divider_line, fixedView.context.theme
                    )
                }

                //LongClick Event for First Item
                fixedView.setOnLongClickListener { v: View? ->
                    if (reportsViewModel.isHideOrDisableCreateTest()) return@setOnLongClickListener false
                    // Long-tap opens the create-test dialog unless create-test is hidden or
                    // disabled; returning false leaves the event unconsumed.
                    showDialog(v!!)
                    false
                }

                fixedViewList.add(fixedView)

                // Scrollable column for each item
                val scrollView = getOtherColumnsView(performanceDiv, index, index == 0)
                // Same position tag as the fixed row, so either half can find its partner.
                scrollView.tag = index
                //Click Event for Action view
                if (!reportsViewModel.isHideOrDisableCreateTest()) {
                    // The action cell is found by the tag built from this row's index, and it
                    // opens the create-test dialog directly for this row's division.
                    val actionView = scrollView.findViewWithTag<View?>("actionView$index")
                    if (actionView != null) {
                        actionView.setOnClickListener(View.OnClickListener {
                            if (index < divisionList.size) {
                                showCreateTestDialog(performanceDiv)
                            }
                        })
                    }
                }
                //Click Event for Scroll area
                scrollView.setOnClickListener { v: View ->
                    if (subList.isEmpty()) return@setOnClickListener

                    // The scroll half's sub-table visibility decides collapse or expand, and both
                    // halves are changed together so their rows keep the same height.
                    val scrollPositionNow = v.tag as Int

                    val scrollAreaRow1 = binding.performanceReportsScrollviewInclude.scrollablePart.getChildAt(scrollPositionNow)
                    val fixedAreaRow1 = binding.performanceReportsScrollviewInclude.fixedColumn.getChildAt(scrollPositionNow)

                    val subListTableLayoutFirstRowScrollArea1 = scrollAreaRow1.findViewById<TableLayout>(R.id.table_layout)
                    val linearLayoutFirstRowScrollArea = scrollAreaRow1.findViewById<LinearLayout>(R.id.linearLayout)
                    val dividerLine1 = scrollAreaRow1.findViewById<View>(R.id.tabLayout_sublist_divider_line)

                    val subListTableLayoutFirstRowFixedArea = fixedAreaRow1.findViewById<TableLayout>(R.id.table_layout)
                    val backgroundLayoutFirstRowFixed = fixedAreaRow1.findViewById<LinearLayout>(R.id.performance_reports_fixed_column_main_list_layout)
                    val dividerLine_fixed_area = fixedAreaRow1.findViewById<View>(R.id.tabLayout_sublist_divider_line)

                    if (subListTableLayoutFirstRowScrollArea1.visibility == View.VISIBLE) {
                        // collapse event
                        subListTableLayoutFirstRowScrollArea1.setVisibility(View.GONE)
                        subListTableLayoutFirstRowFixedArea.setVisibility(View.GONE)
                        //setting background color
                        linearLayoutFirstRowScrollArea.setBackgroundColor(
                            ResourcesCompat.getColor(
                                scrollView.getResources(),
                                R.color.white,
                                null
                            )
                        )
                        backgroundLayoutFirstRowFixed.setBackgroundColor(
                            ResourcesCompat.getColor(
                                scrollView.getResources(),
                                R.color.white,
                                null
                            )
                        )
                        //setting divider line
                        dividerLine1.visibility = View.GONE
                        dividerLine_fixed_area.visibility = View.GONE
                    } else {
                        // expand
                        subListTableLayoutFirstRowScrollArea1.setVisibility(View.VISIBLE)
                        subListTableLayoutFirstRowFixedArea.setVisibility(View.VISIBLE)

                        //setting background color
                        linearLayoutFirstRowScrollArea.setBackgroundColor(
                            ResourcesCompat.getColor(
                                scrollView.getResources(),
                                R.color.gray_f7f7f7,
                                null
                            )
                        )
                        backgroundLayoutFirstRowFixed.setBackgroundColor(
                            ResourcesCompat.getColor(
                                scrollView.getResources(),
                                R.color.gray_f7f7f7,
                                null
                            )
                        )
                        //setting divider line
                        dividerLine_fixed_area.visibility = View.VISIBLE
                        dividerLine1.visibility = View.VISIBLE
                    }

                    //Show dividers only between rows in both the parts
                    binding.performanceReportsScrollviewInclude.fixedColumn.setShowDividers(TableLayout.SHOW_DIVIDER_MIDDLE)
                    // Dividers are drawn only between rows in both halves.
                    binding.performanceReportsScrollviewInclude.scrollablePart.setShowDividers(TableLayout.SHOW_DIVIDER_MIDDLE)
                    //Restore the line in both the parts
                    binding.performanceReportsScrollviewInclude.fixedColumn.dividerDrawable = ResourcesCompat.getDrawable(
                        scrollView.getResources(),
                        R.drawable.divider_line, scrollView.context.theme
                    )
                    binding.performanceReportsScrollviewInclude.scrollablePart.dividerDrawable = ResourcesCompat.getDrawable(
                        scrollView.getResources(),
                        R.drawable.divider_line, scrollView.context.theme
                    )

                }

                //Long Click on Scroll Area
                scrollView.setOnLongClickListener { v: View? ->
                    if (reportsViewModel.isHideOrDisableCreateTest()) return@setOnLongClickListener false
                    // Same behaviour as the fixed row's long-tap, resolved through the row's tag.
                    showDialog(v!!)
                    false
                }

                scrollableViewList.add(scrollView)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun getFirstColumnView(
        layoutInflater: LayoutInflater,
        divPosition: Int,
        mainDivList: List<PerformanceDivKotlin>,
        subList: List<PerformanceDivKotlin>,
        isScoreSelected: Boolean,
        context: Context?,
        scoreBarDisplaySelectionMap: MutableMap<QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums, Boolean>?,
        showSubList: Boolean
    ): View {
        // Builds one fixed-column row: the division name, its performance bar and, in a table
        // below, a line per sub-division.
        val mainItemLayout = layoutInflater.inflate(R.layout.perfomance_reports_first_column_with_tablayout, null)
        val mainDiv = mainItemLayout.findViewById<TextView>(R.id.mainTextView)
        mainDiv.tag = "mainTextView"
        // Line breaks in the name are replaced with spaces so each name stays on one line.
        mainDiv.setText(mainDivList.get(divPosition).divName?.replace("\n", " ") ?: "")
        val mainDivImg = mainItemLayout.findViewById<ImageView>(R.id.performanceBarImg)
        mainDivImg.tag = PERFORMANCE_BAR_IMG_TAG
        // For the selected skills capsule the main bar is made invisible; it keeps its space.
        if (reportsViewModel.isMCATSKillsCapsuleSelected) {
            mainDivImg.visibility = View.INVISIBLE
        } else if (isScoreSelected) {
            // Points-scored mode draws weight scored against total weight; missing values count as
            // 0 and decimals are truncated, so 7.8 of 12.0 draws as 7 of 12.
            val mainDrawable: Drawable?
            if (CommonUtilsKotlin.showPointsScored(reportsViewModel.isNgn, reportsViewModel.qBankId, reportsViewModel.topLevelProduct)) {
                val totalWeight = mainDivList[divPosition].totalWeight
                var maxWt = 0
                if (totalWeight != null) {
                    maxWt = totalWeight.toInt()
                }

                var weightScored = 0
                if (mainDivList[divPosition].weightScored != null) {
                    weightScored = mainDivList[divPosition].weightScored!!.toInt()
                }

                mainDrawable = PerformanceBarDrawableKotlin(this.context, weightScored, 0, 0, scoreBarDisplaySelectionMap, maxWt)
            } else {
                // Example: 6 correct, 3 incorrect and 1 omitted give a maximum of 10 for the
                // segmented bar.
                val maxCount = mainDivList[divPosition].correctCount + mainDivList[divPosition].incorrectCount + mainDivList[divPosition].omittedCount
                mainDrawable = PerformanceBarDrawableKotlin(context, mainDivList[divPosition].correctCount, mainDivList[divPosition].incorrectCount, mainDivList[divPosition].omittedCount, scoreBarDisplaySelectionMap, maxCount)
            }
            mainDivImg.setImageDrawable(mainDrawable)
        } else {
            // Usage mode draws used questions against the division's total question count.
            mainDivImg.setImageDrawable(PerformanceBarDrawableKotlin(context, true, mainDivList[divPosition].usedQuestionCount, mainDivList[divPosition].questionCount))
        }
        //Add subList items
        if (subList.any()) {
            // Each sub-division becomes a line in the row's table, which is visible only for a row
            // built expanded.
            subList.forEachIndexed { index, sub ->
                val view: TableLayout = mainItemLayout.findViewById(R.id.table_layout)
                if (showSubList) {
                    view.visibility = View.VISIBLE
                    val dividerLine = mainItemLayout.findViewById<View>(R.id.tabLayout_sublist_divider_line)
                    dividerLine.visibility = View.VISIBLE
                    if (context != null && context.resources != null)
                        mainItemLayout.findViewById<View>(R.id.performance_reports_fixed_column_main_list_layout)
                            .setBackgroundColor(context.resources.getColor(R.color.gray_f7f7f7, null))
                }

                val subItem = CommonViewUtilsKotlin.getFirstSubListItem(layoutInflater, sub.divName, true, reportsViewModel.isMCATSKillsCapsuleSelected)
                // Sub-rows get their own bars only with the skills capsule, scored as the main bar
                // would be in score or usage mode.
                if (reportsViewModel.isMCATSKillsCapsuleSelected) {
                    val subImageView = subItem.findViewById<ImageView>(R.id.performanceBarImg)
                    subImageView.tag = PERFORMANCE_BAR_IMG_TAG
                    if (isScoreSelected) {
                        val maxCount = sub.correctCount + sub.incorrectCount + sub.omittedCount
                        val drawable = PerformanceBarDrawableKotlin(context, sub.correctCount, sub.incorrectCount, sub.omittedCount, scoreBarDisplaySelectionMap, maxCount)
                        subImageView.setImageDrawable(drawable)
                    } else subImageView.setImageDrawable(PerformanceBarDrawableKotlin(context, true, sub.usedQuestionCount, sub.questionCount))
                }

                view.addView(subItem)
                // After the loop the table's tag holds the last sub-row's index.
                view.tag = index
            }
        }
        return mainItemLayout
    }


    private fun getSubListHeaderView(
        headerMap: LinkedHashMap<PerformanceReportHeaderCategory, Boolean>,
        isFirstElementSelected: Boolean
    ): View {
        // Stays an empty view if the header map has no name column.
        var returnView: View = View(context)
        // true builds the fixed header from the name column only; false builds every other column.
        if (isFirstElementSelected) {
            for ((key, value) in headerMap) {
                if (key == PerformanceReportHeaderCategory.NAME) {
                    returnView = CommonViewUtilsKotlin.getHeaderView(
                        inflater,
                        key.headerCategoryDesc,
                        value,
                        key.headerCategoryId,
                        requireContext(),
                        false
                    )

                    // Tapping a header passes its tag to updateHeaderCategoryMapValue and redraws
                    // the table.
                    returnView.setOnClickListener{ view ->
                        val viewTag = view.tag as? Int
                        if (viewTag != null) {
                            (reportsViewModel.updateHeaderCategoryMapValue(viewTag))
                        }
                        displayGridLayout()
                    }

                    break
                }
            }
        } else {
            returnView =
                layoutInflater.inflate(R.layout.performance_reports_scrollview_item, null)
            val layoutColumnData =
                returnView.findViewById<LinearLayout>(R.id.linearLayout)
            for ((key, value) in headerMap) {
                // The name column lives in the fixed header, and simulations also drop the usage
                // column.
                if (key != PerformanceReportHeaderCategory.NAME && !(reportsViewModel.isSim && key === PerformanceReportHeaderCategory.USAGE)) {
                    val basicColumnHeaderView: View
                    if (key.headerCategoryId == headerMap.size - 1) {
                        basicColumnHeaderView = CommonViewUtilsKotlin.getHeaderView(
                            inflater,
                            key.headerCategoryDesc,
                            value,
                            key.headerCategoryId,
                            requireContext(),
                            false
                        )
                    } else {
                        basicColumnHeaderView = CommonViewUtilsKotlin.getHeaderView(
                            inflater,
                            key.headerCategoryDesc,
                            value,
                            key.headerCategoryId,
                            requireContext(),
                            false
                        )

                    }
                    layoutColumnData.addView(basicColumnHeaderView)

                    // The action column's header ignores taps; the others work like the name
                    // header.
                    basicColumnHeaderView.setOnClickListener { view ->
                        if (key != PerformanceReportHeaderCategory.ACTION) {
                            val viewTag = view.tag as? Int
                            if (viewTag != null) {
                                reportsViewModel
                                    .updateHeaderCategoryMapValue(viewTag)
                            }
                            displayGridLayout()
                        }
                    }
                }
            }
        }
        return returnView
    }

    private fun getOtherColumnsView(
        divisionList: PerformanceDivKotlin,
        viewPosition: Int,
        isChildList: Boolean
    ): View {
        // Builds one scrollable row whose cells follow the conditions below for the current tab,
        // mode and product.
        val scrollViewLayoutItem: View =
            layoutInflater.inflate(R.layout.performance_reports_scrollview_item, null)

        val linearLayout =
            scrollViewLayoutItem.findViewById<ViewGroup>(R.id.linearLayout)
        // The topics tab shows used and total questions as two separate cells.
        if (reportsViewModel.selectedDivisionCategoryTab == DivisionTypeEnums.TOPICS.getDivisionTypeId()) {
            linearLayout.addView(
                CommonViewUtilsKotlin.getFirstItemMainView(
                    inflater,
                    divisionList.usedQuestionCount.toString(),
                    false,
                    viewPosition
                )
            )
            linearLayout.addView(
                CommonViewUtilsKotlin.getFirstItemMainView(
                    inflater,
                    divisionList.questionCount.toString(),
                    false,
                    viewPosition
                )
            )
        }

        // Other tabs outside simulations show one used/total cell, such as 12/40, which is blank
        // for the skills capsule.
        if (reportsViewModel.selectedDivisionCategoryTab != DivisionTypeEnums.TOPICS.getDivisionTypeId()
                && !reportsViewModel.isSim
        ) {
            linearLayout.addView(
                CommonViewUtilsKotlin.getFirstItemMainView(
                    inflater, if (reportsViewModel.isMCATSKillsCapsuleSelected
                    ) ""
                    else divisionList.usedQuestionCount.toString() + "/" + divisionList.questionCount,
                    false,
                    viewPosition
                )
            )
        }

        // Points-scored mode adds a weight scored/total weight cell.
        if (CommonUtilsKotlin.showPointsScored(
                reportsViewModel.isNgn,
                reportsViewModel.qBankId,
                reportsViewModel.topLevelProduct
            )
        ) {
            linearLayout.addView(
                CommonViewUtilsKotlin.getFirstItemMainView(
                    inflater, "" + divisionList.weightScored + "/" + divisionList.totalWeight,
                    false,
                    viewPosition
                )
            )
        }

        // Percentages are truncated, so 7 correct at 58.9% shows as 7 (58%); all three counts are
        // blank for the skills capsule.
        linearLayout.addView(
            CommonViewUtilsKotlin.getFirstItemMainView(
                inflater, if (reportsViewModel.isMCATSKillsCapsuleSelected)
                    ""
                else
                    divisionList.correctCount.toString() + " (" + divisionList.correctPercent.toInt() + "%)",
                false,
                viewPosition
            )
        )
        linearLayout.addView(
            CommonViewUtilsKotlin.getFirstItemMainView(
                inflater, if (reportsViewModel.isMCATSKillsCapsuleSelected)
                    ""
                else
                    "" + divisionList.incorrectCount + " (" + divisionList.incorrectPercent.toInt() + "%)",
                false,
                viewPosition
            )
        )
        linearLayout.addView(
            CommonViewUtilsKotlin.getFirstItemMainView(
                inflater, if (reportsViewModel.isMCATSKillsCapsuleSelected)
                    ""
                else
                    "" + divisionList.omittedCount + " (" + divisionList.omittedPercent.toInt() + "%)",
                false,
                viewPosition
            )
        )
        // The percentile rank column is left out on the client-needs tab; a rank of 85 with suffix
        // th shows 85th, while a missing suffix shows 0th, or a blank for the skills capsule.
        if (reportsViewModel.showPrank && (reportsViewModel.selectedDivisionCategoryTab != DivisionTypeEnums.CLIENT_NEEDS.getDivisionTypeId())) {
            if (divisionList.percentileRankTrailingLetters != null && !divisionList.percentileRankTrailingLetters!!.isBlank()) {
                linearLayout.addView(
                    CommonViewUtilsKotlin.getFirstItemMainView(
                        inflater,
                        "" + divisionList.percentileRank + divisionList.percentileRankTrailingLetters,
                        false,
                        viewPosition
                    )
                )
            } else {
                linearLayout.addView(
                    CommonViewUtilsKotlin.getFirstItemMainView(
                        inflater,
                        if (reportsViewModel.isMCATSKillsCapsuleSelected)
                            ""
                        else
                            "0th",
                        false,
                        viewPosition
                    )
                )
            }
        }


        // Only the listed tabs get an action cell and sub-rows.
        if (reportsViewModel.selectedDivisionCategoryTab == DivisionTypeEnums.SUBJECTS.getDivisionTypeId()
            || reportsViewModel.selectedDivisionCategoryTab == DivisionTypeEnums.SYSTEMS.getDivisionTypeId()
            || reportsViewModel.selectedDivisionCategoryTab == DivisionTypeEnums.CLIENT_NEEDS.getDivisionTypeId()
            || reportsViewModel.selectedDivisionCategoryTab == DivisionTypeEnums.SKILLS.divisionTypeId
            || reportsViewModel.selectedDivisionCategoryTab == DivisionTypeEnums.PASSAGE_TYPES.divisionTypeId
        ) {


            // The action cell is left out when create-test is hidden or disabled, and
            // setHorizontalScrollview then has no click to attach.
            if (!reportsViewModel.isHideOrDisableCreateTest()) {
                linearLayout.addView(
                    CommonViewUtilsKotlin.getFirstItemMainView(
                        inflater,
                        "",
                        true,
                        viewPosition
                    )
                )
            }

            // Each sub-division adds a line to the row's table with the same kinds of values,
            // except that a missing percentile shows a dash.
            val divisionSubList = reportsViewModel
                .getSubListForSelectedCategory(reportsViewModel.selectedDivisionCategoryTab, divisionList)

            if (!divisionSubList.isEmpty()) {
                val viewHolder = scrollViewLayoutItem


                for (subListItem in divisionSubList) {
                    // get individual child view
                    val childScrollViewLayoutItem: View =
                        layoutInflater.inflate(R.layout.performance_reports_scrollview_sublist_item, null)

                    val childLinearLayout =
                        childScrollViewLayoutItem.findViewById<LinearLayout>(R.id.linearLayout_sublist)

                    val table = viewHolder.findViewById<TableLayout>(R.id.table_layout)

                    // A row built expanded shows its table, divider and grey background.
                    if (isChildList) {
                        table.visibility = View.VISIBLE
                        viewHolder.findViewById<View>(R.id.tabLayout_sublist_divider_line).visibility =
                            View.VISIBLE
                        if (context?.resources != null) {
                            linearLayout.setBackgroundColor(
                                context!!.resources.getColor(
                                    R.color.gray_f7f7f7,
                                    null
                                )
                            )
                        }
                    }

                    // Simulations leave out the used/total cell in sub-rows, as in the main row.
                    if (!reportsViewModel.isSim) {
                        childLinearLayout.addView(
                            CommonViewUtilsKotlin.getFirstSubListItem(
                                inflater,
                                subListItem.usedQuestionCount.toString() + "/" + subListItem.questionCount,
                                false,
                                reportsViewModel.isMCATSKillsCapsuleSelected
                            )
                        )
                    }

                    if (CommonUtilsKotlin.showPointsScored(
                            reportsViewModel.isNgn,
                            reportsViewModel.qBankId,
                            reportsViewModel.topLevelProduct
                        )
                    ) {
                        childLinearLayout.addView(
                            CommonViewUtilsKotlin.getFirstSubListItem(
                                inflater,
                                "" + subListItem.weightScored + "/" + subListItem.totalWeight,
                                false,
                                reportsViewModel.isMCATSKillsCapsuleSelected
                            )
                        )
                    }

                    childLinearLayout.addView(
                        CommonViewUtilsKotlin.getFirstSubListItem(
                            inflater, subListItem.correctCount.toString() + " (" + subListItem.correctPercent.toInt() + "%)",
                            false,
                            reportsViewModel.isMCATSKillsCapsuleSelected
                        )
                    )
                    childLinearLayout.addView(
                        CommonViewUtilsKotlin.getFirstSubListItem(
                            inflater, "" + subListItem.incorrectCount + " (" + subListItem.incorrectPercent.toInt() + "%)",
                            false,
                            reportsViewModel.isMCATSKillsCapsuleSelected
                        )
                    )
                    childLinearLayout.addView(
                        CommonViewUtilsKotlin.getFirstSubListItem(
                            inflater, "" + subListItem.omittedCount + " (" + subListItem.omittedPercent.toInt() + "%)",
                            false,
                            reportsViewModel.isMCATSKillsCapsuleSelected
                        )
                    )
                    if (reportsViewModel.showPrank && (reportsViewModel.selectedDivisionCategoryTab != DivisionTypeEnums.CLIENT_NEEDS.getDivisionTypeId())) {
                        if (subListItem.percentileRankTrailingLetters != null && !subListItem.percentileRankTrailingLetters!!.isBlank()) {
                            childLinearLayout.addView(
                                CommonViewUtilsKotlin.getFirstSubListItem(
                                    inflater,
                                    "" + subListItem.percentileRank + subListItem.percentileRankTrailingLetters,
                                    false,
                                    reportsViewModel.isMCATSKillsCapsuleSelected
                                )
                            )
                        } else {
                            childLinearLayout.addView(
                                CommonViewUtilsKotlin.getFirstSubListItem(
                                    inflater,
                                    "-",
                                    false,
                                    reportsViewModel.isMCATSKillsCapsuleSelected
                                )
                            )
                        }
                    }

                    table.addView(childScrollViewLayoutItem)
                }
            }
        }
        // The row is returned without its click handlers, which setHorizontalScrollview attaches.
        return scrollViewLayoutItem

    }

    private fun showCreateTestDialog(performanceDiv: PerformanceDivKotlin) {
        // The open state and the row are stored so initializeViews can show the dialog again after
        // the view is recreated; the dismiss listener clears the flag.
        reportsViewModel.isCreateTestDialogOpened = true
        reportsViewModel.lastClickedRowPerformDivData = performanceDiv
        val createTestDialog =
            AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert)
        createTestDialog.setTitle("Create Test")
        createTestDialog.setMessage("Practice your questions for " + (performanceDiv.divName ?: ""))
        createTestDialog.setNegativeButton(
            resources.getString(R.string.cancel)
        ) { dialog, _ ->
            dialog.dismiss()
        }
        // Create sets the shared criteria before starting the create-test screen.
        createTestDialog.setPositiveButton(
            "Create"
        ) { dialog, _ ->
            dialog.dismiss()
            setCreateTestCriteria(performanceDiv)
            navigateToCreateTestForPerformanceFragment(performanceDiv)
        }
        createTestDialog.create()
        // Set on the builder, so it applies to the dialog that show() creates.
        createTestDialog.setOnDismissListener {
            reportsViewModel.isCreateTestDialogOpened = false
        }
        createTestDialog.show()
    }

    private fun showDialog(imageView: View)
    {
        // The division is found by the name shown in the tapped row's fixed cell, located through
        // the row's tag.
        val performanceDiv = reportsViewModel.searchMainDivision((binding.performanceReportsScrollviewInclude.fixedColumn.getChildAt(imageView.tag as Int).findViewById <View>(R.id.mainTextView) as CustomTextView).text.toString())
        showCreateTestDialog(performanceDiv)
    }

    private fun setCreateTestCriteria(performanceDiv: PerformanceDivKotlin)
    {
        // Replaces the criteria from onViewCreated with a new one for this division and the
        // selected section.
        reportsViewModel.createTestCriteria=CreateTestCriteria(QbankEnums.TestSource.Performance.testSourceId)
        reportsViewModel.createTestCriteria?.run{
            section = reportsViewModel.selectedSection.get()
            if (reportsViewModel.selectedDivisionCategoryTab
                == DivisionTypeEnums.TOPICS.divisionTypeId) {
                // On the topics tab the division id is sent as a topic id, paired with the system
                // id string 0.
                val systemIdsWithTopicIdsArrayList =
                    ArrayList<SystemIdsWithTopicIds>()
                val systemIWithTopics = SystemIdsWithTopicIds(
                    "0",
                    performanceDiv.divId.toString()
                )
                systemIdsWithTopicIdsArrayList.add(systemIWithTopics)
                systemIdsWithTopicIdsList = systemIdsWithTopicIdsArrayList
            }

            if (reportsViewModel.selectedDivisionCategoryTab
                == DivisionTypeEnums.CLIENT_NEEDS.divisionTypeId) {
                // The client-needs tab selects the division by id; the other tabs only set the
                // question category.
                selectedClientNeedIds = performanceDiv.divId.toString()
                questionCategory = QuestionCategory.CLIENT_NEEDS
            } else if (reportsViewModel.topLevelProduct !== TopLevelProduct.MCAT && reportsViewModel.selectedDivisionCategoryTab == DivisionTypeEnums.SKILLS.divisionTypeId || reportsViewModel.selectedDivisionCategoryTab == DivisionTypeEnums.PASSAGE_TYPES.divisionTypeId) {
                // The skills category is set for the skills tab when the top-level product is not
                // the MCAT enum value, and for the passage-types tab in every case.
                questionCategory = QuestionCategory.SKILLS
            } else {
                questionCategory = QuestionCategory.SUBJECT_SYSTEMS
            }
            // With isNgn the created test covers all question types regardless of the filter's
            // type choice.
            if (reportsViewModel.isNgn) {
                questionType = QuestionTypeForCreateTest.TYPE_0
            }
            // Uses the committed question source, not an unsaved choice still pending in the
            // panel.
            if (reportsViewModel.questionTargetTypeList.isNotEmpty()) {
                questionTargetTypeIds =
                    reportsViewModel.questionTargetTypeList[reportsViewModel.questionSourceFilterPosition].targetTypeId
            }
        }
        // The application keeps the same criteria object, which is how the create-test screen
        // receives it.
        qbankApplication?.createTestCriteria = reportsViewModel.createTestCriteria
    }

    private fun navigateToCreateTestForPerformanceFragment(performanceDiv: PerformanceDivKotlin) {
        val subscriptionPopupActivity =
            Intent(activity, SubscriptionPopupActivity::class.java)
        val bundle = Bundle()
        bundle.putString(
            "navigateTo",
            "CreateTestForPerformanceFragmentKotlin"
        )
        // The division travels as a JSON string, along with the category and the saved
        // subject-view flag.
        bundle.putString(
            QbankConstants.PERFORMANCE_DIVISION,
            Gson().toJson(performanceDiv)
        )
        bundle.putInt(QbankConstants.DIVISION_CATEGORY, reportsViewModel.selectedDivisionCategoryTab)
        bundle.putBoolean(QbankConstants.IS_SUBJECT_VIEW_ON, reportsViewModel.isSubjectViewOn)
        subscriptionPopupActivity.putExtras(bundle)
        startActivity(subscriptionPopupActivity)
    }


    private fun fetchIfNetworkAvailable(action: () -> Unit) {
        // Runs the action only when the network is available; otherwise the view model reports
        // that the network is unavailable.
        if (context.isNetworkAvailable()) action() else reportsViewModel.networkUnavailable()
    }

    private fun setFilterIcon() {
        // Wiley and CFA products show no filter icon in sim mode
        if ((reportsViewModel.isWileyProduct || activity?.getTopLevelProduct() == TopLevelProduct.CFA) && reportsViewModel.isSim) return
        // Shows the toolbar filter button and opens the panel on tap; false means each tap opens
        // or re-creates the panel instead of toggling it.
        activity?.let {
            it.findViewById<View>(R.id.toolbar)?.findViewById<View>(R.id.filterByBtn)?.let { filterBtn ->
                filterBtn.visibleOrGone(true)
                filterBtn.setOnClickListener {
                    showHideFilterMenu(false)
                }
            }
        }
    }

    private fun setUpQuestionSourceFilters()
    {
        // Does nothing when question-source filters are not shown, including leaving the filter
        // icon as it was.
        if(!reportsViewModel.showQuestionSourceFilters) return
        // The options list is built once and kept in the view model, so recreated views reuse it
        // along with both stored positions.
        if (reportsViewModel.questionTargetTypeList.isEmpty()) {
            activity?.let {
                reportsViewModel.isLectureOnlySubscription =
                    CourseFeatureUtils.isProductEligibleForLectures(
                        it.getTopLevelProduct(),
                        it.getQBankId(),
                        qbankApplication?.subscription
                    ) && !CourseFeatureUtils.isShowTestPrep(qbankApplication?.subscription)
                // The lecture-only flag is computed first because it is passed to the options
                // builder.
                reportsViewModel.questionTargetTypeList =
                    CommonUtilsKotlin.getTargetTypeFilterOptionsList(
                        it.getQBankId(),
                        qbankApplication?.subscription,
                        reportsViewModel.isLectureOnlySubscription
                    ).toMutableList()
            }
            // Both positions start at the first option only when the list was built in this call.
            reportsViewModel.questionSourceFilterPosition = 0 // Default position for the Filter
            reportsViewModel.unsavedQuestionSourceFilterPosition = 0 // Default position for the Filter
        }
        setFilterIcon()
    }

    private fun displayFilterViews(anchorView: View) {
        // Posted so the anchor has been laid out and its width is known when the offset is
        // computed.
        anchorView.post {
            // A popup already showing is dismissed before a new one is created.
            if (this::pw.isInitialized && pw.isShowing) {
                pw.dismiss()
            }

            val popUpLayout = reportsFilterPopupLayoutTabletBinding.root
            // The popup takes 35% of the screen width in landscape and 50% in portrait.
            val screenWidthRatio =
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 0.35 else 0.5
            // Focusable, so a touch outside or back closes the popup, which runs the dismiss
            // listener below.
            pw = PopupWindow(
                popUpLayout,
                (CommonUtils.getScaledWidth(screenWidthRatio, context)),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )

            // Set background color
            pw.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.white, null)))

            // Set elevation for shadow
            pw.elevation = 20f

            // Calculate the position for the PopupWindow to align with the right of anchorView
            val xOffset =
                -(pw.width - anchorView.width + 10)

            // Show PopupWindow as a dropdown anchored to the bottom-right of anchorView
            pw.showAsDropDown(anchorView, xOffset, 10)

            // Set dismiss listener
            pw.setOnDismissListener {
                // Unless UPDATE set the flag, closing the popup discards the unsaved choices; in
                // every case the flags are then reset for the next open.
                if (!reportsViewModel.isUpdateClickedOnTablet) {
                    closeFilterViewWithoutUpdatingFilter()
                }
                reportsViewModel.isUpdateClickedOnTablet = false
                reportsViewModel.isFilterViewOpened = false
                reportsViewModel.isResetClicked = false
            }
        }
    }

    private fun updateErrorMessage() {
        // Assessment reports (formId above 0) ask for all assessment blocks to be completed; other
        // reports ask for a test.
        reportsViewModel.noDataMessage.set(
            if (reportsViewModel.formId > 0) {
                resources.getString(
                    R.string.complete_all_blocks_to_view_performance,
                    resources.getString(R.string.assessment_blocks_tab).lowercase(Locale.getDefault())
                )
            } else {
                resources.getString(R.string.complete_test_to_view_performance)
            }
        )
    }

    override fun onDestroyView() {
        // The open-filter flags are kept so the popup is shown again when the view is recreated.
        if (this::pw.isInitialized && pw.isShowing) {
            // The listener is removed before dismissing so this dismissal does not revert unsaved
            // choices.
            pw.setOnDismissListener(null)
            pw.dismiss()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard when the fragment is destroyed.
        activity?.closeKeyBoard()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the fragment pauses, so it is not left open over the next
        // screen.
        activity?.closeKeyBoard()
    }

}
