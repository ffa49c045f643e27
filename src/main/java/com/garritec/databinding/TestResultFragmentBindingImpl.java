/*
 * Connects the review-test view model to the test result layout, keeping the layout's unnamed
 * containers as private fields. Changes arrive through setReviewTestViewmodel and onFieldChange,
 * which set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock and updates only the views whose bits are set. The test record's score and
 * average score become percentage strings, showViews switches two containers between VISIBLE and
 * GONE, and isLoading switches a third. The included tab layout binding shares invalidation, the
 * pending-binding check, the lifecycle owner and execution with this binding.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;

public class TestResultFragmentBindingImpl extends TestResultFragmentBinding  {

    /**
     * Describes one include: inside the view at array slot 1, the tab_layout layout is included,
     * and its binding object goes into slot 8, which the constructor casts to TabLayoutBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the size of the bindings array, the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"tab_layout"},
            new int[] {8},
            new int[] {com.garritec.R.layout.tab_layout});
        // Maps view ids to array slots for views found by id. Slots 0 to 5 are not listed here;
        // they are the views whose tags the constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.cpaExampSimAllTestletButtonLayout, 6);
        sViewsWithIds.put(com.garritec.R.id.testResultScrollview, 7);
        sViewsWithIds.put(com.garritec.R.id.actionRequiredBannerLayout, 9);
        sViewsWithIds.put(com.garritec.R.id.actionRequiredIcon, 10);
        sViewsWithIds.put(com.garritec.R.id.txtActionRequired, 11);
        sViewsWithIds.put(com.garritec.R.id.examSimScoreLayout, 12);
        sViewsWithIds.put(com.garritec.R.id.yourScoreLayout, 13);
        sViewsWithIds.put(com.garritec.R.id.yourScoreTextTV, 14);
        sViewsWithIds.put(com.garritec.R.id.averageScoreLayout, 15);
        sViewsWithIds.put(com.garritec.R.id.averageScoreTextTV, 16);
        sViewsWithIds.put(com.garritec.R.id.scoredMaxPointsLayout, 17);
        sViewsWithIds.put(com.garritec.R.id.scoredPointsLayout, 18);
        sViewsWithIds.put(com.garritec.R.id.scoredPointsTextView, 19);
        sViewsWithIds.put(com.garritec.R.id.maxScoreLayout, 20);
        sViewsWithIds.put(com.garritec.R.id.maxScoreTextView, 21);
        sViewsWithIds.put(com.garritec.R.id.bottomCapsuleLinearLayout, 22);
        sViewsWithIds.put(com.garritec.R.id.bottomCapsuleLayout, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    /**
     * mapBindings walks the inflated tree under root and fills a 24-slot array using sIncludes and
     * sViewsWithIds, then the private constructor unpacks it.
     */
    public TestResultFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private TestResultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of observable slots, matching onFieldChange: 0
        // showViews, 1 tabLayoutMaster, 2 isLoading. Array slots are cast in the parent
        // constructor's parameter order. For example, bindings[3] becomes averageScorePercentageTV
        // and bindings[2] becomes yourScorePercentageTV.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (com.garritec.databinding.TabLayoutBinding) bindings[8]
            , (android.view.View) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            );
        // Clears the tags that mapBindings used to find these bound views, so they do not keep
        // that marker.
        this.averageScorePercentageTV.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.reviewTestFrameLayout.setTag(null);
        // Links the included tab binding to this one as its containing binding.
        setContainedBinding(this.tabLayoutMaster);
        this.yourScorePercentageTV.setTag(null);
        // Stores this binding on the root view so a later bind on the same root finds it.
        setRootTag(root);
        // Forces the first executeBindings pass to update every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4. Every mask tested in executeBindings (0x1d, 0x19, 0x18, 0x1c)
                // includes it, so each branch runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        // The included tab binding is invalidated too, so both redraw together.
        tabLayoutMaster.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any of this binding's bits are set or the included tab
            // binding has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabLayoutMaster.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the reviewTestViewmodel variable belongs to this layout; any other id leaves the
        // binding unchanged and returns false.
        if (BR.reviewTestViewmodel == variableId) {
            // The cast throws ClassCastException if the value is not a ReviewTestViewModelKotlin.
            setReviewTestViewmodel((com.garritec.viewmodel.ReviewTestViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReviewTestViewmodel(@Nullable com.garritec.viewmodel.ReviewTestViewModelKotlin ReviewTestViewmodel) {
        this.mReviewTestViewmodel = ReviewTestViewmodel;
        synchronized(this) {
            // 0x8 is flag 3. Masks 0x19, 0x18 and 0x1c all include it, so a new model makes the
            // next pass re-read showViews, testRecordDetails and isLoading.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners that getReviewTestViewmodel now returns a different value.
        notifyPropertyChanged(BR.reviewTestViewmodel);
        // Only schedules executeBindings, so several setter calls in a row share one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner.
        tabLayoutMaster.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or implied by the
        // constructor count; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeReviewTestViewmodelShowViews((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTabLayoutMaster((com.garritec.databinding.TabLayoutBinding) object, fieldId);
            case 2 :
                return onChangeReviewTestViewmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReviewTestViewmodelShowViews(androidx.databinding.ObservableBoolean ReviewTestViewmodelShowViews, int fieldId) {
        // ObservableBoolean reports a new value through notifyChange, which arrives as BR._all.
        // Returning true asks the framework to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabLayoutMaster(com.garritec.databinding.TabLayoutBinding TabLayoutMaster, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReviewTestViewmodelIsLoading(androidx.databinding.ObservableBoolean ReviewTestViewmodelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 is flag 2, covered only by mask 0x1c, so a loading change updates
                    // mboundView5 and nothing else.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the same lock the setters use means a change
        // arriving during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This long-named string receives the score text, while
        // reviewTestViewmodelTestRecordDetailsScore receives the average score text; see the
        // assignments below.
        java.lang.String reviewTestViewmodelTestRecordDetailsScoreReviewTestViewmodelTestRecordDetailsAverageScore0 = null;
        int reviewTestViewmodelShowViewsViewVISIBLEViewGONE = 0;
        int reviewTestViewmodelIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.String reviewTestViewmodelTestRecordDetailsScore = null;
        // The field is read once, so the whole pass uses one model even if the setter runs
        // meanwhile.
        com.garritec.viewmodel.ReviewTestViewModelKotlin reviewTestViewmodel = mReviewTestViewmodel;
        com.garritec.bean.TestRecordDetailsKotlin reviewTestViewmodelTestRecordDetails = null;
        int reviewTestViewmodelTestRecordDetailsAverageScore = 0;
        int reviewTestViewmodelTestRecordDetailsScore1 = 0;
        androidx.databinding.ObservableBoolean reviewTestViewmodelShowViews = null;
        boolean reviewTestViewmodelShowViewsGet = false;
        androidx.databinding.ObservableBoolean reviewTestViewmodelIsLoading = null;
        boolean reviewTestViewmodelIsLoadingGet = false;

        // 0x1d covers flags 0, 2, 3 and 4, which is any change that needs a value read from the
        // model.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 covers showViews changing, a new model, or a full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (reviewTestViewmodel != null) {
                        // read reviewTestViewmodel.showViews
                        reviewTestViewmodelShowViews = reviewTestViewmodel.getShowViews();
                    }
                    // Listens to the current showViews and drops any earlier one. With no model,
                    // null is registered, showViewsGet stays false, and both containers become
                    // GONE.
                    updateRegistration(0, reviewTestViewmodelShowViews);


                    if (reviewTestViewmodelShowViews != null) {
                        // read reviewTestViewmodel.showViews.get()
                        reviewTestViewmodelShowViewsGet = reviewTestViewmodelShowViews.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(reviewTestViewmodelShowViewsGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read reviewTestViewmodel.showViews.get() ? View.VISIBLE : View.GONE
                    reviewTestViewmodelShowViewsViewVISIBLEViewGONE = ((reviewTestViewmodelShowViewsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // testRecordDetails is not observed here, so it is re-read only on a new model or a
            // full invalidation (0x18). For example, score 72 and average 65 give "72%" and "65%",
            // and null details give "0%" for both.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (reviewTestViewmodel != null) {
                        // read reviewTestViewmodel.testRecordDetails
                        reviewTestViewmodelTestRecordDetails = reviewTestViewmodel.getTestRecordDetails();
                    }


                    if (reviewTestViewmodelTestRecordDetails != null) {
                        // read reviewTestViewmodel.testRecordDetails.score
                        reviewTestViewmodelTestRecordDetailsScore1 = reviewTestViewmodelTestRecordDetails.getScore();
                        // read reviewTestViewmodel.testRecordDetails.averageScore
                        reviewTestViewmodelTestRecordDetailsAverageScore = reviewTestViewmodelTestRecordDetails.getAverageScore();
                    }


                    // read (reviewTestViewmodel.testRecordDetails.score) + ("%")
                    reviewTestViewmodelTestRecordDetailsScoreReviewTestViewmodelTestRecordDetailsAverageScore0 = (reviewTestViewmodelTestRecordDetailsScore1) + ("%");
                    // read (reviewTestViewmodel.testRecordDetails.averageScore) + ("%")
                    reviewTestViewmodelTestRecordDetailsScore = (reviewTestViewmodelTestRecordDetailsAverageScore) + ("%");
            }
            // 0x1c covers isLoading changing, a new model, or a full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (reviewTestViewmodel != null) {
                        // read reviewTestViewmodel.isLoading
                        reviewTestViewmodelIsLoading = reviewTestViewmodel.isLoading();
                    }
                    // Slot 2 is the isLoading observable, matching case 2 in onFieldChange.
                    updateRegistration(2, reviewTestViewmodelIsLoading);


                    if (reviewTestViewmodelIsLoading != null) {
                        // read reviewTestViewmodel.isLoading.get()
                        reviewTestViewmodelIsLoadingGet = reviewTestViewmodelIsLoading.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(reviewTestViewmodelIsLoadingGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read reviewTestViewmodel.isLoading.get() ? View.VISIBLE : View.GONE
                    reviewTestViewmodelIsLoadingViewVISIBLEViewGONE = ((reviewTestViewmodelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Text is written only when the values were recomputed above; otherwise the locals still
        // hold their null defaults.
        if ((dirtyFlags & 0x18L) != 0) {

            // The average score text goes to averageScorePercentageTV, and the user's score text
            // goes to yourScorePercentageTV.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.averageScorePercentageTV, reviewTestViewmodelTestRecordDetailsScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yourScorePercentageTV, reviewTestViewmodelTestRecordDetailsScoreReviewTestViewmodelTestRecordDetailsAverageScore0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // mboundView1 is the container holding the included tab layout, and it shares one
            // visibility with mboundView4.
            this.mboundView1.setVisibility(reviewTestViewmodelShowViewsViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(reviewTestViewmodelShowViewsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // mboundView5 is shown while loading and GONE otherwise.
            this.mboundView5.setVisibility(reviewTestViewmodelIsLoadingViewVISIBLEViewGONE);
        }
        // Runs the included tab binding's pending work after this binding's own updates, in the
        // same pass.
        executeBindingsOn(tabLayoutMaster);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reviewTestViewmodel.showViews
        flag 1 (0x2L): tabLayoutMaster
        flag 2 (0x4L): reviewTestViewmodel.isLoading
        flag 3 (0x8L): reviewTestViewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): reviewTestViewmodel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): reviewTestViewmodel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): reviewTestViewmodel.showViews.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): reviewTestViewmodel.showViews.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
