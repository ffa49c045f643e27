/*
 * Shows one flashcard deck's study settings as rows, lets the user change a value in an inline
 * number editor or order list, manage named presets in a draggable list, and then apply or discard
 * the changes. Everything that must survive rotation is kept in an activity-scoped
 * DeckSettingsViewModel: the deck copy, the settings being edited, and the ObservableBoolean flags
 * that say which pane is open (preset list, preset management, edit mode, order edit mode). Server
 * results come back as LiveData events handled in setLiveData, which redraw rows or close the
 * screen. Back presses and toolbar taps unwind or advance those flags. Phones use the activity's
 * toolbar, while tablets use header views inside this fragment's own layout.
 */
package com.garritec.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garritec.R;
import com.garritec.bean.DeckAllSettings;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.FragmentDeckSettingsBinding;
import com.garritec.databinding.OrderSublistItemBinding;
import com.garritec.listeners.GoBackInterface;
import com.garritec.listeners.ItemMoveHelper;
import com.garritec.recycleradapters.PresetRecyclerAdapter;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.DateTimeUtils;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.DeckSettingsViewModel;

import java.util.List;

/**
 * Implements GoBackInterface so that the hosting ParentActivity can send its back press to
 * backButtonPressed while this fragment is resumed.
 */
public class DeckSettingsFragment extends Fragment implements GoBackInterface {
    /**
     * Passed to ParentActivity.setCurrentFragment so the activity can tell which screen is
     * showing.
     */
    public static String TAG = "DeckSettingsFragment";
    private FragmentDeckSettingsBinding binding;
    /**
     * Only assigned on phones in displayToolbar. setToolbar's phone branch and setRightToolbarText
     * read it, so displayToolbar must run before either of them on a phone.
     */
    private Toolbar toolbar;
    private DeckSettingsViewModel viewModel;
    /**
     * A new adapter is built each time the preset list opens (setRecyclerView). The observers and
     * the Manage/Done/back handlers call notifyDataSetChanged on whichever instance was built
     * last.
     */
    private PresetRecyclerAdapter presetRecyclerAdapter;
    /**
     * Supplies the ApiService handed to the view model in onActivityCreated.
     */
    private QbankApplication qbankApplication;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentDeckSettingsBinding.inflate(inflater, container, false);
        if (getActivity() != null) {
            // The cast assumes the host activity is a ParentActivity. The same assumption is made
            // by every other ParentActivity cast in this class.
            qbankApplication = CommonUtils.getApplicationContext(getActivity());
            ((ParentActivity) getActivity()).setCurrentFragment(TAG);
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            // Scoped to the activity, not the fragment, so the same view model instance and its
            // flags survive a configuration change. That retained state is what the restore branch
            // below rebuilds from.
            viewModel = ViewModelProviders.of(getActivity()).get(DeckSettingsViewModel.class);
            // init runs on every creation, including after rotation, so the view model is always
            // given the current ApiService.
            viewModel.init(qbankApplication.getApiService());
            viewModel.isTablet = CommonUtils.isTablet(getActivity());
            binding.setDeckSettingsViewModel(viewModel);
            // A null bundle means a fresh open: the arguments are read and settings are requested
            // from the server. A non-null bundle means re-creation: the screen is redrawn from the
            // retained view model, and any open pane is restored by handleOrientationChange.
            if (savedInstanceState == null) {
                getBundleData();
                if (!CommonUtils.isNetworkAvailable(getContext())) {
                    // With no network the observers are registered first, then the error is raised
                    // and the method returns without loading settings.
                    setLiveData();
                    viewModel.setNoNetworkException();
                    return;
                } else {
                    // The request is made before setLiveData registers the observers. The fragment
                    // sees its outcome only through those observers once they are attached below.
                    viewModel.getAllDeckSettings();
                }
            } else {
                displayToolbar();
                setViews();
                handleOrientationChange();
            }
            // Observers are bound to getViewLifecycleOwner, so they are dropped when the view is
            // destroyed and registered again on the next onActivityCreated. This prevents stale
            // observers from touching an old binding.
            setLiveData();
        }
    }

    private void getBundleData() {
        // Does nothing unless a deck parcelable was passed. In that case deck, localDeck,
        // deckSettings and deckTypeId keep whatever the activity-scoped view model already held.
        if (getArguments() != null && getArguments().getParcelable(QbankConstants.DECK_SETTINGS) != null) {
            viewModel.deck = getArguments().getParcelable(QbankConstants.DECK_SETTINGS);
            if (viewModel.deck != null) {
                // The rest of the fragment reads and writes localDeck, not deck.
                viewModel.localDeck = viewModel.deck.clone();
                // deckSettings is taken from the deck only when it already names a preset. When
                // there is no preset name, the displayViewEvent observer later fills it from the
                // preset named Default.
                if (viewModel.localDeck.getSettingsPresetName() != null) {
                    viewModel.deckSettings = viewModel.localDeck.getSettings();
                }
            }
            // deckTypeId is changed only when the flag key is present. True selects the user-deck
            // type, which is the only case where setViews shows the Order row.
            if (getArguments().containsKey(QbankConstants.IS_USER_DECK_SELECTED)) {
                if (getArguments().getBoolean(QbankConstants.IS_USER_DECK_SELECTED)) {
                    viewModel.deckTypeId = QbankEnums.DeckTypes.User_Decks.getDeckTypeId();
                } else {
                    viewModel.deckTypeId = QbankEnums.DeckTypes.Canned_Decks.getDeckTypeId();
                }
            }
        }
    }

    private void setLiveData() {
        // Runs when the settings list is ready. If the local deck has no preset, the list is
        // scanned for a preset whose name equals Default, ignoring case. The first match supplies
        // settings, name, default flag and study settings id to both deckSettings and localDeck.
        // If nothing matches, deckSettings stays unchanged, and setViews draws nothing while it is
        // null.
        viewModel.displayViewEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (viewModel.localDeck.getSettingsPresetName() == null) {
                    for (DeckAllSettings deckAllSettings : viewModel.deckAllSettingsList) {
                        if (deckAllSettings.getPresetName().equalsIgnoreCase("Default")) {
                            viewModel.deckSettings = deckAllSettings.getSettings();
                            viewModel.localDeck.setSettings(deckAllSettings.getSettings());
                            viewModel.localDeck.setSettingsPresetName(deckAllSettings.getPresetName());
                            viewModel.localDeck.setDefault(deckAllSettings.isDefault());
                            viewModel.localDeck.setStudySettingsId(deckAllSettings.getStudySettingsId());
                            break;
                        }
                    }
                }
                displayToolbar();
                setViews();
            }
        });
        // The String is the description of the field the view model just stored. updateViews with
        // isError false redraws only that row. The edit pane is then closed and the toolbar goes
        // back to the default title with Apply, whose enabled state follows isDeckSettingsUpdated.
        viewModel.updateViewEvent.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateViews(s, false);
                viewModel.isDeckSettingsEditModeOpened.set(false);
                setToolbar(QbankEnums.DeckSettings.DEFAULT.getDeckSettingsDescription(), getResources().getString(R.string.apply));
            }
        });
        // Skips the dialog if a custom dialog is already on screen, so repeated errors do not
        // stack dialogs. Non-technical errors show their own title and message with a single OK
        // button. Technical errors use the dialog's generic technical-error form.
        viewModel.exception.observe(getViewLifecycleOwner(), new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException exception) {
                if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
                    if (exception != null) {
                        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                        if (!exception.isTechnicalError()) {
                            if (exception.getTitle() != null)
                                customDialogFragment.setTitle(exception.getTitle());
                            if (exception.getMessage() != null)
                                customDialogFragment.setMessage(exception.getMessage());
                            customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                            customDialogFragment.setDisplayNegativeButton(false);
                        } else {
                            customDialogFragment.setShowTechnicalErrorDialog(true);
                        }
                        customDialogFragment.show(getActivity());
                    }
                }
            }
        });
        // After a preset is added, the name editor is closed. The preset list is rebuilt with a
        // new adapter over the view model's list, and the rows are redrawn in case the new preset
        // changed deckSettings.
        viewModel.addNewPresetEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                viewModel.isDeckSettingsEditModeOpened.set(false);
                navigateToPresetOptions(viewModel.deckAllSettingsList);
                setViews();
            }
        });
        // The Boolean says whether the settings rows must be redrawn as well as the preset list.
        // For example, false only refreshes the list.
        viewModel.updatePresetList.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSetViewRequired) {
                presetRecyclerAdapter.notifyDataSetChanged();
                if (isSetViewRequired) setViews();
            }
        });
        // Opens the name editor pre-filled with the name of the preset whose id is
        // viewModel.studySettingId. This is the rename path.
        viewModel.displayEditPresetView.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                navigateToPresetEditDeckSettingsScreen(viewModel.getSelectedPreset(viewModel.studySettingId).getPresetName(), getResources().getString(R.string.update_preset_name));
            }
        });
        // After a rename, the list is refreshed and the editor closed. The toolbar keeps Done
        // because the screen stays in preset management mode.
        viewModel.updatePresetNameEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                presetRecyclerAdapter.notifyDataSetChanged();
                viewModel.isDeckSettingsEditModeOpened.set(false);
                setToolbar(QbankEnums.DeckSettings.PRESET.getDeckSettingsDescription(), getResources().getString(R.string.done));
            }
        });
        // Acts only when the save was started from the close dialog's YES button. The flag is
        // cleared before closing, so a later plain Apply does not also close the screen.
        viewModel.updateDeckSettingsEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (viewModel.isDeckSettingClosingDialogOpened) {
                    viewModel.isDeckSettingClosingDialogOpened = false;
                    closeDeckSettings();
                }
            }
        });
    }

    private void displayToolbar() {
        // Hides the tab bar for as long as this screen owns the toolbar.
        CommonUtils.setTabVisibility(getActivity(), View.GONE);
        if (viewModel.isTablet) {
            setTabletHeaders();
        } else {
            toolbar = getActivity().findViewById(R.id.toolbar);
        }
        setToolbar(QbankEnums.DeckSettings.DEFAULT.getDeckSettingsDescription(), getResources().getString(R.string.apply));
    }

    /**
     * Method will set views on deck settings screen.
     */
    private void setViews() {
        // Nothing is drawn while deckSettings is null, for example before the settings list has
        // loaded. Each row setter replaces its click listener, so calling setViews again does not
        // stack handlers.
        if (!CommonUtils.isNull(viewModel.deckSettings)) {
            setPreset();
            setLastUsed();
            setNewMaximumCards();
            if (viewModel.deckTypeId == QbankEnums.DeckTypes.User_Decks.getDeckTypeId())
                setOrder();
            setGoodInterval();
            setEasyInterval();
            setReviewMaximumCards();
            setEasyBonus();
            setIntervalModifier();
            setIgnoreAnswerTime();
            setShowAnswerTimer();
            setReset();
        }
    }

    /**
     * Method used to set the toolbar as per the flows.
     *
     * @param toolbarTitle     Text for setting title on different flow.
     * @param rightToolbarText Text for setting right side of toolbar .
     */
    private void setToolbar(String toolbarTitle, String rightToolbarText) {
        // On tablets, Apply is disabled and dimmed to alpha 0.4 until isDeckSettingsUpdated is
        // set. Any other text, including the empty string passed by edit panes, is shown and
        // enabled.
        if (viewModel.isTablet) {
            binding.headerTextView.setText(toolbarTitle);
            binding.applyTextView.setVisibility(View.VISIBLE);
            binding.applyTextView.setText(rightToolbarText);
            if (rightToolbarText.equals("Apply") && !viewModel.isDeckSettingsUpdated) {
                binding.applyTextView.setEnabled(false);
                binding.applyTextView.setAlpha(0.4f);
            } else {
                // Re-enables only a view that is currently disabled, which puts back full alpha
                // after an earlier dimmed Apply.
                if (!binding.applyTextView.isEnabled()) {
                    binding.applyTextView.setEnabled(true);
                    binding.applyTextView.setAlpha(1.0f);
                }
            }
        } else {
            // On phones an empty right-hand text makes setRightToolbarText do nothing. The right
            // view then keeps whatever state hideAllToolbarOptions left it in.
            CommonUtils.hideAllToolbarOptions(getActivity());
            toolbar.setTitle(toolbarTitle);
            setRightToolbarText(rightToolbarText);
        }
    }

    private void setRightToolbarText(String toolbarText) {
        if (!CommonUtils.isNullOrEmpty(toolbarText)) {
            TextView rightToolbarTextView = toolbar.findViewById(R.id.signinTextView);
            rightToolbarTextView.setText(toolbarText);
            // The label is stored as the tag so the click handler can dispatch on it through
            // toolbarTextClicked. Manage, Done and Apply each take a different branch there.
            rightToolbarTextView.setTag(toolbarText);
            rightToolbarTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toolbarTextClicked(v.getTag().toString());
                }
            });
            CommonUtils.showHideGone(rightToolbarTextView, true);
            // Same rule as the tablet branch, but with alpha 0.6 for the disabled look.
            if (toolbarText.equals("Apply") && !viewModel.isDeckSettingsUpdated) {
                rightToolbarTextView.setEnabled(false);
                rightToolbarTextView.setAlpha(0.6f);
            } else {
                if (!rightToolbarTextView.isEnabled()) {
                    rightToolbarTextView.setEnabled(true);
                    rightToolbarTextView.setAlpha(1.0f);
                }
            }
        }
    }

    /**
     * Method call on preset row.
     */
    private void setPreset() {
        binding.preset.setSettingRowTitle(QbankEnums.DeckSettings.PRESET.getDeckSettingsDescription());
        // Shows the local deck's preset name, which the displayViewEvent observer may have set to
        // Default.
        binding.preset.setSettingRowValue(viewModel.localDeck.getSettingsPresetName());
        binding.preset.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears edit mode before opening the list, so the list shows without a name
                // editor.
                viewModel.isDeckSettingsEditModeOpened.set(false);
                navigateToPresetOptions(viewModel.deckAllSettingsList);
            }
        });
    }

    /**
     * Method call on last used row.
     */
    private void setLastUsed() {
        binding.lastUsed.setSettingRowTitle(getResources().getString(R.string.last_used));
        // Read-only row: no click listener is set, and the arrow and divider are hidden. A deck
        // with no study date shows a dash.
        if (viewModel.localDeck.getLastStudyDate() != null) {
            binding.lastUsed.setSettingRowValue(DateTimeUtils.displayMonthDateYearDateTimeFormat(viewModel.localDeck.getLastStudyDate()));
        } else {
            binding.lastUsed.setSettingRowValue("-");
        }
        binding.lastUsed.arrowMark.setVisibility(View.GONE);
        binding.lastUsed.dividerLine.setVisibility(View.GONE);
    }

    /**
     * Method call on maximum cards a day row.
     */
    private void setNewMaximumCards() {
        binding.maximumCards.setSettingRowTitle(getResources().getString(R.string.maximum_cards_a_day));
        // Shows the new-card daily limit as a bare number. The unit appears only inside the
        // editor.
        binding.maximumCards.setSettingRowValue(String.valueOf(viewModel.deckSettings.getNewCard().getMaxCardsPerDay()));
        binding.maximumCards.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentDeckSettings records which field the shared number editor is editing.
                // backButtonPressed later uses its description to validate and store the typed
                // value.
                viewModel.currentDeckSettings = QbankEnums.DeckSettings.MAX_CARDS_DAY_NEW;
                // The unit label is worked out from the value at the moment the row is tapped. It
                // is kept in the view model so handleOrientationChange can put it back after
                // rotation.
                viewModel.deckSettingsTypeText = viewModel.displayDayOrDays(viewModel.deckSettings.getNewCard().getMaxCardsPerDay(), "card");
                navigateToEditDeckSettingsScreen(viewModel.deckSettings.getNewCard().getMaxCardsPerDay(), viewModel.deckSettingsTypeText, QbankEnums.DeckSettings.MAX_CARDS_DAY_NEW.getDeckSettingsDescription());
            }
        });
    }

    /**
     * Method call on order used row.
     */
    private void setOrder() {
        binding.order.setSettingRowTitle(getResources().getString(R.string.order));
        // Shows the description matching the stored order id. Tapping opens the two-choice order
        // list rather than the number editor.
        binding.order.setSettingRowValue(QbankEnums.DeckSettingsOrderType.getOrderTypeDescription(viewModel.deckSettings.getNewCard().getOrder()));
        binding.order.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.currentDeckSettings = QbankEnums.DeckSettings.ORDER;
                setOrderSubList(viewModel.deckSettings.getNewCard().getOrder(), QbankEnums.DeckSettings.ORDER.getDeckSettingsDescription());
            }
        });
    }

    /**
     * Method call on good interval used row.
     */
    private void setGoodInterval() {
        binding.goodInterval.setSettingRowTitle(getResources().getString(R.string.good_interval));
        // Value, a space, then the unit from displayDayOrDays for that same value, so the unit can
        // change with the number.
        binding.goodInterval.setSettingRowValue(viewModel.deckSettings.getNewCard().getGraduatingInterval() + " " + viewModel.displayDayOrDays(viewModel.deckSettings.getNewCard().getGraduatingInterval(), "day"));
        binding.goodInterval.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.currentDeckSettings = QbankEnums.DeckSettings.GOOD_INTERVAL;
                viewModel.deckSettingsTypeText = viewModel.displayDayOrDays(viewModel.deckSettings.getNewCard().getGraduatingInterval(), "day");
                navigateToEditDeckSettingsScreen(viewModel.deckSettings.getNewCard().getGraduatingInterval(), viewModel.deckSettingsTypeText, QbankEnums.DeckSettings.GOOD_INTERVAL.getDeckSettingsDescription());
            }
        });
    }

    /**
     * Method call on easy interval row.
     */
    private void setEasyInterval() {
        binding.easyInterval.setSettingRowTitle(getResources().getString(R.string.easy_interval));
        // Built the same way as the good interval row, but from the new-card easy interval.
        binding.easyInterval.setSettingRowValue(viewModel.deckSettings.getNewCard().getEasyInterval() + " " + viewModel.displayDayOrDays(viewModel.deckSettings.getNewCard().getEasyInterval(), "day"));
        binding.easyInterval.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.currentDeckSettings = QbankEnums.DeckSettings.EASY_INTERVAL;
                viewModel.deckSettingsTypeText = viewModel.displayDayOrDays(viewModel.deckSettings.getNewCard().getEasyInterval(), "day");
                navigateToEditDeckSettingsScreen(viewModel.deckSettings.getNewCard().getEasyInterval(), viewModel.deckSettingsTypeText, QbankEnums.DeckSettings.EASY_INTERVAL.getDeckSettingsDescription());
            }
        });
        binding.easyInterval.dividerLine.setVisibility(View.GONE);
    }

    /**
     * Method call on maximum cards a day review row.
     */
    private void setReviewMaximumCards() {
        binding.maximumCardsReview.setSettingRowTitle(getResources().getString(R.string.maximum_cards_a_day));
        binding.maximumCardsReview.setSettingRowValue(String.valueOf(viewModel.deckSettings.getReviewCard().getMaxCardsPerDay()));
        binding.maximumCardsReview.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.currentDeckSettings = QbankEnums.DeckSettings.MAX_CARDS_A_DAY_REVIEW;
                // The unit text is derived from "card" since this row counts cards.
                viewModel.deckSettingsTypeText = viewModel.displayDayOrDays(viewModel.deckSettings.getReviewCard().getMaxCardsPerDay(), "card");
                navigateToEditDeckSettingsScreen(viewModel.deckSettings.getReviewCard().getMaxCardsPerDay(), viewModel.deckSettingsTypeText, QbankEnums.DeckSettings.MAX_CARDS_A_DAY_REVIEW.getDeckSettingsDescription());
            }
        });
    }

    /**
     * Method call on easy bonus row.
     */
    private void setEasyBonus() {
        binding.easyBonus.setSettingRowTitle(getResources().getString(R.string.easy_bonus));
        // Percent rows append a plain percent sign. For example, an easy bonus of 130 shows as
        // 130%.
        binding.easyBonus.setSettingRowValue(viewModel.deckSettings.getReviewCard().getEasyBonus() + "%");
        binding.easyBonus.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.currentDeckSettings = QbankEnums.DeckSettings.EASY_BONUS;
                // Percent fields use a fixed % label instead of displayDayOrDays.
                viewModel.deckSettingsTypeText = "%";
                navigateToEditDeckSettingsScreen(viewModel.deckSettings.getReviewCard().getEasyBonus(), viewModel.deckSettingsTypeText, QbankEnums.DeckSettings.EASY_BONUS.getDeckSettingsDescription());
            }
        });
    }

    /**
     * Method call on interval modifier row.
     */
    private void setIntervalModifier() {
        binding.intervalModifier.setSettingRowTitle(getResources().getString(R.string.interval_modifier));
        binding.intervalModifier.setSettingRowValue(viewModel.deckSettings.getReviewCard().getIntervalModifier() + "%");
        binding.intervalModifier.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.currentDeckSettings = QbankEnums.DeckSettings.INTERVAL_MODIFIER;
                viewModel.deckSettingsTypeText = "%";
                navigateToEditDeckSettingsScreen(viewModel.deckSettings.getReviewCard().getIntervalModifier(), viewModel.deckSettingsTypeText, QbankEnums.DeckSettings.INTERVAL_MODIFIER.getDeckSettingsDescription());
            }
        });
        binding.intervalModifier.dividerLine.setVisibility(View.GONE);
    }

    /**
     * Method call on ignore answer time greater than row.
     */
    private void setIgnoreAnswerTime() {
        binding.ignoreAnswerGeneral.setSettingRowTitle(getResources().getString(R.string.ignore_answer_times_longer_than_sec));
        // The row shows only the number of seconds. The second or seconds label appears in the
        // editor, taken from displayDayOrDays with "second".
        binding.ignoreAnswerGeneral.setSettingRowValue(String.valueOf(viewModel.deckSettings.getGeneral().getIgnoreAnswerTimes()));
        binding.ignoreAnswerGeneral.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.currentDeckSettings = QbankEnums.DeckSettings.IGNORE_ANSWER_TIME;
                viewModel.deckSettingsTypeText = viewModel.displayDayOrDays(viewModel.deckSettings.getGeneral().getIgnoreAnswerTimes(), "second");
                navigateToEditDeckSettingsScreen(viewModel.deckSettings.getGeneral().getIgnoreAnswerTimes(), viewModel.deckSettingsTypeText, QbankEnums.DeckSettings.IGNORE_ANSWER_TIME.getDeckSettingsDescription());
            }
        });
    }

    /**
     * Method call on show answer time used row.
     */
    private void setShowAnswerTimer() {
        binding.showAnswerTimeGeneral.setSettingRowTitle(getResources().getString(R.string.show_answer_timer));
        binding.showAnswerTimeGeneral.timerSwitchButton.setVisibility(View.VISIBLE);
        binding.showAnswerTimeGeneral.arrowMark.setVisibility(View.GONE);
        binding.showAnswerTimeGeneral.settingValue.setVisibility(View.GONE);
        // The switch writes straight into deckSettings, unlike the numeric rows, which go through
        // the editor and backButtonPressed.
        binding.showAnswerTimeGeneral.setSwitchChecked(viewModel.deckSettings.getGeneral().getShowTimer());
        binding.showAnswerTimeGeneral.timerSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a real change, as judged by isShowAnswerTimeUpdated, marks the settings as
                // updated. The toolbar is then redrawn so Apply becomes enabled.
                if (viewModel.isShowAnswerTimeUpdated(isChecked)) {
                    viewModel.isDeckSettingsUpdated = true;
                    viewModel.deckSettings.getGeneral().setShowTimer(isChecked);
                    setToolbar(QbankEnums.DeckSettings.DEFAULT.getDeckSettingsDescription(), getResources().getString(R.string.apply));
                }
            }
        });
        binding.showAnswerTimeGeneral.dividerLine.setVisibility(View.GONE);
    }

    /**
     * Method call on reset row.
     */
    private void setReset() {
        binding.reset.setSettingRowTitle(getResources().getString(R.string.reset_filter));
        // Shown in red to set it apart from the editable rows.
        binding.reset.settingTitle.setTextColor(getResources().getColor(R.color.text_red));
        binding.reset.arrowMark.setVisibility(View.GONE);
        binding.reset.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the reset is not sent, and the problem is reported through
                // setNoNetworkException instead.
                if (!CommonUtils.isNetworkAvailable(getContext()))
                    viewModel.setNoNetworkException();
                else
                    viewModel.resetDeckSettings();
            }
        });
        binding.reset.dividerLine.setVisibility(View.GONE);
    }

    private void setOrderSubList(int order, String toolbarText) {
        // Turns on order edit mode. backButtonPressed and handleOrientationChange both check this
        // flag.
        viewModel.isDeckSettingsOrderEditModeOpened.set(true);
        CommonUtils.hideAllToolbarOptions(getActivity());
        // An empty right-hand text gives the order list no action button. Leaving it is done with
        // back.
        setToolbar(toolbarText, "");
        // The list is rebuilt from scratch on every open, including after rotation, so the two
        // choices are never added twice.
        binding.orderListLayout.removeAllViews();
        // Exactly the choice whose id equals the current order gets a visible check mark. If order
        // matches neither id, no check mark is shown.
        binding.orderListLayout.addView(getOrderSublistItemView(QbankEnums.DeckSettingsOrderType.ORDER_ADDED.getOrderTypeId(), QbankEnums.DeckSettingsOrderType.ORDER_ADDED.getOrderTypeDescription(), (order == QbankEnums.DeckSettingsOrderType.ORDER_ADDED.getOrderTypeId())).getRoot());
        binding.orderListLayout.addView(getOrderSublistItemView(QbankEnums.DeckSettingsOrderType.RANDOM_ORDER.getOrderTypeId(), QbankEnums.DeckSettingsOrderType.RANDOM_ORDER.getOrderTypeDescription(), (order == QbankEnums.DeckSettingsOrderType.RANDOM_ORDER.getOrderTypeId())).getRoot());
    }

    /**
     * Method for getting a layout for order sublist items.
     *
     * @param orderValue      type Integer.
     * @param orderTypeString type String.
     * @param isCheckRequired type Boolean.
     * @return OrderSublistItemBinding.
     */
    private OrderSublistItemBinding getOrderSublistItemView(int orderValue, String orderTypeString, boolean isCheckRequired) {
        // Each row is a freshly inflated binding. The order id is kept in the root's tag, which
        // both the click handler and setCheckedMark read.
        OrderSublistItemBinding view = OrderSublistItemBinding.inflate(getLayoutInflater());
        view.orderItem.setText(orderTypeString);
        if (!isCheckRequired)
            view.checkIcon.setVisibility(View.GONE);
        view.getRoot().setTag(orderValue);
        view.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the choice that is already stored does nothing. Otherwise the check
                // mark moves, the new id is stored, and the Order row text is redrawn. The Apply
                // button is refreshed later, when back leaves the list.
                if (viewModel.isOrderUpdated((int) v.getTag())) {
                    viewModel.isDeckSettingsUpdated = true;
                    setCheckedMark((int) v.getTag());
                    viewModel.deckSettings.getNewCard().setOrder((int) v.getTag());
                    setOrder();
                }
            }
        });
        return view;
    }

    private void navigateToEditDeckSettingsScreen(int deckSettingsValue, String deckSettingsTypeText, String description) {
        // Opens the single shared number editor used by every numeric row. An empty right-hand
        // text means the value is committed by backButtonPressed, not by a toolbar button.
        viewModel.isDeckSettingsEditModeOpened.set(true);
        CommonUtils.hideAllToolbarOptions(getActivity());
        setToolbar(description, "");
        binding.addEditDeckSettings.setDeckSettingsViewModel(viewModel);
        binding.addEditDeckSettings.getRoot().setTag(description);
        // The cursor is placed after the last digit. For example, a value of 20 becomes the text
        // "20" with the selection at 2.
        binding.addEditDeckSettings.editText.setText(String.valueOf(deckSettingsValue));
        binding.addEditDeckSettings.deckSettingsField.setText(deckSettingsTypeText);
        binding.addEditDeckSettings.editText.requestFocus();
        if (binding.addEditDeckSettings.editText.getText() != null)
            binding.addEditDeckSettings.editText.setSelection(binding.addEditDeckSettings.editText.getText().length());
    }

    private void navigateToPresetOptions(List<DeckAllSettings> deckAllSettingsList) {
        // Sets isPresetOpened, the outermost state that backButtonPressed checks first.
        viewModel.isPresetOpened.set(true);
        // The toolbar shows Preset with Manage. Tapping Manage switches the list into management
        // mode in toolbarTextClicked.
        setToolbar(QbankEnums.DeckSettings.PRESET.getDeckSettingsDescription(), getResources().getString(R.string.manage));
        setRecyclerView(deckAllSettingsList);
        binding.addNewPreset.dividerLine.setVisibility(View.GONE);
        binding.addNewPreset.setSettingRowTitle(getResources().getString(R.string.add_new_preset));
        binding.addNewPreset.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty title opens the same name editor in add mode. Done then calls
                // addNewPreset because management mode is off.
                navigateToPresetEditDeckSettingsScreen("", getResources().getString(R.string.add_new_preset));
            }
        });
    }

    /**
     * Used for both adding and renaming. toolbarTextClicked tells the two apart by
     * isPresetManagement.
     */
    private void navigateToPresetEditDeckSettingsScreen(String presetTitle, String description) {
        viewModel.isDeckSettingsEditModeOpened.set(true);
        CommonUtils.hideAllToolbarOptions(getActivity());
        setToolbar(description, getResources().getString(R.string.done));
        binding.editTextPreset.setText(presetTitle);
        // Clears any "Preset cannot be empty" error left from an earlier attempt.
        binding.editTextPreset.setError(null);
        binding.editTextPreset.requestFocus();
        if (binding.editTextPreset.getText() != null)
            binding.editTextPreset.setSelection(binding.editTextPreset.getText().length());
    }

    /**
     * Method for setting check mark for selected value in sublist.
     */
    private void setCheckedMark(int value) {
        for (int i = 0; i < binding.orderListLayout.getChildCount(); i++) {
            View view = binding.orderListLayout.getChildAt(i);
            // The tag is a boxed Integer and value is boxed on the call, so equals compares ids by
            // value. Every row is visited so that only the matching row shows a check mark.
            if (binding.orderListLayout.getChildAt(i).getTag().equals(value)) {
                view.findViewById(R.id.checkIcon).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.checkIcon).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Method is setting presets in recyclerview .
     */
    private void setRecyclerView(final List<DeckAllSettings> deckAllSettingsList) {
        presetRecyclerAdapter = new PresetRecyclerAdapter(getContext(), deckAllSettingsList, viewModel);
        // Stable ids let the RecyclerView track rows by id across notifyDataSetChanged calls.
        presetRecyclerAdapter.setHasStableIds(true);
        binding.orderListRecyclerView.setAdapter(presetRecyclerAdapter);
        binding.orderListRecyclerView.setLayoutManager(new LinearLayoutManager(binding.orderListRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        // ItemMoveHelper wraps the adapter as the ItemTouchHelper callback, which enables drag
        // gestures on the list. The touch helper is also handed to the adapter before being
        // attached.
        ItemTouchHelper.Callback callback = new ItemMoveHelper(presetRecyclerAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        presetRecyclerAdapter.setTouchHelper(touchHelper);
        touchHelper.attachToRecyclerView(binding.orderListRecyclerView);
    }

    /**
     * Dispatches on the setting's description string. With isError true, it puts the matching
     * limit message on the editor. With isError false, it redraws that one row. The range check
     * itself happens in shouldShowAlert, not here.
     */
    private void updateViews(String updateField, boolean isError) {
        // The preset case is entered only as an error. It puts the error on the preset name field
        // and moves focus there.
        if (QbankEnums.DeckSettings.PRESET.getDeckSettingsDescription().equals(updateField) && isError) {
            binding.editTextPreset.requestFocus();
            binding.editTextPreset.setError("Preset cannot be empty");
        } else if (QbankEnums.DeckSettings.MAX_CARDS_DAY_NEW.getDeckSettingsDescription().equals(updateField)) {
            if (isError) {
                binding.addEditDeckSettings.editText.setError("Value must be smaller than 1000");
            } else {
                setNewMaximumCards();
            }
        } else if (QbankEnums.DeckSettings.GOOD_INTERVAL.getDeckSettingsDescription().equals(updateField)) {
            if (isError) {
                binding.addEditDeckSettings.editText.setError("Value must be smaller than 1000");
            } else {
                setGoodInterval();
            }
        } else if (QbankEnums.DeckSettings.EASY_INTERVAL.getDeckSettingsDescription().equals(updateField)) {
            if (isError) {
                binding.addEditDeckSettings.editText.setError("Value must be smaller than 1000");
            } else {
                setEasyInterval();
            }
        } else if (QbankEnums.DeckSettings.MAX_CARDS_A_DAY_REVIEW.getDeckSettingsDescription().equals(updateField)) {
            if (isError) {
                binding.addEditDeckSettings.editText.setError("Value must be smaller than 10000");
            } else {
                setReviewMaximumCards();
            }
        } else if (QbankEnums.DeckSettings.EASY_BONUS.getDeckSettingsDescription().equals(updateField)) {
            if (isError) {
                binding.addEditDeckSettings.editText.setError("Value must be smaller than 1000%");
            } else {
                setEasyBonus();
            }
        } else if (QbankEnums.DeckSettings.INTERVAL_MODIFIER.getDeckSettingsDescription().equals(updateField)) {
            if (isError) {
                binding.addEditDeckSettings.editText.setError("Value must be smaller than 1000%");
            } else {
                setIntervalModifier();
            }
        } else if (QbankEnums.DeckSettings.IGNORE_ANSWER_TIME.getDeckSettingsDescription().equals(updateField)) {
            if (isError) {
                binding.addEditDeckSettings.editText.setError("Value must be smaller than 10000");
            } else {
                setIgnoreAnswerTime();
            }
        }
    }

    private void setTabletHeaders() {
        // Close asks for confirmation only when there are unsaved changes. Otherwise it closes
        // straight away.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.isDeckSettingsUpdated)
                    showCloseDeckSettingsDialog();
                else
                    closeDeckSettings();
            }
        });
        binding.applyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the label currently shown on the header button. This is the tablet
                // counterpart of the tag used on the phone toolbar.
                TextView tt = (TextView) v;
                toolbarTextClicked(tt.getText().toString());
            }
        });
        binding.backTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backButtonPressed();
            }
        });
        binding.leftArrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backButtonPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume so the activity's back press reaches goBack while this screen
        // is in front.
        if (getActivity() != null)
            ((ParentActivity) getActivity()).setGoBackInterface(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only if the activity still points at this instance, so a registration made later
        // by another fragment is not removed.
        if (getActivity() != null && ((ParentActivity) getActivity()).getGoBackInterface() == this) {
            ((ParentActivity) getActivity()).setGoBackInterface(null);
        }
    }

    private void toolbarTextClicked(String toolbarText) {
        // Labels are compared with the same string resources used when they were set, so the
        // branch follows the button's current role.
        if (toolbarText.equals(getResources().getString(R.string.apply))) {
            // Apply needs a network. If it is missing, an error is raised through the view model
            // and nothing is sent.
            if (!CommonUtils.isNetworkAvailable(getContext()))
                viewModel.setNoNetworkException();
            else {
                if (getActivity() != null) {
                    ((ParentActivity) getActivity()).logEvent("DeckSettingsFragment", "flashcard", "deck_settings", null);
                }
                viewModel.updateDeckSettings();
            }
        } else if (toolbarText.equals(getResources().getString(R.string.manage))) {
            // Enters management mode. The adapter is refreshed so the rows can redraw for that
            // mode, and the toolbar switches to Done.
            viewModel.isPresetManagement.set(true);
            presetRecyclerAdapter.notifyDataSetChanged();
            setToolbar(QbankEnums.DeckSettings.PRESET.getDeckSettingsDescription(), getResources().getString(R.string.done));
        } else if (toolbarText.equals(getResources().getString(R.string.done))) {
            CommonUtils.closeKeyBoard(getActivity());
            // An empty preset name while the name editor is open shows the error and stops. This
            // applies to both rename and add.
            if (viewModel.isDeckSettingsEditModeOpened.get() && (CommonUtils.isNullOrEmpty(binding.editTextPreset.getText().toString()))) {
                updateViews(QbankEnums.DeckSettings.PRESET.getDeckSettingsDescription(), true);
                return;
            } else if (viewModel.isPresetManagement.get()) {
                // In management mode, Done with the editor open renames the preset identified by
                // viewModel.studySettingId. Done without the editor leaves management mode and
                // goes back to Manage.
                if (viewModel.isDeckSettingsEditModeOpened.get()) {
                    if (!CommonUtils.isNetworkAvailable(getContext())) {
                        viewModel.setNoNetworkException();
                        return;
                    } else if (binding.editTextPreset.getText() != null) {
                        viewModel.updateStudyDeckSettingsPresetName(viewModel.studySettingId, binding.editTextPreset.getText().toString());
                    }
                } else {
                    setToolbar(QbankEnums.DeckSettings.PRESET.getDeckSettingsDescription(), getResources().getString(R.string.manage));
                    viewModel.isPresetManagement.set(false);
                    presetRecyclerAdapter.notifyDataSetChanged();
                }
            } else {
                // Outside management mode, Done sends the typed text as a new preset name once the
                // network check passes.
                if (!CommonUtils.isNetworkAvailable(getContext())) {
                    viewModel.setNoNetworkException();
                } else if (binding.editTextPreset.getText() != null) {
                    viewModel.addNewPreset(binding.editTextPreset.getText().toString());
                }
            }
        }
    }

    @Override
    public void goBack() {
        // Hardware or activity back follows the same path as the on-screen back controls.
        backButtonPressed();
    }

    /**
     * Unwinds the innermost open state first. Inside the preset list it handles the editor, then
     * management mode, then the list itself. Otherwise it handles the number editor, then the
     * order list. Only when nothing is open does it close the screen. The keyboard is dismissed
     * first in every case.
     */
    private void backButtonPressed() {
        CommonUtils.closeKeyBoard(getActivity());
        if (viewModel.isPresetOpened.get()) {
            if (viewModel.isPresetManagement.get()) {
                if (viewModel.isDeckSettingsEditModeOpened.get()) {
                    setToolbar(QbankEnums.DeckSettings.PRESET.getDeckSettingsDescription(), getResources().getString(R.string.done));
                    viewModel.isDeckSettingsEditModeOpened.set(false);
                } else {
                    setToolbar(QbankEnums.DeckSettings.PRESET.getDeckSettingsDescription(), getResources().getString(R.string.manage));
                    viewModel.isPresetManagement.set(false);
                    presetRecyclerAdapter.notifyDataSetChanged();
                }
            } else if (viewModel.isDeckSettingsEditModeOpened.get()) {
                setToolbar(QbankEnums.DeckSettings.PRESET.getDeckSettingsDescription(), getResources().getString(R.string.manage));
                viewModel.isDeckSettingsEditModeOpened.set(false);
            } else {
                // Leaving the preset list resets currentDeckSettings to DEFAULT and restores the
                // default title with Apply.
                viewModel.isPresetOpened.set(false);
                viewModel.currentDeckSettings = QbankEnums.DeckSettings.DEFAULT;
                setToolbar(QbankEnums.DeckSettings.DEFAULT.getDeckSettingsDescription(), getResources().getString(R.string.apply));
            }
            return;
        } else if (viewModel.isDeckSettingsEditModeOpened.get()) {
            // Back is the commit step for the number editor. If shouldShowAlert rejects the typed
            // text for the current field, the limit error is shown and the editor stays open.
            // Otherwise the value is stored and the editor closes.
            if (viewModel.shouldShowAlert(viewModel.currentDeckSettings.getDeckSettingsDescription(), binding.addEditDeckSettings.editText.getText().toString())) {
                updateViews(viewModel.currentDeckSettings.getDeckSettingsDescription(), true);
                return;
            } else {
                viewModel.setCurrentEditDeckSettings(viewModel.currentDeckSettings.getDeckSettingsDescription(), binding.addEditDeckSettings.editText.getText().toString());
                viewModel.isDeckSettingsEditModeOpened.set(false);
                setToolbar(QbankEnums.DeckSettings.DEFAULT.getDeckSettingsDescription(), getResources().getString(R.string.apply));
            }
        } else if (viewModel.isDeckSettingsOrderEditModeOpened.get()) {
            viewModel.isDeckSettingsOrderEditModeOpened.set(false);
            setToolbar(QbankEnums.DeckSettings.DEFAULT.getDeckSettingsDescription(), getResources().getString(R.string.apply));
        } else {
            if (getActivity() != null) {
                // Unsaved changes trigger the confirmation dialog. Without changes the screen
                // closes immediately.
                if (viewModel.isDeckSettingsUpdated) {
                    showCloseDeckSettingsDialog();
                } else {
                    closeDeckSettings();
                }
            }
        }
    }

    private void sendBundle() {
        Bundle bundle = new Bundle();
        // Tells the caller whether an apply, reset, delete or update ran, and so whether it should
        // reload all decks.
        bundle.putBoolean(QbankConstants.SHOULD_CALL_GET_ALL_DECKS, viewModel.isApplyResetDeleteUpdateCalled);
        // If a target fragment was set, the result goes to its onActivityResult with RESULT_OK.
        // Otherwise it is published through the Fragment Result API under DeckSettingsRequestKey.
        if (getTargetFragment() != null) {
            Intent in = new Intent().putExtra(QbankConstants.DECK_SETTINGS, bundle);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, in);
        } else {
            getParentFragmentManager().setFragmentResult("DeckSettingsRequestKey", bundle);
        }
        ((ParentActivity) getActivity()).backOrClose();
    }

    private void handleOrientationChange() {
        // Rebuilds the open pane from the retained flags after re-creation. In the preset list
        // this includes management mode and an open rename editor, or an open add editor.
        if (viewModel.isPresetOpened.get()) {
            navigateToPresetOptions(viewModel.deckAllSettingsList);
            if (viewModel.isPresetManagement.get()) {
                setToolbar(QbankEnums.DeckSettings.PRESET.getDeckSettingsDescription(), getResources().getString(R.string.done));
                if (viewModel.isDeckSettingsEditModeOpened.get()) {
                    navigateToPresetEditDeckSettingsScreen(viewModel.getSelectedPreset(viewModel.studySettingId).getPresetName(), getResources().getString(R.string.update_preset_name));
                }
            } else if (viewModel.isDeckSettingsEditModeOpened.get())
                navigateToPresetEditDeckSettingsScreen("", getResources().getString(R.string.add_new_preset));
        } else if (viewModel.isDeckSettingsOrderEditModeOpened.get()) {
            // The order list is rebuilt with the order resource string as its title.
            setOrderSubList(viewModel.deckSettings.getNewCard().getOrder(), getResources().getString(R.string.order));
        } else if (viewModel.isDeckSettingsEditModeOpened.get()) {
            // For the number editor, only the title, the unit label and the cursor are put back.
            // The field's text is not set here.
            setToolbar(viewModel.currentDeckSettings.getDeckSettingsDescription(), "");
            binding.addEditDeckSettings.deckSettingsField.setText(viewModel.deckSettingsTypeText);
            binding.addEditDeckSettings.editText.requestFocus();
            binding.addEditDeckSettings.editText.setSelection(binding.addEditDeckSettings.editText.length());
        }
    }

    private void showCloseDeckSettingsDialog() {
        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
        customDialogFragment.setTitle("Apply Changes?");
        customDialogFragment.setMessage("Do you want to apply your unsaved changes before closing?");
        customDialogFragment.setPositiveButtonText("YES");
        customDialogFragment.setNegativeButtonText("NO");
        // NO closes without saving, and closeDeckSettings clears the updated flag.
        customDialogFragment.setNegativeButtonClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                closeDeckSettings();
            }
        });
        customDialogFragment.setPositiveButtonClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (getActivity() != null) {
                    ((ParentActivity) getActivity()).logEvent("DeckSettingsFragment", "flashcard", "deck_settings", null);
                }
                // YES only starts the save. Closing happens later, in the updateDeckSettingsEvent
                // observer, which checks this flag.
                viewModel.isDeckSettingClosingDialogOpened = true;
                viewModel.updateDeckSettings();
            }
        });
        customDialogFragment.show(getActivity());
    }

    private void closeDeckSettings() {
        // Cleared first so nothing later treats the screen as holding unsaved changes.
        viewModel.isDeckSettingsUpdated = false;
        // Tablets close through the activity's back press. Phones return a result to the caller
        // through sendBundle.
        if (viewModel.isTablet) {
            getActivity().onBackPressed();
        } else {
            sendBundle();
        }
    }
}
