/*
 * Binds the study dashboard statistics layout to a StudyDashboardViewModel. The view model's three
 * observables (studyStat, isLoading and showRootStatLayout) are watched through registration slots
 * 0 to 2. Each change sets a bit in mDirtyFlags and schedules a rebind. executeBindings then takes
 * and clears those bits under a lock, recomputes only the parts the set bits reach, and writes
 * them to the views. The statistics are turned into formatted strings for the text views, and
 * isLoading and showRootStatLayout decide whether the progress bar and the scroll view are shown.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class StudyDashboardStatBindingImpl extends StudyDashboardStatBinding  {

    /**
     * Null because mapBindings receives no included layouts for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 10 to 33, after slots 0
        // to 9, which the root and the expression-bound views use. The array size of 34 passed to
        // mapBindings must stay above the highest slot here.
        sViewsWithIds = new SparseIntArray();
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
    /**
     * The progress bar sits in slot 1 and has no id entry, so the base class exposes no field for
     * it. It is kept here so that its visibility can be toggled.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    /**
     * Bitmask of pending work; each bit's meaning is given in the flag mapping at the end of the
     * class. It starts with every bit set and is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StudyDashboardStatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 34-slot array, placing each view by
        // its layout tag or by its id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private StudyDashboardStatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, which matches the localFieldIds 0 to 2 used by
        // updateRegistration and onFieldChange. Each cast index must match that view's slot, and
        // the order must match the parameter order of the base constructor.
        super(bindingComponent, root, 3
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
        // After mapBindings has placed the expression-bound views, the tags it read from them are
        // cleared.
        this.avgAnswerTimeData.setTag(null);
        this.avgDaysForCardsStudiedData.setTag(null);
        this.avgForDaysStudiedData.setTag(null);
        this.cardsStudiedData.setTag(null);
        this.dueTomorrowData.setTag(null);
        this.master.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.rateData.setTag(null);
        this.scrollView.setTag(null);
        this.totalCardsData.setTag(null);
        // Ties the root view to this binding, so that a later bind on that root can find it.
        setRootTag(root);
        // Schedules the first full pass so that the views show values before any observable
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns exactly 0x10 instead of OR-ing it in. Flag 4 falls inside every mask that
        // executeBindings tests (0x1f, 0x19, 0x1e, 0x1a), so the next pass refreshes all texts and
        // both visibilities.
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garritec.viewmodel.StudyDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garritec.viewmodel.StudyDashboardViewModel ViewModel) {
        // Flag 0x8 falls inside masks 0x19, 0x1e and 0x1a. A new or null view model therefore
        // makes the next pass re-read all three observables and move their listeners onto the new
        // fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStudyStat((androidx.databinding.ObservableField<com.garritec.bean.StudyStat>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowRootStatLayout((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 only for a whole-value change, which ObservableField reports as BR._all. Any other
     * property id is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeViewModelStudyStat(androidx.databinding.ObservableField<com.garritec.bean.StudyStat> ViewModelStudyStat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for studyStat, but it sets 0x2. That bit reaches the progress bar mask 0x1a and
     * the scroll view mask 0x1e.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which only the scroll view mask 0x1e includes, so the progress bar is not touched.
     */
    private boolean onChangeViewModelShowRootStatLayout(androidx.databinding.ObservableBoolean ViewModelShowRootStatLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed in one locked step. A change that arrives during the pass
        // sets fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.garritec.bean.StudyStat> viewModelStudyStat = null;
        com.garritec.bean.StudyStat viewModelStudyStatGet = null;
        androidx.databinding.ObservableBoolean viewModelIsLoadingField = null;
        androidx.databinding.ObservableBoolean viewModelShowRootStatLayoutField = null;
        int viewModelStudyStatDueCardsTomorrow = 0;
        int viewModelStudyStatAvgTimeSpentPerDay = 0;
        int viewModelStudyStatAvgTimeSpentPerCardToday = 0;
        int viewModelStudyStatCardsToday = 0;
        int viewModelStudyStatAvgReviewsPerDay = 0;
        int viewModelStudyStatAvgAnswerTimePerDay = 0;
        int viewModelStudyStatAvgCardsPerMin = 0;
        int viewModelStudyStatGetTotalReviews = 0;
        java.lang.String dueTomorrowText = null;
        java.lang.String rateText = null;
        java.lang.String cardsStudiedText = null;
        java.lang.String avgDaysForCardsStudiedText = null;
        java.lang.String totalCardsText = null;
        java.lang.String avgAnswerTimeText = null;
        java.lang.String avgForDaysStudiedText = null;
        boolean viewModelIsLoading = false;
        boolean viewModelShowRootStatLayout = false;
        boolean hideStatLayout = false;
        int progressBarVisibility = 0;
        int scrollViewVisibility = 0;
        com.garritec.viewmodel.StudyDashboardViewModel viewModel = mViewModel;

        // 0x1f covers flags 0 to 4, so this block runs for any observable change, a new view model
        // or a full invalidate.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 combines studyStat, viewModel and invalidate, which are the only causes that
            // can change the text values.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.studyStat
                    viewModelStudyStat = viewModel.studyStat;
                }
                // Moves the slot 0 listener onto the current studyStat field. With a null view
                // model the slot is left without a listener. This runs before the read so that a
                // later set on this field triggers onFieldChange.
                updateRegistration(0, viewModelStudyStat);

                if (viewModelStudyStat != null) {
                    // read viewModel.studyStat.get()
                    viewModelStudyStatGet = viewModelStudyStat.get();
                }

                // With a null stat every count stays 0, and the texts become "0", "0 secs/card",
                // "0 /day" and "0 secs (0 cards/min)".
                if (viewModelStudyStatGet != null) {
                    viewModelStudyStatDueCardsTomorrow = viewModelStudyStatGet.getDueCardsTomorrow();
                    viewModelStudyStatAvgTimeSpentPerDay = viewModelStudyStatGet.getAvgTimeSpentPerDay();
                    viewModelStudyStatAvgTimeSpentPerCardToday = viewModelStudyStatGet.getAvgTimeSpentPerCardToday();
                    viewModelStudyStatCardsToday = viewModelStudyStatGet.getCardsToday();
                    viewModelStudyStatAvgReviewsPerDay = viewModelStudyStatGet.getAvgReviewsPerDay();
                    viewModelStudyStatAvgAnswerTimePerDay = viewModelStudyStatGet.getAvgAnswerTimePerDay();
                    viewModelStudyStatAvgCardsPerMin = viewModelStudyStatGet.getAvgCardsPerMin();
                    viewModelStudyStatGetTotalReviews = viewModelStudyStatGet.getTotalReviews();
                }

                // For example, if avgTimeSpentPerDay is 125, then 125 / 60.0 ≈ 2.08, which rounds
                // up to "3 mins/day". avgAnswerTimePerDay 4 with avgCardsPerMin 15 gives "4 secs
                // (15 cards/min)". totalCardsText comes from getTotalReviews.
                dueTomorrowText = java.lang.String.valueOf(viewModelStudyStatDueCardsTomorrow);
                rateText = viewModelStudyStatAvgTimeSpentPerCardToday + " secs/card";
                cardsStudiedText = java.lang.String.valueOf(viewModelStudyStatCardsToday);
                avgDaysForCardsStudiedText = viewModelStudyStatAvgReviewsPerDay + " /day";
                totalCardsText = java.lang.String.valueOf(viewModelStudyStatGetTotalReviews);
                avgAnswerTimeText = viewModelStudyStatAvgAnswerTimePerDay + " secs (" + viewModelStudyStatAvgCardsPerMin + " cards/min)";
                // seconds per day shown as whole minutes, rounded up
                avgForDaysStudiedText = (int) Math.ceil(viewModelStudyStatAvgTimeSpentPerDay / 60.0) + " mins/day";
            }
            // 0x1e combines isLoading, showRootStatLayout, viewModel and invalidate, which are all
            // the causes that can change either visibility.
            if ((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoadingField = viewModel.isLoading;
                }
                // Re-registers slot 1 on the current isLoading field before reading it. With a
                // null view model, isLoading reads as false.
                updateRegistration(1, viewModelIsLoadingField);

                if (viewModelIsLoadingField != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoading = viewModelIsLoadingField.get();
                }
                // Bits 0x100 and 0x80 record which way the progress bar condition went.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelIsLoading) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // When not loading, 0x200 is set, and that bit gates the read of
                // showRootStatLayout below.
                if ((dirtyFlags & 0x1eL) != 0) {
                    if (viewModelIsLoading) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    progressBarVisibility = ((viewModelIsLoading) ? (View.VISIBLE) : (View.GONE));
                }
            }
        }
        // showRootStatLayout is read and registered only when isLoading is false. While loading,
        // hideStatLayout is true whatever its value, so the flag keeps its default of false.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showRootStatLayout
                    viewModelShowRootStatLayoutField = viewModel.showRootStatLayout;
                }
                updateRegistration(2, viewModelShowRootStatLayoutField);

                if (viewModelShowRootStatLayoutField != null) {
                    // read viewModel.showRootStatLayout.get()
                    viewModelShowRootStatLayout = viewModelShowRootStatLayoutField.get();
                }
        }
        // If loading, the scroll view is GONE. If not loading and showRootStatLayout is true, it
        // is VISIBLE. If not loading and showRootStatLayout is false (which includes a null view
        // model), it is GONE.
        if ((dirtyFlags & 0x1eL) != 0) {

                // read viewModel.isLoading.get() ? true : !viewModel.showRootStatLayout.get()
                hideStatLayout = ((viewModelIsLoading) ? (true) : (!viewModelShowRootStatLayout));
                if (hideStatLayout) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                scrollViewVisibility = ((hideStatLayout) ? (View.GONE) : (View.VISIBLE));
        }
        // The progress bar is written only for a loading change, a new view model or a full
        // invalidate. A change to showRootStatLayout alone leaves it as it was.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView1.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        // The texts are written only when stat-related bits were set.
        // TextViewBindingAdapter.setText leaves a view alone when its current text already
        // matches.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgAnswerTimeData, avgAnswerTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgDaysForCardsStudiedData, avgDaysForCardsStudiedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.avgForDaysStudiedData, avgForDaysStudiedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardsStudiedData, cardsStudiedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dueTomorrowData, dueTomorrowText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateData, rateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCardsData, totalCardsText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.studyStat
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel.showRootStatLayout
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): hideStatLayout ? View.GONE : View.VISIBLE
        flag 6 (0x40L): hideStatLayout ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isLoading.get() ? true : !viewModel.showRootStatLayout.get()
        flag 10 (0x400L): viewModel.isLoading.get() ? true : !viewModel.showRootStatLayout.get()
    flag mapping end*/
}
