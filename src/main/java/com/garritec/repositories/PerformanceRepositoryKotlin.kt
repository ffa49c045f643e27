/*
 * Exposes the service's performance endpoints as cold flows that each emit one Result from a
 * single service call, run on the injected dispatcher. The two aggregate queries choose among four
 * service overloads by checking product, shelf mode and target type in a fixed order. The per-test
 * queries pass the test id straight through. No state is kept between calls, so each collection of
 * a flow makes a fresh request.
 */
package com.garritec.repositories

import com.garritec.bean.CatPerformanceKotlinParent
import com.garritec.bean.CumPerformanceResultKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.Result

/**
 * The dispatcher defaults to IO; flowOn moves only the upstream service calls onto it, so
 * collectors stay on their own context.
 */
class PerformanceRepositoryKotlin(
    private val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
) {
    companion object {
        /**
         * Every request in this class passes this same base URL as its first argument.
         */
        private const val GATEWAY_BASE_URL = "https://gateway-api.qbank.example/"
    }
    
    fun getOverallPerformance(
        qBankId: Int,
        formId: Int,
        isShelfMode: Boolean?,
        topLevelProduct: QbankEnums.TopLevelProduct?,
        questionTargetTypeId: Int
    ): Flow<Result<List<CumPerformanceResultKotlin>>> = flow {
        // Branch order matters: for USMLE, a non-null isShelfMode, even false, selects the shelf
        // overload, while null selects the plain USMLE one. Any other product, including null,
        // falls through to the target-type checks.
        val result = when {
            topLevelProduct == QbankEnums.TopLevelProduct.USMLE && isShelfMode != null -> {
                retrofitService.getUSMLEOverallPerformance(
                    GATEWAY_BASE_URL,
                    qBankId,
                    formId,
                    isShelfMode
                )
            }
            topLevelProduct == QbankEnums.TopLevelProduct.USMLE -> {
                retrofitService.getUSMLEOverallPerformance(
                    GATEWAY_BASE_URL,
                    qBankId,
                    formId
                )
            }
            // A target type of 0 or the sim constant sends no target type; for example, 0 falls to
            // the else branch.
            questionTargetTypeId != 0 && questionTargetTypeId != QbankConstants.SIM_TARGET_TYPE_ID -> {
                retrofitService.getOverallPerformance(
                    GATEWAY_BASE_URL,
                    qBankId,
                    formId,
                    questionTargetTypeId
                )
            }
            else -> {
                retrofitService.getOverallPerformance(
                    GATEWAY_BASE_URL,
                    qBankId,
                    formId
                )
            }
        }
        
        emit(result)
    }.flowOn(dispatcher)
    
    fun getCumulativePerformance(
        qBankId: Int,
        formId: Int,
        isShelfMode: Boolean?,
        topLevelProduct: QbankEnums.TopLevelProduct?,
        questionTargetType: Int
    ): Flow<Result<List<CumPerformanceResultKotlin>>> = flow {
        val result = when {
            topLevelProduct == QbankEnums.TopLevelProduct.USMLE && isShelfMode != null -> {
                retrofitService.getUSMLECumulativePerformance(
                    GATEWAY_BASE_URL,
                    qBankId,
                    formId,
                    isShelfMode
                )
            }
            topLevelProduct == QbankEnums.TopLevelProduct.USMLE -> {
                retrofitService.getUSMLECumulativePerformance(
                    GATEWAY_BASE_URL,
                    qBankId,
                    formId
                )
            }
            // Unlike the overall query, the target type is sent only when formId is 0; for
            // example, formId 5 with type 3 reaches the else branch and drops the type.
            formId == 0 && questionTargetType != 0 -> {
                retrofitService.getCumulativePerformance(
                    GATEWAY_BASE_URL,
                    qBankId,
                    formId,
                    questionTargetType
                )
            }
            else -> {
                retrofitService.getCumulativePerformance(
                    GATEWAY_BASE_URL,
                    qBankId,
                    formId
                )
            }
        }
        
        emit(result)
    }.flowOn(dispatcher)
    
    /**
     * Emits a single result rather than a list.
     */
    fun getPerformanceByTest(testId: Int): Flow<Result<CumPerformanceResultKotlin>> = flow {
        emit(retrofitService.getPerformanceByTest(GATEWAY_BASE_URL, testId))
    }.flowOn(dispatcher)
    
    fun getExamPerformance(testId: Int): Flow<Result<List<CumPerformanceResultKotlin>>> = flow {
        emit(retrofitService.getExamPerformance(GATEWAY_BASE_URL, testId))
    }.flowOn(dispatcher)
    
    fun recalculateCatPerformance(testId: Int): Flow<Result<CatPerformanceKotlinParent>> = flow {
        emit(retrofitService.recalculateCatPerformance(GATEWAY_BASE_URL, testId))
    }.flowOn(dispatcher)
}
