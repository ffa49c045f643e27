/*
 * Supplies the concrete binding for the filter selection item. The id table sends each named view
 * to a slot of the array that mapBindings fills, and the private constructor casts the slots into
 * the parent's parameters. With no variables, binding only sets and clears a dirty flag.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public class FlashcardFilterSelectionItemBindingImpl extends FlashcardFilterSelectionItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root ConstraintLayout, so the three ids take 1 to 3 and the array has 4
    // entries; filter_category_type at slot 1 becomes the filterCategoryType argument.
    sViewsWithIds.put(R.id.filter_category_type, 1);
    sViewsWithIds.put(R.id.filter_category_options, 2);
    sViewsWithIds.put(R.id.filter_category_image_icon, 3);
  }

  public FlashcardFilterSelectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FlashcardFilterSelectionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in parameter order, not slot order, so bindings[3] is the first view
    // argument.
    super(bindingComponent, root, 0
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Clears the layout tag on the root, and setRootTag then lets the root view lead back to this
    // binding.
    this.flashcardFilterOptionsLayout.setTag(null);
    setRootTag(root);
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
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
