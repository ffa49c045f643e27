/*
 * Binds a lecture row: two CustomTextViews show a lecture's sub-division and level-2 division
 * names, or highlighted Spanned versions of them, and six more views are exposed as typed
 * superclass fields. Each of six setters stores its value, sets its own dirty bit under the lock,
 * notifies observers and requests a rebind; executeBindings then snapshots the flags and values,
 * writes the lecture's names when the lecture or whole-layout bit is set, and applies highlighted
 * text when any bit is set. setVariable routes values by BR id to those setters, which is how
 * layouts or adapters feed the row.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class LectureItemViewBindingImpl extends LectureItemViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 3 because tvSystemName and tvTitle take slots 1 and 2; being written by
        // bindings, they are found by their tags, not through this map.
        sViewsWithIds.put(R.id.layoutNewOrUpdatedTag, 3);
        sViewsWithIds.put(R.id.tvNew, 4);
        sViewsWithIds.put(R.id.tvNotes, 5);
        sViewsWithIds.put(R.id.tvStats, 6);
        sViewsWithIds.put(R.id.tvStatusIcon, 7);
        sViewsWithIds.put(R.id.tvUpdated, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LectureItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root at 0, tvSystemName and tvTitle at 1 and 2, six id-mapped views at 3 to
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LectureItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: bindings[1] and bindings[2] go in seventh and
        // eighth position, so the indices must be kept in step with the tags.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            );
        // Clears the tags used to locate these two bound views.
        this.tvSystemName.setTag(null);
        this.tvTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, the whole-layout bit; it lies inside both masks in
                // executeBindings, so a full invalidate rewrites the names and the highlights.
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
        // Each branch casts to the setter's type, so a value of the wrong type throws
        // ClassCastException; an unknown id falls through and returns false.
        if (BR.highlightedSystem == variableId) {
            setHighlightedSystem((android.text.Spanned) variable);
        }
        else if (BR.highlightedTitle == variableId) {
            setHighlightedTitle((android.text.Spanned) variable);
        }
        else if (BR.isCurrentPlayingVideo == variableId) {
            setIsCurrentPlayingVideo((java.lang.Boolean) variable);
        }
        else if (BR.isInLectureDetailsScreen == variableId) {
            setIsInLectureDetailsScreen((java.lang.Boolean) variable);
        }
        else if (BR.lastViewedLectureId == variableId) {
            setLastViewedLectureId((java.lang.Integer) variable);
        }
        else if (BR.lecture == variableId) {
            setLecture((com.garritec.bean.Lecture) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHighlightedSystem(@Nullable android.text.Spanned HighlightedSystem) {
        // The field is written before the flag so that a pass which sees bit 0x1 reads the new
        // value.
        this.mHighlightedSystem = HighlightedSystem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of highlightedSystem are told before the rebind is requested.
        notifyPropertyChanged(BR.highlightedSystem);
        super.requestRebind();
    }
    @Override
    public void setHighlightedTitle(@Nullable android.text.Spanned HighlightedTitle) {
        this.mHighlightedTitle = HighlightedTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.highlightedTitle);
        super.requestRebind();
    }
    @Override
    public void setIsCurrentPlayingVideo(@Nullable java.lang.Boolean IsCurrentPlayingVideo) {
        this.mIsCurrentPlayingVideo = IsCurrentPlayingVideo;
        synchronized(this) {
            // This bit only falls inside mask 0x7f, so setting isCurrentPlayingVideo reapplies
            // both highlighted texts and changes nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isCurrentPlayingVideo);
        super.requestRebind();
    }
    @Override
    public void setIsInLectureDetailsScreen(@Nullable java.lang.Boolean IsInLectureDetailsScreen) {
        this.mIsInLectureDetailsScreen = IsInLectureDetailsScreen;
        synchronized(this) {
            // Like the other flag bits here, 0x8 has no view of its own and only reaches the 0x7f
            // check.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isInLectureDetailsScreen);
        super.requestRebind();
    }
    @Override
    public void setLastViewedLectureId(@Nullable java.lang.Integer LastViewedLectureId) {
        this.mLastViewedLectureId = LastViewedLectureId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.lastViewedLectureId);
        super.requestRebind();
    }
    @Override
    public void setLecture(@Nullable com.garritec.bean.Lecture Lecture) {
        this.mLecture = Lecture;
        synchronized(this) {
            // 0x20 is the only setter bit in mask 0x60, so only setLecture or invalidateAll make
            // the row re-read the lecture's names.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.lecture);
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared together, so setter bits set during this pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every write in this pass uses the same values.
        android.text.Spanned highlightedSystem = mHighlightedSystem;
        android.text.Spanned highlightedTitle = mHighlightedTitle;
        java.lang.Boolean isCurrentPlayingVideo = mIsCurrentPlayingVideo;
        java.lang.Boolean isInLectureDetailsScreen = mIsInLectureDetailsScreen;
        java.lang.Integer lastViewedLectureId = mLastViewedLectureId;
        com.garritec.bean.Lecture lecture = mLecture;
        java.lang.String lectureSubDivisionName = null;
        java.lang.String lectureLevel2DivisionName = null;

        // Example: after setLecture alone, dirtyFlags is 0x20 and 0x20 & 0x60 is non-zero, so both
        // names are read; after setHighlightedTitle alone, 0x2 & 0x60 is 0 and they stay null.
        if ((dirtyFlags & 0x60L) != 0) {
                // With a null lecture both names stay null and that null is what goes to setText
                // below.
                if (lecture != null) {
                    // read lecture.subDivisionName
                    lectureSubDivisionName = lecture.getSubDivisionName();
                    // read lecture.level2DivisionName
                    lectureLevel2DivisionName = lecture.getLevel2DivisionName();
                }
        }
        // The lecture's names first; a highlighted name (search in the player's list) then takes their place.
        if ((dirtyFlags & 0x60L) != 0) {
            // Example: setHighlightedTitle alone gives 0x2, which fails 0x60, so neither setText
            // runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, lectureSubDivisionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSystemName, lectureLevel2DivisionName);
        }
        // 0x7f is bits 0 to 6, so any setter or invalidateAll reaches this; both views are passed
        // their current highlight even if only one setter was called.
        if ((dirtyFlags & 0x7fL) != 0) {
            com.garritec.adapters.NursingTopicListAdapterKt.setHighlightedLectureText(this.tvTitle, highlightedTitle);
            com.garritec.adapters.NursingTopicListAdapterKt.setHighlightedLectureText(this.tvSystemName, highlightedSystem);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): highlightedSystem
        flag 1 (0x2L): highlightedTitle
        flag 2 (0x4L): isCurrentPlayingVideo
        flag 3 (0x8L): isInLectureDetailsScreen
        flag 4 (0x10L): lastViewedLectureId
        flag 5 (0x20L): lecture
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
