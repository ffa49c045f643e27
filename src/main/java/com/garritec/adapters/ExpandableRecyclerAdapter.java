package com.garritec.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.bean.Parent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a tree of parents as one flat list. A node with a child list is a parent row; a node
 * without one is a child row. Expanding a parent inserts its children below it (and the children
 * of nested parents that are still expanded); collapsing removes them again. The expanded state is
 * kept in the wrappers and copied to the parent objects, so a new adapter built from the same
 * list opens the same parents.
 * Positions passed to the listener and to onBindParentViewHolder are adapter positions.
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<P>, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    /**
     * Adapter position of the selected (highlighted) row, or -1; the holders set it when they bind
     * the selected row.
     */
    public int selectedPosition = -1;

    private final List<P> mParentList;
    private final List<ExpandableWrapper<P>> mFlatItemList;
    /**
     * Node depth to the adapter position of the row last expanded (or recorded) at that depth.
     */
    private final Map<Integer, Integer> mNodeDepthPosMap = new HashMap<>();
    private ExpandCollapseListener mExpandCollapseListener;

    public interface ExpandCollapseListener {
        void onParentExpanded(int parentPosition);

        void onParentCollapsed(int parentPosition);
    }

    public ExpandableRecyclerAdapter(@NonNull List<P> parentList) {
        mParentList = parentList;
        mFlatItemList = new ArrayList<>();
        for (P parent : parentList) {
            addInitiallyVisible(new ExpandableWrapper<>(parent), mFlatItemList);
        }
    }

    @NonNull
    public abstract PVH onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType);

    @NonNull
    public abstract CVH onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(@NonNull PVH parentViewHolder, int parentPosition, @NonNull P parent);

    /**
     * childPosition is the index of the child in its parent's child list.
     */
    public abstract void onBindChildViewHolder(@NonNull CVH childViewHolder, int parentPosition, int childPosition, @NonNull P child);

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH parentViewHolder = onCreateParentViewHolder(viewGroup, viewType);
            parentViewHolder.mExpandableAdapter = this;
            return parentViewHolder;
        } else {
            CVH childViewHolder = onCreateChildViewHolder(viewGroup, viewType);
            childViewHolder.mExpandableAdapter = this;
            return childViewHolder;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int flatPosition) {
        ExpandableWrapper<P> wrapper = mFlatItemList.get(flatPosition);
        if (wrapper.isParent()) {
            PVH parentViewHolder = (PVH) holder;
            // The parent is set first: setExpanded overrides read it.
            parentViewHolder.mParent = wrapper.getParent();
            parentViewHolder.setExpanded(wrapper.isExpanded());
            onBindParentViewHolder(parentViewHolder, flatPosition, wrapper.getParent());
        } else {
            int parentFlatPosition = flatPosition - 1;
            while (parentFlatPosition > 0 && !isParentOf(mFlatItemList.get(parentFlatPosition), wrapper)) {
                parentFlatPosition--;
            }
            int childPosition = mFlatItemList.get(parentFlatPosition).getWrappedChildList().indexOf(wrapper);
            onBindChildViewHolder((CVH) holder, parentFlatPosition, childPosition, wrapper.getChild());
        }
    }

    @Override
    public int getItemCount() {
        return mFlatItemList.size();
    }

    @Override
    public int getItemViewType(int flatPosition) {
        return mFlatItemList.get(flatPosition).isParent() ? TYPE_PARENT : TYPE_CHILD;
    }

    public void setExpandCollapseListener(ExpandCollapseListener expandCollapseListener) {
        mExpandCollapseListener = expandCollapseListener;
    }

    /**
     * Moves the highlight: the rows at the old and the new position are bound again. -1 clears it.
     */
    public void setSelectedPosition(int position) {
        int previousPosition = selectedPosition;
        selectedPosition = position;
        if (previousPosition >= 0 && previousPosition < getItemCount()) {
            notifyItemChanged(previousPosition);
        }
        if (position >= 0 && position < getItemCount() && position != previousPosition) {
            notifyItemChanged(position);
        }
    }

    /**
     * Expands the parent at this index of the top-level parent list.
     */
    public void expandParent(int parentPosition) {
        expandParent(mParentList.get(parentPosition));
    }

    /**
     * Expands this parent if its row is shown; a parent under a collapsed one is left as it is.
     */
    public void expandParent(P parent) {
        for (int i = 0; i < mFlatItemList.size(); i++) {
            ExpandableWrapper<P> wrapper = mFlatItemList.get(i);
            if (wrapper.isParent() && wrapper.getParent().equals(parent)) {
                if (!wrapper.isExpanded()) {
                    expandViews(wrapper, i);
                    notifyItemChanged(i);
                }
                return;
            }
        }
    }

    /**
     * Collapses every expanded parent, nested ones included.
     */
    public void collapseAllParents() {
        // From the end, so collapsing a row does not move the rows still to be checked.
        for (int i = mFlatItemList.size() - 1; i >= 0; i--) {
            ExpandableWrapper<P> wrapper = mFlatItemList.get(i);
            if (wrapper.isParent() && wrapper.isExpanded()) {
                collapseViews(wrapper, i);
                notifyItemChanged(i);
            }
        }
    }

    public void populateNodeDepthPosMap(int nodeDepth, int position) {
        mNodeDepthPosMap.put(nodeDepth, position);
    }

    /**
     * Collapses the parent last expanded at this node depth, if it is still shown and expanded.
     */
    public void collapseSiblingsAtSameDepthLevel(int nodeDepth) {
        Integer position = mNodeDepthPosMap.remove(nodeDepth);
        if (position == null || position < 0 || position >= mFlatItemList.size()) {
            return;
        }
        ExpandableWrapper<P> wrapper = mFlatItemList.get(position);
        if (wrapper.isParent() && wrapper.isExpanded() && wrapper.getParent().getNodeDepth() == nodeDepth) {
            collapseViews(wrapper, position);
            notifyItemChanged(position);
        }
    }

    /**
     * Called by a parent holder whose row was clicked open.
     */
    void expandFromViewHolder(int flatPosition) {
        if (flatPosition < 0 || flatPosition >= mFlatItemList.size()) {
            return;
        }
        ExpandableWrapper<P> wrapper = mFlatItemList.get(flatPosition);
        if (!wrapper.isExpanded()) {
            expandViews(wrapper, flatPosition);
        }
    }

    /**
     * Called by a parent holder whose row was clicked closed.
     */
    void collapseFromViewHolder(int flatPosition) {
        if (flatPosition < 0 || flatPosition >= mFlatItemList.size()) {
            return;
        }
        ExpandableWrapper<P> wrapper = mFlatItemList.get(flatPosition);
        if (wrapper.isExpanded()) {
            collapseViews(wrapper, flatPosition);
        }
    }

    private void expandViews(ExpandableWrapper<P> wrapper, int flatPosition) {
        wrapper.setExpanded(true);
        wrapper.getParent().setExpanded(true);
        List<ExpandableWrapper<P>> visibleRows = new ArrayList<>();
        addVisibleChildren(wrapper, visibleRows);
        mFlatItemList.addAll(flatPosition + 1, visibleRows);
        notifyItemRangeInserted(flatPosition + 1, visibleRows.size());
        populateNodeDepthPosMap(wrapper.getParent().getNodeDepth(), flatPosition);
        if (mExpandCollapseListener != null) {
            mExpandCollapseListener.onParentExpanded(flatPosition);
        }
    }

    private void collapseViews(ExpandableWrapper<P> wrapper, int flatPosition) {
        List<ExpandableWrapper<P>> visibleRows = new ArrayList<>();
        addVisibleChildren(wrapper, visibleRows);
        wrapper.setExpanded(false);
        wrapper.getParent().setExpanded(false);
        mFlatItemList.subList(flatPosition + 1, flatPosition + 1 + visibleRows.size()).clear();
        notifyItemRangeRemoved(flatPosition + 1, visibleRows.size());
        if (mExpandCollapseListener != null) {
            mExpandCollapseListener.onParentCollapsed(flatPosition);
        }
    }

    /**
     * Adds the rows shown under an expanded parent: its children and, for nested parents that are
     * expanded, their rows in turn.
     */
    private void addVisibleChildren(ExpandableWrapper<P> wrapper, List<ExpandableWrapper<P>> rows) {
        List<ExpandableWrapper<P>> children = wrapper.getWrappedChildList();
        if (children == null) {
            return;
        }
        for (ExpandableWrapper<P> child : children) {
            rows.add(child);
            if (child.isParent() && child.isExpanded()) {
                addVisibleChildren(child, rows);
            }
        }
    }

    /**
     * Adds a row and, when its parent starts expanded, the rows under it.
     */
    private void addInitiallyVisible(ExpandableWrapper<P> wrapper, List<ExpandableWrapper<P>> rows) {
        rows.add(wrapper);
        if (wrapper.isParent() && wrapper.isParentInitiallyExpanded()) {
            wrapper.setExpanded(true);
            List<ExpandableWrapper<P>> children = wrapper.getWrappedChildList();
            if (children != null) {
                for (ExpandableWrapper<P> child : children) {
                    addInitiallyVisible(child, rows);
                }
            }
        }
    }

    private boolean isParentOf(ExpandableWrapper<P> candidate, ExpandableWrapper<P> child) {
        return candidate.isParent() && candidate.getWrappedChildList() != null && candidate.getWrappedChildList().contains(child);
    }
}
