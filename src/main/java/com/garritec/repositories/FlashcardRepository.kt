/*
 * Wraps two flashcard reads from the gateway in single-emission Flows that run on the injected
 * dispatcher. One fetches the quizzes for a qBank id directly. The other posts a small JSON body
 * to get study statistics for a deck type. In both, the Result payload may be null.
 */
package com.garritec.repositories

import com.google.gson.JsonObject
import com.garritec.bean.FlashcardQuiz
import com.garritec.bean.StudyStatKotlin
import com.garritec.retrofit.RetrofitService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FlashcardRepository(
    private val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun getFlashcardQuizzes(qBankId: Int): Flow<Result<FlashcardQuiz?>> {
        return flow {
            emit(retrofitService.getFlashcardQuizzes("https://gateway-api.example/", qBankId))
        }.flowOn(dispatcher)
    }

    fun getFlashcardStudyStats(deckTypeId: Int): Flow<Result<List<StudyStatKotlin>?>> {
        return flow {
            val body = JsonObject().apply {
                // Fixed to true, so only deckTypeId changes between requests.
                addProperty("isCollection", true)
                addProperty("deckTypeId", deckTypeId)
            }
            emit(retrofitService.getFlashCardStudyStat("https://gateway-api.example/", body))
        }.flowOn(dispatcher)
    }
}
