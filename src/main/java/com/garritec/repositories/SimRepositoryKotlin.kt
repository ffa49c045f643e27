/*
 * Wraps four RetrofitService calls in cold Flows. Each function passes a fixed gateway URL and the
 * caller's ids to the service, then emits that Result. Only the injected service and dispatcher
 * are shared, so calls may come in any order.
 */
package com.garritec.repositories

import com.garritec.bean.SimEpcDivisionPerformance
import com.garritec.bean.SimPerformanceKotlin
import com.garritec.retrofit.RetrofitService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Repository for simulation exam performance data.
 * Each call emits the service's Result once, on [dispatcher].
 */
class SimRepositoryKotlin(
    private val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * Nothing is requested until the flow is collected, and each new collection repeats the
     * request. flowOn moves only the service call onto dispatcher, so the collector keeps its own
     * context.
     */
    fun getSimPerformance(qbankId: Int, formId: Int): Flow<Result<SimPerformanceKotlin>> =
        flow { emit(retrofitService.getSimPerformance("https://gateway-api.example/", qbankId, formId)) }
            .flowOn(dispatcher)

    fun getSimEPCPerformance(qbankId: Int, formId: Int): Flow<Result<SimEpcDivisionPerformance>> =
        flow { emit(retrofitService.getSimEPCPerformance("https://gateway-api.example/", qbankId, formId)) }
            .flowOn(dispatcher)

    /**
     * blockId is passed to the service first after the URL, followed by qbankId and formId.
     */
    fun recalculateSimScore(
        blockId: Int,
        qbankId: Int,
        formId: Int
    ): Flow<Result<SimPerformanceKotlin>> =
        flow {
            emit(
                retrofitService.recalculateSimScore(
                    "https://gateway-api.example/",
                    blockId,
                    qbankId,
                    formId
                )
            )
        }
            .flowOn(dispatcher)

    /**
     * This has the same shape and result type as recalculateSimScore; only the service method
     * called differs.
     */
    fun getSimExamScore(
        blockId: Int,
        qbankId: Int,
        formId: Int
    ): Flow<Result<SimPerformanceKotlin>> =
        flow {
            emit(
                retrofitService.getSimExamScore(
                    "https://gateway-api.example/",
                    blockId,
                    qbankId,
                    formId
                )
            )
        }
            .flowOn(dispatcher)
}
