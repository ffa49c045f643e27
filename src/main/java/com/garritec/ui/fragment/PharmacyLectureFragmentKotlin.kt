/*
 * Shows one lecture video with a searchable list of its level3 divisions. Loading starts from the
 * fragment arguments in setupCurrentLecture, and the fetched lecture arrives through the
 * onLectureFetched observer, which builds the toolbar, header and list and then starts playback.
 * Player callbacks inherited from BaseVideoPlayerFragment (playerStateChanged,
 * updateLevel3DivisionList, next/previous) keep the highlighted division in step with the playing
 * position. Bookmark clicks move the player to a chosen division. Two activity-scoped view models
 * hold the lecture, the lecture list and the search state, and progress is saved through them
 * before switching lectures or leaving.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritec.R
import com.garritec.adapters.PharmacyLectureNavigationRecyclerAdapterKotlin
import com.garritec.bean.Lecture
import com.garritec.bean.LectureFileDetails
import com.garritec.bean.LectureLevel3DivisionKotlin
import com.garritec.bean.LectureTopic
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.PharmacyLectureFragmentBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerQueryTextListener
import com.garritec.extensions.setupDefaultSearchViewUI
import com.garritec.extensions.setupVideoLayoutFocus
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.activity.FeedbackWindowActivityKotlin
import com.garritec.ui.activity.NotesInWebViewWindowActivityKotlin
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.CommonViewUtils
import com.garritec.util.CustomException
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.PharmacyLectureListViewModelKotlin
import com.garritec.viewmodel.PharmacyLectureViewModelKotlin

/**
 * Reports to the base player through the inherited playVideo, seekPlayer and stopVideo, and
 * receives its events through the overrides further down.
 */
class PharmacyLectureFragmentKotlin : BaseVideoPlayerFragment() {

    private lateinit var binding: PharmacyLectureFragmentBinding

    /**
     * Set in onViewCreated. It supplies the API service to both view models and the feedback popup
     * counter read when playback ends.
     */
    private var qBankApplication: QbankApplication? = null
    /**
     * Kept because playVideo runs later, once the lecture fetch completes, and still needs the
     * bundle given to onViewCreated.
     */
    private var savedInstanceState: Bundle? = null

    /**
     * Null when the host is not a ParentActivity. The header, service listener and currentFragment
     * calls are then skipped.
     */
    private val parentActivity: ParentActivity? by lazy { requireActivity() as? ParentActivity }

    /**
     * Scoped to the activity rather than the fragment, so currentLectureId and searchQuery outlive
     * this view and any fragment of the same activity gets the same instance.
     */
    private val lectureViewModel: PharmacyLectureViewModelKotlin by lazy {
        ViewModelProviders.of(requireActivity()).get(PharmacyLectureViewModelKotlin::class.java)
    }

    /**
     * Activity-scoped like lectureViewModel. It holds the list of lectures used for next/previous
     * and the test-window lookup.
     */
    private val lectureListViewModel: PharmacyLectureListViewModelKotlin by lazy {
        ViewModelProviders.of(requireActivity()).get(PharmacyLectureListViewModelKotlin::class.java)
    }

    /**
     * Looked up in the activity layout on first read. The unchecked cast throws if no view with
     * that id exists at that moment.
     */
    private val toolbar: Toolbar by lazy { activity?.findViewById<View>(R.id.toolbar) as Toolbar }

    /**
     * Rebuilt on every lecture fetch and null before the first one, so the ?. calls made earlier
     * do nothing.
     */
    private var level3DivisionsAdapter: PharmacyLectureNavigationRecyclerAdapterKotlin? = null

    private val colorMode: Int by lazy { QbankEnums.ColorMode.WHITE.colorModeId }
    private val courseContentTypeId: Int by lazy { QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId() }

    /**
     * Whole seconds of contentPosition, clamped at zero. For example, 12,500 gives 12 and a
     * negative position gives 0; playerStateChanged compares this value with
     * currentPlayingPosition.
     */
    private val videoCurrentPosition: Long
        get() = (contentPosition / 1000).coerceAtLeast(0L)

    /**
     * Raised by a bookmark seek so the next ready-while-playing event does not recompute the
     * division from the position. That event clears it again.
     */
    private var isJumpTo = false

    // Overrides
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, since the fragment manager attaches the returned root to the
        // container.
        binding = PharmacyLectureFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The API service must reach both view models before setupCurrentLecture sends requests.
        // If the application or its service is null, neither is initialized.
        qBankApplication = requireActivity().qBankApplicationContext()
        qBankApplication?.let { app ->
            app.retrofitApiService?.let { api ->
                lectureViewModel.initializeRetrofitService(api)
                lectureListViewModel.initializeRetrofitService(api)
            }
        }

        // Stored for playVideoWithSubtitle, which runs only after the asynchronous fetch.
        this.savedInstanceState = savedInstanceState

        // onPause compares currentFragment with TAG to decide whether to stop the service.
        parentActivity?.apply {
            currentFragment = TAG
            setServiceListener(this@PharmacyLectureFragmentKotlin)
        }

        // Without arguments no lecture is requested, and the screen stays empty until an observer
        // delivers one.
        arguments?.let { setupCurrentLecture(it) }

        binding.lectureLayout.setupVideoLayoutFocus()

        // Observers are tied to viewLifecycleOwner, so they stop with this view and are registered
        // again on the next onViewCreated.
        setupObservers()
    }

    private fun setupObservers() {
        // This is the single entry point for showing a lecture, whether it came from
        // setupCurrentLecture, the test-window path or next/previous navigation.
        lectureViewModel.onLectureFetched.observe(viewLifecycleOwner) {
            onLectureFetched(it)
        }
        lectureViewModel.onQueryMatchingLevel3DivisionsFound.observe(viewLifecycleOwner) {
            // The !! throws if the view model ever posts a null result list.
            onLevel3DivisionsSearchComplete(it!!, lectureViewModel.searchQuery)
        }
        lectureViewModel.exception.observe(viewLifecycleOwner) { handleExceptions(it) }
        lectureListViewModel.exception.observe(viewLifecycleOwner) { handleExceptions(it) }

        // Second step of the test-window path. After getLectureListByIdUnsigned reports the
        // lecture loaded, the lecture itself is requested, and it then arrives through
        // onLectureFetched.
        lectureListViewModel.onLectureLoadedInTestWindow.observe(viewLifecycleOwner) { lectureId ->
            lectureViewModel.initializeLecture(
                lectureId!!,
                requireActivity().getQBankId()
            )
        }
        // The lecture list view model asks for this alert, which offers a subscription upgrade,
        // instead of opening a locked lecture.
        lectureListViewModel.onShowLockedAlert.observe(viewLifecycleOwner) {
            CommonViewUtils.showSubscriptionUpgradeAlert(requireActivity(), getString(R.string.lecture))
        }
    }

    /**
     * Technical errors show only the generic technical error code. Any other error shows the
     * exception's own title and message with an OK button.
     */
    private fun handleExceptions(exception: CustomException) {
        if (exception.isTechnicalError)
            context.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE)
        else
            context.showAlertDialog(
                exception.title,
                exception.message,
                positiveLabel = getString(R.string.ok),
            )
    }

    // Private helper methods
    private fun setupCurrentLecture(bundle: Bundle) {
        // Stored in the view model before any request, because the toolbar, note icon, progress
        // saving and feedback popup all branch on it later.
        lectureViewModel.isFromTestWindow = bundle.getBoolean(IS_FROM_TEST_INTERFACE_KEY)

        // A non-null currentLectureId held by the activity-scoped view model takes precedence over
        // the argument, so a re-created fragment reopens that lecture. onBackPressed clears it.
        val id = lectureViewModel.currentLectureId ?: bundle.getInt(LECTURE_ID_KEY)
        val qBankId = requireActivity().getQBankId()

        // When offline, neither request is sent and the view model's networkUnavailable is called
        // instead.
        runIfNetworkAvailable {
            if (lectureViewModel.isFromTestWindow)
                lectureListViewModel.getLectureListByIdUnsigned(id, qBankId)
            else
                lectureViewModel.initializeLecture(id, qBankId)
        }
    }

    /**
     * Called from onLectureFetched only outside the test window. In full-screen mode the toolbar
     * is hidden and its note and feedback icons are not wired up.
     */
    private fun initializeToolbar() {
        parentActivity?.supportActionBar?.title = lectureViewModel.lectureFileDivisionName
        toolbar?.apply {
            visibleOrGone(!isVideoInFullScreenMode)

            if (!isVideoInFullScreenMode) {
                findViewById<CustomTextView>(R.id.cpaNoteTV)?.apply {
                    visible()
                    setOnClickListener { navigateToLectureNotesPopup() }
                }

                findViewById<ImageView>(R.id.feedback)?.apply {
                    visible()
                    setOnClickListener { navigateToFeedbackPopup() }
                }
                initializeNoteIcon()
            }
        }
    }

    /**
     * Non-blank notes on the current level3 division give the solid icon with the selected style;
     * otherwise the light icon is used. It is re-run after seeks, division changes and saved notes
     * so the icon follows the current division.
     */
    private fun initializeNoteIcon() {
        toolbar?.findViewById<CustomTextView>(R.id.cpaNoteTV)?.apply {
            val (type, icon) = if (!lectureViewModel.getValidUserNotesFromLevel3Division().isNullOrBlank())
                R.style.cpaNotesSelectedStyles to R.string.fa_solid
            else
                R.style.cpaNotesUnselectedStyles to R.string.fa_light
            setTextAppearance(type)
            setCustomTypeface(context.getString(icon))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        }
    }

    /**
     * The current notes go out as existingValue so the editor opens with them. lectureId is null
     * when no source level3 division is set.
     */
    private fun navigateToLectureNotesPopup() {
        val args = bundleOf(
            "existingValue" to lectureViewModel.getValidUserNotesFromLevel3Division(),
            "colorMode" to colorMode,
            "courseContentTypeId" to courseContentTypeId,
            "lectureId" to lectureViewModel.sourceLevel3Division?.lectureId
        )
        // The request code is matched in onActivityResult to route the result to onNotesSaved.
        startActivityForResult(
            Intent(requireActivity(), NotesInWebViewWindowActivityKotlin::class.java).putExtras(args),
            QbankConstants.NOTES_WINDOW_ACTIVITY
        )
    }

    /**
     * Opened by the toolbar icon and also automatically from playerStateChanged when playback
     * ends.
     */
    private fun navigateToFeedbackPopup() {
        val args = bundleOf(
            "shouldUseVideoFeedback" to true,
            "colorMode" to colorMode,
            "forceCloseOnResume" to true,
            "useUWorldTheme" to true,
            "testOrTopicId" to lectureViewModel.getLectureIdByLevel3DivisionTimestamp(),
            "topicName" to lectureViewModel.lectureName,
            "courseContentTypeId" to courseContentTypeId,
            "lectureId" to lectureViewModel.sourceLevel3Division?.lectureId
        )
        // The request code is matched in onActivityResult to clear auto-feedback and show the
        // thank-you dialog.
        startActivityForResult(
            Intent(requireActivity(), FeedbackWindowActivityKotlin::class.java).putExtras(args),
            QbankConstants.FEEDBACK_WINDOW_ACTIVITY
        )
    }

    /**
     * Without a playable video file the fetched lecture is ignored entirely: no header, toolbar,
     * list or playback.
     */
    private fun onLectureFetched(lecture: Lecture) {
        val (video, subtitle) = lectureViewModel.getLectureFileDetailsToPlay(lecture)
        if (video == null) return

        lectureViewModel.currentLecture?.subDivisionName?.let {
            parentActivity?.setActivityHeader(it, null)
        }

        if (!lectureViewModel.isFromTestWindow) initializeToolbar()

        // The binding flag follows the player's current full-screen state so the layout matches it
        // from the start.
        binding.isVideoInFullScreen = isVideoInFullScreenMode

        // The division list is built before playback starts.
        loadLevel3DivisionsView()
        playVideoWithSubtitle(lecture, video, subtitle)
    }

    private fun playVideoWithSubtitle(
        lecture: Lecture,
        videoFile: LectureFileDetails,
        subtitleFile: LectureFileDetails?
    ) {
        // Start offset from the first file title. It is 0 when the list is null or empty, or when
        // that title has no value.
        val timeStampInTestInterface =
            lecture.lectureFileTitleList?.firstOrNull()?.level3TimeStampInTestInterface ?: 0

        // The base player receives the bundle saved in onViewCreated, the test-window flag and
        // offset, the lecture names, and the two views it plays into.
        playVideo(
            videoFile,
            subtitleFile,
            false,
            lectureViewModel.isFromTestWindow,
            false,
            lecture.superDivisionName,
            lecture.subDivisionName,
            savedInstanceState,
            binding.videoPlayer,
            binding.lectureLayout,
            false,
            timeStampInTestInterface
        )
    }

    /**
     * The header and the adapter come before the list is loaded into the view model. Search is
     * wired last, inside setupLevel3DivisionsList.
     */
    private fun loadLevel3DivisionsView() {
        setupLectureHeader()
        setupLevel3DivisionsAdapter()
        setupLevel3DivisionsList()
    }

    private fun setupLectureHeader() {
        binding.fileDivisionNameTV.text = lectureViewModel.currentLecture?.subDivisionName

        val totalTime = lectureViewModel.getTotalTimeInMinutesForCurrentLecture()
        // The unit is singular for 1 or less. For example, 1 gives "min" and 45 gives "mins".
        val minOrMins = if (totalTime > 1) "mins" else "min"
        binding.timeNoTV.text = String.format(getString(R.string.lectureTime), totalTime, minOrMins)
    }

    private fun setupLevel3DivisionsList() {
        // The list source depends on isFromTestWindow. The result becomes the view model's
        // complete division list, on which search then works.
        val level3DivisionList =
            lectureListViewModel.getCompleteLevel3DivisionInLectureDetailsScreen(lectureViewModel.isFromTestWindow)
        lectureViewModel.setupCompleteLevel3Divisions(level3DivisionList)
        setupLevel3DivisionsSearch()
    }

    private fun setupLevel3DivisionsAdapter() {
        // Lecture level3 division list
        binding.lectureNavigationRecyclerView.apply {
            // The adapter highlights the entry whose lecture id and timestamp match. Both default
            // to 0 when there is no source division.
            this@PharmacyLectureFragmentKotlin.level3DivisionsAdapter =
                PharmacyLectureNavigationRecyclerAdapterKotlin(
                    lectureViewModel.completeLevel3Divisions,
                    this@PharmacyLectureFragmentKotlin::onLevel3DivisionBookmarkClick,
                    lectureViewModel.sourceLevel3Division?.lectureId
                        ?: 0,
                    lectureViewModel.sourceLevel3Division?.timestamp
                        ?: 0
                )
            adapter = level3DivisionsAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * Progress is saved for the division being left before the current lecture changes. The seek
     * comes last because it reads sourceLevel3Division after
     * updateCurrentLectureOnLevel3BookmarkClick has run.
     */
    private fun onLevel3DivisionBookmarkClick(
        newLevel3Division: LectureLevel3DivisionKotlin
    ) {
        lectureViewModel.saveLecturesWithLevel3Divisions()
        lectureViewModel.updateCurrentLectureOnLevel3BookmarkClick(newLevel3Division)
        level3DivisionsAdapter?.apply {
            currentPlayingLectureId = newLevel3Division.lectureId
            currentPlayingTimestamp = newLevel3Division.timestamp
            // The whole list is redrawn because the highlight can move from any row to any other.
            notifyDataSetChanged()
        }
        seekPlayerToLevel3BookmarkPosition()
    }

    private fun seekPlayerToLevel3BookmarkPosition() {
        // Timestamps are seconds and seekPlayer takes thousandths, so 95 becomes 95,000, the
        // inverse of videoCurrentPosition. With no source division nothing happens.
        lectureViewModel.sourceLevel3Division?.timestamp?.let {
            isJumpTo = true
            seekPlayer(it * 1000)
            if (!lectureViewModel.isFromTestWindow) initializeNoteIcon()
        }
    }

    /**
     * Outside the test window the raw contentPosition is stored first. A null result from the view
     * model leaves the highlight unchanged.
     */
    private fun updateCurrentLectureWhenPlaying(level3DivisionIndex: Int) {
        if (!lectureViewModel.isFromTestWindow)
            lectureViewModel.updateVideoPositionForCurrentLecture(contentPosition)
        lectureViewModel.updateCurrentLectureWhenPlaying(level3DivisionIndex)?.let {
            level3DivisionsAdapter?.apply {
                currentPlayingLectureId = it.lectureId
                currentPlayingTimestamp = it.timestamp
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The view model receives the whole-second position and calls back with a division index. The
     * note icon is refreshed there only outside the test window.
     */
    private fun syncLevel3DivisionWhenPlaying() {
        lectureViewModel.checkLevel3DivisionUpdates(currentPlayingPosition.toInt()) {
            updateCurrentLectureWhenPlaying(it)
            if (!lectureViewModel.isFromTestWindow) initializeNoteIcon()
        }
    }

    /**
     * Runs only when a current lecture exists and only outside the test window. It copies the
     * playing position into the lecture list.
     */
    private fun syncLectureDataWithLectureList() {
        lectureViewModel.currentLecture?.let {
            if (!lectureViewModel.isFromTestWindow)
                lectureListViewModel.syncLectureDataInLectureList(currentPlayingPosition.toDouble())
        }
    }

    /**
     * The current video is stopped before the request. The new lecture then arrives through
     * onLectureFetched, which rebuilds the list and starts playback.
     */
    private fun navigateToLecture(lectureId: Int) {
        stopVideo()
        lectureViewModel.getLecture(lectureId, requireActivity().getQBankId())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results, or results without data, are ignored for both windows.
        if (resultCode != Activity.RESULT_OK || data == null) return

        when (requestCode) {
            QbankConstants.NOTES_WINDOW_ACTIVITY -> onNotesSaved(data)
            QbankConstants.FEEDBACK_WINDOW_ACTIVITY -> {
                // After feedback is returned, auto-show is cleared on both the lecture and its
                // first file title, because playerStateChanged reads either one depending on
                // whether the list is non-empty.
                lectureViewModel.currentLecture?.showAutoFeedbackPopup = false
                lectureViewModel.currentLecture?.lectureFileTitleList?.firstOrNull()?.showAutoFeedbackPopup = false
                onFeedbackSubmitted(data)
            }
        }
    }

    /**
     * Acts only when updateToQuestion is true. A missing result is saved as an empty string, so
     * the icon switches back to the light style.
     */
    private fun onNotesSaved(intent: Intent) {
        if (intent.getBooleanExtra(
                "updateToQuestion",
                false
            )
        ) {
            val lectureId = intent.getIntExtra("lectureId", 0)
            val existingValue = intent.getStringExtra("result")
            lectureViewModel.saveLectureNotesWithLevel3Divisions(lectureId, existingValue ?: "")
            initializeNoteIcon()
        }
    }

    private fun onFeedbackSubmitted(intent: Intent) {
        if (intent.getBooleanExtra("showThankyouMsg", false)) {
            CommonViewUtils.showThankYouMessageDialog(getValidFragmentManager())
        }
    }

    /**
     * The query is passed along with the matches the view model found.
     */
    private fun onLevel3DivisionsSearchComplete(
        newLevel3Divisions: List<LectureLevel3DivisionKotlin>,
        searchQuery: String
    ) {
        level3DivisionsAdapter?.submitList(newLevel3Divisions, searchQuery)
    }

    /**
     * The close button and clearing the text both reset the search. Submitting the same query
     * again does not fetch again. setNextAndPreviousButton is refreshed after each change because
     * hasNextLecture and hasPrevLecture depend on searchQuery being blank.
     */
    private fun setupLevel3DivisionsSearch() {
        binding.searchView.apply {
            setupDefaultSearchViewUI(
                lectureViewModel.searchQuery,
                onCloseButtonClick = {
                    lectureViewModel.resetSearch()
                    requireActivity().closeKeyBoard()
                },
                isTablet = requireActivity().isTablet()
            )
            registerQueryTextListener(
                onQueryTextChange = { newText ->
                    if (newText.isEmpty()) lectureViewModel.resetSearch()
                    setNextAndPreviousButton(null)
                },
                onQueryTextSubmit = { trimQuery ->
                    if (trimQuery != lectureViewModel.searchQuery) {
                        lectureViewModel.searchQuery = trimQuery
                        lectureViewModel.getQueryMatchingLevel3Divisions()
                    }
                    setNextAndPreviousButton(null)
                }
            )
        }
    }

    override fun playerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // 3 = ready, 4 = ended
        if (playWhenReady && playbackState == 3) {
            // For example, with currentPlayingPosition 12 and a player at 13 seconds, the position
            // is recorded and the division resynced. The first ready event after a bookmark seek
            // skips this and only clears isJumpTo.
            if (videoCurrentPosition != currentPlayingPosition && !isJumpTo) {
                currentPlayingPosition = videoCurrentPosition
                syncLevel3DivisionWhenPlaying()
            }
            isJumpTo = false
        } else if (playbackState == 4) {
            // Show video feedback popup if the conditions match
            if (lectureViewModel.isFromTestWindow ||
                !resources.getBoolean(R.bool.in_app_video_feedback_pop_up_enabled)
            ) return

            // Stops here when the application object or its counter is null, or when the counter
            // is zero or below.
            qBankApplication?.videoFeedbackPopUpCount?.takeIf { it > 0 } ?: return

            val lectureFileTitleList = lectureViewModel.currentLecture?.lectureFileTitleList
            // When a non-empty file title list exists, its first entry decides whether feedback is
            // auto-shown and the lecture-level flag is ignored.
            val isAutoShow =
                if (!lectureFileTitleList.isNullOrEmpty()) lectureFileTitleList[0].showAutoFeedbackPopup
                else lectureViewModel.currentLecture?.showAutoFeedbackPopup
            // Each automatic popup lowers the counter by one, for example from 2 to 1. Once it
            // reaches 0, the check above blocks further automatic popups.
            if (isAutoShow == true) {
                navigateToFeedbackPopup()
                qBankApplication?.videoFeedbackPopUpCount =
                    qBankApplication?.videoFeedbackPopUpCount!! - 1
            }
        }
    }

    /**
     * Keeps the layout flag in step when the base player enters or leaves full screen.
     */
    override fun updateParentContainerView(isFullScreen: Boolean) {
        binding.isVideoInFullScreen = isFullScreen
    }

    /**
     * fileId is not used; the whole lecture is saved along with its divisions.
     */
    override fun saveVideo(fileId: Int) {
        lectureViewModel.saveLecturesWithLevel3Divisions()
    }

    /**
     * elapsedTime comes from the base player and is passed on as the total time spent.
     */
    override fun onUpdateTimeSpent() {
        lectureViewModel.updateTotalTimeSpendInSeconds(elapsedTime)
    }

    /**
     * Hides the toolbar in full screen and shows it otherwise, as initializeToolbar does on load.
     */
    override fun updateToolBarVisibility() {
        toolbar.visibleOrGone(!isVideoInFullScreenMode)
    }

    /**
     * Lets the base player ask for the same division sync that playback events trigger.
     */
    override fun updateLevel3DivisionList() {
        syncLevel3DivisionWhenPlaying()
    }

    /**
     * Next and previous are unavailable while a search query is active, even when the list has
     * more lectures.
     */
    override fun hasNextLecture(): Boolean {
        return lectureViewModel.searchQuery.isBlank() && lectureListViewModel.hasNextLecture()
    }

    override fun hasPrevLecture(): Boolean {
        return lectureViewModel.searchQuery.isBlank() && lectureListViewModel.hasPreviousLecture()
    }

    /**
     * The topic's last-viewed division decides which lecture opens. When none is found, nothing
     * happens and the current video keeps playing.
     */
    private fun playAsNextOrPrevVideo(lectureTopic: LectureTopic) {
        lectureViewModel.getLectureIdByLastViewedDivision(lectureTopic)?.let {
            navigateToLecture(it)
        }
    }

    /**
     * The current lecture is saved and synced into the list before getNextLecture moves away from
     * it.
     */
    override fun onPlayNextVideo() {
        if (!hasNextLecture()) return
        lectureViewModel.saveLecturesWithLevel3Divisions()
        syncLectureDataWithLectureList()
        lectureListViewModel.getNextLecture()?.let { playAsNextOrPrevVideo(it) }
    }

    /**
     * Follows the same save-then-sync order as onPlayNextVideo before moving back.
     */
    override fun onPlayPreviousVideo() {
        if (!hasPrevLecture()) return
        lectureViewModel.saveLecturesWithLevel3Divisions()
        syncLectureDataWithLectureList()
        lectureListViewModel.getPreviousLecture()?.let { playAsNextOrPrevVideo(it) }
    }

    /**
     * The service is stopped only when another fragment has become current. While this one is
     * still current it is left alone.
     */
    override fun onPause() {
        super.onPause()
        if (parentActivity?.currentFragment != TAG) stopService()
    }

    /**
     * After saving and syncing, currentLectureId is cleared so the next opening uses its argument
     * in setupCurrentLecture, and the search is reset before leaving.
     */
    override fun onBackPressed() {
        lectureViewModel.saveLecturesWithLevel3Divisions()
        syncLectureDataWithLectureList()

        lectureViewModel.currentLectureId = null
        lectureViewModel.resetSearch()
        (activity as? ParentActivity)?.backOrClose()
    }

    /**
     * The action runs only when a network is available; otherwise the view model is told the
     * network is unavailable.
     */
    private inline fun runIfNetworkAvailable(action: () -> Unit) {
        if (context.isNetworkAvailable()) action()
        else lectureViewModel.networkUnavailable()
    }

    companion object {
        const val TAG = "PharmacyLectureFragmentKotlin"

        private const val LECTURE_ID_KEY = "LECTURE_ID"
        private const val IS_FROM_TEST_INTERFACE_KEY = "IS_FROM_TEST_WINDOW"

        /**
         * Builds the arguments that setupCurrentLecture reads, keyed by the two private constants.
         */
        fun newInstance(lectureId: Int, isFromTestInterface: Boolean): PharmacyLectureFragmentKotlin {
            return PharmacyLectureFragmentKotlin().apply {
                arguments = bundleOf(
                    LECTURE_ID_KEY to lectureId,
                    IS_FROM_TEST_INTERFACE_KEY to isFromTestInterface
                )
            }
        }
    }
}
