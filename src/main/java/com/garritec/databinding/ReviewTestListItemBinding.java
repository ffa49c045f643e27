/*
 * Declares the view holder for the review_test_list_item layout: thirteen final view references
 * and seven bindable values, namely five Boolean switches, one ObservableBoolean and a Question,
 * whose setters a concrete subclass supplies. The static inflate and bind methods are how an
 * instance is obtained, and each delegates to the data binding library with the layout id.
 * Overloads without a component pass DataBindingUtil's default one. The getters read the protected
 * fields, which stay null until something assigns them.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class ReviewTestListItemBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from whatever the subclass passes and is
   * annotated non-null.
   */
  @NonNull
  public final CustomTextView clientNeedsTxt;

  @NonNull
  public final CustomTextView corrAvgTxt;

  @NonNull
  public final CustomTextView mainDivTxt;

  @NonNull
  public final CustomTextView mqIdTxt;

  @NonNull
  public final CustomTextView mqTxt;

  @NonNull
  public final CustomTextView passageTypesTxt;

  @NonNull
  public final CustomTextView questionAndExplanationBtn;

  @NonNull
  public final ImageView questionDetailImg;

  @NonNull
  public final LinearLayout questionInfoLayout;

  @NonNull
  public final LinearLayout reviewTestLayout;

  @NonNull
  public final CustomTextView subDivTxt;

  @NonNull
  public final LinearLayout subjectSystemLayout;

  @NonNull
  public final CustomTextView titleTxt;

  /**
   * The setters accept null, so readers of these Boolean switches must handle null as well as true
   * and false.
   */
  @Bindable
  protected Boolean mIsClientNeedsAllowed;

  @Bindable
  protected Boolean mIsCorrAvgAllowed;

  /**
   * Unlike the plain Boolean fields, this is an observable holder, so its value can change without
   * this field being reassigned.
   */
  @Bindable
  protected ObservableBoolean mIsExplanationVisible;

  @Bindable
  protected Boolean mIsSkillsPassageTypesAllowed;

  @Bindable
  protected Boolean mIsSystemAllowed;

  @Bindable
  protected Boolean mIsTopicAllowed;

  /**
   * Holds the Question bean for this item, and stays null until it is assigned.
   */
  @Bindable
  protected Question mQuestion;

  /**
   * The argument order must match the field order, because nine CustomTextView and three
   * LinearLayout parameters could be swapped without any compile error.
   */
  protected ReviewTestListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView clientNeedsTxt, CustomTextView corrAvgTxt, CustomTextView mainDivTxt,
      CustomTextView mqIdTxt, CustomTextView mqTxt, CustomTextView passageTypesTxt,
      CustomTextView questionAndExplanationBtn, ImageView questionDetailImg,
      LinearLayout questionInfoLayout, LinearLayout reviewTestLayout, CustomTextView subDivTxt,
      LinearLayout subjectSystemLayout, CustomTextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clientNeedsTxt = clientNeedsTxt;
    this.corrAvgTxt = corrAvgTxt;
    this.mainDivTxt = mainDivTxt;
    this.mqIdTxt = mqIdTxt;
    this.mqTxt = mqTxt;
    this.passageTypesTxt = passageTypesTxt;
    this.questionAndExplanationBtn = questionAndExplanationBtn;
    this.questionDetailImg = questionDetailImg;
    this.questionInfoLayout = questionInfoLayout;
    this.reviewTestLayout = reviewTestLayout;
    this.subDivTxt = subDivTxt;
    this.subjectSystemLayout = subjectSystemLayout;
    this.titleTxt = titleTxt;
  }

  /**
   * The setters are left abstract, and the getter below only reads the protected field, so what
   * gets displayed depends on the subclass setter.
   */
  public abstract void setIsClientNeedsAllowed(@Nullable Boolean isClientNeedsAllowed);

  @Nullable
  public Boolean getIsClientNeedsAllowed() {
    return mIsClientNeedsAllowed;
  }

  public abstract void setIsCorrAvgAllowed(@Nullable Boolean isCorrAvgAllowed);

  @Nullable
  public Boolean getIsCorrAvgAllowed() {
    return mIsCorrAvgAllowed;
  }

  public abstract void setIsExplanationVisible(
      @Nullable ObservableBoolean isExplanationVisible);

  @Nullable
  public ObservableBoolean getIsExplanationVisible() {
    return mIsExplanationVisible;
  }

  public abstract void setIsSkillsPassageTypesAllowed(@Nullable Boolean isSkillsPassageTypesAllowed);

  @Nullable
  public Boolean getIsSkillsPassageTypesAllowed() {
    return mIsSkillsPassageTypesAllowed;
  }

  public abstract void setIsSystemAllowed(@Nullable Boolean isSystemAllowed);

  @Nullable
  public Boolean getIsSystemAllowed() {
    return mIsSystemAllowed;
  }

  public abstract void setIsTopicAllowed(@Nullable Boolean isTopicAllowed);

  @Nullable
  public Boolean getIsTopicAllowed() {
    return mIsTopicAllowed;
  }

  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters and the caller adds the
   * returned view itself.
   */
  @NonNull
  public static ReviewTestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes an explicit binding component and has inflateInternal inflate
   * the layout id and return its binding.
   */
  @NonNull
  @Deprecated
  public static ReviewTestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReviewTestListItemBinding>inflateInternal(inflater, R.layout.review_test_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view.
   */
  @NonNull
  public static ReviewTestListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewTestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReviewTestListItemBinding>inflateInternal(inflater, R.layout.review_test_list_item, null, false, component);
  }

  /**
   * The view must come from review_test_list_item, since the binding is resolved for that layout
   * id and then cast to this type.
   */
  public static ReviewTestListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewTestListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReviewTestListItemBinding)bind(component, view, R.layout.review_test_list_item);
  }
}
