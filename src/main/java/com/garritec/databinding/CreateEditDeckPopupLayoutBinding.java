/*
 * Gives typed access to the create/edit deck popup's views and holds a bindable Deck variable. A
 * subclass constructor supplies all the views, including ten colour-choice RelativeLayouts named
 * createDeckIV01 to createDeckIV10 split across two row layouts. setDeck is abstract so the
 * implementation can store the Deck and schedule a rebind, while getDeck returns the stored
 * reference. Inflate and bind overloads without a component argument forward to deprecated twins
 * with DataBindingUtil's default component, and the twins resolve the binding by the layout id.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomEditText;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.Deck;

public abstract class CreateEditDeckPopupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView cancelDeckButton;

  /**
   * The ten RelativeLayouts share one type and differ only by their numeric suffix. Code that
   * picks a colour by index must map numbers to these fields itself.
   */
  @NonNull
  public final RelativeLayout createDeckIV01;

  @NonNull
  public final RelativeLayout createDeckIV02;

  @NonNull
  public final RelativeLayout createDeckIV03;

  @NonNull
  public final RelativeLayout createDeckIV04;

  @NonNull
  public final RelativeLayout createDeckIV05;

  @NonNull
  public final RelativeLayout createDeckIV06;

  @NonNull
  public final RelativeLayout createDeckIV07;

  @NonNull
  public final RelativeLayout createDeckIV08;

  @NonNull
  public final RelativeLayout createDeckIV09;

  @NonNull
  public final RelativeLayout createDeckIV10;

  @NonNull
  public final LinearLayout createDeckLayout;

  @NonNull
  public final LinearLayout createEditDeckBodyLinearLayout;

  @NonNull
  public final LinearLayout deckColorFirstRow;

  @NonNull
  public final LinearLayout deckColorSecondRow;

  /**
   * An editable text field, unlike the CustomTextView fields around it.
   */
  @NonNull
  public final CustomEditText deckET;

  @NonNull
  public final View deckEtBottomLine;

  @NonNull
  public final LinearLayout dialogHeader;

  @NonNull
  public final CustomTextView nameTV;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final CustomTextView updateDeckButton;

  /**
   * Null until setDeck is called; the getter returns it unchanged.
   */
  @Bindable
  protected Deck mDeck;

  /**
   * Parameters are positional, and many share a type. Swapping two RelativeLayout or LinearLayout
   * arguments in a subclass would still compile but bind the wrong views.
   */
  protected CreateEditDeckPopupLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView cancelDeckButton, RelativeLayout createDeckIV01,
      RelativeLayout createDeckIV02, RelativeLayout createDeckIV03, RelativeLayout createDeckIV04,
      RelativeLayout createDeckIV05, RelativeLayout createDeckIV06, RelativeLayout createDeckIV07,
      RelativeLayout createDeckIV08, RelativeLayout createDeckIV09, RelativeLayout createDeckIV10,
      LinearLayout createDeckLayout, LinearLayout createEditDeckBodyLinearLayout,
      LinearLayout deckColorFirstRow, LinearLayout deckColorSecondRow, CustomEditText deckET,
      View deckEtBottomLine, LinearLayout dialogHeader, CustomTextView nameTV,
      LinearLayout saveLayout, CustomTextView updateDeckButton) {
    // The base constructor receives the component, root and number of observed fields before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelDeckButton = cancelDeckButton;
    this.createDeckIV01 = createDeckIV01;
    this.createDeckIV02 = createDeckIV02;
    this.createDeckIV03 = createDeckIV03;
    this.createDeckIV04 = createDeckIV04;
    this.createDeckIV05 = createDeckIV05;
    this.createDeckIV06 = createDeckIV06;
    this.createDeckIV07 = createDeckIV07;
    this.createDeckIV08 = createDeckIV08;
    this.createDeckIV09 = createDeckIV09;
    this.createDeckIV10 = createDeckIV10;
    this.createDeckLayout = createDeckLayout;
    this.createEditDeckBodyLinearLayout = createEditDeckBodyLinearLayout;
    this.deckColorFirstRow = deckColorFirstRow;
    this.deckColorSecondRow = deckColorSecondRow;
    this.deckET = deckET;
    this.deckEtBottomLine = deckEtBottomLine;
    this.dialogHeader = dialogHeader;
    this.nameTV = nameTV;
    this.saveLayout = saveLayout;
    this.updateDeckButton = updateDeckButton;
  }

  /**
   * Implementations are expected to store the deck in mDeck and request a rebind so bound views
   * update.
   */
  public abstract void setDeck(@Nullable Deck deck);

  @Nullable
  public Deck getDeck() {
    return mDeck;
  }

  @NonNull
  public static CreateEditDeckPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater's rules, attachToRoot true adds the inflated popup view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateEditDeckPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing this layout's id lets ViewDataBinding choose the concrete binding class.
    return ViewDataBinding.<CreateEditDeckPopupLayoutBinding>inflateInternal(inflater, R.layout.create_edit_deck_popup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CreateEditDeckPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateEditDeckPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the popup view unattached, which suits creating it before it
    // is placed in a window.
    return ViewDataBinding.<CreateEditDeckPopupLayoutBinding>inflateInternal(inflater, R.layout.create_edit_deck_popup_layout, null, false, component);
  }

  public static CreateEditDeckPopupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateEditDeckPopupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building a binding for this layout's id from the given view.
    return (CreateEditDeckPopupLayoutBinding)bind(component, view, R.layout.create_edit_deck_popup_layout);
  }
}
