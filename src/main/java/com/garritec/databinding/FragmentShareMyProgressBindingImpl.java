/*
 * Binds the default variant of the share-progress layout, where one Boolean, isTablet, sets the
 * gravity of the inner LinearLayout and of the step two and step three description texts. Calls to
 * setIsTablet or invalidateAll set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits, and when the isTablet bit or the full-refresh
 * bit is present it applies Gravity.CENTER for true and Gravity.START for false or null. The
 * constructor fills the view slots from the inflated hierarchy and ends with invalidateAll, so the
 * first pass sets the gravity even if isTablet is never given.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class FragmentShareMyProgressBindingImpl extends FragmentShareMyProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array built by mapBindings; slots 0 to 3
        // hold the root ScrollView, the inner LinearLayout and the two description texts, which
        // the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shareMyProgressHeaderTitle, 4);
        sViewsWithIds.put(R.id.shareMyProgressHeaderDescription, 5);
        sViewsWithIds.put(R.id.socialLinksImageView, 6);
        sViewsWithIds.put(R.id.shareMyProgressStepsCardView, 7);
        sViewsWithIds.put(R.id.stepOneHeading, 8);
        sViewsWithIds.put(R.id.socialIconsLayout, 9);
        sViewsWithIds.put(R.id.tiktok, 10);
        sViewsWithIds.put(R.id.instagram, 11);
        sViewsWithIds.put(R.id.facebook, 12);
        sViewsWithIds.put(R.id.youtube, 13);
        sViewsWithIds.put(R.id.stepTwoHeading, 14);
        sViewsWithIds.put(R.id.stepThreeHeading, 15);
        sViewsWithIds.put(R.id.shareMyProgressFooterText, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentShareMyProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, one slot for each index from 0 to 16 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentShareMyProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Null is passed for the cards layout and for the three step cards, which have no slot in
        // this variant; the step two and step three descriptions come from slots 2 and 3.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.stepThreeDescription.setTag(null);
        this.stepTwoDescription.setTag(null);
        // Attaches this binding to the root view so that a later lookup from that view finds it.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass applies a gravity with whatever isTablet
        // holds; null gives START.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops any pending isTablet bit, because 0x2
                // alone already makes executeBindings recompute the gravity.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.isTablet is accepted; any other id returns false and changes nothing, and a
        // value for isTablet that is not a Boolean throws ClassCastException.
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
        this.mIsTablet = IsTablet;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding about the change, and
        // requestRebind schedules executeBindings instead of running it here.
        notifyPropertyChanged(BR.isTablet);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setIsTablet call during this
        // pass sets a fresh bit and schedules another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isTablet = mIsTablet;
        int isTabletGravityCenterGravityStart = 0;

        // Mask 0x3 covers the isTablet bit and the full-refresh bit. For example,
        // setIsTablet(true) sets 0x1 and the gravity becomes Gravity.CENTER, while
        // setIsTablet(null) unboxes to false and gives Gravity.START.
        if ((dirtyFlags & 0x3L) != 0) {

                // read isTablet
                boolean safeUnboxIsTablet = ViewDataBinding.safeUnbox(isTablet);
                // Records the branch taken in the local copy of the flags only, following the flag
                // mapping below.
                dirtyFlags |= safeUnboxIsTablet ? 0x8L : 0x4L;
                isTabletGravityCenterGravityStart = safeUnboxIsTablet ? android.view.Gravity.CENTER : android.view.Gravity.START;
        }
        // The same mask is used again, so the three views are written only on passes where the
        // gravity was recomputed and the default of 0 is never applied.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setGravity(isTabletGravityCenterGravityStart);
            this.stepThreeDescription.setGravity(isTabletGravityCenterGravityStart);
            this.stepTwoDescription.setGravity(isTabletGravityCenterGravityStart);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isTablet
        flag 1 (0x2L): null
        flag 2 (0x4L): !safeUnbox(isTablet)
        flag 3 (0x8L): safeUnbox(isTablet)
    flag mapping end*/
}
