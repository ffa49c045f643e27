/*
 * Plays a course's lectures in the base video player and keeps the view model's current lecture,
 * the list's highlighted row and the player in step. onActivityCreated binds observers to the
 * activity-shared view model and initializes it with the API service and download DAO. It then
 * either fetches the chapter's lectures or reports that there is no network. A fetched list builds
 * the adapter and starts the current or first lecture. Topic selection, row taps, the initial play
 * and next/previous all go through playLecture, which records the lecture and its index before
 * handing its first video file to playVideo.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritec.R
import com.garritec.adapters.LectureDetailListAdapterKotlin
import com.garritec.bean.Lecture
import com.garritec.databinding.FragmentLseLectureDetailBinding
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getViewModelByClassKey
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.isTablet
import com.garritec.extensions.orZero
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.visibleOrGone
import com.garritec.roomdb.UworldRoomDatabase
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.QbankConstants
import com.garritec.viewmodel.LSELectureDetailViewModelKotlin

/**
 * Lectures of one chapter (argument "SUPER_DIVISION_ID", optionally one topic "SUB_DIVISION_ID"):
 * the video player over the list of the chapter's lectures; a lecture of the list plays in the
 * player.
 */
open class LSELectureDetailFragmentKotlin : BaseVideoPlayerFragment() {

    protected lateinit var binding: FragmentLseLectureDetailBinding
    /**
     * Looked up by class key on the activity rather than this fragment, so other screens of the
     * same activity see the same instance. Because the lookup is lazy and uses requireActivity,
     * the first access must come after the fragment is attached.
     */
    protected val viewModel: LSELectureDetailViewModelKotlin by lazy {
        LSELectureDetailViewModelKotlin::class.getViewModelByClassKey(requireActivity())
    }
    private var adapter: LectureDetailListAdapterKotlin? = null
    /**
     * Keeps onActivityCreated's saved instance state until playLecture reaches playVideo, so only
     * the first playback after re-creation receives it.
     */
    private var savedState: Bundle? = null

    /**
     * Overridden by subclasses so that ParentActivity.currentFragment records their own tag.
     */
    protected open val fragmentTag: String = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLseLectureDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stops before any observer or fetch is set up when the fragment is detached, the activity
        // is finishing or there is no application context.
        val activity = activity?.takeIf { !it.isFinishing } ?: return
        val qBankApplication = activity.qBankApplicationContext() ?: return
        savedState = savedInstanceState
        (activity as? ParentActivity)?.currentFragment = fragmentTag
        binding.isVideoInFullScreen = isVideoInFullScreenMode()
        binding.loadLocal = false
        viewModel.isFromTestWindow = arguments?.getBoolean("IS_FROM_TEST_WINDOW") ?: false
        // Observers are tied to viewLifecycleOwner, so they are dropped with the view and are not
        // duplicated when the view is created again.
        viewModel.onLectureListFetched.observe(viewLifecycleOwner) { onLectureListFetched() }
        // A topic id that the view model cannot resolve to a lecture is ignored.
        viewModel.onTopicSelected.observe(viewLifecycleOwner) { lectureId ->
            viewModel.getLecture(lectureId)?.let { playLecture(it) }
        }
        // Technical errors show only the generic error-code alert; any other exception shows its
        // own title and message.
        viewModel.exception.observe(viewLifecycleOwner) { exception ->
            if (exception.isTechnicalError) context.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE)
            else context.showAlertDialog(exception.title, exception.message, positiveLabel = getString(R.string.ok))
        }
        // Without an API service the view model is not initialized here, yet fetchLectures below
        // is still called.
        qBankApplication.retrofitApiService?.let {
            viewModel.initialize(it, UworldRoomDatabase.getDatabase(activity).downloadDaoKotlin())
        }
        // A list already loaded for this chapter is shown again; otherwise it is fetched.
        if (savedInstanceState == null) viewModel.resetValues()
        if (context.isNetworkAvailable()) {
            val subscription = qBankApplication.subscription
            // Missing arguments or a missing subscription fall back to 0 or an empty name; for
            // example, with no "SUB_DIVISION_ID" the fetch is made with sub-division 0.
            viewModel.fetchLectures(
                subscription?.subscriptionId.orZero(),
                activity.getQBankId(),
                arguments?.getInt("SUPER_DIVISION_ID").orZero(),
                arguments?.getInt("SUB_DIVISION_ID").orZero(),
                subscription?.name.orEmpty()
            )
        } else {
            viewModel.networkUnavailable()
        }
    }

    private fun onLectureListFetched() {
        // An empty result leaves the previous adapter and the player untouched.
        if (viewModel.lectures.isEmpty()) return
        // After re-creation the lecture the view model already holds is resumed; on a fresh start
        // the first fetched lecture plays.
        val currentLecture = viewModel.lecture.get() ?: viewModel.lectures.first()
        // Rebuilt on each fetch from the complete or filtered list, with the current lecture id to
        // highlight and the current search query; tapping a row plays that lecture.
        adapter = LectureDetailListAdapterKotlin(
            viewModel.getCompleteOrFilteredLectures(),
            currentLecture.lectureId,
            requireContext().isTablet(),
            viewModel.topicSearchQuery.get().orEmpty(),
            requireActivity().getQBankId()
        ) { lecture -> playLecture(lecture) }
        binding.lseLectureListRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.lseLectureListRecyclerview.adapter = adapter
        playLecture(currentLecture)
    }

    protected fun playLecture(lecture: Lecture) {
        viewModel.lecture.set(lecture)
        // indexOf gives -1 when the lecture is not in viewModel.lectures.
        viewModel.currentPlayingLectureIndex = viewModel.lectures.indexOf(lecture)
        adapter?.currentPlayingLectureId = lecture.lectureId
        // Redraws every row so that the previous highlight is cleared as well.
        adapter?.notifyDataSetChanged()
        // A lecture without video files still becomes current and highlighted, but nothing plays
        // and savedState stays for the next lecture.
        val videoFile = lecture.videoFiles?.firstOrNull() ?: return
        viewModel.lectureVideoFile = videoFile
        viewModel.lectureSubtitleFile = lecture.subTitleFileList?.firstOrNull()
        playVideo(
            videoFile,
            viewModel.lectureSubtitleFile,
            false,
            viewModel.isFromTestWindow,
            false,
            lecture.subDivisionName ?: lecture.topicName,
            lecture.superDivisionName,
            savedState,
            binding.videoPlayer,
            binding.lectureLayout,
            !viewModel.isFromTestWindow,
            0
        )
        // Cleared after the first playVideo so later lectures do not reuse the restored state.
        savedState = null
    }

    /**
     * videoId is not used; the lecture currently held by the view model is saved under its own
     * lectureId.
     */
    override fun saveVideo(videoId: Int) {
        viewModel.lecture.get()?.let { viewModel.saveLecture(it, it.lectureId) }
    }

    override fun playerStateChanged(isReadyForDisplay: Boolean, playbackState: Int) = Unit

    override fun updateParentContainerView(isVideoInFullScreenMode: Boolean) {
        binding.isVideoInFullScreen = isVideoInFullScreenMode
        // In full screen the list is set to GONE so the player can take its space.
        binding.lseLectureListRecyclerview.visibleOrGone(!isVideoInFullScreenMode)
    }

    override fun updateLevel3DivisionList() {
        adapter?.notifyDataSetChanged()
    }

    // Hides the toolbar while the video is in full screen
    override fun updateToolBarVisibility() {
        activity?.findViewById<View>(R.id.toolbar).visibleOrGone(!isVideoInFullScreenMode())
    }

    override fun onBackPressed() {
        (activity as? ParentActivity)?.backOrClose()
    }

    override fun hasPrevLecture(): Boolean = viewModel.hasPrevLecture()

    override fun hasNextLecture(): Boolean = viewModel.hasNextLecture()

    override fun onPlayNextVideo() {
        // When the view model returns no lecture, playback stays as it is.
        viewModel.getNextLecture()?.let { playLecture(it) }
    }

    override fun onPlayPreviousVideo() {
        viewModel.getPrevLecture()?.let { playLecture(it) }
    }

    override fun onUpdateTimeSpent() {
        viewModel.onSaveLectureVideo()
    }

    companion object {
        const val TAG = "LSELectureFragment"
    }
}
