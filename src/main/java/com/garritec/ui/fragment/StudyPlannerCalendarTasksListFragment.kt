/*
 * Shows the active study plan as a Sunday-first calendar, paged by week or laid out as a month
 * grid, above a list of tasks grouped under date headers, all fed by a StudyPlannerViewModel
 * scoped to the host activity. onViewCreated registers observers and then calls fetchData; each
 * onActivePlanFetchedResult rebuilds the buttons, the calendar and the list in that order, because
 * the calendar step fills weeklyData and the plan bounds. Adapter task actions are recorded in the
 * view model and dispatched to view model calls, dialogs, activities or fragment swaps. Deletes
 * and moves cache the prior list and offer undo through a timed snackbar.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.garritec.R
import com.garritec.adapters.CalendarMonthAdapter
import com.garritec.adapters.CalendarWeekAdapter
import com.garritec.adapters.StudyPlannerTaskOperation
import com.garritec.adapters.StudyPlannerTasksListAdapter
import com.garritec.bean.CalendarDate
import com.garritec.bean.Criteria
import com.garritec.bean.StudyPlannerDateHeader
import com.garritec.bean.UpdateStudyTaskRequest
import com.garritec.bean.UserStudyPlan
import com.garritec.bean.UserTask
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.FragmentStudyPlannerCalendarTasksListBinding
import com.garritec.databinding.NotebookUndoSnackbarBinding
import com.garritec.extensions.equalsIgnoreCase
import com.garritec.extensions.getFormId
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.hideAllToolbarOptions
import com.garritec.extensions.isTablet
import com.garritec.extensions.longToast
import com.garritec.extensions.orZero
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.shortToast
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.showCustomPopupWindow
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.updateCurrentFragmentTag
import com.garritec.extensions.updateToolbarTitle
import com.garritec.extensions.validContext
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.activity.CalendarPopupActivity
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.ui.activity.StudyPlannerAddTaskBottomSheetActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.activity.TaskOperation
import com.garritec.ui.activity.VideoPopupWindowActivity
import com.garritec.ui.customdialogs.CustomPopupWindowFragment
import com.garritec.util.CommonUtils
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.FontManager
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.StudyPlannerViewModel
import com.garritec.viewmodel.StudyPlannerViewModel.Companion.getCurrentCalendarDate
import com.garritec.viewmodel.StudyPlannerViewModel.Companion.getPlanEndDate
import com.garritec.viewmodel.StudyPlannerViewModel.Companion.getPlanStartDate
import com.garritec.viewmodel.StudyPlannerViewModel.Companion.getTimestampFromDateString
import com.garritec.viewmodel.StudyPlannerViewModel.Companion.getTimestampFromLocalDateTime
import com.garritec.viewmodel.StudyPlannerViewModel.Companion.toValidDate
import com.garritec.util.QbankConstants
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Shows the study planner calendar and its task list.
class StudyPlannerCalendarTasksListFragment : Fragment() {
    /**
     * TAG is the value handed to updateCurrentFragmentTag in onViewCreated.
     */
    companion object {
        const val TAG = "StudyPlannerCalendarTasksListFragment"
    }

    /**
     * Assigned only in onCreateView, once the activity and its qBankApplicationContext are
     * present. When either is missing, onCreateView returns null and no view exists, so the
     * framework does not call onViewCreated, which reads this binding.
     */
    lateinit var binding: FragmentStudyPlannerCalendarTasksListBinding
    private var toolbar: Toolbar? = null
    /**
     * Holds the latest undo snackbar so stopTimerThread and the dismiss button can close it; each
     * setUpUndoSnackBar call replaces it with a new one.
     */
    private var undoSnackBar: Snackbar? = null
    /**
     * Timestamps of the plan bounds, written by getWeeklyDaysMap as a side effect. They stay 0
     * until then, so the week and month adapters and the previous/next month limits must be set up
     * after weeklyData is built, which setUpCalendarViews does.
     */
    private var planStartDateInMillis = 0L
    private var planEndDateInMillis = 0L
    /**
     * Obtained with ViewModelProviders.of on the activity, so it is the instance shared by every
     * caller asking the same activity. It outlives this fragment's view, which is why fetchData
     * can reuse a plan already loaded and why the undo timer may still be running when the view is
     * rebuilt.
     */
    lateinit var viewModel: StudyPlannerViewModel
    /**
     * A new adapter replaces this one on every onActivePlanFetchedResult. The observers use it
     * through ?., so results that arrive before the first build change nothing in the list.
     */
    var tasksAdapter: StudyPlannerTasksListAdapter? = null
    /**
     * Maps a week index to its days and is built by getWeeklyDaysMap. Keys run 0, 1, 2 and so on
     * in insertion order, and each list holds exactly seven dates starting on a Sunday. The code
     * uses a key as the week strip's scroll position, and get(0) and get(6) as the Sunday and
     * Saturday of that week.
     */
    private lateinit var weeklyData: LinkedHashMap<Int, ArrayList<CalendarDate>>
    /**
     * Created once and reused; each setHorizontalRecyclerView call attaches it to the week strip
     * so scrolling settles on a single week page.
     */
    private var snapHelper: PagerSnapHelper? = null

    /**
     * True when the current calendar date's timestamp is strictly after the plan end date. It is
     * computed in the active-plan observer and read by the add-task click handler and
     * setCalendarIconVisibility.
     */
    private var isPlanExpired = false

    // Launcher for adding a task
    private val addTaskResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        handleActivityResult(1004, result)
    }

    // Launcher for moving a task
    private val moveTaskResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleActivityResult(1003, result)
        }

    /**
     * Returns no view when the fragment has no activity or the application context helper yields
     * null, so nothing below runs without both.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (activity == null || (activity as Activity?)?.qBankApplicationContext() == null) {
            return null
        }
        binding = FragmentStudyPlannerCalendarTasksListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Configures the activity toolbar and title, then takes the activity-scoped view model and
     * binds it before anything reads viewModel. Observers are registered before fetchData, and
     * fetchData's result drives the rest of the setup through onActivePlanFetchedResult.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().apply {
            hideAllToolbarOptions()
            updateToolbarTitle(getString(R.string.study_planner))
            updateCurrentFragmentTag(TAG)
            viewModel = ViewModelProviders.of(this)[StudyPlannerViewModel::class.java]
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }

        addObservers()
        fetchData()
    }

    /**
     * Sets up the view components and their behavior.
     */
    private fun setUpViews() {
        // setUpViews runs on every plan result, so each run sets a fresh listener on the same
        // button in place of the old one.
        binding.addTaskBtn.setOnClickListener { view ->
            binding.addTaskBtn.isEnabled = false
            // launch on Dispatchers.Main is dispatched to the main queue rather than run inline.
            // The button is therefore re-enabled only after this handler, including the activity
            // launch below, has finished.
            lifecycleScope.launch(Dispatchers.Main) {
                // Re-enable the button once the click has been handled
                binding.addTaskBtn.isEnabled = true
            }

            // The plan is passed as JSON under "userPlan". selectedTaskOperation is set to
            // ADD_TASK so that handleActivityResult, under code 1004, picks the add message and
            // clears the applied filters. The flag is written after launch but before any result
            // can arrive.
            if (isPlanExpired.not()) {
                activity.getValidContext()?.apply {
                    val intent = Intent(this, StudyPlannerAddTaskBottomSheetActivity::class.java)
                    val gson = Gson()
                    intent.putExtra(
                        "userPlan",
                        gson.toJson(viewModel.studyPlanAndTasks?.userPlan)
                    )
                    addTaskResultLauncher.launch(intent)
                    viewModel.selectedTaskOperation = StudyPlannerTaskOperation.ADD_TASK
                }
            } else {
                // An expired plan blocks adding: only an alert is shown and no activity is
                // started.
                activity.getValidContext()?.let {
                    it.showAlertDialog(
                        "Plan Expired",
                        "Please recalibrate the plan from \"Manage Plan Settings\" menu to add a new task.",
                        positiveLabel = getString(R.string.ok),
                        onPositiveClick = {},
                    )
                }
            }
        }
    }

    /**
     * Sets up the toolbar components and their behavior.
     */
    private fun setUpToolbar() {
        // Called from setUpRecyclerView each time a plan arrives. It works on the activity's
        // toolbar, which outlives this view, so onDestroyView hides the overdue count again. Any
        // of the three controls missing from the toolbar is skipped.
        activity?.getValidContext()?.let { validContext ->
            toolbar = validContext.findViewById<Toolbar>(R.id.toolbar)?.also {
                it.findViewById<View>(R.id.settings)?.apply {
                    visible()
                    setOnClickListener { clickedView ->
                        showSettingsPopupWindow(clickedView)
                    }
                }

                it.findViewById<ImageView>(R.id.filterByBtn)?.apply {
                    // The tint is set before the button is shown, so it already reflects the
                    // filters held in the view model.
                    updateFilterIconTint()
                    visible()
                    setOnClickListener {
                        showFiltersBottomSheetDialog()
                    }
                }

                it.findViewById<View>(R.id.overdueTasksCountLayout)?.apply {
                    visible()
                    setOnClickListener {
                        showOverdueTasksBottomSheetDialog()
                    }
                }
            }
        }
    }

    /**
     * Updates the filter icon tint based on the selected filter , TO give a visual cue to the user
     * @param resetIconTint A flag indicating whether to reset the icon tint to default.
     */
    private fun updateFilterIconTint(resetIconTint: Boolean = false) {
        // Determine the tint color based on whether the filter is in the default state or resetIconTint is true
        val tintColor = if (resetIconTint || (viewModel.appliedFilters.first.isEmpty() || viewModel.appliedFilters.second.isEmpty())) {
            // White covers the reset case and the case where either filter collection is empty;
            // orange appears only when both hold entries. For example, first holding one entry and
            // second none gives white.
            R.color.white // Default tint color
        } else {
            R.color.orange_FFAC00 // Filtered tint color
        }

        // Find the filter button in the toolbar
        toolbar?.findViewById<ImageView>(R.id.filterByBtn)?.let { view ->
            // Apply the determined tint color to the filter button
            view.imageTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, tintColor, null))
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops receiving when this view is
     * destroyed and is registered again with the next view.
     */
    private fun addObservers() {

        // Clears the loading flag that launchTest and generateTest set, then shows the error, if
        // there is one, in an alert.
        viewModel.exception.observe(viewLifecycleOwner) { errorWithCode ->
            viewModel.isLoading.set(false)
            errorWithCode?.let { error -> activity.validContext?.showExceptionAlertDialog(error) }
        }

        // Expiry is decided first, because setUpViews and setUpCalendarViews read isPlanExpired.
        // The three setup steps then run in order, with setUpCalendarViews filling weeklyData and
        // the plan bounds. The end date check is strict, so a current date equal to the end date
        // does not count as expired.
        viewModel.onActivePlanFetchedResult.observe(viewLifecycleOwner) {
            viewModel.studyPlanAndTasks?.let { studyPlanAndTasks ->
                studyPlanAndTasks.userPlan?.endDate?.let { endDate ->
                    isPlanExpired = getTimestampFromLocalDateTime(getCurrentCalendarDate()) >
                            getTimestampFromDateString(endDate)
                }
            }
            // The add button appears only when showCustomTasks is exactly true; false or null
            // hides it.
            binding.addTaskBtn.visibleOrGone(viewModel.studyPlanAndTasks?.showCustomTasks == true)
            setUpViews()
            setUpCalendarViews()
            setUpRecyclerView()
            // If the view model's undo timer survived a view rebuild, a snackbar is shown again
            // for it without starting a new timer.
            if (viewModel.undoTimerThread?.isAlive == true) {
                setUpUndoSnackBar(false)
            }
        }
        viewModel.addTaskResult.observe(viewLifecycleOwner) { task ->
            tasksAdapter?.addTask(task)
        }
        viewModel.toggleMarkAsCompleteTasksResult.observe(viewLifecycleOwner) { taskIds ->
            tasksAdapter?.toggleMarkAsFinishedForTasks(taskIds)
        }
        // first holds the affected task ids and second says whether this is the undo path. On the
        // normal path the current items are copied before the adapter removes anything, so undo
        // can restore them, and the snackbar starts a new timer. On the undo path the cached copy
        // is given back to the adapter together with those ids.
        viewModel.deleteTasksResult.observe(viewLifecycleOwner) { taskIdsResult ->
            viewModel.cachedUpdatedItemIdsForUndo = taskIdsResult.first
            if (taskIdsResult.second) {
                viewModel.cachedAdapterDataForUndo?.let {
                    tasksAdapter?.undoDeleteTasks(it, taskIdsResult.first)
                }
            } else {
                // The copy must be taken before deleteTasks below; otherwise the cache would hold
                // the list without the removed tasks.
                viewModel.cachedAdapterDataForUndo = tasksAdapter?.items?.toMutableList()
                setUpUndoSnackBar(true)
                tasksAdapter?.deleteTasks(taskIdsResult)
            }
        }
        // Caches the pre-move items and ids, then lets the adapter apply the move; when third is
        // true no snackbar is shown. The snackbar is built after moveTasks, so its message reads
        // plannedStartDate from the adapter items as they stand after the move.
        viewModel.moveTasksResult.observe(viewLifecycleOwner) { deletedTaskIdsWithUpdatedStartDateResult ->
            viewModel.cachedUpdatedItemIdsForUndo =
                deletedTaskIdsWithUpdatedStartDateResult.first
            viewModel.cachedAdapterDataForUndo = tasksAdapter?.items?.toMutableList()
            tasksAdapter?.moveTasks(deletedTaskIdsWithUpdatedStartDateResult)
            if (deletedTaskIdsWithUpdatedStartDateResult.third.not()) {
                setUpUndoSnackBar(true)
            }
        }
        // Reloads the whole plan into the adapter rather than patching single items.
        viewModel.overdueTasksUpdatedResult.observe(viewLifecycleOwner) {
            viewModel.studyPlanAndTasks?.let { studyPlanAndTasks ->
                tasksAdapter?.updateActiveUserPlanAndTasks(studyPlanAndTasks)
            }
        }
        // Reached after managePlanSettings in the settings popup calls getPlanTypeOptions.
        // Navigation happens before the loading flag is cleared.
        viewModel.onPlanTypeOptionsListFetchedResult.observe(viewLifecycleOwner) {
            navigateToGettingStartedFragment()
            viewModel.isLoading.set(false)
        }
        // When all subjects are selected, the adapter's filterQuery is cleared and the full plan
        // is reloaded; otherwise the adapter filters by the view model's appliedFilters. The
        // toolbar tint is refreshed in both cases.
        viewModel.onFiltersApplied.observe(viewLifecycleOwner) { isAllSubjects ->
            updateFilterIconTint()
            if (isAllSubjects) {
                viewModel.studyPlanAndTasks
                    ?.let { studyPlanAndTasks ->
                        tasksAdapter?.filterQuery = null
                        tasksAdapter?.updateActiveUserPlanAndTasks(studyPlanAndTasks)
                    }
            } else {
                tasksAdapter?.applyFilters(viewModel.appliedFilters)
            }
        }
        // On success the generated test is stored on the application context, with generateExam
        // and createTestCriteria cleared. LaunchTestActivity is then started with the task id and
        // the host activity is finished. A null generatedTest shows the technical error instead.
        viewModel.generateNewTestSuccessfulEvent.observe(viewLifecycleOwner) { taskUniqueId ->
            viewModel.isLoading.set(false)
            val generatedTest = viewModel.generatedTest
            if (generatedTest != null) {
                activity?.validContext?.qBankApplicationContext?.apply {
                    generateExam = null
                    this.generatedTest = generatedTest
                    createTestCriteria = null
                }
                val intent = Intent(context, LaunchTestActivity::class.java).apply {
                    putExtra("IS_REVIEW_MODE", false)
                    putExtra("IS_SEARCH_MODE", false)
                    putExtra("SUBSCRIPTION_TASK_UNIQUE_ID", taskUniqueId)
                    putExtra("IS_FROM_STUDY_PLANNER", true)
                }
                startActivity(intent)
                activity?.finish()
            } else {
                activity?.showAlertDialogWithErrorCode(
                    errorCode = QbankConstants.TECHNICAL_ERROR_CODE,
                    onPositiveClick = { }
                )
            }
        }

        // result.first is the task and result.second its request; both go to the retry alert so it
        // can call generateTest again with other question modes.
        viewModel.onAllUnusedQuestionsAttempted.observe(viewLifecycleOwner) { result ->
            viewModel.isLoading.set(false)
            showNoUnusedQuestionsAlert(result.first, result.second)
        }
    }

    // Reuses the plan already held by the view model unless a reload was requested.
    private fun fetchData() {
        // The cached plan is reused only when reloadTasksData is false and a userPlan is loaded.
        // loadFragment sets reloadTasksData when leaving through the back stack, so coming back
        // refetches. postValue delivers on the main thread later, where the observer registered in
        // addObservers receives it.
        if (!viewModel.reloadTasksData && viewModel.studyPlanAndTasks?.userPlan != null) {
            viewModel.onActivePlanFetchedResult.postValue(Unit)
        } else {
            viewModel.getDefaultPlanAndTasks()
        }
    }

    /**
     * Builds the task list adapter and wires its two callbacks. It returns early when there is no
     * context or no loaded plan, leaving the previous adapter in place.
     */
    private fun setUpRecyclerView() {
        getValidContext(activity) ?: return
        val userPlanAndTasks = viewModel.studyPlanAndTasks ?: return
        setUpToolbar()
        // onTaskOperation receives the operation, the list item and its position. It stores
        // position and operation in the view model first, because the move result handler, the
        // undo snackbar and the undo listener read them after this callback has returned.
        tasksAdapter =
            StudyPlannerTasksListAdapter(
                "StudyPlannerCalendarTasksListFragment",
                onTaskOperation = { taskOperation, item, position ->
                    viewModel.selectedPositionForTaskOperation = position
                    viewModel.selectedTaskOperation = taskOperation
                    if (item is StudyPlannerDateHeader) {
                        // Date headers support only the bulk operations below, and every header
                        // branch returns before the single-task handling.
                        when (taskOperation) {
                            StudyPlannerTaskOperation.MARK_ALL_AS_COMPLETE,
                            StudyPlannerTaskOperation.MARK_ALL_AS_INCOMPLETE, -> {
                                // The flag is 1 to mark complete and 0 to mark incomplete, applied
                                // to every task id the header holds.
                                viewModel.toggleMarkAsCompleteTasks(item.subscriptionTaskUniqueIds, if (taskOperation == StudyPlannerTaskOperation.MARK_ALL_AS_COMPLETE) 1 else 0)
                            }

                            // Moving all tasks of a date reuses the move popup.
                            // handleActivityResult later reads the header at the stored position
                            // and moves all of its subscriptionTaskUniqueIds.
                            StudyPlannerTaskOperation.MOVE_ALL_TASKS -> {
                                openCalendarPopup(item.plannedStartDate)
                            }

                            // The header's tasks are taken as the next
                            // subscriptionTaskUniqueIds.size items; for example, a header at
                            // position 4 holding 3 ids gives items 5, 6 and 7. Of those, only
                            // UserTask items with a null taskId count as custom tasks.
                            StudyPlannerTaskOperation.DELETE_ALL_CUSTOM_TASKS -> {
                                // The tasks of this date directly follow its header in the list
                                val selectedDateCustomTasksList =
                                    tasksAdapter?.items?.subList(
                                        fromIndex = position + 1,
                                        toIndex = item.subscriptionTaskUniqueIds.size + position + 1,
                                    )
                                        ?.filterIsInstance<UserTask>()
                                        ?.filter { it.taskId == null }
                                // With no custom tasks, nothing is deleted and only a toast is
                                // shown.
                                if (selectedDateCustomTasksList.isNullOrEmpty()) {
                                    activity?.shortToast("No custom tasks found")
                                    return@StudyPlannerTasksListAdapter
                                }
                                // Custom tasks without a customTaskSettingsId are sent as 0, which
                                // keeps both id lists the same length and order.
                                val customTaskSettingsIds = selectedDateCustomTasksList.map { it.customTaskSettingsId ?: 0 }
                                val subscriptionTaskUniqueIds = selectedDateCustomTasksList.map { it.subscriptionTaskUniqueId }
                                viewModel.deleteTasks(subscriptionTaskUniqueIds, customTaskSettingsIds)
                            }

                            else -> {
                            }
                        }
                        return@StudyPlannerTasksListAdapter
                    }
                    if (item !is UserTask) return@StudyPlannerTasksListAdapter
                    if (item.isLocked) {
                        // A locked task only shows the upgrade alert; none of the operations below
                        // run for it.
                        activity?.showSubscriptionUpgradeAlert(getString(R.string.study_task))
                        return@StudyPlannerTasksListAdapter
                    }
                    when (taskOperation) {
                        // Builds the request handed to the screens below. Plan id and subscription
                        // id fall back to 0 when the plan is missing, and IsCurriculum is true
                        // only for the curriculum plan type.
                        StudyPlannerTaskOperation.VIEW_TASK -> {
                            val updateStudyTaskRequest =
                                UpdateStudyTaskRequest(
                                    IsCurriculum = viewModel.studyPlanAndTasks?.userPlan?.planTypeId == QbankEnumsKotlin.StudyPlannerPlanTypeOptions.CURRICULUM_PLAN.planTypeId,
                                    PlanId = viewModel.studyPlanAndTasks?.userPlan?.planId ?: 0,
                                    SubscriptionId = viewModel.studyPlanAndTasks?.userPlan?.subscriptionId ?: 0,
                                    SubscriptionTaskUniqueId = item.subscriptionTaskUniqueId,
                                    taskCriterias = item.taskCriterias,
                                    true,
                                    actualStartDate = item.actualStartDate,
                                )
                            when (item.taskTypeId) {
                                QbankEnumsKotlin.StudyPlannerTaskType.PRACTICE_QUESTIONS.taskTypeId -> {
                                    // Custom tasks (null taskId) and tasks outside a curriculum
                                    // plan go to the create-test screen. For curriculum tasks, a
                                    // contentId means a test exists: a completed task offers
                                    // review or resume, any other task launches the test. Without
                                    // a contentId, a completed task offers to be marked
                                    // incomplete, and any other task generates a new test from
                                    // unused questions.
                                    if (item.taskId == null || item.planTypeId != QbankEnumsKotlin.StudyPlannerPlanTypeOptions.CURRICULUM_PLAN.planTypeId) {
                                        navigateToCreateTest(item, updateStudyTaskRequest)
                                        return@StudyPlannerTasksListAdapter
                                    } else if (item.contentId != null) {
                                        if (item.taskStatus == QbankEnumsKotlin.StudyPlannerTaskStatus.COMPLETED.taskStatusId) {
                                            showResumeTestAlert(item)
                                        } else {
                                            launchTest(item.contentId, item.subscriptionTaskUniqueId)
                                        }
                                    } else {
                                        if (item.taskStatus == QbankEnumsKotlin.StudyPlannerTaskStatus.COMPLETED.taskStatusId) {
                                            showMarkAsIncompleteAlert(item)
                                        } else {
                                            generateTest(item, updateStudyTaskRequest, QbankEnums.QuestionMode.UNUSED.getQuestionModeId().toString())
                                        }
                                    }
                                }

                                // With no syllabus ids the flashcards screen opens. Otherwise the
                                // lecture flashcard quizzes open for lastLevelDivId; a missing id
                                // becomes 0, and navigateToLectureFlashCardQuizzes then does
                                // nothing.
                                QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_FLASHCARDS.taskTypeId -> {
                                    if (item.criteriaData?.syllabusIds.isNullOrEmpty()) {
                                        navigateToFlashcards(updateStudyTaskRequest)
                                    } else {
                                        navigateToLectureFlashCardQuizzes(item.criteriaData?.lastLevelDivId.orZero(), updateStudyTaskRequest)
                                    }
                                }

                                // isCustomTask is derived from a null taskId and keeps custom
                                // tasks out of the lecture detail branch.
                                QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_LECTURES.taskTypeId -> {
                                    navigateToSyllabus(item.criteriaData, updateStudyTaskRequest, isCustomTask = item.taskId == null)
                                }

                                // Nothing happens when the task has no criteriaData; a blank link
                                // is handled inside openVideoPopup.
                                QbankEnumsKotlin.StudyPlannerTaskType.WATCH_VIDEOS.taskTypeId -> {
                                    item.criteriaData?.let { criteriaData ->
                                        openVideoPopup(criteriaData.videoLink)
                                    }
                                }

                                else -> Unit
                            }
                        }

                        // A taskStatus of 2 sends 0 and any other status sends 1, so repeated taps
                        // alternate between the two.
                        StudyPlannerTaskOperation.MARK_AS_COMPLETE_INCOMPLETE -> {
                            viewModel.toggleMarkAsCompleteTasks(listOf(item.subscriptionTaskUniqueId), if (item.taskStatus != 2) 1 else 0)
                        }

                        StudyPlannerTaskOperation.MOVE_TASK -> {
                            openCalendarPopup(item.plannedStartDate)
                        }

                        // A task whose customTaskSettings end date becomes a non-blank string
                        // through toValidDate is treated as recurring and goes through the scope
                        // popup. Any other task is deleted at once with its settings id, or 0.
                        StudyPlannerTaskOperation.DELETE_TASK -> {
                            if (item.customTaskSettings?.endDate.toValidDate().isNotBlank()) {
                                showDeleteRecurringTaskPopUp(item)
                            } else {
                                viewModel.deleteTasks(listOf(item.subscriptionTaskUniqueId), listOf(item.customTaskSettingsId ?: 0))
                            }
                        }

                        // Edit and copy reuse the add-task activity and launcher, passing the
                        // prefilled task from getTaskInfoForEditOrCopy and the matching
                        // TaskOperation id. The result returns under 1004, where the
                        // selectedTaskOperation stored above picks the message.
                        StudyPlannerTaskOperation.EDIT_TASK,
                        StudyPlannerTaskOperation.COPY_TASK,
                        -> {
                            getValidContext(activity)?.let { context ->
                                addTaskResultLauncher.launch(
                                    Intent(
                                        context,
                                        StudyPlannerAddTaskBottomSheetActivity::class.java,
                                    ).apply {
                                        putExtra("userPlan", Gson().toJson(viewModel.studyPlanAndTasks?.userPlan))
                                        putExtra("addTask", Gson().toJson(StudyPlannerViewModel.getTaskInfoForEditOrCopy(item, viewModel.studyPlanAndTasks?.userPlan?.settings)))
                                        putExtra("taskOperation", if (taskOperation == StudyPlannerTaskOperation.EDIT_TASK) TaskOperation.EDIT_TASK.taskOperationId else TaskOperation.COPY_TASK.taskOperationId)
                                    },
                                )
                            }
                        }

                        else -> {
                        }
                    }
                },
                onAdapterUpdated = { overdueTasks ->
                    viewModel.overdueTasksList = overdueTasks
                    toolbar?.let { toolbar ->
                        val overdueTasksCount = overdueTasks.size
                        // The overdue list is stored in the view model on every adapter update.
                        // The count view is hidden for zero and otherwise shows the number
                        // formatted with Locale.US, so the digits stay ASCII.
                        toolbar.findViewById<TextView>(R.id.overdueTasksCountTv)?.let { overdueTasksCountTv ->
                            overdueTasksCountTv.visibleOrGone(overdueTasksCount > 0)
                            overdueTasksCountTv.text = String.format(Locale.US, "%d", overdueTasksCount)
                        }
                    }
                },
            ).apply {
                // Filters and catch-up days are set on the adapter before the plan data is handed
                // to it.
                filterQuery = viewModel.appliedFilters
                updateCatchUpDays(StudyPlannerViewModel.getCatchUpDays(userPlanAndTasks.userPlan))
                updateActiveUserPlanAndTasks(userPlanAndTasks)
            }
        binding.run {
            tasksRecyclerview.run {
                layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                adapter = tasksAdapter
                // Posting waits for the list to be laid out, then scrolls to the header whose
                // timestamp equals the selected calendar date; with no match the list stays where
                // it is. Inside binding.run, viewModel resolves to the binding's variable, which
                // onViewCreated set to the same view model. The scroll listener is attached in the
                // same post, after this initial jump.
                post {
                    val currentPosition =
                        tasksAdapter!!.items.indexOfFirst { item ->
                            item is StudyPlannerDateHeader &&
                                item.timeStamp == viewModel?.currentCalendarDate?.timeInMillis
                        }
                    if (currentPosition != -1) {
                        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                            currentPosition,
                            0,
                        )
                    }
                    addOnScrollListener(CalendarTasksListScrollListener(this, this@StudyPlannerCalendarTasksListFragment))
                }
            }
        }
    }

    /**
     * Shown for completed curriculum practice tasks that have no test yet. The positive action
     * opens previous tests; the negative one sends the toggle with the same status rule as
     * MARK_AS_COMPLETE_INCOMPLETE.
     */
    private fun showMarkAsIncompleteAlert(userTask: UserTask) {
        activity?.showAlertDialog(
            title = getString(R.string.task_marked_as_complete),
            message = getString(R.string.mark_practice_question_task_as_incomplete),
            cancellable = true,
            positiveLabel = getString(R.string.view_previous_tests),
            negativeLabel = getString(R.string.mark_as_in_complete),
            onPositiveClick = { dialog ->
                dialog.dismiss()
                navigateToPreviousTest()
            },
            onNegativeClick = { dialog ->
                dialog.dismiss()
                viewModel.toggleMarkAsCompleteTasks(
                    listOf(userTask.subscriptionTaskUniqueId),
                    if (userTask.taskStatus != 2) 1 else 0
                )
            }
        )
    }

    /**
     * Reached only when contentId is non-null, which the caller checks, so the !! in the positive
     * action holds. Resume goes through a second confirmation instead of launching at once.
     */
    private fun showResumeTestAlert(userTask: UserTask) {
        activity?.showAlertDialog(
            title = getString(R.string.task_complete),
            message = getString(R.string.review_the_test_results_for_this_task_or_resume_test),
            cancellable = true,
            positiveLabel = getString(R.string.review_results),
            negativeLabel = getString(R.string.resume),
            onPositiveClick = { dialog ->
                dialog.dismiss()
                navigateToTestResults(
                    testId = userTask.contentId!!,
                    testName = userTask.taskName
                )
            },
            onNegativeClick = { dialog ->
                dialog.dismiss()
                showConfirmResumeTestAlert(userTask)
            }
        )
    }

    /**
     * A yes launches the existing test for this task; a no only closes the dialog.
     */
    private fun showConfirmResumeTestAlert(userTask: UserTask) {
        activity?.showAlertDialog(
            title = getString(R.string.warning),
            message = getString(R.string.if_you_resume_this_test_your_task_will_be_marked_as_in_progress_would_you_like_to_continue),
            cancellable = true,
            positiveLabel = getString(R.string.yes),
            negativeLabel = getString(R.string.no),
            onPositiveClick = { dialog ->
                dialog.dismiss()
                launchTest(userTask.contentId!!, userTask.subscriptionTaskUniqueId)
            },
            onNegativeClick = { dialog -> dialog.dismiss() }
        )
    }

    /**
     * Offered when no unused questions remain. A yes retries generateTest with every QuestionMode
     * except UNUSED, CUSTOM and ALL, joined by commas in enum order; if the remaining modes had
     * ids 2 and 4, the string would be "2,4".
     */
    private fun showNoUnusedQuestionsAlert(
        userTask: UserTask,
        updateStudyTaskRequest: UpdateStudyTaskRequest
    ) {
        activity?.showAlertDialog(
            title = getString(R.string.warning),
            message = getString(R.string.you_have_already_studied_all_the_questions_of_the_topic_do_you_still_want_to_generate_a_new_test),
            cancellable = true,
            positiveLabel = getString(R.string.yes),
            negativeLabel = getString(R.string.no),
            onPositiveClick = { dialog ->
                dialog.dismiss()
                val validQuestionModes = QbankEnums.QuestionMode.entries.filter {
                    it != QbankEnums.QuestionMode.UNUSED &&
                            it != QbankEnums.QuestionMode.CUSTOM &&
                            it != QbankEnums.QuestionMode.ALL
                }.joinToString(",") { it.questionModeId.toString() }

                generateTest(userTask, updateStudyTaskRequest, validQuestionModes)
            },
            onNegativeClick = { dialog -> dialog.dismiss() }
        )
    }

    /**
     * Sets the loading flag before requesting the test. Product, device, qbank and form values are
     * read through requireActivity, so the fragment must be attached when this runs, or
     * requireActivity throws.
     */
    private fun launchTest(contentId: Int, subscriptionTaskUniqueId: Int) {
        viewModel.isLoading.set(true)
        viewModel.getTest(
            contentId,
            requireActivity().getTopLevelProduct(),
            requireActivity().isTablet(),
            requireActivity().getQBankId(),
            requireActivity().getFormId(),
            subscriptionTaskUniqueId
        )
    }

    /**
     * Sets loading before the request. Among the observers here, generateNewTestSuccessfulEvent,
     * onAllUnusedQuestionsAttempted and exception are the ones that clear it again.
     */
    private fun generateTest(
        userTask: UserTask,
        updateStudyTaskRequest: UpdateStudyTaskRequest,
        questionModes: String
    ) {
        viewModel.isLoading.set(true)
        viewModel.generateNewTest(
            userTask = userTask,
            updateStudyTaskRequest = updateStudyTaskRequest,
            topLevelProduct = requireActivity().getTopLevelProduct(),
            qbankId = requireActivity().getQBankId(),
            isTablet = requireActivity().isTablet(),
            formId = requireActivity().getFormId(),
            questionModes = questionModes
        )
    }

    /**
     * Opens the recurring-task popup in its DELETE mode. The click listener receives the task and
     * this fragment, which exposes getRecurringTaskUniqueIds as internal.
     */
    private fun showDeleteRecurringTaskPopUp(currentTask: UserTask) {
        getActivity()?.let { activity ->
            activity.showCustomPopupWindow(
                popupId = CustomPopupWindowFragment.RECURRING_TASK_ACTION,
                bundle = bundleOf(
                    "RECURRING_TASK_ACTION_ID" to StudyPlannerViewModel.RecurringTaskAction.DELETE.ordinal
                ),
                clickListener = CalendarTasksListDeleteRecurringPopUpAction(currentTask, this)
            )
        }
    }

    /**
     * Collects the ids of tasks sharing currentTask's customTaskSettingsId: the whole series, or,
     * when isForAllTasks is false, only tasks planned on or after currentTask's date. For a series
     * on the 1st, 8th and 15th with currentTask on the 8th, false returns the 8th and 15th and
     * true returns all three. A null settings id matches every other null one. With no plan the
     * list is empty.
     */
    internal fun getRecurringTaskUniqueIds(currentTask: UserTask, isForAllTasks: Boolean): List<Int> {
        return viewModel.studyPlanAndTasks?.userTasks?.mapNotNull { task ->
            task.subscriptionTaskUniqueId.takeIf {
                task.customTaskSettingsId == currentTask.customTaskSettingsId &&
                        (isForAllTasks || (StudyPlannerViewModel.getTimestampFromDateString(task.plannedStartDate) >=
                                StudyPlannerViewModel.getTimestampFromDateString(currentTask.plannedStartDate)))
            }
        }.orEmpty()
    }

    /**
     * Starts the date picker for a move. minDate is the later of today at midnight and the plan
     * start, or 0 when there is no start. maxDate is sent only when the plan has an end date.
     * highlightedDate is the later of today and the task's date, so a task planned yesterday
     * highlights today. planExpiryDate falls back to 0 without an end date.
     */
    private fun openCalendarPopup(plannedStartDate: String) {
        getValidContext(activity)?.let {
            viewModel.studyPlanAndTasks?.let { studyPlanAndTasks ->
                val intent = Intent(it, CalendarPopupActivity::class.java).apply {
                    putExtra(
                        "minDate",
                        max(
                            StudyPlannerViewModel.getTimestampFromLocalDateTime(LocalDateTime.now().with(LocalTime.MIN)),
                            studyPlanAndTasks.userPlan?.startDate?.let { startDate ->
                                StudyPlannerViewModel.getTimestampFromDateString(startDate)
                            } ?: 0L
                        )
                    )
                    studyPlanAndTasks.userPlan?.endDate?.let { endDate ->
                        putExtra("maxDate", StudyPlannerViewModel.getTimestampFromDateString(endDate))
                    }
                    putExtra(
                        "highlightedDate", max(
                            StudyPlannerViewModel.getTimestampFromLocalDateTime(LocalDateTime.now().with(LocalTime.MIN)),
                            StudyPlannerViewModel.getTimestampFromDateString(plannedStartDate)
                        )
                    )
                    putExtra("isMoveTask", true)
                    putExtra("plannedStartDate", StudyPlannerViewModel.getTimestampFromDateString(plannedStartDate))
                    putExtra(
                        "planExpiryDate", studyPlanAndTasks.userPlan?.endDate?.let { endDate ->
                            StudyPlannerViewModel.getTimestampFromDateString(endDate)
                        }
                            ?: 0L
                    )
                }
                moveTaskResultLauncher.launch(intent)
            }
        }
    }

    /**
     * Finds the date header for the timestamp; the cast assumes every non-UserTask item is a
     * StudyPlannerDateHeader. The scroll is posted so it runs after pending layout and puts the
     * header at the top.
     */
    private fun scrollTasksListToSelectedDatePosition(selectedDateTimeStamp: Long) {
        tasksAdapter?.items?.let { items ->
            // Items are either tasks or date headers
            val dateHeaderPosition = items.indexOfFirst {
                it !is UserTask && (it as StudyPlannerDateHeader).timeStamp == selectedDateTimeStamp
            }

            binding.tasksRecyclerview.post {
                (binding.tasksRecyclerview.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    dateHeaderPosition,
                    0
                )
            }
        }
    }


    /**
     * Moves the calendar selection to the given date string and is public so code outside this
     * class can drive it. The month label and month start are updated first. The week strip then
     * scrolls to the date's week, while the month grid is rebuilt only when the month changed. A
     * date outside weeklyData leaves no date selected.
     */
    fun selectDateInCalendarViews(scrolledDate: String) {
        val selectedDate = StudyPlannerViewModel.getTimestampFromDateString(scrolledDate)
        val monthChanged = setCurrentMonthAndMonthStartDate(selectedDate)
        val currentDatePair = getCurrentDatePair(selectedDate)
        viewModel.currentCalendarDate?.isSelected?.set(false)
        viewModel.currentCalendarDate = currentDatePair?.second
        currentDatePair?.second?.isSelected?.set(true)
        if (!viewModel.isMonthView) {
            binding.calendarWeekRecyclerView.scrollToPosition(currentDatePair?.first ?: -1)
        } else if (monthChanged) {
            setMonthRecyclerView()
        }
        setCalendarIconVisibility()
    }

    /**
     * Shared handler for both launchers: code 1003 comes from moveTaskResultLauncher and 1004 from
     * addTaskResultLauncher. Only RESULT_OK with data is handled, so cancellations do nothing.
     */
    private fun handleActivityResult(requestCode: Int, result: ActivityResult) {
        when (result.resultCode) {
            RESULT_OK -> {
                val data = result.data ?: return
                when (requestCode) {
                    // Result of the date picker used to move tasks
                    1003 -> {
                        // A selectedDate of 0, or a missing one, is ignored. The item at the
                        // stored position decides the scope: a header moves all its task ids, a
                        // task moves only its own, and anything else returns. Any exception, such
                        // as the stored position falling outside the list, ends in a toast.
                        data.getLongExtra("selectedDate", 0).takeIf { it != 0L }?.let {
                            if (viewModel.selectedPositionForTaskOperation != -1 &&
                                !tasksAdapter?.items.isNullOrEmpty()
                            ) {
                                try {
                                    val selectedItem = tasksAdapter?.items?.get(
                                        viewModel.selectedPositionForTaskOperation
                                    )
                                    val subTaskIds = if (selectedItem is StudyPlannerDateHeader) {
                                        selectedItem.subscriptionTaskUniqueIds?.toList()
                                    } else {
                                        (selectedItem as? UserTask)?.let { listOf(it.subscriptionTaskUniqueId) }
                                    } ?: return
                                    viewModel.moveTasks(
                                        subscriptionTaskUniqueIds = subTaskIds,
                                        moveToDate = StudyPlannerViewModel.convertTimestampToDateString(it)
                                    )
                                } catch (e: Exception) {
                                    activity?.let { it.shortToast("Move operation failed") }
                                }
                            }
                        }
                    }

                    // Result of adding, editing or copying a task
                    1004 -> {
                        // Without a taskName nothing happens. The operation stored at launch picks
                        // the message, and any other operation returns before the reload; adding
                        // also clears both applied filter collections. The plan is then fetched
                        // again in full.
                        val taskName = data.getStringExtra("taskName") ?: return
                        val resId = when (viewModel.selectedTaskOperation) {
                            StudyPlannerTaskOperation.ADD_TASK -> {
                                viewModel.appliedFilters.first.clear()
                                viewModel.appliedFilters.second.clear()
                                R.string.study_planner_add_task_message
                            }
                            StudyPlannerTaskOperation.EDIT_TASK -> R.string.study_planner_edit_task_message
                            StudyPlannerTaskOperation.COPY_TASK -> R.string.study_planner_copy_task_message
                            else -> return
                        }
                        activity?.let { it.longToast(resources.getString(resId, taskName)) }
                        viewModel.getDefaultPlanAndTasks()
                    }

                    else -> {}
                }
            }
        }
    }



    /**
     * Builds the settings dropdown anchored at the clicked view. The content view is made
     * focusable so it receives the back key, which dismisses the window; the key listener returns
     * false, so the key is not consumed.
     */
    private fun showSettingsPopupWindow(v: View) {
        activity.getValidContext() ?: return
        var popupWindow: PopupWindow? = null

        val customViewPopup = View.inflate(activity, R.layout.study_planner_settings_popup, null)
        if (customViewPopup != null) {
            customViewPopup.isFocusable = true
            customViewPopup.isFocusableInTouchMode = true
            customViewPopup.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow?.dismiss()
                }
                false
            }
            // create the popup window
            val width = LinearLayout.LayoutParams.WRAP_CONTENT
            val height = LinearLayout.LayoutParams.WRAP_CONTENT
            val outsideTouchable = true

            popupWindow = PopupWindow(customViewPopup, width, height, outsideTouchable)
            popupWindow.setOnDismissListener {
                popupWindow?.dismiss()
            }

            // Curriculum plans hide the task type settings entry.
            viewModel.studyPlanAndTasks?.userPlan?.let {
                if (it.planTypeId == QbankEnumsKotlin.StudyPlannerPlanTypeOptions.CURRICULUM_PLAN.planTypeId) {
                    customViewPopup.findViewById<CustomTextView>(R.id.taskTypeSettings)
                        ?.let { it1 -> it1.gone() }
                }
            }

            customViewPopup.findViewById<CustomTextView>(R.id.taskTypeSettings)?.setOnClickListener {
                popupWindow?.dismiss()
                navigateToTaskTypeSettingsFragment()
            }

            customViewPopup.findViewById<TextView>(R.id.managePlanSettings)?.setOnClickListener {
                popupWindow?.dismiss()
                // Only requests the options; the onPlanTypeOptionsListFetchedResult observer then
                // opens the getting-started screen.
                viewModel.getPlanTypeOptions()
            }
            popupWindow?.showAsDropDown(v)
        }
    }



    // This function is used to show the bottom sheet dialog.
    private fun showFiltersBottomSheetDialog() {
        // Shown only when a valid fragment manager exists, and tagged with its class name.
        getValidFragmentManager()?.let {
            StudyPlannerFilterTasksDialogFragment().show(
                it,
                "StudyPlannerFilterTasksDialogFragment"
            )
        }
    }

    private fun showOverdueTasksBottomSheetDialog() {
        getValidFragmentManager()?.let {
            StudyPlannerOverdueTasksDialogFragment().show(
                it,
                "StudyPlannerOverdueTasksDialogFragment"
            )
        }
    }

    /**
     * Shows the calendar header, picks the month or week view and wires up the calendar icon,
     * the previous and next arrows and the expand/collapse control.
     */
    private fun setUpCalendarViews() {
        // weeklyData must be built first, because building it also sets the plan bounds and, when
        // nothing is selected, a selected current date, and the calls below read all of these. The
        // month label starts from the selected date, or today at midnight.
        binding.headerLayout.visible()
        weeklyData = getWeeklyDaysMap()
        val currentDate = LocalDateTime.of(LocalDate.now(), LocalTime.MIN)
        val currentDateTimestamp = StudyPlannerViewModel.getTimestampFromLocalDateTime(currentDate)
        setCurrentMonthAndMonthStartDate(viewModel.currentCalendarDate?.timeInMillis ?: currentDateTimestamp)
        val dateFormat = SimpleDateFormat("MMMM yyyy", Locale.US)

        binding.expandCollapseIcon.text = resources.getString(
            if (viewModel.isMonthView) R.string.fa_up_arrow else R.string.fa_down_arrow
        )

        setCalendarIconVisibility()
        setWeekdayHeaderLayout()
        setHorizontalRecyclerView()

        if (viewModel.isMonthView) {
            binding.calendarMonthRecyclerView.visible()
            setMonthRecyclerView()
            binding.calendarWeekRecyclerView.gone()
        } else {
            binding.calendarWeekRecyclerView.visible()
            binding.calendarMonthRecyclerView.gone()
        }

        // Jumps back to today. The previous selection is cleared, today's entry in weeklyData is
        // selected and the task list scrolls to today's header. The calendar follows: the month
        // grid is rebuilt only when the month changed, and the week strip scrolls to today's week.
        // The icon and its date are then hidden, since today is selected.
        binding.calendarIcon.setOnClickListener {
            // De-select the previously selected date
            viewModel.currentCalendarDate?.isSelected?.set(false)

            // Get the new current date pair (index, date)
            val currentDatePair = getCurrentDatePair(currentDateTimestamp)
            viewModel.currentCalendarDate = currentDatePair?.second

            // Select the current date
            currentDatePair?.second?.isSelected?.set(true)

            val i = currentDatePair?.first ?: -1
            scrollTasksListToSelectedDatePosition(currentDateTimestamp)
            val isAsyncOperationNeeded = setCurrentMonthAndMonthStartDate(currentDateTimestamp)
            if (viewModel.isMonthView) {
                if (isAsyncOperationNeeded) {
                    setMonthRecyclerView()
                }
            } else {
                if (i != -1) {
                    binding.calendarWeekRecyclerView.scrollToPosition(i)
                }
            }
            binding.calendarIcon.gone()
            binding.calendarDate.gone()
        }

        // In month mode the grid goes back one month, but not before the first of the plan start
        // month. Calendar months are 0-based and YearMonth's are 1-based, hence the +1 and -1.
        // With a plan starting on the 20th of a month, the grid can reach the 1st of that month
        // and no further. In week mode it steps one week left unless the first week is showing.
        binding.previousItem.setOnClickListener {
            if (viewModel.isMonthView) {
                val calendar = Calendar.getInstance()
                calendar.time = Date(viewModel.selectedMonthStartDate.get())
                val planStartDateCalendar =
                    Calendar.getInstance().apply { timeInMillis = planStartDateInMillis }
                planStartDateCalendar[Calendar.DAY_OF_MONTH] = 1
                val previousMonth =
                    YearMonth.of(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1)
                        .minusMonths(1)
                calendar[Calendar.MONTH] = previousMonth.monthValue - 1
                calendar[Calendar.YEAR] = previousMonth.year
                if (calendar.timeInMillis >= planStartDateCalendar.timeInMillis) {
                    viewModel.selectedMonthStartDate.set(calendar.timeInMillis)
                    setMonthRecyclerView()
                    binding.currentMonthYear.text =
                        dateFormat.format(viewModel.selectedMonthStartDate.get())
                }
            } else {
                val layoutManager = binding.calendarWeekRecyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisibleItemPosition == 0) {
                        return@setOnClickListener
                    }
                    binding.calendarWeekRecyclerView.smoothScrollToPosition(
                        firstVisibleItemPosition - 1
                    )
                }
            }
        }

        // Month mode advances while the new month's first day is not after the plan end; with a
        // plan ending on the 10th of a month, viewing that month allows no further step. Week mode
        // stops at the last week index, weeklyData.size - 1.
        binding.nextItem.setOnClickListener {
            if (viewModel.isMonthView) {
                val calendar = Calendar.getInstance()
                calendar.time = Date(viewModel.selectedMonthStartDate.get())
                val nextMonth =
                    YearMonth.of(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1).plusMonths(1)
                calendar[Calendar.MONTH] = nextMonth.monthValue - 1
                calendar[Calendar.YEAR] = nextMonth.year
                if (calendar.timeInMillis <= planEndDateInMillis) {
                    viewModel.selectedMonthStartDate.set(calendar.timeInMillis)
                    setMonthRecyclerView()
                    binding.currentMonthYear.text =
                        dateFormat.format(viewModel.selectedMonthStartDate.get())
                }
            } else {
                val layoutManager = binding.calendarWeekRecyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisibleItemPosition >= weeklyData.size - 1) {
                        return@setOnClickListener
                    }
                    binding.calendarWeekRecyclerView.smoothScrollToPosition(
                        firstVisibleItemPosition + 1
                    )
                }
            }
        }

        // Toggles the mode, which is kept in the view model so it survives view rebuilds.
        // Switching to week mode recomputes the month label from the selected date, or from now.
        // It then scrolls the strip to the week holding the selected date or today, or -1 when
        // neither is found.
        binding.expandCollapseMonthView.setOnClickListener {
            viewModel.isMonthView = !viewModel.isMonthView
            binding.expandCollapseIcon.text =
                resources.getString(
                    if (viewModel.isMonthView) R.string.fa_up_arrow else R.string.fa_down_arrow
                )
            if (viewModel.isMonthView) {
                binding.calendarMonthRecyclerView.visible()
                setMonthRecyclerView()
                binding.calendarWeekRecyclerView.gone()
            } else {
                setCurrentMonthAndMonthStartDate(
                    viewModel.currentCalendarDate?.timeInMillis ?: System.currentTimeMillis()
                )
                binding.calendarMonthRecyclerView.gone()
                var index: Int = getCurrentDatePair(
                    viewModel.currentCalendarDate?.timeInMillis ?: currentDateTimestamp
                )?.first ?: -1
                binding.calendarWeekRecyclerView.visible()
                binding.calendarWeekRecyclerView.scrollToPosition(index)
            }
        }
    }

    /**
     * Sets the month label and selectedMonthStartDate and returns whether the month start differs
     * from the stored one. In week mode the date first snaps back to its week's Sunday, so the
     * label shows that Sunday's month: a Wednesday that is the 1st snaps to a Sunday in the
     * previous month, and that month is shown. The day is set to 1 only after the snap.
     */
    private fun setCurrentMonthAndMonthStartDate(selectedDate: Long): Boolean {
        val formatter = SimpleDateFormat("MMMM yyyy", Locale.US)
        val inputCal = Calendar.getInstance().apply {
            time = Date(selectedDate)
            firstDayOfWeek = Calendar.SUNDAY
            if (!viewModel.isMonthView) {
                set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            }
        }.timeInMillis
        var isMonthChanged = true
        binding.currentMonthYear.text = formatter.format(inputCal)
        val startDateCal = Calendar.getInstance().apply {
            time = Date(inputCal)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        if (viewModel.selectedMonthStartDate.get() == startDateCal.timeInMillis) {
            isMonthChanged = false
        }
        viewModel.selectedMonthStartDate.set(startDateCal.timeInMillis)
        return isMonthChanged
    }

    /**
     * Searches every week in turn for an exact timestamp match and returns the week key and the
     * CalendarDate object stored in weeklyData. That object is the one the week adapter was
     * handed, so setting isSelected on it changes the strip's own data. Returns null when the date
     * lies outside the built weeks.
     */
    private fun getCurrentDatePair(timeInMillis: Long): Pair<Int, CalendarDate>? {
        for ((key, days) in weeklyData) {
            for (day in days) {
                if (day.timeInMillis == timeInMillis) {
                    // found the week index and CalendarDate
                    return Pair(key, day)
                }
            }
        }
        return null // not found
    }

    /**
     * Rebuilds the seven weekday labels, Sunday first to match the Sunday-based weeks, each with
     * weight 1 so they share the row equally.
     */
    private fun setWeekdayHeaderLayout() {
        val layout = binding.weekDaysHeaderLayout
        layout.removeAllViews()

        for (index in 0..6) {
            val tvDay = LayoutInflater.from(layout.context).inflate(
                R.layout.adapter_week_day, layout, false
            )
            tvDay.findViewById<TextView>(R.id.week)?.apply {
                visible()
                text = when (index) {
                    0 -> "SUN"
                    1 -> "MON"
                    2 -> "TUE"
                    3 -> "WED"
                    4 -> "THU"
                    5 -> "FRI"
                    else -> "SAT"
                }
            }
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            )
            layout.addView(tvDay, index, params)
        }
    }

    /**
     * Installs the horizontal week strip over weeklyData and the plan bounds. Tapping a date moves
     * the selection to that object, updates the month label and scrolls the task list to the
     * date's header.
     */
    private fun setHorizontalRecyclerView() {
        binding.calendarWeekRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        binding.calendarWeekRecyclerView.adapter = CalendarWeekAdapter(
            weeklyData = weeklyData,
            planStartDateInMillis = planStartDateInMillis,
            planEndDateInMillis = planEndDateInMillis
        ) { selectedDate ->
            viewModel.currentCalendarDate?.isSelected?.set(false)
            viewModel.currentCalendarDate = selectedDate
            selectedDate.isSelected.set(true)
            setCurrentMonthAndMonthStartDate(selectedDate.timeInMillis)
            scrollTasksListToSelectedDatePosition(selectedDate.timeInMillis)
            setCalendarIconVisibility()
        }

        if (snapHelper == null) {
            snapHelper = PagerSnapHelper()
        }
        snapHelper?.attachToRecyclerView(binding.calendarWeekRecyclerView)
        // After layout, the strip jumps to the week holding the selected date, or to week 0, and
        // asks that week's view to take focus.
        binding.calendarWeekRecyclerView.post {
            val currentWeekIndex = getCurrentWeekIndex(weeklyData)
            binding.calendarWeekRecyclerView.scrollToPosition(currentWeekIndex)
            binding.calendarWeekRecyclerView.findViewHolderForAdapterPosition(currentWeekIndex)?.itemView?.requestFocus()
        }
        // Once a scroll settles, the month label follows the Sunday of the first visible week. The
        // position doubles as the weeklyData key because keys start at 0 and rise by one.
        binding.calendarWeekRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstVisiblePos = (binding.calendarWeekRecyclerView.layoutManager as? LinearLayoutManager)
                        ?.findFirstVisibleItemPosition() ?: return

                    val currentDate = weeklyData[firstVisiblePos]?.get(0)
                    currentDate?.let {
                        setCurrentMonthAndMonthStartDate(it.timeInMillis)
                        setCalendarIconVisibility()
                    }
                }
            }
        })
    }

    /**
     * Seven columns make each row one Sunday-to-Saturday week. Every call creates a new adapter
     * with the days of selectedMonthStartDate.
     */
    private fun setMonthRecyclerView() {
        binding.calendarMonthRecyclerView.apply {
            layoutManager = GridLayoutManager(context, 7)
        }
        val days = getDaysForSelectedMonthView()
        binding.calendarMonthRecyclerView.adapter = CalendarMonthAdapter(
            days = days, planStartDateInMillis, planEndDateInMillis
        ) { selectedDate ->
            viewModel.currentCalendarDate?.isSelected?.set(false)
            viewModel.currentCalendarDate = selectedDate
            selectedDate.isSelected.set(true)
            scrollTasksListToSelectedDatePosition(selectedDate.timeInMillis)
            setCalendarIconVisibility()
        }
    }

    /**
     * Builds the cells for the month at selectedMonthStartDate, from the Sunday on or before its
     * 1st to its last day. Days inside weeklyData reuse its CalendarDate objects, so the selection
     * is shared with the week strip; days before or after the built weeks are new objects.
     * showMonthNameInMonthView marks cells outside the selected month: when the 1st is a
     * Wednesday, the three leading cells come from the previous month and are marked.
     */
    private fun getDaysForSelectedMonthView(): ArrayList<CalendarDate> {
        val currentMonth = Calendar.getInstance().apply {
            time = Date(viewModel.selectedMonthStartDate.get())
            firstDayOfWeek = Calendar.SUNDAY
            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        }
        val selectedMonth = getMonth(viewModel.selectedMonthStartDate.get())
        val monthEndDate = Calendar.getInstance().apply {
            time = Date(viewModel.selectedMonthStartDate.get())
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        }.timeInMillis

        val daysList = arrayListOf<CalendarDate>()
        // weekRowEndDate holds the Sunday that opens the first built week and firstWeekEndDate the
        // Saturday closing the last one. When weeklyData is empty, the grid start and the month
        // end are used instead.
        val weekRowEndDate = weeklyData[0]?.get(0)?.timeInMillis
            ?: currentMonth.timeInMillis
        val firstWeekEndDate = weeklyData[weeklyData.size - 1]?.get(6)?.timeInMillis
            ?: monthEndDate

        // Cells from the grid start up to, but not including, the first built week are created
        // fresh, one day at a time.
        if (currentMonth.timeInMillis < weekRowEndDate) {
            val iteratorDay = Calendar.getInstance().apply {
                time = Date(currentMonth.timeInMillis)
            }

            while (iteratorDay.timeInMillis < weekRowEndDate) {
                val calDate = CalendarDate(timeInMillis = iteratorDay.timeInMillis).apply {
                    showMonthNameInMonthView = selectedMonth != getMonth(iteratorDay.timeInMillis)
                }
                daysList.add(calDate)
                iteratorDay.add(Calendar.DATE, 1)
            }
        }

        // Only weeks whose Sunday falls between the grid start and the month end are taken, and of
        // those only days up to the month end, so the last row can be short.
        weeklyData.values.forEach { weekData ->
            if (currentMonth.timeInMillis <= monthEndDate && weekData[0].timeInMillis in currentMonth.timeInMillis..monthEndDate
            ) {
                weekData.forEach { dateCal ->
                    if (currentMonth.timeInMillis <= monthEndDate && dateCal.timeInMillis in currentMonth.timeInMillis..monthEndDate
                    ) {
                        // apply changes the shared weeklyData entry itself, so the flag is visible
                        // wherever that object is used.
                        val calDate = dateCal.apply {
                            showMonthNameInMonthView = selectedMonth != getMonth(timeInMillis)
                        }
                        daysList.add(calDate)
                    }
                }
            }
        }

        // Days after the last built week, up to the month end, are added fresh. Days before the
        // grid start are skipped, which matters when the built weeks end before this month's grid
        // begins.
        if (monthEndDate > firstWeekEndDate) {
            val iteratorDay = Calendar.getInstance().apply {
                time = Date(firstWeekEndDate)
                add(Calendar.DATE, 1)
            }
            while (iteratorDay.timeInMillis <= monthEndDate) {
                if (iteratorDay.timeInMillis >= currentMonth.timeInMillis) {
                    val calDate = CalendarDate(timeInMillis = iteratorDay.timeInMillis).apply {
                        showMonthNameInMonthView = selectedMonth != getMonth(iteratorDay.timeInMillis)
                    }
                    daysList.add(calDate)
                }
                iteratorDay.add(Calendar.DATE, 1)
            }
        }
        return daysList
    }

    /**
     * Calendar month, 0-based: January is 0.
     */
    private fun getMonth(newDate: Long): Int {
        val cal = Calendar.getInstance()
        cal.time = Date(newDate)
        return cal.get(Calendar.MONTH)
    }

    /**
     * Builds the week strip data. It starts from the Sunday on or before the earlier of the plan
     * start and the current calendar date, and adds week after week until a week would start after
     * the plan end. As side effects it stores the plan bounds in milliseconds and, when nothing is
     * selected yet, selects the current date.
     */
    private fun getWeeklyDaysMap(): LinkedHashMap<Int, ArrayList<CalendarDate>> {
        var monthOfPrevDate = 0
        val daysMap: LinkedHashMap<Int, ArrayList<CalendarDate>> = LinkedHashMap()
        var loopBreak = false
        var index = 0
        val planStartDate = getPlanStartDate(viewModel.studyPlanAndTasks?.userPlan?.startDate, viewModel.studyPlanAndTasks?.userTasks?.firstOrNull()?.plannedStartDate)
        val planEndDate = getPlanEndDate(viewModel.studyPlanAndTasks?.userPlan?.endDate, viewModel.studyPlanAndTasks?.userTasks?.lastOrNull()?.plannedStartDate)
        val currentCalendarDateTime = getCurrentCalendarDate()
        // Starting at the earlier date means a plan that begins in the future still shows the
        // current week.
        val weekStartDateTime = if (planStartDate > currentCalendarDateTime) currentCalendarDateTime else planStartDate
        val minDate = getTimestampFromLocalDateTime(weekStartDateTime)
        val maxDate = getTimestampFromLocalDateTime(planEndDate)
        planStartDateInMillis = getTimestampFromLocalDateTime(planStartDate)
        planEndDateInMillis = getTimestampFromLocalDateTime(planEndDate)

        // On the first build, a new CalendarDate for the current date becomes the selection; later
        // builds keep the existing one.
        if (viewModel.currentCalendarDate == null) {
            val calendarDate = CalendarDate(getTimestampFromLocalDateTime(currentCalendarDateTime))
            calendarDate.isSelected.set(true)
            viewModel.currentCalendarDate = calendarDate
        }
        val cal = Calendar.getInstance()
        cal.time = Date(minDate)
        // Week starts from Sunday
        cal.firstDayOfWeek = Calendar.SUNDAY
        cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY

        // The break fires only at the start of a week, so passing maxDate mid-week still adds the
        // rest of that week and every built week has seven days. A day matching the selected date
        // reuses that object instead of creating a new one.
        while (!loopBreak) {
            for (cntr in 0..6) {
                val tempDate: Long = cal.timeInMillis
                if (tempDate > maxDate) {
                    loopBreak = true
                }
                if (cntr == 0 && loopBreak)
                    break
                if (daysMap[index] == null)
                    daysMap[index] = ArrayList(7)
                if (cntr == 0) {
                    monthOfPrevDate = getMonth(tempDate)
                }
                daysMap[index]?.also {
                    if (viewModel.currentCalendarDate != null && tempDate == (viewModel.currentCalendarDate?.timeInMillis)) {
                        it.add(viewModel.currentCalendarDate!!)
                    } else {
                        it.add(CalendarDate(tempDate))
                    }
                    // Days whose month differs from the week's Sunday are flagged; in a 31-day
                    // month, a week from Sunday the 29th to Saturday the 4th flags the 1st through
                    // the 4th.
                    it.last().showMonthNameInWeekView = (monthOfPrevDate != getMonth(tempDate))
                }
                cal.add(Calendar.DAY_OF_MONTH, 1)
            }
            index++
        }
        return daysMap
    }

    /**
     * The today shortcut shows only for a plan that has not expired and a selection other than
     * today at midnight, including when nothing is selected. Its label is today's day of the
     * month.
     */
    private fun setCalendarIconVisibility() {
        binding.calendarIcon.apply {
            val showCalendarIcon = if (isPlanExpired) false else {
                viewModel.currentCalendarDate?.timeInMillis != getTimestampFromLocalDateTime(LocalDateTime.of(LocalDate.now(), LocalTime.MIN))
            }
            if (showCalendarIcon) {
                visible()
                binding.calendarDate.visible()
                val df = SimpleDateFormat("d", Locale.US)
                binding.calendarDate.text = df.format(Date(getTimestampFromLocalDateTime(LocalDateTime.of(LocalDate.now(), LocalTime.MIN))))
            } else {
                gone()
                binding.calendarDate.gone()
            }
        }
    }

    /**
     * Returns the key of the week that contains the selected date, or today at midnight when
     * nothing is selected, and 0 when no week contains it.
     */
    private fun getCurrentWeekIndex(weeklyDaysMap: HashMap<Int, ArrayList<CalendarDate>>): Int {
        val currentDate: Long = viewModel.currentCalendarDate?.timeInMillis ?: getTimestampFromLocalDateTime(LocalDateTime.of(LocalDate.now(), LocalTime.MIN))
        for (calendarDates in weeklyDaysMap) {
            val weekStartDate = calendarDates.value.first().timeInMillis
            val weekLastDate = calendarDates.value.last().timeInMillis
            if (weekStartDate <= currentDate && currentDate <= weekLastDate) {
                return calendarDates.key
            }
        }
        return 0
    }

    /**
     * Replaces the main container and keeps this screen on the back stack.
     */
    private fun navigateToTaskTypeSettingsFragment() {
        activity?.let { context ->
            context.getValidFragmentManager()?.let { fragmentManager ->
                fragmentManager.beginTransaction().setDefaultAnimations()
                    .replace(
                        R.id.container_body,
                        StudyPlannerTasksTypeSettingsFragment(),
                        StudyPlannerTasksTypeSettingsFragment::class.java.simpleName
                    ).addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Picks the plan type option matching the active plan's type and stores a copy of its
     * userStudyPlan made by a Gson round trip, so later edits to viewModel.userPlan leave the
     * option's own object unchanged. Navigation happens even when no plan is loaded.
     */
    private fun navigateToGettingStartedFragment() {
        activity?.let { context ->
            context.getValidFragmentManager()?.let { fragmentManager ->
                viewModel.studyPlanAndTasks?.userPlan?.let {
                    viewModel.selectedStudyPlanTypeOption = viewModel.studyPlanTypeOptionsList.firstOrNull { option ->
                        option.planTypeId == it.planTypeId
                    }
                    val gson = Gson()
                    viewModel.selectedStudyPlanTypeOption?.userStudyPlan?.also { userStudyPlan ->
                        viewModel.userPlan = gson.fromJson(gson.toJson(userStudyPlan), UserStudyPlan::class.java)
                    }
                }
                fragmentManager.beginTransaction()
                    .replace(
                        R.id.container_body,
                        StudyPlannerGettingStartedFragment(),
                        StudyPlannerGettingStartedFragment::class.java.simpleName
                    ).addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Shows the undo bar. With newTimer true, any running timer is stopped first and a new one is
     * started once the view is built; with false, the bar attaches to a timer that is already
     * running. The duration is the observable's value times 1000, so a value of 5 keeps the bar
     * for 5000 ms. The custom layout goes inside the SnackbarLayout, and the bar's own text is
     * left empty.
     */
    private fun setUpUndoSnackBar(newTimer: Boolean) {
        if (newTimer && viewModel.undoTimerThread?.isAlive == true) stopTimerThread()

        undoSnackBar = Snackbar.make(
            binding.root, "", viewModel.countDownTimerObservable.get() * 1000
        )
        undoSnackBar?.view?.run {
            (this as? Snackbar.SnackbarLayout)?.run {
                setPadding(0, 0, 0, 0)
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // Margins are given in dp and converted to pixels: 90 at the bottom and 25 on
                    // each side.
                    bottomMargin = CommonUtils.convertDpToPixel(resources, 90f).toInt()
                    marginStart = CommonUtils.convertDpToPixel(resources, 25f).toInt()
                    marginEnd = CommonUtils.convertDpToPixel(resources, 25f).toInt()
                }
            }
        }
        val formatter = SimpleDateFormat("EEE, MMM dd", Locale.getDefault())
        val snackbarBinding = NotebookUndoSnackbarBinding.inflate(layoutInflater)
        // Binding the observable lets the countdown text change as the timer updates it.
        snackbarBinding.countdownTimer = viewModel.countDownTimerObservable
        snackbarBinding.setMessage(
            when (viewModel.selectedTaskOperation) {
                StudyPlannerTaskOperation.MOVE_TASK,
                StudyPlannerTaskOperation.MOVE_ALL_TASKS -> {
                    // The message names the date of the first listed task whose id was moved,
                    // formatted as weekday, month and day in the device locale. Moving all tasks
                    // prefixes the count of moved ids. If no such task is found, the message is
                    // null.
                    viewModel.cachedUpdatedItemIdsForUndo?.let { undoTasks ->
                        (tasksAdapter?.items?.filterIsInstance<UserTask>()
                            ?.find { undoTasks.contains(it.subscriptionTaskUniqueId) })?.let { undoTask ->
                            val movedDate = StudyPlannerViewModel.getTimestampFromDateString(undoTask.plannedStartDate)
                            val moveMessage = if (viewModel.selectedTaskOperation == StudyPlannerTaskOperation.MOVE_ALL_TASKS) {
                                "${viewModel.cachedUpdatedItemIdsForUndo?.size ?: 0} ${getString(R.string.study_planner_move_tasks_message)}"
                            } else {
                                getString(R.string.study_planner_move_task_message)
                            }
                            "$moveMessage ${formatter.format(Date(movedDate))}"
                        }
                    }
                }

                // More than one id gives the plural text preceded by the count; one id, or no
                // cache, gives the singular text.
                StudyPlannerTaskOperation.DELETE_TASK -> {
                    viewModel.cachedUpdatedItemIdsForUndo?.let {
                        it.size.takeIf { no -> no > 1 }?.let {
                            String.format("$it ${getString(R.string.study_planner_delete_tasks_message)}")
                        } ?: getString(R.string.study_planner_delete_task_message)
                    } ?: getString(R.string.study_planner_delete_task_message)
                }

                // DELETE_ALL_CUSTOM_TASKS shows the plural text with no count.
                StudyPlannerTaskOperation.DELETE_ALL_CUSTOM_TASKS -> getString(R.string.study_planner_delete_tasks_message)

                else -> ""
            })
        with(snackbarBinding.dismiss) {
            text = resources.getString(R.string.fa_cross)
            setTextColor(ContextCompat.getColor(context, R.color.grey_c5c6d0))
            setPadding(50, 0, 0, 0)
            textSize = 20f
            typeface = FontManager.getTypeface(context, resources.getString(R.string.fa_light))
        }
        // Undo runs the reverse operation; the cross only stops the timer and closes the bar,
        // leaving the change in place.
        snackbarBinding.undo.setOnClickListener(UndoClickListener())
        snackbarBinding.dismiss.setOnClickListener {
            stopTimerThread()
        }
        (undoSnackBar?.view as? Snackbar.SnackbarLayout)?.addView(snackbarBinding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))

        if (newTimer) {
            viewModel.initUndoTimerThread()
            viewModel.undoTimerThread?.start()
        }
        undoSnackBar?.show()
    }

    /**
     * Stops the view model's timer thread and closes the bar; each step is skipped when its object
     * is null.
     */
    private fun stopTimerThread() {
        viewModel.undoTimerThread?.stopThread()
        undoSnackBar?.dismiss()
    }

    /**
     * Opens the create-test screen in place of this one without adding to the back stack. It
     * passes the task request and the task's totalUnits as the question count, then calls
     * updateNavigator with "QBANK" and then "Create Test".
     */
    private fun navigateToCreateTest(userTask: UserTask, updateStudyTaskRequest: UpdateStudyTaskRequest) {
        val fragmentManager = getValidFragmentManager() ?: return

        val fragment = CreateTestFragment()
        val args = Bundle()
        args.putParcelable("studyPlannerTaskUpdateInfo", updateStudyTaskRequest)
        args.putInt("TASK_QUESTION_COUNT", userTask.totalUnits)
        fragment.arguments = args

        fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out)
            .replace(R.id.container_body, fragment, "Create Test").commitAllowingStateLoss()

        (fragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.run {
            updateNavigator("QBANK")
            updateNavigator("Create Test")
        }
    }


    /**
     * Works only when the host is a SubscriptionActivity. A task without an actual start date
     * records one first. The first matching case picks the drawer item: canned flashcards not
     * allowed, then a task whose first criterion has user deck ids, then the MCAT and PHARMACY
     * products, otherwise "Ready Decks".
     */
    private fun navigateToFlashcards(updateStudyTaskRequest: UpdateStudyTaskRequest) {
        val activity: SubscriptionActivity = activity as? SubscriptionActivity ?: return
        val fragmentManager = activity.getValidFragmentManager() ?: return
        if (updateStudyTaskRequest.actualStartDate.isNullOrBlank())
            viewModel.updateEnhancedStudyTaskStartDate(updateStudyTaskRequest)
        val topLevelProduct = activity.getTopLevelProduct()
        val isUserDeckTask = !updateStudyTaskRequest.taskCriterias.isNullOrEmpty() &&
                updateStudyTaskRequest.taskCriterias?.get(0)?.userDeckIds?.isNotEmpty() == true
        activity.drawerItem = when {
            !CourseFeatureUtils.isCannedFlashcardsAllowed(activity.qBankApplicationContext()?.subscription) -> "Flashcards"

            isUserDeckTask -> "My Decks"

            topLevelProduct == QbankEnums.TopLevelProduct.MCAT -> resources.getString(R.string.flashcard_quizzes)

            topLevelProduct == QbankEnums.TopLevelProduct.PHARMACY -> "State Decks"

            else -> "Ready Decks"
        }
        (fragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.run {
            updateNavigator("Flashcards")
            updateNavigator(activity.drawerItem)
        }

        // The flashcard quizzes entry opens its own view; every other choice opens the browse view
        // with the deck flag and the drawer item.
        if (activity.drawerItem.equalsIgnoreCase(resources.getString(R.string.flashcard_quizzes)))
            activity.showFlashcardQuizzesView()
        else activity.showBrowseStudyView(isUserDeckTask, activity.drawerItem)
    }

    /**
     * Resets the filter icon to white, then replaces this screen with the results of the given
     * test, flagged to return to the study planner.
     */
    private fun navigateToTestResults(testId: Int, testName: String?) {
        val fragmentManager = getValidFragmentManager() ?: return
        updateFilterIconTint(true)

        val fragment = TestResultAndAnalysisFragmentKotlin()
        val args = Bundle()
        args.putBoolean("NAVIGATE_BACK_TO_STUDY_PLANNER", true)
        args.putInt("TEST_ID", testId)
        args.putString("TEST_NAME", testName)
        args.putBoolean("IS_FROM_STUDY_PLANNER", true)
        fragment.arguments = args

        fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out)
            .replace(R.id.container_body, fragment, "Create Test").commitAllowingStateLoss()

        (fragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.run {
            updateNavigator("QBANK")
            updateNavigator("Create Test")
        }
    }

    /**
     * Follows the same pattern for the previous tests list: tint reset, replacement without back
     * stack, then the drawer update.
     */
    private fun navigateToPreviousTest() {
        val fragmentManager = getValidFragmentManager() ?: return
        val fragment = PreviousTestFragmentKotlin()
        updateFilterIconTint(true)
        fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_left, android.R.anim.fade_out)
            .replace(R.id.container_body, fragment, "Previous Tests").commitAllowingStateLoss()

        (fragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)?.run {
            updateNavigator("QBANK")
            updateNavigator("Previous Tests")
        }
    }

    /**
     * Needs an attached activity; a null or blank link only shows a toast.
     */
    private fun openVideoPopup(videoUrl: String?) {
        if (activity == null || activity?.getValidContext() == null) return
        if (videoUrl.isNullOrBlank()) {
            activity?.shortToast("Invalid video link")
            return
        }
        val intent = Intent(activity, VideoPopupWindowActivity::class.java)
        intent.putExtra("VIDEO_URL", videoUrl)
        startActivity(intent)
    }

    /**
     * Records a start date when the task has none, then picks the screen. A planned task with
     * lecture ids opens lecture detail, any task with super division ids opens the lecture list,
     * and any other task opens the landing screen. The landing screen is the only case that
     * updates the drawer instead of using the back stack.
     */
    private fun navigateToSyllabus(
        criteria: Criteria?,
        updateStudyTaskRequest: UpdateStudyTaskRequest,
        isCustomTask: Boolean
    ) {
        if (updateStudyTaskRequest.actualStartDate.isNullOrBlank())
            viewModel.updateEnhancedStudyTaskStartDate(updateStudyTaskRequest)
        val lectureIds = criteria?.lectureIds
        val (lecturesFragment, isGeneralFragment) = when {
            !isCustomTask && !lectureIds.isNullOrEmpty() -> {
                Pair(getLecturesDetailFragment(), false)
            }
            !criteria?.superDivisionIds.isNullOrEmpty() -> {
                Pair(getLecturesListFragment(), false)
            }
            else -> {
                Pair(getLecturesLandingFragment(), true)
            }
        }
        // Each getter returns null outside MCAT, and then nothing opens, though the start date
        // update has already been sent.
        lecturesFragment?.first?.let { fragment ->
            fragment.arguments = getBundleForLecturesFragment(
                criteria?.superDivisionIds?.firstOrNull(),
                lectureIds ?: setOf(),
                updateStudyTaskRequest.SubscriptionTaskUniqueId
            )
            loadFragment(fragment, lecturesFragment.second, isGeneralFragment)
        }
    }

    /**
     * The three getters return a screen only for the MCAT product, paired with the tag used for
     * its transaction.
     */
    private fun getLecturesLandingFragment(): Pair<Fragment, String>? {
        return when (activity?.getTopLevelProduct()) {
            QbankEnums.TopLevelProduct.MCAT -> Pair(
                WileySectionListFragment(), "WileySectionListFragment"
            )
            else -> null
        }
    }

    private fun getLecturesListFragment(): Pair<Fragment, String>? {
        return when (activity?.getTopLevelProduct()) {
            QbankEnums.TopLevelProduct.MCAT -> Pair(
                InteractiveUBookUnitListFragment(), "InteractiveUBookUnitListFragment"
            )
            else -> null
        }
    }

    private fun getLecturesDetailFragment(): Pair<Fragment, String>? {
        return when (activity?.getTopLevelProduct()) {
            QbankEnums.TopLevelProduct.MCAT -> Pair(
                InteractiveUBookSyllabusDetailFragment(), "InteractiveUBookSyllabusDetailFragment"
            )
            else -> null
        }
    }

    /**
     * LEVEL_1_ID is written only when given. Lecture ids go as an ArrayList, which may be empty,
     * and the playback speed comes from the lectures pace.
     */
    private fun getBundleForLecturesFragment(
        levelOneId: Int?,
        lectureIds: Set<Int>,
        subscriptionTaskUniqueId: Int
    ): Bundle = Bundle().apply {
        levelOneId?.let { putInt("LEVEL_1_ID", it) }
        putIntegerArrayList(
            "LECTURE_IDS",
            ArrayList(lectureIds)
        )
        putInt(
            "SUBSCRIPTION_TASK_UNIQUE_ID",
            subscriptionTaskUniqueId
        )
        putDouble(
            "VIDEO_PLAYBACK_SPEED",
            viewModel.getPace(QbankEnumsKotlin.StudyPlannerPaceType.LECTURES)
        )
    }

    /**
     * A lastLevelDivId of 0 or less does nothing, not even the start date update. Outside MCAT the
     * method returns right after that update.
     */
    private fun navigateToLectureFlashCardQuizzes(
        lastLevelDivId: Int,
        updateStudyTaskRequest: UpdateStudyTaskRequest
    ) {
        if (lastLevelDivId > 0) {
            if (updateStudyTaskRequest.actualStartDate.isNullOrBlank())
                viewModel.updateEnhancedStudyTaskStartDate(updateStudyTaskRequest)
            val (lecturesFragment, fragmentTag) = getLecturesListFragment() ?: return
            lecturesFragment.arguments = bundleOf(
                "SUBSCRIPTION_TASK_UNIQUE_ID" to updateStudyTaskRequest.SubscriptionTaskUniqueId,
                "VIDEO_PLAYBACK_SPEED" to viewModel.getPace(QbankEnumsKotlin.StudyPlannerPaceType.LECTURES),
                "LAST_LEVEL_DIV_ID" to lastLevelDivId
            )
            loadFragment(lecturesFragment, fragmentTag, false)
        }
    }

    /**
     * With updateNavDrawer, the drawer header is updated and the transaction is not added to the
     * back stack. Otherwise the transaction joins the back stack and reloadTasksData is set, so
     * fetchData reloads the plan when this screen returns. A fragment has no tag until it is
     * added, so the back stack entry name here is null.
     */
    private fun loadFragment(fragment: Fragment, fragmentTag: String, updateNavDrawer: Boolean = false) {
        (getValidFragmentManager() ?: return).beginTransaction().run {
            setDefaultAnimations().replace(R.id.container_body, fragment, fragmentTag)
            if (updateNavDrawer) {
                (getValidFragmentManager()
                    ?.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)
                    ?.updateNavigator(CommonUtilsKotlin.getLecturesHeaderTitle(resources, activity?.qBankApplicationContext()?.subscription))
            } else {
                addToBackStack(fragment.tag)
                viewModel.reloadTasksData = true
            }
            commitAllowingStateLoss()
        }
    }

    /**
     * The toolbar belongs to the activity, so the overdue count that setUpToolbar showed is hidden
     * again when this view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        toolbar?.findViewById<View>(R.id.overdueTasksCountLayout)?.gone()
    }

    /**
     * Reverses the last delete or move after stopping the timer and closing the bar. It uses the
     * ids and the adapter copy cached before the operation ran and passes isUndo to the view
     * model.
     */
    private inner class UndoClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            stopTimerThread()
            when (viewModel.selectedTaskOperation) {
                // Deleted tasks are restored by calling deleteTasks in undo mode, with their
                // settings ids read from the cached pre-delete items and 0 where one is absent.
                StudyPlannerTaskOperation.DELETE_TASK, StudyPlannerTaskOperation.DELETE_ALL_CUSTOM_TASKS -> viewModel.cachedUpdatedItemIdsForUndo?.let { updatedTaskIds ->
                    viewModel.cachedAdapterDataForUndo?.let { adapterData ->
                        viewModel.deleteTasks(
                            subscriptionTaskUniqueIds = updatedTaskIds,
                            customTaskSettingIds = adapterData.filterIsInstance<UserTask>().filter {
                                updatedTaskIds.contains(it.subscriptionTaskUniqueId)
                            }.map { it.customTaskSettingsId?:0 },
                            isUndo = true
                        )
                    }
                }
                // All moved tasks go back to the date of the first matching task in the pre-move
                // copy. The timestamp round trip turns plannedStartDate into the string format
                // that convertTimestampToDateString produces.
                StudyPlannerTaskOperation.MOVE_TASK, StudyPlannerTaskOperation.MOVE_ALL_TASKS -> viewModel.cachedUpdatedItemIdsForUndo?.let { updatedTaskIds ->
                    viewModel.cachedAdapterDataForUndo?.filterIsInstance<UserTask>()
                        ?.find { updatedTaskIds.contains(it.subscriptionTaskUniqueId) }
                        ?.let { task ->
                            viewModel.moveTasks(
                                subscriptionTaskUniqueIds = updatedTaskIds,
                                moveToDate = StudyPlannerViewModel.convertTimestampToDateString(
                                    StudyPlannerViewModel.getTimestampFromDateString(task.plannedStartDate)
                                ),
                                isUndo = true
                            )
                        }
                }
                else -> Unit
            }
        }
    }
}
