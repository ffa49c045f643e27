/*
 * Shows one downloaded lecture with a video player, a tab strip that switches between a list of
 * sibling lectures and an embedded eBook fragment, and next/previous navigation through those
 * siblings. Most screen state lives in an activity-scoped DownloadLectureViewModel: the current
 * lecture and the selected tab and video positions. onActivityCreated resets that state on a fresh
 * start and reads the lecture from the arguments. It then calls setData directly if the lecture
 * list is already loaded, or waits for lectureListPopulatedEvent. Picking a sibling runs
 * handleNavigation, which stops playback, swaps currentLecture and reruns setData to rebuild the
 * tabs and restart the player.
 */
package com.garritec.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.garritec.R
import com.garritec.bean.Lecture
import com.garritec.bean.LectureFileDetails
import com.garritec.config.QbankApplication
import com.garritec.databinding.FragmentDownloadLectureDetailBinding
import com.garritec.extensions.buildTabs
import com.garritec.extensions.gone
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.recycleradapters.DownloadLectureDetailAdapter
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.viewmodel.DownloadLectureViewModel
import com.garritec.viewmodel.LectureViewModelKotlin

class DownloadLectureDetailFragment : BaseVideoPlayerFragment() {

    /**
     * Activity-scoped; the current lecture is handed to the eBook child fragment through its
     * lecture field and onLectureNavigation.
     */
    private lateinit var lectureViewModel: LectureViewModelKotlin

    private lateinit var binding : FragmentDownloadLectureDetailBinding

    private lateinit var downloadViewModel: DownloadLectureViewModel

    private var listener: TabLayout.OnTabSelectedListener? = null

    /**
     * Set when the user moves to another lecture; the eBook tab consumes it to refresh an already
     * loaded eBook fragment instead of creating a new one.
     */
    private var isUpdateEbookData : Boolean = false

    /**
     * Filled once when the adapter is built; next/previous lookups find the current lecture here
     * with indexOf, so they rely on Lecture equality.
     */
    private val siblingLectures: MutableList<Lecture> = mutableListOf()

    /**
     * Null means the sibling list still has to be built; setData creates it only once and later
     * calls reuse it.
     */
    private var adapter : DownloadLectureDetailAdapter? = null

    private var isCramCourseLecture: Boolean = false

    /**
     * Kept so that later playVideo calls, including those from video tab switches, receive the
     * bundle the fragment was restored with.
     */
    private var savedInstanceStateLocal: Bundle? = null

    /**
     * Kept so the previous video tab callback, which captured an older file list, can be removed
     * before the tabs are rebuilt.
     */
    private var videoSwitchListener: TabLayout.OnTabSelectedListener? = null

    private var qBankApplicationContext: QbankApplication? = null

    /**
     * Makes sure the eBook child fragment is loaded only on the first time the eBook tab is shown.
     */
    private var isEbookFragmentLoaded: Boolean = false

    private var toolbar: Toolbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without the application context nothing is inflated and null is returned, so binding is
        // assigned only on the other branch.
        val application = activity?.qBankApplicationContext()
        if (application == null) {
            return null
        } else {
            qBankApplicationContext = application
            binding = FragmentDownloadLectureDetailBinding.inflate(inflater, viewGroup, false)
            return binding.root
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedInstanceStateLocal = savedInstanceState
        activity?.apply {
            (this as? ParentActivity)?.setCurrentFragment(TAG)
            (this as? ParentActivity)?.setGoBackInterface(this@DownloadLectureDetailFragment)
            // Inside activity?.apply, this refers to the activity, so both view models are shared
            // with other fragments of the same activity and outlive this one.
            lectureViewModel =
                ViewModelProviders.of(this).get(LectureViewModelKotlin::class.java)
            downloadViewModel =
                ViewModelProviders.of(this)
                    .get(DownloadLectureViewModel::class.java.canonicalName ?: "",
                        DownloadLectureViewModel::class.java)
        }
        // The shared view model keeps detail-page state from earlier visits, so a fresh start
        // clears it along with this fragment's flags.
        if (savedInstanceState == null) {
            adapter = null
            downloadViewModel.currentLecture = null
            downloadViewModel.selectedVideoTabPositionDetailPage = 0
            downloadViewModel.selectedTabPositionDetailPage = 0
            isEbookFragmentLoaded = false
            isUpdateEbookData = false
        }
        arguments?.let {
            isCramCourseLecture = it.getBoolean("isCramCourse", false)
            // The lecture is read from the arguments on first creation, or after recreation if the
            // view model no longer holds one.
            if (savedInstanceState == null || downloadViewModel.currentLecture == null) {
                // From API 33 the typed getParcelable overload is used, and the untyped one is
                // used below that.
                downloadViewModel.currentLecture = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("LECTURE", Lecture::class.java)
                } else {
                    it.getParcelable<Lecture>("LECTURE")
                }
                // Starts the lecture with an empty file details map.
                downloadViewModel.currentLecture?.lectureFileDetailsMap = HashMap()
            }
        }

        addObservers()
        setUpToolbar()
        // If the shared list is already loaded the screen is filled at once; otherwise initialize
        // runs and setData follows through the lectureListPopulatedEvent observer. A missing
        // subscription is passed as id 0.
        if (downloadViewModel.getLectureList()?.isNotEmpty() == true) {
            setData()
        } else {
            downloadViewModel.setSubscriptionId(qBankApplicationContext?.subscription?.subscriptionId ?: 0)
            downloadViewModel.initialize()
        }
    }

    override fun onResume() {
        // Re-registered on every resume so back handling returns to this fragment.
        super.onResume()
        (activity as? ParentActivity)?.setGoBackInterface(this)
    }

    private fun addObservers() {
        // Observers are tied to the view lifecycle, so addObservers must run after the view
        // exists.
        downloadViewModel.lectureListPopulatedEvent.observe(viewLifecycleOwner) {
            setData()
        }

        downloadViewModel.exception.observe(viewLifecycleOwner) {
            // Does nothing while another custom dialog is showing, so repeated errors do not stack
            // dialogs.
            if (!isCustomDialogAlreadyShowing(activity.getValidFragmentManager())) {
                val dialog = CustomDialogFragment()
                // A null or technical error shows the generic technical dialog; any other error
                // shows its own title and message with only an OK button.
                if (it==null || it.isTechnicalError()) {
                    dialog.setShowTechnicalErrorDialog(true)
                } else {
                    dialog.title = it.title
                    dialog.message = it.message
                    dialog.setPositiveButtonText(CustomDialogFragment.OK)
                    dialog.setDisplayNegativeButton(false)
                }
                dialog.show(activity)
            }
        }
    }

    private fun setData() {
        // The sibling list is built only on the first call; navigation calls keep the same list
        // and change only currentLecture.
        if (adapter ==  null) {
            siblingLectures.clear()
            siblingLectures.addAll(downloadViewModel.getSiblingLectures(downloadViewModel.currentLecture, isCramCourseLecture))
            binding.lectureRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The adapter gets the current lectureId to mark the active row; a click navigates to
            // the chosen lecture.
            adapter = DownloadLectureDetailAdapter(siblingLectures, downloadViewModel.currentLecture.lectureId, "") { lecture, _ ->
                handleNavigation(lecture)
            }
            binding.lectureRecyclerView.adapter = adapter
        }

        // The tabs are rebuilt on every call because whether an eBook tab exists depends on the
        // current lecture.
        setUpLectureTabLayout()

        val videoFiles = downloadViewModel.currentLecture.videoFiles
        // The video tab strip appears only for two or more files and stays hidden while the player
        // is in full screen.
        if (!videoFiles.isNullOrEmpty() && videoFiles.size > 1) {
            hasMultipleVideos = true
            binding.videoPlayer.lectureVideoTab.visibility = if (isVideoInFullScreenMode()) View.GONE else View.VISIBLE
            setUpVideoTabLayout(videoFiles)
        } else {
            hasMultipleVideos = false
            binding.videoPlayer.lectureVideoTab.visibility = View.GONE
            // Resetting to 0 keeps the index read below inside the file list.
            downloadViewModel.selectedVideoTabPositionDetailPage = 0
        }

        var videoFile: LectureFileDetails? = null
        var subtitleFile: LectureFileDetails? = null

        if (!videoFiles.isNullOrEmpty()) {
            // The selected video tab picks the file; for example, with three files and tab 2
            // selected, the third file plays.
            videoFile = videoFiles[downloadViewModel.selectedVideoTabPositionDetailPage]
            // Subtitles are attached only when the lecture has exactly one video; multi-video
            // switching plays without them.
            if (videoFiles.size == 1) {
                subtitleFile = downloadViewModel.currentLecture.subTitleFileList?.getOrNull(0)
            }
        }

        binding.isVideoInFullScreen = isVideoInFullScreenMode()

        // Without a video the player is hidden and the eBook tab (position 1) is selected when two
        // tabs exist; with only the Lessons tab, position 0 is used.
        if (videoFile == null) {
            binding.videoPlayer.playerLinearLayout.visibility = View.GONE
            // EBook as default for download lecture
            downloadViewModel.selectedTabPositionDetailPage = if (binding.lectureTabs.tabCount > 1) 1 else 0
            // Assumes the tab strip has at least one tab, which setUpLectureTabLayout has just
            // built.
            binding.lectureTabs.getTabAt(downloadViewModel.selectedTabPositionDetailPage)!!
                .select()
        } else {
            binding.videoPlayer.playerLinearLayout.visibility = View.VISIBLE
            // Passes the chosen file, its subtitle, the lecture's division names, the saved state
            // and the views the base class uses to host the player.
            playVideo(
                videoFile,
                subtitleFile,
                true,
                false,
                false,
                downloadViewModel.currentLecture.subDivisionName,
                downloadViewModel.currentLecture.superDivisionName,
                savedInstanceStateLocal,
                binding.videoPlayer,
                binding.lectureLayout,
                true,
                0
            )
        }
    }

    /**
     * The old media is stopped and cleared before the lecture is swapped, so it does not keep
     * playing under the new lecture.
     */
    private fun handleNavigation(lecture: Lecture) {
        stopVideo()
        clearMediaItems()
        isUpdateEbookData = true
        // Starts again at the first video, since the new lecture may have fewer files.
        downloadViewModel.selectedVideoTabPositionDetailPage = 0
        downloadViewModel.currentLecture = lecture
        // An eBook-only lecture has no video to show in full screen, so goBack runs before the
        // rebuild.
        if (isVideoInFullScreenMode() && lecture.hasOnlyEbook()) {
            goBack()
        }
        setData()
    }

    private fun setUpLectureTabLayout() {
        val lectureTabs = binding.lectureTabs
        listener?.let { lectureTabs.removeOnTabSelectedListener(it) }
        // All tabs are removed before rebuilding, so repeated setData calls do not add duplicates.
        lectureTabs.removeAllTabs()

        // Every selection records its position in the view model and switches the views by the
        // tab's tag.
        lectureTabs.registerTabSelectionCallback({ tab ->
            downloadViewModel.selectedTabPositionDetailPage = tab.position
            when (tab.tag?.toString()) {
                "Lessons" -> { // Lessons Tab
                    binding.lectureRecyclerView.visibility = View.VISIBLE
                    binding.ebookContainer.visibility = View.GONE
                }
                "eBook" -> { // eBook tab
                    binding.lectureRecyclerView.visibility = View.GONE
                    binding.ebookContainer.visibility = View.VISIBLE
                    // The current lecture is pushed to the shared view model each time the eBook
                    // tab is shown.
                    lectureViewModel.lecture.set(downloadViewModel.currentLecture)
                    // The first show loads the fragment; after navigation, a later show sends one
                    // onLectureNavigation event; otherwise nothing more happens.
                    if (!isEbookFragmentLoaded) {
                        isEbookFragmentLoaded = true
                        isUpdateEbookData = false
                        loadEbookFragment()
                    } else if (isUpdateEbookData) {
                        isUpdateEbookData = false
                        lectureViewModel.onLectureNavigation.call()
                    }
                }
            }
        })

        // The code relies on the lesson_tabs array listing the Lessons tab first and the eBook tab
        // second.
        val lessonTabs = lectureTabs.resources.getStringArray(R.array.lesson_tabs).toMutableList()
        // An eBook-only lecture keeps both tabs but starts on the eBook tab.
        if (downloadViewModel.currentLecture.hasOnlyEbook()) {
            downloadViewModel.selectedTabPositionDetailPage = 1
        } else if (!downloadViewModel.currentLecture.hasEbook()) {
            // Without an eBook only the Lessons tab remains, so the selection must be 0.
            lessonTabs.removeAt(1)  // Remove eBook tab if not available
            downloadViewModel.selectedTabPositionDetailPage = 0
        }
        lectureTabs.buildTabs(lessonTabs, downloadViewModel.selectedTabPositionDetailPage)
    }

    private fun setUpVideoTabLayout(videoFiles: List<LectureFileDetails>) {
        val videoTabs = binding.videoPlayer.lectureVideoTab
        // The old callback is removed first, because it captured the file list of the previous
        // lecture.
        videoSwitchListener?.let { videoTabs.removeOnTabSelectedListener(it) }
        videoTabs.removeAllTabs()
        videoTabs.tabMode = TabLayout.MODE_SCROLLABLE

        val size = videoFiles.size
        // One file needs no tab strip; setData only calls this with more than one file.
        if (size == 1) return

        val videoTabsList = mutableListOf<String>()
        // Labels run from "Video 1" to "Video n", one per file, in list order.
        for (i in 1..size) {
            videoTabsList.add("Video $i")
        }

        videoSwitchListener = videoTabs.registerTabSelectionCallback({ tab ->
            downloadViewModel.selectedVideoTabPositionDetailPage = tab.position
            // Playback is stopped before the newly selected file starts.
            stopLectureVideo()
            playVideo(
                videoFiles[downloadViewModel.selectedVideoTabPositionDetailPage],
                null,
                true,
                false,
                false,
                downloadViewModel.currentLecture.subDivisionName,
                downloadViewModel.currentLecture.superDivisionName,
                savedInstanceStateLocal,
                binding.videoPlayer,
                binding.lectureLayout,
                true,
                0
            )
        })

        videoTabs.buildTabs(videoTabsList, downloadViewModel.selectedVideoTabPositionDetailPage)
    }


    /**
     * Reuses the tagged eBook fragment if one exists and gives it this fragment's own arguments
     * bundle, with LECTURE_ID written into that same bundle.
     */
    private fun loadEbookFragment() {
        lectureViewModel.lecture.set(downloadViewModel.currentLecture)
        arguments?.let { args ->
            val fragment = (childFragmentManager.findFragmentByTag("LectureEBookFragment") as? LectureEBookFragmentKotlin) ?: LectureEBookFragmentKotlin()
            args.putInt("LECTURE_ID", downloadViewModel.currentLecture.lectureId)
            fragment.arguments = args
            // commitAllowingStateLoss lets the replacement go through even after the activity has
            // saved its state.
            childFragmentManager.beginTransaction()
                .replace(R.id.ebookContainer, fragment, "LectureEBookFragment")
                .commitAllowingStateLoss()
        }
    }

    /**
     * Hides the shared toolbar's options and locks the drawer after layout, then shows the message
     * header with a back button and a title.
     */
    private fun setUpToolbar() {
        activity?.let {
            it.getValidContext()?.apply {
                hideAllToolbarOptions()
                binding.root.post {
                    (this@DownloadLectureDetailFragment.activity as? SubscriptionActivity)?.setDrawerLocked()
                }
                isDrawerAlreadyLocked = true
                toolbar = findViewById(R.id.toolbar)
                toolbar?.apply {
                    visibleOrGone(!isVideoInFullScreenMode())
                    findViewById<View>(R.id.message_details_header)?.visible()
                    findViewById<View>(R.id.message_back_button)?.setOnClickListener {
                        goBack()
                    }
                    findViewById<TextView>(R.id.message_title)?.apply {
                        visible()
                        // Without a level-3 division the super division name is shown; otherwise
                        // the sub division name is used, or the downloads string if that is null.
                        text =  if (downloadViewModel.currentLecture.level3DivisionName.isNullOrBlank()){
                            downloadViewModel.currentLecture.superDivisionName
                        } else {
                            downloadViewModel.currentLecture.subDivisionName ?: getString(R.string.downloads)
                        }
                    }
                }
            }
        }
    }

    /**
     * The adapter highlight moves to the next lecture before navigating; at the end of the list
     * nothing happens.
     */
    override fun onPlayNextVideo() {
        val nextLecture = getNextLecture()
        if (nextLecture != null) {
            adapter?.setActiveLectureId(nextLecture.lectureId)
            handleNavigation(nextLecture)
        }
    }

    override fun onPlayPreviousVideo() {
        val prevLecture = getPrevLecture()
        if (prevLecture != null) {
            adapter?.setActiveLectureId(prevLecture.lectureId)
            handleNavigation(prevLecture)
        }
    }

    /**
     * Lets the base player enable or disable its next and previous controls.
     */
    override fun hasNextLecture(): Boolean {
        return getNextLecture() != null
    }
    override fun hasPrevLecture(): Boolean {
        return getPrevLecture() != null
    }

    override fun updateParentContainerView(isFullScreen: Boolean) {
        binding.isVideoInFullScreen = isFullScreen
    }

    override fun onBackPressed() {
        (activity as? ParentActivity)?.backOrClose()
    }

    override fun playerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    override fun updateLevel3DivisionList() {

    }

    override fun onUpdateTimeSpent() {

    }

    override fun saveVideo(fileId: Int) {
        // Video can't be saved on the download lecture detail page
    }

    /**
     * Called when full screen mode changes, so the toolbar is hidden in full screen.
     */
    override fun updateToolBarVisibility() {
        toolbar?.visibleOrGone(!isVideoInFullScreenMode())
    }

    private fun stopLectureVideo() {
        // Stops the playback service before another video starts.
        stopService()
        (childFragmentManager.findFragmentByTag("LectureEBookFragment") as? LectureEBookFragmentKotlin)?.let { eBookFragment ->
            if (eBookFragment.childFragmentManager == childFragmentManager) {
                childFragmentManager.beginTransaction().remove(eBookFragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Returns null if the current lecture is not among the siblings; for example, with 4 siblings
     * and the current one at index 3 there is no next lecture.
     */
    private fun getNextLecture(): Lecture? {
        val currentIndex = siblingLectures.indexOf(downloadViewModel.currentLecture).takeIf { it != -1 } ?: return null
        return if (siblingLectures.size > currentIndex + 1) {
            siblingLectures[currentIndex + 1]
        } else {
            null
        }
    }

    /**
     * Returns null for a missing lecture or for index 0, the first sibling.
     */
    private fun getPrevLecture(): Lecture? {
        val currentIndex = siblingLectures.indexOf(downloadViewModel.currentLecture).takeIf { it != -1 } ?: return null
        return if (currentIndex > 0) {
            siblingLectures[currentIndex - 1]
        } else {
            null
        }
    }

    /**
     * Undoes setUpToolbar and the back registration: it clears the go-back interface, hides the
     * message header and unlocks the drawer.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.apply {
            (this as? ParentActivity)?.setGoBackInterface(null)
            findViewById<View>(R.id.toolbar).findViewById<View>(R.id.message_details_header).gone()
            (this as? SubscriptionActivity?)?.setDrawerUnlocked()
        }
    }

    companion object {
        /**
         * Reported to ParentActivity via setCurrentFragment as this screen's identifier.
         */
        const val TAG = "DownloadLectureDetailFragment"
    }
}
