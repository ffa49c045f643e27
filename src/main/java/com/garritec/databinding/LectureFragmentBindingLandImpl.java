/*
 * Binds the lecture screen layout's views and keeps two of them in step with three Boolean
 * variables. The floating action button is hidden when the video is full screen, a local load is
 * flagged or the screen comes from a test window; the full-screen layout is hidden only when the
 * video is full screen. Each setter stores its value, sets its dirty bit and requests a rebind,
 * and executeBindings later snapshots and clears the bits and writes only the visibilities whose
 * inputs changed. The included video player binding is created during view mapping and observed in
 * slot 0, and it is invalidated, rebound and given the lifecycle owner along with this binding.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class LectureFragmentBindingLandImpl extends LectureFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven view slots: the view in slot 1 contains an included video_player_view layout, and
        // that layout's binding is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"video_player_view"},
            new int[] {4},
            new int[] {R.layout.video_player_view});
        // Views without binding expressions are found by id and placed in the named slots: the
        // tabs in 5 and the fragment container in 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lecture_tabs, 5);
        sViewsWithIds.put(R.id.lecture_fragment_container, 6);
    }
    @NonNull
    private final android.widget.LinearLayout fullScreenLayout;

    public LectureFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 7-element array whose slots
        // match the indices cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LectureFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, slot 0, which onFieldChange ties to the included
        // video player binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.garritec.databinding.VideoPlayerViewBinding) bindings[4]
            );
        // Clears the tags through which mapping located these views, now that each one is held in
        // a field.
        this.fabButton.setTag(null);
        this.lectureLayout.setTag(null);
        this.lectureLinearLayout.setTag(null);
        this.fullScreenLayout = (android.widget.LinearLayout) bindings[2];
        this.fullScreenLayout.setTag(null);
        // Registers the included binding as a child of this one, so its changes and pending state
        // flow through this binding.
        setContainedBinding(this.videoPlayer);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass sets both visibilities from the current
        // variables, which are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. 0x10 is the full-refresh bit and lies inside both masks
        // used in executeBindings (0x1e and 0x14), so both visibilities are recomputed and any
        // single-variable bits are superseded.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so a full refresh also reaches the video player
        // views.
        videoPlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or if the included video player still has work;
        // either one alone makes the answer true.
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

    /**
     * Each setter works in the same order: store the value, OR in its own dirty bit under the
     * lock, notify observers of the property, then schedule a rebind. Here the bit is 0x2.
     */
    public void setLoadLocal(@Nullable java.lang.Boolean LoadLocal) {
        this.mLoadLocal = LoadLocal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadLocal);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which lies in both masks, so this change updates both the full-screen layout
     * and the button.
     */
    public void setIsVideoInFullScreen(@Nullable java.lang.Boolean IsVideoInFullScreen) {
        this.mIsVideoInFullScreen = IsVideoInFullScreen;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isVideoInFullScreen);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which lies only in mask 0x1e, so it affects the button but never the
     * full-screen layout.
     */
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
        // Forwards the owner so the included binding observes under the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        videoPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoPlayer((com.garritec.databinding.VideoPlayerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoPlayer(com.garritec.databinding.VideoPlayerViewBinding VideoPlayer, int fieldId) {
        // Only a whole-object change (BR._all) counts. It sets 0x1, which lies outside both masks
        // below, so it only marks this binding as pending; the included binding itself is rebound
        // by executeBindingsOn at the end of every pass.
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
        // Copies and clears the bits under the lock, so a setter that runs during binding sets new
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loadLocal = mLoadLocal;
        java.lang.Boolean isVideoInFullScreen = mIsVideoInFullScreen;
        java.lang.Boolean isFromTestWindow = mIsFromTestWindow;
        boolean isVideoInFullScreenUnboxed = false;
        int fullScreenLayoutVisibility = 0;
        boolean loadLocalUnboxed = false;
        boolean isVideoInFullScreenOrLoadLocal = false;
        boolean isFromTestWindowUnboxed = false;
        boolean hideFabButton = false;
        int fabButtonVisibility = 0;

        // 0x1e covers loadLocal, isVideoInFullScreen, isFromTestWindow and the full-refresh bit;
        // safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x1eL) != 0) {

                // read safeUnbox(isVideoInFullScreen)
                isVideoInFullScreenUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isVideoInFullScreen);
            // 0x14 is isVideoInFullScreen plus the full-refresh bit, the only inputs that decide
            // the full-screen layout's visibility.
            if((dirtyFlags & 0x14L) != 0) {
                if(isVideoInFullScreenUnboxed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Bit 0x800 records that the video is not full screen, so loadLocal must be read
            // below; when the video is full screen, loadLocal is skipped because the result is
            // already true.
            if((dirtyFlags & 0x1eL) != 0) {
                if(isVideoInFullScreenUnboxed) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {

                    // read isVideoInFullScreen ? View.GONE : View.VISIBLE
                    fullScreenLayoutVisibility = ((isVideoInFullScreenUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // loadLocal stays false unless 0x800 was set above.
        if ((dirtyFlags & 0x800L) != 0) {

                // read safeUnbox(loadLocal)
                loadLocalUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(loadLocal);
        }

        if ((dirtyFlags & 0x1eL) != 0) {

                // read isVideoInFullScreen ? true : loadLocal
                isVideoInFullScreenOrLoadLocal = ((isVideoInFullScreenUnboxed) ? (true) : (loadLocalUnboxed));
            // Bit 0x20 records that neither earlier condition held, which is the only case in
            // which isFromTestWindow is read.
            if((dirtyFlags & 0x1eL) != 0) {
                if(isVideoInFullScreenOrLoadLocal) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {

                // read safeUnbox(isFromTestWindow)
                isFromTestWindowUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isFromTestWindow);
        }

        // Example: isVideoInFullScreen false, loadLocal null and isFromTestWindow true. This sets
        // 0x800, loadLocal unboxes to false, which sets 0x20, and isFromTestWindow is read as
        // true. So hideFabButton is true and the button becomes GONE.
        if ((dirtyFlags & 0x1eL) != 0) {

                // read (isVideoInFullScreen ? true : loadLocal) ? true : isFromTestWindow
                hideFabButton = ((isVideoInFullScreenOrLoadLocal) ? (true) : (isFromTestWindowUnboxed));
            if((dirtyFlags & 0x1eL) != 0) {
                if(hideFabButton) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read hideFabButton ? View.GONE : View.VISIBLE
                fabButtonVisibility = ((hideFabButton) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: after only setIsFromTestWindow, dirtyFlags is 0x8, so this write runs but the
        // full-screen layout write below is skipped.
        if ((dirtyFlags & 0x1eL) != 0) {

            this.fabButton.setVisibility(fabButtonVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.fullScreenLayout.setVisibility(fullScreenLayoutVisibility);
        }
        // Asks the included binding to run its own pending bindings on every pass, independent of
        // this binding's bits.
        executeBindingsOn(videoPlayer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoPlayer
        flag 1 (0x2L): loadLocal
        flag 2 (0x4L): isVideoInFullScreen
        flag 3 (0x8L): isFromTestWindow
        flag 4 (0x10L): null
        flag 5 (0x20L): (isVideoInFullScreen ? true : loadLocal) ? true : isFromTestWindow
        flag 6 (0x40L): (isVideoInFullScreen ? true : loadLocal) ? true : isFromTestWindow
        flag 7 (0x80L): hideFabButton ? View.GONE : View.VISIBLE
        flag 8 (0x100L): hideFabButton ? View.GONE : View.VISIBLE
        flag 9 (0x200L): isVideoInFullScreen ? View.GONE : View.VISIBLE
        flag 10 (0x400L): isVideoInFullScreen ? View.GONE : View.VISIBLE
        flag 11 (0x800L): isVideoInFullScreen ? true : loadLocal
        flag 12 (0x1000L): isVideoInFullScreen ? true : loadLocal
    flag mapping end*/
}
