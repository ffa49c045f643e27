/*
 * Exposes one SmartPath statistics request as a cold Flow that calls the service with a fixed
 * gateway URL only when collected.
 */
package com.garritec.repositories

import com.garritec.bean.SmartPathStatsKotlin
import com.garritec.retrofit.RetrofitService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Repository for SmartPath statistics data.
 * Emits the service's Result once, on [dispatcher].
 */
class StatisticsRepositoryKotlin(
    private val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Takes no ids, and the single Result wraps the whole list. Each collection repeats the
     * request.
     */
    fun getSmartPathStats(): Flow<Result<List<SmartPathStatsKotlin>>> =
        flow { emit(retrofitService.getSmartPathStats("https://gateway-api.example/")) }
            .flowOn(dispatcher)
}
