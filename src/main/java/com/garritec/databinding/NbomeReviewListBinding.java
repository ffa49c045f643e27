/*
 * Gives typed access to the views of the nbome_review_list layout and holds the three values its
 * expressions read: a search-mode flag, a Question and that question's index. Callers get an
 * instance through the inflate or bind overloads, each of which ends in the data binding library's
 * inflateInternal or bind with R.layout.nbome_review_list. Values then go in through the abstract
 * setters, which the concrete binding implements to record the change and schedule a rebind. The
 * getters only return the last value stored.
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
import com.garritec.bean.Question;
import com.garritec.customcontrol.customviews.CustomTextView;

@SuppressWarnings("unused")
public abstract class NbomeReviewListBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView completeTv;

  @NonNull
  public final CustomTextView incompleteTv;

  @NonNull
  public final CustomTextView markedTv;

  @NonNull
  public final CustomTextView navigateToQsTv;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final CustomTextView questionsStatusTv;

  @NonNull
  public final CustomTextView questionsTv;

  /**
   * Null is accepted here; the concrete binding unboxes it with safeUnbox, so a null flag is read
   * as false.
   */
  @Bindable
  protected Boolean mIsSearchMode;

  @Bindable
  protected Question mQuestion;

  /**
   * A null index is shown as 0, because the concrete binding unboxes it before building the status
   * text.
   */
  @Bindable
  protected Integer mQuestionIndex;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. Each view argument
   * must already be the matching view of the inflated layout, since the fields are final and never
   * reassigned.
   */
  protected NbomeReviewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView completeTv, CustomTextView incompleteTv, CustomTextView markedTv,
      CustomTextView navigateToQsTv, LinearLayout questionLayout,
      CustomTextView questionsStatusTv, CustomTextView questionsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeTv = completeTv;
    this.incompleteTv = incompleteTv;
    this.markedTv = markedTv;
    this.navigateToQsTv = navigateToQsTv;
    this.questionLayout = questionLayout;
    this.questionsStatusTv = questionsStatusTv;
    this.questionsTv = questionsTv;
  }

  public abstract void setIsSearchMode(@Nullable Boolean isSearchMode);

  @Nullable
  public Boolean getIsSearchMode() {
    return mIsSearchMode;
  }

  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  public abstract void setQuestionIndex(@Nullable Integer questionIndex);

  @Nullable
  public Integer getQuestionIndex() {
    return mQuestionIndex;
  }

  @NonNull
  public static NbomeReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. With attachToRoot false, root only supplies
    // layout parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NbomeReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NbomeReviewListBinding>inflateInternal(inflater, R.layout.nbome_review_list, root, attachToRoot, component);
  }

  @NonNull
  public static NbomeReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NbomeReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<NbomeReviewListBinding>inflateInternal(inflater, R.layout.nbome_review_list, null, false, component);
  }

  public static NbomeReviewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NbomeReviewListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns the general ViewDataBinding type.
    return (NbomeReviewListBinding)bind(component, view, R.layout.nbome_review_list);
  }
}
