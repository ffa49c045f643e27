/*
 * Shows the flashcard quiz chapters as a list that can be searched by deck name, and links that
 * list to the study dashboard flows. Data comes from FlashCardQuizzesViewModel and
 * StudyDashboardViewModel, both obtained with the host activity. onViewCreated wires them in a
 * fixed order: dashboard model, API service, toolbar, observers, search view, stats bottom sheet,
 * then the custom-study result listener. Dashboard events such as study now, deck settings, reset
 * and custom study lead to navigation, dialogs or a reload of the quiz list. The search query,
 * expand states and stats-sheet visibility live in the view model, so a recreated view can apply
 * them again.
 */
package com.garritec.ui.fragment

import android.app.Application
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritec.R
import com.garritec.adapters.FlashcardsQuizzesChapterListAdapter
import com.garritec.bean.FlashcardQuizLevel
import com.garritec.bean.StudyStatKotlin
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.FlashcardStudyStatsBinding
import com.garritec.databinding.FlashcardsQuizzesChapterFragmentBinding
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.orZero
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.shortToast
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.extensions.getViewModelByClassKey
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.CommonUtils
import com.garritec.util.CommonViewUtilsKotlin
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.CustomStudyOperation
import com.garritec.viewmodel.Deck
import com.garritec.viewmodel.DeckWithFlashcardsViewModel
import com.garritec.viewmodel.FlashCardQuizzesViewModel
import com.garritec.viewmodel.StudyDashboardViewModel
import com.garritec.viewmodel.ViewFlashCardViewModel
import java.util.Locale

/**
 * Implements GoBackInterface so the ParentActivity host can send back presses here while this
 * fragment is registered in onResume.
 */
class FlashcardQuizzesChapterFragment : Fragment(), GoBackInterface {
    // region Properties
    private lateinit var binding: FlashcardsQuizzesChapterFragmentBinding
    /**
     * Assigned in onViewCreated. It holds the chapter data, the last search query, the per-quiz
     * expand states and the stats flags that this fragment reads and writes.
     */
    private lateinit var viewModel: FlashCardQuizzesViewModel
    /**
     * Stays unassigned until setupFlashcardQuizzesChapterAdapter finds both a subscription id and
     * a non-empty list. The list observer checks isInitialized for this reason.
     */
    private lateinit var chapterListAdapter: FlashcardsQuizzesChapterListAdapter

    private lateinit var studyDashboardViewModel: StudyDashboardViewModel
    /**
     * Set in onCreateView. When the activity supplies no application, onCreateView returns early
     * and no view is created.
     */
    private var qBankApplication: QbankApplication? = null

    /**
     * Built in setupStudyStatsUI. The toolbar stats button and the restore step show it.
     */
    private var statsBottomSheetDialog: BottomSheetDialog? = null
    /**
     * Filled by a callback from the bottom-sheet helper. While it is null, updateStudyStatsView
     * changes nothing.
     */
    private var studyStatsBinding: FlashcardStudyStatsBinding? = null
    // endregion

    companion object {
        /**
         * Passed to updateCurrentFragmentTag so the activity can record which screen is current.
         */
        const val TAG = "FlashcardQuizzesChapterFragment"
    }

    // region Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null gives the fragment no view, so onViewCreated is not called and none of
        // the setup below runs.
        qBankApplication = activity?.qBankApplicationContext() ?: return null
        binding = FlashcardsQuizzesChapterFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast below requires the host to be a SubscriptionActivity so the drawer can be
        // locked while this screen is open.
        val activity = requireActivity()
        activity.hideAllToolbarOptions()
        activity.updateCurrentFragmentTag(TAG)

        (activity as SubscriptionActivity).setDrawerLocked()
        viewModel = FlashCardQuizzesViewModel::class.getViewModelByClassKey(activity)

        // Must run before setUpObservers, because those observers and the list adapter both use
        // studyDashboardViewModel.
        setupStudyDashboardViewModel()
        // Gives the quizzes view model the Retrofit service, but only when the application has
        // one.
        qBankApplication?.retrofitApiService?.let { viewModel.initializeService(it) }

        // The toolbar title is set only when the first flashcard list entry has a name. Otherwise
        // the toolbar keeps its current text.
        viewModel.flashcardList.firstOrNull()?.name?.let { name ->
            setUpToolbar(getString(R.string.flashcard_quizzes), name)
        }

        // Binds the same loading value that is also passed to the stats bottom sheet, so both show
        // the same loading state.
        binding.isLoading = viewModel.isLoading
        setUpObservers()
        displaySearchView()

        // Study stats setup
        setupStudyStatsUI()
        // Registered with this fragment as owner, so custom-study results only arrive while its
        // lifecycle is active.
        getValidFragmentManager()?.setFragmentResultListener("CustomStudyRequestKey", this) { _, result ->
            onCustomStudyDayApplied(result)
        }
        // Runs the saved query again with forceRefreshing set. searchDecks would otherwise skip
        // it, since the query equals lastSearchQuery.
        viewModel.lastSearchQuery?.let { query ->
            searchDecks(query, true)
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? ParentActivity)?.setGoBackInterface(this)
    }

    override fun goBack() {
        (activity as? ParentActivity)?.backOrClose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the registration only if it still points at this fragment, so another fragment's
        // handler is never removed.
        if ((activity as? ParentActivity)?.goBackInterface == this) {
            (activity as? ParentActivity)?.setGoBackInterface(null)
        }
    }
    // endregion

    // region Toolbar
    private fun setUpToolbar(moduleType: String, moduleName: String) {
        // Looks up the activity's shared toolbar. If there is no toolbar, nothing here is
        // configured.
        activity?.findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
            val back = toolbar.findViewById<View>(R.id.backToChapterList)
            val chapterId = toolbar.findViewById<CustomTextView>(R.id.chapterId)
            val chapterName = toolbar.findViewById<CustomTextView>(R.id.chapterName)

            toolbar.findViewById<View>(R.id.clChapterDetailsHeader).visible()
            toolbar.findViewById<View>(R.id.smartPathStatusIcon).gone()
            back.visible()
            toolbar.findViewById<View>(R.id.subjectName).gone()
            chapterId?.visible()
            chapterName?.visible()
            // Both texts go through Html.fromHtml in compact mode, so string resources or names
            // may contain simple markup.
            chapterId?.text = Html.fromHtml(moduleType, Html.FROM_HTML_MODE_COMPACT)
            chapterName?.text = Html.fromHtml(moduleName, Html.FROM_HTML_MODE_COMPACT)
            // Removes any width limit on the name so a long module name is not cut short by a
            // maximum width.
            chapterName?.maxWidth = Integer.MAX_VALUE

            back.setOnClickListener {
                goBack()
            }

            val statsButton = toolbar.findViewById<CustomTextView>(R.id.study_stat_btn)
            statsButton.visible()
            statsButton.setOnClickListener {
                // After studying, shouldFetchStudyStats is true, so stats are fetched again.
                // Otherwise the last fetched value is shown.
                if (viewModel.shouldFetchStudyStats) {
                    viewModel.fetchFlashcardStudyStat(QbankEnums.DeckTypes.Canned_Decks.deckTypeId)
                } else {
                    updateStudyStatsView(viewModel.onFlashcardStudyStatsFetched.value.orEmpty())
                }
                // The sheet opens at once. When a fetch finishes, the observer on
                // onFlashcardStudyStatsFetched fills in the stats.
                statsBottomSheetDialog?.show()
            }
        }
    }
    // endregion

    // region Observers & RecyclerView
    private fun setUpObservers() {
        // The adapter is built before observing, so data the view model already has is shown
        // without waiting for a new fetch.
        setUpRecyclerView()

        viewModel.onFlashcardStudyStatsFetched.observe(viewLifecycleOwner) {
            updateStudyStatsView(it)
        }

        // Updates the adapter when it exists. Otherwise it tries to build it, and skips the search
        // step if the list is still empty or has no subscription.
        viewModel.onFlashcardQuizzesListFetched.observe(viewLifecycleOwner) {
            if (::chapterListAdapter.isInitialized) {
                chapterListAdapter.updateList(viewModel.currentFlashcardChapterList)
            } else {
                setUpRecyclerView()
                if (!::chapterListAdapter.isInitialized) return@observe
            }
            // After the data is refreshed, the active search filter is applied again so the list
            // keeps matching the query.
            viewModel.lastSearchQuery?.let { query ->
                searchDecks(query, true)
            }
        }

        viewModel.onStudyDeckReset.observe(viewLifecycleOwner) {
            context?.let {
                it.shortToast(getString(R.string.reset_study_deck_success_message))
            }
        }

        viewModel.onShowRebuildCustomStudySnackbar.observe(viewLifecycleOwner) {
            showRebuildCustomStudySnackBar()
            // Clears the rebuild flag once the snackbar is shown, so the next dashboard reload is
            // treated as EMPTY and not REBUILD.
            studyDashboardViewModel.isRebuildingDeck = false
        }

        viewModel.onFetchCustomStudyFlashcards.observe(viewLifecycleOwner) {
            // Hands the deck built from these quizzes to the dashboard model, which then drives
            // the study flow.
            studyDashboardViewModel.onCustomStudyDeckCreatedFromQuizzes(viewModel.customDeckInStudy)
        }

        viewModel.exception.observe(viewLifecycleOwner) { exception ->
            activity.getValidContext()?.let {
                it.showExceptionAlertDialog(exception)
            }
        }

        // Fires once the dashboard has loaded the study deck's flashcards, and only then opens the
        // study screen.
        studyDashboardViewModel.getStudyDeckFlashCardsSuccessful.observe(viewLifecycleOwner) {
            navigateToFlashcardViewFragmentOnStudyNowClick()
        }

        studyDashboardViewModel.openDeckSettingsEvent.observe(viewLifecycleOwner) {
            navigateToDeckSettings()
        }

        // Assumes the event always carries a deck. A null deck would throw at the non-null
        // assertion.
        studyDashboardViewModel.onResetStudyDeckClick.observe(viewLifecycleOwner) { selectedDeck ->
            showFlashcardQuizResetDialog(selectedDeck!!)
        }

        // A successful dashboard fetch leads to a quiz reload that tells the server about a
        // rebuild or an empty custom study.
        studyDashboardViewModel.onGetFlashcardDashboardSuccessful.observe(viewLifecycleOwner) {
            onCustomStudyRebuildOrEmpty()
        }

        studyDashboardViewModel.exception.observe(viewLifecycleOwner) { exception ->
            activity.getValidContext()?.let {
                it.showExceptionAlertDialog(exception)
            }
        }
    }

    private fun setUpRecyclerView() {
        binding.sectionRecyclerview.apply {
            // Uses a vertical, non-reversed list. The adapter is attached in the call below.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            setupFlashcardQuizzesChapterAdapter(
                this,
                viewModel.currentFlashcardChapterList,
                viewModel.flashcardQuiz?.subscriptionId
            )
        }
    }

    private fun setupFlashcardQuizzesChapterAdapter(
        mRecyclerView: RecyclerView,
        flashcardQuizzesList: List<FlashcardQuizLevel>,
        subscriptionId: Int?
    ) {
        // Builds no adapter when the subscription id is null or the list is empty, and leaves
        // chapterListAdapter unassigned.
        subscriptionId?.let { subscriptionId ->
            if (flashcardQuizzesList.isNotEmpty()) {

                // A new DeckWithFlashcardsViewModel is made directly for each adapter, separate
                // from the one obtained through the activity during navigation.
                val vm = DeckWithFlashcardsViewModel(qBankApplication as Application)
                val deviceType = CommonUtils.getDeviceType(activity)

                // The last argument records each expand or collapse in quizExpandStateByIdMap,
                // keyed by quiz id, so the state outlives the adapter.
                val adapter = FlashcardsQuizzesChapterListAdapter(
                    flashcardQuizzesList,
                    studyDashboardViewModel,
                    vm,
                    deviceType,
                    subscriptionId,
                    { quiz ->
                        viewModel.quizExpandStateByIdMap[quiz.id] = quiz.isExpanded
                    }
                )

                mRecyclerView.adapter = adapter
                chapterListAdapter = adapter
            }
        }
    }
    // endregion

    private fun setupStudyDashboardViewModel() {
        // Obtained with the activity, so the study screen and this fragment share the same
        // dashboard state.
        studyDashboardViewModel = StudyDashboardViewModel::class.getViewModelByClassKey(requireActivity())
        studyDashboardViewModel.apply {
            init(qBankApplication?.getApiService())
            deckTypeId = QbankEnums.DeckTypes.Canned_Decks.deckTypeId
            // Falls back to 0 when the activity is missing or has no qbank id.
            qbankId = activity?.getQBankId().orZero()
        }
    }

    // region Navigation
    private fun navigateToFlashcardViewFragmentOnStudyNowClick() {
        val activity = activity
        // Skips navigation when the activity is gone or finishing, because a transaction could not
        // be shown.
        if (activity == null || activity.isFinishing) return
        // Reuses a flashcard view fragment already registered under its tag. Otherwise it creates
        // a new one.
        val fragment = getValidFragmentManager()?.findFragmentByTag(FlashCardViewFragment.TAG) as? FlashCardViewFragment ?: FlashCardViewFragment()
        val viewModel = ViewFlashCardViewModel::class.getViewModelByClassKey(activity)
        // The study screen's view model is filled in before the transaction, so the new fragment
        // starts in study mode with the dashboard's cards and deck.
        viewModel.flashCardList = studyDashboardViewModel.flashcards
        viewModel.currentDeckInStudy = studyDashboardViewModel.currentDeckInStudy
        viewModel.isStudyMode = true
        viewModel.qbankId = activity.getQBankId().orZero()
        viewModel.isFlashcardQuizFromLeftNav = true

        DeckWithFlashcardsViewModel::class.getViewModelByClassKey(activity).apply {
            deckTypeId = QbankEnums.DeckTypes.Canned_Decks.deckTypeId
            // Study starts at the first card, with a canned deck and not a user deck.
            selectedFlashcardPosition = 0
            isUserDeckSelected.set(false)
        }
        // Makes the next stats button press fetch fresh stats, since studying may have changed
        // them.
        this.viewModel.shouldFetchStudyStats = true
        // The back-stack entry lets back return here. commitAllowingStateLoss avoids an exception
        // if the state is already saved.
        getValidFragmentManager()?.beginTransaction()?.setDefaultAnimations()
            ?.replace(R.id.container_body, fragment, FlashCardViewFragment.TAG)
            ?.addToBackStack(null)?.commitAllowingStateLoss()
    }

    private fun navigateToDeckSettings() {
        // Returns only when an activity exists and is finishing. With no activity, the
        // short-circuit skips requireActivity and the code continues.
        if (activity != null && requireActivity().isFinishing) return

        // Copies the quiz subscription id into the deck before it is bundled, so deck settings get
        // it. A missing id becomes 0.
        studyDashboardViewModel.currentDeckInStudy.subscriptionId = viewModel.flashcardQuiz?.subscriptionId.orZero()
        val bundle = bundleOf(
            QbankConstants.DECK_SETTINGS to studyDashboardViewModel.currentDeckInStudy,
            QbankConstants.IS_USER_DECK_SELECTED to studyDashboardViewModel.isUserDeckSelected
        )
        val fragment = getValidFragmentManager()?.findFragmentByTag(DeckSettingsFragment.TAG) as? DeckSettingsFragment
            ?: DeckSettingsFragment()
        fragment.setArguments(bundle)
        // Registered before navigating, so the settings screen's result is received on return.
        // Registering the same key again replaces the earlier listener.
        getValidFragmentManager()?.setFragmentResultListener("DeckSettingsRequestKey", this) { _, result ->
            onDeckSettingsApplied(result)
        }
        activity?.getValidFragmentManager()?.beginTransaction()?.setDefaultAnimations()
            ?.replace(R.id.container_body, fragment, DeckSettingsFragment.TAG)
            ?.addToBackStack(null)
            ?.commitAllowingStateLoss()
    }
    // endregion

    // region Search
    private fun displaySearchView() {
        val searchView = binding.searchView

        // Changes the magnifier icon and makes tapping it submit the current query again.
        searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)?.let {
            it.setImageResource(R.drawable.searchview_custom_search_icon)
            val params = it.layoutParams
            // Layout params are in pixels, so the icon is 50 by 50 pixels whatever the screen
            // density.
            params.width = 50
            params.height = 50
            it.layoutParams = params
            it.setOnClickListener {
                searchView.setQuery(searchView.query, true)
            }
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                // Normalises input: for example "  Heart " becomes "heart". Queries shorter than
                // SEARCH_QUERY_MINIMUM_LENGTH trigger a warning dialog instead.
                val searchQuery = query.trim().lowercase(Locale.ENGLISH)
                if (searchQuery.length < QbankConstants.SEARCH_QUERY_MINIMUM_LENGTH) {
                    activity.showAlertDialog(
                        title = resources.getString(R.string.warning),
                        message = resources.getString(R.string.minimum_search_query_length_warning),
                        positiveLabel = resources.getString(R.string.ok),
                        onPositiveClick = { dialog ->
                            dialog.dismiss()
                        }
                    )
                } else {
                    searchDecks(searchQuery)
                    searchView.clearFocus()
                }
                // Returning false leaves the submit unconsumed, so SearchView still runs its own
                // submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Only clearing the text does anything here. Typed text filters nothing until it
                // is submitted.
                if (newText?.isEmpty() == true) {
                    searchDecks("")
                    // Resets the list to the full first quiz list when it is not empty, restoring
                    // the visibility that a search with no results hid.
                    viewModel.flashcardList.firstOrNull()?.flashcardQuizList?.takeIf { it.isNotEmpty() }?.run {
                        binding.sectionRecyclerview.visible()
                        binding.tvNoSearchResults.gone()
                        chapterListAdapter.updateList(this)
                    }
                    activity?.closeKeyBoard()
                }
                return true
            }
        })
    }

    private fun searchDecks(query: String, forceRefreshing: Boolean = false) {
        // Skips the work when the query equals the last applied one, unless forced. Submitting
        // "heart" twice filters only once.
        if (viewModel.lastSearchQuery == query && !forceRefreshing) return

        viewModel.lastSearchQuery = query
        // Searches only the first flashcard list entry's quizzes. A missing entry gives an empty
        // list and the no-results text.
        var filteredQuizList = viewModel.flashcardList.firstOrNull()?.flashcardQuizList.orEmpty()
        if (query.isNotEmpty()) {
            filteredQuizList = filterDecksByName(filteredQuizList, query)
        }

        // Exactly one of the no-results text and the list is visible, depending on whether
        // anything matched.
        binding.tvNoSearchResults.visibleOrGone(filteredQuizList.isEmpty())
        binding.sectionRecyclerview.visibleOrGone(filteredQuizList.isNotEmpty())
        chapterListAdapter.updateList(filteredQuizList)
    }

    private fun filterDecksByName(
        quizList: List<FlashcardQuizLevel>,
        searchQuery: String
    ): List<FlashcardQuizLevel> {
        // A quiz is kept only if some deck names contain the query, ignoring case, and then as an
        // expanded copy holding just those decks. For example, decks "Cardio Basics" and "Renal"
        // searched with "card" keep one deck.
        return quizList
            .mapNotNull { quiz ->
                var filteredDecks = quiz.deckListQuiz
                    ?.filter { deck ->
                        deck.deckName.get()?.lowercase(Locale.ENGLISH)
                            ?.contains(searchQuery.lowercase(Locale.ENGLISH)) == true
                    }
                    ?.takeIf { it.isNotEmpty() }

                filteredDecks?.let {
                    // Also records the quiz as expanded in the shared map, so the expand state
                    // matches what the search shows.
                    viewModel.quizExpandStateByIdMap[quiz.id] = true
                    quiz.copy(isExpanded = true, deckListQuiz = it)
                }
            }
    }
    // endregion

    // region Study Stats Bottom Sheet
    private fun setupStudyStatsUI() {
        // The callbacks capture the sheet binding and track visibility in isStatsLayoutShowing.
        // The last one dismisses the sheet.
        statsBottomSheetDialog = CommonViewUtilsKotlin.setupStudyStatBottomSheet(
            context,
            layoutInflater,
            viewModel.isLoading,
            { binding -> studyStatsBinding = binding },
            { viewModel.isStatsLayoutShowing = true },
            { viewModel.isStatsLayoutShowing = false },
            { statsBottomSheetDialog?.dismiss() }
        )
        // Must run after the dialog is built, because it may show the dialog at once.
        restoreStudyStatsBottomSheetOnOrientationChanges()
    }

    /**
     * Only the first stat in the list is shown. An empty list leaves the sheet as it is.
     */
    fun updateStudyStatsView(studyStatsList: List<StudyStatKotlin>) {
        studyStatsList.firstOrNull()?.let { studyStat ->
            studyStatsBinding?.apply {
                this.studyStats = studyStat
                // The total time text is formatted by the view model, not by the layout binding.
                totalTimeData.text = viewModel.getStudyStatsTotalTimeText(studyStat)
            }
        }
    }

    private fun restoreStudyStatsBottomSheetOnOrientationChanges() {
        // If the sheet was showing before the view was recreated, it is filled with the last
        // fetched stats and shown again.
        if (viewModel.isStatsLayoutShowing) {
            updateStudyStatsView(viewModel.onFlashcardStudyStatsFetched.value.orEmpty())
            statsBottomSheetDialog?.show()
        }
    }
    // endregion

    // region Deck Settings + Study Operations

    private fun onDeckSettingsApplied(result: Bundle) {
        // Reloads the quizzes only when the settings screen asked for it. The flag defaults to
        // false.
        if (result.getBoolean(QbankConstants.SHOULD_CALL_GET_ALL_DECKS,false)) {
            viewModel.getFlashcardQuizzes(
                activity?.getQBankId().orZero(),
                qBankApplication?.subscription?.subscriptionId.orZero(),
                true,
                true
            )
        }
    }

    private fun showFlashcardQuizResetDialog(targetDeck: Deck) {
        // Resetting happens only when the user confirms. Choosing no just dismisses the dialog.
        requireContext().showAlertDialog(
            title = getString(R.string.warning),
            message = getString(R.string.reset_study_deck_alert_message),
            positiveLabel = getString(R.string.yes),
            negativeLabel = getString(R.string.no),
            onPositiveClick = {
                resetStudyDeck(targetDeck)
            },
            onNegativeClick = {
                it.dismiss()
            }
        )
    }

    private fun resetStudyDeck(targetDeck: Deck) {
        // Missing qbank or subscription ids become 0. The deck id is read from the deck's
        // observable field.
        viewModel.resetStudyDeckFlashcards(
            qbankId = activity?.getQBankId().orZero(),
            subscriptionId = viewModel.flashcardQuiz?.subscriptionId.orZero(),
            deckId = targetDeck.deckId.get(),
            isInChapterScreen = true
        )
    }

    private fun onCustomStudyDayApplied(result: Bundle) {
        // A missing key gives -1 for each value, and those values are passed on unchanged.
        val numberOfDayInt = result.getInt("NUMBER_OF_DAYS", -1)
        val deckId = result.getInt("DECK_ID", -1)
        val subscriptionId = result.getInt("SUBSCRIPTION_ID", -1)
        activity?.let { validActivity ->
            val qbankId = validActivity.getQBankId()
            // The trailing lambda opens the replace dialog. When it is called is decided inside
            // the view model.
            viewModel.createCustomStudySessionAndCheckExisting(
                subscriptionId = subscriptionId,
                qBankId = qbankId,
                deckId = deckId,
                numberOfDays = numberOfDayInt,
                isInChapterScreen = true
            ) {
                showReplaceExistingCustomStudyDialog(
                    subscriptionId = subscriptionId,
                    qbankId = qbankId,
                    deckId = deckId,
                    numberOfDays = numberOfDayInt
                )
            }
        }
    }

    /**
     * Confirming creates the session with the same values. No cancel action is given, so cancel
     * does nothing more.
     */
    private fun showReplaceExistingCustomStudyDialog(
        subscriptionId: Int,
        qbankId: Int,
        deckId: Int,
        numberOfDays: Int
    ) {
        activity?.also { activity ->
            activity.showAlertDialog(
                title = getString(R.string.warning),
                message = getString(R.string.replace_existing_custom_study_session),
                positiveLabel = activity.getString(R.string.continueText).uppercase(),
                negativeLabel = activity.getString(R.string.cancel).uppercase(),
                onPositiveClick = {
                    viewModel.createCustomStudySession(
                        subscriptionId = subscriptionId,
                        qBankId = qbankId,
                        deckId = deckId,
                        numberOfDays = numberOfDays,
                        isInChapterScreen = true
                    )
                }
            )
        }
    }

    private fun showRebuildCustomStudySnackBar() {
        // Returns without a snackbar when the deck in study, its custom study settings or
        // reviewAheadDays is null.
        val reviewAheadDays =
            studyDashboardViewModel.currentDeckInStudy?.customStudySettings?.reviewAheadDays ?: return
        CommonViewUtilsKotlin.showRebuildCustomStudySnackBar(
            reviewAheadDays, binding.root, layoutInflater
        )
    }

    private fun onCustomStudyRebuildOrEmpty() {
        // Stores the dashboard's current deck before reloading, so the quizzes view model knows
        // which custom deck the operation concerns.
        viewModel.customDeckInStudy = studyDashboardViewModel.currentDeckInStudy

        // The operation is REBUILD while isRebuildingDeck is set, and EMPTY otherwise. The flag is
        // cleared after the rebuild snackbar.
        viewModel.getFlashcardQuizzes(
            activity?.getQBankId().orZero(),
            (qBankApplication?.subscription)?.getSubscriptionId().orZero(),
            true,
            true,
            if (studyDashboardViewModel.isRebuildingDeck) CustomStudyOperation.REBUILD else CustomStudyOperation.EMPTY,
        )
    }
    // endregion
}
