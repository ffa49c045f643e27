/*
 * Turns notebook, subscription and search inputs into Gson request bodies and passes each body to
 * RetrofitService together with the gateway base URL. Every public method returns a cold Flow that
 * makes its one service call only when collected, once per collection, and emits the Result it
 * gets back. flowOn moves that work onto the injected dispatcher, so collectors on the main thread
 * never run the request themselves. The methods share no state beyond the service and dispatcher.
 * The note payloads send a parent id equal to the subscription id as JSON null.
 */
package com.garritec.repositories

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garritec.bean.Notebook
import com.garritec.bean.NotebookList
import com.garritec.bean.SearchDataKotlin
import com.garritec.bean.Subscription
import com.garritec.bean.SubscriptionLinkKotlin
import com.garritec.retrofit.RetrofitService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The dispatcher defaults to Dispatchers.IO and only decides which thread runs each builder block.
 */
class MyNotebookRepositoryKotlin(
    private val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Sends a JSON array with one entry per link whose isNotebookLinked is true, followed by the
     * current subscription. For example, three links with two linked give an array of three
     * objects, with the current subscription third.
     */
    fun getNotesList(
        subscription: Subscription, subscriptionLinks: List<SubscriptionLinkKotlin>
    ): Flow<Result<NotebookList>> = flow {
        // Prepare the request payload
        val jsonObject = JsonArray()
        subscriptionLinks.filter { it.isNotebookLinked  }.forEach {
            val qBankDictionary = JsonObject().apply {
                addProperty("subscriptionId", it.linkedSubscriptionId)
                addProperty("qBankId", it.linkedQbankId)
                addProperty("qBankName", it.linkedQbankName)
                addProperty("expirationDate", it.expirationDate)
            }
            with(jsonObject) { add(qBankDictionary) }
        }
        // The current subscription is appended after the loop, so the array is never empty, even
        // for an empty link list.
        val qBankDictionary = JsonObject().apply {
            addProperty("subscriptionId", subscription.subscriptionId)
            addProperty("qBankId", subscription.getqBankId())
            addProperty("qBankName", subscription.name)
            addProperty("expirationDate", subscription.expirationDt)
        }
        with(jsonObject) { add(qBankDictionary) }
        // The base URL goes with each call rather than coming from the Retrofit instance.
        val responseData = retrofitService.getAllNotesList("https://gateway-api.example/", jsonObject)
        emit(responseData)
    }.flowOn(dispatcher)

    fun getNote(noteId: String): Flow<Result<Notebook>> = flow {
        val responseData = retrofitService.getByNoteId("https://gateway-api.example/", noteId)
        emit(responseData)
    }.flowOn(dispatcher)

    /**
     * Gson's addProperty stores a null title or text as JSON null. Null tags become an empty Tags
     * array, so null and empty tag lists reach the server the same way.
     */
    fun updateNote(
        noteId: String,
        title: String?,
        noteText: String?,
        tags: List<String>?
    ): Flow<Result<Unit>> = flow {
        val jsonObject = JsonObject().apply {
            addProperty("Title", title)
            addProperty("NoteText", noteText)
            val tagsArray = JsonArray().apply {
                tags?.forEach { add(it) }
            }
            add("Tags", tagsArray)
        }
        val responseData = retrofitService.updateNote("https://gateway-api.example/", noteId, jsonObject)
        emit(responseData)
    }.flowOn(dispatcher)

    /**
     * Sends the given notes with their current order values, followed by the moved note carrying
     * newOrder. The server gets the whole reordered sibling set in one array.
     */
    fun moveNote(
        noteId: String,
        parentId: String,
        qbankId: Int,
        subscriptionId: Int,
        noteListToUpdate: List<Notebook>,
        newOrder: Int
    ): Flow<Result<Unit>> = flow {
        val jsonObject = JsonArray()
        noteListToUpdate.forEach {
            val notebookDictionary = JsonObject().apply {
                addProperty("id", it.id)
                addProperty("order", it.order)
                // A parent id equal to the note's own subscription id, as a string, marks a
                // top-level note and is sent as null. For example, parentNoteId "42" with
                // subscriptionId 42 gives null, while "7" stays "7".
                addProperty("parentId", if (it.parentNoteId == it.subscriptionId.toString()) null else it.parentNoteId)
                addProperty("qBankId", it.qBankId)
                addProperty("subscriptionId", it.subscriptionId)
            }
            with(jsonObject) { add(notebookDictionary) }
        }
        val notebookDictionary = JsonObject().apply {
            addProperty("id", noteId)
            addProperty("order", newOrder)
            // This applies the same root rule to the moved note. Here parentId is compared with
            // the subscriptionId argument.
            addProperty("parentId", if (parentId == subscriptionId.toString()) null else parentId)
            addProperty("qBankId", qbankId)
            addProperty("subscriptionId", subscriptionId)
        }
        with(jsonObject) { add(notebookDictionary) }

        val responseData = retrofitService.moveNote("https://gateway-api.example/", noteId, jsonObject)
        emit(responseData)
    }.flowOn(dispatcher)

    /**
     * These keys are PascalCase, while searchNotes uses camelCase. Null tags or question indexes
     * are sent as empty arrays.
     */
    fun createNote(notebook: Notebook): Flow<Result<Notebook>> = flow {
        val jsonObject = JsonObject().apply {
            addProperty("ParentId", if (notebook.parentNoteId == notebook.subscriptionId.toString()) null else notebook.parentNoteId)
            addProperty("IsLeftPanelExpanded", notebook.isLeftPanelExpanded)
            addProperty("Title", notebook.title)
            addProperty("NoteText", notebook.noteText)
            val tagsArr = JsonArray().apply { notebook.tags?.forEach { add(it) } }
            add("Tags", tagsArr)
            val questionIndexesArr = JsonArray().apply { notebook.questionIndexes?.forEach { add(it) } }
            add("QuestionIndexes", questionIndexesArr)
            addProperty("Order", notebook.order)
            addProperty("SubscriptionId", notebook.subscriptionId)
            addProperty("QBankId", notebook.qBankId)
            addProperty("IsDeleted", notebook.isDeleted)
            addProperty("IsLastVisited", notebook.isLastVisited)
        }
        val responseData = retrofitService.createNote("https://gateway-api.example/", jsonObject)
        emit(responseData)
    }.flowOn(dispatcher)

    /**
     * All ids go in one request, with actionType passed through unchanged. An empty list sends an
     * empty DeleteIds array.
     */
    fun deleteNote(notes: List<Notebook>, actionType: Int): Flow<Result<Unit>> = flow {
        val jsonObject = JsonObject().apply {
            val deleteIdsArray = JsonArray().apply { notes.forEach { add(it.id) } }
            add("DeleteIds", deleteIdsArray)
            addProperty("actionType", actionType)
        }
        val responseData = retrofitService.deleteNote("https://gateway-api.example/", jsonObject)
        emit(responseData)
    }.flowOn(dispatcher)

    fun searchNotes(
        searchText: String,
        currentPage: Int,
        itemsPerPage: Int,
        subscriptionIdList: List<String>,
        isShowDeletedNotesEnabled: Boolean
    ): Flow<Result<SearchDataKotlin>> = flow {
        val jsonObject = JsonObject().apply {
            addProperty("searchText", searchText)
            addProperty("currentPage", currentPage)
            addProperty("itemsPerPage", itemsPerPage)
            // The caller's flag is sent under a different key name.
            addProperty("isDeletedFilterEnabled", isShowDeletedNotesEnabled)

            // The subscription ids are sent as strings, in the order given.
            val subscriptionIdsArray = JsonArray().apply {
                subscriptionIdList.forEach { add(it) }
            }
            add("subscriptionIds", subscriptionIdsArray)
        }
        val responseData = retrofitService.searchNotes("https://gateway-api.example/", jsonObject)
        emit(responseData)
    }.flowOn(dispatcher)
}
