/*
 * Success callback for fetching the notebook list. It stores the result on the view model and logs
 * its note count. It then sorts the notes and rebuilds the notebook map and the list of selected
 * level 1 note ids. Last, it shows the root layout and posts completion with
 * isFromLinkingSubscription.
 */
package com.garritec.viewmodel

import androidx.core.os.bundleOf
import com.garritec.bean.Subscription
import com.garritec.bean.NotebookList
import com.garritec.bean.SubscriptionLinkKotlin
import com.garritec.extensions.clearIfNotEmpty
import com.garritec.ui.filter.ComparatorUtilKotlin
import com.garritec.util.CommonLogEventsHandler
import kotlinx.coroutines.CoroutineScope

internal class GetNotebookListSuccessHandler(
    private val viewModel: MyNotebookListViewModelKotlin,
    private val scope: CoroutineScope,
    private val subscription: Subscription,
    private val subscriptionLinks: List<SubscriptionLinkKotlin>,
    private val isFromLinkingSubscription: Boolean
) : (NotebookList) -> Unit {

    override fun invoke(notebookObj: NotebookList) {
        viewModel.noteBook = notebookObj
        //for my notebook analytics
        runCatching {
            CommonLogEventsHandler.getInstance(null)?.logNotebookEvent(
                "api_success",
                "nb_fetch_notes_list_api",
                null,
                null,
                bundleOf("dataSize" to notebookObj.notes.size.toString()),
                null
            )
        }.onFailure {
            it.printStackTrace()
        }
        // Sorts viewModel.noteBook.notes in place with a comparator built from the subscription id
        // and its links, before prepareRootNotebook runs.
        viewModel.noteBook.notes.sortWith(
            ComparatorUtilKotlin.SubscriptionLinkComparatorAsc(
                subscription.subscriptionId,
                subscriptionLinks
            )
        )
        viewModel.prepareRootNotebook()
        // The map is emptied before it is refilled, so entries from an earlier fetch do not
        // remain.
        if (viewModel.allNotebookMap.isNotEmpty()) {
            viewModel.allNotebookMap.clear()
        }
        viewModel.addAllNoteToMap(viewModel.notebookList)
        val firstAvailableNote = viewModel.firstAvailableNote
        // If there is a first available note, the map entry keyed by its subscription id as text
        // is marked expanded; a missing key is skipped by the safe call.
        firstAvailableNote?.let { note ->
            viewModel.allNotebookMap[note.subscriptionId.toString()]?.isExpanded = true
        }
        viewModel.selectedQbankNotebookList.clearIfNotEmpty()
        // Only level 1 notes contribute, and notes with a null id are skipped; each id is
        // converted with toInt.
        viewModel.noteBook.notes.filter { it.level == 1 }
            .forEach {
                val value = it.id
                value?.let { viewModel.selectedQbankNotebookList.add(value.toInt()) }
            }

        viewModel.isFirstTimeLoad = false

        viewModel.showRootLayout.set(true)
        viewModel.onFetchNoteListComplete.postValue(isFromLinkingSubscription)
    }
}
