/*
 * Binds the bookmark list screen to two observable values, a selection flag and a
 * selected-bookmark count, and passes binding work on to two included search layouts. Setters and
 * observable callbacks record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bits 0x1 and 0x4 track the flag and the count, 0x2 and 0x8 the included results and
 * recent layouts, and 0x10 a full invalidation. The two included bindings are invalidated, checked
 * for pending work, given the lifecycle owner and executed along with this one.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;

public class MedicalLibraryBookmarksFragmentBindingSw600dpImpl extends MedicalLibraryBookmarksFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 19 binding slots: slot 0 is the root, slots 1 to 4 are views tagged for
        // binding, 5 and 6 hold the two included layouts, and 7 to 18 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // Both includes sit inside the root view (index 0). Names, slots and layout resources
        // match by position, so search_recent_layout fills slot 5 and search_results_layout fills
        // slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"search_recent_layout", "search_results_layout"},
            new int[] {5, 6},
            new int[] {com.garritec.R.layout.search_recent_layout,
                com.garritec.R.layout.search_results_layout});
        // Views that have ids but no binding expressions still get slots, so the constructor can
        // hand them to the base class; mapBindings uses this table to place each one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.bookmark_list_container, 7);
        sViewsWithIds.put(com.garritec.R.id.bookmark_heading, 8);
        sViewsWithIds.put(com.garritec.R.id.divider_line, 9);
        sViewsWithIds.put(com.garritec.R.id.searchViewLayout, 10);
        sViewsWithIds.put(com.garritec.R.id.searchView, 11);
        sViewsWithIds.put(com.garritec.R.id.closeButton, 12);
        sViewsWithIds.put(com.garritec.R.id.bookmark_list_recyclerview, 13);
        sViewsWithIds.put(com.garritec.R.id.no_bookmarks_view, 14);
        sViewsWithIds.put(com.garritec.R.id.no_bookmarks_title, 15);
        sViewsWithIds.put(com.garritec.R.id.no_bookmarks_message, 16);
        sViewsWithIds.put(com.garritec.R.id.button_cancel, 17);
        sViewsWithIds.put(com.garritec.R.id.button_remove, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * Walks the inflated view tree once with mapBindings to fill a 19-slot array, then hands that
     * array to the private constructor.
     */
    public MedicalLibraryBookmarksFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MedicalLibraryBookmarksFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches ids 0 to 3 in onFieldChange. Slots are cast in the
        // base class's parameter order, not slot order, and one view argument is null instead of a
        // slot.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , null
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.garritec.databinding.SearchRecentLayoutBinding) bindings[5]
            , (com.garritec.databinding.SearchResultsLayoutBinding) bindings[6]
            , (android.widget.Button) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.SearchView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clears the binding tags that identified these views during mapping.
        this.actionButtonsContainer.setTag(null);
        this.bookmarkCount.setTag(null);
        // Makes this binding the container of each include, so a rebind request from the include
        // is routed through this binding.
        setContainedBinding(this.bookmarkSearchRecentLayout);
        setContainedBinding(this.bookmarkSearchResultsView);
        this.dividerLine1.setTag(null);
        this.editIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing. 0x10 falls inside both masks tested in
                // executeBindings (0x11 and 0x14), so every expression is recomputed.
                mDirtyFlags = 0x10L;
        }
        // The includes keep their own dirty state, so each is invalidated separately before the
        // rebind is requested.
        bookmarkSearchRecentLayout.invalidateAll();
        bookmarkSearchResultsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock; the includes are queried outside it
            // because they guard their own state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bookmarkSearchRecentLayout.hasPendingBindings()) {
            return true;
        }
        if (bookmarkSearchResultsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // ignored. A value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (BR.isSelected == variableId) {
            setIsSelected((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.bookmarkSelectionCount == variableId) {
            setBookmarkSelectionCount((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable androidx.databinding.ObservableBoolean IsSelected) {
        // Moves the change listener from the previous ObservableBoolean to this one under local id
        // 0, so later set() calls reach onFieldChange; passing null just drops the listener.
        updateRegistration(0, IsSelected);
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // Marks only the selection bit; bits set by earlier calls stay until executeBindings
            // consumes them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        // The rebind is posted, not run here, so several setter calls before the next frame
        // collapse into one executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setBookmarkSelectionCount(@Nullable androidx.databinding.ObservableInt BookmarkSelectionCount) {
        // Local id 2 maps back through onFieldChange to the count handler and bit 0x4.
        updateRegistration(2, BookmarkSelectionCount);
        this.mBookmarkSelectionCount = BookmarkSelectionCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bookmarkSelectionCount);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base call covers only this binding, so the same owner is passed to both includes for
        // their own lifecycle-aware sources.
        super.setLifecycleOwner(lifecycleOwner);
        bookmarkSearchRecentLayout.setLifecycleOwner(lifecycleOwner);
        bookmarkSearchResultsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 is the selection flag, 2 is the count, and 1 and 3 are the included results
        // and recent layouts. An unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBookmarkSearchResultsView((com.garritec.databinding.SearchResultsLayoutBinding) object, fieldId);
            case 2 :
                return onChangeBookmarkSelectionCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeBookmarkSearchRecentLayout((com.garritec.databinding.SearchRecentLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsSelected(androidx.databinding.ObservableBoolean IsSelected, int fieldId) {
        // Only a whole-object change (BR._all), which is how ObservableBoolean reports set(),
        // marks the bit; any other property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookmarkSearchResultsView(com.garritec.databinding.SearchResultsLayoutBinding BookmarkSearchResultsView, int fieldId) {
        // Only BR._all is recorded. executeBindings does not test 0x2 itself but runs the
        // include's bindings on every pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookmarkSelectionCount(androidx.databinding.ObservableInt BookmarkSelectionCount, int fieldId) {
        // ObservableInt also reports set() as BR._all, which marks the count bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookmarkSearchRecentLayout(com.garritec.databinding.SearchRecentLayoutBinding BookmarkSearchRecentLayout, int fieldId) {
        // Only BR._all sets 0x8, the bit for the recent-searches include.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so changes that arrive while views
            // are updating set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean isSelected = mIsSelected;
        androidx.databinding.ObservableInt bookmarkSelectionCount = mBookmarkSelectionCount;
        boolean isSelectedGet = false;
        java.lang.String editIconText = null;
        int bookmarkSelectionCountGet = 0;
        boolean bookmarkSelectionCountGreaterThan0 = false;
        boolean bookmarkSelectionCountGreaterThan1 = false;
        int selectionViewsVisibility = 0;
        java.lang.String bookmarkCountText = null;

        // 0x11 means the selection flag changed or a full refresh ran. A null observable reads as
        // false and selects the fa_light string; true selects fa_solid.
        if ((dirtyFlags & 0x11L) != 0) {
                    // read isSelected.get()
                    isSelectedGet = (( isSelected != null) ? isSelected.get() : false);
            if((dirtyFlags & 0x11L) != 0) {
                if(isSelectedGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                    // read isSelected.get() ? @string/fa_solid : @string/fa_light
                    editIconText = ((isSelectedGet) ? (editIcon.getResources().getString(com.garritec.R.string.fa_solid)) : (editIcon.getResources().getString(com.garritec.R.string.fa_light)));
        }
        // 0x14 means the count changed or a full refresh ran; a null observable leaves the count
        // at 0. For example, count 3 gives VISIBLE and "3 bookmarks selected", count 1 gives
        // VISIBLE and "1 bookmark selected", and count 0 gives GONE and "0 bookmark selected".
        if ((dirtyFlags & 0x14L) != 0) {
                if(bookmarkSelectionCount != null) {
                    // read bookmarkSelectionCount.get()
                    bookmarkSelectionCountGet = bookmarkSelectionCount.get();
                }


                    // read (bookmarkSelectionCount.get()) > (0)
                    bookmarkSelectionCountGreaterThan0 = (bookmarkSelectionCountGet) > (0);
                    // read (bookmarkSelectionCount.get()) > (1)
                    bookmarkSelectionCountGreaterThan1 = (bookmarkSelectionCountGet) > (1);
            if((dirtyFlags & 0x14L) != 0) {
                if(bookmarkSelectionCountGreaterThan0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(bookmarkSelectionCountGreaterThan1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                    // read (bookmarkSelectionCount.get()) > (0) ? View.VISIBLE : View.GONE
                    selectionViewsVisibility = ((bookmarkSelectionCountGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read count + (" bookmarks" or " bookmark") + " selected"
                    bookmarkCountText = ((bookmarkSelectionCountGet) + ((bookmarkSelectionCountGreaterThan1) ? (" bookmarks") : (" bookmark"))) + (" selected");
        }
        // The action buttons and divider share one visibility value, so they appear and disappear
        // together when the count crosses zero.
        if ((dirtyFlags & 0x14L) != 0) {
            this.actionButtonsContainer.setVisibility(selectionViewsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookmarkCount, bookmarkCountText);
            this.dividerLine1.setVisibility(selectionViewsVisibility);
        }
        // The edit icon's colour and glyph text both follow the isSelectedGet value computed
        // above.
        if ((dirtyFlags & 0x11L) != 0) {
            com.garritec.adapters.MedicalLibraryBindingAdaptersKt.setBookmarkEditButtonColor(this.editIcon, isSelectedGet);
            com.garritec.adapters.CustomBindingAdapter.setFontTypeface(this.editIcon, editIconText);
        }
        // Included bindings run on every pass whatever bits were set, so their own dirty checks
        // decide whether anything changes.
        executeBindingsOn(bookmarkSearchRecentLayout);
        executeBindingsOn(bookmarkSearchResultsView);
    }
}
