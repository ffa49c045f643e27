/*
 * Keeps the undo button's label in step with an observable countdown: the label is a formatted
 * string resource filled with the timer's current value. setCountdownTimer subscribes to the
 * observable in slot 0 and sets bit 0x1. Changes inside the observable come back through
 * onFieldChange and set the same bit. executeBindings rebuilds the label whenever 0x1 or the
 * full-refresh bit 0x2 is set.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class ResetUndoSnackbarBindingImpl extends ResetUndoSnackbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The message view has no expression and is found by id in slot 2; master (slot 0) and
        // undo (slot 1) are found by their layout tags.
        sViewsWithIds.put(com.garritec.R.id.message, 2);
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ResetUndoSnackbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in all: 0 for master, 1 for undo and 2 for message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ResetUndoSnackbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One registration slot, used by the countdownTimer observable.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.master.setTag(null);
        this.undo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; mask 0x3 in executeBindings includes it, so the
                // first pass always writes the label.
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
        if (BR.countdownTimer == variableId) {
            setCountdownTimer((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountdownTimer(@Nullable androidx.databinding.ObservableInt CountdownTimer) {
        // Moving the listener to the new observable means later set() calls on it trigger a
        // rebind, and a null timer just unregisters.
        updateRegistration(0, CountdownTimer);
        this.mCountdownTimer = CountdownTimer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.countdownTimer);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountdownTimer((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountdownTimer(androidx.databinding.ObservableInt CountdownTimer, int fieldId) {
        // Only a whole-object change (BR._all), which is what an ObservableInt reports, marks the
        // label dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a tick arriving mid-pass is kept for the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt countdownTimer = mCountdownTimer;
        java.lang.String androidTextUndoResourcesGetStringTextUndoExpiryInCountdownTimerGet1 = null;
        int countdownTimerGet = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null timer leaves the count at 0, so the label is formatted with 0 rather than
                // left empty.
                if (countdownTimer != null) {
                    // read countdownTimer.get()
                    countdownTimerGet = countdownTimer.get();
                }


                // read undo.getResources().getString(R.string.flashcard_undo_timer, countdownTimer.get())
                androidTextUndoResourcesGetStringTextUndoExpiryInCountdownTimerGet1 = undo.getResources().getString(R.string.flashcard_undo_timer, countdownTimerGet);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.undo, androidTextUndoResourcesGetStringTextUndoExpiryInCountdownTimerGet1);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): countdownTimer
        flag 1 (0x2L): null
    flag mapping end*/
}
