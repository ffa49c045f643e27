/*
 * Maps a question count and a rank onto the two text views. While usedQuestionCount is below 500
 * or null, the view shows the cant_be_determined_yet text and description in black. From 500 up,
 * the rank decides: above 39 gives the on_track text in green_229b8d with the adaptive test
 * message, and otherwise the needs_improvement text in red_d4533b with a formatted message.
 * Setters store the value, set a dirty bit and request a rebind. executeBindings later takes and
 * clears the bits under the lock, derives its choices and writes the text and colour.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class LevelOfPreparednessBindingImpl extends LevelOfPreparednessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the divider is located by id and stored at index 3 of the array from mapBindings; the
     * constructor reads the three bound views from indices 0 to 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
    }

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor calls
     * invalidateAll. Bit 0x1 is set by usedQuestionCount, 0x2 by rank and 0x4 by a full refresh;
     * higher bits appear only in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;
    public LevelOfPreparednessBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, covering indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LevelOfPreparednessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        this.parentLayout.setTag(null);
        this.tvLevelOfPreparednessMessage.setTag(null);
        this.tvLevelOfPreparednessValue.setTag(null);
        // setRootTag links this binding to its root view, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x4, so a full refresh recomputes
                // all three view values even when both variables are still null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from a setter call until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than usedQuestionCount or rank. The Integer casts accept null
     * but throw ClassCastException for other types.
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUsedQuestionCount(@Nullable java.lang.Integer UsedQuestionCount) {
        this.mUsedQuestionCount = UsedQuestionCount;
        synchronized(this) {
            // OR keeps a pending rank bit (0x2) or refresh bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.usedQuestionCount);
        // Only schedules executeBindings; the views change on that later pass, not here.
        super.requestRebind();
    }
    public void setRank(@Nullable java.lang.Integer Rank) {
        this.mRank = Rank;
        synchronized(this) {
            // Sets bit 0x2; any pending count or refresh bits are kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rank);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting under the lock means a setter that runs during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, and every branch below uses these local copies.
        java.lang.Integer usedQuestionCount = mUsedQuestionCount;
        java.lang.Integer rank = mRank;
        android.text.Spanned tvLevelOfPreparednessMessageAndroidStringCantBeDeterminedYetDescriptionJavaLangObjectNullTvLevelOfPreparednessMessageAndroidStringAdaptiveTestOnTrackMessageTvLevelOfPreparednessMessageAndroidStringNeedsImprovementMessageCommonTextTvLevelOfPreparednessMessageAndroidStringNeedsImprovementOverallQbankStartText = null;
        int count = 0;
        int tvLevelOfPreparednessValueAndroidColorBlackTvLevelOfPreparednessValueAndroidColorGreen229b8dTvLevelOfPreparednessValueAndroidColorRedD4533b = 0;
        java.lang.String tvLevelOfPreparednessValueAndroidStringNeedsImprovementTvLevelOfPreparednessValueAndroidStringOnTrack = null;
        java.lang.String tvLevelOfPreparednessValueAndroidStringCantBeDeterminedYetJavaLangObjectNullTvLevelOfPreparednessValueAndroidStringNeedsImprovementTvLevelOfPreparednessValueAndroidStringOnTrack = null;
        boolean rankGt39 = false;
        android.text.Spanned tvLevelOfPreparednessMessageAndroidStringNeedsImprovementMessageCommonTextTvLevelOfPreparednessMessageAndroidStringNeedsImprovementOverallQbankStartText = null;
        boolean countGe500 = false;

        // A null count leaves countGe500 false, so null is handled like fewer than 500 questions.
        if ((dirtyFlags & 0x7L) != 0) {



                if (usedQuestionCount != null) {
                    // read usedQuestionCount >= 500
                    count = androidx.databinding.ViewDataBinding.safeUnbox(usedQuestionCount);
                    countGe500 = (count >= 500) ? true : false;
                }
            // Example: with count 650, countGe500 is true and 0x4110 is added, which enables the
            // rank block below. With count 120, 0x2088 is added; no later test reads those bits,
            // so the rank block is skipped.
            if((dirtyFlags & 0x7L) != 0) {
                if(countGe500) {
                        dirtyFlags |= 0x4110L;
                }
                else {
                        dirtyFlags |= 0x2088L;
                }
            }
        }

        // Runs only when countGe500 is true in this pass. A null rank leaves rankGt39 false, which
        // selects needs-improvement. Example: rank 40 gives on track, while rank 39 gives needs
        // improvement.
        if ((dirtyFlags & 0x4110L) != 0) {



                if (rank != null) {
                    // read rank > 39
                    int rankJavaLangObjectRank = androidx.databinding.ViewDataBinding.safeUnbox(rank);
                    rankGt39 = (rankJavaLangObjectRank > 39) ? true : false;
                }
            if((dirtyFlags & 0x4000L) != 0) {
                if(rankGt39) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x10L) != 0) {
                if(rankGt39) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x100L) != 0) {
                if(rankGt39) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }




                // The needs-improvement message is formatted with
                // needs_improvement_overall_qbank_start_text as its argument before Html.fromHtml
                // parses it; the on-track message is parsed without arguments.
                if((dirtyFlags & 0x4000L) != 0) {
                    // read rank > 39 ? @string/adaptive_test_on_track_message : @string/needs_improvement_message_common_text

                        tvLevelOfPreparednessMessageAndroidStringNeedsImprovementMessageCommonTextTvLevelOfPreparednessMessageAndroidStringNeedsImprovementOverallQbankStartText = ((rankGt39) ? (android.text.Html.fromHtml((tvLevelOfPreparednessMessage.getResources().getString(R.string.adaptive_test_on_track_message)))) : (android.text.Html.fromHtml((tvLevelOfPreparednessMessage.getResources().getString(R.string.needs_improvement_message_common_text, (tvLevelOfPreparednessMessage.getResources().getString(R.string.needs_improvement_overall_qbank_start_text)))))));
                }




                // getColorFromResource resolves the colour through the value view, producing an
                // int and not a resource id.
                if((dirtyFlags & 0x10L) != 0) {
                    // read rank > 39 ? @color/green_229b8d : @color/red_d4533b
                        tvLevelOfPreparednessValueAndroidColorBlackTvLevelOfPreparednessValueAndroidColorGreen229b8dTvLevelOfPreparednessValueAndroidColorRedD4533b = ((rankGt39) ? (getColorFromResource(tvLevelOfPreparednessValue, R.color.green_229b8d)) : (getColorFromResource(tvLevelOfPreparednessValue, R.color.red_d4533b)));
                }




                if((dirtyFlags & 0x100L) != 0) {
                    // read rank > 39 ? @string/on_track : @string/needs_improvement
                        tvLevelOfPreparednessValueAndroidStringNeedsImprovementTvLevelOfPreparednessValueAndroidStringOnTrack = ((rankGt39) ? (tvLevelOfPreparednessValue.getResources().getString(R.string.on_track)) : (tvLevelOfPreparednessValue.getResources().getString(R.string.needs_improvement)));
                }
        }

        // The rank-based values are computed whenever countGe500 is true, so they are filled in
        // whenever this step selects them.
        if ((dirtyFlags & 0x7L) != 0) {

                // read usedQuestionCount >= 500 ? rank message : @string/cant_be_determined_yet_description
                tvLevelOfPreparednessMessageAndroidStringCantBeDeterminedYetDescriptionJavaLangObjectNullTvLevelOfPreparednessMessageAndroidStringAdaptiveTestOnTrackMessageTvLevelOfPreparednessMessageAndroidStringNeedsImprovementMessageCommonTextTvLevelOfPreparednessMessageAndroidStringNeedsImprovementOverallQbankStartText = ((countGe500) ? (tvLevelOfPreparednessMessageAndroidStringNeedsImprovementMessageCommonTextTvLevelOfPreparednessMessageAndroidStringNeedsImprovementOverallQbankStartText) : (android.text.Html.fromHtml((tvLevelOfPreparednessMessage.getResources().getString(R.string.cant_be_determined_yet_description)))));
                // read usedQuestionCount >= 500 ? rank color : @color/black
                tvLevelOfPreparednessValueAndroidColorBlackTvLevelOfPreparednessValueAndroidColorGreen229b8dTvLevelOfPreparednessValueAndroidColorRedD4533b = ((countGe500) ? (tvLevelOfPreparednessValueAndroidColorBlackTvLevelOfPreparednessValueAndroidColorGreen229b8dTvLevelOfPreparednessValueAndroidColorRedD4533b) : (getColorFromResource(tvLevelOfPreparednessValue, R.color.black)));
                // read usedQuestionCount >= 500 ? rank text : @string/cant_be_determined_yet
                tvLevelOfPreparednessValueAndroidStringCantBeDeterminedYetJavaLangObjectNullTvLevelOfPreparednessValueAndroidStringNeedsImprovementTvLevelOfPreparednessValueAndroidStringOnTrack = ((countGe500) ? (tvLevelOfPreparednessValueAndroidStringNeedsImprovementTvLevelOfPreparednessValueAndroidStringOnTrack) : (tvLevelOfPreparednessValue.getResources().getString(R.string.cant_be_determined_yet)));
        }
        // Uses the same 0x7 test as above, so a change to either variable rewrites the message,
        // the value text and the value colour together.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelOfPreparednessMessage, (java.lang.CharSequence)tvLevelOfPreparednessMessageAndroidStringCantBeDeterminedYetDescriptionJavaLangObjectNullTvLevelOfPreparednessMessageAndroidStringAdaptiveTestOnTrackMessageTvLevelOfPreparednessMessageAndroidStringNeedsImprovementMessageCommonTextTvLevelOfPreparednessMessageAndroidStringNeedsImprovementOverallQbankStartText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelOfPreparednessValue, tvLevelOfPreparednessValueAndroidStringCantBeDeterminedYetJavaLangObjectNullTvLevelOfPreparednessValueAndroidStringNeedsImprovementTvLevelOfPreparednessValueAndroidStringOnTrack);
            this.tvLevelOfPreparednessValue.setTextColor(tvLevelOfPreparednessValueAndroidColorBlackTvLevelOfPreparednessValueAndroidColorGreen229b8dTvLevelOfPreparednessValueAndroidColorRedD4533b);
        }
    }
}
