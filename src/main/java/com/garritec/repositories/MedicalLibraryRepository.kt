/*
 * Builds request bodies for article library calls and passes each one to a RetrofitService method,
 * wrapping the single Result in a cold Flow. Every method works the same way: it assembles JSON,
 * or a GetArticleDetailsRequest, inside a flow builder, emits the service call's Result once, and
 * moves that work onto the injected dispatcher with flowOn. No state is kept between calls.
 * Nothing is sent until a collector subscribes, and each new collection sends the request again.
 */
package com.garritec.repositories

import com.google.gson.Gson
import com.garritec.bean.ArticleAnnotation
import com.garritec.bean.ArticleBookmarks
import com.garritec.bean.ArticleDetails
import com.garritec.bean.GetArticleDetailsRequest
import com.garritec.bean.MedicalLibrary
import com.garritec.bean.SearchArticles
import com.garritec.bean.UserArticleInfo
import com.garritec.retrofit.RetrofitService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The dispatcher defaults to Dispatchers.IO. Passing another one, such as a test dispatcher,
 * changes where every request body is built and every service call runs.
 */
class MedicalLibraryRepository (
    private val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun getArticles(
        articlesLibraryId: String,
        libraryId: Int,
        qbankTypeId: Int,
    ): Flow<Result<MedicalLibrary>> {
        // The body is built inside the flow builder, so a fresh one is made on each collection and
        // on the dispatcher, not on the caller's thread.
        return flow {
            val medicalLibraryRequestBody = com.google.gson.JsonObject()
            medicalLibraryRequestBody.addProperty("articlesLibraryId", articlesLibraryId)
            medicalLibraryRequestBody.addProperty("libraryId", libraryId)
            medicalLibraryRequestBody.addProperty("qbankTypeId", qbankTypeId)
            emit(retrofitService.getArticles("https://gateway-api.service.example/", medicalLibraryRequestBody))
        }.flowOn(dispatcher)
    }

    fun searchArticles(
        articlesLibraryId: String?,
        searchTerm: String,
        searchInBookMarks: Boolean,
        qbankTypeId: Int?,
        libraryId: Int?
    ): Flow<Result<SearchArticles>> {
        return flow {
            val searchArticlesRequestBody = com.google.gson.JsonObject()
            // Nullable arguments such as articlesLibraryId, libraryId and qbankTypeId go through
            // addProperty, which stores a null as a JSON null in the tree instead of dropping the
            // key.
            searchArticlesRequestBody.addProperty("articlesLibraryId", articlesLibraryId)
            searchArticlesRequestBody.addProperty("searchTerm", searchTerm)
            searchArticlesRequestBody.addProperty("searchInBookmarks", searchInBookMarks)
            searchArticlesRequestBody.addProperty("libraryId", libraryId)
            searchArticlesRequestBody.addProperty("qbankTypeId", qbankTypeId)
            emit(retrofitService.searchArticles("https://gateway-api.service.example/", searchArticlesRequestBody))
        }.flowOn(dispatcher)
    }

    fun getArticleDetails(
        id: String? = null,
        cmsId: Int,
        articleId: Int,
        articlesLibraryId: String,
        articleObjectId: String,
        qbankTypeId: Int
    ): Flow<Result<ArticleDetails>> {
        return flow {
            // This is the one method that sends a typed object. The field names sent come from how
            // GetArticleDetailsRequest serializes, not from keys written here. id is null when the
            // caller leaves it out.
            val getArticleDetailsRequestBody = GetArticleDetailsRequest(
                id = id,
                cmsId = cmsId,
                articleId = articleId,
                articleObjectId = articleObjectId,
                articlesLibraryId = articlesLibraryId,
                qbankTypeId = qbankTypeId
            )
            emit(
                retrofitService.getArticleDetails(
                    "https://gateway-api.service.example/",
                    getArticleDetailsRequestBody
                )
            )
        }.flowOn(dispatcher)
    }

    fun saveHighlightsAndAnnotations(
        id: String? = null,
        articleId: Int,
        articleObjectId: String?,
        articlesLibraryId: String,
        isBookmarked: Boolean,
        highLights: String? = null,
        annotationList: List<ArticleAnnotation>? = null,
        saveAsAnnotations: Boolean
    ): Flow<Result<UserArticleInfo>> {
        return flow {
            val annotationArray = com.google.gson.JsonArray()
            // When annotationList is null or empty, annotationArray stays empty but is still
            // attached below, so the request carries an empty annotations array instead of leaving
            // the key out.
            annotationList?.forEach { annotation ->
                val annotationObject = com.google.gson.JsonObject()
                // Each annotation is copied field by field, so every array element holds only
                // start, end, text and type.
                annotationObject.addProperty("start", annotation.start)
                annotationObject.addProperty("end", annotation.end)
                annotationObject.addProperty("text", annotation.text)
                annotationObject.addProperty("type", annotation.type)
                annotationArray.add(annotationObject)
            }

            val saveHighlightsAndAnnotationsRequestBody = com.google.gson.JsonObject()
            saveHighlightsAndAnnotationsRequestBody.addProperty("articlesLibraryId", articlesLibraryId)
            saveHighlightsAndAnnotationsRequestBody.addProperty("id", id)
            saveHighlightsAndAnnotationsRequestBody.addProperty("articleId", articleId)
            saveHighlightsAndAnnotationsRequestBody.addProperty("articleObjectId", articleObjectId)
            saveHighlightsAndAnnotationsRequestBody.addProperty("isBookmarked", isBookmarked)
            saveHighlightsAndAnnotationsRequestBody.addProperty("highlights", highLights)
            saveHighlightsAndAnnotationsRequestBody.add("annotations", annotationArray)
            // The same request body goes to either the highlights or the annotations endpoint
            emit(
                if (!saveAsAnnotations) {
                    retrofitService.saveHighlights(
                        "https://gateway-api.service.example/",
                        saveHighlightsAndAnnotationsRequestBody
                    )
                } else {
                    retrofitService.saveAnnotations(
                        "https://gateway-api.service.example/",
                        saveHighlightsAndAnnotationsRequestBody
                    )
                }
            )
        }.flowOn(dispatcher)
    }

    fun saveBookmark(
        articlesLibraryId: String,
        articleBookmarks: List<ArticleBookmarks>,
    ): Flow<Result<List<UserArticleInfo>>> {
        return flow {
            val saveBookmarksRequestBody = com.google.gson.JsonObject()
            saveBookmarksRequestBody.addProperty("articlesLibraryId", articlesLibraryId)
            // toJsonTree turns the whole bookmark list into a JsonArray using default Gson field
            // naming, so an empty list becomes an empty array. A new Gson instance is created on
            // each collection.
            saveBookmarksRequestBody.add("articleBookmarks", Gson().toJsonTree(articleBookmarks).asJsonArray)
            emit(
                retrofitService.saveBookmark(
                    "https://gateway-api.service.example/",
                    saveBookmarksRequestBody
                )
            )
        }.flowOn(dispatcher)
    }

}
