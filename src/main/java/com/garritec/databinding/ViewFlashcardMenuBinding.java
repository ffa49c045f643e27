/*
 * Exposes the views of the flashcard menu layout as typed final fields, grouped by name into icon,
 * label and row layout views for each menu action. It also holds a click listener and a set of
 * boolean flags describing the card and screen state. The static inflate and bind factories pass
 * the view_flashcard_menu layout id and a binding component to the base ViewDataBinding helpers.
 * The flags are then pushed in through the abstract setters and read back through getters that
 * return the protected fields directly.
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
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.listeners.ViewFlashcardMenuClickListener;

public abstract class ViewFlashcardMenuBinding extends ViewDataBinding {
  /**
   * View fields are final and set only in the constructor, so each one keeps pointing at the same
   * view for the life of the binding.
   */
  @NonNull
  public final CustomTextView buryFlashcardIcon;

  @NonNull
  public final CustomTextView buryFlashcardLabel;

  @NonNull
  public final LinearLayout buryFlashcardRowLayout;

  @NonNull
  public final LinearLayout deleteFlashcardRowLayout;

  @NonNull
  public final CustomTextView deleteIcon;

  @NonNull
  public final CustomTextView deleteLabel;

  @NonNull
  public final LinearLayout editFlashcardRowLayout;

  @NonNull
  public final CustomTextView editIcon;

  @NonNull
  public final CustomTextView editLabel;

  @NonNull
  public final CustomTextView rescheduleIcon;

  @NonNull
  public final CustomTextView rescheduleLabel;

  @NonNull
  public final LinearLayout rescheduleRowLayout;

  @NonNull
  public final CustomTextView settingsIcon;

  @NonNull
  public final CustomTextView settingsLabel;

  @NonNull
  public final LinearLayout settingsRowLayout;

  @NonNull
  public final CustomTextView suspendCardIcon;

  @NonNull
  public final CustomTextView suspendCardLabel;

  @NonNull
  public final LinearLayout suspendCardRowLayout;

  @NonNull
  public final CustomTextView unSuspendCardIcon;

  @NonNull
  public final CustomTextView unSuspendCardLabel;

  @NonNull
  public final LinearLayout unSuspendCardRowLayout;

  /**
   * Null until setClickListener runs, which is why getClickListener is marked Nullable.
   */
  @Bindable
  protected ViewFlashcardMenuClickListener mClickListener;

  /**
   * Each boolean flag is false until its setter is called, so a freshly inflated menu reflects the
   * all-false state until the caller supplies real values.
   */
  @Bindable
  protected boolean mIsCustomStudyDeck;

  @Bindable
  protected boolean mIsDeleted;

  @Bindable
  protected boolean mIsFromFlashcardQuizzes;

  @Bindable
  protected boolean mIsStudyMode;

  @Bindable
  protected boolean mIsSuspended;

  @Bindable
  protected boolean mIsTestMode;

  @Bindable
  protected boolean mIsUserDeckSelected;

  /**
   * Nearly every parameter is a CustomTextView or a LinearLayout, so swapping two arguments of the
   * same type still compiles but binds the wrong view; the call must follow this parameter order
   * exactly.
   */
  protected ViewFlashcardMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView buryFlashcardIcon, CustomTextView buryFlashcardLabel,
      LinearLayout buryFlashcardRowLayout, LinearLayout deleteFlashcardRowLayout,
      CustomTextView deleteIcon, CustomTextView deleteLabel, LinearLayout editFlashcardRowLayout,
      CustomTextView editIcon, CustomTextView editLabel, CustomTextView rescheduleIcon,
      CustomTextView rescheduleLabel, LinearLayout rescheduleRowLayout,
      CustomTextView settingsIcon, CustomTextView settingsLabel, LinearLayout settingsRowLayout,
      CustomTextView suspendCardIcon, CustomTextView suspendCardLabel,
      LinearLayout suspendCardRowLayout, CustomTextView unSuspendCardIcon,
      CustomTextView unSuspendCardLabel, LinearLayout unSuspendCardRowLayout) {
    // The base class takes the binding component, the root view and the number of locally observed
    // fields before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buryFlashcardIcon = buryFlashcardIcon;
    this.buryFlashcardLabel = buryFlashcardLabel;
    this.buryFlashcardRowLayout = buryFlashcardRowLayout;
    this.deleteFlashcardRowLayout = deleteFlashcardRowLayout;
    this.deleteIcon = deleteIcon;
    this.deleteLabel = deleteLabel;
    this.editFlashcardRowLayout = editFlashcardRowLayout;
    this.editIcon = editIcon;
    this.editLabel = editLabel;
    this.rescheduleIcon = rescheduleIcon;
    this.rescheduleLabel = rescheduleLabel;
    this.rescheduleRowLayout = rescheduleRowLayout;
    this.settingsIcon = settingsIcon;
    this.settingsLabel = settingsLabel;
    this.settingsRowLayout = settingsRowLayout;
    this.suspendCardIcon = suspendCardIcon;
    this.suspendCardLabel = suspendCardLabel;
    this.suspendCardRowLayout = suspendCardRowLayout;
    this.unSuspendCardIcon = unSuspendCardIcon;
    this.unSuspendCardLabel = unSuspendCardLabel;
    this.unSuspendCardRowLayout = unSuspendCardRowLayout;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, the parent is used only for
   * layout parameters and the inflated menu is not added to it.
   */
  @NonNull
  public static ViewFlashcardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewFlashcardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends at this call, which supplies the menu layout id so the base
    // helper inflates it and returns the binding as this type.
    return ViewDataBinding.<ViewFlashcardMenuBinding>inflateInternal(inflater, R.layout.view_flashcard_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFlashcardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewFlashcardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the menu root is created detached and its XML
    // layout parameters are not resolved against any container.
    return ViewDataBinding.<ViewFlashcardMenuBinding>inflateInternal(inflater, R.layout.view_flashcard_menu, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one, using the default binding
   * component.
   */
  public static ViewFlashcardMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewFlashcardMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for the view_flashcard_menu layout id, so view must be the
    // root of that layout for the cast to succeed.
    return (ViewFlashcardMenuBinding)bind(component, view, R.layout.view_flashcard_menu);
  }

  @Nullable
  public ViewFlashcardMenuClickListener getClickListener() {
    return mClickListener;
  }

  public boolean getIsCustomStudyDeck() {
    return mIsCustomStudyDeck;
  }

  public boolean getIsDeleted() {
    return mIsDeleted;
  }

  public boolean getIsFromFlashcardQuizzes() {
    return mIsFromFlashcardQuizzes;
  }

  public boolean getIsStudyMode() {
    return mIsStudyMode;
  }

  public boolean getIsSuspended() {
    return mIsSuspended;
  }

  public boolean getIsTestMode() {
    return mIsTestMode;
  }

  public boolean getIsUserDeckSelected() {
    return mIsUserDeckSelected;
  }

  /**
   * The setters are abstract, so how each flag or the listener is stored, and whether the getters
   * above see the new value, is defined by the concrete subclass.
   */
  public abstract void setClickListener(@Nullable ViewFlashcardMenuClickListener clickListener);

  public abstract void setIsCustomStudyDeck(boolean isCustomStudyDeck);

  public abstract void setIsDeleted(boolean isDeleted);

  public abstract void setIsFromFlashcardQuizzes(boolean isFromFlashcardQuizzes);

  public abstract void setIsStudyMode(boolean isStudyMode);

  public abstract void setIsSuspended(boolean isSuspended);

  public abstract void setIsTestMode(boolean isTestMode);

  public abstract void setIsUserDeckSelected(boolean isUserDeckSelected);
}
