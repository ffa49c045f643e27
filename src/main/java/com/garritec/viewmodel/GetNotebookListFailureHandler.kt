/*
 * Failure callback for fetching the notebook list: hides the root layout, logs an "api_fail" fetch
 * event with no note or error attached, prints any analytics error, and reports the error through
 * setException.
 */
package com.garritec.viewmodel

import com.garritec.util.CommonLogEventsHandler
import kotlinx.coroutines.CoroutineScope

internal class GetNotebookListFailureHandler(
    private val viewModel: MyNotebookListViewModelKotlin,
    private val scope: CoroutineScope
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        viewModel.showRootLayout.set(false)
        //for my notebook analytics
        runCatching {
            CommonLogEventsHandler.getInstance(null)?.logNotebookEvent(
                "api_fail",
                "nb_fetch_notes_list_api",
                null,
                null,
                null,
                null
            )
        }.onFailure {
            it.printStackTrace()
        }
        viewModel.setException(it)
    }
}
