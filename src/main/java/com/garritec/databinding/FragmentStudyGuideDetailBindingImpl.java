/*
 * Binds the study guide detail layout to four variables and keeps three views' visibility in step
 * with them. Construction maps the inflated view tree into a 13-slot array, hands the typed views
 * and two included bindings to the superclass, then marks everything dirty. Setters and change
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object's lock, recomputes only the values whose bits are set, applies them,
 * and then runs the included bindings. Bits 0x1, 0x2 and 0x4 track the two included bindings and
 * the loading flag, 0x8, 0x10 and 0x20 track the setters, and 0x80 means rebind everything.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.viewmodel.SyllabusViewModel;

public class FragmentStudyGuideDetailBindingImpl extends FragmentStudyGuideDetailBinding {

    /**
     * Slot 1 holds an include of video_player_view whose binding lands in slot 7, and slot 3 holds
     * an include of ebook_index_search_toolbar that lands in slot 8; mapBindings uses this table
     * to fill those slots with child bindings.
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
        // Views located by resource id rather than by binding tag, each mapped to its index in the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_locked_image, 6);
        sViewsWithIds.put(R.id.lecture_tabs, 9);
        sViewsWithIds.put(R.id.searchViewUnderline, 10);
        sViewsWithIds.put(R.id.contentsRecyclerView, 11);
        sViewsWithIds.put(R.id.ebook_container, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    /**
     * Walks the root once with mapBindings into a 13-element array, then delegates to the private
     * constructor that unpacks it by index.
     */
    public FragmentStudyGuideDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentStudyGuideDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, matching ids 0 to 2 handled in
        // onFieldChange.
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
        // Clears the tags that mapBindings used to find these views; the views stay reachable
        // through the fields.
        this.fabButton.setTag(null);
        this.lectureLayout.setTag(null);
        this.lectureLinearLayout.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Links each included binding to this one so that a rebind requested by either is routed
        // through this binding.
        setContainedBinding(this.ebookIndexToolbarSearch);
        this.syllabusListLayout.setTag(null);
        setContainedBinding(this.videoPlayer);
        setRootTag(root);
        // invalidateAll overwrites the all-ones initial value of mDirtyFlags with 0x80, so the
        // first executeBindings pass evaluates every expression.
        invalidateAll();
    }

    /**
     * Sets the dirty set to the single bit 0x80 instead of OR-ing, because 0x80 lies inside every
     * mask executeBindings tests (0x88, 0x98 and 0xa4). The included bindings are invalidated too,
     * so they also redraw on the next pass.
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
     * Returns true if this binding or either included binding still has unapplied changes; its own
     * flags are read under the same lock that the setters and executeBindings use.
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
     * Dispatches a BR id to the matching typed setter and returns false for ids this layout does
     * not declare; a value of the wrong type fails at the cast with ClassCastException.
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
     * Stores the value, marks bit 0x8, notifies property observers and schedules a rebind; null is
     * accepted and is later unboxed to false.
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
     * Only stores the value: no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setContainsVideos(@Nullable Boolean ContainsVideos) {
        this.mContainsVideos = ContainsVideos;
    }

    /**
     * Passes the same owner down to both included bindings so that they observe lifecycle-aware
     * data under it too.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        videoPlayer.setLifecycleOwner(lifecycleOwner);
        ebookIndexToolbarSearch.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from a registered observable by its local id; returning true tells the
     * superclass that this binding is dirty and must rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * Only a whole-object change (BR._all) marks bit 0x1; any other field id is ignored and false
     * is returned.
     */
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
     * Bit 0x4 lets a flip of the loading flag reach the visibility of mboundView5 through mask
     * 0xa4.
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
     * Applies pending changes. For example, with only setIsVideoInFullScreen(true) pending the
     * flags are 0x8, so the 0x88 and 0x98 blocks run and both mboundView2 and fabButton become
     * GONE, while the 0xa4 block is skipped and mboundView5 is left as it is.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock means that a setter running during
        // this pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVideoInFullScreen = mIsVideoInFullScreen;
        java.lang.Boolean isFromTestWindow = mIsFromTestWindow;
        com.garritec.viewmodel.SyllabusViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreenViewGONEViewVISIBLE = 0;
        boolean viewModelIsLoading = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading1 = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFromTestWindow = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFromTestWindowOrIsVideoInFullScreen = false;
        int fabButtonAndroidxDatabindingViewDataBindingSafeUnboxIsFromTestWindowOrIsVideoInFullScreenViewGONEViewVISIBLE = 0;

        // Entered when invalidateAll, isFromTestWindow or isVideoInFullScreen changed; safeUnbox
        // turns a null Boolean into false.
        if ((dirtyFlags & 0x98L) != 0) {

                // read isVideoInFullScreen
                androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen = androidx.databinding.ViewDataBinding.safeUnbox(isVideoInFullScreen);
            // Bit 0x100 is recorded only when full screen is false, so isFromTestWindow is unboxed
            // further down only when its value can change the result.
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
                androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreenViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Entered for invalidateAll, a new view model or a change in its loading flag. A null view
        // model or a null observable leaves the flag false, so mboundView5 becomes GONE.
        if ((dirtyFlags & 0xa4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading1 = viewModel.isLoading();
                }
                // Points observer slot 2 at the current observable, or clears it when the
                // observable is null, so that later changes to it reach
                // onChangeViewModelIsLoading.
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
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Worked cases: with full screen true, 0x200 is set, this read is skipped and the OR below
        // is true. With full screen false and test window true, 0x100 is set, the read gives true
        // and the OR is true. With both false, fabButton becomes VISIBLE.
        if ((dirtyFlags & 0x100L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isFromTestWindow)
                androidxDatabindingViewDataBindingSafeUnboxIsFromTestWindow = androidx.databinding.ViewDataBinding.safeUnbox(isFromTestWindow);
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
                fabButtonAndroidxDatabindingViewDataBindingSafeUnboxIsFromTestWindowOrIsVideoInFullScreenViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsFromTestWindowOrIsVideoInFullScreen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each view is written only when one of its inputs changed, so views whose inputs are
        // unchanged keep their current visibility.
        if ((dirtyFlags & 0x98L) != 0) {
            this.fabButton.setVisibility(fabButtonAndroidxDatabindingViewDataBindingSafeUnboxIsFromTestWindowOrIsVideoInFullScreenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsVideoInFullScreenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.mboundView5.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // The included bindings run after this binding's own views, so their pending changes are
        // applied in the same pass.
        executeBindingsOn(videoPlayer);
        executeBindingsOn(ebookIndexToolbarSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
