/*
 * Failure callback for a note search request: prints the error, logs an "api_fail" search event
 * carrying the search keyword and the error, prints any analytics error, then reports the error
 * through setException.
 */
package com.garritec.viewmodel

import androidx.core.os.bundleOf
import com.garritec.util.CommonLogEventsHandler
import kotlinx.coroutines.CoroutineScope

internal class SearchNotesFailureHandler(
    private val scope: CoroutineScope,
    private val viewModel: MyNotebookListViewModelKotlin,
    private val searchText: String
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        it.printStackTrace()
        //for my notebook analytics
        runCatching {
            CommonLogEventsHandler.getInstance(null)?.logNotebookEvent(
                "api_fail",
                "nb_search_api",
                null,
                null,
                bundleOf("search_keyword" to searchText),
                it
            )
        }.onFailure {
            it.printStackTrace()
        }
        viewModel.setException(it)
    }
}
