/*
 * Shows the study decks of each subscription on the flashcards tab, with search, sorting, a
 * statistics sheet, and bulk move, merge and delete that can be undone. State lives in view models
 * scoped to the activity, so it survives rotation: StudyDashboardViewModel keeps the full list in
 * studyDeckBySubscriptions and the adapter's list in filteredDeckBySubscriptionList. Search and
 * sort rewrite the filtered list in place after setFilteredDeckBySubscriptionList rebuilds it.
 * onActivityCreated either fetches decks and waits for onGetFlashcardDashboardSuccessful, or
 * rebuilds the UI from retained state. Bulk operations refetch the decks with a BulkType, and the
 * result then drives the undo snackbar.
 */
package com.garritec.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.garritec.R;
import com.garritec.bean.DecksBySubscription;
import com.garritec.bean.StudyStat;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.databinding.BuryFlashcardSnackbarBinding;
import com.garritec.databinding.DeckMergeMoveInfoBarBinding;
import com.garritec.databinding.FlashcardBulkUndoSnackbarBinding;
import com.garritec.databinding.LinkSubscriptionsPopupBinding;
import com.garritec.databinding.StudyDashboardBinding;
import com.garritec.databinding.StudyDashboardStatBinding;
import com.garritec.listeners.BulkListener;
import com.garritec.recycleradapters.DecksBySubscriptionRecyclerAdapter;
import com.garritec.recycleradapters.LinkFlashcardsRecyclerAdapter;
import com.garritec.ui.activity.DeckSettingsPopupActivity;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Deck;
import com.garritec.viewmodel.DeckWithFlashCards;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;
import com.garritec.viewmodel.FlashcardFiltersForTestViewModel;
import com.garritec.viewmodel.LinkFlashcardsViewModel;
import com.garritec.viewmodel.StudyDashboardViewModel;
import com.garritec.viewmodel.ViewFlashCardViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Fragment to display the study decks in the Study dashboard.
 */

public class StudyDashboardFragment extends Fragment {
    /**
     * Passed to ParentActivity.setCurrentFragment, and used as the screen name in analytics
     * events.
     */
    public static final String TAG = "StudyDashboardFragment";
    private StudyDashboardBinding studyBinding;
    private StudyDashboardStatBinding statBinding;
    /**
     * Replaced on every initAdapter call. Search, sort and selection listeners call
     * notifyDataSetChanged on it, so initAdapter must run before any of them fire.
     */
    private DecksBySubscriptionRecyclerAdapter decksBySubscriptionRecyclerAdapter;
    /**
     * Created by initStat, which replaces it on each call. The stat button and the back icon act
     * on whichever instance initStat made last.
     */
    private BottomSheetDialog statBottomSheetDialog;
    private QbankEnums.DEVICE_TYPE deviceType;
    /**
     * Inflated again on every click of the phone sort button. SortBtnClickListener's phone branch
     * reads its radio group, so it is only meaningful after that button was clicked at least once.
     */
    private View sortBottomSheetLayout;
    private BottomSheetDialog sortBottomSheetDialog;
    /**
     * Holds the bulk-operation undo snackbar while makeUndoSnackBar's snackbar is shown.
     * dismissSnackBarAndStopThread dismisses it and resets it to null.
     */
    private Snackbar undoSnackbar = null;
    private QbankApplication qbankApplication;
    private StudyDashboardViewModel viewModel;
    private DeckWithFlashcardsViewModel deckWithFlashcardsViewModel;
    private LinkFlashcardsViewModel linkFlashcardsViewModel;
    private FlashcardFiltersForTestViewModel flashcardFiltersForTestViewModel;
    /**
     * Stays null until setupMoveSubscriptionListBottomSheet runs. Its dismiss listener resets it
     * to null, so the next moveTo click builds a new sheet from the current selection.
     */
    private BottomSheetDialog moveSubscriptionListBottomSheetDialog;
    /**
     * Request code that onActivityResult compares against to handle a custom study result.
     */
    public static int CUSTOM_STUDY = 1;
    /**
     * Set in onCreate by casting the host activity, so this fragment only works inside a
     * SubscriptionActivity. Almost every later method reads it.
     */
    private SubscriptionActivity subscriptionActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() may be null here. In that case neither the application nor the device type
        // is resolved.
        subscriptionActivity = (SubscriptionActivity) getActivity();
        if (subscriptionActivity != null) {
            qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity);
            // Without the application object the user is sent back to login. The early return also
            // leaves deviceType unset.
            if (qbankApplication == null) {
                CommonUtils.returnToLoginActivity(subscriptionActivity);
                return;
            }
            // deviceType chooses the 10-inch-tablet layouts: header sorting with three states, and
            // the larger search text.
            deviceType = CommonUtils.getDeviceType(subscriptionActivity);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root view itself.
        studyBinding = StudyDashboardBinding.inflate(inflater, container, false);
        subscriptionActivity.getSupportActionBar().setTitle("Flashcards");
        return studyBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resets the shared toolbar and marks this fragment as current before the stat and link
        // buttons are shown again in initStat.
        CommonUtils.hideAllToolbarOptions(subscriptionActivity);
        ((ParentActivity) getActivity()).setCurrentFragment(TAG);
        CommonUtils.setTabVisibility(getActivity(), View.VISIBLE);
        // Each view model is keyed by its canonical class name on the activity. The same instances
        // are therefore returned after rotation and shared with other fragments of this activity
        // that use the same key.
        viewModel = ViewModelProviders.of(getActivity())
                .get(StudyDashboardViewModel.class.getCanonicalName(), StudyDashboardViewModel.class);
        deckWithFlashcardsViewModel = ViewModelProviders.of(getActivity())
                .get(DeckWithFlashcardsViewModel.class.getCanonicalName(), DeckWithFlashcardsViewModel.class);
        linkFlashcardsViewModel = ViewModelProviders.of(getActivity())
                .get(LinkFlashcardsViewModel.class.getCanonicalName(), LinkFlashcardsViewModel.class);
        flashcardFiltersForTestViewModel = ViewModelProviders.of(getActivity())
                .get(FlashcardFiltersForTestViewModel.class.getCanonicalName(), FlashcardFiltersForTestViewModel.class);
        // The view model needs the API service before any fetch, and needs the qbank and deck type
        // before building requests.
        viewModel.init(qbankApplication.getApiService());
        viewModel.isTablet = CommonUtils.isTablet(getActivity());
        viewModel.qbankId = qbankApplication.getSubscription().getqBankId();
        viewModel.deckTypeId = deckWithFlashcardsViewModel.deckTypeId;
        studyBinding.setStudyViewModel(viewModel);
        // Observers are registered before the fetch below, so the fetch's success and error events
        // have listeners.
        initializeObservers();
        viewModel.isUserDeckSelected = deckWithFlashcardsViewModel.isUserDeckSelected.get();
        // fetchStudyDecks is true on first entry and after returning from the flashcard viewer,
        // which sets it at navigation time. The UI is then built by the
        // onGetFlashcardDashboardSuccessful observer. Otherwise, as after a rotation, the retained
        // lists are shown again directly.
        if (viewModel.fetchStudyDecks) {
            clearData();
            viewModel.getFlashCardStudyDecks(false, null);
        } else {
            initSearch();
            initSort();
            initStat();
            initAdapter();
            if (viewModel.currentBulkOp != null) { // make undo snackBar after orientation change
                makeUndoSnackBar(viewModel.currentBulkOp);
            }
        }
        // Reopens the move-to-subscription sheet if it was open before the fragment was recreated.
        if (linkFlashcardsViewModel.isMoveSubscriptionListViewOpen) {
            setupMoveSubscriptionListBottomSheet();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The extras default to -1 when missing. The lookup uses the subscription of
        // currentDeckInStudy, not the returned SUBSCRIPTION_ID.
        if (requestCode == CUSTOM_STUDY) {
            int deckId = data.getIntExtra("DECK_ID", -1);
            int subscriptionId = data.getIntExtra("SUBSCRIPTION_ID", -1);
            int numebrOfDays = data.getIntExtra("NUMBER_OF_DAYS", -1);
            for (DecksBySubscription decksBySubscription : viewModel.studyDeckBySubscriptions) {
                if (decksBySubscription.getSubscriptionId() == viewModel.currentDeckInStudy.getSubscriptionId()) {
                    // A custom study deck anywhere in the subscription asks for confirmation
                    // before it is replaced. If none is found by the last index, the session is
                    // created at once. Example: decks [A, B] create at i=1; decks [A, Custom, B]
                    // show the warning at i=1. An empty deck list runs neither branch.
                    for (int i = 0; i < decksBySubscription.getDeckListUI().size(); i++) {
                        Deck deck = decksBySubscription.getDeckListUI().get(i);
                        if (deck != null && deck.isCustomStudyDeck()) {
                            CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                            customDialogFragment.setMessage(getString(R.string.replace_existing_custom_study_session));
                            customDialogFragment.setTitle("Warning");
                            customDialogFragment.setPositiveButtonText("CONTINUE");
                            customDialogFragment.setNegativeButtonText("CANCEL");
                            customDialogFragment.show(getActivity());
                            // The listener is attached after show(). Only CONTINUE creates the
                            // session; CANCEL leaves the existing custom deck in place.
                            customDialogFragment.setPositiveButtonClick(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    viewModel.createOrRebuildCustomStudySession(subscriptionId, deckId, numebrOfDays, true, false);
                                }
                            });
                            break;
                        } else if (i == decksBySubscription.getDeckListUI().size() - 1) {
                            viewModel.createOrRebuildCustomStudySession(subscriptionId, deckId, numebrOfDays, true, false);
                            break;
                        }
                    }
                    break;
                }
            }
        }
        // Request code 11 is used for deck settings, both by the tablet popup activity and as the
        // target request code of the phone fragment. The list is refetched only when settings ask
        // for it.
        if (requestCode == 11 && data != null && data.hasExtra(QbankConstants.DECK_SETTINGS)) {
            Bundle deckSettingBundle = data.getBundleExtra(QbankConstants.DECK_SETTINGS);
            if (deckSettingBundle != null && deckSettingBundle.getBoolean(QbankConstants.SHOULD_CALL_GET_ALL_DECKS)) {
                viewModel.getFlashCardStudyDecks(false, null); //refresh list
            }
        }

    }

    private void clearData() {
        // Search, bulk selection and test filter variables are cleared once per isDataCleared
        // flag. Move/merge selection is cleared on every call.
        if (!viewModel.isDataCleared) {
            deckWithFlashcardsViewModel.clearSearchAndBulkData();
            flashcardFiltersForTestViewModel.clearFilterVariables(deckWithFlashcardsViewModel.isSeeAllForDeck);
            viewModel.isDataCleared = true;
        }
        clearMoveMergeData();
    }


    /**
     * Puts the current study deck in place of the first custom study deck of its subscription in
     * the given list, and tells whether one was replaced.
     */
    private boolean replaceCustomStudyDeck(List<DecksBySubscription> decksBySubscriptions) {
        for (DecksBySubscription decksBySubscription : decksBySubscriptions) {
            // Only the subscription that owns currentDeckInStudy is searched.
            if (decksBySubscription.getSubscriptionId() == viewModel.currentDeckInStudy.getSubscriptionId()) {
                for (int i = 0; i < decksBySubscription.getDeckListUI().size(); i++) {
                    Deck deckUI = decksBySubscription.getDeckListUI().get(i);
                    // Example: a deck list [A, Custom1, Custom2] has index 1 replaced, and true is
                    // returned. Custom2 is left as it is.
                    if (deckUI != null && deckUI.isCustomStudyDeck()) {
                        decksBySubscription.getDeckListUI().set(i,viewModel.currentDeckInStudy);
                        return true;
                    }
                }
                // The matching subscription has no custom study deck, so the search stops here
                // without checking other subscriptions.
                return false;
            }
        }
        return false;
    }

    private void initializeObservers() {
        // All observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and registered again on the next onActivityCreated.
        viewModel.exception.observe(getViewLifecycleOwner(), new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException exception) {
                showException(exception);
            }
        });

        // Errors from both view models go to the same dialog path.
        linkFlashcardsViewModel.exception.observe(getViewLifecycleOwner(), new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException customException) {
                showException(customException);
            }
        });

        viewModel.onGetFlashcardDashboardSuccessful.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRebuildOrEmptyStudy) {
                // true means the list was refetched while the user's search, sort and popup state
                // must be kept. false means a fresh load, which rebuilds every control.
                if (!isRebuildOrEmptyStudy) { // if not coming from empty deck screen and rebuild click
                    initStat();
                    initSearch();
                    initSort();
                    initAdapter();
                } else {
                    // The filtered copy is rebuilt only when it already has entries; an empty
                    // filtered list stays empty. Search and sort are then reapplied to the new
                    // copy before the adapter is recreated.
                    if (viewModel.filteredDeckBySubscriptionList != null && !viewModel.filteredDeckBySubscriptionList.isEmpty()) {
                        setFilteredDeckBySubscriptionList();
                    }
                    if (viewModel.isSearchApplied.get()) {
                        searchDecks();
                    }
                    if (isSortApplied()) {
                        sortStudyDecks();
                    }
                    initAdapter();
                    // keep the deck shown in the tablet custom popup in sync with the refreshed list
                    if (CommonUtils.isTablet(subscriptionActivity) && viewModel.currentDeckInStudy != null) {
                        for (DecksBySubscription decksBySubscription : viewModel.studyDeckBySubscriptions) {
                            if (decksBySubscription.getSubscriptionId() == viewModel.currentDeckInStudy.getSubscriptionId()) {
                                for (Deck deck : decksBySubscription.getDeckListUI()) {
                                    // The popup's deck object is swapped for the refreshed
                                    // instance with the same id, so the tablet popup shows the new
                                    // counts.
                                    if (deck.getDeckId().get() == viewModel.currentDeckInStudy.getDeckId().get()) {
                                        viewModel.currentDeckInStudy = deck;
                                        viewModel.updateDeckForCustomPopupOnTablet.call();
                                        break;
                                    }
                                }
                                break;
                            }
                        }

                    }
                    // Shown once per rebuild; the flag is cleared so a later refetch does not show
                    // it again.
                    if (viewModel.isRebuildingDeck) {
                        showRebuildSnackBar();
                        viewModel.isRebuildingDeck = false;
                    }

                }

            }
        });

        viewModel.getFlashCardStudyStatsSuccessful.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                setStudyStatData();
            }
        });

        viewModel.getStudyDeckFlashCardsSuccessful.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Skips navigation when the activity is gone or closing, since the transaction
                // needs its fragment manager.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    // An existing viewer found by tag is reused instead of creating a second one.
                    FlashCardViewFragment flashCardViewFragment = (FlashCardViewFragment) fragmentManager.findFragmentByTag(FlashCardViewFragment.TAG);
                    if (flashCardViewFragment == null) {
                        flashCardViewFragment = new FlashCardViewFragment();
                    }
                    ViewFlashCardViewModel viewFlashCardViewModel = ViewModelProviders.of(getActivity())
                            .get(ViewFlashCardViewModel.class.getCanonicalName(), ViewFlashCardViewModel.class);

                    // The viewer reads its cards and deck from its own activity-scoped view model,
                    // so they are handed over before the transaction.
                    viewFlashCardViewModel.flashCardList = viewModel.flashcards;
                    viewFlashCardViewModel.currentDeckInStudy = viewModel.currentDeckInStudy;
                    viewFlashCardViewModel.isStudyMode = true;   // Study mode is set here

                    // The viewer starts at the first card.
                    deckWithFlashcardsViewModel.selectedFlashcardPosition = 0;

                    // Both flags force a refetch of decks and statistics when the user comes back,
                    // because studying changes the counts.
                    viewModel.fetchStudyDecks = true;
                    viewModel.fetchStudyStats = true;
                    // commitAllowingStateLoss avoids the exception a normal commit throws after
                    // the activity saved its state. addToBackStack lets Back return to this
                    // dashboard.
                    fragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out,
                                    R.anim.fade_in, R.anim.slide_out_left)
                            .replace(R.id.second_container_body, flashCardViewFragment, FlashCardViewFragment.TAG)
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                }

            }
        });

        viewModel.openDeckSettingsEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // The bundle carries the current study deck and whether it is a user deck, for
                // either settings screen.
                Bundle deckSettingBundle = new Bundle();
                deckSettingBundle.putParcelable(QbankConstants.DECK_SETTINGS, viewModel.currentDeckInStudy);
                deckSettingBundle.putBoolean(QbankConstants.IS_USER_DECK_SELECTED, viewModel.isUserDeckSelected);
                // Tablets open settings as a separate popup activity; the result comes back
                // through onActivityResult. Phones replace the second container with
                // DeckSettingsFragment, which reports back through its target fragment.
                if (viewModel.isTablet) {
                    Intent intent = new Intent(getActivity(), DeckSettingsPopupActivity.class);
                    intent.putExtra(QbankConstants.DECK_SETTINGS, deckSettingBundle);
                    startActivityForResult(intent, 11);
                } else {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        DeckSettingsFragment deckSettingsFragment = (DeckSettingsFragment) fragmentManager.findFragmentByTag(DeckSettingsFragment.TAG);
                        if (deckSettingsFragment == null) {
                            deckSettingsFragment = new DeckSettingsFragment();
                        }
                        deckSettingsFragment.setArguments(deckSettingBundle);
                        deckSettingsFragment.setTargetFragment(StudyDashboardFragment.this, 11);
                        fragmentManager.beginTransaction()
                                .setCustomAnimations(R.anim.slide_in_bottom, R.anim.fade_out,
                                        R.anim.fade_in, R.anim.slide_out_bottom)
                                .replace(R.id.second_container_body, deckSettingsFragment, DeckSettingsFragment.TAG)
                                .addToBackStack(null)
                                .commitAllowingStateLoss();
                    }

                }
            }
        });

        viewModel.getDeckSettingListEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Requests the flashcards of currentDeckInStudy.
                viewModel.getStudyDeckFlashCards();
            }
        });

        viewModel.updateDeckEvent.observe(getViewLifecycleOwner(), new Observer<Deck>() {
            @Override
            public void onChanged(Deck deck) {
                updateSelectedDeck(deck);
            }
        });

        viewModel.updateDeckCompleteEvent.observe(getViewLifecycleOwner(), new Observer<Deck>() {
            @Override
            public void onChanged(Deck deck) {
                // The new name and color are copied into the list of DeckWithFlashcardsViewModel,
                // so other screens sharing it show them. Both the UI deck list and the
                // deck-with-flashcards list are updated, together with the deck object held by
                // each flashcard. Only the first matching subscription and deck are changed.
                if (!deckWithFlashcardsViewModel.decksBySubscriptionsList.isEmpty()) {
                    for (DecksBySubscription decksBySubscription : deckWithFlashcardsViewModel.decksBySubscriptionsList) {
                        if (decksBySubscription.getSubscriptionId() == deck.getSubscriptionId()) {
                            for (Deck sameDeck : decksBySubscription.getDeckListUI()) {
                                if (sameDeck.getDeckId().get() == deck.getDeckId().get()) {
                                    sameDeck.setDeckName(deck.getDeckName().get());
                                    sameDeck.setDeckColor(deck.getDeckColor().get());
                                    // The UI deck may not have its flashcards loaded, so a null
                                    // list is skipped.
                                    if (sameDeck.getFlashcardList() != null) { // update all the flash card list deck detail
                                        for (int i = 0; i < sameDeck.getFlashcardList().size(); i++) {
                                            sameDeck.getFlashcardList().get(i).getDeck().get().setDeckName(sameDeck.getDeckName().get());
                                            sameDeck.getFlashcardList().get(i).getDeck().get().setDeckColor(sameDeck.getDeckColor().get());
                                        }
                                    }
                                    break;
                                }
                            }
                            for (DeckWithFlashCards deckWithFlashCards : decksBySubscription.getDeckWithFlashcardsList()) {
                                if (deckWithFlashCards.getDeck().get().getDeckId().get() == deck.getDeckId().get()) {
                                    deckWithFlashCards.getDeck().get().setDeckName(deck.getDeckName().get());
                                    deckWithFlashCards.getDeck().get().setDeckColor(deck.getDeckColor().get());
                                    for (int i = 0; i < deckWithFlashCards.getFlashcardList().size(); i++) {
                                        if (deckWithFlashCards.getFlashcardList().get(i).getDeck().get() != null) {
                                            deckWithFlashCards.getFlashcardList().get(i).getDeck().get().setDeckName(deck.getDeckName().get());
                                            deckWithFlashCards.getFlashcardList().get(i).getDeck().get().setDeckColor(deck.getDeckColor().get());
                                        }
                                    }
                                    break;

                                }
                            }
                            break;
                        }
                    }
                }

                // The edit can change a deck's name, which affects both alphabetical order and
                // search matches. The filtered list is therefore reworked and the adapter rebuilt.
                if (isSortApplied() || viewModel.isSearchApplied.get()) {
                    if (isSortApplied()) { // do sort again after any updation of deck
                        sortStudyDecks();
                    }
                    if (viewModel.isSearchApplied.get()) { // do search again after any updation  of deck
                        searchDecks();
                    }
                    initAdapter();
                }
            }
        });

        deckWithFlashcardsViewModel.dismissSnackBarAndStopThreadEvent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // true also stops the undo timer, and the selection is cleared, so no stale undo
                // remains.
                dismissSnackBarAndStopThread(true);
                clearMoveMergeData();
            }
        });

       viewModel.updateCustomStudyDeckEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                    // The refreshed custom study deck replaces the first custom study deck in the
                    // list of the current subscription. If the subscription has no such deck,
                    // nothing changes.
                    // Both the filtered list and the full list get it.
                    replaceCustomStudyDeck(viewModel.filteredDeckBySubscriptionList);
                    // Runs for the filtered list first and then the full list. Only the full
                    // list's result decides whether the adapter is refreshed.
                    if (replaceCustomStudyDeck(viewModel.studyDeckBySubscriptions)) {
                        decksBySubscriptionRecyclerAdapter.notifyDataSetChanged();
                    }
            }
        });

        linkFlashcardsViewModel.dismissMoveSubscriptionListBottomSheet.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // The view model asks for the sheet to close once a move destination has been
                // handled.
                showHideMoveSubscriptionListBottomSheet(false);
            }
        });

        viewModel.onGetFlashcardsAfterBulkOperation.observe(getViewLifecycleOwner(), new Observer<StudyDashboardViewModel.BulkType>() {
            @Override
            public void onChanged(StudyDashboardViewModel.BulkType type) {
                // Records that a bulk operation has completed a refetch.
                if (!viewModel.bulkOperationInitiated) {
                    viewModel.bulkOperationInitiated = true;
                }
                // The refetched full list is copied again, then stats, search, sort and adapter
                // are rebuilt, because the decks affected by the operation have changed.
                setFilteredDeckBySubscriptionList();
                initStat();
                initSearch();
                initSort();
                initAdapter();
                //this is to handle the undo Snack bar after delete / move / merge / undoDelete
                if (type == StudyDashboardViewModel.BulkType.UndoDelete || type == StudyDashboardViewModel.BulkType.UndoMerge || type == StudyDashboardViewModel.BulkType.UndoMoveTo) {
                    clearMoveMergeData();
                } else {
                    // For Delete, MoveTo and Merge the selection bar is hidden and a fresh undo
                    // countdown starts. initUndoTimerThread runs before start, and the snackbar is
                    // shown last, so it binds to the running countdown.
                    viewModel.showMoveMergeUI.set(false);
                    viewModel.initUndoTimerThread();
                    viewModel.undoTimerThread.start();
                    makeUndoSnackBar(type);
                }
            }
        });

        linkFlashcardsViewModel.onDeleteDecksSucceedEvent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isUndo) {
                // true is the result of undoing a delete. The BulkType passed on tells the refetch
                // observer whether to offer undo or clear the selection.
                if (isUndo) {
                    viewModel.getFlashCardStudyDecks(false, StudyDashboardViewModel.BulkType.UndoDelete);
                } else {
                    viewModel.getFlashCardStudyDecks(false, StudyDashboardViewModel.BulkType.Delete);
                }
            }
        });

        linkFlashcardsViewModel.onMoveDeckSucceedEvent.observe(getViewLifecycleOwner(), new Observer<List<DeckWithFlashCards>>() {
            @Override
            public void onChanged(List<DeckWithFlashCards> integerListMap) {
                // A successful move refetches the decks tagged MoveTo, which leads to the undo
                // snackbar.
                viewModel.getFlashCardStudyDecks(false, StudyDashboardViewModel.BulkType.MoveTo);
            }
        });

        linkFlashcardsViewModel.onMergeDeckSucceedEvent.observe(getViewLifecycleOwner(), new Observer<List<DeckWithFlashCards>>() {
            @Override
            public void onChanged(List<DeckWithFlashCards> deckList) {
                // A successful merge refetches the decks tagged Merge, which leads to the undo
                // snackbar.
                viewModel.getFlashCardStudyDecks(false, StudyDashboardViewModel.BulkType.Merge);
            }
        });

        linkFlashcardsViewModel.onUndoMoveMergeDeckSucceedEvent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isMoveToOperation) {
                // The boolean tells which undo finished, so the refetch is tagged UndoMoveTo or
                // UndoMerge and clears the selection.
                viewModel.getFlashCardStudyDecks(false, isMoveToOperation ? StudyDashboardViewModel.BulkType.UndoMoveTo : StudyDashboardViewModel.BulkType.UndoMerge);

            }
        });

        // The reset request asks for confirmation first. The success event only shows a short
        // toast.
        viewModel.onResetStudyDeckClick.observe(getViewLifecycleOwner(), this::showResetDeckDialog);
        viewModel.onStudyDeckReset.observe(getViewLifecycleOwner(), v -> Toast.makeText(getContext(), R.string.reset_study_deck_success_message, Toast.LENGTH_SHORT).show());
    }

    private void showException(CustomException exception) {
        // When a custom dialog is already showing, later errors are dropped, so a burst of
        // failures shows one dialog. A null exception shows nothing.
        if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {

            if (exception != null) {
                CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                // User-facing errors show their own title and message with a single OK button.
                // Technical errors show the generic technical-error dialog.
                if (!exception.isTechnicalError()) {
                    if (exception.getTitle() != null)
                        customDialogFragment.setTitle(exception.getTitle());
                    if (exception.getMessage() != null)
                        customDialogFragment.setMessage(exception.getMessage());
                    customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                    customDialogFragment.setDisplayNegativeButton(false);
                } else
                    customDialogFragment.setShowTechnicalErrorDialog(true);
                customDialogFragment.show(getActivity());
            }
        }
    }

    private void showRebuildSnackBar() {
        // -1 marks the case of no current deck or no custom study settings. No snackbar is shown
        // then.
        int reviewAheadInterval = -1;
        if (viewModel.currentDeckInStudy != null && viewModel.currentDeckInStudy.getCustomStudySettings() != null) {
            reviewAheadInterval = viewModel.currentDeckInStudy.getCustomStudySettings().getReviewAheadDays();
        }
        if (reviewAheadInterval != -1) {
            // A snackbar with empty text and a 5000 ms duration is used only as a container. The
            // padding is removed so the custom layout added below fills it.
            final Snackbar snackBar = Snackbar.make(studyBinding.getRoot(), "", 5000);
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackBar.getView();
            snackbarLayout.setPadding(0, 0, 0, 0);
            final BuryFlashcardSnackbarBinding buryFlashcardSnackbarBinding = BuryFlashcardSnackbarBinding.inflate(getLayoutInflater());
            // Example: a review-ahead value of 3 gives "You have rebuilt this deck with review
            // ahead interval of 3 days".
            String message = "You have rebuilt this deck with review ahead interval of " + reviewAheadInterval + " days";
            buryFlashcardSnackbarBinding.message.setText(message);
            buryFlashcardSnackbarBinding.dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (snackBar != null) {
                        snackBar.dismiss();
                    }
                }
            });
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            snackbarLayout.addView(buryFlashcardSnackbarBinding.getRoot(), param);
            snackBar.show();
        }
    }

    private void updateSelectedDeck(final Deck deck) {
        // Only one popup at a time; a second edit request while one is showing is ignored.
        if (CommonUtils.isCustomPopupAlreadyShowing(getFragmentManager()))
            return;
        final CustomPopupWindowFragment customPopupWindowFragment = new CustomPopupWindowFragment();
        customPopupWindowFragment.setDialogKey(CustomPopupWindowFragment.EDIT_DECK);
        // Edits go into a clone, so color picks made before closing the popup do not change the
        // listed deck.
        final Deck selectedDeck = deck.clone();
        Bundle bundle = new Bundle();
        bundle.putParcelable("DECK", selectedDeck);
        customPopupWindowFragment.setArguments(bundle);
        customPopupWindowFragment.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String colorTagAndUpdateButtonTag = v.getTag().toString();
                EditText selectedDeckNamedEditText = customPopupWindowFragment.getView().findViewById(R.id.deckET);
                // The Update button has the tag UPDATE_DECK. Any other tag is a color swatch whose
                // tag names the chosen color.
                if ("UPDATE_DECK".equals(colorTagAndUpdateButtonTag)) {
                    String enteredDeckName = selectedDeckNamedEditText.getText().toString();
                    if (!CommonUtils.isNullOrEmpty(enteredDeckName)) {
                        // The clone still has the original name, because the new name is only set
                        // below. A color pick, however, is already stored in the clone, so
                        // comparing it with the list's deck detects a color change. Example:
                        // renaming "Renal" to "Kidney" sends an update; reopening and pressing
                        // Update with no change sends none.
                        if (!selectedDeck.getDeckName().get().equals(enteredDeckName) || !selectedDeck.getDeckColor().get().equals(viewModel.getDeckFromMainList(selectedDeck).getDeckColor().get())) {
                            //Do not make an API call to update Deck Name and Color unless either of them have been changed
                            if (getActivity() != null)
                                ((ParentActivity) getActivity()).logEvent(StudyDashboardFragment.TAG, "flashcard", "update_deck", null);
                            selectedDeck.setDeckName(selectedDeckNamedEditText.getText().toString());
                            viewModel.updateCurrentDeck(selectedDeck);
                        }
                    } else {
                        CommonUtils.alertEmptyDeckName(customPopupWindowFragment.getActivity());
                    }
                    // The keyboard is closed and the popup dismissed after every Update press,
                    // including the empty-name alert case.
                    CommonUtils.closeKeyBoard(customPopupWindowFragment.getActivity(), selectedDeckNamedEditText);
                    customPopupWindowFragment.dismiss();
                } else {
                    // A swatch tap only records the color on the clone; nothing is sent until
                    // Update.
                    selectedDeck.setDeckColor(CommonUtils.returnSelectedColorAsString(customPopupWindowFragment.getActivity(), colorTagAndUpdateButtonTag));
                }
            }
        });
        customPopupWindowFragment.show(getActivity());
    }

    private void initStat() {
        Toolbar toolbar = subscriptionActivity.findViewById(R.id.toolbar);
        CustomTextView statButton = toolbar.findViewById(R.id.study_stat_btn);
        // The stat button lives in the activity toolbar, not in this fragment's layout, so it is
        // found through the activity.
        statButton.setVisibility(View.VISIBLE);
        // link button should be visible only if it is a user created deck and its not a sim deck
        View linkButton = toolbar.findViewById(R.id.linkButton);
        CommonUtils.showHideGone(linkButton, viewModel.isUserDeckSelected && !deckWithFlashcardsViewModel.isSim);
        // Prepare view
        statButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ParentActivity) getActivity()).logEvent(TAG, "flashcard", "study_statistics", null);
                // The sheet opens at once. Stats are requested only when marked stale; otherwise
                // the values already held by the view model are shown. The showing flag lets a
                // rotation reopen the sheet.
                statBottomSheetDialog.show();
                viewModel.isStatLayoutShowing = true;
                if (viewModel.fetchStudyStats)
                    viewModel.getFlashCardStudyStats();
            }
        });
        statBinding = StudyDashboardStatBinding.inflate(getLayoutInflater());
        statBinding.setViewModel(viewModel);
        // The spacer is made as tall as the whole screen in pixels, so the sheet cannot be
        // scrolled past its content.
        statBinding.bottomSpacing.getLayoutParams().height = Resources.getSystem().getDisplayMetrics().heightPixels; //setting transparent view across the height of the screen to remove over scrolling.

        statBinding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statBottomSheetDialog != null)
                    statBottomSheetDialog.dismiss();
            }
        });

        // bottom sheet
        statBottomSheetDialog = new BottomSheetDialog(subscriptionActivity);
        // A new dialog wraps the new binding on every initStat call.
        statBottomSheetDialog.setContentView(statBinding.getRoot());
        statBottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog dialog1 = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = dialog1.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                // Peek height set to full screen height plus the expanded state makes the sheet
                // open fully instead of half-way.
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });
        statBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the flag so a later rotation does not reopen a sheet the user closed.
                if (viewModel.isStatLayoutShowing) {
                    viewModel.isStatLayoutShowing = false;
                }
            }
        });

        // Shown again after a rotation with the retained statistics.
        if (viewModel.isStatLayoutShowing) { // show the layout if orientation change occur
            setStudyStatData();
            statBottomSheetDialog.show();
        }

    }

    private void setStudyStatData() {
        StudyStat studyStat = viewModel.studyStat.get();
        // Nothing is written while stats are marked stale or have not arrived; the stats observer
        // calls this again once they load.
        if (viewModel.fetchStudyStats || studyStat == null)
            return;
        String totalTimeSpentStrData;
        // Total time is in seconds. Example: 3725 gives 1 hour and (3725 % 3600) / 60 = 2 minutes,
        // shown as "1 hrs 2 mins". For 59 seconds the hours part is omitted and the text is "0
        // mins".
        int noOfHours = studyStat.getTotalTimeSpent() / 3600;
        int noOfMinutes = (studyStat.getTotalTimeSpent() % 3600) / 60;
        if (noOfHours == 0)
            totalTimeSpentStrData = "";
        else
            totalTimeSpentStrData = noOfHours + " hrs ";
        totalTimeSpentStrData = totalTimeSpentStrData + noOfMinutes + " mins";
        statBinding.totalTimeData.setText(totalTimeSpentStrData);
    }

    private void initAdapter() {
        RecyclerView recyclerView = studyBinding.deckListView;
        // A new layout manager and adapter are attached on each call. The adapter is built on
        // filteredDeckBySubscriptionList, which the search and sort paths rewrite in place.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        decksBySubscriptionRecyclerAdapter = new DecksBySubscriptionRecyclerAdapter(viewModel.filteredDeckBySubscriptionList, viewModel, deckWithFlashcardsViewModel, getContext(), true, deviceType);
        recyclerView.setAdapter(decksBySubscriptionRecyclerAdapter);
    }

    private void initSearch() {
        final SearchView searchView = studyBinding.searchView;
        // Restores the retained query text without submitting it.
        searchView.setQuery(viewModel.searchQuery, false);
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search view restores every deck in the filtered copy.
                setFilteredDeckBySubscriptionList();
                decksBySubscriptionRecyclerAdapter.notifyDataSetChanged();
                searchView.clearFocus();
                return false;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                viewModel.searchQuery = query;
                searchView.clearFocus();
                CommonUtils.closeKeyBoard(subscriptionActivity);
                // Order matters: the copy is rebuilt from the full list, sorted, and then filtered
                // by searchDecks, so a new query is never applied on top of an older result.
                setFilteredDeckBySubscriptionList();
                if (isSortApplied()) {
                    sortStudyDecks();
                }
                searchDecks();
                decksBySubscriptionRecyclerAdapter.notifyDataSetChanged();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the text acts here; typing a non-empty query does not filter until
                // submit or a tap on the search icon.
                if (newText.isEmpty()) {
                    viewModel.searchQuery = "";
                    searchView.clearFocus();
                    CommonUtils.closeKeyBoard(subscriptionActivity);
                    viewModel.isSearchApplied.set(false);
                    // With the search flag now false, sortStudyDecks rebuilds the copy itself
                    // before sorting; without a sort the copy is simply rebuilt.
                    if (isSortApplied()) {
                        sortStudyDecks();
                    } else {
                        setFilteredDeckBySubscriptionList();
                    }
                    decksBySubscriptionRecyclerAdapter.notifyDataSetChanged();
                }
                return true;
            }
        });
        ImageView searchIcon = (ImageView) searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
        if (searchIcon != null) {
            // The integer resource is used directly as a pixel size for both height and width.
            searchIcon.getLayoutParams().height = getResources().getInteger(R.integer.search_icon_study_dashboard);
            searchIcon.getLayoutParams().width = getResources().getInteger(R.integer.search_icon_study_dashboard);
            // setTextSize with one argument uses scaled pixels, so the 10-inch tablet text is
            // 15sp.
            if (deviceType == QbankEnums.DEVICE_TYPE.TABLET_10_INCH) {
                ((AutoCompleteTextView) searchView.findViewById(R.id.search_src_text)).setTextSize(15);
            }
            searchIcon.requestLayout();
            searchIcon.setImageResource(R.drawable.searchview_custom_search_icon);
        }
        if (studyBinding.searchView.findViewById(androidx.appcompat.R.id.search_mag_icon) != null) {
            studyBinding.searchView.findViewById(androidx.appcompat.R.id.search_mag_icon).setBackground(getResources().getDrawable(R.drawable.ripple_selector));
            studyBinding.searchView.findViewById(androidx.appcompat.R.id.search_mag_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String query = searchView.getQuery().toString();
                    // A blank or whitespace-only query is ignored. Otherwise the icon tap runs the
                    // same rebuild, sort and filter steps as submitting.
                    if (!query.trim().isEmpty()) {
                        viewModel.searchQuery = searchView.getQuery().toString();
                        setFilteredDeckBySubscriptionList();
                        if (isSortApplied()) {
                            sortStudyDecks();
                        }
                        searchDecks();
                        searchView.clearFocus();
                        decksBySubscriptionRecyclerAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        if (!viewModel.fetchStudyDecks) {
            searchDecks();  // orientation change
        }
        // The info bar listeners use decksBySubscriptionRecyclerAdapter, so they must be set up on
        // every UI rebuild.
        setupMoveMergeDeleteInfoBar();
    }

    private void searchDecks() {
        String query = viewModel.searchQuery;
        // Filtering only removes decks from the copy and never adds any back, so callers rebuild
        // the copy first when the query may have widened. Decks with a null name are kept.
        if (!query.isEmpty() && !viewModel.filteredDeckBySubscriptionList.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("search_keyword", query);
            ((ParentActivity) getActivity()).logEvent(StudyDashboardFragment.TAG, "flashcard", "search_flashcards_study_decks", bundle);
            for (int i = 0; i < viewModel.filteredDeckBySubscriptionList.size(); i++) {
                Iterator<Deck> iterator = viewModel.filteredDeckBySubscriptionList.get(i).getDeckListUI().iterator();
                while (iterator.hasNext()) {
                    Deck filteredDeck = iterator.next();
                    // Case-insensitive substring match. Example: the query "card" keeps
                    // "Cardiology" and removes "Renal".
                    if (filteredDeck.getDeckName().get() != null && !filteredDeck.getDeckName().get().toLowerCase().contains(query.toLowerCase())) {
                        iterator.remove();
                    }
                }
            }
        }
        // The flag follows the query even when the filtered list was empty and nothing was
        // filtered.
        viewModel.isSearchApplied.set(!query.isEmpty());
    }

    private void setFilteredDeckBySubscriptionList() {
        // The list object is cleared and refilled rather than replaced, so anything holding this
        // list sees the new content.
        viewModel.filteredDeckBySubscriptionList.clear();
        for (int i = 0; i < viewModel.studyDeckBySubscriptions.size(); i++) {
            DecksBySubscription studyDeckBySubscription = viewModel.studyDeckBySubscriptions.get(i);
            // Each subscription gets its own copy, and the source's Deck references are added to
            // the copy's deck list. Removing decks from the copy leaves the full list intact,
            // while Deck objects stay shared.
            DecksBySubscription filteredStudyDeckBySubscription = new DecksBySubscription(studyDeckBySubscription);
            filteredStudyDeckBySubscription.getDeckListUI().addAll(studyDeckBySubscription.getDeckListUI());
            viewModel.filteredDeckBySubscriptionList.add(filteredStudyDeckBySubscription);
        }
    }

    private void initSort() {
        SortBtnClickListener sortBtnClickListener = new SortBtnClickListener();
        // 10-inch tablets sort by tapping column headers tagged SORT_HEADER. Other devices open a
        // bottom sheet with radio options.
        if (deviceType == QbankEnums.DEVICE_TYPE.TABLET_10_INCH) {
            LinearLayout headerLinearLayout = studyBinding.header;
            for (int i = 0; i < headerLinearLayout.getChildCount(); i++) {
                if (headerLinearLayout.getChildAt(i).getTag() != null && headerLinearLayout.getChildAt(i).getTag().toString().equals("SORT_HEADER")) {
                    ((RelativeLayout) headerLinearLayout.getChildAt(i)).setOnClickListener(sortBtnClickListener);
                }
            }
        } else {
            studyBinding.sortingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.closeKeyBoard(subscriptionActivity);
                    // The sheet layout and dialog are created new on every click, so no state is
                    // kept in the views between openings.
                    sortBottomSheetLayout = getLayoutInflater().inflate(R.layout.study_dashboard_sort, null);
                    RadioGroup radioGroup = sortBottomSheetLayout.findViewById(R.id.radio_group);
                    for (int i = 0; i < radioGroup.getChildCount(); i++) {
                        ((AppCompatRadioButton) radioGroup.getChildAt(i)).setOnClickListener(sortBtnClickListener);
                    }
                    ((AppCompatRadioButton) radioGroup.findViewById(R.id.last_used)).setChecked(true);
                    // The dialog is shown before the stored choice is checked; last_used is the
                    // default when nothing was chosen.
                    sortBottomSheetDialog = new BottomSheetDialog(subscriptionActivity);
                    sortBottomSheetDialog.setContentView(sortBottomSheetLayout);
                    sortBottomSheetDialog.show();

                    // Checks the stored choice, which replaces the default within the radio group.
                    AppCompatRadioButton radioButton = sortBottomSheetLayout.findViewById(viewModel.selectedSortBtnId);
                    radioButton.setChecked(true);

                    // The Done button dismisses the sheet through the same listener.
                    if (!sortBottomSheetLayout.findViewById(R.id.done_btn).hasOnClickListeners()) {
                        sortBottomSheetLayout.findViewById(R.id.done_btn).setOnClickListener(sortBtnClickListener);
                    }
                }
            });
        }

        // Reapplies a sort kept in the view model, as after a rotation or a refetch.
        if (isSortApplied()) {
            sortStudyDecks();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // During a configuration change the timer keeps running, so the undo snackbar can be
        // recreated with the remaining countdown. On a real pause the timer is stopped.
        dismissSnackBarAndStopThread(!getActivity().isChangingConfigurations());
    }

    private void sortStudyDecks() {
        ((ParentActivity) getActivity()).logEvent(TAG, "flashcard", "sort_study_decks", null);
        // With search active the copy already holds the search result, which is sorted as it is.
        // Otherwise it is rebuilt from the full list first.
        if (!viewModel.isSearchApplied.get()) {
            setFilteredDeckBySubscriptionList();
        }
        List<DecksBySubscription> filteredDecksBySubscription = viewModel.filteredDeckBySubscriptionList;
        SortComparator sortComparator = new SortComparator();
        for (DecksBySubscription decksBySubscription : filteredDecksBySubscription) {
            // A new comparator per call starts with hasNullItem false. Once any comparison meets a
            // missing date it stays true for the remaining subscriptions.
            Collections.sort(decksBySubscription.getDeckListUI(), sortComparator);
            // For last-used sorting, decks with no study date are moved, in their current order,
            // after every dated deck. Example: [null, 10 May, null, 2 May] sorted by recency
            // becomes the dated decks followed by both null-date decks.
            if (sortComparator.hasNullItem && viewModel.selectedSortBtnId == R.id.last_used) {
                List<Deck> lastUsedNullList = new ArrayList<>();
                Iterator<Deck> iterator = decksBySubscription.getDeckListUI().iterator();
                while (iterator.hasNext()) {
                    Deck deck = iterator.next();
                    if (deck.getLastStudyDate() == null) {
                        lastUsedNullList.add(deck);
                        iterator.remove();
                    }
                }
                decksBySubscription.getDeckListUI().addAll(lastUsedNullList);
            }
        }
        // Updates the header arrow for the chosen column; phones return without change.
        setupSortIcons(studyBinding.getRoot().findViewById(viewModel.selectedSortBtnId));
    }

    //tablet only
    private void setupSortIcons(View view) {
        if (deviceType != QbankEnums.DEVICE_TYPE.TABLET_10_INCH) {
            return;
        }
        // sortDefAscDes cycles through three states: 0 is no sort, 1 ascending, 2 descending.
        // Example: tapping the same header at 1 gives 2 (down arrow), and the next tap gives 3,
        // which is 0, resetting the icons.
        switch (viewModel.sortDefAscDes % 3) {
            case 0:
                resetAllSortingIcon(view);
                break;
            case 1:
                View sortLayoutUp = studyBinding.getRoot().findViewById(viewModel.selectedSortBtnId);
                CustomTextView arrowIcon = sortLayoutUp.findViewWithTag("HEADER_ICON");
                arrowIcon.setText(getResources().getString(R.string.fa_up_arrow));
                break;
            case 2:
                View sortLayoutDown = studyBinding.getRoot().findViewById(viewModel.selectedSortBtnId);
                CustomTextView arrowIconDown = sortLayoutDown.findViewWithTag("HEADER_ICON");
                arrowIconDown.setText(getResources().getString(R.string.fa_down_arrow));
                break;
        }
    }

    private void resetAllSortingIcon(View view) {
        // Marks sorting as off and sets the HEADER_ICON of every sibling header back to the
        // neutral sort icon.
        viewModel.isSortApplied.set(false);
        LinearLayout parentOfTheSelectedLayout = (LinearLayout) view.getParent();
        for (int i = 0; i < parentOfTheSelectedLayout.getChildCount(); i++) {
            if (parentOfTheSelectedLayout.getChildAt(i).findViewWithTag("HEADER_ICON") != null) {
                CustomTextView icon = parentOfTheSelectedLayout.getChildAt(i).findViewWithTag("HEADER_ICON");
                icon.setText(getResources().getString(R.string.fa_sort));
            }
        }
    }

    private boolean isSortApplied() {
        // Derived from the counter, not from the isSortApplied observable. Example: 3 and 6 give
        // false, 4 gives true.
        return viewModel.sortDefAscDes % 3 != 0;
    }

    private void setupMoveMergeDeleteInfoBar() {
        DeckMergeMoveInfoBarBinding deckMergeMoveInfoBar = studyBinding.deckMergeMoveInfoBar;
        // The bar binds the selection count and the full deck list.
        deckMergeMoveInfoBar.setNumOfSelectedDecks(viewModel.numOfDeckSelection);
        deckMergeMoveInfoBar.setDeckBySubscriptionList(viewModel.studyDeckBySubscriptions);
        deckMergeMoveInfoBar.deselectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the selection in the view model and redraws the rows so their checkmarks
                // disappear.
                viewModel.clearMoveMergeData();
                decksBySubscriptionRecyclerAdapter.notifyDataSetChanged();
            }
        });

        deckMergeMoveInfoBar.moveTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is built lazily and again after each dismissal, which nulls it.
                if (moveSubscriptionListBottomSheetDialog == null) {
                    setupMoveSubscriptionListBottomSheet();
                }
                showHideMoveSubscriptionListBottomSheet(true);
            }
        });
        deckMergeMoveInfoBar.merge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Merging needs at least two selected decks; with zero or one the tap does
                // nothing.
                if (viewModel.numOfDeckSelection.get() <= 1) {
                    return;
                }
                showMergeDeckDialog();
            }
        });

        deckMergeMoveInfoBar.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDeckDialog();
            }
        });
    }

    private void showDeleteDeckDialog() {
        final CustomDialogFragment customDialogFragment = new CustomDialogFragment();
        customDialogFragment.setTitle(getResources().getString(R.string.delete_deck_title));
        customDialogFragment.setMessage(getResources().getString(R.string.delete_deck_message));
        // One listener serves both buttons and dismisses the dialog first; only the positive
        // button deletes.
        DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                customDialogFragment.dismiss();
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    try {
                        if (getActivity() != null)
                            ((ParentActivity) getActivity()).logEvent("DeckWithTopFlashcardsFragment", "flashcard", "delete_deck", null);
                        // The selection map is converted into the form the request needs. Success
                        // comes back through onDeleteDecksSucceedEvent, which refetches the decks
                        // tagged Delete.
                        Map<Integer, List<DeckWithFlashCards>> tempDeckListForVolley = viewModel.convertTempSelectedDeckMap(viewModel.tempDecksBySubscriptionMap);
                        linkFlashcardsViewModel.deleteDecks(viewModel.studyDeckBySubscriptions, tempDeckListForVolley, true);
                    } catch (Exception e) {
                        // A failure while starting the delete is printed and logged; the dialog is
                        // already closed.
                        e.printStackTrace();
                        CommonUtils.logExceptionInCrashlytics(e);
                    }
                }

            }
        };
        customDialogFragment.setPositiveButtonClick(deleteListener);
        customDialogFragment.setNegativeButtonClick(deleteListener);
        customDialogFragment.show(getActivity());
    }

    private void setupMoveSubscriptionListBottomSheet() {
        // Without any subscriptions there is no destination to show, so the sheet is not built.
        if (CommonUtils.isNullOrEmpty(deckWithFlashcardsViewModel.decksBySubscriptionsList)) {
            return;
        }
        LinkSubscriptionsPopupBinding binding = LinkSubscriptionsPopupBinding.inflate(getLayoutInflater(), null, false);

        moveSubscriptionListBottomSheetDialog = new BottomSheetDialog(getActivity());
        moveSubscriptionListBottomSheetDialog.setContentView(binding.getRoot());
        moveSubscriptionListBottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The flag is set only after the sheet really shows, and is cleared on dismissal,
                // so onActivityCreated can reopen it after a rotation.
                linkFlashcardsViewModel.isMoveSubscriptionListViewOpen = true;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null)
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        moveSubscriptionListBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                linkFlashcardsViewModel.isMoveSubscriptionListViewOpen = false;
                // Nulling the dialog makes the next moveTo tap build a fresh sheet with the
                // current selection.
                moveSubscriptionListBottomSheetDialog = null;
            }
        });

        binding.setIsMoveView(true);
        binding.setTitle(getResources().getString(R.string.choose_qbank));
        // The adapter gets the full deck list and the converted selection, from which the
        // destination is picked.
        LinkFlashcardsRecyclerAdapter linkFlashcardsRecyclerAdapter = new LinkFlashcardsRecyclerAdapter(getContext(), linkFlashcardsViewModel,
                true, viewModel.studyDeckBySubscriptions, viewModel.convertTempSelectedDeckMap(viewModel.tempDecksBySubscriptionMap));

        binding.linkFlashcardRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.linkFlashcardRecycler.setAdapter(linkFlashcardsRecyclerAdapter);

        if (linkFlashcardsViewModel.isMoveSubscriptionListViewOpen) { // keeps the bottom sheet open after rotation
            showHideMoveSubscriptionListBottomSheet(true);
        }
    }

    private void showHideMoveSubscriptionListBottomSheet(boolean show) {
        // Nothing happens before the sheet is built. The open flag mirrors the request so rotation
        // restores the right state.
        if (moveSubscriptionListBottomSheetDialog != null) {
            CommonUtils.closeKeyBoard(getActivity());
            if (show) {
                moveSubscriptionListBottomSheetDialog.show();
            } else {
                if (moveSubscriptionListBottomSheetDialog.isShowing())
                    moveSubscriptionListBottomSheetDialog.dismiss();
            }
            linkFlashcardsViewModel.isMoveSubscriptionListViewOpen = show;
        }
    }

    /**
     * @param type type of the operation
     */
    private void makeUndoSnackBar(final StudyDashboardViewModel.BulkType type) {
        // Any earlier undo snackbar is removed without stopping the new operation's timer.
        dismissSnackBarAndStopThread(false); // dismiss any undo button if it is already shown
        // With no decks selected there is nothing to report or undo.
        if (viewModel.numOfDeckSelection.get() == 0)
            return;
        // Saved so onActivityCreated can rebuild this snackbar after a rotation.
        viewModel.currentBulkOp = type;
        String op = "";
        if (type == StudyDashboardViewModel.BulkType.Merge)
            op = "merged";
        else if (type == StudyDashboardViewModel.BulkType.MoveTo)
            op = "moved";
        else if (type == StudyDashboardViewModel.BulkType.Delete)
            op = "deleted";
        // The snackbar lasts as long as the countdown. Example: a countdown of 10 seconds gives
        // 10000 ms.
        undoSnackbar = Snackbar.make(studyBinding.getRoot(), "", viewModel.countDownTimerObservable.get() * 1000);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) undoSnackbar.getView();
        snackbarLayout.setPadding(0, 0, 0, 0);
        final FlashcardBulkUndoSnackbarBinding flashcardBulkUndoSnackbarBinding = FlashcardBulkUndoSnackbarBinding.inflate(getLayoutInflater());
        flashcardBulkUndoSnackbarBinding.setCountdownTimer(viewModel.countDownTimerObservable);
        int numOfOperations = viewModel.numOfDeckSelection.get();
        // The plural resource picks the singular or plural word for the selected count. Example: 3
        // selected decks moved fill the message with "moved", 3 and the plural word.
        String deckWordValue = getResources().getQuantityString(R.plurals.deck_count, viewModel.numOfDeckSelection.get());
        if (type == StudyDashboardViewModel.BulkType.Merge) {
            String subscriptionName = "into your " + qbankApplication.getSubscription().getName().trim();
            // A merge message also names the current subscription, since merged decks end up in
            // it.
            flashcardBulkUndoSnackbarBinding.message.setText(getResources().getString(R.string.undo_merged_message, op, numOfOperations, deckWordValue, subscriptionName));
        } else {
            flashcardBulkUndoSnackbarBinding.message.setText(getResources().getString(R.string.undo_message, op, numOfOperations, deckWordValue));
        }
        // Both listeners keep the operation type, so undo knows which reverse call to make.
        flashcardBulkUndoSnackbarBinding.undo.setOnClickListener(new UndoClickListener(type));
        flashcardBulkUndoSnackbarBinding.dismiss.setOnClickListener(new DismissClickListener(type));
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        snackbarLayout.addView(flashcardBulkUndoSnackbarBinding.getRoot(), param);
        undoSnackbar.show();
    }

    private void showMergeDeckDialog() {
        // Ignored if a dialog is already showing, to avoid stacked confirmations.
        if (CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()))
            return;
        final CustomDialogFragment customDialogFragment = new CustomDialogFragment();
        String title = getResources().getString(R.string.merge_deck_confirmation_title, qbankApplication.getSubscription().getName().trim());
        customDialogFragment.setTitle(title);
        customDialogFragment.setMessage(getResources().getString(R.string.merge_deck_confirmation_message));
        DialogInterface.OnClickListener mergeDialogListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The dialog's activity is read before the dialog is dismissed, and the
                    // new-deck popup is opened with it.
                    showCreateDeckPopup(customDialogFragment.getActivity());
                }
                customDialogFragment.dismiss();
            }
        };
        customDialogFragment.setPositiveButtonClick(mergeDialogListener);
        customDialogFragment.setNegativeButtonClick(mergeDialogListener);
        customDialogFragment.show(getActivity());
    }

    private void showCreateDeckPopup(FragmentActivity activity) {
        if (activity == null) {
            return;
        }

        final CustomPopupWindowFragment createDeckPopupFragment = new CustomPopupWindowFragment();
        createDeckPopupFragment.setDialogKey(CustomPopupWindowFragment.CREATE_DECK);

        Deck deck = new Deck();
        // Starts the merge target deck with an empty name and a default color.
        deck.setDeckName(""); // setting deck name to empty string else it will be "null"
        // The alpha byte is masked off and the color formatted as six hex digits. Example:
        // 0xFF00AA55 becomes 0x0000AA55, written as "#00AA55".
        int color = ContextCompat.getColor(activity, R.color.deck_green) & 0x00FFFFFF;
        deck.setDeckColor(String.format("#%06X", (0xFFFFFFFF) & color));

        Bundle bundle = new Bundle();
        bundle.putParcelable("DECK", deck);
        bundle.putInt("COLOR_MODE", QbankEnums.ColorMode.WHITE.getColorModeId());
        createDeckPopupFragment.setArguments(bundle);

        createDeckPopupFragment.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup's tags choose between a color swatch and the create button; the
                // handler below updates this same deck.
                setClickEventForCreateDeckPopup(createDeckPopupFragment, v, deck);
            }
        });
        createDeckPopupFragment.show(activity);
    }

    private void setClickEventForCreateDeckPopup(CustomPopupWindowFragment createDeckPopupFragment, View view, Deck deck) {
        // The create button has the tag UPDATE_DECK; every other tag names a color.
        String colorTag = (String) view.getTag();

        // The popup's view is needed for the name field; without it the click is ignored.
        if (createDeckPopupFragment.getView() == null) {
            return;
        }

        EditText deckNameEditText = createDeckPopupFragment.getView().findViewById(R.id.deckET);

        if ("UPDATE_DECK".equals(colorTag)) {
            String deckName = deckNameEditText.getText().toString();
            if (!CommonUtils.isNullOrEmpty(deckName)) {
                deck.setDeckName(deckName);
                ((ParentActivity) createDeckPopupFragment.getActivity()).logEvent(StudyDashboardFragment.TAG, "flashcard", "deck_merge", null);
                Map<Integer, List<DeckWithFlashCards>> tempDeckListForVolley = viewModel.convertTempSelectedDeckMap(viewModel.tempDecksBySubscriptionMap);
                // The selected decks are merged into this new deck in the current subscription.
                // Success arrives through onMergeDeckSucceedEvent, which refetches the decks
                // tagged Merge.
                linkFlashcardsViewModel.mergeDecks(deck, qbankApplication.getSubscription().getSubscriptionId(), viewModel.studyDeckBySubscriptions, tempDeckListForVolley);
            } else {
                CommonUtils.alertEmptyDeckName(createDeckPopupFragment.getActivity());
            }
            // The keyboard is closed and the popup dismissed after every create press, even when
            // the empty name was rejected.
            CommonUtils.closeKeyBoard(createDeckPopupFragment.getActivity());
            createDeckPopupFragment.dismiss();
        } else {
            // A swatch tap only changes the new deck's color; the popup stays open.
            String deckColor = CommonUtils.returnSelectedColorAsString(createDeckPopupFragment.getActivity(), colorTag);
            deck.setDeckColor(deckColor);
        }
    }

    /**
     * @param deselectDecks if true the undo timer thread is stopped as well; false on orientation change
     *                      so that the undo can be offered again afterwards
     */
    private void dismissSnackBarAndStopThread(boolean deselectDecks) {
        if (undoSnackbar != null) {
            if (undoSnackbar.isShown()) {
                undoSnackbar.dismiss();
            }
            // Reset to null so later calls and makeUndoSnackBar see no snackbar.
            undoSnackbar = null;
        }
        // Only a running timer is stopped.
        if (deselectDecks && viewModel.undoTimerThread != null && viewModel.undoTimerThread.isAlive()) {
            viewModel.undoTimerThread.stopThread();
        }

    }

    private void clearMoveMergeData() {
        // Runs only when either view model holds a selection, and then clears the selection in all
        // three view models, so the dashboard and deck screens agree.
        if (!deckWithFlashcardsViewModel.tempDecksBySubscriptionMap.isEmpty() || !viewModel.tempDecksBySubscriptionMap.isEmpty()) {
            deckWithFlashcardsViewModel.clearMoveMergeData();
            linkFlashcardsViewModel.clearMoveMergeData();
            viewModel.clearMoveMergeData();
        }
    }

    /**
     * Alert user before resetting the study deck
     */
    private void showResetDeckDialog(Deck deck) {
        // Skipped while the activity is closing, since the dialog needs a live window.
        if (getActivity() != null && !getActivity().isFinishing()) {
            new AlertDialog.Builder(getContext(), android.R.style.Theme_Material_Light_Dialog_Alert)
                    .setTitle(R.string.warning)
                    .setMessage(R.string.reset_study_deck_alert_message)
                    .setPositiveButton(R.string.ok, (dialog, which) -> viewModel.resetStudyDeckFlashcards(deck))
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .show();
        }
    }


    /**
     * Shared by tablet headers, phone radio buttons and the phone Done button. Sorting runs for
     * SORT_HEADER views, while the phone sheet is closed after any click.
     */
    private class SortBtnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Done only closes the sheet. Every other view reaching this point is expected to have
            // a tag.
            if (v.getId() != R.id.done_btn && v.getTag().toString().equals("SORT_HEADER")) {
                if (deviceType == QbankEnums.DEVICE_TYPE.TABLET_10_INCH) {
                    // Tapping the active column steps through ascending, descending and none.
                    // Tapping a new column starts it at ascending and resets the other icons.
                    if (viewModel.selectedSortBtnId == v.getId()) {
                        viewModel.sortDefAscDes++;
                        setupSortIcons(v);
                    } else {
                        viewModel.sortDefAscDes = 1;
                        resetAllSortingIcon(v);
                    }
                    // When the cycle returns to no sort, the copy is rebuilt unsorted.
                    if (!isSortApplied()) {
                        setFilteredDeckBySubscriptionList();
                    }
                } else { // phone only
                    // Phones sort in one fixed direction per option, so the counter is simply set
                    // to 1.
                    RadioGroup radioGroup = sortBottomSheetLayout.findViewById(R.id.radio_group);
                    for (int i = 0; i < radioGroup.getChildCount(); i++) {
                        ((AppCompatRadioButton) radioGroup.getChildAt(i)).setChecked(false);
                    }
                    AppCompatRadioButton radioButton = sortBottomSheetLayout.findViewById(viewModel.selectedSortBtnId);
                    radioButton.setChecked(true);
                    viewModel.sortDefAscDes = 1;
                }
                // An active search is applied again to the current copy before sorting.
                if (viewModel.isSearchApplied.get()) {
                    searchDecks();
                }
                viewModel.isSortApplied.set(true);
                // Stored so the comparator, the icons and later rebuilds use the tapped option.
                viewModel.selectedSortBtnId = v.getId();
                if (isSortApplied()) {
                    sortStudyDecks();
                }
                initAdapter();
            }

            // Closes and forgets the phone sheet after any click handled here.
            if (sortBottomSheetDialog != null && sortBottomSheetDialog.isShowing()) {
                sortBottomSheetDialog.dismiss();
                sortBottomSheetDialog = null;
            }
        }
    }

    /**
     * The comparator reads the selected option and direction from the view model on every
     * comparison, so they must be set before sorting.
     */
    private class SortComparator implements Comparator<Deck> {
        /**
         * Set when a comparison meets a missing last study date; sortStudyDecks then moves those
         * decks to the end.
         */
        boolean hasNullItem = false;

        @Override
        public int compare(Deck deck1, Deck deck2) {
            int selectedSortBtnId = viewModel.selectedSortBtnId;
            if (deviceType == QbankEnums.DEVICE_TYPE.TABLET_10_INCH) {
                if (selectedSortBtnId == R.id.choose_deck) {
                    // On tablets, counter state 1 sorts ascending and state 2 descending. Example:
                    // new-card counts 5 and 2 in state 1 put the deck with 2 first.
                    if (viewModel.sortDefAscDes % 3 == 1) {
                        return deck1.getDeckName().get().toLowerCase().compareTo(deck2.getDeckName().get().toLowerCase());
                    } else {
                        return deck2.getDeckName().get().toLowerCase().compareTo(deck1.getDeckName().get().toLowerCase());
                    }
                } else if (selectedSortBtnId == R.id.new_cards) {
                    if (viewModel.sortDefAscDes % 3 == 1) {
                        return Integer.compare(deck1.getNewCount(), deck2.getNewCount());
                    } else {
                        return Integer.compare(deck2.getNewCount(), deck1.getNewCount());
                    }
                } else if (selectedSortBtnId == R.id.learning) {
                    if (viewModel.sortDefAscDes % 3 == 1) {
                        return Integer.compare(deck1.getLearningCount(), deck2.getLearningCount());
                    } else {
                        return Integer.compare(deck2.getLearningCount(), deck1.getLearningCount());
                    }
                } else if (selectedSortBtnId == R.id.to_review) {
                    if (viewModel.sortDefAscDes % 3 == 1) {
                        return Integer.compare(deck1.getReviewCount(), deck2.getReviewCount());
                    } else {
                        return Integer.compare(deck2.getReviewCount(), deck1.getReviewCount());
                    }

                } else if (selectedSortBtnId == R.id.last_used) {
                    // Dates are compared only when both decks have one; otherwise the null rule
                    // below applies.
                    if (deck1.getLastStudyDate() != null && deck2.getLastStudyDate() != null) {
                        if (viewModel.sortDefAscDes % 3 == 1) {
                            return deck1.getLastStudyDate().compareTo(deck2.getLastStudyDate());
                        } else {
                            return deck2.getLastStudyDate().compareTo(deck1.getLastStudyDate());
                        }
                    }
                    // decks without a last study date go to the end of the list
                    else {
                        return checkLastStudyDateNullability(deck1, deck2);
                    }
                }
            } else {
                // Phones use fixed directions: most recently used first, names A to Z, and the
                // highest new, learning or review count first.
                if (selectedSortBtnId == R.id.last_used) {
                    if (deck1.getLastStudyDate() != null && deck2.getLastStudyDate() != null) {
                        return deck2.getLastStudyDate().compareTo(deck1.getLastStudyDate());
                    }
                    // decks without a last study date go to the end of the list
                    else {
                        return checkLastStudyDateNullability(deck1, deck2);
                    }
                } else if (selectedSortBtnId == R.id.alphabetical) {
                    return deck1.getDeckName().get().toLowerCase().compareTo(deck2.getDeckName().get().toLowerCase());
                } else if (selectedSortBtnId == R.id.new_cards) {
                    // Arguments are swapped for a descending order. Example: counts 5 and 2 give
                    // Integer.compare(2, 5) < 0, so the deck with 5 comes first.
                    return Integer.compare(deck2.getNewCount(), deck1.getNewCount());
                } else if (selectedSortBtnId == R.id.learning_cards) {
                    return Integer.compare(deck2.getLearningCount(), deck1.getLearningCount());
                } else if (selectedSortBtnId == R.id.review_cards) {
                    return Integer.compare(deck2.getReviewCount(), deck1.getReviewCount());
                }
            }
            // An option not handled above compares as equal, and since Collections.sort is stable
            // the current order is kept.
            return 0;
        }

        private int checkLastStudyDateNullability(Deck deck1, Deck deck2) {
            // Records that the list contains undated decks, for the second pass in sortStudyDecks.
            if (!hasNullItem) {
                hasNullItem = true;
            }
            // Two undated decks are equal; an undated deck sorts after a dated one on either side.
            if (deck1.getLastStudyDate() == null && deck2.getLastStudyDate() == null)
                return 0;
            if (deck2.getLastStudyDate() == null) {
                return -1;
            }
            if (deck1.getLastStudyDate() == null) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Closing the undo snackbar makes the operation final: the timer stops and the selection is
     * dropped.
     */
    private class DismissClickListener extends BulkListener {

        DismissClickListener(StudyDashboardViewModel.BulkType type) {
            studyDashboardType = type;
        }

        @Override
        public void onClick(View view) {
            // true stops the undo timer as well as dismissing the snackbar.
            dismissSnackBarAndStopThread(true);
            clearMoveMergeData();
        }
    }

    /**
     * Reverses the operation recorded in the snackbar. Each reverse call reports through its view
     * model event, which refetches with an Undo type and clears the selection.
     */
    private class UndoClickListener extends BulkListener {

        UndoClickListener(StudyDashboardViewModel.BulkType type) {
            studyDashboardType = type;
        }

        @Override
        public void onClick(View view) {
            // The snackbar and timer are cleared first, so undo cannot be triggered twice.
            dismissSnackBarAndStopThread(true);
            if (studyDashboardType == StudyDashboardViewModel.BulkType.MoveTo) {
                ((ParentActivity) getActivity()).logEvent("DeckWithTopFlashcardsFragment", "flashcard", "undo_deck_move", null);
                // Must run before undoMoveDecks, so the selected decks carry the subscription ids
                // the undo expects.
                viewModel.updateDeckSubscriptionIdsBeforeUndo(); // setting correct destination subs id, after UndoMove op
                linkFlashcardsViewModel.undoMoveDecks(linkFlashcardsViewModel.moveOrMergeToSubscriptionId, viewModel.filteredDeckBySubscriptionList, // filtered decksBySubscription list is passed for handling sort and search also for diff orientation
                        viewModel.convertTempSelectedDeckMap(viewModel.tempDecksBySubscriptionMap));
            } else if (studyDashboardType == StudyDashboardViewModel.BulkType.Merge) {
                ((ParentActivity) getActivity()).logEvent("DeckWithTopFlashcardsFragment", "flashcard", "undo_deck_merge", null);
                linkFlashcardsViewModel.undoMergeDecks(linkFlashcardsViewModel.mergeToDeckId, // filtered decksBySubscription list is passed for handling sort and search also for diff orientation changes
                        linkFlashcardsViewModel.moveOrMergeToSubscriptionId, viewModel.filteredDeckBySubscriptionList,
                        viewModel.convertTempSelectedDeckMap(viewModel.tempDecksBySubscriptionMap));
            } else if (studyDashboardType == StudyDashboardViewModel.BulkType.Delete) {
                ((ParentActivity) getActivity()).logEvent("DeckWithTopFlashcardsFragment", "flashcard", "undo_deck_delete", null);
                // A delete undo uses the shared deck list of DeckWithFlashcardsViewModel rather
                // than this dashboard's lists.
                linkFlashcardsViewModel.undoDeleteDecks(deckWithFlashcardsViewModel.decksBySubscriptionsList,
                        viewModel.convertTempSelectedDeckMap(viewModel.tempDecksBySubscriptionMap));
            }
        }
    }

}
