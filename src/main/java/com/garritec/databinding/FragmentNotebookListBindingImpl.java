/*
 * Binds the seven-view variant of the notebook list layout to the view model's isLoading and
 * isMoveFromViewNotebook observables. Setting the view model, or a change to either observable,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits, re-reads only the affected observables, moves its listeners onto them, and sets visibility
 * on noteList, progress and searchViewLayout. Bits: 0x1 isMoveFromViewNotebook, 0x2 isLoading, 0x4
 * view model, 0x8 full invalidation.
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

public class FragmentNotebookListBindingImpl extends FragmentNotebookListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps views located by id to their slot in the bindings array; slots 0 to 3 hold the
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 4);
        sViewsWithIds.put(R.id.searchInfoBtn, 5);
        sViewsWithIds.put(R.id.notesList, 6);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentNotebookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNotebookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is for isMoveFromViewNotebook and slot 1 is for isLoading. Views absent from this
        // layout are passed as null, so collapseView, createNewNote, createNewNoteLayout,
        // createNoteIcon, dividerLine, draggableView, the three emptyNotebook fields,
        // secondContainerBody and sliderView stay null here.
        super(bindingComponent, root, 2
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (View) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , null
            , null
            );
        // Clears the tags that were used to find these views during mapping, then setRootTag gives
        // the root the binding's own tag so the binding can be retrieved from the view.
        this.mainLayout.setTag(null);
        this.noteList.setTag(null);
        this.progress.setTag(null);
        this.searchViewLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks 0xd and 0xe, so the next pass recomputes every bound
                // visibility.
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
        // Only the viewmodel variable is known; any other id returns false, and a value of the
        // wrong type fails the cast with ClassCastException.
        if (BR.viewmodel == variableId) {
            setViewmodel((MyNotebookListViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable MyNotebookListViewModelKotlin Viewmodel) {
        // The field is assigned before bit 0x4 is set, so the pass scheduled by requestRebind
        // reads the new view model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsMoveFromViewNotebook((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsMoveFromViewNotebook(androidx.databinding.ObservableBoolean ViewmodelIsMoveFromViewNotebook, int fieldId) {
        // An ObservableBoolean reports its changes with BR._all, the only id that marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableBoolean ViewmodelIsLoading, int fieldId) {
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
            // Flags are taken and reset under the lock, so a change that arrives while views are
            // being updated sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelIsLoadingGet = false;
        boolean viewmodelIsMoveFromViewNotebookGet = false;
        MyNotebookListViewModelKotlin viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelIsMoveFromViewNotebook = null;
        androidx.databinding.ObservableBoolean viewmodelIsLoading = null;

        // 0xd means full invalidation, a new view model, or an isMoveFromViewNotebook change.
        // Re-registering slot 0 moves the listener to the current observable, or drops it when
        // that is null, and the flag then stays false.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isMoveFromViewNotebook
                    viewmodelIsMoveFromViewNotebook = viewmodel.isMoveFromViewNotebook();
                }
                updateRegistration(0, viewmodelIsMoveFromViewNotebook);
                if (viewmodelIsMoveFromViewNotebook != null) {
                    // read viewmodel.isMoveFromViewNotebook.get()
                    viewmodelIsMoveFromViewNotebookGet = viewmodelIsMoveFromViewNotebook.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewmodelIsMoveFromViewNotebookGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Same test for isLoading, using bit 0x2 and slot 1.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.isLoading();
                }
                updateRegistration(1, viewmodelIsLoading);
                if (viewmodelIsLoading != null) {
                    // read viewmodel.isLoading.get()
                    viewmodelIsLoadingGet = viewmodelIsLoading.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewmodelIsLoadingGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // isLoading true gives noteList GONE and progress VISIBLE; false gives the reverse.
            this.noteList.setVisibility(((viewmodelIsLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            this.progress.setVisibility(((viewmodelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.searchViewLayout.setVisibility(((viewmodelIsMoveFromViewNotebookGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
}
