/*
 * Fills one syllabus row from two inputs, a Syllabus and a nesting level, and tracks which of them
 * changed in a three-bit dirty mask: 0x1 for the level, 0x2 for the syllabus and 0x4 for a full
 * invalidate. Each setter stores its value, sets its bit and requests a rebind. executeBindings
 * later snapshots and clears the mask, then recomputes only the view properties whose inputs are
 * dirty. The syllabus drives the text, colours and visibilities of three text views, while the
 * level goes to an adapter that sets the row's start margin.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.adapters.CustomBindingAdaptersKotlin;
import com.garritec.bean.Syllabus;

public class CustomStudyGuideDetailChildSyllabusItemBindingImpl extends CustomStudyGuideDetailChildSyllabusItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only syllabusName is looked up by id, at slot 4; slots 1 to 3 hold the views that
        // receive bound values, and mapBindings locates those from the layout's binding tags
        // instead.
        sViewsWithIds.put(R.id.syllabusName, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public CustomStudyGuideDetailChildSyllabusItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomStudyGuideDetailChildSyllabusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            );
        this.clockIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startOrReviewTest.setTag(null);
        this.videoDuration.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks that executeBindings tests, 0x5 and 0x6, and is
                // also tested alone, so a full invalidate recomputes every view property.
                mDirtyFlags = 0x4L;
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
        // Returns false for an id this layout does not declare; a value of the wrong type for a
        // known id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.syllabusLevel == variableId) {
            setSyllabusLevel((java.lang.Integer) variable);
        }
        else if (BR.syllabus == variableId) {
            setSyllabus((com.garritec.bean.Syllabus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSyllabusLevel(@Nullable java.lang.Integer SyllabusLevel) {
        this.mSyllabusLevel = SyllabusLevel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask, so a change made during a bind is picked up by the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.syllabusLevel);
        super.requestRebind();
    }
    @Override
    public void setSyllabus(@Nullable com.garritec.bean.Syllabus Syllabus) {
        this.mSyllabus = Syllabus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.syllabus);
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
            mDirtyFlags = 0;
        }
        Integer syllabusLevel = mSyllabusLevel;
        Syllabus syllabus = mSyllabus;
        int syllabusLevelValue = 0;
        int syllabusContentTypeId = 0;
        boolean syllabusLocked = false;
        boolean syllabusActiveSyllabus = false;
        int startOrReviewTestTextColor = 0;
        String startOrReviewTestText = null;
        int startOrReviewTestVisibility = 0;
        String videoDurationText = null;
        int videoDurationTextColor = 0;
        int videoDurationVisibility = 0;
        int clockIconVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null level into 0, so an unset level gives the same margin as
            // level 0.
            syllabusLevelValue = ViewDataBinding.safeUnbox(syllabusLevel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null syllabus the defaults hold: content type 0, not locked and not active.
            // The row then shows the file icon in the accent colour, hides the test icon and the
            // duration, and keeps the clock icon visible.
            if (syllabus != null) {
                syllabusContentTypeId = syllabus.getContentTypeId();
                syllabusLocked = syllabus.isLocked();
                syllabusActiveSyllabus = syllabus.isActiveSyllabus();
            }

            startOrReviewTestTextColor = syllabusLocked ? getColorFromResource(startOrReviewTest, R.color.grey_a7b1c2) : getColorFromResource(startOrReviewTest, R.color.acolor);
            startOrReviewTestText = startOrReviewTest.getResources().getString(syllabusLocked ? R.string.fa_lock : R.string.fa_file_circle);
            videoDurationTextColor = syllabusActiveSyllabus ? getColorFromResource(videoDuration, R.color.acolor) : getColorFromResource(videoDuration, R.color.grey_808080);
            // the test icon is only shown for content type 2
            startOrReviewTestVisibility = syllabusContentTypeId == 2 ? View.VISIBLE : View.GONE;

            // the lecture duration is only needed while the syllabus is not being studied
            String lectureDuration = null;
            if (!syllabusActiveSyllabus && syllabus != null) {
                lectureDuration = syllabus.getLectureDuration();
            }
            // video availability only matters for content type 1
            boolean videoAvailable = false;
            if (syllabusContentTypeId == 1 && syllabus != null) {
                videoAvailable = syllabus.isVideoAvailable();
            }

            videoDurationText = syllabusActiveSyllabus ? videoDuration.getResources().getString(R.string.now_studying) : lectureDuration;
            // Example: a type 1 syllabus that is neither active nor locked, with a video and more
            // than an ebook, shows the clock and its lecture duration in grey. Once it is active,
            // the clock is hidden and the text becomes now_studying in the accent colour.
            boolean showClockIcon = !syllabusActiveSyllabus && !syllabusLocked && syllabusContentTypeId != 2;
            // A type 2 row never shows the duration, because videoAvailable stays false unless the
            // content type is 1.
            boolean showVideoDuration = videoAvailable && !(syllabus != null && syllabus.hasOnlyEbook());
            clockIconVisibility = showClockIcon ? View.VISIBLE : View.GONE;
            videoDurationVisibility = showVideoDuration ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // The clock colour depends on neither input, so it is written only on a full
            // invalidate.
            this.clockIcon.setTextColor(getColorFromResource(clockIcon, R.color.grey_808080));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.clockIcon.setVisibility(clockIconVisibility);
            TextViewBindingAdapter.setText(this.startOrReviewTest, startOrReviewTestText);
            this.startOrReviewTest.setTextColor(startOrReviewTestTextColor);
            this.startOrReviewTest.setVisibility(startOrReviewTestVisibility);
            TextViewBindingAdapter.setText(this.videoDuration, videoDurationText);
            this.videoDuration.setTextColor(videoDurationTextColor);
            this.videoDuration.setVisibility(videoDurationVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs when the level changed or on a full invalidate, but not when only the syllabus
            // changed.
            CustomBindingAdaptersKotlin.setSyllabusStartMargin(this.rootLayout, syllabusLevelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
