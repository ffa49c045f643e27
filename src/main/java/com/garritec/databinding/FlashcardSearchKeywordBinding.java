/*
 * Declares the typed view holder for the flashcard search keyword layout: the keyword text, a
 * cancel control and their container. It also holds one bindable String, mSearchKeyword. Creation
 * goes through the static inflate and bind methods on R.layout.flashcard_search_keyword. Writing
 * the keyword is left to the abstract setter, so a concrete subclass decides how the value reaches
 * the views; the getter reads the stored field directly.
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

public abstract class FlashcardSearchKeywordBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView cancelWord;

  @NonNull
  public final LinearLayout searchKeywordLinearLayout;

  @NonNull
  public final CustomTextView searchWord;

  /**
   * Subclasses store the value here from setSearchKeyword; the getter returns it unchanged, null
   * included.
   */
  @Bindable
  protected String mSearchKeyword;

  /**
   * Only three views are passed, in this order; any other views in the layout are not exposed as
   * fields.
   */
  protected FlashcardSearchKeywordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView cancelWord, LinearLayout searchKeywordLinearLayout, CustomTextView searchWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelWord = cancelWord;
    this.searchKeywordLinearLayout = searchKeywordLinearLayout;
    this.searchWord = searchWord;
  }

  @NonNull
  public static FlashcardSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overloads take one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlashcardSearchKeywordBinding>inflateInternal(inflater, R.layout.flashcard_search_keyword, root, attachToRoot, component);
  }

  @NonNull
  public static FlashcardSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a
    // container itself.
    return ViewDataBinding.<FlashcardSearchKeywordBinding>inflateInternal(inflater, R.layout.flashcard_search_keyword, null, false, component);
  }

  public static FlashcardSearchKeywordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashcardSearchKeywordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from flashcard_search_keyword.
    return (FlashcardSearchKeywordBinding)bind(component, view, R.layout.flashcard_search_keyword);
  }

  /**
   * Implementations are expected to store the value in mSearchKeyword and schedule a rebind so the
   * search text view reflects it.
   */
  public abstract void setSearchKeyword(@Nullable String searchKeyword);

  @Nullable
  public String getSearchKeyword() {
    return mSearchKeyword;
  }
}
