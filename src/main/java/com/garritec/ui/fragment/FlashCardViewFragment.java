/*
 * Displays flashcards from activity-scoped view models in one of two modes. In browse mode it is a
 * swipeable pager. In study mode it is a single card view with a per-second timer.
 * onActivityCreated copies setup values into ViewFlashCardViewModel, applies optional arguments
 * and registers observers, then builds the pager or the study view and the toolbar. The observers
 * turn view-model events into navigation, dialogs, snackbars and card changes. Both modes share
 * the current-card index, selectedFlashcardPosition in DeckWithFlashcardsViewModel. A background
 * thread updates timeSpent and answerTime each second, but only between onResume and onPause while
 * study mode is on.
 */
package com.garritec.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.BuryFlashcardSnackbarBinding;
import com.garritec.databinding.FlashcardViewFragmentBinding;
import com.garritec.databinding.ViewFlashCardDetailsBinding;
import com.garritec.listeners.GoBackInterface;
import com.garritec.ui.activity.DeckSettingsPopupActivity;
import com.garritec.ui.activity.FeedbackWindowActivityKotlin;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.filter.ViewFlashCardsPagerAdapter;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Deck;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;
import com.garritec.viewmodel.Flashcard;
import com.garritec.viewmodel.ViewFlashCardViewModel;
import com.garritec.viewpager.CustomViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Fragment containing view pager items(flipping of cards ). Shows the cards in swipe manner.
 */
public class FlashCardViewFragment extends Fragment implements GoBackInterface {

    /**
     * Passed to setCurrentFragment and used as the tag for every logEvent call made here.
     */
    public static String TAG = "FlashCardViewFragment";
    /**
     * Request code matched in onActivityResult. The result it carries holds a day count, a
     * reschedule type id and a flashcard position.
     */
    public static int RESCHEDULE_TIME = 1;
    /**
     * Kept in a field so onDestroy can detach the same listener instance from the pager.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private ViewFlashCardViewModel viewFlashCardViewModel;
    private DeckWithFlashcardsViewModel deckWithFlashcardsViewModel;
    /**
     * Assigned only in initializeViewPager, so it stays null when the fragment opens in study
     * mode.
     */
    private CustomViewPager flashCardViewPager;
    private QbankApplication qbankApplication;
    /**
     * Cap in milliseconds on the time counted per card, taken from the deck's ignore-answer
     * setting multiplied by 1000. A setting of 30 gives 30000, so the timer counts at most 30
     * ticks. It stays 0 until initializeTimers runs.
     */
    private long ignoreAnswerTimes;
    /**
     * One-shot flag. The first onPageSelected reads it and clears it, and it is set only when the
     * pager opens away from position 0.
     */
    private boolean doNotFlip;
    /**
     * Null whenever no counting runs. initializeTimers creates and starts it, and
     * stopFlashcardStudyTimeSpentThread stops it and nulls it again.
     */
    private FlashcardStudyTimeSpentThread flashcardStudyTimeSpentThread;
    /**
     * Both modes use this adapter. The pager pages through it, while study mode calls
     * initializeView to build one card at a time.
     */
    private ViewFlashCardsPagerAdapter viewFlashCardsPagerAdapter;
    private FlashcardViewFragmentBinding binding;

    /**
     * If the application object is missing, the user is sent back to login before any view is
     * built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qbankApplication = CommonUtils.getApplicationContext(getActivity());
        if (qbankApplication == null)
            CommonUtils.returnToLoginActivity(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, as onCreateView requires. The fragment
        // manager attaches the returned root.
        binding = FlashcardViewFragmentBinding.inflate(inflater, container, false);
        //hiding tablayout
        TabLayout tabLayout = getActivity().findViewById(R.id.browseStudyTabLayout);
        // The host activity's layout may not contain this tab layout, so it is hidden only when
        // found.
        if (tabLayout != null)
            tabLayout.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All setup depends on a live activity. When this guard fails, the view models, adapter,
        // observers and toolbar are never set, and the later null checks in onResume and onDestroy
        // rely on that.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((ParentActivity) getActivity()).setCurrentFragment(TAG);
            CommonUtils.setTabVisibility(getActivity(), View.GONE);
            CommonUtils.hideAllToolbarOptions(getActivity());

            // The drawer lock is posted to the root view so it runs after the current UI work. The
            // activity is re-read inside the post because the fragment may be detached by then.
            if (getActivity() instanceof SubscriptionActivity) {
                binding.getRoot().post(() -> {
                    SubscriptionActivity activity = (SubscriptionActivity) getActivity();
                    if (activity != null) {
                        activity.setDrawerLocked();
                    }
                });
            }

            // Checks for an action bar through the ParentActivity cast and sets the title through
            // the AppCompatActivity cast. Both casts refer to the same host activity.
            if (((ParentActivity) getActivity()).getSupportActionBar() != null)
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Flashcards");

            // Both view models are keyed by canonical class name on the activity's store. Any
            // fragment of the same activity asking with that key gets these same instances, which
            // is how the current position and card list are shared.
            deckWithFlashcardsViewModel = ViewModelProviders.of(getActivity()).get(DeckWithFlashcardsViewModel.class.getCanonicalName(),
                    DeckWithFlashcardsViewModel.class);

            viewFlashCardViewModel = ViewModelProviders.of(getActivity()).get(ViewFlashCardViewModel.class.getCanonicalName(),
                    ViewFlashCardViewModel.class);

            // Requesting focus on the flashcard details layout
            binding.flashCardDetailsLayout.requestFocus();
            // Binds the list view model and the study-mode flag into the layout before any card is
            // built.
            binding.setFlashCardsLisViewmodel(viewFlashCardViewModel);
            binding.setIsStudyMode(viewFlashCardViewModel.isStudyMode);
            viewFlashCardViewModel.isTablet = CommonUtils.isTablet(getActivity());
            // Deck type, question-bank id, tablet flag and API service are written into the view
            // model before initialize is called with the deck list and ids.
            viewFlashCardViewModel.deckTypeId = deckWithFlashcardsViewModel.deckTypeId;
            viewFlashCardViewModel.qbankId = qbankApplication.getSubscription().getqBankId();
            viewFlashCardViewModel.setApiService(qbankApplication.getApiService());
            viewFlashCardViewModel.initialize(deckWithFlashcardsViewModel.isTestMode.get(), deckWithFlashcardsViewModel.contentId, deckWithFlashcardsViewModel.topicId, deckWithFlashcardsViewModel.deckWithFlashcardsList);
            // Arguments are optional. COLOR_MODE overrides the view model's colour only when
            // present, and isFromLecture defaults to false.
            if (getArguments() != null) {
                if (getArguments().containsKey("COLOR_MODE"))
                    viewFlashCardViewModel.colorMode = getArguments().getInt("COLOR_MODE");
                viewFlashCardViewModel.isFromLecture = getArguments().getBoolean("isFromLecture",false);
                // A non-empty lecture list replaces flashCardList with a fresh observable copy. A
                // null or empty one leaves the current list as it is, but is still stored as
                // savedLectureFlashcards.
                if(getArguments().containsKey("lectureFlashcards")){
                    ArrayList<Flashcard> flashcards = getArguments().getParcelableArrayList("lectureFlashcards");
                    if(!CommonUtils.isNullOrEmpty(flashcards)) {
                        viewFlashCardViewModel.flashCardList = new ObservableArrayList<>();
                        viewFlashCardViewModel.flashCardList.addAll(flashcards);
                    }
                    deckWithFlashcardsViewModel.savedLectureFlashcards = flashcards;
                }
                // Lecture cards are treated as not belonging to a user deck. The adapter receives
                // that flag, and the toolbar therefore shows the feedback button only under the
                // separate isFromLecture check.
                if(viewFlashCardViewModel.isFromLecture){
                    deckWithFlashcardsViewModel.isUserDeckSelected.set(false);
                }
            }
            // Observers are registered with the view's lifecycle owner before either view is
            // built, so they end with this view rather than with the fragment.
            initializeObservers();
            // Study mode shows only the card at selectedFlashcardPosition inside
            // flashCardDetailsLayout and starts the timer. Browse mode hands the whole list to the
            // pager.
            if (viewFlashCardViewModel.isStudyMode) {
                viewFlashCardsPagerAdapter = new ViewFlashCardsPagerAdapter(getContext(), viewFlashCardViewModel, deckWithFlashcardsViewModel.selectedFlashcardPosition, deckWithFlashcardsViewModel.isUserDeckSelected.get());
                initializedStudyView();
                initializeTimers();
            } else {
                initializeViewPager();
            }
            initializeToolBar();
        }
    }

    // initialize  study view of flashcards
    private void initializedStudyView() {
        // Clearing first keeps exactly one card view in the layout. This method runs again for
        // each next card and after deck settings change.
        binding.flashCardDetailsLayout.removeAllViews();
        // The adapter builds the card binding for the given position without any pager involved.
        ViewFlashCardDetailsBinding viewFlashCardDetailsBinding = viewFlashCardsPagerAdapter.initializeView(binding.flashCardDetailsLayout, deckWithFlashcardsViewModel.selectedFlashcardPosition);
        binding.flashCardDetailsLayout.addView(viewFlashCardDetailsBinding.getRoot());
    }

    private void initializeToolBar() {
        // The toolbar is optional in the host layout, so it is configured only when both the
        // activity and the toolbar exist.
        if (getActivity() != null && getActivity().findViewById(R.id.toolbar) != null) {
            Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
            // show chapter details header and subject name, which displays the flashcard screen title
            CommonUtils.showHideGone(toolbar.findViewById(R.id.clChapterDetailsHeader), true);
            CommonUtils.showHideGone(toolbar.findViewById(R.id.subjectName), true);
            ((TextView) toolbar.findViewById(R.id.subjectName)).setText(viewFlashCardViewModel.isFlashcardQuizFromLectures ? R.string.flashcard_quiz : R.string.flashcards);
            // show back button to go back to previous fragment.
            CommonUtils.showHideGone(toolbar.findViewById(R.id.backToChapterList), true);
            // Routes the toolbar back button through goBack, the same path the activity uses
            // through GoBackInterface.
            toolbar.findViewById(R.id.backToChapterList).setOnClickListener(view -> goBack());
            // Feedback is offered only for content decks, meaning neither a user deck nor lecture
            // cards.
            if (!deckWithFlashcardsViewModel.isUserDeckSelected.get() && !viewFlashCardViewModel.isFromLecture) {
                // show feedback to display feedback popup from toolbar
                CommonUtils.showHideGone(toolbar.findViewById(R.id.feedback), true);
                toolbar.findViewById(R.id.feedback).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), FeedbackWindowActivityKotlin.class);
                        intent.putExtra("colorMode", viewFlashCardViewModel.colorMode);
                        // The card is read from selectedFlashcardPosition at click time, not at
                        // setup. This lets it follow swipes, since onPageSelected keeps that index
                        // current in browse mode.
                        intent.putExtra("testOrTopicId", viewFlashCardViewModel.flashCardList.get(deckWithFlashcardsViewModel.selectedFlashcardPosition).getFlashcardId().get());
                        intent.putExtra("courseContentTypeId", QbankEnums.CourseContentType.CANNED_FLASHCARD.getcourseContentTypeId());
                        intent.putExtra("flashcardDeckId", viewFlashCardViewModel.flashCardList.get(deckWithFlashcardsViewModel.selectedFlashcardPosition).getDeck().get().getDeckId().get());
                        intent.putExtra("topicName", viewFlashCardViewModel.flashCardList.get(deckWithFlashcardsViewModel.selectedFlashcardPosition).getDeck().get().getDeckName().get());
                        // The last two extras are boolean flags passed unchanged to the feedback
                        // activity.
                        intent.putExtra("useUWorldTheme", true);
                        intent.putExtra("forceCloseOnResume", true);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    //No study mode, we already have flashcards list and we simply initialize viewpager and add the adapter.
    private void initializeViewPager() {
        // The adapter is given the starting position and the user-deck flag, the same arguments
        // used in study mode.
        flashCardViewPager = binding.viewPager;
        viewFlashCardsPagerAdapter = new ViewFlashCardsPagerAdapter(getContext(), viewFlashCardViewModel, deckWithFlashcardsViewModel.selectedFlashcardPosition, deckWithFlashcardsViewModel.isUserDeckSelected.get());

        // The dirty-deck check runs only outside test mode and with no search text, and only after
        // the adapter is attached.
        flashCardViewPager.setAdapter(viewFlashCardsPagerAdapter);
        // check if flashcard is marked as dirty due to deck changed.
        if (!deckWithFlashcardsViewModel.isTestMode.get() && CommonUtils.isNullOrEmpty(deckWithFlashcardsViewModel.searchQuery.get()))
            checkIfFlashcardDirtyDueToDeckChange(deckWithFlashcardsViewModel);
        // The flag is computed before the listener is added, so it reflects the position the pager
        // opened at.
        setDontFlipCardState();
        setViewPagerListener();
    }

    private void setViewPagerListener(){
        onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A locked page is never kept. The pager jumps to the position computed from the
                // previous index and the locked one. That setCurrentItem call fires onPageSelected
                // again for the new page, and the index is stored there, which is why this path
                // returns early.
                if (viewFlashCardViewModel.flashCardList.get(position).isLocked().get()) {
                    flashCardViewPager.setCurrentItem(viewFlashCardViewModel.getUnlockedFlashCardPosition(deckWithFlashcardsViewModel.selectedFlashcardPosition, position));
                    return;
                }
                // Stored so other handlers, such as edit and the feedback button, act on the card
                // the user is viewing.
                deckWithFlashcardsViewModel.selectedFlashcardPosition = position;
                // Keep the flip state once when the pager started at a non-zero position, otherwise unflip the selected card
                if (doNotFlip)
                    doNotFlip = false;
                else
                    viewFlashCardViewModel.flashCardList.get(position).setFlipped(false);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // Listener added after the adapter is set and the flag is computed, so the first selection
        // sees both.
        flashCardViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * If the pager opens at position 3, the flag is true. The first selection then keeps that
     * card's flip state and clears the flag, and every later selection unflips the chosen card.
     */
    private void setDontFlipCardState(){
        // set this flag to true if the selected flashcard position isn't 0
        doNotFlip = (deckWithFlashcardsViewModel.selectedFlashcardPosition != 0);
    }

    /**
     * Compares the deck setting in milliseconds with the previous cap. On the first call the old
     * cap is 0, so any positive setting clears isTimerStopped. On resume after the setting rises
     * from 30 to 60, 60000 > 30000 also restarts counting. A lower or equal setting leaves the
     * stopped flag as it was.
     */
    private void initializeTimers() {
        if (viewFlashCardViewModel.currentDeckInStudy.getSettings().getGeneral().getIgnoreAnswerTimes() * 1000 > ignoreAnswerTimes) {
            viewFlashCardViewModel.isTimerStopped.set(false);
        }
        ignoreAnswerTimes = viewFlashCardViewModel.currentDeckInStudy.getSettings().getGeneral().getIgnoreAnswerTimes() * 1000;
        //Start flashcard time spent thread in study mode
        if (flashcardStudyTimeSpentThread == null && viewFlashCardViewModel.flashcardPos < viewFlashCardViewModel.flashCardList.size()) {
            flashcardStudyTimeSpentThread = new FlashcardStudyTimeSpentThread();
            flashcardStudyTimeSpentThread.start();
        }
    }

    /**
     * Each observer maps one view-model event to UI work. They use fields set in
     * onActivityCreated, so they must be registered after those fields are filled.
     */
    private void initializeObservers() {
        //show edit dialog for viewing and updating flashcard
        viewFlashCardViewModel.editFlashcardEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void integer) {
                // In browse mode the pager's current item is copied into selectedFlashcardPosition
                // first. In study mode that index is already current.
                if (!getActivity().isFinishing()) {
                    AddOrEditFlashCardFragment addOrEditFlashCardFragment = new AddOrEditFlashCardFragment();
                    if (!viewFlashCardViewModel.isStudyMode)
                        deckWithFlashcardsViewModel.selectedFlashcardPosition = flashCardViewPager.getCurrentItem();
                    Bundle bundle = new Bundle();
                    bundle.putInt("COLOR_MODE", viewFlashCardViewModel.colorMode);
                    bundle.putBoolean("IS_STUDY_MODE", viewFlashCardViewModel.isStudyMode);
                    bundle.putParcelable("FLASHCARD", viewFlashCardViewModel.flashCardList.get(deckWithFlashcardsViewModel.selectedFlashcardPosition));
                    addOrEditFlashCardFragment.setArguments(bundle);
                    // The container follows test mode. The back-stack entry returns the user here,
                    // and commitAllowingStateLoss lets the replace go through even after state has
                    // been saved.
                    int containerId = deckWithFlashcardsViewModel.isTestMode.get() ? R.id.container_body : R.id.second_container_body;
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_bottom, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom)
                            .replace(containerId, addOrEditFlashCardFragment, AddOrEditFlashCardFragment.TAG)
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                }
            }
        });

        /**
         * First we check if a flashcard is deleted/restored.
         * if the card is already deleted then call the restore api call and clear the flashcard object 'selectedCards' that was created before for depicting that a flashcard needs to be restored.
         * if flashcard is not deleted yet then show the confirmation dialog box for deleting flashcard.
         * Yes : delete the flashcard using viewFlashCardViewModel.deleteFlashCard
         * No : Close the dialog **/
        viewFlashCardViewModel.intendToDeleteFlashcardEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Nothing happens while another custom dialog is showing, so repeated taps cannot
                // stack dialogs.
                if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
                    // The card is taken from the pager's current item. Deleted cards are restored
                    // at once, and other cards are deleted only after confirmation.
                    Flashcard currentFlashcard = viewFlashCardViewModel.flashCardList.get(flashCardViewPager.getCurrentItem());
                    if (currentFlashcard.getIsDeleted().get()) {
                        ((ParentActivity) getActivity()).logEvent(TAG, "flashcard", "restore_card", null);
                        // selectedCards ends up holding only this card, so the bulk restore acts
                        // on exactly one flashcard.
                        if (deckWithFlashcardsViewModel.selectedCards.size() > 0)
                            deckWithFlashcardsViewModel.selectedCards.clear();
                        deckWithFlashcardsViewModel.selectedCards.add(currentFlashcard);
                        deckWithFlashcardsViewModel.isBulkMode = true;
                        deckWithFlashcardsViewModel.isRestore.set(true);
                        deckWithFlashcardsViewModel.doBulkRestoreOrUndoDelete(true);
                        // Earlier observers are removed before a new one is added, so repeated
                        // restores leave one success handler rather than several.
                        deckWithFlashcardsViewModel.bulkRestoreSucceedEvent.removeObservers(getViewLifecycleOwner());
                        deckWithFlashcardsViewModel.bulkRestoreSucceedEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
                            @Override
                            public void onChanged(Void aVoid) {
                                // On success the bulk and restore flags are reset and the one-card
                                // selection is emptied for later bulk actions.
                                deckWithFlashcardsViewModel.isBulkMode = false;
                                deckWithFlashcardsViewModel.isRestore.set(false);
                                deckWithFlashcardsViewModel.selectedCards.clear();
                            }
                        });
                    } else {
                        // One listener serves both buttons, and only the positive button deletes.
                        // The negative button just lets the dialog close.
                        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                        DialogInterface.OnClickListener dialogInterfaceListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    try {
                                        Fragment currentVisibleFragment = null;
                                        // The fragment in the container is looked up at click
                                        // time. The delete runs only when it is a
                                        // FlashCardViewFragment, and it goes through that
                                        // instance's view model.
                                        if (customDialogFragment.getFragmentManager() != null)
                                            currentVisibleFragment = customDialogFragment.getFragmentManager().findFragmentById(deckWithFlashcardsViewModel.isTestMode.get() ? R.id.container_body : R.id.second_container_body);
                                        //read the selected "show cards" filter value when filter mode is active
                                        String showCardsFilterValue = "";
                                        // With no active "show cards" filter, showCardsFilterValue
                                        // stays empty and the comparison below is false. It is true
                                        // only when the filter's first value is the text "null".
                                        if (deckWithFlashcardsViewModel.isFilterMode && !CommonUtils.isNullOrEmpty(deckWithFlashcardsViewModel.filterSelectedData.get(QbankConstants.SHOW_CARDS))) {
                                            // Only the first entry returned by the map's iterator
                                            // is read as the show-cards value.
                                            Map.Entry<Integer, String> entry = deckWithFlashcardsViewModel.filterSelectedData.get(QbankConstants.SHOW_CARDS).entrySet().iterator().next();
                                            showCardsFilterValue = entry.getValue();
                                        }
                                        // Handling case in which flashcard is visible on screen otherwise other fragment of any tab in browse can also be visible
                                        if (currentVisibleFragment instanceof FlashCardViewFragment) {
                                            ((ParentActivity) currentVisibleFragment.getActivity()).logEvent(TAG, "flashcard", "delete_card", null);
                                            ((FlashCardViewFragment) currentVisibleFragment).viewFlashCardViewModel.deleteFlashCard(flashCardViewPager.getCurrentItem(), showCardsFilterValue.equals("null"));
                                        }
                                    } catch (Exception e) {
                                        // Any failure while deleting is printed and sent to the
                                        // crash logger, so the dialog still closes without
                                        // crashing the screen.
                                        e.printStackTrace();
                                        CommonUtils.logExceptionInCrashlytics(e);
                                    }

                                }
                            }
                        };
                        // The dialog uses the default button setup, with both positive and
                        // negative buttons wired to the listener above.
                        customDialogFragment.setTitle("Delete Flashcard?");
                        customDialogFragment.setMessage("Are you sure you want to delete the flashcard?");
                        customDialogFragment.setPositiveButtonClick(dialogInterfaceListener);
                        customDialogFragment.setNegativeButtonClick(dialogInterfaceListener);
                        customDialogFragment.show(getActivity());
                    }
                }
            }
        });

        // show a snackbar with the bury/suspend message of a card
        viewFlashCardViewModel.buryOrSuspendFlashCardEvent.observe(getViewLifecycleOwner(), new Observer<Flashcard>() {
            @Override
            public void onChanged(Flashcard flashcard) {
                // The message is the bury text only for BURY_FLASHCARD and the suspend text for
                // every other event. Due counts are then updated for that card before the next
                // card is requested.
                showSnackBar((viewFlashCardViewModel.event == QbankEnums.FlashcardEvent.BURY_FLASHCARD) ?
                        getResources().getString(R.string.bury_card) : getResources().getString(R.string.suspend_card));
                // update the due counts
                viewFlashCardViewModel.updateDueCountsBuryOrSuspend(flashcard);
                // get the next flashcard
                viewFlashCardViewModel.getNextFlashcard();
            }
        });

        // Only a snackbar is shown here; the card state itself is not touched.
        viewFlashCardViewModel.unSuspendEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                showSnackBar(getResources().getString(R.string.unsuspend_card));
            }
        });

        // Confirms a reschedule made through rescheduleFlashcard after the RESCHEDULE_TIME result.
        viewFlashCardViewModel.rescheduleFlashCardEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                showSnackBar(getResources().getString(R.string.reschedule_card));
            }

        });

        viewFlashCardViewModel.deletedFlashCardEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // update the flashcard counts and refresh the flashcard data after deletion
                deckWithFlashcardsViewModel.totalFlashcardCountForCategory = deckWithFlashcardsViewModel.totalFlashcardCountForCategory - 1;
                // Both the category total and the deck count drop by one before the data is
                // fetched again. The screen then closes if no cards remain.
                deckWithFlashcardsViewModel.changeFlashcardCount(-1);
                deckWithFlashcardsViewModel.fetchUpdatedFlashcardData();
                checkIfListEmpty();
            }
        });
        viewFlashCardViewModel.saveStudyFlashCardSuccessfullEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // A successful save of a studied card refreshes its details in the view model.
                viewFlashCardViewModel.updateStudyFlashcardDetails();
            }
        });

        // get next flashcard in study map to study
        viewFlashCardViewModel.getNextFlashcardInStudyMapEvent.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer flashcardPosition) {
                // The position comes from the event, for cards due again from the study map.
                getFlashcardInStudyView(flashcardPosition);
            }
        });

        // get next flashcard from original list to study
        viewFlashCardViewModel.getNextFlashcardInOriginalListEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // The position is advanced before the bounds check. With 10 cards and flashcardPos
                // at 9, it becomes 10, which fails the check and ends the session. Lecture quizzes
                // then return to the dashboard, and other sessions show the completion dialog.
                viewFlashCardViewModel.flashcardPos++;
                if (viewFlashCardViewModel.flashcardPos < viewFlashCardViewModel.flashCardList.size())
                    getFlashcardInStudyView(viewFlashCardViewModel.flashcardPos);
                else {
                    // current deck reached the end of its study session
                   if(viewFlashCardViewModel.isFlashcardQuizFromLectures){
                       // For lectures flashcards we simply go back to study dashboard
                       goBackToStudyDashboard(getActivity());
                   } else {
                      // Shows the completion dialog, which also stops the timer thread.
                      showCreateTestDialog();
                   }
                }
            }
        });

        // shows the deck setting
        viewFlashCardViewModel.deckSettingsEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Tablets open a popup activity with request code 11, and its result is handled in
                // onActivityResult. Phones reuse a DeckSettingsFragment found by tag or create
                // one, and give it the same bundle.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(QbankConstants.DECK_SETTINGS, viewFlashCardViewModel.currentDeckInStudy);
                    bundle.putBoolean(QbankConstants.IS_USER_DECK_SELECTED, deckWithFlashcardsViewModel.isUserDeckSelected.get());
                    if (viewFlashCardViewModel.isTablet) {
                        Intent intent = new Intent(getActivity(), DeckSettingsPopupActivity.class);
                        intent.putExtra(QbankConstants.DECK_SETTINGS, bundle);
                        startActivityForResult(intent, 11);
                    } else {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        DeckSettingsFragment deckSettingsFragment = (DeckSettingsFragment) fragmentManager.findFragmentByTag(DeckSettingsFragment.TAG);
                        if (deckSettingsFragment == null) {
                            deckSettingsFragment = new DeckSettingsFragment();
                        }
                        deckSettingsFragment.setArguments(bundle);
                        // The container depends on whether the quiz was opened from the left
                        // navigation rather than on test mode.
                        int containerId = viewFlashCardViewModel.isFlashcardQuizFromLeftNav ? R.id.container_body : R.id.second_container_body;
                        fragmentManager.beginTransaction()
                                .setCustomAnimations(R.anim.slide_in_bottom, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom)
                                .replace(containerId, deckSettingsFragment, DeckSettingsFragment.TAG)
                                .addToBackStack(null)
                                .commitAllowingStateLoss();
                    }
                }
            }
        });

        viewFlashCardViewModel.updateFlashcardInBrowseEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Refetches the browse data so list screens match the edited card.
                deckWithFlashcardsViewModel.fetchUpdatedFlashcardData();
            }
        });

        viewFlashCardViewModel.exception.observe(getViewLifecycleOwner(), new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException exception) {
                // Null exceptions and calls made while a dialog is showing are ignored.
                // User-facing errors show their optional title and message with only an OK button.
                // Technical errors show the generic technical dialog instead.
                if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) && exception != null) {
                    CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                    if (!exception.isTechnicalError()) {
                        customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                        if (!CommonUtils.isNullOrEmpty(exception.getTitle()))
                            customDialogFragment.setTitle(exception.getTitle());
                        customDialogFragment.setMessage(exception.getMessage());
                        customDialogFragment.setDisplayNegativeButton(false);
                    } else {
                        customDialogFragment.setShowTechnicalErrorDialog(true);
                    }
                    customDialogFragment.show(getActivity());
                }
            }
        });

        // Event for initializing feedback activity from selected flashcard
        viewFlashCardViewModel.startFeedbackPopupFromSelectedFlashcardEvent.observe(getViewLifecycleOwner(),
                (Flashcard flashcard) -> {
                    // The extras are added only when the card has a deck, but the activity is
                    // started either way. The overlap flag is set before the start and again when
                    // request code 100 returns OK.
                    Deck currentDeck = flashcard.getDeck().get();
                    Intent intent = new Intent(requireContext(), FeedbackWindowActivityKotlin.class);
                    if(currentDeck != null) {
                        intent.putExtra("colorMode", viewFlashCardViewModel.colorMode);
                        intent.putExtra("testOrTopicId", flashcard.getFlashcardId().get());
                        intent.putExtra("courseContentTypeId", QbankEnums.CourseContentType.CANNED_FLASHCARD.getcourseContentTypeId());
                        intent.putExtra("flashcardDeckId", currentDeck.getDeckId().get());
                        intent.putExtra("topicName", currentDeck.getDeckName().get());
                        intent.putExtra("useUWorldTheme", true);
                        intent.putExtra("forceCloseOnResume", true);
                    }
                    deckWithFlashcardsViewModel.isFeedbackPopupOverlapWithFlashcard = true;
                    startActivityForResult(intent, 100);
                });
    }

    /**
     * The dialog cannot be cancelled, so its single button is the only way out, and it leads to
     * the dashboard. The timer is stopped only when the dialog is actually shown.
     */
    private void showCreateTestDialog(){
        if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager())) {
            CustomDialogFragment customDialogFragment = new CustomDialogFragment();
            customDialogFragment.setTitle("Study Completed");
            customDialogFragment.setMessage("Good job! You have finished the study session for this deck.");
            customDialogFragment.setDisplayNegativeButton(false);
            customDialogFragment.setPositiveButtonText("Go to Decks");
            customDialogFragment.setCancelable(false);
            customDialogFragment.setPositiveButtonClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Uses the dialog's own activity at click time, which is null-checked inside
                    // goBackToStudyDashboard.
                    goBackToStudyDashboard(customDialogFragment.getActivity());
                }
            });
            customDialogFragment.show(getActivity());
            stopFlashcardStudyTimeSpentThread();
        }
    }

    /**
     * The old card is unflipped before the index moves, so it shows its front if studied again.
     * Time is reset and the single card view is rebuilt for the new position.
     */
    private void getFlashcardInStudyView(int position) {
        // we just update the `selectedFlashcardPosition` to keep last selected flashcard position
        viewFlashCardViewModel.flashCardList.get(deckWithFlashcardsViewModel.selectedFlashcardPosition).setFlipped(false);
        deckWithFlashcardsViewModel.selectedFlashcardPosition = position;
        viewFlashCardViewModel.resetTime();
        initializedStudyView();
    }


    /**
     * A null or empty list closes the screen through the activity's back-or-close handling.
     * Nothing happens when the activity is gone or finishing.
     */
    private void checkIfListEmpty() {
        if (getActivity() != null && !getActivity().isFinishing())
            if (CommonUtils.isNullOrEmpty(viewFlashCardViewModel.flashCardList))
                ((ParentActivity) getActivity()).backOrClose();
    }

    @Override
    public void onDestroy() {
        // The back handler is cleared only when it still points here, because a newer fragment may
        // have registered itself in its own onResume.
        super.onDestroy();
        if (getActivity() != null) {
            CommonUtils.closeKeyBoard(getActivity());
            // only set backInterface to null if the goBack refers to this instance's goBack method.
            if (((ParentActivity) getActivity()).getGoBackInterface() == this) {
                ((ParentActivity) getActivity()).setGoBackInterface(null);
            }
        }
        // Both objects exist only in browse mode, so study mode skips the removal.
        if (flashCardViewPager != null && onPageChangeListener != null) {
            flashCardViewPager.removeOnPageChangeListener(onPageChangeListener);
        }
        // Stopping again is harmless because the stop method returns at once when the thread
        // reference is null.
        stopFlashcardStudyTimeSpentThread();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Together with onResume, this limits counting to the time the fragment is in the
        // foreground.
        stopFlashcardStudyTimeSpentThread();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view model is null when onActivityCreated skipped setup. The timer restarts only in
        // study mode.
        if (viewFlashCardViewModel != null && viewFlashCardViewModel.isStudyMode)
            initializeTimers();
        // Registered on every resume so the activity's back action calls goBack on this instance.
        if (getActivity() != null) {
            ((ParentActivity) getActivity()).setGoBackInterface(this);
        }
    }

    /**
     * Helper method that checks if a deck of a flashcard currently in view is dirty due to deckChanged.
     * If deck has changed, the flashcard is removed.
     *
     * @param deckWithFlashcardsViewModel The current deckWithFlashcardsViewModel model.
     */
    private void checkIfFlashcardDirtyDueToDeckChange(DeckWithFlashcardsViewModel deckWithFlashcardsViewModel) {
        // The bounds check guards the index. A card flagged with a deck change has its flag
        // cleared and is removed from the list. The empty-list check then runs in every case.
        if (!CommonUtils.isNullOrEmpty(viewFlashCardViewModel.flashCardList) && deckWithFlashcardsViewModel.selectedFlashcardPosition < viewFlashCardViewModel.flashCardList.size()) {
            if (viewFlashCardViewModel.flashCardList.get(deckWithFlashcardsViewModel.selectedFlashcardPosition).flashcardEvent == QbankEnums.FlashcardEvent.FLASHCARD_DECK_CHANGED) {
                viewFlashCardViewModel.flashCardList.get(deckWithFlashcardsViewModel.selectedFlashcardPosition).flashcardEvent = null;
                viewFlashCardViewModel.flashCardList.remove(deckWithFlashcardsViewModel.selectedFlashcardPosition);
            }
        }

        checkIfListEmpty();
    }

    /**
     * Only one snackbar lives at a time. It is stored in the view model, and any previous one is
     * dismissed and dropped first.
     */
    private void showSnackBar(String message) {
        if (viewFlashCardViewModel.snackBar != null) {
            viewFlashCardViewModel.snackBar.dismiss();
            viewFlashCardViewModel.snackBar = null;
        }
        // The empty text and the 3000 ms custom duration are used because the visible text comes
        // from the inflated custom layout.
        viewFlashCardViewModel.snackBar = Snackbar.make(binding.getRoot(), "", 3000);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) viewFlashCardViewModel.snackBar.getView();
        // do not use other than 0 as this will make snackbar go beyond its size
        snackbarLayout.setPadding(0, 0, 0, 0);
        // The custom layout supplies the message and a dismiss button that clears the stored
        // snackbar.
        BuryFlashcardSnackbarBinding buryFlashcardSnackbarBinding = BuryFlashcardSnackbarBinding.inflate(getLayoutInflater());
        buryFlashcardSnackbarBinding.message.setText(message);
        buryFlashcardSnackbarBinding.dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewFlashCardViewModel.snackBar != null) {
                    viewFlashCardViewModel.snackBar.dismiss();
                    viewFlashCardViewModel.snackBar = null;
                }
            }
        });
        // The custom view fills the padding-free snackbar layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        snackbarLayout.addView(buryFlashcardSnackbarBinding.getRoot(), params);
        viewFlashCardViewModel.snackBar.show();
    }

    // Thread to count time spent on each flashcard
    private class FlashcardStudyTimeSpentThread extends Thread {
        /**
         * Loop flag. It is set by the constructor and cleared by stopThread or by any exception in
         * run.
         */
        private boolean runThread;

        /**
         * The flag is set before start is called, so the loop's first check passes.
         */
        private FlashcardStudyTimeSpentThread() {
            startThread();
        }

        /**
         * Each pass sleeps one second and then adds 1000 ms to timeSpent while it is below the
         * cap. answerTime also grows while the answer is hidden. With a cap of 3000, ticks give
         * 1000, 2000 and 3000. At 3000 timeSpent equals the cap, so the timer is flagged as
         * stopped, and later ticks add nothing.
         */
        public void run() {
            while (runThread) {
                try {
                    sleep(1000);
                    // Checked again after the sleep, since a stop request may arrive during it.
                    if (runThread) {
                        // Add the time spent details w.r.t flashcard
                        if (viewFlashCardViewModel.timeSpent < ignoreAnswerTimes) {
                            viewFlashCardViewModel.timeSpent += 1000;
                            if (!viewFlashCardViewModel.isShowStudyFcAnswer.get())
                                viewFlashCardViewModel.answerTime += 1000;
                        }
                        viewFlashCardViewModel.timer.set(CommonUtils.formatTime(viewFlashCardViewModel.timeSpent).toString());
                        if (viewFlashCardViewModel.timeSpent == ignoreAnswerTimes) {
                            viewFlashCardViewModel.isTimerStopped.set(true);
                        }
                        // Every positive entry in the study map counts down 1000 ms per tick. An
                        // entry of 2500 goes to 1500, then 500, then -500, and is then left alone.
                        if (!viewFlashCardViewModel.studyFlashcardMap.isEmpty()) {
                            for (Map.Entry<Integer, Long> entry : viewFlashCardViewModel.studyFlashcardMap.entrySet()) {
                                if (entry.getValue() > 0)
                                    entry.setValue(entry.getValue() - 1000);
                            }
                        }
                    } else {
                        break;
                    }
                } catch (InterruptedException e) {
                    // The interrupt flag is restored and the loop ends.
                    // stopFlashcardStudyTimeSpentThread interrupts the thread to cut a sleep
                    // short.
                    currentThread().interrupt();
                    runThread = false;

                } catch (Exception e) {
                    // Any other failure ends counting without rethrowing.
                    runThread = false;
                }
            }
        }

        private void startThread() {
            this.runThread = true;
        }

        private void stopThread() {
            this.runThread = false;
        }
    }

    /**
     * Stops the FlashcardTimeSpent thread.
     */
    private void stopFlashcardStudyTimeSpentThread() {
        // The thread is stopped by clearing its flag and interrupting it if alive. The reference
        // is then nulled so initializeTimers creates a fresh thread, since a Java Thread cannot be
        // started twice.
        if (flashcardStudyTimeSpentThread != null) {
            flashcardStudyTimeSpentThread.stopThread();
            if (flashcardStudyTimeSpentThread.isAlive()) {
                flashcardStudyTimeSpentThread.interrupt();
            }
            flashcardStudyTimeSpentThread = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only OK results are handled; any other result code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESCHEDULE_TIME) {
                // The defaults are -1 days, type TYPE_2 and position -1. Position -1 means no
                // reschedule. The day count is passed only for TYPE_1, and null is passed
                // otherwise.
                int numberOfDays = data.getIntExtra("NUMBER_OF_DAYS", -1);
                int rescheduleTypeId = data.getIntExtra("RESCHEDULE_TYPE_ID", QbankEnums.FlashcardRescheduleType.TYPE_2.getRescheduleTypeId());
                int flashcardPosition = data.getIntExtra("FLASHCARD_POSITION",-1);
                if (flashcardPosition != -1) {
                    ((ParentActivity) getActivity()).logEvent(TAG, "flashcard", "reschedule_card", null);
                    viewFlashCardViewModel.rescheduleFlashcard(flashcardPosition, rescheduleTypeId, rescheduleTypeId == QbankEnums.FlashcardRescheduleType.TYPE_1.getRescheduleTypeId() ? Integer.valueOf(numberOfDays) : null);
                }
            } else if (requestCode == 11) {
                // For request code 11, the returned settings, preset name and settings id are
                // copied into the deck under study, and the card view is rebuilt to match.
                if (data != null && data.hasExtra(QbankConstants.DECK_SETTINGS)) {
                    Bundle bundle = data.getBundleExtra(QbankConstants.DECK_SETTINGS);
                    if (bundle != null) {
                        Deck updatedDeckWithFlashcards = bundle.getParcelable(QbankConstants.STUDY_DECK);
                        if (updatedDeckWithFlashcards != null) {
                            viewFlashCardViewModel.currentDeckInStudy.setSettings(updatedDeckWithFlashcards.getSettings());
                            viewFlashCardViewModel.currentDeckInStudy.setSettingsPresetName(updatedDeckWithFlashcards.getSettingsPresetName());
                            viewFlashCardViewModel.currentDeckInStudy.setStudySettingsId(updatedDeckWithFlashcards.getStudySettingsId());
                            initializedStudyView();
                        }
                    }
                }
            } else if (requestCode == 100) {
                // Request code 100 returns from the feedback activity started by the feedback
                // event.
                deckWithFlashcardsViewModel.isFeedbackPopupOverlapWithFlashcard = true;
            }
        }
    }

    @Override
    public void goBack() {
        goBackToStudyDashboard(getActivity());
    }

    /**
     * Navigate to Study dashboard page.
     * In study mode, saves the last study date of the current deck and resets the study values.
     */
    private void goBackToStudyDashboard(Activity activity) {
        // Nothing happens without an activity. In study mode the last study date is stamped, the
        // study values are reset and study mode is turned off before the screen closes.
        if (activity != null) {
            if (viewFlashCardViewModel != null && viewFlashCardViewModel.isStudyMode) {
                viewFlashCardViewModel.currentDeckInStudy.setLastStudyDate(getStudyDate());
                viewFlashCardViewModel.resetValues();
                viewFlashCardViewModel.isStudyMode = false;
            }
            ((ParentActivity) activity).backOrClose();
        }
    }

    /**
     * Get the `America/New_York` TimeZone format date
     *
     * @return Date as String
     */
    private String getStudyDate() {
        // Formats the current time as month/day/year with a 12-hour clock and AM/PM, in US locale
        // and the America/New_York zone. On any exception it returns the deck's existing last
        // study date, so that value stays unchanged.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("America/New_York"));
            Date currentDate = new Date();
            return simpleDateFormat.format(currentDate);
        } catch (Exception e) {
            e.printStackTrace();
            return viewFlashCardViewModel.currentDeckInStudy.getLastStudyDate();
        }
    }
}
