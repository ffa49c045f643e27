/*
 * Shows a list of flashcards for one category, deck, search or filter result, in either test mode
 * or flashcard-management mode, and handles the actions on that list. State lives mostly in two
 * activity-scoped view models, DeckWithFlashcardsViewModel for cards, selections and bulk state,
 * and FlashcardFiltersForTestViewModel for filter maps and texts, so a recreated fragment can
 * rebuild open panels from their flags. A fragment-scoped GetDecksViewModel inserts new decks.
 * onActivityCreated wires observers, adapters, search, filters and the bulk info bar in a fixed
 * order, then reopens any filter panel, bulk-move deck list or undo snackbar recorded in those
 * flags. Tablets show the filter panel and deck picker as PopupWindows; phones swap in inline
 * layouts instead.
 */
package com.garritec.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.garritec.R;
import com.garritec.bean.DecksBySubscription;
import com.garritec.bean.Division;
import com.garritec.bean.Mark;
import com.garritec.bean.State;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.decorators.AutoFitGridLayoutManager;
import com.garritec.databinding.FlashcardBulkBtnsInfoBarBinding;
import com.garritec.databinding.FlashcardBulkMoveDecklistBinding;
import com.garritec.databinding.FlashcardBulkUndoSnackbarBinding;
import com.garritec.databinding.FlashcardFilterPopupTabletLayoutBinding;
import com.garritec.databinding.SeeAllFlashcardsByCategoryFragmentBinding;
import com.garritec.listeners.BulkListener;
import com.garritec.listeners.GoBackInterface;
import com.garritec.recycleradapters.FlashcardBulkMoveDecksBySubscriptionAdapter;
import com.garritec.recycleradapters.FlashcardRecyclerAdapter;
import com.garritec.recycleradapters.FlashcardSearchKeywordsRecyclerAdapter;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;
import com.garritec.ui.filter.ItemClickListener;
import com.garritec.ui.filter.ListAdapter;
import com.garritec.ui.filter.ReviewFilterAdapter;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Deck;
import com.garritec.viewmodel.DeckWithFlashCards;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel.BulkType;
import com.garritec.viewmodel.Flashcard;
import com.garritec.viewmodel.FlashcardFiltersForTestViewModel;
import com.garritec.viewmodel.GetDecksViewModel;
import com.garritec.viewmodel.ViewFlashCardViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This fragment is used to display end mode and filtered flashcards.<p>
 *     Views: Flashcard recycler view, popup window for deck selection, layout for flashcard count, add and
 *     delete buttons, filter views, search view and search keyword list. <br>
 *     Initialize CustomPopupWindowFragment for user to create new deck.<br>
 *     Deletion of flashcard, displays undo snackbar.</p>
 */

public class SeeAllFlashcardsByCategoryFragment extends Fragment implements ItemClickListener, GoBackInterface{
    /**
     * Passed to ParentActivity.setCurrentFragment in onActivityCreated so the host activity knows
     * this screen is current.
     */
    public static final String TAG = "SeeAllFlashcardsByCategoryFragment";
    /**
     * Created with an empty list in setAdapters; each time recyclerDataSetChangedEvent fires, its
     * data is replaced with the view model's flashcardList.
     */
    private FlashcardRecyclerAdapter flashcardRecyclerAdapter;
    private FlashcardSearchKeywordsRecyclerAdapter flashcardSearchKeywordsRecyclerAdapter;
    /**
     * Activity-scoped holder of filter category maps, option maps and summary texts; initialized
     * once from the deck view model, guarded by getInitialized, so a recreated fragment keeps the
     * user's filter choices.
     */
    private FlashcardFiltersForTestViewModel flashcardFiltersForTestViewModel;
    /**
     * Activity-scoped, keyed by its canonical class name, so cards, selections, bulk-operation
     * state and open-panel flags outlive this fragment's view and are read back on recreation.
     */
    private DeckWithFlashcardsViewModel deckWithFlashcardsViewModel;
    private SeeAllFlashcardsByCategoryFragmentBinding binding;
    private SearchView searchView;
    /**
     * Starts as the white color-mode id and is replaced by the COLOR_MODE argument when present;
     * it is forwarded to adapters, the deck dialog and every fragment opened from here.
     */
    private int colorMode = QbankEnums.ColorMode.WHITE.getColorModeId();
    /**
     * Kept from onCreateView because popups, filter rows and the deck list are inflated later,
     * outside that callback.
     */
    private LayoutInflater layoutInflater;
    /**
     * filterView holds the filter controls: on tablets it lives in the popup binding, on phones
     * inside filterPopupLayout. addFlashcardView is the toolbar add button and stays null unless a
     * user deck is selected in management mode.
     */
    private View filterView, addFlashcardView;
    private LinearLayout flashcardFilterCategories;
    private LinearLayout flashcardSelectionListLayout;
    /**
     * Adapter of whichever checkbox option list is open; replaced each time a subject, system,
     * deck, mark or state list is shown, and notified after every tap so checkmarks redraw.
     */
    private ListAdapter listAdapter;
    private ListView filterByModeListView;
    private TextView itemHeader;
    private ConstraintLayout filterCategoryHeaderLayout;
    /**
     * On phones this layout is shown in place of seeAllFlashcardLayout while the filter panel is
     * open; goBack, doneButtonClicked and navigateBackOrCloseEvent hide it again.
     */
    private View filterViewParent;
    /**
     * One PopupWindow reference shared by the tablet bulk-move deck list and the tablet filter
     * popup; opening either reassigns it, so every dismiss acts on the popup created last.
     */
    private PopupWindow pw;
    /**
     * Supplies the API service and current subscription; when it cannot be obtained,
     * onActivityCreated sends the user to login and skips all setup.
     */
    private QbankApplication qbankApplication;
    //View Model for Adding New Deck
    private GetDecksViewModel getDecksViewModel;

    //View Model and Adapter for Bulk Move
    private FlashcardBulkMoveDecksBySubscriptionAdapter deckListAdapter;

    //Custom Dialog for adding or editing Deck
    private CustomPopupWindowFragment customPopupWindowFragment;

    /**
     * Inflated only on tablets in setFilterPopupLayout; its root becomes the content of the filter
     * PopupWindow.
     */
    private FlashcardFilterPopupTabletLayoutBinding flashcardFilterPopupTabletLayoutBinding;
    private boolean isTablet;
    /**
     * Found only when this fragment sits inside a FrameLayout whose parent is a LinearLayout;
     * otherwise it stays null, which is why each use checks it first.
     */
    private LinearLayout parentPopupHeader;
    /**
     * Text from the TEXT_TO_ADD argument, passed unchanged to the add/edit flashcard screen.
     */
    private String addTextToFlashcard;
    /**
     * Toolbar link button, looked up only for a user deck in management mode; hidden while the
     * phone filter panel is open and whenever isSim is true.
     */
    private View linkSubscriptionsIcon;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Stored for later inflation of popups, filter rows and the tablet filter layout.
        layoutInflater = inflater;
        // Inflated without attaching; the fragment manager attaches the root, and getPopUpHeader
        // later walks the root's parents to find the host header.
        binding = SeeAllFlashcardsByCategoryFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Setup stops when the activity is gone or closing, so nothing below runs against a dying
        // host.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A null application context means the session cannot continue, so the user is returned to
        // login and no view model is created.
        qbankApplication = CommonUtils.getApplicationContext(getActivity());
        if (qbankApplication == null) {
            CommonUtils.returnToLoginActivity(getActivity());
            return;
        }
        ((ParentActivity) getActivity()).setCurrentFragment(TAG);
        // Scoped to the activity with its class name as key, so every fragment on this activity
        // that asks with the same key shares this instance and its flashcard list.
        deckWithFlashcardsViewModel = ViewModelProviders.of(getActivity())
                .get(DeckWithFlashcardsViewModel.class.getCanonicalName(),DeckWithFlashcardsViewModel.class);
        // Binding the view model lets layout expressions read its observable fields, such as bulk
        // and restore flags.
        binding.setDeckWithFlashcardViewModel(deckWithFlashcardsViewModel);
        // Focus goes to the parent layout, so the search box does not take focus and raise the
        // keyboard on entry.
        binding.seeAllFlashcardParentLayout.requestFocus();
        // The API service must be set before any observer or click below can trigger a request.
        deckWithFlashcardsViewModel.setApiService(qbankApplication.getApiService());
        // Same activity-scoped key pattern as the deck view model, so filter selections persist
        // across fragment recreation.
        flashcardFiltersForTestViewModel =
                ViewModelProviders.of(getActivity()).get(FlashcardFiltersForTestViewModel.class.getCanonicalName()
                        ,FlashcardFiltersForTestViewModel.class);

        //ViewModels for deck related operations
        getDecksViewModel = ViewModelProviders.of(this).get(GetDecksViewModel.class.getCanonicalName()
                ,GetDecksViewModel.class);
        // This view model is scoped to the fragment, not the activity; it gets its own API service
        // before createDeckCustomPopupDisplay can call insertDeck.
        getDecksViewModel.initializeApiService(qbankApplication.getApiService());
        // Initialization runs once per activity-scoped instance; later recreations keep the
        // existing filter state instead of rebuilding it from the deck view model.
        if (!flashcardFiltersForTestViewModel.getInitialized()) {
            flashcardFiltersForTestViewModel.initialize(deckWithFlashcardsViewModel.isTestMode.get(), deckWithFlashcardsViewModel.decksBySubscriptionsList,
                    deckWithFlashcardsViewModel.filterSelectedData, deckWithFlashcardsViewModel.isUserDeckSelected.get(),deckWithFlashcardsViewModel.isFromArticle);
        }

        //If new deck is added, populate filter deck list and also populate the selected data from viewModel
        if (flashcardFiltersForTestViewModel.isNewDeckAdded) {
            // Rebuilt before setCategoryTextView, which reads the deck entry of filterCategoryMap,
            // so the header shows the refreshed deck text.
            flashcardFiltersForTestViewModel.populateFilterDeckListAfterDeckOperation(deckWithFlashcardsViewModel.deckList);
            flashcardFiltersForTestViewModel.getFilterSelectedDataForDeck();
        }
        // The header text depends on test mode, selectedCategory and isSeeAllForDeck, all read
        // from the view models set up above.
        setCategoryTextView();

        // The header back control does the same reset as a final hardware back, but only while a
        // fragment manager is attached.
        binding.backLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getFragmentManager() != null) resetDataOnBack();
            }
        });

        // Computed before the setup calls below because most of them branch between popup and
        // inline layouts.
        isTablet = CommonUtils.isTablet(getActivity());
        // Both arguments are optional; without COLOR_MODE the white default stays, and without
        // TEXT_TO_ADD the add screen gets null.
        if (getArguments() != null) {
            if (getArguments().containsKey("COLOR_MODE"))
                colorMode = getArguments().getInt("COLOR_MODE");
            if (getArguments().containsKey("TEXT_TO_ADD")) addTextToFlashcard =
                    getArguments().getString("TEXT_TO_ADD");
        }
        //hide toolbar options
        CommonUtils.hideAllToolbarOptions(getActivity());
        // The order below matters: setFilterPopupLayout assigns filterView and filterViewParent
        // that setFilterView and the restore block use, and setupBulkInfoBar binds the info bar
        // whose move-to icon a reopened deck list anchors to.
        setAddNewFlashcardView();
        loadViewModelEvents();
        getPopUpHeader();
        setupBulkInfoBar();
        setAdapters();
        setupSearch();
        setupShuffle();
        setFilterPopupLayout();
        // Phones fill the inline filter panel now; tablets fill it each time displayFilterViews
        // opens the popup.
        if(!isTablet)
            setFilterView();

        // The deck-list flag survives in the activity-scoped view model, so a recreated fragment
        // reopens the picker anchored to the move-to icon.
        if (deckWithFlashcardsViewModel.isBulkMoveDeckListViewOpened) {
            setUpDeckListView(binding.flashcardBulkBtnsInfoBar.moveToIcon);
        }

        // A non-null currentBulkOp means an undo snackbar was showing for the old view;
        // makeBulkSnackbar dismisses that one and builds a new one on this root.
        if (deckWithFlashcardsViewModel.currentBulkOp != null) {
            makeBulkSnackbar(deckWithFlashcardsViewModel.currentBulkOp).show();
        }

        //If filters have already been opened, reopen them
        if(flashcardFiltersForTestViewModel.isFilterOptionsOpened){
            // Tablets reopen the popup anchored to the filter button of the current mode:
            // flashcardFilterBtn in test mode, SearchFilter otherwise.
            if (isTablet) {
                if (deckWithFlashcardsViewModel.isTestMode.get()) {
                    displayFilterViews(binding.flashcardFilterBtn);
                } else {
                    displayFilterViews(binding.SearchFilter);
                }
                // When an option list (subject, deck, mark and so on) was open, it is reopened for
                // the tag saved in filterTag.
                if(flashcardFiltersForTestViewModel.isAnyFilterOptionListOpened){
                    setAddClickListenerForFlashcardList(flashcardFiltersForTestViewModel.filterTag);
                }
            }
            else{
                // Phones reopen the panel by hiding the card list and showing the inline filter
                // layout.
                binding.seeAllFlashcardLayout.setVisibility(View.GONE);
                filterViewParent.setVisibility(View.VISIBLE);

                //If Filter tag is already clicked.
                if(flashcardFiltersForTestViewModel.isAnyFilterOptionListOpened){
                    setAddClickListenerForFlashcardList(flashcardFiltersForTestViewModel.filterTag);
                }

                // In management mode the toolbar tabs and buttons are hidden while the phone panel
                // covers the list, matching filterOnClick.
                if (!deckWithFlashcardsViewModel.isTestMode.get()) {
                    hideToolbarIcons();
                }
            }
            // The filter panel shows how many cards are currently loaded in flashcardList.
            if (filterView != null){
                TextView filter_count_tv = filterView.findViewById(R.id.filter_count);
                filter_count_tv.setText(String.valueOf(deckWithFlashcardsViewModel.flashcardList.size()));
            }
        }
    }

    private void setCategoryTextView() {
        // In test mode, selectedCategory 0 shows the search-results title; any other id shows that
        // category's description, with the question category further narrowed to "this lecture" or
        // "this article" by contentTypeId.
        if (deckWithFlashcardsViewModel.isTestMode.get()) {
            //If search or filter mode is initiated from test.
            if(deckWithFlashcardsViewModel.selectedCategory!=0) {
                binding.categoryTv.setText(QbankEnums.FlashcardCategoryType.getCategoryType(deckWithFlashcardsViewModel.selectedCategory).getCategoryTypeDescription());
                // For a question category the generic description set just above is overwritten
                // when contentTypeId is lecture or article; other content types keep it.
                if(deckWithFlashcardsViewModel.selectedCategory==QbankEnums.FlashcardCategoryType.Question.getCategoryTypeId()) {
                    if(deckWithFlashcardsViewModel.contentTypeId==QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId()) {
                        binding.categoryTv.setText(getString(R.string.this_lecture));
                    }else if(deckWithFlashcardsViewModel.contentTypeId==QbankEnums.CourseContentType.ARTICLE.getcourseContentTypeId()) {
                        binding.categoryTv.setText(getString(R.string.this_article));
                    }
                }
            }
            else {
                binding.categoryTv.setText(getResources().getString(R.string.search_results));
            }
        } else {
            // In management mode the deck title comes from the filter map's deck entry only when
            // viewing all cards of a deck; if that entry is null, the previous text stays.
            if(deckWithFlashcardsViewModel.isSeeAllForDeck){
                if (flashcardFiltersForTestViewModel.filterCategoryMap.get(QbankConstants.DECKS) != null) {
                    binding.categoryTv.setText(flashcardFiltersForTestViewModel.filterCategoryMap.get(QbankConstants.DECKS));
                }
            }else{
                //If search or filter mode is initiated from flashcardmanagement.
                binding.categoryTv.setText(getResources().getString(R.string.search_results));
            }

        }
    }

    // Add Button & Add Deck for Flashcard Management Module
    private void setAddNewFlashcardView() {
        // Only management mode changes the activity toolbar; in test mode the toolbar is left to
        // the host.
        if (!deckWithFlashcardsViewModel.isTestMode.get()) {
            Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
            toolbar.setTitle(getResources().getString(R.string.flashcards));
            // Add, add-deck and link buttons appear only when a user deck is selected; otherwise
            // they keep whatever visibility they had.
            if (deckWithFlashcardsViewModel.isUserDeckSelected.get()) {
                linkSubscriptionsIcon = toolbar.findViewById(R.id.linkButton);
                // The ternary equals !isSim: the link button is shown for non-sim and hidden for
                // sim.
                CommonUtils.showHideGone(linkSubscriptionsIcon,deckWithFlashcardsViewModel.isSim? false : true);
                addFlashcardView = toolbar.findViewById(R.id.addButton);
                CommonUtils.showHideGone(addFlashcardView, true);
                addFlashcardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addNewFlashcard();
                    }
                });
                CustomTextView addDeck = toolbar.findViewById(R.id.addDeckButton);
                CommonUtils.showHideGone(addDeck, true);
                addDeck.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view){
                        createDeckCustomPopupDisplay();
                    }
                });
            }
            // Tabs are shown in management mode whether or not a user deck is selected.
            CommonUtils.setTabVisibility(getActivity(), View.VISIBLE);
        }
    }

    private void setupBulkInfoBar() {
        // The bulk info bar gets the same view model, so its layout can bind selection counts and
        // restore state.
        final FlashcardBulkBtnsInfoBarBinding binder = binding.flashcardBulkBtnsInfoBar;
        binder.setViewmodel(deckWithFlashcardsViewModel);

        binder.deleteOrRestore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // isRestore is read at tap time and captured by the dialog, so the dialog's label,
                // message and action stay consistent even if the flag changes while it is open.
                final boolean isRestore = deckWithFlashcardsViewModel.isRestore.get();
                // Restore counts deleted cards in the selection and delete counts all selected
                // cards; for example, 4 selected cards of which 1 is deleted gives 1 for restore
                // and 4 for delete, picking the plural demonstrative.
                int count = isRestore ? deckWithFlashcardsViewModel.deletedCardIndexInSelection.size()
                        : deckWithFlashcardsViewModel.selectedCards.size();
                new AlertDialog.Builder(getContext()).setMessage(
                        String.format(
                                getResources().getString(R.string.flashcard_bulk_alert_msg),
                                isRestore ? "restore" : "delete",
                                getResources().getQuantityString(R.plurals.flashcard_demonstratives,
                                        count))).setPositiveButton(
                        isRestore ? R.string.restore : R.string.delete,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface,
                                                int i) {
                                // Only the positive button runs the operation; cancel passes a
                                // null listener, which just closes the dialog.
                                if (isRestore) {
                                    bulkRestore();
                                } else {
                                    bulkDelete();
                                }
                            }
                        }).setNegativeButton(getResources().getString(R.string.cancel), null).show();

            }
        });

        binder.moveTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setUpDeckListView(view);
            }
        });

        binder.selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles: when fewer cards are selected than are loaded, only the unselected ones
                // are added; e.g. 3 of 10 selected adds the other 7. When all 10 are selected,
                // resetBulkData clears the selection instead.
                if (deckWithFlashcardsViewModel.selectedCards.size() < deckWithFlashcardsViewModel.flashcardList.size()) {
                    for (Flashcard fc : deckWithFlashcardsViewModel.flashcardList) {
                        // The contains check keeps a card from entering the selection twice and
                        // from being rechecked.
                        if (!deckWithFlashcardsViewModel.selectedCards.contains(fc)) {
                            fc.isChecked.set(true);
                            deckWithFlashcardsViewModel.addCardToSelection(fc);
                        }
                    }
                } else {
                    deckWithFlashcardsViewModel.resetBulkData();
                }
            }
        });

        binder.deselectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deselecting clears the whole selection through the view model rather than
                // unchecking cards here.
                deckWithFlashcardsViewModel.resetBulkData();
            }
        });

    }

    private void setUpDeckListView(final View clickView) {
        // On tablets the popup is built in a posted runnable, so the anchor has been laid out and
        // its width is known when offsets are computed.
        if (isTablet) {
            clickView.post(new Runnable() {
                @Override
                public void run() {
                    // The runnable can run after the fragment detaches; without an activity there
                    // is nothing to show the popup over.
                    if (getActivity() == null) return;

                    FlashcardBulkMoveDecklistBinding b = FlashcardBulkMoveDecklistBinding.inflate(layoutInflater);

                    // Width is scaled from the activity by CommonUtils with factor 0.3; the height
                    // is a fixed pixel value.
                    int popupWidth = CommonUtils.getScaledWidth(0.3, getActivity());
                    int height = 520;
                    pw = new PopupWindow(b.getRoot(), popupWidth, height, true);
                    pw.setElevation(30);

                    // The x offset moves the popup left by its width minus the move-to icon's
                    // width, lining its right side up with the icon; for example, width 300 and
                    // icon 40 give -260, and the popup sits 10 pixels below the anchor.
                    pw.showAsDropDown(clickView, -(popupWidth - binding.flashcardBulkBtnsInfoBar.moveToIcon.getWidth()), 10);
                    // Any dismissal, including one from onClick after a deck is chosen, clears the
                    // flag so recreation does not reopen the picker.
                    pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            deckWithFlashcardsViewModel.isBulkMoveDeckListViewOpened = false;
                        }
                    });

                    // The close button is hidden in the tablet popup; closing relies on the
                    // popup's own dismissal, which clears the flag in the listener above.
                    b.closeBtn.setVisibility(View.GONE);

                    setDeckListViewBehavior(b);

                }
            });
        }
        else{
            // Phones swap the card list for the inline deck list, hide tabs and the host header,
            // and reuse the included layout binding.
            setVisibilityOfBulkMoveDeckListView(true);
            setDeckListViewBehavior(binding.moveDeckListIncludeLayout);
        }
        // Set right away even on tablets, where the popup appears only after the posted runnable
        // runs.
        deckWithFlashcardsViewModel.isBulkMoveDeckListViewOpened = true;
    }

    private void setDeckListViewBehavior(FlashcardBulkMoveDecklistBinding b){
        // A null binding leaves the list unwired.
        if (b == null) return;
        // A new adapter over decksBySubscriptionsList is made each time; this fragment is passed
        // as its click listener, so a deck tap comes back to onClick(View, int).
        deckListAdapter = new FlashcardBulkMoveDecksBySubscriptionAdapter(getContext(), deckWithFlashcardsViewModel.decksBySubscriptionsList, this);
        b.deckListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        b.deckListRecycler.setAdapter(deckListAdapter);

        // Only the inline phone list has a working close button; it restores the card list and
        // clears the open flag.
        if (!isTablet) {
            b.closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setVisibilityOfBulkMoveDeckListView(false);
                    deckWithFlashcardsViewModel.isBulkMoveDeckListViewOpened = false;
                }
            });
        }
        b.addNewDeckBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new deck dialog opens only when no custom dialog is showing, so repeated taps
                // do not stack dialogs.
                if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
                    if (getActivity() != null) createDeckCustomPopupDisplay();
                }
            }
        });
    }

    private void createDeckCustomPopupDisplay() {
        // The dialog is only shown on a live activity.
        if (getActivity() != null && !getActivity().isFinishing()) {
            customPopupWindowFragment = new CustomPopupWindowFragment();
            customPopupWindowFragment.setDialogKey(CustomPopupWindowFragment.CREATE_DECK);
            Deck deck = new Deck();
            deck.setDeckName("");
            // The color's alpha byte is masked off and the rest written as six uppercase hex
            // digits; for example, 0xFF4CAF50 becomes "#4CAF50".
            deck.setDeckColor(String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(getActivity(),R.color.deck_green))));
            // The new deck is tied to the current subscription of the application, not to the
            // subscription of any deck in the list.
            deck.setSubscriptionId(qbankApplication.getSubscription().getSubscriptionId());
            Bundle mBundle = new Bundle();
            mBundle.putParcelable("DECK",deck);
            // The listener closes over this same Deck, so color taps before confirmation change
            // the object that is later inserted.
            customPopupWindowFragment.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickEventForDeckPopup(v, deck);
                }
            });
            mBundle.putInt("COLOR_MODE",colorMode);
            customPopupWindowFragment.setArguments(mBundle);
            customPopupWindowFragment.show(getActivity());
        }
    }

    /**
     * Each tap in the deck dialog arrives here with its tag: "UPDATE_DECK" confirms creation, and
     * any other tag is treated as a color choice and turned into a color string.
     */
    private void clickEventForDeckPopup(View view, Deck deck){
        String value = view.getTag().toString();
        EditText et = customPopupWindowFragment.getView().findViewById(R.id.deckET);
        if("UPDATE_DECK".equals(value)){
            String deckName = et.getText().toString();
            // An empty name shows an alert and keeps the dialog open; nothing is inserted.
            if(!CommonUtils.isNullOrEmpty(deckName)){
                //Log event
                ((ParentActivity)customPopupWindowFragment.getActivity()).logEvent("SeeAllFlashcardsByCategoryFragment", "flashcard", "create_deck", null);
                //create the new deck
                deck.setDeckName(deckName);
                // The deck view model gets the current mode before inserting, and insertDeck's
                // result comes back through doneInsertDeckEvent, observed in loadViewModelEvents.
                getDecksViewModel.isTestMode = deckWithFlashcardsViewModel.isTestMode.get();
                deck.setDefault(false);
                getDecksViewModel.insertDeck(deck,true);
                CommonUtils.closeKeyBoard(customPopupWindowFragment.getActivity(),et);
                // The keyboard is closed before the dialog is dismissed, while its EditText still
                // exists.
                if(customPopupWindowFragment != null) customPopupWindowFragment.dismiss();
            }
            else {
                CommonUtils.alertEmptyDeckName(customPopupWindowFragment.getActivity());
            }
        } else {
            // The chosen color only updates the pending Deck; nothing is saved until confirmation.
            String color = CommonUtils.returnSelectedColorAsString(customPopupWindowFragment.getActivity(), value);
            deck.setDeckColor(color);
        }
    }

    @Override
    public void onClick(View childView, int deckPosition) {
        if (!deckWithFlashcardsViewModel.isTestMode.get()) {
            String arg = childView.getTag().toString();
            String[] ids = arg.split("_");
            int deckId = Integer.parseInt(ids[0]);
            int subscriptionId = Integer.parseInt(ids[1]);
            // The labeled break leaves both loops once the deck is found, or after searching the
            // first group whose subscription id matches.
            outerloop:
            for (DecksBySubscription d : deckWithFlashcardsViewModel.decksBySubscriptionsList) {
                if (d.getSubscriptionId() == subscriptionId) {
                    for (DeckWithFlashCards dSub : d.getDeckWithFlashcardsList()) {
                        if (dSub.getDeck().get().getDeckId().get() == deckId) {
                            deckWithFlashcardsViewModel.bulkMoveDestinationDeck = dSub.getDeck().get();
                            break outerloop;
                        }
                    }
                    // Searching stops after the first matching subscription; if no deck there has
                    // the id, bulkMoveDestinationDeck keeps its earlier value.
                    break outerloop;
                }
            }
        }
        else
            deckWithFlashcardsViewModel.bulkMoveDestinationDeck = deckWithFlashcardsViewModel.deckList.get(deckPosition);

        // The picker closes before the move starts; tablets dismiss the shared popup, phones swap
        // the list back.
        if (isTablet) {
            pw.dismiss();
        } else {
            setVisibilityOfBulkMoveDeckListView(false);
        }
        deckWithFlashcardsViewModel.isBulkMoveDeckListViewOpened = false;
        // bulkMove reads bulkMoveDestinationDeck set above, so that assignment must come first.
        bulkMove();

    }

    /**
     * show=true hides the card list, tabs and host header and shows the deck list; show=false
     * reverses each of them.
     */
    private void setVisibilityOfBulkMoveDeckListView(boolean show) {
        if(parentPopupHeader != null) parentPopupHeader.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.seeAllFlashcardLayout.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.moveDeckListIncludeLayout.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
        CommonUtils.setTabVisibility(getActivity(),!show ? View.VISIBLE: View.GONE);
    }

    /**
     * Walks two levels up from the root: a FrameLayout container whose parent LinearLayout holds
     * the flashcard popup header; in any other host the header stays null.
     */
    private void getPopUpHeader () {
        View dcView = binding.getRoot();
        ViewParent fc = dcView.getParent();
        if (fc instanceof FrameLayout) {
            ViewParent ll = fc.getParent();
            if (ll instanceof LinearLayout) {
                parentPopupHeader = ((LinearLayout) ll).findViewById(R.id.flashcard_popup_header);
                // With the header found, its deck-view back control is hidden, since back handling
                // here goes through goBack.
                hideBackButton();
            }
        }
    }

    private void hideBackButton () {
        if(parentPopupHeader != null) parentPopupHeader.findViewById(R.id.gotoDeckView).setVisibility(View.GONE);
    }

    /**
     * Method to set adapter containing flashcard deck list and handle UI for estimating flashcard count.
     * Also to load data to other views,layouts and set their respective adapters
     */

    private void setAdapters() {
        deckWithFlashcardsViewModel.removeFlashcardFromListOnFilter();
        // The adapter starts empty; cards arrive when recyclerDataSetChangedEvent fires and
        // setData copies in flashcardList.
        flashcardRecyclerAdapter =
                new FlashcardRecyclerAdapter(new ArrayList<Flashcard>(0),deckWithFlashcardsViewModel,getContext());
        flashcardRecyclerAdapter.initializeColorMode(colorMode);
        binding.flashcardRecyclerView.setAdapter(flashcardRecyclerAdapter);
        binding.flashcardRecyclerView.setLayoutManager(new AutoFitGridLayoutManager(binding.flashcardRecyclerView
                .getContext(), 1, true, R.dimen.flashcard_width));

        //Set up Search Keyword List
        flashcardSearchKeywordsRecyclerAdapter = new FlashcardSearchKeywordsRecyclerAdapter(deckWithFlashcardsViewModel.searchKeywordsList, deckWithFlashcardsViewModel, getContext(), this);
        // Search keywords are shown as a horizontal strip; this fragment is passed as the
        // adapter's click listener.
        binding.searchRecyclerView.setAdapter(flashcardSearchKeywordsRecyclerAdapter);
        binding.searchRecyclerView.setLayoutManager(new LinearLayoutManager(binding.searchRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));

        //Attach event observers
        deckWithFlashcardsViewModel.recyclerDataSetChangedEvent.observe(getViewLifecycleOwner(),new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                // The observer is tied to the view lifecycle, so it stops when the view is
                // destroyed and is added again with the next view.
                flashcardRecyclerAdapter.setData(deckWithFlashcardsViewModel.flashcardList);
            }
        });

        binding.flashcardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When scrolling settles at the bottom, canScrollVertically(1) is false; if the
                // total count still exceeds what is loaded, e.g. 50 total with 20 loaded, the
                // load-more control is shown, otherwise hidden.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // If can't scroll anymore and flashcard data points remaining
                        if (!recyclerView.canScrollVertically(1) && deckWithFlashcardsViewModel.totalFlashcardCountForCategory > deckWithFlashcardsViewModel.flashcardList.size())
                            binding.loadMore.setVisibility(View.VISIBLE);
                        else binding.loadMore.setVisibility(View.GONE);

                        break;
                }
            }
        });

        binding.loadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loading more is ignored while an undo snackbar is pending, so the list is not
                // refetched during an undoable bulk operation.
                if (deckWithFlashcardsViewModel.bulkUndoSnackbar == null)
                    deckWithFlashcardsViewModel.seeAllFlashcardsFromSelectedCategory(QbankEnums.FlashcardEvent.LOAD_MORE);
            }
        });
    }

    private void loadViewModelEvents(){
        // Request errors from the deck view model go to the shared dialog helper.
        deckWithFlashcardsViewModel.exception.observe(getViewLifecycleOwner(),new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException customException) {
                displayCustomErrorDialogue(customException);
            }
        });
        deckWithFlashcardsViewModel.viewFlashcardEvent.observe(getViewLifecycleOwner(),new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                //View Flashcard
                if(!getActivity().isFinishing()){
                    // In test mode selectedFlashcardPosition is decremented in place before
                    // indexing, so the stored value changes; for example, 3 becomes 2 and the card
                    // at index 2 is set unflipped.
                    ObservableList<Flashcard> flashcardList = deckWithFlashcardsViewModel.flashcardList;
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FlashCardViewFragment flashCardViewFragment = (FlashCardViewFragment)
                            fm.findFragmentByTag(FlashCardViewFragment.TAG);
                    // An existing viewer fragment found by tag is reused and given new arguments;
                    // otherwise a new one is created.
                    if(flashCardViewFragment == null){
                        flashCardViewFragment = new FlashCardViewFragment();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("COLOR_MODE",colorMode);
                    flashCardViewFragment.setArguments(bundle);
                    ViewFlashCardViewModel viewFlashcardModel = ViewModelProviders.of(getActivity()).
                            get(ViewFlashCardViewModel.class.getCanonicalName(),ViewFlashCardViewModel.class);
                    //In test mode, reduce the selected flashcard position by 1.
                    if(deckWithFlashcardsViewModel.isTestMode.get())
                        deckWithFlashcardsViewModel.selectedFlashcardPosition = deckWithFlashcardsViewModel.selectedFlashcardPosition - 1;

                    //Reset the existing flash card to unflipped state.
                    flashcardList.get(deckWithFlashcardsViewModel.selectedFlashcardPosition).setFlipped(false);
                    // The viewer view model gets a reference to this same ObservableList, so both
                    // screens see one list object.
                    viewFlashcardModel.flashCardList = flashcardList;
                    // Test mode uses the main container; management mode uses the second
                    // container, keeping the management layout around it.
                    int containerId = deckWithFlashcardsViewModel.isTestMode.get() ? R.id.container_body : R.id.second_container_body;
                    // commitAllowingStateLoss lets the transaction run even after state is saved,
                    // at the cost of losing it if the activity is restored.
                    fm.beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_left,
                                    android.R.anim.fade_out,
                                    R.anim.fade_in,
                                    R.anim.slide_out_left)
                            .replace(containerId, flashCardViewFragment, FlashCardViewFragment.TAG)
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                }
            }
        });
        deckWithFlashcardsViewModel.addFlashcardEvent.observe(getViewLifecycleOwner(),new Observer<Flashcard>() {
            @Override
            public void onChanged(Flashcard flashcard) {
                //Add Flashcard
                if(!getActivity().isFinishing()){
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    // As for the viewer, a fragment found by tag is reused and its arguments
                    // replaced.
                    Fragment addFlashcardFragment = fm.findFragmentByTag(AddOrEditFlashCardFragment.TAG);
                    if(addFlashcardFragment== null){
                        addFlashcardFragment = new AddOrEditFlashCardFragment();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("COLOR_MODE",colorMode);
                    bundle.putString("TEXT_TO_ADD",addTextToFlashcard);

                    // When this screen was opened with a FLASHCARD argument, a new card is built
                    // from its sequence, section, question, abstract, subject, system, topic and
                    // content ids, so it belongs to the same question.
                    if(getArguments() != null && getArguments().containsKey("FLASHCARD")){
                        Flashcard btsParentFlashcard = getArguments().getParcelable("FLASHCARD");
                        if(btsParentFlashcard!=null) {
                            // Create new flashcard with parent's details so that new flashcard is added for the related question
                            Flashcard newFlashcard = new Flashcard();
                            // The new card starts with id 0, the selected category and the unmark
                            // color, under the application's current subscription.
                            newFlashcard.setFlashcardId(0);
                            newFlashcard.setSequenceId(btsParentFlashcard.getSequenceId());
                            newFlashcard.setSectionId(btsParentFlashcard.getSectionId());
                            newFlashcard.setQuestionIndex(btsParentFlashcard.getQuestionIndex());
                            newFlashcard.setAbstractId(btsParentFlashcard.getAbstractId());
                            newFlashcard.setSubjectId(btsParentFlashcard.getSubjectId());
                            newFlashcard.setSystemId(btsParentFlashcard.getSystemId());
                            newFlashcard.setTopicId(btsParentFlashcard.getTopicId());
                            newFlashcard.setCategoryId(deckWithFlashcardsViewModel.selectedCategory);
                            newFlashcard.setMarkFlashcardColors(QbankEnums.MarkFlashcardColors.UNMARK);
                            newFlashcard.setSubscriptionId(qbankApplication.getSubscription().getSubscriptionId());
                            newFlashcard.setContentId(btsParentFlashcard.getContentId());
                            newFlashcard.setContentTypeId(btsParentFlashcard.getContentTypeId());
                            bundle.putParcelable("FLASHCARD",newFlashcard);
                        }
                    }
                    addFlashcardFragment.setArguments(bundle);
                    // The add screen always goes to container_body here, in both modes, unlike the
                    // viewer.
                    fm.beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_left,
                                    android.R.anim.fade_out)
                            .replace(R.id.container_body, addFlashcardFragment, AddOrEditFlashCardFragment.TAG)
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                }
            }
        });
        deckWithFlashcardsViewModel.addToExistingCardEvent.observe(getViewLifecycleOwner(),new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Adding to an existing card is handled by addToExistingFlashCard, which indexes
                // flashcardList with the selected position.
                addToExistingFlashCard();
            }
        });
        deckWithFlashcardsViewModel.changeDeckTitleEvent.observe(getViewLifecycleOwner(),new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Only a non-null deck entry changes the header; otherwise the old title stays.
                if(flashcardFiltersForTestViewModel.filterCategoryMap.get(QbankConstants.DECKS) != null) {
                    binding.categoryTv.setText(flashcardFiltersForTestViewModel.filterCategoryMap.get(QbankConstants.DECKS));
                }

            }
        });
        deckWithFlashcardsViewModel.navigateBackOrCloseEvent.observe(getViewLifecycleOwner(),new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // The filter panel is hidden and its flag cleared before the reset, so a recreated
                // screen will not reopen it.
                filterViewParent.setVisibility(View.GONE);
                flashcardFiltersForTestViewModel.isFilterOptionsOpened = false;
                resetDataOnBack();
            }
        });
        // A newly inserted deck is added to deckList in test mode; in management mode it goes into
        // the first subscription group, both its deck-with-flashcards list and its UI deck list.
        // With no groups, no list is updated.
        getDecksViewModel.doneInsertDeckEvent.observe(getViewLifecycleOwner(), new Observer<Deck>() {
            @Override
            public void onChanged(Deck deck) {
                List<Deck> list = null;
                if(deckWithFlashcardsViewModel.isTestMode.get()){
                    list = deckWithFlashcardsViewModel.deckList;
                    list.add(deck);
                }else if (!deckWithFlashcardsViewModel.decksBySubscriptionsList.isEmpty()){
                    deckWithFlashcardsViewModel.decksBySubscriptionsList.get(0).getDeckWithFlashcardsList().add(new DeckWithFlashCards(deck));
                    list = deckWithFlashcardsViewModel.decksBySubscriptionsList.get(0).getDeckListUI();
                    list.add(deck);
                }

                // The bulk-move picker may be open, so its adapter is refreshed to show the new
                // deck.
                if(deckListAdapter!=null) deckListAdapter.notifyDataSetChanged();
                // The filter deck list is rebuilt only when a list was updated above.
                if(list != null) {
                    flashcardFiltersForTestViewModel.populateFilterDeckListAfterDeckOperation(list);
                    flashcardFiltersForTestViewModel.getFilterSelectedDataForDeck();
                }
            }
        });
        getDecksViewModel.exception.observe(getViewLifecycleOwner(), new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException customException) {
                // Deck-insert errors get the same dialog logic as displayCustomErrorDialogue: a
                // titled OK dialog for user errors, the technical-error dialog otherwise, and
                // nothing while another custom dialog is showing.
                if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
                    if (customException != null) {
                        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                        if (!customException.isTechnicalError()) {
                            customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                            if (!CommonUtils.isNullOrEmpty(customException.getTitle())) {
                                customDialogFragment.setTitle(customException.getTitle());
                            }
                            customDialogFragment.setMessage(customException.getMessage());
                            customDialogFragment.setDisplayNegativeButton(false);
                        } else {
                            customDialogFragment.setShowTechnicalErrorDialog(true);
                        }
                        customDialogFragment.show(getActivity());
                    }
                }
            }
        });
        flashcardFiltersForTestViewModel.getDivisionNamesListEvent.observe(getViewLifecycleOwner(),new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Once division names are loaded, filter maps and selection data are rebuilt for
                // this qbankId, and phones refill the inline panel; tablets rebuild on the next
                // popup open.
                flashcardFiltersForTestViewModel.initializeView(deckWithFlashcardsViewModel.qbankId);
                flashcardFiltersForTestViewModel.generateFilterSelectedData();
                if(!isTablet)
                    setFilterView();
            }
        });
    }

    private void displayCustomErrorDialogue(CustomException customException){
        // Nothing is shown while another custom dialog is up or when the exception is null.
        if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
            if (customException != null) {
                CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                // Non-technical errors show their title, when set, and message with only an OK
                // button.
                if (!customException.isTechnicalError()) {
                    customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                    if (!CommonUtils.isNullOrEmpty(customException.getTitle())) {
                        customDialogFragment.setTitle(customException.getTitle());
                    }
                    customDialogFragment.setMessage(customException.getMessage());
                    customDialogFragment.setDisplayNegativeButton(false);
                } else {
                    customDialogFragment.setShowTechnicalErrorDialog(true);
                }
                customDialogFragment.show(getActivity());
            }
        }
    }

    private void addNewFlashcard(){
        // A pending undo snackbar is dismissed and cleared first, so load-more is no longer
        // blocked when returning.
        if (deckWithFlashcardsViewModel.bulkUndoSnackbar != null) {
            deckWithFlashcardsViewModel.bulkUndoSnackbar.dismiss();
            deckWithFlashcardsViewModel.bulkUndoSnackbar = null;
        }
        if(getActivity() != null && !getActivity().isFinishing()){
            Fragment addFlashcardFragment = new AddOrEditFlashCardFragment();
            Bundle bundle = new Bundle();
            // The blank card has id 0, is unmarked and takes the subscription of the first deck in
            // deckList, so deckList must not be empty here.
            Flashcard f = new Flashcard();
            f.setFlashcardId(0);
            f.setMarkFlashcardColors(QbankEnums.MarkFlashcardColors.UNMARK);
            //Flashcard not associated to any test or exam in Flashcard Management Mode.Default Subscription is chosen
            f.setSubscriptionId(deckWithFlashcardsViewModel.deckList.get(0).getSubscriptionId());
            bundle.putParcelable("FLASHCARD",f);
            addFlashcardFragment.setArguments(bundle);
            // The add screen goes to the second container used by management mode and is put on
            // the back stack.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left,
                            android.R.anim.fade_out)
                    .replace(R.id.second_container_body, addFlashcardFragment,
                            AddOrEditFlashCardFragment.TAG)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    private void addToExistingFlashCard(){
        if(!getActivity().isFinishing()){
            FragmentManager fm = getActivity().getSupportFragmentManager();
            Fragment addFlashcardFragment = fm.findFragmentByTag(AddOrEditFlashCardFragment.TAG);
            if(addFlashcardFragment== null){
                addFlashcardFragment = new AddOrEditFlashCardFragment();
            }
            List<Flashcard> flashcardList = deckWithFlashcardsViewModel.flashcardList;
            Bundle bundle = new Bundle();
            bundle.putInt("COLOR_MODE",colorMode);
            // The card is taken at selectedFlashcardPosition minus one; for example, position 3
            // passes flashcardList.get(2).
            bundle.putParcelable("FLASHCARD", flashcardList.get(deckWithFlashcardsViewModel.selectedFlashcardPosition-1));
            bundle.putString("TEXT_TO_ADD",addTextToFlashcard);
            addFlashcardFragment.setArguments(bundle);
            // Test mode uses the main container, management mode the second one.
            int containerId = deckWithFlashcardsViewModel.isTestMode.get() ? R.id.container_body : R.id.second_container_body;
            fm.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_bottom,R.anim.fade_out,R.anim.fade_in,R.anim.slide_out_bottom)
                    .replace(containerId, addFlashcardFragment, AddOrEditFlashCardFragment.TAG)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing focus on pause hides the keyboard and stops the query box holding focus into
        // the next screen.
        if  (searchView != null) searchView.clearFocus();
    }

    /**
     *Method to set up the search view, its search icon and the filter button.<br>
     * When the user submits a query, the search is run through
     * {@link DeckWithFlashcardsViewModel#searchFilterFlashcards(boolean)}.
     */

    private void setupSearch () {
        // Test mode and management mode use different search views in the same layout; only the
        // management one gets a custom icon.
        if (deckWithFlashcardsViewModel.isTestMode.get()) {
            searchView = binding.searchFlashcardView;
        } else {
            searchView = binding.searchViewFlashcardManagement;
            // In management mode the magnifier icon gets padding, a pixel size of 48 on tablets or
            // 66 on phones, a custom drawable, and becomes a search button.
            ImageView v = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
            if (v != null) {
                v.setPadding(0, 10, 4, 0);
                if (isTablet) {
                    v.getLayoutParams().height = 48;
                    v.getLayoutParams().width = 48;
                } else {
                    v.getLayoutParams().height = 66;
                    v.getLayoutParams().width = 66;
                }
            }
            v.requestLayout();
            v.setImageResource(R.drawable.searchview_custom_search_icon);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    performSearch();
                }
            });
        }

        // The separate search icon and keyboard submit both go through performSearch.
        if (searchView != null) {
            binding.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    performSearch();
                }
            });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    performSearch();
                    // Returning false leaves SearchView's default submit handling in place after
                    // the search starts.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Typing alone does nothing; searching happens only on submit or icon tap.
                    return false;
                }
            });
        }

        // The filter entry point is flashcardFilterBtn in test mode and SearchFilter in management
        // mode, matching the anchors used by displayFilterViews.
        TextView filter = deckWithFlashcardsViewModel.isTestMode.get() ? binding.flashcardFilterBtn : binding.SearchFilter;
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterOnClick(view);
            }
        });

    }

    private void setupShuffle () {
        binding.shuffleCardsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Log event
                ((ParentActivity)getActivity()).logEvent("SeeAllFlashcardsByCategoryFragment", "flashcard", "shuffle_cards", null);
                deckWithFlashcardsViewModel.shuffleCards();
            }
        });
    }

    private void filterOnClick (View view) {
        // Any open snackbar is dismissed before the filter panel covers the list.
        deckWithFlashcardsViewModel.dismissSnackBar();
        // Tablets show the popup; phones hide the list and show the inline panel, also hiding
        // toolbar icons in management mode.
        if(isTablet) {
            displayFilterViews(view);
            flashcardFiltersForTestViewModel.isFilterOptionsOpened = true;
        }
        else{
            flashcardFiltersForTestViewModel.isFilterOptionsOpened = true;
            binding.seeAllFlashcardLayout.setVisibility(View.GONE);
            filterViewParent.setVisibility(View.VISIBLE);

            if (!deckWithFlashcardsViewModel.isTestMode.get()) {
                hideToolbarIcons();
            }
        }
        // The panel shows the number of cards currently loaded.
        if (filterView != null) {
            TextView filter_count_tv = filterView.findViewById(R.id.filter_count);
            filter_count_tv.setText(String.valueOf(deckWithFlashcardsViewModel.flashcardList.size()));
        }
    }

    /**
     * Method performing UI validations and initiating search operation if all conditions are met.
     */
    private void  performSearch () {
        // Blank or whitespace-only queries do nothing except clear focus.
        String request = searchView.getQuery().toString().trim();
        if (!CommonUtils.isNullOrEmpty(request)) {
            //Log event
            ((ParentActivity)getActivity()).logEvent("SeeAllFlashcardsByCategoryFragment", "flashcard", "search_flashcards", null);
            // The box is cleared right away; the keyword is kept in the keyword strip instead.
            searchView.setQuery(null, false);
            // isSearchMode is set before the keyword check, so it stays true even when
            // addSearchKeyword rejects the keyword and no search runs.
            deckWithFlashcardsViewModel.isSearchMode = true;
            //Only allow to insert unique entry into search keywords list.
            if(deckWithFlashcardsViewModel.addSearchKeyword(request)) {
                deckWithFlashcardsViewModel.searchKeywordsList.add(request);
                deckWithFlashcardsViewModel.searchFilterFlashcards(false);
            }
        }
        // Focus is cleared on every path, which also hides the keyboard.
        searchView.clearFocus();
    }

    private void displayFilterViews(final View view){
        // The popup's controls are rewired before showing, then the popup is built in a posted
        // runnable once the anchor has a measured width.
        setFilterView();
        view.post(new Runnable() {
            @Override
            public void run() {
                // Width is scaled from the context by CommonUtils with factor 0.4; the height is a
                // fixed pixel value.
                int width = CommonUtils.getScaledWidth(0.4, getContext());
                int height = 780;

                // An open popup, which may be the bulk-move picker, is dismissed before pw is
                // reassigned, so it does not stay on screen with no reference to it.
                if (pw != null && pw.isShowing()) {
                    pw.dismiss();
                }

                pw = new PopupWindow(flashcardFilterPopupTabletLayoutBinding.getRoot(), width, height, true);
                pw.setElevation(30);

                // Offset is popup width minus the filter button's width plus 10; for example, 400
                // and 60 give -350, aligning the popup to the button's right side, 10 pixels below
                // it.
                if (deckWithFlashcardsViewModel.isTestMode.get())
                    pw.showAsDropDown(view, -(pw.getWidth() - binding.flashcardFilterBtn.getWidth() + 10), 10);
                else
                    pw.showAsDropDown(view, -(pw.getWidth() - binding.SearchFilter.getWidth() + 10), 10);
                // Dismissing by any means clears isFilterOptionsOpened, so recreation does not
                // reopen the popup.
                pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        flashcardFiltersForTestViewModel.isFilterOptionsOpened = false;
                    }
                });
            }
        });
    }

    /****************** Filter View UI Population ************************/
    private void setFilterPopupLayout() {
        // filterViewParent is always the inline layout; filterView is the tablet popup binding's
        // item layout on tablets, or the inline item layout on phones.
        filterViewParent = binding.filterPopupLayout;
        if (isTablet) {
            flashcardFilterPopupTabletLayoutBinding = FlashcardFilterPopupTabletLayoutBinding.inflate(layoutInflater);
            filterView = flashcardFilterPopupTabletLayoutBinding.filterItemLayout;
        }
        else {
            filterView =  binding.filterPopupLayout.findViewById(R.id.filterItemLayout);
        }
        // The filter button's color reflects whether a filter is active as soon as the screen is
        // built.
        changeFilterColor();
    }

    //Set the Filter View.
    private void setFilterView(){
        // Nothing is wired until a filter view exists and the category map has entries;
        // getDivisionNamesListEvent calls this again once data arrives.
        if (filterView != null && !flashcardFiltersForTestViewModel.filterCategoryMap.isEmpty()) {
            //Filter text views
            itemHeader = filterView.findViewById(R.id.itemHeader);
            filterByModeListView = filterView.findViewById(R.id.filterCategoryList);
            TextView backToFilterCategory = filterView.findViewById(R.id.filterBack);
            TextView backArrow = filterView.findViewById(R.id.backArrow);
            TextView clearFilters = filterView.findViewById(R.id.filter_clear);
            TextView applyFilters = filterView.findViewById(R.id.filter_done);
            flashcardSelectionListLayout = filterView.findViewById(R.id.filterSelectionList);
            filterCategoryHeaderLayout = filterView.findViewById(R.id.filterCategoryHeaderLayout);

            //Set the Filter Popup UI by adding the filter texts view for each category.
            setFilterCategories();
            //Clear Filter text view
            clearFilters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing resets filter mode and selections, reloads the cards through
                    // getData, rebuilds selection data and then restores the header title.
                    resetFilters();
                    deckWithFlashcardsViewModel.getData();
                    flashcardFiltersForTestViewModel.generateFilterSelectedData();
                    setCategoryTextView();
                }
            });
            //Done Button for applying filters
            applyFilters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Done applies selections and closes the panel through doneButtonClicked.
                    doneButtonClicked();
                }
            });
            //Back button to view filter current filter status
            backToFilterCategory.setOnClickListener(new View.OnClickListener() {
                // Both the back text and arrow return from an option list to the category summary.
                @Override
                public void onClick(View view) { displayFlashCategoryScreen(); }
            });
            //Back Arrow
            backArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { displayFlashCategoryScreen(); }
            });
        }
    }

    /**
     * Method for displaying filter categories to UI.
     */
    private void setFilterCategories(){
        // One row is inflated per filter category entry, in the map's iteration order;
        // updateFilterSelectionText later relies on that same order and count to update rows by
        // index.
        if(filterView!=null) {
            flashcardFilterCategories = filterView.findViewById(R.id.flashcard_filter_categories);
            // Old rows are removed first, so repeated calls do not duplicate categories.
            flashcardFilterCategories.removeAllViews();
            if(!flashcardFiltersForTestViewModel.filterCategoryMap.isEmpty()) {
                int childViewCount = 0;
                for (Map.Entry<String, String> filterCategory : flashcardFiltersForTestViewModel.filterCategoryMap.entrySet()) {
                    String key = filterCategory.getKey();
                    // Rows are inflated without a parent and attached by addView below.
                    View singleFilterSelection = layoutInflater.inflate(R.layout.flashcard_filter_selection_item, null);
                    TextView filterCategoryType = singleFilterSelection.findViewById(R.id.filter_category_type);
                    TextView filterCategoryOptions = singleFilterSelection.findViewById(R.id.filter_category_options);
                    singleFilterSelection.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setAddClickListenerForFlashcardList(view.getTag().toString());
                        }
                    });
                    filterCategoryType.setText(filterCategory.getKey());
                    filterCategoryOptions.setText(filterCategory.getValue());
                    // The row's tag is the category key, which the click listener passes to
                    // setAddClickListenerForFlashcardList to open that category's options.
                    singleFilterSelection.setTag(key);
                    flashcardFilterCategories.addView(singleFilterSelection, childViewCount);
                    childViewCount++;
                }
            }
        }
    }

    /**
     * Method for showing the filter options.
     * @param tag - Options tag
     */
    private void setAddClickListenerForFlashcardList(String tag) {
        // An empty tag opens nothing; displayFlashCategoryScreen passes an empty tag for the
        // closed state.
        if(!tag.equals("")) {
            // Subject and system categories are matched by display names from CommonUtils for this
            // qbank; index 0 is compared as subjects and index 1 as systems.
            final String[] divisionText = CommonUtils.getDivisionText(getContext(),deckWithFlashcardsViewModel.qbankId,true);
            if(tag.equals(QbankConstants.SHOW_CARDS)){
                // Each branch shows its option list and then records it open through
                // setFilterListDataForOrientationChange with the tag; onActivityCreated reopens
                // the list named by filterTag when isAnyFilterOptionListOpened is set.
                initializeModeFilterList(flashcardFiltersForTestViewModel.FILTER_BY_MODE,flashcardFiltersForTestViewModel.showFlashcardTypeList,flashcardFiltersForTestViewModel.filterByModeSelectedPosition);
                flashcardFiltersForTestViewModel.setFilterListDataForOrientationChange(true,tag);
            }
            else if(tag.equals(QbankConstants.MARK)){
                populateMarkList(flashcardFiltersForTestViewModel.markMap,QbankConstants.MARK, flashcardFiltersForTestViewModel.markFilterText);
                flashcardFiltersForTestViewModel.setFilterListDataForOrientationChange(true,tag);
            }
            else if(tag.equals(divisionText[0])){
                populateFilterOptionsMap(flashcardFiltersForTestViewModel.qbankSubjectMap,flashcardFiltersForTestViewModel.divisionTextArray[0], flashcardFiltersForTestViewModel.subjectFilterText);
                flashcardFiltersForTestViewModel.setFilterListDataForOrientationChange(true,tag);
            }
            else if(tag.equals(divisionText[1])){
                populateFilterOptionsMap(flashcardFiltersForTestViewModel.qbankSystemMap,flashcardFiltersForTestViewModel.divisionTextArray[1],
                        flashcardFiltersForTestViewModel.systemFilterText);
                flashcardFiltersForTestViewModel.setFilterListDataForOrientationChange(true,tag);
            }
            else if(tag.equals(QbankConstants.STATE)){
                populateStateList(flashcardFiltersForTestViewModel.stateMap,QbankConstants.STATE);
                flashcardFiltersForTestViewModel.setFilterListDataForOrientationChange(true,tag);
            }
            else{
                // Any tag matching none of the named categories is treated as the deck category.
                populateDeckList(flashcardFiltersForTestViewModel.subscriptionDeckMap,flashcardFiltersForTestViewModel.FILTER_BY_DECK);
                flashcardFiltersForTestViewModel.setFilterListDataForOrientationChange(true,tag);
            }
        }
    }

    private void populateFilterOptionsMap(final Map<Integer,Map<Integer,Division>> filterOptionsMap, final String tag, String filterText) {
        // A null map leaves the current screen unchanged.
        if(filterOptionsMap!=null) {
            setVisibilityOfFilterOptions(tag);
            // The list comes from the view model, converted for this tag, with the tag upper-cased
            // as the list title.
            listAdapter = new ListAdapter<>(getActivity(), flashcardFiltersForTestViewModel.convertMapToList(tag), tag.toUpperCase(), 1, colorMode);
            filterByModeListView.setAdapter(listAdapter);
            filterByModeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int positionItem, long l) {
                    View cb = view.findViewById(R.id.listViewCheckBox);
                    // Each row's label tag is "id_parentId"; for example, "7_2" is division 7
                    // under parent 2. Id -2 is a placeholder row that ignores taps, and id 0 is
                    // the parent's "all" row.
                    String[] ids = view.findViewById(R.id.label).getTag().toString().split("_");
                    int subjectId = Integer.parseInt(ids[0]);
                    int parentId = Integer.parseInt(ids[1]);
                    if (subjectId == -2) return; //Selection placeholder position
                    if (cb.getTag().equals("check")) {
                        // Unchecking "all" unchecks every entry under the parent; unchecking one
                        // entry also unchecks that parent's "all" row, since not everything is
                        // selected any more.
                        if (subjectId == 0) {
                            for (Map.Entry<Integer, Division> entry : filterOptionsMap.get(parentId).entrySet()) {
                                entry.getValue().setChecked(false);
                            }
                        } else {
                            filterOptionsMap.get(parentId).get(subjectId).setChecked(false);
                            filterOptionsMap.get(parentId).get(0).setChecked(false);
                        }
                    } else {
                        if (subjectId == 0) {
                            for (Map.Entry<Integer, Division> entry : filterOptionsMap.get(parentId).entrySet()) {
                                entry.getValue().setChecked(true);
                            }
                        } else {
                            filterOptionsMap.get(parentId).get(subjectId).setChecked(true);
                            // Checking one entry checks the "all" row only when
                            // isAllDivisionsSelected reports every division under that parent
                            // selected.
                            if (flashcardFiltersForTestViewModel.isAllDivisionsSelected(filterOptionsMap, parentId)) {
                                filterOptionsMap.get(parentId).get(0).setChecked(true);
                            }
                        }
                    }
                    // The adapter reads the checked flags on the Division objects, so notifying it
                    // redraws the checkmarks.
                    listAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void populateDeckList(final Map<Integer,Map<Integer,Deck>> filterDeckMap, final String tag) {
        // Decks use the same "id_parentId" tags, -2 placeholder and 0 "all" row per parent as
        // subjects and systems, with isAllDecksSelected deciding when "all" gets checked.
        if(filterDeckMap!=null) {
            setVisibilityOfFilterOptions(tag);
            listAdapter = new ListAdapter<>(getActivity(),flashcardFiltersForTestViewModel.convertMapToList(tag), tag.toUpperCase(), 1, colorMode);
            filterByModeListView.setAdapter(listAdapter);
            filterByModeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    View cb = view.findViewById(R.id.listViewCheckBox);
                    String[] ids = view.findViewById(R.id.label).getTag().toString().split("_");
                    int deckId = Integer.parseInt(ids[0]);
                    int parentId = Integer.parseInt(ids[1]);
                    if (deckId == -2) return; //Selection placeholder position
                    if (cb.getTag().equals("check")) {
                        if (deckId == 0) {
                            for (Map.Entry<Integer, Deck> entry : filterDeckMap.get(parentId).entrySet()) {
                                entry.getValue().setChecked(false);
                            }
                        } else {
                            filterDeckMap.get(parentId).get(deckId).setChecked(false);
                            filterDeckMap.get(parentId).get(0).setChecked(false);
                        }
                    } else {
                        if (deckId == 0) {
                            for (Map.Entry<Integer, Deck> entry : filterDeckMap.get(parentId).entrySet()) {
                                entry.getValue().setChecked(true);
                            }
                        } else {
                            filterDeckMap.get(parentId).get(deckId).setChecked(true);
                            if (flashcardFiltersForTestViewModel.isAllDecksSelected(filterDeckMap, parentId)) {
                                filterDeckMap.get(parentId).get(0).setChecked(true);
                            }
                        }
                    }
                    listAdapter.notifyDataSetChanged();

                }
            });
        }
    }

    private void populateMarkList(final Map<Integer,Mark> mMap, final String tag, String filterText) {
        // Marks use a flat map keyed by mark id, and id -1 is the "all" row: unchecking any mark
        // unchecks -1, and checking the last missing mark checks -1 when isAllMarkSelected says
        // so.
        if(mMap!=null) {
            setVisibilityOfFilterOptions(tag);
            listAdapter = new ListAdapter<>(getActivity(),mMap, tag.toUpperCase(), 1, colorMode);
            filterByModeListView.setAdapter(listAdapter);
            filterByModeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    View cb = view.findViewById(R.id.listViewCheckBox);
                    String idStr = view.findViewById(R.id.label).getTag().toString();
                    int id = Integer.parseInt(idStr);
                    if (cb.getTag().equals("check")) {
                        if (id == -1) {
                            for (Map.Entry<Integer, Mark> entry : mMap.entrySet()) {
                                entry.getValue().setChecked(false);
                            }
                        } else {
                            mMap.get(id).setChecked(false);
                            mMap.get(-1).setChecked(false);
                        }

                    } else {
                        if (id == -1) {
                            for (Map.Entry<Integer, Mark> entry : mMap.entrySet()) {
                                entry.getValue().setChecked(true);
                            }
                        } else {
                            mMap.get(id).setChecked(true);
                            if (flashcardFiltersForTestViewModel.isAllMarkSelected(mMap)) {
                                mMap.get(-1).setChecked(true);
                            }
                        }

                    }
                    listAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void populateStateList(final Map<Integer,State> sMap, final String tag) {
        // States use a flat map where id 0 is the "all" row, with the same check and uncheck rules
        // as marks through isAllStateSelected.
        if(sMap!=null) {
            setVisibilityOfFilterOptions(tag);
            listAdapter = new ListAdapter<>(getActivity(),sMap,tag.toUpperCase(),1,colorMode);
            filterByModeListView.setAdapter(listAdapter);
            filterByModeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    View cb = view.findViewById(R.id.listViewCheckBox);
                    String idStr = view.findViewById(R.id.label).getTag().toString();
                    int id = Integer.parseInt(idStr);
                    if(cb.getTag().equals("check")) {
                        if(id==0) {
                            for (Map.Entry<Integer, State> entry : sMap.entrySet()){
                                entry.getValue().setChecked(false);
                            }
                        }else {
                            sMap.get(id).setChecked(false);
                            sMap.get(0).setChecked(false);
                        }
                    }
                    else {
                        if(id==0) {
                            for (Map.Entry<Integer, State> entry : sMap.entrySet()){
                                entry.getValue().setChecked(true);
                            }
                        }else {
                            sMap.get(id).setChecked(true);
                            if(flashcardFiltersForTestViewModel.isAllStateSelected(sMap)){
                                sMap.get(0).setChecked(true);
                            }
                        }
                    }
                    listAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The show-cards mode is a single choice: a ReviewFilterAdapter marks one position, and
     * tapping a different row moves the selection and updates the category map's summary for that
     * mode.
     */
    private void initializeModeFilterList(final String tag, final List<String> dataList, final int selectedPosition) {
        setVisibilityOfFilterOptions(tag);
        final ReviewFilterAdapter filterByModeListAdapter = new ReviewFilterAdapter(getActivity(), dataList, selectedPosition, colorMode);
        filterByModeListView.setAdapter(filterByModeListAdapter);
        filterByModeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the row already selected does nothing.
                if (flashcardFiltersForTestViewModel.filterByModeSelectedPosition != position) {
                    flashcardFiltersForTestViewModel.filterByModeSelectedPosition = position;
                    filterByModeListAdapter.setSelectedPosition(position);
                    flashcardFiltersForTestViewModel.updateFilterCategoryMap(QbankConstants.SHOW_CARDS, flashcardFiltersForTestViewModel.showFlashcardTypeList.get(position));
                    filterByModeListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setVisibilityOfFilterOptions(String filterStr){
        // Switches the panel from category summary to an option list and sets the header to the
        // category name.
        flashcardSelectionListLayout.setVisibility(View.VISIBLE);
        flashcardFilterCategories.setVisibility(View.GONE);
        itemHeader.setText(filterStr);
        filterByModeListView.setVisibility(View.VISIBLE);
        filterCategoryHeaderLayout.setVisibility(View.GONE);
    }

    /**
     * Rows are updated by index in filterCategoryMap's iteration order, so the map must still have
     * the same entries and order as when setFilterCategories built the rows.
     */
    private void updateFilterSelectionText() {
        int selectedStatusPosition = 0;
        flashcardFilterCategories.setVisibility(View.VISIBLE);
        filterCategoryHeaderLayout.setVisibility(View.VISIBLE);
        for (Map.Entry<String, String> filterCategory : flashcardFiltersForTestViewModel.filterCategoryMap.entrySet()) {
            TextView filterOptions = flashcardFilterCategories.getChildAt(selectedStatusPosition).findViewById(R.id.filter_category_options);
            filterOptions.setText(filterCategory.getValue());
            selectedStatusPosition++;
            // Each category's summary is also saved to its filter-text field so later option lists
            // and recreations see the current text.
            if(filterCategory.getKey().equals(getResources().getString(R.string.subjects))){
                flashcardFiltersForTestViewModel.subjectFilterText = filterCategory.getValue();
            }
            else if(filterCategory.getKey().equals(getResources().getString(R.string.systems))){
                flashcardFiltersForTestViewModel.systemFilterText = filterCategory.getValue();
            }
            else if(filterCategory.getKey().equals(QbankConstants.DECKS)){
                flashcardFiltersForTestViewModel.deckFilterText = filterCategory.getValue();
            }
            else if(filterCategory.getKey().equals(QbankConstants.MARK)){
                flashcardFiltersForTestViewModel.markFilterText = filterCategory.getValue();
            }
            else if(filterCategory.getKey().equals(QbankConstants.STATE)){
                flashcardFiltersForTestViewModel.stateFilterText = filterCategory.getValue();
            }
        }
    }

    /**
     * Clearing turns off filter mode, resets selections, refreshes row summaries, closes the
     * tablet popup and resets the filter button color.
     */
    private void resetFilters(){
        //Log event
        if(getActivity()!=null)
            ((ParentActivity)getActivity()).logEvent("SeeAllFlashcardsByCategoryFragment", "flashcard", "clear_filter", null);

        deckWithFlashcardsViewModel.isFilterMode = false;
        flashcardFiltersForTestViewModel.resetFilters();
        updateFilterSelectionText();
        if(isTablet)
            pw.dismiss();
        flashcardSelectionListLayout.setVisibility(View.GONE);
        changeFilterColor();
    }


    /* Method to show filter screen */
    private void displayFlashCategoryScreen(){
        // The option list is hidden, summaries recomputed and rows updated; the panel stays open
        // with no option list recorded.
        flashcardSelectionListLayout.setVisibility(View.GONE);
        flashcardFiltersForTestViewModel.updateFilterCategoryMap();
        updateFilterSelectionText();
        flashcardFiltersForTestViewModel.isFilterOptionsOpened = true;
        flashcardFiltersForTestViewModel.setFilterListDataForOrientationChange(false,"");
    }

    /*
    Method to apply the current filter selections.
     */
    private void doneButtonClicked() {
        //Log event
        if(getActivity()!=null)
            ((ParentActivity)getActivity()).logEvent("SeeAllFlashcardsByCategoryFragment", "flashcard", "flashcard_filter", null);

        // Pending selections are copied into filterSelections only when there are any; an empty
        // selection leaves the earlier saved selections in place.
        if(!deckWithFlashcardsViewModel.filterSelectedData.isEmpty()){
            flashcardFiltersForTestViewModel.filterSelections.clear();
            flashcardFiltersForTestViewModel.filterSelections.putAll(deckWithFlashcardsViewModel.filterSelectedData);
        }
        flashcardFiltersForTestViewModel.generateFilterSelectedData();
        if(isTablet)
            pw.dismiss();
        else {
            if (!deckWithFlashcardsViewModel.isTestMode.get()) {
                showToolbarIcons();
            }
        }
        binding.seeAllFlashcardLayout.setVisibility(View.VISIBLE);
        filterViewParent.setVisibility(View.GONE);
        flashcardFiltersForTestViewModel.isFilterOptionsOpened = false;
        // The list is refetched only when areDifferentFiltersSelected finds a change; otherwise
        // the panel just closes.
        if(flashcardFiltersForTestViewModel.areDifferentFiltersSelected(deckWithFlashcardsViewModel.filterSelectedData)){
            deckWithFlashcardsViewModel.isFilterMode = true;
            setCategoryTextView();
            deckWithFlashcardsViewModel.searchFilterFlashcards(false);
        }
        flashcardFiltersForTestViewModel.setFilterListDataForOrientationChange(false,"");
        // The button color is updated after isFilterMode may have changed above.
        changeFilterColor();
    }

    private void changeFilterColor() {
        // With a filter active, sepia uses its own color on flashcardFilterBtn and other modes use
        // the accent on the mode's filter button; without a filter, white and gray use gray, black
        // uses the lecture search-bar color, and other modes use the flashcard filter color.
        if (deckWithFlashcardsViewModel.isFilterMode) {
            if (colorMode == QbankEnums.ColorMode.SEPIA.getColorModeId()) {
                binding.flashcardFilterBtn.setTextColor(getResources().getColor(R.color.cfa_sepia));
            } else {
                if (deckWithFlashcardsViewModel.isTestMode.get()) {
                    binding.flashcardFilterBtn.setTextColor(getResources().getColor(R.color.acolor));
                } else {
                    binding.SearchFilter.setTextColor(getResources().getColor(R.color.acolor));
                }
            }
        } else {
            if (colorMode == QbankEnums.ColorMode.WHITE.getColorModeId() || colorMode == QbankEnums.ColorMode.GRAY.getColorModeId()) {
                if (deckWithFlashcardsViewModel.isTestMode.get()) {
                    binding.flashcardFilterBtn.setTextColor(getResources().getColor(R.color.radio_button_gray));
                } else {
                    binding.SearchFilter.setTextColor(getResources().getColor(R.color.radio_button_gray));
                }
            } else if (colorMode == QbankEnums.ColorMode.BLACK.getColorModeId()) {
                (deckWithFlashcardsViewModel.isTestMode.get() ? binding.flashcardFilterBtn : binding.SearchFilter)
                        .setTextColor(getResources().getColor(R.color.cpa_lecture_searchbar_text));
            }else{
                binding.flashcardFilterBtn.setTextColor(getResources().getColor(R.color.flashcard_filter));
            }
        }
    }

    private void bulkDelete () {
        //Log event
        ((ParentActivity)getActivity()).logEvent("SeeAllFlashcardsByCategoryFragment", "flashcard", "bulk_delete", null);
        // A bulk operation runs, starts the undo countdown thread, then shows a snackbar whose
        // timer follows that countdown.
        deckWithFlashcardsViewModel.doBulkDeleteOrUndoRestore();
        deckWithFlashcardsViewModel.initUndoTimerThread();
        deckWithFlashcardsViewModel.undoTimerThread.start();
        makeBulkSnackbar(BulkType.Delete).show();
        deckWithFlashcardsViewModel.showBulkUI.set(false);
    }

    private void bulkRestore () {
        //Log event
        ((ParentActivity)getActivity()).logEvent("SeeAllFlashcardsByCategoryFragment", "flashcard", "bulk_restore", null);
        // Restore passes false and keeps the bulk UI visible; it is hidden by the restore-success
        // observer in makeBulkSnackbar.
        deckWithFlashcardsViewModel.doBulkRestoreOrUndoDelete(false);
        deckWithFlashcardsViewModel.initUndoTimerThread();
        deckWithFlashcardsViewModel.undoTimerThread.start();
        makeBulkSnackbar(BulkType.Restore).show();
        //Show/Hide Ui done in on bulk restore success
    }

    private void bulkMove () {
        //Log event
        ((ParentActivity)getActivity()).logEvent("SeeAllFlashcardsByCategoryFragment", "flashcard", "bulk_move_to", null);
        // bulkMoveDestinationDeck must already be set by onClick(View, int) before this runs.
        deckWithFlashcardsViewModel.doBulkMove();
        deckWithFlashcardsViewModel.initUndoTimerThread();
        deckWithFlashcardsViewModel.undoTimerThread.start();
        makeBulkSnackbar(BulkType.MoveTo).show();
        deckWithFlashcardsViewModel.showBulkUI.set(false);
    }

    private Snackbar makeBulkSnackbar (BulkType type) {
        // Only one undo snackbar exists at a time; an older one is dismissed and cleared before
        // the new one replaces it.
        if (deckWithFlashcardsViewModel.bulkUndoSnackbar != null) {
            deckWithFlashcardsViewModel.bulkUndoSnackbar.dismiss();
            deckWithFlashcardsViewModel.bulkUndoSnackbar = null;
        }
        // currentBulkOp is stored in the view model so onActivityCreated can rebuild this snackbar
        // after recreation.
        deckWithFlashcardsViewModel.currentBulkOp = type;
        String strType = "";
        if (type == BulkType.Delete) {
            strType = "deleted";
            // Success observers use the fragment lifecycle and turn bulk mode off once the
            // operation succeeds.
            deckWithFlashcardsViewModel.bulkDeleteSucceedEvent.observe(this, new Observer<Void>() {
                @Override
                public void onChanged(@Nullable Void aVoid) {
                    deckWithFlashcardsViewModel.isBulkMode = false;
                }
            });
        } else if (type == BulkType.MoveTo) {
            strType = "moved";
            deckWithFlashcardsViewModel.bulkMoveSucceedEvent.observe(this, new Observer<Void>() {
                @Override
                public void onChanged(@Nullable Void aVoid) {
                    deckWithFlashcardsViewModel.isBulkMode = false;
                }
            });
        } else if (type == BulkType.Restore) {
            strType = "restored";
            deckWithFlashcardsViewModel.bulkRestoreSucceedEvent.observe(this, new Observer<Void>() {
                @Override
                public void onChanged(@Nullable Void aVoid) {
                    deckWithFlashcardsViewModel.showBulkUI.set(false);
                    deckWithFlashcardsViewModel.isBulkMode = false;
                }
            });
        }

        // The countdown value is multiplied by 1000 because Snackbar durations are in
        // milliseconds; for example, 5 gives 5000 ms.
        deckWithFlashcardsViewModel.bulkUndoSnackbar = Snackbar.make(binding.getRoot(), "", deckWithFlashcardsViewModel.countDownTimerObservable.get() * 1000);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) deckWithFlashcardsViewModel.bulkUndoSnackbar.getView();
        // Padding is removed so the custom undo layout fills the whole snackbar.
        snackbarLayout.setPadding(0, 0, 0, 0);

        FlashcardBulkUndoSnackbarBinding undoSnackbar = FlashcardBulkUndoSnackbarBinding.inflate(getLayoutInflater());
        undoSnackbar.setCountdownTimer(deckWithFlashcardsViewModel.countDownTimerObservable);
        // The message uses the selection count with the plural form of "flashcard"; for example, 3
        // with delete gives a message built from "deleted", 3 and the plural noun.
        int quantity = deckWithFlashcardsViewModel.numOfSelection.get();
        String flashcardNounForm = getResources().getQuantityString(R.plurals.flashcard_count,quantity);
        undoSnackbar.message.setText(
                getResources().getString(
                        R.string.undo_message, strType,quantity,flashcardNounForm)
        );
        // Undo and dismiss handlers carry the operation type so each knows what to reverse or
        // finish.
        undoSnackbar.undo.setOnClickListener(new BulkUndoClickListener(type));
        undoSnackbar.dismiss.setOnClickListener(new BulkDismissClickListener(type));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        snackbarLayout.addView(undoSnackbar.getRoot(), params);
        return deckWithFlashcardsViewModel.bulkUndoSnackbar;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume registers this fragment as the activity's back handler, so hardware back
        // calls goBack.
        if (getActivity() != null) ((ParentActivity)getActivity()).setGoBackInterface(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            // The handler is cleared only if it is still this fragment, so another fragment's
            // registration is left in place.
            if (((ParentActivity) getActivity()).getGoBackInterface() == this)
                ((ParentActivity) getActivity()).setGoBackInterface(null);
        }
    }
    @Override
    public void goBack() {
        // Back handling goes in order: an open option list returns to the category summary; an
        // open filter panel closes; an open phone deck picker closes; otherwise the screen resets
        // and leaves.
        if (flashcardFiltersForTestViewModel.isFilterOptionsOpened) {
            if(flashcardFiltersForTestViewModel.isAnyFilterOptionListOpened){
                displayFlashCategoryScreen();
                flashcardFiltersForTestViewModel.isAnyFilterOptionListOpened = false;
            }
            else {
                if (isTablet) {
                    if (pw != null) pw.dismiss();
                }
                binding.seeAllFlashcardLayout.setVisibility(View.VISIBLE);
                filterViewParent.setVisibility(View.GONE);
                flashcardFiltersForTestViewModel.isFilterOptionsOpened = false;
                showToolbarIcons();
            }
        } else if (deckWithFlashcardsViewModel.isBulkMoveDeckListViewOpened) {
            setVisibilityOfBulkMoveDeckListView(false);
            deckWithFlashcardsViewModel.isBulkMoveDeckListViewOpened = false;
        } else {
            resetDataOnBack();
        }
    }

    //Reset the view model data on back event
    public void resetDataOnBack() {
        // Search and bulk data and filter variables are cleared before the activity goes back, so
        // a later visit starts without them.
        deckWithFlashcardsViewModel.clearSearchAndBulkData();
        flashcardFiltersForTestViewModel.clearFilterVariables(deckWithFlashcardsViewModel.isSeeAllForDeck);
        if(getActivity() != null) {
            ((ParentActivity) getActivity()).backOrClose();
        }
    }

    /**
     * The checkbox variant of the click callback has no action on this screen.
     */
    @Override
    public void onClick(View childView, int deckPosition, boolean isCheckBoxClicked) {

    }

    /**
     * Reverses the operation named by the inherited type field: stops the countdown, clears the
     * snackbar, then calls the inverse view-model operation and clears selection data once its
     * success event fires.
     */
    private class BulkUndoClickListener extends BulkListener {
        BulkUndoClickListener(BulkType type) {
            this.deckWithFlashcardType = type;
        }
        @Override
        public void onClick(View view) {
            // Bulk mode is turned back on because the undone cards become a live selection again.
            deckWithFlashcardsViewModel.isBulkMode = true;
            dismiss(deckWithFlashcardsViewModel.bulkUndoSnackbar);
            deckWithFlashcardsViewModel.undoTimerThread.stopThread();
            deckWithFlashcardsViewModel.bulkUndoSnackbar = null;
            // Undoing a delete uses the restore path with false, the same call a normal restore
            // makes.
            if (deckWithFlashcardType == BulkType.Delete) {
                ((ParentActivity)getActivity()).logEvent("SeeAllFlashcardsByCategoryFragment", "flashcard", "undo_bulk_delete", null);
                deckWithFlashcardsViewModel.doBulkRestoreOrUndoDelete(false);
                deckWithFlashcardsViewModel.bulkUndoDeleteSucceedEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
                    @Override
                    public void onChanged(@Nullable Void aVoid) {
                        deckWithFlashcardsViewModel.resetBulkData();
                    }
                });
            } else if (deckWithFlashcardType == BulkType.MoveTo) {
                ((ParentActivity)getActivity()).logEvent("SeeAllFlashcardsByCategoryFragment", "flashcard", "undo_bulk_move_to", null);
                deckWithFlashcardsViewModel.undoBulkMove();
                deckWithFlashcardsViewModel.bulkUndoMoveSucceedEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
                    @Override
                    public void onChanged(@Nullable Void aVoid) {
                        deckWithFlashcardsViewModel.resetBulkData();
                    }
                });
            } else if (deckWithFlashcardType == BulkType.Restore) {
                ((ParentActivity)getActivity()).logEvent("SeeAllFlashcardsByCategoryFragment", "flashcard", "undo_bulk_restore", null);
                // Undoing a restore sets isRestore true before calling the delete path, which is
                // the same method a normal delete uses.
                deckWithFlashcardsViewModel.isRestore.set(true);
                deckWithFlashcardsViewModel.doBulkDeleteOrUndoRestore();
                deckWithFlashcardsViewModel.bulkUndoRestoreSucceedEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
                    @Override
                    public void onChanged(@Nullable Void aVoid) {
                        deckWithFlashcardsViewModel.resetBulkData();
                    }
                });
            }
        }
    }

    /**
     * Dismissing keeps the operation as done: the snackbar closes, the countdown stops and the
     * selection is cleared.
     */
    private class BulkDismissClickListener extends BulkListener {
        BulkDismissClickListener(BulkType type) {
            this.deckWithFlashcardType = type;
        }
        @Override
        public void onClick(View view) {
            dismiss(deckWithFlashcardsViewModel.bulkUndoSnackbar);
            deckWithFlashcardsViewModel.undoTimerThread.stopThread();
            // The bulkUndoSnackbar field is cleared so load-more no longer sees a pending undo.
            deckWithFlashcardsViewModel.bulkUndoSnackbar = null;
            deckWithFlashcardsViewModel.resetBulkData();
        }
    }

    /**
     * Hides tabs, the add button and the link button while the phone filter panel covers the list.
     */
    private void hideToolbarIcons(){
        CommonUtils.setTabVisibility(getActivity(),View.GONE);
        CommonUtils.showHideGone(addFlashcardView,false);
        CommonUtils.showHideGone(linkSubscriptionsIcon,false);
    }

    /**
     * Shows tabs again; the add button returns only when a user deck is selected, and the link
     * button only when isSim is false.
     */
    private void showToolbarIcons(){
        CommonUtils.setTabVisibility(getActivity(),View.VISIBLE);
        CommonUtils.showHideGone(addFlashcardView,deckWithFlashcardsViewModel.isUserDeckSelected.get());
        CommonUtils.showHideGone(linkSubscriptionsIcon,deckWithFlashcardsViewModel.isSim? false : true);
    }

}
