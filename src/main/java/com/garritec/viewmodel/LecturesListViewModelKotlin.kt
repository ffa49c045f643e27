/*
 * Holds the lecture or cram-course list for one subscription and tracks which lecture is playing.
 * Loading runs in a chain: initialize reads the downloaded lecture ids, passes them to
 * getLecturesOrCramCoursesUnsigned, then fills lectureSuperDivisionsList and flatDivisions and
 * fires lectureSuperDivisionListEvent. initializeApiService must run before initialize, because
 * lectureRepository is lateinit. Next, previous and lookup methods all read and move the shared
 * pair currentPlayingSuperDivIndex and currentPlayingLectureIndex.
 */
package com.garritec.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.garritec.bean.Lecture
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.bean.SmartPathStatsKotlin
import com.garritec.bean.ui.FlatLectureDivisionFromSubjectToVideo
import com.garritec.bean.ui.flattenFromSubjectToVideo
import com.garritec.dao.DownloadDao
import com.garritec.extensions.foldResult
import com.garritec.repositories.LectureRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.QbankEnums
import com.garritec.util.RetrofitUtilsKotlin
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LecturesListViewModelKotlin : BaseViewModelKotlin() {
    var isCramCourse: Boolean = false
    /**
     * Starts true, so the first initialize call loads the list; a successful load sets it false,
     * so later calls reload only when isGetLectureListCallNeeded is set.
     */
    var fetchData: ObservableBoolean = ObservableBoolean(true)
    var qbankId = 0
    var isGetLectureListCallNeeded = false
    /**
     * Accessing this before initializeApiService throws UninitializedPropertyAccessException,
     * since it is lateinit.
     */
    private lateinit var lectureRepository: LectureRepositoryKotlin
    var isTablet = false
    val lectureSuperDivisionsList: ObservableArrayList<LectureSuperDivisionKotlin> = ObservableArrayList()
    var flatDivisions: MutableList<FlatLectureDivisionFromSubjectToVideo> = ArrayList()
    /**
     * Together with currentPlayingLectureIndex, -1 means no lecture is playing; hasNextLecture and
     * hasPrevLecture both return false in that state.
     */
    var currentPlayingSuperDivIndex: Int = -1
    var currentPlayingLectureIndex: Int = -1
    var chapterSelectedEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    var currentLecture: Lecture = Lecture()
    var searchQuery: String = ""

    val isAnyNewOrUpdatedLectureTag: Boolean
        get() = lectureSuperDivisionsList.any { it.isNewLecturesTag != null }

    /**
     * getOrNull yields null for -1 or any index past the end, so callers never get an index
     * exception here.
     */
    val currentPlayingSuperDivision: LectureSuperDivisionKotlin?
        get() = lectureSuperDivisionsList.getOrNull(currentPlayingSuperDivIndex)

    fun initialize(lectureOrCramCourse: Int, subscriptionName: String, subscriptionId: Int) {
        // 2 = cram courses, 1 = lectures
        isCramCourse = lectureOrCramCourse == QbankEnums.LectureType.CRAM_COURSE.getLectureypeId()
        // Both branches do the same load; the flag is cleared before loading, and an empty
        // subscriptionName skips the load entirely.
        if (fetchData.get()) {
            isGetLectureListCallNeeded = false
            if (subscriptionName.isNotEmpty()) {
                getDownloadedLectures(subscriptionName, subscriptionId)
            }
        } else if (isGetLectureListCallNeeded) {
            isGetLectureListCallNeeded = false
            if (subscriptionName.isNotEmpty()) {
                getDownloadedLectures(subscriptionName, subscriptionId)
            }
        }
    }

    fun initializeApiService(retrofitService: RetrofitService, downloadDao: DownloadDao) {
        lectureRepository = LectureRepositoryKotlin(retrofitService, downloadDao)
    }

    fun getLecturesOrCramCoursesUnsigned(downloadedLectureIds: Set<Int>, subscriptionName: String?) {
        viewModelScope.launch {
            // The 2 or 1 chosen here is the lecture-type code sent to the repository.
            val intent = if (isCramCourse) 2 else 1
            // On success the parse runs before the list is replaced, flatDivisions is rebuilt, and
            // the event fires last so observers see complete data; on failure fetchData stays
            // true, so the next initialize retries.
            lectureRepository.getLectureListUnsigned(intent)
                .withLoading()
                .foldResult(
                    onSuccess = { lectureSuperDivisions ->
                        RetrofitUtilsKotlin.parseLectureFileDetailsMap(
                            lectureSuperDivisions,
                            subscriptionName,
                            isCramCourse,
                            qbankId,
                            downloadedLectureIds
                        )
                        lectureSuperDivisionsList.clear()
                        lectureSuperDivisionsList.addAll(lectureSuperDivisions)
                        initializeFlatDivisions()
                        fetchData.set(false)
                        lectureSuperDivisionListEvent.call()
                    },
                    onFailure = { error ->
                        setException(error)
                    }
                )
                .collect()
        }
    }

    /**
     * Builds one flat entry per super division and replaces the list, dropping any lectures
     * inserted by addLecturesToFlatDivisions.
     */
    fun initializeFlatDivisions() {
        flatDivisions = lectureSuperDivisionsList.map { superDiv ->
            superDiv.flattenFromSubjectToVideo()
        }.toMutableList()
    }

    /**
     * A null super division or a null lectureList both give an empty list.
     */
    fun getFlatLecturesFromSuperDivision(lectureSuperDivision: LectureSuperDivisionKotlin?): List<FlatLectureDivisionFromSubjectToVideo> {
        if (lectureSuperDivision == null) return emptyList()
        return lectureSuperDivision.lectureList.orEmpty().map { lecture ->
            lecture.flattenFromSubjectToVideo(lectureSuperDivision)
        }
    }

    fun addLecturesToFlatDivisions(superDivision: LectureSuperDivisionKotlin?, fromIndex: Int) {
        if (superDivision == null) return
        val flatDivisionsFromSubject = getFlatLecturesFromSuperDivision(superDivision)
        // Skips the insert when the division's first flat lecture is already present, so repeated
        // expansion adds nothing twice; fromIndex must be within 0..size. Example: with three
        // header entries and nothing inserted yet, expanding division 1 inserts at index 2, just
        // after its header.
        flatDivisions.takeIf { !it.contains(flatDivisionsFromSubject.firstOrNull()) }
            ?.addAll(fromIndex , flatDivisionsFromSubject)
    }

    /**
     * Fired only after a successful list load.
     */
    val lectureSuperDivisionListEvent = SingleLiveEvent<Unit>()
    /**
     * A failure to read downloaded ids still loads the list, with no lectures marked as
     * downloaded.
     */
    private fun getDownloadedLectures(subscriptionName: String?, subscriptionId: Int) {
        viewModelScope.launch {
            lectureRepository.getDownloadedLectureIds(subscriptionId)
                .foldResult(
                    onSuccess = { lecturesIds ->
                        val downloadedLectureIds: Set<Int> = when {
                            // Null or empty results become an empty set; the result is a HashSet.
                            lecturesIds.isNullOrEmpty() -> emptyList()
                            else -> lecturesIds
                        }.toHashSet()
                        getLecturesOrCramCoursesUnsigned(downloadedLectureIds, subscriptionName)
                    },
                    onFailure = {
                        getLecturesOrCramCoursesUnsigned(emptySet(), subscriptionName)
                    }
                )
                .collect()
        }
    }

    /**
     * False only at the last lecture of the last super division. Example: with 3 divisions and the
     * last holding 4 lectures, indices (2, 3) give false. If that lectureList is null, the
     * comparison with null fails, so this returns true.
     */
    fun hasNextLecture(): Boolean {
        return currentPlayingLectureIndex != -1 && currentPlayingSuperDivIndex != -1
                && !(currentPlayingSuperDivIndex == (lectureSuperDivisionsList.size -1)
                && currentPlayingLectureIndex == (lectureSuperDivisionsList[currentPlayingSuperDivIndex]?.lectureList?.size?.minus(1))
        )
    }

    fun getNextLecture(): Lecture? {
        if (hasNextLecture()) {
            var newSelectedListPos: Int = currentPlayingSuperDivIndex
            var newSelectedItemPos: Int = currentPlayingLectureIndex + 1
            // At the last lecture of a division, move on to index 0 of the next division.
            if (currentPlayingLectureIndex == (lectureSuperDivisionsList[newSelectedListPos]?.lectureList?.size?.minus(1))) {
                newSelectedListPos = currentPlayingSuperDivIndex + 1
                newSelectedItemPos = 0
            }

            lectureSuperDivisionsList[newSelectedListPos]?.lectureList?.let { lectureList ->
                val nextLecture = lectureList[newSelectedItemPos].takeIf { !it.isLocked }
                nextLecture?.let { lecture ->
                    currentPlayingLectureIndex = newSelectedItemPos
                    currentPlayingSuperDivIndex = newSelectedListPos
                    return lecture
                }
            }
        }
        return null
    }

    /**
     * Only the first lecture of the first super division has no predecessor.
     */
    fun hasPrevLecture(): Boolean {
        return currentPlayingLectureIndex != -1
                && currentPlayingSuperDivIndex != -1
                && !(currentPlayingSuperDivIndex == 0 && currentPlayingLectureIndex == 0)
    }

    fun getPrevLecture(): Lecture? {
        if (hasPrevLecture()) {
            var newSelectedListPos: Int = currentPlayingSuperDivIndex
            var newSelectedItemPos: Int = currentPlayingLectureIndex - 1
            // Step back to the last lecture of the previous division; a null lectureList there
            // returns null.
            if (currentPlayingLectureIndex == 0) {
                newSelectedListPos -= 1
                newSelectedItemPos = (lectureSuperDivisionsList.get(newSelectedListPos)?.lectureList?.size ?: return null) - 1
            }

            lectureSuperDivisionsList[newSelectedListPos]?.lectureList?.let { lectureList ->
                val nextLecture = lectureList[newSelectedItemPos].takeIf { !it.isLocked }
                nextLecture?.let { lecture ->
                    currentPlayingLectureIndex = newSelectedItemPos
                    currentPlayingSuperDivIndex = newSelectedListPos
                    return lecture
                }
            }
        }
        return null
    }


    /**
     * Rebuilt by each getChapterAndTopicList call; holds every chapter copy followed by all of its
     * lecture copies.
     */
    var chapterAndTopicList: MutableList<Any> = ArrayList()

    /**
     * Returns only the visible rows: every chapter, plus the lectures of the chapter whose
     * superDivisionId matches the playing lecture. All copies go into chapterAndTopicList. Lecture
     * copies are appended to the chapter copy's lectureList only when that list is non-null.
     */
    fun getChapterAndTopicList(currentPlayingLecture: Lecture): List<Any> {
        val topicVideoList: MutableList<Any> = ArrayList()
        chapterAndTopicList = ArrayList()
        for (lectureSuperDivision in lectureSuperDivisionsList) {
            val chapter = LectureSuperDivisionKotlin(lectureSuperDivision)
            chapterAndTopicList.add(chapter)
            topicVideoList.add(chapter)
            if (lectureSuperDivision.superDivisionId == currentPlayingLecture.superDivisionId) {
                chapter.setExpanded(true)
            }
            val lectures = lectureSuperDivision.lectureList
            if (lectures != null) {
                for (lecture in lectures) {
                    val chapterVideo = Lecture(lecture)
                    chapter.lectureList?.add(chapterVideo)
                    chapterAndTopicList.add(chapterVideo)
                    if (chapter.isExpanded.get()) {
                        topicVideoList.add(chapterVideo)
                    }
                }
            }
        }
        return topicVideoList
    }

    /**
     * Matches on lectureId and returns a locked lecture too, but moves the playing indices only
     * for unlocked ones.
     */
    fun getLecture(lectureId: Int): Lecture? {
        for ((i, lectureSuperDivision) in lectureSuperDivisionsList.withIndex()) {
                lectureSuperDivision?.lectureList?.forEachIndexed { j, lecture ->
                    if (lecture.lectureId == lectureId ) {
                            if (!lecture.isLocked) {
                                currentPlayingSuperDivIndex = i
                                currentPlayingLectureIndex = j
                            }
                        return lecture
                    }
                }
        }
        return null
    }


    /**
     * Matches on subDivisionId and moves the playing indices without checking isLocked, unlike
     * getLecture.
     */
    fun getLectureByDivisionId(subDivisionId: Int): Lecture? {
        for ((i, lectureSuperDivision) in lectureSuperDivisionsList.withIndex()) {
                lectureSuperDivision?.lectureList?.forEachIndexed { j, lecture ->
                    if (lecture.subDivisionId == subDivisionId) {
                        currentPlayingSuperDivIndex = i
                        currentPlayingLectureIndex = j
                        return lecture
                    }
                }
        }
        return null
    }

    /**
     * Every super division is collapsed first; a lastVisitedLectureId of 0 skips the search and
     * goes straight to the fallback insert.
     */
    fun expandLastViewedLecture(isReNavigatingToLectureList: Boolean, lastVisitedLectureId: Int) {
        if (lastVisitedLectureId != 0) {
            var isExpanded = false
            lectureSuperDivisionsList.forEachIndexed { superDivIndex, lectureSuperDivision ->
                val nextPos = superDivIndex + 1
                lectureSuperDivision.setExpanded(false)
                // Only the first matching chapter is expanded, and only on the first visit
                val loadData = isReNavigatingToLectureList || isExpanded
                if (!loadData) {
                    lectureSuperDivision.lectureList?.let { lectureList ->
                        val lastViewedVideoIndex = lectureList.indexOfFirst { it.subDivisionId == lastVisitedLectureId }
                        if (lastViewedVideoIndex != -1) {
                            lectureList[lastViewedVideoIndex].setExpanded(true)
                            currentPlayingSuperDivIndex = superDivIndex
                            // superDivIndex + 1 places the lectures right after this division's
                            // own flat entry.
                            addLecturesToFlatDivisions(lectureSuperDivision, nextPos)
                            isExpanded = true
                        }
                    }
                }
            }

            // Returning here stops the fallback insert from running a second time for the same
            // division.
            if (isExpanded) {
                return
            }
        }

        // When no division is playing, currentPlayingSuperDivision is null and this does nothing.
        addLecturesToFlatDivisions(currentPlayingSuperDivision, currentPlayingSuperDivIndex + 1)
    }

    /**
     * The positions must be valid indices in lectureSuperDivisionsList, because next and previous
     * navigation index the list with them.
     */
    fun updateCurrentPlayingIndices(lecture: Lecture, superDivisionPosition: Int, childPosition: Int) {
        currentPlayingLectureIndex = childPosition
        currentPlayingSuperDivIndex = superDivisionPosition
        currentLecture = lecture
    }



    val currentSuperDivisionList: ObservableArrayList<LectureSuperDivisionKotlin> = ObservableArrayList()
    val currentLectureList: ObservableArrayList<Lecture> = ObservableArrayList()
    val showSmartPathDialog: SingleLiveEvent<SmartPathStatsKotlin?> = SingleLiveEvent()

    /**
     * Both lists are cleared first, so with no playing division they stay empty; otherwise they
     * hold that one division and its lectures.
     */
    fun initializeCurrentPlayingDivisions() {
        currentSuperDivisionList.clear()
        currentLectureList.clear()
        val currentPlayingSuperDivision = currentPlayingSuperDivision ?: return
        currentSuperDivisionList.add(currentPlayingSuperDivision)
        currentPlayingSuperDivision.lectureList?.let { lectures ->
            currentLectureList.addAll(lectures)
        } ?: return
    }


    /**
     * Index of the first super division with a lecture whose subDivisionId matches
     * currentLecture's, or -1 if there is none.
     */
    val selectedChapterPosition: Int get() {
        val selectedDivService = currentLecture.subDivisionId
        for ((index, superDivision) in lectureSuperDivisionsList.withIndex()) {
            val isLectureInChapter = superDivision?.lectureList?.any { selectedDivService == it.subDivisionId }
            if (isLectureInChapter == true) {
                return index
            }
        }
        return -1
    }




}
