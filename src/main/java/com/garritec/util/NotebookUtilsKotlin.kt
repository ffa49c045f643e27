/*
 * Decides whether a subscription's expiration date is shown when several notebooks are selected. A
 * link is looked up by id, and the current link and subscription are then compared by qbank id and
 * subscription id against the links of the selected notebooks.
 */
package com.garritec.util

import com.garritec.bean.Notebook
import com.garritec.bean.Subscription
import com.garritec.bean.SubscriptionLinkKotlin

object NotebookUtilsKotlin {

    fun getSubscriptionLink(
        notebookId: Int?,
        subscriptionLinks: List<SubscriptionLinkKotlin>
    ): SubscriptionLinkKotlin {
        // Takes the first link whose linkedSubscriptionId equals notebookId; when there is none, a
        // new default link is returned instead of null.
        val check = subscriptionLinks.firstOrNull { it.linkedSubscriptionId == notebookId }
        return check ?: SubscriptionLinkKotlin()
    }

    fun displaySubscriptionExpirationDate(
        currentSubscriptionLink: SubscriptionLinkKotlin,
        subscriptionLinks: List<SubscriptionLinkKotlin>,
        selectedQBankNotebookList: List<Int>,
        currentSubscription: Subscription,
        notebook: Notebook
    ): Boolean {
        // With zero or one selected notebook the result is always false.
        if (selectedQBankNotebookList.size > 1) {
            val mutableList = ArrayList<SubscriptionLinkKotlin>()

            // Filter the subscriptionLinkList according to selectedQBankNotebookList
            subscriptionLinks.filterTo(mutableList) {
                selectedQBankNotebookList.contains(it.linkedSubscriptionId)
            }
            mutableList.forEach {

                /*  Check selectedSubscription.qbankId with all qbankId from selectedQBankNotebookList
                    If qbankId found and subscriptionId not equals, show expire on date */

                if (currentSubscriptionLink.linkedQbankId == it.linkedQbankId &&
                    currentSubscriptionLink.linkedSubscriptionId != it.linkedSubscriptionId
                ) {
                    // True when another selected link shares the current link's qbank but has a
                    // different subscription, for example current (qbank 3, sub 10) against
                    // selected (3, 11).
                    return true
                }
                if (currentSubscription.getqBankId() == it.linkedQbankId &&
                    currentSubscription.subscriptionId != it.linkedSubscriptionId
                ) {
                    // A match on the current subscription's qbank under another id counts only if
                    // this notebook is that subscription or the current link shares the qbank.
                    if (notebook.id?.toInt() == currentSubscription.subscriptionId
                        || currentSubscriptionLink.linkedQbankId == it.linkedQbankId
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
