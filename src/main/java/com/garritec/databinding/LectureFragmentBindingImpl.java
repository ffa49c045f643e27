/*
 * Drives the lecture fragment's views from two Boolean flags: views are located once by
 * mapBindings, and the full-screen and test-window setters set dirty bits and request a rebind.
 * executeBindings turns those flags into the visibility of the floating action button and of the
 * LinearLayout in slot 2. The included video player binding is invalidated, checked, given the
 * lifecycle owner and executed along with this one. Bits 0x1, 0x4, 0x8 and 0x10 mark the video
 * player, full-screen flag, test-window flag and full invalidation; higher bits only record branch
 * outcomes inside executeBindings.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;

public class LectureFragmentBindingImpl extends LectureFragmentBinding {

    /**
     * Seven slots: slot 1 holds the video_player_view include, bound into slot 4, while the tabs
     * and the fragment container have ids only and take slots 5 and 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"video_player_view"},
            new int[] {4},
            new int[] {com.garritec.R.layout.video_player_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.lecture_tabs, 5);
        sViewsWithIds.put(com.garritec.R.id.lecture_fragment_container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public LectureFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * One local field slot, used by the video player binding in onFieldChange; slot 0 is the root
     * CoordinatorLayout and slot 3 the action button.
     */
    private LectureFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.garritec.databinding.VideoPlayerViewBinding) bindings[4]
            );
        this.fabButton.setTag(null);
        this.lectureLayout.setTag(null);
        this.lectureLinearLayout.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.videoPlayer);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x10 is in every mask executeBindings tests, so it forces a full recompute, and the
     * included player is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        videoPlayer.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any bit is set here or if the included video player has its own pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by BR id; an unknown id returns false and a wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loadLocal == variableId) {
            setLoadLocal((java.lang.Boolean) variable);
        }
        else if (BR.isVideoInFullScreen == variableId) {
            setIsVideoInFullScreen((java.lang.Boolean) variable);
        }
        else if (BR.isFromTestWindow == variableId) {
            setIsFromTestWindow((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadLocal(@Nullable java.lang.Boolean LoadLocal) {
        this.mLoadLocal = LoadLocal;
    }
    /**
     * Sets bit 0x4, which feeds both the fab and the LinearLayout visibility.
     */
    @Override
    public void setIsVideoInFullScreen(@Nullable java.lang.Boolean IsVideoInFullScreen) {
        this.mIsVideoInFullScreen = IsVideoInFullScreen;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isVideoInFullScreen);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which feeds only the fab visibility.
     */
    @Override
    public void setIsFromTestWindow(@Nullable java.lang.Boolean IsFromTestWindow) {
        this.mIsFromTestWindow = IsFromTestWindow;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isFromTestWindow);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        videoPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeVideoPlayer((com.garritec.databinding.VideoPlayerViewBinding) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only a BR._all change sets bit 0x1 and asks for a rebind.
     */
    private boolean onChangeVideoPlayer(com.garritec.databinding.VideoPlayerViewBinding VideoPlayer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so changes made during the pass set bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVideoInFullScreen = mIsVideoInFullScreen;
        boolean isVideoInFullScreenSafeUnbox = false;
        java.lang.Boolean isFromTestWindow = mIsFromTestWindow;
        boolean isFromTestWindowSafeUnbox = false;
        // 0x1c means the full-screen flag, the test-window flag or a full invalidate changed. The
        // full-screen flag is unboxed first because it decides both visibilities; null counts as
        // false.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read safeUnbox(isVideoInFullScreen)
            isVideoInFullScreenSafeUnbox = ViewDataBinding.safeUnbox(isVideoInFullScreen);
            if((dirtyFlags & 0x1cL) != 0) {
                if(isVideoInFullScreenSafeUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(isVideoInFullScreenSafeUnbox) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // 0x20 records "not full screen"; only then is the test-window flag read, since in full
        // screen the fab is hidden anyway.
        if ((dirtyFlags & 0x20L) != 0) {
            // read safeUnbox(isFromTestWindow)
            isFromTestWindowSafeUnbox = ViewDataBinding.safeUnbox(isFromTestWindow);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // the fab is hidden in full screen or when opened from the test window
                isFromTestWindowSafeUnbox = ((isVideoInFullScreenSafeUnbox) ? (true) : (isFromTestWindowSafeUnbox));
            if((dirtyFlags & 0x1cL) != 0) {
                if(isFromTestWindowSafeUnbox) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // With full screen false and test window true, the fab is GONE and the LinearLayout
        // VISIBLE. With full screen true, both are GONE and the test-window flag is never read.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.fabButton.setVisibility((isFromTestWindowSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x14 leaves out the test-window bit because the LinearLayout depends only on full
        // screen.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView2.setVisibility((isVideoInFullScreenSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs the included video player's pending bindings after this binding's own updates.
        executeBindingsOn(videoPlayer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
