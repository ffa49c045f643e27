/*
 * Declares typed references to the study planner's add-task bottom sheet views and a bindable
 * ObservableBoolean named isLoading. The factories inflate or bind
 * R.layout.activity_study_planner_add_task_bottom_sheet through ViewDataBinding, with the
 * no-component overloads passing DataBindingUtil.getDefaultComponent(). The constructor assigns
 * each view parameter to its same-named final field, so the view set is fixed once the binding
 * exists. Storing isLoading is left to the abstract setIsLoading, while getIsLoading returns the
 * last stored value.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Abstract: instances are obtained only through the static inflate and bind factories.
 */
public abstract class ActivityStudyPlannerAddTaskBottomSheetBinding extends ViewDataBinding {
  public final CustomTextView backButton;

  /**
   * Typed as plain View because only base View behaviour is exposed for this element, as with the
   * separators.
   */
  public final View bottomSheetBar;

  public final CustomTextView catchUpDaysIcon;

  public final ConstraintLayout catchUpDaysLayout;

  public final CustomTextView clearEndDateSelection;

  public final CustomTextView closeButton;

  public final ConstraintLayout commonMultiSelectWithHeaderLayout;

  public final ConstraintLayout dateSelectionLayout;

  public final LinearLayout durationLayout;

  public final CustomTextView durationTv;

  public final CustomTextView endDateLabel;

  public final CustomTextView focusTimeIcon;

  public final LinearLayout focusTimeLayout;

  public final LinearLayout footerLayout;

  public final ImageView frequencyAnglesUpDownIcon;

  public final CustomTextView frequencyLabel;

  public final CustomTextView frequencyValueTV;

  public final CustomTextView headerIcon;

  public final ConstraintLayout headerLayout;

  public final CustomTextView headerTitle;

  public final CustomTextView icon1;

  public final AppCompatCheckBox includeOffDaysCheckBox;

  public final FrameLayout mainContainer;

  public final CustomTextView mainHeaderTitle;

  public final Button nextButton;

  /**
   * Exposed so the owning screen can attach its own adapter and layout manager; nothing here
   * configures it.
   */
  public final RecyclerView recyclerView;

  public final CustomTextView sectionIcon;

  public final LinearLayout sectionSelectionDynamicLayout;

  public final CustomTextView sectionSelectionHeader;

  public final ConstraintLayout sectionSelectionLayout;

  public final CustomTextView selectEndDateTV;

  public final CustomTextView selectStartDateTV;

  public final View separator2;

  public final View separator3;

  public final View separator4;

  public final CustomTextView startDateLabel;

  public final View startDateSeparator;

  public final CustomTextView tagIcon;

  public final CustomTextView targetIcon;

  public final ConstraintLayout taskNameAndTypeSelectionLayout;

  /**
   * Exposed directly so callers can read or watch the typed task name without going through
   * taskNameInputLayout.
   */
  public final EditText taskNameEditText;

  public final TextInputLayout taskNameInputLayout;

  public final CustomTextView taskNameTv;

  public final CustomTextView taskTargetDescriptionLabel;

  public final ConstraintLayout taskTargetDetailsLayout;

  public final CustomTextView taskTargetErrorTV;

  public final CustomTextView taskTargetLabel;

  public final ConstraintLayout taskTargetLayout;

  public final CustomTextView taskTargetValue;

  public final LinearLayout taskTypeDynamicLayout;

  public final CustomTextView taskTypeHeader;

  public final CustomTextView taskTypeTagIcon;

  public final ImageView weekDayAnglesUpDownIcon;

  public final CustomTextView weekDayLabel;

  public final CustomTextView weekDayValuesTV;

  /**
   * Written only by a subclass's setIsLoading; this class never reads it except in getIsLoading.
   */
  @Bindable
  protected ObservableBoolean mIsLoading;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable slots; the long
   * view list must arrive in exactly this order, because each argument is assigned to the field of
   * the same name.
   */
  protected ActivityStudyPlannerAddTaskBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView backButton, View bottomSheetBar,
      CustomTextView catchUpDaysIcon, ConstraintLayout catchUpDaysLayout,
      CustomTextView clearEndDateSelection, CustomTextView closeButton,
      ConstraintLayout commonMultiSelectWithHeaderLayout, ConstraintLayout dateSelectionLayout,
      LinearLayout durationLayout, CustomTextView durationTv, CustomTextView endDateLabel,
      CustomTextView focusTimeIcon, LinearLayout focusTimeLayout, LinearLayout footerLayout,
      ImageView frequencyAnglesUpDownIcon, CustomTextView frequencyLabel,
      CustomTextView frequencyValueTV, CustomTextView headerIcon, ConstraintLayout headerLayout,
      CustomTextView headerTitle, CustomTextView icon1, AppCompatCheckBox includeOffDaysCheckBox,
      FrameLayout mainContainer, CustomTextView mainHeaderTitle, Button nextButton,
      RecyclerView recyclerView, CustomTextView sectionIcon,
      LinearLayout sectionSelectionDynamicLayout, CustomTextView sectionSelectionHeader,
      ConstraintLayout sectionSelectionLayout, CustomTextView selectEndDateTV,
      CustomTextView selectStartDateTV, View separator2, View separator3, View separator4,
      CustomTextView startDateLabel, View startDateSeparator, CustomTextView tagIcon,
      CustomTextView targetIcon, ConstraintLayout taskNameAndTypeSelectionLayout,
      EditText taskNameEditText, TextInputLayout taskNameInputLayout, CustomTextView taskNameTv,
      CustomTextView taskTargetDescriptionLabel, ConstraintLayout taskTargetDetailsLayout,
      CustomTextView taskTargetErrorTV, CustomTextView taskTargetLabel,
      ConstraintLayout taskTargetLayout, CustomTextView taskTargetValue,
      LinearLayout taskTypeDynamicLayout, CustomTextView taskTypeHeader,
      CustomTextView taskTypeTagIcon, ImageView weekDayAnglesUpDownIcon,
      CustomTextView weekDayLabel, CustomTextView weekDayValuesTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomSheetBar = bottomSheetBar;
    this.catchUpDaysIcon = catchUpDaysIcon;
    this.catchUpDaysLayout = catchUpDaysLayout;
    this.clearEndDateSelection = clearEndDateSelection;
    this.closeButton = closeButton;
    this.commonMultiSelectWithHeaderLayout = commonMultiSelectWithHeaderLayout;
    this.dateSelectionLayout = dateSelectionLayout;
    this.durationLayout = durationLayout;
    this.durationTv = durationTv;
    this.endDateLabel = endDateLabel;
    this.focusTimeIcon = focusTimeIcon;
    this.focusTimeLayout = focusTimeLayout;
    this.footerLayout = footerLayout;
    this.frequencyAnglesUpDownIcon = frequencyAnglesUpDownIcon;
    this.frequencyLabel = frequencyLabel;
    this.frequencyValueTV = frequencyValueTV;
    this.headerIcon = headerIcon;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.icon1 = icon1;
    this.includeOffDaysCheckBox = includeOffDaysCheckBox;
    this.mainContainer = mainContainer;
    this.mainHeaderTitle = mainHeaderTitle;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.sectionIcon = sectionIcon;
    this.sectionSelectionDynamicLayout = sectionSelectionDynamicLayout;
    this.sectionSelectionHeader = sectionSelectionHeader;
    this.sectionSelectionLayout = sectionSelectionLayout;
    this.selectEndDateTV = selectEndDateTV;
    this.selectStartDateTV = selectStartDateTV;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.startDateLabel = startDateLabel;
    this.startDateSeparator = startDateSeparator;
    this.tagIcon = tagIcon;
    this.targetIcon = targetIcon;
    this.taskNameAndTypeSelectionLayout = taskNameAndTypeSelectionLayout;
    this.taskNameEditText = taskNameEditText;
    this.taskNameInputLayout = taskNameInputLayout;
    this.taskNameTv = taskNameTv;
    this.taskTargetDescriptionLabel = taskTargetDescriptionLabel;
    this.taskTargetDetailsLayout = taskTargetDetailsLayout;
    this.taskTargetErrorTV = taskTargetErrorTV;
    this.taskTargetLabel = taskTargetLabel;
    this.taskTargetLayout = taskTargetLayout;
    this.taskTargetValue = taskTargetValue;
    this.taskTypeDynamicLayout = taskTypeDynamicLayout;
    this.taskTypeHeader = taskTypeHeader;
    this.taskTypeTagIcon = taskTypeTagIcon;
    this.weekDayAnglesUpDownIcon = weekDayAnglesUpDownIcon;
    this.weekDayLabel = weekDayLabel;
    this.weekDayValuesTV = weekDayValuesTV;
  }

  /**
   * root may be null; when attachToRoot is true and root is given, the inflated sheet is added to
   * root as LayoutInflater does it.
   */
  public static ActivityStudyPlannerAddTaskBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudyPlannerAddTaskBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStudyPlannerAddTaskBottomSheetBinding>inflateInternal(inflater, R.layout.activity_study_planner_add_task_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Produces a detached layout, because the two-argument overload passes a null parent and false.
   */
  public static ActivityStudyPlannerAddTaskBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudyPlannerAddTaskBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudyPlannerAddTaskBottomSheetBinding>inflateInternal(inflater, R.layout.activity_study_planner_add_task_bottom_sheet, null, false, component);
  }

  /**
   * view must be the root of an already inflated add-task bottom sheet layout, or the cast below
   * does not hold.
   */
  public static ActivityStudyPlannerAddTaskBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStudyPlannerAddTaskBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityStudyPlannerAddTaskBottomSheetBinding)bind(component, view, R.layout.activity_study_planner_add_task_bottom_sheet);
  }

  /**
   * Abstract so the implementing subclass can also mark the binding dirty and request a rebind
   * when the flag object changes.
   */
  public abstract void setIsLoading(@Nullable ObservableBoolean isLoading);

  /**
   * Returns null until setIsLoading has stored a value; the caller gets the same
   * ObservableBoolean, so calling set on it changes the flag the layout observes.
   */
  @Nullable
  public ObservableBoolean getIsLoading() {
    return mIsLoading;
  }
}
