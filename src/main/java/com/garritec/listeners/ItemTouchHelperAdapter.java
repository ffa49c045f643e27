package com.garritec.listeners;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hooks a RecyclerView item-touch helper calls for swipe and drag on list items.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Returning true disables swiping for the item at this position.
     */
    boolean onDisableSwipe(int position);

    /**
     * Returning true keeps an item from being moved into this position.
     */
    boolean onDisableMoveTo(int position);

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    void collapseIfExpanded(int position, RecyclerView.ViewHolder viewHolder);

    /**
     * When item moved to any position this method will be notified.
     *
     * @param newPosition      Destination position of dragged item
     * @param previousPosition Source position of drag item
     */
    void onItemMoved(int newPosition, int previousPosition);
}
