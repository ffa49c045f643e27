/*
 * Declares the binding type for the notebook list fragment layout: one final public reference per
 * view it can expose, a bindable view-model slot, and static factories that inflate the layout or
 * attach to an existing view. Subclasses fill the view references through the protected
 * constructor, passing null for any view their layout variant lacks. They also implement
 * setViewmodel so that setting a view model marks their bindings dirty. Callers get an instance
 * from inflate or bind and then set the view model; the library later runs the subclass's
 * executeBindings to apply visibilities from it.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.MyNotebookListViewModelKotlin;

@SuppressWarnings("unchecked")
public abstract class FragmentNotebookListBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor and can be null depending on which
     * subclass built the binding; for example, collapseView is null when
     * FragmentNotebookListBindingImpl builds it.
     */
    public final CustomTextView collapseView;
    public final TextView createNewNote;
    public final LinearLayout createNewNoteLayout;
    public final CustomTextView createNoteIcon;
    public final View dividerLine;
    public final View draggableView;
    public final CustomTextView emptyNotebookIconRight;
    public final RelativeLayout emptyNotebookLayout;
    public final CustomTextView emptyNotebookTextRight;
    public final View mainLayout;
    public final LinearLayout noteList;
    public final RecyclerView notesList;
    public final FrameLayout progress;
    public final CustomTextView searchInfoBtn;
    public final SearchView searchView;
    public final LinearLayout searchViewLayout;
    public final LinearLayout secondContainerBody;
    public final View sliderView;
    @Bindable
    protected MyNotebookListViewModelKotlin mViewmodel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers
     * through updateRegistration: 2 in FragmentNotebookListBindingImpl and 5 in
     * FragmentNotebookListBindingSw600dpImpl.
     */
    protected FragmentNotebookListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView collapseView, TextView createNewNote, LinearLayout createNewNoteLayout
            , CustomTextView createNoteIcon, View dividerLine, View draggableView
            , CustomTextView emptyNotebookIconRight, RelativeLayout emptyNotebookLayout
            , CustomTextView emptyNotebookTextRight, View mainLayout, LinearLayout noteList
            , RecyclerView notesList, FrameLayout progress, CustomTextView searchInfoBtn
            , SearchView searchView, LinearLayout searchViewLayout, LinearLayout secondContainerBody
            , View sliderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapseView = collapseView;
        this.createNewNote = createNewNote;
        this.createNewNoteLayout = createNewNoteLayout;
        this.createNoteIcon = createNoteIcon;
        this.dividerLine = dividerLine;
        this.draggableView = draggableView;
        this.emptyNotebookIconRight = emptyNotebookIconRight;
        this.emptyNotebookLayout = emptyNotebookLayout;
        this.emptyNotebookTextRight = emptyNotebookTextRight;
        this.mainLayout = mainLayout;
        this.noteList = noteList;
        this.notesList = notesList;
        this.progress = progress;
        this.searchInfoBtn = searchInfoBtn;
        this.searchView = searchView;
        this.searchViewLayout = searchViewLayout;
        this.secondContainerBody = secondContainerBody;
        this.sliderView = sliderView;
    }

    /**
     * Implementations store the value in mViewmodel, set their view-model dirty bit and request a
     * rebind. Null is accepted, and each observed flag then reads as false during binding.
     */
    public abstract void setViewmodel(@Nullable MyNotebookListViewModelKotlin viewmodel);

    @Nullable
    public MyNotebookListViewModelKotlin getViewmodel() {
        return mViewmodel;
    }

    /**
     * Uses the default DataBindingComponent. When attachToRoot is true the inflated hierarchy is
     * added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static FragmentNotebookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotebookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNotebookListBinding>inflateInternal(inflater, R.layout.fragment_notebook_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against any
     * container, and the caller must attach the view itself.
     */
    @NonNull
    public static FragmentNotebookListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotebookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNotebookListBinding>inflateInternal(inflater, R.layout.fragment_notebook_list, null, false, component);
    }

    /**
     * Wraps a view that already holds the inflated fragment_notebook_list hierarchy instead of
     * inflating a new one.
     */
    public static FragmentNotebookListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotebookListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNotebookListBinding)bind(component, view, R.layout.fragment_notebook_list);
    }
}
