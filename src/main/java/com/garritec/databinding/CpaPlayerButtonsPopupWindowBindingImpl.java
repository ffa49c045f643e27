/*
 * Connects the popup's views to the typed fields of its abstract base class. A static table gives
 * each view id a slot in the array that mapBindings fills. The private constructor then casts
 * those slots in the order of the base constructor's parameters. The layout declares no variables,
 * so the only dirty bit is the initial rebind-all bit, and executeBindings just clears it.
 * Construction runs in order: map the views, clear the root view's tag, store the binding on the
 * root, then call invalidateAll to schedule the first bind.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public class CpaPlayerButtonsPopupWindowBindingImpl extends CpaPlayerButtonsPopupWindowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 21. Slot 0 holds the root view, which the constructor passes to the
        // base and later untags as popupMaster.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ellipsis_btns, 1);
        sViewsWithIds.put(R.id.backgroundPlaybackMaster, 2);
        sViewsWithIds.put(R.id.backgroundPlaybackBtn, 3);
        sViewsWithIds.put(R.id.backgroundPlaybackText, 4);
        sViewsWithIds.put(R.id.backgroundPlaybackSwitch, 5);
        sViewsWithIds.put(R.id.closedCaptionMaster, 6);
        sViewsWithIds.put(R.id.closedCaptionBtn, 7);
        sViewsWithIds.put(R.id.closedCaptionText, 8);
        sViewsWithIds.put(R.id.closedCaptionSwitch, 9);
        sViewsWithIds.put(R.id.videoSpeedMaster, 10);
        sViewsWithIds.put(R.id.videoSpeedMenuBtn, 11);
        sViewsWithIds.put(R.id.videoSpeedText, 12);
        sViewsWithIds.put(R.id.videoSpeedArrowIcon, 13);
        sViewsWithIds.put(R.id.video_speed_radio_group, 14);
        sViewsWithIds.put(R.id.speed1, 15);
        sViewsWithIds.put(R.id.speed2, 16);
        sViewsWithIds.put(R.id.speed3, 17);
        sViewsWithIds.put(R.id.speed4, 18);
        sViewsWithIds.put(R.id.speed5, 19);
        sViewsWithIds.put(R.id.speed6, 20);
        sViewsWithIds.put(R.id.speed7, 21);
    }

    public CpaPlayerButtonsPopupWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 22: the 21 mapped ids plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CpaPlayerButtonsPopupWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false. The casts follow the base parameter order, not the
        // slot order; for example, slot 3 comes before slot 2.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (android.widget.RadioGroup) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            );
        // Removes the layout tag from the root view. setRootTag then stores this binding on the
        // root, so the same view can later give back this binding.
        this.popupMaster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has, and it means a full rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it on this call.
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
        // No variables are declared, so the id and the value are ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flags is all the work. After this,
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
