/*
 * Binds a flashcard detail screen's views to its variables: a Flashcard, a click listener, the
 * current study deck, a color mode, study and origin flags, and observable timer and
 * answer-visibility values. Each setter or observed change ORs a bit into mDirtyFlags and asks for
 * a rebind. executeBindings later snapshots and clears those bits, recomputes only the values
 * whose inputs are dirty, and writes them to the views. Observables reached through the Flashcard
 * (mark color, deck, deck color and name, flipped state, mark options) are registered again on
 * each pass, so their later changes call back into onFieldChange. The included mark layout binding
 * gets the card, color mode and listener, and is executed at the end of every pass, while clicks
 * on ten views return through _internalCallbackOnClick by source id and go on to the click
 * listener.
 */
package com.garritec.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.adapters.CustomBindingAdapter;
import com.garritec.bean.DeckSettings;
import com.garritec.bean.General;
import com.garritec.listeners.ViewFlashCardClickListeners;
import com.garritec.ui.fragment.AddOrEditFlashCardFragment;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Deck;
import com.garritec.viewmodel.Flashcard;

/**
 * Implements the click callback Listener so that each of the ten OnClickListener objects built in
 * the constructor calls back into this binding with its own source id, and
 * _internalCallbackOnClick then reads the current mClickListener at click time rather than at bind
 * time.
 */
public class ViewFlashCardDetailsBindingSw600dpImpl extends ViewFlashCardDetailsBinding implements com.garritec.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: the view at binding index 1 hosts mark_flashcard_layout,
     * whose binding is stored at index 30 of the 38-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 31 to 37 for views that take no binding expression but still
     * have to be found by mapBindings and handed to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Slots 12, 14 and 16 receive the new, learning and review counts as text, while 13, 15 and 17
     * only have their visibility switched from the card's study status.
     */
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Pending-change bits, one per variable or observed field (0x1 mark colors up to 0x20000
     * isFromLecture, 0x40000 for a full rebind), guarded by this object's lock. Bits above 0x40000
     * are set only on a local copy inside executeBindings to record branch choices. Starting at
     * -1L leaves every bit set until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * A second flag word that is cleared by invalidateAll and executeBindings and only read by
     * hasPendingBindings; no setter here sets it.
     */
    private long mDirtyFlags_1 = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Each listener is created once in the constructor with a fixed source id (mCallback46 is id 1
     * up to mCallback55 as id 10) and attached to its view only when the full-rebind bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    static {
        // 38 is the total number of binding slots, matching the count passed to mapBindings in the
        // public constructor; indices 0 to 37 are all used below.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // The include sits inside the view at index 1, and its binding object is placed at slot 30
        // of the bindings array.
        sIncludes.setIncludes(1
            , new String[] {"mark_flashcard_layout"}
            , new int[] {30}
            , new int[] {com.garritec.R.layout.mark_flashcard_layout});
        // The ids listed here resolve to slots 31 to 37; 36 and 37 are handed to the base class
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webViewContainer, 31);
        sViewsWithIds.put(R.id.flashCardPosition, 32);
        sViewsWithIds.put(R.id.newCardCount, 33);
        sViewsWithIds.put(R.id.learningCardCount, 34);
        sViewsWithIds.put(R.id.reviewCardCount, 35);
        sViewsWithIds.put(R.id.AgainTv, 36);
        sViewsWithIds.put(R.id.GoodTv, 37);
    }
    /**
     * Walks the inflated root once with mapBindings, filling a 38-entry array with the views and
     * the included binding, then hands that array to the private constructor.
     */
    public ViewFlashCardDetailsBindingSw600dpImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings uses sIncludes to bind the included layout and sViewsWithIds to place views
        // found by id into their slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot of the bindings array to its view type and passes them to the base class.
     * The 10 is the number of local observable slots, matching cases 0 to 9 in onFieldChange.
     */
    private ViewFlashCardDetailsBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One view argument is passed as null, so that base class field is left null for this
        // layout and nothing in this class writes to it.
        super(bindingComponent, root, 10
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[26]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[36]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[29]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[28]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[37]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[27]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[32]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[9]
            , (android.widget.LinearLayout) bindings[34]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.databinding.MarkFlashcardLayoutBinding) bindings[30]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.view.View) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[31]
            );
        // The four interval buttons, the feedback button and the mark view get fixed string tags.
        // Click cases 7 to 10 hand the clicked button to onClickStudyCardButtons, so these tags
        // travel with it.
        this.AgainBtn.setTag("AGAIN");
        this.EasyBtn.setTag("EASY");
        // Views that mapBindings located through their layout tags have those tags reset to null
        // once they are held in fields.
        this.EasyTv.setTag(null);
        this.GoodBtn.setTag("GOOD");
        this.HardBtn.setTag("HARD");
        this.HardTv.setTag(null);
        this.deckName.setTag(null);
        this.deckNameInitial.setTag(null);
        this.flashCardBackViewTV.setTag(null);
        this.flashCardFrontViewTV.setTag(null);
        this.flashCardPositionLayout.setTag(null);
        this.flashCardStudyDueCountLayout.setTag(null);
        this.flashcardFeedbackButton.setTag("FEEDBACK");
        this.flashcardMenuTV.setTag(null);
        this.flashcardWebview.setTag(null);
        this.mark.setTag("MARK");
        // Makes the included mark layout binding a child of this one, so lifecycle owner and
        // pending-binding state can be passed down to it.
        setContainedBinding(this.markFlashcardWithColorLayout);
        // The views at slots 1 and 12 to 17 are kept only in this class because they carry
        // bindings but no field in the base class.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.showHideAnswer.setTag(null);
        this.showHideAnswerLayout.setTag(null);
        this.studyIntervalsButtons.setTag(null);
        this.studyIntervalsTv.setTag(null);
        this.timerTv.setTag(null);
        this.timerTv2.setTag(null);
        this.viewPagerLinearLayoutId.setTag(null);
        // Links the root view to this binding so it can be fetched later from the view.
        setRootTag(root);
        // listeners
        mCallback55 = new com.garritec.generated.callback.OnClickListener(this, 10);
        // Source ids map to clicks as follows: 1 mark, 2 feedback, 3 menu, 4 back view, 5 front
        // view, 6 show or hide answer, 7 Again, 8 Hard, 9 Good, 10 Easy, as wired in
        // executeBindings.
        mCallback49 = new com.garritec.generated.callback.OnClickListener(this, 4);
        mCallback52 = new com.garritec.generated.callback.OnClickListener(this, 7);
        mCallback54 = new com.garritec.generated.callback.OnClickListener(this, 9);
        mCallback53 = new com.garritec.generated.callback.OnClickListener(this, 8);
        mCallback47 = new com.garritec.generated.callback.OnClickListener(this, 2);
        mCallback50 = new com.garritec.generated.callback.OnClickListener(this, 5);
        mCallback48 = new com.garritec.generated.callback.OnClickListener(this, 3);
        mCallback51 = new com.garritec.generated.callback.OnClickListener(this, 6);
        mCallback46 = new com.garritec.generated.callback.OnClickListener(this, 1);
        // Must come after every field and listener is set, because the first executeBindings pass
        // reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any single-variable bits pending before this call
                // are dropped; the full-rebind bit already covers them.
                mDirtyFlags = 0x40000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The included mark layout is invalidated too, so its own views are rewritten when
        // executeBindings runs it at the end of the pass.
        markFlashcardWithColorLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while either flag word of this binding or the included mark layout still holds
     * a bit, meaning a rebind is owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        // Checked outside the lock because the child binding guards its own flags.
        if (markFlashcardWithColorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by its BR id to the matching typed setter and returns false for ids
     * this layout does not declare. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.flashCard == variableId) {
            setFlashCard((com.garritec.viewmodel.Flashcard) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.garritec.listeners.ViewFlashCardClickListeners) variable);
        }
        else if (BR.isStudyMode == variableId) {
            setIsStudyMode((java.lang.Boolean) variable);
        }
        else if (BR.currentStudyDeck == variableId) {
            setCurrentStudyDeck((com.garritec.viewmodel.Deck) variable);
        }
        else if (BR.colorMode == variableId) {
            setColorMode((com.garritec.util.QbankEnums.FlashcardColorMode) variable);
        }
        else if (BR.isCustomStudyFromQuizzes == variableId) {
            setIsCustomStudyFromQuizzes((java.lang.Boolean) variable);
        }
        else if (BR.timer == variableId) {
            setTimer((androidx.databinding.ObservableField) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.isTimerStopped == variableId) {
            setIsTimerStopped((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.isFromLecture == variableId) {
            setIsFromLecture((java.lang.Boolean) variable);
        }
        else if (BR.isShowStudyFcAnswer == variableId) {
            setIsShowStudyFcAnswer((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            // Returning false lets the caller know the id is not a variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the card marks 0x400, which lies in every card-derived mask, so the next pass
     * re-reads all the card's nested observables and re-registers each of them on the new card.
     */
    public void setFlashCard(@Nullable com.garritec.viewmodel.Flashcard FlashCard) {
        this.mFlashCard = FlashCard;
        synchronized(this) {
            // The lock pairs with the snapshot in executeBindings, so a flag set from another
            // thread is either seen in the current pass or kept for the next.
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding that the property changed, then schedules
        // executeBindings; neither one updates views directly.
        notifyPropertyChanged(BR.flashCard);
        super.requestRebind();
    }
    /**
     * Marks 0x800, which only triggers passing the new listener to the included mark layout; the
     * click callbacks here read mClickListener at click time.
     */
    public void setClickListener(@Nullable com.garritec.listeners.ViewFlashCardClickListeners ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * A primitive boolean parameter: setVariable unboxes its Boolean, so passing a null value for
     * this id fails at unboxing.
     */
    public void setIsStudyMode(boolean IsStudyMode) {
        this.mIsStudyMode = IsStudyMode;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.isStudyMode);
        super.requestRebind();
    }
    public void setCurrentStudyDeck(@Nullable com.garritec.viewmodel.Deck CurrentStudyDeck) {
        this.mCurrentStudyDeck = CurrentStudyDeck;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.currentStudyDeck);
        super.requestRebind();
    }
    public void setColorMode(@Nullable com.garritec.util.QbankEnums.FlashcardColorMode ColorMode) {
        this.mColorMode = ColorMode;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.colorMode);
        super.requestRebind();
    }
    public void setIsCustomStudyFromQuizzes(boolean IsCustomStudyFromQuizzes) {
        this.mIsCustomStudyFromQuizzes = IsCustomStudyFromQuizzes;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.isCustomStudyFromQuizzes);
        super.requestRebind();
    }
    /**
     * updateRegistration at slot 4 stops observing the previous ObservableField and starts
     * observing this one, so later set() calls on it reach onChangeTimer.
     */
    public void setTimer(@Nullable androidx.databinding.ObservableField Timer) {
        updateRegistration(4, Timer);
        this.mTimer = Timer;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.timer);
        super.requestRebind();
    }
    /**
     * Only stores the value: no flag is set and no rebind is requested, and executeBindings never
     * reads mPosition.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    /**
     * Registered in slot 8, so toggling this observable later marks 0x100 through
     * onChangeIsTimerStopped and recolors the two timer views.
     */
    public void setIsTimerStopped(@Nullable androidx.databinding.ObservableBoolean IsTimerStopped) {
        updateRegistration(8, IsTimerStopped);
        this.mIsTimerStopped = IsTimerStopped;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isTimerStopped);
        super.requestRebind();
    }
    public void setIsFromLecture(boolean IsFromLecture) {
        this.mIsFromLecture = IsFromLecture;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.isFromLecture);
        super.requestRebind();
    }
    /**
     * Registered in slot 9; toggling it later marks 0x200, which drives the answer layout, study
     * buttons and due-count visibility.
     */
    public void setIsShowStudyFcAnswer(@Nullable androidx.databinding.ObservableBoolean IsShowStudyFcAnswer) {
        updateRegistration(9, IsShowStudyFcAnswer);
        this.mIsShowStudyFcAnswer = IsShowStudyFcAnswer;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.isShowStudyFcAnswer);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner down so the included mark layout observes with the same owner as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.markFlashcardWithColorLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from the observable in local slot localFieldId to its handler. Returning
     * true tells the base class to schedule a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlashCardMarkFlashcardColors((androidx.databinding.ObservableField<com.garritec.util.QbankEnums.MarkFlashcardColors>) object, fieldId);
            case 1 :
                return onChangeFlashCardDeck((androidx.databinding.ObservableField<com.garritec.viewmodel.Deck>) object, fieldId);
            case 2 :
                return onChangeMarkFlashcardWithColorLayout((com.garritec.databinding.MarkFlashcardLayoutBinding) object, fieldId);
            case 3 :
                return onChangeFlashCardDeckDeckColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTimer((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeFlashCardFlipped((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeFlashCardShowMarkColorOptions((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeFlashCardDeckDeckName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeIsTimerStopped((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeIsShowStudyFcAnswer((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to BR._all, the id sent when an ObservableField or
     * ObservableBoolean is set as a whole, and marks its single bit. Any other field id is ignored
     * and returns false, so no rebind follows.
     */
    private boolean onChangeFlashCardMarkFlashcardColors(androidx.databinding.ObservableField<com.garritec.util.QbankEnums.MarkFlashcardColors> FlashCardMarkFlashcardColors, int fieldId) {
        // For this slot that bit is 0x1, which feeds the mark's font, selected state and text
        // color.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlashCardDeck(androidx.databinding.ObservableField<com.garritec.viewmodel.Deck> FlashCardDeck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMarkFlashcardWithColorLayout(com.garritec.databinding.MarkFlashcardLayoutBinding MarkFlashcardWithColorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlashCardDeckDeckColor(androidx.databinding.ObservableField<java.lang.String> FlashCardDeckDeckColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimer(androidx.databinding.ObservableField Timer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlashCardFlipped(androidx.databinding.ObservableBoolean FlashCardFlipped, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlashCardShowMarkColorOptions(androidx.databinding.ObservableBoolean FlashCardShowMarkColorOptions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlashCardDeckDeckName(androidx.databinding.ObservableField<java.lang.String> FlashCardDeckDeckName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsTimerStopped(androidx.databinding.ObservableBoolean IsTimerStopped, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsShowStudyFcAnswer(androidx.databinding.ObservableBoolean IsShowStudyFcAnswer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every derived value from a snapshot of the dirty bits, then writes to the views in
     * guarded blocks. Each input group is evaluated only when one of its bits or the 0x40000
     * full-rebind bit is set, and the locals of skipped groups keep null, 0 or false defaults.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock; changes that arrive while this pass runs
        // set fresh bits and cause another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Variables are copied into locals once so the whole pass works on one consistent set of
        // values even if a setter runs at the same time.
        Flashcard flashCard = mFlashCard;
        ViewFlashCardClickListeners clickListener = mClickListener;
        boolean isStudyMode = mIsStudyMode;
        Deck currentStudyDeck = mCurrentStudyDeck;
        QbankEnums.FlashcardColorMode colorMode = mColorMode;
        boolean isCustomStudyFromQuizzes = mIsCustomStudyFromQuizzes;
        ObservableField timer = mTimer;
        ObservableBoolean isTimerStopped = mIsTimerStopped;
        boolean isFromLecture = mIsFromLecture;
        ObservableBoolean isShowStudyFcAnswer = mIsShowStudyFcAnswer;
        QbankEnums.MarkFlashcardColors markColor;
        boolean isLearning;
        int hardVisibility;
        boolean markSelected;
        Drawable frontViewBackground;
        boolean flipped;
        Drawable backViewBackground;
        String showHideAnswerText;
        int newStatusVisibility;
        boolean isUnmarked;
        String deckNameInitialText;
        int markVisibility;
        String deckNameText;
        boolean isRelearning;
        int easyVisibility;
        int deckColor;
        String markFont;
        // The mask covers the card, its nested observables (mark colors, deck, deck color,
        // flipped, mark options, deck name), colorMode and full rebind; only then are the
        // card-derived values below recomputed.
        if ((dirtyFlags & 0x444ebL) != 0) {
            // 0x44401 adds colorMode to the card and mark-color bits, because an unmarked card
            // takes its mark color from the color mode.
            long markColorFlags = dirtyFlags & 0x44401L;
            if (markColorFlags != 0) {
                ObservableField<QbankEnums.MarkFlashcardColors> markFlashcardColors;
                if (flashCard != null) {
                    markFlashcardColors = flashCard.getMarkFlashcardColors();
                } else {
                    markFlashcardColors = null;
                }
                // Registering here, not in a setter, ties slot 0 to whichever observable the
                // current card returns; with a null card the slot is cleared.
                updateRegistration(0, markFlashcardColors);
                if (markFlashcardColors != null) {
                    markColor = markFlashcardColors.get();
                } else {
                    markColor = null;
                }
                // A null card or null observable gives a null markColor, which counts as marked
                // here, since only UNMARK sets isUnmarked.
                isUnmarked = markColor == QbankEnums.MarkFlashcardColors.UNMARK;
                if (markColorFlags != 0) {
                    // Records the branch in a high bit of the local copy: unmarked sets bit 36
                    // (0x1000000000L), used for footerTextColor, and marked sets bit 35
                    // (0x800000000L), used for markTextColor further down.
                    dirtyFlags |= isUnmarked ? 68719476736L : 34359738368L;
                }
                if ((dirtyFlags & 0x40401L) != 0) {
                    dirtyFlags |= isUnmarked ? 1152921779484753920L : 576460889742376960L;
                }
                // Unmarked cards show the light icon font and an unselected mark view, and marked
                // cards show the solid font and a selected one.
                if ((dirtyFlags & 0x40401L) != 0) {
                    if (isUnmarked) {
                        markFont = mark.getResources().getString(R.string.fa_light);
                    } else {
                        markFont = mark.getResources().getString(R.string.fa_solid);
                    }
                    markSelected = !isUnmarked;
                } else {
                    markFont = null;
                    markSelected = false;
                }
            } else {
                markFont = null;
                markSelected = false;
                markColor = null;
                isUnmarked = false;
            }
            // study status drives the visibility of the interval buttons and due counts
            long studyStatusFlags = dirtyFlags & 0x40400L;
            if (studyStatusFlags != 0) {
                QbankEnums.FlashcardStudyStatusIdEnums studyStatusId;
                if (flashCard != null) {
                    studyStatusId = flashCard.getStudyStatusId();
                } else {
                    studyStatusId = null;
                }
                // Each status becomes its own boolean; a null card or status leaves all four
                // false.
                isLearning = studyStatusId == QbankEnums.FlashcardStudyStatusIdEnums.LEARNING;
                isRelearning = studyStatusId == QbankEnums.FlashcardStudyStatusIdEnums.RELEARNING;
                boolean isNew = studyStatusId == QbankEnums.FlashcardStudyStatusIdEnums.NEW;
                boolean isReview = studyStatusId == QbankEnums.FlashcardStudyStatusIdEnums.REVIEW;
                if (studyStatusFlags != 0) {
                    // These high bits record which status branch was taken; the booleans
                    // themselves are what the visibility values below use.
                    dirtyFlags |= isLearning ? 17179869184L : 8589934592L;
                }
                if ((dirtyFlags & 0x40400L) != 0) {
                    dirtyFlags |= isRelearning ? 18014398509481984L : 9007199254740992L;
                }
                if ((dirtyFlags & 0x40400L) != 0) {
                    dirtyFlags |= isNew ? 288230376151711744L : 144115188075855872L;
                }
                if ((dirtyFlags & 0x40400L) != 0) {
                    dirtyFlags |= isReview ? 1125899906842624L : 562949953421312L;
                }
                // Visibility values are View constants: 0 is VISIBLE and 8 is GONE. For example,
                // REVIEW shows Hard and its label, RELEARNING hides Easy, and NEW shows the
                // new-count label.
                easyVisibility = isRelearning ? 8 : 0;
                newStatusVisibility = isNew ? 0 : 8;
                hardVisibility = isReview ? 0 : 8;
            } else {
                hardVisibility = 0;
                isLearning = false;
                easyVisibility = 0;
                isRelearning = false;
                newStatusVisibility = 0;
            }
            // The deck observable is read whenever its name or its color is needed, then each of
            // them is registered and read separately.
            if ((dirtyFlags & 0x4048aL) != 0) {
                ObservableField<Deck> deckField;
                if (flashCard != null) {
                    deckField = flashCard.getDeck();
                } else {
                    deckField = null;
                }
                // Slot 1 follows the card's deck observable, so replacing the deck object calls
                // back through onChangeFlashCardDeck.
                updateRegistration(1, deckField);
                Deck flashCardDeck;
                if (deckField != null) {
                    flashCardDeck = deckField.get();
                } else {
                    flashCardDeck = null;
                }
                if ((dirtyFlags & 0x4040aL) != 0) {
                    ObservableField<String> deckColorField;
                    if (flashCardDeck != null) {
                        deckColorField = flashCardDeck.getDeckColor();
                    } else {
                        deckColorField = null;
                    }
                    updateRegistration(3, deckColorField);
                    // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
                    // IllegalArgumentException on text it cannot parse, so the deck color string
                    // must be in such a form.
                    deckColor = Color.parseColor(deckColorField != null ? deckColorField.get() : null);
                } else {
                    deckColor = 0;
                }
                if ((dirtyFlags & 0x40482L) != 0) {
                    ObservableField<String> deckNameField;
                    if (flashCardDeck != null) {
                        deckNameField = flashCardDeck.getDeckName();
                    } else {
                        deckNameField = null;
                    }
                    updateRegistration(7, deckNameField);
                    if (deckNameField != null) {
                        deckNameText = deckNameField.get();
                    } else {
                        deckNameText = null;
                    }
                    String deckNameFirstLetter;
                    if (deckNameText != null) {
                        // Takes the first character and upper-cases it, e.g. "biology" gives "B"
                        // for the initial badge.
                        deckNameFirstLetter = deckNameText.substring(0, 1);
                    } else {
                        deckNameFirstLetter = null;
                    }
                    if (deckNameFirstLetter != null) {
                        deckNameInitialText = deckNameFirstLetter.toUpperCase();
                    } else {
                        deckNameInitialText = null;
                    }
                } else {
                    deckNameText = null;
                    deckNameInitialText = null;
                }
            } else {
                deckColor = 0;
                deckNameText = null;
                deckNameInitialText = null;
            }
            // The flipped flag picks which tab background is highlighted and which label the
            // show/hide button has.
            long flippedFlags = dirtyFlags & 0x40420L;
            if (flippedFlags != 0) {
                ObservableBoolean flippedField;
                if (flashCard != null) {
                    flippedField = flashCard.getFlipped();
                } else {
                    flippedField = null;
                }
                // Slot 5 tracks the card's flipped observable, so flipping the card later rebinds
                // only the 0x20-guarded views.
                updateRegistration(5, flippedField);
                if (flippedField != null) {
                    flipped = flippedField.get();
                } else {
                    flipped = false;
                }
                if (flippedFlags != 0) {
                    dirtyFlags |= flipped ? 4785074671190016L : 2392537335595008L;
                }
                // When flipped, the back tab gets the selected background and the front tab the
                // unselected one; unflipped reverses them.
                if (flipped) {
                    frontViewBackground = AppCompatResources.getDrawable(flashCardFrontViewTV.getContext(),
                            R.drawable.flash_card_tab_rounded_corners_unselected);
                } else {
                    frontViewBackground = AppCompatResources.getDrawable(flashCardFrontViewTV.getContext(),
                            R.drawable.flash_card_tab_rounded_corners_selected);
                }
                // The button label is hide_answer while flipped and show_answer otherwise.
                showHideAnswerText = showHideAnswer.getResources().getString(flipped ? R.string.hide_answer : R.string.show_answer);
                if (flipped) {
                    backViewBackground = AppCompatResources.getDrawable(flashCardBackViewTV.getContext(),
                            R.drawable.flash_card_tab_rounded_corners_selected);
                } else {
                    backViewBackground = AppCompatResources.getDrawable(flashCardBackViewTV.getContext(),
                            R.drawable.flash_card_tab_rounded_corners_unselected);
                }
            } else {
                backViewBackground = null;
                showHideAnswerText = null;
                frontViewBackground = null;
                flipped = false;
            }
            long markOptionsFlags = dirtyFlags & 0x40440L;
            if (markOptionsFlags != 0) {
                ObservableBoolean showMarkColorOptions;
                if (flashCard != null) {
                    showMarkColorOptions = flashCard.getShowMarkColorOptions();
                } else {
                    showMarkColorOptions = null;
                }
                updateRegistration(6, showMarkColorOptions);
                boolean showMarkColorOptionsGet;
                if (showMarkColorOptions != null) {
                    showMarkColorOptionsGet = showMarkColorOptions.get();
                } else {
                    showMarkColorOptionsGet = false;
                }
                // Records a branch bit only when the options are hidden.
                if (markOptionsFlags != 0 && !showMarkColorOptionsGet) {
                    dirtyFlags |= 0x8000000000000000L;
                }
                // The mark view is GONE while the color options are shown and VISIBLE otherwise.
                markVisibility = showMarkColorOptionsGet ? 8 : 0;
            } else {
                markVisibility = 0;
            }
        } else {
            deckNameText = null;
            hardVisibility = 0;
            newStatusVisibility = 0;
            easyVisibility = 0;
            deckNameInitialText = null;
            markFont = null;
            markVisibility = 0;
            showHideAnswerText = null;
            isRelearning = false;
            backViewBackground = null;
            markColor = null;
            isLearning = false;
            deckColor = 0;
            isUnmarked = false;
            markSelected = false;
            frontViewBackground = null;
            flipped = false;
        }
        boolean isShowStudyFcAnswerGet;
        int positionLayoutVisibility;
        int showHideAnswerLayoutVisibility;
        // Study mode and the answer-shown flag are combined below for position, due-count and
        // study-button visibility.
        if ((dirtyFlags & 0x41200L) != 0) {
            if ((dirtyFlags & 0x41000L) != 0) {
                dirtyFlags |= isStudyMode ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x41200L) != 0) {
                if (isStudyMode) {
                    // Bit 32 (0x100000000L) is set only in study mode and is read further down to
                    // decide whether the due counts may show.
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            // The position layout is GONE in study mode and VISIBLE otherwise.
            if ((dirtyFlags & 0x41000L) != 0 && isStudyMode) {
                positionLayoutVisibility = 8;
            } else {
                positionLayoutVisibility = 0;
            }
            if (isShowStudyFcAnswer != null) {
                isShowStudyFcAnswerGet = isShowStudyFcAnswer.get();
            } else {
                isShowStudyFcAnswerGet = false;
            }
            if ((dirtyFlags & 0x41200L) != 0) {
                dirtyFlags |= isShowStudyFcAnswerGet ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x40200L) != 0) {
                // The show/hide answer layout is GONE once the study answer is shown.
                showHideAnswerLayoutVisibility = isShowStudyFcAnswerGet ? 8 : 0;
            } else {
                showHideAnswerLayoutVisibility = 0;
            }
        } else {
            isShowStudyFcAnswerGet = false;
            positionLayoutVisibility = 0;
            showHideAnswerLayoutVisibility = 0;
        }
        long studyDeckFlags = dirtyFlags & 0x42000L;
        String learningCountText;
        String reviewCountText;
        String newCountText;
        int timerVisibility;
        // With a null deck, all three counts show as "0" and the timer is hidden.
        if (studyDeckFlags != 0) {
            int newCount;
            DeckSettings settings;
            int learningCount;
            int reviewCount;
            if (currentStudyDeck != null) {
                newCount = currentStudyDeck.getNewCount();
                settings = currentStudyDeck.getSettings();
                learningCount = currentStudyDeck.getLearningCount();
                reviewCount = currentStudyDeck.getReviewCount();
            } else {
                reviewCount = 0;
                newCount = 0;
                settings = null;
                learningCount = 0;
            }
            // String.valueOf turns each int count into its text, e.g. 12 becomes "12".
            newCountText = String.valueOf(newCount);
            learningCountText = String.valueOf(learningCount);
            reviewCountText = String.valueOf(reviewCount);
            General general;
            if (settings != null) {
                general = settings.getGeneral();
            } else {
                general = null;
            }
            boolean showTimer;
            if (general != null) {
                showTimer = general.getShowTimer();
            } else {
                showTimer = false;
            }
            if (studyDeckFlags != 0) {
                dirtyFlags |= showTimer ? 268435456L : 134217728L;
            }
            // Both timer views are VISIBLE only when the deck's general settings ask for the
            // timer; a missing settings or general object hides them.
            timerVisibility = showTimer ? 0 : 8;
        } else {
            newCountText = null;
            reviewCountText = null;
            timerVisibility = 0;
            learningCountText = null;
        }
        String flashcardFooterButtonsTextColor;
        int footerButtonsTextColor;
        // Footer text color comes from the color mode's hex string; parsing follows the same
        // Color.parseColor rules as the deck color.
        if ((dirtyFlags & 0x44000L) != 0) {
            if (colorMode != null) {
                flashcardFooterButtonsTextColor = colorMode.getFlashcardFooterButtonsTextColor();
            } else {
                flashcardFooterButtonsTextColor = null;
            }
            footerButtonsTextColor = Color.parseColor(flashcardFooterButtonsTextColor);
        } else {
            flashcardFooterButtonsTextColor = null;
            footerButtonsTextColor = 0;
        }
        long timerFlags = dirtyFlags & 0x40010L;
        boolean isTimerValueNull;
        String timerValueText;
        // A null value gives a null text and marks isTimerValueNull, which later selects the
        // default time string for timerTv.
        if (timerFlags != 0) {
            Object timerValue;
            if (timer != null) {
                timerValue = timer.get();
            } else {
                timerValue = null;
            }
            // Any timer value is shown through String.valueOf, so the ObservableField may hold any
            // type.
            timerValueText = timerValue != null ? String.valueOf(timerValue) : null;
            isTimerValueNull = timerValue == null;
            if (timerFlags != 0) {
                dirtyFlags |= isTimerValueNull ? 1099511627776L : 549755813888L;
            }
        } else {
            isTimerValueNull = false;
            timerValueText = null;
        }
        long timerStoppedFlags = dirtyFlags & 0x40100L;
        int timerTv2TextColor;
        int timerTvTextColor;
        // A stopped timer turns both timer texts to the red mark color, and a running one uses the
        // button color.
        if (timerStoppedFlags != 0) {
            boolean isTimerStoppedGet;
            if (isTimerStopped != null) {
                isTimerStoppedGet = isTimerStopped.get();
            } else {
                isTimerStoppedGet = false;
            }
            if (timerStoppedFlags != 0) {
                dirtyFlags |= isTimerStoppedGet ? 1074790400L : 537395200L;
            }
            timerTv2TextColor = getColorFromResource(timerTv2,
                    isTimerStoppedGet ? R.color.flashcard_mark_red : R.color.flashcard_button_color);
            timerTvTextColor = getColorFromResource(timerTv,
                    isTimerStoppedGet ? R.color.flashcard_mark_red : R.color.flashcard_button_color);
        } else {
            timerTvTextColor = 0;
            timerTv2TextColor = 0;
        }
        int feedbackVisibility;
        // The feedback button is VISIBLE only when isFromLecture is true.
        if ((dirtyFlags & 0x68000L) != 0) {
            if ((dirtyFlags & 0x60000L) != 0) {
                dirtyFlags |= isFromLecture ? 4611686018427387904L : 2305843009213693952L;
            }
            if ((dirtyFlags & 0x60000L) != 0) {
                feedbackVisibility = isFromLecture ? 0 : 8;
            } else {
                feedbackVisibility = 0;
            }
        } else {
            feedbackVisibility = 0;
        }
        long studyButtonsFlags = dirtyFlags & 0x41200L;
        int studyIntervalsVisibility;
        // Study interval buttons appear only when both the study answer is shown and study mode is
        // on.
        if (studyButtonsFlags != 0) {
            boolean showStudyButtons;
            // With the answer hidden, the buttons stay hidden whatever the mode.
            if (isShowStudyFcAnswerGet) {
                showStudyButtons = isStudyMode;
            } else {
                showStudyButtons = false;
            }
            if (studyButtonsFlags != 0) {
                dirtyFlags |= showStudyButtons ? 4398046511104L : 2199023255552L;
            }
            studyIntervalsVisibility = showStudyButtons ? 0 : 8;
        } else {
            studyIntervalsVisibility = 0;
        }
        long learningFlags = dirtyFlags & 0x40400L;
        int learningVisibility;
        if (learningFlags != 0) {
            // learning and relearning cards share the same count
            if (isLearning) {
                isRelearning = true;
            }
            if (learningFlags != 0) {
                dirtyFlags |= isRelearning ? 17592186044416L : 8796093022208L;
            }
            // The learning count label is VISIBLE for learning or relearning cards and GONE
            // otherwise.
            learningVisibility = isRelearning ? 0 : 8;
        } else {
            learningVisibility = 0;
        }
        // Bit 36 means the card is unmarked, so the color mode's footer color is parsed directly;
        // otherwise the value computed from 0x44000 is reused.
        int footerTextColor = (dirtyFlags & 0x1000000000L) != 0
                ? Color.parseColor(colorMode != null ? colorMode.getFlashcardFooterButtonsTextColor()
                : flashcardFooterButtonsTextColor) : footerButtonsTextColor;
        // The menu starts hidden; only the not-from-lecture branch below can reveal it.
        boolean hideMenu = true;
        boolean showDueCount;
        // In study mode, due counts are shown while the answer is hidden.
        if ((dirtyFlags & 0x100000000L) != 0) {
            showDueCount = !isShowStudyFcAnswerGet;
        } else {
            showDueCount = false;
        }
        String timerText;
        if ((dirtyFlags & 0x40010L) != 0) {
            // An unset timer value shows the default time string on timerTv and leaves timerTv2
            // empty.
            if (isTimerValueNull) {
                timerText = timerTv.getResources().getString(R.string.default_time);
            } else {
                timerText = timerValueText;
            }
        } else {
            timerText = null;
        }
        int markTextColor;
        // Bit 35 means the card has a mark color, whose hex value gives the mark text color.
        if ((dirtyFlags & 0x800000000L) != 0) {
            markTextColor = Color.parseColor(markColor != null ? markColor.getMarkColorHexadecimalValue() : null);
        } else {
            markTextColor = 0;
        }
        long dueCountFlags = dirtyFlags & 0x41200L;
        int dueCountVisibility;
        if (dueCountFlags != 0) {
            // Outside study mode the due counts are hidden whatever the answer state.
            if (!isStudyMode) {
                showDueCount = false;
            }
            if (dueCountFlags != 0) {
                dirtyFlags |= showDueCount ? 70368744177664L : 35184372088832L;
            }
            if (!showDueCount) {
                dueCountVisibility = 8;
            } else {
                dueCountVisibility = 0;
            }
        } else {
            dueCountVisibility = 0;
        }
        // An unmarked card's mark icon takes the footer text color, so it matches the footer
        // buttons rather than a mark color.
        if ((dirtyFlags & 0x44401L) != 0) {
            if (isUnmarked) {
                markTextColor = footerTextColor;
            }
        } else {
            markTextColor = 0;
        }
        long menuFlags = dirtyFlags & 0x68000L;
        int menuVisibility;
        if (menuFlags != 0) {
            // From a lecture the menu stays hidden; otherwise it is hidden only for custom study
            // from quizzes. For example, isFromLecture false and isCustomStudyFromQuizzes false
            // gives VISIBLE.
            if (!isFromLecture) {
                hideMenu = isCustomStudyFromQuizzes;
            }
            if (menuFlags != 0) {
                dirtyFlags |= hideMenu ? 72057594037927936L : 36028797018963968L;
            }
            menuVisibility = !hideMenu ? 0 : 8;
        } else {
            menuVisibility = 0;
        }
        // Listeners are attached only on a full rebind because they never change after
        // construction.
        if ((dirtyFlags & 0x40000L) != 0) {
            AgainBtn.setOnClickListener(mCallback52);
            EasyBtn.setOnClickListener(mCallback55);
            GoodBtn.setOnClickListener(mCallback54);
            HardBtn.setOnClickListener(mCallback53);
            flashCardBackViewTV.setOnClickListener(mCallback49);
            flashCardFrontViewTV.setOnClickListener(mCallback50);
            flashcardFeedbackButton.setOnClickListener(mCallback47);
            flashcardMenuTV.setOnClickListener(mCallback48);
            mark.setOnClickListener(mCallback46);
            showHideAnswer.setOnClickListener(mCallback51);
        }
        // Status visibility and the included layout's card are both updated whenever the card
        // changes; mboundView17 reuses the Hard visibility, so it shows only for REVIEW cards.
        if ((dirtyFlags & 0x40400L) != 0) {
            EasyBtn.setVisibility(easyVisibility);
            EasyTv.setVisibility(easyVisibility);
            HardBtn.setVisibility(hardVisibility);
            HardTv.setVisibility(hardVisibility);
            markFlashcardWithColorLayout.setFlashCard(flashCard);
            mboundView13.setVisibility(newStatusVisibility);
            mboundView15.setVisibility(learningVisibility);
            mboundView17.setVisibility(hardVisibility);
        }
        if ((dirtyFlags & 0x40482L) != 0) {
            TextViewBindingAdapter.setText(this.deckName, deckNameText);
            TextViewBindingAdapter.setText(deckNameInitial, deckNameInitialText);
        }
        // setBackgroundTintList exists only from API 21, so older devices keep the initial badge
        // untinted.
        if ((dirtyFlags & 0x4040aL) != 0 && getBuildSdkInt() >= 21) {
            deckNameInitial.setBackgroundTintList(Converters.convertColorToColorStateList(deckColor));
        }
        if ((dirtyFlags & 0x40420L) != 0) {
            ViewBindingAdapter.setBackground(flashCardBackViewTV, backViewBackground);
            ViewBindingAdapter.setBackground(flashCardFrontViewTV, frontViewBackground);
            // Passes the flipped state to the web view through a static method of
            // AddOrEditFlashCardFragment, which takes the view and the flag.
            AddOrEditFlashCardFragment.setFlipped(flashcardWebview, flipped);
            TextViewBindingAdapter.setText(showHideAnswer, showHideAnswerText);
        }
        if ((dirtyFlags & 0x41000L) != 0) {
            flashCardPositionLayout.setVisibility(positionLayoutVisibility);
        }
        // Due counts, study buttons and the intervals layout are all switched together from study
        // mode and the answer-shown flag.
        if ((dirtyFlags & 0x41200L) != 0) {
            flashCardStudyDueCountLayout.setVisibility(dueCountVisibility);
            studyIntervalsButtons.setVisibility(studyIntervalsVisibility);
            ((RelativeLayout) studyIntervalsTv).setVisibility(studyIntervalsVisibility);
        }
        if ((dirtyFlags & 0x60000L) != 0) {
            flashcardFeedbackButton.setVisibility(feedbackVisibility);
        }
        // A new color mode recolors the feedback and menu text and is passed on to the included
        // mark layout.
        if ((dirtyFlags & 0x44000L) != 0) {
            flashcardFeedbackButton.setTextColor(footerTextColor);
            flashcardMenuTV.setTextColor(footerTextColor);
            markFlashcardWithColorLayout.setColorMode(colorMode);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            flashcardMenuTV.setVisibility(menuVisibility);
        }
        if ((dirtyFlags & 0x44401L) != 0) {
            mark.setTextColor(markTextColor);
        }
        if ((dirtyFlags & 0x40440L) != 0) {
            mark.setVisibility(markVisibility);
        }
        // Font and selected state are updated together from the same mark-color result.
        if ((dirtyFlags & 0x40401L) != 0) {
            CustomBindingAdapter.setFontTypeface(mark, markFont);
            mark.setSelected(markSelected);
        }
        // The listener goes to the included layout only when it changes or on a full rebind.
        if ((dirtyFlags & 0x40800L) != 0) {
            markFlashcardWithColorLayout.setClickListener(clickListener);
        }
        // The counts and timer visibility all come from currentStudyDeck, so they are refreshed
        // together when the deck changes.
        if ((dirtyFlags & 0x42000L) != 0) {
            TextViewBindingAdapter.setText(mboundView12, newCountText);
            TextViewBindingAdapter.setText(mboundView14, learningCountText);
            TextViewBindingAdapter.setText(mboundView16, reviewCountText);
            timerTv.setVisibility(timerVisibility);
            timerTv2.setVisibility(timerVisibility);
        }
        if ((dirtyFlags & 0x40200L) != 0) {
            showHideAnswerLayout.setVisibility(showHideAnswerLayoutVisibility);
        }
        if ((dirtyFlags & 0x40010L) != 0) {
            TextViewBindingAdapter.setText(timerTv, timerText);
            TextViewBindingAdapter.setText(timerTv2, timerValueText);
        }
        if ((dirtyFlags & 0x40100L) != 0) {
            timerTv.setTextColor(timerTvTextColor);
            timerTv2.setTextColor(timerTv2TextColor);
        }
        // Runs the included layout's own pending bindings after this one has passed it the new
        // card, color mode and listener, so it binds with current values.
        executeBindingsOn(markFlashcardWithColorLayout);
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads mClickListener at click time and does nothing when it is null; cases 7
        // to 10 all call onClickStudyCardButtons and pass the clicked button.
        switch (sourceId) {
            case 1: {
                ViewFlashCardClickListeners clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClickMarkUnmarkFlashCard();
                }
                break;
            }
            case 2: {
                ViewFlashCardClickListeners clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClickFeedback();
                }
                break;
            }
            case 3: {
                ViewFlashCardClickListeners clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClickShowHideMenu();
                }
                break;
            }
            case 4: {
                ViewFlashCardClickListeners clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClickFlashcardBackView();
                }
                break;
            }
            case 5: {
                ViewFlashCardClickListeners clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClickFlashcardFrontView();
                }
                break;
            }
            case 6: {
                ViewFlashCardClickListeners clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClickShowHideAnswer();
                }
                break;
            }
            case 7: {
                ViewFlashCardClickListeners clickListener = mClickListener;
                if (clickListener != null) {
                    // The view passed is the Again button, whose tag was set to "AGAIN" in the
                    // constructor; cases 8 to 10 do the same for Hard, Good and Easy.
                    clickListener.onClickStudyCardButtons(callbackArg_0);
                }
                break;
            }
            case 8: {
                ViewFlashCardClickListeners clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClickStudyCardButtons(callbackArg_0);
                }
                break;
            }
            case 9: {
                ViewFlashCardClickListeners clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClickStudyCardButtons(callbackArg_0);
                }
                break;
            }
            case 10: {
                ViewFlashCardClickListeners clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClickStudyCardButtons(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
}
