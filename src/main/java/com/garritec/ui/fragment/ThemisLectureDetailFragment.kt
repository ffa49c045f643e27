/*
 * Shows a lecture screen with a video player, a chapter list, an optional handout tab and a
 * floating action menu, all driven by a `ThemisSyllabusViewModel` scoped to the host activity.
 * After the activity is created, `init` registers LiveData observers, sets up the toolbar, tabs
 * and chapter list, and then handles the current syllabus entry. Picking a chapter copies the
 * outgoing lecture's notes and time back into the syllabus list, stops the video and clears the
 * lecture. It then either asks the view model for the new lecture (whose fetched event starts
 * playback) or hides the player for assessment entries. Feedback, notebook, flashcard and
 * assessment popups are started for a result, and `onActivityResult` routes each reply by request
 * code.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.garritec.R
import com.garritec.adapters.ThemisLectureDetailAdapter
import com.garritec.bean.DivisionNamesList
import com.garritec.bean.QbankResourcesKotlin
import com.garritec.bean.ResourceFileKotlin
import com.garritec.bean.Syllabus
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.customcontrol.tooltips.ViewToolTip
import com.garritec.databinding.FragmentThemisLectureDetailBinding
import com.garritec.extensions.gone
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isCustomDialogAlreadyShowing
import com.garritec.extensions.isNetworkAvailable
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.visible
import com.garritec.ui.activity.FeedbackWindowActivityKotlin
import com.garritec.ui.activity.FlashcardPopupActivity
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.ui.activity.MyNotebookPopUpActivityKotlin
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.activity.ThemisAssessmentPopupWindowActivity
import com.garritec.ui.customdialogs.CustomDialogFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtils
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.CustomException
import com.garritec.util.DateTimeUtils
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.Flashcard
import com.garritec.viewmodel.LectureFlashCardViewModel
import com.garritec.viewmodel.ThemisSyllabusViewModel
import kotlinx.coroutines.launch

/**
 * Implements the adapter's `EventListener`, so chapter, assessment and tooltip clicks in the
 * chapter list call back into this fragment. It also overrides the player hooks of
 * `BaseVideoPlayerFragment`.
 */
class ThemisLectureDetailFragment : BaseVideoPlayerFragment(), ThemisLectureDetailAdapter.EventListener {

    /**
     * Set in `onCreateView`. It supplies the subscription, the API service and the resource file
     * base path and list used by the outline and handout requests.
     */
    private var qBankApplication: QbankApplication? = null
    /**
     * Kept from `onActivityCreated` and handed to `playVideo`, so the player can use the saved
     * state when it is recreated.
     */
    private var savedInstanceState: Bundle? = null
    /**
     * Created only when content options are enabled and stays null otherwise, which is why every
     * flashcard and notebook path uses safe calls on it.
     */
    private var lectureFlashCardViewModel: LectureFlashCardViewModel? = null
    /**
     * Guards the handout request so it runs at most once per instance. The first selection of the
     * handout tab sets it to true.
     */
    private var isHandoutLoaded = false
    private lateinit var viewModel: ThemisSyllabusViewModel
    private lateinit var binding: FragmentThemisLectureDetailBinding
    private lateinit var adapter: ThemisLectureDetailAdapter
    private var toolbar: Toolbar? = null
    /**
     * Kept so a second tap on the same info icon can close the tooltip, and so `onDestroyView` can
     * close it.
     */
    private var tooltipView: ViewToolTip.TooltipView? = null
    private var fabPopupWindow: PopupWindow? = null

    /**
     * Returns no view when there is no activity or the application lookup yields null. The binding
     * is inflated only after `qBankApplication` has been set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.let { activityContext ->
            activityContext.qBankApplicationContext()?.let {
                qBankApplication = it
            } ?: return null
        } ?: return null
        binding = FragmentThemisLectureDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.savedInstanceState = savedInstanceState
        (requireActivity() as? ParentActivity)?.setCurrentFragment(TAG)
        // The view model comes from the activity, so fields such as `currentSelectedTab` and
        // `currentPlayingChapterIdx` outlive this fragment's view and are shared with other
        // fragments of the same activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(ThemisSyllabusViewModel::class.java)
        // A resource flag decides whether flashcards and My Notebook are offered. This gates the
        // flashcard view model, the FAB items and the flashcard fetch.
        viewModel.enableContentOptions = resources.getBoolean(R.bool.enable_content_options_in_lectures)
        if (viewModel.enableContentOptions) {
            lectureFlashCardViewModel = ViewModelProviders.of(requireActivity()).get(
                LectureFlashCardViewModel::class.java
            )
            // The API service is passed on only when the application object exposes one.
            qBankApplication?.apiService?.let { lectureFlashCardViewModel?.initializeApiService(it) }
        }
        // Runs last because every step in `init` reads `viewModel` and the binding.
        init()
    }

    /**
     * Observers are registered before the final step, which may start a lecture fetch, so the
     * fetched event has a listener. When there is no current syllabus, nothing is played or
     * hidden.
     */
    private fun init() {
        initObservers()
        initToolbar()
        initBindingState()
        initTabLayout()
        initChapterList()
        binding.fabButton.setOnClickListener { openFabMenu() }
        viewModel.currentSyllabus?.let(::handleSyllabusType)
    }

    private fun initObservers() {
        // All observers use the view lifecycle, so they are dropped when the view is destroyed. A
        // fetched lecture first triggers the flashcard lookup and then playback.
        viewModel.onLectureFetched.observe(viewLifecycleOwner) {
            getContentFlashCards()
            playLecture()
        }
        viewModel.exception.observe(viewLifecycleOwner) { exception ->
            exception?.let { showExceptionMessage(it) }
        }
        viewModel.handoutFetchEvent.observe(viewLifecycleOwner) { handout ->
            loadHandoutFragment(handout)
        }
        viewModel.outlineFetchEvent.observe(viewLifecycleOwner) { outline ->
            loadOutlineFragment(outline)
        }
        viewModel.resourcesFetchEvent.observe(viewLifecycleOwner) { resources ->
            saveQBankResources(resources)
        }
    }

    /**
     * Posting the drawer lock defers it until the root view's message queue runs.
     * `isDrawerAlreadyLocked` is set at once so the base class sees the lock as taken.
     */
    private fun initToolbar() {
        // Hide all toolbar options
        activity?.hideAllToolbarOptions()
        binding.root.post { (activity as? SubscriptionActivity)?.setDrawerLocked() }
        isDrawerAlreadyLocked = true
        toolbar = activity?.findViewById(R.id.toolbar)
        toolbar?.apply {
            findViewById<View>(R.id.message_details_header).visible()
            // The back arrow goes through `onBackPressed`, so lecture notes and time are synced
            // before the screen closes.
            findViewById<View>(R.id.message_back_button)?.setOnClickListener { onBackPressed() }
            // The toolbar is hidden while the video is full screen and shown otherwise.
            CommonViewUtilsKotlin.showHideGone(this, !isVideoInFullScreenMode)
        }
    }

    /**
     * These binding variables feed the layout's expressions. `updateParentContainerView` later
     * changes the full-screen value.
     */
    private fun initBindingState() {
        binding.isVideoInFullScreen = isVideoInFullScreenMode
        binding.viewModel = viewModel
    }

    /**
     * Swaps the FAB icon to a dash while the menu is open. Lecture feedback is always listed,
     * while flashcards and notebook are added only when content options are on.
     */
    private fun openFabMenu() {
        binding.fabButton.setImageResource(R.drawable.ic_baseline_horizontal_rule_24)
        val fabItemResIds = mutableListOf(R.id.lecture_feedback)
        fabItemResIds.takeIf { viewModel.enableContentOptions }?.addAll(listOf(R.id.flashcards, R.id.myNotebook))
        // Create test and add note are always hidden. Items in neither list keep the visibility
        // set in the layout.
        val hiddenFabItemsResIds = mutableListOf(R.id.create_test, R.id.add_note)
        // Outline is shown first when available, otherwise it is hidden
        fabItemResIds.takeIf { CourseFeatureUtils.isOutlines(qBankApplication?.subscription) }
                ?.add(index = 0, element = R.id.outline) ?: hiddenFabItemsResIds.add(R.id.outline)
        // `add` returns true, so the elvis branch runs only when `takeIf` yields null, that is,
        // when the subscription has no outlines. With options on and outlines on, the visible list
        // is [outline, feedback, flashcards, myNotebook], and its size of 4 picks the drop-down
        // offset.
        val (offsetX, offsetY) = with(CommonUtilsKotlin) { resources.getFabMenuDropDownOffset(fabItemResIds.size) }
        fabPopupWindow = PopupWindow(binding.fabButton, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            contentView = initFabMenu(this, fabItemResIds, hiddenFabItemsResIds)
            // A focusable popup takes focus, so it closes on an outside tap. The dismiss listener
            // restores the plus icon however the popup was closed.
            isFocusable = true
            elevation = CommonUtils.convertDpToPixel(resources, 8f)
            setOnDismissListener { closeFabMenu() }
            showAsDropDown(binding.fabButton, offsetX, offsetY)
        }
    }

    private fun closeFabMenu() {
        binding.fabButton.setImageResource(R.drawable.ic_baseline_add_24)
        fabPopupWindow?.dismiss()
    }

    /**
     * The menu is inflated without a parent, and the popup window owns it. Each click handler runs
     * its action and then dismisses the popup, and that dismissal triggers `closeFabMenu` through
     * the listener.
     */
    private fun initFabMenu(popupWindow: PopupWindow, fabItemResIds: List<Int>,
                            hiddenFabItemsResIds: List<Int>): View =
            (requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.lecture_fab_actions, null).apply {
                        fabItemResIds.forEach { resId -> findViewById<View>(resId).visible() }
                        hiddenFabItemsResIds.forEach { resId -> findViewById<View>(resId).gone() }
                        findViewById<View>(R.id.outline).setOnClickListener {
                            onLectureOutlineItemClick()
                            popupWindow.dismiss()
                        }
                        findViewById<View>(R.id.lecture_feedback).setOnClickListener {
                            onFeedbackItemClick()
                            popupWindow.dismiss()
                        }
                        findViewById<View>(R.id.myNotebook).setOnClickListener {
                            onMyNotebookItemClick()
                            popupWindow.dismiss()
                        }
                        findViewById<View>(R.id.flashcards).setOnClickListener {
                            // The flashcard popup opens only when both the flashcard view model
                            // and a subscription exist. The menu is dismissed either way.
                            ifBothNotNull(one = lectureFlashCardViewModel, two = qBankApplication?.subscription,
                                    runBlock = { flashCardViewModel, subscription ->
                                        val addFlashcard = flashCardViewModel.getAddFlashcard(viewModel.lecture,
                                                subscription.subscriptionId)
                                        showFlashCardPopup(addFlashcard)
                                    })
                            popupWindow.dismiss()
                        }
                    }

    private fun onLectureOutlineItemClick() {
        // The view model resolves the outline from the stored resource path and list. The result
        // comes back through `outlineFetchEvent` to `loadOutlineFragment`.
        viewModel.onOutlineClick(qBankApplication?.resourceFileBasePath,
                qBankApplication?.resourceFilesList)
    }

    private fun onFeedbackItemClick() {
        // No feedback window opens when the view model has no content id. The topic name is
        // "section, subdivision" from the lecture, or null when no lecture is loaded.
        val contentId = viewModel.getContentIdForFeedback() ?: return
        val topicName = viewModel.lecture?.run { "$superDivisionName, $subDivisionName" }
        val extras = bundleOf("colorMode" to QbankEnums.ColorMode.WHITE.colorModeId,
                "testOrTopicId" to contentId.id,
                "forceCloseOnResume" to true,
                "courseContentTypeId" to contentId.courseContentTypeId,
                "topicName" to topicName,
                "shouldUseVideoFeedback" to true)
        Intent(activity, FeedbackWindowActivityKotlin::class.java).apply {
            putExtras(extras)
            // The reply is handled under `FEEDBACK_WINDOW_ACTIVITY` in `onActivityResult`.
            startActivityForResult(this, QbankConstants.FEEDBACK_WINDOW_ACTIVITY)
        }
    }

    private fun initTabLayout() {
        val activeTabColor = requireContext().getColor(R.color.acolor)
        val inactiveTabColor = requireContext().getColor(R.color.gray_73777f)
        val iconRes = listOf(R.string.fa_keynote, R.string.fa_pdf_file)
        // Labels are paired by index with the two icons, so the label array must have no more
        // entries than `iconRes`, or `iconRes[index]` throws.
        resources.getStringArray(R.array.lesson_tabs).asSequence().mapIndexed { index, label ->
            label to iconRes[index]
        }.forEach { (label, icon) ->
            binding.lectureTabs.newTab().apply {
                // The label is stored as the tag and later matched against the lectures and
                // handout strings to decide which content to show.
                tag = label
                customView = buildTabViewWithLabelAndIcon(label, icon, inactiveTabColor)
                binding.lectureTabs.addTab(this)
            }
        }
        // Without the handout feature the second tab is removed. The selection is reset to 0 so a
        // saved index cannot point at the removed tab.
        if (!CourseFeatureUtils.isHandOut(qBankApplication?.subscription)) {
            binding.lectureTabs.removeTabAt(1)
            viewModel.currentSelectedTab = 0
        }
        // Each of the three callbacks recolors the tab it gets and then reruns
        // `onLectureDetailsTabSelected` for that tab.
        binding.lectureTabs.registerTabSelectionCallback(
                {
                    setTabTextColor(tab = it, color = activeTabColor)
                    onLectureDetailsTabSelected(tab = it)
                },
                {
                    setTabTextColor(tab = it, color = inactiveTabColor)
                    onLectureDetailsTabSelected(tab = it)
                },
                {
                    setTabTextColor(tab = it, color = activeTabColor)
                    onLectureDetailsTabSelected(tab = it)
                })
        // Reselects the tab saved in the view model, which fires the selection callback and shows
        // the matching content.
        binding.lectureTabs.getTabAt(viewModel.currentSelectedTab)?.select()
    }

    private fun onLectureDetailsTabSelected(tab: TabLayout.Tab) {
        // The position is saved first, so a recreated view restores the same tab. A tag matching
        // neither string leaves the visibility unchanged.
        viewModel.currentSelectedTab = tab.position
        when (tab.tag) {
            getString(R.string.lectures) -> {
                binding.rvChapterList.visible()
                binding.handoutContainer.gone()
            }
            getString(R.string.handout) -> {
                binding.rvChapterList.gone()
                binding.handoutContainer.visible()
                // Showing the handout container also requests the handout, at most once.
                onHandoutTabClick()
            }
        }
    }

    private fun buildTabViewWithLabelAndIcon(label: String, @StringRes iconRes: Int,
                                             @ColorInt colorCode: Int): LinearLayout {
        // The icon is a text glyph drawn with an icon typeface, with right padding scaled from 10
        // to space it from the label.
        val iconView = CustomTextView(context).apply {
            text = context.getString(iconRes)
            setTextSize(18f)
            setTextColor(colorCode)
            setCustomTypeface(context.getString(R.string.fa_light))
            setPadding(0, 0, CommonUtils.getScaledPixelValue(10, context), 0)
        }
        val textView = CustomTextView(context).apply {
            text = label
            setTextSize(14f)
            setTextColor(colorCode)
            setCustomTypeface(context.getString(R.string.roboto_regular))
        }
        // Icon and label sit side by side, centered in the tab.
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            addView(iconView)
            addView(textView)
        }
    }

    private fun setTabTextColor(tab: TabLayout.Tab, @ColorInt color: Int) {
        (tab.customView as? ViewGroup)?.children?.map { it as TextView }?.forEach {
            it.setTextColor(color)
        }
    }

    private fun onHandoutTabClick() {
        if (!isHandoutLoaded) {
            isHandoutLoaded = true
            viewModel.onHandoutClick(qBankApplication?.resourceFileBasePath,
                    qBankApplication?.resourceFilesList)
        }
    }

    /**
     * Reuses an existing handout fragment found by tag or creates one, then gives it the handout
     * URL. It is placed in the handout container through the child fragment manager, so it lives
     * inside this fragment. `commitAllowingStateLoss` lets the commit go through even after state
     * has been saved.
     */
    private fun loadHandoutFragment(handout: ResourceFileKotlin) {
        val (fragment, tag) = childFragmentManager.run {
            val existingFragment: Fragment? = findFragmentByTag("HandoutsFragment")
            val fragment = existingFragment as? HandoutsFragmentKotlin ?: HandoutsFragmentKotlin()
            fragment.arguments = bundleOf(
                    "handoutUrl" to handout.fullUrl,
                    "hasParentFragment" to true)
            fragment to "HandoutsFragment"
        }
        childFragmentManager.beginTransaction()
                .replace(R.id.handout_container, fragment, tag)
                .commitAllowingStateLoss()
    }

    private fun loadOutlineFragment(outline: ResourceFileKotlin) {
        // The base class service is stopped before the outline takes over the main container.
        stopService()
        // Returns without loading when no valid fragment manager is available. An existing outline
        // fragment is reused and gets new arguments.
        val (fragment, tag) = getValidFragmentManager()?.run {
            val existingFragment = findFragmentByTag("Outline")
            val fragment = existingFragment as? ETextBookFragmentKotlin ?: ETextBookFragmentKotlin()
            fragment.arguments = bundleOf(
                    "IS_OUTLINE" to true,
                    "FILE_PATH" to outline.fullUrl,
                    "CONSTRUCT_LEFT_NAV" to outline.constructLeftNav,
                    "LEFT_NAV_FROM_LECTURE_LIST" to outline.leftNavFromLectureList)
            fragment to "Outline"
        } ?: return
        // The outline is added to the back stack under its tag, so back returns to this lecture
        // screen.
        getValidFragmentManager()?.beginTransaction()?.setDefaultAnimations()
                ?.replace(R.id.container_body, fragment, tag)
                ?.addToBackStack(tag)
                ?.commitAllowingStateLoss()
    }

    /**
     * Stores the fetched base path and resource list on the application. Later outline and handout
     * requests read them from there, and nothing happens when the application is null.
     */
    private fun saveQBankResources(qBankResources: QbankResourcesKotlin) {
        ifBothNotNull(one = qBankApplication, two = qBankResources) { baseResources, fetchedResources ->
            baseResources.resourceFileBasePath = fetchedResources.basePath
            baseResources.resourceFilesList = fetchedResources.resourcesList
        }
    }

    /**
     * The adapter is created only when a syllabus list exists. Id 0 is used when there is no
     * current syllabus, and `isTablet` comes from the base class.
     */
    private fun initChapterList() {
        viewModel.syllabusList?.let { syllabusList ->
            val id = viewModel.currentSyllabus?.id ?: 0
            adapter = ThemisLectureDetailAdapter(syllabusList, id, isTablet, this)
            binding.rvChapterList.adapter = adapter
        }
    }

    /**
     * Playback that ended while set to play opens the "test your knowledge" popup for the current
     * chapter. This is skipped while the picture-in-picture controller is visible.
     */
    override fun playerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // 4: playback ended
        if (4 == playbackState && playWhenReady) {
            if (View.VISIBLE == binding.videoPlayer.playerControllerInPipMode.visibility) return
            launchAssessmentPopUpActivity(true, viewModel.currentPlayingChapterIdx)
        }
    }

    /**
     * Skips when a popup is already open or the index is -1, and also when the syllabus entry or
     * its MCQ mode is missing. The flag is set just before launch to block duplicate popups, and
     * `onActivityResult` clears it.
     */
    private fun launchAssessmentPopUpActivity(isTestYourKnowledgePopup: Boolean, currentLectureIdx: Int) {
        if (viewModel.isAssessmentPopupOpened || currentLectureIdx == -1) {
            return
        }
        val currentSyllabus = viewModel.syllabusList?.get(currentLectureIdx) ?: return
        val mcq = currentSyllabus.questionModes?.mcq ?: return
        viewModel.isAssessmentPopupOpened = true
        val intent = Intent(context, ThemisAssessmentPopupWindowActivity::class.java).apply {
            putExtra("SECTION_ID", viewModel.sectionId)
            putExtra("TOPIC_ID", currentSyllabus.id)
            putExtra("SYLLABUS_ID", currentSyllabus.syllabusId)
            putExtra("TYPE", currentSyllabus.questionTargetTypeId)
            putExtra("CONTENT_TYPE_ID",
                    currentSyllabus.contentTypeId)
            putExtra("TEST_NAME", currentSyllabus.name)
            putExtra("MCQ", mcq)
            putExtra("TEST_KNOWLEDGE",
                    isTestYourKnowledgePopup)
            // The summative flag is true only when the entry's `contentTypeId` is 2.
            putExtra("IS_SUMMATIVE_ASSESSMENT",
                    currentSyllabus.contentTypeId == 2)
        }
        startActivityForResult(intent, QbankConstants.ASSESSMENT_POPUP_ACTIVITY)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        // The popup flag is cleared for every result, and any result other than OK then returns
        // early.
        if (viewModel.isAssessmentPopupOpened) {
            viewModel.isAssessmentPopupOpened = false
        }
        // Canceled or failed results need nothing beyond the flag reset above.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        resultData?.run {
            when (requestCode) {
                // assessment popup
                QbankConstants.ASSESSMENT_POPUP_ACTIVITY -> {
                    // Branches are checked in order, so a positive `TEST_ID` wins over
                    // `LAUNCH_TEST`, which wins over `NEXT_CHAPTER`.
                    when {
                        getIntExtra("TEST_ID", 0) > 0 -> {
                            // Stops the base service before the review screen replaces this
                            // fragment.
                            stopService()
                            loadReviewTest(getIntExtra("TEST_ID", 0),
                                    getStringExtra("TEST_NAME"))
                        }
                        getBooleanExtra("LAUNCH_TEST", false) -> {
                            launchTest()
                        }
                        getBooleanExtra("NEXT_CHAPTER", false) -> {
                            // Moves to the following index, for example from chapter 3 to 4.
                            // `navigateToSyllabus` does nothing when the view model has no
                            // syllabus entry at that index.
                            navigateToSyllabus(viewModel.currentPlayingChapterIdx + 1)
                        }
                    }
                }
                // feedback window
                QbankConstants.FEEDBACK_WINDOW_ACTIVITY -> {
                    if (getBooleanExtra("showThankyouMsg", false))
                        // A thank-you dialog is shown only when the feedback window asks for it
                        // and a fragment manager is available.
                        getValidFragmentManager()?.let(CommonViewUtils::showThankYouMessageDialog)
                }
                // my notebook
                QbankConstants.MY_NOTEBOOK_POPUP_WINDOW_ACTIVITY -> {
                    // Keeps the notebook selection and collapse state in the flashcard view model,
                    // so `onMyNotebookItemClick` reopens the notebook the same way.
                    extras?.run {
                        lectureFlashCardViewModel?.oldSelectedNotebookId =
                                getString("OLD_SELECTED_NOTEBOOK_ID")
                        lectureFlashCardViewModel?.isNoteListViewCollapsed =
                                getBoolean("IS_NOTE_LIST_VIEW_COLLAPSED")
                    }
                }
                // flashcard popup
                37 -> {
                    // Decks are reloaded after the flashcard popup closes. Division names are
                    // parsed from JSON only while none are held, so the first value received is
                    // kept.
                    lectureFlashCardViewModel?.run {
                        getDecksFromDb()
                        extras?.apply {
                            selectedDeckPosition = getInt("selectedDeckPosition")
                            if (flashcardDivisionNames == null) {
                                val divisionNames = Gson().fromJson(
                                        getString("flashcardDivisionNames"),
                                        DivisionNamesList::class.java)
                                flashcardDivisionNames = divisionNames
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reuses or creates the review fragment and fills it with the test id and name. It replaces
     * the main container without adding to the back stack, unlike the outline.
     */
    private fun loadReviewTest(testId: Int, testName: String?) {
        val (fragment, tag) = getValidFragmentManager()?.run {
            val existingFragment = findFragmentByTag("TestResultAndAnalysisFragment")
            val fragment = existingFragment as? TestResultAndAnalysisFragmentKotlin
                    ?: TestResultAndAnalysisFragmentKotlin()
            fragment.arguments = Bundle().apply {
                putInt("TEST_ID", testId)
                putString("TEST_NAME", testName)
                putBoolean("IS_FROM_THEMIS_DASHBOARD_SCREEN", true)
            }
            fragment to "TestResultAndAnalysisFragment"
        } ?: return
        getValidFragmentManager()?.beginTransaction()
                ?.replace(R.id.container_body, fragment, tag)
                ?.commitAllowingStateLoss()
    }

    /**
     * Runs only when the host is a `SubscriptionActivity`, which is finished right after the test
     * screen is started.
     */
    private fun launchTest() {
        (activity as? SubscriptionActivity)?.apply {
            startActivity(Intent(this, LaunchTestActivity::class.java).apply {
                putExtra("IS_REVIEW_MODE", false)
                putExtra("IS_SEARCH_MODE", false)
                putExtra("IS_FROM_THEMIS_DASHBOARD_SCREEN", true)
            })
            finish()
        }
    }

    /**
     * The player's next and previous buttons move one index from the playing chapter.
     */
    override fun onPlayNextVideo() {
        navigateToSyllabus(viewModel.currentPlayingChapterIdx + 1)
    }

    override fun onPlayPreviousVideo() {
        navigateToSyllabus(viewModel.currentPlayingChapterIdx - 1)
    }

    override fun onLectureClick(position: Int) {
        navigateToSyllabus(position)
    }

    /**
     * The list's assessment button opens the popup with the "test your knowledge" flag set to
     * false.
     */
    override fun onAssessmentBtnClick(position: Int) {
        launchAssessmentPopUpActivity(false, position)
    }

    override fun onTooltipClick(v: View, isSummativeAssessmentAvailableTomorrow: Boolean) {
        // When `tooltipView` is null or not showing, the chain yields null and a new tooltip is
        // shown for the tapped view.
        tooltipView?.takeIf { it.isShowing }?.close() ?: run {
            showToolTip(v, isSummativeAssessmentAvailableTomorrow)
        }
    }

    private fun showToolTip(v: View, isSummativeAssessmentAvailableTomorrow: Boolean) {
        // Width is a fixed 600 on tablets. On other devices it is the value `getScaledWidth` gives
        // for 0.95.
        val tooltipWidth = if (isTablet) {
            600
        } else {
            CommonUtilsKotlin.getScaledWidth(v.context, 0.95)
        }

        (v.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)?.apply {
            val customView =
                inflate(R.layout.summative_assessment_info_tooltip, null) ?: return
            customView.findViewById<TextView>(R.id.tvDescription)?.text =
                if (isSummativeAssessmentAvailableTomorrow)
                    v.context.getString(R.string.summative_assessment_available_tomorrow) else v.context.getString(
                    R.string.summative_assessment_not_available
                )
            // The tooltip sits above the icon and stays until tapped, since auto-hide is off and
            // click-to-hide is on.
            tooltipView = ViewToolTip.on(v).position(ViewToolTip.Position.TOP)
                .customView(customView).toolTipWidth(tooltipWidth)
                .color(v.context.getColor(R.color.grey_EEEEF0))
                .corner(40).shadowDetails(5, 5).withShadow(true).clickToHide(true)
                .autoHide(false, 0L).animation(ViewToolTip.FadeTooltipAnimation(500L)).show()
        }
    }

    /**
     * Next and previous availability is decided entirely by the view model.
     */
    override fun hasNextLecture(): Boolean {
        return viewModel.hasNextLecture()
    }

    override fun hasPrevLecture(): Boolean {
        return viewModel.hasPreviousLecture()
    }

    /**
     * Only the binding's full-screen variable changes; the layout reacts to it.
     */
    override fun updateParentContainerView(isFullScreen: Boolean) {
        binding.isVideoInFullScreen = isFullScreen
    }

    /**
     * Copies the playback position of the lecture's file with id `fileId` onto the same file in
     * the syllabus entry. For example, file 12 at 45.0 sets syllabus file 12 to 45.0. The last
     * matching file wins.
     */
    override fun saveVideo(fileId: Int) {
        val currentLecture = viewModel.lecture ?: return
        val currentSyllabus = viewModel.syllabusWithLecture ?: return
        // -1.0 means no position found for the file
        var systemTime = -1.0
        currentLecture.lectureFileList?.forEach {
            if (it.id == fileId) {
                systemTime = it.currentPosition
            }
        }
        // -1.0 stays only when no lecture file matched. Positions are then left alone, but the
        // entry is still saved and its row refreshed.
        if (systemTime != -1.0) {
            currentSyllabus.lectureFileList?.let { videoFiles ->
                if (videoFiles.isNotEmpty()) {
                    videoFiles.forEach {
                        if (it.id == fileId) {
                            it.currentPosition = systemTime
                        }
                    }
                }
            }
        }
        // Saving runs in the lifecycle scope, so it is canceled if the fragment's lifecycle ends
        // first.
        lifecycleScope.launch { viewModel.saveLecture(currentSyllabus) }
        adapter.notifyItemChanged(viewModel.currentPlayingChapterIdx)
    }

    override fun onBackPressed() {
        // Notes, time and last-viewed date are copied to the syllabus entry before the activity
        // goes back or closes.
        syncLectureDataWithSyllabusList()
        (activity as? ParentActivity)?.backOrClose()
    }

    override fun onUpdateTimeSpent() {
        // Adds the base class's `elapsedTime` to the lecture's running total.
        viewModel.lecture?.apply {
            totalTimeSpentInSeconds += elapsedTime
        }
    }

    override fun updateToolBarVisibility() {
        CommonViewUtilsKotlin.showHideGone(
            activity?.findViewById(R.id.toolbar),
            !isVideoInFullScreenMode
        )
    }

    /**
     * Defaults to the view model's current syllabus. A fetch starts only with network access, a
     * qbank id and a syllabus; without network the view model is told instead.
     */
    private fun playOrFetchLecture(syllabus: Syllabus? = viewModel.currentSyllabus) {
        val isNetworkAvailable = activity.isNetworkAvailable()
        if (isNetworkAvailable) {
            ifBothNotNull(one = qBankApplication?.subscription?.getqBankId(),
                    two = syllabus) { qbankId, currentSyllabus ->
                viewModel.getLecture(currentSyllabus.contentId, qbankId)
            }
        } else {
            viewModel.networkUnavailable()
        }
    }

    private fun playLecture() {
        // Nothing plays when no lecture is loaded. The first video and subtitle files are used,
        // and either is null when its list is empty.
        viewModel.lecture?.let { currentLecture ->
            binding.videoPlayer.playerLinearLayout.visible()
            val videoFile = currentLecture.videoFiles?.firstOrNull()
            val subtitle = currentLecture.subTitleFileList?.firstOrNull()
            val topicName = currentLecture.subDivisionName
            val sectionName = currentLecture.superDivisionName

            playVideo(videoFile, subtitle, false, false, false,
                    topicName, sectionName, savedInstanceState, binding.videoPlayer,
                    binding.parentLayout, true, 0)
        }
    }

    /**
     * Shows at most one custom dialog at a time. User-facing errors show their title and message
     * with only an OK button, while technical errors use the dialog's technical-error mode.
     */
    private fun showExceptionMessage(exception: CustomException) {
        getValidFragmentManager()?.run {
            if (!isCustomDialogAlreadyShowing()) {
                val dialog = CustomDialogFragment()
                if (!exception.isTechnicalError) {
                    dialog.setPositiveButtonText(CustomDialogFragment.OK)
                    dialog.setTitle(exception.title)
                    dialog.setMessage(exception.message)
                    dialog.setDisplayNegativeButton(false)
                } else {
                    dialog.setShowTechnicalErrorDialog(true)
                }
                dialog.show(activity)
            }
        }
    }

    /**
     * Copies the lecture's notes onto its syllabus entry, along with its total time plus the time
     * not yet added. For example, 120 s stored plus 30 s elapsed gives 150. It also stamps the
     * last-viewed date in the given format and zone.
     */
    private fun syncLectureDataWithSyllabusList() {
        val currentLectureInList = viewModel.syllabusWithLecture
        val currentLecture = viewModel.lecture
        ifBothNotNull(one = currentLecture, two = currentLectureInList) { lecture, syllabus ->
            syllabus.userNotes = lecture.userNotes
            syllabus.totalTimeSpentInSeconds = lecture.totalTimeSpentInSeconds + elapsedTime
            syllabus.dateLastViewed = DateTimeUtils.getCurrentDateFormat(
                    "MM/dd/yyyy hh:mm:ss a", "America/New_York")
        }
    }

    /**
     * Tapping the chapter already playing does nothing. An index with no syllabus entry also does
     * nothing.
     */
    private fun navigateToSyllabus(topicIdx: Int) {
        if (topicIdx == viewModel.currentPlayingChapterIdx) {
            return
        }
        viewModel.getSyllabusForTopicIndex(topicIdx)?.let { selectedSyllabus ->
            if (selectedSyllabus.isLocked) {
                // Locked entries show the upgrade alert and leave the current chapter playing.
                activity?.showSubscriptionUpgradeAlert(getString(R.string.lecture))
                return
            }
            // The sync runs before the index changes, while the view model still holds the
            // outgoing lecture.
            syncLectureDataWithSyllabusList()
            adapter.updateLecture(selectedSyllabus.id,
                    viewModel.currentPlayingChapterIdx, topicIdx)
            stopVideo()
            viewModel.run {
                currentPlayingChapterIdx = topicIdx
                // The old lecture is cleared so nothing reads it before the new one is fetched.
                lecture = null
            }
            handleSyllabusType(selectedSyllabus)
        }
    }

    /**
     * The toolbar title comes from the view model's current syllabus. Assessment entries hide the
     * player, and the rest fetch and play their lecture.
     */
    private fun handleSyllabusType(selectedSyllabus: Syllabus) {
        updateToolbarTitle()
        with(selectedSyllabus) {
            if (isAssessmentContentType) {
                handleAssessmentItem()
            } else {
                playOrFetchLecture(this)
            }
        }
    }

    private fun updateToolbarTitle() {
        viewModel.currentSyllabus?.run {
            toolbar?.findViewById<TextView>(R.id.message_title)?.text = name
        }
    }

    /**
     * Full screen is exited first, then the base service is stopped and the player area hidden,
     * leaving the chapter list for the assessment.
     */
    private fun handleAssessmentItem() {
        if (isVideoInFullScreenMode) {
            goBack()
        }
        stopService()
        binding.videoPlayer.playerLinearLayout.gone()
    }

    /**
     * Runs the block with both values typed as non-null, and does nothing when either is null.
     */
    private inline fun <T1 : Any, T2 : Any> ifBothNotNull(one: T1?, two: T2?, runBlock: (T1, T2) -> Unit) {
        if (one != null && two != null) {
            runBlock(one, two)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Popups are closed so they do not outlive the view. The header shown in `initToolbar` is
        // hidden again, tab listeners are removed and the binding is released.
        tooltipView?.takeIf { it.isShowing }?.close()
        fabPopupWindow?.dismiss()
        toolbar?.findViewById<View>(R.id.message_details_header)?.gone()
        binding.lectureTabs.clearOnTabSelectedListeners()
        binding.unbind()
    }

    override fun updateLevel3DivisionList() {
        // do nothing
    }

    /**
     * Passes the last notebook id and collapse state, which may be null when the flashcard view
     * model is absent. The reply is read under `MY_NOTEBOOK_POPUP_WINDOW_ACTIVITY`.
     */
    private fun onMyNotebookItemClick() {
        Intent(activity, MyNotebookPopUpActivityKotlin::class.java).apply {
            putExtra("OLD_SELECTED_ID", lectureFlashCardViewModel?.oldSelectedNotebookId)
            putExtra("IS_NOTE_LIST_VIEW_COLLAPSED", lectureFlashCardViewModel?.isNoteListViewCollapsed)
            putExtra("isFromLecture", true)
            startActivityForResult(this, QbankConstants.MY_NOTEBOOK_POPUP_WINDOW_ACTIVITY)
        }
    }

    private fun showFlashCardPopup(flashcard: Flashcard) {
        // The popup opens only when a lecture is loaded. It carries the lecture's ids, the current
        // deck position and the deck list.
        viewModel.lecture?.let { lecture ->
            val courseContentType = QbankEnums.CourseContentType.LECTURE
            Intent(activity, FlashcardPopupActivity::class.java).apply {
                putExtra("FLASHCARD", flashcard)
                putExtra("FLASHCARD_EVENT", QbankEnums.FlashcardEvent.SEE_ALL)
                putExtra("contentId", lecture.lectureId)
                putExtra("contentTypeId", courseContentType.getcourseContentTypeId())
                putExtra("sectionId", lecture.sectionId)
                putExtra("topicId", lecture.level3DivisionId)
                putExtra("selectedDeckPosition", lectureFlashCardViewModel?.selectedDeckPosition)
                putParcelableArrayListExtra(
                        "deckList", lectureFlashCardViewModel?.deckList as ArrayList<out Parcelable?>)
                // Division names are sent as JSON only when the view model holds some.
                // `onActivityResult` parses the returned JSON back.
                if (!CommonUtils.isNull(lectureFlashCardViewModel?.flashcardDivisionNames)) {
                    val divisionNames = Gson().toJson(
                            lectureFlashCardViewModel?.flashcardDivisionNames)
                    putExtra("flashcardDivisionNames", divisionNames)
                }
                putExtra("isFromLecture", true)
                // 37: flashcard popup request
                startActivityForResult(this, 37)
            }
        }
    }

    private fun getContentFlashCards() {
        // The `== false` check also skips the call when the flashcard view model is null, so
        // contents are fetched once, only with content options on.
        if (viewModel.enableContentOptions && lectureFlashCardViewModel?.isInitialFlashCardCallDone == false) {
            lectureFlashCardViewModel?.getContentFlashCards(
                viewModel.contentIds, QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId())
        }
    }

    companion object {
        /**
         * Passed to `ParentActivity.setCurrentFragment` when the fragment starts.
         */
        const val TAG = "ThemisLectureDetailFragment"
    }
}
