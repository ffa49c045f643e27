/*
 * Loads a qbank's syllabus and lectures for a course screen and works out which syllabus item to
 * resume. It also resolves handout and outline files and drives test-date selection.
 * initializeRetrofitService must run before any fetch, because every repository is created there.
 * getSyllabusList fills syllabusList, then either fires onSyllabusListFetched or goes through
 * getTestDates first. Results reach observers through the SingleLiveEvent fields and failures go
 * to setException. The navigation and feedback getters all read the shared syllabusList, lecture
 * and currentPlayingChapterIdx.
 */
package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import com.garritec.bean.Comment
import com.garritec.bean.Lecture
import com.garritec.bean.QbankResourcesKotlin
import com.garritec.bean.ResourceFileKotlin
import com.garritec.bean.Syllabus
import com.garritec.extensions.foldResult
import com.garritec.repositories.GetTestRepositoryKotlin
import com.garritec.repositories.LectureRepositoryKotlin
import com.garritec.repositories.QBankResourcesRepository
import com.garritec.retrofit.RetrofitService
import com.garritec.util.CommonUtils
import com.garritec.util.DateTimeUtils
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.RetrofitUtilsKotlin
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ThemisSyllabusViewModel : BaseViewModelKotlin() {
    /**
     * Set only by initializeRetrofitService; any fetch before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lectureRepository: LectureRepositoryKotlin
    private lateinit var resourcesRepository: QBankResourcesRepository
    private lateinit var getTestRepository: GetTestRepositoryKotlin

    var isFreeTrial: Boolean = false
    var sectionName: String? = null
    var sectionId: Int = 0
    var lecture: Lecture? = null
    var syllabusList: List<Syllabus>? = null
    var onSyllabusListFetched = SingleLiveEvent<Void>()
    /**
     * -1 means no chapter is playing; currentSyllabus, getSyllabusForTopicIndex, hasNextLecture
     * and hasPreviousLecture all treat it as none.
     */
    var currentPlayingChapterIdx = -1
    var currentSelectedTab = 0
    /**
     * Written as a side effect of reading activeSyllabus: first counts lecture items plus MCQ
     * modes, second counts those viewed or ended.
     */
    var totalAndViewedCount: Pair<Int, Int>? = null
    var isAssessmentPopupOpened = false
    var enableContentOptions = false

    /**
     * When true, getSyllabusList routes through getTestDates instead of firing
     * onSyllabusListFetched directly.
     */
    var shouldShowTestDatePopupAutomatically = false

    val onLectureFetched = SingleLiveEvent<Unit>()
    val handoutFetchEvent = SingleLiveEvent<ResourceFileKotlin>()
    val outlineFetchEvent = SingleLiveEvent<ResourceFileKotlin>()
    val resourcesFetchEvent = SingleLiveEvent<QbankResourcesKotlin>()
    val submitTestDateOnSuccessEvent = SingleLiveEvent<String>()
    val getTestDatesOnSuccessEvent = SingleLiveEvent<List<String>>()

    fun initializeRetrofitService(retrofitService: RetrofitService) {
        lectureRepository = LectureRepositoryKotlin(retrofitService)
        resourcesRepository = QBankResourcesRepository(retrofitService)
        getTestRepository = GetTestRepositoryKotlin(retrofitService)
    }

    /**
     * Only the first section of the response is read, so the response is expected to hold at least
     * one section.
     */
    fun getSyllabusList(qbankId: Int) {
        isLoading.set(true)
        viewModelScope.launch {
            lectureRepository.getSyllabusList(qbankId).withLoading().foldResult({ response ->
                sectionId = response[0].id
                sectionName = response[0].name
                syllabusList = response[0].syllabusList
                // On this path onSyllabusListFetched fires only if getTestDates fails; on success
                // getTestDatesOnSuccessEvent fires instead.
                if (shouldShowTestDatePopupAutomatically) {
                    getTestDates(qbankId)
                } else {
                    onSyllabusListFetched.call()
                }
            }, { setException(it) }).collect()
        }
    }

    fun getLecture(lectureId: Int, qbankId: Int) {
        viewModelScope.launch {
            // The lecture is parsed before it is stored, so observers of onLectureFetched see the
            // parsed object.
            lectureRepository.getLecture(lectureId).withLoading().foldResult({
                parseLectureAndLectureFilesMap(it, qbankId)
                lecture = it
                onLectureFetched.call()
            }, { setException(it) }).collect()
        }
    }

    /**
     * Reading this property also recomputes totalAndViewedCount. It starts from the lecture with
     * the latest dateLastViewed. If none was viewed, it takes the first item. If the last viewed
     * item is complete, it moves forward to the next incomplete item.
     */
    val activeSyllabus: Syllabus? get() {
        var completedCount = 0
        var viewedCount = 0
        var activeSyllabus: Syllabus? = null
        var lastViewedSyllabus: Syllabus? = null
        syllabusList?.let { syllabusList ->
            syllabusList.forEach { curSyllabus ->
                // content type 1 is a lecture
                if (curSyllabus.contentTypeId == QbankConstants.LECTURE_CONTENT_TYPE_ID) {
                    ++completedCount
                    if (curSyllabus.isLectureConsumptionHigh()) ++viewedCount
                    // The strict comparison keeps the earlier item when two view times are equal.
                    if (curSyllabus.dateLastViewed != null &&
                        (lastViewedSyllabus == null || DateTimeUtils.getTimeInMilliSeconds(
                            lastViewedSyllabus!!.dateLastViewed
                        ) < DateTimeUtils.getTimeInMilliSeconds(
                            curSyllabus.dateLastViewed
                        ))
                    ) {
                        lastViewedSyllabus = curSyllabus
                        activeSyllabus = lastViewedSyllabus
                    }
                }
                // One item can add to the counts twice, once as a lecture and once for its MCQ
                // mode.
                curSyllabus.questionModes?.mcq?.let {
                    ++completedCount
                    if (it.dateTestEnded != null) ++viewedCount
                }
            }
            if (activeSyllabus == null) {
                lastViewedSyllabus = syllabusList[0]
                activeSyllabus = lastViewedSyllabus
            } else if (lastViewedSyllabus!!.isChapterComplete) {
                var nextIndex = syllabusList.indexOf(activeSyllabus) + 1
                while (nextIndex < syllabusList.size &&
                    syllabusList[nextIndex].isChapterComplete
                ) {
                    ++nextIndex
                }
                if (nextIndex == syllabusList.size) {
                    --nextIndex
                }
                activeSyllabus = syllabusList[nextIndex]
            }
        }
        totalAndViewedCount = Pair(completedCount, viewedCount)
        return activeSyllabus
    }

    /**
     * Does nothing when no lecture has been loaded, and suspends until the save flow finishes.
     */
    suspend fun saveLecture(syllabus: Syllabus) {
        lecture?.let {
            lectureRepository.saveLecture(
                it,
                it.lectureId,
                syllabus.syllabusId,
                syllabus.isFinished
            ).collect()
        }
    }

    private fun parseLectureAndLectureFilesMap(
        lecture: Lecture?,
        qbankId: Int,
    ) {
        lecture?.let {
            RetrofitUtilsKotlin.parseLecture(it, false)
            RetrofitUtilsKotlin.parseLectureFilesMap(it, null, true)
        }
    }

    /**
     * Uses the caller's cached path and list only when both are non-empty; otherwise the handout
     * is resolved after a remote fetch.
     */
    fun onHandoutClick(
        storedBasePath: String?,
        storedResourcesList: List<ResourceFileKotlin>?,
    ) {
        getValidResourceProperties(storedBasePath, storedResourcesList) { basePath, resourcesList ->
            // resource type 3 is the handout
            val resourceFile =
                getLectureResourceFile(resourcesList, basePath, 3)
            handoutFetchEvent.postValue(resourceFile)
        }
    }

    fun onOutlineClick(
        storedBasePath: String?,
        storedResourcesList: List<ResourceFileKotlin>?,
    ) {
        getValidResourceProperties(storedBasePath, storedResourcesList) { basePath, resourcesList ->
            // resource type 1 is the outline
            val resourceFile =
                getLectureResourceFile(resourcesList, basePath, 1)
            outlineFetchEvent.postValue(resourceFile)
        }
    }

    private fun getValidResourceProperties(
        storedBasePath: String?,
        storedResourcesList: List<ResourceFileKotlin>?,
        onResourcesFetched: (String, List<ResourceFileKotlin>) -> Unit,
    ) {
        if (!storedResourcesList.isNullOrEmpty() && !storedBasePath.isNullOrEmpty()) {
            onResourcesFetched(storedBasePath, storedResourcesList)
        } else {
            // The remote path is asynchronous, so the callback runs later, inside the launched
            // coroutine.
            fetchResourceFilesFromRemote(onResourcesFetched)
        }
    }

    private fun fetchResourceFilesFromRemote(
        onResourcesFetched: (String, List<ResourceFileKotlin>) -> Unit,
    ) {
        viewModelScope.launch {
            resourcesRepository.qBankResources
                .foldResult({ response ->
                    resourcesFetchEvent.postValue(response)
                    onResourcesFetched(response.basePath, response.resourcesList)
                }, { setException(it) }).collect()
        }
    }

    private fun getLectureResourceFile(
        resourceFiles: List<ResourceFileKotlin>,
        basePath: String,
        resourceType: Int,
    ): ResourceFileKotlin {
        // first throws NoSuchElementException when no file has the requested type; apply returns
        // the same file after fullFilePath runs with basePath.
        return resourceFiles.first { it.resourceTypeId == resourceType }
            .apply { fullFilePath(basePath) }
    }

    /**
     * A loaded lecture takes priority. Otherwise the currently playing item is used, and null is
     * returned when the list is missing or the index is -1 or out of range.
     */
    fun getContentIdForFeedback(): Comment? {
        val contentDetails = if (lecture != null)
            Pair(lecture!!.lectureId, QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId())
        else {
            Pair(
                syllabusList?.getOrNull(currentPlayingChapterIdx)?.contentId ?: return null,
                syllabusList?.getOrNull(currentPlayingChapterIdx)?.contentTypeId ?: return null
            )
        }
        return Comment().apply {
            id = contentDetails.first
            courseContentTypeId = contentDetails.second
        }
    }

    /**
     * Example: lecture items with content ids 12 and 40 give "12,40", with the trailing comma cut
     * off. A null list or no lecture items gives "".
     */
    val contentIds: String get() {
        val contentIds = StringBuilder()
        syllabusList?.forEach {
            if (it.contentTypeId == QbankConstants.LECTURE_CONTENT_TYPE_ID) {
                contentIds.append(it.contentId).append(",")
            }
        } ?: return ""
        if (contentIds.isEmpty()) return ""
        return contentIds.toString().substring(
            0,
            contentIds.toString().length - 1
        )
    }

    val syllabusWithLecture: Syllabus? get() {
        // Matches the loaded lecture by id among lecture items; gives null when no lecture is
        // loaded.
        return syllabusList?.firstOrNull {
            it.contentTypeId == QbankConstants.LECTURE_CONTENT_TYPE_ID && it.contentId == lecture?.lectureId
        }
    }

    val currentSyllabus: Syllabus? get() {
        return if (currentPlayingChapterIdx != -1) syllabusList?.get(currentPlayingChapterIdx) else null
    }

    fun getSyllabusForTopicIndex(topicIndex: Int): Syllabus? {
        // Returns null unless a chapter is playing and topicIndex lies within the list.
        return if (currentPlayingChapterIdx != -1 && topicIndex >= 0 && topicIndex < syllabusList?.size ?: 0) syllabusList?.get(
            topicIndex
        ) else null
    }

    fun hasNextLecture(): Boolean {
        // Example: index 2 in a list of 3 gives false, because 3 is not below 3.
        return (currentPlayingChapterIdx != -1) && currentPlayingChapterIdx + 1 < (syllabusList?.size
            ?: 0)
    }

    fun hasPreviousLecture(): Boolean {
        // Index 0 gives false, and so does -1 through the first check.
        return (currentPlayingChapterIdx != -1 && currentPlayingChapterIdx - 1 >= 0)
    }

    fun getTestDates(qbankId: Int) {
        viewModelScope.launch {
            getTestRepository.getTestDates(qbankId)
                .withLoading()
                .foldResult({ listTestDates ->
                    val listTestDate = arrayListOf<String>()
                    // Each server date is reformatted from the full date-time pattern to the
                    // month-day-year display pattern.
                    listTestDates.forEach { testDate ->
                        val date = CommonUtils.formatDate(
                            testDate.testDate,
                            "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy"
                        )
                        listTestDate.add(date)
                    }
                    // Always appended last, so the list offers a no-date choice even when the
                    // server returns no dates.
                    listTestDate.add("No Test Date")
                    getTestDatesOnSuccessEvent.postValue(listTestDate)
                }, {
                    setException(it)
                    // Fires on failure so the screen still proceeds after getSyllabusList has
                    // deferred this event.
                    onSyllabusListFetched.call()
                })
                .collect()
        }
    }

    fun submitTestDate(testDate: String) {
        viewModelScope.launch {
            getTestRepository.submitTestDate(testDate)
                .withLoading()
                .foldResult({
                    // Posts the submitted string itself, not a value from the response.
                    submitTestDateOnSuccessEvent.postValue(testDate)
                }, {
                    setException(it)
                })
                .collect()
        }
    }

}
