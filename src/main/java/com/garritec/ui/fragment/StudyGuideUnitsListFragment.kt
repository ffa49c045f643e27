package com.garritec.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.adapters.StudyGuideUnitsListAdapter
import com.garritec.bean.Syllabus
import com.garritec.config.QbankApplication
import com.garritec.databinding.FragmentStudyGuideUnitsBinding
import com.garritec.extensions.clearGoBackInterface
import com.garritec.extensions.getQBankId
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.updateToolbarTitle
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.AssessmentPopupActivity
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankConstants
import com.garritec.viewmodel.SyllabusViewModel

class StudyGuideUnitsListFragment : Fragment(), GoBackInterface {

    private lateinit var viewModel: SyllabusViewModel
    private lateinit var binding: FragmentStudyGuideUnitsBinding
    private var parentSyllabus: Syllabus? = null
    private lateinit var syllabusList: List<Syllabus>
    private var qBankApplication: QbankApplication? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns no view when the application context is unavailable. onViewCreated is then not
        // called, and binding stays uninitialized.
        qBankApplication = activity?.qBankApplicationContext() ?: return null
        binding = FragmentStudyGuideUnitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.hideAllToolbarOptions()
        viewModel = ViewModelProviders.of(requireActivity()).get(SyllabusViewModel::class.java)

        // If the navigationMap is not empty, it means the units screen is not the first screen.
        // Therefore, set the CurrentFragmentTag accordingly (some other screen has been loaded and it is not the first screen).
        val isUnitsFragmentNotAsFirstScreen = viewModel.navigationMap.isNotEmpty()
        // The tag differs when this screen is reached from another one, so other code can tell the
        // first-screen case apart from the nested case.
        activity?.updateCurrentFragmentTag(if (isUnitsFragmentNotAsFirstScreen) "unitsListNotAsFirstScreen" else TAG)

        // Loading is shown until onSyllabusListFetched fires. If only an exception arrives,
        // nothing here clears it.
        viewModel.isLoading.set(true)
        binding.isLoading = viewModel.isLoading

        //Get parent name from previous fragment
        arguments?.getString("PARENT_NAME")?.let { parentName ->
            setUpToolbar(parentName)
        }
        setUpObservers()
        // The service must be initialized before initSyllabusList. If the application has no API
        // service, the list is requested without one.
        qBankApplication?.retrofitApiService?.let { viewModel.initializeService(it) }
        viewModel.initSyllabusList(requireActivity().getQBankId())
    }

    //Update toolbar details based on the navigation state
    private fun setUpToolbar(title: String?) {
        //To show back button on details page
        if (viewModel.navigationMap.isNotEmpty()) {
            activity?.findViewById<Toolbar>(R.id.toolbar)?.let {
                it.findViewById<View>(R.id.message_details_header)?.visible()
                it.findViewById<TextView>(R.id.message_title)?.text = title
                it.findViewById<View>(R.id.message_back_button)?.setOnClickListener { goBack() }
            }
        } else {
            activity?.updateToolbarTitle(title = CommonUtilsKotlin.getLecturesHeaderTitle(resources, qBankApplication?.subscription))
        }
    }

    private fun setUpObservers() {
        //Setup method for retrieving errors occurred during API calls.
        viewModel.exception.observe(viewLifecycleOwner) { exception ->
            activity?.let { context ->
                context.showExceptionAlertDialog(exception)
            }
        }

        // Handles the UI update logic when the syllabus list is fetched or updated.
        viewModel.onSyllabusListFetched.observe(viewLifecycleOwner) {
            // syllabusList is lateinit and is only assigned here, so setUpViews and the click
            // handlers must not run before this observer fires.
            syllabusList = viewModel.getSyllabusListForCurrentScreen()
            // Retrieve the parent syllabus for the topics screen.
            if (viewModel.navigationMap.isNotEmpty()) parentSyllabus = viewModel.getCurrentSyllabusAtLevel(1)
            setUpToolbar(title = parentSyllabus?.name)
            setUpViews()
            viewModel.isLoading.set(false)
        }
    }

    private fun setUpViews() {
        // Set up the book progress layout if the last visited syllabus exists.
        val lastVisitedSyllabusesList = viewModel.getLastVisitedSyllabusesList(syllabusList)
        if (lastVisitedSyllabusesList.isNotEmpty()) {
            // Check if the last visited syllabus has been explicitly viewed by the user.
            val isTheUserViewedLastTopic = lastVisitedSyllabusesList.first().dateLastViewed != null
            // Remove the header/sub header entry from lastVisitedSyllabusesList when it is the first item in lastVisitedSyllabusesList
            if (CommonUtilsKotlin.containsSubHeaders(activity?.getQBankId())) lastVisitedSyllabusesList.removeAt(0)
            binding.bookProgressLayout.apply {
                // Mark the last visited syllabuses as active
                lastVisitedSyllabusesList.forEach { it.isActiveSyllabus = true }
                // On the topics screen the parent syllabus already carries its counts. On the
                // first screen there is no parent, so the counts are summed over the whole list.
                parentSyllabus?.let {
                    totalLessons = it.totalLessonsCount
                    completedLessons = it.completedLessonsCount
                } ?: run {
                    val totalAndCompletedLessons = viewModel.getTotalAndCompletedLessonsCount(syllabusList)
                    totalLessons = totalAndCompletedLessons.first
                    completedLessons = totalAndCompletedLessons.second
                }
                // Set the text for the progress layout
                continueLastTopic.text = Html.fromHtml(
                    getString(
                        R.string.continue_lesson,
                        getString(if (isTheUserViewedLastTopic) R.string.continueText else R.string.get_started_with),
                        "",
                        lastVisitedSyllabusesList.first().name
                    ), Html.FROM_HTML_MODE_COMPACT
                )
                // Set click listener to handle navigation to the detail screen
                root.setOnClickListener {
                    // get index path list and call navigateToDetailScreen
                    navigateToDetailScreen(
                        viewModel.getIndicesFromSyllabusIds(
                            syllabusList, lastVisitedSyllabusesList.reversed().map { it.id }
                        )
                    )
                }
            }.root.visible()
        }
        // Set up the RecyclerView to display the book units (or topics).
        binding.unitsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = StudyGuideUnitsListAdapter(syllabusList, ::navigateToTopicsScreen, ::showAssessmentPopup)
        }
    }

    private fun showAssessmentPopup(testSyllabus: Syllabus) {
        if (testSyllabus.isLocked) showSubscriptionUpgradeAlert()
        else {
            if (activity.getValidContext() != null) {
                Intent(context, AssessmentPopupActivity::class.java).apply {
                    putExtra("TYPE", testSyllabus.questionTargetTypeId)
                    putExtra("SYLLABUS_ID", testSyllabus.syllabusId)
                    putExtra("CONTENT_TYPE_ID", testSyllabus.contentTypeId)
                    putExtra("LESSON", testSyllabus.name)
                    putExtra("MCQ", testSyllabus.questionModes?.mcq)
                    putExtra("maxQuestionsAllowed", testSyllabus.maxQuestionsAllowed)
                    if (viewModel.navigationMap.isNotEmpty()) {
                        putExtra("DSAT_SECTION_ID", parentSyllabus?.id)
                        putExtra("ASSESSMENT_PARENT_NAME", parentSyllabus?.name)
                    }
                }.let { assessmentResultLauncher.launch(it) }
            }
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment reaches
     * STARTED, which the result API requires.
     */
    private val assessmentResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleActivityResult(QbankConstants.ASSESSMENT_POPUP_ACTIVITY, result)
    }

    private fun handleActivityResult(requestCode: Int, result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        // ASSESSMENT_POPUP_ACTIVITY is the only request code this fragment passes in, from
        // assessmentResultLauncher. A positive TEST_ID takes precedence over LAUNCH_TEST, so the
        // result screen is opened even if both extras are present.
        if (data.extras != null && requestCode == QbankConstants.ASSESSMENT_POPUP_ACTIVITY) {
            if (data.extras!!.getInt("TEST_ID", 0) > 0) {
                navigateToTestResultsAndAnalysis(data.extras!!.getInt("TEST_ID", 0))
            } else if (data.extras!!.getBoolean("LAUNCH_TEST", false)) {
                launchTest()
            }
        }
    }

    private fun launchTest() {
        activity.getValidContext()?.let {
            val intent = Intent(it, LaunchTestActivity::class.java)
            intent.putExtra("isTestLaunchedFromLectures", true)
            intent.putExtra("IS_REVIEW_MODE", false)
            intent.putExtra("IS_SEARCH_MODE", false)
            startActivity(intent)
            // The hosting activity is finished after starting LaunchTestActivity, so returning
            // from the test does not land back on this screen.
            it.finish()
        }
    }

    private fun navigateToTestResultsAndAnalysis(testId: Int) {
        val fm = activity.getValidContext().getValidFragmentManager() ?: return
        val tag = "TestResultAndAnalysisFragment"
        // Pending retained data is popped before the results fragment is shown, so it does not see
        // data left from an earlier screen.
        RetainedFragment.getInstance(fm).popData()
        val fragment = fm.findFragmentByTag(tag)
            ?: TestResultAndAnalysisFragmentKotlin()
        fragment.arguments = bundleOf("TEST_ID" to testId, "isTestLaunchedFromLectures" to true)
        fm.beginTransaction().apply {
            setDefaultAnimations()
            replace(R.id.container_body, fragment, tag)
            addToBackStack(null)
            // commitAllowingStateLoss is used because this runs from an activity result callback,
            // which can arrive before state is restored; the transaction may be lost if state was
            // already saved.
            commitAllowingStateLoss()
        }
    }

    private fun navigateToTopicsScreen(index: Int) {
        val fm = activity?.getValidContext().getValidFragmentManager() ?: return
        val tag = "StudyGuidesTopicsListFragment"
        val fragment = fm.findFragmentByTag(tag)
            ?: StudyGuideTopicsListFragment()
        // The navigation map is set to the tapped unit index before the transaction, so the topics
        // fragment reads the new path when it is created.
        viewModel.updateNavigationMap(listOf(index))
        fm.beginTransaction().apply {
            setDefaultAnimations()
            addToBackStack(null)
            replace(R.id.container_body, fragment, tag) // Replace the fragment
            commit() // Commit the transaction
        }
    }

    // Navigates to the detail screen for the given syllabus indices
    private fun navigateToDetailScreen(lastVisitedSyllabusesIndices: List<Int>) {
        // Returns early on an empty index path, so an empty last-visited list never reaches the
        // lock check or changes the navigation map.
        if (lastVisitedSyllabusesIndices.isEmpty()) return
        if (viewModel.isLastLevelSyllabusLocked(syllabusList, lastVisitedSyllabusesIndices)) {
            // If the last level syllabus is locked, display a subscription upgrade alert and return without navigating
            showSubscriptionUpgradeAlert()
            return
        }
        // Check if FragmentManager is valid
        val fm = activity?.getValidContext().getValidFragmentManager() ?: return
        // Retrieve the existing fragment by tag or create a new one
        val tag = "StudyGuideDetailFragment"
        val fragment = fm.findFragmentByTag(tag)
            ?: StudyGuideDetailFragment()
        // Update the navigation map with the selected syllabus indices
        viewModel.updateNavigationMap(lastVisitedSyllabusesIndices)
        // Perform the transaction to replace the current fragment with the new one
        fm.beginTransaction().apply {
            setDefaultAnimations()        // Set up default animations
            addToBackStack(null)                      // Enable back navigation
            replace(R.id.container_body, fragment, tag)  // Replace the container with the specified fragment
            commit()                                  // Commit the transaction
        }
    }

    private fun showSubscriptionUpgradeAlert() {
        activity?.let {
            it.showSubscriptionUpgradeAlert(resources.getString(R.string.content_string))
        }
    }

    override fun goBack() {
        // updateNavigationMap is called with no indices before leaving, so the navigation path is
        // trimmed before the previous screen reads it.
        viewModel.updateNavigationMap()
        activity?.let { context ->
            val fm = context.getValidFragmentManager()
            if (fm != null) {
                // With entries on the back stack, going back is handed to the activity. Otherwise
                // this was the root screen, so the list fragment is put in its place without a
                // back stack entry.
                if (fm.backStackEntryCount > 0) {
                    (context as? SubscriptionActivity)?.backOrClose()
                } else navigateToStudyGuidesListFragment(fm)
            }
        }
    }

    private fun navigateToStudyGuidesListFragment(fm: FragmentManager) {
        fm.beginTransaction()
            .setDefaultAnimations()
            .replace(
                R.id.container_body, StudyGuidesListWithProgressFragment(),
                "UBooksListWithProgressFragment"
            ).commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.navigationMap.isNotEmpty()) {
            // TO show toolbar back button on details page
            activity?.findViewById<View>(R.id.message_details_header)?.visible()
            // Lock the drawer once the view is laid out
            binding.root.post {
                (activity as? SubscriptionActivity)?.setDrawerLocked()
            }
        }
        (activity as? ParentActivity)?.setGoBackInterface(this)
    }

    override fun onStop() {
        super.onStop()
        // Hides the detail header that setUpToolbar and onResume show, so the next screen does not
        // inherit it.
        activity?.findViewById<View>(R.id.message_details_header)?.gone()
        activity.clearGoBackInterface(this)
    }

    companion object {
        const val TAG = "StudyGuideUnitsFragment"
    }

}
