/*
 * Shows or hides one inner LinearLayout of the lecture detail screen according to
 * isVideoInFullScreen, with the same steps as FragmentDownloadLectureDetailBindingImpl. Changes
 * are tracked as bits in mDirtyFlags: setters OR in a bit and schedule a rebind, and
 * executeBindings claims the bits under a lock before touching views. The included player binding
 * is registered as a child, so invalidation, lifecycle owner and rebinding flow down to it from
 * here. The private constructor needs the array from mapBindings, since every view it hands to the
 * superclass is read from that array by index.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class FragmentDownloadLectureDetailBindingLandImpl extends FragmentDownloadLectureDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Array size 7: the root in slot 0, lectureLinearLayout in 1, the hideable LinearLayout in
        // 2, the player binding in 3, then the tabs, the list and the ebook container in 4, 5 and
        // 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The view in slot 1 contains a video_player_view include, whose binding lands in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"video_player_view"},
            new int[] {3},
            new int[] {com.garritec.R.layout.video_player_view});
        // Maps view ids to slots, so mapBindings can store views that carry no expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lectureTabs, 4);
        sViewsWithIds.put(R.id.lectureRecyclerView, 5);
        sViewsWithIds.put(R.id.ebookContainer, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentDownloadLectureDetailBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array in one pass over root before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadLectureDetailBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the player binding, which onFieldChange receives as
        // local id 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.garritec.databinding.VideoPlayerViewBinding) bindings[3]
            );
        // Removes the lookup tags now that the views are held in fields.
        this.lectureLayout.setTag(null);
        this.lectureLinearLayout.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the player as a contained binding, so executeBindingsOn can drive it.
        setContainedBinding(this.videoPlayer);
        setRootTag(root);
        // Schedules a first pass, so the visibility is applied even before any setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x4 on its own makes executeBindings recompute
                // the visibility.
                mDirtyFlags = 0x4L;
        }
        // Propagates the invalidation, so the included player views refresh too.
        videoPlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit in this binding is enough to answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Queried outside the synchronized block, so two binding locks are never held at once.
        if (videoPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is recognised. A value for it that is not a Boolean fails at
        // the cast.
        if (BR.isVideoInFullScreen == variableId) {
            setIsVideoInFullScreen((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVideoInFullScreen(@Nullable Boolean IsVideoInFullScreen) {
        // The lock guards only the bit, because executeBindings reads this field after claiming
        // the bits.
        this.mIsVideoInFullScreen = IsVideoInFullScreen;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property observers are told first, then a rebind is queued.
        notifyPropertyChanged(BR.isVideoInFullScreen);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the player's lifecycle-aware bindings tied to the same owner as this one.
        videoPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the player, the single local field declared in the constructor.
                return onChangeVideoPlayer((com.garritec.databinding.VideoPlayerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoPlayer(com.garritec.databinding.VideoPlayerViewBinding VideoPlayer, int fieldId) {
        // Other field ids from the player return false and set no bit here.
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
        // Copies the bits and resets them atomically, so a setter that runs during the pass is
        // picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVideoInFullScreen = mIsVideoInFullScreen;
        int isVideoInFullScreenViewGONEViewVISIBLE = 0;

        // True after a flag change (0x2) or invalidateAll (0x4). If only bit 0x1 is set, the
        // visibility block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read isVideoInFullScreen

                        // read androidx.databinding.ViewDataBinding.safeUnbox(isVideoInFullScreen)
                    boolean isVideoInFullScreenJavaLangObjectNull = false;
                    boolean androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen = false;


                    // Null unboxes to false here rather than throwing.
                    isVideoInFullScreenJavaLangObjectNull = (isVideoInFullScreen) == (null);
                    if (isVideoInFullScreenJavaLangObjectNull) {



                        androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen = false;
                    } else {
                        androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen = (isVideoInFullScreen).booleanValue();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isVideoInFullScreen) ? View.GONE : View.VISIBLE
                    isVideoInFullScreenViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setVisibility(isVideoInFullScreenViewGONEViewVISIBLE);
        }
        // The child binding always gets its turn, after this binding's own update.
        executeBindingsOn(videoPlayer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoPlayer
        flag 1 (0x2L): isVideoInFullScreen
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): safeUnbox(isVideoInFullScreen) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): safeUnbox(isVideoInFullScreen) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
