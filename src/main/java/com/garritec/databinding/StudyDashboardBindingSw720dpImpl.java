/*
 * Binds a StudyDashboardViewModel to the wide-screen study dashboard layout. That layout has a
 * header and several id-only column views, and no sorting button. The model's observables control
 * the progress bar, deck list, header, included merge/move info bar and search view, and the
 * filtered deck list is passed to the deck adapter. Changes set bits in mDirtyFlags and request a
 * rebind; executeBindings clears them and recomputes only matching views. The search view depends
 * on two observables combined: it is shown only when showRootLayout is true and showMoveMergeUI is
 * false. Invalidation, the lifecycle owner, pending checks and execution are forwarded to the
 * included info-bar binding.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garritec.BR;
import com.garritec.viewmodel.StudyDashboardViewModel;

public class StudyDashboardBindingSw720dpImpl extends StudyDashboardBinding  {

    /**
     * 23 slots; the include inside the root (slot 0) inflates deck_merge_move_info_bar, and its
     * binding is stored in slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps 17 plain view ids to slots 6 to 22; mapBindings fills those slots by id, and no
     * expression here writes to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"deck_merge_move_info_bar"},
            new int[] {5},
            new int[] {com.garritec.R.layout.deck_merge_move_info_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.choose_deck, 6);
        sViewsWithIds.put(com.garritec.R.id.choose_deck_text, 7);
        sViewsWithIds.put(com.garritec.R.id.choose_deck_icon, 8);
        sViewsWithIds.put(com.garritec.R.id.new_cards, 9);
        sViewsWithIds.put(com.garritec.R.id.new_cards_text, 10);
        sViewsWithIds.put(com.garritec.R.id.new_cards_icon, 11);
        sViewsWithIds.put(com.garritec.R.id.learning, 12);
        sViewsWithIds.put(com.garritec.R.id.learning_text, 13);
        sViewsWithIds.put(com.garritec.R.id.learning_icon, 14);
        sViewsWithIds.put(com.garritec.R.id.to_review, 15);
        sViewsWithIds.put(com.garritec.R.id.to_review_text, 16);
        sViewsWithIds.put(com.garritec.R.id.to_review_icon, 17);
        sViewsWithIds.put(com.garritec.R.id.last_used, 18);
        sViewsWithIds.put(com.garritec.R.id.last_used_text, 19);
        sViewsWithIds.put(com.garritec.R.id.last_used_icon, 20);
        sViewsWithIds.put(com.garritec.R.id.action, 21);
        sViewsWithIds.put(com.garritec.R.id.action_text, 22);
    }

    /**
     * mapBindings fills a 23-entry array by slot from the root's view tree using both tables
     * above.
     */
    public StudyDashboardBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 is the count of local observable ids (0 to 4); unlike the default layout, only the
     * sorting-button slot is null, and isSortApplied is never observed.
     */
    private StudyDashboardBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.garritec.databinding.DeckMergeMoveInfoBarBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            , null
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            );
        // Clears the binding tags mapBindings relied on for the views that expressions update.
        this.deckListView.setTag(null);
        // Links the included info bar so its changes report back as local id 0.
        setContainedBinding(this.deckMergeMoveInfoBar);
        this.header.setTag(null);
        this.progress.setTag(null);
        this.searchView.setTag(null);
        this.studyDashboardMaster.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x40 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x40 is in every recompute mask, so every bound view is
                // rewritten on the next pass.
                mDirtyFlags = 0x40L;
        }
        deckMergeMoveInfoBar.invalidateAll();
        // Asks for an executeBindings pass later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work from this binding's flags or from the included bar.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deckMergeMoveInfoBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.studyViewModel is recognised; other ids return false, and a wrong type fails at
        // the cast.
        boolean variableSet = true;
        if (BR.studyViewModel == variableId) {
            setStudyViewModel((StudyDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is the model bit in this layout (0x40 is invalidate), and it is in every recompute
     * mask.
     */
    public void setStudyViewModel(@Nullable StudyDashboardViewModel StudyViewModel) {
        this.mStudyViewModel = StudyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.studyViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bar follows the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.deckMergeMoveInfoBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 included bar, 1 isLoading, 2 deck list, 3 showRootLayout, 4
        // showMoveMergeUI; true causes the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDeckMergeMoveInfoBar((com.garritec.databinding.DeckMergeMoveInfoBarBinding) object, fieldId);
            case 1 :
                return onChangeStudyViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeStudyViewModelFilteredDeckBySubscriptionList((androidx.databinding.ObservableArrayList<com.garritec.bean.DecksBySubscription>) object, fieldId);
            case 3 :
                return onChangeStudyViewModelShowRootLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeStudyViewModelShowMoveMergeUI((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is in no recompute mask; it only keeps the binding pending until executeBindingsOn
     * runs for the bar.
     */
    private boolean onChangeDeckMergeMoveInfoBar(com.garritec.databinding.DeckMergeMoveInfoBarBinding DeckMergeMoveInfoBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all and sets its own bit (0x2, 0x4, 0x8, 0x10); any other
     * property id returns false.
     */
    private boolean onChangeStudyViewModelIsLoading(androidx.databinding.ObservableBoolean StudyViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudyViewModelFilteredDeckBySubscriptionList(androidx.databinding.ObservableArrayList<com.garritec.bean.DecksBySubscription> StudyViewModelFilteredDeckBySubscriptionList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudyViewModelShowRootLayout(androidx.databinding.ObservableBoolean StudyViewModelShowRootLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 affects both the info bar and, through the combined value, the search view.
     */
    private boolean onChangeStudyViewModelShowMoveMergeUI(androidx.databinding.ObservableBoolean StudyViewModelShowMoveMergeUI, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock so updates made during this pass schedule a later pass
        // instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean studyViewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean studyViewModelIsLoading = null;
        int studyViewModelIsLoadingViewVISIBLEViewGONE = 0;
        int studyViewModelShowMoveMergeUIGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean studyViewModelShowMoveMergeUI = null;
        boolean studyViewModelShowMoveMergeUIGet = false;
        androidx.databinding.ObservableArrayList<com.garritec.bean.DecksBySubscription> studyViewModelFilteredDeckBySubscriptionList = null;
        boolean notStudyViewModelShowMoveMergeUIGet = false;
        boolean studyViewModelShowRootLayoutGetNotStudyViewModelShowMoveMergeUIGetBooleanFalse = false;
        boolean studyViewModelShowRootLayoutGet = false;
        // Read once so every expression in this pass sees the same model.
        com.garritec.viewmodel.StudyDashboardViewModel studyViewModel = mStudyViewModel;
        int studyViewModelShowRootLayoutViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean studyViewModelShowRootLayout = null;
        int searchViewVisibility = 0;

        // 0x7e is every bit except the included-bar bit 0x1.
        if ((dirtyFlags & 0x7eL) != 0) {


            // 0x62 is isLoading, model or invalidate; a null model or observable leaves false, so
            // the progress bar is GONE.
            if ((dirtyFlags & 0x62L) != 0) {
                        if (studyViewModel != null) {
                            // read studyViewModel.isLoading
                            studyViewModelIsLoading = studyViewModel.isLoading;
                        }
                        // Points local id 1 at the current observable, or clears it when null.
                        updateRegistration(1, studyViewModelIsLoading);


                        if (studyViewModelIsLoading != null) {
                            // read studyViewModel.isLoading.get()
                            studyViewModelIsLoadingGet = studyViewModelIsLoading.get();
                        }
                if((dirtyFlags & 0x62L) != 0) {
                    if(studyViewModelIsLoadingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                        // read studyViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                        studyViewModelIsLoadingViewVISIBLEViewGONE = ((studyViewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The list is only re-registered and passed to the adapter unchanged, possibly null.
            if ((dirtyFlags & 0x64L) != 0) {


                        if (studyViewModel != null) {
                            // read studyViewModel.filteredDeckBySubscriptionList
                            studyViewModelFilteredDeckBySubscriptionList = studyViewModel.filteredDeckBySubscriptionList;
                        }
                        updateRegistration(2, studyViewModelFilteredDeckBySubscriptionList);
            }
            // 0x78 adds showMoveMergeUI (0x10) to showRootLayout's bits, because the search view
            // needs showRootLayout re-read whenever either changes.
            if ((dirtyFlags & 0x78L) != 0) {


                        if (studyViewModel != null) {
                            // read studyViewModel.showRootLayout
                            studyViewModelShowRootLayout = studyViewModel.showRootLayout;
                        }
                        updateRegistration(3, studyViewModelShowRootLayout);


                        if (studyViewModelShowRootLayout != null) {
                            // read studyViewModel.showRootLayout.get()
                            studyViewModelShowRootLayoutGet = studyViewModelShowRootLayout.get();
                        }
                if((dirtyFlags & 0x78L) != 0) {
                    // Bit 0x400 marks showRootLayout as true and enables the showMoveMergeUI read
                    // further down.
                    if(studyViewModelShowRootLayoutGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // 0x68 excludes 0x10, so a change in showMoveMergeUI alone does not rewrite the
                // deck list or header.
                if((dirtyFlags & 0x68L) != 0) {
                    if(studyViewModelShowRootLayoutGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        // read studyViewModel.showRootLayout.get() ? View.VISIBLE : View.GONE
                        studyViewModelShowRootLayoutViewVISIBLEViewGONE = ((studyViewModelShowRootLayoutGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // 0x70 covers showMoveMergeUI, model and invalidate; only the info bar's visibility is
            // derived here.
            if ((dirtyFlags & 0x70L) != 0) {


                        if (studyViewModel != null) {
                            // read studyViewModel.showMoveMergeUI
                            studyViewModelShowMoveMergeUI = studyViewModel.showMoveMergeUI;
                        }
                        updateRegistration(4, studyViewModelShowMoveMergeUI);


                        if (studyViewModelShowMoveMergeUI != null) {
                            // read studyViewModel.showMoveMergeUI.get()
                            studyViewModelShowMoveMergeUIGet = studyViewModelShowMoveMergeUI.get();
                        }
                if((dirtyFlags & 0x70L) != 0) {
                    if(studyViewModelShowMoveMergeUIGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                        // read studyViewModel.showMoveMergeUI.get() ? View.VISIBLE : View.GONE
                        studyViewModelShowMoveMergeUIGetViewVISIBLEViewGONE = ((studyViewModelShowMoveMergeUIGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // showMoveMergeUI is only needed for the search view while showRootLayout is true
        if ((dirtyFlags & 0x400L) != 0) {

                // Example: showRootLayout changes alone (0x8); 0x70 did not match, so
                // showMoveMergeUI was not read above and is read here instead, under the same
                // local id 4.
                if (studyViewModel != null) {
                    // read studyViewModel.showMoveMergeUI
                    studyViewModelShowMoveMergeUI = studyViewModel.showMoveMergeUI;
                }
                updateRegistration(4, studyViewModelShowMoveMergeUI);


                if (studyViewModelShowMoveMergeUI != null) {
                    // read studyViewModel.showMoveMergeUI.get()
                    studyViewModelShowMoveMergeUIGet = studyViewModelShowMoveMergeUI.get();
                }
            // The branch bits go into the local copy only and are not written back to mDirtyFlags.
            if((dirtyFlags & 0x70L) != 0) {
                if(studyViewModelShowMoveMergeUIGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read !studyViewModel.showMoveMergeUI.get()
                notStudyViewModelShowMoveMergeUIGet = !studyViewModelShowMoveMergeUIGet;
        }
        // Example: showRootLayout true and showMoveMergeUI false give true, so VISIBLE;
        // showRootLayout false gives false without consulting showMoveMergeUI, so GONE.
        if ((dirtyFlags & 0x78L) != 0) {

                // read studyViewModel.showRootLayout.get() ? !studyViewModel.showMoveMergeUI.get() : false
                studyViewModelShowRootLayoutGetNotStudyViewModelShowMoveMergeUIGetBooleanFalse = ((studyViewModelShowRootLayoutGet) ? (notStudyViewModelShowMoveMergeUIGet) : (false));
                if((dirtyFlags & 0x78L) != 0) {
                    if(studyViewModelShowRootLayoutGetNotStudyViewModelShowMoveMergeUIGetBooleanFalse) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                        // read (studyViewModel.showRootLayout.get() ? !studyViewModel.showMoveMergeUI.get() : false) ? View.VISIBLE : View.GONE
                        searchViewVisibility = ((studyViewModelShowRootLayoutGetNotStudyViewModelShowMoveMergeUIGetBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The deck list and header share showRootLayout's visibility.
        if ((dirtyFlags & 0x68L) != 0) {

            this.deckListView.setVisibility(studyViewModelShowRootLayoutViewVISIBLEViewGONE);
            this.header.setVisibility(studyViewModelShowRootLayoutViewVISIBLEViewGONE);
        }
        // The adapter's static setter receives the list for the deck RecyclerView.
        if ((dirtyFlags & 0x64L) != 0) {

            com.garritec.recycleradapters.DecksBySubscriptionRecyclerAdapter.setSubscriptions(this.deckListView, studyViewModelFilteredDeckBySubscriptionList);
        }
        // Only the info bar follows showMoveMergeUI directly here; the search view gets its value
        // from the combined expression.
        if ((dirtyFlags & 0x70L) != 0) {

            this.deckMergeMoveInfoBar.getRoot().setVisibility(studyViewModelShowMoveMergeUIGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.progress.setVisibility(studyViewModelIsLoadingViewVISIBLEViewGONE);
        }
        // Written whenever either input to the combined expression was recomputed.
        if ((dirtyFlags & 0x78L) != 0) {

            this.searchView.setVisibility(searchViewVisibility);
        }
        // Always run so the included bar applies its own pending changes in this same pass.
        executeBindingsOn(deckMergeMoveInfoBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
