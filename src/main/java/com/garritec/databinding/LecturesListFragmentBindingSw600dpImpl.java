/*
 * Binds the large-screen variant of the lectures list fragment layout, which shares its base class
 * with the default variant but contains fewer of its views. The constructor fills a 16-slot array,
 * hands the present views to the base class with null for the rest, and marks everything dirty.
 * Only the view model's isLoading observable drives this layout: executeBindings switches the list
 * and a progress bar between visible and gone, in opposite directions. The included
 * course-progress binding is invalidated, given the lifecycle owner and executed along with this
 * one.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class LecturesListFragmentBindingSw600dpImpl extends LecturesListFragmentBinding  {

    /**
     * The include sits directly in slot 0, the root, and its binding lands in slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to slots 4 to 15; slots 1 and 2, the progress bar and the list, are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"lecture_course_progress_layout"},
            new int[] {3},
            new int[] {R.layout.lecture_course_progress_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lectureTagLayout, 4);
        sViewsWithIds.put(R.id.tvNewIcon, 5);
        sViewsWithIds.put(R.id.tvNew, 6);
        sViewsWithIds.put(R.id.tvUpdatedIcon, 7);
        sViewsWithIds.put(R.id.tvUpdated, 8);
        sViewsWithIds.put(R.id.searchView, 9);
        sViewsWithIds.put(R.id.filterByBtn, 10);
        sViewsWithIds.put(R.id.searchViewUnderline, 11);
        sViewsWithIds.put(R.id.horizontalBarrier, 12);
        sViewsWithIds.put(R.id.tvNoSearchResults, 13);
        sViewsWithIds.put(R.id.bottomsheetShadow, 14);
        sViewsWithIds.put(R.id.smartpathRelativeLayout, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public LecturesListFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 matches the count given to IncludedLayouts, since the id map uses slots up to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LecturesListFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields, matching the cases in onFieldChange. Slot 2 fills the base
        // class's chapterListRecyclerView position, and each null is a view this layout lacks.
        super(bindingComponent, root, 2
            , null
            , (android.view.View) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , null
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , null
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , null
            , null
            , (com.garritec.databinding.LectureCourseProgressLayoutBinding) bindings[3]
            , null
            , null
            , (android.widget.LinearLayout) bindings[4]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (androidx.appcompat.widget.SearchView) bindings[9]
            , (android.view.View) bindings[11]
            , null
            , (android.widget.FrameLayout) bindings[15]
            , null
            , null
            , null
            , null
            , null
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , null
            );
        // Clears the binding tags on the views this class updates or holds directly.
        this.chapterListRecyclerView.setTag(null);
        setContainedBinding(this.layoutCourseProgress);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves flag 0x10 set, so the first pass sets both visibilities even when no view model
        // has been given.
        invalidateAll();
    }

    /**
     * 0x10 is inside mask 0x15, the only mask executeBindings tests, so one call recomputes both
     * visibilities and the child's bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (layoutCourseProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.lecturesListViewModel == variableId) {
            setLecturesListViewModel((com.garritec.viewmodel.LecturesListViewModelKotlin) variable);
        }
        else if (BR.smartPathStats == variableId) {
            setSmartPathStats((com.garritec.bean.SmartPathStatsKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is inside mask 0x15, so a new view model makes the next pass reread its isLoading
     * observable and register it again.
     */
    @Override
    public void setLecturesListViewModel(@Nullable com.garritec.viewmodel.LecturesListViewModelKotlin LecturesListViewModel) {
        this.mLecturesListViewModel = LecturesListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lecturesListViewModel);
        super.requestRebind();
    }
    /**
     * Only stores the stats: it sets no dirty bit and requests no rebind, and executeBindings here
     * never reads them.
     */
    @Override
    public void setSmartPathStats(@Nullable com.garritec.bean.SmartPathStatsKotlin SmartPathStats) {
        this.mSmartPathStats = SmartPathStats;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCourseProgress.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is isLoading and field 1 is the included layout; other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLecturesListViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLayoutCourseProgress((com.garritec.databinding.LectureCourseProgressLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications set bit 0x1; a notice naming a single property returns
     * false.
     */
    private boolean onChangeLecturesListViewModelIsLoading(androidx.databinding.ObservableBoolean LecturesListViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is not in mask 0x15, so a child change only keeps hasPendingBindings true until the
     * next pass clears it.
     */
    private boolean onChangeLayoutCourseProgress(com.garritec.databinding.LectureCourseProgressLayoutBinding LayoutCourseProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pending bits are taken and cleared under the lock, so changes arriving mid-pass remain for a
     * later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.LecturesListViewModelKotlin lecturesListViewModel = mLecturesListViewModel;
        androidx.databinding.ObservableBoolean lecturesListViewModelIsLoading = null;
        boolean lecturesListViewModelIsLoadingGET = false;
        int lecturesListViewModelIsLoadingVISIBLEGONE = 0;
        int lecturesListViewModelIsLoadingGONEIsLoadingVISIBLE = 0;


        // 0x15 covers an isLoading change (0x1), a new view model (0x4) and a full invalidate
        // (0x10).
        if ((dirtyFlags & 0x15L) != 0) {



                if (lecturesListViewModel != null) {
                    // read lecturesListViewModel.isLoading
                    lecturesListViewModelIsLoading = lecturesListViewModel.isLoading();
                }
                // Points local field 0 at the current isLoading observable so its later changes
                // reach onFieldChange.
                updateRegistration(0, lecturesListViewModelIsLoading);


                if ((dirtyFlags & 0x15L) != 0) {
                    // A missing view model or observable counts as not loading.
                    if(lecturesListViewModelIsLoading != null) {
                        // read lecturesListViewModel.isLoading.get()
                        lecturesListViewModelIsLoadingGET = lecturesListViewModelIsLoading.get();
                    }
                    else {
                        lecturesListViewModelIsLoadingGET = false;
                    }
                    if((dirtyFlags & 0x15L) != 0) {
                        if(lecturesListViewModelIsLoadingGET) {
                                dirtyFlags |= 0x140L;
                        }
                        else {
                                dirtyFlags |= 0xa0L;
                        }
                    }

                        // read lecturesListViewModel.isLoading.get() ? View.GONE : View.VISIBLE
                        lecturesListViewModelIsLoadingGONEIsLoadingVISIBLE = ((lecturesListViewModelIsLoadingGET) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read lecturesListViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                        lecturesListViewModelIsLoadingVISIBLEGONE = ((lecturesListViewModelIsLoadingGET) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Loading true hides the list and shows the progress bar; false, including the null case,
        // shows the list and hides the bar.
        if ((dirtyFlags & 0x15L) != 0) {

            this.chapterListRecyclerView.setVisibility(lecturesListViewModelIsLoadingGONEIsLoadingVISIBLE);
            this.mboundView1.setVisibility(lecturesListViewModelIsLoadingVISIBLEGONE);
        }
        // The included binding is executed on every pass.
        executeBindingsOn(layoutCourseProgress);
    }
    // dirty flag

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lecturesListViewModel.isLoading
        flag 1 (0x2L): layoutCourseProgress
        flag 2 (0x4L): lecturesListViewModel
        flag 3 (0x8L): smartPathStats
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): lecturesListViewModel.isLoading.get() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): lecturesListViewModel.isLoading.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): lecturesListViewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): lecturesListViewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
