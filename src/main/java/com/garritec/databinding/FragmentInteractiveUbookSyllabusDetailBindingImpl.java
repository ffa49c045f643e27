/*
 * Binds the syllabus detail layout to two nullable Boolean flags and a SyllabusViewModel, and
 * drives three visibilities from them. The floating action button is hidden when either
 * isVideoInFullScreen or isFromTestWindow is true; the LinearLayout at slot 2 is hidden in full
 * screen; the LinearLayout at slot 5 is shown only while isLoading is true. The constructor sorts
 * the views into fields, links the included video player and search toolbar bindings, and
 * schedules a first bind. Setters and observable callbacks set bits in mDirtyFlags under the lock,
 * and executeBindings copies those bits and uses masks to recompute only the values they affect.
 * It then runs both included bindings.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;

public class FragmentInteractiveUbookSyllabusDetailBindingImpl extends FragmentInteractiveUbookSyllabusDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 13 slots. It declares two includes: video_player_view nested in slot 1 and
        // bound at slot 7, and ebook_index_search_toolbar nested in slot 3 and bound at slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"video_player_view"},
            new int[] {7},
            new int[] {com.garritec.R.layout.video_player_view});
        sIncludes.setIncludes(3, 
            new String[] {"ebook_index_search_toolbar"},
            new int[] {8},
            new int[] {com.garritec.R.layout.ebook_index_search_toolbar});
        // Maps ids to fixed slots for views that carry only an id; the other slots are filled from
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.video_locked_image, 6);
        sViewsWithIds.put(com.garritec.R.id.lecture_tabs, 9);
        sViewsWithIds.put(com.garritec.R.id.searchViewUnderline, 10);
        sViewsWithIds.put(com.garritec.R.id.lesson_recyclerview, 11);
        sViewsWithIds.put(com.garritec.R.id.ebook_container, 12);
    }
    /**
     * These hold the views at slots 2 and 5, which the parent does not expose; their visibility
     * follows full screen and isLoading respectively.
     */
    @Nullable
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final android.widget.LinearLayout mboundView5;

    public FragmentInteractiveUbookSyllabusDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 13-element array, which the private
        // constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentInteractiveUbookSyllabusDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the local field ids 0 to 2 handled in onFieldChange. The arguments must
        // follow the parent's order, so slot 12 becomes ebookContainer, slot 0 the
        // CoordinatorLayout, slot 4 the button, and so on.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[12]
            , (com.garritec.databinding.EbookIndexSearchToolbarBinding) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[6]
            , (com.garritec.databinding.VideoPlayerViewBinding) bindings[7]
            );
        // Makes this binding the container of the included toolbar binding, and later of the video
        // player, so their rebind requests go through here.
        setContainedBinding(this.ebookIndexToolbarSearch);
        this.fabButton.setTag(null);
        this.lectureLayout.setTag(null);
        this.lectureLinearLayout.setTag(null);
        this.lessonListLayout.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setContainedBinding(this.videoPlayer);
        // Tags the root with this binding so a later bind on it reuses this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidate bit and lies in every mask executeBindings tests
                // (0x58, 0x48, 0x64), so all three visibilities are recomputed on the next pass.
                mDirtyFlags = 0x40L;
        }
        videoPlayer.invalidateAll();
        ebookIndexToolbarSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked first, then the video player, then the toolbar; the first
            // one with pending work answers true.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its typed setter, and an unknown id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.isVideoInFullScreen == variableId) {
            setIsVideoInFullScreen((java.lang.Boolean) variable);
        }
        else if (BR.isFromTestWindow == variableId) {
            setIsFromTestWindow((java.lang.Boolean) variable);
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
    public void setIsVideoInFullScreen(@Nullable Boolean IsVideoInFullScreen) {
        this.mIsVideoInFullScreen = IsVideoInFullScreen;
        synchronized(this) {
            // 0x8 lies in both 0x58 and 0x48, so a full-screen change updates the button and the
            // view at slot 2.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isVideoInFullScreen);
        super.requestRebind();
    }
    @Override
    public void setIsFromTestWindow(@Nullable Boolean IsFromTestWindow) {
        this.mIsFromTestWindow = IsFromTestWindow;
        synchronized(this) {
            // 0x10 lies in 0x58 but not 0x48, so this flag updates the button and leaves the view
            // at slot 2 untouched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isFromTestWindow);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garritec.viewmodel.SyllabusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies in 0x64, so a new view model causes isLoading to be re-read and its
            // observer re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        videoPlayer.setLifecycleOwner(lifecycleOwner);
        ebookIndexToolbarSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id an observable was registered under; an unknown id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeEbookIndexToolbarSearch((com.garritec.databinding.EbookIndexSearchToolbarBinding) object, fieldId);
            case 1 :
                return onChangeVideoPlayer((com.garritec.databinding.VideoPlayerViewBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEbookIndexToolbarSearch(com.garritec.databinding.EbookIndexSearchToolbarBinding EbookIndexToolbarSearch, int fieldId) {
        // Only whole-object changes count. 0x1 here and 0x2 for the video player fall outside all
        // three masks, so they only cause the included bindings to run again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoPlayer(com.garritec.databinding.VideoPlayerViewBinding VideoPlayer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // 0x4 lies in 0x64, so a flip of isLoading updates the view at slot 5.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes made during the pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingGet = false;
        java.lang.Boolean isFromTestWindow = mIsFromTestWindow;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        com.garritec.viewmodel.SyllabusViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFromTestWindow = false;
        int isVideoInFullScreenViewGONEViewVISIBLE = 0;
        java.lang.Boolean isVideoInFullScreen = mIsVideoInFullScreen;
        boolean isVideoInFullScreenOrIsFromTestWindow = false;
        int isVideoInFullScreenOrIsFromTestWindowViewGONEViewVISIBLE = 0;
        int viewModelIsLoadingViewVISIBLEViewModelIsLoadingGONE = 0;

        // 0x58 combines invalidate-all (0x40), isFromTestWindow (0x10) and isVideoInFullScreen
        // (0x8). The full-screen flag is unboxed here because both the button and slot 2 depend on
        // it, and a null value becomes false.
        if ((dirtyFlags & 0x58L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(isVideoInFullScreen)
                androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen = androidx.databinding.ViewDataBinding.safeUnbox(isVideoInFullScreen);
            // 0x80 is set when the view is not in full screen, which tells the later block that
            // isFromTestWindow must be read; 0x100 marks the full-screen branch, where that read
            // is skipped.
            if((dirtyFlags & 0x58L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x48L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read isVideoInFullScreen ? View.GONE : View.VISIBLE
                isVideoInFullScreenViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x64 combines invalidate-all (0x40), viewModel (0x20) and isLoading (0x4).
        if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Registers the current isLoading object under local field 2, so its changes reach
                // onFieldChange case 2.
                updateRegistration(2, viewModelIsLoading);


                // A null view model or a null observable leaves the value false, so slot 5 is
                // GONE.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0x64L) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewModelIsLoadingGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // isFromTestWindow is only read when the video is not in full screen
        if ((dirtyFlags & 0x80L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isFromTestWindow)
                androidxDatabindingViewDataBindingSafeUnboxIsFromTestWindow = androidx.databinding.ViewDataBinding.safeUnbox(isFromTestWindow);
        }
        // For example, full screen true gives true without reading isFromTestWindow, so the button
        // is GONE. Full screen null with isFromTestWindow true first sets 0x80, then unboxes
        // isFromTestWindow to true, so the button is again GONE. Both false gives VISIBLE.
        if ((dirtyFlags & 0x58L) != 0) {

                // read isVideoInFullScreen ? true : isFromTestWindow
                isVideoInFullScreenOrIsFromTestWindow = ((androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxIsFromTestWindow));
            if((dirtyFlags & 0x58L) != 0) {
                if(isVideoInFullScreenOrIsFromTestWindow) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read (isVideoInFullScreen || isFromTestWindow) ? View.GONE : View.VISIBLE
                isVideoInFullScreenOrIsFromTestWindowViewGONEViewVISIBLE = ((isVideoInFullScreenOrIsFromTestWindow) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each view is written only when its own mask matches, so a change to one input does not
        // touch views that do not depend on it.
        if ((dirtyFlags & 0x58L) != 0) {

            this.fabButton.setVisibility(isVideoInFullScreenOrIsFromTestWindowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView2.setVisibility(isVideoInFullScreenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView5.setVisibility(viewModelIsLoadingViewVISIBLEViewModelIsLoadingGONE);
        }
        // The video player binding runs before the toolbar binding, and both run only after this
        // layout's own views have been updated.
        executeBindingsOn(videoPlayer);
        executeBindingsOn(ebookIndexToolbarSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ebookIndexToolbarSearch
        flag 1 (0x2L): videoPlayer
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): isVideoInFullScreen
        flag 4 (0x10L): isFromTestWindow
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): isVideoInFullScreen ? true : isFromTestWindow
        flag 8 (0x100L): isVideoInFullScreen ? true : isFromTestWindow
        flag 9 (0x200L): isVideoInFullScreen ? View.GONE : View.VISIBLE
        flag 10 (0x400L): isVideoInFullScreen ? View.GONE : View.VISIBLE
        flag 11 (0x800L): (isVideoInFullScreen || isFromTestWindow) ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): (isVideoInFullScreen || isFromTestWindow) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
