/*
 * Shows the units of one top-level syllabus section as an expandable list, with a banner to
 * continue the last visited lesson, a search box that filters the units, and entry points into
 * lesson detail, unit tests and flashcard quizzes. State is shared through the activity-scoped
 * SyllabusViewModel and LectureFlashCardViewModel. onViewCreated either fetches the syllabus or
 * reuses the cached sectionList. setUp then resolves parentSyllabus, titles the toolbar and builds
 * the adapter. Adapter callbacks report hierarchical indices (unit, group, item), which are
 * remapped from filtered to full-list positions during search before navigating. goBack clears
 * search and popup state before leaving.
 */
package com.garritec.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.garritec.R
import com.garritec.adapters.InteractiveUBookUnitListAdapter
import com.garritec.bean.Division
import com.garritec.bean.Syllabus
import com.garritec.config.QbankApplication
import com.garritec.databinding.FragmentUnitListBinding
import com.garritec.extensions.clearGoBackInterface
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.getViewModelByClassKey
import com.garritec.extensions.gone
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isTablet
import com.garritec.extensions.orZero
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showCustomPopupWindow
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.takeIfNotEmpty
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.activity.SubscriptionPopupActivity
import com.garritec.ui.customdialogs.CustomPopupWindowFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.DeckWithFlashcardsViewModel
import com.garritec.viewmodel.LectureFlashCardViewModel
import com.garritec.viewmodel.SyllabusViewModel
import com.garritec.viewmodel.ViewFlashCardViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements GoBackInterface. onResume hands this instance to ParentActivity and onDestroyView
 * clears it, so goBack is reachable only while the view exists.
 */
class InteractiveUBookUnitListFragment : Fragment(), GoBackInterface {

    companion object {
        /**
         * Reported to the activity as the current fragment tag in onViewCreated.
         */
        const val TAG = "InteractiveUBookUnitListFragment"
    }

    /**
     * Set only on the LAST_LEVEL_DIV_ID path in setData. setUpViews consumes it once to start
     * flashcard navigation and then clears it.
     */
    private var autoLaunchFlashcardQuiz = false
    /**
     * Assigned in onViewCreated; any access before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var lectureFlashCardViewModel: LectureFlashCardViewModel
    private lateinit var viewModel: SyllabusViewModel
    private lateinit var binding: FragmentUnitListBinding
    private var qBankApplication: QbankApplication? = null
    /**
     * The level-1 section whose children are listed. Its name titles the toolbar, and its lesson
     * counts fill the progress binding. navigateToCreateTestFragment stops when it is null.
     */
    private var parentSyllabus: Syllabus? = null
    private var adapter: InteractiveUBookUnitListAdapter? = null
    /**
     * Assigned only when parentSyllabus has a non-null child list. Otherwise setUpViews returns
     * early, leaving the list empty and the loading flag set.
     */
    private lateinit var syllabusList: List<Syllabus>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Returns no view when there is no activity or application context, and the framework then
        // skips onViewCreated.
        qBankApplication = activity?.qBankApplicationContext() ?: return null

        binding = FragmentUnitListBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.hideAllToolbarOptions()
        activity?.updateCurrentFragmentTag(TAG)
        (activity as? SubscriptionActivity)?.setDrawerLocked()

        // Both view models are scoped to the activity, so the navigation map, section list and
        // search state survive replacing this fragment with detail screens and coming back.
        viewModel = ViewModelProviders.of(requireActivity()).get(SyllabusViewModel::class.java)
        lectureFlashCardViewModel =
            ViewModelProviders.of(requireActivity()).get(LectureFlashCardViewModel::class.java)
        lectureFlashCardViewModel.initializeApiService(qBankApplication?.apiService)
        // The loading flag is cleared only at the end of setUpViews.
        viewModel.isLoading.set(true)
        qBankApplication?.retrofitApiService?.let { viewModel.initializeService(it) }
        binding.viewModel = viewModel

        viewModel.qBankId = requireActivity().getQBankId()

        // The flag is set by navigateToFlashcardStudyScreen. On return, the stats are refreshed
        // from the deck studied, and setUpViews then reopens the quiz popup.
        if (viewModel.shouldShowFlashcardQuizPopup) {
            viewModel.updateFlashcardStatsCount(lectureFlashCardViewModel.currentStudyDeck)
        }

        // Must run before setData, which reads studyPlannerTaskLectureIds.
        arguments?.let { viewModel.updateStudyPlannerProperties(it) }
        setUpObservers()

        // An empty sectionList means a first load: the fetch result arrives through
        // onSyllabusListFetched, which calls setUp. Otherwise the cached data is laid out now.
        if (viewModel.sectionList.isEmpty()) {
            viewModel.getSyllabusList(viewModel.qBankId)
        } else {
            // When data is cached, the list is built 500 ms later.
            setUp(addDelay = true)
        }

    }

    /**
     * Looks up the toolbar in the activity layout and null-checks every view it touches, so a
     * layout without these views is skipped silently. The back arrow routes to goBack, the same
     * path as the system back.
     */
    private fun setUpToolBar(title: String?) {
        activity?.let {
            val toolbar = it.findViewById<Toolbar>(R.id.toolbar)
            toolbar?.let {
                toolbar.findViewById<View>(R.id.clChapterDetailsHeader).visible()

                val tvToolBarTitle = toolbar.findViewById<TextView>(R.id.subjectName)
                tvToolBarTitle?.let { view ->
                    view.visible()
                    view.text = title
                    view.maxWidth = Integer.MAX_VALUE
                }

                val ivToolbarBackArrow = toolbar.findViewById<View>(R.id.backToChapterList)
                ivToolbarBackArrow?.setOnClickListener { goBack() }

            }
        }
    }

    private fun setUpObservers() {

        // Observers are bound to viewLifecycleOwner and stop when the view is destroyed.
        viewModel.onSyllabusListFetched.observe(viewLifecycleOwner) {
            setUp()
        }

        // Marks the lesson complete, then redraws the adapter row at the stored three-level quiz
        // path with a true flag. The list must hold at least three entries: unit, group, item.
        viewModel.onMarkAsFinishedEvent.observe(viewLifecycleOwner) {
            viewModel.markCurrentLessonCompleteFromFlashcardQuiz()
            (viewModel.flashcardQuizIndicesList.takeIfNotEmpty())?.let { flashcardQuizIndicesList ->
                adapter?.notifyHierarchicalSyllabusListItemChange(
                    flashcardQuizIndicesList[0].orZero(),
                    flashcardQuizIndicesList[1].orZero(),
                    flashcardQuizIndicesList[2].orZero(),
                    true
                )
            }
        }

        // On success, the flashcard item's stats are reset to all-new, its row is redrawn with a
        // false flag, and the popup is shown as coming from a reset. The popup appears only when a
        // quiz path is stored. On failure, the study screen opens directly.
        lectureFlashCardViewModel.getStudyDeckFlashCardsSuccessful.observe(viewLifecycleOwner) { success ->
            if (success) {
                // Example: totalCount 20 gives newCount 20, learningCount 0 and reviewCount 0.
                viewModel.syllabusForFlashcard?.flashcardStats?.newCount = viewModel.syllabusForFlashcard?.flashcardStats?.totalCount.orZero()
                viewModel.syllabusForFlashcard?.flashcardStats?.learningCount = 0
                viewModel.syllabusForFlashcard?.flashcardStats?.reviewCount = 0
                (viewModel.flashcardQuizIndicesList.takeIfNotEmpty())?.let { flashcardQuizIndicesList ->
                    adapter?.notifyHierarchicalSyllabusListItemChange(
                        flashcardQuizIndicesList[0].orZero(),
                        flashcardQuizIndicesList[1].orZero(),
                        flashcardQuizIndicesList[2].orZero(),
                        false
                    )
                    showFlashcardQuizPopup(true)
                }
            } else
                navigateToFlashcardStudyScreen()
        }

        // Shown only while the fragment has a context.
        viewModel.exception.observe(viewLifecycleOwner) { exception ->
            context?.showExceptionAlertDialog(exception)
        }
    }

    /**
     * setData must run first: setUpToolBar reads parentSyllabus, and setUpViews needs
     * syllabusList.
     */
    private fun setUp(addDelay: Boolean = false) {
        setData()
        setUpToolBar(parentSyllabus?.name)
        if (addDelay) {
            // Uses the view's lifecycle scope, so if the view is destroyed within the 500 ms the
            // coroutine is cancelled and setUpViews never runs.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500)
                setUpViews()
            }
        } else {
            setUpViews()
        }
    }

    /**
     * Resolves the section in priority order. A non-empty navigationMap gives the level-1 entry. A
     * LAST_LEVEL_DIV_ID argument takes the flashcard path. Otherwise the LEVEL_1_ID argument is
     * matched against sectionList by id.
     */
    private fun setData() {
        parentSyllabus =
            if (viewModel.navigationMap.isNotEmpty())
                viewModel.getCurrentSyllabusAtLevel(1)
            else {
                if (arguments?.containsKey("LAST_LEVEL_DIV_ID") == true) {
                    updateFlashcardDataAndGetParentSyllabus()
                } else {
                    // Bundle.getInt yields 0 for a missing key, and the positive check then skips
                    // it.
                    arguments?.getInt("LEVEL_1_ID")?.let { level1Id ->
                        if (level1Id > 0) {
                            // Example: with LEVEL_1_ID 42 and sectionList[3].id 42, the navigation
                            // map becomes [3] and that section becomes parentSyllabus.
                            viewModel.sectionList.withIndex()
                                .firstOrNull { it.value.id == level1Id }?.let { indexedValue ->
                                    viewModel.updateNavigationMap(listOf(indexedValue.index))

                                    parentSyllabus = indexedValue.value

                                    // Derives the path to the first study-planner task lecture
                                    // inside this section. setUpViews uses it to highlight that
                                    // task instead of the last visited item.
                                    viewModel.taskIndicesList = viewModel.getIndicesListFromLastLevelDivId(
                                        viewModel.studyPlannerTaskLectureIds.firstOrNull().orZero(),
                                        activity?.getTopLevelProduct()?.topLevelProductId.orZero(),
                                        viewModel.qBankId,
                                        parentSyllabus?.syllabusList.orEmpty()
                                    )
                                }
                        }
                    }
                    // The block above assigns the property directly, so this yields the match, or
                    // the previous value when no id matches.
                    parentSyllabus
                }

            }
        (parentSyllabus?.syllabusList)?.let { syllabusList = it }
    }

    /**
     * Converts the last-level division id into an index path from the top of sectionList and
     * stores the flashcard syllabus found there. It then splits off the first index, which selects
     * the section and the navigation map. The rest becomes flashcardQuizIndicesList, relative to
     * the unit list. Example: [2,0,1,3] picks section 2 and quiz path [0,1,3]. removeAt throws if
     * no path is found.
     */
    private fun updateFlashcardDataAndGetParentSyllabus(): Syllabus? {
        val lastLevelId = arguments?.getInt("LAST_LEVEL_DIV_ID").orZero()
        val topLevelProductID = activity?.getTopLevelProduct()?.topLevelProductId.orZero()
        val qBankId = activity?.getQBankId().orZero()
        val indices = viewModel.getIndicesListFromLastLevelDivId(
            lastLevelId,
            topLevelProductID,
            qBankId
        ).toMutableList()
        viewModel.syllabusForFlashcard =
            viewModel.getLastLevelSyllabusFromHierarchicalIndices(viewModel.sectionList, indices)?.flashcardSyllabus
        val level1Index = indices.removeAt(0)
        viewModel.flashcardQuizIndicesList = indices
        viewModel.updateNavigationMap(listOf(level1Index))
        autoLaunchFlashcardQuiz = true
        return viewModel.sectionList[level1Index]
    }

    /**
     * Builds the continue banner, progress counts, adapter, scroll position and search box, then
     * starts any pending flashcard action.
     */
    private fun setUpViews() {
        if (!::syllabusList.isInitialized) return

        // Treated as innermost-first: first() is the deepest item, and the click handler reverses
        // the ids back to top-down order.
        var lastVisitedHierarchicalSyllabusList = viewModel.getLastVisitedSyllabusesList(syllabusList)

        if (lastVisitedHierarchicalSyllabusList.isNotEmpty()) {
            binding.bookProgressLayout.visible()
            // A flashcard quiz path takes priority over a study-planner task path. Each is
            // reversed so the innermost item comes first.
            if (arguments?.containsKey("LAST_LEVEL_DIV_ID") == true && viewModel.flashcardQuizIndicesList.isNotEmpty()) {
                // asReversed returns a live view, so the removeAt below also removes from the list
                // behind it.
                lastVisitedHierarchicalSyllabusList =
                    viewModel.getHierarchicalSyllabusesFromIndices(
                        syllabusList,
                        viewModel.flashcardQuizIndicesList
                    ).asReversed()
            } else if (viewModel.taskIndicesList?.isNotEmpty() == true) {
                lastVisitedHierarchicalSyllabusList =
                    viewModel.getHierarchicalSyllabusesFromIndices(
                        syllabusList,
                        viewModel.taskIndicesList.orEmpty()
                    ).asReversed()
            }

            var syllabus: Syllabus = lastVisitedHierarchicalSyllabusList.first()
            val isTest = syllabus.isAssessmentContentType

            // Chooses "continue" over "get started": a test with attempted MCQs, a viewed item, a
            // viewed child, or a content-type-3 item with fewer new cards than total. Example:
            // totalCount 20 and newCount 15 counts as resumed.
            var isContinueResume =
                (isTest && syllabus.questionModes?.mcq?.attemptedCount.orZero() > 0) || syllabus.dateLastViewed != null

            if (isContinueResume.not())
                isContinueResume =
                    syllabus.syllabusList?.find { it.dateLastViewed != null } != null

            if (isContinueResume.not())
                isContinueResume =
                    syllabus.contentTypeId == 3 && syllabus.flashcardStats?.let {
                        it.newCount < it.totalCount
                    } == true

            // For content types 1 and 3, the innermost item is dropped, and its parent becomes the
            // label and the click target. The list needs at least two entries here.
            if (syllabus.contentTypeId == 1 || syllabus.contentTypeId == 3) {
                lastVisitedHierarchicalSyllabusList.removeAt(0)
                syllabus = lastVisitedHierarchicalSyllabusList.first()
            }

            // Marks every remaining item on the path active and expanded, so the adapter opens
            // rows down to it. The later scroll targets the first active top-level row.
            lastVisitedHierarchicalSyllabusList.forEach { hierarchicalSyllabus ->
                hierarchicalSyllabus.isActiveSyllabus = true
                hierarchicalSyllabus.isExpanded.set(true)
            }

            // The format string takes the verb, the word "lesson" (empty for tests) and the item
            // name, parsed as compact HTML.
            binding.continueLesson.text = Html.fromHtml(
                getString(
                    R.string.continue_lesson,
                    getString(if (isContinueResume) R.string.continueText else R.string.get_started_with),
                    getString(if (isTest) R.string.empty_string else R.string.lesson),
                    syllabus.name
                ),
                Html.FROM_HTML_MODE_COMPACT
            )

            // Rebuilds top-down ids, maps them to indices in the full list, then opens the test
            // screen with the first two indices (missing ones default to 0) or the detail screen.
            binding.continueLesson.setOnClickListener {
                val indices = lastVisitedHierarchicalSyllabusList.map { syllabus ->
                    syllabus.id
                }.reversed().let { lastVisitedSyllabusIds ->
                    viewModel.getIndicesFromSyllabusIds(
                        syllabusList,
                        lastVisitedSyllabusIds
                    )
                }
                if (isTest)
                    navigateToCreateTestFragment(
                        indices.firstOrNull().orZero(),
                        indices.getOrElse(1) { 0 }
                    ) else
                    navigateToSyllabusDetailScreen(indices)

            }
        }

        // These counts come from the section, not from the filtered list.
        parentSyllabus?.let {
            binding.totalLessons = it.totalLessonsCount
            binding.completedLessons = it.completedLessonsCount
        }

        // Without product details, fall back to the subscription's lecture setting
        val showLectures =
            CourseFeatureUtils.getProductNew(qBankApplication?.subscription)?.let {
                // Lectures show unless the product's qbank type is FREE.
                it.syllabus.qbankTypeId != QbankEnums.QbankTypeId.FREE.qbankTypeId
            } ?: CourseFeatureUtils.isShowLectures(qBankApplication?.subscription)

        // In search mode, adapter positions refer to the filtered list, which is why the callbacks
        // below remap indices.
        val currentSyllabusList = if (viewModel.isSearchMode) {
            viewModel.filteredSyllabusList
        } else {
            syllabusList
        }

        adapter = InteractiveUBookUnitListAdapter(
            currentSyllabusList,
            viewModel.isSearchMode,
            CommonUtils.showPointsScored(
                CourseFeatureUtils.isNgn(qBankApplication),
                activity?.getQBankId() ?: 0,
                CommonUtils.getTopLevelProduct(activity)
            ),
            showLectures,
            { lesson, question, flashcard ->
                val unUpdatedIndices =
                    mutableListOf(lesson, question, flashcard)
                // The adapter reports filtered positions. updateWithOriginalIndices rewrites the
                // list in place to positions in syllabusList, which navigation indexes.
                if (viewModel.isSearchMode && viewModel.filteredSyllabusList.isNotEmpty()) {
                    viewModel.updateWithOriginalIndices(syllabusList, unUpdatedIndices)
                }

                navigateToSyllabusDetailScreen(unUpdatedIndices)
            },
            { unitIndex, unitTestIndex ->
                navigateToCreateTestFragment(unitIndex, unitTestIndex)
            },
            ::onFlashcardQuizClicked
        )
        val rvSyllabusList = binding.unitRecyclerview
        rvSyllabusList.layoutManager = LinearLayoutManager(rvSyllabusList.context)
        rvSyllabusList.adapter = adapter
        // Runs after layout. indexOfFirst returns -1 when nothing is active, which is coerced to
        // 0, the top.
        rvSyllabusList.post {
            val indexToScroll = currentSyllabusList.indexOfFirst { it.isActiveSyllabus }
            rvSyllabusList.scrollToPosition(indexToScroll.coerceAtLeast(0))
        }
        setUpSearch()

        // A popup pending from a return to this screen wins. Otherwise the quiz is auto-launched
        // at most once.
        when {
            viewModel.shouldShowFlashcardQuizPopup -> showFlashcardQuizPopup(false)
            autoLaunchFlashcardQuiz -> {
                handleFlashcardNavigation()
                autoLaunchFlashcardQuiz = false
            }
        }

        viewModel.isLoading.set(false)
    }

    /**
     * Uses the same search remap as the lesson callback. It stores the item and path that the
     * popup and the deck observers read later.
     */
    private fun onFlashcardQuizClicked(indicesList: MutableList<Int>, syllabus: Syllabus) {
        if (viewModel.isSearchMode && viewModel.filteredSyllabusList.isNotEmpty()) {
            viewModel.updateWithOriginalIndices(syllabusList, indicesList)
        }
        viewModel.syllabusForFlashcard = syllabus
        viewModel.flashcardQuizIndicesList = indicesList
        handleFlashcardNavigation()
    }

    /**
     * A completed quiz asks to reset. Any other status fetches the study deck, whose result
     * reaches the getStudyDeckFlashCardsSuccessful observer.
     */
    private fun handleFlashcardNavigation() {
        if (viewModel.getCurrentFlashcardQuizStatusId(false) == QbankEnumsKotlin.FlashcardQuizStatus.Complete.flashcardQuizStatusId) {
            startFlashcardQuizReset()
        } else {
            getStudyDeckFlashCards()
        }
    }

    /**
     * Locked items show an upgrade alert and stop here. The detail fragment is reused by tag when
     * it already exists.
     */
    private fun navigateToSyllabusDetailScreen(indices: List<Int>) {
        if (viewModel.isLastLevelSyllabusLocked(syllabusList, indices)) {
            activity?.showSubscriptionUpgradeAlert(resources.getString(R.string.lesson))
            return
        }
        val fm = activity.getValidContext().getValidFragmentManager() ?: return
        val interactiveUBookSyllabusDetailFragment =
            fm.findFragmentByTag("InteractiveUBookSyllabusDetailFragment")
                ?: InteractiveUBookSyllabusDetailFragment()

        // The detail screen is located through the navigation map, which is why it is updated
        // before the transaction.
        viewModel.updateNavigationMap(indices)

        // Removing the flashcard argument and the task path makes a return show the ordinary
        // last-visited item and not re-trigger the auto-launch.
        arguments?.remove("LAST_LEVEL_DIV_ID")
        viewModel.taskIndicesList = null

        // commitAllowingStateLoss lets the transaction run after the state is saved, at the risk
        // of losing it if the activity is recreated.
        fm.beginTransaction()
            .setDefaultAnimations()
            .replace(
                R.id.container_body,
                interactiveUBookSyllabusDetailFragment,
                "InteractiveUBookSyllabusDetailFragment"
            )
            .addToBackStack("InteractiveUBookSyllabusDetailFragment")
            .commitAllowingStateLoss()

    }

    /**
     * unitIndex refers to the same list the adapter shows, filtered when searching.
     */
    private fun navigateToCreateTestFragment(unitIndex: Int, unitTestIndex: Int) {
        val currentSyllabusList = if (viewModel.isSearchMode) {
            viewModel.filteredSyllabusList
        } else {
            syllabusList
        }

        if (currentSyllabusList.isEmpty()) return
        currentSyllabusList[unitIndex].syllabusList?.get(unitTestIndex)?.let { unitTest ->
            if (unitTest.isLocked) {
                activity?.showSubscriptionUpgradeAlert(getString(R.string.unit_test))
                return
            }
            // The Division held in questionModes.mcq.easyCount is filled in place with section,
            // unit and test ids and names before being passed on.
            val questionModes = unitTest.questionModes ?: return
            val unitTestDiv = questionModes.mcq.easyCount ?: return
            val parent = parentSyllabus ?: return
            unitTestDiv.superDivId = parent.id
            unitTestDiv.superDivName = parent.name
            unitTestDiv.subDivisionId = currentSyllabusList[unitIndex].id
            unitTestDiv.subDivisionName = currentSyllabusList[unitIndex].name
            unitTestDiv.id = unitTest.id
            unitTestDiv.name = unitTest.name
            // Content type 2 is sent as an assignment.
            navigateToCreateTestForAssessmentFragment(
                unitTestDiv = unitTestDiv,
                maxQuestionsAllowed = parent.maxQuestionsAllowed,
                questionTypeId = QbankEnums.QuestionTypeForCreateTest.TYPE_1.questionTypeId,
                isAssignment = unitTest.contentTypeId == 2
            )
        }
    }

    /**
     * The Division crosses the Intent as a Gson JSON string. SubscriptionPopupActivity receives
     * the target screen under "navigateTo".
     */
    private fun navigateToCreateTestForAssessmentFragment(
        unitTestDiv: Division,
        maxQuestionsAllowed: Int,
        questionTypeId: Int,
        isAssignment: Boolean,
    ) {
        val mintent = Intent(activity, SubscriptionPopupActivity::class.java)
        mintent.putExtras(
            bundleOf(
                "navigateTo" to "CreateTestForAssessmentFragment",
                "division" to Gson().toJson(unitTestDiv),
                "maxQuestionsAllowed" to maxQuestionsAllowed,
                QbankConstants.SELECTED_QUESTION_TYPE to questionTypeId,
                "isAssignment" to isAssignment
            )
        )
        startActivity(mintent)
    }

    /**
     * Sends contentId 0 when no flashcard item is stored.
     */
    private fun getStudyDeckFlashCards() {
        lectureFlashCardViewModel.getFlashCardStudyDecks(
            viewModel.qBankId,
            viewModel.syllabusForFlashcard?.contentId.orZero(),
            false
        )
    }

    /**
     * When called from the popup, it uses the popup's activity. It seeds the flashcard and deck
     * view models with the fetched deck and the study-mode flags before opening
     * FlashCardViewFragment.
     */
    private fun navigateToFlashcardStudyScreen(pw: CustomPopupWindowFragment? = null) {
        val currentActivity = if (pw == null) activity else pw.activity
        val fm = currentActivity?.getValidContext().getValidFragmentManager()
            ?: return

        val flashCardViewFragment = fm.findFragmentByTag(FlashCardViewFragment.TAG)
            ?: FlashCardViewFragment()

        currentActivity?.let {
            val viewFlashCardViewModel =
                ViewFlashCardViewModel::class.getViewModelByClassKey(it)
            viewFlashCardViewModel.flashCardList = lectureFlashCardViewModel.flashcards
            viewFlashCardViewModel.currentDeckInStudy = lectureFlashCardViewModel.currentStudyDeck
            viewFlashCardViewModel.isStudyMode = true
            viewFlashCardViewModel.isFlashcardQuizFromLectures = true
            viewFlashCardViewModel.isFromLecture = true
            viewFlashCardViewModel.subscriptionTaskUniqueId = viewModel.subscriptionTaskUniqueId

            val deckWithFlashcardsViewModel =
                DeckWithFlashcardsViewModel::class.getViewModelByClassKey(it)
            deckWithFlashcardsViewModel.deckTypeId = QbankEnums.DeckTypes.Canned_Decks.deckTypeId
            deckWithFlashcardsViewModel.isUserDeckSelected.set(false)
            deckWithFlashcardsViewModel.selectedFlashcardPosition = 0
        }
        // Makes onViewCreated refresh the stats and reopen the quiz popup when the user comes
        // back.
        viewModel.shouldShowFlashcardQuizPopup = true
        fm.beginTransaction()
            .setDefaultAnimations()
            .replace(R.id.container_body, flashCardViewFragment, FlashCardViewFragment.TAG)
            .addToBackStack(FlashCardViewFragment.TAG)
            .commitAllowingStateLoss()
    }

    /**
     * The status is computed with isFromReset, and each button is identified by its view tag
     * string.
     */
    private fun showFlashcardQuizPopup(isFromReset: Boolean) {
        val context = activity.getValidContext() ?: return
        val args = bundleOf(
            "FLASHCARD_QUIZ_STATUS_ID" to viewModel.getCurrentFlashcardQuizStatusId(isFromReset),
            "IS_LESSON_FINISHED" to viewModel.syllabusForFlashcard?.isFinished,
            "CURRENT_DECK" to lectureFlashCardViewModel.currentStudyDeck
        )
        context.showCustomPopupWindow(CustomPopupWindowFragment.FLASHCARD_QUIZ, args) { view, pw ->
            when (view.tag.toString()) {
                "RESET" -> startFlashcardQuizReset(pw)
                "Start Quiz" -> {
                    navigateToFlashcardStudyScreen(pw)
                    pw.dismiss()
                }

                "Mark Lesson as Complete" -> {
                    // Walks unit, then group, then item, and takes that item's children as the
                    // lessons. Every lesson is marked finished locally and sent in one call. With
                    // no lessons, the popup stays open.
                    val currentSyllabus: List<Syllabus>? =
                        syllabusList[viewModel.flashcardQuizIndicesList[0].orZero()].syllabusList?.get(
                            viewModel.flashcardQuizIndicesList[1].orZero()
                        )?.syllabusList?.get(viewModel.flashcardQuizIndicesList[2].orZero())?.syllabusList
                    (currentSyllabus.takeIfNotEmpty())?.let { lessons ->
                        val lessonsIds = ArrayList<Int>()
                        lessons.forEach { lesson ->
                            lessonsIds.add(lesson.syllabusId)
                            lesson.isFinished = true
                        }
                        viewModel.syllabusMarkAsCompleted(lessonsIds, true)
                        pw.dismiss()
                    }
                }

                "Resume Quiz" -> {
                    getStudyDeckFlashCards()
                    pw.dismiss()
                }

                "CANCEL" -> pw.dismiss()
            }
        }
        // Cleared right after showing, so the popup opens once per return.
        viewModel.shouldShowFlashcardQuizPopup = false
    }

    /**
     * Takes the context from the popup when one is given. On confirmation, it dismisses the popup
     * and resets the deck, sending subscription id 0 when there is no subscription.
     */
    private fun startFlashcardQuizReset(pw: CustomPopupWindowFragment? = null) {
        val mContext =
            (if (pw == null) requireContext() else pw.context) ?: return
        mContext.showAlertDialog(
            mContext.resources.getString(R.string.warning),
            mContext.resources.getString(R.string.reset_study_deck_alert_message),
            positiveLabel = mContext.resources.getString(R.string.yes),
            negativeLabel = mContext.resources.getString(R.string.no),
            onPositiveClick = {
                pw?.dismiss()
                lectureFlashCardViewModel.resetStudyDeckFlashcards(
                    viewModel.qBankId,
                    qBankApplication?.subscription?.subscriptionId ?: 0,
                    viewModel.syllabusForFlashcard?.contentId.orZero()
                )
            },
            onNegativeClick = {}
        )
    }

    /**
     * The search icon is sized in raw pixels: 55 on tablets, 65 otherwise. Tapping it submits the
     * current query. The close button clears the text and restores the full list.
     */
    private fun setUpSearch() {

        binding.searchView.run {
            visible()
            binding.searchViewUnderline.visible()
            findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)?.let { magIcon ->
                magIcon.setPadding(0, 10, 10, 10)
                val size = if (activity?.isTablet() == true) 55 else 65
                magIcon.layoutParams.height = size
                magIcon.layoutParams.width = size
                magIcon.requestLayout()
                magIcon.setImageResource(R.drawable.searchview_custom_search_icon)
                magIcon.setOnClickListener {
                    setQuery(binding.searchView.query, true)
                }
            }
            findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)?.let { closeBtn ->
                closeBtn.setColorFilter(
                    ContextCompat.getColor(
                        closeBtn.context,
                        R.color.grey_43474e
                    )
                )
                closeBtn.setOnClickListener {
                    setQuery("", false)
                    binding.tvNoSearchResults.gone()
                    resetSearch()
                    closeBtn.clearFocus()
                }
            }

            // When the view is rebuilt during a search with no matches, the empty-results message
            // is shown again.
            if (viewModel.isSearchMode && adapter?.itemCount == 0) {
                binding.tvNoSearchResults.visible()
            }

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                override fun onQueryTextSubmit(newQuery: String): Boolean {
                    val query = newQuery.trim()
                    activity?.closeKeyBoard()

                    // After trimming, a query shorter than the minimum gets a warning. A query
                    // equal to the current one is ignored.
                    if (query.length < QbankConstants.SEARCH_QUERY_MINIMUM_LENGTH) {
                        activity.showAlertDialog(
                            resources.getString(R.string.warning),
                            resources.getString(R.string.minimum_search_query_length_warning),
                            positiveLabel = resources.getString(R.string.ok),
                            onPositiveClick = {}
                        )
                    } else if (query != viewModel.searchQuery) {
                        binding.tvNoSearchResults.visibleOrGone(areSearchResultsEmpty(query))
                    }
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Clearing the text restores the full list without a submit.
                    if (newText.isBlank()) {
                        resetSearch()
                    }
                    return true
                }
            })
        }
    }

    /**
     * Stores the query, refills filteredSyllabusList in place with matches from the full list,
     * hands it to the adapter and reports whether it is empty.
     */
    private fun areSearchResultsEmpty(newQuery: String): Boolean {
        viewModel.searchQuery = newQuery
        viewModel.filteredSyllabusList.clear()
        viewModel.filteredSyllabusList.addAll(
            viewModel.getQueryMatchingSyllabusList(
                syllabusList
            )
        )
        adapter?.updateUnitList(viewModel.filteredSyllabusList, viewModel.isSearchMode)
        return viewModel.filteredSyllabusList.isEmpty()
    }

    /**
     * Does nothing outside search mode. It clears the query, then restores the full list in the
     * adapter.
     */
    private fun resetSearch() {
        if (viewModel.isSearchMode) {
            viewModel.searchQuery = ""
            adapter?.updateUnitList(syllabusList, false)
            viewModel.filteredSyllabusList.clear()
        }
    }

    /**
     * Clears the search so the next visit starts unfiltered. If no popup is open, the
     * pending-popup flag is dropped; otherwise the popup is dismissed. It then pops the back stack
     * through ParentActivity, or replaces the screen with the section list when the stack is
     * empty.
     */
    override fun goBack() {
        binding.searchView.run {
            setQuery("", false)
            clearFocus()
        }

        if (viewModel.isSearchMode) {
            viewModel.searchQuery = ""
            viewModel.filteredSyllabusList.clear()
        }

        viewModel.updateNavigationMap()
        activity.getValidContext().getValidFragmentManager()?.let { fm ->
            if (fm.findFragmentByTag("CUSTOM_POPUP_TAG") == null) {
                viewModel.shouldShowFlashcardQuizPopup = false
            } else {
                (fm.findFragmentByTag("CUSTOM_POPUP_TAG") as? CustomPopupWindowFragment)?.dismissAllowingStateLoss()
            }
            if (fm.backStackEntryCount > 0) {
                (activity as? ParentActivity)?.backOrClose()
            } else {
                navigateToSectionListFragment(fm)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (activity is ParentActivity) {
            (activity as ParentActivity).setGoBackInterface(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity.clearGoBackInterface(this)
    }

    /**
     * Not added to the back stack, so the section list becomes the base screen.
     */
    private fun navigateToSectionListFragment(fm: FragmentManager) {
        fm.beginTransaction()
            .setDefaultAnimations()
            .replace(
                R.id.container_body,
                WileySectionListFragment(),
                "WileySectionListFragment"
            )
            .commitAllowingStateLoss()
    }


}
