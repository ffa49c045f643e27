/*
 * Binds the eighteen-view variant of the notebook list layout to five view-model observables:
 * showRootLayout, isNotebookEmpty, isNoSearchResultsFound, isLoading and isSearchMode. Setting the
 * view model, or a change to any observable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes the bits, reads only the observables they touch, and combines them into
 * visibilities for the root-layout views, the create-note row, the empty-notebook panel, progress
 * and secondContainerBody. Low bits: 0x1 isNotebookEmpty, 0x2 showRootLayout, 0x4
 * isNoSearchResultsFound, 0x8 isLoading, 0x10 isSearchMode, 0x20 view model, 0x40 full
 * invalidation; higher bits are set during a pass to record which branch a condition took.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.viewmodel.MyNotebookListViewModelKotlin;

public class FragmentNotebookListBindingSw600dpImpl extends FragmentNotebookListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps views located by id to their slot in the bindings array; slots 0 to 8 hold the
        // views whose tags the constructor sets or clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchViewLayout, 9);
        sViewsWithIds.put(R.id.searchView, 10);
        sViewsWithIds.put(R.id.searchInfoBtn, 11);
        sViewsWithIds.put(R.id.dividerLine, 12);
        sViewsWithIds.put(R.id.createNewNote, 13);
        sViewsWithIds.put(R.id.createNoteIcon, 14);
        sViewsWithIds.put(R.id.notesList, 15);
        sViewsWithIds.put(R.id.empty_notebook_icon_right, 16);
        sViewsWithIds.put(R.id.empty_notebook_text_right, 17);
    }

    /**
     * Starts fully set; invalidateAll in the constructor replaces it with 0x40 before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentNotebookListBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: nine tagged views plus nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentNotebookListBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five observable slots match onFieldChange: 0 isNotebookEmpty, 1 showRootLayout, 2
        // isNoSearchResultsFound, 3 isLoading, 4 isSearchMode. Every view field of the base type
        // is filled here; none are null.
        super(bindingComponent, root, 5
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , (android.view.View) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (androidx.appcompat.widget.SearchView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[5]
            );
        // collapseView, draggableView and sliderView keep fixed string tags, so
        // View.findViewWithTag can still find them. The other tagged views have their tags
        // cleared, and the root gets the binding tag.
        this.collapseView.setTag("COLLAPSE_VIEW");
        this.createNewNoteLayout.setTag(null);
        this.draggableView.setTag("DRAGABLE_VIEW");
        this.emptyNotebookLayout.setTag(null);
        this.mainLayout.setTag(null);
        this.noteList.setTag(null);
        this.progress.setTag(null);
        this.secondContainerBody.setTag(null);
        this.sliderView.setTag("SLIDER_VIEW");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside every mask tested in executeBindings, so the first pass
                // computes every visibility.
                mDirtyFlags = 0x40L;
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
        // Only the viewmodel id is accepted; other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (BR.viewmodel == variableId) {
            setViewmodel((MyNotebookListViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable MyNotebookListViewModelKotlin Viewmodel) {
        // The field is assigned before bit 0x20 is set, so the scheduled pass sees the new view
        // model. 0x20 is in every mask, so all visibilities are recomputed.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the slots passed to updateRegistration; slot 2 holds an
        // ObservableField<Boolean> and the others hold an ObservableBoolean.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsNotebookEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelShowRootLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelIsNoSearchResultsFound((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelIsSearchMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsNotebookEmpty(androidx.databinding.ObservableBoolean ViewmodelIsNotebookEmpty, int fieldId) {
        // Only a whole-object change, BR._all, marks the bit; the same rule holds in each of the
        // five handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowRootLayout(androidx.databinding.ObservableBoolean ViewmodelShowRootLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsNoSearchResultsFound(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelIsNoSearchResultsFound, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableBoolean ViewmodelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsSearchMode(androidx.databinding.ObservableBoolean ViewmodelIsSearchMode, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a change made during this pass sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyNotebookListViewModelKotlin viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelShowRootLayout = null;
        boolean viewmodelShowRootLayoutGet = false;
        int viewmodelShowRootLayoutViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewmodelIsLoading = null;
        boolean viewmodelIsLoadingGet = false;
        int viewmodelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewmodelIsSearchMode = null;
        boolean viewmodelIsSearchModeGet = false;
        int viewmodelIsSearchModeViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewmodelIsNotebookEmpty = null;
        boolean viewmodelIsNotebookEmptyGet = false;
        boolean showSecondContainerBody = false;
        int secondContainerBodyVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelIsNoSearchResultsFound = null;
        boolean viewmodelIsNotebookEmptyOrNoSearchResultsFound = false;
        int emptyNotebookLayoutVisibility = 0;

        // 0x7f is any of the seven low bits, so this block covers the three observables that map
        // directly to views.
        if ((dirtyFlags & 0x7fL) != 0) {


            // showRootLayout feeds three outputs, each tested against its own mask: 0x62 for the
            // root-layout views, 0x63 for secondContainerBody (adds isNotebookEmpty), and 0x67 for
            // the empty-notebook panel (also adds isNoSearchResultsFound).
            if ((dirtyFlags & 0x67L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showRootLayout
                        viewmodelShowRootLayout = viewmodel.getShowRootLayout();
                    }
                    // Re-registering slot 1 moves the listener to the current observable; with a
                    // null view model the listener is dropped and the value stays false.
                    updateRegistration(1, viewmodelShowRootLayout);
                    if (viewmodelShowRootLayout != null) {
                        // read viewmodel.showRootLayout.get()
                        viewmodelShowRootLayoutGet = viewmodelShowRootLayout.get();
                    }
                // Records true as 0x1000, which later lets isNotebookEmpty be read for
                // secondContainerBody.
                if((dirtyFlags & 0x63L) != 0) {
                    if(viewmodelShowRootLayoutGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewmodelShowRootLayoutGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Records true as 0x100000, which later lets isNotebookEmpty be read for the
                // empty-notebook panel.
                if((dirtyFlags & 0x67L) != 0) {
                    if(viewmodelShowRootLayoutGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // For example, showRootLayout false gives GONE for collapseView, draggableView,
                // noteList and sliderView.
                if((dirtyFlags & 0x62L) != 0) {
                        // read viewmodel.showRootLayout.get() ? View.VISIBLE : View.GONE
                        viewmodelShowRootLayoutViewVISIBLEViewGONE = ((viewmodelShowRootLayoutGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }


            // isLoading, in slot 3, drives only progress: true shows it and false hides it.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLoading
                        viewmodelIsLoading = viewmodel.isLoading();
                    }
                    updateRegistration(3, viewmodelIsLoading);
                    if (viewmodelIsLoading != null) {
                        // read viewmodel.isLoading.get()
                        viewmodelIsLoadingGet = viewmodelIsLoading.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewmodelIsLoadingGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewmodel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewmodelIsLoadingViewVISIBLEViewGONE = ((viewmodelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // isSearchMode, in slot 4, drives only createNewNoteLayout, inverted: search mode true
            // hides the create-note row.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isSearchMode
                        viewmodelIsSearchMode = viewmodel.isSearchMode();
                    }
                    updateRegistration(4, viewmodelIsSearchMode);
                    if (viewmodelIsSearchMode != null) {
                        // read viewmodel.isSearchMode.get()
                        viewmodelIsSearchModeGet = viewmodelIsSearchMode.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewmodelIsSearchModeGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewmodel.isSearchMode.get() ? View.GONE : View.VISIBLE
                    viewmodelIsSearchModeViewGONEViewVISIBLE = ((viewmodelIsSearchModeGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // the notebook state is only read while the root layout is shown
        if ((dirtyFlags & 0x101000L) != 0) {

                // Either 0x1000 or 0x100000 means showRootLayout read true, so only then is
                // isNotebookEmpty fetched and registered in slot 0; otherwise its value stays
                // false.
                if (viewmodel != null) {
                    // read viewmodel.isNotebookEmpty
                    viewmodelIsNotebookEmpty = viewmodel.isNotebookEmpty();
                }
                updateRegistration(0, viewmodelIsNotebookEmpty);
                if (viewmodelIsNotebookEmpty != null) {
                    // read viewmodel.isNotebookEmpty.get()
                    viewmodelIsNotebookEmptyGet = viewmodelIsNotebookEmpty.get();
                }
            // Under 0x100000, a non-empty notebook sets 0x200, and that bit is the only path to
            // the isNoSearchResultsFound read below.
            if((dirtyFlags & 0x100000L) != 0) {
                if(viewmodelIsNotebookEmptyGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // With 0x1000 set, the body is shown only when the notebook is not empty.
            if((dirtyFlags & 0x1000L) != 0) {
                    // read !viewmodel.isNotebookEmpty.get()
                    showSecondContainerBody = !viewmodelIsNotebookEmptyGet;
            }
        }
        if ((dirtyFlags & 0x63L) != 0) {

                // read viewmodel.showRootLayout.get() ? !viewmodel.isNotebookEmpty.get() : false
                if (!viewmodelShowRootLayoutGet) {
                    // A false showRootLayout forces the body hidden, whatever isNotebookEmpty
                    // holds. Example: showRootLayout true and isNotebookEmpty false give VISIBLE;
                    // with isNotebookEmpty true the body is GONE.
                    showSecondContainerBody = false;
                }
            if((dirtyFlags & 0x63L) != 0) {
                if(showSecondContainerBody) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                secondContainerBodyVisibility = ((showSecondContainerBody) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x200L) != 0) {

                // Reached only when showRootLayout is true and the notebook is not empty.
                // safeUnbox turns a null Boolean, or a missing observable, into false.
                if (viewmodel != null) {
                    // read viewmodel.isNoSearchResultsFound
                    viewmodelIsNoSearchResultsFound = viewmodel.isNoSearchResultsFound();
                }
                updateRegistration(2, viewmodelIsNoSearchResultsFound);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isNoSearchResultsFound.get())
                viewmodelIsNotebookEmptyOrNoSearchResultsFound = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsNoSearchResultsFound != null ? viewmodelIsNoSearchResultsFound.get() : (java.lang.Boolean) null);
        }
        // An empty notebook alone is enough to show the panel, while a non-empty one keeps the
        // search result from above. Without 0x100000 the panel value is false.
        if ((dirtyFlags & 0x100000L) != 0) {
                // read viewmodel.isNotebookEmpty.get() ? true : viewmodel.isNoSearchResultsFound.get()
                if (viewmodelIsNotebookEmptyGet) {
                    viewmodelIsNotebookEmptyOrNoSearchResultsFound = true;
                }
        }
        else {
                viewmodelIsNotebookEmptyOrNoSearchResultsFound = false;
        }
        if ((dirtyFlags & 0x67L) != 0) {

                // Trace: showRootLayout true, isNotebookEmpty false and isNoSearchResultsFound
                // true give true, so emptyNotebookLayout is VISIBLE. Whenever showRootLayout is
                // false the result is GONE.
                if (!viewmodelShowRootLayoutGet) {
                    viewmodelIsNotebookEmptyOrNoSearchResultsFound = false;
                }
            if((dirtyFlags & 0x67L) != 0) {
                if(viewmodelIsNotebookEmptyOrNoSearchResultsFound) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                emptyNotebookLayoutVisibility = ((viewmodelIsNotebookEmptyOrNoSearchResultsFound) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // A view is updated only when a bit feeding its value is dirty, so an isLoading change
        // alone (0x8) touches progress and nothing else.
        if ((dirtyFlags & 0x62L) != 0) {
            this.collapseView.setVisibility(viewmodelShowRootLayoutViewVISIBLEViewGONE);
            this.draggableView.setVisibility(viewmodelShowRootLayoutViewVISIBLEViewGONE);
            this.noteList.setVisibility(viewmodelShowRootLayoutViewVISIBLEViewGONE);
            this.sliderView.setVisibility(viewmodelShowRootLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.createNewNoteLayout.setVisibility(viewmodelIsSearchModeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x67L) != 0) {
            this.emptyNotebookLayout.setVisibility(emptyNotebookLayoutVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.progress.setVisibility(viewmodelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            this.secondContainerBody.setVisibility(secondContainerBodyVisibility);
        }
    }
}
