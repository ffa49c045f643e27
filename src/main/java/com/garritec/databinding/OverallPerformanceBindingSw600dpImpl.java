/*
 * Binds a performance-summary layout to three variables (a used-question count, a rank and a view
 * model) and to eight included data-block bindings. Setters and change callbacks only OR bits into
 * the shared `mDirtyFlags` mask, under the object lock, and then request a rebind.
 * `executeBindings` later takes a copy of that mask and clears it. From the copy it works out
 * visibilities, padding, texts and a text color, writes only the views whose bits are set, and
 * then runs each included binding. The constructor calls `invalidateAll`, so the first pass writes
 * every view.
 */
package com.garritec.databinding;

import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.util.CommonUtilsKotlin;
import com.garritec.viewmodel.OverallPerformanceViewModelKotlin;

/**
 * The low dirty bits 0x1 to 0x400 stand for local field ids 0 to 10. Bits 0x800, 0x1000 and 0x2000
 * stand for the three variables, and 0x4000 means a full rebind. Higher bits are set only inside
 * `executeBindings`, to record which side of a condition was taken in that pass.
 */
public class OverallPerformanceBindingSw600dpImpl extends OverallPerformanceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 33 is the size of the bindings array that `mapBindings` fills, slots 0 to 32. Views
        // with binding expressions take slots 0 to 10, included layouts take 11 to 18, and id-only
        // views take 19 to 32.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // Each `setIncludes` call names a parent slot, the layout names of its includes, their
        // target slots and their layout ids. Here the view in slot 3 holds two standard data
        // blocks, which land in slots 11 and 12.
        sIncludes.setIncludes(3, 
            new String[] {"overall_performance_standard_data_block", "overall_performance_standard_data_block"},
            new int[] {11, 12},
            new int[] {R.layout.overall_performance_standard_data_block,
                R.layout.overall_performance_standard_data_block});
        sIncludes.setIncludes(4, 
            new String[] {"overall_performance_standard_data_block", "overall_performance_standard_data_block"},
            new int[] {13, 14},
            new int[] {R.layout.overall_performance_standard_data_block,
                R.layout.overall_performance_standard_data_block});
        // The view in slot 5 holds four row layouts, which become the bindings in slots 15 to 18.
        sIncludes.setIncludes(5, 
            new String[] {"overall_performance_data_block_row", "overall_performance_data_block_row", "overall_performance_data_block_row", "overall_performance_data_block_row"},
            new int[] {15, 16, 17, 18},
            new int[] {R.layout.overall_performance_data_block_row,
                R.layout.overall_performance_data_block_row,
                R.layout.overall_performance_data_block_row,
                R.layout.overall_performance_data_block_row});
        // Maps view ids to slots for views that have an id but no bound expression. `mapBindings`
        // places them by id, so each value here must be a slot that the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.section_tab_layout, 19);
        sViewsWithIds.put(R.id.main_content_layout, 20);
        sViewsWithIds.put(R.id.stat_section_header_layout, 21);
        sViewsWithIds.put(R.id.stat_section_header, 22);
        sViewsWithIds.put(R.id.test_type_capsule_layout, 23);
        sViewsWithIds.put(R.id.stat_section, 24);
        sViewsWithIds.put(R.id.pie_chart_tablet_stat, 25);
        sViewsWithIds.put(R.id.pie_chart_tablet_usage, 26);
        sViewsWithIds.put(R.id.percentile_section_title_layout, 27);
        sViewsWithIds.put(R.id.percentile_section_title, 28);
        sViewsWithIds.put(R.id.percentile_rank_switch_layout, 29);
        sViewsWithIds.put(R.id.percentile_rank_switch, 30);
        sViewsWithIds.put(R.id.percentile_rank_switch_text, 31);
        sViewsWithIds.put(R.id.percentile_graph, 32);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView2;
    /**
     * Slots 2 and 7 are bound views without ids, so they are kept here instead of in the base
     * class. The view in slot 2 is toggled by the no-data flag, and the view in slot 7 gets a
     * fixed text only on a full rebind.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OverallPerformanceBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the view tree under `root` once and returns the 33-slot array that
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private OverallPerformanceBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of local field ids that `onFieldChange` handles (cases 0 to 10),
        // and it must stay in step with that switch. The null arguments leave those base-class
        // fields null for this layout.
        super(bindingComponent, root, 11
            , (com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) bindings[12]
            , null
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , null
            , null
            , (com.garritec.customcontrol.draw.OverallPerformancePercentileGraphKotlin) bindings[32]
            , (com.garritec.databinding.OverallPerformanceDataBlockRowBinding) bindings[16]
            , (com.garritec.databinding.OverallPerformanceDataBlockRowBinding) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.garritec.databinding.OverallPerformanceDataBlockRowBinding) bindings[17]
            , (com.garritec.databinding.OverallPerformanceDataBlockRowBinding) bindings[15]
            , null
            , (com.garritec.customcontrol.draw.OverallPerformancePieChartKotlin) bindings[25]
            , (com.garritec.customcontrol.draw.OverallPerformancePieChartKotlin) bindings[26]
            , (android.widget.FrameLayout) bindings[1]
            , (com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) bindings[13]
            , null
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) bindings[11]
            );
        // Links each included binding to this one as its container, so that included bindings are
        // tied into this binding's rebind cycle.
        setContainedBinding(this.answerChangesInclude);
        // Clears the tag that was used to find this view during mapping. The tag is no longer
        // needed once the view is held in a field.
        this.levelOfPreparednessContainer.setTag(null);
        this.master.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.noDataLayout.setTag(null);
        setContainedBinding(this.percentileMedianScore);
        setContainedBinding(this.percentileOthersAvgTimeSpent);
        this.percentileSection.setTag(null);
        setContainedBinding(this.percentileYourAvgTimeSpent);
        setContainedBinding(this.percentileYourScore);
        this.progress.setTag(null);
        setContainedBinding(this.qbankUsageInclude);
        this.statSection1.setTag(null);
        this.statSection2.setTag(null);
        setContainedBinding(this.testCountInclude);
        this.tvLevelOfPreparednessMessage.setTag(null);
        this.tvLevelOfPreparednessValue.setTag(null);
        setContainedBinding(this.yourScoreInclude);
        // Associates this binding with the root view, so the binding can be looked up again from
        // that view.
        setRootTag(root);
        // Replaces the all-ones initial mask with the single full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every apply block in `executeBindings` tests a mask that contains 0x4000
                // (0x5800, 0x6000, 0x6040, 0x6100, 0x6200 and 0x4000). Setting only this bit is
                // therefore enough to rewrite every view. Assigning the mask, instead of ORing it,
                // drops any partial bits, which this bit already covers.
                mDirtyFlags = 0x4000L;
        }
        // Cascades the invalidation so each included layout also rewrites all of its own views in
        // the next pass.
        yourScoreInclude.invalidateAll();
        answerChangesInclude.invalidateAll();
        qbankUsageInclude.invalidateAll();
        testCountInclude.invalidateAll();
        percentileYourScore.invalidateAll();
        percentileMedianScore.invalidateAll();
        percentileYourAvgTimeSpent.invalidateAll();
        percentileOthersAvgTimeSpent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as this binding or any included binding has work left. It
            // returns false only when all nine report none.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (yourScoreInclude.hasPendingBindings()) {
            return true;
        }
        if (answerChangesInclude.hasPendingBindings()) {
            return true;
        }
        if (qbankUsageInclude.hasPendingBindings()) {
            return true;
        }
        if (testCountInclude.hasPendingBindings()) {
            return true;
        }
        if (percentileYourScore.hasPendingBindings()) {
            return true;
        }
        if (percentileMedianScore.hasPendingBindings()) {
            return true;
        }
        if (percentileYourAvgTimeSpent.hasPendingBindings()) {
            return true;
        }
        if (percentileOthersAvgTimeSpent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable id to its typed setter. It returns false for ids that this layout
        // does not declare, so the caller can tell that the variable was ignored. A value of the
        // wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.usedQuestionCount == variableId) {
            setUsedQuestionCount((java.lang.Integer) variable);
        }
        else if (BR.rank == variableId) {
            setRank((java.lang.Integer) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.garritec.viewmodel.OverallPerformanceViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUsedQuestionCount(@Nullable java.lang.Integer UsedQuestionCount) {
        // The field is stored before the dirty bit is set. A pass that sees bit 0x800 therefore
        // also sees the new count.
        this.mUsedQuestionCount = UsedQuestionCount;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies listeners registered on this binding for that variable. `requestRebind` then
        // schedules `executeBindings` instead of running it immediately.
        notifyPropertyChanged(BR.usedQuestionCount);
        super.requestRebind();
    }
    @Override
    public void setRank(@Nullable java.lang.Integer Rank) {
        this.mRank = Rank;
        synchronized(this) {
            // Marks the rank as changed. The rank is read only while the used-question count is at
            // least 500, so a new rank alone changes nothing on screen below that count.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.rank);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.garritec.viewmodel.OverallPerformanceViewModelKotlin Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // A new view model dirties every value derived from it: visibilities, padding and all
            // three observable registrations, because the masks 0x6000, 0x6040, 0x6100 and 0x6200
            // all include 0x2000.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same lifecycle owner to every included binding, so lifecycle-aware data in
        // those layouts follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        yourScoreInclude.setLifecycleOwner(lifecycleOwner);
        answerChangesInclude.setLifecycleOwner(lifecycleOwner);
        qbankUsageInclude.setLifecycleOwner(lifecycleOwner);
        testCountInclude.setLifecycleOwner(lifecycleOwner);
        percentileYourScore.setLifecycleOwner(lifecycleOwner);
        percentileMedianScore.setLifecycleOwner(lifecycleOwner);
        percentileYourAvgTimeSpent.setLifecycleOwner(lifecycleOwner);
        percentileOthersAvgTimeSpent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case turns a local field id into its dirty bit, 1 shifted left by the id. For
        // example, id 8 (the loading observable) sets 0x100. Ids 6, 8 and 9 come from the
        // `updateRegistration` calls in `executeBindings`; the others belong to the included
        // bindings. An unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePercentileMedianScore((com.garritec.databinding.OverallPerformanceDataBlockRowBinding) object, fieldId);
            case 1 :
                return onChangeYourScoreInclude((com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) object, fieldId);
            case 2 :
                return onChangeAnswerChangesInclude((com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) object, fieldId);
            case 3 :
                return onChangePercentileYourAvgTimeSpent((com.garritec.databinding.OverallPerformanceDataBlockRowBinding) object, fieldId);
            case 4 :
                return onChangeTestCountInclude((com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) object, fieldId);
            case 5 :
                return onChangeQbankUsageInclude((com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) object, fieldId);
            case 6 :
                return onChangeViewmodelShowRootLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePercentileYourScore((com.garritec.databinding.OverallPerformanceDataBlockRowBinding) object, fieldId);
            case 8 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewmodelIsShowNoData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangePercentileOthersAvgTimeSpent((com.garritec.databinding.OverallPerformanceDataBlockRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePercentileMedianScore(com.garritec.databinding.OverallPerformanceDataBlockRowBinding PercentileMedianScore, int fieldId) {
        // Only a whole-object change (`BR._all`) marks the include dirty. A notification for one
        // specific property returns false and does not trigger a rebind of this layout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYourScoreInclude(com.garritec.databinding.OverallPerformanceStandardDataBlockBinding YourScoreInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnswerChangesInclude(com.garritec.databinding.OverallPerformanceStandardDataBlockBinding AnswerChangesInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePercentileYourAvgTimeSpent(com.garritec.databinding.OverallPerformanceDataBlockRowBinding PercentileYourAvgTimeSpent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestCountInclude(com.garritec.databinding.OverallPerformanceStandardDataBlockBinding TestCountInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQbankUsageInclude(com.garritec.databinding.OverallPerformanceStandardDataBlockBinding QbankUsageInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowRootLayout(androidx.databinding.ObservableBoolean ViewmodelShowRootLayout, int fieldId) {
        // `ObservableBoolean.set` reports its change as `BR._all`, so flipping the root-layout
        // flag sets 0x40 and leads to a rebind of the master container's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePercentileYourScore(com.garritec.databinding.OverallPerformanceDataBlockRowBinding PercentileYourScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableBoolean ViewmodelIsLoading, int fieldId) {
        // Bit 0x100 makes the next pass re-read the loading flag and update only the progress
        // view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowNoData(androidx.databinding.ObservableBoolean ViewmodelIsShowNoData, int fieldId) {
        // Bit 0x200 drives two opposite visibilities, for the content scroll view and the no-data
        // layout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePercentileOthersAvgTimeSpent(com.garritec.databinding.OverallPerformanceDataBlockRowBinding PercentileOthersAvgTimeSpent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the same lock the setters use. A change that
        // arrives during this pass sets bits in the fresh mask and is picked up by a later pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every expression in this pass uses the same
        // values even if a setter runs at the same time.
        Integer usedQuestionCount = mUsedQuestionCount;
        Integer rank = mRank;
        OverallPerformanceViewModelKotlin viewmodel = mViewmodel;
        boolean androidxDatabindingViewDataBindingSafeUnboxUsedQuestionCount500 = false;
        boolean rankIsNeedsImprovement = false;
        int viewmodelQbankId = 0;
        int viewmodelFormId = 0;
        boolean viewmodelIsNgn = false;
        boolean uWorldUtilCommonUtilsIsNclexAndNotSimViewmodelQbankIdViewmodelFormId = false;
        float yourScoreIncludeBottomPadding = 0f;
        int levelOfPreparednessContainerVisibility = 0;
        ObservableBoolean viewmodelShowRootLayout = null;
        boolean viewmodelIsShowRootLayout = false;
        int viewmodelIsShowRootLayoutVISIBLEGONE = 0;
        ObservableBoolean viewmodelIsLoading = null;
        boolean viewmodelIsLoadingGet = false;
        int viewmodelIsLoadingViewVISIBLEViewGONE = 0;
        ObservableBoolean viewmodelIsShowNoData = null;
        boolean viewmodelIsShowNoDataGet = false;
        boolean viewmodelIsNotShowNoData = false;
        int viewmodelShowNoDataVISIBLEGONE = 0;
        int viewmodelIsShowNoDataViewVISIBLEViewGONE = 0;
        String rankLevelOfPrepTitle = null;
        Spanned rankLevelOfPrepMessage = null;
        int levelOfPrepColor = 0;
        String levelOfPrepTitle = null;
        Spanned levelOfPrepMessage = null;

        // Runs for a new count, a new rank or a full rebind. `safeUnbox` turns a null count into
        // 0, so a null count counts as below 500. For example, 620 passes the test and 499 does
        // not.
        if ((dirtyFlags & 0x5800L) != 0) {
                // read usedQuestionCount >= 500
                androidxDatabindingViewDataBindingSafeUnboxUsedQuestionCount500 = ViewDataBinding.safeUnbox(usedQuestionCount) >= 500;
                // This repeats the outer test, so it always holds inside this block.
                if ((dirtyFlags & 0x5800L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxUsedQuestionCount500) {
                            // At 500 or more, the extra bits request the rank-based title
                            // (0x100000000), message (0x1000000000) and color (0x40000). Below
                            // 500, none of those bits is set, so the rank block further down is
                            // skipped and the rank is never read.
                            dirtyFlags |= 0x1100040000L;
                    }
                    else {
                            dirtyFlags |= 0x880020000L;
                    }
                }
        }
        // The mask 0x6340 combines a full rebind, a new view model and the three observables
        // (0x40, 0x100 and 0x200). Each inner block then narrows this down to its own inputs.
        if ((dirtyFlags & 0x6340L) != 0) {
            // The ids and the boolean flag are plain getters, not observables. A change to them
            // shows only after the view model is set again or `invalidateAll` runs.
            if ((dirtyFlags & 0x6000L) != 0) {

                    // With a null view model the ids stay 0 and the flag stays false. The padding
                    // then comes from `R.dimen.activity_right_margin`, and visibility depends on
                    // what `isNclexAndNotSim(0, 0)` returns.
                    if (viewmodel != null) {
                        // read viewmodel.qbankId
                        viewmodelQbankId = viewmodel.getQbankId();
                        // read viewmodel.formId
                        viewmodelFormId = viewmodel.getFormId();
                        // read viewmodel.ngn
                        viewmodelIsNgn = viewmodel.isNgn();
                    }
                    if ((dirtyFlags & 0x6000L) != 0) {
                        if(viewmodelIsNgn) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }

                    // read CommonUtilsKotlin.isNclexAndNotSim(viewmodel.qbankId, viewmodel.formId)
                    uWorldUtilCommonUtilsIsNclexAndNotSimViewmodelQbankIdViewmodelFormId = CommonUtilsKotlin.isNclexAndNotSim(viewmodelQbankId, viewmodelFormId);
                    // read viewmodel.ngn ? R.dimen.settings_menu_row_height : R.dimen.activity_right_margin
                    Resources resources = getRoot().getResources();
                    // `getDimension` returns a size in pixels, chosen by the flag. The value is
                    // applied further down as the bottom padding of the first standard data
                    // block's root view.
                    yourScoreIncludeBottomPadding = resources.getDimension(viewmodelIsNgn ? R.dimen.settings_menu_row_height : R.dimen.activity_right_margin);
                    if ((dirtyFlags & 0x6000L) != 0) {
                        if(uWorldUtilCommonUtilsIsNclexAndNotSimViewmodelQbankIdViewmodelFormId) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                    // The level-of-preparedness container is shown only when the helper returns
                    // true; otherwise it is removed from layout with `GONE`.
                    levelOfPreparednessContainerVisibility = uWorldUtilCommonUtilsIsNclexAndNotSimViewmodelQbankIdViewmodelFormId ? View.VISIBLE : View.GONE;
            }
            // Runs for a new view model, a full rebind or a change in the root-layout observable
            // itself (bit 0x40).
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showRootLayout
                        viewmodelShowRootLayout = viewmodel.getShowRootLayout();
                    }
                    // Points local id 6 at the current observable, replacing the listener on any
                    // earlier view model's field. A null value drops the registration, and from
                    // then on case 6 receives no events.
                    updateRegistration(6, viewmodelShowRootLayout);

                    // A missing observable reads as false, so the master view becomes `GONE`.
                    if (viewmodelShowRootLayout != null) {
                        // read viewmodel.showRootLayout.get()
                        viewmodelIsShowRootLayout = viewmodelShowRootLayout.get();
                    }
                    if ((dirtyFlags & 0x6040L) != 0) {
                        if(viewmodelIsShowRootLayout) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }

                    // read viewmodel.showRootLayout.get() ? View.VISIBLE : View.GONE
                    viewmodelIsShowRootLayoutVISIBLEGONE = viewmodelIsShowRootLayout ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLoading
                        viewmodelIsLoading = viewmodel.isLoading();
                    }
                    // Registers local id 8 on the current loading observable, so a later `set` on
                    // it reaches case 8 and sets bit 0x100.
                    updateRegistration(8, viewmodelIsLoading);

                    // A null observable or a false value hides the progress view. Only a true
                    // value shows it.
                    if (viewmodelIsLoading != null) {
                        // read viewmodel.isLoading.get()
                        viewmodelIsLoadingGet = viewmodelIsLoading.get();
                    }
                    if ((dirtyFlags & 0x6100L) != 0) {
                        if(viewmodelIsLoadingGet) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }

                    // read viewmodel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewmodelIsLoadingViewVISIBLEViewGONE = viewmodelIsLoadingGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isShowNoData
                        viewmodelIsShowNoData = viewmodel.isShowNoData();
                    }
                    // Registers local id 9 on the current no-data observable, in the same way as
                    // ids 6 and 8 above.
                    updateRegistration(9, viewmodelIsShowNoData);

                    if (viewmodelIsShowNoData != null) {
                        // read viewmodel.isShowNoData.get()
                        viewmodelIsShowNoDataGet = viewmodelIsShowNoData.get();
                    }
                    if ((dirtyFlags & 0x6200L) != 0) {
                        if(viewmodelIsShowNoDataGet) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }

                    // read !viewmodel.isShowNoData.get()
                    viewmodelIsNotShowNoData = !viewmodelIsShowNoDataGet;
                    // read viewmodel.isShowNoData.get() ? View.VISIBLE : View.GONE
                    viewmodelShowNoDataVISIBLEGONE = viewmodelIsShowNoDataGet ? View.VISIBLE : View.GONE;
                    if ((dirtyFlags & 0x6200L) != 0) {
                        if(viewmodelIsNotShowNoData) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }

                    // read !viewmodel.isShowNoData.get() ? View.VISIBLE : View.GONE
                    viewmodelIsShowNoDataViewVISIBLEViewGONE = viewmodelIsNotShowNoData ? View.VISIBLE : View.GONE;
            }
        }
        // This block is reached only when the count is at least 500 in this pass. `safeUnbox` maps
        // a null rank to 0, which counts as needing improvement. The bound is inclusive: 39 needs
        // improvement and 40 is on track.
        if ((dirtyFlags & 0x1100040000L) != 0) {
                // read rank <= 39
                rankIsNeedsImprovement = ViewDataBinding.safeUnbox(rank) <= 39;
                if ((dirtyFlags & 0x100000000L) != 0) {
                    if(rankIsNeedsImprovement) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x1000000000L) != 0) {
                    if(rankIsNeedsImprovement) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x40000L) != 0) {
                    if(rankIsNeedsImprovement) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }

                if ((dirtyFlags & 0x100000000L) != 0) {
                    // Picks the title string from the rank test, using the resources of the value
                    // text view.
                    rankLevelOfPrepTitle = tvLevelOfPreparednessValue.getResources().getString(rankIsNeedsImprovement ? R.string.needs_improvement : R.string.on_track);
                }
                if ((dirtyFlags & 0x1000000000L) != 0) {
                    // The needs-improvement message fills a format string with a second string
                    // resource. The on-track message is a single resource. Both are parsed as
                    // HTML.
                    rankLevelOfPrepMessage = Html.fromHtml(rankIsNeedsImprovement
                            ? tvLevelOfPreparednessMessage.getResources().getString(R.string.needs_improvement_message_common_text, tvLevelOfPreparednessMessage.getResources().getString(R.string.needs_improvement_overall_qbank_start_text))
                            : tvLevelOfPreparednessMessage.getResources().getString(R.string.adaptive_test_on_track_message));
                }
                if ((dirtyFlags & 0x40000L) != 0) {
                    // `getColorFromResource` resolves the color through the view's context: red
                    // for needs improvement, green otherwise.
                    levelOfPrepColor = getColorFromResource(tvLevelOfPreparednessValue, rankIsNeedsImprovement ? R.color.red_d4533b : R.color.green_229b8d);
                }
        }
        // Below 500 used questions, the count overrides the rank. For example, a count of 499 with
        // rank 10 gives black text, the `cant_be_determined_yet` title and its description. A
        // count of 620 with rank 10 gives the red needs-improvement title and message.
        if ((dirtyFlags & 0x5800L) != 0) {
                // below 500 used questions the level of preparedness can't be determined yet
                if (!androidxDatabindingViewDataBindingSafeUnboxUsedQuestionCount500) {
                    levelOfPrepColor = getColorFromResource(tvLevelOfPreparednessValue, R.color.black);
                }
                levelOfPrepTitle = androidxDatabindingViewDataBindingSafeUnboxUsedQuestionCount500 ? rankLevelOfPrepTitle : tvLevelOfPreparednessValue.getResources().getString(R.string.cant_be_determined_yet);
                levelOfPrepMessage = androidxDatabindingViewDataBindingSafeUnboxUsedQuestionCount500 ? rankLevelOfPrepMessage : Html.fromHtml(tvLevelOfPreparednessMessage.getResources().getString(R.string.cant_be_determined_yet_description));
        }
        else {
                levelOfPrepColor = 0;
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // Each apply block tests the same mask that its values were computed under. A view is
            // therefore never written with a local that still holds its default in this pass.
            this.levelOfPreparednessContainer.setVisibility(levelOfPreparednessContainerVisibility);
            ViewBindingAdapter.setPaddingBottom(this.yourScoreInclude.getRoot(), yourScoreIncludeBottomPadding);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // The master container follows the root-layout observable, and the loading and no-data
            // flags are applied separately below.
            this.master.setVisibility(viewmodelIsShowRootLayoutVISIBLEGONE);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            this.mboundView2.setVisibility(viewmodelIsShowNoDataViewVISIBLEViewGONE);
            this.noDataLayout.setVisibility(viewmodelShowNoDataVISIBLEGONE);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // This text has no variable input, so it is written only on a full rebind. An empty
            // string is passed as the format argument.
            TextViewBindingAdapter.setText(this.mboundView7, mboundView7.getResources().getString(R.string.level_of_preparedness, ""));
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            this.progress.setVisibility(viewmodelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            // The message, color and title are applied together, because all three come from the
            // same count-and-rank decision.
            TextViewBindingAdapter.setText(this.tvLevelOfPreparednessMessage, levelOfPrepMessage);
            this.tvLevelOfPreparednessValue.setTextColor(levelOfPrepColor);
            TextViewBindingAdapter.setText(this.tvLevelOfPreparednessValue, levelOfPrepTitle);
        }
            // The included bindings run last in every pass, whatever this binding's dirty bits.
            // This happens after the bottom padding above has been set on the first block's root
            // view.
            executeBindingsOn(yourScoreInclude);
            executeBindingsOn(answerChangesInclude);
            executeBindingsOn(qbankUsageInclude);
            executeBindingsOn(testCountInclude);
            executeBindingsOn(percentileYourScore);
            executeBindingsOn(percentileMedianScore);
            executeBindingsOn(percentileYourAvgTimeSpent);
            executeBindingsOn(percentileOthersAvgTimeSpent);
    }
}
