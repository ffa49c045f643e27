/*
 * Implements the checkbox row binding. Each setter stores its value, sets one dirty bit under the
 * object's lock, fires a property change and requests a rebind. executeBindings later copies and
 * clears the bits and updates only the views whose inputs changed. Bits 0x1, 0x2, 0x4 and 0x8
 * belong to isSmallTextSizeAndSpacing, number, mainText and isChecked, and 0x10 marks a full
 * refresh from invalidateAll, so every update test includes 0x10. The compact switch picks padding
 * and text size from dimension resources, and a null Boolean counts as false.
 */
package com.garritec.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public class CheckboxListItemBindingImpl extends CheckboxListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only mainLayout is looked up by id, and it takes slot 4. The other four views fill slots
        // 0 to 3 and are the ones whose tags the constructor clears, which gives 5 slots in all.
        sViewsWithIds.put(R.id.mainLayout, 4);
    }

    public CheckboxListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CheckboxListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // checkboxLayout comes from slot 0 and mainLayout from slot 4. mainLayout is the only view
        // not retagged below and the only one that gets no bound values.
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (CustomTextView) bindings[2]
            , (TableLayout) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        this.checkbox.setTag(null);
        this.checkboxLayout.setTag(null);
        this.dataText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone marks everything dirty, because each update test in executeBindings
                // includes it (0x11, 0x12, 0x14 and 0x18).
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
        // Matches the id against the four BR ids. Unknown ids return false, so callers can tell
        // the variable is not part of this layout. A value of the wrong type throws
        // ClassCastException at the cast, while null passes through.
        if (BR.isSmallTextSizeAndSpacing == variableId) {
            setIsSmallTextSizeAndSpacing((java.lang.Boolean) variable);
        }
        else if (BR.number == variableId) {
            setNumber((java.lang.String) variable);
        }
        else if (BR.mainText == variableId) {
            setMainText((java.lang.String) variable);
        }
        else if (BR.isChecked == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSmallTextSizeAndSpacing(@Nullable java.lang.Boolean IsSmallTextSizeAndSpacing) {
        this.mIsSmallTextSizeAndSpacing = IsSmallTextSizeAndSpacing;
        // The setters and executeBindings all change mDirtyFlags while holding the lock on this,
        // so a set bit is either seen by the copy-and-clear step or left for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the change now, but the views change only later,
        // when executeBindings runs.
        notifyPropertyChanged(BR.isSmallTextSizeAndSpacing);
        super.requestRebind();
    }
    @Override
    public void setNumber(@Nullable java.lang.String Number) {
        this.mNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.number);
        super.requestRebind();
    }
    @Override
    public void setMainText(@Nullable java.lang.String MainText) {
        this.mMainText = MainText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mainText);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(@Nullable java.lang.Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // method sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSmallTextSizeAndSpacing = mIsSmallTextSizeAndSpacing;
        java.lang.String number = mNumber;
        java.lang.String mainText = mMainText;
        java.lang.Boolean isChecked = mIsChecked;
        float paddingBottom;
        float paddingTop;
        float textSize;

        // Example: setIsSmallTextSizeAndSpacing(true) sets 0x1, so this branch uses
        // settings_menu_row_padding for both paddings and cpa_warning_popup_title_size for the
        // text. False or null picks dimen_12dp, activity_horizontal_margin and
        // view_flashcard_menu_icon_text_size instead.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean isSmall = ViewDataBinding.safeUnbox(isSmallTextSizeAndSpacing);
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= isSmall ? 0x540L : 0x2a0L;
            }
            paddingBottom = checkboxLayout.getResources()
                    .getDimension(isSmall ? R.dimen.settings_menu_row_padding : R.dimen.dimen_12dp);
            paddingTop = checkboxLayout.getResources()
                    .getDimension(isSmall ? R.dimen.settings_menu_row_padding : R.dimen.activity_horizontal_margin);
            Resources resources = textView.getResources();
            int textSizeRes = isSmall ? R.dimen.cpa_warning_popup_title_size : R.dimen.view_flashcard_menu_icon_text_size;
            textSize = resources.getDimension(textSizeRes);
        }
        else {
            // These zeros only give the locals a value. They never reach the views, because the
            // padding and size calls below use the same 0x11 test.
            paddingBottom = 0f;
            paddingTop = 0f;
            textSize = 0f;
        }
        // A null isChecked unboxes to false, so clearing the value unchecks the box.
        boolean isCheckedValue = (dirtyFlags & 0x18L) != 0 ? ViewDataBinding.safeUnbox(isChecked) : false;

        if ((dirtyFlags & 0x18L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkbox, isCheckedValue);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.checkboxLayout, paddingTop);
            ViewBindingAdapter.setPaddingBottom(this.checkboxLayout, paddingBottom);
            TextViewBindingAdapter.setTextSize(this.textView, textSize);
        }
        // Example: after only setNumber("3"), dirtyFlags is 0x2. Of all the updates only this one
        // passes, so dataText shows 3 while padding, size and checked state stay as they were.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.dataText, number);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.textView, mainText);
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSmallTextSizeAndSpacing
        flag 1 (0x2L): number
        flag 2 (0x4L): mainText
        flag 3 (0x8L): isChecked
        flag 4 (0x10L): null
        flags 5-10 (0x20L-0x400L): isSmallTextSizeAndSpacing branches
    flag mapping end*/
}
