/*
 * Applies four nullable Boolean flags to a lecture topic row. The lock state sets the lock icon's
 * visibility, chapter expansion picks the chevron string for expandCollapseIcon, and the
 * current-playing and viewed flags together choose topicName's text color. Each setter ORs its own
 * bit into mDirtyFlags (0x1 locked, 0x2 expanded, 0x4 playing, 0x8 viewed, with 0x10 for a full
 * refresh) and requests a rebind. executeBindings takes the bits under the lock and updates only
 * the views whose inputs changed. No observable fields are watched, so values change only through
 * the setters.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class LectureTopicListAdapterBindingImpl extends LectureTopicListAdapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views are found by resource id at slots 4 to 7, and executeBindings does not
        // touch them.
        sViewsWithIds.put(R.id.chapter_item_layout, 4);
        sViewsWithIds.put(R.id.chapter_item_separator, 5);
        sViewsWithIds.put(R.id.chapter_name, 6);
        sViewsWithIds.put(R.id.topic_item_layout, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LectureTopicListAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root LinearLayout, 1 to 3 are the icons and topic name that
        // executeBindings updates, and 4 to 7 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LectureTopicListAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            );
        // The tags used to locate the views in slots 1 to 3 are cleared once the bindings array
        // exists.
        this.expandCollapseIcon.setTag(null);
        this.lockLectureIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topicName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x10 is in every mask executeBindings uses (0x11, 0x12,
                // 0x1C), so all three views are recomputed.
                mDirtyFlags = 0x10L;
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
        // Each known id goes to its typed setter; an unknown id returns false, and a non-Boolean
        // value throws ClassCastException.
        boolean variableSet = true;
        if (BR.isLectureLocked == variableId) {
            setIsLectureLocked((java.lang.Boolean) variable);
        }
        else if (BR.isChapterExpanded == variableId) {
            setIsChapterExpanded((java.lang.Boolean) variable);
        }
        else if (BR.isCurrentPlayingVideo == variableId) {
            setIsCurrentPlayingVideo((java.lang.Boolean) variable);
        }
        else if (BR.isLectureViewed == variableId) {
            setIsLectureViewed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLectureLocked(@Nullable java.lang.Boolean IsLectureLocked) {
        // Bit 0x1 only falls in the 0x11 mask, so changing the lock state touches the lock icon
        // alone.
        this.mIsLectureLocked = IsLectureLocked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLectureLocked);
        super.requestRebind();
    }
    @Override
    public void setIsChapterExpanded(@Nullable java.lang.Boolean IsChapterExpanded) {
        // Bit 0x2 belongs only to the 0x12 mask, so only the chevron text is recomputed.
        this.mIsChapterExpanded = IsChapterExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isChapterExpanded);
        super.requestRebind();
    }
    @Override
    public void setIsCurrentPlayingVideo(@Nullable java.lang.Boolean IsCurrentPlayingVideo) {
        // Bit 0x4 is in the 0x1C mask: the text color is recomputed because the playing state
        // takes priority over the viewed state.
        this.mIsCurrentPlayingVideo = IsCurrentPlayingVideo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isCurrentPlayingVideo);
        super.requestRebind();
    }
    @Override
    public void setIsLectureViewed(@Nullable java.lang.Boolean IsLectureViewed) {
        // Bit 0x8 is also in the 0x1C mask, because the viewed state decides the color whenever
        // the row is not the playing one.
        this.mIsLectureViewed = IsLectureViewed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isLectureViewed);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps a setter call made during this
            // pass from being lost, since it sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLectureLocked = mIsLectureLocked;
        int androidxDatabindingViewDataBindingSafeUnboxIsLectureLockedViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean isChapterExpanded = mIsChapterExpanded;
        java.lang.String isChapterExpandedResourcesGetStringIsChapterExpandedRIdFaChevronUpRIdFaChevronDown = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsCurrentPlayingVideo = false;
        java.lang.Boolean isCurrentPlayingVideo = mIsCurrentPlayingVideo;
        int androidxDatabindingViewDataBindingSafeUnboxIsLectureViewedTopicNameGetColorBlackTopicNameGetColorRadioButtonGray = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLectureLocked = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsChapterExpanded = false;
        java.lang.Boolean isLectureViewed = mIsLectureViewed;
        int isCurrentPlayingVideoTopicNameGetColorBlue_1976d2TopicNameGetColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLectureViewed = false;

        // A null or false lock state yields INVISIBLE, so the icon keeps its space; true yields
        // VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isLectureLocked)
                androidxDatabindingViewDataBindingSafeUnboxIsLectureLocked = androidx.databinding.ViewDataBinding.safeUnbox(isLectureLocked);

            if ((dirtyFlags & 0x11L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsLectureLocked) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(isLectureLocked) ? View.VISIBLE : View.INVISIBLE
            androidxDatabindingViewDataBindingSafeUnboxIsLectureLockedViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsLectureLocked) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Null counts as collapsed and shows the down chevron string.
        if ((dirtyFlags & 0x12L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isChapterExpanded)
                androidxDatabindingViewDataBindingSafeUnboxIsChapterExpanded = androidx.databinding.ViewDataBinding.safeUnbox(isChapterExpanded);

            if ((dirtyFlags & 0x12L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsChapterExpanded) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(isChapterExpanded) ? @string/fa_chevron_up : @string/fa_chevron_down
            isChapterExpandedResourcesGetStringIsChapterExpandedRIdFaChevronUpRIdFaChevronDown = ((androidxDatabindingViewDataBindingSafeUnboxIsChapterExpanded) ? (expandCollapseIcon.getResources().getString(R.string.fa_chevron_up)) : (expandCollapseIcon.getResources().getString(R.string.fa_chevron_down)));
        }
        if ((dirtyFlags & 0x1CL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isCurrentPlayingVideo)
                androidxDatabindingViewDataBindingSafeUnboxIsCurrentPlayingVideo = androidx.databinding.ViewDataBinding.safeUnbox(isCurrentPlayingVideo);

            if ((dirtyFlags & 0x1CL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsCurrentPlayingVideo) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        // Bit 0x80 exists only in the local copy and marks that the row is not
                        // playing; the next block relies on it, so this block must run first.
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // The viewed flag is read only when the row is not playing; otherwise its color would be
        // discarded anyway.
        if ((dirtyFlags & 0x80L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isLectureViewed)
                androidxDatabindingViewDataBindingSafeUnboxIsLectureViewed = androidx.databinding.ViewDataBinding.safeUnbox(isLectureViewed);

            if ((dirtyFlags & 0x80L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsLectureViewed) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(isLectureViewed) ? @color/black : @color/radio_button_gray
            androidxDatabindingViewDataBindingSafeUnboxIsLectureViewedTopicNameGetColorBlackTopicNameGetColorRadioButtonGray = ((androidxDatabindingViewDataBindingSafeUnboxIsLectureViewed) ? (getColorFromResource(topicName, R.color.black)) : (getColorFromResource(topicName, R.color.radio_button_gray)));
        }
        // Example: playing null and viewed true set 0x80, so the viewed branch yields black and
        // topicName turns black. Playing true skips the viewed read and yields blue_1976D2, while
        // viewed null or false gives radio_button_gray.
        if ((dirtyFlags & 0x1CL) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(isCurrentPlayingVideo) ? @color/blue_1976D2 : the isLectureViewed color
            isCurrentPlayingVideoTopicNameGetColorBlue_1976d2TopicNameGetColor = ((androidxDatabindingViewDataBindingSafeUnboxIsCurrentPlayingVideo) ? (getColorFromResource(topicName, R.color.blue_1976D2)) : (androidxDatabindingViewDataBindingSafeUnboxIsLectureViewedTopicNameGetColorBlackTopicNameGetColorRadioButtonGray));
        }

        // View writes happen after all values are computed, each gated by the same mask as its
        // computation.
        if ((dirtyFlags & 0x12L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandCollapseIcon, isChapterExpandedResourcesGetStringIsChapterExpandedRIdFaChevronUpRIdFaChevronDown);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.lockLectureIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLectureLockedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1CL) != 0) {

            // The int color was resolved by getColorFromResource against topicName, so it follows
            // that view's context and theme.
            this.topicName.setTextColor(isCurrentPlayingVideoTopicNameGetColorBlue_1976d2TopicNameGetColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
