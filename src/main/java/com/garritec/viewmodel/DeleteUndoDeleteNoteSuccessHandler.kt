/*
 * Success callback for a delete, undo-delete or restore note request. It logs an "api_success"
 * analytics event, refreshes the view model's deleted-notes list, then applies the change locally
 * by branching on the action's description string.
 */
package com.garritec.viewmodel

import com.garritec.bean.Notebook
import com.garritec.util.CommonLogEventsHandler
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import kotlinx.coroutines.CoroutineScope

internal class DeleteUndoDeleteNoteSuccessHandler(
    private val scope: CoroutineScope,
    private val viewModel: MyNotebookListViewModelKotlin,
    private val notebookActionType: QbankEnumsKotlin.NotebookActionType,
    private val deletedNote: Notebook,
    private val isNoteDeletedFromViewScreen: Boolean
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        //for my notebook analytics
        runCatching {
            CommonLogEventsHandler.getInstance(null)?.logNotebookEvent(
                "api_success",
                notebookActionType.actionTypeDescription,
                deletedNote,
                null,
                null,
                null
            )
        }.onFailure {
            it.printStackTrace()
        }

        // The second argument is true only when the action's id equals the DELETE id from
        // QbankEnums, so undo and restore actions pass false.
        viewModel.updateDeletedNotesList(
            viewModel.deletedNotes,
            notebookActionType.actionTypeId == QbankEnums.notebookActionType.DELETE.actionTypeId
        )

        // Cases are matched by description text, not by id, and a description outside these four
        // strings does nothing locally. UNDO_DELETE passes true as the second argument, while both
        // restore cases pass false.
        when (notebookActionType.actionTypeDescription) {

            "DELETE" -> viewModel.deleteNoteLocally(
                deletedNote,
                isNoteDeletedFromViewScreen
            )


            "UNDO_DELETE" -> viewModel.undoDeleteNotes(
                isNoteDeletedFromViewScreen,
                true
            )

           "RESTORE_FROM_TOP" -> {
               viewModel.undoDeleteNotes(
                   isNoteDeletedFromViewScreen,
                   false
               )
            }

            "RESTORE_FROM_BOTTOM" -> {
                viewModel.undoDeleteNotes(
                    isNoteDeletedFromViewScreen,
                    false
                )
            }

        }

    }
}
