/*
 * Exposes the views of the flashcard details layout as typed final fields and holds the state that
 * layout binds to: the current card and deck, its position, several mode flags, a colour mode, a
 * click listener and three observable values for answer visibility, timer stop and timer text.
 * Callers get an instance from the static inflate or bind factories. Each factory passes the
 * view_flash_card_details layout id and a binding component to the base ViewDataBinding helpers.
 * State is then pushed in through the abstract setters, and the getters return the protected
 * fields as they stand.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.webview.CustomWebview16Above;
import com.garritec.listeners.ViewFlashCardClickListeners;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Deck;
import com.garritec.viewmodel.Flashcard;

public abstract class ViewFlashCardDetailsBinding extends ViewDataBinding {
  /**
   * Each view field below is assigned once in the constructor and is final, so a binding always
   * refers to the views of the single layout instance it was created for.
   */
  @NonNull
  public final CustomTextView AgainBtn;

  @NonNull
  public final CustomTextView AgainTv;

  @NonNull
  public final CustomTextView EasyBtn;

  @NonNull
  public final CustomTextView EasyTv;

  @NonNull
  public final CustomTextView GoodBtn;

  @NonNull
  public final CustomTextView GoodTv;

  @NonNull
  public final CustomTextView HardBtn;

  @NonNull
  public final CustomTextView HardTv;

  @NonNull
  public final CustomTextView deckName;

  @NonNull
  public final CustomTextView deckNameInitial;

  @NonNull
  public final CustomTextView flashCardBackViewTV;

  @NonNull
  public final CustomTextView flashCardFrontViewTV;

  @NonNull
  public final CustomTextView flashCardPosition;

  @NonNull
  public final LinearLayout flashCardPositionLayout;

  @NonNull
  public final RelativeLayout flashCardStudyDueCountLayout;

  @NonNull
  public final CustomTextView flashcardFeedbackButton;

  @NonNull
  public final CustomTextView flashcardMenuTV;

  @NonNull
  public final CustomWebview16Above flashcardWebview;

  @NonNull
  public final LinearLayout learningCardCount;

  @NonNull
  public final CustomTextView mark;

  /**
   * Holds the binding of another layout type rather than a View, so that part of the screen is
   * reached through that binding's own members.
   */
  @NonNull
  public final MarkFlashcardLayoutBinding markFlashcardWithColorLayout;

  @NonNull
  public final LinearLayout newCardCount;

  @NonNull
  public final LinearLayout reviewCardCount;

  @NonNull
  public final CustomTextView showHideAnswer;

  @NonNull
  public final LinearLayout showHideAnswerLayout;

  @NonNull
  public final LinearLayout studyIntervalsButtons;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View studyIntervalsTv;

  @NonNull
  public final CustomTextView timerTextView;

  @NonNull
  public final CustomTextView timerTv;

  @NonNull
  public final CustomTextView timerTv2;

  @NonNull
  public final LinearLayout viewPagerLinearLayoutId;

  @NonNull
  public final LinearLayout webViewContainer;

  /**
   * Bindable state starts at Java defaults until the matching setter runs: object fields are null,
   * the booleans are false and mPosition is 0.
   */
  @Bindable
  protected ViewFlashCardClickListeners mClickListener;

  @Bindable
  protected QbankEnums.FlashcardColorMode mColorMode;

  @Bindable
  protected Deck mCurrentStudyDeck;

  @Bindable
  protected Flashcard mFlashCard;

  @Bindable
  protected boolean mIsCustomStudyFromQuizzes;

  @Bindable
  protected boolean mIsFromLecture;

  /**
   * Holds an observable wrapper rather than a plain boolean; an ObservableBoolean notifies its
   * registered callbacks when its value changes, and this field stays null until
   * setIsShowStudyFcAnswer supplies one.
   */
  @Bindable
  protected ObservableBoolean mIsShowStudyFcAnswer;

  @Bindable
  protected boolean mIsStudyMode;

  @Bindable
  protected ObservableBoolean mIsTimerStopped;

  @Bindable
  protected int mPosition;

  /**
   * The getter hands back this same wrapper, so any code holding it can change the String value in
   * place without calling setTimer again.
   */
  @Bindable
  protected ObservableField<String> mTimer;

  /**
   * Many parameters share the type CustomTextView, so a swapped pair of arguments would still
   * compile but wire the wrong view into a field; the argument order must match this parameter
   * list exactly.
   */
  protected ViewFlashCardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView AgainBtn, CustomTextView AgainTv, CustomTextView EasyBtn,
      CustomTextView EasyTv, CustomTextView GoodBtn, CustomTextView GoodTv,
      CustomTextView HardBtn, CustomTextView HardTv, CustomTextView deckName,
      CustomTextView deckNameInitial, CustomTextView flashCardBackViewTV,
      CustomTextView flashCardFrontViewTV, CustomTextView flashCardPosition,
      LinearLayout flashCardPositionLayout, RelativeLayout flashCardStudyDueCountLayout,
      CustomTextView flashcardFeedbackButton, CustomTextView flashcardMenuTV,
      CustomWebview16Above flashcardWebview, LinearLayout learningCardCount, CustomTextView mark,
      MarkFlashcardLayoutBinding markFlashcardWithColorLayout, LinearLayout newCardCount,
      LinearLayout reviewCardCount, CustomTextView showHideAnswer,
      LinearLayout showHideAnswerLayout, LinearLayout studyIntervalsButtons, View studyIntervalsTv,
      CustomTextView timerTextView, CustomTextView timerTv, CustomTextView timerTv2,
      LinearLayout viewPagerLinearLayoutId, LinearLayout webViewContainer) {
    // The base class receives the binding component, the root view and the count of locally
    // observed fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.AgainBtn = AgainBtn;
    this.AgainTv = AgainTv;
    this.EasyBtn = EasyBtn;
    this.EasyTv = EasyTv;
    this.GoodBtn = GoodBtn;
    this.GoodTv = GoodTv;
    this.HardBtn = HardBtn;
    this.HardTv = HardTv;
    this.deckName = deckName;
    this.deckNameInitial = deckNameInitial;
    this.flashCardBackViewTV = flashCardBackViewTV;
    this.flashCardFrontViewTV = flashCardFrontViewTV;
    this.flashCardPosition = flashCardPosition;
    this.flashCardPositionLayout = flashCardPositionLayout;
    this.flashCardStudyDueCountLayout = flashCardStudyDueCountLayout;
    this.flashcardFeedbackButton = flashcardFeedbackButton;
    this.flashcardMenuTV = flashcardMenuTV;
    this.flashcardWebview = flashcardWebview;
    this.learningCardCount = learningCardCount;
    this.mark = mark;
    this.markFlashcardWithColorLayout = markFlashcardWithColorLayout;
    this.newCardCount = newCardCount;
    this.reviewCardCount = reviewCardCount;
    this.showHideAnswer = showHideAnswer;
    this.showHideAnswerLayout = showHideAnswerLayout;
    this.studyIntervalsButtons = studyIntervalsButtons;
    this.studyIntervalsTv = studyIntervalsTv;
    this.timerTextView = timerTextView;
    this.timerTv = timerTv;
    this.timerTv2 = timerTv2;
    this.viewPagerLinearLayoutId = viewPagerLinearLayoutId;
    this.webViewContainer = webViewContainer;
  }

  /**
   * Inflates under the given parent using the default binding component; with attachToRoot false,
   * the parent only supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  public static ViewFlashCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewFlashCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends at this call, which passes the layout id so the base helper
    // inflates that layout and returns the binding typed as this class.
    return ViewDataBinding.<ViewFlashCardDetailsBinding>inflateInternal(inflater, R.layout.view_flash_card_details, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFlashCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewFlashCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the layout is inflated detached, so the root's XML layout
    // parameters have no parent to be resolved against.
    return ViewDataBinding.<ViewFlashCardDetailsBinding>inflateInternal(inflater, R.layout.view_flash_card_details, null, false, component);
  }

  public static ViewFlashCardDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewFlashCardDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for the given layout id, so view must be the root of a
    // view_flash_card_details layout for the cast to this type to hold.
    return (ViewFlashCardDetailsBinding)bind(component, view, R.layout.view_flash_card_details);
  }

  @Nullable
  public ViewFlashCardClickListeners getClickListener() {
    return mClickListener;
  }

  @Nullable
  public QbankEnums.FlashcardColorMode getColorMode() {
    return mColorMode;
  }

  @Nullable
  public Deck getCurrentStudyDeck() {
    return mCurrentStudyDeck;
  }

  @Nullable
  public Flashcard getFlashCard() {
    return mFlashCard;
  }

  public boolean getIsCustomStudyFromQuizzes() {
    return mIsCustomStudyFromQuizzes;
  }

  public boolean getIsFromLecture() {
    return mIsFromLecture;
  }

  /**
   * Nullable because no observable exists until one is set, so callers must check for null before
   * reading its value.
   */
  @Nullable
  public ObservableBoolean getIsShowStudyFcAnswer() {
    return mIsShowStudyFcAnswer;
  }

  public boolean getIsStudyMode() {
    return mIsStudyMode;
  }

  @Nullable
  public ObservableBoolean getIsTimerStopped() {
    return mIsTimerStopped;
  }

  public int getPosition() {
    return mPosition;
  }

  @Nullable
  public ObservableField<String> getTimer() {
    return mTimer;
  }

  /**
   * Setters are abstract, so what each one does, including whether it assigns the protected field
   * its getter reads, is defined by the concrete subclass.
   */
  public abstract void setClickListener(@Nullable ViewFlashCardClickListeners clickListener);

  public abstract void setColorMode(@Nullable QbankEnums.FlashcardColorMode colorMode);

  public abstract void setCurrentStudyDeck(@Nullable Deck currentStudyDeck);

  public abstract void setFlashCard(@Nullable Flashcard flashCard);

  public abstract void setIsCustomStudyFromQuizzes(boolean isCustomStudyFromQuizzes);

  public abstract void setIsFromLecture(boolean isFromLecture);

  public abstract void setIsShowStudyFcAnswer(@Nullable ObservableBoolean isShowStudyFcAnswer);

  public abstract void setIsStudyMode(boolean isStudyMode);

  public abstract void setIsTimerStopped(@Nullable ObservableBoolean isTimerStopped);

  public abstract void setPosition(int position);

  public abstract void setTimer(@Nullable ObservableField<String> timer);
}
