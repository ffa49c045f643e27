/*
 * Loads lecture notes through the repository, gives each one a chapter label, and groups them by
 * notesId into a regular list and a cram-course list that the screen reads directly.
 * getLectureNotesList fills notesList, then sortNotesList splits it by lectureTypeId, builds one
 * header object per notesId that holds that group's notes, sorts both lists and empties notesList.
 * updateLectureNotes and deleteLectureNotes call the server first and patch the list of the tab
 * chosen by selectedTabPosition only on success. initializeService must run before any of these,
 * because notesRepository is lateinit.
 */
package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import com.garritec.bean.LectureNotesKotlin
import com.garritec.bean.Subscription
import com.garritec.extensions.encodeHTML
import com.garritec.extensions.foldResult
import com.garritec.repositories.NotesRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.ui.filter.ComparatorUtilKotlin
import com.garritec.util.CommonUtils
import com.garritec.util.QbankEnums
import java.util.Locale
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GenerateNotesForLecturesViewModelKotlin : BaseViewModelKotlin() {
    /**
     * Reading this before initializeService has run throws UninitializedPropertyAccessException.
     */
    private lateinit var notesRepository: NotesRepositoryKotlin

    // Internal lists
    private val notesList = mutableListOf<LectureNotesKotlin>()
    /**
     * Holds one header per notesId for regular lectures, and each header's lectureNotesList
     * carries that group's actual notes.
     */
    var sortedNotesList = mutableListOf<LectureNotesKotlin>()

    /**
     * Has the same header-and-group shape as sortedNotesList, but for every lecture type other
     * than REGULAR.
     */
    var sortedCramCourseLectureNotesList = mutableListOf<LectureNotesKotlin>()

    // Screen state (selectedTabPosition 1 = cram course tab)
    var isCramCourseEnabled: Boolean = false
    /**
     * Picks which of the two grouped lists the delete, update and clear helpers change.
     */
    var selectedTabPosition: Int = 0
    var selectedNote: LectureNotesKotlin? = null
    var showEditDelete: Boolean = false

    // Events
    var deleteCompleted = SingleLiveEvent<Void>()
    var updateCompleted = SingleLiveEvent<Void>()

    var deleteExceptionEvent = SingleLiveEvent<Void>()
    var updateExceptionEvent = SingleLiveEvent<Void>()
    /**
     * Posted only after a load succeeds and both grouped lists have been rebuilt.
     */
    var getNotesListCompleted = SingleLiveEvent<Void>()
    var noLectureNotesAvailable = SingleLiveEvent<Void>()

    /**
     * Set to false after the first successful load.
     */
    var fetchData = true

    fun initializeService(retrofitService: RetrofitService) {
        notesRepository = NotesRepositoryKotlin(retrofitService)
    }

    fun getLectureNotesList(
        subscription: Subscription?,
        topLevelProduct: QbankEnums.TopLevelProduct?,
        qbankId: Int?
    ) {
        viewModelScope.launch {
            notesRepository.getLectureNotes(
                qbankId,
                isCramCourseEnabled
            ).withLoading()
                .foldResult(
                    onSuccess = { lectureNotes ->
                        notesList.clear()
                        sortedNotesList.clear()
                        sortedCramCourseLectureNotesList.clear()
                        lectureNotes.forEach { note ->
                            note.notesId = note.superDivisionId
                            // notesId was just overwritten with superDivisionId, so grouping later
                            // happens per super division. CPA labels have two numeric parts and
                            // other products add a level-3 part. With subscription name "X" and
                            // superDivisionSequenceId 3, a CPA label starts "X 3.". A null
                            // subscription prints "null" through %s.
                            if (topLevelProduct == QbankEnums.TopLevelProduct.CPA) {
                                note.chapterNumber =
                                    String.format(
                                        Locale.US,
                                        "%s %d.%s",
                                        subscription?.name,
                                        note.superDivisionSequenceId,
                                        CommonUtils.getSubDivisionSequenceIdWithPrefix(note.subDivisionSequenceId)
                                    )
                            } else {
                                note.chapterNumber =
                                    String.format(
                                        Locale.US,
                                        "%s %d.%s.%s",
                                        subscription?.name,
                                        note.superDivisionSequenceId,
                                        CommonUtils.getSubDivisionSequenceIdWithPrefix(note.subDivisionSequenceId),
                                        CommonUtils.getSubDivisionSequenceIdWithPrefix(note.level3DivisionSequenceId)
                                    )
                            }
                        }
                        notesList.addAll(lectureNotes)
                        sortNotesList(notesList)
                        fetchData = false
                        getNotesListCompleted.postCall()
                    },
                    onFailure = { exception ->
                        setException(exception)
                    }
                ).collect()
        }
    }

    /**
     * Rebuilds both grouped lists from the flat list and consumes the flat list, which is why
     * notesList is empty after every load.
     */
    private fun sortNotesList(userNotesList: MutableList<LectureNotesKotlin>) {
        if (sortedNotesList.isNotEmpty() || sortedCramCourseLectureNotesList.isNotEmpty()) {
            sortedNotesList.clear()
            sortedCramCourseLectureNotesList.clear()
        }
        // Insertion order keeps notesIds in first-seen order until the comparator sorts the
        // headers.
        val noteIdsList = LinkedHashMap<Int, MutableList<LectureNotesKotlin>>()
        val cramNoteIdsList = LinkedHashMap<Int, MutableList<LectureNotesKotlin>>()

        // Any lectureTypeId that is not REGULAR, including unknown ones, goes to the cram-course
        // map.
        userNotesList.forEach { lectureNotes ->
            convertListToMap(
                if (lectureNotes.lectureTypeId == QbankEnums.LectureType.REGULAR.lectureypeId) noteIdsList else cramNoteIdsList,
                lectureNotes
            )
        }
        sortedNotesList.addAll(prepareFinalList(noteIdsList))
        sortedCramCourseLectureNotesList.addAll(prepareFinalList(cramNoteIdsList))
        if (sortedNotesList.isNotEmpty()) {
            sortedNotesList.sortWith(
                ComparatorUtilKotlin.LectureNumberComparator()
            )
        }
        if (sortedCramCourseLectureNotesList.isNotEmpty()) {
            sortedCramCourseLectureNotesList.sortWith(
                ComparatorUtilKotlin.LectureNumberComparator()
            )
        }
        // After this the grouped lists hold the only references to the loaded notes.
        if (userNotesList.isNotEmpty()) userNotesList.clear()
    }

    /**
     * Appends the note to the bucket for its notesId and creates that bucket on first sight. A
     * bucket therefore always has at least one element.
     */
    private fun convertListToMap(
        hashMap: LinkedHashMap<Int, MutableList<LectureNotesKotlin>>,
        lectureNotes: LectureNotesKotlin
    ) {
        if (!hashMap.containsKey(lectureNotes.notesId)) {
            val lectureNotesList: MutableList<LectureNotesKotlin> = ArrayList()
            lectureNotesList.add(lectureNotes)
            hashMap[lectureNotes.notesId] = lectureNotesList
        } else {
            val lectureNotesList: MutableList<LectureNotesKotlin>? = hashMap[lectureNotes.notesId]
            lectureNotesList?.add(lectureNotes)
        }
    }

    /**
     * Makes one header per bucket, copying the display fields from the bucket's first note.
     * value[0] cannot fail because convertListToMap never stores an empty bucket.
     */
    private fun prepareFinalList(hashMap: LinkedHashMap<Int, MutableList<LectureNotesKotlin>>): MutableList<LectureNotesKotlin> {
        val finalList: MutableList<LectureNotesKotlin> = ArrayList()
        if (!hashMap.isEmpty()) {
            for ((_, value) in hashMap) {
                val aLectureNotesObj = LectureNotesKotlin()
                aLectureNotesObj.notesId = value[0].notesId
                aLectureNotesObj.superDivisionName = value[0].superDivisionName
                aLectureNotesObj.lectureTypeId = value[0].lectureTypeId
                aLectureNotesObj.subDivisionName = value[0].subDivisionName
                if (!value[0].subDivisionName.isNullOrEmpty()) {
                    aLectureNotesObj.subDivisionName = value[0].subDivisionName
                }
                // The header shares the bucket list itself, so removing from lectureNotesList
                // later changes the group in place.
                aLectureNotesObj.lectureNotesList = value
                finalList.add(aLectureNotesObj)
            }
        }
        return finalList
    }

    /**
     * Takes the note out of the current tab's grouped list. If the note is alone in its group, the
     * whole group is dropped. Otherwise only that note is removed. Example: groups A (2 notes) and
     * B (1 note). Deleting B's note leaves [A]. Deleting one of A's notes leaves A with 1 note,
     * plus B.
     */
    private fun deleteNotesFromList(selectedNote: LectureNotesKotlin) {
        if (selectedTabPosition == 1) {
            // One group holding one note means the list becomes empty, so it is cleared directly.
            if (sortedCramCourseLectureNotesList.size == 1 && sortedCramCourseLectureNotesList[0].lectureNotesList?.size == 1) {
                clearVariables()
                return
            }
            val tempNotesLists: MutableList<LectureNotesKotlin> = ArrayList()
            sortedCramCourseLectureNotesList.forEach { lectureNote ->
                if (lectureNote.notesId == selectedNote.notesId) {
                    // A group holding only this note is dropped entirely
                    if ((lectureNote.lectureNotesList?.size ?: 0) <= 1) return@forEach
                    // Removal uses LectureNotesKotlin equality, so the note passed in must match
                    // an element of the group.
                    lectureNote.lectureNotesList?.remove(selectedNote)
                }
                tempNotesLists.add(lectureNote)
            }
            if (tempNotesLists.isNotEmpty()) {
                // Clears the tab's list and selectedNote, then refills the list with the surviving
                // groups.
                clearVariables()
                sortedCramCourseLectureNotesList.addAll(tempNotesLists)
            }
        } else {
            if (sortedNotesList.size == 1 && sortedNotesList[0].lectureNotesList?.size == 1) {
                clearVariables()
                return
            }
            val tempNotesLists: MutableList<LectureNotesKotlin> = ArrayList()
            sortedNotesList.forEach { lectureNote ->
                if (lectureNote.notesId == selectedNote.notesId) {
                    // A group holding only this note is dropped entirely
                    if ((lectureNote.lectureNotesList?.size ?: 0) <= 1) return@forEach
                    // Removal uses LectureNotesKotlin equality, so the note passed in must match
                    // an element of the group.
                    lectureNote.lectureNotesList?.remove(selectedNote)
                }
                tempNotesLists.add(lectureNote)
            }
            if (tempNotesLists.isNotEmpty()) {
                // Clears the tab's list and selectedNote, then refills the list with the surviving
                // groups.
                clearVariables()
                sortedNotesList.addAll(tempNotesLists)
            }
        }
    }

    /**
     * Finds the group with the same notesId, then the note in it with the same lectureId, and
     * copies the edited note's lectureNotesList onto that entry.
     */
    private fun updateNotesFromList(selectedNote: LectureNotesKotlin) {
        val notesLists =
            if (selectedTabPosition == 1) sortedCramCourseLectureNotesList else sortedNotesList

        notesLists.forEach { lectureNote ->
            if (lectureNote.notesId == selectedNote.notesId) {
                lectureNote.lectureNotesList?.forEach { individualNote ->
                    if (individualNote.lectureId == selectedNote.lectureId) {
                        individualNote.lectureNotesList = selectedNote.lectureNotesList
                        // This non-local return leaves updateNotesFromList at the first match, so
                        // any later duplicates are not touched.
                        return
                    }
                }
            }
        }
    }

    /**
     * Clears only the list of the current tab and drops the selection.
     */
    private fun clearVariables() {
        (if (selectedTabPosition == 1) sortedCramCourseLectureNotesList else sortedNotesList).clear()
        selectedNote = null
    }

    /**
     * userNotes is HTML-encoded before sending. A failure posts updateExceptionEvent instead of
     * calling setException, and the local list stays unchanged.
     */
    fun updateLectureNotes(note: LectureNotesKotlin) {
        viewModelScope.launch {
            notesRepository.updateLectureNotes(
                note.lectureId, note.userNotes.encodeHTML()
            )
                .withLoading()
                .foldResult(
                    onSuccess = {
                        updateNotesFromList(note)
                        updateCompleted.postCall()
                    },
                    onFailure = {
                        updateExceptionEvent.postCall()
                    }
                )
                .collect()
        }
    }

    /**
     * Deletes on the server by lectureId. The local list is changed only after success, and a
     * failure posts deleteExceptionEvent.
     */
    fun deleteLectureNotes(note: LectureNotesKotlin) {
        viewModelScope.launch {
            notesRepository.deleteLectureNotes(note.lectureId)
                .withLoading()
                .foldResult(
                    onSuccess = {
                        deleteNotesFromList(note)
                        deleteCompleted.postCall()
                    },
                    onFailure = {
                        deleteExceptionEvent.postCall()
                    }
                )
                .collect()
        }
    }
}
