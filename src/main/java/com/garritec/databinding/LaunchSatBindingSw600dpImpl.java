/*
 * Concrete binding for the launch_sat layout variant it serves, filling LaunchSatBinding's fields
 * from a flat 48-slot array of views. The public constructor builds that array by walking the view
 * tree with two static tables: one for the included navigator popup layout and one mapping view
 * ids to slots. The private constructor then passes the slots to the base class. Its only tracked
 * field is the nested popup binding. A dirty-flag long, guarded by synchronizing on this, records
 * whether that nested binding or a full rebind is pending. Invalidation, pending checks, lifecycle
 * owner and execution all cascade to the nested binding.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class LaunchSatBindingSw600dpImpl extends LaunchSatBinding {

  /**
   * Describes include tags for mapBindings; 48 is the total slot count, the same size passed to
   * mapBindings.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root view that hosts the include. The three parallel arrays say its single
    // include of popup_questions_navigator_sat goes to slot 3 using that layout resource.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(48);
    sIncludes.setIncludes(0, 
        new String[] {"popup_questions_navigator_sat"},
        new int[] {3},
        new int[] {R.layout.popup_questions_navigator_sat});
    // Maps a view id to its slot in the bindings array. Ids run from slot 2 to 47 except slot 3;
    // slot 0 is the root, slot 1 is found by tag, and slot 3 is the include.
    sViewsWithIds = new android.util.SparseIntArray();
    // For example, the view with id questionsOverviewLayout lands in bindings[2], which the
    // private constructor passes on as questionsOverviewLayout.
    sViewsWithIds.put(R.id.questionsOverviewLayout, 2);
    sViewsWithIds.put(R.id.fab, 4);
    sViewsWithIds.put(R.id.headerLayout, 5);
    sViewsWithIds.put(R.id.directionsLayout, 6);
    sViewsWithIds.put(R.id.directionsIcon, 7);
    sViewsWithIds.put(R.id.directionsTv, 8);
    sViewsWithIds.put(R.id.flashCardsLayout, 9);
    sViewsWithIds.put(R.id.flashCardCountLayout, 10);
    sViewsWithIds.put(R.id.flashcardIcon, 11);
    sViewsWithIds.put(R.id.flashCardCountTv, 12);
    sViewsWithIds.put(R.id.flashcardsTv, 13);
    sViewsWithIds.put(R.id.notebookLayout, 14);
    sViewsWithIds.put(R.id.notebookIcon, 15);
    sViewsWithIds.put(R.id.notebookTv, 16);
    sViewsWithIds.put(R.id.timerLayout, 17);
    sViewsWithIds.put(R.id.timerTv, 18);
    sViewsWithIds.put(R.id.timerIcon, 19);
    sViewsWithIds.put(R.id.timerVisibilityTv, 20);
    sViewsWithIds.put(R.id.hint, 21);
    sViewsWithIds.put(R.id.hintIcon, 22);
    sViewsWithIds.put(R.id.hintTv, 23);
    sViewsWithIds.put(R.id.passage_preview, 24);
    sViewsWithIds.put(R.id.passagePreviewIcon, 25);
    sViewsWithIds.put(R.id.hintTextView, 26);
    sViewsWithIds.put(R.id.annotateLayout, 27);
    sViewsWithIds.put(R.id.annotateIcon, 28);
    sViewsWithIds.put(R.id.annotateTv, 29);
    sViewsWithIds.put(R.id.settingsLayout, 30);
    sViewsWithIds.put(R.id.settingsIcon, 31);
    sViewsWithIds.put(R.id.settingsTv, 32);
    sViewsWithIds.put(R.id.moreLayout, 33);
    sViewsWithIds.put(R.id.moreIcon, 34);
    sViewsWithIds.put(R.id.moreTv, 35);
    sViewsWithIds.put(R.id.dividerLineHeader, 36);
    sViewsWithIds.put(R.id.webview16Above, 37);
    sViewsWithIds.put(R.id.dividerLineFooter, 38);
    sViewsWithIds.put(R.id.footerLayout, 39);
    sViewsWithIds.put(R.id.endTestBtn, 40);
    sViewsWithIds.put(R.id.suspendTestBtn, 41);
    sViewsWithIds.put(R.id.questionNumberLayout, 42);
    sViewsWithIds.put(R.id.questionNumberTxt, 43);
    sViewsWithIds.put(R.id.upArrowIcon, 44);
    sViewsWithIds.put(R.id.backBtn, 45);
    sViewsWithIds.put(R.id.nextBtn, 46);
    sViewsWithIds.put(R.id.dimBackground, 47);
  }
  /**
   * The root view, bindings[0], kept here because the base class exposes no field for it.
   */
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  /**
   * mapBindings walks root once and returns an Object[48] whose slot numbers match the indexes
   * read in the private constructor.
   */
  public LaunchSatBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
  }
  /**
   * Passes 1 as the local field count, for the nested popup binding observed as local field 0.
   * Null goes to the three calculator views and the three reference views because no slot holds
   * them in this variant.
   */
  private LaunchSatBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[28]
      , (android.widget.LinearLayout) bindings[27]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[29]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[45]
      , null
      , null
      , null
      , (android.widget.FrameLayout) bindings[47]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
      , (android.widget.LinearLayout) bindings[6]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
      , (android.view.View) bindings[38]
      , (android.view.View) bindings[36]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[40]
      , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
      , (android.widget.FrameLayout) bindings[10]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
      , (android.widget.LinearLayout) bindings[9]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
      , (android.widget.RelativeLayout) bindings[39]
      , (android.widget.RelativeLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[21]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[26]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
      , (android.widget.LinearLayout) bindings[1]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[34]
      , (android.widget.LinearLayout) bindings[33]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[35]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[46]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
      , (android.widget.LinearLayout) bindings[14]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
      , (android.widget.LinearLayout) bindings[24]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[25]
      , (android.widget.LinearLayout) bindings[42]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[43]
      , (android.view.View) bindings[2]
      , null
      , null
      , null
      , (com.garritec.databinding.PopupQuestionsNavigatorSatBinding) bindings[3]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[31]
      , (android.widget.LinearLayout) bindings[30]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[32]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[41]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
      , (android.widget.RelativeLayout) bindings[17]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
      , (com.garritec.customcontrol.customviews.CustomTextView) bindings[44]
      , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[37]
      );
    // Clears the tag that mapBindings used to find this view, so the tag no longer carries binding
    // data.
    this.launchTestLayout.setTag(null);
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    // Links the nested popup binding to this binding as its container.
    setContainedBinding(this.satQNavigatorPopUpLayout);
    // Stores this binding on the root view, so a later bind or lookup on that view can find the
    // existing binding.
    setRootTag(root);
    // Replaces the all-ones start value of mDirtyFlags with the full-rebind bit and schedules the
    // first pass.
    invalidateAll();
  }

  /**
   * Overwrites mDirtyFlags with 0x2 (flag 1) instead of OR-ing it in, which also drops a pending
   * 0x1. It then invalidates the nested binding and schedules executeBindings through
   * requestRebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    satQNavigatorPopUpLayout.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true when this binding has any dirty bit set, or when the nested popup binding reports
   * pending work; otherwise false.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (satQNavigatorPopUpLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Stores nothing and returns true for every variableId.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  /**
   * Gives the nested popup binding the same lifecycle owner, so both observe under one owner.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    satQNavigatorPopUpLayout.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Local field 0 is the nested popup binding; any other id is reported as unchanged.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeSatQNavigatorPopUpLayout((com.garritec.databinding.PopupQuestionsNavigatorSatBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only a BR._all change marks bit 0x1 and returns true, which tells the caller a rebind is
   * needed. A change of any other single field id is ignored.
   */
  private boolean onChangeSatQNavigatorPopUpLayout(com.garritec.databinding.PopupQuestionsNavigatorSatBinding SatQNavigatorPopUpLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Clears the flags before running the nested binding, so an invalidation that arrives during
   * execution still leaves its bit set. This binding has no view setters of its own.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(satQNavigatorPopUpLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): satQNavigatorPopUpLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
