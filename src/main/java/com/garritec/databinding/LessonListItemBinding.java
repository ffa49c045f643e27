/*
 * Declares the typed binding for the lesson_list_item layout: five text views exposed as final
 * fields that the subclass constructor sets once, plus static factories that inflate the layout or
 * bind a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class LessonListItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView lessonDescTv;

  @NonNull
  public final CustomTextView lessonTv;

  @NonNull
  public final CustomTextView noteDescTv;

  @NonNull
  public final CustomTextView noteTv;

  @NonNull
  public final CustomTextView sectionTv;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks; it is handed
   * straight to ViewDataBinding.
   */
  protected LessonListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView lessonDescTv, CustomTextView lessonTv, CustomTextView noteDescTv,
      CustomTextView noteTv, CustomTextView sectionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lessonDescTv = lessonDescTv;
    this.lessonTv = lessonTv;
    this.noteDescTv = noteDescTv;
    this.noteTv = noteTv;
    this.sectionTv = sectionTv;
  }

  @NonNull
  public static LessonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root but attaches only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LessonListItemBinding>inflateInternal(inflater, R.layout.lesson_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LessonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LessonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LessonListItemBinding>inflateInternal(inflater, R.layout.lesson_list_item, null, false, component);
  }

  public static LessonListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LessonListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view as lesson_list_item and narrows the result to this type.
    return (LessonListItemBinding)bind(component, view, R.layout.lesson_list_item);
  }
}
