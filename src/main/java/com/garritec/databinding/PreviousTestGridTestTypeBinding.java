/*
 * Binding base for the previous_test_grid_test_type layout. It holds final references to sixteen
 * views, one bindable nullable test record, and static inflate and bind factories. The factories
 * resolve through ViewDataBinding with R.layout.previous_test_grid_test_type and cast the result
 * to this type, so the concrete class is the one the library maps to that layout. Subclasses
 * supply the views through the protected constructor and implement setTestRecord; getTestRecord
 * returns whatever was last stored.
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
import com.garritec.bean.TestRecordKotlin;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class PreviousTestGridTestTypeBinding extends ViewDataBinding {
  /**
   * Null until setTestRecord stores a record; subclasses are responsible for writing it.
   */
  @Bindable
  protected TestRecordKotlin mTestRecord;

  public final CustomTextView dash;

  public final CustomTextView date;

  public final CustomTextView examNumber;

  public final LinearLayout lowerHalf;

  public final LinearLayout mainText;

  public final CustomTextView pointsEarned;

  public final LinearLayout prevListHeader;

  public final CustomTextView previousTestResume;

  public final CustomTextView previousTestScorePer;

  public final CustomTextView progress;

  public final CustomTextView questionId;

  public final CustomTextView rightArrow;

  public final LinearLayout scoreLayout;

  public final LinearLayout scoreResumeMaster;

  public final CustomTextView testCompleted;

  public final CustomTextView testDate;

  /**
   * Each field is assigned once here from what the subclass passes. A view that a layout variant
   * lacks would arrive as null, so this class does not guarantee the fields are non-null.
   */
  protected PreviousTestGridTestTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView dash, CustomTextView date, CustomTextView examNumber,
      LinearLayout lowerHalf, LinearLayout mainText, CustomTextView pointsEarned,
      LinearLayout prevListHeader, CustomTextView previousTestResume,
      CustomTextView previousTestScorePer, CustomTextView progress, CustomTextView questionId,
      CustomTextView rightArrow, LinearLayout scoreLayout, LinearLayout scoreResumeMaster,
      CustomTextView testCompleted, CustomTextView testDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dash = dash;
    this.date = date;
    this.examNumber = examNumber;
    this.lowerHalf = lowerHalf;
    this.mainText = mainText;
    this.pointsEarned = pointsEarned;
    this.prevListHeader = prevListHeader;
    this.previousTestResume = previousTestResume;
    this.previousTestScorePer = previousTestScorePer;
    this.progress = progress;
    this.questionId = questionId;
    this.rightArrow = rightArrow;
    this.scoreLayout = scoreLayout;
    this.scoreResumeMaster = scoreResumeMaster;
    this.testCompleted = testCompleted;
    this.testDate = testDate;
  }

  /**
   * Implementations store the record for the next binding pass; the annotation allows null.
   */
  public abstract void setTestRecord(@Nullable TestRecordKotlin TestRecord);

  @Nullable
  public TestRecordKotlin getTestRecord() {
    return mTestRecord;
  }

  @NonNull
  public static PreviousTestGridTestTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; with attachToRoot true the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreviousTestGridTestTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit-component path; the layout id here picks the subclass that comes back.
    return ViewDataBinding.<PreviousTestGridTestTypeBinding>inflateInternal(inflater, R.layout.previous_test_grid_test_type, root, attachToRoot, component);
  }

  @NonNull
  public static PreviousTestGridTestTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreviousTestGridTestTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreviousTestGridTestTypeBinding>inflateInternal(inflater, R.layout.previous_test_grid_test_type, null, false, component);
  }

  @NonNull
  public static PreviousTestGridTestTypeBinding bind(@NonNull View view) {
    // Binds an already inflated tree from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreviousTestGridTestTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from previous_test_grid_test_type.
    return (PreviousTestGridTestTypeBinding)bind(component, view, R.layout.previous_test_grid_test_type);
  }
}
