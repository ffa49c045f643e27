/*
 * Failure callback for a delete or undo-delete note request: prints the error, flags the view
 * model's API as failed, logs an "api_fail" analytics event with the action description and the
 * note, then reports the error through setException.
 */
package com.garritec.viewmodel

import com.garritec.bean.Notebook
import com.garritec.util.CommonLogEventsHandler
import com.garritec.util.QbankEnumsKotlin
import kotlinx.coroutines.CoroutineScope

internal class DeleteUndoDeleteNoteFailureHandler(
    private val viewModel: MyNotebookListViewModelKotlin,
    private val scope: CoroutineScope,
    private val notebookActionType: QbankEnumsKotlin.NotebookActionType,
    private val deletedNote: Notebook
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        it.printStackTrace()
        viewModel.isAPIFailed = true
        //for my notebook analytics
        runCatching {
            // Wrapped so that an analytics error is only printed and never stops setException
            // below from running.
            CommonLogEventsHandler.getInstance(null)?.logNotebookEvent(
                "api_fail",
                notebookActionType.actionTypeDescription,
                deletedNote,
                null,
                null,
                it
            )
        }.onFailure {
            it.printStackTrace()
        }
        viewModel.setException(it)
    }
}
