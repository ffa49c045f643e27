/*
 * Shows a study-guide lesson screen: a RecyclerView of syllabus entries on a contents tab, an
 * ebook child fragment on a second tab, and a video player inherited from BaseVideoPlayerFragment.
 * onViewCreated sets up the activity-scoped SyllabusViewModel and LectureViewModelKotlin and
 * requests the syllabus list. The onSyllabusListFetched observer builds the views and asks for the
 * lectures of the current syllabus levels. onLessonLecturesFetched then picks the current lecture
 * and builds the tabs and video. Position lives in the view model as currentSyllabusIndex,
 * currentChildSyllabusIndex, currentVideoIndex and currentSelectedTab, and list clicks, bookmark
 * clicks and next/previous video all rewrite these indices before refetching or replaying.
 * Progress is written back through saveVideo and the mark-as-complete toggle, and assessment
 * pop-up results lead to test results or a test launch.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.garritec.R
import com.garritec.adapters.StudyGuideDetailParentListAdapter
import com.garritec.bean.Syllabus
import com.garritec.databinding.FragmentStudyGuideDetailBinding
import com.garritec.extensions.buildTabs
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.invert
import com.garritec.extensions.orZero
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.showSubscriptionUpgradeAlert as showUpgradeAlert
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.listeners.ResultListenerKotlin
import com.garritec.ui.activity.AssessmentPopupActivity
import com.garritec.ui.activity.FeedbackWindowActivityKotlin
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.ui.activity.MyNotebookPopUpActivityKotlin
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.PeriodicTableWindowActivityKotlin
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.DateTimeUtils
import com.garritec.util.EBookIndexSearchUtilKotlin
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.LectureViewModelKotlin
import com.garritec.viewmodel.SyllabusViewModel
import java.io.Serializable

/**
 * Study Guide Detail fragment
 * VIEW to handle views of Study Guide Detail fragment
 */
class StudyGuideDetailFragment : BaseVideoPlayerFragment() {

    /**
     * Holds the bundle given to onViewCreated so the later observers can tell a recreated view
     * from a fresh one. When it is non-null they restore from the view model instead of fetching
     * lectures again, and it is passed on to the base playVideo.
     */
    private var mSavedInstanceState: Bundle? = null
    /**
     * Obtained through ViewModelProviders.of(activity), so its indices, navigationMap and lecture
     * outlive this fragment's view and are shared with anything else that asks the same activity
     * for it.
     */
    private lateinit var viewModel: SyllabusViewModel
    /**
     * Activity-scoped like viewModel. This fragment writes lecture, selectedBookmarkId,
     * customTestBlockSyllabus and syllabusFinishedStatus into it, fires its onLectureNavigation
     * and scrollToBookmarkEvent, and observes its assessment and mark-complete triggers.
     */
    private lateinit var lectureViewModel: LectureViewModelKotlin
    private var toolbar: Toolbar? = null
    /**
     * Read from the "IS_FROM_TEST_WINDOW" argument. When true, the own toolbar and FAB are
     * skipped, the title comes from the arguments or the parent activity header, saveVideo returns
     * early, and the adapter prunes differently.
     */
    private var isFromTestWindow: Boolean = false
    /**
     * Read once in onViewCreated. It decides containsSubHeaders, whether the periodic-table button
     * shows, and how level ids map to extras in showAssessmentPopUp.
     */
    private var qBankId: Int = 0
    /**
     * Entries of the current screen level, reassigned in every onSyllabusListFetched. It is
     * lateinit, so any index access before the first fetch throws; all index reads assume
     * currentSyllabusIndex is within its size.
     */
    private lateinit var syllabusList: List<Syllabus>
    /**
     * When true, each entry has child syllabuses and lecture navigation moves among those children
     * through currentChildSyllabusIndex. When false, it moves among top-level entries through
     * currentSyllabusIndex.
     */
    private var containsSubHeaders = false
    private lateinit var binding: FragmentStudyGuideDetailBinding
    private lateinit var adapter: StudyGuideDetailParentListAdapter
    /**
     * Search helper over the contents list. onPause copies its current query into
     * viewModel.indexSearchQuery, which is passed back in when the helper is rebuilt.
     */
    private var indexSearchUtil: EBookIndexSearchUtilKotlin? = null
    /**
     * Set when a new lecture loads while the ebook tab is not showing. The next selection of the
     * ebook tab then fires onLectureNavigation once and clears it, instead of only scrolling to a
     * bookmark.
     */
    private var isEbookUpdateRequired: Boolean = false
    /**
     * Kept so setUpTabLayout can remove the previous listener before registering a new one;
     * without that, each lecture load would add one more listener to lectureTabs.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * The FAB action menu; a new one is created on every FAB click. closeFabMenu dismisses it, and
     * its dismiss listener resets the FAB icon.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Launcher for Assessment via StartActivityForResult
     */
    private val assessmentResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Request code of the assessment pop up
            handleActivityResult(QbankConstants.ASSESSMENT_POPUP_ACTIVITY, result)
        }

    /**
     * Launcher for Feedback Window via StartActivityForResult
     */
    private val feedbackResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // Request code of the feedback pop up
        handleActivityResult(
            QbankConstants.FEEDBACK_WINDOW_ACTIVITY,
            result
        )
    }


    /**
     * Inflate fragment layout view using data binding
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is inflated only when the activity yields an application context. Otherwise
        // null is returned, so no view exists and onViewCreated does not run.
        activity?.qBankApplicationContext()?.let {
            binding = FragmentStudyGuideDetailBinding.inflate(inflater, container, false)
            savedInstanceState?.let {
                // Restores the player visibility saved under "SHOW_VIDEO_PLAYER" in
                // onSaveInstanceState, so a recreated view starts with the player shown or hidden
                // as before.
                binding.videoPlayer.root.visibleOrGone(it.getBoolean("SHOW_VIDEO_PLAYER"))
            }
            return binding.root
        }

        return null
    }

    /**
     * Common method to invoke after view is created
     *
     * @param savedInstanceState instance of the previous bundle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentContext = requireActivity()

        //setting toolbar common actions to invisible state
        currentContext.hideAllToolbarOptions()

        currentContext.updateCurrentFragmentTag(TAG)
        toolbar = activity?.findViewById(R.id.toolbar)
        (activity as? SubscriptionActivity)?.setDrawerLocked()
        // Inherited flag kept in step with the drawer lock; onResume sets it again and onStop
        // clears it.
        isDrawerAlreadyLocked = true

        // qBankId must be set before containsSubHeaders and the toolbar setup, which read it.
        qBankId = currentContext.getQBankId()

        // Initialize the view models
        viewModel = ViewModelProviders.of(currentContext).get(SyllabusViewModel::class.java)
        lectureViewModel =
            ViewModelProviders.of(currentContext).get(LectureViewModelKotlin::class.java)

        // Sets up the business data on the view model at the start
        viewModel.isLoading.set(true)
        // Bound right after isLoading is set to true, so the layout shows the loading state before
        // any data arrives.
        binding.viewModel = viewModel

        // Read the flags from the arguments
        arguments?.let { updateFromBundle(it) }
        // Bound after updateFromBundle, because the flag is only known once the arguments are
        // read.
        binding.isFromTestWindow = isFromTestWindow
        containsSubHeaders = CommonUtilsKotlin.containsSubHeaders(qBankId)
        mSavedInstanceState = savedInstanceState

        // On a fresh start the shared view model is reset. currentSyllabusIndex is then taken from
        // the last index left in navigationMap: values [[3],[1],[5]] flatten to [3,1,5], giving 5,
        // and an empty map gives null, which orZero turns into 0. On recreation the existing
        // indices are kept.
        if (savedInstanceState == null) {
            viewModel.resetData()
            lectureViewModel.selectedBookmarkId = null
            viewModel.currentSyllabusIndex =
                viewModel.navigationMap.values.flatten().lastOrNull().orZero()
        }

        // The service is handed to the view model before initSyllabusList, which is the first call
        // here that fetches data.
        activity?.qBankApplicationContext()?.retrofitApiService?.let {
            viewModel.initializeService(it)
        }

        // Observers are registered before initSyllabusList starts the fetch that feeds
        // onSyllabusListFetched.
        setUpObservers()
        viewModel.initSyllabusList(currentContext.getQBankId())
    }

    /**
     * Method to update data fields from bundle
     */
    private fun updateFromBundle(bundle: Bundle) {
        isFromTestWindow = bundle.getBoolean("IS_FROM_TEST_WINDOW", false)
    }

    private fun setUpObservers() {

        // Any exception posted by the view model is shown as an alert dialog while the activity is
        // attached.
        viewModel.exception.observe(viewLifecycleOwner) { exception ->
            activity?.let {
                it.showExceptionAlertDialog(exception)
            }
        }

        // Main setup path; it runs for every syllabus list the view model publishes, so each fetch
        // rebuilds the adapter, the search helper and the toolbar.
        viewModel.onSyllabusListFetched.observe(viewLifecycleOwner) {
            if (isFromTestWindow) {
                // Opened from the test window with no navigation yet: the view model fills its
                // indices from these arguments, the top-level product id (0 when absent) and
                // qBankId.
                if (viewModel.navigationMap.isEmpty())
                    viewModel.updateIndicesInNavMapFromBundle(arguments,
                        topLevelProduct?.topLevelProductId.orZero(),
                        qBankId)

                // Setting up title manually when opened from Test Window
                arguments?.let {
                    // A blank PRIMARY_TITLE becomes null through ifBlank, so the toolbar is only
                    // retitled when a real title was passed.
                    it.getString("PRIMARY_TITLE")?.let { primaryTitle ->
                        primaryTitle.ifBlank { null }?.let { title ->
                            toolbar?.let { setUpToolbar(it, title) }
                        }
                    }
                }
            }

            // Updates the local syllabus list and the active flags
            updateLocalSyllabusListAndIsActiveFlag()

            // Must follow updateLocalSyllabusListAndIsActiveFlag, because setUpContentsData builds
            // the adapter from the freshly assigned syllabusList.
            setUpViews()
            // Fresh start: lectures are always fetched. Recreation: if the view model still holds
            // a lecture, tabs and video are rebuilt from it without fetching; otherwise it is
            // fetched.
            mSavedInstanceState?.let {
                if (viewModel.lecture == null)
                    fetchLectureList()
                else {
                    setUpTabLayout()
                    setUpVideoLayout()
                }
            } ?: fetchLectureList()
            // Loading ends here even though the lecture fetch may still be pending; that result
            // arrives through onLessonLecturesFetched.
            viewModel.isLoading.set(false)
        }

        // Receives the lectures of the entry at currentSyllabusIndex. The index must still point
        // at that entry, since the result is stored on it.
        viewModel.onLessonLecturesFetched.observe(viewLifecycleOwner) {
            val syllabus = syllabusList[viewModel.currentSyllabusIndex]
            when {
                // No lectures: the entry is collapsed and only its row is redrawn; the current
                // lecture, tabs and video stay as they were.
                it.isNullOrEmpty() -> {
                    syllabus.isExpanded.set(false)
                    adapter.notifyItemChanged(viewModel.currentSyllabusIndex)
                }
                else -> {
                    // The playing video is stopped before the lecture is swapped, so playback does
                    // not continue for the old one.
                    stopVideo()
                    if (!isFromTestWindow) {
                        // Outside the test window, the custom test block is the first child that
                        // is a check-for-understanding target with contentTypeId 2 and an mcq; it
                        // is null when no child qualifies.
                        lectureViewModel.customTestBlockSyllabus =
                            syllabus.syllabusList?.firstOrNull { childSyllabus ->
                                childSyllabus.questionTargetTypeId == QbankEnums.QuestionTargetTypeId.CHECK_FOR_UNDERSTANDING.targetTypeId &&
                                        childSyllabus.contentTypeId == 2 && childSyllabus.questionModes?.mcq != null
                            }
                    }
                    lectureViewModel.syllabusFinishedStatus.set(syllabus.isFinished)
                    syllabus.lectureList = it
                    // Picks the lecture at currentChildSyllabusIndex, which must be below the list
                    // size. Without sub headers this index is expected to stay 0.
                    viewModel.lecture = it[viewModel.currentChildSyllabusIndex]
                    viewModel.lecture?.let { lecture ->
                        if (lecture.hasEbook())
                            // The ebook view model only receives the lecture when it has an ebook,
                            // so an ebook view keeps its last ebook lecture otherwise.
                            lectureViewModel.lecture.set(viewModel.lecture)
                    }

                    // A locked entry only shows the upgrade alert; tabs and video are not rebuilt,
                    // so the screen keeps showing the previous lecture's layout.
                    if (syllabus.isLocked) {
                        showSubscriptionUpgradeAlert()
                    } else {
                        setUpTabLayout()
                        setUpVideoLayout()
                        // Flagged before the tab checks below, so a later switch to the ebook tab
                        // refreshes it for this lecture.
                        isEbookUpdateRequired = true
                        // With sub headers, if any lecture child (contentTypeId 1) has a
                        // last-viewed date, the current lecture's bookmark is selected so the
                        // ebook can scroll to it.
                        if (containsSubHeaders) {
                            syllabus.syllabusList?.firstOrNull { childSyllabus ->
                                childSyllabus.contentTypeId == 1 && childSyllabus.dateLastViewed != null
                            }?.let {
                                lectureViewModel.selectedBookmarkId = viewModel.lecture?.bookmarkId
                            }
                        }
                        // If the ebook tab is already showing, it is told directly about the new
                        // lecture and the pending flag is cleared. If the lecture has an ebook but
                        // no videos, the ebook tab is selected so its listener loads or refreshes
                        // the ebook.
                        if (viewModel.currentSelectedTab == 1) {
                            isEbookUpdateRequired = false
                            lectureViewModel.onLectureNavigation.call()
                        } else if (viewModel.lecture?.hasEbook() == true && viewModel.lecture?.videoFiles.isNullOrEmpty()) {
                            binding.lectureTabs.getTabAt(1)?.select()
                        }
                        // Keeps the selected entry on screen after the list was redrawn.
                        binding.contentsRecyclerView.scrollToPosition(viewModel.currentSyllabusIndex)
                    }
                }
            }
        }

        // Fired once the server confirms a mark-as-complete sent from toggleMarkAsComplete; the
        // local completion flags are then updated.
        viewModel.onMarkAsFinishedEvent.observe(viewLifecycleOwner) { updateIsFinishedFlags(it) }

        // Assessment requests coming through the shared lecture view model take the same path as
        // adapter clicks.
        lectureViewModel.triggerAssessmentPopUpEvent.observe(
            viewLifecycleOwner
        ) { showAssessmentPopUp(it) }

        // Mark-complete requests from the shared lecture view model take the same path as the
        // adapter's button.
        lectureViewModel.triggerMarkAsCompleteEvent.observe(viewLifecycleOwner) {
            toggleMarkAsComplete()
        }
    }

    /**
     * Updates the isFinished flags of the current syllabus hierarchy
     */
    fun updateIsFinishedFlags(isFinished: Boolean) {

        // getCurrentSyllabusAtLevels gives the current entry at each level. Only the first level's
        // completedLessonsCount moves by one, up for finished and down otherwise. The levels are
        // then walked in reverse so each level is updated before the ones before it, and a level
        // counts as finished only when the flag is true and all its children are finished (no
        // children counts as finished). Example: an entry with three children of which two are
        // finished stays unfinished.
        with(viewModel.getCurrentSyllabusAtLevels()) {
            firstOrNull()?.let {
                it.completedLessonsCount =
                    if (isFinished) it.completedLessonsCount + 1 else it.completedLessonsCount - 1
            }
            // A non-empty filtered list is updated as well, so search results show the same
            // completion state.
            if (viewModel.filteredSyllabusList.isNotEmpty())
                updateIsFinishedFlagsInFilteredList(this.map { it.id }, isFinished)
            reversed().forEach {
                it.isFinished =
                    isFinished and (it.syllabusList?.all { syllabus -> syllabus.isFinished }
                        ?: true)
            }
        }

        // The shared flag, the current row and the loading state are updated after the whole
        // hierarchy, so the redrawn row already sees the final flags.
        lectureViewModel.syllabusFinishedStatus.set(isFinished)
        adapter.notifyItemChanged(viewModel.currentSyllabusIndex)
        viewModel.isLoading.set(false)
    }

    /**
     * Updates the isFinished flags in the filtered syllabus list
     *
     * @param hierarchicalSyllabusIdsList list of all hierarchical syllabuses IDs for the clicked syllabus
     * @param isFinished whether the syllabus is marked as complete or not
     */
    private fun updateIsFinishedFlagsInFilteredList(
        hierarchicalSyllabusIdsList: List<Int>,
        isFinished: Boolean
    ) {
        // Walks down the filtered tree: each id is looked up in the current level, and a match
        // makes that match's children the next level to search. An id with no match is dropped by
        // mapNotNull, and the search level then stays where it is. The matches are then processed
        // in reverse, so the children are settled before their parents.
        var filteredSyllabusList: List<Syllabus>? = viewModel.filteredSyllabusList
        hierarchicalSyllabusIdsList.mapNotNull { id ->
            filteredSyllabusList?.firstOrNull { it.id == id }?.apply {
                // Inside apply, syllabusList is the matched entry's child list, not the fragment
                // property, so the next id is searched one level deeper.
                filteredSyllabusList = syllabusList
            }
        }.reversed().forEach { filteredSyllabus ->
            if (filteredSyllabus.syllabusList?.all { it.contentTypeId == 2 } == true)
                filteredSyllabus.syllabusList?.forEach { it.isFinished = isFinished }
            // Finished only when the flag is true and no child is unfinished; != false treats a
            // null child list as all finished.
            filteredSyllabus.isFinished =
                isFinished and (filteredSyllabus.syllabusList?.all { it.isFinished } != false)
        }
    }

    /**
     * Method to set up initial views on create view
     */
    private fun setUpViews() {
        when {
            // In the test window the parent activity's header shows the title, and the fragment's
            // own toolbar and FAB are left alone.
            isFromTestWindow -> (activity as? ParentActivity)?.setActivityHeader(
                getToolbarTitle(), null
            )
            else -> {
                updateToolBarVisibility()
                toolbar?.let { setUpToolbar(it) }
                setUpFabButton()
            }
        }
        // Runs on both paths, since the contents list is shown in either case.
        setUpContentsData()

        binding.videoLockedImage.apply {
            // The close button hides the lock overlay and records that in the view model, so
            // setUpVideoLayout keeps it hidden for later lectures.
            findViewById<View?>(R.id.closeVideoLockedLayout)?.setOnClickListener {
                viewModel.isVideoLockedLayoutClosed = true
                gone()
            }
            // A tap anywhere else on the overlay shows the upgrade alert.
            setOnClickListener { showSubscriptionUpgradeAlert() }
        }
    }

    /**
     * Set up the common toolbar for the module
     *
     * @param toolBarView instance of toolbar
     * @param toolbarTitle string value of toolbar title
     */
    private fun setUpToolbar(toolBarView: Toolbar, toolbarTitle: String? = null) {
        // The header view is looked up with a non-null type, so the toolbar must contain
        // message_details_header.
        toolBarView.findViewById<View>(R.id.message_details_header).visible()
        // An explicit title wins; otherwise the current syllabus name is used.
        toolBarView.findViewById<TextView>(R.id.message_title)?.text =
            toolbarTitle ?: getToolbarTitle()
        toolBarView.findViewById<View?>(R.id.message_back_button)?.setOnClickListener {
            goBack()
        }
        // The periodic-table button is made visible here only for AP science question banks;
        // onResume also refreshes its visibility.
        if (CommonUtilsKotlin.isApScienceQBank(activity?.getQBankId())) {
            toolBarView.findViewById<View?>(R.id.periodicTableButton)?.also {
                it.visible()
                it.setOnClickListener { showPeriodicTable() }
            }
        }
    }

    /**
     * Returns the name of the current syllabus as the toolbar title
     */
    private fun getToolbarTitle(): String {
        // The level is the number of flattened navigationMap entries minus one; for values
        // [[2],[0,4]] the size is 3, so the name comes from level 2. A null name becomes an empty
        // title.
        return viewModel.getCurrentSyllabusAtLevel(viewModel.navigationMap.values.flatten().size - 1).name.orEmpty()
    }

    /**
     * Method to update fragment views with retrieved data
     */
    private fun setUpContentsData() {
        // The adapter gets the pruned list and four callbacks, which send assessment, syllabus,
        // complete and bookmark clicks back to this fragment's methods.
        adapter = StudyGuideDetailParentListAdapter(
            getListForAdapter(syllabusList.toMutableList()),
            isFromTestWindow,
            { showAssessmentPopUp(it) },
            { navigateToSelectedSyllabus(it) },
            { toggleMarkAsComplete() },
            { navigateToSelectedBookmark(it) }
        )

        // Sets up recycler view with the adapter
        binding.contentsRecyclerView.apply {
            // A new layout manager and adapter are set on every syllabus fetch, replacing the
            // previous ones.
            layoutManager = LinearLayoutManager(activity)
            adapter = this@StudyGuideDetailFragment.adapter

            // Posted so the scroll runs after the RecyclerView has laid out the new adapter.
            post {
                scrollToPosition(viewModel.currentSyllabusIndex)
            }
        }

        // Hiding expand/collapse all button from search layout
        binding.ebookIndexToolbarSearch.indexSearchExpandCollapseAllTv.gone()
        // The helper gets its own mutable list built from syllabusList, the same adapter and
        // RecyclerView, and the query saved in onPause. false is passed for its boolean option.
        indexSearchUtil = EBookIndexSearchUtilKotlin(requireActivity(),
            binding.ebookIndexToolbarSearch.root,
            syllabusList.toMutableList(),
            binding.contentsRecyclerView,
            adapter,
            viewModel.indexSearchQuery,
            false,
            object : ResultListenerKotlin {
                override fun onSuccess(result: Any?) {
                    // A case-insensitive "CLEAR" result means the search was cleared, so the list
                    // scrolls back to the current entry.
                    if (result is String && result.equals("CLEAR", true)) {
                        binding.contentsRecyclerView.smoothScrollToPosition(viewModel.currentSyllabusIndex)
                    }
                }
            })
    }

    /**
     * Method to navigate to the bookmark chosen by user
     */
    fun navigateToSelectedBookmark(newChildIndex: Int) {

        // Reads the current entry's lectureList, so this needs onLessonLecturesFetched to have
        // filled it, and newChildIndex must be within it.
        val newChildSyllabusLecture =
            syllabusList[viewModel.currentSyllabusIndex].lectureList[newChildIndex]
        if (newChildSyllabusLecture.isLocked) {
            showSubscriptionUpgradeAlert()
        } else {
            // Only a change of lecture stops the video, swaps the lecture, moves the active
            // highlight and restarts the video layout. Clicking the current bookmark only updates
            // the bookmark and tab below.
            if (viewModel.currentChildSyllabusIndex != newChildIndex) {
                stopVideo()
                viewModel.lecture = newChildSyllabusLecture
                lectureViewModel.lecture.set(viewModel.lecture)

                syllabusList[viewModel.currentSyllabusIndex].syllabusList?.let {
                    // Assumes the child syllabus list is indexed in step with lectureList, since
                    // both use the same indices.
                    it[viewModel.currentChildSyllabusIndex].isActiveSyllabus = false
                    it[newChildIndex].isActiveSyllabus = true
                }

                // Highlight the selected bookmark without loading the whole recycler view
                val parentView =
                    binding.contentsRecyclerView.findViewHolderForAdapterPosition(viewModel.currentSyllabusIndex)
                // The nested child RecyclerView is reached through the parent row's view holder.
                // If that row is not laid out, the holder is null and only the flags change until
                // the row is next bound.
                parentView?.itemView?.findViewById<RecyclerView>(R.id.childListRecyclerview)?.adapter?.let {
                    // Both rows are notified before currentChildSyllabusIndex changes, so the old
                    // index still points at the row that loses its highlight.
                    it.notifyItemChanged(viewModel.currentChildSyllabusIndex)
                    it.notifyItemChanged(newChildIndex)
                }

                viewModel.currentChildSyllabusIndex = newChildIndex
                // A new lecture always starts at its first video.
                viewModel.currentVideoIndex = 0
                setUpVideoLayout()
            }
            // A blank bookmark id keeps the previous selection.
            if (!newChildSyllabusLecture.bookmarkId.isNullOrBlank())
                lectureViewModel.selectedBookmarkId = newChildSyllabusLecture.bookmarkId
            // If the ebook tab is showing, only a scroll to the bookmark is fired. Otherwise the
            // ebook tab is selected when it exists (more than one tab), and its listener then
            // loads the ebook or scrolls.
            if (viewModel.currentSelectedTab == 1) {
                lectureViewModel.scrollToBookmarkEvent.call()
            } else if (binding.lectureTabs.tabCount > 1)
                binding.lectureTabs.getTabAt(1)?.select()
        }
    }

    /**
     * Prunes the syllabus list for the adapter
     */
    private fun getListForAdapter(syllabusList: MutableList<Syllabus>): List<Syllabus> =
        CommonUtilsKotlin.getPrunedList(syllabusList) {
            // The predicate is true for assessment entries (contentTypeId 2) in the test window,
            // and, elsewhere, for test-bank, unit-test or check-for-understanding entries without
            // an mcq. Everything else gives false, and getPrunedList decides how the result is
            // applied.
            if (it.contentTypeId == 2) {
                when {
                    isFromTestWindow -> true
                    it.questionTargetTypeId == QbankEnums.QuestionTargetTypeId.TEST_BANK.targetTypeId || it.questionTargetTypeId == QbankEnums.QuestionTargetTypeId.UNIT_TEST.targetTypeId || it.questionTargetTypeId == QbankEnums.QuestionTargetTypeId.CHECK_FOR_UNDERSTANDING.targetTypeId -> {
                        it.questionModes?.mcq == null
                    }
                    else -> false
                }
            } else false
        }

    /**
     * Method to set up tab layout to display content and ebook
     */
    private fun setUpTabLayout() {
        // The last tab of lesson_tabs is dropped when the lecture has no ebook, or when the
        // current entry is an assessment (contentTypeId 2). A null lecture does not match the
        // first case, because null == false is false.
        var tabsArray: Array<String> = resources.getStringArray(R.array.lesson_tabs)

        when {
            viewModel.lecture?.hasEbook() == false -> tabsArray = tabsArray.dropLast(1).toTypedArray()
            syllabusList[viewModel.currentSyllabusIndex].contentTypeId == 2 -> tabsArray =
                tabsArray.dropLast(1).toTypedArray()
        }

        binding.lectureTabs.apply {
            // The previous listener is removed first, so repeated calls leave exactly one
            // listener.
            tabSelectedListener?.let { removeOnTabSelectedListener(it) }
            tabSelectedListener = registerTabSelectionCallback(onTabSelected = {
                viewModel.currentSelectedTab = it.position

                when (it.tag.toString().uppercase()) {
                    "ETEXTBOOK" -> {
                        // Ebook tab: the contents list is hidden. The ebook fragment is loaded if
                        // it is absent; otherwise a pending lecture change is sent, or, failing
                        // that, a scroll to the selected bookmark.
                        binding.syllabusListLayout.gone()
                        binding.ebookContainer.visible()
                        if (childFragmentManager.findFragmentByTag("LectureEBookFragment") == null) {
                            loadEbookFragment()
                            isEbookUpdateRequired = false
                        } else if (isEbookUpdateRequired) {
                            isEbookUpdateRequired = false
                            lectureViewModel.onLectureNavigation.call()
                        } else if (lectureViewModel.selectedBookmarkId.isNullOrBlank().not()) {
                            lectureViewModel.scrollToBookmarkEvent.call()
                        }
                    }
                    "CONTENTS" -> {
                        // Contents tab: only the visibility of the two containers changes; the
                        // ebook fragment stays attached.
                        binding.syllabusListLayout.visible()
                        binding.ebookContainer.gone()
                    }
                }
            })
            // The listener is registered before the tabs are rebuilt, so any selection made while
            // building them reaches it and updates currentSelectedTab.
            removeAllTabs()
            buildTabs(tabsArray, viewModel.currentSelectedTab)
        }
    }

    /**
     * Method to set up video layout
     */
    private fun setUpVideoLayout() {
        when {

            // This branch runs only when the lecture has at least one video file.
            viewModel.lecture?.videoFiles != null && viewModel.lecture?.videoFiles.isNullOrEmpty()
                .not() -> {

                // Full-screen state is pushed to the binding first, and the inline controls row is
                // hidden while full screen.
                binding.isVideoInFullScreen = isVideoInFullScreenMode
                binding.videoPlayer.playerLinearLayout.visibleOrGone(isVideoInFullScreenMode.not())

                // With more than one video, a scrollable tab strip is built with one tab per file.
                // Selecting a tab stores its index and restarts playback at that file.
                if (viewModel.lecture?.videoFiles?.size.orZero() > 1) {
                    with(binding.videoPlayer.lectureVideoTab) {
                        removeAllTabs()
                        tabMode = TabLayout.MODE_SCROLLABLE
                        tabGravity = TabLayout.GRAVITY_FILL
                        hasMultipleVideos = true
                        visibleOrGone(isVideoInFullScreenMode.not())

                        registerTabSelectionCallback(onTabSelected = {
                            viewModel.currentVideoIndex = it.position
                            stopVideo()
                            playVideo()
                        })

                        // Tab labels are numbered from 1; three files give "Video 1", "Video 2"
                        // and "Video 3", and currentVideoIndex chooses the selected one.
                        viewModel.lecture?.videoFiles?.size?.let { size ->
                            buildTabs(
                                (1..size).map { "Video $it" },
                                viewModel.currentVideoIndex
                            )
                        }
                    }
                } else {
                    // A single video needs no tabs, so its index is forced to 0 and it plays
                    // straight away.
                    hasMultipleVideos = false
                    binding.videoPlayer.lectureVideoTab.gone()
                    viewModel.currentVideoIndex = 0

                    playVideo()
                }
            }
            else -> {
                // No videos: the index is reset, and full-screen mode is left through goBack,
                // since there is nothing to show full screen.
                viewModel.currentVideoIndex = 0
                if (isVideoInFullScreenMode)
                    goBack()
            }
        }

        // Show up video layout if at least one video is present
        binding.videoPlayer.playerLinearLayout.visibleOrGone(viewModel.lecture?.videoFiles.isNullOrEmpty()
            .not())

        // Show up video locked layout when subscription is locked
        binding.videoLockedImage.visibleOrGone(viewModel.isVideoLockedLayoutClosed.not() && viewModel.lecture?.isVideoAvailable == true && (viewModel.lecture?.videoFiles.isNullOrEmpty()))
    }

    /**
     * Methods to handle FAB button clicks to display activity actions
     */
    private fun setUpFabButton() {
        // Every click builds a new popup and menu view and swaps the FAB icon to a minus sign;
        // closeFabMenu swaps it back.
        binding.fabButton.setOnClickListener { view ->
            activity?.let { activity ->
                activity.closeKeyBoard()
                binding.fabButton.setImageResource(R.drawable.ic_baseline_horizontal_rule_24)

                popupWindow = PopupWindow(
                    view,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Focusable, so touches outside close the popup and its dismiss listener
                    // resets the FAB.
                    isFocusable = true
                    elevation = CommonUtilsKotlin.getPixelFromDp(resources, 8f)
                }
                // Only the notebook and feedback actions have handlers here; add_note and
                // create_test are hidden just below.
                val fabMenuItemsView =
                    View.inflate(activity, R.layout.lecture_fab_actions, null)

                // Include and show-up only the needed FAB menu items
                fabMenuItemsView.findViewById<View>(R.id.add_note).gone()
                fabMenuItemsView.findViewById<View>(R.id.create_test).gone()
                fabMenuItemsView.findViewById<View>(R.id.myNotebook).visible()

                // Each action closes the menu after starting its screen.
                fabMenuItemsView.findViewById<View>(R.id.myNotebook).setOnClickListener {
                    navigateToMyNotebookPopupActivity()
                    binding.fabButton.closeFabMenu()
                }

                fabMenuItemsView.findViewById<View>(R.id.lecture_feedback)
                    .setOnClickListener {
                        navigateToFeedBackWindowActivity()
                        binding.fabButton.closeFabMenu()
                    }

                // Counts the items that are visible after the changes above; this count sets the
                // popup's height offset.
                val noOfItems = fabMenuItemsView.findViewById<ViewGroup>(R.id.ebook_fab_menu_items)
                    .children.count { it.visibility == View.VISIBLE }
                popupWindow?.contentView = fabMenuItemsView

                popupWindow?.setOnDismissListener { binding.fabButton.closeFabMenu() }
                // The popup is placed up and to the left of the FAB. x = -(menu width + 8dp) and y
                // = -(FAB height + 2 × 32dp + (item height + item top margin) × (visible items −
                // 1)). With two visible items, one item step is added to the FAB height and the
                // 64dp.
                popupWindow?.showAsDropDown(
                    view,
                    -Math.round((resources.getDimensionPixelSize(R.dimen.fab_menu_layout_width) + resources.getDimensionPixelSize(
                        R.dimen.dimen_8dp
                    )).toDouble()).toInt(),
                    -Math.round((resources.getDimensionPixelSize(R.dimen.fab_height) + resources.getDimensionPixelSize(R.dimen.dimen_32dp) * 2 + (resources.getDimensionPixelSize(
                        R.dimen.fab_item_height
                    ) + resources.getDimensionPixelSize(R.dimen.fab_item_top_margin)) * (noOfItems - 1)).toDouble()).toInt()
                )
            }
        }
    }

    /**
     * Updates fab button icon when closing the pop up window
     */
    private fun FloatingActionButton.closeFabMenu() {
        // Resets the icon and dismisses the popup only if it is still showing; the dismiss
        // listener calls this again, and the check avoids a second dismiss.
        this.setImageResource(R.drawable.ic_baseline_add_24)
        popupWindow?.let { if (it.isShowing) it.dismiss() }
    }

    /**
     * Updates the local copy of Syllabus List and the active flags of the current syllabuses
     */
    private fun updateLocalSyllabusListAndIsActiveFlag() {

        // Updating the adapter list to have only the needed syllabuses
        syllabusList = viewModel.getSyllabusListForCurrentScreen(true)

        // Only the first active entry is cleared; this relies on at most one entry being active at
        // a time.
        syllabusList.firstOrNull { it.isActiveSyllabus }?.isActiveSyllabus = false
        // Inside apply, syllabusList is the current entry's child list, so the child flags below
        // belong to the current entry.
        syllabusList[viewModel.currentSyllabusIndex].apply {

            // Updates active flag for parent
            isActiveSyllabus = true

            if (containsSubHeaders) {
                // Update active flag for child
                syllabusList?.firstOrNull { syllabus -> syllabus.isActiveSyllabus }?.isActiveSyllabus =
                    false

                // Updates to show last visited lecture from parent
                if (mSavedInstanceState == null)
                    // The last-visited child is picked only on a fresh start; after recreation the
                    // stored child index is kept.
                    updateCurrentChildSyllabusIndex()

                // currentChildSyllabusIndex must be within the child list; a null child list skips
                // the flag.
                syllabusList?.get(viewModel.currentChildSyllabusIndex)?.isActiveSyllabus =
                    true
            }
        }
    }

    /**
     * Updates the current child syllabus index value and its active state
     */
    private fun updateCurrentChildSyllabusIndex() {
        if (containsSubHeaders) {
            // The child list shadows the fragment property inside this lambda.
            syllabusList[viewModel.currentSyllabusIndex].syllabusList?.let { syllabusList ->
                if (syllabusList.isNotEmpty())
                    // The first entry from getLastVisitedSyllabusesList becomes the current child,
                    // and its position in the child list is stored. An empty child list, or no
                    // last-visited entry, leaves the index unchanged.
                    viewModel.getLastVisitedSyllabusesList(syllabusList)
                        .firstOrNull()?.let { latestSyllabus ->
                            viewModel.currentChildSyllabusIndex =
                                syllabusList.indexOf(latestSyllabus)
                        }
            }
        }
    }

    /**
     * Navigates to the selected new syllabus when a user toggles from one lecture to another
     */
    fun navigateToSelectedSyllabus(selectedSyllabusIndex: Int) {
        // A locked target only shows the upgrade alert; indices and highlight stay on the current
        // entry.
        if (syllabusList[selectedSyllabusIndex].isLocked) {
            showSubscriptionUpgradeAlert()
        } else {
            // Progress of the entry being left is saved when it holds only an ebook.
            if (syllabusList[viewModel.currentSyllabusIndex].hasOnlyEbook()) {
                saveVideo(0)
            }
            // Flags and indices are switched before the navigation map is updated and lectures are
            // fetched, so the fetch uses the new entry.
            dispatchAdapterUpdates(selectedSyllabusIndex)
            viewModel.updateLastIndexInNavMap(selectedSyllabusIndex)

            if (containsSubHeaders)
                // With sub headers the bookmark is cleared, so the new entry starts without a
                // bookmark selection.
                lectureViewModel.selectedBookmarkId = null

            viewModel.currentVideoIndex = 0
            fetchLectureList()
        }
    }

    /**
     * Methods to update UI content before fetching latest lecture list
     */
    private fun dispatchAdapterUpdates(selectedSyllabusIndex: Int) {
        // Works by toggling. The first call deactivates and collapses the old entry, the index
        // moves, a last-visited child is chosen, and the second call activates and expands the new
        // entry. If selectedSyllabusIndex equals the current index, the two toggles cancel out and
        // the entry ends as it was.
        updateCurrentSyllabusAndNotifyAdapter()
        viewModel.currentSyllabusIndex = selectedSyllabusIndex
        updateCurrentChildSyllabusIndex()
        updateCurrentSyllabusAndNotifyAdapter()
    }

    /**
     * Toggle state of the complete button on trigger
     */
    fun toggleMarkAsComplete() {
        // Flips completion of the current entry and its children and saves progress. With
        // children, their syllabusIds are sent to the server and the hierarchy update waits for
        // onMarkAsFinishedEvent. Without children, the hierarchy is updated at once, and isLoading
        // set here is cleared again by updateIsFinishedFlags.
        syllabusList[viewModel.currentSyllabusIndex].apply {
            isFinished = isFinished.not()
            syllabusList?.forEach { it.isFinished = isFinished }
            saveVideo(0)
            if (syllabusList.isNullOrEmpty().not()) {
                // mapTo writes the flag onto each child and collects its syllabusId in one pass.
                syllabusList?.mapTo(mutableListOf()) {
                    it.isFinished = isFinished
                    it.syllabusId
                }?.let {
                    viewModel.syllabusMarkAsCompleted(it, isFinished)
                }
            } else {
                viewModel.isLoading.set(true)
                updateIsFinishedFlags(isFinished)
            }
        }
    }

    /**
     * Updates the current syllabus active index and notifies the adapter to handle UI updates on the screen
     */
    private fun updateCurrentSyllabusAndNotifyAdapter() {
        // Flips rather than sets the active and expanded states, so callers must pair the calls,
        // as dispatchAdapterUpdates does.
        syllabusList[viewModel.currentSyllabusIndex].apply {
            isActiveSyllabus = isActiveSyllabus.not()
            isExpanded.invert()
            if (containsSubHeaders) {
                // Also flips the current child's active flag; inside apply, syllabusList is the
                // entry's child list.
                syllabusList?.get(viewModel.currentChildSyllabusIndex)?.apply {
                    isActiveSyllabus = isActiveSyllabus.not()
                }
            }
            adapter.notifyItemChanged(viewModel.currentSyllabusIndex)
        }
    }

    /**
     * Method to fetch lectures by item ID and update UI
     */
    private fun fetchLectureList() {
        // Ids of the current syllabus levels, padded with -1 up to four levels
        with(viewModel.getCurrentSyllabusAtLevels().map { it.id }
            .let { ids -> ids + List(4 - ids.size) { -1 } }) {
            // Level ids are padded with -1 up to four arguments; levels [12, 40] become 12, 40,
            // -1, -1.
            viewModel.getLectureListByLesson(
                this[0],
                this[1],
                this[2],
                this[3],
                qBankId
            )
        }
    }

    /**
     * Method to play the current video of the lecture
     */
    private fun playVideo() {

        // The subtitle is taken at the same index as the video when the list is non-empty; an
        // empty list plays without subtitles.
        val subtitleFile =
            viewModel.lecture?.subTitleFileList?.let {
                if (it.isNotEmpty())
                    it[viewModel.currentVideoIndex]
                else null
            }

        binding.isVideoInFullScreen = isVideoInFullScreenMode

        // Plays the file at currentVideoIndex in the shared player views, passing the saved state,
        // the test-window flag and the division names for display.
        playVideo(
            viewModel.lecture?.videoFiles?.get(viewModel.currentVideoIndex),
            subtitleFile,
            false,
            isFromTestWindow,
            false,
            viewModel.lecture?.subDivisionName,
            viewModel.lecture?.superDivisionName,
            mSavedInstanceState,
            binding.videoPlayer,
            binding.lectureLayout,
            true,
            0
        )
    }

    /**
     * Loads the child fragment which displays the ebook
     */
    private fun loadEbookFragment() {
        // The ebook fragment gets this fragment's arguments, or a new bundle when there are none,
        // plus vocabulary hints and the test-window flag.
        val eBookFragment = LectureEBookFragmentKotlin()
        val bundle = arguments ?: Bundle()
        bundle.putBoolean("enableVocabularyHints", true)
        bundle.putBoolean("IS_FROM_TEST_WINDOW", isFromTestWindow)
        eBookFragment.arguments = bundle
        // The "LectureEBookFragment" tag is what setUpTabLayout and removeEBookFragment look up.
        // commitAllowingStateLoss lets the commit go through even after state was saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.ebook_container, eBookFragment, "LectureEBookFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Method to launch assessment pop up from adapter
     */
    fun showAssessmentPopUp(testSyllabus: Syllabus) {
        // A locked assessment only shows the upgrade alert.
        if (testSyllabus.isLocked) {
            showSubscriptionUpgradeAlert()
        } else {
            // Ids of the current syllabus levels, padded with 0 up to four levels
            with(viewModel.getCurrentSyllabusAtLevels().map { it.id }
                .let { ids -> ids + List(4 - ids.size) { 0 } }) {
                val dsatSectionId = this[0]
                val sectionId = this[1]
                val topicId = this[2]
                val lessonId = this[3]

                getValidContext(activity)?.let { context ->

                    Intent(context, AssessmentPopupActivity::class.java).apply {
                        val isDsatQBank = CommonUtilsKotlin.isDSATQBank(qBankId)
                        if (isDsatQBank) {
                            putExtra("DSAT_SECTION_ID", dsatSectionId)
                        }
                        putExtra(
                            "SECTION_ID",
                            if (isDsatQBank) sectionId else dsatSectionId
                        )
                        putExtra(
                            "TOPIC_ID",
                            if (isDsatQBank) topicId else sectionId
                        )
                        putExtra(
                            "LESSON_ID",
                            if (isDsatQBank) lessonId else topicId
                        )
                        putExtra("TYPE", testSyllabus.questionTargetTypeId)
                        putExtra("SYLLABUS_ID", testSyllabus.syllabusId)
                        putExtra("CONTENT_TYPE_ID", testSyllabus.contentTypeId)
                        putExtra("LESSON", testSyllabus.name)
                        // The mcq is cast to Parcelable? so the Parcelable overload of putExtra is
                        // chosen; a null mcq is put as null.
                        putExtra("MCQ", testSyllabus.questionModes?.mcq as Parcelable?)
                        putExtra(
                            "maxQuestionsAllowed",
                            testSyllabus.maxQuestionsAllowed
                        )
                        // When the assessment is a child of the current entry, that entry's name
                        // is the parent name; otherwise the screen title is used.
                        putExtra(
                            "ASSESSMENT_PARENT_NAME",
                            if (syllabusList[viewModel.currentSyllabusIndex]
                                    .syllabusList?.contains(testSyllabus) == true
                            ) {
                                syllabusList[viewModel.currentSyllabusIndex].name
                            } else {
                                getToolbarTitle()
                            }
                        )
                        // The result comes back through handleActivityResult with the assessment
                        // request code.
                        assessmentResultLauncher.launch(this)
                    }
                }
            }
        }
    }

    /**
     * Method invokes subscribe alert when subscription for current syllabus is expired
     */
    private fun showSubscriptionUpgradeAlert() {
        // The upgrade alert always uses the content_string text, whichever item was locked.
        activity?.showUpgradeAlert(getString(R.string.content_string))
    }

    /**
     * Method to show up the periodic table
     */
    private fun showPeriodicTable() {
        // The periodic table opens in the white colour mode and is told it was opened from a
        // lecture.
        getValidContext(activity)?.let { context ->
            Intent(context, PeriodicTableWindowActivityKotlin::class.java).apply {
                putExtra("HAS_UWORLD_INTERFACE", true)
                putExtra(
                    "COLOR_MODE",
                    QbankEnumsKotlin.ColorMode.WHITE.colorModeId
                )
                putExtra("isFromLecture", true)
                startActivity(this)
            }
        }
    }

    /**
     * Method to navigate to test results and analysis fragment from activity result
     *
     * @param testId integer representing completed testId
     */
    private fun navigateToTestResultsAndAnalysis(testId: Int) {
        // Retained data is popped before the results screen is shown. An existing fragment with
        // the tag is reused, its arguments are replaced, and it is added to the back stack so back
        // returns here.
        getValidFragmentManager(getValidContext(activity))?.apply {
            RetainedFragment.getInstance(this).popData()
            (findFragmentByTag("TestResultAndAnalysisFragment")
                ?: TestResultAndAnalysisFragmentKotlin()).also { fragment ->
                fragment.arguments = bundleOf(
                    "TEST_ID" to testId,
                    "isTestLaunchedFromLectures" to true
                )
                beginTransaction().setDefaultAnimations()
                    .replace(
                        R.id.container_body,
                        fragment, "TestResultAndAnalysisFragment"
                    )
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Common method to navigate to a given fragment
     */
    private fun navigateTopicListFragment(fm: FragmentManager) {
        // Replaces the container with the topics list without a back-stack entry; onBackPressed
        // uses this when the stack is empty.
        fm.beginTransaction().setDefaultAnimations()
            .replace(
                R.id.container_body,
                StudyGuideTopicsListFragment(),
                "StudyGuidesTopicsListFragment"
            )
            .commitAllowingStateLoss()
    }

    /**
     * Opens the MyNotebook pop up
     */
    private fun navigateToMyNotebookPopupActivity() {
        getValidContext(activity)?.let { context ->
            Intent(context, MyNotebookPopUpActivityKotlin::class.java).apply {
                putExtra("isFromLecture", true)
                startActivity(this)
            }
        }
    }

    /**
     * Opens the feedback window for the current lecture
     */
    fun navigateToFeedBackWindowActivity() {
        // Feedback needs a lecture; without one, nothing opens.
        if (viewModel.lecture == null)
            return
        getValidContext(activity)?.let { context ->
            Intent(context, FeedbackWindowActivityKotlin::class.java).apply {
                putExtra(
                    "colorMode",
                    QbankEnumsKotlin.ColorMode.WHITE.colorModeId
                )
                putExtra("useUWorldTheme", true) // Use the UWORLD theme
                // The cast picks the Serializable overload of putExtra for the lecture id.
                putExtra("testOrTopicId", viewModel.lecture?.lectureId as Serializable?)
                putExtra("forceCloseOnResume", true)
                putExtra(
                    "courseContentTypeId",
                    QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId()
                )
                putExtra(
                    "topicName",
                    "${viewModel.lecture?.superDivisionName}, ${viewModel.lecture?.subDivisionName}"
                )
                putExtra("shouldUseVideoFeedback", true)
                // The feedback result also goes to handleActivityResult, where its request code
                // has no action.
                feedbackResultLauncher.launch(this)
            }
        }
    }

    /**
     * Launches test activity based on activity result received from test over screen
     */
    private fun launchTest() {
        getValidContext(activity)?.let { context ->
            Intent(context, LaunchTestActivity::class.java).apply {
                // The test starts in normal mode, with review and search off.
                putExtra("isTestLaunchedFromLectures", true)
                putExtra("IS_REVIEW_MODE", false)
                putExtra("IS_SEARCH_MODE", false)
                startActivity(this)
                // The hosting activity is finished after the test activity starts, so the test
                // does not return to this screen.
                context.finish()
            }
        }
    }

    /**
     * Removes the eBook child fragment if it is present
     */
    private fun removeEBookFragment() {
        // Used on back navigation so the ebook child fragment does not outlive leaving the lesson.
        // Unlike the load, this uses a plain commit.
        val fragment = childFragmentManager.findFragmentByTag("LectureEBookFragment")
        if (fragment != null) {
            childFragmentManager.beginTransaction()
                .remove(fragment)
                .commit()
        }
    }

    /**
     * Common handler to update activity specific data from result obtained
     */
    private fun handleActivityResult(requestCode: Int, result: ActivityResult) {
        // Only RESULT_OK with extras is handled. For the assessment, a TEST_ID above 0 opens its
        // results and takes priority over LAUNCH_TEST.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.extras?.let { bundle ->
                when (requestCode) {
                    QbankConstants.ASSESSMENT_POPUP_ACTIVITY -> {
                        if (bundle.getInt("TEST_ID", 0) > 0) {
                            navigateToTestResultsAndAnalysis(
                                bundle.getInt(
                                    "TEST_ID",
                                    0
                                )
                            )
                        } else if (bundle.getBoolean("LAUNCH_TEST", false)) {
                            launchTest()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * With sub headers the next child of the current entry plays; otherwise the next top-level
     * entry is navigated to.
     */
    override fun onPlayNextVideo() {
        if (hasNextLecture()) {
            if (containsSubHeaders)
                navigateToSelectedBookmark(viewModel.currentChildSyllabusIndex + 1)
            else {
                navigateToSelectedSyllabus(viewModel.currentSyllabusIndex + 1)
            }
        }
    }

    /**
     * Mirrors onPlayNextVideo, stepping back one child or one entry.
     */
    override fun onPlayPreviousVideo() {
        if (hasPrevLecture()) {
            if (containsSubHeaders)
                navigateToSelectedBookmark(viewModel.currentChildSyllabusIndex - 1)
            else
                navigateToSelectedSyllabus(viewModel.currentSyllabusIndex - 1)
        }
    }

    /**
     * A next item must exist and must not be an assessment (contentTypeId 2). With four children
     * and child index 2, child 3 is checked; at index 3 the answer is false. A null child list
     * gives a limit of 0.
     */
    override fun hasNextLecture(): Boolean {
        when {
            containsSubHeaders -> {
                if (viewModel.currentChildSyllabusIndex < (syllabusList[viewModel.currentSyllabusIndex].syllabusList?.size?.minus(1) ?: 0)) {
                    val nextSyllabus =
                        syllabusList[viewModel.currentSyllabusIndex].syllabusList?.get(
                            viewModel.currentChildSyllabusIndex + 1)
                    return nextSyllabus?.contentTypeId != 2
                }
            }
            else -> {
                if (viewModel.currentSyllabusIndex < syllabusList.size - 1) {
                    return (syllabusList[viewModel.currentSyllabusIndex + 1])
                        .contentTypeId != 2
                }
            }
        }
        return false
    }

    /**
     * Only checks that the index is above 0.
     */
    override fun hasPrevLecture(): Boolean {
        when {
            containsSubHeaders -> {
                if (viewModel.currentChildSyllabusIndex > 0) {
                    return true
                }
            }
            else -> {
                if (viewModel.currentSyllabusIndex > 0) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Full-screen changes only update the binding flag, which the layout uses.
     */
    override fun updateParentContainerView(isFullScreen: Boolean) {
        binding.isVideoInFullScreen = isFullScreen
    }

    override fun saveVideo(fileId: Int) {
        // Nothing is saved from the test window, without a lecture, or when the lecture cannot be
        // located in syllabusList.
        if (isFromTestWindow) return
        val tempLecture = viewModel.lecture ?: return
        val (syllabus, childSyllabus) = getParentAndChildSyllabusesFromLecture(syllabusList)
            ?: return
        // The timestamp uses the pattern "MM/dd/yyyy hh:mm:ss a" in the America/New_York zone.
        val timeStamp = DateTimeUtils.getCurrentDateFormat(
            "MM/dd/yyyy hh:mm:ss a",
            "America/New_York"
        )

        (childSyllabus?.lectureFileList ?: syllabus.lectureFileList)
            ?.find { it.id == fileId }
            ?.apply {
                tempLecture.lectureFileList
                    ?.find { it.id == fileId }?.let { currentPosition = it.currentPosition }
            }
        syllabus.dateLastViewed = timeStamp
        childSyllabus?.dateLastViewed = timeStamp

        // Time spent is added to the lecture before it is saved, so the save includes the latest
        // elapsed time.
        onUpdateTimeSpent()

        viewModel.saveLecture(tempLecture, tempLecture.lectureId, syllabus)
    }

    /**
     * Depth-first search for the first lecture entry (contentTypeId 1) whose contentId is the
     * current lectureId. It returns the top-level ancestor and the entry one level below it on the
     * path. For A → B → C with C matching, the nested call returns (B, C), and the outer call
     * returns (A, B). A top-level match gives (A, null).
     */
    private fun getParentAndChildSyllabusesFromLecture(tempSyllabusList: List<Syllabus>?): Pair<Syllabus, Syllabus?>? {
        tempSyllabusList?.let { syllabusList ->
            syllabusList.forEach {
                if (it.contentTypeId == 1 && it.contentId == viewModel.lecture?.lectureId)
                    return Pair(it, null)
                else
                    getParentAndChildSyllabusesFromLecture(it.syllabusList)?.also { pair ->
                        return Pair(it, pair.first)
                    }
            }
        }
        return null
    }

    override fun playerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // do nothing
    }

    override fun updateLevel3DivisionList() {
        //do nothing
    }

    override fun onBackPressed() {
        // The ebook fragment is removed and ebook-only progress saved before the navigation map is
        // updated and the screen is left.
        removeEBookFragment()
        if (syllabusList[viewModel.currentSyllabusIndex].hasOnlyEbook()) {
            saveVideo(0)
        }
        viewModel.updateNavigationMap()
        // From the test window the parent activity handles back. Otherwise back pops when the
        // stack has entries, or replaces this screen with the topics list when it is empty.
        if (isFromTestWindow) (activity as? ParentActivity)?.backOrClose() else {
            getValidFragmentManager(getValidContext(activity))?.let { fm ->
                if (fm.backStackEntryCount > 0) {
                    (activity as? ParentActivity)?.backOrClose()
                } else {
                    navigateTopicListFragment(fm)
                }
            }
        }
    }

    override fun onUpdateTimeSpent() {
        viewModel.lecture?.apply {
            // elapsedTime from the base player is added to the lecture's running total.
            totalTimeSpentInSeconds = totalTimeSpentInSeconds.plus(elapsedTime)
        }
    }

    override fun updateToolBarVisibility() {
        // The toolbar hides in full-screen mode and shows otherwise.
        toolbar.visibleOrGone(isVideoInFullScreenMode.not())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves whether the player is visible, for onCreateView to restore.
        outState.putBoolean("SHOW_VIDEO_PLAYER", binding.videoPlayer.root.isVisible)
    }

    override fun onPause() {
        super.onPause()
        // The search query is kept in the view model so the rebuilt search helper starts with it.
        viewModel.indexSearchQuery = indexSearchUtil?.currentSearchQuery.orEmpty()
    }

    override fun onResume() {
        super.onResume()
        // The header and periodic-table button are shown again after onStop hid them; the button
        // only for AP science banks.
        activity?.findViewById<View>(R.id.message_details_header)?.visible()
        activity?.findViewById<View?>(R.id.periodicTableButton)
            ?.visibleOrGone(CommonUtilsKotlin.isApScienceQBank(qBankId))
        // The drawer lock is posted to run after the current layout pass, while the flag is set at
        // once.
        binding.root.post {
            (activity as? SubscriptionActivity)?.setDrawerLocked()
        }
        isDrawerAlreadyLocked = true
    }

    override fun onStop() {
        super.onStop()
        activity?.apply {
            closeKeyBoard()
            // The activity's shared header and periodic-table button are hidden when this screen
            // stops, so other screens do not show them.
            findViewById<View>(R.id.message_details_header).gone()
            findViewById<View?>(R.id.periodicTableButton).gone()
        }
        isDrawerAlreadyLocked = false
    }

    /**
     * Static variables and methods
     */
    companion object {
        /**
         * Registered as the current fragment tag in onViewCreated.
         */
        const val TAG = "StudyGuideDetailFragment"
    }
}
