/*
 * Binds the lecture_notes_list_item layout. The class exposes an image button, two text views and
 * two linear layouts as final fields, and holds one bindable lecture-notes entry. Instances come
 * from the inflate or bind factories. A concrete subclass implements the abstract setter, and the
 * getter returns the last entry set. Factories without a component argument pass the library's
 * default component and delegate to the overload that takes one.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.LectureNotesKotlin;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * The subclass decides which of these views react to the entry.
 */
public abstract class LectureNotesListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton notesDetailImg;

  @NonNull
  public final CustomTextView notesFullTxt;

  @NonNull
  public final CustomTextView topicTxt;

  @NonNull
  public final LinearLayout userNotesDetailLayout;

  @NonNull
  public final LinearLayout userNotesListItemLayout;

  /**
   * The subclass reads this when rebinding; it stays null until setLectureItem is called.
   */
  @Bindable
  protected LectureNotesKotlin mLectureItem;

  /**
   * Each view argument is a child already found in _root. _localFieldCount sets how many
   * observable slots the base class keeps.
   */
  protected LectureNotesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton notesDetailImg, CustomTextView notesFullTxt, CustomTextView topicTxt,
      LinearLayout userNotesDetailLayout, LinearLayout userNotesListItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notesDetailImg = notesDetailImg;
    this.notesFullTxt = notesFullTxt;
    this.topicTxt = topicTxt;
    this.userNotesDetailLayout = userNotesDetailLayout;
    this.userNotesListItemLayout = userNotesListItemLayout;
  }

  public abstract void setLectureItem(@Nullable LectureNotesKotlin LectureItem);

  @Nullable
  public LectureNotesKotlin getLectureItem() {
    return mLectureItem;
  }

  @NonNull
  public static LectureNotesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: true adds the row to root, false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureNotesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LectureNotesListItemBinding>inflateInternal(inflater, R.layout.lecture_notes_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LectureNotesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureNotesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout parameters until a container adds it.
    return ViewDataBinding.<LectureNotesListItemBinding>inflateInternal(inflater, R.layout.lecture_notes_list_item, null, false, component);
  }

  public static LectureNotesListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LectureNotesListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a lecture_notes_list_item layout.
    return (LectureNotesListItemBinding)bind(component, view, R.layout.lecture_notes_list_item);
  }
}
