/*
 * Declares the binding type for the smart path list item layout: it holds typed references to the
 * item's views and the SmartPathStatsKotlin that a concrete subclass writes into them. The static
 * inflate and bind methods create or attach a binding for R.layout.smart_path_list_item, and the
 * returned object is the concrete implementation for that layout. Callers set the row's data
 * through setSmartpathstats and read it back through getSmartpathstats.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.SmartPathStatsKotlin;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.customviews.SmartPathPerformanceBar;

/**
 * Base class for the list item binding. Its view fields are final and set once in the constructor,
 * so a binding stays tied to the views it was built with.
 */
public abstract class SmartPathListItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView chaptertv;
    @NonNull
    public final CustomTextView createTestImage;
    @NonNull
    public final SmartPathPerformanceBar qtsperformanceBarImg;
    @NonNull
    public final CustomTextView qtstv;
    @NonNull
    public final ConstraintLayout questionConstraintLayout;
    @NonNull
    public final CustomTextView questionsAttempted;
    @NonNull
    public final ConstraintLayout scoreConstraintLayout;
    @NonNull
    public final SmartPathPerformanceBar scoreperformanceBarImg;
    @NonNull
    public final CustomTextView scoretv;
    @NonNull
    public final LinearLayout smartpathRelativeLayout;
    @NonNull
    public final ImageView statusIv;
    @NonNull
    public final CustomTextView statustv;
    @NonNull
    public final CustomTextView targetQuestionImage;
    @NonNull
    public final CustomTextView targetQuestions;
    @NonNull
    public final CustomTextView targetScore;
    @NonNull
    public final CustomTextView targetScoreImage;
    @NonNull
    public final CustomTextView userScore;
    @Bindable
        protected SmartPathStatsKotlin mSmartpathstats;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observables the subclass may
     * register. The view arguments are stored in the same order as the fields above.
     */
    protected SmartPathListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView chaptertv,
        CustomTextView createTestImage, SmartPathPerformanceBar qtsperformanceBarImg,
        CustomTextView qtstv, ConstraintLayout questionConstraintLayout,
        CustomTextView questionsAttempted, ConstraintLayout scoreConstraintLayout,
        SmartPathPerformanceBar scoreperformanceBarImg, CustomTextView scoretv,
        LinearLayout smartpathRelativeLayout, ImageView statusIv, CustomTextView statustv,
        CustomTextView targetQuestionImage, CustomTextView targetQuestions,
        CustomTextView targetScore, CustomTextView targetScoreImage,
        CustomTextView userScore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chaptertv = chaptertv;
        this.createTestImage = createTestImage;
        this.qtsperformanceBarImg = qtsperformanceBarImg;
        this.qtstv = qtstv;
        this.questionConstraintLayout = questionConstraintLayout;
        this.questionsAttempted = questionsAttempted;
        this.scoreConstraintLayout = scoreConstraintLayout;
        this.scoreperformanceBarImg = scoreperformanceBarImg;
        this.scoretv = scoretv;
        this.smartpathRelativeLayout = smartpathRelativeLayout;
        this.statusIv = statusIv;
        this.statustv = statustv;
        this.targetQuestionImage = targetQuestionImage;
        this.targetQuestions = targetQuestions;
        this.targetScore = targetScore;
        this.targetScoreImage = targetScoreImage;
        this.userScore = userScore;
    }

    /**
     * Subclasses store the value and refresh the views from it. Null is accepted.
     */
    public abstract void setSmartpathstats(@Nullable SmartPathStatsKotlin smartpathstats);

    @Nullable
        public SmartPathStatsKotlin getSmartpathstats() {
        return mSmartpathstats;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters, and the view is not added to it.
     */
    @NonNull
    public static SmartPathListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variant taking an explicit component. It inflates smart_path_list_item through
     * inflateInternal, which also creates the binding.
     */
    @Deprecated
    @NonNull
    public static SmartPathListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SmartPathListItemBinding>inflateInternal(inflater, R.layout.smart_path_list_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller adds the root view itself.
     */
    @NonNull
    public static SmartPathListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SmartPathListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false attach mean the inflated root has no layout parameters from a
        // parent.
        return ViewDataBinding.<SmartPathListItemBinding>inflateInternal(inflater, R.layout.smart_path_list_item, null, false, component);
    }
    /**
     * Attaches a binding to a view already inflated from smart_path_list_item, using the default
     * component.
     */
    public static SmartPathListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SmartPathListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if the view came from this item layout, because the binding
        // lookup keys on R.layout.smart_path_list_item.
        return (SmartPathListItemBinding)bind(component, view, R.layout.smart_path_list_item);
    }
}
