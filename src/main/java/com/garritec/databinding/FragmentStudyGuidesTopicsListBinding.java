/*
 * Exposes the views of the study guide topics layout as typed fields: the SearchView, its
 * underline view, a no-results message and the topics RecyclerView. It also holds a bindable
 * isLoading flag whose setter the implementing subclass provides. The inflate overloads create
 * fragment_study_guides_topics_list together with its binding, and the bind overloads wrap a view
 * that is already inflated. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Binding for fragment_study_guides_topics_list: the topic search bar and the list of topics.
 */
public abstract class FragmentStudyGuidesTopicsListBinding extends ViewDataBinding {
  /**
   * All four view fields are final and set once in the constructor, so they keep pointing at the
   * same views across every rebind.
   */
  @NonNull
  public final CustomTextView noSearchResultsErrorMsg;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View searchViewUnderline;

  @NonNull
  public final RecyclerView topicsRecyclerView;

  /**
   * Stores whatever was last passed to setIsLoading, null included; getIsLoading hands it back
   * unchanged.
   */
  @Bindable
  protected ObservableBoolean mIsLoading;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the implementing subclass
   * passes 1, for the isLoading flag.
   */
  protected FragmentStudyGuidesTopicsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView noSearchResultsErrorMsg, SearchView searchView,
      View searchViewUnderline, RecyclerView topicsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noSearchResultsErrorMsg = noSearchResultsErrorMsg;
    this.searchView = searchView;
    this.searchViewUnderline = searchViewUnderline;
    this.topicsRecyclerView = topicsRecyclerView;
  }

  /**
   * The implementation records the new flag object and schedules a rebind that updates the
   * progress bar's visibility.
   */
  public abstract void setIsLoading(@Nullable ObservableBoolean isLoading);

  @Nullable
  public ObservableBoolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * attachToRoot true adds the inflated root to root; false only borrows root's layout parameters.
   */
  @NonNull
  public static FragmentStudyGuidesTopicsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyGuidesTopicsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyGuidesTopicsListBinding>inflateInternal(inflater, R.layout.fragment_study_guides_topics_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudyGuidesTopicsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyGuidesTopicsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout parameters on the layout's root
    // element are not applied here.
    return ViewDataBinding.<FragmentStudyGuidesTopicsListBinding>inflateInternal(inflater, R.layout.fragment_study_guides_topics_list, null, false, component);
  }

  /**
   * For a view already inflated from this layout; only the binding object is created around it.
   */
  public static FragmentStudyGuidesTopicsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyGuidesTopicsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStudyGuidesTopicsListBinding)bind(component, view, R.layout.fragment_study_guides_topics_list);
  }
}
