/*
 * Wires the video player layout's views into the fields declared by VideoPlayerViewBinding but
 * writes nothing to them: setViewModel only stores the reference, and executeBindings only clears
 * the dirty bits. Construction maps ten views, clears the tags on the two found by tag, and
 * schedules one pass through invalidateAll.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class VideoPlayerViewBindingImpl extends VideoPlayerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Eight views, slots 2 to 9, are located by id; slots 0 and 1 are found by their tags.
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
    private final ConstraintLayout mboundView1;
    /**
     * Every bit at first; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public VideoPlayerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 to 9, one per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VideoPlayerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Following the superclass parameter order, slot 0 becomes playerLinearLayout and slot 2
        // playerView; slot 1 has no public field and is kept as mboundView1.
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
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tags that mapBindings used to find slots 1 and 0.
        this.mboundView1.setTag(null);
        this.playerLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets; it marks a pending pass until
                // executeBindings clears it.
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
        // True only for the view model id, so the caller can tell whether this layout accepts the
        // variable.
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
        // Sets no dirty bit and requests no rebind, so hasPendingBindings is unaffected and no
        // view changes; the model is only reachable through getViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered, so no change is ever handled.
        switch (localFieldId) {
            default: 
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
