/*
 * Binds the landscape lecture screen by mapping the inflated view tree, including a nested video
 * player layout, into the base binding's view fields. It also keeps one nullable Boolean that
 * decides whether the navigation panel is shown. setIsVideoInFullScreen and invalidateAll record
 * changes as bits in mDirtyFlags under the object's lock and then request a rebind.
 * executeBindings later takes and clears those bits, sets the panel's visibility and then runs any
 * pending work of the nested player binding. The nested binding also receives invalidation and
 * lifecycle owner changes, and its pending state counts as pending here.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garritec.BR;

public class PharmacyLectureFragmentBindingLandImpl extends PharmacyLectureFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the nine binding slots; the video player layout is included inside the view at
        // slot 1, and its binding is stored in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"video_player_view"},
            new int[] {3},
            new int[] {com.garritec.R.layout.video_player_view});
        // These views carry an id but no binding expression, and each gets a fixed slot from 4 to
        // 8 in the array that mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.search_view, 4);
        sViewsWithIds.put(com.garritec.R.id.fileDivisionNameTV, 5);
        sViewsWithIds.put(com.garritec.R.id.timeNoTV, 6);
        sViewsWithIds.put(com.garritec.R.id.dividerLine, 7);
        sViewsWithIds.put(com.garritec.R.id.lectureNavigationRecyclerView, 8);
    }

    public PharmacyLectureFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a nine-element array: slot 0 is the root,
        // slots 1 and 2 are views with expressions, slot 3 is the included player binding and
        // slots 4 to 8 are the id'd views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PharmacyLectureFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for watching the included player binding;
        // each cast must match the view type at its slot, or the constructor throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.databinding.VideoPlayerViewBinding) bindings[3]
            );
        // Clears the tags the layout used so that mapBindings could find these views.
        this.lectureLayout.setTag(null);
        this.lectureLinearLayout.setTag(null);
        this.lectureNavigationView.setTag(null);
        // Registers the player as a child binding so that it is rebound and observed along with
        // this one.
        setContainedBinding(this.videoPlayer);
        setRootTag(root);
        // Marks everything dirty so the first frame applies the initial panel visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything, so plain assignment drops any finer bits
                // because it already covers them.
                mDirtyFlags = 0x4L;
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
        // Only the isVideoInFullScreen id is handled; any other id returns false and leaves the
        // binding unchanged, and a non-Boolean value throws ClassCastException.
        if (BR.isVideoInFullScreen == variableId) {
            setIsVideoInFullScreen((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsVideoInFullScreen(@Nullable java.lang.Boolean IsVideoInFullScreen) {
        this.mIsVideoInFullScreen = IsVideoInFullScreen;
        synchronized(this) {
            // Bit 0x2 records that the full-screen flag changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isVideoInFullScreen);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included player binding uses the same lifecycle owner as this one.
        videoPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included player binding, the only local field this binding has.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoPlayer((com.garritec.databinding.VideoPlayerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoPlayer(com.garritec.databinding.VideoPlayerViewBinding VideoPlayer, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the player binding is handled, and it sets bit 0x1;
            // other field ids return false and request no rebind here.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits inside the lock means a setter called during the rebind
            // sets fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVideoInFullScreen = mIsVideoInFullScreen;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen = false;
        int boundView2AndroidVisibilityGoneBoundView2AndroidVisibilityVisible = 0;

        // Runs when the full-screen bit or the all bit is set (0x2 | 0x4). safeUnbox turns null
        // into false, so an unset flag keeps the panel visible. For example,
        // setIsVideoInFullScreen(true) sets 0x2, unboxes to true, adds bit 0x10 and yields
        // View.GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isVideoInFullScreen)
            androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen = androidx.databinding.ViewDataBinding.safeUnbox(isVideoInFullScreen);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(isVideoInFullScreen) ? View.GONE : View.VISIBLE
            boundView2AndroidVisibilityGoneBoundView2AndroidVisibilityVisible = ((androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.lectureNavigationView.setVisibility(boundView2AndroidVisibilityGoneBoundView2AndroidVisibilityVisible);
        }
        // Runs the nested player's pending bindings on every pass, after this binding's own view
        // has been updated.
        executeBindingsOn(videoPlayer);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
