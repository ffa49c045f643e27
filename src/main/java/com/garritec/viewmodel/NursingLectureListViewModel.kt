/*
 * Holds a lecture catalogue of subjects, each with lectures, and turns it into the flat rows of a
 * subject-and-video list, filtered by the selected filters or by a search query. After
 * fetchLectures stores the subjects, getFlatDivisions computes course progress and rebuilds the
 * rows on a background dispatcher. A generation counter lets only the latest rebuild publish.
 * Playback methods track a selected subject and lecture index, step through the subject's
 * lectures, and write watch data back into the list while keeping the progress stat in step.
 */
package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import com.garritec.bean.CourseProgressStat
import com.garritec.bean.DivisionPair
import com.garritec.bean.Lecture
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.bean.ui.CombinedItemFilters
import com.garritec.bean.ui.FlatLectureDivisionFromSubjectToVideo
import com.garritec.bean.ui.SortByOption
import com.garritec.bean.ui.flattenFromSubjectToVideo
import com.garritec.extensions.foldResult
import com.garritec.repositories.LectureRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.DateTimeUtils
import com.garritec.util.QbankConstants
import com.garritec.util.RetrofitUtilsKotlin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class NursingLectureListViewModel : BaseViewModelKotlin() {

    /**
     * Set only by initializeRetrofitService, which must run before any fetch;
     * isViewModelInitialized reports whether it has.
     */
    private lateinit var lectureRepository: LectureRepositoryKotlin
    var qbankId = 0
    var selectedFilters: CombinedItemFilters? = null
    var tempFilters: CombinedItemFilters? = null
    var isFilterBottomSheetOpened = false
    var searchQuery = ""
    var isFreeTrial = false
    var sortByOptions: List<SortByOption> = emptyList()


    // LiveData with Event Wrapper
    val onFilterComplete = SingleLiveEvent<Unit>()
    val onFlatDivisionsSetup = SingleLiveEvent<Unit>()
    val onCourseProgressStatComputed = SingleLiveEvent<Unit>()
    val onFilterInitialized = SingleLiveEvent<CombinedItemFilters>()
    val onLecturesUnderCurrentSubjectFetched = SingleLiveEvent<Unit>()


    private var subjectList: List<LectureSuperDivisionKotlin> = emptyList()
    /**
     * Replaced as a whole by publishRebuild, never edited in place here, so readers see either the
     * old rows or the new ones.
     */
    var flatDivisions: MutableList<FlatLectureDivisionFromSubjectToVideo> = mutableListOf()
    /**
     * Bumped by each startRebuild; a rebuild publishes only if its number is still the latest.
     */
    private var rebuildGeneration = 0
    /**
     * Stays true until some rebuild publishes, so an initial fetch still fires its setup events
     * when a later rebuild supersedes it.
     */
    private var pendingInitialFetch = false
    var lecturesUnderCurrentSubject: List<Lecture> = emptyList()

    var courseProgressStat: CourseProgressStat = CourseProgressStat()

    /**
     * Read once and cached, so sortByOptions must be non-empty by the first read; later changes to
     * sortByOptions are not seen.
     */
    val defaultSortByOption: SortByOption by lazy {
        sortByOptions.first()
    }

    private var selectedSubjectIndex: Int = 0
    var currentPlayingLectureIndex: Int = 0

    val isSearchMode: Boolean
        get() = searchQuery.length >= QbankConstants.SEARCH_QUERY_MINIMUM_LENGTH

    private val selectedSubject
        get() = subjectList.getOrNull(selectedSubjectIndex)

    val selectedLectures: List<Lecture>
        get() = selectedSubject?.lectureList.orEmpty()

    val lastViewedLectureId: Int?
        get() = courseProgressStat.lastViewedSystemPair?.lastViewedDivision?.lectureId

    fun initializeRetrofitService(retrofitService: RetrofitService) {
        lectureRepository = LectureRepositoryKotlin(retrofitService)
    }

    fun fetchLectures(
        subscriptionName: String?,
        onLectureFetched: () -> Unit = {}
    ) {
        viewModelScope.launch {
            // The flow runs only because of the collect() at the end. On success the subjects are
            // stored and rebuilt as an initial fetch before the callback runs. On failure only
            // setException is called.
            lectureRepository.getLectureListUnsigned(
                1
            ).withLoading().foldResult({ list ->

                RetrofitUtilsKotlin.parseLectureFileDetailsMap(
                    list,
                    subscriptionName,
                    false,
                    qbankId
                )

                subjectList = list
                getFlatDivisions(true)

                onLectureFetched()
            }, { e ->
                setException(e)
            }).collect()
        }
    }

    fun getFlatDivisions(
        isInitialFetch: Boolean = false
    ) {
        // Runs before the rebuild so the subject holding the last viewed lecture is already
        // expanded when its rows are flattened.
        computeCourseProgressStat()

        if (isSearchMode) {
            getQueryMatchingLectureDivisionsWithFilters(
                isInitialFetch
            )
        } else {
            getCompleteLectureDivisionsWithFilters(
                isInitialFetch
            )
        }
    }

    fun getQueryMatchingLectureDivisionsWithFilters(
        isInitialFetch: Boolean = false
    ) {
        val generation = startRebuild(isInitialFetch)
        // Reads subjectList, searchQuery and selectedFilters off the main thread without copying
        // them. Each subject with matches is forced open and contributes its header row followed
        // by all matches. Subjects with no match are left out entirely.
        viewModelScope.launch(Dispatchers.Default) {
            var list: List<FlatLectureDivisionFromSubjectToVideo> = emptyList()
            for (lectureSubject in subjectList) {
                lectureSubject.getQueryMatchingLectures(
                    searchQuery,
                    selectedFilters
                ).takeIf { it.isNotEmpty() }?.let {
                    lectureSubject.setExpanded(true)

                    list += lectureSubject.flattenFromSubjectToVideo()
                    list += it
                }
            }
            publishRebuild(generation, list)
        }
    }

    private fun getCompleteLectureDivisionsWithFilters(
        isInitialFetch: Boolean = false
    ) {
        val generation = startRebuild(isInitialFetch)
        // Subjects whose filtered divisions are empty are dropped. Any other subject always gives
        // its header row, and its child rows only while it is expanded, so collapsed subjects show
        // as a header alone.
        viewModelScope.launch(Dispatchers.Default) {
            var list: List<FlatLectureDivisionFromSubjectToVideo> = emptyList()
            for (lectureSubject in subjectList) {
                lectureSubject.getDivisionsWithFiltersApplied(
                    selectedFilters
                ).takeIf { it.isNotEmpty() }?.let {

                    list += lectureSubject.flattenFromSubjectToVideo()
                    list += (if (lectureSubject.isExpanded.get()) it else emptyList())
                }
            }
            publishRebuild(generation, list)
        }
    }

    /**
     * postCall is used because this runs from publishRebuild on the Default dispatcher.
     */
    private fun onFlatDivisionsUpdate(isInitialFetch: Boolean) {
        if (isInitialFetch) {
            onFlatDivisionsSetup.postCall()
            onCourseProgressStatComputed.postCall()
        } else {
            onFilterComplete.postCall()
        }
    }

    /**
     * Example: an initial rebuild gets 1 and a filter change then gets 2. Result 1 is dropped, and
     * result 2 publishes with pendingInitialFetch still true, so the setup events fire.
     */
    private fun startRebuild(isInitialFetch: Boolean): Int = synchronized(this) {
        if (isInitialFetch) pendingInitialFetch = true
        ++rebuildGeneration
    }

    private fun publishRebuild(
        generation: Int,
        list: List<FlatLectureDivisionFromSubjectToVideo>
    ) = synchronized(this) {
        if (generation == rebuildGeneration) {
            flatDivisions = list.toMutableList()
            onFlatDivisionsUpdate(pendingInitialFetch)
            pendingInitialFetch = false
        }
    }

    private fun computeCourseProgressStat() {
        // A total of zero means there is no stat yet, so it is computed once from the list. Later
        // changes come from updateLectureFinishedStat, not from a recount.
        if (courseProgressStat.totalProgress == 0) {
            courseProgressStat = computeCourseProgressStat(
                subjectList
            )
        }

        // Expand subject section containing last watched lecture video
        courseProgressStat.lastViewedSubjectPair?.divisionIndex?.let {
            subjectList[it].setExpanded(true)
        }
    }

    /**
     * Every lecture adds one to the total and finished lectures add one to the viewed count. For
     * example, three lectures with two finished give 2 of 3. The comparison is strict, so ties
     * keep the earlier lecture, and a lecture whose last-view time is not above zero is never
     * picked.
     */
    private fun computeCourseProgressStat(
        subjects: List<LectureSuperDivisionKotlin>,
    ): CourseProgressStat {
        var totalProgress: Int = 0
        var viewedProgress: Int = 0
        var recentViewedTimeInMillis: Long = 0L

        var lastViewedSubject: DivisionPair<LectureSuperDivisionKotlin>? = null
        var lastViewedLectureVideo: DivisionPair<Lecture>? = null

        for ((subjectIndex, subject) in subjects.withIndex()) {
            subject.lectureList?.forEachIndexed { lectureIndex, lecture ->
                totalProgress += 1
                if (lecture.isFinished) {
                    viewedProgress += 1
                }

                // Update subject to the most recently viewed subject
                if (lecture.dateLastViewedInMillis > recentViewedTimeInMillis) {
                    recentViewedTimeInMillis = lecture.dateLastViewedInMillis

                    lastViewedSubject = DivisionPair(subject, subjectIndex)
                    lastViewedLectureVideo = DivisionPair(lecture, lectureIndex)
                }
            }
        }

        return CourseProgressStat(
            lastViewedSubjectPair = lastViewedSubject,
            lastViewedSystemPair = lastViewedLectureVideo,
            viewedProgress = viewedProgress,
            totalProgress = totalProgress
        )
    }

    /**
     * Uses the same search-or-filter choice as getFlatDivisions, but for one subject and without
     * regard to whether it is expanded.
     */
    fun getLectureVideoDivisionsBySubject(
        lectureSubject: LectureSuperDivisionKotlin
    ): List<FlatLectureDivisionFromSubjectToVideo> {
        return if (isSearchMode) {
            lectureSubject.getQueryMatchingLectures(
                searchQuery,
                selectedFilters
            )
        } else {
            lectureSubject.getDivisionsWithFiltersApplied(
                selectedFilters
            )
        }
    }

    fun updateSelectedSubjectAndLectureIndex(
        lectureVideo: Lecture,
        parentSubject: LectureSuperDivisionKotlin
    ) {

        // A subject or lecture that is not found gives -1, which is clamped to 0, so the first
        // subject or lecture is selected.
        val subjectIndex = subjectList.indexOfFirst {
            it.superDivisionId == parentSubject.superDivisionId
        }
        selectedSubjectIndex = subjectIndex.coerceAtLeast(0)

        val lectureIndex = selectedLectures.indexOfFirst {
            it.lectureId == lectureVideo.lectureId
        }
        currentPlayingLectureIndex = lectureIndex.coerceAtLeast(0)
    }

    fun hasNextLectureUnderCurrentSubject(): Boolean {
        // Returns false when there is no selected subject or no lecture list, or the current
        // lecture is the last one.
        return selectedSubject?.lectureList?.let {
            // Example: with five lectures lastIndex is 4, so index 3 has a next lecture and index
            // 4 does not.
            currentPlayingLectureIndex < it.lastIndex
        } == true
    }

    val nextLectureUnderCurrentSubject: Lecture? get() {
        return if (hasNextLectureUnderCurrentSubject()) {
            getAndUpdateValidLectureByIndex(currentPlayingLectureIndex + 1)
        } else null
    }

    fun hasPreviousLectureUnderCurrentSubject(): Boolean {
        return currentPlayingLectureIndex > 0
    }

    val previousLectureUnderCurrentSubject: Lecture? get() {
        return if (hasPreviousLectureUnderCurrentSubject()) {
            getAndUpdateValidLectureByIndex(currentPlayingLectureIndex - 1)
        } else null
    }

    /**
     * A locked lecture is still returned, but the index does not move to it, so the next step
     * starts again from the same place.
     */
    private fun getAndUpdateValidLectureByIndex(lectureIndex: Int): Lecture {
        val lecture = selectedLectures[lectureIndex]
        if (!lecture.isLocked) {
            currentPlayingLectureIndex = lectureIndex
        }
        return lecture
    }


    val defaultLectureName: String? get() {
        return subjectList.firstOrNull()?.lectureList?.firstOrNull()?.subDivisionName
    }

    /**
     * Rebuilds as a non-initial fetch, so onFilterComplete fires instead of the setup events.
     */
    fun resetSearch() {
        if (isSearchMode) {
            searchQuery = ""
            getCompleteLectureDivisionsWithFilters()
        }
    }

    /**
     * Existing filters are re-sent unchanged. Otherwise the categories are the distinct level-two
     * division names, sorted, with "All Systems" put first. Setting value directly requires the
     * main thread.
     */
    fun initializeDefaultFilters() {
        selectedFilters?.let {
            onFilterInitialized.value = (it)
        } ?: run {
            val categories = subjectList.asSequence()
                .flatMap { it.lectureList.orEmpty() }
                .mapNotNull { it.level2DivisionName }
                .distinct()
                .sorted()
                .toMutableList()
                .apply { add(0, "All Systems") }

            CombinedItemFilters(
                categories, sortByOptions
            ).let {
                onFilterInitialized.value = (it)
                selectedFilters = it
            }
        }
    }

    fun getOrFetchCompleteLecturesUnderCurrentSubject(
        currentPlayingLecture: Lecture?,
        subscriptionName: String?
    ) {
        // Before the lookup, it loads the list only when no subjects are held yet.
        viewModelScope.launch {
            if (subjectList.isNotEmpty()) {
                getLecturesUnderCurrentSubject(currentPlayingLecture)
            } else {
                fetchLectures(subscriptionName) {
                    getLecturesUnderCurrentSubject(currentPlayingLecture)
                }
            }
        }
    }

    /**
     * Matches on superDivisionId. A null lecture or an unknown subject gives an empty list, and
     * the event is posted in every case.
     */
    private fun getLecturesUnderCurrentSubject(currentPlayingLecture: Lecture?) {
        lecturesUnderCurrentSubject = subjectList
            .firstOrNull {
                currentPlayingLecture != null &&
                        it.superDivisionId == currentPlayingLecture.superDivisionId
            }
            .let { it?.lectureList } ?: emptyList()

        onLecturesUnderCurrentSubjectFetched.postCall()
    }

    fun syncLectureDataInLectureList(
        sourceLecture: Lecture,
        elapsedTime: Long,
        contentPosition: Long
    ) {
        // Does nothing when the index is outside the selected subject's lectures. The time spent
        // is the source total plus elapsedTime, not the stored total plus elapsedTime.
        selectedLectures
            .getOrNull(currentPlayingLectureIndex)
            ?.let {

                // Sync updated data in list
                it.userNotes = sourceLecture.userNotes
                it.totalTimeSpentInSeconds = sourceLecture.totalTimeSpentInSeconds + elapsedTime
                it.dateLastViewed = DateTimeUtils.getCurrentDateFormat(
                    "MM/dd/yyyy hh:mm:ss a",
                    "America/New_York"
                )

                // contentPosition is in milliseconds and is stored in seconds. For example, 90500
                // becomes 90.5, and a negative value becomes 0.0.
                it.getValidVideoFile()?.currentPosition =
                    ((contentPosition.toDouble() / 1000).coerceAtLeast(0.0))

                // Update lecture video viewing status
                updateLectureFinishedStat(it)
            }
    }

    private fun updateLectureFinishedStat(lecture: Lecture) {
        val isReviewed = lecture.isLectureVideo80PerViewed

        // Compares the old finished flag with the new reviewed state before overwriting the flag.
        // Not finished and now reviewed adds 1, finished and no longer reviewed removes 1, and any
        // other case leaves the count as it is.
        val viewedProgress = if (!lecture.isFinished && isReviewed) {
            courseProgressStat.viewedProgress + 1
        } else if (lecture.isFinished && !isReviewed) {
            courseProgressStat.viewedProgress - 1
        } else {
            courseProgressStat.viewedProgress
        }

        val lastViewedSystemPair = DivisionPair(lecture, currentPlayingLectureIndex)
        // Indexes subjectList directly, so a subject must be loaded at selectedSubjectIndex.
        val lastViewedSubject = DivisionPair(subjectList[selectedSubjectIndex], selectedSubjectIndex)

        lecture.isFinished = isReviewed

        courseProgressStat = courseProgressStat.copy(
            lastViewedSubjectPair = lastViewedSubject,
            lastViewedSystemPair = lastViewedSystemPair,
            viewedProgress = viewedProgress
        )
    }

    val lastViewedLectureAndSubjectOrDefault: Pair<Lecture?, LectureSuperDivisionKotlin> get() {
        val lastViewedLecture = courseProgressStat.lastViewedSystemPair?.lastViewedDivision
        val lastViewedSubject = courseProgressStat.lastViewedSubjectPair?.lastViewedDivision

        // Requires a non-empty subjectList. The fallback also takes the first lecture of that
        // subject, which requires its lecture list to be non-empty when present.
        val defaultSubject = subjectList.first()

        // Falls back to the first subject whenever either half of the last-viewed pair is missing.
        return if (lastViewedSubject != null && lastViewedLecture != null) {
            Pair(lastViewedLecture, lastViewedSubject)

        } else Pair(defaultSubject.lectureList?.first(), defaultSubject)
    }

    fun isViewModelInitialized(): Boolean {
        return ::lectureRepository.isInitialized
    }
}
