/*
 * Shows the chapters of a full course or a cram course and opens the lecture list for the chapter
 * the user picks. onCreateView inflates the chapter layout only when a network is available;
 * otherwise it shows the downloads prompt and sets isOffline, which makes onViewCreated skip the
 * chapter setup. Online setup reads the course type from the arguments and sets the toolbar title.
 * It then either builds the list from data the view model already holds or starts loading it. Two
 * view model events drive the rest: a loaded list builds the adapter, and a chapter click, sent
 * through the adapter callback, replaces this screen with the lectures list.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritec.R
import com.garritec.adapters.ChapterListRecyclerAdapterKotlin
import com.garritec.databinding.FragmentChapterListBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.getViewModelByClassKey
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.orZero
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showNavigateToDownloadsFragment
import com.garritec.extensions.visibleOrGone
import com.garritec.roomdb.UworldRoomDatabase
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.QbankEnums.LectureType
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.viewmodel.DownloadLectureViewModel
import com.garritec.viewmodel.LecturesListViewModelKotlin

class ChapterListFragmentKotlin : Fragment() {

    /**
     * Assigned only in the online branch of onCreateView, so every use must stay behind the
     * isOffline check.
     */
    private lateinit var binding: FragmentChapterListBinding
    private val qbankApplication by lazy { activity?.qBankApplicationContext() }
    private lateinit var lecturesListViewModel: LecturesListViewModelKotlin
    private val downloadLectureViewModel: DownloadLectureViewModel by lazy {
        DownloadLectureViewModel::class.getViewModelByClassKey(requireActivity())
    }
    private val topLevelProduct: TopLevelProduct? by lazy {
        activity?.getTopLevelProduct()
    }
    /**
     * Set in onCreateView and read in onViewCreated, which runs later, so the offline decision is
     * made before any setup.
     */
    private var isOffline = false

    companion object {
        const val TAG = "ChapterListFragment"
        private const val LECTURE_OR_CRAM_COURSE_KEY = "LECTURE_OR_CRAM_COURSE"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return if (activity.isNetworkAvailable()) {
            binding = FragmentChapterListBinding.inflate(inflater, container, false)
            binding.root
        } else {
            // Without a network connection the user is offered the downloads screen instead
            isOffline = true
            // If this returns null, the fragment has no view and onViewCreated is not called.
            getValidFragmentManager()?.showNavigateToDownloadsFragment(getLayoutInflater(), container)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.takeIf { !it.isFinishing }?.let { activity ->
            (activity as? ParentActivity)?.apply {
                hideAllToolbarOptions()
                setCurrentFragment(TAG)
            }

            // Assigned before the offline check, so the view model field is set on both paths.
            lecturesListViewModel = LecturesListViewModelKotlin::class.getViewModelByClassKey(activity)

            if (isOffline == false) {
                val lectureOrCramCourse = getLectureOrCramCourseFlag()
                setupChapterList(lectureOrCramCourse)
            }


        }
    }


    /**
     * If the view model already holds super-divisions, the list is shown at once; otherwise the
     * data source is wired and loading starts. Observers are registered in both cases, so a later
     * list event rebuilds the adapter.
     */
    private fun setupChapterList(lectureOrCramCourse: Int) {
        qbankApplication?.apply {
            // Inside this block, name and subscriptionId refer to the subscription object.
            subscription.apply {
                downloadLectureViewModel.subscriptionId = subscription.subscriptionId
                lecturesListViewModel.qbankId = activity?.getQBankId().orZero()
                binding.lectureListViewModel = lecturesListViewModel
                if (lecturesListViewModel.lectureSuperDivisionsList.isNotEmpty()) {
                    setRecyclerView()
                } else {
                    lecturesListViewModel.initializeApiService(
                        retrofitApiService,
                        UworldRoomDatabase.getDatabase(context).downloadDaoKotlin()
                    )
                    lecturesListViewModel.initialize(
                        lectureOrCramCourse, this.name, this.subscriptionId
                    )
                }
            }
        }
        initializeObservers()
    }

    /**
     * Returns the course type id and sets the toolbar title. A stored value equal to the
     * CRAM_COURSE id gives that id and "Cram Course". Any other stored value gives the REGULAR id
     * and the full course title. Missing arguments or a missing key give 1, and the title is left
     * unchanged.
     */
    private fun getLectureOrCramCourseFlag(): Int {
        arguments?.let {
            if (it.containsKey(LECTURE_OR_CRAM_COURSE_KEY)) {
                val toolBar = activity?.findViewById<Toolbar>(R.id.toolbar)
                val cramCourseKey = LectureType.CRAM_COURSE.lectureypeId
                val isCramCourse = it.getInt(LECTURE_OR_CRAM_COURSE_KEY) == cramCourseKey
                if (isCramCourse) {
                    toolBar?.title = "Cram Course"
                    return cramCourseKey
                }
                val fullCourseKey = LectureType.REGULAR.lectureypeId
                toolBar?.title = getString(R.string.full_course)
                return fullCourseKey

            }
        }
        return 1
    }

    private fun initializeObservers() {
        // Each emission builds a new adapter from the list the view model holds at that moment.
        lecturesListViewModel.lectureSuperDivisionListEvent.observe(viewLifecycleOwner) {
            setRecyclerView()
        }
        lecturesListViewModel.chapterSelectedEvent.observe(viewLifecycleOwner) {
            navigateToLectureListScreen(it)
        }

    }

    /**
     * The adapter is built with the super-divisions the view model currently holds.
     */
    private fun setRecyclerView() {
        // Shows the tag legend only when the view model reports a new or updated lecture.
        binding.lectureTagLayout.visibleOrGone(lecturesListViewModel.isAnyNewOrUpdatedLectureTag)

        binding.chapterListRecyclerView.apply {
            adapter =
                ChapterListRecyclerAdapterKotlin(
                    lecturesListViewModel.lectureSuperDivisionsList,
                    lecturesListViewModel.qbankId,
                    lecturesListViewModel.isCramCourse,
                ) {
                    // A chapter click only sets this event; the observer registered in
                    // initializeObservers performs the navigation.
                    lecturesListViewModel.chapterSelectedEvent.value = it
                }

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

    }

    private fun navigateToLectureListScreen(chapterPosition: Int) {
        // An existing fragment with this tag is reused, and its arguments are replaced below.
        val fragment = getValidFragmentManager()
            ?.findFragmentByTag("LecturesListFragment")
            ?: LecturesListFragmentKotlin()
        // Uses the view model's isCramCourse flag, not this fragment's own arguments.
        val lectureType = if (lecturesListViewModel.isCramCourse) {
            LectureType.CRAM_COURSE.lectureypeId
        } else LectureType.REGULAR.lectureypeId
        fragment.arguments = bundleOf(
            LECTURE_OR_CRAM_COURSE_KEY to lectureType,
            "TOP_LEVEL_PRODUCT" to topLevelProduct?.topLevelProductId,
            "SELECTED_CHAPTER_POSITION" to chapterPosition
        )
        // commitAllowingStateLoss lets the transaction proceed after state is saved, at the cost
        // that it may be lost if the activity is recreated.
        getValidFragmentManager()?.beginTransaction()
            ?.replace(R.id.container_body, fragment, "LecturesListFragment")
            ?.addToBackStack(null)
            ?.commitAllowingStateLoss()
    }


}
