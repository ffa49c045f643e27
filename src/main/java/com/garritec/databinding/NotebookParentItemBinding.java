/*
 * Declares the binding for the notebook_parent_item row: twelve view references fixed at
 * construction and eleven @Bindable inputs, namely the notebook plus flags, colors, a level limit
 * and selection holders. A concrete subclass supplies the setters for those inputs. Callers get an
 * instance from inflate or bind and then set inputs through the setters, while each getter returns
 * its field directly. Every factory overload ends in inflateInternal or the library bind with the
 * notebook_parent_item layout id, and the shorter ones add DataBindingUtil's default component.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.Notebook;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class NotebookParentItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView childIcon;

  @NonNull
  public final CustomTextView createIcon;

  /**
   * This is the only view typed as a plain View; every other reference is a CustomTextView or a
   * LinearLayout.
   */
  @NonNull
  public final View dividerLineStartingDeck;

  @NonNull
  public final CustomTextView emptyNoteTitleTextView;

  @NonNull
  public final LinearLayout emptyNotebookLayout;

  @NonNull
  public final CustomTextView moveIcon;

  @NonNull
  public final CustomTextView noteTitleTextView;

  @NonNull
  public final LinearLayout notebookParentItemLayout;

  @NonNull
  public final LinearLayout notebookTitleLayout;

  @NonNull
  public final LinearLayout notebookTitleTextViewLayout;

  @NonNull
  public final CustomTextView parentIcon;

  @NonNull
  public final CustomTextView restoreIcon;

  /**
   * The boxed Boolean can be null, unlike the primitive flags, which read false until they are
   * set.
   */
  @Bindable
  protected Boolean mIsLeafNotebook;

  /**
   * This holds a holder object, whose value can change later without the reference itself being
   * replaced.
   */
  @Bindable
  protected ObservableBoolean mIsMoveFromViewNotebook;

  @Bindable
  protected boolean mIsNoteMatched;

  @Bindable
  protected Boolean mIsSearchMode;

  @Bindable
  protected boolean mIsTablet;

  /**
   * The three color inputs are plain ints, so each reads 0 until its setter is called.
   */
  @Bindable
  protected int mMatchedColor;

  /**
   * The boxed Integer stays null until it is set, so callers unboxing it must handle null.
   */
  @Bindable
  protected Integer mMaxLevel;

  @Bindable
  protected Notebook mNote;

  @Bindable
  protected int mSelectedColor;

  /**
   * This holds a holder: the id is read through its get(), which can return null even when the
   * holder is present.
   */
  @Bindable
  protected ObservableField<String> mSelectedNotebookId;

  @Bindable
  protected int mUnselectedColor;

  /**
   * Parameters follow alphabetical view names. Because many share the CustomTextView type, passing
   * them in a different order still compiles but swaps the references.
   */
  protected NotebookParentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView childIcon, CustomTextView createIcon, View dividerLineStartingDeck,
      CustomTextView emptyNoteTitleTextView, LinearLayout emptyNotebookLayout,
      CustomTextView moveIcon, CustomTextView noteTitleTextView,
      LinearLayout notebookParentItemLayout, LinearLayout notebookTitleLayout,
      LinearLayout notebookTitleTextViewLayout, CustomTextView parentIcon,
      CustomTextView restoreIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childIcon = childIcon;
    this.createIcon = createIcon;
    this.dividerLineStartingDeck = dividerLineStartingDeck;
    this.emptyNoteTitleTextView = emptyNoteTitleTextView;
    this.emptyNotebookLayout = emptyNotebookLayout;
    this.moveIcon = moveIcon;
    this.noteTitleTextView = noteTitleTextView;
    this.notebookParentItemLayout = notebookParentItemLayout;
    this.notebookTitleLayout = notebookTitleLayout;
    this.notebookTitleTextViewLayout = notebookTitleTextViewLayout;
    this.parentIcon = parentIcon;
    this.restoreIcon = restoreIcon;
  }

  @NonNull
  public static NotebookParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotebookParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned view itself.
    return ViewDataBinding.<NotebookParentItemBinding>inflateInternal(inflater, R.layout.notebook_parent_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotebookParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotebookParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the inflated root gets no parent layout parameters.
    return ViewDataBinding.<NotebookParentItemBinding>inflateInternal(inflater, R.layout.notebook_parent_item, null, false, component);
  }

  public static NotebookParentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotebookParentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a notebook_parent_item layout.
    return (NotebookParentItemBinding)bind(component, view, R.layout.notebook_parent_item);
  }

  /**
   * Abstract: the concrete binding decides how a new value is stored and applied, and
   * getIsLeafNotebook reads the stored field.
   */
  public abstract void setIsLeafNotebook(@Nullable Boolean isLeafNotebook);

  @Nullable
  public Boolean getIsLeafNotebook() {
    return mIsLeafNotebook;
  }

  /**
   * Takes the holder object itself rather than its current boolean value.
   */
  public abstract void setIsMoveFromViewNotebook(@Nullable ObservableBoolean isMoveFromViewNotebook);

  @Nullable
  public ObservableBoolean getIsMoveFromViewNotebook() {
    return mIsMoveFromViewNotebook;
  }

  public abstract void setIsNoteMatched(boolean isNoteMatched);

  /**
   * Returns false before any call to setIsNoteMatched.
   */
  public boolean getIsNoteMatched() {
    return mIsNoteMatched;
  }

  public abstract void setIsSearchMode(@Nullable Boolean isSearchMode);

  @Nullable
  public Boolean getIsSearchMode() {
    return mIsSearchMode;
  }

  public abstract void setIsTablet(boolean isTablet);

  public boolean getIsTablet() {
    return mIsTablet;
  }

  public abstract void setMatchedColor(int matchedColor);

  public int getMatchedColor() {
    return mMatchedColor;
  }

  /**
   * Accepts null, which then reads back from getMaxLevel as null.
   */
  public abstract void setMaxLevel(@Nullable Integer maxLevel);

  @Nullable
  public Integer getMaxLevel() {
    return mMaxLevel;
  }

  public abstract void setNote(@Nullable Notebook note);

  @Nullable
  public Notebook getNote() {
    return mNote;
  }

  public abstract void setSelectedColor(int selectedColor);

  public int getSelectedColor() {
    return mSelectedColor;
  }

  /**
   * Takes the holder rather than the id string, so later changes to its contents need no new call
   * here.
   */
  public abstract void setSelectedNotebookId(@Nullable ObservableField<String> selectedNotebookId);

  @Nullable
  public ObservableField<String> getSelectedNotebookId() {
    return mSelectedNotebookId;
  }

  public abstract void setUnselectedColor(int unselectedColor);

  public int getUnselectedColor() {
    return mUnselectedColor;
  }
}
