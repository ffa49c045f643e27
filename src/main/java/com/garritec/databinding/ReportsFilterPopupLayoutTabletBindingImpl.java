/*
 * Binds the tablet filter popup. One pass over the inflated tree maps each view with an id into an
 * array, and the constructor hands those array slots to the parent class in the order its fields
 * expect. A dirty-flag word, guarded by the binding's own lock, tracks whether a rebind is
 * pending. The layout declares no variables or expressions, so a rebind only clears that word.
 * Construction calls invalidateAll, which schedules one such pass.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public class ReportsFilterPopupLayoutTabletBindingImpl extends ReportsFilterPopupLayoutTabletBinding {

  /**
   * No included layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array, filling slots 1 to 30. Slot 0 is taken by
   * the root, so the array needs 31 entries.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.reportsFilterPopupLayout, 1);
    sViewsWithIds.put(R.id.sort_by_body, 2);
    sViewsWithIds.put(R.id.filterTextHeader, 3);
    sViewsWithIds.put(R.id.closeFilterPopupWithoutUpdatingFilter, 4);
    sViewsWithIds.put(R.id.backArrowTV, 5);
    sViewsWithIds.put(R.id.backTV, 6);
    sViewsWithIds.put(R.id.filterHeaderTv, 7);
    sViewsWithIds.put(R.id.resetFilterTv, 8);
    sViewsWithIds.put(R.id.showQuestionSourceLayout, 9);
    sViewsWithIds.put(R.id.questionSourceRadioGroup, 10);
    sViewsWithIds.put(R.id.showScoreQbankUsageLayout, 11);
    sViewsWithIds.put(R.id.showScoreQbankUsageRadioGroup, 12);
    sViewsWithIds.put(R.id.showTV, 13);
    sViewsWithIds.put(R.id.showScoreRadioButton, 14);
    sViewsWithIds.put(R.id.showQbankUsageRadioButton, 15);
    sViewsWithIds.put(R.id.topic_info, 16);
    sViewsWithIds.put(R.id.scoreBarDisplayLayout, 17);
    sViewsWithIds.put(R.id.scoreBarDisplayTV, 18);
    sViewsWithIds.put(R.id.correctCheckBox, 19);
    sViewsWithIds.put(R.id.inCorrectCheckBox, 20);
    sViewsWithIds.put(R.id.omittedCheckBox, 21);
    sViewsWithIds.put(R.id.subjectViewSwitchLayout, 22);
    sViewsWithIds.put(R.id.subjectViewTextView, 23);
    sViewsWithIds.put(R.id.subjectSwitchButton, 24);
    sViewsWithIds.put(R.id.questionTypeLayout, 25);
    sViewsWithIds.put(R.id.questionTypeTextView, 26);
    sViewsWithIds.put(R.id.allQuestionTypeRadioButton, 27);
    sViewsWithIds.put(R.id.traditionalQuestionTypeRadioButton, 28);
    sViewsWithIds.put(R.id.ngnQuestionTypeRadioButton, 29);
    sViewsWithIds.put(R.id.updateBtn, 30);
  }
  /**
   * Root LinearLayout, read from slot 0. It is kept private and used only to clear its tag.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * mapBindings walks root once and returns the views at the slots named in sViewsWithIds. The
   * size 31 must be at least the highest slot, 30, plus one.
   */
  public ReportsFilterPopupLayoutTabletBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  private ReportsFilterPopupLayoutTabletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast takes the slot whose id matches the parent parameter in that position. A local
    // field count of 0 means no observable fields are watched.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[27]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.CheckBox) bindings[19]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.CheckBox) bindings[20]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[29]
        , (android.widget.CheckBox) bindings[21]
        , (android.widget.RadioGroup) bindings[10]
        , (android.widget.RadioGroup) bindings[25]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[26]
        , (android.widget.FrameLayout) bindings[1]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
        , (android.widget.LinearLayout) bindings[17]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[15]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.RadioGroup) bindings[12]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[14]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.SwitchCompat) bindings[24]
        , (android.widget.RelativeLayout) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[28]
        , (android.widget.Button) bindings[30]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag on the root LinearLayout once mapping is done. setRootTag then stores
    // this binding on root so it can be found from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the single dirty bit, 0x1, under the same lock used by hasPendingBindings and
   * executeBindings. It then asks the base class to schedule executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from construction or any invalidateAll until executeBindings resets the flags to
   * 0.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Stores nothing and returns true for any variable id without changing state.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * No observable fields are registered, so no field change ever marks the binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only resets mDirtyFlags to 0, which ends the pending state that hasPendingBindings reports.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all 64 bits set. The initializer runs right after the super call in the private
   * constructor and before its body, so invalidateAll then narrows the value to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
