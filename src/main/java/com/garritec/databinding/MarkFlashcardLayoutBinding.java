/*
 * Declares the abstract binding for the mark_flashcard_layout layout: it holds final references to
 * the colour option rows, their icons and the unmark control, and stores three bindable variables,
 * a Flashcard, a click listener and a colour mode. A concrete subclass supplies the setters and
 * the binding logic. Callers obtain an instance through the static inflate or bind methods, each
 * of which hands this layout's resource id to the data binding library and casts the result to
 * this type.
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
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.listeners.ViewFlashCardClickListeners;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Flashcard;

/**
 * Field names follow the view ids in the layout, including yelowMarkIconLayout, so renaming an id
 * changes the field a caller must use.
 */
public abstract class MarkFlashcardLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout blueMarkIconLayout;

    @NonNull
    public final LinearLayout greenMarkIconLayout;

    @NonNull
    public final CustomTextView markBlueIcon;

    @NonNull
    public final LinearLayout markColorOptionsLayout;

    @NonNull
    public final CustomTextView markGreenIcon;

    @NonNull
    public final CustomTextView markRedIcon;

    @NonNull
    public final CustomTextView markYellowIcon;

    @NonNull
    public final LinearLayout redMarkIconLayout;

    @NonNull
    public final CustomTextView unmarkIcon;

    @NonNull
    public final LinearLayout unmarkIconLayout;

    @NonNull
    public final LinearLayout yelowMarkIconLayout;

    /**
     * Last Flashcard handed to setFlashCard; read by the subclass on each binding pass.
     */
    @Bindable
    protected Flashcard mFlashCard;

    /**
     * Listener that receives colour choices; the subclass reads it at click time.
     */
    @Bindable
    protected ViewFlashCardClickListeners mClickListener;

    /**
     * Colour mode that supplies the unmark icon's text colour.
     */
    @Bindable
    protected QbankEnums.FlashcardColorMode mColorMode;

    /**
     * The view references are stored once and never reassigned, so they stay valid for the life of
     * the binding; _localFieldCount tells the base class how many observables the subclass may
     * register.
     */
    protected MarkFlashcardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout blueMarkIconLayout, LinearLayout greenMarkIconLayout,
                                         CustomTextView markBlueIcon, LinearLayout markColorOptionsLayout,
                                         CustomTextView markGreenIcon, CustomTextView markRedIcon, CustomTextView markYellowIcon,
                                         LinearLayout redMarkIconLayout, CustomTextView unmarkIcon, LinearLayout unmarkIconLayout,
                                         LinearLayout yelowMarkIconLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blueMarkIconLayout = blueMarkIconLayout;
        this.greenMarkIconLayout = greenMarkIconLayout;
        this.markBlueIcon = markBlueIcon;
        this.markColorOptionsLayout = markColorOptionsLayout;
        this.markGreenIcon = markGreenIcon;
        this.markRedIcon = markRedIcon;
        this.markYellowIcon = markYellowIcon;
        this.redMarkIconLayout = redMarkIconLayout;
        this.unmarkIcon = unmarkIcon;
        this.unmarkIconLayout = unmarkIconLayout;
        this.yelowMarkIconLayout = yelowMarkIconLayout;
    }

    /**
     * Implementations store the card and schedule a rebind; null is allowed.
     */
    public abstract void setFlashCard(@Nullable Flashcard FlashCard);

    public abstract void setClickListener(@Nullable ViewFlashCardClickListeners ClickListener);

    public abstract void setColorMode(@Nullable QbankEnums.FlashcardColorMode ColorMode);

    /**
     * Returns whatever was last set, or null if nothing was set.
     */
    @Nullable
    public Flashcard getFlashCard() {
        return mFlashCard;
    }

    @Nullable
    public ViewFlashCardClickListeners getClickListener() {
        return mClickListener;
    }

    @Nullable
    public QbankEnums.FlashcardColorMode getColorMode() {
        return mColorMode;
    }

    /**
     * Uses the app-wide default binding component; with attachToRoot false the root only supplies
     * layout parameters.
     */
    @NonNull
    public static MarkFlashcardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MarkFlashcardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates R.layout.mark_flashcard_layout and returns its binding, which is
        // cast to this type.
        return (MarkFlashcardLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mark_flashcard_layout, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the view is not attached anywhere.
     */
    @NonNull
    public static MarkFlashcardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MarkFlashcardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MarkFlashcardLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mark_flashcard_layout, null, false, component);
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static MarkFlashcardLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MarkFlashcardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for the given view through the base-class bind with this layout's
        // id.
        return (MarkFlashcardLayoutBinding) bind(component, view, R.layout.mark_flashcard_layout);
    }
}
