/*
 * Maps the inflated outlines card views into an array, hands them to the parent constructor, and
 * tracks pending work in a dirty bitmask guarded by the object's own monitor. The layout has no
 * variables and observes no fields, so the only flag ever set is the everything bit from
 * invalidateAll. executeBindings clears that bit without touching any view.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public class ItemOutlinesCardBindingImpl extends ItemOutlinesCardBinding {

    /**
     * Null means the layout includes no other layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots: the title goes to 1, the divider to 2 and the container to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.outline_section_title, 1);
        sViewsWithIds.put(R.id.outline_divider, 2);
        sViewsWithIds.put(R.id.outlines_container, 3);
    }

    public ItemOutlinesCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 holds the card itself and slots 1 to 3 are filled from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOutlinesCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, because nothing in this layout is bound to an observable.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the card's tag once it has been mapped into its slot, leaving the view tag free.
        this.outlinesCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single everything bit. This runs
                // during construction, after field initializers.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No bound expressions exist, so a rebind only resets the flags and hasPendingBindings then
     * reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1L means everything has to be rebound
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
