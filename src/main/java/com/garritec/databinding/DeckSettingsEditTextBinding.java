/*
 * Declares the base binding for the deck_settings_edit_text layout. It exposes a label text view,
 * start and end divider views, a vertical divider view and a CustomEditText, plus one bindable
 * DeckSettingsViewModel. Static factories inflate or bind that layout and cast the result to this
 * type. The setter is abstract, so a subclass decides how the view model reaches the views, and
 * the getter returns whatever was last stored in the protected field, including null.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomEditText;
import com.garritec.viewmodel.DeckSettingsViewModel;

public abstract class DeckSettingsEditTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deckSettingsField;

  @NonNull
  public final View dividerLineEnd;

  @NonNull
  public final View dividerLineStart;

  @NonNull
  public final CustomEditText editText;

  @NonNull
  public final View verticalDividerLine;

  @Bindable
  protected DeckSettingsViewModel mDeckSettingsViewModel;

  /**
   * A subclass supplies the views from its mapped bindings, and _localFieldCount passes straight
   * through to ViewDataBinding.
   */
  protected DeckSettingsEditTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView deckSettingsField, View dividerLineEnd,
      View dividerLineStart, CustomEditText editText, View verticalDividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deckSettingsField = deckSettingsField;
    this.dividerLineEnd = dividerLineEnd;
    this.dividerLineStart = dividerLineStart;
    this.editText = editText;
    this.verticalDividerLine = verticalDividerLine;
  }

  public abstract void setDeckSettingsViewModel(@Nullable DeckSettingsViewModel deckSettingsViewModel);

  @Nullable
  public DeckSettingsViewModel getDeckSettingsViewModel() {
    return mDeckSettingsViewModel;
  }

  @NonNull
  public static DeckSettingsEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeckSettingsEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new root is added to root; either way the result is cast to
    // this base type.
    return (DeckSettingsEditTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.deck_settings_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static DeckSettingsEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeckSettingsEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned view.
    return (DeckSettingsEditTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.deck_settings_edit_text, null, false, component);
  }

  public static DeckSettingsEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeckSettingsEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id limits the lookup to views inflated from deck_settings_edit_text.
    return (DeckSettingsEditTextBinding)bind(component, view, R.layout.deck_settings_edit_text);
  }
}
