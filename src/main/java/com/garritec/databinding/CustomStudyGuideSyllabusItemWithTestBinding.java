/*
 * Exposes the views of the custom_study_guide_syllabus_item_with_test layout as typed final fields
 * and holds the Syllabus that fills them. Callers get an instance from one of the static inflate
 * overloads, which create the layout, or from bind, which wraps a view already inflated from it.
 * The overloads without a component argument forward to the deprecated ones with DataBindingUtil's
 * default component. The concrete subclass supplies setSyllabus and turns the stored Syllabus into
 * text, colors and visibility on these views when its bindings run.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.Syllabus;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Data binding for the custom_study_guide_syllabus_item_with_test layout.
 */
public abstract class CustomStudyGuideSyllabusItemWithTestBinding extends ViewDataBinding {
  /**
   * Each public view field is non-null and is fixed once, at construction, from the inflated
   * layout.
   */
  @NonNull
  public final ConstraintLayout assessmentDetailsLayout;

  @NonNull
  public final CustomTextView assessmentName;

  @NonNull
  public final CustomTextView assessmentPercentageScored;

  @NonNull
  public final ImageView assessmentStatsProgressBar;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final CustomTextView expandCollapseIcon;

  @NonNull
  public final CustomTextView newTag;

  @NonNull
  public final LinearLayout newTagInfoLayout;

  @NonNull
  public final CustomTextView progressIcon;

  @NonNull
  public final CustomTextView startAssessment;

  @NonNull
  public final ConstraintLayout syllabusInfoLayout;

  @NonNull
  public final CustomTextView syllabusName;

  @NonNull
  public final CustomTextView totalAssessmentCount;

  @Bindable
  protected Syllabus mSyllabus;

  /**
   * Stores each view the subclass pulled from the mapped layout; _localFieldCount sets how many
   * observable slots the base class tracks, and the subclass passes 1.
   */
  protected CustomStudyGuideSyllabusItemWithTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout assessmentDetailsLayout,
      CustomTextView assessmentName, CustomTextView assessmentPercentageScored,
      ImageView assessmentStatsProgressBar, View dividerLine, CustomTextView expandCollapseIcon,
      CustomTextView newTag, LinearLayout newTagInfoLayout, CustomTextView progressIcon,
      CustomTextView startAssessment, ConstraintLayout syllabusInfoLayout,
      CustomTextView syllabusName, CustomTextView totalAssessmentCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentDetailsLayout = assessmentDetailsLayout;
    this.assessmentName = assessmentName;
    this.assessmentPercentageScored = assessmentPercentageScored;
    this.assessmentStatsProgressBar = assessmentStatsProgressBar;
    this.dividerLine = dividerLine;
    this.expandCollapseIcon = expandCollapseIcon;
    this.newTag = newTag;
    this.newTagInfoLayout = newTagInfoLayout;
    this.progressIcon = progressIcon;
    this.startAssessment = startAssessment;
    this.syllabusInfoLayout = syllabusInfoLayout;
    this.syllabusName = syllabusName;
    this.totalAssessmentCount = totalAssessmentCount;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; null is accepted and
   * leaves the views on default values.
   */
  public abstract void setSyllabus(@Nullable Syllabus syllabus);

  @Nullable
  public Syllabus getSyllabus() {
    // Returns the stored reference as set, even if the views have not yet been rebound to it.
    return mSyllabus;
  }

  @NonNull
  public static CustomStudyGuideSyllabusItemWithTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomStudyGuideSyllabusItemWithTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CustomStudyGuideSyllabusItemWithTestBinding>inflateInternal(inflater, R.layout.custom_study_guide_syllabus_item_with_test, root, attachToRoot, component);
  }

  @NonNull
  public static CustomStudyGuideSyllabusItemWithTestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomStudyGuideSyllabusItemWithTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no layout parameters
    // from a container.
    return ViewDataBinding.<CustomStudyGuideSyllabusItemWithTestBinding>inflateInternal(inflater, R.layout.custom_study_guide_syllabus_item_with_test, null, false, component);
  }

  public static CustomStudyGuideSyllabusItemWithTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomStudyGuideSyllabusItemWithTestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one, casting the
    // base result to this type.
    return (CustomStudyGuideSyllabusItemWithTestBinding)bind(component, view, R.layout.custom_study_guide_syllabus_item_with_test);
  }
}
