/*
 * Binds a lecture filters bottom sheet to an ItemFilters bean, so that each of six sort radio
 * buttons is checked only when the bean's sort option equals the SortOption constant stored in
 * that button's tag. The public constructor collects the layout's views into a 25-slot array,
 * hands them to the superclass, clears the six buttons' tags and calls invalidateAll to queue the
 * first pass. setItemFilters and invalidateAll set bits in mDirtyFlags under synchronized(this),
 * and executeBindings takes and clears those bits under the same lock before updating the views,
 * so a change made during a pass waits for the next one.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.ItemFilters;

public class LecturesFiltersLayoutBindingImpl extends LecturesFiltersLayoutBinding {

    /**
     * No included layouts are passed to mapBindings, so every view comes from this layout itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 24 of the bindings array; slots 0 to 6, the root and the six
     * radio buttons, are not listed here and are handed to the superclass from the same array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 7);
        sViewsWithIds.put(R.id.filterTitleTv, 8);
        sViewsWithIds.put(R.id.resetButton, 9);
        sViewsWithIds.put(R.id.filterScrollView, 10);
        sViewsWithIds.put(R.id.mainLayout, 11);
        sViewsWithIds.put(R.id.sortTV, 12);
        sViewsWithIds.put(R.id.sortItemsLayout, 13);
        sViewsWithIds.put(R.id.sortByLectureAtoZ, 14);
        sViewsWithIds.put(R.id.sortByLectureZtoA, 15);
        sViewsWithIds.put(R.id.sortBySystemAtoZ, 16);
        sViewsWithIds.put(R.id.sortBySystemZtoA, 17);
        sViewsWithIds.put(R.id.sortByCompleteFirst, 18);
        sViewsWithIds.put(R.id.sortByIncompleteFirst, 19);
        sViewsWithIds.put(R.id.sortByRadioGroup, 20);
        sViewsWithIds.put(R.id.filterByTV, 21);
        sViewsWithIds.put(R.id.lecturesFiltersRecyclerView, 22);
        sViewsWithIds.put(R.id.updateButtonLayout, 23);
        sViewsWithIds.put(R.id.updateButton, 24);
    }

    public LecturesFiltersLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size, one slot for each index from 0 to 24 used in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private LecturesFiltersLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which matches onFieldChange always returning
        // false; each cast must fit the view found at that index, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (android.widget.RadioGroup) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (android.widget.Button) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            );
        // The tags on the root and the six buttons are cleared here; executeBindings later stores
        // a SortOption constant as each button's tag.
        this.lectureFiltersBottomSheetLayout.setTag(null);
        this.lectureNameAtoZRadioButton.setTag(null);
        this.lectureNameZtoARadioButton.setTag(null);
        this.progressCompletedRadioButton.setTag(null);
        this.progressIncompleteRadioButton.setTag(null);
        this.systemNameAtoZRadioButton.setTag(null);
        this.systemNameZtoARadioButton.setTag(null);
        // Links this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings writes both the checked states and the button
        // tags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1; this loses nothing, because the
                // 0x3 test in executeBindings also passes on 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the all-ones start value reports true even before the
            // first rebind is requested.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // itemFilters is the only variable this binding accepts; any other id returns false and
        // the value is ignored.
        if (BR.itemFilters == variableId) {
            setItemFilters((com.garritec.bean.ItemFilters) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemFilters(@Nullable com.garritec.bean.ItemFilters ItemFilters) {
        // A null bean is allowed; executeBindings then leaves every button unchecked.
        this.mItemFilters = ItemFilters;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that itemFilters changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.itemFilters);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so later changes inside ItemFilters reach the buttons only when
        // setItemFilters or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset inside the lock, so a setter running meanwhile sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.bean.ItemFilters itemFilters = mItemFilters;
        boolean itemFiltersSortOptionSystemNameAtoZ = false;
        boolean itemFiltersSortOptionLectureNameZtoA = false;
        com.garritec.bean.ItemFilters.SortOption itemFiltersSortOption = null;
        boolean itemFiltersSortOptionProgressIncomplete = false;
        boolean itemFiltersSortOptionProgressCompleted = false;
        boolean itemFiltersSortOptionSystemNameZtoA = false;
        boolean itemFiltersSortOptionLectureNameAtoZ = false;

        // 0x3 covers both flags, so a new bean and a full invalidation each recompute the checked
        // states.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null bean the option stays null, all six comparisons are false and every
                // button is unchecked; with PROGRESS_COMPLETED only progressCompletedRadioButton
                // is checked.
                if (itemFilters != null) {
                    // read itemFilters.sortOption
                    itemFiltersSortOption = itemFilters.getSortOption();
                }


                // read itemFilters.sortOption == SYSTEM_NAME_A_TO_Z
                itemFiltersSortOptionSystemNameAtoZ = (itemFiltersSortOption) == (ItemFilters.SortOption.SYSTEM_NAME_A_TO_Z);
                // read itemFilters.sortOption == LECTURE_NAME_Z_TO_A
                itemFiltersSortOptionLectureNameZtoA = (itemFiltersSortOption) == (ItemFilters.SortOption.LECTURE_NAME_Z_TO_A);
                // read itemFilters.sortOption == PROGRESS_INCOMPLETE
                itemFiltersSortOptionProgressIncomplete = (itemFiltersSortOption) == (ItemFilters.SortOption.PROGRESS_INCOMPLETE);
                // read itemFilters.sortOption == PROGRESS_COMPLETED
                itemFiltersSortOptionProgressCompleted = (itemFiltersSortOption) == (ItemFilters.SortOption.PROGRESS_COMPLETED);
                // read itemFilters.sortOption == SYSTEM_NAME_Z_TO_A
                itemFiltersSortOptionSystemNameZtoA = (itemFiltersSortOption) == (ItemFilters.SortOption.SYSTEM_NAME_Z_TO_A);
                // read itemFilters.sortOption == LECTURE_NAME_A_TO_Z
                itemFiltersSortOptionLectureNameAtoZ = (itemFiltersSortOption) == (ItemFilters.SortOption.LECTURE_NAME_A_TO_Z);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.lectureNameAtoZRadioButton, itemFiltersSortOptionLectureNameAtoZ);
            CompoundButtonBindingAdapter.setChecked(this.lectureNameZtoARadioButton, itemFiltersSortOptionLectureNameZtoA);
            CompoundButtonBindingAdapter.setChecked(this.progressCompletedRadioButton, itemFiltersSortOptionProgressCompleted);
            CompoundButtonBindingAdapter.setChecked(this.progressIncompleteRadioButton, itemFiltersSortOptionProgressIncomplete);
            CompoundButtonBindingAdapter.setChecked(this.systemNameAtoZRadioButton, itemFiltersSortOptionSystemNameAtoZ);
            CompoundButtonBindingAdapter.setChecked(this.systemNameZtoARadioButton, itemFiltersSortOptionSystemNameZtoA);
        }
        // Only a full invalidation, such as the one in the constructor, rewrites the tags; a plain
        // setItemFilters leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.lectureNameAtoZRadioButton.setTag(ItemFilters.SortOption.LECTURE_NAME_A_TO_Z);
            this.lectureNameZtoARadioButton.setTag(ItemFilters.SortOption.LECTURE_NAME_Z_TO_A);
            this.progressCompletedRadioButton.setTag(ItemFilters.SortOption.PROGRESS_COMPLETED);
            this.progressIncompleteRadioButton.setTag(ItemFilters.SortOption.PROGRESS_INCOMPLETE);
            this.systemNameAtoZRadioButton.setTag(ItemFilters.SortOption.SYSTEM_NAME_A_TO_Z);
            this.systemNameZtoARadioButton.setTag(ItemFilters.SortOption.SYSTEM_NAME_Z_TO_A);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemFilters
        flag 1 (0x2L): null
    flag mapping end*/
}
