/*
 * Gives typed access to the four views of the testlet list item layout and holds one bindable
 * Boolean, isPrometricInterface. The setter is abstract so the implementing class can record the
 * change and request a rebind. The getter returns whatever was last stored. Inflate and bind
 * overloads without a component argument forward to deprecated twins with DataBindingUtil's
 * default component, and those twins resolve the binding through the layout id.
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

public abstract class CpaTestletListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cpaTestletItemParent;

  @NonNull
  public final CustomTextView selectedTestImg;

  @NonNull
  public final View selectedTestView;

  @NonNull
  public final CustomTextView testletIdTv;

  /**
   * Null until a value is set. The implementation unboxes null as false when it computes text
   * sizes.
   */
  @Bindable
  protected Boolean mIsPrometricInterface;

  protected CpaTestletListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cpaTestletItemParent, CustomTextView selectedTestImg, View selectedTestView,
      CustomTextView testletIdTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpaTestletItemParent = cpaTestletItemParent;
    this.selectedTestImg = selectedTestImg;
    this.selectedTestView = selectedTestView;
    this.testletIdTv = testletIdTv;
  }

  /**
   * Implementations must store the value in mIsPrometricInterface and request a rebind so the view
   * sizes follow it.
   */
  public abstract void setIsPrometricInterface(@Nullable Boolean isPrometricInterface);

  @Nullable
  public Boolean getIsPrometricInterface() {
    // Returns the stored value as is, and may return null.
    return mIsPrometricInterface;
  }

  @NonNull
  public static CpaTestletListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpaTestletListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes this layout's id so ViewDataBinding creates the matching binding subclass.
    return ViewDataBinding.<CpaTestletListItemBinding>inflateInternal(inflater, R.layout.cpa_testlet_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CpaTestletListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpaTestletListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached view.
    return ViewDataBinding.<CpaTestletListItemBinding>inflateInternal(inflater, R.layout.cpa_testlet_list_item, null, false, component);
  }

  public static CpaTestletListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpaTestletListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for this layout's id.
    return (CpaTestletListItemBinding)bind(component, view, R.layout.cpa_testlet_list_item);
  }
}
