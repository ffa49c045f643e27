/*
 * Holds the state behind a lecture screen: the loaded lecture, ebook page and search counters,
 * annotation working data, fetched media and one-shot events the UI observes. initializeApiService
 * must run before any fetch or save, because it builds the three lateinit repositories. Each
 * network call runs in viewModelScope and passes through withLoading and foldResult, so success
 * updates fields and fires an event while failure goes to setException; nothing in the chain runs
 * until collect() is called. The reset methods clear the lecture, the ebook search and the
 * annotation state between uses of the screen.
 */
package com.garritec.viewmodel

import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.garritec.bean.Annotation
import com.garritec.bean.Lecture
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.bean.MediaKotlin
import com.garritec.bean.Syllabus
import com.garritec.extensions.foldResult
import com.garritec.extensions.orZero
import com.garritec.repositories.LectureRepositoryKotlin
import com.garritec.repositories.MediaRepositoryKotlin
import com.garritec.repositories.NotesRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.QbankEnums
import com.garritec.util.retrofit.RetrofitUtil
import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LectureViewModelKotlin : BaseViewModelKotlin() {

    /**
     * Set only by initializeApiService; reading these earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lectureRepository: LectureRepositoryKotlin
    private lateinit var notesRepository: NotesRepositoryKotlin
    private lateinit var mediaRepository: MediaRepositoryKotlin
    /**
     * A null value means no lecture is held, which makes initializeLecture fetch one.
     */
    var lecture = ObservableField<Lecture>()
    var onTopicSelected = SingleLiveEvent<Int>()
    var scrollToBookmarkEvent = SingleLiveEvent<Void?>()
    var isHtmlAvailable = ObservableBoolean()
    var htmlDocumentText: ObservableField<StringBuilder?> = ObservableField()
    var topicSearchQuery = ObservableField<String?>()
    var customTestBlockSyllabus: Syllabus? = null
    var enableContentOptions = false
    var currentPageNumber: ObservableField<String?> = ObservableField()
    var totalPageNumber: ObservableField<String?> = ObservableField()
    var currentSearchResultNumber: ObservableField<String?> = ObservableField()
    var totalSearchResults: ObservableField<String?> = ObservableField()
    var syllabusFinishedStatus: ObservableBoolean = ObservableBoolean(false)
    var lectureLoadedEvent = SingleLiveEvent<Void?>()
    var onLectureNavigation = SingleLiveEvent<Void?>()
    var triggerMarkAsCompleteEvent = SingleLiveEvent<Void?>()
    var triggerAssessmentPopUpEvent = SingleLiveEvent<Syllabus>()
    var onEbookDataConsumed = SingleLiveEvent<Void?>()
    /**
     * While true, resetValues keeps the current lecture and then clears this flag, so the lecture
     * survives exactly one reset.
     */
    var isNavigateToCreateTest = false
    var hideCreateTestPopup = false
    var doNotShowCreateTestPopup = false
    var mediaList: MutableList<MediaKotlin>? = null
    var getMediaListSuccessEvent = SingleLiveEvent<Void?>()
    var openMyNotebookPopup = SingleLiveEvent<String?>()
    var openFlashCardPopup = SingleLiveEvent<String?>()

    var isMatchCaseChecked = false
    var currentSelectedTab = 0
    var isReturningFromFeedback = false
    var isFeedbackSubmitted = false
    /**
     * -1 means no video is chosen for feedback; resetValues puts it back to -1.
     */
    var videoIndexForFeedback = -1
    var isUpdateMCATUBook = false
    /**
     * Working copy of the annotations; updateLectureAnnotationsData copies it onto the lecture,
     * dropping entries of type -2.
     */
    var lectureAnnotationList: List<Annotation>? = null
    var highlightList: String? = null
    var splitHighlights: String? = null
    var conflictedHighlights: String? = null
    var selectedLectureAnnotation: Annotation? = null
    val onClickFlashcardQuiz: SingleLiveEvent<Void?> = SingleLiveEvent()


    var flashcardQuizStatusId = -1
    val updateFlashcardQuizInEbook: SingleLiveEvent<Void?> = SingleLiveEvent()
    var addToExistingFlashCard: Boolean = false
    var currentEbookSearchQuery:String = ""

    var selectedBookmarkId: String? = null

    fun initializeApiService(retrofitService: RetrofitService) {
        lectureRepository = LectureRepositoryKotlin(retrofitService)
        notesRepository = NotesRepositoryKotlin(retrofitService)
        mediaRepository = MediaRepositoryKotlin(retrofitService)
    }

    fun resetValues() {
        // The check must come before the flag is cleared below, or the lecture would always be
        // dropped.
        if (!isNavigateToCreateTest) lecture.set(null)
        topicSearchQuery.set("")
        videoIndexForFeedback = -1
        isNavigateToCreateTest = false
        resetEbookData()
    }

    /**
     * Reuses a held lecture by firing lectureLoadedEvent again instead of fetching it a second
     * time.
     */
    fun initializeLecture(lectureId: Int) {
        if (lecture.get() == null) {
            getLectureRx(lectureId)
        } else {
            lectureLoadedEvent.call()
        }
    }

    fun getLectureRx(lectureId: Int) {
        viewModelScope.launch {
            lectureRepository.getLecture(lectureId)
                .withLoading()
                .foldResult(
                    onSuccess = {
                        parseLectureAndLectureFilesMap(it)
                        lecture.set(it)
                        lectureLoadedEvent.postCall()
                    },
                    onFailure = { setException(it) }
                ).collect()
        }
    }

    /**
     * A null lecture is skipped without parsing.
     */
    private fun parseLectureAndLectureFilesMap(lecture: Lecture?) {
        lecture?.let {
            RetrofitUtil.parseLecture(it, false)
            RetrofitUtil.parseLectureFilesMap(lecture, null, false)
        }
    }

    fun saveLecture(lecture: Lecture, lectureId: Int) {
        viewModelScope.launch {
            // Success does nothing here; only failures reach the UI through setException.
            lectureRepository.saveLecture(lecture, lectureId, null, null)
                .withLoading()
                .foldResult(
                    onSuccess = {},
                    onFailure = { setException(it) }
                ).collect()
        }
    }

    fun saveLectureNotes(lecture: Lecture) {
        viewModelScope.launch {
            val lectureId = lecture.lectureId
            val userNotes = lecture.userNotes

            // Null notes are sent as an empty string.
            notesRepository.updateLectureNotes(lectureId, userNotes ?: "")
                .withLoading()
                .foldResult(
                    onSuccess = { Log.i("temp", "onComplete: ") },
                    onFailure = { setException(it) }
                ).collect()
        }
    }

    /**
     * Returns either an empty list, when no lecture is held, or two items: an expanded division
     * built from the lecture, then a copy of the lecture. The copy is added to the division's
     * lectureList too, when that list is not null, so the same instance sits in both places.
     */
    fun getCurrentChapterAndTopic(): List<Any?> {
        val objectsList: MutableList<Any?> = ArrayList()
        lecture.get()?.let { lect ->
            val lectureSuperDivision = LectureSuperDivisionKotlin(lect)
            objectsList.add(lectureSuperDivision)
            lectureSuperDivision.setExpanded(true)
            val lectureCopy = Lecture(lect)
            lectureSuperDivision.lectureList?.let {
                it.add(lectureCopy)
            }
            objectsList.add(lectureCopy)
        }
        return objectsList
    }

    /**
     * For "0" the current index is cleared; for "5" with a blank current index it becomes "1"; for
     * "5" with current "3" it stays "3".
     */
    fun setNumberOfSearchResults(number: String) {
        totalSearchResults.set(number)
        if (number == "0") {
            currentSearchResultNumber.set("")
        } else if (currentSearchResultNumber.get().isNullOrBlank()) {
            currentSearchResultNumber.set("1")
        }
    }

    /**
     * Also clears currentEbookSearchQuery and both search counters.
     */
    fun resetEbookData() {
        htmlDocumentText.set(null)
        currentPageNumber.set("")
        totalPageNumber.set("")
        currentEbookSearchQuery = ""
        clearExistingSearchResults()
    }

    fun clearExistingSearchResults() {
        totalSearchResults.set("")
        currentSearchResultNumber.set("")
    }

    /**
     * Works in whole seconds from the web video entry. With no progress, the remaining span is
     * total/60 by integer division, so a 45-second video gives 0 while a 3600-second one gives 60
     * and is incomplete. With progress, the span is total minus position: 3590 of 3600 leaves 10,
     * incomplete. When questionModes exist, the topic also needs every MCQ and TBS attempted and
     * at least one of the two totals above zero; for MCQ 5/5, TBS 0/0 and a finished video it is
     * complete, but with both totals 0 it never is.
     */
    fun isTopicCompleted(lecture: Lecture): Boolean {
        val currentSeekPosition = getCurrentSeekPosInSecond(lecture)
        val totalVideoSeekTimeInSeconds = getTotalVideoSeekInSecond(lecture)
        val seekSpan =
            if (currentSeekPosition <= 0) totalVideoSeekTimeInSeconds / 60 else totalVideoSeekTimeInSeconds - currentSeekPosition
        lecture.questionModes?.let { questionMode ->
            val mcqAttempted = questionMode.mcq.attemptedCount
            val mcqTotal = questionMode.mcq.totalCount
            val tbsAttempted = questionMode.tbs.attemptedCount
            val tbsTotal = questionMode.tbs.totalCount
            return !(mcqAttempted < mcqTotal || tbsAttempted < tbsTotal || (mcqTotal <= 0 && tbsTotal <= 0) || seekSpan > 0)
        }
        return !(seekSpan > 0)
    }

    private fun getCurrentSeekPosInSecond(lectureTopic: Lecture): Int {
        // A missing map, entry or position gives null here, and the value from orZero is used
        // instead.
        return lectureTopic.lectureFileDetailsMap?.get(QbankEnums.LectureFileStorageType.WEB_VIDEO.fileStorageTypeId)?.currentPosition?.toInt()
            .orZero()
    }

    private fun getTotalVideoSeekInSecond(lectureTopic: Lecture): Int {
        return lectureTopic.lectureFileDetailsMap?.get(QbankEnums.LectureFileStorageType.WEB_VIDEO.fileStorageTypeId)?.totalLength?.toInt()
            .orZero()
    }

    /**
     * A null id string returns without any request.
     */
    fun getMediaListRx(mediaIds: String?, isConceptMedia: Boolean) {
        mediaIds ?: return
        viewModelScope.launch {
            // Concept media and exhibits use different repository calls but the same MCAT_UBOOKS
            // resource type.
            val flowOfResults: Flow<Result<List<MediaKotlin>>> = if (isConceptMedia) {
                mediaRepository.getConceptMedia(mediaIds, QbankEnums.MediaExhibitsResourceTypeId.MCAT_UBOOKS)
            } else {
                mediaRepository.getExhibitList(mediaIds, QbankEnums.MediaExhibitsResourceTypeId.MCAT_UBOOKS)
            }
            flowOfResults
                .withLoading()
                .foldResult(
                    onSuccess = { mList ->
                        mediaList = mutableListOf()
                        for (media in mList) {
                            // mediaType is filled from typeId before the item is added, so readers
                            // of mediaList get typed entries.
                            media.mediaType = QbankEnums.MediaType.getMediaTypeById(media.typeId)
                            mediaList?.add(media)
                        }
                        getMediaListSuccessEvent.call()
                    },
                    onFailure = { setException(it) }
                ).collect()
        }
    }

    fun updateLectureAnnotationsData() {
        val finalAnnotations = lectureAnnotationList?.let { list -> list.filter { it.type != -2 } }
        // The lecture's annotations are replaced only when both the working list and the lecture
        // exist.
        if (finalAnnotations != null && lecture.get() != null) {
            lecture.get()?.annotations = finalAnnotations
        }
        // Passing false clears only the highlight strings and the selection, so
        // lectureAnnotationList is kept.
        resetLectureAnnotateProperties(false)
    }

    fun resetLectureAnnotateProperties(isLectureSwitch: Boolean) {
        // Only a lecture switch also drops the working annotation list.
        if (isLectureSwitch) {
            lectureAnnotationList = null
        }
        highlightList = null
        splitHighlights = null
        conflictedHighlights = null
        selectedLectureAnnotation = null
    }
}
