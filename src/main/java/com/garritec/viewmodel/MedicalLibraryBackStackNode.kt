/*
 * Lists the kinds of entry a medical library back stack can hold: three screens carrying a search
 * state, and an article named by its object id.
 */
package com.garritec.viewmodel

/**
 * Sealed, so an exhaustive when over a node must handle all four kinds.
 */
internal sealed interface MedicalLibraryBackStackNode {

    /**
     * Search state always exists in [MobileDashboardWithSearch]
     * and in [SearchScreen], [BookmarksScreen].
     */
    data class MobileDashboardWithSearch(
        val searchState: ArticleSearchState,
    ) : MedicalLibraryBackStackNode

    data class SearchScreen(
        val searchState: ArticleSearchState,
    ) : MedicalLibraryBackStackNode

    data class BookmarksScreen(
        val searchState: ArticleSearchState,
    ) : MedicalLibraryBackStackNode

    data class Article(val articleObjectId: String) : MedicalLibraryBackStackNode
}
