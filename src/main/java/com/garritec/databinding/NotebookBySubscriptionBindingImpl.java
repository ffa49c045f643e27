/*
 * Concrete binding for a notebook row that hands seven views to its parent binding and has no
 * variables or expressions. The constructor maps the tagged views into slots, tags the root with
 * this binding, and then marks everything dirty. executeBindings later only clears that mark, so
 * no view is updated from data here.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public class NotebookBySubscriptionBindingImpl extends NotebookBySubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the array that mapBindings fills. Slot 0 has no entry in
        // this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notebookTitleLayout, 1);
        sViewsWithIds.put(R.id.parentIcon, 2);
        sViewsWithIds.put(R.id.childIcon, 3);
        sViewsWithIds.put(R.id.notebookTitleTextViewLayout, 4);
        sViewsWithIds.put(R.id.noteTitleTextView, 5);
        sViewsWithIds.put(R.id.dividerLineStartingDeck, 6);
    }

    public NotebookBySubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates seven slots: the six ids above plus slot 0, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NotebookBySubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local observable fields, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[3]
            , (View) bindings[6]
            , (CustomTextView) bindings[5]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (CustomTextView) bindings[2]
            );
        this.notebookParentItemLayout.setTag(null);
        setRootTag(root);
        // Forces one first pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit. Any nonzero value counts
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
