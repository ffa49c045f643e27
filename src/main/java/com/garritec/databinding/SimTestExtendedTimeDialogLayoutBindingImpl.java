/*
 * Fills the view fields from the inflated dialog hierarchy and computes one value: the text of
 * extendedTimeDesc, derived from isForCAT and isForMPRE. Setters set a bit in mDirtyFlags under
 * the object's lock and request a rebind. executeBindings later takes and clears those bits and,
 * if any input bit is set, picks one of three string resources and writes it. The CAT choice wins
 * over the MPRE one, and null for either variable counts as false. Bits above 0x4 only record,
 * within one pass, which branch each conditional took.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class SimTestExtendedTimeDialogLayoutBindingImpl extends SimTestExtendedTimeDialogLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // and slot 1 holds extendedTimeDesc, which mapBindings finds by the tag its layout
        // expression gives it rather than through this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.simStartTestDialog, 2);
        sViewsWithIds.put(R.id.closeDialogBtn, 3);
        sViewsWithIds.put(R.id.nclexExmaInformationLayout, 4);
        sViewsWithIds.put(R.id.examInformationHeader, 5);
        sViewsWithIds.put(R.id.expirationTv, 6);
        sViewsWithIds.put(R.id.nextBtn, 7);
        sViewsWithIds.put(R.id.pharmacyExamInformationLayout, 8);
        sViewsWithIds.put(R.id.pharmacyExamInformationHeader, 9);
        sViewsWithIds.put(R.id.pharmacyNextBtn, 10);
        sViewsWithIds.put(R.id.catExamInformationLayout, 11);
        sViewsWithIds.put(R.id.catExamInformationHeader, 12);
        sViewsWithIds.put(R.id.catExpirationTv, 13);
        sViewsWithIds.put(R.id.catNextBtn, 14);
        sViewsWithIds.put(R.id.simTestExtendedTimeLayout, 15);
        sViewsWithIds.put(R.id.extendedTimeHeader, 16);
        sViewsWithIds.put(R.id.selectedTimeRadioGroup, 17);
        sViewsWithIds.put(R.id.standardTimeRadioBtn, 18);
        sViewsWithIds.put(R.id.extraTimeRadioBtn, 19);
        sViewsWithIds.put(R.id.extendedTimeRadioBtn, 20);
        sViewsWithIds.put(R.id.doubleTimeRadioBtn, 21);
        sViewsWithIds.put(R.id.dialogFooter, 22);
        sViewsWithIds.put(R.id.backBtn, 23);
        sViewsWithIds.put(R.id.startTestBtn, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public SimTestExtendedTimeDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root, extendedTimeDesc, and the 23 id-mapped views in slots 2 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match the slot in sViewsWithIds. For example, backBtn is the first view
     * argument and is cast from bindings[23] because R.id.backBtn maps to 23. A wrong index would
     * bind the wrong view or throw ClassCastException.
     */
    private SimTestExtendedTimeDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (android.widget.RadioButton) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RadioButton) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[24]
            );
        // Clears the tag mapBindings used to find this view. The root's tag is cleared too and
        // then replaced by setRootTag, which links the root back to this binding.
        this.extendedTimeDesc.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone passes every 0x7 test in
                // executeBindings and so forces the description to be written.
                mDirtyFlags = 0x4L;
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
        // An id for neither variable returns false, so the caller knows this layout does not
        // declare it. A non-Boolean value throws ClassCastException at the cast.
        if (BR.isForCAT == variableId) {
            setIsForCAT((java.lang.Boolean) variable);
        }
        else if (BR.isForMPRE == variableId) {
            setIsForMPRE((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsForCAT(@Nullable java.lang.Boolean IsForCAT) {
        this.mIsForCAT = IsForCAT;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs registered property listeners. requestRebind only
        // schedules executeBindings, so several setter calls before that pass runs collapse into
        // one.
        notifyPropertyChanged(BR.isForCAT);
        super.requestRebind();
    }
    @Override
    public void setIsForMPRE(@Nullable java.lang.Boolean IsForMPRE) {
        this.mIsForMPRE = IsForMPRE;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isForMPRE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are watched (local field count 0), so nothing can report a change
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isForCAT = mIsForCAT;
        java.lang.Boolean isForMPRE = mIsForMPRE;
        java.lang.String isForCATExtendedTimeDescAndroidStringCatTimeAllocationDescExtendedTimeDescAndroidStringSimStartTestDialogDescExtendedTimeDescAndroidStringMpreSimStartTestDialogDescJavaLangStringExtendedTimeDescAndroidStringSimStartTestDialogDesc = null;
        boolean isForMPREUnbox = false;
        boolean isForCATUnbox = false;
        java.lang.String isForMPREExtendedTimeDescAndroidStringMpreSimStartTestDialogDescExtendedTimeDescAndroidStringSimStartTestDialogDesc = null;

        // safeUnbox turns null into false. The branch bit records the outcome: 0x40 when isForCAT
        // is true, otherwise 0x20.
        if ((dirtyFlags & 0x7L) != 0) {

                // read isForCAT
                isForCATUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isForCAT);
            if ((dirtyFlags & 0x7L) != 0) {
                if (isForCATUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // isForMPRE is unboxed and its string fetched only when isForCAT reads false. Example:
        // isForCAT null and isForMPRE TRUE give 0x20, then 0x10, and select
        // mpre_sim_start_test_dialog_desc.
        if ((dirtyFlags & 0x20L) != 0) {

                // read isForMPRE
                isForMPREUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isForMPRE);
            if ((dirtyFlags & 0x20L) != 0) {
                if (isForMPREUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read isForMPRE ? @string/mpre_sim_start_test_dialog_desc : @string/sim_start_test_dialog_desc
                isForMPREExtendedTimeDescAndroidStringMpreSimStartTestDialogDescExtendedTimeDescAndroidStringSimStartTestDialogDesc = ((isForMPREUnbox) ? (extendedTimeDesc.getResources().getString(R.string.mpre_sim_start_test_dialog_desc)) : (extendedTimeDesc.getResources().getString(R.string.sim_start_test_dialog_desc)));
        }

        // Picks cat_time_allocation_desc when isForCAT is true, otherwise the string chosen above.
        // With both variables null the result is sim_start_test_dialog_desc.
        if ((dirtyFlags & 0x7L) != 0) {

                // read isForCAT ? @string/cat_time_allocation_desc : isForMPRE ? @string/mpre_sim_start_test_dialog_desc : @string/sim_start_test_dialog_desc
                isForCATExtendedTimeDescAndroidStringCatTimeAllocationDescExtendedTimeDescAndroidStringSimStartTestDialogDescExtendedTimeDescAndroidStringMpreSimStartTestDialogDescJavaLangStringExtendedTimeDescAndroidStringSimStartTestDialogDesc = ((isForCATUnbox) ? (extendedTimeDesc.getResources().getString(R.string.cat_time_allocation_desc)) : (isForMPREExtendedTimeDescAndroidStringMpreSimStartTestDialogDescExtendedTimeDescAndroidStringSimStartTestDialogDesc));
        }
        // Runs on the first pass and whenever either variable was set, even to the same value,
        // because the setters mark dirty without comparing.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extendedTimeDesc, isForCATExtendedTimeDescAndroidStringCatTimeAllocationDescExtendedTimeDescAndroidStringSimStartTestDialogDescExtendedTimeDescAndroidStringMpreSimStartTestDialogDescJavaLangStringExtendedTimeDescAndroidStringSimStartTestDialogDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isForCAT
        flag 1 (0x2L): isForMPRE
        flag 2 (0x4L): null
        flag 3 (0x8L): isForMPRE ? @string/mpre_sim_start_test_dialog_desc : @string/sim_start_test_dialog_desc == false
        flag 4 (0x10L): isForMPRE ? @string/mpre_sim_start_test_dialog_desc : @string/sim_start_test_dialog_desc == true
        flag 5 (0x20L): isForCAT ? @string/cat_time_allocation_desc : isForMPRE ? ... == false
        flag 6 (0x40L): isForCAT ? @string/cat_time_allocation_desc : isForMPRE ? ... == true
    flag mapping end*/
}
