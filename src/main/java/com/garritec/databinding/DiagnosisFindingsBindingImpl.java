/*
 * Binds a layout of two text headers and two list containers to an int color mode and a
 * Step2CsDiagnosisKotlin object. Setters and change callbacks only set bits in one dirty mask and
 * request a rebind. executeBindings later snapshots and clears that mask, then updates only the
 * views whose bits are set. Bit 0x1 marks the physical exam list, 0x2 the history list, 0x4 data1,
 * 0x8 colorMode and 0x10 a full invalidation. Listener slots 0, 1 and 2 follow the physical exam
 * list, the history list and data1 in that order.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class DiagnosisFindingsBindingImpl extends DiagnosisFindingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView1;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView3;
    // values passed to the list adapters on the previous binding pass
    private int mOldAndroidLayoutEditTextDataBinding;
    private int mOldColorMode;
    private ObservableArrayList<String> mOldData1HistoryFindingsList;
    private ObservableArrayList<String> mOldData1PhysicalExamFindingsList;

    public DiagnosisFindingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the five views of the layout into an array indexed 0 to 4, which the
        // private constructor then unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DiagnosisFindingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of listener slots, matching slots 0 to 2 used with
        // updateRegistration; bindings[2] and bindings[4] become the history and physical exam
        // list containers.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.historyFindingsList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.physicalExamFindingsList.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so the first executeBindings reads every value and fills
        // both lists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x10 alone satisfies every
                // mask tested in executeBindings (0x18, 0x1d, 0x1e and 0x1f).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one raised by a list change, means a binding pass has
            // work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not use; for colorMode a null or non-Integer
        // value throws when cast and unboxed.
        boolean variableSet = true;
        if (BR.colorMode == variableId) {
            setColorMode((int) variable);
        }
        else if (BR.data1 == variableId) {
            setData1((com.garritec.bean.Step2CsDiagnosisKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColorMode(int ColorMode) {
        // The field itself is written outside the lock; only the dirty mask is guarded.
        this.mColorMode = ColorMode;
        synchronized(this) {
            // Bit 0x8 lies in the 0x18, 0x1d and 0x1e masks, so a color mode change recolors both
            // headers and also re-runs both list adapters, which receive colorMode.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.colorMode);
        super.requestRebind();
    }
    public void setData1(@Nullable com.garritec.bean.Step2CsDiagnosisKotlin Data1) {
        // Moves listener slot 2 to the new object before storing it, so later property changes on
        // it reach onFieldChange case 2.
        updateRegistration(2, Data1);
        this.mData1 = Data1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true tells the
        // base class a rebind is needed, false that the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeData1PhysicalExamFindingsList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeData1HistoryFindingsList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeData1((com.garritec.bean.Step2CsDiagnosisKotlin) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData1PhysicalExamFindingsList(androidx.databinding.ObservableArrayList<java.lang.String> Data1PhysicalExamFindingsList, int fieldId) {
        // Only a whole-object notification marks this list dirty; any other field id returns false
        // and leaves the mask as it was.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData1HistoryFindingsList(androidx.databinding.ObservableArrayList<java.lang.String> Data1HistoryFindingsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData1(com.garritec.bean.Step2CsDiagnosisKotlin Data1, int fieldId) {
        // A whole-object change marks data1, which makes executeBindings re-read both lists; a
        // change to one list property marks only that list's bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.historyFindingsList) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.physicalExamFindingsList) {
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
            // Taking and clearing the mask under the lock means a change arriving during the pass
            // sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorMode = mColorMode;
        ObservableArrayList<String> data1HistoryFindingsList = null;
        int colorModeInt1MboundView3AndroidColorHeaderDarkGrayMboundView3AndroidColorWhite = 0;
        int colorModeInt1MboundView1AndroidColorHeaderDarkGrayMboundView1AndroidColorWhite = 0;
        boolean colorModeInt1 = false;
        com.garritec.bean.Step2CsDiagnosisKotlin data1 = mData1;
        ObservableArrayList<String> data1PhysicalExamFindingsList = null;

        // 0x1f covers every input bit; with none set, nothing is read from colorMode or data1.
        if ((dirtyFlags & 0x1fL) != 0) {

            if((dirtyFlags & 0x18L) != 0) {

                    // read colorMode == 1
                    colorModeInt1 = (colorMode) == (1);
                // Example: colorMode 1 picks header_dark_gray for both headers, while 0, 2 or any
                // other value picks white.
                if((dirtyFlags & 0x18L) != 0) {
                    if(colorModeInt1) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read colorMode == 1 ? @color/header_dark_gray : @color/white
                    colorModeInt1MboundView3AndroidColorHeaderDarkGrayMboundView3AndroidColorWhite = ((colorModeInt1) ? (getColorFromResource(mboundView3, R.color.header_dark_gray)) : (getColorFromResource(mboundView3, R.color.white)));
                    // read colorMode == 1 ? @color/header_dark_gray : @color/white
                    colorModeInt1MboundView1AndroidColorHeaderDarkGrayMboundView1AndroidColorWhite = ((colorModeInt1) ? (getColorFromResource(mboundView1, R.color.header_dark_gray)) : (getColorFromResource(mboundView1, R.color.white)));
            }
            // 0x1d is invalidation, colorMode, data1 or the physical exam bit; a change to the
            // history list alone (0x2) skips this read.
            if ((dirtyFlags & 0x1dL) != 0) {

                        // read data1.physicalExamFindingsList
                        data1PhysicalExamFindingsList = ((data1 != null) ? (data1.getPhysicalExamFindingsList()) : (null));
                        // Re-points slot 0 at the list just read, so later additions or removals
                        // in it arrive as onFieldChange case 0; with data1 null the list is null.
                        updateRegistration(0, data1PhysicalExamFindingsList);
            }
            if ((dirtyFlags & 0x1eL) != 0) {

                        // read data1.historyFindingsList
                        data1HistoryFindingsList = ((data1 != null) ? (data1.getHistoryFindingsList()) : (null));
                        // Same as above for slot 1 and the history list, which then reports
                        // through onFieldChange case 1.
                        updateRegistration(1, data1HistoryFindingsList);
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // Passes the previous pass's list, layout and color mode next to the current ones.
            // Example: with only 0x2 set, 0x1e matches and this runs, while the 0x1d block below
            // does not, so the physical exam list is left alone.
            com.garritec.adapters.ListBindingAdapters.setEntries(this.historyFindingsList, mOldData1HistoryFindingsList, mOldAndroidLayoutEditTextDataBinding, mOldColorMode, data1HistoryFindingsList, R.layout.edit_text_data_binding, colorMode);
        }
        // Only invalidation or a color mode change recolors the headers; data or list changes
        // leave the text colors untouched.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setTextColor(colorModeInt1MboundView1AndroidColorHeaderDarkGrayMboundView1AndroidColorWhite);
            this.mboundView3.setTextColor(colorModeInt1MboundView3AndroidColorHeaderDarkGrayMboundView3AndroidColorWhite);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            com.garritec.adapters.ListBindingAdapters.setEntries(this.physicalExamFindingsList, mOldData1PhysicalExamFindingsList, mOldAndroidLayoutEditTextDataBinding, mOldColorMode, data1PhysicalExamFindingsList, R.layout.edit_text_data_binding, colorMode);
        }
        // The old values are recorded only after both adapter calls, so each call in this pass
        // still received the values from the pass before.
        if ((dirtyFlags & 0x1eL) != 0) {
            mOldData1HistoryFindingsList = data1HistoryFindingsList;
            mOldAndroidLayoutEditTextDataBinding = R.layout.edit_text_data_binding;
            mOldColorMode = colorMode;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            mOldData1PhysicalExamFindingsList = data1PhysicalExamFindingsList;
            mOldAndroidLayoutEditTextDataBinding = R.layout.edit_text_data_binding;
            mOldColorMode = colorMode;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
