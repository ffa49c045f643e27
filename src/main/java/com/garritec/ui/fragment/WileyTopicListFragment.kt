/*
 * Shows the topics and lessons of the current syllabus section in a RecyclerView and routes taps
 * to a lecture detail screen, an assessment popup or an upgrade alert. onViewCreated binds two
 * activity-scoped view models and starts the syllabus load. The fetched event then initialises the
 * download view model, whose populated event marks downloaded items and calls setData to build the
 * adapter and scroll. The assessment popup's result returns through the launcher to
 * handleActivityResult, which opens a test review or starts a test. The fragment is registered as
 * the activity's back handler in onResume and removed in onDestroyView.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritec.R
import com.garritec.adapters.WileyTopicListAdapter
import com.garritec.config.QbankApplication
import com.garritec.databinding.FragmentSectionListBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.clearGoBackInterface
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.AssessmentPopupActivity
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankConstants
import com.garritec.viewmodel.DownloadLectureViewModel
import com.garritec.viewmodel.SyllabusViewModel
import java.io.Serializable

class WileyTopicListFragment : Fragment(), GoBackInterface {

    /**
     * Set in onCreateView; it stays null if no application context could be obtained.
     */
    private var qBankApplication: QbankApplication? = null

    private lateinit var binding: FragmentSectionListBinding
    private lateinit var viewModel: SyllabusViewModel
    private lateinit var downloadLectureViewModel: DownloadLectureViewModel

    companion object {
        const val TAG = "WileyTopicListFragment"
    }

    /**
     * The launcher is registered at construction because registerForActivityResult must be called
     * before the fragment is created. ASSESSMENT_POPUP_ACTIVITY is passed on as the request code
     * that handleActivityResult checks.
     */
    private val assessmentResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleActivityResult(QbankConstants.ASSESSMENT_POPUP_ACTIVITY, result)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null leaves the fragment without a view, so onViewCreated does not run and the
        // lateinit binding is never read.
        qBankApplication = activity?.qBankApplicationContext() ?: return null

        binding = FragmentSectionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().updateCurrentFragmentTag(TAG)
        hideAllToolbarOptions(requireActivity())

        // Both view models come from the activity's provider, so other fragments that use the same
        // provider share their state, such as the navigation map and navigateToAssessmentId.
        viewModel = ViewModelProviders.of(requireActivity())[SyllabusViewModel::class.java]
        downloadLectureViewModel =
            ViewModelProviders.of(requireActivity())[DownloadLectureViewModel::class.java]

        // Without a subscription, subscriptionId and isFreeTrial keep whatever values the shared
        // view models already hold.
        qBankApplication?.subscription?.let {
            downloadLectureViewModel.subscriptionId = it.subscriptionId
            viewModel.isFreeTrial =
                CourseFeatureUtils.isFreeTrial(it, CourseFeatureUtils.getSyllabusFeature(it))
        }

        // Check if a title was passed via arguments and set it in the toolbar
        arguments?.getString("PRIMARY_TITLE")?.let { title ->
            activity?.findViewById<Toolbar>(R.id.toolbar)?.title = title
        }

        // The service is handed over and the observers are registered before initSyllabusList
        // starts the load.
        qBankApplication?.retrofitApiService?.let {
            viewModel.initializeService(it)
        }
        addObservers()
        viewModel.initSyllabusList(requireActivity().getQBankId())
    }


    /**
     * Only sets flags to match the downloaded id set. If that set is null or empty, flags left
     * from an earlier pass stay as they are.
     */
    private fun setDownloadStateForSyllabusList() {
        //Check for downloaded syllabus to show download icon
        if (downloadLectureViewModel.downloadedLectureIds == null || downloadLectureViewModel.downloadedLectureIds.isEmpty()) return
        for (syllabus in viewModel.getSyllabusListForCurrentScreen()) {
            // An entry with children gets no flag of its own; each child is flagged instead. An
            // entry without children is flagged by its own contentId.
            if (!syllabus.syllabusList.isNullOrEmpty()) {
                syllabus.syllabusList?.forEach {
                    it.isDownloaded =
                        downloadLectureViewModel.downloadedLectureIds.contains(it.contentId)
                }
            } else {
                syllabus.isDownloaded =
                    downloadLectureViewModel.downloadedLectureIds.contains(syllabus.contentId)
            }
        }
    }

    private fun addObservers() {
        with(viewModel) {
            // Loading is chained: syllabus fetched, then downloads initialised, then
            // lectureListPopulatedEvent fires.
            onSyllabusListFetched.observe(viewLifecycleOwner) {
                downloadLectureViewModel.initialize()
            }
        }
        downloadLectureViewModel.lectureListPopulatedEvent.observe(viewLifecycleOwner) {
            // setData runs on every emission. Download flags are applied only when the event
            // carries true.
            if (it) {
                setDownloadStateForSyllabusList()
            }
            setData()
        }
        with(viewModel.exception) {
            observe(viewLifecycleOwner) {
                // If the fragment is detached, context is null and no dialog is shown.
                context?.let { ctx -> ctx.showExceptionAlertDialog(it) }
            }
        }
    }

    private fun setData() {
        // Marks the last visited entries as active. Flags are only ever set to true here, never
        // cleared.
        viewModel.getLastVisitedSyllabusesList(viewModel.sectionList)
            .forEach {
                it.isActiveSyllabus = true
            }

        // The syllabus at level 1 is the section whose topics this screen lists, and its name
        // becomes the toolbar title below.
        val currentSyllabus = viewModel.getCurrentSyllabusAtLevel(1)

        with(binding.sectionRecyclerview) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The three lambdas handle a lesson tap, an assessment tap and locked content. For a
            // lesson tap with no lesson, the adapter passes a negative lessonIndex.
            adapter = WileyTopicListAdapter(
                currentSyllabus,
                { topicIndex, lessonIndex ->
                    navigateToLectureDetailScreen(topicIndex, lessonIndex)
                },
                { topicIndex, lessonIndex ->
                    launchAssessmentPopUpActivity(topicIndex, lessonIndex)
                },
                {
                    activity?.showSubscriptionUpgradeAlert(
                        resources.getString(R.string.content_string)
                    )
                }
            )
        }

        // indexOfFirst returns -1 when no entry is active, so coerceAtLeast maps it to 0. A null
        // list also gives 0. For example, if only the third topic is active, the index is 2.
        val activeSyllabusIndex = currentSyllabus.syllabusList
            ?.indexOfFirst { it.isActiveSyllabus }
            ?.coerceAtLeast(0) ?: 0

        // A non-zero navigateToAssessmentId expands the matching topic, collapses every other
        // topic and scrolls to it. If nothing matches, all topics collapse and the active index is
        // used.
        val position = viewModel.navigateToAssessmentId.takeIf { it != 0 }?.let {
            var tempPosition = activeSyllabusIndex
            currentSyllabus.syllabusList?.forEachIndexed { index, syllabus ->
                if (syllabus.contentId == it) {
                    syllabus.isExpanded.set(true)
                    tempPosition = index
                } else {
                    syllabus.isExpanded.set(false)
                }
            }
            // Reset so that the next setData falls back to the active topic.
            viewModel.navigateToAssessmentId = 0
            tempPosition
        } ?: activeSyllabusIndex

        // Posted so that the scroll runs after the new adapter has been attached and laid out.
        binding.sectionRecyclerview.post {
            binding.sectionRecyclerview.scrollToPosition(position)
        }
        (activity as? SubscriptionActivity)?.supportActionBar?.title =
            currentSyllabus.name
    }

    private fun navigateToLectureDetailScreen(topicIndex: Int, lessonIndex: Int) {
        val fragmentManager = activity.getValidContext().getValidFragmentManager() ?: return

        // Negative indices are dropped before the navigation map is updated. For example, (2, -1)
        // becomes [2], so only the topic level is recorded.
        listOf(topicIndex, lessonIndex).filter { it >= 0 }.let {
            viewModel.updateNavigationMap(it)
        }


        // Reuses an existing instance found under the tag, else creates one.
        val fragment = fragmentManager.findFragmentByTag(
            "WileyLectureDetailFragment"
        ) ?: WileyLectureDetailFragment()

        // Added to the back stack so that back returns to this list.
        fragmentManager.beginTransaction()
            .setDefaultAnimations()
            .addToBackStack(null)
            .replace(R.id.container_body, fragment, "WileyLectureDetailFragment")
            .commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        (activity as? ParentActivity)?.setGoBackInterface(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity.clearGoBackInterface(this)
    }

    override fun goBack() {
        viewModel.updateNavigationMap()
        activity.getValidContext().getValidFragmentManager()?.let {
            // If back stack entries exist, the activity handles back. Otherwise there is nothing
            // to pop, so the section list replaces this screen.
            if (it.backStackEntryCount > 0) {
                (activity as? ParentActivity)?.backOrClose()
            } else {
                navigateToSectionListFragment(it)
            }

        }
    }


    private fun loadReviewTest(testId: Int) {
        val fragmentManager = activity.getValidContext().getValidFragmentManager() ?: return
        val fragment = fragmentManager.findFragmentByTag("TestResultAndAnalysisFragment")
            ?: TestResultAndAnalysisFragmentKotlin()
        // Unlike the lecture detail screen, the result screen is not added to the back stack.
        fragment.arguments = bundleOf("TEST_ID" to testId)

        fragmentManager.beginTransaction()
            .setDefaultAnimations()
            .replace(R.id.container_body, fragment, "TestResultAndAnalysisFragment")
            .commitAllowingStateLoss()
    }

    private fun launchAssessmentPopUpActivity(topicPosition: Int, lessonPosition: Int) {
        val currentContext = activity.getValidContext() ?: return
        // The first index in the flattened navigation map is taken as the section index, so the
        // map must hold at least one value or first() throws.
        val lesson = viewModel.getSyllabusFromIndices(
            viewModel.navigationMap.values.flatten().first(),
            topicPosition,
            lessonPosition
        ) ?: return

        val sectionId = viewModel.getCurrentSyllabusAtLevel(1)

        val intent = Intent(currentContext, AssessmentPopupActivity::class.java).apply {
            putExtra("SECTION_ID", sectionId.id)
            // topicPosition must be a valid index into the section's topics, because get throws
            // otherwise.
            sectionId?.syllabusList?.get(topicPosition)?.let {
                putExtra("TOPIC_ID", it.id)
                putExtra("TYPE", it.questionTargetTypeId)
            }
            putExtra("SYLLABUS_ID", lesson.syllabusId)
            putExtra("CONTENT_TYPE_ID", lesson.contentTypeId)
            putExtra("LESSON", lesson.name)
            putExtra("MCQ", lesson.questionModes?.mcq)
            // A lessonPosition of -1 means the whole topic was chosen, so the lesson list and
            // section name are sent instead of a single lesson id.
            if (lessonPosition != -1) {
                putExtra("LESSON_ID", lesson.id)
            } else {
                putExtra(
                    "LESSONS",
                    viewModel.getLessons(sectionId, currentContext.getQBankId()) as Serializable
                )
                putExtra("SECTION", sectionId.name)
            }
        }

        assessmentResultLauncher.launch(intent)
    }

    private fun handleActivityResult(requestCode: Int, result: ActivityResult) {
        // Cancelled results, or results without extras, are ignored.
        if (result.resultCode != Activity.RESULT_OK) return

        val data = result.data ?: return
        val bundle = data.extras ?: return

        if (requestCode == QbankConstants.ASSESSMENT_POPUP_ACTIVITY) {
            val testId = bundle.getInt("TEST_ID", 0)
            // A positive test id takes priority: the review opens and LAUNCH_TEST is not checked.
            if (testId > 0) {
                loadReviewTest(testId)
            } else if (bundle.getBoolean("LAUNCH_TEST", false)) {
                launchTest()
            }
        }
    }

    private fun launchTest() {
        activity.getValidContext()?.let {
            val intent = Intent(it, LaunchTestActivity::class.java).apply {
                putExtra("IS_REVIEW_MODE", false)
                putExtra("IS_SEARCH_MODE", false)
            }
            startActivity(intent)
            // The host activity is finished after the test activity starts, so back does not
            // return to it.
            it.finish()
        }
    }

    private fun navigateToSectionListFragment(fragmentManager: FragmentManager) {
        // A new instance is created each time, and the transaction is not added to the back stack.
        val sectionListFragment: Fragment = WileySectionListFragment()
        fragmentManager.beginTransaction()
            .setDefaultAnimations()
            .replace(
                R.id.container_body, sectionListFragment,
                "WileySectionListFragment"
            )
            .commitAllowingStateLoss()
    }

}
