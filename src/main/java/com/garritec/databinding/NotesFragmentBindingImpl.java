/*
 * Keeps the notes screen's views in step with a NotesViewModelKotlin. setViewmodel and the
 * observable callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * reads the view model and updates only the views whose inputs changed. Bits 0x1 to 0x10 stand for
 * the five watched fields (local ids 0 to 4), 0x20 for a new view model and 0x40 for
 * invalidateAll. Apart from its initial value, mDirtyFlags is only read or changed inside
 * synchronized blocks, while the view updates run outside the lock.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class NotesFragmentBindingImpl extends NotesFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The search view is the one view located by its id; it fills slot 11 of the 12-slot array
        // from mapBindings, and the other slots are filled from view tags that the constructor
        // clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 11);
    }
    /**
     * LinearLayout at slot 2 with no public field; its visibility follows whether the unsorted
     * notes list is empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public NotesFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the 12 views in slot order; the private constructor
        // unpacks them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NotesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observables this binding can watch, matching ids 0 to 4 in
        // onFieldChange; each cast must match the view at that slot or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 5
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            );
        this.closeSearchButton.setTag(null);
        this.expandAll.setTag(null);
        this.expandAllMaster.setTag(null);
        this.listView.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.noNotesAvailable.setTag(null);
        this.notesMaster.setTag(null);
        this.numOfNotes.setTag(null);
        this.plusMinusIcon.setTag(null);
        this.progressBar.setTag(null);
        this.sortingBtn.setTag(null);
        // setRootTag stores this binding on root so it can be found from the view; invalidateAll
        // then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: every view mask in executeBindings includes
                // 0x40, so this alone recomputes all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change is recorded that executeBindings has not yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable exists; any other id returns false and changes nothing, and
        // a value of another type fails the cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.garritec.viewmodel.NotesViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garritec.viewmodel.NotesViewModelKotlin Viewmodel) {
        // Null is allowed; executeBindings then treats every observable as absent, hiding the
        // notes container, close button and progress bar.
        mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x20 makes every group in executeBindings re-read its observable from the new view
            // model and re-register its listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0 notesList, 1
        // searchQuery, 2 isLoading, 3 isAllExpanded, 4 sortedNotesList; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelNotesList((androidx.databinding.ObservableList<com.garritec.bean.NotesKotlin>) object, fieldId);
            case 1 :
                return onChangeViewmodelSearchQuery((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelIsAllExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelSortedNotesList((androidx.databinding.ObservableList<com.garritec.bean.NotesKotlin>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelNotesList(androidx.databinding.ObservableList<com.garritec.bean.NotesKotlin> ViewmodelNotesList, int fieldId) {
        // Only whole-object notifications (BR._all) count; a notification for a specific property
        // id returns false and marks nothing.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // 0x1 selects the notes-list group (mask 0x61) on the next pass.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewmodelSearchQuery(androidx.databinding.ObservableField<java.lang.String> ViewmodelSearchQuery, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // 0x2 selects the close-button group (mask 0x62).
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableBoolean ViewmodelIsLoading, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // 0x4 feeds both the progress bar (mask 0x64) and the list and empty-state views (mask
            // 0x74).
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewmodelIsAllExpanded(androidx.databinding.ObservableBoolean ViewmodelIsAllExpanded, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // 0x8 selects the expand/collapse texts (mask 0x68).
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewmodelSortedNotesList(androidx.databinding.ObservableList<com.garritec.bean.NotesKotlin> ViewmodelSortedNotesList, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // 0x10 feeds the count and sorting controls (mask 0x70) and the list and empty-state
            // views (mask 0x74).
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a change arriving while views are
            // updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.NotesViewModelKotlin viewmodel = mViewmodel;
        // Declared outside the groups because the later re-read falls back to it when viewmodel is
        // null.
        androidx.databinding.ObservableList<com.garritec.bean.NotesKotlin> viewmodelSortedNotesList = null;
        int mboundView2Visibility = 0;
        int closeSearchButtonVisibility = 0;
        int progressBarVisibility = 0;
        boolean viewmodelIsNotLoading = false;
        java.lang.String plusMinusIconText = null;
        java.lang.String expandAllText = null;
        java.lang.String numOfNotesText = null;
        int sortedNotesListVisibility = 0;
        boolean viewmodelSortedNotesListIsEmpty = false;
        boolean viewmodelHasNotes = false;
        int listViewVisibility = 0;
        int noNotesAvailableVisibility = 0;

        // 0x7f covers the seven input bits; higher bits are only added to this local copy to
        // record which side of each condition was taken and are never written back.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.ObservableList<com.garritec.bean.NotesKotlin> viewmodelNotesList = null;
                if (viewmodel != null) {
                    viewmodelNotesList = viewmodel.getNotesList();
                }
                // Makes this list the watched object for field 0, dropping the listener on any
                // earlier list; null just stops watching.
                updateRegistration(0, viewmodelNotesList);

                // Null and an empty list both count as empty, giving GONE; one note or more gives
                // VISIBLE.
                boolean viewmodelNotesListIsEmpty = viewmodelNotesList == null || viewmodelNotesList.size() == 0;
                dirtyFlags |= viewmodelNotesListIsEmpty ? 0x1000000L : 0x800000L;
                // read viewmodel.notesList.empty ? View.GONE : View.VISIBLE
                mboundView2Visibility = viewmodelNotesListIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewmodelSearchQuery = null;
                if (viewmodel != null) {
                    viewmodelSearchQuery = viewmodel.getSearchQuery();
                }
                updateRegistration(1, viewmodelSearchQuery);

                java.lang.String searchQuery = (viewmodelSearchQuery != null) ? viewmodelSearchQuery.get() : null;
                // For example, null or "" hides the close button, while "a" shows it.
                boolean hasSearchQuery = searchQuery != null && searchQuery.length() != 0;
                dirtyFlags |= hasSearchQuery ? 0x400L : 0x200L;
                // read viewmodel.searchQuery.length() != 0 ? View.VISIBLE : View.GONE
                closeSearchButtonVisibility = hasSearchQuery ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x74L) != 0) {
                androidx.databinding.ObservableBoolean viewmodelIsLoading = null;
                if (viewmodel != null) {
                    viewmodelIsLoading = viewmodel.isLoading();
                }
                updateRegistration(2, viewmodelIsLoading);

                // A missing ObservableBoolean reads as not loading.
                boolean isLoading = (viewmodelIsLoading != null) ? viewmodelIsLoading.get() : false;
                if ((dirtyFlags & 0x64L) != 0) {
                    dirtyFlags |= isLoading ? 0x10000L : 0x8000L;
                }
                // read viewmodel.isLoading ? View.VISIBLE : View.GONE
                progressBarVisibility = ((dirtyFlags & 0x64L) != 0 && !isLoading) ? View.GONE : View.VISIBLE;
                viewmodelIsNotLoading = !isLoading;
                // Not loading sets 0x100, which enables the re-read of the sorted list below.
                dirtyFlags |= viewmodelIsNotLoading ? 0x4000100L : 0x2000080L;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableBoolean viewmodelIsAllExpanded = null;
                if (viewmodel != null) {
                    viewmodelIsAllExpanded = viewmodel.isAllExpanded();
                }
                updateRegistration(3, viewmodelIsAllExpanded);

                // Null reads as false: the icon gets fas_fa_plus and the label expand_all; true
                // gives fa_minus and collapse_all.
                boolean isAllExpanded = (viewmodelIsAllExpanded != null) ? viewmodelIsAllExpanded.get() : false;
                dirtyFlags |= isAllExpanded ? 0x41000L : 0x20800L;
                // read viewmodel.isAllExpanded.get() ? @string/fa_minus : @string/fas_fa_plus
                plusMinusIconText = plusMinusIcon.getResources().getString(isAllExpanded ? R.string.fa_minus : R.string.fas_fa_plus);
                // read viewmodel.isAllExpanded.get() ? @string/collapse_all : @string/expand_all
                expandAllText = expandAll.getResources().getString(isAllExpanded ? R.string.collapse_all : R.string.expand_all);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewmodel != null) {
                    viewmodelSortedNotesList = viewmodel.getSortedNotesList();
                }
                updateRegistration(4, viewmodelSortedNotesList);

                // A list of 3 gives "3 Total Notes" with visible expand and sort controls; an
                // empty list gives "0 Total Notes" and hides them; null gives "0 Total Notes" but
                // keeps them visible, since the empty flag stays false.
                int sortedNotesListSize = 0;
                if (viewmodelSortedNotesList != null) {
                    sortedNotesListSize = viewmodelSortedNotesList.size();
                    viewmodelSortedNotesListIsEmpty = viewmodelSortedNotesList.isEmpty();
                }
                dirtyFlags |= viewmodelSortedNotesListIsEmpty ? 0x4000L : 0x2000L;
                // read viewmodel.sortedNotesList.size + " Total Notes"
                numOfNotesText = sortedNotesListSize + " Total Notes";
                // read viewmodel.sortedNotesList.empty ? View.GONE : View.VISIBLE
                sortedNotesListVisibility = viewmodelSortedNotesListIsEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // the sorted list is re-read only while not loading
        if ((dirtyFlags & 0x4000100L) != 0) {
            androidx.databinding.ObservableList<com.garritec.bean.NotesKotlin> sortedNotesList = (viewmodel != null) ? viewmodel.getSortedNotesList() : viewmodelSortedNotesList;
            // Re-registers field 4, so the watched list is the one just read.
            updateRegistration(4, sortedNotesList);

            if (sortedNotesList != null) {
                viewmodelSortedNotesListIsEmpty = sortedNotesList.isEmpty();
            }
            // Records the branch only when the sorted-list group is itself dirty.
            if ((dirtyFlags & 0x70L) != 0) {
                dirtyFlags |= viewmodelSortedNotesListIsEmpty ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                viewmodelHasNotes = !viewmodelSortedNotesListIsEmpty;
            }
        }
        if ((dirtyFlags & 0x74L) != 0) {
            // While loading both flags are forced false, so the list and the no-notes view are
            // both GONE; when not loading, a non-empty list shows the list, an empty one shows the
            // no-notes view, and a null list counts as not empty.
            if (!viewmodelIsNotLoading) {
                viewmodelHasNotes = false;
            }
            if (!viewmodelIsNotLoading) {
                viewmodelSortedNotesListIsEmpty = false;
            }
            dirtyFlags |= viewmodelHasNotes ? 0x400000L : 0x200000L;
            dirtyFlags |= viewmodelSortedNotesListIsEmpty ? 0x100000L : 0x80000L;

            // read !viewmodel.isLoading && !viewmodel.sortedNotesList.empty ? View.VISIBLE : View.GONE
            listViewVisibility = viewmodelHasNotes ? View.VISIBLE : View.GONE;
            // read !viewmodel.isLoading && viewmodel.sortedNotesList.empty ? View.VISIBLE : View.GONE
            noNotesAvailableVisibility = viewmodelSortedNotesListIsEmpty ? View.VISIBLE : View.GONE;
        }
        // Each view is written only when its mask matches, so views whose inputs did not change
        // keep their current state.
        if ((dirtyFlags & 0x62L) != 0) {
            this.closeSearchButton.setVisibility(closeSearchButtonVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandAll, expandAllText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plusMinusIcon, plusMinusIconText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.expandAllMaster.setVisibility(sortedNotesListVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numOfNotes, numOfNotesText);
            this.sortingBtn.setVisibility(sortedNotesListVisibility);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            this.listView.setVisibility(listViewVisibility);
            this.noNotesAvailable.setVisibility(noNotesAvailableVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
    /**
     * Overwritten with 0x40 by invalidateAll at the end of the constructor, before any bind pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
