/*
 * Success callback for a note search request: logs an "api_success" event with the keyword and
 * result count, hands the results to the view model's advanced search, then sets the completion
 * event to shouldGoToEditScreen.
 */
package com.garritec.viewmodel

import androidx.core.os.bundleOf
import com.garritec.bean.SearchDataKotlin
import com.garritec.util.CommonLogEventsHandler
import kotlinx.coroutines.CoroutineScope

internal class SearchNotesSuccessHandler(
    private val scope: CoroutineScope,
    private val viewModel: MyNotebookListViewModelKotlin,
    private val shouldGoToEditScreen: Boolean,
    private val searchText: String
) : (SearchDataKotlin) -> Unit {

    override fun invoke(searchData: SearchDataKotlin) {
        //for my notebook analytics
        runCatching {
            // If searchData.searchData is null, the safe call gives null and toString logs the
            // text "null" as dataSize.
            CommonLogEventsHandler.getInstance(null)?.logNotebookEvent(
                "api_success",
                "nb_search_api",
                null,
                null,
                bundleOf(
                    "search_keyword" to searchText,
                    "dataSize" to searchData.searchData?.size.toString()
                ),
                null
            )
        }.onFailure {
            it.printStackTrace()
        }
        viewModel.setAdvancedSearch(searchData)
        // This is set through value, not postValue, so it must run on the main thread.
        viewModel.onAdvancedSearchCompleteEvent.value = shouldGoToEditScreen
    }
}
