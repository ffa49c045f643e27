/*
 * Fills a list row layout variant with seven text views from one SmartPathStatsKotlin object. The
 * public constructor maps the inflated tree into a 16-slot view array, passes most views to
 * SmartPathListItemBinding, keeps the recommendation view in a field of its own, clears lookup
 * tags and marks everything dirty. setSmartpathstats sets dirty bit 0x1 and invalidateAll sets
 * 0x2, and each then requests a rebind. executeBindings swaps the bits out under a lock on this
 * object, reads the getters and writes the texts, including the recommendation and an
 * attempted/total string.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class SmartPathListItemBindingSw720dpImpl extends SmartPathListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id occupy slots 8 to 15. The root and the seven bound text views
        // take slots 0 to 7 and are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.create_test_image, 8);
        sViewsWithIds.put(R.id.score_constraint_layout, 9);
        sViewsWithIds.put(R.id.scoreperformanceBarImg, 10);
        sViewsWithIds.put(R.id.target_score_image, 11);
        sViewsWithIds.put(R.id.question_constraint_layout, 12);
        sViewsWithIds.put(R.id.qtsperformanceBarImg, 13);
        sViewsWithIds.put(R.id.target_question_image, 14);
        sViewsWithIds.put(R.id.statusIv, 15);
    }
    // views
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView recommendationtv;

    public SmartPathListItemBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 must stay one past the top slot, which is 15 for statusIv. Each id-found slot here is
        // one higher than in the other row binding, with the recommendation view at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SmartPathListItemBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the superclass's expected type. Two view arguments are null, at
        // different positions from the other row binding, so code using superclass views must
        // check which ones this layout provides.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.SmartPathPerformanceBar) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.garritec.customcontrol.customviews.SmartPathPerformanceBar) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , null
            );
        this.chaptertv.setTag(null);
        // The recommendation view from slot 7 is held only by this class and is not passed to the
        // superclass, so only this layout variant can bind a recommendation. Its tag is cleared
        // like those of the other bound views.
        this.recommendationtv = (com.garritec.customcontrol.customviews.CustomTextView) bindings[7];
        this.recommendationtv.setTag(null);
        this.qtstv.setTag(null);
        this.scoretv.setTag(null);
        this.smartpathRelativeLayout.setTag(null);
        this.statustv.setTag(null);
        this.targetQuestions.setTag(null);
        this.targetScore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 over any pending bits still forces a full pass, because
                // executeBindings acts on either bit of mask 0x3 and recomputes every string.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit remains, for example 0x1 right after setSmartpathstats
            // and before executeBindings has consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.smartpathstats is accepted. Any other id returns false and leaves the binding
        // untouched, and a wrongly typed value throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.smartpathstats == variableId) {
            setSmartpathstats((com.garritec.bean.SmartPathStatsKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSmartpathstats(@Nullable com.garritec.bean.SmartPathStatsKotlin Smartpathstats) {
        // Storing the object before marking bit 0x1 ensures the scheduled pass sees it.
        // notifyPropertyChanged tells listeners of the @Bindable property, and null is allowed.
        this.mSmartpathstats = Smartpathstats;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.smartpathstats);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step lets a concurrent setter call queue a
        // new pass instead of having its bit cleared after the fact.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String smartpathstatsGetRecommendation = null;
        int smartpathstatsTotalQuestions = 0;
        java.lang.String smartpathstatsGetStatus = null;
        java.lang.String smartpathstatsName = null;
        int smartpathstatsQuestionsAttempted = 0;
        int smartpathstatsTargetQuestions = 0;
        int smartpathstatsUserScoreInt = 0;
        int smartpathstatsTargetScoreInt = 0;
        com.garritec.bean.SmartPathStatsKotlin smartpathstats = mSmartpathstats;
        java.lang.String smartpathstatsTotalQuestionsString = null;
        java.lang.String smartpathstatsQuestionsAttemptedString = null;
        java.lang.String smartpathstatsQuestionsAttemptedSlash = null;
        java.lang.String smartpathstatsQuestionsAttemptedOfTotal = null;
        java.lang.String smartpathstatsTargetQuestionsString = null;
        java.lang.String smartpathstatsUserScoreIntPercent = null;
        java.lang.String smartpathstatsTargetScoreIntPercent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null object none of the getters run. Name, recommendation and status
                // remain null and clear their views, while the counts stay 0 and show as 0, 0% and
                // 0/0.
                if (smartpathstats != null) {
                    // read smartpathstats.name
                    smartpathstatsName = smartpathstats.getName();
                    // read smartpathstats.totalQuestions
                    smartpathstatsTotalQuestions = smartpathstats.getTotalQuestions();
                    // read smartpathstats.getRecommendation()
                    smartpathstatsGetRecommendation = smartpathstats.getRecommendation();
                    // read smartpathstats.userScoreInt
                    smartpathstatsUserScoreInt = smartpathstats.getUserScoreInt();
                    // read smartpathstats.targetScoreInt
                    smartpathstatsTargetScoreInt = smartpathstats.getTargetScoreInt();
                    // read smartpathstats.questionsAttempted
                    smartpathstatsQuestionsAttempted = smartpathstats.getQuestionsAttempted();
                    // read smartpathstats.targetQuestions
                    smartpathstatsTargetQuestions = smartpathstats.getTargetQuestions();
                    // read smartpathstats.getStatus()
                    smartpathstatsGetStatus = smartpathstats.getStatus();
                }


                // read Integer.toString(smartpathstats.totalQuestions)
                smartpathstatsTotalQuestionsString = java.lang.Integer.toString(smartpathstatsTotalQuestions);
                // read Integer.toString(smartpathstats.userScoreInt) + ("%")
                smartpathstatsUserScoreIntPercent = (java.lang.Integer.toString(smartpathstatsUserScoreInt)) + ("%");
                // read Integer.toString(smartpathstats.targetScoreInt) + ("%")
                smartpathstatsTargetScoreIntPercent = (java.lang.Integer.toString(smartpathstatsTargetScoreInt)) + ("%");
                // read Integer.toString(smartpathstats.questionsAttempted)
                smartpathstatsQuestionsAttemptedString = java.lang.Integer.toString(smartpathstatsQuestionsAttempted);
                // read Integer.toString(smartpathstats.targetQuestions)
                smartpathstatsTargetQuestionsString = java.lang.Integer.toString(smartpathstatsTargetQuestions);



                // Integer.toString cannot return null, so these guards always pass.
                // questionsAttempted 12 of totalQuestions 40 becomes 12/ and then 12/40.
                if ((smartpathstatsQuestionsAttemptedString) != null) {
                    // read Integer.toString(smartpathstats.questionsAttempted).concat("/")
                    smartpathstatsQuestionsAttemptedSlash = (smartpathstatsQuestionsAttemptedString).concat("/");
                }
                if ((smartpathstatsQuestionsAttemptedSlash) != null) {
                    // read (Integer.toString(smartpathstats.questionsAttempted).concat("/")).concat(Integer.toString(smartpathstats.totalQuestions))
                    smartpathstatsQuestionsAttemptedOfTotal = (smartpathstatsQuestionsAttemptedSlash).concat(smartpathstatsTotalQuestionsString);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Here the attempted/total string goes to qtstv and the user percent to scoretv. For
            // userScoreInt 64 and targetScoreInt 80 they read 64% and 80%.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chaptertv, smartpathstatsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendationtv, smartpathstatsGetRecommendation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qtstv, smartpathstatsQuestionsAttemptedOfTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoretv, smartpathstatsUserScoreIntPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statustv, smartpathstatsGetStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetQuestions, smartpathstatsTargetQuestionsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetScore, smartpathstatsTargetScoreIntPercent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smartpathstats
        flag 1 (0x2L): null
    flag mapping end*/
}
