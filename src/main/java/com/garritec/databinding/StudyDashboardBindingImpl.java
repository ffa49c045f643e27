/*
 * Binds a StudyDashboardViewModel to the default study dashboard layout. The model's observable
 * flags decide whether the progress bar, deck list, search box, sorting button and an included
 * merge/move info bar are shown, and its filtered deck list goes to the deck adapter. Setting the
 * model, or a change in any observable it exposes, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits and recomputes only the views whose
 * masks match. The included info-bar binding shares this cycle: invalidation, the lifecycle owner,
 * pending checks and execution are all forwarded to it.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garritec.BR;
import com.garritec.viewmodel.StudyDashboardViewModel;

public class StudyDashboardBindingImpl extends StudyDashboardBinding  {

    /**
     * Eight bound slots in total; the include held by slot 2 (the FrameLayout) inflates
     * deck_merge_move_info_bar, and its binding is stored in slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so mapBindings locates views only through their binding tags, never by plain view
     * id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"deck_merge_move_info_bar"},
            new int[] {7},
            new int[] {com.garritec.R.layout.deck_merge_move_info_bar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Plain View at slot 5 whose visibility is always the inverse of the info bar's: VISIBLE when
     * the move/merge UI is off.
     */
    @NonNull
    private final android.view.View mboundView5;

    /**
     * mapBindings walks the root's view tree and fills an 8-entry array indexed by slot, which the
     * private constructor unpacks.
     */
    public StudyDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 tells the base class how many local observable ids (0 to 5) onFieldChange handles;
     * slots passed as null leave those base fields null in this layout, so code reading them must
     * expect null.
     */
    private StudyDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , null
            , null
            , null
            , null
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.garritec.databinding.DeckMergeMoveInfoBarBinding) bindings[7]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , null
            , null
            , null
            );
        // Clears the tag that mapBindings used to find each view, freeing the tag for other use.
        this.deckListView.setTag(null);
        // Links the included info-bar binding to this one so its changes report back here as local
        // id 0.
        setContainedBinding(this.deckMergeMoveInfoBar);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.progress.setTag(null);
        this.searchView.setTag(null);
        this.sortingBtn.setTag(null);
        this.studyDashboardMaster.setTag(null);
        setRootTag(root);
        // Forces a full first bind; this replaces the all-ones initial value of mDirtyFlags with
        // 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: any pending bits are replaced by 0x80, which every
                // mask in executeBindings contains, so every view is recomputed on the next pass.
                mDirtyFlags = 0x80L;
        }
        deckMergeMoveInfoBar.invalidateAll();
        // Schedules executeBindings instead of running it immediately, so several invalidations in
        // a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while this binding has any dirty bit or the included binding still has work of
        // its own.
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
        // Only BR.studyViewModel is accepted; any other id returns false, and a value of the wrong
        // type fails at the cast with a ClassCastException.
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
     * Bit 0x40 belongs to every recompute mask, so a new model, or null, makes every expression
     * re-read from it.
     */
    public void setStudyViewModel(@Nullable StudyDashboardViewModel StudyViewModel) {
        this.mStudyViewModel = StudyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Lets observers of this binding's own studyViewModel property hear about the replacement
        // before the rebind runs.
        notifyPropertyChanged(BR.studyViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included binding observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.deckMergeMoveInfoBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 included bar, 1
        // isLoading, 2 deck list, 3 showRootLayout, 4 isSortApplied, 5 showMoveMergeUI. Returning
        // true makes the base class request a rebind.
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
                return onChangeStudyViewModelIsSortApplied((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeStudyViewModelShowMoveMergeUI((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 appears in no recompute mask, but it keeps hasPendingBindings true until the next
     * pass, which calls executeBindingsOn for the bar in every case.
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
     * Each handler below reacts only to BR._all (a whole-object change) and sets its own bit; any
     * other property id is ignored and returns false.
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
    /**
     * Bit 0x4 makes the next pass hand the list to the adapter again.
     */
    private boolean onChangeStudyViewModelFilteredDeckBySubscriptionList(androidx.databinding.ObservableArrayList<com.garritec.bean.DecksBySubscription> StudyViewModelFilteredDeckBySubscriptionList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the deck list and its container.
     */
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
     * Bit 0x10 only affects the sorting button's text color.
     */
    private boolean onChangeStudyViewModelIsSortApplied(androidx.databinding.ObservableBoolean StudyViewModelIsSortApplied, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the info bar and the four views it swaps with.
     */
    private boolean onChangeStudyViewModelShowMoveMergeUI(androidx.databinding.ObservableBoolean StudyViewModelShowMoveMergeUI, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock so a change arriving mid-pass lands in
        // mDirtyFlags for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean studyViewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean studyViewModelIsLoading = null;
        int studyViewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean studyViewModelIsSortApplied = null;
        boolean studyViewModelIsSortAppliedGet = false;
        androidx.databinding.ObservableArrayList<com.garritec.bean.DecksBySubscription> studyViewModelFilteredDeckBySubscriptionList = null;
        int studyViewModelIsSortAppliedSortingBtnAcolorSortingBtnRadioButtonGray = 0;
        boolean studyViewModelShowRootLayoutGet = false;
        // The model is read once so the whole pass works from a single instance, even if
        // setStudyViewModel runs concurrently.
        com.garritec.viewmodel.StudyDashboardViewModel studyViewModel = mStudyViewModel;
        int studyViewModelShowRootLayoutViewVISIBLEViewGONE = 0;
        boolean studyViewModelShowMoveMergeUIGet = false;
        androidx.databinding.ObservableBoolean studyViewModelShowRootLayout = null;
        androidx.databinding.ObservableBoolean studyViewModelShowMoveMergeUI = null;
        int studyViewModelShowMoveMergeUIViewGONEViewVISIBLE = 0;
        int studyViewModelShowMoveMergeUIViewVISIBLEViewGONE = 0;

        // 0xfe is every bit except 0x1, so a change only in the included bar skips all view-model
        // reads.
        if ((dirtyFlags & 0xfeL) != 0) {


            // 0xc2 is isLoading (0x2) plus model set (0x40) plus invalidate (0x80); with a null
            // model or null observable, the value stays false and the progress bar goes GONE.
            if ((dirtyFlags & 0xc2L) != 0) {
                        if (studyViewModel != null) {
                            // read studyViewModel.isLoading
                            studyViewModelIsLoading = studyViewModel.isLoading;
                        }
                        // Moves local id 1 onto the current observable, or drops it when null, so
                        // later set() calls come back through onFieldChange.
                        updateRegistration(1, studyViewModelIsLoading);


                        if (studyViewModelIsLoading != null) {
                            // read studyViewModel.isLoading.get()
                            studyViewModelIsLoadingGet = studyViewModelIsLoading.get();
                        }
                // The 0x100/0x200 branch bits are ORed into the local copy only and never reach
                // mDirtyFlags.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(studyViewModelIsLoadingGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                        // read studyViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                        studyViewModelIsLoadingViewVISIBLEViewGONE = ((studyViewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: isSortApplied.set(true) gives bit 0x10, which matches 0xfe and 0xd0 but not
            // 0xc2, so only the color is recomputed (acolor) and the progress bar is left
            // untouched.
            if ((dirtyFlags & 0xd0L) != 0) {


                        if (studyViewModel != null) {
                            // read studyViewModel.isSortApplied
                            studyViewModelIsSortApplied = studyViewModel.isSortApplied;
                        }
                        updateRegistration(4, studyViewModelIsSortApplied);


                        if (studyViewModelIsSortApplied != null) {
                            // read studyViewModel.isSortApplied.get()
                            studyViewModelIsSortAppliedGet = studyViewModelIsSortApplied.get();
                        }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(studyViewModelIsSortAppliedGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                        // read studyViewModel.isSortApplied.get() ? @color/acolor : @color/radio_button_gray
                        studyViewModelIsSortAppliedSortingBtnAcolorSortingBtnRadioButtonGray = ((studyViewModelIsSortAppliedGet) ? (getColorFromResource(sortingBtn, com.garritec.R.color.acolor)) : (getColorFromResource(sortingBtn, com.garritec.R.color.radio_button_gray)));
            }
            // The list is only re-registered and passed on as-is; with a null model, the adapter
            // receives null.
            if ((dirtyFlags & 0xc4L) != 0) {


                        if (studyViewModel != null) {
                            // read studyViewModel.filteredDeckBySubscriptionList
                            studyViewModelFilteredDeckBySubscriptionList = studyViewModel.filteredDeckBySubscriptionList;
                        }
                        updateRegistration(2, studyViewModelFilteredDeckBySubscriptionList);
            }
            // 0xc8 covers showRootLayout; false or null gives GONE for both the deck list and
            // mboundView2.
            if ((dirtyFlags & 0xc8L) != 0) {


                        if (studyViewModel != null) {
                            // read studyViewModel.showRootLayout
                            studyViewModelShowRootLayout = studyViewModel.showRootLayout;
                        }
                        updateRegistration(3, studyViewModelShowRootLayout);


                        if (studyViewModelShowRootLayout != null) {
                            // read studyViewModel.showRootLayout.get()
                            studyViewModelShowRootLayoutGet = studyViewModelShowRootLayout.get();
                        }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(studyViewModelShowRootLayoutGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                        // read studyViewModel.showRootLayout.get() ? View.VISIBLE : View.GONE
                        studyViewModelShowRootLayoutViewVISIBLEViewGONE = ((studyViewModelShowRootLayoutGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // One boolean yields two opposite visibilities, which is why each branch sets two bits
            // (0xa000 or 0x5000).
            if ((dirtyFlags & 0xe0L) != 0) {


                        if (studyViewModel != null) {
                            // read studyViewModel.showMoveMergeUI
                            studyViewModelShowMoveMergeUI = studyViewModel.showMoveMergeUI;
                        }
                        updateRegistration(5, studyViewModelShowMoveMergeUI);


                        if (studyViewModelShowMoveMergeUI != null) {
                            // read studyViewModel.showMoveMergeUI.get()
                            studyViewModelShowMoveMergeUIGet = studyViewModelShowMoveMergeUI.get();
                        }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(studyViewModelShowMoveMergeUIGet) {
                            dirtyFlags |= 0xa000L;
                    }
                    else {
                            dirtyFlags |= 0x5000L;
                    }
                }
                        // read studyViewModel.showMoveMergeUI.get() ? View.GONE : View.VISIBLE
                        studyViewModelShowMoveMergeUIViewGONEViewVISIBLE = ((studyViewModelShowMoveMergeUIGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read studyViewModel.showMoveMergeUI.get() ? View.VISIBLE : View.GONE
                        studyViewModelShowMoveMergeUIViewVISIBLEViewGONE = ((studyViewModelShowMoveMergeUIGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The apply phase uses the same masks as the compute phase, so a view is written only when
        // a value it depends on was recomputed.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.deckListView.setVisibility(studyViewModelShowRootLayoutViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(studyViewModelShowRootLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Hands the possibly null list to the adapter's static setter for the deck
            // RecyclerView.
            com.garritec.recycleradapters.DecksBySubscriptionRecyclerAdapter.setSubscriptions(this.deckListView, studyViewModelFilteredDeckBySubscriptionList);
        }
        // Move/merge on: the bar is VISIBLE and mboundView5, the search view and the sorting
        // button are GONE; off: the reverse.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.deckMergeMoveInfoBar.getRoot().setVisibility(studyViewModelShowMoveMergeUIViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(studyViewModelShowMoveMergeUIViewGONEViewVISIBLE);
            this.searchView.setVisibility(studyViewModelShowMoveMergeUIViewGONEViewVISIBLE);
            this.sortingBtn.setVisibility(studyViewModelShowMoveMergeUIViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.progress.setVisibility(studyViewModelIsLoadingViewVISIBLEViewGONE);
        }
        // Example: after a full invalidate with a null model, isSortAppliedGet is false, so the
        // button gets radio_button_gray.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.sortingBtn.setTextColor(studyViewModelIsSortAppliedSortingBtnAcolorSortingBtnRadioButtonGray);
        }
        // Runs on every pass, whatever the flags, so the included bar flushes its own pending
        // bindings here.
        executeBindingsOn(deckMergeMoveInfoBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
