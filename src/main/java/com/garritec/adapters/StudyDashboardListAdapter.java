/*
 * Binds a list of Deck objects into RecyclerView rows for the study dashboard and uses one of two
 * card layouts for the whole list: the flashcard-quizzes tablet card when the device is a 10-inch
 * tablet in quizzes mode, otherwise the study card. Row buttons first store the tapped deck in
 * studyDashboardViewModel.currentDeckInStudy and then call view-model actions or open dialogs;
 * getStudyDeckFlashcard and the study popup read that shared field, so that assignment must come
 * first. The context is cast to ParentActivity and AppCompatActivity, so it must be an activity of
 * both types. The ellipsis button opens a bottom sheet of deck operations; its delete, merge and
 * move entries add the deck to the view model's checked set and redraw the row.
 */
package com.garritec.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garritec.R;
import com.garritec.bean.DecksBySubscription;
import com.garritec.databinding.DeckOperationsBinding;
import com.garritec.databinding.FlashcardQuizzesStudyDeckCardviewBinding;
import com.garritec.databinding.StudyDeckCardviewBinding;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;
import com.garritec.ui.fragment.StudyDashboardFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.DateTimeUtils;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Deck;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;
import com.garritec.viewmodel.StudyDashboardViewModel;

import java.util.List;

/**
 * RecyclerView adapter whose rows read and write shared state in StudyDashboardViewModel, which is
 * the current deck and the checked decks keyed by subscription.
 */
public class StudyDashboardListAdapter extends RecyclerView.Adapter<StudyDashboardListAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so the
     * caller must make changes to this list and then notify the adapter.
     */
    private List<Deck> deckList;
    /**
     * Picks the view type and, inside the study card layout, chooses between the branch with
     * counts and action buttons (any device except TABLET_10_INCH) and the branch with the
     * last-used date and a tap-for-popup row (TABLET_10_INCH).
     */
    private QbankEnums.DEVICE_TYPE deviceType;
    private Context context;
    /**
     * Replaced with a new dialog each time setBottomSheetOptions runs; moveMergeFlashcard
     * dismisses whichever dialog this field holds at that moment.
     */
    private BottomSheetDialog flashcardOptionsBottomSheetDialog;
    private StudyDashboardViewModel studyDashboardViewModel;
    /**
     * Key for the checked-deck state, together with the deck id, and for finding this
     * subscription's entry in decksBySubscriptionsList.
     */
    private int subscriptionId;
    private final DeckWithFlashcardsViewModel deckWithFlashcardsViewModel;
    private boolean isFlashcardQuizzes;
    /**
     * Computed once in the constructor, so a later change to the view model's deckTypeId does not
     * reach rows bound by this adapter.
     */
    private boolean isUserDeck;
    /**
     * View type values returned by getItemViewType and matched in onCreateViewHolder; only these
     * two exist.
     */
    private static final int VIEW_TYPE_STUDY_CARD_VIEW = 0;
    private static final int VIEW_TYPE_TABLET_FLASHCARD_QUIZZES = 1;

    public StudyDashboardListAdapter(Context context, List<Deck> deckList, QbankEnums.DEVICE_TYPE deviceType, StudyDashboardViewModel studyDashboardViewModel, DeckWithFlashcardsViewModel deckWithFlashcardsViewModel, int subscriptionId, boolean isFlashcardQuizzes) {
        this.context = context;
        this.deckList = deckList;
        this.deviceType = deviceType;
        this.studyDashboardViewModel = studyDashboardViewModel;
        this.deckWithFlashcardsViewModel = deckWithFlashcardsViewModel;
        this.subscriptionId = subscriptionId;
        // True only when the view model's deckTypeId equals the id of the User_Decks type; any
        // other deck type gives false.
        this.isUserDeck = (studyDashboardViewModel.deckTypeId == QbankEnums.DeckTypes.User_Decks.getDeckTypeId());
        this.isFlashcardQuizzes = isFlashcardQuizzes;
    }

    @Override
    public int getItemViewType(int position) {
        // Depends only on adapter-wide fields and never on position, so every row in one adapter
        // uses the same layout.
        if (deviceType == QbankEnums.DEVICE_TYPE.TABLET_10_INCH && isFlashcardQuizzes) {
            return VIEW_TYPE_TABLET_FLASHCARD_QUIZZES;
        }
        return VIEW_TYPE_STUDY_CARD_VIEW;
    }

    @Override
    public StudyDashboardListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both bindings inflate with attachToRoot false because the RecyclerView attaches the item
        // view itself; the matching ViewHolder constructor records which binding is in use.
        if (viewType == VIEW_TYPE_TABLET_FLASHCARD_QUIZZES) {
            FlashcardQuizzesStudyDeckCardviewBinding binding = FlashcardQuizzesStudyDeckCardviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(binding);
        } else {
            StudyDeckCardviewBinding binding = StudyDeckCardviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(StudyDashboardListAdapter.ViewHolder holder, int position) {
        // All per-row work happens in ViewHolder.setData, which rebinds the full row each time a
        // holder is reused.
        holder.setData(deckList.get(position));
    }

    @Override
    public int getItemCount() {
        return deckList.size();
    }

    /**
     * Exactly one of the two binding fields is non-null, set by the constructor that built the
     * holder; setData branches on which one it is.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private StudyDeckCardviewBinding studyDeckCardviewBinding;
        private FlashcardQuizzesStudyDeckCardviewBinding flashcardQuizzesStudyDeckCardviewBinding;

        ViewHolder(StudyDeckCardviewBinding studyDeckCardviewBinding) {
            super(studyDeckCardviewBinding.getRoot());
            this.studyDeckCardviewBinding = studyDeckCardviewBinding;
            // The null check lets a layout without the info icon bind without error; the listener
            // is attached once at creation, not on each bind.
            if (studyDeckCardviewBinding.customStudyInfoIcon != null) {
                studyDeckCardviewBinding.customStudyInfoIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup layout is inflated with no parent because the PopupWindow
                        // hosts it.
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View customStudyInfoLayout = inflater.inflate(R.layout.custom_study_session_info_desc, null, false);
                        // The last argument makes the popup focusable, so a touch outside it
                        // dismisses the popup.
                        PopupWindow popupWindow = new PopupWindow(customStudyInfoLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        popupWindow.setElevation(30);
                        // Offsets are in pixels: the popup opens 450 px to the left of the icon's
                        // left edge and 10 px below it.
                        popupWindow.showAsDropDown(v, -450, 10);
                    }
                });
            }
        }

        /**
         * No listeners are set here; this layout gets its click handlers on each bind in
         * setupFlashcardQuizzesTabletItemClickListeners.
         */
        ViewHolder(FlashcardQuizzesStudyDeckCardviewBinding flashcardQuizzesStudyDeckCardviewBinding) {
            super(flashcardQuizzesStudyDeckCardviewBinding.getRoot());
            this.flashcardQuizzesStudyDeckCardviewBinding = flashcardQuizzesStudyDeckCardviewBinding;
        }

        public void setData(Deck deck) {
            // A holder with the quizzes tablet binding takes only the short path and skips all
            // study card logic below.
            if (flashcardQuizzesStudyDeckCardviewBinding != null) {
                setupFlashcardQuizzesBinding(deck);
                return;
            }
            if (studyDeckCardviewBinding == null) return;
            // In quizzes mode the colored initial circle is hidden and the title gets a 20 px
            // start margin (setMarginStart takes pixels).
            if (isFlashcardQuizzes) {
                studyDeckCardviewBinding.circle.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) studyDeckCardviewBinding.headerTitle.getLayoutParams();
                layoutParams.setMarginStart(20);
                studyDeckCardviewBinding.headerTitle.setLayoutParams(layoutParams);
            } else {
                // Color.parseColor throws IllegalArgumentException if the deck color string cannot
                // be parsed, and substring(0, 1) needs a non-empty deck name; a deck named
                // "anatomy" shows "A" in the circle.
                studyDeckCardviewBinding.circle.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(deck.getDeckColor().get())));
                studyDeckCardviewBinding.circle.setText(deck.getDeckName().get().substring(0, 1).toUpperCase());
            }
            studyDeckCardviewBinding.headerTitle.setText(deck.getDeckName().get());
            studyDeckCardviewBinding.newCardData.setText(String.valueOf(deck.getNewCount()));
            studyDeckCardviewBinding.learningData.setText(String.valueOf(deck.getLearningCount()));
            studyDeckCardviewBinding.toReviewData.setText(String.valueOf(deck.getReviewCount()));
            // These setters feed data-binding variables that the layout's expressions use to show
            // or hide the move/merge checkbox, the lock state and other parts of the card.
            studyDeckCardviewBinding.setShowMoveMergeUI(studyDashboardViewModel.showMoveMergeUI);
            // The checked state is read again from the view model by deck id and subscription on
            // each bind, so a reused holder shows this deck's checkbox state, not the previous
            // deck's.
            studyDeckCardviewBinding.setIsDeckChecked(studyDashboardViewModel.isDeckChecked(deck.getDeckId().get(), subscriptionId));
            studyDeckCardviewBinding.setIsCustomDeck(deck.isCustomStudyDeck());
            studyDeckCardviewBinding.setCardCountOfCurrentDeck(deck.getNoOfFlashcards().get());
            studyDeckCardviewBinding.setIsUserDeck(isUserDeck); // set whether this is a user deck
            studyDeckCardviewBinding.setIsDeckLocked(deck.isLocked());  //set deck locked
            // The locked button handler is attached only for locked decks; tapping it shows the
            // subscription upgrade alert.
            if (deck.isLocked()) {
                studyDeckCardviewBinding.lockedBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLockedPopup();
                    }
                });
            }
            // Branch for every device except the 10-inch tablet: study, settings, empty, custom
            // study, rebuild and reset buttons, and their visibility by deck state.
            if (deviceType != QbankEnums.DEVICE_TYPE.TABLET_10_INCH) {
                studyDeckCardviewBinding.studyNowBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ParentActivity) context).logEvent("StudyDashboardListAdapter", "flashcard", "study_now", null);
                        // Must come before getStudyDeckFlashcard, which reads currentDeckInStudy
                        // to decide between fetching flashcards and loading settings.
                        studyDashboardViewModel.currentDeckInStudy = deck;
                        getStudyDeckFlashcard();
                    }
                });
                studyDeckCardviewBinding.settingBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        studyDashboardViewModel.currentDeckInStudy = deck;
                        studyDashboardViewModel.openDeckSettings();
                    }
                });
                // The empty, custom study, rebuild and reset buttons are null-checked because some
                // layout variants may lack them.
                if (studyDeckCardviewBinding.emptyBtn != null)
                    studyDeckCardviewBinding.emptyBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((ParentActivity) context).logEvent("StudyDashboardListAdapter", "flashcard", "empty_deck", null);
                            // Uses the deck's own subscription id, not the adapter's
                            // subscriptionId field.
                            studyDashboardViewModel.emptyCustomStudySession(deck.getDeckId().get(), deck.getSubscriptionId());
                        }
                    });
                if (studyDeckCardviewBinding.customStudyBtn != null)
                    studyDeckCardviewBinding.customStudyBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            studyDashboardViewModel.currentDeckInStudy = deck;
                            showCustomStudyPopup(deck);
                        }
                    });
                if (studyDeckCardviewBinding.rebuildBtn != null)
                    studyDeckCardviewBinding.rebuildBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only a custom study deck with custom settings can be rebuilt; the
                            // request goes out for the parent deck with the stored review-ahead
                            // days, and isRebuildingDeck is already true when it starts.
                            if (deck.isCustomStudyDeck() && deck.getCustomStudySettings() != null) {
                                ((ParentActivity) context).logEvent("StudyDashboardListAdapter", "flashcard", "rebuild_deck", null);
                                studyDashboardViewModel.isRebuildingDeck = true;
                                studyDashboardViewModel.createOrRebuildCustomStudySession(deck.getSubscriptionId(), deck.getParentDeckId(), deck.getCustomStudySettings().getReviewAheadDays(), false, true);
                            }
                        }
                    });
                if (studyDeckCardviewBinding.resetStudyBtn != null)
                    studyDeckCardviewBinding.resetStudyBtn.setOnClickListener(view -> studyDashboardViewModel.onResetStudyDeckClick.setValue(deck));
                // All three counts zero means nothing is due. Example: counts 0, 0, 0 on a user
                // deck with 12 flashcards that is not custom study go to the else branch and show
                // the done text with custom study and reset; with 0 flashcards the first branch
                // shows only the info area.
                if (deck.getNewCount() == 0 && deck.getLearningCount() == 0 && deck.getReviewCount() == 0) {
                    // An empty user deck that is not custom study hides the done text and the
                    // buttons row and keeps the info area.
                    if (deck.getNoOfFlashcards().get() == 0 && isUserDeck && !deck.isCustomStudyDeck()) {
                        CommonUtils.showHideGone(studyDeckCardviewBinding.studyDone, false);
                        CommonUtils.showHideGone(studyDeckCardviewBinding.studyInfoMaster, true);
                        CommonUtils.showHideGone(studyDeckCardviewBinding.buttonsLayout, false);
                    } else {
                        CommonUtils.showHideGone(studyDeckCardviewBinding.buttonsLayout, true);
                        CommonUtils.showHideGone(studyDeckCardviewBinding.studyDone, true);
                        // A finished custom study deck offers only rebuild; a finished regular
                        // deck offers custom study and reset instead.
                        if (deck.isCustomStudyDeck()) {
                            if (studyDeckCardviewBinding.studyDone != null)
                                studyDeckCardviewBinding.studyDone.setText(context.getResources().getString(R.string.custom_study_done));
                            CommonUtils.showHideGone(studyDeckCardviewBinding.customStudyBtn, false);
                            CommonUtils.showHideGone(studyDeckCardviewBinding.resetStudyBtn, false);
                            CommonUtils.showHideGone(studyDeckCardviewBinding.rebuildBtn, true);
                        } else {
                            if (studyDeckCardviewBinding.studyDone != null)
                                studyDeckCardviewBinding.studyDone.setText(context.getResources().getString(R.string.study_done));
                            CommonUtils.showHideGone(studyDeckCardviewBinding.customStudyBtn, true);
                            CommonUtils.showHideGone(studyDeckCardviewBinding.resetStudyBtn, true);
                            CommonUtils.showHideGone(studyDeckCardviewBinding.rebuildBtn, false);
                        }
                        // In the done state the empty button, info area and study button are
                        // hidden whatever the deck type.
                        CommonUtils.showHideGone(studyDeckCardviewBinding.emptyBtn, false);
                        CommonUtils.showHideGone(studyDeckCardviewBinding.studyInfoMaster, false);
                        CommonUtils.showHideGone(studyDeckCardviewBinding.studyNowBtn, false);
                    }
                } else {
                    // With cards due, rebuild and empty appear only for custom study decks, and
                    // the study button is shown only when the deck is not locked.
                    if (deck.isCustomStudyDeck()) {
                        CommonUtils.showHideGone(studyDeckCardviewBinding.rebuildBtn, true);
                        CommonUtils.showHideGone(studyDeckCardviewBinding.emptyBtn, true);
                    } else {
                        CommonUtils.showHideGone(studyDeckCardviewBinding.rebuildBtn, false);
                        CommonUtils.showHideGone(studyDeckCardviewBinding.emptyBtn, false);
                    }
                    CommonUtils.showHideGone(studyDeckCardviewBinding.studyDone, false);
                    CommonUtils.showHideGone(studyDeckCardviewBinding.customStudyBtn, false);
                    CommonUtils.showHideGone(studyDeckCardviewBinding.resetStudyBtn, false);
                    CommonUtils.showHideGone(studyDeckCardviewBinding.studyInfoMaster, true);
                    CommonUtils.showHideGone(studyDeckCardviewBinding.buttonsLayout, true);
                    CommonUtils.showHideGone(studyDeckCardviewBinding.studyNowBtn, !deck.isLocked());
                }
            } else {
                // Tablet branch of the study card: a deck with no last study date shows "-".
                studyDeckCardviewBinding.lastUsed.setText(deck.getLastStudyDate() == null ? "-" : DateTimeUtils.displayMonthDateYearDateTimeFormat(deck.getLastStudyDate()));
                // Locked decks get neither the check-card nor the settings handler here; taps on
                // them reach only the row handler, which shows the upgrade alert.
                if (!deck.isLocked()) {
                    if (deck.isCustomStudyDeck()) {
                        // Settings are disabled and shown in gray for custom study decks, and
                        // enabled with the normal text color otherwise; both branches set both
                        // values so a reused holder gets no stale state.
                        studyDeckCardviewBinding.settingBtn.setEnabled(false);
                        studyDeckCardviewBinding.settingBtn.setTextColor(context.getResources()
                                .getColor(R.color.background_overlay_light_gray, null));
                    } else {
                        studyDeckCardviewBinding.settingBtn.setEnabled(true);
                        studyDeckCardviewBinding.settingBtn.setTextColor(context.getResources()
                                .getColor(R.color.flashcard_study_to_last_used_content_text, null));
                    }
                    studyDeckCardviewBinding.checkCardBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ParentActivity) context).logEvent("StudyDashboardListAdapter", "flashcard", "study_now", null);
                            studyDashboardViewModel.currentDeckInStudy = deck;
                            // Nothing due opens the study popup, where the user can choose custom
                            // study or reset; otherwise study starts directly. Example: counts 0,
                            // 3, 0 go to getStudyDeckFlashcard.
                            if (studyDashboardViewModel.currentDeckInStudy.getNewCount() == 0 &&
                                    studyDashboardViewModel.currentDeckInStudy.getLearningCount() == 0 &&
                                    studyDashboardViewModel.currentDeckInStudy.getReviewCount() == 0) {
                                showStudyDeckAsPopup(studyDashboardViewModel.currentDeckInStudy);
                            } else {
                                getStudyDeckFlashcard();
                            }
                        }
                    });
                    studyDeckCardviewBinding.settingBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            studyDashboardViewModel.currentDeckInStudy = deck;
                            studyDashboardViewModel.openDeckSettings();
                        }
                    });
                }
                // The row handler is attached only when the layout has rowMaster.
                if (studyDeckCardviewBinding.rowMaster != null)
                    studyDeckCardviewBinding.rowMaster.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (deck.isLocked()) {
                                showLockedPopup();
                            } else {
                                // Reduces to: not a user deck, or at least one flashcard, or a
                                // custom study deck; tapping a user deck with zero flashcards that
                                // is not custom study does nothing.
                                if (!isUserDeck || (isUserDeck && deck.getNoOfFlashcards().get() > 0) || (deck.isCustomStudyDeck())) {
                                    showStudyDeckAsPopup(deck);
                                }
                            }
                        }
                    });
            }
            // setting ellipsize button click event
            studyDeckCardviewBinding.ellipsizeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the row is bound, so
                    // it reflects any moves since binding.
                    setBottomSheetOptions(deck, getAdapterPosition());
                }
            });

            // deck checkbox click event
            studyDeckCardviewBinding.deckCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isChecked already holds the new state after the toggle, so checked adds the
                    // deck and unchecked removes it under this adapter's subscription.
                    if (((CheckBox) view).isChecked()) {
                        // add current deck to checked deck list in viewModel
                        studyDashboardViewModel.addCheckedDeck(subscriptionId, deck);
                    } else {
                        // remove current deck from checked deck list in viewModel
                        studyDashboardViewModel.removeUncheckedDeck(subscriptionId, deck);
                    }
                }
            });
        }

        /**
         * Fills the quizzes tablet card: name, the three counts, last-used date, settings enabled
         * state, lock state; then attaches its click handlers. A null deck leaves the row as it
         * was.
         */
        private void setupFlashcardQuizzesBinding(Deck deck) {
            if (deck == null) return;
            flashcardQuizzesStudyDeckCardviewBinding.headerTitle.setText(deck.getDeckName().get());
            flashcardQuizzesStudyDeckCardviewBinding.newCardData.setText(String.valueOf(deck.getNewCount()));
            flashcardQuizzesStudyDeckCardviewBinding.learningData.setText(String.valueOf(deck.getLearningCount()));
            flashcardQuizzesStudyDeckCardviewBinding.toReviewData.setText(String.valueOf(deck.getReviewCount()));
            flashcardQuizzesStudyDeckCardviewBinding.lastUsed.setText(deck.getLastStudyDate() == null ? "-" : DateTimeUtils.displayMonthDateYearDateTimeFormat(deck.getLastStudyDate()));
            // Same rule as the study card's tablet branch: settings are disabled and gray for
            // custom study decks.
            if (deck.isCustomStudyDeck()) {
                flashcardQuizzesStudyDeckCardviewBinding.settingBtn.setEnabled(false);
                flashcardQuizzesStudyDeckCardviewBinding.settingBtn.setTextColor(context.getResources()
                        .getColor(R.color.background_overlay_light_gray, null));
            } else {
                flashcardQuizzesStudyDeckCardviewBinding.settingBtn.setEnabled(true);
                flashcardQuizzesStudyDeckCardviewBinding.settingBtn.setTextColor(context.getResources()
                        .getColor(R.color.flashcard_study_to_last_used_content_text, null));
            }
            flashcardQuizzesStudyDeckCardviewBinding.setIsDeckLocked(deck.isLocked());
            // As in the study card, the locked button handler is attached only for locked decks.
            if (deck.isLocked()) flashcardQuizzesStudyDeckCardviewBinding.lockedBtn.setOnClickListener(view -> showLockedPopup());
            setupFlashcardQuizzesTabletItemClickListeners(deck);
        }

        /**
         * Handlers are attached here whether or not the deck is locked, unlike the study card's
         * tablet branch.
         */
        private void setupFlashcardQuizzesTabletItemClickListeners(Deck deck) {
            flashcardQuizzesStudyDeckCardviewBinding.checkCardBtn.setOnClickListener(view -> {
                ((ParentActivity) context).logEvent("StudyDashboardListAdapter", "flashcard", "study_now", null);
                studyDashboardViewModel.currentDeckInStudy = deck;
                if (studyDashboardViewModel.currentDeckInStudy.getNewCount() == 0 &&
                        studyDashboardViewModel.currentDeckInStudy.getLearningCount() == 0 &&
                        studyDashboardViewModel.currentDeckInStudy.getReviewCount() == 0) {
                    showStudyDeckAsPopup(studyDashboardViewModel.currentDeckInStudy);
                } else {
                    getStudyDeckFlashcard();
                }
            });
            // The row tap has no user-deck or flashcard-count check: a locked deck shows the
            // upgrade alert, any other deck opens the study popup.
            flashcardQuizzesStudyDeckCardviewBinding.rowMaster.setOnClickListener(view -> {
                if (deck.isLocked()) {
                    showLockedPopup();
                } else {
                    showStudyDeckAsPopup(deck);
                }
            });
            // Settings always target the tapped deck because currentDeckInStudy is set before
            // openDeckSettings runs.
            flashcardQuizzesStudyDeckCardviewBinding.settingBtn.setOnClickListener(view -> {
                studyDashboardViewModel.currentDeckInStudy = deck;
                studyDashboardViewModel.openDeckSettings();
            });
        }
    }

    /**
     * Precondition: currentDeckInStudy is set. A deck with a settings preset name fetches its
     * flashcards directly; without one, the deck's settings are loaded through getAllDeckSettings
     * instead.
     */
    private void getStudyDeckFlashcard() {
        if (studyDashboardViewModel.currentDeckInStudy.getSettingsPresetName() != null) {
            studyDashboardViewModel.getStudyDeckFlashCards();
        } else {
            studyDashboardViewModel.getAllDeckSettings(studyDashboardViewModel.currentDeckInStudy);
        }
    }

    /**
     * Shows the shared subscription upgrade alert, passing the deck string resource as its item
     * label.
     */
    private void showLockedPopup() {
        // show alert
        CommonViewUtils.showSubscriptionUpgradeAlert((AppCompatActivity) context, context.getString(R.string.deck_small_case));
    }

    private void showCustomStudyPopup(Deck deck) {
        // Nothing opens when a custom dialog is already showing, so fast repeated taps do not
        // stack dialogs.
        if (!CommonUtils.isCustomDialogAlreadyShowing(((AppCompatActivity) context).getSupportFragmentManager())) {
            CustomDialogFragment customCommonDialogFragment = new CustomDialogFragment();
            // The dialog's target is the fragment tagged "StudyDashboardFragment" with the
            // CUSTOM_STUDY request code, so that fragment receives the dialog's result.
            customCommonDialogFragment.setTargetFragment(((AppCompatActivity) context).getSupportFragmentManager().findFragmentByTag("StudyDashboardFragment"), StudyDashboardFragment.CUSTOM_STUDY);
            customCommonDialogFragment.setDialogKey(CustomDialogFragment.CUSTOM_STUDY);
            // Both standard buttons are hidden, so the dialog relies on its own content to act and
            // close.
            customCommonDialogFragment.setDisplayPositiveButton(false);
            customCommonDialogFragment.setDisplayNegativeButton(false);
            // The dialog gets the deck id, its subscription id and the quizzes-mode flag as
            // arguments.
            Bundle customStudyDialogBundle = new Bundle();
            customStudyDialogBundle.putInt("DECK_ID", deck.getDeckId().get());
            customStudyDialogBundle.putInt("SUBSCRIPTION_ID", deck.getSubscriptionId());
            customStudyDialogBundle.putBoolean("isFlashcardQuizzesFromLeftNav", isFlashcardQuizzes);
            customCommonDialogFragment.setArguments(customStudyDialogBundle);
            customCommonDialogFragment.show((AppCompatActivity) context);
        }
    }

    /**
     * Opens the study deck popup for one deck unless a custom dialog is already showing, and
     * routes the popup's buttons by their view tags.
     */
    private void showStudyDeckAsPopup(Deck deck) {
        if (!CommonUtils.isCustomDialogAlreadyShowing(((AppCompatActivity) context).getSupportFragmentManager())) {
            // Set before the popup is built because the Bundle and most click cases read
            // currentDeckInStudy.
            studyDashboardViewModel.currentDeckInStudy = deck;
            CustomPopupWindowFragment customPopupWindowFragment = new CustomPopupWindowFragment();
            customPopupWindowFragment.setDialogKey(CustomPopupWindowFragment.STUDY_DECK);
            customPopupWindowFragment.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // view.getTag() must be set on every button that uses this listener, since
                    // toString is called on it; a tag that matches no case does nothing.
                    switch (view.getTag().toString()) {
                        case "CUSTOM_STUDY":
                            showCustomStudyPopup(studyDashboardViewModel.currentDeckInStudy);
                            customPopupWindowFragment.dismiss();
                            break;
                        case "RESET_STUDY":
                            // This case resets the deck passed to this method; the other cases
                            // read currentDeckInStudy, which is the same deck when the popup
                            // opens.
                            studyDashboardViewModel.onResetStudyDeckClick.setValue(deck);
                            customPopupWindowFragment.dismiss();
                            break;
                        case "STUDY_NOW":
                            if (context != null)
                                ((ParentActivity) context).logEvent("StudyDashboardListAdapter", "flashcard", "study_now", null);
                            getStudyDeckFlashcard();
                            customPopupWindowFragment.dismiss();
                            break;
                        // The empty and rebuild cases leave the popup open, unlike the other
                        // three.
                        case "EMPTY_DECK":
                            if (context != null && studyDashboardViewModel.currentDeckInStudy != null) {
                                ((ParentActivity) context).logEvent("StudyDashboardListAdapter", "flashcard", "empty_deck", null);
                                studyDashboardViewModel.emptyCustomStudySession(studyDashboardViewModel.currentDeckInStudy.getDeckId().get(), studyDashboardViewModel.currentDeckInStudy.getSubscriptionId());
                            }
                            break;
                        case "REBUILD":
                            // Rebuild needs the current deck and its custom study settings; the
                            // request mirrors the rebuild button in the study card.
                            if (context != null && studyDashboardViewModel.currentDeckInStudy != null && studyDashboardViewModel.currentDeckInStudy.getCustomStudySettings() != null) {
                                ((ParentActivity) context).logEvent("StudyDashboardListAdapter", "flashcard", "rebuild_deck", null);
                                studyDashboardViewModel.isRebuildingDeck = true;
                                studyDashboardViewModel.createOrRebuildCustomStudySession(studyDashboardViewModel.currentDeckInStudy.getSubscriptionId(), studyDashboardViewModel.currentDeckInStudy.getParentDeckId(), studyDashboardViewModel.currentDeckInStudy.getCustomStudySettings().getReviewAheadDays(), false, true);
                            }
                            break;
                    }
                }
            });
            Bundle studyDeckAsPopupBundle = new Bundle();
            // The deck is passed as a Parcelable together with the quizzes-mode flag.
            studyDeckAsPopupBundle.putParcelable("DECK", studyDashboardViewModel.currentDeckInStudy);
            studyDeckAsPopupBundle.putBoolean("isFlashcardQuizzesFromLeftNav", isFlashcardQuizzes);
            customPopupWindowFragment.setArguments(studyDeckAsPopupBundle);
            customPopupWindowFragment.show((AppCompatActivity) context);
            // Observes with the popup fragment as lifecycle owner, so the observer is removed when
            // the popup is destroyed; each event sends the current deck into the popup's
            // updateDeckEvent if that exists.
            studyDashboardViewModel.updateDeckForCustomPopupOnTablet.observe(customPopupWindowFragment, new Observer<Void>() {
                @Override
                public void onChanged(Void unused) {
                    if (customPopupWindowFragment.updateDeckEvent != null)
                        customPopupWindowFragment.updateDeckEvent.setValue(studyDashboardViewModel.currentDeckInStudy);
                }
            });
        }
    }


    /**
     * Builds the deck operations bottom sheet for one deck and row position; each call creates a
     * new dialog and stores it in flashcardOptionsBottomSheetDialog before showing it.
     */
    private void setBottomSheetOptions(final Deck deck, int adapterPosition) {
        // Emits false on the view model's dismissSnackBarAndStopThreadEvent before the sheet is
        // shown.
        deckWithFlashcardsViewModel.dismissSnackBarAndStopThreadEvent.setValue(false);
        DeckOperationsBinding deckBottomViewBinding = DeckOperationsBinding.inflate(LayoutInflater.from(context));
        flashcardOptionsBottomSheetDialog = new BottomSheetDialog(context);
        flashcardOptionsBottomSheetDialog.setContentView(deckBottomViewBinding.getRoot());
        //Set to full screen height
        flashcardOptionsBottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                FrameLayout bottomSheetFrameLayout = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetFrameLayout);

                // Set the peek height to the screen height and expand the sheet
                bottomSheetBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        deckBottomViewBinding.setDeck(deck);
        deckBottomViewBinding.setDecksBySubscriptionsList(deckWithFlashcardsViewModel.decksBySubscriptionsList);
        // Stays 0 when no entry matches the adapter's subscriptionId. Example: entries for
        // subscriptions 5 and 9 with this adapter on 9 and four decks in its UI list give 4.
        int deckCountOfCurrentSubscription = 0;
        for (DecksBySubscription decksBySubscription : deckWithFlashcardsViewModel.decksBySubscriptionsList) {
            if (decksBySubscription.getSubscriptionId() == subscriptionId) {
                deckCountOfCurrentSubscription = decksBySubscription.getDeckListUI().size();
                break;
            }
        }
        deckBottomViewBinding.setDeckCountOfCurrentSubscription(deckCountOfCurrentSubscription);
        // handle edit flashcard click
        deckBottomViewBinding.editFlashcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // postValue delivers the deck to updateDeckEvent observers later on the main
                // thread; the sheet closes right away.
                studyDashboardViewModel.updateDeckEvent.postValue(deck);
                flashcardOptionsBottomSheetDialog.dismiss();
            }
        });
        // handle delete deck click
        deckBottomViewBinding.deleteDecks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete, merge and move all run the same step; the sheet's layout and later view
                // model steps tell the operations apart.
                moveMergeFlashcard(deck, adapterPosition);
            }
        });
        // handle merge flashcard click
        deckBottomViewBinding.mergeFlashcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMergeFlashcard(deck, adapterPosition);
            }
        });
        // handle moveTo click
        deckBottomViewBinding.moveToFlashcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMergeFlashcard(deck, adapterPosition);
            }
        });
        flashcardOptionsBottomSheetDialog.show();
    }

    /**
     * @param deck            selected deck to be moved, merged or deleted
     * @param adapterPosition position of the item to refresh
     */
    private void moveMergeFlashcard(Deck deck, int adapterPosition) {
        // add current deck to checked deck list in viewModel
        studyDashboardViewModel.addCheckedDeck(subscriptionId, deck);
        // Redrawing rebinds the row, which reads isDeckChecked again so the checkbox shows the
        // deck as checked.
        notifyItemChanged(adapterPosition);
        // Dismisses the sheet most recently stored in the field, which is the one that started
        // this call.
        flashcardOptionsBottomSheetDialog.dismiss();
    }
}
