/*
 * Plays one nursing lecture video inside a host ParentActivity and lists the other lectures of the
 * same subject beside it, with search, notes and feedback. Setup runs from onActivityCreated: both
 * view models get the app's Retrofit service, LiveData observers are attached, and then the
 * current lecture is requested. When it arrives, onLectureFetched starts playback and, on first
 * load only, asks the list view model for the subject's lectures; their arrival builds the adapter
 * and the search view. Two activity-scoped view models share the state: NursingLectureViewModel
 * holds the current lecture, its id and the search query, and NursingLectureListViewModel holds
 * the subject list and the playing index. Every lecture switch goes through navigateToLecture, and
 * the old lecture's progress is pushed into the list before each switch or back press.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProviders

import com.garritec.R
import com.garritec.adapters.NursingTopicListAdapter
import com.garritec.bean.Lecture
import com.garritec.bean.LectureFileDetails
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.NursingLectureFragmentBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getColorByResId
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.orZero
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerQueryTextListener
import com.garritec.extensions.setupDefaultSearchViewUI
import com.garritec.extensions.setupVideoLayoutFocus
import com.garritec.extensions.shortToast
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.activity.FeedbackWindowActivityKotlin
import com.garritec.ui.activity.NotesInWebViewWindowActivityKotlin
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtils
import com.garritec.util.CustomException
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.NursingLectureListViewModel
import com.garritec.viewmodel.NursingLectureViewModel
import com.garritec.util.QbankConstants

import kotlinx.coroutines.launch

/**
 * Extends BaseVideoPlayerFragment and overrides its player callbacks (next/previous, full-screen,
 * save, time spent), so the base player drives lecture navigation and saving through this
 * fragment.
 */
class NursingLectureFragment : BaseVideoPlayerFragment() {

    private lateinit var binding: NursingLectureFragmentBinding
    /**
     * Kept from onActivityCreated and handed to playVideo with every lecture so the player can
     * restore from it; it is null on a fresh start.
     */
    private var savedInstanceState: Bundle? = null
    /**
     * Null until the subject's lectures first arrive. onLectureFetched uses that null to decide
     * whether to fetch the list, and notifyLectureItemsChangedDuringNavigation does nothing while
     * it is null.
     */
    private var topicListAdapter: NursingTopicListAdapter? = null
    /**
     * Held so closeFabMenu can dismiss the popup that is currently shown.
     */
    private var fabPopupWindow: PopupWindow? = null

    private val parentActivity: ParentActivity? by lazy {
        requireActivity() as? ParentActivity
    }

    private val qbankApplication: QbankApplication? by lazy {
        requireActivity().qBankApplicationContext()
    }

    /**
     * Scoped to the activity, not the fragment, so the current lecture id and search query outlive
     * a recreated fragment; setupCurrentLecture reads that id ahead of the arguments.
     */
    private val lectureViewModel: NursingLectureViewModel by lazy {
        ViewModelProviders.of(requireActivity())[NursingLectureViewModel::class.java]
    }

    /**
     * Also activity-scoped. Its isViewModelInitialized check in initializeViewModel keeps an
     * already prepared list view model from being set up again.
     */
    private val lectureListViewModel: NursingLectureListViewModel by lazy {
        ViewModelProviders.of(requireActivity())[NursingLectureListViewModel::class.java]
    }

    private val toolbar: Toolbar? by lazy { activity?.findViewById<View>(R.id.toolbar) as Toolbar }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = NursingLectureFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // All setup is skipped when the activity is missing or already finishing.
        if (activity != null && activity?.isFinishing == false) {
            this.savedInstanceState = savedInstanceState
            // onPause compares against the TAG stored here to decide whether to stop the service.
            parentActivity?.currentFragment = TAG
            parentActivity?.serviceListener = this

            // isFromTestWindow is set here, and binding and forceFullScreenInTestWindow read it a
            // few steps later. Observers are attached before the lecture is requested so that
            // onLectureFetched handles the result.
            qbankApplication?.let { initializeViewModel(it) }
            setupObservers()
            setupCurrentLecture()
            binding.parentLayout.setupVideoLayoutFocus()
            binding.isFromTestWindow = lectureViewModel.isFromTestWindow
            binding.fabButton.setOnClickListener(::onFabButtonClick)

            if (lectureViewModel.isFromTestWindow) {
                forceFullScreenInTestWindow()
            }
        }

        // When the drawer selection is "Create Test", the drawer's navigator is switched to
        // "Lectures".
        if (qbankApplication?.selectedNavDrawerItem.equals("Create Test")) {
            ((fragmentManager?.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer))?.let {
                it.updateNavigator("Lectures")
            }
        }
    }

    private fun initializeViewModel(qbankApplication: QbankApplication) {
        with(lectureViewModel) {
            initializeRetrofitService(qbankApplication.retrofitApiService)
            // A missing argument falls back to false, which means normal mode with toolbar and
            // list.
            isFromTestWindow = arguments?.getBoolean(IS_FROM_TEST_INTERFACE_KEY) ?: false
        }

        with(lectureListViewModel) {
            if (!isViewModelInitialized()) {
                initializeRetrofitService(qbankApplication.retrofitApiService)
            }
        }
    }

    /**
     * Forces full-screen in test windows and hides the player's full-screen button.
     */
    private fun forceFullScreenInTestWindow() {
        setFullScreenMode(true)
        binding.videoPlayer.playerView?.findViewById<View>(R.id.fullScreen)?.gone()
    }

    private fun setupCurrentLecture() {
        val productServiceCode = qbankApplication?.subscription?.name
        // A lecture id already held by the view model wins over the one in the arguments. With
        // neither present, orZero turns the null into 0.
        val lectureId =
            lectureViewModel.currentLectureId ?: arguments?.getInt(LECTURE_ID_KEY).orZero()
        val qBankId = requireActivity().getQBankId()
        // With no network, the view model's networkUnavailable is signalled instead of loading the
        // lecture.
        runIfNetworkAvailable {
            lectureViewModel.initializeLecture(
                lectureId,
                productServiceCode,
                qBankId
            )
        }
    }

    private fun setupObservers() {
        with(lectureViewModel) {
            // Every handler is bound to viewLifecycleOwner, so callbacks stop when the view is
            // destroyed and resume for a new view.
            onLectureFetched.observe(viewLifecycleOwner, ::onLectureFetched)
            onQueryMatchingLecturesFound.observe(viewLifecycleOwner, ::onLecturesSearchComplete)
            onLectureNoteSaved.observe(viewLifecycleOwner, ::notifyLectureItemChangedWhenSavingNotes)
            exception.observe(viewLifecycleOwner, ::handleExceptions)
        }

        with(lectureListViewModel) {
            // The emitted value is ignored; setupLectureListViews reads the list back from
            // lecturesUnderCurrentSubject.
            onLecturesUnderCurrentSubjectFetched.observe(viewLifecycleOwner) {
                setupLectureListViews()
            }
            exception.observe(viewLifecycleOwner, ::handleExceptions)
        }
    }

    internal fun onLectureFetched(lecture: Lecture) {
        // Returns without playing when the lecture has no file map or no web video entry. A
        // missing subtitle still lets the video play.
        val videoFiles = lecture.lectureFileDetailsMap ?: return

        val video = videoFiles[QbankEnums.LectureFileStorageType.WEB_VIDEO.fileStorageTypeId] ?: return
        val subtitle = videoFiles[QbankEnums.LectureFileStorageType.SUBTITLE.fileStorageTypeId]

        // A locked lecture shows the upgrade alert but still continues into the header, toolbar
        // and playback below.
        if (lecture.isLocked) {
            requireActivity().showSubscriptionUpgradeAlert(getString(R.string.lecture))
        }
        parentActivity?.setActivityHeader(lecture.subDivisionName, null)
        if (!lectureViewModel.isFromTestWindow) {
            initializeToolbar(lecture)
        }

        // The binding's full-screen flag is refreshed from the player before playback starts.
        binding.isVideoInFullScreen = isVideoInFullScreenMode()
        playVideoWithSubtitle(lecture, video, subtitle)
        // Moves the adapter's playing highlight from the old lecture to the new one. On first load
        // this does nothing, because the adapter is still null.
        notifyLectureItemsChangedDuringNavigation()

        // Only a fetch made before the adapter exists loads the subject list. Later navigation
        // reuses the existing adapter.
        if (topicListAdapter == null) {
            with(lectureListViewModel) {
                getOrFetchCompleteLecturesUnderCurrentSubject(lecture, qbankApplication?.subscription?.name)
            }
        }
    }

    /**
     * Starts playback of the lecture video with its optional subtitle track.
     */
    private fun playVideoWithSubtitle(
        lecture: Lecture,
        videoFile: LectureFileDetails,
        subtitleFile: LectureFileDetails?,
    ) {
        // Only the test-window flag, the lecture names, the saved state and the two views change
        // between calls. The other booleans and the trailing 0 are passed the same for every
        // lecture.
        playVideo(
            videoFile,
            subtitleFile,
            false,
            lectureViewModel.isFromTestWindow,
            false,
            lecture.subDivisionName,
            lecture.superDivisionName,
            savedInstanceState,
            binding.videoPlayer,
            binding.parentLayout,
            true,
            0
        )
    }

    private fun setupLectureListViews() {
        initializeLectureListUnderCurrentSubject()
        setupLectureSearch()
    }

    private fun initializeLectureListUnderCurrentSubject() {
        val currentLecture = lectureViewModel.currentLecture ?: return
        val allLecturesUnderCurrentSubject = lectureListViewModel.lecturesUnderCurrentSubject
        // Runs the stored search query over the full list. The matches arrive later through
        // onQueryMatchingLecturesFound and onLecturesSearchComplete.
        lectureViewModel.getQueryMatchingLecturesUnderCurrentSubject(allLecturesUnderCurrentSubject)

        binding.lectureListRecyclerView.apply {
            // A new adapter is built each time the subject list is emitted, with the current
            // lecture marked as playing.
            topicListAdapter = NursingTopicListAdapter(
                allLecturesUnderCurrentSubject,
                ::onLectureSelected,
                currentLecture.lectureId
            )
            adapter = topicListAdapter
            val currentLectureIndex = lectureViewModel.getLectureIndexById(
                allLecturesUnderCurrentSubject,
                lectureViewModel.currentLectureId
            )

            // Scrolls only when the current id is found in the list, so a missing id leaves the
            // list at the top.
            if (currentLectureIndex != INVALID_INDEX) {
                scrollToPosition(currentLectureIndex)
            }
        }
    }

    internal fun onLecturesSearchComplete(lecturesSearchResult: List<Lecture>) {
        // An empty result shows a toast only outside the test window. The adapter still receives
        // the empty list, and the query is passed along with it.
        if (lecturesSearchResult.isEmpty() && !lectureViewModel.isFromTestWindow) {
            requireContext().shortToast(getString(R.string.no_matches_found))
        }
        topicListAdapter?.submitList(lecturesSearchResult, lectureViewModel.searchQuery)
    }

    private fun notifyLectureItemsChangedDuringNavigation() {
        val adapter = topicListAdapter ?: return

        val nextLectureId = lectureViewModel.currentLectureId ?: return
        val lecturesUnderCurrentSubject = adapter.lecturesUnderCurrentSubject
        // The adapter's currentPlayingLectureId still holds the lecture being left, so both
        // positions come from the adapter's own list. Example: if the old lecture is at 2 and the
        // new one at 5, only items 2 and 5 are rebound.
        val previousLecturePosition = lectureViewModel.getLectureIndexById(
            lecturesUnderCurrentSubject,
            adapter.currentPlayingLectureId
        )
        val nextLecturePosition = lectureViewModel.getLectureIndexById(
            lecturesUnderCurrentSubject,
            nextLectureId
        )
        // If either id is missing from the adapter's list, neither the finished check nor the
        // highlight move happens.
        if (previousLecturePosition != INVALID_INDEX && nextLecturePosition != INVALID_INDEX) {
            val previousLecture = lecturesUnderCurrentSubject[previousLecturePosition]
            // The lecture being left is checked for completion before the highlight moves on to
            // the next one.
            lectureViewModel.updateLectureIfFinished(previousLecture)
            adapter.currentPlayingLectureId = nextLectureId
            adapter.notifyItemChanged(previousLecturePosition)
            adapter.notifyItemChanged(nextLecturePosition)
        }
    }

    internal fun onLectureSelected(lecture: Lecture) {
        // Taps are ignored until a lecture has loaded, and tapping the lecture that is already
        // playing does nothing.
        lectureViewModel.currentLecture?.let {
            if (lectureViewModel.currentLectureId == lecture.lectureId) return

            if (lecture.isLocked) {
                requireActivity().showSubscriptionUpgradeAlert(getString(R.string.lecture))
                return
            }

            // The progress of the lecture being left is written into the list before the playing
            // index moves.
            syncLectureDataWithLectureList()
            // The index is looked up in selectedLectures, not in the adapter's list. It is the
            // not-found value when the lecture is absent.
            lectureListViewModel.currentPlayingLectureIndex =
                lectureViewModel.getLectureIndexById(
                    lectureListViewModel.selectedLectures,
                    lecture.lectureId
                )
            navigateToLecture(lectureId = lecture.lectureId)
        }
    }

    private fun initializeToolbar(lecture: Lecture) {
        toolbar?.apply {
            // The toolbar is hidden while the video is full-screen and shown otherwise.
            visibleOrGone(!isVideoInFullScreenMode())
            findViewById<View>(R.id.lecture_details_header).visible()
            findViewById<CustomTextView>(R.id.subjects_name_text).text =
                lecture.superDivisionName
            findViewById<CustomTextView>(R.id.lecture_name_text).text = lecture.subDivisionName
        }
    }

    private fun setupLectureSearch() {
        // The stored query is passed as the default, so a recreated search box shows the active
        // search.
        with(binding.searchView!!) {
            setupDefaultSearchViewUI(
                defaultSearchQuery = lectureViewModel.searchQuery,
                isTablet = requireActivity().isTablet,
                onCloseButtonClick = {
                    requireActivity().closeKeyBoard()
                }
            )
            // A submit goes to onLecturesQueryTextSubmit. A text change resets the results only
            // when the box becomes empty, but it always refreshes the next/previous buttons.
            registerQueryTextListener(
                onQueryTextSubmit = ::onLecturesQueryTextSubmit,
                onQueryTextChange = { newText ->
                    if (newText.isEmpty()) {
                        // Reset the search when the search view text is manually cleared
                        with(lectureViewModel) {
                            resetSearch(lectureListViewModel.lecturesUnderCurrentSubject)
                        }
                    }
                    setNextAndPreviousButton(null)
                },
            )
        }
    }

    internal fun onLecturesQueryTextSubmit(trimQuery: String) {
        val allLecturesUnderCurrentSubject = lectureListViewModel.lecturesUnderCurrentSubject
        with(lectureViewModel) {
            // A blank query restores the full list. A query equal to the stored one does nothing,
            // so submitting "heart" twice runs one search. A new query is stored before searching
            // so the search uses it.
            when {
                trimQuery.isBlank() -> resetSearch(allLecturesUnderCurrentSubject)
                trimQuery != searchQuery -> {
                    searchQuery = trimQuery
                    getQueryMatchingLecturesUnderCurrentSubject(allLecturesUnderCurrentSubject)
                }
            }
        }
        // Refreshes the player's next/previous buttons; hasNextLecture and hasPrevLecture return
        // false whenever the search query is not blank.
        setNextAndPreviousButton(null)
    }

    /**
     * Both view models' exception streams land here. Technical errors show the generic coded
     * alert, and any other exception shows its own title and message with an OK button.
     */
    internal fun handleExceptions(exception: CustomException) {
        when {
            exception.isTechnicalError -> {
                context.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE)
            }
            else -> {
                context.showAlertDialog(
                    exception.title,
                    exception.message,
                    positiveLabel = getString(R.string.ok)
                )
            }
        }
    }

    private fun onFabButtonClick(view: View) {
        requireActivity().closeKeyBoard()
        openFabMenu(view)
    }

    private fun openFabMenu(view: View) {
        // The FAB shows a minus icon while the menu is open; closeFabMenu puts the plus icon back.
        binding.fabButton.setImageResource(R.drawable.ic_baseline_horizontal_rule_24)
        val fabMenuIds = listOf(
            R.id.add_note,
            R.id.lecture_feedback,
        )
        // The drop-down offsets depend on how many menu items are shown, two here.
        val (verticalOffset, horizontalOffset) =
            with(CommonUtilsKotlin) { resources.getFabMenuDropDownOffset(fabMenuIds.count()) }
        fabPopupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            contentView = initFabMenu(this, fabMenuIds)
            isFocusable = true
            elevation = CommonUtils.convertDpToPixel(resources, 8f)
            // Every dismissal, including the one after a menu item is tapped, runs closeFabMenu
            // and resets the FAB icon.
            setOnDismissListener { closeFabMenu() }
            showAsDropDown(binding.fabButton, verticalOffset, horizontalOffset)
        }
    }

    private fun closeFabMenu() {
        binding.fabButton.setImageResource(R.drawable.ic_baseline_add_24)
        fabPopupWindow?.dismiss()
    }

    private fun initFabMenu(popupWindow: PopupWindow, fabItemResIds: List<Int>): View {
        val layoutInflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The shared layout holds more actions than this screen uses. Only the listed ids are made
        // visible, and create_test is hidden explicitly.
        val fabMenuContent = layoutInflater.inflate(R.layout.lecture_fab_actions, null)
        fabItemResIds.forEach { fabMenuContent.findViewById<View>(it).visible() }
        fabMenuContent.findViewById<View>(R.id.create_test).gone()
        initializeNoteIcon(fabMenuContent)

        fabMenuContent.findViewById<View>(R.id.add_note).setOnClickListener {
            navigateToLectureNotesPopup()
            popupWindow.dismiss()
        }
        fabMenuContent.findViewById<View>(R.id.lecture_feedback).setOnClickListener {
            navigateToFeedbackPopup()
            popupWindow.dismiss()
        }

        return fabMenuContent
    }

    private fun initializeNoteIcon(contentView: View) {
        // Non-blank notes give a solid icon in the flag colour; blank or missing notes, or no
        // loaded lecture, give a light white icon.
        val shouldMarkLectureNotes = lectureViewModel.currentLecture?.userNotes.isNullOrBlank().not()
        val (colorId, iconId) = if (shouldMarkLectureNotes) {
            R.color.cpa_mark_flag to R.string.fa_solid
        } else {
            R.color.white to R.string.fa_light
        }
        contentView.findViewById<CustomTextView>(R.id.add_note_img)?.run {
            setTextColor(context.getColorByResId(colorId))
            setCustomTypeface(getString(iconId))
        }
    }

    private fun syncLectureDataWithLectureList() {
        lectureViewModel.currentLecture?.let { currentLecture ->
            if (!lectureViewModel.isFromTestWindow) {
                lectureListViewModel.syncLectureDataInLectureList(
                    sourceLecture = currentLecture,
                    elapsedTime = this.elapsedTime,
                    contentPosition = this.contentPosition,
                )
            }
        }
    }

    fun navigateToFeedbackPopup() {
        val lecture = lectureViewModel.currentLecture ?: return

        // The topic name joins both division names, for example "Cardiology" and "Heart failure"
        // give "Cardiology, Heart failure".
        val bundle = bundleOf(
            "colorMode" to lectureViewModel.colorMode,
            "testOrTopicId" to lectureViewModel.currentLectureId,
            "forceCloseOnResume" to true,
            "courseContentTypeId" to lectureViewModel.courseContentTypeId,
            "topicName" to "${lecture.superDivisionName}, ${lecture.subDivisionName}",
            "shouldUseVideoFeedback" to true
        )
        // The request code sends the result to the feedback branch of onActivityResult.
        startActivityForResult(
            Intent(activity, FeedbackWindowActivityKotlin::class.java).putExtras(bundle),
            QbankConstants.FEEDBACK_WINDOW_ACTIVITY
        )
    }

    private fun navigateToLectureNotesPopup() {
        val lecture = lectureViewModel.currentLecture ?: return

        // The current notes are passed so the editor opens with the existing text.
        val bundle = bundleOf(
            "existingValue" to lecture.userNotes,
            "colorMode" to lectureViewModel.colorMode,
            "courseContentTypeId" to lectureViewModel.courseContentTypeId
        )
        startActivityForResult(
            Intent(
                requireActivity(),
                NotesInWebViewWindowActivityKotlin::class.java
            ).putExtras(bundle),
            QbankConstants.NOTES_WINDOW_ACTIVITY
        )
    }

    private fun navigateToLecture(lectureId: Int) {
        // The running video is stopped first. The new lecture starts playing only when
        // onLectureFetched receives it.
        stopVideo()
        lectureViewModel.getLecture(lectureId,qbankApplication?.subscription?.name, requireActivity().getQBankId())
    }

    /**
     * Plays the given next or previous lecture, or shows the upgrade alert if it is locked.
     */
    private fun playAsNextOrPrevVideo(lecture: Lecture) {
        if (lecture.isLocked) {
            requireActivity().showSubscriptionUpgradeAlert(getString(R.string.lecture))
        } else {
            navigateToLecture(lecture.lectureId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled windows and results without data are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK || data == null) return

        when (requestCode) {
            // The request codes match the codes passed in navigateToLectureNotesPopup and
            // navigateToFeedbackPopup.
            QbankConstants.NOTES_WINDOW_ACTIVITY -> onNotesSavedLocal(data)
            QbankConstants.FEEDBACK_WINDOW_ACTIVITY -> {
                // Once feedback comes back, the automatic end-of-video popup is turned off for
                // this lecture object.
                lectureViewModel.currentLecture?.showAutoFeedbackPopup = false
                onFeedbackSubmitted(data)
            }
        }
    }

    /**
     * Saves the notes returned by the notes editor when it asks for an update.
     */
    private fun onNotesSavedLocal(intent: Intent) {
        // Saves only when the editor sets updateToQuestion. A missing result is saved as an empty
        // string.
        if (!intent.getBooleanExtra("updateToQuestion", false)) return

        val notes = intent.getStringExtra("result")
        lectureViewModel.saveLectureNotes(notes.orEmpty())
    }

    internal fun notifyLectureItemChangedWhenSavingNotes(targetLecture: Lecture) {
        // With no adapter yet, an empty source list is passed, and the returned index is notified
        // as it stands.
        val updatedSourceItemIndex = lectureViewModel.updateSourceItemWhenSavingNotes(
            sourceList = topicListAdapter?.lecturesUnderCurrentSubject.orEmpty(),
            targetLecture = targetLecture
        )
        topicListAdapter?.notifyItemChanged(updatedSourceItemIndex)
    }

    private fun onFeedbackSubmitted(intent: Intent) {
        if (intent.getBooleanExtra("showThankyouMsg", false)) {
            CommonViewUtils.showThankYouMessageDialog(getValidFragmentManager())
        }
    }

    /**
     * Shows the lecture feedback popup when a video ends, while the popup count allows it.
     */
    override fun playerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        val isFeatureEnabled =
            resources.getBoolean(R.bool.in_app_video_feedback_pop_up_enabled)
        // A missing application counts as zero, which blocks the automatic popup.
        val autoPopCount = qbankApplication?.videoFeedbackPopUpCount ?: 0
        // 4: playback ended
        if (playbackState == 4 &&
            !lectureViewModel.isFromTestWindow &&
            isFeatureEnabled &&
            autoPopCount > 0 &&
            lectureViewModel.currentLecture?.showAutoFeedbackPopup == true
        ) {
            // Each automatic popup lowers the app-wide count by one, so a count of 2 allows two
            // more end-of-video popups across lectures. A submitted feedback clears
            // showAutoFeedbackPopup, which blocks a repeat for that lecture.
            navigateToFeedbackPopup()
            qbankApplication?.videoFeedbackPopUpCount = autoPopCount.minus(1)
        }
    }

    override fun onPlayNextVideo() {
        // Progress is synced before the next lecture is read. If the list view model has no next
        // lecture, nothing plays even though the sync already ran.
        if (hasNextLecture()) {
            syncLectureDataWithLectureList()
            val nextLecture = lectureListViewModel.nextLectureUnderCurrentSubject ?: return
            playAsNextOrPrevVideo(nextLecture)
        }
    }

    override fun onPlayPreviousVideo() {
        if (hasPrevLecture()) {
            syncLectureDataWithLectureList()
            val previousLecture =
                lectureListViewModel.previousLectureUnderCurrentSubject ?: return
            playAsNextOrPrevVideo(previousLecture)
        }
    }

    /**
     * Next and previous are refused while any non-blank search query is active, whatever the list
     * contains.
     */
    override fun hasNextLecture(): Boolean =
        lectureViewModel.searchQuery.isBlank() &&
                lectureListViewModel.hasNextLectureUnderCurrentSubject()

    override fun hasPrevLecture(): Boolean =
        lectureViewModel.searchQuery.isBlank() &&
                lectureListViewModel.hasPreviousLectureUnderCurrentSubject()

    override fun updateParentContainerView(isFullScreen: Boolean) {
        binding.isVideoInFullScreen = isFullScreen
    }

    override fun updateLevel3DivisionList() {
        // no third-level division list on this screen
    }

    override fun saveVideo(fileId: Int) {
        // Runs in lifecycleScope, so it is cancelled with the fragment. With no network the save
        // is skipped without an error, and fileId is not used.
        lifecycleScope.launch {
            runIfNetworkAvailable(showExplicitError = false) { lectureViewModel.saveLecture() }
        }
    }

    override fun onPause() {
        super.onPause()
        // The service keeps running while this fragment is still registered as current, and stops
        // only once another fragment has taken that place.
        if (parentActivity?.currentFragment != TAG) {
            stopService()
        }
    }

    /**
     * Syncs the lecture progress and resets the search before leaving the screen.
     */
    override fun onBackPressed() {
        syncLectureDataWithLectureList()
        lectureViewModel.run {
            // Clearing the id makes the next opening of this screen use the lecture id from its
            // arguments.
            currentLectureId = null
            resetSearch(lectureListViewModel.lecturesUnderCurrentSubject)
        }
        parentActivity?.backOrClose()
    }

    override fun onUpdateTimeSpent() {
        // Reports the base player's elapsed time to the view model as time spent.
        lectureViewModel.updateTotalTimeSpendInSeconds(elapsedTime = (this.elapsedTime))
    }

    override fun updateToolBarVisibility() {
        toolbar?.visibleOrGone(!isVideoInFullScreenMode())
    }

    private inline fun runIfNetworkAvailable(
        showExplicitError: Boolean = true,
        action: () -> Unit
    ) {
        // The action runs only with a network. Without one, showExplicitError decides between
        // signalling networkUnavailable and silently skipping.
        when {
            context.isNetworkAvailable -> action()
            showExplicitError -> lectureViewModel.networkUnavailable()
        }
    }

    companion object {
        const val TAG = "NursingLectureFragment"
        private const val LECTURE_ID_KEY = "LECTURE_ID"
        private const val IS_FROM_TEST_INTERFACE_KEY = "IS_FROM_TEST_WINDOW"
        /**
         * Results of getLectureIndexById are compared against this value to mean not found.
         */
        private const val INVALID_INDEX = -1

        /**
         * The two arguments are read back by initializeViewModel and setupCurrentLecture.
         */
        fun newInstance(
            lectureId: Int,
            isFromTestInterface: Boolean
        ) = NursingLectureFragment().apply {
            arguments = bundleOf(
                LECTURE_ID_KEY to lectureId,
                IS_FROM_TEST_INTERFACE_KEY to isFromTestInterface
            )
        }
    }
}
