/*
 * Binds a lecture list screen's state to its views. A nullable Boolean decides whether the
 * no-results text shows, an observable loading flag decides whether a progress bar shows, and an
 * included course-progress layout is bound as a child. Setters and observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes those bits, clears them
 * and updates just the views whose bits are set. The child binding shares the lifecycle owner,
 * invalidation and pending-binding checks with this one, and it is bound at the end of each pass.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FragmentTwoLevelLectureListBindingImpl extends FragmentTwoLevelLectureListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One layout is included inside view slot 0, the root, and its binding is stored in slot 3
        // of the 8-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"lecture_course_progress_layout"},
            new int[] {3},
            new int[] {R.layout.lecture_course_progress_layout});
        // Views that have no binding expressions are found by id instead of by tag, which fills
        // slots 4 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.search_view_underline, 5);
        sViewsWithIds.put(R.id.filter_icon, 6);
        sViewsWithIds.put(R.id.lecture_list_recycler_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    // one bit per variable or observed binding that needs rebinding; starts with every bit set
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    public FragmentTwoLevelLectureListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an array of 8 slots with the tagged, listed and included views under root, then
        // passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTwoLevelLectureListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is the included layout and slot 1 is
        // the isLoading observable, which match the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.garritec.databinding.LectureCourseProgressLayoutBinding) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (android.view.View) bindings[5]
            );
        setContainedBinding(this.courseProgressLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.noSearchResultsText.setTag(null);
        setRootTag(root);
        // Marks the initial state dirty so that the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than adding to them, because 0x8 alone is caught by
                // both masks in executeBindings (0xa and 0xc), so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        // A full refresh also reaches the included layout.
        courseProgressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the child-change bit 0x1; otherwise the
            // answer comes from the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (courseProgressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id that this layout does not declare, and nothing is stored.
        boolean variableSet = true;
        if (BR.hasNoSearchResult == variableId) {
            setHasNoSearchResult((java.lang.Boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasNoSearchResult(@Nullable java.lang.Boolean HasNoSearchResult) {
        this.mHasNoSearchResult = HasNoSearchResult;
        synchronized(this) {
            // Bit 0x4 stands for hasNoSearchResult and is tested through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasNoSearchResult);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable androidx.databinding.ObservableBoolean IsLoading) {
        // Moves the change listener in field slot 1 to the new observable, so later set() calls on
        // it arrive through onFieldChange.
        updateRegistration(1, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x2 stands for isLoading and is tested through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes under the same owner as this one.
        courseProgressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot numbers given to the observed fields; returning true tells
        // the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCourseProgressLayout((com.garritec.databinding.LectureCourseProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseProgressLayout(com.garritec.databinding.LectureCourseProgressLayoutBinding CourseProgressLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the child; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean IsLoading, int fieldId) {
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
        // Taking the bits and clearing them in one locked step means a setter that runs during
        // this pass marks a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasNoSearchResult = mHasNoSearchResult;
        androidx.databinding.ObservableBoolean isLoading = mIsLoading;
        int isLoadingViewVISIBLEViewGONE = 0;
        boolean hasNoSearchResult1 = false;
        int hasNoSearchResultViewVISIBLEViewGONE = 0;
        boolean isLoadingGet = false;

        // 0xa catches isLoading (0x2) or a full refresh (0x8); a null observable leaves
        // isLoadingGet false, so the bar is GONE.
        if ((dirtyFlags & 0xaL) != 0) {

                if (isLoading != null) {
                    // read isLoading.get()
                    isLoadingGet = isLoading.get();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(isLoadingGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read isLoading.get() ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE = ((isLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc catches hasNoSearchResult (0x4) or a full refresh (0x8); safeUnbox turns null into
        // false, so a null value hides the text.
        if ((dirtyFlags & 0xcL) != 0) {



                // read hasNoSearchResult, null counts as false
                hasNoSearchResult1 = androidx.databinding.ViewDataBinding.safeUnbox(hasNoSearchResult);
            if((dirtyFlags & 0xcL) != 0) {
                if(hasNoSearchResult1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (hasNoSearchResult) ? (View.VISIBLE) : (View.GONE)
                hasNoSearchResultViewVISIBLEViewGONE = ((hasNoSearchResult1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only under the same masks that produced their values, so untouched
        // views keep their state.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView2.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.noSearchResultsText.setVisibility(hasNoSearchResultViewVISIBLEViewGONE);
        }
        // The included layout is bound after this layout's own views on every pass.
        executeBindingsOn(courseProgressLayout);
    }
}
