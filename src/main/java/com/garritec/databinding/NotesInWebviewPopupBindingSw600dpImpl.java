/*
 * Binds a second arrangement of the notes popup: it finds the header text, close and save
 * controls, web view and footer by id, takes the root as notesPopupHeader and leaves the other
 * fields null. Nothing is observed, so each rebind only resets the dirty flag.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.R;

public class NotesInWebviewPopupBindingSw600dpImpl extends NotesInWebviewPopupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 5 of a six-element array and need not match the default arrangement:
        // closeNotesBtn is slot 2 in both, but saveNotesBtn is 5 here and 4 in
        // NotesInWebviewPopupBindingImpl.
        sViewsWithIds.put(R.id.notesHeaderTv, 1);
        sViewsWithIds.put(R.id.closeNotesBtn, 2);
        sViewsWithIds.put(R.id.notesWebViewText16Above, 3);
        sViewsWithIds.put(R.id.notesPopupFooter, 4);
        sViewsWithIds.put(R.id.saveNotesBtn, 5);
    }

    public NotesInWebviewPopupBindingSw600dpImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotesInWebviewPopupBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // deleteNotesBtn, header and notesTv are passed as null, so those fields are null in this
        // arrangement.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , null
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , null
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Removes the root's mapping tag before the binding itself is stored on the root.
        this.notesPopupHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one pending pass.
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
        // With no variables declared, every id reports success and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so clearing the flag ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced with 0x1 during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
