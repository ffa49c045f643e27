/*
 * Concrete binding for the layout variant that has no search underline. It maps seven view slots
 * from the inflated tree, including the video_player_view binding in slot 4. Setters record
 * changes as bits in mDirtyFlags and request a rebind. executeBindings then reads those bits once
 * under a lock, updates visibilities and forwards to the included binding. isVideoInFullScreen
 * alone decides whether the fab and the inner LinearLayout are shown.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class FragmentLseLectureDetailBindingImpl extends FragmentLseLectureDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Tells mapBindings that the view in slot 1 holds an include of video_player_view, whose
        // binding goes into slot 4.
        sIncludes.setIncludes(1, new String[]{"video_player_view"}, new int[]{4}, new int[]{R.layout.video_player_view});
        // Views that carry only ids, and no binding tags, are mapped by id into slots 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 5);
        sViewsWithIds.put(R.id.lse_lecture_list_recyclerview, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentLseLectureDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLseLectureDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field means the included videoPlayer binding is observed as field 0. The null
        // fills searchViewUnderline because this variant has no such view.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , null
            , (com.garritec.databinding.VideoPlayerViewBinding) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views, so they hold no
        // binding-specific tag afterwards.
        this.fabButton.setTag(null);
        this.lectureLayout.setTag(null);
        this.lectureLinearLayout.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the included binding as a child so its rebinds run through this binding.
        setContainedBinding(this.videoPlayer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with flag 3, the full-refresh bit. The test on 0xc in
                // executeBindings then recomputes visibility even if neither variable was set.
                mDirtyFlags = 0x8L;
        }
        // Cascades the invalidation so the included player layout also refreshes on the next pass.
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
        // Pending work in the included binding also counts, so a clean parent with a dirty child
        // still reports true.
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
            // Returns false for any variable id other than the two known ones, so callers can tell
            // the id was not taken.
            return variableSet;
    }

    /**
     * Stores the value only: this variant's executeBindings never reads loadLocal, so no dirty bit
     * or rebind is needed.
     */
    public void setLoadLocal(@Nullable Boolean LoadLocal) {
        this.mLoadLocal = LoadLocal;
    }
    public void setIsVideoInFullScreen(@Nullable Boolean IsVideoInFullScreen) {
        this.mIsVideoInFullScreen = IsVideoInFullScreen;
        synchronized(this) {
            // Flag 2 (0x4) marks isVideoInFullScreen as changed. The lock matches the one
            // executeBindings uses when it reads and clears the flags.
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
                // Local field 0 is the videoPlayer binding registered at construction.
                return onChangeVideoPlayer((com.garritec.databinding.VideoPlayerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoPlayer(com.garritec.databinding.VideoPlayerViewBinding VideoPlayer, int fieldId) {
        // Only a whole-object change of the included binding sets flag 0. Changes to a single
        // field return false and leave the flags alone.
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
        // Takes a copy of the flags and clears them under the lock. A setter that runs during this
        // pass marks the cleared field again, so its change is picked up next time.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Properties
        Boolean isVideoInFullScreen = mIsVideoInFullScreen;
        // Calculate
        int isVideoInFullScreenIsVideoInFullScreenViewGONEViewVISIBLE = 0;

        // 0xc covers flags 2 and 3. For example, after construction the flags are 0x8, 0x8 & 0xc
        // is nonzero, and the block runs. If isVideoInFullScreen is null, safeUnbox yields false
        // and the result is View.VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {
            // read isVideoInFullScreen
            boolean isVideoInFullScreenIsVideoInFullScreen = androidx.databinding.ViewDataBinding.safeUnbox(isVideoInFullScreen);
            if(isVideoInFullScreenIsVideoInFullScreen) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // read isVideoInFullScreen ? View.GONE : View.VISIBLE
            isVideoInFullScreenIsVideoInFullScreenViewGONEViewVISIBLE = ((isVideoInFullScreenIsVideoInFullScreen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Full screen hides both the fab and the LinearLayout in slot 2 with GONE; otherwise
            // both are VISIBLE.
            this.fabButton.setVisibility(isVideoInFullScreenIsVideoInFullScreenViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(isVideoInFullScreenIsVideoInFullScreenViewGONEViewVISIBLE);
        }
        // Runs the included binding's pending work after this binding's own views are set.
        executeBindingsOn(videoPlayer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoPlayer
        flag 1 (0x2L): loadLocal
        flag 2 (0x4L): isVideoInFullScreen
        flag 3 (0x8L): null
        flag 4 (0x10L): isVideoInFullScreen ? View.GONE : View.VISIBLE
        flag 5 (0x20L): isVideoInFullScreen ? View.GONE : View.VISIBLE
    flag mapping end*/
}
