/*
 * Binds one topic row of a list. It pushes a Syllabus topic, a DistinctCountKotlin question tally
 * and a lock flag into the row's views, and it listens to the topic's isExpanded ObservableBoolean
 * so that expanding or collapsing re-renders the row. Each setter, and the observable callback,
 * ORs a bit into mDirtyFlags (0x1 expanded, 0x2 topic, 0x4 mcqs, 0x8 isLocked, 0x10 everything)
 * and requests a rebind. executeBindings later takes and clears those bits, computes only the
 * values whose inputs are dirty, and writes only the matching views. Inside executeBindings,
 * higher bits of the local copy record which branch each condition took, so later steps can test
 * them without evaluating again.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.DistinctCountKotlin;
import com.garritec.bean.Restrictions;
import com.garritec.bean.Syllabus;
import com.garritec.util.CommonUtils;

public class AdapterThemisTopicListBindingImpl extends AdapterThemisTopicListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included sub-layouts, so sIncludes stays null; this table maps the ids of
        // views that carry no expression to slots 10–19 of the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topic_info_layout, 10);
        sViewsWithIds.put(R.id.topic_progress, 11);
        sViewsWithIds.put(R.id.summative_assessment_available_date, 12);
        sViewsWithIds.put(R.id.assessment_label, 13);
        sViewsWithIds.put(R.id.start_assessment, 14);
        sViewsWithIds.put(R.id.assessment_stats_progressbar, 15);
        sViewsWithIds.put(R.id.lecture_label, 16);
        sViewsWithIds.put(R.id.play_video, 17);
        sViewsWithIds.put(R.id.lecture_progressbar, 18);
        sViewsWithIds.put(R.id.video_duration, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and fills a 20-slot array: slots 0–9 hold the views
     * with expressions, whose tags are cleared below, and slots 10–19 hold the ids listed above.
     */
    public AdapterThemisTopicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AdapterThemisTopicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 views are passed in the parameter order of AdapterThemisTopicListBinding's
        // constructor, so each index must stay paired with its parameter; the 1 is the count of
        // observable fields this binding registers, namely topic.isExpanded.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (android.widget.ProgressBar) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            );
        // Clears the binding tags on the views that have expressions once they have been captured,
        // including the root at slot 0.
        this.assessmentDetailsLayout.setTag(null);
        this.assessmentPercentageScored.setTag(null);
        this.expandCollapseTopic.setTag(null);
        this.lastViewed.setTag(null);
        this.lectureDetailsLayout.setTag(null);
        this.lockTV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.summativeAssessmentInfo.setTag(null);
        this.topicName.setTag(null);
        this.totalAssessmentCount.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 is part of every mask tested in executeBindings,
                // so the next pass recomputes and writes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any variable or the observed isExpanded has changed since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so callers can tell the value was
        // not applied; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.topic == variableId) {
            setTopic((com.garritec.bean.Syllabus) variable);
        }
        else if (BR.mcqs == variableId) {
            setMcqs((com.garritec.bean.DistinctCountKotlin) variable);
        }
        else if (BR.isLocked == variableId) {
            setIsLocked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopic(@Nullable com.garritec.bean.Syllabus Topic) {
        // Bit 0x2 drives the name, last-viewed, restriction and expand/collapse views; the
        // isExpanded subscription moves to the new topic during the next executeBindings, not
        // here.
        this.mTopic = Topic;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.topic);
        super.requestRebind();
    }
    @Override
    public void setMcqs(@Nullable com.garritec.bean.DistinctCountKotlin Mcqs) {
        // Bit 0x4 covers only the two assessment-statistics texts.
        this.mMcqs = Mcqs;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mcqs);
        super.requestRebind();
    }
    @Override
    public void setIsLocked(@Nullable java.lang.Boolean IsLocked) {
        // Bit 0x8 covers only lockTV's visibility.
        this.mIsLocked = IsLocked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isLocked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable registered (topic.isExpanded, via
        // updateRegistration); any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTopicIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopicIsExpanded(androidx.databinding.ObservableBoolean TopicIsExpanded, int fieldId) {
        // Only whole-object notifications (BR._all), the way ObservableBoolean reports a new
        // value, mark bit 0x1; returning true makes the base class schedule a rebind.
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
        // Snapshot and clear under the lock, so a setter called during this pass sets a fresh bit
        // and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Syllabus topic = mTopic;
        DistinctCountKotlin mcqs = mMcqs;
        Boolean isLocked = mIsLocked;
        String topicNameText;
        String lastViewedText;
        int lastViewedVisibility;
        boolean topicIsExpandedValue;
        String expandCollapseText;
        boolean topicIsAssessmentContentType;

        // 0x13 covers topic, its isExpanded value and invalidateAll; 0x12 narrows this to topic
        // and invalidateAll, so a bare expand or collapse skips re-reading the name and date.
        if ((dirtyFlags & 0x13L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                String topicLastViewedLectureDate;
                if (topic != null) {
                    topicNameText = topic.getName();
                    topicIsAssessmentContentType = topic.isAssessmentContentType();
                    topicLastViewedLectureDate = topic.getLastViewedLectureDate();
                } else {
                    topicLastViewedLectureDate = null;
                    topicNameText = null;
                    topicIsAssessmentContentType = false;
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    dirtyFlags |= topicIsAssessmentContentType ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    // Marks 0x40000000 for assessment topics, which later enables the restrictions
                    // lookup, or 0x20000000 otherwise.
                    dirtyFlags |= topicIsAssessmentContentType ? 0x40000000L : 0x20000000L;
                }
                // Built even when the date is missing; the visibility from
                // CommonUtils.isNullOrEmpty decides whether it is shown.
                lastViewedText = " | Viewed: " + topicLastViewedLectureDate;
                boolean lastViewedDateEmpty = CommonUtils.isNullOrEmpty(topicLastViewedLectureDate);
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= lastViewedDateEmpty ? 0x10000L : 0x8000L;
                }
                lastViewedVisibility = lastViewedDateEmpty ? View.GONE : View.VISIBLE;
            } else {
                topicNameText = null;
                lastViewedText = null;
                lastViewedVisibility = 0;
                topicIsAssessmentContentType = false;
            }
            // read topic.isExpanded
            ObservableBoolean topicIsExpanded = topic != null ? topic.isExpanded() : null;
            // Subscribes local field 0 to the current topic's isExpanded, so replacing the topic
            // moves the listener to the new observable.
            updateRegistration(0, topicIsExpanded);
            topicIsExpandedValue = topicIsExpanded != null ? topicIsExpanded.get() : false;
            if ((dirtyFlags & 0x13L) != 0) {
                // Expanded sets 0x1000 (check the lecture content type) and 0x400000 (check the
                // assessment content type), among others; collapsed sets the 0x800/0x200000
                // counterparts instead, so both detail sections end up GONE.
                dirtyFlags |= topicIsExpandedValue ? 0x441000L : 0x220800L;
            }
            // The arrow text comes from string resources: fa_up_arrow while expanded,
            // fa_down_arrow while collapsed.
            expandCollapseText = topicIsExpandedValue
                    ? expandCollapseTopic.getResources().getString(R.string.fa_up_arrow)
                    : expandCollapseTopic.getResources().getString(R.string.fa_down_arrow);
        } else {
            topicNameText = null;
            lastViewedText = null;
            expandCollapseText = null;
            lastViewedVisibility = 0;
            topicIsAssessmentContentType = false;
            topicIsExpandedValue = false;
        }

        boolean mcqsNotNull;
        if ((dirtyFlags & 0x14L) != 0) {
            mcqsNotNull = mcqs != null;
            if ((dirtyFlags & 0x14L) != 0) {
                // Non-null mcqs sets 0x100000 (build the stats text) and 0x400000000 (build the
                // percentage text).
                dirtyFlags |= mcqsNotNull ? 0x400100000L : 0x200080000L;
            }
        } else {
            mcqsNotNull = false;
        }

        int lockVisibility;
        if ((dirtyFlags & 0x18L) != 0) {
            // safeUnbox turns a null isLocked into false, so an unset lock leaves the icon
            // INVISIBLE, which keeps its space, rather than GONE.
            boolean locked = ViewDataBinding.safeUnbox(isLocked);
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= locked ? 0x100L : 0x80L;
            }
            lockVisibility = locked ? View.VISIBLE : View.INVISIBLE;
        } else {
            lockVisibility = 0;
        }

        String assessmentStats;
        if ((dirtyFlags & 0x100000L) != 0) {
            int distinctCorrectCount;
            int totalCount;
            int attemptedCount;
            if (mcqs != null) {
                distinctCorrectCount = mcqs.getDistinctCorrectCount();
                totalCount = mcqs.getTotalCount();
                attemptedCount = mcqs.getAttemptedCount();
            } else {
                totalCount = 0;
                attemptedCount = 0;
                distinctCorrectCount = 0;
            }
            // Example: 3 distinct correct, 5 attempted and 10 total give "3 Correct / 5 Attempted
            // of 10".
            assessmentStats = distinctCorrectCount + " Correct / " + attemptedCount + " Attempted of " + totalCount;
        } else {
            assessmentStats = null;
        }

        // lecture topics have content type id 1
        boolean showLectureDetails;
        if ((dirtyFlags & 0x401000L) != 0) {
            // Lecture details need the expanded marker 0x1000 and content type id 1; an expanded
            // topic with id 2, for example, gets false.
            showLectureDetails = (dirtyFlags & 0x1000L) != 0 && topic != null && topic.getContentTypeId() == 1;
            if ((dirtyFlags & 0x400000L) != 0) {
                if (topic != null) {
                    // Read again because when only isExpanded changed (0x1 without 0x12) the
                    // earlier block left this false; the 0x2000 (non-assessment) or 0x4000 marker
                    // selects the syllabus check below.
                    topicIsAssessmentContentType = topic.isAssessmentContentType();
                }
                dirtyFlags |= topicIsAssessmentContentType ? 0x4000L : 0x2000L;
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= topicIsAssessmentContentType ? 0x40000000L : 0x20000000L;
                }
            }
        } else {
            showLectureDetails = false;
        }

        // Built only when mcqs is non-null (0x400000000), as the score followed by "%".
        String percentageScored = (dirtyFlags & 0x400000000L) != 0
                ? (mcqs != null ? mcqs.getPercentageScored() : 0) + "%"
                : null;

        int lectureDetailsVisibility;
        if ((dirtyFlags & 0x13L) != 0) {
            // A collapsed row always hides lecture details, whatever its content type.
            if (!topicIsExpandedValue) {
                showLectureDetails = false;
            }
            dirtyFlags |= showLectureDetails ? 0x40L : 0x20L;
            lectureDetailsVisibility = showLectureDetails ? View.VISIBLE : View.GONE;
        } else {
            lectureDetailsVisibility = 0;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // With no mcqs, both texts are blanked (a single space and an empty string) instead of
            // showing zero counts; when 0x14 is clear they stay null and are not written.
            if (!mcqsNotNull) {
                assessmentStats = " ";
                percentageScored = "";
            }
        } else {
            assessmentStats = null;
            percentageScored = null;
        }

        Restrictions topicRestrictions;
        boolean hasRestrictions;
        boolean syllabusIdNonZero;
        // Restrictions are read only for assessment topics (0x40000000), and the syllabus id only
        // for expanded non-assessment topics (0x2000).
        if ((dirtyFlags & 0x40002000L) != 0) {
            if ((dirtyFlags & 0x40000000L) != 0) {
                topicRestrictions = topic != null ? topic.getRestrictions() : null;
                hasRestrictions = topicRestrictions != null;
            } else {
                topicRestrictions = null;
                hasRestrictions = false;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                syllabusIdNonZero = topic != null && topic.getSyllabusId() != 0;
                dirtyFlags |= syllabusIdNonZero ? 0x4000000L : 0x2000000L;
            } else {
                syllabusIdNonZero = false;
            }
        } else {
            topicRestrictions = null;
            hasRestrictions = false;
            syllabusIdNonZero = false;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // A non-assessment topic never counts as restricted; 0x100000000 then gates the
            // availability check.
            if (!topicIsAssessmentContentType) {
                hasRestrictions = false;
            }
            dirtyFlags |= hasRestrictions ? 0x100000000L : 0x80000000L;
        } else {
            hasRestrictions = false;
        }

        // assessment details show for assessment topics, or for other topics with a syllabus id and question modes
        boolean showAssessmentDetails = (dirtyFlags & 0x4000000L) != 0
                && (topic != null ? topic.getQuestionModes() : null) != null;

        boolean restrictionsUnavailable;
        if ((dirtyFlags & 0x100000000L) != 0) {
            if (topic != null) {
                topicRestrictions = topic.getRestrictions();
            }
            Boolean topicRestrictionsIsAvailable = null;
            if (topicRestrictions != null) {
                topicRestrictionsIsAvailable = topicRestrictions.isAvailable();
            }
            // A null isAvailable() unboxes to false, so it counts as unavailable, the same as
            // false.
            restrictionsUnavailable = !ViewDataBinding.safeUnbox(topicRestrictionsIsAvailable);
        } else {
            restrictionsUnavailable = false;
        }

        // The syllabus route applies only to non-assessment topics (0x2000) with a non-zero
        // syllabus id that also have question modes.
        if ((dirtyFlags & 0x2000L) == 0 || !syllabusIdNonZero) {
            showAssessmentDetails = false;
        }

        int summativeInfoVisibility;
        int expandCollapseVisibility;
        if ((dirtyFlags & 0x12L) != 0) {
            if (!hasRestrictions) {
                restrictionsUnavailable = false;
            }
            dirtyFlags |= restrictionsUnavailable ? 0x1000400L : 0x800200L;
            // Example: an assessment topic whose restrictions report not available shows
            // summativeAssessmentInfo and hides the expand/collapse arrow; every other case shows
            // the arrow and hides the info.
            summativeInfoVisibility = restrictionsUnavailable ? View.VISIBLE : View.GONE;
            expandCollapseVisibility = restrictionsUnavailable ? View.GONE : View.VISIBLE;
        } else {
            expandCollapseVisibility = 0;
            summativeInfoVisibility = 0;
        }

        // An expanded assessment topic always shows assessment details; when 0x400000 is clear
        // (collapsed) they are forced off.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (topicIsAssessmentContentType) {
                showAssessmentDetails = true;
            }
        } else {
            showAssessmentDetails = false;
        }

        int assessmentDetailsVisibility;
        if ((dirtyFlags & 0x13L) != 0) {
            if (!topicIsExpandedValue) {
                showAssessmentDetails = false;
            }
            dirtyFlags |= showAssessmentDetails ? 0x10000000L : 0x8000000L;
            assessmentDetailsVisibility = showAssessmentDetails ? View.VISIBLE : View.GONE;
        } else {
            assessmentDetailsVisibility = 0;
        }

        // Views are written only for the groups whose inputs changed; after setIsLocked alone, for
        // example, dirtyFlags is 0x8 and only lockTV is touched.
        if ((dirtyFlags & 0x13L) != 0) {
            this.assessmentDetailsLayout.setVisibility(assessmentDetailsVisibility);
            TextViewBindingAdapter.setText(this.expandCollapseTopic, expandCollapseText);
            this.lectureDetailsLayout.setVisibility(lectureDetailsVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.assessmentPercentageScored, percentageScored);
            TextViewBindingAdapter.setText(this.totalAssessmentCount, assessmentStats);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.expandCollapseTopic.setVisibility(expandCollapseVisibility);
            TextViewBindingAdapter.setText(this.lastViewed, lastViewedText);
            this.lastViewed.setVisibility(lastViewedVisibility);
            this.summativeAssessmentInfo.setVisibility(summativeInfoVisibility);
            TextViewBindingAdapter.setText(this.topicName, topicNameText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.lockTV.setVisibility(lockVisibility);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
