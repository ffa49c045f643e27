/*
 * Rebuilds the view model's article tree from a loaded library, restores selection and search
 * history, then shows the layout and signals completion.
 */
package com.garritec.viewmodel

import com.garritec.bean.ArticleContent
import com.garritec.bean.MedicalLibrary

class MedicalLibraryArticlesLoadedHandler(
    private val viewModel: MedicalLibraryDashboardViewModel,
    private val isTablet: Boolean
) : Function1<MedicalLibrary, Unit> {
    override fun invoke(medicalLibrary: MedicalLibrary) {
        // A placeholder root wraps the library's article contents, so assignLevels can start from
        // a single node at level 0.
        viewModel.dummyRoot = ArticleContent(
            medicalLibrary.cmsId,
            "",
            0,
            0,
            "",
            medicalLibrary.articleContents,
            null,
            null,
            false,
            true
        )
        // Cleared so entries from an earlier load do not linger.
        viewModel.articlesByIdMap.clear()
        viewModel.dummyRoot?.let { root ->
            viewModel.assignLevels(root, 0)
        }
        viewModel.getInitialSelectedArticleObjectId(medicalLibrary)?.let { viewModel.updateSelectedArticle(it) }
        // Rebuilt after the levels and the selection are updated, for the layout chosen by
        // isTablet.
        viewModel.articlesFlatList = viewModel.getUpdatedArticleFlatList(isTablet)
        // History is appended rather than replaced; a null history adds nothing.
        medicalLibrary.searchTermHistoryInfo?.let { viewModel.recentSearchKeywordDequeue.addAll(it) }
        medicalLibrary.searchArticleHistoryInfo?.let { viewModel.recentArticleDequeue.addAll(it) }
        viewModel.showRootLayout.set(true)
        viewModel.onArticlesListFetchedComplete.postCall()
    }
}
