/*
 * Exposes the delete and download text views and the progress bar of the lecture download-icons
 * layout, plus a bindable Lecture that a subclass applies in setLecture. The inflate overloads
 * without a component forward to deprecated ones using the default component, which inflate
 * download_icons_layout through inflateInternal. bind wraps a view of that layout that is already
 * inflated.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.Lecture;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class DownloadIconsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView deleteLecture;

  @NonNull
  public final CustomTextView downloadLecture;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the last Lecture passed to setLecture; getLecture returns it, and it may be null.
   */
  @Bindable
  protected Lecture mLecture;

  /**
   * The view fields are set once here and are final, so they keep pointing at the views of the
   * tree this binding was made from.
   */
  protected DownloadIconsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView deleteLecture, CustomTextView downloadLecture, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteLecture = deleteLecture;
    this.downloadLecture = downloadLecture;
    this.progressBar = progressBar;
  }

  public abstract void setLecture(@Nullable Lecture Lecture);

  @Nullable
  public Lecture getLecture() {
    return mLecture;
  }

  @NonNull
  public static DownloadIconsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadIconsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<DownloadIconsLayoutBinding>inflateInternal(inflater, R.layout.download_icons_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadIconsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadIconsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view has no layout parameters from a container
    // until the caller adds it.
    return ViewDataBinding.<DownloadIconsLayoutBinding>inflateInternal(inflater, R.layout.download_icons_layout, null, false, component);
  }

  public static DownloadIconsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadIconsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DownloadIconsLayoutBinding)bind(component, view, R.layout.download_icons_layout);
  }
}
