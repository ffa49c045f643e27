/*
 * Binds one submitted diagnosis card: a numbered label whose colour follows the colour mode, and
 * two included bindings. non_edit_text_data_binding receives only the bean's title string, and
 * diagnosis_findings_submitted receives the whole bean. Setters and bean change events set bits in
 * mDirtyFlags. executeBindings takes and clears those bits, updates the label, pushes mode and
 * data into both included bindings, and then runs their own passes. There are no click or two-way
 * listeners here.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class DiagnosisCardSubmittedBindingImpl extends DiagnosisCardSubmittedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both included layouts sit under the root view (index 0), at bindings[2] and bindings[3].
        // The label is bindings[1], and no view is found by id alone.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"non_edit_text_data_binding", "diagnosis_findings_submitted"},
            new int[] {2, 3},
            new int[] {com.garritec.R.layout.non_edit_text_data_binding,
                com.garritec.R.layout.diagnosis_findings_submitted});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garritec.databinding.NonEditTextDataBindingBinding mboundView01;
    @NonNull
    private final com.garritec.databinding.DiagnosisFindingsSubmittedBinding mboundView02;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView1;

    public DiagnosisCardSubmittedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DiagnosisCardSubmittedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used as slot 0 for the bean.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.garritec.databinding.NonEditTextDataBindingBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.garritec.databinding.DiagnosisFindingsSubmittedBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit legend: 0x1 data1, 0x2 colorMode, 0x4 index, 0x8 data1.diagnosisTitle, 0x10
                // full rebind. Every tested mask (0x11, 0x12, 0x14, 0x19) contains 0x10.
                mDirtyFlags = 0x10L;
        }
        // Both included bindings keep their own bits, so each one is invalidated.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; the Integer arguments are unboxed into the int setters.
        if (BR.colorMode == variableId) {
            setColorMode((java.lang.Integer) variable);
        }
        else if (BR.index == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (BR.data1 == variableId) {
            setData1((com.garritec.bean.Step2CsDiagnosisKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 recolours the label and passes the mode to both included bindings.
     */
    public void setColorMode(int ColorMode) {
        this.mColorMode = ColorMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.colorMode);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reformats the label text.
     */
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    public void setData1(@Nullable com.garritec.bean.Step2CsDiagnosisKotlin Data1) {
        // Moves observation from the previous bean to this one in slot 0.
        updateRegistration(0, Data1);
        this.mData1 = Data1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData1((com.garritec.bean.Step2CsDiagnosisKotlin) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData1(com.garritec.bean.Step2CsDiagnosisKotlin Data1, int fieldId) {
        // A change to the whole bean sets 0x1, which updates both included bindings. A
        // diagnosisTitle change sets 0x8, which updates only the title passed to
        // non_edit_text_data_binding (mask 0x19).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.diagnosisTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the bits under the lock, so setter calls made during
            // this pass count toward the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxColorModeEquals1 = false;
        int colorMode = mColorMode;
        int androidxDatabindingViewDataBindingSafeUnboxColorModeEquals1ColorModeMboundView1DrawableHeaderDarkGrayMboundView1White = 0;
        int indexAdd1 = 0;
        java.lang.String mboundView1JavaLangStringFormatStep2CsDiagnosisTitleIndexAdd1 = null;
        int index = mIndex;
        com.garritec.bean.Step2CsDiagnosisKotlin data1 = mData1;
        java.lang.String data1DiagnosisTitle = null;


        // Mode 1 gives the label header_dark_gray; any other value gives white.
        androidxDatabindingViewDataBindingSafeUnboxColorModeEquals1 = (androidx.databinding.ViewDataBinding.safeUnbox(colorMode)) == (1);
        if((dirtyFlags & 0x12L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxColorModeEquals1) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }


                // read ColorMode == 1 ? @color/header_dark_gray : @color/white
                androidxDatabindingViewDataBindingSafeUnboxColorModeEquals1ColorModeMboundView1DrawableHeaderDarkGrayMboundView1White = ((androidxDatabindingViewDataBindingSafeUnboxColorModeEquals1) ? (getColorFromResource(mboundView1, R.color.header_dark_gray)) : (getColorFromResource(mboundView1, R.color.white)));
        }
        // Example: index 0 formats step2CsDiagnosisTitle with 1 and index 3 formats it with 4.
        // Unlike the editable card, no visibility depends on the index.
        if((dirtyFlags & 0x14L) != 0) {





                // read Index + 1
                indexAdd1 = ((index) + (1));
            // read (Index + 1)
            mboundView1JavaLangStringFormatStep2CsDiagnosisTitleIndexAdd1 = (mboundView1.getResources().getString(R.string.step2CsDiagnosisTitle, indexAdd1));
        }

        if((dirtyFlags & 0x19L) != 0) {



                // A null bean leaves the title null, and that null is passed to the first included
                // binding.
                if(data1 != null) {
                    // read Data.diagnosisTitle
                    data1DiagnosisTitle = data1.getDiagnosisTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {

            // Both included bindings get the raw mode and resolve their own colours.
            this.mboundView01.setColorMode(colorMode);
            this.mboundView02.setColorMode(colorMode);
            this.mboundView1.setTextColor(androidxDatabindingViewDataBindingSafeUnboxColorModeEquals1ColorModeMboundView1DrawableHeaderDarkGrayMboundView1White);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // This included binding takes a String rather than the bean, so it is refreshed on
            // 0x1, 0x8 or 0x10.
            this.mboundView01.setData1(data1DiagnosisTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Runs only on 0x1 or the full bit; a title-only change does not update this included
            // binding.
            this.mboundView02.setData1(data1);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1JavaLangStringFormatStep2CsDiagnosisTitleIndexAdd1);
        }
        // Runs after both included bindings have received their values, so they apply them within
        // this pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
