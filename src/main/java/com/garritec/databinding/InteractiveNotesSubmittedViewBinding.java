/*
 * Wraps the interactive_notes_submitted_view layout, which exposes one linear layout. The layout
 * also carries the same two bindable variables, a handler and a notes bean, as the interactive
 * notes fragment. Getters read the protected fields, while the abstract setters leave storing and
 * applying new values to the implementing class. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to deprecated overloads that call
 * ViewDataBinding.inflateInternal or bind.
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

public abstract class InteractiveNotesSubmittedViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout submittedlayout;
    @Bindable
    protected com.garritec.ui.fragment.DataBindingHandlers mHandler;
    /**
     * This stays null until a setter implementation assigns it, and getInteractiveNotes returns it
     * as is.
     */
    @Bindable
    protected com.garritec.bean.InteractivePatientNotesBeanKotlin mInteractiveNotes;

    /**
     * Stores the single view passed in; _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected InteractiveNotesSubmittedViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout submittedlayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submittedlayout = submittedlayout;
    }

    /**
     * Abstract: accepts null, and what a new handler changes in the views depends on the
     * implementing class.
     */
    public abstract void setHandler(@Nullable com.garritec.ui.fragment.DataBindingHandlers Handler);

    @Nullable
    public com.garritec.ui.fragment.DataBindingHandlers getHandler() {
        return mHandler;
    }

    /**
     * Abstract: getInteractiveNotes reflects the new bean only after the implementation stores it
     * in mInteractiveNotes.
     */
    public abstract void setInteractiveNotes(@Nullable com.garritec.bean.InteractivePatientNotesBeanKotlin InteractiveNotes);

    @Nullable
    public com.garritec.bean.InteractivePatientNotesBeanKotlin getInteractiveNotes() {
        return mInteractiveNotes;
    }

    /**
     * root may be null. With attachToRoot false, a given root only supplies layout parameters.
     */
    @NonNull
    public static InteractiveNotesSubmittedViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object is used to preserve
     * backward compatibility."
     */
    @NonNull
    @Deprecated
    public static InteractiveNotesSubmittedViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<InteractiveNotesSubmittedViewBinding>inflateInternal(inflater, R.layout.interactive_notes_submitted_view, root, attachToRoot, component);
    }

    /**
     * No parent is used, so the inflated view is returned detached and without container layout
     * parameters.
     */
    @NonNull
    public static InteractiveNotesSubmittedViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object is used to preserve
     * backward compatibility."
     */
    @NonNull
    @Deprecated
    public static InteractiveNotesSubmittedViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<InteractiveNotesSubmittedViewBinding>inflateInternal(inflater, R.layout.interactive_notes_submitted_view, null, false, component);
    }

    /**
     * The view must be the root of interactive_notes_submitted_view, because bind is called with
     * that layout id and the result is cast to this type.
     */
    @NonNull
    public static InteractiveNotesSubmittedViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object is used to preserve
     * backward compatibility."
     */
    @Deprecated
    public static InteractiveNotesSubmittedViewBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (InteractiveNotesSubmittedViewBinding)bind(component, view, R.layout.interactive_notes_submitted_view);
    }
}
