/*
 * Fetches division names and division lists from the gateway through RetrofitService, wrapping
 * each call in a cold flow that emits one Result per collection. Nothing is requested until a flow
 * is collected, and each new collection repeats the call. The branches choose an endpoint from the
 * top-level product, free-trial flag and shelf-mode flag, and always pass the same gateway base
 * URL. flowOn runs every call on the injected dispatcher.
 */
package com.garritec.repositories

import com.garritec.bean.DivisionNamesList
import com.garritec.bean.DivisionsList
import com.garritec.retrofit.RetrofitService
import com.garritec.util.QbankEnums
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DivisionRepositoryKotlin constructor(
    private val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun getDivisionNamesList(
        topLevelProduct: QbankEnums.TopLevelProduct?,
        qBankId: Int,
        formId: Int,
        isShelfMode: Boolean?
    ): Flow<Result<DivisionNamesList>> = flow {
        // qBankId and formId are used only for USMLE; any other product, including a null one,
        // gets the general names list.
        if (topLevelProduct == QbankEnums.TopLevelProduct.USMLE) {
            // Any non-null isShelfMode, false included, selects the shelf-mode endpoint with that
            // value; only null falls through to getUSMLEDivisionNames.
            isShelfMode?.let {
                emit(
                    retrofitService.getUSMLEDivisionNamesForShelfMode(
                        GATEWAY_API_BASE_URL,
                        qBankId,
                        formId,
                        it
                    )
                )
                // Without this return the flow would emit a second Result from the plain endpoint.
                return@flow
            }
            emit(
                retrofitService.getUSMLEDivisionNames(
                    GATEWAY_API_BASE_URL,
                    qBankId,
                    formId
                )
            )
            return@flow
        }
        emit(retrofitService.getDivisionNames(GATEWAY_API_BASE_URL))
    }.flowOn(dispatcher)

    fun getUSMLEDivisionList(qBankId: Int, isShelfMode: Boolean? = null): Flow<Result<DivisionsList>> =
        flow {
            isShelfMode?.let {
                emit(
                    retrofitService.getUSMLEDivisionsForShelfMode(
                        GATEWAY_API_BASE_URL,
                        qBankId,
                        it
                    )
                )
                return@flow
            }
            emit(retrofitService.getUSMLEDivisions(GATEWAY_API_BASE_URL, qBankId))
        }.flowOn(dispatcher)

    fun getFreeTrialDivisionList(qBankId: Int) = flow {
        emit(retrofitService.getFreeTrialDivisionList(GATEWAY_API_BASE_URL, qBankId))
    }.flowOn(dispatcher)

    fun getDivisionList() = flow {
        emit(retrofitService.getDivisions(GATEWAY_API_BASE_URL))
    }.flowOn(dispatcher)

    fun getDivisionsList(
        qbankId: Int, isFreeTrial: Boolean, topLevelProduct: QbankEnums.TopLevelProduct?, isShelfMode: Boolean?
    ) = flow {
        // isFreeTrial is checked first, so a free-trial USMLE request still gets the free-trial
        // list whatever isShelfMode is.
        when {
            isFreeTrial -> emit(retrofitService.getFreeTrialDivisionList(GATEWAY_API_BASE_URL, qbankId))
            topLevelProduct == QbankEnums.TopLevelProduct.USMLE -> {
                isShelfMode?.let {
                    emit(retrofitService.getUSMLEDivisionsForShelfMode(GATEWAY_API_BASE_URL, qbankId, it))
                } ?: run {
                    emit(retrofitService.getUSMLEDivisions(GATEWAY_API_BASE_URL, qbankId))
                }
            }

            else -> emit(retrofitService.getDivisions(GATEWAY_API_BASE_URL))
        }
    }.flowOn(dispatcher)

    companion object {
        // Base URL passed to every gateway call
        private const val GATEWAY_API_BASE_URL = "https://gateway-api.qbank.example/"
    }
}
