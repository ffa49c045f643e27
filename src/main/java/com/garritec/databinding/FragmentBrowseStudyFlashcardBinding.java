/*
 * Gives typed access to the two identified views of the fragment_browse_study_flashcard layout, a
 * TabLayout and a FrameLayout, which are captured once when the binding is built. Callers get an
 * instance from the static factories: the inflate overloads build the view tree from the layout,
 * and bind wraps a view that already exists. Each non-deprecated factory fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which hands the
 * layout id to ViewDataBinding.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;

public abstract class FragmentBrowseStudyFlashcardBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout browseStudyTabLayout;

  @NonNull
  public final FrameLayout secondContainerBody;

  /**
   * Subclasses pass in views already found in the tree, and the fields are final, so they stay the
   * same for the life of the binding.
   */
  protected FragmentBrowseStudyFlashcardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout browseStudyTabLayout, FrameLayout secondContainerBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseStudyTabLayout = browseStudyTabLayout;
    this.secondContainerBody = secondContainerBody;
  }

  @NonNull
  public static FragmentBrowseStudyFlashcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrowseStudyFlashcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters and attachToRoot decides whether the
    // new tree is also added to it.
    return ViewDataBinding.<FragmentBrowseStudyFlashcardBinding>inflateInternal(inflater, R.layout.fragment_browse_study_flashcard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrowseStudyFlashcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrowseStudyFlashcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root, so the new tree gets no layout parameters from a container.
    return ViewDataBinding.<FragmentBrowseStudyFlashcardBinding>inflateInternal(inflater, R.layout.fragment_browse_study_flashcard, null, false, component);
  }

  @NonNull
  public static FragmentBrowseStudyFlashcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrowseStudyFlashcardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the top of a tree inflated from this same layout.
    return (FragmentBrowseStudyFlashcardBinding)bind(component, view, R.layout.fragment_browse_study_flashcard);
  }
}
