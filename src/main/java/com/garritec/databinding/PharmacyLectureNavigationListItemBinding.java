/*
 * Declares the view fields and factory methods for a navigation row with a title, a page number, a
 * solid circle marker and a divider. The row is bound to two variables: a
 * LectureLevel3DivisionKotlin and a Spanned highlighted name. The subclass implements both setters
 * and keeps the values in the protected fields, which the getters return. The inflate and bind
 * overloads inflate or bind the navigation list item layout, and the shorter overloads pass
 * DataBindingUtil's default component.
 */
package com.garritec.databinding;

import android.text.Spanned;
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
import com.garritec.bean.LectureLevel3DivisionKotlin;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class PharmacyLectureNavigationListItemBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final LinearLayout lectureNavigationListItem;

  @NonNull
  public final CustomTextView solidCircleTV;

  @NonNull
  public final CustomTextView thirdDivisionPageNoTV;

  @NonNull
  public final CustomTextView thirdDivisionTV;

  /**
   * Source of the row's title and its page number text.
   */
  @Bindable
  protected LectureLevel3DivisionKotlin mLectureLevel3Division;

  /**
   * A styled form of the division name; the implementation applies it to the same title view as
   * the plain name, after the plain name is set.
   */
  @Bindable
  protected Spanned mHighlightedDivisionName;

  protected PharmacyLectureNavigationListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLine, LinearLayout lectureNavigationListItem,
      CustomTextView solidCircleTV, CustomTextView thirdDivisionPageNoTV,
      CustomTextView thirdDivisionTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.lectureNavigationListItem = lectureNavigationListItem;
    this.solidCircleTV = solidCircleTV;
    this.thirdDivisionPageNoTV = thirdDivisionPageNoTV;
    this.thirdDivisionTV = thirdDivisionTV;
  }

  /**
   * Setting only this value rebinds the title and the page number.
   */
  public abstract void setLectureLevel3Division(@Nullable LectureLevel3DivisionKotlin lectureLevel3Division);

  @Nullable
  public LectureLevel3DivisionKotlin getLectureLevel3Division() {
    return mLectureLevel3Division;
  }

  /**
   * Setting only this value reapplies the highlight to the title and leaves the page number alone.
   */
  public abstract void setHighlightedDivisionName(@Nullable Spanned highlightedDivisionName);

  @Nullable
  public Spanned getHighlightedDivisionName() {
    return mHighlightedDivisionName;
  }

  @NonNull
  public static PharmacyLectureNavigationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyLectureNavigationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the navigation item layout; when attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<PharmacyLectureNavigationListItemBinding>inflateInternal(inflater, R.layout.pharmacy_lecture_navigation_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PharmacyLectureNavigationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyLectureNavigationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the row gets no layout parameters from a parent.
    return ViewDataBinding.<PharmacyLectureNavigationListItemBinding>inflateInternal(inflater, R.layout.pharmacy_lecture_navigation_list_item, null, false, component);
  }

  @NonNull
  public static PharmacyLectureNavigationListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyLectureNavigationListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the navigation item layout, or the cast of the looked-up
    // binding fails.
    return (PharmacyLectureNavigationListItemBinding)bind(component, view, R.layout.pharmacy_lecture_navigation_list_item);
  }
}
