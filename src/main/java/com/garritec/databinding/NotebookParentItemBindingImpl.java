/*
 * Binds one notebook row in a tree list: the title's colors and background, the expand chevron,
 * the leaf and parent icons, and whether the create, move and restore icons show. Each setter
 * stores its value, ORs one bit into mDirtyFlags and requests a rebind. The two observable inputs
 * also register listeners, so their later changes set the same bits through onFieldChange.
 * executeBindings takes and clears the bits under the object lock, derives the view values, and
 * writes to a view only when one of that view's input bits is set. Bit 0x800 is set by
 * invalidateAll and is part of every mask, so it forces a full refresh.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;

public class NotebookParentItemBindingImpl extends NotebookParentItemBinding  {

    /**
     * No included sub-layouts, so mapBindings finds views only through tags and the id table
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids that carry no binding expression to their slots in the bindings array,
        // from 7 to 11. Slots 0 to 6 are the bound views, which mapBindings finds by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notebookTitleLayout, 7);
        sViewsWithIds.put(R.id.notebookTitleTextViewLayout, 8);
        sViewsWithIds.put(R.id.dividerLineStartingDeck, 9);
        sViewsWithIds.put(R.id.emptyNotebookLayout, 10);
        sViewsWithIds.put(R.id.emptyNoteTitleTextView, 11);
    }

    public NotebookParentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 12 slots, matching the highest slot index 11 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NotebookParentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves the listener slots 0 and 1 used by
        // updateRegistration for isMoveFromViewNotebook and selectedNotebookId. The casts must
        // match the view types in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 2
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.view.View) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views' tags
        // are free for other use.
        this.childIcon.setTag(null);
        this.createIcon.setTag(null);
        this.moveIcon.setTag(null);
        this.noteTitleTextView.setTag(null);
        this.notebookParentItemLayout.setTag(null);
        this.parentIcon.setTag(null);
        this.restoreIcon.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound view, even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any other pending bits; 0x800 alone already
                // matches every mask in executeBindings.
                mDirtyFlags = 0x800L;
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
        // Returns false for an id this layout does not bind, and leaves state untouched. A value
        // of the wrong type throws ClassCastException. A null for isTablet, unselectedColor,
        // isNoteMatched, matchedColor or selectedColor throws NullPointerException when it is
        // unboxed into the primitive setter.
        boolean variableSet = true;
        if (BR.isSearchMode == variableId) {
            setIsSearchMode((java.lang.Boolean) variable);
        }
        else if (BR.isTablet == variableId) {
            setIsTablet((java.lang.Boolean) variable);
        }
        else if (BR.unselectedColor == variableId) {
            setUnselectedColor((java.lang.Integer) variable);
        }
        else if (BR.note == variableId) {
            setNote((com.garritec.bean.Notebook) variable);
        }
        else if (BR.isMoveFromViewNotebook == variableId) {
            setIsMoveFromViewNotebook((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.maxLevel == variableId) {
            setMaxLevel((java.lang.Integer) variable);
        }
        else if (BR.isNoteMatched == variableId) {
            setIsNoteMatched((java.lang.Boolean) variable);
        }
        else if (BR.selectedNotebookId == variableId) {
            setSelectedNotebookId((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.isLeafNotebook == variableId) {
            setIsLeafNotebook((java.lang.Boolean) variable);
        }
        else if (BR.matchedColor == variableId) {
            setMatchedColor((java.lang.Integer) variable);
        }
        else if (BR.selectedColor == variableId) {
            setSelectedColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSearchMode(@Nullable java.lang.Boolean IsSearchMode) {
        this.mIsSearchMode = IsSearchMode;
        synchronized(this) {
            // Bit 0x4 feeds only the create and restore icon masks 0x865 and 0x825.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSearchMode);
        super.requestRebind();
    }
    @Override
    public void setIsTablet(boolean IsTablet) {
        this.mIsTablet = IsTablet;
        synchronized(this) {
            // Bit 0x8 feeds the title text color and icon color masks 0xebb and 0xc3a.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isTablet);
        super.requestRebind();
    }
    @Override
    public void setUnselectedColor(int UnselectedColor) {
        this.mUnselectedColor = UnselectedColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.unselectedColor);
        super.requestRebind();
    }
    @Override
    public void setNote(@Nullable com.garritec.bean.Notebook Note) {
        this.mNote = Note;
        synchronized(this) {
            // Bit 0x20 is part of every mask except 0x801, 0x880 and 0x900. A new note therefore
            // refreshes everything but the move icon, the title background and the leaf icon
            // visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.note);
        super.requestRebind();
    }
    @Override
    public void setIsMoveFromViewNotebook(@Nullable androidx.databinding.ObservableBoolean IsMoveFromViewNotebook) {
        // Moves listener slot 0 from the old ObservableBoolean to this one, so later set() calls
        // on it mark bit 0x1 through onFieldChange.
        updateRegistration(0, IsMoveFromViewNotebook);
        this.mIsMoveFromViewNotebook = IsMoveFromViewNotebook;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isMoveFromViewNotebook);
        super.requestRebind();
    }
    @Override
    public void setMaxLevel(@Nullable java.lang.Integer MaxLevel) {
        this.mMaxLevel = MaxLevel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.maxLevel);
        super.requestRebind();
    }
    @Override
    public void setIsNoteMatched(boolean IsNoteMatched) {
        this.mIsNoteMatched = IsNoteMatched;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isNoteMatched);
        super.requestRebind();
    }
    @Override
    public void setSelectedNotebookId(@Nullable androidx.databinding.ObservableField<java.lang.String> SelectedNotebookId) {
        // Moves listener slot 1 to this ObservableField, so a change in the selected id recolors
        // the row without calling this setter again.
        updateRegistration(1, SelectedNotebookId);
        this.mSelectedNotebookId = SelectedNotebookId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedNotebookId);
        super.requestRebind();
    }
    @Override
    public void setIsLeafNotebook(@Nullable java.lang.Boolean IsLeafNotebook) {
        this.mIsLeafNotebook = IsLeafNotebook;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isLeafNotebook);
        super.requestRebind();
    }
    @Override
    public void setMatchedColor(int MatchedColor) {
        this.mMatchedColor = MatchedColor;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.matchedColor);
        super.requestRebind();
    }
    @Override
    public void setSelectedColor(int SelectedColor) {
        this.mSelectedColor = SelectedColor;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.selectedColor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsMoveFromViewNotebook((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSelectedNotebookId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsMoveFromViewNotebook(androidx.databinding.ObservableBoolean IsMoveFromViewNotebook, int fieldId) {
        // Only a whole-object change marks the row dirty; any other fieldId is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedNotebookId(androidx.databinding.ObservableField<java.lang.String> SelectedNotebookId, int fieldId) {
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
            // Copying and zeroing under the lock means a setter that runs during the rest of this
            // method sets fresh bits, and that change is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads fields without the lock, so values may be newer than the snapshotted bits; the
        // bits only decide which views are written.
        java.lang.Boolean isSearchMode = mIsSearchMode;
        boolean isTablet = mIsTablet;
        int unselectedColor = mUnselectedColor;
        com.garritec.bean.Notebook note = mNote;
        androidx.databinding.ObservableBoolean isMoveFromViewNotebook = mIsMoveFromViewNotebook;
        java.lang.Integer maxLevel = mMaxLevel;
        boolean isNoteMatched = mIsNoteMatched;
        androidx.databinding.ObservableField<java.lang.String> selectedNotebookId = mSelectedNotebookId;
        java.lang.Boolean isLeafNotebook = mIsLeafNotebook;
        int matchedColor = mMatchedColor;
        int selectedColor = mSelectedColor;
        // bits above 0x800L record which branch each expression took
        if ((dirtyFlags & 0xebbL) != 0) {
            // Records the isTablet branch once for title and icon colors. On a tablet,
            // 0x80000000000 below enables the selected-id comparison.
            dirtyFlags |= isTablet ? 0x80000000L : 0x40000000L;
            if ((dirtyFlags & 0xc3aL) != 0) {
                if (isTablet) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
        }
        java.lang.String dummyCheckId = null;
        int restoreIconVisibility = 0;
        boolean noteDeleted;
        java.lang.String parentIconText;
        boolean belowMaxLevel;
        if ((dirtyFlags & 0x865L) != 0) {
            if ((dirtyFlags & 0x825L) != 0) {
                // A null note counts as not deleted. Bits 0x80000 and 0x40000 record the result
                // for the restore icon logic further down.
                noteDeleted = (note != null) ? note.isDeleted() : false;
                if (noteDeleted) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            else {
                noteDeleted = false;
            }
            if ((dirtyFlags & 0x820L) != 0) {
                boolean expanded = (note != null) ? note.isExpanded() : false;
                // A null note counts as collapsed, so the chevron shows the right-pointing glyph.
                dirtyFlags |= expanded ? 0x200000000L : 0x100000000L;
                // read android:text="@{note.isExpanded() ? @string/fa_chevron_down : @string/fa_chevron_right}"
                parentIconText = parentIcon.getResources().getString(expanded ? R.string.fa_chevron_down : R.string.fa_chevron_right);
            }
            else {
                parentIconText = null;
            }
            // Null note gives level 0 and null maxLevel unboxes to 0. Level 2 with maxLevel 3
            // gives true, while any level with maxLevel null gives false. Bit 0x2000 then gates
            // the not-moving check used for canCreateChild.
            belowMaxLevel = ((note != null) ? note.getLevel() : 0) < ViewDataBinding.safeUnbox(maxLevel);
            dirtyFlags |= belowMaxLevel ? 0x2000L : 0x1000L;
        }
        else {
            parentIconText = null;
            belowMaxLevel = false;
            noteDeleted = false;
        }
        boolean moveFromViewNotebook;
        int moveIconVisibility;
        if ((dirtyFlags & 0x801L) != 0) {
            // A null observable counts as false, so the move icon becomes GONE.
            moveFromViewNotebook = (isMoveFromViewNotebook != null) ? isMoveFromViewNotebook.get() : false;
            if (moveFromViewNotebook) {
                    dirtyFlags |= 0x8000000000L;
            }
            else {
                    dirtyFlags |= 0x4000000000L;
            }
            moveIconVisibility = moveFromViewNotebook ? View.VISIBLE : View.GONE;
        }
        else {
            moveIconVisibility = 0;
            moveFromViewNotebook = false;
        }
        int noteTitleBackgroundColor;
        if ((dirtyFlags & 0x880L) != 0) {
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (isNoteMatched) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            dirtyFlags |= isNoteMatched ? 0x200000000000L : 0x100000000000L;
            // read android:background="@{isNoteMatched? @color/blue_B3D7FE : @color/transparent_background}"
            noteTitleBackgroundColor = getColorFromResource(noteTitleTextView, isNoteMatched ? R.color.blue_B3D7FE : R.color.transparent_background);
        }
        else {
            noteTitleBackgroundColor = 0;
        }
        int parentIconVisibility;
        int childIconVisibility;
        if ((dirtyFlags & 0x900L) != 0) {
            // A null isLeafNotebook unboxes to false, so the parent chevron shows and the child
            // icon is hidden.
            boolean leafNotebook = ViewDataBinding.safeUnbox(isLeafNotebook);
            dirtyFlags |= leafNotebook ? 0x8800000L : 0x4400000L;
            // read isLeafNotebook ? View.GONE : View.VISIBLE
            parentIconVisibility = leafNotebook ? View.GONE : View.VISIBLE;
            // read isLeafNotebook ? View.VISIBLE : View.GONE
            childIconVisibility = leafNotebook ? View.VISIBLE : View.GONE;
        }
        else {
            childIconVisibility = 0;
            parentIconVisibility = 0;
        }
        java.lang.String noteId;
        boolean isSelectedNote;
        java.lang.String selectedId;
        // Runs only on a tablet when color inputs changed. A note with a null id never counts as
        // selected, and a null selectedNotebookId compares against null and gives false.
        if ((dirtyFlags & 0x80000000000L) != 0) {
            noteId = (note != null) ? note.getId() : null;
            selectedId = (selectedNotebookId != null) ? selectedNotebookId.get() : null;
            isSelectedNote = (noteId != null) ? noteId.equals(selectedId) : false;
        }
        else {
            noteId = null;
            selectedId = null;
            isSelectedNote = false;
        }
        boolean notMoveFromViewNotebook;
        // Runs when the level check passed (0x2000) or when the device is not a tablet
        // (0x40000000). The result is true only in the first case and when the row is not in move
        // mode.
        if ((dirtyFlags & 0x40002000L) != 0) {
            if (isMoveFromViewNotebook != null) {
                moveFromViewNotebook = isMoveFromViewNotebook.get();
            }
            if ((dirtyFlags & 0x801L) != 0) {
                if (moveFromViewNotebook) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            notMoveFromViewNotebook = ((dirtyFlags & 0x2000L) != 0) ? !moveFromViewNotebook : false;
        }
        else {
            notMoveFromViewNotebook = false;
        }
        boolean canCreateChild;
        if ((dirtyFlags & 0x865L) != 0) {
            // A child can be created only below maxLevel and outside move mode. Bit 0x200000 then
            // enables the first dummy-id check.
            canCreateChild = belowMaxLevel ? notMoveFromViewNotebook : false;
            dirtyFlags |= canCreateChild ? 0x200000L : 0x100000L;
        }
        else {
            canCreateChild = false;
        }
        boolean tabletOrMove;
        if ((dirtyFlags & 0xebbL) != 0) {
            // The title can show the selected color on a tablet or, on a phone, while moving a
            // notebook.
            tabletOrMove = isTablet ? true : moveFromViewNotebook;
            if (tabletOrMove) {
                    dirtyFlags |= 0x20000000000L;
            }
            else {
                    dirtyFlags |= 0x10000000000L;
            }
        }
        else {
            tabletOrMove = false;
        }
        boolean tabletAndSelected;
        if ((dirtyFlags & 0xc3aL) != 0) {
            // The chevron and leaf icons use selectedColor only on a tablet for the selected note;
            // otherwise they use unselectedColor.
            tabletAndSelected = isTablet ? isSelectedNote : false;
            dirtyFlags |= tabletAndSelected ? 0x2000000000L : 0x1000000000L;
        }
        else {
            tabletAndSelected = false;
        }
        boolean notFirstDummy;
        // A note whose id equals the first dummy id string gets no create icon. A null note or
        // null id passes this check.
        if ((dirtyFlags & 0x20000200000L) != 0) {
            if ((dirtyFlags & 0x20000000000L) != 0 && note != null) {
                noteId = note.getId();
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                if (note != null) {
                    dummyCheckId = note.getId();
                }
                notFirstDummy = !((dummyCheckId != null) ? dummyCheckId.equals("create_new_notebook_dummy_Id_1") : false);
            }
            else {
                notFirstDummy = false;
            }
        }
        else {
            notFirstDummy = false;
        }
        if ((dirtyFlags & 0x20000000000L) != 0) {
            // Recompares with the current value of selectedNotebookId, which covers the
            // phone-in-move-mode case where the tablet-only comparison above did not run.
            java.lang.String currentSelectedId = (selectedNotebookId != null) ? selectedNotebookId.get() : selectedId;
            if (noteId != null) {
                isSelectedNote = noteId.equals(currentSelectedId);
            }
        }
        if ((dirtyFlags & 0x865L) != 0) {
            // Chains the checks as an AND. Once canCreateChild is false, the later dummy and
            // search-mode checks are skipped through their gate bits.
            if (!canCreateChild) {
                notFirstDummy = false;
            }
            dirtyFlags |= notFirstDummy ? 0x800000000L : 0x400000000L;
        }
        else {
            notFirstDummy = false;
        }
        int iconColor;
        if ((dirtyFlags & 0xc3aL) != 0) {
            iconColor = tabletAndSelected ? selectedColor : unselectedColor;
        }
        else {
            iconColor = 0;
        }
        if ((dirtyFlags & 0xebbL) != 0) {
            // Outside both tablet and move mode the title never counts as selected. Bit 0x1000000
            // then routes the color through the matched or unselected choice.
            if (!tabletOrMove) {
                isSelectedNote = false;
            }
            if (isSelectedNote) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
        else {
            isSelectedNote = false;
        }
        boolean notSecondDummy;
        if ((dirtyFlags & 0x800000000L) != 0) {
            java.lang.String createId = (note != null) ? note.getId() : dummyCheckId;
            // Second dummy id check, reached only when the first passed.
            notSecondDummy = !((createId != null) ? createId.equals("create_new_notebook_dummy_Id_2") : false);
        }
        else {
            notSecondDummy = false;
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (isNoteMatched) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            if ((dirtyFlags & 0x880L) != 0) {
                dirtyFlags |= isNoteMatched ? 0x200000000000L : 0x100000000000L;
            }
        }
        if ((dirtyFlags & 0x865L) != 0) {
            if (!notFirstDummy) {
                notSecondDummy = false;
            }
            dirtyFlags |= notSecondDummy ? 0x800000000000L : 0x400000000000L;
        }
        else {
            notSecondDummy = false;
        }
        boolean notSearchMode;
        if ((dirtyFlags & 0x800000000000L) != 0) {
            // A null isSearchMode unboxes to false, so the create icon is allowed.
            notSearchMode = !ViewDataBinding.safeUnbox(isSearchMode);
        }
        else {
            notSearchMode = false;
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (!isNoteMatched) {
                // Unselected notes use matchedColor only when matched and unselectedColor
                // otherwise. Example: a phone not in move mode with isNoteMatched false gives
                // unselectedColor even for the selected id.
                matchedColor = unselectedColor;
            }
        }
        else {
            matchedColor = 0;
        }
        boolean showCreate;
        if ((dirtyFlags & 0x865L) != 0) {
            // Final create condition: below maxLevel, not moving, neither dummy id, and not in
            // search mode.
            showCreate = notSecondDummy ? notSearchMode : false;
            dirtyFlags |= showCreate ? 0x20000L : 0x10000L;
        }
        else {
            showCreate = false;
        }
        // Example: a tablet, selected id equal to the note's id, gives selectedColor whatever
        // isNoteMatched is.
        int noteTitleTextColor = ((dirtyFlags & 0xebbL) != 0) ? (isSelectedNote ? selectedColor : matchedColor) : 0;
        boolean notDeleted;
        if ((dirtyFlags & 0x20000L) != 0) {
            if (note != null) {
                // Re-reads the deleted flag because noteDeleted was forced to false when the 0x825
                // bits were clear.
                noteDeleted = note.isDeleted();
            }
            if ((dirtyFlags & 0x825L) != 0) {
                if (noteDeleted) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            notDeleted = !noteDeleted;
        }
        else {
            notDeleted = false;
        }
        int createIconVisibility;
        if ((dirtyFlags & 0x865L) != 0) {
            if (!showCreate) {
                // The create icon needs all the checks above and also a note that is not deleted.
                // For example, level 1 of 3, not moving, id "abc", search mode null and not
                // deleted gives VISIBLE.
                notDeleted = false;
            }
            dirtyFlags |= notDeleted ? 0x2000000000000L : 0x1000000000000L;
            createIconVisibility = notDeleted ? View.VISIBLE : View.GONE;
        }
        else {
            createIconVisibility = 0;
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // For a deleted note, the search-mode flag is reused to mean "deleted and not
            // searching", which drives the restore icon.
            notSearchMode = !ViewDataBinding.safeUnbox(isSearchMode);
        }
        if ((dirtyFlags & 0x825L) != 0) {
            if (!noteDeleted) {
                notSearchMode = false;
            }
            dirtyFlags |= notSearchMode ? 0x20000000L : 0x10000000L;
        }
        else {
            notSearchMode = false;
        }
        // Reached only for a deleted note outside search mode; re-reads the move flag for the last
        // restore condition.
        if ((dirtyFlags & 0x20000000L) != 0) {
            if (isMoveFromViewNotebook != null) {
                moveFromViewNotebook = isMoveFromViewNotebook.get();
            }
            if ((dirtyFlags & 0x801L) != 0) {
                if (moveFromViewNotebook) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            notMoveFromViewNotebook = !moveFromViewNotebook;
        }
        if ((dirtyFlags & 0x825L) != 0) {
            if (!notSearchMode) {
                // The restore icon stays VISIBLE (0) only for a deleted note, outside search mode
                // and outside move mode. Every other case sets it to GONE.
                notMoveFromViewNotebook = false;
            }
            dirtyFlags |= notMoveFromViewNotebook ? 0x8000000000000L : 0x4000000000000L;
            if (!notMoveFromViewNotebook) {
                restoreIconVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0xc3aL) != 0) {
            // Each view write below is guarded by the same mask as the values it uses, so views
            // whose inputs are unchanged are not touched.
            this.childIcon.setTextColor(iconColor);
            this.parentIcon.setTextColor(iconColor);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            this.childIcon.setVisibility(childIconVisibility);
            this.parentIcon.setVisibility(parentIconVisibility);
        }
        if ((dirtyFlags & 0x865L) != 0) {
            this.createIcon.setVisibility(createIconVisibility);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            this.moveIcon.setVisibility(moveIconVisibility);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // The resource color becomes a ColorDrawable, so a matched title gets a solid
            // highlight behind its text.
            ViewBindingAdapter.setBackground(this.noteTitleTextView, Converters.convertColorToDrawable(noteTitleBackgroundColor));
        }
        if ((dirtyFlags & 0xebbL) != 0) {
            this.noteTitleTextView.setTextColor(noteTitleTextColor);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            TextViewBindingAdapter.setText(this.parentIcon, parentIconText);
        }
        if ((dirtyFlags & 0x825L) != 0) {
            this.restoreIcon.setVisibility(restoreIconVisibility);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor runs
     * invalidateAll, which then replaces the value with 0x800.
     */
    private  long mDirtyFlags = -1L;
}
