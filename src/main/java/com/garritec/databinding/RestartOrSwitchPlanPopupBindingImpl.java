/*
 * Binds a popup layout in which a checkbox and one text view are shown or hidden by a single
 * nullable Boolean flag. The public constructor locates the views, and the private one clears
 * their tags and marks everything dirty so that the first rebind runs. setIsHavingCustomTasks or
 * setVariable stores the flag and raises bit 0x1, while invalidateAll raises bit 0x2.
 * executeBindings later snapshots and clears those bits under the object lock, then applies the
 * visibility. The three buttons are only looked up by id and receive no bound values.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public class RestartOrSwitchPlanPopupBindingImpl extends RestartOrSwitchPlanPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids go to the fixed slots 3 to 5 of the six-slot bindings array; slots 0 to 2
        // hold the root, the text view and the checkbox that the private constructor casts.
        sViewsWithIds.put(R.id.cancelButton, 3);
        sViewsWithIds.put(R.id.restartPlanBtn, 4);
        sViewsWithIds.put(R.id.switchPlanBtn, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView1;

    public RestartOrSwitchPlanPopupBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RestartOrSwitchPlanPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[5]
            );
        // The tags have already served mapBindings, so they are cleared here; setRootTag then
        // marks the root with this binding.
        this.deleteCustomTaskCheckBox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Without this, no pass would run until the flag is set; with it, a flag that is never set
        // still yields GONE on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones initial value, and bit 0x2 is
                // the catch-all that the 0x3 mask in executeBindings tests alongside the flag bit.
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
        // Returns true only for the isHavingCustomTasks id; any other id leaves state unchanged
        // and returns false, and a non-Boolean value would fail the cast.
        if (BR.isHavingCustomTasks == variableId) {
            setIsHavingCustomTasks((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsHavingCustomTasks(@Nullable Boolean IsHavingCustomTasks) {
        this.mIsHavingCustomTasks = IsHavingCustomTasks;
        synchronized(this) {
            // Bit 0x1 marks the flag as changed, and the lock pairs with the snapshot in
            // executeBindings, so a set made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isHavingCustomTasks);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observable fields (count 0), so there is never anything to
        // react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means that bits raised after this point wait
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isHavingCustomTasks = mIsHavingCustomTasks;
        int isHavingCustomTasksViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                    // safeUnbox turns null into false, so null or FALSE gives GONE and TRUE gives
                    // VISIBLE.
                    boolean safeUnboxIsHavingCustomTasks = ViewDataBinding.safeUnbox(isHavingCustomTasks);
                    if ((dirtyFlags & 0x3L) != 0) {
                        if (safeUnboxIsHavingCustomTasks) {
                            dirtyFlags |= 0x8L;
                        }
                        else {
                            dirtyFlags |= 0x4L;
                        }
                    }

                    // read isHavingCustomTasks ? View.VISIBLE : View.GONE
                    isHavingCustomTasksViewVISIBLEViewGONE = ((safeUnboxIsHavingCustomTasks) ? (View.VISIBLE) : (View.GONE));
        }
        // Runs on either the flag bit 0x1 or the full-invalidation bit 0x2, and the checkbox and
        // the text view always share one visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            this.deleteCustomTaskCheckBox.setVisibility(isHavingCustomTasksViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(isHavingCustomTasksViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isHavingCustomTasks
        flag 1 (0x2L): null
        flag 2 (0x4L): isHavingCustomTasks ? View.VISIBLE : View.GONE
        flag 3 (0x8L): isHavingCustomTasks ? View.VISIBLE : View.GONE
    flag mapping end*/
}
