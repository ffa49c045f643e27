/*
 * Concrete binding for the header layout; it locates the views at construction and has no bound
 * expressions. Its dirty mask exists only so the framework sees one pending pass after
 * construction, which clears the mask and changes no view. setVariable stores nothing.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public class ItemWhatsNewHeaderBindingImpl extends ItemWhatsNewHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only title and subtitle are found by id, in slots 1 and 2; slot 0, the root container, is
    // the view whose tag the constructor clears.
    sViewsWithIds.put(R.id.headerTitle, 1);
    sViewsWithIds.put(R.id.headerSubtitle, 2);
  }

  private long mDirtyFlags = -1L;
  public ItemWhatsNewHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots, 0 to 2: the root container plus the two text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemWhatsNewHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 feeds the subtitle and slot 1 the title; swapping these would put each text view in
    // the other's field.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (CustomTextView) bindings[2]
        , (CustomTextView) bindings[1]
        );
    this.headerContainer.setTag(null);
    setRootTag(root);
    // Requests the single initial pass, which only resets the mask.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The one bit stands for "everything"; there are no per-variable bits.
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
    // No variables are declared, so any id returns true without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // no bound expressions; only clear the pending state
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
