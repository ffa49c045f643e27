package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import com.garritec.bean.FlashcardQuiz
import com.garritec.bean.FlashcardQuizLevel
import com.garritec.bean.StudyStatKotlin
import com.garritec.extensions.foldResult
import com.garritec.repositories.DeckRepositoryKotlin
import com.garritec.repositories.FlashcardRepository
import com.garritec.retrofit.RetrofitService
import com.garritec.util.QbankEnums
import com.garritec.util.retrofit.FlashcardUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect

class FlashCardQuizzesViewModel : BaseViewModelKotlin() {
    private lateinit var flashcardRepository: FlashcardRepository
    private lateinit var deckRepository: DeckRepositoryKotlin
    var isDeckExpanded = false
    var lastSearchQuery: String? = null
    var flashcardQuiz: FlashcardQuiz? = null
    var flashcardList: List<FlashcardQuizLevel> = emptyList()
    var selectedSectionSequenceId = 1
    var selectedUnitSequenceId = 1
    var isStatsLayoutShowing = false
    val quizExpandStateByIdMap = mutableMapOf<Int, Boolean>()
    var onFlashcardQuizzesListFetched = SingleLiveEvent<Void>()
    var onFlashcardStudyStatsFetched = SingleLiveEvent<List<StudyStatKotlin>>()
    var onStudyDeckReset = SingleLiveEvent<Unit?>()
    var onShowRebuildCustomStudySnackbar = SingleLiveEvent<Unit?>()
    var onUpdateCustomStudyDeckCardUI = SingleLiveEvent<Deck?>()
    var onFetchCustomStudyFlashcards = SingleLiveEvent<Unit?>()
    var customDeckInStudy: Deck? = null
    var shouldFetchStudyStats = true

    /**
     * Creates the repositories used by this view model.
     */
    fun initializeService(retrofitService: RetrofitService) {
        flashcardRepository = FlashcardRepository(retrofitService)
        deckRepository = DeckRepositoryKotlin(retrofitService)
    }
    /**
     * Function to fetch flashcard quizzes list from server
     */
    fun getFlashcardQuizzes(qBankId: Int,
                            subscriptionId: Int,
                            isSyncingState: Boolean = false,
                            isInChapterScreen: Boolean = false,
                            customStudyOperation: CustomStudyOperation? = null) {
        isLoading.set(true)
        viewModelScope.launch {
            val result = withLoading(flashcardRepository.getFlashcardQuizzes(qBankId))
            result.foldResult({ response ->
                flashcardQuiz = response
                // A null list from the server becomes empty, so the walks below and the UI never
                // see null.
                flashcardList = response?.flashcardQuizList ?: emptyList()
                // Runs before any state sync or lookup because it moves decks from deckList into
                // deckListQuiz, which the custom study search reads.
                updateDecksForFlashcards(flashcardList, subscriptionId)
                if (isSyncingState) syncQuizzesStatesAfterResetOrSettings(isInChapterScreen)
                else {
                    // A fresh load drops saved expansion states; only the tablet first-unit
                    // defaults below are put back.
                    quizExpandStateByIdMap.clear()
                    if (!isInChapterScreen)
                        expandFirstQuizUnitOnInitialLaunchForTablet()
                }

                onFlashcardQuizzesListFetched.call()
                // Runs only after the list is stored, since the custom study search walks
                // flashcardQuiz.
                customStudyOperation?.let {
                    handleCustomStudyOperations(it)
                }
            }, { setException(it) }, { setException(it) }).collect()

        }
    }


    /**
     * Function to fetch flashcard study stats from server
     */
    fun fetchFlashcardStudyStat(deckTypeId: Int) {
        viewModelScope.launch {
            val result = withLoading(flashcardRepository.getFlashcardStudyStats(deckTypeId))
            result.foldResult({ response ->
                onFlashcardStudyStatsFetched.postValue(response)
                // Cleared only on success, so a failed fetch is retried the next time the flag is
                // checked.
                shouldFetchStudyStats = false
            }, { setException(it) }).collect()
        }
    }

    /**
     * Form string to show time spent under the deck
     */
    fun getStudyStatsTotalTimeText(studyStats: StudyStatKotlin): String {
        // totalTimeSpent is in seconds: 3725 gives hour 1 and min 2, shown as "1 hrs 2 mins";
        // leftover seconds are dropped, so under 60 shows "0 mins".
        val hour = studyStats.totalTimeSpent / 3600
        val min = studyStats.totalTimeSpent % 3600 / 60

        // Below one hour the hour part is left out entirely, so 1800 seconds reads "30 mins".
        return if (hour == 0)
            "$min mins"
        else
            "$hour hrs $min mins"
    }

    val selectedSectionBySequenceId get() = flashcardQuiz?.flashcardQuizList?.find {
        it.sequenceId == selectedSectionSequenceId
    }
    // selectedUnitSequenceId is a 1-based position within the selected section
    private fun getSelectedUnitBySequenceId() =
        selectedSectionBySequenceId?.flashcardQuizList?.getOrNull(selectedUnitSequenceId - 1)

    val currentFlashcardChapterList get() = getSelectedUnitBySequenceId()?.flashcardQuizList ?: emptyList()

    /**
     * Reset Study Deck flashcards.
     */
    fun resetStudyDeckFlashcards(qbankId: Int,
                                 subscriptionId: Int,
                                 deckId: Int,
                                 isInChapterScreen: Boolean = false) {
        // A deck id of 0 means no deck to reset, so no request is sent and no reset event fires.
        if (deckId == 0)
            return
        viewModelScope.launch {
            val result = withLoading(deckRepository.resetStudyDeck(
                deckId,
                QbankEnums.DeckTypes.Canned_Decks.deckTypeId,
                qbankId,
                subscriptionId
            ))
            result.foldResult({
                // Reloading with isSyncingState true keeps the user's expanded and collapsed
                // quizzes instead of clearing them.
                getFlashcardQuizzes(qbankId,
                    subscriptionId,
                    true,
                    isInChapterScreen)
                // Posted right after the reload starts, so observers may see the reset before the
                // refreshed list arrives.
                onStudyDeckReset.postCall()
            }, { setException(it) }).collect()
        }
    }

    /**
     * Creates a custom study session for the deck and reloads the quizzes.
     */
    fun createCustomStudySession(
        subscriptionId: Int,
        qBankId: Int,
        deckId: Int,
        numberOfDays: Int,
        isInChapterScreen: Boolean) {
        viewModelScope.launch {
            val result = withLoading(
                deckRepository.createCustomStudySession(
                    subscriptionId,
                    deckId,
                    numberOfDays,
                    QbankEnums.CustomStudyType.TYPE_1,
                    QbankEnums.DeckTypes.Canned_Decks.deckTypeId,
                    qBankId))
            result.foldResult({
                getFlashcardQuizzes(qBankId,
                    subscriptionId,
                    true,
                    isInChapterScreen,
                    CustomStudyOperation.CREATE_CUSTOM_STUDY)
            }, { setException(it) }).collect()

        }
    }


    /**
     * Restores the expansion states after a deck reset or settings change.
     */
    private fun syncQuizzesStatesAfterResetOrSettings(isInChapterScreen: Boolean) {
        if (isInChapterScreen)
            syncLastSelectedQuizChapters()
        else
            syncQuizExpansionStates(flashcardList)
    }
    /**
     * Recurses through every nesting level; quizzes with no saved state keep whatever expanded
     * value the server sent.
     */
    private fun syncQuizExpansionStates(quizList: List<FlashcardQuizLevel>): Unit =  quizList.forEach { quiz ->
        quizExpandStateByIdMap[quiz.id]?.let {
            quiz.isExpanded = it
        }
        quiz.flashcardQuizList?.let {
            syncQuizExpansionStates(it)
        }
    }
    private fun syncLastSelectedQuizChapters() {
        currentFlashcardChapterList.apply {
            forEach {
                // Chapters with no saved state collapse, unlike syncQuizExpansionStates, which
                // leaves them as loaded.
                it.isExpanded = quizExpandStateByIdMap[it.id] ?: false
            }
        }
        // In the chapter screen the working list shrinks to the one selected unit, or empty when
        // the section or unit index no longer exists.
        flashcardList = listOfNotNull(getSelectedUnitBySequenceId())
    }

    /**
     * Handles creation of custom study sessions while checking for existing custom study decks.
     *
     * This function performs the following steps:
     * 1. Launches a coroutine in the Default dispatcher for background processing
     * 2. Checks if there's an existing custom study deck among all quizzes
     * 3. If found, switches to Main thread to invoke the callback
     * 4. If not found, proceeds with creating a new custom study session
     *
     * @param subscriptionId The subscription identifier for the user
     * @param qBankId The question bank identifier
     * @param deckId The deck identifier for which to create custom study
     * @param numberOfDays Number of days for custom study session
     * @param isInChapterScreen Flag indicating whether the operation is from chapter screen
     * @param onExistingCustomStudyFound Callback invoked when an existing custom study deck is found
     *
     * @see createCustomStudySession
     * @see findExistingCustomStudyDeckOrNullAmongAllQuizzes
     */
    fun createCustomStudySessionAndCheckExisting(
        subscriptionId: Int,
        qBankId: Int,
        deckId: Int,
        numberOfDays: Int,
        isInChapterScreen: Boolean,
        onExistingCustomStudyFound: () -> Unit
    ) {
        // The nested search runs off the main thread; the callback is switched back to Main
        // because it may touch the UI.
        viewModelScope.launch(Dispatchers.Default) {
            val existingCustomStudyDeck = findExistingCustomStudyDeckOrNullAmongAllQuizzes()
            /*
                If a custom study deck already exists, notify the caller on the main thread,
                else proceed with custom study creation
             */
            if (existingCustomStudyDeck != null) withContext(Dispatchers.Main) {
                // An existing custom study deck blocks creating a second one; the caller decides
                // what to show.
                onExistingCustomStudyFound()
            } else createCustomStudySession(
                subscriptionId,
                qBankId ,
                deckId ,
                numberOfDays ,
                isInChapterScreen
            )
        }
    }
    /**
     * Shows the rebuild snackbar when requested and refreshes the custom study deck card.
     */
    private fun handleRebuildOrEmptyCustomDeck(rebuildDeck: Boolean) {
        if (rebuildDeck) {
            // postCall is used because this runs on a Default dispatcher thread, where setValue
            // would not be allowed.
            onShowRebuildCustomStudySnackbar.postCall()
        }
        // When no custom deck is found, no card update is posted at all.
        customDeckInStudy?.run {
            onUpdateCustomStudyDeckCardUI.postValue(this)
        }
    }

    private fun updateDecksForFlashcards(
        quizList: List<FlashcardQuizLevel>,
        subscriptionId: Int
    ): Unit = quizList.forEach {
        // Each deck is stamped with the current subscription id before it is converted.
        it.deckList?.map { deck ->
            deck.subscriptionId = subscriptionId
            FlashcardUtil.convertDeckDbToDeckObject(deck)
        }
            ?.let { deckWidgets ->
                it.deckListQuiz = deckWidgets
                // Cleared after conversion so later passes of this walk do not convert the same
                // decks again.
                it.deckList = null
            }

        it.flashcardQuizList?.let { quizzes ->
            updateDecksForFlashcards(quizzes, subscriptionId)
        }
    }


    /**
     * Updates the custom study deck in study and triggers the UI update for the performed operation.
     */
    private fun handleCustomStudyOperations(customStudyOperation: CustomStudyOperation) {
        viewModelScope.launch(Dispatchers.Default) {
            // Runs after the reload, so the deck found reflects the server's latest state.
            customDeckInStudy = findExistingCustomStudyDeckOrNullAmongAllQuizzes()
            when (customStudyOperation) {
                // Any operation other than CREATE goes to the rebuild path; only REBUILD also
                // shows the snackbar.
                CustomStudyOperation.CREATE_CUSTOM_STUDY -> onFetchCustomStudyFlashcards.postCall()
                else -> {
                    handleRebuildOrEmptyCustomDeck(customStudyOperation == CustomStudyOperation.REBUILD)
                }
            }
        }
    }

    /**
     * Finds an existing custom study deck among all quizzes.
     *
     * This function traverses through all quizzes (including nested sub-quizzes)
     * to find the first deck that is marked as a custom study deck.
     *
     * @return The first custom study deck found, or null if none exists
     */
    private fun findExistingCustomStudyDeckOrNullAmongAllQuizzes(): Deck? {
        val quizzes = flashcardQuiz?.flashcardQuizList ?: emptyList()
        return findExistingCustomStudyDeckOrNull(quizzes)
    }

    /**
     * Depth-first in list order: a quiz's own decks are checked before its sub-quizzes, and the
     * first match anywhere wins.
     */
    private fun findExistingCustomStudyDeckOrNull(quizzes: List<FlashcardQuizLevel>): Deck? {
        var customStudyDeck: Deck? = null
        quizzes
            .forEach {
                customStudyDeck = it.deckListQuiz?.find{ deck -> deck.isCustomStudyDeck == true }
                if (customStudyDeck != null)
                    return customStudyDeck

                val subQuizzes = it.flashcardQuizList ?: emptyList()
                customStudyDeck = findExistingCustomStudyDeckOrNull(subQuizzes)
                if (customStudyDeck != null)
                    return customStudyDeck
            }
        // Reached only when nothing matched, so this is always null.
        return customStudyDeck
    }


    /**
     * Expands the first chapter and its first unit of every section on initial tablet launch.
     */
    private fun expandFirstQuizUnitOnInitialLaunchForTablet() {
        // Every section gets its first chapter and that chapter's first unit expanded, and the
        // states are saved so later syncs keep them.
        flashcardQuiz?.flashcardQuizList?.forEach { quizSection ->
            quizSection.flashcardQuizList?.firstOrNull()?.let { firstChapter ->
                firstChapter.isExpanded = true
                quizExpandStateByIdMap[firstChapter.id] = true
                firstChapter.flashcardQuizList?.firstOrNull()?.let { firstUnit ->
                    firstUnit.isExpanded = true
                    quizExpandStateByIdMap[firstUnit.id] = true
                }
            }
        }
    }

}
