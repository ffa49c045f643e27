/*
 * Shows a position-of-total text such as 3 of 5 for a notes view model. The text is recomputed
 * when the model is set or when its sorted notes list or current view index notifies a change.
 * setNotesViewModel and the two observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then reads the model, re-registers its two observables in slots 0 and 1,
 * and writes the count text. The view pager is only exposed to callers; nothing is bound to it.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class NotesViewFragmentBindingImpl extends NotesViewFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the pager is found by id, in slot 2; the root and the count text fill slots 0 and 1
        // without this table, making 3 slots.
        sViewsWithIds.put(R.id.notes_view_pager, 2);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NotesViewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NotesViewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the sorted notes list and 1 for the current view note index.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.viewpager.CustomViewPager) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        this.notesViewMaster.setTag(null);
        this.numberOfNotes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; any of the four bits passes the 0xf test in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.notesViewModel == variableId) {
            setNotesViewModel((com.garritec.viewmodel.NotesViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotesViewModel(@Nullable com.garritec.viewmodel.NotesViewModelKotlin NotesViewModel) {
        // The model itself is not observed; its list and index are registered only in
        // executeBindings, so a model that swaps in a new list or index object is observed again
        // only at the next pass.
        this.mNotesViewModel = NotesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.notesViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNotesViewModelSortedNotesList((androidx.databinding.ObservableList<com.garritec.bean.NotesKotlin>) object, fieldId);
            case 1 :
                return onChangeNotesViewModelCrntViewNoteIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNotesViewModelSortedNotesList(androidx.databinding.ObservableList<com.garritec.bean.NotesKotlin> NotesViewModelSortedNotesList, int fieldId) {
        // List changes arrive here with fieldId BR._all, so any insert, removal or change in the
        // list marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotesViewModelCrntViewNoteIndex(androidx.databinding.ObservableInt NotesViewModelCrntViewNoteIndex, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear under the lock so a change during this pass triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.garritec.bean.NotesKotlin> notesViewModelSortedNotesList = null;
        com.garritec.viewmodel.NotesViewModelKotlin notesViewModel = mNotesViewModel;
        int notesViewModelSortedNotesListSize = 0;
        androidx.databinding.ObservableInt notesViewModelCrntViewNoteIndex = null;
        int notesViewModelCrntViewNoteIndexGet = 0;
        java.lang.String numberOfNotesText = null;

        // Any of the four bits recomputes the whole text, since the one output uses both
        // observables.
        if ((dirtyFlags & 0xfL) != 0) {



                if (notesViewModel != null) {
                    // read notesViewModel.sortedNotesList
                    notesViewModelSortedNotesList = notesViewModel.getSortedNotesList();
                    // read notesViewModel.crntViewNoteIndex
                    notesViewModelCrntViewNoteIndex = notesViewModel.getCrntViewNoteIndex();
                }
                // Registering here keeps slots 0 and 1 on the current model's list and index; with
                // no model null is passed, which unregisters the slot.
                updateRegistration(0, notesViewModelSortedNotesList);
                updateRegistration(1, notesViewModelCrntViewNoteIndex);


                // With no model or list the size reads as 0, and a missing index also reads as 0.
                if (notesViewModelSortedNotesList != null) {
                    // read notesViewModel.sortedNotesList.size()
                    notesViewModelSortedNotesListSize = notesViewModelSortedNotesList.size();
                }
                if (notesViewModelCrntViewNoteIndex != null) {
                    // read notesViewModel.crntViewNoteIndex.get()
                    notesViewModelCrntViewNoteIndexGet = notesViewModelCrntViewNoteIndex.get();
                }


                // read ((notesViewModel.crntViewNoteIndex.get()) + (1)) + (" of ") + (notesViewModel.sortedNotesList.size())
                numberOfNotesText = ((notesViewModelCrntViewNoteIndexGet) + (1) + (" of ")) + (notesViewModelSortedNotesListSize);
        }

        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberOfNotes, numberOfNotesText);
        }
    }
}
