/*
 * Shows an up or down arrow string in arrowUpDownTV according to an ObservableBoolean.
 * setIsExpanded registers the observable in local field slot 0, so both replacing the object and
 * changing its value mark bit 0x1 and lead to a rebind. executeBindings then reads the boolean and
 * sets the matching string. Bit 0x2 stands for a full rebind, set by invalidateAll from the
 * constructor.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class ExamSimReviewTestletHeaderBindingImpl extends ExamSimReviewTestletHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only testletHeader is found by id. Slots 0 and 1 hold the root LinearLayout and
        // arrowUpDownTV, whose tags the constructor clears after mapping.
        sViewsWithIds.put(R.id.testletHeader, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ExamSimReviewTestletHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, arrowUpDownTV and testletHeader.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExamSimReviewTestletHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is reserved for isExpanded.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            );
        this.arrowUpDownTV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        if (BR.isExpanded == variableId) {
            setIsExpanded((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsExpanded(@Nullable androidx.databinding.ObservableBoolean IsExpanded) {
        // Moves the change listener from the previous observable to this one, so later set calls
        // on the new object reach onFieldChange with localFieldId 0.
        updateRegistration(0, IsExpanded);
        this.mIsExpanded = IsExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isExpanded);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only registered slot; any other id returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsExpanded(androidx.databinding.ObservableBoolean IsExpanded, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 0x1; other property ids return
        // false.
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
        boolean isExpandedBoolean = false;
        java.lang.String arrowUpDownTVAndroidStringFaUpArrowArrowUpDownTVAndroidStringFaDownArrow = null;
        androidx.databinding.ObservableBoolean isExpanded = mIsExpanded;

        // 0x3 covers isExpanded changes and full rebinds. A null observable leaves
        // isExpandedBoolean false, so the down arrow is shown; true gives fa_up_arrow.
        if ((dirtyFlags & 0x3L) != 0) {



                if (isExpanded != null) {
                    // read isExpanded.get()
                    isExpandedBoolean = isExpanded.get();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isExpandedBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isExpanded.get() ? @string/fa_up_arrow : @string/fa_down_arrow
                arrowUpDownTVAndroidStringFaUpArrowArrowUpDownTVAndroidStringFaDownArrow = ((isExpandedBoolean) ? (arrowUpDownTV.getResources().getString(R.string.fa_up_arrow)) : (arrowUpDownTV.getResources().getString(R.string.fa_down_arrow)));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrowUpDownTV, arrowUpDownTVAndroidStringFaUpArrowArrowUpDownTVAndroidStringFaDownArrow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
