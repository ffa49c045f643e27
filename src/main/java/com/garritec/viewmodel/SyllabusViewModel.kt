/*
 * Holds a syllabus tree and the open lecture for a course screen, and drives its loading, saving,
 * search and navigation. Repository calls run in viewModelScope and report back through
 * SingleLiveEvent fields and the shared loading flag, so initializeService must run before any
 * fetch or save. sectionList is the root of the tree. Nearly every helper walks it by index paths,
 * where each Int picks a child one level deeper. navigationMap stacks those paths per screen
 * level, and the next, previous and lookup helpers read its flattened values and write them back.
 */
package com.garritec.viewmodel

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.garritec.bean.Comment
import com.garritec.bean.DownloadableFile
import com.garritec.bean.Lecture
import com.garritec.bean.Syllabus
import com.garritec.extensions.foldResult
import com.garritec.extensions.orZero
import com.garritec.extensions.takeIfNotEmpty
import com.garritec.repositories.DeckRepositoryKotlin
import com.garritec.repositories.LectureRepositoryKotlin
import com.garritec.repositories.NotesRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.DateTimeUtils
import com.garritec.util.DateUtilsKotlin
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.util.RetrofitUtilsKotlin
import com.garritec.util.retrofit.FlashcardUtil
import java.util.Locale
import java.util.function.Predicate
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Tree walks here use getOrNull where a path may run past the tree. Methods that index directly
 * (updateNextIndices, updatePreviousIndices, getCurrentSyllabusAtLevel,
 * markCurrentLessonCompleteFromFlashcardQuiz) need every index in range.
 */
class SyllabusViewModel : BaseViewModelKotlin() {

    /**
     * Set only by initializeService; calling a repository method before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lectureRepository: LectureRepositoryKotlin
    private lateinit var notesRepository: NotesRepositoryKotlin
    private lateinit var decksRepository: DeckRepositoryKotlin

    /**
     * Root of the syllabus tree; index paths in navigationMap and the navigation helpers are
     * resolved against this list.
     */
    var sectionList: List<Syllabus> = listOf()
    var lecture: Lecture? = null

    var currentSelectedTab = 0
    /**
     * -1 means no syllabus chosen yet; updateIndicesInNavMapFromBundle sets it to the last index
     * of the pushed path, and resetData puts it back to -1.
     */
    var currentSyllabusIndex = -1
    var currentVideoIndex = 0
    var currentChildSyllabusIndex = 0
    /**
     * Keys run 1..size in insertion order and act as a stack of screen levels; flattening values
     * in key order gives the full path from sectionList down to the current entry.
     */
    var navigationMap = linkedMapOf<Int, MutableList<Int>>()

    var taskIndicesList: List<Int>? = null

    var startTime: Long = 0L

    var subscriptionTaskUniqueId = 0
    var studyPlannerPlayBackSpeed = 0f

    var isFreeTrial: Boolean = false
    var isVideoLockedLayoutClosed = false

    var qBankId = 0
    var indexSearchQuery = ""
    var navigateToAssessmentId: Int = 0

    var syllabusForFlashcard: Syllabus? = null

    var shouldShowFlashcardQuizPopup = false
    /**
     * Child indices below the current level-1 section, read by position 0, 1 and 2 in
     * markCurrentLessonCompleteFromFlashcardQuiz, so it needs at least three entries before that
     * call.
     */
    var flashcardQuizIndicesList = mutableListOf<Int>()

    var onLectureFetched: SingleLiveEvent<Void?> = SingleLiveEvent()
    var onSyllabusListFetched: SingleLiveEvent<Void?> = SingleLiveEvent()
    var onLectureSavedEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var onMarkAsFinishedEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var onLessonLecturesFetched: SingleLiveEvent<List<Lecture>> = SingleLiveEvent()
    var onDownloadDocs: SingleLiveEvent<List<DownloadableFile>> = SingleLiveEvent()

    var studyPlannerTaskLectureIds = listOf<Int>()

    /**
     * Reads and writes the base class's isLoading flag directly, so every callback that clears it
     * hides the shared progress indicator.
     */
    private var showProgress: Boolean
        get() = isLoading.get()
        set(value) = isLoading.set(value)

    private fun onError(error: Throwable) = setException(error)

    private fun onNetworkError(error: Throwable) = setException(error)

    /**
     * All three repositories share the one RetrofitService passed in here.
     */
    fun initializeService(retrofitService: RetrofitService) {
        lectureRepository = LectureRepositoryKotlin(retrofitService)
        notesRepository = NotesRepositoryKotlin(retrofitService)
        decksRepository = DeckRepositoryKotlin(retrofitService)
    }

    /**
     * Reuses a tree that is already loaded. Observers get onSyllabusListFetched in both cases, so
     * they can always wait on that one event.
     */
    fun initSyllabusList(qBankId: Int) {
        if (sectionList.isEmpty())
            getSyllabusList(qBankId)
        else
            onSyllabusListFetched.call()
    }

    /**
     * Every outcome fires onSyllabusListFetched so that observers stop waiting. On failure or a
     * thrown error sectionList keeps its previous value, which may be empty.
     */
    fun getSyllabusList(qBankId: Int) {
        viewModelScope.launch {
            lectureRepository.getSyllabusList(qBankId).withLoading()
                .foldResult(
                    onSuccess = {
                        showProgress = false
                        sectionList = it
                        onSyllabusListFetched.call()
                    },
                    onFailure = {
                        showProgress = false
                        onSyllabusListFetched.call()
                        onError(it)
                    },
                    onCatch = {
                        showProgress = false
                        onSyllabusListFetched.call()
                        onNetworkError(it)
                    }
                ).collect()
        }
    }

    /**
     * Only a successful fetch replaces lecture and stamps startTime. On failure the event still
     * fires and lecture keeps its old value, so observers must check it.
     */
    fun getLecture(lectureId: Int) {
        viewModelScope.launch {
            lectureRepository.getLecture(lectureId).withLoading()
                .foldResult(
                    onSuccess = {
                        showProgress = false
                        lecture = it
                        startTime = DateTimeUtils.getCurrentGMTTimeInMilliSeconds()
                        onLectureFetched.call()
                    },
                    onFailure = {
                        showProgress = false
                        onLectureFetched.call()
                        onError(it)
                    },
                    onCatch = {
                        showProgress = false
                        onLectureFetched.call()
                        onNetworkError(it)
                    }
                ).collect()
        }
    }

    /**
     * Runs without withLoading and never touches showProgress, so a save does not show the
     * progress indicator. A successful save resets startTime to the save moment.
     */
    fun saveLecture(
        lecture: Lecture,
        lectureId: Int,
        lesson: Syllabus,
        elapsedTime: Int = 0
    ) {
        viewModelScope.launch {
            lectureRepository.saveLecture(
                lecture,
                lectureId,
                lesson.syllabusId,
                lesson.isFinished,
                getUpdateStudyTaskRequest(
                    lectureId,
                    lesson,
                    elapsedTime
                )
            ).foldResult(
                onSuccess = {
                    onLectureSavedEvent.value = true
                    startTime = DateTimeUtils.getCurrentGMTTimeInMilliSeconds()
                },
                onFailure = {
                    onError(it)
                },
                onCatch = {
                    onNetworkError(it)
                }
            ).collect()
        }
    }

    /**
     * Returns null unless this lecture belongs to a study-planner task. That needs a nonzero
     * subscriptionTaskUniqueId and lectureId listed in studyPlannerTaskLectureIds, both set by
     * updateStudyPlannerProperties.
     */
    private fun getUpdateStudyTaskRequest(
        lectureId: Int,
        currentSyllabus: Syllabus,
        elapsedTime: Int
    ): JsonObject? {
        var updateStudyTaskRequest: JsonObject? = null
        if (subscriptionTaskUniqueId != 0 && studyPlannerTaskLectureIds.contains(lectureId)) {
            updateStudyTaskRequest = JsonObject().apply {
                addProperty("skipAutomaticCompletion", true)
                addProperty("subscriptionTaskUniqueId", subscriptionTaskUniqueId)
                addProperty("isTaskFinished", currentSyllabus.isFinished)
                addProperty("timeSpentInSeconds", elapsedTime)
            }
        }
        return updateStudyTaskRequest
    }

    /**
     * The event value echoes isFinished, so observers learn which state was saved. With the
     * default syllabusId the request still carries studyPlannerContentId 0.
     */
    fun syllabusMarkAsCompleted(syllabusIds: List<Int>, isFinished: Boolean, syllabusId: Int = 0) {
        viewModelScope.launch {
            lectureRepository.syllabusMarkAsCompleted(
                syllabusIds,
                isFinished,
                getUpdateStudyTaskRequestForMarkAsComplete(syllabusId)
            ).withLoading().foldResult(
                onSuccess = {
                    showProgress = false
                    onMarkAsFinishedEvent.value = isFinished
                },
                onFailure = {
                    showProgress = false
                    onError(it)
                },
                onCatch = {
                    showProgress = false
                    onNetworkError(it)
                }

            ).collect()
        }
    }

    private fun getUpdateStudyTaskRequestForMarkAsComplete(syllabusId: Int): JsonObject {
        return JsonObject().apply {
            addProperty("studyPlannerContentId", syllabusId)
        }
    }

    /**
     * Results go only to onLessonLecturesFetched and are not stored on the view model.
     */
    fun getLectureListByLesson(
        superDivisionId: Int,
        subDivisionId: Int,
        level3DivisionId: Int,
        level4DivisionId: Int,
        qBankId: Int
    ) {
        viewModelScope.launch {
            lectureRepository.getLectureListByLesson(
                superDivisionId, subDivisionId, level3DivisionId, level4DivisionId, qBankId
            ).withLoading().foldResult(
                onSuccess = {
                    showProgress = false
                    onLessonLecturesFetched.value = it
                },
                onFailure = {
                    showProgress = false
                    onError(it)
                },
                onCatch = {
                    showProgress = false
                    onNetworkError(it)
                }
            ).collect()
        }
    }

    /**
     * lessonIndex -1 selects the topic itself. For example (0, 2, -1) returns topic 2 of section
     * 0. A lesson index on a topic with no children also returns the topic, while an out-of-range
     * lesson index returns null.
     */
    fun getSyllabusFromIndices(
        sectionIndex: Int,
        topicIndex: Int,
        lessonIndex: Int
    ): Syllabus? {
        return if (lessonIndex > -1 &&
            !sectionList.getOrNull(sectionIndex)?.syllabusList?.getOrNull(topicIndex)?.syllabusList.isNullOrEmpty()
        )
            sectionList.getOrNull(sectionIndex)?.syllabusList?.getOrNull(topicIndex)?.syllabusList?.getOrNull(
                lessonIndex
            )
        else sectionList.getOrNull(sectionIndex)?.syllabusList?.getOrNull(topicIndex)
    }

    /**
     * For the three product checks, only direct children with the lecture content type are listed.
     * Every other product lists the names of all grandchildren instead. Entries without a name are
     * skipped.
     */
    fun getLessons(levelOneSyllabus: Syllabus, qBankId: Int): ArrayList<String> {
        val lecturesList = arrayListOf<String>()
        levelOneSyllabus.syllabusList?.forEach { syllabus ->
             if (CommonUtils.isCMTProduct(qBankId) || CommonUtils.isCIAProduct(qBankId) || (qBankId == QbankEnums.QBANK_ID.CIMA.qbankId)) {
                if (syllabus.contentTypeId == QbankConstants.LECTURE_CONTENT_TYPE_ID) //for level 2 lessons are shown only when contentTypeId is equal to 1
                    syllabus.name?.let { lecturesList.add(it) }
            } else syllabus.syllabusList.let {
                it?.forEach { childSyllabus ->
                    childSyllabus.name?.let { name -> lecturesList.add(name) }
                }
            }
        }
        return lecturesList
    }

    /**
     * The result runs from the deepest entry up to its top-level ancestor. If no lecture is found,
     * the first chain of entries whose content type is not 2 is used instead.
     */
    fun getLastVisitedSyllabusesList(syllabusList: List<Syllabus>?): MutableList<Syllabus> {
        if (syllabusList.isNullOrEmpty()) return mutableListOf()
        val lastVisitedSyllabusesList = getLastVisitedSyllabusesListRecursive(syllabusList)
        // The recursive result is never null here, so this branch runs only when it is empty.
        if (lastVisitedSyllabusesList.isNullOrEmpty())
            getFirstLevelSyllabusesList(syllabusList, lastVisitedSyllabusesList)
        return lastVisitedSyllabusesList
    }

    /**
     * Recursion happens before the add, so the list ends up deepest-first, matching the order of
     * the recursive search.
     */
    private fun getFirstLevelSyllabusesList(
        syllabusList: List<Syllabus>, lastVisitedSyllabusesList: MutableList<Syllabus>
    ) {
        syllabusList.find {
            it.contentTypeId != 2
        }?.let { firstLevelSyllabus ->
            if (!firstLevelSyllabus.syllabusList.isNullOrEmpty())
                getFirstLevelSyllabusesList(
                    firstLevelSyllabus.syllabusList!!, lastVisitedSyllabusesList
                )

            // Adding first level only child to lastVisitedSyllabusesList
            lastVisitedSyllabusesList.add(firstLevelSyllabus)
        }
    }

    /**
     * Shares one output list across the recursion, whose first element is always the newest
     * lecture found so far. A lecture replaces it when none is held yet, or when it has a view
     * date and the held one has none or an earlier date. So the first lecture met wins even
     * without a date until a dated one appears. Unlocked entries are also marked inactive and
     * collapsed as they are visited.
     */
    private fun getLastVisitedSyllabusesListRecursive(
        syllabusList: List<Syllabus>, lastVisitedSyllabusesList: MutableList<Syllabus> = mutableListOf()
    ): MutableList<Syllabus> {
        var latestSyllabus = lastVisitedSyllabusesList.firstOrNull()
        syllabusList.forEach { currentSyllabus ->
            if (currentSyllabus.isLocked) {
                currentSyllabus.isActiveSyllabus = false
                return@forEach
            }

            if ((currentSyllabus.contentTypeId == QbankConstants.LECTURE_CONTENT_TYPE_ID) &&
                (latestSyllabus == null ||
                        currentSyllabus.dateLastViewed?.run {
                            latestSyllabus?.dateLastViewed == null ||
                                    DateUtilsKotlin.getTimeInMilliSeconds(latestSyllabus?.dateLastViewed ?: "") <
                                    DateTimeUtils.getTimeInMilliSeconds(this)
                        } == true
                        )
            ) {
                // A newer lecture discards the previous chain entirely, and its ancestors are
                // appended as the recursion unwinds.
                lastVisitedSyllabusesList.clear()
                lastVisitedSyllabusesList.add(currentSyllabus)
                latestSyllabus = currentSyllabus
            } else {
                currentSyllabus.syllabusList.takeIf { !it.isNullOrEmpty() }
                    ?.apply {
                        // A size change after the nested call is taken to mean that the subtree
                        // supplied a newer lecture, so this entry is appended as its ancestor.
                        val previousSize = lastVisitedSyllabusesList.size
                        getLastVisitedSyllabusesListRecursive(this, lastVisitedSyllabusesList)
                        latestSyllabus = lastVisitedSyllabusesList.firstOrNull()
                        if (previousSize != lastVisitedSyllabusesList.size)
                            lastVisitedSyllabusesList.add(currentSyllabus)
                    }
            }
            currentSyllabus.isActiveSyllabus = false
            currentSyllabus.isExpanded.set(false)
        }
        return lastVisitedSyllabusesList
    }

    /**
     * Removes matches from the given list in place. Each child list is replaced with a pruned
     * mutable copy, so nested lists on the Syllabus objects are reassigned.
     */
    internal fun getPrunedList(
        syllabusList: MutableList<Syllabus>, removalPredicate: Predicate<Syllabus>
    ): MutableList<Syllabus> {
        syllabusList.removeIf(removalPredicate)
        syllabusList.forEach { syllabus ->
            syllabus.syllabusList.takeIfNotEmpty()?.let {
                syllabus.syllabusList = getPrunedList(it.toMutableList(), removalPredicate)
            }
        }
        return syllabusList
    }

    /**
     * Walks one level deeper per matched id, checking idOrSyllabusId or contentId. For example,
     * ids [10, 25] with 10 at top index 2 and 25 at index 0 of its children give [2, 0]. An id
     * with no match is skipped and the next id is searched at the same level.
     */
    fun getIndicesFromSyllabusIds(syllabusList: List<Syllabus>?, syllabusIds: List<Int>): List<Int> {
        if (syllabusList.isNullOrEmpty()) return listOf()
        val indicesList = mutableListOf<Int>()
        var list = syllabusList
        syllabusIds.forEach {
            list?.run {
                val index = indexOfFirst { syllabus -> it in listOf(syllabus.idOrSyllabusId, syllabus.contentId) }
                if (index != -1) {
                    indicesList.add(index)
                    list = get(index).syllabusList
                }
            }
        }
        return indicesList
    }

    /**
     * Returns (total, completed) summed over the given entries only; nested lists are not walked,
     * so the per-entry counts must already be aggregates.
     */
    fun getTotalAndCompletedLessonsCount(syllabusList: List<Syllabus>): Pair<Int, Int> {
        var totalLessonsCount = 0
        var completedLessonsCount = 0
        syllabusList.forEach {
            totalLessonsCount += it.totalLessonsCount
            completedLessonsCount += it.completedLessonsCount
        }
        return Pair(totalLessonsCount, completedLessonsCount)
    }

    /**
     * Returns true if any entry along the path is locked, not only the last one. An index that is
     * out of range leaves the walk at the same level for the next index.
     */
    fun isLastLevelSyllabusLocked(
        syllabusList: List<Syllabus>,
        syllabusIndices: List<Int>
    ): Boolean {
        var list: List<Syllabus>? = syllabusList
        syllabusIndices.forEach {
            list?.getOrNull(it)?.run {
                if (isLocked) return true
                list = this.syllabusList
            }
        }
        return false
    }

    /**
     * Turns an index path in filteredSyllabusList into the matching path in originalSyllabusList
     * by comparing ids level by level. The list passed in is rewritten in place. An id not found
     * at its level is dropped, and the walk stays on that level.
     */
    fun updateWithOriginalIndices(originalSyllabusList: List<Syllabus>, adapterSyllabusIndices: MutableList<Int>) {
        val adapterSyllabusIds = mutableListOf<Int>()
        var list: List<Syllabus>? = filteredSyllabusList
        adapterSyllabusIndices.forEach { index ->
            list?.getOrNull(index)?.run {
                adapterSyllabusIds.add(id)
                list = syllabusList
            }
        }
        adapterSyllabusIndices.clear()
        var originalSyllabusesList: List<Syllabus>? = originalSyllabusList
        adapterSyllabusIds.forEach { id ->
            originalSyllabusesList?.withIndex()?.find { it.value.id == id }?.apply {
                adapterSyllabusIndices.add(index)
                originalSyllabusesList = value.syllabusList
            }
        }
    }

    internal fun parseLectureAndLectureFilesMap() {
        lecture?.apply {
            RetrofitUtilsKotlin.parseLecture(this, false)
            RetrofitUtilsKotlin.parseLectureFilesMap(this, null, true)
        }
    }

    /**
     * Any non-zero index means an earlier entry exists somewhere on the path; for example [0, 0,
     * 1] returns true.
     */
    fun hasOverallPreviousLecture(indicesList: List<Int>): Boolean {
        return indicesList.any { it > 0 }
    }

    /**
     * Returns true as soon as some level's index is not the last among its siblings. For example,
     * with 3 sections and path [2, 0] under a single-child section, both checks fail and the
     * result is false. A null child list ends the walk with false.
     */
    fun hasOverallNextLecture(indicesList: List<Int>): Boolean {
        var syllabusList = sectionList
        indicesList.forEach { index ->
            if (index < syllabusList.size - 1)
                return true
            syllabusList = syllabusList[index].syllabusList ?: return false
        }
        return false
    }

    /**
     * Depth-first search, so when several entries point at the same lecture, the first in tree
     * order is returned.
     */
    fun getSyllabusOfCurrentLecture(syllabusList: List<Syllabus> = sectionList): Syllabus? {
        syllabusList.forEach {
            if (it.contentTypeId == QbankConstants.LECTURE_CONTENT_TYPE_ID && it.contentId == lecture?.lectureId) {
                return it
            }
            it.syllabusList.takeIfNotEmpty()?.let { childList ->
                val syllabus = getSyllabusOfCurrentLecture(childList)
                if (syllabus != null)
                    return syllabus
            }
        }
        return null
    }

    /**
     * With more than one video, the current video's file id and the LECTURE_FILE type are used.
     * With exactly one video the block yields Unit, so the ebook branch is skipped and the lecture
     * id with the LECTURE type is kept. Only a null or empty video list falls through to the ebook
     * file. currentVideoIndex must be within videoFiles.
     */
    fun getContentIdForFeedback(): Comment {
        var contentId = lecture?.lectureId ?: return Comment()
        var courseContentTypeId = QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId()
        lecture?.videoFiles.takeIfNotEmpty()?.run {
            if (size > 1) {
                contentId = get(currentVideoIndex).id
                courseContentTypeId = QbankEnums.CourseContentType.LECTURE_FILE.getcourseContentTypeId()
            }
        } ?: lecture?.ebookFile?.run {
            contentId = id
            courseContentTypeId = QbankEnums.CourseContentType.LECTURE_FILE.getcourseContentTypeId()
        }
        return Comment().apply { this.id = contentId; this.courseContentTypeId = courseContentTypeId }
    }

    /**
     * Writes the deck color and the level-3 division name onto the lecture's own flashcard objects
     * before converting them. Returns null when there is no lecture or flashcard list.
     */
    fun getConvertedFlashcards(defaultDeckColor: String?): List<Flashcard>? {
        return lecture?.lectureFlashcardList?.run {
            forEach { it.apply { deckColor = defaultDeckColor; deckName = lecture?.level3DivisionName } }
            FlashcardUtil.convertFlashCardsObject(this, 0)
        }
    }

    /**
     * A null or empty list leaves the lecture's flashcards unchanged.
     */
    fun updateLectureFlashcards(modifiedFlashcards: List<Flashcard>?) {
        modifiedFlashcards.takeIfNotEmpty()?.apply {
            lecture?.lectureFlashcardList = map { FlashcardUtil.convertFlashCardObject(it) }
        }
    }

    /**
     * Blank notes are never sent. Every outcome only clears progress, so a failure here does not
     * reach setException.
     */
    fun saveLectureNotes(lecture: Lecture) {
        if (lecture.userNotes.isNullOrBlank()) return
        viewModelScope.launch {
            notesRepository.updateLectureNotes(lecture.lectureId, lecture.userNotes!!).withLoading()
                .foldResult(
                    onSuccess = { showProgress = false },
                    onFailure = { showProgress = false },
                    onCatch = { showProgress = false }
                ).collect()
        }
    }

    // region Search related variables and functions
    var searchQuery = ""
    /**
     * Navigation indices produced while searching refer to this list; updateWithOriginalIndices
     * maps them back to the full tree.
     */
    var filteredSyllabusList: MutableList<Syllabus> = arrayListOf()

    val isSearchMode: Boolean
        get() = searchQuery.length >= QbankConstants.SEARCH_QUERY_MINIMUM_LENGTH

    /**
     * Names are lowercased with Locale.ROOT but searchQuery is compared as stored, so a query with
     * uppercase letters never matches. A matching entry is copied collapsed with all its original
     * children. A non-matching entry is kept only when some descendant matches, copied with just
     * those matching children and expanded. Filtered-out entries drop their whole subtree.
     */
    fun getQueryMatchingSyllabusList(
        syllabusList: List<Syllabus>?,
        allowLectureContentType: Boolean = false,
        restrictedTargetTypeIds: List<Int> = listOf()
    ): List<Syllabus> {
        if (syllabusList == null) return listOf()

        val allowedSyllabusList = syllabusList.filter {
            it.questionTargetTypeId !in restrictedTargetTypeIds && (allowLectureContentType || it.contentTypeId != QbankConstants.LECTURE_CONTENT_TYPE_ID)
        }
        val queryMatchingSyllabusList = mutableListOf<Syllabus>()
        allowedSyllabusList.forEach {
            queryMatchingSyllabusList.addAll(
                when {
                    it.name?.lowercase(Locale.ROOT)?.contains(searchQuery) == true -> listOf(
                        it.copy(isExpanded = ObservableBoolean(false))
                    )

                    else -> {
                        getQueryMatchingSyllabusList(
                            it.syllabusList, allowLectureContentType, restrictedTargetTypeIds
                        ).takeIf { childList -> childList.isNotEmpty() }?.run {
                            listOf(
                                it.copy(
                                    syllabusList = this.toMutableList(), isExpanded = ObservableBoolean(true)
                                )
                            )
                        } ?: listOf()
                    }
                }
            )
        }
        return queryMatchingSyllabusList
    }

    /**
     * Lecture entries contribute their contentId, and other entries contribute their subtree's
     * joined string as a single item. For example, [lecture 5, topic[lecture 7, lecture 9]] gives
     * "5,7,9". Subtrees without lectures add nothing, so no empty items appear between commas.
     */
    fun getContentIds(syllabusList: List<Syllabus>?): String {
        if (syllabusList.isNullOrEmpty()) return ""
        return syllabusList.fold(mutableListOf<Any>()) { acc, item: Syllabus ->
            acc.addAll(
                when (item.contentTypeId) {
                    QbankConstants.LECTURE_CONTENT_TYPE_ID -> listOf(item.contentId)
                    else -> getContentIds(item.syllabusList)
                        .takeIf { it.isNotEmpty() }?.let { listOf(it) } ?: listOf()
                }
            )
            acc
        }.joinToString(",")
    }

    // endregion

    // region Syllabus Navigation Handler
    fun updateNavigationMap(indicesList: List<Int>? = null) {
        // A null or empty list pops the top entry, keyed by the current size; anything else is
        // pushed under size + 1, which keeps keys contiguous from 1.
        if (indicesList.isNullOrEmpty())
            navigationMap.remove(navigationMap.size)
        else navigationMap[navigationMap.size + 1] = indicesList.toMutableList()
    }

    /**
     * Splits the flat list back into chunks sized like the existing entries. For example {1:[0,2],
     * 2:[1]} with flat [0,2,2] becomes {1:[0,2], 2:[2]}. The chunks are subList views of
     * indicesList, so the flat list must not change size afterwards.
     */
    private fun updateIndicesInMap(indicesList: MutableList<Int>) {
        var startIndex = 0
        val newMap = linkedMapOf<Int, MutableList<Int>>()
        navigationMap.forEach { (key, value) ->
            newMap[key] = indicesList.subList(
                startIndex, startIndex + value.size
            ).also { list -> startIndex += value.size }
        }
        navigationMap = newMap
    }

    /**
     * Changes only the last index of the top entry; an empty map leaves nothing to change.
     */
    fun updateLastIndexInNavMap(newIndex: Int) {
        navigationMap[navigationMap.size]?.run { set(lastIndex, newIndex) }
    }

    /**
     * When the first study-planner lecture id is positive, the path is found by searching for that
     * id. Otherwise the four division ids from the bundle are used, with missing ones (-1) and
     * non-positive ones dropped. The result is pushed as a new map entry.
     */
    fun updateIndicesInNavMapFromBundle(bundle: Bundle?, topLevelProductId: Int, qBankId: Int) {
        bundle ?: return
        val lectureIndicesList = when (studyPlannerTaskLectureIds.firstOrNull().orZero() > 0) {
            true -> getIndicesListFromLastLevelDivId(
                studyPlannerTaskLectureIds.firstOrNull().orZero(), topLevelProductId, qBankId
            )
            else -> getIndicesFromSyllabusIds(
                sectionList,
                listOf(
                    bundle.getInt("SUPER_DIVISION_ID", -1),
                    bundle.getInt("SUB_DIVISION_ID", -1),
                    bundle.getInt("LEVEL_3_DIVISION_ID", -1),
                    bundle.getInt("LEVEL_4_DIVISION_ID", -1)
                ).filter { it > 0 }.toMutableList()
            )
        }
        updateNavigationMap(lectureIndicesList)
        // An empty path leaves currentSyllabusIndex at 0.
        currentSyllabusIndex = lectureIndicesList.lastOrNull().orZero()
    }

    /**
     * Builds the id path from the top level down to the target. MCAT or sub-header products mark a
     * lecture target with -1, and the final filter drops that marker and any other non-positive
     * id.
     */
    private fun getHierarchicalSyllabusIdsByLastLevelId(
        lectureId: Int,
        topLevelProductId: Int,
        qBankId: Int,
        syllabusList: List<Syllabus> = sectionList
    ): MutableList<Int> {
        val indices = mutableListOf<Int>()
        updateHierarchicalSyllabusIdsRecursive(
            lectureId,
            topLevelProductId == QbankEnums.TopLevelProduct.MCAT.topLevelProductId || CommonUtilsKotlin.containsSubHeaders(qBankId),
            indices,
            syllabusList
        )
        return indices.filter { it > 0 }.toMutableList()
    }

    private fun updateHierarchicalSyllabusIdsRecursive(
        lastLevelDivId: Int,
        shouldIgnoreLectureContentType: Boolean,
        indicesList: MutableList<Int>,
        syllabusList: List<Syllabus>
    ) {
        // Relies on forEach being inline, so each return leaves the whole function as soon as the
        // target is handled. For example, target 42 under topic 7 under section 3 gives [3, 7,
        // 42], or [3, 7] once a lecture marker is filtered.
        syllabusList.forEach { syllabus ->
            // Matches either the syllabus id or the content id
            if (lastLevelDivId in listOf(
                    syllabus.idOrSyllabusId,
                    syllabus.contentId
                )
            ) {
                when {
                    // A lecture entry is marked with -1 so it is filtered out later
                    syllabus.contentTypeId == QbankConstants.LECTURE_CONTENT_TYPE_ID &&
                            shouldIgnoreLectureContentType -> {
                        indicesList.add(-1)
                    }

                    else -> indicesList.add(lastLevelDivId)
                }
                // A match stores the searched id rather than the entry's own id, since it may have
                // matched through contentId.
                return
            }
            syllabus.syllabusList.takeIf { !it.isNullOrEmpty() }?.run {
                updateHierarchicalSyllabusIdsRecursive(
                    lastLevelDivId, shouldIgnoreLectureContentType, indicesList, this
                )
                // The list is shared and grows only on a match, so non-empty means the target lies
                // in this subtree; each ancestor then prepends its own id on the way up.
                if (indicesList.isNotEmpty()) {
                    indicesList.add(0, syllabus.id)
                    return
                }
            }
        }
    }

    // User will click the next button on the overall lecture list
    fun handleOverallNextNavigation() {
        // The flattened path is advanced and then split back into the map, so each entry keeps its
        // original length.
        val indicesList = navigationMap.values.flatten().toMutableList()
        updateNextIndices(indicesList)
        updateIndicesInMap(indicesList)
    }

    /**
     * Advances the path like an odometer. The leaf steps forward or wraps to 0, and a parent steps
     * forward only when every deeper index is 0 after recursion. For example, with two sections
     * and three children under section 0, [0, 2] becomes [1, 0]. At depth 0 the last section does
     * not wrap, so a path at the very end stays where it is.
     */
    private fun updateNextIndices(
        indicesList: MutableList<Int>, syllabusList: List<Syllabus> = sectionList, depth: Int = 0
    ) {
        val syllabus = syllabusList[indicesList[depth]]
        if (!syllabus.syllabusList.isNullOrEmpty()) {
            updateNextIndices(indicesList, syllabus.syllabusList!!, depth + 1)
            // All lower indices at 0 after recursion mean the child level wrapped, so this level has
            // to move on by one.
            if (indicesList.drop(depth + 1).all { it == 0 }) {
                when {
                    indicesList[depth] < syllabusList.size - 1 -> indicesList[depth] = indicesList[depth] + 1
                    depth > 0 -> indicesList[depth] = 0
                }
            }
        } else when {
            indicesList[depth] < syllabusList.size - 1 -> indicesList[depth] = indicesList[depth] + 1
            else -> indicesList[depth] = 0
        }
    }

    // User will click the previous button on the overall lecture list
    fun handleOverallPreviousNavigation() {
        val indicesList = navigationMap.values.flatten().toMutableList()
        updatePreviousIndices(indicesList)
        updateIndicesInMap(indicesList)
    }

    /**
     * parentSyllabus is the previous sibling of the current entry, or the last child of its own
     * parent when none exists, so a wrap-around can land on the last child there. For example,
     * with sections A[a0, a1] and B[b0], path [1, 0] becomes [0, 1], which is a1.
     */
    private fun updatePreviousIndices(
        indicesList: MutableList<Int>, parentSyllabus: Syllabus? = null,
        syllabusList: List<Syllabus> = sectionList, depth: Int = 0
    ) {
        val syllabus = syllabusList[indicesList[depth]]
        if (!syllabus.syllabusList.isNullOrEmpty()) {
            updatePreviousIndices(
                indicesList,
                syllabusList.getOrNull(indicesList[depth] - 1) ?: parentSyllabus?.syllabusList?.lastOrNull(),
                syllabus.syllabusList!!,
                depth + 1
            )

            // To represent that its the first child so have to select the last element of previous level
            if (indicesList[depth] < 0) {
                // Lowering the parent index may itself produce -1, which the level above handles
                // after its recursive call returns.
                indicesList.getOrNull(depth - 1)?.let { indicesList[depth - 1] = it - 1 }
                // With no parentSyllabus, as at depth 0, the index falls back to 0.
                indicesList[depth] = parentSyllabus?.syllabusList?.lastIndex?.coerceAtLeast(0).orZero()
            }
        } else when {
            indicesList[depth] > 0 -> indicesList[depth] = indicesList[depth] - 1
            else -> {
                indicesList.getOrNull(depth - 1)?.let { indicesList[depth - 1] = it - 1 }
                indicesList[depth] = parentSyllabus?.syllabusList?.lastIndex?.coerceAtLeast(0).orZero()
            }
        }
    }

    /**
     * Follows the flattened path and returns the sibling list at the deepest level whose chosen
     * entry has children. Excluding the last index returns the level one step up, for screens that
     * show the previous level.
     */
    fun getSyllabusListForCurrentScreen(excludeLastIndexInMap: Boolean = false): List<Syllabus> {
        var syllabusList = sectionList
        val indicesList = navigationMap.values.flatten().toMutableList()

        // We need to get previous level for previous cases(Overall or Internal Navigation)
        if (excludeLastIndexInMap && indicesList.isNotEmpty())
            indicesList.removeAt(indicesList.lastIndex)

        indicesList.forEach { index ->
            when (val childList = syllabusList.getOrNull(index)?.syllabusList) {
                // A list with no children counts as the bottom, since the empty-list branch
                // matches any empty list by equality.
                null, listOf<Syllabus>() -> return syllabusList
                else -> syllabusList = childList
            }
        }
        return syllabusList
    }

    /**
     * level is 1-based. If the path is shorter than level, or reaches an entry without children,
     * the deepest entry reached is returned. An empty path returns the first section, so
     * sectionList must not be empty.
     */
    fun getCurrentSyllabusAtLevel(level: Int): Syllabus {
        var syllabusList = sectionList
        val indicesList = navigationMap.values.flatten()
        if (indicesList.isEmpty()) return sectionList.first()
        var index = 0
        var syllabus = syllabusList[indicesList.first()]
        run forEachLoop@{
            indicesList.forEach {
                index += 1
                syllabus = syllabusList.getOrNull(it) ?: return syllabus
                if (index == level) return syllabus
                when (val childList = syllabus?.syllabusList) {
                    null, listOf<Syllabus>() -> return@forEachLoop
                    else -> syllabusList = childList
                }
            }
        }
        return syllabus
    }

    //If levels param not passed, it will coerce indefinitely based on navigationMap
    fun getCurrentSyllabusAtLevels(levels: List<Int> = listOf()): List<Syllabus> {
        var syllabusList = sectionList
        var index = 0
        val syllabus = mutableListOf<Syllabus>()
        val indicesList = navigationMap.values.flatten()
        if (indicesList.isEmpty()) return syllabus
        run forEachLoop@{
            indicesList.forEach {
                index += 1
                syllabusList.getOrNull(it)?.run {
                    if (levels.isEmpty() || index in levels) syllabus.add(this)
                    when (val childList = syllabusList.getOrNull(it)?.syllabusList) {
                        null, listOf<Syllabus>() -> return@forEachLoop
                        else -> syllabusList = childList
                    }
                } ?: return syllabus
            }
        }
        return syllabus
    }
    // endregion

    // region Study Planner
    fun updateStudyPlannerProperties(bundle: Bundle) {
        // Bundle.getInt returns 0 for a missing key, so without LECTURE_IDS the list holds 0 when
        // LECTURE_ID is absent. That makes getUpdateStudyTaskRequest match only lectureId 0.
        studyPlannerTaskLectureIds = bundle.getIntegerArrayList("LECTURE_IDS") ?: listOf(bundle.getInt("LECTURE_ID"))
        subscriptionTaskUniqueId = bundle.getInt("SUBSCRIPTION_TASK_UNIQUE_ID")
        studyPlannerPlayBackSpeed = bundle.getDouble("VIDEO_PLAYBACK_SPEED").toFloat()
    }
    // endregion

    //region Flashcards
    fun markCurrentLessonCompleteFromFlashcardQuiz() {
        val indicesList = navigationMap.values.flatten()

        // Level 1, 2, 3 and 4
        val currentSyllabusHierarchy = mutableListOf<Syllabus?>(
            sectionList[indicesList.first().orZero()],
            sectionList[indicesList.first().orZero()].syllabusList?.get(flashcardQuizIndicesList[0].orZero()),
            sectionList[indicesList.first().orZero()].syllabusList?.get(flashcardQuizIndicesList[0].orZero())?.syllabusList?.get(
                flashcardQuizIndicesList[1].orZero()
            ),
            sectionList[indicesList.first().orZero()].syllabusList?.get(flashcardQuizIndicesList[0].orZero())?.syllabusList?.get(
                flashcardQuizIndicesList[1].orZero()
            )?.syllabusList?.get(flashcardQuizIndicesList[2].orZero())
        )
        // Only the top-level section's completed count is raised; the middle levels keep their
        // counts.
        currentSyllabusHierarchy.firstOrNull()?.run { completedLessonsCount += 1 }

        // Runs bottom-up so that each parent sees its children's updated flags. An entry with no
        // child list counts as finished.
        currentSyllabusHierarchy.reversed().forEach {
            if (it == null) return@forEach
            it.isFinished = it.syllabusList?.all { child -> child.isFinished } ?: true
        }
    }

    /**
     * Nothing happens without stats on syllabusForFlashcard. Review count is whatever remains: for
     * example, total 20 with new 5 and learning 3 gives review 12.
     */
    fun updateFlashcardStatsCount(currentStudyDeck: Deck?) {
        val flashcardStats = syllabusForFlashcard?.flashcardStats ?: return
        flashcardStats.newCount = currentStudyDeck?.newCount.orZero()
        flashcardStats.learningCount =
            currentStudyDeck?.flashcardList?.count {
                it.studyStatusId == QbankEnums.FlashcardStudyStatusIdEnums.LEARNING ||
                        it.studyStatusId == QbankEnums.FlashcardStudyStatusIdEnums.RELEARNING
            }.orZero()
        flashcardStats.reviewCount =
            flashcardStats.totalCount - flashcardStats.newCount - flashcardStats.learningCount
    }

    /**
     * Returns -1 when there are no stats. Start needs every card new and isFromReset true, so an
     * all-new deck with isFromReset false falls through. Complete needs every card in review, and
     * any other mix is Resume.
     */
    fun getCurrentFlashcardQuizStatusId(isFromReset: Boolean = true): Int {
        val flashcardStats = syllabusForFlashcard?.flashcardStats ?: return -1
        return when {
            flashcardStats.newCount == flashcardStats.totalCount && isFromReset ->
                QbankEnumsKotlin.FlashcardQuizStatus.Start.flashcardQuizStatusId

            flashcardStats.reviewCount == flashcardStats.totalCount ->
                QbankEnumsKotlin.FlashcardQuizStatus.Complete.flashcardQuizStatusId

            else -> QbankEnumsKotlin.FlashcardQuizStatus.Resume.flashcardQuizStatusId
        }
    }
    //endregion

    fun resetData() {
        lecture = null
        indexSearchQuery = ""
        currentSelectedTab = 0
        currentVideoIndex = 0
        currentSyllabusIndex = -1
        currentChildSyllabusIndex = 0
    }

    // region Internal Navigation
    fun getHierarchicalSyllabusesFromIndices(syllabusList: List<Syllabus>, indicesList: List<Int>): MutableList<Syllabus> {
        var currentSyllabusList = syllabusList
        val syllabuses = mutableListOf<Syllabus>()
        indicesList.forEach { index ->
            val currentSyllabus = currentSyllabusList.getOrNull(index) ?: return syllabuses
            syllabuses.add(currentSyllabus)
            currentSyllabusList = currentSyllabus.syllabusList ?: listOf()
        }
        return syllabuses
    }

    /**
     * Returns the deepest entry reached before an out-of-range index. It is null only for an empty
     * path or an invalid first index.
     */
    fun getLastLevelSyllabusFromHierarchicalIndices(syllabusList: List<Syllabus>, indicesList: List<Int>): Syllabus? {
        var currentSyllabusList = syllabusList
        var currentSyllabus: Syllabus? = null
        indicesList.forEach { index ->
            currentSyllabus = currentSyllabusList.getOrNull(index) ?: return currentSyllabus
            currentSyllabusList = currentSyllabus?.syllabusList ?: listOf()
        }
        return currentSyllabus
    }

    /**
     * Converts a lecture or division id into an id path, then into an index path, both searched
     * from sectionList.
     */
    fun getIndicesListFromLastLevelDivId(
        lastLevelDivId: Int,
        topLevelProductId: Int,
        qBankId: Int,
        syllabusList: List<Syllabus> = sectionList
    ) = getIndicesFromSyllabusIds(
        syllabusList,
        getHierarchicalSyllabusIdsByLastLevelId(lastLevelDivId, topLevelProductId, qBankId)
    )

    /**
     * maxIndex is supplied by the caller, typically the last index of the current screen's list.
     */
    fun hasInternalNextLecture(maxIndex: Int) = currentSyllabusIndex < maxIndex

    fun hasInternalPreviousLecture() = currentSyllabusIndex > 0
    //endregion
}
