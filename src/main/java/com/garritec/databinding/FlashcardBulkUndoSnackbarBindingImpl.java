/*
 * Keeps the undo label of the snackbar layout in step with an observed countdown value.
 * setCountdownTimer registers the ObservableInt in slot 0, so each later set on it reaches
 * onChangeCountdownTimer, which marks bit 0x1 and requests a rebind. executeBindings then formats
 * the flashcard_undo_timer string with the current count and writes it to undo. Only the undo text
 * is bound; message, buttons and dismiss are only captured as fields.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FlashcardBulkUndoSnackbarBindingImpl extends FlashcardBulkUndoSnackbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // message, buttons and dismiss are found by id into slots 2 to 4. master and undo fill
        // slots 0 and 1 through their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.buttons, 3);
        sViewsWithIds.put(R.id.dismiss, 4);
    }

    public FlashcardBulkUndoSnackbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FlashcardBulkUndoSnackbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        this.master.setTag(null);
        this.undo.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass sets the undo text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false without touching state.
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
        // Moves the change listener to the new observable, or only removes it from the old one
        // when CountdownTimer is null.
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
        // Only whole-object changes set 0x1; ObservableInt.set reports its change that way.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt countdownTimer = mCountdownTimer;
        java.lang.String undoAndroidStringFlashcardUndoTimerCountdownTimerGet = null;
        int countdownTimerGet = 0;

        // Mask 0x3 covers a new or changed timer (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null timer leaves the count at 0, so the label is still formatted, with 0.
                if (countdownTimer != null) {
                    // read countdownTimer.get()
                    countdownTimerGet = countdownTimer.get();
                }


                // read @string/flashcard_undo_timer
                undoAndroidStringFlashcardUndoTimerCountdownTimerGet = undo.getResources().getString(R.string.flashcard_undo_timer, countdownTimerGet);
        }
        // Example: a timer holding 5 leads to getString(R.string.flashcard_undo_timer, 5), and
        // that text is set on undo.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.undo, undoAndroidStringFlashcardUndoTimerCountdownTimerGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countdownTimer
        flag 1 (0x2L): null
      flag mapping end*/
}
