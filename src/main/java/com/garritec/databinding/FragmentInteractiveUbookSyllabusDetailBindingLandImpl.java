/*
 * Concrete binding for the landscape syllabus detail layout, which holds a lesson list, lecture
 * tabs, an e-book container and an included video player. It maps the inflated tree once into
 * twelve slots and tracks three variables, isFromTestWindow, isVideoInFullScreen and viewModel,
 * each with its own dirty bit. Setters raise their bit and schedule a rebind. executeBindings
 * clears the bits, then runs the included index toolbar and video player bindings, which also
 * receive every invalidation and lifecycle owner.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FragmentInteractiveUbookSyllabusDetailBindingLandImpl extends FragmentInteractiveUbookSyllabusDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root, 1 the index search toolbar, 2 the video player, and 3 to 11
        // the views registered by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Both includes are declared under parent slot 0 in one call. Names, slot indexes and
        // layout ids are matched by position across the three arrays.
        sIncludes.setIncludes(0, 
            new String[] {"ebook_index_search_toolbar", "video_player_view"},
            new int[] {1, 2},
            new int[] {R.layout.ebook_index_search_toolbar, R.layout.video_player_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ebookContainer, 3);
        sViewsWithIds.put(R.id.fab_button, 4);
        sViewsWithIds.put(R.id.lectureLayout, 5);
        sViewsWithIds.put(R.id.lectureLinearLayout, 6);
        sViewsWithIds.put(R.id.lectureTabs, 7);
        sViewsWithIds.put(R.id.lessonListLayout, 8);
        sViewsWithIds.put(R.id.lesson_recyclerview, 9);
        sViewsWithIds.put(R.id.searchViewUnderline, 10);
        sViewsWithIds.put(R.id.video_locked_image, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentInteractiveUbookSyllabusDetailBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentInteractiveUbookSyllabusDetailBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the parent constructor's order, not slot order.
        // For example, the toolbar from slot 1 comes second and the video player from slot 2 comes
        // last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.garritec.databinding.EbookIndexSearchToolbarBinding) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (com.garritec.databinding.VideoPlayerViewBinding) bindings[2]
            );
        // Registering both included bindings as children lets rebind scheduling and lifecycle
        // handling reach them.
        setContainedBinding(this.ebookIndexToolbarSearch);
        setContainedBinding(this.videoPlayer);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit; bits 0x1, 0x2 and 0x4 belong to the three variables.
                mDirtyFlags = 0x8L;
        }
        ebookIndexToolbarSearch.invalidateAll();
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
        // If either included binding has pending work, the whole binding reports pending.
        if (ebookIndexToolbarSearch.hasPendingBindings()) {
            return true;
        }
        if (videoPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id maps to one typed setter. A value of the wrong type throws ClassCastException at
        // the cast, and an unknown id returns false without any change.
        if (BR.isFromTestWindow == variableId) {
            setIsFromTestWindow((java.lang.Boolean) variable);
        }
        else if (BR.isVideoInFullScreen == variableId) {
            setIsVideoInFullScreen((java.lang.Boolean) variable);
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
    public void setIsFromTestWindow(@Nullable java.lang.Boolean IsFromTestWindow) {
        this.mIsFromTestWindow = IsFromTestWindow;
        synchronized(this) {
            // Bit 0x1 marks this flag as changed; a null Boolean is stored as null, not as false.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFromTestWindow);
        super.requestRebind();
    }
    @Override
    public void setIsVideoInFullScreen(@Nullable java.lang.Boolean IsVideoInFullScreen) {
        this.mIsVideoInFullScreen = IsVideoInFullScreen;
        synchronized(this) {
            // Bit 0x2 marks the full-screen flag as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isVideoInFullScreen);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garritec.viewmodel.SyllabusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as changed. Each setter follows the same order: store,
            // flag, notify, schedule.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on, so both included bindings observe on the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        ebookIndexToolbarSearch.setLifecycleOwner(lifecycleOwner);
        videoPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so a field change can never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass raises bits for the following pass. The initial all-ones value makes the first pass
        // treat everything as dirty.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromTestWindow = mIsFromTestWindow;
        java.lang.Boolean isVideoInFullScreen = mIsVideoInFullScreen;
        com.garritec.viewmodel.SyllabusViewModel viewModel = mViewModel;
        // The toolbar's bindings run first, then the video player's.
        executeBindingsOn(ebookIndexToolbarSearch);
        executeBindingsOn(videoPlayer);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFromTestWindow
        flag 1 (0x2L): isVideoInFullScreen
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
