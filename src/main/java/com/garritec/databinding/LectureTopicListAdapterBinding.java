/*
 * Declares the view fields and four nullable Boolean variables for a lecture topic row layout,
 * plus static factories that inflate or bind that layout. The constructor only stores the view
 * references it is given. The abstract setters leave it to a subclass to record a value, mark it
 * dirty and schedule a rebind, while the getters just return the stored field.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class LectureTopicListAdapterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout chapterItemLayout;

  @NonNull
  public final View chapterItemSeparator;

  @NonNull
  public final CustomTextView chapterName;

  @NonNull
  public final CustomTextView expandCollapseIcon;

  @NonNull
  public final CustomTextView lockLectureIcon;

  @NonNull
  public final LinearLayout topicItemLayout;

  @NonNull
  public final CustomTextView topicName;

  /**
   * Null until set; the implementation unboxes a null Boolean as false when it applies the values
   * to views.
   */
  @Bindable
  protected Boolean mIsLectureLocked;

  @Bindable
  protected Boolean mIsChapterExpanded;

  @Bindable
  protected Boolean mIsCurrentPlayingVideo;

  @Bindable
  protected Boolean mIsLectureViewed;

  protected LectureTopicListAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chapterItemLayout, View chapterItemSeparator, CustomTextView chapterName,
      CustomTextView expandCollapseIcon, CustomTextView lockLectureIcon,
      LinearLayout topicItemLayout, CustomTextView topicName) {
    // _localFieldCount is how many observable fields the binding can register listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterItemLayout = chapterItemLayout;
    this.chapterItemSeparator = chapterItemSeparator;
    this.chapterName = chapterName;
    this.expandCollapseIcon = expandCollapseIcon;
    this.lockLectureIcon = lockLectureIcon;
    this.topicItemLayout = topicItemLayout;
    this.topicName = topicName;
  }

  /**
   * Abstract so the subclass can flag the change for the next binding pass; assigning
   * mIsLectureLocked directly would not mark anything dirty.
   */
  public abstract void setIsLectureLocked(@Nullable Boolean isLectureLocked);

  @Nullable
  public Boolean getIsLectureLocked() {
    return mIsLectureLocked;
  }

  public abstract void setIsChapterExpanded(@Nullable Boolean isChapterExpanded);

  @Nullable
  public Boolean getIsChapterExpanded() {
    return mIsChapterExpanded;
  }

  public abstract void setIsCurrentPlayingVideo(@Nullable Boolean isCurrentPlayingVideo);

  @Nullable
  public Boolean getIsCurrentPlayingVideo() {
    return mIsCurrentPlayingVideo;
  }

  public abstract void setIsLectureViewed(@Nullable Boolean isLectureViewed);

  @Nullable
  public Boolean getIsLectureViewed() {
    return mIsLectureViewed;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters and the returned view is not added to it.
   */
  @NonNull
  public static LectureTopicListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureTopicListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.lecture_topic_list_adapter and returns the binding created
    // for it, cast to this type.
    return ViewDataBinding.<LectureTopicListAdapterBinding>inflateInternal(inflater, R.layout.lecture_topic_list_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static LectureTopicListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureTopicListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters on the layout's root element are dropped.
    return ViewDataBinding.<LectureTopicListAdapterBinding>inflateInternal(inflater, R.layout.lecture_topic_list_adapter, null, false, component);
  }

  @NonNull
  public static LectureTopicListAdapterBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureTopicListAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LectureTopicListAdapterBinding)bind(component, view, R.layout.lecture_topic_list_adapter);
  }
}
