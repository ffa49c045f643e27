/*
 * Holds the notes shown in a pager, loads a note's details when needed, and supports deleting
 * notes with a timed undo. getNotebook either reports an already loaded note at once or fetches it
 * through the repository, copies the result into the same object and posts its id. Deleting
 * removes a note and all its descendants from notebookPagerAdapterList, and undo reinserts them at
 * deleteNotebookAdapterPosition. UndoTimeThread counts countDownTimerObservable down from
 * UNDO_TIMER_DURATION_SECOND and clears the undo state when it reaches zero. initializeApiService
 * must run before any fetch, because myNotebookRepository is lateinit.
 */
package com.garritec.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.lifecycle.viewModelScope
import com.garritec.bean.Notebook
import com.garritec.extensions.foldResult
import com.garritec.repositories.MyNotebookRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.CommonLogEventsHandler
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class MyNotebookViewNoteViewModelKotlin : BaseViewModelKotlin() {

    companion object {
        const val UNDO_TIMER_DURATION_SECOND = 10
    }

    private lateinit var myNotebookRepository: MyNotebookRepositoryKotlin

    val onFetchNotebookComplete: SingleLiveEvent<String> = SingleLiveEvent()
    val onSetDisplayingNote: SingleLiveEvent<String> = SingleLiveEvent()

    var currentNoteOperation: NoteOperationType? = null
    var notebookPagerAdapterList: ObservableList<Notebook> = ObservableArrayList()
    var adapterPosition = -1
    var undoTimerThread: UndoTimeThread? = null
    var countDownTimerObservable = ObservableInt(UNDO_TIMER_DURATION_SECOND)

    var deleteNotebookAdapterPosition = -1


    fun initializeApiService(retrofitService: RetrofitService) {
        myNotebookRepository = MyNotebookRepositoryKotlin(retrofitService)
    }

    fun getNotebook(notebook: Notebook?) {
        if (notebook == null) {
            return
        }

        // A non-null noteText means details are already present, so no request is made but
        // observers still receive the id.
        if (notebook.noteText != null) {
            onFetchNotebookComplete.postValue(notebook.id.toString())
            return
        }

        try {
            // Logging errors are caught and printed so they cannot stop the fetch.
            CommonLogEventsHandler.getInstance(null)?.logNotebookEvent("api_call", "nb_get_note_details_api", notebook,
                null, null, null)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        viewModelScope.launch {
            // A null id skips the request, and nothing is posted.
            notebook.id?.let {
                withLoading(myNotebookRepository.getNote(it))
                    .foldResult(
                        { notebookFromServer ->

                            try {
                                CommonLogEventsHandler.getInstance(null)?.logNotebookEvent("api_success", "nb_get_note_details_api",
                                    notebook, null, null, null)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }

                            // Fields are copied into the passed instance rather than replacing it,
                            // so every holder of this reference sees the server values.
                            updateNotebookData(notebook, notebookFromServer)
                            onFetchNotebookComplete.postValue(notebook.id.toString())
                        },
                        {
                            try {
                                CommonLogEventsHandler.getInstance(null)?.logNotebookEvent("api_fail", "nb_get_note_details_api",
                                    notebook, null, null, it)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }

                            // On failure the error goes to setException and no completion id is
                            // posted.
                            setException(it)
                        }
                    ).collect()
            }
        }
    }

    /**
     * Copies the listed fields only; id and childNotes are left untouched, so the note keeps its
     * identity and tree.
     */
    internal fun updateNotebookData(notebookToUpdate: Notebook, notebookUpdated: Notebook) {
        notebookToUpdate.apply {
            subscriptionId = notebookUpdated.subscriptionId
            userId = notebookUpdated.userId
            qBankId = notebookUpdated.qBankId
            isLeftPanelExpanded = notebookUpdated.isLeftPanelExpanded
            title = notebookUpdated.title
            isDeleted = notebookUpdated.isDeleted
            isLastVisited = notebookUpdated.isLastVisited
            noteText = notebookUpdated.noteText
            createdDate = notebookUpdated.createdDate
            modifiedDate = notebookUpdated.modifiedDate
            tags = notebookUpdated.tags
            questionIndexes = notebookUpdated.questionIndexes
            order = notebookUpdated.order
        }
    }

    fun setNotebookPagerAdapterList(notebookList: List<Notebook>?) {
        // A null list leaves the pager list empty.
        notebookPagerAdapterList.clear()
        notebookList?.let {
            notebookPagerAdapterList.addAll(notebookList)
        }
    }

    /**
     * Returns the index of the first id match, or the list size if none matches (three entries and
     * no match gives 3). The local variable shadows the adapterPosition field, which stays
     * unchanged.
     */
    fun getAdapterPosition(notebookId: String): Int {
        var adapterPosition = 0

        notebookPagerAdapterList.forEach { note ->
            if (note.id.equals(notebookId)) {
                return adapterPosition
            }
            adapterPosition++
        }

        return adapterPosition
    }

    enum class NoteOperationType() {
        Delete
    }

    // Counts the undo window down once per second and publishes the remaining seconds
    inner class UndoTimeThread : Thread() {

        private var countDownTimerSeconds = UNDO_TIMER_DURATION_SECOND

        /**
         * True while the run loop should keep ticking; cleared when the count is spent or the
         * sleep is interrupted.
         */
        private val runThread = AtomicBoolean()

        override fun run() {

            runThread.compareAndSet(false, true)

            while (runThread.get()) {
                try {
                    // An interrupt during this sleep, such as the one sent by stopThread, returns
                    // at once without reaching the final stopThread call.
                    sleep(1000)
                } catch (e: Throwable) {
                    currentThread().interrupt()
                    runThread.compareAndSet(true, false)
                    return
                }

                // Starting at 10, ten ticks bring the observable to 0; the eleventh tick ends the
                // loop, and stopThread then clears the undo data.
                if (countDownTimerSeconds > 0) {
                    countDownTimerObservable.set(--countDownTimerSeconds)
                } else {
                    runThread.compareAndSet(true, false)
                }
            }
            stopThread()
        }

        fun stopThread() {
            // Undo state is cleared only when the countdown has run out, not when the timer is
            // stopped early.
            if (countDownTimerObservable.get() <= 0) {
                clearUndoDeleteData()
            }

            if (isAlive) {
                interrupt()
            }
        }
    }

    fun initUndoTimerThread() {
        // Stops the previous timer only if it exists and is still alive. The new thread is created
        // but not started here.
        if (undoTimerThread?.let { if (undoTimerThread?.isAlive == false) null else it } != null) {
            undoTimerThread?.stopThread()
        }
        undoTimerThread = UndoTimeThread()
        countDownTimerObservable.set(UNDO_TIMER_DURATION_SECOND)
    }

    fun deleteNotesFromViewPagerList(deletedNote: Notebook) {
        // Removal uses equals, then recurses depth-first through every descendant.
        notebookPagerAdapterList.remove(deletedNote)
        if (!deletedNote.childNotes.isNullOrEmpty()) {
            deletedNote.childNotes?.forEach { childNote ->
                deleteNotesFromViewPagerList(childNote)
            }
        }
    }

    fun undoNotesFromViewPagerList(deletedNote: Notebook) {
        deletedNote.apply {
            // -1 means no delete is pending, so nothing is restored.
            if (deleteNotebookAdapterPosition == -1) {
                return
            }
            // Each descendant is reinserted at the same index, so notes inserted later sit ahead
            // of those inserted earlier; children go in reversed, before their parent.
            if (!childNotes.isNullOrEmpty()) {
                childNotes?.reversed()?.forEach { childNote ->
                    undoNotesFromViewPagerList(childNote)
                }
            }
            // With a parent P, children A and B, and position 2: B goes in at 2, then A at 2, then
            // P at 2, giving P, A, B.
            notebookPagerAdapterList.add(deleteNotebookAdapterPosition, this)
        }
    }

    /**
     * Counts every descendant at any depth. Two children, one of them with a single child, give 3.
     */
    fun getNumberOfExpandedChildCount(notebook: Notebook): Int {
        var childNoteExpandedCount = 0
        notebook.childNotes?.forEach {
            childNoteExpandedCount++
            childNoteExpandedCount += getNumberOfExpandedChildCount(it)
        }
        return childNoteExpandedCount
    }

    fun isDeletedNoteExistInViewPagerList(deletedNoteId: String): Boolean {
        return notebookPagerAdapterList.any { note -> note.id == deletedNoteId }
    }

    fun clearUndoDeleteData() {
        // Resetting to -1 makes undoNotesFromViewPagerList a no-op until a new position is set.
        deleteNotebookAdapterPosition = -1
        currentNoteOperation = null
        undoTimerThread = null
    }
}
