/*
 * Wraps calls to a remote lecture service, plus one local download query, in cold flows that each
 * emit a single Result and run their body on the injected dispatcher. The read methods pass their
 * ids straight to the service. The save and mark-completed methods first build a Gson JsonObject
 * or JsonArray request body from lecture progress data. Nothing runs until a flow is collected,
 * and each new collection repeats the call.
 */
package com.garritec.repositories

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garritec.bean.Lecture
import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.bean.StudyResources
import com.garritec.bean.Syllabus
import com.garritec.dao.DownloadDao
import com.garritec.retrofit.RetrofitService
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * downloadDao is optional and only getDownloadedLectureIds uses it; dispatcher defaults to IO but
 * can be replaced, for example with a test dispatcher.
 */
class LectureRepositoryKotlin(
    private val retrofitService: RetrofitService,
    private val downloadDao: DownloadDao? = null,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun getSyllabusList(qbankId: Int): Flow<Result<List<Syllabus>>> = flow {
        val result = retrofitService.getSyllabusList("https://gateway-api.sample.example/", qbankId)
        emit(result)
    }.flowOn(dispatcher)

    fun getLecture(lectureId: Int): Flow<Result<Lecture>> = flow {
        val result = retrofitService.getLecture("https://gateway-api.sample.example/", lectureId)
        emit(result)
    }.flowOn(dispatcher)

    fun saveLecture(
        lecture: Lecture,
        lectureId: Int,
        syllabusId: Int? = null,
        isFinished: Boolean? = null,
        updateStudyTaskRequest: JsonObject? = null
    ): Flow<Result<Unit>> = flow {
        val json = JsonObject().apply {
            addProperty("lectureId", lectureId)
            addProperty("totalTimeSpentInSeconds", lecture.totalTimeSpentInSeconds)
            val fileList = JsonArray()
            // File details are chosen in priority order: the map's values, then the first title's
            // file list, then the plain file list, else an empty list; a non-null but empty map
            // still wins here, giving an empty fileList.
            val lectureFileDetails = lecture.lectureFileDetailsMap?.values?.toList()
                ?: lecture.lectureFileTitleList?.firstOrNull()?.lectureFileList
                ?: lecture.lectureFileList ?: emptyList()
            lectureFileDetails.forEach { details ->
                val item = JsonObject().apply {
                    addProperty("id", details.id)
                    // Keeps two decimals by scaling, rounding and scaling back, e.g. 3.14159
                    // becomes 314.159, rounds to 314 and is sent as 3.14.
                    addProperty("position", (details.currentPosition * 100).roundToInt() / 100.0)
                    addProperty("highlights", details.highlights)
                    addProperty("typeId", details.typeId)
                    // The same lecture-level annotations array is attached to every file item, and
                    // only when it is non-empty.
                    if (!lecture.annotations.isNullOrEmpty()) {
                        add("annotations", Gson().toJsonTree(lecture.annotations).asJsonArray)
                    }
                }
                fileList.add(item)
            }
            add("fileList", fileList)
            // Each optional argument is left out of the body when null instead of being sent as a
            // JSON null.
            syllabusId?.let { addProperty("syllabusId", it) }
            isFinished?.let { addProperty("isFinished", it) }
            updateStudyTaskRequest?.let { add("updateStudyTaskRequest", it) }
        }
        val result = retrofitService.saveLecture("https://gateway-api.sample.example/", json)
        emit(result)
    }.flowOn(dispatcher)

    /**
     * Sends one array element per lecture in input order; an empty list sends an empty array.
     */
    fun saveLectures(lectures: List<Lecture>): Flow<Result<Unit>> = flow {
        val json = JsonArray().apply {
            lectures.forEach { lecture ->
                val lectureJson = JsonObject().apply {
                    addProperty("lectureId", lecture.lectureId)
                    addProperty("totalTimeSpentInSeconds", lecture.totalTimeSpentInSeconds)
                    val fileList = JsonArray()
                    // Unlike saveLecture, this fallback skips collections that are null or empty,
                    // so an empty map falls through to the title list or the plain file list.
                    val lectureFileDetails = if (!lecture.lectureFileDetailsMap.isNullOrEmpty()) {
                        lecture.lectureFileDetailsMap!!.values.toList()
                    } else if (!lecture.lectureFileTitleList.isNullOrEmpty()) {
                        lecture.lectureFileTitleList!![0].lectureFileList
                    } else {
                        lecture.lectureFileList
                    }
                    // If every source is missing, fileList is still added, but empty.
                    lectureFileDetails?.forEach { details ->
                        val item = JsonObject().apply {
                            addProperty("id", details.id)
                            addProperty("position", (details.currentPosition * 100).roundToInt() / 100.0)
                            addProperty("highlights", details.highlights)
                        }
                        fileList.add(item)
                    }
                    add("fileList", fileList)
                }
                add(lectureJson)
            }
        }
        val result = retrofitService.saveLectures("https://gateway-api.sample.example/", json)
        emit(result)
    }.flowOn(dispatcher)

    fun getDownloadedLectureIds(subscriptionId: Int): Flow<Result<List<Int>?>> = flow {
        // Without a DAO a successful null result is emitted
        try {
            // Failures thrown by the DAO query are caught below and emitted as Result.failure
            // instead of ending the flow with an exception.
            emit(Result.success(downloadDao?.getDownloadedLectureIds(subscriptionId)))
        } catch (e: Throwable) {
            emit(Result.failure(e))
        }
    }.flowOn(dispatcher)

    fun getLectureListByDivision(
        superDivisionId: Int,
        subDivisionId: Int,
        qbankId: Int
    ): Flow<Result<List<Lecture>>> = flow {
        // A subDivisionId of 0 selects the super-division endpoint, so (5, 0, q) lists by
        // super-division 5 and (5, 2, q) lists by sub-division 2.
        val result = if (subDivisionId != 0) {
            retrofitService.getLectureListBySubDivision(
                "https://gateway-api.sample.example/", superDivisionId, subDivisionId, qbankId
            )
        } else {
            retrofitService.getLectureListBySuperDivision(
                "https://gateway-api.sample.example/", superDivisionId, qbankId
            )
        }
        emit(result)
    }.flowOn(dispatcher)

    fun getLectureListUnsigned(lectureOrCramCourse: Int): Flow<Result<List<LectureSuperDivisionKotlin>>> = flow {
        val result = retrofitService.getLectureListUnsigned(
            "https://gateway-api.sample.example/", lectureOrCramCourse
        )
        emit(result)
    }.flowOn(dispatcher)

    fun getLectureListByIdUnsigned(
        lectureId: Int,
        qbankId: Int
    ): Flow<Result<List<LectureSuperDivisionKotlin>>> = flow {
        val result = retrofitService.getLectureListByIdUnsigned(
            "https://gateway-api.sample.example/", lectureId, qbankId
        )
        emit(result)
    }.flowOn(dispatcher)

    fun getStudyResources(resourceTypeId: Int): Flow<Result<List<StudyResources>>> = flow {
        val result = retrofitService.getStudyResources(
            "https://gateway-api.sample.example/", resourceTypeId
        )
        emit(result)
    }.flowOn(dispatcher)

    fun syllabusMarkAsCompleted(
        syllabusIds: List<Int>,
        isFinished: Boolean,
        updateStudyTaskRequest: JsonObject?
    ): Flow<Result<Unit>> = flow {
        val request = JsonObject().apply {
            // Gson turns the id list into a JSON array, e.g. listOf(3, 7) becomes [3,7]; an empty
            // list becomes [].
            add("syllabusIds", Gson().toJsonTree(syllabusIds))
            addProperty("isFinished", isFinished)
            updateStudyTaskRequest?.let { add("updateStudyTaskRequest", it) }
        }
        val result = retrofitService.syllabusMarkAsComplete(
            "https://gateway-api.sample.example/", request
        )
        emit(result)
    }.flowOn(dispatcher)

    fun getLectureListByLesson(
        superDivisionId: Int,
        subDivisionId: Int,
        level3DivisionId: Int,
        level4DivisionId: Int,
        qBankId: Int
    ): Flow<Result<List<Lecture>>> = flow {
        // All four division ids are sent as given, including zeros, and lectureTypeId is fixed at
        // 1 for every request.
        val filter = JsonObject().apply {
            addProperty("qBankId", qBankId)
            addProperty("lectureTypeId", 1)
            addProperty("superDivisionId", superDivisionId)
            addProperty("subDivisionId", subDivisionId)
            addProperty("level3DivisionId", level3DivisionId)
            addProperty("level4DivisionId", level4DivisionId)
        }
        val result = retrofitService.getLectureListByLesson("https://gateway-api.sample.example/", filter)
        emit(result)
    }.flowOn(dispatcher)
}
