/*
 * Declares the view fields and the bound Syllabus for an item layout that shows a syllabus title
 * with ubook and flashcard quiz progress. It also provides static factories that inflate or bind
 * that layout. Concrete subclasses fill the fields in their constructors, implement setSyllabus
 * and write the views. The two subclasses in this document differ in how the layout's views are
 * indexed, and one passes null for dashboardProgressLayout. Callers obtain a binding through this
 * type, call setSyllabus and let the binding refresh the views.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.Syllabus;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBinding extends ViewDataBinding {

    /**
     * Can be null: the Sw600dp implementation passes null here because its layout has no such
     * view.
     */
    @NonNull
    public final LinearLayout dashboardProgressLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final CustomTextView flashcardQuizIcon;

    @NonNull
    public final CustomTextView flashcardQuizPercentage;

    @NonNull
    public final CustomTextView flashcardQuizProgress;

    @NonNull
    public final LinearLayout flashcardQuizProgressLayout;

    @NonNull
    public final CustomTextView lectureTitleTV;

    @NonNull
    public final CustomTextView ubookIcon;

    @NonNull
    public final CustomTextView ubookPercentage;

    @NonNull
    public final CustomTextView ubookProgress;

    @NonNull
    public final LinearLayout ubookProgressLayout;

    @Bindable
    protected Syllabus mSyllabus;

    protected CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBinding(Object _bindingComponent, View _root,
                                                                         int _localFieldCount, LinearLayout dashboardProgressLayout, View divider,
                                                                         CustomTextView flashcardQuizIcon, CustomTextView flashcardQuizPercentage,
                                                                         CustomTextView flashcardQuizProgress, LinearLayout flashcardQuizProgressLayout,
                                                                         CustomTextView lectureTitleTV, CustomTextView ubookIcon,
                                                                         CustomTextView ubookPercentage, CustomTextView ubookProgress,
                                                                         LinearLayout ubookProgressLayout) {
        // Both implementations pass 0 for _localFieldCount, because neither tracks observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.dashboardProgressLayout = dashboardProgressLayout;
        this.divider = divider;
        this.flashcardQuizIcon = flashcardQuizIcon;
        this.flashcardQuizPercentage = flashcardQuizPercentage;
        this.flashcardQuizProgress = flashcardQuizProgress;
        this.flashcardQuizProgressLayout = flashcardQuizProgressLayout;
        this.lectureTitleTV = lectureTitleTV;
        this.ubookIcon = ubookIcon;
        this.ubookPercentage = ubookPercentage;
        this.ubookProgress = ubookProgress;
        this.ubookProgressLayout = ubookProgressLayout;
    }

    /**
     * Implementations store the value, set the dirty bit and request a rebind. Null is accepted
     * and displays zero counts.
     */
    public abstract void setSyllabus(@Nullable Syllabus Syllabus);

    @Nullable
    public Syllabus getSyllabus() {
        return mSyllabus;
    }

    @NonNull
    public static CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component held by DataBindingUtil, if one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and attaches it to root only when attachToRoot is
        // true, then returns the binding for the new view tree.
        return ViewDataBinding.<CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBinding>inflateInternal(inflater, R.layout.custom_enhanced_dashboard_ubook_flashcard_quiz_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout parameters are applied and the caller must
        // attach the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBinding>inflateInternal(inflater, R.layout.custom_enhanced_dashboard_ubook_flashcard_quiz_item_layout, null, false, component);
    }
    public static CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The library uses the layout id to pick the matching implementation, and the result is
        // cast to this base type.
        return (CustomEnhancedDashboardUbookFlashcardQuizItemLayoutBinding)bind(component, view, R.layout.custom_enhanced_dashboard_ubook_flashcard_quiz_item_layout);
    }
}
