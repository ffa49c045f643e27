/*
 * Concrete binding for the article header row. Each setter stores its value, sets a bit in
 * mDirtyFlags, notifies property observers and asks for a rebind. executeBindings later applies
 * only the changed values to the views. Bits 0x1, 0x2 and 0x4 stand for isInArticleDetailsScreen,
 * isCurrentlyViewing and level, and 0x8 means everything, so each mask pairs one variable's bit
 * with 0x8. mDirtyFlags is shared by the setters and the binding pass and is only read or written
 * under the object's lock.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.adapters.MedicalLibraryBindingAdaptersKt;

public class ItemArticleHeaderBindingImpl extends ItemArticleHeaderBinding {

    /**
     * Both null: the layout has no included layouts and no views found by plain id, so mapBindings
     * relies on binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public ItemArticleHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the item layout, 1 the icon view and 2
        // the title, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemArticleHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (android.view.View) bindings[1],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
        );
        // Clears the tags used to locate the views; setRootTag then stores this binding on the
        // root so a later bind on that view can find it.
        this.articleHeaderIcon.setTag(null);
        this.articleHeaderItemLayout.setTag(null);
        this.headerTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets all views even if no setter is called;
        // null values then act as false and 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x8 alone already selects every block in
            // executeBindings.
            mDirtyFlags = 0x8L;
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

    /**
     * Unknown ids return false; a value of the wrong type for a known id throws ClassCastException
     * from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isInArticleDetailsScreen == variableId) {
            setIsInArticleDetailsScreen((Boolean) variable);
        }
        else if (BR.isCurrentlyViewing == variableId) {
            setIsCurrentlyViewing((Boolean) variable);
        }
        else if (BR.level == variableId) {
            setLevel((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsInArticleDetailsScreen(@Nullable Boolean IsInArticleDetailsScreen) {
        this.mIsInArticleDetailsScreen = IsInArticleDetailsScreen;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees it; setting an equal
            // value again still schedules a pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isInArticleDetailsScreen);
        super.requestRebind();
    }
    @Override
    public void setIsCurrentlyViewing(@Nullable Boolean IsCurrentlyViewing) {
        this.mIsCurrentlyViewing = IsCurrentlyViewing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isCurrentlyViewing);
        super.requestRebind();
    }
    @Override
    public void setLevel(@Nullable Integer Level) {
        this.mLevel = Level;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.level);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are watched and no field change ever
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter running during this pass re-marks
        // its bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isInArticleDetailsScreen = mIsInArticleDetailsScreen;
        java.lang.Boolean isCurrentlyViewing = mIsCurrentlyViewing;
        java.lang.Integer level = mLevel;
        int level1 = 0;
        int articleHeaderIconTextColor = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxIsCurrentlyViewing = false;
        boolean androidDatabindingViewDataBindingSafeUnboxIsInArticleDetailsScreen = false;
        int viewVISIBLEViewGONE = 0;

        // Example: a null isInArticleDetailsScreen unboxes to false, so the icon is VISIBLE; true
        // gives GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            // the icon is hidden on the article details screen
            androidDatabindingViewDataBindingSafeUnboxIsInArticleDetailsScreen = androidx.databinding.ViewDataBinding.safeUnbox(isInArticleDetailsScreen);
            viewVISIBLEViewGONE = (androidDatabindingViewDataBindingSafeUnboxIsInArticleDetailsScreen) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
                androidDatabindingViewDataBindingSafeUnboxIsCurrentlyViewing = androidx.databinding.ViewDataBinding.safeUnbox(isCurrentlyViewing);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // read level != null ? level : 0
                level1 = androidx.databinding.ViewDataBinding.safeUnbox(level);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // read isCurrentlyViewing ? medical_library_article_text_color_highlighted : medical_library_article_text_color
                articleHeaderIconTextColor = ((androidDatabindingViewDataBindingSafeUnboxIsCurrentlyViewing) ? (R.attr.medical_library_article_text_color_highlighted) : (R.attr.medical_library_article_text_color));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.articleHeaderIcon.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // For a null level the adapter receives 0, because safeUnbox turned the null into 0
            // above.
            MedicalLibraryBindingAdaptersKt.setArticleBackgroundColorWithLevel(this.articleHeaderItemLayout, level1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Icon colour and title text colour both follow isCurrentlyViewing. The title receives
            // an attribute id (R.attr), not a colour value; for example, when the flag is null or
            // false it gets medical_library_article_text_color.
            MedicalLibraryBindingAdaptersKt.setArticleHeaderIconColor(this.articleHeaderIcon, androidDatabindingViewDataBindingSafeUnboxIsCurrentlyViewing);
            MedicalLibraryBindingAdaptersKt.setTextColorAttr(this.headerTitle, articleHeaderIconTextColor);
        }
    }

}
