/*
 * Concrete binding for the edit/delete dialog. It maps the layout's views, stores the single qId
 * variable and writes "QID " plus that value into the qid text view. setQId sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock and writes the
 * text when either bit is set. No observable fields are tracked, so onFieldChange always returns
 * false.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class NotesEditDeleteDialogBindingImpl extends NotesEditDeleteDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 hold the id-only views. Slot 0 is the root LinearLayout and slot 1 is the
        // qid text view, and these are the two whose tags are cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info, 2);
        sViewsWithIds.put(R.id.edit_note, 3);
        sViewsWithIds.put(R.id.delete_note, 4);
        sViewsWithIds.put(R.id.cancel, 5);
    }

    public NotesEditDeleteDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots are two tagged views plus the four entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotesEditDeleteDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, because qId is a plain String.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        this.master.setTag(null);
        this.qid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending bits with 0x2. That bit passes the 0x3 mask,
                // so the text is rewritten.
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
        if (BR.qId == variableId) {
            setQId((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQId(@Nullable java.lang.String QId) {
        this.mQId = QId;
        synchronized(this) {
            // Bit 0x1 is set under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.qId);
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
            // The flags are copied and cleared together, so a setQId during the pass triggers
            // another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringQIdAndQIdQId = null;
        java.lang.String qId = mQId;

        // Example: qId "17" gives "QID 17". A null qId gives "QID null" through string
        // concatenation.
        if ((dirtyFlags & 0x3L) != 0) {


                // read ("QID ") + (qId)
                javaLangStringQIdAndQIdQId = ("QID ") + (qId);
        }
        // Same 0x3 mask as the computation, so the text is written only when it was rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qid, javaLangStringQIdAndQIdQId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qId
        flag 1 (0x2L): null
    flag mapping end*/
}
