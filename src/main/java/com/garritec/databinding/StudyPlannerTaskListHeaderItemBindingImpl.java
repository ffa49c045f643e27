/*
 * Concrete binding for the task list header row. The constructor maps six view slots, and setItem
 * stores a StudyPlannerDateHeader and raises dirty bit 0x1. executeBindings reads that header once
 * to set three texts and four visibilities. Bit 0x2 means a full refresh, and any pass with 0x1 or
 * 0x2 set recomputes every view. The off-day and catch-up flags pick the icon text and whether the
 * icon shows, and the subscription id list decides whether the duration text and the more icon
 * show.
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

public class StudyPlannerTaskListHeaderItemBindingImpl extends StudyPlannerTaskListHeaderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id. Slots 1 to 4 are views tagged in the layout, and slot 0
        // is the root.
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StudyPlannerTaskListHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, four tagged views and the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StudyPlannerTaskListHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the parent's parameters: slot 2 is dayOffIcon, 1 is dayStringTv,
        // 5 is divider, 4 is moreIcon and 3 is timeDurationTv.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.view.View) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            );
        // Removes the layout's binding tags from the views that expressions drive. setRootTag then
        // stores this binding on the root.
        this.dayOffIcon.setTag(null);
        this.dayStringTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreIcon.setTag(null);
        this.timeDurationTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full refresh bit. executeBindings tests 0x3, so either this bit or a
                // new item triggers all updates.
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.item returns false, and a value that is not a header fails at the
        // cast.
        if (BR.item == variableId) {
            setItem((com.garritec.bean.StudyPlannerDateHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garritec.bean.StudyPlannerDateHeader Item) {
        // No updateRegistration here, so changes made inside the header after this call reach the
        // views only through another setItem or invalidateAll.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setItem that arrives during the view updates
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once, so every view in this pass reflects the same header.
        com.garritec.bean.StudyPlannerDateHeader item = mItem;
        java.lang.String itemGetTotalDurationTimerString = null;
        boolean itemIsOffDay = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsOffDay = false;
        java.lang.String itemGetDateStringDisplay = null;
        boolean itemSubscriptionTaskUniqueIdsIsEmpty = false;
        boolean itemIsCatchUpDay = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsCatchUpDay = false;
        java.lang.String itemIsCatchUpDayFaPersonRunningFaCalendarXMark = null;
        java.util.List<java.lang.Integer> itemSubscriptionTaskUniqueIds = null;
        int itemSubscriptionTaskUniqueIdsIsEmptyViewGONEViewVISIBLE = 0;
        int itemIsOffDayOrCatchUpDayViewVISIBLEViewGONE = 0;

        // 0x3 means either the item changed or a full refresh was requested.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: all texts null, both day flags
                // false, and the id list null.
                if (item != null) {
                    // read item.getTotalDurationTimerString()
                    itemGetTotalDurationTimerString = item.getTotalDurationTimerString();
                    // read item.isOffDay()
                    itemIsOffDay = item.isOffDay();
                    // read item.isCatchUpDay()
                    itemIsCatchUpDay = item.isCatchUpDay();
                    // read item.getDateStringDisplay()
                    itemGetDateStringDisplay = item.getDateStringDisplay();
                    // read item.getSubscriptionTaskUniqueIds()
                    itemSubscriptionTaskUniqueIds = item.getSubscriptionTaskUniqueIds();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(item.isOffDay())
            androidxDatabindingViewDataBindingSafeUnboxItemIsOffDay = androidx.databinding.ViewDataBinding.safeUnbox(itemIsOffDay);
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemIsOffDay) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(item.isCatchUpDay())
            androidxDatabindingViewDataBindingSafeUnboxItemIsCatchUpDay = androidx.databinding.ViewDataBinding.safeUnbox(itemIsCatchUpDay);
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemIsCatchUpDay) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            // read item.getSubscriptionTaskUniqueIds().isEmpty()
            itemSubscriptionTaskUniqueIdsIsEmpty = itemSubscriptionTaskUniqueIds != null && itemSubscriptionTaskUniqueIds.isEmpty();
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemSubscriptionTaskUniqueIdsIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read item.getSubscriptionTaskUniqueIds().isEmpty() ? View.GONE : View.VISIBLE
                itemSubscriptionTaskUniqueIdsIsEmptyViewGONEViewVISIBLE = ((itemSubscriptionTaskUniqueIdsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read item.isCatchUpDay() ? @string/fa_person_running : @string/fa_calendar_x_mark
                itemIsCatchUpDayFaPersonRunningFaCalendarXMark = ((androidxDatabindingViewDataBindingSafeUnboxItemIsCatchUpDay) ? (dayOffIcon.getResources().getString(R.string.fa_person_running)) : (dayOffIcon.getResources().getString(R.string.fa_calendar_x_mark)));

                // read item.isOffDay() || item.isCatchUpDay()
                boolean itemIsOffDayOrCatchUpDay = androidxDatabindingViewDataBindingSafeUnboxItemIsOffDay || androidxDatabindingViewDataBindingSafeUnboxItemIsCatchUpDay;
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemIsOffDayOrCatchUpDay) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read item.isOffDay() || item.isCatchUpDay() ? View.VISIBLE : View.GONE
                itemIsOffDayOrCatchUpDayViewVISIBLEViewGONE = ((itemIsOffDayOrCatchUpDay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every view is written whenever 0x1 or 0x2 is set; there is no check per field.
        if ((dirtyFlags & 0x3L) != 0) {

            // Catch-up decides the icon text: true gives fa_person_running, and anything else
            // gives fa_calendar_x_mark, even when both flags are false and the icon is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayOffIcon, itemIsCatchUpDayFaPersonRunningFaCalendarXMark);
            // The icon shows when either flag is true. For example, off day true with catch-up
            // false shows it with fa_calendar_x_mark, and both false hides it.
            this.dayOffIcon.setVisibility(itemIsOffDayOrCatchUpDayViewVISIBLEViewGONE);
            // A null date string, as comes from a null item, is passed to the text adapter
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayStringTv, itemGetDateStringDisplay);
            // Only an empty, non-null id list hides moreIcon and timeDurationTv; a null list or a
            // null item leaves both VISIBLE.
            this.moreIcon.setVisibility(itemSubscriptionTaskUniqueIdsIsEmptyViewGONEViewVISIBLE);
            this.timeDurationTv.setVisibility(itemSubscriptionTaskUniqueIdsIsEmptyViewGONEViewVISIBLE);
            // The duration text is written even while the view is hidden, so it is current when
            // the view shows again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeDurationTv, itemGetTotalDurationTimerString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
