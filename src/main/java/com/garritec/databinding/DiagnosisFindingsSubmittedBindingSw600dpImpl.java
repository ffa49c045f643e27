/*
 * Keeps a Step2CsDiagnosisKotlin bean and an integer colour mode in sync with two finding-list
 * containers and two text views, using the same logic as the other implementation of
 * DiagnosisFindingsSubmittedBinding. Setters and listeners record what changed as bits in
 * mDirtyFlags and request a rebind: 0x1 for the physical exam list, 0x2 for the history list, 0x4
 * for the bean, 0x8 for the colour mode and 0x10 for invalidate. executeBindings consumes those
 * bits, re-reads only the affected lists and colours, and stores the values it used so that the
 * next setEntries call can receive them as previous values.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;

import com.garritec.BR;
import com.garritec.R;

public class DiagnosisFindingsSubmittedBindingSw600dpImpl extends DiagnosisFindingsSubmittedBinding  {

    /**
     * Neither included layouts nor id-only views exist here, so both lookup tables stay null and
     * mapBindings works from view tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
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
    // variables
    private int mOldColorMode;
    private ObservableArrayList<String> mOldData1HistoryFindingsList;
    private int mOldAndroidLayoutNonEditTextDataBinding;
    private ObservableArrayList<String> mOldData1PhysicalExamFindingsList;

    public DiagnosisFindingsSubmittedBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the count of tagged views; mapBindings returns them in an array that the
        // private constructor splits up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DiagnosisFindingsSubmittedBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares three observable slots: 0 for the physical exam list, 1 for the history list
        // and 2 for the bean, the same numbering used by onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Removes the tags that mapping relied on; setRootTag then attaches this binding to the
        // root view.
        this.historyFindingsList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.physicalExamFindingsList.setTag(null);
        setRootTag(root);
        // Ensures the first pass populates every view, even before colorMode or data1 has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x10, which every mask in executeBindings includes, so
                // every view is rebuilt on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    @Override
    public void setColorMode(int ColorMode) {
        this.mColorMode = ColorMode;
        synchronized(this) {
            // Example: with only 0x8 dirty, 0x8 & 0x1d, 0x8 & 0x1e and 0x8 & 0x18 are all nonzero,
            // so the lists and the text colours are all refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.colorMode);
        super.requestRebind();
    }
    @Override
    public void setData1(@Nullable com.garritec.bean.Step2CsDiagnosisKotlin Data1) {
        // Re-registering slot 2 before storing the bean means property changes on the new bean,
        // not the old one, are reported to onFieldChange.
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * A list under slot 1 reporting BR._all sets only 0x2, so just the history list is rebuilt.
     */
    private boolean onChangeData1HistoryFindingsList(androidx.databinding.ObservableArrayList<java.lang.String> Data1HistoryFindingsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Example: the bean reporting BR.physicalExamFindingsList sets 0x1, which matches 0x1d but not
     * 0x1e or 0x18, so only the physical exam list is re-read and re-filled.
     */
    private boolean onChangeData1(com.garritec.bean.Step2CsDiagnosisKotlin Data1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        else if (fieldId == BR.historyFindingsList) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        else if (fieldId == BR.physicalExamFindingsList) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock covers only the read and reset, so view updates run unlocked while new changes
        // can still record bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorMode = mColorMode;
        androidx.databinding.ObservableArrayList<java.lang.String> data1HistoryFindingsList = null;
        androidx.databinding.ObservableArrayList<java.lang.String> data1PhysicalExamFindingsList = null;
        com.garritec.bean.Step2CsDiagnosisKotlin data1 = mData1;
        int colorModeInt1MboundView1AndroidColorHeaderDarkGrayMboundView1AndroidColorWhite = 0;
        boolean colorModeInt1 = false;
        int colorModeInt1MboundView3AndroidColorHeaderDarkGrayMboundView3AndroidColorWhite = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Runs when the physical exam bit, the bean, the colour mode or invalidate is dirty,
            // because each of these can change what that list shows.
            if ((dirtyFlags & 0x1dL) != 0) {

                if (data1 != null) {
                    // read data1.physicalExamFindingsList
                    data1PhysicalExamFindingsList = data1.getPhysicalExamFindingsList();
                }
                // Listening follows the list the bean currently returns; passing null drops the
                // old listener.
                updateRegistration(0, data1PhysicalExamFindingsList);
            }
            // The history list uses 0x1e, which shares the bean, colour and invalidate bits with
            // 0x1d but swaps in 0x2 for 0x1.
            if ((dirtyFlags & 0x1eL) != 0) {

                if (data1 != null) {
                    // read data1.historyFindingsList
                    data1HistoryFindingsList = data1.getHistoryFindingsList();
                }
                updateRegistration(1, data1HistoryFindingsList);
            }
        }

        if ((dirtyFlags & 0x1eL) != 0) {

            // The adapter receives the prior history list, layout and colour mode together with
            // the new ones, because the previous-value fields are only written further down.
            com.garritec.adapters.ListBindingAdapters.setEntries(this.historyFindingsList, mOldData1HistoryFindingsList, mOldAndroidLayoutNonEditTextDataBinding, mOldColorMode, data1HistoryFindingsList, R.layout.non_edit_text_data_binding, colorMode);
        }
        // Only a colour-mode change or an invalidate recomputes the text colours: a value of 1
        // selects header_dark_gray, and anything else selects white.
        if ((dirtyFlags & 0x18L) != 0) {

                // read ColorMode == 1
                colorModeInt1 = (colorMode) == (1);
            if((dirtyFlags & 0x18L) != 0) {
                if(colorModeInt1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read ColorMode == 1 ? @color/header_dark_gray : @color/white
                colorModeInt1MboundView3AndroidColorHeaderDarkGrayMboundView3AndroidColorWhite = ((colorModeInt1) ? (getColorFromResource(mboundView3, R.color.header_dark_gray)) : (getColorFromResource(mboundView3, R.color.white)));
                // read ColorMode == 1 ? @color/header_dark_gray : @color/white
                colorModeInt1MboundView1AndroidColorHeaderDarkGrayMboundView1AndroidColorWhite = ((colorModeInt1) ? (getColorFromResource(mboundView1, R.color.header_dark_gray)) : (getColorFromResource(mboundView1, R.color.white)));
        }
        // Applies both computed colours together, under the same 0x18 condition used to compute
        // them.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setTextColor(colorModeInt1MboundView1AndroidColorHeaderDarkGrayMboundView1AndroidColorWhite);
            this.mboundView3.setTextColor(colorModeInt1MboundView3AndroidColorHeaderDarkGrayMboundView3AndroidColorWhite);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Uses the same previous values as the history call because those shared fields have
            // not yet been updated in this pass.
            com.garritec.adapters.ListBindingAdapters.setEntries(this.physicalExamFindingsList, mOldData1PhysicalExamFindingsList, mOldAndroidLayoutNonEditTextDataBinding, mOldColorMode, data1PhysicalExamFindingsList, R.layout.non_edit_text_data_binding, colorMode);
        }
        // Writing the shared previous values only after both setEntries calls keeps each list's
        // previous colour mode equal to the one from the last pass.
        if ((dirtyFlags & 0x1eL) != 0) {
            mOldData1HistoryFindingsList = data1HistoryFindingsList;
            mOldAndroidLayoutNonEditTextDataBinding = R.layout.non_edit_text_data_binding;
            mOldColorMode = colorMode;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            mOldData1PhysicalExamFindingsList = data1PhysicalExamFindingsList;
            mOldAndroidLayoutNonEditTextDataBinding = R.layout.non_edit_text_data_binding;
            mOldColorMode = colorMode;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
