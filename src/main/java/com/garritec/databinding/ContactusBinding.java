/*
 * Holds the views of the contact form layout R.layout.contactus (its buttons, scroll view, text
 * fields and labels), plus one bindable ContactUSViewModel. The view fields are set once in the
 * constructor. The view model is read through its getter and written through an abstract setter
 * that the concrete subclass implements. Factory methods inflate the layout or attach to an
 * existing view through ViewDataBinding, using DataBindingUtil's default component unless one is
 * passed.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomEditText;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.ContactUSViewModel;

public abstract class ContactusBinding extends ViewDataBinding {
  @NonNull
  public final Button clear;

  @NonNull
  public final CustomEditText contactNumberET;

  @NonNull
  public final CustomEditText emialIDET;

  @NonNull
  public final CustomTextView faqTextView;

  @NonNull
  public final CustomEditText messageBoxET;

  @NonNull
  public final CustomEditText nameET;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomEditText subjectET;

  @NonNull
  public final Button submitTicket;

  @NonNull
  public final CustomTextView versionInfo;

  /**
   * Stays null until setContactUsViewModel runs. It is protected so the subclass can read it when
   * it binds the form.
   */
  @Bindable
  protected ContactUSViewModel mContactUsViewModel;

  /**
   * All ten views are taken by position in this order, so the subclass must pass them to match.
   */
  protected ContactusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button clear, CustomEditText contactNumberET, CustomEditText emialIDET,
      CustomTextView faqTextView, CustomEditText messageBoxET, CustomEditText nameET,
      ScrollView scrollView, CustomEditText subjectET, Button submitTicket, CustomTextView versionInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.contactNumberET = contactNumberET;
    this.emialIDET = emialIDET;
    this.faqTextView = faqTextView;
    this.messageBoxET = messageBoxET;
    this.nameET = nameET;
    this.scrollView = scrollView;
    this.subjectET = subjectET;
    this.submitTicket = submitTicket;
    this.versionInfo = versionInfo;
  }

  @NonNull
  public static ContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the form is added to root, and root, when given, also supplies its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactusBinding>inflateInternal(inflater, R.layout.contactus, root, attachToRoot, component);
  }

  @NonNull
  public static ContactusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here, so the caller must place getRoot() in its own container.
    return ViewDataBinding.<ContactusBinding>inflateInternal(inflater, R.layout.contactus, null, false, component);
  }

  public static ContactusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactusBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the contactus layout, and the layout id is what ViewDataBinding
    // matches it against.
    return (ContactusBinding)bind(component, view, R.layout.contactus);
  }

  @Nullable
  public ContactUSViewModel getContactUsViewModel() {
    return mContactUsViewModel;
  }

  /**
   * Set the model through this method, not the field, so the subclass can react to the change.
   */
  public abstract void setContactUsViewModel(@Nullable ContactUSViewModel contactUsViewModel);
}
