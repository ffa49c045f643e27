/*
 * Fills the app's navigation drawer in two modes: a list of the user's subscriptions, and, once
 * one is chosen, a tree of course-feature headers and their child items built from that
 * subscription's feature flags. The host activity, cast to SubscriptionActivity, calls
 * setUpSubscriptionListView or setUpCategoryListView. Both install an ActionBarDrawerToggle on the
 * DrawerLayout they are given and then swap the RecyclerView adapter. A view model fetches the
 * course list and news, and the observers registered in onCreateView reset application-wide state
 * and redraw the subscription list when courses arrive. The built menu is cached in
 * navDrawerItemList and saved across recreation; updateNavigator, expandDrawerItem and
 * populateETextBookVolumes later change that cached tree in place and refresh the adapter.
 */
package com.garritec.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.adapters.MyExpandableRecyclerAdapterKotlin;
import com.garritec.adapters.NavDrawerExpandableRecyclerAdapter;
import com.garritec.bean.AssessmentsCourseFeature;
import com.garritec.bean.NavDrawer;
import com.garritec.bean.Product;
import com.garritec.bean.ProductNew;
import com.garritec.bean.ResourceFileKotlin;
import com.garritec.bean.Subscription;
import com.garritec.bean.TopicBeanKotlin;
import com.garritec.config.QbankApplication;
import com.garritec.ui.activity.SubscriptionActivity;
import com.garritec.ui.customdialogs.CustomDialogFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CommonUtilsKotlin;
import com.garritec.util.CourseFeatureUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.util.QbankEnumsKotlin;
import com.garritec.viewmodel.FragmentDrawerViewmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Navigation drawer.
 * 1.onCreateView - sets up the observers and click listeners of the drawer
 * 2.getSubscriptionData - gets subscription data as NavDrawerItem
 * 3.setUpSubscriptionListView - sets up the drawer toggle and the subscription list
 * 4.setUpCategoryListView - sets up Drawer list
 */
public class FragmentDrawer extends Fragment {

    /**
     * Assessments with this type id are not listed one by one; they collapse into a single AAMC
     * child row under the assessment header.
     */
    private static final int AAMC_ASSESSMENT_TYPE_ID = 2;
    /**
     * Assigned only in setupDrawerToggleAndLayout. The item click handlers and the help click call
     * closeDrawer on it, so one of the two setUp methods must run before the user can tap an item.
     */
    public DrawerLayout mDrawerLayout;
    public RecyclerView subscriptionRecyclerView;
    /**
     * Becomes true once eTextbook volumes have been attached under the eTextbook header. It is
     * cleared when the user returns to the subscription list and is saved in instance state, so
     * setUpCategoryListView does not attach the volumes a second time.
     */
    public boolean isETextBookMenuPopulated;
    /**
     * Replaced on every setUp call; the previous toggle is detached from the drawer layout first.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * The drawer's own container, looked up from the fragment id passed to the setUp methods and
     * used as the target of closeDrawer.
     */
    private View containerView;
    /**
     * isSim selects the sim label arrays and sim child arrays throughout the menu build. It is
     * restored from saved state and overwritten by each setUp call.
     */
    private boolean isSim, isTablet;
    private View rootView, backtoSubscriptionList, helpView;
    /**
     * Holds one of three adapter types: the subscription list, the feature-menu tree or the
     * subject-review topics. The update methods check its runtime type before casting.
     */
    private RecyclerView.Adapter adapter;
    private QbankApplication qbankApplication;
    private ProgressDialog progressDialog;
    /**
     * Running id source for child rows built from string arrays and eTextbook files. It starts at
     * 100, each such row takes the current value, and the field then grows by one; it is never
     * reset, so rebuilding the menu keeps counting upward.
     */
    private int childId = 100;
    /**
     * The top-level feature headers of the current subscription, with their children. When null or
     * empty, the next setUpCategoryListView rebuilds it from scratch. Any other value is reused as
     * is, which keeps expansion state.
     */
    private List<NavDrawer> navDrawerItemList;
    private FragmentDrawerListener drawerListener;
    private LinearLayout subscriptionHeadingLayout, qbankHeadingLayout;
    private SubscriptionActivity subscriptionActivity;
    private FragmentDrawerViewmodel fragmentDrawerViewmodel;
    /**
     * Read once in onCreateView. It is used for the course refetch and for the eligibility checks
     * on lectures and eTextbook.
     */
    private QbankEnums.TopLevelProduct topLevelProduct;
    /**
     * Set only on the old-model path of buildNavDrawerList, from the first entry of the qbank map;
     * isAssessmentsSelected reads it.
     */
    private Product oldProduct;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Without the application object nothing below can work, so the user is sent back to login
        // and no view is returned.
        qbankApplication = CommonUtils.getApplicationContext(requireContext());
        if (qbankApplication == null) {
            CommonUtils.returnToLoginActivity(getActivity());
            return null;
        }
        // The cast assumes the host is a SubscriptionActivity; many click handlers and menu
        // builders call into it.
        subscriptionActivity = (SubscriptionActivity) getActivity();
        isTablet = CommonUtils.isTablet(subscriptionActivity);
        rootView = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        rootView.setClickable(true);
        // The view model is scoped to this fragment and keyed by its canonical class name, so it
        // survives configuration changes together with the fragment.
        fragmentDrawerViewmodel = ViewModelProviders.of(this).get(FragmentDrawerViewmodel.class.getCanonicalName(), FragmentDrawerViewmodel.class);
        fragmentDrawerViewmodel.initializeApiService(qbankApplication.getApiService());
        backtoSubscriptionList = rootView.findViewById(R.id.backtoSubscriptionList);
        helpView = rootView.findViewById(R.id.help);
        subscriptionRecyclerView = rootView.findViewById(R.id.subscriptionList);
        subscriptionHeadingLayout = rootView.findViewById(R.id.subscriptionHeadingLayout);
        qbankHeadingLayout = rootView.findViewById(R.id.qbankHeadingLayout);
        // Restores the cached menu and flags after recreation. A restored non-empty
        // navDrawerItemList makes setUpCategoryListView reuse it instead of rebuilding.
        if (savedInstanceState != null) {
            isSim = savedInstanceState.getBoolean("IS_SIM");
            isETextBookMenuPopulated = savedInstanceState.getBoolean("isETextBookMenuPopulated");
            navDrawerItemList = (List<NavDrawer>) savedInstanceState.getSerializable("navDrawerItemList");
        }
        // Observers and listeners touch the views found above, so they are registered only after
        // those lookups.
        initializeObservers();
        initializeClickListeners();
        if (qbankApplication != null) {
            topLevelProduct = CommonUtils.getTopLevelProduct(subscriptionActivity);
            // News is requested only while the application holds none; the newsAndPromotion
            // observer stores the result there, so later drawer instances skip the call.
            if (topLevelProduct != null && qbankApplication.getNewsAndPromotion() == null) {
                fragmentDrawerViewmodel.getNewsAndPromotions(topLevelProduct.getTopLevelProductId());
            }
        }
        return rootView;
    }

    /**
     * Wires the footer actions. Help closes the drawer before delegating. Back-to-list only starts
     * a course refetch; the actual switch back to subscription mode happens in the
     * getCoursesSuccessfulEvent observer.
     */
    private void initializeClickListeners() {
        // The help view is null-checked because the layout may not contain it.
        if (helpView != null) {
            helpView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        mDrawerLayout.closeDrawer(GravityCompat.START);
                    }
                    subscriptionActivity.clickOnHelp(v);
                }
            });
        }
        backtoSubscriptionList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is flagged to relaunch, and the qbank-only views are hidden right
                // away, before the course list returns.
                subscriptionActivity.reLaunchActivity = true;
                rootView.findViewById(R.id.switch_icon_master).setVisibility(View.GONE);
                rootView.findViewById(R.id.dateHeading).setVisibility(View.GONE);
                // Uses the topLevelProduct read in onCreateView; the request result arrives
                // through getCoursesSuccessfulEvent.
                fragmentDrawerViewmodel.getCoursesListRx(topLevelProduct.getTopLevelProductId());
            }
        });
        rootView.findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscriptionActivity.doLogout(v);
            }
        });
    }

    /**
     * Binds the view model's one-shot events to the drawer's UI. Each observer follows the view
     * lifecycle, so none runs after the view is destroyed.
     */
    private void initializeObservers() {
        // Runs after a successful course fetch and puts the drawer back into subscription mode. It
        // restores the default logo, swaps the headings, hides the back and help entries, clears
        // the cached feature menu, resets application state, stores the fresh subscription list
        // and rebinds the list adapter.
        fragmentDrawerViewmodel.getCoursesSuccessfulEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                ((ImageView) rootView.findViewById(R.id.uworld_logo)).setImageDrawable(getResources().getDrawable(R.drawable.logo, null));
                qbankHeadingLayout.setVisibility(View.GONE);
                subscriptionHeadingLayout.setVisibility(View.VISIBLE);
                ((TextView) subscriptionHeadingLayout.findViewById(R.id.uworldHeading)).setText(R.string.uworld);
                CommonUtils.showHideGone(backtoSubscriptionList, false);
                CommonUtils.showHideGone(helpView, false);
                // Clearing the cache and the eTextbook flag forces the next setUpCategoryListView
                // to rebuild the menu and to attach the volumes again.
                navDrawerItemList = null;
                isETextBookMenuPopulated = false;
                qbankApplication.resetWhenBackToSubscriptionList();
                qbankApplication.setSubscriptionList(fragmentDrawerViewmodel.subscriptionsList);
                subscriptionActivity.setCategoryListScreen(false);
                subscriptionActivity.loadNewsAndsPromotions();
                setupSubscriptionList(fragmentDrawerViewmodel.subscriptionsList);
                // The layout may not exist yet if no setUp method has run.
                if (mDrawerLayout != null) {
                    mDrawerLayout.invalidate();
                }
            }
        });

        // Any dialog already tracked is dismissed before a new one is shown, so this fragment
        // holds at most one progress dialog at a time.
        fragmentDrawerViewmodel.showProgressDialogEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                progressDialog = CommonUtils.showProgressDialog(subscriptionActivity, "Please wait");
            }
        });

        fragmentDrawerViewmodel.dismissProgressDialogEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        });

        fragmentDrawerViewmodel.newsAndPromotionSingleLiveEvent.observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                qbankApplication.setNewsAndPromotion(fragmentDrawerViewmodel.newsAndPromotion);
            }
        });

        // An error dialog appears only if none is already on screen. Technical errors get the
        // generic technical dialog. Other errors show their title and message when non-empty, with
        // only an OK button.
        fragmentDrawerViewmodel.exceptionEvent.observe(getViewLifecycleOwner(), new Observer<CustomException>() {
            @Override
            public void onChanged(CustomException customException) {
                if (!CommonUtils.isCustomDialogAlreadyShowing(getFragmentManager()) && customException != null) {
                    CustomDialogFragment customDialogFragment = new CustomDialogFragment();
                    if (customException.isTechnicalError()) {
                        customDialogFragment.setShowTechnicalErrorDialog(true);
                    } else {
                        customDialogFragment.setPositiveButtonText(CustomDialogFragment.OK);
                        if (!CommonUtils.isNullOrEmpty(customException.getTitle())) {
                            customDialogFragment.setTitle(customException.getTitle());
                        }
                        if (!CommonUtils.isNullOrEmpty(customException.getMessage())) {
                            customDialogFragment.setMessage(customException.getMessage());
                        }
                        customDialogFragment.setDisplayNegativeButton(false);
                    }
                    customDialogFragment.show(getActivity());
                }
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Converts each subscription into a drawer row, keeping list order and copying name, expiry
     * date and the sim, active and elite flags. A null input gives an empty list rather than null,
     * so the adapter always receives a list.
     */
    private List<NavDrawerItem> getSubscriptionData(List<Subscription> subscriptionList) {
        List<NavDrawerItem> data = new ArrayList<>();
        if (subscriptionList == null) {
            return data;
        }
        for (int i = 0; i < subscriptionList.size(); i++) {
            NavDrawerItem current = new NavDrawerItem();
            current.setTitle(subscriptionList.get(i).getName());
            current.setSubscriptionExpiryDate(subscriptionList.get(i).getExpirationDt());
            current.setSim(subscriptionList.get(i).isSim());
            current.setActive(subscriptionList.get(i).isActive());
            current.setElite(subscriptionList.get(i).isElite());
            data.add(current);
        }
        return data;
    }

    /**
     * Entry point for subscription mode. It must be called after onCreateView because it uses the
     * heading layouts. isSim is stored here so that a later category build and the saved state see
     * it.
     */
    public void setUpSubscriptionListView(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar, final List<Subscription> subList, final boolean isSim) {
        this.isSim = isSim;
        qbankHeadingLayout.setVisibility(View.GONE);
        setupDrawerToggleAndLayout(fragmentId, drawerLayout, toolbar);
        setupSubscriptionList(subList);
    }

    /**
     * Only hides the hamburger indicator; it does nothing when no toggle is installed yet.
     */
    public void setDrawerLocked() {
        if (mDrawerToggle != null) {
            mDrawerToggle.setDrawerIndicatorEnabled(false);
        }
    }

    /**
     * Shows the hamburger indicator again; like the locking method, it does nothing before a
     * toggle exists.
     */
    public void setDrawerUnLocked() {
        if (mDrawerToggle != null) {
            mDrawerToggle.setDrawerIndicatorEnabled(true);
        }
    }


    /**
     * Shows the subscription heading, lets CommonUtils fill its text, then binds a fresh list
     * adapter over the converted subscriptions.
     */
    private void setupSubscriptionList(final List<Subscription> subscriptionsList) {
        subscriptionHeadingLayout.setVisibility(View.VISIBLE);
        TextView subscriptionHeading = subscriptionHeadingLayout.findViewById(R.id.subscriptionHeading);
        CommonUtils.setSubscriptionHeading(subscriptionActivity, subscriptionHeading);
        setupAdapterAndRecyler(getSubscriptionData(subscriptionsList));
    }

    /**
     * Entry point for feature-menu mode. isSim comes from the subscription itself. The toggle is
     * installed at once, but all view changes are posted to the drawer's message queue. The posted
     * work is skipped if the activity is gone or finishing by the time it runs. With
     * isSubjectReview the topic list from the application replaces the feature menu.
     */
    public void setUpCategoryListView(final Subscription subscription, int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar, final boolean isSubjectReview) {
        isSim = subscription.isSim();
        setupDrawerToggleAndLayout(fragmentId, drawerLayout, toolbar);
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    subscriptionHeadingLayout.setVisibility(View.GONE);
                    // LSE and MPRE subscriptions get the alternate logo; every other subscription
                    // keeps the logo already set.
                    if (CommonUtils.isLSE(subscription.getqBankId()) || subscription.getqBankId() == QbankEnums.QBANK_ID.MPRE.getQbankId()) {
                        ((ImageView) rootView.findViewById(R.id.uworld_logo)).setImageDrawable(getResources().getDrawable(R.drawable.themis_logo, null));
                    }
                    qbankHeadingLayout.setVisibility(View.VISIBLE);
                    TextView dateHeading = rootView.findViewById(R.id.dateHeading);
                    dateHeading.setVisibility(View.VISIBLE);
                    TextView qbankHeading = qbankHeadingLayout.findViewById(R.id.qbankHeading);
                    qbankHeading.setText(subscription.getCourseShortName());
                    // Non-elite subscriptions show their expiry, with the stored "MM/dd/yyyy
                    // hh:mm:ss a" text reformatted to "MMM dd, yyyy hh:mm a". Elite subscriptions
                    // show a fixed string instead.
                    if (!subscription.isElite()) {
                        dateHeading.setText(Html.fromHtml(subscriptionActivity.getString(R.string.qbank_heading_expires,
                                CommonUtils.formatDate(subscription.getExpirationDt(), "MM/dd/yyyy hh:mm:ss a",
                                        "MMM dd, yyyy hh:mm a"))));
                    } else {
                        dateHeading.setText(Html.fromHtml(subscriptionActivity.getString(R.string.elite_qbank_heading_expires)));
                    }
                    CommonUtils.showHideGone(backtoSubscriptionList, true);
                    if (!isSubjectReview) {
                        // The menu is built only when no cached or restored list exists; otherwise
                        // the cached tree and its expansion state are shown again.
                        if (CommonUtils.isNullOrEmpty(navDrawerItemList)) {
                            navDrawerItemList = new ArrayList<>();
                            navDrawerItemList = buildNavDrawerList(subscription);
                        }
                        // Help is hidden in feature-menu mode and shown in subject-review mode.
                        CommonUtils.showHideGone(helpView, false);
                        setupNavDrawerAdapterAndExpandableRecyler(navDrawerItemList);
                        // eTextbook volumes are attached only once, and only when the application
                        // holds more than one resource of type 1. With zero or one such file, the
                        // eTextbook header keeps the children it was built with.
                        if (!isETextBookMenuPopulated && !CommonUtils.isNullOrEmpty(qbankApplication.resourceFilesList)) {
                            long count = qbankApplication.resourceFilesList
                                    .stream().filter(e -> e.getResourceTypeId() == 1).count();
                            if(count > 1) {
                                populateETextBookVolumes(qbankApplication.resourceFilesList, false);
                            }
                        }
                    } else {
                        CommonUtils.showHideGone(helpView, true);
                        setupAdapterAndExpandableRecyler(qbankApplication.getTopicBeanList());
                    }
                }
            }
        });
    }

    /**
     * Saves the flags and the cached menu so that recreation restores the same drawer. The
     * Serializable cast relies on the list being serializable; the lists built here are
     * ArrayLists, and so are their NavDrawer items' lists.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("IS_SIM", isSim);
        outState.putSerializable("navDrawerItemList", (Serializable) navDrawerItemList);
        outState.putBoolean("isETextBookMenuPopulated", isETextBookMenuPopulated);
    }

    /**
     * Appends the optional feature headers in a fixed order: eTextbook, formula sheets, outlines,
     * practice sessions, official sample, handouts. This order becomes their order in the menu.
     * Outlines are withheld for LSE, and handouts for both LSE and MPRE.
     */
    private void addNavDrawerItems(List<String> list, int qbankId, Subscription subscription) {
        if (CourseFeatureUtils.isProductEligibleForETextBook(topLevelProduct, qbankId, subscription)) {
            list.add(subscriptionActivity.getResources().getString(R.string.header_item_etextbook));
        }
        if (CourseFeatureUtils.isFormulaSheets(subscription)) {
            list.add(subscriptionActivity.getResources().getString(R.string.simple_sheets));
        }
        if (CourseFeatureUtils.isOutlines(subscription) && !CommonUtils.isLSE(qbankId)) {
            list.add(subscriptionActivity.getResources().getString(R.string.outlines));
        }
        if (CourseFeatureUtils.isPracticeSessions(subscription)) {
            list.add(subscriptionActivity.getResources().getString(R.string.practice_sessions));
        }
        if (CourseFeatureUtils.isOfficialSample(subscription)) {
            list.add(subscriptionActivity.getResources().getString(R.string.official_sample));
        }
        if (CourseFeatureUtils.isHandOut(subscription) && !CommonUtils.isLSE(qbankId) && qbankId != QbankEnums.QBANK_ID.MPRE.getQbankId()) {
            list.add(subscriptionActivity.getResources().getString(R.string.handout));
        }
    }

    /**
     * Builds the feature menu in three stages. First it collects header titles, then it turns them
     * into NavDrawer parents with children from string arrays or assessment data, and finally it
     * filters cram-gated children through getDrawerItems. The legacy or sim path, used when the
     * subscription has no qbank map and is not on the new course-feature model, uses fixed label
     * arrays, and there selectedQbankId stays -1. Otherwise the titles are assembled flag by flag.
     */
    private List<NavDrawer> buildNavDrawerList(Subscription selectedSubscription) {
        List<String> navDrawerTitles = null;
        int selectedQbankId = -1;
        if (CommonUtils.isNullOrEmpty(selectedSubscription.getQbankMap()) && !qbankApplication.getSubscription().isNewCourseFeature()) {
            // for old and Sim
            if (!isSim) {
                navDrawerTitles = new ArrayList<>(Arrays.asList(subscriptionActivity.getResources().getStringArray(R.array.nav_drawer_header_labels)));
            } else {
                navDrawerTitles = new ArrayList<>(Arrays.asList(subscriptionActivity.getResources().getStringArray(R.array.sim_nav_drawer_labels)));
            }
            if (CommonUtilsKotlin.hasWhatsNewUpdates(qbankApplication.whatsNewItemList, getContext())) {
                navDrawerTitles.add(subscriptionActivity.getString(R.string.whats_new));
            }
        } else {
            navDrawerTitles = new ArrayList<>();
            // for new model
            if (qbankApplication.getSubscription().isNewCourseFeature()) {
                // On the new model the qbank id comes from the product. On the old model it comes
                // from the first entry the qbank map's iterator yields, so with several entries
                // the map's iteration order decides which one is used.
                selectedQbankId = qbankApplication.getSubscription().getProductNew().getQbankId();
            } else {
                selectedQbankId = selectedSubscription.getQbankMap().entrySet().iterator().next().getKey();
                oldProduct = selectedSubscription.getQbankMap().entrySet().iterator().next().getValue();
            }
            // The chosen id is written back to the application's subscription. Later steps, such
            // as the child switch, getNavDrawer's feature id and the LSE checks, read it from
            // there instead of from selectedQbankId.
            qbankApplication.getSubscription().setqBankId(selectedQbankId);

            if (CourseFeatureUtils.isDashboardEnabled(getResources(), selectedSubscription)) {
                navDrawerTitles.add(subscriptionActivity.getResources().getString(R.string.header_item_dashboard));
            }
            if (qbankApplication.getResources().getBoolean(R.bool.enable_study_planner) && CourseFeatureUtils.isStudyPlannerEnabled(selectedSubscription)) {
                navDrawerTitles.add(subscriptionActivity.getResources().getString(R.string.study_planner));
            }
            if (CourseFeatureUtils.isMedicalLibrary(qbankApplication.getSubscription()) && !CommonUtils.isNullOrEmpty(selectedSubscription.getArticlesLibraryId())) {
                navDrawerTitles.add(subscriptionActivity.getResources().getString(R.string.medical_library));
            }

            // Computed once and reused both inside and outside the test-prep branch.
            boolean lecturesPresent = CourseFeatureUtils.isProductEligibleForLectures(topLevelProduct, selectedQbankId, selectedSubscription);

            // Test-prep layout for non-sim subscriptions: lectures first when lectures are the
            // launch screen, then the optional features, then QBANK. In this branch the lectures
            // check below is true only when lectures are not the launch screen, so lectures appear
            // at most once, either before or after QBANK. For sim, QBANK and the optional features
            // are skipped here.
            if (CourseFeatureUtils.isShowTestPrep(selectedSubscription)) {
                if (!isSim) {
                    if (lecturesPresent && subscriptionActivity.getResources().getBoolean(R.bool.hasLecturesAsLaunchScreen)) {
                        String title = CommonUtilsKotlin.getLecturesHeaderTitle(subscriptionActivity.getResources(), selectedSubscription);
                        navDrawerTitles.add(title);
                    }
                    addNavDrawerItems(navDrawerTitles, selectedQbankId, selectedSubscription);
                    navDrawerTitles.add(subscriptionActivity.getResources().getString(R.string.header_item_qbank));
                }

                if (lecturesPresent) {
                    if (!subscriptionActivity.getResources().getBoolean(R.bool.hasLecturesAsLaunchScreen) || !CourseFeatureUtils.isShowTestPrep(selectedSubscription)) {
                        String title;
                        title = CommonUtilsKotlin.getLecturesHeaderTitle(subscriptionActivity.getResources(), selectedSubscription);
                        navDrawerTitles.add(title);
                    }
                }


                // The assessment header is added only when the subscription has assessments. Wiley
                // products label it as practice exams and all others use the sim-qbank label.
                if (CourseFeatureUtils.isAssessmentListNotEmpty(selectedSubscription)) {
                    if (CommonUtils.isWileyProduct(selectedQbankId)) {
                        navDrawerTitles.add(subscriptionActivity.getResources().getString(R.string.practice_exams));
                    } else {
                        navDrawerTitles.add(subscriptionActivity.getResources().getString(R.string.header_item_sim_qbank));
                    }
                }
            }


            // The non-test-prep layout puts the optional features first.
            if (!CourseFeatureUtils.isShowTestPrep(selectedSubscription)) {
                addNavDrawerItems(navDrawerTitles, selectedQbankId, selectedSubscription);
            }

            if (!CourseFeatureUtils.isShowTestPrep(selectedSubscription)) {
                // Without test prep, a QBANK header is still added for lecture subscriptions that
                // have syllabus assessments, except for MPRE and LSE.
                if (lecturesPresent && CourseFeatureUtils.hasSyllabusAssessments(selectedSubscription) && selectedQbankId != QbankEnums.QBANK_ID.MPRE.getQbankId() && !CommonUtils.isLSE(qbankApplication.getSubscription().getqBankId())) {
                    navDrawerTitles.add(subscriptionActivity.getResources().getString(R.string.header_item_qbank));
                }

                // The assessment header has three labels here: Wiley gets practice exams, MPRE
                // gets simulation exams, and the rest get the sim-qbank label.
                if (CourseFeatureUtils.isAssessmentListNotEmpty(selectedSubscription)) {
                    if (CommonUtils.isWileyProduct(selectedQbankId)) {
                        navDrawerTitles.add(subscriptionActivity.getResources().getString(R.string.practice_exams));
                    } else if (selectedQbankId == QbankEnums.QBANK_ID.MPRE.getQbankId()) {
                        navDrawerTitles.add(subscriptionActivity.getResources().getString(R.string.simulation_exams));
                    } else {
                        navDrawerTitles.add(subscriptionActivity.getResources().getString(R.string.header_item_sim_qbank));
                    }
                    // Search and Notes headers are added only when no QBANK header exists and the
                    // product is not MPRE. Notes are left out for the college-prep top-level
                    // product.
                    if (!navDrawerTitles.contains(subscriptionActivity.getResources().getString(R.string.header_item_qbank)) && selectedQbankId != QbankEnums.QBANK_ID.MPRE.getQbankId() ) {
                        navDrawerTitles.add(subscriptionActivity.getResources().getString(R.string.search));
                        if (topLevelProduct != QbankEnums.TopLevelProduct.COLLEGEPREP) {
                            navDrawerTitles.add(subscriptionActivity.getResources().getString(R.string.notes));
                        }
                    }
                }

                if (CommonUtils.isLSE(qbankApplication.getSubscription().getqBankId())) {
                    navDrawerTitles.add(subscriptionActivity.getResources().getString(R.string.performance));
                }
            }

            // Webinar-enabled subscriptions get an Events header after the course headers.
            if(CourseFeatureUtils.isWebinars(selectedSubscription)){
                navDrawerTitles.add(subscriptionActivity.getResources().getString(R.string.events));
            }

            // A fixed tail of headers is appended from string arrays, and MPRE has its own tail
            // array.
            if (selectedQbankId == QbankEnums.QBANK_ID.MPRE.getQbankId()) {
                navDrawerTitles.addAll(Arrays.asList(subscriptionActivity.getResources().getStringArray(R.array.nav_drawer_header_labels_dynamic_approach_themis)));
            } else {
                navDrawerTitles.addAll(Arrays.asList(subscriptionActivity.getResources().getStringArray(R.array.nav_drawer_header_labels_dynamic_approach)));
            }

            if (CommonUtilsKotlin.hasWhatsNewUpdates(qbankApplication.whatsNewItemList, getContext())) {
                navDrawerTitles.add(subscriptionActivity.getString(R.string.whats_new));
            }
        }

        // MPRE with test prep drops Performance. remove(Object) deletes the first matching title
        // and does nothing when the title is absent, which holds for every removal below.
        if (selectedQbankId == QbankEnums.QBANK_ID.MPRE.getQbankId() && CourseFeatureUtils.isShowTestPrep(selectedSubscription)) {
            navDrawerTitles.remove(subscriptionActivity.getString(R.string.performance));
        }

        // Remove Resources for MPRE when none of its items are available
        if (selectedQbankId == QbankEnums.QBANK_ID.MPRE.getQbankId()
                && qbankApplication.getSubscription().isNewCourseFeature()
                && !CourseFeatureUtils.isUserDecksOrReadyDecksEnabled(selectedSubscription) && !CourseFeatureUtils.isProductEligibleForNotebook(selectedSubscription)
                && !CourseFeatureUtils.isGlossary(selectedSubscription)) {
            navDrawerTitles.remove(subscriptionActivity.getString(R.string.resources));
        }

        // The study-resources header, if an array put it in, is kept only for new CPA products.
        if (navDrawerTitles.contains(subscriptionActivity.getString(R.string.header_item_study_resources))) {
            if (!CommonUtils.isNewCPA(selectedQbankId)) {
                navDrawerTitles.remove(subscriptionActivity.getString(R.string.header_item_study_resources));
            }
        }

        // Share-my-progress is dropped for sim subscriptions and when the build flag disables it.
        if (navDrawerTitles.contains(subscriptionActivity.getString(R.string.nav_item_share_my_progress))) {
            if (isSim || !subscriptionActivity.getResources().getBoolean(R.bool.hasShareMyProgressNavItem)) {
                navDrawerTitles.remove(subscriptionActivity.getString(R.string.nav_item_share_my_progress));
            }
        }

        // New-model subscriptions lose the flashcards header without user or ready decks, and the
        // notebook header when they are not eligible for it. Old-model subscriptions drop the
        // notebook header only for sim.
        if(qbankApplication.getSubscription().isNewCourseFeature()){
            if(!CourseFeatureUtils.isUserDecksOrReadyDecksEnabled(selectedSubscription)){
                navDrawerTitles.remove(subscriptionActivity.getString(R.string.header_item_flashcards));
            }
            if(!CourseFeatureUtils.isProductEligibleForNotebook(selectedSubscription)){
                navDrawerTitles.remove(subscriptionActivity.getString(R.string.header_item_notebook));
            }
        } else {
            if (isSim){
                navDrawerTitles.remove(subscriptionActivity.getString(R.string.header_item_notebook));
            }
        }
        // Remove practice exams from the menu for CMT Level 3
        if(selectedQbankId == QbankEnums.QBANK_ID.CMT_LEVEL_3.getQbankId())
            navDrawerTitles.remove(subscriptionActivity.getString(R.string.practice_exams));
        // Non-sim NCLEX RN, NCLEX PN and CFA level 1 to 3 subscriptions get a tutorial launcher as
        // the last header; the click handler treats it apart from the other items.
        if (!isSim && (selectedQbankId == QbankEnums.QBANK_ID.NCLEX_RN.getQbankId() ||
                selectedQbankId == QbankEnums.QBANK_ID.NCLEX_PN.getQbankId() ||
                CommonUtils.isCFA1Or2Or3(selectedQbankId))) {
            navDrawerTitles.add(subscriptionActivity.getString(R.string.launch_tutorial));
        }
        // Each title becomes a depth-0 parent with id equal to its position plus one and a tag
        // equal to its upper-cased name. The first parent starts expanded. A later parent takes
        // over the expansion if it matches the current selection: QBANK when the selected item is
        // in the qbank or performance lists, an assessment header when the selected test belongs
        // to it, or Performance for LSE previous tests and reports. For example, with titles
        // Dashboard then QBANK and a selected qbank item, Dashboard (id 1) is collapsed and QBANK
        // (id 2) expanded.
        List<NavDrawer> parentList = new ArrayList<>();
        if (!CommonUtils.isNullOrEmpty(navDrawerTitles)) {
            for (int i = 0; i < navDrawerTitles.size(); i++) {
                NavDrawer item = new NavDrawer();
                item.setId(i + 1);
                item.setName(navDrawerTitles.get(i));
                if (item.getName() != null) {
                    item.setTagName(item.getName().toUpperCase());
                }
                item.setNodeDepth(0);
                item.setParentId(0);
                item.setFeatureId(QbankEnumsKotlin.Tutorial.Companion.getFeatureId(item.getName(), selectedQbankId));
                item.setHasChildren(true);
                if (i == 0) {
                    item.setExpanded(true);
                }
                if (!item.isExpanded()) {
                    // Java precedence groups this as (QBANK title and qbank selection) or
                    // assessment match or performance match, so the last two apply to any title.
                    if (item.getName().equals(subscriptionActivity.getResources().getString(R.string.header_item_qbank)) && isQBankFragment() || isAssessmentsSelected(item.getTagName(), selectedSubscription) ||
                            isPreviousTestOrReportsSelected(item.getName())) {
                        if (!parentList.isEmpty() && parentList.get(0).isExpanded()) {
                            parentList.get(0).setExpanded(false);
                        }
                        item.setExpanded(true);
                    }
                }
                parentList.add(item);
            }
        }
        // Children are chosen by the upper-cased tag, so a case label matches a header only when
        // its title upper-cases to exactly that text. Array resources are looked up by name at run
        // time; when no array is picked, the id stays 0 and the header is marked childless.
        if (!CommonUtils.isNullOrEmpty(parentList)) {
            for (int i = 0; i < parentList.size(); i++) {
                List<NavDrawer> childList = null;
                int childResourceId = 0;
                int qbankId = qbankApplication.getSubscription().getqBankId();
                switch (parentList.get(i).getTagName()) {
                    case "LECTURES":
                        childResourceId = subscriptionActivity.getResources().getIdentifier("nav_lectures", "array", subscriptionActivity.getPackageName());
                        break;
                    case "QBANK":
                        childResourceId = subscriptionActivity.getResources().getIdentifier("nav_qbank", "array", subscriptionActivity.getPackageName());
                        // QBANK children are picked in priority order: the FNP array, then the
                        // lecture-only assessment array for lecture subscriptions with syllabus
                        // assessments and no test prep, then the new CPA array. When none applies,
                        // the default qbank array stays.
                        if (qbankId == QbankEnums.QBANK_ID.FNP.getQbankId()) {
                            childResourceId = subscriptionActivity.getResources().getIdentifier("nav_qbank_fnp", "array", subscriptionActivity.getPackageName());
                        } else if (CourseFeatureUtils.isProductEligibleForLectures(topLevelProduct, selectedQbankId, selectedSubscription)
                                && !CourseFeatureUtils.isShowTestPrep(selectedSubscription)
                                && CourseFeatureUtils.hasSyllabusAssessments(selectedSubscription)) {
                            childResourceId = subscriptionActivity.getResources().getIdentifier("nav_qbank_lecture_only_assessment_subscription", "array", subscriptionActivity.getPackageName());
                        } else if (topLevelProduct == QbankEnums.TopLevelProduct.CPA && CommonUtils.isNewCPA(qbankId)) {
                            childResourceId = subscriptionActivity.getResources().getIdentifier("nav_qbank_cpa", "array", subscriptionActivity.getPackageName());
                        }
                        break;
                    case "SYLLABUS":
                        childResourceId = subscriptionActivity.getResources().getIdentifier("nav_syllabus", "array", subscriptionActivity.getPackageName());
                        break;
                    case "STUDY CENTER":
                        childResourceId = subscriptionActivity.getResources().getIdentifier("nav_study_center", "array", subscriptionActivity.getPackageName());
                        break;
                    case "STUDY RESOURCES":
                        childResourceId = subscriptionActivity.getResources().getIdentifier("nav_study_resources", "array", subscriptionActivity.getPackageName());
                        break;
                    case "PERFORMANCE":
                        if (CommonUtils.isLSE(qbankApplication.getSubscription().getqBankId())) {
                            childResourceId = subscriptionActivity.getResources().getIdentifier("nav_performance_lse", "array", subscriptionActivity.getPackageName());
                        } else {
                            childResourceId = subscriptionActivity.getResources().getIdentifier("nav_performance", "array", subscriptionActivity.getPackageName());
                        }
                        break;
                    case "SIMULATION EXAMS":
                    case "MOCK EXAM":
                    case "PRACTICE EXAMS":
                    case "ASSESSMENTS":
                        // Non-sim assessment headers use the dynamic marker array only when
                        // assessments exist, so with none the header ends up childless. Sim
                        // subscriptions always use the fixed sim array.
                        if (!isSim) {
                            if (CourseFeatureUtils.isAssessmentListNotEmpty(selectedSubscription)) {
                                childResourceId = subscriptionActivity.getResources().getIdentifier("nav_sim_assessment_dynamic", "array", subscriptionActivity.getPackageName());
                            }
                        } else {
                            childResourceId = subscriptionActivity.getResources().getIdentifier("nav_sim_assessment", "array", subscriptionActivity.getPackageName());
                        }
                        break;
                    case "FLASHCARDS":
                        // New-model subscriptions without user decks get only the canned array.
                        // Others get the full flashcard array when canned flashcards are allowed.
                        // Otherwise no array is chosen and the header becomes childless.
                        if(qbankApplication.getSubscription().isNewCourseFeature() && !CourseFeatureUtils.isUserDecksEnabled(selectedSubscription)){
                            childResourceId = subscriptionActivity.getResources().getIdentifier("nav_canned_flashcards", "array", subscriptionActivity.getPackageName());
                        } else if (CourseFeatureUtils.isCannedFlashcardsAllowed(qbankApplication.getSubscription())) {
                            childResourceId = subscriptionActivity.getResources().getIdentifier("nav_flashcard", "array", subscriptionActivity.getPackageName());
                        }
                        break;
                    case "RESOURCES":
                        childResourceId = subscriptionActivity.getResources().getIdentifier("nav_resources", "array", subscriptionActivity.getPackageName());
                        break;
                    case "HELP & SUPPORT":
                        // Only non-sim subscriptions eligible to reset get the full help array;
                        // the break inside the inner check stops the fall-through. Every other
                        // case reaches the sim help array.
                        if (!isSim) {
                            if (CourseFeatureUtils.isEligibleToReset(selectedSubscription, getResources())) {
                                childResourceId = subscriptionActivity.getResources().getIdentifier("nav_help", "array", subscriptionActivity.getPackageName());
                                break;
                            }
                        }
                        childResourceId = subscriptionActivity.getResources().getIdentifier("nav_sim_help", "array", subscriptionActivity.getPackageName());
                        break;
                    default:
                        break;
                }
                if (childResourceId != 0) {
                    // The dynamic assessment array acts only as a marker, recognised by comparing
                    // resource ids. Its rows are built from the subscription's assessment data
                    // instead of from strings.
                    if (childResourceId == subscriptionActivity.getResources().getIdentifier("nav_sim_assessment_dynamic", "array", subscriptionActivity.getPackageName())) {
                        childList = new ArrayList<>();

                        // On the new model, AAMC-type assessments share one row with id 0, while
                        // every other assessment uses its form id as row id. childId still
                        // advances for each row added. For example, assessment types 2, 1, 2 give
                        // two rows: AAMC, then the type-1 test.
                        if (qbankApplication.getSubscription().isNewCourseFeature()) {
                            ProductNew productNew = selectedSubscription.getProductNew();
                            if (productNew != null && productNew.getAssessments() != null) {
                                List<AssessmentsCourseFeature> assessments = productNew.getAssessments();
                                boolean isAAMCExam = false;
                                for (int assessment = 0; assessment < assessments.size(); assessment++) {
                                    AssessmentsCourseFeature assessmentsCourseFeature = assessments.get(assessment);
                                    if (assessmentsCourseFeature.getAssessmentTypeId() == AAMC_ASSESSMENT_TYPE_ID) {
                                        // all AAMC exams share a single entry
                                        if (!isAAMCExam) {
                                            childList.add(getNavDrawer(getResources().getString(R.string.aamc_exam_with_superscript),
                                                    0, parentList.get(i).getId(), 1));
                                            childId++;
                                            isAAMCExam = true;
                                        }
                                    } else {
                                        childList.add(getNavDrawer(assessmentsCourseFeature.getTestName(),
                                                assessmentsCourseFeature.getFormId(), parentList.get(i).getId(), 1));
                                        childId++;
                                    }
                                }
                            }
                        } else {
                            // The old model reads the product stored under the selected qbank id,
                            // not the first map entry used earlier.
                            Product productOld = selectedSubscription.getQbankMap().get(selectedQbankId);

                            if (productOld != null && productOld.getAssessments() != null) {
                                for (Product product : productOld.getAssessments()) {
                                    childList.add(getNavDrawer(product.getCourseName(), product.getFormId(), parentList.get(i).getId(), 1));
                                    childId++;
                                }
                            }
                        }
                        if (!CommonUtils.isNullOrEmpty(childList))
                            parentList.get(i).setChildList(childList);
                    } else {
                        // Rows are built from a static string array with case-insensitive
                        // filtering. "Full course" is renamed to "11th Hour Review" for CMA and
                        // CFA 11th-hour products. Glossary is skipped when disabled, downloads for
                        // MPRE, and, on the new model, flashcards and notebook rows when not
                        // enabled.
                        List<String> child = new ArrayList<>(Arrays.asList(subscriptionActivity.getResources().getStringArray(childResourceId)));
                        if (!CommonUtils.isNullOrEmpty(child)) {
                            childList = new ArrayList<>();
                            for (int j = 0; j < child.size(); j++) {
                                if (child.get(j).equalsIgnoreCase(subscriptionActivity.getResources().getString(R.string.full_course))
                                        && (CommonUtils.isCMA11ThHourProduct(qbankApplication.getSubscription().getqBankId()) || CommonUtils.isCFA11ThHourProduct(qbankApplication.getSubscription().getqBankId()))) {
                                    child.set(j, "11th Hour Review");
                                } else if (child.get(j).equalsIgnoreCase(subscriptionActivity.getResources().getString(R.string.glossary))
                                        && !CourseFeatureUtils.isGlossary(selectedSubscription)) {
                                    continue;
                                } else if (child.get(j).equalsIgnoreCase(subscriptionActivity.getResources().getString(R.string.downloads))
                                        && qbankId == QbankEnums.QBANK_ID.MPRE.getQbankId()) {
                                    continue;
                                }else if (qbankApplication.getSubscription().isNewCourseFeature() && child.get(j).equalsIgnoreCase(subscriptionActivity.getResources().getString(R.string.header_item_flashcards))
                                        && !CourseFeatureUtils.isUserDecksOrReadyDecksEnabled(selectedSubscription)) {
                                    continue;
                                } else if (qbankApplication.getSubscription().isNewCourseFeature() && child.get(j).equalsIgnoreCase(subscriptionActivity.getResources().getString(R.string.header_item_notebook))
                                        && !CourseFeatureUtils.isProductEligibleForNotebook(selectedSubscription)) {
                                    continue;
                                }
                                // Each row takes the next counter id. getNavDrawer may give the
                                // row its own nested children.
                                childList.add(getNavDrawer(child.get(j), childId, (parentList.get(i)).getId(), 1));
                                childId++;
                            }
                        }
                    }
                    if (!CommonUtils.isNullOrEmpty(childList))
                        parentList.get(i).setChildList(childList);
                } else {
                    // A header without any chosen array is flagged childless, which the adapter
                    // can use to treat it as a leaf.
                    parentList.get(i).setHasChildren(false);
                }
            }
        }
        // The final pass drops cram-gated children that the subscription lacks.
        return getDrawerItems(parentList, selectedSubscription);
    }

    /**
     * Expands the assessment header when the selected item is one of its tests. On the old model
     * this reads oldProduct, which is set only when the qbank map was used (the sim model has none).
     */
    private boolean isAssessmentsSelected(String tagName, Subscription subscription) {
        // Only the four assessment-header tags can match. The new model compares test names and
        // the old model compares course names against the application's current selection.
        if (Arrays.asList("MOCK EXAM", "ASSESSMENTS", "PRACTICE EXAMS", "SIMULATION EXAMS").contains(tagName)) {
            if (subscription != null && subscription.isNewCourseFeature()
                    && subscription.getProductNew().getAssessments() != null) {
                return subscription.getProductNew().getAssessments().stream().anyMatch(data -> data.getTestName().equals(qbankApplication.getSelectedNavDrawerItem()));
            }
            if (oldProduct != null && !CommonUtils.isNullOrEmpty(oldProduct.getAssessments()))
                return oldProduct.getAssessments().stream().anyMatch(data -> data.getCourseName().equals(qbankApplication.getSelectedNavDrawerItem()));
        }
        return false;
    }

    /**
     * True when the current selection is any qbank child or any performance child; the performance
     * list used depends on isSim. buildNavDrawerList uses it to decide whether QBANK should open
     * expanded.
     */
    private boolean isQBankFragment() {
        List<String> qBankNavItems = new ArrayList<>(Arrays.asList(subscriptionActivity.getResources().getStringArray(R.array.nav_qbank)));
        qBankNavItems.addAll(Arrays.asList(subscriptionActivity.getResources().getStringArray(isSim ? R.array.nav_performance_sim : R.array.nav_performance)));
        for (String item : qBankNavItems) {
            if (item.equals(qbankApplication.getSelectedNavDrawerItem())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes one row per string in the array, at the given depth and under the given parent, each
     * taking the next counter id. An empty array gives an empty list.
     */
    private List<NavDrawer> getNestedChildList(int resourceId, int parentId, int nodeDepth) {
        List<String> list = new ArrayList<>(Arrays.asList(subscriptionActivity.getResources().getStringArray(resourceId)));
        List<NavDrawer> childList = new ArrayList<>();
        if (!CommonUtils.isNullOrEmpty(list)) {
            for (int j = 0; j < list.size(); j++) {
                childList.add(getNavDrawer(list.get(j), childId, parentId, nodeDepth));
                childId++;
            }
        }
        return childList;
    }

    /**
     * Builds one row with a feature id looked up from its name and the application's qbank id. A
     * Performance row, matched ignoring case, gets the performance children one level deeper (the
     * sim variant when isSim). A flash-cards row gets the flashcard children only when canned
     * flashcards are allowed. Every other row is a leaf.
     */
    private NavDrawer getNavDrawer(String name, int childId, int parentId, int nodeDepth) {
        NavDrawer item = new NavDrawer();
        item.setId(childId);
        item.setName(name);
        item.setNodeDepth(nodeDepth);
        item.setParentId(parentId);
        item.setFeatureId(QbankEnumsKotlin.Tutorial.Companion.getFeatureId(name, qbankApplication.getSubscription().getqBankId()));
        if (name.equalsIgnoreCase(subscriptionActivity.getResources().getString(R.string.performance))) {
            List<NavDrawer> childList = getNestedChildList(isSim ? subscriptionActivity.getResources().getIdentifier("nav_performance_sim", "array", subscriptionActivity.getPackageName()) : subscriptionActivity.getResources().getIdentifier("nav_performance", "array", subscriptionActivity.getPackageName()), childId, nodeDepth + 1);
            item.setChildList(childList);
            item.setHasChildren(true);
        } else if (name.equalsIgnoreCase(subscriptionActivity.getResources().getString(R.string.nav_item_flash_cards)) && CourseFeatureUtils.isCannedFlashcardsAllowed(qbankApplication.getSubscription())) {
            List<NavDrawer> childList = getNestedChildList(subscriptionActivity.getResources().getIdentifier("nav_flashcard", "array", subscriptionActivity.getPackageName()), childId, nodeDepth + 1);
            item.setChildList(childList);
            item.setHasChildren(true);
        } else {
            item.setHasChildren(false);
        }
        return item;
    }


    /**
     * Binds the feature-menu adapter; a null or empty list leaves the current adapter in place. A
     * click on the row tagged as the tutorial launcher calls onLaunchTutorial and leaves the
     * drawer open. Any other click is forwarded as a selection and closes the drawer.
     */
    private void setupNavDrawerAdapterAndExpandableRecyler(List<NavDrawer> parentList) {
        if (!CommonUtils.isNullOrEmpty(parentList)) {
            adapter = new NavDrawerExpandableRecyclerAdapter(subscriptionActivity, qbankApplication, parentList, isSim,
                    new ClickListener() {

                        @Override
                        public void onClick(View view) {
                        }

                        @Override
                        public void onClick(final View view, final int position) {
                            boolean launchTutorial = view.getTag() != null && view.getTag().equals(getString(R.string.launch_tutorial));
                            if (drawerListener != null) {
                                if (launchTutorial){
                                    drawerListener.onLaunchTutorial();
                                }else {
                                    drawerListener.onDrawerItemSelected(view, position);
                                }
                            }
                            if (!launchTutorial){
                                mDrawerLayout.closeDrawer(containerView);
                            }
                        }
                    });
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(subscriptionActivity);
            subscriptionRecyclerView.setAdapter(adapter);
            subscriptionRecyclerView.setLayoutManager(mLayoutManager);
        }
    }

    /**
     * Binds the subscription-list adapter. Every click is forwarded when a listener is set, and
     * the drawer closes even when none is set.
     */
    private void setupAdapterAndRecyler(List<NavDrawerItem> subscriptionList) {
        adapter = new NavigationDrawerAdapter(subscriptionActivity, subscriptionList,
                new ClickListener() {
                    @Override
                    public void onClick(View view) {
                    }

                    @Override
                    public void onClick(final View view, final int position) {
                        if (drawerListener != null)
                            drawerListener.onDrawerItemSelected(view, position);
                        mDrawerLayout.closeDrawer(containerView);
                    }
                });
        NavigationDrawerAdapter drawerAdapter = (NavigationDrawerAdapter) adapter;
        subscriptionRecyclerView.setAdapter(drawerAdapter);
        subscriptionRecyclerView.setLayoutManager(new LinearLayoutManager(subscriptionActivity));
    }

    /**
     * Installs a fresh toggle for the given drawer. Detaching the previous one first keeps
     * repeated setUp calls from stacking drawer listeners.
     */
    private void setupDrawerToggleAndLayout (int fragmentId, DrawerLayout drawerLayout, final Toolbar
            toolbar){
        containerView = subscriptionActivity.findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        if (mDrawerLayout != null && mDrawerToggle != null) {
            mDrawerToggle.setDrawerIndicatorEnabled(false);
            mDrawerLayout.removeDrawerListener(mDrawerToggle);
        }
        mDrawerToggle = new ActionBarDrawerToggle(subscriptionActivity, drawerLayout, toolbar, R.string.drawer_open,
                R.string.drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                // The keyboard is closed when the drawer opens, and the options menu is rebuilt on
                // both opening and closing.
                CommonUtils.closeKeyBoard(subscriptionActivity);
                super.onDrawerOpened(drawerView);
                subscriptionActivity.invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                subscriptionActivity.invalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // The toolbar fades to half opacity as the drawer slides open: alpha = 1 - offset
                // / 2, so an offset of 0.5 gives 0.75 and a fully open drawer gives 0.5.
                toolbar.setAlpha(1 - slideOffset / 2);
            }


        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);

        // syncState makes the indicator match whether the drawer is currently open.
        mDrawerToggle.syncState();
    }

    /**
     * Binds the subject-review topic adapter. Clicks are routed only for qbank ids 10 and 7, and
     * any other id ignores them. For 10, a flag is passed when the view tag equals "interactive
     * patient note" ignoring case. For 7, the tag must be non-null because its text is passed on.
     */
    private void setupAdapterAndExpandableRecyler (List < TopicBeanKotlin > topicBeanList) {
        adapter = new MyExpandableRecyclerAdapterKotlin(qbankApplication, topicBeanList, new ClickListener() {
            @Override
            public void onClick(final View view) {
            }

            @Override
            public void onClick(final View view, final int position) {
                if (subscriptionActivity.getSubscription().getqBankId() == 10) {
                    subscriptionActivity.loadStep2CsWithData(view.getId(), view.getTag() != null &&
                            "interactive patient note".equalsIgnoreCase(view.getTag().toString()), position);
                } else if (subscriptionActivity.getSubscription().getqBankId() == 7) {
                    subscriptionActivity.loadSubjectReviewWithQuestion(view.getId(), view.getTag().toString(), position);
                }
            }
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(subscriptionActivity);
        subscriptionRecyclerView.setAdapter(adapter);
        subscriptionRecyclerView.setLayoutManager(mLayoutManager);
    }


    /**
     * Forwards the highlighted position to whichever expandable adapter is bound; the
     * subscription-list adapter is not updated. Exceptions from the adapter are swallowed, so a
     * bad position leaves the highlight unchanged.
     */
    public void updateAdapterView ( int lastPosition){
        try {
            if (adapter instanceof MyExpandableRecyclerAdapterKotlin) {
                ((MyExpandableRecyclerAdapterKotlin) adapter).updateSelectedView(lastPosition);
            } else if (adapter instanceof NavDrawerExpandableRecyclerAdapter) {
                ((NavDrawerExpandableRecyclerAdapter) adapter).updateSelectedView(lastPosition);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only in feature-menu mode: records the selection application-wide. For the five named
     * sections, it expands the first cached header whose name matches ignoring case, then redraws
     * all rows.
     */
    public void updateNavigator (String navitem){
        if (adapter instanceof NavDrawerExpandableRecyclerAdapter) {
            qbankApplication.setSelectedNavDrawerItem(navitem);
            if ((navitem.equalsIgnoreCase("Lectures") || navitem.equalsIgnoreCase("QBANK") || navitem.equalsIgnoreCase("Flashcards") || navitem.equalsIgnoreCase("Dashboard") || navitem.equalsIgnoreCase("Study Planner") )&& !CommonUtils.isNullOrEmpty(navDrawerItemList)) {
                for (int i = 0; i < navDrawerItemList.size(); i++) {
                    if (navDrawerItemList.get(i).getName().equalsIgnoreCase(navitem)) {
                        navDrawerItemList.get(i).setExpanded(true);
                        ((NavDrawerExpandableRecyclerAdapter) adapter).expandParent(i);
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Expands the path to an item up to three levels deep. The top level is matched by identity,
     * and child lists are searched with contains, which uses NavDrawer's equals. At the grandchild
     * level both the header and the intermediate row are expanded, and the labelled break leaves
     * both loops at once. When nothing matches, only a redraw happens. The cached list must be
     * non-null and the feature-menu adapter bound.
     */
    public void expandDrawerItem (NavDrawer item) {
        search:
        for (int i = 0; i < navDrawerItemList.size(); i++) {
            if (navDrawerItemList.get(i) == item) {
                navDrawerItemList.get(i).setExpanded(true);
                ((NavDrawerExpandableRecyclerAdapter) adapter).expandParent(i);
                break;
            } else if (navDrawerItemList.get(i).getChildList() != null && navDrawerItemList.get(i).getChildList().contains(item)) {
                navDrawerItemList.get(i).setExpanded(true);
                ((NavDrawerExpandableRecyclerAdapter) adapter).expandParent(i);
                break;
            } else if (navDrawerItemList.get(i).getChildList() != null) {
                for (NavDrawer data : navDrawerItemList.get(i).getChildList()) {
                    if (data.getChildList() != null && data.getChildList().contains(item)) {
                        navDrawerItemList.get(i).setExpanded(true);
                        ((NavDrawerExpandableRecyclerAdapter) adapter).expandParent(i);
                        data.setExpanded(true);
                        ((NavDrawerExpandableRecyclerAdapter) adapter).expandParent(data);
                        break search;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Filters each header's children in place and returns the same list. A child named in the
     * nav_drawer_features array is kept only if the subscription has the cram course for the
     * mapped feature, while any other child is kept. An empty feature array skips all filtering.
     * The local list shadows the field of the same name.
     */
    private List<NavDrawer> getDrawerItems (List < NavDrawer > navDrawerList, Subscription
    subscription){
        if (CommonUtils.isNullOrEmpty(navDrawerList)) {
            return navDrawerList;
        }
        List<String> featureList = new ArrayList<>(Arrays.asList(subscriptionActivity.getResources().getStringArray(R.array.nav_drawer_features)));
        for (NavDrawer nav : navDrawerList) {
            if (!featureList.isEmpty()) {
                List<NavDrawer> navDrawerItemList = new ArrayList<>();
                if (!CommonUtils.isNullOrEmpty(nav.getChildList())) {
                    for (NavDrawer feature : nav.getChildList()) {
                        if (featureList.contains(feature.getName())) {
                            if (CourseFeatureUtils.hasCramCourse(subscription, QbankEnums.FeaturesMapping.getFeatureByFeatureName(feature.getName()))) {
                                navDrawerItemList.add(feature);
                            }
                        } else {
                            navDrawerItemList.add(feature);
                        }
                    }
                    nav.setChildList(navDrawerItemList);
                }
            }
        }
        return navDrawerList;
    }

    /**
     * Replaces the eTextbook header's children with one row per type-1 resource file, and each
     * file's volumes become depth-2 rows under it. The header is found by name, ignoring case. If
     * no type-1 file exists, nothing changes and the flag stays false. Otherwise existing parents
     * are collapsed, the header's expansion is set from the argument and the adapter is rebuilt.
     * For example, a type-1 file with two volumes, a type-2 file and a type-1 file without volumes
     * give two rows, the first with two children.
     */
    public void populateETextBookVolumes(List<ResourceFileKotlin> resourceFileList, boolean isETextExpanded) {
        if (resourceFileList != null && navDrawerItemList != null) {
            NavDrawer parent = navDrawerItemList.stream().filter(p -> p.getName().equalsIgnoreCase("eTextbook")).findFirst().orElse(null);
            if (parent != null) {
                List<NavDrawer> navDrawerList = new ArrayList<>();
                for (ResourceFileKotlin resourceFileKotlin : resourceFileList) {
                    if (resourceFileKotlin.getResourceTypeId() == 1) {
                        NavDrawer item = getNavDrawer(resourceFileKotlin.getFileTitle(),
                                childId, parent.getId(), 1);
                        item.setTagName("eTextbook");
                        childId++;
                        if (!CommonUtils.isNullOrEmpty(resourceFileKotlin.getResourcesList())) {
                            List<NavDrawer> childList = new ArrayList<>();
                            for (ResourceFileKotlin etextVolumes : resourceFileKotlin.getResourcesList()) {
                                NavDrawer childItem = getNavDrawer(etextVolumes.getFileTitle(),
                                        childId, item.getId(), 2);
                                // Volume rows are tagged and sequenced with their parent file's
                                // sequence id, not their own.
                                childItem.setTagName("eTextbook-" + resourceFileKotlin.getSequenceId());
                                childItem.setVolumeSequenceId(resourceFileKotlin.getSequenceId());
                                childList.add(childItem);
                                childId++;
                            }
                            item.setChildList(childList);
                            item.setHasChildren(true);
                        }
                        navDrawerList.add(item);
                    }
                }

                if (!navDrawerList.isEmpty()) {
                    if (adapter != null) {
                        ((NavDrawerExpandableRecyclerAdapter) adapter).collapseAllParents();
                    }
                    parent.setChildList(navDrawerList);
                    parent.setHasChildren(true);
                    parent.setExpanded(isETextExpanded);
                    setupNavDrawerAdapterAndExpandableRecyler(navDrawerItemList);
                    isETextBookMenuPopulated = true;
                }
            }
        }
    }

    /**
     * True only for LSE subscriptions when the given title is Performance and the current
     * selection is previous tests or reports. The caller passes the row name, not its tag.
     */
    private boolean isPreviousTestOrReportsSelected (String tagName){
        return CommonUtils.isLSE(qbankApplication.getSubscription().getqBankId()) && tagName.equals(subscriptionActivity.getResources().getString(R.string.performance)) &&
                (qbankApplication.getSelectedNavDrawerItem().equalsIgnoreCase(subscriptionActivity.getResources().getString(R.string.previous_test)) ||
                        qbankApplication.getSelectedNavDrawerItem().equalsIgnoreCase(subscriptionActivity.getResources().getString(R.string.reports)));
    }

    public List<NavDrawer> getNavDrawerItemList () {
        return navDrawerItemList;
    }

    public void setDrawerListener (FragmentDrawerListener listener){
        this.drawerListener = listener;
    }


    /**
     * Replaces the cached menu; setUpCategoryListView will show a non-empty replacement instead of
     * building one.
     */
    public void setNavDrawerItemList (List < NavDrawer > navDrawerItemList) {
        this.navDrawerItemList = navDrawerItemList;
    }

    /**
     * Adds a positional click that the adapters call with the row position; the single-argument
     * form is left empty in every listener here.
     */
    public interface ClickListener extends View.OnClickListener {
        void onClick(View view, int position);
    }

    /**
     * Host callbacks: item selection carries the clicked view and position, and the tutorial
     * launcher has its own callback.
     */
    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);

        void onLaunchTutorial();
    }
}
