/*
 * Drives the flashcard action menu: eight bound values, seven booleans and a click listener,
 * decide which of the seven option rows show, what the delete row's icon and label say, and which
 * listener method a tapped row calls. Each setter stores its value, sets its own bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose masks overlap them. The seven row click handlers are made
 * once in the constructor and attached on the full pass. All of them route through
 * _internalCallbackOnClick, which reads the current listener at tap time. The constructor must end
 * with invalidateAll so the first pass sets every row.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * Implements the generated Listener interface so the seven OnClickListener objects can call back
 * into _internalCallbackOnClick, each with its own source id.
 */
public class ViewFlashcardMenuBindingImpl extends ViewFlashcardMenuBinding implements com.garritec.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry an id but no binding expression, mapped to the array slots 10–21
        // that mapBindings fills. Slots 0–9 hold the root and the views with expressions, so the
        // array holds 22 views in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buryFlashcardIcon, 10);
        sViewsWithIds.put(R.id.buryFlashcardLabel, 11);
        sViewsWithIds.put(R.id.suspendCardIcon, 12);
        sViewsWithIds.put(R.id.suspendCardLabel, 13);
        sViewsWithIds.put(R.id.unSuspendCardIcon, 14);
        sViewsWithIds.put(R.id.unSuspendCardLabel, 15);
        sViewsWithIds.put(R.id.rescheduleIcon, 16);
        sViewsWithIds.put(R.id.rescheduleLabel, 17);
        sViewsWithIds.put(R.id.editIcon, 18);
        sViewsWithIds.put(R.id.editLabel, 19);
        sViewsWithIds.put(R.id.settingsIcon, 20);
        sViewsWithIds.put(R.id.settingsLabel, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback39;
    @NonNull
    private final android.view.View.OnClickListener mCallback43;
    @NonNull
    private final android.view.View.OnClickListener mCallback42;
    @NonNull
    private final android.view.View.OnClickListener mCallback44;
    @NonNull
    private final android.view.View.OnClickListener mCallback45;
    @NonNull
    private final android.view.View.OnClickListener mCallback40;
    @NonNull
    private final android.view.View.OnClickListener mCallback41;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewFlashcardMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 22-slot array indexed by the positions
        // above. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ViewFlashcardMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are passed because every bound value is a plain field,
        // which is why onFieldChange has nothing to watch. The slots are handed over in the order
        // the superclass constructor declares its view fields, not in index order.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The data-binding layout marks the bound views with tags so they can be found; clearing
        // them here returns the tag slot to ordinary use. setRootTag then links the root view to
        // this binding.
        this.buryFlashcardRowLayout.setTag(null);
        this.deleteFlashcardRowLayout.setTag(null);
        this.deleteIcon.setTag(null);
        this.deleteLabel.setTag(null);
        this.editFlashcardRowLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rescheduleRowLayout.setTag(null);
        this.settingsRowLayout.setTag(null);
        this.suspendCardRowLayout.setTag(null);
        this.unSuspendCardRowLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.garritec.generated.callback.OnClickListener(this, 1);
        // Each listener wraps this binding with a source id from 1 to 7, and a tap calls
        // _internalCallbackOnClick with that id. The field numbers do not match the ids: for
        // example, mCallback43 carries 5 (edit) and mCallback39 carries 1 (bury).
        mCallback43 = new com.garritec.generated.callback.OnClickListener(this, 5);
        mCallback42 = new com.garritec.generated.callback.OnClickListener(this, 4);
        mCallback44 = new com.garritec.generated.callback.OnClickListener(this, 6);
        mCallback45 = new com.garritec.generated.callback.OnClickListener(this, 7);
        mCallback40 = new com.garritec.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.garritec.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones start value of mDirtyFlags with the full-pass bit and schedules
        // the first executeBindings.
        invalidateAll();
    }

    /**
     * Bit 0x100 marks a full pass. It is part of every mask tested in executeBindings (0x11b,
     * 0x111, 0x112, 0x118, 0x1e0, 0x1d0, 0x189, 0x180), so every row's visibility, the delete
     * texts and the click listeners are all rebound. Assigning rather than OR-ing drops no work,
     * since the full pass covers every single-variable bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any variable bit or the full-pass bit still awaits executeBindings, which
     * resets the field to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic set by BR id to the matching typed setter and returns false for any id this
     * layout does not use. The boolean casts unbox, so a null or non-Boolean object throws
     * NullPointerException or ClassCastException instead of returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isCustomStudyDeck == variableId) {
            setIsCustomStudyDeck((boolean) variable);
        }
        else if (BR.isFromFlashcardQuizzes == variableId) {
            setIsFromFlashcardQuizzes((boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.garritec.listeners.ViewFlashcardMenuClickListener) variable);
        }
        else if (BR.isUserDeckSelected == variableId) {
            setIsUserDeckSelected((boolean) variable);
        }
        else if (BR.isStudyMode == variableId) {
            setIsStudyMode((boolean) variable);
        }
        else if (BR.isSuspended == variableId) {
            setIsSuspended((boolean) variable);
        }
        else if (BR.isTestMode == variableId) {
            setIsTestMode((boolean) variable);
        }
        else if (BR.isDeleted == variableId) {
            setIsDeleted((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Variable bits are 0x1 isCustomStudyDeck, 0x2 isFromFlashcardQuizzes, 0x4 clickListener, 0x8
     * isUserDeckSelected, 0x10 isStudyMode, 0x20 isSuspended, 0x40 isTestMode and 0x80 isDeleted.
     * Every setter follows the same steps: store the value, OR its bit under the lock, notify
     * property observers, then request a rebind. Setting the same value again still marks it
     * dirty.
     */
    @Override
    public void setIsCustomStudyDeck(boolean IsCustomStudyDeck) {
        this.mIsCustomStudyDeck = IsCustomStudyDeck;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isCustomStudyDeck);
        super.requestRebind();
    }
    @Override
    public void setIsFromFlashcardQuizzes(boolean IsFromFlashcardQuizzes) {
        this.mIsFromFlashcardQuizzes = IsFromFlashcardQuizzes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isFromFlashcardQuizzes);
        super.requestRebind();
    }
    /**
     * Bit 0x4 appears in none of the masks executeBindings tests, so changing the listener updates
     * no view. The row handlers read mClickListener only when tapped, so a new listener takes
     * effect on the next tap.
     */
    @Override
    public void setClickListener(@Nullable com.garritec.listeners.ViewFlashcardMenuClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setIsUserDeckSelected(boolean IsUserDeckSelected) {
        this.mIsUserDeckSelected = IsUserDeckSelected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isUserDeckSelected);
        super.requestRebind();
    }
    @Override
    public void setIsStudyMode(boolean IsStudyMode) {
        this.mIsStudyMode = IsStudyMode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isStudyMode);
        super.requestRebind();
    }
    /**
     * For example, setIsSuspended(true) sets 0x20. Of the masks, only 0x1e0 contains it (0x1d0
     * does not), so the next pass recomputes and applies just the unsuspend row's visibility.
     */
    @Override
    public void setIsSuspended(boolean IsSuspended) {
        this.mIsSuspended = IsSuspended;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isSuspended);
        super.requestRebind();
    }
    @Override
    public void setIsTestMode(boolean IsTestMode) {
        this.mIsTestMode = IsTestMode;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isTestMode);
        super.requestRebind();
    }
    @Override
    public void setIsDeleted(boolean IsDeleted) {
        this.mIsDeleted = IsDeleted;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isDeleted);
        super.requestRebind();
    }

    /**
     * There are no observable local fields, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the flags under the lock, so a setter called during this pass marks
        // bits for the next pass instead of being lost. Bits above 0x100 are set only on this
        // local copy. They record which branch of each condition was taken and gate values that
        // only that branch needs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isCustomStudyDeck = mIsCustomStudyDeck;
        boolean isFromFlashcardQuizzes = mIsFromFlashcardQuizzes;
        com.garritec.listeners.ViewFlashcardMenuClickListener clickListener = mClickListener;
        boolean isUserDeckSelected = mIsUserDeckSelected;
        boolean isStudyMode = mIsStudyMode;
        boolean isSuspended = mIsSuspended;
        boolean isTestMode = mIsTestMode;
        boolean isDeleted = mIsDeleted;

        // 0x11b is the union of the three study-mode masks: 0x111 for the settings row, 0x112 for
        // the bury and suspend rows, and 0x118 for the delete row. For each mask, set a marker for
        // the branch isStudyMode picks.
        if ((dirtyFlags & 0x11bL) != 0) {
            if ((dirtyFlags & 0x111L) != 0) {
                if(isStudyMode) {
                        // Study mode in the settings expression means the custom-study-deck
                        // visibility, gated by 0x400, will be needed.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x112L) != 0) {
                if(isStudyMode) {
                        // Study mode in the bury and suspend expression means
                        // notFromFlashcardQuizzes, gated by 0x10000, will be needed.
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x118L) != 0) {
                if(isStudyMode) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        // Outside study mode in the delete expression, notUserDeckSelected, gated
                        // by 0x80000000, will be needed.
                        dirtyFlags |= 0x80000000L;
                }
            }
        }
        // 0x1e0 covers isSuspended, isTestMode, isDeleted and the full pass, the inputs of the
        // unsuspend row. 0x10000000 marks that isSuspended is true, so notTestMode must be
        // computed.
        if ((dirtyFlags & 0x1e0L) != 0) {
            if ((dirtyFlags & 0x1e0L) != 0) {
                if(isSuspended) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        // 0x1d0 covers isStudyMode, isTestMode, isDeleted and the full pass, the inputs of the
        // reschedule row; the markers record which branch isTestMode takes.
        if ((dirtyFlags & 0x1d0L) != 0) {
            if ((dirtyFlags & 0x1d0L) != 0) {
                if(isTestMode) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // The delete icon and label texts stay null unless isDeleted or the full pass is dirty.
        // The setText calls below use the same 0x180 mask, so null is never written.
        java.lang.String isDeletedDeleteIconFaTrashRestoreDeleteIconFaDelete = null;
        java.lang.String isDeletedDeleteLabelRestoreDeleteLabelDelete = null;
        // 0x189 covers the edit row's inputs: isCustomStudyDeck, isUserDeckSelected, isDeleted and
        // the full pass. 0x180 is the subset that decides the delete texts.
        if ((dirtyFlags & 0x189L) != 0) {
            if ((dirtyFlags & 0x189L) != 0) {
                if(isDeleted) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x180L) != 0) {
                if(isDeleted) {
                        dirtyFlags |= 0x1004000000L;
                }
                else {
                        dirtyFlags |= 0x802000000L;
                }
            }
            if ((dirtyFlags & 0x180L) != 0) {
                // Resources come from the target view. isDeleted swaps both the icon string and
                // the label to the restore pair; otherwise the delete pair is used.
                isDeletedDeleteIconFaTrashRestoreDeleteIconFaDelete = this.deleteIcon.getResources().getString(isDeleted ? R.string.fa_trash_restore : R.string.fa_delete);
                isDeletedDeleteLabelRestoreDeleteLabelDelete = this.deleteLabel.getResources().getString(isDeleted ? R.string.restore : R.string.delete);
            }
        }
        // notTestMode is computed only when 0x10000000 shows isSuspended is true, the one case
        // where the unsuspend expression reads it. Otherwise it stays false and is not read.
        boolean notTestMode = false;
        if ((dirtyFlags & 0x10000000L) != 0) {
            if ((dirtyFlags & 0x1d0L) != 0) {
                if(isTestMode) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            notTestMode = !isTestMode;
        }
        boolean isSuspendedAndNotTestMode = false;
        if ((dirtyFlags & 0x1e0L) != 0) {
            // Acts as isSuspended && !isTestMode; the false branch never touches notTestMode.
            isSuspendedAndNotTestMode = isSuspended ? notTestMode : false;
            if ((dirtyFlags & 0x1e0L) != 0) {
                if(isSuspendedAndNotTestMode) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        // Reached when test mode is off (0x20000); it sets the same study-mode markers as the
        // block near the top.
        if ((dirtyFlags & 0x20000L) != 0) {
            if ((dirtyFlags & 0x111L) != 0) {
                if(isStudyMode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x112L) != 0) {
                if(isStudyMode) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x118L) != 0) {
                if(isStudyMode) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }
        boolean notDeleted = false;
        // notDeleted is computed only after 0x40000000 shows the card is suspended outside test
        // mode, the one case where the unsuspend expression reads it.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if ((dirtyFlags & 0x189L) != 0) {
                if(isDeleted) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x180L) != 0) {
                if(isDeleted) {
                        dirtyFlags |= 0x1004000000L;
                }
                else {
                        dirtyFlags |= 0x802000000L;
                }
            }
            notDeleted = !isDeleted;
        }
        boolean isTestModeOrStudyMode = false;
        if ((dirtyFlags & 0x1d0L) != 0) {
            // Acts as isTestMode || isStudyMode, the first part of the reschedule row's hide
            // condition.
            isTestModeOrStudyMode = isTestMode ? true : isStudyMode;
            if ((dirtyFlags & 0x1d0L) != 0) {
                if(isTestModeOrStudyMode) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        // unsuspend row: suspended card, outside test mode, not deleted
        boolean showUnSuspendRow = false;
        int isSuspendedViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x1e0L) != 0) {
            // For example, suspended, not in test mode and not deleted gives true and
            // View.VISIBLE. The same state with isDeleted true gives false and View.GONE.
            showUnSuspendRow = isSuspendedAndNotTestMode ? notDeleted : false;
            if ((dirtyFlags & 0x1e0L) != 0) {
                if(showUnSuspendRow) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            isSuspendedViewVISIBLEViewGONE = showUnSuspendRow ? View.VISIBLE : View.GONE;
        }
        // Computed only when 0x400 shows study mode for the settings row; a custom study deck
        // hides that row.
        int isCustomStudyDeckViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0x400L) != 0) {
            if ((dirtyFlags & 0x400L) != 0) {
                if(isCustomStudyDeck) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
                isCustomStudyDeckViewGONEViewVISIBLE = isCustomStudyDeck ? View.GONE : View.VISIBLE;
        }
        boolean notFromFlashcardQuizzes = false;
        // Read only in study mode, as the 0x10000 marker shows.
        if ((dirtyFlags & 0x10000L) != 0) {
            notFromFlashcardQuizzes = !isFromFlashcardQuizzes;
        }
        boolean notUserDeckSelected = false;
        // This is the first computation of notUserDeckSelected, for the delete row when study mode
        // is off. It is computed again below for the edit row under its own marker.
        if ((dirtyFlags & 0x80000000L) != 0) {
            notUserDeckSelected = !isUserDeckSelected;
        }
        if ((dirtyFlags & 0x200000000L) != 0) {
            if ((dirtyFlags & 0x189L) != 0) {
                if(isDeleted) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x180L) != 0) {
                if(isDeleted) {
                        dirtyFlags |= 0x1004000000L;
                }
                else {
                        dirtyFlags |= 0x802000000L;
                }
            }
        }
        int settingsRowVisibility = 0;
        if ((dirtyFlags & 0x111L) != 0) {
            // The settings row is GONE outside study mode. In study mode it is GONE for a custom
            // study deck and VISIBLE otherwise. For example, study mode with isCustomStudyDeck
            // false gives View.VISIBLE.
            settingsRowVisibility = isStudyMode ? isCustomStudyDeckViewGONEViewVISIBLE : View.GONE;
        }

        boolean isStudyModeNotFromQuizzes = false;
        int isStudyModeNotFromQuizzesViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x112L) != 0) {
            // The bury and suspend rows share one value: VISIBLE only in study mode when not
            // opened from flashcard quizzes. For example, isStudyMode true with
            // isFromFlashcardQuizzes true gives View.GONE.
            isStudyModeNotFromQuizzes = isStudyMode ? notFromFlashcardQuizzes : false;
            if ((dirtyFlags & 0x112L) != 0) {
                if(isStudyModeNotFromQuizzes) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                isStudyModeNotFromQuizzesViewVISIBLEViewGONE = isStudyModeNotFromQuizzes ? View.VISIBLE : View.GONE;
        }
        int deleteRowVisibility = 0;
        if ((dirtyFlags & 0x118L) != 0) {
            // The delete row hides in study mode or when no user deck is selected. For example,
            // isStudyMode false with isUserDeckSelected true gives View.VISIBLE.
            boolean hideDeleteRow = isStudyMode ? true : notUserDeckSelected;
            if ((dirtyFlags & 0x118L) != 0) {
                if(hideDeleteRow) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
                deleteRowVisibility = hideDeleteRow ? View.GONE : View.VISIBLE;
        }
        int rescheduleRowVisibility = 0;
        if ((dirtyFlags & 0x1d0L) != 0) {
            // The reschedule row shows only when the card is not in test mode, not in study mode
            // and not deleted.
            boolean hideRescheduleRow = isTestModeOrStudyMode ? true : isDeleted;
            if ((dirtyFlags & 0x1d0L) != 0) {
                if(hideRescheduleRow) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                rescheduleRowVisibility = hideRescheduleRow ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            if ((dirtyFlags & 0x400L) != 0) {
                if(isCustomStudyDeck) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
        }
        boolean isDeletedOrCustomStudyDeck = false;
        if ((dirtyFlags & 0x189L) != 0) {
                // Hides the edit row for a deleted card or a custom study deck before the
                // user-deck check is reached.
                isDeletedOrCustomStudyDeck = isDeleted ? true : isCustomStudyDeck;
                if ((dirtyFlags & 0x189L) != 0) {
                    if(isDeletedOrCustomStudyDeck) {
                        dirtyFlags |= 0x10000000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
        }
        // 0x8000000000 marks that the card is neither deleted nor in a custom study deck, the case
        // where the edit expression reads notUserDeckSelected. It is computed here even when the
        // delete-row step above skipped it.
        if ((dirtyFlags & 0x8000000000L) != 0) {
            notUserDeckSelected = !isUserDeckSelected;
        }
        int editRowVisibility = 0;
        if ((dirtyFlags & 0x189L) != 0) {
            // The edit row shows only for a user-selected deck that is neither deleted nor a
            // custom study deck. For example, isDeleted false, isCustomStudyDeck false and
            // isUserDeckSelected false gives View.GONE.
            boolean hideEditRow = isDeletedOrCustomStudyDeck ? true : notUserDeckSelected;
            if ((dirtyFlags & 0x189L) != 0) {
                if(hideEditRow) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            editRowVisibility = hideEditRow ? View.GONE : View.VISIBLE;
        }
        // Listeners are set only on the full pass, because their objects never change and they
        // read the current listener at tap time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.buryFlashcardRowLayout.setOnClickListener(mCallback39);
            this.deleteFlashcardRowLayout.setOnClickListener(mCallback44);
            this.editFlashcardRowLayout.setOnClickListener(mCallback43);
            this.rescheduleRowLayout.setOnClickListener(mCallback42);
            this.settingsRowLayout.setOnClickListener(mCallback45);
            this.suspendCardRowLayout.setOnClickListener(mCallback40);
            this.unSuspendCardRowLayout.setOnClickListener(mCallback41);
        }
        // Each view update runs under the same mask as the value it uses, so a setter touches only
        // the rows that depend on its variable.
        if ((dirtyFlags & 0x112L) != 0) {
            this.buryFlashcardRowLayout.setVisibility(isStudyModeNotFromQuizzesViewVISIBLEViewGONE);
            this.suspendCardRowLayout.setVisibility(isStudyModeNotFromQuizzesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x118L) != 0) {
            this.deleteFlashcardRowLayout.setVisibility(deleteRowVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Applied only when isDeleted or the full pass is dirty, through the data-binding text
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deleteIcon, isDeletedDeleteIconFaTrashRestoreDeleteIconFaDelete);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deleteLabel, isDeletedDeleteLabelRestoreDeleteLabelDelete);
        }
        if ((dirtyFlags & 0x189L) != 0) {
            this.editFlashcardRowLayout.setVisibility(editRowVisibility);
        }
        if ((dirtyFlags & 0x1d0L) != 0) {
            this.rescheduleRowLayout.setVisibility(rescheduleRowVisibility);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.settingsRowLayout.setVisibility(settingsRowVisibility);
        }
        if ((dirtyFlags & 0x1e0L) != 0) {
            this.unSuspendCardRowLayout.setVisibility(isSuspendedViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps the source id given to each OnClickListener in the constructor to one listener
        // method; an id outside 1–7 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garritec.listeners.ViewFlashcardMenuClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                // A null listener, either before setClickListener or after it is cleared, makes
                // the tap do nothing.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClickBuryFlashcard();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garritec.listeners.ViewFlashcardMenuClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // The suspend and unsuspend rows share one listener method: the suspend row
                    // (id 2) passes true and the unsuspend row (id 3) passes false.
                    clickListener.onClickSuspendUnsuspendFlashCard(true);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.garritec.listeners.ViewFlashcardMenuClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClickSuspendUnsuspendFlashCard(false);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.garritec.listeners.ViewFlashcardMenuClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // Reschedule row, id 4.
                    clickListener.onClickRescheduleFlashcard();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.garritec.listeners.ViewFlashcardMenuClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // Edit row, id 5.
                    clickListener.onClickEditFlashcard();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.garritec.listeners.ViewFlashcardMenuClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // Delete row, id 6: the same callback fires whether its label currently reads
                    // delete or restore.
                    clickListener.onClickDeleteFlashcard();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.garritec.listeners.ViewFlashcardMenuClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // Settings row, id 7.
                    clickListener.onClickDeckSettings();
                }
                break;
            }
        }
    }

}
