/*
 * Keeps the visibility of three views in step with two observable flags of a
 * DeckSettingsViewModel. Setting the view model, calling invalidateAll, or a change reported by
 * either ObservableBoolean sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the object lock and recomputes only the views those bits
 * affect. Bit 0x1 stands for the edit-mode observable, 0x2 for the preset observable, 0x4 for the
 * view model variable and 0x8 for a full invalidation; higher bits only record which branch was
 * taken within one pass.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class DeckSettingsEditTextBindingImpl extends DeckSettingsEditTextBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with no binding expression are found by resource id and placed in slots 4 and 5 of
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dividerLineStart, 4);
        sViewsWithIds.put(R.id.dividerLineEnd, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeckSettingsEditTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 6 slots: slot 0 is the root ConstraintLayout, slots 4 and 5 come from
        // the id table, and the other slots are filled from the views' binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeckSettingsEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching ids 0 and 1 in onFieldChange;
        // the slot casts must match the order of the superclass constructor's parameters.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.deckSettingsField.setTag(null);
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.verticalDividerLine.setTag(null);
        // Links the root view to this binding, then schedules the first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone passes every 0xf and 0xe test in
                // executeBindings, so all three views get rebound.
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
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.deckSettingsViewModel == variableId) {
            setDeckSettingsViewModel((com.garritec.viewmodel.DeckSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeckSettingsViewModel(@Nullable com.garritec.viewmodel.DeckSettingsViewModel DeckSettingsViewModel) {
        this.mDeckSettingsViewModel = DeckSettingsViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both the 0xf and 0xe masks, so a new view model refreshes every
            // view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.deckSettingsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 for the edit-mode flag and 1
        // for the preset flag.
        switch (localFieldId) {
            case 0 :
                return onChangeDeckSettingsViewModelIsDeckSettingsEditModeOpened((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDeckSettingsViewModelIsPresetOpened((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeckSettingsViewModelIsDeckSettingsEditModeOpened(androidx.databinding.ObservableBoolean DeckSettingsViewModelIsDeckSettingsEditModeOpened, int fieldId) {
        // Only a whole-object change marks the binding dirty; returning true lets the base class
        // schedule a rebind, while any other field id returns false and nothing is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeckSettingsViewModelIsPresetOpened(androidx.databinding.ObservableBoolean DeckSettingsViewModelIsPresetOpened, int fieldId) {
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
        // Snapshotting and zeroing under the lock means a change that arrives during the pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean deckSettingsViewModelIsDeckSettingsEditModeOpened = null;
        androidx.databinding.ObservableBoolean deckSettingsViewModelIsPresetOpened = null;
        boolean deckSettingsViewModelIsPresetOpenedGet = false;
        boolean deckSettingsViewModelIsDeckSettingsEditModeOpenedGet = false;
        boolean presetAndEditModeOpened = false;
        int presetAndEditModeOpenedViewGONEViewVISIBLE = 0;
        int deckSettingsViewModelIsPresetOpenedGetViewGONEViewVISIBLE = 0;
        com.garritec.viewmodel.DeckSettingsViewModel deckSettingsViewModel = mDeckSettingsViewModel;

        if ((dirtyFlags & 0xfL) != 0) {



                if (deckSettingsViewModel != null) {
                    // read deckSettingsViewModel.isPresetOpened
                    deckSettingsViewModelIsPresetOpened = deckSettingsViewModel.isPresetOpened;
                }
                // Re-subscribes to the current observable, so later set calls on it reach
                // onChangeDeckSettingsViewModelIsPresetOpened; with a null view model the
                // registration is given null.
                updateRegistration(1, deckSettingsViewModelIsPresetOpened);


                if (deckSettingsViewModelIsPresetOpened != null) {
                    // read deckSettingsViewModel.isPresetOpened.get()
                    deckSettingsViewModelIsPresetOpenedGet = deckSettingsViewModelIsPresetOpened.get();
                }
            // Edit-mode-only changes (0x1) fall outside 0xe, so they never reach the divider
            // branch.
            if((dirtyFlags & 0xeL) != 0) {
                if(deckSettingsViewModelIsPresetOpenedGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Bit 0x200 marks the preset as open and gates the edit-mode read that follows.
            if((dirtyFlags & 0xfL) != 0) {
                if(deckSettingsViewModelIsPresetOpenedGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // For example, a preset-open value of true yields GONE for the divider and false
                // yields VISIBLE.
                if((dirtyFlags & 0xeL) != 0) {
                    // read deckSettingsViewModel.isPresetOpened.get() ? View.GONE : View.VISIBLE
                    deckSettingsViewModelIsPresetOpenedGetViewGONEViewVISIBLE = ((deckSettingsViewModelIsPresetOpenedGet) ? (View.GONE) : (View.VISIBLE));
                }
        }

        // the edit mode flag is only read while the preset is opened
        if ((dirtyFlags & 0x200L) != 0) {



                // When the view model is null, the observable stays null and its value stays
                // false.
                if (deckSettingsViewModel != null) {
                    // read deckSettingsViewModel.isDeckSettingsEditModeOpened
                    deckSettingsViewModelIsDeckSettingsEditModeOpened = deckSettingsViewModel.isDeckSettingsEditModeOpened;
                }
                updateRegistration(0, deckSettingsViewModelIsDeckSettingsEditModeOpened);


                if (deckSettingsViewModelIsDeckSettingsEditModeOpened != null) {
                    // read deckSettingsViewModel.isDeckSettingsEditModeOpened.get()
                    deckSettingsViewModelIsDeckSettingsEditModeOpenedGet = deckSettingsViewModelIsDeckSettingsEditModeOpened.get();
                }
        }

        // Trace: preset true and edit mode true give GONE; preset true and edit mode false give
        // VISIBLE; preset false gives VISIBLE whatever the edit mode.
        if ((dirtyFlags & 0xfL) != 0) {

                // read deckSettingsViewModel.isPresetOpened.get() ? deckSettingsViewModel.isDeckSettingsEditModeOpened.get() : false
                presetAndEditModeOpened = ((deckSettingsViewModelIsPresetOpenedGet) ? (deckSettingsViewModelIsDeckSettingsEditModeOpenedGet) : (false));
            if((dirtyFlags & 0xfL) != 0) {
                if(presetAndEditModeOpened) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (preset opened and edit mode opened) ? View.GONE : View.VISIBLE
                presetAndEditModeOpenedViewGONEViewVISIBLE = ((presetAndEditModeOpened) ? (View.GONE) : (View.VISIBLE));
        }
        // Also runs for a change to edit mode alone (0x1), since these two views depend on both
        // flags.
        if ((dirtyFlags & 0xfL) != 0) {

            this.deckSettingsField.setVisibility(presetAndEditModeOpenedViewGONEViewVISIBLE);
            this.editText.setVisibility(presetAndEditModeOpenedViewGONEViewVISIBLE);
        }
        // Runs only for the preset, view-model or invalidation bits, because the divider depends
        // on the preset flag alone.
        if ((dirtyFlags & 0xeL) != 0) {

            this.verticalDividerLine.setVisibility(deckSettingsViewModelIsPresetOpenedGetViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
