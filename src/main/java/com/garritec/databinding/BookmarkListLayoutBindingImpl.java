/*
 * Binds a bookmark list item layout whose only variable, showCheckbox, decides whether the
 * checkbox is shown. The constructor maps the view tree into a five-slot array, passes the slots
 * to the base class, and then marks everything dirty so the first rebind runs. setShowCheckbox
 * stores the value, sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings copies and
 * clears the flags under the lock, then applies VISIBLE or GONE whenever bit 0x1 or 0x2 was set.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class BookmarkListLayoutBindingImpl extends BookmarkListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each listed id is a view with no expression, and the number is its slot in the array
        // from mapBindings. Slots 0 and 1 hold the root layout and the checkbox, which the
        // constructor also reads from that array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.articleIcon, 2);
        sViewsWithIds.put(R.id.articleNameTextView, 3);
        sViewsWithIds.put(R.id.dateTextView, 4);
    }
    /**
     * -1L has every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public BookmarkListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length, slots 0 to 4, which matches the highest index used in the
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookmarkListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            );
        // The checkbox and root lose their view tags. setRootTag then records this binding on the
        // root view.
        this.bookmarkCheckbox.setTag(null);
        this.bookmarkDetailItemView.setTag(null);
        setRootTag(root);
        // This runs last, once every view field is assigned, so the first executeBindings can
        // touch all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. executeBindings tests the mask 0x3, so this bit
                // or the variable bit 0x1 triggers the visibility update.
                mDirtyFlags = 0x2L;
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
        // Only showCheckbox is accepted, and any other id returns false. A non-Boolean value fails
        // the cast with ClassCastException.
        if (BR.showCheckbox == variableId) {
            setShowCheckbox((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowCheckbox(@Nullable Boolean ShowCheckbox) {
        this.mShowCheckbox = ShowCheckbox;
        synchronized(this) {
            // OR keeps any bits already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showCheckbox);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs during this
            // pass sets a fresh bit, which schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showCheckbox = mShowCheckbox;
        int showCheckboxViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read showCheckbox, null counts as false
                boolean showCheckboxJavaLangBooleanFalse = false;
                // safeUnbox turns null into false, so if showCheckbox was never set the checkbox
                // is GONE.
                showCheckboxJavaLangBooleanFalse = ViewDataBinding.safeUnbox(showCheckbox);
                if((dirtyFlags & 0x3L) != 0) {
                    if(showCheckboxJavaLangBooleanFalse) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read showCheckbox ? View.VISIBLE : View.GONE
                showCheckboxViewVISIBLEViewGONE = ((showCheckboxJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setShowCheckbox(true) leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so
            // the checkbox becomes VISIBLE. Passing false or null makes it GONE.
            this.bookmarkCheckbox.setVisibility(showCheckboxViewVISIBLEViewGONE);
        }
    }
}
