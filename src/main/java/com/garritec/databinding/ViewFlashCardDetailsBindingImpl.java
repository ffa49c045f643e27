/*
 * Binds the flashcard detail layout to a Flashcard, a study deck, a colour mode, timer and answer
 * observables, several boolean flags and a ViewFlashCardClickListeners, and forwards clicks back
 * to that listener. Each setter stores its value, sets one bit in mDirtyFlags, notifies and
 * requests a rebind, while changes inside observed fields arrive through onFieldChange, which maps
 * the ten observer slots to their own bits. executeBindings takes and clears those bits under the
 * lock, recomputes only the values whose bits are set, and pushes them onto the views. Clicks on
 * ten views go through numbered OnClickListener wrappers into _internalCallbackOnClick, which
 * reads the current listener at click time. The included mark_flashcard_layout binding receives
 * the card, colour mode, listener and lifecycle owner from here and is executed at the end of each
 * pass.
 */
package com.garritec.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.listeners.ViewFlashCardClickListeners;
import com.garritec.ui.fragment.AddOrEditFlashCardFragment;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Deck;
import com.garritec.viewmodel.Flashcard;

/**
 * Data binding implementation of {@link ViewFlashCardDetailsBinding}.
 * @see ViewFlashCardDetailsBinding
 */
public class ViewFlashCardDetailsBindingImpl extends ViewFlashCardDetailsBinding implements com.garritec.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one include: the RelativeLayout at binding index 1 holds
     * mark_flashcard_layout, whose binding is stored at index 29 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to binding indices 30 to 36, so the constructor can take those views
     * (webview container, position text, the three count rows and the Again and Good texts) out of
     * the same bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(1,
                new String[]{"mark_flashcard_layout"},
                new int[]{29},
                new int[]{R.layout.mark_flashcard_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webViewContainer, 30);
        sViewsWithIds.put(R.id.flashCardPosition, 31);
        sViewsWithIds.put(R.id.newCardCount, 32);
        sViewsWithIds.put(R.id.learningCardCount, 33);
        sViewsWithIds.put(R.id.reviewCardCount, 34);
        sViewsWithIds.put(R.id.AgainTv, 35);
        sViewsWithIds.put(R.id.GoodTv, 36);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * mboundView13, 15 and 17 receive the new, learning and review count texts; mboundView14, 16
     * and 18 are only shown or hidden according to the card's study status.
     */
    @NonNull
    private final CustomTextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final CustomTextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final CustomTextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Every bit starts set, but the constructor ends with invalidateAll, which replaces this word
     * with the single full-refresh bit 0x40000 before any binding pass runs.
     */
    private long mDirtyFlags = -1;
    private long mDirtyFlags_1 = -1;

    /**
     * mapBindings walks the inflated root and fills a 37-slot array indexed by the numbers used in
     * sIncludes, sViewsWithIds and the constructor below.
     */
    public ViewFlashCardDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private ViewFlashCardDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observer slots, matching ids 0 to 9 in onFieldChange; the
        // remaining arguments are views picked from the bindings array by index, with two slots
        // passed as null.
        super(bindingComponent, root, 10
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[25]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[35]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[28]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[27]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[36]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[26]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[31]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[12]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
                , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[10]
                , (android.widget.LinearLayout) bindings[33]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
                , (com.garritec.databinding.MarkFlashcardLayoutBinding) bindings[29]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[34]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[24]
                , (android.view.View) bindings[21]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
                , null
                , null
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[30]
        );
        // The four study buttons, the feedback button and the mark view keep fixed string tags
        // while the rest are cleared; the four study buttons share onClickStudyCardButtons, which
        // gets only the clicked view, so its tag is the per-button data that call carries.
        this.AgainBtn.setTag("AGAIN");
        this.EasyBtn.setTag("EASY");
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
        // Registers the included binding as a child of this one; changes reported by it come back
        // through observer slot 2.
        setContainedBinding(this.markFlashcardWithColorLayout);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.showHideAnswer.setTag(null);
        this.showHideAnswerLayout.setTag(null);
        this.studyIntervalsButtons.setTag(null);
        this.studyIntervalsTv.setTag(null);
        this.timerTextView.setTag(null);
        this.viewPagerLinearLayoutId.setTag(null);
        // Tags the root with this binding so it can be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.garritec.generated.callback.OnClickListener(this, 9);
        mCallback16 = new com.garritec.generated.callback.OnClickListener(this, 10);
        mCallback9 = new com.garritec.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.garritec.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.garritec.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.garritec.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.garritec.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.garritec.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.garritec.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.garritec.generated.callback.OnClickListener(this, 4);
        // Forces the first binding pass to compute every value and attach all click listeners.
        invalidateAll();
    }

    /**
     * Sets only 0x40000, which is part of every mask tested in executeBindings, so the next pass
     * recomputes all values and is the only pass that attaches the click listeners; the included
     * binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40000L;
            mDirtyFlags_1 = 0x0L;
        }
        markFlashcardWithColorLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either dirty word is non-zero or the included layout binding still
     * has pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (markFlashcardWithColorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter; an unknown id leaves everything
     * untouched and returns false so the caller can tell the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.flashCard == variableId) {
            setFlashCard((com.garritec.viewmodel.Flashcard) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((com.garritec.listeners.ViewFlashCardClickListeners) variable);
        } else if (BR.isStudyMode == variableId) {
            setIsStudyMode((java.lang.Boolean) variable);
        } else if (BR.currentStudyDeck == variableId) {
            setCurrentStudyDeck((com.garritec.viewmodel.Deck) variable);
        } else if (BR.colorMode == variableId) {
            setColorMode((com.garritec.util.QbankEnums.FlashcardColorMode) variable);
        } else if (BR.isCustomStudyFromQuizzes == variableId) {
            setIsCustomStudyFromQuizzes((java.lang.Boolean) variable);
        } else if (BR.timer == variableId) {
            setTimer((androidx.databinding.ObservableField<java.lang.String>) variable);
        } else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (BR.isTimerStopped == variableId) {
            setIsTimerStopped((androidx.databinding.ObservableBoolean) variable);
        } else if (BR.isFromLecture == variableId) {
            setIsFromLecture((java.lang.Boolean) variable);
        } else if (BR.isShowStudyFcAnswer == variableId) {
            setIsShowStudyFcAnswer((androidx.databinding.ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x400 is part of most masks in executeBindings, so a new card recomputes its mark state,
     * study status, deck name and colour, flip state and mark-option visibility, and is also
     * handed to the included layout.
     */
    @Override
    public void setFlashCard(@Nullable com.garritec.viewmodel.Flashcard FlashCard) {
        this.mFlashCard = FlashCard;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.flashCard);
        super.requestRebind();
    }

    /**
     * Bit 0x800 appears only in mask 0x40800, so a new listener is pushed to the included layout;
     * this layout's own click wrappers read mClickListener when clicked and need no rewiring.
     */
    @Override
    public void setClickListener(@Nullable com.garritec.listeners.ViewFlashCardClickListeners ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 drives the position layout visibility and, together with the answer state, the
     * due-count layout.
     */
    @Override
    public void setIsStudyMode(boolean IsStudyMode) {
        this.mIsStudyMode = IsStudyMode;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.isStudyMode);
        super.requestRebind();
    }

    /**
     * Bit 0x2000 recomputes the three due counts and the timer visibility, which reads the deck's
     * settings.
     */
    @Override
    public void setCurrentStudyDeck(@Nullable com.garritec.viewmodel.Deck CurrentStudyDeck) {
        this.mCurrentStudyDeck = CurrentStudyDeck;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.currentStudyDeck);
        super.requestRebind();
    }

    /**
     * Bit 0x4000 recomputes the footer text colour of the feedback and menu views, the mark colour
     * when the card is unmarked, and is passed on to the included layout.
     */
    @Override
    public void setColorMode(@Nullable com.garritec.util.QbankEnums.FlashcardColorMode ColorMode) {
        this.mColorMode = ColorMode;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.colorMode);
        super.requestRebind();
    }

    /**
     * Bit 0x8000 feeds only the menu visibility, which is hidden when this flag or isFromLecture
     * is true.
     */
    @Override
    public void setIsCustomStudyFromQuizzes(boolean IsCustomStudyFromQuizzes) {
        this.mIsCustomStudyFromQuizzes = IsCustomStudyFromQuizzes;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.isCustomStudyFromQuizzes);
        super.requestRebind();
    }

    /**
     * updateRegistration moves observer slot 4 onto the new field, so a later set on it calls
     * onChangeTimer, which raises the same 0x10 bit used here.
     */
    @Override
    public void setTimer(@Nullable androidx.databinding.ObservableField<java.lang.String> Timer) {
        updateRegistration(4, Timer);
        this.mTimer = Timer;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.timer);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }

    /**
     * Observer slot 8 is pointed at the new ObservableBoolean; its changes raise 0x100, which
     * recolours the timer text.
     */
    @Override
    public void setIsTimerStopped(@Nullable androidx.databinding.ObservableBoolean IsTimerStopped) {
        updateRegistration(8, IsTimerStopped);
        this.mIsTimerStopped = IsTimerStopped;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isTimerStopped);
        super.requestRebind();
    }

    /**
     * Bit 0x20000 recomputes the feedback button visibility and, with isCustomStudyFromQuizzes,
     * the menu visibility.
     */
    @Override
    public void setIsFromLecture(boolean IsFromLecture) {
        this.mIsFromLecture = IsFromLecture;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.isFromLecture);
        super.requestRebind();
    }

    /**
     * Observer slot 9 follows the new ObservableBoolean; bit 0x200 switches between the show/hide
     * answer layout and the study interval buttons and affects the due-count layout.
     */
    @Override
    public void setIsShowStudyFcAnswer(@Nullable androidx.databinding.ObservableBoolean IsShowStudyFcAnswer) {
        updateRegistration(9, IsShowStudyFcAnswer);
        this.mIsShowStudyFcAnswer = IsShowStudyFcAnswer;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.isShowStudyFcAnswer);
        super.requestRebind();
    }

    /**
     * The included layout gets the same lifecycle owner so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.markFlashcardWithColorLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object changes; localFieldId is the slot number given to
     * updateRegistration, and the return value tells the caller whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFlashCardMarkFlashcardColors((androidx.databinding.ObservableField<com.garritec.util.QbankEnums.MarkFlashcardColors>) object, fieldId);
            case 1:
                return onChangeFlashCardDeck((androidx.databinding.ObservableField<com.garritec.viewmodel.Deck>) object, fieldId);
            case 2:
                return onChangeMarkFlashcardWithColorLayout((com.garritec.databinding.MarkFlashcardLayoutBinding) object, fieldId);
            case 3:
                return onChangeFlashCardDeckDeckColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeTimer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeFlashCardFlipped((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeFlashCardShowMarkColorOptions((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeFlashCardDeckDeckName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeIsTimerStopped((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9:
                return onChangeIsShowStudyFcAnswer((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    //region onChangeXXX
    private boolean onChangeFlashCardMarkFlashcardColors(androidx.databinding.ObservableField<com.garritec.util.QbankEnums.MarkFlashcardColors> FlashCardMarkFlashcardColors, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField sends on set) marks bit 0x1;
        // a change reported for one property id returns false and triggers no rebind. The other
        // onChange methods below follow the same rule for their own bits.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is in the deck mask 0x4048a, so replacing the card's deck re-reads both its colour
     * and name fields.
     */
    private boolean onChangeFlashCardDeck(androidx.databinding.ObservableField<com.garritec.viewmodel.Deck> FlashCardDeck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is not part of any mask in executeBindings; the included layout's own pending work
     * is handled by executeBindingsOn at the end of the pass.
     */
    private boolean onChangeMarkFlashcardWithColorLayout(com.garritec.databinding.MarkFlashcardLayoutBinding MarkFlashcardWithColorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 lets a deck colour change recompute only the tint branch, mask 0x4040a.
     */
    private boolean onChangeFlashCardDeckDeckColor(androidx.databinding.ObservableField<java.lang.String> FlashCardDeckDeckColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTimer(androidx.databinding.ObservableField<java.lang.String> Timer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 recomputes the tab backgrounds, webview flip and show/hide answer text.
     */
    private boolean onChangeFlashCardFlipped(androidx.databinding.ObservableBoolean FlashCardFlipped, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 recomputes the mark visibility and, through mask 0x42440, the timer visibility.
     */
    private boolean onChangeFlashCardShowMarkColorOptions(androidx.databinding.ObservableBoolean FlashCardShowMarkColorOptions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 recomputes the deck name text and its upper-cased initial.
     */
    private boolean onChangeFlashCardDeckDeckName(androidx.databinding.ObservableField<java.lang.String> FlashCardDeckDeckName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsTimerStopped(androidx.databinding.ObservableBoolean IsTimerStopped, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsShowStudyFcAnswer(androidx.databinding.ObservableBoolean IsShowStudyFcAnswer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    //endregion

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock and the work is done outside it, so a
        // setter that runs during the pass sets fresh bits and requests another rebind instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // The variables are read once into locals so the whole pass works on one consistent set of
        // values.
        Flashcard flashCard = mFlashCard;
        ViewFlashCardClickListeners clickListener = mClickListener;
        boolean isStudyMode = mIsStudyMode;
        Deck currentStudyDeck = mCurrentStudyDeck;
        QbankEnums.FlashcardColorMode colorMode = mColorMode;
        boolean isCustomStudyFromQuizzes = mIsCustomStudyFromQuizzes;
        ObservableField<String> timer = mTimer;
        ObservableBoolean isTimerStopped = mIsTimerStopped;
        boolean isFromLecture = mIsFromLecture;
        ObservableBoolean isShowStudyFcAnswer = mIsShowStudyFcAnswer;
        QbankEnums.MarkFlashcardColors markFlashcardColor = null;
        boolean isUnmarked = false;
        boolean isMarked = false;
        String markTypeface = null;
        boolean isLearning = false;
        boolean isRelearning = false;
        int easyVisibility = 0;
        int newVisibility = 0;
        int reviewVisibility = 0;
        int deckColor = 0;
        String deckNameText = null;
        String deckNameInitialText = null;
        boolean flipped = false;
        Drawable frontViewBackground = null;
        Drawable backViewBackground = null;
        String showHideAnswerText = null;
        ObservableBoolean showMarkColorOptions = null;
        boolean showMarkColorOptionsValue = false;
        int markVisibility = 0;

        // 0x444eb combines the full refresh 0x40000, colour mode 0x4000, card 0x400 and the
        // observed card fields 0x80, 0x40, 0x20, 0x8, 0x2 and 0x1; when none is set, all
        // card-derived values keep their defaults and are not applied below.
        if ((dirtyFlags & 0x444ebL) != 0) {
            // 0x44401 includes the colour mode because an unmarked card takes its mark text colour
            // from the colour mode's footer colour.
            if ((dirtyFlags & 0x44401L) != 0) {
                ObservableField<QbankEnums.MarkFlashcardColors> markFlashcardColors = null;
                if (flashCard != null) {
                    markFlashcardColors = flashCard.getMarkFlashcardColors();
                }
                // Slot 0 is re-pointed at the current card's colour field, so a colour change on
                // the card bound now raises bit 0x1, and changes on a previously bound card no
                // longer reach this binding.
                updateRegistration(0, markFlashcardColors);
                if (markFlashcardColors != null) {
                    markFlashcardColor = markFlashcardColors.get();
                }
                // A null colour counts as not UNMARK, so a card with no colour set is treated as
                // marked and takes the colour branch.
                isUnmarked = markFlashcardColor == QbankEnums.MarkFlashcardColors.UNMARK;
                if ((dirtyFlags & 0x44401L) != 0) {
                    // These high bits record which branch was taken: 0x40000000 requests the
                    // footer colour at the later colour-mode step, 0x20000000 requests parsing the
                    // mark colour's hex value.
                    dirtyFlags |= isUnmarked ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x40401L) != 0) {
                    dirtyFlags |= isUnmarked ? 0x40000400000000L : 0x20000200000000L;
                }
                if ((dirtyFlags & 0x40401L) != 0) {
                    // Unmarked shows the fa_light font string and an unselected mark view; any
                    // other colour shows fa_solid and selects it.
                    markTypeface = isUnmarked
                            ? mark.getResources().getString(R.string.fa_light)
                            : mark.getResources().getString(R.string.fa_solid);
                    isMarked = !isUnmarked;
                }
            }
            // Example: a REVIEW card gives Easy visible, Hard visible and the review label visible
            // with the new label gone; a RELEARNING card hides Easy and Hard and shows the
            // learning label.
            if ((dirtyFlags & 0x40400L) != 0) {
                QbankEnums.FlashcardStudyStatusIdEnums statusId = null;
                if (flashCard != null) {
                    statusId = flashCard.getStudyStatusId();
                }
                isLearning = statusId == QbankEnums.FlashcardStudyStatusIdEnums.LEARNING;
                isRelearning = statusId == QbankEnums.FlashcardStudyStatusIdEnums.RELEARNING;
                boolean isNew = statusId == QbankEnums.FlashcardStudyStatusIdEnums.NEW;
                boolean isReview = statusId == QbankEnums.FlashcardStudyStatusIdEnums.REVIEW;
                if ((dirtyFlags & 0x40400L) != 0) {
                    dirtyFlags |= isLearning ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x40400L) != 0) {
                    dirtyFlags |= isRelearning ? 0x1000000000000L : 0x800000000000L;
                }
                if ((dirtyFlags & 0x40400L) != 0) {
                    dirtyFlags |= isNew ? 0x10000000000000L : 0x8000000000000L;
                }
                if ((dirtyFlags & 0x40400L) != 0) {
                    dirtyFlags |= isReview ? 0x100000000000L : 0x80000000000L;
                }
                // Easy is hidden only for RELEARNING; a null status leaves it visible and hides
                // the new and review labels.
                easyVisibility = isRelearning ? View.GONE : View.VISIBLE;
                newVisibility = isNew ? View.VISIBLE : View.GONE;
                reviewVisibility = isReview ? View.VISIBLE : View.GONE;
            }
            // Registrations are chained: slot 1 watches the card's deck field, then slots 3 and 7
            // watch the colour and name fields of whichever deck it holds, so a change at either
            // level reaches this binding.
            if ((dirtyFlags & 0x4048aL) != 0) {
                ObservableField<Deck> flashCardDeck = null;
                if (flashCard != null) {
                    flashCardDeck = flashCard.getDeck();
                }
                updateRegistration(1, flashCardDeck);
                Deck flashCardDeckValue = null;
                if (flashCardDeck != null) {
                    flashCardDeckValue = flashCardDeck.get();
                }
                if ((dirtyFlags & 0x4040aL) != 0) {
                    ObservableField<String> flashCardDeckColor = null;
                    if (flashCardDeckValue != null) {
                        flashCardDeckColor = flashCardDeckValue.getDeckColor();
                    }
                    updateRegistration(3, flashCardDeckColor);
                    // The deck's colour string is parsed into an ARGB int, later applied as the
                    // background tint of the initial view.
                    deckColor = Color.parseColor(flashCardDeckColor != null ? flashCardDeckColor.get() : null);
                }
                if ((dirtyFlags & 0x40482L) != 0) {
                    ObservableField<String> flashCardDeckName = null;
                    if (flashCardDeckValue != null) {
                        flashCardDeckName = flashCardDeckValue.getDeckName();
                    }
                    updateRegistration(7, flashCardDeckName);
                    if (flashCardDeckName != null) {
                        deckNameText = flashCardDeckName.get();
                    }
                    // first letter of the deck name, shown upper-cased as the deck's initial
                    String deckNameSubstring = null;
                    // Expects a name with at least one character; for "biology" the substring is
                    // "b" and the initial shown is "B".
                    if (deckNameText != null) {
                        deckNameSubstring = deckNameText.substring(0, 1);
                    }
                    if (deckNameSubstring != null) {
                        deckNameInitialText = deckNameSubstring.toUpperCase();
                    }
                }
            }
            // Not flipped gives the front tab the selected drawable, the back tab the unselected
            // one and the show_answer text; flipped swaps both drawables and shows hide_answer.
            if ((dirtyFlags & 0x40420L) != 0) {
                ObservableBoolean flashCardFlipped = null;
                if (flashCard != null) {
                    flashCardFlipped = flashCard.getFlipped();
                }
                updateRegistration(5, flashCardFlipped);
                if (flashCardFlipped != null) {
                    flipped = flashCardFlipped.get();
                }
                if ((dirtyFlags & 0x40420L) != 0) {
                    dirtyFlags |= flipped ? 0x440000400000L : 0x220000200000L;
                }
                frontViewBackground = flipped
                        ? AppCompatResources.getDrawable(flashCardFrontViewTV.getContext(), R.drawable.flash_card_tab_rounded_corners_unselected)
                        : AppCompatResources.getDrawable(flashCardFrontViewTV.getContext(), R.drawable.flash_card_tab_rounded_corners_selected);
                showHideAnswerText = showHideAnswer.getResources().getString(flipped ? R.string.hide_answer : R.string.show_answer);
                backViewBackground = flipped
                        ? AppCompatResources.getDrawable(flashCardBackViewTV.getContext(), R.drawable.flash_card_tab_rounded_corners_selected)
                        : AppCompatResources.getDrawable(flashCardBackViewTV.getContext(), R.drawable.flash_card_tab_rounded_corners_unselected);
            }
            // The mark view is hidden while the card shows its mark colour options and visible
            // otherwise.
            if ((dirtyFlags & 0x40440L) != 0) {
                if (flashCard != null) {
                    showMarkColorOptions = flashCard.getShowMarkColorOptions();
                }
                updateRegistration(6, showMarkColorOptions);
                if (showMarkColorOptions != null) {
                    showMarkColorOptionsValue = showMarkColorOptions.get();
                }
                if ((dirtyFlags & 0x40440L) != 0) {
                    dirtyFlags |= showMarkColorOptionsValue ? 0x400000000000000L : 0x200000000000000L;
                }
                markVisibility = showMarkColorOptionsValue ? View.GONE : View.VISIBLE;
            }
        }

        // 0x41200 combines the full refresh, isStudyMode 0x1000 and isShowStudyFcAnswer 0x200, the
        // inputs of the position and due-count layouts.
        int positionLayoutVisibility = 0;
        if ((dirtyFlags & 0x41200L) != 0) {
            if ((dirtyFlags & 0x41000L) != 0) {
                dirtyFlags |= isStudyMode ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x41200L) != 0) {
                // In study mode 0x4000000 is set so the answer flag is read further down, even if
                // bit 0x200 is clear.
                dirtyFlags |= isStudyMode ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x41000L) != 0) {
                // The position layout is shown outside study mode and hidden in it.
                positionLayoutVisibility = isStudyMode ? View.GONE : View.VISIBLE;
            }
        }

        String newCountText = null;
        String learningCountText = null;
        String reviewCountText = null;
        boolean showTimer = false;
        // 0x42440 combines the full refresh, currentStudyDeck 0x2000, the card 0x400 and
        // showMarkColorOptions 0x40, the inputs of the timer visibility.
        if ((dirtyFlags & 0x42440L) != 0) {
            if ((dirtyFlags & 0x42000L) != 0) {
                int newCount = 0;
                int learningCount = 0;
                int reviewCount = 0;
                // With no deck every count stays 0, so the three count views show "0".
                if (currentStudyDeck != null) {
                    newCount = currentStudyDeck.getNewCount();
                    learningCount = currentStudyDeck.getLearningCount();
                    reviewCount = currentStudyDeck.getReviewCount();
                }
                newCountText = String.valueOf(newCount);
                learningCountText = String.valueOf(learningCount);
                reviewCountText = String.valueOf(reviewCount);
            }
            // A null deck, settings or general section leaves showTimer false, so the timer stays
            // hidden.
            DeckSettings settings = null;
            if (currentStudyDeck != null) {
                settings = currentStudyDeck.getSettings();
            }
            General general = null;
            if (settings != null) {
                general = settings.getGeneral();
            }
            if (general != null) {
                showTimer = general.getShowTimer();
            }
            if ((dirtyFlags & 0x42440L) != 0) {
                // When the timer is enabled, 0x1000000000000000 asks for the mark-option state to
                // be read further down.
                dirtyFlags |= showTimer ? 0x1000000000000000L : 0x800000000000000L;
            }
        }

        String footerButtonsTextColor = null;
        int footerButtonsColor = 0;
        // The colour mode's footer colour string is parsed once for the feedback and menu text
        // colours and, for an unmarked card, the mark.
        if ((dirtyFlags & 0x44000L) != 0) {
            if (colorMode != null) {
                footerButtonsTextColor = colorMode.getFlashcardFooterButtonsTextColor();
            }
            footerButtonsColor = Color.parseColor(footerButtonsTextColor);
        }

        String timerText = null;
        if ((dirtyFlags & 0x40010L) != 0) {
            // A null timer field leaves the timer text null.
            timerText = timer != null ? timer.get() : null;
        }

        int timerTextColor = 0;
        // A stopped timer is drawn in flashcard_mark_red, a running or missing one in
        // flashcard_button_color.
        if ((dirtyFlags & 0x40100L) != 0) {
            boolean timerStopped = false;
            if (isTimerStopped != null) {
                timerStopped = isTimerStopped.get();
            }
            if ((dirtyFlags & 0x40100L) != 0) {
                dirtyFlags |= timerStopped ? 0x100000000L : 0x80000000L;
            }
            timerTextColor = timerStopped
                    ? getColorFromResource(timerTextView, R.color.flashcard_mark_red)
                    : getColorFromResource(timerTextView, R.color.flashcard_button_color);
        }

        int feedbackVisibility = 0;
        // 0x68000 combines the full refresh, isFromLecture 0x20000 and isCustomStudyFromQuizzes
        // 0x8000; the narrower 0x60000 leaves out the quizzes flag, which the feedback visibility
        // does not use.
        if ((dirtyFlags & 0x68000L) != 0) {
            if ((dirtyFlags & 0x60000L) != 0) {
                dirtyFlags |= isFromLecture ? 0x100000000000000L : 0x80000000000000L;
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                dirtyFlags |= isFromLecture ? 0x4000000000000000L : 0x2000000000000000L;
            }
            if ((dirtyFlags & 0x60000L) != 0) {
                // The feedback button is shown only for a card opened from a lecture.
                feedbackVisibility = isFromLecture ? View.VISIBLE : View.GONE;
            }
        }

        boolean showStudyFcAnswer = false;
        int showHideAnswerLayoutVisibility = 0;
        int studyIntervalsVisibility = 0;
        // Once the answer is revealed the study interval buttons and their text appear and the
        // show/hide answer layout is hidden; a null observable counts as not revealed.
        if ((dirtyFlags & 0x40200L) != 0) {
            if (isShowStudyFcAnswer != null) {
                showStudyFcAnswer = isShowStudyFcAnswer.get();
            }
            if ((dirtyFlags & 0x40200L) != 0) {
                dirtyFlags |= showStudyFcAnswer ? 0x1000000000L : 0x8000000800000000L;
            }
            showHideAnswerLayoutVisibility = showStudyFcAnswer ? View.GONE : View.VISIBLE;
            studyIntervalsVisibility = showStudyFcAnswer ? View.VISIBLE : View.GONE;
        }

        boolean hideMarkColorOptions = false;
        // The mark-option state is read again here because the block at 633 may not have run; for
        // example, when only the study deck changed (0x2000) that block is skipped, and
        // showMarkColorOptionsValue would still be its default false.
        if ((dirtyFlags & 0x1000000000000000L) != 0) {
            if (flashCard != null) {
                showMarkColorOptions = flashCard.getShowMarkColorOptions();
            }
            updateRegistration(6, showMarkColorOptions);
            if (showMarkColorOptions != null) {
                showMarkColorOptionsValue = showMarkColorOptions.get();
            }
            if ((dirtyFlags & 0x40440L) != 0) {
                dirtyFlags |= showMarkColorOptionsValue ? 0x400000000000000L : 0x200000000000000L;
            }
            hideMarkColorOptions = !showMarkColorOptionsValue;
        }

        int learningVisibility = 0;
        if ((dirtyFlags & 0x40400L) != 0) {
            // The learning label is shown for both LEARNING and RELEARNING cards.
            boolean isLearningOrRelearning = isLearning ? true : isRelearning;
            if ((dirtyFlags & 0x40400L) != 0) {
                dirtyFlags |= isLearningOrRelearning ? 0x4000000000L : 0x2000000000L;
            }
            learningVisibility = isLearningOrRelearning ? View.VISIBLE : View.GONE;
        }

        // Reached only for an unmarked card; the mark then uses the same footer colour as the
        // feedback and menu views.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (colorMode != null) {
                footerButtonsTextColor = colorMode.getFlashcardFooterButtonsTextColor();
            }
            footerButtonsColor = Color.parseColor(footerButtonsTextColor);
        }
        int markColorValue = 0;
        if ((dirtyFlags & 0x20000000L) != 0) {
            // Reached for any card that is not UNMARK; its enum supplies the hex string that is
            // parsed for the mark text colour.
            markColorValue = Color.parseColor(markFlashcardColor != null ? markFlashcardColor.getMarkColorHexadecimalValue() : null);
        }

        boolean hideStudyFcAnswer = false;
        // Reached in study mode, reading the answer flag here because the block at 739 runs only
        // when 0x200 or a full refresh is dirty, not when only isStudyMode changed.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (isShowStudyFcAnswer != null) {
                showStudyFcAnswer = isShowStudyFcAnswer.get();
            }
            if ((dirtyFlags & 0x40200L) != 0) {
                dirtyFlags |= showStudyFcAnswer ? 0x1000000000L : 0x8000000800000000L;
            }
            hideStudyFcAnswer = !showStudyFcAnswer;
        }

        int dueCountVisibility = 0;
        if ((dirtyFlags & 0x41200L) != 0) {
            // Example: study mode with the answer hidden shows the due counts; with the answer
            // shown, or outside study mode, the layout is hidden.
            boolean showDueCount = isStudyMode ? hideStudyFcAnswer : false;
            if ((dirtyFlags & 0x41200L) != 0) {
                dirtyFlags |= showDueCount ? 0x10000000000L : 0x8000000000L;
            }
            dueCountVisibility = showDueCount ? View.VISIBLE : View.GONE;
        }

        int markTextColor = 0;
        if ((dirtyFlags & 0x44401L) != 0) {
            // An unmarked card uses the footer colour and a coloured card uses its own mark
            // colour, both computed above only for the branch that was flagged.
            markTextColor = isUnmarked ? footerButtonsColor : markColorValue;
        }

        int timerVisibility = 0;
        if ((dirtyFlags & 0x42440L) != 0) {
            // The timer is visible only when deck settings enable it and the card's mark colour
            // options are not showing.
            boolean showTimerView = showTimer ? hideMarkColorOptions : false;
            if ((dirtyFlags & 0x42440L) != 0) {
                dirtyFlags |= showTimerView ? 0x1000000L : 0x800000L;
            }
            timerVisibility = showTimerView ? View.VISIBLE : View.GONE;
        }

        int menuVisibility = 0;
        if ((dirtyFlags & 0x68000L) != 0) {
            // The menu is hidden when the card comes from a lecture or from custom study built
            // from quizzes.
            boolean hideMenu = isFromLecture ? true : isCustomStudyFromQuizzes;
            if ((dirtyFlags & 0x68000L) != 0) {
                dirtyFlags |= hideMenu ? 0x4000000000000L : 0x2000000000000L;
            }
            menuVisibility = hideMenu ? View.GONE : View.VISIBLE;
        }

        // Listeners are attached only on a full refresh because the wrappers are final and look up
        // mClickListener on each click.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.AgainBtn.setOnClickListener(this.mCallback13);
            this.EasyBtn.setOnClickListener(this.mCallback16);
            this.GoodBtn.setOnClickListener(this.mCallback15);
            this.HardBtn.setOnClickListener(this.mCallback14);
            this.flashCardBackViewTV.setOnClickListener(this.mCallback10);
            this.flashCardFrontViewTV.setOnClickListener(this.mCallback11);
            this.flashcardFeedbackButton.setOnClickListener(this.mCallback8);
            this.flashcardMenuTV.setOnClickListener(this.mCallback9);
            this.mark.setOnClickListener(this.mCallback7);
            this.showHideAnswer.setOnClickListener(this.mCallback12);
        }
        if ((dirtyFlags & 0x40400L) != 0) {
            this.EasyBtn.setVisibility(easyVisibility);
            this.EasyTv.setVisibility(easyVisibility);
            this.HardBtn.setVisibility(reviewVisibility);
            this.HardTv.setVisibility(reviewVisibility);
            // The included layout gets the card under the same mask as the status visibilities,
            // which contains the card bit 0x400.
            this.markFlashcardWithColorLayout.setFlashCard(flashCard);
            this.mboundView14.setVisibility(newVisibility);
            this.mboundView16.setVisibility(learningVisibility);
            this.mboundView18.setVisibility(reviewVisibility);
        }
        if ((dirtyFlags & 0x40482L) != 0) {
            TextViewBindingAdapter.setText(this.deckName, deckNameText);
            TextViewBindingAdapter.setText(this.deckNameInitial, deckNameInitialText);
        }
        if ((dirtyFlags & 0x4040aL) != 0) {
            // View.setBackgroundTintList exists only from API level 21, so on older devices the
            // initial keeps its layout background.
            if (getBuildSdkInt() >= 21) {
                this.deckNameInitial.setBackgroundTintList(Converters.convertColorToColorStateList(deckColor));
            }
        }
        if ((dirtyFlags & 0x40420L) != 0) {
            ViewBindingAdapter.setBackground(this.flashCardBackViewTV, backViewBackground);
            ViewBindingAdapter.setBackground(this.flashCardFrontViewTV, frontViewBackground);
            // AddOrEditFlashCardFragment.setFlipped receives the webview and the flip state.
            AddOrEditFlashCardFragment.setFlipped(this.flashcardWebview, flipped);
            TextViewBindingAdapter.setText(this.showHideAnswer, showHideAnswerText);
        }
        if ((dirtyFlags & 0x41000L) != 0) {
            this.flashCardPositionLayout.setVisibility(positionLayoutVisibility);
        }
        if ((dirtyFlags & 0x41200L) != 0) {
            this.flashCardStudyDueCountLayout.setVisibility(dueCountVisibility);
        }
        if ((dirtyFlags & 0x60000L) != 0) {
            this.flashcardFeedbackButton.setVisibility(feedbackVisibility);
        }
        if ((dirtyFlags & 0x44000L) != 0) {
            this.flashcardFeedbackButton.setTextColor(footerButtonsColor);
            this.flashcardMenuTV.setTextColor(footerButtonsColor);
            this.markFlashcardWithColorLayout.setColorMode(colorMode);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            // The menu uses the wider 0x68000 mask because its visibility also depends on
            // isCustomStudyFromQuizzes.
            this.flashcardMenuTV.setVisibility(menuVisibility);
        }
        if ((dirtyFlags & 0x44401L) != 0) {
            this.mark.setTextColor(markTextColor);
        }
        if ((dirtyFlags & 0x40440L) != 0) {
            this.mark.setVisibility(markVisibility);
        }
        if ((dirtyFlags & 0x40401L) != 0) {
            // The mark's font and selected state change together so the solid or light icon
            // matches isMarked.
            CustomBindingAdapter.setFontTypeface(this.mark, markTypeface);
            this.mark.setSelected(isMarked);
        }
        if ((dirtyFlags & 0x40800L) != 0) {
            // The listener is passed to the included layout only when it changed or on a full
            // refresh.
            this.markFlashcardWithColorLayout.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x42000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, newCountText);
            TextViewBindingAdapter.setText(this.mboundView15, learningCountText);
            TextViewBindingAdapter.setText(this.mboundView17, reviewCountText);
        }
        if ((dirtyFlags & 0x40200L) != 0) {
            this.showHideAnswerLayout.setVisibility(showHideAnswerLayoutVisibility);
            this.studyIntervalsButtons.setVisibility(studyIntervalsVisibility);
            this.studyIntervalsTv.setVisibility(studyIntervalsVisibility);
        }
        if ((dirtyFlags & 0x40010L) != 0) {
            TextViewBindingAdapter.setText(this.timerTextView, timerText);
        }
        if ((dirtyFlags & 0x40100L) != 0) {
            this.timerTextView.setTextColor(timerTextColor);
        }
        if ((dirtyFlags & 0x42440L) != 0) {
            this.timerTextView.setVisibility(timerVisibility);
        }
        // The included layout is executed last, so it binds with the card, colour mode and
        // listener set above in this same pass.
        executeBindingsOn(markFlashcardWithColorLayout);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mClickListener when the click happens; with no listener set the click is
        // ignored. Ids 7 to 10 (Again, Hard, Good, Easy) all call onClickStudyCardButtons with the
        // clicked view, whose tag was set in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garritec.listeners.ViewFlashCardClickListeners clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClickMarkUnmarkFlashCard();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garritec.listeners.ViewFlashCardClickListeners clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClickFeedback();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.garritec.listeners.ViewFlashCardClickListeners clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClickShowHideMenu();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.garritec.listeners.ViewFlashCardClickListeners clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClickFlashcardBackView();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.garritec.listeners.ViewFlashCardClickListeners clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClickFlashcardFrontView();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.garritec.listeners.ViewFlashCardClickListeners clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClickShowHideAnswer();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.garritec.listeners.ViewFlashCardClickListeners clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClickStudyCardButtons(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.garritec.listeners.ViewFlashCardClickListeners clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClickStudyCardButtons(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.garritec.listeners.ViewFlashCardClickListeners clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClickStudyCardButtons(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.garritec.listeners.ViewFlashCardClickListeners clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClickStudyCardButtons(callbackArg_0);
                }
                break;
            }
        }
    }
}
