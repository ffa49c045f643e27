/*
 * Binding base for the previous_test_grid layout. It holds final references to the layout's views,
 * one bindable nullable lock flag, and static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.previous_test_grid and
 * casts the result to this type, so the object returned is whichever subclass the library maps to
 * that layout. Subclasses fill the view fields through the protected constructor and implement
 * setIsLocked, which stores the flag that getIsLocked returns.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class PreviousTestGridBinding extends ViewDataBinding {
  /**
   * Read by getIsLocked and stays null until a subclass's setIsLocked stores a value; the
   * subclasses treat null the same as false when they choose visibilities.
   */
  @Bindable
  protected Boolean mIsLocked;

  public final CustomTextView clientNeedsTxt;

  public final CustomTextView lockIcon;

  public final CustomTextView modeTV;

  public final CustomTextView noOfQuestions;

  public final CustomTextView passageTypesTxt;

  public final CustomTextView pointsEarned;

  public final LinearLayout prevListHeader;

  public final CustomTextView previousTestResume;

  public final CustomTextView previousTestScorePer;

  public final CustomTextView questionTypeTxt;

  public final LinearLayout resumeMaster;

  public final CustomTextView rightArrow;

  public final LinearLayout scoreLayout;

  public final CustomTextView subDivTxt;

  public final CustomTextView superDivTxt;

  public final LinearLayout sysSubMaster;

  public final CustomTextView testDate;

  public final CustomTextView testIndex;

  public final LinearLayout testModeMaster;

  public final CustomTextView testModeTxt;

  /**
   * Assigns each view field exactly once. A subclass passes null for any view its layout variant
   * lacks, as the default variant does for clientNeedsTxt, sysSubMaster and five more, so callers
   * must null-check those fields.
   */
  protected PreviousTestGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView clientNeedsTxt, CustomTextView lockIcon, CustomTextView modeTV,
      CustomTextView noOfQuestions, CustomTextView passageTypesTxt, CustomTextView pointsEarned,
      LinearLayout prevListHeader, CustomTextView previousTestResume,
      CustomTextView previousTestScorePer, CustomTextView questionTypeTxt,
      LinearLayout resumeMaster, CustomTextView rightArrow, LinearLayout scoreLayout,
      CustomTextView subDivTxt, CustomTextView superDivTxt, LinearLayout sysSubMaster,
      CustomTextView testDate, CustomTextView testIndex, LinearLayout testModeMaster,
      CustomTextView testModeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clientNeedsTxt = clientNeedsTxt;
    this.lockIcon = lockIcon;
    this.modeTV = modeTV;
    this.noOfQuestions = noOfQuestions;
    this.passageTypesTxt = passageTypesTxt;
    this.pointsEarned = pointsEarned;
    this.prevListHeader = prevListHeader;
    this.previousTestResume = previousTestResume;
    this.previousTestScorePer = previousTestScorePer;
    this.questionTypeTxt = questionTypeTxt;
    this.resumeMaster = resumeMaster;
    this.rightArrow = rightArrow;
    this.scoreLayout = scoreLayout;
    this.subDivTxt = subDivTxt;
    this.superDivTxt = superDivTxt;
    this.sysSubMaster = sysSubMaster;
    this.testDate = testDate;
    this.testIndex = testIndex;
    this.testModeMaster = testModeMaster;
    this.testModeTxt = testModeTxt;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on
   * the next binding pass rather than during this call.
   */
  public abstract void setIsLocked(@Nullable Boolean IsLocked);

  @Nullable
  public Boolean getIsLocked() {
    return mIsLocked;
  }

  @NonNull
  public static PreviousTestGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component and passes attachToRoot through, so with true the
    // inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreviousTestGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated path with an explicit component; the layout id fixed here decides which binding
    // subclass comes back.
    return ViewDataBinding.<PreviousTestGridBinding>inflateInternal(inflater, R.layout.previous_test_grid, root, attachToRoot, component);
  }

  @NonNull
  public static PreviousTestGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreviousTestGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreviousTestGridBinding>inflateInternal(inflater, R.layout.previous_test_grid, null, false, component);
  }

  @NonNull
  public static PreviousTestGridBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from previous_test_grid instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreviousTestGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from previous_test_grid, the layout id passed to the
    // base bind.
    return (PreviousTestGridBinding)bind(component, view, R.layout.previous_test_grid);
  }
}
