/*
 * Keeps a lecture-notes heading row in step with its data. The title shows the entry's
 * super-division name, and an arrow glyph points up or down according to the entry's observable
 * expanded flag. Each change sets a bit in mDirtyFlags while holding the lock on this.
 * executeBindings later copies and clears those bits, then writes only the views whose inputs
 * changed. Setting the entry sets bit 0x4 and requests a rebind, and a change from the registered
 * expanded flag arrives through onFieldChange and sets bit 0x2. Construction clears view tags,
 * tags the root and invalidates everything, so the first pass fills both views.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;

public class LectureNotesHeadingListItemBindingImpl extends LectureNotesHeadingListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id table, so the three views are located by the
        // binding tags the layout gives them.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LectureNotesHeadingListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: 0 is the root LinearLayout, 1 the heading text and 2 the
        // arrow text, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LectureNotesHeadingListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 for the sort-filter flag and slot 1 for the entry's expanded
        // flag, as onFieldChange routes them.
        super(bindingComponent, root, 2
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        // Tags used to locate bound views are cleared once the views are mapped.
        this.arrowUpDownTV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notesHeadingTv.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings write every view, even though no variable has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone is enough because both masks in
                // executeBindings, 0xe and 0xc, include it, so both views refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isSubjectSortFilter == variableId) {
            setIsSubjectSortFilter((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.lectureNotes == variableId) {
            setLectureNotes((com.garritec.bean.LectureNotesKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSubjectSortFilter(@Nullable androidx.databinding.ObservableBoolean IsSubjectSortFilter) {
        this.mIsSubjectSortFilter = IsSubjectSortFilter;
    }

    @Override
    public void setLectureNotes(@Nullable com.garritec.bean.LectureNotesKotlin LectureNotes) {
        // Stores the entry before setting bit 0x4 so the next executeBindings reads it.
        // notifyPropertyChanged informs observers of this binding's lectureNotes property.
        this.mLectureNotes = LectureNotes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lectureNotes);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsSubjectSortFilter((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLectureNotesIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsSubjectSortFilter(androidx.databinding.ObservableBoolean IsSubjectSortFilter, int fieldId) {
        // ObservableBoolean reports a value change with BR._all, so only that id marks the row
        // dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLectureNotesIsExpanded(androidx.databinding.ObservableBoolean LectureNotesIsExpanded, int fieldId) {
        // Same rule as above, for the expanded flag in slot 1.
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
        // Copies and clears the bits under the lock, so a change arriving during this pass is kept
        // for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.bean.LectureNotesKotlin lectureNotes = mLectureNotes;
        java.lang.String lectureNotesSuperDivisionName = null;
        boolean lectureNotesIsExpanded = false;
        java.lang.String arrowUpDownTVAndroidStringArrowUpDownTvGetResourcesGetStringLectureNotesIsExpandedGetFaUpArrowFaDownArrow = null;

        // 0xe is 0x2, 0x4 and 0x8 combined: the arrow depends on the expanded flag, the entry, or
        // a full invalidation. After only setLectureNotes the bits are 0x4, so both this test and
        // the 0xc test pass and both views update. After only a flag change the bits are 0x2, so
        // only the arrow updates.
        if ((dirtyFlags & 0xeL) != 0) {


            // 0xc is 0x4 and 0x8 combined: the title depends on the entry itself, not on its
            // expanded flag.
            if ((dirtyFlags & 0xcL) != 0) {

                if (lectureNotes != null) {
                    // read lectureNotes.superDivisionName
                    lectureNotesSuperDivisionName = lectureNotes.getSuperDivisionName();
                }
            }


                // read lectureNotes.isExpanded
                androidx.databinding.ObservableBoolean lectureNotesIsExpanded1 = null;
                // A null entry leaves the observable null, which clears slot 1's registration and
                // leaves the flag false, so the down arrow is shown.
                if (lectureNotes != null) {
                    lectureNotesIsExpanded1 = lectureNotes.isExpanded();
                }
                // Moves slot 1's listener onto the current entry's flag, so a flag on an entry
                // this row previously showed no longer triggers its rebinds.
                updateRegistration(1, lectureNotesIsExpanded1);


                if (lectureNotesIsExpanded1 != null) {
                    // read lectureNotes.isExpanded.get()
                    lectureNotesIsExpanded = lectureNotesIsExpanded1.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(lectureNotesIsExpanded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read lectureNotes.isExpanded.get() ? @string/fa_up_arrow : @string/fa_down_arrow
                arrowUpDownTVAndroidStringArrowUpDownTvGetResourcesGetStringLectureNotesIsExpandedGetFaUpArrowFaDownArrow = ((lectureNotesIsExpanded) ? (arrowUpDownTV.getResources().getString(com.garritec.R.string.fa_up_arrow)) : (arrowUpDownTV.getResources().getString(com.garritec.R.string.fa_down_arrow)));
        }
        // Uses the same mask as the computation above, so the arrow is written only when its
        // string was just computed.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrowUpDownTV, arrowUpDownTVAndroidStringArrowUpDownTvGetResourcesGetStringLectureNotesIsExpandedGetFaUpArrowFaDownArrow);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Guarded by 0xc only, so toggling the expanded flag never rewrites the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesHeadingTv, lectureNotesSuperDivisionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSubjectSortFilter
        flag 1 (0x2L): lectureNotes.isExpanded()
        flag 2 (0x4L): lectureNotes
        flag 3 (0x8L): null
        flag 4 (0x10L): lectureNotes.isExpanded() ? @string/fa_up_arrow : @string/fa_down_arrow
        flag 5 (0x20L): lectureNotes.isExpanded() ? @string/fa_up_arrow : @string/fa_down_arrow
    flag mapping end*/
}
