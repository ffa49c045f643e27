/*
 * Wraps a tree node for an expandable list, either as a parent that owns a list of wrapped
 * children or as a leaf child. Each wrapper also carries an expanded flag. Wrapping a parent
 * recurses through its children: a child whose own child list is non-null is wrapped as a parent,
 * and one whose list is null is wrapped as a child. Parent-only accessors throw
 * IllegalStateException on child wrappers.
 */
package com.garritec.adapters;

import com.garritec.bean.Parent;
import com.garritec.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpandableWrapper<P extends Parent<P>> {

    private P mParent;
    private P mChild;
    private boolean mExpanded;
    private boolean mWrappedParent;
    private List<ExpandableWrapper<P>> mWrappedChildList;

    public ExpandableWrapper(P parent) {
        mParent = parent;
        mExpanded = false;
        mWrappedParent = true;
        mWrappedChildList = generateChildItemList(parent);
    }

    /**
     * Makes a child wrapper that has no parent and no wrapped child list.
     */
    public ExpandableWrapper(P child, boolean wrappedParent) {
        mChild = child;
        mExpanded = false;
        mWrappedParent = false;
    }

    public void setParent(P parent) {
        mParent = parent;
        // Rebuilding the list replaces the previous child wrappers, so their expanded flags are
        // lost.
        mWrappedChildList = generateChildItemList(parent);
    }

    public boolean isParentInitiallyExpanded() {
        if (mWrappedParent) {
            return mParent.isInitiallyExpanded();
        } else {
            throw new IllegalStateException("Parent not wrapped");
        }
    }

    public List<ExpandableWrapper<P>> getWrappedChildList() {
        if (mWrappedParent) {
            return mWrappedChildList;
        } else {
            throw new IllegalStateException("Parent not wrapped");
        }
    }

    private List<ExpandableWrapper<P>> generateChildItemList(P parent) {
        List<ExpandableWrapper<P>> wrappedChildrenList = new ArrayList<>();

        // A null or empty child list yields null, so a parent wrapper can return null from
        // getWrappedChildList. An empty but non-null list still counts as a parent when the caller
        // decides how to wrap a child.
        if (!CommonUtils.isNullOrEmpty(parent.getChildList())) {
            for (P child : parent.getChildList()) {
                if (child.getChildList() != null) {
                    wrappedChildrenList.add(new ExpandableWrapper<P>(child));
                } else {
                    wrappedChildrenList.add(new ExpandableWrapper<P>(child, false));
                }
            }
        } else {
            return null;
        }
        return wrappedChildrenList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExpandableWrapper<?> that = (ExpandableWrapper<?>) o;

        // Equality compares only the wrapped parent and child nodes, so it ignores the expanded
        // state and the parent/child role.
        return !(mParent != null ? !mParent.equals(that.mParent) : that.mParent != null) && !(mChild != null ? !mChild.equals(that.mChild) : that.mChild != null);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, which keeps equal wrappers' hash codes equal.
        int result = mParent != null ? mParent.hashCode() : 0;
        result = 31 * result + (mChild != null ? mChild.hashCode() : 0);
        return result;
    }

    public P getChild() {
        return mChild;
    }

    public P getParent() {
        return mParent;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public boolean isParent() {
        return mWrappedParent;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

}
