/*
 * Binds the lecture_slide_image_item layout and exposes its single ImageView as slideImageView.
 * The class holds no bindable variables, so callers set the image on that view themselves.
 * Instances come from the inflate factories or from bind on an existing root view. Overloads
 * without a component pass the library's default component and delegate to the ones that take it.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public abstract class LectureSlideImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView slideImageView;

  /**
   * slideImageView is a child already found in _root. _localFieldCount sets the number of
   * observable slots the base class keeps.
   */
  protected LectureSlideImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView slideImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slideImageView = slideImageView;
  }

  @NonNull
  public static LectureSlideImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: true adds the view to root, false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureSlideImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LectureSlideImageItemBinding>inflateInternal(inflater, R.layout.lecture_slide_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static LectureSlideImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureSlideImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters are applied until a container adds the
    // view.
    return ViewDataBinding.<LectureSlideImageItemBinding>inflateInternal(inflater, R.layout.lecture_slide_image_item, null, false, component);
  }

  public static LectureSlideImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LectureSlideImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a lecture_slide_image_item layout.
    return (LectureSlideImageItemBinding)bind(component, view, R.layout.lecture_slide_image_item);
  }
}
