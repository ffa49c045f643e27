/*
 * Loads the user's notes through a repository and keeps a filtered, sorted copy for display.
 * initializeService must run first to create the repository. getUserNotesList fills notesList
 * once. sortNotes and doSearch rebuild sortedNotesList from it, by a chosen comparator key and by
 * case-insensitive text match. Delete and update calls go to the repository and, on success, patch
 * the local lists and post single-shot events. The expand-all flag and each note's expanded state
 * are kept in step in both directions.
 */
package com.garritec.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.lifecycle.viewModelScope
import com.garritec.R
import com.garritec.bean.NotesKotlin
import com.garritec.extensions.encodeHTML
import com.garritec.extensions.foldResult
import com.garritec.repositories.NotesRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.CommonUtils
import com.garritec.util.CustomException
import java.util.Collections
import java.util.Comparator
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class NotesViewModelKotlin : BaseViewModelKotlin() {

    /**
     * Set only by initializeService; any repository call made before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notesRepository: NotesRepositoryKotlin

    var deleteCompleted = SingleLiveEvent<Void>()
    var updateCompleted = SingleLiveEvent<Void>()
    var getNotesListCompleted = SingleLiveEvent<Void>()
    var updateNotesExceptionEvent = SingleLiveEvent<CustomException>()
    var deleteNotesExceptionEvent = SingleLiveEvent<CustomException>()
    var viewNotesEvent = SingleLiveEvent<Void>()
    var isAllExpanded: ObservableBoolean = ObservableBoolean(false)
    var isFilterApplied: ObservableBoolean = ObservableBoolean(true)
    var isFilterOpened: Boolean = false
    var isSearchApplied: Boolean = false
    /**
     * Position in sortedNotesList, not notesList, of the note that updateNote(subscriptionId)
     * saves.
     */
    var crntViewNoteIndex: ObservableInt = ObservableInt()
    var isEditMode: ObservableBoolean = ObservableBoolean()
    var isDetailViewMode: Boolean = false
    var showClientNeeds: Boolean = false
    var notesList: ObservableList<NotesKotlin> = ObservableArrayList<NotesKotlin>()
    var sortedNotesList: ObservableList<NotesKotlin> = ObservableArrayList<NotesKotlin>()
    var searchQuery: ObservableField<String> = ObservableField<String>("")
    /**
     * Chooses the NotesComparator key; it starts on question index ordering.
     */
    var selectedFilterOptionId: Int = R.id.radio_qid

    fun initializeService(retrofitService: RetrofitService) {
        notesRepository = NotesRepositoryKotlin(retrofitService)
    }

    fun getUserNotesList() {
        // After one successful load fetchData becomes false, so later calls do nothing; a failure
        // leaves it true so a retry fetches again.
        if (fetchData) {
            viewModelScope.launch {
                notesRepository.getNotes()
                    .withLoading()
                    .foldResult(
                        onSuccess = { data ->
                            notesList.clear()
                            sortedNotesList.clear()
                            data.forEach {
                                it.notesId = it.superDivisionId
                                it.noteForEdit.set(it.notes ?: "")
                                it.noteForView.set(it.notes ?: "")
                                // Once any note has a client-needs name this stays true, which
                                // adds that name to search text.
                                if (!showClientNeeds && !it.clientNeedsName.isNullOrEmpty()) showClientNeeds = true
                            }
                            notesList.addAll(data)
                            isLoading.set(false)
                            fetchData = false
                            getNotesListCompleted.postCall()
                        },
                        onFailure = ::setException
                    )
                    .collect()
            }
        }
    }

    /**
     * Starts true so the first getUserNotesList call fetches.
     */
    private var fetchData = true

    fun deleteNote(note: NotesKotlin?) {
        viewModelScope.launch {
            // A null note sends null question index and test record id to the repository.
            notesRepository.deleteNotes(note?.questionIndex, note?.testRecordId)
                .withLoading()
                .foldResult(
                    onSuccess = {
                        deleteNotesFromList(note)
                        deleteCompleted.postCall()
                    },
                    onFailure = ::setException
                )
                .collect()
        }
    }

    /**
     * Removes the first equal element from each list, so a note shown in both views disappears
     * from both.
     */
    internal fun deleteNotesFromList(selectedNote: NotesKotlin?) {
        notesList.remove(selectedNote)
        sortedNotesList.remove(selectedNote)
    }

    private fun updateNote(note: NotesKotlin?, subscriptionId: Int?) {
        viewModelScope.launch {
            // Only the text sent to the repository is HTML-encoded; the note kept in the lists
            // holds the plain text.
            notesRepository.updateNotes(subscriptionId, note?.questionIndex, note?.testRecordId, note?.notes.encodeHTML())
                .withLoading()
                .foldResult(
                    onSuccess = {
                        updateNotesFromList(note)
                        updateCompleted.postCall()
                    },
                    onFailure = ::setException
                )
                .collect()
        }
    }

    internal fun updateNotesFromList(selectedNote: NotesKotlin?) {
        for (note in notesList) {
            // Notes are matched by questionIndex and testRecordId, and only the first match is updated.
            if (note.questionIndex == selectedNote?.questionIndex && note.testRecordId == selectedNote?.testRecordId) {
                // Only notes is copied here; updateNote(subscriptionId) has already set
                // noteForEdit and noteForView before the request.
                note.notes = selectedNote?.notes
                break
            }
        }
    }

    fun doSearch() {
        // A null query returns at once without touching the loading flag.
        val searchText = searchQuery.get() ?: return
        isLoading.set(true)
        isSearchApplied = false
        // When a filter is on, the list is first rebuilt from the full notesList, so each search
        // starts fresh. Without a filter it narrows whatever sortedNotesList already holds.
        // isSearchApplied was cleared above so sortNotes does not call back into doSearch.
        if (isFilterApplied.get()) {
            sortNotes()
        }
        val iterator = sortedNotesList.iterator()
        if (searchText.isNotEmpty() && sortedNotesList.isNotEmpty()) {
            while (iterator.hasNext()) {
                val note = iterator.next()
                val searchString = toSearchString(note).lowercase()
                // Case-insensitive substring match; for example, the query "Cardio" keeps a note
                // whose subDivisionName is "cardiology".
                if (!searchString.contains(searchText.lowercase())) {
                    iterator.remove()
                }
            }
        }
        isSearchApplied = searchText.isNotEmpty()
        isLoading.set(false)
    }

    private fun toSearchString(note: NotesKotlin): String {
        val baseString = "${note.questionIndex} ${note.notes} ${note.superDivisionName} ${note.subDivisionName}"
        return if (showClientNeeds) "$baseString ${note.clientNeedsName}" else baseString
    }

    fun updateNote(subscriptionId: Int?) {
        // Throws IndexOutOfBoundsException if crntViewNoteIndex lies outside sortedNotesList.
        val note: NotesKotlin? = sortedNotesList[crntViewNoteIndex.get()]
        val noteForEdit=note?.noteForEdit?.get()?.trim()
        // Compares the trimmed edit against the saved text. For example, saved "abc" and edit "abc
        // " trim to equal values, so no request is sent, but edit mode still closes.
        if (note?.notes != noteForEdit) {
            note?.noteForEdit?.set(noteForEdit ?: "")
            note?.notes = noteForEdit
            note?.noteForView?.set(noteForEdit ?: "")
            // Repository failures arrive inside the coroutine and go through setException, not
            // this catch.
            try {
                updateNote(note, subscriptionId)
            } catch (ex: Exception) {
                ex.printStackTrace()
                CommonUtils.logExceptionInCrashlytics(ex)
            }
        }
        isEditMode.set(false)
    }

    fun sortNotes() {
        val filterState = isFilterApplied.get()
        // Clearing the flag stops the doSearch call below from calling sortNotes again; the
        // original value is restored at the end.
        isFilterApplied.set(false)
        if (isSearchApplied) {
            doSearch()
        }
        // The copy is needed because sortedNotesList is cleared next. When a search is active,
        // only the matching notes are sorted.
        val tempList = ArrayList(if (isSearchApplied) sortedNotesList else notesList)
        sortedNotesList.clear()
        Collections.sort(tempList, NotesComparator())
        sortedNotesList.addAll(tempList)
        isFilterApplied.set(filterState)
    }

    inner class NotesComparator : Comparator<NotesKotlin> {
        override fun compare(o1: NotesKotlin, o2: NotesKotlin): Int {
            // An unknown option id returns 0 for every pair, and Collections.sort is stable, so
            // the order is left unchanged.
            return when (selectedFilterOptionId) {
                R.id.radio_subject -> (o1.superDivisionName ?: "").compareTo(o2.superDivisionName ?: "")
                R.id.radio_system -> (o1.subDivisionName ?: "").compareTo(o2.subDivisionName ?: "")
                R.id.radio_client_needs -> (o1.clientNeedsName ?: "").compareTo(o2.clientNeedsName ?: "")
                R.id.radio_qid -> o1.questionIndex.compareTo(o2.questionIndex)
                else -> 0
            }
        }
    }

    fun expandOrCollapseAllNotes() {
        // The toggled value is pushed to both lists so a note keeps the same state whichever list
        // shows it.
        isAllExpanded.set(!isAllExpanded.get())
        sortedNotesList.forEach { it.isExpanded.set(isAllExpanded.get()) }
        notesList.forEach { it.isExpanded.set(isAllExpanded.get()) }
    }

    fun updateIsAllExpanded() {
        var allExpanded = true
        var allCollapsed = true
        for (note in sortedNotesList) {
            // Notes that cannot expand are skipped; if none can expand, both flags stay true and
            // the first branch sets isAllExpanded to true.
            if (note.canExpanded.get()) {
                allExpanded = allExpanded && note.isExpanded.get()
                allCollapsed = allCollapsed && !note.isExpanded.get()
            }
        }
        // A mix of expanded and collapsed notes leaves the flag unchanged
        if (allExpanded) {
            isAllExpanded.set(true)
        } else if (allCollapsed) {
            isAllExpanded.set(false)
        }
    }
}
