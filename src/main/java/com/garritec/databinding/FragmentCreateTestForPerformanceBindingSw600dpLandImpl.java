/*
 * Keeps the large-screen landscape create-test layout in step with a Boolean isAssignment and an
 * observable showErrorMessage. Setters record the new input, OR a bit into mDirtyFlags under the
 * object lock and request a rebind. executeBindings later swaps the flags out and updates only the
 * views tied to the bits found. isAssignment chooses three texts and flips two visibilities, and
 * showErrorMessage sets the next button's alpha. Unlike the portrait variant, this layout maps a
 * scroll view, so its bindings array has 34 slots.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * Accepts only isAssignment and showErrorMessage; setVariable reports false for every other id.
 */
public  class FragmentCreateTestForPerformanceBindingSw600dpLandImpl extends FragmentCreateTestForPerformanceBinding  {

    /**
     * The layout has no included binding layouts, so mapBindings is given null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its slot in the array returned by mapBindings. Slots 0 to 6 hold the root
        // and the six views with expressions, so ids take 7 to 33, and scroll_view at 10 shifts
        // every later entry up by one compared with the portrait table.
        sViewsWithIds = new android.util.SparseIntArray();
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
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the tree under root once, filling indexes 0 to 33 of a 34-slot array,
     * which the private constructor casts to typed views.
     */
    public FragmentCreateTestForPerformanceBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentCreateTestForPerformanceBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the showErrorMessage observable. The views follow from
        // their slots, including the ScrollView from slot 10 where the portrait variant passes
        // null.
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
        // Slot 0 is always the root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tags from the root and the six views that executeBindings writes;
        // setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.disclaimerText.setTag(null);
        this.errorMessage.setTag(null);
        this.headerTextView.setTag(null);
        this.nextButton.setTag(null);
        this.questionPoolTextView.setTag(null);
        this.testDescText.setTag(null);
        setRootTag(root);
        // The initial full pass: the field initializer's all-ones value is replaced by 0x4 and a
        // rebind is requested.
        invalidateAll();
    }

    /**
     * Bit 0x4 is part of both masks tested in executeBindings, 0x6 and 0x5, so setting it alone
     * refreshes every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment any bit is set until executeBindings clears mDirtyFlags; the read
        // is locked like the writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches the id against BR constants. A mistyped value for a known id throws
     * ClassCastException at the cast, and an unknown id returns false with no change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    /**
     * Only bit 0x2 is set, so the alpha branch is skipped on the next pass unless another bit is
     * set too; null is kept and later treated as false.
     */
    @Override
    public void setIsAssignment(@Nullable java.lang.Boolean IsAssignment) {
        this.mIsAssignment = IsAssignment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isAssignment);
        super.requestRebind();
    }
    /**
     * Only bit 0x1 is set, so the next pass recomputes just the next button's alpha.
     */
    @Override
    public void setShowErrorMessage(@Nullable androidx.databinding.ObservableBoolean ShowErrorMessage) {
        // Re-points the listener in local slot 0 at the new observable so its changes reach
        // onFieldChange; with null, the old listener is simply removed.
        updateRegistration(0, ShowErrorMessage);
        this.mShowErrorMessage = ShowErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showErrorMessage);
        super.requestRebind();
    }

    /**
     * Only slot 0 is in use; any other slot returns false, which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowErrorMessage((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowErrorMessage(androidx.databinding.ObservableBoolean ShowErrorMessage, int fieldId) {
        // Marks bit 0x1 and returns true only for BR._all, the whole-object change id; for any
        // other id it returns false and nothing is rebound.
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
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step keeps bits that a setter sets mid-pass
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once here and used throughout the pass.
        java.lang.Boolean isAssignment = mIsAssignment;
        androidx.databinding.ObservableBoolean showErrorMessage = mShowErrorMessage;
        // Fallbacks for null input: safeUnbox yields false for a null Boolean, and a null
        // observable is never read.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsAssignment = false;
        int isAssignmentViewGONEIsAssignmentViewVISIBLEIsAssignmentViewVISIBLEViewGONE = 0;
        java.lang.String isAssignmentIsAssignmentViewsubjectSelectQuestionViews = null;
        java.lang.String isAssignmentQuestionPoolTextViewGetResourcesQuestionPoolTextViewGetResourcesQuestionPool = null;
        java.lang.String isAssignmentHeaderTextViewGetResourcesHeaderTextViewGetResourcesUnitTestStringHeaderTextViewGetResourcesPracticeQuestionsString = null;
        android.content.res.Resources isAssignmentHeaderTextViewGetResourcesHeaderTextViewGetResourcesUnitTest = null;
        int isAssignmentViewVISIBLEIsAssignmentViewGONEIsAssignmentViewGONEViewVISIBLE = 0;
        android.content.res.Resources isAssignmentHeaderTextViewGetResourcesHeaderTextViewGetResourcesPracticeQuestions = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowErrorMessageGet = false;
        float showErrorMessageMboundView0AndroidAlpha10f006f = 0;


        // Runs for bit 0x2 or 0x4. Example: a false or null isAssignment gives header
        // practice_questions, error text select_question_mode and pool label question_pool, with
        // disclaimerText VISIBLE and testDescText GONE; true reverses each of these.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isAssignment)
                    androidxDatabindingViewDataBindingSafeUnboxIsAssignment = androidx.databinding.ViewDataBinding.safeUnbox(isAssignment);
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsAssignment) {
                            dirtyFlags |= 0x5510L;
                    }
                    else {
                            dirtyFlags |= 0x2a88L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(isAssignment) ? @string/questionMode : @string/question_pool
                    isAssignmentQuestionPoolTextViewGetResourcesQuestionPoolTextViewGetResourcesQuestionPool = ((androidxDatabindingViewDataBindingSafeUnboxIsAssignment) ? (questionPoolTextView.getResources().getString(R.string.questionMode)) : (questionPoolTextView.getResources().getString(R.string.question_pool)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isAssignment) ? View.GONE : View.VISIBLE
                    isAssignmentViewGONEIsAssignmentViewVISIBLEIsAssignmentViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsAssignment) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isAssignment) ? View.VISIBLE : View.GONE
                    isAssignmentViewVISIBLEIsAssignmentViewGONEIsAssignmentViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsAssignment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isAssignment) ? @string/select_question_mode_for_assignment : @string/select_question_mode
                    isAssignmentIsAssignmentViewsubjectSelectQuestionViews = ((androidxDatabindingViewDataBindingSafeUnboxIsAssignment) ? (errorMessage.getResources().getString(R.string.select_question_mode_for_assignment)) : (errorMessage.getResources().getString(R.string.select_question_mode)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isAssignment) ? @string/unit_test : @string/practice_questions
                    isAssignmentHeaderTextViewGetResourcesHeaderTextViewGetResourcesUnitTest = ((androidxDatabindingViewDataBindingSafeUnboxIsAssignment) ? (headerTextView.getResources()) : (headerTextView.getResources()));
                        // The header string is read through headerTextView's resources, as the
                        // other two strings are read through their own views.
                        if(androidxDatabindingViewDataBindingSafeUnboxIsAssignment) {
                        isAssignmentHeaderTextViewGetResourcesHeaderTextViewGetResourcesUnitTestStringHeaderTextViewGetResourcesPracticeQuestionsString = isAssignmentHeaderTextViewGetResourcesHeaderTextViewGetResourcesUnitTest.getString(R.string.unit_test);
                    } else {
                        isAssignmentHeaderTextViewGetResourcesHeaderTextViewGetResourcesPracticeQuestions = isAssignmentHeaderTextViewGetResourcesHeaderTextViewGetResourcesUnitTest;
                        isAssignmentHeaderTextViewGetResourcesHeaderTextViewGetResourcesUnitTestStringHeaderTextViewGetResourcesPracticeQuestionsString = isAssignmentHeaderTextViewGetResourcesHeaderTextViewGetResourcesPracticeQuestions.getString(R.string.practice_questions);
                    }
            }
        // Runs for bit 0x1 or 0x4; without an observable the value stays false, leading to alpha
        // 1.0.
        if ((dirtyFlags & 0x5L) != 0) {

            if (showErrorMessage != null) {
                // read showErrorMessage.get()
                androidxDatabindingViewDataBindingSafeUnboxShowErrorMessageGet = androidx.databinding.ViewDataBinding.safeUnbox(showErrorMessage.get());
            }
        if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowErrorMessageGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
            // Example: true dims the button to 0.6, false restores 1.0.
            if((dirtyFlags & 0x5L) != 0) {

                    // read showErrorMessage.get() ? 0.6f : 1.0f
                    showErrorMessageMboundView0AndroidAlpha10f006f = ((androidxDatabindingViewDataBindingSafeUnboxShowErrorMessageGet) ? (0.6f) : (1.0f));
            }
        }


        // The views are written in a separate step that masks again. A pass triggered only by
        // showErrorMessage (0x1 & 0x6 is 0) leaves the texts and visibilities as they were.
        if ((dirtyFlags & 0x6L) != 0) {

            this.disclaimerText.setVisibility(isAssignmentViewGONEIsAssignmentViewVISIBLEIsAssignmentViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, isAssignmentIsAssignmentViewsubjectSelectQuestionViews);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, isAssignmentHeaderTextViewGetResourcesHeaderTextViewGetResourcesUnitTestStringHeaderTextViewGetResourcesPracticeQuestionsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionPoolTextView, isAssignmentQuestionPoolTextViewGetResourcesQuestionPoolTextViewGetResourcesQuestionPool);
            this.testDescText.setVisibility(isAssignmentViewVISIBLEIsAssignmentViewGONEIsAssignmentViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // setAlpha is only available from API level 11, so earlier builds skip the dimming.
            if (getBuildSdkInt() >= 11) {
                this.nextButton.setAlpha(showErrorMessageMboundView0AndroidAlpha10f006f);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showErrorMessage
        flag 1 (0x2L): isAssignment
        flag 2 (0x4L): null
    flag mapping end*/
}
