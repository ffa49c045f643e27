/*
 * Holds a note while it is being created or edited and sends it to the server through a
 * repository. `notebookToSave` is the stored version, and `notebookForEdit` is the working copy.
 * The working copy is built from `notebookToSave` by `setNotebookForEdit()`, then filled from the
 * input fields. `updateNote` and `createNote` send the working copy, log call, success and failure
 * events, and report through single-shot events or `setException`. `initializeApiService` must run
 * before either network call.
 */
package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import com.garritec.bean.Notebook
import com.garritec.extensions.foldResult
import com.garritec.repositories.MyNotebookRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.CommonLogEventsHandler
import com.garritec.util.DateTimeUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MyNotebookEditViewModelKotlin : BaseViewModelKotlin() {

    enum class EditMode {DEFAULT, CREATE_NEW_NOTE, EDIT_EXISTING_NOTE}

    /**
     * Set only by `initializeApiService`; calling `updateNote` or `createNote` before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var myNotebookRepository: MyNotebookRepositoryKotlin

    /**
     * Stored version of the note; only read by the network calls for logging, and refreshed
     * through `updateLocalNotebook`.
     */
    var notebookToSave: Notebook = Notebook()
    /**
     * Working copy whose title, text and tags are what gets sent to the server.
     */
    var notebookForEdit: Notebook = Notebook()

    var isNotebookDirty = false

    /**
     * Whether the note being edited shows LCMS content; passed on when a link in it is opened.
     */
    var isLcmsCall = false

    var currentEditMode: EditMode = EditMode.DEFAULT

    val onUpdateNoteComplete = SingleLiveEvent<Void>()
    val onCreateNoteComplete = SingleLiveEvent<Notebook>()

    fun initializeApiService(retrofitService: RetrofitService) {
        myNotebookRepository = MyNotebookRepositoryKotlin(retrofitService)
    }

    fun updateNote(id: String) {
        // Each logging call sits in `runCatching`, so a logging failure is printed and the request
        // still goes out.
        runCatching {
            CommonLogEventsHandler.getInstance(null)?.logNotebookEvent("api_call", "nb_update_api", notebookToSave, notebookForEdit, null, null)
        }.onFailure { it.printStackTrace() }
        viewModelScope.launch {
            // Only title, text and tags are sent under the given id; other fields of
            // `notebookForEdit` are ignored here.
            myNotebookRepository.updateNote(
                id,
                notebookForEdit.title,
                notebookForEdit.noteText,
                notebookForEdit.tags
            )
                .withLoading()
                .foldResult({
                    runCatching {
                        CommonLogEventsHandler.getInstance(null)?.logNotebookEvent("api_success", "nb_update_api", notebookToSave, notebookForEdit, null, null)
                    }.onFailure { it.printStackTrace() }
                    onUpdateNoteComplete.postCall() },
                           { e ->
                               runCatching {
                                   CommonLogEventsHandler.getInstance(null)?.logNotebookEvent("api_fail", "nb_update_api", notebookToSave, notebookForEdit, null, e)
                               }.onFailure { it.printStackTrace() }
                               setException(e) })
                .collect()
        }
    }

    fun createNote() {
        runCatching {
            CommonLogEventsHandler.getInstance(null)?.logNotebookEvent("api_call", "nb_create_api", notebookToSave, notebookForEdit, null, null)
        }.onFailure { it.printStackTrace() }
        viewModelScope.launch {
            // Sends the whole working copy; on success the server's returned note, not
            // `notebookForEdit`, is logged and posted.
            myNotebookRepository.createNote(notebookForEdit)
                .withLoading()
                .foldResult({ notebookFromServer ->
                    runCatching {
                        CommonLogEventsHandler.getInstance(null)?.logNotebookEvent("api_success", "nb_create_api", notebookFromServer, notebookForEdit, null, null)
                    }.onFailure { it.printStackTrace() }
                    onCreateNoteComplete.postValue(notebookFromServer) },
                           { e ->
                               runCatching {
                                   CommonLogEventsHandler.getInstance(null)?.logNotebookEvent("api_fail", "nb_create_api", notebookToSave, notebookForEdit, null, e)
                               }.onFailure { it.printStackTrace() }
                               setException(e) })
                .collect()
        }
    }

    fun setNotebookForEdit() {
        runCatching {
            // Builds a new object, so later field assignments on `notebookForEdit` leave
            // `notebookToSave` alone; lists such as `tags` and `childNotes` are the same objects
            // in both.
            notebookForEdit = notebookToSave.copy(
                id = notebookToSave.id,
                subscriptionId = notebookToSave.subscriptionId,
                userId = notebookToSave.userId,
                qBankId = notebookToSave.qBankId,
                parentId = notebookToSave.parentNoteId,
                title = notebookToSave.title,
                noteText = notebookToSave.noteText,
                order = notebookToSave.order,
                level = notebookToSave.level,
                tags = notebookToSave.tags,
                createdDate = notebookToSave.createdDate,
                modifiedDate = notebookToSave.modifiedDate,
                questionIndexes = notebookToSave.questionIndexes,
                childNotes = notebookToSave.childNotes,
                isDeleted = notebookToSave.isDeleted,
                isExpanded = notebookToSave.isExpanded,
                isLastVisited = notebookToSave.isLastVisited,
                isLeftPanelExpanded = notebookToSave.isLeftPanelExpanded
            )
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Title and tags change only when non-null, but `noteText` is always assigned, so a null text
     * clears it.
     */
    fun setNotebookForEdit(noteTitle: String?, noteText: String?, noteTags: List<String>?) {
        notebookForEdit.run {
            noteTitle?.let {
                title = it
            }
            this.noteText = noteText
            noteTags?.let {
                tags = it
            }
        }
    }

    /**
     * Overwrites id, title, text and tags on `notebookToSave` and stamps `modifiedDate` with the
     * current UTC time; other fields keep their values.
     */
    fun updateLocalNotebook(updatedNotebook: Notebook) {
        notebookToSave.run {
            id = updatedNotebook.id
            title = updatedNotebook.title
            noteText = updatedNotebook.noteText
            tags = updatedNotebook.tags
            modifiedDate = DateTimeUtils.getCurrentDateFormat("MMM dd, yyyy HH:mm:ss", "UTC")
        }
    }

    /**
     * Same as the one-argument version but changes the given object in place.
     */
    fun updateLocalNotebook(notebookToUpdate: Notebook, updatedNotebook: Notebook) {
        notebookToUpdate.run {
            id = updatedNotebook.id
            title = updatedNotebook.title
            noteText = updatedNotebook.noteText
            tags = updatedNotebook.tags
            modifiedDate = DateTimeUtils.getCurrentDateFormat("MMM dd, yyyy HH:mm:ss", "UTC")
        }
    }

    /**
     * Kotlin already generates a JVM getter with this name for the property, so the method is
     * renamed for Java callers to avoid a signature clash.
     */
    @JvmName("getOnCreateNoteCompleteEvent")
    fun getOnCreateNoteComplete(): SingleLiveEvent<Notebook> {
        return onCreateNoteComplete
    }

    @JvmName("getOnUpdateNoteCompleteEvent")
    fun getOnUpdateNoteComplete(): SingleLiveEvent<Void> {
        return onUpdateNoteComplete
    }

    /**
     * Null or empty input gives an empty list. For "a, b,,c," the split gives a, " b", "", c, "";
     * only trailing empties are dropped, then each part is trimmed, giving a, b, "", c.
     */
    fun convertTags(tags: String?): List<String> {
        val tagList = mutableListOf<String>()

        tags?.let {tagString->
            if(tagString.isNotEmpty()) {
                val splitArray = tagString.split(",").dropLastWhile { it.isEmpty() }
                for (str in splitArray) {
                    tagList.add(str.trim { it <= ' ' })
                }
            }
        }

        return tagList
    }

    /**
     * Joins with commas and cuts the trailing one: a, b becomes "a,b,", then "a,b". Null or empty
     * gives "".
     */
    fun convertTags(tags: List<String>?): String {
        var stringTag = ""
        tags?.let { tagsList ->
            if(tagsList.isNotEmpty()) {
                val tagString = java.lang.StringBuilder()

                for(tag in tagsList) {
                    tagString.append(tag).append(",")
                }

                stringTag = tagString.substring(0, tagString.length - 1)
            }
        }

        return stringTag
    }
}
