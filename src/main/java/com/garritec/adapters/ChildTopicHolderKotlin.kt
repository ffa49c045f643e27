package com.garritec.adapters

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.garritec.R
import com.garritec.bean.TopicBeanKotlin
import com.garritec.databinding.NavDrawerItemNewBinding
import com.garritec.ui.fragment.FragmentDrawer

/**
 * The view Holder for a Sub category topic seen on the left side list
 */
class ChildTopicHolderKotlin(
    val binding: NavDrawerItemNewBinding,
    // If activity is associated with this adapter
    private val clickListener: FragmentDrawer.ClickListener?
) : ChildViewHolder<Any>(binding.root) {
    // Reference to topic text field
    private val mTextView = binding.root.findViewById<TextView>(R.id.topic)
    // Reference to arrow indicator for main topic
    private val mainTopicArrow = binding.root.findViewById<TextView>(R.id.mainTopicArrow)
    // nodeDepth level of the topic which click was raised
    private var nodeDepthLevel: Int = -1

    companion object {
        private const val ACTUAL_PADDING_LEFT = 20
        private const val ACTUAL_TEXT_SIZE = 14.0f
    }

    /**
     * Updates the topic on list view
     */
    fun bind(topicBean: TopicBeanKotlin, selectedTopicId: Int) {
        // Kept so onClick can collapse siblings at the depth of the topic last bound here.
        nodeDepthLevel = topicBean.nodeDepth
        // Adjust the item padding based on node depth
        val paddingLeft =
            ACTUAL_PADDING_LEFT + (nodeDepthLevel * ACTUAL_PADDING_LEFT * 2)
        // Indent grows with depth: depth 0 gives 20, depth 1 gives 60, depth 2 gives 100 (20 +
        // depth * 40).
        mTextView.setPadding(
            paddingLeft, mTextView.paddingTop, mTextView.paddingRight, mTextView.paddingBottom
        )
        //font size
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ACTUAL_TEXT_SIZE)
        mTextView.text = topicBean.name
        binding.root.tag = topicBean.name
        binding.root.id = topicBean.id
        // The arrow is always hidden for child rows, so onClick always takes the
        // collapse-and-notify branch for rows bound here.
        mainTopicArrow.visibility = View.GONE
        if (topicBean.isInitiallyExpanded) {
            // Only initially expanded topics record their depth-to-position entry in the adapter.
            mExpandableAdapter.populateNodeDepthPosMap(topicBean.nodeDepth, bindingAdapterPosition)
        }
        //this code is used to change the selected child topics row
        if (selectedTopicId == topicBean.id) {
            binding.root.isSelected = true
            mExpandableAdapter.selectedPosition = bindingAdapterPosition
        } else {
            // Explicit reset is needed because recycled holders would otherwise keep a previous
            // row's selection.
            binding.root.isSelected = false
        }
    }

    override fun onClick(v: View) {
        // Rows with a visible arrow fall back to the parent's expand/collapse handling instead.
        if (mainTopicArrow.visibility == View.GONE) {
            // Collapse this siblings
            mExpandableAdapter.collapseSiblingsAtSameDepthLevel(nodeDepthLevel)
            clickListener?.onClick(v, bindingAdapterPosition)
        } else {
            super.onClick(v)
        }
    }

}
