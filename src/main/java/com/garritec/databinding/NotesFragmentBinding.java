/*
 * Abstract binding for the notes_fragment layout. It holds eleven final view references (search,
 * sort, expand-all controls, list, progress bar, counters) and one bindable NotesViewModelKotlin.
 * Every static inflate and bind overload ends in ViewDataBinding with R.layout.notes_fragment.
 * Subclasses must implement setViewmodel.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.NotesViewModelKotlin;

public abstract class NotesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView closeSearchButton;

  @NonNull
  public final CustomTextView expandAll;

  @NonNull
  public final RelativeLayout expandAllMaster;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final CustomTextView noNotesAvailable;

  @NonNull
  public final LinearLayout notesMaster;

  @NonNull
  public final CustomTextView numOfNotes;

  @NonNull
  public final CustomTextView plusMinusIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final CustomTextView sortingBtn;

  /**
   * Read through getViewmodel. It is null until setViewmodel stores a value.
   */
  @Bindable
  protected NotesViewModelKotlin mViewmodel;

  /**
   * Each view reference is assigned once here and never changes afterwards. _localFieldCount tells
   * the base class how many observable fields the subclass tracks.
   */
  protected NotesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView closeSearchButton, CustomTextView expandAll,
      RelativeLayout expandAllMaster, RecyclerView listView, CustomTextView noNotesAvailable,
      LinearLayout notesMaster, CustomTextView numOfNotes, CustomTextView plusMinusIcon,
      ProgressBar progressBar, SearchView searchView, CustomTextView sortingBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeSearchButton = closeSearchButton;
    this.expandAll = expandAll;
    this.expandAllMaster = expandAllMaster;
    this.listView = listView;
    this.noNotesAvailable = noNotesAvailable;
    this.notesMaster = notesMaster;
    this.numOfNotes = numOfNotes;
    this.plusMinusIcon = plusMinusIcon;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.sortingBtn = sortingBtn;
  }

  /**
   * The implementation is expected to store the model in mViewmodel and schedule a rebind so the
   * layout picks it up.
   */
  public abstract void setViewmodel(@Nullable NotesViewModelKotlin Viewmodel);

  @Nullable
  public NotesViewModelKotlin getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static NotesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), which is null unless a default has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<NotesFragmentBinding>inflateInternal(inflater, R.layout.notes_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NotesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top-level layout params of the root element are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and attachToRoot false mean the caller must add the returned root view to a
    // parent.
    return ViewDataBinding.<NotesFragmentBinding>inflateInternal(inflater, R.layout.notes_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static NotesFragmentBinding bind(@NonNull View view) {
    // For a view that was already inflated from notes_fragment. Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotesFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if the view is the root of a notes_fragment layout.
    return (NotesFragmentBinding)bind(bindingComponent, view, R.layout.notes_fragment);
  }
}
