/*
 * Ties the add-task bottom sheet layout to one observable loading flag, and shows or hides a
 * single linear layout to match it. The public constructor walks the inflated view tree into a
 * 57-slot array using the id table. The private constructor hands the slots with ids to the parent
 * and keeps the two root views that have no id. A change comes either through setIsLoading or
 * through the observable's own change callback. Both set a bit in mDirtyFlags under the object
 * lock and request a rebind, and executeBindings later reads and clears those bits under the same
 * lock before applying the visibility.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class ActivityStudyPlannerAddTaskBottomSheetBindingImpl extends ActivityStudyPlannerAddTaskBottomSheetBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings gets no include table to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; the slots must match the casts in the
     * private constructor, e.g. backButton goes to slot 4 and bindings[4] becomes the first view
     * argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.bottomSheetBar, 2);
        sViewsWithIds.put(R.id.catchUpDaysIcon, 36);
        sViewsWithIds.put(R.id.catchUpDaysLayout, 35);
        sViewsWithIds.put(R.id.clearEndDateSelection, 34);
        sViewsWithIds.put(R.id.closeButton, 7);
        sViewsWithIds.put(R.id.commonMultiSelectWithHeaderLayout, 20);
        sViewsWithIds.put(R.id.dateSelectionLayout, 27);
        sViewsWithIds.put(R.id.durationLayout, 46);
        sViewsWithIds.put(R.id.durationTv, 47);
        sViewsWithIds.put(R.id.endDateLabel, 32);
        sViewsWithIds.put(R.id.focusTimeIcon, 25);
        sViewsWithIds.put(R.id.focusTimeLayout, 24);
        sViewsWithIds.put(R.id.footerLayout, 55);
        sViewsWithIds.put(R.id.frequencyAnglesUpDownIcon, 39);
        sViewsWithIds.put(R.id.frequencyLabel, 37);
        sViewsWithIds.put(R.id.frequencyValueTV, 38);
        sViewsWithIds.put(R.id.headerIcon, 21);
        sViewsWithIds.put(R.id.headerLayout, 3);
        sViewsWithIds.put(R.id.headerTitle, 22);
        sViewsWithIds.put(R.id.icon1, 28);
        sViewsWithIds.put(R.id.includeOffDaysCheckBox, 45);
        sViewsWithIds.put(R.id.mainContainer, 8);
        sViewsWithIds.put(R.id.mainHeaderTitle, 5);
        sViewsWithIds.put(R.id.nextButton, 56);
        sViewsWithIds.put(R.id.recyclerView, 23);
        sViewsWithIds.put(R.id.sectionIcon, 17);
        sViewsWithIds.put(R.id.sectionSelectionDynamicLayout, 19);
        sViewsWithIds.put(R.id.sectionSelectionHeader, 18);
        sViewsWithIds.put(R.id.sectionSelectionLayout, 16);
        sViewsWithIds.put(R.id.selectEndDateTV, 33);
        sViewsWithIds.put(R.id.selectStartDateTV, 30);
        sViewsWithIds.put(R.id.separator2, 40);
        sViewsWithIds.put(R.id.separator3, 44);
        sViewsWithIds.put(R.id.separator4, 49);
        sViewsWithIds.put(R.id.startDateLabel, 29);
        sViewsWithIds.put(R.id.startDateSeparator, 31);
        sViewsWithIds.put(R.id.tagIcon, 10);
        sViewsWithIds.put(R.id.targetIcon, 50);
        sViewsWithIds.put(R.id.taskNameAndTypeSelectionLayout, 9);
        sViewsWithIds.put(R.id.taskNameEditText, 12);
        sViewsWithIds.put(R.id.taskNameInputLayout, 11);
        sViewsWithIds.put(R.id.taskNameTv, 6);
        sViewsWithIds.put(R.id.taskTargetDescriptionLabel, 53);
        sViewsWithIds.put(R.id.taskTargetDetailsLayout, 48);
        sViewsWithIds.put(R.id.taskTargetErrorTV, 54);
        sViewsWithIds.put(R.id.taskTargetLabel, 51);
        sViewsWithIds.put(R.id.taskTargetLayout, 26);
        sViewsWithIds.put(R.id.taskTargetValue, 52);
        sViewsWithIds.put(R.id.taskTypeDynamicLayout, 15);
        sViewsWithIds.put(R.id.taskTypeHeader, 14);
        sViewsWithIds.put(R.id.taskTypeTagIcon, 13);
        sViewsWithIds.put(R.id.weekDayAnglesUpDownIcon, 43);
        sViewsWithIds.put(R.id.weekDayLabel, 41);
        sViewsWithIds.put(R.id.weekDayValuesTV, 42);
    }
    /**
     * The layout at slot 1 whose visibility follows the loading flag; it has no id entry, so this
     * class holds it instead of the parent.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The root view at slot 0, held here for the same reason as the layout at slot 1.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityStudyPlannerAddTaskBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 57 is the array length: slots 0 through 56, where 56 is the highest slot in the id table
        // (nextButton).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private ActivityStudyPlannerAddTaskBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched observables: isLoading is local field 0, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange. The view arguments follow the
        // parent constructor's parameter order, not slot order, so each cast must match its
        // parameter's type.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.view.View) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[34]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[46]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[47]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[32]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.ImageView) bindings[39]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[37]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[38]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[45]
            , (android.widget.FrameLayout) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (android.widget.Button) bindings[56]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[33]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[30]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[49]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[29]
            , (android.view.View) bindings[31]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[54]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[52]
            , (android.widget.LinearLayout) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (android.widget.ImageView) bindings[43]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[41]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[42]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the binding tag on this view once it has been mapped, since the view is now
        // reached through the field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links this binding to the root view, so a later bind or lookup on the root finds this
        // instance.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the layout's visibility even
        // if setIsLoading is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation flag; executeBindings tests it with mask 0x3,
                // so a rebind runs even when isLoading is null and then hides the layout.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.isLoading, which tells the caller the variable is
        // not part of this layout; a value of the wrong type for isLoading fails the cast.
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
        // Moves the listener at local field 0 from the old observable to the new one, so later
        // set() calls on the new value reach onFieldChange.
        updateRegistration(0, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Sets bit 0 under the lock that executeBindings also takes, so the change cannot be
            // lost between its read and its clear.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding itself know the variable was replaced.
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the flag dirty only for a whole-object notification (BR._all), the id an
     * ObservableBoolean sends when its value is set; returning true makes the framework schedule a
     * rebind.
     */
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean IsLoading, int fieldId) {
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
        // The flags are copied and zeroed in one locked step, so a change that arrives during
        // binding sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean isLoading = mIsLoading;
        int isLoadingViewVISIBLEViewGONE = 0;

        // 0x3 covers bit 0 (isLoading changed) and bit 1 (full invalidation); either one means the
        // visibility must be worked out again.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean isLoadingGet = false;
                // A null observable counts as false, so an unset flag leaves the layout GONE.
                if (isLoading != null) {
                    // read isLoading.get()
                    isLoadingGet = isLoading.get();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(isLoadingGet) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read isLoading.get() ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE = ((isLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: isLoading.get() true gives View.VISIBLE; false or a null observable gives
        // View.GONE, which hides the layout and frees its space.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): null
        flag 2 (0x4L): isLoading ? View.VISIBLE : View.GONE
        flag 3 (0x8L): isLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
