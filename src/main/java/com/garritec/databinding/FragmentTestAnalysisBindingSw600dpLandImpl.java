/*
 * Connects a test analysis screen's view tree to typed fields, links five included sub-layouts as
 * child bindings, and drives one view itself: the loader progress bar follows the view model's
 * isLoading observable. The public constructor walks the view tree once, using the two static
 * tables to fill an 80-slot array, and hands the slots to the superclass constructor. It then
 * registers the includes as children and schedules a first pass. The setters and the observable
 * callback record changes as bits in mDirtyFlags, guarded by a lock on this. executeBindings takes
 * and clears those bits, updates the loader's visibility, then runs each include's pending
 * bindings.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * Holds the view model and performance division variables. Each setter or observed change marks a
 * dirty bit and requests a rebind, so several changes in a row are applied together in one later
 * executeBindings pass.
 */
public class FragmentTestAnalysisBindingSw600dpLandImpl extends FragmentTestAnalysisBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 80 slots because the bindings array runs from index 0 to 79. The root is slot
        // 0, the loader is slot 1, the five includes are slots 2 to 6, and the id-mapped views are
        // slots 7 to 79.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(80);
        // The three arrays are parallel and are read position by position. For example, the third
        // entry pairs the tag name with slot 4 and the ngn_sim layout resource, which the
        // constructor casts to NgnSimOverallPerformanceStandardDataBlockBinding. Slots 2, 3 and 6
        // reuse the same overall performance layout.
        sIncludes.setIncludes(0, 
            new String[] {"overall_performance_standard_data_block", "overall_performance_standard_data_block", "ngn_sim_overall_performance_standard_data_block", "tab_layout", "overall_performance_standard_data_block"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.overall_performance_standard_data_block, R.layout.overall_performance_standard_data_block, R.layout.ngn_sim_overall_performance_standard_data_block, R.layout.tab_layout, R.layout.overall_performance_standard_data_block});
        // The table maps each view id to its slot in the bindings array. The constructor casts
        // each slot to the type the superclass expects, so changing a view's type in the layout
        // without changing it here causes a ClassCastException at construction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionRequiredBannerLayout, 7);
        sViewsWithIds.put(R.id.actionRequiredIcon, 8);
        sViewsWithIds.put(R.id.adaptiveTestAnalysisContainer, 9);
        sViewsWithIds.put(R.id.adaptiveTextProgressBar, 10);
        sViewsWithIds.put(R.id.analysisTypeSelectorCapsuleLayout, 11);
        sViewsWithIds.put(R.id.averagePercentageTv, 12);
        sViewsWithIds.put(R.id.avgScoreTvBox, 13);
        sViewsWithIds.put(R.id.barrier, 14);
        sViewsWithIds.put(R.id.borderLineScoreTv, 15);
        sViewsWithIds.put(R.id.bottomCapsuleLayout, 16);
        sViewsWithIds.put(R.id.bottomCapsuleLinearLayout, 17);
        sViewsWithIds.put(R.id.chancesofPassing, 18);
        sViewsWithIds.put(R.id.clientNeedsHeader, 19);
        sViewsWithIds.put(R.id.clientNeedsScrollview, 20);
        sViewsWithIds.put(R.id.clientNeedsTitle, 21);
        sViewsWithIds.put(R.id.clientNeedsUpDownImage, 22);
        sViewsWithIds.put(R.id.correctText, 23);
        sViewsWithIds.put(R.id.correctValue, 24);
        sViewsWithIds.put(R.id.difficultyLevelDividerLine, 25);
        sViewsWithIds.put(R.id.groupDifficultyLevelContent, 26);
        sViewsWithIds.put(R.id.groupLevelOfPreparednessContent, 27);
        sViewsWithIds.put(R.id.groupLevelOfPreparednessHeader, 28);
        sViewsWithIds.put(R.id.groupLevelOfPreparednessViews, 29);
        sViewsWithIds.put(R.id.highScoreTv, 30);
        sViewsWithIds.put(R.id.incorrectText, 31);
        sViewsWithIds.put(R.id.incorrectValue, 32);
        sViewsWithIds.put(R.id.levelOfPreparednessDividerLine, 33);
        sViewsWithIds.put(R.id.lowScoreTv, 34);
        sViewsWithIds.put(R.id.nclexSimScoreLayout, 35);
        sViewsWithIds.put(R.id.omittedText, 36);
        sViewsWithIds.put(R.id.omittedValue, 37);
        sViewsWithIds.put(R.id.othersAverage, 38);
        sViewsWithIds.put(R.id.percentileTv, 39);
        sViewsWithIds.put(R.id.pieChart, 40);
        sViewsWithIds.put(R.id.pieChartLayout, 41);
        sViewsWithIds.put(R.id.pointsScoredTextView, 42);
        sViewsWithIds.put(R.id.pointsScoredTv, 43);
        sViewsWithIds.put(R.id.progress, 44);
        sViewsWithIds.put(R.id.qPerformanceTextView, 45);
        sViewsWithIds.put(R.id.score_constraint_layout, 46);
        sViewsWithIds.put(R.id.scorePerformanceBar, 47);
        sViewsWithIds.put(R.id.subDivisionHeader, 48);
        sViewsWithIds.put(R.id.subDivisionTitle, 49);
        sViewsWithIds.put(R.id.subDivisionUpDownImage, 50);
        sViewsWithIds.put(R.id.subjectDividerLine, 51);
        sViewsWithIds.put(R.id.subjectsScrollview, 52);
        sViewsWithIds.put(R.id.superDivisionHeader, 53);
        sViewsWithIds.put(R.id.superDivisionTitle, 54);
        sViewsWithIds.put(R.id.superDivisionUpDownImage, 55);
        sViewsWithIds.put(R.id.systemsScrollview, 56);
        sViewsWithIds.put(R.id.tableRow2, 57);
        sViewsWithIds.put(R.id.testAnalysisMainLayout, 58);
        sViewsWithIds.put(R.id.testAnalysisMainLayoutForNgnSim, 59);
        sViewsWithIds.put(R.id.tvDifficultyLevelInfo, 60);
        sViewsWithIds.put(R.id.tvDifficultyLevelLabel, 61);
        sViewsWithIds.put(R.id.tvDifficultyLevelMessage, 62);
        sViewsWithIds.put(R.id.tvDifficultyLevelUpDownImage, 63);
        sViewsWithIds.put(R.id.tvDifficultyLevelValue, 64);
        sViewsWithIds.put(R.id.tvLevelOfPreparednessInfo, 65);
        sViewsWithIds.put(R.id.tvLevelOfPreparednessLabel, 66);
        sViewsWithIds.put(R.id.tvLevelOfPreparednessMeasuringCriteriaMessage, 67);
        sViewsWithIds.put(R.id.tvLevelOfPreparednessMessage, 68);
        sViewsWithIds.put(R.id.tvLevelOfPreparednessUpDownImage, 69);
        sViewsWithIds.put(R.id.tvLevelOfPreparednessValue, 70);
        sViewsWithIds.put(R.id.tvPercentileInfo, 71);
        sViewsWithIds.put(R.id.tvPercentileLabel, 72);
        sViewsWithIds.put(R.id.tvPercentileValue, 73);
        sViewsWithIds.put(R.id.tvProgressMax, 74);
        sViewsWithIds.put(R.id.tvProgressMin, 75);
        sViewsWithIds.put(R.id.tvRefreshCatPerformance, 76);
        sViewsWithIds.put(R.id.txtActionRequired, 77);
        sViewsWithIds.put(R.id.veryHighScoreTv, 78);
        sViewsWithIds.put(R.id.wcShowNoViewTV, 79);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This is the only view whose state this class sets itself. Its visibility is rewritten on
     * every pass in which any of the four dirty bits is set.
     */
    @NonNull
    private final android.widget.ProgressBar loader;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentTestAnalysisBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array with the root, the loader, the five include bindings and the
        // id-mapped views. Each value lands at the index given by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }
    private FragmentTestAnalysisBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots the superclass reserves. Slot 0 is the one that
        // executeBindings and onFieldChange use for viewModel.isLoading. The arguments that follow
        // must stay in the superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (android.view.View) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[24]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[30]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[31]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[32]
            , (com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) bindings[3]
            , (android.view.View) bindings[33]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[36]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[37]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[38]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[39]
            , (com.garritec.customcontrol.draw.OverallPerformancePieChartKotlin) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[42]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[43]
            , (android.widget.ProgressBar) bindings[44]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[45]
            , (com.garritec.databinding.NgnSimOverallPerformanceStandardDataBlockBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.ProgressBar) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[50]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[55]
            , (android.view.View) bindings[56]
            , (com.garritec.databinding.TabLayoutBinding) bindings[5]
            , (android.widget.TableRow) bindings[57]
            , (android.view.View) bindings[58]
            , (android.widget.LinearLayout) bindings[59]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[60]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[61]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[62]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[63]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[64]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[65]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[66]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[67]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[68]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[69]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[70]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[71]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[72]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[73]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[74]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[75]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[76]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[77]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[78]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[79]
            , (com.garritec.databinding.OverallPerformanceStandardDataBlockBinding) bindings[6]
            );
        // Registering each include as a contained binding makes this binding its parent. A rebind
        // an include requests then goes through this binding.
        setContainedBinding(this.answerChangesInclude);
        setContainedBinding(this.layoutAnswerChanges);
        setContainedBinding(this.questionPerformanceInclude);
        setContainedBinding(this.tabLayoutMaster);
        setContainedBinding(this.yourScoreInclude);
        // Clearing the tag removes the marker that mapBindings used to locate this view, so the
        // view's tag is free again.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loader = (android.widget.ProgressBar) bindings[1];
        this.loader.setTag(null);
        // The root's tag then holds this binding, which is how DataBindingUtil.getBinding(root)
        // finds it later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Only bit 3 (0x8) is set. That bit still lies inside the 0xf mask in executeBindings, so the
     * next pass recomputes the loader's visibility. Each include is invalidated as well, so the
     * whole tree rebinds on that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        answerChangesInclude.invalidateAll();
        layoutAnswerChanges.invalidateAll();
        questionPerformanceInclude.invalidateAll();
        tabLayoutMaster.invalidateAll();
        yourScoreInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit set or any include still has pending work.
     * Only the binding's own flags are read under the lock; each include answers for itself.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (answerChangesInclude.hasPendingBindings()) {
            return true;
        }
        if (layoutAnswerChanges.hasPendingBindings()) {
            return true;
        }
        if (questionPerformanceInclude.hasPendingBindings()) {
            return true;
        }
        if (tabLayoutMaster.hasPendingBindings()) {
            return true;
        }
        if (yourScoreInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the BR id to the matching typed setter. It returns false for ids this layout
     * does not declare. A value of the wrong type for a known id fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.performanceDiv == variableId) {
            setPerformanceDiv((com.garritec.bean.PerformanceDivKotlin) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garritec.viewmodel.TestAnalysisViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPerformanceDiv(@Nullable com.garritec.bean.PerformanceDivKotlin PerformanceDiv) {
        this.mPerformanceDiv = PerformanceDiv;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.performanceDiv);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garritec.viewmodel.TestAnalysisViewModelKotlin ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        answerChangesInclude.setLifecycleOwner(lifecycleOwner);
        layoutAnswerChanges.setLifecycleOwner(lifecycleOwner);
        questionPerformanceInclude.setLifecycleOwner(lifecycleOwner);
        tabLayoutMaster.setLifecycleOwner(lifecycleOwner);
        yourScoreInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the slot executeBindings registered for isLoading. Any other id returns
     * false, which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableBoolean.set notifies with BR._all, so any change of the flag's value sets bit 0
     * and returns true to request a rebind.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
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
        // The flags are copied and zeroed inside one lock. A setter or callback that runs during
        // the pass sets a fresh bit and schedules another pass, instead of being wiped out by a
        // reset at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.bean.PerformanceDivKotlin performanceDiv = mPerformanceDiv;
        com.garritec.viewmodel.TestAnalysisViewModelKotlin viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        // The 0xf mask covers all four bits. For example, if only setPerformanceDiv ran,
        // dirtyFlags is 0x2, 0x2 & 0xf is 2, and the loader block runs.
        if ((dirtyFlags & 0xfL) != 0) {
            // With a null view model, viewModelIsLoading stays null. updateRegistration then
            // removes any earlier listener from slot 0, and the loader becomes GONE.
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading();
            }
            // The listener is attached to the current observable in slot 0, and any different
            // observable held there before is released. Later value changes therefore reach
            // onFieldChange.
            updateRegistration(0, viewModelIsLoading);
            // The loader is VISIBLE only when the observable exists and holds true; otherwise it
            // is GONE, so it takes no layout space.
            this.loader.setVisibility(viewModelIsLoading != null && viewModelIsLoading.get() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The includes are bound after this binding's own views, each through its own dirty state.
        executeBindingsOn(answerChangesInclude);
        executeBindingsOn(layoutAnswerChanges);
        executeBindingsOn(questionPerformanceInclude);
        executeBindingsOn(tabLayoutMaster);
        executeBindingsOn(yourScoreInclude);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): performanceDiv
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
