/*
 * Declares the view fields and bindable values for the question_navigator_popup_fnp layout. The
 * views are three included radio-button-with-input rows, header, content and footer containers,
 * and the closeBtn and enterBtn text views. Each inflate and bind factory resolves that layout,
 * through either the default binding component or one passed in. Every bindable value has an
 * abstract setter, so a concrete subclass decides how it reaches the views, while each getter
 * returns the protected field.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class QuestionNavigatorPopupFnpBinding extends ViewDataBinding {

    /**
     * An included layout exposed as its own binding object, so its inner views are reached through
     * this field.
     */
    @NonNull
    public final CustomRadioButtonWithInputBinding allQuestionsRbLayout;

    @NonNull
    public final CustomTextView closeBtn;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout customRadioGroup;

    @NonNull
    public final CustomTextView enterBtn;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final CustomRadioButtonWithInputBinding goToQuestionRbLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final CustomRadioButtonWithInputBinding markedQuestionsRbLayout;

    @NonNull
    public final LinearLayout popupLayout;

    @NonNull
    public final CustomTextView text1;

    @NonNull
    public final CustomTextView text2;

    /**
     * Holds the observable holder rather than a plain boolean, so the getter hands back that
     * shared holder object.
     */
    @Bindable
    protected ObservableBoolean mCheckForAllQuestions;

    @Bindable
    protected ObservableBoolean mCheckForMarkedQuestion;

    @Bindable
    protected ObservableBoolean mCheckForQuestionNumber;

    /**
     * Holder for an int; callers read the current number from the returned holder with get().
     */
    @Bindable
    protected ObservableInt mEnteredQuestionNumber;

    /**
     * Boxed Boolean, so null is a possible state distinct from false.
     */
    @Bindable
    protected Boolean mHasMarkedQuestions;

    /**
     * Stored as a String, not a number; nothing in this class parses or formats it.
     */
    @Bindable
    protected String mQuestionsCount;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass tracks. The view arguments are stored unchanged in the final fields.
     */
    protected QuestionNavigatorPopupFnpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomRadioButtonWithInputBinding allQuestionsRbLayout, CustomTextView closeBtn,
        ConstraintLayout contentLayout, LinearLayout customRadioGroup, CustomTextView enterBtn,
        LinearLayout footerLayout, CustomRadioButtonWithInputBinding goToQuestionRbLayout,
        LinearLayout headerLayout, CustomRadioButtonWithInputBinding markedQuestionsRbLayout,
        LinearLayout popupLayout, CustomTextView text1, CustomTextView text2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allQuestionsRbLayout = allQuestionsRbLayout;
        this.closeBtn = closeBtn;
        this.contentLayout = contentLayout;
        this.customRadioGroup = customRadioGroup;
        this.enterBtn = enterBtn;
        this.footerLayout = footerLayout;
        this.goToQuestionRbLayout = goToQuestionRbLayout;
        this.headerLayout = headerLayout;
        this.markedQuestionsRbLayout = markedQuestionsRbLayout;
        this.popupLayout = popupLayout;
        this.text1 = text1;
        this.text2 = text2;
    }

    /**
     * Uses the default component from DataBindingUtil; when attachToRoot is true, the inflated
     * layout is added to root.
     */
    @NonNull
    public static QuestionNavigatorPopupFnpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuestionNavigatorPopupFnpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<QuestionNavigatorPopupFnpBinding>inflateInternal(inflater, R.layout.question_navigator_popup_fnp, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the result is not attached and no parent layout parameters
     * apply.
     */
    @NonNull
    public static QuestionNavigatorPopupFnpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuestionNavigatorPopupFnpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<QuestionNavigatorPopupFnpBinding>inflateInternal(inflater, R.layout.question_navigator_popup_fnp, null, false, component);
    }

    /**
     * Wraps an already inflated view; the cast in the overload assumes that view came from
     * question_navigator_popup_fnp.
     */
    public static QuestionNavigatorPopupFnpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuestionNavigatorPopupFnpBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (QuestionNavigatorPopupFnpBinding)bind(component, view, R.layout.question_navigator_popup_fnp);
    }

    /**
     * Nothing in this class writes the protected fields, so each getter returns null until a
     * subclass setter stores a value.
     */
    public abstract void setCheckForAllQuestions(@Nullable ObservableBoolean checkForAllQuestions);

    @Nullable
    public ObservableBoolean getCheckForAllQuestions() {
        return mCheckForAllQuestions;
    }

    public abstract void setCheckForMarkedQuestion(
        @Nullable ObservableBoolean checkForMarkedQuestion);

    @Nullable
    public ObservableBoolean getCheckForMarkedQuestion() {
        return mCheckForMarkedQuestion;
    }

    public abstract void setCheckForQuestionNumber(
        @Nullable ObservableBoolean checkForQuestionNumber);

    @Nullable
    public ObservableBoolean getCheckForQuestionNumber() {
        return mCheckForQuestionNumber;
    }

    public abstract void setEnteredQuestionNumber(@Nullable ObservableInt enteredQuestionNumber);

    @Nullable
    public ObservableInt getEnteredQuestionNumber() {
        return mEnteredQuestionNumber;
    }

    public abstract void setHasMarkedQuestions(@Nullable Boolean hasMarkedQuestions);

    @Nullable
    public Boolean getHasMarkedQuestions() {
        return mHasMarkedQuestions;
    }

    public abstract void setQuestionsCount(@Nullable String questionsCount);

    @Nullable
    public String getQuestionsCount() {
        return mQuestionsCount;
    }

}
