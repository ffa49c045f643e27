/*
 * Turns four boolean variables (timed-break info shown, CMA product, on an untimed break, on a
 * timed break) into the header text, prompt text and view visibilities of a break screen rooted in
 * a ScrollView. Each boolean setter stores its value, ORs one bit into mDirtyFlags under the
 * object lock, notifies listeners and requests a rebind. executeBindings later takes and clears
 * those bits, ORs in extra bits for the branches it picks, and writes only the views whose masks
 * hit. The constructor ends with invalidateAll, so the first pass writes every bound view.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

@SuppressWarnings("unchecked")
public class CpaExamSimOptionalBreakBindingImpl extends CpaExamSimOptionalBreakBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are reached only through their resource id, mapped to slots 10 to 13 of the
     * 14-slot bindings array; the other slots hold tagged views, with slot 0 the root ScrollView.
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

    /**
     * Public entry: mapBindings walks the root's view tree into a 14-element array, using
     * sViewsWithIds for the id-only views, and the private constructor then casts each slot to its
     * view type.
     */
    public CpaExamSimOptionalBreakBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CpaExamSimOptionalBreakBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which is why onFieldChange
        // has nothing to handle; the slot order here must match the superclass constructor's
        // parameter order.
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
        // Clearing each bound view's tag removes the layout's binding markers once the views have
        // been captured.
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
        // Marks everything dirty so the first executeBindings sets every view, even before any
        // setter is called.
        invalidateAll();
    }

    /**
     * Assigns 0x20 rather than ORing it in, dropping any pending bits; that is enough because
     * every update mask in executeBindings (0x24, 0x28, 0x30, 0x38, 0x3a) includes 0x20.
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
     * Routes a variable id to its setter and returns false for ids this layout does not use. The
     * Boolean casts unbox into boolean parameters, so a null value throws NullPointerException and
     * a value of another type throws ClassCastException.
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
     * Bits owned by setters: 0x2 showOnTimedBreakInfo, 0x4 isCMAProduct, 0x8 isOnUnTimedBreak,
     * 0x10 isOnTimedBreak. The flag is set inside synchronized so it cannot race with
     * executeBindings taking and clearing the flags.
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
     * Returns false because no observable fields were registered, so there is never a field change
     * to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock so that a setter running during this pass
        // sets a fresh bit and triggers another rebind instead of being lost.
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
        int timeImgIconVisibility = 0;
        int takeBreakButtonVisibility = 0;
        int messageTvVisibility = 0;
        boolean isTimedOrUnTimed = false;
        boolean IsOnTimedBreakOrIsOnUnTimedBreak = false;

        // Bit 0x4 (CMA flag) or 0x20 selects exactly one of the two instruction blocks: CMA shows
        // cmaBreakInstructions, and any other product shows cpaBreakInstructions.
        if ((dirtyFlags & 0x24L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                if (IsCMAProduct) {
                        dirtyFlags |= 0x22000000L;
                }
                else {
                        dirtyFlags |= 0x11000000L;
                }
            }
            cmaBreakInstructionsViewVisibilityWhenBool = ((IsCMAProduct) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            cpaBreakInstructionsViewVisibilityWhenBool = ((IsCMAProduct) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Derived bits: 0x400 means not on an untimed break and gates the timed-break and option
        // message choice further down; 0x800 marks the untimed case. Only the untimed flag and
        // invalidateAll (mask 0x28) move the time icon.
        if ((dirtyFlags & 0x3aL) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if (IsOnUnTimedBreak) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                if (IsOnUnTimedBreak) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (IsOnUnTimedBreak) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                timeImgIconVisibility = ((IsOnUnTimedBreak) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Derived bit 0x40000 is set only when 0x400 (not untimed) and not on a timed break, i.e.
        // no break at all; it gates the option-message choice at the showOnTimedBreakInfo check.
        if ((dirtyFlags & 0x38L) != 0) {
            if ((dirtyFlags & 0x38L) != 0) {
                if (IsOnTimedBreak) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (IsOnTimedBreak) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (IsOnTimedBreak) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                breakTimerTextViewVisibilityWhenBool = ((IsOnTimedBreak) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Repeats the timed-break branch bits when 0x100000 or 0x400 is set; the results equal the
        // earlier block's, since IsOnTimedBreak and dirtyFlags' relevant bits are unchanged.
        if ((dirtyFlags & 0x100400L) != 0) {
            if ((dirtyFlags & 0x38L) != 0) {
                if (IsOnTimedBreak) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (IsOnTimedBreak) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (IsOnTimedBreak) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // During either kind of break the header switches to in_break_header_text and the
        // take-break button hides; with no break it shows optional_break and the button is
        // visible.
        if ((dirtyFlags & 0x38L) != 0) {
            IsOnTimedBreakOrIsOnUnTimedBreak = (IsOnUnTimedBreak) || (IsOnTimedBreak);
            if (IsOnTimedBreakOrIsOnUnTimedBreak) {
                    dirtyFlags |= 0x800080L;
            }
            else {
                    dirtyFlags |= 0x400040L;
            }
            headerTextViewOptionalBreakAndroidStringOptionalBreak = android.text.Html.fromHtml(this.headerText.getResources().getString((IsOnTimedBreakOrIsOnUnTimedBreak) ? (R.string.in_break_header_text) : (R.string.optional_break)));
            takeBreakButtonVisibility = ((IsOnTimedBreakOrIsOnUnTimedBreak) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With no break in progress, showOnTimedBreakInfo chooses between the timed-option and
        // choose-option prompt; for example, all flags false and showOnTimedBreakInfo true yields
        // cpa_end_test_timed_option_message.
        if ((dirtyFlags & 0x40000L) != 0) {
            if ((dirtyFlags & 0x40000L) != 0) {
                if (showOnTimedBreakInfo) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            message1TvAndroidStringCpaEndTestTimedOpt = android.text.Html.fromHtml((showOnTimedBreakInfo) ? (message1Tv.getResources().getString(R.string.cpa_end_test_timed_option_message)) : (message1Tv.getResources().getString(R.string.cpa_end_test_choose_option_message)));
        }
        // messageTv is visible only while a break of either kind is running, the opposite of the
        // take-break button.
        if ((dirtyFlags & 0x38L) != 0) {
            isTimedOrUnTimed = (IsOnTimedBreak) || (IsOnUnTimedBreak);
            if (isTimedOrUnTimed) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
            messageTvVisibility = ((isTimedOrUnTimed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // If 0x400 is clear the screen is on an untimed break, so the intermediate text is nulled
        // and the untimed message is used below. Trace for a timed break only: 0x400 set, 0x40000
        // not set, so this branch loads in_timed_break_message_text1.
        if ((dirtyFlags & 0x400L) != 0) {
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
        // Both timer texts share one visibility, visible only on a timed break.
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
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message1Tv, message1TvAndroidStringInBreakMessageTex);
        }
        // On an untimed break the time icon is GONE; otherwise, including a timed break or no
        // break, it is VISIBLE.
        if ((dirtyFlags & 0x28L) != 0) {
            this.timeImgIcon.setVisibility(timeImgIconVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
