/*
 * Keeps the notes detail views in step with an edit-mode flag and a note. An edit field and a
 * read-only text swap visibility on the flag. The read-only text shows the note's view text, the
 * edit field shows and writes back its edit text, and the header shows the division names. Setters
 * and observable callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings
 * later snapshots those bits and recomputes just the views whose inputs changed. The inverse
 * listener pushes typed text back into the note's edit field, whose set call then reaches
 * onFieldChange through slot 1.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.garritec.BR;

public class NotesViewDetailsBindingImpl extends NotesViewDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so all four slots are filled without an id table, with the root in
        // slot 0.
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 0x10, the
     * full-rebind bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of note.noteForEdit
            //         is note.noteForEdit.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // note.noteForEdit()
            androidx.databinding.ObservableField<java.lang.String> noteNoteForEdit = null;
            com.garritec.bean.NotesKotlin note = mNote;
            // note != null
            boolean noteJavaLangObjectNull = false;


            // note != null
            noteJavaLangObjectNull = (note) != (null);
            if (noteJavaLangObjectNull) {


                noteNoteForEdit = note.getNoteForEdit();
                // note.noteForEdit() != null


                if (noteNoteForEdit != null) {
                    // noteNoteForEdit.set((java.lang.String) callbackArg_0)

                    noteNoteForEdit.set((java.lang.String)callbackArg_0);
                }
            }
        }
    };

    public NotesViewDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotesViewDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: 0 for isEditMode, 1 for note.noteForEdit and 2 for
        // note.noteForView, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            );
        // Clears the binding tags read while mapping, so these views carry no layout tag
        // afterwards.
        this.editText.setTag(null);
        this.header.setTag(null);
        this.viewNotesMaster.setTag(null);
        this.viewText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full pass needs only 0x10, because each of the masks 0x11, 0x1a, 0x18, 0x1c
                // and 0x10 contains it, and the derived bits 0x80 to 0x1000 are set from those
                // tests.
                mDirtyFlags = 0x10L;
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
        // Returns false for any other id, so a caller setting a variable by id can tell whether
        // this layout accepts it.
        if (BR.isEditMode == variableId) {
            setIsEditMode((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.note == variableId) {
            setNote((com.garritec.bean.NotesKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEditMode(@Nullable androidx.databinding.ObservableBoolean IsEditMode) {
        // Moves observable slot 0 from the previous flag to this one, so later set calls on the
        // new flag reach onChangeIsEditMode; a null flag just unregisters the slot.
        updateRegistration(0, IsEditMode);
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEditMode);
        super.requestRebind();
    }
    @Override
    public void setNote(@Nullable com.garritec.bean.NotesKotlin Note) {
        // Only the field is stored; the note itself is not registered, so changes to its division
        // names show only after setNote or invalidateAll marks bit 0x8 or 0x10 again.
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.note);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIsEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeNoteNoteForEdit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNoteNoteForView((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsEditMode(androidx.databinding.ObservableBoolean IsEditMode, int fieldId) {
        // Only a BR._all notification, which an ObservableBoolean or ObservableField sends when
        // its value is set, marks the binding dirty; any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoteNoteForEdit(androidx.databinding.ObservableField<java.lang.String> NoteNoteForEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoteNoteForView(androidx.databinding.ObservableField<java.lang.String> NoteNoteForView, int fieldId) {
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
        // Copies and clears the flags under the lock, so a change arriving while views are updated
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so the whole pass uses one note and one flag
        // even if a setter runs meanwhile.
        androidx.databinding.ObservableBoolean isEditMode = mIsEditMode;
        com.garritec.bean.NotesKotlin note = mNote;
        boolean isEditModeGet = false;
        int isEditModeViewVISIBLEViewGONE = 0;
        int isEditModeViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> noteNoteForEdit = null;
        java.lang.String noteNoteForEditGet = null;
        androidx.databinding.ObservableField<java.lang.String> noteNoteForView = null;
        java.lang.String noteNoteForViewGet = null;
        java.lang.String noteSubDivisionName = null;
        boolean noteSubDivisionNameJavaLangObjectNull = false;
        boolean noteSubDivisionNameEqualsEmpty = false;
        boolean headerShowsSuperDivisionOnly = false;
        java.lang.String noteSuperDivisionName = null;
        java.lang.String superDivisionAndSubDivisionName = null;
        java.lang.String headerText = null;

        if ((dirtyFlags & 0x11L) != 0) {

                // A null flag reads as false, so the edit field is hidden and the read-only text
                // shown.
                if (isEditMode != null) {
                    // read isEditMode.get()
                    isEditModeGet = isEditMode.get();
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(isEditModeGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read isEditMode.get() ? View.VISIBLE : View.GONE
                isEditModeViewVISIBLEViewGONE = ((isEditModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isEditMode.get() ? View.GONE : View.VISIBLE
                isEditModeViewGONEViewVISIBLE = ((isEditModeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x1e covers the edit text (0x2), view text (0x4), note (0x8) and full-rebind (0x10)
        // bits; the inner masks pick the subset each value depends on.
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    if (note != null) {
                        // read note.noteForEdit()
                        noteNoteForEdit = note.getNoteForEdit();
                    }
                    // Re-registers slot 1 on the current note's edit field each time it is read,
                    // so replacing the note moves the observer, and a null field unregisters it.
                    updateRegistration(1, noteNoteForEdit);


                    if (noteNoteForEdit != null) {
                        // read note.noteForEdit().get()
                        noteNoteForEditGet = noteNoteForEdit.get();
                    }
            }
            // The header depends only on the note and full-rebind bits; the names are not
            // observables, so nothing is registered for them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (note != null) {
                        // read note.subDivisionName
                        noteSubDivisionName = note.getSubDivisionName();
                    }


                    // read note.subDivisionName == null
                    noteSubDivisionNameJavaLangObjectNull = (noteSubDivisionName) == (null);
                if((dirtyFlags & 0x18L) != 0) {
                    if(noteSubDivisionNameJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (note != null) {
                        // read note.noteForView()
                        noteNoteForView = note.getNoteForView();
                    }
                    // Slot 2 follows the current note's view field the same way slot 1 follows its
                    // edit field.
                    updateRegistration(2, noteNoteForView);


                    if (noteNoteForView != null) {
                        // read note.noteForView().get()
                        noteNoteForViewGet = noteNoteForView.get();
                    }
            }
        }
        // flag 0x80 is only set when the sub division name is not null

        if ((dirtyFlags & 0x80L) != 0) {

                // read note.subDivisionName is empty
                noteSubDivisionNameEqualsEmpty = "".equals(noteSubDivisionName);
        }

        if ((dirtyFlags & 0x18L) != 0) {

                // A null name counts as showing the super division only, without calling equals;
                // otherwise the emptiness result decides.
                headerShowsSuperDivisionOnly = ((noteSubDivisionNameJavaLangObjectNull) ? (true) : (noteSubDivisionNameEqualsEmpty));
            if((dirtyFlags & 0x18L) != 0) {
                if(headerShowsSuperDivisionOnly) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Bits 0x800 and 0x1000 are set only when 0x18 was, so the super division name is read
        // only while the header is being recomputed.
        if ((dirtyFlags & 0x1800L) != 0) {

                if (note != null) {
                    // read note.superDivisionName
                    noteSuperDivisionName = note.getSuperDivisionName();
                }

            if ((dirtyFlags & 0x800L) != 0) {
                    // read note.superDivisionName + " - " + note.subDivisionName
                    superDivisionAndSubDivisionName = ((noteSuperDivisionName) + (" - ")) + (noteSubDivisionName);
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {

                // With the sub division name null or empty the header is just the super division
                // name, e.g. Math; if the note is null both names are null and the header text is
                // null.
                headerText = ((headerShowsSuperDivisionOnly) ? (noteSuperDivisionName) : (superDivisionAndSubDivisionName));
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs when the note, its edit field or the full-rebind bit changed, writing the
            // field's current value into the edit view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, noteNoteForEditGet);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.editText.setVisibility(isEditModeViewVISIBLEViewGONE);
            this.viewText.setVisibility(isEditModeViewGONEViewVISIBLE);
        }
        // The text watcher is attached only on a full rebind, since the listener object never
        // changes; later partial passes leave it in place.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, headerText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null note or null view field writes null text into the read-only view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewText, noteNoteForViewGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): isEditMode
        flag 1 (0x2L): note.noteForEdit
        flag 2 (0x4L): note.noteForView
        flag 3 (0x8L): note
        flag 4 (0x10L): null
        flag 5 (0x20L): isEditMode.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): isEditMode.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): note.subDivisionName == null
        flag 8 (0x100L): note.subDivisionName == null
        flag 9 (0x200L): isEditMode.get() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): isEditMode.get() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): note.subDivisionName == null || note.subDivisionName is empty
        flag 12 (0x1000L): note.subDivisionName == null || note.subDivisionName is empty
    flag mapping end*/
}
