/*
 * Declares the typed view fields and the view-model slot for the create_test_generate_test layout,
 * and offers static factories that inflate that layout or attach to an existing view. Each factory
 * passes R.layout.create_test_generate_test to ViewDataBinding, which returns the concrete
 * subclass. A subclass fills the six view fields through the constructor and implements
 * setCreateTestViewModel.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.CreateTestViewModelKotlin;

public abstract class CreateTestGenerateTestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout createTestGenerateTest;

  @NonNull
  public final Button generateTestBtn;

  @NonNull
  public final EditText noOfQuestions;

  @NonNull
  public final LinearLayout questionCountLayout;

  @NonNull
  public final CustomTextView questionCountTextTv;

  @NonNull
  public final AppCompatTextView superDivisionHeader;

  /**
   * Written by the subclass's setCreateTestViewModel and returned as-is by getCreateTestViewModel.
   */
  @Bindable
  protected CreateTestViewModelKotlin mCreateTestViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding and sets how many observable slots the subclass
   * may register.
   */
  protected CreateTestGenerateTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout createTestGenerateTest, Button generateTestBtn, EditText noOfQuestions,
      LinearLayout questionCountLayout, CustomTextView questionCountTextTv,
      AppCompatTextView superDivisionHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTestGenerateTest = createTestGenerateTest;
    this.generateTestBtn = generateTestBtn;
    this.noOfQuestions = noOfQuestions;
    this.questionCountLayout = questionCountLayout;
    this.questionCountTextTv = questionCountTextTv;
    this.superDivisionHeader = superDivisionHeader;
  }

  /**
   * The implementation is expected to store the value in mCreateTestViewModel and schedule a
   * rebind.
   */
  public abstract void setCreateTestViewModel(@Nullable CreateTestViewModelKotlin createTestViewModel);

  @Nullable
  public CreateTestViewModelKotlin getCreateTestViewModel() {
    return mCreateTestViewModel;
  }

  @NonNull
  public static CreateTestGenerateTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateTestGenerateTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout into root, attaching it only when attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<CreateTestGenerateTestBinding>inflateInternal(inflater, R.layout.create_test_generate_test, root, attachToRoot, component);
  }

  @NonNull
  public static CreateTestGenerateTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateTestGenerateTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<CreateTestGenerateTestBinding>inflateInternal(inflater, R.layout.create_test_generate_test, null, false, component);
  }

  public static CreateTestGenerateTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateTestGenerateTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout; the cast fails
    // if the view belongs to a different binding type.
    return (CreateTestGenerateTestBinding)bind(component, view, R.layout.create_test_generate_test);
  }
}
