/*
 * Pushes a settings row's title, value and switch state into its views. Each setter stores its
 * value, ORs one dirty bit (0x1 value, 0x2 title, 0x4 switch, with 0x8 for a full invalidation)
 * and requests a rebind. executeBindings then takes and clears those bits under the lock and
 * updates only the views whose bits are set. There are no observable fields, so nothing changes
 * the views except the setters and invalidateAll.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class DeckSettingsSubitemBindingImpl extends DeckSettingsSubitemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The barriers, arrow, space and divider have no binding expression and are found by id in
        // slots 4 to 8.
        sViewsWithIds.put(R.id.iconBarrier1, 4);
        sViewsWithIds.put(R.id.iconBarrier, 5);
        sViewsWithIds.put(R.id.arrowMark, 6);
        sViewsWithIds.put(R.id.space, 7);
        sViewsWithIds.put(R.id.dividerLine, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeckSettingsSubitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are mapped: the root in slot 0, the title, value and switch in slots 1 to 3,
        // and the id-mapped views in slots 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DeckSettingsSubitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.Space) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingTitle.setTag(null);
        this.settingValue.setTag(null);
        this.timerSwitchButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x8 lies in the 0xc, 0xa and 0x9 masks, so a full invalidation
                // refreshes all three views.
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
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.settingRowValue == variableId) {
            setSettingRowValue((String) variable);
        }
        else if (BR.settingRowTitle == variableId) {
            setSettingRowTitle((String) variable);
        }
        else if (BR.switchChecked == variableId) {
            setSwitchChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingRowValue(@Nullable String SettingRowValue) {
        this.mSettingRowValue = SettingRowValue;
        synchronized(this) {
            // Only the value bit is set, so the next pass updates settingValue and leaves the
            // title and switch alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.settingRowValue);
        super.requestRebind();
    }
    @Override
    public void setSettingRowTitle(@Nullable String SettingRowTitle) {
        this.mSettingRowTitle = SettingRowTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.settingRowTitle);
        super.requestRebind();
    }
    @Override
    public void setSwitchChecked(@Nullable Boolean SwitchChecked) {
        this.mSwitchChecked = SwitchChecked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.switchChecked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock keeps any setter called during the pass from
        // losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingRowValue = mSettingRowValue;
        java.lang.String settingRowTitle = mSettingRowTitle;
        java.lang.Boolean switchChecked = mSwitchChecked;
        boolean switchCheckedBoolean = false;

        if ((dirtyFlags & 0xcL) != 0) {



                // read ViewDataBinding.safeUnbox(switchChecked)
                switchCheckedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(switchChecked);
        }
        // The mask 0xa is the title bit 0x2 plus the invalidation bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingTitle, settingRowTitle);
        }
        // The mask 0x9 is the value bit 0x1 plus the invalidation bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingValue, settingRowValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Uses the unboxed value computed above under the same 0xc mask.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.timerSwitchButton, switchCheckedBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
