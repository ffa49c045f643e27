package com.garritec.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper callback that reorders list rows by dragging them up or down. Each step of a
 * drag is passed to the adapter's onItemMove; when the row is dropped, onItemMoved gets the
 * start and end positions. Rows are not swiped.
 */
public class ItemMoveHelper extends ItemTouchHelper.Callback {
    private final ItemTouchHelperAdapter adapter;
    private int dragFromPosition = RecyclerView.NO_POSITION;
    private int dragToPosition = RecyclerView.NO_POSITION;

    public ItemMoveHelper(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current,
                               @NonNull RecyclerView.ViewHolder target) {
        return !adapter.onDisableMoveTo(target.getAdapterPosition());
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        if (dragFromPosition == RecyclerView.NO_POSITION)
            dragFromPosition = fromPosition;
        dragToPosition = toPosition;
        adapter.onItemMove(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // A drop that changed the row's position is reported once, from where the drag started to
        // where it ended.
        if (dragFromPosition != RecyclerView.NO_POSITION && dragFromPosition != dragToPosition)
            adapter.onItemMoved(dragFromPosition, dragToPosition);
        dragFromPosition = RecyclerView.NO_POSITION;
        dragToPosition = RecyclerView.NO_POSITION;
    }
}
