/*
 * Drives a lecture screen made of a syllabus list, a tab strip that switches between that list and
 * an eBook child fragment, the video player inherited from BaseVideoPlayerFragment, and a floating
 * action menu that opens slides, flashcards, notes, feedback and assessment activities.
 * onViewCreated takes two activity-scoped view models and asks SyllabusViewModel for the syllabus
 * list. The onSyllabusListFetched observer then fetches the current lecture, and setData builds
 * the list, tabs and player from it. Moving to another item saves the outgoing item's progress,
 * updates currentSyllabusIndex and the navigation map, and then fetches the next lecture or opens
 * the assessment popup. Results from launched activities return through four launchers into
 * handleActivityResult.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.garritec.R
import com.garritec.adapters.WileyLectureDetailAdapter
import com.garritec.bean.LectureFileDetails
import com.garritec.bean.Subscription
import com.garritec.bean.Syllabus
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.FragmentWileyLectureDetailBinding
import com.garritec.extensions.buildTabs
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.takeIfNotEmpty
import com.garritec.extensions.visible
import com.garritec.ui.activity.AssessmentPopupActivity
import com.garritec.ui.activity.FeedbackWindowActivityKotlin
import com.garritec.ui.activity.FlashcardPopupActivity
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.ui.activity.LectureSlidesWindowActivityKotlin
import com.garritec.ui.activity.NotesInWebViewWindowActivityKotlin
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtils
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.DateTimeUtils
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.Flashcard
import com.garritec.viewmodel.LectureViewModelKotlin
import com.garritec.viewmodel.SyllabusViewModel
import java.io.File
import java.io.Serializable

/**
 * Fills in the player callbacks of BaseVideoPlayerFragment (end of playback, next/previous, time
 * spent, saving position, full screen). Most methods index syllabusList with
 * viewModel.currentSyllabusIndex, so they assume the list has been fetched at least once.
 */
class WileyLectureDetailFragment : BaseVideoPlayerFragment() {
    private lateinit var binding: FragmentWileyLectureDetailBinding
    private lateinit var viewModel: SyllabusViewModel
    private lateinit var lectureViewModel: LectureViewModelKotlin
    /**
     * Set in onCreateView. It stays null only when no activity context was available, and every
     * later use is null-guarded.
     */
    private var qBankApplication: QbankApplication? = null
    private var toolbar: Toolbar? = null
    private var qBankId = 0
    /**
     * Assigned only in updateLocalSyllabusListAndIsActiveFlag. Reading it before the first
     * onSyllabusListFetched event throws UninitializedPropertyAccessException.
     */
    private lateinit var syllabusList: List<Syllabus>
    /**
     * Built once by setUpRecyclerView. launchNewTopic sets it to null so the next setData builds a
     * new adapter for the new topic's list.
     */
    private var adapter: WileyLectureDetailAdapter? = null
    /**
     * When true, the video and subtitle come from files on disk (downloadedFiles) instead of the
     * lecture's videoFiles, and notes, time and feedback are not synced.
     */
    private var loadLocal = false
    private var isFromTestWindow = false
    /**
     * Handed to every playVideo call so the player can restore its own state after recreation.
     */
    private var savedInstanceStateLocal: Bundle? = null
    /**
     * Set once the eBook child fragment has been added. Later visits to the eBook tab refresh that
     * fragment instead of adding a new one.
     */
    private var isEbookFragmentLoaded = false
    /**
     * Set to true by navigation when the eBook data no longer matches the current lecture. The
     * eBook tab clears it and fires onLectureNavigation once.
     */
    private var isUpdateEbookData = false
    /**
     * Both tab listeners are kept so they can be removed before new ones are registered. Otherwise
     * each rebuild would stack another callback.
     */
    private var listener: TabLayout.OnTabSelectedListener? = null
    private var videoSwitchListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Holds the open FAB menu so closeFabMenu can dismiss it. The mark-complete popup uses its own
     * local window and is not stored here.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Returns no view when the activity cannot supply the application context. In that case no
     * binding is created either.
     */
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        val application = activity?.qBankApplicationContext() ?: return null
        qBankApplication = application
        binding = FragmentWileyLectureDetailBinding.inflate(inflater, viewGroup, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup runs only when the activity is a valid context, so observers and the list
        // fetch are skipped otherwise.
        activity.getValidContext()?.let { context ->
            (context as? ParentActivity)?.currentFragment = TAG
            // Marks this fragment as current on the parent. onPause compares against this TAG to
            // decide whether to stop playback.
            context.hideAllToolbarOptions()
            savedInstanceStateLocal = savedInstanceState
            toolbar = context.findViewById(R.id.toolbar)
            arguments?.let {
                updateFromBundle(it)
            }
            // Both view models are scoped to the activity, not the fragment. Their state, such as
            // indices, lecture and navigation map, outlives this fragment's view.
            viewModel = ViewModelProviders.of(context).get(SyllabusViewModel::class.java)
            lectureViewModel = ViewModelProviders.of(context).get(LectureViewModelKotlin::class.java)
            binding.setViewModel(viewModel)
            qBankId = context.getQBankId()
            qBankApplication?.retrofitApiService?.let { service ->
                viewModel.initializeService(service)
            }
            // Resets only on a fresh start. After recreation the view models keep the current
            // lecture and indices, so the screen resumes where it was.
            if (savedInstanceState == null) {
                viewModel.resetData()
                isUpdateEbookData = false
                // -1 means no feedback parity has been chosen yet. See verifyAndShowFeedbackPopUp.
                lectureViewModel.videoIndexForFeedback = -1
                isEbookFragmentLoaded = false
                viewModel.isFreeTrial =
                    CourseFeatureUtils.isFreeTrial(
                        qBankApplication?.subscription,
                        CourseFeatureUtils.getSyllabusFeature(qBankApplication?.subscription)
                    )
            }
            // Observers are registered before initSyllabusList so that the fetch result it
            // produces is handled by them.
            addObservers()
            viewModel.initSyllabusList(qBankId)
        }
    }

    private fun updateFromBundle(args: Bundle) {
        // Absent keys default to false, which means online mode and not opened from the test
        // window.
        loadLocal = args.getBoolean("LOAD_LOCAL", false)
        isFromTestWindow =
            args.getBoolean("IS_FROM_TEST_WINDOW", false)
    }

    private fun addObservers() {
        viewModel.exception.observe(viewLifecycleOwner) { e ->
            context?.showExceptionAlertDialog(e)
        }
        // Recomputes the list and the current index on every event. If a lecture is already
        // cached, as after recreation or navigation, it is drawn directly; otherwise the current
        // item's lecture is fetched first and onLectureFetched draws it.
        viewModel.onSyllabusListFetched.observe(viewLifecycleOwner) {
            updateLocalSyllabusListAndIsActiveFlag()
            if (viewModel.lecture == null) {
                viewModel.getLecture(syllabusList[viewModel.currentSyllabusIndex].contentId)
            } else {
                setData()
            }
        }
        viewModel.onLectureFetched.observe(viewLifecycleOwner) {
            setData()
        }
        // Shows the test-knowledge assessment popup at most once per syllabus object, after the
        // eBook data is consumed. It is skipped for free trials, assessment items and items
        // without questionModes. The flag is set before launching, so repeated events do not
        // relaunch it.
        lectureViewModel.onEbookDataConsumed.observe(viewLifecycleOwner) {
            syllabusList[viewModel.currentSyllabusIndex].let {
                if (!viewModel.isFreeTrial && !it.isAssessmentContentType && !it.isShownTestKnowledgePopUp && it.questionModes != null) {
                    it.isShownTestKnowledgePopUp = true
                    launchAssessmentPopUpActivity(viewModel.currentSyllabusIndex, true)
                }
            }
        }
    }

    /**
     * Takes the current index as the last value in the flattened navigation map. For example, map
     * values [[0],[2],[1]] flatten to [0,2,1], giving index 1. last() throws if every list is
     * empty. Only the first item still flagged active is cleared before the current one is
     * flagged.
     */
    private fun updateLocalSyllabusListAndIsActiveFlag() {
        syllabusList = viewModel.getSyllabusListForCurrentScreen(true)
        val mapList = viewModel.navigationMap.values.toList()
        viewModel.currentSyllabusIndex = mapList.flatten().last()
        syllabusList.find { it.isActiveSyllabus }?.isActiveSyllabus = false
        syllabusList[viewModel.currentSyllabusIndex].isActiveSyllabus = true
    }

    /**
     * Rebuilds the list (first call only), title, FAB, lesson tabs and player for the current
     * item. Assessment items stop after the tabs, with the player hidden.
     */
    private fun setData() {
        setUpRecyclerView()
        if (toolbar != null) {
            toolbar!!.title = syllabusList[viewModel.currentSyllabusIndex].name
        }

        // The lecture is shared with LectureViewModelKotlin only when it has an eBook, since the
        // eBook fragment reads it from there.
        if (viewModel.lecture?.hasEbook() == true) {
            lectureViewModel.lecture.set(viewModel.lecture)
        }
        setFabButton()
        setTabLayout()
        syllabusList[viewModel.currentSyllabusIndex].let {
            if (it.isAssessmentContentType) {
                binding.videoPlayer.playerLinearLayout.gone()
                return
            }
        }

        val videoFiles = viewModel.lecture?.videoFiles
        videoFiles?.let { list ->
            if (list.isNotEmpty()) {
                // With several videos, a tab per video is shown, but hidden while in full screen.
                // With exactly one video, the tab strip is hidden and the video index is forced to
                // 0.
                if (list.size > 1) {
                    hasMultipleVideos = true
                    binding.videoPlayer.lectureVideoTab
                        .visibility = if (isVideoInFullScreenMode) View.GONE else View.VISIBLE
                    setVideoTabLayout()
                } else {
                    hasMultipleVideos = false
                    binding.videoPlayer.lectureVideoTab.gone()
                    viewModel.currentVideoIndex = 0
                }
            }
        }
        var fileDetails: LectureFileDetails? = null
        var subTitle: LectureFileDetails? = null
        // Online mode plays the video at currentVideoIndex. A subtitle is attached only when there
        // is exactly one video, and then it is the first entry of subTitleFileList. A multi-video
        // lecture gets no subtitle.
        if (!loadLocal) {
            if (!videoFiles.isNullOrEmpty()) {
                fileDetails = videoFiles[viewModel.currentVideoIndex]
                if (videoFiles.size == 1 && !viewModel.lecture?.subTitleFileList.isNullOrEmpty()) {
                    subTitle = viewModel.lecture?.subTitleFileList?.get(0)
                }
            }

        } else {
            // Each read of downloadedFiles rescans the lecture directory on disk.
            val futureList: Map<QbankEnums.LectureFileStorageType?, LectureFileDetails?> =
                downloadedFiles
            fileDetails = futureList[QbankEnums.LectureFileStorageType.WEB_VIDEO]
            subTitle = futureList[QbankEnums.LectureFileStorageType.SUBTITLE]
        }
        binding.isVideoInFullScreen = isVideoInFullScreenMode
        // Without a playable file the player is hidden and the second tab is selected when one
        // exists. For example, with tabCount 2 the selected tab becomes 1; with one tab it stays
        // 0.
        if (fileDetails != null) {
            binding.videoPlayer.playerLinearLayout.visible()
            playVideo(
                fileDetails, subTitle, loadLocal,
                isFromTestWindow, false, viewModel.lecture?.subDivisionName,
                viewModel.lecture?.superDivisionName, savedInstanceStateLocal,
                binding.videoPlayer, binding.lectureLayout, true, 0
            )
        } else {
            binding.videoPlayer.playerLinearLayout.gone()
            viewModel.currentSelectedTab = if (binding.lectureTabs.tabCount > 1) 1 else 0
            binding.lectureTabs.getTabAt(viewModel.currentSelectedTab)?.select()
        }
    }

    /**
     * Runs once per adapter, so later setData calls keep the existing list and only rebind rows
     * through notifyItemChanged.
     */
    private fun setUpRecyclerView() {
        if (adapter != null) return
        // The second callback receives a row's anchor view and position and shows a popup whose
        // single action toggles that row's finished flag. The label reads "mark as incomplete"
        // when the row is already finished.
        adapter = WileyLectureDetailAdapter(getListForAdapter(), ::navigateToSyllabus) { anchor, position ->
            adapter?.syllabusList?.let { list ->
                val popupWindow = PopupWindow(anchor, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                val contentView: View =
                    View.inflate(context, R.layout.layout_mark_lecture, null)
                val textView = contentView.findViewById<TextView>(R.id.mark_action_text)
                textView.setText(
                    if (list[position].isFinished)
                        R.string.mark_as_in_complete
                    else
                        R.string.mark_as_complete
                )
                // Toggles the flag on the adapter's list object, redraws that row and closes the
                // popup before the feedback check below.
                contentView.setOnClickListener {
                    list[position].isFinished =
                        !list[position].isFinished
                    adapter?.notifyItemChanged(position)
                    popupWindow.dismiss()
                    // Reads the finished state after the tap has changed it, so feedback follows
                    // marking the current item complete.
                    if (position == viewModel.currentSyllabusIndex && list[position].isFinished) {
                        viewModel.lecture?.apply {
                            if (hasOnlyEbook()) {
                                verifyAndShowFeedbackPopUp()
                            }
                        }
                    }
                }
                // Focusable, so a tap outside the popup dismisses it.
                popupWindow.contentView = contentView
                popupWindow.elevation = CommonUtilsKotlin.getPixelFromDp(resources, 8f)
                popupWindow.isFocusable = true
                popupWindow.setOnDismissListener {
                    popupWindow.dismiss()
                }
                popupWindow.showAsDropDown(anchor)
            }
        }
        binding.syllabusRecyclerview.run {
            layoutManager = LinearLayoutManager(this@WileyLectureDetailFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@WileyLectureDetailFragment.adapter
        }
    }

    /**
     * Filters to items with contentTypeId 1 when the product check on qBankId passes; otherwise it
     * returns the full list. The adapter positions then count within that filtered list.
     */
    private fun getListForAdapter() = if (CommonUtilsKotlin.isCMTProduct(qBankId))
        syllabusList.filter { it.contentTypeId == 1 }
    else
        syllabusList

    /**
     * Tapping the current item does nothing unless it is an assessment, which reopens its popup. A
     * locked item shows the upgrade alert and leaves the state unchanged. Otherwise the outgoing
     * item is synced and saved before the indices move, because the sync and the save read the
     * item at currentSyllabusIndex.
     */
    fun navigateToSyllabus(newSyllabusIndex: Int) {
        if (newSyllabusIndex == viewModel.currentSyllabusIndex) {
            if (syllabusList[viewModel.currentSyllabusIndex].isAssessmentContentType) {
                launchAssessmentPopUpActivity(viewModel.currentSyllabusIndex, false)
            }
            return
        }
        if (syllabusList[newSyllabusIndex].isLocked) {
            (activity)?.showSubscriptionUpgradeAlert(getString(R.string.lecture))
            return
        }
        // Nothing happens while the adapter is null. Inside apply, syllabusList resolves to the
        // adapter's member, so list is the adapter's list rather than the fragment's field.
        adapter?.apply {
            val list = syllabusList
            if (list != null) {
                syncLectureDataWithSyllabusList()
                list[viewModel.currentSyllabusIndex].also {
                    // eBook-only items have no video position of their own, so file id 0 is saved
                    // to persist their progress.
                    if (it.hasOnlyEbook()) saveVideo(0)
                    it.isActiveSyllabus = false
                }
                list[newSyllabusIndex].isActiveSyllabus = true
                adapter?.notifyItemChanged(viewModel.currentSyllabusIndex)
                adapter?.notifyItemChanged(newSyllabusIndex)
                updateLocalIndices(newSyllabusIndex)
                stopVideo()
                // Marks the eBook data as stale so the eBook tab refreshes on its next selection,
                // and restarts at the first video of the new item.
                isUpdateEbookData = true
                viewModel.currentVideoIndex = 0
                // In full screen, a target with no video (eBook-only or assessment) leaves full
                // screen first.
                if (isVideoInFullScreenMode) {
                    if (list[viewModel.currentSyllabusIndex].hasOnlyEbook()) {
                        goBack()
                    } else if (list[viewModel.currentSyllabusIndex].isAssessmentContentType) {
                        goBack()
                    }
                }
                // Assessment items have no lecture to fetch. setData draws the tabs and hides the
                // player, then the assessment popup opens. Other items fetch their lecture, and
                // onLectureFetched draws them.
                if (list[viewModel.currentSyllabusIndex].isAssessmentContentType) {
                    setData()
                    launchAssessmentPopUpActivity(viewModel.currentSyllabusIndex, false)
                } else {
                    viewModel.getLecture(list[viewModel.currentSyllabusIndex].contentId)
                }
            }
        }
    }

    /**
     * Writes the new index to both places so that the navigation map and currentSyllabusIndex
     * agree when the list is recomputed.
     */
    private fun updateLocalIndices(newSyllabusIndex: Int) {
        viewModel.currentSyllabusIndex = newSyllabusIndex
        viewModel.updateLastIndexInNavMap(newSyllabusIndex)
    }

    /**
     * Skipped in local and test-window modes. Copies notes, the total time (the lecture total plus
     * the player's elapsedTime, for example 120 + 30 = 150 s; 0 when no lecture is loaded) and the
     * current timestamp into the current syllabus item.
     */
    private fun syncLectureDataWithSyllabusList() {
        if (!loadLocal && !isFromTestWindow) {
            syllabusList[viewModel.currentSyllabusIndex].apply {
                userNotes = viewModel.lecture?.userNotes
                totalTimeSpentInSeconds =
                    viewModel.lecture?.let { it.totalTimeSpentInSeconds + elapsedTime } ?: 0L
                dateLastViewed =
                    DateTimeUtils.getCurrentDateFormat(
                        "MM/dd/yyyy hh:mm:ss a", "America/New_York"
                    )
            }
        }
    }

    /**
     * Replaces the previous listener so that only one callback handles the lesson tabs, then
     * rebuilds the tabs from the lesson_tabs array, which needs at least two entries for
     * removeTabAt(1).
     */
    private fun setTabLayout() {
        listener?.let {
            binding.lectureTabs.removeOnTabSelectedListener(it)
        }
        listener = binding.lectureTabs.registerTabSelectionCallback({ tab ->
            viewModel.currentSelectedTab = tab.position
            // The tab tag, not its position, chooses the pane. The first eBook selection adds the
            // child fragment; later selections only refresh it when navigation has marked the data
            // stale.
            when (tab.tag?.toString()) {
                "Lessons" -> {
                    binding.syllabusRecyclerview.visible()
                    binding.ebookContainer.gone()
                }

                "eBook" -> {
                    binding.syllabusRecyclerview.gone()
                    binding.ebookContainer.visible()
                    if (!isEbookFragmentLoaded) {
                        isEbookFragmentLoaded = true
                        isUpdateEbookData = false
                        loadEbookFragment()
                    } else {
                        if (isUpdateEbookData) {
                            isUpdateEbookData = false
                            lectureViewModel.onLectureNavigation.call()
                        }
                    }
                }
            }
        })
        with(binding.lectureTabs) {
            removeAllTabs()
            val stringArray = resources.getStringArray(R.array.lesson_tabs)
            buildTabs(stringArray, viewModel.currentSelectedTab)
            // Both tabs are kept only when the lecture has an eBook and the item is not an
            // assessment. Otherwise the eBook tab is removed and the Lessons tab becomes the
            // selection.
            if (viewModel.lecture?.hasEbook() == true) {
                if (!syllabusList[viewModel.currentSyllabusIndex].isAssessmentContentType) return
            }
            removeTabAt(1)
            viewModel.currentSelectedTab = 0
        }
    }

    /**
     * Builds a scrollable strip titled "Video 1" to "Video n". With 3 files, tapping the third tab
     * sets currentVideoIndex to 2 and plays videoFiles[2], always without a subtitle.
     */
    private fun setVideoTabLayout() {
        val videoFiles = viewModel.lecture?.videoFiles
        binding.videoPlayer.lectureVideoTab.apply {
            videoSwitchListener?.let { removeOnTabSelectedListener(it) }
            removeAllTabs()
            tabMode = TabLayout.MODE_SCROLLABLE

            if (!videoFiles.isNullOrEmpty()) {
                videoSwitchListener = registerTabSelectionCallback({ tab ->
                    viewModel.currentVideoIndex = tab.position
                    stopVideo()
                    playVideo(
                        videoFiles[viewModel.currentVideoIndex],
                        null, loadLocal, isFromTestWindow,
                        false, viewModel.lecture?.subDivisionName,
                        viewModel.lecture?.superDivisionName,
                        savedInstanceStateLocal, binding.videoPlayer,
                        binding.lectureLayout, true, 0
                    )
                })
                val tabTitles = Array(videoFiles.size) { index -> "Video ${index + 1}" }.toList()
                buildTabs(tabTitles, viewModel.currentVideoIndex)
            }
        }
    }

    /**
     * Passes the lecture id, or 0 when there is no lecture. The tag "LectureEBookFragment" is what
     * stopLectureVideo later looks up to remove it.
     */
    private fun loadEbookFragment() {
        val lecturesUseCasesKotlinFragment = LectureEBookFragmentKotlin()
        val args = lecturesUseCasesKotlinFragment.arguments ?: bundleOf()
        args.apply { putInt("LECTURE_ID", viewModel.lecture?.lectureId ?: 0) }
        lecturesUseCasesKotlinFragment.arguments = args
        childFragmentManager.beginTransaction()
            .replace(R.id.ebook_container, lecturesUseCasesKotlinFragment, "LectureEBookFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Scans filesDir/subscriptionId/lectureId/ for names starting with "video" or "subtitle". When
     * several files match the same prefix, the last one listed wins. Without a subscription it
     * returns an empty map. Any exception returns whatever was collected before it.
     */
    private val downloadedFiles: Map<QbankEnums.LectureFileStorageType?, LectureFileDetails?>
        get() {
            val fileDetails: MutableMap<QbankEnums.LectureFileStorageType?, LectureFileDetails?> =
                LinkedHashMap()
            try {
                val subscription: Subscription? = activity?.qBankApplicationContext()?.subscription
                    ?: return mutableMapOf()
                val path = context?.filesDir?.canonicalPath + "/" + subscription!!.subscriptionId + "/" + viewModel.lecture?.lectureId + "/"
                val lectureDir = File(path, "")
                if (lectureDir.isDirectory) {
                    val fileDetailsHashMap =
                        HashMap<Int, LectureFileDetails>()
                    lectureDir.listFiles()?.forEach { lecture ->
                        if (lecture.name.startsWith("video")) {
                            val webVideo = LectureFileDetails()
                            webVideo.path = path + lecture.name
                            webVideo.typeId = QbankEnums.LectureFileStorageType.WEB_VIDEO.fileStorageTypeId
                            fileDetailsHashMap[webVideo.typeId] = webVideo
                            fileDetails[QbankEnums.LectureFileStorageType.WEB_VIDEO] = webVideo
                        } else if (lecture.name.startsWith("subtitle")) {
                            val subtitle = LectureFileDetails()
                            subtitle.path = path + lecture.name
                            subtitle.typeId = QbankEnums.LectureFileStorageType.SUBTITLE.fileStorageTypeId
                            fileDetailsHashMap[subtitle.typeId] = subtitle
                            fileDetails[QbankEnums.LectureFileStorageType.SUBTITLE] = subtitle
                        }
                    }
                    // The found files are also stored on the lecture, keyed by storage type id,
                    // but only when at least one was found.
                    if (fileDetailsHashMap.isNotEmpty()) {
                        viewModel.lecture?.lectureFileDetailsMap = fileDetailsHashMap
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            return fileDetails
        }

    private fun setFabButton() {
        binding.fabButton.setOnClickListener {
            activity?.closeKeyBoard()
            openFabMenu(it)
        }
    }

    /**
     * Builds the FAB menu, hides the actions that don't apply, and opens the popup above and to
     * the left of the button. The vertical offset depends on how many items stay visible.
     */
    private fun openFabMenu(anchor: View) {
        activity.getValidContext() ?: return

        binding.fabButton.setImageResource(R.drawable.ic_baseline_horizontal_rule_24)
        val contentView: View =
            View.inflate(context, R.layout.lecture_fab_actions, null)
        contentView.findViewById<TextView?>(R.id.create_test_textview)?.setText(R.string.take_assessment)
        val createTest = contentView.findViewById<View?>(R.id.create_test)
        createTest?.setOnClickListener {
            launchAssessmentPopUpActivity(viewModel.currentSyllabusIndex, false)
            closeFabMenu()
        }
        val reviewSlides = contentView.findViewById<View?>(R.id.review_slides)
        reviewSlides?.setOnClickListener {
            navigateToLectureSlidesPopupActivity()
            closeFabMenu()
        }
        val reviewFlashCards = contentView.findViewById<View?>(R.id.review_flashcards)
        reviewFlashCards?.setOnClickListener {
            navigateToLectureFlashcardPopupActivity()
            closeFabMenu()
        }
        val addNote = contentView.findViewById<View?>(R.id.add_note)
        addNote?.setOnClickListener {
            navigateToNotePopupActivity()
            closeFabMenu()
        }
        val notesSign = addNote?.findViewById<CustomTextView>(R.id.add_note_img)
        if (viewModel.lecture?.userNotes.isNullOrEmpty()) {
            notesSign?.setTextColor(
                ResourcesCompat.getColor(
                    notesSign.resources,
                    R.color.white, null
                )
            )
            notesSign?.setCustomTypeface(notesSign.resources.getString(R.string.fa_light))
        } else {
            notesSign?.setTextColor(
                ResourcesCompat.getColor(
                    notesSign.resources,
                    R.color.cpa_mark_flag, null
                )
            )
            notesSign?.setCustomTypeface(notesSign.resources.getString(R.string.fa_solid))
        }
        val lectureFeedback = contentView.findViewById<View?>(R.id.lecture_feedback)
        lectureFeedback?.setOnClickListener {
            navigateToFeedBackWindowActivity()
            closeFabMenu()
        }
        // Starts from five items and subtracts one per hidden item. The two helpers return
        // opposite meanings: slides return true when shown, flashcards return true when hidden,
        // hence the negation on the first.
        var visibleViewCount = 5
        if (!setLectureSlidesFabItemDisabledState(contentView)) visibleViewCount--
        if (setFlashcardFabItemDisabledState(contentView)) visibleViewCount--
        if (syllabusList[viewModel.currentSyllabusIndex].questionModes != null) {
            if (viewModel.isFreeTrial) {
                visibleViewCount--
                contentView.findViewById<View>(R.id.create_test).gone()
            } else if (syllabusList[viewModel.currentSyllabusIndex].isAssessmentContentType) {
                visibleViewCount -= 2
                contentView.findViewById<View>(R.id.review_slides).gone()
                contentView.findViewById<View>(R.id.add_note).gone()
            }
        } else {
            visibleViewCount--
            contentView.findViewById<View>(R.id.create_test).gone()
        }

        val popupWindow =
            PopupWindow(
                anchor, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT
            )
        popupWindow.contentView = contentView
        popupWindow.isFocusable = true
        popupWindow.elevation = CommonUtilsKotlin.getPixelFromDp(resources, 8f)
        popupWindow.setOnDismissListener {
            closeFabMenu()
        }
        // The x offset moves the menu left by its width plus 8dp. The y offset lifts it by the FAB
        // height plus one item height and margin per visible item. For example, with 3 visible
        // items the offset is -(fab_height + 3 × (item_height + margin)).
        popupWindow.showAsDropDown(
            anchor,
            -(Math.round(resources.getDimensionPixelSize(R.dimen.fab_menu_layout_width) + resources.getDimensionPixelSize(R.dimen.dimen_8dp)
                    .toFloat())),
            -(Math.round(resources.getDimensionPixelSize(R.dimen.fab_height) + visibleViewCount
                    * (resources.getDimensionPixelSize(R.dimen.fab_item_height) + resources.getDimensionPixelSize(R.dimen.fab_item_top_margin)).toFloat()))
        )
        this.popupWindow = popupWindow
    }

    /**
     * Restores the plus icon. It is also the dismiss listener, so it runs whether an action or an
     * outside tap closed the menu.
     */
    private fun closeFabMenu() {
        binding.fabButton.setImageResource(R.drawable.ic_baseline_add_24)
        popupWindow?.dismiss()
    }

    /**
     * Video feedback is used when the current item's contentTypeId is 1. The topic name joins the
     * super and sub division names with a comma.
     */
    private fun navigateToFeedBackWindowActivity() {
        activity.getValidContext()?.apply {
            val shouldUseVideoFeedback =
                syllabusList[viewModel.currentSyllabusIndex].contentTypeId == 1
            val content = viewModel.getContentIdForFeedback()
            val intent = Intent(this, FeedbackWindowActivityKotlin::class.java)
            intent.putExtra("colorMode", QbankEnums.ColorMode.WHITE.colorModeId)
            intent.putExtra("testOrTopicId", content.id)
            intent.putExtra("forceCloseOnResume", true)
            intent.putExtra("courseContentTypeId", content.courseContentTypeId)
            intent.putExtra(
                "topicName",
                viewModel.lecture?.superDivisionName + ", " + viewModel.lecture?.subDivisionName
            )
            intent.putExtra("shouldUseVideoFeedback", shouldUseVideoFeedback)
            feedbackResultLauncher.launch(intent)
        }
    }

    /**
     * Seeds the editor with the current notes. The edited text comes back through the notes
     * launcher.
     */
    private fun navigateToNotePopupActivity() {
        activity.getValidContext()?.apply {
            val intent = Intent(this, NotesInWebViewWindowActivityKotlin::class.java)
            intent.putExtra("existingValue", viewModel.lecture?.userNotes)
            intent.putExtra("colorMode", QbankEnums.ColorMode.WHITE.colorModeId)
            intent.putExtra(
                "courseContentTypeId",
                QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId()
            )
            notesResultLauncher.launch(intent)
        }
    }

    private fun navigateToLectureSlidesPopupActivity() {
        // Does nothing when the lecture has no slides.
        val lectureSlides = viewModel.lecture?.lectureSlideList.takeIfNotEmpty() ?: return
        activity.getValidContext()?.let { context ->
            val intent = Intent(context, LectureSlidesWindowActivityKotlin::class.java)
            intent.putParcelableArrayListExtra("lectureSlides", ArrayList(lectureSlides))
            intent.putExtra("mediaBaseUrl", viewModel.lecture?.baseUrl)
            startActivity(intent)
        }
    }

    private fun navigateToLectureFlashcardPopupActivity() {
        activity.getValidContext()?.apply {
            val deckColor = ContextCompat.getColor(requireActivity(), R.color.deck_green)
            // Masks off the alpha byte, keeping six hex digits of RGB. For example, 0xFF4CAF50
            // becomes "#4CAF50".
            val hexString = String.format("#%06X", 0xFFFFFF and deckColor)
            val convertedFlashcards = viewModel.getConvertedFlashcards(hexString)
            val intent = Intent(this, FlashcardPopupActivity::class.java)
            intent.putExtra("FLASHCARD_EVENT", QbankEnums.FlashcardEvent.VIEW_FLASHCARD)
            // If the converted list is not an ArrayList, the safe cast yields null and no
            // flashcards are passed.
            intent.putParcelableArrayListExtra(
                "lectureFlashcards",
                convertedFlashcards as? ArrayList<Flashcard>
            )
            flashcardResultLauncher.launch(intent)
        }
    }

    private fun setLectureSlidesFabItemDisabledState(fabItemsBaseView: View): Boolean {
        val fabItemView = fabItemsBaseView.findViewById<View?>(R.id.review_slides)
        return if (viewModel.lecture?.lectureSlideList.isNullOrEmpty()) {
            fabItemView?.gone()
            false
        } else {
            fabItemView?.visible()
            true
        }
    }

    /**
     * Shows flashcards only when the subscription allows canned flashcards and the lecture has
     * some. Returns true when the item is hidden.
     */
    private fun setFlashcardFabItemDisabledState(fabItemsBaseView: View): Boolean {
        val fabItemView = fabItemsBaseView.findViewById<View?>(R.id.review_flashcards)
        if (CourseFeatureUtils.isCannedFlashcardsAllowed(qBankApplication?.subscription)) {
            if (!viewModel.lecture?.lectureFlashcardList.isNullOrEmpty()) {
                fabItemView?.visible()
                return false
            }
        }
        fabItemView?.gone()
        return true
    }

    override fun playerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // 4: playback has ended
        if (playbackState == 4 && playWhenReady) {
            // Skipped while the picture-in-picture play button is showing, and in local or
            // test-window modes.
            if (binding.videoPlayer.playVideoBtnInPipMode.visibility != View.VISIBLE) {
                if (!loadLocal && !isFromTestWindow) {
                    verifyAndShowFeedbackPopUp()
                }
            }
        }
    }

    /**
     * Moves to the next item in the adapter's list when there is one. Otherwise it steps the view
     * model to the next topic across the whole syllabus and opens it.
     */
    override fun onPlayNextVideo() {
        adapter?.syllabusList?.apply {
            if (viewModel.currentSyllabusIndex < size - 1) {
                navigateToSyllabus(viewModel.currentSyllabusIndex + 1)
                return
            }
        }

        viewModel.handleOverallNextNavigation()

        // Uses the number of entries in the flattened navigation map, not a value from it, as the
        // level. For example, [[1],[0],[3]] gives level 3.
        val newCurrentIndex = viewModel.navigationMap.values.toList().flatten().size
        val syllabus = viewModel.getCurrentSyllabusAtLevel(newCurrentIndex)

        if (syllabus.isAssessmentContentType) {
            launchAssessment(syllabus.contentId)
        } else {
            launchNewTopic(syllabus)
        }

    }

    /**
     * The mirror of onPlayNextVideo, stepping back in the list or to the previous topic.
     */
    override fun onPlayPreviousVideo() {
        if (viewModel.currentSyllabusIndex > 0) {
            navigateToSyllabus(viewModel.currentSyllabusIndex - 1)
            return
        }

        viewModel.handleOverallPreviousNavigation()
        val newCurrentIndex = viewModel.navigationMap.values.toList().flatten().size
        val syllabus = viewModel.getCurrentSyllabusAtLevel(newCurrentIndex)

        if (syllabus.isAssessmentContentType) {
            launchAssessment(syllabus.contentId)
        } else {
            launchNewTopic(syllabus)
        }
    }

    /**
     * Saves the outgoing item, clears the lecture and adapter, and re-fires onSyllabusListFetched.
     * The observer then recomputes the list, finds no lecture, and fetches the new one.
     */
    private fun launchNewTopic(currentSyllabus: Syllabus) {
        if (currentSyllabus.isLocked) {
            activity?.showSubscriptionUpgradeAlert(getString(R.string.lecture))
            return
        }
        syncLectureDataWithSyllabusList()
        if (currentSyllabus.hasOnlyEbook()) saveVideo(0)
        stopVideo()
        viewModel.lecture = null
        isUpdateEbookData = true
        adapter = null
        viewModel.currentVideoIndex = 0
        viewModel.onSyllabusListFetched.call()
    }

    /**
     * Records the assessment id in the view model and leaves the screen, calling goBack one extra
     * time when in full screen.
     */
    private fun launchAssessment(contentId: Int) {
        syncLectureDataWithSyllabusList()
        if (syllabusList[viewModel.currentSyllabusIndex].hasOnlyEbook()) saveVideo(0)
        viewModel.navigateToAssessmentId = contentId
        if (isVideoInFullScreenMode) {
            goBack()
        }
        goBack()
    }

    /**
     * Launchers are registered as property initializers, during construction, as
     * registerForActivityResult requires before the fragment is created. Each one tags its result
     * with its own request code for handleActivityResult.
     */
    private val flashcardResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> handleActivityResult(46, result) }
    private val assessmentResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> handleActivityResult(QbankConstants.ASSESSMENT_POPUP_ACTIVITY, result) }
    private val feedbackResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> handleActivityResult(QbankConstants.FEEDBACK_WINDOW_ACTIVITY, result) }
    private val notesResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> handleActivityResult(QbankConstants.NOTES_WINDOW_ACTIVITY, result) }

    /**
     * Ignores results that are not RESULT_OK or that carry no extras.
     */
    private fun handleActivityResult(requestCode: Int, result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val args = result.data?.extras ?: return
        when (requestCode) {
            46 -> {
                BundleCompat.getParcelableArrayList(args, "lectureFlashcards", Flashcard::class.java)?.also {
                    viewModel.updateLectureFlashcards(it)
                }
            }
            QbankConstants.ASSESSMENT_POPUP_ACTIVITY -> {
                // A positive TEST_ID takes priority and opens the review. Otherwise
                // NEXT_ASSIGNMENT advances, and failing that LAUNCH_TEST starts a test.
                if (args.getInt("TEST_ID", 0) > 0) {
                    loadReviewTest(args.getInt("TEST_ID", 0))
                } else {
                    if (args.getBoolean("NEXT_ASSIGNMENT", false)) {
                        onPlayNextVideo()
                    } else if (args.getBoolean("LAUNCH_TEST", false)) {
                        launchTest()
                    }
                }
            }

            QbankConstants.FEEDBACK_WINDOW_ACTIVITY -> {
                // Both flags are recorded on the shared view model. The thank-you dialog appears
                // only when feedback was actually submitted.
                lectureViewModel.isReturningFromFeedback = true
                lectureViewModel.isFeedbackSubmitted =
                    args.getBoolean("showThankyouMsg", false)
                if (lectureViewModel.isFeedbackSubmitted) {
                    activity.getValidFragmentManager()?.also {
                        CommonViewUtils.showThankYouMessageDialog(
                            it
                        )
                    }
                }
            }

            QbankConstants.NOTES_WINDOW_ACTIVITY -> {
                // Notes are replaced and saved only when the editor reports a change.
                if (args.getBoolean("updateToQuestion", false)) {
                    viewModel.lecture?.userNotes = args.getString("result")
                    viewModel.lecture?.also {
                        viewModel.saveLectureNotes(it)
                    }
                }
            }
        }
    }

    /**
     * Both checks pass the flattened navigation map to the view model, which decides whether a
     * topic exists beyond the current one.
     */
    override fun hasNextLecture(): Boolean {
        return viewModel.hasOverallNextLecture(viewModel.navigationMap.values.toMutableList().flatten())
    }

    override fun hasPrevLecture(): Boolean {
        return viewModel.hasOverallPreviousLecture(viewModel.navigationMap.values.toMutableList().flatten())
    }

    override fun updateParentContainerView(isFullScreen: Boolean) {
        binding.isVideoInFullScreen = isFullScreen
    }

    override fun updateLevel3DivisionList() {

    }

    /**
     * Copies the current playback position of file fileId from the lecture into the matching file
     * of the current syllabus, then saves. If the lecture has no file with that id, nothing is
     * saved.
     */
    override fun saveVideo(fileId: Int) {
        if (viewModel.lecture == null) return
        val syllabus = viewModel.getSyllabusOfCurrentLecture() ?: return
        viewModel.lecture?.also {
            val currentPosition = it.lectureFileList?.find { currentFile ->
                currentFile.id == fileId
            }?.currentPosition ?: return
            syllabus.lectureFileList?.find { syllabusFile ->
                syllabusFile.id == fileId
            }?.currentPosition = currentPosition
            val lectureId = it.lectureId
            viewModel.saveLecture(it, lectureId, syllabus)
            adapter?.notifyItemChanged(viewModel.currentSyllabusIndex)
        }
    }

    /**
     * Stops playback and removes the eBook fragment only when the parent's current fragment is no
     * longer this one.
     */
    override fun onPause() {
        super.onPause()
        if ((activity as? ParentActivity)?.currentFragment != TAG) {
            stopLectureVideo()
        }
    }

    /**
     * Saves the current item and the navigation map before leaving. With a back stack the parent
     * handles it; otherwise the topic list replaces this screen.
     */
    override fun onBackPressed() {
        syncLectureDataWithSyllabusList()
        if (syllabusList[viewModel.currentSyllabusIndex].hasOnlyEbook()) saveVideo(0)
        viewModel.updateNavigationMap()
        activity.getValidContext().getValidFragmentManager()?.also { fm ->
            if (fm.backStackEntryCount > 0) {
                (activity as? ParentActivity)?.backOrClose()
            } else {
                navigateToTopicListFragment(fm)
            }
        }
    }

    /**
     * Adds the player's elapsedTime to the lecture's running total.
     */
    override fun onUpdateTimeSpent() {
        viewModel.lecture?.also {
            it.totalTimeSpentInSeconds += elapsedTime
        }
    }

    override fun updateToolBarVisibility() {
        CommonViewUtilsKotlin.showHideGone(toolbar, !isVideoInFullScreenMode)
    }

    /**
     * Expects getCurrentSyllabusAtLevels to return at least two entries, sent as section and
     * topic. The lesson's question settings come from syllabusList at the given index.
     */
    private fun launchAssessmentPopUpActivity(newSyllabusIndex: Int, isTestKnowledge: Boolean) {
        activity.getValidContext() ?: return
        val lesson = syllabusList[newSyllabusIndex]
        val currParentAndGrandParentList = viewModel.getCurrentSyllabusAtLevels(listOf(1, 2))
        val bundleActivityResultLauncher = assessmentResultLauncher
        Intent(activity, AssessmentPopupActivity::class.java).apply {
            putExtra("SECTION_ID", currParentAndGrandParentList[0].id)
            putExtra("TOPIC_ID", currParentAndGrandParentList[1].id)
            putExtra("LESSONS", viewModel.getLessons(currParentAndGrandParentList[0], qBankId) as Serializable)
            putExtra("SECTION", currParentAndGrandParentList[0].name)
            putExtra("LESSON_ID", lesson.id)
            putExtra("LESSON", lesson.name)
            putExtra("SYLLABUS_ID", lesson.syllabusId)
            putExtra("TYPE", lesson.questionTargetTypeId)
            putExtra("MCQ", lesson.questionModes?.mcq)
            putExtra("CONTENT_TYPE_ID", lesson.contentTypeId)
            putExtra("TEST_KNOWLEDGE", isTestKnowledge)
            bundleActivityResultLauncher.launch(this)
        }
    }

    /**
     * Stops playback and reuses an existing result fragment by tag when one exists, then shows it
     * in place of this screen with the test id.
     */
    private fun loadReviewTest(testId: Int) {
        val fm = activity.getValidContext().getValidFragmentManager() ?: return
        stopLectureVideo()
        (activity as? SubscriptionActivity)?.setCurrentFragment("TestResultAndAnalysisFragment")
        val fragment = fm.findFragmentByTag("TestResultAndAnalysisFragment") ?: TestResultAndAnalysisFragmentKotlin()
        fragment.arguments = bundleOf("TEST_ID" to testId)
        fm.beginTransaction().replace(R.id.container_body, fragment, "TestResultAndAnalysisFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Finishes the host activity after starting the test activity.
     */
    private fun launchTest() {
        activity.getValidContext()?.also {
            val intent = Intent(it, LaunchTestActivity::class.java)
            intent.putExtra("IS_REVIEW_MODE", false)
            intent.putExtra("IS_SEARCH_MODE", false)
            startActivity(intent)
            it.finish()
        }
    }

    private fun stopLectureVideo() {
        stopService()
        // Removes the eBook child by the tag that loadEbookFragment used.
        childFragmentManager.findFragmentByTag("LectureEBookFragment")?.also {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * Shows feedback only when the resource flag is on, the app-wide popup count is above 0, the
     * lecture allows auto feedback, and the first video is playing. Each popup shown uses up one
     * of the count.
     */
    private fun verifyAndShowFeedbackPopUp() {
        val qBankApplication = qBankApplication ?: return
        val overallIndexPosition = ArrayList(viewModel.navigationMap.values.toMutableList().flatten())

        // Entries missing from the flattened navigation map become -1. Since -1 % 2 is -1 in
        // Kotlin, a missing entry matches only while no parity has been stored.
        val cmaVideoTopicIndex = overallIndexPosition.getOrNull(1) ?: -1
        val cma4VideoTopicIndex = overallIndexPosition.getOrNull(2) ?: -1

        val isForcePopupEnabled = resources.getBoolean(R.bool.in_app_video_feedback_pop_up_enabled)
        if (isForcePopupEnabled && qBankApplication.videoFeedbackPopUpCount > 0) {
            viewModel.lecture?.also {
                if (it.showAutoFeedbackPopup) {
                    if (viewModel.currentVideoIndex == 0) {
                        val shouldShowFeedbackForCMA =
                            CommonUtilsKotlin.isCMAProduct(qBankId) && cma4VideoTopicIndex % 2 == lectureViewModel.videoIndexForFeedback
                        val shouldShowFeedbackForCMA4OrCIA =
                            (CommonUtilsKotlin.isCMA11ThHourProduct(qBankId) || CommonUtilsKotlin.isCIAProduct(
                                qBankId
                            )) && cmaVideoTopicIndex % 2 == lectureViewModel.videoIndexForFeedback

                        // The first popup stores the parity (0 or 1) of the map entry the product
                        // check selects. Later popups show only for topics with the same parity.
                        // For example, with stored 0 and [0,3,4], entry 4 gives 0, so it shows.
                        if (lectureViewModel.videoIndexForFeedback == -1 || shouldShowFeedbackForCMA || shouldShowFeedbackForCMA4OrCIA) {
                            if (lectureViewModel.videoIndexForFeedback == -1) {
                                if (CommonUtilsKotlin.isCMAProduct(qBankId)) {
                                    lectureViewModel.videoIndexForFeedback = cma4VideoTopicIndex % 2
                                } else if (CommonUtilsKotlin.isCMA11ThHourProduct(qBankId) ||
                                    CommonUtilsKotlin.isCIAProduct(qBankId)
                                ) {
                                    lectureViewModel.videoIndexForFeedback = cmaVideoTopicIndex % 2
                                }
                            }
                            navigateToFeedBackWindowActivity()
                            qBankApplication.videoFeedbackPopUpCount--
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole container body with the topic list using the default animations.
     */
    private fun navigateToTopicListFragment(fm: FragmentManager) {
        fm.beginTransaction().setDefaultAnimations()
            .replace(R.id.container_body, WileyTopicListFragment(), "WileyTopicListFragment")
            .commitAllowingStateLoss()
    }

    companion object {
        /**
         * Compared with ParentActivity.currentFragment in onPause.
         */
        const val TAG = "WileyLectureDetailFragment"
    }
}
