/*
 * Concrete binding for the overdue tasks dialog. The constructor collects eight views into slots.
 * The two setters store the count and the loading flag in observed slots 0 and 1 and raise dirty
 * bits. executeBindings turns the count into the visibility of the list, the more icon and the
 * empty-state layout, and turns the loading flag into the visibility of the layout in slot 4. Bits
 * 0x1, 0x2 and 0x4 stand for the count, the loading flag and a full refresh, and each group of
 * view updates runs only when its bits are set.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class StudyPlannerOverdueTasksDialogBindingImpl extends StudyPlannerOverdueTasksDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found only by id take slots 5 to 7. Slots 1 to 4 belong to views tagged in the
        // layout, and slot 0 is the root.
        sViewsWithIds.put(R.id.top_bar, 5);
        sViewsWithIds.put(R.id.headerLayout, 6);
        sViewsWithIds.put(R.id.closeIcon, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public StudyPlannerOverdueTasksDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, four tagged views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StudyPlannerOverdueTasksDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 reserves the observed-object slots that updateRegistration uses: 0 for the
        // count and 1 for the loading flag. The casts pick views by the slot numbers above.
        super(bindingComponent, root, 2
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Removes the binding tags the layout put on the root and on the views that expressions
        // drive. setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.moreIcon.setTag(null);
        this.noOverdueTasksLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh. The 0x5 and 0x6 tests in executeBindings both include
                // it, so the next pass updates every view.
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
        // The ids come from BR. An unknown id changes nothing and returns false, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.overdueTasksCount == variableId) {
            setOverdueTasksCount((androidx.databinding.ObservableInt) variable);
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
    public void setOverdueTasksCount(@Nullable androidx.databinding.ObservableInt OverdueTasksCount) {
        // Starts listening to the new observable in slot 0 and drops any listener on the object
        // previously held there, so only the current count drives rebinds.
        updateRegistration(0, OverdueTasksCount);
        this.mOverdueTasksCount = OverdueTasksCount;
        synchronized(this) {
            // Every read or write of mDirtyFlags is synchronized on this, so a bit set here is not
            // lost when executeBindings copies and zeroes the flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own property listeners, then schedules executeBindings instead of
        // running it now, so several setter calls share one pass.
        notifyPropertyChanged(BR.overdueTasksCount);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable androidx.databinding.ObservableBoolean IsLoading) {
        // Slot 1 belongs to the loading flag, matching case 1 in onFieldChange.
        updateRegistration(1, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in the two setters.
        switch (localFieldId) {
            case 0 :
                return onChangeOverdueTasksCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOverdueTasksCount(androidx.databinding.ObservableInt OverdueTasksCount, int fieldId) {
        // ObservableInt and ObservableBoolean report a set as a change to BR._all. So any set
        // marks the count dirty and returns true, which asks for a rebind.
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
        // Flags are copied and zeroed in one synchronized block, so a change arriving during the
        // view updates sets a fresh bit and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals hold one snapshot of each variable for the whole pass.
        androidx.databinding.ObservableInt overdueTasksCount = mOverdueTasksCount;
        androidx.databinding.ObservableBoolean isLoading = mIsLoading;
        int hasOverdueTasksViewGONEViewVISIBLE = 0;
        int hasOverdueTasksViewVISIBLEViewGONE = 0;
        int isLoadingGetViewVISIBLEViewGONE = 0;

        // 0x5 means the count bit or the full refresh bit is set.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read overdueTasksCount.get() > 0
                    boolean hasOverdueTasks = false;
                    // A null observable, or a count of zero or less, means there are no overdue
                    // tasks. For example, a count of 3 makes moreIcon and recyclerView VISIBLE and
                    // noOverdueTasksLayout GONE, while a count of 0 gives the reverse.
                    if (overdueTasksCount != null) {
                        hasOverdueTasks = overdueTasksCount.get() > 0;
                    }
                if((dirtyFlags & 0x5L) != 0) {
                    if(hasOverdueTasks) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read overdueTasksCount.get() > 0 ? View.GONE : View.VISIBLE
                    hasOverdueTasksViewGONEViewVISIBLE = ((hasOverdueTasks) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read overdueTasksCount.get() > 0 ? View.VISIBLE : View.GONE
                    hasOverdueTasksViewVISIBLEViewGONE = ((hasOverdueTasks) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x6 means the loading bit or the full refresh bit is set.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read isLoading.get()
                    boolean isLoadingGet = false;
                    // A null flag counts as not loading, which hides the view in slot 4.
                    if (isLoading != null) {
                        isLoadingGet = isLoading.get();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(isLoadingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read isLoading.get() ? View.VISIBLE : View.GONE
                    isLoadingGetViewVISIBLEViewGONE = ((isLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are touched only for the variable that changed, so a count update leaves the
        // loading view as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView4.setVisibility(isLoadingGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // moreIcon and recyclerView always share one visibility, and noOverdueTasksLayout
            // always gets the opposite one.
            this.moreIcon.setVisibility(hasOverdueTasksViewVISIBLEViewGONE);
            this.noOverdueTasksLayout.setVisibility(hasOverdueTasksViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(hasOverdueTasksViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
