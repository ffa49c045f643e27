/*
 * Holds the views of one webinar row and four bindable values: the name, the speaker and date
 * strings, and the Event the row shows. Each value has a getter that returns its protected field
 * and an abstract setter that a subclass implements to store it and refresh the row, so each
 * getter returns null until its matching setter has run. All inflate and bind overloads reach
 * ViewDataBinding with R.layout.webinar_list_item, using DataBindingUtil's default component when
 * none is passed.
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

import com.garritec.R;
import com.garritec.bean.Event;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Binding for webinar_list_item, one event or session row of the webinar list. The info layout
 * exists only in the sw600dp layout and the speaker text only in the default one; each is null
 * in the other.
 */
public abstract class WebinarListItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView actionButton;

  @NonNull
  public final CustomTextView calendarIcon;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final CustomTextView expandCollapseChildView;

  @NonNull
  public final CustomTextView timeRangeIndicator;

  @NonNull
  public final CustomTextView webinarDateInfo;

  @NonNull
  public final LinearLayout webinarDateLayout;

  /**
   * Code shared by both layouts must check this for null before touching it.
   */
  @Nullable
  public final LinearLayout webinarInfoLayout;

  @NonNull
  public final CustomTextView webinarName;

  /**
   * Also nullable, so guard any direct use.
   */
  @Nullable
  public final CustomTextView webinarSpeaker;

  @Bindable
  protected String mName;

  @Bindable
  protected String mSpeaker;

  @Bindable
  protected String mWebinarDateInfo;

  @Bindable
  protected Event mEvent;

  /**
   * The view parameters follow the field names in alphabetical order. Only webinarInfoLayout and
   * webinarSpeaker may arrive as null.
   */
  protected WebinarListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView actionButton, CustomTextView calendarIcon, View dividerLine,
      CustomTextView expandCollapseChildView, CustomTextView timeRangeIndicator,
      CustomTextView webinarDateInfo, LinearLayout webinarDateLayout,
      LinearLayout webinarInfoLayout, CustomTextView webinarName, CustomTextView webinarSpeaker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.calendarIcon = calendarIcon;
    this.dividerLine = dividerLine;
    this.expandCollapseChildView = expandCollapseChildView;
    this.timeRangeIndicator = timeRangeIndicator;
    this.webinarDateInfo = webinarDateInfo;
    this.webinarDateLayout = webinarDateLayout;
    this.webinarInfoLayout = webinarInfoLayout;
    this.webinarName = webinarName;
    this.webinarSpeaker = webinarSpeaker;
  }

  /**
   * Null is accepted, and the getter then returns null.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setSpeaker(@Nullable String speaker);

  @Nullable
  public String getSpeaker() {
    return mSpeaker;
  }

  public abstract void setWebinarDateInfo(@Nullable String webinarDateInfo);

  @Nullable
  public String getWebinarDateInfo() {
    return mWebinarDateInfo;
  }

  /**
   * Takes the whole Event. The strings are set through their own setters and are not derived from
   * it in this class.
   */
  public abstract void setEvent(@Nullable Event event);

  @Nullable
  public Event getEvent() {
    return mEvent;
  }

  @NonNull
  public static WebinarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebinarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the view stays detached.
    return ViewDataBinding.<WebinarListItemBinding>inflateInternal(inflater, R.layout.webinar_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static WebinarListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebinarListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params are applied.
    return ViewDataBinding.<WebinarListItemBinding>inflateInternal(inflater, R.layout.webinar_list_item, null, false, component);
  }

  /**
   * Wraps an existing row view instead of inflating a new one.
   */
  public static WebinarListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebinarListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebinarListItemBinding)bind(component, view, R.layout.webinar_list_item);
  }
}
