/*
 * Binds the assessment popup layout to a view model and a terminology string, and pushes texts,
 * visibilities and a score colour into its views. Each setter, and any change to the loading
 * observable, sets a bit in the shared mDirtyFlags word under a lock and then requests a rebind.
 * executeBindings later copies and clears that word, derives every value, and writes only the view
 * groups whose input bits were set. Bit 0x1 marks the loading flag, 0x2 the terminology, 0x4 the
 * view model and 0x8 a full refresh. Higher bits are added only to a local copy during one pass;
 * they record which branch of each condition was taken, so later steps compute only what that
 * branch needs.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

/**
 * Instances come only from the public constructor, which maps the root's view tree into a 33-slot
 * array; the private constructor then hands those slots to the inherited named fields and to eight
 * unnamed bound views.
 */
public class AssessmentPopupActivityBindingImpl extends AssessmentPopupActivityBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions, and each is pinned to a fixed slot from
        // 23 to 32 so the private constructor can fetch it by index; mapBindings fills the
        // remaining slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.assessmentPopupLayout, 23);
        sViewsWithIds.put(R.id.assessmentLayout, 24);
        sViewsWithIds.put(R.id.assessmentHeaderLl, 25);
        sViewsWithIds.put(R.id.closeDialogButton, 26);
        sViewsWithIds.put(R.id.totalQuestionV, 27);
        sViewsWithIds.put(R.id.tutorCb, 28);
        sViewsWithIds.put(R.id.timedCb, 29);
        sViewsWithIds.put(R.id.standardTimeRadioBtn, 30);
        sViewsWithIds.put(R.id.extendedTimeRadioBtn, 31);
        sViewsWithIds.put(R.id.doubleTimeRadioBtn, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shares the previous-attempt visibility with previousAttemptTv and previousAttemptV, so the
     * whole row hides together.
     */
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView12;
    /**
     * Visible only for knowledge tests.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Shown only while the view model's loading flag is true; it is the one view written on a
     * loading-only pass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    /**
     * Receives the knowledge description formatted with the terminology, and is rewritten whenever
     * bit 0x2 or 0x8 is set.
     */
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView3;
    /**
     * Visible only when the test is not a knowledge test, the inverse of mboundView2.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * Holds the question-count label: max, total, or the adaptive range string.
     */
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView7;
    /**
     * Follows the estimated-time visibility, so it hides for adaptive assessments.
     */
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView9;

    /**
     * A count of 33 covers indices 0 to 32, the highest being doubleTimeRadioBtn at 32; any slot
     * index above 32 would need a larger count.
     */
    public AssessmentPopupActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private AssessmentPopupActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can listen to, matching the single
        // slot 0 used for the loading flag. Casts follow the superclass parameter order, and a
        // slot that holds a different view type throws ClassCastException here.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[25]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[26]
            , (android.widget.RadioButton) bindings[32]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.RadioButton) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (android.view.View) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RadioButton) bindings[30]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.LinearLayout) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.view.View) bindings[27]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Views driven by expressions get a null tag after mapping, except the two buttons, which
        // get fixed string tags so any code reading getTag on them sees those strings.
        this.accommodationsForExtendedTimeTv.setTag(null);
        this.assessmentBtn.setTag("STARTASSESSMENT");
        this.assessmentDetailsTv.setTag(null);
        this.assessmentHeaderTv.setTag(null);
        this.estimatedTimeTv.setTag(null);
        this.estimatedTimeV.setTag(null);
        this.lessonsRecyclerview.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.previousAttemptTv.setTag(null);
        this.previousAttemptV.setTag(null);
        this.resultsButton.setTag("VIEWRESULTS");
        this.selectedTimeRadioGroup.setTag(null);
        this.testModeTv.setTag(null);
        this.timedLl.setTag(null);
        this.totalQuestionTv.setTag(null);
        this.tutorLl.setTag(null);
        // Associates the root view with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full pass; without it no view would show view-model data until a
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the word rather than ORing into it. Bit 0x8 belongs
                // to every input mask (0xa, 0xc, 0xd), so this single bit forces every group to
                // recompute and makes other pending bits redundant.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial all-ones value before the
        // constructor replaces it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not declare, so a caller can tell the variable was
     * not applied. A value of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.syllabusLevelTerminology == variableId) {
            setSyllabusLevelTerminology((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garritec.viewmodel.AssessmentPopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSyllabusLevelTerminology(@Nullable String SyllabusLevelTerminology) {
        this.mSyllabusLevelTerminology = SyllabusLevelTerminology;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.syllabusLevelTerminology);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garritec.viewmodel.AssessmentPopUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only an all-properties change (BR._all) marks bit 0x1; any other field id returns false
        // and schedules nothing.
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
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works against one view model
        // even if a setter replaces it midway.
        java.lang.String syllabusLevelTerminology = mSyllabusLevelTerminology;
        com.garritec.viewmodel.AssessmentPopUpViewModel viewModel = mViewModel;
        // Every derived value starts at null, false or 0, so skipped branches leave known values;
        // views are written only under the same masks that computed them.
        java.lang.String knowledgeDesc = null;
        boolean viewModelAdaptiveAssessment = false;
        boolean viewModelHideLessonsList = false;
        boolean viewModelTestKnowledge = false;
        com.garritec.bean.DistinctCountKotlin viewModelDistinctCount = null;
        long viewModelEstimatedTime = 0;
        java.lang.String viewModelEstimatedTimeMin = null;
        java.lang.String lessonName = null;
        int accommodationsVisibility = 0;
        int estimatedTimeVisibility = 0;
        int lessonsListVisibility = 0;
        int lessonDetailsVisibility = 0;
        int assessmentHeaderVisibility = 0;
        int knowledgeVisibility = 0;
        int nonKnowledgeVisibility = 0;
        java.lang.String resultsButtonText = null;
        int testRecordId = 0;
        boolean hasPreviousAttempt = false;
        java.lang.String assessmentBtnText = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelIsLoading = false;
        int loadingVisibility = 0;
        boolean notAttemptedWithLessonsHidden = false;
        boolean resultsAvailable = false;
        int resultsButtonVisibility = 0;
        int targetTypeId = 0;
        boolean isTestBank = false;
        int percentageScored = 0;
        boolean scoredAtLeast80 = false;
        boolean scoredAtLeast35 = false;
        java.lang.String previousAttemptText = null;
        int previousAttemptVisibility = 0;
        int maxQuestionsAllowed = 0;
        boolean exceedsMaxQuestions = false;
        int previousAttemptColor = 0;
        java.lang.String questionCountLabel = null;
        int questionCountLimit = 0;
        int totalCount = 0;
        java.lang.String totalQuestionsText = null;

        if ((dirtyFlags & 0xaL) != 0) {
                // read R.string.test_knowledge_desc with syllabusLevelTerminology
                knowledgeDesc = mboundView3.getResources().getString(R.string.test_knowledge_desc, syllabusLevelTerminology, syllabusLevelTerminology);
        }
        // Mask 0xd includes the loading bit, so a loading toggle alone enters this block but skips
        // the inner 0xc part and re-reads only isLoading.
        if ((dirtyFlags & 0xdL) != 0) {
                if ((dirtyFlags & 0xcL) != 0) {
                    // With a null view model these reads are skipped and every flag stays false,
                    // the estimated time 0 and the lesson name null.
                    if (viewModel != null) {
                        // read viewModel.isAdaptiveAssessment()
                        viewModelAdaptiveAssessment = viewModel.isAdaptiveAssessment();
                        // read viewModel.getEstimatedTime()
                        viewModelEstimatedTime = viewModel.getEstimatedTime();
                        // read viewModel.hideLessonsList()
                        viewModelHideLessonsList = viewModel.hideLessonsList();
                        // read viewModel.isTestKnowledge()
                        viewModelTestKnowledge = viewModel.isTestKnowledge();
                        // read viewModel.getLessonName()
                        lessonName = viewModel.getLessonName();
                        // read viewModel.getDistinctCount()
                        viewModelDistinctCount = viewModel.getDistinctCount();
                    }
                    // Non-adaptive sets 0x1000 and 0x1000000, which later enable the test-bank
                    // check, the total/max label and the numeric question count; adaptive sets
                    // neither of them.
                    if((dirtyFlags & 0xcL) != 0) {
                        if(viewModelAdaptiveAssessment) {
                                dirtyFlags |= 0x2202080L;
                        }
                        else {
                                dirtyFlags |= 0x1101040L;
                        }
                    }
                    if((dirtyFlags & 0xcL) != 0) {
                        if(viewModelHideLessonsList) {
                                // Hidden lessons set 0x800000000, the bit the not-attempted check
                                // on the previous-attempt row tests later.
                                dirtyFlags |= 0x800808000000L;
                        }
                        else {
                                dirtyFlags |= 0x400404000000L;
                        }
                    }
                    if((dirtyFlags & 0xcL) != 0) {
                        if(viewModelTestKnowledge) {
                                dirtyFlags |= 0x80000820020L;
                        }
                        else {
                                dirtyFlags |= 0x40000410010L;
                        }
                    }

                    // read viewModel.isAdaptiveAssessment() ? View.GONE : View.VISIBLE
                    estimatedTimeVisibility = ((viewModelAdaptiveAssessment) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isAdaptiveAssessment() ? View.VISIBLE : View.GONE
                    accommodationsVisibility = ((viewModelAdaptiveAssessment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (viewModel.getEstimatedTime()) + (" min")
                    viewModelEstimatedTimeMin = (viewModelEstimatedTime) + (" min");
                    // read viewModel.hideLessonsList() ? View.GONE : View.VISIBLE
                    lessonsListVisibility = ((viewModelHideLessonsList) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.hideLessonsList() ? View.VISIBLE : View.GONE
                    lessonDetailsVisibility = ((viewModelHideLessonsList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isTestKnowledge() ? View.GONE : View.VISIBLE
                    nonKnowledgeVisibility = ((viewModelTestKnowledge) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isTestKnowledge() ? View.VISIBLE : View.GONE
                    knowledgeVisibility = ((viewModelTestKnowledge) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isTestKnowledge() ? resultsButton.getResources().getString(R.string.next_assignment) : resultsButton.getResources().getString(R.string.view_results)
                    resultsButtonText = resultsButton.getResources().getString((viewModelTestKnowledge) ? (R.string.next_assignment) : (R.string.view_results));
                    // read viewModel.isTestKnowledge() ? View.INVISIBLE : View.VISIBLE
                    assessmentHeaderVisibility = ((viewModelTestKnowledge) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // testRecordId stays 0 when the distinct count is null, so a missing count is
                    // treated as no previous attempt.
                    if (viewModelDistinctCount != null) {
                        // read viewModel.getDistinctCount().getTestRecordId()
                        testRecordId = viewModelDistinctCount.getTestRecordId();
                    }
                    // read viewModel.getDistinctCount().getTestRecordId() > 0
                    hasPreviousAttempt = (testRecordId) > (0);
                    // An attempt sets 0x80000, which enables the score-colour thresholds, and
                    // 0x200000000, which enables the percentage text; no attempt sets neither, so
                    // both steps are skipped.
                    if((dirtyFlags & 0xcL) != 0) {
                        if(hasPreviousAttempt) {
                                dirtyFlags |= 0x2220080000L;
                        }
                        else {
                                dirtyFlags |= 0x1110040000L;
                        }
                    }
                    // read viewModel.getDistinctCount().getTestRecordId() > 0 ? retake_assessment : start_assessment
                    assessmentBtnText = ((hasPreviousAttempt) ? (assessmentBtn.getResources().getString(R.string.retake_assessment)) : (assessmentBtn.getResources().getString(R.string.start_assessment)));
                }
                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelLoading = viewModel.isLoading();
                }
                // Registers this observable in slot 0 and replaces any earlier one, so the old
                // flag of a replaced view model stops triggering rebinds; passing null removes the
                // listener.
                updateRegistration(0, viewModelLoading);
                if (viewModelLoading != null) {
                    // read viewModel.isLoading().get()
                    viewModelIsLoading = viewModelLoading.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsLoading) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }

                // read viewModel.isLoading().get() ? View.VISIBLE : View.GONE
                loadingVisibility = ((viewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // True only when lessons are hidden (the bit set at the hideLessonsList branch) and no
        // attempt exists; outside a view-model pass testRecordId is still 0.
        notAttemptedWithLessonsHidden = (dirtyFlags & 0x800000000L) != 0 && testRecordId == 0;
        if ((dirtyFlags & 0xcL) != 0) {
                // results are reachable for knowledge tests or once an attempt exists
                resultsAvailable = viewModelTestKnowledge || hasPreviousAttempt;
                if((dirtyFlags & 0xcL) != 0) {
                    if(resultsAvailable) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                resultsButtonVisibility = ((resultsAvailable) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Entered when the test is non-adaptive (0x1000 or 0x1000000) or an attempt exists
        // (0x80000 or 0x200000000).
        if ((dirtyFlags & 0x201081000L) != 0) {
                if ((dirtyFlags & 0x1001000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTargetTypeId()
                        targetTypeId = viewModel.getTargetTypeId();
                    }
                    // read viewModel.getTargetTypeId() == QuestionTargetTypeId.TEST_BANK.getTargetTypeId()
                    isTestBank = (targetTypeId) == (com.garritec.util.QbankEnums.QuestionTargetTypeId.TEST_BANK.getTargetTypeId());
                    if((dirtyFlags & 0x1001000L) != 0) {
                        if(isTestBank) {
                                dirtyFlags |= 0x2000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x200080000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getDistinctCount()
                        viewModelDistinctCount = viewModel.getDistinctCount();
                    }
                    // The percentage stays 0 when the count is null.
                    if (viewModelDistinctCount != null) {
                        // read viewModel.getDistinctCount().getPercentageScored()
                        percentageScored = viewModelDistinctCount.getPercentageScored();
                    }
                    if ((dirtyFlags & 0x80000L) != 0) {
                        // read viewModel.getDistinctCount().getPercentageScored() >= 80
                        scoredAtLeast80 = (percentageScored) >= (80);
                        if((dirtyFlags & 0x80000L) != 0) {
                            if(scoredAtLeast80) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                    }
                    if ((dirtyFlags & 0x200000000L) != 0) {
                        // read (viewModel.getDistinctCount().getPercentageScored()) + ("%")
                        previousAttemptText = (percentageScored) + ("%");
                    }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // no previous attempt shows "NA"
                if (!hasPreviousAttempt) {
                    // No attempt overrides any text with "NA".
                    previousAttemptText = "NA";
                }
                // The row hides only when lessons are hidden and there is no attempt; in every
                // other case it stays visible.
                if (!viewModelHideLessonsList) {
                    notAttemptedWithLessonsHidden = false;
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(notAttemptedWithLessonsHidden) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                previousAttemptVisibility = ((notAttemptedWithLessonsHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        else {
            // Outside a view-model pass this text is unused, because previousAttemptTv is written
            // only under 0xc.
            previousAttemptText = null;
        }
        if ((dirtyFlags & 0x2000000000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMaxQuestionsAllowed()
                    maxQuestionsAllowed = viewModel.getMaxQuestionsAllowed();
                    // read viewModel.getDistinctCount()
                    viewModelDistinctCount = viewModel.getDistinctCount();
                }
                int distinctTotalCount = 0;
                if (viewModelDistinctCount != null) {
                    // read viewModel.getDistinctCount().getTotalCount()
                    distinctTotalCount = viewModelDistinctCount.getTotalCount();
                }
                // read viewModel.getDistinctCount().getTotalCount() > viewModel.getMaxQuestionsAllowed()
                exceedsMaxQuestions = (distinctTotalCount) > (maxQuestionsAllowed);
        }
        // 0x4000 is set only when an attempt scored below 80. A score of 35 to 79 gives yellow and
        // anything lower gives red, for example 50 yellow and 20 red.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read viewModel.getDistinctCount().getPercentageScored() >= 35
                scoredAtLeast35 = (percentageScored) >= (35);
                if((dirtyFlags & 0x4000L) != 0) {
                    if(scoredAtLeast35) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // read viewModel.getDistinctCount().getPercentageScored() >= 35 ? light_yellow_e6ba00 : light_red_c57373
                previousAttemptColor = getColorFromResource(previousAttemptTv, (scoredAtLeast35) ? (R.color.light_yellow_e6ba00) : (R.color.light_red_c57373));
        }
        if ((dirtyFlags & 0x80000L) != 0) {
                // 0x8000 and 0x4000 are exclusive, so green never competes with yellow or red; for
                // example, 85 gives green.
                if (scoredAtLeast80) {
                    previousAttemptColor = getColorFromResource(previousAttemptTv, R.color.green_5aba47);
                }
        }
        else {
            // When no attempt exists this 0 is replaced with black further down.
            previousAttemptColor = 0;
        }
        if ((dirtyFlags & 0x1001000L) != 0) {
                // the question limit only applies to the test bank
                if (!isTestBank) {
                    // So outside the test bank the label is always the total and the count is
                    // always the distinct total.
                    exceedsMaxQuestions = false;
                }
                if((dirtyFlags & 0x1000L) != 0) {
                    if(exceedsMaxQuestions) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x1000000L) != 0) {
                    if(exceedsMaxQuestions) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    // For example, test bank with 120 of max 100 gives the max label; 80 of 100,
                    // or any non-test-bank count, gives the total label.
                    questionCountLabel = mboundView7.getResources().getString((exceedsMaxQuestions) ? (R.string.max_questions) : (R.string.total_questions));
                }
        }
        else {
            // Without the non-adaptive bits the comparison result is discarded.
            exceedsMaxQuestions = false;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModelAdaptiveAssessment) {
                    // Adaptive never set 0x1000, so the label was still null until this range
                    // string replaces it.
                    questionCountLabel = mboundView7.getResources().getString(R.string.question_range);
                }
                if (!hasPreviousAttempt) {
                    // No attempt gives black text, matching the "NA" label.
                    previousAttemptColor = getColorFromResource(previousAttemptTv, R.color.black_212529);
                }
        }
        else {
            previousAttemptColor = 0;
            questionCountLabel = null;
        }
        // When the count exceeds the limit, the limit is re-read from the view model; otherwise
        // the earlier value is kept, which is 0 outside the test bank and is then unused because
        // the text takes totalCount.
        questionCountLimit = ((dirtyFlags & 0x20000000000L) != 0 && viewModel != null) ? (viewModel.getMaxQuestionsAllowed()) : (maxQuestionsAllowed);
        // 0x10000000000 is set only for a non-adaptive test that does not exceed the limit.
        if ((dirtyFlags & 0x10000000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDistinctCount()
                    viewModelDistinctCount = viewModel.getDistinctCount();
                }
                if (viewModelDistinctCount != null) {
                    // read viewModel.getDistinctCount().getTotalCount()
                    totalCount = viewModelDistinctCount.getTotalCount();
                }
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            // For example, test bank total 120 and max 100 gives "100"; a non-test-bank total of
            // 120 gives "120".
            totalQuestionsText = Integer.toString((exceedsMaxQuestions) ? (questionCountLimit) : (totalCount));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModelAdaptiveAssessment) {
                // Adaptive replaces the numeric count with a fixed range string.
                totalQuestionsText = totalQuestionTv.getResources().getString(R.string.question_count_range);
            }
        }
        else {
            totalQuestionsText = null;
        }

        // Every view-model write happens together under 0xc, matching the masks its values were
        // computed under; a pass for terminology or loading alone writes nothing here.
        if ((dirtyFlags & 0xcL) != 0) {
            this.accommodationsForExtendedTimeTv.setVisibility(accommodationsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assessmentBtn, assessmentBtnText);
            this.assessmentDetailsTv.setVisibility(lessonDetailsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assessmentHeaderTv, lessonName);
            this.assessmentHeaderTv.setVisibility(assessmentHeaderVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimatedTimeTv, viewModelEstimatedTimeMin);
            this.estimatedTimeTv.setVisibility(estimatedTimeVisibility);
            this.estimatedTimeV.setVisibility(estimatedTimeVisibility);
            this.lessonsRecyclerview.setVisibility(lessonsListVisibility);
            this.mboundView12.setVisibility(previousAttemptVisibility);
            this.mboundView2.setVisibility(knowledgeVisibility);
            this.mboundView5.setVisibility(nonKnowledgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, questionCountLabel);
            this.mboundView9.setVisibility(estimatedTimeVisibility);
            this.previousAttemptTv.setVisibility(previousAttemptVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.previousAttemptTv, previousAttemptText);
            this.previousAttemptTv.setTextColor(previousAttemptColor);
            this.previousAttemptV.setVisibility(previousAttemptVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultsButton, resultsButtonText);
            this.resultsButton.setVisibility(resultsButtonVisibility);
            this.selectedTimeRadioGroup.setVisibility(accommodationsVisibility);
            this.testModeTv.setVisibility(lessonDetailsVisibility);
            this.timedLl.setVisibility(lessonDetailsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalQuestionTv, totalQuestionsText);
            this.tutorLl.setVisibility(lessonDetailsVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Only this container tracks the loading flag, so loading toggles touch no other view.
            this.mboundView22.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Written only when the terminology or a full refresh is pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, knowledgeDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
