/*
 * Drives a recent-search row. setIsDisplaySearchIcon stores the Boolean, sets dirty bit 0x1 and
 * schedules a rebind; executeBindings later puts the fa_search or fa_newspaper string into the
 * icon text view. Bit 0x2 means a full refresh and is set at construction and by invalidateAll.
 * The category text view is captured but not bound in this class, so its text is left to the
 * caller.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class SearchMedicalLibraryRecentItemBindingImpl extends SearchMedicalLibraryRecentItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only categoryTv is located by id, at slot 2. The icon view fills slot 1 through its
        // layout tag, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.categoryTv, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchMedicalLibraryRecentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchMedicalLibraryRecentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The icon view's mapping tag is cleared once the view is captured.
        this.newsPaperIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside the 0x3 mask that executeBindings tests, so a full refresh
                // recomputes the icon text.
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
        // Only isDisplaySearchIcon is accepted. Any other id returns false, which shows the
        // variable does not belong to this layout.
        if (BR.isDisplaySearchIcon == variableId) {
            // Passing a non-Boolean for this id throws ClassCastException at the cast.
            setIsDisplaySearchIcon((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsDisplaySearchIcon(@Nullable Boolean IsDisplaySearchIcon) {
        // The value is stored before the dirty bit is set, so a pass started by the rebind reads
        // the new value.
        this.mIsDisplaySearchIcon = IsDisplaySearchIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the change before the rebind is queued.
        notifyPropertyChanged(BR.isDisplaySearchIcon);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock gives the pass a stable snapshot, while setter
            // calls made during the pass mark the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String isDisplaySearchIconNewsPaperIconAndroidStringFaSearchNewsPaperIconAndroidStringFaNewspaper = null;
        java.lang.Boolean isDisplaySearchIcon = mIsDisplaySearchIcon;
        boolean isDisplaySearchIconInt0x4 = false;

        // Mask 0x3 covers both the variable bit and the full-refresh bit. After construction the
        // flags are 0x2, and 0x2 & 0x3 is nonzero, so the icon text is set even if the variable
        // was never assigned.
        if ((dirtyFlags & 0x3L) != 0) {



                // safeUnbox turns null into false, so an unset value shows the newspaper glyph.
                isDisplaySearchIconInt0x4 = androidx.databinding.ViewDataBinding.safeUnbox(isDisplaySearchIcon);


                // Bits 0x8 (true) and 0x4 (false) record the chosen branch in the local copy only;
                // mDirtyFlags is not changed.
                if((dirtyFlags & 0x3L) != 0) {
                    if(isDisplaySearchIconInt0x4) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read isDisplaySearchIcon ? @string/fa_search : @string/fa_newspaper
                    isDisplaySearchIconNewsPaperIconAndroidStringFaSearchNewsPaperIconAndroidStringFaNewspaper = ((isDisplaySearchIconInt0x4) ? (newsPaperIcon.getResources().getString(R.string.fa_search)) : (newsPaperIcon.getResources().getString(R.string.fa_newspaper)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, true sets the text from R.string.fa_search, while false or null sets it
            // from R.string.fa_newspaper.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsPaperIcon, isDisplaySearchIconNewsPaperIconAndroidStringFaSearchNewsPaperIconAndroidStringFaNewspaper);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDisplaySearchIcon
        flag 1 (0x2L): null
        flag 2 (0x4L): isDisplaySearchIcon ? @string/fa_search : @string/fa_newspaper
        flag 3 (0x8L): isDisplaySearchIcon ? @string/fa_search : @string/fa_newspaper
    flag mapping end*/
}
