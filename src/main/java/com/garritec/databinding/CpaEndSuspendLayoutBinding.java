/*
 * Holds the view references and bindable variables of the cpa_end_suspend_layout layout, and
 * offers static factories that inflate that layout or bind an existing view. Concrete subclasses
 * implement each abstract setter. The matching getter only returns the protected field, so it
 * shows whatever the subclass setter last stored, and the boolean variables read false until they
 * are set. The factories without a component delegate to the overloads that pass DataBindingUtil's
 * default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class CpaEndSuspendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout completeReviewMessageLayout;

  @NonNull
  public final LinearLayout cpaEndSuspendLayout;

  @NonNull
  public final CustomTextView endOrSuspendTestButton;

  @NonNull
  public final LinearLayout incompleteTestMessageLayout;

  @NonNull
  public final CustomTextView returnToTestlet;

  @NonNull
  public final CustomTextView reviewNextTestButton;

  @NonNull
  public final RecyclerView skippedQuestionLisRecycler;

  /**
   * Protected so the concrete setters can store values, which the getters below then return.
   */
  @Bindable
  protected String mCpaPopupTitle;

  @Bindable
  protected String mEndOrSuspendButtonText;

  @Bindable
  protected boolean mIsAllAnswered;

  @Bindable
  protected boolean mIsReview;

  @Bindable
  protected boolean mIsReviewForExamSim;

  @Bindable
  protected boolean mIsSearch;

  @Bindable
  protected boolean mIsSuspend;

  @Bindable
  protected CharSequence mMessageText;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register. Each
   * view is assigned once to a final public field.
   */
  protected CpaEndSuspendLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout completeReviewMessageLayout, LinearLayout cpaEndSuspendLayout,
      CustomTextView endOrSuspendTestButton, LinearLayout incompleteTestMessageLayout,
      CustomTextView returnToTestlet, CustomTextView reviewNextTestButton,
      RecyclerView skippedQuestionLisRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeReviewMessageLayout = completeReviewMessageLayout;
    this.cpaEndSuspendLayout = cpaEndSuspendLayout;
    this.endOrSuspendTestButton = endOrSuspendTestButton;
    this.incompleteTestMessageLayout = incompleteTestMessageLayout;
    this.returnToTestlet = returnToTestlet;
    this.reviewNextTestButton = reviewNextTestButton;
    this.skippedQuestionLisRecycler = skippedQuestionLisRecycler;
  }

  public abstract void setCpaPopupTitle(@Nullable String cpaPopupTitle);

  @Nullable
  public String getCpaPopupTitle() {
    return mCpaPopupTitle;
  }

  public abstract void setEndOrSuspendButtonText(@Nullable String endOrSuspendButtonText);

  @Nullable
  public String getEndOrSuspendButtonText() {
    return mEndOrSuspendButtonText;
  }

  public abstract void setIsAllAnswered(boolean isAllAnswered);

  public boolean getIsAllAnswered() {
    return mIsAllAnswered;
  }

  public abstract void setIsReview(boolean isReview);

  public boolean getIsReview() {
    return mIsReview;
  }

  public abstract void setIsReviewForExamSim(boolean isReviewForExamSim);

  public boolean getIsReviewForExamSim() {
    return mIsReviewForExamSim;
  }

  public abstract void setIsSearch(boolean isSearch);

  public boolean getIsSearch() {
    return mIsSearch;
  }

  public abstract void setIsSuspend(boolean isSuspend);

  public boolean getIsSuspend() {
    return mIsSuspend;
  }

  public abstract void setMessageText(@Nullable CharSequence messageText);

  @Nullable
  public CharSequence getMessageText() {
    return mMessageText;
  }

  /**
   * Inflates with the default component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static CpaEndSuspendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpaEndSuspendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cpa_end_suspend_layout and returns the binding that the
    // data binding library creates for it, cast to this type.
    return ViewDataBinding.<CpaEndSuspendLayoutBinding>inflateInternal(inflater, R.layout.cpa_end_suspend_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CpaEndSuspendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpaEndSuspendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new root is not attached and receives no layout
    // params from a parent.
    return ViewDataBinding.<CpaEndSuspendLayoutBinding>inflateInternal(inflater, R.layout.cpa_end_suspend_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from cpa_end_suspend_layout, using the default component.
   */
  @NonNull
  public static CpaEndSuspendLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpaEndSuspendLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (CpaEndSuspendLayoutBinding)bind(component, view, R.layout.cpa_end_suspend_layout);
  }
}
