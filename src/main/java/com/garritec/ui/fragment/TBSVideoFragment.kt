/*
 * Shows a list of study-resource videos under the video player and plays whichever one is
 * selected. On start it either reuses the file list cached on the application object or asks the
 * activity-scoped view model to fetch it, and both paths end in the same success event. The
 * observer for that event syncs the list and base path between application and view model, builds
 * the adapter and starts the current video. Item clicks change the view model's current video,
 * replay it and refresh the old and new rows. Fetching and playing both run only when the network
 * is available.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritec.R
import com.garritec.adapters.TBSVideosRecyclerAdapter
import com.garritec.bean.LectureFileDetails
import com.garritec.bean.StudyResourceFile
import com.garritec.config.QbankApplication
import com.garritec.databinding.FragmentTbsLectureDetailBinding
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.activity.ParentActivity
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.TBSVideoViewModel
import com.garritec.util.QbankConstants

class TBSVideoFragment : BaseVideoPlayerFragment() {

    private lateinit var binding: FragmentTbsLectureDetailBinding
    private var adapter: TBSVideosRecyclerAdapter? = null
    /**
     * Scoped to the activity rather than the fragment, so the current video and lists survive
     * recreation of this fragment.
     */
    private val viewModel: TBSVideoViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(TBSVideoViewModel::class.java)
    }
    private lateinit var qBankApplication: QbankApplication
    private var bundle: Bundle? = null

    companion object {
        const val TAG = "TBSVideoFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentTbsLectureDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Returning here skips observer setup too, so nothing loads at all without the application
        // context.
        qBankApplication = requireActivity().qBankApplicationContext() ?: return
        bundle = savedInstanceState

        (activity as? ParentActivity)?.apply {
            currentFragment = TAG
            supportActionBar?.title = getString(R.string.tbs_video_header)
        }

        updateToolBarVisibility()

        binding.viewModel = viewModel
        binding.isVideoInFullScreen = isVideoInFullScreenMode()
        initObservers()

        // With a cached list the success event is fired directly, so no network request is made
        // and the observer copies the cache into the view model.
        if (!qBankApplication.studyResourceFilesList.isNullOrEmpty())
            viewModel.getStudyResourcesSuccessfulEvent.call()
        else
            checkIfNetworkAvailable {
                // If the Retrofit service is null, nothing is fetched and no error is shown.
                qBankApplication.retrofitApiService?.let {
                    viewModel.initializeRetrofitService(it)
                    viewModel.getStudyResources(7)
                }
            }
    }

    private fun initObservers() {
        viewModel.getStudyResourcesSuccessfulEvent.observe(viewLifecycleOwner) {
            // Syncs in whichever direction has data: a cached list is pulled into the view model,
            // otherwise the freshly fetched list is stored on the application so later visits skip
            // the network.
            if (!qBankApplication.studyResourceFilesList.isNullOrEmpty()) {
                viewModel.studyResourceFilesList = qBankApplication.studyResourceFilesList
                viewModel.studyResourceFileBasePath =
                    qBankApplication.studyResourceFileBasePath
            } else {
                qBankApplication.studyResourceFilesList = viewModel.studyResourceFilesList
                qBankApplication.studyResourceFileBasePath =
                    viewModel.studyResourceFileBasePath
            }
            // On restore the activity-scoped view model keeps its current video, so reinitialising
            // would lose the selection.
            if (bundle == null) viewModel.initializeVideoList()
            setVideoListAdapter()
            playVideo(viewModel.currentVideo)
        }

        viewModel.exception.observe(viewLifecycleOwner) { e ->
            if (e.isTechnicalError)
                context.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE)
            else
                context.showAlertDialog(
                    e.title, e.message, false, 0,
                    getString(R.string.ok)
                )
        }
    }

    private fun setVideoListAdapter() {
        // Rebuilt each time the success event fires, before the adapter is created from it.
        viewModel.initializeVideoFlatList()

        viewModel.videoFlatList?.let {
            val adapter = TBSVideosRecyclerAdapter(
                it,
                viewModel.currentVideo,
                ::onLectureItemClick
            )

            binding.videoList.adapter = adapter
            this.adapter = adapter
            binding.videoList.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun onLectureItemClick(currentPlayingVideo: StudyResourceFile) {
        // Read before and after assigning currentVideo so both the old and the new rows can be
        // redrawn, e.g. moving from row 2 to row 5 notifies rows 2 and 5.
        val previouslyPlayingLectureIdFromFlatList = viewModel.currentPlayingVideoIdxFromFlatList
        viewModel.currentVideo = currentPlayingVideo
        val newLectureIdFromFlatList = viewModel.currentPlayingVideoIdxFromFlatList

        viewModel.currentVideo?.let { currentVideo ->
            playVideo(currentVideo)
            adapter?.updateCurrentPlayingVideo(currentVideo)
            // An index of -1 means the video is not in the flat list, so that row is not notified.
            adapter.takeIf { previouslyPlayingLectureIdFromFlatList > -1 }
                ?.notifyItemChanged(previouslyPlayingLectureIdFromFlatList)
            adapter.takeIf { newLectureIdFromFlatList > -1 }
                ?.notifyItemChanged(newLectureIdFromFlatList)
        }
    }

    private fun playVideo(video: StudyResourceFile?) {
        video ?: return

        binding.videoPlayer.playerLinearLayout.visible()
        // Without a base path no file paths can be built and nothing plays, though the player
        // layout has already been made visible.
        viewModel.studyResourceFileBasePath?.let { studyResourceFileBasePath ->
            val videoDetails = LectureFileDetails().apply {
                id = video.id
                typeId = video.resourceTypeId
                path = video.videoFullFilePath(studyResourceFileBasePath)
            }
            val subTitleDetails = LectureFileDetails().apply {
                typeId = QbankEnums.LectureFileStorageType.SUBTITLE.fileStorageTypeId
                path = video.subtitleFullFilePath(studyResourceFileBasePath)
            }

            // Checked at play time as well, so going offline after the list loads reports through
            // networkUnavailable instead of playing.
            checkIfNetworkAvailable {
                playVideo(
                    videoDetails,
                    subTitleDetails,
                    false,
                    false,
                    true,
                    video.fileTitle,
                    "",
                    bundle,
                    binding.videoPlayer,
                    binding.parentLayout,
                    true,
                    0
                )
            }
        }
    }

    override fun playerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    override fun updateParentContainerView(isFullScreen: Boolean) {
        // The layout binding reacts to this flag when the player enters or leaves full screen.
        binding.isVideoInFullScreen = isFullScreen
    }

    override fun onBackPressed() {
        (requireActivity() as? ParentActivity)?.backOrClose()
    }

    override fun onPlayPreviousVideo() {

    }

    override fun onPlayNextVideo() {

    }

    // Hides the toolbar while the video is in full screen
    override fun updateToolBarVisibility() {
        requireActivity().findViewById<View>(R.id.toolbar).visibleOrGone(!isVideoInFullScreenMode())
    }

    /**
     * Next and previous always report no neighbouring lecture, and saving, time tracking and level
     * updates do nothing for this list.
     */
    override fun saveVideo(fileId: Int) = Unit

    override fun hasNextLecture() = false

    override fun hasPrevLecture() = false

    override fun onUpdateTimeSpent() = Unit

    override fun updateLevel3DivisionList() = Unit

    override fun onPause() {
        super.onPause()
        // The player service is stopped only when the parent activity reports another fragment as
        // current; if it still reports this fragment or none, playback continues.
        if (((activity as? ParentActivity)?.currentFragment != null) && (activity as? ParentActivity)?.currentFragment != TAG) {
            stopService()
        }
    }

    /**
     * Runs the action only when connected; otherwise the view model is told the network is
     * unavailable.
     */
    private fun checkIfNetworkAvailable(action: () -> Unit) {
        if (context.isNetworkAvailable())
            action.invoke()
        else
            viewModel.networkUnavailable()
    }
}
