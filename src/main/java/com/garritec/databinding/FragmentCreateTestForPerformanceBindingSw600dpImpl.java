/*
 * Keeps the large-screen layout of the create-test form in step with two inputs: a Boolean
 * isAssignment and an observable showErrorMessage. Each setter stores its input, sets a bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits and rewrites only the views that the set bits cover. isAssignment picks the header,
 * error and pool texts and which of two views is shown, while showErrorMessage dims the next
 * button. The constructor finds and casts every view before calling invalidateAll, because the
 * first pass reads those view fields.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * Binds exactly two variables; setVariable returns false for any other id, so a caller can tell
 * that this layout ignored the value.
 */
public  class FragmentCreateTestForPerformanceBindingSw600dpImpl extends FragmentCreateTestForPerformanceBinding  {

    /**
     * No included binding layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id of the layout to its slot in the array built by mapBindings. Slots 0
        // to 6 hold the root and the six views whose tags the constructor clears, so this table
        // starts at 7 and ends at 32, one below the array size of 33.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.create_test_performance_layout, 7);
        sViewsWithIds.put(R.id.close_btn, 8);
        sViewsWithIds.put(R.id.DivisionTextView, 9);
        sViewsWithIds.put(R.id.testModeLayout, 10);
        sViewsWithIds.put(R.id.testModeLinearLayout, 11);
        sViewsWithIds.put(R.id.testModeTextView, 12);
        sViewsWithIds.put(R.id.testModeInfoIcon, 13);
        sViewsWithIds.put(R.id.switchLayout, 14);
        sViewsWithIds.put(R.id.tutorMode, 15);
        sViewsWithIds.put(R.id.tutorSwitchButton, 16);
        sViewsWithIds.put(R.id.timedMode, 17);
        sViewsWithIds.put(R.id.timedSwitchButton, 18);
        sViewsWithIds.put(R.id.questionTypeId, 19);
        sViewsWithIds.put(R.id.question_type_text_view, 20);
        sViewsWithIds.put(R.id.question_type_info_icon, 21);
        sViewsWithIds.put(R.id.question_type_radio_buttons, 22);
        sViewsWithIds.put(R.id.questionSourceId, 23);
        sViewsWithIds.put(R.id.question_source_text_view, 24);
        sViewsWithIds.put(R.id.question_source_info_icon, 25);
        sViewsWithIds.put(R.id.errorIconForQuestionSource, 26);
        sViewsWithIds.put(R.id.errorMessageForQuestionSource, 27);
        sViewsWithIds.put(R.id.question_source_check_box, 28);
        sViewsWithIds.put(R.id.questionPoolId, 29);
        sViewsWithIds.put(R.id.questionPoolIcon, 30);
        sViewsWithIds.put(R.id.errorIcon, 31);
        sViewsWithIds.put(R.id.questionPoolList, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the view tree under root once and fills a 33-slot array, indexes 0 to 32;
     * the private constructor then casts those slots into typed fields.
     */
    public FragmentCreateTestForPerformanceBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentCreateTestForPerformanceBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local field, the slot later used by showErrorMessage, then the views cast
        // from their slots. The single null argument stands for a view this layout does not
        // contain; the landscape layout passes its scroll view in that position.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[31]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[26]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[27]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , null
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            );
        // The root LinearLayout always sits in slot 0 of the mapped array.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used on the root and the six bound views; setRootTag
        // then links the root to this binding so that it can be found again from the view.
        this.mboundView0.setTag(null);
        this.disclaimerText.setTag(null);
        this.errorMessage.setTag(null);
        this.headerTextView.setTag(null);
        this.nextButton.setTag(null);
        this.questionPoolTextView.setTag(null);
        this.testDescText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view; this also replaces the
        // all-ones starting value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    /**
     * Bit 0x4 alone forces a full pass, because executeBindings tests the masks 0x6 and 0x5 and
     * both contain it; later setters only OR more bits in.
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
        // Returns true from any setter or invalidateAll call until executeBindings zeroes the
        // flags; the read takes the same lock the setters use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id. A value of the wrong type for a known id fails at the cast with
     * ClassCastException, while an unknown id changes nothing and returns false.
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
     * Sets only bit 0x2, so the next pass rewrites the texts and visibilities but not the button
     * alpha; a null value is stored as it is and unboxed as false later.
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
     * Sets only bit 0x1, so the next pass touches only the next button's alpha.
     */
    @Override
    public void setShowErrorMessage(@Nullable androidx.databinding.ObservableBoolean ShowErrorMessage) {
        // Moves the change listener in local slot 0 from the previous observable to this one, so
        // that later changes to it reach onFieldChange; null just drops the old listener.
        updateRegistration(0, ShowErrorMessage);
        this.mShowErrorMessage = ShowErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showErrorMessage);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observable registered, so any other slot returns false and schedules
     * nothing.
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
        // Only a whole-object change, BR._all, marks bit 0x1 and returns true so that the base
        // class schedules a rebind; any other field id leaves the views as they are.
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
        // Snapshots and zeroes the flags under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are read once into locals, and the whole pass works from these copies.
        java.lang.Boolean isAssignment = mIsAssignment;
        androidx.databinding.ObservableBoolean showErrorMessage = mShowErrorMessage;
        // These defaults stand when an input is null: safeUnbox turns a null Boolean into false,
        // and a null observable is never read, so both flags stay false.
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


        // Runs for bit 0x2 or the full-pass bit 0x4. For example, true gives header unit_test,
        // error text select_question_mode_for_assignment and pool label questionMode, with
        // disclaimerText GONE and testDescText VISIBLE; false or null swaps each of these.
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
                        // Each string is looked up through the resources of the view that will
                        // show it.
                        if(androidxDatabindingViewDataBindingSafeUnboxIsAssignment) {
                        isAssignmentHeaderTextViewGetResourcesHeaderTextViewGetResourcesUnitTestStringHeaderTextViewGetResourcesPracticeQuestionsString = isAssignmentHeaderTextViewGetResourcesHeaderTextViewGetResourcesUnitTest.getString(R.string.unit_test);
                    } else {
                        isAssignmentHeaderTextViewGetResourcesHeaderTextViewGetResourcesPracticeQuestions = isAssignmentHeaderTextViewGetResourcesHeaderTextViewGetResourcesUnitTest;
                        isAssignmentHeaderTextViewGetResourcesHeaderTextViewGetResourcesUnitTestStringHeaderTextViewGetResourcesPracticeQuestionsString = isAssignmentHeaderTextViewGetResourcesHeaderTextViewGetResourcesPracticeQuestions.getString(R.string.practice_questions);
                    }
            }
        // Runs for bit 0x1 or 0x4; a null observable skips the read and keeps false, so the button
        // is drawn fully opaque.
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
            // For example, showErrorMessage true gives alpha 0.6 and false gives 1.0.
            if((dirtyFlags & 0x5L) != 0) {

                    // read showErrorMessage.get() ? 0.6f : 1.0f
                    showErrorMessageMboundView0AndroidAlpha10f006f = ((androidxDatabindingViewDataBindingSafeUnboxShowErrorMessageGet) ? (0.6f) : (1.0f));
            }
        }


        // Views are written only after every value is computed, and each group checks its own mask
        // again. A pass for showErrorMessage alone (flags 0x1, and 0x1 & 0x6 is 0) leaves the
        // texts and visibilities untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.disclaimerText.setVisibility(isAssignmentViewGONEIsAssignmentViewVISIBLEIsAssignmentViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, isAssignmentIsAssignmentViewsubjectSelectQuestionViews);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTextView, isAssignmentHeaderTextViewGetResourcesHeaderTextViewGetResourcesUnitTestStringHeaderTextViewGetResourcesPracticeQuestionsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionPoolTextView, isAssignmentQuestionPoolTextViewGetResourcesQuestionPoolTextViewGetResourcesQuestionPool);
            this.testDescText.setVisibility(isAssignmentViewVISIBLEIsAssignmentViewGONEIsAssignmentViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // View.setAlpha exists from API level 11, so on older builds the button is not dimmed.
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
