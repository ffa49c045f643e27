/*
 * Concrete binding for the table of contents layout. It adopts the included search toolbar as a
 * child binding and forwards invalidation, pending-state checks, lifecycle owner and execution to
 * it. The layout has no expressions of its own, so a rebind only clears the flags and runs the
 * toolbar's bindings.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garritec.BR;
import com.garritec.R;

public class ActivityTableOfContentsBindingImpl extends ActivityTableOfContentsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include table has four slots, one per view slot. setIncludes(0, ...) records that the
    // view at slot 0 holds the included toolbar layout, whose binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"ebook_index_search_toolbar"}, new int[] {1}, new int[] {R.layout.ebook_index_search_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_table_of_contents, 2);
    sViewsWithIds.put(R.id.topic_list_recyclerview, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityTableOfContentsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 the root, 1 the included toolbar binding, 2 the close control, 3 the recycler
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityTableOfContentsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The single watched field is the included toolbar binding, handled as local field 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
        , (com.garritec.databinding.EbookIndexSearchToolbarBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    // Makes the toolbar binding a child of this one, so its changes and rebinds run through this
    // binding.
    setContainedBinding(this.ebookIndexToolbarSearch);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The invalidation is passed down so the toolbar rebinds along with this layout.
    ebookIndexToolbarSearch.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A toolbar with unapplied changes counts as pending for this binding too.
    if (ebookIndexToolbarSearch.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the toolbar, so any lifecycle-aware data it observes follows the
    // same lifecycle.
    ebookIndexToolbarSearch.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEbookIndexToolbarSearch((com.garritec.databinding.EbookIndexSearchToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEbookIndexToolbarSearch(
      EbookIndexSearchToolbarBinding EbookIndexToolbarSearch, int fieldId) {
    // Only a whole-object notification from the child marks this binding dirty.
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
    // Nothing here reads the flags, so they are just cleared before the toolbar's pending bindings
    // are run.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(ebookIndexToolbarSearch);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ebookIndexToolbarSearch
      flag 1 (0x2L): null
    flag mapping end*/
}
