/*
 * Declares the binding contract for the add or edit flashcard screen. It holds twelve view
 * references from add_edit_flashcard_fragment and five bindable variables: a study-mode flag, the
 * selected deck position, the flashcard, a click listener and the decks view model. The setters
 * are abstract, so the concrete binding can mark its own dirty bits and request a rebind; the
 * getters here only return the stored field. Callers inflate or bind through the static factories
 * and then set the variables. The views show the new values only after the next binding pass.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.webview.CustomWebview16Above;
import com.garritec.listeners.AddEditFlashcardListener;
import com.garritec.viewmodel.Flashcard;
import com.garritec.viewmodel.GetDecksViewModel;

public abstract class AddEditFlashcardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addEditFlashcardLayout;

  @NonNull
  public final LinearLayout addEditFlashcardView;

  @NonNull
  public final CustomTextView deckName;

  @NonNull
  public final CustomTextView deckNameInitial;

  @NonNull
  public final AppCompatSpinner deckNameSpinner;

  @NonNull
  public final CustomTextView flashCardBackViewTV;

  @NonNull
  public final CustomTextView flashCardFrontViewTV;

  @NonNull
  public final CustomWebview16Above flashCardWebViewText16Above;

  @NonNull
  public final CustomTextView flipFlashCard;

  @NonNull
  public final CustomTextView swapFlashCardContent;

  @NonNull
  public final CustomTextView updateFlashCard;

  @NonNull
  public final LinearLayout webViewContainer;

  /**
   * Written only through setIsStudyMode. In the concrete binding it switches between the read-only
   * deck name and the deck spinner.
   */
  @Bindable
  protected boolean mIsStudyMode;

  /**
   * Held as an observable, so changing the held value, and not only replacing the holder, redraws
   * the shown deck. When this is null, the concrete binding treats the selected position as 0.
   */
  @Bindable
  protected ObservableInt mSelectedPosition;

  /**
   * The card whose flipped state and deck name the layout shows. The same object is passed to
   * every click handler.
   */
  @Bindable
  protected Flashcard mFlashCard;

  /**
   * The concrete binding reads this when a click happens, not when it binds. A replacement
   * therefore applies to the next click without a rebind.
   */
  @Bindable
  protected AddEditFlashcardListener mClickListener;

  /**
   * Supplies the deck list for the spinner and the loading flag that disables the action buttons.
   */
  @Bindable
  protected GetDecksViewModel mViewmodel;

  /**
   * Each view argument must be the instance found in the inflated layout. The fields are final, so
   * they stay fixed for the life of the binding.
   */
  protected AddEditFlashcardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout addEditFlashcardLayout, LinearLayout addEditFlashcardView,
      CustomTextView deckName, CustomTextView deckNameInitial, AppCompatSpinner deckNameSpinner,
      CustomTextView flashCardBackViewTV, CustomTextView flashCardFrontViewTV,
      CustomWebview16Above flashCardWebViewText16Above, CustomTextView flipFlashCard,
      CustomTextView swapFlashCardContent, CustomTextView updateFlashCard,
      LinearLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEditFlashcardLayout = addEditFlashcardLayout;
    this.addEditFlashcardView = addEditFlashcardView;
    this.deckName = deckName;
    this.deckNameInitial = deckNameInitial;
    this.deckNameSpinner = deckNameSpinner;
    this.flashCardBackViewTV = flashCardBackViewTV;
    this.flashCardFrontViewTV = flashCardFrontViewTV;
    this.flashCardWebViewText16Above = flashCardWebViewText16Above;
    this.flipFlashCard = flipFlashCard;
    this.swapFlashCardContent = swapFlashCardContent;
    this.updateFlashCard = updateFlashCard;
    this.webViewContainer = webViewContainer;
  }

  /**
   * Implementations must mark the matching state dirty and request a rebind. Assigning the field
   * alone would leave the views stale.
   */
  public abstract void setIsStudyMode(boolean isStudyMode);

  public boolean getIsStudyMode() {
    return mIsStudyMode;
  }

  public abstract void setSelectedPosition(@Nullable ObservableInt selectedPosition);

  @Nullable
  public ObservableInt getSelectedPosition() {
    return mSelectedPosition;
  }

  public abstract void setFlashCard(@Nullable Flashcard flashCard);

  @Nullable
  public Flashcard getFlashCard() {
    return mFlashCard;
  }

  /**
   * Each click callback tests this listener for null and passes mFlashCard, which may itself be
   * null.
   */
  public abstract void setClickListener(@NonNull AddEditFlashcardListener clickListener);

  @NonNull
  public AddEditFlashcardListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewmodel(@Nullable GetDecksViewModel viewmodel);

  @Nullable
  public GetDecksViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AddEditFlashcardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddEditFlashcardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates add_edit_flashcard_fragment under root and attaches it only when attachToRoot is
    // true. Returns the binding, whose variables are still unset.
    return ViewDataBinding.<AddEditFlashcardFragmentBinding>inflateInternal(inflater, R.layout.add_edit_flashcard_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddEditFlashcardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddEditFlashcardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must place the returned root in a container.
    return ViewDataBinding.<AddEditFlashcardFragmentBinding>inflateInternal(inflater, R.layout.add_edit_flashcard_fragment, null, false, component);
  }

  public static AddEditFlashcardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddEditFlashcardFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of a view inflated from add_edit_flashcard_fragment.
    return (AddEditFlashcardFragmentBinding)bind(component, view, R.layout.add_edit_flashcard_fragment);
  }
}
