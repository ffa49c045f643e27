/*
 * Implements the parent-row binding by recording which variables changed in a bit mask and writing
 * only the affected views when executeBindings runs. Bit 0x1 marks count, 0x2 marks isExpanded,
 * 0x4 marks title and 0x8 marks a full refresh. The constructor sets 0x8 so the first pass writes
 * every view. Each setter stores its value, sets its bit under the object lock, notifies listeners
 * and requests a rebind. executeBindings then snapshots and clears the mask under the same lock,
 * builds the count label and chooses a chevron string for the expand state.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class AdapterTbsVideoDetailParentItemBindingImpl extends AdapterTbsVideoDetailParentItemBinding {

    /**
     * Both are null, so no included layouts and no id-only views are mapped; the four bound views
     * are found by mapBindings alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AdapterTbsVideoDetailParentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array. Index 0 is the root ConstraintLayout, 1 is
        // parentTitle, 2 is videoCount and 3 is expandCollapseChildView, which is the order the
        // casts below rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterTbsVideoDetailParentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view, which frees the tag slot on
        // these views.
        this.expandCollapseChildView.setTag(null);
        this.mainTitleLayout.setTag(null);
        this.parentTitle.setTag(null);
        this.videoCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the full-refresh bit remains. Every mask tested
                // in executeBindings (0x9, 0xa, 0xc) includes 0x8, so all three views are written.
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
        // Returns false for an unknown id so the caller can tell the variable was not set. A value
        // of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (BR.isExpanded == variableId) {
            setIsExpanded((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }
    @Override
    public void setIsExpanded(@Nullable Boolean IsExpanded) {
        this.mIsExpanded = IsExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isExpanded);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a setter that runs after this
            // point sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = mCount;
        java.lang.Boolean isExpanded = mIsExpanded;
        java.lang.String title = mTitle;
        java.lang.String countOfVideo = null;
        java.lang.String videoCountText = null;
        java.lang.String isExpandedStringExpanded = null;

        // 0x9 covers either a changed count or a full refresh.
        if ((dirtyFlags & 0x9L) != 0) {
                // plural label only for more than one video
                boolean pluralVideos = androidx.databinding.ViewDataBinding.safeUnbox(count) > 1;
            if((dirtyFlags & 0x9L) != 0) {
                if(pluralVideos) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            countOfVideo = pluralVideos ? (" videos") : (" video");

            // Concatenation uses the boxed count directly, for example 3 gives "(3 videos)", 1
            // gives "(1 video)" and null gives "(null video)".
            videoCountText = ("(") + count + countOfVideo + (")");
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // A null flag unboxes to false, so the collapsed chevron is shown.
                boolean isExpandedValue = androidx.databinding.ViewDataBinding.safeUnbox(isExpanded);
            if((dirtyFlags & 0xaL) != 0) {
                if(isExpandedValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Both strings are read from the target view's resources, so they follow the
                // view's current configuration.
                isExpandedStringExpanded = isExpandedValue ? this.expandCollapseChildView.getResources().getString(R.string.fa_chevron_up) : this.expandCollapseChildView.getResources().getString(R.string.fa_chevron_down);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandCollapseChildView, isExpandedStringExpanded);
        }
        // 0xc is a changed title or a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parentTitle, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoCount, videoCountText);
        }
    }
    /**
     * The all-ones start value never reaches executeBindings, because the constructor's
     * invalidateAll replaces it with 0x8 first.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
