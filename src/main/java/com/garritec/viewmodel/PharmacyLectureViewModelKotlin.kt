package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import com.garritec.bean.FileDetailsToPlay
import com.garritec.bean.Lecture
import com.garritec.bean.LectureFileDetails
import com.garritec.bean.LectureLevel3DivisionKotlin
import com.garritec.bean.LectureTopic
import com.garritec.extensions.containsIgnoreCase
import com.garritec.extensions.foldResult
import com.garritec.repositories.LectureRepositoryKotlin
import com.garritec.repositories.NotesRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.DateTimeUtils
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.RetrofitUtilsKotlin
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

//Determines the lecture file used in the lecture activity: the first one in the title list.
internal val Lecture.validLectureFile: LectureTopic?
    get() = lectureFileTitleList?.firstOrNull()


//Determines the lecture division object from level 3 that is used in the lecture activity.
internal val Lecture.validLevel3Division: LectureLevel3DivisionKotlin?
    get() = validLectureFile?.level3DivisionList?.firstOrNull()

//Determines the video file details that are used in the lecture activity.
internal val Lecture.validVideoFileDetails: LectureFileDetails?
    get() = validLectureFile?.lectureFileList?.firstOrNull { file->
        file.typeId == QbankEnums.LectureFileStorageType.WEB_VIDEO.fileStorageTypeId
    }

/**
 * ViewModel for the pharmacy lecture player, its level-3 divisions and their user notes.
 */
class PharmacyLectureViewModelKotlin : BaseViewModelKotlin() {
    // =========================================================================
    // region 1. PROPERTIES
    // =========================================================================

    private lateinit var lectureRepository: LectureRepositoryKotlin
    private lateinit var notesRepository: NotesRepositoryKotlin

    val onLectureFetched = SingleLiveEvent<Lecture>()
    val onQueryMatchingLevel3DivisionsFound =
        SingleLiveEvent<List<LectureLevel3DivisionKotlin>>()
    var completeLevel3Divisions: List<LectureLevel3DivisionKotlin> = emptyList()
    private var sortedLevel3Divisions: List<LectureLevel3DivisionKotlin> = emptyList()
    var searchQuery = ""
    var currentLectureId: Int? = null
    var isFromTestWindow = false

    // endregion

    // =========================================================================
    // region 2. CONSTRUCTOR INITIALIZATION
    // =========================================================================

    fun initializeRetrofitService(retrofitService: RetrofitService) {
        // This must run before any fetch or save. The repositories are lateinit and would throw on
        // first access otherwise.
        lectureRepository = LectureRepositoryKotlin(retrofitService)
        notesRepository = NotesRepositoryKotlin(retrofitService)
    }

    // endregion

    // =========================================================================
    // region 3. LIFECYCLE / INIT
    // =========================================================================

    /**
     * Initializes lecture data.
     * Fetches directly if not already cached for this lectureId; otherwise reuses cache.
     *
     * @param lectureId  The ID of the lecture to load.
     * @param qbankId    The ID of the qBank for which the lecture is requested.
     */
    fun initializeLecture(
        lectureId: Int,
        qbankId: Int
    ) {
        // currentLectureId is set only after a successful fetch. A failed fetch leaves it
        // unchanged, so the same ID is requested again on the next call.
        if (currentLectureId != lectureId) {
            getLecture(lectureId, qbankId)
        } else {
            // Re-emits the cached lecture so observers of the single-shot event are notified again
            // without a network call.
            onLectureFetched.value = currentLecture
        }
    }

    // endregion

    // =========================================================================
    // region 4. UI ACTION HANDLERS
    // =========================================================================

    /**
     * Fetches lecture details and file metadata from the backend and exposes them via LiveData.
     *
     * @param lectureId  The ID of the lecture to fetch.
     * @param qbankId    The qBank ID forwarded to the parser.
     */
    fun getLecture(
        lectureId: Int,
        qbankId: Int
    ) {
        viewModelScope.launch {
            // The lecture is parsed in place before it is emitted. Observers therefore receive the
            // already-parsed object, and currentLecture reflects it too.
            withLoading(lectureRepository.getLecture(lectureId))
                .foldResult(
                    onSuccess = { lecture ->
                        currentLectureId = lectureId
                        parseLectureAndLectureFilesMap(
                            lecture = lecture,
                            qbankId = qbankId
                        )
                        onLectureFetched.value = lecture
                    },
                    onFailure = {
                        setException(it)
                    }
                )
                .collect()
        }
    }

    /**
     * Saves the lecture notes on the backend when editing within the lecture media player.
     *
     * @param lectureId    The ID of the lecture to which the notes belong.
     * @param notesToSave  The updated notes text to persist.
     */
    private fun saveLectureNotesOnBackend(
        lectureId: Int,
        notesToSave: String
    ) {
        viewModelScope.launch {
            withLoading(notesRepository.updateLectureNotes(lectureId, notesToSave))
                .foldResult(
                    onSuccess = {
                        // Nothing to handle on success
                    },
                    onFailure = {
                        setException(it)
                    }
                )
                .collect()
        }
    }

    /**
     * Saves lecture notes in both the complete level-3 division list and the
     * current active division, then persists the notes to the backend.
     *
     * @param lectureId    The ID of the lecture to update.
     * @param notesToSave  The updated notes text to persist.
     */
    fun saveLectureNotesWithLevel3Divisions(
        lectureId: Int,
        notesToSave: String
    ) {
        // Update notes in the complete level-3 division list for the matching lecture
        completeLevel3Divisions.forEach { division ->
            if (division.lectureId == lectureId) {
                // This mutates the division objects themselves. The current lecture's division may
                // be a separate object, which is why it is updated again below.
                division.userNotes = notesToSave
            }
        }

        // Update notes in the currently active level-3 division, if it belongs to this lecture
        currentLecture?.let { lecture ->
            lecture.validLevel3Division?.let { division ->
                if (division.lectureId == lectureId) {
                    // This only applies when the active division belongs to the same lecture.
                    // Otherwise its notes are left untouched.
                    division.userNotes = notesToSave
                }
            }
        }

        // Persist the updated notes to the backend
        saveLectureNotesOnBackend(lectureId, notesToSave)
    }

    /**
     * Persists the updated [lecture] data on the backend.
     *
     * @param lecture   The lecture object to save.
     * @param lectureId The ID of the lecture being saved.
     */
    private fun saveLectureOnBackend(
        lecture: Lecture,
        lectureId: Int
    ) {
        viewModelScope.launch {
            withLoading(lectureRepository.saveLecture(lecture, lectureId))
                .foldResult(
                    onSuccess = {
                        // Nothing to handle on success
                    },
                    onFailure = {
                        setException(it)
                    }
                )
                .collect()
        }
    }

    /**
     * Updates the last-viewed date for all level-3 divisions that match the active
     * division's timestamp, and saves the lecture on the backend (for non-test flows).
     */
    fun saveLecturesWithLevel3Divisions() {
        val lecture = currentLecture ?: return
        lecture.validLevel3Division?.let { lectureLevel3Division ->
            completeLevel3Divisions
                .filter { it.timestamp == lectureLevel3Division.timestamp }
                .forEach {
                    // Every division sharing the active timestamp gets the same date string.
                    // Outside the test window, each one triggers its own backend save with its
                    // lectureId.
                    it.dateLastViewed = getCurrentDateByDefaultFormat()
                    // Only persist to the backend for lecture flows, not the test window
                    if (!isFromTestWindow) {
                        saveLectureOnBackend(lecture, it.lectureId)
                    }
                }
        }
    }

    /**
     * Saves the current lecture progress, then updates [currentLecture] to point to the
     * level-3 division at [currentLevel3DivisionIndex] in the sorted list, and returns it.
     *
     * @param currentLevel3DivisionIndex  Index into [sortedLevel3Divisions].
     * @return The newly active [LectureLevel3DivisionKotlin], or null if the index is out of bounds.
     */
    fun updateCurrentLectureWhenPlaying(currentLevel3DivisionIndex: Int): LectureLevel3DivisionKotlin? {
        // Record the last-viewed date for the division being left before the current division is
        // repointed below. Otherwise the new division would receive that date.
        saveLecturesWithLevel3Divisions()

        val updatedCurrentLevel3Division =
            sortedLevel3Divisions.getOrNull(currentLevel3DivisionIndex) ?: return null
        currentLecture?.let { lecture ->
            lecture.validLevel3Division?.let { currentLevel3Division ->
                currentLevel3Division.lectureId = updatedCurrentLevel3Division.lectureId
                // This rewrites fields on the lecture's own division object in place; it does not
                // swap in another instance. Anything holding that object sees the new lectureId
                // and timestamp.
                currentLevel3Division.timestamp = updatedCurrentLevel3Division.timestamp
            }
        }

        // Determine if user notes of the level-3 division needs to be updated, based on complete level 3
        // divisions
        val newLevel3Division =
            completeLevel3Divisions.find { it.lectureId == updatedCurrentLevel3Division.lectureId }
        // Notes come from the complete list, not the sorted one. If no entry shares the new
        // lectureId, the previous division's notes stay on the current division.
        if (newLevel3Division != null) {
            currentLecture?.let { lecture ->
                lecture.validLevel3Division?.userNotes = newLevel3Division.userNotes
            }
        }

        return updatedCurrentLevel3Division
    }

    /**
     * Updates [currentLecture] to point to the newly selected level-3 division after a
     * bookmark click, carrying over its user notes and timestamp.
     *
     * @param newLevel3Division  The level-3 division selected from the bookmark dialog or list.
     */
    fun updateCurrentLectureOnLevel3BookmarkClick(newLevel3Division: LectureLevel3DivisionKotlin) {
        currentLecture?.let { lecture ->
            lecture.validLevel3Division?.let { currentLevel3Division ->
                if (currentLevel3Division.lectureId != newLevel3Division.lectureId) {
                    // Fields change only when the lecture differs. Clicking the division already
                    // active keeps its current notes and timestamp.
                    currentLevel3Division.lectureId = newLevel3Division.lectureId
                    currentLevel3Division.userNotes = newLevel3Division.userNotes
                    currentLevel3Division.timestamp = newLevel3Division.timestamp
                }
            }
        }
    }

    // endregion

    // =========================================================================
    // region 6. DATA LOADING
    // =========================================================================

    /**
     * Accumulates the number of seconds the user spent watching the current lecture
     * (used for progress tracking).
     *
     * @param elapsedTime Seconds spent in the current session.
     */
    fun updateTotalTimeSpendInSeconds(elapsedTime: Long) {
        // If the stored total is null, the result is elapsedTime, which starts the accumulation.
        // With a lecture missing, nothing is stored.
        currentLecture?.totalTimeSpentInSeconds =
            currentLecture?.totalTimeSpentInSeconds?.plus(elapsedTime) ?: elapsedTime
    }

    /**
     * Extracts and returns the subtitle and web-video [FileDetailsToPlay] from the given [lecture].
     *
     * @param lecture The lecture whose file list will be inspected.
     * @return A [FileDetailsToPlay] populated with whichever file type is present.
     */
    fun getLectureFileDetailsToPlay(lecture: Lecture): FileDetailsToPlay {
        var lectureFileDetailsToPlay = FileDetailsToPlay()

        // If the list holds several files of one type, the later one overwrites the earlier. Files
        // of other types are ignored, and their fields stay at their defaults.
        lecture.validLectureFile?.lectureFileList?.forEach { fileDetails ->
            when (fileDetails.typeId) {
                QbankEnums.LectureFileStorageType.WEB_VIDEO.getFileStorageTypeId() ->
                    lectureFileDetailsToPlay = lectureFileDetailsToPlay.copy(videoFile = fileDetails)

                QbankEnums.LectureFileStorageType.SUBTITLE.getFileStorageTypeId() ->
                    lectureFileDetailsToPlay = lectureFileDetailsToPlay.copy(subtitleFile = fileDetails)
            }
        }

        return lectureFileDetailsToPlay
    }

    /**
     * Delegates lecture parsing and lecture-files map parsing to [RetrofitUtilsKotlin].
     *
     * @param lecture  The lecture to parse file URLs for (mutated in place).
     * @param qbankId  The qBank ID associated with this flow; not used while parsing.
     */
    private fun parseLectureAndLectureFilesMap(lecture: Lecture?, qbankId: Int) {
        if (lecture != null) {
            // Parsing mutates the lecture passed in. A null lecture is skipped and is still
            // emitted by the caller.
            RetrofitUtilsKotlin.parseLecture(lecture, false)
            RetrofitUtilsKotlin.parseLectureFilesMap(lecture, null, true)
        }
    }

    // endregion

    // =========================================================================
    // region 7. STATE MANAGEMENT
    // =========================================================================

    /**
     * The current lecture if it has already been fetched from LiveData,
     * or null if not yet loaded.
     */
    val currentLecture: Lecture?
        get() = onLectureFetched.value

    /** True when the user's search query is at least 3 characters long. */
    fun isSearchMode(): Boolean = searchQuery.length >= QbankConstants.SEARCH_QUERY_MINIMUM_LENGTH

    // endregion

    // =========================================================================
    // region 8. UI STATE CALCULATION
    // =========================================================================

    /** Returns the current date and time formatted as "MM/dd/yyyy hh:mm:ss a" in the America/New_York time zone. */
    private fun getCurrentDateByDefaultFormat(): String =
        DateTimeUtils.getCurrentDateFormat("MM/dd/yyyy hh:mm:ss a", "America/New_York")

    /**
     * Stores the complete list of level-3 divisions and sorts them by timestamp, unless the
     * test window already holds its divisions. Then re-queries the matching divisions so the
     * panel re-populates.
     *
     * @param level3Divisions  Non-null list parsed from the lecture response.
     */
    fun setupCompleteLevel3Divisions(level3Divisions: List<LectureLevel3DivisionKotlin>) {
        // Default level3Divisions data shouldn't be overridden in the Test Window
        if (shouldReuseLevel3DivisionsInTestWindow().not()) {
            // The complete list keeps the response order for the panel and search. The
            // timestamp-sorted copy is used only for playback index lookups.
            completeLevel3Divisions = level3Divisions
            sortedLevel3Divisions = level3Divisions.sortedBy { it.timestamp }
        }

        // This runs even when the test window keeps its existing divisions, so the panel is
        // refreshed either way.
        getQueryMatchingLevel3Divisions()
    }

    /**
     * Returns true when we are in the test window and the level-3 divisions
     * are already populated, so they are kept.
     */
    private fun shouldReuseLevel3DivisionsInTestWindow() =
        isFromTestWindow && completeLevel3Divisions.isNotEmpty()

    /**
     * Filters [completeLevel3Divisions] by [searchQuery] (if in search mode) and sets
     * the result on [onQueryMatchingLevel3DivisionsFound] so the panel updates.
     */
    fun getQueryMatchingLevel3Divisions() {
        // Define base list (all divisions by default, filtered according to the query in search mode)
        val baseList = if (isSearchMode()) {
            // Matching is a case-insensitive substring test on the division name.
            completeLevel3Divisions.filter { mediaItem -> mediaItem.level3DivisionName.containsIgnoreCase(searchQuery) }
        } else {
            completeLevel3Divisions
        }

        // Set value for UI refresh
        onQueryMatchingLevel3DivisionsFound.value = baseList
    }

    /**
     * Clears the active search query and restores the full level-3 division list in the panel.
     */
    fun resetSearch() {
        // If in search mode reset default data and update Ui
        if (isSearchMode()) {
            // This only clears the query in search mode. A one- or two-character query is left in
            // place, since the panel already shows the full list in that case.
            searchQuery = ""
            onQueryMatchingLevel3DivisionsFound.value = completeLevel3Divisions
        }
    }

    // endregion

    // =========================================================================
    // region 9. NAVIGATION / RESULT RESOLUTION
    // =========================================================================

    /**
     * Finds the lecture ID of the level-3 division that was most recently viewed.
     * Falls back to the first lecture ID of the lecture video when no match is found.
     *
     * @param lectureVideo  The lecture video containing level-3 divisions and a last-updated date.
     * @return The matching lecture ID, or null when both sources are empty.
     */
    fun getLectureIdByLastViewedDivision(lectureVideo: LectureTopic): Int? {
        // Without a lastUpdated value, there is nothing to match against, so this falls back to
        // the first lecture ID.
        val lastUpdated = lectureVideo.lastUpdated
            ?: return lectureVideo.firstLectureIdOrNull

        // This is an exact string comparison. It only matches when dateLastViewed and lastUpdated
        // use the same text format, such as the one produced by getCurrentDateByDefaultFormat.
        return lectureVideo.level3DivisionList?.firstOrNull { it.dateLastViewed == lastUpdated }?.lectureId
                ?: lectureVideo.firstLectureIdOrNull
    }

    /**
     * Resolves the lecture ID for the current level-3 division by matching its timestamp
     * against the complete list of level-3 divisions.
     *
     * @return The lecture ID, or null when no matching division is found.
     */
    fun getLectureIdByLevel3DivisionTimestamp(): Int? {
        // With no lecture or no valid division there is no timestamp to match, so this returns
        // null.
        val level3Division = currentLecture?.let { it.validLevel3Division } ?: return null

        // When several divisions share the timestamp, this returns the first one in the complete
        // list's order.
        val lectureId =
            completeLevel3Divisions.find { it.timestamp == level3Division.timestamp }?.lectureId

        return lectureId
    }

    // endregion

    // =========================================================================
    // region 10. VIDEO CONTROLS
    // =========================================================================

    /**
     * Returns the display name for the current lecture in "SuperDiv, SubDiv" format.
     *
     * @return The formatted lecture name string, or an empty string when lecture is unavailable.
     */
    val lectureName: String get() {
        // A missing lecture yields an empty string instead of "null, null".
        val lecture = currentLecture ?: return ""

        return "${lecture.superDivisionName}, ${lecture.subDivisionName}"
    }

    /**
     * Returns the file-division name of the current lecture's valid lecture file.
     *
     * @return The file-division name, or an empty string when unavailable.
     */
    val lectureFileDivisionName: String get() =
        currentLecture?.let { it.validLectureFile }?.fileDivisionName ?: ""

    /**
     * Finds the index in [sortedLevel3Divisions] of the level-3 division for
     * [currentPlayingPosition], using a binary search when needed.
     * Time complexity: O(log N).
     *
     * @param currentPlayingPosition  Playback position.
     * @return Index into [sortedLevel3Divisions] for the active division.
     */
    private fun getCurrentPlayingLevel3DivisionIndex(currentPlayingPosition: Int): Int {
        // An empty list, or a position earlier than the first division's timestamp, resolves to
        // index 0. Any position past the last timestamp resolves to the last index without
        // searching.
        if (sortedLevel3Divisions.isNotEmpty() && sortedLevel3Divisions.first().timestamp <= currentPlayingPosition) {

            // Early termination: skip binary search if currentPosition exceeds the last division's timestamp
            return if (sortedLevel3Divisions.last().timestamp < currentPlayingPosition) {
                sortedLevel3Divisions.lastIndex
            } else {
                binarySearchCurrentPlayingIndex(
                    divisions = sortedLevel3Divisions,
                    currentPlayingPosition = currentPlayingPosition
                )
            }
        }

        return 0
    }

    /**
     * Requires divisions sorted ascending by timestamp. An exact timestamp match returns that
     * index immediately.
     */
    private fun binarySearchCurrentPlayingIndex(
        divisions: List<LectureLevel3DivisionKotlin>,
        currentPlayingPosition: Int
    ): Int {
        var minIndex = 0
        var maxIndex = divisions.lastIndex
        var resultIndex = 0

        while (minIndex <= maxIndex) {
            val mid = (minIndex + maxIndex) / 2
            val timestamp = divisions[mid].timestamp

            when {
                timestamp > currentPlayingPosition -> maxIndex =
                    mid - 1           // move to left half

                timestamp < currentPlayingPosition -> minIndex =
                    mid + 1           // move to right half

                // Exact match
                else -> return mid
            }
            // After each non-matching step this holds the current upper bound. When no exact match
            // exists, the search returns the last division starting before the position. For
            // timestamps [0, 60, 120] and position 90, it ends with maxIndex 1 and returns 1.
            resultIndex = maxIndex
        }

        // Step back over consecutive equal divisions to the first occurrence
        while (resultIndex > 0 && divisions[resultIndex] == divisions[resultIndex - 1]) resultIndex--

        return resultIndex
    }

    /**
     * Determines whether the active level-3 division should be updated as the video plays.
     * If the playing division differs from the current lecture's division, notifies
     * [onLevel3DivisionChanged] with the resolved index.
     *
     * @param currentPlayingPosition   Playback position.
     * @param onLevel3DivisionChanged  Invoked with the active index.
     */
    fun checkLevel3DivisionUpdates(
        currentPlayingPosition: Int,
        onLevel3DivisionChanged: (Int) -> Unit
    ) {
        val lecture = currentLecture ?: return
        val currentIndex = getCurrentPlayingLevel3DivisionIndex(currentPlayingPosition)
        val currentPlayingLevel3Division = sortedLevel3Divisions.getOrNull(currentIndex)
        val currentLectureLevel3Division = lecture.validLevel3Division

        // Null-safe comparison. When both sides are null, or both lecture IDs match, no callback
        // fires. A null on only one side counts as a change.
        if (currentPlayingLevel3Division?.lectureId != currentLectureLevel3Division?.lectureId) {
            onLevel3DivisionChanged(currentIndex)
        }
    }

    /**
     * Returns the total video length of the current lecture converted to minutes.
     *
     * @return Total video duration in minutes, or 0 when unavailable.
     */
    fun getTotalTimeInMinutesForCurrentLecture(): Int =
        currentLecture?.let { it.validVideoFileDetails }?.totalLength?.let { (it / 60).toInt() }
            ?: 0

    /**
     * Persists the current playback position of the video to the lecture's video file details.
     * Ignores position reports of 0 ms (start of playback).
     *
     * @param contentPosition  Current player position in milliseconds.
     */
    fun updateVideoPositionForCurrentLecture(contentPosition: Long) {
        // Ignore position values of 0 ms as it indicates the start of the video.
        if (contentPosition == 0L) return

        currentLecture?.let { currentLecture ->
            currentLecture.validVideoFileDetails?.currentPosition =
                (contentPosition / 1000).coerceAtLeast(0L).toDouble()
        }
    }

    /**
     * Returns the valid level-3 division of the current lecture.
     *
     * @return The source [LectureLevel3DivisionKotlin], or null when not set.
     */
    val sourceLevel3Division: LectureLevel3DivisionKotlin? get() =
        currentLecture?.let { it.validLevel3Division }

    /**
     * Returns the user notes stored on the valid level-3 division of the current lecture.
     *
     * @return The saved notes string, or null when unavailable.
     */
    fun getValidUserNotesFromLevel3Division(): String? =
        currentLecture?.let { it.validLevel3Division }?.userNotes

    // endregion
}
