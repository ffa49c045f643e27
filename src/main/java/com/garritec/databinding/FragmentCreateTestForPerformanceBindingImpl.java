/*
 * Binds the create-test layout's views to two inputs and keeps them up to date through a dirty-bit
 * mask: bit 0x1 is showErrorMessage, 0x2 is isAssignment, and 0x4 is a full invalidate. The
 * constructor maps the view tree into a 34-slot array, passes the named views to the base class,
 * clears tags and calls invalidateAll. Setters and the observable's change callback OR in their
 * bit and request a rebind. executeBindings then snapshots and clears the mask under the instance
 * lock and recomputes only the outputs those bits affect. isAssignment picks the header, question
 * pool and error texts and the disclaimer and description visibility, while showErrorMessage picks
 * the next button's alpha.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class FragmentCreateTestForPerformanceBindingImpl extends FragmentCreateTestForPerformanceBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps plain layout ids to slots 7–33 of the bindings array. Slots 0–6 hold the root and
        // the six views that receive bound values: header 1, description 2, question pool label 3,
        // error message 4, disclaimer 5, next button 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_test_performance_layout, 7);
        sViewsWithIds.put(R.id.close_btn, 8);
        sViewsWithIds.put(R.id.DivisionTextView, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.testModeLayout, 11);
        sViewsWithIds.put(R.id.testModeLinearLayout, 12);
        sViewsWithIds.put(R.id.testModeTextView, 13);
        sViewsWithIds.put(R.id.testModeInfoIcon, 14);
        sViewsWithIds.put(R.id.switchLayout, 15);
        sViewsWithIds.put(R.id.tutorMode, 16);
        sViewsWithIds.put(R.id.tutorSwitchButton, 17);
        sViewsWithIds.put(R.id.timedMode, 18);
        sViewsWithIds.put(R.id.timedSwitchButton, 19);
        sViewsWithIds.put(R.id.questionTypeId, 20);
        sViewsWithIds.put(R.id.question_type_text_view, 21);
        sViewsWithIds.put(R.id.question_type_info_icon, 22);
        sViewsWithIds.put(R.id.question_type_radio_buttons, 23);
        sViewsWithIds.put(R.id.questionSourceId, 24);
        sViewsWithIds.put(R.id.question_source_text_view, 25);
        sViewsWithIds.put(R.id.question_source_info_icon, 26);
        sViewsWithIds.put(R.id.errorIconForQuestionSource, 27);
        sViewsWithIds.put(R.id.errorMessageForQuestionSource, 28);
        sViewsWithIds.put(R.id.question_source_check_box, 29);
        sViewsWithIds.put(R.id.questionPoolId, 30);
        sViewsWithIds.put(R.id.questionPoolIcon, 31);
        sViewsWithIds.put(R.id.errorIcon, 32);
        sViewsWithIds.put(R.id.questionPoolList, 33);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1;

    public FragmentCreateTestForPerformanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 34 covers slot indices 0 through 33; a slot index at or above this size
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentCreateTestForPerformanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the single observable slot, index 0, used by updateRegistration and
        // onFieldChange for showErrorMessage.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[32]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[27]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[28]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[24]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            );
        // Clears the tags on the seven views that receive bound values, leaving their tag property
        // free after mapping.
        this.disclaimerText.setTag(null);
        this.errorMessage.setTag(null);
        this.headerTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.questionPoolTextView.setTag(null);
        this.testDescText.setTag(null);
        // Ties the root view to this binding instance, so it can later be looked up from the view.
        setRootTag(root);
        // Without this call no bits would be set, and the first pass would leave the bound views
        // at their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x4 lies inside both test masks, 0x6 and 0x5,
                // so it already covers every pending bit and recomputes all outputs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a binding pass is still owed; the read is taken under the same
            // lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by the BR id; an unknown id leaves everything unchanged and returns false,
        // while a value of the wrong type throws ClassCastException at the cast.
        if (BR.isAssignment == variableId) {
            setIsAssignment((java.lang.Boolean) variable);
        }
        else if (BR.showErrorMessage == variableId) {
            setShowErrorMessage((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsAssignment(@Nullable java.lang.Boolean IsAssignment) {
        this.mIsAssignment = IsAssignment;
        synchronized(this) {
            // Bit 0x2 alone selects the isAssignment outputs in executeBindings through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isAssignment);
        super.requestRebind();
    }
    public void setShowErrorMessage(@Nullable androidx.databinding.ObservableBoolean ShowErrorMessage) {
        // Moves the slot 0 listener from the previous observable, if any, to the new one, so set()
        // calls on the old object stop triggering rebinds.
        updateRegistration(0, ShowErrorMessage);
        this.mShowErrorMessage = ShowErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showErrorMessage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeShowErrorMessage((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowErrorMessage(androidx.databinding.ObservableBoolean ShowErrorMessage, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. Returning true tells the base class
        // to request a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside the lock, so a setter that runs during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAssignment = mIsAssignment;
        androidx.databinding.ObservableBoolean showErrorMessage = mShowErrorMessage;
        java.lang.String isAssignmentBooleanQuestionPoolTextViewAndroidStringQuestionModeQuestionPoolTextViewAndroidStringQuestionPool = null;
        int isAssignmentBooleanTestDescTextAndroidViewVISIBLETestDescTextAndroidViewGONE = 0;
        int isAssignmentBooleanDisclaimerTextAndroidViewGONEDisclaimerTextAndroidViewVISIBLE = 0;
        java.lang.String isAssignmentBooleanErrorMessageAndroidStringSelectQuestionModeForAssignmentErrorMessageAndroidStringSelectQuestionMode = null;
        java.lang.String headerTextViewAndroidStringUnitTestHeaderTextViewAndroidStringPracticeQuestions = null;
        boolean isAssignmentBoolean = false;
        float nextButtonAndroidAlphaShowErrorMessageBoolean0f = 0;
        boolean showErrorMessageBoolean = false;

        // Mask 0x6 equals 0x2 plus 0x4, so this block runs after setIsAssignment or invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null value keeps isAssignmentBoolean false, so the header shows
                // practice_questions, the disclaimer stays VISIBLE and the description is GONE.
                if (isAssignment != null) {
                    // read isAssignment.booleanValue()
                    isAssignmentBoolean = isAssignment.booleanValue();
                }
            // When true, each string below is read from its target view's resources: unit_test for
            // the header, questionMode for the pool label and select_question_mode_for_assignment
            // for the error text; the description becomes VISIBLE and the disclaimer GONE.
            if((dirtyFlags & 0x6L) != 0) {
                if(isAssignmentBoolean) {
                        dirtyFlags |= 0x5510L;
                }
                else {
                        dirtyFlags |= 0x2a88L;
                }
            }

                // read isAssignment.booleanValue() ? QuestionPoolTextView.getResources().getString(R.string.questionMode) : QuestionPoolTextView.getResources().getString(R.string.question_pool)
                isAssignmentBooleanQuestionPoolTextViewAndroidStringQuestionModeQuestionPoolTextViewAndroidStringQuestionPool = ((isAssignmentBoolean) ? (questionPoolTextView.getResources().getString(R.string.questionMode)) : (questionPoolTextView.getResources().getString(R.string.question_pool)));

                // read isAssignment.booleanValue() ? View.VISIBLE : View.GONE
                isAssignmentBooleanTestDescTextAndroidViewVISIBLETestDescTextAndroidViewGONE = ((isAssignmentBoolean) ? View.VISIBLE : View.GONE);

                // read isAssignment.booleanValue() ? View.GONE : View.VISIBLE
                isAssignmentBooleanDisclaimerTextAndroidViewGONEDisclaimerTextAndroidViewVISIBLE = ((isAssignmentBoolean) ? View.GONE : View.VISIBLE);

                // read isAssignment.booleanValue() ? ErrorMessage.getResources().getString(R.string.select_question_mode_for_assignment) : ErrorMessage.getResources().getString(R.string.select_question_mode)
                isAssignmentBooleanErrorMessageAndroidStringSelectQuestionModeForAssignmentErrorMessageAndroidStringSelectQuestionMode = ((isAssignmentBoolean) ? (errorMessage.getResources().getString(R.string.select_question_mode_for_assignment)) : (errorMessage.getResources().getString(R.string.select_question_mode)));

                // read isAssignment.booleanValue() ? HeaderTextView.getResources().getString(R.string.unit_test) : HeaderTextView.getResources().getString(R.string.practice_questions)
                headerTextViewAndroidStringUnitTestHeaderTextViewAndroidStringPracticeQuestions = ((isAssignmentBoolean) ? (headerTextView.getResources().getString(R.string.unit_test)) : (headerTextView.getResources().getString(R.string.practice_questions)));
        }

        // Mask 0x5 equals 0x1 plus 0x4, so this block runs after setShowErrorMessage, after an
        // observable change, or after invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null observable leaves showErrorMessageBoolean false, which gives alpha 1.0;
                // true gives 0.6.
                if (showErrorMessage != null) {
                    // read showErrorMessage.get()
                    showErrorMessageBoolean = showErrorMessage.get();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(showErrorMessageBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read showErrorMessage.get() ? 0.6f : 1.0f
                nextButtonAndroidAlphaShowErrorMessageBoolean0f = ((showErrorMessageBoolean) ? (0.6f) : 1.0f);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // All five isAssignment outputs are written together, and only when their bits were
            // dirty; otherwise these views keep their current values.
            this.disclaimerText.setVisibility(isAssignmentBooleanDisclaimerTextAndroidViewGONEDisclaimerTextAndroidViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, isAssignmentBooleanErrorMessageAndroidStringSelectQuestionModeForAssignmentErrorMessageAndroidStringSelectQuestionMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, headerTextViewAndroidStringUnitTestHeaderTextViewAndroidStringPracticeQuestions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionPoolTextView, isAssignmentBooleanQuestionPoolTextViewAndroidStringQuestionModeQuestionPoolTextViewAndroidStringQuestionPool);
            this.testDescText.setVisibility(isAssignmentBooleanTestDescTextAndroidViewVISIBLETestDescTextAndroidViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setAlpha needs API 11
            if(getBuildSdkInt() >= 11) {

                // Only alpha changes here; the button's enabled state and click handling are not
                // touched by this binding.
                this.nextButton.setAlpha(nextButtonAndroidAlphaShowErrorMessageBoolean0f);
            }
        }
    }
}
