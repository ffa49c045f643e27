/*
 * Binds one syllabus row to its views: the syllabus name, last-viewed dates, lock-dependent icons
 * and colours, an MCQ assessment score summary, a preview or new/updated tag, an indent for the
 * nesting level, and the visibility of the expandable sub-sections. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later copies and clears both
 * dirty words under the instance lock, derives texts, colours and visibilities, and writes only to
 * the views whose inputs were flagged. The syllabus's isExpanded ObservableBoolean is registered
 * in observable slot 0, so toggling it alone triggers a rebind. Calling invalidateAll from the
 * constructor makes the first pass write every view.
 */
package com.garritec.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.adapters.CustomBindingAdapter;
import com.garritec.adapters.CustomBindingAdaptersKotlin;
import com.garritec.bean.DistinctCountKotlin;
import com.garritec.bean.QuestionModes;
import com.garritec.bean.Syllabus;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.util.CommonUtils;

/**
 * Input bits in mDirtyFlags: 0x1 isExpanded changed, 0x2 syllabusLevel, 0x4 assessmentSyllabus,
 * 0x8 isDownloadable, 0x10 showLectureProgressLayout, 0x20 showPreviewTag, 0x40 syllabus, 0x80
 * full invalidation. Every section mask in executeBindings includes 0x80.
 */
public class CustomStudyGuideSyllabusItemBindingImpl extends CustomStudyGuideSyllabusItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views that have ids but no bound expressions. mapBindings places them at indexes
     * 20 to 24, after the bound views, which sit at indexes 0 to 19.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lecture_label, 20);
        sViewsWithIds.put(R.id.videoDurationTV, 21);
        sViewsWithIds.put(R.id.assessment_label, 22);
        sViewsWithIds.put(R.id.downloadSlidesLabel, 23);
        sViewsWithIds.put(R.id.dividerLine, 24);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The second dirty word carries only bits that executeBindings derives during a pass: 0x1/0x2
     * for no test record / has test record, and 0x10/0x20 for download slides hidden / shown. The
     * all-ones starting value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    public CustomStudyGuideSyllabusItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the total count of mapped views: 20 bound ones plus the 5 id-only ones listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private CustomStudyGuideSyllabusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; the single slot, index 0, is the one used for
        // the syllabus's isExpanded flag.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[24]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (android.widget.ProgressBar) bindings[11]
            );
        // Clearing the tags that mapBindings used to locate the bound views leaves them free for
        // other use.
        this.assessmentDetailsLayout.setTag(null);
        this.assessmentPercentageScored.setTag(null);
        this.assessmentStatsProgressBar.setTag(null);
        this.childListRecyclerview.setTag(null);
        this.downloadSlidesBtn.setTag(null);
        this.downloadSlidesLayout.setTag(null);
        this.expandCollapseIcon.setTag(null);
        this.lastViewedInteractive.setTag(null);
        this.lastViewedTV.setTag(null);
        // The root ConstraintLayout sits at index 0; it is held here because the parent
        // constructor does not take it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newTag.setTag(null);
        this.newTagInfoLayout.setTag(null);
        this.playStudyGuideLayout.setTag(null);
        this.playVideo.setTag(null);
        this.progressIcon.setTag(null);
        this.startAssessment.setTag(null);
        this.syllabusInfoLayout.setTag(null);
        this.syllabusName.setTag(null);
        this.totalAssessmentCount.setTag(null);
        this.videoProgressBar.setTag(null);
        setRootTag(root);
        // Must run last, once every view field is assigned, so that the first executeBindings pass
        // finds all views ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every section mask, so one bit forces all sections to recompute.
                // The second word is cleared because its bits are only produced inside a pass.
                mDirtyFlags = 0x80L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit is set in either word; a pass clears both, so this stays true
            // until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id to the typed setter and returns false for ids this layout
        // does not use. A value of the wrong type fails on the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.syllabusLevel == variableId) {
            setSyllabusLevel((java.lang.Integer) variable);
        }
        else if (BR.assessmentSyllabus == variableId) {
            setAssessmentSyllabus((com.garritec.bean.Syllabus) variable);
        }
        else if (BR.isDownloadable == variableId) {
            setIsDownloadable((java.lang.Boolean) variable);
        }
        else if (BR.showLectureProgressLayout == variableId) {
            setShowLectureProgressLayout((java.lang.Boolean) variable);
        }
        else if (BR.showPreviewTag == variableId) {
            setShowPreviewTag((java.lang.Boolean) variable);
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
            // Bit 0x2 drives only the start-margin updates on the four indented layouts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.syllabusLevel);
        super.requestRebind();
    }
    @Override
    public void setAssessmentSyllabus(@Nullable com.garritec.bean.Syllabus AssessmentSyllabus) {
        this.mAssessmentSyllabus = AssessmentSyllabus;
        synchronized(this) {
            // Bit 0x4 recomputes the assessment texts and colours and, through mask 0xc5, the
            // visibility of the assessment details.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.assessmentSyllabus);
        super.requestRebind();
    }
    @Override
    public void setIsDownloadable(@Nullable java.lang.Boolean IsDownloadable) {
        this.mIsDownloadable = IsDownloadable;
        synchronized(this) {
            // Bit 0x8 affects only the visibility of the download-slides layout (mask 0xc9).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isDownloadable);
        super.requestRebind();
    }
    @Override
    public void setShowLectureProgressLayout(@Nullable java.lang.Boolean ShowLectureProgressLayout) {
        this.mShowLectureProgressLayout = ShowLectureProgressLayout;
        synchronized(this) {
            // Bit 0x10 affects only the visibility of the play-study-guide layout (mask 0xd1).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showLectureProgressLayout);
        super.requestRebind();
    }
    @Override
    public void setShowPreviewTag(@Nullable java.lang.Boolean ShowPreviewTag) {
        this.mShowPreviewTag = ShowPreviewTag;
        synchronized(this) {
            // Bit 0x20 re-runs the tag section (mask 0xe0), where the preview tag overrides the
            // new/updated tag.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showPreviewTag);
        super.requestRebind();
    }
    @Override
    public void setSyllabus(@Nullable com.garritec.bean.Syllabus Syllabus) {
        this.mSyllabus = Syllabus;
        synchronized(this) {
            // Bit 0x40 is in almost every mask, because nearly every view depends on the syllabus,
            // including its isExpanded observable.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.syllabus);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the syllabus's isExpanded observable registered in executeBindings; no
                // other slot is used.
                return onChangeSyllabusIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSyllabusIsExpanded(androidx.databinding.ObservableBoolean SyllabusIsExpanded, int fieldId) {
        // Only whole-object notifications (BR._all) mark the row dirty; ObservableBoolean reports
        // its value changes with that id. Returning true asks the framework to schedule a rebind.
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
        long dirtyFlags_1 = 0;
        // The flags are copied and cleared under the same lock the setters use. A setter that runs
        // while this pass is binding therefore sets fresh bits for the next pass instead of losing
        // them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        java.lang.Integer mSyllabusLevel = this.mSyllabusLevel;
        Syllabus mAssessmentSyllabus = this.mAssessmentSyllabus;
        java.lang.Boolean mIsDownloadable = this.mIsDownloadable;
        java.lang.Boolean mShowLectureProgressLayout = this.mShowLectureProgressLayout;
        java.lang.Boolean mShowPreviewTag = this.mShowPreviewTag;
        Syllabus mSyllabus = this.mSyllabus;

        int syllabusLevelSafeUnbox = 0;
        // safeUnbox turns a null level into 0, so a missing level yields no extra indent.
        if ((dirtyFlags & 0x82L) != 0) {
            syllabusLevelSafeUnbox = ViewDataBinding.safeUnbox(mSyllabusLevel);
        }

        // assessment section
        QuestionModes questionModes = null;
        DistinctCountKotlin assessmentMcq = null;
        int assessmentMcqPercentageScored = 0;
        boolean hasTestRecord = false;
        int startAssessmentTextColor = 0;
        int assessmentStatsBackgroundColor = 0;
        String startAssessmentIcon = null;
        String percentageScoredText = null;
        String attemptedSummaryText = null;
        // The locked state chooses the start-assessment colour and icon and the stats bar
        // background. A null assessment syllabus counts as unlocked and has no MCQ data, so every
        // count stays 0.
        if ((dirtyFlags & 0x84L) != 0) {
            boolean assessmentLocked = false;
            if (mAssessmentSyllabus != null) {
                assessmentLocked = mAssessmentSyllabus.isLocked();
                questionModes = mAssessmentSyllabus.getQuestionModes();
            }
            if (assessmentLocked) {
                // The branch taken is recorded as extra bits in the dirty word, alongside the
                // input bits.
                dirtyFlags |= 0x20a00000000000L;
            } else {
                dirtyFlags |= 0x10500000000000L;
            }
            if (assessmentLocked) {
                startAssessmentTextColor = getColorFromResource(startAssessment, R.color.grey_a7b1c2);
            } else {
                startAssessmentTextColor = getColorFromResource(startAssessment, R.color.acolor);
            }
            assessmentStatsBackgroundColor = getColorFromResource(assessmentStatsProgressBar,
                    assessmentLocked ? R.color.grey_F5F5F5 : R.color.blue_e3f1fc);
            startAssessmentIcon = startAssessment.getResources().getString(assessmentLocked ? R.string.fa_lock : R.string.fa_file_circle);
            if (questionModes != null) {
                assessmentMcq = questionModes.getMcq();
            }
            int testRecordId = 0;
            int totalCount = 0;
            int attemptedCount = 0;
            int distinctCorrectCount = 0;
            if (assessmentMcq != null) {
                testRecordId = assessmentMcq.getTestRecordId();
                assessmentMcqPercentageScored = assessmentMcq.getPercentageScored();
                totalCount = assessmentMcq.getTotalCount();
                attemptedCount = assessmentMcq.getAttemptedCount();
                distinctCorrectCount = assessmentMcq.getDistinctCorrectCount();
            }
            // A record id of 0, or a missing MCQ entry, means no test has been taken; this choice
            // decides the colour used for the percentage.
            hasTestRecord = testRecordId > 0;
            // A score of 72 gives "72%"; without MCQ data the text is "0%".
            percentageScoredText = assessmentMcqPercentageScored + "%";
            // Bit 0x2 in the second word lets the later colour steps know that a test record
            // exists.
            if (hasTestRecord) {
                dirtyFlags_1 |= 0x2L;
            } else {
                dirtyFlags_1 |= 0x1L;
            }
            // 3 distinct correct, 5 attempted and 10 total give "3 Correct / 5 Attempted of 10".
            attemptedSummaryText = distinctCorrectCount + " Correct / " + attemptedCount + " Attempted of " + totalCount;
        }

        boolean showPreviewTag = false;
        // Mask 0xe0 covers full invalidation, syllabus and preview-flag changes. A null preview
        // flag unboxes to false.
        if ((dirtyFlags & 0xe0L) != 0) {
            showPreviewTag = ViewDataBinding.safeUnbox(mShowPreviewTag);
            if (showPreviewTag) {
                dirtyFlags |= 0x8020880000000L;
            } else {
                // These bits turn on the new/updated tag computation, which runs only when no
                // preview tag is shown.
                dirtyFlags |= 0x4010440000000L;
            }
        }

        // syllabus section
        String expandCollapseIconText = null;
        String downloadSlidesIcon = null;
        String lastViewedInteractiveText = null;
        String lastViewedText = null;
        Spanned syllabusNameText = null;
        String playVideoIcon = null;
        String progressIconFont = null;
        int downloadSlidesTextColor = 0;
        boolean syllabusIsExpanded = false;
        int lastViewedVisibility = 0;
        int videoProgressBackgroundColor = 0;
        int playVideoTextColor = 0;
        // This outer block runs if the syllabus, its expanded state, or any input that is combined
        // with the expanded state has changed.
        if ((dirtyFlags & 0xddL) != 0) {
            // The syllabus fields are read only when the syllabus object itself changed or
            // everything was invalidated. A null syllabus counts as unlocked and has no name or
            // date.
            if ((dirtyFlags & 0xc0L) != 0) {
                String name = null;
                boolean syllabusLocked = false;
                String lastViewedLectureDate = null;
                if (mSyllabus != null) {
                    name = mSyllabus.getName();
                    syllabusLocked = mSyllabus.isLocked();
                    lastViewedLectureDate = mSyllabus.getLastViewedLectureDate();
                }
                if (syllabusLocked) {
                    dirtyFlags |= 0x2080002022200000L;
                } else {
                    dirtyFlags |= 0x1040001011100000L;
                }
                // The name is parsed as HTML, so markup in it is rendered as styled text rather
                // than shown literally.
                syllabusNameText = name != null ? Html.fromHtml(name, Html.FROM_HTML_MODE_COMPACT) : null;
                if (syllabusLocked) {
                    playVideoIcon = playVideo.getResources().getString(R.string.fa_lock);
                } else {
                    playVideoIcon = playVideo.getResources().getString(R.string.fa_play_media);
                }
                if (syllabusLocked) {
                    downloadSlidesTextColor = getColorFromResource(downloadSlidesBtn, R.color.grey_a7b1c2);
                } else {
                    downloadSlidesTextColor = getColorFromResource(downloadSlidesBtn, R.color.acolor);
                }
                if (syllabusLocked) {
                    progressIconFont = progressIcon.getResources().getString(R.string.fa_light);
                } else {
                    progressIconFont = progressIcon.getResources().getString(R.string.fa_regular);
                }
                if (syllabusLocked) {
                    videoProgressBackgroundColor = getColorFromResource(videoProgressBar, R.color.grey_F5F5F5);
                } else {
                    videoProgressBackgroundColor = getColorFromResource(videoProgressBar, R.color.blue_e3f1fc);
                }
                if (syllabusLocked) {
                    playVideoTextColor = getColorFromResource(playVideo, R.color.grey_a7b1c2);
                } else {
                    playVideoTextColor = getColorFromResource(playVideo, R.color.button_background_color_default);
                }
                if (syllabusLocked) {
                    downloadSlidesIcon = downloadSlidesBtn.getResources().getString(R.string.fa_lock);
                } else {
                    downloadSlidesIcon = downloadSlidesBtn.getResources().getString(R.string.fa_cloud_download);
                }
                // The date is concatenated as it is returned; the visibility computed below
                // decides whether the short "Viewed:" label is shown.
                lastViewedInteractiveText = "Last Viewed: " + lastViewedLectureDate;
                boolean lastViewedDateMissing = CommonUtils.isNullOrEmpty(lastViewedLectureDate);
                lastViewedText = "Viewed: " + lastViewedLectureDate;
                if (lastViewedDateMissing) {
                    dirtyFlags |= 0x2000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE; the label is hidden when CommonUtils
                // reports the date as missing.
                lastViewedVisibility = lastViewedDateMissing ? 8 : 0;
            }
            ObservableBoolean syllabusExpanded = null;
            if (mSyllabus != null) {
                syllabusExpanded = mSyllabus.isExpanded();
            }
            // Re-registering each pass moves the listener in slot 0 to the current syllabus's
            // observable and replaces the earlier registration. With a null syllabus, the expanded
            // state stays false.
            updateRegistration(0, syllabusExpanded);
            if (syllabusExpanded != null) {
                syllabusIsExpanded = syllabusExpanded.get();
            }
            // Each block below records whether the row is expanded under the mask of one dependent
            // view. Later steps test these bits to decide whether to read the extra inputs at all.
            if ((dirtyFlags & 0xc9L) != 0) {
                if (syllabusIsExpanded) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xd1L) != 0) {
                if (syllabusIsExpanded) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (syllabusIsExpanded) {
                    dirtyFlags |= 0x8800000L;
                } else {
                    dirtyFlags |= 0x4400000L;
                }
            }
            if ((dirtyFlags & 0xc5L) != 0) {
                if (syllabusIsExpanded) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            // The arrow points up while the row is expanded and down while it is collapsed.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (syllabusIsExpanded) {
                    expandCollapseIconText = expandCollapseIcon.getResources().getString(R.string.fa_up_arrow);
                } else {
                    expandCollapseIconText = expandCollapseIcon.getResources().getString(R.string.fa_down_arrow);
                }
            }
        }

        boolean scoredBelow35 = false;
        boolean showAssessmentDetails = false;
        // Runs when the assessment details may show (expanded row) or when a test record exists.
        // Only the second case needs the score.
        if ((dirtyFlags & 0x200000000L) != 0 || (dirtyFlags_1 & 0x2L) != 0) {
            if ((dirtyFlags_1 & 0x2L) != 0) {
                if (mAssessmentSyllabus != null) {
                    questionModes = mAssessmentSyllabus.getQuestionModes();
                }
                if (questionModes != null) {
                    assessmentMcq = questionModes.getMcq();
                }
                if (assessmentMcq != null) {
                    assessmentMcqPercentageScored = assessmentMcq.getPercentageScored();
                }
                // Scores below 35 are coloured red further down. For example, 30 is below 35,
                // while 50 falls through to the check against 80.
                scoredBelow35 = assessmentMcqPercentageScored < 35;
                if (scoredBelow35) {
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
            // The details require both an expanded row and a non-null assessment syllabus.
            showAssessmentDetails = (dirtyFlags & 0x200000000L) != 0 && mAssessmentSyllabus != null;
        }

        boolean isDownloadable = false;
        // The download flag is read only when the expanded bit for the download mask is set;
        // otherwise it stays false.
        if ((dirtyFlags & 0x200L) != 0) {
            isDownloadable = ViewDataBinding.safeUnbox(mIsDownloadable);
        }

        boolean showLectureProgressLayout = false;
        // Same pattern as above: the lecture-progress flag matters only for an expanded row.
        if ((dirtyFlags & 0x80000L) != 0) {
            showLectureProgressLayout = ViewDataBinding.safeUnbox(mShowLectureProgressLayout);
        }

        // new/updated tag section
        int syllabusContentTypeId = 0;
        boolean contentTypeNotTwo = false;
        boolean showNewTag = false;
        int newTagBackgroundColor = 0;
        int newTagTextColor = 0;
        String newTagText = null;
        // The first part needs the expanded bit from the 0xc1 mask. The second part needs the
        // no-preview bits, so a shown preview tag skips the new/updated lookups entirely.
        if ((dirtyFlags & 0x4010440800000L) != 0) {
            if ((dirtyFlags & 0x800000L) != 0) {
                if (mSyllabus != null) {
                    syllabusContentTypeId = mSyllabus.getContentTypeId();
                }
                // The content type is checked against 2 only for expanded rows; it decides whether
                // the child list can appear.
                contentTypeNotTwo = syllabusContentTypeId != 2;
            }
            if ((dirtyFlags & 0x4010440000000L) != 0) {
                java.lang.Boolean syllabusNewTag = null;
                if (mSyllabus != null) {
                    syllabusNewTag = mSyllabus.isNewTag();
                }
                if ((dirtyFlags & 0x10440000000L) != 0) {
                    // A null new-tag value unboxes to false, so it picks the "updated" text and
                    // colours. However, showNewTag below stays false in that case, so the tag is
                    // hidden.
                    boolean isNew = ViewDataBinding.safeUnbox(syllabusNewTag);
                    if ((dirtyFlags & 0x10000000000L) != 0) {
                        dirtyFlags |= isNew ? 0x800L : 0x400L;
                    }
                    if ((dirtyFlags & 0x40000000L) != 0) {
                        dirtyFlags |= isNew ? 0x800000000000000L : 0x400000000000000L;
                    }
                    if ((dirtyFlags & 0x400000000L) != 0) {
                        dirtyFlags_1 |= isNew ? 0x8L : 0x4L;
                    }
                    if ((dirtyFlags & 0x10000000000L) != 0) {
                        if (isNew) {
                            newTagTextColor = getColorFromResource(this.newTag, R.color.light_yellow_e6ba00);
                        } else {
                            newTagTextColor = getColorFromResource(this.newTag, R.color.blue_0079d2);
                        }
                    }
                    if ((dirtyFlags & 0x40000000L) != 0) {
                        if (isNew) {
                            newTagText = this.newTag.getResources().getString(R.string.new_string);
                        } else {
                            newTagText = this.newTag.getResources().getString(R.string.updated);
                        }
                    }
                    if ((dirtyFlags & 0x400000000L) != 0) {
                        newTagBackgroundColor = getColorFromResource(this.newTag,
                                isNew ? R.color.orange_fff5cc : R.color.blue_eaf1ff);
                    }
                }
                if ((dirtyFlags & 0x4000000000000L) != 0) {
                    // Any non-null value, true or false, shows the tag: true as "new", false as
                    // "updated".
                    showNewTag = syllabusNewTag != null;
                }
            }
        }

        int downloadSlidesVisibility = 0;
        if ((dirtyFlags & 0xc9L) != 0) {
            // The slides layout shows only for an expanded row whose isDownloadable is true.
            boolean showDownloadSlides = syllabusIsExpanded && isDownloadable;
            if (showDownloadSlides) {
                dirtyFlags_1 |= 0x20L;
            } else {
                dirtyFlags_1 |= 0x10L;
            }
            downloadSlidesVisibility = showDownloadSlides ? 0 : 8;
        }

        int playStudyGuideVisibility = 0;
        if ((dirtyFlags & 0xd1L) != 0) {
            // The study-guide layout shows only for an expanded row with showLectureProgressLayout
            // true.
            boolean showPlayStudyGuide = syllabusIsExpanded && showLectureProgressLayout;
            if (showPlayStudyGuide) {
                dirtyFlags |= 0x8000000000L;
            } else {
                dirtyFlags |= 0x4000000000L;
            }
            playStudyGuideVisibility = showPlayStudyGuide ? 0 : 8;
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            // Combines the expanded state with the content-type test; the bit set here gates the
            // check against content type 1 below.
            contentTypeNotTwo = syllabusIsExpanded && contentTypeNotTwo;
            if (contentTypeNotTwo) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        } else {
            // This reset value is never written to a view, because the child list is only updated
            // under the same 0xc1 mask.
            contentTypeNotTwo = false;
        }

        // the preview tag takes precedence over the new/updated tag
        int newTagInfoVisibility = 0;
        // When the preview flag is true, its text and pink/purple colours replace any new/updated
        // values and force the tag visible.
        if ((dirtyFlags & 0xe0L) != 0) {
            if (showPreviewTag) {
                newTagText = this.newTag.getResources().getString(R.string.preview);
                newTagBackgroundColor = getColorFromResource(this.newTag, R.color.pink_FFD6F8);
                newTagTextColor = getColorFromResource(this.newTag, R.color.purple_884588);
                showNewTag = true;
            }
            if (showNewTag) {
                dirtyFlags |= 0x8000000000000000L;
            } else {
                dirtyFlags |= 0x4000000000000000L;
            }
            // The whole tag container is GONE (8) when neither a preview tag nor a new/updated
            // value applies.
            newTagInfoVisibility = showNewTag ? 0 : 8;
        } else {
            // These values are only applied under mask 0xe0, so resetting them here affects no
            // view.
            newTagText = null;
            newTagTextColor = 0;
            newTagBackgroundColor = 0;
        }

        int assessmentDetailsVisibility = 0;
        if ((dirtyFlags & 0xc5L) != 0) {
            // The details are VISIBLE only if the row is expanded and an assessment syllabus is
            // set; otherwise they are GONE.
            showAssessmentDetails = syllabusIsExpanded && showAssessmentDetails;
            if (showAssessmentDetails) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            assessmentDetailsVisibility = showAssessmentDetails ? 0 : 8;
        }

        // Checked only when the row is expanded and the content type is not 2. The id is read
        // again from the syllabus, falling back to the value loaded earlier when the syllabus is
        // null.
        boolean contentTypeNotOne = (dirtyFlags & 0x8000L) != 0
                && (mSyllabus != null ? mSyllabus.getContentTypeId() : syllabusContentTypeId) != 1;

        int percentageScoredColor = 0;
        if ((dirtyFlags & 0x40000000000L) != 0) {
            // For a test record scoring at least 35, scores under 80 are yellow and others green.
            // For example, 50 gives yellow and 90 gives green.
            boolean scoredBelow80 = assessmentMcqPercentageScored < 80;
            if (scoredBelow80) {
                dirtyFlags |= 0x200000000000000L;
            } else {
                dirtyFlags |= 0x100000000000000L;
            }
            percentageScoredColor = getColorFromResource(assessmentPercentageScored,
                    scoredBelow80 ? R.color.light_yellow_e6ba00 : R.color.green_81c573);
        }

        int childListVisibility = 0;
        if ((dirtyFlags & 0xc1L) != 0) {
            // The child list shows only for an expanded row whose content type is neither 1 nor 2.
            // For example, type 3 is shown, while type 2 is hidden.
            boolean showChildList = contentTypeNotTwo && contentTypeNotOne;
            if (showChildList) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
            childListVisibility = showChildList ? 0 : 8;
        }

        // The red colour for scores below 35 replaces the value chosen above. Without a test
        // record, the colour is reset and the neutral capsule colour is used instead.
        if ((dirtyFlags_1 & 0x2L) != 0) {
            if (scoredBelow35) {
                percentageScoredColor = getColorFromResource(assessmentPercentageScored, R.color.light_red_c57373);
            }
        } else {
            percentageScoredColor = 0;
        }

        // without a test record the score is shown in the neutral capsule color
        int assessmentPercentageTextColor = (dirtyFlags & 0x84L) != 0
                ? (hasTestRecord ? percentageScoredColor
                        : getColorFromResource(assessmentPercentageScored, R.color.perform_data_row_capsule_text))
                : 0;

        // From here on, each view is written only when its mask matches, so a change to one input
        // does not touch unrelated views.
        if ((dirtyFlags & 0xc5L) != 0) {
            this.assessmentDetailsLayout.setVisibility(assessmentDetailsVisibility);
        }
        // Every indented layout receives the same level, so the sub-sections line up with the
        // row's nesting.
        if ((dirtyFlags & 0x82L) != 0) {
            CustomBindingAdaptersKotlin.setSyllabusStartMargin(this.assessmentDetailsLayout, syllabusLevelSafeUnbox);
            CustomBindingAdaptersKotlin.setSyllabusStartMargin(this.downloadSlidesLayout, syllabusLevelSafeUnbox);
            CustomBindingAdaptersKotlin.setSyllabusStartMargin(this.playStudyGuideLayout, syllabusLevelSafeUnbox);
            CustomBindingAdaptersKotlin.setSyllabusStartMargin(this.syllabusInfoLayout, syllabusLevelSafeUnbox);
        }
        // All assessment views are refreshed together whenever the assessment syllabus changes or
        // everything is invalidated.
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.assessmentPercentageScored, percentageScoredText);
            this.assessmentPercentageScored.setTextColor(assessmentPercentageTextColor);
            ViewBindingAdapter.setBackground(this.assessmentStatsProgressBar,
                    Converters.convertColorToDrawable(assessmentStatsBackgroundColor));
            // The assessment syllabus is passed unchanged to the adapter, which draws the
            // performance bar from it.
            CustomBindingAdaptersKotlin.setPerformanceBarImageView(this.assessmentStatsProgressBar, mAssessmentSyllabus);
            TextViewBindingAdapter.setText(this.startAssessment, startAssessmentIcon);
            this.startAssessment.setTextColor(startAssessmentTextColor);
            TextViewBindingAdapter.setText(this.totalAssessmentCount, attemptedSummaryText);
        }
        // The child list visibility and the arrow both depend on the expanded state, so they are
        // updated together.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.childListRecyclerview.setVisibility(childListVisibility);
            TextViewBindingAdapter.setText(this.expandCollapseIcon, expandCollapseIconText);
        }
        // These views depend only on fields of the syllabus object, not on its expanded state.
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.downloadSlidesBtn, downloadSlidesIcon);
            this.downloadSlidesBtn.setTextColor(downloadSlidesTextColor);
            TextViewBindingAdapter.setText(this.lastViewedInteractive, lastViewedInteractiveText);
            TextViewBindingAdapter.setText(this.lastViewedTV, lastViewedText);
            this.lastViewedTV.setVisibility(lastViewedVisibility);
            TextViewBindingAdapter.setText(this.playVideo, playVideoIcon);
            this.playVideo.setTextColor(playVideoTextColor);
            // The font name chosen from the locked state is passed to the adapter rather than set
            // as text.
            CustomBindingAdapter.setFontTypeface(this.progressIcon, progressIconFont);
            TextViewBindingAdapter.setText(this.syllabusName, syllabusNameText);
            ViewBindingAdapter.setBackground(this.videoProgressBar, Converters.convertColorToDrawable(videoProgressBackgroundColor));
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            this.downloadSlidesLayout.setVisibility(downloadSlidesVisibility);
        }
        // The tag background, text, text colour and container visibility are always written
        // together, so a preview tag fully replaces the new/updated styling.
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBindingAdapter.setBackground(this.newTag, Converters.convertColorToDrawable(newTagBackgroundColor));
            TextViewBindingAdapter.setText(this.newTag, newTagText);
            this.newTag.setTextColor(newTagTextColor);
            this.newTagInfoLayout.setVisibility(newTagInfoVisibility);
        }
        if ((dirtyFlags & 0xd1L) != 0) {
            this.playStudyGuideLayout.setVisibility(playStudyGuideVisibility);
        }
    }
}
