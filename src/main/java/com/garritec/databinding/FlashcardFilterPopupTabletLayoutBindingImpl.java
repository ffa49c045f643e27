/*
 * Supplies the concrete binding for the filter popup layout: it finds the views, passes them to
 * the abstract parent, and has no variables or expressions to evaluate. A static table maps view
 * ids to slots in the array that mapBindings fills, and the private constructor casts each slot to
 * its parameter. mDirtyFlags records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public class FlashcardFilterPopupTabletLayoutBindingImpl extends FlashcardFilterPopupTabletLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is kept for the root, so the ids start at 1 and mapBindings is sized 12. For example,
    // R.id.backArrow maps to 2, and bindings[2] becomes the backArrow argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.filterSelectionList, 1);
    sViewsWithIds.put(R.id.backArrow, 2);
    sViewsWithIds.put(R.id.filterBack, 3);
    sViewsWithIds.put(R.id.itemHeader, 4);
    sViewsWithIds.put(R.id.filterCategoryList, 5);
    sViewsWithIds.put(R.id.filterCategoryHeaderLayout, 6);
    sViewsWithIds.put(R.id.filter_title, 7);
    sViewsWithIds.put(R.id.filter_count, 8);
    sViewsWithIds.put(R.id.filter_clear, 9);
    sViewsWithIds.put(R.id.filter_done, 10);
    sViewsWithIds.put(R.id.flashcard_filter_categories, 11);
  }

  public FlashcardFilterPopupTabletLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FlashcardFilterPopupTabletLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 0 means nothing observable is watched, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ListView) bindings[5]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
        , (android.widget.LinearLayout) bindings[11]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
        );
    // Clears the layout tag left on the root view, and setRootTag then stores this binding on the
    // root so the view can lead back to it.
    this.filterItemLayout.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to apply to the views, so a binding pass only clears the flag.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
