/*
 * Builds a keyword search body and exposes the service's Result as a one-shot Flow run on the
 * injected dispatcher.
 */
package com.garritec.repositories

import com.google.gson.JsonObject
import com.garritec.bean.SearchResultKotlin
import com.garritec.retrofit.RetrofitService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SearchRepositoryKotlin constructor(
    private val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    fun searchQuestions(searchKeyword: String?): Flow<Result<SearchResultKotlin>> {
        return flow {
            // Double quotes are stripped before sending, so say "hi" becomes say hi; a null
            // keyword stays null, and Gson's addProperty then stores it as a JSON null.
            val tempSearchKeyword: String? = searchKeyword?.replace("\"", "")
            val jsonObject = JsonObject()
            jsonObject.addProperty("keyword", tempSearchKeyword)
            emit(retrofitService.searchQuestions("https://gateway-api.example/", jsonObject))
        }.flowOn(dispatcher)
    }
}
