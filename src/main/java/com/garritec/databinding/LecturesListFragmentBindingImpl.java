/*
 * Binds the lectures list fragment's layout to a lectures view model and a smart-path stats
 * object. The constructor maps the inflated view tree into a fixed slot array, hands the named
 * views to the base class, clears their binding tags and marks everything dirty. Setters and
 * observable callbacks OR bits into mDirtyFlags under the instance lock. executeBindings takes and
 * clears those bits, then recomputes only the values whose mask matches: two visibilities from the
 * view model's ObservableBoolean fields, and the score and question texts from the stats. The
 * included course-progress binding is invalidated, given the lifecycle owner and executed along
 * with this one.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class LecturesListFragmentBindingImpl extends LecturesListFragmentBinding  {

    /**
     * Describes the single include: slot 2 of the bindings array holds the parent view, and slot 8
     * receives the binding of lecture_course_progress_layout placed inside it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 32 of the bindings array; slots 0 to 7 are not listed here, and
     * slot 8 is taken by the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 33 is the total slot count and matches the count passed to mapBindings in the public
        // constructor; every slot index used in this class is below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(2, 
            new String[] {"lecture_course_progress_layout"},
            new int[] {8},
            new int[] {R.layout.lecture_course_progress_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchView, 9);
        sViewsWithIds.put(R.id.searchViewUnderline, 10);
        sViewsWithIds.put(R.id.filterByBtn, 11);
        sViewsWithIds.put(R.id.frameLayout, 12);
        sViewsWithIds.put(R.id.lectureListRecyclerView, 13);
        sViewsWithIds.put(R.id.tvNoSearchResults, 14);
        sViewsWithIds.put(R.id.bottomsheetShadow, 15);
        sViewsWithIds.put(R.id.smartpathRelativeLayout, 16);
        sViewsWithIds.put(R.id.bottomSheetBar, 17);
        sViewsWithIds.put(R.id.layoutSmartPathHeader, 18);
        sViewsWithIds.put(R.id.ll_status_header, 19);
        sViewsWithIds.put(R.id.statusHeaderIv, 20);
        sViewsWithIds.put(R.id.infoImg, 21);
        sViewsWithIds.put(R.id.closeIcon, 22);
        sViewsWithIds.put(R.id.smartPathStatusTv, 23);
        sViewsWithIds.put(R.id.dividerLine, 24);
        sViewsWithIds.put(R.id.scoreLayout, 25);
        sViewsWithIds.put(R.id.score_constraint_layout, 26);
        sViewsWithIds.put(R.id.scoreperformanceBarImg, 27);
        sViewsWithIds.put(R.id.target_score_image, 28);
        sViewsWithIds.put(R.id.question_constraint_layout, 29);
        sViewsWithIds.put(R.id.qtsperformanceBarImg, 30);
        sViewsWithIds.put(R.id.target_question_image, 31);
        sViewsWithIds.put(R.id.infoLayout, 32);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Fills a 33-slot array from the inflated root using the include and id tables, then delegates
     * to the private constructor, which reads the views out of it by index.
     */
    public LecturesListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private LecturesListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching ids 0, 1 and 2 handled in
        // onFieldChange; each null argument is a view declared by the base class that this layout
        // does not contain.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[15]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (android.view.View) bindings[24]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[32]
            , (com.garritec.databinding.LectureCourseProgressLayoutBinding) bindings[8]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , null
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (com.garritec.customcontrol.customviews.SmartPathPerformanceBar) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (com.garritec.customcontrol.customviews.SmartPathPerformanceBar) bindings[27]
            , (androidx.appcompat.widget.SearchView) bindings[9]
            , (android.view.View) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[31]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[28]
            , null
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , null
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            );
        // Registers the course-progress binding as a child of this one.
        setContainedBinding(this.layoutCourseProgress);
        // Clears the binding tags on the views this class updates, now that mapBindings has
        // collected them into the array.
        this.linearLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.questionsAttempted.setTag(null);
        this.statusHeadertv.setTag(null);
        this.targetQuestions.setTag(null);
        this.targetScore.setTag(null);
        this.userScore.setTag(null);
        setRootTag(root);
        // Runs last so that the first executeBindings sees flag 0x20 and fills every view,
        // including the case of a null view model or null stats.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x20 rather than OR-ing into them. 0x20 is part of every mask
     * tested in executeBindings, so the next pass recomputes all visibilities and texts. The child
     * binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        layoutCourseProgress.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work pending while any bit of this binding is set or while the included
     * course-progress binding has its own pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCourseProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an id this binding has no variable for; a value of the wrong class for a
     * known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.lecturesListViewModel == variableId) {
            setLecturesListViewModel((com.garritec.viewmodel.LecturesListViewModelKotlin) variable);
        }
        else if (BR.smartPathStats == variableId) {
            setSmartPathStats((com.garritec.bean.SmartPathStatsKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 falls inside masks 0x29 and 0x2c, so a new view model makes the next pass reread
     * both of its observables and register them again.
     */
    @Override
    public void setLecturesListViewModel(@Nullable com.garritec.viewmodel.LecturesListViewModelKotlin LecturesListViewModel) {
        this.mLecturesListViewModel = LecturesListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.lecturesListViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x10 matches only mask 0x30, so new stats refresh the five score and question texts but
     * leave both visibility bindings alone.
     */
    @Override
    public void setSmartPathStats(@Nullable com.garritec.bean.SmartPathStatsKotlin SmartPathStats) {
        this.mSmartPathStats = SmartPathStats;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.smartPathStats);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding as well, so both follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCourseProgress.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 0 and 2 are the indexes passed to updateRegistration for isLoading and fetchData, and 1
     * is the included layout; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLecturesListViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLayoutCourseProgress((com.garritec.databinding.LectureCourseProgressLayoutBinding) object, fieldId);
            case 2 :
                return onChangeLecturesListViewModelFetchData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when the notification covers the whole object; a notice naming a single
     * property id returns false and marks nothing.
     */
    private boolean onChangeLecturesListViewModelIsLoading(androidx.databinding.ObservableBoolean LecturesListViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is not part of any mask in executeBindings. It keeps hasPendingBindings true until
     * the next pass clears it, and the child is executed at the end of every pass regardless.
     */
    private boolean onChangeLayoutCourseProgress(com.garritec.databinding.LectureCourseProgressLayoutBinding LayoutCourseProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the isLoading handler, using bit 0x4.
     */
    private boolean onChangeLecturesListViewModelFetchData(androidx.databinding.ObservableBoolean LecturesListViewModelFetchData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the pending bits inside the lock, so a change that arrives during this pass
     * sets fresh bits that stay pending for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read into locals once, so the whole pass works from one view model and
        // one stats object even if a setter runs meanwhile.
        com.garritec.viewmodel.LecturesListViewModelKotlin lecturesListViewModel = mLecturesListViewModel;
        com.garritec.bean.SmartPathStatsKotlin smartPathStats = mSmartPathStats;
        androidx.databinding.ObservableBoolean lecturesListViewModelIsLoading = null;
        boolean lecturesListViewModelIsLoadingGET = false;
        int lecturesListViewModelFetchDataGONEVISIBLE = 0;
        double targetScore = 0.0;
        androidx.databinding.ObservableBoolean lecturesListViewModelFetchData = null;
        boolean lecturesListViewModelFetchDataGET = false;
        int targetQuestions = 0;
        int questionsAttempted = 0;
        java.lang.String targetQuestionsStringValueOfTargetScoreInt = null;
        double userScore = 0.0;
        java.lang.String stringValueOfQuestionsAttempted = null;
        java.lang.String statusHeadertvString = null;
        int totalQuestions = 0;
        java.lang.String stringValueOfTotalQuestions = null;
        int lecturesListViewModelIsLoadingVISIBLEGONE = 0;
        long targetScoreLongMathRoundsmartPathStatsTargetScore = 0;
        long userScoreLongMathRoundsmartPathStatsUserScore = 0;
        int targetScoreIntMathRoundsmartPathStatsTargetScore = 0;
        int userScoreIntMathRoundsmartPathStatsUserScore = 0;
        java.lang.String targetScoreStringValueOfTargetScoreIntMathRoundsmartPathStatsTargetScore = null;
        java.lang.String userScoreStringValueOfUserScoreIntMathRoundsmartPathStatsUserScore = null;
        java.lang.String targetScoreStringValueOfTargetScoreIntMathRoundsmartPathStatsTargetScoreJavaLangStringPercent = null;
        java.lang.String userScoreStringValueOfUserScoreIntMathRoundsmartPathStatsUserScoreJavaLangStringPercent = null;


        // 0x2d is the union of the isLoading mask 0x29 and the fetchData mask 0x2c. For example, a
        // lone isLoading change sets 0x1, which passes 0x2d and 0x29 but not 0x2c, so only the
        // loading visibility is recomputed.
        if ((dirtyFlags & 0x2dL) != 0) {


                if ((dirtyFlags & 0x29L) != 0) {

                    if (lecturesListViewModel != null) {
                        // read lecturesListViewModel.isLoading
                        lecturesListViewModelIsLoading = lecturesListViewModel.isLoading();
                    }
                    // Points local field 0 at whatever isLoading object the current view model
                    // returns, so later changes to it reach onFieldChange case 0.
                    updateRegistration(0, lecturesListViewModelIsLoading);


                    // A missing view model or observable counts as not loading, which yields
                    // View.GONE for the view in slot 1.
                    if(lecturesListViewModelIsLoading != null) {
                        // read lecturesListViewModel.isLoading.get()
                        lecturesListViewModelIsLoadingGET = lecturesListViewModelIsLoading.get();
                    }
                    else {
                        lecturesListViewModelIsLoadingGET = false;
                    }
                    if((dirtyFlags & 0x29L) != 0) {
                        if(lecturesListViewModelIsLoadingGET) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // read lecturesListViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                        lecturesListViewModelIsLoadingVISIBLEGONE = ((lecturesListViewModelIsLoadingGET) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x2cL) != 0) {


                    if (lecturesListViewModel != null) {
                        // read lecturesListViewModel.fetchData
                        lecturesListViewModelFetchData = lecturesListViewModel.getFetchData();
                    }
                    // Local field 2 follows the current fetchData observable in the same way.
                    updateRegistration(2, lecturesListViewModelFetchData);


                    if ((dirtyFlags & 0x2cL) != 0) {
                        // Here the rule is the reverse of loading: false, including a missing
                        // observable, shows the linearLayout view, and true hides it.
                        if(lecturesListViewModelFetchData != null) {
                            // read lecturesListViewModel.fetchData.get()
                            lecturesListViewModelFetchDataGET = lecturesListViewModelFetchData.get();
                        }
                        else {
                            lecturesListViewModelFetchDataGET = false;
                        }
                        if((dirtyFlags & 0x2cL) != 0) {
                            if(lecturesListViewModelFetchDataGET) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }

                            // read lecturesListViewModel.fetchData.get() ? View.GONE : View.VISIBLE
                            lecturesListViewModelFetchDataGONEVISIBLE = ((lecturesListViewModelFetchDataGET) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                }
        }
        // 0x30 matches a stats change or a full invalidate. With null stats every number stays
        // zero and the status stays null, so the views show "0/0", "0", "0%" and "0%".
        if ((dirtyFlags & 0x30L) != 0) {



                if (smartPathStats != null) {
                    // read smartPathStats.targetScore
                    targetScore = smartPathStats.getTargetScore();
                    // read smartPathStats.targetQuestions
                    targetQuestions = smartPathStats.getTargetQuestions();
                    // read smartPathStats.questionsAttempted
                    questionsAttempted = smartPathStats.getQuestionsAttempted();
                    // read smartPathStats.status
                    statusHeadertvString = smartPathStats.getStatus();
                    // read smartPathStats.totalQuestions
                    totalQuestions = smartPathStats.getTotalQuestions();
                    // read smartPathStats.userScore
                    userScore = smartPathStats.getUserScore();
                }


                // read Math.round(smartPathStats.targetScore)
                targetScoreLongMathRoundsmartPathStatsTargetScore = java.lang.Math.round(targetScore);
                // read Integer.toString(smartPathStats.targetQuestions)
                targetQuestionsStringValueOfTargetScoreInt = java.lang.Integer.toString(targetQuestions);
                // read Integer.toString(smartPathStats.questionsAttempted)
                stringValueOfQuestionsAttempted = java.lang.Integer.toString(questionsAttempted);
                // read Integer.toString(smartPathStats.totalQuestions)
                stringValueOfTotalQuestions = java.lang.Integer.toString(totalQuestions);
                // read Math.round(smartPathStats.userScore)
                userScoreLongMathRoundsmartPathStatsUserScore = java.lang.Math.round(userScore);
                // read ((int)(Math.round(smartPathStats.targetScore)))
                targetScoreIntMathRoundsmartPathStatsTargetScore = ((int)(targetScoreLongMathRoundsmartPathStatsTargetScore));
                // read ((int)(Math.round(smartPathStats.userScore)))
                userScoreIntMathRoundsmartPathStatsUserScore = ((int)(userScoreLongMathRoundsmartPathStatsUserScore));


                // read Integer.toString(((int)(Math.round(smartPathStats.targetScore))))
                targetScoreStringValueOfTargetScoreIntMathRoundsmartPathStatsTargetScore = java.lang.Integer.toString(targetScoreIntMathRoundsmartPathStatsTargetScore);
                // read Integer.toString(((int)(Math.round(smartPathStats.userScore))))
                userScoreStringValueOfUserScoreIntMathRoundsmartPathStatsUserScore = java.lang.Integer.toString(userScoreIntMathRoundsmartPathStatsUserScore);

                // Scores are rounded half up to a long, narrowed to int and given a percent sign.
                // A target of 80.5 becomes 81 and "81%"; a user score of 72.4 becomes "72%".
                targetScoreStringValueOfTargetScoreIntMathRoundsmartPathStatsTargetScoreJavaLangStringPercent = (targetScoreStringValueOfTargetScoreIntMathRoundsmartPathStatsTargetScore) + ("%");
                userScoreStringValueOfUserScoreIntMathRoundsmartPathStatsUserScoreJavaLangStringPercent = (userScoreStringValueOfUserScoreIntMathRoundsmartPathStatsUserScore) + ("%");
        }
        // Applies each result only when its own mask matched, so an update to one source leaves
        // the views owned by the other untouched.
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView1.setVisibility(lecturesListViewModelIsLoadingVISIBLEGONE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

                this.linearLayout.setVisibility(lecturesListViewModelFetchDataGONEVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Joins the attempted and total counts with a slash; for example, 12 and 40 give
            // "12/40".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionsAttempted, ((stringValueOfQuestionsAttempted) + ("/")) + (stringValueOfTotalQuestions));
            // The status string is passed through unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusHeadertv, statusHeadertvString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetQuestions, targetQuestionsStringValueOfTargetScoreInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetScore, targetScoreStringValueOfTargetScoreIntMathRoundsmartPathStatsTargetScoreJavaLangStringPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userScore, userScoreStringValueOfUserScoreIntMathRoundsmartPathStatsUserScoreJavaLangStringPercent);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(layoutCourseProgress);
    }
    // dirty flag

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lecturesListViewModel.isLoading
        flag 1 (0x2L): layoutCourseProgress
        flag 2 (0x4L): lecturesListViewModel.fetchData
        flag 3 (0x8L): lecturesListViewModel
        flag 4 (0x10L): smartPathStats
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): lecturesListViewModel.fetchData.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): lecturesListViewModel.fetchData.get() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): lecturesListViewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): lecturesListViewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
