/*
 * Holds the state of the nursing lecture screen. It fetches a lecture through
 * LectureRepositoryKotlin, parses it, and publishes it on onLectureFetched; later time, notes and
 * save calls all act on that published object. initializeRetrofitService must run before any fetch
 * or save, because both repositories are lateinit and are only assigned there. Search filters a
 * list the caller supplies, matching on the lectures' division names, and publishes the result on
 * onQueryMatchingLecturesFound.
 */
package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import com.garritec.bean.Lecture
import com.garritec.extensions.containsIgnoreCase
import com.garritec.extensions.foldResult
import com.garritec.repositories.LectureRepositoryKotlin
import com.garritec.repositories.NotesRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.QbankEnums
import com.garritec.util.RetrofitUtilsKotlin
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class NursingLectureViewModel : BaseViewModelKotlin() {
    private lateinit var lectureRepository: LectureRepositoryKotlin
    private lateinit var notesRepository: NotesRepositoryKotlin
    var currentLectureId: Int? = null

    /**
     * Reads back the value last set on onLectureFetched, so it is null until a fetch has
     * succeeded.
     */
    val currentLecture: Lecture?
        get() = onLectureFetched.value

    val colorMode by lazy {
        QbankEnums.ColorMode.WHITE
    }

    val courseContentTypeId by lazy {
        QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId()
    }

    val onLectureFetched = SingleLiveEvent<Lecture>()
    val onQueryMatchingLecturesFound = SingleLiveEvent<List<Lecture>>()
    val onLectureNoteSaved = SingleLiveEvent<Lecture>()

    var isFromTestWindow = false

    /**
     * search
     */
    var searchQuery = ""
    val isSearchMode: Boolean
        get() = searchQuery.isNotEmpty()

    fun initializeRetrofitService(retrofitService: RetrofitService) {
        this.lectureRepository = LectureRepositoryKotlin(retrofitService)
        this.notesRepository = NotesRepositoryKotlin(retrofitService)
    }

    fun initializeLecture(lectureId: Int, subscriptionName: String?, qbankId: Int) {
        // A fetch happens when nothing is loaded yet or the id differs: with 5 loaded, asking for
        // 7 fetches, while asking for 5 re-emits the held lecture without using subscriptionName
        // or qbankId.
        val shouldFetchLectureNewly = currentLectureId == null || currentLectureId != lectureId
        if (shouldFetchLectureNewly) {
            getLecture(lectureId, subscriptionName, qbankId)
        } else {
            onLectureFetched.value = currentLecture
        }
    }

    fun getLecture(lectureId: Int, subscriptionName: String?, qbankId: Int) {
        viewModelScope.launch {
            withLoading(lectureRepository.getLecture(lectureId))
                .foldResult(
                    onSuccess = {
                        // set current lecture id
                        currentLectureId = lectureId
                        parseLectureAndLectureFilesMap(it, subscriptionName, qbankId)
                        onLectureFetched.value = it
                    },
                    onFailure = {
                        setException(it)
                    }
                )
                .collect()
        }
    }

    internal fun parseLectureAndLectureFilesMap(
        lecture: Lecture?,
        subscriptionName: String?,
        qbankId: Int,
    ) {
        // A null lecture is skipped without parsing.
        lecture?.let {
            val isSimpleSelectionType = false

            RetrofitUtilsKotlin.parseLecture(it, false)

            RetrofitUtilsKotlin.parseLectureFilesMap(it, null, isSimpleSelectionType)
        }
    }

    fun updateTotalTimeSpendInSeconds(elapsedTime: Long) {
        // Mutates the held lecture in place and does nothing when no lecture is loaded.
        currentLecture?.run {
            totalTimeSpentInSeconds += elapsedTime
        }
    }

    suspend fun saveLecture() {
        // Without a loaded lecture, no request is made; when a request is made, both its success
        // and its failure are ignored.
        val lecture = currentLecture ?: return
        withLoading(
            lectureRepository.saveLecture(lecture, lecture.lectureId, null, null)
        ).foldResult(
            onSuccess = {},
            onFailure = {}
        ).collect()
    }

    fun resetSearch(lecturesUnderCurrentSubject: List<Lecture>) {
        // Clears the query and republishes the full list only when a search was active; otherwise
        // nothing is posted.
        if (isSearchMode) {
            searchQuery = String()
            onQueryMatchingLecturesFound.value = lecturesUnderCurrentSubject
        }
    }

    /**
     * posts the `lectures` whose names match the search query
     *
     */
    fun getQueryMatchingLecturesUnderCurrentSubject(lecturesUnderCurrentSubject: List<Lecture>) {
        viewModelScope.launch {
            // An empty query returns the given list unchanged.
            val result = if (isSearchMode) {
                lecturesUnderCurrentSubject.filter {
                    it.isQueryMatching(searchQuery)
                }
            } else {
                lecturesUnderCurrentSubject
            }
            onQueryMatchingLecturesFound.postValue(result)
        }
    }

    /**
     * a lecture matches when its SubDivisionName or Level2DivisionName
     * contains the search query, ignoring case
     */
    internal fun Lecture.isQueryMatching(searchQuery: String): Boolean {
        val targets: List<String?> = listOf(subDivisionName, level2DivisionName)
        // Null names are dropped, so a lecture whose two names are both null never matches.
        return targets.filterNotNull().any { it.containsIgnoreCase(searchQuery) }
    }

    fun getLectureIndexById(
        sourceLectures: List<Lecture>,
        lectureId: Int?
    ): Int {
        // Returns the position of the first lecture with this id. A null id, or an id not found in
        // the list, yields -1.
        sourceLectures.forEachIndexed { index, lecture ->
            if (lectureId != null && lecture.lectureId == lectureId) {
                return index
            }
        }

        return -1
    }

    fun updateLectureIfFinished(lecture: Lecture) {
        // The flag can only change from false to true; a lecture already marked finished stays
        // finished.
        lecture.isFinished = lecture.isLectureVideo80PerViewed || lecture.isFinished
    }

    fun saveLectureNotes(notesToSave: String) {
        currentLecture?.run {
            // The notes are set locally before the backend call, so the held lecture keeps them
            // even if saving fails.
            userNotes = notesToSave
            saveLectureNotesOnBackend(this, notesToSave)
        }
    }

    private fun saveLectureNotesOnBackend(lecture: Lecture, notesToSave: String) {
        viewModelScope.launch {
            withLoading(
                notesRepository.updateLectureNotes(lecture.lectureId, notesToSave)
            ).foldResult(
                onSuccess = {
                    onLectureNoteSaved.postValue(lecture)
                },
                onFailure = { setException(it) }
            ).collect()
        }
    }

    fun updateSourceItemWhenSavingNotes(
        sourceList: List<Lecture>,
        targetLecture: Lecture
    ): Int {
        val sourceItemPosition = getLectureIndexById(sourceList, targetLecture.lectureId)
        // For an id that is not found, getOrNull(-1) returns null, so the list is left unchanged
        // and the caller receives -1.
        sourceList.getOrNull(sourceItemPosition)?.run {
            userNotes = targetLecture.userNotes
        }
        return sourceItemPosition
    }
}
