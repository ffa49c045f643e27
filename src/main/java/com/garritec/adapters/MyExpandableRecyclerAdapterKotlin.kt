/*
 * Feeds the navigation drawer's topic tree to ExpandableRecyclerAdapter, which turns it into
 * parent and child rows. Both kinds inflate the same item layout but use different holders, and
 * both get the drawer's click listener. Each bind passes the application's current
 * selectedSubtopicId, so a row reflects the selection at the moment it is bound.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garritec.bean.TopicBeanKotlin
import com.garritec.config.QbankApplication
import com.garritec.databinding.NavDrawerItemNewBinding
import com.garritec.ui.fragment.FragmentDrawer

class MyExpandableRecyclerAdapterKotlin(
    private val qbankApplication: QbankApplication,
    topicBeanList: List<TopicBeanKotlin>,
    private val clickListener: FragmentDrawer.ClickListener
) : ExpandableRecyclerAdapter<TopicBeanKotlin, ParentTopicHolderKotlin, ChildTopicHolderKotlin>(topicBeanList) {

    override fun onCreateParentViewHolder(
        parentViewGroup: ViewGroup, viewType: Int
    ): ParentTopicHolderKotlin {
        val binding = NavDrawerItemNewBinding.inflate(
            LayoutInflater.from(parentViewGroup.context),
            parentViewGroup,
            false
        )
        return ParentTopicHolderKotlin(binding, clickListener)
    }

    override fun onCreateChildViewHolder(
        childViewGroup: ViewGroup, viewType: Int
    ): ChildTopicHolderKotlin {
        val binding = NavDrawerItemNewBinding.inflate(
            LayoutInflater.from(childViewGroup.context),
            childViewGroup,
            false
        )
        return ChildTopicHolderKotlin(binding, clickListener)
    }

    override fun onBindParentViewHolder(
        parentViewHolder: ParentTopicHolderKotlin, parentPosition: Int, parent: TopicBeanKotlin
    ) {
        // Read from the application on every bind rather than cached, so rows that are bound again
        // pick up a changed selection.
        parentViewHolder.bind(parent, qbankApplication.selectedSubtopicId)
    }

    override fun onBindChildViewHolder(
        childViewHolder: ChildTopicHolderKotlin, parentPosition: Int, childPosition: Int, child: TopicBeanKotlin
    ) {
        childViewHolder.bind(child, qbankApplication.selectedSubtopicId)
    }

    /**
     * Delegates to the base class's setSelectedPosition, which defines what the position refers
     * to.
     */
    fun updateSelectedView(position: Int) {
        setSelectedPosition(position)
    }
}
