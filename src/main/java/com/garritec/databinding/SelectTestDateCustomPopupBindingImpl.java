/*
 * Connects the test-date popup's views and drives the confirm button's colours from an
 * ObservableBoolean. setIsConfirmBtnEnabled registers the observable as local field 0 and sets
 * dirty bit 0x1, and later changes on it arrive through onFieldChange and set the same bit.
 * executeBindings takes and clears the flags under the lock, recolours the button when bit 0x1 or
 * 0x2 is set, and writes the HTML description only when 0x2 is set by invalidateAll. Slots 1 and 2
 * are not in the ID table; their tags are set after mapping.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.garritec.BR;
import com.garritec.R;

public class SelectTestDateCustomPopupBindingImpl extends SelectTestDateCustomPopupBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only three views are found by ID: slot 0 is the root, and slots 1 and 2 hold the description
    // text and the confirm button.
    sViewsWithIds.put(R.id.testDateHeaderTv, 3);
    sViewsWithIds.put(R.id.closeTestDatePopup, 4);
    sViewsWithIds.put(R.id.testDateSelectSpinner, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SelectTestDateCustomPopupBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root, the two bound views and the three ID-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SelectTestDateCustomPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One local field: the ObservableBoolean, tracked as field 0.
    super(bindingComponent, root, 1
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
        , (android.widget.Button) bindings[2]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
        , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
        );
    // Replaces whatever tag the button carried during mapping with the string CONFIRM.
    this.confirmBtn.setTag("CONFIRM");
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.testDateHeaderDescTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit. executeBindings tests it in mask 0x3 for the button colours
        // and on its own for the description, so both parts rebind.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable ID returns false and leaves the state unchanged.
    if (BR.isConfirmBtnEnabled == variableId) {
      setIsConfirmBtnEnabled((androidx.databinding.ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsConfirmBtnEnabled(@Nullable ObservableBoolean IsConfirmBtnEnabled) {
    // Moves the listener from the previous ObservableBoolean to this one; a null argument only
    // drops the old registration.
    updateRegistration(0, IsConfirmBtnEnabled);
    this.mIsConfirmBtnEnabled = IsConfirmBtnEnabled;
    synchronized(this) {
      // Bit 0x1 means only the button colours need recomputing, not the description text.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isConfirmBtnEnabled);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the only registered field, so any other ID falls through to false.
        return onChangeIsConfirmBtnEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIsConfirmBtnEnabled(androidx.databinding.ObservableBoolean IsConfirmBtnEnabled, int fieldId) {
    // Only a whole-object change (BR._all), which ObservableBoolean.set reports, marks the flags.
    // Returning true lets the base class schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset under the lock, so a change that arrives during binding sets
    // fresh flags and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableBoolean isConfirmBtnEnabled = mIsConfirmBtnEnabled;
    boolean isConfirmBtnEnabledBooleanTrue = false;
    int isConfirmBtnEnabledBooleanColorAppColorGrey = 0;
    int isConfirmBtnEnabledBooleanColorAppColorCfaPopupButtonColorMenuRowBorder = 0;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null observable leaves the value false, which gives the disabled colours.
      if (isConfirmBtnEnabled != null) {
        // read isConfirmBtnEnabled.get()
        isConfirmBtnEnabledBooleanTrue = isConfirmBtnEnabled.get();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (isConfirmBtnEnabledBooleanTrue) {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x4L;
          dirtyFlags |= 0x10L;
        }
      }


        // Example: if get() returns true, the text is white and the tint is cfa_popup_button; if
        // false, the text is disabled_text_color_gray and the tint is menu_row_border.
        isConfirmBtnEnabledBooleanColorAppColorGrey = getColorFromResource(confirmBtn, isConfirmBtnEnabledBooleanTrue ? R.color.white : R.color.disabled_text_color_gray);
        isConfirmBtnEnabledBooleanColorAppColorCfaPopupButtonColorMenuRowBorder = getColorFromResource(confirmBtn, isConfirmBtnEnabledBooleanTrue ? R.color.cfa_popup_button : R.color.menu_row_border);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // setBackgroundTintList exists on View only from API 21, so older devices change only the
      // text colour.
      if (getBuildSdkInt() >= 21) {
        this.confirmBtn.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(isConfirmBtnEnabledBooleanColorAppColorCfaPopupButtonColorMenuRowBorder));
      }
      this.confirmBtn.setTextColor(isConfirmBtnEnabledBooleanColorAppColorGrey);
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // Runs only on a full refresh. The string resource is parsed as HTML, so its markup shows as
      // styled text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testDateHeaderDescTv, android.text.Html.fromHtml(this.testDateHeaderDescTv.getResources().getString(R.string.test_date_popup_desc)));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
