/*
 * Lists subscriptions that can be linked to notebooks, one switch per subscription, and all
 * switches share one checked-change listener passed in by the caller. The view holder's bindData
 * sets each row's title and switch state, and the selection map takes precedence over each
 * subscription's stored linked state.
 */
package com.garritec.adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.garritec.R
import com.garritec.bean.SubscriptionLinkKotlin
import com.garritec.databinding.LinkSubscriptionsItemBinding
import com.garritec.util.CommonUtils

class LinkNotebooksRecyclerAdapterKotlin(private val subscriptionLinks: List<SubscriptionLinkKotlin>,
                                         private val selectedSubscriptionsToLink: Map<Int, Boolean>,
                                         private val checkedChangeListener: CompoundButton.OnCheckedChangeListener) :
        RecyclerView.Adapter<LinkNotebooksRecyclerAdapterKotlin.SubscriptionItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionItemViewHolder {
        val binding = LinkSubscriptionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubscriptionItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubscriptionItemViewHolder, position: Int) {
        val subscriptionLink = subscriptionLinks[position]
        holder.bindData(subscriptionLink)
    }

    override fun getItemCount(): Int {
        return subscriptionLinks.size
    }

    inner class SubscriptionItemViewHolder(private val itemBinding: LinkSubscriptionsItemBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {

        fun bindData(subscriptionLink: SubscriptionLinkKotlin) {
            // Fills the title string resource with the qbank name and the expiration date,
            // converted from the yyyy-MM-dd'T'HH:mm:ss form to MMM dd, yyyy; the result is then
            // rendered as legacy-mode HTML.
            val linkedSubscriptionTitle = itemView.context.getString(R.string.subscription_link_title,
                    subscriptionLink.linkedQbankName,
                    CommonUtils.formatDate(subscriptionLink.expirationDate, "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy"))
            itemBinding.subscriptionName.text = Html.fromHtml(linkedSubscriptionTitle, Html.FROM_HTML_MODE_LEGACY)

            itemBinding.touchIdSwitch.apply {
                // The listener is detached while the switch is set, so restoring a recycled row's
                // state does not reach the shared listener as a user change.
                setOnCheckedChangeListener(null)
                // A choice recorded in the map for this subscription id wins; with no entry, the
                // switch shows isNotebookLinked.
                isChecked = selectedSubscriptionsToLink.getOrDefault(subscriptionLink.linkedSubscriptionId, subscriptionLink.isNotebookLinked)
                // The view id carries the subscription id so the shared listener can tell which
                // subscription changed.
                id = subscriptionLink.linkedSubscriptionId
                setOnCheckedChangeListener(checkedChangeListener)
            }
        }
    }
}
