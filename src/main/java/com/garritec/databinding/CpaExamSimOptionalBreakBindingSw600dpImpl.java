/*
 * Binds the same four boolean variables to the same views as the other break-screen binding,
 * through a derived-bit scheme that uses a different bit layout. Setters set one bit under the
 * lock and request a rebind; executeBindings takes and clears the bits, decides which derived
 * branches apply, and writes only the affected views. Unlike the other binding, timeImgIcon here
 * follows the take-break button, hidden during any break, rather than hiding only on an untimed
 * break.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

@SuppressWarnings("unchecked")
public class CpaExamSimOptionalBreakBindingSw600dpImpl extends CpaExamSimOptionalBreakBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views mapped to slots 10 to 13 of the 14-slot array filled by mapBindings; slot 0 is
     * the root ScrollView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cpa_end_suspend_layout, 10);
        sViewsWithIds.put(R.id.cma_message1Tv, 11);
        sViewsWithIds.put(R.id.cma_message2Tv, 12);
        sViewsWithIds.put(R.id.continue_exam_button, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public CpaExamSimOptionalBreakBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CpaExamSimOptionalBreakBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields and the views in the superclass's parameter order; each cast
        // fails with ClassCastException if the inflated layout holds a different view type in that
        // slot.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            );
        // Removes the binding tags from each captured view before the first rebind.
        this.breakTimerRemainingText.setTag(null);
        this.breakTimerText.setTag(null);
        this.cmaBreakInstructions.setTag(null);
        this.cpaBreakInstructions.setTag(null);
        this.headerText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.message1Tv.setTag(null);
        this.messageTv.setTag(null);
        this.takeBreakButton.setTag(null);
        this.timeImgIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x20, which every update mask in executeBindings (0x24, 0x30,
     * 0x38, 0x3a) contains, so the next pass rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Unknown ids return false. The casts to Boolean are unboxed into boolean parameters, so a
     * null for any of the four boolean variables throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.headerText == variableId) {
            setHeaderText((String) variable);
        }
        else if (BR.showOnTimedBreakInfo == variableId) {
            setShowOnTimedBreakInfo((Boolean) variable);
        }
        else if (BR.isCMAProduct == variableId) {
            setIsCMAProduct((Boolean) variable);
        }
        else if (BR.isOnUnTimedBreak == variableId) {
            setIsOnUnTimedBreak((Boolean) variable);
        }
        else if (BR.isOnTimedBreak == variableId) {
            setIsOnTimedBreak((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderText(@Nullable String HeaderText) {
        this.mHeaderText = HeaderText;
    }
    /**
     * Bit 0x2 feeds only mask 0x3a, which recomputes message1Tv's text.
     */
    public void setShowOnTimedBreakInfo(boolean ShowOnTimedBreakInfo) {
        this.mShowOnTimedBreakInfo = ShowOnTimedBreakInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showOnTimedBreakInfo);
        super.requestRebind();
    }
    public void setIsCMAProduct(boolean isCMAProduct) {
        this.mIsCMAProduct = isCMAProduct;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isCMAProduct);
        super.requestRebind();
    }
    public void setIsOnUnTimedBreak(boolean isOnUnTimedBreak) {
        this.mIsOnUnTimedBreak = isOnUnTimedBreak;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isOnUnTimedBreak);
        super.requestRebind();
    }
    public void setIsOnTimedBreak(boolean isOnTimedBreak) {
        this.mIsOnTimedBreak = isOnTimedBreak;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isOnTimedBreak);
        super.requestRebind();
    }

    /**
     * Always false: the binding registers no observable fields to watch.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and zeroing them in one synchronized step means a setter that runs
        // mid-pass leaves its bit for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showOnTimedBreakInfo = mShowOnTimedBreakInfo;
        boolean IsCMAProduct = mIsCMAProduct;
        boolean IsOnUnTimedBreak = mIsOnUnTimedBreak;
        boolean IsOnTimedBreak = mIsOnTimedBreak;
        android.text.Spanned message1TvAndroidStringInBreakMessageTex = null;
        android.text.Spanned message1TvAndroidStringCpaEndTestTimedOpt = null;
        android.text.Spanned headerTextViewOptionalBreakAndroidStringOptionalBreak = null;
        int cmaBreakInstructionsViewVisibilityWhenBool = 0;
        int cpaBreakInstructionsViewVisibilityWhenBool = 0;
        int breakTimerTextViewVisibilityWhenBool = 0;
        int takeBreakButtonVisibility = 0;
        int messageTvVisibility = 0;
        boolean isTimedOrUnTimed = false;
        boolean IsOnTimedBreakOrIsOnUnTimedBreak = false;

        // Bit 0x4 (CMA flag) or 0x20 shows exactly one instruction block, cma when the product is
        // CMA and cpa otherwise.
        if ((dirtyFlags & 0x24L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                if (IsCMAProduct) {
                        dirtyFlags |= 0x8800000L;
                }
                else {
                        dirtyFlags |= 0x4400000L;
                }
            }
            cmaBreakInstructionsViewVisibilityWhenBool = ((IsCMAProduct) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            cpaBreakInstructionsViewVisibilityWhenBool = ((IsCMAProduct) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Derived bit 0x100 means not on an untimed break; it gates both the timed-break message
        // and, together with not being on a timed break, the option-message path.
        if ((dirtyFlags & 0x3aL) != 0) {
            if ((dirtyFlags & 0x3aL) != 0) {
                if (IsOnUnTimedBreak) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (IsOnUnTimedBreak) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // 0x10000 is set only when 0x100 is set and there is no timed break, i.e. no break at all.
        // Timer texts are visible only on a timed break.
        if ((dirtyFlags & 0x38L) != 0) {
            if ((dirtyFlags & 0x38L) != 0) {
                if (IsOnTimedBreak) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (IsOnTimedBreak) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (IsOnTimedBreak) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                breakTimerTextViewVisibilityWhenBool = ((IsOnTimedBreak) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Repeats the timed-break derived bits when 0x40000 or 0x100 is set; they come out the
        // same as in the block above.
        if ((dirtyFlags & 0x40100L) != 0) {
            if ((dirtyFlags & 0x38L) != 0) {
                if (IsOnTimedBreak) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (IsOnTimedBreak) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (IsOnTimedBreak) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        // Any break swaps the header to in_break_header_text and hides the take-break button; with
        // no break the header reads optional_break.
        if ((dirtyFlags & 0x38L) != 0) {
            IsOnTimedBreakOrIsOnUnTimedBreak = (IsOnUnTimedBreak) || (IsOnTimedBreak);
            if (IsOnTimedBreakOrIsOnUnTimedBreak) {
                    dirtyFlags |= 0x200080L;
            }
            else {
                    dirtyFlags |= 0x100040L;
            }
            headerTextViewOptionalBreakAndroidStringOptionalBreak = android.text.Html.fromHtml((IsOnTimedBreakOrIsOnUnTimedBreak) ? (this.headerText.getResources().getString(R.string.in_break_header_text)) : (this.headerText.getResources().getString(R.string.optional_break)));
            takeBreakButtonVisibility = ((IsOnTimedBreakOrIsOnUnTimedBreak) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Reached only with no break in progress; for example, showOnTimedBreakInfo false gives
        // cpa_end_test_choose_option_message.
        if ((dirtyFlags & 0x10000L) != 0) {
            if ((dirtyFlags & 0x10000L) != 0) {
                if (showOnTimedBreakInfo) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            message1TvAndroidStringCpaEndTestTimedOpt = android.text.Html.fromHtml((showOnTimedBreakInfo) ? (message1Tv.getResources().getString(R.string.cpa_end_test_timed_option_message)) : (message1Tv.getResources().getString(R.string.cpa_end_test_choose_option_message)));
        }
        // messageTv shows only during a break, the inverse of takeBreakButtonVisibility.
        if ((dirtyFlags & 0x38L) != 0) {
            isTimedOrUnTimed = (IsOnTimedBreak) || (IsOnUnTimedBreak);
            if (isTimedOrUnTimed) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            messageTvVisibility = ((isTimedOrUnTimed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Clear 0x100 means an untimed break, so the intermediate text is dropped for the untimed
        // message chosen below. Trace for a timed break: 0x100 set, 0x10000 not set, so the text
        // becomes in_timed_break_message_text1.
        if ((dirtyFlags & 0x100L) != 0) {
            if (IsOnTimedBreak) {
                message1TvAndroidStringCpaEndTestTimedOpt = android.text.Html.fromHtml(message1Tv.getResources().getString(R.string.in_timed_break_message_text1));
            }
        }
        else {
            message1TvAndroidStringCpaEndTestTimedOpt = null;
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // an untimed break shows its own message, otherwise the timed-break or option message
            message1TvAndroidStringInBreakMessageTex = ((IsOnUnTimedBreak) ? (android.text.Html.fromHtml(message1Tv.getResources().getString(R.string.in_break_message_text1))) : (message1TvAndroidStringCpaEndTestTimedOpt));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.breakTimerRemainingText.setVisibility(breakTimerTextViewVisibilityWhenBool);
            this.breakTimerText.setVisibility(breakTimerTextViewVisibilityWhenBool);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.cmaBreakInstructions.setVisibility(cmaBreakInstructionsViewVisibilityWhenBool);
            this.cpaBreakInstructions.setVisibility(cpaBreakInstructionsViewVisibilityWhenBool);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, headerTextViewOptionalBreakAndroidStringOptionalBreak);
            this.messageTv.setVisibility(messageTvVisibility);
            this.takeBreakButton.setVisibility(takeBreakButtonVisibility);
            // The time icon reuses the take-break button's visibility: GONE during either kind of
            // break and VISIBLE otherwise.
            this.timeImgIcon.setVisibility(takeBreakButtonVisibility);
        }
        // message1Tv is rewritten whenever a break flag, showOnTimedBreakInfo or invalidateAll
        // changed, since any of them can change which message applies.
        if ((dirtyFlags & 0x3aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message1Tv, message1TvAndroidStringInBreakMessageTex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
