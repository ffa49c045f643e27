package com.garritec.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garritec.R;
import com.garritec.asynctasks.DownloadFileAsyncTask;
import com.garritec.bean.CourseFeature;
import com.garritec.bean.ProductNew;
import com.garritec.bean.ResourceFileKotlin;
import com.garritec.bean.SubjectReviewQuestionsAndExpKotlin;
import com.garritec.bean.Subscription;
import com.garritec.bean.TopicBeanKotlin;
import com.garritec.bean.WhatsNewItem;
import com.garritec.config.QbankApplication;
import com.garritec.controllers.NavigationDrawerController;
import com.garritec.listeners.ResultListener;
import com.garritec.service.download.DownloadObserverManager;
import com.garritec.service.download.LectureDownloadManager;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;
import com.garritec.ui.fragment.AAMCExamsFragment;
import com.garritec.ui.fragment.AssessmentFragmentKotlin;
import com.garritec.ui.fragment.BrowseStudyFlashcardFragment;
import com.garritec.ui.fragment.ChapterListFragmentKotlin;
import com.garritec.ui.fragment.ContactUSFragment;
import com.garritec.ui.fragment.CreateTestFragment;
import com.garritec.ui.fragment.DownloadLectureFragment;
import com.garritec.ui.fragment.ETextBookFragmentKotlin;
import com.garritec.ui.fragment.EnhancedDashboardFragment;
import com.garritec.ui.fragment.FlashcardQuizzesUnitListFragment;
import com.garritec.ui.fragment.FragmentDrawer;
import com.garritec.ui.fragment.GenerateNotesForLecturesFragmentKotlin;
import com.garritec.ui.fragment.HandoutsFragmentKotlin;
import com.garritec.ui.fragment.LSELectureDashBoardFragmentKotlin;
import com.garritec.ui.fragment.LecturesListFragmentKotlin;
import com.garritec.ui.fragment.MedicalLibraryBaseFragmentForMobile;
import com.garritec.ui.fragment.MedicalLibraryDashboardFragment;
import com.garritec.ui.fragment.MyNotebookListFragmentKotlin;
import com.garritec.ui.fragment.NewsUpdatesFragmentKotlin;
import com.garritec.ui.fragment.NotesOverviewFragmentKotlin;
import com.garritec.ui.fragment.NursingLectureListFragment;
import com.garritec.ui.fragment.OutlinesDashboardFragment;
import com.garritec.ui.fragment.OverallPerformanceFragmentKotlin;
import com.garritec.ui.fragment.PharmacySubjectListFragmentKotlin;
import com.garritec.ui.fragment.PreviousTestFragmentKotlin;
import com.garritec.ui.fragment.ReportsFragmentKotlin;
import com.garritec.ui.fragment.ResetFragmentKotlin;
import com.garritec.ui.fragment.RetainedFragment;
import com.garritec.ui.fragment.SearchFragmentKotlin;
import com.garritec.ui.fragment.SettingFragmentKotlin;
import com.garritec.ui.fragment.ShareMyProgressFragmentKotlin;
import com.garritec.ui.fragment.SimPerformanceFragmentKotlin;
import com.garritec.ui.fragment.SmartPathFragmentKotlin;
import com.garritec.ui.fragment.Step2CSFragmentKotlin;
import com.garritec.ui.fragment.Step2CSInteractiveNotesFragmentKotlin;
import com.garritec.ui.fragment.StudyGuideUnitsListFragment;
import com.garritec.ui.fragment.StudyGuidesListWithProgressFragment;
import com.garritec.ui.fragment.StudyPlannerChooseYourPlanTypeFragment;
import com.garritec.ui.fragment.SubjectReviewFragmentKotlin;
import com.garritec.ui.fragment.TBSVideoFragment;
import com.garritec.ui.fragment.TestResultAndAnalysisFragmentKotlin;
import com.garritec.ui.fragment.ThemisSyllabusListFragment;
import com.garritec.ui.fragment.UsmleAdditionalSubjectsFragmentKotlin;
import com.garritec.ui.fragment.WebinarsListFragment;
import com.garritec.ui.fragment.WhatsNewFragment;
import com.garritec.ui.fragment.WileySectionListFragment;
import com.garritec.util.AnalyticsContants;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonViewUtils;
import com.garritec.util.CourseFeatureUtils;
import com.garritec.util.CustomException;
import com.garritec.util.KeystoreUtils;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.util.TutorialHelper;
import com.garritec.viewmodel.SubscriptionViewModel;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * This class creates top menu bar and drawer on the screen
 */
public class SubscriptionActivity extends ParentActivity implements FragmentDrawer.FragmentDrawerListener, NavigationDrawerController {
    /**
     * Application object read in onCreate; it holds the current subscription, user info,
     * subscription list, resource files and selected drawer item that the screens share. When it
     * is null the session counts as lost: onCreate returns to login before anything else is set
     * up, and onResume logs out.
     */
    private QbankApplication qbankApplication;
    /**
     * Drawer fragment found by id in onCreate; it builds both the subscription list view and the
     * category list view and reports taps back through FragmentDrawerListener.
     */
    private FragmentDrawer drawerFragment;
    private DrawerLayout drawerLayout;
    /**
     * Whether the current subscription is a simulation one; it comes from launch extras, saved
     * state or the tapped subscription, and when true the launch screen becomes Previous Tests
     * ahead of the rest of the priority chain in loadCategoryForSubscription.
     */
    public boolean isSim;
    /**
     * Taken from launch extras and kept across recreation; in this class it is only stored and
     * restored.
     */
    public boolean isEnded;
    /**
     * Dialog id passed to showDialog to activate an inactive subscription; onCreateDialog answers
     * it by requesting the expiration date, and the dialog itself is built later by
     * showActivateDialog.
     */
    private final int ACTIVATE_DIALOG = 1;
    /**
     * Id of the dialog currently open, 0 when none. It is saved with the instance and, when
     * nonzero after recreation, passed back to showDialog so the dialog is rebuilt; Submit, Cancel
     * and any view model error reset it to 0, so a closed or failed flow is not reopened on
     * rotation.
     */
    private int OPENED_DIALOG_ID;
    /**
     * Activation dialog built by showActivateDialog; dismissed on state save and destroy, and
     * shown again by onResume while OPENED_DIALOG_ID is positive and the dialog is hidden.
     */
    private AlertDialog alertDialog;
    /**
     * True once a subscription has been opened and the drawer lists its categories; false while
     * the drawer lists subscriptions. It chooses the drawer view in buildSubscriptionView, guards
     * several branches of displayDrawer, and is sent as true in the relaunch intent built by
     * loadFragment.
     */
    private boolean isCategoryListScreen;
    /**
     * False until this activity instance has committed its first ordinary fragment; loadFragment
     * commits directly while it is false and then sets it, and once true later screen changes
     * restart the activity instead. It is set true when restoring from saved state, so a restored
     * instance restarts on its next ordinary screen change.
     */
    public boolean reLaunchActivity;
    /**
     * Read once from CommonUtils.isTablet; it decides the orientation lock, lecture list versus
     * chapter list, the medical library variant, some back-key handling and the device value
     * passed for What's New.
     */
    private boolean isTablet;
    /**
     * Subscription tapped in the subscription list; its elite flag and group id shape the
     * activation dialog, so it is saved with that dialog and restored with it.
     */
    private Subscription selectedSubscription;
    /**
     * Id of the subscription to activate; it must be set before showDialog(ACTIVATE_DIALOG)
     * because onCreateDialog and the Submit button both read it.
     */
    private int subscriptionId;
    /**
     * Drawer row, topic id and topic name of the last subject review selection, stored by
     * loadSubjectReviewWithQuestion and used when the question service answers a non-initial
     * request; all three are kept in saved state for that reason.
     */
    private int adapterSelectedPosition;
    private int questionId;
    private String topicName;
    /**
     * True when What's New opens on its own for a new release; it is passed to WhatsNewFragment,
     * carried through relaunches, and cleared when loadFragment commits a screen directly.
     */
    private boolean isWhatsNewAutoLaunch;
    /**
     * Text of the selected drawer item; carried in the relaunch intent so the new instance replays
     * the same selection through displayDrawer.
     */
    public String drawerItem;
    /**
     * View id of the selected drawer item; carried in the relaunch intent and set on the
     * placeholder view there, so loadAssessments receives it as the form id.
     */
    private int formId;
    /**
     * Read from relaunch extras, where loadFragment always writes true, so the first commit after
     * a restart has no slide animation.
     */
    private boolean avoidFragmentAnimation;
    /**
     * Top-level product read in onCreate from the stored subscription; it drives the launch-screen
     * choice, asset downloads, What's New requests and document access rules.
     */
    private QbankEnums.TopLevelProduct topLevelProduct;
    /**
     * Source of network calls and LiveData events; as a ViewModel it outlives configuration
     * changes, so hasColorMode, title and itemSelectedPosition survive rotation.
     */
    private SubscriptionViewModel subscriptionViewModel;
    /**
     * Reference to this activity, used as the Context and owner for dialogs, preferences and
     * fragment managers throughout the class.
     */
    private SubscriptionActivity subscriptionActivity;
    private Toolbar mToolbar;
    /**
     * COLOR_CODE_VALUES preferences whose colorMode entry (white by default) picks the interface
     * theme in setActivityTheme and in the medical library branch of displayDrawer.
     */
    private SharedPreferences colorPref;
    /**
     * Progress dialog driven by view model events; it is null whenever nothing is showing, so
     * repeated show events create at most one dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Reassigned to a different preference file in onCreate, buildSubscriptionView and
     * loadCategoryForSubscription, so it refers to whichever file was set last; read it only right
     * after assigning it.
     */
    private SharedPreferences pref = null;
    /**
     * Launch tag of the last flashcard screen ("Flashcards" or "Ready Decks"); showBrowseStudyView
     * reuses the existing fragment only when the new tag matches, and the value survives
     * recreation.
     */
    private String flashcardTag;
    /**
     * Current subject review or Step2CS fragment, both held through their shared base type; kept
     * so key events, timers and topic changes reach it, found again by tag after recreation, and
     * cleared by resetUsmleReviewFragment.
     */
    private UsmleAdditionalSubjectsFragmentKotlin usmleAdditionalSubjectsFragment;
    /**
     * Tag under which that fragment is committed and by which currentFragment identifies it as the
     * current screen.
     */
    private final String USMLE_ADDITIONAL_SUBJECTS_FRAGMENT_TAG = "usmleAdditionalSubjectsFragmentTag";
    /**
     * Set when the profile page is opened from an email verification popup; saved with the
     * instance, and while true onResume logs out instead of resuming.
     */
    private boolean killActivity = false;

    /**
     * Activity Initialization
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is coloured before the session check; if the application object is gone
        // the method returns right after redirecting to login, leaving every later field unset,
        // and onResume then takes the logout path because qbankApplication stays null.
        super.onCreate(savedInstanceState);
        subscriptionActivity = this;
        subscriptionActivity.getWindow().setStatusBarColor(subscriptionActivity.getResources().getColor(R.color.sat_layouts, null));
        qbankApplication = CommonUtils.getApplicationContext(this);
        if (qbankApplication == null) { // Session lost
            CommonUtils.returnToLoginActivity(this);
            return;
        }
        setContentView(R.layout.subscription);
        /*Provide the activity context to the lecture download manager*/
        if (DownloadObserverManager.isLectureDownloadsAllowed)
            LectureDownloadManager.INSTANCE.provideActivityContext(this);

        // Keyed by the class's canonical name, so the same view model instance comes back after a
        // configuration change and its fields carry over.
        subscriptionViewModel = ViewModelProviders.of(this).get(SubscriptionViewModel.class.getCanonicalName(), SubscriptionViewModel.class);
        subscriptionViewModel.initializeApiService(qbankApplication.getApiService());
        colorPref = subscriptionActivity.getSharedPreferences("COLOR_CODE_VALUES", MODE_PRIVATE);
        // hasColorMode is set by setActivityTheme and cleared at the start of each displayDrawer
        // call, so only a theme still marked active in the surviving view model is reapplied here.
        if (subscriptionViewModel.hasColorMode) {
            setActivityTheme();
        }
        // Registered once per instance with this activity as lifecycle owner, so the callbacks
        // stop when the activity is destroyed or restarted.
        initializeObservers();
        /* Identify device type */
        isTablet = CommonUtils.isTablet(this);
        topLevelProduct = CommonUtils.getTopLevelProduct(subscriptionActivity);
        pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        /* if device is smartphone then restrict to portrait mode */
        if (!isTablet) {
            // Phones keep landscape if it was already requested, otherwise they are locked to
            // portrait; tablets may rotate freely.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            // set orientation to default
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        applyFontForToolbarTitle(this, mToolbar);
        drawerFragment = (FragmentDrawer) getSupportFragmentManager().
                findFragmentById(R.id.fragment_navigation_drawer);
        drawerLayout = findViewById(R.id.drawer_layout);
        // Launch extras are consulted only when there is no saved state; a restored instance
        // ignores them.
        Bundle bundle = getIntent().getExtras();
        // Restoring after recreation: the fragment manager brings the fragments back, so only
        // these fields are read and no screen is loaded. Setting reLaunchActivity makes the next
        // ordinary screen change restart the activity.
        if (savedInstanceState != null) {
            reLaunchActivity = true;
            isCategoryListScreen = savedInstanceState.getBoolean("IS_CATEGORYLIST_SCREEN");
            isSim = savedInstanceState.getBoolean("IS_SIM");
            // Keys here must match those written in onSaveInstanceState; flashcardTag is written
            // only when set, hence the containsKey check below.
            killActivity = savedInstanceState.getBoolean("KILL_ACTIVITY", false);
            adapterSelectedPosition = savedInstanceState.getInt("ADAPTER_SELECTED_POSITION");
            questionId = savedInstanceState.getInt("QUESTION_ID");
            topicName = savedInstanceState.getString("TOPIC_NAME");
            if (savedInstanceState.containsKey("FLASHCARD_TAG"))
                flashcardTag = savedInstanceState.getString("FLASHCARD_TAG", null);
            isEnded = savedInstanceState.getBoolean("IS_ENDED");
            OPENED_DIALOG_ID = savedInstanceState.getInt("DIALOG_ID");
            // A nonzero id reopens the dialog. For the activation dialog the subscription id and
            // subscription are restored first, because onCreateDialog requests the expiration date
            // for subscriptionId and the dialog reads selectedSubscription.
            if (OPENED_DIALOG_ID != 0) {
                if (OPENED_DIALOG_ID == ACTIVATE_DIALOG) {
                    subscriptionId = savedInstanceState.getInt("SUBSCRIPTION_ID");
                    selectedSubscription = savedInstanceState.getParcelable("SELECTED_SUBSCRIPTION");
                }
                showDialog(OPENED_DIALOG_ID);
            }
            // since fragment objects are not preserved check if current fragment is subject review fragment objects are re-initialised.
            if (!CommonUtils.isNullOrEmpty(currentFragment) && USMLE_ADDITIONAL_SUBJECTS_FRAGMENT_TAG.equalsIgnoreCase(currentFragment)) {
                usmleAdditionalSubjectsFragment = (UsmleAdditionalSubjectsFragmentKotlin) subscriptionActivity.getSupportFragmentManager().findFragmentByTag(currentFragment);
            }
        } else if (bundle != null) { // Verify if activity launched intentionally from history list or assessment
            // Screen flags below are read only when the intent marks the category list screen;
            // otherwise the drawer row selection resets to the first row.
            if (bundle.containsKey("isCategoryListScreen")) {
                isCategoryListScreen = bundle.getBoolean("isCategoryListScreen", false);
            }
            if (isCategoryListScreen) {
                // The flags are tested in order and the first true one wins, so an intent that
                // sets both LOAD_PREVIOUS_TEST_FRAGMENT and SEARCH_MODE opens Previous Tests.
                if (bundle.getBoolean("LOAD_PREVIOUS_TEST_FRAGMENT")) {
                    drawerItem = "Previous Tests";
                    if (bundle.containsKey("isEnded")) {
                        isEnded = bundle.getBoolean("isEnded");
                    }
                    if (bundle.containsKey("isSim")) {
                        isSim = bundle.getBoolean("isSim");
                    }
                    // getCurrentFocus may return null here; previousTestOnClick does not read its
                    // argument.
                    previousTestOnClick(getCurrentFocus());
                    qbankApplication.setSelectedNavDrawerItem(drawerItem);
                } else if (bundle.getBoolean("LOAD_REVIEW_TEST_FRAGMENT")) {
                    drawerItem = "Previous Tests";
                    isSim = bundle.getBoolean("isSim");
                    // The whole launch bundle becomes the arguments of the result fragment.
                    loadTestResultAndAnalysisFragment(bundle);
                    qbankApplication.setSelectedNavDrawerItem(drawerItem);
                } else if (bundle.getBoolean("SEARCH_MODE")) {
                    drawerItem = "Search";
                    isSim = bundle.getBoolean("IS_SIM");
                    // currentFragment is set before loadFragment because the commit uses it as the
                    // fragment tag.
                    SubscriptionActivity.this.currentFragment = "Search";
                    loadFragment(new SearchFragmentKotlin());
                    qbankApplication.setSelectedNavDrawerItem(drawerItem);
                } else if (bundle.getBoolean("LOAD_ASSESSMENT_FRAGMENT")) {
                    if (bundle.containsKey("isEnded")) {
                        isEnded = bundle.getBoolean("isEnded");
                    }
                    // No drawerItem is set on this path, so the selected drawer item is left as it
                    // was.
                    loadAssessments(bundle.getString("ASSESSMENT_NAME"), bundle.getInt("FORM_ID"));
                } else if (bundle.getBoolean("IS_FROM_DASHBOARD")) {
                    drawerItem = getResources().getString(R.string.header_item_dashboard);
                    isSim = bundle.getBoolean("IS_SIM");
                    showDashboard();
                    qbankApplication.setSelectedNavDrawerItem(drawerItem);
                } else if (bundle.getBoolean("IS_FROM_STUDY_PLANNER")) {
                    drawerItem = getResources().getString(R.string.study_planner);
                    isSim = bundle.getBoolean("IS_SIM");
                    navigateToStudyPlanChooseYourPlanTypeFragment();
                    qbankApplication.setSelectedNavDrawerItem(drawerItem);
                } else if (bundle.getBoolean("IS_FROM_THEMIS_DASHBOARD_SCREEN") || bundle.getBoolean("isTestLaunchedFromLectures", false)) {
                    /* Activity launched from Themis Test Dashboard screen/Lecture List. Load Full Course screen directly*/
                    drawerItem = CommonUtils.isCMA11ThHourProduct(qbankApplication.getSubscription().getqBankId()) || CommonUtils.isCFA11ThHourProduct(qbankApplication.getSubscription().getqBankId()) ? "11th Hour Review" : getString(R.string.full_course);
                    showLecturesListOnClick();
                    qbankApplication.setSelectedNavDrawerItem(drawerItem);
                } else if (bundle.getString("drawerItem") != null) {
                    drawerItem = bundle.getString("drawerItem");
                    formId = bundle.getInt("formId");
                    avoidFragmentAnimation = bundle.getBoolean("avoidFragmentAnimation");
                    List navItems = (List) bundle.getSerializable("navItems");
                    drawerFragment.setNavDrawerItemList(navItems);
                    drawerFragment.isETextBookMenuPopulated = bundle.getBoolean("isETextBookMenuPopulated");
                    isWhatsNewAutoLaunch = bundle.getBoolean("isWhatsNewAutoLaunch");
                    View drawerViewHolder = new View(this);
                    drawerViewHolder.setId(formId);
                    drawerViewHolder.setTag(drawerItem);
                    // Position -1 keeps displayDrawer from ever treating the placeholder as a
                    // subscription row.
                    displayDrawer(drawerItem, drawerViewHolder, -1);
                }
            } else {
                // Opened as the subscription list, so the highlighted row starts at the first one.
                subscriptionViewModel.itemSelectedPosition = 0;
            }
        }
        // Runs on every path after any screen request above, so the drawer is set up even when a
        // fragment was already loaded.
        buildSubscriptionView(isCategoryListScreen);
        // The inherited updateTimeHandler is recreated per instance; it forwards each message to
        // the fragment in the body container when that is the additional-subjects type and drops
        // it otherwise.
        updateTimeHandler = new Handler() {
            public void handleMessage(final Message msg) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_body);
                if (fragment instanceof UsmleAdditionalSubjectsFragmentKotlin) {
                    ((UsmleAdditionalSubjectsFragmentKotlin) fragment).updateTime(msg);
                }
            }
        };
    }

    // observers for the SubscriptionActivity.
    private void initializeObservers() {
        // A show event is ignored while a dialog is already up, and the first dismiss event closes
        // it and clears the field, so nested requests end after the first dismiss.
        subscriptionViewModel.showProgressDialogEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (progressDialog == null) {
                    progressDialog = CommonUtils.showProgressDialog(subscriptionActivity, "Please wait");
                }
            }
        });
        subscriptionViewModel.dismissProgressDialogEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        });
        // Each fetched subscription goes through updateSubscription, which also handles download
        // cancellation and feature parsing.
        subscriptionViewModel.updateSubscriptionSingleEvent.observe(this, new Observer<Subscription>() {
            @Override
            public void onChanged(Subscription subscription) {
                updateSubscription(subscription);
            }
        });
        // Start of the loading chain after sign-in: success asks for news and promotions for the
        // top-level product, that result asks for What's New, and that result decides how the
        // subscription's screens are loaded.
        subscriptionViewModel.getAuthenticateUserSuccessfulEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void avoid) {
                subscriptionViewModel.getNewsAndPromotions(topLevelProduct.getTopLevelProductId());
            }
        });
        subscriptionViewModel.newsAndPromotionSingleLiveEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Stored on the application object before What's New is requested, so screens
                // opened later can read it.
                qbankApplication.setNewsAndPromotion(subscriptionViewModel.newsAndPromotion);
                getWhatsNewUpdates();
            }
        });
        // The list is taken from the view model's field and stored centrally before the
        // subscription screens are loaded.
        subscriptionViewModel.whatsNewSingleLiveEvent.observe(this, whatsNewItemsList -> {
            // update the centralized bean object with whatsNewItemList
            qbankApplication.setWhatsNewItemList(subscriptionViewModel.whatsNewItemsList);
            // Message center is checked before medical library; on either of those paths this
            // observer requests more data instead of calling loadCategoryForSubscription itself.
            if (CourseFeatureUtils.isMessageCenter(qbankApplication.getSubscription())) {
                subscriptionViewModel.getCenterInfo(qbankApplication.getUserInfo().getUserId(), qbankApplication.getSubscription());
            } else if (CourseFeatureUtils.isMedicalLibrary(qbankApplication.getSubscription())) {
                subscriptionViewModel.getArticlesLibraryInfo(qbankApplication.getSubscription());
            } else
                loadCategoryForSubscription(qbankApplication.getSubscription());
        });
        // Second event that loads the subscription's category view, with the subscription already
        // stored on the application object.
        subscriptionViewModel.generateIdFromMangoDBEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                loadCategoryForSubscription(qbankApplication.getSubscription());
            }
        });
        // After activation the subscription is stored, the version info on the user is refreshed,
        // and the full subscription is fetched again by its id.
        subscriptionViewModel.activateSubscriptionSuccessfulEvent.observe(this, new Observer<Subscription>() {
            @Override
            public void onChanged(Subscription subscription) {
                setSubscription(subscription);
                qbankApplication.getUserInfo().setVersionInfo(CommonUtils.getVersionInfo());
                subscriptionViewModel.getSubscription(qbankApplication.getUserInfo(), subscription.getSubscriptionId());
            }
        });
        // Answer to the request made in onCreateDialog; only now is the activation dialog built,
        // with the date from the view model.
        subscriptionViewModel.getEpirationDateLiveEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                showActivateDialog(subscriptionViewModel.expirationDate);
            }
        });
        // Popup confirming the verification email was resent; its only handled action opens the
        // profile page, and any tap dismisses it.
        subscriptionViewModel.resendEventLiveEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (!CommonUtils.isCustomPopupAlreadyShowing(getSupportFragmentManager())) {
                    final CustomPopupWindowFragment customPopupWindowFragment = new CustomPopupWindowFragment();
                    customPopupWindowFragment.setDialogKey(CustomPopupWindowFragment.EMAIL_VERIFICATION_SENT);
                    customPopupWindowFragment.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Handle the event for two action items
                            String tag = view.getTag().toString();
                            // The popup's context is this activity while attached; when it is null
                            // the action is skipped but the popup is still dismissed.
                            SubscriptionActivity activity = (SubscriptionActivity) customPopupWindowFragment.getContext();
                            switch (tag) {
                                case "PROFILE_SECTION":
                                    if (activity != null) {
                                        activity.openProfileSection(activity);
                                        activity.logEvent(
                                                "SubscriptionActivity",
                                                "email_verification",
                                                "open_profile_section",
                                                null);
                                    }
                                    break;
                            }
                            customPopupWindowFragment.dismiss();
                        }
                    });
                    customPopupWindowFragment.show(subscriptionActivity);
                }
            }
        });

        // Non-technical errors show their own title (when present) and message with a single OK
        // button; technical errors show the generic technical dialog.
        subscriptionViewModel.exceptionEvent.observe(this, new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException customException) {
                if (customException != null) {
                    // Cleared so a rotation after an error does not rebuild the dialog that
                    // failed.
                    OPENED_DIALOG_ID = 0;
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
                    customDialogFragment.show(subscriptionActivity);
                }
            }
        });

        // Stores the case tree and requests the first case: starting at the first root topic it
        // follows each first child until a topic has no children. Example: roots [A], A's children
        // [B, C], B's children [D] gives D's id.
        subscriptionViewModel.step2CSCasesSuccessfullEvent.observe(this, new Observer<List>() {
            @Override
            public void onChanged(List list) {
                qbankApplication.setTopicBeanList(list);
                // An empty list is stored but no case is requested.
                if (list.size() > 0) {
                    TopicBeanKotlin topicBean = qbankApplication.getTopicBeanList().get(0);
                    while (!CommonUtils.isNullOrEmpty(topicBean.getChildList())) {
                        topicBean = topicBean.getChildList().get(0);
                    }
                    // The true flag makes the answer rebuild the topic drawer instead of only
                    // moving its highlight.
                    subscriptionViewModel.getStep2CSCaseRx(topicBean.getId(), true);
                }
            }
        });

        subscriptionViewModel.step2CSCaseSuccessfullEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isInitializeRecyclerForTopicList) {
                // True rebuilds the drawer's topic list; false only re-highlights the stored row,
                // as for a case picked from the drawer.
                if (isInitializeRecyclerForTopicList)
                    initializeRecyclerForTopicList();
                else
                    drawerFragment.updateAdapterView(adapterSelectedPosition);
                // The case shown is the one the view model just loaded, in the non-interactive
                // fragment.
                fragmentForStep2CS(subscriptionViewModel.topicBean.getId(), subscriptionViewModel.topicBean, false);
            }
        });

        subscriptionViewModel.getSubjectReviewCourseInfoSuccessfullEvent.observe(this, new Observer<List>() {
            @Override
            public void onChanged(List list) {
                qbankApplication.setTopicBeanList(list);
                // An empty course list is stored but no question is requested.
                if (list.isEmpty()) {
                    return;
                }
                // The first leaf is found as for the case tree: follow the first child until none
                // remains.
                TopicBeanKotlin topicBean = qbankApplication.getTopicBeanList().get(0);
                while (!CommonUtils.isNullOrEmpty(topicBean.getChildList())) {
                    topicBean = topicBean.getChildList().get(0);
                }
                // The true flag marks this as the initial question, so the answer rebuilds the
                // drawer.
                subscriptionViewModel.getSubjectReviewQuestionRx(topicBean.getId(), true);
            }
        });

        subscriptionViewModel.getSubjectReviewQuestionSuccessfullEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isInitializeRecyclerForTopicList) {
                if (isInitializeRecyclerForTopicList) {
                    // On an initial answer the first leaf topic is found again and shown with the
                    // question data just fetched.
                    initializeRecyclerForTopicList();
                    if (qbankApplication.getTopicBeanList() != null) {
                        TopicBeanKotlin topicBean = qbankApplication.getTopicBeanList().get(0);
                        while (!CommonUtils.isNullOrEmpty(topicBean.getChildList())) {
                            topicBean = topicBean.getChildList().get(0);
                        }
                        fragmentForSubjectReview(topicBean.getId(), topicBean.getName(), subscriptionViewModel.subjectReviewQuestionsAndExp);
                    }
                } else {
                    // On a non-initial answer the drawer highlight returns to the stored row and
                    // the stored topic id and name are shown.
                    drawerFragment.updateAdapterView(adapterSelectedPosition);
                    fragmentForSubjectReview(questionId, topicName, subscriptionViewModel.subjectReviewQuestionsAndExp);
                }
            }
        });
    }

    private void updateSubscription(Subscription subscription) {
        // Downloads of the outgoing subscription are cancelled before it is replaced, because they
        // are keyed by its id.
        if (DownloadObserverManager.isLectureDownloadsAllowed && qbankApplication.getSubscription() != null) {
            // cancel all on going services in case of subscription change (upgrade/switch)
            LectureDownloadManager.INSTANCE.cancelAllDownloads(qbankApplication.getSubscription().getSubscriptionId());
        }
        qbankApplication.setSubscription(subscription);
        if (DownloadObserverManager.isLectureDownloadsAllowed) {
            // notify subscription change
            LectureDownloadManager.INSTANCE.notifySubscriptionChange();
        }
        // clear the leftover test preference if test is generated for some lecture/cramcourse
        if (subscriptionActivity.getSharedPreferences(SHARED_PREFERENCE_NAME, MODE_PRIVATE).getInt("LAST_VISITED_LECTURE_ID", 0) != 0) {
            subscriptionActivity.getSharedPreferences(SHARED_PREFERENCE_NAME, MODE_PRIVATE).edit().clear().apply();
        }
        // Features are parsed from the newly stored subscription into that same subscription
        // object; an empty payload leaves it unparsed.
        String courseFeaturesPayload = qbankApplication.getSubscription().getCourseFeatures();
        if (!CommonUtils.isNullOrEmpty(courseFeaturesPayload)) {
            /* Parse the courseFeatures response payload */
            CourseFeatureUtils.setCourseFeatures(courseFeaturesPayload, qbankApplication.getSubscription());
        }
    }


    /**
     * On logout, user is shown dialog to confirm for proceeding
     *
     * @param view
     */
    public void doLogout(View view) {
        // The confirmation dialog is shown only when no custom dialog is already up; the logout
        // itself runs from that dialog.
        if (!CommonUtils.isCustomDialogAlreadyShowing(subscriptionActivity.getSupportFragmentManager())) {
            CustomDialogFragment customDialogFragment = new CustomDialogFragment();
            customDialogFragment.setDialogKey(CustomDialogFragment.LOGOUT);
            customDialogFragment.show(subscriptionActivity);
        }
        // Cleared even when the dialog was already showing.
        QbankConstants.showFingerprintAuthenticationPopUp = false;
    }

    /**
     * This method saves the activity state
     *
     * @param bundle
     */
    protected void onSaveInstanceState(Bundle bundle) {
        // save variables from current activity
        bundle.putInt("DIALOG_ID", OPENED_DIALOG_ID);
        // Written keys must match those read in onCreate's saved-state branch; flashcardTag is
        // written only when set.
        bundle.putBoolean("IS_SIM", isSim);
        bundle.putBoolean("IS_ENDED", isEnded);
        bundle.putBoolean("KILL_ACTIVITY", killActivity);
        bundle.putBoolean("IS_CATEGORYLIST_SCREEN", isCategoryListScreen);
        bundle.putInt("ADAPTER_SELECTED_POSITION", adapterSelectedPosition);
        bundle.putInt("QUESTION_ID", questionId);
        bundle.putString("TOPIC_NAME", topicName);
        if (flashcardTag != null) bundle.putString("FLASHCARD_TAG", flashcardTag);
        // The subscription data is saved only for the activation dialog, which needs it to be
        // rebuilt.
        if (OPENED_DIALOG_ID == ACTIVATE_DIALOG) {
            bundle.putInt("SUBSCRIPTION_ID", subscriptionId);
            bundle.putParcelable("SELECTED_SUBSCRIPTION", selectedSubscription);

        }
        if (alertDialog != null) {
            alertDialog.dismiss(); //hence onCreateDialog will be called again and will show the dialog
        }
        // call superclass to save any view hierarchy
        super.onSaveInstanceState(bundle);
    }

    /**
     * @param dialogId
     * @return it returns dialog object
     */
    @Override
    protected Dialog onCreateDialog(int dialogId) {
        // The id is recorded so it is saved with the instance. For the activation id nothing is
        // shown yet; showActivateDialog runs when the expiration date event arrives. For id 2 an
        // open drawer is closed, otherwise logout is confirmed.
        OPENED_DIALOG_ID = dialogId;
        if (dialogId == ACTIVATE_DIALOG) {
            //get the expiration date from service then in callback we will show the dialog
            subscriptionViewModel.getExpirationDateRx(subscriptionId);
        } else if (dialogId == 2) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                doLogout(findViewById(R.id.logout));
            }
        }
        return super.onCreateDialog(dialogId);
    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While Settings is the current screen, each key down refreshes its fingerprint switch: on
        // only when fingerprint setup is stored and its stored user name equals the signed-in
        // user's. Example: setup stored but for another user name, the switch turns off.
        if (!CommonUtils.isNullOrEmpty(currentFragment) && currentFragment.toLowerCase().equals("settings")) {
            SettingFragmentKotlin settingFragment = (SettingFragmentKotlin) subscriptionActivity.getSupportFragmentManager().findFragmentByTag("Settings");
            SharedPreferences fingerprintPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            settingFragment.changeSwitchState(fingerprintPref.getBoolean("fingerprintSetUp1", false) && fingerprintPref.getString("fingerPrintUserName1", "").equals(qbankApplication.getUserInfo().getUsername()));
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog does not outlive its window.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
        try {
            String qBankTag;
            // Subscription rows carry a subscriptionName child whose tag is used, leaving drawer
            // state untouched. Category rows use their own tag, which also becomes drawerItem and
            // formId and moves the drawer highlight. Any exception is printed and the tap is
            // dropped.
            if (!CommonUtils.isNull(view.findViewById(R.id.subscriptionName))) {
                qBankTag = view.findViewById(R.id.subscriptionName).getTag().toString();
            } else {
                qBankTag = view.getTag().toString();
                drawerItem = qBankTag;
                formId = view.getId();
                drawerFragment.updateAdapterView(position);
            }
            // Stored in the view model so the highlighted row survives rotation.
            subscriptionViewModel.itemSelectedPosition = position;
            displayDrawer(qBankTag, view, position);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onLaunchTutorial() {
        // The tutorial gets the view model and application object so it can drive the same data
        // this screen uses.
        TutorialHelper.INSTANCE.startTutorial(this, subscriptionViewModel, qbankApplication);
    }

    /**
     * New screens has to be added here
     *
     * @param qBankTag tag of views
     */
    private void displayDrawer(String qBankTag, View v, int position) {
        // Cleared on every selection, so a recreated instance does not reapply the color theme
        // unless the medical library branch below sets it again.
        subscriptionViewModel.hasColorMode = false;
        // Records the selected item name for the Settings screen, only once a subscription is
        // open.
        if (qbankApplication != null && isCategoryListScreen)
            qbankApplication.setSelectedNavDrawerItem(v.getTag().toString()); // set current selected drawer item for Settings Fragment
        // Branches are tested in order and the first match wins; most use case-insensitive
        // substring tests, so a tag goes to the first keyword it contains. Example: a tag
        // containing both Dashboard and Reports opens the dashboard.
        if (qBankTag.toLowerCase().contains("Dashboard".toLowerCase())) {
            showDashboard();
        } else if (qBankTag.toLowerCase().contains("Create Test".toLowerCase())) {
            createNewTestOnClick(v);
        } else if (qBankTag.toLowerCase().contains("Previous Tests".toLowerCase()) || qBankTag.toLowerCase().contains("Practice Sessions".toLowerCase())) {
            previousTestOnClick(v);
        } else if (qBankTag.equalsIgnoreCase("Notes")) {
            generateNotesOnCLick();
        } else if (qBankTag.toLowerCase().contains("Score Report".toLowerCase())) {
            getScoreReportOnClick();
        } else if (qBankTag.toLowerCase().contains("Search".toLowerCase())) {
            searchOnClick();
        } else if (qBankTag.toLowerCase().contains("Reset".toLowerCase())) {
            resetOnClick();
        } else if (qBankTag.toLowerCase().contains("Help".toLowerCase())) {
            clickOnHelp(v);
        } else if (qBankTag.toLowerCase().contains("Logout".toLowerCase())) {
            doLogout(v);
        } else if (qBankTag.toLowerCase().contains("Flashcards".toLowerCase()) || qBankTag.toLowerCase().contains("My Decks".toLowerCase())) {
            showBrowseStudyView(true, "Flashcards");
        } else if (qBankTag.toLowerCase().contains("Ready Decks".toLowerCase()) || qBankTag.toLowerCase().contains("State Decks".toLowerCase())) {
            showBrowseStudyView(false, "Ready Decks");
        } else if (qBankTag.equalsIgnoreCase(getString(R.string.flashcard_quizzes))) {
            showFlashcardQuizzesView();
        } else if (qBankTag.toLowerCase().contains("Settings".toLowerCase())) {
            loadSettings();
        } else if (qBankTag.toLowerCase().contains("Cram Course".toLowerCase())) {
            showCramCoursesListOnClick();
        } else if (qBankTag.toLowerCase().contains(getString(R.string.full_course).toLowerCase()) || qBankTag.toLowerCase().matches(getString(R.string.course).toLowerCase()) || qBankTag.toLowerCase().contains("11th Hour Review".toLowerCase())) {
            showLecturesListOnClick();
        } else if (qBankTag.toLowerCase().contains("eTextbook".toLowerCase())) {
            // For eTextbook rows the menu text, not the tag, is recorded as the selected item.
            if (qbankApplication != null && isCategoryListScreen && v.findViewById(R.id.menuTv) != null)
                qbankApplication.setSelectedNavDrawerItem(((TextView) v.findViewById(R.id.menuTv)).getText().toString());
            showEbookOnClick(v);
        } else if (qBankTag.equalsIgnoreCase(getResources().getString(R.string.simple_sheets)) || qBankTag.equalsIgnoreCase(getResources().getString(R.string.official_sample)) || qBankTag.equalsIgnoreCase("Glossary") || qBankTag.equalsIgnoreCase(getResources().getString(R.string.handout))) {
            showPdfDocumentsOnClick(qBankTag);
        } else if (qBankTag.toLowerCase().contains("Share My Progress".toLowerCase())) {
            showShareMyProgressOnClick();
        } else if (qBankTag.toLowerCase().contains("SmartPath".toLowerCase())) {
            showSmartPathOnClick();
        } else if (qBankTag.toLowerCase().contains("Downloads".toLowerCase())) {
            launchLectureDownloads();
        } else if (qBankTag.toLowerCase().contains("News & Updates".toLowerCase())) {
            clickOnNewsAndPromotions();
        } else if (qBankTag.equalsIgnoreCase("Lecture Notes") || qBankTag.equalsIgnoreCase("Syllabus Notes")) {
            generateNotesForLecturesOnClick();
        } else if (qBankTag.toLowerCase().contains("Assessment".toLowerCase()) && !qBankTag.toLowerCase().contains("CFA".toLowerCase()) && !qBankTag.toLowerCase().contains("MBE".toLowerCase()) && !qBankTag.toLowerCase().contains("UWorld Legal".toLowerCase()) || (isCategoryListScreen && (qBankTag.toLowerCase().contains("Mock Exam".toLowerCase()) || qBankTag.toLowerCase().contains("Mini Sim".toLowerCase()) || qBankTag.toLowerCase().contains("Full Simulation".toLowerCase()) || qBankTag.equalsIgnoreCase(getResources().getString(R.string.aamc_exam_with_superscript)) || CourseFeatureUtils.findAssessmentByName(qBankTag, qbankApplication.getSubscription()))))
            loadAssessments(qBankTag, v.getId());
        else if (qBankTag.toLowerCase().contains("Reports".toLowerCase())) {
            getReportsOnClick();
        } else if (qBankTag.toLowerCase().contains("Overall".toLowerCase()))
            loadOverallPerformanceFragment();
        else if (qBankTag.toLowerCase().contains("My Notebook".toLowerCase())) {
            loadMyNotebookFragment();
        } else if (qBankTag.equalsIgnoreCase("Outlines")) {
            onOutlineDashboardClick();
        } else if (qBankTag.toLowerCase().contains(getResources().getString(R.string.events).toLowerCase())) {
            loadWebinarsList();
        } else if (qBankTag.equalsIgnoreCase("TBS Videos")) {
            tbsVideosScreenOnClick();
        } else if (qBankTag.equalsIgnoreCase(getResources().getString(R.string.study_planner))) {
            navigateToStudyPlanChooseYourPlanTypeFragment();
        } else if (qBankTag.equalsIgnoreCase(getResources().getString(R.string.medical_library)) && isCategoryListScreen) {
            // The theme is applied only when the stored color mode is black, before the library
            // opens.
            if (colorPref.getInt("colorMode", QbankEnums.ColorMode.WHITE.getColorModeId()) == QbankEnums.ColorMode.BLACK.getColorModeId())
              setActivityTheme();
            medicalLibraryDashboardOnClick();
        } else if (qBankTag.equalsIgnoreCase(getString(R.string.whats_new)))
            showWhatsNewScreen();
        else if (position != -1) { // otherwise the item is a subscription in the list
            launchSubscription(position);
        }
        // Download observers are removed after every selection, whatever branch ran.
        if (DownloadObserverManager.isLectureDownloadsAllowed)
            DownloadObserverManager.removeAllObservers();
    }

    private void showWhatsNewScreen() {
        // When the fragment exists but is hidden, only the retained data is reset here; it is not
        // loaded again.
        SubscriptionActivity.this.currentFragment = "What's New";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
        if (fragment == null) {
            fragment = new WhatsNewFragment();
            Bundle args = new Bundle();
            args.putBoolean("isWhatsNewAutoLaunch", isWhatsNewAutoLaunch);
            fragment.setArguments(args);
            resetBundleInViewLessFragment();
            loadFragment(fragment);
        } else {
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
            }
        }
    }


    private Pair<Integer, Boolean> getTargetResourceTypeId(String requestedResource) {
        // Maps the document tag to a resource type id and whether that feature is a free trial; an
        // unmatched tag gives (0, false). Example: Glossary gives type 6 with the glossary
        // feature's trial flag. A missing product passes null to the trial check.
        Pair<Integer, Boolean> targetResourceType = new Pair<>(0, false);
        ProductNew productNew = CourseFeatureUtils.getProductNew(qbankApplication.getSubscription());
        if (requestedResource.equalsIgnoreCase(getString(R.string.official_sample))) {
            boolean isFreeTrial = CourseFeatureUtils.isFreeTrial(qbankApplication.getSubscription(), (productNew != null ? productNew.getOfficialSample() : null));
            targetResourceType = new Pair<>(4, isFreeTrial);
        } else if (requestedResource.equalsIgnoreCase(getString(R.string.simple_sheets))) {
            boolean isFreeTrial = CourseFeatureUtils.isFreeTrial(qbankApplication.getSubscription(), (productNew != null ? productNew.getFormulaSheet() : null));
            targetResourceType = new Pair<>(2, isFreeTrial);
        } else if (requestedResource.equalsIgnoreCase("Glossary")) {
            boolean isFreeTrial = CourseFeatureUtils.isFreeTrial(qbankApplication.getSubscription(), (productNew != null ? productNew.getGlossary() : null));
            targetResourceType = new Pair<>(6, isFreeTrial);
        } else if (requestedResource.equalsIgnoreCase(getString(R.string.handout))) {
            boolean isFreeTrial = CourseFeatureUtils.isFreeTrial(qbankApplication.getSubscription(), (productNew != null ? productNew.getHandout() : null));
            targetResourceType = new Pair<>(3, isFreeTrial);
        }
        return targetResourceType;
    }

    /**
     * This method checks if user is logged in or not
     */
    private boolean checkUserLoggedIn() {
        // Returns true when the session is lost, after showing the session-lost dialog; callers
        // stop on true. The application context is read fresh rather than through the field.
        QbankApplication qbankApplication = (QbankApplication) getApplicationContext();
        if (qbankApplication != null && (qbankApplication.getUserInfo() == null)) { // Session lost
            showDialog(SESSION_LOST_DIALOG);
            return true;
        }
        return false;
    }

    /**
     * This method launches the subscription based on position
     *
     * @param position
     */
    public void launchSubscription(int position) {
        // The row position indexes the subscription list directly.
        selectedSubscription = qbankApplication.getSubscriptionList().get(position);
        // Only an explicit false blocks access; a null auto-launch flag is treated as allowed. The
        // dialog shows the activation date from the subscription.
        if (selectedSubscription.getAutoLaunch() != null && !selectedSubscription.getAutoLaunch()) {
            if (!CommonUtils.isCustomDialogAlreadyShowing(getSupportFragmentManager())) {
                CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                customDialogFragment.setTitle("Subscription cannot be accessed.");
                customDialogFragment.setMessage("Your subscription can be accessed from " + selectedSubscription.getDateActivated() + ".");
                customDialogFragment.setDisplayNegativeButton(false);
                customDialogFragment.show(subscriptionActivity);
            }
        } else {
            // The default drawer item follows the simulation flag: Previous Tests for simulation
            // subscriptions, Create Test otherwise.
            isSim = selectedSubscription.isSim();
            if (!isSim) qbankApplication.setSelectedNavDrawerItem("Create Test");
            else qbankApplication.setSelectedNavDrawerItem("Previous Tests");
            // Inactive subscriptions go through the activation dialog; active ones are fetched
            // directly, and the fetch result goes through updateSubscription.
            if (!selectedSubscription.isActive()) {
                subscriptionId = selectedSubscription.getSubscriptionId();
                showDialog(ACTIVATE_DIALOG);
            } else {
                subscriptionViewModel.getSubscription(qbankApplication.getUserInfo(), selectedSubscription.getSubscriptionId());
            }
        }
    }


    public void clickOnNewsAndPromotions() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        // Precedence reads (questions loaded and not submitted) OR interactive notes open; in
        // either case, while the additional-subjects fragment is current, leaving asks for
        // confirmation first.
        if (USMLE_ADDITIONAL_SUBJECTS_FRAGMENT_TAG.equalsIgnoreCase(SubscriptionActivity.this.currentFragment) && usmleAdditionalSubjectsFragment != null && (usmleAdditionalSubjectsFragment.getSubRevQuesAndExp() != null && !usmleAdditionalSubjectsFragment.isSubmitted() || usmleAdditionalSubjectsFragment.isInteractiveNotesFragment())) {
            if (!CommonUtils.isCustomDialogAlreadyShowing(getSupportFragmentManager())) {
                final CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                customDialogFragment.setDialogKey(CustomDialogFragment.LEAVE_SUBJECT_REVIEW_OR_INTERACTIVE);
                customDialogFragment.setPositiveButtonClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        ((SubscriptionActivity) customDialogFragment.getContext()).loadNewsAndsPromotions();
                    }
                });
                customDialogFragment.show(subscriptionActivity);
            }
        } else loadNewsAndsPromotions();
    }

    private void loadAssessments(String aeamcExamWithSuperscript, int formId) {
        // The AAMC name opens its own fragment type under its own tag; any other name uses the
        // shared assessment tag.
        boolean isAAMCExamsFragment = getString(R.string.aamc_exam_with_superscript).equalsIgnoreCase(aeamcExamWithSuperscript);
        SubscriptionActivity.this.currentFragment = isAAMCExamsFragment ? "AAMCExamsFragment" : "Assessment";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
        Bundle bundle = new Bundle();
        bundle.putInt("FORM_ID", formId);
        bundle.putString("ASSESSMENT_NAME", aeamcExamWithSuperscript);
        // A different assessment name replaces the fragment. The names are compared as plain
        // text.
        if (fragment == null || (fragment instanceof AssessmentFragmentKotlin && !((AssessmentFragmentKotlin) fragment).getAssessmentName().equals(aeamcExamWithSuperscript))) {
            fragment = isAAMCExamsFragment ?  new AAMCExamsFragment() : new AssessmentFragmentKotlin();
            resetBundleInViewLessFragment();
            fragment.setArguments(bundle);
            loadFragment(fragment);
        } else {
            // A hidden existing fragment gets the new arguments before it is loaded again.
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                fragment.setArguments(bundle);
                loadFragment(fragment);
            }
        }
    }

    /**
     * This method loads Learning Tools News Updates if logged in.
     */
    public void loadNewsAndsPromotions() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        try {
            // News requires the network and a live session; either failure shows a dialog and
            // stops before any screen state changes.
            if (!CommonUtils.isNetworkAvailable(subscriptionActivity)) {
                CommonUtils.ShowDialog(null, QbankConstants.NO_NETWORK_ERROR_CODE, "Unable to reach webserver", "Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", subscriptionActivity);
                return;
            }
            if (checkUserLoggedIn()) {
                return;
            }
            // Leaving a review clears its selected topic and drawer highlight.
            if (usmleAdditionalSubjectsFragment != null)
                resetUsmleReviewFragment();
            SubscriptionActivity.this.currentFragment = "News & Updates";
            Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
            if (fragment == null) {
                fragment = new NewsUpdatesFragmentKotlin();
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            } else {
                if (!fragment.isVisible()) {
                    resetBundleInViewLessFragment();
                    loadFragment(fragment);
                }
            }
        } catch (Exception exception) {
            CommonUtils.exceptionConditions(exception, subscriptionActivity);
        }
    }

    public void showDashboard() {
        SubscriptionActivity.this.currentFragment = "Dashboard";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
        // Created on first use; a hidden existing dashboard only gets the retained data reset and
        // is not loaded again.
        if (fragment == null) {
            fragment = new EnhancedDashboardFragment();
            resetBundleInViewLessFragment();
            loadFragment(fragment);
        } else {
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
            }
        }
    }

    /**
     * This method loads Create Test screen on drawer
     *
     * @param v
     */
    public void createNewTestOnClick(View v) {
        // The view argument is not read; the same reuse-or-create rule as the other screens
        // applies.
        SubscriptionActivity.this.currentFragment = "Create Test";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
        if (fragment == null) {
            fragment = new CreateTestFragment();
            resetBundleInViewLessFragment();
            loadFragment(fragment);
        } else {
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            }
        }
    }

    /**
     * This method loads Previous test  screen on drawer
     *
     * @param v
     */
    public void previousTestOnClick(View v) {
        SubscriptionActivity.this.currentFragment = "Previous Tests";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().
                findFragmentByTag(SubscriptionActivity.this.currentFragment);
        // A fragment reached from the assessment screen is removed and recreated, so Previous
        // Tests opens in its plain form; otherwise the existing one is reused.
        if (fragment == null || ((PreviousTestFragmentKotlin) fragment).isFromAssessmentScreen()) { // either first time or from Assessment, create instance of fragment
            if (fragment != null)
                subscriptionActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            fragment = new PreviousTestFragmentKotlin();
            resetBundleInViewLessFragment();
            loadFragment(fragment);
        } else {
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            }
        }

    }


    /**
     * This method loads Subject Index screen on drawer
     */
    public void showLecturesListOnClick() {
        //If a lecture was last visited (or on tablets), show the lectures list instead of the subject index
        int lectureId = CommonUtils.getLastVisitedLectureIdPreference(this);
        // The chosen subscription's product: the field is read in onCreate, before the first screen's subscription is chosen.
        QbankEnums.TopLevelProduct topLevelProduct = CommonUtils.getTopLevelProduct(this);
        Fragment fragment;
        // Product checks run in order and the first match picks the fragment and its tag; only
        // when none match does the last visited lecture or a tablet choose the lecture list over
        // the chapter list.
        if (CommonUtils.isLSE(qbankApplication.getSubscription().getqBankId())) {
            fragment = new LSELectureDashBoardFragmentKotlin();
            currentFragment = "LSELectureDashBoardFragment";
        } else if (qbankApplication.getSubscription().getqBankId() == QbankEnums.QBANK_ID.MPRE.getQbankId()) {
            fragment = new ThemisSyllabusListFragment();
            currentFragment = "ThemisSyllabusListFragment";
        } else if (topLevelProduct == QbankEnums.TopLevelProduct.PHARMACY) {
            fragment = new PharmacySubjectListFragmentKotlin();
            currentFragment = "PharmacyLecturesListFragmentKotlin";
        } else if (topLevelProduct == QbankEnums.TopLevelProduct.NCLEX) {
            fragment = new NursingLectureListFragment();
            currentFragment = "NursingLectureListFragment";
        } else if (CommonUtils.isApQBank(qbankApplication.getSubscription().getqBankId())) {
            fragment = new StudyGuideUnitsListFragment();
            currentFragment = "StudyGuideUnitsFragment";
        } else if (CommonUtils.isDSATQBank(qbankApplication.getSubscription().getqBankId())) {
            fragment = new StudyGuidesListWithProgressFragment();
            currentFragment = "UBooksListWithProgressFragment";
        } else if (CommonUtils.isWileyProduct(qbankApplication.getSubscription().getqBankId()) || (topLevelProduct == QbankEnums.TopLevelProduct.MCAT)) {
            fragment = new WileySectionListFragment();
            currentFragment = "WileySectionListFragment";
        } else if (lectureId != 0 || isTablet) {
            fragment = new LecturesListFragmentKotlin();
            currentFragment = "LecturesListFragment";
        } else {
            fragment = new ChapterListFragmentKotlin();
            currentFragment = "ChapterListFragment";
        }
        Fragment viewLessFragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(currentFragment);
        // An existing fragment is reused only when it has no arguments or was opened as a regular
        // course. Example: after cram courses opened ChapterListFragment with the cram type,
        // choosing the full course finds the same tag with a different type and builds a new
        // fragment.
        if (viewLessFragment != null && (viewLessFragment.getArguments() == null || viewLessFragment.getArguments().getInt("LECTURE_OR_CRAM_COURSE") == QbankEnums.LectureType.REGULAR.getLectureypeId())) {
            if (!viewLessFragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(viewLessFragment);
            }
        } else {
            resetBundleInViewLessFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("LECTURE_OR_CRAM_COURSE", QbankEnums.LectureType.REGULAR.getLectureypeId());
            bundle.putInt("TOP_LEVEL_PRODUCT", topLevelProduct.getTopLevelProductId());
            fragment.setArguments(bundle);
            loadFragment(fragment);
        }
    }

    /**
     * This method loads CramCourse Index screen on drawer
     */
    public void showCramCoursesListOnClick() {
        // Cram courses share the lecture list and chapter list tags with the full course, so the
        // course type argument is what tells them apart.
        this.currentFragment = isTablet ? "LecturesListFragment" : "ChapterListFragment";
        Fragment fragment;
        if (isTablet) {
            fragment = new LecturesListFragmentKotlin();
        } else {
            fragment = new ChapterListFragmentKotlin();
        }

        Fragment cramCourseIndexFragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(currentFragment);
        // Reused only when it has no arguments or was opened for cram courses; otherwise a new
        // fragment replaces it.
        if (cramCourseIndexFragment != null && (cramCourseIndexFragment.getArguments() == null || cramCourseIndexFragment.getArguments().getInt("LECTURE_OR_CRAM_COURSE") == QbankEnums.LectureType.CRAM_COURSE.getLectureypeId())) {
            if (!cramCourseIndexFragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(cramCourseIndexFragment);
            }
        } else {
            resetBundleInViewLessFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("LECTURE_OR_CRAM_COURSE", QbankEnums.LectureType.CRAM_COURSE.getLectureypeId());
            bundle.putInt("TOP_LEVEL_PRODUCT", topLevelProduct.getTopLevelProductId());
            fragment.setArguments(bundle);
            loadFragment(fragment);
        }

    }


    private void showEbookOnClick(View v) {
        // Resources are fetched through the view model first, and the choice below runs in its
        // success callback.
        subscriptionViewModel.getQBankResources(qbankApplication, new ResultListener() {
            @Override
            public void onSuccess(Object result) {
                if (!drawerFragment.isETextBookMenuPopulated) {
                    // Before the eTextbook menu exists, only resources of type 1 are treated as
                    // books.
                    List<ResourceFileKotlin> books = qbankApplication.resourceFilesList.stream().filter(book -> book.getResourceTypeId() == 1).collect(Collectors.toList());
                    // Exactly one book opens directly: PDFs in the handouts viewer with type 1,
                    // anything else in the eTextbook fragment. Zero or several books instead build
                    // the volumes menu and open the drawer.
                    if (books.size() == 1) { // Open default ebook if only one exists
                        if (books.get(0).getFileName().endsWith(".pdf")) {
                            loadHandoutsFragment(books.get(0).fullFilePath(qbankApplication.resourceFileBasePath), 1);
                        } else {
                            launchEbook(books.get(0).fullFilePath(qbankApplication.resourceFileBasePath), books.get(0).getConstructLeftNav(), books.get(0).getLeftNavFromLectureList());
                        }
                    } else { // if more than one exists, populate the menu first
                        drawerFragment.populateETextBookVolumes(qbankApplication.resourceFilesList, true);
                        drawerLayout.openDrawer(GravityCompat.START);
                    }
                } else if (v.findViewById(R.id.menuTv) != null) { // Launch the ebook with the same title as the selected menu item, looking inside the nested menu if any.
                    // With the menu built, the tapped row's text selects the book by title,
                    // case-insensitively.
                    String selectedEbookName = ((TextView) v.findViewById(R.id.menuTv)).getText().toString();
                    String viewTag = v.getTag().toString();
                    boolean isFirstEbookMenu = true;
                    ResourceFileKotlin selectedEBookResource = null;
                    // A tag with a dash points into a nested list: the number after the last dash,
                    // minus one, indexes the top-level resources. Example: a tag ending in -2
                    // searches the resources of the second entry.
                    List<ResourceFileKotlin> ebooksList = (!viewTag.contains("-")) ? qbankApplication.resourceFilesList : qbankApplication.resourceFilesList.get(Integer.parseInt(viewTag.substring(viewTag.lastIndexOf("-") + 1)) - 1).getResourcesList();
                    for (ResourceFileKotlin ebook : ebooksList) {
                        if (ebook.getResourceTypeId() == 1) {
                            if (ebook.getFileTitle().equalsIgnoreCase(selectedEbookName)) {
                                selectedEBookResource = ebook;
                                break;
                            }
                            // Stays true only when the matched book is the first type 1 entry in
                            // the list searched.
                            isFirstEbookMenu = false;
                        }
                    }
                    ProductNew productNew = CourseFeatureUtils.getProductNew(qbankApplication.getSubscription());
                    CourseFeature courseFeature = Optional.ofNullable(productNew).map(ProductNew::geteTextBook).orElse(null);
                    // Free trials may open only the first book; other picks, or a title with no
                    // match, show the upgrade alert.
                    if (selectedEBookResource != null && (!(CourseFeatureUtils.isFreeTrial(qbankApplication.getSubscription(), courseFeature)) || isFirstEbookMenu)) {
                        if (selectedEBookResource.getFileName().endsWith(".pdf")) {
                            loadHandoutsFragment(selectedEBookResource.fullFilePath(qbankApplication.resourceFileBasePath), 1);
                        } else {
                            launchEbook(selectedEBookResource.fullFilePath(qbankApplication.resourceFileBasePath), selectedEBookResource.getConstructLeftNav(), selectedEBookResource.getLeftNavFromLectureList());
                        }
                    } else {
                        CommonViewUtils.showSubscriptionUpgradeAlert(subscriptionActivity, getString(R.string.ebook));
                    }
                }
            }
        });
    }


    private void showPdfDocumentsOnClick(String qBankTag) {
        subscriptionViewModel.getQBankResources(qbankApplication, new ResultListener() {
            @Override
            public void onSuccess(Object result) {
                if (!drawerFragment.isETextBookMenuPopulated) {
                    // The volumes menu is built without opening the drawer when more than one book
                    // exists, so it is ready for later eTextbook taps.
                    if (qbankApplication.resourceFilesList.stream().filter(book -> book.getResourceTypeId() == 1).count() > 1) { // populate the eTextbook volumes if more than one exists
                        drawerFragment.populateETextBookVolumes(qbankApplication.resourceFilesList, false);
                    }
                }
                Pair<Integer, Boolean> targetResourceType = getTargetResourceTypeId(qBankTag);
                // Any file of the type may open when the feature is not a free trial, or when the
                // tag is simple sheets for one particular top-level product. Example: a Glossary
                // trial yields false, the filter matches nothing, and the glossary upgrade alert
                // appears.
                boolean allowAnyFile = !(targetResourceType.second) || (topLevelProduct == QbankEnums.TopLevelProduct.CFA && qBankTag.equalsIgnoreCase(getString(R.string.simple_sheets))) ? true : false;
                // The first resource of the target type is used.
                Optional<ResourceFileKotlin> resourceFile = qbankApplication.resourceFilesList.stream().filter(resource -> resource.getResourceTypeId() == targetResourceType.first && allowAnyFile).findFirst();
                if (resourceFile.isPresent()) {
                    loadHandoutsFragment(resourceFile.get().fullFilePath(qbankApplication.resourceFileBasePath), targetResourceType.first);
                } else {
                    // The alert label follows the tag; any tag other than sheets, glossary or
                    // handout is labelled as the official sample.
                    CommonViewUtils.showSubscriptionUpgradeAlert(subscriptionActivity, qBankTag.equalsIgnoreCase(getString(R.string.simple_sheets)) ? getString(R.string.simple_sheets) : qBankTag.equalsIgnoreCase(getString(R.string.glossary)) ? getString(R.string.glossary) : qBankTag.equalsIgnoreCase(getString(R.string.handout)) ? getString(R.string.handout) : getString(R.string.official_sample));
                }
            }
        });
    }

    public void launchEbook(String fullFilePath, boolean constructLeftNav, boolean leftNavFromLectureList) {
        // For the CFA top-level product a new fragment is always built, so each book opens fresh;
        // others reuse an existing fragment.
        SubscriptionActivity.this.currentFragment = "ETextBookFragment";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
        if (fragment == null || topLevelProduct == QbankEnums.TopLevelProduct.CFA) {
            fragment = new ETextBookFragmentKotlin();
            // Arguments are set only for a non-empty path, so an empty path leaves the fragment
            // without them.
            if (!CommonUtils.isNullOrEmpty(fullFilePath)) {
                Bundle bundle = new Bundle();
                bundle.putString("FILE_PATH", fullFilePath);
                bundle.putBoolean("CONSTRUCT_LEFT_NAV", constructLeftNav);
                bundle.putBoolean("LEFT_NAV_FROM_LECTURE_LIST", leftNavFromLectureList);
                fragment.setArguments(bundle);
            }

            resetBundleInViewLessFragment();
            loadFragment(fragment);

        } else {
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            }
        }
    }

    /**
     * This method loads Share progress screen on drawer
     */
    public void showShareMyProgressOnClick() {
        // Created on first use, otherwise reused and loaded again only when hidden.
        SubscriptionActivity.this.currentFragment = "ShareMyProgressFragment";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
        if (fragment == null) {
            fragment = new ShareMyProgressFragmentKotlin();
            resetBundleInViewLessFragment();
            loadFragment(fragment);
        } else {
            // if it is already present on the stack and if it is the same fragment then just resume
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            }
        }
    }

    /**
     * This method loads SmartPath Screen on drawer
     */
    public void showSmartPathOnClick() {
        SubscriptionActivity.this.currentFragment = "SmartPathFragment";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
        if (fragment == null) {
            fragment = new SmartPathFragmentKotlin();
            resetBundleInViewLessFragment();
            loadFragment(fragment);
        } else {
            // if it is already present on the stack and if it is the same fragment then just resume
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            }
        }
  }

  public void launchLectureDownloads() {
    // Downloads screen, following the same reuse-or-create rule.
    SubscriptionActivity.this.currentFragment = "DownloadLectureFragment";
    Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
    if (fragment == null) {
      fragment = new DownloadLectureFragment();
      resetBundleInViewLessFragment();
      loadFragment(fragment);
    } else {
      // if it is already present on the stack and if it is the same fragment then just resume
      if (!fragment.isVisible()) {
        resetBundleInViewLessFragment();
        loadFragment(fragment);
      }
    }
  }

    public void generateNotesForLecturesOnClick() {
        // Notes for lectures, following the same reuse-or-create rule.
        SubscriptionActivity.this.currentFragment = "GenerateNotesForLecturesFragment";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
        if (fragment == null) {
            fragment = new GenerateNotesForLecturesFragmentKotlin();
            resetBundleInViewLessFragment();
            loadFragment(fragment);
        } else {
            // if it is already present on the stack and if it is the same fragment then just resume
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            }
        }
    }

    /**
     * This method loads Reports Screen on drawer
     */
    public void getReportsOnClick() {
        SubscriptionActivity.this.currentFragment = "Reports";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
        // A reports fragment reached from the assessment screen is replaced by a new one;
        // otherwise the existing one is reused.
        if (fragment == null || ((ReportsFragmentKotlin) fragment).isFromAssessmentFragmentScreen()) {
            fragment = new ReportsFragmentKotlin();
            resetBundleInViewLessFragment();
            loadFragment(fragment);
        } else {
            // if it is already present on the stack and if it is the same fragment then just resume
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            }
        }
    }


    private void loadOverallPerformanceFragment() {
        SubscriptionActivity.this.currentFragment = "Overall";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
        // Same rule as reports: a fragment reached from the assessment screen is replaced by a new
        // one.
        if (fragment == null || ((OverallPerformanceFragmentKotlin) fragment).isFromAssessmentFragmentScreen()) {
            fragment = new OverallPerformanceFragmentKotlin();
            resetBundleInViewLessFragment();
            loadFragment(fragment);
        } else {
            // if it is already present on the stack and if it is the same fragment then just resume
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            }
        }
    }

    /**
     * This method loads Generate Notes Screen on drawer
     */
    public void generateNotesOnCLick() {
        // Notes overview screen, following the same reuse-or-create rule.
        SubscriptionActivity.this.currentFragment = "NotesOverviewFragment";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
        if (fragment == null) {
            fragment = new NotesOverviewFragmentKotlin();
            resetBundleInViewLessFragment();
            loadFragment(fragment);
        } else {
            // if it is already present on the stack and if it is the same fragment then just resume
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            }
        }
    }

    /**
     * This method loads Search Screen on drawer
     */
    public void searchOnClick() {
        SubscriptionActivity.this.currentFragment = "Search";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
        if (fragment == null) {
            fragment = new SearchFragmentKotlin();

            resetBundleInViewLessFragment();
            // Search criteria and the generated exam and test are cleared before every search
            // load, so search always starts empty.
            qbankApplication.setSearchCriteria(null);
            qbankApplication.setGenerateExam(null);
            qbankApplication.setGeneratedTest(null);
            loadFragment(fragment);
        } else {
            // if it is already present on the stack and if it is the same fragment then just resume
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                qbankApplication.setSearchCriteria(null);
                qbankApplication.setGenerateExam(null);
                qbankApplication.setGeneratedTest(null);
                loadFragment(fragment);
            }
        }
    }

    private void loadTestResultAndAnalysisFragment(Bundle bundle) {
        SubscriptionActivity.this.currentFragment = "TestResultAndAnalysisFragment";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
        // The launch bundle becomes the arguments only for a new fragment; a reused hidden one
        // keeps its earlier arguments.
        if (fragment == null) {
            fragment = new TestResultAndAnalysisFragmentKotlin();
            resetBundleInViewLessFragment();
            fragment.setArguments(bundle);
            loadFragment(fragment);
        } else {
            // if it is already present on the stack and if it is the same fragment then just resume
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            }
        }
    }

    /**
     * This method loads reset Screen on drawer
     */
    public void resetOnClick() {
        // Reset screen, following the same reuse-or-create rule.
        SubscriptionActivity.this.currentFragment = "ResetFragment";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
        if (fragment == null) {
            fragment = new ResetFragmentKotlin();
            resetBundleInViewLessFragment();
            loadFragment(fragment);
        } else {
            // if it is already present on the stack and if it is the same fragment then just resume
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            }
        }
    }

    /**
     * This method loads Score Report screen on drawer
     */
    public void getScoreReportOnClick() {
        // Score report uses the sim performance fragment under the Score Report tag.
        SubscriptionActivity.this.currentFragment = "Score Report";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().
                findFragmentByTag(SubscriptionActivity.this.currentFragment);
        if (fragment == null) {
            fragment = new SimPerformanceFragmentKotlin();
            resetBundleInViewLessFragment();
            loadFragment(fragment);
        } else {
            // if it is already present on the stack and if it is the same fragment then just resume
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            }
        }
    }

    /**
     * This method loads My Notebook screen on drawer
     */
    private void loadMyNotebookFragment() {
        SubscriptionActivity.this.currentFragment = "My Notebook";
        // Records where the notebook was launched from before it opens.
        AnalyticsContants.NOTEBOOK_LAUNCHED_FROM = "SubscriptionActivity";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
        if (fragment == null) {
            fragment = new MyNotebookListFragmentKotlin();
            resetBundleInViewLessFragment();
            loadFragment(fragment);
        } else {
            // if it is already present on the stack and if it is the same fragment then just resume
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            }
        }
    }

    /**
     * This method loads Webinars list screen on drawer
     */
    private void loadWebinarsList() {
        // Events list, following the same reuse-or-create rule.
        SubscriptionActivity.this.currentFragment = "WebinarsListFragment";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
        if (fragment == null) {
            fragment = new WebinarsListFragment();
            resetBundleInViewLessFragment();
            loadFragment(fragment);
        } else {
            // if it is already present on the stack and if it is the same fragment then just resume
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            }
        }
    }

    public void showBrowseStudyView(boolean isUserDeckSelected, String launchTag) {
        SubscriptionActivity.this.currentFragment = BrowseStudyFlashcardFragment.TAG;
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
        // The existing fragment is reused only for the same launch tag; switching between
        // Flashcards and Ready Decks always builds a new fragment.
        if (fragment != null && launchTag.equals(flashcardTag)) {
            // if it is already present on the stack and if it is the same fragment then just resume
            if (!fragment.isVisible()) {
                setBrowseStudyBundle(fragment, isUserDeckSelected);
            }
        } else {
            BrowseStudyFlashcardFragment browseStudyFlashcardFragment = new BrowseStudyFlashcardFragment();
            setBrowseStudyBundle(browseStudyFlashcardFragment, isUserDeckSelected);
        }
        // Saved after loading so the next call compares with this launch.
        flashcardTag = launchTag;
    }

    public void showFlashcardQuizzesView() {
        // Flashcard quizzes, following the same reuse-or-create rule.
        SubscriptionActivity.this.currentFragment = "FlashcardQuizzesUnitListFragment";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
        if (fragment == null) {
            fragment = new FlashcardQuizzesUnitListFragment();
            resetBundleInViewLessFragment();
            loadFragment(fragment);
        } else {
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            }
        }

    }

    private void setBrowseStudyBundle(Fragment currentFragment, boolean isUserDeckSelected) {
        // When canned flashcards are allowed, deck and study dashboard fragments left from an
        // earlier visit are removed so the browse screen opens cleanly.
        if (CourseFeatureUtils.isCannedFlashcardsAllowed(qbankApplication.getSubscription())) {
            // removing DeckWithTopFlashcardsFragment if already present on stack for successful redirection
            if (subscriptionActivity.getSupportFragmentManager() != null && subscriptionActivity.getSupportFragmentManager().findFragmentByTag("DeckWithTopFlashcardsFragment") != null) {
                subscriptionActivity.getSupportFragmentManager().beginTransaction().remove(subscriptionActivity.getSupportFragmentManager().findFragmentByTag("DeckWithTopFlashcardsFragment")).commitAllowingStateLoss();
            }
            // removing StudyDashboardFragment if already present on stack for successful redirection
            if (subscriptionActivity.getSupportFragmentManager() != null && subscriptionActivity.getSupportFragmentManager().findFragmentByTag("StudyDashboardFragment") != null) {
                subscriptionActivity.getSupportFragmentManager().beginTransaction().remove(subscriptionActivity.getSupportFragmentManager().findFragmentByTag("StudyDashboardFragment")).commitAllowingStateLoss();
            }
        }
        resetBundleInViewLessFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(QbankConstants.IS_USER_DECK_SELECTED, isUserDeckSelected);
        // The simulation flag comes from the current subscription, not from the isSim field.
        bundle.putBoolean("IS_SIM", qbankApplication.getSubscription().isSim());
        currentFragment.setArguments(bundle);
        loadFragment(currentFragment);
    }

    /**
     * This method builds View for subscriptions
     *
     * @param isCategoryListScreen
     */
    private void buildSubscriptionView(boolean isCategoryListScreen) {
        // pref now points at PREF_NAMES; later code reassigns it again.
        pref = subscriptionActivity.getSharedPreferences("PREF_NAMES", MODE_PRIVATE);
        // The view model title defaults to the package name only when empty.
        if (CommonUtils.isNullOrEmpty(subscriptionViewModel.title)) {
            subscriptionViewModel.title = getApplication().getPackageName();
        }

    /* Setup the drawer */
        drawerFragment.setDrawerListener(this);
        // Subject review subscriptions set up their topic drawer, reusing a cached topic list when
        // one exists.
        if (CommonUtils.isSubjectReviewSubscription(qbankApplication.getSubscription())) {
            loadFragmentForStudyTopic(false);
        } else if (!isCategoryListScreen) { // it checks for categoryList Screen, if it is false we show list of subscription
      /*Setting up the View for Smartphone and Tablet screen*/
            drawerFragment.setUpSubscriptionListView(R.id.fragment_navigation_drawer,
                    (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar, qbankApplication.getSubscriptionList(), isSim);
            // if no fragment is selected yet, load latest news fragment
            if (CommonUtils.isNullOrEmpty(currentFragment)) {
                loadNewsAndsPromotions();
            }
            drawerLayout.openDrawer(Gravity.LEFT);
        } else { // Default drawer shows the SubscriptionCategoryView
            drawerFragment.setUpCategoryListView(qbankApplication.getSubscription(), R.id.fragment_navigation_drawer,
                    (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar, false);
            // The action bar title is the current fragment tag.
            getSupportActionBar().setTitle(currentFragment);
        }
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled here; everything else goes to the default dispatch.
        if (event.getAction() != KeyEvent.ACTION_DOWN)
            return super.dispatchKeyEvent(event);
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                // Back on a top-level screen asks to log out instead of leaving; the listed tags
                // are the ones screens are committed under.
                if (!CommonUtils.isNullOrEmpty(currentFragment)) {
                    switch (currentFragment) {
                        case "ContactUSFragment":
                        case "DeckWithTopFlashcardsFragment":
                        case "ResetFragment":
                        case "ShareMyProgressFragment":
                        case "DownloadLectureFragment":
                        case "ThemisSyllabusListFragment":
                        case "Reports":
                        case "LSELectureDashBoardFragment":
                        case "MedicalLibraryBookmarkFragment":
                        case "StudyPlannerChooseYourPlanTypeFragment":
                        case "WebinarsListFragment":
                        case "StudyDashboardFragment":
                        case "PharmacyLecturesListFragmentKotlin":
                        case "What's New":
                        case "ChapterListFragment":
                        case "OutlinesDashboardFragment":
                        case "Assessment":
                        case "NursingLectureListFragment":
                        case "StudyGuideUnitsFragment":
                        case "WileySectionListFragment":
                        case "MedicalLibraryDashboardFragment":
                        case "Overall":
                        case "UBooksListWithProgressFragment":
                        case "GenerateNotesForLecturesFragment":
                        case "TBSVideoFragment":
                        case "NotesOverviewFragment":
                        case "My Notebook":
                        case "Score Report":
                        case "Dashboard":
                        case "ETextBookFragment":
                        case "News & Updates":
                        case "Create Test":
                        case "SmartPathFragment":
                        case "StudyPlannerCalendarTasksListFragment":
                        case "FlashcardQuizzesUnitListFragment":
                        case "Settings":
                        case "Previous Tests":
                        case "AAMCExamsFragment":
                            doLogout(getCurrentFocus());
                            return true;
                        case "SearchMedicalLibraryFragment":
                        case "MyNotebookSearchList":
                        case "MyNotebookView":
                        case "ArticleDetailsFragment":
                            // These detail screens count as top level only on tablets; on phones
                            // back falls through to the screen's own handler.
                            if (isTablet) {
                                doLogout(getCurrentFocus());
                                return true;
                            }
                            break;
                    }
                    // Screens that registered a goBackInterface handle back themselves; otherwise
                    // the default dispatch runs.
                    if (goBackInterface != null) {
                        goBackInterface.goBack();
                        return true;
                    }
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The additional-subjects fragment gets the key first and consumes it by returning true.
        if (usmleAdditionalSubjectsFragment != null && usmleAdditionalSubjectsFragment.onKeyUp(keyCode, event)) {
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * This method loads Help screen on drawer
     *
     * @param view
     */
    public void clickOnHelp(View view) {
        // Same confirmation rule as clickOnNewsAndPromotions: an unsubmitted review or open
        // interactive notes asks before leaving for Help.
        if (USMLE_ADDITIONAL_SUBJECTS_FRAGMENT_TAG.equalsIgnoreCase(SubscriptionActivity.this.currentFragment) && usmleAdditionalSubjectsFragment != null && (usmleAdditionalSubjectsFragment.getSubRevQuesAndExp() != null && !usmleAdditionalSubjectsFragment.isSubmitted() || usmleAdditionalSubjectsFragment.isInteractiveNotesFragment())) {
            if (!CommonUtils.isCustomDialogAlreadyShowing(getSupportFragmentManager())) {
                final CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                customDialogFragment.setDialogKey(CustomDialogFragment.LEAVE_SUBJECT_REVIEW_OR_INTERACTIVE);
                customDialogFragment.setPositiveButtonClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        ((SubscriptionActivity) customDialogFragment.getContext()).loadHelpFragment();
                    }
                });
                customDialogFragment.show(subscriptionActivity);
            }
        } else loadHelpFragment();
    }

    public void loadHelpFragment() {
        SubscriptionActivity.this.currentFragment = "ContactUSFragment";
        // Leaving a review resets it and sets drawerItem to Help for a later relaunch.
        if (usmleAdditionalSubjectsFragment != null) {
            resetUsmleReviewFragment();
            drawerItem = "Help";
        }
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
        if (fragment == null) {
            fragment = new ContactUSFragment();
            resetBundleInViewLessFragment();
            loadFragment(fragment);
        } else {
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            }
        }
    }

    public void resetUsmleReviewFragment() {
        // Clears the selected subtopic, removes the drawer highlight and drops the fragment, so
        // the next topic selection builds a new fragment.
        qbankApplication.setSelectedSubtopicId(0);
        drawerFragment.updateAdapterView(-1);
        usmleAdditionalSubjectsFragment = null;
    }

    /**
     * This sets the dialog Header and returns view object
     *
     * @param tv
     * @return
     */
    private View setDialogHeader(TextView tv) {
        // Custom title view for the activation dialog.
        tv.setText(getString(R.string.copyright) + " Copyright ");
        tv.setPadding(20, 20, 20, 20);
        tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(25);
        tv.setBackgroundColor(subscriptionActivity.getResources().getColor(R.color.text_color_blue));
        return tv;
    }

    private void showActivateDialog(final String expirationDate) {
        // Built on the UI thread because it is called from a view model event.
        subscriptionActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LayoutInflater inflater = (LayoutInflater) subscriptionActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.confirm_activation_dialog, null);
                AlertDialog.Builder alt_bld = new AlertDialog.Builder(subscriptionActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
                alt_bld.setView(layout);
                alt_bld.setCustomTitle(setDialogHeader(new TextView(subscriptionActivity)));
                alt_bld.setCancelable(false);
                // Elite subscriptions show extra text that also contains the expiration date.
                if (selectedSubscription != null && selectedSubscription.isElite()) {
                    TextView eliteContent = (TextView) layout.findViewById(R.id.eliteContent);
                    eliteContent.setText(subscriptionActivity.getResources().getString(R.string.elite_content, expirationDate));
                    layout.findViewById(R.id.eliteContent).setVisibility(View.VISIBLE);
                }
                final CheckBox confirmActivateDialogChckbox = (CheckBox) layout.findViewById(R.id.confirmActivateDialogChckbox);
                TextView content1 = (TextView) layout.findViewById(R.id.content1);
                SpannableStringBuilder str = new SpannableStringBuilder("If you activate the subscription, it will expire on " + expirationDate);
                // The bold span starts after the 52-character fixed prefix and covers the date.
                // Example: a 10-character date is bold from 52 to 62.
                str.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 52, expirationDate.length() + 52, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                content1.setText(str);
                // Subscriptions in a group list every group member, since activation covers them
                // all.
                if (selectedSubscription != null && selectedSubscription.getGroupId() > 0) {
                    TextView tv = (TextView) layout.findViewById(R.id.additional_subscriptions);
                    CommonUtils.showHideGone(tv, true);
                    int count = 0;
                    StringBuilder subscriptions = new StringBuilder();
                    subscriptions.append("Activating will activate following subscriptions of this package:\n");
                    for (Subscription subscription : qbankApplication.getSubscriptionList()) {
                        if (subscription.getGroupId() == selectedSubscription.getGroupId()) {
                            // Names are joined with commas: members A, B and C give "A, B, C".
                            if (count == 0) { // dont prefix the first string with comma
                                subscriptions.append(subscription.getName());
                                count = 1;
                            } else
                                subscriptions.append(", " + subscription.getName());
                        }
                    }
                    tv.setText(subscriptions);
                }
                alt_bld.setCancelable(false);
                alt_bld.setPositiveButton("Submit",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                OPENED_DIALOG_ID = 0;
                                subscriptionViewModel.activateSubscriptionRx(subscriptionId);
                            }
                        });
                alt_bld.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        OPENED_DIALOG_ID = 0;
                        dialog.cancel();
                    }
                });
                // Kept in the field so state saving, onResume and onDestroy can reach it.
                alertDialog = alt_bld.create();
                alertDialog.show();
                final Button submitbtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                // Submit stays disabled until the confirmation checkbox is ticked.
                submitbtn.setEnabled(false);
                confirmActivateDialogChckbox.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        submitbtn.setEnabled(confirmActivateDialogChckbox.isChecked());
                    }
                });
                // Tapping the label also toggles the checkbox and updates Submit.
                layout.findViewById(R.id.confirmActivateDialogTxt).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        confirmActivateDialogChckbox.setChecked(!confirmActivateDialogChckbox.isChecked());
                        submitbtn.setEnabled(confirmActivateDialogChckbox.isChecked());

                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A missing application object or a pending profile visit logs out; otherwise a hidden
        // activation dialog is shown again.
        if (qbankApplication != null && !killActivity) {
            if (OPENED_DIALOG_ID > 0) {
                if (alertDialog != null && !alertDialog.isShowing()) {
                    alertDialog.show();
                }
            }
        } else
            CommonViewUtils.doLogout(qbankApplication, this);
    }

    /**
     * Receives subscription bean object and determines which category list has to be shown
     *
     * @param subscription
     */
    public void loadCategoryForSubscription(Subscription subscription) {
        if (subscription != null) {
            // Error code 0 is success; the email-not-verified code shows the verification popup;
            // any other code shows the server error text.
            if (subscription.getErrCode() == 0) {
                isCategoryListScreen = true;
                qbankApplication.setDivisionNamesList(null);
                // Needed for firebase analytics
                QbankEnums.QBANK_ID qbankId = QbankEnums.QBANK_ID.getQbankById(subscription.getqBankId());
                // The qbank id is recorded as an analytics user property only when it maps to a
                // known enum value.
                if (qbankId != null)
                    subscriptionActivity.setUserPropertyForFirebase("QBANK", qbankId.toString());
                if (CommonUtils.isSubjectReviewSubscription(subscription)) {
                    loadFragmentForStudyTopic(true);
                } else {
                    // The stored question type for test creation is cleared before the category
                    // drawer is set up.
                    clearPreferences();
                    drawerFragment.setUpCategoryListView(subscription, R.id.fragment_navigation_drawer,
                            (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar, false);
                    // Download Assets
                    if (topLevelProduct == QbankEnums.TopLevelProduct.BOARDS || topLevelProduct == QbankEnums.TopLevelProduct.USMLE || topLevelProduct == QbankEnums.TopLevelProduct.PHARMACY || topLevelProduct == QbankEnums.TopLevelProduct.UKMLA || topLevelProduct == QbankEnums.TopLevelProduct.NEXT) {
                        pref = subscriptionActivity.getSharedPreferences("LABS_VERSION_VALUE", MODE_PRIVATE);
                        if (!CommonUtils.isNullOrEmpty(subscription.getLabsVersion())) {
                            // Versions are compared as numbers, with 0 when none is stored.
                            // Example: stored 1.0 and subscription 1 are equal, so nothing is
                            // fetched.
                            if (Double.parseDouble(pref.getString("LABS_VERISON_NO", "0")) != Double.parseDouble(subscription.getLabsVersion())) {
                                // call service if there is change in version no.
                                new DownloadFileAsyncTask(subscriptionActivity, "labs.json", "https://apps.vendor.example/assets/js/labs_v1.json").execute();
                            }
                            // save new version no. in preferences to cross check at next time
                            if (pref != null)
                                pref.edit().putString("LABS_VERISON_NO", subscription.getLabsVersion()).apply();
                        } else {
                            // we dont have any version no so need to download it everytime when it is launched
                            new DownloadFileAsyncTask(subscriptionActivity, "labs.json", "https://apps.vendor.example/assets/js/labs_v1.json").execute();
                        }
                    } else if (subscription.getqBankId() == QbankEnums.QBANK_ID.NCLEX_MED_MATH.getQbankId()) {
                        new DownloadFileAsyncTask(subscriptionActivity, "medmath.css", "https://www.vendor.example/assets/css/MedMath/MedMath_V1.css").execute();
                    } else if ((qbankId == QbankEnums.QBANK_ID.NCLEX_RN || qbankId == QbankEnums.QBANK_ID.NCLEX_PN)) {
                        new DownloadFileAsyncTask(subscriptionActivity, "ngn.css", "https://www.vendor.example/assets/css/ngn.css").execute();
                    }
                    // Launch screen priority: What's New for a new release, then simulation,
                    // dashboard, planner, lectures, eTextbook, events, sheets, medical library,
                    // flashcard quizzes, and Create Test last.
                    if (showWhatsNewForThisRelease()) {
                        isWhatsNewAutoLaunch = true;
                        drawerItem = "What's New";
                        showWhatsNewScreen();
                        qbankApplication.setSelectedNavDrawerItem(drawerItem);
                    } else if (isSim) {
                        drawerItem = "Previous Tests";
                        previousTestOnClick(findViewById(R.id.container_body));
                    } else if (CourseFeatureUtils.isDashboardEnabled(getResources(), subscription)) {
                        drawerItem = getResources().getString(R.string.header_item_dashboard);
                        showDashboard();
                        qbankApplication.setSelectedNavDrawerItem(getResources().getString(R.string.header_item_dashboard));
                    } else if (getResources().getBoolean(R.bool.enable_study_planner) && CourseFeatureUtils.isStudyPlannerEnabled(subscription)) {
                        drawerItem = getResources().getString(R.string.study_planner);
                        navigateToStudyPlanChooseYourPlanTypeFragment();
                        qbankApplication.setSelectedNavDrawerItem(drawerItem);
                    } else if (isLectureAsLaunchScreen(subscription.getqBankId())) {
                        drawerItem = CommonUtils.isCMA11ThHourProduct(subscription.getqBankId()) || CommonUtils.isCFA11ThHourProduct(qbankApplication.getSubscription().getqBankId()) ? "11th Hour Review" : getString(R.string.full_course);
                        showLecturesListOnClick();
                        qbankApplication.setSelectedNavDrawerItem(drawerItem);
                    } else if (CourseFeatureUtils.isProductEligibleForETextBook(topLevelProduct, qbankApplication.getSubscription().getqBankId(), qbankApplication.getSubscription())) {
                        drawerItem = getResources().getString(R.string.header_item_etextbook);
                        showEbookOnClick(getCurrentFocus());
                        qbankApplication.setSelectedNavDrawerItem(drawerItem);
                    } else if (isWebinarAsLaunchScreen(subscription.getqBankId())) {
                        drawerItem = getResources().getString(R.string.events);
                        loadWebinarsList();
                        qbankApplication.setSelectedNavDrawerItem(drawerItem);
                    } else if (isSimpleSheetsAsLaunchScreen(subscription.getqBankId())) {
                        drawerItem = getResources().getString(R.string.simple_sheets);
                        showPdfDocumentsOnClick(getResources().getString(R.string.simple_sheets));
                        qbankApplication.setSelectedNavDrawerItem(drawerItem);
                    } else if (isMedicalLibraryAsLaunchScreen()) {
                        drawerItem = getResources().getString(R.string.medical_library);
                        medicalLibraryDashboardOnClick();
                        qbankApplication.setSelectedNavDrawerItem(drawerItem);
                    } else if (CourseFeatureUtils.isFlashcardQuizzesAsLaunchScreen(subscription, topLevelProduct)) {
                        drawerItem = getResources().getString(R.string.cannedFlashCards);
                        showFlashcardQuizzesView();
                        qbankApplication.setSelectedNavDrawerItem(drawerItem);
                    } else if (isCreateTestAsLaunchScreen()) { /*Create Test as last pref as launch screen*/
                        drawerItem = "Create Test";
                        createNewTestOnClick(findViewById(R.id.container_body));
                    }
                }
                // Drawer redrawn after the launch screen choice.
                drawerLayout.invalidate();
            } else if (subscription.getErrCode() == QbankEnums.HttpStatusCode.EMAIL_NOT_VERIFIED.getHttpStatusCode()) {
                showEmailVerificationPendingDialog();
            } else {
                CommonUtils.ShowDialog(null, subscription.getErrCode(), "Error launching a subscription", subscription.getErrTxt(), subscriptionActivity);
            }
        } else {
            CommonUtils.ShowDialog(null, QbankConstants.TECHNICAL_ERROR_CODE, "Technical Issue", "Unexpected error! Please contact support@vendor.example, if the problem persists.", subscriptionActivity);
        }
    }

    private boolean showWhatsNewForThisRelease() {
        boolean showWhatsNew = false;
        try {
            PackageInfo pInfo = SubscriptionActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            // A key of app version plus qbank id in WHATS_NEW marks this release as seen, so it is
            // not shown again.
            if (SubscriptionActivity.this.getSharedPreferences("WHATS_NEW", Context.MODE_PRIVATE).contains(pInfo.versionName + "_" + this.qbankApplication.getSubscription().getqBankId())) {
                return showWhatsNew;
            }
            if (this.qbankApplication != null && !CommonUtils.isNullOrEmpty(this.qbankApplication.whatsNewItemList)) {
                for (WhatsNewItem whatsNewItem : this.qbankApplication.whatsNewItemList) {
                    // Shown only when some item's release version equals the app version name,
                    // compared case-insensitively; any exception leaves false.
                    if (whatsNewItem.getReleaseVersion().equalsIgnoreCase(pInfo.versionName)) {
                        showWhatsNew = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return showWhatsNew;
    }

    private void loadFragmentForStudyTopic(boolean isLoadDefault) {
        // Only these two qbanks have topic screens; any other subscription loads nothing here.
        if (qbankApplication.getSubscription() != null && qbankApplication.getSubscription().getqBankId() == QbankEnums.QBANK_ID.BIOSTATISTICS.getQbankId()) {
            loadFragmentForSubjectReview(isLoadDefault);
        } else if (qbankApplication.getSubscription() != null && qbankApplication.getSubscription().getqBankId() == QbankEnums.QBANK_ID.STEP2CS.getQbankId()) {
            loadFragmentForStep2CS(isLoadDefault);
        }
    }

    private void loadFragmentForSubjectReview(final boolean isLoadDefault) {
        // A forced default load or an empty cache fetches the course tree; otherwise the cached
        // topics rebuild the drawer.
        if (isLoadDefault || CommonUtils.isNullOrEmpty(qbankApplication.getTopicBeanList())) {
            subscriptionViewModel.getSubjectReviewCourseInfoRx(qbankApplication.getSubscription().getqBankId());
        } else {
            initializeRecyclerForTopicList();
        }
    }

    private void loadFragmentForStep2CS(final boolean isLoadDefault) {
        if (isLoadDefault || CommonUtils.isNullOrEmpty(qbankApplication.getTopicBeanList())) {
            subscriptionViewModel.getStep2CSCasesRx();
        } else {
            initializeRecyclerForTopicList();
        }
    }

    private void initializeRecyclerForTopicList() {
        // Marks the drawer as a topic list, which also keeps category-only branches in
        // displayDrawer from matching.
        isCategoryListScreen = false;
        drawerFragment.setUpCategoryListView(qbankApplication.getSubscription(), R.id.fragment_navigation_drawer,
                (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar, true);
    }


    public Subscription getSubscription() {
        return qbankApplication.getSubscription();
    }

    public void setSubscription(Subscription subscription) {
        qbankApplication.setSubscription(subscription);
    }

    /**
     * Lets screens mark whether the category list drawer is current.
     */
    public void setCategoryListScreen(boolean categoryListScreen) {
        isCategoryListScreen = categoryListScreen;
    }

    public void loadSubjectReviewWithQuestion(final int questionId, final String topicName, final int adapterSelectedPosition) {
        // Stored before any check so the service answer and a later restore use the same values.
        this.adapterSelectedPosition = adapterSelectedPosition;
        this.questionId = questionId;
        this.topicName = topicName;
        drawerLayout.closeDrawer(GravityCompat.START);
        if (USMLE_ADDITIONAL_SUBJECTS_FRAGMENT_TAG.equalsIgnoreCase(SubscriptionActivity.this.currentFragment) && usmleAdditionalSubjectsFragment != null) {
            // The same topic is ignored; a different topic with unsubmitted answers asks first.
            if (usmleAdditionalSubjectsFragment.getTopicId() == questionId) {
                return;
            } else if (usmleAdditionalSubjectsFragment.getSubRevQuesAndExp() != null && !usmleAdditionalSubjectsFragment.isSubmitted()) {
                showAlertDialogForTopicChange();
                return;
            }
        }
        callGetSubjectReviewQuestionService();
    }

    public void callGetSubjectReviewQuestionService() {
        // Uses the stored question id; false marks a non-initial request so only the drawer
        // highlight moves.
        subscriptionViewModel.getSubjectReviewQuestionRx(questionId, false);
    }

    public void loadStep2CsWithData(final int topicId, boolean isInteractiveNotes, int adapterSelectedPosition) {
        // Only the drawer row is stored; topic and type travel as arguments.
        this.adapterSelectedPosition = adapterSelectedPosition;
        drawerLayout.closeDrawer(GravityCompat.START);
        if (USMLE_ADDITIONAL_SUBJECTS_FRAGMENT_TAG.equalsIgnoreCase(SubscriptionActivity.this.currentFragment) && usmleAdditionalSubjectsFragment != null) {
            if (usmleAdditionalSubjectsFragment.getTopicId() == topicId) {
                return;
            } else if (usmleAdditionalSubjectsFragment.isInteractiveNotesFragment()) {
                // The timer pauses while the confirmation dialog is open; Cancel resumes it.
                usmleAdditionalSubjectsFragment.pauseTimer();
                showAlertDialogForInteractiveTopicChange(topicId, isInteractiveNotes);
                return;
            }
        }
        callGetStep2CSCase(topicId, isInteractiveNotes);

    }

    public void callGetStep2CSCase(final int topicId, boolean isInteractiveNotes) {
        // Interactive notes open locally without a service call; cases are fetched first.
        if (isInteractiveNotes) {
            drawerFragment.updateAdapterView(adapterSelectedPosition);
            fragmentForStep2CS(topicId, null, true);
        } else {
            subscriptionViewModel.getStep2CSCaseRx(topicId, false);
        }
    }


    /**
     * To reduce redundant code below piece is written. This method initializes and loads the respective fragment which takes care of STEP2cs services.
     *
     * @param topicId        the topicId whivh is to be opened inside the interactive notes fragment.
     * @param topicBean      topicBean which is to be passed as an arguments bundle to the fragment.
     */
    private void fragmentForStep2CS(int topicId, TopicBeanKotlin topicBean, boolean isInteractiveNotesFragment) {
        boolean isLoaded; // false when a new fragment instance is created, true when the existing one is reused
        // Switching between case and interactive notes builds a new fragment of the other type;
        // staying on the same type reuses it with fresh arguments.
        Bundle bundle = new Bundle();
        bundle.putInt("topicId", topicId);
        bundle.putParcelable("topicBean", topicBean);
        if (isInteractiveNotesFragment) {
            if (usmleAdditionalSubjectsFragment == null || !usmleAdditionalSubjectsFragment.isInteractiveNotesFragment()) {
                resetBundleInViewLessFragment();
                usmleAdditionalSubjectsFragment = new Step2CSInteractiveNotesFragmentKotlin();
                usmleAdditionalSubjectsFragment.setArguments(bundle);
                isLoaded = false;
            } else {
                usmleAdditionalSubjectsFragment.resetAndIntialize();
                isLoaded = true;
            }
        } else {
            if (usmleAdditionalSubjectsFragment == null || usmleAdditionalSubjectsFragment.isInteractiveNotesFragment()) {
                resetBundleInViewLessFragment();
                usmleAdditionalSubjectsFragment = new Step2CSFragmentKotlin();
                usmleAdditionalSubjectsFragment.setArguments(bundle);
                isLoaded = false;
            } else {
                usmleAdditionalSubjectsFragment.setArguments(bundle);
                usmleAdditionalSubjectsFragment.initialize(true);
                isLoaded = true;
            }
        }
        qbankApplication.setSelectedSubtopicId(topicId);
        // A commit is needed only when a new fragment was built or another screen is current.
        // Example: moving between two cases while a case is shown reuses the fragment with no
        // commit.
        if (!USMLE_ADDITIONAL_SUBJECTS_FRAGMENT_TAG.equalsIgnoreCase(SubscriptionActivity.this.currentFragment) || isLoaded == false) {
            currentFragment = USMLE_ADDITIONAL_SUBJECTS_FRAGMENT_TAG;
            loadFragment(usmleAdditionalSubjectsFragment);
        }
    }

    /**
     * This method loads the subject review fragment, reusing the existing instance when present.
     */
    private void fragmentForSubjectReview(int selectedTopicId, String name, SubjectReviewQuestionsAndExpKotlin subRevQuesAndExp) {
        boolean isLoaded; // false when a new fragment instance is created, true when the existing one is reused
        Bundle bundle = new Bundle();
        bundle.putInt("topicId", selectedTopicId);
        bundle.putParcelable("subjectReviewQuestionsAndExp", subRevQuesAndExp);
        bundle.putString("topicName", name);
        // Only the first topic builds a fragment; later topics reload the existing one with the
        // new arguments.
        if (usmleAdditionalSubjectsFragment == null) {
            resetBundleInViewLessFragment();
            usmleAdditionalSubjectsFragment = new SubjectReviewFragmentKotlin();
            usmleAdditionalSubjectsFragment.setArguments(bundle);
            isLoaded = false;
        } else {
            usmleAdditionalSubjectsFragment.setArguments(bundle);
            usmleAdditionalSubjectsFragment.loadSubRevQuesAndExp();
            isLoaded = true;
        }
        qbankApplication.setSelectedSubtopicId(selectedTopicId);
        // As with Step2CS, a commit happens only for a new fragment or when another screen is
        // current.
        if (!USMLE_ADDITIONAL_SUBJECTS_FRAGMENT_TAG.equalsIgnoreCase(SubscriptionActivity.this.currentFragment) || isLoaded == false) {
            currentFragment = USMLE_ADDITIONAL_SUBJECTS_FRAGMENT_TAG;
            loadFragment(usmleAdditionalSubjectsFragment);
        }
    }

    private void showAlertDialogForTopicChange() {
        if (!CommonUtils.isCustomDialogAlreadyShowing(getSupportFragmentManager())) {
            final CustomDialogFragment customDialogFragment = new CustomDialogFragment();
            customDialogFragment.setTitle("Change Topic?");
            customDialogFragment.setMessage("You have not completed reviewing the topic.\nDo you still want to change the topic?");
            // Confirming fetches the stored question; Cancel only closes the dialog.
            customDialogFragment.setPositiveButtonClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    ((SubscriptionActivity) customDialogFragment.getContext()).callGetSubjectReviewQuestionService();
                }
            });
            customDialogFragment.show(this);
        }
    }


    private void showAlertDialogForInteractiveTopicChange(
            final int topicId, final boolean isInteractiveNotes) {
        if (!CommonUtils.isCustomDialogAlreadyShowing(getSupportFragmentManager())) {
            final CustomDialogFragment customDialogFragment = new CustomDialogFragment();
            customDialogFragment.setTitle("Change Case?");
            customDialogFragment
                    .setMessage("All changes made to the current patient note will be lost.\nAre you sure you want to navigate away?");
            customDialogFragment.setPositiveButtonClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    ((SubscriptionActivity) customDialogFragment.getContext()).callGetStep2CSCase(topicId, isInteractiveNotes);
                }
            });
            // Cancel resumes the timer paused in loadStep2CsWithData.
            customDialogFragment.setNegativeButtonClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    usmleAdditionalSubjectsFragment.resumeTimer();
                }
            });
            customDialogFragment.show(this);
        }
    }

    /**
     * Loads fragment dynamically into the body layout of subscription screen
     *
     * @param fragment
     */
    private void loadFragment(final Fragment fragment) {
        try {
            // A lost session stops the load after showing its dialog.
            if (checkUserLoggedIn()) {
                return;
            }
            // A null fragment is reported through the technical error dialog in the catch below.
            if (fragment == null) {
                throw new Exception("Fragment is empty");
            }
            // These three types always commit in place and never restart the activity.
            if ((fragment instanceof NewsUpdatesFragmentKotlin) || fragment instanceof UsmleAdditionalSubjectsFragmentKotlin || fragment instanceof ETextBookFragmentKotlin) {
                commitFragmentTransaction(fragment, false);
            } else {
                // First ordinary commit of this instance; later ordinary loads restart the
                // activity.
                if (!reLaunchActivity) {
                    reLaunchActivity = true;
                    isWhatsNewAutoLaunch = false;
                    commitFragmentTransaction(fragment, avoidFragmentAnimation);
                } else {
                    // The drawer closes without animation before the restart so the new instance
                    // starts clean.
                    drawerFragment.mDrawerLayout.closeDrawer(GravityCompat.START, false);
                    Intent intent = new Intent(this, SubscriptionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isCategoryListScreen", true);
                    bundle.putString("drawerItem", drawerItem);
                    bundle.putInt("formId", formId);
                    // The nav items are carried so the new drawer shows the same menu, including
                    // an eTextbook volumes menu already built.
                    bundle.putSerializable("navItems", (Serializable) drawerFragment.getNavDrawerItemList());
                    bundle.putBoolean("avoidFragmentAnimation", true);
                    bundle.putBoolean("isETextBookMenuPopulated", drawerFragment.isETextBookMenuPopulated);
                    bundle.putBoolean("isWhatsNewAutoLaunch", isWhatsNewAutoLaunch);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // The current instance finishes so only the restarted one remains, with a fade
                    // between them.
                    finish();
                    // Newer platform versions use the per-activity transition override; older ones
                    // the pending transition call.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, R.anim.fade_in, R.anim.fade_out);
                    } else
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        } catch (Exception ex) {
            CommonUtils.ShowDialog(ex, QbankConstants.TECHNICAL_ERROR_CODE, "Technical Issue", "Unexpected error! Please contact support@vendor.example, if the problem persists.", subscriptionActivity);
        }
    }

    private void commitFragmentTransaction(Fragment fragment, boolean avoidFragmentAnimation) {
        // Skipped while finishing, as after a relaunch.
        if (!isFinishing()) {
            FragmentTransaction fragmentTransaction = subscriptionActivity.getSupportFragmentManager().beginTransaction();
            if (!avoidFragmentAnimation) {
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out);
            }
            // The tag is the current fragment name, which is why every loader sets currentFragment
            // first and later finds the fragment by that tag.
            fragmentTransaction.replace(R.id.container_body, fragment, currentFragment).commitAllowingStateLoss();
        }
    }

    private void resetBundleInViewLessFragment() {
        // Each screen change calls popData on the shared retained fragment before loading.
        RetainedFragment retainedFragment = RetainedFragment.getInstance(subscriptionActivity.getSupportFragmentManager());
        retainedFragment.popData();
    }


    /*
     * This method loads the Settings Fragment
     */
    public void loadSettings() {

        try {
            // Settings needs the network; without it a dialog is shown and nothing changes.
            if (!CommonUtils.isNetworkAvailable(subscriptionActivity)) {
                CommonUtils.ShowDialog(null, QbankConstants.NO_NETWORK_ERROR_CODE, "Unable to reach webserver", "Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", subscriptionActivity);
                return;
            }
            SubscriptionActivity.this.currentFragment = "Settings";
            Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);

            if (fragment == null) {
                fragment = new SettingFragmentKotlin();
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            } else {
                if (!fragment.isVisible()) {
                    resetBundleInViewLessFragment();
                    loadFragment(fragment);
                }
            }
            // The drawer closes after the load; any exception is dropped.
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        } catch (Exception ex) {
        }
    }


    /**
     * This method loads Outlines dashboard screen on drawer
     */
    private void onOutlineDashboardClick() {
        // Cached resources are used when both the list and base path exist; otherwise they are
        // fetched first.
        if (!CommonUtils.isNullOrEmpty(qbankApplication.resourceFilesList) && !CommonUtils.isNullOrEmpty(qbankApplication.resourceFileBasePath)) {
            loadOutlinesDashboardFragment();
        } else
            subscriptionViewModel.getQBankResources(qbankApplication, new ResultListener() {
                @Override
                public void onSuccess(Object result) {
                    loadOutlinesDashboardFragment();
                }
            });
    }

    private void loadOutlinesDashboardFragment() {
        SubscriptionActivity.this.currentFragment = "OutlinesDashboardFragment";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().
                findFragmentByTag(SubscriptionActivity.this.currentFragment);
        if (fragment == null) {
            // A new fragment receives the resource list and base path when created.
            fragment = OutlinesDashboardFragment.Companion.newInstance(qbankApplication.resourceFilesList, qbankApplication.resourceFileBasePath);
            resetBundleInViewLessFragment();
            loadFragment(fragment);
        } else {
            // if it is already present on the stack and if it is the same fragment then just resume
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            }
        }
    }

    private void loadHandoutsFragment(String handoutUrl, int destinationResourceId) {
        currentFragment = "HandoutsFragment";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(currentFragment);
        Bundle bundle = new Bundle();
        bundle.putString("handoutUrl", handoutUrl);
        bundle.putInt("resourceTypeId", destinationResourceId);
        bundle.putBoolean("isLaunchedFromNavigationDrawer", true);
        // A new viewer is built when none exists or it shows another resource type; a new one
        // skips the retained data reset.
        if (fragment == null || (fragment.getArguments() != null && fragment.getArguments().getInt("resourceTypeId") != destinationResourceId)) {
            fragment = new HandoutsFragmentKotlin();
            fragment.setArguments(bundle);
            loadFragment(fragment);
        } else {
            // if it is already present on the stack and if it is the same fragment then just resume
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                fragment.setArguments(bundle);
                loadFragment(fragment);
            }
        }
    }

    /**
     * This method opens the custom popup telling the user that email verification is pending
     */
    private void showEmailVerificationPendingDialog() {
        // Only one popup at a time; the event is logged whenever it is shown.
        if (!CommonUtils.isCustomPopupAlreadyShowing(getSupportFragmentManager())) {
            final CustomPopupWindowFragment customPopupWindowFragment = new CustomPopupWindowFragment();
            customPopupWindowFragment.setDialogKey(CustomPopupWindowFragment.EMAIL_VERIFICATION_PENDING);
            customPopupWindowFragment.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Handle the event for two action items
                    String tag = view.getTag().toString();
                    SubscriptionActivity activity = (SubscriptionActivity) customPopupWindowFragment.getContext();
                    switch (tag) {
                        case "RESEND_EMAIL":
                            if (activity != null) {
                                subscriptionViewModel.resendEmailVerificationRx();
                                activity.logEvent(
                                        "SubscriptionActivity",
                                        "email_verification",
                                        "resend_email_verification",
                                        null);
                            }
                            break;
                        case "PROFILE_SECTION":
                            if (activity != null) {
                                activity.openProfileSection(activity);
                                activity.logEvent(
                                        "SubscriptionActivity",
                                        "email_verification",
                                        "open_profile_section",
                                        null);
                            }
                            break;
                    }
                    customPopupWindowFragment.dismiss();
                }
            });
            customPopupWindowFragment.show(this);
            logEvent("SubscriptionActivity",
                    "email_verification",
                    "email_verification",
                    null);
        }
    }

    /**
     * This method helps to open profile section screen
     *
     * @param activity
     */
    private void openProfileSection(final SubscriptionActivity activity) {
        try {
            // Opens the profile page in a browser, then marks the activity for logout on resume
            // and clears stored credentials.
            activity.startActivity(
                    new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://www.vendor.example/changeprofile.aspx")));
            activity.killActivity = true;
            getSharedPreferences("QbankLoginCredentials",
                    MODE_PRIVATE).edit().putString("username", null).putString("org_password", null)
                    .apply();
            // Fingerprint settings and their keystore key are removed only when fingerprint setup
            // exists.
            if (PreferenceManager.getDefaultSharedPreferences(activity).contains("fingerprintSetUp1")) {
                PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("onFirstLoginShowFingerprint1").remove("fingerprintSetUp1").remove("fingerPrintUserName1").remove("fingerPrintPassword1").apply();
                KeystoreUtils.deleteKey("MyKeyFingerprint");
            }
        } catch (Exception e) {
        }
    }

    private void clearPreferences() {
        // Removes only the question type from test creation preferences.
        SharedPreferences pref = subscriptionActivity.getSharedPreferences("TEST_CREATION_VALUES", MODE_PRIVATE);
        pref.edit().remove("QUESTION_TYPE").apply();
    }

    @Override
    public void setDrawerLocked() {
        // Locking also tells the drawer fragment; before the layout exists both calls do nothing.
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerFragment.setDrawerLocked();
        }
    }

    @Override
    public void setDrawerUnlocked() {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            drawerFragment.setDrawerUnLocked();
        }
    }

    private boolean isLectureAsLaunchScreen(int qbId) {
        // Lectures launch first when eligible and either the resource flag is set or test prep is
        // hidden.
        return CourseFeatureUtils.isProductEligibleForLectures(topLevelProduct, qbId, qbankApplication.getSubscription()) && (subscriptionActivity.getResources().getBoolean(R.bool.hasLecturesAsLaunchScreen) || !CourseFeatureUtils.isShowTestPrep(qbankApplication.getSubscription()));
    }

    private boolean isWebinarAsLaunchScreen(int qbId) {
        Subscription subscription = qbankApplication.getSubscription();
        // New feature model: events launch first only when the test bank is off and webinars are
        // on.
        if (subscription.isNewCourseFeature()) {
            return !(subscription.getProductNew().getTestBank().isEnabled() || (!subscription.getProductNew().getWebinars().isEnabled()));
        } else {
            // Legacy model: false with no qbank map, when test prep shows, or when webinars are
            // off; true otherwise.
            return (subscription.getQbankMap() == null || ((subscription.getQbankMap().get(qbId).isShowTestPrep()) || !subscription.getQbankMap().get(qbId).getWebinars()) ? false : true);
        }
    }

    private boolean isSimpleSheetsAsLaunchScreen(int qbId) {
        Subscription subscription = qbankApplication.getSubscription();
        // Same rule as events, using the formula sheet feature.
        if (subscription.isNewCourseFeature()) {
            return !(subscription.getProductNew().getTestBank().isEnabled() || (!subscription.getProductNew().getFormulaSheet().isEnabled()));
        } else {
            return (subscription.getQbankMap() == null || ((subscription.getQbankMap().get(qbId).isShowTestPrep()) || !subscription.getQbankMap().get(qbId).getFormulaSheet()) ? false : true);
        }
    }

    private boolean isMedicalLibraryAsLaunchScreen() {
        Subscription subscription = qbankApplication.getSubscription();
        // Only the new feature model can launch the library, and it needs a library id.
        return subscription.isNewCourseFeature() ? !subscription.getProductNew().getTestBank().isEnabled() && subscription.getProductNew().getArticles().isEnabled() && !CommonUtils.isNullOrEmpty(subscription.getArticlesLibraryId()) : false;
    }

    private boolean isCreateTestAsLaunchScreen() {
        Subscription subscription = qbankApplication.getSubscription();
        // Legacy subscriptions always reach Create Test as the last launch choice.
        return subscription.isNewCourseFeature() ? subscription.getProductNew().getTestBank().isEnabled() : true;
    }

    private void navigateToStudyPlanChooseYourPlanTypeFragment() {
        // A planner task list already present is shown instead of the plan type choice.
        Fragment fragment2 = subscriptionActivity.getSupportFragmentManager().findFragmentByTag("StudyPlannerCalendarTasksListFragment");
        if (fragment2 == null) {
            SubscriptionActivity.this.currentFragment = "StudyPlannerChooseYourPlanTypeFragment";
            Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(SubscriptionActivity.this.currentFragment);
            if (fragment == null) {
                fragment = new StudyPlannerChooseYourPlanTypeFragment();
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            } else {
                if (!fragment.isVisible()) {
                    resetBundleInViewLessFragment();
                    loadFragment(fragment);
                }
            }
        } else {
            SubscriptionActivity.this.currentFragment = "StudyPlannerCalendarTasksListFragment";
            if (!fragment2.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(fragment2);
            }
        }
    }

    private void tbsVideosScreenOnClick() {
        // TBS videos, following the same reuse-or-create rule.
        currentFragment = "TBSVideoFragment";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().findFragmentByTag(currentFragment);
        if (fragment == null) {
            fragment = new TBSVideoFragment();
            resetBundleInViewLessFragment();
            loadFragment(fragment);
        } else {
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            }
        }
    }

    private void medicalLibraryDashboardOnClick() {
        // Tablets and phones use different fragments under different tags.
        currentFragment = isTablet ? "MedicalLibraryDashboardFragment" : "MedicalLibraryBaseFragmentForMobile";
        Fragment fragment = subscriptionActivity.getSupportFragmentManager().
                findFragmentByTag(currentFragment);
        if (fragment == null) {
            fragment = isTablet ? new MedicalLibraryDashboardFragment() : new MedicalLibraryBaseFragmentForMobile();
            resetBundleInViewLessFragment();
            loadFragment(fragment);
        } else {
            if (!fragment.isVisible()) {
                resetBundleInViewLessFragment();
                loadFragment(fragment);
            }
        }
    }

    public void setActivityTheme() {
        // Marks the theme as active so a recreated instance reapplies it in onCreate.
        subscriptionViewModel.hasColorMode = true;
        CommonUtils.setUWorldInterfaceColorTheme(this, colorPref.getInt("colorMode", QbankEnums.ColorMode.WHITE.getColorModeId()));
    }

    public void getWhatsNewUpdates() {
        // The device type is passed as 2 for tablets and 1 for phones.
        subscriptionViewModel.getWhatsNew(topLevelProduct, qbankApplication.getSubscription(), getResources(), qbankApplication.getSubscription().getqBankId(), isTablet ? 2 : 1, false);
    }

    /**
     * Preference file name, equal to the key read inside it by updateSubscription.
     */
    public static final String SHARED_PREFERENCE_NAME = "LAST_VISITED_LECTURE_ID";
}
