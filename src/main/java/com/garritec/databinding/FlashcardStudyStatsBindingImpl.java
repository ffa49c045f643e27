/*
 * Fills the study-stats screen from two variables. An ObservableBoolean switches between a
 * progress bar and the scroll view, and a StudyStatKotlin bean is turned into text for seven
 * views. mDirtyFlags uses bit 0 for isLoading, bit 1 for studyStats and bit 2 for invalidate-all.
 * The setters and the observer callback OR in bits, then request a rebind. executeBindings takes
 * and clears the mask, then runs the visibility section when 0x5 matches and the text section when
 * 0x6 matches. Only isLoading is observed, through slot 0 of updateRegistration. The stats text
 * refreshes only when setStudyStats is called again or the bindings are invalidated.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class FlashcardStudyStatsBindingImpl extends FlashcardStudyStatsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 10 to 33 are views reached by id, with no binding expression on them. Indexes 0
        // to 9 are the tagged views: the root, the progress bar, the scroll view and the seven
        // data text views that are cleared below.
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.back_icon, 11);
        sViewsWithIds.put(R.id.today_title, 12);
        sViewsWithIds.put(R.id.today_cards_studied_master, 13);
        sViewsWithIds.put(R.id.cards_studied_text, 14);
        sViewsWithIds.put(R.id.today_rate_master, 15);
        sViewsWithIds.put(R.id.rate_text, 16);
        sViewsWithIds.put(R.id.forecast_title, 17);
        sViewsWithIds.put(R.id.due_tomorrow_master, 18);
        sViewsWithIds.put(R.id.due_tomorrow_text, 19);
        sViewsWithIds.put(R.id.review_count_title, 20);
        sViewsWithIds.put(R.id.total_cards_master, 21);
        sViewsWithIds.put(R.id.total_cards_text, 22);
        sViewsWithIds.put(R.id.avg_days_for_cards_studied_master, 23);
        sViewsWithIds.put(R.id.avg_days_for_cards_studied_text, 24);
        sViewsWithIds.put(R.id.time_spent_title, 25);
        sViewsWithIds.put(R.id.total_time_master, 26);
        sViewsWithIds.put(R.id.total_time_text, 27);
        sViewsWithIds.put(R.id.total_time_data, 28);
        sViewsWithIds.put(R.id.avg_for_days_studied_master, 29);
        sViewsWithIds.put(R.id.avg_for_days_studied_text, 30);
        sViewsWithIds.put(R.id.avg_answer_time_master, 31);
        sViewsWithIds.put(R.id.avg_answer_time_text, 32);
        sViewsWithIds.put(R.id.bottom_spacing, 33);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FlashcardStudyStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 34 slots cover every index from 0 to 33 that is read from bindings below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FlashcardStudyStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field slot 0, which setIsLoading registers the ObservableBoolean
        // on.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[32]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[24]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[29]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[30]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (android.widget.Space) bindings[33]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[27]
            );
        // Only the ten tagged views at indexes 0 to 9 get their tags cleared. Views found by id
        // carry no binding tag.
        this.avgAnswerTimeData.setTag(null);
        this.avgDaysForCardsStudiedData.setTag(null);
        this.avgForDaysStudiedData.setTag(null);
        this.cardsStudiedData.setTag(null);
        this.dueTomorrowData.setTag(null);
        this.master.setTag(null);
        // Slot 1 is read here directly because the base constructor has no parameter for this
        // view.
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.rateData.setTag(null);
        this.scrollView.setTag(null);
        this.totalCardsData.setTag(null);
        setRootTag(root);
        // This call is what makes the first executeBindings pass fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 2 matches both 0x5 and 0x6, so the next pass runs the
                // visibility and the text sections.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one set by a change on the observed ObservableBoolean, counts as
        // a pending binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for unknown ids. A matching id with a value of the wrong type fails the
        // cast.
        if (BR.isLoading == variableId) {
            setIsLoading((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.studyStats == variableId) {
            setStudyStats((com.garritec.bean.StudyStatKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable androidx.databinding.ObservableBoolean IsLoading) {
        // Moves the change listener from the previous ObservableBoolean to this one at slot 0.
        // Later set() calls on it then arrive in onFieldChange with localFieldId 0. Passing null
        // only drops the old registration.
        updateRegistration(0, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setStudyStats(@Nullable com.garritec.bean.StudyStatKotlin StudyStats) {
        // Unlike setIsLoading, nothing is registered on the bean, so the text changes only when
        // this setter is called again or bindings are invalidated.
        this.mStudyStats = StudyStats;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.studyStats);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean IsLoading, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, so a set() marks bit 0 and returns
        // true to request a rebind. Any other fieldId is ignored.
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
        // The flags are copied and zeroed under the lock. A setter that runs during this pass sets
        // bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean isLoading = mIsLoading;
        com.garritec.bean.StudyStatKotlin studyStats = mStudyStats;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoadingFalse = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewVISIBLEViewGONE = 0;
        boolean isLoadingGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewGONEViewVISIBLE = 0;
        java.lang.String studyStatsGetCardsTodayJavaLangStringEmpty = null;
        java.lang.String studyStatsGetAvgCardsPerMinJavaLangStringCardsMin = null;
        int studyStatsGetDueCardsTomorrow = 0;
        int studyStatsGetAvgCardsPerMin = 0;
        int studyStatsGetAvgTimeSpentPerCardToday = 0;
        java.lang.String studyStatsGetAvgTimeSpentPerCardTodaySecsCard = null;
        java.lang.String studyStatsGetAvgTimeSpentPerDayMathCeilDoubleIntege = null;
        java.lang.String studyStatsGetTotalReviewsJavaLangStringEmpty = null;
        java.lang.String studyStatsGetAvgReviewsPerDayJavaLangStringDay = null;
        double studyStatsGetAvgTimeSpentPerDayBy60_0 = 0.0;
        int studyStatsGetCardsToday = 0;
        int studyStatsGetAvgTimeSpentPerDay = 0;
        int studyStatsGetTotalReviews = 0;
        java.lang.String studyStatsGetDueCardsTomorrowJavaLangStringEmpty = null;
        int studyStatsGetAvgReviewsPerDay = 0;
        java.lang.String studyStatsGetAvgAnswerTimePerDayJavaLangStringSB1S = null;
        java.lang.String studyStatsGetAvgAnswerTimePerDayJavaLangStringSB1SStudyStatsGetAvgCardsPerMinCardsMin = null;
        int studyStatsGetAvgAnswerTimePerDay = 0;

        // 0x5 is the isLoading bit plus the invalidate-all bit.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null isLoading leaves isLoadingGet false, which counts as not loading: the
                // progress bar is GONE and the scroll view is VISIBLE.
                if (isLoading != null) {
                    // read isLoading.get()
                    isLoadingGet = isLoading.get();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(isLoadingGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading.get())
                androidxDatabindingViewDataBindingSafeUnboxIsLoadingFalse = androidx.databinding.ViewDataBinding.safeUnbox(isLoadingGet);
            // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading.get()) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsLoadingFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading.get()) ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsLoadingFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x6 is the studyStats bit plus the invalidate-all bit. The strings are built from the
        // bean's int getters.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null bean every int stays 0, so the views show "0", "0 secs/card", "0 /day",
            // "0 secs (0 cards/min)" and "0 mins/day". For the minutes text, avgTimeSpentPerDay is
            // divided by 60.0 and rounded up. For example, 125 gives 2.083, which becomes 3 and "3
            // mins/day"; 120 gives "2 mins/day". avgAnswerTimePerDay 4 with avgCardsPerMin 12
            // gives "4 secs (12 cards/min)".
            if (studyStats != null) {
                // read studyStats.getCardsToday()
                studyStatsGetCardsToday = studyStats.getCardsToday();
                // read studyStats.getAvgCardsPerMin()
                studyStatsGetAvgCardsPerMin = studyStats.getAvgCardsPerMin();
                // read studyStats.getAvgTimeSpentPerDay()
                studyStatsGetAvgTimeSpentPerDay = studyStats.getAvgTimeSpentPerDay();
                // read studyStats.getTotalReviews()
                studyStatsGetTotalReviews = studyStats.getTotalReviews();
                // read studyStats.getAvgTimeSpentPerCardToday()
                studyStatsGetAvgTimeSpentPerCardToday = studyStats.getAvgTimeSpentPerCardToday();
                // read studyStats.getDueCardsTomorrow()
                studyStatsGetDueCardsTomorrow = studyStats.getDueCardsTomorrow();
                // read studyStats.getAvgReviewsPerDay()
                studyStatsGetAvgReviewsPerDay = studyStats.getAvgReviewsPerDay();
                // read studyStats.getAvgAnswerTimePerDay()
                studyStatsGetAvgAnswerTimePerDay = studyStats.getAvgAnswerTimePerDay();
            }


                // read studyStats.getCardsToday() + ""
                studyStatsGetCardsTodayJavaLangStringEmpty = (studyStatsGetCardsToday) + ("");


                // read studyStats.getAvgCardsPerMin() + " cards/min)"
                studyStatsGetAvgCardsPerMinJavaLangStringCardsMin = (studyStatsGetAvgCardsPerMin) + (" cards/min)");
                // read studyStats.getAvgTimeSpentPerDay() / 60.0
                studyStatsGetAvgTimeSpentPerDayBy60_0 = studyStatsGetAvgTimeSpentPerDay / 60.0;


                // read studyStats.getTotalReviews() + ""
                studyStatsGetTotalReviewsJavaLangStringEmpty = (studyStatsGetTotalReviews) + ("");


                // read studyStats.getAvgTimeSpentPerCardToday() + " secs/card"
                studyStatsGetAvgTimeSpentPerCardTodaySecsCard = (studyStatsGetAvgTimeSpentPerCardToday) + (" secs/card");


                // read studyStats.getDueCardsTomorrow() + ""
                studyStatsGetDueCardsTomorrowJavaLangStringEmpty = (studyStatsGetDueCardsTomorrow) + ("");


                // read studyStats.getAvgReviewsPerDay() + " /day"
                studyStatsGetAvgReviewsPerDayJavaLangStringDay = (studyStatsGetAvgReviewsPerDay) + (" /day");


                // read studyStats.getAvgAnswerTimePerDay() + " secs ("
                studyStatsGetAvgAnswerTimePerDayJavaLangStringSB1S = (studyStatsGetAvgAnswerTimePerDay) + (" secs (");
            // read (studyStats.getAvgAnswerTimePerDay() + " secs (") + (studyStats.getAvgCardsPerMin() + " cards/min)")
            studyStatsGetAvgAnswerTimePerDayJavaLangStringSB1SStudyStatsGetAvgCardsPerMinCardsMin = (studyStatsGetAvgAnswerTimePerDayJavaLangStringSB1S) + (studyStatsGetAvgCardsPerMinJavaLangStringCardsMin);


                // read (int) Math.ceil(studyStats.getAvgTimeSpentPerDay() / 60.0) + " mins/day"
                studyStatsGetAvgTimeSpentPerDayMathCeilDoubleIntege = ((int) Math.ceil(studyStatsGetAvgTimeSpentPerDayBy60_0)) + (" mins/day");
        }
        // Uses the same mask as the block above, so text is only written in a pass that computed
        // the strings.
        if ((dirtyFlags & 0x6L) != 0) {

            // View names and values do not line up one to one. avgAnswerTimeData gets the combined
            // seconds and cards/min text, and avgDaysForCardsStudiedData gets the reviews per day.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgAnswerTimeData, studyStatsGetAvgAnswerTimePerDayJavaLangStringSB1SStudyStatsGetAvgCardsPerMinCardsMin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgDaysForCardsStudiedData, studyStatsGetAvgReviewsPerDayJavaLangStringDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgForDaysStudiedData, studyStatsGetAvgTimeSpentPerDayMathCeilDoubleIntege);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardsStudiedData, studyStatsGetCardsTodayJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dueTomorrowData, studyStatsGetDueCardsTomorrowJavaLangStringEmpty);
            // rateData shows seconds per card for today, and totalCardsData shows getTotalReviews.
            // totalTimeData (slot 28) is not written in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateData, studyStatsGetAvgTimeSpentPerCardTodaySecsCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCardsData, studyStatsGetTotalReviewsJavaLangStringEmpty);
        }
        // Both visibilities come from the same boolean, so the progress bar and the scroll view
        // are always in opposite states.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewVISIBLEViewGONE);
            this.scrollView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): studyStats
        flag 2 (0x4L): null
    flag mapping end*/
}
