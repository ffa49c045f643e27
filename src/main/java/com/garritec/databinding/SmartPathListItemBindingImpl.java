/*
 * Fills one list row's six text views from a single SmartPathStatsKotlin object. The public
 * constructor maps the inflated row into a 15-slot view array, hands the views to the
 * SmartPathListItemBinding superclass, clears lookup tags and marks everything dirty.
 * setSmartpathstats stores the object and sets dirty bit 0x1, while invalidateAll sets bit 0x2,
 * and both then request a rebind. executeBindings later takes and zeroes those bits under a lock
 * on this object, reads the object's getters and writes formatted strings to the views, so
 * mDirtyFlags is the state all these methods share.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class SmartPathListItemBindingImpl extends SmartPathListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Resource ids of views with no bound text, mapped to slots 7 to 14. mapBindings finds
        // these by id, while slots 0 to 6 are the views it finds by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.create_test_image, 7);
        sViewsWithIds.put(R.id.score_constraint_layout, 8);
        sViewsWithIds.put(R.id.scoreperformanceBarImg, 9);
        sViewsWithIds.put(R.id.target_score_image, 10);
        sViewsWithIds.put(R.id.question_constraint_layout, 11);
        sViewsWithIds.put(R.id.qtsperformanceBarImg, 12);
        sViewsWithIds.put(R.id.target_question_image, 13);
        sViewsWithIds.put(R.id.statusIv, 14);
    }

    public SmartPathListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, one past the highest slot (14, statusIv). A view added to
        // sViewsWithIds at a higher slot needs this number raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SmartPathListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has work.
        // Each slot is cast to the type the superclass expects, so a layout change to a view's
        // class fails here with ClassCastException. Two view arguments are null, so code using
        // those superclass views must not assume they exist in this layout.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.SmartPathPerformanceBar) bindings[12]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.garritec.customcontrol.customviews.SmartPathPerformanceBar) bindings[9]
            , null
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            );
        // Clears the tags mapBindings used to find the bound views. setRootTag then records this
        // binding on the root, and invalidateAll schedules the first bind.
        this.chaptertv.setTag(null);
        this.questionsAttempted.setTag(null);
        this.smartpathRelativeLayout.setTag(null);
        this.statustv.setTag(null);
        this.targetQuestions.setTag(null);
        this.targetScore.setTag(null);
        this.userScore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Copying and zeroing the flags inside the lock means a setter call that arrives while
        // views are being written sets fresh bits and triggers another pass instead of being
        // erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String smartpathstatsName = null;
        int smartpathstatsTotalQuestions = 0;
        int smartpathstatsUserScoreInt = 0;
        int smartpathstatsTargetScoreInt = 0;
        int smartpathstatsQuestionsAttempted = 0;
        int smartpathstatsTargetQuestions = 0;
        java.lang.String smartpathstatsGetStatus = null;
        com.garritec.bean.SmartPathStatsKotlin smartpathstats = mSmartpathstats;
        java.lang.String smartpathstatsTotalQuestionsString = null;
        java.lang.String smartpathstatsQuestionsAttemptedString = null;
        java.lang.String smartpathstatsQuestionsAttemptedSlash = null;
        java.lang.String smartpathstatsQuestionsAttemptedOfTotal = null;
        java.lang.String smartpathstatsTargetQuestionsString = null;
        java.lang.String smartpathstatsUserScoreIntPercent = null;
        java.lang.String smartpathstatsTargetScoreIntPercent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null object the getters are skipped. Name and status stay null, which
                // clears those views, while the ints stay 0, so the other views show 0, 0% and
                // 0/0.
                if (smartpathstats != null) {
                    // read smartpathstats.name
                    smartpathstatsName = smartpathstats.getName();
                    // read smartpathstats.totalQuestions
                    smartpathstatsTotalQuestions = smartpathstats.getTotalQuestions();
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



                // Integer.toString never returns null, so both checks pass. questionsAttempted 7
                // and totalQuestions 20 give 7/ and then 7/20.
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

            // userScoreInt 85 and targetScoreInt 90 appear as 85% and 90%, and targetQuestions 30
            // appears as 30. The values are not clamped, so 120 would show as 120%.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chaptertv, smartpathstatsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionsAttempted, smartpathstatsQuestionsAttemptedOfTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statustv, smartpathstatsGetStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetQuestions, smartpathstatsTargetQuestionsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetScore, smartpathstatsTargetScoreIntPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userScore, smartpathstatsUserScoreIntPercent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smartpathstats
        flag 1 (0x2L): null
    flag mapping end*/
}
