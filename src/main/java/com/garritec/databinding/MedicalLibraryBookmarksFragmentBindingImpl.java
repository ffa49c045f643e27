/*
 * Concrete bookmarks binding. The constructor maps the inflated hierarchy into ten slots, with two
 * of them filled by the nested bindings of the included layouts. setVariable routes by BR id to
 * the two variable setters. Changes in observable slots 0 to 3 set bits 0x1 to 0x8 of mDirtyFlags,
 * and bit 0x10 marks a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all cascade to both nested bindings, so the three objects rebind and report
 * pending work as one unit. The nested bindings must be set as contained before the first
 * invalidateAll.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class MedicalLibraryBookmarksFragmentBindingImpl extends MedicalLibraryBookmarksFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the ten slots; setIncludes on slot 0 (the root) says that the include tagged
        // search_results_layout fills slot 1 and the one tagged search_recent_layout fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"search_results_layout", "search_recent_layout"},
            new int[] {1, 2},
            new int[] {R.layout.search_results_layout,
                R.layout.search_recent_layout});
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 3 to 9; for example, the RecyclerView id maps to slot 6, which
        // is later cast into bookmarkListRecyclerview.
        sViewsWithIds.put(R.id.searchViewLayout, 3);
        sViewsWithIds.put(R.id.searchView, 4);
        sViewsWithIds.put(R.id.closeButton, 5);
        sViewsWithIds.put(R.id.bookmark_list_recyclerview, 6);
        sViewsWithIds.put(R.id.no_bookmarks_view, 7);
        sViewsWithIds.put(R.id.no_bookmarks_title, 8);
        sViewsWithIds.put(R.id.no_bookmarks_message, 9);
    }

    public MedicalLibraryBookmarksFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 passed here must equal the highest slot used (9) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MedicalLibraryBookmarksFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 observable slots; every view without a mapped slot is passed as null, and each
        // cast's slot must match the tables above.
        super(bindingComponent, root, 4
            , null
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.garritec.databinding.SearchRecentLayoutBinding) bindings[2]
            , (com.garritec.databinding.SearchResultsLayoutBinding) bindings[1]
            , null
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , null
            , null
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.bookmarkLayout.setTag(null);
        // Marks each nested binding as belonging to this one, so rebind requests from the nested
        // binding are routed through this parent.
        setContainedBinding(this.bookmarkSearchRecentLayout);
        setContainedBinding(this.bookmarkSearchResultsView);
        setRootTag(root);
        // Runs after super has assigned the nested-binding fields, because invalidateAll calls
        // into both of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10L is flag 4, the catch-all bit; assigning it also drops any of bits 0x1 to
                // 0x8 that were already set.
                mDirtyFlags = 0x10L;
        }
        bookmarkSearchResultsView.invalidateAll();
        bookmarkSearchRecentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either nested binding also counts, so callers see one combined
            // answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bookmarkSearchResultsView.hasPendingBindings()) {
            return true;
        }
        if (bookmarkSearchRecentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable was not taken; a value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.isSelected == variableId) {
            setIsSelected((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.bookmarkSelectionCount == variableId) {
            setBookmarkSelectionCount((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable androidx.databinding.ObservableBoolean IsSelected) {
        // Only stores the reference, where getIsSelected reads it.
        this.mIsSelected = IsSelected;
    }

    @Override
    public void setBookmarkSelectionCount(@Nullable androidx.databinding.ObservableInt BookmarkSelectionCount) {
        // Only stores the reference, where getBookmarkSelectionCount reads it.
        this.mBookmarkSelectionCount = BookmarkSelectionCount;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The nested bindings receive the same owner, so LiveData inside the included layouts
        // follows this fragment's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bookmarkSearchResultsView.setLifecycleOwner(lifecycleOwner);
        bookmarkSearchRecentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot id to a handler: 0 is isSelected, 1 the recent layout, 2 the results
        // layout, 3 the count; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBookmarkSearchRecentLayout((com.garritec.databinding.SearchRecentLayoutBinding) object, fieldId);
            case 2 :
                return onChangeBookmarkSearchResultsView((com.garritec.databinding.SearchResultsLayoutBinding) object, fieldId);
            case 3 :
                return onChangeBookmarkSelectionCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsSelected(androidx.databinding.ObservableBoolean IsSelected, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; a change reported for a
        // single property id returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookmarkSearchRecentLayout(com.garritec.databinding.SearchRecentLayoutBinding BookmarkSearchRecentLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookmarkSearchResultsView(com.garritec.databinding.SearchResultsLayoutBinding BookmarkSearchResultsView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookmarkSelectionCount(androidx.databinding.ObservableInt BookmarkSelectionCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, starting clean at 0, a BR._all change in slot 3 leaves
                    // mDirtyFlags at 0x8, so hasPendingBindings then returns true.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Own flags are cleared first, then each nested binding runs its pending bindings in
            // the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bookmarkSearchResultsView);
        executeBindingsOn(bookmarkSearchRecentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): bookmarkSearchRecentLayout
        flag 2 (0x4L): bookmarkSearchResultsView
        flag 3 (0x8L): bookmarkSelectionCount
        flag 4 (0x10L): null
    flag mapping end*/
}
