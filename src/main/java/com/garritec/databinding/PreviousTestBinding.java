/*
 * Holds typed references to the views and included layout bindings of the previous_test layout,
 * plus one bindable view model variable, and supplies the static entry points that create a
 * binding from a LayoutInflater or from an already inflated View. Every inflate and bind path ends
 * in the data binding library, which builds the concrete subclass for the inflated layout variant.
 * That subclass fills these final fields in its constructor and implements
 * setPreviousTestViewModel. A field can be null when the variant's layout lacks that view, as
 * PreviousTestBindingImpl shows for four of them.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.viewmodel.PreviousTestViewModelKotlin;

/**
 * Binding for the previous test layout.
 *
 * @see R.layout#previous_test
 */
public abstract class PreviousTestBinding extends ViewDataBinding {
  /**
   * Receives the views the subclass has already located and stores them in the public final
   * fields. _localFieldCount sizes the base class's table of observed objects, and both subclasses
   * pass 8.
   */
  protected PreviousTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout detailedTestInfo, SortbyNarrowbyFilterPopupLayoutBinding filterPopupView,
      LinearLayout previousTestMainLayout, RecyclerView previousTestRecylerView,
      TabLayoutBinding sectionTabLayout, PreviousTestHeaderSectionTypeBinding sectionTypeHeaderMaster,
      TabLayoutBinding testTabRow, PreviousTestHeaderTestTypeBinding testTypeHeaderMaster,
      PreviousTestToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailedTestInfo = detailedTestInfo;
    this.filterPopupView = filterPopupView;
    this.previousTestMainLayout = previousTestMainLayout;
    this.previousTestRecylerView = previousTestRecylerView;
    this.sectionTabLayout = sectionTabLayout;
    this.sectionTypeHeaderMaster = sectionTypeHeaderMaster;
    this.testTabRow = testTabRow;
    this.testTypeHeaderMaster = testTypeHeaderMaster;
    this.toolbar = toolbar;
  }
  /**
   * Null in PreviousTestBindingImpl, whose layout has no such container; non-null in
   * PreviousTestBindingSw600dpImpl.
   */
  public final FrameLayout detailedTestInfo;
  public final SortbyNarrowbyFilterPopupLayoutBinding filterPopupView;
  public final LinearLayout previousTestMainLayout;
  public final RecyclerView previousTestRecylerView;
  /**
   * Written only by the subclass setter, which also flags the change and requests a rebind;
   * reading it directly skips none of that.
   */
  @Bindable
  protected PreviousTestViewModelKotlin mPreviousTestViewModel;
  public final TabLayoutBinding sectionTabLayout;
  public final PreviousTestHeaderSectionTypeBinding sectionTypeHeaderMaster;
  public final TabLayoutBinding testTabRow;
  public final PreviousTestHeaderTestTypeBinding testTypeHeaderMaster;
  public final PreviousTestToolbarBinding toolbar;
  /**
   * Implementations store the model, set its dirty bit and schedule a rebind. Null is accepted and
   * binds the loading row as GONE and a null record list.
   */
  public abstract void setPreviousTestViewModel(@Nullable PreviousTestViewModelKotlin previousTestViewModel);
  public PreviousTestViewModelKotlin getPreviousTestViewModel() {
    return mPreviousTestViewModel;
  }
  /**
   * Inflates previous_test using the process-wide default binding component; root and attachToRoot
   * follow LayoutInflater rules.
   */
  @NonNull
  public static PreviousTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PreviousTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.previous_test and returns the binding built for the
    // resulting view.
    return ViewDataBinding.<PreviousTestBinding>inflateInternal(inflater, R.layout.previous_test, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view to a
   * hierarchy.
   */
  @NonNull
  public static PreviousTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PreviousTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreviousTestBinding>inflateInternal(inflater, R.layout.previous_test, null, false, component);
  }
  /**
   * The view must have been inflated from previous_test, because the binding class is chosen by
   * that layout id.
   */
  public static PreviousTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PreviousTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id resolves to a subclass of this type.
    return (PreviousTestBinding)bind(component, view, R.layout.previous_test);
  }
}
