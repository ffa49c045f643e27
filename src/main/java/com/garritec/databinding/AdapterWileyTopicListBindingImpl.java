/*
 * Binds one topic row in a list: a Syllabus topic, an assessment-count object, a downloadable
 * Lecture and a preview flag are pushed into the row's texts, colours and visibilities, with an
 * included download-icons binding nested inside. Each setter stores its value, sets a bit in a
 * dirty mask and requests a rebind. executeBindings later snapshots and clears the masks under the
 * object's lock, then recomputes and writes only the view properties whose inputs are marked
 * dirty. While it runs it ORs further bits into its local copies to record which side of each
 * condition was taken, so later steps derive a value only when the branch that needs it is live.
 * The topic's expanded ObservableBoolean is observed through local field 0, so toggling it alone
 * reruns the expand-dependent layout.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.adapters.CustomBindingAdaptersKotlin;
import com.garritec.bean.DistinctCountKotlin;
import com.garritec.bean.Lecture;
import com.garritec.bean.Syllabus;
import com.garritec.util.CommonUtils;

public class AdapterWileyTopicListBindingImpl extends AdapterWileyTopicListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 27 binding slots. Slot 13 hosts an include of download_icons_layout whose
        // binding lands in slot 16, so mapBindings builds a nested binding there rather than a
        // plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(13, 
            new String[] {"download_icons_layout"},
            new int[] {16},
            new int[] {R.layout.download_icons_layout});
        // Views that have ids but no bound expressions get slots 17 to 26, so they can still be
        // cast and handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topic_info_layout, 17);
        sViewsWithIds.put(R.id.unit_progress, 18);
        sViewsWithIds.put(R.id.progressIcon, 19);
        sViewsWithIds.put(R.id.blankSpaceView, 20);
        sViewsWithIds.put(R.id.assessment_label, 21);
        sViewsWithIds.put(R.id.dummy_download_lecture, 22);
        sViewsWithIds.put(R.id.start_assessment, 23);
        sViewsWithIds.put(R.id.lecture_label, 24);
        sViewsWithIds.put(R.id.play_video, 25);
        sViewsWithIds.put(R.id.lecture_progressbar, 26);
    }
    /**
     * Root ConstraintLayout from slot 0; it is kept here and only has its tag cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterWileyTopicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree is mapped into a 27-element array once, and the private constructor then casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private AdapterWileyTopicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots this binding tracks: the topic's expanded
        // flag (id 0) and the included download layout (id 1), matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Space) bindings[20]
            , (com.garritec.databinding.DownloadIconsLayoutBinding) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[24]
            , (android.widget.ProgressBar) bindings[26]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[25]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            );
        // Bound views are located through tags during mapping; clearing them here frees those tag
        // slots once the binding holds direct references.
        this.assessmentDetailsLayout.setTag(null);
        this.assessmentPercentageScored.setTag(null);
        this.assessmentStatsProgressbar.setTag(null);
        // Links the included download-icons binding to this one as its container; the overrides
        // below then forward invalidation, pending checks and the lifecycle owner to it
        // explicitly.
        setContainedBinding(this.downloadLayout);
        this.expandCollapseTopic.setTag(null);
        this.lastViewed.setTag(null);
        this.lectureDetailsLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newTag.setTag(null);
        this.newTagInfoLayout.setTag(null);
        this.notes.setTag(null);
        this.pointsScored.setTag(null);
        this.syllabusRecyclerview.setTag(null);
        this.topicName.setTag(null);
        this.totalAssessmentCount.setTag(null);
        this.totalQuestionsCount.setTag(null);
        this.videoDuration.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll must follow so that the
        // first executeBindings writes every property.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the catch-all bit: every input mask tested in executeBindings (0x121,
                // 0x124, 0x140, 0x120, 0x108) contains it, so one pass recomputes everything.
                // Assigning rather than ORing drops narrower bits that 0x100 already covers.
                mDirtyFlags = 0x100L;
                mDirtyFlags2 = 0x0L;
        }
        // The included binding is invalidated too, then a single rebind is scheduled for this one.
        downloadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when either mask of this binding has a bit set, or when the included binding
            // has pending work of its own.
            if (mDirtyFlags != 0 || mDirtyFlags2 != 0) {
                return true;
            }
        }
        if (downloadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the typed setter. An id this layout does not use returns false so
        // the caller can tell the variable was not applied. A value of the wrong type for a known
        // id fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.isShowPreviewTag == variableId) {
            setIsShowPreviewTag((Boolean) variable);
        }
        else if (BR.downloadableLectureObj == variableId) {
            setDownloadableLectureObj((Lecture) variable);
        }
        else if (BR.isLocked == variableId) {
            setIsLocked((Boolean) variable);
        }
        else if (BR.topic == variableId) {
            setTopic((Syllabus) variable);
        }
        else if (BR.mcqs == variableId) {
            setMcqs((DistinctCountKotlin) variable);
        }
        else if (BR.isActiveTopic == variableId) {
            setIsActiveTopic((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Tracked setters follow one order: store the field, set its bit under the lock, notify
     * property observers, then request a rebind. The field is written before the locked bit
     * update, so a pass that sees the bit also sees the value.
     */
    public void setIsShowPreviewTag(@Nullable Boolean IsShowPreviewTag) {
        this.mIsShowPreviewTag = IsShowPreviewTag;
        synchronized(this) {
            // Bit 0x4 drives the badge block, whose mask is 0x124.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isShowPreviewTag);
        super.requestRebind();
    }
    public void setDownloadableLectureObj(@Nullable Lecture DownloadableLectureObj) {
        this.mDownloadableLectureObj = DownloadableLectureObj;
        synchronized(this) {
            // Bit 0x8 only feeds the lecture into the included download layout (mask 0x108).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.downloadableLectureObj);
        super.requestRebind();
    }
    public void setIsLocked(@Nullable Boolean IsLocked) {
        this.mIsLocked = IsLocked;
    }
    public void setTopic(@Nullable Syllabus Topic) {
        this.mTopic = Topic;
        synchronized(this) {
            // Bit 0x20 marks the topic. It sits in the 0x120, 0x121 and 0x124 masks because name,
            // visibilities, expansion and the badge all read from the topic.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.topic);
        super.requestRebind();
    }
    public void setMcqs(@Nullable DistinctCountKotlin Mcqs) {
        this.mMcqs = Mcqs;
        synchronized(this) {
            // Bit 0x40 marks the assessment counts; mask 0x140 gates every score text and the
            // percentage colour.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mcqs);
        super.requestRebind();
    }
    public void setIsActiveTopic(@Nullable Boolean IsActiveTopic) {
        this.mIsActiveTopic = IsActiveTopic;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so observable bindings inside the included layout follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        downloadLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the topic's expanded flag and
        // 1 is the included download binding. Returning true asks the framework to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTopicIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDownloadLayout((com.garritec.databinding.DownloadIconsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopicIsExpanded(androidx.databinding.ObservableBoolean TopicIsExpanded, int fieldId) {
        // Only whole-object notifications (BR._all) set bit 0x1; other field ids return false and
        // schedule nothing. Bit 0x1 appears only in mask 0x121, so a toggle reruns the arrow and
        // the detail-section visibilities without re-reading name, notes or badge.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadLayout(com.garritec.databinding.DownloadIconsLayoutBinding DownloadLayout, int fieldId) {
        // Bit 0x2 is in no mask tested by executeBindings; it keeps hasPendingBindings true until
        // the next pass clears it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Snapshot and clear both masks under the lock, so a setter called while views are being
        // written marks a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        // Inputs are copied to locals once, so every step of this pass sees the same values.
        Boolean isShowPreviewTag = mIsShowPreviewTag;
        Lecture downloadableLectureObj = mDownloadableLectureObj;
        Syllabus topic = mTopic;
        DistinctCountKotlin mcqs = mMcqs;

        boolean showPreviewTag;
        // Preview on sets 0x1400040000000000 and flags2 0x4. Preview off sets 0xa00020000000000
        // and flags2 0x2, which are exactly the bits that later enable the topic's own new/updated
        // badge values.
        if ((dirtyFlags & 0x124L) != 0) {
            showPreviewTag = ViewDataBinding.safeUnbox(isShowPreviewTag);
            if (showPreviewTag) {
                    dirtyFlags |= 0x1400040000000000L;
                    dirtyFlags2 |= 0x4L;
            } else {
                    dirtyFlags |= 0xa00020000000000L;
                    dirtyFlags2 |= 0x2L;
            }
        } else {
            showPreviewTag = false;
        }

        boolean topicExpanded;
        String expandCollapseText;
        String topicNameText;
        int videoDurationVisibility;
        int notesVisibility;
        String lastViewedText;
        int lastViewedVisibility;
        int downloadLayoutVisibility;
        // Mask 0x121 covers topic, toggle and full invalidation. The inner 0x120 test skips
        // re-reading name, notes, date and lock when only the expanded flag changed. The defaults
        // left in that case are never written out, because their view writes also use mask 0x120.
        if ((dirtyFlags & 0x121L) != 0) {
            if ((dirtyFlags & 0x120L) != 0) {
                String userNotes;
                boolean hasOnlyEbook;
                boolean locked;
                String lastViewedLectureDate;
                if (topic != null) {
                    userNotes = topic.getUserNotes();
                    hasOnlyEbook = topic.hasOnlyEbook();
                    lastViewedLectureDate = topic.getLastViewedLectureDate();
                    topicNameText = topic.getName();
                    locked = topic.isLocked();
                } else {
                    hasOnlyEbook = false;
                    locked = false;
                    lastViewedLectureDate = null;
                    userNotes = null;
                    topicNameText = null;
                }
                // Only the duration uses INVISIBLE, so it keeps its space. Notes, date and
                // download icons below use 8 (View.GONE) and drop out of the layout.
                dirtyFlags |= hasOnlyEbook ? 0x4000000000000000L : 0x2000000000000000L;
                boolean notesEmpty = CommonUtils.isNullOrEmpty(userNotes);
                // 4 is View.INVISIBLE
                videoDurationVisibility = hasOnlyEbook ? 4 : 0;
                // A null date yields "Viewed: null", but lastViewedEmpty is then true and the
                // label is set to GONE, so only a non-empty date is shown.
                lastViewedText = "Viewed: " + lastViewedLectureDate;
                boolean lastViewedEmpty = CommonUtils.isNullOrEmpty(lastViewedLectureDate);
                boolean unlocked = !locked;
                dirtyFlags2 |= notesEmpty ? 0x40L : 0x20L;
                dirtyFlags |= lastViewedEmpty ? 0x100000L : 0x80000L;
                dirtyFlags |= unlocked ? 0x4000000L : 0x2000000L;
                notesVisibility = notesEmpty ? 8 : 0;
                lastViewedVisibility = lastViewedEmpty ? 8 : 0;
                // A locked topic hides the download icons; an unlocked one shows them.
                downloadLayoutVisibility = unlocked ? 0 : 8;
            } else {
                lastViewedVisibility = 0;
                downloadLayoutVisibility = 0;
                notesVisibility = 0;
                videoDurationVisibility = 0;
                lastViewedText = null;
                topicNameText = null;
            }
            ObservableBoolean expanded;
            if (topic != null) {
                expanded = topic.isExpanded();
            } else {
                expanded = null;
            }
            // Moves the listener to the current topic's expanded flag. Passing null when there is
            // no topic drops the registration, so an earlier topic's flag stops triggering
            // rebinds.
            updateRegistration(0, expanded);
            if (expanded != null) {
                topicExpanded = expanded.get();
            } else {
                topicExpanded = false;
            }
            // Expanded sets 0x54000000001000, whose bits 0x1000, 0x4000000000000 and
            // 0x10000000000000 unlock the content-type checks. Collapsed sets 0x2A000000000000,
            // which no later test reads, so content type is derived only for an expanded row.
            dirtyFlags |= topicExpanded ? 0x54000000001000L : 0x2A000000000000L;
            expandCollapseText = topicExpanded ? expandCollapseTopic.getResources().getString(R.string.fa_up_arrow) : expandCollapseTopic.getResources().getString(R.string.fa_down_arrow);
        } else {
            expandCollapseText = null;
            notesVisibility = 0;
            topicNameText = null;
            videoDurationVisibility = 0;
            lastViewedText = null;
            lastViewedVisibility = 0;
            topicExpanded = false;
            downloadLayoutVisibility = 0;
        }

        boolean hasMcqs;
        // Non-null counts set 0x100410000040000 and flags2 0x10, one bit per score value:
        // assessment count, percentage, test record, points and question count. Null counts set
        // bits no later test reads, so all score texts fall back to placeholders.
        if ((dirtyFlags & 0x140L) != 0) {
            hasMcqs = mcqs != null;
            if (hasMcqs) {
                    dirtyFlags |= 0x100410000040000L;
                    dirtyFlags2 |= 0x10L;
            } else {
                    dirtyFlags |= 0x80208000020000L;
                    dirtyFlags2 |= 0x8L;
            }
        } else {
            hasMcqs = false;
        }

        int contentTypeId;
        boolean contentTypeIsOne;
        boolean contentTypeIsTwo;
        boolean contentTypeNotTwo;
        boolean showNewTag;
        int newTagTextColor;
        int newTagBackgroundColor;
        String newTagText;
        // Entered when the topic's own badge could show (preview off) or the row is expanded and
        // needs the content type; otherwise badge and content-type values stay at defaults.
        if ((dirtyFlags & 0xa14020000001000L) == 0 && (dirtyFlags2 & 0x2L) == 0) {
            contentTypeId = 0;
            contentTypeIsOne = false;
            contentTypeIsTwo = false;
            newTagTextColor = 0;
            showNewTag = false;
            newTagBackgroundColor = 0;
            newTagText = null;
            contentTypeNotTwo = false;
        } else {
            if ((dirtyFlags & 0xa00020000000000L) == 0 && (dirtyFlags2 & 0x2L) == 0) {
                newTagTextColor = 0;
                newTagText = null;
                showNewTag = false;
                newTagBackgroundColor = 0;
            } else {
                Boolean topicNewTag;
                if (topic != null) {
                    topicNewTag = topic.isNewTag();
                } else {
                    topicNewTag = null;
                }
                // Text and text colour need bits 0x20000000000 and 0x800000000000000, and the
                // background needs flags2 0x2; all three come from the preview-off branch.
                if ((dirtyFlags & 0x800020000000000L) == 0 && (dirtyFlags2 & 0x2L) == 0) {
                    newTagTextColor = 0;
                    newTagText = null;
                    newTagBackgroundColor = 0;
                } else {
                    // safeUnbox turns a null isNewTag into false, so a missing flag gets the
                    // "updated" styling, though the null check below keeps the badge hidden.
                    boolean isNew = ViewDataBinding.safeUnbox(topicNewTag);
                    boolean backgroundDirty = (dirtyFlags2 & 0x2L) != 0;
                    if (backgroundDirty) {
                        dirtyFlags |= isNew ? 0x400L : 0x200L;
                    }
                    if ((dirtyFlags & 0x20000000000L) != 0) {
                        dirtyFlags |= isNew ? 0x100000000L : 0x80000000L;
                    }
                    if ((dirtyFlags & 0x800000000000000L) != 0) {
                        dirtyFlags |= isNew ? 0x4000000000L : 0x2000000000L;
                    }
                    // true gives an orange background, yellow text and the new_string label; false
                    // gives blue shades with the updated label.
                    if (backgroundDirty) {
                        if (isNew) {
                            newTagBackgroundColor = getColorFromResource(this.newTag, R.color.orange_fff5cc);
                        } else {
                            newTagBackgroundColor = getColorFromResource(this.newTag, R.color.blue_eaf1ff);
                        }
                    } else {
                        newTagBackgroundColor = 0;
                    }
                    if ((dirtyFlags & 0x20000000000L) != 0) {
                        if (isNew) {
                            newTagText = this.newTag.getResources().getString(R.string.new_string);
                        } else {
                            newTagText = this.newTag.getResources().getString(R.string.updated);
                        }
                    } else {
                        newTagText = null;
                    }
                    if ((dirtyFlags & 0x800000000000000L) != 0) {
                        if (isNew) {
                            newTagTextColor = getColorFromResource(this.newTag, R.color.light_yellow_e6ba00);
                        } else {
                            newTagTextColor = getColorFromResource(this.newTag, R.color.blue_0079d2);
                        }
                    } else {
                        newTagTextColor = 0;
                    }
                }
                // The badge shows only for a non-null isNewTag while preview is off; the preview
                // branch later forces it on.
                showNewTag = (dirtyFlags & 0x200000000000000L) != 0 && topicNewTag != null;
            }
            if ((dirtyFlags & 0x14000000001000L) != 0) {
                if (topic != null) {
                    contentTypeId = topic.getContentTypeId();
                } else {
                    contentTypeId = 0;
                }
                // Each flag holds only under its expanded bit, so a collapsed row leaves them
                // false. Example: expanded with contentTypeId 1 gives contentTypeNotTwo true and
                // contentTypeIsOne true.
                contentTypeNotTwo = (dirtyFlags & 0x1000L) != 0 && contentTypeId != 2;
                contentTypeIsOne = (dirtyFlags & 0x4000000000000L) != 0 && contentTypeId == 1;
                if ((dirtyFlags & 0x10000000000000L) != 0) {
                    contentTypeIsTwo = contentTypeId == 2;
                    // Type 2 sets 0x1000000000000, which nothing later reads. Any other type sets
                    // 0x800000000000, which unlocks the syllabus-id check for the assessment
                    // section.
                    if (contentTypeIsTwo) {
                            dirtyFlags |= 0x1000000000000L;
                    } else {
                            dirtyFlags |= 0x800000000000L;
                    }
                } else {
                    contentTypeIsTwo = false;
                }
            } else {
                contentTypeId = 0;
                contentTypeIsOne = false;
                contentTypeNotTwo = false;
                contentTypeIsTwo = false;
            }
        }

        boolean hasTestRecord;
        String percentageScoredText;
        String questionsCountText;
        String assessmentCountText;
        String pointsScoredText;
        if ((dirtyFlags & 0x100410000040000L) == 0 && (dirtyFlags2 & 0x10L) == 0) {
            assessmentCountText = null;
            hasTestRecord = false;
            questionsCountText = null;
            percentageScoredText = null;
            pointsScoredText = null;
        } else {
            boolean assessmentCountDirty = (dirtyFlags & 0x100000000000000L) != 0;
            String correctAttemptedText;
            if (assessmentCountDirty) {
                int distinctCorrectCount;
                int attemptedCount;
                if (mcqs != null) {
                    distinctCorrectCount = mcqs.getDistinctCorrectCount();
                    attemptedCount = mcqs.getAttemptedCount();
                } else {
                    distinctCorrectCount = 0;
                    attemptedCount = 0;
                }
                // Example: 3 correct and 5 attempted give "3 Correct / 5 Attempted of "; the total
                // is appended below, so a total of 10 ends as "3 Correct / 5 Attempted of 10".
                correctAttemptedText = distinctCorrectCount + " Correct / " + attemptedCount + " Attempted of ";
            } else {
                correctAttemptedText = null;
            }
            // A record counts only for a positive id; zero or negative means never taken, which
            // later selects the neutral percentage colour.
            hasTestRecord = (dirtyFlags & 0x10000000000L) != 0 && mcqs != null && mcqs.getTestRecordId() > 0;
            if ((dirtyFlags & 0x40000L) != 0) {
                int weightScored;
                int totalScore;
                if (mcqs != null) {
                    weightScored = mcqs.getWeightScored();
                    totalScore = mcqs.getTotalScore();
                } else {
                    totalScore = 0;
                    weightScored = 0;
                }
                // Example: 7 weighted of a total of 10 gives "7 / 10 Points | ".
                pointsScoredText = weightScored + " / " + totalScore + " Points | ";
            } else {
                pointsScoredText = null;
            }
            if (!assessmentCountDirty && (dirtyFlags2 & 0x10L) == 0) {
                assessmentCountText = null;
                questionsCountText = null;
            } else {
                int totalCount;
                if (mcqs != null) {
                    totalCount = mcqs.getTotalCount();
                } else {
                    totalCount = 0;
                }
                if ((dirtyFlags2 & 0x10L) != 0) {
                    // Singular for anything up to one: 1 gives "(1 Question)", 0 gives "(0
                    // Question)", 4 gives "(4 Questions)".
                    boolean multipleQuestions = totalCount > 1;
                    dirtyFlags |= multipleQuestions ? 0x1000000L : 0x800000L;
                    questionsCountText = "(" + String.valueOf(totalCount) + (multipleQuestions ? " Questions)" : " Question)");
                } else {
                    questionsCountText = null;
                }
                if ((dirtyFlags & 0x100000000000000L) != 0) {
                    assessmentCountText = correctAttemptedText + totalCount;
                } else {
                    assessmentCountText = null;
                }
            }
            if ((dirtyFlags & 0x400000000000L) != 0) {
                // Example: a percentage of 72 gives "72%".
                percentageScoredText = (mcqs != null ? mcqs.getPercentageScored() : 0) + "%";
            } else {
                percentageScoredText = null;
            }
        }

        int lectureDetailsVisibility;
        if ((dirtyFlags & 0x121L) != 0) {
            // Collapsed rows force both content-type flags false, so lecture details and the
            // syllabus list go to GONE regardless of type.
            if (!topicExpanded) {
                contentTypeNotTwo = false;
            }
            if (!topicExpanded) {
                contentTypeIsOne = false;
            }
            dirtyFlags |= contentTypeNotTwo ? 0x10000L : 0x8000L;
            dirtyFlags |= contentTypeIsOne ? 0x4000L : 0x2000L;
            // Lecture details show only for an expanded topic whose content type is 1.
            lectureDetailsVisibility = contentTypeIsOne ? 0 : 8;
        } else {
            lectureDetailsVisibility = 0;
            contentTypeNotTwo = false;
        }

        if ((dirtyFlags & 0x140L) != 0) {
            // Without counts the score views get placeholders: empty points and percentage, a
            // single space for both count labels, and no test record.
            if (!hasMcqs) {
                pointsScoredText = "";
                hasTestRecord = false;
                percentageScoredText = "";
                assessmentCountText = " ";
                questionsCountText = " ";
            }
            // Bit 0x400000 (test record present) unlocks the percentage threshold checks below.
            dirtyFlags |= hasTestRecord ? 0x400000L : 0x200000L;
        } else {
            assessmentCountText = null;
            hasTestRecord = false;
            questionsCountText = null;
            percentageScoredText = null;
            pointsScoredText = null;
        }

        int newTagInfoVisibility;
        // Preview overrides the topic's own badge: preview label, purple text on pink, and the
        // badge is made visible.
        if ((dirtyFlags & 0x124L) != 0) {
            if (showPreviewTag) {
                newTagText = this.newTag.getResources().getString(R.string.preview);
                showNewTag = true;
                newTagTextColor = getColorFromResource(this.newTag, R.color.purple_884588);
                newTagBackgroundColor = getColorFromResource(this.newTag, R.color.pink_FFD6F8);
            }
            dirtyFlags |= showNewTag ? 0x400000000L : 0x200000000L;
            newTagInfoVisibility = showNewTag ? 0 : 8;
        } else {
            newTagInfoVisibility = 0;
            newTagTextColor = 0;
            newTagText = null;
            newTagBackgroundColor = 0;
        }

        boolean contentTypeNotOne;
        boolean hasSyllabusId;
        // Runs when the row is expanded and its type is not 2, reached through either derived bit.
        if ((dirtyFlags & 0x800000010000L) != 0) {
            if ((dirtyFlags & 0x10000L) != 0) {
                if (topic != null) {
                    contentTypeId = topic.getContentTypeId();
                }
                contentTypeNotOne = contentTypeId != 1;
            } else {
                contentTypeNotOne = false;
            }
            if ((dirtyFlags & 0x800000000000L) != 0) {
                // No topic or a syllabus id of 0 hides the assessment section for a non-type-2
                // topic. A non-zero id sets flags2 0x1 so the question modes are checked next.
                hasSyllabusId = topic != null && topic.getSyllabusId() != 0;
                if (hasSyllabusId) {
                        dirtyFlags2 |= 0x1L;
                } else {
                        dirtyFlags |= 0x8000000000000000L;
                }
            } else {
                hasSyllabusId = false;
            }
        } else {
            contentTypeNotOne = false;
            hasSyllabusId = false;
        }

        int percentageScored;
        boolean belowThirtyFive;
        if ((dirtyFlags & 0x400000L) != 0) {
            if (mcqs != null) {
                percentageScored = mcqs.getPercentageScored();
            } else {
                percentageScored = 0;
            }
            // Thresholds, used only when a test record exists: below 35 is red, 35 to 79 yellow,
            // 80 and above green. Example: 50 sets 0x20000000, which runs the 80 check below and
            // picks yellow.
            belowThirtyFive = percentageScored < 35;
            dirtyFlags |= belowThirtyFive ? 0x40000000L : 0x20000000L;
        } else {
            belowThirtyFive = false;
            percentageScored = 0;
        }

        int syllabusVisibility;
        if ((dirtyFlags & 0x121L) != 0) {
            // The syllabus list needs an expanded row whose type is neither 2 nor 1. Example:
            // expanded type 3 shows it; type 1 shows lecture details instead.
            if (!contentTypeNotTwo) {
                contentTypeNotOne = false;
            }
            dirtyFlags |= contentTypeNotOne ? 0x1000000000L : 0x800000000L;
            syllabusVisibility = contentTypeNotOne ? 0 : 8;
        } else {
            syllabusVisibility = 0;
        }

        // For a non-type-2 topic with a syllabus id, the assessment section shows only when the
        // topic has question modes.
        boolean showAssessmentDetails = (dirtyFlags2 & 0x1L) != 0 && (topic != null ? topic.getQuestionModes() : null) != null;

        int percentageColor;
        if ((dirtyFlags & 0x20000000L) != 0) {
            boolean belowEighty = percentageScored < 80;
            dirtyFlags |= belowEighty ? 0x100000000000L : 0x80000000000L;
            if (belowEighty) {
                percentageColor = getColorFromResource(this.assessmentPercentageScored, R.color.light_yellow_e6ba00);
            } else {
                percentageColor = getColorFromResource(this.assessmentPercentageScored, R.color.green_81c573);
            }
        } else {
            percentageColor = 0;
        }
        // Below 35 overrides the yellow or green choice. Without the test-record bit the colour
        // resets to 0 and is replaced by the neutral colour below.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (belowThirtyFive) {
                percentageColor = getColorFromResource(this.assessmentPercentageScored, R.color.light_red_c57373);
            }
        } else {
            percentageColor = 0;
        }
        if ((dirtyFlags & 0x800000000000L) == 0 || !hasSyllabusId) {
            showAssessmentDetails = false;
        }
        // With no test record the neutral capsule text colour wins over any threshold colour.
        if ((dirtyFlags & 0x140L) != 0) {
            if (!hasTestRecord) {
                percentageColor = getColorFromResource(this.assessmentPercentageScored, R.color.perform_data_row_capsule_text);
            }
        } else {
            percentageColor = 0;
        }
        // An expanded type-2 topic shows the assessment section. Without the expanded bit the
        // section is forced hidden here.
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            if (contentTypeIsTwo) {
                showAssessmentDetails = true;
            }
        } else {
            showAssessmentDetails = false;
        }

        int assessmentDetailsVisibility;
        if ((dirtyFlags & 0x121L) != 0) {
            // Final collapse guard. Assessment details thus show for an expanded topic that is
            // type 2, or of another type with a non-zero syllabus id and non-null question modes.
            if (!topicExpanded) {
                showAssessmentDetails = false;
            }
            dirtyFlags |= showAssessmentDetails ? 0x10000000L : 0x8000000L;
            assessmentDetailsVisibility = showAssessmentDetails ? 0 : 8;
        } else {
            assessmentDetailsVisibility = 0;
        }

        // View writes use the same masks as their inputs, so each write happens only when its
        // inputs were dirty in this pass; the defaults filled in elsewhere never reach a view.
        if ((dirtyFlags & 0x121L) != 0) {
            this.assessmentDetailsLayout.setVisibility(assessmentDetailsVisibility);
            TextViewBindingAdapter.setText(this.expandCollapseTopic, expandCollapseText);
            this.lectureDetailsLayout.setVisibility(lectureDetailsVisibility);
            this.syllabusRecyclerview.setVisibility(syllabusVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            TextViewBindingAdapter.setText(this.assessmentPercentageScored, percentageScoredText);
            this.assessmentPercentageScored.setTextColor(percentageColor);
            TextViewBindingAdapter.setText(this.pointsScored, pointsScoredText);
            TextViewBindingAdapter.setText(this.totalAssessmentCount, assessmentCountText);
            TextViewBindingAdapter.setText(this.totalQuestionsCount, questionsCountText);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // Passes the whole topic to the custom adapter that draws the stats progress image.
            CustomBindingAdaptersKotlin.setPerformanceBarImageView(this.assessmentStatsProgressbar, topic);
            this.downloadLayout.getRoot().setVisibility(downloadLayoutVisibility);
            TextViewBindingAdapter.setText(this.lastViewed, lastViewedText);
            this.lastViewed.setVisibility(lastViewedVisibility);
            this.notes.setVisibility(notesVisibility);
            TextViewBindingAdapter.setText(this.topicName, topicNameText);
            this.videoDuration.setVisibility(videoDurationVisibility);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // Hands the lecture to the included binding; its views are updated by
            // executeBindingsOn below.
            this.downloadLayout.setLecture(downloadableLectureObj);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            ViewBindingAdapter.setBackground(this.newTag, Converters.convertColorToDrawable(newTagBackgroundColor));
            TextViewBindingAdapter.setText(this.newTag, newTagText);
            this.newTag.setTextColor(newTagTextColor);
            this.newTagInfoLayout.setVisibility(newTagInfoVisibility);
        }
        // Runs the included binding's pending work last, after this pass has set its lecture and
        // its root visibility.
        executeBindingsOn(downloadLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private  long mDirtyFlags2 = 0xffffffffffffffffL;
}
