/*
 * Turns a Syllabus into the row's texts, colors, icons and visibility, and re-renders when the
 * syllabus is replaced or its isExpanded ObservableBoolean changes. Setters and change callbacks
 * only OR bits into mDirtyFlags under the object's lock and request a rebind. executeBindings
 * later snapshots and clears those bits, derives the display values, and writes only the view
 * groups whose bits were set. Bit 0x1 means the expanded state changed, 0x2 a new syllabus and 0x4
 * a full invalidation. The expanded observable is registered as local field 0, which routes its
 * changes to onFieldChange.
 */
package com.garritec.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.adapters.CustomBindingAdapter;
import com.garritec.adapters.CustomBindingAdaptersKotlin;
import com.garritec.bean.DistinctCountKotlin;
import com.garritec.bean.QuestionModes;
import com.garritec.bean.Syllabus;
import com.garritec.customcontrol.customviews.CustomTextView;

public class CustomStudyGuideSyllabusItemWithTestBindingImpl extends CustomStudyGuideSyllabusItemWithTestBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions go to slots 11 to 13; slots 0 to 10 come
        // from the binding tags in the layout.
        sViewsWithIds.put(R.id.syllabusInfoLayout, 11);
        sViewsWithIds.put(R.id.assessmentName, 12);
        sViewsWithIds.put(R.id.dividerLine, 13);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CustomStudyGuideSyllabusItemWithTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indices 0 through 13, the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CustomStudyGuideSyllabusItemWithTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, id 0, later used for the syllabus's isExpanded; each
        // cast pairs a slot with the matching public field.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[6]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[10]
                , (ImageView) bindings[8]
                , (View) bindings[13]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[3]
                , (LinearLayout) bindings[2]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[7]
                , (ConstraintLayout) bindings[11]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[9]
        );
        // Clears the tag of each bound view once it has been located; the views at slots 11 to 13
        // are not touched.
        this.assessmentDetailsLayout.setTag(null);
        this.assessmentPercentageScored.setTag(null);
        this.assessmentStatsProgressBar.setTag(null);
        this.expandCollapseIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newTag.setTag(null);
        this.newTagInfoLayout.setTag(null);
        this.progressIcon.setTag(null);
        this.startAssessment.setTag(null);
        this.syllabusName.setTag(null);
        this.totalAssessmentCount.setTag(null);
        // Ties this binding to the root view so later lookups on the root find it, then
        // invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x4 alone already falls inside both the 0x7 and 0x6
            // masks that gate every computation.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work; with no included bindings there is
            // nothing else to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.syllabus is accepted; other ids return false, and a value of another type fails
        // the cast.
        if (BR.syllabus == variableId) {
            setSyllabus((Syllabus) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSyllabus(@Nullable Syllabus Syllabus) {
        // The field is written before the flag so the pass that the rebind triggers reads the new
        // value; null gives defaults such as 0% and a right arrow.
        this.mSyllabus = Syllabus;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the @Bindable syllabus property, then requests a rebind pass.
        notifyPropertyChanged(BR.syllabus);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, by updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeSyllabusIsExpanded((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSyllabusIsExpanded(ObservableBoolean SyllabusIsExpanded, int fieldId) {
        // Only whole-object notices (BR._all) mark bit 0x1, which is how ObservableBoolean reports
        // a change; any other field id returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears under the lock, so a change arriving mid-pass sets fresh bits
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Syllabus syllabus = mSyllabus;
        boolean isContentTypeTwo = false;
        boolean hasTestRecord = false;
        int percentageScored = 0;
        int newTagVisibility = 0;
        int newTagBackgroundColor = 0;
        int newTagTextColor = 0;
        int startAssessmentTextColor = 0;
        int progressBarBackgroundColor = 0;
        String percentageText = null;
        String newTagText = null;
        String progressIconTypeface = null;
        String startAssessmentText = null;
        String assessmentCountText = null;
        Spanned syllabusNameHtml = null;
        QuestionModes questionModes = null;
        DistinctCountKotlin mcq = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // A null syllabus counts as not type 2, so the item shows the non-expandable state.
            isContentTypeTwo = syllabus != null && syllabus.getContentTypeId() == 2;
            if (isContentTypeTwo) {
                dirtyFlags |= 0x10100000L;
            } else {
                dirtyFlags |= 0x8080000L;
            }

            // Texts and colors are recomputed only for a new syllabus or a full invalidation; a
            // bare expanded-state change (0x1) skips them, and the view writes gated by the same
            // mask are skipped too.
            if ((dirtyFlags & 0x6L) != 0) {
                Boolean isNewTag = null;
                String name = null;
                boolean locked = false;
                if (syllabus != null) {
                    // When syllabus is null these stay null or false, which gives the default
                    // values below.
                    isNewTag = syllabus.isNewTag();
                    name = syllabus.getName();
                    questionModes = syllabus.getQuestionModes();
                    locked = syllabus.isLocked();
                }
                dirtyFlags |= locked ? 0x1051000L : 0x828800L;

                // A null isNewTag unboxes to false, so the tag is hidden but its text and colors
                // still take the updated branch; false shows the tag as updated, true as new.
                boolean newTagValue = ViewDataBinding.safeUnbox(isNewTag);
                boolean hasNewTag = isNewTag != null;

                // 63 is Html.FROM_HTML_MODE_COMPACT
                syllabusNameHtml = name != null ? Html.fromHtml(name, 63) : null;
                // locked picks each icon string and color in this group: fa_lock and grey shades
                // when locked, otherwise fa_file_circle, acolor and the blue background.
                startAssessmentText = startAssessment.getResources().getString(locked ? R.string.fa_lock : R.string.fa_file_circle);
                startAssessmentTextColor = getColorFromResource(startAssessment, locked ? R.color.grey_a7b1c2 : R.color.acolor);
                progressIconTypeface = progressIcon.getResources().getString(locked ? R.string.fa_light : R.string.fa_regular);
                progressBarBackgroundColor = getColorFromResource(assessmentStatsProgressBar, locked ? R.color.grey_F5F5F5 : R.color.blue_e3f1fc);

                dirtyFlags |= newTagValue ? 0x104000040L : 0x82000020L;
                dirtyFlags |= hasNewTag ? 0x10L : 0x8L;

                if (questionModes != null) {
                    mcq = questionModes.getMcq();
                }

                newTagTextColor = getColorFromResource(newTag, newTagValue ? R.color.light_yellow_e6ba00 : R.color.blue_0079d2);
                newTagText = newTag.getResources().getString(newTagValue ? R.string.new_string : R.string.updated);
                newTagBackgroundColor = getColorFromResource(newTag, newTagValue ? R.color.orange_fff5cc : R.color.blue_eaf1ff);
                newTagVisibility = hasNewTag ? View.VISIBLE : View.GONE;

                int testRecordId = 0;
                int attemptedCount = 0;
                int distinctCorrectCount = 0;
                int totalCount = 0;
                // Without an mcq entry every count stays 0, so the row reads 0% and has no test
                // record.
                if (mcq != null) {
                    percentageScored = mcq.getPercentageScored();
                    attemptedCount = mcq.getAttemptedCount();
                    testRecordId = mcq.getTestRecordId();
                    distinctCorrectCount = mcq.getDistinctCorrectCount();
                    totalCount = mcq.getTotalCount();
                }

                percentageText = percentageScored + "%";
                // A record id above 0 means a test exists; 0 or a negative id leaves the
                // percentage in the neutral capsule color.
                hasTestRecord = testRecordId > 0;
                if (hasTestRecord) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
                // For example, 3 correct, 5 attempted and 10 total gives "3 Correct / 5 Attempted
                // of 10".
                assessmentCountText = distinctCorrectCount + " Correct / " + attemptedCount + " Attempted of " + totalCount;
            }
        }

        boolean isLowScore = false;
        boolean isExpanded = false;
        String expandCollapseText = null;
        if ((dirtyFlags & 0x10500000L) != 0) {
            // Entered only when a test record exists; a syllabus, questionModes or mcq that is
            // null leaves the earlier percentage in place.
            if ((dirtyFlags & 0x400000L) != 0) {
                if (syllabus != null) {
                    questionModes = syllabus.getQuestionModes();
                }
                if (questionModes != null) {
                    mcq = questionModes.getMcq();
                }
                if (mcq != null) {
                    percentageScored = mcq.getPercentageScored();
                }
                // Scores under 35 are low and are colored red below; for example, 34 is low and 35
                // is not.
                isLowScore = percentageScored < 35;
                if (isLowScore) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }

            // Only type-2 items reach this read and registration of isExpanded.
            if ((dirtyFlags & 0x10100000L) != 0) {
                ObservableBoolean expanded = null;
                if (syllabus != null) {
                    expanded = syllabus.isExpanded();
                }
                // Binds local field 0 to this observable, or clears it when null, so toggling the
                // observable calls onFieldChange and rebinds.
                updateRegistration(0, expanded);
                if (expanded != null) {
                    isExpanded = expanded.get();
                }
                if ((dirtyFlags & 0x100000L) != 0) {
                    dirtyFlags |= isExpanded ? 0x400L : 0x200L;
                    // Expanded shows the fa_up_arrow string and collapsed the fa_down_arrow
                    // string; non-type-2 items are overridden below.
                    expandCollapseText = expandCollapseIcon.getResources().getString(isExpanded ? R.string.fa_up_arrow : R.string.fa_down_arrow);
                }
            }
        }

        int detailsVisibility = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            // Only content type 2 can be expanded; every other item shows a right arrow
            if (!isContentTypeTwo) {
                expandCollapseText = expandCollapseIcon.getResources().getString(R.string.fa_right_arrow);
                isExpanded = false;
            }
            dirtyFlags |= isExpanded ? 0x4000L : 0x2000L;
            // The details panel is VISIBLE only for an expanded type-2 item, otherwise GONE.
            detailsVisibility = isExpanded ? View.VISIBLE : View.GONE;
        }

        int scoreColor = 0;
        if ((dirtyFlags & 0x20000000L) != 0) {
            // Scores that are not low split at 80: 50 gives yellow, while 80 or 90 gives green.
            boolean belowTopScore = percentageScored < 80;
            dirtyFlags |= belowTopScore ? 0x100L : 0x80L;
            scoreColor = getColorFromResource(assessmentPercentageScored, belowTopScore ? R.color.light_yellow_e6ba00 : R.color.green_81c573);
        }
        // Red replaces the score color only for a low score with a test record; without a record
        // the score color is reset to 0 and is not used.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (isLowScore) {
                scoreColor = getColorFromResource(assessmentPercentageScored, R.color.light_red_c57373);
            }
        } else {
            scoreColor = 0;
        }

        int percentageTextColor = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            // With a test record the score color applies; otherwise the percentage uses
            // perform_data_row_capsule_text.
            percentageTextColor = hasTestRecord ? scoreColor : getColorFromResource(assessmentPercentageScored, R.color.perform_data_row_capsule_text);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Written on any change, including a bare isExpanded toggle, so the arrow and the
            // details panel follow the observable.
            this.assessmentDetailsLayout.setVisibility(detailsVisibility);
            TextViewBindingAdapter.setText(this.expandCollapseIcon, expandCollapseText);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.assessmentPercentageScored, percentageText);
            this.assessmentPercentageScored.setTextColor(percentageTextColor);
            // Colors become ColorDrawables for the background; the syllabus itself, possibly null,
            // is then passed to the performance-bar adapter.
            ViewBindingAdapter.setBackground(this.assessmentStatsProgressBar, Converters.convertColorToDrawable(progressBarBackgroundColor));
            CustomBindingAdaptersKotlin.setPerformanceBarImageView(this.assessmentStatsProgressBar, syllabus);
            ViewBindingAdapter.setBackground(this.newTag, Converters.convertColorToDrawable(newTagBackgroundColor));
            TextViewBindingAdapter.setText(this.newTag, newTagText);
            this.newTag.setTextColor(newTagTextColor);
            this.newTagInfoLayout.setVisibility(newTagVisibility);
            // The typeface name is the fa_light or fa_regular string, chosen by locked.
            CustomBindingAdapter.setFontTypeface(this.progressIcon, progressIconTypeface);
            TextViewBindingAdapter.setText(this.startAssessment, startAssessmentText);
            this.startAssessment.setTextColor(startAssessmentTextColor);
            // The Spanned from Html.fromHtml keeps the name's markup; a null name leaves
            // syllabusName empty.
            TextViewBindingAdapter.setText(this.syllabusName, syllabusNameHtml);
            TextViewBindingAdapter.setText(this.totalAssessmentCount, assessmentCountText);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
