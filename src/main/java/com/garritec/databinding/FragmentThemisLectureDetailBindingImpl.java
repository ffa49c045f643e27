/*
 * Binds the Themis lecture detail layout to two values. A nullable Boolean full-screen flag hides
 * or shows the content layout and the floating action button. The view model's isLoading
 * ObservableBoolean shows or hides an inner LinearLayout that has no id. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, recomputes only the visibilities they affect, then runs the included video
 * player binding's own pass. The constructor ends with invalidateAll, so the first pass sets every
 * bound view.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FragmentThemisLectureDetailBindingImpl extends FragmentThemisLectureDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all. The view in slot 1 holds an included video_player_view
        // layout, and that layout's binding is placed in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"video_player_view"},
            new int[] {5},
            new int[] {R.layout.video_player_view});
        // These views are found by id rather than by binding tag: the tabs go in slot 6, the
        // chapter list in 7 and the handout container in 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lectureTabs, 6);
        sViewsWithIds.put(R.id.rvChapterList, 7);
        sViewsWithIds.put(R.id.handout_container, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * mapBindings walks the inflated tree and returns a nine-element array indexed by the slot
     * numbers above, which the private constructor unpacks by position and cast.
     */
    public FragmentThemisLectureDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentThemisLectureDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two observable slots: 0 for the included video player binding and 1 for the
        // view model's isLoading flag, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.garritec.databinding.VideoPlayerViewBinding) bindings[5]
            );
        // Clears the tag each bound view carried in the inflated layout, since that tag was only
        // needed to locate the view during mapBindings.
        this.contentLayout.setTag(null);
        this.fabButton.setTag(null);
        this.lectureLinearLayout.setTag(null);
        // The slot 3 layout has no id, so it is kept only in this private field and is driven by
        // the loading visibility.
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.parentLayout.setTag(null);
        // Marks the included video player binding as a child of this one.
        setContainedBinding(this.videoPlayer);
        setRootTag(root);
        // Must come last, after every field above is assigned, because it touches videoPlayer and
        // schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed: 0x10 alone is enough, because both update
                // masks in executeBindings (0x14 and 0x1a) contain it.
                mDirtyFlags = 0x10L;
        }
        videoPlayer.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included video player binding
     * does.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes the value by its BR id. An unknown id returns false and changes nothing. A value
        // of the wrong type for a known id fails with a ClassCastException.
        boolean variableSet = true;
        if (BR.isVideoInFullScreen == variableId) {
            setIsVideoInFullScreen((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garritec.viewmodel.ThemisSyllabusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVideoInFullScreen(@Nullable java.lang.Boolean IsVideoInFullScreen) {
        // The field is written before the dirty bit is set, so the deferred pass reads this value.
        // If several calls arrive before it runs, only the last value is bound.
        this.mIsVideoInFullScreen = IsVideoInFullScreen;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isVideoInFullScreen);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garritec.viewmodel.ThemisSyllabusViewModel ViewModel) {
        // Replacing the view model sets bit 0x8. That re-runs the loading branch, which re-reads
        // isLoading from the new model and moves the slot 1 observer to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to the included video player binding, so both bindings share
        // one owner.
        super.setLifecycleOwner(lifecycleOwner);
        videoPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observable slot to its dirty bit. An unknown slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoPlayer((com.garritec.databinding.VideoPlayerViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoPlayer(VideoPlayerViewBinding VideoPlayer, int fieldId) {
        // Only a whole-object change (BR._all) marks the video player dirty; a change to one named
        // property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Any BR._all notice from isLoading sets 0x2; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVideoInFullScreen = mIsVideoInFullScreen;
        com.garritec.viewmodel.ThemisSyllabusViewModel viewModel = mViewModel;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen = false;
        int isVideoInFullScreenViewGONEViewVISIBLE = 0;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        // Mask 0x14 means the full-screen flag changed or invalidateAll ran. Example: true gives
        // GONE for the content layout and the button. False or null gives VISIBLE, because a null
        // skips the unbox and leaves false.
        if ((dirtyFlags & 0x14L) != 0) {



                if (isVideoInFullScreen != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isVideoInFullScreen)
                    androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen = androidx.databinding.ViewDataBinding.safeUnbox(isVideoInFullScreen);
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isVideoInFullScreen) ? View.GONE : View.VISIBLE
                isVideoInFullScreenViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0x1a means the view model was replaced, isLoading changed, or invalidateAll ran. A
        // video player change (0x1) alone enters neither branch.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Observes whichever isLoading object is current in slot 1. This call runs even
                // when the object is null, so a view model that is gone or replaced stops driving
                // the old observer.
                updateRegistration(1, viewModelIsLoading);


                // With a null view model or a null isLoading, the value stays false and the slot 3
                // layout becomes GONE. A true value makes it VISIBLE.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.isLoading().get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.contentLayout.setVisibility(isVideoInFullScreenViewGONEViewVISIBLE);
            this.fabButton.setVisibility(isVideoInFullScreenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView3.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // The child's own pass runs last, whether or not either branch above ran.
        executeBindingsOn(videoPlayer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoPlayer
        flag 1 (0x2L): viewModel.isLoading()
        flag 2 (0x4L): isVideoInFullScreen
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): viewModel.isLoading()?View.VISIBLE:View.GONE
        flag 6 (0x40L): viewModel.isLoading()?View.VISIBLE:View.GONE
        flag 7 (0x80L): isVideoInFullScreen?View.GONE:View.VISIBLE
        flag 8 (0x100L): isVideoInFullScreen?View.GONE:View.VISIBLE
    flag mapping end*/
}
