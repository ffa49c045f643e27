/*
 * Drives one inflated layout from a view model with the same logic as
 * FragmentCreateTestMaxQuestionCountBindingImpl. The model's isAssignment value picks the header
 * string and whether a description view shows, and the model's observable isLoading flag shows or
 * hides a progress view. Setting the view model, invalidating, or a change to the watched flag
 * records a bit in mDirtyFlags and asks for a rebind. executeBindings consumes those bits and
 * refreshes only the affected views, all access to the flags being synchronized on the binding.
 */
package com.garritec.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FragmentCreateTestMaxQuestionCountBindingSw600dpImpl extends FragmentCreateTestMaxQuestionCountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives every view without a binding expression a fixed slot from 4 to 11 in the array
        // mapBindings returns. Slots 0 to 3 go to the root layout and the three views
        // executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backLinearLayout, 4);
        sViewsWithIds.put(R.id.leftArrowIcon, 5);
        sViewsWithIds.put(R.id.backTextView, 6);
        sViewsWithIds.put(R.id.close_btn, 7);
        sViewsWithIds.put(R.id.DivisionTextView, 8);
        sViewsWithIds.put(R.id.maxQuestionTextView, 9);
        sViewsWithIds.put(R.id.selectNumberOfQuestionEditText, 10);
        sViewsWithIds.put(R.id.createTestButton, 11);
    }

    /**
     * Creates Instance of FragmentCreateTestMaxQuestionCountBindingSw600dpImpl with inflated views inside.
     */
    public FragmentCreateTestMaxQuestionCountBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array has 12 entries, indexes 0 to 11; a new view placed in the table needs this
        // count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Creates Instance of FragmentCreateTestMaxQuestionCountBindingSw600dpImpl with inflated views inside and mapped to local variables.
     */
    private FragmentCreateTestMaxQuestionCountBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observable slots the base class keeps for this binding; only slot
        // 0, holding isLoading, is used. A slot whose inflated view has a different type than its
        // cast makes construction fail with ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.createTestPerformanceLayout.setTag(null);
        this.headerTextView.setTag(null);
        this.progress.setTag(null);
        this.testDescText.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the views are set even before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x4 marks a full refresh; this bit lies inside both masks 0x6
                // and 0x7 checked in executeBindings, so all three bound views are rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings; this layout has no
            // included bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than viewmodel is refused with false, leaving state as it was; a
        // value that is not the expected view model type throws ClassCastException at the cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.garritec.viewmodel.GenerateTestForPerformanceViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garritec.viewmodel.GenerateTestForPerformanceViewModelKotlin Viewmodel) {
        // Passing null is allowed: both flags then read as false, so the header shows
        // practice_questions and the description and progress views are GONE.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 means a new view model, which makes executeBindings recompute the header,
            // the description and the isLoading registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is whichever isLoading observable executeBindings last registered in
            // slot 0.
            case 0 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableBoolean ViewmodelIsLoading, int fieldId) {
        // A set on the ObservableBoolean reports BR._all, the only id that marks bit 0x1. The true
        // result makes the base class request a rebind.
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
            // Reading and zeroing the flags together under the lock lets changes made during this
            // pass queue up for the next pass rather than vanish.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelIsAssignmentViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelIsAssignmentViewModelIsAssignmentHeaderTextViewAndroidStringUnitTestHeaderTextViewAndroidStringPracticeQuestions = null;
        com.garritec.viewmodel.GenerateTestForPerformanceViewModelKotlin viewmodel = mViewmodel;
        int viewmodel_isLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewmodelIsLoading = null;
        boolean viewmodelIsAssignment = false;
        boolean viewmodelIsLoading_Get = false;

        // The low three bits are the only triggers (0x1 loading changed, 0x2 new view model, 0x4
        // full refresh); without any of them, this pass updates nothing.
        if ((dirtyFlags & 0x7L) != 0) {

            // Only a new view model or a full refresh recomputes the isAssignment-based values,
            // because isAssignment is a plain getter with no listener. An isLoading-only change
            // leaves the header alone.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isAssignment
                    viewmodelIsAssignment = viewmodel.isAssignment();
                }
                if(viewmodelIsAssignment) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }


                // read if (viewmodel.isAssignment) { View.VISIBLE } else { View.GONE }
                viewmodelIsAssignmentViewVISIBLEViewGONE = ((viewmodelIsAssignment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewmodel.isAssignment ? @string/unit_test : @string/practice_questions
                viewmodelIsAssignmentViewModelIsAssignmentHeaderTextViewAndroidStringUnitTestHeaderTextViewAndroidStringPracticeQuestions = ((viewmodelIsAssignment) ? (headerTextView.getResources().getString(R.string.unit_test)) : (headerTextView.getResources().getString(R.string.practice_questions)));
            }
            if (viewmodel != null) {
                // read viewmodel.isLoading
                viewmodelIsLoading = viewmodel.isLoading();
            }
            // Re-registering on each pass points the listener at the current model's isLoading, or
            // clears it when the model or flag is null, so a replaced model stops causing rebinds.
            updateRegistration(0, viewmodelIsLoading);




                if (viewmodelIsLoading != null) {
                    // read viewmodel.isLoading.get()
                    viewmodelIsLoading_Get = viewmodelIsLoading.get();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewmodelIsLoading_Get) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read if (viewmodel.isLoading.get()) { View.VISIBLE } else { View.GONE }
                viewmodel_isLoadingViewVISIBLEViewGONE = ((viewmodelIsLoading_Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: if isAssignment is true, the header gets unit_test and the description is
        // VISIBLE; if it is false or the model is null, the header gets practice_questions and the
        // description is GONE.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, viewmodelIsAssignmentViewModelIsAssignmentHeaderTextViewAndroidStringUnitTestHeaderTextViewAndroidStringPracticeQuestions);
            this.testDescText.setVisibility(viewmodelIsAssignmentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after isLoading.set(false) only bit 0x1 is set, so progress turns GONE
            // while the header and description stay as they were.
            this.progress.setVisibility(viewmodel_isLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
