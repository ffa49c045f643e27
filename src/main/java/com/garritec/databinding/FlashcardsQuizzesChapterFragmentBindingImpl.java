/*
 * Drives the visibility of a list and a loading panel from one observable loading flag.
 * setIsLoading stores the flag, registers it as local field 0 and sets dirty bit 0x1. Later
 * changes to that same ObservableBoolean arrive through onFieldChange and set the same bit, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the object lock. It
 * then shows the loading panel and hides sectionRecyclerview while loading, or does the reverse.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FlashcardsQuizzesChapterFragmentBindingImpl extends FlashcardsQuizzesChapterFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by ID go to slots 3 to 6 of the bindings array, matching the casts passed to
        // the superclass. Slots 0 to 2 are filled from tagged views in the layout.
        sViewsWithIds.put(R.id.searchViewLayout, 3);
        sViewsWithIds.put(R.id.searchView, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.tvNoSearchResults, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FlashcardsQuizzesChapterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the total number of slots, indexes 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FlashcardsQuizzesChapterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the isLoading observable, which setIsLoading registers as field 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The mapping tags are cleared once each view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.sectionRecyclerview.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass sets both visibilities even if
        // setIsLoading is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since bit 0x2 on its own already passes the 0x3
                // mask in executeBindings.
                mDirtyFlags = 0x2L;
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
        if (BR.isLoading == variableId) {
            setIsLoading((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable androidx.databinding.ObservableBoolean IsLoading) {
        // Moves the change listener from any previously registered observable to this one; a null
        // argument leaves nothing registered.
        updateRegistration(0, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean IsLoading, int fieldId) {
        // ObservableBoolean reports a changed value with BR._all, so a set on the registered flag
        // lands here and marks bit 0x1. Any other field id is ignored and returns false, which
        // triggers no rebind.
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
        synchronized(this) {
            // Reading and clearing in one locked step means a change that arrives mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean IsLoading = mIsLoading;
        boolean IsLoadingGet = false;
        int sectionRecyclerviewIsLoadingInt1View = 0;
        int mboundView2IsLoadingInt8View20 = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null observable reads as false, so the list shows and the loading panel hides.
                if (IsLoading != null) {
                    // read isLoading.get()
                    IsLoadingGet = IsLoading.get();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(IsLoadingGet) {
                        // These extra bits only record which branch was taken, and they live in
                        // the local copy, not in mDirtyFlags.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read isLoading.get() ? View.GONE : View.VISIBLE
                sectionRecyclerviewIsLoadingInt1View = (IsLoadingGet) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read isLoading.get() ? View.VISIBLE : View.GONE
                mboundView2IsLoadingInt8View20 = (IsLoadingGet) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: isLoading true gives GONE for sectionRecyclerview and VISIBLE for mboundView2;
        // false gives the opposite.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(mboundView2IsLoadingInt8View20);
            this.sectionRecyclerview.setVisibility(sectionRecyclerviewIsLoadingInt1View);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
