/*
 * When search results arrive, records the keyword and its timestamp in history, stores the
 * results, then emits the keyword as a results event.
 */
package com.garritec.viewmodel

import com.garritec.bean.SearchArticles

class SearchArticlesHandler(
    private val viewModel: MedicalLibraryDashboardViewModel,
    private val keyword: String,
    private val currentTime: Long
) : Function1<SearchArticles, Unit> {
    override fun invoke(it: SearchArticles) {
        viewModel.addSearchHistory(keyword, currentTime)
        viewModel.searchArticles = it
        viewModel.searchResultsEvent.value = keyword
    }
}
