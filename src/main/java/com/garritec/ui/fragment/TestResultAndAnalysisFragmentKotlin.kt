/*
 * Shows a finished test's results, either as one results screen or as a results/analysis pair of
 * child fragments in reviewTestContainerBody. onViewCreated copies the launch arguments into a
 * view model scoped to the activity, sets up the toolbar, then picks the single-screen or the
 * tabbed path. Switching tabs swaps the child fragment and hands it this fragment's own arguments
 * bundle, so both children share one bundle. goBack picks a destination from the view-model flags
 * in a fixed order. onDestroy removes the child fragments unless the activity still reports this
 * screen as current.
 */
package com.garritec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.garritec.R
import com.garritec.databinding.TestResultAndAnalysisFragmentBinding
import com.garritec.extensions.buildTabs
import com.garritec.extensions.closeKeyBoard
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.orZero
import com.garritec.extensions.registerTabSelectionCallback
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.visible
import com.garritec.listeners.GoBackInterface
import com.garritec.ui.activity.ParentActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.util.CommonUtilsKotlin
import com.garritec.viewmodel.TestResultAndAnalysisViewModelKotlin

class TestResultAndAnalysisFragmentKotlin : Fragment(), View.OnClickListener, GoBackInterface {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: TestResultAndAnalysisFragmentBinding
    /**
     * Stays null on the Themis dashboard path, which never builds tabs, so onClick and goBack
     * check it before use.
     */
    private var tabLayout: TabLayout? = null
    /**
     * Set from arguments in getDataFromBundle; switches the toolbar to the header with a back
     * arrow and locks the drawer.
     */
    private var showBackButton = false

    /**
     * Scoped to the activity, so the selected tab, test ids and source flags outlive a rebuild of
     * this fragment's view; clearViewmodel wipes them before leaving for another screen.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(TestResultAndAnalysisViewModelKotlin::class.java)
    }

    companion object {
        /**
         * The tag is passed to setCurrentFragment and compared in onDestroy to decide whether the
         * child fragments are still needed.
         */
        const val TAG = "TestResultAndAnalysisFragment"
        /**
         * Tab indexes used by getDataFromBundle, onClick and goBack to select or test the current
         * tab.
         */
        const val TEST_RESULT_TAB_POSITION = 0
        const val TEST_ANALYSIS_TAB_POSITION = 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = TestResultAndAnalysisFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setUpToolbar and the screen choice, since both read the flags and title
        // this copies into the view model.
        getDataFromBundle(savedInstanceState)
        hideAllToolbarOptions(requireActivity())
        (activity as? ParentActivity)?.setCurrentFragment(TAG)
        setUpToolbar()
        // Coming from the Themis dashboard shows only the results screen, with no tabs.
        if (viewModel.isFromThemisDashboardScreen) setTestResultScreen() else setTabLayout()
    }

    private fun setUpToolbar() {
        // The post defers the drawer lock until the view's message queue runs, after the current
        // setup work finishes.
        if (showBackButton) {
            binding.root.post { (activity as? SubscriptionActivity)?.setDrawerLocked() }
            activity?.findViewById<View>(R.id.toolbar)?.let { toolbarHeader ->
                toolbarHeader.findViewById<View>(R.id.message_details_header)?.visible()
                toolbarHeader.findViewById<TextView>(R.id.message_title)?.text = viewModel.getToolbarTitle()
                toolbarHeader.findViewById<View>(R.id.message_back_button)?.setOnClickListener { goBack() }
            }
        } else {
            (activity as? SubscriptionActivity)?.supportActionBar?.title = viewModel.getToolbarTitle()
        }
    }

    private fun getDataFromBundle(savedInstanceState: Bundle?) {
        arguments?.let {
            // Only honoured on a fresh start; after recreation the tab already kept in the view
            // model wins. For example, IS_TEST_ANALYSIS true on first launch sets tab 1.
            if (savedInstanceState == null && it.containsKey("IS_TEST_ANALYSIS") && it.getBoolean("IS_TEST_ANALYSIS"))
                viewModel.currentSelectedTab = TEST_ANALYSIS_TAB_POSITION
            // Each value is copied only when its key exists, so absent keys leave any earlier
            // view-model value in place.
            if (it.containsKey("TEST_NAME")) viewModel.testName = it.getString("TEST_NAME")
            if (it.containsKey("TEST_ID")) viewModel.testId = it.getInt("TEST_ID")
            if (it.containsKey("IS_CPA_EXAM_SIM")) viewModel.isCPAExamSim = it.getBoolean("IS_CPA_EXAM_SIM")
            if (it.containsKey("EXAM_SIM_TEST_IDS")) viewModel.examSimTestIds = it.getIntArray("EXAM_SIM_TEST_IDS")
            if (it.containsKey("IS_FROM_ASSESSMENT_SCREEN")) viewModel.isFromAssessmentScreen = it.getBoolean("IS_FROM_ASSESSMENT_SCREEN")
            if (it.containsKey("IS_FROM_THEMIS_DASHBOARD_SCREEN")) viewModel.isFromThemisDashboardScreen = it.getBoolean("IS_FROM_THEMIS_DASHBOARD_SCREEN")
            if (it.containsKey("ASSESSMENT_NAME")) viewModel.assessmentName = it.getString("ASSESSMENT_NAME")
            if (it.containsKey("FORM_ID")) viewModel.formId = it.getInt("FORM_ID")
            if (it.containsKey("IS_FROM_STUDY_PLANNER")) viewModel.isFromStudyPlanner = it.getBoolean("IS_FROM_STUDY_PLANNER")
            if (it.containsKey("IS_FROM_DASHBOARD")) viewModel.isFromDashboard = it.getBoolean("IS_FROM_DASHBOARD")
            // Missing keys read as false, so for example only IS_FROM_DASHBOARD set to true is
            // enough to turn on the back button.
            showBackButton = it.getBoolean("isTestLaunchedFromLectures", false)
                    || it.getBoolean("IS_FROM_STUDY_PLANNER")
                    || it.getBoolean("IS_FROM_DASHBOARD")
        }
    }

    private fun setTestResultScreen() {
        // Reuses a results fragment already registered under the tag, so a restored instance is
        // replaced in place instead of being duplicated.
        binding.reviewTestTab.gone()
        val testResultFragment = (getValidFragmentManager()?.findFragmentByTag(
            "TestResultFragment"
        ) as? TestResultFragmentKotlin) ?: TestResultFragmentKotlin()
        // Written into this fragment's own bundle, which the child then receives as the same
        // object.
        if (viewModel.isFromThemisDashboardScreen) arguments?.putBoolean("IS_FROM_THEMIS_DASHBOARD_SCREEN", true)
        testResultFragment.arguments = arguments
        getValidFragmentManager()?.let {
            it.beginTransaction()
                .replace(R.id.reviewTestContainerBody, testResultFragment, "TestResultFragment")
                .commitAllowingStateLoss()
        }
    }

    private fun setTabLayout() {
        tabLayout = binding.reviewTestTab
        // Clears tabs left from an earlier view before they are rebuilt.
        tabLayout?.removeAllTabs()
        // The callback is registered before the tabs are built, so selecting the saved position
        // during the build also reaches it.
        tabLayout?.registerTabSelectionCallback({ tab ->
            viewModel.currentSelectedTab = tab.position
            // The tab tag picks the child; an unknown tag yields a null pair and nothing is
            // committed.
            val (fragment, tag) = when (tab.tag?.toString()) {
                "Test Results" ->
                    buildFragmentObject("TestResultFragment") to "TestResultFragment"
                "Test Analysis" ->
                    buildFragmentObject("TestAnalysisFragment") to "TestAnalysisFragment"
                else -> null to null
            }
            fragment?.let {
                // In exam-sim mode the saved testlet tab goes to whichever child is shown, but the
                // test ids only go to the analysis child.
                if (viewModel.isCPAExamSim) {
                    arguments?.let { args ->
                        args.putInt(
                            "EXAM_SIM_TESTLET_SELECTED_TAB",
                            viewModel.examSimTestletsSelectedTab
                        )
                        if (it is TestAnalysisFragmentKotlin) {
                            viewModel.examSimTestIds?.let { testIds ->
                                args.putIntArray("EXAM_SIM_TEST_IDS", testIds)
                            }
                        }
                    }
                }
                // Both children get this same bundle, so keys written for one stay visible to the
                // other.
                it.arguments = arguments
                getValidFragmentManager()?.beginTransaction()
                    ?.replace(R.id.reviewTestContainerBody, it, tag)
                    ?.commitAllowingStateLoss()
            }
        })
        tabLayout?.let {
            // Builds the tabs with the view model's saved position so a rebuild reopens the last
            // tab.
            it.buildTabs(
                resources.getStringArray(R.array.review_test_tabs),
                viewModel.currentSelectedTab
            )
        }
        // For exam sims the tab strip is hidden; the toolbar analysis button (onClick) and goBack
        // switch tabs instead.
        if (viewModel.isCPAExamSim) {
            binding.reviewTestTab.gone()
            initializeAnalysisButton()
        }
    }

    /**
     * Looks up an existing child by tag first. Regex.matches needs the whole string to match, so
     * here it behaves like equality; any other name gives null.
     */
    private fun buildFragmentObject(currentFragmentName: String): Fragment? =
        (getValidFragmentManager()?.findFragmentByTag(currentFragmentName))
            ?: when {
                currentFragmentName.matches(Regex("TestResultFragment")) -> TestResultFragmentKotlin()
                currentFragmentName.matches(Regex("TestAnalysisFragment")) -> TestAnalysisFragmentKotlin()
                else -> null
            }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the back handler only if it still points at this fragment, so a newer screen's
        // handler is kept.
        if ((activity as? ParentActivity)?.goBackInterface == this) {
            if (activity is ParentActivity) {
                (activity as? ParentActivity)?.goBackInterface = null
            }
        }
        activity?.let { closeKeyBoard(it) }
        // When the activity's current fragment resolves to something other than this screen, both
        // children are removed so later tag lookups in buildFragmentObject cannot reuse them with
        // old arguments.
        fragmentManager?.let {
            if (it.findFragmentByTag((activity as? SubscriptionActivity)?.currentFragment)
                != it.findFragmentByTag(TAG)) {
                it.findFragmentByTag("TestResultFragment")?.let { fragment ->
                    it.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
                it.findFragmentByTag("TestAnalysisFragment")?.let { fragment ->
                    it.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
            }
        }
    }

    override fun onClick(view: View?) {
        val tabLayout = tabLayout
        // Only acts when the tabs exist. The results child is looked up by tag and cast, and its
        // testlet tab is saved so the analysis screen opens on the same testlet; test ids are read
        // from it only when the arguments gave none.
        if (tabLayout != null && tabLayout.tabCount > 1) {
            val testResultFragment =
                getValidFragmentManager()?.findFragmentByTag("TestResultFragment") as TestResultFragmentKotlin
            viewModel.examSimTestletsSelectedTab = testResultFragment.getExamSimTestletsSelectedTabPosition()
            if (viewModel.examSimTestIds == null) viewModel.examSimTestIds = testResultFragment.examSimTestId
            // Selecting the analysis tab runs the tab callback, which swaps in the analysis fragment
            // with the testlet tab just saved.
            tabLayout.getTabAt(TEST_ANALYSIS_TAB_POSITION)?.select()
        }
    }

    /**
     * Clicks on the toolbar's analysis button arrive in onClick.
     */
    private fun initializeAnalysisButton() {
        activity?.findViewById<View>(R.id.toolbar)?.findViewById<View>(R.id.analysisBtn)
            ?.setOnClickListener(this)
    }

    /**
     * Branches are checked in order and the first true flag wins; with both isCPAExamSim and
     * isFromDashboard set, the exam-sim branch runs.
     */
    override fun goBack() {
        when {
            viewModel.isCPAExamSim -> {
                // On the analysis tab, back returns to the results tab and carries the analysis
                // child's testlet tab, instead of leaving. orZero turns a missing tab layout's
                // count into 0.
                if (viewModel.currentSelectedTab == TEST_ANALYSIS_TAB_POSITION && tabLayout?.tabCount.orZero() > 0) {
                    val testAnalysisFragment =
                        getValidFragmentManager()?.findFragmentByTag("TestAnalysisFragment") as TestAnalysisFragmentKotlin
                    viewModel.examSimTestletsSelectedTab = testAnalysisFragment.getExamSimTestletsSelectedTabPosition()
                    tabLayout?.getTabAt(TEST_RESULT_TAB_POSITION)?.select()
                } else {
                    gotoPreviousTestScreen()
                }
            }
            viewModel.isFromAssessmentScreen -> {
                goToAssessmentFragment()
            }
            viewModel.isFromThemisDashboardScreen -> {
                goToThemisLectureDashboardScreen()
            }
            viewModel.isFromDashboard -> {
                goToEnhancedDashBoardScreen()
            }
            viewModel.isFromStudyPlanner -> {
                goToStudyPlannerScreen()
            }
            // With a back button but no known source, the activity pops its back stack if it has
            // entries, else the dashboard is shown.
            activity != null && showBackButton -> {
                val fragmentManager = activity.getValidFragmentManager()
                if (fragmentManager != null && fragmentManager.backStackEntryCount > 0) {
                    if (activity is ParentActivity) {
                        (activity as? ParentActivity)?.backOrClose()
                    }
                } else
                    goToDashBoardScreen()
            }
            else -> {
                gotoPreviousTestScreen()
            }
        }
    }

    private fun goToEnhancedDashBoardScreen() {
        // Returns quietly without a fragment manager. The drawer and the activity's current tag
        // are set to Dashboard so they match the screen being shown.
        val fragmentManager = activity.getValidFragmentManager() ?: return
        val dashBoardFragment = EnhancedDashboardFragment()
        (fragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.updateNavigator(
            "Dashboard"
        )
        (activity as? ParentActivity)?.let {
            updateCurrentFragmentTag(it, "Dashboard")
        }
        fragmentManager.beginTransaction().setDefaultAnimations()
            .replace(R.id.container_body, dashBoardFragment, "EnhancedDashboardFragment")
            .commitAllowingStateLoss()
    }


    private fun goToStudyPlannerScreen() {
        // Same pattern as the dashboard route: returns without a manager, then updates the drawer
        // and current tag before the replace.
        val fragmentManager = activity.getValidFragmentManager() ?: return

        val studyPlannerTypeFragment = StudyPlannerChooseYourPlanTypeFragment()
        (fragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.updateNavigator(
            "Study Planner"
        )
        (activity as? ParentActivity)?.let {
            updateCurrentFragmentTag(it, "Study Planner")
        }
        fragmentManager.beginTransaction()
            .setDefaultAnimations()
            .replace(R.id.container_body, studyPlannerTypeFragment, "StudyPlannerChooseYourPlanTypeFragment")
            .commitAllowingStateLoss()
    }

    private fun goToDashBoardScreen() {
        // The destination depends on the question bank type; for any other bank the pair is null
        // and nothing is committed.
        val fragmentManager = activity.getValidContext().getValidFragmentManager() ?: return
        (activity?.let { activity ->
            val qBankId = activity.getQBankId()
            when {
                CommonUtilsKotlin.isApQBank(qBankId) -> StudyGuideUnitsListFragment() to "StudyGuideUnitsFragment"
                CommonUtilsKotlin.isDSATQBank(qBankId) -> StudyGuidesListWithProgressFragment() to "UBooksListWithProgressFragment"
                else -> null
            }
        })?.let { (fragment, tag) ->
            fragmentManager.beginTransaction().setDefaultAnimations()
                .replace(R.id.container_body, fragment, tag)
                .commitAllowingStateLoss()
        }
    }

    private fun goToThemisLectureDashboardScreen() {
        // Leaves nothing to do if the activity is gone or finishing; clearing the view model makes
        // the next results screen start from fresh state.
        if (activity == null || activity?.isFinishing == true) return
        (activity as? ParentActivity)?.setCurrentFragment("ThemisSyllabusListFragment")
        viewModel.clearViewmodel()
        getValidFragmentManager()?.let {
            it.beginTransaction().replace(R.id.container_body,
                (it.findFragmentByTag("ThemisSyllabusListFragment") as? ThemisSyllabusListFragment)
                    ?: ThemisSyllabusListFragment(),
                "ThemisSyllabusListFragment"
            ).commitAllowingStateLoss()
        }
    }

    private fun gotoPreviousTestScreen() {
        (activity as? ParentActivity)?.setCurrentFragment("Previous Tests")
        // The current-fragment name is set before this check, so it is updated even when the
        // activity is finishing.
        if (activity == null || activity?.isFinishing == true) return
        viewModel.clearViewmodel()
        getValidFragmentManager()?.let {
            it.beginTransaction().replace(R.id.container_body,
                (it.findFragmentByTag("Previous Tests") as? PreviousTestFragmentKotlin)
                    ?: PreviousTestFragmentKotlin(),
                "Previous Tests"
            ).commitAllowingStateLoss()
        }
    }

    private fun goToAssessmentFragment() {
        (activity as? SubscriptionActivity)?.setCurrentFragment("Assessment")
        if (activity == null || activity?.isFinishing == true) return
        // Name and form id are read before clearViewmodel wipes them, then passed on as the
        // assessment fragment's arguments.
        val savedAssessmentName = viewModel.assessmentName
        val savedFormId = viewModel.formId
        viewModel.clearViewmodel()
        getValidFragmentManager()?.let {
            it.beginTransaction().replace(R.id.container_body,
                ((it.findFragmentByTag("Assessment") as? AssessmentFragmentKotlin)
                    ?: AssessmentFragmentKotlin()).apply {
                        arguments = bundleOf(
                            "ASSESSMENT_NAME" to savedAssessmentName,
                            "FORM_ID" to savedFormId,
                            )
                    },
                "Assessment"
            ).commitAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? ParentActivity)?.setGoBackInterface(this)

        if (showBackButton) {
            // Shows the header again because onStop hides it.
            activity?.findViewById<View>(R.id.message_details_header)?.visible()
            binding.root.post { (activity as? SubscriptionActivity)?.setDrawerLocked() }
        }
    }

    override fun onStop() {
        super.onStop()
        if (showBackButton) {
            // Hides the back header while stopped so the next screen does not keep it.
            activity?.findViewById<View>(R.id.message_details_header)?.gone()
        }
    }
}
