/*
 * Connects the video player layout's views to the fields of VideoPlayerViewBinding, differing from
 * VideoPlayerViewBindingImpl only in that slot 1 is a LinearLayout rather than a ConstraintLayout.
 * No value is ever written to a view: setViewModel keeps the reference for getViewModel, and a
 * binding pass merely resets the dirty bits set by invalidateAll.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class VideoPlayerViewBindingLandImpl extends VideoPlayerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to slots 2 through 9 of the bindings array; the remaining slots, 0 and 1, come
        // from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 2);
        sViewsWithIds.put(R.id.lecture_video_tab, 3);
        sViewsWithIds.put(R.id.playerControllerInPipMode, 4);
        sViewsWithIds.put(R.id.playVideoBtnInPipMode, 5);
        sViewsWithIds.put(R.id.pauseVideoBtnInPip, 6);
        sViewsWithIds.put(R.id.closePipButton, 7);
        sViewsWithIds.put(R.id.maximizePlayerButton, 8);
        sViewsWithIds.put(R.id.fullScreenPlayerBtnFromPip, 9);
    }

    @NonNull
    private final LinearLayout mboundView1;
    private long mDirtyFlags = -1L;

    public VideoPlayerViewBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots from the root's view tree before the typed constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VideoPlayerViewBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows the VideoPlayerViewBinding constructor: slot 0 becomes
        // playerLinearLayout and slot 2 playerView, while slot 1 stays private here.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Drops the tags that let mapBindings find slots 1 and 0.
        this.mboundView1.setTag(null);
        this.playerLinearLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so a pass stays pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever bits were set; the pass this schedules does nothing but clear
                // them again.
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
        // Any id other than the view model's leaves the binding unchanged and reports false.
        if (BR.viewModel == variableId) {
            setViewModel((com.garritec.viewmodel.BaseVideoPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garritec.viewmodel.BaseVideoPlayerViewModel ViewModel) {
        // Only stored: no bit is set and no rebind requested, so the views stay as inflated.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked there is nothing to react to.
        switch (localFieldId) {
            default: 
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Resetting the bits under the lock is all a pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
