/*
 * Shows one NotesKotlin note on a card layout. The note's isExpanded and canExpanded
 * ObservableBooleans decide which text views are visible and which arrow glyph is shown. The
 * question index, notes text and division names fill the other text views. setNote, invalidateAll
 * and the observable callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * takes and clears those bits under the lock, recomputes only the values that the bits gate, and
 * then writes them to the views. Input bits: 0x1 isExpanded, 0x2 canExpanded, 0x4 note, 0x8 full
 * invalidate.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class NotesCardItemBindingImpl extends NotesCardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression go to slots 6 to 9 of the bindings array. Slots
        // 0 to 5 hold the six views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notes_master, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.view_btn, 8);
        sViewsWithIds.put(R.id.ellipsize_btn, 9);
    }

    public NotesCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 10 must equal the six tagged views plus the four id-only views in
        // sViewsWithIds, because the private constructor reads every index from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NotesCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields. It matches the ids 0 (isExpanded) and 1
        // (canExpanded) used by updateRegistration and onFieldChange. Each cast depends on its
        // slot index.
        super(bindingComponent, root, 2
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.view.View) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            );
        // Clears the tags that mapBindings relied on while it collected the views. setRootTag then
        // attaches this binding to the root view.
        this.arrowBtn.setTag(null);
        this.noteId.setTag(null);
        this.noteMainTextExpand.setTag(null);
        this.noteMainTextUnexpand.setTag(null);
        this.noteSystemSubject.setTag(null);
        this.notesCard.setTag(null);
        setRootTag(root);
        // Runs last so that the first executeBindings pass recomputes every view value.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone passes every mask in executeBindings
                // (0xf, 0xd, 0xe, 0xc), so everything is rebuilt.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so a flag set by another thread is seen. The field starts with
            // all bits set until the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.note == variableId) {
            setNote((com.garritec.bean.NotesKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 falls inside the 0xd, 0xe and 0xc masks. A new note therefore re-registers both
     * observables and refreshes every text and visibility.
     */
    public void setNote(@Nullable com.garritec.bean.NotesKotlin Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.note);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 are the ids passed to updateRegistration in executeBindings.
        // Returning true marks the binding dirty so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeNoteIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeNoteCanExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoteIsExpanded(androidx.databinding.ObservableBoolean NoteIsExpanded, int fieldId) {
        // Only a whole-object change (BR._all) marks isExpanded dirty. Other property ids return
        // false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoteCanExpanded(androidx.databinding.ObservableBoolean NoteCanExpanded, int fieldId) {
        // Same rule as for isExpanded, but it sets bit 0x2, which only the 0xe mask tests. So only
        // the arrow's visibility is recomputed.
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
        // Copying and clearing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.bean.NotesKotlin note = mNote;
        int noteIsExpandedViewVISIBLEViewGONE = 0;
        int noteIsExpandedViewGONEViewVISIBLE = 0;
        java.lang.String stringFaDownArrowFaRightArrow = null;
        int noteCanExpandedViewVISIBLEViewGONE = 0;
        java.lang.String javaLangStringQIDNoteQuestionIndex = null;
        java.lang.String noteNotes = null;
        java.lang.String noteSubDivisionName = null;
        boolean noteSubDivisionNameNull = false;
        boolean noteSubDivisionNameNullOrEmpty = false;
        java.lang.String noteSuperDivisionName = null;
        java.lang.String noteSuperDivisionNameNoteSubDivisionName = null;

        // 0xf covers the four input bits. Bits 0x10 and above are only set on the local copy
        // inside this method.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is isExpanded, note or invalidate. A canExpanded change alone (0x2) skips this
            // block.
            if ((dirtyFlags & 0xdL) != 0) {
                // If the note is null, null is registered, which leaves slot 0 with nothing to
                // observe. Otherwise the listener follows the current ObservableBoolean.
                androidx.databinding.ObservableBoolean noteIsExpanded = note != null ? note.isExpanded() : null;
                updateRegistration(0, noteIsExpanded);

                // A null note or a null isExpanded counts as collapsed. The expanded text becomes
                // GONE, the collapsed text VISIBLE, and the right-arrow string is used.
                boolean noteIsExpandedGet = false;
                if (noteIsExpanded != null) {
                    // read note.isExpanded.get()
                    noteIsExpandedGet = noteIsExpanded.get();
                }
                // These bits record which branch was taken, in the local dirtyFlags only.
                // mDirtyFlags is not touched.
                if (noteIsExpandedGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }

                    // read note.isExpanded.get() ? View.VISIBLE : View.GONE
                    noteIsExpandedViewVISIBLEViewGONE = ((noteIsExpandedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read note.isExpanded.get() ? View.GONE : View.VISIBLE
                    noteIsExpandedViewGONEViewVISIBLE = ((noteIsExpandedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read note.isExpanded.get() ? @string/fa_down_arrow : @string/fa_right_arrow
                    stringFaDownArrowFaRightArrow = ((noteIsExpandedGet) ? (arrowBtn.getResources().getString(R.string.fa_down_arrow)) : (arrowBtn.getResources().getString(R.string.fa_right_arrow)));
            }

            // 0xe is canExpanded, note or invalidate. An isExpanded change alone (0x1) does not
            // reach this block.
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.ObservableBoolean noteCanExpanded = note != null ? note.getCanExpanded() : null;
                updateRegistration(1, noteCanExpanded);

                // A null note or a null canExpanded gives false, so arrowBtn is set to GONE.
                boolean noteCanExpandedGet = false;
                if (noteCanExpanded != null) {
                    // read note.canExpanded.get()
                    noteCanExpandedGet = noteCanExpanded.get();
                }
                if (noteCanExpandedGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }

                    // read note.canExpanded.get() ? View.VISIBLE : View.GONE
                    noteCanExpandedViewVISIBLEViewGONE = ((noteCanExpandedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xc is note or invalidate only. Changing the question index, notes or division names
            // on the same note object does not refresh these texts until setNote or invalidateAll
            // runs.
            if ((dirtyFlags & 0xcL) != 0) {
                int noteQuestionIndex = 0;
                // With a null note the index stays 0 and the strings stay null. So the id text
                // reads "QID 0", for example, and questionIndex 12 gives "QID 12".
                if (note != null) {
                    noteQuestionIndex = note.getQuestionIndex();
                    noteSubDivisionName = note.getSubDivisionName();
                    noteNotes = note.getNotes();
                }

                    // read ("QID ") + (note.questionIndex)
                    javaLangStringQIDNoteQuestionIndex = ("QID ") + (noteQuestionIndex);
                    // read (note.subDivisionName) == (null)
                    noteSubDivisionNameNull = (noteSubDivisionName) == (null);
                // 0x400 marks a non-null sub division and gates the empty-string test below. 0x800
                // marks null.
                if (noteSubDivisionNameNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // Reached only when the sub division is non-null. An empty string counts the same as null
        // from here on.
        if ((dirtyFlags & 0x400L) != 0) {
                // read note.subDivisionName is empty
                noteSubDivisionNameNullOrEmpty = "".equals(noteSubDivisionName);
        }

        // Example: a sub division of null or "" sets 0x2000 (super division only). "North" sets
        // 0x1000 (joined text).
        if ((dirtyFlags & 0xcL) != 0) {
                // read (note.subDivisionName) == (null) ? true : note.subDivisionName is empty
                if (noteSubDivisionNameNull) {
                    noteSubDivisionNameNullOrEmpty = true;
                }
                if (noteSubDivisionNameNullOrEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
        }

        // Bits 0x1000 and 0x2000 are only set in the 0xc block above, so the super division is
        // read only after a note change or a full invalidate.
        if ((dirtyFlags & 0x3000L) != 0) {
                noteSuperDivisionName = note != null ? note.getSuperDivisionName() : null;
                // Example: super "East" and sub "North" give "East - North". A null super division
                // would show as "null - North" through string concatenation.
                if ((dirtyFlags & 0x1000L) != 0) {
                    // read (note.superDivisionName + " - ") + (note.subDivisionName)
                    noteSuperDivisionNameNoteSubDivisionName = (noteSuperDivisionName + " - ") + (noteSubDivisionName);
                }
        }

        // subject text: only the super division when the sub division is missing or empty
        java.lang.String noteSubjectText = ((dirtyFlags & 0xcL) != 0) ? ((noteSubDivisionNameNullOrEmpty) ? (noteSuperDivisionName) : (noteSuperDivisionNameNoteSubDivisionName)) : null;

        // The views are written only after every value is computed, and each write uses the same
        // mask that gated its value.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrowBtn, stringFaDownArrowFaRightArrow);
            // The two visibilities are opposites, so exactly one of the two notes text views is
            // shown.
            this.noteMainTextExpand.setVisibility(noteIsExpandedViewVISIBLEViewGONE);
            this.noteMainTextUnexpand.setVisibility(noteIsExpandedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.arrowBtn.setVisibility(noteCanExpandedViewVISIBLEViewGONE);
        }
        // Both notes text views get the same text. Only their visibility, set above, decides which
        // one the user sees.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteId, javaLangStringQIDNoteQuestionIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteMainTextExpand, noteNotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteMainTextUnexpand, noteNotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteSystemSubject, noteSubjectText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): note.isExpanded
        flag 1 (0x2L): note.canExpanded
        flag 2 (0x4L): note
        flag 3 (0x8L): null
        flag 4 (0x10L): note.isExpanded.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): note.isExpanded.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): note.isExpanded.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): note.isExpanded.get() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): note.isExpanded.get() ? @string/fa_down_arrow : @string/fa_right_arrow
        flag 9 (0x200L): note.isExpanded.get() ? @string/fa_down_arrow : @string/fa_right_arrow
        flag 10 (0x400L): (note.subDivisionName) == (null) ? true : note.subDivisionName is empty
        flag 11 (0x800L): (note.subDivisionName) == (null) ? true : note.subDivisionName is empty
        flag 12 (0x1000L): subDivisionName null or empty ? (note.superDivisionName) : ((note.superDivisionName + " - ") + (note.subDivisionName))
        flag 13 (0x2000L): subDivisionName null or empty ? (note.superDivisionName) : ((note.superDivisionName + " - ") + (note.subDivisionName))
        flag 14 (0x4000L): note.canExpanded.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): note.canExpanded.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
