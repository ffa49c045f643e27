/*
 * Declares the view handles and bindable state for the launch_cpa layout, and leaves the variable
 * setters abstract for a subclass to implement. The static inflate and bind factories go through
 * ViewDataBinding, which creates the concrete binding registered for R.layout.launch_cpa. That
 * subclass passes the views it found up to the protected constructor, which stores each one in a
 * final field. Three flags are held as ObservableBoolean and three as plain boolean, and each
 * getter only returns what the matching setter last stored.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.webview.CustomWebview16Above;

public abstract class LaunchCpaBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView calcImg;

    @NonNull
    public final RelativeLayout calcLayout;

    @NonNull
    public final CustomTextView calcText;

    @NonNull
    public final RelativeLayout countDownClockLayout;

    @NonNull
    public final CustomTextView cpaHelp;

    @NonNull
    public final LinearLayout cpaQuestionListLayout;

    @NonNull
    public final RecyclerView cpaQuestionListView;

    @NonNull
    public final LinearLayout cpaQuestionNavigateLayout;

    @NonNull
    public final LinearLayout cpaTestletHeader;

    @NonNull
    public final LinearLayout cpaTestletListLayout;

    @NonNull
    public final RecyclerView cpaTestletListView;

    @NonNull
    public final CustomTextView editTestModeButton;

    @NonNull
    public final Space emptySpace;

    @NonNull
    public final CustomTextView endTestImg;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final CustomTextView feedbackIcon;

    @NonNull
    public final CustomTextView feedbackImg;

    @NonNull
    public final LinearLayout feedbackLayout;

    @NonNull
    public final CustomTextView feedbackText;

    /**
     * Typed as plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    @NonNull
    public final View flashCardCountLayout;

    @NonNull
    public final CustomTextView flashCardCountTv;

    @NonNull
    public final CustomTextView flashCardThumbnail;

    @NonNull
    public final CustomTextView flashcardIcon;

    @NonNull
    public final LinearLayout flashcardIconLayout;

    @NonNull
    public final CustomTextView flashcardText;

    /**
     * Also a plain View; a caller needing layout-specific methods must cast it.
     */
    @NonNull
    public final View footerLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final CustomTextView infoImg;

    @NonNull
    public final LinearLayout launchTestLayout;

    @NonNull
    public final LinearLayout launchTestOuterLayout;

    @NonNull
    public final CustomTextView markImg;

    @NonNull
    public final CustomTextView navigatorIcon;

    @NonNull
    public final CustomTextView nextQuestion;

    @NonNull
    public final CustomTextView nextQuestionImg;

    @NonNull
    public final CustomTextView noteImg;

    @NonNull
    public final CustomTextView notebookImage;

    @NonNull
    public final CustomTextView notebookImg;

    @NonNull
    public final RelativeLayout notebookLayout;

    @NonNull
    public final CustomTextView notebookText;

    @NonNull
    public final RelativeLayout notesLayout;

    @NonNull
    public final CustomTextView notesText;

    @NonNull
    public final CustomTextView overviewText;

    @NonNull
    public final CustomTextView pauseTest;

    @NonNull
    public final CustomTextView prevQuestion;

    @NonNull
    public final CustomTextView prevQuestionImg;

    @NonNull
    public final CustomTextView questionId;

    @NonNull
    public final CustomTextView questionNavigatorArrow;

    @NonNull
    public final RelativeLayout questionNavigatorLayout;

    @NonNull
    public final LinearLayout questionNumberLayout;

    @NonNull
    public final CustomTextView questionNumberTxt;

    /**
     * Declared as View, so it can be any widget kind in the layout.
     */
    @NonNull
    public final View settingsBtn;

    @NonNull
    public final CustomTextView suspendTestText;

    @NonNull
    public final CustomTextView testIdTv;

    @NonNull
    public final CustomTextView testMode;

    @NonNull
    public final LinearLayout timerQuestionIdLayout;

    @NonNull
    public final CustomTextView timerText;

    @NonNull
    public final CustomTextView timerTv;

    @NonNull
    public final CustomTextView timerView;

    /**
     * The web content view of the layout; like the other view fields, it is assigned only in the
     * constructor.
     */
    @NonNull
    public final CustomWebview16Above webview16Above;

    @Bindable
    protected ObservableBoolean mIsInProgress;

    /**
     * An ObservableBoolean, so a subclass can subscribe to changes of its value as well as to
     * replacement of the whole object.
     */
    @Bindable
    protected ObservableBoolean mIsLastItem;

    /**
     * A plain boolean: a change can reach the views only through its setter, since nothing
     * observes a primitive field.
     */
    @Bindable
    protected boolean mIsReviewMode;

    @Bindable
    protected boolean mIsUntimed;

    /**
     * Observable like mIsLastItem; the reference stays null until a setter stores one.
     */
    @Bindable
    protected ObservableBoolean mIsFirstItem;

    /**
     * Plain boolean that defaults to false until setIsCpaExamSim is called.
     */
    @Bindable
    protected boolean mIsCpaExamSim;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register.
     * The remaining arguments are matched only by position, so a subclass must pass them in
     * exactly this order.
     */
    protected LaunchCpaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView calcImg, RelativeLayout calcLayout, CustomTextView calcText,
        RelativeLayout countDownClockLayout, CustomTextView cpaHelp,
        LinearLayout cpaQuestionListLayout, RecyclerView cpaQuestionListView,
        LinearLayout cpaQuestionNavigateLayout, LinearLayout cpaTestletHeader,
        LinearLayout cpaTestletListLayout, RecyclerView cpaTestletListView,
        CustomTextView editTestModeButton, Space emptySpace, CustomTextView endTestImg,
        FloatingActionButton fab, CustomTextView feedbackIcon, CustomTextView feedbackImg,
        LinearLayout feedbackLayout, CustomTextView feedbackText, View flashCardCountLayout,
        CustomTextView flashCardCountTv, CustomTextView flashCardThumbnail,
        CustomTextView flashcardIcon, LinearLayout flashcardIconLayout,
        CustomTextView flashcardText, View footerLayout, RelativeLayout headerLayout,
        CustomTextView infoImg, LinearLayout launchTestLayout, LinearLayout launchTestOuterLayout,
        CustomTextView markImg, CustomTextView navigatorIcon, CustomTextView nextQuestion,
        CustomTextView nextQuestionImg, CustomTextView noteImg, CustomTextView notebookImage,
        CustomTextView notebookImg, RelativeLayout notebookLayout, CustomTextView notebookText,
        RelativeLayout notesLayout, CustomTextView notesText, CustomTextView overviewText,
        CustomTextView pauseTest, CustomTextView prevQuestion, CustomTextView prevQuestionImg,
        CustomTextView questionId, CustomTextView questionNavigatorArrow,
        RelativeLayout questionNavigatorLayout, LinearLayout questionNumberLayout,
        CustomTextView questionNumberTxt, View settingsBtn, CustomTextView suspendTestText,
        CustomTextView testIdTv, CustomTextView testMode, LinearLayout timerQuestionIdLayout,
        CustomTextView timerText, CustomTextView timerTv, CustomTextView timerView,
        CustomWebview16Above webview16Above) {
        // The base constructor must run first; it records the root view and sizes the listener
        // table from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.calcImg = calcImg;
        this.calcLayout = calcLayout;
        this.calcText = calcText;
        this.countDownClockLayout = countDownClockLayout;
        this.cpaHelp = cpaHelp;
        this.cpaQuestionListLayout = cpaQuestionListLayout;
        this.cpaQuestionListView = cpaQuestionListView;
        this.cpaQuestionNavigateLayout = cpaQuestionNavigateLayout;
        this.cpaTestletHeader = cpaTestletHeader;
        this.cpaTestletListLayout = cpaTestletListLayout;
        this.cpaTestletListView = cpaTestletListView;
        this.editTestModeButton = editTestModeButton;
        this.emptySpace = emptySpace;
        this.endTestImg = endTestImg;
        this.fab = fab;
        this.feedbackIcon = feedbackIcon;
        this.feedbackImg = feedbackImg;
        this.feedbackLayout = feedbackLayout;
        this.feedbackText = feedbackText;
        this.flashCardCountLayout = flashCardCountLayout;
        this.flashCardCountTv = flashCardCountTv;
        this.flashCardThumbnail = flashCardThumbnail;
        this.flashcardIcon = flashcardIcon;
        this.flashcardIconLayout = flashcardIconLayout;
        this.flashcardText = flashcardText;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.infoImg = infoImg;
        this.launchTestLayout = launchTestLayout;
        this.launchTestOuterLayout = launchTestOuterLayout;
        this.markImg = markImg;
        this.navigatorIcon = navigatorIcon;
        this.nextQuestion = nextQuestion;
        this.nextQuestionImg = nextQuestionImg;
        this.noteImg = noteImg;
        this.notebookImage = notebookImage;
        this.notebookImg = notebookImg;
        this.notebookLayout = notebookLayout;
        this.notebookText = notebookText;
        this.notesLayout = notesLayout;
        this.notesText = notesText;
        this.overviewText = overviewText;
        this.pauseTest = pauseTest;
        this.prevQuestion = prevQuestion;
        this.prevQuestionImg = prevQuestionImg;
        this.questionId = questionId;
        this.questionNavigatorArrow = questionNavigatorArrow;
        this.questionNavigatorLayout = questionNavigatorLayout;
        this.questionNumberLayout = questionNumberLayout;
        this.questionNumberTxt = questionNumberTxt;
        this.settingsBtn = settingsBtn;
        this.suspendTestText = suspendTestText;
        this.testIdTv = testIdTv;
        this.testMode = testMode;
        this.timerQuestionIdLayout = timerQuestionIdLayout;
        this.timerText = timerText;
        this.timerTv = timerTv;
        this.timerView = timerView;
        this.webview16Above = webview16Above;
    }

    /**
     * Uses the process-wide default DataBindingComponent, which DataBindingUtil returns as null
     * unless the app has set one.
     */
    @NonNull
    public static LaunchCpaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LaunchCpaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.launch_cpa and returns the binding created for it.
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<LaunchCpaBinding>inflateInternal(inflater,
            R.layout.launch_cpa, root, attachToRoot, component);
    }

    @NonNull
    public static LaunchCpaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view gets layout parameters only when it is later
        // added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LaunchCpaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<LaunchCpaBinding>inflateInternal(inflater,
            R.layout.launch_cpa, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from launch_cpa, again with the default component.
     */
    public static LaunchCpaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LaunchCpaBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the binding is looked up by the launch_cpa layout id.
        return (LaunchCpaBinding)bind(component, view, R.layout.launch_cpa);
    }

    /**
     * Abstract so that the subclass decides which properties mark bits dirty and request a rebind;
     * the getters stay concrete because they only read the stored field.
     */
    public abstract void setIsInProgress(@Nullable ObservableBoolean IsInProgress);

    @Nullable
    public ObservableBoolean getIsInProgress() {
        return mIsInProgress;
    }

    public abstract void setIsLastItem(@Nullable ObservableBoolean IsLastItem);

    @Nullable
    public ObservableBoolean getIsLastItem() {
        return mIsLastItem;
    }

    public abstract void setIsReviewMode(boolean IsReviewMode);

    /**
     * Returns false until setIsReviewMode has been called.
     */
    public boolean getIsReviewMode() {
        return mIsReviewMode;
    }

    public abstract void setIsUntimed(boolean IsUntimed);

    public boolean getIsUntimed() {
        return mIsUntimed;
    }

    public abstract void setIsFirstItem(@Nullable ObservableBoolean IsFirstItem);

    @Nullable
    public ObservableBoolean getIsFirstItem() {
        return mIsFirstItem;
    }

    public abstract void setIsCpaExamSim(boolean IsCpaExamSim);

    public boolean getIsCpaExamSim() {
        return mIsCpaExamSim;
    }
}
