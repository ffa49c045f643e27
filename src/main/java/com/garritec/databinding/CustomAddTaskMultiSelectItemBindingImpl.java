/*
 * Pushes a CommonMultiSelectionBean, a locked-layout flag and a nesting level into one
 * multi-select row. Setters and observable-field callbacks OR bits into mDirtyFlags under the
 * object lock and request a rebind. executeBindings then takes and clears those bits, recomputes
 * only the values whose inputs changed, and writes them to the views in blocks grouped by mask. On
 * each pass the item's checkStatus and isExpanded observables are registered as local fields 0 and
 * 1, so a later change to either one sets 0x1 or 0x2 without the item being set again. Bit 0x20,
 * set by invalidateAll, is part of every group mask, so it forces a full refresh.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.adapters.CustomBindingAdaptersKotlin;

public class CustomAddTaskMultiSelectItemBindingImpl extends CustomAddTaskMultiSelectItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views are reachable as fields but are never written by executeBindings. Their
        // slots, 10 and 11, come after the root and the nine bound views.
        sViewsWithIds.put(R.id.lockIcon, 10);
        sViewsWithIds.put(R.id.dividerLine, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomAddTaskMultiSelectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, nine bound views and the two id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CustomAddTaskMultiSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields. Field 0 is item.checkStatus and field 1
        // is item.isExpanded, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.view.View) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.widget.RadioButton) bindings[8]
            );
        // Each view that executeBindings writes, and the root, has its tag cleared here.
        this.checkBox.setTag(null);
        this.childRecyclerView.setTag(null);
        this.countTv.setTag(null);
        this.expandCollapseIcon.setTag(null);
        this.freeTrialCount.setTag(null);
        this.freeTrialLockedCountLayout.setTag(null);
        this.itemMainLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        // Sets 0x20 and schedules the first pass, so every view gets its value before the first
        // frame that shows it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because 0x20 alone makes every
                // block in executeBindings run.
                mDirtyFlags = 0x20L;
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
        // For example, setVariable(BR.level, 3) goes to setLevel and returns true. An unknown id
        // changes nothing and returns false, and a value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garritec.bean.CommonMultiSelectionBean) variable);
        }
        else if (BR.showLockedLayout == variableId) {
            setShowLockedLayout((java.lang.Boolean) variable);
        }
        else if (BR.level == variableId) {
            setLevel((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garritec.bean.CommonMultiSelectionBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 is in masks 0x27, 0x24, 0x25 and 0x26. A new item therefore recomputes its name,
            // count, backgrounds, check state and expansion, and moves the observable
            // registrations to the new item's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        // requestRebind schedules executeBindings for later instead of running it now. Setting all
        // three variables in a row therefore ends in one pass that sees all three bits.
        super.requestRebind();
    }
    @Override
    public void setShowLockedLayout(@Nullable Boolean ShowLockedLayout) {
        this.mShowLockedLayout = ShowLockedLayout;
        synchronized(this) {
            // 0x8 feeds only the 0x28 block, which sets the visibility of the locked layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showLockedLayout);
        super.requestRebind();
    }
    @Override
    public void setLevel(@Nullable Integer Level) {
        this.mLevel = Level;
        synchronized(this) {
            // 0x10 feeds only the 0x30 block, which sets the start margin of the row.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.level);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration. Returning
        // true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemCheckStatus((androidx.databinding.ObservableField<com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState>) object, fieldId);
            case 1 :
                return onChangeItemIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCheckStatus(androidx.databinding.ObservableField<com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState> ItemCheckStatus, int fieldId) {
        // ObservableField.set reports the change as BR._all, so only that id marks the check state
        // dirty. Any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsExpanded(androidx.databinding.ObservableBoolean ItemIsExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 recomputes only the expansion block: the visibility of the child list
                    // and the icon text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets its bit in the fresh field and causes another pass, instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the item or a field is null. For example, a null item gives a
        // count text of "0", a null name, a collapsed row and a checked radio button.
        boolean itemDataTypeLecturesBoolean = false;
        int itemFreeTrialCount = 0;
        int itemDataTypeLecturesViewGONEViewVISIBLE = 0;
        java.lang.String freeTrialCountJavaLangStringValueOfItemFreeTrialCount = null;
        int androidxDatabindingViewDataBindingSafeUnboxLevel = 0;
        androidx.databinding.ObservableField<com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState> itemCheckStatus = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowLockedLayout = false;
        int showLockedLayoutViewVISIBLEViewGONE = 0;
        com.garritec.bean.CommonMultiSelectionBean item = mItem;
        java.lang.Boolean showLockedLayout = mShowLockedLayout;
        java.lang.Integer level = mLevel;
        android.graphics.drawable.Drawable countTvAndroidDrawableCreate_test_perform_data_row_capsule = null;
        androidx.databinding.ObservableBoolean itemIsExpanded = null;
        boolean itemIsExpandedBoolean = false;
        int itemIsExpandedBooleanViewVISIBLEViewGONE = 0;
        java.lang.String itemIsExpandedBooleanExpandCollapseIconResourcesGetStringRStringFaMinusExpandCollapseIconResourcesGetStringRStringFaPlus = null;
        com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState itemCheckStatusGet = null;
        boolean itemCheckStatusGetUncheckedBooleanFalseTrue = false;
        java.lang.String nameTvItemName = null;
        android.graphics.drawable.Drawable freeTrialLockedCountLayoutAndroidDrawableCreate_test_perform_data_row_capsule = null;

        // 0x27 covers item, checkStatus, isExpanded and the full refresh, which are all the inputs
        // of the values derived from the item.
        if ((dirtyFlags & 0x27L) != 0) {
            // A change to checkStatus or isExpanded alone skips this block, so name, count and
            // backgrounds are not read again.
            if ((dirtyFlags & 0x24L) != 0) {
                java.lang.String itemDataType = null;

                // With a null item, itemDataType stays null and so compares unequal to "Lectures".
                // The row is then treated like any other type of data.
                if (item != null) {
                    // read item.dataType
                    itemDataType = item.getDataType();
                    // read item.freeTrialCount
                    itemFreeTrialCount = item.getFreeTrialCount();
                    // read item.name
                    nameTvItemName = item.getName();
                }

                // read item.dataType == "Lectures"
                itemDataTypeLecturesBoolean = java.util.Objects.equals(itemDataType, "Lectures");

                // read String.valueOf(item.freeTrialCount)
                freeTrialCountJavaLangStringValueOfItemFreeTrialCount = java.lang.String.valueOf(itemFreeTrialCount);
                if((dirtyFlags & 0x24L) != 0) {
                    if(itemDataTypeLecturesBoolean) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read (item.dataType == "Lectures") ? View.GONE : View.VISIBLE
                    itemDataTypeLecturesViewGONEViewVISIBLE = ((itemDataTypeLecturesBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read (item.dataType == "Lectures") ? null : @drawable/create_test_perform_data_row_capsule
                    countTvAndroidDrawableCreate_test_perform_data_row_capsule = ((itemDataTypeLecturesBoolean) ? (null) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(countTv.getContext(), R.drawable.create_test_perform_data_row_capsule)));

                    // read (item.dataType == "Lectures") ? null : @drawable/create_test_perform_data_row_capsule
                    freeTrialLockedCountLayoutAndroidDrawableCreate_test_perform_data_row_capsule = ((itemDataTypeLecturesBoolean) ? (null) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(freeTrialLockedCountLayout.getContext(), R.drawable.create_test_perform_data_row_capsule)));
            }
            // Runs for a new item, a change to checkStatus or a full refresh.
            if((dirtyFlags & 0x25L) != 0) {

                        if (item != null) {
                            // read item.checkStatus
                            itemCheckStatus = item.getCheckStatus();
                        }
                        // Moves the listener for local field 0 to the current item's field.
                        // Passing null removes the registration, so an item that is replaced is no
                        // longer watched.
                        updateRegistration(0, itemCheckStatus);


                        if (itemCheckStatus != null) {
                            // read item.checkStatus.get()
                            itemCheckStatusGet = itemCheckStatus.get();
                        }


                        // read item.checkStatus == CheckBoxCheckedState.UNCHECKED ? false : true
                        itemCheckStatusGetUncheckedBooleanFalseTrue = ((itemCheckStatusGet) != (com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState.UNCHECKED));
            }
            // Runs for a new item, a toggle of isExpanded or a full refresh.
            if((dirtyFlags & 0x26L) != 0) {

                        if (item != null) {
                            // read item.isExpanded
                            itemIsExpanded = item.isExpanded();
                        }
                        updateRegistration(1, itemIsExpanded);


                        // A null observable leaves the value false, so the row shows collapsed:
                        // the child list is GONE and the icon shows fa_plus.
                        if (itemIsExpanded != null) {
                            // read item.isExpanded.get()
                            itemIsExpandedBoolean = itemIsExpanded.get();
                        }
                if((dirtyFlags & 0x26L) != 0) {
                    if(itemIsExpandedBoolean) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read item.isExpanded ? View.VISIBLE : View.GONE
                    itemIsExpandedBooleanViewVISIBLEViewGONE = ((itemIsExpandedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read item.isExpanded ? expandCollapseIcon.resources.getString(R.string.fa_minus) : expandCollapseIcon.resources.getString(R.string.fa_plus)
                    itemIsExpandedBooleanExpandCollapseIconResourcesGetStringRStringFaMinusExpandCollapseIconResourcesGetStringRStringFaPlus = ((itemIsExpandedBoolean) ? (expandCollapseIcon.getResources().getString(R.string.fa_minus)) : (expandCollapseIcon.getResources().getString(R.string.fa_plus)));
            }
        }
        // Runs only for a change of showLockedLayout or a full refresh. It does not depend on the
        // item.
        if((dirtyFlags & 0x28L) != 0) {

                    // read safeUnbox(showLockedLayout)
                    androidxDatabindingViewDataBindingSafeUnboxShowLockedLayout = androidx.databinding.ViewDataBinding.safeUnbox(showLockedLayout);
            if((dirtyFlags & 0x28L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowLockedLayout) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read showLockedLayout ? View.VISIBLE : View.GONE
                showLockedLayoutViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowLockedLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null level is unboxed as 0.
        if((dirtyFlags & 0x30L) != 0) {

                    // read safeUnbox(level)
                    androidxDatabindingViewDataBindingSafeUnboxLevel = androidx.databinding.ViewDataBinding.safeUnbox(level);
        }
        // Each write block repeats the mask of the block that computed its values. Writing under a
        // wider mask would push the zero and null defaults declared above onto the views.
        if ((dirtyFlags & 0x25L) != 0) {
            // The custom adapter gets the raw state, which may be null, while the radio button
            // gets only the derived boolean.
            CustomBindingAdaptersKotlin.setCheckStatus(this.checkBox, itemCheckStatusGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, itemCheckStatusGetUncheckedBooleanFalseTrue);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.childRecyclerView.setVisibility(itemIsExpandedBooleanViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandCollapseIcon, itemIsExpandedBooleanExpandCollapseIconResourcesGetStringRStringFaMinusExpandCollapseIconResourcesGetStringRStringFaPlus);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // For "Lectures" rows, countTv and the locked layout lose their background (a null
            // drawable) and freeTrialCount is GONE. Other rows get the capsule drawable and show
            // the count.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.countTv, countTvAndroidDrawableCreate_test_perform_data_row_capsule);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freeTrialCount, freeTrialCountJavaLangStringValueOfItemFreeTrialCount);
            this.freeTrialCount.setVisibility(itemDataTypeLecturesViewGONEViewVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.freeTrialLockedCountLayout, freeTrialLockedCountLayoutAndroidDrawableCreate_test_perform_data_row_capsule);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, nameTvItemName);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // This view's visibility follows showLockedLayout while its background follows the
            // item. The two masks let each be updated without the other.
            this.freeTrialLockedCountLayout.setVisibility(showLockedLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The custom adapter sets the row's start margin from the unboxed level. For example,
            // a null level passes 0.
            com.garritec.adapters.CustomBindingAdaptersKotlin.setAddTaskListItemStartMargin(this.itemMainLayout, androidxDatabindingViewDataBindingSafeUnboxLevel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.checkStatus
        flag 1 (0x2L): item.isExpanded
        flag 2 (0x4L): item
        flag 3 (0x8L): showLockedLayout
        flag 4 (0x10L): level
        flag 5 (0x20L): null
    flag mapping end*/
}
