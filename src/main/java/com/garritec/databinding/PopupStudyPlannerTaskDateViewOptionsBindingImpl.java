/*
 * Shows or hides three task-date popup options according to flags on a StudyPlannerDateHeader
 * item, in a popup whose root is a LinearLayout of four CustomTextView options. setItem, called
 * directly or through setVariable, stores the item and sets dirty bit 0x1, while invalidateAll
 * sets bit 0x2; both request a rebind. executeBindings later takes and clears the bits under this
 * object's lock, reads the item's three show flags and sets each option to VISIBLE or GONE. The
 * move-all-tasks option is only located by id and is never changed here. Until an item is set, all
 * three bound options stay hidden.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class PopupStudyPlannerTaskDateViewOptionsBindingImpl extends PopupStudyPlannerTaskDateViewOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the move-all-tasks view is looked up by id, into slot 4 of the bindings array; slots 1
     * to 3 hold the three bound options, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.option_move_all_tasks, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupStudyPlannerTaskDateViewOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots, slot 0 for the root and 1 to 4 for the options,
        // so the size must exceed the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopupStudyPlannerTaskDateViewOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The four views go to
        // the base constructor in slot order 3, 1, 2, 4, and reordering these casts would bind a
        // view to the wrong field.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionDeleteAllCustomTasks.setTag(null);
        this.optionMarkAllAsComplete.setTag(null);
        this.optionMarkAllAsIncomplete.setTag(null);
        setRootTag(root);
        // Bit 0x2 is set before any item exists, so the first pass still runs the visibility block
        // and hides the three options, because the null item leaves every flag false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.item is accepted, and any other id returns false; the cast throws
        // ClassCastException for a value that is not a StudyPlannerDateHeader.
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
        // The item is stored before the dirty bit is set, so the pass that sees bit 0x1 also sees
        // the new item.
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
        // Copying and clearing the bits in one locked step means a setItem that arrives during
        // this pass sets a fresh bit and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.bean.StudyPlannerDateHeader item = mItem;
        int itemShowMarkAllAsInCompleteOptionViewVISIBLEViewGONE = 0;
        int itemShowMarkAllAsCompleteOptionViewVISIBLEViewGONE = 0;
        int itemShowDeleteAllCustomTasksOptionViewVISIBLEViewGONE = 0;
        boolean itemShowMarkAllAsInCompleteOption = false;
        boolean itemShowMarkAllAsCompleteOption = false;
        boolean itemShowDeleteAllCustomTasksOption = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item skips these reads, so every flag stays false and all three options
                // become GONE.
                if (item != null) {
                    // read item.showMarkAllAsInCompleteOption
                    itemShowMarkAllAsInCompleteOption = item.getShowMarkAllAsInCompleteOption();
                    // read item.showMarkAllAsCompleteOption
                    itemShowMarkAllAsCompleteOption = item.getShowMarkAllAsCompleteOption();
                    // read item.showDeleteAllCustomTasksOption
                    itemShowDeleteAllCustomTasksOption = item.getShowDeleteAllCustomTasksOption();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowMarkAllAsInCompleteOption) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowMarkAllAsCompleteOption) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowDeleteAllCustomTasksOption) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read itemShowMarkAllAsInCompleteOption ? View.VISIBLE : View.GONE
                itemShowMarkAllAsInCompleteOptionViewVISIBLEViewGONE = ((itemShowMarkAllAsInCompleteOption) ? (View.VISIBLE) : (View.GONE));
                // read itemShowMarkAllAsCompleteOption ? View.VISIBLE : View.GONE
                itemShowMarkAllAsCompleteOptionViewVISIBLEViewGONE = ((itemShowMarkAllAsCompleteOption) ? (View.VISIBLE) : (View.GONE));
                // read itemShowDeleteAllCustomTasksOption ? View.VISIBLE : View.GONE
                itemShowDeleteAllCustomTasksOptionViewVISIBLEViewGONE = ((itemShowDeleteAllCustomTasksOption) ? (View.VISIBLE) : (View.GONE));
        }
        // For example, if setItem receives an item with only showMarkAllAsCompleteOption true, bit
        // 0x1 is set, so mark-all-complete becomes VISIBLE while mark-all-incomplete and
        // delete-all-custom-tasks become GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.optionDeleteAllCustomTasks.setVisibility(itemShowDeleteAllCustomTasksOptionViewVISIBLEViewGONE);
            this.optionMarkAllAsComplete.setVisibility(itemShowMarkAllAsCompleteOptionViewVISIBLEViewGONE);
            this.optionMarkAllAsIncomplete.setVisibility(itemShowMarkAllAsInCompleteOptionViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.showMarkAllAsInCompleteOption ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.showMarkAllAsInCompleteOption ? View.VISIBLE : View.GONE
        flag 4 (0x10L): item.showMarkAllAsCompleteOption ? View.VISIBLE : View.GONE
        flag 5 (0x20L): item.showMarkAllAsCompleteOption ? View.VISIBLE : View.GONE
        flag 6 (0x40L): item.showDeleteAllCustomTasksOption ? View.VISIBLE : View.GONE
        flag 7 (0x80L): item.showDeleteAllCustomTasksOption ? View.VISIBLE : View.GONE
    flag mapping end*/
}
