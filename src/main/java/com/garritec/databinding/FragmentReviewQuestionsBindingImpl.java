/*
 * Connects a ReviewQuestionsViewModelKotlin to the views of fragment_review_questions. Setters and
 * observable callbacks only set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits, reads the view model, and updates just the
 * views whose inputs are dirty. Two ObservableBoolean fields of the model, showErrorMessage and
 * isLoading, are watched through local slots 0 and 1, so a change in either re-runs only its own
 * part of the pass.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class FragmentReviewQuestionsBindingImpl extends FragmentReviewQuestionsBinding {

    /**
     * There are no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 11 of the bindings array. Slots 0 to 5 are filled from the
        // views' binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.questionPoolLayout, 6);
        sViewsWithIds.put(R.id.questionPoolTextView, 7);
        sViewsWithIds.put(R.id.reviewTestLayout, 8);
        sViewsWithIds.put(R.id.close_btn, 9);
        sViewsWithIds.put(R.id.headerTextView, 10);
        sViewsWithIds.put(R.id.questionModeInfoIcon, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentReviewQuestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots match the highest index used, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentReviewQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for showErrorMessage and 1 for isLoading, as
        // dispatched in onFieldChange. The casts pair each slot with its view; for example, slot 9
        // is the view with id close_btn.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.DivisionTextView.setTag(null);
        this.errorIcon.setTag(null);
        this.errorMessage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.reviewButton.setTag(null);
        // Tags the root so bind can later find this binding from the root view.
        setRootTag(root);
        // Overwrites the all-ones starting value with the full-rebind bit alone and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside all three masks tested in executeBindings (0xc, 0xd and 0xe), so
                // the next pass refreshes every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garritec.viewmodel.ReviewQuestionsViewModelKotlin) variable);
        }
        else {
            // An unknown id returns false so the caller can tell this layout has no such variable;
            // a value of the wrong type makes the cast above throw ClassCastException.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garritec.viewmodel.ReviewQuestionsViewModelKotlin ViewModel) {
        // Observable registrations are not touched here. Bit 0x4 falls inside masks 0xd and 0xe,
        // so executeBindings re-reads showErrorMessage and isLoading from the new model and
        // re-registers them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; returning true makes
        // ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowErrorMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowErrorMessage(androidx.databinding.ObservableBoolean ViewModelShowErrorMessage, int fieldId) {
        // ObservableBoolean.set reports through notifyChange, which arrives here as BR._all; other
        // field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and leads to another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelShowErrorMessageGetAlpha = 0.0f;
        java.lang.String ViewModelPerformanceDivDivName = null;
        com.garritec.viewmodel.ReviewQuestionsViewModelKotlin viewModel = mViewModel;
        int viewModelShowErrorMessageGetIntAVisibile8AVisibile0 = 0;
        androidx.databinding.ObservableBoolean viewModelShowErrorMessage = null;
        int viewModelIsLoadingGetIntVisibile0Visibile8 = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        com.garritec.bean.PerformanceDivKotlin viewModelPerformanceDiv = null;
        boolean viewModelShowErrorMessageGet = false;
        boolean viewModelIsLoadingGet = false;

        // 0xf covers all four flag bits, so nothing is read when none is set.
        if ((dirtyFlags & 0xfL) != 0) {


                // Runs on bit 0x4 (new model) or 0x8 (full rebind). The name stays null when
                // either the model or its performanceDiv is null.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.performanceDiv
                        viewModelPerformanceDiv = viewModel.getPerformanceDiv();
                    }
                    if (viewModelPerformanceDiv != null) {
                        // read viewModel.performanceDiv.divName
                        ViewModelPerformanceDivDivName = viewModelPerformanceDiv.getDivName();
                    }
                }
                // Example: only showErrorMessage changes, so dirtyFlags is 0x1. 0x1 & 0xd is
                // nonzero, while 0x1 & 0xc and 0x1 & 0xe are zero, so only the error views and the
                // button alpha are recomputed.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showErrorMessage
                        viewModelShowErrorMessage = viewModel.getShowErrorMessage();
                    }
                    // Moves the slot-0 listener to the observable the model holds now, or drops it
                    // when that value is null, so a replaced field stops driving rebinds.
                    updateRegistration(0, viewModelShowErrorMessage);
                    if (viewModelShowErrorMessage != null) {
                        // read viewModel.showErrorMessage.get()
                        viewModelShowErrorMessageGet = viewModelShowErrorMessage.get();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelShowErrorMessageGet) {
                                dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                        }
                    }
                    // true gives VISIBLE and alpha 0.6 for the review button. false gives GONE and
                    // alpha 1, and so does a null model or field.
                    viewModelShowErrorMessageGetIntAVisibile8AVisibile0 = ((viewModelShowErrorMessageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelShowErrorMessageGetAlpha = ((viewModelShowErrorMessageGet) ? (0.6f) : (1f));
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Same re-registration as slot 0, for the loading observable.
                    updateRegistration(1, viewModelIsLoading);
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelIsLoadingGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // true shows the LinearLayout mboundView1; false hides it with GONE.
                    viewModelIsLoadingGetIntVisibile0Visibile8 = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // This view updates only on bits 0x4 or 0x8, so a change inside performanceDiv without
            // a new model or a full rebind does not reach it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.DivisionTextView, ViewModelPerformanceDivDivName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.errorIcon.setVisibility(viewModelShowErrorMessageGetIntAVisibile8AVisibile0);
            this.errorMessage.setVisibility(viewModelShowErrorMessageGetIntAVisibile8AVisibile0);
            // View.setAlpha needs API 11; below that the button keeps its alpha.
            if (getBuildSdkInt() >= 11) {
                this.reviewButton.setAlpha(viewModelShowErrorMessageGetAlpha);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(viewModelIsLoadingGetIntVisibile0Visibile8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag bits
        0x1L: viewModel.showErrorMessage
        0x2L: viewModel.isLoading
        0x4L: viewModel
        0x8L: full rebind
    */
}
