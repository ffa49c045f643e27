/*
 * Shows flashcards grouped by category in a list and sends the user on to view a card, add a new
 * card or extend an existing one. Two view models scoped to the activity drive it:
 * onActivityCreated obtains them, reads the color mode and text to add from the arguments,
 * registers observers, wires search, then starts loading either by category (when coming from an
 * article) or through the related-flashcards check. Each observer reacts to one view model event
 * by rebuilding the list, narrowing it, or replacing the container with another fragment. Because
 * the view models belong to the activity, their lists, selected category and position outlive this
 * fragment's view.
 */
package com.garritec.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.ListFlashCardByCategoryFragmentBinding;
import com.garritec.recycleradapters.ListOfFlashcardsByCategoryAdapter;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.DeckWithFlashCards;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;
import com.garritec.viewmodel.Flashcard;
import com.garritec.viewmodel.FlashcardFiltersForTestViewModel;
import com.garritec.viewmodel.ViewFlashCardViewModel;

import java.util.ArrayList;
import java.util.List;

public class ListFlashCardByCategoryFragment extends Fragment {

    public static final String TAG = "ListFlashCardByCategoryFragment";
    private ListFlashCardByCategoryFragmentBinding binding;
    /**
     * Set only when arguments exist and the deck view model is in add-to-existing-card mode; the
     * DB-list observer shows the select-card hint once and then clears it, so later reloads stay
     * silent.
     */
    private boolean showToast;
    private DeckWithFlashcardsViewModel deckWithFlashcardsViewModel;
    private FlashcardFiltersForTestViewModel flashcardFiltersForTestViewModel;
    private QbankApplication qbankApplication;
    private SearchView searchView;
    /**
     * Starts as white mode, is overwritten from the COLOR_MODE argument, and is passed as
     * COLOR_MODE to every fragment this one opens.
     */
    private int colorMode = QbankEnums.ColorMode.WHITE.getColorModeId();
    /**
     * Stays null when the fragment has no arguments, becomes "" when arguments exist without
     * TEXT_TO_ADD, and is forwarded to the see-all and editor fragments.
     */
    private String textToAddToFlashcard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment is not attached, qbankApplication stays null, which makes onCreateView
        // return to login and onActivityCreated skip all setup.
        if (getActivity() != null) {
            qbankApplication = CommonUtils.getApplicationContext(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without the application object there is no API service for the view model, so the user
        // goes back to login and no view is inflated.
        if (qbankApplication == null) {
            CommonUtils.returnToLoginActivity(getActivity());
            return null;
        }
        binding = ListFlashCardByCategoryFragmentBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Matches the early exit in onCreateView: binding is null here, so anything that touches
        // the binding or the view models must not run.
        if (qbankApplication == null) {
            return;
        }
        if (getActivity() != null) {
            ((ParentActivity) getActivity()).setCurrentFragment(TAG);
        }
        // Order matters: getDataFromBundle reads addToExistingCard, so the view models must exist
        // first, and observers are registered before the calls below that trigger the events they
        // handle.
        setViewModel();
        getDataFromBundle(getArguments());
        setObservers();
        setupSearch();
        // Coming from an article skips the related-flashcards check: setting the event to false
        // makes its observer load flashcards by contentId and contentTypeId directly.
        if (deckWithFlashcardsViewModel.isFromArticle) {
            deckWithFlashcardsViewModel.isRelatedAndOtherFlashcardServiceCallRequiredEvent.setValue(false);
        } else {
            // With no cached division name, divisions are fetched for the current test mode, and
            // the getDivisionNamesListEvent observer caches the first one; otherwise the filter
            // view model's list is reset to just that cached name.
            if (deckWithFlashcardsViewModel.divisionNamesList.isEmpty())
                flashcardFiltersForTestViewModel.getLinkedFlashcardDivisionsRx(deckWithFlashcardsViewModel.isTestMode.get());
            else {
                flashcardFiltersForTestViewModel.divisionNamesList.clear();
                flashcardFiltersForTestViewModel.divisionNamesList.add(deckWithFlashcardsViewModel.divisionNamesList.get(0));
            }
            deckWithFlashcardsViewModel.isRelatedAndOtherFlashcardServiceCallRequired();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // searchView is still null when setupSearch never ran, as happens when qbankApplication
        // was missing.
        if (searchView != null) {
            searchView.clearFocus();
        }
    }

    private void setViewModel() {
        // Both view models are stored on the activity under their canonical class names, so any
        // fragment of the same activity that asks with the same key gets the same instance and
        // state.
        deckWithFlashcardsViewModel = ViewModelProviders.of(getActivity())
                .get(DeckWithFlashcardsViewModel.class.getCanonicalName(), DeckWithFlashcardsViewModel.class);
        flashcardFiltersForTestViewModel = ViewModelProviders.of(getActivity())
                .get(FlashcardFiltersForTestViewModel.class.getCanonicalName(), FlashcardFiltersForTestViewModel.class);
        // The API service is attached before any load that onActivityCreated starts.
        deckWithFlashcardsViewModel.setApiService(qbankApplication.getApiService());
    }

    private void getDataFromBundle(Bundle bundle) {

        // With no arguments, colorMode stays white and showToast stays false.
        if (!CommonUtils.isNull(bundle)) {
            if (deckWithFlashcardsViewModel.addToExistingCard) {
                showToast = true;
            }
            colorMode = bundle.getInt("COLOR_MODE", QbankEnums.ColorMode.WHITE.getColorModeId()); // default is white mode
            textToAddToFlashcard = bundle.getString("TEXT_TO_ADD", "");
        }
    }

    /**
     * Loads the stored content and topic with the all-category event; both the true branch of the
     * related-flashcards event and the related-service success event come here.
     */
    private void getDeckWithFlashCardList() {
        deckWithFlashcardsViewModel.getFlashcardsFromDB(deckWithFlashcardsViewModel.contentId,
                deckWithFlashcardsViewModel.topicId, QbankEnums.FlashcardEvent.FETCH_FLASHCARDS_ALL_CATEGORY);
    }

    private void setObservers() {
        // Every DB load builds a fresh adapter, and the hint toast is shown at most once per
        // showToast being set.
        deckWithFlashcardsViewModel.getFlashcardListFromDbEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                setRecyclerView();
                if (showToast) {
                    displayToastMessage(getString(R.string.select_flashcard_toast));
                    showToast = false;
                }
            }
        });
        deckWithFlashcardsViewModel.isSearchServiceCallRequiredEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // If the view model reports that search needs the service, all flashcards of the
                // selected category are requested with SEE_ALL; otherwise the current deck list is
                // narrowed locally.
                if (deckWithFlashcardsViewModel.isSearchServiceCallRequired)
                    deckWithFlashcardsViewModel.seeAllFlashcardsFromSelectedCategory(QbankEnums.FlashcardEvent.SEE_ALL);
                else if (!deckWithFlashcardsViewModel.deckWithFlashcardsList.isEmpty()) {
                    // selectedCategory is 1-based here: category 2 reads index 1. The deck is
                    // taken before the list is cleared on the next line.
                    DeckWithFlashCards deckWithFlashcard = deckWithFlashcardsViewModel.deckWithFlashcardsList
                            .get(deckWithFlashcardsViewModel.selectedCategory - 1);
                    // The chosen deck's cards replace the flat flashcardList, the deck list is
                    // emptied, and the count for the selected category is recomputed.
                    deckWithFlashcardsViewModel.deckWithFlashcardsList.clear();
                    deckWithFlashcardsViewModel.flashcardList.clear();
                    deckWithFlashcardsViewModel.flashcardList.addAll(deckWithFlashcard.getFlashcardList());
                    deckWithFlashcardsViewModel.getTotalFlashcardCountInSelectedCategory();
                }
            }
        });
        deckWithFlashcardsViewModel.seeAllEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                navigateToSeeAllFlashcardsFragment();
            }
        });

        deckWithFlashcardsViewModel.exception.observe(getViewLifecycleOwner(), new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException customException) {
                displayCustomErrorDialogue(customException);
            }
        });

        deckWithFlashcardsViewModel.viewFlashcardEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                viewFlashcard();
            }
        });

        deckWithFlashcardsViewModel.addFlashcardEvent.observe(getViewLifecycleOwner(), new Observer<Flashcard>() {
            @Override
            public void onChanged(Flashcard flashcard) {
                addFlashcard();
            }
        });

        deckWithFlashcardsViewModel.addToExistingCardEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                addToExistingFlashCard();
            }
        });

        // A true value reloads from the local store via getDeckWithFlashCardList; false fetches by
        // category using contentId and contentTypeId.
        deckWithFlashcardsViewModel.isRelatedAndOtherFlashcardServiceCallRequiredEvent
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isServiceCalled) {
                        if (isServiceCalled) {
                            getDeckWithFlashCardList();
                        } else
                            deckWithFlashcardsViewModel.getFlashCardsByCategory(deckWithFlashcardsViewModel.contentId,
                                    deckWithFlashcardsViewModel.contentTypeId);
                    }
                });

        deckWithFlashcardsViewModel.otherAndRelatedflashcardsSuccessEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                getDeckWithFlashCardList();
            }
        });

        // Caches the first fetched division name in the deck view model, so the next
        // onActivityCreated finds the list non-empty and reuses it instead of fetching again.
        flashcardFiltersForTestViewModel.getDivisionNamesListEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                deckWithFlashcardsViewModel.divisionNamesList.add(flashcardFiltersForTestViewModel.divisionNamesList.get(0));
            }
        });
    }

    private void setRecyclerView() {
        // The same resource value goes both to the layout binding and to the adapter, so the
        // layout and the adapter work from one count.
        final int count = getResources().getInteger(R.integer.top_flashcards_count_in_test);
        RecyclerView listFlashcardCategoryRecyclerView = binding.listFlashcardCategoryRecyclerView;
        binding.setDeckWithFlashcardViewModel(deckWithFlashcardsViewModel);
        binding.setTopFlashcardsCount(count);
        // A new adapter starting from an empty list replaces the previous one on each DB load, and
        // a vertical, non-reversed layout manager is set each time.
        listFlashcardCategoryRecyclerView.setAdapter(
                new ListOfFlashcardsByCategoryAdapter(new ArrayList<>(0), deckWithFlashcardsViewModel, count, getContext()));
        listFlashcardCategoryRecyclerView.setLayoutManager(
                new LinearLayoutManager(listFlashcardCategoryRecyclerView.getContext(),
                        LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Function to navigate to see all flashcard fragment when see all button is clicked
     */
    private void navigateToSeeAllFlashcardsFragment() {
        // Reuses a fragment already registered under the see-all tag, otherwise creates one.
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        SeeAllFlashcardsByCategoryFragment seeAllFlashcardsByCategoryFragment =
                (SeeAllFlashcardsByCategoryFragment) supportFragmentManager.findFragmentByTag(SeeAllFlashcardsByCategoryFragment.TAG);
        if (seeAllFlashcardsByCategoryFragment == null)
            seeAllFlashcardsByCategoryFragment = new SeeAllFlashcardsByCategoryFragment();
        // New arguments are set only when this fragment was opened with a FLASHCARD; in that case
        // the card, color mode and text to add are forwarded, and otherwise a reused fragment
        // keeps the arguments it already had.
        if (getArguments() != null) {
            if (getArguments().containsKey("FLASHCARD")) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("FLASHCARD", getArguments().
                        getParcelable("FLASHCARD"));
                bundle.putInt("COLOR_MODE", colorMode);
                bundle.putString("TEXT_TO_ADD", textToAddToFlashcard);
                seeAllFlashcardsByCategoryFragment.setArguments(bundle);
            }
        }
        // addToBackStack lets back return to this list; commitAllowingStateLoss lets the replace
        // run even after the activity state was saved, at the cost of it not being restored.
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_left)
                .replace(R.id.container_body, seeAllFlashcardsByCategoryFragment,
                        SeeAllFlashcardsByCategoryFragment.TAG)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Will be called to display any custom error dialog
     */
    private void displayCustomErrorDialogue(CustomException customException) {
        // Nothing is shown when a custom dialog is already up or the exception is null, so
        // repeated errors do not stack dialogs.
        if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) && customException != null) {
            CustomDialogFragment customDialogFragment = new CustomDialogFragment();
            // A non-technical error gets the title (only when non-empty), its message and a single
            // OK button; a technical error uses the dialog's technical-error mode instead.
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

    private void displayToastMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    private void setupSearch() {
        searchView = binding.searchFlashcardView;
        // If the layout binding has no search view, no listeners are attached and performSearch
        // can never run.
        if (searchView != null) {
            binding.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performSearch();
                }
            });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    performSearch();
                    // Returning false leaves the SearchView's default submit handling in place
                    // after the search has started.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Typing alone does nothing; a search starts only on submit or a tap on the
                    // search icon.
                    return false;
                }
            });
        }
    }

    private void performSearch() {
        // The query is trimmed, so a blank or whitespace-only query only drops focus.
        String keyword = searchView.getQuery().toString().trim();
        if (!CommonUtils.isNullOrEmpty(keyword)) {
            // The box is emptied and the keyword is appended to searchKeywordsList, which is not
            // cleared here, so each search adds to it; selectedCategory is reset to 0 before
            // filtering in search mode.
            searchView.setQuery(null, false);
            deckWithFlashcardsViewModel.deckWithFlashcardsList.clear();
            deckWithFlashcardsViewModel.searchKeywordsList.add(keyword);
            deckWithFlashcardsViewModel.selectedCategory = 0;
            deckWithFlashcardsViewModel.isSearchMode = true;
            deckWithFlashcardsViewModel.searchFilterFlashcards(true);
        }
        searchView.clearFocus();
    }

    private void viewFlashcard() {
        // Navigation is skipped while the activity is finishing.
        if (!getActivity().isFinishing()) {
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            FlashCardViewFragment flashCardViewFragment = (FlashCardViewFragment) supportFragmentManager
                    .findFragmentByTag(FlashCardViewFragment.TAG);
            if (flashCardViewFragment == null)
                flashCardViewFragment = new FlashCardViewFragment();

            Bundle bundle = new Bundle();
            bundle.putInt("COLOR_MODE", colorMode);
            flashCardViewFragment.setArguments(bundle);
            ObservableList<Flashcard> flashcardList =
                    deckWithFlashcardsViewModel.getFlashcardListByCategory();
            ViewFlashCardViewModel viewFlashCardViewModel = ViewModelProviders.of(getActivity())
                    .get(ViewFlashCardViewModel.class.getCanonicalName(), ViewFlashCardViewModel.class);
            // For the Question category the stored position is one past the list index and is
            // decremented in place: a position of 3 becomes 2 and stays 2 in the view model.
            if (deckWithFlashcardsViewModel.selectedCategory == QbankEnums.FlashcardCategoryType.Question.getCategoryTypeId()) {
                deckWithFlashcardsViewModel.selectedFlashcardPosition = deckWithFlashcardsViewModel.selectedFlashcardPosition - 1;
            }
            // The selected card is reset to its front side, and the viewer's view model receives
            // this same list object rather than a copy made here.
            flashcardList.get(deckWithFlashcardsViewModel.selectedFlashcardPosition).setFlipped(false);
            viewFlashCardViewModel.flashCardList = flashcardList;

            supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out, R.anim.fade_in,
                            R.anim.slide_out_left)
                    .replace(R.id.container_body, flashCardViewFragment, FlashCardViewFragment.TAG)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    private void addToExistingFlashCard() {
        if (!getActivity().isFinishing()) {
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            Fragment addOrEditFlashCardFragment = supportFragmentManager
                    .findFragmentByTag(AddOrEditFlashCardFragment.TAG);
            if (addOrEditFlashCardFragment == null)
                addOrEditFlashCardFragment = new AddOrEditFlashCardFragment();

            List<Flashcard> flashcardList = deckWithFlashcardsViewModel.getFlashcardListByCategory();
            Bundle addToCardBundle = new Bundle();
            addToCardBundle.putInt("COLOR_MODE", colorMode);
            // Same one-position shift as in viewFlashcard for the Question category, but computed
            // here without changing the stored position: position 3 passes the card at index 2.
            if (deckWithFlashcardsViewModel.selectedCategory ==
                    QbankEnums.FlashcardCategoryType.Question.getCategoryTypeId()) {
                addToCardBundle.putParcelable("FLASHCARD", flashcardList.get(deckWithFlashcardsViewModel.selectedFlashcardPosition - 1));
            } else {
                addToCardBundle.putParcelable("FLASHCARD", flashcardList.get(deckWithFlashcardsViewModel.selectedFlashcardPosition));
            }
            addToCardBundle.putString("TEXT_TO_ADD", textToAddToFlashcard);
            addOrEditFlashCardFragment.setArguments(addToCardBundle);

            supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_bottom, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom)
                    .replace(R.id.container_body, addOrEditFlashCardFragment, AddOrEditFlashCardFragment.TAG)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    private void addFlashcard() {
        if (!getActivity().isFinishing()) {
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            Fragment addFlashCardFragment = supportFragmentManager
                    .findFragmentByTag(AddOrEditFlashCardFragment.TAG);
            if (addFlashCardFragment == null)
                addFlashCardFragment = new AddOrEditFlashCardFragment();

            Bundle addToCardBundle = new Bundle();
            addToCardBundle.putInt("COLOR_MODE", colorMode);
            addToCardBundle.putString("TEXT_TO_ADD", textToAddToFlashcard);
            // When opened with a FLASHCARD, a new card is built instead of passing that one: id 0,
            // Question category, unmarked, the current subscription, and its sequence, section,
            // question, abstract, subject, system, topic, content and content type copied over.
            if (getArguments() != null) {
                if (getArguments().containsKey("FLASHCARD")) {
                    Flashcard flashcard = getArguments().
                            getParcelable("FLASHCARD");
                    if (flashcard != null) {
                        Flashcard flashcardObj = new Flashcard();
                        flashcardObj.setFlashcardId(0);
                        flashcardObj.setSequenceId(flashcard.getSequenceId());
                        flashcardObj.setSectionId(flashcard.getSectionId());
                        flashcardObj.setQuestionIndex(flashcard.getQuestionIndex());
                        flashcardObj.setAbstractId(flashcard.getAbstractId());
                        flashcardObj.setSubjectId(flashcard.getSubjectId());
                        flashcardObj.setSystemId(flashcard.getSystemId());
                        flashcardObj.setTopicId(flashcard.getTopicId());
                        flashcardObj.setCategoryId(QbankEnums.FlashcardCategoryType.Question.getCategoryTypeId());
                        flashcardObj.setMarkFlashcardColors(QbankEnums.MarkFlashcardColors.UNMARK);
                        flashcardObj.setSubscriptionId(qbankApplication.getSubscription().getSubscriptionId());
                        flashcardObj.setContentId(flashcard.getContentId());
                        flashcardObj.setContentTypeId(flashcard.getContentTypeId());

                        addToCardBundle.putParcelable("FLASHCARD", flashcardObj);
                    }
                }
            }
            addFlashCardFragment.setArguments(addToCardBundle);

            supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out)
                    .replace(R.id.container_body, addFlashCardFragment, AddOrEditFlashCardFragment.TAG)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }
}
