/*
 * Binds the lecture detail layout to three nullable Boolean flags and a SyllabusViewModel, and
 * turns them into visibility for the floating action button and two id-less LinearLayouts. Setters
 * record a value, OR a bit into mDirtyFlags and request a rebind. executeBindings takes the
 * accumulated bits under the lock and recomputes only the affected views. An observer on the view
 * model's isLoading ObservableBoolean feeds further bits, and the included video player binding
 * shares the invalidation, lifecycle owner and execution pass.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * Bit meanings in mDirtyFlags are 0x1 for the player, 0x2 for isLoading, 0x4 for loadLocal, 0x8
 * for full screen, 0x10 for the test window flag, 0x20 for viewModel and 0x40 for invalidate-all.
 * executeBindings adds 0x800 and 0x80 to decide which Booleans to unbox.
 */
public class FragmentWileyLectureDetailBindingLandImpl extends FragmentWileyLectureDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine view slots are used. video_player_view is included inside slot 1 and lands at slot
        // 5, and the ids listed below go to slots 6, 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
            , new String[] {"video_player_view"}
            , new int[] {5}
            , new int[] {R.layout.video_player_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lecture_tabs, 6);
        sViewsWithIds.put(R.id.syllabusRecyclerview, 7);
        sViewsWithIds.put(R.id.ebook_container, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public FragmentWileyLectureDetailBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The inflated tree is scanned once into a slot-indexed array that the private constructor
        // reads by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWileyLectureDetailBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observed fields, matching onFieldChange: index 0 is the player
        // binding and index 1 is isLoading.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.garritec.databinding.VideoPlayerViewBinding) bindings[5]
            );
        this.fabButton.setTag(null);
        this.lectureLayout.setTag(null);
        this.lectureLinearLayout.setTag(null);
        // mboundView2 and mboundView4 carry no id, so these slot reads are the only references
        // used for their visibility.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Links the child binding so its updates reach this binding.
        setContainedBinding(this.videoPlayer);
        setRootTag(root);
        // Triggers the first bind. Null inputs unbox to false, giving a VISIBLE FAB, a VISIBLE
        // mboundView2 and a GONE mboundView4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 is included in each of 0x5c, 0x48 and 0x62,
                // so all three view blocks rerun.
                mDirtyFlags = 0x40L;
        }
        videoPlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any bit is set here or the child binding has its own.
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
        // Unknown ids return false and leave everything untouched. A non-Boolean value for a flag
        // fails the cast with ClassCastException, while null is accepted.
        boolean variableSet = true;
        if (BR.loadLocal == variableId) {
            setLoadLocal((Boolean) variable);
        }
        else if (BR.isVideoInFullScreen == variableId) {
            setIsVideoInFullScreen((Boolean) variable);
        }
        else if (BR.isFromTestWindow == variableId) {
            setIsFromTestWindow((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garritec.viewmodel.SyllabusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadLocal(@Nullable Boolean LoadLocal) {
        this.mLoadLocal = LoadLocal;
        synchronized(this) {
            // The loadLocal bit lies only in 0x5c, so just the FAB block reruns.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loadLocal);
        super.requestRebind();
    }
    @Override
    public void setIsVideoInFullScreen(@Nullable Boolean IsVideoInFullScreen) {
        this.mIsVideoInFullScreen = IsVideoInFullScreen;
        synchronized(this) {
            // Full screen sits in both 0x5c and 0x48, so it updates the FAB and mboundView2.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isVideoInFullScreen);
        super.requestRebind();
    }
    @Override
    public void setIsFromTestWindow(@Nullable Boolean IsFromTestWindow) {
        this.mIsFromTestWindow = IsFromTestWindow;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isFromTestWindow);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garritec.viewmodel.SyllabusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of 0x62, so the next pass fetches isLoading from the new model and
            // re-registers the observer.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included player binding observes with the same lifecycle as
        // this one.
        videoPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoPlayer((com.garritec.databinding.VideoPlayerViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoPlayer(com.garritec.databinding.VideoPlayerViewBinding VideoPlayer, int fieldId) {
        // Only BR._all is treated as a change. Other field ids return false with no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // An isLoading change arrives as BR._all and sets 0x2, which reruns only the mboundView4
        // block.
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
        // Copy and reset happen together under the lock, so bits set by a concurrent setter are
        // kept for a later pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loadLocal = mLoadLocal;
        java.lang.Boolean isVideoInFullScreen = mIsVideoInFullScreen;
        java.lang.Boolean isFromTestWindow = mIsFromTestWindow;
        com.garritec.viewmodel.SyllabusViewModel viewModel = mViewModel;
        boolean isVideoInFullScreen1 = false;
        int isVideoInFullScreenViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean loadLocal1 = false;
        boolean isFromTestWindow1 = false;
        boolean hideFab = false;
        int hideFabViewGONEViewVISIBLE = 0;

        // 0x5c covers invalidate-all, the test window flag, full screen and loadLocal, all of
        // which feed the FAB and need the full-screen value.
        if ((dirtyFlags & 0x5cL) != 0) {
                // read isVideoInFullScreen
                isVideoInFullScreen1 = androidx.databinding.ViewDataBinding.safeUnbox(isVideoInFullScreen);
                if((dirtyFlags & 0x48L) != 0) {
                    if(isVideoInFullScreen1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x5cL) != 0) {
                    if(isVideoInFullScreen1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            // 0x800 means "not full screen" and is the condition for unboxing
                            // loadLocal at the next step.
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x48L) != 0) {
                    // read isVideoInFullScreen ? View.GONE : View.VISIBLE
                    isVideoInFullScreenViewGONEViewVISIBLE = (isVideoInFullScreen1) ? android.view.View.GONE : android.view.View.VISIBLE;
                }
        }
        // 0x62 covers invalidate-all, viewModel and isLoading. Without a view model the observable
        // stays null, isLoading reads as false and mboundView4 becomes GONE.
        if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Moves the field-1 listener to the current observable. A null argument removes
                // the previous one, so an old model stops causing rebinds.
                updateRegistration(1, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read viewModel.isLoading().get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = (viewModelIsLoadingGet) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // read loadLocal
                loadLocal1 = androidx.databinding.ViewDataBinding.safeUnbox(loadLocal);
        }
        if ((dirtyFlags & 0x5cL) != 0) {
                // read isVideoInFullScreen || loadLocal
                loadLocal1 = (isVideoInFullScreen1) ? true : loadLocal1;
                if((dirtyFlags & 0x5cL) != 0) {
                    if(loadLocal1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            // 0x80 records that both earlier terms are false, which is the only
                            // case where isFromTestWindow is unboxed.
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        else {
                // Nothing feeding the FAB changed, so this value is not used below.
                loadLocal1 = false;
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // read isFromTestWindow
                isFromTestWindow1 = androidx.databinding.ViewDataBinding.safeUnbox(isFromTestWindow);
        }
        if ((dirtyFlags & 0x5cL) != 0) {
                // read isVideoInFullScreen || loadLocal || isFromTestWindow
                hideFab = (loadLocal1) ? true : isFromTestWindow1;
                if((dirtyFlags & 0x5cL) != 0) {
                    if(hideFab) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                hideFabViewGONEViewVISIBLE = (hideFab) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x5cL) != 0) {
            // Visibility is applied only for views whose mask matched this pass.
            this.fabButton.setVisibility(hideFabViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView2.setVisibility(isVideoInFullScreenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView4.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // Executes the included player's pending bindings together with this pass.
        executeBindingsOn(videoPlayer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
