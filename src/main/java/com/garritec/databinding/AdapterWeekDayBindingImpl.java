/*
 * Implements the week-day cell binding. Setters store the plan start and end dates, the
 * CalendarDate and the month-view flag, and each marks a dirty bit. The date's isSelected
 * ObservableBoolean is watched as local field 0, so a selection change also marks a bit.
 * executeBindings clears the bits, unboxes the nullable values and passes them, with the date and
 * its selection observable, to CalendarDateViewHolder.setSelect together with the date TextView.
 * Any dirty bit triggers that single call.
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
import com.garritec.bean.CalendarDate;
import com.garritec.viewholder.CalendarDateViewHolder;

public class AdapterWeekDayBindingImpl extends AdapterWeekDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the week view is located through this id map, at slot 2; mapBindings fills the root
        // at slot 0 and the date view at slot 1 from the bound views.
        sViewsWithIds.put(R.id.week, 2);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AdapterWeekDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: the root at 0, date at 1 and week at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterWeekDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass to track one observable field, which is the isSelected
        // observable registered in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with bit 0x20 set, so the first pass calls setSelect.
        invalidateAll();
    }

    /**
     * 0x20 lies inside mask 0x3f, so the next pass reruns setSelect even when no variable changed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids return false. A null value reaches its setter unchanged, while a value of the
     * wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.planEndDate == variableId) {
            setPlanEndDate((Long) variable);
        } else if (BR.date == variableId) {
            setDate((CalendarDate) variable);
        } else if (BR.planStartDate == variableId) {
            setPlanStartDate((Long) variable);
        } else if (BR.isMonthView == variableId) {
            setIsMonthView((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Dirty bits: 0x1 for a selection change, 0x2 for the end date, 0x4 for the date, 0x8 for the
     * start date, 0x10 for month view and 0x20 for a full refresh.
     */
    @Override
    public void setPlanEndDate(@Nullable Long PlanEndDate) {
        this.mPlanEndDate = PlanEndDate;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.planEndDate);
        super.requestRebind();
    }

    @Override
    public void setDate(@Nullable CalendarDate Date) {
        this.mDate = Date;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }

    @Override
    public void setPlanStartDate(@Nullable Long PlanStartDate) {
        this.mPlanStartDate = PlanStartDate;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.planStartDate);
        super.requestRebind();
    }

    @Override
    public void setIsMonthView(@Nullable Boolean IsMonthView) {
        this.mIsMonthView = IsMonthView;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isMonthView);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only registered observable, so other field ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDateIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Marks bit 0x1 and returns true only for BR._all, the id sent when an ObservableBoolean's
     * value changes; the true result asks the binding to rebind.
     */
    private boolean onChangeDateIsSelected(androidx.databinding.ObservableBoolean DateIsSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so a change made during this pass is kept for the
     * next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long PlanEndDate = mPlanEndDate;
        com.garritec.bean.CalendarDate Date = mDate;
        java.lang.Long PlanStartDate = mPlanStartDate;
        java.lang.Boolean IsMonthView = mIsMonthView;
        long androidxDatabindingViewDataBindingSafeUnboxPlanEndDate = 0L;
        long androidxDatabindingViewDataBindingSafeUnboxPlanStartDate = 0L;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsMonthView = false;
        androidx.databinding.ObservableBoolean DateIsSelected = null;

        // A null plan date becomes 0L and a null isMonthView becomes false through safeUnbox; a
        // null date leaves DateIsSelected null.
        if ((dirtyFlags & 0x3fL) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(planEndDate)
            androidxDatabindingViewDataBindingSafeUnboxPlanEndDate = androidx.databinding.ViewDataBinding.safeUnbox(PlanEndDate);
            // read androidx.databinding.ViewDataBinding.safeUnbox(planStartDate)
            androidxDatabindingViewDataBindingSafeUnboxPlanStartDate = androidx.databinding.ViewDataBinding.safeUnbox(PlanStartDate);
            // read androidx.databinding.ViewDataBinding.safeUnbox(isMonthView)
            androidxDatabindingViewDataBindingSafeUnboxIsMonthView = androidx.databinding.ViewDataBinding.safeUnbox(IsMonthView);
            // read Date != null ? Date.isSelected : null
            if (Date != null) {
                DateIsSelected = Date.isSelected();
            }
            // Points local field 0 at the isSelected observable of the date now shown, replacing
            // any observable a previous date registered, so its selection changes reach
            // onFieldChange.
            updateRegistration(0, DateIsSelected);


            // read Date.isSelected.get()
            if ((dirtyFlags & 0x25L) != 0 && DateIsSelected != null) {
                DateIsSelected.get();
            }
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: setIsMonthView(true) alone sets bit 0x10, which 0x3f includes, so setSelect
            // runs again with the stored dates and date.
            CalendarDateViewHolder.setSelect(this.date, DateIsSelected, Date, androidxDatabindingViewDataBindingSafeUnboxPlanStartDate, androidxDatabindingViewDataBindingSafeUnboxPlanEndDate, androidxDatabindingViewDataBindingSafeUnboxIsMonthView);
        }
    }
}
