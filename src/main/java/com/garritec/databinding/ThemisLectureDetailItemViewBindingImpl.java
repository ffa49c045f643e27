/*
 * Binds one lecture row: the title text and color, a status icon glyph with its color and
 * visibility, and the visibility of an assessment info line, all derived from a Syllabus and the
 * last viewed lecture id. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the object lock and recomputes only what
 * those bits reach. Bit 0x1 is the last viewed id, 0x2 the syllabus and 0x4 a full pass, while
 * higher bits are added inside the pass to mark which derived values must be read.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.Restrictions;
import com.garritec.bean.Syllabus;

public class ThemisLectureDetailItemViewBindingImpl extends ThemisLectureDetailItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array; slots 4 to 6 are found by id, while
        // slots 0 to 3 are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.tvStats, 5);
        sViewsWithIds.put(R.id.tvActionButton, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ThemisLectureDetailItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills seven slots, indexes 0 to 6, which
        // the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ThemisLectureDetailItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to locate the root and the three text views that executeBindings
        // writes to.
        this.mboundView0.setTag(null);
        this.summativeAssessmentInfo.setTag(null);
        this.tvStatusIcon.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root with this binding so a later lookup on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone suffices because the outer guards test masks
                // 0x7 and 0x6, and every derived bit is set from inside those.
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
        // An unknown id returns false; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.lastViewedLectureId == variableId) {
            setLastViewedLectureId((java.lang.Integer) variable);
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
    public void setLastViewedLectureId(@Nullable java.lang.Integer LastViewedLectureId) {
        // Sets only bit 0x1, so the next pass redoes the status icon but leaves the title and
        // assessment line untouched.
        this.mLastViewedLectureId = LastViewedLectureId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lastViewedLectureId);
        super.requestRebind();
    }
    @Override
    public void setSyllabus(@Nullable com.garritec.bean.Syllabus Syllabus) {
        // Bit 0x2 reaches every written view: the title and assessment line under mask 0x6 and the
        // status icon under 0x7.
        this.mSyllabus = Syllabus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.syllabus);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so there is never a field change to
        // handle.
        switch (localFieldId) {
            default: 
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a setter called during this pass marks a new
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer lastViewedLectureId = mLastViewedLectureId;
        Syllabus syllabus = mSyllabus;
        java.lang.String syllabusName = null;
        boolean syllabusIsAssessmentContentType = false;
        boolean syllabusIsLocked = false;
        int tvTitleTextColor = 0;
        int syllabusId = 0;
        boolean isLastViewedLecture = false;
        java.lang.String tvStatusIconText = null;
        int tvStatusIconTextColor = 0;
        boolean syllabusIsChapterComplete = false;
        Restrictions syllabusRestrictions = null;
        boolean hasAssessmentRestrictions = false;
        boolean syllabusRestrictionsIsUnavailable = false;
        int tvStatusIconVisibility = 0;
        int summativeAssessmentInfoVisibility = 0;

        // flag 0x1: lastViewedLectureId, flag 0x2: syllabus, flag 0x4: full rebind
        if ((dirtyFlags & 0x7L) != 0) {
            // Name and assessment type are read only on a syllabus change or full pass; an
            // assessment lecture adds bit 0x400 so its restrictions get read below.
            if ((dirtyFlags & 0x6L) != 0) {

                if (syllabus != null) {
                    // read syllabus.name
                    syllabusName = syllabus.getName();
                    // read syllabus.assessmentContentType
                    syllabusIsAssessmentContentType = syllabus.isAssessmentContentType();
                }
                if (syllabusIsAssessmentContentType) {
                        dirtyFlags |= 0x400L;
                }
            }
                // read syllabus.locked
                syllabusIsLocked = ((syllabus != null) ? syllabus.isLocked() : false);
            // Locked is read under mask 0x7, so also on a pass from bit 0x1 alone; an unlocked
            // lecture adds the bits that request the id comparison, icon glyph, icon color and
            // chapter state.
            if (!syllabusIsLocked) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x80L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // read syllabus.locked ? @color/gray_73777f : @color/black_1a1c1e
                tvTitleTextColor = getColorFromResource(tvTitle, syllabusIsLocked ? R.color.gray_73777f : R.color.black_1a1c1e);
            }
        }
        // Reached only for unlocked lectures, since bits 0x200000 and 0x800 are set nowhere else.
        // safeUnbox turns a null last viewed id into 0, and a null syllabus leaves syllabusId at
        // 0, so those cases compare equal.
        if ((dirtyFlags & 0x200800L) != 0) {

                if (syllabus != null) {
                    // read syllabus.id
                    syllabusId = syllabus.getId();
                }
                // read safeUnbox(lastViewedLectureId) == syllabus.id
                isLastViewedLecture = ViewDataBinding.safeUnbox(lastViewedLectureId) == syllabusId;
            // Example: syllabus id 12 with last viewed 12 gives the location marker in blue; with
            // last viewed 7 it gives a check mark in green.
            if ((dirtyFlags & 0x200000L) != 0) {
                tvStatusIconText = tvStatusIcon.getResources().getString(isLastViewedLecture ? R.string.fa_location_marker : R.string.fa_check);
            }
            if ((dirtyFlags & 0x800L) != 0) {
                tvStatusIconTextColor = getColorFromResource(tvStatusIcon, isLastViewedLecture ? R.color.blue_0079d2 : R.color.green_81c573);
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                if (syllabus != null) {
                    // read syllabus.chapterComplete
                    syllabusIsChapterComplete = syllabus.isChapterComplete();
                }
        }
        // Here the flag only means restrictions exist; it is narrowed to assessment lectures
        // further down.
        if ((dirtyFlags & 0x400L) != 0) {
                if (syllabus != null) {
                    // read syllabus.restrictions
                    syllabusRestrictions = syllabus.getRestrictions();
                }
                // read (syllabus.restrictions) != (null)
                hasAssessmentRestrictions = (syllabusRestrictions) != (null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // a locked lecture always shows the lock icon in gray
                if (syllabusIsLocked) {
                    // Forcing the chapter state true is what keeps the lock visible below, because
                    // the id comparison was skipped and isLastViewedLecture stays false.
                    syllabusIsChapterComplete = true;
                    tvStatusIconTextColor = getColorFromResource(tvStatusIcon, R.color.gray_73777f);
                    tvStatusIconText = tvStatusIcon.getResources().getString(R.string.fa_lock);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // If restrictions were not read this pass the flag is still false, so the result
                // is false too.
                hasAssessmentRestrictions = syllabusIsAssessmentContentType && hasAssessmentRestrictions;
            if (hasAssessmentRestrictions) {
                    dirtyFlags |= 0x100000L;
            }
        }
        // A null availability unboxes to false, so it counts as unavailable.
        if ((dirtyFlags & 0x100000L) != 0) {
                // read !safeUnbox(syllabus.restrictions.available)
                syllabusRestrictionsIsUnavailable = !ViewDataBinding.safeUnbox(syllabusRestrictions != null ? syllabusRestrictions.isAvailable() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // INVISIBLE keeps the icon's space in the layout, whereas the assessment line
                // below uses GONE and gives its space up.
                tvStatusIconVisibility = (syllabusIsChapterComplete || isLastViewedLecture) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Shown only for an assessment lecture whose restrictions exist and are not
                // available.
                summativeAssessmentInfoVisibility = (hasAssessmentRestrictions && syllabusRestrictionsIsUnavailable) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.summativeAssessmentInfo.setVisibility(summativeAssessmentInfoVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, syllabusName);
            this.tvTitle.setTextColor(tvTitleTextColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvStatusIcon, tvStatusIconText);
            this.tvStatusIcon.setTextColor(tvStatusIconTextColor);
            this.tvStatusIcon.setVisibility(tvStatusIconVisibility);
        }
    }
}
