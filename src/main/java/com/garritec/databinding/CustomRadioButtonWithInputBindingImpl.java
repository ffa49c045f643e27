/*
 * Turns five variables into the state of a radio button and its companion number field. The radio
 * shows the text, the checked state and the enabled alpha. The field is visible only with a
 * non-blank label, is enabled only when the radio is also checked, and shows the value only when
 * checked and positive. Each setter stores its variable, ORs one dirty bit (0x1 value, 0x2
 * checked, 0x4 disabled, 0x8 radio text, 0x10 label) and requests a rebind. The two observables
 * also set those same bits through onFieldChange. executeBindings takes and clears the flags under
 * the lock, then recomputes and writes only what the set bits affect.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.customcontrol.customviews.CustomTextView;

public class CustomRadioButtonWithInputBindingImpl extends CustomRadioButtonWithInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped; mapBindings finds all four views by their layout tags, which the
        // constructor clears once found.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CustomRadioButtonWithInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout at 0, the radio at 1, the label at 2 and the input at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomRadioButtonWithInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, slot 0 for inputValue and slot 1 for isChecked. These match the
        // updateRegistration ids and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (EditText) bindings[3]
            , (CustomTextView) bindings[2]
            , (RadioButton) bindings[1]
            );
        this.input.setTag(null);
        this.inputLabel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit. Every mask in executeBindings (0x23, 0x24, 0x30,
                // 0x32, 0x22, 0x28) includes it, so every expression and view is refreshed.
                mDirtyFlags = 0x20L;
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
        // Dispatches on the BR id. An unknown id returns false, and a value of the wrong type
        // fails at the cast.
        boolean variableSet = true;
        if (BR.inputValue == variableId) {
            setInputValue((ObservableInt) variable);
        }
        else if (BR.isChecked == variableId) {
            setIsChecked((ObservableBoolean) variable);
        }
        else if (BR.isDisabled == variableId) {
            setIsDisabled((Boolean) variable);
        }
        else if (BR.radioButtonText == variableId) {
            setRadioButtonText((String) variable);
        }
        else if (BR.inputLabel == variableId) {
            setInputLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInputValue(@Nullable ObservableInt InputValue) {
        // Moves the slot-0 listener onto the new observable, so its later changes reach
        // onFieldChange with local id 0.
        updateRegistration(0, InputValue);
        this.mInputValue = InputValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inputValue);
        // Only schedules a pass. The view is updated when executeBindings runs.
        super.requestRebind();
    }
    public void setIsChecked(@Nullable ObservableBoolean IsChecked) {
        // Registers in slot 1, so changes to the checked flag come back through onChangeIsChecked.
        updateRegistration(1, IsChecked);
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }
    public void setIsDisabled(@Nullable Boolean IsDisabled) {
        // Not observable, so nothing is registered. Only calling this setter again marks bit 0x4.
        this.mIsDisabled = IsDisabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isDisabled);
        super.requestRebind();
    }
    public void setRadioButtonText(@Nullable String RadioButtonText) {
        this.mRadioButtonText = RadioButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.radioButtonText);
        super.requestRebind();
    }
    public void setInputLabel(@Nullable String InputLabel) {
        this.mInputLabel = InputLabel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.inputLabel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot given to updateRegistration. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeInputValue((ObservableInt) object, fieldId);
            case 1 :
                return onChangeIsChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputValue(ObservableInt InputValue, int fieldId) {
        // ObservableInt.set notifies with BR._all, which marks the value stale. Other field ids
        // return false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsChecked(ObservableBoolean IsChecked, int fieldId) {
        // Same rule for the checked flag: a whole-object change sets 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // marks the next pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt inputValue = mInputValue;
        ObservableBoolean isChecked = mIsChecked;
        Boolean isDisabled = mIsDisabled;
        String radioButtonText = mRadioButtonText;
        String inputLabel = mInputLabel;
        String inputLabelOrEmpty = null;
        boolean isCheckedGet = false;
        boolean radioButtonEnabled = false;
        float radioButtonAlpha = 0f;
        boolean hasInputLabel = false;
        boolean inputLabelIsNull = false;
        int inputVisibility = 0;
        boolean inputEnabled = false;
        int inputValueGet = 0;
        boolean inputValuePositive = false;
        boolean showInputValue = false;
        String inputValueString = null;
        String inputText = null;

        // 0x23 covers value, checked and the catch-all bit. A null isChecked leaves isCheckedGet
        // false.
        if ((dirtyFlags & 0x23L) != 0) {

                if (isChecked != null) {
                    // read isChecked.get()
                    isCheckedGet = isChecked.get();
                }
            if ((dirtyFlags & 0x23L) != 0) {
                if (isCheckedGet) {
                        // 0x200 means the radio is checked, so the value must be read below. 0x100
                        // skips reading it.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Example: isDisabled null unboxes to false, so the radio is enabled with alpha 1.0.
        // isDisabled true gives enabled false and alpha 0.4.
        if ((dirtyFlags & 0x24L) != 0) {

                // read !(isDisabled)
                radioButtonEnabled = !(ViewDataBinding.safeUnbox(isDisabled));

            if ((dirtyFlags & 0x24L) != 0) {
                if (radioButtonEnabled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read radioButtonEnabled ? 1.0f : 0.4f
                radioButtonAlpha = (radioButtonEnabled) ? 1.0f : 0.4f;
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // Example: a label of "  " trims to "", so hasInputLabel is false.
                String inputLabelTrim = null;
                if (inputLabel != null) {
                    // read inputLabel.trim()
                    inputLabelTrim = inputLabel.trim();
                }
                // read inputLabel.trim().length() > 0
                hasInputLabel = inputLabelTrim != null && inputLabelTrim.length() > 0;
            // Bits 0x30 (label or catch-all) choose the visibility and the null-label text.
            if ((dirtyFlags & 0x30L) != 0) {
                if (hasInputLabel) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // 0x8000 records that the input's enabled state depends on the checked flag, once the
            // label is non-blank.
            if ((dirtyFlags & 0x32L) != 0) {
                if (hasInputLabel) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                // read hasInputLabel ? View.VISIBLE : View.GONE
                inputVisibility = (hasInputLabel) ? View.VISIBLE : View.GONE;
                // read inputLabel == null
                inputLabelIsNull = inputLabel == null;
                if (inputLabelIsNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // When only the label changed (0x10), the checked flag was skipped at 509, so it is read
        // here.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (isChecked != null) {
                    // read isChecked.get()
                    isCheckedGet = isChecked.get();
                }
            if ((dirtyFlags & 0x23L) != 0) {
                if (isCheckedGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // read inputLabel == null ? "" : inputLabel
                inputLabelOrEmpty = (inputLabelIsNull) ? "" : inputLabel;
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // read hasInputLabel ? isChecked.get() : false
                inputEnabled = (hasInputLabel) ? isCheckedGet : false;
        }
        // The value is read only when the radio is checked.
        if ((dirtyFlags & 0x200L) != 0) {

                if (inputValue != null) {
                    // read inputValue.get()
                    inputValueGet = inputValue.get();
                }
                // read inputValue.get() > 0
                inputValuePositive = inputValueGet > 0;
        }
        if ((dirtyFlags & 0x23L) != 0) {

                // read isChecked.get() ? inputValue.get() > 0 : false
                showInputValue = (isCheckedGet) ? inputValuePositive : false;
            if ((dirtyFlags & 0x23L) != 0) {
                if (showInputValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // The string is built only when the value will actually be shown.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (inputValue != null) {
                    // read inputValue.get()
                    inputValueGet = inputValue.get();
                }
                // read "" + inputValue.get()
                inputValueString = "" + inputValueGet;
        }
        if ((dirtyFlags & 0x23L) != 0) {

                // read showInputValue ? "" + inputValue.get() : ""
                inputText = (showInputValue) ? inputValueString : "";
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Bits 0x32 include the checked flag, so checking the radio can enable the input
            // without the label changing.
            this.input.setEnabled(inputEnabled);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.input, inputText);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Visibility and label text change together because both depend only on the label.
            this.input.setVisibility(inputVisibility);
            TextViewBindingAdapter.setText(this.inputLabel, inputLabelOrEmpty);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // View.setAlpha exists only from API 11, so older builds skip the dimming but still
            // disable the radio.
            if (getBuildSdkInt() >= 11) {
                this.radioButton.setAlpha(radioButtonAlpha);
            }
            this.radioButton.setEnabled(radioButtonEnabled);
        }
        // 0x22 means value changes alone never touch the checked state.
        if ((dirtyFlags & 0x22L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioButton, isCheckedGet);
        }
        // Radio text is updated only when that variable or the catch-all bit is set.
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.radioButton, radioButtonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputValue
        flag 1 (0x2L): isChecked
        flag 2 (0x4L): isDisabled
        flag 3 (0x8L): radioButtonText
        flag 4 (0x10L): inputLabel
        flag 5 (0x20L): null
        flag 6 (0x40L): !(isDisabled) ? 1.0f : 0.4f == false
        flag 7 (0x80L): !(isDisabled) ? 1.0f : 0.4f == true
        flag 8 (0x100L): isChecked.get() ? inputValue.get() > 0 : false == false
        flag 9 (0x200L): isChecked.get() ? inputValue.get() > 0 : false == true
        flag 10 (0x400L): inputLabel.trim().length() > 0 ? View.VISIBLE : View.GONE == false
        flag 11 (0x800L): inputLabel.trim().length() > 0 ? View.VISIBLE : View.GONE == true
        flag 12 (0x1000L): showInputValue ? "" + inputValue.get() : "" == false
        flag 13 (0x2000L): showInputValue ? "" + inputValue.get() : "" == true
        flag 14 (0x4000L): inputLabel.trim().length() > 0 ? isChecked.get() : false == false
        flag 15 (0x8000L): inputLabel.trim().length() > 0 ? isChecked.get() : false == true
        flag 16 (0x10000L): inputLabel == null ? "" : inputLabel == false
        flag 17 (0x20000L): inputLabel == null ? "" : inputLabel == true
    flag mapping end*/
}
