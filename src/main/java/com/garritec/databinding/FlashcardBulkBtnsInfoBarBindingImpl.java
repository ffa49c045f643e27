/*
 * Keeps the bulk-action bar's texts in step with a DeckWithFlashcardsViewModel using a bit set of
 * dirty flags. Three observable fields of the model (numOfSelection, isSelectAllChecked,
 * isRestore) are registered as local fields 0 to 2. A change to one of them, a new model or a full
 * invalidation sets its bit and requests a rebind. executeBindings then takes a snapshot of the
 * flags and clears them. It reads only the values whose bits are set and writes the resulting
 * strings into the count texts, the select-all icon and the delete or restore icon and label.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FlashcardBulkBtnsInfoBarBindingImpl extends FlashcardBulkBtnsInfoBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: slots 6 to 13 hold views found by id,
        // while slots 0 to 5 hold the root and the tagged views whose text is bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deselect_all, 6);
        sViewsWithIds.put(R.id.buttons, 7);
        sViewsWithIds.put(R.id.select_all, 8);
        sViewsWithIds.put(R.id.select_all_text, 9);
        sViewsWithIds.put(R.id.move_to, 10);
        sViewsWithIds.put(R.id.move_to_icon, 11);
        sViewsWithIds.put(R.id.move_to_text, 12);
        sViewsWithIds.put(R.id.delete_or_restore, 13);
    }

    public FlashcardBulkBtnsInfoBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 14-slot array, one slot per view passed to the
        // base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FlashcardBulkBtnsInfoBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields (0 numOfSelection, 1 isSelectAllChecked, 2
        // isRestore); the slot indices must match sViewsWithIds and the layout tags, for example
        // slot 0 is the root infoMaster.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            );
        // These six views carry bound expressions and were tagged only so mapBindings could find
        // them, so their tags are cleared; setRootTag then records this binding on the root so a
        // later bind() on that view can find it.
        this.cardSelectedText.setTag(null);
        this.deleteOrRestoreIcon.setTag(null);
        this.deleteOrRestoreText.setTag(null);
        this.infoMaster.setTag(null);
        this.numberOfSelection.setTag(null);
        this.selectAllIcon.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound text, even before
        // a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit; each mask in executeBindings (0x19, 0x1a,
                // 0x1c) includes it, so all three groups of views are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is known; other ids return false so the caller can tell that
        // this layout lacks them.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.garritec.viewmodel.DeckWithFlashcardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.garritec.viewmodel.DeckWithFlashcardsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 marks the model reference as changed; it is in all three masks, so replacing
            // the model re-reads and re-registers all three observable fields.
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged informs observers of the bindable viewmodel property;
        // requestRebind schedules executeBindings instead of running it now.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateRegistration in executeBindings; a true
        // result makes the base class request a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelNumOfSelection((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewmodelIsSelectAllChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelIsRestore((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelNumOfSelection(androidx.databinding.ObservableInt ViewmodelNumOfSelection, int fieldId) {
        // Observable primitives report a new value with BR._all, so only that id sets bit 0x1; any
        // other field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsSelectAllChecked(androidx.databinding.ObservableBoolean ViewmodelIsSelectAllChecked, int fieldId) {
        // Same rule for isSelectAllChecked, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsRestore(androidx.databinding.ObservableBoolean ViewmodelIsRestore, int fieldId) {
        // Same rule for isRestore, using bit 0x4.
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
        // Takes the snapshot and clears the flags under the lock, so a field change that arrives
        // while views are being written sets fresh bits and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelNumOfSelectionCardSelectedTextIntString = null;
        java.lang.String viewmodelNumOfSelectionIntegerToString = null;
        androidx.databinding.ObservableInt viewmodelNumOfSelection = null;
        java.lang.String selectAllIconTextIsSelectAllCheckedIdFaCheckSquareIdFaSquare = null;
        androidx.databinding.ObservableBoolean viewmodelIsSelectAllChecked = null;
        int viewmodelNumOfSelectionGet = 0;
        androidx.databinding.ObservableBoolean viewmodelIsRestore = null;
        int isSelectAllCheckedIdFaCheckSquareIdFaSquare = 0;
        boolean isSelectAllChecked = false;
        java.lang.String deleteOrRestoreIconString = null;
        java.lang.String deleteOrRestoreTextString = null;
        boolean isRestore = false;

        com.garritec.viewmodel.DeckWithFlashcardsViewModel viewmodel = mViewmodel;

        // 0x1f covers all five dirty bits; when none is set, nothing is read from the model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is numOfSelection (0x1), model (0x8) or invalidate (0x10). Example:
            // numOfSelection set to 3 gives dirtyFlags 0x1, which passes 0x19 but not 0x1a or
            // 0x1c, so only the two count texts change, to the plural string for 3 and "3".
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.numOfSelection
                        viewmodelNumOfSelection = viewmodel.numOfSelection;
                    }
                    // Registers a listener on the current numOfSelection as local field 0,
                    // replacing any earlier one; with a null model the field is null and nothing
                    // is observed.
                    updateRegistration(0, viewmodelNumOfSelection);


                    // With no model or field the count stays 0, so the texts become "0" and the
                    // plural form for zero.
                    if (viewmodelNumOfSelection != null) {
                        // read viewmodel.numOfSelection.get()
                        viewmodelNumOfSelectionGet = viewmodelNumOfSelection.get();
                    }


                    // read android.content.res.Resources.getQuantityString(com.garritec.R.plurals.flashcard_selected, int)
                    viewmodelNumOfSelectionCardSelectedTextIntString = cardSelectedText.getResources().getQuantityString(R.plurals.flashcard_selected, viewmodelNumOfSelectionGet);
                    // read Integer.toString(int)
                    viewmodelNumOfSelectionIntegerToString = java.lang.Integer.toString(viewmodelNumOfSelectionGet);
            }
            // 0x1a is isSelectAllChecked (0x2), model or invalidate; registration as local field 1
            // follows the same replace rule as above.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.isSelectAllChecked
                        viewmodelIsSelectAllChecked = viewmodel.isSelectAllChecked;
                    }
                    updateRegistration(1, viewmodelIsSelectAllChecked);


                    if (viewmodelIsSelectAllChecked != null) {
                        // read viewmodel.isSelectAllChecked.get()
                        isSelectAllChecked = viewmodelIsSelectAllChecked.get();
                    }
                // A checked value picks fa_check_square, and an unchecked value or a missing model
                // picks fa_square; both strings are read from the select-all icon's resources.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(isSelectAllChecked) {
                            dirtyFlags |= 0x100L;
                        android.content.res.Resources selectAllIconAndroidContentResResources;
                        int selectAllIconIdFaCheckSquare;
                        // read selectAllIcon.getResources()
                        selectAllIconAndroidContentResResources = selectAllIcon.getResources();
                        // read com.garritec.R.string.fa_check_square
                        selectAllIconIdFaCheckSquare = R.string.fa_check_square;
                        // read selectAllIcon.getResources().getString(com.garritec.R.string.fa_check_square)
                        selectAllIconTextIsSelectAllCheckedIdFaCheckSquareIdFaSquare = selectAllIconAndroidContentResResources.getString(selectAllIconIdFaCheckSquare);
                    }
                    else {
                            dirtyFlags |= 0x80L;
                        android.content.res.Resources selectAllIconAndroidContentResResources2;
                        // read selectAllIcon.getResources()
                        selectAllIconAndroidContentResResources2 = selectAllIcon.getResources();
                        // read com.garritec.R.string.fa_square
                        isSelectAllCheckedIdFaCheckSquareIdFaSquare = R.string.fa_square;
                        // read selectAllIcon.getResources().getString(com.garritec.R.string.fa_square)
                        selectAllIconTextIsSelectAllCheckedIdFaCheckSquareIdFaSquare = selectAllIconAndroidContentResResources2.getString(isSelectAllCheckedIdFaCheckSquareIdFaSquare);
                    }
                }
            }
            // 0x1c is isRestore (0x4), model or invalidate; a false or missing isRestore selects
            // the delete label and icon, while true selects the restore ones.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.isRestore
                        viewmodelIsRestore = viewmodel.isRestore;
                    }
                    updateRegistration(2, viewmodelIsRestore);


                    if (viewmodelIsRestore != null) {
                        // read viewmodel.isRestore.get()
                        isRestore = viewmodelIsRestore.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(isRestore) {
                            dirtyFlags |= 0x440L;
                    }
                    else {
                            dirtyFlags |= 0x220L;
                    }
                }
                // read deleteOrRestoreText.getResources().getString(isRestore ? flashcard_bulk_restore : flashcard_bulk_delete)
                deleteOrRestoreTextString = deleteOrRestoreText.getResources().getString(isRestore ? R.string.flashcard_bulk_restore : R.string.flashcard_bulk_delete);
                // read deleteOrRestoreIcon.getResources().getString(isRestore ? fa_trash_restore : fa_delete)
                deleteOrRestoreIconString = deleteOrRestoreIcon.getResources().getString(isRestore ? R.string.fa_trash_restore : R.string.fa_delete);
            }
        }
        // Views are written only for the groups whose bits were set, using the values computed
        // above; a skipped group keeps its previous text.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectAllIcon, selectAllIconTextIsSelectAllCheckedIdFaCheckSquareIdFaSquare);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardSelectedText, viewmodelNumOfSelectionCardSelectedTextIntString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberOfSelection, viewmodelNumOfSelectionIntegerToString);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deleteOrRestoreIcon, deleteOrRestoreIconString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deleteOrRestoreText, deleteOrRestoreTextString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
