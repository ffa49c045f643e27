/*
 * Shows the pharmacy subject list and a course-progress card, both fed by a view model shared at
 * activity scope. onViewCreated sets the toolbar, stores the course type from the arguments,
 * registers observers and, when online, asks the view model for subjects. Each emitted list
 * rebuilds the adapter, and each progress stat fills the card and highlights the last viewed
 * subject row. Tapping a subject or the card first writes selection indexes into the view model
 * and then swaps container_body for the lecture list or a single lecture, with a back-stack entry.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritec.R
import com.garritec.adapters.PharmacySubjectListAdapterKotlin
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.config.QbankApplication
import com.garritec.databinding.FragmentSectionListBinding
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.visible
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.CommonViewUtils
import com.garritec.util.CustomException
import com.garritec.util.QbankConstants
import com.garritec.viewmodel.PharmacyLectureListViewModelKotlin

class PharmacySubjectListFragmentKotlin : Fragment() {

    /**
     * Scoped to the activity, so any fragment that requests the same class from that activity gets
     * this instance and its selection state. It is lazy so that first use comes after onCreateView
     * has set qbankApplication; if that is null, no Retrofit service is passed in.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(PharmacyLectureListViewModelKotlin::class.java).apply {
            qbankApplication?.retrofitApiService?.let { initializeRetrofitService(it) }
        }
    }
    lateinit private var binding: FragmentSectionListBinding
    private var subjectListAdapter: PharmacySubjectListAdapterKotlin? = null
    private var qbankApplication: QbankApplication? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Returning null means no view is created, so onViewCreated does not run and binding stays
        // uninitialised.
        qbankApplication = requireActivity().qBankApplicationContext() ?: return null
        binding=FragmentSectionListBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? SubscriptionActivity)?.apply {
            setCurrentFragment(TAG)
            supportActionBar?.title = this.getString(R.string.lecture_videos)
            hideAllToolbarOptions()
        }

        // A missing bundle or a missing key both give 0.
        viewModel.lectureOrCramCourse = arguments?.getInt("LECTURE_OR_CRAM_COURSE") ?: 0
        // Observers use viewLifecycleOwner, so they stop delivering once this view is destroyed.
        setupObservers()

        // When offline the fetch and loading binding are skipped and the view model is told
        // instead.
        runIfNetworkAvailable {
            binding.setIsLoading(viewModel.isLoading)
            viewModel.fetchSubjectList()
        }
    }

    private fun setupObservers() {
        viewModel.run {
            onSubjectListFetched.observe(viewLifecycleOwner) { setupSubjectDivisionsView(it) }
            onCourseProgressStatComputed.observe(viewLifecycleOwner) { setupCourseProgressView() }
            exception.observe(viewLifecycleOwner) { handleExceptions(it) }
        }
    }

    private fun handleExceptions(exception: CustomException) {
        if (exception.isTechnicalError) {
            context.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE)
        } else {
            context.showAlertDialog(
                exception.title,
                exception.message,
                false,
                0,
                getString(R.string.ok)
            )
        }
    }

    /**
     * A new layout manager and adapter are built on every emission, so the subjectListAdapter
     * reference always points at the latest list.
     */
    private fun setupSubjectDivisionsView(subjectList: List<LectureSuperDivisionKotlin>) {
        binding.apply {
            sectionRecyclerview.layoutManager = LinearLayoutManager(requireContext())
            subjectListAdapter =
                PharmacySubjectListAdapterKotlin(subjectList) { subjectPosition, isLocked ->
                    onSubjectItemClick(subjectPosition, isLocked)
                }
            sectionRecyclerview.adapter = subjectListAdapter
        }
    }

    /**
     * Destructures five values from the stat by position, so their order must match the stat's
     * componentN functions.
     */
    private fun setupCourseProgressView() {
        val (lectureTopic, lectureDivision, viewedLecture, totalLectureCount, lastViewedLectureCount) =
        viewModel.courseProgressStat
        // With no viewed lecture the card shows the onboarding lecture name and flags itself as
        // both a new and a first chapter.
        val isNewUserJourney = viewedLecture == null
        binding.layoutCourseProgress.apply {
            totalLectures = totalLectureCount
            viewedLectures = lastViewedLectureCount
            lecturesDesc = getString(R.string.lectures)
            // A zero total never counts as complete: 0 of 0 gives false, while 12 of 12 gives
            // true.
            isCourseProgressComplete = totalLectureCount != 0 && totalLectureCount == lastViewedLectureCount
            isNewChapter = isNewUserJourney
            isFirstChapter = isNewUserJourney
            name = when {
                isNewUserJourney -> viewModel.newUserOnboardingLectureName
                else -> viewedLecture?.lastViewedDivision?.fileDivisionName.orEmpty()
            }
            root.visible()
            // Null indexes are passed as NOT_VALID_INDEX so that the click handler can detect
            // them.
            root.setOnClickListener {
                onCourseProgressClick(
                    lastViewedLectureTopic = lectureTopic?.divisionIndex.orNotValid(),
                    lastViewedFileDivision = lectureDivision?.divisionIndex.orNotValid(),
                    lastViewedLectureData = viewedLecture?.divisionIndex.orNotValid()
                )
            }
        }
        // If the progress stat arrives before any subject list, the adapter is still null and no
        // row is highlighted.
        lectureTopic?.let { updateLastViewedProgress(it.divisionIndex) }
    }

    private fun onCourseProgressClick(
        lastViewedLectureTopic: Int,
        lastViewedFileDivision: Int,
        lastViewedLectureData: Int,
    ) {
        // Falls back to the very first lecture when any of the indexes is missing
        with(
            listOf(
                lastViewedLectureTopic,
                lastViewedFileDivision,
                lastViewedLectureData
            )
        ) {
            // For example, (2, 1, -1) contains an invalid index, so navigation goes to (0, 0, 0)
            // instead.
            if (none { it == NOT_VALID_INDEX }) {
                navigateToLastViewedLecture(
                    lastViewedLectureTopic,
                    lastViewedFileDivision,
                    lastViewedLectureData
                )
            } else {
                navigateToLastViewedLecture(0, 0, 0)
            }
        }
    }

    /**
     * The old index is read before the new one is set, so both the previous and the new rows are
     * redrawn; if they match, the same row is notified twice.
     */
    private fun updateLastViewedProgress(subjectIndex: Int) {
        subjectListAdapter?.let { adapter ->
            val lastSubjectPosition = adapter.getLastViewedSubjectIndex()
            adapter.setLastViewedSubjectIndex(subjectIndex)
            adapter.notifyItemChanged(lastSubjectPosition)
            adapter.notifyItemChanged(subjectIndex)
        }
    }

    private fun onSubjectItemClick(subjectIndex: Int, isLocked: Boolean) {
        // Unlocked subjects always open, and locked ones open only when totalProgress is nonzero.
        if (viewModel.courseProgressStat.totalProgress != 0 || !isLocked) {
            viewModel.selectedSubjectIndex = subjectIndex
            navigateToLectureListFragment()
        }
    }

    private fun navigateToLectureListFragment() {
        // The back-stack entry returns the user to this list on Back; commitAllowingStateLoss
        // still commits after state is saved, and that transaction may be lost on restore.
        getValidFragmentManager()?.beginTransaction()?.replace(R.id.container_body, PharmacyLectureListFragmentKotlin.newInstance())?.addToBackStack(null)?.commitAllowingStateLoss()
    }

    private fun navigateToLastViewedLecture(
        lastViewedLectureTopic: Int,
        lastViewedFileDivision: Int,
        lastViewedLectureData: Int
    ) {
        // The selection must be updated first, because both currentSystemBySelectedIndex and
        // currentLectureBySelectedIndex are read from it afterwards.
        viewModel.updateSelectedIndexForLastViewedRetrieval(
            lastViewedLectureTopic,
            lastViewedFileDivision,
            lastViewedLectureData
        )
        val lastViewedFileDivisionObj = viewModel.currentSystemBySelectedIndex
        if (lastViewedFileDivisionObj?.isLocked == true) {
            //Need to upgrade
            CommonViewUtils.showSubscriptionUpgradeAlert(
                requireActivity(),
                getString(R.string.lecture)
            )
        } else {
            // If there is no lecture or no first lecture id, nothing happens.
            viewModel.currentLectureBySelectedIndex?.firstLectureIdOrNull?.let {
                getValidFragmentManager()?.beginTransaction()
                    ?.replace(R.id.container_body, PharmacyLectureFragmentKotlin.newInstance(it, false))
                    ?.addToBackStack(null)
                    ?.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Turns a null index into NOT_VALID_INDEX (-1).
     */
    private fun Int?.orNotValid(): Int = this ?: NOT_VALID_INDEX

    private inline fun runIfNetworkAvailable(ifAvailable: () -> Unit) = when {
        context.isNetworkAvailable() -> ifAvailable()
        else -> viewModel.networkUnavailable()
    }

    companion object {
        /**
         * Passed to SubscriptionActivity.setCurrentFragment when this view is created.
         */
        const val TAG = "PharmacyLecturesListFragmentKotlin"
        private const val NOT_VALID_INDEX = -1
    }
}
