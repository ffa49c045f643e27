/*
 * Binds the wide-screen search-in-article bar using the same five nullable Boolean inputs, the
 * same dirty-bit scheme and the same view rules as the regular bar. It differs in the views it
 * maps: it has no divider, and it adds a search container and a result-count container. Setters
 * record a bit and request a rebind. executeBindings takes and clears the bits under the lock,
 * unboxes the inputs (null becomes false), and updates the root visibility, the navigation
 * buttons' visibility and colour, and the count text's visibility. The constructor ends with
 * invalidateAll, which forces one complete first pass.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class LayoutSearchInArticleBarBindingSw600dpImpl extends LayoutSearchInArticleBarBinding  {

    /**
     * This layout includes no other layouts, hence the null include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Four views are located by id into slots 4 to 7 of the array. Slots 0 to 3 belong to the root
     * and the three tagged views that executeBindings touches.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_container, 4);
        sViewsWithIds.put(R.id.search_view, 5);
        sViewsWithIds.put(R.id.match_case_check_box, 6);
        sViewsWithIds.put(R.id.search_result_count_container, 7);
    }
    /**
     * Outer layout whose visibility is driven by isRootVisible.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The slot count is 8 here, one more than the regular bar, because this layout maps two
     * containers and no divider.
     */
    public LayoutSearchInArticleBarBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutSearchInArticleBarBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base constructor. The first slot is null because this layout has
        // no divider, while the two container slots (4 and 7) are filled here and left null in the
        // regular bar. A view type change in the layout makes the matching cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , null
            , (android.widget.CheckBox) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags from the root and the tagged views now that the array holds
        // references to them.
        this.mboundView0.setTag(null);
        this.nextSearchButton.setTag(null);
        this.previousSearchButton.setTag(null);
        this.searchResultCountText.setTag(null);
        // Links this binding to the root view so binding lookups on that view return it.
        setRootTag(root);
        // Requests the first pass, in which every input still reads as false.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x20. Every update mask in executeBindings includes that
     * bit, so all five view updates run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports whether any change is still waiting for executeBindings.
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
     * Unknown ids return false and leave state untouched. Known ids cast the value to Boolean,
     * which throws for other types and accepts null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isLastIndex == variableId) {
            setIsLastIndex((java.lang.Boolean) variable);
        }
        else if (BR.isRootVisible == variableId) {
            setIsRootVisible((java.lang.Boolean) variable);
        }
        else if (BR.hasSearchResult == variableId) {
            setHasSearchResult((java.lang.Boolean) variable);
        }
        else if (BR.isFirstIndex == variableId) {
            setIsFirstIndex((java.lang.Boolean) variable);
        }
        else if (BR.hasUserInput == variableId) {
            setHasUserInput((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the lock is taken and read back in executeBindings after the
     * flags are swapped out. The bit set here makes that pass update the next button's colour.
     */
    public void setIsLastIndex(@Nullable java.lang.Boolean IsLastIndex) {
        this.mIsLastIndex = IsLastIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLastIndex);
        super.requestRebind();
    }
    /**
     * Bit 0x2 affects only the root visibility update.
     */
    public void setIsRootVisible(@Nullable java.lang.Boolean IsRootVisible) {
        this.mIsRootVisible = IsRootVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isRootVisible);
        super.requestRebind();
    }
    /**
     * Bit 0x4 alone still triggers the 0x34 block, because the buttons need hasUserInput to
     * combine with this value.
     */
    public void setHasSearchResult(@Nullable java.lang.Boolean HasSearchResult) {
        this.mHasSearchResult = HasSearchResult;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasSearchResult);
        super.requestRebind();
    }
    /**
     * Bit 0x8 affects only the previous button's colour update.
     */
    public void setIsFirstIndex(@Nullable java.lang.Boolean IsFirstIndex) {
        this.mIsFirstIndex = IsFirstIndex;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isFirstIndex);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in both 0x30 and 0x34, so it refreshes the count text and the buttons.
     */
    public void setHasUserInput(@Nullable java.lang.Boolean HasUserInput) {
        this.mHasUserInput = HasUserInput;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hasUserInput);
        super.requestRebind();
    }

    /**
     * With zero local fields registered, there are no observable field callbacks, so this always
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The swap happens under the same lock the setters use. Bits set after it are left for the
        // pass that the setter's own requestRebind schedules.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsLastIndex = mIsLastIndex;
        java.lang.Boolean IsRootVisible = mIsRootVisible;
        java.lang.Boolean HasSearchResult = mHasSearchResult;
        java.lang.Boolean IsFirstIndex = mIsFirstIndex;
        java.lang.Boolean HasUserInput = mHasUserInput;

        // Each default is consumed only when its block ran, because every view update is gated by
        // the mask of the block that computes its value.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLastIndex = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasSearchResult = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasUserInput = false;
        int androidxDatabindingViewDataBindingSafeUnboxHasUserInputSafeUnboxHasSearchResultBooleanViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxHasUserInputBooleanViewVISIBLEViewGONE1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFirstIndex = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsRootVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsRootVisibleBooleanViewVISIBLEViewGONE = 0;

        // Either a new isLastIndex or invalidate-all (0x21) refreshes the unboxed value for the
        // next button.
        if ((dirtyFlags & 0x21L) != 0) {
                // read IsLastIndex
                androidxDatabindingViewDataBindingSafeUnboxIsLastIndex = androidx.databinding.ViewDataBinding.safeUnbox(IsLastIndex);
        }
        // Null, like false, maps to GONE, so the bar is hidden until isRootVisible is explicitly
        // true.
        if ((dirtyFlags & 0x22L) != 0) {
                // read IsRootVisible
                androidxDatabindingViewDataBindingSafeUnboxIsRootVisible = androidx.databinding.ViewDataBinding.safeUnbox(IsRootVisible);
            if((dirtyFlags & 0x22L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsRootVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(IsRootVisible) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxIsRootVisibleBooleanViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsRootVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // isFirstIndex is unboxed under 0x28, the same mask that later recolours the previous
        // button.
        if ((dirtyFlags & 0x28L) != 0) {
                // read IsFirstIndex
                androidxDatabindingViewDataBindingSafeUnboxIsFirstIndex = androidx.databinding.ViewDataBinding.safeUnbox(IsFirstIndex);
        }
        // hasUserInput is needed both for the count text (mask 0x30) and for the combined button
        // test (mask 0x34), so it is read under the wider mask.
        if ((dirtyFlags & 0x34L) != 0) {
                // read HasUserInput
                androidxDatabindingViewDataBindingSafeUnboxHasUserInput = androidx.databinding.ViewDataBinding.safeUnbox(HasUserInput);
            if((dirtyFlags & 0x30L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasUserInput) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // The 0x2000 bit marks that hasUserInput is true, which is the only case where
            // hasSearchResult is read.
            if((dirtyFlags & 0x34L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasUserInput) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(HasUserInput) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxHasUserInputBooleanViewVISIBLEViewGONE1 = ((androidxDatabindingViewDataBindingSafeUnboxHasUserInput) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: hasUserInput true and hasSearchResult true leave 0x2000 set, the combined value
        // is true, and both buttons become VISIBLE. If hasUserInput is false, this read is skipped
        // and the buttons are GONE whatever hasSearchResult holds.
        if ((dirtyFlags & 0x2000L) != 0) {
                // read HasSearchResult
                androidxDatabindingViewDataBindingSafeUnboxHasSearchResult = androidx.databinding.ViewDataBinding.safeUnbox(HasSearchResult);
        }

        // The hasUserInput local is overwritten with the combined test. The count-text visibility
        // was already computed above from hasUserInput alone, so this order must be kept.
        if ((dirtyFlags & 0x34L) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(HasUserInput) ? androidx.databinding.ViewDataBinding.safeUnbox(HasSearchResult) : false
            androidxDatabindingViewDataBindingSafeUnboxHasUserInput = ((androidxDatabindingViewDataBindingSafeUnboxHasUserInput) ? (androidxDatabindingViewDataBindingSafeUnboxHasSearchResult) : (false));
            if((dirtyFlags & 0x34L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasUserInput) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // navigation buttons are shown only when there is input and a search result
            androidxDatabindingViewDataBindingSafeUnboxHasUserInputSafeUnboxHasSearchResultBooleanViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxHasUserInput) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Applies the root visibility only when isRootVisible changed or on invalidate-all.
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsRootVisibleBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Recolours the next button from isLastIndex through
            // setSearchResultNavigationButtonColor.
            com.garritec.adapters.MedicalLibraryBindingAdaptersKt.setSearchResultNavigationButtonColor(this.nextSearchButton, androidxDatabindingViewDataBindingSafeUnboxIsLastIndex);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Both buttons get the same visibility from the combined test.
            this.nextSearchButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHasUserInputSafeUnboxHasSearchResultBooleanViewVISIBLEViewGONE);
            this.previousSearchButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHasUserInputSafeUnboxHasSearchResultBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Recolours the previous button from isFirstIndex.
            com.garritec.adapters.MedicalLibraryBindingAdaptersKt.setSearchResultNavigationButtonColor(this.previousSearchButton, androidxDatabindingViewDataBindingSafeUnboxIsFirstIndex);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The count text depends only on hasUserInput, so it can stay visible when there is
            // input but no result.
            this.searchResultCountText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHasUserInputBooleanViewVISIBLEViewGONE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLastIndex
        flag 1 (0x2L): isRootVisible
        flag 2 (0x4L): hasSearchResult
        flag 3 (0x8L): isFirstIndex
        flag 4 (0x10L): hasUserInput
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): hasUserInput && hasSearchResult is false
        flag 7 (0x80L): hasUserInput && hasSearchResult is true
        flag 8 (0x100L): hasUserInput is false
        flag 9 (0x200L): hasUserInput is true
        flag 10 (0x400L): isRootVisible is false
        flag 11 (0x800L): isRootVisible is true
        flag 12 (0x1000L): hasUserInput is false, hasSearchResult not read
        flag 13 (0x2000L): hasUserInput is true, hasSearchResult read
    flag mapping end*/
}
