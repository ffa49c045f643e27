/*
 * Hosts the lecture video screen. It loads one lecture from fragment arguments or by id through an
 * activity-scoped view model, plays its video and subtitles through the base player fragment and,
 * for CPA products, shows tabs that swap a topic list or ebook child fragment into a container.
 * Three shared view models hold the state: one for the current lecture and popup flags, one for
 * the online lecture list and playing indexes, and one for downloaded lectures, which is used when
 * LOAD_LOCAL is set. Before moving to another lecture, the code copies notes, time spent and
 * playback position back into the list entry, then replaces the current lecture and plays it. When
 * a video ends, a feedback activity may open, and the create-test popup follows either at once or
 * after feedback returns.
 */
package com.garritec.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.bean.Lecture;
import com.garritec.bean.LectureFileDetails;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.databinding.LectureFragmentBinding;
import com.garritec.ui.activity.FeedbackWindowActivityKotlin;
import com.garritec.ui.activity.NotesInWebViewWindowActivityKotlin;
import com.garritec.ui.activity.ParentActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.CustomException;
import com.garritec.util.DateTimeUtils;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.DownloadLectureViewModel;
import com.garritec.viewmodel.LectureViewModelKotlin;
import com.garritec.viewmodel.LecturesListViewModelKotlin;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LectureFragment extends BaseVideoPlayerFragment implements CustomDialogFragment.OnDialogDismissedListener {

    /**
     * Registered with ParentActivity as the current fragment name and compared again in onPause to
     * decide whether playback service should stop.
     */
    public static String TAG="LectureFragment";
    /**
     * Set to the WHITE color mode id in onActivityCreated and passed unchanged to the notes and
     * feedback activities.
     */
    public int colorMode;
    private SharedPreferences pref = null;
    private LectureViewModelKotlin lectureViewModel;
    /**
     * True when the lecture plays from downloaded files. Lookups, next/previous navigation and
     * file discovery then go through the download view model and the app's files directory instead
     * of the online list.
     */
    private boolean loadLocal;
    /**
     * Selects the cram lecture list for local lookups, hides the tabs, skips recording the last
     * visited lecture and suppresses every create-test popup path.
     */
    private boolean isCram;
    private DownloadLectureViewModel downloadLectureViewModel;
    /**
     * Read from arguments only on the LECTURE_ID path. When true, the toolbar title is left alone,
     * tabs stay hidden, the end-of-video popups are skipped and list syncing is disabled.
     */
    private boolean isFromTestWindow;
    /**
     * Kept so setTabLayout can detach the previous listener before rebuilding the tabs. Without
     * that, each rebuild would add another listener and tab changes would run several times.
     */
    private TabLayout.OnTabSelectedListener listener;
    /**
     * Reset in onCreateView. The first lecture-loaded event builds the tabs, and later events post
     * a navigation event instead so the existing tab content can react.
     */
    private boolean areTabsInitialized;
    private QbankApplication qbankApplication;
    private LectureFragmentBinding binding;
    /**
     * Handed to playVideo every time the lecture views are initialized, so player state restored
     * from a recreated fragment is reused for the first lecture shown.
     */
    private Bundle mySavedInstanceState;
    private Toolbar toolbar;
    /**
     * The list entry written by the last sync. onBackPressed checks it to decide whether the
     * lecture list must be fetched again.
     */
    private Lecture lectureToUpdate;
    /**
     * Held so closeFabMenu can dismiss the menu that openFabMenu created. It is replaced by a new
     * window on every open.
     */
    private PopupWindow popupWindow;
    /**
     * One instance is reused for every tablet create-test popup, so its click listener is replaced
     * each time it is shown.
     */
    private final CustomPopupWindowFragment customPopupWindowFragment = new CustomPopupWindowFragment();
    private LecturesListViewModelKotlin lecturesListViewModel;
    /**
     * Registered on an observable field of the activity-scoped view model, which outlives this
     * view, and removed in onDestroyView so a destroyed view is not updated.
     */
    private Observable.OnPropertyChangedCallback topicSearchQueryCallback;

    /**
     * Only inflates the binding; all wiring waits for onActivityCreated, when the activity and
     * arguments are available.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = LectureFragmentBinding.inflate(inflater, container, false);
        // Cleared here so a recreated view builds its tabs again on the next lecture-loaded event.
        areTabsInitialized = false;
        return binding.getRoot();
    }

    /**
     * Wires the view models, reads arguments and starts either an immediate lecture display or an
     * asynchronous load. The drawer and feedback checks at the end run even when the activity is
     * finishing.
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mySavedInstanceState = savedInstanceState;
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Every later step uses the application for the API service and subscription, and the
            // preferences for the create-test popup choice, so both are fetched first.
            qbankApplication = CommonUtils.getApplicationContext(getActivity());
            pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            ((ParentActivity)getActivity()).setCurrentFragment(TAG);
            colorMode = QbankEnums.ColorMode.WHITE.getColorModeId();
            // A TOP_LEVEL_PRODUCT argument overrides the inherited product, which setTabLayout
            // then compares against CPA to decide whether tabs are shown.
            topLevelProduct = getArguments().containsKey("TOP_LEVEL_PRODUCT") ?
                    QbankEnums.TopLevelProduct.getTopLevelProduct(getArguments().getInt("TOP_LEVEL_PRODUCT")) : topLevelProduct;
            // Scoped to the activity, so any fragment of the same activity that asks for this
            // class gets the same instance, along with its current lecture and flags.
            lectureViewModel = ViewModelProviders.of(requireActivity()).get(LectureViewModelKotlin.class);
            lectureViewModel.initializeApiService(qbankApplication.getRetrofitApiService());
            lecturesListViewModel = ViewModelProviders.of(getActivity()).get(LecturesListViewModelKotlin.class.getCanonicalName(), LecturesListViewModelKotlin.class);
            downloadLectureViewModel = ViewModelProviders.of(getActivity()).get(DownloadLectureViewModel.class.getCanonicalName(), DownloadLectureViewModel.class);
            // Values are reset only on a fresh start. After recreation the retained view model
            // keeps the selected tab, popup flags and current lecture.
            if(savedInstanceState == null){
                lectureViewModel.resetValues();
            }
            if (getArguments() != null) {
                loadLocal = getArguments().getBoolean("LOAD_LOCAL", false);
                isCram = getArguments().getBoolean("isCramCourse", false);
                // A LECTURE parcel is shown synchronously and its tabs built at once. A LECTURE_ID
                // is fetched only when the network is available, and the tabs are built later by
                // the lecture-loaded observer; offline, nothing is requested.
                if (getArguments().containsKey("LECTURE")) {
                    lectureViewModel.getLecture().set(getArguments().getParcelable("LECTURE"));
                    initializingLectureViews();
                    setTabLayout();
                } else if (getArguments().containsKey("LECTURE_ID")) {
                    if (CommonUtils.isNetworkAvailable(requireActivity())) {
                        lectureViewModel.initializeLecture(getArguments().getInt("LECTURE_ID"));
                    }
                    isFromTestWindow = getArguments().getBoolean("IS_FROM_TEST_WINDOW");
                }
            }
            ((ParentActivity) getActivity()).setServiceListener(this);
            // The layout takes focus so key events reach it, but the listener returns false and so
            // never consumes a key.
            binding.lectureLayout.setFocusableInTouchMode(true);
            binding.lectureLayout.requestFocus();
            binding.lectureLayout.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int i, KeyEvent keyEvent) {
                    return false;
                }
            });
            // These binding variables are set after the arguments are read, so the layout sees the
            // values for this lecture.
            binding.setLoadLocal(loadLocal);
            binding.setIsFromTestWindow(isFromTestWindow);
            binding.fabButton.setOnClickListener(new View.OnClickListener() {
                @Override
                    public void onClick(View v) {
                    CommonUtils.hideKeyboard(getActivity());
                    openFabMenu(v);
                    }
                });
            // Observers are attached after the view models exist and after a LECTURE argument has
            // already been applied, so the loaded event only covers the LECTURE_ID and later
            // navigation paths.
            addObservers();
            // Restores a persisted do-not-show-again choice; without the key, the view model keeps
            // its own default.
            if (pref.contains("HIDE_CREATE_TEST_AUTO_POPUP")){
                lectureViewModel.setHideCreateTestPopup(pref.getBoolean("HIDE_CREATE_TEST_AUTO_POPUP",false));
            }
    }
        // If the drawer still marks Create Test as selected, it is switched back to Lectures so
        // the highlighted item matches this screen.
        if (qbankApplication != null && qbankApplication.getSelectedNavDrawerItem() != null && qbankApplication.getSelectedNavDrawerItem().equals("Create Test")) {
            FragmentDrawer fragmentDrawer = (FragmentDrawer) getFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
            if (fragmentDrawer != null) {
                fragmentDrawer.updateNavigator("Lectures");
            }
        }
        // Covers a fragment recreated after feedback was submitted: the pending create-test popup
        // check runs again.
        if(lectureViewModel != null && lectureViewModel.isFeedbackSubmitted()){
            checkAndCreateTestPopUp();
        }
    }

    @Override
    protected void onUpdateTimeSpent() {
       // Adds the player's elapsed time to the lecture's running total. With no lecture loaded,
       // the elapsed time is dropped.
       if(lectureViewModel.getLecture().get()!=null){
           lectureViewModel.getLecture().get().setTotalTimeSpentInSeconds(lectureViewModel.getLecture().get().getTotalTimeSpentInSeconds()+getElapsedTime());
       }
    }

    @Override
    void updateToolBarVisibility() {
        // The toolbar is hidden whenever the video is in full screen and shown otherwise.
        CommonUtils.showHideGone(toolbar, !isVideoInFullScreenMode());
    }

    @Override
    void onBackPressed() {
        // Sync runs before the playing index is cleared, because it needs a valid index to find
        // the list entry; reversing these two steps would skip the sync.
        syncLectureDataWithLectureList();
        lecturesListViewModel.setCurrentPlayingLectureIndex(-1);
        if(lectureToUpdate != null){
            // A lecture whose topic is now complete forces the list screen to fetch its data
            // again, so progress shown there is refreshed.
            if(lectureViewModel.isTopicCompleted(lectureToUpdate))
                lecturesListViewModel.setGetLectureListCallNeeded(true);
        }
        ((ParentActivity)getActivity()).backOrClose();
    }

    /**
     * Nothing needs updating here for this screen.
     */
    @Override
    void updateLevel3DivisionList() {

    }

    private void addObservers() {
        // Reacts to a topic chosen elsewhere, such as in the topic list tab. Choosing the lecture
        // already shown is ignored; otherwise the current one is synced first and the new one is
        // looked up in the download or online source. A lookup miss returns null, which
        // handleNavigation ignores.
        lectureViewModel.getOnTopicSelected().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer lectureId) {
                if (lectureViewModel.getLecture().get() != null && lectureViewModel.getLecture().get().getLectureId() != lectureId) {
                    syncLectureDataWithLectureList();
                    Lecture lecture;
                    if (loadLocal) {
                        lecture = downloadLectureViewModel.getLecture(lectureId, isCram);
                    } else {
                        lecture = lecturesListViewModel.getLecture(lectureId);
                    }
                    handleNavigation(lecture);
                }
            }
        });

        // A change to the search query re-evaluates the next and previous buttons, because
        // hasNextLecture and hasPrevLecture return false while a query is set.
        topicSearchQueryCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                setNextAndPreviousButton(null);
            }
        };
        lectureViewModel.getTopicSearchQuery().addOnPropertyChangedCallback(topicSearchQueryCallback);

        // Fires after a lecture fetch by id completes. A locked lecture shows the upgrade alert
        // but is still set up, and its header, last visited id and player are all updated.
        lectureViewModel.getLectureLoadedEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                if(lectureViewModel.getLecture().get()==null)
                    return;
                if(lectureViewModel.getLecture().get().isLocked()){
                    CommonViewUtils.showSubscriptionUpgradeAlert(getActivity(), getString(R.string.lecture));
                }
                ((ParentActivity) getActivity()).setActivityHeader(lectureViewModel.getLecture().get().getSubDivisionName(), null);
                if(!isCram)
                    CommonUtils.setLastVisitedLectureId(getActivity(), lectureViewModel.getLecture().get().getLectureId());
                // On the first load the tabs are built; later loads keep the tabs and post a
                // navigation event so the current tab's content can follow the new lecture.
                if (!areTabsInitialized) {
                    setTabLayout();
                    areTabsInitialized = true;
                } else {
                    lectureViewModel.getOnLectureNavigation().postValue(null);
                }
                initializingLectureViews();
            }
        });

        // Errors from both view models go to the same popup, which shows at most one custom dialog
        // at a time.
        lectureViewModel.getException().observe(getViewLifecycleOwner(), new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException customException) {
                showExceptionPopup(customException);
            }
        });
        lecturesListViewModel.getException().observe(getViewLifecycleOwner(), new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException customException) {
                showExceptionPopup(customException);
            }
        });
    }

    /**
     * This method is used to show Fab menu items
     *
     * @param view View on which pop up should appear
     */
    private void openFabMenu(View view) {
        // The icon becomes a minus while the menu is open; closeFabMenu turns it back into a plus.
        binding.fabButton.setImageResource(R.drawable.ic_baseline_horizontal_rule_24);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.lecture_fab_actions, null);

        initializeNoteIcon(popupView);
        // Counts the visible menu items so the drop-down can be lifted above the fab; the note and
        // feedback items give 2.
        int numberOfFabItems = 2;

        popupView.findViewById(R.id.create_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateToCreateTestFragment(getActivity());
                closeFabMenu();
            }
        });
        popupView.findViewById(R.id.add_note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateToNotePopupActivity();
                closeFabMenu();
            }
        });
        popupView.findViewById(R.id.lecture_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateToFeedBackWindowActivity();
                closeFabMenu();
            }
        });
        // The create-test item appears only for non-cram lectures found in the online list with
        // question modes. A downloaded lecture that is missing from that list therefore gets a
        // two-item menu.
        Lecture lecture = lecturesListViewModel.getLecture(lectureViewModel.getLecture().get().getLectureId());
        if(!isCram && lecture!=null && lecture.getQuestionModes()!=null){
            numberOfFabItems = 3;
        } else {
            popupView.findViewById(R.id.create_test).setVisibility(View.GONE);
        }
        popupWindow.setContentView(popupView);
        // A focusable popup takes input focus, and any dismissal also runs closeFabMenu so the
        // icon is restored.
        popupWindow.setFocusable(true);
        popupWindow.setElevation(CommonUtils.convertDpToPixel(getResources(),8));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closeFabMenu();
            }
        });
        // Negative offsets move the menu left of and above its anchor. For example, with a 56 px
        // fab, 48 px items and an 8 px margin, three items give a y offset of -(56 + 3 × (48 + 8))
        // = -224 px.
        popupWindow.showAsDropDown(view,
                -Math.round(getResources().getDimensionPixelSize(R.dimen.fab_menu_layout_width)+getResources().getDimensionPixelSize(R.dimen.dimen_8dp)),
                                -Math.round(getResources().getDimensionPixelSize(R.dimen.fab_height)+numberOfFabItems*(getResources().getDimensionPixelSize(R.dimen.fab_item_height)+
                                getResources().getDimensionPixelSize(R.dimen.fab_item_top_margin))));
    }

    /**
     * This method is used to close the fab menu and replace the close button with add button.
     */
    private void closeFabMenu(){
        // Called both from item clicks and from the popup's dismiss listener, so the icon is reset
        // however the menu closes.
        binding.fabButton.setImageResource(R.drawable.ic_baseline_add_24);
        if(popupWindow!=null)
            popupWindow.dismiss();
    }


    private void setTabLayout() {
        // Detaches the old listener and clears the tabs before building them again, so repeated
        // calls do not duplicate either.
        if (listener != null)
            binding.lectureTabs.removeOnTabSelectedListener(listener);
        binding.lectureTabs.removeAllTabs();
        CommonViewUtils.buildTabs(binding.lectureTabs, getResources().getStringArray(R.array.lecture_tabs));
        // Tabs are visible only for CPA, outside the test window and cram courses, and when the
        // lecture has an ebook or is local.
        boolean showTabs = !isFromTestWindow  && topLevelProduct == QbankEnums.TopLevelProduct.CPA && (lectureViewModel.getLecture().get().hasEbook() || loadLocal) && !isCram;
        CommonUtils.showHideGone(binding.lectureTabs, showTabs);
        // From the test window without an ebook, the video is forced to full screen, its toggle is
        // hidden and no child fragment is added. With an ebook, the first tab is removed before
        // the listener is built.
        if (isFromTestWindow){
            if(!lectureViewModel.getLecture().get().hasEbook()){
                setFullScreenMode(true);
                CommonUtils.showHideGone(binding.videoPlayer.playerView.findViewById(R.id.fullScreen),false);
                return;
            }
            else{
                binding.lectureTabs.removeTabAt(0);
            }
        }



        listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CommonUtils.closeKeyBoard(getActivity());
                // The selected index is stored in the view model so the same tab is selected again
                // after a rebuild or recreation.
                lectureViewModel.setCurrentSelectedTab(tab.getPosition());
                String tabName = null;
                Fragment fragment = null;
                // Only tabs tagged Lectures or Ebook produce a fragment; any other tag leaves
                // fragment null and the container unchanged.
                if (tab.getTag() != null) {
                    tabName = tab.getTag().toString();
                    switch (tabName) {
                        case "Lectures":
                            tabName = TopicListFragment.TAG;
                            fragment = buildFragmentObject(tabName);

                            break;
                        case "Ebook":
                            tabName = "LectureEBookFragment";
                            fragment = buildFragmentObject(tabName);
                            break;
                    }
                }
                // This fragment's own argument bundle, with the current LECTURE_ID written into
                // it, is handed to the child, so the child reads the lecture now playing.
                // commitAllowingStateLoss lets the swap happen even after state has been saved.
                if (fragment != null && getArguments() != null) {
                    Bundle bundle = getArguments();
                    bundle.putInt("LECTURE_ID", lectureViewModel.getLecture().get().getLectureId());
                    fragment.setArguments(bundle);
                    getChildFragmentManager().beginTransaction().replace(R.id.lecture_fragment_container, fragment, tabName).commitAllowingStateLoss();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        // The stored tab is selected before the listener is attached, and the listener is called
        // directly once. The initial content therefore loads a single time, and later taps go
        // through the attached listener.
        binding.lectureTabs.getTabAt(lectureViewModel.getCurrentSelectedTab()).select();
        listener.onTabSelected(binding.lectureTabs.getTabAt(lectureViewModel.getCurrentSelectedTab()));
        binding.lectureTabs.addOnTabSelectedListener(listener);
    }

    private Fragment buildFragmentObject(String fragmentName) {

        // Uses String.matches, so the names are treated as regular expressions; any other name
        // yields null, which the tab listener skips.
        return fragmentName.matches(TopicListFragment.TAG) ? new TopicListFragment() :
                fragmentName.matches("LectureEBookFragment") ? new LectureEBookFragmentKotlin() : null;
    }

    private void initializeToolbar() {

        // The toolbar comes from the hosting activity, and its visibility follows the full-screen
        // state just as in updateToolBarVisibility.
        toolbar = getActivity().findViewById(R.id.toolbar);
        CommonUtils.showHideGone(toolbar, !isVideoInFullScreenMode());
        Lecture lecture = lectureViewModel.getLecture().get();
        if (lecture != null) {
            String title = lecture.getSubDivisionName();
            // Local lectures with a level-3 division use the super division name. For new CPA
            // qbanks it is prefixed with the part of the qbank name before the first "-" and the
            // sequence number; sequences up to 9 also get the qbank_id string between them.
            // Sequence 3 gives, for example, prefix + ":  " + title with that string inserted
            // before "3".
            if (loadLocal && !CommonUtils.isNullOrEmpty(lecture.getLevel3DivisionName())) {
                title = lecture.getSuperDivisionName();
                if (CommonUtils.isNewCPA(qbankApplication.getSubscription().getqBankId())) {
                    String prefix = "";
                    if (lecture.getSuperDivisionSequenceId() <= 9) {
                        prefix = QbankEnums.CPAQbankName.getQbankName(qbankApplication.getSubscription().getqBankId()).getQbankName().split("-")[0] + " " +
                                getActivity().getResources().getString(R.string.qbank_id) + lecture.getSuperDivisionSequenceId();
                    } else {
                        prefix = QbankEnums.CPAQbankName.getQbankName(qbankApplication.getSubscription().getqBankId()).getQbankName().split("-")[0] + " " +
                                lecture.getSuperDivisionSequenceId();

                    }
                    if(!CommonUtils.isNullOrEmpty(title) && !CommonUtils.isNullOrEmpty(prefix))
                    title = prefix +":  "+title;
                }
            }
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);

        }
    }

    private void initializeNoteIcon(View view) {
        CustomTextView customTextView = view.findViewById(R.id.add_note_img);
        if (customTextView != null) {
            // A lecture with notes gets a solid icon in the mark-flag color; without notes it gets
            // a light white icon, so the menu shows at a glance whether notes exist.
            if (!CommonUtils.isNullOrEmpty(lectureViewModel.getLecture().get().getUserNotes())) {
                customTextView.setTextColor(getResources().getColor(R.color.cpa_mark_flag, null));
                customTextView.setCustomTypeface(customTextView.getResources().getString(R.string.fa_solid));
            } else {
                customTextView.setTextColor(getResources().getColor(R.color.white, null));
                customTextView.setCustomTypeface(customTextView.getResources().getString(R.string.fa_light));
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. A cancelled notes or feedback window leaves notes, popup
        // flags and the auto-feedback setting unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The request code is the one used by navigateToNotePopupActivity.
                case QbankConstants.NOTES_WINDOW_ACTIVITY:
                    // Result from Notes: save the updated lecture notes
                    if (data.getBooleanExtra("updateToQuestion", false)) {
                        // The edited text replaces the lecture's notes in memory first, so the
                        // save call and the note icon both see the new value.
                        String result = data.getStringExtra("result");
                        lectureViewModel.getLecture().get().setUserNotes(result);
                        lectureViewModel.saveLectureNotes(lectureViewModel.getLecture().get());
                    }
                    break;
                // The request code is the one used by navigateToFeedBackWindowActivity. The auto
                // popup is disabled for this lecture whether or not feedback was sent.
                case QbankConstants.FEEDBACK_WINDOW_ACTIVITY:
                    lectureViewModel.getLecture().get().setShowAutoFeedbackPopup(false);
                    // The thank-you flag both records the submission and picks the path. The
                    // thank-you dialog reports its dismissal to onDialogDismissed, which then
                    // checks the create-test popup; without thanks, the check runs at once.
                    lectureViewModel.setFeedbackSubmitted(data.getBooleanExtra("showThankyouMsg",false));
                    if(data.getBooleanExtra("showThankyouMsg",false)){
                        CommonViewUtils.showThankYouMessageDialog(getFragmentManager(),this);
                    } else {
                        checkAndCreateTestPopUp();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    public void onPause() {
        super.onPause();
        // Playback service stops when ParentActivity no longer reports this fragment as current,
        // or when create-test navigation set its flag. The flag is cleared so a later pause is
        // judged afresh, and in other pauses stopService is skipped.
        if (getActivity() != null && (!((ParentActivity)getActivity()).getCurrentFragment().matches(TAG) || lectureViewModel.isNavigateToCreateTest())){
            lectureViewModel.setNavigateToCreateTest(false);
            stopService();
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the callback from the longer-lived observable field before the view goes, so it
        // no longer calls into this fragment's view.
        if (topicSearchQueryCallback != null) {
            lectureViewModel.getTopicSearchQuery().removeOnPropertyChangedCallback(topicSearchQueryCallback);
            topicSearchQueryCallback = null;
        }
        super.onDestroyView();
    }


    private void initializingLectureViews() {
        // The toolbar title is set only outside the test window.
        if(!isFromTestWindow){
            initializeToolbar();
        }
        LectureFileDetails videoFileDetails = null;
        LectureFileDetails subtitleFileDetails = null;
        // Uses the file map the lecture already carries. When that map is empty, the download
        // directory is scanned, which also stores any files it finds into the lecture.
        if(!CommonUtils.isNullOrEmpty(lectureViewModel.getLecture().get().getLectureFileDetailsMap())){
            videoFileDetails  = lectureViewModel.getLecture().get().getLectureFileDetailsMap().get(QbankEnums.LectureFileStorageType.WEB_VIDEO.getFileStorageTypeId());
            subtitleFileDetails = lectureViewModel.getLecture().get().getLectureFileDetailsMap().get(QbankEnums.LectureFileStorageType.SUBTITLE.getFileStorageTypeId());
        }else{
            Map<QbankEnums.LectureFileStorageType, LectureFileDetails> downloadedFiles = getDownloadedFiles();
            // A file type not found in the directory gives null, and null details are passed
            // straight to playVideo.
            videoFileDetails = downloadedFiles.containsKey(QbankEnums.LectureFileStorageType.WEB_VIDEO) ? downloadedFiles.get(QbankEnums.LectureFileStorageType.WEB_VIDEO) : null;
            subtitleFileDetails = downloadedFiles.containsKey(QbankEnums.LectureFileStorageType.SUBTITLE) ? downloadedFiles.get(QbankEnums.LectureFileStorageType.SUBTITLE) : null;
        }
        binding.setIsVideoInFullScreen(isVideoInFullScreenMode());
        // Each call passes the saved instance state captured in onActivityCreated together with
        // this binding's player and layout.
        playVideo(videoFileDetails,subtitleFileDetails,loadLocal,isFromTestWindow,false,
                lectureViewModel.getLecture().get().getSubDivisionName(),lectureViewModel.getLecture().get().getSuperDivisionName(),mySavedInstanceState,
                binding.videoPlayer,binding.lectureLayout,true,0);
    }

    public void navigateToFeedBackWindowActivity() {
        // The lecture id and course content type identify what the feedback is about, and the
        // result returns under FEEDBACK_WINDOW_ACTIVITY to onActivityResult.
        Intent intent = new Intent(getActivity(), FeedbackWindowActivityKotlin.class);
        intent.putExtra("colorMode", colorMode);
        intent.putExtra("testOrTopicId", lectureViewModel.getLecture().get().getLectureId());
        intent.putExtra("forceCloseOnResume", true);
        intent.putExtra("courseContentTypeId", QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId());
        intent.putExtra("topicName", lectureViewModel.getLecture().get().getSuperDivisionName() + ", " + lectureViewModel.getLecture().get().getSubDivisionName());
        intent.putExtra("shouldUseVideoFeedback", true);
        startActivityForResult(intent, QbankConstants.FEEDBACK_WINDOW_ACTIVITY);
    }

    /**
     * This method is used to navigate to Notes Dialog Activity.
     */
    private void navigateToNotePopupActivity() {
        // Existing notes are passed in for editing, and the edited text comes back under
        // NOTES_WINDOW_ACTIVITY.
        Intent notesPopupIntent = new Intent(getActivity(), NotesInWebViewWindowActivityKotlin.class);
        notesPopupIntent.putExtra("existingValue", lectureViewModel.getLecture().get().getUserNotes());
        notesPopupIntent.putExtra("colorMode", colorMode);
        notesPopupIntent.putExtra("courseContentTypeId", QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId());
        startActivityForResult(notesPopupIntent, QbankConstants.NOTES_WINDOW_ACTIVITY);
    }

    private void handleNavigation(Lecture lecture) {
        // A null lecture, for example a lookup miss, is ignored. A locked lecture shows the
        // upgrade alert and playback stays on the current one. For local playback, the arguments
        // are updated so a recreated fragment reopens the new lecture through the LECTURE path.
        if (lecture != null) {
            if (!lecture.isLocked()) {
                if (loadLocal && getArguments() != null) {
                    getArguments().putParcelable("LECTURE", lecture);
                }
                goToLecture(lecture.getLectureId());
            } else {
                CommonViewUtils.showSubscriptionUpgradeAlert(getActivity(), getString(R.string.lecture));
            }
        }
    }


    @Override
    public boolean hasNextLecture() {
        // Always false while a search query is set. Local playback looks for a successor of the
        // current lecture in the download view model; online playback asks the list view model,
        // which tracks the playing position.
        return CommonUtils.isNullOrEmpty(lectureViewModel.getTopicSearchQuery().get()) && (loadLocal ? downloadLectureViewModel.getNextLecture(lectureViewModel.getLecture().get(), isCram) != null : lecturesListViewModel.hasNextLecture());
    }

    @Override
    public boolean hasPrevLecture() {
        // Mirrors hasNextLecture in the backward direction, with the same search query rule.
        return CommonUtils.isNullOrEmpty(lectureViewModel.getTopicSearchQuery().get()) && (loadLocal ? downloadLectureViewModel.getPrevLecture(lectureViewModel.getLecture().get(), isCram) != null : lecturesListViewModel.hasPrevLecture());
    }

    @Override
    void updateParentContainerView(boolean isFullScreen) {
        binding.setIsVideoInFullScreen(isFullScreen);
    }

    @Override
    public void saveVideo(int fileId) {
        // The fileId argument is not used; the whole current lecture is saved under its own id.
        if (lectureViewModel.getLecture().get() != null) {
            lectureViewModel.saveLecture(lectureViewModel.getLecture().get(), lectureViewModel.getLecture().get().getLectureId());
        }
    }

    private Lecture getNextLecture() {
        // Returns null when no next lecture exists, and handleNavigation ignores null.
        return loadLocal ? downloadLectureViewModel.getNextLecture(lectureViewModel.getLecture().get(), isCram) : lecturesListViewModel.getNextLecture();
    }

    private Lecture getPrevLecture() {
        return loadLocal ? downloadLectureViewModel.getPrevLecture(lectureViewModel.getLecture().get(), isCram) : lecturesListViewModel.getPrevLecture();
    }

    /**
     * Stops the current video and resets the HTML text to a new empty field so the previous
     * document is not shown. Local lectures are found by a linear scan, and each match replaces
     * the lecture, starts playback and posts navigation. Online lectures are fetched, and the
     * lecture-loaded observer finishes the switch; offline, the video stays stopped.
     */
    private void goToLecture(int lectureId) {
        stopVideo();
        lectureViewModel.setHtmlDocumentText(new ObservableField<StringBuilder>());
        if (loadLocal) {
            List<Lecture> lectureList = isCram ? downloadLectureViewModel.getCramLectureList() : downloadLectureViewModel.getLectureList();
            for (Lecture lecture : lectureList) {
                if (lecture.getLectureId() == lectureId) {
                    this.lectureViewModel.getLecture().set(lecture);
                    initializingLectureViews();
                    lectureViewModel.getOnLectureNavigation().postValue(null);
                }
            }
        } else {
            if (CommonUtils.isNetworkAvailable(requireActivity())) {
                lectureViewModel.getLectureRx(lectureId);
            }
        }
    }

    /**
     * Acts only when playback ends while playing, outside picture-in-picture, for online lectures
     * outside the test window. The feedback activity is shown when the feature resource is on, the
     * app-wide counter is positive, the lecture allows it, and the parity rule passes; otherwise
     * the create-test popup may show.
     */
    @Override
    void playerStateChanged(boolean playWhenReady, int playbackState) {
        // 4: playback has ended
        if (playbackState == 4 && playWhenReady && binding.videoPlayer.playVideoBtnInPipMode.getVisibility() != View.VISIBLE && !loadLocal && !isFromTestWindow){
            // The feedback popup is shown only for lectures whose index parity matches the first one that showed it
            if(getResources().getBoolean(R.bool.in_app_video_feedback_pop_up_enabled) && qbankApplication.videoFeedbackPopUpCount>0 &&
                    lectureViewModel.getLecture().get().getShowAutoFeedbackPopup() &&
                    (lectureViewModel.getVideoIndexForFeedback() == -1 || lecturesListViewModel.getCurrentPlayingLectureIndex()%2 == lectureViewModel.getVideoIndexForFeedback())){
                // The first feedback popup stores the parity of the playing index. If it appears
                // at index 4, 0 is stored, so later only even indexes such as 2 or 6 qualify and
                // index 3 does not.
                if(lectureViewModel.getVideoIndexForFeedback() == -1){
                    lectureViewModel.setVideoIndexForFeedback(lecturesListViewModel.getCurrentPlayingLectureIndex() % 2);
                }
                // Marks the pending return so the create-test popup is deferred until the feedback
                // result or the thank-you dialog arrives.
                lectureViewModel.setReturningFromFeedback(true);
                 navigateToFeedBackWindowActivity();
                // The application-wide counter limits how many feedback popups appear across
                // lectures.
                qbankApplication.videoFeedbackPopUpCount--;
            }

            else if(!lectureViewModel.getHideCreateTestPopup() && !isCram){
                // Reached only when feedback is not shown, so a finished video leads to at most
                // one of the two popups.
                createTestPopUp();
            }
        }
    }

    @Override
    void onPlayNextVideo() {
        // The current lecture is synced into the list before moving, so its notes, time and
        // position are kept.
        if (hasNextLecture()) {
            syncLectureDataWithLectureList();
            handleNavigation(getNextLecture());
        }
    }

    @Override
    void onPlayPreviousVideo() {
        if (hasPrevLecture()) {
            syncLectureDataWithLectureList();
            handleNavigation(getPrevLecture());
        }
    }

    /**
     * Builds the file details of the current lecture from its local download directory.
     */
    private Map<QbankEnums.LectureFileStorageType,LectureFileDetails> getDownloadedFiles() {
        // Scans the app's files directory under subscriptionId/lectureId/. Names beginning with
        // video, document or subtitle are turned into file details, and any other file is skipped.
        File file;
        File[] files;
        LectureFileDetails lectureFile;
        Map<QbankEnums.LectureFileStorageType,LectureFileDetails> lectureFiles = new HashMap<>();

        try {
            String sdcard_dir = "";
            // Builds the path from the canonical files directory. For subscription 12 and lecture
            // 345, for example, the directory is <filesDir>/12/345/.
            sdcard_dir = sdcard_dir.concat(getContext().getFilesDir().getCanonicalPath())
                    .concat("/").concat("" + qbankApplication.getSubscription().getSubscriptionId());
            sdcard_dir = sdcard_dir.concat("/").concat("" + (lectureViewModel.getLecture().get().getLectureId()));
            sdcard_dir += "/";
            file = new File(sdcard_dir, "");
            // A missing directory leaves both maps empty, so playVideo receives null video and
            // subtitle details.
            if (file.isDirectory()) {
                files = file.listFiles();
                String path;
                Map<Integer,LectureFileDetails> lectureFileDetailsMap = new HashMap<>();
                // Only video and subtitle entries go into the returned map; documents go only into
                // the lecture's own map. Several files of one type keep whichever one listFiles
                // returns last.
                for (File fileName : files) {
                    if (fileName.getName().startsWith("video")) {
                        lectureFile = new LectureFileDetails();
                        path = sdcard_dir +
                                fileName.getName();

                        lectureFile.setPath(path);
                        lectureFile.setTypeId(QbankEnums.LectureFileStorageType.WEB_VIDEO.getFileStorageTypeId());

                        pushLectureFileIntoMap(lectureFile,lectureFileDetailsMap);
                        lectureFiles.put(QbankEnums.LectureFileStorageType.WEB_VIDEO,lectureFile);
                    } else if (fileName.getName().startsWith("document")) {
                        if (fileName.getName().endsWith("pdf")) {
                            lectureFile = new LectureFileDetails();
                            path = "file://" + sdcard_dir +
                                    fileName.getName();
                            lectureFile.setPath(path);
                            lectureFile.setTypeId(QbankEnums.LectureFileStorageType.PDF_DOCUMENT.getFileStorageTypeId());

                            pushLectureFileIntoMap(lectureFile,lectureFileDetailsMap);

                            // Whichever document file is seen last decides the HTML flag: a PDF
                            // sets it to false and an HTML file sets it to true.
                            lectureViewModel.isHtmlAvailable().set(false);
                        } else if (fileName.getName().endsWith("html")) {
                            lectureFile = new LectureFileDetails();
                            path = sdcard_dir +
                                    fileName.getName();
                            lectureFile.setPath(path);
                            lectureFile.setTypeId(QbankEnums.LectureFileStorageType.HTML_DOCUMENT.getFileStorageTypeId());

                            pushLectureFileIntoMap(lectureFile,lectureFileDetailsMap);
                            lectureViewModel.isHtmlAvailable().set(true);
                        }

                    } else if (fileName.getName().startsWith("subtitle")) {
                        lectureFile = new LectureFileDetails();
                        path = sdcard_dir +
                                fileName.getName();
                        lectureFile.setPath(path);
                        lectureFile.setTypeId(QbankEnums.LectureFileStorageType.SUBTITLE.getFileStorageTypeId());

                        pushLectureFileIntoMap(lectureFile,lectureFileDetailsMap);
                        lectureFiles.put(QbankEnums.LectureFileStorageType.SUBTITLE,lectureFile);
                    }

                }
                // The lecture's map is replaced only when at least one file was found, so an empty
                // scan leaves any earlier map in place.
                if(lectureViewModel.getLecture().get()!=null && !lectureFileDetailsMap.isEmpty()){
                    lectureViewModel.getLecture().get().setLectureFileDetailsMap(lectureFileDetailsMap);
                }
            }
        } catch (Exception e) {
            // Any failure while scanning is printed, and the entries collected so far are still
            // returned.
            e.printStackTrace();
        }
        return lectureFiles;
    }

    private void pushLectureFileIntoMap(LectureFileDetails lectureFileDetails,Map<Integer,LectureFileDetails> lectureFileDetailsMap){
        if (lectureFileDetails != null && lectureFileDetailsMap != null) {
            // Keys by type id, so a second file of the same type overwrites the first.
            lectureFileDetailsMap.put(lectureFileDetails.getTypeId(), lectureFileDetails);
        }
    }

    private void showExceptionPopup(CustomException customException) {
        // Nothing is shown for a null exception or while another custom dialog is up, so a burst
        // of errors produces one dialog.
        if(!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) && customException != null) {
            CustomDialogFragment customDialogFragment = new CustomDialogFragment();
            // User-facing errors show their title when present, their message and a single OK
            // button; technical errors use the dialog's generic technical-error mode.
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

    /**
     * This method is used to update modified lectureData with the lectureList
     */
    private void syncLectureDataWithLectureList() {
        // Writes back only for online playback outside the test window and when both playing
        // indexes are set; in any other case lectureToUpdate keeps its previous value.
        Lecture lecture = lectureViewModel.getLecture().get();
        if(lecture != null  && !loadLocal && !isFromTestWindow && lecturesListViewModel.getCurrentPlayingSuperDivIndex() != -1 && lecturesListViewModel.getCurrentPlayingLectureIndex() != -1){
            lectureToUpdate = lecturesListViewModel.getLectureSuperDivisionsList().get(lecturesListViewModel.getCurrentPlayingSuperDivIndex()).
                    getLectureList().get(lecturesListViewModel.getCurrentPlayingLectureIndex());
            lectureToUpdate.setUserNotes(lecture.getUserNotes());
            // Time spent is the lecture's stored total plus the player's elapsed time, and the
            // last viewed date is formatted in the America/New_York zone.
            lectureToUpdate.setTotalTimeSpentInSeconds(lecture.getTotalTimeSpentInSeconds() + this.getElapsedTime());
            lectureToUpdate.setDateLastViewed(DateTimeUtils.getCurrentDateFormat("MM/dd/yyyy hh:mm:ss a", "America/New_York"));
            long currentPosition = getContentPosition();
            // A position of zero is skipped so a stored resume point is not wiped. Milliseconds
            // become whole seconds, for example 125500 ms gives 125 s.
            if(currentPosition != 0){
                lectureToUpdate.getLectureFileDetailsMap().get(QbankEnums.LectureFileStorageType.WEB_VIDEO.getFileStorageTypeId())
                        .setCurrentPosition(Math.max(0,currentPosition / 1000));
            }
        }
    }

    private void navigateToCreateTestFragment(FragmentActivity activity) {
        // The navigate flag makes onPause stop playback service even though this fragment stays in
        // the back stack. The do-not-show flag suppresses the next automatic create-test popup.
        lectureViewModel.setNavigateToCreateTest(true);
        lectureViewModel.setDoNotShowCreateTestPopup(true);
        switchToRegularScreen();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Reuses an existing fragment with the same tag if one exists. Its arguments are replaced
        // with the current lecture's super division and sub division.
        CreateTestFragment createTestFragment = (CreateTestFragment) fragmentManager.findFragmentByTag("createTestForDivision");
        if (createTestFragment == null) {
            createTestFragment = new CreateTestFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("createTestForDivision", true);
        bundle.putInt("superDivId",lectureViewModel.getLecture().get().getSuperDivisionId());
        bundle.putString("superDivName",lectureViewModel.getLecture().get().getSuperDivisionName());
        bundle.putInt("subDivId",lectureViewModel.getLecture().get().getSubDivisionId());
        createTestFragment.setArguments(bundle);
        // Added to the back stack, so pressing back returns to this lecture screen.
        fragmentManager.beginTransaction().addToBackStack(null)
                .setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_left)
                .replace(R.id.container_body, createTestFragment, "createTestForDivision").commitAllowingStateLoss();

    }

    /**
     * This method is used to display popup for Tablet
     */
    private void displayTestYourKnowledgePopupForTablet() {
        // Clicks are routed by view tag. Create Test navigates using the popup's activity, Skip
        // only closes, and checking do-not-show-again asks for confirmation; unchecking does
        // nothing.
        customPopupWindowFragment.setDialogKey(CustomPopupWindowFragment.CREATE_TEST_FROM_LECTURE);
        customPopupWindowFragment.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getTag().toString()) {
                    case "CREATE_TEST":
                        lectureViewModel.setDoNotShowCreateTestPopup(true);
                        navigateToCreateTestFragment(customPopupWindowFragment.getActivity());
                        customPopupWindowFragment.dismiss();
                        break;
                    case "SKIP":
                        customPopupWindowFragment.dismiss();
                        break;
                    case "DO_NOT_SHOW_AGAIN":
                        if (((CheckBox) view).isChecked()) {
                            displayConfirmationPopup(view);
                        }
                }
            }
        });
        if (getFragmentManager() != null) {
            customPopupWindowFragment.show(getFragmentManager());
        }
    }

    private void displayConfirmationPopup(final View view) {
        // Back cannot close this dialog, so one of the two buttons must be chosen.
        CustomDialogFragment customDialogFragment = new CustomDialogFragment();
        customDialogFragment.setPositiveButtonText("Yes");
        customDialogFragment.setNegativeButtonText("No");
        customDialogFragment.setTitle("Create Test");
        customDialogFragment.setMessage("Are you sure you never want to see this popup?");
        customDialogFragment.setDismissOnKeyCodeBack(false);
        customDialogFragment.show(getActivity());
        customDialogFragment.setPositiveButtonClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                customDialogFragment.dismiss();
                // Yes persists the choice so onActivityCreated restores it later, and updates the
                // view model for this session. On a tablet it also unchecks the box and closes the
                // popup.
                pref.edit().putBoolean("HIDE_CREATE_TEST_AUTO_POPUP", true).apply();
                lectureViewModel.setHideCreateTestPopup(true);
                if(isTablet)
                {((CheckBox) view).setChecked(false);
                    customPopupWindowFragment.dismiss();
                }
            }
        });
        customDialogFragment.setNegativeButtonClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                customDialogFragment.dismiss();
                // No closes the dialog, and on a tablet unchecks the box so the popup can be
                // confirmed again.
                if(isTablet)
                    ((CheckBox) view).setChecked(false);

            }
        });
    }

    /**
     * This Method is used to display popup for mobile devices
     */
    private void displayTestYourKnowledgePopupForMobile() {
        // The listeners are attached after show, so they rely on the dialog reading them when a
        // button is pressed.
        final CustomDialogFragment customDialogFragment = new CustomDialogFragment();
        customDialogFragment.setTitle(getResources().getString(R.string.test_your_knowledge));
        customDialogFragment.setMessage(getResources().getString(R.string.let_s_take_a_practice_test_to_review));
        customDialogFragment.setPositiveButtonText(getResources().getString(R.string.create_test));
        customDialogFragment.setNegativeButtonText(getResources().getString(R.string.skip));
        customDialogFragment.setNeutralButtonText(getResources().getString(R.string.don_t_show_again));
        customDialogFragment.setDisplayNeutralButton(true);
        if (getFragmentManager() != null) {
            customDialogFragment.show(getFragmentManager());
        }
        customDialogFragment.setPositiveButtonClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                navigateToCreateTestFragment(customDialogFragment.getActivity());
            }
        });

        customDialogFragment.setNegativeButtonClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        customDialogFragment.setNeutralButtonClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Passes the dialog's own view; the confirmation casts it to a CheckBox only when
                // isTablet is true, which is not the case on this mobile path.
                displayConfirmationPopup(customDialogFragment.getView());
            }
        });
    }

    private void createTestPopUp(){
        // Exits early unless the lecture is in the online list and has question modes, the same
        // rule that shows the create-test item in the fab menu.
        Lecture lecture = lecturesListViewModel.getLecture(lectureViewModel.getLecture().get().getLectureId());
        if(lecture == null || lecture.getQuestionModes() == null){
            return;
        }
        // The do-not-show flag suppresses exactly one popup and is then cleared, so navigating to
        // create test hides only the next automatic prompt.
        if (!lectureViewModel.getDoNotShowCreateTestPopup())
            if (isTablet) {
                // Tablets get the reusable popup window and phones get a three-button dialog.
                displayTestYourKnowledgePopupForTablet();
            } else
                displayTestYourKnowledgePopupForMobile();
        lectureViewModel.setDoNotShowCreateTestPopup(false);
    }

    @Override
    public void onDialogDismissed() {
        // Reached when the thank-you dialog closes. The popup check runs, then the submission flag
        // is cleared so later dialog dismissals do not repeat it.
        if(lectureViewModel.isFeedbackSubmitted()){
            checkAndCreateTestPopUp();
            lectureViewModel.setFeedbackSubmitted(false);
        }
    }

    private void checkAndCreateTestPopUp() {
        // Acts only after returning from feedback and while the popup is not hidden. The returning
        // flag is cleared only on this branch, and cram courses skip the popup but still clear the
        // flag.
        if(lectureViewModel.isReturningFromFeedback() && !lectureViewModel.getHideCreateTestPopup()){
            if(!isCram)
                createTestPopUp();
            lectureViewModel.setReturningFromFeedback(false);
        }
    }
}
