/*
 * Implements the launch_cpa binding: the constructor maps views by id or tag into an array of 28
 * slots, passes them positionally to the base class, and schedules a first rebind. Setters and
 * observable callbacks OR bits into mDirtyFlags under the object lock. executeBindings takes a
 * snapshot of those bits, derives visibility and disabled state from the stored flags, and writes
 * only the views whose input bits changed. isInProgress drives the enabled state of both
 * navigation images. isCpaExamSim and isReviewMode together decide the visibility of the testlet
 * list, the flash card count and the notebook icon.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class LaunchCpaBindingImpl extends LaunchCpaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 6 to 27; slots 1 to 5 hold views located by binding tags, and slot 0
        // holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fab, 6);
        sViewsWithIds.put(R.id.launchTestOuterLayout, 7);
        sViewsWithIds.put(R.id.launchTestLayout, 8);
        sViewsWithIds.put(R.id.headerLayout, 9);
        sViewsWithIds.put(R.id.markImg, 10);
        sViewsWithIds.put(R.id.flashCardThumbnail, 11);
        sViewsWithIds.put(R.id.flashCardCountTv, 12);
        sViewsWithIds.put(R.id.questionNumberLayout, 13);
        sViewsWithIds.put(R.id.questionNumberTxt, 14);
        sViewsWithIds.put(R.id.questionNavigatorArrow, 15);
        sViewsWithIds.put(R.id.settings_btn, 16);
        sViewsWithIds.put(R.id.editTestModeButton, 17);
        sViewsWithIds.put(R.id.timerQuestionIdLayout, 18);
        sViewsWithIds.put(R.id.timerTv, 19);
        sViewsWithIds.put(R.id.timerView, 20);
        sViewsWithIds.put(R.id.cpa_testlet_list_view, 21);
        sViewsWithIds.put(R.id.webview16Above, 22);
        sViewsWithIds.put(R.id.footerLayout, 23);
        sViewsWithIds.put(R.id.endTestImg, 24);
        sViewsWithIds.put(R.id.pauseTest, 25);
        sViewsWithIds.put(R.id.feedbackImg, 26);
        sViewsWithIds.put(R.id.infoImg, 27);
    }
    /**
     * The CoordinatorLayout root, kept only so its tag can be cleared.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;

    /**
     * Bits 0x1, 0x2 and 0x4 track isLastItem, isFirstItem and isInProgress; 0x10 and 0x20 track
     * isCpaExamSim and isReviewMode, and 0x40 is invalidateAll. Higher bits are set only inside
     * executeBindings to record which branch was taken. Starting at -1L makes every bit dirty.
     */
    private long mDirtyFlags = -1L;
    public LaunchCpaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private LaunchCpaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching cases 0 to 2 of onFieldChange. Views this layout does not
        // contain are passed as null, so those base fields hold null here.
        super(bindingComponent, root, 3
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[24]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[26]
            , null
            , null
            , (android.view.View) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , null
            , null
            , null
            , (android.view.View) bindings[23]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , null
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , null
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , null
            , null
            , null
            , null
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[25]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , null
            , (android.widget.LinearLayout) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (android.view.View) bindings[16]
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[18]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[22]
            );
        // Clears the binding tags used to locate these five views in mapBindings.
        this.cpaTestletListLayout.setTag(null);
        this.flashCardCountLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextQuestionImg.setTag(null);
        this.notebookImg.setTag(null);
        this.prevQuestionImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings (0x44, 0x50 and 0x70), so a full
                // invalidation recomputes every bound view.
                mDirtyFlags = 0x40L;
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
        // Dispatches a BR id to its typed setter and returns false for ids this layout does not
        // declare; a boolean cast of a null variable throws NullPointerException when it is
        // unboxed.
        boolean variableSet = true;
        if (BR.isUntimed == variableId) {
            setIsUntimed((boolean) variable);
        }
        else if (BR.isLastItem == variableId) {
            setIsLastItem((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.isFirstItem == variableId) {
            setIsFirstItem((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.isInProgress == variableId) {
            setIsInProgress((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.isCpaExamSim == variableId) {
            setIsCpaExamSim((boolean) variable);
        }
        else if (BR.isReviewMode == variableId) {
            setIsReviewMode((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsUntimed(boolean IsUntimed) {
        this.mIsUntimed = IsUntimed;
    }
    @Override
    public void setIsLastItem(@Nullable ObservableBoolean IsLastItem) {
        this.mIsLastItem = IsLastItem;
    }
    @Override
    public void setIsFirstItem(@Nullable ObservableBoolean IsFirstItem) {
        this.mIsFirstItem = IsFirstItem;
    }
    @Override
    public void setIsInProgress(@Nullable ObservableBoolean IsInProgress) {
        // Subscribes to IsInProgress in slot 2 and drops the listener on the previous object, so
        // later set calls arrive at onFieldChange with localFieldId 2.
        updateRegistration(2, IsInProgress);
        this.mIsInProgress = IsInProgress;
        synchronized(this) {
            // Marks the isInProgress bit so that the next rebind reads the new object's value.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that the property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.isInProgress);
        super.requestRebind();
    }
    @Override
    public void setIsCpaExamSim(boolean IsCpaExamSim) {
        this.mIsCpaExamSim = IsCpaExamSim;
        synchronized(this) {
            // Bit 0x10 feeds both the 0x50 and 0x70 masks, so the testlet list and the flash card
            // views are both rewritten.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isCpaExamSim);
        super.requestRebind();
    }
    @Override
    public void setIsReviewMode(boolean IsReviewMode) {
        this.mIsReviewMode = IsReviewMode;
        synchronized(this) {
            // Bit 0x20 is only in the 0x70 mask, so a review-mode change leaves the testlet list
            // visibility untouched.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isReviewMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number that was passed to updateRegistration for that
        // property.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLastItem((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsFirstItem((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsInProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLastItem(ObservableBoolean IsLastItem, int fieldId) {
        // ObservableBoolean reports a changed value with BR._all; returning true tells the base
        // class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsFirstItem(ObservableBoolean IsFirstItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsInProgress(ObservableBoolean IsInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean isInProgress = mIsInProgress;
        boolean isCpaExamSim = mIsCpaExamSim;
        boolean isReviewMode = mIsReviewMode;
        int flashCardCountLayoutVisibility = 0;
        boolean isInProgressGet = false;
        int cpaTestletListLayoutVisibility = 0;
        boolean examSimNotReviewMode = false;

        // isInProgress is read only when its own bit or a full invalidation is dirty; a null
        // object leaves isInProgressGet false.
        if ((dirtyFlags & 0x44L) != 0) {
            if (isInProgress != null) {
                    // read isInProgress.get()
                    isInProgressGet = isInProgress.get();
            }
        }
        // Example: with isCpaExamSim true, a call to setIsReviewMode(false) gives 0x20. That sets
        // 0x100, skips the 0x50 block, makes examSimNotReviewMode true and hides the flash card
        // count and the notebook icon.
        if ((dirtyFlags & 0x70L) != 0) {
            if ((dirtyFlags & 0x70L) != 0) {
                if (isCpaExamSim) {
                        // 0x100 records the branch that needs !isReviewMode, which the block at
                        // 0x100 below computes.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // This block runs only when isCpaExamSim itself or a full invalidation is dirty.
            if ((dirtyFlags & 0x50L) != 0) {
                if (isCpaExamSim) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {
                // read isCpaExamSim ? View.VISIBLE : View.GONE
                cpaTestletListLayoutVisibility = isCpaExamSim ? View.VISIBLE : View.GONE;
            }
        }
        // Computed only on the exam-sim branch; otherwise it keeps its initial false.
        if ((dirtyFlags & 0x100L) != 0) {
                // read !isReviewMode
                examSimNotReviewMode = !isReviewMode;
        }
        // The ternary repeats the isCpaExamSim check, so the result is false whenever the exam-sim
        // flag is off.
        if ((dirtyFlags & 0x70L) != 0) {
                // read isCpaExamSim ? !isReviewMode : false
                examSimNotReviewMode = isCpaExamSim ? examSimNotReviewMode : false;
            if ((dirtyFlags & 0x70L) != 0) {
                if (examSimNotReviewMode) {
                        // 0x1000 and 0x800 only record the branch taken; nothing later in this
                        // method reads them.
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // hidden while an exam simulation is being taken outside review mode
                flashCardCountLayoutVisibility = examSimNotReviewMode ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x50L) != 0) {

                this.cpaTestletListLayout.setVisibility(cpaTestletListLayoutVisibility);
        }
        // The notebook icon shares the flash card count's visibility, so both are hidden or shown
        // together.
        if ((dirtyFlags & 0x70L) != 0) {

                this.flashCardCountLayout.setVisibility(flashCardCountLayoutVisibility);
                this.notebookImg.setVisibility(flashCardCountLayoutVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                // Both images receive the same isInProgress value, and only when bit 0x4 or 0x40
                // was dirty.
                com.garritec.databindings.CustomDataBindings.setDisabled(this.nextQuestionImg, isInProgressGet);
                com.garritec.databindings.CustomDataBindings.setDisabled(this.prevQuestionImg, isInProgressGet);
        }
    }
}
