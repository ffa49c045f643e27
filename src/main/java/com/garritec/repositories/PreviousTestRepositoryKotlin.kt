/*
 * Exposes remote test-record operations as Flows, each wrapping one RetrofitService call that
 * emits a single Result and then completes. flowOn moves the call onto the injected dispatcher, so
 * callers can collect from any context.
 */
package com.garritec.repositories

import com.google.gson.JsonObject
import com.garritec.bean.TestRecordKotlin
import com.garritec.retrofit.RetrofitService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The dispatcher defaults to Dispatchers.IO; passing another one changes where all four requests
 * run.
 */
class PreviousTestRepositoryKotlin(
    private val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * The flow is cold: nothing is requested until it is collected, and each new collection
     * repeats the request.
     */
    fun getTestRecordsResult(qBankId: Int, formId: Int): Flow<Result<List<TestRecordKotlin>>> = flow {
        emit(retrofitService.getTestRecords("https://gateway-api.example/", qBankId, formId))
    }.flowOn(dispatcher)

    fun getExams(): Flow<Result<List<TestRecordKotlin>>> = flow {
        emit(retrofitService.getExams("https://gateway-api.example/"))
    }.flowOn(dispatcher)

    fun getPracticeSessions(qBankId: Int): Flow<Result<List<TestRecordKotlin>>> = flow {
        emit(retrofitService.getPracticeSessions("https://gateway-api.example/", qBankId))
    }.flowOn(dispatcher)

    fun updateTestName(testIndex: Int, testName: String): Flow<Result<Unit>> = flow {
        // testIndex is sent under the testRecordId key.
        val body = JsonObject().apply {
            addProperty("testRecordId", testIndex)
            addProperty("testName", testName)
        }
        emit(retrofitService.updateTestName("https://gateway-api.example/", body))
    }.flowOn(dispatcher)
}
