/*
 * Concrete binding for the nursing lecture layout that turns the two Boolean variables into view
 * visibilities. Each setter stores its value, sets a bit in mDirtyFlags under the object's lock
 * and requests a rebind. executeBindings later takes and clears those bits, derives branch bits
 * for the expressions that depend on them, and touches contentLayout and fabButton only when their
 * inputs changed. The included video player binding is registered as a contained binding, so
 * invalidation, pending-work checks, the lifecycle owner and binding execution are all forwarded
 * to it.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class NursingLectureFragmentBindingImpl extends NursingLectureFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in all. Slot 1, the LinearLayout, holds an include of
        // video_player_view whose binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"video_player_view"},
            new int[] {4},
            new int[] {R.layout.video_player_view});
        // Views located by resource id rather than by binding tag, each paired with the slot it
        // fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 5);
        sViewsWithIds.put(R.id.search_view_underline, 6);
        sViewsWithIds.put(R.id.lecture_list_recycler_View, 7);
    }

    public NursingLectureFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the eight-slot array. Slot 0 is the CoordinatorLayout
        // root, slots 1 to 3 are tagged views, slot 4 is the included binding, and slots 5 to 7
        // are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NursingLectureFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, which onFieldChange treats as the included videoPlayer. This
        // layout supplies no view for contentLayout1 or videoPlayer1, so both are passed as null.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) null
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.garritec.databinding.VideoPlayerViewBinding) bindings[4]
            , (com.garritec.databinding.VideoPlayerViewBinding) null
            );
        // Removes the binding tags that mapBindings relied on to find these views.
        this.contentLayout.setTag(null);
        this.fabButton.setTag(null);
        this.lectureLinearLayout.setTag(null);
        this.parentLayout.setTag(null);
        // Links the included binding to this one so it is observed and executed together with it.
        setContainedBinding(this.videoPlayer);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8, so the first bind
        // recomputes both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in both masks tested in executeBindings, 0xa and 0xe, so a full
                // invalidation recomputes contentLayout and fabButton.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the included video player as well, so its own bindings rerun.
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
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (videoPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than the two declared variables. A value that is not a
        // Boolean fails the cast with ClassCastException.
        if (BR.isVideoInFullScreen == variableId) {
            setIsVideoInFullScreen((Boolean) variable);
        }
        else if (BR.isFromTestWindow == variableId) {
            setIsFromTestWindow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVideoInFullScreen(@Nullable Boolean IsVideoInFullScreen) {
        this.mIsVideoInFullScreen = IsVideoInFullScreen;
        synchronized(this) {
            // 0x2 lies in both masks 0xa and 0xe, so a change updates the visibility of both
            // contentLayout and fabButton.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isVideoInFullScreen);
        super.requestRebind();
    }
    @Override
    public void setIsFromTestWindow(@Nullable Boolean IsFromTestWindow) {
        this.mIsFromTestWindow = IsFromTestWindow;
        synchronized(this) {
            // 0x4 lies only in mask 0xe, so a change updates fabButton and leaves contentLayout
            // untouched.
            mDirtyFlags |= 0x4L;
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
            case 0 :
                return onChangeVideoPlayer((com.garritec.databinding.VideoPlayerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoPlayer(com.garritec.databinding.VideoPlayerViewBinding VideoPlayer, int fieldId) {
        // Only a whole-object change of the included binding, BR._all, sets bit 0x1. Other field
        // ids are reported as unhandled.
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
            // Copying and clearing under the lock means a setter running while views update sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVideoInFullScreen = mIsVideoInFullScreen;
        int isVideoInFullScreenViewGONEViewVISIBLE = 0;
        int isVideoInFullScreenOrFromTestWindowViewGONEViewVISIBLE = 0;
        java.lang.Boolean isFromTestWindow = mIsFromTestWindow;
        boolean isVideoInFullScreen1 = false;
        boolean isFromTestWindow1 = false;
        boolean isVideoInFullScreenOrFromTestWindow = false;

        // safeUnbox turns a null Boolean into false, so an unset full-screen variable counts as
        // not full screen.
        if ((dirtyFlags & 0xeL) != 0) {


                // read isVideoInFullScreen
                isVideoInFullScreen1 = androidx.databinding.ViewDataBinding.safeUnbox(isVideoInFullScreen);
            // 0x20 or 0x10 records whether full screen decides the OR below by itself; 0x80 or
            // 0x40 records which branch the contentLayout ternary takes.
            if((dirtyFlags & 0xeL) != 0) {
                if(isVideoInFullScreen1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(isVideoInFullScreen1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0xaL) != 0) {
                // read isVideoInFullScreen ? View.GONE : View.VISIBLE
                isVideoInFullScreenViewGONEViewVISIBLE = ((isVideoInFullScreen1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // 0x10 is set just above only when not in full screen, so isFromTestWindow is unboxed only
        // when it can change the result.
        if ((dirtyFlags & 0x10L) != 0) {


                // read isFromTestWindow, only needed when not in full screen
                isFromTestWindow1 = androidx.databinding.ViewDataBinding.safeUnbox(isFromTestWindow);
        }

        // Example: full screen false and test window true give true, so fabButton becomes GONE.
        // Both false give VISIBLE, and full screen true gives GONE whatever the test window value.
        if ((dirtyFlags & 0xeL) != 0) {

                // read isVideoInFullScreen ? true : isFromTestWindow
                isVideoInFullScreenOrFromTestWindow = ((isVideoInFullScreen1) ? (true) : (isFromTestWindow1));
            if((dirtyFlags & 0xeL) != 0) {
                if(isVideoInFullScreenOrFromTestWindow) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read (isVideoInFullScreen ? true : isFromTestWindow) ? View.GONE : View.VISIBLE
                isVideoInFullScreenOrFromTestWindowViewGONEViewVISIBLE = ((isVideoInFullScreenOrFromTestWindow) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // contentLayout depends on full screen alone. For example, isVideoInFullScreen true sets
        // it to GONE, while false or null sets it to VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {

            this.contentLayout.setVisibility(isVideoInFullScreenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.fabButton.setVisibility(isVideoInFullScreenOrFromTestWindowViewGONEViewVISIBLE);
        }
        // Runs the included video player's pending bindings after this layout's own views are
        // updated.
        executeBindingsOn(videoPlayer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoPlayer
        flag 1 (0x2L): isVideoInFullScreen
        flag 2 (0x4L): isFromTestWindow
        flag 3 (0x8L): null
        flag 4 (0x10L): isVideoInFullScreen ? true : isFromTestWindow
        flag 5 (0x20L): isVideoInFullScreen ? true : isFromTestWindow
        flag 6 (0x40L): isVideoInFullScreen ? View.GONE : View.VISIBLE
        flag 7 (0x80L): isVideoInFullScreen ? View.GONE : View.VISIBLE
        flag 8 (0x100L): (isVideoInFullScreen ? true : isFromTestWindow) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): (isVideoInFullScreen ? true : isFromTestWindow) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
