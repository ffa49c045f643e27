/*
 * Keeps the recycler list and a progress bar in step with a deck view model. Setting the view
 * model, or a change in its observed list or loading flag, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes those bits under the lock and updates only the views they
 * affect. The list is visible only when it has items and loading is false, the progress bar
 * follows the loading flag, and the list contents go to the category adapter's setCategories.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class ListFlashCardByCategoryFragmentBindingImpl extends ListFlashCardByCategoryFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 3 to 5 of the bindings array. Slots 0 to 2 hold the root
        // frame, the progress bar and the recycler, as the private constructor casts them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchLinearlayout, 3);
        sViewsWithIds.put(R.id.search_icon, 4);
        sViewsWithIds.put(R.id.search_flashcard_view, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public ListFlashCardByCategoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots, one per view this binding keeps, and the private
        // constructor casts them into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListFlashCardByCategoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 is the view model's list and slot 1 its
        // loading flag, matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.listFlashcardCategoryRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view to this binding, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask executeBindings tests (0x17, 0x16 and 0x15), so it
                // forces each view update on the next pass. The assignment replaces any earlier
                // bits instead of adding to them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or an observed field has set a bit that executeBindings has not
            // yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id and returns false for an unknown id, so the caller can tell the
        // value was not applied.
        boolean variableSet = true;
        if (BR.deckWithFlashcardViewModel == variableId) {
            setDeckWithFlashcardViewModel((com.garritec.viewmodel.DeckWithFlashcardsViewModel) variable);
        }
        else if (BR.topFlashcardsCount == variableId) {
            setTopFlashcardsCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeckWithFlashcardViewModel(@Nullable com.garritec.viewmodel.DeckWithFlashcardsViewModel DeckWithFlashcardViewModel) {
        this.mDeckWithFlashcardViewModel = DeckWithFlashcardViewModel;
        synchronized(this) {
            // 0x4 is part of all three masks, so a new view model refreshes the list visibility,
            // the list contents and the progress bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.deckWithFlashcardViewModel);
        super.requestRebind();
    }
    public void setTopFlashcardsCount(@Nullable java.lang.Integer TopFlashcardsCount) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mTopFlashcardsCount = TopFlashcardsCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for the list and 1 for the loading
        // flag. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDeckWithFlashcardViewModelDeckWithFlashcardsList((androidx.databinding.ObservableList<com.garritec.viewmodel.DeckWithFlashCards>) object, fieldId);
            case 1 :
                return onChangeDeckWithFlashcardViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeckWithFlashcardViewModelDeckWithFlashcardsList(androidx.databinding.ObservableList<com.garritec.viewmodel.DeckWithFlashCards> DeckWithFlashcardViewModelDeckWithFlashcardsList, int fieldId) {
        // Only a BR._all notification sets the list bit 0x1 and returns true to request a rebind;
        // any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeckWithFlashcardViewModelLoading(androidx.databinding.ObservableBoolean DeckWithFlashcardViewModelLoading, int fieldId) {
        // 0x2 feeds the progress bar and list visibility masks but not 0x15, so a loading change
        // alone never resends the list to the adapter.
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
        // Copying and zeroing the flags under the lock means changes arriving during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.DeckWithFlashcardsViewModel deckWithFlashcardViewModel = mDeckWithFlashcardViewModel;
        androidx.databinding.ObservableBoolean deckWithFlashcardViewModelLoading = null;
        androidx.databinding.ObservableList<com.garritec.viewmodel.DeckWithFlashCards> deckWithFlashcardViewModelDeckWithFlashcardsList = null;
        boolean deckWithFlashcardsListNotEmpty = false;
        boolean deckWithFlashcardViewModelLoadingGet = false;
        int deckWithFlashcardViewModelLoadingViewVISIBLEViewGONE = 0;
        boolean notLoading = false;
        int listVisibility = 0;

        // 0x17 covers the list, loading, view model and full-refresh bits, since each can change
        // whether the list is shown.
        if ((dirtyFlags & 0x17L) != 0) {
                    if (deckWithFlashcardViewModel != null) {
                        deckWithFlashcardViewModelDeckWithFlashcardsList = deckWithFlashcardViewModel.deckWithFlashcardsList;
                    }
                    // Points observation slot 0 at the current list, or at nothing when there is
                    // no view model or no list.
                    updateRegistration(0, deckWithFlashcardViewModelDeckWithFlashcardsList);

                    // A null list counts as not empty, because isEmpty is asked only of a non-null
                    // list. With no view model, this flag ends up true.
                    deckWithFlashcardsListNotEmpty = !(deckWithFlashcardViewModelDeckWithFlashcardsList != null ? deckWithFlashcardViewModelDeckWithFlashcardsList.isEmpty() : false);
                if((dirtyFlags & 0x17L) != 0) {
                    // 0x100 marks that the loading flag is needed for the visibility test below;
                    // 0x80 marks the empty case, where that read is skipped.
                    if(deckWithFlashcardsListNotEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Loading is read here only when the loading, view model or full-refresh bit is
                // set, since only those require the progress bar to be redrawn.
                if ((dirtyFlags & 0x16L) != 0) {
                            if (deckWithFlashcardViewModel != null) {
                                deckWithFlashcardViewModelLoading = deckWithFlashcardViewModel.loading;
                            }
                            updateRegistration(1, deckWithFlashcardViewModelLoading);

                            if (deckWithFlashcardViewModelLoading != null) {
                                deckWithFlashcardViewModelLoadingGet = deckWithFlashcardViewModelLoading.get();
                            }
                    if((dirtyFlags & 0x16L) != 0) {
                        if(deckWithFlashcardViewModelLoadingGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // For example, loading true gives VISIBLE for the progress bar and false
                        // gives GONE.
                        deckWithFlashcardViewModelLoadingViewVISIBLEViewGONE = ((deckWithFlashcardViewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // Reads loading again when the list is non-empty, because the 0x16 block does not run when
        // only the list bit is set. For example, with flags 0x1 and a three-item list, notEmpty is
        // true and 0x100 is set, so loading is read here.
        if ((dirtyFlags & 0x100L) != 0) {
                    if (deckWithFlashcardViewModel != null) {
                        deckWithFlashcardViewModelLoading = deckWithFlashcardViewModel.loading;
                    }
                    updateRegistration(1, deckWithFlashcardViewModelLoading);

                    if (deckWithFlashcardViewModelLoading != null) {
                        deckWithFlashcardViewModelLoadingGet = deckWithFlashcardViewModelLoading.get();
                    }
            if((dirtyFlags & 0x16L) != 0) {
                if(deckWithFlashcardViewModelLoadingGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                notLoading = !deckWithFlashcardViewModelLoadingGet;
        }

        if ((dirtyFlags & 0x17L) != 0) {
                // the list is shown only when it has items and loading has finished
                boolean showList = deckWithFlashcardsListNotEmpty ? notLoading : false;
            if((dirtyFlags & 0x17L) != 0) {
                if(showList) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // For example, five items with loading false gives VISIBLE. Five items with
                // loading true, or an empty list, gives GONE.
                listVisibility = ((showList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x17L) != 0) {
                this.listFlashcardCategoryRecyclerView.setVisibility(listVisibility);
        }
        // 0x15 leaves out the loading bit. The list passed to setCategories may be null when there
        // is no view model or no list.
        if ((dirtyFlags & 0x15L) != 0) {
                com.garritec.recycleradapters.ListOfFlashcardsByCategoryAdapter.setCategories(this.listFlashcardCategoryRecyclerView, deckWithFlashcardViewModelDeckWithFlashcardsList);
        }
        // 0x16 leaves out the list bit, so edits to the list alone never touch the progress bar.
        if ((dirtyFlags & 0x16L) != 0) {
                this.mboundView1.setVisibility(deckWithFlashcardViewModelLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
