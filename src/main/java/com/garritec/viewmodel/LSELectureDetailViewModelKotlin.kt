package com.garritec.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.garritec.bean.Lecture
import com.garritec.bean.LectureFileDetails
import com.garritec.dao.DownloadDao
import com.garritec.extensions.containsIgnoreCase
import com.garritec.extensions.foldResult
import com.garritec.extensions.orZero
import com.garritec.repositories.LectureRepositoryKotlin
import com.garritec.repositories.NotesRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.DateTimeUtils
import com.garritec.util.QbankEnums
import com.garritec.util.retrofit.RetrofitUtil
import java.io.File
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * ViewModel for the lecture detail screen: holds the lecture list, the selected lecture,
 * search/filter state and the current playback position within the list.
 */
class LSELectureDetailViewModelKotlin : BaseViewModelKotlin() {
    private lateinit var lectureRepository: LectureRepositoryKotlin
    private lateinit var notesRepository: NotesRepositoryKotlin
    // region State variables
    var currentPlayingLectureIndex = -1
    var lectures: MutableList<Lecture> = mutableListOf()
    var filteredLecturesList: List<Lecture> = emptyList()

    var lecture: ObservableField<Lecture> = ObservableField<Lecture>()

    //Used for Filtering
    val topicSearchQuery = ObservableField<String>()
    var deckList = ArrayList<Deck>()

    var selectedDeckPosition = 0
    var currentSelectedTab = 0

    var lectureVideoFile: LectureFileDetails? = null
    var lectureSubtitleFile: LectureFileDetails? = null
    var isFreeTrial = false
    var isNavigateToOtherFragment = false
    var colorMode = 0
    var isFromTestWindow: Boolean = false

    //Create Test Popup
    var doNotShowCreateTestPopup = false
    //endregion

    // region One-off events

    val onLectureListFetched = SingleLiveEvent<Void>()

    val onTopicSelected      = SingleLiveEvent<Int>()

    val refreshAdapterData   = SingleLiveEvent<Int>()

    //endregion

    // region Internal helpers
    private var numberOfDownloads = 0

    val videoFileTypeId = QbankEnums.LectureFileStorageType.WEB_VIDEO.fileStorageTypeId
    val subtitleFileTypeId = QbankEnums.LectureFileStorageType.SUBTITLE.fileStorageTypeId
    val lectureCourseContentTypeId = QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId()
    /**
     * Throws IndexOutOfBoundsException while currentPlayingLectureIndex is -1 or past the end of
     * lectures, so set the index before reading this.
     */
    val currentPlayingLecture: Lecture get() = lectures[currentPlayingLectureIndex]

    //endregion

    // region Initialize

    /**
     * Creates the lecture and notes repositories.
     */
    fun initialize(
        retrofitService: RetrofitService,
        downloadDao: DownloadDao
    ) {
        lectureRepository = LectureRepositoryKotlin(retrofitService, downloadDao)
        notesRepository = NotesRepositoryKotlin(retrofitService)
    }
    // endregion

    // region Fetch lectures
    /**
     * Fetches the list of downloaded lecture IDs first (so the UI can show download state),
     * then fetches the lecture list. A failure of the first step still loads the lecture list.
     */
    fun fetchLectures(
        subscriptionId: Int,
        qbankId: Int,
        superDivisionId: Int,
        subDivisionId: Int,
        subscriptionName: String
    ) {
        viewModelScope.launch {
            // Both branches load the lecture list, so a failed download-ID lookup only loses
            // download state; the screen still loads.
            withLoading(lectureRepository.getDownloadedLectureIds(subscriptionId)).foldResult(
                { ids ->
                    val downloadedIds = ids?.takeIf { it.isNotEmpty() }?.toHashSet()
                    numberOfDownloads = downloadedIds?.size ?: 0
                    getLectureList(superDivisionId, subDivisionId, qbankId, subscriptionName, downloadedIds)
                },
                {
                    getLectureList(superDivisionId, subDivisionId, qbankId, subscriptionName, null)
                }
            ).collect()
        }
    }

    /**
     * Loads the lecture list unless it is already loaded, in which case listeners are notified right away.
     */
    fun getLectureList(
        superDivisionId: Int,
        subDivisionId: Int,
        qbankId: Int,
        subscriptionName: String,
        downloadedLectureSet: HashSet<Int>?
    ) {
        // A loaded list is reused, so downloadedLectureSet is not applied again; resetValues must
        // clear lectures to force a reload.
        if (lectures.isNotEmpty()) {
            onLectureListFetched.call()
            return
        }
        viewModelScope.launch {
            withLoading(
                lectureRepository.getLectureListByDivision(superDivisionId, subDivisionId, qbankId)
            ).foldResult(
                { lectures: List<Lecture> ->
                    RetrofitUtil.parseLectureList(lectures, false, downloadedLectureSet)
                    this@LSELectureDetailViewModelKotlin.lectures = lectures.toMutableList()
                    onLectureListFetched.call()
                },
                ::setException
            ).collect()
        }
    }
    // endregion

    // region Lecture data updates

    /**
     * Persists one lecture; the result is ignored.
     */
    fun saveLecture(
        lecture: Lecture,
        lectureId: Int
    ) {
        viewModelScope.launch {
            withLoading(
                lectureRepository.saveLecture(lecture, lectureId, null, null)
            ).foldResult(
                { },
                { }
            ).collect()
        }
    }

    /**
     * Persists the given lectures; the result is ignored.
     */
    fun saveLectures(lecturesToSave: List<Lecture>) {
        viewModelScope.launch {
            withLoading(
                lectureRepository.saveLectures(lecturesToSave)
            ).foldResult(
                { },
                { }
            ).collect()
        }
    }

    /**
     * Saves the first lecture plus the selected lecture when it is not the first one.
     */
    fun onSaveLectureVideo() {
        if (lectures.isNotEmpty() && lecture.get() != null) {
            // indexOf greater than 0 drops the selection when it is the first lecture, which is
            // already added, and also when it is not in the list (-1).
            val selectedLecture = lecture.get()?.takeIf { lectures.indexOf(it) > 0 }
            val lecturesToUpdate = listOfNotNull(
                lectures.first(),
                selectedLecture
            )
            saveLectures(lecturesToUpdate)
        }
    }

    /**
     * Persists user notes to the server.
     */
    fun saveLectureNotes(lecture: Lecture) {
        viewModelScope.launch {
            withLoading(
                notesRepository.updateLectureNotes(lecture.lectureId, lecture.userNotes.toString())
            ).foldResult(
                { },
                ::setException
            ).collect()
        }
    }
    // endregion

    // region Filter / search

    /**
     * Returns the list the RecyclerView should display — filtered when a search is active,
     * full list otherwise.
     */
    fun getLectureUIList(): List<Lecture> {
        // An empty query counts as no search, though a blank one does not;
        // getCompleteOrFilteredLectures treats blank as no search.
        val query = topicSearchQuery.get()?.takeIf { it.isNotEmpty() }
        return query?.let { getSearchResults(lectures, it) } ?: lectures
    }

    /**
     * Produces the "<superDivisionSequenceId>.<two-digit sequenceId>:<subDivisionName>" label for a lecture.
     */
    fun getSubDivisionTitle(lecture: Lecture): String {
        // Pads single-digit ids, so superDivisionSequenceId 4 with sequenceId 7 gives
        // "4.07:<name>"; 12 stays "12".
        val seqId = lecture.sequenceId.toString().padStart(2,'0')
        return "${lecture.superDivisionSequenceId}.$seqId:${lecture.subDivisionName}"
    }
    // endregion

    fun hasNextLecture(): Boolean {
        // With an empty list and index -1 this is false, since -1 < -1 fails.
        return currentPlayingLectureIndex < (lectures.size - 1)
    }

    fun hasPrevLecture(): Boolean {
        return currentPlayingLectureIndex > 0
    }

    fun getPrevLecture(): Lecture? {
        // Guards only the lower bound; an index past the end of lectures still throws.
        return lectures.takeIf { currentPlayingLectureIndex > 0 }?.let {
            lectures[currentPlayingLectureIndex - 1]
        }
    }

    fun getNextLecture(): Lecture? {
        return lectures.takeIf { currentPlayingLectureIndex < (lectures.size -1)}?.let {
            lectures[currentPlayingLectureIndex + 1]
        }
    }

    fun getLecture(lectureId: Int): Lecture? {
        lectures.firstOrNull { it.lectureId == lectureId}?.let {
            // Besides returning the lecture, this moves the playing position to its index in the
            // full list.
            currentPlayingLectureIndex = lectures.indexOf(it)
            return it
        }
        return null
    }

    fun resetValues() {
        lectures.clear()
        lecture.set(null)
        isNavigateToOtherFragment = false
    }

    fun getSearchResults(lectureList: List<Lecture>, searchQuery: String): List<Lecture> {
        return lectureList.filter {
            it.subDivisionName.containsIgnoreCase(searchQuery)
        }
    }

    fun getSearchResultsByLevel3DivisionName(searchQuery: String): List<Lecture> {
        return lectures.filter {
            // Lectures with no level-3 division name never match.
            it.level3DivisionName?.containsIgnoreCase(searchQuery) == true
        }
    }

    /**
     * When playing from the Test Window, the lecture's level-3 division sequence id (1-based)
     * becomes the starting index. If the lecture is not found, the index falls back to 0.
     */
    fun updateCurrentPlayingLectureIndex(lectureId: Int, isFromTestWindow: Boolean) {
        currentPlayingLectureIndex = if (isFromTestWindow) {
            // level3DivisionSequenceId is 1-based, so sequence 3 gives index 2; a missing lecture
            // or a null sequence id gives 0.
            lectures.firstOrNull { it.lectureId == lectureId }?.level3DivisionSequenceId?.minus(1).orZero()
        } else {
            0
        }
    }

    /**
     * Uses `filteredLecturesList` to locate the index while a search is active and the
     * selected lecture is part of it; the full list otherwise.
     */
    fun updateCurrentPlayingLectureIndexFromAdapter() {
        val selectedLecture = lecture.get()
        currentPlayingLectureIndex = if (!topicSearchQuery.get().isNullOrBlank()
            && filteredLecturesList.contains(selectedLecture)) {
            // The index matches the filtered list only while a search query is present; otherwise,
            // or if the lecture is not in the filtered results, the full-list index is used and
            // may be -1.
            filteredLecturesList.indexOf(selectedLecture)
        } else {
            lectures.indexOf(selectedLecture)
        }
    }

    fun retrieveCurrentPlayingLecture() {
        if (lecture.get() == null) {
            // Fills the selection from the playing index only when none is set; this throws if the
            // index is out of range.
            lecture.set(currentPlayingLecture)
        }
    }

    fun findLectureById(lectureId: Int, onLectureFound: (Lecture) -> Unit) {
        lectures.firstOrNull { it.lectureId == lectureId }?.let {
            // The index is taken from the full lectures list, which currentPlayingLecture and
            // next/previous navigation read, whether or not a search is active.
            currentPlayingLectureIndex = lectures.indexOf(it)
            lecture.set(it)
            onLectureFound(it)
        }
    }

    fun getCompleteOrFilteredLectures(): List<Lecture> {
        return if (!topicSearchQuery.get().isNullOrBlank())  {
            filteredLecturesList
        } else {
            lectures
        }
    }

    fun setupDownloadsLectureFileDetailsMap(
        filePath: String,
    ) {
        // A missing path or a path that is not a directory leaves the lecture's file map
        // unchanged.
        val folder = File(filePath, "").takeIf { it.isDirectory } ?: return
        val lectureFileDetailsMap = folder.listFiles()?.mapNotNull {
            toLectureFileDetailsEntry(it, filePath)
        }?.toMap() ?: return

        // The existing map is replaced only when at least one video or subtitle file was found, so
        // an empty folder keeps the server-provided details.
        if (lectureFileDetailsMap.isNotEmpty()) {
            lecture.get()?.lectureFileDetailsMap = lectureFileDetailsMap.toMutableMap()
        }
    }


    /**
     * Converts a downloaded file into a (fileTypeId → LectureFileDetails) entry, or null to skip.
     */
    private fun toLectureFileDetailsEntry(file: File, filePath: String): Pair<Int, LectureFileDetails>? {
        return when {
            // Matching is by filename prefix; if several files share a prefix, toMap keeps the
            // last one listed, and listFiles order is not fixed.
            file.name.startsWith("video") -> videoFileTypeId to generateLectureFileDetails(videoFileTypeId, filePath, file.name)
            file.name.startsWith("subtitle") -> subtitleFileTypeId to generateLectureFileDetails(subtitleFileTypeId, filePath, file.name)
            else -> null
        }
    }

    private fun generateLectureFileDetails(fileTypeId: Int, filePath: String, fileName: String): LectureFileDetails {
        val lectureFileDetails = LectureFileDetails()
        // The path is a plain concatenation, so filePath must end with a separator.
        lectureFileDetails.path = "${filePath}${fileName}"
        lectureFileDetails.typeId = fileTypeId

        // As a side effect, this also records the file as the current video or subtitle for the
        // player.
        when (fileTypeId) {
            videoFileTypeId -> lectureVideoFile = lectureFileDetails
            subtitleFileTypeId -> lectureSubtitleFile = lectureFileDetails
        }
        return lectureFileDetails
    }

    /**
     * Copies the selected lecture's notes, time spent and last-viewed date into the current
     * playing entry of the lecture list, and stores the playback position when known.
     */
    fun syncLectureDataWithLectureList(
        contentPosition: Long?,  // milliseconds
        elapsedTime: Long
    ) {
        // Nothing is synced when playing from the Test Window, where currentPlayingLectureIndex
        // may not point at the lecture shown.
        if (lecture.get() != null && !isFromTestWindow) {
            val uiLecture = lecture.get()!!

            currentPlayingLecture.apply {
                userNotes = uiLecture.userNotes
                // elapsedTime is added to the selected lecture's total, not the list entry's, so
                // the list entry takes the UI value plus this session rather than adding twice.
                totalTimeSpentInSeconds = uiLecture.totalTimeSpentInSeconds + elapsedTime
                dateLastViewed = DateTimeUtils.getCurrentDateFormat(
                    "MM/dd/yyyy hh:mm:ss a",
                    "America/New_York"
                )
                // The position is stored in whole seconds, floored at 0.
                contentPosition?.let {
                    lectureFileDetailsMap?.get(videoFileTypeId)
                        ?.currentPosition = (it / 1000).toDouble().coerceAtLeast(0.0)
                }
            }
        }
    }
}
