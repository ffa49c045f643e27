/*
 * Hosts a two-tab Browse/Study screen in the subscription activity and swaps the matching child
 * screen into the activity's second container when a tab is chosen, passing on the user-deck flag,
 * SIM flag and any study planner task info from its own arguments. Outside SIM mode it also shows
 * a toolbar link button that opens a bottom sheet listing subscription links held by
 * LinkFlashcardsViewModel, either fetched fresh or reused from an earlier fetch. Checkbox changes
 * are recorded in that view model's selection map. Saving goes through the view model, whose save
 * event closes the sheet, clears search and filter state and reloads the visible flashcards. State
 * shared with child screens lives in activity-scoped view models, while the selected tab index is
 * carried across recreation in the saved instance state.
 */
package com.garritec.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.config.QbankApplication;
import com.garritec.databinding.FragmentBrowseStudyFlashcardBinding;
import com.garritec.databinding.LinkSubscriptionsPopupBinding;
import com.garritec.recycleradapters.LinkFlashcardsRecyclerAdapter;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankConstants;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;
import com.garritec.viewmodel.FlashcardFiltersForTestViewModel;
import com.garritec.viewmodel.LinkFlashcardsViewModel;

import java.util.HashMap;

/**
 * Acts as the click listener for the bottom sheet's save and cancel buttons, which
 * initializeLinkSubscription wires to this fragment.
 */
public class BrowseStudyFlashcardFragment extends Fragment implements View.OnClickListener {

    /**
     * Passed to the parent activity as the current fragment name, and compared against that name
     * in isCurrentFragmentBrowseStudy.
     */
    public static final String TAG = "BrowseStudyFlashcardFragment";
    private SubscriptionActivity subscriptionActivity;
    private QbankApplication qbankApplication;
    private FragmentBrowseStudyFlashcardBinding binding;
    /**
     * Read from the IS_SIM argument and false when it is absent; when true the link-subscriptions
     * UI is never set up and the flag is forwarded to child screens.
     */
    private boolean isSim;
    /**
     * Index of the last selected tab, saved in onSaveInstanceState, restored in onCreateView and
     * reselected in onViewCreated.
     */
    private int currentSelectedTab = 0;
    private LinkFlashcardsViewModel linkFlashcardsViewModel;
    private DeckWithFlashcardsViewModel deckWithFlashcardsViewModel;
    private LinkSubscriptionsPopupBinding linkFlashcardsBinding;
    private BottomSheetDialog linkFlashcardsBottomSheetDialog;
    /**
     * Created on the first showing that has links, then reattached to the recycler on later
     * showings.
     */
    private LinkFlashcardsRecyclerAdapter linkFlashcardsRecyclerAdapter;
    private static final String CURRENT_SELECTED_TAB = "CurrentSelectedTab";

    /**
     * Method to initialise the host activity and application references
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the host is a SubscriptionActivity; any other host makes this cast throw a
        // ClassCastException.
        subscriptionActivity = (SubscriptionActivity) getActivity();
        if (subscriptionActivity != null) {
            // With no activity the application reference stays null, which onCreateView treats as
            // a reason to send the user back to login.
            qbankApplication = CommonUtils.getApplicationContext(subscriptionActivity);
        }
    }

    /*
     * onCreateView Create and initialize the views
     * */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning a null view means onViewCreated is skipped and getView() stays null, so
        // onActivityCreated also skips the link setup.
        if (qbankApplication == null) {
            CommonUtils.returnToLoginActivity(subscriptionActivity);
            return null;
        }
        binding = FragmentBrowseStudyFlashcardBinding.inflate(inflater, container, false);
        if (getArguments() != null && getArguments().containsKey("IS_SIM")) {
            isSim = getArguments().getBoolean("IS_SIM");
        }
        if (savedInstanceState != null) {
            // Restores the tab index so onViewCreated reselects the same tab after recreation.
            currentSelectedTab = savedInstanceState.getInt(CURRENT_SELECTED_TAB);
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CommonUtils.hideAllToolbarOptions(subscriptionActivity);
        ((ParentActivity) getActivity()).setCurrentFragment(TAG);
        // Scoped to the activity, so this instance is shared with the child screens and outlives
        // this fragment.
        deckWithFlashcardsViewModel = ViewModelProviders.of(subscriptionActivity).get(DeckWithFlashcardsViewModel.class.getCanonicalName(), DeckWithFlashcardsViewModel.class);
        // The link-subscriptions button and its bottom sheet are set up only when not in SIM mode
        // and a view exists, since their observers are tied to the view.
        // In SIM mode linkFlashcardsViewModel stays null, and onClick must not be reached.
        if (!this.isSim && getView() != null)
            initializeLinkSubscription();
    }

    /*
     * This method builds the Browse/Study tabs
     * and handles tab selection
     * */
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final TabLayout browseStudyTabLayout = binding.browseStudyTabLayout;
        CommonViewUtils.buildTabs(browseStudyTabLayout, getResources().getStringArray(R.array.browse_study_tabs));
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored before the switch, so the index is saved even when no child screen is
                // swapped in.
                currentSelectedTab = tab.getPosition();
                Fragment fragment = null;
                String fragmentTag = null;
                // The switch keys on the tab tag text, so only tags reading exactly Browse or
                // Study load a screen; a null or other tag leaves fragment null and nothing is
                // replaced.
                if (tab.getTag() != null) {
                    switch (tab.getTag().toString()) {
                        case "Browse":
                            // Browse is shown only while the activity's current fragment is this
                            // screen or one of its two children; an instance already registered
                            // under the tag is reused rather than rebuilt.
                            if (isCurrentFragmentBrowseStudy()) {
                                fragmentTag = "DeckWithTopFlashcardsFragment";
                                fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
                                if (fragment == null) {
                                    fragment = new DeckWithTopFlashcardsFragment();
                                }
                            }
                            break;
                        case "Study":
                            // Study is also allowed from the see-all-by-category screen, which
                            // Browse is not.
                            if (isCurrentFragmentBrowseStudy() || subscriptionActivity.getCurrentFragment().equals(SeeAllFlashcardsByCategoryFragment.TAG)) {
                                fragmentTag = "StudyDashboardFragment";
                                fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
                                if (fragment == null) {
                                    fragment = new StudyDashboardFragment();
                                }
                            }
                            break;
                    }
                }
                if (fragment != null) {
                    // Arguments are replaced only when the user-deck flag is present; otherwise a
                    // reused child keeps its old arguments and a new one has none.
                    if (getArguments() != null && getArguments().containsKey(QbankConstants.IS_USER_DECK_SELECTED)) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(QbankConstants.IS_USER_DECK_SELECTED, getArguments().getBoolean(QbankConstants.IS_USER_DECK_SELECTED));
                        bundle.putBoolean("IS_SIM", isSim);
                        if (getArguments().getParcelable("studyPlannerTaskUpdateInfo") != null) {
                            bundle.putParcelable("studyPlannerTaskUpdateInfo", getArguments().getParcelable("studyPlannerTaskUpdateInfo"));
                        }
                        fragment.setArguments(bundle);
                    }
                    // commitAllowingStateLoss lets the swap run even after the activity has saved
                    // its state, at the risk of the change being lost on restore.
                    subscriptionActivity.getSupportFragmentManager().beginTransaction().replace(R.id.second_container_body, fragment, fragmentTag).commitAllowingStateLoss();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //do nothing
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //do nothing
            }
        };
        // Selecting before the listener is attached fires no callback, so the next line calls the
        // listener by hand to load the child for the restored tab exactly once.
        browseStudyTabLayout.getTabAt(currentSelectedTab).select();
        listener.onTabSelected(browseStudyTabLayout.getTabAt(browseStudyTabLayout.getSelectedTabPosition()));
        browseStudyTabLayout.addOnTabSelectedListener(listener);
    }

    /*
     * This method is used for
     * 1. showing hiding Link Subscriptions popup.
     * 2. initialising the layout
     */
    private void initializeLinkSubscription() {
        // Activity scope keeps isLinkFlashcardsViewOpen, fetchData and fetched links across
        // recreation of this fragment.
        linkFlashcardsViewModel = ViewModelProviders.of(getActivity()).get(LinkFlashcardsViewModel.class.getCanonicalName(), LinkFlashcardsViewModel.class);
        // The observers are bound to getViewLifecycleOwner, so this must run only once a view
        // exists.
        initializeObservers();
        View linkFlashCard = getActivity().findViewById(R.id.toolbar).findViewById(R.id.linkButton);
        CommonUtils.showHideGone(linkFlashCard, true);
        // Inflated without a parent because the root becomes the bottom sheet dialog's content
        // below.
        linkFlashcardsBinding = LinkSubscriptionsPopupBinding.inflate(getLayoutInflater(), null, false);
        linkFlashcardsBinding.setLinkFlashcardsViewModel(linkFlashcardsViewModel);
        linkFlashCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deckWithFlashcardsViewModel.dismissSnackBarAndStopThreadEvent.setValue(true);
                // Clicks are ignored while the sheet is open. When fetchData is set the links are
                // requested and the sheet is shown later by the getSubscriptionLinksEvent
                // observer; otherwise the links already held are shown at once.
                if (!linkFlashcardsViewModel.isLinkFlashcardsViewOpen) {
                    if (linkFlashcardsViewModel.fetchData) {
                        linkFlashcardsViewModel.getSubscriptionLinks(qbankApplication.getSubscription().getSubscriptionId(), CommonUtils.getTopLevelProduct(getActivity()).getTopLevelProductId());
                    } else {
                        setLinkFlashcardsRecyclerAdapter();
                    }
                }
            }
        });
        this.linkFlashcardsBottomSheetDialog = new BottomSheetDialog(getActivity());
        this.linkFlashcardsBottomSheetDialog.setContentView(linkFlashcardsBinding.getRoot());
        this.linkFlashcardsBottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The open flag is set when the dialog shows and cleared in onDismiss, so it
                // tracks actual visibility.
                linkFlashcardsViewModel.isLinkFlashcardsViewOpen = true;
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    // Forces the sheet to open fully instead of at its peek height.
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        this.linkFlashcardsBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                linkFlashcardsViewModel.isLinkFlashcardsViewOpen = false;
                // Pending selections are dropped on dismiss, so the next opening starts with no
                // unsaved link changes.
                if (!CommonUtils.isNullOrEmpty(linkFlashcardsViewModel.selectedSubscriptionsToLink))
                    linkFlashcardsViewModel.selectedSubscriptionsToLink.clear();
            }
        });
        linkFlashcardsBinding.setIsMoveView(false);
        linkFlashcardsBinding.setTitle(getResources().getString(R.string.link_flashcards));
        linkFlashcardsBinding.saveLinkFlashcard.setOnClickListener(this);
        linkFlashcardsBinding.cancelLinkFlashcard.setOnClickListener(this);
        // After recreation with the sheet still marked open, the sheet is reopened with the links
        // already held.
        if (linkFlashcardsViewModel.isLinkFlashcardsViewOpen) {
            setLinkFlashcardsRecyclerAdapter();
        }
    }

    /**
     * Recycler adapter for link flashcards view
     */
    private void setLinkFlashcardsRecyclerAdapter() {
        // With no links the recycler is left without an adapter, yet the sheet is still shown by
        // the last line.
        if (!CommonUtils.isNullOrEmpty(linkFlashcardsViewModel.subscriptionLinks)) {
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The map is created lazily and keyed by checkbox view id; toggling the same
                    // box twice overwrites its entry, so it holds only the latest state, e.g. id 7
                    // checked then unchecked leaves 7 → false.
                    if (linkFlashcardsViewModel.selectedSubscriptionsToLink == null) {
                        linkFlashcardsViewModel.selectedSubscriptionsToLink = new HashMap<>();
                    }
                    linkFlashcardsViewModel.selectedSubscriptionsToLink.put(buttonView.getId(), isChecked);
                }
            };
            // A new listener is built on every call, but only the one from the first call reaches
            // the adapter since the adapter is created once.
            if (linkFlashcardsRecyclerAdapter == null)
                linkFlashcardsRecyclerAdapter = new LinkFlashcardsRecyclerAdapter(getContext(), linkFlashcardsViewModel, onCheckedChangeListener);
            linkFlashcardsBinding.linkFlashcardRecycler.setLayoutManager(new LinearLayoutManager(linkFlashcardsBinding.linkFlashcardRecycler.getContext()));
            linkFlashcardsBinding.linkFlashcardRecycler.setAdapter(linkFlashcardsRecyclerAdapter);
        }
        showOrHideLinkFlashcardsView(true);
    }

    /**
     * Method to show or hide Link flashcard view
     *
     * @param isVisible Flag to show or hide
     */
    private void showOrHideLinkFlashcardsView(boolean isVisible) {
        if (linkFlashcardsBottomSheetDialog != null) {
            // The keyboard is closed on both show and hide so it never covers or outlives the
            // sheet.
            CommonUtils.closeKeyBoard(getActivity());
            if (isVisible) {
                this.linkFlashcardsBottomSheetDialog.show();
            } else if (this.linkFlashcardsBottomSheetDialog.isShowing()) {
                this.linkFlashcardsBottomSheetDialog.dismiss();
            }
        }
    }

    /**
     * This method is used for observing livedata objects of LinkFlashcardsViewModel
     */
    private void initializeObservers() {
        // Errors are shown only when no custom dialog is already up and the value is non-null;
        // non-technical ones show their title and message with an OK button, technical ones a
        // generic technical-error dialog.
        linkFlashcardsViewModel.exception.observe(getViewLifecycleOwner(), new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException exception) {
                if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) && exception != null) {
                    CustomDialogFragment dialogFragment = new CustomDialogFragment();
                    if (!exception.isTechnicalError()) {
                        dialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                        if (!CommonUtils.isNullOrEmpty(exception.getTitle())) {
                            dialogFragment.setTitle(exception.getTitle());
                        }
                        dialogFragment.setMessage(exception.getMessage());
                        dialogFragment.setDisplayNegativeButton(false);
                    } else {
                        dialogFragment.setShowTechnicalErrorDialog(true);
                    }
                    dialogFragment.show(getActivity());
                }
            }
        });
        // Fires after a links fetch completes and shows the sheet with the new list.
        linkFlashcardsViewModel.getSubscriptionLinksEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void viewModel) {
                setLinkFlashcardsRecyclerAdapter();
            }
        });
        // Runs after a save: closes the sheet, resets search and filter state, then reloads
        // whichever flashcard screen is on view.
        linkFlashcardsViewModel.saveSubscriptionLinksEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                linkFlashcardsViewModel.setIsFlashcards();
                showOrHideLinkFlashcardsView(false);
                clearAndReinitializeData();
                //reload the flashcards as per new subscriptions, reload the tab which is shown
                FragmentManager childFragmentManager = subscriptionActivity.getSupportFragmentManager();
                // Looks up the visible child by the name the activity reports as current.
                Fragment currentFlashCardFragment = childFragmentManager.findFragmentByTag(subscriptionActivity.getCurrentFragment());
                // Nothing is reloaded and no toast is shown unless a Browse or Study child is
                // registered.
                if (childFragmentManager.findFragmentByTag("DeckWithTopFlashcardsFragment") != null
                        || childFragmentManager.findFragmentByTag("StudyDashboardFragment") != null) {
                    // If Browse is visible its decks are refetched in place with the
                    // top-flashcards count; otherwise the Browse screen is brought back, via tab 0
                    // when Study is current or by a direct replace from any other screen.
                    if (currentFlashCardFragment != childFragmentManager.findFragmentByTag("DeckWithTopFlashcardsFragment")) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // Sets the deck view model's fetchData flag before the Browse screen
                            // is shown again.
                            deckWithFlashcardsViewModel.fetchData = true;
                            if (currentFlashCardFragment == childFragmentManager.findFragmentByTag("StudyDashboardFragment")) {
                                // Hides the study statistics toolbar button, which belongs to the
                                // Study screen being left.
                                subscriptionActivity.findViewById(R.id.toolbar).findViewById(R.id.study_stat_btn).setVisibility(View.GONE);
                                binding.browseStudyTabLayout.getTabAt(0).select();
                            } else {
                                Fragment mInstance = childFragmentManager.findFragmentByTag("DeckWithTopFlashcardsFragment");
                                DeckWithTopFlashcardsFragment deckWithTopFlashcardsFragment = null;
                                if (mInstance == null) {
                                    deckWithTopFlashcardsFragment = new DeckWithTopFlashcardsFragment();
                                } else {
                                    deckWithTopFlashcardsFragment = (DeckWithTopFlashcardsFragment) mInstance;
                                }
                                // Added to the back stack so Back returns to the screen that was
                                // visible before the reload.
                                childFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_left)
                                        .replace(R.id.second_container_body, deckWithTopFlashcardsFragment, "DeckWithTopFlashcardsFragment").addToBackStack(null).commitAllowingStateLoss();
                            }
                        }
                    } else //reload the decks with their top flashcards
                        deckWithFlashcardsViewModel.getDecksWithFlashcardsRx(getResources().getInteger(R.integer.top_flashcards_count));
                    Toast.makeText(getContext(), "Subscription(s) Successfully Linked/Unlinked", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Method to clear and reinitialize filter and searched flashcards data
     */
    private void clearAndReinitializeData() {
        // Activity-scoped, so the filter state cleared here is the same one child screens read.
        FlashcardFiltersForTestViewModel flashcardFiltersForTestViewModel = ViewModelProviders.of(subscriptionActivity).get(FlashcardFiltersForTestViewModel.class.getCanonicalName(), FlashcardFiltersForTestViewModel.class);
        deckWithFlashcardsViewModel.clearSearchAndBulkData();
        flashcardFiltersForTestViewModel.clearFilterData();
        // The see-all-for-deck flag from the deck view model decides how the filter variables are
        // cleared.
        flashcardFiltersForTestViewModel.clearFilterVariables(deckWithFlashcardsViewModel.isSeeAllForDeck);
    }

    /*Method to handle onclick events*/
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelLinkFlashcard:
                showOrHideLinkFlashcardsView(false);
                break;
            case R.id.saveLinkFlashcard:
                // A false result closes the sheet at once; a true result keeps it open, and it is
                // closed later by the saveSubscriptionLinksEvent observer.
                if (!linkFlashcardsViewModel.saveSubscriptionLinks()) {
                    showOrHideLinkFlashcardsView(false);
                } else {//save the list of selected subscriptions to link/unlink
                    // Records that the subscription list changed and hides the toolbar options
                    // while the save runs.
                    linkFlashcardsViewModel.isSubscriptionListUpdated = true;
                    CommonUtils.hideAllToolbarOptions(getActivity());
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The open flag is left as it is so a recreated fragment reopens the sheet.
        if (linkFlashcardsBottomSheetDialog != null && linkFlashcardsBottomSheetDialog.isShowing()) {
            // Removing the dismiss listener first also keeps the pending selection map, which
            // onDismiss would otherwise clear.
            linkFlashcardsBottomSheetDialog.setOnDismissListener(null);
            linkFlashcardsBottomSheetDialog.dismiss();
        }
        CommonUtils.closeKeyBoard(getActivity());
        // Removes cached Browse, Study, flashcard view and add/edit screens unless one is the
        // activity's current fragment, so a later visit builds fresh instances instead of finding
        // them by tag.
        FragmentManager childFragmentManager = subscriptionActivity.getSupportFragmentManager();
        Fragment currentFlashCardFragment = childFragmentManager.findFragmentByTag(subscriptionActivity.getCurrentFragment());
        if (childFragmentManager.findFragmentByTag("DeckWithTopFlashcardsFragment") != null && (currentFlashCardFragment != childFragmentManager.findFragmentByTag("DeckWithTopFlashcardsFragment")))
            childFragmentManager.beginTransaction().remove(childFragmentManager.findFragmentByTag("DeckWithTopFlashcardsFragment")).commitAllowingStateLoss();
        if (childFragmentManager.findFragmentByTag("StudyDashboardFragment") != null && (currentFlashCardFragment != childFragmentManager.findFragmentByTag("StudyDashboardFragment")))
            childFragmentManager.beginTransaction().remove(childFragmentManager.findFragmentByTag("StudyDashboardFragment")).commitAllowingStateLoss();
        if (childFragmentManager.findFragmentByTag(FlashCardViewFragment.TAG) != null && (currentFlashCardFragment != childFragmentManager.findFragmentByTag(FlashCardViewFragment.TAG)))
            childFragmentManager.beginTransaction().remove(childFragmentManager.findFragmentByTag(FlashCardViewFragment.TAG)).commitAllowingStateLoss();
        if (childFragmentManager.findFragmentByTag(AddOrEditFlashCardFragment.TAG) != null && (currentFlashCardFragment != childFragmentManager.findFragmentByTag(AddOrEditFlashCardFragment.TAG)))
            childFragmentManager.beginTransaction().remove(childFragmentManager.findFragmentByTag(AddOrEditFlashCardFragment.TAG)).commitAllowingStateLoss();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the tab index read back in onCreateView.
        outState.putInt(CURRENT_SELECTED_TAB, currentSelectedTab);
    }

    /**
     * Method to check and get current fragment as browse study fragment
     *
     * @return boolean
     */
    private boolean isCurrentFragmentBrowseStudy() {
        // True when the activity's current fragment name matches this screen or either of its two
        // tab children.
        return subscriptionActivity.getCurrentFragment().equals(TAG)
                || subscriptionActivity.getCurrentFragment().equals("DeckWithTopFlashcardsFragment")
                || subscriptionActivity.getCurrentFragment().equals("StudyDashboardFragment");
    }
}
