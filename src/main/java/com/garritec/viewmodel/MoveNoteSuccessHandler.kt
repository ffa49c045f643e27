/*
 * Success callback for a move note request. For a real move, it refreshes the advanced-search list
 * when search mode is on, logs an "api_success" move event and posts the move-completed event.
 * Otherwise it calls undoMove with the sibling note.
 */
package com.garritec.viewmodel

import com.garritec.util.CommonLogEventsHandler
import kotlinx.coroutines.CoroutineScope

internal class MoveNoteSuccessHandler(
    private val isMoveOperation: Boolean,
    private val viewModel: MyNotebookListViewModelKotlin,
    private val scope: CoroutineScope
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        if (isMoveOperation) {
            // Comparing with true makes a null value count as not searching.
            if (viewModel.isSearchMode.get() == true) {
                viewModel.setFilteredListForAdvanceSearchLocally()
            }
            //for my notebook analytics
            runCatching {
                CommonLogEventsHandler.getInstance(null)?.logNotebookEvent(
                    "api_success",
                    "nb_move_api",
                    viewModel.noteToMove,
                    viewModel.noteMoveNextTo,
                    null,
                    null
                )
            }.onFailure {
                it.printStackTrace()
            }
            viewModel.onMoveCompletedEvent.postCall()
        } else {
            // isMoveOperation is false here, whereas the move failure path passes true.
            viewModel.undoMove(viewModel.siblingNote, isMoveOperation = false)
        }
    }
}
