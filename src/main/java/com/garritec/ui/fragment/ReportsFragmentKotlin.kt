package com.garritec.ui.fragment

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.garritec.R
import com.garritec.bean.CreateTestCriteria
import com.garritec.config.QbankApplication
import com.garritec.databinding.ReportsFilterPopupLayoutTabletBinding
import com.garritec.databinding.ReportsFragmentBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.ReportsViewModelKotlin
import java.util.Locale

class ReportsFragmentKotlin : Fragment(), View.OnClickListener {

    private lateinit var binding: ReportsFragmentBinding
    private lateinit var filterPopupParent: View
    private lateinit var filterPopupView: View
    private lateinit var inflater: LayoutInflater

    internal val reportsViewModel: ReportsViewModelKotlin by lazy {
        ViewModelProviders.of(this).get(ReportsViewModelKotlin::class.java)
    }

    private var qbankApplication: QbankApplication? = null
    private lateinit var reportsFilterPopupLayoutTabletBinding: ReportsFilterPopupLayoutTabletBinding
    private var pw: PopupWindow? = null
    private var isFromAssessmentFragmentScreen: Boolean = false

    private var sectionsTabSelectedListener: TabLayout.OnTabSelectedListener? = null

    private val fixedViewList: MutableList<View> = ArrayList()
    private val scrollableViewList: MutableList<View> = ArrayList()

    /**
     * lazily-initialized instance of the SharedPreferences holding the section creation values
     */
    private val sharedPreferences: SharedPreferences? by lazy {
        context?.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Saved section id value or SECTION_EMPTY
     * by default in SharedPreferences
     */
    private var prefSectionId: Int
        get() = sharedPreferences?.getInt("SECTION_ID", SECTION_EMPTY) ?: SECTION_EMPTY
        set(sectionId) {
            sharedPreferences?.let { sharedPreference ->
                with(sharedPreference.edit()) {
                    putInt("SECTION_ID", sectionId)
                    // apply() writes asynchronously, so a read straight after a write sees the
                    // in-memory value even before it reaches disk.
                    apply()
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without an application context nothing is inflated and null is returned, leaving binding
        // uninitialised; later code that reads binding must not run in that case.
        activity?.qBankApplicationContext()?.let {
            qbankApplication = it
            this.inflater = inflater

            binding = ReportsFragmentBinding.inflate(inflater, container, false)

            (activity as? AppCompatActivity)?.supportActionBar?.show()

            // The subscription's formId is the default; a FORM_ID argument below overrides it, so
            // this assignment must stay first.
            qbankApplication?.subscription?.let { reportsViewModel.formId = it.formId }

            arguments?.let { arguments ->
                if (arguments.containsKey("FORM_ID"))
                    reportsViewModel.formId =
                        arguments.getInt("FORM_ID")
                if (arguments.containsKey("IS_FROM_ASSESSMENT_SCREEN"))
                    isFromAssessmentFragmentScreen = arguments.getBoolean("IS_FROM_ASSESSMENT_SCREEN")
            }
            if (!isFromAssessmentFragmentScreen) {
                (activity as? SubscriptionActivity)?.supportActionBar?.setTitle("Reports")
            }
            activity?.setTheme(R.style.MedicalSubscriptionActivityTheme)
            activity?.hideAllToolbarOptions()
            return binding.root
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.closeKeyBoard()
        // A fresh Performance criteria object replaces any earlier one on every view creation, and
        // the view model shares the same instance.
        qbankApplication?.createTestCriteria =
            CreateTestCriteria(testSourceId = QbankEnums.TestSource.Performance.testSourceId)
        reportsViewModel.createTestCriteria = qbankApplication?.createTestCriteria
        reportsViewModel.ngn = CourseFeatureUtils.isNgn(qbankApplication)

        // The popup views must exist before initializeFieldsAndStart and the click listeners,
        // which may reach them.
        setFilterPopupLayout()
        reportsViewModel.apply {
            initializeFieldsAndStart(
                CourseFeatureUtils.isShelfMode(qbankApplication?.subscription),
                requireActivity().getQBankId(),
                requireActivity().getTopLevelProduct(),
                qbankApplication!!.retrofitApiService
            )
        }
        // A positive formId marks an assessment form, so assessment records are labelled with the
        // lowercased tab title; zero or negative leaves the view model's default name.
        if (reportsViewModel.formId > 0) {
            reportsViewModel.assessmentTestRecordTypeName =
                resources.getString(R.string.assessment_blocks_tab).lowercase(Locale.getDefault())
        }
        // Question source filters are never shown in SIM mode; otherwise they appear for Wiley
        // products, MPRE, or AP/DSAT banks that have both lectures and syllabus assessments.
        reportsViewModel.showQuestionSourceFilters =
            !reportsViewModel.isSim && (reportsViewModel.isWileyProduct ||
                    reportsViewModel.qBankId == QbankEnums.QBANK_ID.MPRE.qbankId ||
                    ((CommonUtilsKotlin.isApQBank(reportsViewModel.qBankId)
                        || CommonUtilsKotlin.isDSATQBank(reportsViewModel.qBankId))
                    && CourseFeatureUtils.isShowLectures(qbankApplication?.subscription)
                    && CourseFeatureUtils.hasSyllabusAssessments(qbankApplication?.subscription)))
        binding.viewModel = reportsViewModel
        setupSearch()
        setUpQuestionSourceFilters()
        setClickListeners()

        // Error code 5 clears the cached performance for the current question source filter, so
        // switching filters back does not show stale results.
        reportsViewModel.exception.observe(viewLifecycleOwner, { exception ->
            if (exception.getErrorCode() == 5) {
                // If error code came as 5 reset the performance objects.
                reportsViewModel.cumPerformanceResultMap = LinkedHashMap()
                reportsViewModel.questionSourceMap[reportsViewModel.questionSourceFilterPosition] =
                    reportsViewModel.cumPerformanceResultMap
                updateErrorMessage()
            }
            // Only one custom dialog is shown at a time; a new error is dropped while another
            // dialog is still visible.
            if (!isCustomDialogAlreadyShowing(getValidFragmentManager(activity))) {
                val customDialogFragment = CustomDialogFragment().apply {
                    if (!exception.isTechnicalError()) {
                        this.title = exception.getTitle()
                        // When the view model has a no-data message it replaces the exception's
                        // own message, so an empty report reads as missing data rather than a
                        // failure.
                        this.message = if (!reportsViewModel.noDataMessage.get().isNullOrBlank()) {
                            reportsViewModel.noDataMessage.get()!!
                        } else {
                            exception.getMessage()
                        }
                        this.positiveButtonText = CustomDialogFragment.OK
                        this.displayNegativeButton = false
                    } else {
                        this.showTechnicalErrorDialog = true
                    }
                }
                customDialogFragment.show(activity)
            }
        })

        reportsViewModel.onFetchPerformanceComplete.observe(viewLifecycleOwner, {
            // An empty result map means no performance rows came back, so division names and the
            // error text are shown instead of the report views.
            if (reportsViewModel.cumPerformanceResultMap.isEmpty()) {
                /**
                 * Data is coming for division flow and the hash map converted as empty map.
                 */
                fetchDivisionNamesAndBuildSections()
                updateErrorMessage()
            } else {
                reportsViewModel.setPerformanceReportHeaderMap()
                reportsViewModel.updateHeaderCategoryMapValue(QbankEnumsKotlin.PerformanceReportHeaderCategory.DEFAULT.getHeaderCategoryId())
                initializeViews()
            }
            // Default filter selections are applied only on the first load, after data arrives, so
            // later reloads keep the user's choices.
            if (reportsViewModel.isFirstTimeLoad) {
                initializeFilterDefaultSelections(false)
            }
        })

        // On a recreated view the view model already holds data, so the views are rebuilt without
        // another network request.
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
     * Tablets inflate the filter popup from a separate layout so it can be shown in a PopupWindow;
     * phones use the popup already inside the fragment layout.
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
    
    companion object {
        const val TAG = "Reports"
        private const val SHARED_PREFERENCE_NAME = "SECTION_CREATION_VALUES"
        private const val SECTION_EMPTY = -1
    }

}
