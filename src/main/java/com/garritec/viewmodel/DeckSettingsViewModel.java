/*
 * Holds the state of a deck-settings screen. It loads every settings preset for the deck's
 * subscription and deck type, lets the view edit a working DeckSettings, and sends add, rename,
 * update, reset and delete requests through DecksRepository. Each request runs on the io
 * scheduler, delivers on the main thread and keeps isLoading set while it is pending. On error,
 * the throwable goes through validateResponse, and whatever that throws is converted by
 * ExceptionHandler into the exception value. Three objects share the edit state: localDeck carries
 * the edits, deck takes them only after a save, reset or delete, and deckSettings is the working
 * copy the inputs change.
 */
package com.garritec.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.garritec.bean.DeckAllSettings;
import com.garritec.bean.DeckSettings;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.DecksRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DeckSettingsViewModel extends BaseViewModel {

    /**
     * True while the working settings or the selected preset differ from what was last saved. It
     * is set by edits and preset selection, and cleared after a successful update or add.
     */
    public boolean isDeckSettingsUpdated;
    /**
     * Set after a successful reset, update, delete, rename or add, and never cleared in this
     * class.
     */
    public boolean isApplyResetDeleteUpdateCalled;
    public String deckSettingsTypeText;
    public int deckTypeId;
    public boolean isTablet;
    /**
     * The deck as last confirmed. It gets settings, preset id and name from localDeck only in the
     * server callbacks and in deletePreset.
     */
    public Deck deck = new Deck();
    /**
     * The deck being edited. Its study settings id names the selected preset that update and reset
     * act on.
     */
    public Deck localDeck = new Deck();
    /**
     * The working settings that setCurrentEditDeckSettings writes into. After updatePresetName or
     * deletePreset it is the same object as a list entry's settings, so edits also change that
     * entry.
     */
    public DeckSettings deckSettings = new DeckSettings();
    /**
     * All presets for the deck type. getAllDeckSettings refills it in place, and deletePreset
     * falls back to its first entry.
     */
    public List<DeckAllSettings> deckAllSettingsList = new ArrayList<>();
    public SingleLiveEvent<Void> displayViewEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> addNewPresetEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> updatePresetList = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> displayEditPresetView = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> updatePresetNameEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> updateDeckSettingsEvent = new SingleLiveEvent<>();
    public ObservableBoolean isPresetManagement = new ObservableBoolean(false);
    public ObservableBoolean isDeckSettingsEditModeOpened = new ObservableBoolean(false);
    public ObservableBoolean isDeckSettingsOrderEditModeOpened = new ObservableBoolean(false);
    public SingleLiveEvent<String> updateViewEvent = new SingleLiveEvent<>();
    public ObservableBoolean isPresetOpened = new ObservableBoolean(false);
    /**
     * Id of the preset whose name is being edited, or -1 when no rename is in progress.
     */
    public int studySettingId = -1;
    public QbankEnums.DeckSettings currentDeckSettings = QbankEnums.DeckSettings.DEFAULT;
    public boolean isDeckSettingClosingDialogOpened = false;
    private DecksRepository decksRepository;

    public DeckSettingsViewModel(Application application) {
        super(application);
        decksRepository = new DecksRepository(application);
    }

    /**
     * initialize ApiService Instance
     *
     * @param apiService instance
     */
    public void init(ApiService apiService) {
        // Repository calls made by this class go through the ApiService given here.
        decksRepository.initializeApiService(apiService);
    }

    /**
     * Fetches all presets. displayViewEvent fires only on completion, so the view is not shown
     * after a failed load.
     */
    public void getAllDeckSettings() {
        isLoading.set(true);
        decksRepository.getAllDeckSettings(deck.getSubscriptionId(), deckTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DeckAllSettings>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(List<DeckAllSettings> deckSettingsList) {
                        // The list is cleared and refilled rather than replaced, so any reference
                        // already held to deckAllSettingsList sees the new entries.
                        deckAllSettingsList.clear();
                        deckAllSettingsList.addAll(deckSettingsList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        CustomException ce;
                        try {
                            // An exception is posted only when validateResponse throws for this
                            // error.
                            validateResponse(e);
                        } catch (Exception ex) {
                            ce = ExceptionHandler.handleException(ex);
                            exception.postValue(ce);
                        }
                    }

                    @Override
                    public void onComplete() {
                        isLoading.set(false);
                        displayViewEvent.call();
                    }
                });
    }

    /**
     * Asks the server to restore the defaults of the selected preset, then applies the returned
     * settings locally.
     */
    public void resetDeckSettings() {
        isLoading.set(true);
        decksRepository.restoreDefaultStudySettings(localDeck.getStudySettingsId(), deckTypeId, deck.getSubscriptionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeckSettings>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(DeckSettings defaultDeckSettings) {
                        // The returned object becomes the working settings and localDeck's
                        // settings. It is also written into the matching list entry, so all three
                        // refer to the same defaults.
                        deckSettings = defaultDeckSettings;
                        localDeck.setSettings(deckSettings);
                        // deck takes its settings from a clone of localDeck instead of from the
                        // same reference.
                        deck.setSettings(localDeck.clone().getSettings());
                        // If the id is not in the list, getSelectedPreset returns a new empty
                        // entry, and this write then reaches no listed preset.
                        getSelectedPreset(localDeck.getStudySettingsId()).setSettings(defaultDeckSettings);
                        isApplyResetDeleteUpdateCalled = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        CustomException ce;
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            ce = ExceptionHandler.handleException(ex);
                            exception.postValue(ce);
                        }
                    }

                    @Override
                    public void onComplete() {
                        isLoading.set(false);
                        displayViewEvent.call();
                    }
                });
    }

    /**
     * Saves the working settings under the selected preset id and deck id. deck is changed only in
     * onComplete, so it keeps the previous saved state if the request fails.
     */
    public void updateDeckSettings() {
        isLoading.set(true);
        decksRepository.updateStudyDeckSettings(localDeck.getStudySettingsId(), localDeck.getDeckId().get(),
                deckSettings, deckTypeId, deck.getSubscriptionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        e.printStackTrace();
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            exception.setValue(ExceptionHandler.handleException(ex));
                        }
                    }

                    @Override
                    public void onComplete() {
                        localDeck.setSettings(deckSettings);
                        deck.setSettings(localDeck.clone().getSettings());

                        deck.setSettingsPresetName(localDeck.getSettingsPresetName());

                        deck.setStudySettingsId(localDeck.getStudySettingsId());
                        // The save has completed, so nothing is left unsaved.
                        isDeckSettingsUpdated = false;
                        isApplyResetDeleteUpdateCalled = true;
                        isLoading.set(false);
                        updateDeckSettingsEvent.call();
                    }
                });
    }

    /**
     * Deletes the preset on the server only. deletePreset updates the list and the decks without
     * waiting for this result, so a failed delete leaves the preset gone locally.
     */
    private void deletePresetSettings(int studySettingId) {
        isLoading.set(true);
        decksRepository.deleteStudyDeckSettings(studySettingId, deckTypeId, deck.getSubscriptionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        e.printStackTrace();
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            exception.setValue(ExceptionHandler.handleException(ex));
                        }
                    }

                    @Override
                    public void onComplete() {
                        isApplyResetDeleteUpdateCalled = true;
                        isLoading.set(false);
                    }
                });

    }

    /**
     * Renames a preset on the server, then renames every list entry with that id. localDeck's name
     * changes only if that preset is the selected one.
     */
    public void updateStudyDeckSettingsPresetName(final int settingId, final String presetName) {
        isLoading.set(true);
        decksRepository.updateStudyDeckSettingsPresetName(settingId, presetName, deckTypeId, deck.getSubscriptionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        e.printStackTrace();
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            exception.setValue(ExceptionHandler.handleException(ex));
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The local preset name changes only when the renamed preset is the one
                        // selected in the working deck.
                        if (localDeck.getStudySettingsId() == settingId) {
                            localDeck.setSettingsPresetName(presetName);
                        }
                        updatePresetNameDeckAllSettings(settingId, presetName);
                        // Ends the rename started in updatePresetName.
                        studySettingId = -1;
                        isLoading.set(false);
                        isApplyResetDeleteUpdateCalled = true;
                        updatePresetNameEvent.call();
                    }
                });
    }

    /**
     * Creates a preset on the server from the current working settings. onNext passes the new id
     * to the private overload, which appends and selects the entry. onComplete then clears the
     * dirty flag that overload set, so the new preset counts as saved.
     */
    public void addNewPreset(final String presetName) {
        isLoading.set(true);
        decksRepository.addStudyDeckSettings(localDeck.getDeckId().get(), presetName,
                deckSettings, deckTypeId, deck.getSubscriptionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeckAllSettings>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(DeckAllSettings deckSettings) {
                        addNewPreset(deckSettings.getStudySettingsId(), presetName);
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        CustomException ce;
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            ce = ExceptionHandler.handleException(ex);
                            exception.postValue(ce);
                        }
                    }

                    @Override
                    public void onComplete() {
                        isLoading.set(false);
                        isApplyResetDeleteUpdateCalled = true;
                        isDeckSettingsUpdated = false;
                        addNewPresetEvent.call();
                    }
                });
    }

    /**
     * The new entry gets a copy of the working settings, and deckSettings then points to that copy,
     * so later edits made through deckSettings show up in this entry and not in the preset they
     * were copied from.
     */
    private void addNewPreset(int studySettingId, String presetName) {
        DeckAllSettings settings = new DeckAllSettings();
        settings.setPresetName(presetName);
        settings.setStudySettingsId(studySettingId);
        settings.setDefault(false);
        localDeck.setSettings(deckSettings);
        deckSettings = localDeck.clone().getSettings();
        settings.setSettings(deckSettings);
        deckAllSettingsList.add(settings);

        // The new preset becomes the selection in localDeck only. deck keeps its old preset until
        // updateDeckSettings succeeds.
        localDeck.setStudySettingsId(studySettingId);
        localDeck.setSettingsPresetName(presetName);
        isDeckSettingsUpdated = true;
    }

    /**
     * Reports a connection failure with a fixed message through setValue and stops the loading
     * indicator.
     */
    public void setNoNetworkException() {
        exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                "Unable to reach webserver")));
        isLoading.set(false);
    }

    /**
     * Starts the server delete and removes the entry locally at once. If the deleted preset was
     * the selected one, the first remaining entry becomes the selection in both localDeck and
     * deck. updatePresetList is true when the selection changed and false otherwise.
     */
    public void deletePreset(DeckAllSettings deckSetting) {
        deletePresetSettings(deckSetting.getStudySettingsId());
        removePresetFromList(deckSetting.getStudySettingsId());
        if (deckSetting.getStudySettingsId() == localDeck.getStudySettingsId()) {
            // deckSettings now refers to the first entry's own settings object, so later edits
            // change that entry.
            deckSettings = deckAllSettingsList.get(0).getSettings();
            localDeck.setSettings(deckSettings);
            deck.setSettings(localDeck.clone().getSettings());
            localDeck.setStudySettingsId(deckAllSettingsList.get(0).getStudySettingsId());
            localDeck.setSettingsPresetName(deckAllSettingsList.get(0).getPresetName());
            deck.setStudySettingsId(deckAllSettingsList.get(0).getStudySettingsId());
            deck.setSettingsPresetName(deckAllSettingsList.get(0).getPresetName());
            updatePresetList.setValue(true);
        } else {
            updatePresetList.setValue(false);
        }
    }

    /**
     * In preset management mode, picking a non-default preset starts a rename by recording its id
     * and showing the edit view. In any other case, picking a preset selects it: its settings
     * become the working settings and localDeck takes its id and name, and this counts as an
     * unsaved change.
     */
    public void updatePresetName(DeckAllSettings deckAllSettings) {
        if (isPresetManagement.get() && !deckAllSettings.isDefault()) {
            studySettingId = deckAllSettings.getStudySettingsId();
            displayEditPresetView.call();
        } else {
            isDeckSettingsUpdated = true;
            // Takes the entry's settings object itself, not a clone, so later edits go straight
            // into the listed preset.
            deckSettings = getSelectedPreset(deckAllSettings.getStudySettingsId()).getSettings();
            localDeck.setStudySettingsId(deckAllSettings.getStudySettingsId());
            localDeck.setSettingsPresetName(deckAllSettings.getPresetName());
            updatePresetList.setValue(true);
        }
    }

    /**
     * Renames every entry with this id, not just the first.
     */
    private void updatePresetNameDeckAllSettings(int deckSettingId, String updatedName) {
        for (DeckAllSettings settings : deckAllSettingsList) {
            if (settings.getStudySettingsId() == deckSettingId)
                settings.setPresetName(updatedName);
        }
    }

    /**
     * Removes only the first match. The break also stops the for-each from continuing after the
     * list has been modified, which would otherwise throw ConcurrentModificationException on an
     * ArrayList.
     */
    private void removePresetFromList(int deckSettingId) {
        for (DeckAllSettings settings : deckAllSettingsList) {
            if (settings.getStudySettingsId() == deckSettingId) {
                deckAllSettingsList.remove(settings);
                break;
            }
        }
    }

    /**
     * Returns the first entry with the id. If there is none, it returns a new empty
     * DeckAllSettings rather than null, so callers can chain setters without a null check.
     */
    public DeckAllSettings getSelectedPreset(int deckSettingId) {
        for (DeckAllSettings settings : deckAllSettingsList) {
            if (settings.getStudySettingsId() == deckSettingId) {
                return settings;
            }
        }
        return new DeckAllSettings();
    }

    /**
     * Appends "s" only when days is above 1. For example, 0 and 1 return text unchanged, and 3
     * returns text + "s".
     */
    public String displayDayOrDays(int days, String text) {
        if (days <= 1) {
            return text;
        } else {
            return text + "s";
        }
    }

    /**
     * Matches viewTag against each setting's description and writes the parsed value into the
     * working settings. A value is written only when it is nonzero and differs from the current
     * one, and each write marks the settings dirty. A null or empty value changes nothing.
     * updateViewEvent fires with the tag in every case.
     */
    public void setCurrentEditDeckSettings(String viewTag, String updatedValue) {

        if (!CommonUtils.isNullOrEmpty(updatedValue)) {
            // Unlike shouldShowAlert, this does not trim the value, and Integer.parseInt throws
            // NumberFormatException on surrounding spaces, non-digits or values outside the int
            // range.
            int updatedValueInt = Integer.parseInt(updatedValue);
            if (QbankEnums.DeckSettings.MAX_CARDS_DAY_NEW.getDeckSettingsDescription().equals(viewTag)) {
                // Zero is ignored here as in the other branches. For example, "0" for this tag
                // leaves the new-card limit as it was.
                if (deckSettings.getNewCard().getMaxCardsPerDay() != updatedValueInt && updatedValueInt != 0) {
                    isDeckSettingsUpdated = true;
                    deckSettings.getNewCard().setMaxCardsPerDay(updatedValueInt);
                }
            } else if (QbankEnums.DeckSettings.ORDER.getDeckSettingsDescription().equals(viewTag) && updatedValueInt != 0) {
                if (deckSettings.getNewCard().getOrder() != updatedValueInt) {
                    if (!isDeckSettingsUpdated)
                        isDeckSettingsUpdated = true;
                    deckSettings.getNewCard().setOrder(updatedValueInt);
                }
            } else if (QbankEnums.DeckSettings.GOOD_INTERVAL.getDeckSettingsDescription().equals(viewTag) && updatedValueInt != 0) {
                if (deckSettings.getNewCard().getGraduatingInterval() != updatedValueInt) {
                    if (!isDeckSettingsUpdated)
                        isDeckSettingsUpdated = true;
                    deckSettings.getNewCard().setGraduatingInterval(updatedValueInt);
                }

            } else if (QbankEnums.DeckSettings.EASY_INTERVAL.getDeckSettingsDescription().equals(viewTag) && updatedValueInt != 0) {
                if (deckSettings.getNewCard().getEasyInterval() != updatedValueInt) {
                    if (!isDeckSettingsUpdated)
                        isDeckSettingsUpdated = true;
                    deckSettings.getNewCard().setEasyInterval(updatedValueInt);
                }
            } else if (QbankEnums.DeckSettings.MAX_CARDS_A_DAY_REVIEW.getDeckSettingsDescription().equals(viewTag) && updatedValueInt != 0) {
                if (deckSettings.getReviewCard().getMaxCardsPerDay() != updatedValueInt) {
                    if (!isDeckSettingsUpdated)
                        isDeckSettingsUpdated = true;
                    deckSettings.getReviewCard().setMaxCardsPerDay(updatedValueInt);
                }
            } else if (QbankEnums.DeckSettings.EASY_BONUS.getDeckSettingsDescription().equals(viewTag) && updatedValueInt != 0) {
                if (deckSettings.getReviewCard().getEasyBonus() != updatedValueInt) {
                    if (!isDeckSettingsUpdated)
                        isDeckSettingsUpdated = true;
                    deckSettings.getReviewCard().setEasyBonus(updatedValueInt);
                }
            } else if (QbankEnums.DeckSettings.INTERVAL_MODIFIER.getDeckSettingsDescription().equals(viewTag) && updatedValueInt != 0) {
                if (deckSettings.getReviewCard().getIntervalModifier() != updatedValueInt) {
                    if (!isDeckSettingsUpdated)
                        isDeckSettingsUpdated = true;
                    deckSettings.getReviewCard().setIntervalModifier(updatedValueInt);
                }
            } else if (QbankEnums.DeckSettings.IGNORE_ANSWER_TIME.getDeckSettingsDescription().equals(viewTag) && updatedValueInt != 0) {
                if (deckSettings.getGeneral().getIgnoreAnswerTimes() != updatedValueInt) {
                    if (!isDeckSettingsUpdated)
                        isDeckSettingsUpdated = true;
                    deckSettings.getGeneral().setIgnoreAnswerTimes(updatedValueInt);
                }
            }
        }
        updateViewEvent.setValue(viewTag);
    }

    /**
     * Reports whether a typed value exceeds the limit for its field. The limit is 9999 for the
     * review daily maximum and ignore answer time, and 999 for the other listed fields. For
     * example, "1000" for the new-card maximum returns true. An empty value, the order tag or an
     * unknown tag returns false.
     */
    public boolean shouldShowAlert(String viewTag, String updatedValue) {
        if (!CommonUtils.isNullOrEmpty(updatedValue)) {
            // The value is trimmed and parsed as a long, so digits beyond the int range, such as
            // 3000000000, are still compared instead of failing.
            long updatedValueLong = Long.parseLong(updatedValue.trim());

            if (QbankEnums.DeckSettings.MAX_CARDS_DAY_NEW.getDeckSettingsDescription().equals(viewTag)) {
                return updatedValueLong > 999;
            }

            if (QbankEnums.DeckSettings.GOOD_INTERVAL.getDeckSettingsDescription().equals(viewTag)) {
                return updatedValueLong > 999;
            }

            if (QbankEnums.DeckSettings.EASY_INTERVAL.getDeckSettingsDescription().equals(viewTag)) {
                return updatedValueLong > 999;
            }

            if (QbankEnums.DeckSettings.MAX_CARDS_A_DAY_REVIEW.getDeckSettingsDescription().equals(viewTag)) {
                return updatedValueLong > 9999;
            }

            if (QbankEnums.DeckSettings.EASY_BONUS.getDeckSettingsDescription().equals(viewTag)) {
                return updatedValueLong > 999;
            }

            if (QbankEnums.DeckSettings.INTERVAL_MODIFIER.getDeckSettingsDescription().equals(viewTag)) {
                return updatedValueLong > 999;
            }

            if (QbankEnums.DeckSettings.IGNORE_ANSWER_TIME.getDeckSettingsDescription().equals(viewTag)) {
                return updatedValueLong > 9999;
            }
        }
        return false;
    }

    /**
     * Compares against the working settings, which may hold unsaved edits.
     */
    public boolean isOrderUpdated(int updatedValue) {
        return deckSettings.getNewCard().getOrder() != updatedValue;
    }

    /**
     * Compares against the working settings' show-timer flag.
     */
    public boolean isShowAnswerTimeUpdated(boolean updatedValue) {
        return deckSettings.getGeneral().getShowTimer() != updatedValue;
    }
}
