package com.garritec.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a child (leaf) row of type C in an ExpandableRecyclerAdapter. A leaf has nothing to
 * expand, so the base click does nothing; subclasses handle the click.
 */
public class ChildViewHolder<C> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected ExpandableRecyclerAdapter mExpandableAdapter;

    public ChildViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }
}
