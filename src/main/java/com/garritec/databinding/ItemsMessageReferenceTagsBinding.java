/*
 * Exposes the four text views of the items_message_reference_tags layout and three nullable
 * strings that drive them: question id, lecture name and subject name. The strings live in the
 * protected m-fields and are read through the getters here. The setters are abstract: the
 * implementation stores each value, marks it dirty and schedules a rebind that pushes it to the
 * views. Instances come from inflate, which builds a new tree, or from bind, which wraps an
 * existing one. Both end in a library call with the same layout constant.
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
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class ItemsMessageReferenceTagsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView inReferenceToText;

  @NonNull
  public final CustomTextView lectureNameTag;

  @NonNull
  public final CustomTextView questionIdTag;

  @NonNull
  public final CustomTextView subjectNameTag;

  @Bindable
  protected String mLectureName;

  @Bindable
  protected String mQuestionId;

  @Bindable
  protected String mSubjectName;

  protected ItemsMessageReferenceTagsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView inReferenceToText, CustomTextView lectureNameTag,
      CustomTextView questionIdTag, CustomTextView subjectNameTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inReferenceToText = inReferenceToText;
    this.lectureNameTag = lectureNameTag;
    this.questionIdTag = questionIdTag;
    this.subjectNameTag = subjectNameTag;
  }

  /**
   * Abstract, so the implementation can store the value, set its dirty bit and schedule a rebind
   * instead of touching views directly.
   */
  public abstract void setQuestionId(@Nullable String QuestionId);

  @Nullable
  public String getQuestionId() {
    // Returns the last stored value. If a rebind is still pending, this may differ from what the
    // screen shows.
    return mQuestionId;
  }

  public abstract void setLectureName(@Nullable String LectureName);

  @Nullable
  public String getLectureName() {
    return mLectureName;
  }

  public abstract void setSubjectName(@Nullable String SubjectName);

  @Nullable
  public String getSubjectName() {
    return mSubjectName;
  }

  @NonNull
  public static ItemsMessageReferenceTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates using the given binding component instead of the default one.
   *
   * @return The ViewDataBinding.
   */
  @Deprecated
  @NonNull
  public static ItemsMessageReferenceTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, attachToRoot is ignored and the tree is returned detached. The cast throws
    // ClassCastException if the layout maps to another binding type.
    return (ItemsMessageReferenceTagsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.items_message_reference_tags, root, attachToRoot, component);
  }

  @NonNull
  public static ItemsMessageReferenceTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates using the given binding component instead of the default one.
   *
   * @return The ViewDataBinding.
   */
  @Deprecated
  @NonNull
  public static ItemsMessageReferenceTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller must add the returned root to a container.
    return (ItemsMessageReferenceTagsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.items_message_reference_tags, null, false, component);
  }

  public static ItemsMessageReferenceTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds using the given binding component instead of the default one.
   *
   * @return The ViewDataBinding.
   */
  @Deprecated
  public static ItemsMessageReferenceTagsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps views that already exist; no inflation happens here.
    return (ItemsMessageReferenceTagsBinding)bind(component, view, R.layout.items_message_reference_tags);
  }
}
