package com.garritec.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.bean.Parent;

/**
 * Holder of a parent row in an ExpandableRecyclerAdapter. A click on the row toggles the expanded
 * state and tells the adapter, which inserts or removes the rows below.
 */
public class ParentViewHolder<P extends Parent<C>, C> extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * The parent bound to this row; the adapter sets it before every bind.
     */
    protected P mParent;
    protected ExpandableRecyclerAdapter mExpandableAdapter;
    private boolean mExpanded;

    public ParentViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * Sets the state only; the rows below are inserted or removed by the adapter.
     */
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /**
     * Called after a click changed the expanded state; expanded is the state before the click.
     */
    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public void onClick(View v) {
        if (mExpanded) {
            collapseView();
        } else {
            expandView();
        }
    }

    protected void expandView() {
        setExpanded(true);
        onExpansionToggled(false);
        mExpandableAdapter.expandFromViewHolder(getAdapterPosition());
    }

    protected void collapseView() {
        setExpanded(false);
        onExpansionToggled(true);
        mExpandableAdapter.collapseFromViewHolder(getAdapterPosition());
    }
}
