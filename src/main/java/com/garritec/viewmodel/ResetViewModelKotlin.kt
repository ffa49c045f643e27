/*
 * Backs a reset screen: each reset or undo method launches a coroutine on viewModelScope that
 * collects a repository flow wrapped in withLoading. Success posts resetLiveEvent or
 * undoLiveEvent, and failures go to setException. initializeService must run before any of these
 * calls. After a reset, an UndoTimerThread counts countDownTimerObservable down once a second.
 * When it finishes, it re-enables the reset button depending on selectedTab, isNewCourseFeature
 * and isResetAllowed. The observables and flags hold screen state for the bound view.
 */
package com.garritec.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.garritec.bean.CourseFeature
import com.garritec.bean.Subscription
import com.garritec.extensions.foldResult
import com.garritec.repositories.SubscriptionRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankEnumsKotlin
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ResetViewModelKotlin : BaseViewModelKotlin() {

    private val undoTimerDurationSecond = 10
    var resetLiveEvent = SingleLiveEvent<Void>()
    var undoLiveEvent = SingleLiveEvent<Void?>()

    var resetCheckEvent = SingleLiveEvent<Void>()

    var updateValidSubscriptionEvent = SingleLiveEvent<Subscription?>()

    /**
     * Starts at the full undo window of 10 seconds, and stopThread sets it back to that value.
     */
    var countDownTimerObservable = ObservableInt(undoTimerDurationSecond)

    var resetButtonEnableObservable = ObservableBoolean(true)

    var resetButtonVisibilityObservable = ObservableBoolean(false)

    var errMessageVisibilityObservable = ObservableBoolean(false)

    var resetErrorMessageObservable = ObservableField<String?>()

    var lastSelectedTab: QbankEnumsKotlin.ResetOptions? = null

    var selectedTab: QbankEnumsKotlin.ResetOptions? = null

    var hasAssessments = false

    var isLSE = false

    var isNewCourseFeature = false

    var isResetAllowed = true

    /**
     * A LinkedHashSet also keeps form ids in the order they were added, so any string built from
     * it is in selection order.
     */
    var resetFormIdsList = LinkedHashSet<String?>() // we won't allow duplicate items in the list
    var undoTimerThread: UndoTimerThread? = null

    var resetQBankAlreadyDone = false

    var resetQBankApiDone = false

    var flashcardType = FlashcardResetType.UserAndReadyDecks
    var lastVisitedLectureId = 0

    /**
     * Because this is lateinit, calling any repository-backed method before initializeService
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var subscriptionRepositoryKotlin: SubscriptionRepositoryKotlin

    fun initializeService(retrofitService: RetrofitService) {
        subscriptionRepositoryKotlin = SubscriptionRepositoryKotlin(retrofitService)
    }

    /**
     * Only a successful check sets resetQBankAlreadyDone and marks resetQBankApiDone true. On
     * failure resetCheckEvent still fires, so observers are notified either way, but
     * resetQBankApiDone keeps its earlier value.
     */
    fun checkIfResetDone() {
        viewModelScope.launch {
            subscriptionRepositoryKotlin.checkIfResetDone().withLoading().foldResult(
                {
                    resetQBankAlreadyDone = it
                    resetQBankApiDone = true
                    resetCheckEvent.postCall()
                }, {
                    resetCheckEvent.postCall()
                    setException(it)
                }).collect()
        }
    }

    fun resetSubscription(qBankId: Int, formIds: String) {
        viewModelScope.launch {
            subscriptionRepositoryKotlin.resetSubscription(qBankId, formIds).withLoading().foldResult(
                {
                    resetLiveEvent.postCall()
                }, {
                    setException(it)
                }).collect()
        }
    }

    fun resetFlashcards(qBankId: Int, flashcardType: FlashcardResetType) {
        viewModelScope.launch {
            subscriptionRepositoryKotlin.resetFlashcards(qBankId, flashcardType.type).withLoading()
                .foldResult(
                    {
                        resetLiveEvent.postCall()
                    }, {
                        setException(it)
                    }).collect()
        }
    }

    fun resetMyNoteBook() {
        viewModelScope.launch {
            subscriptionRepositoryKotlin.resetMyNoteBook().withLoading().foldResult(
                {
                    resetLiveEvent.postCall()
                }, {
                    setException(it)
                }).collect()
        }

    }

    fun resetLectures(qBankId: Int) {
        viewModelScope.launch {
            subscriptionRepositoryKotlin.resetLectures(qBankId).withLoading().foldResult(
                {
                    resetLiveEvent.postCall()
                }, {
                    setException(it)
                }).collect()
        }
    }

    fun undoResetSubscription(formIds: String) {
        viewModelScope.launch {
            subscriptionRepositoryKotlin.undoSubscriptionReset(formIds).withLoading().foldResult(
                {
                    undoLiveEvent.postCall()
                }, {
                    setException(it)
                }).collect()
        }
    }

    fun undoResetFlashcards(qBankId: Int, flashcardType: FlashcardResetType) {
        viewModelScope.launch {
            subscriptionRepositoryKotlin.undoFlashcardsReset(qBankId, flashcardType.type)
                .withLoading().foldResult(
                    {
                        undoLiveEvent.postCall()
                    }, {
                        setException(it)
                    }).collect()
        }

    }

    fun undoResetLectures(qBankId: Int) {
        viewModelScope.launch {
            subscriptionRepositoryKotlin.undoLecturesReset(qBankId).withLoading().foldResult(
                {
                    undoLiveEvent.postCall()
                    // After a successful lecture undo, flashcardType goes back to its default,
                    // UserAndReadyDecks. The other undo paths leave it unchanged.
                    flashcardType = FlashcardResetType.UserAndReadyDecks
                }, {
                    setException(it)
                }).collect()
        }

    }

    fun undoResetMyNoteBook() {
        viewModelScope.launch {
            subscriptionRepositoryKotlin.undoMyNoteBookReset().withLoading().foldResult(
                {
                    undoLiveEvent.postCall()
                }, {
                    setException(it)
                }).collect()
        }

    }

    /**
     * The fetched subscription is posted as-is, null included, through
     * updateValidSubscriptionEvent rather than through a reset or undo event.
     */
    fun getValidSubscriptionRx(versionInfo: String, subscriptionId: Int) {
        viewModelScope.launch {
            subscriptionRepositoryKotlin.getValidSubscription(versionInfo, subscriptionId)
                .withLoading().foldResult(
                    { subscription ->
                        updateValidSubscriptionEvent.postValue(
                            subscription
                        )
                    }, {
                        setException(it)
                    }).collect()
        }
    }

    /**
     * This foldResult takes a third handler. Both non-success branches report through
     * setException, so the view sees an error on either path.
     */
    fun resetStudyPlanner(qBankId: Int) {
        viewModelScope.launch {
            subscriptionRepositoryKotlin.resetStudyPlanner(qBankId)
                .withLoading()
                .foldResult(
                    {
                        resetLiveEvent.postCall()
                    },
                    { setException(it) },
                    { setException(it) },
                ).collect()
        }
    }

    fun undoResetStudyPlanner(qBankId: Int) {
        viewModelScope.launch {
            subscriptionRepositoryKotlin.undoResetStudyPlanner(qBankId)
                .withLoading()
                .foldResult(
                    {
                        undoLiveEvent.postCall()
                    },
                    { setException(it) },
                    { setException(it) },
                ).collect()
        }
    }

    /**
     * type is the integer passed to the repository for flashcard reset and undo: 0 for UserDecks,
     * 1 for ReadyDecks, 2 for both.
     */
    enum class FlashcardResetType(val type: Int) {
        UserDecks(0),
        ReadyDecks(1),
        UserAndReadyDecks(2);
    }

    /**
     * A previous timer that is still alive is stopped first, which resets the countdown to 10. The
     * new thread is only created here, not started, so the caller must call start() on it.
     */
    fun initUndoTimerThread() {
        if (undoTimerThread != null && undoTimerThread!!.isAlive) undoTimerThread?.stopThread()
        undoTimerThread = UndoTimerThread()
    }

    inner class UndoTimerThread : Thread() {
        /**
         * Each thread has its own counter, so every new UndoTimerThread counts from 10 again no
         * matter where an earlier one stopped.
         */
        private var countDownTimerSeconds = undoTimerDurationSecond
        private var runThread = AtomicBoolean()
        override fun run() {
            // The flag is set when run begins, and the loop keeps ticking while it stays true.
            runThread.compareAndSet(false, true)
            while (runThread.get()) {
                try {
                    sleep(1000)
                } catch (ex: InterruptedException) {
                    // This restores the interrupt status and clears the flag. The countdown check
                    // below still runs once for this pass before the loop condition is tested
                    // again.
                    currentThread().interrupt()
                    runThread.compareAndSet(true, false)
                }
                // Trace: ten ticks publish 9, 8 … 0. On the eleventh tick the counter is 0, so the
                // flag is cleared instead, and the loop ends roughly 11 seconds after start unless
                // it is interrupted.
                if (countDownTimerSeconds > 0) countDownTimerObservable.set(--countDownTimerSeconds)
                else runThread.compareAndSet(true, false)
            }
            //When new timer thread stops then enable reset and re init with default timer value
            if (selectedTab != QbankEnumsKotlin.ResetOptions.TESTDATA || isNewCourseFeature && isResetAllowed) resetButtonEnableObservable.set(true)
            // Called on the thread's own exit, this restores the countdown to 10 for the next
            // reset. Because the thread is still alive here, it also sets its own interrupt flag
            // just before run returns.
            stopThread()
        }

        /**
         * It can be called from another thread through initUndoTimerThread, or from run itself.
         * Clearing the flag ends the loop, and the interrupt wakes a pending sleep so the loop
         * exits without waiting out the second.
         */
        fun stopThread() {
            runThread.compareAndSet(true, false)
            countDownTimerObservable.set(undoTimerDurationSecond)
            if (isAlive()) {
                interrupt()
            }
        }
    }

    /**
     * Reset is allowed only when the feature is non-null, CourseFeatureUtils.isResetAllowed
     * accepts resetsDone against maxResets, and isResetEligible is true. A null feature always
     * yields false, which also blocks the TESTDATA re-enable check in the timer.
     */
    fun setResetAllowed(feature: CourseFeature?) {
        isResetAllowed =
            (feature != null && CourseFeatureUtils.isResetAllowed(
                feature.resetsDone,
                feature.maxResets
            ) &&
                    feature.isResetEligible)
    }
}
