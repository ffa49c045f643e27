/*
 * Shows the overdue study-planner tasks in a bottom sheet that the user cannot cancel, and lets
 * the user act on one task or on all of them. The list starts as the activity-scoped view model's
 * overdue list. A fragment-scoped view model sends the toggle, delete and move requests, and its
 * result LiveData are fed back into the adapter. The shared activity view model holds the plan,
 * fetches or generates tests and reports their errors. Single-task actions from the adapter and
 * bulk actions from a lazily built popup both go through onTaskOperation, which records the
 * position the move result needs later. Viewing a task usually replaces the host's container_body
 * or starts an activity, then closes the sheet.
 */
package com.garritec.ui.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.garritec.R
import com.garritec.adapters.StudyPlannerTaskOperation
import com.garritec.adapters.StudyPlannerTasksListAdapter
import com.garritec.bean.Criteria
import com.garritec.bean.UpdateStudyTaskRequest
import com.garritec.bean.UserTask
import com.garritec.databinding.PopupStudyPlannerTaskDateViewOptionsBinding
import com.garritec.databinding.StudyPlannerOverdueTasksDialogBinding
import com.garritec.extensions.equalsIgnoreCase
import com.garritec.extensions.getFormId
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidContext
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.isTablet
import com.garritec.extensions.orZero
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.shortToast
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.takeIfNotEmpty
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.activity.CalendarPopupActivity
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.ui.activity.StudyPlannerAddTaskBottomSheetActivity
import com.garritec.ui.activity.SubscriptionActivity
import com.garritec.ui.activity.TaskOperation
import com.garritec.ui.activity.VideoPopupWindowActivity
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.CourseFeatureUtils
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums.QuestionMode
import com.garritec.util.QbankEnums.TopLevelProduct
import com.garritec.util.QbankEnumsKotlin.StudyPlannerPaceType
import com.garritec.util.QbankEnumsKotlin.StudyPlannerPlanTypeOptions
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskStatus
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskType
import com.garritec.viewmodel.StudyPlannerViewModel
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.math.max
import kotlinx.coroutines.launch

/**
 * This fragment is for showing the list of Overdue tasks in the form of a
 * Bottom Sheet Dialog Fragment.
 *
 * The user can perform a few actions on the overdue tasks such as
 *  - viewing/performing the task
 *  - marking it (or all tasks) as complete/incomplete
 *  - moving the task (or all tasks) to another date
 *  - editing, copying or deleting the task, or deleting all custom tasks
 */
class StudyPlannerOverdueTasksDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; every later method that touches it, including the click handlers
     * and the adapter's list callback, runs only after the view exists.
     */
    private lateinit var binding: StudyPlannerOverdueTasksDialogBinding

    // ViewModel specific to the fragment.
    lateinit var fragmentViewModel: StudyPlannerViewModel

    // The parent activity's Study Planner ViewModel.
    lateinit var activityViewModel: StudyPlannerViewModel

    /**
     * Stays null while the overdue list is empty, because setUpRecyclerView is then skipped; every
     * use goes through ?., so the result observers and bulk actions do nothing until it is built.
     */
    var overdueTasksAdapter: StudyPlannerTasksListAdapter? = null

    companion object {
        /**
         * Passed to the adapter as its first argument when the list is built.
         */
        const val TAG = "StudyPlannerOverdueTasksDialogFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelling off, back presses and outside taps do not close the sheet; it closes
        // through the close icon, a collapse or hide of the sheet, or the actions that call
        // dismiss.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the dialog attaches the returned root
        // itself.
        binding = StudyPlannerOverdueTasksDialogBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so its list, loading flag and selected position survive a
        // configuration change; the toggle, delete and move requests go through it.
        fragmentViewModel =
            ViewModelProviders.of(this)[StudyPlannerViewModel::class.java]
        // The layout's loading indicator follows this view model's flag, not the activity's flag
        // that the test requests set.
        binding.isLoading = fragmentViewModel.isLoading
        // The service is set only when the application context and its service both exist;
        // otherwise the view model is left without one.
        requireActivity().qBankApplicationContext()?.retrofitApiService?.let {
            fragmentViewModel.initializeService(it)
        }
        // Same class, but taken from the activity's store, so this is the instance the planner
        // screen shares: it holds the plan, the test requests and their events.
        activityViewModel =
            ViewModelProviders.of(requireActivity())[StudyPlannerViewModel::class.java]
        // Takes the activity's list only when this fragment has none yet; after a rotation the
        // fragment's own list, possibly changed by deletes or moves, is kept.
        if (fragmentViewModel.overdueTasksList.isNullOrEmpty()) {
            fragmentViewModel.overdueTasksList = activityViewModel.overdueTasksList
        }
        // Both view models must be set before these two calls, which read them.
        addObservers()
        setUpViews()
    }

    override fun onStart() {
        super.onStart()
        // Customize and expand the bottom sheet dialog.
        (dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout)?.apply {
            setBackgroundResource(R.drawable.white_background_top_corners_rounded)
            clipToOutline = true // IMPORTANT for rounded corners to apply to the actual shape

            // Worked out before the behavior is set up and applied to the sheet's layout params at
            // the end of this block.
            val bottomSheetHeight = getBottomSheetHeight()

            BottomSheetBehavior.from(this).apply {
                // Opened fully expanded; with a peek height of 0 a collapsed sheet would show
                // nothing, which is why the callback below treats collapse the same as hide.
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = 0 // No peek, always expanded if part of a dialog
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // The isAdded check keeps dismiss from running on a fragment that has
                        // already been removed.
                        if ((newState == BottomSheetBehavior.STATE_COLLAPSED ||
                                    newState == BottomSheetBehavior.STATE_HIDDEN) &&
                            isAdded
                        ) {
                            dismiss()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // No-op
                    }
                })
            }

            layoutParams.height = bottomSheetHeight
            // Reassigning the params, rather than only changing the field, makes the view request
            // a new layout with the new height.
            setLayoutParams(layoutParams)
        }
    }

    // Full height in landscape, 70% of the screen height otherwise
    private fun getBottomSheetHeight(): Int {
        val screenHeight = resources.displayMetrics.heightPixels

        // Example: a portrait screen 2000 px tall gives 1400 px; in landscape MATCH_PARENT (-1)
        // makes the sheet fill its parent.
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            MATCH_PARENT
        } else {
            (screenHeight * 0.7).toInt()
        }
    }

    private fun addObservers() {
        // Errors from the fragment's own toggle, delete and move requests.
        fragmentViewModel.exception.observe(viewLifecycleOwner) { exception ->
            exception?.let { activity.getValidContext()?.showExceptionAlertDialog(it) }
        }
        // Each result is applied to the adapter in place instead of reloading, and the adapter's
        // list callback then updates the stored list and the count.
        fragmentViewModel.toggleMarkAsCompleteTasksResult.observe(viewLifecycleOwner) {
            overdueTasksAdapter?.toggleMarkAsFinishedForTasks(it)
        }
        fragmentViewModel.deleteTasksResult.observe(viewLifecycleOwner) {
            overdueTasksAdapter?.deleteTasks(it)
        }
        fragmentViewModel.moveTasksResult.observe(viewLifecycleOwner) {
            overdueTasksAdapter?.moveTasks(it)
        }
        // Clears the activity's loading flag, which launchTest and generateTest set, before the
        // error is shown.
        activityViewModel.exception.observe(viewLifecycleOwner) {
            activityViewModel.isLoading.set(false)
            it?.let { activity.getValidContext()?.showExceptionAlertDialog(it) }
        }
        // Fires with the task's subscription task id once the activity view model has a generated
        // test to hand over.
        activityViewModel.generateNewTestSuccessfulEvent.observe(viewLifecycleOwner) { subscriptionTaskUniqueId ->
            activityViewModel.isLoading.set(false)
            val generatedTest = activityViewModel.generatedTest
            if (generatedTest != null) {
                // The test reaches the next screen through the application context, not the
                // intent; generateExam and createTestCriteria are cleared at the same time.
                activity?.getValidContext()?.qBankApplicationContext()?.apply {
                    generateExam = null
                    this.generatedTest = generatedTest
                    createTestCriteria = null
                }
                Intent(context, LaunchTestActivity::class.java).also {
                    it.putExtra("IS_REVIEW_MODE", false)
                    it.putExtra("IS_SEARCH_MODE", false)
                    // The !! throws if the event carries a null id.
                    it.putExtra("SUBSCRIPTION_TASK_UNIQUE_ID", subscriptionTaskUniqueId!!)
                    it.putExtra("IS_FROM_STUDY_PLANNER", true)
                    startActivity(it)
                    // The host activity is finished right after the test screen is started.
                    activity?.finish()
                }
            } else {
                // A success event with no stored test shows the technical-error alert instead.
                activity?.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE) { dialog ->
                    dialog.dismiss()
                }
            }
        }
        // Carries the task and its update request as a pair; the alert lets the user retry with
        // the remaining question modes.
        activityViewModel.onAllUnusedQuestionsAttempted.observe(viewLifecycleOwner) {
            activityViewModel.isLoading.set(false)
            it.apply {
                showNoUnusedQuestionsAlert(this.first, this.second)
            }
        }
    }

    private fun setUpViews() {
        // The count starts at the list size, or 0 when the list is null, and the adapter callback
        // keeps it current.
        binding.overdueTasksCount = ObservableInt(fragmentViewModel.overdueTasksList?.size.orZero())
        // The flags are worked out at click time from the adapter's current items, so they follow
        // earlier edits; with no adapter they come from an empty list.
        binding.moreIcon.setOnClickListener { view ->
            // More Button Click: display a popup window with multiple options to handle all tasks
            val overdueTasks =
                overdueTasksAdapter?.items?.filterIsInstance<UserTask>().orEmpty()
            // Only UserTask items count. On an empty list all() is true and any() is false; e.g.
            // statuses [2, 0] give allTasksIncomplete false and anyIncomplete true.
            val allTasksIncomplete = overdueTasks.all { it.taskStatus != 2 }
            val anyIncomplete = overdueTasks.any { it.taskStatus != 2 }
            // A missing taskId marks a custom task, the same test the delete-all confirmation
            // uses.
            val anyCustomTasks = overdueTasks.any { it.taskId == null }
            popupWindow.apply {
                moreOptionsBinding.apply {
                    // Runs pending bindings first so they are applied before the visibility set by
                    // hand below.
                    executePendingBindings()
                    // Tasks can only be moved while the plan has not ended yet
                    val planEndDate = activityViewModel.studyPlanAndTasks?.userPlan?.endDate
                    // endDate must parse as an ISO local date-time, with date and time parts, or
                    // parse throws. Both sides are compared at midnight, so a plan ending today
                    // still allows moving, while one that ended yesterday does not.
                    optionMoveAllTasks.visibleOrGone(
                        planEndDate != null &&
                                LocalDateTime.parse(planEndDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                                    .toLocalDate().atStartOfDay() >= LocalDateTime.now().with(LocalTime.MIN)
                    )
                    optionMarkAllAsComplete.visibleOrGone(anyIncomplete)
                    // Shown when the list is empty or when at least one task has status 2.
                    optionMarkAllAsIncomplete.visibleOrGone(overdueTasks.isEmpty() || allTasksIncomplete.not())
                    optionDeleteAllCustomTasks.visibleOrGone(anyCustomTasks)
                }
                // Anchored below the More icon; the popup and its binding are created on the first
                // click.
                showAsDropDown(view)
            }
        }
        binding.closeIcon.setOnClickListener { if (isAdded) dismiss() } // Close Button Click: close the dialog
        // With no overdue tasks the recycler view is never set up and the adapter stays null.
        if (fragmentViewModel.overdueTasksList.isNullOrEmpty().not()) {
            setUpRecyclerView()
        }
    }

    /**
     * Inflated lazily on the first More click, once the fragment has a context.
     */
    private val moreOptionsBinding by lazy {
        PopupStudyPlannerTaskDateViewOptionsBinding.inflate(LayoutInflater.from(context))
    }

    private val popupWindow by lazy {
        // The fourth argument makes the popup focusable.
        PopupWindow(moreOptionsBinding.root, WRAP_CONTENT, WRAP_CONTENT, true).apply {
            elevation = 20f
            moreOptionsBinding.apply {
                // listeners for each option to be called and dismiss the popup
                optionMarkAllAsComplete.setOnClickListener {
                    // A null item and position -1 send each option to the all-tasks branch of
                    // onTaskOperation, and the -1 also tells the move result to use every task.
                    // The dismiss below resolves to the PopupWindow inside its apply, so only the
                    // popup closes.
                    onTaskOperation(StudyPlannerTaskOperation.MARK_ALL_AS_COMPLETE, null, -1)
                    dismiss()
                }
                optionMarkAllAsIncomplete.setOnClickListener {
                    onTaskOperation(StudyPlannerTaskOperation.MARK_ALL_AS_INCOMPLETE, null, -1)
                    dismiss()
                }
                optionMoveAllTasks.setOnClickListener {
                    onTaskOperation(StudyPlannerTaskOperation.MOVE_ALL_TASKS, null, -1)
                    dismiss()
                }
                optionDeleteAllCustomTasks.setOnClickListener {
                    onTaskOperation(StudyPlannerTaskOperation.DELETE_ALL_CUSTOM_TASKS, null, -1)
                    dismiss()
                }
            }
        }
    }

    /**
     * Registered as a property while the fragment is constructed, as the Activity Result API
     * requires; each launcher tags its result with a fixed code that handleActivityResult switches
     * on.
     */
    private val addTaskResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleActivityResult(1004, it) }

    private val moveTaskResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleActivityResult(1003, it) }

    private fun setUpRecyclerView() {
        // Without a usable context no adapter is created.
        if (activity.getValidContext() == null) return

        // onTaskOperation is a property set during construction, so it is ready here even though
        // it is declared further down.
        overdueTasksAdapter = StudyPlannerTasksListAdapter(
            TAG,
            onTaskOperation,
            { overdueTasks ->
                fragmentViewModel.overdueTasksList = overdueTasks
                // The adapter reports its new list after each change; storing it keeps the
                // fragment view model and the header count in step.
                binding.overdueTasksCount?.set(overdueTasks.size)
                viewLifecycleOwner.lifecycleScope.launch {}
            }
        ).apply {
            // The adapter receives the plan, when one is loaded, before its items are set.
            activityViewModel.studyPlanAndTasks?.let { updateActiveUserPlanAndTasks(it) }
            setOverdueTasks(fragmentViewModel.overdueTasksList ?: emptyList())
        }

        // A plain vertical list that is not reversed.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = overdueTasksAdapter
        }
    }

    // Callback for the operations on a single task or on all overdue tasks
    private val onTaskOperation =
        fun(taskOperation: StudyPlannerTaskOperation, item: Any?, position: Int) {
            // Stored before anything else: the move result handler reads it after the calendar
            // returns, and -1 there means all tasks.
            fragmentViewModel.selectedPositionForTaskOperation = position
            // Handle the item click based on the item type
            when (item) {
                is UserTask -> {
                    // Show the Subscription Upgrade Alert if the task is locked
                    if (item.isLocked) {
                        // Because this is an anonymous function, return ends only onTaskOperation;
                        // a locked task gets the upgrade alert and nothing else.
                        activity?.showSubscriptionUpgradeAlert(getString(R.string.study_task))
                        return
                    }
                    // Handle task operations (Mark as complete/incomplete, Move, Delete, View task)
                    when (taskOperation) {
                        StudyPlannerTaskOperation.MARK_AS_COMPLETE_INCOMPLETE -> {
                            // Status 2 toggles to 0 and any other status to 1, sent for this one
                            // task.
                            fragmentViewModel.toggleMarkAsCompleteTasks(
                                listOf(item.subscriptionTaskUniqueId),
                                if (item.taskStatus == 2) 0 else 1
                            )
                        }

                        StudyPlannerTaskOperation.MOVE_TASK -> {
                            // The task's planned date is passed for highlighting and is raised to
                            // today when it is already past.
                            openCalendarPopup(item.plannedStartDate)
                        }

                        StudyPlannerTaskOperation.DELETE_TASK -> {
                            // A null custom-settings id is sent as 0, so both lists hold exactly
                            // one entry.
                            fragmentViewModel.deleteTasks(
                                arrayListOf(item.subscriptionTaskUniqueId),
                                arrayListOf(
                                    item.customTaskSettingsId.orZero()
                                )
                            )
                        }

                        StudyPlannerTaskOperation.VIEW_TASK -> {
                            // Built once and shared by every view path; its first argument is true
                            // only for curriculum-plan tasks.
                            val updateInfo = UpdateStudyTaskRequest(
                                item.planTypeId == StudyPlannerPlanTypeOptions.CURRICULUM_PLAN.planTypeId,
                                item.planId,
                                item.subscriptionId,
                                item.subscriptionTaskUniqueId,
                                item.taskCriterias,
                                actualStartDate = item.actualStartDate
                            )
                            when (item.taskTypeId) {
                                StudyPlannerTaskType.PRACTICE_QUESTIONS.taskTypeId -> {
                                    // Only curriculum tasks that have a taskId use a stored test
                                    // or generate one; custom tasks and tasks from other plans go
                                    // to the create-test screen.
                                    if (item.taskId != null && item.planTypeId == StudyPlannerPlanTypeOptions.CURRICULUM_PLAN.planTypeId) {
                                        if (item.contentId != null) {
                                            if (item.taskStatus == StudyPlannerTaskStatus.COMPLETED.taskStatusId) {
                                                // A completed task with a test offers its results or
                                                // a resume; return skips the dismiss below, so the
                                                // sheet stays until the user picks.
                                                showResumeTestAlert(item)
                                                return
                                            } else {
                                                // contentId was checked for null just above.
                                                launchTest(
                                                    item.contentId!!,
                                                    item.subscriptionTaskUniqueId
                                                )
                                            }
                                        } else {
                                            if (item.taskStatus == StudyPlannerTaskStatus.COMPLETED.taskStatusId) {
                                                showMarkAsIncompleteAlert(item)
                                                return
                                            } else {
                                                // Requests a test from unused questions only; when
                                                // none are left, the onAllUnusedQuestionsAttempted
                                                // observer offers the other modes.
                                                generateTest(
                                                    item,
                                                    updateInfo,
                                                    QuestionMode.UNUSED.questionModeId.toString()
                                                )
                                            }
                                        }
                                    } else {
                                        // Receives the update info so the create-test screen can
                                        // update the task.
                                        navigateToCreateTest(item, updateInfo)
                                    }
                                }

                                StudyPlannerTaskType.REVIEW_FLASHCARDS.taskTypeId -> {
                                    // Tasks with syllabus ids open the lecture quiz list at
                                    // lastLevelDivId; a missing id becomes 0, which that method
                                    // rejects, so nothing opens but the sheet still closes.
                                    if (item.criteriaData?.syllabusIds.isNullOrEmpty().not()) {
                                        navigateToLectureFlashCardQuizzes(
                                            item.criteriaData?.lastLevelDivId.orZero(),
                                            updateInfo
                                        )
                                    } else {
                                        // Tasks without syllabus ids open the flashcard section
                                        // instead.
                                        navigateToFlashcards(updateInfo)
                                    }
                                }

                                StudyPlannerTaskType.REVIEW_LECTURES.taskTypeId -> {
                                    // A task without a taskId is passed as custom, which keeps it
                                    // from opening the lecture detail screen.
                                    navigateToSyllabus(
                                        item.criteriaData,
                                        updateInfo,
                                        item.taskId == null
                                    )
                                }

                                StudyPlannerTaskType.WATCH_VIDEOS.taskTypeId -> {
                                    // Without criteria data no video opens; a blank link shows a
                                    // toast instead.
                                    item.criteriaData?.let {
                                        openVideoPopup(it.videoLink)
                                    }
                                }
                            }
                            // Every view action closes the sheet, including actions whose result
                            // arrives later through the activity ViewModel. The alerts above
                            // return first: the sheet stays until the user answers them.
                            dismiss()
                        }

                        // Edit and copy open the same add-task activity and are told apart only by
                        // the taskOperation extra.
                        StudyPlannerTaskOperation.EDIT_TASK, StudyPlannerTaskOperation.COPY_TASK -> {
                            activity.getValidContext()?.let {
                                val intent = Intent(
                                    it,
                                    StudyPlannerAddTaskBottomSheetActivity::class.java
                                )
                                // Gson writes the JSON literal null when no plan is loaded.
                                intent.putExtra(
                                    "userPlan",
                                    Gson().toJson(activityViewModel.studyPlanAndTasks?.userPlan)
                                )
                                // Prepare the task info to be edited/copied
                                intent.putExtra(
                                    "addTask",
                                    Gson().toJson(
                                        StudyPlannerViewModel.getTaskInfoForEditOrCopy(
                                            item,
                                            activityViewModel.studyPlanAndTasks?.userPlan?.settings
                                        )
                                    )
                                )
                                intent.putExtra(
                                    "taskOperation",
                                    if (taskOperation == StudyPlannerTaskOperation.EDIT_TASK) {
                                        TaskOperation.EDIT_TASK.taskOperationId
                                    } else {
                                        TaskOperation.COPY_TASK.taskOperationId
                                    }
                                )
                                // The result returns with code 1004, which reloads the plan and
                                // closes the sheet.
                                addTaskResultLauncher.launch(intent)
                            }
                        }

                        else -> {}
                    }
                }

                else -> {
                    // Operations that apply to all overdue tasks
                    when (taskOperation) {
                        // Every UserTask in the adapter is sent whatever its status, with 1 for
                        // mark-all-complete and 0 for mark-all-incomplete.
                        StudyPlannerTaskOperation.MARK_ALL_AS_COMPLETE, StudyPlannerTaskOperation.MARK_ALL_AS_INCOMPLETE -> {
                            fragmentViewModel.toggleMarkAsCompleteTasks(
                                overdueTasksAdapter?.items
                                    ?.filterIsInstance<UserTask>()
                                    ?.map { it.subscriptionTaskUniqueId } ?: emptyList(),
                                if (taskOperation == StudyPlannerTaskOperation.MARK_ALL_AS_COMPLETE) {
                                    1
                                } else {
                                    0
                                }
                            )
                        }

                        StudyPlannerTaskOperation.MOVE_ALL_TASKS -> {
                            // A null date highlights today and sends plannedStartDate as 0.
                            openCalendarPopup(null)
                        }

                        StudyPlannerTaskOperation.DELETE_ALL_CUSTOM_TASKS -> {
                            // Asks for confirmation first; nothing is deleted if the user cancels.
                            activity.getValidContext()?.showAlertDialog(
                                title = getString(R.string.delete_all_custom_overdue_tasks_confirmation_title),
                                message = getString(R.string.delete_all_custom_overdue_tasks_confirmation_message),
                                positiveLabel = getString(R.string.confirm),
                                negativeLabel = getString(R.string.cancel),
                                onPositiveClick =
                                fun(dialog: DialogInterface) {
                                    // Custom tasks are the ones without a plan task id
                                    val customTasks = overdueTasksAdapter?.items
                                        ?.filterIsInstance<UserTask>()
                                        ?.filter { it.taskId == null }
                                        .orEmpty()
                                    // mapNotNull drops tasks without a settings id from the second
                                    // list only, so the two lists can differ in length, unlike the
                                    // single delete that sends 0.
                                    fragmentViewModel.deleteTasks(
                                        ArrayList(customTasks.map { it.subscriptionTaskUniqueId }),
                                        ArrayList(customTasks.mapNotNull { it.customTaskSettingsId })
                                    )
                                    dialog.dismiss()
                                }
                            )
                        }

                        else -> {}
                    }
                }
            }
        }

    /**
     * Opens the calendar for a move, bounded by today and the plan's dates; nothing happens
     * without a context or a loaded plan. The chosen date comes back through
     * moveTaskResultLauncher as code 1003.
     */
    private fun openCalendarPopup(plannedStartDate: String?) {
        activity.getValidContext()?.let { context ->
            activityViewModel.studyPlanAndTasks?.let { studyPlanAndTasks ->
                val intent = Intent(context, CalendarPopupActivity::class.java)

                // Today at midnight, so any time today counts as the same day.
                val currentLocalTime = StudyPlannerViewModel.getTimestampFromLocalDateTime(
                    LocalDateTime.now().with(LocalTime.MIN)
                )
                val planStartTimestamp =
                    studyPlanAndTasks.userPlan?.startDate?.let { StudyPlannerViewModel.getTimestampFromDateString(it) }

                // The earliest pickable date is the later of today and the plan start: a plan that
                // began earlier gives today, and one that starts later gives its start. A missing
                // start counts as 0.
                intent.putExtra(
                    "minDate",
                    max(currentLocalTime, planStartTimestamp ?: 0L)
                )
                // maxDate is left out when the plan has no end date.
                studyPlanAndTasks.userPlan?.endDate?.let {
                    intent.putExtra(
                        "maxDate",
                        StudyPlannerViewModel.getTimestampFromDateString(it)
                    )
                }
                // Past planned dates are raised to today, and a null date also gives today.
                intent.putExtra(
                    "highlightedDate",
                    max(
                        currentLocalTime,
                        plannedStartDate?.let { StudyPlannerViewModel.getTimestampFromDateString(it) }
                            ?: currentLocalTime
                    )
                )
                intent.putExtra("isMoveTask", true)
                // Sent as 0 when no planned date is given, as for the all-tasks move;
                // planExpiryDate is likewise 0 when the plan has no end date.
                intent.putExtra(
                    "plannedStartDate",
                    plannedStartDate?.let { StudyPlannerViewModel.getTimestampFromDateString(it) } ?: 0L
                )
                intent.putExtra(
                    "planExpiryDate",
                    studyPlanAndTasks.userPlan?.endDate?.let { StudyPlannerViewModel.getTimestampFromDateString(it) }
                        ?: 0L
                )
                // Launched through the move launcher so the result is routed as a move.
                moveTaskResultLauncher.launch(intent)
            }
        }
    }

    /**
     * Cancelled results and results without data are ignored.
     */
    private fun handleActivityResult(requestCode: Int, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return
            when (requestCode) {
                // Move task(s)
                1003 -> {
                    // A missing selectedDate, or one of 0, ends the handler without a move.
                    val selectedDate = data.getLongExtra("selectedDate", 0)
                        .takeIf { it != 0L } ?: return
                    // Runs only when the adapter exists and holds items.
                    overdueTasksAdapter?.items.takeIfNotEmpty()?.let { overdueTasks ->
                        try {
                            // A single-task move takes the item at the stored adapter position; if
                            // that position is out of range or not a UserTask, return ends the
                            // handler with nothing moved.
                            val subscriptionTaskIds = if (fragmentViewModel.selectedPositionForTaskOperation != -1) {
                                listOf(
                                    (overdueTasks.getOrNull(fragmentViewModel.selectedPositionForTaskOperation) as? UserTask)?.subscriptionTaskUniqueId
                                        ?: return
                                )
                            } else {
                                // Position -1, set by the More popup, moves every UserTask.
                                overdueTasks.filterIsInstance<UserTask>()
                                    .map { it.subscriptionTaskUniqueId }
                            }
                            // The timestamp is turned back into a date string for the request; the
                            // adapter is updated later by the moveTasksResult observer.
                            fragmentViewModel.moveTasks(
                                subscriptionTaskIds,
                                StudyPlannerViewModel.convertTimestampToDateString(selectedDate)
                            )
                        } catch (e: Exception) {
                            // Any exception thrown while building or sending the request ends in
                            // this toast.
                            activity?.shortToast("Move operation failed")
                        }
                    }
                }

                // Edit or copy task
                1004 -> {
                    // After an edit or copy the activity reloads its whole plan, and the sheet
                    // closes instead of patching its own list.
                    activityViewModel.getDefaultPlanAndTasks()
                    if (isAdded) dismiss()
                }
            }
        }
    }

    /**
     * View Task: Show the 'No Unused Questions' alert
     * Yes: Generate a new test from the remaining question modes
     * No: Dismiss the dialog
     */
    private fun showNoUnusedQuestionsAlert(
        userTask: UserTask,
        updateInfo: UpdateStudyTaskRequest
    ) {
        activity?.showAlertDialog(
            title = getString(R.string.warning),
            message = getString(R.string.you_have_already_studied_all_the_questions_of_the_topic_do_you_still_want_to_generate_a_new_test),
            cancellable = true,
            positiveLabel = getString(R.string.yes),
            negativeLabel = getString(R.string.no),
            onPositiveClick =
            fun(dialog: DialogInterface) {
                dialog.dismiss()
                // Every question mode except UNUSED, CUSTOM and ALL, with the ids joined by commas
                // and no spaces.
                val allowedQuestionModes = QuestionMode.entries
                    .filter {
                        it != QuestionMode.UNUSED &&
                                it != QuestionMode.CUSTOM &&
                                it != QuestionMode.ALL
                    }
                    .map { it.questionModeId }
                    .toList()
                    .joinToString(",")
                // Same request as the first attempt, only with the wider list of modes.
                generateTest(userTask, updateInfo, allowedQuestionModes)
            },
            onNegativeClick =
            fun(dialog: DialogInterface) {
                dialog.dismiss()
            }
        )
    }

    /**
     * View Task: Show the 'Resume Test' alert
     * Review Results: Navigate to the Test Result and Analysis screen
     * Resume Test: Show the confirm resume test alert
     *
     */
    private fun showResumeTestAlert(userTask: UserTask) {
        activity?.showAlertDialog(
            title = getString(R.string.task_complete),
            message = getString(R.string.review_the_test_results_for_this_task_or_resume_test),
            cancellable = true,
            positiveLabel = getString(R.string.review_results),
            negativeLabel = getString(R.string.resume),
            onPositiveClick =
            fun(dialog: DialogInterface) {
                dialog.dismiss()
                // contentId is non-null here because this alert is only shown from the branch that
                // checked it.
                navigateToTestResults(userTask.contentId!!, userTask.taskName)
                // The sheet closes after the results screen replaces the content.
                dismiss()
            },
            onNegativeClick =
            fun(dialog: DialogInterface) {
                dialog.dismiss()
                showConfirmResumeTestAlert(userTask)
            }
        )
    }

    /**
     * On Resume Test: Show the confirm resume test alert
     * Yes: Proceed to launch the test
     * No: Dismiss the dialog
     */
    private fun showConfirmResumeTestAlert(userTask: UserTask) {
        activity?.showAlertDialog(
            title = getString(R.string.warning),
            message =
            getString(R.string.if_you_resume_this_test_your_task_will_be_marked_as_in_progress_would_you_like_to_continue),
            cancellable = true,
            positiveLabel = getString(R.string.yes),
            negativeLabel = getString(R.string.no),
            onPositiveClick =
            fun(dialog: DialogInterface) {
                dialog.dismiss()
                // Starts the test request and closes the sheet without waiting for the result.
                launchTest(userTask.contentId!!, userTask.subscriptionTaskUniqueId)
                dismiss()
            },
            onNegativeClick =
            fun(dialog: DialogInterface) {
                dialog.dismiss()
            }
        )
    }

    /**
     * On Select Task: Show the Mark as Incomplete alert
     * View previous tests: Navigate to the Previous Test screen
     * Mark as Incomplete: Toggle the completion status of the task
     */
    private fun showMarkAsIncompleteAlert(userTask: UserTask) {
        activity?.showAlertDialog(
            title = getString(R.string.task_marked_as_complete),
            message = getString(R.string.mark_practice_question_task_as_incomplete),
            cancellable = true,
            positiveLabel = getString(R.string.view_previous_tests),
            negativeLabel = getString(R.string.mark_as_in_complete),
            onPositiveClick =
            fun(dialog: DialogInterface) {
                dialog.dismiss()
                navigateToPreviousTest()
                dismiss()
            },
            onNegativeClick =
            fun(dialog: DialogInterface) {
                // The sheet stays open, and the new status reaches the list through the toggle
                // result observer.
                dialog.dismiss()
                // Toggle the completion status of the task
                fragmentViewModel.toggleMarkAsCompleteTasks(
                    listOf(userTask.subscriptionTaskUniqueId),
                    if (userTask.taskStatus == 2) {
                        0 // Mark as Incomplete
                    } else {
                        1 // Mark as Complete
                    }
                )
            }
        )
    }

    /**
     * Launch the test
     */
    private fun launchTest(contentId: Int, subscriptionTaskUniqueId: Int) {
        // Set on the activity view model, whose exception and success observers clear it again.
        activityViewModel.isLoading.set(true)
        // All product and device values come from the host activity; requireActivity throws if the
        // fragment is detached.
        activityViewModel.getTest(
            contentId,
            requireActivity().getTopLevelProduct(),
            requireActivity().isTablet(),
            requireActivity().getQBankId(),
            requireActivity().getFormId(),
            subscriptionTaskUniqueId
        )
    }

    /**
     * Requests a new test for the task using the given question modes
     */
    private fun generateTest(
        userTask: UserTask,
        updateInfo: UpdateStudyTaskRequest,
        questionModes: String
    ) {
        // Progress indication
        activityViewModel.isLoading.set(true)
        // Get the test
        activityViewModel.generateNewTest(
            userTask,
            updateInfo,
            requireActivity().getTopLevelProduct(),
            requireActivity().getQBankId(),
            requireActivity().isTablet(),
            requireActivity().getFormId(),
            questionModes
        )
    }

    /**
     * Show the Previous Tests screen
     */
    private fun navigateToPreviousTest() {
        // Uses the host activity's fragment manager; without one nothing happens.
        val fragmentManager = activity.getValidFragmentManager() ?: return
        val previousTestFragment = PreviousTestFragmentKotlin()

        // Replaces the host's main content without a back-stack entry; commitAllowingStateLoss
        // does not throw when state is already saved, but the change can then be lost on restore.
        fragmentManager.beginTransaction()
            .setDefaultAnimations()
            .replace(
                R.id.container_body,
                previousTestFragment,
                "Previous Tests"
            )
            .commitAllowingStateLoss()

        // The drawer is told the section first and then the entry, and only if it is a
        // FragmentDrawer.
        fragmentManager.findFragmentById(R.id.fragment_navigation_drawer)
            .let { it as? FragmentDrawer }
            ?.apply {
                updateNavigator("QBANK")
                updateNavigator("Previous Tests")
            }
    }

    /**
     * Show the Test Result and Analysis screen
     */
    private fun navigateToTestResults(testId: Int, testName: String?) {
        // Taken through this fragment's own extension, unlike navigateToPreviousTest, which asks
        // the activity.
        val fragmentManager = getValidFragmentManager() ?: return
        val resultsFragment = TestResultAndAnalysisFragmentKotlin()
        // These arguments tell the results screen which test to show and that it was opened from
        // the planner.
        val bundle = Bundle().apply {
            putBoolean("NAVIGATE_BACK_TO_STUDY_PLANNER", true)
            putInt("TEST_ID", testId)
            putString("TEST_NAME", testName)
            putBoolean("IS_FROM_STUDY_PLANNER", true)
        }
        resultsFragment.arguments = bundle

        // The results screen is registered under the Create Test tag, and the drawer is pointed at
        // that entry.
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_left,
                android.R.anim.fade_out
            )
            .replace(
                R.id.container_body,
                resultsFragment,
                "Create Test"
            )
            .commitAllowingStateLoss()

        fragmentManager.findFragmentById(R.id.fragment_navigation_drawer)
            .let { it as? FragmentDrawer }
            ?.apply {
                updateNavigator("QBANK")
                updateNavigator("Create Test")
            }
    }

    /**
    * View Task: Redirect user to the Create Test screen
    */
    private fun navigateToCreateTest(userTask: UserTask, updateInfo: UpdateStudyTaskRequest) {
        val fragmentManager = getValidFragmentManager() ?: return
        // totalUnits is passed as TASK_QUESTION_COUNT together with the update info.
        val createTestFragment = CreateTestFragment().apply {
            arguments = Bundle().apply {
                putParcelable("studyPlannerTaskUpdateInfo", updateInfo)
                putInt("TASK_QUESTION_COUNT", userTask.totalUnits)
            }
        }

        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_left,
                android.R.anim.fade_out
            )
            .replace(
                R.id.container_body,
                createTestFragment,
                "Create Test"
            )
            .commitAllowingStateLoss()

        fragmentManager.findFragmentById(R.id.fragment_navigation_drawer)
            .let { it as? FragmentDrawer }
            ?.apply {
                updateNavigator("QBANK")
                updateNavigator("Create Test")
            }
    }

    /**
     * View Task: Redirect user to the flashcards screen
     */
    private fun navigateToFlashcards(updateInfo: UpdateStudyTaskRequest) {
        // Only a SubscriptionActivity host can show flashcards; any other host returns before a
        // start date is recorded.
        val subscriptionActivity = activity as? SubscriptionActivity ?: return
        val fragmentManager = subscriptionActivity.getValidFragmentManager() ?: return
        // A start date is sent only while the task has no actual start date.
        if (updateInfo.actualStartDate.isNullOrBlank()) {
            activityViewModel.updateEnhancedStudyTaskStartDate(updateInfo)
        }
        // Show Flashcards
        val topLevelProduct = subscriptionActivity.getTopLevelProduct()
        // A task whose first criteria lists user deck ids counts as a user-deck task.
        val isFromUserDeckTask = updateInfo.taskCriterias?.getOrNull(0)
            ?.userDeckIds?.isNotEmpty() == true
        // Checked in order: without canned flashcards the label is always Flashcards; otherwise
        // user decks come before the product-specific labels.
        val menuItemText = if (!CourseFeatureUtils.isCannedFlashcardsAllowed(subscriptionActivity.qBankApplicationContext()?.subscription)) {
            "Flashcards"
        } else if (isFromUserDeckTask) {
            "My Decks"
        } else if (topLevelProduct == TopLevelProduct.MCAT) {
            resources.getString(R.string.flashcard_quizzes)
        } else if (topLevelProduct == TopLevelProduct.PHARMACY) {
            "State Decks"
        } else {
            "Ready Decks"
        }
        // Set the menu item text
        subscriptionActivity.drawerItem = menuItemText
        // Select the menu item
        fragmentManager.findFragmentById(R.id.fragment_navigation_drawer)
            .let { it as? FragmentDrawer }
            ?.apply {
                // The drawer gets the parent section first and then the chosen entry.
                updateNavigator("Flashcards")
                updateNavigator(menuItemText)
            }
        // The quizzes label, compared without case, opens the quiz view; any other label opens the
        // browse view with that label.
        if (menuItemText.equalsIgnoreCase(resources.getString(R.string.flashcard_quizzes))) {
            subscriptionActivity.showFlashcardQuizzesView()
        } else {
            subscriptionActivity.showBrowseStudyView(
                isFromUserDeckTask,
                menuItemText
            )
        }
    }

    /**
     * Opens the video activity for a non-blank link; the return inside let leaves the whole
     * method, because let is inline.
     */
    private fun openVideoPopup(videoUrl: String?) {
        activity?.getValidContext()?.let { context ->
            if (videoUrl.isNullOrBlank()) {
                context.shortToast("Invalid video link")
                return
            }
            val intent = Intent(context, VideoPopupWindowActivity::class.java)
            intent.putExtra("VIDEO_URL", videoUrl)
            startActivity(intent)
        }
    }

    /**
     * Opens the lecture screen that matches the task's criteria. The checks run in order: lecture
     * detail for non-custom tasks with lecture ids, then the unit list when super-division ids
     * exist, then the landing screen. Each lookup returns null for products without that screen,
     * and the method then stops after the start-date update has already been sent.
     */
    private fun navigateToSyllabus(
        criteria: Criteria?,
        updateInfo: UpdateStudyTaskRequest,
        isCustomTask: Boolean,
    ) {
        // Show Lectures Fragment
        if (updateInfo.actualStartDate.isNullOrBlank()) {
            activityViewModel.updateEnhancedStudyTaskStartDate(updateInfo)
        }
        // Only the landing screen updates the drawer; the other two go on the back stack in
        // loadFragment.
        var updateNavDrawer = false
        val fragmentToOpen = when {
            !isCustomTask && !criteria?.lectureIds.isNullOrEmpty() -> {
                // Navigate to the Lecture(s) Detail Fragment
                getLecturesDetailFragment()
            }

            !criteria?.superDivisionIds.isNullOrEmpty() -> {
                // Navigate to the Unit Divisions List Fragment
                getLecturesListFragment()
            }

            else -> {
                // Navigate to the Lectures Landing Fragment
                updateNavDrawer = true
                getLecturesLandingFragment()
            }
        } ?: return
        // Only the first super-division id is passed on.
        val topMostUDivId = criteria?.superDivisionIds?.firstOrNull()
        // Every lecture target gets the same bundle; e.g. superDivisionIds [7, 9] and lectureIds
        // {3} give LEVEL_1_ID 7 and LECTURE_IDS [3].
        fragmentToOpen.first.arguments = getBundleForLecturesFragment(
            unitDivisionId = topMostUDivId,
            lectureIds = criteria?.lectureIds.orEmpty(),
            subscriptionTaskUniqueId = updateInfo.SubscriptionTaskUniqueId
        )
        loadFragment(
            fragmentToOpen.first,
            fragmentToOpen.second,
            updateNavDrawer
        )
    }

    /**
     * Only one top-level product has a landing screen here; any other product, or a missing
     * activity, gives null.
     */
    private fun getLecturesLandingFragment(): Pair<Fragment, String>? {
        return when (activity?.getTopLevelProduct()) {
            TopLevelProduct.MCAT -> {
                Pair(
                    WileySectionListFragment(),
                    "WileySectionListFragment"
                )
            }

            else -> null
        }
    }

    /**
     * Follows the same single-product rule as the landing lookup, and is also used by the
     * flashcard quiz path.
     */
    private fun getLecturesListFragment(): Pair<Fragment, String>? {
        return when (activity?.getTopLevelProduct()) {
            TopLevelProduct.MCAT -> {
                Pair(
                    InteractiveUBookUnitListFragment(),
                    "InteractiveUBookUnitListFragment"
                )
            }

            else -> null
        }
    }

    private fun getLecturesDetailFragment(): Pair<Fragment, String>? {
        return when (activity?.getTopLevelProduct()) {
            TopLevelProduct.MCAT -> {
                Pair(
                    InteractiveUBookSyllabusDetailFragment(),
                    "InteractiveUBookSyllabusDetailFragment"
                )
            }

            else -> null
        }
    }

    /**
     * Builds the arguments for a lecture screen. LEVEL_1_ID is left out when there is no unit id,
     * the lecture id set becomes a list in the set's iteration order, and the playback speed is
     * the planner's lecture pace.
     */
    private fun getBundleForLecturesFragment(
        unitDivisionId: Int?,
        lectureIds: Set<Int>,
        subscriptionTaskUniqueId: Int
    ) = bundleOf().apply {
        unitDivisionId?.let { putInt("LEVEL_1_ID", it) }
        putIntegerArrayList("LECTURE_IDS", ArrayList(lectureIds))
        putInt("SUBSCRIPTION_TASK_UNIQUE_ID", subscriptionTaskUniqueId)
        putDouble(
            "VIDEO_PLAYBACK_SPEED",
            activityViewModel.getPace(StudyPlannerPaceType.LECTURES)
        )
    }

    private fun navigateToLectureFlashCardQuizzes(
        lastLevelDivId: Int,
        updateInfo: UpdateStudyTaskRequest
    ) {
        // Checked before the start-date update, so an invalid id records nothing.
        if (lastLevelDivId <= 0) return
        // Show Lectures Fragment
        if (updateInfo.actualStartDate.isNullOrBlank()) {
            activityViewModel.updateEnhancedStudyTaskStartDate(updateInfo)
        }
        val unitDivisionListResponse = getLecturesListFragment() ?: return
        // Unlike the syllabus path, no unit or lecture ids are passed, only the last-level
        // division id.
        unitDivisionListResponse.first.arguments = bundleOf(
            "SUBSCRIPTION_TASK_UNIQUE_ID"
                    to updateInfo.SubscriptionTaskUniqueId,
            "VIDEO_PLAYBACK_SPEED"
                    to activityViewModel.getPace(StudyPlannerPaceType.LECTURES),
            "LAST_LEVEL_DIV_ID" to lastLevelDivId
        )
        loadFragment(
            unitDivisionListResponse.first,
            unitDivisionListResponse.second,
            false
        )
    }

    /**
     * Replaces the main content with the chosen lecture screen. With updateNavDrawer set, the
     * drawer is pointed at the lecture section and no back-stack entry is added; otherwise the
     * transaction goes on the back stack and reloadTasksData is set on the shared view model.
     */
    private fun loadFragment(
        fragment: Fragment,
        fragmentTag: String,
        updateNavDrawer: Boolean
    ) {
        val fragmentManager = getValidFragmentManager() ?: return
        val fragmentTransaction = fragmentManager
            .beginTransaction()
            .setDefaultAnimations()
            .replace(R.id.container_body, fragment, fragmentTag)
        if (updateNavDrawer) {
            fragmentManager
                .findFragmentById(R.id.fragment_navigation_drawer)
                .let { it as? FragmentDrawer }
                ?.let { drawer ->
                    drawer.updateNavigator(
                        CommonUtilsKotlin.getLecturesHeaderTitle(
                            resources,
                            activity?.qBankApplicationContext()?.subscription
                        )
                    )
                }
        } else {
            // replace() has already given the fragment its tag, so the entry is named after
            // fragmentTag.
            fragmentTransaction.addToBackStack(fragment.tag)
            activityViewModel.reloadTasksData = true
        }
        // Committed with state loss allowed, like the other navigation in this class.
        fragmentTransaction.commitAllowingStateLoss()
    }

}
