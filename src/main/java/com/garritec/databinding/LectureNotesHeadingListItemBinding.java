/*
 * Binds the lecture_notes_heading_list_item layout to two text views and two bindable variables: a
 * lecture-notes entry and an observable sort-filter flag. Callers get an instance from an inflate
 * or bind factory. They then pass data through the abstract setters, which a concrete subclass
 * implements; the getters return whatever was last stored. Factories without a component argument
 * pass the data-binding library's default component and delegate to the overload that takes one.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.LectureNotesKotlin;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * The views found in the inflated row are final fields. The subclass decides how variable changes
 * reach those views.
 */
public abstract class LectureNotesHeadingListItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView arrowUpDownTV;

  @NonNull
  public final CustomTextView notesHeadingTv;

  /**
   * Held as an ObservableBoolean so a subclass can listen for changes to the flag's value, not
   * only for the reference being replaced.
   */
  @Bindable
  protected ObservableBoolean mIsSubjectSortFilter;

  @Bindable
  protected LectureNotesKotlin mLectureNotes;

  /**
   * The view arguments are children already located inside _root. _localFieldCount sets how many
   * observable slots the base class keeps for change listeners.
   */
  protected LectureNotesHeadingListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView arrowUpDownTV, CustomTextView notesHeadingTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowUpDownTV = arrowUpDownTV;
    this.notesHeadingTv = notesHeadingTv;
  }

  public abstract void setIsSubjectSortFilter(@Nullable ObservableBoolean IsSubjectSortFilter);

  public abstract void setLectureNotes(@Nullable LectureNotesKotlin LectureNotes);

  @Nullable
  public ObservableBoolean getIsSubjectSortFilter() {
    return mIsSubjectSortFilter;
  }

  @Nullable
  public LectureNotesKotlin getLectureNotes() {
    return mLectureNotes;
  }

  @NonNull
  public static LectureNotesHeadingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: true adds the row to root, false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureNotesHeadingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LectureNotesHeadingListItemBinding>inflateInternal(inflater, R.layout.lecture_notes_heading_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LectureNotesHeadingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureNotesHeadingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout parameters until a container adds it.
    return ViewDataBinding.<LectureNotesHeadingListItemBinding>inflateInternal(inflater, R.layout.lecture_notes_heading_list_item, null, false, component);
  }

  public static LectureNotesHeadingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LectureNotesHeadingListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a lecture_notes_heading_list_item layout.
    return (LectureNotesHeadingListItemBinding)bind(component, view, R.layout.lecture_notes_heading_list_item);
  }
}
