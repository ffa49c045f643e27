/*
 * Keeps the message view and the undo view in step with two variables. Each setter stores its
 * value, ORs a bit into mDirtyFlags under the object's lock, and asks for a rebind. The
 * ObservableInt is also registered as local field 0, so its own changes reach onFieldChange and
 * set the same bit. executeBindings then takes and clears the flags in one locked step and
 * rewrites only the views whose inputs are dirty. The constructor ends with invalidateAll, so the
 * first pass fills every bound view.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class NotebookUndoSnackbarBindingImpl extends NotebookUndoSnackbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttons, 3);
        sViewsWithIds.put(R.id.dismiss, 4);
    }

    public NotebookUndoSnackbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one for each view field the base constructor receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotebookUndoSnackbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only the countdown counter is watched for changes.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.master.setTag(null);
        this.message.setTag(null);
        this.undo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The value 0x4 alone matches both masks 0x5 and 0x6 in
                // executeBindings, so both bound texts are recomputed.
                mDirtyFlags = 0x4L;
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
        // An id other than countdownTimer or message returns false and leaves state unchanged. A
        // value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (BR.countdownTimer == variableId) {
            setCountdownTimer((androidx.databinding.ObservableInt) variable);
        }
        else if (BR.message == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCountdownTimer(@Nullable androidx.databinding.ObservableInt CountdownTimer) {
        // Moves the change listener from any earlier counter to this one, or drops it for null,
        // before the field is replaced.
        updateRegistration(0, CountdownTimer);
        this.mCountdownTimer = CountdownTimer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.countdownTimer);
        super.requestRebind();
    }
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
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
        // Only whole-object notifications, which ObservableInt.set sends, mark the counter dirty.
        // Any other field id is ignored and returns false.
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
        // Copying and zeroing the flags under the lock means bits set by a setter during this pass
        // wait for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt countdownTimer = mCountdownTimer;
        java.lang.String message = mMessage;
        java.lang.String undoCountdownTimerUndoResourcesStringFlashcardUndoTimerInt = null;

        // Mask 0x5 is the counter bit or the full-refresh bit. After only setMessage the flags are
        // 0x2, and 0x2 & 0x5 is 0, so the undo text is left as is.
        if ((dirtyFlags & 0x5L) != 0) {
            // read countdownTimer != null
            boolean countdownTimerJavaLangObjectNull = false;
            // read countdownTimer
            int countdownTimerInt = 0;

            countdownTimerJavaLangObjectNull = (countdownTimer) != (null);
            if (countdownTimerJavaLangObjectNull) {


                // A null counter keeps countdownTimerInt at 0. The undo label is still formatted
                // from flashcard_undo_timer, using 0.
                countdownTimerInt = countdownTimer.get();
            }

                // read undo.getResources().getString(R.string.flashcard_undo_timer, countdownTimer)
                undoCountdownTimerUndoResourcesStringFlashcardUndoTimerInt = undo.getResources().getString(R.string.flashcard_undo_timer, countdownTimerInt);
        }
        // Mask 0x6 covers the message bit and the full-refresh bit. A change of the counter alone
        // (0x1) does not rewrite the message view.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, message);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.undo, undoCountdownTimerUndoResourcesStringFlashcardUndoTimerInt);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countdownTimer
        flag 1 (0x2L): message
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
