/*
 * Holds typed references to the views of the assessment popup layout, plus two bindable variables:
 * a kotlin Pair and an AssessmentPopUpViewModel. It also offers static ways to inflate that layout
 * or to attach to an existing view. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which use the layout resource
 * themis_assessment_popup_activity. Both setters are abstract, so a concrete subclass supplies
 * them and fills every view field through the protected constructor.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.AssessmentPopUpViewModel;

import kotlin.Pair;

/**
 * Callers hold this abstract type, while a subclass provides the setters and binding logic.
 */
public abstract class ThemisAssessmentPopupActivityBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView assessmentBtn;

  @NonNull
  public final CustomTextView assessmentDetailsTv;

  @NonNull
  public final CustomTextView assessmentHeaderTv;

  @NonNull
  public final ConstraintLayout assessmentLayout;

  @NonNull
  public final CardView assessmentPopupLayout;

  @NonNull
  public final CustomTextView assessmentRecommendationTv;

  @NonNull
  public final CustomTextView closeDialogButton;

  @NonNull
  public final CustomTextView estimatedTimeHeader;

  @NonNull
  public final CustomTextView estimatedTimeTv;

  /**
   * This and the other fields ending in V are typed only as View, so layout-specific methods need
   * a cast.
   */
  @NonNull
  public final View estimatedTimeV;

  @NonNull
  public final CustomTextView fileIcon;

  @NonNull
  public final CustomTextView nextChapterBtn;

  @NonNull
  public final CustomTextView scoreHeader;

  @NonNull
  public final CustomTextView scoreTv;

  @NonNull
  public final View scoreV;

  @NonNull
  public final CustomTextView testKnowledgeHeader;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group testKnowledgePopup;

  @NonNull
  public final CustomTextView testKnowledgeText;

  @NonNull
  public final CustomTextView totalQuestionHeader;

  @NonNull
  public final CustomTextView totalQuestionTv;

  @NonNull
  public final View totalQuestionV;

  /**
   * The Pair is raw, so values read from it come back as Object and need casts.
   */
  @Bindable
  protected Pair mPair;

  @Bindable
  protected AssessmentPopUpViewModel mViewModel;

  /**
   * Each view argument is stored as given, so callers must pass the views in exactly this
   * parameter order.
   */
  protected ThemisAssessmentPopupActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView assessmentBtn, CustomTextView assessmentDetailsTv,
      CustomTextView assessmentHeaderTv, ConstraintLayout assessmentLayout,
      CardView assessmentPopupLayout, CustomTextView assessmentRecommendationTv,
      CustomTextView closeDialogButton, CustomTextView estimatedTimeHeader,
      CustomTextView estimatedTimeTv, View estimatedTimeV, CustomTextView fileIcon,
      CustomTextView nextChapterBtn, CustomTextView scoreHeader, CustomTextView scoreTv, View scoreV,
      CustomTextView testKnowledgeHeader, Group testKnowledgePopup, CustomTextView testKnowledgeText,
      CustomTextView totalQuestionHeader, CustomTextView totalQuestionTv, View totalQuestionV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentBtn = assessmentBtn;
    this.assessmentDetailsTv = assessmentDetailsTv;
    this.assessmentHeaderTv = assessmentHeaderTv;
    this.assessmentLayout = assessmentLayout;
    this.assessmentPopupLayout = assessmentPopupLayout;
    this.assessmentRecommendationTv = assessmentRecommendationTv;
    this.closeDialogButton = closeDialogButton;
    this.estimatedTimeHeader = estimatedTimeHeader;
    this.estimatedTimeTv = estimatedTimeTv;
    this.estimatedTimeV = estimatedTimeV;
    this.fileIcon = fileIcon;
    this.nextChapterBtn = nextChapterBtn;
    this.scoreHeader = scoreHeader;
    this.scoreTv = scoreTv;
    this.scoreV = scoreV;
    this.testKnowledgeHeader = testKnowledgeHeader;
    this.testKnowledgePopup = testKnowledgePopup;
    this.testKnowledgeText = testKnowledgeText;
    this.totalQuestionHeader = totalQuestionHeader;
    this.totalQuestionTv = totalQuestionTv;
    this.totalQuestionV = totalQuestionV;
  }

  /**
   * Abstract, so how a new Pair reaches the views is decided by the subclass.
   */
  public abstract void setPair(@Nullable Pair pair);

  @Nullable
  public Pair getPair() {
    // Returns null until setPair has been called, or after it was called with null.
    return mPair;
  }

  public abstract void setViewModel(@Nullable AssessmentPopUpViewModel viewModel);

  @Nullable
  public AssessmentPopUpViewModel getViewModel() {
    // Returns null until setViewModel has been called, or after it was called with null.
    return mViewModel;
  }

  @NonNull
  public static ThemisAssessmentPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemisAssessmentPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, the new view is added to root only when attachToRoot is true and
    // root is non-null.
    return ViewDataBinding.<ThemisAssessmentPopupActivityBinding>inflateInternal(inflater, com.garritec.R.layout.themis_assessment_popup_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ThemisAssessmentPopupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, for callers that add the root view
    // themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemisAssessmentPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThemisAssessmentPopupActivityBinding>inflateInternal(inflater, com.garritec.R.layout.themis_assessment_popup_activity, null, false, component);
  }

  public static ThemisAssessmentPopupActivityBinding bind(@NonNull View view) {
    // The view should be the root of a themis_assessment_popup_activity layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemisAssessmentPopupActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general bind result is cast to this type, so a view from a different layout does not
    // yield this binding.
    return (ThemisAssessmentPopupActivityBinding)bind(component, view, com.garritec.R.layout.themis_assessment_popup_activity);
  }
}
