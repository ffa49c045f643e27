/*
 * Fetches the unsigned lecture list through the Retrofit service as a cold flow on a dispatcher
 * that defaults to IO and can be replaced through the constructor.
 */
package com.garritec.repositories

import com.garritec.bean.LectureSuperDivisionKotlin
import com.garritec.retrofit.RetrofitService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.Result

class EBookRepositoryKotlin(
    private val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    fun getLectureListUnsigned(lectureOrCramCourse: Int): Flow<Result<List<LectureSuperDivisionKotlin>>> {
        return flow {
            val baseUrl = "https://gateway-api.example/"
            // Unlike DownloadRepository, exceptions are not caught here and reach the collector;
            // the result is emitted as the service returns it.
            val result = retrofitService.getLectureListUnsigned(baseUrl, lectureOrCramCourse)
            emit(result)
        }.flowOn(dispatcher)
    }
}
