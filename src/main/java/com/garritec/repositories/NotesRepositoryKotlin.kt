/*
 * Exposes the note and lecture-note endpoints of RetrofitService as cold flows: each method builds
 * any JSON body, makes one service call against a fixed base URL and emits that call's Result
 * once. Nothing runs until a flow is collected, and flowOn moves the work onto the injected
 * dispatcher.
 */
package com.garritec.repositories

import com.google.gson.JsonObject
import com.garritec.bean.LectureNotesKotlin
import com.garritec.bean.NotesKotlin
import com.garritec.retrofit.RetrofitService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Passing another dispatcher changes where every request is built and sent, since each flow
 * applies it with flowOn.
 */
class NotesRepositoryKotlin(
    private val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    fun getLectureNotes(qbankId: Int?, isCramCourseEnabled: Boolean): Flow<Result<List<LectureNotesKotlin>>> = flow {
        // A null qbankId is sent as 0, so getLectureNotes(null, true) asks for qbank 0 with the
        // cram flag set.
        val result = retrofitService.getLectureNotes(
            "https://gateway-api.example/",
            qbankId ?: 0, isCramCourseEnabled
        )
        // Each collection emits exactly one Result, and collecting the same flow again repeats the
        // request.
        emit(result)
    }.flowOn(dispatcher)

    fun updateLectureNotes(lectureId: Int, notes: String): Flow<Result<Unit>> = flow {
        val json = JsonObject()
        json.addProperty("lectureId", lectureId)
        json.addProperty("notes", notes)
        val result = retrofitService.saveLectureNotes("https://gateway-api.example/", json)
        emit(result)
    }.flowOn(dispatcher)

    // Deleting is done by saving empty notes for the lecture
    fun deleteLectureNotes(lectureId: Int): Flow<Result<Unit>> = flow {
        val json = JsonObject()
        json.addProperty("lectureId", lectureId)
        json.addProperty("notes", "")
        val result = retrofitService.saveLectureNotes("https://gateway-api.example/", json)
        emit(result)
    }.flowOn(dispatcher)

    fun getNotes(): Flow<Result<List<NotesKotlin>>> = flow {
        val result = retrofitService.getNotes("https://gateway-api.example/")
        emit(result)
    }.flowOn(dispatcher)

    fun updateNotes(
        subscriptionId: Int?,
        questionId: Int?,
        testRecordId: Int?,
        userNotes: String?
    ): Flow<Result<Unit>> = flow {
        val json = JsonObject()
        // Gson's addProperty stores a null argument as JsonNull, so null ids or userNotes still
        // appear as keys.
        json.addProperty("subscriptionId", subscriptionId)
        json.addProperty("questionId", questionId)
        json.addProperty("testRecordId", testRecordId)
        json.addProperty("userNotes", userNotes)
        val result = retrofitService.updateNotes("https://gateway-api.example/", json)
        emit(result)
    }.flowOn(dispatcher)

    fun deleteNotes(questionId: Int?, testRecordId: Int?): Flow<Result<Unit>> = flow {
        // Unlike updateNotes, this body has no subscriptionId, so only the question and test
        // record identify the note.
        val json = JsonObject()
        json.addProperty("questionId", questionId)
        json.addProperty("testRecordId", testRecordId)
        val result = retrofitService.deleteNotes("https://gateway-api.example/", json)
        emit(result)
    }.flowOn(dispatcher)

}
