/*
 * Holds twenty-one views of the interactive_notes_fragment layout: custom text and edit views,
 * linear layouts and one progress bar. It also holds two bindable variables, a handler and a notes
 * bean. The getters return the protected fields directly. The setters are abstract, so how a new
 * value is stored and pushed to the views is decided by the concrete binding. The inflate and bind
 * overloads follow the usual pattern: the short forms add DataBindingUtil's default component, and
 * the deprecated forms inflate through ViewDataBinding.inflateInternal or wrap an existing view.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomEditText;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class InteractiveNotesFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView backForm;
    @NonNull
    public final CustomTextView characterCountHistory;
    @NonNull
    public final CustomTextView characterCountPhyExam;
    @NonNull
    public final LinearLayout dataIntpreLayout;
    @NonNull
    public final CustomTextView dataIntpreTab;
    @NonNull
    public final LinearLayout diagnosisCardList;
    @NonNull
    public final LinearLayout editLayout;
    @NonNull
    public final CustomEditText historyEditText;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final CustomTextView historyTab;
    @NonNull
    public final ProgressBar indeterminateBar;
    @NonNull
    public final CustomTextView linesCountHistory;
    @NonNull
    public final CustomTextView linesCountPhyExam;
    @NonNull
    public final LinearLayout parentLayout;
    @NonNull
    public final CustomEditText phyExamEditText;
    @NonNull
    public final LinearLayout phyExamLayout;
    @NonNull
    public final CustomTextView phyExamTab;
    @NonNull
    public final CustomTextView submitForm;
    @NonNull
    public final LinearLayout tabs;
    @NonNull
    public final CustomTextView timeSpent;
    @NonNull
    public final LinearLayout timeSpentLayout;
    @Bindable
    protected com.garritec.ui.fragment.DataBindingHandlers mHandler;
    /**
     * This is read back by getInteractiveNotes; it stays null until a setter implementation
     * assigns it.
     */
    @Bindable
    protected com.garritec.bean.InteractivePatientNotesBeanKotlin mInteractiveNotes;

    /**
     * Each of the twenty-one views is stored as passed into a final field; _localFieldCount goes
     * unchanged to ViewDataBinding.
     */
    protected InteractiveNotesFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CustomTextView backForm, CustomTextView characterCountHistory,
            CustomTextView characterCountPhyExam, LinearLayout dataIntpreLayout,
            CustomTextView dataIntpreTab, LinearLayout diagnosisCardList, LinearLayout editLayout,
            CustomEditText historyEditText, LinearLayout historyLayout, CustomTextView historyTab,
            ProgressBar indeterminateBar, CustomTextView linesCountHistory,
            CustomTextView linesCountPhyExam, LinearLayout parentLayout,
            CustomEditText phyExamEditText, LinearLayout phyExamLayout, CustomTextView phyExamTab,
            CustomTextView submitForm, LinearLayout tabs, CustomTextView timeSpent,
            LinearLayout timeSpentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backForm = backForm;
        this.characterCountHistory = characterCountHistory;
        this.characterCountPhyExam = characterCountPhyExam;
        this.dataIntpreLayout = dataIntpreLayout;
        this.dataIntpreTab = dataIntpreTab;
        this.diagnosisCardList = diagnosisCardList;
        this.editLayout = editLayout;
        this.historyEditText = historyEditText;
        this.historyLayout = historyLayout;
        this.historyTab = historyTab;
        this.indeterminateBar = indeterminateBar;
        this.linesCountHistory = linesCountHistory;
        this.linesCountPhyExam = linesCountPhyExam;
        this.parentLayout = parentLayout;
        this.phyExamEditText = phyExamEditText;
        this.phyExamLayout = phyExamLayout;
        this.phyExamTab = phyExamTab;
        this.submitForm = submitForm;
        this.tabs = tabs;
        this.timeSpent = timeSpent;
        this.timeSpentLayout = timeSpentLayout;
    }

    /**
     * Abstract: updating mHandler and any rebind are left to the implementing class, and null is
     * allowed.
     */
    public abstract void setHandler(@Nullable com.garritec.ui.fragment.DataBindingHandlers Handler);

    @Nullable
    public com.garritec.ui.fragment.DataBindingHandlers getHandler() {
        return mHandler;
    }

    /**
     * Abstract: accepts null, and storing into mInteractiveNotes is up to the implementing class.
     */
    public abstract void setInteractiveNotes(@Nullable com.garritec.bean.InteractivePatientNotesBeanKotlin InteractiveNotes);

    @Nullable
    public com.garritec.bean.InteractivePatientNotesBeanKotlin getInteractiveNotes() {
        return mInteractiveNotes;
    }

    /**
     * root may be null. If root is non-null and attachToRoot is false, root only lends layout
     * parameters to the inflated view.
     */
    @NonNull
    public static InteractiveNotesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object is used to preserve
     * backward compatibility."
     */
    @NonNull
    @Deprecated
    public static InteractiveNotesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<InteractiveNotesFragmentBinding>inflateInternal(inflater, R.layout.interactive_notes_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the result is detached and gets no layout parameters from a
     * container.
     */
    @NonNull
    public static InteractiveNotesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object is used to preserve
     * backward compatibility."
     */
    @NonNull
    @Deprecated
    public static InteractiveNotesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<InteractiveNotesFragmentBinding>inflateInternal(inflater, R.layout.interactive_notes_fragment, null, false, component);
    }

    /**
     * The view must be the root of an interactive_notes_fragment layout; that layout id is passed
     * to bind, and the result is cast to this type.
     */
    @NonNull
    public static InteractiveNotesFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object is used to preserve
     * backward compatibility."
     */
    @Deprecated
    public static InteractiveNotesFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (InteractiveNotesFragmentBinding)bind(component, view, R.layout.interactive_notes_fragment);
    }
}
