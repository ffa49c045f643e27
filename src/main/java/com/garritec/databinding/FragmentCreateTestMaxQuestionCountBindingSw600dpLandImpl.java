/*
 * Applies a view model to one inflated layout with the same steps as the other two binding classes
 * here. The header string and a description view's visibility depend on the model's isAssignment
 * value, and a progress view's visibility depends on its observable isLoading flag. Each input
 * change sets a bit in the synchronized mDirtyFlags field and requests a rebind. executeBindings
 * then takes the bits, clears them, and rewrites only the views tied to the bits that were set.
 */
package com.garritec.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FragmentCreateTestMaxQuestionCountBindingSw600dpLandImpl extends FragmentCreateTestMaxQuestionCountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigns each view that no binding expression uses a fixed slot, 4 through 11, in the
        // mapBindings result. Indexes 0 to 3 are reserved for the root layout and the views
        // executeBindings updates.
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
     * Creates Instance of FragmentCreateTestMaxQuestionCountBindingSw600dpLandImpl with inflated views inside.
     */
    public FragmentCreateTestMaxQuestionCountBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 12 matches the highest slot index, 11, plus one; the table and this count must change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Creates Instance of FragmentCreateTestMaxQuestionCountBindingSw600dpLandImpl with inflated views inside and mapped to local variables.
     */
    private FragmentCreateTestMaxQuestionCountBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 1 is how many observables the base class can track for this binding, and slot 0
        // (isLoading) is the only one registered. Every cast relies on the inflated view at that
        // index having the named type, otherwise a ClassCastException ends construction.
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
        // Ensures the initial executeBindings pass sets all bound views, even while the view model
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten with the full-refresh bit 0x4. Because the masks 0x6
                // and 0x7 both contain it, the header, description and progress views are all
                // recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true whenever any dirty bit is set; the layout has no included bindings
            // whose state would also count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view model is the only variable this binding knows; other ids get false and no
        // change, and a mistyped value makes the cast throw ClassCastException.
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
        // A null model is accepted; executeBindings then uses false for both flags, so the header
        // shows practice_questions and the description and progress views are hidden with GONE.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 records a replaced view model, which triggers both the isAssignment-based
            // updates and a fresh isLoading registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 stands for the isLoading observable registered in slot 0 during
            // executeBindings.
            case 0 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableBoolean ViewmodelIsLoading, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so that is the only id that sets bit 0x1;
        // returning true leads the base class to request a rebind.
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
            // Capturing and resetting the flags in one locked step ensures an update arriving
            // mid-pass leaves its bit for a later pass.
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

        // Work happens only if one of 0x1 (loading changed), 0x2 (new model) or 0x4 (full refresh)
        // is set.
        if ((dirtyFlags & 0x7L) != 0) {

            // isAssignment has no listener, so its value is re-read only for a new model or a full
            // refresh; a loading-only change skips this and keeps the current header.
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
            // Calling this on every pass re-targets slot 0 to the current model's isLoading, or
            // unregisters it when that is null, so a previous model's flag stops affecting these
            // views.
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
        // Example: isAssignment true puts the unit_test string in the header and shows the
        // description; false or a null model puts practice_questions there and hides the
        // description with GONE.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, viewmodelIsAssignmentViewModelIsAssignmentHeaderTextViewAndroidStringUnitTestHeaderTextViewAndroidStringPracticeQuestions);
            this.testDescText.setVisibility(viewmodelIsAssignmentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: when isLoading flips to true, only bit 0x1 is set, so this line alone runs
            // and the progress view turns VISIBLE.
            this.progress.setVisibility(viewmodel_isLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
