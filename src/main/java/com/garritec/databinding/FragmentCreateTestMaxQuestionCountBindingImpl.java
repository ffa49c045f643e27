/*
 * Keeps the views of one inflated layout in step with a view model. The header text and a
 * description's visibility follow the model's isAssignment value, and a progress view's visibility
 * follows the model's observable isLoading flag. setViewmodel, invalidateAll and changes to that
 * watched flag each set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. mDirtyFlags is the state all
 * these methods share, guarded by synchronizing on the binding.
 */
package com.garritec.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FragmentCreateTestMaxQuestionCountBindingImpl extends FragmentCreateTestMaxQuestionCountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id with no binding expression to its slot in the array that mapBindings
        // fills. Slots 0 to 3 are left for the root layout and the three views whose text or
        // visibility executeBindings sets.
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
     * Creates Instance of FragmentCreateTestMaxQuestionCountBindingImpl with inflated views inside.
     */
    public FragmentCreateTestMaxQuestionCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 12 is the size of the array mapBindings returns, one slot for each index from 0 to 11; a
        // new indexed view would need a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Creates Instance of FragmentCreateTestMaxQuestionCountBindingImpl with inflated views inside and mapped to local variables.
     */
    private FragmentCreateTestMaxQuestionCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 tells the base class how many observables this binding can watch, matching the
        // single slot 0 in which executeBindings registers isLoading. Each cast must match the
        // view type inflated at that slot, or construction throws ClassCastException.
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
        // Forces the first executeBindings pass to compute every bound view, from a null view
        // model until setViewmodel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 is the full-refresh bit, and both masks in
                // executeBindings (0x6 and 0x7) include it, so every bound view is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still outstanding; with no included layouts, there are
            // no child bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is accepted; any other id returns false and changes nothing,
        // and a value of the wrong type fails the cast with ClassCastException.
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
        // Null is allowed: executeBindings then treats both flags as false, which gives the
        // practice_questions header, a GONE description and a GONE progress view.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced, so both the isAssignment-based views and
            // the isLoading registration are redone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the isLoading ObservableBoolean that executeBindings registers through
            // updateRegistration(0, ...).
            case 0 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableBoolean ViewmodelIsLoading, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so only that id marks bit 0x1; returning
        // true lets the base class schedule a rebind.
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
            // Snapshotting and clearing under the lock means a change that arrives while views
            // update sets fresh bits and causes another pass, instead of being lost.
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

        // 0x7 covers a loading change (0x1), a new view model (0x2) and a full refresh (0x4); with
        // none of them set, no view is touched.
        if ((dirtyFlags & 0x7L) != 0) {

            // isAssignment is read as a plain value and not observed, so a change to it shows only
            // after setViewmodel or invalidateAll. A change to isLoading alone (0x1) skips this
            // block.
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
            // Registering on every pass moves the listener to the current model's isLoading, or
            // drops it when that is null, so a replaced model's flag no longer triggers rebinds.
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
        // Example: when isAssignment is true, the header gets the unit_test string and the
        // description is VISIBLE; when it is false or there is no view model, it gets
        // practice_questions and GONE.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, viewmodelIsAssignmentViewModelIsAssignmentHeaderTextViewAndroidStringUnitTestHeaderTextViewAndroidStringPracticeQuestions);
            this.testDescText.setVisibility(viewmodelIsAssignmentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after isLoading.set(true) the flags are just 0x1, so only this branch runs
            // and progress becomes VISIBLE, leaving the header and description untouched.
            this.progress.setVisibility(viewmodel_isLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
