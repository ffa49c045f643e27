/*
 * Shows one lesson of a course syllabus as a lecture list, a video player and an e-textbook tab,
 * and connects them to flashcard quizzes, notebook, feedback and flashcard popups. State is shared
 * through two activity-scoped view models, SyllabusViewModel and LectureViewModelKotlin, plus a
 * fragment-scoped LectureFlashCardViewModel, so indices, the current lecture and the selected tab
 * survive recreation and are visible to the child e-textbook fragment. onViewCreated registers
 * observers and then requests the syllabus list. When it arrives, setUpViews builds the adapter,
 * tabs and toolbar, and fetchLessonLectures asks for the lesson's lectures. The lectures observer
 * picks the current lecture, starts the video and tells the e-textbook to navigate, either through
 * onLectureNavigation right away or through the isUpdateMCATUBook flag that the tab callback reads
 * later.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.garritec.R
import com.garritec.adapters.InteractiveUBookLessonListAdapter
import com.garritec.bean.DivisionNamesList
import com.garritec.bean.Lecture
import com.garritec.bean.Syllabus
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.FragmentInteractiveUbookSyllabusDetailBinding
import com.garritec.extensions.buildTabs
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.getViewModelByClassKey
import com.garritec.extensions.gone
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.orZero
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.showCustomPopupWindow
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.listeners.GoBackInterface
import com.garritec.listeners.ResultListenerKotlin
import com.garritec.ui.activity.FeedbackWindowActivityKotlin
import com.garritec.ui.activity.FlashcardPopupActivity
import com.garritec.ui.activity.MyNotebookPopUpActivityKotlin
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.PeriodicTableWindowActivityKotlin
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.customdialogs.CustomPopupWindowFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CommonViewUtils
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.DateTimeUtils
import com.garritec.util.EBookIndexSearchUtilKotlin
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.Deck
import com.garritec.viewmodel.DeckWithFlashcardsViewModel
import com.garritec.viewmodel.Flashcard
import com.garritec.viewmodel.LectureFlashCardViewModel
import com.garritec.viewmodel.LectureViewModelKotlin
import com.garritec.viewmodel.SyllabusViewModel
import com.garritec.viewmodel.ViewFlashCardViewModel
import kotlin.math.roundToLong

/**
 * Extends BaseVideoPlayerFragment, which supplies playVideo, stopVideo, saveVideo hooks,
 * elapsedTime, hasMultipleVideos and isVideoInFullScreenMode used throughout; the override members
 * below belong to these supertypes.
 */
class InteractiveUBookSyllabusDetailFragment : BaseVideoPlayerFragment(), GoBackInterface {

    /**
     * The three lateinit view models are assigned in onViewCreated, so every observer, click
     * handler and lifecycle override that touches them must run after that point.
     */
    private lateinit var syllabusViewModel: SyllabusViewModel
    private lateinit var lectureViewModel: LectureViewModelKotlin
    private lateinit var lectureFlashCardViewModel: LectureFlashCardViewModel
    /**
     * Stays null only if onCreateView bailed out, in which case no view (and no onViewCreated)
     * exists.
     */
    private var qBankApplication: QbankApplication? = null
    /**
     * Kept so the list-fetched observer, which fires later, can tell a fresh start from a
     * recreation; it is also handed to playVideo.
     */
    private var mSavedInstanceState: Bundle? = null
    /**
     * The FAB action menu; a new one is built on each FAB click and kept here so closeFabMenu can
     * dismiss it.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Rebuilt on every setData call, i.e. every time the syllabus list is delivered.
     */
    private var adapter: InteractiveUBookLessonListAdapter? = null
    /**
     * Read from the "IS_FROM_TEST_WINDOW" argument; when true the header goes to ParentActivity,
     * the FAB stays hidden, time is not saved and customTestBlockSyllabus is not set.
     */
    private var isFromTestWindow = false
    /**
     * Indexed by syllabusViewModel.currentSyllabusIndex in many places; it is empty until setData
     * fills it, so those lookups depend on the list having been fetched.
     */
    private var syllabusList = listOf<Syllabus>()
    private lateinit var binding: FragmentInteractiveUbookSyllabusDetailBinding
    /**
     * Held so setUpTabLayout can unregister the previous callback before adding a new one;
     * setUpViews runs on every list delivery, and without this the callbacks would stack up.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Built in setData; onPause copies its current query back into the view model so the next
     * build restores it.
     */
    private var indexSearchUtil: EBookIndexSearchUtilKotlin? = null
    /**
     * Set true when leaving for the flashcard study screen; the next lectures result sees it,
     * clears it and fires onLectureNavigation immediately instead of deferring.
     */
    private var navigatedToFlashcardQuiz = false
    /**
     * True until the user picks a lesson whose lectures are not loaded yet; it is never set back
     * to true, and while true each lectures result navigates the e-textbook immediately.
     */
    private var isInitMode = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Returning null here means no view is created, so onViewCreated is not called and binding
        // stays uninitialised.
        qBankApplication = activity?.qBankApplicationContext() ?: return null
        // Inflated with the fragment's own layoutInflater; the binding is the single view holder
        // for the rest of the class.
        binding = FragmentInteractiveUbookSyllabusDetailBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers TAG as the activity's current fragment and clears toolbar options before this
        // screen adds its own.
        activity?.updateCurrentFragmentTag(TAG)
        activity?.hideAllToolbarOptions()
        // Posted so the drawer lock runs after the current layout pass, once the activity's views
        // are settled.
        binding.root.post {
            (activity as? SubscriptionActivity)?.setDrawerLocked()
        }

        // Activity scope lets the child e-textbook fragment and sibling screens share the same
        // syllabus state and keeps it alive across this fragment being replaced.
        syllabusViewModel =
            ViewModelProvider(requireActivity())[SyllabusViewModel::class.java]
        lectureViewModel =
            ViewModelProviders.of(requireActivity())[LectureViewModelKotlin::class.java]

        // Must come after syllabusViewModel is assigned, because updateFromBundle writes study
        // planner properties into it.
        arguments?.updateFromBundle()

        binding.isFromTestWindow = isFromTestWindow
        mSavedInstanceState = savedInstanceState

        // The service is only initialised when the application exposes one; otherwise the view
        // model keeps whatever service it already had.
        qBankApplication?.retrofitApiService?.let {
            syllabusViewModel.initializeService(it)
        }
        binding.viewModel = syllabusViewModel
        // Set before initSyllabusList at the end of this method, which is passed this id.
        syllabusViewModel.qBankId = requireActivity().getQBankId()

        // Scoped to this fragment, so deck, notebook and flashcard state is per screen instance
        // rather than shared with the activity.
        lectureFlashCardViewModel =
            ViewModelProviders.of(this)[LectureFlashCardViewModel::class.java].apply {
                initializeApiService(qBankApplication?.apiService)
            }

        // When the flag is set the user is returning from the flashcard quiz, so only the deck
        // counts are refreshed and navigation state is kept. Otherwise, on a fresh start (no saved
        // state), all lesson and lecture state is reset and the second tab is preselected. On
        // recreation, nothing is reset.
        if (syllabusViewModel.shouldShowFlashcardQuizPopup) {
            syllabusViewModel.updateFlashcardStatsCount(lectureFlashCardViewModel.currentStudyDeck)
        } else if (savedInstanceState == null) {
            syllabusViewModel.resetData()
            lectureViewModel.isUpdateMCATUBook = false
            lectureViewModel.selectedBookmarkId = null
            // Content options (notebook, flashcards) need both the resource switch and not coming
            // from the test window.
            lectureViewModel.enableContentOptions =
                resources.getBoolean(R.bool.enable_content_options_in_lectures) && !isFromTestWindow
            syllabusViewModel.currentSelectedTab = 1
        }
        // Observers go in before the fetch below so its result has a receiver on this view
        // lifecycle.
        addObservers()
        syllabusViewModel.initSyllabusList(syllabusViewModel.qBankId)
    }

    /**
     * Extension on the arguments bundle; the flag defaults to false when the key is absent.
     */
    private fun Bundle.updateFromBundle() {
        isFromTestWindow = getBoolean("IS_FROM_TEST_WINDOW", false)
        syllabusViewModel.updateStudyPlannerProperties(this)
    }

    /**
     * Fills the shared activity toolbar with chapter titles; returns early when the activity has
     * no toolbar. onDestroyView reverses the subject and chapter visibility changes made here.
     */
    private fun setToolBarTitles(title: String?, title2: String?) {
        val toolbar = activity?.findViewById<Toolbar?>(R.id.toolbar) ?: return

        val backToChapterList = toolbar.findViewById<View>(R.id.backToChapterList)
        val chapterId = toolbar.findViewById<CustomTextView>(R.id.chapterId)
        val chapterName = toolbar.findViewById<CustomTextView>(R.id.chapterName)

        toolbar.findViewById<View>(R.id.clChapterDetailsHeader).visible()
        toolbar.findViewById<View>(R.id.smartPathStatusIcon).gone()
        backToChapterList.visible()
        toolbar.findViewById<View>(R.id.subjectName).gone()

        chapterId.visible()
        chapterName.visible()

        // Both titles may contain markup, so they are parsed as HTML in compact mode before
        // display.
        chapterId?.text =
            Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT)
        chapterName?.text =
            Html.fromHtml(title2, Html.FROM_HTML_MODE_COMPACT)
        // Removes any width cap on the chapter name view so long names are not limited by an
        // earlier maxWidth.
        chapterName?.maxWidth = Int.MAX_VALUE

        // The back arrow in the toolbar routes to goBack rather than to this fragment's own
        // handlers.
        backToChapterList.setOnClickListener {
            goBack()
        }
    }

    /**
     * Runs each time the syllabus list is delivered. setData must go first because the header,
     * toolbar and tabs read syllabusList and the indices it sets.
     */
    private fun setUpViews() {
        setData()
        // From the test window the two names (levels 3 and 2) go into the ParentActivity header as
        // plain text; otherwise the shared toolbar and the FAB are used.
        if (isFromTestWindow) {
            (activity as? ParentActivity)?.apply {
                setActivityHeader(
                    Html.fromHtml(
                        syllabusViewModel.getCurrentSyllabusAtLevel(3).name,
                        Html.FROM_HTML_MODE_COMPACT
                    ).toString(),
                    Html.fromHtml(
                        syllabusViewModel.getCurrentSyllabusAtLevel(2).name,
                        Html.FROM_HTML_MODE_COMPACT
                    ).toString()
                )
            }
        } else {
            displayToolBarIcons()
            setUpFabButton()
        }
        setUpTabLayout()

        // The locked-video overlay: its close button sets isVideoLockedLayoutClosed, which
        // setUpVideoLayout checks to keep it hidden; tapping the overlay itself offers a
        // subscription upgrade.
        binding.videoLockedImage.apply {
            findViewById<View>(R.id.closeVideoLockedLayout)?.setOnClickListener {
                syllabusViewModel.isVideoLockedLayoutClosed = true
                gone()
            }
            setOnClickListener {
                activity?.showSubscriptionUpgradeAlert(getString(R.string.content_string))
            }
        }

        // Re-shows the quiz popup after returning from the flashcard study screen, which set this
        // flag before leaving.
        if (syllabusViewModel.shouldShowFlashcardQuizPopup) showFlashcardQuizPopup()
    }

    private fun addObservers() {
        // Fires per syllabus list delivery and decides whether the lesson's lectures must be
        // fetched again.
        syllabusViewModel.onSyllabusListFetched.observe(viewLifecycleOwner) {
            // Apply the study planner playback speed only on a fresh start
            if (mSavedInstanceState == null) {
                // Only a positive planner speed is applied; zero or less leaves the player's
                // default.
                if (syllabusViewModel.studyPlannerPlayBackSpeed > 0) {
                    setInitialPlayBackSpeed(syllabusViewModel.studyPlannerPlayBackSpeed)
                }
            }

            //Ui views setup
            setUpViews()
            // The only path that skips the lecture fetch: recreated, a lecture already selected,
            // content options on and the initial flashcard call not done; then the existing
            // lecture's video is just laid out again. Every other combination refetches.
            if (mSavedInstanceState != null) {
                if (syllabusViewModel.lecture != null) {
                    if (lectureViewModel.enableContentOptions) {
                        if (!lectureFlashCardViewModel.isInitialFlashCardCallDone) {
                            setUpVideoLayout()//do ui settings
                        } else {
                            fetchLessonLectures()
                        }
                    } else {
                        fetchLessonLectures()
                    }
                } else {
                    fetchLessonLectures()
                }
            } else {
                fetchLessonLectures()
            }
            // Called on every delivery; getContentFlashCards itself skips the request once the
            // initial call is done or content options are off.
            getContentFlashCards()
        }

        // Receives lectures for the lesson at currentSyllabusIndex and makes one of them current.
        syllabusViewModel.onLessonLecturesFetched.observe(
            viewLifecycleOwner
        ) { lectures: List<Lecture>? ->
            val syllabus = syllabusList[syllabusViewModel.currentSyllabusIndex]
            // A non-empty result stops the old video and inserts the lectures into the adapter
            // under the current lesson row.
            if (!lectures.isNullOrEmpty()) {
                stopVideo()
                binding.fabButton.visibleOrGone(!isFromTestWindow)
                //update adapter
                adapter?.addLecturesToLesson(syllabusViewModel.currentSyllabusIndex, lectures)
                if (!isFromTestWindow) lectureViewModel.customTestBlockSyllabus = syllabus

                // The flashcard quiz status is derived from the lesson's flashcard syllabus, so it
                // is refreshed whenever a lesson's lectures arrive.
                syllabusViewModel.syllabusForFlashcard = syllabus.flashcardSyllabus
                lectureViewModel.flashcardQuizStatusId =
                    syllabusViewModel.getCurrentFlashcardQuizStatusId()

                lectureViewModel.syllabusFinishedStatus.set(syllabus.isFinished)
                adapter?.contents?.let {
                    // The search utility gets a copy of the adapter's contents so searches include
                    // the newly inserted lectures.
                    indexSearchUtil?.updateOriginalContents(ArrayList(it))
                }

                // For a locked lesson the lectures stay listed but none becomes current; the
                // e-textbook flag is cleared so the tab does not navigate.
                if (syllabus.isLocked) {
                    lectureViewModel.isUpdateMCATUBook = false
                    activity?.showSubscriptionUpgradeAlert(getString(R.string.lecture))
                    return@observe
                }
                // currentChildSyllabusIndex is 0 after handleLessonSelection, so a lesson the user
                // picks starts at its first lecture; after recreation it keeps the saved position.
                syllabusViewModel.lecture =
                    lectures[syllabusViewModel.currentChildSyllabusIndex]
                lectureViewModel.lecture.set(syllabusViewModel.lecture)
                setUpVideoLayout() //do ui settings
                // After a user lesson change (isInitMode false) the e-textbook is only flagged and
                // navigates when its tab is next selected. On the first load or on return from the
                // quiz it is told to navigate now, and the quiz flag is cleared.
                if (!isInitMode && !navigatedToFlashcardQuiz) {
                    lectureViewModel.isUpdateMCATUBook = true
                } else {
                    navigatedToFlashcardQuiz = false
                    lectureViewModel.onLectureNavigation.call()
                }
            } else {
                // An empty result collapses the lesson row and redraws it, since there is nothing
                // to show under it.
                syllabus.isExpanded.set(false)
                adapter?.notifyItemChanged(syllabusViewModel.currentSyllabusIndex)
            }
        }

        // After a lecture is saved, the adapter's highlighted child is synced with the view model
        // and the spinner is cleared.
        syllabusViewModel.onLectureSavedEvent.observe(viewLifecycleOwner) {
            /* update currentChildSyllabusIndex in adapter */
            adapter?.currentChildSyllabusIndex = syllabusViewModel.currentChildSyllabusIndex
            adapter?.notifyItemChanged(syllabusViewModel.currentSyllabusIndex)
            syllabusViewModel.isLoading.set(false)
        }

        // The boolean is the new finished state. The first entry of the current level chain gets
        // its completedLessonsCount moved by one, e.g. 3 becomes 4 when marking and 2 when
        // unmarking. Entries are then visited in reverse order, and each becomes finished only
        // when marking and every child is finished, or is a content type 2 child whose mcq
        // attemptedCount equals totalCount (5 of 5 counts; 4 of 5 does not). Unmarking makes every
        // entry unfinished.
        syllabusViewModel.onMarkAsFinishedEvent.observe(viewLifecycleOwner) {
            syllabusViewModel.getCurrentSyllabusAtLevels()
                .toMutableList()
                .also { list ->
                    list.firstOrNull()?.also { lesson ->
                        lesson.completedLessonsCount =
                            if (it) lesson.completedLessonsCount + 1 else lesson.completedLessonsCount - 1
                    }
                }
                .reversed()
                .forEach { syllabus ->
                    syllabus.isFinished = it && (syllabus.syllabusList.isNullOrEmpty() ||
                            syllabus.syllabusList?.all { lecture ->
                                (lecture.contentTypeId == 2 && lecture.questionModes?.mcq?.attemptedCount == lecture.questionModes?.mcq?.totalCount) ||
                                        lecture.isFinished
                            } == true)
                }
            // The lesson-level finished flag is also pushed to the lecture view model.
            lectureViewModel.syllabusFinishedStatus.set(it)
            adapter?.notifyItemChanged(syllabusViewModel.currentSyllabusIndex)
        }

        // The result of getFlashCardStudyDecks. On true the lesson's stats are set as for a fresh
        // deck (totalCount 20 gives newCount 20, learning 0, review 0; a null total gives 0), the
        // popup is shown in its after-reset state and the e-textbook is told to refresh its quiz
        // section. On false the study screen opens directly.
        lectureFlashCardViewModel.getStudyDeckFlashCardsSuccessful.observe(viewLifecycleOwner) {
            if (it) {
                syllabusViewModel.syllabusForFlashcard?.flashcardStats?.newCount =
                    syllabusViewModel.syllabusForFlashcard?.flashcardStats?.totalCount.orZero()
                syllabusViewModel.syllabusForFlashcard?.flashcardStats?.learningCount = 0
                syllabusViewModel.syllabusForFlashcard?.flashcardStats?.reviewCount = 0
                adapter?.notifyItemChanged(syllabusViewModel.currentSyllabusIndex)
                showFlashcardQuizPopup(true)
                lectureViewModel.updateFlashcardQuizInEbook.call()
            } else {
                navigateToFlashcardStudyScreen()
            }
        }
        // Any failure clears the spinner; a dialog is only shown for a non-null exception and a
        // valid context.
        syllabusViewModel.exception.observe(viewLifecycleOwner) {
            syllabusViewModel.isLoading.set(false)
            it?.let { customException ->
                activity?.getValidContext()?.showExceptionAlertDialog(customException)
            }
        }

        lectureViewModel.openMyNotebookPopup.observe(viewLifecycleOwner) {
            openMyNotebookPopup(it)
        }

        lectureViewModel.openFlashCardPopup.observe(viewLifecycleOwner) {
            showAddFlashCardPopup(it)
        }

        // Toggles completion of the current lesson: every child is set to the opposite of the
        // lesson's current flag before the request, e.g. a finished lesson sends false and
        // unfinishes all children locally.
        lectureViewModel.triggerMarkAsCompleteEvent.observe(viewLifecycleOwner) {
            val syllabus = syllabusList[syllabusViewModel.currentSyllabusIndex]
            syllabus.syllabusList?.let { lecturesList ->
                val syllabusIds = lecturesList.map {
                    it.isFinished = !syllabus.isFinished
                    it.syllabusId
                }
                syllabusViewModel.syllabusMarkAsCompleted(
                    syllabusIds,
                    !syllabus.isFinished,
                    syllabus.id
                )
            }
        }

        // The same decision as the adapter's quiz callback: a locked flashcard syllabus prompts an
        // upgrade, a completed quiz asks to reset, and anything else loads the study deck, whose
        // result lands in the observer above.
        lectureViewModel.onClickFlashcardQuiz.observe(viewLifecycleOwner) {
            if (syllabusViewModel.syllabusForFlashcard?.isLocked == true) {
                requireActivity().showSubscriptionUpgradeAlert(getString(R.string.flashcard_quiz))
            } else if (syllabusViewModel.getCurrentFlashcardQuizStatusId(false) == QbankEnumsKotlin.FlashcardQuizStatus.Complete.flashcardQuizStatusId) {
                startFlashcardQuizReset()
            } else {
                getStudyDeckFlashCards()
            }
        }
    }

    /**
     * Builds the lesson list for the screen. The navigation map is seeded from arguments only when
     * empty, so a map kept in the view model wins over the original arguments; missing product or
     * qbank ids become 0.
     */
    private fun setData() {
        if (syllabusViewModel.navigationMap.isEmpty())
            syllabusViewModel.updateIndicesInNavMapFromBundle(
                arguments,
                topLevelProduct?.topLevelProductId.orZero(),
                activity?.getQBankId().orZero()
            )

        syllabusList = syllabusViewModel.getSyllabusListForCurrentScreen(true)
        // The current lesson is the last index in the flattened map values, e.g. values flattening
        // to [1, 4, 2] select position 2.
        syllabusViewModel.currentSyllabusIndex = syllabusViewModel.navigationMap.values.flatten().last()

        // Clears the first lesson found marked active, then marks the current one.
        syllabusList.firstOrNull {
            it.isActiveSyllabus
        }?.isActiveSyllabus = false
        syllabusList[syllabusViewModel.currentSyllabusIndex].isActiveSyllabus = true

        // Whether videos are offered depends on the current subscription's features.
        val isShowVideo = CourseFeatureUtils.isShowVideos(qBankApplication?.subscription)
        // The three function references handle lesson taps, mark-as-complete taps and lecture
        // taps; the trailing lambda handles a tap on a lesson's flashcard quiz, first making that
        // lesson's syllabus the flashcard target.
        adapter = InteractiveUBookLessonListAdapter(
            syllabusList,
            false,
            isFromTestWindow,
            true,
            isShowVideo,
            syllabusViewModel.currentChildSyllabusIndex,
            ::handleLessonSelection,
            ::handleMarkAsCompleted,
            ::navigateToDivElement
        ) { _, syllabus ->
            syllabusViewModel.syllabusForFlashcard = syllabus
            if (syllabusViewModel.getCurrentFlashcardQuizStatusId(false) == QbankEnumsKotlin.FlashcardQuizStatus.Complete.flashcardQuizStatusId) {
                startFlashcardQuizReset()
            } else {
                getStudyDeckFlashCards()
            }
        }
        binding.lessonRecyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@InteractiveUBookSyllabusDetailFragment.adapter
            // Posted so the scroll runs after the new adapter has been laid out; scrolling
            // immediately could be ignored on an empty layout.
            post { scrollToPosition(syllabusViewModel.currentSyllabusIndex) }
        }

        // The expand/collapse-all control is hidden on this screen.
        binding.ebookIndexToolbarSearch.indexSearchExpandCollapseAllTv.gone()
        // Built only with a valid context, which is cast to Activity. It receives a copy of the
        // lesson list, the adapter and the saved query. A "CLEAR" response (any case) means the
        // search was cleared, so the list scrolls back to the current lesson.
        indexSearchUtil = activity?.getValidContext()?.let { context ->
            EBookIndexSearchUtilKotlin(
                context as Activity,
                binding.ebookIndexToolbarSearch.root,
                syllabusList.toMutableList(),
                binding.lessonRecyclerview,
                adapter!!,
                syllabusViewModel.indexSearchQuery,
                false,
                object : ResultListenerKotlin {
                    override fun onSuccess(response: Any?) {
                        if (response is String && response.equals(
                                "CLEAR",
                                ignoreCase = true
                            )
                        ) {
                            binding.lessonRecyclerview.scrollToPosition(syllabusViewModel.currentSyllabusIndex)
                        }
                    }
                })
        }
    }

    /**
     * Fills the toolbar for the non-test-window case. Levels 1, 2 and 3 of the current path are
     * destructured positionally, and the names of the second and third are used as titles.
     */
    private fun displayToolBarIcons() {
        val activity = activity ?: return
        val toolbar = activity.findViewById<Toolbar?>(R.id.toolbar) ?: return
        val (divElement, level3, lesson) = syllabusViewModel.getCurrentSyllabusAtLevels(
            listOf(
                1,
                2,
                3
            )
        )

        setToolBarTitles(level3.name, lesson.name)

        // The two buttons are only configured for the one top-level product checked here; for
        // other products they keep their layout defaults.
        if (activity.getTopLevelProduct() == QbankEnums.TopLevelProduct.MCAT) {
            val mcatSubject = CommonUtils.getMcatSubject(divElement.id)
            toolbar.findViewById<View>(R.id.carsButton)?.apply {
                // The passage guide button shows only for the one subject it compares against; the
                // periodic table button is hidden for the three listed subjects and shown for all
                // others.
                visibility =
                    if (mcatSubject == QbankEnums.MCAT_SUBJECTS.CARS) View.VISIBLE else View.GONE
                setOnClickListener {
                    openPeriodicTableOrCarsDoc(true)
                }
            }

            toolbar.findViewById<View>(R.id.periodicTableButton)?.apply {
                visibility = if (mcatSubject in listOf(
                        QbankEnums.MCAT_SUBJECTS.CARS,
                        QbankEnums.MCAT_SUBJECTS.PYSCHOLOGY,
                        QbankEnums.MCAT_SUBJECTS.SOCIOLOGY
                    )
                ) View.GONE else View.VISIBLE
                setOnClickListener {
                    openPeriodicTableOrCarsDoc(false)
                }
            }
        }
    }

    /**
     * Each FAB click builds a fresh popup menu and swaps the icon to a minus; closeFabMenu swaps
     * it back.
     */
    private fun setUpFabButton() {
        binding.fabButton.setOnClickListener { view: View? ->
            activity ?: return@setOnClickListener
            activity?.closeKeyBoard()
            binding.fabButton.setImageResource(R.drawable.ic_baseline_horizontal_rule_24)
            popupWindow = PopupWindow(
                view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                isFocusable = true
                elevation = CommonUtilsKotlin.getPixelFromDp(resources, 8f)
            }
            val contentView =
                View.inflate(activity, R.layout.lecture_fab_actions, null)
            // fabCount is the number of menu rows used to lift the popup: 1 by default, 3 when the
            // notebook and flashcard rows are shown.
            var fabCount = 1
            contentView.findViewById<View?>(R.id.add_note)?.gone()
            contentView.findViewById<View?>(R.id.create_test)?.gone()
            if (lectureViewModel.enableContentOptions) {
                contentView.findViewById<View?>(R.id.myNotebook)?.visible()
                contentView.findViewById<View?>(R.id.flashcards)?.visible()
                fabCount = 3
            }

            contentView.findViewById<View?>(R.id.myNotebook)?.setOnClickListener {
                openMyNotebookPopup("")
                closeFabMenu(binding.fabButton)
            }

            contentView.findViewById<View?>(R.id.lecture_feedback)?.setOnClickListener {
                navigateToFeedBackWindowActivity()
                closeFabMenu(binding.fabButton)
            }

            contentView.findViewById<View?>(R.id.flashcards)?.setOnClickListener {
                // Without a subscription the flashcard is null and the popup opens with no
                // prefilled card.
                val subscription = qBankApplication?.subscription
                val flashcard = subscription?.let { item ->
                    lectureFlashCardViewModel.getAddFlashcard(
                        lectureViewModel.lecture.get(),
                        item.subscriptionId
                    )
                }
                showFlashCardPopup(flashcard, null, QbankEnums.FlashcardEvent.SEE_ALL)
                closeFabMenu(binding.fabButton)
            }

            popupWindow?.contentView = contentView
            // Resets the icon when the popup is dismissed by tapping outside as well as by the
            // handlers.
            popupWindow?.setOnDismissListener {
                closeFabMenu(binding.fabButton)
            }
            // Negative offsets place the menu left of and above the FAB. x is -(menu width + 8dp
            // dimen). y is -(fab height + fabCount x (item height + item top margin)); with 56, 40
            // and 8 px and three rows that is -(56 + 3 x 48) = -200 px.
            popupWindow?.showAsDropDown(
                view, -(
                        resources.getDimensionPixelSize(R.dimen.fab_menu_layout_width)
                                + resources.getDimensionPixelSize(R.dimen.dimen_8dp)
                        ).toDouble().roundToLong().toInt(), -(resources.getDimensionPixelSize(R.dimen.fab_height)
                        + (fabCount * (resources.getDimensionPixelSize(R.dimen.fab_item_height)
                        + resources.getDimensionPixelSize(R.dimen.fab_item_top_margin)))).toDouble().roundToLong().toInt()
            )
        }
    }

    /**
     * The isShowing check means calling this from the dismiss listener does not dismiss twice.
     */
    private fun closeFabMenu(fabButton: FloatingActionButton) {
        fabButton.setImageResource(R.drawable.ic_baseline_add_24)
        popupWindow?.apply {
            if (isShowing) dismiss()
        }
    }

    /**
     * Rebuilds the tabs on every setUpViews call, removing old tabs and the old callback first.
     * Tags are compared in upper case and the selected position is stored in the view model.
     */
    private fun setUpTabLayout() {
        val tabsArray = resources.getStringArray(R.array.lesson_tabs)
        binding.lectureTabs.apply {
            removeAllTabs()
            tabSelectedListener?.let { removeOnTabSelectedListener(it) }
            tabSelectedListener = registerTabSelectionCallback(
                onTabSelected = {
                    syllabusViewModel.currentSelectedTab = it.position
                    when (it.tag?.toString()?.uppercase()) {
                        "LESSONS" -> {
                            // Leaving for the lesson list saves watched time before the list is
                            // shown.
                            saveVideo(0)
                            binding.lessonListLayout.visible()
                            binding.ebookContainer.gone()
                        }

                        "ETEXTBOOK" -> {
                            // Selecting the e-textbook restarts the time counter and shows the
                            // container.
                            initializeTimers()
                            binding.lessonListLayout.gone()
                            binding.ebookContainer.visible()

                            // The first time, the child fragment is loaded and the pending flag is
                            // cleared. Afterwards a pending lesson change navigates it (only with
                            // a current lecture); otherwise a selected bookmark is scrolled to.
                            if (childFragmentManager.findFragmentByTag("LectureEBookFragment") == null) {
                                lectureViewModel.isUpdateMCATUBook = false
                                loadEbookFragment()
                            } else {
                                if (lectureViewModel.isUpdateMCATUBook && syllabusViewModel.lecture != null) {
                                        lectureViewModel.isUpdateMCATUBook = false
                                        lectureViewModel.onLectureNavigation.call()
                                } else if (!lectureViewModel.selectedBookmarkId.isNullOrEmpty()) {
                                    lectureViewModel.scrollToBookmarkEvent.call()
                                }
                            }
                        }
                    }
                }
            )
            buildTabs(tabsArray, syllabusViewModel.currentSelectedTab)
        }
    }


    /**
     * let runs even when videoFiles is null, so a missing list falls into the no-video branch
     * below. Three files give scrollable tabs "Video 1" to "Video 3", and selecting one restarts
     * playback at that index. One file plays at once. None resets the index and leaves fullscreen
     * via goBack.
     */
    private fun setUpVideoLayout() {
        syllabusViewModel.lecture?.videoFiles.let { videoFiles ->
            if (videoFiles?.isNotEmpty() == true) {
                binding.isVideoInFullScreen = isVideoInFullScreenMode()
                binding.videoPlayer.playerLinearLayout.visibleOrGone(!isVideoInFullScreenMode())

                if (videoFiles.size > 1) {
                    binding.videoPlayer.lectureVideoTab.apply {
                        removeAllTabs()
                        tabMode = TabLayout.MODE_SCROLLABLE
                        tabGravity = TabLayout.GRAVITY_FILL
                    }
                    hasMultipleVideos = true
                    binding.videoPlayer.lectureVideoTab.visibleOrGone(!isVideoInFullScreenMode())

                    binding.videoPlayer.lectureVideoTab.registerTabSelectionCallback(
                        onTabSelected = { tab ->
                            syllabusViewModel.currentVideoIndex = tab.position
                            stopVideo()
                            playVideo()
                        })

                    binding.videoPlayer.lectureVideoTab.buildTabs(
                        (1..videoFiles.size).map {
                            "Video $it"
                        },
                        syllabusViewModel.currentVideoIndex
                    )
                } else {
                    hasMultipleVideos = false
                    binding.videoPlayer.lectureVideoTab.gone()
                    syllabusViewModel.currentVideoIndex = 0
                    playVideo()
                }
            } else {
                syllabusViewModel.currentVideoIndex = 0
                if (isVideoInFullScreenMode()) goBack()
            }

            // The player shows only when the lecture has video files.
            binding.videoPlayer.playerLinearLayout.visibleOrGone(!videoFiles.isNullOrEmpty())

            // The locked overlay shows when the lecture reports a video but no files were
            // delivered, and the user has not closed the overlay.
            binding.videoLockedImage.visibleOrGone(
                !syllabusViewModel.isVideoLockedLayoutClosed
                        && syllabusViewModel.lecture?.isVideoAvailable == true
                        && videoFiles.isNullOrEmpty()
            )
        }
    }

    /**
     * Subtitles are taken at the same index as the video, and only when the subtitle list is
     * non-empty.
     */
    private fun playVideo() {
        val subtitleDetails =
            syllabusViewModel.lecture?.subTitleFileList?.takeIf { it.isNotEmpty() }
                ?.get(syllabusViewModel.currentVideoIndex)

        binding.isVideoInFullScreen = isVideoInFullScreenMode()

        val videoDetails =
            syllabusViewModel.lecture?.videoFiles?.get(syllabusViewModel.currentVideoIndex)
        // Passes the lecture's division names (empty when absent), the saved state and the
        // binding's player and layout views to the base class player.
        playVideo(
            videoDetails,
            subtitleDetails,
            false,
            isFromTestWindow,
            false,
            syllabusViewModel.lecture?.subDivisionName ?: "",
            syllabusViewModel.lecture?.superDivisionName ?: "",
            mSavedInstanceState,
            binding.videoPlayer,
            binding.lectureLayout,
            true,
            0
        )
    }

    /**
     * Uses commitAllowingStateLoss so the removal still runs when back is handled after state has
     * been saved.
     */
    private fun removeEbook() {
        val ebookFragment =
            childFragmentManager.findFragmentByTag("LectureEBookFragment")
        ebookFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    /**
     * Reuses this fragment's own arguments bundle when present, so the three flags are written
     * into that same bundle too. The "LectureEBookFragment" tag is what the tab callback and
     * removeEbook look up.
     */
    private fun loadEbookFragment() {
        LectureEBookFragmentKotlin().apply {
            arguments = (this@InteractiveUBookSyllabusDetailFragment.arguments ?: Bundle()).apply {
                putBoolean("isFromInteractiveUBook", true)
                putBoolean("IS_FROM_TEST_WINDOW", isFromTestWindow)
                putBoolean("enableVocabularyHints", true)
            }
        }.also { fragment ->
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.ebook_container,
                    fragment,
                    "LectureEBookFragment"
                )
                .commitAllowingStateLoss()
        }
    }

    /**
     * Marks the start of a timing period. It is called on resume and when the e-textbook tab is
     * selected, and is skipped from the test window.
     */
    private fun initializeTimers() {
        if (!isFromTestWindow) syllabusViewModel.startTime = System.currentTimeMillis()
    }

    /**
     * Bundles the lecture, deck list and division names into the popup activity; its result
     * returns through flashcardResultLauncher. Any exception while building or launching shows the
     * technical error dialog.
     */
    private fun showFlashCardPopup(
        flashcard: Flashcard?,
        addTextToFlashcard: String?,
        event: QbankEnums.FlashcardEvent,
    ) {
        activity?.getValidContext()?.let {
            try {
                val flashCardIntent = Intent(it, FlashcardPopupActivity::class.java)
                flashCardIntent.putExtra("FLASHCARD", flashcard)
                flashCardIntent.putExtra("TEXT_TO_ADD", addTextToFlashcard)
                flashCardIntent.putExtra("FLASHCARD_EVENT", event)
                flashCardIntent.putExtra("contentId", lectureViewModel.lecture.get()?.lectureId)
                flashCardIntent.putExtra(
                    "contentTypeId",
                    QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId()
                )
                flashCardIntent.putExtra("sectionId", lectureViewModel.lecture.get()?.sectionId)
                flashCardIntent.putExtra(
                    "topicId",
                    lectureViewModel.lecture.get()?.level3DivisionId
                )
                // A tag is only sent for a new card; when adding to an existing card it is null.
                flashCardIntent.putExtra(
                    "tag",
                    if (!lectureViewModel.addToExistingFlashCard) lectureViewModel.lecture.get()?.level3DivisionName else null
                )
                flashCardIntent.putExtra(
                    "selectedDeckPosition",
                    lectureFlashCardViewModel.selectedDeckPosition
                )
                flashCardIntent.putParcelableArrayListExtra(
                    "deckList",
                    lectureFlashCardViewModel.deckList as ArrayList<Deck>
                )
                // Division names travel as JSON; the result handler parses them back into
                // DivisionNamesList when the view model has none.
                lectureFlashCardViewModel.flashcardDivisionNames?.let { divisionNames ->
                    flashCardIntent.putExtra(
                        "flashcardDivisionNames",
                        Gson().toJson(divisionNames)
                    )
                }
                flashCardIntent.putExtra("isFromLecture", true)
                flashcardResultLauncher.launch(flashCardIntent)
            } catch (e: Exception) {
                it.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE)
            }
        }
    }

    /**
     * Does nothing without a current lecture or valid context. The topic name is
     * "superDivisionName, subDivisionName" of the lecture, and the result comes back through
     * feedbackResultLauncher.
     */
    fun navigateToFeedBackWindowActivity() {
        if (syllabusViewModel.lecture == null) return

        val context = activity.getValidContext() ?: return
        val feedbackIntent =
            Intent(context, FeedbackWindowActivityKotlin::class.java)
        feedbackIntent.apply {
            putExtra("colorMode", QbankEnumsKotlin.ColorMode.WHITE.colorModeId)
            putExtra("useUWorldTheme", true)
            putExtra("testOrTopicId", syllabusViewModel.lecture?.lectureId)
            putExtra("forceCloseOnResume", true)
            putExtra("courseContentTypeId", QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId())
            putExtra(
                "topicName",
                "${(syllabusViewModel.lecture?.superDivisionName)}, ${syllabusViewModel.lecture?.subDivisionName}"
            )
            putExtra("shouldUseVideoFeedback", true)
        }
        feedbackResultLauncher.launch(feedbackIntent)
    }

    /**
     * Opens the same window activity for both buttons; only the passage guide adds a title and a
     * bundled PDF asset path. It is started without a result callback.
     */
    private fun openPeriodicTableOrCarsDoc(isCars: Boolean) {
        val context = activity?.getValidContext() ?: return
        val intent =
            Intent(context, PeriodicTableWindowActivityKotlin::class.java).apply {
                putExtra("HAS_UWORLD_INTERFACE", true)
                putExtra(
                    "COLOR_MODE",
                    QbankEnumsKotlin.ColorMode.WHITE.colorModeId
                )
                putExtra("isFromLecture", true)
                if (isCars) {
                    putExtra("TITLE", "Passage Booklet Guide")
                    putExtra(
                        "PDF_LOCATION",
                        "file:///android_asset/cars.pdf"
                    )
                }
            }
        startActivity(intent)
    }

    /**
     * Makes the lecture at lecturePosition in the current level 4 entry current. A locked entry
     * only shows an upgrade prompt. Picking the lecture already playing keeps the video running.
     */
    private fun navigateToDivElement(lecturePosition: Int) {
        val lessonToDivElementMap = syllabusViewModel.getCurrentSyllabusAtLevel(4)
        if (lessonToDivElementMap.isLocked) {
            activity?.getValidContext()
                ?.showSubscriptionUpgradeAlert(getString(R.string.lecture))
            return
        }
        val lecture = lessonToDivElementMap.lectureList[lecturePosition]
        if (syllabusViewModel.currentChildSyllabusIndex != lecturePosition) {
            stopVideo()
            syllabusViewModel.lecture = lecture
            lectureViewModel.lecture.set(syllabusViewModel.lecture)
            syllabusViewModel.currentChildSyllabusIndex = lecturePosition
            setUpVideoLayout()
        }
        // A blank bookmark leaves any previously selected bookmark id in place.
        if (!lecture.bookmarkId.isNullOrBlank()) lectureViewModel.selectedBookmarkId =
            lecture.bookmarkId

        // If tab 1 is already selected the e-textbook scrolls now; otherwise selecting tab 1 runs
        // the tab callback, which handles navigation there.
        if (syllabusViewModel.currentSelectedTab == 1) {
            lectureViewModel.scrollToBookmarkEvent.call()
        } else {
            binding.lectureTabs.getTabAt(1)?.select()
        }
    }

    /**
     * Handles a tap on a lesson row: resets the bookmark and child index and stops the video. The
     * navigation map's last index is updated before the fetch below.
     */
    private fun handleLessonSelection(lessonPosition: Int) {
        lectureViewModel.selectedBookmarkId = null
        syllabusViewModel.currentChildSyllabusIndex = 0
        stopVideo()
        syllabusViewModel.updateLastIndexInNavMap(lessonPosition)

        val syllabusParent = syllabusList[lessonPosition]
        syllabusViewModel.syllabusForFlashcard = syllabusParent.flashcardSyllabus
        lectureViewModel.flashcardQuizStatusId = syllabusViewModel.getCurrentFlashcardQuizStatusId()
        // With no lectures loaded yet, init mode ends and they are fetched; the observer then sets
        // the lecture and lays out the video again. Until then setUpVideoLayout below uses the
        // previous lecture.
        if (syllabusParent.lectureList.isEmpty()) {
            isInitMode = false
            fetchLessonLectures()
        } else if (!syllabusParent.isLocked) {
            syllabusViewModel.lecture = syllabusParent.lectureList.first()
            lectureViewModel.lecture.set(syllabusViewModel.lecture)
            // Compared before currentSyllabusIndex is updated below, so the flag is true only when
            // the tapped lesson differs from the current one.
            lectureViewModel.isUpdateMCATUBook =
                syllabusViewModel.currentSyllabusIndex != lessonPosition
            if (!isFromTestWindow) lectureViewModel.customTestBlockSyllabus = syllabusParent
        }

        syllabusViewModel.currentSyllabusIndex = lessonPosition
        setUpVideoLayout()
    }

    /**
     * Marks every child of the lesson at position finished or unfinished, e.g. children with ids
     * 11 and 12 send ([11, 12], true, parent id). A lesson without children is ignored. Watched
     * time is saved before the request.
     */
    private fun handleMarkAsCompleted(isFinished: Boolean, position: Int) {
        val syllabusParent = syllabusList[position]

        val lecturesList = syllabusParent.syllabusList.orEmpty().takeIf { it.isNotEmpty() }
            ?: return

        val syllabusIds = lecturesList.map {
            it.isFinished = isFinished
            it.syllabusId
        }

        saveVideo(0)
        syllabusViewModel.syllabusMarkAsCompleted(
            syllabusIds,
            isFinished,
            syllabusParent.id
        )
    }

    /**
     * Requests lectures for the current path. The ids of levels 1 to 4 are destructured
     * positionally as subject, unit, chapter and section. Without an activity nothing is
     * requested.
     */
    private fun fetchLessonLectures() {
        val qBankId = activity?.getQBankId() ?: return
        val (subject, unit, chapter, section) = syllabusViewModel
            .getCurrentSyllabusAtLevels(
                listOf(
                    1,
                    2,
                    3,
                    4
                )
            )
            .map { it.id }
        syllabusViewModel.getLectureListByLesson(
            subject,
            unit,
            chapter,
            section,
            qBankId
        )
    }

    /**
     * Two cases. Adding to an existing card sends the text separately as TEXT_TO_ADD. A new card
     * gets the text as its front, and no extra text is sent.
     */
    private fun showAddFlashCardPopup(frontText: String?) {
        val flashCardData: Triple<Flashcard, String?, QbankEnums.FlashcardEvent> =
            lectureFlashCardViewModel.getAddFlashcard(
                lectureViewModel.lecture.get(),
                qBankApplication?.subscription?.subscriptionId ?: 0
            ).let { flashcard ->
                if (lectureViewModel.addToExistingFlashCard)
                    Triple(flashcard, frontText, QbankEnums.FlashcardEvent.ADD_TO_EXISTING_CARD)
                else Triple(
                    flashcard.apply {
                        this.frontText.set(frontText)
                    },
                    null,
                    QbankEnums.FlashcardEvent.ADD_FLASHCARD
                )
            }

        showFlashCardPopup(flashCardData.first, flashCardData.second, flashCardData.third)
    }

    /**
     * Echoes the previously selected notebook and collapse state so the popup reopens as it was
     * left; the result handler stores the new values. The FAB passes an empty string as the text.
     */
    private fun openMyNotebookPopup(textToAdd: String?) {
        activity?.getValidContext()?.let {
            try {
                val intent =
                    Intent(it, MyNotebookPopUpActivityKotlin::class.java).apply {
                        putExtra("HTML_TO_ADD", textToAdd)
                        putExtra(
                            "OLD_SELECTED_ID",
                            lectureFlashCardViewModel.oldSelectedNotebookId
                        )
                        putExtra(
                            "IS_NOTE_LIST_VIEW_COLLAPSED",
                            lectureFlashCardViewModel.isNoteListViewCollapsed
                        )
                        putExtra("isFromLecture", true)
                    }
                noteBookResultLauncher.launch(intent)
            } catch (e: Exception) {
                it.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE)
            }
        }
    }

    /**
     * Requests flashcards for all contents of the current list only once per fragment view model,
     * and only when content options are on.
     */
    private fun getContentFlashCards() {
        if (lectureViewModel.enableContentOptions && !lectureFlashCardViewModel.isInitialFlashCardCallDone) {
            lectureFlashCardViewModel.getContentFlashCards(
                syllabusViewModel.getContentIds(syllabusList),
                QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId()
            )
        }
    }

    /**
     * Asks for confirmation before resetting. When a popup is given its context is used, so the
     * dialog appears over it. Yes reloads the decks with true as the third argument and closes the
     * popup; the result arrives in the study deck observer. No does nothing.
     */
    private fun startFlashcardQuizReset(pw: CustomPopupWindowFragment? = null) {
        val context = (if (pw == null) requireContext() else pw.context) ?: return
        context.showAlertDialog(
            context.resources.getString(R.string.warning),
            context.resources.getString(R.string.reset_study_deck_alert_message),
            positiveLabel = context.resources.getString(R.string.yes),
            negativeLabel = context.resources.getString(R.string.no),
            onPositiveClick = {
                lectureFlashCardViewModel.getFlashCardStudyDecks(
                    syllabusViewModel.qBankId,
                    syllabusViewModel.syllabusForFlashcard?.contentId.orZero(),
                    true
                )
                pw?.dismissAllowingStateLoss()
            },
            onNegativeClick = {}
        )
    }

    /**
     * Shows the quiz popup for the current flashcard target. isFromRest is passed to the status
     * lookup, and the observer sets it after a deck load that returned true.
     */
    private fun showFlashcardQuizPopup(isFromRest: Boolean = false) {
        lectureViewModel.flashcardQuizStatusId =
            syllabusViewModel.getCurrentFlashcardQuizStatusId(isFromRest)
        requireActivity().showCustomPopupWindow(
            CustomPopupWindowFragment.FLASHCARD_QUIZ,
            bundleOf(
                "FLASHCARD_QUIZ_STATUS_ID" to lectureViewModel.flashcardQuizStatusId,
                "IS_LESSON_FINISHED" to syllabusViewModel.syllabusForFlashcard?.isFinished,
                "CURRENT_DECK" to lectureFlashCardViewModel.currentStudyDeck
            )
        ) { view, popupWindow ->
            when (view.tag.toString()) {
                "Start Quiz" -> {
                    navigateToFlashcardStudyScreen(popupWindow)
                    popupWindow.dismiss()
                }

                "Resume Quiz" -> {
                    getStudyDeckFlashCards()
                    popupWindow.dismiss()
                }

                "RESET" -> startFlashcardQuizReset(popupWindow)
                "Mark Lesson as Complete" -> {
                    // Marks every chapter of the current lesson finished locally and sends their
                    // ids with true.
                    syllabusList[syllabusViewModel.currentSyllabusIndex]
                        .syllabusList?.let { chapters ->
                            syllabusViewModel.syllabusMarkAsCompleted(
                                chapters.map {
                                    it.isFinished = true
                                    it.syllabusId
                                },
                                true
                            )
                        }
                    popupWindow.dismiss()
                }

                "CANCEL" -> popupWindow.dismiss()
            }
        }
        // Cleared right after showing, so the popup is not shown again on the next view creation
        // unless the study screen sets it again.
        syllabusViewModel.shouldShowFlashcardQuizPopup = false
    }


    /**
     * Opens the flashcard study screen. An existing FlashCardViewFragment is reused by tag, and
     * the study and deck view models, keyed to the activity, are primed for a canned-deck study
     * session starting at card 0.
     */
    private fun navigateToFlashcardStudyScreen(pw: CustomPopupWindowFragment? = null) {
        navigatedToFlashcardQuiz = true
        val context = if (pw == null) requireActivity() else pw.activity
        val fragmentManager =
            context?.getValidContext().getValidFragmentManager() ?: return
        val fragment =
            fragmentManager.findFragmentByTag(FlashCardViewFragment.TAG)
                ?: FlashCardViewFragment()
        context?.let {
            ViewFlashCardViewModel::class.getViewModelByClassKey(it).apply {
                flashCardList = lectureFlashCardViewModel.flashcards
                currentDeckInStudy = lectureFlashCardViewModel.currentStudyDeck
                isStudyMode = true
                isFlashcardQuizFromLectures = true
                isFromLecture = true
            }
            DeckWithFlashcardsViewModel::class.getViewModelByClassKey(it).apply {
                deckTypeId = QbankEnums.DeckTypes.Canned_Decks.deckTypeId
                isUserDeckSelected.set(false)
                selectedFlashcardPosition = 0
            }
        }
        // Set before leaving so that, on return, onViewCreated refreshes deck counts and
        // setUpViews shows the quiz popup again.
        syllabusViewModel.shouldShowFlashcardQuizPopup = true
        // Added to the back stack so back returns to this screen rather than to the unit list.
        fragmentManager.beginTransaction()
            .setDefaultAnimations()
            .replace(R.id.container_body, fragment, FlashCardViewFragment.TAG)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Loads the study deck for the current flashcard target with false as the third argument; the
     * result arrives in getStudyDeckFlashCardsSuccessful.
     */
    private fun getStudyDeckFlashCards() {
        lectureFlashCardViewModel.getFlashCardStudyDecks(
            syllabusViewModel.qBankId,
            syllabusViewModel.syllabusForFlashcard?.contentId.orZero(),
            false
        )
    }

    /**
     * Launchers are registered as property initialisers, which happen when the fragment is
     * constructed; the Activity Result API requires registration before the fragment is started.
     * The literal 37 matches the flashcard branch of handleActivityResult.
     */
    private val flashcardResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleActivityResult(37, result)
        }

    private val noteBookResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleActivityResult(QbankConstants.MY_NOTEBOOK_POPUP_WINDOW_ACTIVITY, result)
        }

    private val feedbackResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleActivityResult(QbankConstants.FEEDBACK_WINDOW_ACTIVITY, result)
        }

    /**
     * Only an OK result that carries extras is handled; cancelled results and empty intents are
     * ignored.
     */
    private fun handleActivityResult(requestCode: Int, result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return

        result.data?.extras?.let {
            when (requestCode) {
                QbankConstants.FEEDBACK_WINDOW_ACTIVITY -> { //FEEDBACK
                    // The thank-you dialog needs a valid fragment manager; without one the branch
                    // does nothing.
                    if (it.getBoolean("showThankyouMsg", false)) {
                        activity?.let { activity ->
                            CommonViewUtils.showThankYouMessageDialog(
                                activity.getValidFragmentManager() ?: return@let
                            )
                        }
                    }
                }

                37 -> { //FLASHCARD
                    // Decks are reloaded from the local store and the deck selected in the popup
                    // is remembered, defaulting to position 0.
                    lectureFlashCardViewModel.getDecksFromDb()
                    lectureFlashCardViewModel.selectedDeckPosition =
                        it.getInt("selectedDeckPosition", 0)
                    // Existing division names are kept; the returned JSON is only parsed when none
                    // are held.
                    if (lectureFlashCardViewModel.flashcardDivisionNames == null) {
                        lectureFlashCardViewModel.flashcardDivisionNames = Gson().fromJson(
                            it.getString("flashcardDivisionNames"),
                            DivisionNamesList::class.java
                        )
                    }
                }

                QbankConstants.MY_NOTEBOOK_POPUP_WINDOW_ACTIVITY -> { //NOTEBOOK
                    lectureFlashCardViewModel.oldSelectedNotebookId =
                        it.getString("OLD_SELECTED_NOTEBOOK_ID")
                    lectureFlashCardViewModel.isNoteListViewCollapsed =
                        it.getBoolean("IS_NOTE_LIST_VIEW_COLLAPSED", false)
                }
            }
        }
    }

    /**
     * Replaces the screen without a back stack entry; onBackPressed uses it when there is nothing
     * to pop.
     */
    private fun navigateToUnitListFragment(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction()
            .setDefaultAnimations()
            .replace(
                R.id.container_body,
                InteractiveUBookUnitListFragment(),
                "InteractiveUBookUnitListFragment"
            )
            .commitAllowingStateLoss()
    }

    /**
     * Next and previous stay within the current lesson and go through navigateToDivElement, so
     * locking and bookmark handling apply.
     */
    override fun onPlayNextVideo() {
        if (hasNextLecture()) {
            navigateToDivElement(syllabusViewModel.currentChildSyllabusIndex + 1)
        }
    }

    override fun onPlayPreviousVideo() {
        if (hasPrevLecture()) {
            navigateToDivElement(syllabusViewModel.currentChildSyllabusIndex - 1)
        }
    }

    /**
     * Only children with contentTypeId 1 count. For four children with three of that type the last
     * index is 2, so index 1 has a next lecture and index 2 does not. A null or empty list gives
     * 0, so index 0 reports none.
     */
    override fun hasNextLecture(): Boolean {
        return syllabusViewModel.currentChildSyllabusIndex < syllabusList[syllabusViewModel.currentSyllabusIndex].syllabusList?.filter { it.contentTypeId == 1 }
            ?.lastIndex?.coerceAtLeast(0).orZero()
    }

    override fun hasPrevLecture(): Boolean {
        return syllabusViewModel.currentChildSyllabusIndex > 0
    }

    /**
     * No-op here; player state changes need no handling on this screen.
     */
    override fun playerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    /**
     * The binding flag drives the fullscreen layout.
     */
    override fun updateParentContainerView(fullScreen: Boolean) {
        binding.isVideoInFullScreen = fullScreen
    }

    /**
     * No-op here.
     */
    override fun updateLevel3DivisionList() {}

    /**
     * Records watched time for the current lecture, outside the test window. The lesson and the
     * lecture's syllabus get a timestamp in a fixed format and time zone. elapsedTime is added to
     * both the syllabus and lecture totals (90 adds 90 to each) and then sent with saveLecture as
     * an Int.
     */
    override fun saveVideo(videoFileId: Int) {
        val lecture = syllabusViewModel.lecture

        if (lecture != null && !isFromTestWindow) {
            val syllabusParent = syllabusList[syllabusViewModel.currentSyllabusIndex]
            val dateFormat = DateTimeUtils.getCurrentDateFormat("MM/dd/yyyy hh:mm:ss a", "America/New_York")

            syllabusParent.dateLastViewed = dateFormat
            syllabusViewModel.getSyllabusOfCurrentLecture()?.apply {
                dateLastViewed = dateFormat
                val timeSpent = elapsedTime
                totalTimeSpentInSeconds += timeSpent
                lecture.totalTimeSpentInSeconds += timeSpent

                syllabusViewModel.saveLecture(
                    lecture,
                    lecture.lectureId,
                    this,
                    timeSpent.toInt()
                )
            }
        }
    }

    /**
     * Saves time when tab 1 is selected, removes the e-textbook child and updates the navigation
     * map. The test window then closes through ParentActivity. Otherwise any custom popup is
     * dismissed, and the back stack is popped when it has entries; with none, the unit list is
     * shown instead.
     */
    override fun onBackPressed() {
        activity ?: return
        if (syllabusViewModel.currentSelectedTab == 1) saveVideo(0)
        removeEbook()
        syllabusViewModel.updateNavigationMap()

        if (isFromTestWindow) {
            (activity as? ParentActivity)?.backOrClose()
        } else {
            activity.getValidContext().getValidFragmentManager()?.also { fragmentManager ->
                (fragmentManager.findFragmentByTag("CUSTOM_POPUP_TAG") as? CustomPopupWindowFragment)?.apply {
                    dismissAllowingStateLoss()
                }

                if (fragmentManager.backStackEntryCount > 0) {
                    (activity as? ParentActivity)?.backOrClose()
                } else {
                    navigateToUnitListFragment(fragmentManager)
                }
            }
        }
    }

    /**
     * Adds elapsed time to the in-memory lecture only; nothing is saved here.
     */
    override fun onUpdateTimeSpent() {
        syllabusViewModel.lecture?.also { lecture ->
            lecture.totalTimeSpentInSeconds += elapsedTime
        }
    }

    /**
     * The toolbar is hidden while the video is in fullscreen mode.
     */
    override fun updateToolBarVisibility() {
        activity?.findViewById<Toolbar?>(R.id.toolbar)?.visibleOrGone(!isVideoInFullScreenMode())
    }

    /**
     * Stores the current search query so the next setData restores it.
     */
    override fun onPause() {
        super.onPause()
        indexSearchUtil?.let {
            syllabusViewModel.indexSearchQuery = it.currentSearchQuery
        }
    }

    /**
     * The drawer is relocked after layout on every resume; the timer restarts so time spent paused
     * is excluded.
     */
    override fun onResume() {
        super.onResume()
        binding.root.post {
            (activity as? SubscriptionActivity)?.setDrawerLocked()

        }
        isDrawerAlreadyLocked = true
        initializeTimers()
    }

    /**
     * Undoes setToolBarTitles on the shared toolbar, showing the subject name again and hiding
     * both chapter fields.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.findViewById<Toolbar?>(R.id.toolbar)?.apply {
            findViewById<View>(R.id.subjectName).visible()
            findViewById<View>(R.id.chapterId).gone()
            findViewById<View>(R.id.chapterName).gone()
        }
    }

    companion object {
        /**
         * Passed to updateCurrentFragmentTag in onViewCreated.
         */
        const val TAG = "InteractiveUBookSyllabusDetailFragment"
    }
}
