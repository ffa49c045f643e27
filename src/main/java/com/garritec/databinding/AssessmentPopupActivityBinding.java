/*
 * Typed holder for the assessment_popup_activity layout. Its 25 view fields cover header text,
 * assessment details, time-mode radio buttons, tutor and timed check boxes, a lessons RecyclerView
 * and action buttons. It also declares two bindable variables, a syllabus level terminology String
 * and an AssessmentPopUpViewModel. The views are fixed at construction. The variables live in
 * protected fields that only abstract setters write, so a subclass decides how a change reaches
 * the views, and the getters read those fields back.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.AssessmentPopUpViewModel;

public abstract class AssessmentPopupActivityBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView accommodationsForExtendedTimeTv;

  @NonNull
  public final CustomTextView assessmentBtn;

  @NonNull
  public final CustomTextView assessmentDetailsTv;

  @NonNull
  public final LinearLayout assessmentHeaderLl;

  @NonNull
  public final CustomTextView assessmentHeaderTv;

  @NonNull
  public final LinearLayout assessmentLayout;

  @NonNull
  public final CardView assessmentPopupLayout;

  @NonNull
  public final CustomTextView closeDialogButton;

  @NonNull
  public final RadioButton doubleTimeRadioBtn;

  @NonNull
  public final CustomTextView estimatedTimeTv;

  /**
   * Typed as plain View, so only View methods are available without a cast; estimatedTimeV,
   * previousAttemptV and totalQuestionV are declared the same way.
   */
  @NonNull
  public final View estimatedTimeV;

  @NonNull
  public final RadioButton extendedTimeRadioBtn;

  /**
   * Exposed as the raw RecyclerView; nothing here sets an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView lessonsRecyclerview;

  @NonNull
  public final CustomTextView previousAttemptTv;

  @NonNull
  public final View previousAttemptV;

  @NonNull
  public final CustomTextView resultsButton;

  @NonNull
  public final RadioGroup selectedTimeRadioGroup;

  @NonNull
  public final RadioButton standardTimeRadioBtn;

  @NonNull
  public final CustomTextView testModeTv;

  @NonNull
  public final CheckBox timedCb;

  @NonNull
  public final LinearLayout timedLl;

  @NonNull
  public final CustomTextView totalQuestionTv;

  @NonNull
  public final View totalQuestionV;

  @NonNull
  public final CheckBox tutorCb;

  @NonNull
  public final LinearLayout tutorLl;

  /**
   * May be null; nothing in this class supplies a default, so a getter caller must handle null.
   */
  @Bindable
  protected String mSyllabusLevelTerminology;

  /**
   * Bindable view model; like the terminology string, it is written only by the abstract setter.
   */
  @Bindable
  protected AssessmentPopUpViewModel mViewModel;

  /**
   * Parameters run in alphabetical field order after _localFieldCount, so adding a view shifts the
   * position of every later argument.
   */
  protected AssessmentPopupActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView accommodationsForExtendedTimeTv,
      CustomTextView assessmentBtn, CustomTextView assessmentDetailsTv,
      LinearLayout assessmentHeaderLl, CustomTextView assessmentHeaderTv,
      LinearLayout assessmentLayout, CardView assessmentPopupLayout,
      CustomTextView closeDialogButton, RadioButton doubleTimeRadioBtn,
      CustomTextView estimatedTimeTv, View estimatedTimeV, RadioButton extendedTimeRadioBtn,
      RecyclerView lessonsRecyclerview, CustomTextView previousAttemptTv, View previousAttemptV,
      CustomTextView resultsButton, RadioGroup selectedTimeRadioGroup,
      RadioButton standardTimeRadioBtn, CustomTextView testModeTv, CheckBox timedCb,
      LinearLayout timedLl, CustomTextView totalQuestionTv, View totalQuestionV, CheckBox tutorCb,
      LinearLayout tutorLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accommodationsForExtendedTimeTv = accommodationsForExtendedTimeTv;
    this.assessmentBtn = assessmentBtn;
    this.assessmentDetailsTv = assessmentDetailsTv;
    this.assessmentHeaderLl = assessmentHeaderLl;
    this.assessmentHeaderTv = assessmentHeaderTv;
    this.assessmentLayout = assessmentLayout;
    this.assessmentPopupLayout = assessmentPopupLayout;
    this.closeDialogButton = closeDialogButton;
    this.doubleTimeRadioBtn = doubleTimeRadioBtn;
    this.estimatedTimeTv = estimatedTimeTv;
    this.estimatedTimeV = estimatedTimeV;
    this.extendedTimeRadioBtn = extendedTimeRadioBtn;
    this.lessonsRecyclerview = lessonsRecyclerview;
    this.previousAttemptTv = previousAttemptTv;
    this.previousAttemptV = previousAttemptV;
    this.resultsButton = resultsButton;
    this.selectedTimeRadioGroup = selectedTimeRadioGroup;
    this.standardTimeRadioBtn = standardTimeRadioBtn;
    this.testModeTv = testModeTv;
    this.timedCb = timedCb;
    this.timedLl = timedLl;
    this.totalQuestionTv = totalQuestionTv;
    this.totalQuestionV = totalQuestionV;
    this.tutorCb = tutorCb;
    this.tutorLl = tutorLl;
  }

  @NonNull
  public static AssessmentPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers avoid the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssessmentPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<AssessmentPopupActivityBinding>inflateInternal(inflater, R.layout.assessment_popup_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AssessmentPopupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument form with the default component, which inflates
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssessmentPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates standalone, with no parent layout params
    // applied.
    return ViewDataBinding.<AssessmentPopupActivityBinding>inflateInternal(inflater, R.layout.assessment_popup_activity, null, false, component);
  }

  public static AssessmentPopupActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssessmentPopupActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an assessment_popup_activity inflation, since the result is
    // cast to this type.
    return (AssessmentPopupActivityBinding)bind(component, view, R.layout.assessment_popup_activity);
  }

  /**
   * Abstract; a subclass stores the value in mSyllabusLevelTerminology, which
   * getSyllabusLevelTerminology returns.
   */
  public abstract void setSyllabusLevelTerminology(@Nullable String syllabusLevelTerminology);

  @Nullable
  public String getSyllabusLevelTerminology() {
    return mSyllabusLevelTerminology;
  }

  /**
   * Abstract; a subclass stores the value in mViewModel, which getViewModel returns, null
   * included.
   */
  public abstract void setViewModel(@Nullable AssessmentPopUpViewModel viewModel);

  @Nullable
  public AssessmentPopUpViewModel getViewModel() {
    return mViewModel;
  }
}
