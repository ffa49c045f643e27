/*
 * Concrete binding for the layout variant that has a search underline, using eight view slots.
 * Both setters set a dirty bit and request a rebind. executeBindings combines the two Booleans:
 * the fab is hidden when either full screen or loadLocal is true, while the ConstraintLayout in
 * slot 2 depends on full screen alone. Extra bits from 0x10 to 0x200 are set on the local flag
 * copy while the branch is chosen. That choice also decides whether loadLocal is unboxed at all.
 * The included video_player_view binding is refreshed after the views.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class FragmentLseLectureDetailBindingLandImpl extends FragmentLseLectureDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight slots: root, the LinearLayout, the ConstraintLayout, the fab, the included player,
        // and three views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"video_player_view"}, new int[]{4}, new int[]{R.layout.video_player_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 5);
        // The underline exists in this variant, so it gets slot 6 and the RecyclerView moves to
        // slot 7.
        sViewsWithIds.put(R.id.searchViewUnderline, 6);
        sViewsWithIds.put(R.id.lse_lecture_list_recyclerview, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FragmentLseLectureDetailBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLseLectureDetailBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.garritec.databinding.VideoPlayerViewBinding) bindings[4]
            );
        this.fabButton.setTag(null);
        this.lectureLayout.setTag(null);
        this.lectureLinearLayout.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.videoPlayer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        videoPlayer.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loadLocal == variableId) {
            setLoadLocal((Boolean) variable);
        }
        else if (BR.isVideoInFullScreen == variableId) {
            setIsVideoInFullScreen((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadLocal(@Nullable Boolean LoadLocal) {
        this.mLoadLocal = LoadLocal;
        synchronized(this) {
            // Flag 1 (0x2) marks loadLocal as changed. It reaches the fab through the 0xe mask but
            // not the slot-2 layout, which uses 0xc.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadLocal);
        super.requestRebind();
    }
    public void setIsVideoInFullScreen(@Nullable Boolean IsVideoInFullScreen) {
        this.mIsVideoInFullScreen = IsVideoInFullScreen;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isVideoInFullScreen);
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
            case 0 :
                return onChangeVideoPlayer((com.garritec.databinding.VideoPlayerViewBinding) object, fieldId);
        }
        return false;
    }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Properties
        Boolean loadLocal = mLoadLocal;
        Boolean isVideoInFullScreen = mIsVideoInFullScreen;
        // Calculate
        int loadLocalFabButtonIsVideoInFullScreenViewGONEViewVISIBLE = 0;
        int isVideoInFullScreenViewGONEViewVISIBLE = 0;
        boolean isVideoInFullScreenIsVideoInFullScreen = false;
        boolean loadLocalIsVideoInFullScreenBoolean = false;
        boolean loadLocalBoolean = false;

        // 0xe covers flags 1, 2 and 3, meaning loadLocal changed, full screen changed, or a full
        // refresh. The full-screen value is unboxed whenever the fab may need recomputing.
        if ((dirtyFlags & 0xeL) != 0) {
            // read isVideoInFullScreen
            isVideoInFullScreenIsVideoInFullScreen = androidx.databinding.ViewDataBinding.safeUnbox(isVideoInFullScreen);

            if((dirtyFlags & 0xcL) != 0) {
                if(isVideoInFullScreenIsVideoInFullScreen) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if(isVideoInFullScreenIsVideoInFullScreen) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    // read isVideoInFullScreen ? View.GONE : View.VISIBLE
                    isVideoInFullScreenViewGONEViewVISIBLE = ((isVideoInFullScreenIsVideoInFullScreen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // loadLocal is unboxed only when its value can matter. In full screen the ternary yields
        // true without reading it; a null loadLocal becomes false.
        if ((dirtyFlags & 0x100L) != 0) {
            // read loadLocal
                loadLocalBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loadLocal);
        }
        // Fab visibility is GONE if either Boolean is true. Example: full screen false and
        // loadLocal true gives true, so GONE. Both false or null gives VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {
                // read isVideoInFullScreen ? true : loadLocal
                loadLocalIsVideoInFullScreenBoolean = (isVideoInFullScreenIsVideoInFullScreen) ? (true) : (loadLocalBoolean);
                if(loadLocalIsVideoInFullScreenBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read (isVideoInFullScreen ? true : loadLocal) ? View.GONE : View.VISIBLE
                loadLocalFabButtonIsVideoInFullScreenViewGONEViewVISIBLE = ((loadLocalIsVideoInFullScreenBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            this.fabButton.setVisibility(loadLocalFabButtonIsVideoInFullScreenViewGONEViewVISIBLE);
        }
        // A change to loadLocal alone (0x2) skips this, since 0x2 & 0xc is zero and slot 2 does
        // not depend on loadLocal.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setVisibility(isVideoInFullScreenViewGONEViewVISIBLE);
        }
        executeBindingsOn(videoPlayer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoPlayer
        flag 1 (0x2L): loadLocal
        flag 2 (0x4L): isVideoInFullScreen
        flag 3 (0x8L): null
        flag 4 (0x10L): (isVideoInFullScreen ? true : loadLocal) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): (isVideoInFullScreen ? true : loadLocal) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): isVideoInFullScreen ? View.GONE : View.VISIBLE
        flag 7 (0x80L): isVideoInFullScreen ? View.GONE : View.VISIBLE
        flag 8 (0x100L): isVideoInFullScreen ? true : loadLocal
        flag 9 (0x200L): isVideoInFullScreen ? true : loadLocal
    flag mapping end*/
}
