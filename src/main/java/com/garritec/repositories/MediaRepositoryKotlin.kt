/*
 * Fetches media for a string of media ids through two service calls, each wrapped as a cold flow
 * on the injected dispatcher that emits the service's Result unchanged. The two methods differ
 * only in how the source type is passed: exhibits send an empty string for TEST and the id as text
 * otherwise, while concept-check media always pass the numeric id.
 */
package com.garritec.repositories

import com.garritec.bean.MediaKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.QbankEnums
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MediaRepositoryKotlin(
    private val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * @return List<MediaKotlin>
     */
    fun getExhibitList(
        mediaIds: String,
        mediaSourceTypeId: QbankEnums.MediaExhibitsResourceTypeId
    ): Flow<Result<List<MediaKotlin>>> = flow {
        // TEST is sent as an empty string; any other type is sent as its id in decimal, e.g. an id
        // of 3 becomes "3".
        val id =
            if (mediaSourceTypeId.id == QbankEnums.MediaExhibitsResourceTypeId.TEST.id) "" else mediaSourceTypeId.id.toString()
        // Exceptions from the call are not caught here and end the flow with an error.
        val response = retrofitService.getExhibits("https://gateway-api.example/", mediaIds, id)
        emit(response)
    }.flowOn(dispatcher)

    /**
     * @return List<MediaKotlin>
     */
    fun getConceptMedia(
        mediaIds: String,
        mediaSourceTypeId: QbankEnums.MediaExhibitsResourceTypeId
    ): Flow<Result<List<MediaKotlin>>> = flow {
        // Here TEST is not special-cased; its numeric id is passed like any other.
        val id = mediaSourceTypeId.id
        val response = retrofitService.getConceptCheckMedia(
            "https://gateway-api.example/",
            mediaIds,
            id
        )
        emit(response)
    }.flowOn(dispatcher)

}
