/*
 * Fills the level-of-preparedness dialog from a PerformancePercentileRank. The rank value chooses
 * between a needs-improvement and an on-track message, value text and colour, and the formatted
 * rank goes into the percentile value view. setRank stores the rank, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2, which also loads the two static label strings.
 * executeBindings takes and clears the bits under a lock and writes only the views tied to the
 * bits that were set. No observable inputs are watched, so changes inside the rank object show
 * only after setRank is called again.
 */
package com.garritec.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class DialogLevelOfPreparednessBindingImpl extends DialogLevelOfPreparednessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions still get slots 6 to 8, so the superclass
        // can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 6);
        sViewsWithIds.put(R.id.tvLevelOfPreparednessInfo, 7);
        sViewsWithIds.put(R.id.tvPercentileInfo, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public DialogLevelOfPreparednessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 5 are the bound text views, and 6 to 8 are the id-only
        // views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogLevelOfPreparednessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed; the argument order follows the superclass
        // fields, so slot 6 becomes closeBtn and slot 1 the level label.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            );
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.tvLevelOfPreparednessLabel.setTag(null);
        this.tvLevelOfPreparednessMessage.setTag(null);
        this.tvLevelOfPreparednessValue.setTag(null);
        this.tvPercentileLabel.setTag(null);
        this.tvPercentileValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone triggers every section, because it is inside the 0x3 mask and is
                // also the only bit that loads the labels.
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
        if (BR.rank == variableId) {
            setRank((com.garritec.bean.PerformancePercentileRank) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRank(@Nullable com.garritec.bean.PerformancePercentileRank Rank) {
        this.mRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rank);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String levelOfPreparednessLabel = null;
        int rankGetRank = 0;
        com.garritec.bean.PerformancePercentileRank rank = mRank;
        Spanned formattedRank = null;
        boolean needsImprovement = false;
        int percentileValueColor = 0;
        int levelOfPreparednessValueColor = 0;
        java.lang.String percentileLabel = null;
        Spanned levelOfPreparednessMessage = null;
        java.lang.String levelOfPreparednessValue = null;

        // Runs for a new rank (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null rank the value stays 0 and the formatted rank stays null, so the
                // dialog shows the needs-improvement state with no percentile text.
                if (rank != null) {
                    rankGetRank = rank.getRank();
                    formattedRank = rank.getFormattedRank();
                }


                // a rank of 39 or below counts as needing improvement
                needsImprovement = rankGetRank <= 39;
            if((dirtyFlags & 0x3L) != 0) {
                if(needsImprovement) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4L;
                }
            }


                // Example: rank 39 picks the shared needs-improvement message filled with the
                // overall-performance start text, while rank 40 picks the on-track message; either
                // is parsed as HTML into styled text.
                levelOfPreparednessMessage = Html.fromHtml((needsImprovement) ? (tvLevelOfPreparednessMessage.getResources().getString(R.string.needs_improvement_message_common_text, tvLevelOfPreparednessMessage.getResources().getString(R.string.needs_improvement_overall_performance_start_text))) : (tvLevelOfPreparednessMessage.getResources().getString(R.string.adaptive_test_on_track_message)));
                // Both value views use the same red for needs improvement and the same green
                // otherwise.
                percentileValueColor = ((needsImprovement) ? (getColorFromResource(tvPercentileValue, R.color.red_d4533b)) : (getColorFromResource(tvPercentileValue, R.color.green_229b8d)));
                levelOfPreparednessValueColor = ((needsImprovement) ? (getColorFromResource(tvLevelOfPreparednessValue, R.color.red_d4533b)) : (getColorFromResource(tvLevelOfPreparednessValue, R.color.green_229b8d)));
                levelOfPreparednessValue = ((needsImprovement) ? (tvLevelOfPreparednessValue.getResources().getString(R.string.needs_improvement)) : (tvLevelOfPreparednessValue.getResources().getString(R.string.on_track)));
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // Both labels come from format strings with fixed arguments, an empty one and a
                // colon, and they change only on full invalidation.
                levelOfPreparednessLabel = tvLevelOfPreparednessLabel.getResources().getString(R.string.level_of_preparedness, "");
                percentileLabel = tvPercentileLabel.getResources().getString(R.string.percentile, ":");
        }
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelOfPreparednessLabel, levelOfPreparednessLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercentileLabel, percentileLabel);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelOfPreparednessMessage, levelOfPreparednessMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelOfPreparednessValue, levelOfPreparednessValue);
            this.tvLevelOfPreparednessValue.setTextColor(levelOfPreparednessValueColor);
            // The percentile value shows the rank object's own formatted text, not the raw
            // rankGetRank number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercentileValue, formattedRank);
            this.tvPercentileValue.setTextColor(percentileValueColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rank
        flag 1 (0x2L): null
    flag mapping end*/
}
