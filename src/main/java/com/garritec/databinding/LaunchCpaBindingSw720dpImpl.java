/*
 * Binds six flags describing a question session to the CPA launch layout used on wide screens. It
 * drives visibility, text colors, the disabled state of the navigation controls and the timer
 * label. Setters and observable callbacks only record which inputs changed, as bits in
 * mDirtyFlags, and then request a rebind. executeBindings later snapshots and clears those bits,
 * derives every affected value and writes to the views only the groups whose inputs changed. Bits
 * 0x1, 0x2 and 0x4 track the three ObservableBoolean inputs, 0x8, 0x10 and 0x20 the plain
 * booleans, and 0x40 means everything; higher bits are set only inside executeBindings to record
 * which side of a condition was taken.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.garritec.BR;
import com.garritec.R;

public class LaunchCpaBindingSw720dpImpl extends LaunchCpaBinding  {

    /**
     * Stays null, as set in the static block, because this layout declares no included binding
     * layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array. Tagged
     * views take slots 0 to 15 and these take 16 to 54, which is why the constructor asks
     * mapBindings for 55 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fab, 16);
        sViewsWithIds.put(R.id.launchTestOuterLayout, 17);
        sViewsWithIds.put(R.id.launchTestLayout, 18);
        sViewsWithIds.put(R.id.cpa_testlet_header, 19);
        sViewsWithIds.put(R.id.questionId, 20);
        sViewsWithIds.put(R.id.cpa_testlet_list_view, 21);
        sViewsWithIds.put(R.id.editTestModeButton, 22);
        sViewsWithIds.put(R.id.cpa_help, 23);
        sViewsWithIds.put(R.id.settings_btn, 24);
        sViewsWithIds.put(R.id.headerLayout, 25);
        sViewsWithIds.put(R.id.count_down_clock_layout, 26);
        sViewsWithIds.put(R.id.testMode, 27);
        sViewsWithIds.put(R.id.timerQuestionIdLayout, 28);
        sViewsWithIds.put(R.id.timerTv, 29);
        sViewsWithIds.put(R.id.flashcard_icon_layout, 30);
        sViewsWithIds.put(R.id.flashcard_icon, 31);
        sViewsWithIds.put(R.id.flashCardCountTv, 32);
        sViewsWithIds.put(R.id.flashcard_text, 33);
        sViewsWithIds.put(R.id.notebookImage, 34);
        sViewsWithIds.put(R.id.notebookText, 35);
        sViewsWithIds.put(R.id.noteImg, 36);
        sViewsWithIds.put(R.id.notes_text, 37);
        sViewsWithIds.put(R.id.calc_layout, 38);
        sViewsWithIds.put(R.id.calcImg, 39);
        sViewsWithIds.put(R.id.calc_text, 40);
        sViewsWithIds.put(R.id.question_navigator_layout, 41);
        sViewsWithIds.put(R.id.navigator_icon, 42);
        sViewsWithIds.put(R.id.overview_text, 43);
        sViewsWithIds.put(R.id.endTestImg, 44);
        sViewsWithIds.put(R.id.cpa_question_list_layout, 45);
        sViewsWithIds.put(R.id.cpa_question_list_view, 46);
        sViewsWithIds.put(R.id.questionNumberTxt, 47);
        sViewsWithIds.put(R.id.markImg, 48);
        sViewsWithIds.put(R.id.webview16Above, 49);
        sViewsWithIds.put(R.id.footerLayout, 50);
        sViewsWithIds.put(R.id.empty_space, 51);
        sViewsWithIds.put(R.id.feedback_layout, 52);
        sViewsWithIds.put(R.id.feedbackIcon, 53);
        sViewsWithIds.put(R.id.feedbackText, 54);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slots 2, 3 and 5 are kept here so executeBindings can hide them, together with testIdTv,
     * whenever isCpaExamSim is true.
     */
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView3;
    @NonNull
    private final android.widget.Space mboundView5;

    /**
     * Starts at -1, so every bit is set and a binding is pending until the constructor's
     * invalidateAll narrows it to 0x40. Every read and write of this field happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 55-slot array with the views it finds by tag
     * or through the id table, then hands that array to the private constructor.
     */
    public LaunchCpaBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 3 as the number of observable registration slots, matching slots 0 to 2 used by
     * updateRegistration for isLastItem, isInProgress and isFirstItem. The remaining arguments
     * cast array slots in the superclass's parameter order, with null wherever this layout
     * supplies no view for a position.
     */
    private LaunchCpaBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[38]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (android.widget.Space) bindings[51]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[44]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[53]
            , null
            , (android.widget.LinearLayout) bindings[52]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[54]
            , (android.view.View) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[32]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[33]
            , (android.view.View) bindings[50]
            , (android.widget.RelativeLayout) bindings[25]
            , null
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[48]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[42]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[36]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[34]
            , null
            , (android.widget.RelativeLayout) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[37]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[43]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , null
            , (android.widget.RelativeLayout) bindings[41]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[47]
            , (android.view.View) bindings[24]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[29]
            , null
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[49]
            );
        // Tags are cleared once mapBindings has located these views, which leaves each view's tag
        // free for other use.
        this.cpaQuestionNavigateLayout.setTag(null);
        this.cpaTestletListLayout.setTag(null);
        this.flashCardCountLayout.setTag(null);
        // The root at slot 0 only has its tag cleared; slots 2, 3 and 5 are stored because
        // executeBindings writes their visibility.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.Space) bindings[5];
        this.mboundView5.setTag(null);
        this.nextQuestion.setTag(null);
        this.nextQuestionImg.setTag(null);
        this.notebookLayout.setTag(null);
        this.notesLayout.setTag(null);
        this.prevQuestion.setTag(null);
        this.prevQuestionImg.setTag(null);
        this.suspendTestText.setTag(null);
        this.testIdTv.setTag(null);
        this.timerText.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then marks
        // everything dirty so the first pass writes all values.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every group mask tested in executeBindings, so this one bit
                // forces each derived value to be recomputed and every view group to be written.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Looks only at this binding's own flags; with no included layouts there are no child bindings
     * to consult.
     */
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
     * Routes a BR variable id to its typed setter. It returns false for ids this layout does not
     * declare and leaves state untouched in that case; a value of the wrong type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isLastItem == variableId) {
            setIsLastItem((ObservableBoolean) variable);
        }
        else if (BR.isInProgress == variableId) {
            setIsInProgress((ObservableBoolean) variable);
        }
        else if (BR.isUntimed == variableId) {
            setIsUntimed((boolean) variable);
        }
        else if (BR.isFirstItem == variableId) {
            setIsFirstItem((ObservableBoolean) variable);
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
    public void setIsLastItem(@Nullable ObservableBoolean IsLastItem) {
        // Moves the slot-0 listener from any previous observable to this one, so later value
        // changes on it reach onFieldChange. Passing null only drops the listener.
        updateRegistration(0, IsLastItem);
        this.mIsLastItem = IsLastItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLastItem);
        // Only schedules executeBindings and touches no view here, so several setters called in a
        // row are applied in a single pass.
        super.requestRebind();
    }
    @Override
    public void setIsInProgress(@Nullable ObservableBoolean IsInProgress) {
        updateRegistration(1, IsInProgress);
        this.mIsInProgress = IsInProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isInProgress);
        super.requestRebind();
    }
    /**
     * Plain booleans get no listener, so a later change is seen only through this setter. Note
     * that this flag uses bit 0x8 while isFirstItem uses 0x4, so bit order differs from setter
     * order.
     */
    @Override
    public void setIsUntimed(boolean IsUntimed) {
        this.mIsUntimed = IsUntimed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isUntimed);
        super.requestRebind();
    }
    @Override
    public void setIsFirstItem(@Nullable ObservableBoolean IsFirstItem) {
        updateRegistration(2, IsFirstItem);
        this.mIsFirstItem = IsFirstItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFirstItem);
        super.requestRebind();
    }
    @Override
    public void setIsCpaExamSim(boolean IsCpaExamSim) {
        this.mIsCpaExamSim = IsCpaExamSim;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isCpaExamSim);
        super.requestRebind();
    }
    @Override
    public void setIsReviewMode(boolean IsReviewMode) {
        this.mIsReviewMode = IsReviewMode;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isReviewMode);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that was given to updateRegistration. A true result tells the base
     * class to schedule a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsLastItem((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsInProgress((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsFirstItem((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLastItem(ObservableBoolean IsLastItem, int fieldId) {
        // ObservableBoolean reports a value change with BR._all, so such a change marks bit 0x1
        // dirty; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsInProgress(ObservableBoolean IsInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsFirstItem(ObservableBoolean IsFirstItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits are snapshotted and cleared under the lock first. A change that arrives while
     * views are being written therefore sets fresh bits and triggers another pass instead of being
     * lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so the whole pass works from a single set of input
        // references even if a setter replaces one meanwhile.
        ObservableBoolean isLastItem = mIsLastItem;
        ObservableBoolean isInProgress = mIsInProgress;
        boolean isUntimed = mIsUntimed;
        ObservableBoolean isFirstItem = mIsFirstItem;
        boolean isCpaExamSim = mIsCpaExamSim;
        boolean isReviewMode = mIsReviewMode;
        // Observable values default to false when the observable is null or was not read in this
        // pass. The int and String results only matter for groups whose mask matches below.
        boolean isLastItemGet = false;
        boolean isInProgressGet = false;
        boolean isFirstItemGet = false;
        int testletListVisibility = 0;
        int examSimHiddenVisibility = 0;
        int suspendTestVisibility = 0;
        int examSimToolsVisibility = 0;
        int nextQuestionTextColor = 0;
        int nextQuestionImgTextColor = 0;
        int prevQuestionTextColor = 0;
        int prevQuestionImgTextColor = 0;
        boolean hideExamSimTools = false;
        java.lang.String timeRemainingText = null;
        java.lang.String timerTextValue = null;

        // Mask 0x43 covers isLastItem, isInProgress and invalidate-all, the inputs of the
        // next-button colors. Branch bit 0x80 records that isLastItem is false, which later forces
        // isInProgress to be read. For example, if only isLastItem changed to false, dirtyFlags
        // goes from 0x1 to 0x81, and 0x81 & 0x280 is nonzero.
        if ((dirtyFlags & 0x43L) != 0) {
                // read isLastItem.get()
                if (isLastItem != null) {
                    isLastItemGet = isLastItem.get();
                }
            if((dirtyFlags & 0x43L) != 0) {
                if(isLastItemGet) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Read here when isInProgress itself or everything changed; the value feeds both the
        // button colors and the disabled adapters.
        if ((dirtyFlags & 0x42L) != 0) {
                // read isInProgress.get()
                if (isInProgress != null) {
                    isInProgressGet = isInProgress.get();
                }
        }
        // Mask 0x58 (isUntimed, isCpaExamSim, all) governs the timer label. Bit 0x8000000 marks
        // the timed case, which is the only one that needs the time-remaining string.
        if ((dirtyFlags & 0x58L) != 0) {
            if(isUntimed) {
                    dirtyFlags |= 0x10000000L;
            } else {
                    dirtyFlags |= 0x8000000L;
            }
        }
        // Same pattern as for isLastItem: bit 0x200 records that isFirstItem is false, so
        // isInProgress is read before prevDisabled is evaluated.
        if ((dirtyFlags & 0x46L) != 0) {
                // read isFirstItem.get()
                if (isFirstItem != null) {
                    isFirstItemGet = isFirstItem.get();
                }
            if((dirtyFlags & 0x46L) != 0) {
                if(isFirstItemGet) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Mask 0x70 adds isReviewMode to isCpaExamSim because tool visibility depends on both. Bit
        // 0x4000000 marks isCpaExamSim as true and is the trigger for computing hideExamSimTools
        // further down.
        if ((dirtyFlags & 0x70L) != 0) {
            if((dirtyFlags & 0x50L) != 0) {
                if(isCpaExamSim) {
                        dirtyFlags |= 0x40001000L;
                } else {
                        dirtyFlags |= 0x20000800L;
                }
            }
            if((dirtyFlags & 0x8000000L) != 0) {
                if(isCpaExamSim) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x70L) != 0) {
                if(isCpaExamSim) {
                        dirtyFlags |= 0x4000000L;
                } else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // Only isCpaExamSim, or everything, changes these two values. An exam simulation shows
            // the testlet list and hides slots 2, 3 and 5 and testIdTv.
            if((dirtyFlags & 0x50L) != 0) {
                    // read isCpaExamSim ? View.VISIBLE : View.GONE
                    testletListVisibility = ((isCpaExamSim) ? View.VISIBLE : View.GONE);
                    // read isCpaExamSim ? View.GONE : View.VISIBLE
                    examSimHiddenVisibility = ((isCpaExamSim) ? View.GONE : View.VISIBLE);
            }
        }
        // Review mode hides suspendTestText; otherwise it is visible.
        if ((dirtyFlags & 0x60L) != 0) {
            if((dirtyFlags & 0x60L) != 0) {
                if(isReviewMode) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read isReviewMode ? View.GONE : View.VISIBLE
                suspendTestVisibility = ((isReviewMode) ? View.GONE : View.VISIBLE);
        }
        // isInProgress is still needed when isLastItem or isFirstItem is false
        if ((dirtyFlags & 0x280L) != 0) {
                // read isInProgress.get()
                if (isInProgress != null) {
                    isInProgressGet = isInProgress.get();
                }
        }
        // Entered only for the timed case, so timeRemainingText stays null when isUntimed is true;
        // the untimed branch below never reads it. For example, isUntimed false with isCpaExamSim
        // true yields the exam_time_remaining string.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if((dirtyFlags & 0x50L) != 0) {
                if(isCpaExamSim) {
                        dirtyFlags |= 0x40001000L;
                } else {
                        dirtyFlags |= 0x20000800L;
                }
            }
            if((dirtyFlags & 0x8000000L) != 0) {
                if(isCpaExamSim) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x70L) != 0) {
                if(isCpaExamSim) {
                        dirtyFlags |= 0x4000000L;
                } else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                // read isCpaExamSim ? timerText.getResources().getString(R.string.exam_time_remaining) : timerText.getResources().getString(R.string.time_remaining)
                timeRemainingText = ((isCpaExamSim) ? timerText.getResources().getString(R.string.exam_time_remaining) : timerText.getResources().getString(R.string.time_remaining));
        }
        // If isLastItemGet is true, isInProgressGet may not have been read, but the OR is true
        // either way. For example, isLastItem false and isInProgress true give cpa_gray for both
        // nextQuestion and nextQuestionImg; both false give cpa_test_header.
        if ((dirtyFlags & 0x43L) != 0) {
            boolean nextDisabled = isLastItemGet || isInProgressGet;
            if((dirtyFlags & 0x43L) != 0) {
                if(nextDisabled) {
                        dirtyFlags |= 0x1010000L;
                } else {
                        dirtyFlags |= 0x808000L;
                }
            }
                nextQuestionImgTextColor = getColorFromResource(nextQuestionImg, (nextDisabled) ? R.color.cpa_gray : R.color.cpa_test_header);
                nextQuestionTextColor = getColorFromResource(nextQuestion, (nextDisabled) ? R.color.cpa_gray : R.color.cpa_test_header);
        }
        // prevDisabled mirrors nextDisabled but uses isFirstItem: isFirstItem true is enough on
        // its own to turn both previous views gray.
        if ((dirtyFlags & 0x46L) != 0) {
            boolean prevDisabled = isFirstItemGet || isInProgressGet;
            if((dirtyFlags & 0x46L) != 0) {
                if(prevDisabled) {
                        dirtyFlags |= 0x500000L;
                } else {
                        dirtyFlags |= 0x280000L;
                }
            }
                prevQuestionTextColor = getColorFromResource(prevQuestion, (prevDisabled) ? R.color.cpa_gray : R.color.cpa_test_header);
                prevQuestionImgTextColor = getColorFromResource(prevQuestionImg, (prevDisabled) ? R.color.cpa_gray : R.color.cpa_test_header);
        }
        // For example, isUntimed true shows time_elapsed whatever isCpaExamSim is, while isUntimed
        // false with isCpaExamSim false shows time_remaining.
        if ((dirtyFlags & 0x58L) != 0) {
                // read isUntimed ? timerText.getResources().getString(R.string.time_elapsed) : timeRemainingText
                timerTextValue = ((isUntimed) ? timerText.getResources().getString(R.string.time_elapsed) : timeRemainingText);
        }
        // Computed only when bit 0x4000000 marks an exam simulation. For example, isCpaExamSim
        // true with isReviewMode false makes hideExamSimTools true.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if((dirtyFlags & 0x60L) != 0) {
                if(isReviewMode) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read !isReviewMode
                hideExamSimTools = !isReviewMode;
        }
        // flashcard, notebook and notes are hidden during an exam simulation outside review mode
        if ((dirtyFlags & 0x70L) != 0) {
            // Clearing it whenever isCpaExamSim is false makes the result VISIBLE in the three
            // other combinations of isCpaExamSim and isReviewMode, even if the review-mode branch
            // was skipped.
            if (!isCpaExamSim) {
                hideExamSimTools = false;
            }
            if((dirtyFlags & 0x70L) != 0) {
                if(hideExamSimTools) {
                        dirtyFlags |= 0x100000000L;
                } else {
                        dirtyFlags |= 0x80000000L;
                }
            }
                examSimToolsVisibility = ((hideExamSimTools) ? View.GONE : View.VISIBLE);
        }

        // The view writes follow, each guarded by the same mask that derived its value, so
        // unchanged groups keep what their views already show.
        if ((dirtyFlags & 0x50L) != 0) {
                    this.cpaTestletListLayout.setVisibility(testletListVisibility);
                    this.mboundView2.setVisibility(examSimHiddenVisibility);
                    this.mboundView3.setVisibility(examSimHiddenVisibility);
                    this.mboundView5.setVisibility(examSimHiddenVisibility);
                    this.testIdTv.setVisibility(examSimHiddenVisibility);
        }
        // Flashcard, notebook and notes layouts share one visibility value, so they always appear
        // or disappear together.
        if ((dirtyFlags & 0x70L) != 0) {
                    this.flashCardCountLayout.setVisibility(examSimToolsVisibility);
                    this.notebookLayout.setVisibility(examSimToolsVisibility);
                    this.notesLayout.setVisibility(examSimToolsVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {
                    this.nextQuestion.setTextColor(nextQuestionTextColor);
                    this.nextQuestionImg.setTextColor(nextQuestionImgTextColor);
        }
        // isInProgress alone decides the disabled state of all four navigation views through
        // CustomDataBindings.setDisabled; first and last item affect only their color.
        if ((dirtyFlags & 0x42L) != 0) {
                    com.garritec.databindings.CustomDataBindings.setDisabled(this.nextQuestion, isInProgressGet);
                    com.garritec.databindings.CustomDataBindings.setDisabled(this.nextQuestionImg, isInProgressGet);
                    com.garritec.databindings.CustomDataBindings.setDisabled(this.prevQuestion, isInProgressGet);
                    com.garritec.databindings.CustomDataBindings.setDisabled(this.prevQuestionImg, isInProgressGet);
        }
        if ((dirtyFlags & 0x46L) != 0) {
                    this.prevQuestion.setTextColor(prevQuestionTextColor);
                    this.prevQuestionImg.setTextColor(prevQuestionImgTextColor);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                    this.suspendTestText.setVisibility(suspendTestVisibility);
        }
        // TextViewBindingAdapter.setText skips the write when the new text equals the current one,
        // so an unchanged label does not re-layout.
        if ((dirtyFlags & 0x58L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.timerText, timerTextValue);
        }
    }
}
