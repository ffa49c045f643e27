/*
 * Failure callback for a move note request: prints the error, logs an "api_fail" move event with
 * noteToMove and noteMoveNextTo, flags the API as failed, and reports the error through
 * setException.
 */
package com.garritec.viewmodel

import com.garritec.util.CommonLogEventsHandler
import kotlinx.coroutines.CoroutineScope

internal class MoveNoteFailureHandler(
    private val scope: CoroutineScope,
    private val viewModel: MyNotebookListViewModelKotlin,
    private val isMoveOperation: Boolean
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        it.printStackTrace()
        //for my notebook analytics
        runCatching {
            CommonLogEventsHandler.getInstance(null)?.logNotebookEvent(
                "api_fail",
                "nb_move_api",
                viewModel.noteToMove,
                viewModel.noteMoveNextTo,
                null,
                null
            )
        }.onFailure {
            it.printStackTrace()
        }
        viewModel.isAPIFailed = true
        // Only a real move is rolled back, through undoMove with the sibling note; otherwise
        // nothing is undone here.
        if (isMoveOperation) {
            viewModel.undoMove(viewModel.siblingNote, isMoveOperation = true)
        }
        viewModel.setException(it)
    }
}
