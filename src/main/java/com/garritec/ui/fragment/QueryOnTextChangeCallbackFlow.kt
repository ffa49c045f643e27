/*
 * Turns SearchView text changes into a channel of query strings. Each change is first stored as
 * the view model's searchQuery and then sent, while submits do nothing.
 */
package com.garritec.ui.fragment

import androidx.appcompat.widget.SearchView
import com.garritec.extensions.registerQueryTextListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private suspend fun ProducerScope<String>.queryOnTextChangeCallbackFlow(
    searchView: SearchView,
    fragment: ArticleDetailsFragment
) {

    searchView.registerQueryTextListener(
        onQueryTextSubmit = { return@registerQueryTextListener }
    ) { newText ->
        fragment.viewModel.searchQuery = newText
        trySend(newText)
    }

    // Suspends until the producer is closed or cancelled, then clears the listener so no further
    // text reaches the closed channel.
    awaitClose { searchView.setOnQueryTextListener(null) }
}
