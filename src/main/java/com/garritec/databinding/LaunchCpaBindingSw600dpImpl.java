/*
 * Binds six flags to a tablet-width test screen: it shows or hides exam-simulation panels and tool
 * buttons, greys out and disables the previous and next controls, and picks the timer caption. The
 * three ObservableBoolean flags (last item, in progress, first item) are registered so that their
 * later changes reach onFieldChange. The three plain booleans (untimed, exam simulation, review
 * mode) take effect only through their setters. Every setter and change callback sets a bit in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings then takes and clears
 * those bits, works out only the values whose inputs changed, and writes them to the views.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.databindings.CustomDataBindings;

public class LaunchCpaBindingSw600dpImpl extends LaunchCpaBinding  {

    /**
     * Stays null because this layout declares no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills. Slots 16 to 54
     * are listed here; slots 0 to 15 do not appear in this table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fab, 16);
        sViewsWithIds.put(R.id.launchTestOuterLayout, 17);
        sViewsWithIds.put(R.id.launchTestLayout, 18);
        sViewsWithIds.put(R.id.cpa_testlet_header, 19);
        sViewsWithIds.put(R.id.questionId, 20);
        sViewsWithIds.put(R.id.cpa_testlet_list_view, 21);
        sViewsWithIds.put(R.id.timerQuestionIdLayout, 22);
        sViewsWithIds.put(R.id.timerTv, 23);
        sViewsWithIds.put(R.id.editTestModeButton, 24);
        sViewsWithIds.put(R.id.cpa_help, 25);
        sViewsWithIds.put(R.id.settings_btn, 26);
        sViewsWithIds.put(R.id.headerLayout, 27);
        sViewsWithIds.put(R.id.count_down_clock_layout, 28);
        sViewsWithIds.put(R.id.testMode, 29);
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
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Views below have no id field in the base binding, so they are kept here by slot (2, 3 and 5)
     * and only ever receive the exam-simulation visibility.
     */
    private final View mboundView2;
    private final CustomTextView mboundView3;
    private final Space mboundView5;

    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Collects the views into a 55-element array, which covers slots 0 through 54, and hands it to
     * the private constructor that unpacks it.
     */
    public LaunchCpaBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to the base class is the number of observable local fields, matching
     * registration ids 0 to 2 used by the three ObservableBoolean setters. Arguments given as null
     * are base-binding fields that have no view in this layout.
     */
    private LaunchCpaBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[38]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[24]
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
            , (android.widget.RelativeLayout) bindings[27]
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
            , (android.view.View) bindings[26]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[29]
            , (android.widget.LinearLayout) bindings[22]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
            , null
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[49]
            );
        // The tags mapBindings relied on are reset to null once each view is held in a field.
        this.cpaQuestionNavigateLayout.setTag(null);
        this.cpaTestletListLayout.setTag(null);
        this.flashCardCountLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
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
        // Calling invalidateAll last means the first pass computes every value once all view
        // fields are assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 rather than OR-ing into them. Every mask tested in
     * executeBindings includes 0x40, so the next pass recomputes and writes all values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters use. Any nonzero bit means a pass is still
     * owed, since executeBindings clears the field to 0 when it starts.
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
     * Dispatches a generic variable id to its typed setter and returns false for ids this layout
     * does not use. A value of the wrong type fails the cast with ClassCastException. A null for
     * one of the three Boolean variables throws NullPointerException when it is unboxed into the
     * boolean parameter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.isLastItem == variableId) {
            setIsLastItem((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.isInProgress == variableId) {
            setIsInProgress((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.isUntimed == variableId) {
            setIsUntimed((java.lang.Boolean) variable);
        }
        else if (BR.isFirstItem == variableId) {
            setIsFirstItem((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.isCpaExamSim == variableId) {
            setIsCpaExamSim((java.lang.Boolean) variable);
        }
        else if (BR.isReviewMode == variableId) {
            setIsReviewMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the observable as local field 0 before storing it, so later set() calls are routed
     * through onFieldChange case 0. Bit 0x1 then marks the next button colour for recomputation.
     */
    @Override
    public void setIsLastItem(androidx.databinding.ObservableBoolean IsLastItem) {
        updateRegistration(0, IsLastItem);
        this.mIsLastItem = IsLastItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLastItem);
        super.requestRebind();
    }
    /**
     * Local field 1 and bit 0x2. The in-progress value feeds both button colours and the disabled
     * state of all four navigation views, so every mask touching those includes 0x2.
     */
    @Override
    public void setIsInProgress(androidx.databinding.ObservableBoolean IsInProgress) {
        updateRegistration(1, IsInProgress);
        this.mIsInProgress = IsInProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isInProgress);
        super.requestRebind();
    }
    /**
     * Bit 0x8 only affects the timer caption, whose mask is 0x58. The value is a plain boolean, so
     * nothing is registered and later changes come only through this setter.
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
    /**
     * Local field 2 and bit 0x4, which drive the previous button colours under mask 0x46.
     */
    @Override
    public void setIsFirstItem(androidx.databinding.ObservableBoolean IsFirstItem) {
        updateRegistration(2, IsFirstItem);
        this.mIsFirstItem = IsFirstItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFirstItem);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is part of three masks: 0x50 for the testlet list and the views hidden in the
     * simulation, 0x58 for the timer caption, and 0x70 for the tool visibility.
     */
    @Override
    public void setIsCpaExamSim(boolean IsCpaExamSim) {
        this.mIsCpaExamSim = IsCpaExamSim;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isCpaExamSim);
        super.requestRebind();
    }
    /**
     * Bit 0x20 feeds the suspend text (mask 0x60) and, through mask 0x70, whether the tools are
     * hidden.
     */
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
     * Routes a change from a registered observable by the registration id given in its setter. An
     * id outside 0 to 2 reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsLastItem((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsInProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsFirstItem((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1, which is what an ObservableBoolean
     * reports when its value is set. Returning true tells the base class that a rebind is needed.
     */
    private boolean onChangeIsLastItem(androidx.databinding.ObservableBoolean IsLastItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsInProgress(androidx.databinding.ObservableBoolean IsInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsFirstItem(androidx.databinding.ObservableBoolean IsFirstItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock, so a setter that runs during this pass sets
     * fresh bits for the next pass instead of being lost. Higher bits are then OR-ed into the
     * local copy only, to carry branch decisions between the steps below.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean mIsLastItem = this.mIsLastItem;
        ObservableBoolean mIsInProgress = this.mIsInProgress;
        boolean mIsUntimed = this.mIsUntimed;
        ObservableBoolean mIsFirstItem = this.mIsFirstItem;
        boolean mIsCpaExamSim = this.mIsCpaExamSim;
        boolean mIsReviewMode = this.mIsReviewMode;
        boolean isLastItemGet = false;
        boolean isInProgressGet = false;
        boolean isFirstItemGet = false;
        int cpaTestletListLayoutVisibility = 0;
        int examSimHiddenVisibility = 0;
        int suspendTestTextVisibility = 0;
        int examSimToolsVisibility = 0;
        java.lang.String timerTextRemaining = null;
        java.lang.String timerTextValue = null;
        int nextQuestionColor = 0;
        int nextQuestionImgColor = 0;
        int prevQuestionColor = 0;
        int prevQuestionImgColor = 0;
        boolean hideExamSimTools = false;

        // A null observable counts as false. Bit 0x80 (not the last item) is what later makes the
        // in-progress value get read at 395 even when only the last-item flag changed.
        if ((dirtyFlags & 0x43L) != 0) {
            if (mIsLastItem != null) {
                isLastItemGet = mIsLastItem.get();
            }
            dirtyFlags |= isLastItemGet ? 0x100L : 0x80L;
        }
        // Reads the in-progress value here only when that flag itself changed or everything is
        // invalidated.
        if ((dirtyFlags & 0x42L) != 0 && mIsInProgress != null) {
            isInProgressGet = mIsInProgress.get();
        }
        // When the test is timed, bit 0x8000000 is set, and that bit is what enables the
        // remaining-time caption at 398. An untimed test sets 0x10000000 instead and skips that
        // work.
        if ((dirtyFlags & 0x58L) != 0) {
            if (mIsUntimed) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }
        }
        // Same pattern as 333: bit 0x200 (not the first item) also triggers the in-progress read
        // at 395.
        if ((dirtyFlags & 0x46L) != 0) {
            if (mIsFirstItem != null) {
                isFirstItemGet = mIsFirstItem.get();
            }
            dirtyFlags |= isFirstItemGet ? 0x400L : 0x200L;
        }
        // Bit 0x4000000, set below when the exam simulation is on, is the gate tested at 441
        // before review mode is consulted.
        if ((dirtyFlags & 0x70L) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                if (mIsCpaExamSim) {
                        dirtyFlags |= 0x40001000L;
                }
                else {
                        dirtyFlags |= 0x20000800L;
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (mIsCpaExamSim) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (mIsCpaExamSim) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {
                // Example: with the simulation on, the testlet list becomes VISIBLE and the four
                // views using examSimHiddenVisibility become GONE. With it off, the two outcomes
                // swap.
                cpaTestletListLayoutVisibility = mIsCpaExamSim ? View.VISIBLE : View.GONE;
                examSimHiddenVisibility = mIsCpaExamSim ? View.GONE : View.VISIBLE;
            }
        }
        // Example: in review mode the suspend text is GONE; otherwise it is VISIBLE.
        if ((dirtyFlags & 0x60L) != 0) {
            if (mIsReviewMode) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            suspendTestTextVisibility = mIsReviewMode ? View.GONE : View.VISIBLE;
        }
        // Makes sure a change to only the first or last flag still uses the current in-progress
        // value. Example: the last-item flag becomes false while a request runs; 0x80 is set at
        // 337, in progress reads true here, and next stays grey.
        if ((dirtyFlags & 0x280L) != 0 && mIsInProgress != null) {
            isInProgressGet = mIsInProgress.get();
        }
        // Runs only for a timed test. The caption chooses between two resources according to the
        // simulation flag.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                if (mIsCpaExamSim) {
                        dirtyFlags |= 0x40001000L;
                }
                else {
                        dirtyFlags |= 0x20000800L;
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (mIsCpaExamSim) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (mIsCpaExamSim) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // Example: timed and in a simulation gives the exam_time_remaining string; timed and
            // not in a simulation gives time_remaining.
            timerTextRemaining = mIsCpaExamSim ? timerText.getResources().getString(com.garritec.R.string.exam_time_remaining) : timerText.getResources().getString(com.garritec.R.string.time_remaining);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Next is greyed out on the last item or while a request is in progress
            boolean nextDisabled = isLastItemGet || isInProgressGet;
            // Example: last item false and in progress true gives nextDisabled true, so both next
            // views get cpa_gray. When neither holds they get cpa_test_header.
            dirtyFlags |= nextDisabled ? 0x1010000L : 0x808000L;
            nextQuestionImgColor = getColorFromResource(this.nextQuestionImg, nextDisabled ? com.garritec.R.color.cpa_gray : com.garritec.R.color.cpa_test_header);
            nextQuestionColor = getColorFromResource(this.nextQuestion, nextDisabled ? com.garritec.R.color.cpa_gray : com.garritec.R.color.cpa_test_header);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // Mirrors the next button for the previous controls. Example: first item true greys
            // them even when nothing is in progress.
            boolean prevDisabled = isFirstItemGet || isInProgressGet;
            dirtyFlags |= prevDisabled ? 0x500000L : 0x280000L;
            prevQuestionColor = getColorFromResource(this.prevQuestion, prevDisabled ? com.garritec.R.color.cpa_gray : com.garritec.R.color.cpa_test_header);
            prevQuestionImgColor = getColorFromResource(this.prevQuestionImg, prevDisabled ? com.garritec.R.color.cpa_gray : com.garritec.R.color.cpa_test_header);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // When untimed, the caption is time_elapsed; when timed, it is the remaining-time
            // string from 423.
            timerTextValue = mIsUntimed ? timerText.getResources().getString(com.garritec.R.string.time_elapsed) : timerTextRemaining;
        }
        // Reached only when the simulation is on. Tools start out hidden unless review mode is
        // active.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                if (mIsReviewMode) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Example: simulation on and review mode off gives true, so the tools get hidden at
            // 458; review mode on gives false.
            hideExamSimTools = !mIsReviewMode;
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Flashcards, notebook and notes are hidden in an exam simulation outside review mode
            if (!mIsCpaExamSim) {
                hideExamSimTools = false;
            }
            // Whatever 450 computed, the check just above forces false when the simulation is off,
            // so the tools stay VISIBLE outside the simulation.
            dirtyFlags |= hideExamSimTools ? 0x100000000L : 0x80000000L;
            examSimToolsVisibility = hideExamSimTools ? View.GONE : View.VISIBLE;
        }

        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {
                // Applied only when the simulation flag changed or on a full invalidate, because
                // both visibilities come solely from that flag.
                this.cpaTestletListLayout.setVisibility(cpaTestletListLayoutVisibility);
                this.mboundView2.setVisibility(examSimHiddenVisibility);
                this.mboundView3.setVisibility(examSimHiddenVisibility);
                this.mboundView5.setVisibility(examSimHiddenVisibility);
                this.testIdTv.setVisibility(examSimHiddenVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                // The three tool layouts share one visibility, so they always appear or disappear
                // together.
                this.flashCardCountLayout.setVisibility(examSimToolsVisibility);
                this.notebookLayout.setVisibility(examSimToolsVisibility);
                this.notesLayout.setVisibility(examSimToolsVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {
                // Colours are written only under the same mask that computed them. Otherwise a
                // zero default colour would be pushed to the views.
                this.nextQuestion.setTextColor(nextQuestionColor);
                this.nextQuestionImg.setTextColor(nextQuestionImgColor);
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // All four navigation views are disabled while in progress, whatever the first and
                // last flags are. The colours above only grey the first or last ends.
                CustomDataBindings.setDisabled(this.nextQuestion, isInProgressGet);
                CustomDataBindings.setDisabled(this.nextQuestionImg, isInProgressGet);
                CustomDataBindings.setDisabled(this.prevQuestion, isInProgressGet);
                CustomDataBindings.setDisabled(this.prevQuestionImg, isInProgressGet);
        }
        if ((dirtyFlags & 0x46L) != 0) {
                // Mask 0x46 matches the one that computed prevQuestionColor and
                // prevQuestionImgColor at 432.
                this.prevQuestion.setTextColor(prevQuestionColor);
                this.prevQuestionImg.setTextColor(prevQuestionImgColor);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // Written only when review mode changed or on a full invalidate.
                this.suspendTestText.setVisibility(suspendTestTextVisibility);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals what
            // it already shows.
            TextViewBindingAdapter.setText(this.timerText, timerTextValue);
        }
    }
}
