/*
 * Implements the article header binding: setIsCurrentlyViewing stores the value, sets flag 0x1 and
 * requests a rebind, and executeBindings later picks the header text color from it. Null or false
 * selects R.attr.medical_library_article_text_color and true selects
 * R.attr.medical_library_article_text_color_highlighted; that constant itself, not a resolved
 * color, goes to MedicalLibraryBindingAdaptersKt.setTextColorAttr. Nothing is observed, so only
 * the setter and invalidateAll trigger a pass.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class ItemArticleContentHeaderBindingImpl extends ItemArticleContentHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemArticleContentHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views: index 0 is the ConstraintLayout root and index 1 is headerTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemArticleContentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots: no observables are registered, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        this.headerTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag; the 0x3 mask in executeBindings includes it, so
                // the first pass sets the text color even if isCurrentlyViewing was never set.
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
        // Any other id returns false; a non-Boolean value for this id fails the cast with
        // ClassCastException.
        if (BR.isCurrentlyViewing == variableId) {
            setIsCurrentlyViewing((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCurrentlyViewing(@Nullable Boolean IsCurrentlyViewing) {
        this.mIsCurrentlyViewing = IsCurrentlyViewing;
        synchronized(this) {
            // Flag 0x1 is inside the 0x3 mask, so every call recomputes the color, even with the
            // same value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isCurrentlyViewing);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots exist, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock so a setter call during binding schedules a fresh
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCurrentlyViewing = mIsCurrentlyViewing;
        int textColor = 0;
        boolean isCurrentlyViewingSafeUnbox = false;

        if((dirtyFlags & 0x3L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isCurrentlyViewing)
            isCurrentlyViewingSafeUnbox = ViewDataBinding.safeUnbox(isCurrentlyViewing);
            if(isCurrentlyViewingSafeUnbox) {
                    // 0x8 and 0x4 are set only in the local copy to choose the branch below; they
                    // never reach mDirtyFlags.
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

            int isCurrentlyViewingMboundView0ContextGetColorIsCurrentlyViewingMboundView0ContextGetColorIsCurrentlyViewingRCattrMedicalLibraryArticleTextColor = 0;
            int isCurrentlyViewingRCattrMedicalLibraryArticleTextColor = 0;
        // Both locals default to 0 and only the chosen branch fills one, so the other stays 0 and
        // is not selected.
        if ((dirtyFlags & 0x8L) != 0) {
            isCurrentlyViewingMboundView0ContextGetColorIsCurrentlyViewingMboundView0ContextGetColorIsCurrentlyViewingRCattrMedicalLibraryArticleTextColor = R.attr.medical_library_article_text_color_highlighted;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            isCurrentlyViewingRCattrMedicalLibraryArticleTextColor = R.attr.medical_library_article_text_color;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Example: true set 0x8 and yields the highlighted constant; false or null set 0x4 and
            // yields the plain one.
            textColor = isCurrentlyViewingSafeUnbox ? isCurrentlyViewingMboundView0ContextGetColorIsCurrentlyViewingMboundView0ContextGetColorIsCurrentlyViewingRCattrMedicalLibraryArticleTextColor : isCurrentlyViewingRCattrMedicalLibraryArticleTextColor;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // textColor holds the R.attr constant chosen above, passed to the adapter as is.
            com.garritec.adapters.MedicalLibraryBindingAdaptersKt.setTextColorAttr(this.headerTitle, textColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCurrentlyViewing
        flag 1 (0x2L): null
        flag 2 (0x4L): isCurrentlyViewing is false: @attr/medical_library_article_text_color
        flag 3 (0x8L): isCurrentlyViewing is true: @attr/medical_library_article_text_color_highlighted
    flag mapping end*/
}
