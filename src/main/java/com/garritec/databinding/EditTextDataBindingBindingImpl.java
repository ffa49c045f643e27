/*
 * Binds one CustomEditText two ways to an entry of a string list. executeBindings pushes
 * list[index] into the field's text and picks background and text colors from colorMode, and an
 * inverse listener writes user edits back into the same list slot. Setters record which input
 * changed as a bit in mDirtyFlags and request a rebind. executeBindings snapshots and clears those
 * bits under the lock, then updates only the view properties whose inputs are marked. The text
 * watcher carrying the inverse listener is installed only when the full-rebind bit is set, which
 * invalidateAll sets from the constructor.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class EditTextDataBindingBindingImpl extends EditTextDataBindingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Fires on text changes once attached; it reads the current text as a String and stores it
     * into mList at mIndex, so the list itself, not a separate field, holds the edited value.
     */
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of list[index]
            java.lang.String dataBindingTrackedObject = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);

            setTo(mList,mIndex, dataBindingTrackedObject);
        }
    };

    public EditTextDataBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets one slot, since the only view held is the root CustomEditText in
        // bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private EditTextDataBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[0]
            );
        // Clearing the tag removes the layout marker from the view once it has been mapped.
        this.editText.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the text, colors and watcher are applied before the binding
        // is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means rebind everything; it is tested alone to attach the watcher and
                // is part of both the 0x15 and 0x12 masks. Assignment rather than OR drops the
                // all-ones starting value.
                mDirtyFlags = 0x10L;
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
        if (BR.index == variableId) {
            // These are unboxing casts, so a null variable for index or colorMode throws
            // NullPointerException instead of being ignored; ids not listed here return false.
            setIndex((int) variable);
        }
        else if (BR.colorMode == variableId) {
            setColorMode((int) variable);
        }
        else if (BR.list == variableId) {
            setList((java.util.List<java.lang.String>) variable);
        }
        else if (BR.data1 == variableId) {
            setData1((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            // Bit 0x1 marks index; it triggers the text refresh through mask 0x15 but not the
            // color refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    @Override
    public void setColorMode(int ColorMode) {
        this.mColorMode = ColorMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.colorMode);
        super.requestRebind();
    }
    @Override
    public void setList(java.util.List<java.lang.String> List) {
        this.mList = List;
        synchronized(this) {
            // Bit 0x4 marks the list and is also part of mask 0x15.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.list);
        super.requestRebind();
    }
    @Override
    public void setData1(String Data1) {
        this.mData1 = Data1;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the same lock the setters use means a setter
            // running during this pass sets its bit in the fresh value and is handled on the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int index = mIndex;
        int colorMode = mColorMode;
        java.util.List<java.lang.String> list = mList;

        boolean colorCell = false;
        java.lang.String listGetIndex = null;
        int mboundView0AndroidColorWhiteMboundView0Android6774909424BlackMboundView0AndroidColorArray = 0;
        int mboundView0AndroidColorDarkGrayMboundView0Android6774909424BlackMboundView0AndroidColorArray = 0;

        // 0x15 is index, list or full rebind; for example setList alone leaves 0x4, so the text is
        // reread while 0x4 & 0x12 is zero and the colors stay as they were.
        if ((dirtyFlags & 0x15L) != 0) {



                // With a null list listGetIndex stays null and the text is set to null.
                if (list != null) {
                    // read getFromList(list, index)
                    listGetIndex = getFromList(list, index);
                }
        }
        // 0x12 is colorMode or full rebind. colorMode 1 gives dark_gray text on background_gray;
        // any other value, including the default 0, gives white text on black_3A3A3A.
        if ((dirtyFlags & 0x12L) != 0) {



                // read (colorMode == 1)
                colorCell = (colorMode == 1);
            if((dirtyFlags & 0x12L) != 0) {
                if(colorCell) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                }
            }


            // read colorCell ? @color/dark_gray : @color/white
            mboundView0AndroidColorWhiteMboundView0Android6774909424BlackMboundView0AndroidColorArray = ((colorCell) ? (getColorFromResource(editText, R.color.dark_gray)) : (getColorFromResource(editText, R.color.white)));
            // read colorCell ? @color/background_gray : @color/black_3A3A3A
            mboundView0AndroidColorDarkGrayMboundView0Android6774909424BlackMboundView0AndroidColorArray = ((colorCell) ? (getColorFromResource(editText, R.color.background_gray)) : (getColorFromResource(editText, R.color.black_3A3A3A)));
        }

        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.editText, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0AndroidColorDarkGrayMboundView0Android6774909424BlackMboundView0AndroidColorArray));
            this.editText.setTextColor(mboundView0AndroidColorWhiteMboundView0Android6774909424BlackMboundView0AndroidColorArray);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, listGetIndex);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // the text watcher is attached only on a full rebind

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
