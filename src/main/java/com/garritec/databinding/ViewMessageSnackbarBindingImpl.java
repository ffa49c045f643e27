/*
 * Binds the snackbar layout to three variables: the label, whether the action is an undo, and
 * whether to show the action button. Each setter stores its value, sets its own dirty bit,
 * notifies observers and requests a rebind; setVariable routes by BR id to those setters.
 * executeBindings takes the flags under the lock and, if any bit is set, rewrites the message text
 * and the action button's text and visibility from the stored values. The dismiss button only gets
 * a field and no bound value.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class ViewMessageSnackbarBindingImpl extends ViewMessageSnackbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the dismiss button is found by id. Slots 1 and 2 hold the two views with bound
        // values, and slot 0 is the root.
        sViewsWithIds.put(R.id.dismissSnackbarButton, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewMessageSnackbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewMessageSnackbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.messageSentText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit tied to no variable. It lies inside the 0xf mask, so the first
                // pass writes all three view properties even if no setter has run.
                mDirtyFlags = 0x8L;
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
        if (BR.isUndoAction == variableId) {
            setIsUndoAction((java.lang.Boolean) variable);
        }
        else if (BR.showActionButton == variableId) {
            setShowActionButton((java.lang.Boolean) variable);
        }
        else if (BR.snackBarLabel == variableId) {
            setSnackBarLabel((java.lang.String) variable);
        }
        else {
            // Unknown ids return false, which tells a generic caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsUndoAction(@Nullable java.lang.Boolean IsUndoAction) {
        this.mIsUndoAction = IsUndoAction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isUndoAction);
        // requestRebind schedules executeBindings instead of running it at once, so setting all
        // three variables in a row leads to one pass.
        super.requestRebind();
    }
    @Override
    public void setShowActionButton(@Nullable java.lang.Boolean ShowActionButton) {
        this.mShowActionButton = ShowActionButton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showActionButton);
        super.requestRebind();
    }
    @Override
    public void setSnackBarLabel(@Nullable java.lang.String SnackBarLabel) {
        this.mSnackBarLabel = SnackBarLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.snackBarLabel);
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass marks its bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isUndoAction = mIsUndoAction;
        java.lang.Boolean showActionButton = mShowActionButton;
        java.lang.String snackBarLabel = mSnackBarLabel;

        // One mask test covers all four bits, so any single change rewrites the text, the button
        // label and the button's visibility.
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageSentText, snackBarLabel);
            // safeUnbox turns null into false. An isUndoAction of true shows R.string.undo; false
            // or null shows R.string.view.
            this.actionButton.setText(androidx.databinding.ViewDataBinding.safeUnbox(isUndoAction) ? R.string.undo : R.string.view);
            // A null showActionButton also hides the button. GONE removes it from the layout
            // rather than leaving an empty space.
            this.actionButton.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(showActionButton) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isUndoAction
        flag 1 (0x2L): showActionButton
        flag 2 (0x4L): snackBarLabel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
