/*
 * Binds six test-screen state values to navigation colors, tool and header visibility, and timer
 * wording. Each setter and each observable change callback sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits, reads the current values, and
 * updates only the views whose inputs changed. Three inputs are ObservableBoolean objects
 * registered under local field ids 0 to 2, so changes made through their own setters come back
 * through onFieldChange. The three plain booleans change only through their setters. The
 * constructor must finish looking up views before invalidateAll queues the first full pass.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * Fills the base class's view fields for this layout configuration and keeps the dirty-bit
 * bookkeeping for the six bound variables.
 */
public class LaunchCpaBindingSw600dpLandImpl extends LaunchCpaBinding  {

    /**
     * There are no included sub-layouts, so mapBindings resolves no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each plain view id to its slot in the bindings array. Slots 0 to 15 hold views found
     * through binding tags, so these id slots run from 16 to 54, which is why mapBindings is asked
     * for 55 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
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
     * These bound views are not exposed by the base class; executeBindings switches mboundView2,
     * mboundView3 and mboundView5 on and off together with testIdTv.
     */
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView3;
    @NonNull
    private final android.widget.Space mboundView5;

    /**
     * Entry point after inflation: mapBindings walks root once and collects views into a 55-slot
     * array, which the private constructor then casts into fields.
     */
    public LaunchCpaBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private LaunchCpaBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the base class how many observable local fields (ids 0 to 2) it must hold
        // listeners for. Each null argument leaves that base-class view field null in this
        // configuration, so shared code must check those fields before using them.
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
        // Each view's binding tag is cleared once mapBindings has matched it, which leaves the
        // view's tag free for other use.
        this.cpaQuestionNavigateLayout.setTag(null);
        this.cpaTestletListLayout.setTag(null);
        this.flashCardCountLayout.setTag(null);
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
        // setRootTag links root back to this binding so it can be looked up from the view.
        // invalidateAll must come last so that the first pass sees every view field already
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them, setting them to 0x40, the all-variables bit.
     * Every mask tested in executeBindings includes 0x40, so the next pass recomputes and writes
     * every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags are checked, because it has no child bindings.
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
     * Routes a value by its BR id and returns false for any id not handled here, so the caller
     * learns the value was ignored. The three plain booleans are unboxed from the Object, so a
     * null passed for one of them throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isLastItem == variableId) {
            setIsLastItem((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.isInProgress == variableId) {
            setIsInProgress((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.isUntimed == variableId) {
            setIsUntimed((boolean) variable);
        }
        else if (BR.isFirstItem == variableId) {
            setIsFirstItem((androidx.databinding.ObservableBoolean) variable);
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

    /**
     * Bit layout of mDirtyFlags: 0x1 isLastItem, 0x2 isInProgress, 0x4 isFirstItem, 0x8 isUntimed,
     * 0x10 isCpaExamSim, 0x20 isReviewMode, 0x40 all. Higher bits are branch markers set only
     * inside executeBindings. updateRegistration moves the listener for local field 0 from the old
     * observable to the new one, so later set() calls on the new one mark bit 0x1.
     */
    @Override
    public void setIsLastItem(@Nullable androidx.databinding.ObservableBoolean IsLastItem) {
        updateRegistration(0, IsLastItem);
        this.mIsLastItem = IsLastItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This only informs listeners of this binding object; the views still wait for the rebind
        // requested next.
        notifyPropertyChanged(BR.isLastItem);
        super.requestRebind();
    }
    @Override
    public void setIsInProgress(@Nullable androidx.databinding.ObservableBoolean IsInProgress) {
        updateRegistration(1, IsInProgress);
        this.mIsInProgress = IsInProgress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isInProgress);
        super.requestRebind();
    }
    /**
     * A plain boolean gets no listener registration, so any later change must come through this
     * setter again to reach the views.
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
    public void setIsFirstItem(@Nullable androidx.databinding.ObservableBoolean IsFirstItem) {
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
     * Dispatches a change callback by the local field id given to updateRegistration. Returning
     * true makes the base class request a rebind; returning false drops the callback.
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
     * Only a whole-value notice (BR._all) marks the bit; a notice carrying any other field id is
     * ignored.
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
     * Copies mDirtyFlags and clears it under the lock, so a setter that runs while the views are
     * being updated sets fresh bits for the next pass instead of losing them. Branch bits ORed
     * into the local copy let later blocks know which side of a condition an earlier block took.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, so every block of this pass sees the same values even if a
        // setter replaces one of them mid-pass.
        androidx.databinding.ObservableBoolean isLastItem = mIsLastItem;
        androidx.databinding.ObservableBoolean isInProgress = mIsInProgress;
        boolean isUntimed = mIsUntimed;
        androidx.databinding.ObservableBoolean isFirstItem = mIsFirstItem;
        boolean isCpaExamSim = mIsCpaExamSim;
        boolean isReviewMode = mIsReviewMode;
        // These defaults stand in for a missing observable: a null ObservableBoolean reads as
        // false.
        boolean isLastItemGet = false;
        boolean isInProgressGet = false;
        boolean isFirstItemGet = false;
        int cpaTestletListLayoutVisibility = 0;
        int examSimHiddenVisibility = 0;
        int suspendTestTextVisibility = 0;
        java.lang.String timeRemainingText = null;
        int nextQuestionColor = 0;
        int nextQuestionImgColor = 0;
        int prevQuestionColor = 0;
        int prevQuestionImgColor = 0;
        java.lang.String timerTxt = null;
        boolean hideExamSimTools = false;
        int examSimToolsVisibility = 0;

        // Mask 0x43 means isLastItem, isInProgress or all changed. A false isLastItem sets 0x80,
        // which triggers the later isInProgress read even when only isLastItem changed, because
        // nextDisabled then depends on isInProgress.
        if (((dirtyFlags & 0x43L) != 0)) {
                if (isLastItem != null) {
                    isLastItemGet = isLastItem.get();
                }
                dirtyFlags |= isLastItemGet ? 0x100L : 0x80L;
        }
        if (((dirtyFlags & 0x42L) != 0) && isInProgress != null) {
                isInProgressGet = isInProgress.get();
        }
        // Marker 0x8000000 records a timed run (isUntimed false), which is the only case that
        // needs the remaining-time string.
        if (((dirtyFlags & 0x58L) != 0)) {
                dirtyFlags |= isUntimed ? 0x10000000L : 0x8000000L;
        }
        if (((dirtyFlags & 0x46L) != 0)) {
                if (isFirstItem != null) {
                    isFirstItemGet = isFirstItem.get();
                }
                dirtyFlags |= isFirstItemGet ? 0x400L : 0x200L;
        }
        // Mask 0x70 covers isCpaExamSim, isReviewMode and all. Of the markers set here, 0x4000000
        // records that isCpaExamSim is true, and later code uses it to decide whether review mode
        // hides the tools.
        if (((dirtyFlags & 0x70L) != 0)) {
                if (((dirtyFlags & 0x50L) != 0)) {
                        dirtyFlags |= isCpaExamSim ? 0x40001000L : 0x20000800L;
                }
                if (((dirtyFlags & 0x8000000L) != 0)) {
                        dirtyFlags |= isCpaExamSim ? 0x40000L : 0x20000L;
                }
                if (((dirtyFlags & 0x70L) != 0)) {
                        dirtyFlags |= isCpaExamSim ? 0x4000000L : 0x2000000L;
                }
                if (((dirtyFlags & 0x50L) != 0)) {
                        // Visibility values follow the View constants, 0 being VISIBLE and 8 being
                        // GONE, so the testlet list and the views hidden in exam simulation always
                        // take opposite states.
                        cpaTestletListLayoutVisibility = isCpaExamSim ? 0 : 8;
                        examSimHiddenVisibility = isCpaExamSim ? 8 : 0;
                }
        }
        if (((dirtyFlags & 0x60L) != 0)) {

                if (isReviewMode) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }

                // Review mode hides the suspend text; in every other case it is shown.
                suspendTestTextVisibility = isReviewMode ? 8 : 0;
        }
        // Mask 0x280 is set when isLastItem or isFirstItem read false. For example, if only
        // isLastItem changes to false, the flags are 0x1. The first read block adds 0x80, and the
        // earlier isInProgress read is skipped because 0x42 is clear. This read then supplies
        // isInProgressGet for nextDisabled.
        if (((dirtyFlags & 0x280L) != 0) && isInProgress != null) {
                isInProgressGet = isInProgress.get();
        }
        if (((dirtyFlags & 0x8000000L) != 0)) {
                if (((dirtyFlags & 0x50L) != 0)) {
                        dirtyFlags |= isCpaExamSim ? 0x40001000L : 0x20000800L;
                }
                if (((dirtyFlags & 0x8000000L) != 0)) {
                        dirtyFlags |= isCpaExamSim ? 0x40000L : 0x20000L;
                }
                if (((dirtyFlags & 0x70L) != 0)) {
                        dirtyFlags |= isCpaExamSim ? 0x4000000L : 0x2000000L;
                }
                // Both strings come from timerText's resources; the exam wording is chosen when
                // isCpaExamSim is true.
                timeRemainingText = isCpaExamSim ? timerText.getResources().getString(R.string.exam_time_remaining) : timerText.getResources().getString(R.string.time_remaining);
        }
        if (((dirtyFlags & 0x43L) != 0)) {
                // Next is disabled on the last item or while isInProgress is true. For example,
                // isLastItemGet false and isInProgressGet true give nextDisabled true, so both
                // next views turn cpa_gray.
                boolean nextDisabled = isLastItemGet ? true : isInProgressGet;
                dirtyFlags |= nextDisabled ? 0x1010000L : 0x808000L;
                nextQuestionImgColor = getColorFromResource(nextQuestionImg, nextDisabled ? R.color.cpa_gray : R.color.cpa_test_header);
                nextQuestionColor = getColorFromResource(nextQuestion, nextDisabled ? R.color.cpa_gray : R.color.cpa_test_header);
        }
        if (((dirtyFlags & 0x46L) != 0)) {
                // The same rule applies to previous, with isFirstItem in place of isLastItem.
                boolean prevDisabled = isFirstItemGet ? true : isInProgressGet;
                dirtyFlags |= prevDisabled ? 0x500000L : 0x280000L;
                prevQuestionColor = getColorFromResource(prevQuestion, prevDisabled ? R.color.cpa_gray : R.color.cpa_test_header);
                prevQuestionImgColor = getColorFromResource(prevQuestionImg, prevDisabled ? R.color.cpa_gray : R.color.cpa_test_header);
        }
        if (((dirtyFlags & 0x58L) != 0)) {
                // An untimed run shows the elapsed-time wording whatever the exam mode; a timed
                // run uses timeRemainingText.
                timerTxt = isUntimed ? timerText.getResources().getString(R.string.time_elapsed) : timeRemainingText;
        }
        // Runs only when isCpaExamSim is true; the tools are then hidden unless review mode is on.
        if (((dirtyFlags & 0x4000000L) != 0)) {
                if (((dirtyFlags & 0x60L) != 0)) {

                        if (isReviewMode) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                }
                hideExamSimTools = !isReviewMode;
        }
        if (((dirtyFlags & 0x70L) != 0)) {
                // flashcards, notebook and notes are hidden in an exam simulation outside review mode
                if (!isCpaExamSim) {
                        hideExamSimTools = false;
                }
                // For example, isCpaExamSim true and isReviewMode false give hideExamSimTools true
                // and visibility 8. Turning review mode on gives visibility 0, and a run outside
                // exam simulation always gives 0.
                dirtyFlags |= hideExamSimTools ? 0x100000000L : 0x80000000L;
                examSimToolsVisibility = hideExamSimTools ? 8 : 0;
        }

        // Each write uses the same mask as the computation that fed it, so a local still at its
        // default value is never written to a view.
        if (((dirtyFlags & 0x50L) != 0)) {
            this.cpaTestletListLayout.setVisibility(cpaTestletListLayoutVisibility);
            this.mboundView2.setVisibility(examSimHiddenVisibility);
            this.mboundView3.setVisibility(examSimHiddenVisibility);
            this.mboundView5.setVisibility(examSimHiddenVisibility);
            this.testIdTv.setVisibility(examSimHiddenVisibility);
        }
        if (((dirtyFlags & 0x70L) != 0)) {
            this.flashCardCountLayout.setVisibility(examSimToolsVisibility);
            this.notebookLayout.setVisibility(examSimToolsVisibility);
            this.notesLayout.setVisibility(examSimToolsVisibility);
        }
        if (((dirtyFlags & 0x43L) != 0)) {
            this.nextQuestion.setTextColor(nextQuestionColor);
            this.nextQuestionImg.setTextColor(nextQuestionImgColor);
        }
        // All four navigation views get the in-progress state, while their colors also reflect the
        // first or last position.
        if (((dirtyFlags & 0x42L) != 0)) {
            com.garritec.databindings.CustomDataBindings.setDisabled(this.nextQuestion, isInProgressGet);
            com.garritec.databindings.CustomDataBindings.setDisabled(this.nextQuestionImg, isInProgressGet);
            com.garritec.databindings.CustomDataBindings.setDisabled(this.prevQuestion, isInProgressGet);
            com.garritec.databindings.CustomDataBindings.setDisabled(this.prevQuestionImg, isInProgressGet);
        }
        if (((dirtyFlags & 0x46L) != 0)) {
            this.prevQuestion.setTextColor(prevQuestionColor);
            this.prevQuestionImg.setTextColor(prevQuestionImgColor);
        }
        if (((dirtyFlags & 0x60L) != 0)) {
            this.suspendTestText.setVisibility(suspendTestTextVisibility);
        }
        // The value goes through the library text adapter, which skips the write when the text is
        // unchanged.
        if (((dirtyFlags & 0x58L) != 0)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerText, timerTxt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
