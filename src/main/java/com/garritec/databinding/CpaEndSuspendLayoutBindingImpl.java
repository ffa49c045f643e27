/*
 * Binds eight layout variables to the views of an end-or-suspend screen, turning booleans into
 * visibility values and choosing between string resources and text supplied by the caller. Each
 * setter stores its value, sets one low bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock, derives every value that depends on a
 * changed variable, and then writes only the views whose inputs changed. Bit 8 (0x100) is set by
 * invalidateAll from the constructor and is part of every mask, so the first pass writes every
 * bound view.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

/**
 * View references come from one mapBindings pass over the inflated tree, which fills a 15-slot
 * array. Views carrying binding expressions are found by their layout tags, and the two views
 * listed in sViewsWithIds are found by id.
 */
public class CpaEndSuspendLayoutBindingImpl extends CpaEndSuspendLayoutBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 13 and 14 hold views that have ids
        // but no bound expressions, so they get no setTag(null) call below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.incomplete_test_message_layout, 13);
        sViewsWithIds.put(R.id.skipped_question_lis_recycler, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.Space mboundView10;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView2;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView3;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView6;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView8;

    public CpaEndSuspendLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each index from 0 to 14 read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CpaEndSuspendLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no variable is an observable object. Each cast assumes the
        // layout puts that view type at that index; a mismatch fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            );
        // Layout tags are cleared once each view is captured. Index 0 is the root, which
        // setRootTag then tags with this binding so the binding can be found from the view later.
        this.completeReviewMessageLayout.setTag(null);
        this.cpaEndSuspendLayout.setTag(null);
        this.endOrSuspendTestButton.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Space) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.returnToTestlet.setTag(null);
        this.reviewNextTestButton.setTag(null);
        setRootTag(root);
        // Schedules the first full pass. Until it runs, the views keep their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending variable bits are dropped because bit
                // 8 alone makes every block in executeBindings run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can try other bindings.
        // The boolean casts unbox, so a null for a boolean variable throws NullPointerException,
        // and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.isReviewForExamSim == variableId) {
            setIsReviewForExamSim((boolean) variable);
        }
        else if (BR.cpaPopupTitle == variableId) {
            setCpaPopupTitle((java.lang.String) variable);
        }
        else if (BR.isReview == variableId) {
            setIsReview((boolean) variable);
        }
        else if (BR.isSuspend == variableId) {
            setIsSuspend((boolean) variable);
        }
        else if (BR.isAllAnswered == variableId) {
            setIsAllAnswered((boolean) variable);
        }
        else if (BR.endOrSuspendButtonText == variableId) {
            setEndOrSuspendButtonText((java.lang.String) variable);
        }
        else if (BR.isSearch == variableId) {
            setIsSearch((boolean) variable);
        }
        else if (BR.messageText == variableId) {
            setMessageText((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, mark its bit under the lock, notify
     * the property, then schedule a rebind. No equality check is made, so setting an unchanged
     * value still rewrites every view that depends on it. This setter uses bit 0x1.
     */
    public void setIsReviewForExamSim(boolean IsReviewForExamSim) {
        this.mIsReviewForExamSim = IsReviewForExamSim;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isReviewForExamSim);
        super.requestRebind();
    }
    /**
     * Bit 0x2. A null title is passed straight on to both mboundView3 and mboundView4.
     */
    public void setCpaPopupTitle(String CpaPopupTitle) {
        this.mCpaPopupTitle = CpaPopupTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cpaPopupTitle);
        super.requestRebind();
    }
    /**
     * Bit 0x4. isReview feeds more views than any other variable: the review message layout,
     * mboundView6, the end button text, mboundView1 and mboundView5.
     */
    public void setIsReview(boolean IsReview) {
        this.mIsReview = IsReview;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isReview);
        super.requestRebind();
    }
    /**
     * Bit 0x8. isSuspend is only read combined with isAllAnswered or isReview, never on its own.
     */
    public void setIsSuspend(boolean IsSuspend) {
        this.mIsSuspend = IsSuspend;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isSuspend);
        super.requestRebind();
    }
    public void setIsAllAnswered(boolean IsAllAnswered) {
        this.mIsAllAnswered = IsAllAnswered;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isAllAnswered);
        super.requestRebind();
    }
    /**
     * Bit 0x20. This text only reaches the button when isReview is false, because review mode
     * replaces it with the endMcat string.
     */
    public void setEndOrSuspendButtonText(String EndOrSuspendButtonText) {
        this.mEndOrSuspendButtonText = EndOrSuspendButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.endOrSuspendButtonText);
        super.requestRebind();
    }
    public void setIsSearch(boolean IsSearch) {
        this.mIsSearch = IsSearch;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isSearch);
        super.requestRebind();
    }
    /**
     * Bit 0x80. The text is passed as-is to mboundView6, which is itself visible only when
     * isReview is false.
     */
    public void setMessageText(CharSequence MessageText) {
        this.mMessageText = MessageText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.messageText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with zero local observable fields there is no field change for
        // this binding to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared together under the lock. A setter that runs during this
        // pass sets fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so every view in this pass sees the same
        // snapshot of values.
        boolean isReviewForExamSim = mIsReviewForExamSim;
        java.lang.String cpaPopupTitle = mCpaPopupTitle;
        boolean isReview = mIsReview;
        boolean isSuspend = mIsSuspend;
        boolean isAllAnswered = mIsAllAnswered;
        java.lang.String endOrSuspendButtonText = mEndOrSuspendButtonText;
        boolean isSearch = mIsSearch;
        java.lang.CharSequence messageText = mMessageText;
        // These defaults are never written to a view. Each local is read only by a view block
        // guarded by the same mask as the block that computes it.
        int isReviewForExamSimViewVISIBLEViewGONE = 0;
        int isReviewForExamSimViewGONEViewVISIBLE = 0;
        java.lang.String isReviewForExamSimCancelReturnToTestlet = null;
        int isReviewViewVISIBLEViewGONE = 0;
        int isReviewViewGONEViewVISIBLE = 0;
        java.lang.String isSearchEndSearchMessageEndReviewMessage = null;
        boolean isReviewBooleanTrueIsAllAnswered = false;
        java.lang.String isReviewEndMcatEndOrSuspendButtonText = null;
        boolean isReviewBooleanTrueIsSearch = false;
        int isReviewBooleanTrueIsSearchViewGONEViewVISIBLE = 0;
        boolean isAllAnsweredBooleanTrueIsSuspend = false;
        int isAllAnsweredBooleanTrueIsSuspendViewVISIBLEViewGONE = 0;
        int isAllAnsweredBooleanTrueIsSuspendViewGONEViewVISIBLE = 0;
        boolean isReviewBooleanTrueIsAllAnsweredBooleanTrueIsSuspend = false;
        int isReviewBooleanTrueIsAllAnsweredBooleanTrueIsSuspendViewGONEViewVISIBLE = 0;

        // 0x101 means isReviewForExamSim or the full-rebind bit. Branch bits ORed into the local
        // dirtyFlags affect only this pass. The button label is resolved through the resources of
        // returnToTestlet.
        if ((dirtyFlags & 0x101L) != 0) {
                if (isReviewForExamSim) {
                        dirtyFlags |= 0x401040000L;
                }
                else {
                        dirtyFlags |= 0x200820000L;
                }

                // read isReviewForExamSim ? View.VISIBLE : View.GONE
                isReviewForExamSimViewVISIBLEViewGONE = ((isReviewForExamSim) ? (View.VISIBLE) : (View.GONE));
                // read isReviewForExamSim ? View.GONE : View.VISIBLE
                isReviewForExamSimViewGONEViewVISIBLE = ((isReviewForExamSim) ? (View.GONE) : (View.VISIBLE));
                // read isReviewForExamSim ? @string/cancel : @string/return_to_testlet
                isReviewForExamSimCancelReturnToTestlet = returnToTestlet.getResources().getString(((isReviewForExamSim) ? R.string.cancel : R.string.return_to_testlet));
        }
        // 0x17c covers isReview, isSuspend, isAllAnswered, endOrSuspendButtonText, isSearch and
        // bit 8. The inner tests narrow this down to the variables each derived value actually
        // reads.
        if ((dirtyFlags & 0x17cL) != 0) {
                // The 0x2000 bit set for isReview false is tested again by the block guarded by
                // that bit further down.
                if ((dirtyFlags & 0x11cL) != 0) {
                    if (isReview) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x104L) != 0) {
                    if (isReview) {
                            dirtyFlags |= 0x4000010000L;
                    }
                    else {
                            dirtyFlags |= 0x2000008000L;
                    }
                }
                if ((dirtyFlags & 0x124L) != 0) {
                    if (isReview) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x144L) != 0) {
                    if (isReview) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // These are two complementary visibilities from isReview, so
                // completeReviewMessageLayout and mboundView6 are never both visible.
                if ((dirtyFlags & 0x104L) != 0) {

                    // read isReview ? View.VISIBLE : View.GONE
                    isReviewViewVISIBLEViewGONE = ((isReview) ? (View.VISIBLE) : (View.GONE));

                    // read isReview ? View.GONE : View.VISIBLE
                    isReviewViewGONEViewVISIBLE = ((isReview) ? (View.GONE) : (View.VISIBLE));
                }
        }
        // 0x118 means isSuspend, isAllAnswered or bit 8.
        if ((dirtyFlags & 0x118L) != 0) {
                    if (isAllAnswered) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
        }
        // 0x140 means isSearch or bit 8. The message for mboundView8 is looked up through that
        // view's resources.
        if ((dirtyFlags & 0x140L) != 0) {
                    if (isSearch) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }

                    // read isSearch ? @string/end_search_message : @string/end_review_message
                    isSearchEndSearchMessageEndReviewMessage = mboundView8.getResources().getString(((isSearch) ? R.string.end_search_message : R.string.end_review_message));
        }
            if ((dirtyFlags & 0x2000L) != 0) {
                if ((dirtyFlags & 0x118L) != 0) {
                    if(isAllAnswered) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            // Runs only when the isReview-false bit 0x80000000 was recorded above, and repeats the
            // isSearch branch marking.
            if ((dirtyFlags & 0x80000000L) != 0) {
                if ((dirtyFlags & 0x140L) != 0) {
                    if(isSearch) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
        // 0x11c means isReview, isSuspend, isAllAnswered or bit 8. Review mode forces true;
        // otherwise isAllAnswered decides.
        if ((dirtyFlags & 0x11cL) != 0) {

                    // read isReview ? true : isAllAnswered
                    isReviewBooleanTrueIsAllAnswered = ((isReview) ? (true) : (isAllAnswered));
                    if (isReviewBooleanTrueIsAllAnswered) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
        }
        // With isReview false, the caller's text is used unchanged, even when it is null. With
        // isReview true, the caller's text is ignored and R.string.endMcat is shown.
        if ((dirtyFlags & 0x124L) != 0) {

                // read isReview ? @string/endMcat : endOrSuspendButtonText
                isReviewEndMcatEndOrSuspendButtonText = ((isReview) ? endOrSuspendTestButton.getResources().getString(R.string.endMcat) : endOrSuspendButtonText);
        }
        if ((dirtyFlags & 0x144L) != 0) {

                    // read isReview ? true : isSearch
                    isReviewBooleanTrueIsSearch = ((isReview) ? (true) : (isSearch));
                    if (isReviewBooleanTrueIsSearch) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                    // Example: isReview false and isSearch false give VISIBLE for mboundView1.
                    // Either flag being true gives GONE.
                    isReviewBooleanTrueIsSearchViewGONEViewVISIBLE = ((isReviewBooleanTrueIsSearch) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: isAllAnswered false and isSuspend true give true, so mboundView2 and
        // mboundView3 become GONE and mboundView4 becomes VISIBLE. Both flags false give the
        // reverse.
        if ((dirtyFlags & 0x118L) != 0) {

                    // read isAllAnswered ? true : isSuspend
                    isAllAnsweredBooleanTrueIsSuspend = ((isAllAnswered) ? (true) : (isSuspend));
                    if (isAllAnsweredBooleanTrueIsSuspend) {
                            dirtyFlags |= 0x500000L;
                    }
                    else {
                            dirtyFlags |= 0x280000L;
                    }
                    isAllAnsweredBooleanTrueIsSuspendViewVISIBLEViewGONE = ((isAllAnsweredBooleanTrueIsSuspend) ? (View.VISIBLE) : (View.GONE));
                    isAllAnsweredBooleanTrueIsSuspendViewGONEViewVISIBLE = ((isAllAnsweredBooleanTrueIsSuspend) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x11cL) != 0) {

                    // read (isReview ? true : isAllAnswered) ? true : isSuspend
                    isReviewBooleanTrueIsAllAnsweredBooleanTrueIsSuspend = ((isReviewBooleanTrueIsAllAnswered) ? (true) : (isSuspend));
                    if (isReviewBooleanTrueIsAllAnsweredBooleanTrueIsSuspend) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                    isReviewBooleanTrueIsAllAnsweredBooleanTrueIsSuspendViewGONEViewVISIBLE = ((isReviewBooleanTrueIsAllAnsweredBooleanTrueIsSuspend) ? (View.GONE) : (View.VISIBLE));
        }
        // View writes start only after every value is derived, and each block is guarded by the
        // mask of the variables it reads.
        if ((dirtyFlags & 0x104L) != 0) {
            this.completeReviewMessageLayout.setVisibility(isReviewViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(isReviewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endOrSuspendTestButton, isReviewEndMcatEndOrSuspendButtonText);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            this.mboundView1.setVisibility(isReviewBooleanTrueIsSearchViewGONEViewVISIBLE);
        }
        // In exam-sim review, the Space mboundView10 is hidden while reviewNextTestButton is
        // shown, and the back button shows cancel instead of return_to_testlet.
        if ((dirtyFlags & 0x101L) != 0) {
            this.mboundView10.setVisibility(isReviewForExamSimViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.returnToTestlet, isReviewForExamSimCancelReturnToTestlet);
            this.reviewNextTestButton.setVisibility(isReviewForExamSimViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x118L) != 0) {
            this.mboundView2.setVisibility(isAllAnsweredBooleanTrueIsSuspendViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(isAllAnsweredBooleanTrueIsSuspendViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(isAllAnsweredBooleanTrueIsSuspendViewVISIBLEViewGONE);
        }
        // mboundView3 and mboundView4 show the same title. Which of them is visible depends on
        // isAllAnswered or isSuspend.
        if ((dirtyFlags & 0x102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cpaPopupTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cpaPopupTitle);
        }
        if ((dirtyFlags & 0x11cL) != 0) {
            this.mboundView5.setVisibility(isReviewBooleanTrueIsAllAnsweredBooleanTrueIsSuspendViewGONEViewVISIBLE);
        }
        // 0x180 means messageText or bit 8.
        if ((dirtyFlags & 0x180L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, messageText);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, isSearchEndSearchMessageEndReviewMessage);
        }
    }
    // dirty flag: bits 0-7 track the bound variables, bit 8 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
