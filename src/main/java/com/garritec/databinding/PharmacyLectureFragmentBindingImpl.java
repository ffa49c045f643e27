/*
 * Binds pharmacy_lecture_fragment to PharmacyLectureFragmentBinding and turns isVideoInFullScreen
 * into the navigation view's visibility. The constructor maps views and the included video player
 * binding into a nine-slot array and registers that child as local field 0. Afterward, setters and
 * child changes set bits in mDirtyFlags, and requestRebind leads to executeBindings. Bit 0x1 means
 * the child changed, 0x2 means the Boolean was set, and 0x4 means a full invalidate.
 * executeBindings reads and clears these bits under the lock, applies the visibility when 0x2 or
 * 0x4 is set, and then always rebinds the child.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garritec.BR;
import com.garritec.R;

public class PharmacyLectureFragmentBindingImpl extends PharmacyLectureFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes(1, ...) places the video_player_view include inside the view at slot 1, and
        // its binding goes into slot 3. The array size, 9, must match the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"video_player_view"},
            new int[] {3},
            new int[] {R.layout.video_player_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.fileDivisionNameTV, 5);
        sViewsWithIds.put(R.id.timeNoTV, 6);
        sViewsWithIds.put(R.id.dividerLine, 7);
        sViewsWithIds.put(R.id.lectureNavigationRecyclerView, 8);
    }

    public PharmacyLectureFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers slot 0 through slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PharmacyLectureFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 reserves local field 0 for the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.databinding.VideoPlayerViewBinding) bindings[3]
            );
        // These three views are held in fields now, so their mapping tags are cleared.
        this.lectureLayout.setTag(null);
        this.lectureLinearLayout.setTag(null);
        this.lectureNavigationView.setTag(null);
        // Registering the child as a contained binding lets its changes reach onFieldChange as
        // local field 0.
        setContainedBinding(this.videoPlayer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough to force the visibility update, because executeBindings
                // tests the mask 0x6.
                mDirtyFlags = 0x4L;
        }
        // The child has its own flags, so it is invalidated separately for a full rebind.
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
        // The child is checked too, so pending work anywhere in the included layout counts.
        if (videoPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the isVideoInFullScreen id is accepted. Any other id returns false and is ignored.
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
        // The value is stored before the flag is set, so a rebind never sees the flag without the
        // value.
        this.mIsVideoInFullScreen = IsVideoInFullScreen;
        synchronized(this) {
            // The flag is ORed in rather than assigned, so bits set earlier and not yet bound are
            // kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isVideoInFullScreen);
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings to apply the new value.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so its lifecycle-aware bindings follow the fragment.
        this.videoPlayer.setLifecycleOwner(lifecycleOwner);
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
        // Only BR._all marks the child dirty. Any other field id returns false and changes no
        // flag.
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
            // The flags are copied and cleared under the lock, so changes made during binding set
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVideoInFullScreen = mIsVideoInFullScreen;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen = false;
        int isVideoInFullScreenLectureNavigationViewAndroidViewViewGoneLectureNavigationViewAndroidViewViewVisible = 0;

        // The mask 0x6 covers a set value (0x2) and a full invalidate (0x4). If only the child
        // changed (0x1), the visibility work is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false, so an unset value leaves the navigation VISIBLE.
            androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen = androidx.databinding.ViewDataBinding.safeUnbox(isVideoInFullScreen);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // the navigation is hidden while the video is in full screen
            isVideoInFullScreenLectureNavigationViewAndroidViewViewGoneLectureNavigationViewAndroidViewViewVisible = androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.lectureNavigationView.setVisibility(isVideoInFullScreenLectureNavigationViewAndroidViewViewGoneLectureNavigationViewAndroidViewViewVisible);
        }
        // This runs on every pass, so the included binding is rebound even when only it changed.
        // For example, after setIsVideoInFullScreen(true) the flags are 0x2, the navigation view
        // becomes GONE, and then the child rebinds.
        executeBindingsOn(videoPlayer);
    }
    /**
     * The field starts with all bits set until the constructor's invalidateAll sets it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
