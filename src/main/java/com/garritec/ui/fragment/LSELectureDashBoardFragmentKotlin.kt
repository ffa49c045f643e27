/*
 * Shows a lecture dashboard that lists super divisions in a RecyclerView and sends taps to detail,
 * practice-test, outline and handout screens. If no network is available when the view is created,
 * it inflates a layout whose button swaps in the downloads screen, and the rest of setup is
 * skipped. Otherwise onViewCreated connects the shared view model to the API service, registers
 * observers, then requests lectures for the current subscription name. The super-division signal
 * builds the adapter, and exception signals show alert dialogs. Each navigation replaces
 * container_body, reusing a fragment found by its tag or creating a new one.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritec.R
import com.garritec.adapters.LectureDashBoardAdapterKotlin
import com.garritec.bean.LectureFileDetails
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.bean.Subscription
import com.garritec.databinding.FragmentLseLectureDashboardBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.CustomException
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.LSELectureDashboardViewModelKotlin
import com.garritec.util.QbankConstants

class LSELectureDashBoardFragmentKotlin : Fragment() {

    /**
     * Assigned only in the online branch of onCreateView, so any code that reads it must run after
     * the isOffline check.
     */
    private lateinit var binding: FragmentLseLectureDashboardBinding

    /**
     * Set on every onCreateView and read by onViewCreated to decide whether the online setup runs.
     */
    private var isOffline = false

    /**
     * Scoped to the activity, so its state, such as refreshData, outlives this fragment being
     * replaced and is shared with any fragment of the same activity that requests this class.
     */
    private val viewModel: LSELectureDashboardViewModelKotlin by lazy {
        ViewModelProviders.of(requireActivity()).get(LSELectureDashboardViewModelKotlin::class.java)
    }

    companion object {
        const val TAG = "LSELectureDashBoardFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (isNetworkAvailable(context)) {
            isOffline = false
            binding = FragmentLseLectureDashboardBinding.inflate(inflater, container, false)
            binding.root
        } else {
            isOffline = true
            layoutInflater.inflate(R.layout.navigate_to_downloads, container, false).apply {
                findViewById<TextView>(R.id.goToDownloads).setOnClickListener {
                    // An instance already registered under the tag is reused instead of creating a
                    // second one.
                    val downloadFragment = getValidFragmentManager()?.findFragmentByTag("DownloadLectureFragment") ?: DownloadLectureFragment()
                    // allowStateLoss lets the commit go through even after state is saved; no back
                    // stack entry is added here.
                    getValidFragmentManager()?.commit(allowStateLoss = true) {
                        replace(R.id.container_body, downloadFragment, "DownloadLectureFragment")
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an application context, everything returns early, including the toolbar setup.
        val qBankApplicationContext = requireActivity().qBankApplicationContext() ?: return
        val parentActivity = requireActivity() as? ParentActivity
        parentActivity?.let {
            it.hideAllToolbarOptions()
            it.setCurrentFragment(TAG)
            it.supportActionBar?.title = it.getString(R.string.full_course)
        }
        // The offline layout has no binding, so returning here keeps the uninitialized binding
        // from being touched.
        if (isOffline) return
        // initializeApiService is skipped when the service is null, but getLectures below still
        // runs.
        qBankApplicationContext.retrofitApiService?.let {
            viewModel.initializeApiService(it)
        }
        binding.viewModel = viewModel
        viewModel.qbankId = requireActivity().getQBankId()
        // Observers are attached before the request is issued.
        addObservers()
        // A null subscription or name becomes an empty string.
        viewModel.getLectures(qBankApplicationContext.subscription?.name.orEmpty())
    }

    /**
     * Method to initialize all observers to update their value on the view
     */
    private fun addObservers() {
        // The emitted value is ignored; the handler reads superDivisionList from the view model
        // instead.
        viewModel.onSuperDivisionListFetched.observe(viewLifecycleOwner, Observer {
            setLectureDashboardView()
        })
        viewModel.exception.observe(viewLifecycleOwner, Observer {
            setException(it)
        })
    }

    private fun setLectureDashboardView() {
        with(binding.lectureDashboardRecyclerview) {
            var subscription: Subscription? = null
            // A null or empty list leaves the RecyclerView without an adapter. With three
            // divisions, only index 0 starts expanded.
            viewModel.superDivisionList?.takeIf { it.isNotEmpty() }?.let { superDivisionList ->
                superDivisionList[0].isExpanded.set(true)
                // subscription stays null when there is no application context, and the feature
                // checks below then receive null.
                activity?.qBankApplicationContext()?.let { subscription = it.subscription }
                // The four callbacks are passed in order: detail, create test, outline, handout.
                adapter = LectureDashBoardAdapterKotlin(
                    superDivisionList,
                    isTablet(requireContext()),
                    CourseFeatureUtils.isOutlines(subscription),
                    CourseFeatureUtils.isHandOut(subscription),
                    ::navigateToLSEDetailFragment,
                    ::navigateToCreateTestFragment,
                    ::navigateToOutlineFragment,
                    ::navigateToHandoutFragment
                )
                layoutManager = LinearLayoutManager(requireContext())
            }
        }
    }

    private fun setException(exception: CustomException) {
        // Technical errors show a dialog keyed by a fixed error code; other errors show the
        // exception's own title and message.
        if (exception.isTechnicalError)
            context.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE)
        else context.showAlertDialog(exception.title, exception.message, positiveLabel = getString(R.string.ok))
    }

    /**
     * Navigate to LSELectureDetailFragment
     *
     * @param superDivision
     */
    private fun navigateToLSEDetailFragment(superDivision: LectureSuperDivisionKotlin) {
        // Skips the transaction entirely while the activity is finishing.
        if (requireActivity().isFinishing) return
        val fragment = getValidFragmentManager()?.findFragmentByTag("LSELectureFragment") as? LSELectureDetailFragmentKotlin
                ?: LSELectureDetailFragmentKotlin()
        viewModel.refreshData = true
        // The bundle is assigned even to a reused fragment, so it replaces that fragment's earlier
        // arguments.
        fragment.arguments = bundleOf("SUPER_DIVISION_ID" to superDivision.superDivisionId)
            .apply {
                // The HTML document file (the lecture's ebookFile) is the outline
                superDivision.lectureList?.firstOrNull()?.ebookFile?.let {
                            putString("outlineFilePath", it.path)
                        }

                // The key is added only for a non-empty URL, so the detail screen sees no entry
                // instead of an empty string.
                fetchHandoutUrl(superDivision).takeIf { it.isNotEmpty() }?.let {
                    putString("handoutUrl", it)
                }
            }
        getValidFragmentManager()?.commit(allowStateLoss = true) {
            setDefaultAnimations()
            replace(R.id.container_body, fragment, "LSELectureFragment")
            // Adds a back stack entry so that Back returns to the dashboard.
            addToBackStack(null)
        }
    }

    /**
     * Navigate to Practice Questions
     *
     * @param superDivision
     * @param isMCQ
     */
    private fun navigateToCreateTestFragment(superDivision: LectureSuperDivisionKotlin, isMCQ: Boolean) {
        // Arguments are set only on a newly created fragment, so a reused one keeps the division
        // and test type it was first built with. With isMCQ false, QUESTION_ID carries the
        // WRITTEN_COMMUNICATION testTypeId.
        val testFragment = getValidFragmentManager()?.findFragmentByTag("createTestForDivision") as? CreateTestFragment
                ?: CreateTestFragment().apply {
                    val testType = if (isMCQ) QbankEnums.CpaTestType.MCQ else QbankEnums.CpaTestType.WRITTEN_COMMUNICATION
                    arguments = bundleOf(
                            "createTestForDivision" to true,
                            "QUESTION_ID" to testType.testTypeId,
                            "superDivId" to superDivision.superDivisionId,
                            "superDivName" to superDivision.superDivisionName
                    )
                }
        getValidFragmentManager()?.commit(allowStateLoss = true) {
            addToBackStack(null)
            setDefaultAnimations()
            replace(R.id.container_body, testFragment, "createTestForDivision")
        }
    }

    /**
     * Navigate to the outline shown in ETextBookFragmentKotlin
     *
     * @param superDivision
     */
    private fun navigateToOutlineFragment(superDivision: LectureSuperDivisionKotlin) {
        // Nothing happens when lectureList is null or empty.
        superDivision.lectureList?.firstOrNull()?.let {
            // FILE_PATH is left out when the first lecture has no ebookFile.
            val outline = bundleOf("IS_OUTLINE" to true, "CONSTRUCT_LEFT_NAV" to true)
                    .apply {
                        it.ebookFile?.let {
                            putString("FILE_PATH", it.path)
                        }
                    }
            // A fragment found by tag keeps its old arguments, and the freshly built bundle is not
            // applied to it.
            val fragment = getValidFragmentManager()?.findFragmentByTag("Outline") as? ETextBookFragmentKotlin
                    ?: ETextBookFragmentKotlin().apply {
                        arguments = outline
                    }
            getValidFragmentManager()?.commit(allowStateLoss = true) {
                setDefaultAnimations()
                replace(R.id.container_body, fragment, "Outline")
                // Unlike the other navigations, this back stack entry is named "Outline".
                addToBackStack("Outline")
            }
        }
    }

    /**
     * Navigate to HandoutsFragment
     *
     * @param superDivision
     */
    private fun navigateToHandoutFragment(superDivision: LectureSuperDivisionKotlin) {
        // handoutUrl may be an empty string here, because fetchHandoutUrl returns one when no PDF
        // path exists.
        val handoutFragment = getValidFragmentManager()?.findFragmentByTag("HandoutsFragment") as? HandoutsFragmentKotlin
                ?: HandoutsFragmentKotlin().apply {
                    arguments = bundleOf(
                            "handoutUrl" to fetchHandoutUrl(superDivision),
                            "SUPER_DIVISION_ID" to superDivision.superDivisionId
                    )
                }
        getValidFragmentManager()?.commit(allowStateLoss = true) {
            setDefaultAnimations()
            replace(R.id.container_body, handoutFragment, "HandoutsFragment")
            addToBackStack(null)
        }
    }

    /**
     * Fetching  Handout Url
     * Handout file is the one stored under [QbankEnums.LectureFileStorageType.PDF_DOCUMENT] in the first lecture's [LectureFileDetails] map.
     *
     * @param superDivision
     *
     * @return handoutUrl or Empty string.
     */
    private fun fetchHandoutUrl(superDivision: LectureSuperDivisionKotlin): String {
        // A null at any step (list, first lecture, map, or map entry) falls through to the empty
        // string.
        superDivision.lectureList
                ?.firstOrNull()?.lectureFileDetailsMap?.get(QbankEnums.LectureFileStorageType.PDF_DOCUMENT.fileStorageTypeId)?.let { lectureFileDetails ->
                    lectureFileDetails.path.takeIf { !it.isNullOrBlank() }?.let {
                        // This is a non-local return that exits fetchHandoutUrl; a blank path such
                        // as whitespace only counts as missing.
                        return it
                    }
                }
        return ""
    }
}
