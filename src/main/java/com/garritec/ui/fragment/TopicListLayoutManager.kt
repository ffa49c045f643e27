/*
 * Vertical list layout manager that, after its first completed layout, scrolls the topic list so
 * that the current topic is visible. The one-element arrays are shared with the caller: the flag
 * restricts this work to a single pass, and the count array receives the last visible position.
 */
package com.garritec.ui.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.util.CommonUtilsKotlin

class TopicListLayoutManager(
    context: Context,
    private val isLayoutCompleteCalled: BooleanArray,
    private val fragment: ETextBookFragmentKotlin,
    private val visibleItemsCount: IntArray,
) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        if (!isLayoutCompleteCalled[0]) {
            isLayoutCompleteCalled[0] = true
            val index = CommonUtilsKotlin.getIndexOfTopicId(
                fragment.adapter?.getContents(),
                fragment.viewModel.currentTopicId
            )
            visibleItemsCount[0] =
                (fragment.binding.topicListRecyclerview?.getLayoutManager() as? LinearLayoutManager)?.findLastVisibleItemPosition()
                    ?: 0
            // The list scrolls only when the topic lies beyond the last visible row. For example,
            // index 12 with rows 0 to 8 visible scrolls to 13 when the list has at least 14 items,
            // and otherwise to 12.
            if (index > visibleItemsCount[0]) {
                fragment.binding.topicListRecyclerview?.scrollToPosition(
                    if (index + 1 < state.itemCount) index + 1 else index
                )
            }
        }
    }
}
