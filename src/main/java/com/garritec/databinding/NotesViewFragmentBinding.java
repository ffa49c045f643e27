/*
 * Declares the typed base for the notes_view_fragment layout binding. It holds the root linear
 * layout, a view pager, a notes count text view and one bindable view model variable. The static
 * inflate and bind overloads all resolve to the notes_view_fragment layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is passed. The setter is left to the
 * implementing subclass, which stores the model in mNotesViewModel for the getter to return.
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
import com.garritec.viewmodel.NotesViewModelKotlin;
import com.garritec.viewpager.CustomViewPager;

public abstract class NotesViewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout notesViewMaster;

  @NonNull
  public final CustomViewPager notesViewPager;

  @NonNull
  public final CustomTextView numberOfNotes;

  /**
   * Null until setNotesViewModel is called; the getter returns whatever the subclass last stored
   * here.
   */
  @Bindable
  protected NotesViewModelKotlin mNotesViewModel;

  protected NotesViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout notesViewMaster, CustomViewPager notesViewPager,
      CustomTextView numberOfNotes) {
    // _localFieldCount tells the base class how many observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.notesViewMaster = notesViewMaster;
    this.notesViewPager = notesViewPager;
    this.numberOfNotes = numberOfNotes;
  }

  public abstract void setNotesViewModel(@Nullable NotesViewModelKotlin notesViewModel);

  @Nullable
  public NotesViewModelKotlin getNotesViewModel() {
    return mNotesViewModel;
  }

  @NonNull
  public static NotesViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false keeps it detached and uses root only
    // for layout parameters.
    return ViewDataBinding.<NotesViewFragmentBinding>inflateInternal(inflater, R.layout.notes_view_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NotesViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and the caller must add it.
    return ViewDataBinding.<NotesViewFragmentBinding>inflateInternal(inflater, R.layout.notes_view_fragment, null, false, component);
  }

  public static NotesViewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotesViewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated notes_view_fragment layout, since the lookup uses
    // that layout id.
    return (NotesViewFragmentBinding)bind(component, view, R.layout.notes_view_fragment);
  }
}
