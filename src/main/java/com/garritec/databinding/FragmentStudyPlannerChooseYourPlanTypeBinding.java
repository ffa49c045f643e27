/*
 * Holds typed references to the views of the plan type selection layout, plus two bindable values:
 * a map from String to Double and a StudyPlannerChooseYourPlanTypeViewModel. The subclass passes
 * the located views into the constructor and implements both setters, while the getters only read
 * back the protected fields. Static factories either inflate the layout or attach to an existing
 * view, and each ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout resource. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.StudyPlannerChooseYourPlanTypeViewModel;

import java.util.HashMap;

public abstract class FragmentStudyPlannerChooseYourPlanTypeBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnArrowDownCurriculum;

  @NonNull
  public final CustomTextView btnArrowDownCustom;

  @NonNull
  public final CustomTextView btnArrowDownFlex;

  @NonNull
  public final RadioButton btnCurriculumPlan;

  @NonNull
  public final RadioButton btnCustomPlan;

  @NonNull
  public final RadioButton btnFlexPlan;

  @NonNull
  public final AppCompatButton btnGetStarted;

  @NonNull
  public final ConstraintLayout curriculumPlanHeaderLayout;

  @NonNull
  public final LinearLayout curriculumPlanHideLayout;

  @NonNull
  public final CardView curriculumPlanTypeCardView;

  @NonNull
  public final LinearLayout customPlanHideLayout;

  @NonNull
  public final CardView customPlanTypeCardView;

  @NonNull
  public final LinearLayout flexPlanHideLayout;

  @NonNull
  public final CardView flexPlanTypeCardView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout studyPlannerMainLayout;

  @NonNull
  public final LinearLayout taskTypeOptionsLayoutForCurriculum;

  @NonNull
  public final LinearLayout taskTypeOptionsLayoutForFlex;

  @NonNull
  public final CustomTextView txtChooseYourPlanType;

  @NonNull
  public final CustomTextView txtCurriculumPlan;

  @NonNull
  public final CustomTextView txtCustomPlan;

  @NonNull
  public final CustomTextView txtFlexPlan;

  @NonNull
  public final CustomTextView txtRequiredHoursForCrPlan;

  @NonNull
  public final CustomTextView txtRequiredHoursForFlexPlan;

  /**
   * Bindable value that stays null until setStudyPace runs; getStudyPace hands back this same map
   * reference rather than a copy.
   */
  @Bindable
  protected HashMap<String, Double> mStudyPace;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected StudyPlannerChooseYourPlanTypeViewModel mViewModel;

  /**
   * Stores views already found in the inflated tree; the fields are final, so the set of views is
   * fixed for the binding's lifetime while the two bindable values may change.
   */
  protected FragmentStudyPlannerChooseYourPlanTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView btnArrowDownCurriculum,
      CustomTextView btnArrowDownCustom, CustomTextView btnArrowDownFlex,
      RadioButton btnCurriculumPlan, RadioButton btnCustomPlan, RadioButton btnFlexPlan,
      AppCompatButton btnGetStarted, ConstraintLayout curriculumPlanHeaderLayout,
      LinearLayout curriculumPlanHideLayout, CardView curriculumPlanTypeCardView,
      LinearLayout customPlanHideLayout, CardView customPlanTypeCardView,
      LinearLayout flexPlanHideLayout, CardView flexPlanTypeCardView, LinearLayout loadingLayout,
      ScrollView scrollView, ConstraintLayout studyPlannerMainLayout,
      LinearLayout taskTypeOptionsLayoutForCurriculum, LinearLayout taskTypeOptionsLayoutForFlex,
      CustomTextView txtChooseYourPlanType, CustomTextView txtCurriculumPlan,
      CustomTextView txtCustomPlan, CustomTextView txtFlexPlan,
      CustomTextView txtRequiredHoursForCrPlan, CustomTextView txtRequiredHoursForFlexPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnArrowDownCurriculum = btnArrowDownCurriculum;
    this.btnArrowDownCustom = btnArrowDownCustom;
    this.btnArrowDownFlex = btnArrowDownFlex;
    this.btnCurriculumPlan = btnCurriculumPlan;
    this.btnCustomPlan = btnCustomPlan;
    this.btnFlexPlan = btnFlexPlan;
    this.btnGetStarted = btnGetStarted;
    this.curriculumPlanHeaderLayout = curriculumPlanHeaderLayout;
    this.curriculumPlanHideLayout = curriculumPlanHideLayout;
    this.curriculumPlanTypeCardView = curriculumPlanTypeCardView;
    this.customPlanHideLayout = customPlanHideLayout;
    this.customPlanTypeCardView = customPlanTypeCardView;
    this.flexPlanHideLayout = flexPlanHideLayout;
    this.flexPlanTypeCardView = flexPlanTypeCardView;
    this.loadingLayout = loadingLayout;
    this.scrollView = scrollView;
    this.studyPlannerMainLayout = studyPlannerMainLayout;
    this.taskTypeOptionsLayoutForCurriculum = taskTypeOptionsLayoutForCurriculum;
    this.taskTypeOptionsLayoutForFlex = taskTypeOptionsLayoutForFlex;
    this.txtChooseYourPlanType = txtChooseYourPlanType;
    this.txtCurriculumPlan = txtCurriculumPlan;
    this.txtCustomPlan = txtCustomPlan;
    this.txtFlexPlan = txtFlexPlan;
    this.txtRequiredHoursForCrPlan = txtRequiredHoursForCrPlan;
    this.txtRequiredHoursForFlexPlan = txtRequiredHoursForFlexPlan;
  }

  /**
   * Abstract so the subclass decides how the map is stored and when dependent views refresh; the
   * annotation allows a null map.
   */
  public abstract void setStudyPace(@Nullable HashMap<String, Double> studyPace);

  @Nullable
  public HashMap<String, Double> getStudyPace() {
    // Because the returned map is the stored one, editing it changes what the binding holds
    // without a call to setStudyPace.
    return mStudyPace;
  }

  /**
   * Abstract in the same way as setStudyPace; the two values are set independently and either may
   * be null.
   */
  public abstract void setViewModel(
      @Nullable StudyPlannerChooseYourPlanTypeViewModel viewModel);

  @Nullable
  public StudyPlannerChooseYourPlanTypeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root, if given, only
   * provides layout parameters.
   */
  @NonNull
  public static FragmentStudyPlannerChooseYourPlanTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit binding component; root may be null, and then nothing
   * is attached.
   */
  @NonNull
  @Deprecated
  public static FragmentStudyPlannerChooseYourPlanTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyPlannerChooseYourPlanTypeBinding>inflateInternal(inflater, R.layout.fragment_study_planner_choose_your_plan_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudyPlannerChooseYourPlanTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the result is never attached and the caller must add
    // binding.getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyPlannerChooseYourPlanTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyPlannerChooseYourPlanTypeBinding>inflateInternal(inflater, R.layout.fragment_study_planner_choose_your_plan_type, null, false, component);
  }

  @NonNull
  public static FragmentStudyPlannerChooseYourPlanTypeBinding bind(@NonNull View view) {
    // The view must be the root of a view inflated from this same layout, since bind is keyed to
    // that layout resource and its result is cast to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyPlannerChooseYourPlanTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentStudyPlannerChooseYourPlanTypeBinding)bind(component, view, R.layout.fragment_study_planner_choose_your_plan_type);
  }
}
