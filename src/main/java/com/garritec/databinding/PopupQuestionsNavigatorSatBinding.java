/*
 * Gives typed access to the sixteen views of the popup_questions_navigator_sat layout. These are
 * the root frame, a card, two header rows with their dividers, the label and icon pairs, a list
 * and several buttons. A subclass finds the views and passes them to the constructor once, and
 * callers reach them through the final public fields. Static factories either inflate a new tree
 * through ViewDataBinding.inflateInternal or wrap an existing one through bind. Overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class PopupQuestionsNavigatorSatBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomTextView closeBtn;

  @NonNull
  public final CustomTextView currentQIdIcon;

  @NonNull
  public final CustomTextView currentQIdTv;

  /**
   * Typed as a plain View, so only generic View methods are available on the divider.
   */
  @NonNull
  public final View dividerLineHeader1;

  @NonNull
  public final View dividerLineHeader2;

  @NonNull
  public final CustomTextView forReviewIcon;

  @NonNull
  public final CustomTextView forReviewTv;

  @NonNull
  public final CustomTextView goToReviewBtn;

  @NonNull
  public final LinearLayout headerLayout1;

  @NonNull
  public final LinearLayout headerLayout2;

  @NonNull
  public final RecyclerView newSatQuestionsRecyclerView;

  /**
   * In PopupQuestionsNavigatorSatBindingImpl this field holds the root of the layout, taken from
   * slot 0, not a child view found by id.
   */
  @NonNull
  public final FrameLayout satQNavigatorPopUpLayout;

  @NonNull
  public final CustomTextView testIdTv;

  @NonNull
  public final CustomTextView unansweredIcon;

  @NonNull
  public final CustomTextView unansweredTv;

  /**
   * Parameters are in alphabetical order by field name, not in the order the views appear in the
   * layout, and a subclass must pass them in that order. Each field is final and set only here.
   */
  protected PopupQuestionsNavigatorSatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, CustomTextView closeBtn,
      CustomTextView currentQIdIcon, CustomTextView currentQIdTv, View dividerLineHeader1,
      View dividerLineHeader2, CustomTextView forReviewIcon, CustomTextView forReviewTv,
      CustomTextView goToReviewBtn, LinearLayout headerLayout1, LinearLayout headerLayout2,
      RecyclerView newSatQuestionsRecyclerView, FrameLayout satQNavigatorPopUpLayout,
      CustomTextView testIdTv, CustomTextView unansweredIcon, CustomTextView unansweredTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.closeBtn = closeBtn;
    this.currentQIdIcon = currentQIdIcon;
    this.currentQIdTv = currentQIdTv;
    this.dividerLineHeader1 = dividerLineHeader1;
    this.dividerLineHeader2 = dividerLineHeader2;
    this.forReviewIcon = forReviewIcon;
    this.forReviewTv = forReviewTv;
    this.goToReviewBtn = goToReviewBtn;
    this.headerLayout1 = headerLayout1;
    this.headerLayout2 = headerLayout2;
    this.newSatQuestionsRecyclerView = newSatQuestionsRecyclerView;
    this.satQNavigatorPopUpLayout = satQNavigatorPopUpLayout;
    this.testIdTv = testIdTv;
    this.unansweredIcon = unansweredIcon;
    this.unansweredTv = unansweredTv;
  }

  @NonNull
  public static PopupQuestionsNavigatorSatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component first, then goes through the component-taking overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupQuestionsNavigatorSatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only provides layout
    // parameters, and the caller adds the returned view.
    return ViewDataBinding.<PopupQuestionsNavigatorSatBinding>inflateInternal(inflater, R.layout.popup_questions_navigator_sat, root, attachToRoot, component);
  }

  @NonNull
  public static PopupQuestionsNavigatorSatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupQuestionsNavigatorSatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root is attached to nothing until the caller adds it.
    return ViewDataBinding.<PopupQuestionsNavigatorSatBinding>inflateInternal(inflater, R.layout.popup_questions_navigator_sat, null, false, component);
  }

  public static PopupQuestionsNavigatorSatBinding bind(@NonNull View view) {
    // For a view that is already inflated; the layout id is passed through so that the library can
    // choose the matching binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupQuestionsNavigatorSatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the library returns the binding class registered for
    // popup_questions_navigator_sat.
    return (PopupQuestionsNavigatorSatBinding)bind(component, view, R.layout.popup_questions_navigator_sat);
  }
}
