/*
 * Shows the flashcard decks screen. Decks are grouped by subscription, and each deck shows a
 * limited number of top flashcards. The screen also offers search, a filter panel, and bulk move,
 * merge and delete of decks, each followed by a timed undo snackbar. Deck data, filter choices,
 * link and move operations and deck creation live in activity-scoped view models fetched by key,
 * so they outlive view recreation and are shared with the screens this fragment opens.
 * onActivityCreated wires those models, registers LiveData observers once, and builds the views
 * either at once or when the decks-loaded event arrives. User actions call view-model methods, and
 * the models answer through events whose observers refresh the adapter, the filter model and the
 * snackbar.
 */
package com.garritec.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.garritec.R;
import com.garritec.bean.Division;
import com.garritec.bean.Mark;
import com.garritec.bean.State;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.databinding.DeckMergeMoveInfoBarBinding;
import com.garritec.databinding.DeckWithTopFlashcardsFragmentBinding;
import com.garritec.databinding.FlashcardBulkUndoSnackbarBinding;
import com.garritec.databinding.FlashcardFilterPopupTabletLayoutBinding;
import com.garritec.databinding.LinkSubscriptionsPopupBinding;
import com.garritec.listeners.BulkListener;
import com.garritec.recycleradapters.DecksBySubscriptionRecyclerAdapter;
import com.garritec.recycleradapters.LinkFlashcardsRecyclerAdapter;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;
import com.garritec.ui.filter.ListAdapter;
import com.garritec.ui.filter.ReviewFilterAdapter;
import com.garritec.util.CommonUtils;
import com.garritec.util.CourseFeatureUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Deck;
import com.garritec.viewmodel.DeckWithFlashCards;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;
import com.garritec.viewmodel.Flashcard;
import com.garritec.viewmodel.FlashcardFiltersForTestViewModel;
import com.garritec.viewmodel.GetDecksViewModel;
import com.garritec.viewmodel.LinkFlashcardsViewModel;
import com.garritec.viewmodel.StudyDashboardViewModel;
import com.garritec.viewmodel.ViewFlashCardViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeckWithTopFlashcardsFragment extends Fragment {
    public static final String TAG = "DeckWithTopFlashcardsFragment";
    private QbankApplication qbankApplication;
    private DeckWithTopFlashcardsFragmentBinding binding;
    private DeckWithFlashcardsViewModel deckWithFlashcardsViewModel;
    private LinkFlashcardsViewModel linkFlashcardsViewModel;
    private GetDecksViewModel getDecksViewModel;
    /**
     * Number of flashcards shown per deck, read from an integer resource in onActivityCreated. The
     * same value goes to the binding, the recycler adapter and both fetch calls (initialize and
     * getDecksWithFlashcardsRx), so the layout, the adapter and the loaded data all use one limit.
     */
    private int topFlashcardsCount = 0;
    private DecksBySubscriptionRecyclerAdapter decksBySubscriptionRecyclerAdapter;
    private Toolbar toolbar;
    private View addFlashcardView;
    private View filterView;
    private LayoutInflater layoutInflater;
    private LinearLayout flashcardFilterCategories;
    /**
     * Label array from CommonUtils.getDivisionText for the current qbank. Entries 0 and 1 are
     * compared with filter category tags to choose the qbankSubjectMap and qbankSystemMap option
     * lists, and with category keys to fill the subject and system filter texts.
     */
    private String[] divisionTextArray;
    /**
     * Fixed color mode id. It is passed to every filter list adapter and put into the bundles for
     * the add-flashcard screen and the create-deck popup.
     */
    private final int colorMode = QbankEnums.ColorMode.WHITE.getColorModeId();
    private ListView filterByModeListView;
    private LinearLayout flashcardSelectionListLayout;
    private ConstraintLayout filterCategoryHeaderLayout;
    /**
     * The container that is swapped with the deck list on phones. filterView is the inner layout
     * holding the category rows, the option list and the Clear, Done and Back buttons. On tablets
     * filterView comes from a separately inflated popup binding instead.
     */
    private View filterViewParent;
    private TextView itemHeader;
    private ListAdapter listAdapter;
    /**
     * Tablet filter popup. It is rebuilt on each displayFilterViews call and dismissed by
     * resetFilters and doneButtonClicked on tablets.
     */
    private PopupWindow pw;
    /**
     * Computed once per onActivityCreated. It decides everywhere whether filters use the anchored
     * PopupWindow or the in-place phone panel.
     */
    private boolean isTablet;
    private FlashcardFilterPopupTabletLayoutBinding flashcardFilterPopupTabletLayoutBinding;
    private BottomSheetDialog moveSubscriptionListBottomSheetDialog;
    /**
     * The undo snackbar currently built, or null. makeUndoSnackBar replaces it, and
     * dismissSnackBarAndStopThread sets it back to null, so a second dismiss call finds nothing to
     * do.
     */
    private Snackbar undoSnackbar = null;
    private FlashcardFiltersForTestViewModel flashcardFiltersForTestViewModel;
    /**
     * Guards initializeObservers. onActivityCreated runs again whenever the view of this same
     * fragment instance is recreated. Each observe call with a new lambda adds another observer
     * bound to the fragment lifecycle, so without this flag every event would be handled once per
     * earlier setup.
     */
    private boolean observersInitialized = false;
    /**
     * This method will be called once the fragment get attached to the activity.
     *
     * @param savedInstanceState has previous state of the activity which got destroyed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The application object is fetched here. onCreateView checks it and sends the user to
        // login when it is null.
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            qbankApplication = CommonUtils.getApplicationContext(getActivity());
        }
    }

    /**
     * This method will be called once the onCreate method gets executed.
     *
     * @param inflater           used to do the layout inflation
     * @param container          is the parent view that the fragment's UI should be attached to
     * @param savedInstanceState has previous state of the activity which got destroyed.
     * @return the view which has already inflated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is kept for later use: setFilterPopupLayout inflates the tablet popup
        // binding with it, and setFilterCategories inflates one row per filter category.
        layoutInflater = inflater;
        if (qbankApplication == null) {
            // With no application object, the user is sent back to the login activity and null is
            // returned, so the fragment has no view and no binding is created.
            CommonUtils.returnToLoginActivity(getActivity());
        } else {
            binding = DeckWithTopFlashcardsFragmentBinding.inflate(inflater, container, false);
            if (getActivity() != null) {
                // The toolbar belongs to the activity, not to this layout. The add, add-deck, link
                // and select-state buttons are found on it and shown or hidden by this fragment.
                toolbar = getActivity().findViewById(R.id.toolbar);
                CommonUtils.setTabVisibility(getActivity(), View.VISIBLE);
            }
            return binding.getRoot();
        }
        return null;
    }

    /**
     * This method gets called after onCreateView method.
     *
     * @param savedInstanceState has previous state of the activity which got destroyed.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All setup is skipped when the activity is missing or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            CommonUtils.hideAllToolbarOptions(requireActivity());
            topFlashcardsCount = getResources().getInteger(R.integer.top_flashcards_count);
            ((ParentActivity) getActivity()).setCurrentFragment(TAG);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Flashcards");
            // Instantiate the ViewModel class for DeckWithFlashcards
            deckWithFlashcardsViewModel = ViewModelProviders.of(getActivity()).get(DeckWithFlashcardsViewModel.class.getCanonicalName(), DeckWithFlashcardsViewModel.class);
            // Each view model is fetched from the activity's provider under its canonical class
            // name. So this fragment, the see-all and flashcard viewer screens, and any recreation
            // of this fragment receive the same instances with their data kept.
            flashcardFiltersForTestViewModel = ViewModelProviders.of(getActivity()).get(FlashcardFiltersForTestViewModel.class.getCanonicalName(), FlashcardFiltersForTestViewModel.class);
            linkFlashcardsViewModel = ViewModelProviders.of(getActivity()).get(LinkFlashcardsViewModel.class.getCanonicalName(), LinkFlashcardsViewModel.class);
            getDecksViewModel = ViewModelProviders.of(getActivity()).get(GetDecksViewModel.class.getCanonicalName(), GetDecksViewModel.class);
            // The application's API service is given to the three view models that make network
            // calls, before any of them is asked to load data.
            getDecksViewModel.initializeApiService(qbankApplication.getApiService());
            deckWithFlashcardsViewModel.setApiService(qbankApplication.getApiService());
            linkFlashcardsViewModel.setApiService(qbankApplication.getApiService());
            isTablet = CommonUtils.isTablet(getActivity());
            divisionTextArray = CommonUtils.getDivisionText(getContext(), deckWithFlashcardsViewModel.qbankId, true);
            binding.setDeckWithFlashcardViewModel(deckWithFlashcardsViewModel);
            binding.setTopFlashcardsCount(topFlashcardsCount);
            // Arguments are applied before deckTypeId is derived from isUserDeckSelected. For
            // example, IS_USER_DECK_SELECTED true yields the User_Decks type id and false yields
            // Canned_Decks. When the key is absent, the value already held by the shared view
            // model decides.
            if (getArguments() != null) {
                if (getArguments().containsKey(QbankConstants.IS_USER_DECK_SELECTED)) {
                    deckWithFlashcardsViewModel.isUserDeckSelected.set(getArguments().getBoolean(QbankConstants.IS_USER_DECK_SELECTED));
                }
                if (getArguments().containsKey("IS_SIM")) {
                    deckWithFlashcardsViewModel.isSim = getArguments().getBoolean("IS_SIM");
                }
            }
            if (deckWithFlashcardsViewModel.isUserDeckSelected.get()) {
                deckWithFlashcardsViewModel.deckTypeId = QbankEnums.DeckTypes.User_Decks.getDeckTypeId();
            } else {
                deckWithFlashcardsViewModel.deckTypeId = QbankEnums.DeckTypes.Canned_Decks.getDeckTypeId();
            }
            // Observers are registered before initialize, so events raised by the first load reach
            // this fragment's handlers.
            initializeObservers();
            // resetStudyData may set fetchData to true. That flag is read right after initialize
            // to decide whether the views are built now.
            resetStudyData();
            // Interacts with API service and repository layer to fetch the data.
            deckWithFlashcardsViewModel.initialize(topFlashcardsCount);
            // When fetchData is false, the decks are already in the shared view model and the
            // views are built at once. Otherwise setFilterViews is left to the
            // getDecksWithFlashcardsEvent observer.
            if (!deckWithFlashcardsViewModel.fetchData) {
                setFilterViews();
            }
        }
    }

    /**
     * This method is used to initialize the ViewModel class of study dashboard stored in Main Activity.
     * If a bulk operation was initiated in the study dashboard, the fetchData flag is set so the data is fetched again.
     */
    private void resetStudyData() {
        // The dashboard's bulkOperationInitiated flag is read before resetData is called on that
        // model. When a bulk operation was started there, fetchData is forced to true so this
        // screen reloads its decks.
        StudyDashboardViewModel studyDashboardViewModel = ViewModelProviders.of(getActivity()).get(StudyDashboardViewModel.class.getCanonicalName(), StudyDashboardViewModel.class);
        if (studyDashboardViewModel.bulkOperationInitiated) {
            deckWithFlashcardsViewModel.fetchData = true;
        }
        studyDashboardViewModel.resetData();
    }

    /**
     * This method is used to Initialize the ViewModel class of Flashcard Filters For Test.
     */
    private void setFilterViews() {
        // The filter model is initialized only while its initialized flag is false. The state-save
        // observer clears that flag so the next call here initializes it again from the reloaded
        // deck data.
        if (!flashcardFiltersForTestViewModel.getInitialized()) {
            flashcardFiltersForTestViewModel.initialize(deckWithFlashcardsViewModel.isTestMode.get(), deckWithFlashcardsViewModel.decksBySubscriptionsList, deckWithFlashcardsViewModel.filterSelectedData, deckWithFlashcardsViewModel.isUserDeckSelected.get(), deckWithFlashcardsViewModel.isFromArticle);
        }
        // After a deck was added, the filter's deck list is rebuilt from the current deck list,
        // and the deck selection data is regenerated before the views are set.
        if (flashcardFiltersForTestViewModel.isNewDeckAdded) {
            flashcardFiltersForTestViewModel.populateFilterDeckListAfterDeckOperation(deckWithFlashcardsViewModel.deckList);
            flashcardFiltersForTestViewModel.getFilterSelectedDataForDeck();
        }
        // setViews creates the recycler adapter that the info bar's deselect listener notifies, so
        // the info bar is wired after it.
        setViews();
        setupMoveMergeDeleteInfoBar();
    }

    /**
     * This method will be used to initialize all LiveData observers used to monitor
     * the data transferred and shown in the layout with respective to ViewModel properties.
     */
    private void initializeObservers() {
        if (observersInitialized) return;
        observersInitialized = true;
        // Errors from all three view models go to one handler, which shows at most one custom
        // dialog at a time.
        deckWithFlashcardsViewModel.exception.observe(this, this::showException);
        linkFlashcardsViewModel.exception.observe(this, this::showException);
        getDecksViewModel.exception.observe(this, this::showException);
        // Decks-loaded event. This is how setFilterViews runs when onActivityCreated did not call
        // it directly, and again after every refetch.
        deckWithFlashcardsViewModel.getDecksWithFlashcardsEvent.observe(this, unused -> setFilterViews());
        deckWithFlashcardsViewModel.seeAllEvent.observe(this, unused -> {
            // Outside search and filter modes, the deck at selectedDeckPosition becomes the
            // see-all deck, and the filter model's variables are cleared for it. In search or
            // filter mode that step is skipped.
            if (!deckWithFlashcardsViewModel.isSearchMode && !deckWithFlashcardsViewModel.isFilterMode) {
                deckWithFlashcardsViewModel.isSeeAllForDeck = true;
                flashcardFiltersForTestViewModel.setSeeAllForDeck(deckWithFlashcardsViewModel.deckWithFlashcardsList.get(deckWithFlashcardsViewModel.selectedDeckPosition).getDeck().get(), deckWithFlashcardsViewModel.isSeeAllForDeck);
                flashcardFiltersForTestViewModel.clearFilterVariables(deckWithFlashcardsViewModel.isSeeAllForDeck);
            }
            if (deckWithFlashcardsViewModel.isSearchMode || deckWithFlashcardsViewModel.isFilterMode) {
                // In search or filter mode the target is the first deck of the first subscription
                // group. Nothing is selected when there is no group or that group has no decks.
                if (!deckWithFlashcardsViewModel.decksBySubscriptionsList.isEmpty() && !deckWithFlashcardsViewModel.decksBySubscriptionsList.get(0).getDeckListUI().isEmpty()) {
                    deckWithFlashcardsViewModel.setDeckWithFlashcardsList(deckWithFlashcardsViewModel.decksBySubscriptionsList.get(0).getDeckListUI().get(0).getDeckId().get(), false);
                }
            } else {
                deckWithFlashcardsViewModel.setDeckWithFlashcardsList(deckWithFlashcardsViewModel.deckWithFlashcardsList.get(deckWithFlashcardsViewModel.selectedDeckPosition).getDeck().get().getDeckId().get(), false);
                // Outside search and filter modes, the selected deck's name is also stored as the
                // DECKS category text in the filter model.
                flashcardFiltersForTestViewModel.updateFilterCategoryMap(QbankConstants.DECKS, deckWithFlashcardsViewModel.deckWithFlashcardsList.get(deckWithFlashcardsViewModel.selectedDeckPosition).getDeck().get().getDeckName().get());
            }
            if (getActivity() != null && !getActivity().isFinishing()) {
                // Undo data for any pending move, merge or delete is cleared before leaving this
                // screen.
                clearUndoData();
                // Move to SeeAllFlashcardsByCategoryFragment
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // An instance already registered under the tag is reused, otherwise a new one is
                // made. replace puts it into the shared second container, addToBackStack lets back
                // return here, and commitAllowingStateLoss does not throw when the activity state
                // was already saved.
                SeeAllFlashcardsByCategoryFragment seeAllFlashcardsByProgressFr = (SeeAllFlashcardsByCategoryFragment) fragmentManager.findFragmentByTag(SeeAllFlashcardsByCategoryFragment.TAG);
                SeeAllFlashcardsByCategoryFragment seeAllFlashcardsByProgressFragment = (seeAllFlashcardsByProgressFr != null)
                        ? seeAllFlashcardsByProgressFr
                        : (new SeeAllFlashcardsByCategoryFragment());
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_left)
                        .replace(R.id.second_container_body, seeAllFlashcardsByProgressFragment, SeeAllFlashcardsByCategoryFragment.TAG)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();

            }
        });

        deckWithFlashcardsViewModel.viewFlashcardEvent.observe(this, unused -> {
            if (getActivity() != null && !getActivity().isFinishing()) {
                clearUndoData();
                // The chosen flashcard is reset to its unflipped state before the viewer opens it.
                deckWithFlashcardsViewModel.getSelectedDeckFlashcards().get(deckWithFlashcardsViewModel.selectedFlashcardPosition).setFlipped(false);
                // Move to FlashCardViewFragment
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FlashCardViewFragment flashCardViewFr = (FlashCardViewFragment) fragmentManager.findFragmentByTag(FlashCardViewFragment.TAG);
                FlashCardViewFragment flashCardViewFragment = (flashCardViewFr != null)
                        ? flashCardViewFr
                        : (new FlashCardViewFragment());
                ViewModelProvider viewModelProvider = ViewModelProviders.of(getActivity());
                ViewFlashCardViewModel viewFlashCardViewModel = viewModelProvider.get(ViewFlashCardViewModel.class.getCanonicalName(), ViewFlashCardViewModel.class);
                // The viewer gets the list returned by getSelectedDeckFlashcards by reference
                // through an activity-scoped view model. Java assignment copies only the
                // reference, so both screens work on the same list object.
                viewFlashCardViewModel.flashCardList = deckWithFlashcardsViewModel.getSelectedDeckFlashcards();
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_left)
                        .replace(R.id.second_container_body, flashCardViewFragment, FlashCardViewFragment.TAG)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();

            }
        });
        // Edit requests for a deck open the edit popup for that DeckWithFlashCards.
        deckWithFlashcardsViewModel.updateDeckEvent.observe(this, this::updateSelectedDeck);
        flashcardFiltersForTestViewModel.getDivisionNamesListEvent.observe(this, unused -> {
            // Division names from the filter model are appended to the deck model's list, and then
            // the filter view and its selected data are built. Phones rebuild the in-place panel
            // right away; tablets build it when the popup opens.
            deckWithFlashcardsViewModel.divisionNamesList.addAll(flashcardFiltersForTestViewModel.divisionNamesList);
            flashcardFiltersForTestViewModel.initializeView(deckWithFlashcardsViewModel.qbankId);
            flashcardFiltersForTestViewModel.generateFilterSelectedData();
            if (!isTablet) {
                setFilterView();
            }
        });
        // The link model asks for the move-target bottom sheet to close, for example once a target
        // was chosen.
        linkFlashcardsViewModel.dismissMoveSubscriptionListBottomSheet.observe(this, unused -> showHideMoveSubscriptionListBottomSheet(false));
        // Move and merge success share onMoveMergeSuccessful. The BulkType passed chooses the
        // snackbar wording and the undo path.
        linkFlashcardsViewModel.onMoveDeckSucceedEvent.observe(this, deckWithFlashCardsList -> onMoveMergeSuccessful(deckWithFlashCardsList, DeckWithFlashcardsViewModel.BulkType.MoveTo));
        linkFlashcardsViewModel.onMergeDeckSucceedEvent.observe(this, newAndDefaultDecks -> onMoveMergeSuccessful(newAndDefaultDecks, DeckWithFlashcardsViewModel.BulkType.Merge));
        linkFlashcardsViewModel.onUndoMoveMergeDeckSucceedEvent.observe(this, isMoveToOp -> {
            // A completed undo of a move or merge is applied to the collections using the target
            // subscription id and the deck list kept by the link model. Undo data is then cleared
            // and the filter's deck list refreshed.
            deckWithFlashcardsViewModel.updateCollectionAfterUndoDecks(isMoveToOp, linkFlashcardsViewModel.moveOrMergeToSubscriptionId, linkFlashcardsViewModel.newAndDefaultDeckList);
            clearUndoData();
            flashcardFiltersForTestViewModel.updateDeckListInFilter();
        });
        deckWithFlashcardsViewModel.dismissSnackBarAndStopThreadEvent.observe(this, dismissFromLinkSubscriptions -> {
            // The move/merge flag is read before the snackbar is dismissed and undo data cleared.
            // The deck list is redrawn only when the event came from link subscriptions and that
            // mode was on at that moment.
            boolean isMoveOrMergeMode = deckWithFlashcardsViewModel.showMoveMergeUI.get();
            dismissSnackBarAndStopThread(true);
            clearUndoData();
            if (dismissFromLinkSubscriptions && isMoveOrMergeMode) {
                decksBySubscriptionRecyclerAdapter.notifyDataSetChanged();
            }
        });
        deckWithFlashcardsViewModel.refreshDecksBySubscriptionListEvent.observe(this, unused -> {
            decksBySubscriptionRecyclerAdapter.notifyDataSetChanged();
            flashcardFiltersForTestViewModel.updateDeckListInFilter();
        });
        // Event refers to successful delete operation.
        linkFlashcardsViewModel.onDeleteDecksSucceedEvent.observe(this, (isUndoDelete) -> {
            if (isUndoDelete) {
                onUndoDeleteDecksSuccessful();
            } else {
                onDeleteDecksSuccessful();
            }
        });
        getDecksViewModel.doneInsertDeckEvent.observe(this, newDeck -> {
            // A newly inserted deck is appended to the first subscription group, both to its
            // deck-with-flashcards list and to its UI deck list. With no groups the adapter is
            // still refreshed, but deckListUI stays null and the filter's deck list is left alone.
            List<Deck> deckListUI = null;
            if (!deckWithFlashcardsViewModel.decksBySubscriptionsList.isEmpty()) {
                deckWithFlashcardsViewModel.decksBySubscriptionsList.get(0).getDeckWithFlashcardsList().add(new DeckWithFlashCards(newDeck));
                deckListUI = deckWithFlashcardsViewModel.decksBySubscriptionsList.get(0).getDeckListUI();
                deckListUI.add(newDeck);
            }
            decksBySubscriptionRecyclerAdapter.notifyDataSetChanged();
            if (deckListUI != null) {
                flashcardFiltersForTestViewModel.populateFilterDeckListAfterDeckOperation(deckListUI);
                flashcardFiltersForTestViewModel.getFilterSelectedDataForDeck();
            }
        });
        linkFlashcardsViewModel.saveStatesInCourseFeatureCompletedEvent.observe(this, customPopupWindowFragment -> {
            // Only checked states contribute ids. For example, a map with states 4 and 7 checked
            // and 9 unchecked yields [4, 7], which is stored on the current subscription.
            List<Integer> stateIdList = new ArrayList<>();
            for (Map.Entry<Integer, State> stateEntry : customPopupWindowFragment.stateMap.entrySet()) {
                if (stateEntry.getValue().isChecked()) {
                    stateIdList.add(stateEntry.getValue().getId());
                }
            }
            CourseFeatureUtils.setStates(stateIdList, qbankApplication.getSubscription());
            CommonUtils.showHideGone(toolbar.findViewById(R.id.selectStateButton), deckWithFlashcardsViewModel.isDisplaySelectStateIcon());
            // Marking the filter model uninitialized makes the next setFilterViews, reached
            // through the decks-loaded event after this refetch, initialize it again.
            flashcardFiltersForTestViewModel.setInitialized(false);
            deckWithFlashcardsViewModel.getDecksWithFlashcardsRx(topFlashcardsCount);
            // The popup switches to its confirmed screen only here, after the save reported
            // success.
            displayStateSelectionConfirmedPopup(customPopupWindowFragment);
        });
        linkFlashcardsViewModel.updateValidSubscriptionEvent.observe(this, newSubscription -> {
            // The subscription is replaced first. Course features are then applied to the
            // subscription read back from the application, and this step is skipped when the new
            // features are null or empty.
            qbankApplication.setSubscription(newSubscription);
            if (!CommonUtils.isNullOrEmpty(newSubscription.getCourseFeatures())) {
                CourseFeatureUtils.setCourseFeatures(newSubscription.getCourseFeatures(), qbankApplication.getSubscription());
            }
        });
        deckWithFlashcardsViewModel.displayStateSelectionPopup.observe(this, unused -> displayStateSelectionPopup());
    }

    /**
     * Switches the state popup from its confirm layout to its confirmed layout and shows the
     * chosen state names. It does nothing while the popup has no view.
     */
    private void displayStateSelectionConfirmedPopup(CustomPopupWindowFragment customPopupWindowFragment) {
        if (customPopupWindowFragment.getView() != null) {
            ((TextView) customPopupWindowFragment.getView().findViewById(R.id.selectedStateConfirmedTextView)).setText(customPopupWindowFragment.selectedStatesStringBuilder.toString());
            customPopupWindowFragment.getView().findViewById(R.id.confirmLayout).setVisibility(View.GONE);
            customPopupWindowFragment.getView().findViewById(R.id.confirmedLayout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * This method will be used for displaying error message when there is any issue occurred while fetching the data.
     *
     * @param customException Exception Object for the Error.
     */
    private void showException(CustomException customException) {
        // Skips when another custom dialog is already showing or the exception is null. A
        // non-technical error shows its message with a single OK button, and its title only when
        // one is set. A technical error shows the generic technical-error dialog instead.
        if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) && null != customException) {
            CustomDialogFragment customDialogFragment = new CustomDialogFragment();
            if (!customException.isTechnicalError()) {
                customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                if (!CommonUtils.isNullOrEmpty(customException.getTitle()))
                    customDialogFragment.setTitle(customException.getTitle());
                customDialogFragment.setMessage(customException.getMessage());
                customDialogFragment.setDisplayNegativeButton(false);
            } else {
                customDialogFragment.setShowTechnicalErrorDialog(true);
            }
            customDialogFragment.show(getActivity());
        }
    }

    /**
     * Set some properties of layout binding class.
     */
    private void setViews() {
        // Toolbar actions exist only for user decks: add flashcard, add deck, and the link button,
        // which stays hidden while isSim is true.
        if (deckWithFlashcardsViewModel.isUserDeckSelected.get()) {
            addFlashcardView = toolbar.findViewById(R.id.addButton);
            CommonUtils.showHideGone(addFlashcardView, true);
            addFlashcardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addFlashcard();
                }
            });

            CustomTextView addDeckButton = getActivity().findViewById(R.id.toolbar).findViewById(R.id.addDeckButton);
            CommonUtils.showHideGone(addDeckButton, true);
            addDeckButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCreateDeckPopup(getActivity(), true);
                }
            });

            CommonUtils.showHideGone(toolbar.findViewById(R.id.linkButton), !deckWithFlashcardsViewModel.isSim);
        }
        // The select-state button appears only when the view model says the state icon should be
        // shown. It opens the same popup as the displayStateSelectionPopup event.
        if (deckWithFlashcardsViewModel.isDisplaySelectStateIcon()) {
            CustomTextView selectStateButton = toolbar.findViewById(R.id.selectStateButton);
            CommonUtils.showHideGone(selectStateButton, true);
            selectStateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    displayStateSelectionPopup();
                }
            });
        }
        // The SearchView's built-in magnifier icon is restyled and made clickable, so tapping it
        // searches like submitting. Padding and layout sizes are raw pixels: 48 by 48 on tablets
        // and 66 by 66 on phones. requestLayout applies the new size.
        ImageView searchIcon = binding.searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
        if (searchIcon != null) {
            searchIcon.setPadding(0, 10, 4, 0);
            if (isTablet) {
                searchIcon.getLayoutParams().height = 48;
                searchIcon.getLayoutParams().width = 48;
            } else {
                searchIcon.getLayoutParams().height = 66;
                searchIcon.getLayoutParams().width = 66;
            }
            searchIcon.requestLayout();
            searchIcon.setImageResource(R.drawable.searchview_custom_search_icon);
            searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    performSearch();
                }
            });
        }
        setupSearch();
        // setFilterPopupLayout assigns filterView and filterViewParent, which setFilterView and
        // the restore block below read. Calling them in another order would find no filter
        // controls.
        setFilterPopupLayout();
        if (!isTablet)
            setFilterView();
        // Restores the filter UI after recreation from flags kept in the filter model. Tablets
        // reopen the popup, phones hide the deck list and show the panel, and an option list that
        // was open is reopened from the stored filterTag.
        if ((flashcardFiltersForTestViewModel.isFilterOptionsOpened)) {
            if (isTablet) {
                displayFilterViews(binding.flashcardFilterBtn);
                if (flashcardFiltersForTestViewModel.isAnyFilterOptionListOpened) {
                    setAddClickListenerForFlashcardList(flashcardFiltersForTestViewModel.filterTag);
                }
            } else {
                binding.deckWithTopFlashcardsLayout.setVisibility(View.GONE);
                filterViewParent.setVisibility(View.VISIBLE);
                if ((flashcardFiltersForTestViewModel.isAnyFilterOptionListOpened)) {
                    setAddClickListenerForFlashcardList(flashcardFiltersForTestViewModel.filterTag);
                }
                setViews(false, View.GONE, false);
            }
        }
        binding.flashcardFilterBtn.setOnClickListener((View view) -> {
            filterOnClick(view);
        });
        // The adapter is built with an empty list plus the view model and top count. It is
        // recreated on each setViews call, and the observers then notify the new instance.
        decksBySubscriptionRecyclerAdapter = new DecksBySubscriptionRecyclerAdapter(new ArrayList<>(0), deckWithFlashcardsViewModel, topFlashcardsCount, getContext());
        binding.deckWithFlashcardRecyclerView.setAdapter(decksBySubscriptionRecyclerAdapter);
        binding.deckWithFlashcardRecyclerView.setLayoutManager(new LinearLayoutManager(binding.deckWithFlashcardRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        // A bottom sheet that was open before recreation is rebuilt. So is the undo snackbar,
        // using the bulk type still stored in currentBulkOp.
        if (linkFlashcardsViewModel.isMoveSubscriptionListViewOpen) {
            setupMoveSubscriptionListBottomSheet();
        }
        if (deckWithFlashcardsViewModel.currentBulkOp != null) {
            makeUndoSnackBar(deckWithFlashcardsViewModel.currentBulkOp);
        }
    }

    private void setupSearch() {
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                performSearch();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    private void performSearch() {
        // The query is trimmed, so "  heart " becomes "heart". A blank query only clears focus.
        // Otherwise the keyword is appended to searchKeywordsList, so keywords build up across
        // searches, the box is emptied, search mode is set and the search runs.
        String keyword = binding.searchView.getQuery().toString().trim();
        if (!CommonUtils.isNullOrEmpty(keyword)) {
            if (getActivity() != null) {
                ((ParentActivity) getActivity()).logEvent(TAG, "flashcard", "search_flashcards", null);
            }
            binding.searchView.setQuery(null, false);
            deckWithFlashcardsViewModel.isSearchMode = true;
            deckWithFlashcardsViewModel.searchKeywordsList.add(keyword);
            deckWithFlashcardsViewModel.searchFilterFlashcards(true);
        }
        binding.searchView.clearFocus();
    }


    /**
     * Updates the selected deck
     *
     * @param deckWithFlashCards Object of deck user wants to manipulate
     */
    private void updateSelectedDeck(DeckWithFlashCards deckWithFlashCards) {
        // Deck edit requests go straight to the edit popup.
        editDeckCustomDialog(deckWithFlashCards);
    }

    /**
     * Opens dialog containing active deck name and color currently selected for user to edit, then updates the deck
     *
     * @param deckWithFlashCards the DeckWithFlashCards (including list of its Flashcards) we want to edit
     */
    private void editDeckCustomDialog(final DeckWithFlashCards deckWithFlashCards) {
        // Only one custom popup is shown at a time. Edits go to the Deck returned by clone(), and
        // color taps change only that object. Only UPDATE_DECK with a non-empty name hands it to
        // updateCurrentDeck together with the original DeckWithFlashCards. An empty name shows an
        // alert and the popup still closes without saving.
        if (!CommonUtils.isCustomPopupAlreadyShowing(getFragmentManager())) {
            final Deck selectedDeck = deckWithFlashCards.getDeck().get().clone();
            final CustomPopupWindowFragment customPopupWindowFragment = new CustomPopupWindowFragment();
            customPopupWindowFragment.setDialogKey(CustomPopupWindowFragment.EDIT_DECK);
            Bundle bundle = new Bundle();
            bundle.putParcelable("DECK", selectedDeck);
            customPopupWindowFragment.setArguments(bundle);
            customPopupWindowFragment.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any tag other than UPDATE_DECK is handled as a color choice.
                    final String tag = view.getTag().toString();
                    EditText deckNameET = customPopupWindowFragment.getView().findViewById(R.id.deckET);
                    if ("UPDATE_DECK".equals(tag)) {
                        if (!CommonUtils.isNullOrEmpty(deckNameET.getText().toString())) {
                            if (getActivity() != null) {
                                ((ParentActivity) getActivity()).logEvent(TAG, "flashcard", "update_deck", null);
                            }
                            selectedDeck.setDeckName(deckNameET.getText().toString());
                            deckWithFlashcardsViewModel.updateCurrentDeck(selectedDeck, deckWithFlashCards);
                        } else {
                            CommonUtils.alertEmptyDeckName(customPopupWindowFragment.getActivity());
                        }
                        CommonUtils.closeKeyBoard(customPopupWindowFragment.getActivity(), deckNameET);
                        customPopupWindowFragment.dismiss();
                    } else {
                        // strip out all color related info to return only the hexadecimal value
                        selectedDeck.setDeckColor(CommonUtils.returnSelectedColorAsString(customPopupWindowFragment.getActivity(), tag));
                    }
                }
            });
            customPopupWindowFragment.show(getActivity());
        }
    }

    /**
     * Opens a Yes/No dialog asking user to delete selected Deck.
     */
    private void showDeleteDeckDialog() {
        // One listener serves both buttons, and the dialog is dismissed before anything else. Only
        // the positive button deletes, through the link model with the grouped deck list and the
        // temp map. Success returns through onDeleteDecksSucceedEvent. An exception is printed and
        // logged, not rethrown.
        if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
            final CustomDialogFragment customDialogFragment = new CustomDialogFragment();
            customDialogFragment.setTitle(getResources().getString(R.string.delete_deck_title));
            customDialogFragment.setMessage(getResources().getString(R.string.delete_deck_message));

            DialogInterface.OnClickListener dialogClickListener = (dialogInterface, userClick) -> {
                customDialogFragment.dismiss();
                if (userClick == DialogInterface.BUTTON_POSITIVE) {
                    try {
                        if (getActivity() != null) {
                            ((ParentActivity) getActivity()).logEvent(TAG, "flashcard", "delete_deck", null);
                        }
                        //Removes deck that user selected from its location in List.
                        linkFlashcardsViewModel.deleteDecks(deckWithFlashcardsViewModel.decksBySubscriptionsList, deckWithFlashcardsViewModel.tempDecksBySubscriptionMap, false);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        CommonUtils.logExceptionInCrashlytics(exception);
                    }
                }
            };
            customDialogFragment.setPositiveButtonClick(dialogClickListener);
            customDialogFragment.setNegativeButtonClick(dialogClickListener);
            customDialogFragment.show(getActivity());
        }
    }


    /**
     * Moves to AddOrEditFlashCardFragment screen
     */
    private void addFlashcard() {
        // setValue on the main thread notifies active observers at once. So the undo snackbar is
        // dismissed, the timer thread stopped and undo data cleared before the new screen is
        // opened.
        deckWithFlashcardsViewModel.dismissSnackBarAndStopThreadEvent.setValue(true);
        if (!getActivity().isFinishing()) {
            AddOrEditFlashCardFragment flashCardFragment = new AddOrEditFlashCardFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("COLOR_MODE", colorMode);
            bundle.putString("TEXT_TO_ADD", "");
            // The new flashcard gets id 0, the current subscription id and the unmarked color, and
            // is sent in the bundle with an empty TEXT_TO_ADD.
            Flashcard flashcard = new Flashcard();
            flashcard.setFlashcardId(0);
            // Selects the first deck of the first subscription group as the target, when at
            // least one group with one deck exists.
            if (!deckWithFlashcardsViewModel.decksBySubscriptionsList.isEmpty() && !deckWithFlashcardsViewModel.decksBySubscriptionsList.get(0).getDeckListUI().isEmpty()) {
                deckWithFlashcardsViewModel.setDeckWithFlashcardsList(deckWithFlashcardsViewModel.decksBySubscriptionsList.get(0).getDeckListUI().get(0).getDeckId().get(), true);
            }
            flashcard.setSubscriptionId(qbankApplication.getSubscription().getSubscriptionId());
            flashcard.setMarkFlashcardColors(QbankEnums.MarkFlashcardColors.UNMARK);
            bundle.putParcelable("FLASHCARD", flashcard);
            flashCardFragment.setArguments(bundle);
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            // This transaction sets only enter and exit animations, with none for popping back.
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out)
                    .replace(R.id.second_container_body, flashCardFragment, AddOrEditFlashCardFragment.TAG)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();

        }
    }

    /**
     * This will used for inflating the Filter popup layout and clear button action button and
     * hide the Deck with top flashcard fragment Layout and display the Filtersection to display
     * the list of filters(Eg: Subject, System, Show Cards, Marks, Decks) that are there
     * for filter operation. If current device is an tablet, it calls displayFilterViews()
     * method instead of displaying a separate layout for filters.
     *
     * @param view is of type {@link View} that refers to the opened View.
     */
    private void filterOnClick(View view) {
        // The open flag is set in both branches, so recreation and back handling know the filter
        // is showing.
        if (isTablet) {
            displayFilterViews(view);

            flashcardFiltersForTestViewModel.isFilterOptionsOpened = true;
        } else {
            flashcardFiltersForTestViewModel.isFilterOptionsOpened = true;
            binding.deckWithTopFlashcardsLayout.setVisibility(View.GONE);
            filterViewParent.setVisibility(View.VISIBLE);
            setViews(false, View.GONE, false);
        }
    }

    /**
     * This will inflate the Flashcard filter popup layout as a View and
     * Display that layout as a popup window on the screen.
     *
     * @param view Flashcard Filter button view based on that the popup view is placed.
     */
    private void displayFilterViews(final View view) {
        setFilterView();
        // The work is posted to the anchor view so it runs after layout, when the filter button's
        // width is known. Any earlier popup is dismissed first, so only one is showing. The width
        // comes from CommonUtils.getScaledWidth with 0.4.
        view.post(new Runnable() {
            @Override
            public void run() {
                int width = CommonUtils.getScaledWidth(0.4, getContext());
                if (pw != null && pw.isShowing()) {
                    pw.dismiss();
                }
                // Fixed 780-pixel height. The true argument makes the popup focusable.
                pw = new PopupWindow(flashcardFilterPopupTabletLayoutBinding.getRoot(), width, 780, true);
                pw.setElevation(30f);
                // The x offset lines the popup's right edge up with the button. For example, width
                // 400 and button width 60 give an offset of -350, so the popup spans from 350
                // pixels left of the button's left edge to 10 pixels inside its right edge.
                pw.showAsDropDown(view, -(pw.getWidth() - (binding.flashcardFilterBtn.getWidth()) + 10), 10);
                // Dismissing in any way, including a tap outside, clears the open flag, so the
                // popup is not reopened after recreation.
                pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        flashcardFiltersForTestViewModel.isFilterOptionsOpened = false;
                    }
                });
            }
        });
    }

    /**
     * This method will be used to set the filter pop up view for mobile and tablet devices
     * based on the device type will set one layout either a popup to filter layout.
     */
    private void setFilterPopupLayout() {
        // filterViewParent is always the embedded layout, even on tablets where filterView lives
        // in the popup binding.
        filterViewParent = binding.filterPopupLayout;
        if (isTablet) {
            flashcardFilterPopupTabletLayoutBinding = FlashcardFilterPopupTabletLayoutBinding.inflate(layoutInflater);
            filterView = flashcardFilterPopupTabletLayoutBinding.filterItemLayout;
        } else {
            filterView = binding.filterPopupLayout.findViewById(R.id.filterItemLayout);
        }
        if (filterView != null) {
            // The filter count view is hidden in both the phone and tablet layouts.
            filterView.findViewById(R.id.filter_count).setVisibility(View.GONE);
        }
    }

    /**
     * This method will be used to set the click listeners to the Clear, Done, Back and Back
     * arrow buttons of filter section of the screen.
     */
    private void setFilterView() {
        // Nothing is wired until filterView exists and the category map has entries. The
        // division-names observer calls this again on phones once the map is filled.
        if (filterView != null && !flashcardFiltersForTestViewModel.filterCategoryMap.isEmpty()) {
            /* Indicates the selected filter options in the filter category screen.*/
            itemHeader = filterView.findViewById(R.id.itemHeader);

            /* Indicates the listView of the selected filter for populating its options.*/
            filterByModeListView = filterView.findViewById(R.id.filterCategoryList);
            TextView filterBackBtn = filterView.findViewById(R.id.filterBack);
            TextView backArrow = filterView.findViewById(R.id.backArrow);
            TextView filterClearBtn = filterView.findViewById(R.id.filter_clear);
            TextView filterDoneBtn = filterView.findViewById(R.id.filter_done);
            /* Indicates the filter options layout*/
            flashcardSelectionListLayout = filterView.findViewById(R.id.filterSelectionList);
            /* Indicates the filter category header layout*/
            filterCategoryHeaderLayout = filterView.findViewById(R.id.filterCategoryHeaderLayout);
            /*Adding categories of Filter like Subject, System, and Show Cards etc*/
            setFilterCategories();
            filterClearBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clear resets all filters, reloads the deck data, and regenerates the filter
                    // selection data.
                    resetFilters();
                    deckWithFlashcardsViewModel.getData();
                    flashcardFiltersForTestViewModel.generateFilterSelectedData();
                }
            });
            filterDoneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doneButtonClicked();
                }
            });
            // Both back controls leave an option list and return to the category list with its
            // texts refreshed.
            filterBackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    displayFlashCategoryScreen();
                }
            });
            backArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    displayFlashCategoryScreen();
                }
            });
        }
    }

    /**
     * This method will be used to add filter categories in the filter options layout.
     */
    private void setFilterCategories() {
        if (filterView != null) {
            flashcardFilterCategories = filterView.findViewById(R.id.flashcard_filter_categories);
            // Rows are rebuilt from scratch, one per category entry, in map order. Each row's
            // child index equals its entry's position, which updateFilterSelectionText relies on
            // when it writes texts by index.
            flashcardFilterCategories.removeAllViews();
            if (!flashcardFiltersForTestViewModel.filterCategoryMap.isEmpty()) {
                int i = 0;
                for (Map.Entry<String, String> filterCategoryItem : flashcardFiltersForTestViewModel.filterCategoryMap.entrySet()) {
                    String tag = filterCategoryItem.getKey();
                    View flashcardFilterLayout = layoutInflater.inflate(R.layout.flashcard_filter_selection_item, null);
                    TextView filterCategoryType = flashcardFilterLayout.findViewById(R.id.filter_category_type);
                    TextView filterCategoryOptions = flashcardFilterLayout.findViewById(R.id.filter_category_options);
                    flashcardFilterLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each row's tag is its category key, so a tap opens that category's
                            // option list.
                            setAddClickListenerForFlashcardList(view.getTag().toString());
                        }
                    });
                    filterCategoryType.setText(filterCategoryItem.getKey());
                    filterCategoryOptions.setText(filterCategoryItem.getValue());
                    flashcardFilterLayout.setTag(tag);
                    flashcardFilterCategories.addView(flashcardFilterLayout, i);
                    i++;
                }
            }
        }
    }

    /**
     * This method will be used to set the click listener for the flashcard list.
     * </p>
     * For example:
     * If user clicked 'Show Cards in the Filter list, then set the click listeners to the
     * corresponding 'Show Cards' options like All, Marked, Skipped and Incorrect
     * It does the same for all the filter options like Subject, System, Mark, Decks and
     * States
     */
    private void setAddClickListenerForFlashcardList(String tag) {
        // An empty tag is what displayFlashCategoryScreen stores, meaning no option list was open,
        // so there is nothing to open.
        if (tag.equals("")) {
            return;
        }
        // Tags are matched in order: Show Cards, Mark, the first division label, the second, then
        // State. Any other tag opens the deck list. Each branch records the tag so recreation can
        // reopen the same list. The fragment's label array does the matching, while the filter
        // model's array supplies the list headers.
        if (tag.equals(QbankConstants.SHOW_CARDS)) {
            initializeModeFilterList(flashcardFiltersForTestViewModel.FILTER_BY_MODE, flashcardFiltersForTestViewModel.showFlashcardTypeList, flashcardFiltersForTestViewModel.filterByModeSelectedPosition);
            flashcardFiltersForTestViewModel.setFilterListDataForOrientationChange(true, tag);
        } else if (tag.equals(QbankConstants.MARK)) {
            populateMarkList(flashcardFiltersForTestViewModel.markMap, QbankConstants.MARK);
            flashcardFiltersForTestViewModel.setFilterListDataForOrientationChange(true, tag);
        } else if (tag.equals(divisionTextArray[0])) {
            populateFilterOptionsMap(flashcardFiltersForTestViewModel.qbankSubjectMap, flashcardFiltersForTestViewModel.divisionTextArray[0]);
            flashcardFiltersForTestViewModel.setFilterListDataForOrientationChange(true, tag);
        } else if (tag.equals(divisionTextArray[1])) {
            populateFilterOptionsMap(flashcardFiltersForTestViewModel.qbankSystemMap, flashcardFiltersForTestViewModel.divisionTextArray[1]);
            flashcardFiltersForTestViewModel.setFilterListDataForOrientationChange(true, tag);
        } else if (tag.equals(QbankConstants.STATE)) {
            populateStateList(flashcardFiltersForTestViewModel.stateMap, QbankConstants.STATE);
            flashcardFiltersForTestViewModel.setFilterListDataForOrientationChange(true, tag);
        } else {
            populateDeckList(flashcardFiltersForTestViewModel.subscriptionDeckMap, flashcardFiltersForTestViewModel.FILTER_BY_DECK);
            flashcardFiltersForTestViewModel.setFilterListDataForOrientationChange(true, tag);
        }
    }

    /**
     * This method will be used to setup the data(like MODE, marks) to the filter list view component
     * and set the click event for specific filter item.
     *
     * @param filterMap map object that refers to the corresponding filter data from the map.
     * @param mapName   String object that refers to the filter category map name.
     */
    private void populateFilterOptionsMap(final Map<Integer, Map<Integer, Division>> filterMap, final String mapName) {
        // A null map leaves the panel unchanged.
        if (filterMap != null) {
            setVisibilityOfFilterOptions(mapName);
            listAdapter = new ListAdapter(getActivity(), flashcardFiltersForTestViewModel.convertMapToList(mapName), mapName.toUpperCase(), 1, colorMode);
            filterByModeListView.setAdapter(listAdapter);
            filterByModeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    View listViewChkBox = view.findViewById(R.id.listViewCheckBox);
                    // The label tag has the form "key_group". For example, "5_2" selects item 5 in
                    // group 2 of the map. Key 0 is the group's select-all item, and key -2 rows
                    // ignore clicks.
                    String[] labelTag = view.findViewById(R.id.label).getTag().toString().split("_");
                    int key = Integer.parseInt(labelTag[0]);
                    int subjectSystemKey = Integer.parseInt(labelTag[1]);
                    Integer ALL_WITHIN_SYSTEM = 0;
                    if (key == -2) {
                        return;
                    }
                    // A checkbox tagged "check" is treated as currently checked, so the click
                    // clears it. Clearing select-all clears the whole group. Clearing one item
                    // also clears the group's select-all entry.
                    if (listViewChkBox.getTag().equals("check")) {
                        if (key == ALL_WITHIN_SYSTEM) {
                            for (Map.Entry<Integer, Division> filterItem : filterMap.get(subjectSystemKey).entrySet()) {
                                filterItem.getValue().setChecked(false);
                            }
                        } else {
                            filterMap.get(subjectSystemKey).get(key).setChecked(false);
                            filterMap.get(subjectSystemKey).get(ALL_WITHIN_SYSTEM).setChecked(false);
                        }
                    } else {
                        if (key == ALL_WITHIN_SYSTEM) {
                            for (Map.Entry<Integer, Division> filterItem : filterMap.get(subjectSystemKey).entrySet()) {
                                filterItem.getValue().setChecked(true);
                            }
                        } else {
                            // Checking an item sets the group's select-all entry too once
                            // isAllDivisionsSelected reports the whole group checked. For example,
                            // checking the last unchecked item in group 2 also checks key 0 of
                            // group 2.
                            filterMap.get(subjectSystemKey).get(key).setChecked(true);
                            if (flashcardFiltersForTestViewModel.isAllDivisionsSelected(filterMap, subjectSystemKey)) {
                                filterMap.get(subjectSystemKey).get(ALL_WITHIN_SYSTEM).setChecked(true);
                            }
                        }
                    }
                    listAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Same tag format and check rules as populateFilterOptionsMap, applied to Deck entries keyed
     * by the tag's second part. Completeness is tested with isAllDecksSelected.
     */
    private void populateDeckList(final Map<Integer, Map<Integer, Deck>> filterMap, final String mapName) {
        if (filterMap != null) {
            setVisibilityOfFilterOptions(mapName);
            listAdapter = new ListAdapter(getActivity(), flashcardFiltersForTestViewModel.convertMapToList(mapName), mapName.toUpperCase(), 1, colorMode);
            filterByModeListView.setAdapter(listAdapter);
            filterByModeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    View listViewChkBox = view.findViewById(R.id.listViewCheckBox);
                    String[] labelTag = view.findViewById(R.id.label).getTag().toString().split("_");
                    int key = Integer.parseInt(labelTag[0]);
                    int subjectSystemKey = Integer.parseInt(labelTag[1]);
                    Integer ALL_WITHIN_SYSTEM = 0;
                    if (key == -2) return;
                    if (listViewChkBox.getTag().equals("check")) {
                        if (key == ALL_WITHIN_SYSTEM) {
                            for (Map.Entry<Integer, Deck> filterItem : filterMap.get(subjectSystemKey).entrySet()) {
                                filterItem.getValue().setChecked(false);
                            }
                        } else {
                            filterMap.get(subjectSystemKey).get(key).setChecked(false);
                            filterMap.get(subjectSystemKey).get(ALL_WITHIN_SYSTEM).setChecked(false);
                        }
                    } else {
                        if (key == ALL_WITHIN_SYSTEM) {
                            for (Map.Entry<Integer, Deck> filterItem : filterMap.get(subjectSystemKey).entrySet()) {
                                filterItem.getValue().setChecked(true);
                            }
                        } else {
                            filterMap.get(subjectSystemKey).get(key).setChecked(true);
                            if (flashcardFiltersForTestViewModel.isAllDecksSelected(filterMap, subjectSystemKey)) {
                                filterMap.get(subjectSystemKey).get(ALL_WITHIN_SYSTEM).setChecked(true);
                            }
                        }
                    }
                    listAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * This method will be used to setup the data(like MODE, marks) to the filter list view component
     * and set the click event for specific filter item.
     *
     * @param filterMap map object that refers to the corresponding filter data from the map.
     * @param mapName   String object that refers to the filter category map name.
     */
    private void populateMarkList(final Map<Integer, Mark> filterMap, final String mapName) {
        // A flat map: the label tag is a single integer key, and -1 is the select-all entry. For
        // example, unchecking key 3 also unchecks -1.
        if (filterMap != null) {
            setVisibilityOfFilterOptions(mapName);
            listAdapter = new ListAdapter(getActivity(), filterMap, mapName.toUpperCase(), 1, colorMode);
            filterByModeListView.setAdapter(listAdapter);
            filterByModeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    View listViewChkBox = view.findViewById(R.id.listViewCheckBox);
                    String getPosition = view.findViewById(R.id.label).getTag().toString();
                    int key = Integer.parseInt(getPosition);
                    Integer ALL_WITHIN_SYSTEM = -1;
                    if (listViewChkBox.getTag().equals("check")) {
                        if (key == ALL_WITHIN_SYSTEM) {
                            for (Map.Entry<Integer, Mark> filterItem : filterMap.entrySet()) {
                                filterItem.getValue().setChecked(false);
                            }
                        } else {
                            filterMap.get(key).setChecked(false);
                            filterMap.get(ALL_WITHIN_SYSTEM).setChecked(false);
                        }
                    } else {
                        if (key == ALL_WITHIN_SYSTEM) {
                            for (Map.Entry<Integer, Mark> filterItem : filterMap.entrySet()) {
                                filterItem.getValue().setChecked(true);
                            }
                        } else {
                            filterMap.get(key).setChecked(true);
                            // Checking an item also checks the -1 entry once isAllMarkSelected
                            // reports every mark checked.
                            if (flashcardFiltersForTestViewModel.isAllMarkSelected(filterMap)) {
                                filterMap.get(ALL_WITHIN_SYSTEM).setChecked(true);
                            }
                        }
                    }
                    listAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * This method will be used to setup the data(like MODE, marks) to the filter list view component
     * and set the click event for specific filter item.
     *
     * @param filterMap map object that refers to the corresponding filter data from the map.
     * @param mapName   String object that refers to the filter category map name.
     */
    private void populateStateList(final Map<Integer, State> filterMap, final String mapName) {
        // A flat map like the mark list, but key 0 is the select-all entry, and completeness is
        // tested with isAllStateSelected.
        if (filterMap != null) {
            /* Set the visibility of specific layouts and texts of the list based on mapName that is passed as parameter.*/
            setVisibilityOfFilterOptions(mapName);
            listAdapter = new ListAdapter(getActivity(), filterMap, mapName.toUpperCase(), 1, colorMode);
            filterByModeListView.setAdapter(listAdapter);
            filterByModeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    View listViewChkBox = view.findViewById(R.id.listViewCheckBox);
                    String getPosition = view.findViewById(R.id.label).getTag().toString();
                    int key = Integer.parseInt(getPosition);
                    Integer ALL_WITHIN_SYSTEM = 0;
                    if (listViewChkBox.getTag().equals("check")) {
                        if (key == ALL_WITHIN_SYSTEM) {
                            for (Map.Entry<Integer, State> filterItem : filterMap.entrySet()) {
                                filterItem.getValue().setChecked(false);
                            }
                        } else {
                            filterMap.get(key).setChecked(false);
                            filterMap.get(ALL_WITHIN_SYSTEM).setChecked(false);
                        }
                    } else {
                        if (key == ALL_WITHIN_SYSTEM) {
                            for (Map.Entry<Integer, State> filterItem : filterMap.entrySet()) {
                                filterItem.getValue().setChecked(true);
                            }
                        } else {
                            filterMap.get(key).setChecked(true);
                            if (flashcardFiltersForTestViewModel.isAllStateSelected(filterMap)) {
                                filterMap.get(ALL_WITHIN_SYSTEM).setChecked(true);
                            }
                        }
                    }
                    listAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * This method will be used to initialize the list adapter class.
     *
     * @param markTypeTag           String object that refers to the header tag of the filter options list.
     * @param filterByModeArrayList List object that refers to the Show Flashcard options
     *                              (like All, Marked, Skipped, etc)
     * @param modePosition          position of the currently selected mode in the List view.
     */
    private void initializeModeFilterList(final String markTypeTag, final List<String> filterByModeArrayList, final int modePosition) {
        // Show Cards is a single-choice list. The adapter highlights modePosition, and a tap
        // records the new position and writes the chosen label into the category map.
        setVisibilityOfFilterOptions(markTypeTag);
        final ReviewFilterAdapter filterByModeListAdapter = new ReviewFilterAdapter(getActivity(), filterByModeArrayList, modePosition, colorMode);
        filterByModeListView.setAdapter(filterByModeListAdapter);
        filterByModeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Tapping the option that is already selected changes nothing. For example, with
                // position 0 selected, tapping 2 stores 2 and redraws the list, while tapping 0
                // does nothing.
                if (flashcardFiltersForTestViewModel.filterByModeSelectedPosition != position) {
                    flashcardFiltersForTestViewModel.filterByModeSelectedPosition = position;
                    // In the Filter By All Cards, update the option selected by the user.
                    filterByModeListAdapter.setSelectedPosition(position);
                    flashcardFiltersForTestViewModel.updateFilterCategoryMap(QbankConstants.SHOW_CARDS, flashcardFiltersForTestViewModel.showFlashcardTypeList.get(position));
                    filterByModeListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * This will be used to set the visibility of specific layouts and texts of the list based on mapName that is passed as parameter.
     *
     * @param mapName String object that refers to the name of a filter map object.
     */
    private void setVisibilityOfFilterOptions(String mapName) {
        // Switches the panel from the category list to an option list, with mapName as its header.
        flashcardSelectionListLayout.setVisibility(View.VISIBLE);
        flashcardFilterCategories.setVisibility(View.GONE);
        itemHeader.setText(mapName);
        filterByModeListView.setVisibility(View.VISIBLE);
        filterCategoryHeaderLayout.setVisibility(View.GONE);
    }

    /**
     * This method will be used to traverse the filter category map and set the filter option selected to the appropriate view.
     */
    private void updateFilterSelectionText() {
        // Writes each category's current text into its row by index, and copies the subject,
        // system, deck and mark texts into the matching filter model fields.
        flashcardFilterCategories.setVisibility(View.VISIBLE);
        filterCategoryHeaderLayout.setVisibility(View.VISIBLE);
        int itemPosition = 0;
        for (Map.Entry<String, String> filterCategory : flashcardFiltersForTestViewModel.filterCategoryMap.entrySet()) {
            View filterCategoryItem = flashcardFilterCategories.getChildAt(itemPosition);
            TextView filterCategoryOptions = filterCategoryItem.findViewById(R.id.filter_category_options);
            filterCategoryOptions.setText(filterCategory.getValue());
            itemPosition++;
            if (filterCategory.getKey().equals(divisionTextArray[0])) {
                flashcardFiltersForTestViewModel.subjectFilterText = filterCategory.getValue();
            } else if (filterCategory.getKey().equals(divisionTextArray[1])) {
                flashcardFiltersForTestViewModel.systemFilterText = filterCategory.getValue();
            } else if(filterCategory.getKey().equals(QbankConstants.DECKS)){
                flashcardFiltersForTestViewModel.deckFilterText = filterCategory.getValue();
            } else if (filterCategory.getKey().equals(QbankConstants.MARK)) {
                flashcardFiltersForTestViewModel.markFilterText = filterCategory.getValue();
            }
        }
    }

    /**
     * This method will be used to used to set all the filter categories to its default values.
     * FilterByText to All, SuBject, system and Decktype to 0(ALL)
     * And Marked to false, and all the filter counts to zero.
     */
    private void resetFilters() {
        // Turns search-filter mode off and resets the filter model before the row texts are
        // refreshed. On tablets the popup is dismissed as well.
        if (getActivity() != null) {
            ((ParentActivity) getActivity()).logEvent(TAG, "flashcard", "clear_filter", null);
        }
        deckWithFlashcardsViewModel.isFilterMode = false;
        flashcardFiltersForTestViewModel.resetFilters();
        updateFilterSelectionText();
        if (isTablet) {
            pw.dismiss();
        }
        flashcardSelectionListLayout.setVisibility(View.GONE);
    }

    /**
     * This will be used to hide the filter category list and it will be used to display the
     * filter category text view with the selected option. For example, If user selects
     * Show cards and wants to filter it by Unmarked, now UI will set the No Options
     * Selected text as "Unmarked".
     */
    private void displayFlashCategoryScreen() {
        // Hides the option list, rebuilds the category texts from the current choices, keeps the
        // filter marked open, and clears the stored option-list tag.
        flashcardSelectionListLayout.setVisibility(View.GONE);
        flashcardFiltersForTestViewModel.updateFilterCategoryMap();
        updateFilterSelectionText();
        flashcardFiltersForTestViewModel.isFilterOptionsOpened = true;
        flashcardFiltersForTestViewModel.setFilterListDataForOrientationChange(false, "");
    }

    /**
     * This method is used for to hide the filter related layouts and it will
     * call searchFilterFlashcards() to display the filtered cards.
     */
    private void doneButtonClicked() {
        if (getActivity() != null) {
            ((ParentActivity) getActivity()).logEvent(TAG, "flashcard", "flashcard_filter", null);
        }
        // When the deck model has no selected filter data, the filter model keeps its previous
        // filterSelections.
        if (!deckWithFlashcardsViewModel.filterSelectedData.isEmpty()) {
            flashcardFiltersForTestViewModel.filterSelections.clear();
            flashcardFiltersForTestViewModel.filterSelections.putAll(deckWithFlashcardsViewModel.filterSelectedData);
        }
        flashcardFiltersForTestViewModel.generateFilterSelectedData();
        if (isTablet) {
            pw.dismiss();
        } else {
            // On phones the tabs and the add button come back. The link button shows only when
            // isSim is false and a user deck is selected; for example isSim false with user decks
            // gives true.
            setViews(deckWithFlashcardsViewModel.isUserDeckSelected.get(), View.VISIBLE, (!deckWithFlashcardsViewModel.isSim && deckWithFlashcardsViewModel.isUserDeckSelected.get()));
        }
        binding.deckWithTopFlashcardsLayout.setVisibility(View.VISIBLE);
        filterViewParent.setVisibility(View.GONE);
        flashcardFiltersForTestViewModel.isFilterOptionsOpened = false;
        flashcardFiltersForTestViewModel.setFilterListDataForOrientationChange(false, "");
        // Filter mode is set after the panel is hidden, and the filtered search then runs.
        deckWithFlashcardsViewModel.isFilterMode = true;
        deckWithFlashcardsViewModel.searchFilterFlashcards(true);
    }

    /**
     * This method gets called before the fragment is about to interact with user.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null) {
            // The root view takes focus so its key listener receives the back key.
            getView().requestFocus();
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    return goBack(keyCode);
                }
            });
        }
    }

    /**
     * This method gets called when user performs fragment interaction actions.
     *
     * @param visible           is a boolean value that refers to a Flag defines whether the view is visible or not.
     * @param tabVisibility     visibility calculated based on visibility of tab.
     * @param linkButtonVisible is a visibility flag for link button.
     */
    private void setViews(boolean visible, int tabVisibility, boolean linkButtonVisible) {
        // Shows or hides the activity tabs, the add-flashcard button and the toolbar link button
        // while the phone filter panel is entered or left.
        CommonUtils.setTabVisibility(getActivity(), tabVisibility);
        CommonUtils.showHideGone(addFlashcardView, visible);
        CommonUtils.showHideGone(toolbar.findViewById(R.id.linkButton), linkButtonVisible);
    }

    /**
     * This method is used for to setup a bottom sheet dialog to display subscriptions to move flashcard decks to.
     */
    private void setupMoveSubscriptionListBottomSheet() {
        // Does nothing when there are no subscription groups. The local binding here is the
        // popup's binding, not the fragment's field.
        if (CommonUtils.isNullOrEmpty(deckWithFlashcardsViewModel.decksBySubscriptionsList)) return;
        LinkSubscriptionsPopupBinding binding = LinkSubscriptionsPopupBinding.inflate(getLayoutInflater(), null, false);
        moveSubscriptionListBottomSheetDialog = new BottomSheetDialog(getActivity());
        moveSubscriptionListBottomSheetDialog.setContentView(binding.getRoot());
        // On show, the sheet is expanded fully, and the open flag is stored so recreation can
        // reopen it. Dismissing clears the flag.
        moveSubscriptionListBottomSheetDialog.setOnShowListener(dialogInterface -> {
            linkFlashcardsViewModel.isMoveSubscriptionListViewOpen = true;
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        moveSubscriptionListBottomSheetDialog.setOnDismissListener(dialogInterface -> linkFlashcardsViewModel.isMoveSubscriptionListViewOpen = false);
        binding.setIsMoveView(true);
        binding.setTitle(getResources().getString(R.string.choose_qbank));
        LinkFlashcardsRecyclerAdapter linkFlashcardsRecyclerAdapter = new LinkFlashcardsRecyclerAdapter(getContext(), linkFlashcardsViewModel, true, deckWithFlashcardsViewModel.decksBySubscriptionsList, deckWithFlashcardsViewModel.tempDecksBySubscriptionMap);
        binding.linkFlashcardRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.linkFlashcardRecycler.setAdapter(linkFlashcardsRecyclerAdapter);
        // onConfigChange
        if (linkFlashcardsViewModel.isMoveSubscriptionListViewOpen) {
            // Reopens the sheet when it was open before the rebuild, for example after a
            // configuration change.
            showHideMoveSubscriptionListBottomSheet(true);
        }
    }

    /**
     * This method is used to show or hide the bottom sheet dialog that displays eligible qbank subscriptions to move decks to.
     * @param isShow - true, if the bottom sheet dialog is to be displayed
     */
    private void showHideMoveSubscriptionListBottomSheet(boolean isShow) {
        // Does nothing until the sheet has been built. Hiding only dismisses a sheet that is
        // actually showing, and the stored flag follows the request either way.
        if (null != moveSubscriptionListBottomSheetDialog) {
            CommonUtils.closeKeyBoard(getActivity());
            if (isShow) {
                moveSubscriptionListBottomSheetDialog.show();
            } else if (moveSubscriptionListBottomSheetDialog.isShowing()) {
                moveSubscriptionListBottomSheetDialog.dismiss();
            }
            linkFlashcardsViewModel.isMoveSubscriptionListViewOpen = isShow;
        }
    }

    /**
     * This method will be used to set up the info bar that we use to merge, move, or delete decks.
     */
    private void setupMoveMergeDeleteInfoBar() {
        DeckMergeMoveInfoBarBinding infoBar = binding.deckMergeMoveInfoBar;
        infoBar.setNumOfSelectedDecks(deckWithFlashcardsViewModel.numOfDeckSelection);
        infoBar.setDeckBySubscriptionList(deckWithFlashcardsViewModel.decksBySubscriptionsList);
        infoBar.deselectAll.setOnClickListener(v -> {
            clearUndoData();
            decksBySubscriptionRecyclerAdapter.notifyDataSetChanged();
        });
        infoBar.moveTo.setOnClickListener(v -> {
            // The sheet is built on first use, and rebuilt when the link model reports its
            // subscription list changed.
            if (null == moveSubscriptionListBottomSheetDialog || linkFlashcardsViewModel.isSubscriptionListUpdated) {
                setupMoveSubscriptionListBottomSheet();
                linkFlashcardsViewModel.isSubscriptionListUpdated = false;
            }
            showHideMoveSubscriptionListBottomSheet(true);
        });
        infoBar.merge.setOnClickListener(v -> {
            // Merging needs at least two selected decks. With one or none, the tap is ignored.
            if (deckWithFlashcardsViewModel.numOfDeckSelection.get() <= 1)
                return;
            showMergeDeckDialog();
        });
        infoBar.delete.setOnClickListener(v -> {
            showDeleteDeckDialog();
        });
    }

    /**
     * Opens a Yes/No dialog asking user to merge selected Decks into one Deck.
     */

    private void showMergeDeckDialog() {
        // Confirming opens the create-deck popup in merge mode (isCreateDeck false), where the
        // named deck becomes the merge target.
        if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
            final CustomDialogFragment customDialogFragment = new CustomDialogFragment();
            customDialogFragment.setTitle(getResources().getString(R.string.merge_deck_confirmation_title, qbankApplication.getSubscription().getName().trim()));
            customDialogFragment.setMessage(getResources().getString(R.string.merge_deck_confirmation_message));
            DialogInterface.OnClickListener dialogClickListener = (dialogInterface, userClick) -> {
                if (userClick == DialogInterface.BUTTON_POSITIVE) {
                    showCreateDeckPopup(customDialogFragment.getActivity(), false);
                }
                customDialogFragment.dismiss();
            };
            customDialogFragment.setPositiveButtonClick(dialogClickListener);
            customDialogFragment.setNegativeButtonClick(dialogClickListener);
            customDialogFragment.show(getActivity());
        }

    }

    private void showCreateDeckPopup(FragmentActivity fragmentActivity, boolean isCreateDeck) {
        // Returns when there is no activity to show the popup in.
        if (null == fragmentActivity) return;
        final CustomPopupWindowFragment customPopupWindowFragment = new CustomPopupWindowFragment();
        customPopupWindowFragment.setDialogKey(CustomPopupWindowFragment.CREATE_DECK);
        final Deck deck = new Deck();
        deck.setDeckName("");
        // The deck color is stored as six hex digits with the alpha byte masked off. For example,
        // color 0xFF123456 becomes "#123456".
        deck.setDeckColor(String.format("#%06X", ContextCompat.getColor(fragmentActivity, R.color.deck_green) & 0x00FFFFFF));
        deck.setSubscriptionId(qbankApplication.getSubscription().getSubscriptionId());
        Bundle bundle = new Bundle();
        bundle.putParcelable("DECK", deck);
        bundle.putInt("COLOR_MODE", colorMode);
        customPopupWindowFragment.setArguments(bundle);
        customPopupWindowFragment.setClickListener(view -> {
            setClickEventForCreateDeckPopup(customPopupWindowFragment, view, deck, isCreateDeck);
        });
        customPopupWindowFragment.show(fragmentActivity);
    }

    /**
     * Style and set listener for the Create Deck Popup Fragment.
     *
     * @param customPopupWindowFragment we use to reference the opened CreateDeckPopup
     * @param view                      and view.getTag() identifies the user's click action
     * @param deck                      we want to create
     * @param isCreateDeck              true only if we are creating a deck (not merging). Reference this for GA label
     */
    private void setClickEventForCreateDeckPopup(CustomPopupWindowFragment customPopupWindowFragment, View view, Deck deck, boolean isCreateDeck) {
        // The tag tells the save button, UPDATE_DECK, from a color swatch. Nothing happens once
        // the popup has no view.
        final String tag = (String) view.getTag();
        if (customPopupWindowFragment.getView() == null) return;
        EditText deckNameET = customPopupWindowFragment.getView().findViewById(R.id.deckET);
        if ("UPDATE_DECK".equals(tag)) {
            String newDeckName = deckNameET.getText().toString();
            if (!CommonUtils.isNullOrEmpty(newDeckName)) {
                deck.setDeckName(newDeckName);
                ((ParentActivity) customPopupWindowFragment.getActivity()).logEvent(TAG, "flashcard", isCreateDeck ? "create_deck" : "deck_merge", null);
                // Create mode inserts a non-default deck through the decks model, and the result
                // arrives through doneInsertDeckEvent. Merge mode sends the named deck, the
                // current subscription id and the grouped decks to the link model.
                if (isCreateDeck) {
                    getDecksViewModel.isTestMode = deckWithFlashcardsViewModel.isTestMode.get();
                    deck.setDefault(false);
                    getDecksViewModel.insertDeck(deck, false);
                    CommonUtils.closeKeyBoard(customPopupWindowFragment.getActivity(), deckNameET);
                    customPopupWindowFragment.dismiss();
                } else {
                    linkFlashcardsViewModel.mergeDecks(deck, qbankApplication.getSubscription().getSubscriptionId(), deckWithFlashcardsViewModel.decksBySubscriptionsList, deckWithFlashcardsViewModel.tempDecksBySubscriptionMap);
                }
            } else {
                CommonUtils.alertEmptyDeckName(customPopupWindowFragment.getActivity());
            }
            CommonUtils.closeKeyBoard(customPopupWindowFragment.getActivity());
            customPopupWindowFragment.dismiss();
        } else {
            // strip out all color related info to return only the hexadecimal value
            deck.setDeckColor(CommonUtils.returnSelectedColorAsString(customPopupWindowFragment.getActivity(), tag));
        }
    }

    /**
     * Make the moving or merging decks UI block un-clickable and display snackbar to undo after dismissing the snackbar/taping undo
     */
    private void onMoveMergeSuccessful(List<DeckWithFlashCards> newAndDefaultDecks, DeckWithFlashcardsViewModel.BulkType bulkOp) {
        // Steps run in this order: collections are updated, the move/merge UI is hidden, the undo
        // timer thread is created and then started, and only then is the snackbar built, which
        // reads the countdown and selection count.
        deckWithFlashcardsViewModel.updateCollectionsAfterMergeOrMoveDecks(newAndDefaultDecks, deckWithFlashcardsViewModel.tempDecksBySubscriptionMap);
        deckWithFlashcardsViewModel.showMoveMergeUI.set(false);
        deckWithFlashcardsViewModel.initUndoTimerThread();
        deckWithFlashcardsViewModel.undoTimerThread.start();
        makeUndoSnackBar(bulkOp);
        flashcardFiltersForTestViewModel.updateDeckListInFilter();
    }

    /**
     * Continuing delete deck workflow after successful delete API call (performing undo will restore the decks)
     */
    private void onDeleteDecksSuccessful() {
        // The first argument, false, marks a first delete; the undo path passes true. The timer
        // and snackbar follow as for move and merge.
        deckWithFlashcardsViewModel.updateCollectionAfterDeleteDecks(false, false);
        deckWithFlashcardsViewModel.showMoveMergeUI.set(false);
        deckWithFlashcardsViewModel.initUndoTimerThread();
        deckWithFlashcardsViewModel.undoTimerThread.start();
        makeUndoSnackBar(DeckWithFlashcardsViewModel.BulkType.Delete);
    }

    private void onUndoDeleteDecksSuccessful() {
        // Restores the deleted decks into the collections and then drops the undo data.
        deckWithFlashcardsViewModel.updateCollectionAfterDeleteDecks(true, false);
        clearUndoData();
    }

    private void makeUndoSnackBar(DeckWithFlashcardsViewModel.BulkType bulkOp) {
        // Any earlier snackbar is dismissed without stopping the timer thread, which keeps running
        // for the new snackbar. With no decks selected, no snackbar is shown and currentBulkOp is
        // left as it was.
        dismissSnackBarAndStopThread(false);
        final int numOfDecks = deckWithFlashcardsViewModel.numOfDeckSelection.get();
        if (numOfDecks == 0) return;
        deckWithFlashcardsViewModel.currentBulkOp = bulkOp;
        String pastTenseOp = "";
        if (bulkOp == DeckWithFlashcardsViewModel.BulkType.Merge) {
            pastTenseOp = "merged";
        } else if (bulkOp == DeckWithFlashcardsViewModel.BulkType.MoveTo) {
            pastTenseOp = "moved";
        } else if (bulkOp == DeckWithFlashcardsViewModel.BulkType.Delete) {
            pastTenseOp = "deleted";
        }
        // Duration is the countdown value times 1000, in milliseconds; for example 5 gives a 5000
        // ms snackbar. The default padding is removed and a custom layout fills it.
        undoSnackbar = Snackbar.make(binding.getRoot(), "", deckWithFlashcardsViewModel.countDownTimerObservable.get() * 1000);
        final Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) undoSnackbar.getView();
        snackbarLayout.setPadding(0, 0, 0, 0);
        FlashcardBulkUndoSnackbarBinding undoSnackbarBinding = FlashcardBulkUndoSnackbarBinding.inflate(getLayoutInflater());
        undoSnackbarBinding.setCountdownTimer(deckWithFlashcardsViewModel.countDownTimerObservable);
        int numSelected = deckWithFlashcardsViewModel.numOfDeckSelection.get();
        // The plural resource picks the word by count, for example one form for 1 and another for
        // 3.
        String decksString = getResources().getQuantityString(R.plurals.deck_count, deckWithFlashcardsViewModel.numOfDeckSelection.get());
        if (bulkOp == DeckWithFlashcardsViewModel.BulkType.Merge) {
            String intoMessage = "into your " + qbankApplication.getSubscription().getName().trim();
            undoSnackbarBinding.message.setText(getResources().getString(R.string.undo_merged_message, pastTenseOp, numSelected, decksString, intoMessage));
        } else {
            undoSnackbarBinding.message.setText(getResources().getString(R.string.undo_message, pastTenseOp, numSelected, decksString));
        }
        // The listeners get the bulk type, so undo calls the matching undo method.
        undoSnackbarBinding.undo.setOnClickListener(new UndoClickListener(bulkOp));
        undoSnackbarBinding.dismiss.setOnClickListener(new DismissClickListener(bulkOp));
        final LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        snackbarLayout.addView(undoSnackbarBinding.getRoot(), parentParams);
        undoSnackbar.show();
    }

    /**
     * Behavior of {@link android.widget.Button} when device's back arrow is pressed.
     *
     * @param keyCode   keycode of the key pressed on device
     */
    private boolean goBack(int keyCode) {
        // Back is consumed only while filters are open: an open option list returns to the
        // category list, and on phones the category panel closes. Otherwise the toolbar state is
        // restored and false lets the activity handle back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (flashcardFiltersForTestViewModel.isFilterOptionsOpened) {
                if (flashcardFiltersForTestViewModel.isAnyFilterOptionListOpened) {
                    displayFlashCategoryScreen();
                    flashcardFiltersForTestViewModel.isAnyFilterOptionListOpened = false;
                } else {
                    if (!isTablet) {
                        binding.deckWithTopFlashcardsLayout.setVisibility(View.VISIBLE);
                        filterViewParent.setVisibility(View.GONE);
                        flashcardFiltersForTestViewModel.isFilterOptionsOpened = false;
                        // This is the same as isUserDeckSelected and not isSim, so the link button
                        // shows only for user decks when isSim is false.
                        setViews(deckWithFlashcardsViewModel.isUserDeckSelected.get(), View.VISIBLE, !(deckWithFlashcardsViewModel.isSim || !deckWithFlashcardsViewModel.isUserDeckSelected.get()));
                    }
                }
                return true;
            } else {

                setViews(deckWithFlashcardsViewModel.isUserDeckSelected.get(), View.VISIBLE, (deckWithFlashcardsViewModel.isSim || !deckWithFlashcardsViewModel.isUserDeckSelected.get()) ? false : true);
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // On a configuration change only the snackbar is dismissed. The timer thread keeps running
        // and setViews rebuilds the snackbar from currentBulkOp. When leaving for other reasons,
        // the thread is stopped as well.
        dismissSnackBarAndStopThread(!getActivity().isChangingConfigurations());
    }

    /**
     * Dismiss the current snackbar (if any) and stop undoTimerThread (if able)
     *
     * @param stopThread if false, only the snackbar is dismissed and not the thread
     */
    private void dismissSnackBarAndStopThread(boolean stopThread) {
        // The field is set back to null after dismissing, so later calls only touch the thread.
        if (undoSnackbar != null) {
            if (undoSnackbar.isShown()) {
                undoSnackbar.dismiss();
            }
            undoSnackbar = null;
        }
        // The thread is stopped only when asked and still alive.
        if (stopThread && deckWithFlashcardsViewModel.undoTimerThread != null && deckWithFlashcardsViewModel.undoTimerThread.isAlive()) {
            deckWithFlashcardsViewModel.undoTimerThread.stopThread();
        }
    }

    /**
     * Empty old move/merge /delete/ data in VM and LVM
     */
    private void clearUndoData() {
        // Both models are cleared only when the temp map holds pending move, merge or delete data.
        if (!deckWithFlashcardsViewModel.tempDecksBySubscriptionMap.isEmpty()) {
            deckWithFlashcardsViewModel.clearMoveMergeData();
            linkFlashcardsViewModel.clearMoveMergeData();
        }
    }

    /**
     * This method is used for to initialize the variables of the state selection pop up
     */
    private void displayStateSelectionPopup() {
        // Returns when there are no states. Every state is unchecked before the popup opens, so it
        // starts with no selection.
        if (deckWithFlashcardsViewModel.stateList.isEmpty()) {
            return;
        }
        final CustomPopupWindowFragment customPopupWindowFragment = new CustomPopupWindowFragment();
        customPopupWindowFragment.setDialogKey(CustomPopupWindowFragment.STATE_SELECTION);
        for (State state : deckWithFlashcardsViewModel.stateList) {
            if (state.isChecked()) {
                state.setChecked(false);
            }
        }
        Bundle bundle = new Bundle();
        // putParcelableArrayList needs an ArrayList, hence the cast of the view model's list.
        bundle.putParcelableArrayList("stateList", (ArrayList<? extends Parcelable>) deckWithFlashcardsViewModel.stateList);
        int numberOfStateSelectionAllowed = CourseFeatureUtils.getNumberOfStates(qbankApplication.getSubscription());
        // At least one state can always be selected in the popup
        bundle.putInt("numberOfStateSelectionAllowed", numberOfStateSelectionAllowed == 0 ? 1 : numberOfStateSelectionAllowed);
        List<?> preSelectedState = CourseFeatureUtils.getStates(qbankApplication.getSubscription());
        customPopupWindowFragment.setArguments(bundle);
        // The adjusted limit is stored in a final variable because the click listener below uses
        // it.
        final int finalNumberOfStateSelectionAllowed = numberOfStateSelectionAllowed == 0 ? 1 : numberOfStateSelectionAllowed;
        customPopupWindowFragment.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Screen index 0 is selection, 1 is confirmation and 2 is saving. CLOSE and
                // SELECT_LATER dismiss the popup and tell the link model it closed. CONTINUE shows
                // the chosen names and the HTML note.
                switch (view.getTag().toString()) {
                    case "CLOSE":
                    case "SELECT_LATER":
                        customPopupWindowFragment.currentStateSelectionScreen = 0;
                        customPopupWindowFragment.dismiss();
                        linkFlashcardsViewModel.closeStateSelectionPopup.call();
                        break;
                    case "CONTINUE":
                        customPopupWindowFragment.currentStateSelectionScreen = 1;
                        customPopupWindowFragment.getView().findViewById(R.id.stateSelectionLayout).setVisibility(View.GONE);
                        customPopupWindowFragment.getView().findViewById(R.id.confirmLayout).setVisibility(View.VISIBLE);
                        ((TextView) customPopupWindowFragment.getView().findViewById(R.id.selectedStateTextView)).setText(customPopupWindowFragment.selectedStatesStringBuilder.toString());
                        ((TextView) customPopupWindowFragment.getView().findViewById(R.id.noteTextView)).setText(Html.fromHtml(customPopupWindowFragment.getContext().getResources().getString(R.string.confirmation_note), Html.FROM_HTML_MODE_COMPACT));
                        break;
                    // The instruction text shows the full limit when nothing was saved before.
                    // Otherwise it shows what is left; for example, a limit of 3 with 1 saved
                    // state shows 2.
                    case "GO_BACK":
                        customPopupWindowFragment.currentStateSelectionScreen = 0;
                        customPopupWindowFragment.getView().findViewById(R.id.stateSelectionLayout).setVisibility(View.VISIBLE);
                        customPopupWindowFragment.getView().findViewById(R.id.confirmLayout).setVisibility(View.GONE);
                        ((TextView) customPopupWindowFragment.getView().findViewById(R.id.stateSelectionInstructionTextView)).setText(preSelectedState.size() == 0 ? customPopupWindowFragment.getContext().getResources().getString(R.string.online_state_specific_flashcard, finalNumberOfStateSelectionAllowed) : customPopupWindowFragment.getContext().getResources().getString(R.string.additional_state_selection_state_based_flashcard, finalNumberOfStateSelectionAllowed - preSelectedState.size()));
                        break;
                    case "CONFIRM":
                        customPopupWindowFragment.currentStateSelectionScreen = 2;
                        // The save result returns through saveStatesInCourseFeatureCompletedEvent,
                        // whose observer stores the ids and shows the confirmed screen.
                        linkFlashcardsViewModel.saveStatesInCourseFeature(qbankApplication.getSubscription().getSubscriptionId(), customPopupWindowFragment.stateMap, qbankApplication.getUserInfo(), customPopupWindowFragment);
                        break;
                    default:
                        break;
                }
            }
        });
        customPopupWindowFragment.show(getActivity());
        // When no states are saved yet, the popup cannot be cancelled and must be closed through
        // its buttons.
        if(CourseFeatureUtils.getStates(qbankApplication.getSubscription()).isEmpty()) {
            customPopupWindowFragment.setCancelable(false);
        }
    }

    /**
     * This will handle the Undo Button click and its events.
     */
    private class UndoClickListener extends BulkListener {

        /**
         * Keeps the bulk type the snackbar was built for, so the click undoes that operation.
         */
        UndoClickListener(DeckWithFlashcardsViewModel.BulkType onThisType) {
            deckWithFlashcardType = onThisType;
        }

        @Override
        public void onClick(View v) {
            dismissSnackBarAndStopThread(true);
            // Before undoing a move, the deck subscription ids are updated; then the move is
            // undone with the target subscription id. A merge undo also passes the merge target
            // deck id. The results return through the link model's events.
            if (deckWithFlashcardType == DeckWithFlashcardsViewModel.BulkType.MoveTo) {
                ((ParentActivity) getActivity()).logEvent(TAG, "flashcard", "undo_deck_move", null);
                deckWithFlashcardsViewModel.updateDeckSubscriptionIdsBeforeUndo();
                linkFlashcardsViewModel.undoMoveDecks(linkFlashcardsViewModel.moveOrMergeToSubscriptionId, deckWithFlashcardsViewModel.decksBySubscriptionsList, deckWithFlashcardsViewModel.tempDecksBySubscriptionMap);
            } else if (deckWithFlashcardType == DeckWithFlashcardsViewModel.BulkType.Merge) {
                ((ParentActivity) getActivity()).logEvent(TAG, "flashcard", "undo_deck_merge", null);
                linkFlashcardsViewModel.undoMergeDecks(linkFlashcardsViewModel.mergeToDeckId, linkFlashcardsViewModel.moveOrMergeToSubscriptionId, deckWithFlashcardsViewModel.decksBySubscriptionsList, deckWithFlashcardsViewModel.tempDecksBySubscriptionMap);
            } else if (deckWithFlashcardType == DeckWithFlashcardsViewModel.BulkType.Delete) {
                ((ParentActivity) getActivity()).logEvent(TAG, "flashcard", "undo_deck_delete", null);
                linkFlashcardsViewModel.undoDeleteDecks(deckWithFlashcardsViewModel.decksBySubscriptionsList, deckWithFlashcardsViewModel.tempDecksBySubscriptionMap);
            }
        }
    }

    /**
     * This will handle the dismiss button click and its events.
     */
    private class DismissClickListener extends BulkListener {

        /**
         * Dismiss stops the timer and drops the undo data, so the operation can no longer be
         * undone.
         */
        DismissClickListener(DeckWithFlashcardsViewModel.BulkType onThisType) {
            deckWithFlashcardType = onThisType;
        }

        @Override
        public void onClick(View v) {
            dismissSnackBarAndStopThread(true);
            clearUndoData();
        }
    }

}
