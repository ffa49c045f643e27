/*
 * Binds one topic row of the navigation drawer's expandable topic tree and drives its
 * expand/collapse arrow. bind indents and sizes the label by nodeDepth, tags the root view with
 * the topic id and name, shows the arrow only for topics with children, and marks a selected leaf.
 * Clicks on leaves are forwarded to the drawer listener after same-depth siblings collapse; other
 * clicks go to the superclass. setExpanded and onExpansionToggled keep the arrow's glyph and
 * rotation in step with the expanded state.
 */
package com.garritec.adapters

import android.util.TypedValue
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.TextView

import com.garritec.R
import com.garritec.bean.TopicBeanKotlin
import com.garritec.databinding.NavDrawerItemNewBinding
import com.garritec.ui.fragment.FragmentDrawer

class ParentTopicHolderKotlin(
    val binding: NavDrawerItemNewBinding,
    private val clickListener: FragmentDrawer.ClickListener?
) : ParentViewHolder<TopicBeanKotlin, TopicBeanKotlin>(binding.root) {
    private val mTextView: TextView = binding.root.findViewById(R.id.topic)
    /**
     * Nullable because the layout may lack the arrow; every use is null-guarded.
     */
    private val mainTopicArrow: TextView? = binding.root.findViewById(R.id.mainTopicArrow)

    companion object {
        private const val ACTUAL_TEXT_SIZE: Float = 16F
        private const val ACTUAL_PADDING_LEFT: Int = 20
        private const val ROTATED_POSITION: Float = 90f
        private const val INITIAL_POSITION: Float = 0.0f
    }

    fun bind(topicBean: TopicBeanKotlin, selectedTopicId: Int) {
        mParent = topicBean
        mTextView.let {
            // Left padding grows 40px per depth level from 20px, so depth 0 gives 20 and depth 2
            // gives 100; the other sides keep their padding.
            it.setPadding(topicBean.nodeDepth * 40 + 20, it.paddingTop, it.paddingRight, it.paddingBottom)
            // Top-level topics use 16sp, deeper ones 14sp.
            if (topicBean.nodeDepth == 0) {
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, ACTUAL_TEXT_SIZE)
            } else {
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, ACTUAL_TEXT_SIZE - 2)
            }
            it.text = topicBean.name
        }
        binding.root.apply {
            // The root view carries the topic's id and name, readable from the view passed to
            // click listeners.
            id = topicBean.id
            tag = topicBean.name
        }
        mainTopicArrow?.visibility = when {
            !topicBean.hasChildren -> View.GONE
            else -> View.VISIBLE
        }
        when {
            /*Highlight the selected topic on the nav drawer*/
            selectedTopicId == topicBean.id && !topicBean.hasChildren -> {
                /*Add the background to highlight the selected topic*/
                binding.root.isSelected = true
                // Only a selected leaf is highlighted, and its adapter position is stored as the
                // adapter's selected position.
                mExpandableAdapter.selectedPosition = bindingAdapterPosition
            }

            else -> binding.root.isSelected = false
        }
    }

    override fun onClick(v: View) {
        when {
            // A hidden arrow marks a leaf topic: siblings at its depth are collapsed and the click
            // goes to the drawer with this row's position instead of reaching super.onClick.
            mainTopicArrow != null && mainTopicArrow.visibility == View.GONE -> {
                mParent?.let { mExpandableAdapter.collapseSiblingsAtSameDepthLevel(it.nodeDepth) }
                clickListener?.onClick(v, bindingAdapterPosition)
            }

            else -> super.onClick(v)
        }
    }

    override fun setExpanded(expanded: Boolean) {
        super.setExpanded(expanded)
        // Mirrors the expanded state onto the topic bean.
        mParent?.let { mParent?.setExpanded(expanded) }
        setArrowText(expanded)
    }

    private fun setArrowText(expanded: Boolean) {
        // Depth 0 uses fa_down_arrow when expanded and fa_right_arrow when collapsed; deeper
        // levels, and a missing parent, use fa_minus and fa_plus.
        val animationTopic = mParent?.let {
            when (it.nodeDepth) {
                0 -> R.string.fa_down_arrow
                else -> R.string.fa_minus
            }
        } ?: R.string.fa_minus
        val animationNonTopic = mParent?.let {
            when (it.nodeDepth) {
                0 -> R.string.fa_right_arrow
                else -> R.string.fa_plus
            }
        } ?: R.string.fa_plus
        mainTopicArrow?.apply {
            mParent?.let {
                when (it.nodeDepth) {
                    0 -> setText(if (expanded) animationTopic else animationNonTopic)
                    else -> {
                        // Nested arrows are drawn at 12sp.
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, ACTUAL_TEXT_SIZE - 4)
                        setText(if (expanded) animationTopic else animationNonTopic)
                    }
                }
            } ?: run {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, ACTUAL_TEXT_SIZE - 4)
                setText(if (expanded) animationTopic else animationNonTopic)
            }
        }
    }

    override fun onExpansionToggled(expanded: Boolean) {
        super.onExpansionToggled(expanded)
        // Both animations end at 0 degrees: expanding starts from 90 and collapsing from -90, each
        // pivoting on the view's center.
        val rotateAnimation = when {
            expanded -> {
                RotateAnimation(
                    ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f
                )
            }

            else -> {
                RotateAnimation(
                    -ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f
                )
            }
        }
        // Runs 200 ms; fillAfter keeps the end rotation once the animation finishes.
        rotateAnimation.duration = 200
        rotateAnimation.fillAfter = true
        mainTopicArrow?.startAnimation(rotateAnimation)
    }
}
