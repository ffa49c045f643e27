/*
 * Provides question-bank resources as a Flow that emits one Result from a single RetrofitService
 * call, run on the injected dispatcher, which is Dispatchers.IO unless overridden.
 */
package com.garritec.repositories

import com.garritec.bean.QbankResourcesKotlin
import com.garritec.retrofit.RetrofitService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class QBankResourcesRepository(
    private val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * A getter, so each read builds a new cold flow, and the request runs again on every
     * collection.
     */
    val qBankResources: Flow<Result<QbankResourcesKotlin>> get() = flow {
        emit(retrofitService.getQbankResources("https://gateway-api.example/"))
    }.flowOn(dispatcher)
}
