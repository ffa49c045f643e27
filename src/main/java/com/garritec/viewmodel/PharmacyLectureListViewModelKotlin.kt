/*
 * Loads a three-level lecture tree (subjects, their systems, each system's lecture topics) from
 * the repository and publishes it through single-shot events. It also derives course progress from
 * that tree. Selection is held as three indices (subject, system, playing lecture), and the
 * getters resolve the current system and topic from them. Navigation moves those indices and
 * restores them when the target system is locked. Search and filtering build a flat row list on a
 * background coroutine, cancelling any earlier run, then swap it in on the main thread and post
 * either a setup or a completion event. initializeRetrofitService must run before any fetch,
 * because the repository is lateinit.
 */
package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import com.garritec.bean.CourseProgressStat
import com.garritec.bean.DivisionPair
import com.garritec.bean.Lecture
import com.garritec.bean.LectureLevel3DivisionKotlin
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.bean.LectureTopic
import com.garritec.bean.is80PercentReviewed
import com.garritec.bean.ui.CombinedItemFilters
import com.garritec.bean.ui.FlatLectureDivisionFromSystemToVideo
import com.garritec.bean.ui.SortByOption
import com.garritec.bean.ui.flattenFromSystemToVideo
import com.garritec.extensions.foldResult
import com.garritec.repositories.LectureRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.DateTimeUtils
import com.garritec.util.QbankConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect

/**
 * Handles lecture list retrieval, filtering, searching and lecture navigation.
 */
class PharmacyLectureListViewModelKotlin : BaseViewModelKotlin() {
    /**
     * Accessing this before initializeRetrofitService throws UninitializedPropertyAccessException.
     */
    private lateinit var lectureRepository: LectureRepositoryKotlin

    val onSubjectListFetched = SingleLiveEvent<List<LectureSuperDivisionKotlin>>()
    val onCourseProgressStatComputed = SingleLiveEvent<Unit>()
    val onFilterInitialized  = SingleLiveEvent<CombinedItemFilters>()
    val onFilterComplete = SingleLiveEvent<Unit>()
    val onFlatDivisionsSetup =  SingleLiveEvent<Unit>()
    val onLectureLoadedInTestWindow = SingleLiveEvent<Int>()
    val onSearchQueryClear = SingleLiveEvent<Unit>()
    val onShowLockedAlert = SingleLiveEvent<Unit>()

    /**
     * The subject tree is cached as the last value of the fetch event, so it stays empty until a
     * fetch succeeds.
     */
    private val subjectList: List<LectureSuperDivisionKotlin>
        get() = onSubjectListFetched.value ?: emptyList()

    /**
     * Systems of the selected subject; empty when selectedSubjectIndex is out of range.
     */
    private val currentSystemList: List<Lecture>
        get() = subjectList.getOrNull(selectedSubjectIndex)?.lectureList ?: listOf()

    /**
     * Lecture topics of the selected system; empty when selectedSystemIndex is out of range.
     */
    private val currentLectureList: List<LectureTopic>
        get() = currentSystemBySelectedIndex?.lectureFileTitleList ?: listOf()

    /**
     * Rows shown in the list. Filter jobs replace this list wholesale on the main thread, and
     * clearSearchAndFilters empties it.
     */
    var flatDivisions : MutableList<FlatLectureDivisionFromSystemToVideo> = mutableListOf()
    /**
     * Carries the subjectIndex it was built for; initializeDefaultFilters reuses it only while
     * that subject stays selected.
     */
    var selectedFilters : CombinedItemFilters? = null
    var tempFilters : CombinedItemFilters? = null
    private var selectedSystemIndex = 0
    var currentPlayingLectureIndex = 0
    var selectedSubjectIndex = 0
    var courseProgressStat = CourseProgressStat()
    var searchQuery = ""
    var lectureOrCramCourse = 0
    var isFilterBottomSheetOpened = false
    /**
     * Each new filter or search run cancels the previous one, so only the latest run replaces
     * flatDivisions.
     */
    private var filterJob: Job? = null

    val lastViewedSystemId: Int?
        get() = courseProgressStat.lastViewedSystemPair?.lastViewedDivision?.subDivisionId

    val lastViewedLectureId: Int?
        get() = courseProgressStat.lastViewedLecturePair?.lastViewedDivision?.firstLectureIdOrNull

    /**
     * A query shorter than the minimum length is treated as no search, and the full filtered list
     * is shown.
     */
    val isSearchMode: Boolean
        get() = searchQuery.length >= QbankConstants.SEARCH_QUERY_MINIMUM_LENGTH

    fun initializeRetrofitService(retrofitService: RetrofitService){
        lectureRepository =  LectureRepositoryKotlin(retrofitService)
    }

    fun fetchSubjectList(){
        // The network is skipped only when a tree is cached and its stats are computed. A
        // totalProgress of 0 (stats pending, or no topics at all) forces a refetch.
        if (subjectList.isNotEmpty() && courseProgressStat.totalProgress != 0) {
            onSubjectListFetched.value = subjectList
            onCourseProgressStatComputed.call()
            return
        }

        // The terminal collect() drives the flow chain. On success, the stats computation starts
        // after the tree is published.
        viewModelScope.launch {
            lectureRepository.getLectureListUnsigned(lectureOrCramCourse)
                .withLoading()
                .foldResult(
                    onSuccess = {
                        onSubjectListFetched.value = it
                        computeLecturesStat(it)
                    },
                    onFailure = { setException(it) }
                ).collect()
        }
    }

    /**
     * Counting runs on Dispatchers.Default, so completion is signalled with postCall rather than a
     * direct value set.
     */
    fun computeLecturesStat(subjectList: List<LectureSuperDivisionKotlin>) {
        viewModelScope.launch(Dispatchers.Default) {
            courseProgressStat = computeCourseProgressStatFor3Levels(subjectList)
            onCourseProgressStatComputed.postCall()
        }
    }

    /**
     * Replaces the whole subject tree, then emits the requested lectureId so the test window can
     * open it.
     */
    fun getLectureListByIdUnsigned(lectureId: Int, qbankId: Int){
        viewModelScope.launch {
            lectureRepository.getLectureListByIdUnsigned(lectureId, qbankId)
                .withLoading()
                .foldResult(
                    onSuccess = {
                        onSubjectListFetched.value = it
                        onLectureLoadedInTestWindow.value = lectureId
                    },
                    onFailure = { setException(it) }
                ).collect()
        }
    }

    /**
     * First topic of the first system of the first subject; the test-window screens read from it.
     */
    private val defaultLecture: LectureTopic?
        get() = subjectList.firstOrNull()?.lectureList?.firstOrNull()?.lectureFileTitleList?.firstOrNull()

    private val level3DivisionsFromTestWindow: List<LectureLevel3DivisionKotlin>
        get() = defaultLecture?.level3DivisionList ?: emptyList()

    val newUserOnboardingLectureName: String get() = defaultLecture?.fileDivisionName.orEmpty()

    val currentViewingSubjectName: String? get() {
        return subjectList.getOrNull(selectedSubjectIndex)?.superDivisionName
    }

    /**
     * The test-window path always uses the default topic, whatever the current selection indices
     * are.
     */
    fun getCompleteLevel3DivisionInLectureDetailsScreen(isFromTestWindow: Boolean): List<LectureLevel3DivisionKotlin> {
        return if (isFromTestWindow) level3DivisionsFromTestWindow
        else currentLectureBySelectedIndex?.level3DivisionList ?: emptyList()
    }

    /**
     * Cached filters are reused only for the same subject, because their system names come from
     * that subject.
     */
    fun initializeDefaultFilters(sortByOptions: List<SortByOption>) {
        if (selectedFilters != null && selectedSubjectIndex == selectedFilters?.subjectIndex) {
            onFilterInitialized.value = selectedFilters
            return
        }

        // Null names are dropped, duplicates removed and the rest sorted, with "All Systems" at
        // index 0. For example, Renal, Cardio, Renal becomes All Systems, Cardio, Renal.
        val systemOptions = currentSystemList
            .mapNotNull { it.subDivisionName }
            .distinct()
            .sorted()
            .toMutableList()
            .apply { add(0, "All Systems") }

        val combinedFilters = CombinedItemFilters(
            filterItems = systemOptions,
            sortByItems = sortByOptions,
            subjectIndex = selectedSubjectIndex
        )
        onFilterInitialized.value = combinedFilters
        selectedFilters = combinedFilters
    }

    /**
     * The full list is rebuilt only if a search was active; a too-short query already shows the
     * full list.
     */
    fun resetSearch() {
        if (isSearchMode) {
            searchQuery = ""
            getCompleteLectureDivisionsWithFilters()
        }
    }

    /**
     * Cancels any running filter job before clearing rows, and emits an event so the UI can clear
     * its query field.
     */
    fun clearSearchAndFilters() {
        searchQuery = ""
        selectedFilters = null
        filterJob?.cancel()
        flatDivisions.clear()
        onSearchQueryClear.call()
    }

    /**
     * Chooses the query-matching or the complete builder according to the current query length.
     */
    fun filterFlatDivisions(isInitialFetch: Boolean = false) {
        if (isSearchMode) getQueryMatchingLectureDivisionsWithFilters(isInitialFetch)
        else getCompleteLectureDivisionsWithFilters(isInitialFetch)
    }

    /**
     * Only the system and topic indices change, with the subject index kept. A system or topic
     * that is not found falls back to index 0.
     */
    fun updateSelectedSystemAndLectureIndex(lectureVideo: LectureTopic, parentSystem: Lecture) {
        var index = currentSystemList.indexOfFirst { it.subDivisionId == parentSystem.subDivisionId }
        selectedSystemIndex = if(index < 0) 0 else index

        index = currentLectureList.indexOfFirst { it.firstLectureIdOrNull == lectureVideo.firstLectureIdOrNull }
        currentPlayingLectureIndex = if(index < 0) 0 else index
    }

    /**
     * Marks the topic finished once its video reaches the reviewed threshold and never unmarks it.
     * viewedProgress rises only on the false-to-true change: at 4 viewed, a first qualifying sync
     * gives 5, and a repeat sync stays at 5.
     */
    fun syncLectureDataInLectureList(updatedVideoPosition: Double) {
        // Timestamp formatted in New York time with the pattern shown.
        val currDate = DateTimeUtils.getCurrentDateFormat("yyyy-MM-dd'T'HH:mm:ss", "America/New_York")
        currentLectureBySelectedIndex?.let { it ->
            val videoFile = it.videoFile
            //Update videoPosition in the current lecture
            it.lastUpdated = currDate
            videoFile?.currentPosition = updatedVideoPosition
            val isReviewed = videoFile?.let { it1 -> it1.is80PercentReviewed() } ?: false
            val isCurrentLectureFinished = it.isFinished
            it.isFinished = isCurrentLectureFinished || isReviewed

            var finishedProgress = courseProgressStat.viewedProgress
            if (!isCurrentLectureFinished && it.isFinished)
                finishedProgress +=1

            // Indexes subjectList and currentSystemList directly, so both selected indices must be
            // in range here. totalProgress is carried over unchanged by copy.
            courseProgressStat =  courseProgressStat.copy(
                lastViewedSubjectPair = DivisionPair(subjectList[selectedSubjectIndex], selectedSubjectIndex),
                lastViewedSystemPair = DivisionPair(currentSystemList[selectedSystemIndex], selectedSystemIndex),
                lastViewedLecturePair =  DivisionPair(it, currentPlayingLectureIndex),
                viewedProgress = finishedProgress,
            )
        }
    }

    /**
     * Per-system version of the two list builders, using the same query and filters.
     */
    fun getLectureVideoDivisionsBySystem(lectureSystem: Lecture): List<FlatLectureDivisionFromSystemToVideo> {
        return if (isSearchMode) {
            lectureSystem.getQueryMatchingDivisions(searchQuery, selectedFilters)
        } else {
            lectureSystem.getDivisionsWithFilterApplied(selectedFilters)
        }
    }

    /**
     * Only systems with at least one match are included. Each one is expanded and adds its
     * flattened system rows, followed by its matches, in system order.
     */
    fun getQueryMatchingLectureDivisionsWithFilters(isInitialFetch: Boolean = false) {
        filterJob?.cancel()
        filterJob = viewModelScope.launch(Dispatchers.Default) {
            var newFlatDivisionList = emptyList<FlatLectureDivisionFromSystemToVideo>()

            currentSystemList.forEach { system ->
                val matchingDivisions = system.getQueryMatchingDivisions(searchQuery, selectedFilters)
                if (matchingDivisions.isNotEmpty()) {
                    system.setExpanded(true)
                    val flattenSystem = system.flattenFromSystemToVideo()
                    newFlatDivisionList = newFlatDivisionList + flattenSystem + matchingDivisions
                }
            }
            // The list is swapped on the main thread, so UI readers never see a list that is still
            // being built.
            withContext(Dispatchers.Main) { flatDivisions = newFlatDivisionList.toMutableList() }
            // Runs on the background dispatcher, which is why onFlatDivisionsUpdate posts instead
            // of setting values.
            onFlatDivisionsUpdate(isInitialFetch)
        }
    }

    /**
     * The first system is always forced open. Systems whose filtered divisions are empty are
     * omitted, and collapsed systems add only their own flattened rows.
     */
    private fun getCompleteLectureDivisionsWithFilters(isInitialFetch: Boolean = false) {
        filterJob?.cancel()
        filterJob = viewModelScope.launch(Dispatchers.Default) {
            currentSystemList.firstOrNull()?.isExpanded?.set(true)
            // Example: A expanded with 3 matches, B collapsed with 2, C with none. This gives A's
            // rows plus 3, then B's rows, and nothing for C.
            val newFlatDivisions = currentSystemList.fold(listOf<FlatLectureDivisionFromSystemToVideo>()) { acc, system ->
                val systemDivisions = system.getDivisionsWithFilterApplied(selectedFilters)
                if (systemDivisions.isNotEmpty()) {
                    acc + system.flattenFromSystemToVideo() +
                           if (system.isExpanded.get()) systemDivisions else emptyList()
                } else {
                    acc
                }
            }
            withContext(Dispatchers.Main) { flatDivisions = newFlatDivisions.toMutableList() }
            onFlatDivisionsUpdate(isInitialFetch)
        }
    }

    /**
     * An initial fetch signals list setup; any later rebuild signals filter completion.
     */
    private fun onFlatDivisionsUpdate(isInitialFetch: Boolean) {
        if (isInitialFetch) onFlatDivisionsSetup.postCall()
        else onFilterComplete.postCall()
    }

    /**
     * False only when all three indices sit on their last positions, or when there are no subjects
     * or systems. With an empty topic list, lastIndex is -1, so topic index 0 differs and the
     * result is true.
     */
    fun hasNextLecture(): Boolean {
        val hasDataToNaveGate = selectedSubjectIndex != subjectList.lastIndex ||
                                selectedSystemIndex != currentSystemList.lastIndex ||
                                currentPlayingLectureIndex != currentLectureList.lastIndex

        return hasDataToNaveGate && subjectList.isNotEmpty() && currentSystemList.isNotEmpty()
    }

    /**
     * True when any index is above 0 and there are subjects and systems to move within.
     */
    fun hasPreviousLecture() : Boolean {
        val hasDataToNaveGate = selectedSubjectIndex != 0 ||
                                selectedSystemIndex != 0 ||
                                currentPlayingLectureIndex != 0

        return hasDataToNaveGate && subjectList.isNotEmpty() && currentSystemList.isNotEmpty()
    }

    /**
     * The starting indices are saved so a move into a locked system can be undone.
     */
    fun getNextLecture(): LectureTopic? {
        if(!hasNextLecture()) return null

        val originalSubjectIndex = selectedSubjectIndex
        val originalSystemIndex = selectedSystemIndex
        val originalPlayingLectureIndex = currentPlayingLectureIndex

        // The cases are checked in order, so the innermost level advances first.
        when{
            //Case 1: There is Additional Lecture in the Current List
            currentPlayingLectureIndex < currentLectureList.lastIndex -> {
                currentPlayingLectureIndex++
            }

            //Case 2: There is Additional System, After the finish of Current System
            selectedSystemIndex < currentSystemList.lastIndex -> {
                // A new system always starts at its first topic.
                selectedSystemIndex++
                currentPlayingLectureIndex = 0
            }

            //Case 3: There is Additional Subject, After the finish of Current Subject
            selectedSubjectIndex < subjectList.lastIndex -> {
                // A new subject starts at its first system and first topic.
                selectedSubjectIndex++
                selectedSystemIndex = 0
                currentPlayingLectureIndex = 0
            }
        }

        return getTargetLectureOrResetIndex(originalPlayingLectureIndex,originalSystemIndex,originalSubjectIndex)
    }

    /**
     * The mirror of getNextLecture: the innermost level steps back first, and the original indices
     * are kept for rollback.
     */
    fun getPreviousLecture(): LectureTopic? {
        if(!hasPreviousLecture()) return null

        val originalSubjectIndex = selectedSubjectIndex
        val originalSystemIndex = selectedSystemIndex
        val originalPlayingLectureIndex = currentPlayingLectureIndex

        when {
            //Case 1: There is Available Lecture in the Current List
            currentPlayingLectureIndex > 0 -> {
                currentPlayingLectureIndex--
            }

            //Case 2: There is Available Previous System, With Same Subject
            selectedSystemIndex > 0 -> {
                // The system index changes before the topic index is read, so lastIndex refers to
                // the earlier system's topics.
                selectedSystemIndex--
                currentPlayingLectureIndex = currentLectureList.lastIndex
            }

            //Case 3: There is Available Previous Subject, moving to its last System
            selectedSubjectIndex > 0 -> {
                // The subject index changes first, so the system and topic lastIndex values are
                // read from the earlier subject.
                selectedSubjectIndex--
                selectedSystemIndex = currentSystemList.lastIndex
                currentPlayingLectureIndex = currentLectureList.lastIndex
            }
        }

        return getTargetLectureOrResetIndex(originalPlayingLectureIndex,originalSystemIndex,originalSubjectIndex)
    }

    /**
     * When the target system is locked, all three indices are restored and a locked alert is
     * raised, returning null. Moving to another subject clears search and filters, since those are
     * tied to one subject. The returned topic may still be null if the index is out of range.
     */
    private fun getTargetLectureOrResetIndex(originalPlayingLectureIndex: Int, originalSystemIndex: Int, originalSubjectIndex: Int): LectureTopic? {
        val currentSystem = currentSystemBySelectedIndex
        return if(currentSystem != null && currentSystem.isLocked){
                    currentPlayingLectureIndex = originalPlayingLectureIndex
                    selectedSystemIndex = originalSystemIndex
                    selectedSubjectIndex = originalSubjectIndex
                    onShowLockedAlert.call()
                    null
                }else{
                    if (originalSubjectIndex != selectedSubjectIndex) {
                        clearSearchAndFilters()
                    }
                    currentLectureBySelectedIndex
                }
    }


    /**
     * Null when the playing index is outside the current topic list.
     */
    val currentLectureBySelectedIndex: LectureTopic?
        get() = currentLectureList.getOrNull(currentPlayingLectureIndex)

    /**
     * Null when selectedSystemIndex is outside the current subject's systems.
     */
    val currentSystemBySelectedIndex: Lecture?
        get() = currentSystemList.getOrNull(selectedSystemIndex)

    /**
     * Makes a single pass over every topic. It counts total and finished topics and tracks the
     * topic with the latest view time.
     */
    private fun computeCourseProgressStatFor3Levels(
        lectureSuperDivisions: List<LectureSuperDivisionKotlin>,
    ): CourseProgressStat {
        var mostRecentlyViewedDateMillis = 0L

        var viewedSubjectPair: DivisionPair<LectureSuperDivisionKotlin>? = null
        var viewedSystemPair: DivisionPair<Lecture>? = null
        var viewedLecturePair: DivisionPair<LectureTopic>? = null

        var totalProgress = 0
        var viewedProgress = 0

        // Step 1: Find the most recently viewed lecture and update totalProgress and currentProgress
        for ((subjectIndex, subject) in lectureSuperDivisions.withIndex()) {
            subject.lectureList?.forEachIndexed { systemIndex, system ->
                system.lectureFileTitleList?.forEachIndexed { lectureIndex, lecture ->
                    totalProgress++

                    if (lecture.isFinished) {
                        viewedProgress++
                    }

                    val lastViewedDate = lecture.dateLastViewedInMillis
                    // A strictly greater test means ties keep the first topic found. Topics with a
                    // time of 0 or less are never chosen, so the pairs stay null if no topic was
                    // viewed. Example: times 0, 500, 500 select the second topic.
                    if (lastViewedDate > mostRecentlyViewedDateMillis) {
                        mostRecentlyViewedDateMillis = lastViewedDate
                        viewedSubjectPair = DivisionPair(subject, subjectIndex)
                        viewedSystemPair = DivisionPair(system, systemIndex)
                        viewedLecturePair = DivisionPair(lecture, lectureIndex)
                    }
                }
            }
        }

        // Return the computed course progress stat
        return CourseProgressStat(
            viewedSubjectPair, viewedSystemPair, viewedLecturePair, totalProgress, viewedProgress
        )
    }

    /**
     * Sets the indices as given, with no bounds checks; out-of-range values make the current
     * getters return null or empty.
     */
    fun updateSelectedIndexForLastViewedRetrieval(subjectIndex: Int, systemIndex: Int, lectureIndex: Int) {
        selectedSubjectIndex = subjectIndex
        selectedSystemIndex = systemIndex
        currentPlayingLectureIndex = lectureIndex
    }
}
