/*
 * Drives fragment_section_list from one ObservableBoolean and keeps the included course-progress
 * binding in step. setIsLoading and the observable's callbacks set bits in mDirtyFlags and request
 * a rebind. executeBindings clears those bits, switches the LinearLayout mboundView1 between
 * VISIBLE and GONE, then runs the child binding's pending work. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each forward to layoutCourseProgress, so parent and child are refreshed,
 * checked and scoped together.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class FragmentSectionListBindingImpl extends FragmentSectionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots. The include sits under the view in slot 0, and its binding goes into slot 2,
        // which the constructor casts to LectureCourseProgressLayoutBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"lecture_course_progress_layout"},
            new int[] {2},
            new int[] {com.garritec.R.layout.lecture_course_progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The header and the list are found by id into slots 3 and 4.
        sViewsWithIds.put(R.id.sectionTextHeader, 3);
        sViewsWithIds.put(R.id.section_recyclerview, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentSectionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSectionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the child binding and 1 for isLoading.
        super(bindingComponent, root, 2
            , (com.garritec.databinding.LectureCourseProgressLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            );
        // Makes layoutCourseProgress a contained binding, so a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.layoutCourseProgress);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so the next pass reapplies the loading visibility;
                // the child is invalidated as well so its views refresh too.
                mDirtyFlags = 0x4L;
        }
        layoutCourseProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the child counts as pending for the whole layout.
        if (layoutCourseProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.isLoading == variableId) {
            setIsLoading((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable androidx.databinding.ObservableBoolean IsLoading) {
        // Moves the slot-1 listener to the new observable before storing it, so later set() calls
        // on it trigger rebinds and the old one no longer does; null just drops the listener.
        updateRegistration(1, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so both bindings follow one lifecycle.
        layoutCourseProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCourseProgress((com.garritec.databinding.LectureCourseProgressLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCourseProgress(com.garritec.databinding.LectureCourseProgressLayoutBinding LayoutCourseProgress, int fieldId) {
        // Bit 0x1 is outside the 0x6 test in executeBindings, so a child change leaves mboundView1
        // alone; only the closing executeBindingsOn call has an effect.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean IsLoading, int fieldId) {
        // A set() on the observable arrives here as BR._all.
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
            // Taking and zeroing the flags together means a change made during this pass keeps its
            // own bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean isLoading = mIsLoading;
        int isLoadingGetIntVisibile0Visibile8 = 0;
        boolean isLoadingGet = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null observable reads as false, which hides the LinearLayout with GONE.
                if (isLoading != null) {
                    // read isLoading.get()
                    isLoadingGet = isLoading.get();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(isLoadingGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // Example: isLoading set to true gives dirtyFlags 0x2, which passes the 0x6 test,
                // so mboundView1 becomes VISIBLE.
                isLoadingGetIntVisibile0Visibile8 = ((isLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(isLoadingGetIntVisibile0Visibile8);
        }
        // Runs last and on every pass, so the child's pending bindings are flushed whichever bit
        // was set.
        executeBindingsOn(layoutCourseProgress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag bits
        0x1L: layout_course_progress
        0x2L: isLoading
        0x4L: full rebind
        0x8L / 0x10L: isLoading.get() ? View.VISIBLE : View.GONE
    */
}
