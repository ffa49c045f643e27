/*
 * Binds a Lecture, a videos-count string and an expanded flag to the lecture-system row. A 64-bit
 * dirty mask, read and written under the object's monitor, records what changed. Setters and
 * observable callbacks set bits and request a rebind, and executeBindings copies and clears the
 * mask, then updates only the views whose bits are set. The Lecture's observable isExpanded is
 * registered as local field 0, so toggling it later sets bit 0x1 through onFieldChange and swaps
 * the arrow glyph without resetting the Lecture.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.Lecture;

public class ItemPharmacyLectureSystemBindingImpl extends ItemPharmacyLectureSystemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only views without bound expressions are found by id; the bound views go to slots 1 to 3
        // through their tags.
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.new_or_updated_tag, 5);
        sViewsWithIds.put(R.id.topic_progress, 6);
    }
    /**
     * Root ConstraintLayout, kept so its tag can be cleared; no bound expressions target it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPharmacyLectureSystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 3 are the bound text views and 4 to 6 come from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPharmacyLectureSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the observable returned by lectureSystem.isExpanded().
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            );
        // Clears the tags on the root and the three bound views once they are mapped; the
        // id-mapped views keep theirs.
        this.expandArrow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topicName.setTag(null);
        this.videosCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the everything bit, and every mask tested in executeBindings includes
                // it, so the first pass sets all three texts.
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
        boolean variableSet = true;
        // Returns false for an unknown id so the caller can tell that this layout lacks that
        // variable.
        if (BR.lectureSystem == variableId) {
            setLectureSystem((com.garritec.bean.Lecture) variable);
        }
        else if (BR.isExpanded == variableId) {
            setIsExpanded((Boolean) variable);
        }
        else if (BR.videosCount == variableId) {
            setVideosCount((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLectureSystem(@Nullable Lecture LectureSystem) {
        this.mLectureSystem = LectureSystem;
        synchronized(this) {
            // Bit 0x2 falls inside masks 0x13 and 0x12, so a new Lecture refreshes both the arrow
            // and the topic name and re-registers the isExpanded observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lectureSystem);
        super.requestRebind();
    }
    public void setIsExpanded(@Nullable Boolean IsExpanded) {
        this.mIsExpanded = IsExpanded;
    }
    public void setVideosCount(@Nullable String VideosCount) {
        this.mVideosCount = VideosCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.videosCount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, holding lectureSystem.isExpanded().
        switch (localFieldId) {
            case 0 :
                return onChangeLectureSystemIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLectureSystemIsExpanded(androidx.databinding.ObservableBoolean LectureSystemIsExpanded, int fieldId) {
        // Only a whole-object change (BR._all) marks 0x1; that is the id an ObservableBoolean
        // reports when its value is set, so set() leads to a rebind.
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
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxLectureSystemIsExpandedExpandArrowAndroidStringFaChevronUpExpandArrowAndroidStringFaChevronDown = null;
        java.lang.String lectureSystemSubDivisionName = null;
        androidx.databinding.ObservableBoolean lectureSystemIsExpanded = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxLectureSystemIsExpanded = false;
        com.garritec.bean.Lecture lectureSystem = mLectureSystem;
        java.lang.String videosCount = mVideosCount;

        synchronized(this) {
            // Copying and clearing the mask together under the lock keeps a change made during
            // this pass from being lost; it sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: with only 0x8 set from setVideosCount, 0x8 & 0x13 and 0x8 & 0x12 are both 0, so
        // only the 0x18 block at the end runs and the count text alone is updated.
        if ((dirtyFlags & 0x13L) != 0) {



                if (lectureSystem != null) {
                    // read lectureSystem.isExpanded()
                    lectureSystemIsExpanded = lectureSystem.isExpanded();
                }
                // Re-registers slot 0 on every relevant pass. A null Lecture registers null, so no
                // old observable keeps triggering this row.
                updateRegistration(0, lectureSystemIsExpanded);


                if ((dirtyFlags & 0x13L) != 0) {
                    if(lectureSystemIsExpanded != null) {
                        // read lectureSystem.isExpanded().get()
                        androidxDatabindingViewDataBindingSafeUnboxLectureSystemIsExpanded = lectureSystemIsExpanded.get();
                    }


                    if((dirtyFlags & 0x13L) != 0) {
                        // A null observable leaves the flag false, so a missing Lecture shows the
                        // down chevron.
                        if(androidxDatabindingViewDataBindingSafeUnboxLectureSystemIsExpanded) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read safeUnbox(lectureSystem.isExpanded()) ? @string/fa_chevron_up : @string/fa_chevron_down
                    androidxDatabindingViewDataBindingSafeUnboxLectureSystemIsExpandedExpandArrowAndroidStringFaChevronUpExpandArrowAndroidStringFaChevronDown = ((androidxDatabindingViewDataBindingSafeUnboxLectureSystemIsExpanded) ? (expandArrow.getResources().getString(R.string.fa_chevron_up)) : (expandArrow.getResources().getString(R.string.fa_chevron_down)));
                }
                // Bit 0x1 alone (the observable toggled) skips this block, so the subdivision name
                // isn't re-read when only the arrow changes.
                if ((dirtyFlags & 0x12L) != 0) {



                        if (lectureSystem != null) {
                            // read lectureSystem.subDivisionName
                            lectureSystemSubDivisionName = lectureSystem.getSubDivisionName();
                        }
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandArrow, androidxDatabindingViewDataBindingSafeUnboxLectureSystemIsExpandedExpandArrowAndroidStringFaChevronUpExpandArrowAndroidStringFaChevronDown);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicName, lectureSystemSubDivisionName);
        }
        // Tested against the copied mask, so a value set during this pass shows up on the next
        // rebind.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videosCountText, videosCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: lectureSystem.isExpanded
        0x2L: lectureSystem
        0x4L: isExpanded
        0x8L: videosCount
        0x10L: everything
        0x20L: lectureSystem.isExpanded is false (fa_chevron_down)
        0x40L: lectureSystem.isExpanded is true (fa_chevron_up)
    */
}
