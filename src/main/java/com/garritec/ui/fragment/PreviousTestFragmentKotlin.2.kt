package com.garritec.ui.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.garritec.R
import com.garritec.config.QbankApplication
import com.garritec.databinding.PreviousTestBinding
import com.garritec.databinding.PreviousTestFilterBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getFormId
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.filter.TestRecordsFilterAdapter
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.PreviousTestDialogs
import com.garritec.viewmodel.PreviousTestViewModelKotlin

class PreviousTestFragmentKotlin : Fragment() {

    private lateinit var previousTestBinding: PreviousTestBinding
    private var subscriptionActivity: SubscriptionActivity? = null
    private val isTablet by lazy { requireActivity().isTablet() }
    private val qbankApplication: QbankApplication? by lazy { requireActivity().qBankApplicationContext() }
    private lateinit var viewModel: PreviousTestViewModelKotlin
    private var listAdapter: TestRecordsFilterAdapter? = null
    private var previousTestAlertDialog: AlertDialog? = null
    private var sortBySystemView: View? = null
    private var filterBottomSheetDialog: BottomSheetDialog? = null
    private var filterPopupBinding: PreviousTestFilterBinding? = null
    private val topLevelProduct by lazy { requireActivity().getTopLevelProduct() }
    private val testTypePref by lazy {
        requireContext().getSharedPreferences("TEST_TYPE_SELECTED", Context.MODE_PRIVATE)
    }
    private val sectionPref by lazy {
        requireContext().getSharedPreferences("SECTION_CREATION_VALUES", Context.MODE_PRIVATE)
    }
    private var sectionTabInitializingForTheFirstTime: Boolean = false
    private var toolbar: Toolbar? = null
    private var topicHeading: TextView? = null
    private var isFromAssessmentScreen: Boolean = false
    private var popupWindow: PopupWindow? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // This is null when the host is not a SubscriptionActivity, and every title update below
        // is then skipped.
        subscriptionActivity = activity as? SubscriptionActivity
        previousTestBinding = PreviousTestBinding.inflate(inflater, container, false)
        return previousTestBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().closeKeyBoard()
        // The view model is scoped to this fragment and survives configuration changes. Records,
        // filters and the stored dialog type therefore persist across recreation.
        viewModel = ViewModelProviders.of(this)[PreviousTestViewModelKotlin::class.java]
        initializeViewModelVariables()

        // Runs after initializeViewModelVariables so that a FORM_ID argument replaces the form id
        // taken from the activity. Moving it earlier would let the activity value win.
        arguments?.let { processBundleIfExists(it) }

        // Reads the final formId, so it must stay after the bundle is processed. Practice sessions
        // apply only when formId is 0 and the subscription has the feature.
        viewModel.isPracticeSessions = viewModel.formId == 0 && CourseFeatureUtils.isPracticeSessions(qbankApplication?.subscription)
        topicHeading = previousTestBinding.root.findViewById(R.id.topicHeading)
        requireActivity().hideAllToolbarOptions()
        previousTestBinding.previousTestViewModel = viewModel
        val toolbarBinding = previousTestBinding.toolbar
        toolbarBinding.viewmodel = viewModel
        viewModel.setResources(resources)
        // If the application has no API service, none is set on the view model.
        qbankApplication?.retrofitApiService?.let {
            viewModel.initializeApiService(it)
        }

        if (viewModel.isPracticeSessions) {
            subscriptionActivity?.supportActionBar?.title = getString(R.string.practice_sessions)
            loadPracticeSessionsTestRecords()
        } else {
            setupGeneralTestsRecordsOnViewCreated(savedInstanceState)
        }
        // The messages icon is shown only when the subscription includes the message center.
        if (CourseFeatureUtils.isMessageCenter(qbankApplication?.subscription)) displayMessagesIcon()
        loadViewModelEvents()
        // Reopens whichever dialog the view model recorded as open before the fragment was
        // recreated. It runs after loadViewModelEvents so the dialog's actions have their
        // observers in place.
        retrieveAlertDialogs()
    }

    private fun initializeViewModelVariables() {
        viewModel.qbankId = requireActivity().getQBankId()
        viewModel.formId = requireActivity().getFormId()
    }

    private fun retrieveAlertDialogs() {
        when (viewModel.storedAlertDialogType) {
            is PreviousTestDialogs.SimGotoNextBlock -> showGoToNextBlockDialogForSims()
            is PreviousTestDialogs.EditTestModeConfirm -> displayEditTestModeConfirmPopup()
            else -> {}
        }
    }

    private fun processBundleIfExists(bundle: Bundle) {
        // The containsKey checks leave the activity-derived formId and the existing view model
        // values in place when a key is absent, instead of overwriting them with defaults.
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
        val simDivisionName = CommonUtilsKotlin.getDivisionText(requireContext(), viewModel.qbankId, true)
        val tabDivisionName = CommonUtilsKotlin.getDivisionText(requireContext(), viewModel.qbankId, false)
        viewModel.setupGeneralTestsProperties(simDivisionName, tabDivisionName, qbankApplication)
        // On recreation, the header is rebuilt from the filter state the view model kept. On a
        // fresh start, the filters are reset instead.
        if (savedInstanceState != null) {
            setupHeader()
        } else {
            viewModel.resetFilterRelatedVariables()
        }

        if (viewModel.isDisplayTestTypes(topLevelProduct, qbankApplication?.subscription) ) {
            val defaultTypeId = QbankEnums.CommonTestTypes.Practice.getTestTypeId()
            val savedTypeId = testTypePref.getInt("TEST_TYPE_SELECTED_ID", defaultTypeId)
            // Falls back to the Practice type when nothing is saved. The !! throws if the stored
            // id maps to no known test type.
            viewModel.setTestTypes(QbankEnums.CommonTestTypes.getTestType(savedTypeId)!!)
            val tabLayout: TabLayout = previousTestBinding.testTabRow.tabLayout
            tabLayout.setupTestTypeTabs()
        }
        if (viewModel.isSim) {
            // When opened from the assessment screen, the existing action bar title is left
            // unchanged.
            if(!isFromAssessmentScreen)
                subscriptionActivity?.supportActionBar?.title = getString(R.string.nav_item_sim_previous)
            loadTestRecordsData()
        } else {
            subscriptionActivity?.supportActionBar?.title = "Previous Tests"
            // Loads records directly only when division names are already cached on the
            // application. Otherwise it fetches the names first.
            qbankApplication?.divisionNamesList?.let { loadTestRecordsData() } ?: fetchDivisionNames()
        }
        if (viewModel.isNgnInfoPopupOpen) {
            displayScoreInfoPopup()
        }
    }

    private fun loadPracticeSessionsTestRecords() {
        // Reuses records already held by the view model and replays the success event, so no
        // network call is made after recreation.
        if (viewModel.filteredTestRecordList.isNotEmpty()) {
            viewModel.getRecordsSuccessfulEvent.call()
        } else {
            // When offline with no cached records, the view model is told the network is
            // unavailable instead of requesting data.
            if (qbankApplication.isNetworkAvailable()) {
                viewModel.getPracticeSessionsRecords(requireActivity().getQBankId())
            } else {
                viewModel.networkUnavailable()
            }
        }
    }

    companion object {

        private const val CREATE_SIM_TEST_EXTENDED_TIME = 1
        const val QUESTION_SOURCE_LABEL = "QuestionSourceLabel"
        const val FILTER_BY_QUESTION_TYPE = "Question Type"
        const val FILTER_BY_QUESTION_MODE = "Question Mode"
    }
}
