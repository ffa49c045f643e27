/*
 * Drives the search-in-article bar from five nullable Boolean inputs: last index, first index,
 * root visibility, whether a search result exists and whether the user has typed. Each setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind. Later, executeBindings
 * takes and clears those bits under the object's lock and turns the inputs into plain booleans
 * with safeUnbox. It then updates only the views whose inputs changed: the root's visibility, both
 * navigation buttons' visibility and colour, and the result-count text's visibility. The
 * constructor ends with invalidateAll, so the first pass refreshes all of these views.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class LayoutSearchInArticleBarBindingImpl extends LayoutSearchInArticleBarBinding  {

    /**
     * No included layouts are bound here, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id, not by tag, each mapped to its slot in the array that mapBindings fills.
     * Slots 0 to 3 are taken by the root and the three views that executeBindings updates, so the
     * id-mapped views start at 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.divider_horizontal, 5);
        sViewsWithIds.put(R.id.match_case_check_box, 6);
    }
    /**
     * Root layout; its visibility follows isRootVisible.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree and fills a 7-slot array (the root, three tagged views
     * and three id-mapped views) before the private constructor casts each slot.
     */
    public LayoutSearchInArticleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutSearchInArticleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor declares. The two nulls stand for
        // views this layout does not have. The wide-screen variant fills those two slots with
        // containers and passes null for the first slot instead. Each cast throws
        // ClassCastException if the layout's view types no longer match.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , null
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once the views have been mapped, so the bound views no longer carry
        // binding tags.
        this.mboundView0.setTag(null);
        this.nextSearchButton.setTag(null);
        this.previousSearchButton.setTag(null);
        this.searchResultCountText.setTag(null);
        // Stores this binding on the root view, so a later bind call on that view can find it.
        setRootTag(root);
        // Schedules the first full pass, so the views reflect the inputs (all null, hence false)
        // before any setter runs.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing into them. Bit 0x20 is part of every mask that
     * executeBindings tests (0x21, 0x22, 0x28, 0x30, 0x34), so the next pass recomputes every view
     * and the per-input bits add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still set, that is, a rebind was requested but executeBindings has not
     * yet consumed it.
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
     * Routes a BR id to its typed setter and returns false for ids this layout does not declare,
     * so the caller can tell the value was ignored. A non-Boolean value for a known id makes the
     * cast throw ClassCastException. Null is accepted and later unboxes to false.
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
     * Every setter follows the same order: store the value, set its own bit under the lock, notify
     * listeners of the property, then request a rebind. Several calls before a pass merge into one
     * pass. For example, setIsLastIndex then setIsFirstIndex leave 0x9, and both button colours
     * refresh together.
     */
    public void setIsLastIndex(@Nullable java.lang.Boolean IsLastIndex) {
        this.mIsLastIndex = IsLastIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLastIndex);
        super.requestRebind();
    }
    public void setIsRootVisible(@Nullable java.lang.Boolean IsRootVisible) {
        this.mIsRootVisible = IsRootVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isRootVisible);
        super.requestRebind();
    }
    public void setHasSearchResult(@Nullable java.lang.Boolean HasSearchResult) {
        this.mHasSearchResult = HasSearchResult;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasSearchResult);
        super.requestRebind();
    }
    public void setIsFirstIndex(@Nullable java.lang.Boolean IsFirstIndex) {
        this.mIsFirstIndex = IsFirstIndex;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isFirstIndex);
        super.requestRebind();
    }
    public void setHasUserInput(@Nullable java.lang.Boolean HasUserInput) {
        this.mHasUserInput = HasUserInput;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hasUserInput);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count given to the base is 0), so there
     * is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step. A setter that runs after the clear sets
        // its bit again and schedules another pass, so its change is applied then.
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

        // These defaults are used only when their block is skipped, and in that case the view
        // update that would read them is skipped as well.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLastIndex = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasSearchResult = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasUserInput = false;
        int androidxDatabindingViewDataBindingSafeUnboxHasUserInputSafeUnboxHasSearchResultBooleanViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxHasUserInputBooleanViewVISIBLEViewGONE1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFirstIndex = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsRootVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsRootVisibleBooleanViewVISIBLEViewGONE = 0;

        // Mask 0x21 means isLastIndex changed or invalidate-all; the next button's colour update
        // below uses the same mask.
        if ((dirtyFlags & 0x21L) != 0) {
                // read IsLastIndex
                androidxDatabindingViewDataBindingSafeUnboxIsLastIndex = androidx.databinding.ViewDataBinding.safeUnbox(IsLastIndex);
        }
        // A null isRootVisible unboxes to false, so the root is GONE and takes no layout space
        // until a true value is set.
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
        // Mask 0x28 covers isFirstIndex and invalidate-all; it also gates the previous button's
        // colour update.
        if ((dirtyFlags & 0x28L) != 0) {
                // read IsFirstIndex
                androidxDatabindingViewDataBindingSafeUnboxIsFirstIndex = androidx.databinding.ViewDataBinding.safeUnbox(IsFirstIndex);
        }
        // Mask 0x34 joins hasUserInput, hasSearchResult and invalidate-all because the button
        // visibility depends on both inputs. hasUserInput is therefore read here even when only
        // hasSearchResult changed.
        if ((dirtyFlags & 0x34L) != 0) {
                // read HasUserInput
                androidxDatabindingViewDataBindingSafeUnboxHasUserInput = androidx.databinding.ViewDataBinding.safeUnbox(HasUserInput);
            // Mask 0x30 leaves out hasSearchResult, matching the count-text update, which depends
            // on hasUserInput alone.
            if((dirtyFlags & 0x30L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasUserInput) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Bit 0x2000 is set only when hasUserInput is true, so hasSearchResult is read below
            // only when the combined result can depend on it. The count-text visibility just after
            // this is computed before the hasUserInput local is reused.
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
        // Example: with hasUserInput true, setHasSearchResult(null) leaves flags 0x4. The 0x34
        // block reads true and sets 0x2000, the null result unboxes to false, and both buttons
        // become GONE. Bit 0x30 is clear, so the count text is left alone.
        if ((dirtyFlags & 0x2000L) != 0) {
                // read HasSearchResult
                androidxDatabindingViewDataBindingSafeUnboxHasSearchResult = androidx.databinding.ViewDataBinding.safeUnbox(HasSearchResult);
        }

        // From here on, the hasUserInput local holds hasUserInput && hasSearchResult. Anything
        // that needs hasUserInput alone must be computed above this point.
        if ((dirtyFlags & 0x34L) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(HasUserInput) ? androidx.databinding.ViewDataBinding.safeUnbox(HasSearchResult) : false
            androidxDatabindingViewDataBindingSafeUnboxHasUserInput = ((androidxDatabindingViewDataBindingSafeUnboxHasUserInput) ? (androidxDatabindingViewDataBindingSafeUnboxHasSearchResult) : (false));
            // A false hasUserInput short-circuits to false without reading hasSearchResult, so the
            // default false in that local is never the deciding value.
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

            // Only the root's visibility changes here; its children keep their own visibility.
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsRootVisibleBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Passes the next button and the unboxed isLastIndex to
            // setSearchResultNavigationButtonColor; null counts as false.
            com.garritec.adapters.MedicalLibraryBindingAdaptersKt.setSearchResultNavigationButtonColor(this.nextSearchButton, androidxDatabindingViewDataBindingSafeUnboxIsLastIndex);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Both buttons always share one visibility value, shown only when input and a result
            // exist together.
            this.nextSearchButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHasUserInputSafeUnboxHasSearchResultBooleanViewVISIBLEViewGONE);
            this.previousSearchButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHasUserInputSafeUnboxHasSearchResultBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The previous button receives isFirstIndex, which mirrors how the next button
            // receives isLastIndex.
            com.garritec.adapters.MedicalLibraryBindingAdaptersKt.setSearchResultNavigationButtonColor(this.previousSearchButton, androidxDatabindingViewDataBindingSafeUnboxIsFirstIndex);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The count text follows hasUserInput only, so it can be visible with no result while
            // the buttons stay GONE.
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
