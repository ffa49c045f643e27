/*
 * Gives typed access to the views of the study planner getting-started layout and holds four
 * bindable variables that drive it: two boolean flags, an observable end-date string and a study
 * planner view model. A concrete subclass supplies the setters for those variables, while this
 * class only stores the view references and reads the variables back. Instances come from the
 * static inflate or bind methods. The inflate methods build a new view hierarchy from the layout
 * resource, and the bind methods wrap a hierarchy that has already been inflated. The overloads
 * without a component argument delegate to the deprecated ones, passing DataBindingUtil's default
 * component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.StudyPlannerViewModel;

public abstract class FragmentStudyPlannerGettingStartedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allCardsLayout;

  @NonNull
  public final LinearLayout bottomSheetDynamicLayout;

  @NonNull
  public final CardView catchUpDayCV;

  @NonNull
  public final CustomTextView catchUpDayDescriptionTV;

  @NonNull
  public final CustomTextView catchUpDayTV;

  @NonNull
  public final CustomTextView catchUpDaysInfoIcon;

  @NonNull
  public final Button createPlanBtn;

  @NonNull
  public final CustomTextView customTextView2;

  @NonNull
  public final CardView daysAvailableCV;

  @NonNull
  public final LinearLayout daysAvailableDynamicLayout;

  @NonNull
  public final CustomTextView daysAvailableTV;

  @NonNull
  public final CardView daysNotAvailableCV;

  @NonNull
  public final CustomTextView daysNotAvailableDescriptionTV;

  @NonNull
  public final CustomTextView daysNotAvailableHeaderTV;

  @NonNull
  public final CustomTextView daysNotAvailableLabel;

  @NonNull
  public final CustomTextView daysNotAvailableTV;

  @NonNull
  public final CustomTextView endDateLabel;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final CustomTextView frequencyLabel;

  @NonNull
  public final CustomTextView frequencyTV;

  @NonNull
  public final ConstraintLayout gettingStartedRootLayout;

  @NonNull
  public final CustomTextView icon1;

  @NonNull
  public final CustomTextView icon2;

  @NonNull
  public final CustomTextView icon3;

  @NonNull
  public final CustomTextView icon4;

  @NonNull
  public final CustomTextView icon5;

  @NonNull
  public final CheckBox includeOverdueTasksCheckBox;

  @NonNull
  public final CustomTextView includeOverdueTasksTV;

  @NonNull
  public final CardView planDurationCV;

  @NonNull
  public final ConstraintLayout recalibratePlanOptionsLayout;

  @NonNull
  public final CustomTextView recalibratePlanTV;

  @NonNull
  public final CustomTextView resetToDefault;

  @NonNull
  public final CustomTextView restartOrSwitchPlanTV;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomTextView selectEndDateTV;

  @NonNull
  public final CustomTextView selectStartDateTV;

  @NonNull
  public final View separator2;

  @NonNull
  public final CustomTextView startDateLabel;

  @NonNull
  public final CardView studySpeedDayCV;

  @NonNull
  public final CustomTextView studySpeedDescriptionTV;

  @NonNull
  public final CustomTextView studySpeedTV;

  @NonNull
  public final LinearLayout taskTypeOptions;

  @NonNull
  public final ProgressBar timeNeededProgressBar;

  @NonNull
  public final CustomTextView timeNeededTV;

  @NonNull
  public final ConstraintLayout timeNeededToCompletePlanLayout;

  @NonNull
  public final View view2;

  @NonNull
  public final CustomTextView weekDayLabel;

  @NonNull
  public final CustomTextView weekDayTV;

  @Bindable
  protected boolean mIsMinimalConfiguration;

  @Bindable
  protected boolean mIsCustomPlan;

  /**
   * The end date is wrapped in an ObservableField, so its string can change inside the same field
   * object. Replacing the field object itself, or clearing it to null, goes through setEndDate.
   */
  @Bindable
  protected ObservableField<String> mEndDate;

  @Bindable
  protected StudyPlannerViewModel mViewModel;

  /**
   * Receives the root view and every view already located in the inflated hierarchy, in a fixed
   * parameter order that the caller must match. _localFieldCount is handed to the base class,
   * which uses it to size its tracking of observable local fields.
   */
  protected FragmentStudyPlannerGettingStartedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout allCardsLayout, LinearLayout bottomSheetDynamicLayout,
      CardView catchUpDayCV, CustomTextView catchUpDayDescriptionTV, CustomTextView catchUpDayTV,
      CustomTextView catchUpDaysInfoIcon, Button createPlanBtn, CustomTextView customTextView2,
      CardView daysAvailableCV, LinearLayout daysAvailableDynamicLayout,
      CustomTextView daysAvailableTV, CardView daysNotAvailableCV,
      CustomTextView daysNotAvailableDescriptionTV, CustomTextView daysNotAvailableHeaderTV,
      CustomTextView daysNotAvailableLabel, CustomTextView daysNotAvailableTV,
      CustomTextView endDateLabel, LinearLayout footerLayout, CustomTextView frequencyLabel,
      CustomTextView frequencyTV, ConstraintLayout gettingStartedRootLayout, CustomTextView icon1,
      CustomTextView icon2, CustomTextView icon3, CustomTextView icon4, CustomTextView icon5,
      CheckBox includeOverdueTasksCheckBox, CustomTextView includeOverdueTasksTV,
      CardView planDurationCV, ConstraintLayout recalibratePlanOptionsLayout,
      CustomTextView recalibratePlanTV, CustomTextView resetToDefault,
      CustomTextView restartOrSwitchPlanTV, ScrollView scrollView, CustomTextView selectEndDateTV,
      CustomTextView selectStartDateTV, View separator2, CustomTextView startDateLabel,
      CardView studySpeedDayCV, CustomTextView studySpeedDescriptionTV, CustomTextView studySpeedTV,
      LinearLayout taskTypeOptions, ProgressBar timeNeededProgressBar, CustomTextView timeNeededTV,
      ConstraintLayout timeNeededToCompletePlanLayout, View view2, CustomTextView weekDayLabel,
      CustomTextView weekDayTV) {
    // Java requires this call first, so the base class records the component and root before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.allCardsLayout = allCardsLayout;
    this.bottomSheetDynamicLayout = bottomSheetDynamicLayout;
    this.catchUpDayCV = catchUpDayCV;
    this.catchUpDayDescriptionTV = catchUpDayDescriptionTV;
    this.catchUpDayTV = catchUpDayTV;
    this.catchUpDaysInfoIcon = catchUpDaysInfoIcon;
    this.createPlanBtn = createPlanBtn;
    this.customTextView2 = customTextView2;
    this.daysAvailableCV = daysAvailableCV;
    this.daysAvailableDynamicLayout = daysAvailableDynamicLayout;
    this.daysAvailableTV = daysAvailableTV;
    this.daysNotAvailableCV = daysNotAvailableCV;
    this.daysNotAvailableDescriptionTV = daysNotAvailableDescriptionTV;
    this.daysNotAvailableHeaderTV = daysNotAvailableHeaderTV;
    this.daysNotAvailableLabel = daysNotAvailableLabel;
    this.daysNotAvailableTV = daysNotAvailableTV;
    this.endDateLabel = endDateLabel;
    this.footerLayout = footerLayout;
    this.frequencyLabel = frequencyLabel;
    this.frequencyTV = frequencyTV;
    this.gettingStartedRootLayout = gettingStartedRootLayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.includeOverdueTasksCheckBox = includeOverdueTasksCheckBox;
    this.includeOverdueTasksTV = includeOverdueTasksTV;
    this.planDurationCV = planDurationCV;
    this.recalibratePlanOptionsLayout = recalibratePlanOptionsLayout;
    this.recalibratePlanTV = recalibratePlanTV;
    this.resetToDefault = resetToDefault;
    this.restartOrSwitchPlanTV = restartOrSwitchPlanTV;
    this.scrollView = scrollView;
    this.selectEndDateTV = selectEndDateTV;
    this.selectStartDateTV = selectStartDateTV;
    this.separator2 = separator2;
    this.startDateLabel = startDateLabel;
    this.studySpeedDayCV = studySpeedDayCV;
    this.studySpeedDescriptionTV = studySpeedDescriptionTV;
    this.studySpeedTV = studySpeedTV;
    this.taskTypeOptions = taskTypeOptions;
    this.timeNeededProgressBar = timeNeededProgressBar;
    this.timeNeededTV = timeNeededTV;
    this.timeNeededToCompletePlanLayout = timeNeededToCompletePlanLayout;
    this.view2 = view2;
    this.weekDayLabel = weekDayLabel;
    this.weekDayTV = weekDayTV;
  }

  public abstract void setIsMinimalConfiguration(boolean isMinimalConfiguration);

  /**
   * Returns whatever the subclass setter last stored, or false if no setter has run yet.
   */
  public boolean getIsMinimalConfiguration() {
    return mIsMinimalConfiguration;
  }

  public abstract void setIsCustomPlan(boolean isCustomPlan);

  /**
   * As with the minimal-configuration flag, this reads the stored value back without recomputing
   * it, and it is false until set.
   */
  public boolean getIsCustomPlan() {
    return mIsCustomPlan;
  }

  public abstract void setEndDate(@Nullable ObservableField<String> endDate);

  @Nullable
  public ObservableField<String> getEndDate() {
    // Returns null if setEndDate was never called or was last called with null.
    return mEndDate;
  }

  public abstract void setViewModel(@Nullable StudyPlannerViewModel viewModel);

  @Nullable
  public StudyPlannerViewModel getViewModel() {
    // Returns null until a view model is supplied, so callers must handle that case.
    return mViewModel;
  }

  @NonNull
  public static FragmentStudyPlannerGettingStartedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was registered with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudyPlannerGettingStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id with the usual LayoutInflater rules. With attachToRoot true
    // the new view is added to root. With a non-null root and false, root only supplies layout
    // parameters. With a null root the parameters are not resolved against any parent.
    return ViewDataBinding.<FragmentStudyPlannerGettingStartedBinding>inflateInternal(inflater, R.layout.fragment_study_planner_getting_started, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudyPlannerGettingStartedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached hierarchy, again using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudyPlannerGettingStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the inflated view has no parent and the caller
    // must add it somewhere itself.
    return ViewDataBinding.<FragmentStudyPlannerGettingStartedBinding>inflateInternal(inflater, R.layout.fragment_study_planner_getting_started, null, false, component);
  }

  @NonNull
  public static FragmentStudyPlannerGettingStartedBinding bind(@NonNull View view) {
    // Wraps a view hierarchy that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudyPlannerGettingStartedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the given view. The cast narrows the result to
    // this class, so the view must come from this layout.
    return (FragmentStudyPlannerGettingStartedBinding)bind(component, view, R.layout.fragment_study_planner_getting_started);
  }
}
