/*
 * Binds the same deck settings screen as FragmentDeckSettingsBindingImpl. It uses an identical
 * 44-slot map, the same 14 included layouts and the same single expression, the loader's
 * visibility from the view model's isLoading. Setting the view model or flipping isLoading sets
 * dirty bits and requests a rebind. The pass then updates the listener and loader and runs every
 * included binding. Both classes extend FragmentDeckSettingsBinding, so code holding that type
 * gets either one with the same fields.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FragmentDeckSettingsBindingSw600dpImpl extends FragmentDeckSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes 14 layouts. Slot 2 gets the deck_settings_edit_text binding
        // and slots 3 to 15 each get a deck_settings_subitem binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(0, 
            new String[] {"deck_settings_edit_text", "deck_settings_subitem", "deck_settings_subitem", "deck_settings_subitem", "deck_settings_subitem", "deck_settings_subitem", "deck_settings_subitem", "deck_settings_subitem", "deck_settings_subitem", "deck_settings_subitem", "deck_settings_subitem", "deck_settings_subitem", "deck_settings_subitem", "deck_settings_subitem"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
            new int[] {R.layout.deck_settings_edit_text, R.layout.deck_settings_subitem, R.layout.deck_settings_subitem, R.layout.deck_settings_subitem, R.layout.deck_settings_subitem, R.layout.deck_settings_subitem, R.layout.deck_settings_subitem, R.layout.deck_settings_subitem, R.layout.deck_settings_subitem, R.layout.deck_settings_subitem, R.layout.deck_settings_subitem, R.layout.deck_settings_subitem, R.layout.deck_settings_subitem, R.layout.deck_settings_subitem});
        // The 28 id views sit in slots 16 to 43. The loader in slot 1 has no id entry and is
        // located through its binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.DivisionTextView, 16);
        sViewsWithIds.put(R.id.addEditDeckSettingsLayout, 17);
        sViewsWithIds.put(R.id.addPresetLayout, 18);
        sViewsWithIds.put(R.id.applyTextView, 19);
        sViewsWithIds.put(R.id.backTextView, 20);
        sViewsWithIds.put(R.id.closeButton, 21);
        sViewsWithIds.put(R.id.deckSettingsLayout, 22);
        sViewsWithIds.put(R.id.deckTextView, 23);
        sViewsWithIds.put(R.id.dividerLineEnd, 24);
        sViewsWithIds.put(R.id.dividerLineEndingDeck, 25);
        sViewsWithIds.put(R.id.dividerLineEndingGeneral, 26);
        sViewsWithIds.put(R.id.dividerLineEndingNewCards, 27);
        sViewsWithIds.put(R.id.dividerLineEndingReset, 28);
        sViewsWithIds.put(R.id.dividerLineEndingReview, 29);
        sViewsWithIds.put(R.id.dividerLineStart, 30);
        sViewsWithIds.put(R.id.dividerLineStartingDeck, 31);
        sViewsWithIds.put(R.id.dividerLineStartingGeneral, 32);
        sViewsWithIds.put(R.id.dividerLineStartingNewCards, 33);
        sViewsWithIds.put(R.id.dividerLineStartingReset, 34);
        sViewsWithIds.put(R.id.dividerLineStartingReview, 35);
        sViewsWithIds.put(R.id.editTextPreset, 36);
        sViewsWithIds.put(R.id.generalTextView, 37);
        sViewsWithIds.put(R.id.headerTextView, 38);
        sViewsWithIds.put(R.id.leftArrowIcon, 39);
        sViewsWithIds.put(R.id.newCardsTextView, 40);
        sViewsWithIds.put(R.id.orderListLayout, 41);
        sViewsWithIds.put(R.id.orderListRecyclerView, 42);
        sViewsWithIds.put(R.id.reviewTextView, 43);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The ProgressBar from slot 1. executeBindings changes only its visibility, driven by
     * isLoading.
     */
    @NonNull
    private final android.widget.ProgressBar loader;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDeckSettingsBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 slots: root, loader, 14 includes, 28 id views. This count must stay in step with both
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentDeckSettingsBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is declared, and it is index 0 for isLoading. Each slot is
        // cast in the superclass constructor's parameter order. A mismatched view type fails with
        // ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.garritec.databinding.DeckSettingsEditTextBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.garritec.databinding.DeckSettingsSubitemBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            , (com.garritec.databinding.DeckSettingsSubitemBinding) bindings[4]
            , (com.garritec.databinding.DeckSettingsSubitemBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (com.garritec.databinding.DeckSettingsSubitemBinding) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[38]
            , (com.garritec.databinding.DeckSettingsSubitemBinding) bindings[7]
            , (com.garritec.databinding.DeckSettingsSubitemBinding) bindings[8]
            , (com.garritec.databinding.DeckSettingsSubitemBinding) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[39]
            , (com.garritec.databinding.DeckSettingsSubitemBinding) bindings[10]
            , (com.garritec.databinding.DeckSettingsSubitemBinding) bindings[11]
            , (android.widget.TextView) bindings[40]
            , (com.garritec.databinding.DeckSettingsSubitemBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (com.garritec.databinding.DeckSettingsSubitemBinding) bindings[13]
            , (com.garritec.databinding.DeckSettingsSubitemBinding) bindings[14]
            , (android.widget.TextView) bindings[43]
            , (com.garritec.databinding.DeckSettingsSubitemBinding) bindings[15]
            );
        // Called after super has assigned the include fields. It makes this binding the container,
        // so requestRebind from an include is forwarded here.
        setContainedBinding(this.addEditDeckSettings);
        setContainedBinding(this.addNewPreset);
        setContainedBinding(this.easyBonus);
        setContainedBinding(this.easyInterval);
        setContainedBinding(this.goodInterval);
        setContainedBinding(this.ignoreAnswerGeneral);
        setContainedBinding(this.intervalModifier);
        setContainedBinding(this.lastUsed);
        setContainedBinding(this.maximumCards);
        setContainedBinding(this.maximumCardsReview);
        setContainedBinding(this.order);
        setContainedBinding(this.preset);
        setContainedBinding(this.reset);
        setContainedBinding(this.showAnswerTimeGeneral);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The loader's tag served only to locate it during mapping and is cleared like the root's.
        this.loader = (android.widget.ProgressBar) bindings[1];
        this.loader.setTag(null);
        // Attaches this binding to the root so it can be looked up from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Overwriting the flags is harmless because the pass's
                // 0x7 mask treats 0x4 as "re-read all".
                mDirtyFlags = 0x4L;
        }
        // Each include keeps separate dirty state and must be invalidated itself. The one
        // requestRebind after them covers all, since executeBindings runs them.
        addEditDeckSettings.invalidateAll();
        addNewPreset.invalidateAll();
        easyBonus.invalidateAll();
        easyInterval.invalidateAll();
        goodInterval.invalidateAll();
        ignoreAnswerGeneral.invalidateAll();
        intervalModifier.invalidateAll();
        lastUsed.invalidateAll();
        maximumCards.invalidateAll();
        maximumCardsReview.invalidateAll();
        order.invalidateAll();
        preset.invalidateAll();
        reset.invalidateAll();
        showAnswerTimeGeneral.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only this class's flags. The includes are then asked in order, and the
        // first pending one ends the check with true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addEditDeckSettings.hasPendingBindings()) {
            return true;
        }
        if (addNewPreset.hasPendingBindings()) {
            return true;
        }
        if (easyBonus.hasPendingBindings()) {
            return true;
        }
        if (easyInterval.hasPendingBindings()) {
            return true;
        }
        if (goodInterval.hasPendingBindings()) {
            return true;
        }
        if (ignoreAnswerGeneral.hasPendingBindings()) {
            return true;
        }
        if (intervalModifier.hasPendingBindings()) {
            return true;
        }
        if (lastUsed.hasPendingBindings()) {
            return true;
        }
        if (maximumCards.hasPendingBindings()) {
            return true;
        }
        if (maximumCardsReview.hasPendingBindings()) {
            return true;
        }
        if (order.hasPendingBindings()) {
            return true;
        }
        if (preset.hasPendingBindings()) {
            return true;
        }
        if (reset.hasPendingBindings()) {
            return true;
        }
        if (showAnswerTimeGeneral.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.deckSettingsViewModel. A wrong object type fails at the cast. Unknown
        // ids return false without touching state.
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
        // A null view model is allowed and ends with the loader GONE and no isLoading listener.
        this.mDeckSettingsViewModel = DeckSettingsViewModel;
        synchronized(this) {
            // OR preserves a pending isLoading bit. Either bit alone triggers the loader update.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of this binding before the rebind request.
        notifyPropertyChanged(BR.deckSettingsViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives every included binding the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        addEditDeckSettings.setLifecycleOwner(lifecycleOwner);
        addNewPreset.setLifecycleOwner(lifecycleOwner);
        easyBonus.setLifecycleOwner(lifecycleOwner);
        easyInterval.setLifecycleOwner(lifecycleOwner);
        goodInterval.setLifecycleOwner(lifecycleOwner);
        ignoreAnswerGeneral.setLifecycleOwner(lifecycleOwner);
        intervalModifier.setLifecycleOwner(lifecycleOwner);
        lastUsed.setLifecycleOwner(lifecycleOwner);
        maximumCards.setLifecycleOwner(lifecycleOwner);
        maximumCardsReview.setLifecycleOwner(lifecycleOwner);
        order.setLifecycleOwner(lifecycleOwner);
        preset.setLifecycleOwner(lifecycleOwner);
        reset.setLifecycleOwner(lifecycleOwner);
        showAnswerTimeGeneral.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the isLoading registration made in executeBindings. Any other field id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeDeckSettingsViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeckSettingsViewModelIsLoading(androidx.databinding.ObservableBoolean DeckSettingsViewModelIsLoading, int fieldId) {
        // An ObservableBoolean's set notifies with BR._all, so only that id marks bit 0x1.
        // Returning true lets the library schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under one lock. Bits set while the pass runs survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.DeckSettingsViewModel deckSettingsViewModel = mDeckSettingsViewModel;
        androidx.databinding.ObservableBoolean deckSettingsViewModelIsLoading = null;

        // Any of 0x1, 0x2 or 0x4 enters the block. For example, a fresh view model gives 0x2 & 0x7
        // = 0x2, so the loader is re-evaluated.
        if ((dirtyFlags & 0x7L) != 0) {
            if (deckSettingsViewModel != null) {
                deckSettingsViewModelIsLoading = deckSettingsViewModel.isLoading;
            }
            // Re-points listener slot 0 at the current isLoading, or clears it for null. A
            // replaced view model would otherwise keep notifying through its old field.
            updateRegistration(0, deckSettingsViewModelIsLoading);
            // Shown only for a non-null, true isLoading. Every other case hides it with GONE.
            this.loader.setVisibility(deckSettingsViewModelIsLoading != null && deckSettingsViewModelIsLoading.get() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Each included binding executes its pending bindings synchronously as part of this pass.
        executeBindingsOn(addEditDeckSettings);
        executeBindingsOn(addNewPreset);
        executeBindingsOn(easyBonus);
        executeBindingsOn(easyInterval);
        executeBindingsOn(goodInterval);
        executeBindingsOn(ignoreAnswerGeneral);
        executeBindingsOn(intervalModifier);
        executeBindingsOn(lastUsed);
        executeBindingsOn(maximumCards);
        executeBindingsOn(maximumCardsReview);
        executeBindingsOn(order);
        executeBindingsOn(preset);
        executeBindingsOn(reset);
        executeBindingsOn(showAnswerTimeGeneral);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deckSettingsViewModel.isLoading
        flag 1 (0x2L): deckSettingsViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
