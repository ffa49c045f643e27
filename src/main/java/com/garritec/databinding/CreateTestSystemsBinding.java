/*
 * Declares the typed view fields and the view-model slot used by CreateTestSystemsBindingImpl and
 * CreateTestSystemsBindingSw600dpImpl, plus static entry points that build a binding. The inflate
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the overloads
 * that take one. Those overloads inflate R.layout.create_test_systems through inflateInternal,
 * while bind wraps an already inflated view of that layout. Subclasses fill the view fields
 * through the protected constructor and implement setCreateTestViewModel, which keeps
 * mCreateTestViewModel and the views in step.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.viewmodel.CreateTestViewModelKotlin;

/**
 * Binding for create_test_systems, the systems (sub-division) step of Create Test.
 */
public abstract class CreateTestSystemsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout createTestSystems;

  @NonNull
  public final Button loadQuestionCountFragment;

  @NonNull
  public final LinearLayout subDivLayout;

  @NonNull
  public final AppCompatTextView subDivisionTV;

  /**
   * Set by the subclasses' setCreateTestViewModel; getCreateTestViewModel returns null until a
   * model has been set.
   */
  @Bindable
  protected CreateTestViewModelKotlin mCreateTestViewModel;

  /**
   * _localFieldCount is the number of observable slots a subclass tracks; both subclasses here
   * pass 1.
   */
  protected CreateTestSystemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout createTestSystems, Button loadQuestionCountFragment, LinearLayout subDivLayout,
      AppCompatTextView subDivisionTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTestSystems = createTestSystems;
    this.loadQuestionCountFragment = loadQuestionCountFragment;
    this.subDivLayout = subDivLayout;
    this.subDivisionTV = subDivisionTV;
  }

  public abstract void setCreateTestViewModel(@Nullable CreateTestViewModelKotlin createTestViewModel);

  @Nullable
  public CreateTestViewModelKotlin getCreateTestViewModel() {
    return mCreateTestViewModel;
  }

  @NonNull
  public static CreateTestSystemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateTestSystemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new tree is
    // added to it.
    return ViewDataBinding.<CreateTestSystemsBinding>inflateInternal(inflater, R.layout.create_test_systems, root, attachToRoot, component);
  }

  @NonNull
  public static CreateTestSystemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateTestSystemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateTestSystemsBinding>inflateInternal(inflater, R.layout.create_test_systems, null, false, component);
  }

  public static CreateTestSystemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateTestSystemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create; the cast holds only for views of
    // create_test_systems.
    return (CreateTestSystemsBinding)bind(component, view, R.layout.create_test_systems);
  }
}
