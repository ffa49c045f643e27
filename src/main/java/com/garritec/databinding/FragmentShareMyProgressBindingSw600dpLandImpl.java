/*
 * Binds the sw600dp-land variant of the share-progress layout, which has no binding expressions:
 * it fills the view fields from the inflated hierarchy and keeps the dirty-flag handling of the
 * base class. setIsTablet stores the value without setting a flag or requesting a rebind. In this
 * variant the value can be read through getIsTablet but changes no view. invalidateAll still sets
 * a flag and requests a rebind, and executeBindings then only clears that flag.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class FragmentShareMyProgressBindingSw600dpLandImpl extends FragmentShareMyProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 18 belong to the listed views and slot 0 to the root ScrollView, which the
        // constructor reads by index. Unlike the default variant, the three step cards, the cards
        // layout and both step descriptions have slots here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shareMyProgressHeaderTitle, 1);
        sViewsWithIds.put(R.id.shareMyProgressHeaderDescription, 2);
        sViewsWithIds.put(R.id.socialLinksImageView, 3);
        sViewsWithIds.put(R.id.shareMyProgressCardsLayout, 4);
        sViewsWithIds.put(R.id.stepOneCard, 5);
        sViewsWithIds.put(R.id.stepOneHeading, 6);
        sViewsWithIds.put(R.id.socialIconsLayout, 7);
        sViewsWithIds.put(R.id.tiktok, 8);
        sViewsWithIds.put(R.id.instagram, 9);
        sViewsWithIds.put(R.id.facebook, 10);
        sViewsWithIds.put(R.id.youtube, 11);
        sViewsWithIds.put(R.id.stepTwoCard, 12);
        sViewsWithIds.put(R.id.stepTwoHeading, 13);
        sViewsWithIds.put(R.id.stepTwoDescription, 14);
        sViewsWithIds.put(R.id.stepThreeCard, 15);
        sViewsWithIds.put(R.id.stepThreeHeading, 16);
        sViewsWithIds.put(R.id.stepThreeDescription, 17);
        sViewsWithIds.put(R.id.shareMyProgressFooterText, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentShareMyProgressBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots, for indices 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentShareMyProgressBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Null is passed only for the steps card view, the one field this variant has no slot for.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , null
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that a later lookup from that view finds it.
        setRootTag(root);
        // Leaves flag 0x2 pending, so hasPendingBindings returns true until the first pass clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No bit here causes any view change; the value only keeps hasPendingBindings true
                // until executeBindings runs.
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
        // Same contract as the default variant: only BR.isTablet returns true, and a value for it
        // that is not a Boolean throws ClassCastException.
        if (BR.isTablet == variableId) {
            setIsTablet((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTablet(@Nullable java.lang.Boolean IsTablet) {
        // Only stores the value; no flag, property notification or rebind follows, because nothing
        // in this layout reads it.
        this.mIsTablet = IsTablet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // this layout binds no expressions; only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isTablet
        flag 1 (0x2L): null
    flag mapping end*/
}
