/*
 * Abstract binding for the create_test_subjects layout that exposes five views as public final
 * fields. Those fields are set once, in a constructor that a concrete subclass calls with the
 * views it found. Static inflate overloads build the layout and bind wraps an existing root. The
 * non-deprecated overloads fill in DataBindingUtil's default component and call the deprecated
 * ones, which reach ViewDataBinding.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Binding for create_test_subjects, the subject (division) step of Create Test: a heading, the
 * info icon, the division rows container and the button that moves on to the systems step.
 */
public abstract class CreateTestSubjectsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout createTestSubjects;

  @NonNull
  public final Button loadSystemsFragment;

  @NonNull
  public final LinearLayout mainDivLayout;

  @NonNull
  public final AppCompatTextView subDivisionTV;

  @NonNull
  public final CustomTextView subjectsInfo;

  /**
   * Views arrive in the order the subclass passes them, and each is stored unchanged. The field
   * count goes on to ViewDataBinding.
   */
  protected CreateTestSubjectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout createTestSubjects, Button loadSystemsFragment, LinearLayout mainDivLayout,
      AppCompatTextView subDivisionTV, CustomTextView subjectsInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTestSubjects = createTestSubjects;
    this.loadSystemsFragment = loadSystemsFragment;
    this.mainDivLayout = mainDivLayout;
    this.subDivisionTV = subDivisionTV;
    this.subjectsInfo = subjectsInfo;
  }

  @NonNull
  public static CreateTestSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateTestSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.create_test_subjects and returns the binding created for
    // its root.
    return ViewDataBinding.<CreateTestSubjectsBinding>inflateInternal(inflater, R.layout.create_test_subjects, root, attachToRoot, component);
  }

  @NonNull
  public static CreateTestSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateTestSubjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached tree that the caller adds itself.
    return ViewDataBinding.<CreateTestSubjectsBinding>inflateInternal(inflater, R.layout.create_test_subjects, null, false, component);
  }

  public static CreateTestSubjectsBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateTestSubjectsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of create_test_subjects, so the looked-up binding is
    // this type.
    return (CreateTestSubjectsBinding)bind(component, view, R.layout.create_test_subjects);
  }
}
