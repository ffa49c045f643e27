/*
 * Declares the view references and variables of the select_chapter_item_detailed layout, along
 * with the static ways to inflate that layout or bind it to an existing view. The constructor
 * receives every view already found by a subclass and keeps it in a public final field, so callers
 * reach views directly. The three variables live in protected fields that the subclass's setters
 * write and the getters here read. The setters are abstract because turning values into view
 * updates is left to the subclass.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.LectureSuperDivisionKotlin;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class SelectChapterItemDetailedBinding extends ViewDataBinding {
  public final ImageView chapterStatusView;

  public final CustomTextView chapterTitle;

  public final ConstraintLayout clChapterDetailsLayout;

  public final View dividerLine;

  public final CustomTextView expandCollapseArrow;

  public final Barrier iconBarrier;

  public final RecyclerView lectureListRecyclerView;

  public final CustomTextView newLectureIcon;

  public final ImageView smartPathIcon;

  public final CustomTextView smartPathStatus;

  public final RecyclerView splitLectureListRecyclerView;

  @Bindable
  protected String mChapterTitleString;

  /**
   * Image resource id for the smart path icon, kept as an Integer so it may be null; the
   * implementation unboxes null to 0.
   */
  @Bindable
  protected Integer mResId;

  /**
   * The division whose isExpanded, lecture list, smart path stats and newLecturesTag feed the
   * views.
   */
  @Bindable
  protected LectureSuperDivisionKotlin mLectureSuperDivision;

  /**
   * _localFieldCount is the number of observable objects the subclass listens to. The views must
   * be passed in this parameter order, because each argument is stored into the field of the same
   * position.
   */
  protected SelectChapterItemDetailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView chapterStatusView, CustomTextView chapterTitle,
      ConstraintLayout clChapterDetailsLayout, View dividerLine, CustomTextView expandCollapseArrow,
      Barrier iconBarrier, RecyclerView lectureListRecyclerView, CustomTextView newLectureIcon,
      ImageView smartPathIcon, CustomTextView smartPathStatus,
      RecyclerView splitLectureListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterStatusView = chapterStatusView;
    this.chapterTitle = chapterTitle;
    this.clChapterDetailsLayout = clChapterDetailsLayout;
    this.dividerLine = dividerLine;
    this.expandCollapseArrow = expandCollapseArrow;
    this.iconBarrier = iconBarrier;
    this.lectureListRecyclerView = lectureListRecyclerView;
    this.newLectureIcon = newLectureIcon;
    this.smartPathIcon = smartPathIcon;
    this.smartPathStatus = smartPathStatus;
    this.splitLectureListRecyclerView = splitLectureListRecyclerView;
  }

  public abstract void setChapterTitleString(String chapterTitleString);

  public abstract void setResId(Integer resId);

  public abstract void setLectureSuperDivision(
      LectureSuperDivisionKotlin lectureSuperDivision);

  /**
   * Returns the stored value without reading any view.
   */
  public String getChapterTitleString() {
    return mChapterTitleString;
  }

  public Integer getResId() {
    return mResId;
  }

  public LectureSuperDivisionKotlin getLectureSuperDivision() {
    return mLectureSuperDivision;
  }

  /**
   * Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
   */
  @NonNull
  public static SelectChapterItemDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component supplies binding adapters for this instance, and
   * R.layout.select_chapter_item_detailed picks the layout to inflate.
   */
  @Deprecated
  @NonNull
  public static SelectChapterItemDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectChapterItemDetailedBinding>inflateInternal(inflater, R.layout.select_chapter_item_detailed, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is returned unattached and without layout params from a
   * parent.
   */
  @NonNull
  public static SelectChapterItemDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectChapterItemDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectChapterItemDetailedBinding>inflateInternal(inflater, R.layout.select_chapter_item_detailed, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the cast relies on the view coming from
   * select_chapter_item_detailed.
   */
  @NonNull
  public static SelectChapterItemDetailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectChapterItemDetailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SelectChapterItemDetailedBinding)bind(component, view, R.layout.select_chapter_item_detailed);
  }
}
