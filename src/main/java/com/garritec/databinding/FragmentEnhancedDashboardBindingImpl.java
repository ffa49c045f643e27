/*
 * Binds the enhanced dashboard layout to an EnhancedDashboardViewModel, showing the LinearLayout
 * at slot 4 only while the view model's isLoading observable is true. The constructor sorts the
 * inflated views into typed fields, links the included lecture progress binding and schedules a
 * first bind. Setters and observable callbacks OR bits into mDirtyFlags under the object's lock.
 * executeBindings then takes a copy of those bits, clears them, and recomputes only what they
 * touch before running the included binding's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also reach into the included binding, so both layouts stay in step.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;

public class FragmentEnhancedDashboardBindingImpl extends FragmentEnhancedDashboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares one included layout, layout_lecture_progress, nested in the view at slot 1; its
        // binding object lands in slot 11 of the 14-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_lecture_progress"},
            new int[] {11},
            new int[] {com.garritec.R.layout.layout_lecture_progress});
        // Maps view ids to fixed slots in the bindings array, so views that carry only an id still
        // get a typed field; the remaining slots are filled from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.your_score_stat, 5);
        sViewsWithIds.put(com.garritec.R.id.qbank_usage_stat, 6);
        sViewsWithIds.put(com.garritec.R.id.test_count_stat, 7);
        sViewsWithIds.put(com.garritec.R.id.study_plan_progress, 8);
        sViewsWithIds.put(com.garritec.R.id.study_plan_tasks, 9);
        sViewsWithIds.put(com.garritec.R.id.set_up_study_plan, 10);
        sViewsWithIds.put(com.garritec.R.id.welcome_back_message_layout, 12);
        sViewsWithIds.put(com.garritec.R.id.first_name, 13);
    }
    /**
     * These hold the views at slots 0 and 4, which the parent class does not expose;
     * executeBindings drives the visibility of mboundView4.
     */
    @Nullable
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.widget.LinearLayout mboundView4;

    public FragmentEnhancedDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 14-element array, and the private
        // constructor casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentEnhancedDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two cases in onFieldChange.
        // The arguments must follow the parent constructor's order so that each slot index lands
        // in the right field.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (com.garritec.databinding.LayoutLectureProgressBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[5]
            );
        // Clears the marker tags the layout placed on these views, now that they are held in
        // fields.
        this.dashboardMainLayout.setTag(null);
        // Makes this binding the container of the included one, so rebind requests from the child
        // are routed through this binding.
        setContainedBinding(this.lectureProgressLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.qbankUsage.setTag(null);
        this.studyPlanLayout.setTag(null);
        // Tags the root with this binding, so a later bind on the same root finds this instance
        // instead of mapping the views again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit and replaces the initial all-ones value. It lies
                // in the 0xe mask that executeBindings tests, so the next pass recomputes the
                // loading visibility even if nothing else changed.
                mDirtyFlags = 0x8L;
        }
        lectureProgressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting here; otherwise the included binding is asked, so
            // the answer covers both layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lectureProgressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only id accepted, and any other id returns false so the caller knows
        // this layout has no such variable. A value of the wrong type throws ClassCastException at
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.garritec.viewmodel.EnhancedDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garritec.viewmodel.EnhancedDashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside the 0xe mask, so the next pass reads isLoading from the new view model
            // and moves the observer onto it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row share one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included layout's observers follow the same lifecycle as
        // this one.
        lectureProgressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLectureProgressLayout((com.garritec.databinding.LayoutLectureProgressBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLectureProgressLayout(com.garritec.databinding.LayoutLectureProgressBinding LectureProgressLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty; any other field id
        // returns false and triggers no rebind. 0x1 lies outside the 0xe mask, so on its own it
        // re-runs only the included binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // 0x2 is inside the 0xe mask, so a flip of isLoading re-reads the value and updates the
        // view at slot 4.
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingGet = false;
        com.garritec.viewmodel.EnhancedDashboardViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        int viewModelIsLoadingViewVISIBLEViewModelIsLoadingGONE = 0;

        // 0xe combines isLoading (0x2), viewModel (0x4) and invalidate-all (0x8). For example,
        // after setViewModel the flags are 0x4, and 0x4 & 0xe = 0x4, so the value is recomputed.
        // With only 0x1 set, 0x1 & 0xe = 0, so this block is skipped.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registers the current isLoading object under local field 1, so its later changes
                // reach onFieldChange case 1.
                updateRegistration(1, viewModelIsLoading);


                // A null view model or a null observable leaves the value false, so the view at
                // slot 4 ends up GONE.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewModelIsLoadingGONE = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView4.setVisibility(viewModelIsLoadingViewVISIBLEViewModelIsLoadingGONE);
        }
        // The included binding runs after this layout's own views have been updated.
        executeBindingsOn(lectureProgressLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lectureProgressLayout
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
