/*
 * Holds the state behind a popup that links subscriptions to a notebook. It fetches subscription
 * links from the repository and keeps the user's pending choices keyed by linked subscription id,
 * then saves only the links whose choice changed. initializeApiService must run before fetching or
 * saving, because the repository is lateinit. Each API call is logged when it starts and again on
 * success or failure; any exception thrown while logging is only printed. Results reach the UI
 * through single-shot events, and errors go to setException.
 */
package com.garritec.viewmodel

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.garritec.bean.SubscriptionLinkKotlin
import com.garritec.extensions.foldResult
import com.garritec.repositories.LinkSubscriptionRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.CommonLogEventsHandler
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class LinkNotebookViewModelKotlin : BaseViewModelKotlin() {

    /**
     * Set only by initializeApiService; fetching or saving before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var linkSubscriptionRepository: LinkSubscriptionRepositoryKotlin

    var isLinkSubscriptionPopupOpen: Boolean = false
    var subscriptionLinks: MutableList<SubscriptionLinkKotlin> = mutableListOf()

    var getSubscriptionLinksSuccessfulEvent = SingleLiveEvent<Void>()
    var saveSubscriptionLinksSuccessfulEvent = SingleLiveEvent<Void>()

    /**
     * Maps a linkedSubscriptionId to the notebook flag the user chose; ids that match no entry in
     * subscriptionLinks are ignored on save.
     */
    var selectedSubscriptionsToLink = mutableMapOf<Int, Boolean>()

    fun initializeApiService(retrofitService: RetrofitService) {
        linkSubscriptionRepository = LinkSubscriptionRepositoryKotlin(retrofitService)
    }

    fun getSubscriptionLinks(subscriptionId: Int, topLevelProductId: Int) {
        runCatching { CommonLogEventsHandler.getInstance(null)?.logNotebookEvent("api_call", "nb_fetch_sub_links_api", null, null, null, null) }.exceptionOrNull()?.printStackTrace()
        viewModelScope.launch {

            linkSubscriptionRepository.getSubscriptionLinks(subscriptionId, topLevelProductId).withLoading().foldResult(
                { it ->
                    runCatching { CommonLogEventsHandler.getInstance(null)?.logNotebookEvent("api_success", "nb_fetch_sub_links_api", null, null, bundleOf("dataSize" to (it?.size ?: 0)), null) }.exceptionOrNull()?.printStackTrace()
                    // The list is replaced rather than appended to, so a repeated fetch never
                    // duplicates entries; a null result leaves it empty.
                    if (subscriptionLinks.isNotEmpty()) subscriptionLinks.clear()
                    it?.let { subscriptionLinks.addAll(it) }
                },
                { error ->
                    runCatching { CommonLogEventsHandler.getInstance(null)?.logNotebookEvent("api_fail", "nb_fetch_sub_links_api", null, null, null, null) }.exceptionOrNull()?.printStackTrace()
                    setException(error)
                }
            ).onCompletion {
                // onCompletion runs after both success and failure, so this event is posted
                // whether or not the fetch worked, and observers must check the error state
                // themselves.
                getSubscriptionLinksSuccessfulEvent.postCall()
            }.collect()
        }
    }

    private fun saveSubscriptionLinksRx(subscriptions: Map<SubscriptionLinkKotlin, Boolean>) {
        runCatching {
            CommonLogEventsHandler.getInstance(null)?.logNotebookEvent("api_call", "nb_save_sub_links_api", null, null, bundleOf("dataSize" to subscriptions.size), null)
        }.exceptionOrNull()?.printStackTrace()
        viewModelScope.launch {
            linkSubscriptionRepository.saveSubscriptionLinks(subscriptions, false).withLoading().foldResult({
                runCatching { CommonLogEventsHandler.getInstance(null)?.logNotebookEvent("api_success", "nb_save_sub_links_api", null, null, bundleOf("dataSize" to subscriptions.size), null) }.exceptionOrNull()?.printStackTrace()
                saveSubscriptionLinksSuccessfulEvent.postCall()
            }, { error ->
                runCatching { CommonLogEventsHandler.getInstance(null)?.logNotebookEvent("api_fail", "nb_save_sub_links_api", null, null, bundleOf("dataSize" to subscriptions.size), null) }.exceptionOrNull()?.printStackTrace()
                // Undoes the in-place change made in saveSubscriptionLinks by setting each link's
                // flag to the opposite of the requested value.
                subscriptions.forEach { (link, linked) -> link.notebook = !linked }
                setException(error)
            }).collect()
        }
    }

    fun saveSubscriptionLinks() {
        // Nothing is saved while either the fetched links or the selections are empty.
        if ((subscriptionLinks.isNotEmpty()) && (selectedSubscriptionsToLink.isNotEmpty())) {
            // Only links whose selected state differs from the current one are saved
            var eligibleSubscriptionIdsToLink: MutableMap<SubscriptionLinkKotlin, Boolean>? = null

            subscriptionLinks.filter {
                it.linkedSubscriptionId in selectedSubscriptionsToLink
            }.forEach {
                selectedSubscriptionsToLink[it.linkedSubscriptionId]?.let { newValue ->
                    if (it.isNotebookLinked != newValue) {
                        if (eligibleSubscriptionIdsToLink == null) {
                            // The map is created lazily, so it stays null when no link differs
                            // from its selection.
                            eligibleSubscriptionIdsToLink = hashMapOf()
                        }
                        // The flag is changed in place before the save runs, as the request reads
                        // it from the link; a failed save sets it back.
                        it.notebook = newValue
                        eligibleSubscriptionIdsToLink?.put(it, newValue)
                    }
                }
            }

            eligibleSubscriptionIdsToLink?.let {
                // A request is sent only when at least one link actually changed.
                if (it.isNotEmpty()) saveSubscriptionLinksRx(it)
            }
        }
    }
}
