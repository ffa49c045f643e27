/*
 * Binds the assessment popup layout to an AssessmentPopUpViewModel and a kotlin Pair. Setters and
 * observable callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits, recomputes only the texts and visibilities whose inputs changed, and
 * pushes them to the views. Bit 0x1 tracks the loading flag, 0x2 the test-knowledge-popup flag,
 * 0x4 the pair, 0x8 the view model and 0x10 a full invalidation, so a mask such as 0x1a reads
 * "popup flag, view model or everything". The popup flag switches the dialog between a
 * test-knowledge mode and a regular assessment mode with header, score and recommendation.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class ThemisAssessmentPopupActivityBindingImpl extends ThemisAssessmentPopupActivityBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps views that carry no binding expressions to slots 15 to 23 of the bindings array, so
        // mapBindings can still locate them by id and hand them to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.assessmentPopupLayout, 15);
        sViewsWithIds.put(R.id.assessmentLayout, 16);
        sViewsWithIds.put(R.id.closeDialogButton, 17);
        sViewsWithIds.put(R.id.fileIcon, 18);
        sViewsWithIds.put(R.id.testKnowledgeHeader, 19);
        sViewsWithIds.put(R.id.totalQuestionHeader, 20);
        sViewsWithIds.put(R.id.totalQuestionV, 21);
        sViewsWithIds.put(R.id.estimatedTimeHeader, 22);
        sViewsWithIds.put(R.id.estimatedTimeV, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView4;

    public ThemisAssessmentPopupActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the bindings array, covering slots 0 to 23: the expression-bound views
        // plus the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ThemisAssessmentPopupActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields: index 0 is the loading flag and index 1
        // the popup flag, matching the indices used with updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.view.View) bindings[23]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (android.view.View) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.view.View) bindings[21]
            );
        // The two buttons get fixed string tags, while every other bound view has its tag cleared
        // once mapBindings has used it to find the view.
        this.assessmentBtn.setTag("STARTASSESSMENT");
        this.assessmentDetailsTv.setTag(null);
        this.assessmentHeaderTv.setTag(null);
        this.assessmentRecommendationTv.setTag(null);
        this.estimatedTimeTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.nextChapterBtn.setTag("NEXTCHAPTER");
        this.scoreHeader.setTag(null);
        this.scoreTv.setTag(null);
        this.scoreV.setTag(null);
        this.testKnowledgePopup.setTag(null);
        this.testKnowledgeText.setTag(null);
        this.totalQuestionTv.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Forces the first executeBindings pass to evaluate every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is part of every mask executeBindings tests (0x14,
                // 0x18, 0x19, 0x1a, 0x1b), so the next pass refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter, observable change or invalidateAll has marked something that
            // executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than pair and viewModel return false so the caller knows the variable does not
        // belong to this layout. A wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.pair == variableId) {
            setPair((kotlin.Pair) variable);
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
    public void setPair(@Nullable kotlin.Pair Pair) {
        // The field is stored before marking dirty so the scheduled pass reads the new value. Bit
        // 0x4 only affects the test-knowledge description text.
        this.mPair = Pair;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pair);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garritec.viewmodel.AssessmentPopUpViewModel ViewModel) {
        // Bit 0x8 feeds every mask that reads the view model: 0x18 for texts, 0x19 for loading and
        // 0x1a for the popup mode.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. Returning true tells the
        // framework a rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsTestKnowledgePopup((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // An ObservableBoolean reports a set with BR._all, so only that id marks the loading bit.
        // Any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTestKnowledgePopup(androidx.databinding.ObservableBoolean ViewModelIsTestKnowledgePopup, int fieldId) {
        // Same rule as the loading callback, but marks bit 0x2 so the popup-mode views are
        // recomputed.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.Pair pair = mPair;
        com.garritec.viewmodel.AssessmentPopUpViewModel viewModel = mViewModel;
        java.lang.String testKnowledgeDescText = null;

        // Runs on a pair change or full invalidation. Both parts of the Pair become format
        // arguments of test_knowledge_desc, and a null pair passes null for both.
        if ((dirtyFlags & 0x14L) != 0) {
            java.lang.Object pairFirst = (pair) != null ? pair.getFirst() : null;
            java.lang.Object pairSecond = (pair) != null ? pair.getSecond() : null;
            testKnowledgeDescText = testKnowledgeText.getResources().getString(R.string.test_knowledge_desc, pairFirst, pairSecond);
        }

        java.lang.String viewModelLessonName = null;
        boolean viewModelSummativeAssessment = false;
        java.lang.String estimatedTimeText = null;
        java.lang.String assessmentHeaderText = null;
        int loadingVisibility = 0;
        com.garritec.bean.DistinctCountKotlin viewModelDistinctCount = null;
        int viewModelDistinctCountTestRecordId = 0;
        boolean viewModelIsTestKnowledgePopupGet = false;
        boolean hasTestRecord = false;
        boolean notTestKnowledgePopup = false;
        int assessmentHeaderVisibility = 0;
        int nextChapterBtnVisibility = 0;
        int testKnowledgePopupVisibility = 0;
        int mboundView4Visibility = 0;
        java.lang.String totalCountText = null;

        // 0x1b covers the loading flag, popup flag, view model and full invalidation, which are
        // all the inputs read from the view model.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                // Without a view model the time stays 0, giving "0 min", the lesson name stays
                // null and the header falls back to R.string.assessment. An estimated time of 15
                // gives "15 min".
                long viewModelEstimatedTime = 0;
                if (viewModel != null) {
                    viewModelEstimatedTime = viewModel.getEstimatedTime();
                    viewModelLessonName = viewModel.getLessonName();
                    viewModelSummativeAssessment = viewModel.isSummativeAssessment();
                }
                if(viewModelSummativeAssessment) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
                estimatedTimeText = viewModelEstimatedTime + " min";
                assessmentHeaderText = assessmentHeaderTv.getResources().getString(viewModelSummativeAssessment ? R.string.summative_assessment : R.string.assessment);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.ObservableBoolean viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.isLoading();
                }
                // Moves the listener for slot 0 from any previous observable to the current one. A
                // null view model passes null, and the flag is then treated as false.
                updateRegistration(0, viewModelLoading);
                boolean viewModelLoadingGet = false;
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if(viewModelLoadingGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                // Loading shows the container bound to mboundView14. Otherwise it is GONE, so it
                // takes no space.
                loadingVisibility = (viewModelLoadingGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsTestKnowledgePopup = null;
                if (viewModel != null) {
                    viewModelDistinctCount = viewModel.getDistinctCount();
                    viewModelIsTestKnowledgePopup = viewModel.isTestKnowledgePopup();
                }
                // Registers slot 1 so later changes to the popup flag come back through
                // onFieldChange with bit 0x2.
                updateRegistration(1, viewModelIsTestKnowledgePopup);
                if (viewModelDistinctCount != null) {
                    viewModelDistinctCountTestRecordId = viewModelDistinctCount.getTestRecordId();
                }
                if (viewModelIsTestKnowledgePopup != null) {
                    viewModelIsTestKnowledgePopupGet = viewModelIsTestKnowledgePopup.get();
                }
                if(viewModelIsTestKnowledgePopupGet) {
                        dirtyFlags |= 0x10500401400L;
                }
                else {
                        dirtyFlags |= 0x8280200A00L;
                }
                if((dirtyFlags & 0x8000000L) != 0) {
                    if(viewModelIsTestKnowledgePopupGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                // Only a positive record id counts as an existing test record. Zero, a negative id
                // or a missing distinct count means none.
                hasTestRecord = viewModelDistinctCountTestRecordId > 0;
                // Popup mode shows the test-knowledge views and the next-chapter button, hides the
                // header (INVISIBLE keeps its space) and removes the mboundView4 group. Regular
                // mode does the reverse.
                assessmentHeaderVisibility = (viewModelIsTestKnowledgePopupGet) ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                nextChapterBtnVisibility = (viewModelIsTestKnowledgePopupGet) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                notTestKnowledgePopup = !viewModelIsTestKnowledgePopupGet;
                testKnowledgePopupVisibility = (viewModelIsTestKnowledgePopupGet) ? android.view.View.VISIBLE : android.view.View.GONE;
                mboundView4Visibility = (viewModelIsTestKnowledgePopupGet) ? android.view.View.GONE : android.view.View.VISIBLE;
                if((dirtyFlags & 0x18L) != 0) {
                    if(hasTestRecord) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(hasTestRecord) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(notTestKnowledgePopup) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    // A missing distinct count shows "0" as the question total.
                    totalCountText = java.lang.Integer.toString(viewModelDistinctCount != null ? viewModelDistinctCount.getTotalCount() : 0);
                }
            }
        }

        java.lang.String assessmentBtnText = null;
        // This bit is set only when a test record exists. A null end date means the test is
        // unfinished, so the button offers resume. Otherwise it offers review.
        if ((dirtyFlags & 0x10000000L) != 0) {
            boolean viewModelDateTestEndedNull = (viewModelDistinctCount != null ? viewModelDistinctCount.getDateTestEnded() : null) == null;
            if(viewModelDateTestEndedNull) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            assessmentBtnText = assessmentBtn.getResources().getString(viewModelDateTestEndedNull ? R.string.resume_assessment : R.string.review_assessment);
        }
        boolean hideScore = (dirtyFlags & 0x200000L) != 0 && viewModelDistinctCountTestRecordId == 0;
        boolean viewModelHideLessonsList = false;
        // The lesson-list flag is only asked of the view model outside popup mode. In popup mode
        // it is forced false further down.
        if ((dirtyFlags & 0x10000L) != 0 && viewModel != null) {
            viewModelHideLessonsList = viewModel.hideLessonsList();
        }
        java.lang.String percentageScoredText = null;
        // The percentage is computed only when a test record exists, for example 80 becomes "80%".
        if ((dirtyFlags & 0x100L) != 0) {
            percentageScoredText = (viewModelDistinctCount != null ? viewModelDistinctCount.getPercentageScored() : 0) + "%";
        }
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (viewModel != null) {
                viewModelSummativeAssessment = viewModel.isSummativeAssessment();
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(viewModelSummativeAssessment) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        java.lang.String startAssessmentText = null;
        // This bit is set when there is no test record. The start text is take_assessment in popup
        // mode and start_assessment otherwise.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (viewModelIsTestKnowledgePopupGet) {
                startAssessmentText = assessmentBtn.getResources().getString(R.string.take_assessment);
            }
            else {
                startAssessmentText = assessmentBtn.getResources().getString(R.string.start_assessment);
            }
        }
        // Shows the percentage when a record exists and "NA" otherwise. It is recomputed only on
        // view model or full changes.
        java.lang.String scoreText = (dirtyFlags & 0x18L) != 0 ? (hasTestRecord ? percentageScoredText : "NA") : null;

        boolean testKnowledgeOrSummative = false;
        int scoreVisibility = 0;
        // This step resolves the final values. Popup mode forces the lesson-list flag false and
        // always hides the score. A missing test record replaces the resume or review text with
        // the start text. When none of these inputs is dirty, the results are not applied to any
        // view.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (!notTestKnowledgePopup) {
                viewModelHideLessonsList = false;
            }
            if (viewModelIsTestKnowledgePopupGet) {
                hideScore = true;
            }
            if (!hasTestRecord) {
                assessmentBtnText = startAssessmentText;
            }
            // Popup mode counts as this case even when the assessment is not summative.
            testKnowledgeOrSummative = viewModelIsTestKnowledgePopupGet ? true : viewModelSummativeAssessment;
            if(viewModelHideLessonsList) {
                    dirtyFlags |= 0x40000000L;
            }
            else {
                    dirtyFlags |= 0x20000000L;
            }
            if(hideScore) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            if(testKnowledgeOrSummative) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
            scoreVisibility = (hideScore) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        else {
            assessmentBtnText = null;
            viewModelHideLessonsList = false;
        }

        int recommendationVisibility = 0;
        if ((dirtyFlags & 0x1aL) != 0) {
            // The recommendation shows only with no test record, outside popup mode and for a
            // non-summative assessment. For example, record id 0, popup false and summative false
            // gives VISIBLE.
            boolean hideRecommendation = hasTestRecord || testKnowledgeOrSummative;
            if(hideRecommendation) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            recommendationVisibility = (hideRecommendation) ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        boolean showAssessmentDetails = false;
        // Set only when the view model asks to hide the lesson list. Lesson details are then
        // offered for non-summative assessments.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (viewModel != null) {
                viewModelSummativeAssessment = viewModel.isSummativeAssessment();
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(viewModelSummativeAssessment) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            showAssessmentDetails = !viewModelSummativeAssessment;
        }
        int assessmentDetailsVisibility = 0;
        if ((dirtyFlags & 0x1aL) != 0) {
            // The lesson-name details are visible only when the lesson list is hidden and the
            // assessment is not summative. Popup mode already forced the flag false, so details
            // stay GONE there.
            if (!viewModelHideLessonsList) {
                showAssessmentDetails = false;
            }
            if(showAssessmentDetails) {
                    dirtyFlags |= 0x4000000000L;
            }
            else {
                    dirtyFlags |= 0x2000000000L;
            }
            assessmentDetailsVisibility = (showAssessmentDetails) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Each group writes to its views only when its own inputs were dirty, so a loading-flag
        // change alone does not rewrite any text.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assessmentBtn, assessmentBtnText);
            this.assessmentDetailsTv.setVisibility(assessmentDetailsVisibility);
            this.assessmentHeaderTv.setVisibility(assessmentHeaderVisibility);
            this.assessmentRecommendationTv.setVisibility(recommendationVisibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.nextChapterBtn.setVisibility(nextChapterBtnVisibility);
            this.scoreHeader.setVisibility(scoreVisibility);
            this.scoreTv.setVisibility(scoreVisibility);
            this.scoreV.setVisibility(scoreVisibility);
            this.testKnowledgePopup.setVisibility(testKnowledgePopupVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assessmentDetailsTv, viewModelLessonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.assessmentHeaderTv, assessmentHeaderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimatedTimeTv, estimatedTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreTv, scoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalQuestionTv, totalCountText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The loading container is driven only by the loading flag, the view model or a full
            // invalidation.
            this.mboundView14.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testKnowledgeText, testKnowledgeDescText);
        }
    }
    // bits marking which bindings must be re-evaluated on the next pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
