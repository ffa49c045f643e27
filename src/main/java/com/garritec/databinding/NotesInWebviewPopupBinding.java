/*
 * Declares the view handles for the notes_in_webview_popup layout and the static methods that
 * build a binding, either by inflating the layout or by attaching to a view already inflated. The
 * subclasses in this package fill the fields from the views they locate, and which fields are null
 * depends on the subclass: NotesInWebviewPopupBindingImpl passes null for notesHeaderTv and
 * notesPopupFooter, and NotesInWebviewPopupBindingSw600dpImpl passes null for deleteNotesBtn,
 * header and notesTv. Code that reads these fields must handle null for whichever arrangement was
 * bound.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.webview.CustomWebview16Above;

public abstract class NotesInWebviewPopupBinding extends ViewDataBinding {
  @NonNull
  public final View closeNotesBtn;

  @NonNull
  public final Button deleteNotesBtn;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final CustomTextView notesHeaderTv;

  @NonNull
  public final LinearLayout notesPopupFooter;

  @NonNull
  public final LinearLayout notesPopupHeader;

  @NonNull
  public final CustomTextView notesTv;

  @NonNull
  public final CustomWebview16Above notesWebViewText16Above;

  @NonNull
  public final View saveNotesBtn;

  /**
   * Called only by subclasses; _localFieldCount is how many observables the subclass watches, 0
   * for both subclasses here, and each field is final and set once.
   */
  protected NotesInWebviewPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View closeNotesBtn, Button deleteNotesBtn, RelativeLayout header, CustomTextView notesHeaderTv,
      LinearLayout notesPopupFooter, LinearLayout notesPopupHeader, CustomTextView notesTv,
      CustomWebview16Above notesWebViewText16Above, View saveNotesBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeNotesBtn = closeNotesBtn;
    this.deleteNotesBtn = deleteNotesBtn;
    this.header = header;
    this.notesHeaderTv = notesHeaderTv;
    this.notesPopupFooter = notesPopupFooter;
    this.notesPopupHeader = notesPopupHeader;
    this.notesTv = notesTv;
    this.notesWebViewText16Above = notesWebViewText16Above;
    this.saveNotesBtn = saveNotesBtn;
  }

  @NonNull
  public static NotesInWebviewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; root supplies layout parameters and, when
    // attachToRoot is true, also receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesInWebviewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotesInWebviewPopupBinding>inflateInternal(inflater, R.layout.notes_in_webview_popup, root, attachToRoot, component);
  }

  @NonNull
  public static NotesInWebviewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesInWebviewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotesInWebviewPopupBinding>inflateInternal(inflater, R.layout.notes_in_webview_popup, null, false, component);
  }

  public static NotesInWebviewPopupBinding bind(@NonNull View view) {
    // The view must be the root of an inflated notes_in_webview_popup layout; the result of bind
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotesInWebviewPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotesInWebviewPopupBinding)bind(component, view, R.layout.notes_in_webview_popup);
  }
}
