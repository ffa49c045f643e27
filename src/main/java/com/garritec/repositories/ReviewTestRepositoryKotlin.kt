/*
 * Wraps three RetrofitService calls, each in a cold Flow that emits the call's Result once and
 * runs its upstream work on the injected dispatcher, which defaults to Dispatchers.IO.
 */
package com.garritec.repositories

import com.google.gson.JsonObject
import com.garritec.bean.ExamDetailsKotlin
import com.garritec.bean.TestRecordDetailsKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.QbankEnums
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ReviewTestRepositoryKotlin constructor(
    private val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    fun getTestRecordDetails(testRecordId: Int): Flow<Result<TestRecordDetailsKotlin>> {
        return flow {
            // Nothing runs until the flow is collected, and each new collection sends the request
            // again.
            emit(retrofitService.getTestRecordDetails("https://gateway-api.example/", testRecordId))
        }.flowOn(dispatcher)
    }

    fun getExamDetails(testRecordId: Int): Flow<Result<ExamDetailsKotlin>> {
        return flow {
            emit(retrofitService.getExamDetails("https://gateway-api.example/", testRecordId))
        }.flowOn(dispatcher)
    }

    fun markUserRatingAsShown(): Flow<Result<Unit>> {
        return flow {
            val jsonObject = JsonObject()
            // The request body holds a single JSON property, the Android device type id from
            // QbankEnums.
            jsonObject.addProperty("deviceTypeId", QbankEnums.DeviceType.ANDROID.deviceTypeId)
            emit(retrofitService.markUserRatingAsShown("https://gateway-api.example/", jsonObject))
        }.flowOn(dispatcher)
    }
}
