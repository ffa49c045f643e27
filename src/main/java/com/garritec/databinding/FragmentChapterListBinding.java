/*
 * Exposes the views of the fragment_chapter_list layout (a RecyclerView, a LinearLayout and four
 * CustomTextViews) together with one bindable LecturesListViewModelKotlin variable. The view
 * fields are final and set once by the constructor. The view model sits in mLectureListViewModel,
 * which the getter reads and only a subclass's setLectureListViewModel writes. Instances come from
 * the inflate and bind factories, whose non-deprecated forms add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.LecturesListViewModelKotlin;

public abstract class FragmentChapterListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chapterListRecyclerView;

  @NonNull
  public final LinearLayout lectureTagLayout;

  @NonNull
  public final CustomTextView tvNew;

  @NonNull
  public final CustomTextView tvNewIcon;

  @NonNull
  public final CustomTextView tvUpdated;

  @NonNull
  public final CustomTextView tvUpdatedIcon;

  @Bindable
  protected LecturesListViewModelKotlin mLectureListViewModel;

  protected FragmentChapterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chapterListRecyclerView, LinearLayout lectureTagLayout, CustomTextView tvNew,
      CustomTextView tvNewIcon, CustomTextView tvUpdated, CustomTextView tvUpdatedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterListRecyclerView = chapterListRecyclerView;
    this.lectureTagLayout = lectureTagLayout;
    this.tvNew = tvNew;
    this.tvNewIcon = tvNewIcon;
    this.tvUpdated = tvUpdated;
    this.tvUpdatedIcon = tvUpdatedIcon;
  }

  /**
   * Left abstract so the implementing class stores the model and schedules its own rebind; null is
   * accepted and clears the model.
   */
  public abstract void setLectureListViewModel(@Nullable LecturesListViewModelKotlin lectureListViewModel);

  @Nullable
  public LecturesListViewModelKotlin getLectureListViewModel() {
    return mLectureListViewModel;
  }

  @NonNull
  public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_chapter_list under the given component; when attachToRoot is true, the new
    // tree is also added to root.
    return ViewDataBinding.<FragmentChapterListBinding>inflateInternal(inflater, R.layout.fragment_chapter_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree with no container layout
    // parameters.
    return ViewDataBinding.<FragmentChapterListBinding>inflateInternal(inflater, R.layout.fragment_chapter_list, null, false, component);
  }

  @NonNull
  public static FragmentChapterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChapterListBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from fragment_chapter_list; the cast holds only for that
    // layout.
    return (FragmentChapterListBinding)bind(component, view, R.layout.fragment_chapter_list);
  }
}
