/*
 * Binds a question-navigator popup to six variables: a question-count string, a nullable Boolean
 * for whether marked questions exist, three observable check states and an observable entered
 * question number. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. The observable values are also registered, so changes inside them set the same bits
 * through onFieldChange. executeBindings later takes and clears those bits and pushes only the
 * affected values into three included radio-button-with-input bindings and the enter button, then
 * runs the included bindings. Bit 0x200 stands for a full refresh and is part of every mask tested
 * there.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class QuestionNavigatorPopupFnpBindingImpl extends QuestionNavigatorPopupFnpBinding {

    /**
     * Describes which layout slots hold included layouts, so mapBindings can create a child
     * binding for each one.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots in all. The container in slot 1 holds three copies of
        // custom_radio_button_with_input, placed in slots 3, 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"custom_radio_button_with_input", "custom_radio_button_with_input", "custom_radio_button_with_input"},
            new int[] {3, 4, 5},
            new int[] {R.layout.custom_radio_button_with_input, R.layout.custom_radio_button_with_input, R.layout.custom_radio_button_with_input});
        // These views are located by their id rather than by a binding tag and map to slots 6 to
        // 11. The other slots come from views tagged in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
        sViewsWithIds.put(R.id.text1, 8);
        sViewsWithIds.put(R.id.text2, 9);
        sViewsWithIds.put(R.id.footerLayout, 10);
        sViewsWithIds.put(R.id.closeBtn, 11);
    }

    /**
     * Resolves every view of the inflated root into the 12-slot array first, then hands that array
     * to the private constructor.
     */
    public QuestionNavigatorPopupFnpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private QuestionNavigatorPopupFnpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of locally observed fields, matching ids 0 to 6 in onFieldChange.
        // Each array entry is cast to the type the base class expects, so the slot numbers must
        // stay aligned with the layout or the casts fail.
        super(bindingComponent, root, 7
            , (com.garritec.databinding.CustomRadioButtonWithInputBinding) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (com.garritec.databinding.CustomRadioButtonWithInputBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.garritec.databinding.CustomRadioButtonWithInputBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            );
        // Attaching the included bindings makes them children of this binding. Clearing the tags
        // of the bound views removes the markers the layout used to locate them.
        setContainedBinding(this.allQuestionsRbLayout);
        this.customRadioGroup.setTag(null);
        this.enterBtn.setTag(null);
        setContainedBinding(this.goToQuestionRbLayout);
        setContainedBinding(this.markedQuestionsRbLayout);
        this.popupLayout.setTag(null);
        // Lets the root view be mapped back to this binding.
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings writes every value, including
        // the fixed labels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces, rather than ORs, the flags with the full-refresh bit 0x200. Every mask in
        // executeBindings includes that bit, so one pass rewrites everything; this also overwrites
        // the initial all-ones value.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The included bindings are refreshed too, since their labels, inputs and check states are
        // all fed from this binding.
        markedQuestionsRbLayout.invalidateAll();
        allQuestionsRbLayout.invalidateAll();
        goToQuestionRbLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or if any of the three included
        // bindings still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (markedQuestionsRbLayout.hasPendingBindings()) {
            return true;
        }
        if (allQuestionsRbLayout.hasPendingBindings()) {
            return true;
        }
        if (goToQuestionRbLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps variable ids to typed setters and returns false for an id this layout does not
        // declare, so the caller can tell the value was ignored. A value of the wrong type fails
        // on the cast.
        boolean variableSet = true;
        if (BR.questionsCount == variableId) {
            setQuestionsCount((java.lang.String) variable);
        }
        else if (BR.hasMarkedQuestions == variableId) {
            setHasMarkedQuestions((java.lang.Boolean) variable);
        }
        else if (BR.checkForMarkedQuestion == variableId) {
            setCheckForMarkedQuestion((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.enteredQuestionNumber == variableId) {
            setEnteredQuestionNumber((androidx.databinding.ObservableInt) variable);
        }
        else if (BR.checkForQuestionNumber == variableId) {
            setCheckForQuestionNumber((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.checkForAllQuestions == variableId) {
            setCheckForAllQuestions((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestionsCount(@Nullable java.lang.String QuestionsCount) {
        // A plain String is stored and flagged with bit 0x80 but not observed, so a later change
        // needs another call to this setter.
        this.mQuestionsCount = QuestionsCount;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.questionsCount);
        super.requestRebind();
    }
    @Override
    public void setHasMarkedQuestions(@Nullable java.lang.Boolean HasMarkedQuestions) {
        // Sets bit 0x100. A null value is treated as false later, which disables the
        // marked-questions option.
        this.mHasMarkedQuestions = HasMarkedQuestions;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.hasMarkedQuestions);
        super.requestRebind();
    }
    @Override
    public void setCheckForMarkedQuestion(@Nullable androidx.databinding.ObservableBoolean CheckForMarkedQuestion) {
        // Registration id 2 lets changes inside the ObservableBoolean reach onFieldChange case 2,
        // which sets the same bit 0x4. Replacing the object moves the listener to the new
        // instance.
        updateRegistration(2, CheckForMarkedQuestion);
        this.mCheckForMarkedQuestion = CheckForMarkedQuestion;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checkForMarkedQuestion);
        super.requestRebind();
    }
    @Override
    public void setEnteredQuestionNumber(@Nullable androidx.databinding.ObservableInt EnteredQuestionNumber) {
        // Registration id 4 pairs with bit 0x10, the same bit onChangeEnteredQuestionNumber sets.
        updateRegistration(4, EnteredQuestionNumber);
        this.mEnteredQuestionNumber = EnteredQuestionNumber;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.enteredQuestionNumber);
        super.requestRebind();
    }
    @Override
    public void setCheckForQuestionNumber(@Nullable androidx.databinding.ObservableBoolean CheckForQuestionNumber) {
        // Registration id 5 pairs with bit 0x20.
        updateRegistration(5, CheckForQuestionNumber);
        this.mCheckForQuestionNumber = CheckForQuestionNumber;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.checkForQuestionNumber);
        super.requestRebind();
    }
    @Override
    public void setCheckForAllQuestions(@Nullable androidx.databinding.ObservableBoolean CheckForAllQuestions) {
        // Registration id 6 pairs with bit 0x40.
        updateRegistration(6, CheckForAllQuestions);
        this.mCheckForAllQuestions = CheckForAllQuestions;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.checkForAllQuestions);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to the three included bindings as well, so all four share one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        markedQuestionsRbLayout.setLifecycleOwner(lifecycleOwner);
        allQuestionsRbLayout.setLifecycleOwner(lifecycleOwner);
        goToQuestionRbLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id. Ids 2, 4, 5 and 6 match the setters'
        // updateRegistration calls, and 0, 1 and 3 belong to the included layouts. Any other id
        // returns false, so no rebind is triggered.
        switch (localFieldId) {
            case 0 :
                return onChangeAllQuestionsRbLayout((com.garritec.databinding.CustomRadioButtonWithInputBinding) object, fieldId);
            case 1 :
                return onChangeGoToQuestionRbLayout((com.garritec.databinding.CustomRadioButtonWithInputBinding) object, fieldId);
            case 2 :
                return onChangeCheckForMarkedQuestion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeMarkedQuestionsRbLayout((com.garritec.databinding.CustomRadioButtonWithInputBinding) object, fieldId);
            case 4 :
                return onChangeEnteredQuestionNumber((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeCheckForQuestionNumber((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeCheckForAllQuestions((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAllQuestionsRbLayout(com.garritec.databinding.CustomRadioButtonWithInputBinding AllQuestionsRbLayout, int fieldId) {
        // Only a change of all properties (BR._all) marks the bit. A change of a single named
        // property returns false and is ignored. Returning true lets the base class schedule a
        // rebind, and the handlers below follow the same pattern.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoToQuestionRbLayout(com.garritec.databinding.CustomRadioButtonWithInputBinding GoToQuestionRbLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckForMarkedQuestion(androidx.databinding.ObservableBoolean CheckForMarkedQuestion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMarkedQuestionsRbLayout(com.garritec.databinding.CustomRadioButtonWithInputBinding MarkedQuestionsRbLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnteredQuestionNumber(androidx.databinding.ObservableInt EnteredQuestionNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckForQuestionNumber(androidx.databinding.ObservableBoolean CheckForQuestionNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckForAllQuestions(androidx.databinding.ObservableBoolean CheckForAllQuestions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock, so a setter running during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals gives one consistent set of values for the whole pass.
        java.lang.String questionsCount = mQuestionsCount;
        java.lang.Boolean hasMarkedQuestions = mHasMarkedQuestions;
        androidx.databinding.ObservableBoolean checkForMarkedQuestion = mCheckForMarkedQuestion;
        androidx.databinding.ObservableInt enteredQuestionNumber = mEnteredQuestionNumber;
        androidx.databinding.ObservableBoolean checkForQuestionNumber = mCheckForQuestionNumber;
        androidx.databinding.ObservableBoolean checkForAllQuestions = mCheckForAllQuestions;
        java.lang.String questionsCountMbuildNumb = null;
        boolean markedQuestionsRbLayoutIsDisabled = false;
        boolean checkForMarkedQuestionGet = false;
        int enteredQuestionNumberGet = 0;
        java.lang.String questionsCountMbuildNumbDone = null;
        boolean checkForQuestionNumberGet = false;
        boolean checkForAllQuestionsGet = false;
        boolean checkForMarkedQuestionGetMEnteredQuestionNumberGetInt0Boolean = false;

        // Example: a questionsCount of "40" gives the label "(1-40)", while a null count gives
        // "(1-null)" because string concatenation prints null.
        if ((dirtyFlags & 0x280L) != 0) {
                // read ("(1-") + (questionsCount)
                questionsCountMbuildNumb = ("(1-") + (questionsCount);
                // read (("(1-") + (questionsCount)) + (")")
                questionsCountMbuildNumbDone = (questionsCountMbuildNumb) + (")");
        }
        // safeUnbox turns a null Boolean into false, so either a null or a false
        // hasMarkedQuestions disables the marked option.
        if ((dirtyFlags & 0x300L) != 0) {
                // read !safeUnbox(hasMarkedQuestions)
                markedQuestionsRbLayoutIsDisabled = !androidx.databinding.ViewDataBinding.safeUnbox(hasMarkedQuestions);
        }
        // Mask 0x214 covers a full refresh, enteredQuestionNumber or checkForMarkedQuestion, which
        // are the inputs of the enter-button state. A null observable reads as false.
        if (((dirtyFlags & 0x214L) != 0)) {
                // read checkForMarkedQuestion.get()
                checkForMarkedQuestionGet = false;
                if (checkForMarkedQuestion != null) {
                    // read checkForMarkedQuestion.get()
                    checkForMarkedQuestionGet = checkForMarkedQuestion.get();
                }
                // Bits 0x4000 and 0x8000 are set only on the local copy, to record which branch of
                // the ternary is live. As a result, the entered number is compared only when the
                // marked option is unchecked.
                if ((dirtyFlags & 0x214L) != 0) {
                    if(checkForMarkedQuestionGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
        }
        // A null ObservableInt reads as 0.
        if ((dirtyFlags & 0x210L) != 0) {
                // read enteredQuestionNumber.get()
                enteredQuestionNumberGet = 0;
                if (enteredQuestionNumber != null) {
                    // read enteredQuestionNumber.get()
                    enteredQuestionNumberGet = enteredQuestionNumber.get();
                }
        }
        // Runs only when the marked option is unchecked. A null ObservableInt leaves the result
        // false, which disables the button.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read enteredQuestionNumber.get() > 0
                checkForMarkedQuestionGetMEnteredQuestionNumberGetInt0Boolean = false;
                if (enteredQuestionNumber != null) {
                    // read enteredQuestionNumber.get()
                    enteredQuestionNumberGet = enteredQuestionNumber.get();
                    // read enteredQuestionNumber.get() > 0
                    checkForMarkedQuestionGetMEnteredQuestionNumberGetInt0Boolean = (enteredQuestionNumberGet) > (0);
                }
        }
        // A null observable reads as unchecked.
        if ((dirtyFlags & 0x220L) != 0) {
                // read checkForQuestionNumber.get()
                checkForQuestionNumberGet = false;
                if (checkForQuestionNumber != null) {
                    // read checkForQuestionNumber.get()
                    checkForQuestionNumberGet = checkForQuestionNumber.get();
                }
        }
        // A null observable reads as unchecked.
        if ((dirtyFlags & 0x240L) != 0) {
                // read checkForAllQuestions.get()
                checkForAllQuestionsGet = false;
                if (checkForAllQuestions != null) {
                    // read checkForAllQuestions.get()
                    checkForAllQuestionsGet = checkForAllQuestions.get();
                }
        }

        float enterBtnEnterBtnAndroidAlphaAlpha1AlphaAlpha05 = 0;
        boolean enterBtnEnterBtnAndroidAlphaAlpha1AlphaAlpha05Boolean = false;
        boolean enterBtnEnterBtnAndroidAlphaAlpha1AlphaAlpha05Boolean1 = false;
        // Example: with the marked option unchecked and an entered number of 3, the result is
        // true, so alpha is 1.0 and the button is enabled. An entered number of 0 gives alpha 0.5
        // and a disabled button. With the marked option checked, the button is enabled whatever
        // the number.
        if ((dirtyFlags & 0x214L) != 0) {


                // read checkForMarkedQuestion.get() ? true : (enteredQuestionNumber.get() > 0)
                enterBtnEnterBtnAndroidAlphaAlpha1AlphaAlpha05Boolean1 = ((checkForMarkedQuestionGet) ? (true) : (checkForMarkedQuestionGetMEnteredQuestionNumberGetInt0Boolean));
            if((dirtyFlags & 0x214L) != 0) {
                if(enterBtnEnterBtnAndroidAlphaAlpha1AlphaAlpha05Boolean1) {
                        dirtyFlags |= 0x2800L;
                }
                else {
                        dirtyFlags |= 0x1400L;
                }
            }


                // read checkForMarkedQuestion.get() ? true : (enteredQuestionNumber.get() > 0) ? 1.0f : 0.5f
                enterBtnEnterBtnAndroidAlphaAlpha1AlphaAlpha05 = ((enterBtnEnterBtnAndroidAlphaAlpha1AlphaAlpha05Boolean1 ? 1.0f : 0.5f));
                // read checkForMarkedQuestion.get() ? true : (enteredQuestionNumber.get() > 0)
                enterBtnEnterBtnAndroidAlphaAlpha1AlphaAlpha05Boolean = enterBtnEnterBtnAndroidAlphaAlpha1AlphaAlpha05Boolean1;
        }
        // The fixed labels are written only on a full refresh, since none depends on a variable.
        // The marked option gets an empty input label.
        if ((dirtyFlags & 0x200L) != 0) {

            this.allQuestionsRbLayout.setInputLabel("Start at");
            this.allQuestionsRbLayout.setRadioButtonText("ALL Questions");
            this.goToQuestionRbLayout.setRadioButtonText("Enter the question number");
            this.markedQuestionsRbLayout.setInputLabel("");
            this.markedQuestionsRbLayout.setRadioButtonText("Marked Questions");
        }
        if ((dirtyFlags & 0x210L) != 0) {

                // All three included layouts receive the same ObservableInt instance, so they all
                // show one shared number.
                this.allQuestionsRbLayout.setInputValue(enteredQuestionNumber);
                this.goToQuestionRbLayout.setInputValue(enteredQuestionNumber);
                this.markedQuestionsRbLayout.setInputValue(enteredQuestionNumber);
        }
        if ((dirtyFlags & 0x240L) != 0) {

                // Passes the ObservableBoolean itself rather than its value, so the included
                // binding can track later changes.
                this.allQuestionsRbLayout.setIsChecked(checkForAllQuestions);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            // Alpha is set only on API 11 or later, while the enabled state is set on any version.
            if (getBuildSdkInt() >= 11) {
                    this.enterBtn.setAlpha(enterBtnEnterBtnAndroidAlphaAlpha1AlphaAlpha05);
            }
            this.enterBtn.setEnabled(enterBtnEnterBtnAndroidAlphaAlpha1AlphaAlpha05Boolean);
        }
        if ((dirtyFlags & 0x280L) != 0) {

                // Shows the allowed range built above, for example "(1-40)".
                this.goToQuestionRbLayout.setInputLabel(questionsCountMbuildNumbDone);
        }
        if ((dirtyFlags & 0x220L) != 0) {

                this.goToQuestionRbLayout.setIsChecked(checkForQuestionNumber);
        }
        if ((dirtyFlags & 0x204L) != 0) {

                this.markedQuestionsRbLayout.setIsChecked(checkForMarkedQuestion);
        }
        if ((dirtyFlags & 0x300L) != 0) {

                // Driven only by hasMarkedQuestions, through the safeUnbox result.
                this.markedQuestionsRbLayout.setIsDisabled(markedQuestionsRbLayoutIsDisabled);
        }
        // Runs pending work in the included bindings now, so the values passed above take effect
        // in this same pass.
        executeBindingsOn(markedQuestionsRbLayout);
        executeBindingsOn(allQuestionsRbLayout);
        executeBindingsOn(goToQuestionRbLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): allQuestionsRbLayout
        flag 1 (0x2L): goToQuestionRbLayout
        flag 2 (0x4L): checkForMarkedQuestion
        flag 3 (0x8L): markedQuestionsRbLayout
        flag 4 (0x10L): enteredQuestionNumber
        flag 5 (0x20L): checkForQuestionNumber
        flag 6 (0x40L): checkForAllQuestions
        flag 7 (0x80L): questionsCount
        flag 8 (0x100L): hasMarkedQuestions
        flag 9 (0x200L): null
        flag 10 (0x400L), flag 12 (0x1000L): checkForMarkedQuestion.get() ? true : (enteredQuestionNumber.get() > 0) is false
        flag 11 (0x800L), flag 13 (0x2000L): checkForMarkedQuestion.get() ? true : (enteredQuestionNumber.get() > 0) is true
        flag 14 (0x4000L): checkForMarkedQuestion.get() is false
        flag 15 (0x8000L): checkForMarkedQuestion.get() is true
    flag mapping end*/
}
