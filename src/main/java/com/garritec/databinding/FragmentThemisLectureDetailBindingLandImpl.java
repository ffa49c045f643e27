/*
 * Fills the slots of FragmentThemisLectureDetailBinding from an inflated view tree and keeps two
 * visibilities in step with bound values. The full-screen Boolean controls the content layout and
 * the floating button. The view model's isLoading observable controls an inner LinearLayout that
 * has no id. Setting a variable, or a change notice from an observed object, only ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later applies the visibilities those bits
 * select, then runs the included video player binding's pass.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FragmentThemisLectureDetailBindingLandImpl extends FragmentThemisLectureDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots, where slot 1 contains the included video_player_view layout and its binding
        // sits in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"video_player_view"},
            new int[] {5},
            new int[] {R.layout.video_player_view});
        // The tabs, the chapter list and the handout container are located by id into slots 6, 7
        // and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lectureTabs, 6);
        sViewsWithIds.put(R.id.rvChapterList, 7);
        sViewsWithIds.put(R.id.handout_container, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public FragmentThemisLectureDetailBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array from root and hands it to the private constructor, which casts
        // each entry by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentThemisLectureDetailBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 is the video player child and slot 1 is the observed
        // isLoading flag.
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
        // Each bound view's layout tag has served its purpose in mapBindings and is cleared here.
        this.contentLayout.setTag(null);
        this.fabButton.setTag(null);
        this.lectureLinearLayout.setTag(null);
        // The slot 3 view is only reachable through this private field, since it has no id and no
        // public member.
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.parentLayout.setTag(null);
        // Registers videoPlayer as the child binding of this one.
        setContainedBinding(this.videoPlayer);
        setRootTag(root);
        // Runs once every field is set, so the first pass covers all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces any earlier bits; both masks tested in executeBindings
                // include this bit, so nothing is skipped.
                mDirtyFlags = 0x10L;
        }
        videoPlayer.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or its video player child still has dirty bits.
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
        // Storing first means the later pass binds the latest value. Calling it again before the
        // pass overwrites the earlier value.
        this.mIsVideoInFullScreen = IsVideoInFullScreen;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isVideoInFullScreen);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garritec.viewmodel.ThemisSyllabusViewModel ViewModel) {
        // A new view model sets 0x8, which makes the next pass fetch its isLoading object and
        // observe it in place of the old one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The video player child is given the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        videoPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to the video player handler and slot 1 to the isLoading handler; any other
        // slot is not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoPlayer((com.garritec.databinding.VideoPlayerViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoPlayer(VideoPlayerViewBinding VideoPlayer, int fieldId) {
        // A change to a single property id is ignored; only BR._all marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Bit 0x2 is set only for a BR._all notice from the isLoading observable.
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
        // The swap to zero happens under the same lock the setters use, so no bit set concurrently
        // is wiped without being seen.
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

        // Example: mIsVideoInFullScreen true hides the content layout and the button; null acts
        // like false because the unbox is skipped, so both stay VISIBLE.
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
        // Enters on a new view model, an isLoading change or invalidateAll; a video player change
        // alone does not.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Rebinds slot 1 to the current isLoading object. Passing null drops the observer,
                // so a removed view model stops driving this layout.
                updateRegistration(1, viewModelIsLoading);


                // Example: isLoading true gives VISIBLE for the slot 3 layout; false, or a missing
                // model or flag, gives GONE.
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
        // The child's pass always runs, even when neither branch above did.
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
