/*
 * Exposes the views of the fragment_compose_message layout, including two nested bindings for
 * dropdown fields and one for reference tags. It also holds five nullable bindable variables: a
 * reply flag, a subject-fields flag and three reference strings. Views are final and fixed by the
 * constructor. Each variable has a public getter here and an abstract setter left for a subclass
 * to implement. Instances come from the inflate and bind factories, which supply the default
 * component through DataBindingUtil.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomEditText;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.webview.CustomWebview16Above;

public abstract class FragmentComposeMessageBinding extends ViewDataBinding {
  @NonNull
  public final CustomWebview16Above composeMessageEditor;

  /**
   * A nested binding rather than a view, so the widgets of the included dropdown layout are
   * reached through its own fields.
   */
  @NonNull
  public final ItemDropdownTextFieldBinding departmentField;

  /**
   * Typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View editorOutlineBorder;

  @NonNull
  public final CustomTextView faqText;

  @NonNull
  public final CustomEditText lectureField;

  @NonNull
  public final ItemsMessageReferenceTagsBinding messageReferenceTags;

  @NonNull
  public final CustomEditText questionIdField;

  @NonNull
  public final ItemDropdownTextFieldBinding subjectField;

  @NonNull
  public final CustomEditText titleField;

  /**
   * A boxed Boolean, so null is a third state apart from true and false; code that reads it must
   * handle null before unboxing.
   */
  @Bindable
  protected Boolean mIsReply;

  @Bindable
  protected String mReferenceLectureName;

  @Bindable
  protected String mReferenceQuestionId;

  @Bindable
  protected String mReferenceSubjectName;

  @Bindable
  protected Boolean mShowSubjectFields;

  protected FragmentComposeMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomWebview16Above composeMessageEditor,
      ItemDropdownTextFieldBinding departmentField, View editorOutlineBorder, CustomTextView faqText,
      CustomEditText lectureField, ItemsMessageReferenceTagsBinding messageReferenceTags,
      CustomEditText questionIdField, ItemDropdownTextFieldBinding subjectField,
      CustomEditText titleField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeMessageEditor = composeMessageEditor;
    this.departmentField = departmentField;
    this.editorOutlineBorder = editorOutlineBorder;
    this.faqText = faqText;
    this.lectureField = lectureField;
    this.messageReferenceTags = messageReferenceTags;
    this.questionIdField = questionIdField;
    this.subjectField = subjectField;
    this.titleField = titleField;
  }

  /**
   * The setter is abstract, so storing the value in mIsReply is up to the subclass; until then
   * getIsReply returns null.
   */
  public abstract void setIsReply(@Nullable Boolean isReply);

  @Nullable
  public Boolean getIsReply() {
    return mIsReply;
  }

  public abstract void setReferenceLectureName(@Nullable String referenceLectureName);

  @Nullable
  public String getReferenceLectureName() {
    return mReferenceLectureName;
  }

  public abstract void setReferenceQuestionId(@Nullable String referenceQuestionId);

  @Nullable
  public String getReferenceQuestionId() {
    return mReferenceQuestionId;
  }

  public abstract void setReferenceSubjectName(@Nullable String referenceSubjectName);

  @Nullable
  public String getReferenceSubjectName() {
    return mReferenceSubjectName;
  }

  public abstract void setShowSubjectFields(@Nullable Boolean showSubjectFields);

  @Nullable
  public Boolean getShowSubjectFields() {
    return mShowSubjectFields;
  }

  @NonNull
  public static FragmentComposeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComposeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is also added to root; when it is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentComposeMessageBinding>inflateInternal(inflater, R.layout.fragment_compose_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentComposeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComposeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentComposeMessageBinding>inflateInternal(inflater, R.layout.fragment_compose_message, null, false, component);
  }

  @NonNull
  public static FragmentComposeMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComposeMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_compose_message.
    return (FragmentComposeMessageBinding)bind(component, view, R.layout.fragment_compose_message);
  }
}
