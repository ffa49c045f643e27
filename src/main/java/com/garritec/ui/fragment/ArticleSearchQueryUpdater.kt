package com.garritec.ui.fragment

/**
 * Lambda receiver:  suspend (String) -> Unit
 * Receives the updated search query and calls fragment.onSearchQueryUpdate(searchQuery).
 * ---
 * Receives the user's search input.
 * Just forwards to the fragment
 */
internal class ArticleSearchQueryUpdater(private val fragment: ArticleDetailsFragment) : suspend (String) -> Unit {
    /**
     * Suspends until the fragment finishes handling the query, so the caller waits for each
     * update.
     */
    override suspend fun invoke(query: String) {
        fragment.onSearchQueryUpdate(query)
    }
}
