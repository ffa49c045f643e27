/*
 * Fills the abstract popup binding with real views and supplies the rebinding hooks that
 * ViewDataBinding calls. A static table gives each view ID in the layout a slot number.
 * mapBindings walks the inflated tree once and puts each matching view in that slot of an array,
 * and the constructor passes the slots in the parent's parameter order. No variables or observed
 * fields are handled, so the rebind cycle only sets and clears a dirty flag, which is read and
 * written under a lock on the instance.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public class SortbyNarrowbyFilterPopupLayoutBindingImpl extends SortbyNarrowbyFilterPopupLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slot 0 is not listed here because it holds the root view; the 35 IDs below take slots 1
        // to 35.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sortByNarrowByPopupView, 1);
        sViewsWithIds.put(R.id.sort_by_body, 2);
        sViewsWithIds.put(R.id.filterTextHeader, 3);
        sViewsWithIds.put(R.id.clearFilterTv, 4);
        sViewsWithIds.put(R.id.filterHeaderTv, 5);
        sViewsWithIds.put(R.id.doneFilterTv, 6);
        sViewsWithIds.put(R.id.sortByHeader, 7);
        sViewsWithIds.put(R.id.sortByHeaderTv, 8);
        sViewsWithIds.put(R.id.sortByHeaderLayout, 9);
        sViewsWithIds.put(R.id.narrowByHeader, 10);
        sViewsWithIds.put(R.id.narrowByHeaderTv, 11);
        sViewsWithIds.put(R.id.narrowByHeaderLayout, 12);
        sViewsWithIds.put(R.id.questionTypeHeader, 13);
        sViewsWithIds.put(R.id.questionTypeText, 14);
        sViewsWithIds.put(R.id.questionModeHeader, 15);
        sViewsWithIds.put(R.id.quesionModeText, 16);
        sViewsWithIds.put(R.id.subjectTextHeader, 17);
        sViewsWithIds.put(R.id.divisionTV, 18);
        sViewsWithIds.put(R.id.subjectText, 19);
        sViewsWithIds.put(R.id.systemTextHeader, 20);
        sViewsWithIds.put(R.id.subDivisionTV, 21);
        sViewsWithIds.put(R.id.systemText, 22);
        sViewsWithIds.put(R.id.clientNeedsTextHeader, 23);
        sViewsWithIds.put(R.id.clientNeedsTv, 24);
        sViewsWithIds.put(R.id.clientNeedsText, 25);
        sViewsWithIds.put(R.id.skillsTextHeader, 26);
        sViewsWithIds.put(R.id.skillsTv, 27);
        sViewsWithIds.put(R.id.skillsText, 28);
        sViewsWithIds.put(R.id.passageTypesTextHeader, 29);
        sViewsWithIds.put(R.id.passageTypesTv, 30);
        sViewsWithIds.put(R.id.passageTypesText, 31);
        sViewsWithIds.put(R.id.filterItemLayout, 32);
        sViewsWithIds.put(R.id.itemHeader, 33);
        sViewsWithIds.put(R.id.filterBack, 34);
        sViewsWithIds.put(R.id.filterItemList, 35);
    }

    public SortbyNarrowbyFilterPopupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 36 covers slot 0 for the root plus the 35 ID-mapped views in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private SortbyNarrowbyFilterPopupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index read here must equal the number given to that ID in the table; for example,
        // R.id.clearFilterTv is put at 4 and clearFilterTv is read from bindings[4], while the
        // root LinearLayout comes from bindings[0]. The leading 0 is the number of observable
        // fields.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[24]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[34]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ListView) bindings[35]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[30]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            );
        // Removes the tag that the root view carried from the layout file once mapping has used
        // it.
        this.sortByNarrowByPopupViewParent.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding from that view
        // find this instance.
        setRootTag(root);
        // The field initializer ran right after super returned and set mDirtyFlags to all ones;
        // this call sets it to 1, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that hasPendingBindings and executeBindings use,
        // so a call from another thread cannot interleave with the flag being cleared.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, whether 1 or the initial all-ones, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every ID is reported as set, including IDs this layout has no use
        // for.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is no change to react to, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only resets the flag to 0, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
