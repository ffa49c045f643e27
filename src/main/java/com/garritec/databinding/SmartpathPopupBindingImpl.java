/*
 * Fills the popup's five computed text views from one SmartPathStatsKotlin object, rounding its
 * double scores to whole percentages. The public constructor maps the inflated popup into a
 * 20-slot view array, passes every view to SmartpathPopupBinding, clears lookup tags and marks the
 * binding dirty. setSmartpathstats stores the object and sets dirty bit 0x1, invalidateAll sets
 * 0x2, and both request a rebind. executeBindings then takes and zeroes the bits under a lock on
 * this object, computes the strings and writes them. The chapter, header and other id-found views
 * are handed over but never given text here.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class SmartpathPopupBindingImpl extends SmartpathPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 19 are views located by resource id, including chaptertv at 10, which
        // therefore gets no text from this binding. Slots 0 to 5 are the root and the five bound
        // text views, found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartpath_popup_header, 6);
        sViewsWithIds.put(R.id.smartPathHeader, 7);
        sViewsWithIds.put(R.id.close, 8);
        sViewsWithIds.put(R.id.dividerLine, 9);
        sViewsWithIds.put(R.id.chaptertv, 10);
        sViewsWithIds.put(R.id.statusIv, 11);
        sViewsWithIds.put(R.id.scoreInfoImg, 12);
        sViewsWithIds.put(R.id.score_constraint_layout, 13);
        sViewsWithIds.put(R.id.scoreperformanceBarImg, 14);
        sViewsWithIds.put(R.id.target_score_image, 15);
        sViewsWithIds.put(R.id.qAttemptedInfoImg, 16);
        sViewsWithIds.put(R.id.question_constraint_layout, 17);
        sViewsWithIds.put(R.id.qtsperformanceBarImg, 18);
        sViewsWithIds.put(R.id.target_question_image, 19);
    }

    public SmartpathPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one past the top slot, which is 19 for target_question_image. Adding an id at slot
        // 20 or beyond needs this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SmartpathPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every superclass argument is filled and none is null. Each cast must match the view's
        // class in smartpath_popup or construction fails with ClassCastException, and the 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.view.View) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (com.garritec.customcontrol.customviews.SmartPathPerformanceBar) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.customcontrol.customviews.SmartPathPerformanceBar) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            );
        // Only the five text views and the root container carry lookup tags, so only they are
        // cleared. setRootTag then attaches this binding to the root, and invalidateAll queues the
        // first pass.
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
                // 0x2 replaces any pending bits. Nothing is lost, because executeBindings reacts
                // to either bit of 0x3 by recomputing all five texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. The read shares the lock used by the setter,
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.smartpathstats is routed to the typed setter. Other ids return false, and a
        // non-matching object fails the cast with ClassCastException.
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
        // Writing the field before setting bit 0x1 lets the rebind requested below read the new
        // object. Null is accepted and produces the defaults noted in executeBindings.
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
        // The flags are copied and zeroed in one locked step, so a setter call during this pass
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double smartpathstatsUserScore = 0;
        java.lang.String smartpathstatsGetStatus = null;
        int smartpathstatsQuestionsAttempted = 0;
        int smartpathstatsTargetQuestions = 0;
        double smartpathstatsTargetScore = 0;
        com.garritec.bean.SmartPathStatsKotlin smartpathstats = mSmartpathstats;
        int smartpathstatsTotalQuestions = 0;
        java.lang.String smartpathstatsTotalQuestionsString = null;
        java.lang.String smartpathstatsQuestionsAttemptedString = null;
        java.lang.String smartpathstatsQuestionsAttemptedSlash = null;
        java.lang.String smartpathstatsQuestionsAttemptedOfTotal = null;
        java.lang.String smartpathstatsTargetQuestionsString = null;
        int smartpathstatsUserScoreRounded = 0;
        int smartpathstatsTargetScoreRounded = 0;
        java.lang.String smartpathstatsUserScorePercent = null;
        java.lang.String smartpathstatsTargetScorePercent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Unlike the list rows, this reads the raw double scores rather than ready-made
                // ints. With a null object all values stay 0 or null, giving 0/0, 0%, 0 and an
                // empty status.
                if (smartpathstats != null) {
                    // read smartpathstats.totalQuestions
                    smartpathstatsTotalQuestions = smartpathstats.getTotalQuestions();
                    // read smartpathstats.userScore
                    smartpathstatsUserScore = smartpathstats.getUserScore();
                    // read smartpathstats.questionsAttempted
                    smartpathstatsQuestionsAttempted = smartpathstats.getQuestionsAttempted();
                    // read smartpathstats.targetQuestions
                    smartpathstatsTargetQuestions = smartpathstats.getTargetQuestions();
                    // read smartpathstats.targetScore
                    smartpathstatsTargetScore = smartpathstats.getTargetScore();
                    // read smartpathstats.getStatus()
                    smartpathstatsGetStatus = smartpathstats.getStatus();
                }


                // read Integer.toString(smartpathstats.totalQuestions)
                smartpathstatsTotalQuestionsString = java.lang.Integer.toString(smartpathstatsTotalQuestions);
                // read (int) Math.round(smartpathstats.userScore)
                smartpathstatsUserScoreRounded = (int) java.lang.Math.round(smartpathstatsUserScore);
                // read Integer.toString(smartpathstats.questionsAttempted)
                smartpathstatsQuestionsAttemptedString = java.lang.Integer.toString(smartpathstatsQuestionsAttempted);
                // read Integer.toString(smartpathstats.targetQuestions)
                smartpathstatsTargetQuestionsString = java.lang.Integer.toString(smartpathstatsTargetQuestions);
                // read (int) Math.round(smartpathstats.targetScore)
                smartpathstatsTargetScoreRounded = (int) java.lang.Math.round(smartpathstatsTargetScore);



                // Integer.toString never returns null, so both guards pass. 15 attempted of 50
                // total becomes 15/ and then 15/50.
                if ((smartpathstatsQuestionsAttemptedString) != null) {
                    // read Integer.toString(smartpathstats.questionsAttempted).concat("/")
                    smartpathstatsQuestionsAttemptedSlash = (smartpathstatsQuestionsAttemptedString).concat("/");
                }
                if ((smartpathstatsQuestionsAttemptedSlash) != null) {
                    // read (Integer.toString(smartpathstats.questionsAttempted).concat("/")).concat(Integer.toString(smartpathstats.totalQuestions))
                    smartpathstatsQuestionsAttemptedOfTotal = (smartpathstatsQuestionsAttemptedSlash).concat(smartpathstatsTotalQuestionsString);
                }
                // read Integer.toString((int) Math.round(smartpathstats.userScore)) + ("%")
                smartpathstatsUserScorePercent = (java.lang.Integer.toString(smartpathstatsUserScoreRounded)) + ("%");
                // read Integer.toString((int) Math.round(smartpathstats.targetScore)) + ("%")
                smartpathstatsTargetScorePercent = (java.lang.Integer.toString(smartpathstatsTargetScoreRounded)) + ("%");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The scores were rounded with Math.round, which rounds halves up. userScore 72.5
            // shows as 73% and 72.4 as 72%, a NaN score shows as 0%, and targetScore 80.0 shows as
            // 80%.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qtstv, smartpathstatsQuestionsAttemptedOfTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoretv, smartpathstatsUserScorePercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statustv, smartpathstatsGetStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetQuestions, smartpathstatsTargetQuestionsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetScore, smartpathstatsTargetScorePercent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smartpathstats
        flag 1 (0x2L): null
    flag mapping end*/
}
