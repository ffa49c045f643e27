/*
 * Declares the binding type for the study_deck_cardview layout. It holds final references to that
 * layout's views, six bindable inputs kept in protected fields, and abstract setters for those
 * inputs. Each getter returns its field as last stored, and stays null until that input is set.
 * Static inflate and bind methods create or attach an instance through ViewDataBinding, using the
 * default binding component unless one is passed.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class StudyDeckCardviewBinding extends ViewDataBinding {

    /**
     * Each view reference is set once in the constructor from the mapped layout and is never
     * reassigned.
     */
    @NonNull
    public final CustomTextView checkCardBtn;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final CustomTextView circle;

    @NonNull
    public final RelativeLayout chooseDeckMaster;

    @NonNull
    public final CustomTextView customStudyBtn;

    @NonNull
    public final CustomTextView customStudyInfoIcon;

    @NonNull
    public final AppCompatCheckBox deckCheckbox;

    @NonNull
    public final CustomTextView ellipsizeBtn;

    @NonNull
    public final CustomTextView emptyBtn;

    @NonNull
    public final RelativeLayout headerMaster;

    @NonNull
    public final CustomTextView headerTitle;

    @NonNull
    public final CustomTextView lastUsed;

    @NonNull
    public final LinearLayout learning;

    @NonNull
    public final CustomTextView learningData;

    @NonNull
    public final CustomTextView learningTitle;

    @NonNull
    public final CustomTextView lockedBtn;

    @NonNull
    public final LinearLayout master;

    @NonNull
    public final CardView masterCardview;

    @NonNull
    public final CustomTextView newCardData;

    @NonNull
    public final CustomTextView newCardTitle;

    @NonNull
    public final LinearLayout newCards;

    @NonNull
    public final CustomTextView rebuildBtn;

    @NonNull
    public final CustomTextView resetStudyBtn;

    @NonNull
    public final LinearLayout rowMaster;

    @NonNull
    public final CustomTextView settingBtn;

    @NonNull
    public final CustomTextView studyDone;

    @NonNull
    public final LinearLayout studyInfoMaster;

    @NonNull
    public final CustomTextView studyNowBtn;

    @NonNull
    public final LinearLayout titleAndButton;

    @NonNull
    public final LinearLayout titleMaster;

    @NonNull
    public final LinearLayout toReview;

    @NonNull
    public final CustomTextView toReviewData;

    @NonNull
    public final CustomTextView toReviewTitle;

    /**
     * Boxed types let each input be null, which is its state until the matching setter runs, so
     * callers of the getters must handle null.
     */
    @Bindable
    protected Integer mCardCountOfCurrentDeck;

    @Bindable
    protected Boolean mIsCustomDeck;

    @Bindable
    protected Boolean mIsDeckChecked;

    @Bindable
    protected Boolean mIsDeckLocked;

    @Bindable
    protected Boolean mIsUserDeck;

    /**
     * Unlike the other inputs, this is an ObservableBoolean, so code that listens to it can see
     * later changes to its value without the setter being called again.
     */
    @Bindable
    protected ObservableBoolean mShowMoveMergeUI;

    /**
     * The parameter order differs from the field declaration order, so a caller must pass views in
     * exactly this positional order. _localFieldCount tells the base class how many observable
     * slots to track.
     */
    protected StudyDeckCardviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout buttonsLayout, CustomTextView checkCardBtn, RelativeLayout chooseDeckMaster,
        CustomTextView circle, CustomTextView customStudyBtn, CustomTextView customStudyInfoIcon,
        AppCompatCheckBox deckCheckbox, CustomTextView ellipsizeBtn, CustomTextView emptyBtn,
        RelativeLayout headerMaster, CustomTextView headerTitle, CustomTextView lastUsed,
        LinearLayout learning, CustomTextView learningData, CustomTextView learningTitle,
        CustomTextView lockedBtn, LinearLayout master, CardView masterCardview,
        CustomTextView newCardData, CustomTextView newCardTitle, LinearLayout newCards,
        CustomTextView rebuildBtn, CustomTextView resetStudyBtn, LinearLayout rowMaster,
        CustomTextView settingBtn, CustomTextView studyDone, LinearLayout studyInfoMaster,
        CustomTextView studyNowBtn, LinearLayout titleAndButton, LinearLayout titleMaster,
        LinearLayout toReview, CustomTextView toReviewData, CustomTextView toReviewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsLayout = buttonsLayout;
        this.checkCardBtn = checkCardBtn;
        this.chooseDeckMaster = chooseDeckMaster;
        this.circle = circle;
        this.customStudyBtn = customStudyBtn;
        this.customStudyInfoIcon = customStudyInfoIcon;
        this.deckCheckbox = deckCheckbox;
        this.ellipsizeBtn = ellipsizeBtn;
        this.emptyBtn = emptyBtn;
        this.headerMaster = headerMaster;
        this.headerTitle = headerTitle;
        this.lastUsed = lastUsed;
        this.learning = learning;
        this.learningData = learningData;
        this.learningTitle = learningTitle;
        this.lockedBtn = lockedBtn;
        this.master = master;
        this.masterCardview = masterCardview;
        this.newCardData = newCardData;
        this.newCardTitle = newCardTitle;
        this.newCards = newCards;
        this.rebuildBtn = rebuildBtn;
        this.resetStudyBtn = resetStudyBtn;
        this.rowMaster = rowMaster;
        this.settingBtn = settingBtn;
        this.studyDone = studyDone;
        this.studyInfoMaster = studyInfoMaster;
        this.studyNowBtn = studyNowBtn;
        this.titleAndButton = titleAndButton;
        this.titleMaster = titleMaster;
        this.toReview = toReview;
        this.toReviewData = toReviewData;
        this.toReviewTitle = toReviewTitle;
    }

    /**
     * The paired getter only returns the protected field, so the value it reports depends on what
     * this setter's implementation stores.
     */
    public abstract void setCardCountOfCurrentDeck(@Nullable Integer cardCountOfCurrentDeck);

    @Nullable
    public Integer getCardCountOfCurrentDeck() {
        return mCardCountOfCurrentDeck;
    }

    public abstract void setIsCustomDeck(@Nullable Boolean isCustomDeck);

    @Nullable
    public Boolean getIsCustomDeck() {
        return mIsCustomDeck;
    }

    public abstract void setIsDeckChecked(@Nullable Boolean isDeckChecked);

    @Nullable
    public Boolean getIsDeckChecked() {
        return mIsDeckChecked;
    }

    public abstract void setIsDeckLocked(@Nullable Boolean isDeckLocked);

    @Nullable
    public Boolean getIsDeckLocked() {
        return mIsDeckLocked;
    }

    public abstract void setIsUserDeck(@Nullable Boolean isUserDeck);

    @Nullable
    public Boolean getIsUserDeck() {
        return mIsUserDeck;
    }

    public abstract void setShowMoveMergeUI(@Nullable ObservableBoolean showMoveMergeUI);

    @Nullable
    public ObservableBoolean getShowMoveMergeUI() {
        return mShowMoveMergeUI;
    }

    @NonNull
    public static StudyDeckCardviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so the result matches the deprecated overload called
        // with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StudyDeckCardviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.study_deck_cardview and returns its binding. When attachToRoot is true
        // and root is non-null, the inflated view is added to root.
        return (StudyDeckCardviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.study_deck_cardview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StudyDeckCardviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StudyDeckCardviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With a null root and no attach, the card's root layout parameters are not resolved
        // against any parent, so the caller must add the view and supply its parameters.
        return (StudyDeckCardviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.study_deck_cardview, null, false, bindingComponent);
    }

    @NonNull
    public static StudyDeckCardviewBinding bind(@NonNull View view) {
        // Binds to a view tree already inflated from study_deck_cardview, instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StudyDeckCardviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id so the base class builds the binding for that layout; the result is
        // cast back to this type.
        return (StudyDeckCardviewBinding)bind(bindingComponent, view, R.layout.study_deck_cardview);
    }
}
