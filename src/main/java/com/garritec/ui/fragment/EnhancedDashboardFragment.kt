/*
 * Builds the dashboard screen from one summary that EnhancedDashboardViewModel fetches, showing
 * the user's name, question bank statistics, study plan progress with a pie chart and task tabs,
 * and lecture progress. Each section appears only when the subscription enables it. onViewCreated
 * sets up both view models and registers observers before it either fetches the summary or replays
 * onDataFetched, and that event drives setUpUI. StudyPlannerViewModel carries out task actions
 * such as marking complete and generating tests, and its result events change the tasks held in
 * viewModel.data. Taps replace the fragment in container_body and update the navigation drawer, or
 * start a separate activity.
 */
package com.garritec.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.adapters.StudyPlannerTaskOperation
import com.garritec.adapters.StudyPlannerTasksListAdapter
import com.garritec.bean.Criteria
import com.garritec.bean.DashboardSummary
import com.garritec.bean.EnhancedStudyPlanInfo
import com.garritec.bean.PerformanceSummary
import com.garritec.bean.Syllabus
import com.garritec.bean.UpdateStudyTaskRequest
import com.garritec.bean.UserTask
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.draw.ChartData
import com.garritec.customcontrol.draw.OverallPerformancePieChartKotlin
import com.garritec.databinding.FragmentEnhancedDashboardBinding
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.updateToolbarTitle
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getFormId
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.isTablet
import com.garritec.extensions.getScaledWidth
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.shortToast
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.extensions.gone
import com.garritec.extensions.invisible
import com.garritec.extensions.orZero
import com.garritec.extensions.equalsIgnoreCase
import com.garritec.recycleradapters.EnhancedDashboardLectureProgressAdapter
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.activity.VideoPopupWindowActivity
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.EnhancedDashboardViewModel
import com.garritec.viewmodel.StudyPlannerViewModel
import com.garritec.viewmodel.SyllabusViewModel
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class EnhancedDashboardFragment : Fragment() {

    /**
     * Assigned in onCreateView from the activity's application context. The later `!!` uses depend
     * on it, and onViewCreated only runs when onCreateView returned a view, which happens only
     * when this was set.
     */
    private var qBankApplication: QbankApplication? = null

    /**
     * Inflated in onCreateView. Every setUp and navigation method reads views through it, so none
     * may run before the view exists.
     */
    private lateinit var binding: FragmentEnhancedDashboardBinding

    /**
     * Scoped to this fragment. Its reloadTasksData flag is set by loadFragment and read in
     * onViewCreated to force a fresh fetch after returning from a lecture screen.
     */
    private lateinit var  studyPlanViewModel: StudyPlannerViewModel

    /**
     * Scoped to this fragment and so kept across view recreation. It holds the fetched data, the
     * selected tab, the week offset and the loading flag that the layout binds to.
     */
    lateinit var viewModel: EnhancedDashboardViewModel

    /**
     * Stays null until the study plan section builds it. Every use goes through `?.`, so toggling
     * or tab changes before then do nothing to the list.
     */
    private var tasksAdapter: StudyPlannerTasksListAdapter? = null

    /**
     * Read from the activity in onViewCreated. It selects destination screens, with MCAT getting
     * its own fragments in most of the navigation methods.
     */
    private lateinit var topLevelProduct: QbankEnums.TopLevelProduct

    /**
     * Read from the activity in onViewCreated. Product checks in CommonUtilsKotlin and
     * CourseFeatureUtils use it to choose lecture screens and features.
     */
    private var qBankId = 0

    companion object {
        const val TAG = "EnhancedDashboardFragment"
    }

    /**
     * Returns null, which means no view, when the activity has no application context. In that
     * case neither binding nor qBankApplication is assigned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return activity?.qBankApplicationContext()?.let {
            qBankApplication = it
            binding = FragmentEnhancedDashboardBinding.inflate(inflater, container, false)
            binding.root
        }
    }

    /**
     * The order here matters. Both view models need the API service before any call, and the
     * observers must be registered before the fetch or the replayed event below can reach setUpUI.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().run {
            hideAllToolbarOptions()
            updateToolbarTitle("Dashboard")
            updateCurrentFragmentTag("Dashboard")
            topLevelProduct = getTopLevelProduct()
            qBankId = getQBankId()
        }
        // Because the view model outlives the view, data fetched earlier is still present when the
        // view is rebuilt, which lets the check below skip the network.
        viewModel = ViewModelProviders.of(this)[EnhancedDashboardViewModel::class.java]
        viewModel.initializeService(qBankApplication!!.retrofitApiService)
        binding.viewModel = viewModel
        studyPlanViewModel = ViewModelProviders.of(this)[StudyPlannerViewModel::class.java]
        studyPlanViewModel.initializeService(qBankApplication!!.retrofitApiService)
        addObservers()
        // On tablets the main layout's width is set to 0.8 of the scaled screen width. This
        // changes the existing layout params object in place.
        if (activity != null && requireActivity().isTablet()) {
            val params = binding.dashboardMainLayout.layoutParams
            params.width = requireContext().getScaledWidth(0.8)
        }
        // A fetch happens when nothing has been loaded yet, or when loadFragment flagged that
        // tasks may have changed while another screen was open. Otherwise the stored data is
        // replayed through onDataFetched so the new view is filled without a request.
        if (viewModel.data == null || studyPlanViewModel.reloadTasksData) {
            viewModel.getDashboardSummary(qBankId, qBankApplication!!.subscription.formId)
        } else viewModel.onDataFetched.call()
    }

    private fun addObservers() {
        viewModel.onDataFetched.observe(viewLifecycleOwner) {
            // Clearing the flag here means a later view recreation reuses the data instead of
            // fetching again, until loadFragment sets it once more.
            studyPlanViewModel.reloadTasksData = false
            setUpUI()
        }
        // The result pairs the unique ids of the toggled tasks with the new state, where 1 means
        // completed. Statuses are changed locally, so progress, badge and list update without
        // refetching the summary.
        studyPlanViewModel.toggleMarkAsCompleteTasksResult.observe(viewLifecycleOwner) {
            val selectedTasks = it.first
            val isCompleted = it.second
            // Upcoming and overdue tasks are merged so that a matching task is found in either
            // list. The merged list holds the same UserTask objects, so setting taskStatus below
            // changes the tasks inside viewModel.data.
            val allTasks = ArrayList<UserTask>().apply {
                viewModel.data?.enhancedStudyPlanInfo?.upcomingTasks?.let { upcomingTasks -> addAll(upcomingTasks) }
                viewModel.data?.enhancedStudyPlanInfo?.overdueTasks?.let { overdueTasks -> addAll(overdueTasks) }
            }
            allTasks.forEach { userTask ->
                if (selectedTasks.contains(userTask.subscriptionTaskUniqueId)) {
                    // getUpdatedTaskStatus needs the planned start as a date-time, so the stored
                    // string is parsed as ISO local date-time. A string in any other format throws
                    // here.
                    val startDate = LocalDateTime.parse(userTask.plannedStartDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                    userTask.taskStatus = userTask.getUpdatedTaskStatus(startDate, isCompleted)
                }
            }
            viewModel.data?.enhancedStudyPlanInfo?.apply {
                // The completed count moves by one for each result, up for a completion and down
                // otherwise, before the progress figures and overdue badge are redrawn from it.
                noOfCompletedTasks += if (isCompleted == 1) 1 else -1
                setStudyPlanProgress(this)
                setOverDueTaskCountBadge(this)
            }
            tasksAdapter?.toggleMarkAsFinishedForTasks(it)
            // Ends the loading state that the adapter callback turned on before sending the toggle
            // request.
            viewModel.isLoading.set(false)
        }
        viewModel.exception.observe(viewLifecycleOwner) {
            activity?.showExceptionAlertDialog(it)
        }
        studyPlanViewModel.exception.observe(viewLifecycleOwner) {
            // Study planner failures also end any loading state started by a task action, before
            // the error dialog appears.
            viewModel.isLoading.set(false)
            activity?.showExceptionAlertDialog(it)
        }
        // When a test has been generated, it is stored on the application object, replacing any
        // pending exam and criteria. LaunchTestActivity then starts with the task id and a
        // dashboard flag, and this activity finishes. If no test is held, a technical error dialog
        // is shown instead.
        studyPlanViewModel.generateNewTestSuccessfulEvent.observe(viewLifecycleOwner) { taskUniqueId ->
            viewModel.isLoading.set(false)
            studyPlanViewModel.generatedTest?.let {
                getValidContext(activity)?.also { context -> context.qBankApplicationContext()?.apply {
                    setGenerateExam(null)
                    setGeneratedTest(it)
                    setCreateTestCriteria(null)
                }}
                val intent = Intent(context, LaunchTestActivity::class.java).apply {
                    putExtra("SUBSCRIPTION_TASK_UNIQUE_ID", taskUniqueId)
                    putExtra("IS_FROM_DASHBOARD", true)
                }
                startActivity(intent)
                activity?.finish()
            } ?: activity?.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE) { dialog -> dialog.dismiss() }
        }
        // The pair holds the task and its request. The alert lets the user retry with question
        // modes other than unused.
        studyPlanViewModel.onAllUnusedQuestionsAttempted.observe(viewLifecycleOwner) {
            viewModel.isLoading.set(false)
            showNoUnusedQuestionsAlert(it.first, it.second)
        }
    }

    /**
     * Each section is shown only when its feature check passes. The main layout becomes visible
     * before the data check, so an absent summary leaves it visible but empty.
     */
    private fun setUpUI() {
        val application = qBankApplication ?: return
        binding.dashboardMainLayout.visible()
        val data = viewModel.data?: return
        // A null first or last name becomes an empty string. For example, first name "Ann" with no
        // last name shows "Ann " with a trailing space.
        binding.firstName.text = "${application.userInfo.firstName ?: ""} ${application.userInfo.lastName ?: ""}"
        if (CourseFeatureUtils.isShowTestPrep(application.subscription) && data.performanceSummary != null)
            setUpQbankUsage(data.performanceSummary)
        if (resources.getBoolean(R.bool.enable_study_planner) && CourseFeatureUtils.isStudyPlannerEnabled(
                application.subscription
            )
        )
            setUpStudyPlan(data)
        if (CourseFeatureUtils.isProductEligibleForLectures(
                topLevelProduct,
                qBankId,
                application.subscription
            ) && data.syllabusList != null
        ) {
            setUpLectureProgressUI(data.syllabusList)
        }
    }

    private fun setUpQbankUsage(performanceSummary: PerformanceSummary) {
        binding.qbankUsage.visible()
        // Adds the counts across all entries of the usedQuestions map, and gives 0 when the map is
        // null.
        val usedQuestionsTotalCount = performanceSummary.usedQuestions?.values?.sum() ?: 0
        setTestBankStats(performanceSummary, usedQuestionsTotalCount)
    }

    /**
     * With plan info present, both task lists are sorted and the progress and tabs are built.
     * Without it, the progress and task cards are hidden and only the set-up prompt is shown,
     * which leads to plan selection.
     */
    private fun setUpStudyPlan(data: DashboardSummary) {
        binding.studyPlanLayout.visible()
        data.enhancedStudyPlanInfo?.apply {
            // Sorting compares the plannedStartDate strings as text. For ISO strings of equal
            // length, this is the same as time order.
            upcomingTasks = upcomingTasks?.sortedBy { it.plannedStartDate }?.toMutableList()
            overdueTasks = overdueTasks.sortedBy { it.plannedStartDate }.toMutableList()
            setStudyPlanProgress(this)
            setTasksTabLayoutAndRecyclerView(this)
        } ?: run {
            binding.studyPlanProgress.gone()
            binding.studyPlanTasks.gone()
            binding.setUpStudyPlan.visible()
            binding.setUpStudyPlan.findViewById<TextView>(R.id.set_up_your_study_plan_button)
                ?.setOnClickListener { navigateToStudyPlanScreen() }
        }
    }

    /**
     * The SyllabusViewModel is scoped to the activity, so the section list set here is shared with
     * the lecture screens opened from this card. The card's title, label, progress count and list
     * are all built from the given syllabus list.
     */
    private fun setUpLectureProgressUI(syllabusList: List<Syllabus>) {
        val activity = activity ?: return
        val syllabusViewModel = ViewModelProviders.of(activity)[SyllabusViewModel::class.java]
        syllabusViewModel.sectionList = syllabusList
        val lectureProgressBinding = binding.lectureProgressLayout
        lectureProgressBinding.root.visible()
        // asReversed gives a reversed view backed by the returned mutable list. first and last
        // below are read in reversed order, and removeAt on the view removes from the list
        // underneath.
        val last3LastVisitedSyllabuses = syllabusViewModel.getLastVisitedSyllabusesList(syllabusList)
            .asReversed()

        // The title depends only on the last entry of the reversed list: a blank dateLastViewed
        // chooses the get-started text. Both this and the label below need the list to be
        // non-empty.
        lectureProgressBinding.pickWhereLeftOff.text = resources.getString(
            if (last3LastVisitedSyllabuses.last().dateLastViewed.isNullOrBlank()) R.string.get_started_with_
            else R.string.pick_up_where_you_left_off_
        )
        if (topLevelProduct == QbankEnums.TopLevelProduct.MCAT ||
            CommonUtilsKotlin.containsSubHeaders(qBankId)) {
            // For MCAT or products with subheaders, the last reversed entry is dropped before the
            // label is built. That entry is the first element of the list
            // getLastVisitedSyllabusesList returned.
            last3LastVisitedSyllabuses.removeAt(last3LastVisitedSyllabuses.lastIndex)
        }
        // The pair is read as total first, then completed. For example, 12 lessons with 5 done
        // shows "5/12".
        val (totalLessonsCount, completedLessonsCount) = syllabusViewModel.getTotalAndCompletedLessonsCount(syllabusList)
        lectureProgressBinding.ubookTasksCompleted.text =
            String.format("%s/%s", completedLessonsCount, totalLessonsCount)
        // The names are joined with " - " and parsed as HTML, so markup inside a syllabus name is
        // rendered rather than shown as text.
        lectureProgressBinding.lastVisitedLectureName.text = Html.fromHtml(
            "${last3LastVisitedSyllabuses.first().name} - ${last3LastVisitedSyllabuses.last().name}", 0)

        lectureProgressBinding.lastVisitedLectureName.setOnClickListener {
            if (last3LastVisitedSyllabuses.last().isLocked) {
                activity.showSubscriptionUpgradeAlert(resources.getString(R.string.content_string))
            } else {
                // The indices are computed from the list as it stands when the user taps.
                // navigateToSyllabusDetailScreen gets a copy, so this list is the same on every tap.
                navigateToSyllabusDetailScreen(last3LastVisitedSyllabuses.toMutableList(), syllabusViewModel.getIndicesFromSyllabusIds(syllabusList, last3LastVisitedSyllabuses.map { it.id })) {
                    // The nested index lists built in navigateToSyllabusDetailScreen are handed to
                    // UpdateNavigationMapAction, created with the shared SyllabusViewModel.
                    UpdateNavigationMapAction(syllabusViewModel)(it)
                }
            }
        }

        // The flag argument is true only for MCAT with canned flashcards allowed. Taps on any row
        // ignore the argument and open the product's syllabus list screen.
        lectureProgressBinding.lectureProgressRecyclerView.adapter = EnhancedDashboardLectureProgressAdapter(
            syllabusList,
            CommonUtilsKotlin.getLastLevelSyllabusTypeTerminology(resources, qBankId),
            topLevelProduct == QbankEnums.TopLevelProduct.MCAT && CourseFeatureUtils.isCannedFlashcardsAllowed(
                qBankApplication?.subscription)) { _ ->
            getValidFragmentManager(activity)?.let { navigateToSyllabusListScreen(it) }
        }
        lectureProgressBinding.lectureProgressRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Chooses the detail screen by product and groups the index list for the navigation map before
     * replacing the content. Products that match no branch return from the apply block, so neither
     * the map nor the screen changes, but the last entry of the given list has already been
     * removed.
     */
    private fun navigateToSyllabusDetailScreen(syllabusesList: MutableList<Syllabus>, syllabusIndices: List<Int>, updateNavMap: ((List<List<Int>>) -> Unit)) {
        if (syllabusesList.isEmpty()) return

        getValidContext(activity)?.let { context ->
            getValidFragmentManager(context)?.apply {
                // This drops the last entry of the list passed in. The click listener passes a
                // copy, so the list it captured keeps its entries across taps.
                syllabusesList.removeAt(syllabusesList.lastIndex)
                // listSize and maxSplit set the grouping. MCAT allows final groups of up to 3, and
                // AP or DSAT banks with subheaders count one index fewer.
                var listSize = syllabusIndices.size
                var maxSplit = 2

                val (fragment, fragmentTag) = when {
                    topLevelProduct == QbankEnums.TopLevelProduct.MCAT -> {
                        maxSplit++
                        InteractiveUBookSyllabusDetailFragment() to "InteractiveUBookSyllabusDetailFragment"
                    }

                    CommonUtilsKotlin.isWileyProduct(qBankId) -> {
                        WileyLectureDetailFragment() to "WileyLectureDetailFragment"
                    }

                    CommonUtilsKotlin.isApQBank(qBankId) || CommonUtilsKotlin.isDSATQBank(qBankId) -> {
                        if (CommonUtilsKotlin.containsSubHeaders(qBankId)) listSize--
                        StudyGuideDetailFragment() to "StudyGuideDetailFragment"
                    }

                    else -> return@apply
                }
                // Example for three indices [a, b, c]. MCAT gets sizes [1, 2], giving [[a], [b,
                // c]]. An AP bank with subheaders uses listSize 2, so sizes [1, 1] give [[a],
                // [b]], and splitIntoSubLists then appends the leftover [c].
                updateNavMap(splitIntoSubLists(syllabusIndices, getProgressiveSplit(listSize, maxSplit)))
                // The replacement is committed with state loss allowed, so it still goes through
                // after the activity state has been saved. The drawer is then pointed at the
                // lectures header for the subscription.
                beginTransaction()
                    .setDefaultAnimations()
                    .replace(R.id.container_body, fragment as Fragment, fragmentTag)
                    .commitAllowingStateLoss()
                (findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.updateNavigator(
                    CommonUtilsKotlin.getLecturesHeaderTitle(resources, qBankApplication?.subscription))
            }
        }
    }

    /**
     * Always starts with a group of 1. Groups of 1 follow while more than maxSplit items remain,
     * and the rest form one final group. For example, listSize 5 and maxSplit 2 give [1, 1, 1, 2].
     * A listSize of 0 or 1 returns just [1].
     */
    private fun getProgressiveSplit(listSize: Int, maxSplit: Int): List<Int> {
        val resultList = mutableListOf<Int>()
        var currentIndex = listSize
        resultList.add(1)
        currentIndex--
        while (currentIndex > 0) {
            // If the remaining items can fit in a single sublist, we simply add them as the last one
            val sublistSize = if (currentIndex > maxSplit) 1 else minOf(maxSplit, currentIndex)
            resultList.add(sublistSize)
            currentIndex -= sublistSize
        }
        return resultList
    }

    /**
     * Cuts the index list into consecutive slices of the given sizes. A size that starts past the
     * end is skipped, and a slice that would run past the end is cut short. Indices beyond the sum
     * of sizes go into one extra slice. The slices are subList views of the input list.
     */
    private fun splitIntoSubLists(indicesList: List<Int>, sizesList: List<Int>): List<List<Int>> {
        val result = mutableListOf<List<Int>>()
        var currentIndex = 0

        for (size in sizesList) {
            val nextIndex = currentIndex + size

            if (currentIndex < indicesList.size) {
                result.add(indicesList.subList(currentIndex, minOf(nextIndex, indicesList.size)))
                currentIndex = nextIndex
            }
        }

        // Handle the remaining part of the indicesList, if any
        if (currentIndex < indicesList.size) {
            result.add(indicesList.subList(currentIndex, indicesList.size))
        }

        return result
    }

    /**
     * Picks the list screen for the product, from MCAT, Wiley, AP or DSAT in that order. For any
     * other bank it returns without changing the screen or the drawer.
     */
    fun navigateToSyllabusListScreen(fm: FragmentManager) {
        val (fragment, fragmentTag) = when {
            topLevelProduct == QbankEnums.TopLevelProduct.MCAT -> {
                InteractiveUBookUnitListFragment() to "InteractiveUBookUnitListFragment"
            }

            CommonUtilsKotlin.isWileyProduct(qBankId) -> {
                WileyTopicListFragment() to "WileyTopicListFragment"
            }

            CommonUtilsKotlin.isApQBank(qBankId) -> {
                StudyGuideTopicsListFragment() to "StudyGuidesTopicsListFragment"
            }

            CommonUtilsKotlin.isDSATQBank(qBankId) -> {
                StudyGuideUnitsListFragment() to "StudyGuideUnitsFragment"
            }

            else -> return
        }

        fm.beginTransaction()
            .setDefaultAnimations()
            .replace(R.id.container_body, fragment, fragmentTag)
            .commitAllowingStateLoss()
        (fm.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.updateNavigator(
            CommonUtilsKotlin.getLecturesHeaderTitle(resources, qBankApplication?.subscription))
    }

    /**
     * Fills the days counters, pie chart and task counts from the same plan info. The
     * mark-complete observer calls it again after changing noOfCompletedTasks.
     */
    private fun setStudyPlanProgress(enhancedStudyPlanInfo: EnhancedStudyPlanInfo) {
        binding.studyPlanProgress.findViewById<TextView>(R.id.tasks_completed)
            .text = "${enhancedStudyPlanInfo.completedDays} / ${enhancedStudyPlanInfo.totalDays}"
        binding.studyPlanProgress.findViewById<TextView>(R.id.days_remaining)
            .text = "${enhancedStudyPlanInfo.remainingDays} days remaining"
        setPieChart(enhancedStudyPlanInfo)
        setTasksStatusCount(enhancedStudyPlanInfo)
    }

    /**
     * An existing plan-type fragment found by its tag is reused, and a new one is created only if
     * none is registered.
     */
    private fun navigateToStudyPlanScreen() {
        val fm = getValidFragmentManager(activity)?: return
        val chooseYourPlan = fm.findFragmentByTag("StudyPlannerChooseYourPlanTypeFragment")?:
            StudyPlannerChooseYourPlanTypeFragment()
        fm.beginTransaction()
            .setDefaultAnimations()
            .replace(R.id.container_body, chooseYourPlan, "StudyPlannerChooseYourPlanTypeFragment")
            .commitAllowingStateLoss()
        (fm.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.updateNavigator("Study Planner")
    }

    /**
     * Fills three stat tiles, each with an icon that opens a QBANK screen. For example, 150 used
     * of 600 questions shows "25%", and 3 completed of 4 created tests shows "75%". A zero value
     * is drawn in the 38% opacity colour.
     */
    private fun setTestBankStats(performanceSummary: PerformanceSummary, totalUsedQuestions: Int) {
        binding.yourScoreStat.apply {
            setQBankStats(
                this,
                getString(R.string.fa_chart_column),
                getString(R.string.question_score),
                "${performanceSummary.correctPercent}%",
                getString(R.string.correct),
                if(performanceSummary.correctPercent == 0) R.color.opacity_38_black_1b1b1f else R.color.black_1b1b1f
            ) {
                navigateToOverAllPerformance()
            }
        }
        binding.qbankUsageStat.apply {
            setQBankStats(
                this,
                getString(R.string.fa_file_circle),
                getString(R.string.qbank_usage),
                "${Math.round(totalUsedQuestions * 100.0 / performanceSummary.totalNoOfQuestions).toInt()}%",
                "$totalUsedQuestions / ${performanceSummary.totalNoOfQuestions} Used",
                if(totalUsedQuestions == 0) R.color.opacity_38_black_1b1b1f else R.color.black_1b1b1f
            ) {
                navigateToCreateTest()
            }
        }
        binding.testCountStat.apply {
            setQBankStats(
                this,
                getString(R.string.fa_list_alt),
                getString(R.string.test_count),
                if (performanceSummary.createdTests == 0) "0%" else "${Math.round(performanceSummary.completedTests * 100.0 / performanceSummary.createdTests).toInt()}%",
                "${performanceSummary.completedTests}/${performanceSummary.createdTests} Completed",
                if(performanceSummary.completedTests == 0) R.color.opacity_38_black_1b1b1f else R.color.black_1b1b1f
            ) {
                navigateToPreviousTest()
            }
        }
    }

    /**
     * Only the icon label gets the click handler, so taps elsewhere on the tile do nothing.
     * textColor is a colour resource id, resolved with no theme.
     */
    private fun setQBankStats(
        rootLayout: View,
        iconText: String,
        statLabel: String,
        statPercentage: String,
        statDetail: String,
        textColor: Int,
        onIconClicked: () -> Unit
    ) {
        rootLayout.findViewById<TextView>(R.id.stat_icon).apply {
            text = iconText
            setOnClickListener {
                onIconClicked()
            }
        }
        rootLayout.findViewById<TextView>(R.id.stat_label).text = statLabel
        rootLayout.findViewById<TextView>(R.id.stat_percentage).text = statPercentage
        rootLayout.findViewById<TextView>(R.id.stat_detail).text = statDetail
        rootLayout.findViewById<TextView>(R.id.stat_percentage).setTextColor(rootLayout.resources.getColor(textColor, null))
    }

    /**
     * Each count row is filled only if its view is found. The incomplete figure is derived from
     * the others: for example, 20 tasks with 5 completed and 3 overdue gives 12.
     */
    private fun setTasksStatusCount(enhancedStudyPlanInfo: EnhancedStudyPlanInfo) {
        binding.studyPlanProgress.findViewById<View>(R.id.completed_task_count)?.apply {
            setTaskCountLayout(
                this,
                resources.getColor(R.color.green_63BC42, null),
                getString(R.string.completed),
                String.format(Locale.ENGLISH, "%d", enhancedStudyPlanInfo.noOfCompletedTasks)
            )
        }
        binding.studyPlanProgress.findViewById<View>(R.id.overdue_task_count)?.apply {
            setTaskCountLayout(
                this,
                resources.getColor(R.color.red_BA1A1A, null),
                getString(R.string.overdue),
                String.format(Locale.ENGLISH, "%d", enhancedStudyPlanInfo.overDueTaskCount())
            )
        }
        binding.studyPlanProgress.findViewById<View>(R.id.incomplete_task_count)?.apply {
            setTaskCountLayout(
                this,
                resources.getColor(R.color.omitted, null),
                getString(R.string.incomplete),
                String.format(
                    Locale.ENGLISH, "%d",
                    (enhancedStudyPlanInfo.noOfAllTasks - enhancedStudyPlanInfo.noOfCompletedTasks - enhancedStudyPlanInfo.overDueTaskCount())
                )
            )
        }
    }

    /**
     * Styling is set before init so the chart is built with it. Slice data comes from
     * getPieChartData.
     */
    private fun setPieChart(enhancedStudyPlanInfo: EnhancedStudyPlanInfo) {
        binding.studyPlanProgress.findViewById<OverallPerformancePieChartKotlin>(R.id.tasks_progress_pie_chart)?.run {
            visible()
            setUseBoldTypeface(true)
            setUseRoundCaps(true)
            setValueColorResId(R.color.black_293846)
            setTypeColorResId(R.color.black_293846)
            init(getPieChartData(enhancedStudyPlanInfo))
        }
    }

    /**
     * Wires the view-plan link, computes the current week's tasks, sets up the tabs and builds a
     * new adapter each time. The adapter's callback sends every task action either to the study
     * planner view model or to a navigation method.
     */
    private fun setTasksTabLayoutAndRecyclerView(enhancedStudyPlanInfo: EnhancedStudyPlanInfo) {
        binding.studyPlanTasks.findViewById<View>(R.id.view_plan)?.setOnClickListener {
            navigateToStudyPlanScreen()
        }
        val weeklyTasks = getWeeklyTasks(enhancedStudyPlanInfo)
        binding.studyPlanTasks.findViewById<RecyclerView>(R.id.tasks_recycler_view)?.apply {
            setTabLayout(enhancedStudyPlanInfo, this, weeklyTasks)
            tasksAdapter = StudyPlannerTasksListAdapter("Dashboard", { taskOperation, modalObject, _ ->
                (modalObject as? UserTask)?.apply {
                    // Locked tasks only show the upgrade alert, and no operation runs for them.
                    if (isLocked) {
                        activity?.showSubscriptionUpgradeAlert(getString(R.string.study_task))
                        return@StudyPlannerTasksListAdapter
                    }
                    when (taskOperation) {
                        StudyPlannerTaskOperation.MARK_AS_COMPLETE_INCOMPLETE ->{
                            viewModel.isLoading.set(true)
                            // The request asks for completion (1) unless the task is already
                            // completed, in which case it asks for 0. The observer on
                            // toggleMarkAsCompleteTasksResult handles the result.
                            studyPlanViewModel.toggleMarkAsCompleteTasks(listOf(subscriptionTaskUniqueId), if(taskStatus != QbankEnumsKotlin.StudyPlannerTaskStatus.COMPLETED.taskStatusId) 1 else 0)
                        }

                        StudyPlannerTaskOperation.VIEW_TASK ->{
                            // A single request is built for the viewed task and passed to
                            // whichever destination its task type selects.
                            val updateStudyTaskRequest =
                                UpdateStudyTaskRequest(
                                    planTypeId == QbankEnumsKotlin.StudyPlannerPlanTypeOptions.CURRICULUM_PLAN.planTypeId,
                                    planId, qBankApplication?.subscription?.subscriptionId ?: 0,
                                    subscriptionTaskUniqueId, taskCriterias,
                                    true, actualStartDate
                                )
                            when (taskTypeId) {
                                // Default curriculum tasks run their own test. With a contentId, a
                                // completed task offers results or resume, and an open one is
                                // launched. Without a contentId, a completed task offers to mark
                                // it incomplete, and an open one generates a test from unused
                                // questions. Any other practice task opens Create Test preset with
                                // the task.
                                QbankEnumsKotlin.StudyPlannerTaskType.PRACTICE_QUESTIONS.taskTypeId -> {
                                    if (taskId != null && planTypeId == QbankEnumsKotlin.StudyPlannerPlanTypeOptions.CURRICULUM_PLAN.planTypeId) {
                                        contentId?.let {
                                            if (taskStatus == QbankEnumsKotlin.StudyPlannerTaskStatus.COMPLETED.taskStatusId) showResumeTestAlert(this)
                                            else launchTest(it, subscriptionTaskUniqueId)
                                        }?: run {
                                            if (taskStatus == QbankEnumsKotlin.StudyPlannerTaskStatus.COMPLETED.taskStatusId) showMarkAsIncompleteAlert(this)
                                            else generateTest(this, updateStudyTaskRequest, QbankEnums.QuestionMode.UNUSED.questionModeId.toString())
                                        }
                                    } else {
                                        navigateToCreateTest(this, updateStudyTaskRequest)
                                    }
                                }

                                QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_FLASHCARDS.taskTypeId -> {
                                    // Flashcard tasks tied to syllabus ids open lecture quizzes
                                    // for their last-level division. A null id becomes 0, which
                                    // navigateToLectureFlashCardQuizzes ignores. All other
                                    // flashcard tasks open the flashcard screens.
                                    criteriaData?.also { criteria ->
                                        if (!criteria.syllabusIds.isNullOrEmpty()) {
                                            navigateToLectureFlashCardQuizzes(criteria.lastLevelDivId.orZero(), updateStudyTaskRequest)
                                        } else navigateToFlashcards(updateStudyTaskRequest)
                                    } ?: navigateToFlashcards(updateStudyTaskRequest)
                                }

                                QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_LECTURES.taskTypeId -> {
                                    // if task id is not null, it is a default task, else it is a custom task
                                    navigateToSyllabus(criteriaData, updateStudyTaskRequest, taskId == null)
                                }

                                // A video task without criteria data does nothing. A blank link
                                // inside the criteria gets a toast from openVideoPopup.
                                QbankEnumsKotlin.StudyPlannerTaskType.WATCH_VIDEOS.taskTypeId -> {
                                    criteriaData?.let { openVideoPopup(it.videoLink) }
                                }
                            }
                        }

                        else -> {}
                    }
                }
            })
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = tasksAdapter
            // The first list shown follows the tab saved in the view model, so a rebuilt view
            // keeps the tab the user chose.
            tasksAdapter?.setUpTasksInDashboard((if (viewModel.isUpcomingTasksTabSelected) weeklyTasks else enhancedStudyPlanInfo.overdueTasks), enhancedStudyPlanInfo.settings)
        }
    }

    /**
     * Returns the unfinished upcoming tasks whose planned start falls on a day of the shown week,
     * and sets the week heading as a side effect. With taskWeekIndex 0 the week runs from today to
     * Saturday. Otherwise it runs from the Sunday starting the current US week, moved forward by
     * taskWeekIndex weeks, to the following Saturday.
     */
    fun getWeeklyTasks(enhancedStudyPlanInfo: EnhancedStudyPlanInfo): ArrayList<UserTask>{
        val weeklyTasks = ArrayList<UserTask>()
        val allWeekDates = ArrayList<LocalDateTime>()
        var startOfWeek = LocalDateTime.of(LocalDate.now(), LocalTime.MIN)
        val weekFields = WeekFields.of(Locale.US)
        // Under US week fields, day-of-week 1 is Sunday, so this is the Sunday that starts the
        // current week.
        val firstDayOfWeek = startOfWeek.toLocalDate().with(weekFields.dayOfWeek(), 1)
        if (viewModel.taskWeekIndex != 0) {
            startOfWeek = firstDayOfWeek.plusWeeks(viewModel.taskWeekIndex.toLong()).atStartOfDay()
        }
        val dateFormat = SimpleDateFormat("MMMM d, yyyy", Locale.getDefault())
        binding.studyPlanTasks.findViewById<TextView>(R.id.today_date)?.text = getString(R.string.for_the_week_of, dateFormat.format(Date(startOfWeek.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())))
        allWeekDates.add(startOfWeek)
        var currentDay = startOfWeek.plusDays(1)
        // ISO day values run from Monday 1 to Sunday 7, so the loop adds days until it reaches
        // Sunday. Starting on a Wednesday adds Thursday to Saturday, which makes four dates.
        // Starting on a Saturday adds nothing.
        while (currentDay.dayOfWeek.value <= DayOfWeek.SATURDAY.value) {
            allWeekDates.add(currentDay)
            currentDay = currentDay.plusDays(1)
        }

        enhancedStudyPlanInfo.upcomingTasks?.forEach { userTask ->
            val startDate = LocalDateTime.parse(userTask.plannedStartDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            allWeekDates.forEach {
                // A task matches only when its planned start equals one of the midnights exactly,
                // so a start with any other time of day is never listed. return@forEach only moves
                // on to the next date, and because the dates differ a task is added at most once.
                if (it == startDate && userTask.taskStatus != QbankEnumsKotlin.StudyPlannerTaskStatus.COMPLETED.taskStatusId) {
                    weeklyTasks.add(userTask)
                    return@forEach
                }
            }
        }
        return weeklyTasks
    }

    /**
     * Sets the badge and the first tab state, then wires the two tabs and the load-more button.
     * The upcoming tab and load-more recompute the week's tasks when tapped. Taps pass
     * filteredOverDueTasks, while the first call passes overdueTasks.
     */
    private fun setTabLayout(enhancedStudyPlanInfo: EnhancedStudyPlanInfo, recyclerView: RecyclerView, weekTasks:ArrayList<UserTask>) {
        val upcomingTasksLayout = binding.studyPlanTasks.findViewById<ConstraintLayout>(R.id.upcoming_tasks_tab)
        val upcomingTasksLabel = binding.studyPlanTasks.findViewById<TextView>(R.id.upcoming_tasks_label)
        val overDueLayout = binding.studyPlanTasks.findViewById<View>(R.id.overdue_tasks_tab)
        val overDueLabel = binding.studyPlanTasks.findViewById<TextView>(R.id.overdue_label)
        val loadMoreTasksButton = binding.studyPlanTasks.findViewById<View>(R.id.load_more_tasks_button)

        setOverDueTaskCountBadge(enhancedStudyPlanInfo)
        setTabState(upcomingTasksLabel, overDueLabel, recyclerView, weekTasks, enhancedStudyPlanInfo.overdueTasks)

        upcomingTasksLayout.setOnClickListener {
            // Avoid multiple triggers of the same state
            if (viewModel.isUpcomingTasksTabSelected) {
                return@setOnClickListener
            }
            viewModel.isUpcomingTasksTabSelected = true
            // The weekly list is computed again here, because taskWeekIndex may have changed since
            // the captured weekTasks was built.
            setTabState(upcomingTasksLabel, overDueLabel, recyclerView, getWeeklyTasks(enhancedStudyPlanInfo), enhancedStudyPlanInfo.filteredOverDueTasks)
        }
        overDueLayout.setOnClickListener {
            // Avoid multiple triggers of the same state
            if (!viewModel.isUpcomingTasksTabSelected) {
                return@setOnClickListener
            }
            viewModel.isUpcomingTasksTabSelected = false
            setTabState(upcomingTasksLabel, overDueLabel, recyclerView, weekTasks, enhancedStudyPlanInfo.filteredOverDueTasks)
        }
        loadMoreTasksButton.setOnClickListener {
            // The increment is kept in the view model, so each tap moves the shown week forward by
            // one and rebuilt views start from the later week.
            lifecycleScope.launch {
                viewModel.taskWeekIndex++
                setTabState(upcomingTasksLabel, overDueLabel, recyclerView, getWeeklyTasks(enhancedStudyPlanInfo), enhancedStudyPlanInfo.filteredOverDueTasks)
            }
        }
    }

    /**
     * The badge shows overDueTaskCount and is hidden when the count is zero or less.
     */
    private fun setOverDueTaskCountBadge(enhancedStudyPlanInfo: EnhancedStudyPlanInfo) {
        binding.studyPlanTasks.findViewById<TextView>(R.id.overdue_task_count_badge)?.apply {
            text = String.format(Locale.ENGLISH, "%d", enhancedStudyPlanInfo.overDueTaskCount())
            visibleOrGone(enhancedStudyPlanInfo.overDueTaskCount() > 0)
        }
    }

    /**
     * Styles the selected tab and either shows the given list or an empty-state panel chosen by
     * the plan's situation. On the upcoming tab an empty week shows one of three states: the plan
     * has no tasks, tasks remain later, or only overdue tasks or none remain. Only the later-tasks
     * state shows load-more.
     */
    fun setTabState(upcomingTasksLabel: TextView, overDueTasksLabel: TextView, recyclerView: RecyclerView?, weekTasks:ArrayList<UserTask>, overdueTasks: List<UserTask>) {
        if (viewModel.isUpcomingTasksTabSelected) {
            upcomingTasksLabel.setTextColor(resources.getColor(R.color.acolor, null))
            upcomingTasksLabel.setBackgroundResource(R.drawable.custom_tab_selected_background)

            overDueTasksLabel.setTextColor(resources.getColor(R.color.black_45464f, null))
            overDueTasksLabel.setBackgroundResource(R.drawable.ripple_selector)

            if (weekTasks.isEmpty()) {
                binding.studyPlanTasks.findViewById<View>(R.id.no_tasks_info_layout)?.visible()

                val noTasksIcon = binding.studyPlanTasks.findViewById<ImageView>(R.id.thumbs_up_icon)
                val noTasksDescription1 = binding.studyPlanTasks.findViewById<TextView>(R.id.desc_1)
                val noTasksDescription2 = binding.studyPlanTasks.findViewById<TextView>(R.id.desc_2)
                if (viewModel.data?.enhancedStudyPlanInfo?.noOfAllTasks == 0) {
                    noTasksIcon.gone()
                    noTasksDescription1.gone()
                    noTasksDescription2.visible()
                    noTasksDescription2.text = getString(R.string.your_current_plan_has_no_tasks)
                    binding.studyPlanTasks.findViewById<View>(R.id.load_more_tasks_button)?.gone()
                } else {
                    noTasksIcon.visible()
                    // Later unfinished tasks get the caught-up message and the button that moves
                    // to the next week.
                    if (hasTasksInFuture()) {
                        noTasksIcon.setImageResource(R.drawable.plan_completed_weekly_tasks)
                        noTasksDescription1.visible()
                        noTasksDescription1.text = getString(R.string.good_job_you_are_all_caught_up)
                        noTasksDescription2.visible()
                        noTasksDescription2.text = getString(R.string.take_a_break_or_load_next_week_tasks)

                        binding.studyPlanTasks.findViewById<View>(R.id.load_more_tasks_button)?.visible()
                    } else {
                        binding.studyPlanTasks.findViewById<View>(R.id.load_more_tasks_button)?.gone()
                        if (hasOverDueTasks()) {
                            noTasksIcon.setImageResource(R.drawable.plan_overdue_remaining)
                            noTasksDescription1.invisible()
                            noTasksDescription2.visible()
                            noTasksDescription2.text = getString(R.string.over_due_tasks_remaining)
                        } else {
                            noTasksIcon.setImageResource(R.drawable.plan_finished)
                            noTasksDescription1.visible()
                            noTasksDescription1.text = getString(R.string.you_completed_your_study_plan)
                            noTasksDescription2.visible()
                            noTasksDescription2.text = getString(R.string.continue_studying_by_reviewing_incorrect_questions)
                        }
                    }
                }
                // The overdue tab's empty text is hidden so that only the upcoming empty state
                // shows.
                binding.studyPlanTasks.findViewById<View>(R.id.no_tasks_desc)?.gone()
                recyclerView?.gone()
            } else {
                binding.studyPlanTasks.findViewById<View>(R.id.no_tasks_info_layout)?.gone()
                recyclerView?.visible()
                tasksAdapter?.setUpTasksInDashboard(weekTasks, viewModel.data?.enhancedStudyPlanInfo?.settings)
                // After the list changes, the view returns to the first row instead of keeping the
                // old scroll offset.
                recyclerView?.scrollToPosition(0)
            }
        } else {
            upcomingTasksLabel.setTextColor(resources.getColor(R.color.black_45464f, null))
            upcomingTasksLabel.setBackgroundResource(R.drawable.ripple_selector)

            overDueTasksLabel.setTextColor(resources.getColor(R.color.acolor, null))
            overDueTasksLabel.setBackgroundResource(R.drawable.custom_tab_selected_background)

            // An empty overdue tab hides the icon, both descriptions and load-more, and shows only
            // no_tasks_desc.
            if (overdueTasks.isEmpty()) {
                binding.studyPlanTasks.findViewById<View>(R.id.no_tasks_info_layout)?.visible()

                binding.studyPlanTasks.findViewById<View>(R.id.thumbs_up_icon)?.gone()
                binding.studyPlanTasks.findViewById<View>(R.id.desc_1)?.gone()
                binding.studyPlanTasks.findViewById<View>(R.id.desc_2)?.gone()

                binding.studyPlanTasks.findViewById<View>(R.id.load_more_tasks_button)?.gone()
                binding.studyPlanTasks.findViewById<View>(R.id.no_tasks_desc)?.visible()
                recyclerView?.gone()
            } else {
                binding.studyPlanTasks.findViewById<View>(R.id.no_tasks_info_layout)?.gone()
                recyclerView?.visible()
                tasksAdapter?.setUpTasksInDashboard(overdueTasks, viewModel.data?.enhancedStudyPlanInfo?.settings)
                recyclerView?.scrollToPosition(0)
            }
        }
    }

    private fun hasOverDueTasks(): Boolean {
        // A missing summary or plan counts as no overdue tasks.
        return (viewModel.data?.enhancedStudyPlanInfo?.overDueTaskCount() ?: 0) > 0
    }

    /**
     * Uses the same window start as getWeeklyTasks. It is true when any unfinished upcoming task
     * starts strictly after that start, so it also counts tasks starting later in the window, not
     * only in later weeks.
     */
    private fun hasTasksInFuture(): Boolean {
        var startOfWeek = LocalDateTime.of(LocalDate.now(), LocalTime.MIN)
        val weekFields = WeekFields.of(Locale.US)
        val firstDayOfWeek = startOfWeek.toLocalDate().with(weekFields.dayOfWeek(), 1)
        if (viewModel.taskWeekIndex != 0) {
            startOfWeek = firstDayOfWeek.plusWeeks(viewModel.taskWeekIndex.toLong()).atStartOfDay()
        }
        viewModel.data?.enhancedStudyPlanInfo?.upcomingTasks?.forEach { userTask ->
            if (LocalDateTime.parse(userTask.plannedStartDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME) > startOfWeek
                && userTask.taskStatus != QbankEnumsKotlin.StudyPlannerTaskStatus.COMPLETED.taskStatusId) return true
        }
        return false
    }

    /**
     * Builds the completed, overdue and incomplete slices in that order, each from its percentage
     * function and labelled like "40%". Only the completed slice passes true as the last argument.
     */
    private fun getPieChartData(enhancedStudyPlanInfo: EnhancedStudyPlanInfo): Array<ChartData> {
        val completedPercentage = enhancedStudyPlanInfo.completedPercent()
        val completedData = ChartData(
            completedPercentage.toFloat(),
            "${completedPercentage}%",
            getString(R.string.completed),
            resources.getColor(R.color.green_63BC42, null),
            resources.getColor(R.color.green_63BC42_26_opacity, null),
            true
        )

        val overDuePercentage = enhancedStudyPlanInfo.overDuePercent()
        val overDueData = ChartData(
            overDuePercentage.toFloat(),
            "${overDuePercentage}%",
            getString(R.string.overdue),
            resources.getColor(R.color.red_BA1A1A, null),
            resources.getColor(R.color.task_overdueAccent, null),
            false
        )

        val incompletePercentage = enhancedStudyPlanInfo.incompletePercent()
        val incompleteData = ChartData(
            incompletePercentage.toFloat(),
            "${incompletePercentage}%",
            getString(R.string.incomplete),
            resources.getColor(R.color.omitted, null),
            resources.getColor(R.color.opacity_24_omitted, null),
            false
        )

        return arrayOf(completedData, overDueData, incompleteData)
    }

    /**
     * Opens Create Test with the task's request and question count as arguments. The drawer is
     * updated first to QBANK and then to Create Test.
     */
    private fun navigateToCreateTest(userTask: UserTask, updateStudyTaskRequest: UpdateStudyTaskRequest) {
        getValidFragmentManager(activity)?.apply {
            val createTestFragment = CreateTestFragment()
            val bundle = Bundle()
            bundle.putParcelable("studyPlannerTaskUpdateInfo", updateStudyTaskRequest)
            bundle.putInt("TASK_QUESTION_COUNT", userTask.totalUnits)
            createTestFragment.arguments = bundle
            beginTransaction()
                .setDefaultAnimations()
                .replace(
                    R.id.container_body,
                    createTestFragment,
                    "Create Test"
                )
                .commitAllowingStateLoss()
            (findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.apply {
                updateNavigator("QBANK")
                updateNavigator("Create Test")
            }
        }
    }

    /**
     * Does nothing unless the host activity is a SubscriptionActivity. Inside the nested scopes,
     * the `this@` labels reach the fragment's view model, product and resources. A task not yet
     * started has its start date recorded before the flashcard view is opened.
     */
    private fun navigateToFlashcards(updateStudyTaskRequest: UpdateStudyTaskRequest) {
        (activity as? SubscriptionActivity)?.apply {
            getValidFragmentManager(this)?.apply {
                if (updateStudyTaskRequest.actualStartDate.isNullOrBlank()) {
                    this@EnhancedDashboardFragment.studyPlanViewModel.updateEnhancedStudyTaskStartDate(updateStudyTaskRequest)
                }
                // true when the first task criteria has user deck ids
                val defaultFlashcardTask = !(updateStudyTaskRequest.taskCriterias.isNullOrEmpty() ||
                        updateStudyTaskRequest.taskCriterias[0].userDeckIds.isNullOrEmpty())
                // Checked in order. Without canned flashcards the label is "Flashcards". A default
                // deck task gets "My Decks". After that MCAT gets the quizzes label, pharmacy
                // "State Decks", and any other product "Ready Decks". The chosen label becomes
                // drawerItem and the drawer child.
                val sideNavNameResourceId = if (!CourseFeatureUtils.isCannedFlashcardsAllowed(this@EnhancedDashboardFragment.qBankApplication?.subscription)) "Flashcards"
                    else if (defaultFlashcardTask) "My Decks"
                    else if (this@EnhancedDashboardFragment.topLevelProduct == QbankEnums.TopLevelProduct.MCAT) this@EnhancedDashboardFragment.getString(R.string.flashcard_quizzes)
                    else if (this@EnhancedDashboardFragment.topLevelProduct == QbankEnums.TopLevelProduct.PHARMACY) "State Decks"
                    else "Ready Decks"
                drawerItem = sideNavNameResourceId
                (findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.apply {
                    updateNavigator("Flashcards")
                    updateNavigator(sideNavNameResourceId)
                }
                // Only the quizzes label opens the quiz view. Every other label opens the browse
                // view, with the default-task flag passed along.
                if (sideNavNameResourceId.equalsIgnoreCase(this@EnhancedDashboardFragment.resources.getString(R.string.flashcard_quizzes))) {
                    showFlashcardQuizzesView()
                } else showBrowseStudyView(defaultFlashcardTask, sideNavNameResourceId)
            }
        }
    }

    /**
     * Starts the popup activity with the link as VIDEO_URL. A null or blank link only shows a
     * toast.
     */
    private fun openVideoPopup(videoUrl: String?) {
        activity?: return
        getValidContext(activity)?.also { context ->
            if (!videoUrl.isNullOrBlank()) {
                val intent = Intent(context, VideoPopupWindowActivity::class.java).apply {
                    // Add data to be passed as extras
                    putExtra("VIDEO_URL", videoUrl)
                }
                startActivity(intent)
            } else context.shortToast("Invalid video link")
        }
    }

    /**
     * i is the colour value applied to the row's status card. Label and count are set only when
     * their views are found.
     */
    private fun setTaskCountLayout(parentView: View, i: Int, label: String, count: String) {
        parentView.visible()
        parentView.findViewById<TextView>(R.id.task_status_label)?.text = label
        parentView.findViewById<TextView>(R.id.task_status_count)?.text = count
        parentView.findViewById<CardView>(R.id.task_status_color)?.setCardBackgroundColor(i)
    }

    /**
     * Opens results for a study planner test, with flags telling that screen it came from the
     * planner and should return there. It uses the fragment's own manager and slide-in animation,
     * unlike the other navigation methods.
     */
    private fun navigateToTestResults(testId: Int, testName: String?) {
        getValidFragmentManager(this)?.apply {
            val test = TestResultAndAnalysisFragmentKotlin()
            val bundle = Bundle()
            bundle.putBoolean("NAVIGATE_BACK_TO_STUDY_PLANNER", true)
            bundle.putInt("TEST_ID", testId)
            bundle.putString("TEST_NAME", testName)
            bundle.putBoolean("IS_FROM_STUDY_PLANNER", true)
            test.arguments = bundle
            this.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out)
                .replace(R.id.container_body, test,"Create Test")
                .commitAllowingStateLoss()
            (this.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.apply {
                updateNavigator("QBANK")
                updateNavigator("Create Test")
            }
        }
    }

    /**
     * Like the other QBANK shortcuts, it replaces the content and then selects QBANK before the
     * child entry in the drawer.
     */
    private fun navigateToPreviousTest() {
        val manager: FragmentManager = getValidFragmentManager(activity)?: return
        val previousTestFragment = PreviousTestFragmentKotlin()
        manager.beginTransaction()
            .setDefaultAnimations()
            .replace(
                R.id.container_body,
                previousTestFragment,
                "Previous Tests"
            ).commitAllowingStateLoss()
        (manager.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.apply {
            updateNavigator("QBANK")
            updateNavigator("Previous Tests")
        }
    }

    private fun navigateToCreateTest() {
        val manager: FragmentManager = getValidFragmentManager(activity)?: return
        val createTestFragment = CreateTestFragment()
        manager.beginTransaction()
            .setDefaultAnimations()
            .replace(
                R.id.container_body,
                createTestFragment,
                "Create Test"
            ).commitAllowingStateLoss()
        (manager.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.apply {
            updateNavigator("QBANK")
            updateNavigator("Create Test")
        }
    }

    private fun navigateToOverAllPerformance() {
        val manager: FragmentManager = getValidFragmentManager(activity)?: return
        val overallPerformanceFragment = OverallPerformanceFragmentKotlin()
        manager.beginTransaction()
            .setDefaultAnimations()
            .replace(
                R.id.container_body,
                overallPerformanceFragment,
                "Overall"
            ).commitAllowingStateLoss()
        (manager.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.apply {
            updateNavigator("QBANK")
            updateNavigator("Performance")
        }
    }

    /**
     * Shown for completed practice tasks that have no test. The positive button goes to previous
     * tests. The negative button sends a toggle request whose result reaches the mark-complete
     * observer.
     */
    private fun showMarkAsIncompleteAlert(userTask: UserTask) {
        activity?.also { context ->
            context.showAlertDialog(
                getString(R.string.task_marked_as_complete),
                getString(R.string.mark_practice_question_task_as_incomplete),
                true,
                positiveLabel = getString(R.string.view_previous_tests),
                negativeLabel = getString(R.string.mark_as_in_complete),
                onPositiveClick = {
                    it.dismiss()
                    navigateToPreviousTest()
                },
                onNegativeClick = {
                    it.dismiss()
                    studyPlanViewModel.toggleMarkAsCompleteTasks(listOf(userTask.subscriptionTaskUniqueId), if(userTask.taskStatus != 2) 1 else 0)
                }
            )
        }
    }

    /**
     * Yes retries generation using every question mode except UNUSED, CUSTOM and ALL. Their ids
     * are passed as one comma-separated string.
     */
    private fun showNoUnusedQuestionsAlert(userTask: UserTask, updateStudyTaskRequest: UpdateStudyTaskRequest) {
        activity?.also { context ->
            context.showAlertDialog(
                getString(R.string.warning),
                getString(R.string.you_have_already_studied_all_the_questions_of_the_topic_do_you_still_want_to_generate_a_new_test),
                true,
                positiveLabel = getString(R.string.yes),
                onPositiveClick = { dialog ->
                    dialog.dismiss()
                    val unusedFilteredQuestionModes = QbankEnums.QuestionMode.entries.filter { it !in listOf(QbankEnums.QuestionMode.UNUSED,
                        QbankEnums.QuestionMode.CUSTOM, QbankEnums.QuestionMode.ALL) }.map { it.questionModeId }
                    generateTest(userTask, updateStudyTaskRequest, unusedFilteredQuestionModes.joinToString(","))
                },
                negativeLabel = getString(R.string.no),
                onNegativeClick = { dialog -> dialog.dismiss() }
            )
        }
    }

    /**
     * It is only reached for tasks with a contentId, so the `!!` below holds. Review opens the
     * results and Resume asks for confirmation first.
     */
    private fun showResumeTestAlert(userTask: UserTask) {
        activity?.also { context ->
            context.showAlertDialog(
                getString(R.string.task_complete),
                getString(R.string.review_the_test_results_for_this_task_or_resume_test),
                true,
                positiveLabel = getString(R.string.review_results),
                onPositiveClick = { dialog ->
                    dialog.dismiss()
                    navigateToTestResults(userTask.contentId!!, userTask.taskName)
                },
                negativeLabel = getString(R.string.resume),
                onNegativeClick = { dialog ->
                    dialog.dismiss()
                    showConfirmResumeTestAlert(userTask)
                }
            )
        }
    }

    /**
     * Confirming starts the stored test, which the warning says will set the task to in progress.
     */
    private fun showConfirmResumeTestAlert(userTask: UserTask) {
        activity?.also { context ->
            context.showAlertDialog(
                getString(R.string.warning),
                getString(R.string.if_you_resume_this_test_your_task_will_be_marked_as_in_progress_would_you_like_to_continue),
                true,
                positiveLabel = getString(R.string.yes),
                onPositiveClick = { dialog ->
                    dialog.dismiss()
                    launchTest(userTask.contentId!!, userTask.subscriptionTaskUniqueId)
                },
                negativeLabel = getString(R.string.no),
                onNegativeClick = { dialog -> dialog.dismiss() }
            )
        }
    }

    /**
     * Turns loading on and asks the study planner view model for the existing test, passing
     * product, device, bank and form read from the activity at call time.
     */
    private fun launchTest(contentId: Int, subscriptionTaskUniqueId: Int) {
        viewModel.isLoading.set(true)
        studyPlanViewModel.getTest(contentId, requireActivity().getTopLevelProduct(), requireActivity().isTablet(), requireActivity().getQBankId(), requireActivity().getFormId(), subscriptionTaskUniqueId)

    }

    /**
     * Loading stays on until an observer registered in addObservers clears it, on success, on an
     * exception, or when all unused questions were attempted.
     */
    private fun generateTest(userTask: UserTask, updateStudyTaskRequest: UpdateStudyTaskRequest, questionModes: String) {
        viewModel.isLoading.set(true)
        studyPlanViewModel.generateNewTest(userTask, updateStudyTaskRequest, requireActivity().getTopLevelProduct(), requireActivity().getQBankId(), requireActivity().isTablet(), requireActivity().getFormId(), questionModes)
    }

    /**
     * A task not yet started gets its start date recorded first. The screen is then chosen:
     * lecture ids on a default task open the detail screen, super divisions open the list screen,
     * and anything else opens the landing screen. For products other than MCAT every choice is
     * null, so it returns after the date update without navigating.
     */
    private fun navigateToSyllabus(criteria: Criteria?, updateStudyTaskRequest: UpdateStudyTaskRequest, isCustomTask: Boolean) {
        if (updateStudyTaskRequest.actualStartDate.isNullOrBlank()) {
            studyPlanViewModel.updateEnhancedStudyTaskStartDate(updateStudyTaskRequest)
        }

        var isLandingScreen = false
        // If lecture ids are present and is not a custom task, navigate to syllabus detail fragment
        val (fragment, tag) = when {
            criteria?.lectureIds?.isNotEmpty() == true && !isCustomTask ->
                getLecturesDetailFragment()

            criteria?.superDivisionIds?.isNotEmpty() == true ->
                getLecturesListFragment()

            else -> {
                // Default to landing screen
                isLandingScreen = true
                getLecturesLandingFragment()
            }
        } ?: return

        fragment.arguments = getBundleForLecturesFragment(
            levelOneId = criteria?.superDivisionIds?.firstOrNull(),
            lectureIds = criteria?.lectureIds ?: emptySet(),
            subscriptionTaskUniqueId = updateStudyTaskRequest.SubscriptionTaskUniqueId
        )
        loadFragment(fragment, tag, isLandingScreen)
    }

    /**
     * Only MCAT has a landing screen here. Every other product gets null, which callers treat as
     * no navigation.
     */
    private fun getLecturesLandingFragment(): Pair<Fragment, String>? = when (activity?.getTopLevelProduct()) {
        QbankEnums.TopLevelProduct.MCAT -> {
            WileySectionListFragment() to "WileySectionListFragment"
        }
        else -> null
    }

    /**
     * Shared by navigateToSyllabus and navigateToLectureFlashCardQuizzes, so both open a screen
     * only for MCAT.
     */
    private fun getLecturesListFragment(): Pair<Fragment, String>? = when (activity?.getTopLevelProduct()) {
        QbankEnums.TopLevelProduct.MCAT -> {
            InteractiveUBookUnitListFragment() to "InteractiveUBookUnitListFragment"
        }
        else -> null
    }

    private fun getLecturesDetailFragment(): Pair<Fragment, String>? = when (activity?.getTopLevelProduct()) {
        QbankEnums.TopLevelProduct.MCAT -> {
            InteractiveUBookSyllabusDetailFragment() to "InteractiveUBookSyllabusDetailFragment"
        }
        else -> null
    }

    /**
     * LEVEL_1_ID is added only when an id is given. Lecture ids go in as an ArrayList, and the
     * lectures pace from the study planner is passed as the playback speed.
     */
    private fun getBundleForLecturesFragment(levelOneId: Int?, lectureIds: Set<Int>, subscriptionTaskUniqueId: Int): Bundle {
        return bundleOf().apply {
            levelOneId?.let { putInt("LEVEL_1_ID", it) }
            putIntegerArrayList("LECTURE_IDS", ArrayList(lectureIds))
            putInt("SUBSCRIPTION_TASK_UNIQUE_ID", subscriptionTaskUniqueId)
            putDouble("VIDEO_PLAYBACK_SPEED", studyPlanViewModel.getPace(QbankEnumsKotlin.StudyPlannerPaceType.LECTURES))
        }
    }

    private fun navigateToLectureFlashCardQuizzes(lastLevelDivId: Int, updateStudyTaskRequest: UpdateStudyTaskRequest) {
        // A division id of zero or less returns before any start-date update or navigation.
        if (lastLevelDivId <= 0) return // no valid last level division id
        if (updateStudyTaskRequest.actualStartDate.isNullOrBlank()) studyPlanViewModel.updateEnhancedStudyTaskStartDate(updateStudyTaskRequest)
        val (fragment, fragmentTag) = getLecturesListFragment() ?: return
        fragment.arguments = bundleOf(
            "SUBSCRIPTION_TASK_UNIQUE_ID" to updateStudyTaskRequest.SubscriptionTaskUniqueId,
            "VIDEO_PLAYBACK_SPEED" to studyPlanViewModel.getPace(QbankEnumsKotlin.StudyPlannerPaceType.LECTURES),
            "LAST_LEVEL_DIV_ID" to lastLevelDivId
        )
        loadFragment(fragment, fragmentTag)
    }

    /**
     * The landing screen replaces the content and updates the drawer header without a back stack
     * entry. Other screens are added to the back stack and set reloadTasksData, so that returning
     * to this dashboard runs the fetch in onViewCreated again.
     */
    private fun loadFragment(fragment: Fragment, fragmentTag: String, updateNavDrawer: Boolean = false) {
        getValidFragmentManager(this)?.apply {
            beginTransaction()
                .setDefaultAnimations()
                .replace(R.id.container_body, fragment, fragmentTag)
                .run {
                    if (updateNavDrawer) {
                        (getValidFragmentManager(this@EnhancedDashboardFragment)
                            ?.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)
                            ?.updateNavigator(CommonUtilsKotlin.getLecturesHeaderTitle(resources, activity?.qBankApplicationContext()?.subscription))
                    } else {
                        addToBackStack(fragment.tag)
                        // Updating the data flag will trigger the fetch of all tasks again
                        studyPlanViewModel.reloadTasksData = true
                    }
                    commitAllowingStateLoss()
                }
        }
    }
}
