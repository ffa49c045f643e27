/*
 * Binds the tablet layout of the assessment pop-up to an AssessmentPopUpViewModel and a syllabus
 * level term, showing or hiding sections and filling the question count, estimated time, previous
 * score and button labels. setViewModel, setSyllabusLevelTerminology, invalidateAll and changes to
 * the view model's isLoading observable only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, works out every value and writes it to the views. Only
 * isLoading is observed, so other view model properties are re-read only after setViewModel or
 * invalidateAll.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.DistinctCountKotlin;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.AssessmentPopUpViewModel;

public class AssessmentPopupActivityBindingSw600dpImpl extends AssessmentPopupActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression, keyed to their slots 23 to 33 in the
        // array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.assessmentPopupLayout, 23);
        sViewsWithIds.put(R.id.assessmentLayout, 24);
        sViewsWithIds.put(R.id.assessmentHeaderLl, 25);
        sViewsWithIds.put(R.id.closeDialogButton, 26);
        sViewsWithIds.put(R.id.assessmentDetailsTv, 27);
        sViewsWithIds.put(R.id.totalQuestionV, 28);
        sViewsWithIds.put(R.id.tutorCb, 29);
        sViewsWithIds.put(R.id.timedCb, 30);
        sViewsWithIds.put(R.id.standardTimeRadioBtn, 31);
        sViewsWithIds.put(R.id.extendedTimeRadioBtn, 32);
        sViewsWithIds.put(R.id.doubleTimeRadioBtn, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;
    @NonNull
    private final android.widget.LinearLayout testKnowledgeLayout;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView testKnowledgeDescTv;
    @NonNull
    private final android.view.View testKnowledgeDivider;
    @NonNull
    private final android.widget.LinearLayout loadingLayout;
    @NonNull
    private final android.widget.RelativeLayout nonTestKnowledgeLayout;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView questionsTv;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView estimatedTimeDetailTv;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView previousAttemptDetailTv;

    public AssessmentPopupActivityBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 34-slot array, indexed both by the layout's
        // own tags and by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private AssessmentPopupActivityBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the view model's isLoading,
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[26]
            , (android.widget.RadioButton) bindings[33]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.RadioButton) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (android.view.View) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RadioButton) bindings[31]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (android.widget.CheckBox) bindings[30]
            , (android.widget.LinearLayout) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (android.view.View) bindings[28]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Tags used to locate bound views are cleared once the views are mapped, except the two
        // buttons, which get fixed string tags instead.
        this.accommodationsForExtendedTimeTv.setTag(null);
        this.assessmentBtn.setTag("STARTASSESSMENT");
        this.assessmentHeaderTv.setTag(null);
        this.estimatedTimeTv.setTag(null);
        this.estimatedTimeV.setTag(null);
        this.lessonsRecyclerview.setTag(null);
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        this.testKnowledgeLayout = (android.widget.LinearLayout) bindings[17];
        this.testKnowledgeLayout.setTag(null);
        this.testKnowledgeDescTv = (com.garritec.customcontrol.customviews.CustomTextView) bindings[18];
        this.testKnowledgeDescTv.setTag(null);
        this.testKnowledgeDivider = (android.view.View) bindings[20];
        this.testKnowledgeDivider.setTag(null);
        this.loadingLayout = (android.widget.LinearLayout) bindings[22];
        this.loadingLayout.setTag(null);
        this.nonTestKnowledgeLayout = (android.widget.RelativeLayout) bindings[3];
        this.nonTestKnowledgeLayout.setTag(null);
        this.questionsTv = (com.garritec.customcontrol.customviews.CustomTextView) bindings[4];
        this.questionsTv.setTag(null);
        this.estimatedTimeDetailTv = (com.garritec.customcontrol.customviews.CustomTextView) bindings[6];
        this.estimatedTimeDetailTv.setTag(null);
        this.previousAttemptDetailTv = (com.garritec.customcontrol.customviews.CustomTextView) bindings[9];
        this.previousAttemptDetailTv.setTag(null);
        this.previousAttemptTv.setTag(null);
        this.previousAttemptV.setTag(null);
        this.resultsButton.setTag("VIEWRESULTS");
        this.selectedTimeRadioGroup.setTag(null);
        this.testModeTv.setTag(null);
        this.timedLl.setTag(null);
        this.totalQuestionTv.setTag(null);
        this.tutorLl.setTag(null);
        // Links the root view to this binding, then invalidateAll replaces the all-ones starting
        // flags with the single full-refresh bit.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means "everything"; every mask tested in executeBindings (0xa, 0xc, 0xd)
                // includes it, so each value is recomputed on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No layouts are included, so only this binding's own flags decide whether work is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not taken.
        boolean variableSet = true;
        if (BR.syllabusLevelTerminology == variableId) {
            setSyllabusLevelTerminology((java.lang.String) variable);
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
    public void setSyllabusLevelTerminology(@Nullable java.lang.String SyllabusLevelTerminology) {
        this.mSyllabusLevelTerminology = SyllabusLevelTerminology;
        synchronized(this) {
            // Bit 0x2 drives only the test-knowledge description text (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.syllabusLevelTerminology);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garritec.viewmodel.AssessmentPopUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 drives everything read from the view model (masks 0xc and 0xd), but the view
            // model itself is not observed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableBoolean registered by updateRegistration(0, ...)
                // in executeBindings.
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only a whole-object notification marks bit 0x1; any other field id returns false and
        // schedules no rebind.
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
        // Flags are copied and cleared under the lock, so a change that arrives while this method
        // runs sets new bits and triggers a further pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String syllabusLevelTerminology = mSyllabusLevelTerminology;
        AssessmentPopUpViewModel viewModel = mViewModel;
        java.lang.String testKnowledgeDescText = null;
        boolean viewModelIsAdaptiveAssessment = false;
        boolean viewModelHideLessonsList = false;
        boolean viewModelIsTestKnowledge = false;
        DistinctCountKotlin viewModelGetDistinctCount = null;
        java.lang.String viewModelGetLessonName = null;
        java.lang.String estimatedTimeText = null;
        int estimatedTimeVisibility = 0;
        int accommodationsVisibility = 0;
        int lessonsListVisibility = 0;
        int testModeVisibility = 0;
        int nonTestKnowledgeVisibility = 0;
        int testKnowledgeVisibility = 0;
        int headerVisibility = 0;
        java.lang.String resultsButtonText = null;
        int testRecordId = 0;
        boolean hasTestRecord = false;
        java.lang.String assessmentBtnText = null;
        ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        int loadingVisibility = 0;
        boolean hidePreviousAttempt = false;
        int resultsButtonVisibility = 0;
        boolean isTestBank = false;
        int percentageScored = 0;
        boolean highScore = false;
        java.lang.String previousAttemptText = null;
        int previousAttemptVisibility = 0;
        int maxQuestionsAllowed = 0;
        boolean showMaxQuestions = false;
        int previousAttemptTextColor = 0;
        java.lang.String questionsLabel = null;
        int totalCount = 0;
        java.lang.String totalQuestionText = null;

        // The term fills both placeholders of the format string; a null term is formatted as the
        // text "null".
        if ((dirtyFlags & 0xaL) != 0) {
            // read testKnowledgeDescTv.resources.getString(R.string.test_knowledge_desc, syllabusLevelTerminology, syllabusLevelTerminology)
            testKnowledgeDescText = testKnowledgeDescTv.getResources().getString(R.string.test_knowledge_desc, syllabusLevelTerminology, syllabusLevelTerminology);
        }
        // Entered on loading changes too (bit 0x1), but the view model reads below need bit 0x4 or
        // 0x8.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                long viewModelGetEstimatedTime = 0;
                // With no view model every flag stays false and the lesson name stays null, so all
                // default branches are taken.
                if (viewModel != null) {
                    viewModelIsAdaptiveAssessment = viewModel.isAdaptiveAssessment();
                    viewModelGetEstimatedTime = viewModel.getEstimatedTime();
                    viewModelHideLessonsList = viewModel.hideLessonsList();
                    viewModelIsTestKnowledge = viewModel.isTestKnowledge();
                    viewModelGetLessonName = viewModel.getLessonName();
                    viewModelGetDistinctCount = viewModel.getDistinctCount();
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelIsAdaptiveAssessment) {
                            // Branch bits record which side of each condition was taken, so the
                            // later blocks compute only the values that side needs.
                            dirtyFlags |= 0x8000088080L;
                    }
                    else {
                            dirtyFlags |= 0x4000044040L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelHideLessonsList) {
                            dirtyFlags |= 0x80020200000L;
                    }
                    else {
                            dirtyFlags |= 0x40010100000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelIsTestKnowledge) {
                            dirtyFlags |= 0x2000020820L;
                    }
                    else {
                            dirtyFlags |= 0x1000010410L;
                    }
                }

                estimatedTimeVisibility = ((viewModelIsAdaptiveAssessment) ? (View.GONE) : (View.VISIBLE));
                accommodationsVisibility = ((viewModelIsAdaptiveAssessment) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.estimatedTime + ' min'
                estimatedTimeText = viewModelGetEstimatedTime + " min";
                lessonsListVisibility = ((viewModelHideLessonsList) ? (View.GONE) : (View.VISIBLE));
                testModeVisibility = ((viewModelHideLessonsList) ? (View.VISIBLE) : (View.GONE));
                nonTestKnowledgeVisibility = ((viewModelIsTestKnowledge) ? (View.GONE) : (View.VISIBLE));
                testKnowledgeVisibility = ((viewModelIsTestKnowledge) ? (View.VISIBLE) : (View.GONE));
                // read resultsButton.resources.getString((viewModel.isTestKnowledge) ? (R.string.next_assignment) : (R.string.view_results))
                resultsButtonText = resultsButton.getResources().getString(((viewModelIsTestKnowledge) ? (R.string.next_assignment) : (R.string.view_results)));
                // INVISIBLE rather than GONE keeps the header's space in the layout for
                // test-knowledge pop-ups.
                headerVisibility = ((viewModelIsTestKnowledge) ? (View.INVISIBLE) : (View.VISIBLE));
                if (viewModelGetDistinctCount != null) {
                    // read viewModel.distinctCount.testRecordId
                    testRecordId = viewModelGetDistinctCount.getTestRecordId();
                }
                // read (testRecordId>0)
                hasTestRecord = testRecordId > 0;
                if((dirtyFlags & 0xcL) != 0) {
                    if(hasTestRecord) {
                            dirtyFlags |= 0x88802000L;
                    }
                    else {
                            dirtyFlags |= 0x44401000L;
                    }
                }
                // read assessmentBtn.resources.getString((testRecordId>0) ? (R.string.retake_assessment) : (R.string.start_assessment))
                assessmentBtnText = assessmentBtn.getResources().getString(((hasTestRecord) ? (R.string.retake_assessment) : (R.string.start_assessment)));
            }

            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading();
            }
            // Registers the current isLoading observable as local field 0, replacing any earlier
            // one, so its changes reach onFieldChange.
            updateRegistration(0, viewModelIsLoading);
            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.get()
                viewModelIsLoadingGet = viewModelIsLoading.get();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsLoadingGet) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            // Loading is re-read whenever the view model or the observable changes, independently
            // of the other view model values.
            loadingVisibility = ((viewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x20000000L) != 0) {
            // Bit 0x20000000 is set only when the lessons list is hidden, so a previous attempt
            // can be hidden only then.
            hidePreviousAttempt = testRecordId == 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // the results button is shown for test knowledge or when a previous attempt exists
            boolean showResultsButton = viewModelIsTestKnowledge || hasTestRecord;
            if((dirtyFlags & 0xcL) != 0) {
                if(showResultsButton) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
            resultsButtonVisibility = ((showResultsButton) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x4008042000L) != 0) {
            if ((dirtyFlags & 0x4000040000L) != 0) {
                // read viewModel.targetTypeId == TEST_BANK
                isTestBank = ((viewModel != null) ? (viewModel.getTargetTypeId()) : (0)) == QbankEnums.QuestionTargetTypeId.TEST_BANK.getTargetTypeId();
                if((dirtyFlags & 0x4000040000L) != 0) {
                    if(isTestBank) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
            }
            // Bit 0x2000 is set only when a previous attempt exists, and bit 0x8000000 is included
            // in the same branch set.
            if ((dirtyFlags & 0x8002000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.distinctCount
                    viewModelGetDistinctCount = viewModel.getDistinctCount();
                }
                if (viewModelGetDistinctCount != null) {
                    // read viewModel.distinctCount.percentageScored
                    percentageScored = viewModelGetDistinctCount.getPercentageScored();
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    // A score of 80 or more selects green further down; lower scores fall to the
                    // 0x100 branch.
                    highScore = percentageScored >= 80;
                    if((dirtyFlags & 0x2000L) != 0) {
                        if(highScore) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
                if ((dirtyFlags & 0x8000000L) != 0) {
                    // read viewModel.distinctCount.percentageScored + '%'
                    previousAttemptText = percentageScored + "%";
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (!hasTestRecord) {
                // Without a previous attempt the score is replaced by "NA", whatever was computed
                // above.
                previousAttemptText = "NA";
            }
            if (!viewModelHideLessonsList) {
                // With the lessons list visible the previous-attempt row always shows; with it
                // hidden, the row hides only when testRecordId is exactly 0, so an id of -1 shows
                // "NA".
                hidePreviousAttempt = false;
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(hidePreviousAttempt) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            previousAttemptVisibility = ((hidePreviousAttempt) ? (View.GONE) : (View.VISIBLE));
        }
        else {
            previousAttemptText = null;
        }
        // Only test-bank assessments compare the total against the limit, e.g. 120 questions
        // against 100 allowed gives showMaxQuestions true.
        if ((dirtyFlags & 0x200000000000L) != 0) {
            int viewModelGetDistinctCountTotalCount = 0;
            if (viewModel != null) {
                // read viewModel.maxQuestionsAllowed
                maxQuestionsAllowed = viewModel.getMaxQuestionsAllowed();
                // read viewModel.distinctCount
                viewModelGetDistinctCount = viewModel.getDistinctCount();
            }
            if (viewModelGetDistinctCount != null) {
                // read viewModel.distinctCount.totalCount
                viewModelGetDistinctCountTotalCount = viewModelGetDistinctCount.getTotalCount();
            }
            showMaxQuestions = viewModelGetDistinctCountTotalCount > maxQuestionsAllowed;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // For example, 50 picks yellow and 20 picks red; scores of 80 or more never reach this
            // block.
            boolean mediumScore = percentageScored >= 35;
            if((dirtyFlags & 0x100L) != 0) {
                if(mediumScore) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // read previousAttemptTv.colorFromResource((percentageScored>=35) ? (R.color.light_yellow_e6ba00) : (R.color.light_red_c57373))
            previousAttemptTextColor = getColorFromResource(previousAttemptTv, ((mediumScore) ? (R.color.light_yellow_e6ba00) : (R.color.light_red_c57373)));
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            if (highScore) {
                // Green overrides the yellow or red chosen above when the score is at least 80.
                previousAttemptTextColor = getColorFromResource(previousAttemptTv, R.color.green_5aba47);
            }
        }
        else {
            // When no previous attempt exists the colour is reset here, then set to black below.
            previousAttemptTextColor = 0;
        }
        if ((dirtyFlags & 0x4000040000L) != 0) {
            // The comparison result counts only for test banks; any other target type shows the
            // total.
            if (!isTestBank) {
                showMaxQuestions = false;
            }
            if((dirtyFlags & 0x40000L) != 0) {
                if(showMaxQuestions) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0x4000000000L) != 0) {
                if(showMaxQuestions) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0x4000000000L) != 0) {
                // read questionsTv.resources.getString((showMaxQuestions) ? (R.string.max_questions) : (R.string.total_questions))
                questionsLabel = questionsTv.getResources().getString(((showMaxQuestions) ? (R.string.max_questions) : (R.string.total_questions)));
            }
        }
        else {
            showMaxQuestions = false;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Black for "NA" overrides any score colour.
            if (!hasTestRecord) {
                previousAttemptTextColor = getColorFromResource(previousAttemptTv, R.color.black_212529);
            }
            if (viewModelIsAdaptiveAssessment) {
                // Adaptive assessments use a range label instead of a count label.
                questionsLabel = questionsTv.getResources().getString(R.string.question_range);
            }
        }
        else {
            previousAttemptTextColor = 0;
            questionsLabel = null;
        }
        if ((dirtyFlags & 0x800000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.maxQuestionsAllowed
                maxQuestionsAllowed = viewModel.getMaxQuestionsAllowed();
            }
        }
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.distinctCount
                viewModelGetDistinctCount = viewModel.getDistinctCount();
            }
            if (viewModelGetDistinctCount != null) {
                // read viewModel.distinctCount.totalCount
                totalCount = viewModelGetDistinctCount.getTotalCount();
            }
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // For example, 120 questions with a limit of 100 in a test bank shows "100"; outside a
            // test bank it shows "120".
            totalQuestionText = Integer.toString(((showMaxQuestions) ? (maxQuestionsAllowed) : (totalCount)));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModelIsAdaptiveAssessment) {
                // Adaptive assessments show a fixed range string instead of a number.
                totalQuestionText = totalQuestionTv.getResources().getString(R.string.question_count_range);
            }
        }
        else {
            totalQuestionText = null;
        }
        // All view model-driven views are written together, only when the view model or a full
        // refresh is pending.
        if ((dirtyFlags & 0xcL) != 0) {
            this.accommodationsForExtendedTimeTv.setVisibility(accommodationsVisibility);
            // The extended-time radio group shares the accommodations visibility, so both appear
            // only for adaptive assessments.
            TextViewBindingAdapter.setText(this.assessmentBtn, assessmentBtnText);
            TextViewBindingAdapter.setText(this.assessmentHeaderTv, viewModelGetLessonName);
            this.assessmentHeaderTv.setVisibility(headerVisibility);
            TextViewBindingAdapter.setText(this.estimatedTimeTv, estimatedTimeText);
            this.estimatedTimeTv.setVisibility(estimatedTimeVisibility);
            this.estimatedTimeV.setVisibility(estimatedTimeVisibility);
            this.lessonsRecyclerview.setVisibility(lessonsListVisibility);
            this.testKnowledgeLayout.setVisibility(testKnowledgeVisibility);
            this.testKnowledgeDivider.setVisibility(testKnowledgeVisibility);
            this.nonTestKnowledgeLayout.setVisibility(nonTestKnowledgeVisibility);
            TextViewBindingAdapter.setText(this.questionsTv, questionsLabel);
            this.estimatedTimeDetailTv.setVisibility(estimatedTimeVisibility);
            this.previousAttemptDetailTv.setVisibility(previousAttemptVisibility);
            this.previousAttemptTv.setVisibility(previousAttemptVisibility);
            TextViewBindingAdapter.setText(this.previousAttemptTv, previousAttemptText);
            this.previousAttemptTv.setTextColor(previousAttemptTextColor);
            this.previousAttemptV.setVisibility(previousAttemptVisibility);
            TextViewBindingAdapter.setText(this.resultsButton, resultsButtonText);
            this.resultsButton.setVisibility(resultsButtonVisibility);
            this.selectedTimeRadioGroup.setVisibility(accommodationsVisibility);
            this.testModeTv.setVisibility(testModeVisibility);
            this.timedLl.setVisibility(testModeVisibility);
            TextViewBindingAdapter.setText(this.totalQuestionTv, totalQuestionText);
            this.tutorLl.setVisibility(testModeVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.testKnowledgeDescTv, testKnowledgeDescText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Applied whenever loading, the view model or a full refresh is pending, so an
            // isLoading change alone updates only this view.
            this.loadingLayout.setVisibility(loadingVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
