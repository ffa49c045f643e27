/*
 * Exposes the views of the study guides progress layout as typed fields and holds one bindable
 * flag, isLoading, whose setter the implementing subclass provides. The static inflate overloads
 * create fragment_study_guides_list_with_progress and its binding in one step. The bind overloads
 * wrap a view tree that was already inflated from that layout. Overloads without a component
 * argument pass DataBindingUtil's default component, and once a binding exists callers set
 * isLoading to drive the progress bar.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Binding for fragment_study_guides_list_with_progress: the progress heading, the last visited
 * topic card and the list of study guide cards.
 */
public abstract class FragmentStudyGuidesListWithProgressBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the view the subclass located by id,
   * so it points at the same view for the life of the binding.
   */
  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final CustomTextView lastLevelSyllabusName;

  @NonNull
  public final CardView lastVisitedTopicCV;

  @NonNull
  public final CustomTextView pickUpWhereYouLeftOffTV;

  @NonNull
  public final CustomTextView uBookName;

  @NonNull
  public final CustomTextView uBookProgressHeading;

  @NonNull
  public final LinearLayout uBooksLayout;

  /**
   * Holds whatever was last passed to setIsLoading, including null; getIsLoading returns it
   * unchanged.
   */
  @Bindable
  protected ObservableBoolean mIsLoading;

  /**
   * The local field count sizes the base class's table of observed objects, one entry per
   * observable the subclass registers.
   */
  protected FragmentStudyGuidesListWithProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dataLayout, CustomTextView lastLevelSyllabusName,
      CardView lastVisitedTopicCV, CustomTextView pickUpWhereYouLeftOffTV,
      CustomTextView uBookName, CustomTextView uBookProgressHeading, LinearLayout uBooksLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayout = dataLayout;
    this.lastLevelSyllabusName = lastLevelSyllabusName;
    this.lastVisitedTopicCV = lastVisitedTopicCV;
    this.pickUpWhereYouLeftOffTV = pickUpWhereYouLeftOffTV;
    this.uBookName = uBookName;
    this.uBookProgressHeading = uBookProgressHeading;
    this.uBooksLayout = uBooksLayout;
  }

  /**
   * Implementations store the flag, mark it dirty and schedule a rebind; null is accepted and ends
   * up hiding the loader.
   */
  public abstract void setIsLoading(@Nullable ObservableBoolean isLoading);

  @Nullable
  public ObservableBoolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static FragmentStudyGuidesListWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyGuidesListWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyGuidesListWithProgressBinding>inflateInternal(inflater, R.layout.fragment_study_guides_list_with_progress, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root element are not
   * applied until the view is attached somewhere.
   */
  @NonNull
  public static FragmentStudyGuidesListWithProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyGuidesListWithProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyGuidesListWithProgressBinding>inflateInternal(inflater, R.layout.fragment_study_guides_list_with_progress, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout, when only the binding object is still
   * needed.
   */
  public static FragmentStudyGuidesListWithProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyGuidesListWithProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStudyGuidesListWithProgressBinding)bind(component, view, R.layout.fragment_study_guides_list_with_progress);
  }
}
