/*
 * Binds the overall-performance screen for the sw600dp-land layout. It maps the inflated view tree
 * into typed fields and holds three bound variables: a used-question count, a rank and a view
 * model. It turns those into view visibility, text and colour. Setters and observable callbacks
 * only OR bits into mDirtyFlags and request a rebind; executeBindings then takes and clears those
 * bits under the lock, recomputes only the expressions whose bits are set, writes the views and
 * runs the eight included bindings. The rank is consulted only once the count reaches 500.
 * Invalidation, pending checks and the lifecycle owner are all passed down to the same eight
 * includes.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * Concrete binding for one resource configuration; the superclass declares the view and variable
 * fields that the constructors and setters below fill in and read.
 */
public class OverallPerformanceBindingSw600dpLandImpl extends OverallPerformanceBinding  {

    /**
     * Include table: for each container slot it lists the tag names, target slots and layout
     * resources of the layouts included inside it, which mapBindings uses to create the nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to fixed slots in the bindings array, here slots 19
     * to 33.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 34 is the total slot count and must equal the size passed to mapBindings in the public
        // constructor. Slots 0 to 10 hold tagged views, 11 to 18 hold included bindings and 19 to
        // 33 hold id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // The container in slot 3 holds two standard data blocks, bound into slots 11 and 12; slot
        // 4 below does the same for slots 13 and 14.
        sIncludes.setIncludes(3, 
            new java.lang.String[] {"overall_performance_standard_data_block", "overall_performance_standard_data_block"},
            new int[] {11, 12},
            new int[] {R.layout.overall_performance_standard_data_block,
                R.layout.overall_performance_standard_data_block});
        sIncludes.setIncludes(4, 
            new java.lang.String[] {"overall_performance_standard_data_block", "overall_performance_standard_data_block"},
            new int[] {13, 14},
            new int[] {R.layout.overall_performance_standard_data_block,
                R.layout.overall_performance_standard_data_block});
        // The container in slot 5 holds four data-block rows, bound into slots 15 to 18, which the
        // private constructor passes on as the four row bindings.
        sIncludes.setIncludes(5, 
            new java.lang.String[] {"overall_performance_data_block_row", "overall_performance_data_block_row", "overall_performance_data_block_row", "overall_performance_data_block_row"},
            new int[] {15, 16, 17, 18},
            new int[] {R.layout.overall_performance_data_block_row,
                R.layout.overall_performance_data_block_row,
                R.layout.overall_performance_data_block_row,
                R.layout.overall_performance_data_block_row});
        // Each put pairs an R.id with a distinct slot; the private constructor casts bindings[19]
        // to bindings[33] to specific view types, so a slot here and its cast there must agree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.section_tab_layout, 19);
        sViewsWithIds.put(R.id.main_content_layout, 20);
        sViewsWithIds.put(R.id.stat_section_header_layout, 21);
        sViewsWithIds.put(R.id.stat_section_header, 22);
        sViewsWithIds.put(R.id.test_type_capsule_layout, 23);
        sViewsWithIds.put(R.id.stat_section, 24);
        sViewsWithIds.put(R.id.pie_chart_tablet_stat, 25);
        sViewsWithIds.put(R.id.pie_chart_tablet_usage, 26);
        sViewsWithIds.put(R.id.percentile_section, 27);
        sViewsWithIds.put(R.id.percentile_graph, 28);
        sViewsWithIds.put(R.id.percentile_section_title_layout, 29);
        sViewsWithIds.put(R.id.percentile_section_title, 30);
        sViewsWithIds.put(R.id.percentile_rank_switch_layout, 31);
        sViewsWithIds.put(R.id.percentile_rank_switch, 32);
        sViewsWithIds.put(R.id.percentile_rank_switch_text, 33);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings walks root once and fills a 34-element array using the two tables above; the
     * private constructor then assigns that array's entries to fields.
     */
    public OverallPerformanceBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * bindings is indexed by slot. Each cast must match the view or binding actually found in that
     * slot, otherwise the cast throws ClassCastException during construction.
     */
    private OverallPerformanceBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed local field ids, matching cases 0 to 10 in onFieldChange.
        // Three arguments are null, so the superclass fields they fill stay null in this layout.
        super(bindingComponent, root, 11
            , (com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) bindings[12]
            , null
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , null
            , (android.widget.LinearLayout) bindings[5]
            , (com.garritec.customcontrol.draw.OverallPerformancePercentileGraphKotlin) bindings[28]
            , (com.garritec.databinding.OverallPerformanceDataBlockRowBinding) bindings[16]
            , (com.garritec.databinding.OverallPerformanceDataBlockRowBinding) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[29]
            , (com.garritec.databinding.OverallPerformanceDataBlockRowBinding) bindings[17]
            , (com.garritec.databinding.OverallPerformanceDataBlockRowBinding) bindings[15]
            , null
            , (com.garritec.customcontrol.draw.OverallPerformancePieChartKotlin) bindings[25]
            , (com.garritec.customcontrol.draw.OverallPerformancePieChartKotlin) bindings[26]
            , (android.widget.FrameLayout) bindings[1]
            , (com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[2]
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
        // setContainedBinding links each included binding to this one as its parent; the eight
        // calls cover the same includes that invalidateAll, hasPendingBindings, setLifecycleOwner
        // and executeBindings walk.
        setContainedBinding(this.answerChangesInclude);
        // Each mapped view has its tag reset to null, so the layout's binding tags are not left
        // behind on the views.
        this.levelOfPreparednessContainer.setTag(null);
        this.master.setTag(null);
        // mboundView7 is the only bound view declared in this class rather than the superclass,
        // and it receives only a fixed string during a full pass.
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.noDataLayout.setTag(null);
        this.percentileDataSection.setTag(null);
        setContainedBinding(this.percentileMedianScore);
        setContainedBinding(this.percentileOthersAvgTimeSpent);
        setContainedBinding(this.percentileYourAvgTimeSpent);
        setContainedBinding(this.percentileYourScore);
        this.progress.setTag(null);
        setContainedBinding(this.qbankUsageInclude);
        this.scrollView.setTag(null);
        this.statSection1.setTag(null);
        this.statSection2.setTag(null);
        setContainedBinding(this.testCountInclude);
        this.tvLevelOfPreparednessMessage.setTag(null);
        this.tvLevelOfPreparednessValue.setTag(null);
        setContainedBinding(this.yourScoreInclude);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // This call must come last, once every field is assigned, because it touches all eight
        // includes and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is flag 14, the full-pass bit. It lies inside every mask that
                // executeBindings tests directly, so a full pass recomputes every expression and
                // also writes the mboundView7 label, which no other bit does. Assigning instead of
                // OR-ing drops earlier bits; this is harmless because 0x4000 already gates
                // everything they would.
                mDirtyFlags = 0x4000L;
        }
        // Each include is invalidated as well, so its own next pass rewrites all of its views.
        yourScoreInclude.invalidateAll();
        answerChangesInclude.invalidateAll();
        qbankUsageInclude.invalidateAll();
        testCountInclude.invalidateAll();
        percentileYourScore.invalidateAll();
        percentileMedianScore.invalidateAll();
        percentileYourAvgTimeSpent.invalidateAll();
        percentileOthersAvgTimeSpent.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the same lock that the setters use. The includes are then
            // asked in turn, and any single include with work makes the whole binding pending.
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
        // Reached only when neither this binding nor any of the eight includes has anything
        // pending.
        return false;
    }

    /**
     * Dispatches on the BR id. A value of the wrong type for a known id throws ClassCastException
     * at the cast. An unknown id leaves all state untouched and returns false, so the caller can
     * tell that the id is not a variable of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        this.mUsedQuestionCount = UsedQuestionCount;
        synchronized(this) {
            // 0x800 is the count bit. It is part of 0x5800, so the next pass recomputes the whole
            // level-of-preparedness block: colour, text and message.
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding about the new value; requestRebind then schedules the
        // pass that applies it.
        notifyPropertyChanged(BR.usedQuestionCount);
        super.requestRebind();
    }
    @Override
    public void setRank(@Nullable java.lang.Integer Rank) {
        this.mRank = Rank;
        synchronized(this) {
            // 0x1000 is also inside 0x5800. A new rank re-runs the count test first, and the rank
            // itself is read only if the count is at least 500.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.rank);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.garritec.viewmodel.OverallPerformanceViewModelKotlin Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2000 lies in 0x6340 and in each of its sub-masks, so replacing the view model
            // rereads qbankId and formId and re-registers all three observables.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * The owner is handed to all eight includes, so they observe under the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
        // localFieldId is the slot given to updateRegistration. Slots 6, 8 and 9 are the view
        // model observables registered in executeBindings; the other slots name included bindings.
        // Returning true tells the caller that a rebind is needed.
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
        // Unknown slot ids are ignored and trigger nothing.
        return false;
    }
    private boolean onChangePercentileMedianScore(com.garritec.databinding.OverallPerformanceDataBlockRowBinding PercentileMedianScore, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; a change reported for a single named
        // field returns false and triggers nothing. Every handler below follows the same pattern
        // with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the include handlers, the bit only makes this binding pending and schedules a pass. No
     * view of this class reads it; the include's own views are handled by executeBindingsOn at the
     * end of the pass.
     */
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
    /**
     * 0x40 falls in the 0x6040 mask, whose block rereads showRootLayout and sets the visibility of
     * master.
     */
    private boolean onChangeViewmodelShowRootLayout(androidx.databinding.ObservableBoolean ViewmodelShowRootLayout, int fieldId) {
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
    /**
     * 0x100 falls in the 0x6100 mask, whose block sets the visibility of progress.
     */
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableBoolean ViewmodelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200 falls in the 0x6200 mask, whose block drives both noDataLayout and scrollView.
     */
    private boolean onChangeViewmodelIsShowNoData(androidx.databinding.ObservableBoolean ViewmodelIsShowNoData, int fieldId) {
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
        // The bits are copied and cleared in one locked step. A setter that runs during this pass
        // therefore sets a fresh bit and gets its own later pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, and everything below works on this snapshot
        // even if a setter replaces a field meanwhile.
        java.lang.Integer usedQuestionCount = mUsedQuestionCount;
        java.lang.Integer rank = mRank;
        com.garritec.viewmodel.OverallPerformanceViewModelKotlin viewmodel = mViewmodel;
        boolean usedQuestionCountAtLeast500 = false;
        boolean rankAtMost39 = false;
        int viewmodelQbankId = 0;
        int viewmodelFormId = 0;
        boolean nclexAndNotSim = false;
        int nclexAndNotSimVisibility = 0;
        androidx.databinding.ObservableBoolean viewmodelShowRootLayout = null;
        boolean showRootLayout = false;
        int showRootLayoutVisibility = 0;
        androidx.databinding.ObservableBoolean viewmodelIsLoading = null;
        boolean isLoading = false;
        int isLoadingVisibility = 0;
        androidx.databinding.ObservableBoolean viewmodelIsShowNoData = null;
        boolean isShowNoData = false;
        boolean notShowNoData = false;
        int isShowNoDataVisibility = 0;
        int notShowNoDataVisibility = 0;
        java.lang.String rankLevelText = null;
        android.text.Spanned rankLevelMessage = null;
        int levelColor = 0;
        java.lang.String levelText = null;
        android.text.Spanned levelMessage = null;

        // 0x5800 is the rank, count and full bits. safeUnbox turns a null count into 0, so a
        // missing count counts as below 500.
        if ((dirtyFlags & 0x5800L) != 0) {

                // read usedQuestionCount >= 500
                usedQuestionCountAtLeast500 = (androidx.databinding.ViewDataBinding.safeUnbox(usedQuestionCount)) >= (500);
            if((dirtyFlags & 0x5800L) != 0) {
                // True sets 0x440010000 (bits 16, 30 and 34), which gate the rank-derived colour,
                // text and message. False sets 0x220008000 (bits 15, 29 and 33), none of which
                // opens the rank block below, so the rank is then not read.
                if(usedQuestionCountAtLeast500) {
                        dirtyFlags |= 0x440010000L;
                }
                else {
                        dirtyFlags |= 0x220008000L;
                }
            }
        }
        // 0x6340 combines the view model bit, its three observable bits and the full bit; each
        // inner block then checks its own narrower mask.
        if ((dirtyFlags & 0x6340L) != 0) {

            // 0x6000 means the view model was replaced or a full pass is running. With a null view
            // model both ids stay 0, and isNclexAndNotSim is still called with those zeros.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.qbankId
                        viewmodelQbankId = viewmodel.getQbankId();
                        // read viewmodel.formId
                        viewmodelFormId = viewmodel.getFormId();
                    }

                    // read CommonUtilsKotlin.isNclexAndNotSim(viewmodel.qbankId, viewmodel.formId)
                    nclexAndNotSim = com.garritec.util.CommonUtilsKotlin.isNclexAndNotSim(viewmodelQbankId, viewmodelFormId);
                if((dirtyFlags & 0x6000L) != 0) {
                    if(nclexAndNotSim) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }

                    // read CommonUtilsKotlin.isNclexAndNotSim(viewmodel.qbankId, viewmodel.formId) ? View.VISIBLE : View.GONE
                    nclexAndNotSimVisibility = nclexAndNotSim ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x6040 means the view model or its showRootLayout observable changed, or a full pass
            // is running.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showRootLayout
                        viewmodelShowRootLayout = viewmodel.getShowRootLayout();
                    }
                // This must run even when the observable is null, because it replaces whatever
                // slot 6 was listening to. Changes on the new view model's observable then reach
                // case 6 of onFieldChange, and the previous observable's do not.
                updateRegistration(6, viewmodelShowRootLayout);

                    // A null observable leaves showRootLayout false, so master becomes GONE.
                    if (viewmodelShowRootLayout != null) {
                        // read viewmodel.showRootLayout.get()
                        showRootLayout = viewmodelShowRootLayout.get();
                    }
                if((dirtyFlags & 0x6040L) != 0) {
                    if(showRootLayout) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read viewmodel.showRootLayout.get() ? View.VISIBLE : View.GONE
                    showRootLayoutVisibility = showRootLayout ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // isLoading follows the same pattern in slot 8: progress is VISIBLE only while the
            // value is true, and a null view model or observable hides it.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLoading
                        viewmodelIsLoading = viewmodel.isLoading();
                    }
                updateRegistration(8, viewmodelIsLoading);

                    if (viewmodelIsLoading != null) {
                        // read viewmodel.isLoading.get()
                        isLoading = viewmodelIsLoading.get();
                    }
                if((dirtyFlags & 0x6100L) != 0) {
                    if(isLoading) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    // read viewmodel.isLoading.get() ? View.VISIBLE : View.GONE
                    isLoadingVisibility = isLoading ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // isShowNoData in slot 9 yields two opposite visibilities. True shows noDataLayout and
            // hides scrollView; false, including a null observable, does the reverse. Exactly one
            // of the two views is visible after this block.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isShowNoData
                        viewmodelIsShowNoData = viewmodel.isShowNoData();
                    }
                updateRegistration(9, viewmodelIsShowNoData);

                    if (viewmodelIsShowNoData != null) {
                        // read viewmodel.isShowNoData.get()
                        isShowNoData = viewmodelIsShowNoData.get();
                    }
                if((dirtyFlags & 0x6200L) != 0) {
                    if(isShowNoData) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                    // read !viewmodel.isShowNoData.get()
                    notShowNoData = !isShowNoData;
                    // read viewmodel.isShowNoData.get() ? View.VISIBLE : View.GONE
                    isShowNoDataVisibility = isShowNoData ? android.view.View.VISIBLE : android.view.View.GONE;
                if((dirtyFlags & 0x6200L) != 0) {
                    if(notShowNoData) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // read !viewmodel.isShowNoData.get() ? View.VISIBLE : View.GONE
                    notShowNoDataVisibility = notShowNoData ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Reached only through the true branch of the count test, so the rank is read only when
        // the count is at least 500. A null rank unboxes to 0 and therefore counts as at most 39.
        if ((dirtyFlags & 0x440010000L) != 0) {

                    // read rank <= 39
                    rankAtMost39 = (androidx.databinding.ViewDataBinding.safeUnbox(rank)) <= (39);
                // Each of the three gate bits picks a branch bit for its own output: 0x40000000
                // for the text, 0x400000000 for the message and 0x10000 for the colour.
                if((dirtyFlags & 0x40000000L) != 0) {
                    if(rankAtMost39) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x400000000L) != 0) {
                    if(rankAtMost39) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x10000L) != 0) {
                    if(rankAtMost39) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }

            // Example: a count of 620 with rank 25 gives needs_improvement, and with rank 40 gives
            // on_track. The comparison is inclusive, so rank 39 still gives needs_improvement.
            if((dirtyFlags & 0x40000000L) != 0) {

                    // read rank <= 39 ? @string/needs_improvement : @string/on_track
                    rankLevelText = tvLevelOfPreparednessValue.getResources().getString(rankAtMost39 ? R.string.needs_improvement : R.string.on_track);
            }
            // The needs-improvement message formats one string resource into another and parses
            // the result as HTML. The on-track branch parses a single string.
            if((dirtyFlags & 0x400000000L) != 0) {
                    if(rankAtMost39) {
                            rankLevelMessage = android.text.Html.fromHtml(
                                 tvLevelOfPreparednessMessage.getResources().getString(R.string.needs_improvement_message_common_text,  tvLevelOfPreparednessMessage.getResources().getString(R.string.needs_improvement_overall_qbank_start_text)));
                    }
                    else {
                            rankLevelMessage = android.text.Html.fromHtml(
                                 tvLevelOfPreparednessMessage.getResources().getString(R.string.adaptive_test_on_track_message));
                    }
            }
            // Red for a rank of at most 39 and green otherwise, resolved against the resources of
            // the value view.
            if((dirtyFlags & 0x10000L) != 0) {

                    // read rank <= 39 ? @color/red_d4533b : @color/green_229b8d
                    levelColor = getColorFromResource(tvLevelOfPreparednessValue, rankAtMost39 ? R.color.red_d4533b : R.color.green_229b8d);
            }
        }
        // Below 500 the rank results are never computed and remain null or 0, so they are replaced
        // here with a black colour, the cant_be_determined_yet text and its description as the
        // message. Example: a count of 300 shows black cant_be_determined_yet text whatever the
        // rank is.
        if ((dirtyFlags & 0x5800L) != 0) {

                // too few questions used: the level can't be determined yet
                if (!usedQuestionCountAtLeast500) {
                    levelColor = getColorFromResource(tvLevelOfPreparednessValue, R.color.black);
                }
                // The ternaries take the rank-derived values only on the 500-or-more branch, where
                // the rank block above has just filled them.
                levelText = usedQuestionCountAtLeast500 ? rankLevelText : tvLevelOfPreparednessValue.getResources().getString(R.string.cant_be_determined_yet);
                levelMessage = usedQuestionCountAtLeast500 ? rankLevelMessage : android.text.Html.fromHtml(tvLevelOfPreparednessMessage.getResources().getString(R.string.cant_be_determined_yet_description));
        }
        else {
                // Reached only when no count, rank or full bit is set; in that case the level
                // views are not written below, so this value is not applied.
                levelColor = 0;
        }
        // Each write is guarded by the same mask that computed its value, so a view is touched
        // only when its inputs changed or a full pass is running.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.levelOfPreparednessContainer.setVisibility(nclexAndNotSimVisibility);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            this.master.setVisibility(showRootLayoutVisibility);
        }
        // Only the full bit writes this label, with an empty string as the format argument; none
        // of the three variables affects it.
        if ((dirtyFlags & 0x4000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, this.mboundView7.getResources().getString(R.string.level_of_preparedness, ""));
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            this.noDataLayout.setVisibility(isShowNoDataVisibility);
            this.scrollView.setVisibility(notShowNoDataVisibility);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            this.progress.setVisibility(isLoadingVisibility);
        }
        // Message, colour and text are written together under 0x5800, so any change to the count
        // or rank updates all three at once.
        if ((dirtyFlags & 0x5800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelOfPreparednessMessage, levelMessage);
            this.tvLevelOfPreparednessValue.setTextColor(levelColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelOfPreparednessValue, levelText);
        }
        // The included bindings run after this binding's own views on every pass, whatever bits
        // were set. Their order matches the order used by invalidateAll.
        executeBindingsOn(yourScoreInclude);
        executeBindingsOn(answerChangesInclude);
        executeBindingsOn(qbankUsageInclude);
        executeBindingsOn(testCountInclude);
        executeBindingsOn(percentileYourScore);
        executeBindingsOn(percentileMedianScore);
        executeBindingsOn(percentileYourAvgTimeSpent);
        executeBindingsOn(percentileOthersAvgTimeSpent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): percentileMedianScore
        flag 1 (0x2L): yourScoreInclude
        flag 2 (0x4L): answerChangesInclude
        flag 3 (0x8L): percentileYourAvgTimeSpent
        flag 4 (0x10L): testCountInclude
        flag 5 (0x20L): qbankUsageInclude
        flag 6 (0x40L): viewmodel.showRootLayout
        flag 7 (0x80L): percentileYourScore
        flag 8 (0x100L): viewmodel.isLoading
        flag 9 (0x200L): viewmodel.isShowNoData
        flag 10 (0x400L): percentileOthersAvgTimeSpent
        flag 11 (0x800L): usedQuestionCount
        flag 12 (0x1000L): rank
        flag 13 (0x2000L): viewmodel
        flag 14 (0x4000L): null
        flag 15 (0x8000L): usedQuestionCount >= 500
        flag 16 (0x10000L): usedQuestionCount >= 500
        flag 17 (0x20000L): viewmodel.showRootLayout.get()
        flag 18 (0x40000L): viewmodel.showRootLayout.get()
        flag 19 (0x80000L): !viewmodel.isShowNoData.get()
        flag 20 (0x100000L): !viewmodel.isShowNoData.get()
        flag 21 (0x200000L): rank <= 39
        flag 22 (0x400000L): rank <= 39
        flag 23 (0x800000L): viewmodel.isShowNoData.get()
        flag 24 (0x1000000L): viewmodel.isShowNoData.get()
        flag 25 (0x2000000L): viewmodel.isLoading.get()
        flag 26 (0x4000000L): viewmodel.isLoading.get()
        flag 27 (0x8000000L): rank <= 39
        flag 28 (0x10000000L): rank <= 39
        flag 29 (0x20000000L): usedQuestionCount >= 500
        flag 30 (0x40000000L): usedQuestionCount >= 500
        flag 31 (0x80000000L): rank <= 39
        flag 32 (0x100000000L): rank <= 39
        flag 33 (0x200000000L): usedQuestionCount >= 500
        flag 34 (0x400000000L): usedQuestionCount >= 500
        flag 35 (0x800000000L): CommonUtilsKotlin.isNclexAndNotSim(viewmodel.qbankId, viewmodel.formId)
        flag 36 (0x1000000000L): CommonUtilsKotlin.isNclexAndNotSim(viewmodel.qbankId, viewmodel.formId)
    flag mapping end*/
}
