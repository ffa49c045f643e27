/*
 * Binds a unit list screen to three variables. The lesson counts drive a progress bar's max and
 * progress and a "completed/total Lessons Complete" text, while a view model's loading observable
 * shows or hides a LinearLayout. Each setter sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits, recomputes only the values whose masks are hit, and
 * writes only those views. The loading observable is fetched again from the view model on each
 * relevant pass and registered in field slot 0, so its later changes come back through
 * onFieldChange.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FragmentUnitListBindingImpl extends FragmentUnitListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The seven ids below fill slots 4 to 10 of the 11-slot
        // bindings array, while slots 0 to 3 hold views found by their binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 4);
        sViewsWithIds.put(R.id.searchViewUnderline, 5);
        sViewsWithIds.put(R.id.book_progress_layout, 6);
        sViewsWithIds.put(R.id.book_progress, 7);
        sViewsWithIds.put(R.id.continue_lesson, 8);
        sViewsWithIds.put(R.id.unit_recyclerview, 9);
        sViewsWithIds.put(R.id.tvNoSearchResults, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    // one bit per variable or observed field that needs rebinding; starts with every bit set
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    public FragmentUnitListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentUnitListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; slot 0 holds the view model's isLoading
        // observable.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.bookProgressbar.setTag(null);
        this.lessonComplete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x12, 0x14, 0x16 and 0x19), so a
                // full invalidation rewrites every bound view.
                mDirtyFlags = 0x10L;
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
        // An unknown id returns false and leaves every variable unchanged.
        boolean variableSet = true;
        if (BR.totalLessons == variableId) {
            // Casting an Object to int casts it to Integer and then unboxes it, so a null value
            // throws NullPointerException here.
            setTotalLessons((int) variable);
        }
        else if (BR.completedLessons == variableId) {
            setCompletedLessons((int) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garritec.viewmodel.SyllabusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotalLessons(int TotalLessons) {
        this.mTotalLessons = TotalLessons;
        synchronized(this) {
            // The setters use one bit each: 0x2 for totalLessons, 0x4 for completedLessons and 0x8
            // for viewModel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.totalLessons);
        super.requestRebind();
    }
    @Override
    public void setCompletedLessons(int CompletedLessons) {
        this.mCompletedLessons = CompletedLessons;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.completedLessons);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garritec.viewmodel.SyllabusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Bit 0x1 means the observed isLoading value changed while the view model itself stayed
        // the same.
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
        // Takes and clears the bits under the lock, so a change made during this pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int totalLessons = mTotalLessons;
        int completedLessons = mCompletedLessons;
        java.lang.String javaLangStringCompletedLessonsTotalLessonsLessonsComplete = null;
        com.garritec.viewmodel.SyllabusViewModel viewModel = mViewModel;
        java.lang.String javaLangStringCompletedLessons ="";
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;

        // Mask 0x16 catches either count (0x2 or 0x4) or a full refresh. For example, with 3
        // lessons completed out of 10 the text becomes "3/10 Lessons Complete".
        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x16L) != 0) {


                // read completedLessons + "/"
                javaLangStringCompletedLessons = (completedLessons + "/");

                // read (completedLessons + "/") + totalLessons
                javaLangStringCompletedLessonsTotalLessonsLessonsComplete = ((javaLangStringCompletedLessons) + (totalLessons));

                // read ((completedLessons + "/") + totalLessons) + " Lessons Complete"
                javaLangStringCompletedLessonsTotalLessonsLessonsComplete = ((javaLangStringCompletedLessonsTotalLessonsLessonsComplete) + (" Lessons Complete"));
            }
        }
        // Mask 0x19 catches the observed flag (0x1), a new view model (0x8) or a full refresh. A
        // null view model or a null observable leaves the flag false, which hides the layout.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Runs even when the observable is null, so slot 0 follows whatever observable the
                // current view model returns, including none.
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The max is set before the progress because ProgressBar clamps progress to its current
        // max. With an old max of 5, setting progress 7 first would clamp it to 5 before the max
        // rose to 10.
        if ((dirtyFlags & 0x12L) != 0) {

            this.bookProgressbar.setMax(totalLessons);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.bookProgressbar.setProgress(completedLessons);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The TextView binding adapter skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lessonComplete, javaLangStringCompletedLessonsTotalLessonsLessonsComplete);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The layout is VISIBLE while loading and GONE otherwise, so when hidden it takes no
            // space.
            this.mboundView3.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
}
