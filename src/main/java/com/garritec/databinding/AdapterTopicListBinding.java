/*
 * Declares the binding for the adapter_topic_list layout: it holds five view references from that
 * layout and four nullable Boolean variables (active chapter, active topic, expanded, locked),
 * whose setters a concrete subclass implements. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.adapter_topic_list, and they use
 * DataBindingUtil's default component unless one is passed.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class AdapterTopicListBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout chapterInfo;

  @NonNull
  public final com.garritec.customcontrol.customviews.CustomTextView chapterName;

  @NonNull
  public final com.garritec.customcontrol.customviews.CustomTextView lockChapterIcon;

  @NonNull
  public final LinearLayout topicInfo;

  @NonNull
  public final com.garritec.customcontrol.customviews.CustomTextView topicName;

  /**
   * These variables change only through the abstract setters; the getters below return them as
   * stored, possibly null.
   */
  @Bindable
  protected Boolean mIsActiveChapter;

  @Bindable
  protected Boolean mIsActiveTopic;

  @Bindable
  protected Boolean mIsExpanded;

  @Bindable
  protected Boolean mIsLocked;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will track; the
   * view arguments are kept as final public fields.
   */
  protected AdapterTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableLayout chapterInfo, CustomTextView chapterName, CustomTextView lockChapterIcon,
      LinearLayout topicInfo, CustomTextView topicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterInfo = chapterInfo;
    this.chapterName = chapterName;
    this.lockChapterIcon = lockChapterIcon;
    this.topicInfo = topicInfo;
    this.topicName = topicName;
  }

  public abstract void setIsActiveChapter(@Nullable Boolean isActiveChapter);

  public Boolean getIsActiveChapter() {
    return mIsActiveChapter;
  }

  public abstract void setIsActiveTopic(@Nullable Boolean isActiveTopic);

  public Boolean getIsActiveTopic() {
    return mIsActiveTopic;
  }

  public abstract void setIsExpanded(@Nullable Boolean isExpanded);

  public Boolean getIsExpanded() {
    return mIsExpanded;
  }

  public abstract void setIsLocked(@Nullable Boolean isLocked);

  public Boolean getIsLocked() {
    return mIsLocked;
  }

  /**
   * Uses the default DataBindingComponent; the result is attached to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static AdapterTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTopicListBinding>inflateInternal(inflater, R.layout.adapter_topic_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static AdapterTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterTopicListBinding>inflateInternal(inflater, R.layout.adapter_topic_list, null, false, component);
  }

  /**
   * Binds a view already inflated from adapter_topic_list; the cast expects the binding created
   * for that layout to be this type.
   */
  public static AdapterTopicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTopicListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterTopicListBinding)bind(component, view, R.layout.adapter_topic_list);
  }
}
