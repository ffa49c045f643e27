/*
 * Binds the default arrangement of the notes popup: the constructor finds six views by id plus the
 * root and hands them to NotesInWebviewPopupBinding. There are no variables or observables, so a
 * bind pass only clears the pending flag.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.R;

public class NotesInWebviewPopupBindingImpl extends NotesInWebviewPopupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the seven-element array from mapBindings; slot 0 is the root, which
        // becomes notesPopupHeader.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.closeNotesBtn, 2);
        sViewsWithIds.put(R.id.notesTv, 3);
        sViewsWithIds.put(R.id.saveNotesBtn, 4);
        sViewsWithIds.put(R.id.deleteNotesBtn, 5);
        sViewsWithIds.put(R.id.notesWebViewText16Above, 6);
    }

    public NotesInWebviewPopupBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NotesInWebviewPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // notesHeaderTv and notesPopupFooter are passed as null, so those fields stay null in this
        // arrangement.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , null
            , null
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[6]
            , (android.view.View) bindings[4]
            );
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root.
        this.notesPopupHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the only work is one whole pass.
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
        // Stores nothing; the result is true for every id.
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
            // Clearing makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced with 0x1 by the constructor's call to invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
