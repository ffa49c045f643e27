/*
 * Drives the landscape variant of the study guide detail layout, turning four bindable variables
 * into visibility settings for a floating button and two linear layouts. The constructor collects
 * 13 views and two included bindings through mapBindings and then invalidates everything. Setters
 * and observable callbacks record which inputs changed as bits in mDirtyFlags and ask for a
 * rebind. executeBindings snapshots and clears those bits, evaluates only the expressions that
 * depend on them, sets the affected visibilities, and then flushes the included bindings. The bit
 * meanings are: 0x1 toolbar include, 0x2 video include, 0x4 loading flag, 0x8 full screen, 0x10
 * test window, 0x20 view model, 0x80 full invalidation.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.viewmodel.SyllabusViewModel;

public class FragmentStudyGuideDetailBindingLandImpl extends FragmentStudyGuideDetailBinding {

    /**
     * Maps include slots to child bindings: slot 1 includes video_player_view as bindings[7], and
     * slot 3 includes ebook_index_search_toolbar as bindings[8].
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes =new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"video_player_view"},
            new int[] {7},
            new int[] {R.layout.video_player_view});
        sIncludes.setIncludes(3, 
            new String[] {"ebook_index_search_toolbar"},
            new int[] {8},
            new int[] {R.layout.ebook_index_search_toolbar});
        // Resource ids whose views mapBindings places at fixed indexes 6 and 9 to 12, independent
        // of binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_locked_image, 6);
        sViewsWithIds.put(R.id.lecture_tabs, 9);
        sViewsWithIds.put(R.id.searchViewUnderline, 10);
        sViewsWithIds.put(R.id.contentsRecyclerView, 11);
        sViewsWithIds.put(R.id.ebook_container, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView5;

    /**
     * Performs a single tree walk that fills a 13-slot array, then passes that array to the
     * private constructor.
     */
    public FragmentStudyGuideDetailBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentStudyGuideDetailBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the count 3 for local observable fields, covering ids 0, 1 and 2
        // as dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (com.garritec.databinding.EbookIndexSearchToolbarBinding) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[6]
            , (com.garritec.databinding.VideoPlayerViewBinding) bindings[7]
            );
        // Removes the binding tags left on these views once mapBindings has resolved them.
        this.fabButton.setTag(null);
        this.lectureLayout.setTag(null);
        this.lectureLinearLayout.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Ties each include to this binding as its container, so that their rebind requests go
        // through this binding.
        setContainedBinding(this.ebookIndexToolbarSearch);
        this.syllabusListLayout.setTag(null);
        setContainedBinding(this.videoPlayer);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x80 so that the first pass recomputes
        // every visibility.
        invalidateAll();
    }

    /**
     * Assigns 0x80 directly; every mask in executeBindings contains that bit, so all three views
     * are rewritten. Both included bindings are also invalidated before the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        videoPlayer.invalidateAll();
        ebookIndexToolbarSearch.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flags under the shared lock first, then each included binding; any one
     * with pending work makes the result true.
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
        if (ebookIndexToolbarSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the id belongs to one of the four variables and the matching setter ran;
     * for an unknown id nothing is changed and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isVideoInFullScreen == variableId) {
            setIsVideoInFullScreen((Boolean) variable);
        }
        else if (BR.isFromTestWindow == variableId) {
            setIsFromTestWindow((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SyllabusViewModel) variable);
        }
        else if (BR.containsVideos == variableId) {
            setContainsVideos((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Records the new value, flags bit 0x8, announces the property change and requests a rebind; a
     * null value unboxes to false later.
     */
    @Override
    public void setIsVideoInFullScreen(@Nullable Boolean IsVideoInFullScreen) {
        this.mIsVideoInFullScreen = IsVideoInFullScreen;
        synchronized(this) {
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
    public void setViewModel(@Nullable SyllabusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Keeps the value without flagging a dirty bit or scheduling a rebind.
     */
    @Override
    public void setContainsVideos(@Nullable Boolean ContainsVideos) {
        this.mContainsVideos = ContainsVideos;
    }

    /**
     * Forwards the owner to both includes after setting it on this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        videoPlayer.setLifecycleOwner(lifecycleOwner);
        ebookIndexToolbarSearch.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Selects the handler by local observable id; a false result means the change did not dirty
     * this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEbookIndexToolbarSearch((EbookIndexSearchToolbarBinding) object, fieldId);
            case 1 :
                return onChangeVideoPlayer((VideoPlayerViewBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEbookIndexToolbarSearch(EbookIndexSearchToolbarBinding EbookIndexToolbarSearch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoPlayer(VideoPlayerViewBinding VideoPlayer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reacts only to BR._all and then sets 0x4, which is part of mask 0xa4 guarding the visibility
     * of mboundView5.
     */
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after setIsFromTestWindow(true) alone the flags are 0x10. The 0x98 block runs, full
     * screen unboxes to false, bit 0x100 is added, the test window value is read as true, and
     * fabButton becomes GONE, while mboundView2 (mask 0x88) and mboundView5 (mask 0xa4) are
     * skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen atomically, so bits set by setters during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isVideoInFullScreen = mIsVideoInFullScreen;
        Boolean isFromTestWindow = mIsFromTestWindow;
        SyllabusViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreenViewGONEViewVISIBLE = 0;
        boolean viewModelIsLoading = false;
        ObservableBoolean viewModelIsLoading1 = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFromTestWindow = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFromTestWindowOrIsVideoInFullScreen = false;
        int fabButtonAndroidxDatabindingViewDataBindingSafeUnboxIsFromTestWindowOrIsVideoInFullScreenViewGONEViewVISIBLE = 0;

        // safeUnbox maps a null full-screen value to false, so an unset variable shows mboundView2
        // and does not hide fabButton.
        if ((dirtyFlags & 0x98L) != 0) {

                // read isVideoInFullScreen
                androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen = ViewDataBinding.safeUnbox(isVideoInFullScreen);
            // Adding 0x100 only in the not-full-screen branch gates the later read of
            // isFromTestWindow, matching the short-circuit in the OR expression.
            if((dirtyFlags & 0x98L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x88L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x88L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isVideoInFullScreen) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreenViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen) ? (View.GONE) : (View.VISIBLE));
            }
        }

        // Runs when the view model is replaced, its loading flag changes, or everything is
        // invalid; with no view model the flag stays false and mboundView5 becomes GONE.
        if ((dirtyFlags & 0xa4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading1 = viewModel.isLoading();
                }
                // Registers the current observable in slot 2, replacing any earlier one, or
                // unregisters it when null.
                updateRegistration(2, viewModelIsLoading1);

                if (viewModelIsLoading1 != null) {
                    // read viewModel.isLoading().get()
                    viewModelIsLoading = viewModelIsLoading1.get();
                }
            if((dirtyFlags & 0xa4L) != 0) {
                if(viewModelIsLoading) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read viewModel.isLoading().get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoading) ? (View.VISIBLE) : (View.GONE));
        }

        // Reached only when full screen was false in this pass, because only then was 0x100 added
        // to the local flags.
        if ((dirtyFlags & 0x100L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isFromTestWindow)
                androidxDatabindingViewDataBindingSafeUnboxIsFromTestWindow = ViewDataBinding.safeUnbox(isFromTestWindow);
        }

        if ((dirtyFlags & 0x98L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isVideoInFullScreen) ? true :
                // androidx.databinding.ViewDataBinding.safeUnbox(isFromTestWindow)
                androidxDatabindingViewDataBindingSafeUnboxIsFromTestWindowOrIsVideoInFullScreen = ((androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxIsFromTestWindow));
            if ((dirtyFlags & 0x98L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsFromTestWindowOrIsVideoInFullScreen) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(isFromTestWindow) ||
                // androidx.databinding.ViewDataBinding.safeUnbox(isVideoInFullScreen) ? View.GONE : View.VISIBLE
                fabButtonAndroidxDatabindingViewDataBindingSafeUnboxIsFromTestWindowOrIsVideoInFullScreenViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsFromTestWindowOrIsVideoInFullScreen) ? (View.GONE) : (View.VISIBLE));
        }
        // Each setVisibility call is gated by the mask of its inputs, so a change to the view
        // model alone leaves fabButton and mboundView2 untouched.
        if ((dirtyFlags & 0x98L) != 0) {
            this.fabButton.setVisibility(fabButtonAndroidxDatabindingViewDataBindingSafeUnboxIsFromTestWindowOrIsVideoInFullScreenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.mboundView5.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // Flushing the includes last applies their pending changes in the same pass as this
        // binding's views.
        executeBindingsOn(videoPlayer);
        executeBindingsOn(ebookIndexToolbarSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
