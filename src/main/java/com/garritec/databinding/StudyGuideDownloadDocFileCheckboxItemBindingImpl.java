/*
 * Fills one file row from a DownloadableFile: checkbox state, size, title, icon and type label.
 * setFile stores the file and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings
 * takes both bits under the lock and writes every bound view whenever either is set. The file
 * itself is not observed, so changes made inside it after setFile appear only after setFile is
 * called again or the binding is invalidated. A null file clears both texts, unchecks the box and
 * passes type id 0 to the icon and type adapters.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.DownloadableFile;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;

public class StudyGuideDownloadDocFileCheckboxItemBindingImpl extends StudyGuideDownloadDocFileCheckboxItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // dotSymbol is the only view found by id, in slot 6; it is not in the setTag list below
        // and no value is bound to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dotSymbol, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public StudyGuideDownloadDocFileCheckboxItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 to 5 for the root layout and the five bound views, 6 for dotSymbol.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StudyGuideDownloadDocFileCheckboxItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[6]
            , (CheckBox) bindings[1]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[4]
            );
        this.fileCheckbox.setTag(null);
        this.fileIcon.setTag(null);
        this.fileSize.setTag(null);
        this.fileTitle.setTag(null);
        this.fileType.setTag(null);
        // The root layout gets its own field here because the base class stores no root view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone suffices because the only update mask, 0x3, includes it.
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
        if (BR.file == variableId) {
            setFile((DownloadableFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFile(@Nullable DownloadableFile File) {
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.file);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared together under the lock, so a setFile during this pass
        // schedules another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadableFile file = mFile;
        String fileSize = null;
        int fileTypeTypeId = 0;
        String fileTitle = null;
        boolean fileIsSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // The defaults above stand for a null file: no texts, unchecked, and type id 0.
                if (file != null) {
                    // read file.getSize()
                    fileSize = file.getSize();
                    // read file.getTypeId()
                    fileTypeTypeId = file.getTypeId();
                    // read file.getTitle()
                    fileTitle = file.getTitle();
                    // read file.isSelected()
                    fileIsSelected = file.isSelected();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // With a single input there are no per-view masks, and each view is written on every
            // pass. The checkbox is set from isSelected(), and nothing in this class reads it
            // back.
            CompoundButtonBindingAdapter.setChecked(this.fileCheckbox, fileIsSelected);
            // Icon and type label come from static methods on CustomPopupWindowFragment, keyed by
            // the file's type id.
            CustomPopupWindowFragment.setFileTypeIcon(this.fileIcon, fileTypeTypeId);
            TextViewBindingAdapter.setText(this.fileSize, fileSize);
            TextViewBindingAdapter.setText(this.fileTitle, fileTitle);
            CustomPopupWindowFragment.setFileType(this.fileType, fileTypeTypeId);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): file
        flag 1 (0x2L): null
    flag mapping end*/
}
