/*
 * Drives a RecyclerView that mixes day-header rows and task rows for a study plan, with behaviour
 * chosen by the tag string passed in. For the calendar tag, the plan in activePlanAndTasks is
 * flattened into one header per day from plan start to plan end, each followed by that day's
 * tasks. Filters can then prune that list, and submitItems re-sorts each day's tasks and refreshes
 * the header's bulk-action flags before DiffUtil applies the change. Other tags hand flat task
 * lists straight to submitItems. Add, move, delete, toggle and undo all edit both a cloned copy of
 * the shown rows and the plan's own task list, then either rebuild from the plan or resubmit the
 * clone.
 */
package com.garritec.adapters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.OffDays
import com.garritec.bean.StudyPlanAndTasks
import com.garritec.bean.StudyPlannerDateHeader
import com.garritec.bean.TaskTypeSettings
import com.garritec.bean.UserPlanSetting
import com.garritec.bean.UserTask
import com.garritec.config.QbankApplication
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.databinding.PopupStudyPlannerTaskDateViewOptionsBinding
import com.garritec.databinding.PopupStudyPlannerTaskOptionsBinding
import com.garritec.databinding.StudyPlannerTaskListHeaderItemBinding
import com.garritec.databinding.StudyPlannerTaskListTaskItemBinding
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnumsKotlin.StudyPlannerPlanTypeOptions
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskStatus
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskType
import com.garritec.viewmodel.StudyPlannerViewModel
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * The tag is compared against "StudyPlannerCalendarTasksListFragment" and
 * "StudyPlannerOverdueTasksDialogFragment" to pick the mode. onTaskOperation is handed to every
 * view holder for row and popup actions. onAdapterUpdated receives the overdue tasks after every
 * list dispatch.
 */
class StudyPlannerTasksListAdapter(
    private val tag: String = "StudyPlannerCalendarTasksListFragment",
    private val onTaskOperation: ((StudyPlannerTaskOperation, data: Any?, adapterPosition: Int) -> Unit)? = null,
    private val onAdapterUpdated: ((overdueTasks: List<UserTask>) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Plan plus tasks that rebuilds read from; the mutating methods edit its userTasks in place,
     * and view holders read its end date. It stays null until updateActiveUserPlanAndTasks is
     * called.
     */
    private var activePlanAndTasks: StudyPlanAndTasks? = null

    private val isoDateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    /**
     * First set holds task type ids, second holds status ids; null or both sets empty means no
     * filtering. It is kept so every rebuild can reapply it.
     */
    var filterQuery: Pair<Set<Int>, Set<Int>>? = null

    /**
     * Full flattened calendar list before filtering, rebuilt from activePlanAndTasks; applyFilters
     * always starts from it.
     */
    private var originalList: MutableList<Any> = mutableListOf()
    /**
     * Rows currently shown, indexed by adapter position; only dispatchAdapterUpdates replaces its
     * contents.
     */
    val items: MutableList<Any> = mutableListOf()
    /**
     * Midnight timestamps of catch-up days, read only while flattenAllTasks builds headers.
     */
    private var catchUpDaysTimeStampsList = listOf<Long>()
    /**
     * 0 marks a header and 1 any other row; onCreateViewHolder relies on the same two values.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is StudyPlannerDateHeader -> 0
            else -> 1
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            DayHeaderViewHolder(
                StudyPlannerTaskListHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), onTaskOperation
            )
        } else {
            TaskViewHolder(
                tag,
                StudyPlannerTaskListTaskItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), onTaskOperation
            )
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts follow getItemViewType, so a non-header row that is not a UserTask would throw
        // ClassCastException here.
        when (holder) {
            is DayHeaderViewHolder -> holder.bind(items[position] as StudyPlannerDateHeader)
            is TaskViewHolder -> holder.bind(items[position] as UserTask)
        }
    }


    /**
     * Only the calendar tag rebuilds the rows here; other tags just store the plan. A filterQuery
     * of two empty sets takes the unfiltered path, the same as null.
     */
    fun updateActiveUserPlanAndTasks(updatedPlan: StudyPlanAndTasks) {
        this.activePlanAndTasks = updatedPlan
        if (tag == "StudyPlannerCalendarTasksListFragment") {
            originalList = flattenAllTasks()
            if (this.filterQuery?.first.isNullOrEmpty() && this.filterQuery?.second.isNullOrEmpty()) {
                submitItems(originalList)
            } else {
                applyFilters(this.filterQuery)
            }
        }

    }

    /**
     * Returns an empty list when there is no user plan. Otherwise it first adds a header for every
     * day in the plan range, then inserts each task after its day's header and adds its duration
     * to that header.
     */
    private fun flattenAllTasks(): MutableList<Any> {

        val result = mutableListOf<Any>()
        if (this.activePlanAndTasks?.userPlan != null) {
            // Tasks are ordered by parsed plannedStartDate, so a blank or malformed date throws
            // DateTimeParseException here.
            val userTasks = (this.activePlanAndTasks?.userTasks?.sortedBy {
                LocalDateTime.parse(it.plannedStartDate, isoDateTimeFormatter)
            } ?: listOf())
            val displayFormatter = DateTimeFormatter.ofPattern("EEEE, MMM d")
            val offDays: List<OffDays>? = this@StudyPlannerTasksListAdapter.activePlanAndTasks?.userPlan?.settings?.offDays

            this.activePlanAndTasks?.let { userPlanAndTasks ->
                if (userPlanAndTasks.userPlan != null) {
                    // Both bounds come from StudyPlannerViewModel helpers, given the plan's own
                    // dates and the first and last task dates of the sorted list.
                    var planStartLocalDateTime = StudyPlannerViewModel.getPlanStartDate(
                        userPlanAndTasks.userPlan!!.startDate,
                        userTasks.firstOrNull()?.plannedStartDate
                    )
                    val planEndLocalDateTime = StudyPlannerViewModel.getPlanEndDate(
                        userPlanAndTasks.userPlan!!.endDate,
                        userTasks.lastOrNull()?.plannedStartDate
                    )

                    // Both ends are cut to midnight so the loop steps whole days, including the
                    // end day, and header timestamps equal the day keys used for tasks. Example:
                    // start day 1 at 14:00 and end day 3 at 09:00 give three headers.
                    planStartLocalDateTime = planStartLocalDateTime.toLocalDate().atStartOfDay()
                    val planEndDate = planEndLocalDateTime.toLocalDate().atStartOfDay()
                    while (planStartLocalDateTime <= planEndDate) {
                        val strPlannedStartDate = planStartLocalDateTime.format(isoDateTimeFormatter)
                        val strPlannedStartDateDisplayText =
                            planStartLocalDateTime.format(displayFormatter)
                        val timeStamp = StudyPlannerViewModel.getTimestampFromLocalDateTime(
                            planStartLocalDateTime
                        )
                        // With no off-day settings, no day is marked as off.
                        val isOffDay = offDays?.let {
                            StudyPlannerViewModel.isDateWithinOffDays(
                                strPlannedStartDate, it
                            )
                        } ?: false
                        // Catch-up days match only on exact timestamp equality with this day's
                        // midnight.
                        val isCatchUpDay = catchUpDaysTimeStampsList.contains(timeStamp)
                        result.add(
                            StudyPlannerDateHeader(
                                plannedStartDate = strPlannedStartDate,
                                dateStringDisplay = strPlannedStartDateDisplayText,
                                timeStamp = timeStamp, isOffDay = isOffDay, isCatchUpDay = isCatchUpDay
                            )
                        )
                        planStartLocalDateTime = planStartLocalDateTime.plusDays(1)
                    }
                }
            }

            userTasks.forEach { userTask ->
                val task = userTask.copy()
                val taskDate = LocalDateTime.parse(task.plannedStartDate, isoDateTimeFormatter)
                val taskDuration =
                    task.getTaskDuration(this@StudyPlannerTasksListAdapter.activePlanAndTasks?.userPlan?.settings)
                val timeStamp: Long =
                    StudyPlannerViewModel.getTimestampFromLocalDateTime(taskDate.toLocalDate().atStartOfDay())

                // A task lands after its day's header, matched by the midnight timestamp of the
                // task's day. Tasks with no matching header in the plan range are dropped.
                var index = result.indexOfFirst {
                    it is StudyPlannerDateHeader && it.timeStamp == timeStamp
                }
                if (index != -1) {
                    (result[index] as? StudyPlannerDateHeader)?.apply {
                        // The header total counts every task of the day, but only unlocked tasks
                        // add their ids, which the header uses for bulk actions.
                        this.totalDurationInMin += taskDuration
                        this.totalDurationTimerString =
                            com.garritec.viewmodel.StudyPlannerViewModel.formatMinToTimerString(this.totalDurationInMin)
                        if (!task.isLocked) {
                            this.subscriptionTaskUniqueIds.add(task.subscriptionTaskUniqueId)
                        }
                    }

                    task.taskDurationTimerString =
                        StudyPlannerViewModel.formatMinToTimerString(taskDuration)
                    task.timeStamp = timeStamp
                    task.isTaskOverdue = isTaskOverdue(task, taskDate)

                    // Inserting right after the header puts same-day tasks in reverse order, so
                    // tasks A then B give header, B, A; submitItems re-sorts each day afterwards.
                    result.add(index + 1, task)
                }
            }
        }
        return result
    }

    /**
     * In calendar mode, tasks between two headers form one group that is sorted and flushed when
     * the next header or the list end arrives. Tasks ahead of the first header are still flushed,
     * but no header gets its flags set.
     */
    private fun submitItems(newList: MutableList<Any>) {
        val processedList = mutableListOf<Any>()
        if (tag == "StudyPlannerCalendarTasksListFragment") {

            val groupSettings = this.activePlanAndTasks?.userPlan?.settings?.taskTypeSettings?.toMutableList()
                ?: mutableListOf()

            var currentGroup: MutableList<UserTask> = mutableListOf()

            newList.forEach { item ->
                when (item) {
                    is StudyPlannerDateHeader -> {
                        // The group is flushed before its following header is added because
                        // sortTasksAndUpdateDateHeaderItem updates the last row already in
                        // processedList, which must be the group's own header.
                        processedList.addAll(
                            sortTasksAndUpdateDateHeaderItem(
                                groupSettings, currentGroup, processedList
                            )
                        )
                        processedList.add(item)
                        currentGroup = mutableListOf()
                    }

                    is UserTask -> {
                        currentGroup.add(item)
                    }
                }
            }
            if (currentGroup.isNotEmpty()) {
                processedList.addAll(
                    sortTasksAndUpdateDateHeaderItem(
                        groupSettings, currentGroup, processedList
                    )
                )
            }
        } else {
            // Other tags keep the order they were given.
            processedList.addAll(newList)
        }

        dispatchAdapterUpdates(processedList)
    }

    /**
     * An empty group returns at once and leaves the header's flags as they were.
     */
    private fun sortTasksAndUpdateDateHeaderItem(
        groupSettings: MutableList<TaskTypeSettings>,
        currentTasks: List<UserTask>,
        resultList: List<Any>
    ): List<UserTask> {
        if (currentTasks.isEmpty()) return mutableListOf()
        val sortedTasks = when {
            // Curriculum plans put custom tasks (taskId null) first, ordered by date in millis,
            // then plan tasks ordered by sequenceId.
            this.activePlanAndTasks?.userPlan?.planTypeId == StudyPlannerPlanTypeOptions.CURRICULUM_PLAN.planTypeId -> {
                val sortedTasks = mutableListOf<UserTask>()
                currentTasks.partition { it.taskId == null }.let {
                    sortedTasks.addAll(it.first.sortedBy { task -> task.getTaskDateInMillis() })
                    sortedTasks.addAll(it.second.sortedBy { task -> task.sequenceId })
                }
                sortedTasks
            }

            else -> {
                // Focus time and plan tasks are grouped by their task type
                currentTasks.forEach { task ->
                    task.groupSortId = when {
                        // Focus-time and plan tasks are keyed by their type; custom tasks that
                        // aren't focus time get a null key and share one group later.
                        task.taskTypeId == StudyPlannerTaskType.FOCUS_TIME.taskTypeId || task.taskId != null -> task.taskTypeId
                        else -> null
                    }
                }

                // first holds custom tasks that are not focus time; second holds plan tasks and
                // every focus-time task.
                val customAndOtherTasks =
                    currentTasks.partition { task -> (task.taskId == null && task.taskTypeId != StudyPlannerTaskType.FOCUS_TIME.taskTypeId) }

                // Each custom type is ordered by taskDateTime, then the stable sort below orders
                // types by their position in groupSettings.
                val groupedTasks = customAndOtherTasks.first.groupBy { task -> task.taskTypeId }
                var sortedGroupedTasks = mutableListOf<UserTask>()
                groupedTasks.forEach { typeGroup ->
                    var tasks: List<UserTask> = typeGroup.value
                    if (tasks.size > 1) {
                        tasks = tasks.sortedBy { it.taskDateTime }
                    }
                    sortedGroupedTasks.addAll(tasks)
                }

                // A type with no matching setting gets index -1 and sorts ahead of every listed
                // type. Because sortedWith is stable, each type keeps its time order.
                sortedGroupedTasks = sortedGroupedTasks.sortedWith { o1, o2 ->
                    val taskTypeOrderO1 = groupSettings.indexOfFirst {
                        it.taskTypeId == o1.taskTypeId
                    }

                    val taskTypeOrderO2 = groupSettings.indexOfFirst {
                        it.taskTypeId == o2.taskTypeId
                    }

                    taskTypeOrderO1.compareTo(taskTypeOrderO2)
                }.toMutableList()

                // Plan and focus-time tasks are appended after the sorted custom tasks before
                // regrouping.
                sortedGroupedTasks.addAll(customAndOtherTasks.second)
                //grouping
                sortedGroupedTasks = sortedGroupedTasks.groupBy { it.groupSortId }
                    .mapValues { (_, groupTasks) ->
                        if (groupTasks.size > 1 && groupTasks[0].groupSortId != null) {
                            groupTasks.sortedBy { it.sequenceId }
                        } else {
                            groupTasks
                        }
                    }.values.flatten().sortedWith { o1, o2 ->
                        if (o1.groupSortId == StudyPlannerTaskType.WATCH_VIDEOS.taskTypeId && o2.groupSortId == StudyPlannerTaskType.WATCH_VIDEOS.taskTypeId) {
                            0
                        } else if (o1.groupSortId == StudyPlannerTaskType.WATCH_VIDEOS.taskTypeId) {
                            -1
                        } else if (o2.groupSortId == StudyPlannerTaskType.WATCH_VIDEOS.taskTypeId) {
                            1
                        } else {

                            val taskTypeOrderO1 = groupSettings.indexOfFirst {
                                it.taskTypeId == o1.groupSortId
                            }

                            val taskTypeOrderO2 = groupSettings.indexOfFirst {
                                it.taskTypeId == o2.groupSortId
                            }

                            taskTypeOrderO1.compareTo(taskTypeOrderO2)
                        }
                    }.toMutableList()

                sortedGroupedTasks
            }
        }
        // All three flags are reset and then set from unlocked tasks only. Delete-all needs an
        // unlocked custom task, mark-all-complete needs an unlocked task that is not completed,
        // and mark-all-incomplete needs an unlocked completed task. A day with only locked tasks
        // shows none of them.
        if (sortedTasks.size > 0 && resultList.size > 0) {
            (resultList[resultList.size - 1] as? StudyPlannerDateHeader)?.let { dateHeader ->
                dateHeader.showDeleteAllCustomTasksOption = false
                dateHeader.showMarkAllAsCompleteOption = false
                dateHeader.showMarkAllAsInCompleteOption = false
                sortedTasks.forEach { task ->
                    if (!task.isLocked) {
                        if (!dateHeader.showDeleteAllCustomTasksOption && task.taskId == null) {
                            dateHeader.showDeleteAllCustomTasksOption = true
                        }
                        if (!dateHeader.showMarkAllAsCompleteOption && task.taskStatus != StudyPlannerTaskStatus.COMPLETED.taskStatusId) {
                            dateHeader.showMarkAllAsCompleteOption = true
                        }
                        if (!dateHeader.showMarkAllAsInCompleteOption && task.taskStatus == StudyPlannerTaskStatus.COMPLETED.taskStatusId) {
                            dateHeader.showMarkAllAsInCompleteOption = true
                        }
                    }
                }
            }
        }
        return sortedTasks
    }

    /**
     * The diff is computed against the old items before they are cleared. The items are replaced
     * before dispatch, so binds triggered by dispatch read the new rows. The overdue callback then
     * sees the new list.
     */
    private fun dispatchAdapterUpdates(newList: MutableList<Any>) {
        val diffCallback = TaskListDiffCallback(items, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
        onAdapterUpdated?.invoke(getOverdueTasks())
    }

    /**
     * A blank date returns with no change. The header is found by task.timeStamp, so the caller
     * must set it to the day's midnight timestamp; with no matching header, nothing is added. The
     * insert offset is the header's count of unlocked ids, and submitItems re-sorts the day in any
     * case.
     */
    fun addTask(task: UserTask) {
        val newList: MutableList<Any> = cloneCurrentAdapterItems()
        if (task.plannedStartDate.isBlank()) return
        val taskDate = LocalDateTime.parse(task.plannedStartDate, isoDateTimeFormatter)
        val taskDuration =
            task.getTaskDuration(this@StudyPlannerTasksListAdapter.activePlanAndTasks?.userPlan?.settings)

        var dayHeaderIndex = 0
        var index = items.indexOfFirst {
            it is StudyPlannerDateHeader && it.timeStamp == task.timeStamp
        }
        if (index != -1) {
            (newList[index] as? StudyPlannerDateHeader)?.apply {
                this.totalDurationInMin += taskDuration

                this.totalDurationTimerString =
                    StudyPlannerViewModel.formatMinToTimerString(this.totalDurationInMin)
                dayHeaderIndex = this.subscriptionTaskUniqueIds.size
            }

            task.taskDurationTimerString =
                StudyPlannerViewModel.formatMinToTimerString(taskDuration)
            task.isTaskOverdue = isTaskOverdue(
                task,
                taskDate
            )
            // Adding the task to the plan lets later rebuilds, such as the originalList refresh
            // below, include it.
            this.activePlanAndTasks?.userTasks?.add(task)
            if (tag == "StudyPlannerCalendarTasksListFragment") {
                originalList = flattenAllTasks()
            }
            newList.add(index + dayHeaderIndex + 1, task)
            submitItems(newList)
        }
    }

    /**
     * first holds unique ids to move and second holds the new ISO date-time. Completed tasks keep
     * their status; any other moved task becomes OVERDUE or IN_PROGRESS by its new date. The
     * overdue dialog resubmits its tasks sorted by date, and other tags rebuild from the plan.
     */
    fun moveTasks(resultTriple: Triple<List<Int>, String, Boolean>) {
        val newList: MutableList<Any> = cloneCurrentAdapterItems()
        val movingTasks = newList.filterIsInstance<UserTask>().toMutableList()
        movingTasks.forEach { task ->
            if (resultTriple.first.contains(task.subscriptionTaskUniqueId)) {
                task.plannedStartDate = resultTriple.second
                val taskDate = LocalDateTime.parse(task.plannedStartDate, isoDateTimeFormatter)
                if (task.taskStatus != StudyPlannerTaskStatus.COMPLETED.taskStatusId) {
                    task.isTaskOverdue = isTaskOverdue(
                        task, taskDate
                    )
                    task.taskStatus = if (task.isTaskOverdue) {
                        StudyPlannerTaskStatus.OVERDUE.taskStatusId
                    } else {
                        StudyPlannerTaskStatus.IN_PROGRESS.taskStatusId
                    }
                }
                // The plan's own task with the same unique id gets the new date and status so
                // rebuilds and later dialogs agree with the rows.
                this.activePlanAndTasks?.userTasks?.firstOrNull { it.subscriptionTaskUniqueId == task.subscriptionTaskUniqueId }
                    ?.apply {
                        this.plannedStartDate = task.plannedStartDate
                        this.taskStatus = task.taskStatus
                    }

            }
        }
        if (tag == "StudyPlannerOverdueTasksDialogFragment") {
            submitItems(movingTasks.sortedBy { LocalDateTime.parse(it.plannedStartDate, isoDateTimeFormatter) }
                .toMutableList())
        } else {
            this.activePlanAndTasks?.let { updatedUserPlanAndTasks ->
                updateActiveUserPlanAndTasks(updatedUserPlanAndTasks)
            }
        }
    }

    /**
     * Tasks are removed from the plan first. The overdue dialog then drops them from its cloned
     * rows, while other tags go through updateActiveUserPlanAndTasks, which rebuilds only for the
     * calendar tag.
     */
    fun deleteTasks(resultPair: Pair<List<Int>, Boolean>) {
        val newList: MutableList<Any> = cloneCurrentAdapterItems()
        val taskUniqueIds = (resultPair.first)
        this.activePlanAndTasks?.userTasks?.removeIf { task ->
            taskUniqueIds.contains(task.subscriptionTaskUniqueId)
        }
        if (tag == "StudyPlannerOverdueTasksDialogFragment") {
            newList.removeIf { item ->
                item is UserTask && taskUniqueIds.contains(item.subscriptionTaskUniqueId)
            }
            submitItems(newList)
        } else {
            this.activePlanAndTasks?.let { updatedUserPlanAndTasks ->
                updateActiveUserPlanAndTasks(updatedUserPlanAndTasks)
            }
        }
    }

    /**
     * second is the action type passed to getUpdatedTaskStatus. The same change is applied to the
     * cloned rows and to the plan's tasks, then the calendar tag rebuilds from the plan and other
     * tags submit the clone.
     */
    fun toggleMarkAsFinishedForTasks(resultPair: Pair<List<Int>, Int>) {
        val newList: MutableList<Any> = cloneCurrentAdapterItems()
        val markAsFinishedTaskUniqueIds = (resultPair.first)
        val actionType = resultPair.second
        updateTaskStatus(
            tasks = newList.filterIsInstance<UserTask>(),
            markAsFinishedTaskUniqueIds = markAsFinishedTaskUniqueIds,
            actionType = actionType
        )
        updateTaskStatus(
            tasks = this.activePlanAndTasks?.userTasks, //update main list also
            markAsFinishedTaskUniqueIds = markAsFinishedTaskUniqueIds,
            actionType = actionType
        )
        if (tag == "StudyPlannerCalendarTasksListFragment") {
            this.activePlanAndTasks?.let {
                updateActiveUserPlanAndTasks(it)
            }
        } else {
            submitItems(newList)
        }
    }

    /**
     * A null list is a no-op. Overdue state is recomputed after the status change, so marking a
     * past task complete clears its overdue flag. isTaskModified marks rows changed by this call.
     */
    private fun updateTaskStatus(
        tasks: List<UserTask>?,
        markAsFinishedTaskUniqueIds: List<Int>,
        actionType: Int
    ) {
        tasks?.filter {
            markAsFinishedTaskUniqueIds.contains(it.subscriptionTaskUniqueId)
        }?.forEach {
            val taskDate = LocalDateTime.parse(it.plannedStartDate, isoDateTimeFormatter)
            it.taskStatus = it.getUpdatedTaskStatus(taskDate, actionType)
            it.isTaskOverdue = isTaskOverdue(it, taskDate)
            it.isTaskModified = true
        }
    }

    /**
     * The pre-delete rows are shown first. The deleted tasks are then appended to the plan,
     * without checking whether it already holds them, and the plan is rebuilt for the calendar
     * tag.
     */
    fun undoDeleteTasks(oldList: List<Any>, deletedTaskUniqueIds: List<Int>) {
        //put old items
        submitItems(oldList.toMutableList())
        oldList.filterIsInstance<UserTask>().filter { deletedTaskUniqueIds.contains(it.subscriptionTaskUniqueId) }
            .forEach { undeletedUserTask ->
                this.activePlanAndTasks?.userTasks?.add(undeletedUserTask)
            }

        this.activePlanAndTasks?.let {
            updateActiveUserPlanAndTasks(it)
        }

    }

    /**
     * A task is overdue when its date is before today's midnight and it is not completed. Example:
     * yesterday at 23:00 while in progress is overdue; today at 00:00 is not.
     */
    private fun isTaskOverdue(
        task: UserTask, taskDate: LocalDateTime
    ) = (taskDate.isBefore(LocalDateTime.now().with(LocalTime.MIN)) && task.taskStatus != StudyPlannerTaskStatus.COMPLETED.taskStatusId)

    /**
     * Headers and tasks are copied, so field changes on the clone can be diffed against the shown
     * items. Tasks get isTaskModified reset, so only rows changed by the current operation carry
     * true.
     */
    private fun cloneCurrentAdapterItems() =
        mutableListOf<Any>().apply { addAll(items.map { item -> if (item is StudyPlannerDateHeader) item.copy() else if (item is UserTask) item.copy(isTaskModified = false) else item }) }

    /**
     * Overdue tasks are taken from the shown rows, so filters and tag decide which ones are
     * reported.
     */
    private fun getOverdueTasks() =
        items.filterIsInstance<UserTask>().filter { it.isTaskOverdue }

    /**
     * The options popup and its binding are created lazily on the first tap of the more icon; the
     * binding's fragment variable points back at this holder.
     */
    inner class DayHeaderViewHolder(
        val binding: StudyPlannerTaskListHeaderItemBinding,
        onTaskOperation: ((StudyPlannerTaskOperation, data: Any?, adapterPosition: Int) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        var itemData: StudyPlannerDateHeader? = null

        val moreOptionsBinding: PopupStudyPlannerTaskDateViewOptionsBinding by lazy {
            PopupStudyPlannerTaskDateViewOptionsBinding.inflate(
                LayoutInflater.from(binding.moreIcon.context), null, false
            ).apply {
                this.fragment = this@DayHeaderViewHolder
            }
        }

        /**
         * The window is built by invoking the factory, then given the options view, a rounded
         * background, and outside-touch and focus settings so taps elsewhere can dismiss it.
         */
        private val popupWindow: PopupWindow by lazy {
            DayHeaderPopupWindowFactory(this, onTaskOperation)().apply {
                contentView = moreOptionsBinding.root
                setBackgroundDrawable(ContextCompat.getDrawable(binding.moreIcon.context, R.drawable.rounded_popup_background))
                isOutsideTouchable = true
                isFocusable = true
                onTaskOperation?.let {
                    moreOptionsBinding.onTaskOperation = it
                }
            }
        }

        init {
            // The current header is bound before showing the popup. Move-all is hidden when the
            // plan has no end date or its end day is before today. The popup opens at the icon's
            // screen x, just below it.
            binding.moreIcon.setOnClickListener {
                moreOptionsBinding.item = itemData
                moreOptionsBinding.executePendingBindings()
                val calendarEndDate = activePlanAndTasks?.userPlan?.endDate
                val shouldHideMoveAllTaskOption = calendarEndDate?.let {
                    LocalDateTime.parse(it, isoDateTimeFormatter).toLocalDate()
                        .atStartOfDay() < LocalDateTime.now().with(LocalTime.MIN)
                } ?: true
                moreOptionsBinding.optionMoveAllTasks.visibleOrGone(!shouldHideMoveAllTaskOption)
                val location = IntArray(2)
                it.getLocationOnScreen(location)
                popupWindow.showAtLocation(
                    it, Gravity.TOP, location[0], location[1] + it.height
                )
            }
        }

        fun bind(dateItem: StudyPlannerDateHeader) {
            itemData = dateItem
            binding.item = dateItem
            // The divider is hidden on the first row only.
            binding.divider.visibleOrGone(bindingAdapterPosition > 0)
        }
    }

    /**
     * This tag shadows the adapter's tag; the adapter always passes its own.
     */
    inner class TaskViewHolder(
        val tag: String = "StudyPlannerCalendarTasksListFragment",
        val binding: StudyPlannerTaskListTaskItemBinding,
        val onTaskOperation: ((StudyPlannerTaskOperation, data: Any?, adapterPosition: Int) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        var itemData: UserTask? = null

        val moreOptionsBinding: PopupStudyPlannerTaskOptionsBinding by lazy {
            PopupStudyPlannerTaskOptionsBinding.inflate(
                LayoutInflater.from(binding.moreIcon.context), null, false
            ).apply {
                this.fragment = this@TaskViewHolder
            }
        }


        private val popupWindow: PopupWindow by lazy {
            TaskPopupWindowFactory(this)().apply {
                contentView = moreOptionsBinding.root
                setBackgroundDrawable(ContextCompat.getDrawable(binding.moreIcon.context, R.drawable.rounded_popup_background))
                isOutsideTouchable = true
                isFocusable = true
                onTaskOperation?.let {
                    moreOptionsBinding.onTaskOperation = it
                }
            }
        }

        init {
            // Row taps report VIEW_TASK with the bound task and current position.
            binding.root.setOnClickListener {
                onTaskOperation?.invoke(
                    StudyPlannerTaskOperation.VIEW_TASK, itemData, bindingAdapterPosition
                )
            }
            binding.moreIcon.setOnClickListener {
                // Only custom tasks (taskId null) offer delete. Copy also needs the plan end day
                // to be today or later, and edit additionally needs the task not completed. Move
                // needs only the end-day check.
                val shouldShowDeleteOption = itemData?.taskId == null
                val calendarEndDate = activePlanAndTasks?.userPlan?.endDate
                val shouldHideMoveTasksOption = calendarEndDate?.let {
                    LocalDateTime.parse(it, isoDateTimeFormatter).toLocalDate()
                        .atStartOfDay() < LocalDateTime.now().with(LocalTime.MIN)
                } ?: true
                moreOptionsBinding.optionDeleteTask.visibleOrGone(shouldShowDeleteOption)
                moreOptionsBinding.optionCopyTask.visibleOrGone(
                    shouldShowDeleteOption && !shouldHideMoveTasksOption
                )
                moreOptionsBinding.optionEditTask.visibleOrGone(
                    shouldShowDeleteOption && itemData?.taskStatus != StudyPlannerTaskStatus.COMPLETED.taskStatusId && !shouldHideMoveTasksOption
                )
                moreOptionsBinding.optionMoveTask.visibleOrGone(!shouldHideMoveTasksOption)

                moreOptionsBinding.executePendingBindings()
                val location = IntArray(2)
                it.getLocationOnScreen(location)
                popupWindow.showAtLocation(
                    it, Gravity.TOP, location[0], location[1] + it.height
                )
            }
            binding.markAsFinishedIcon.setOnClickListener {
                onTaskOperation?.invoke(
                    StudyPlannerTaskOperation.MARK_AS_COMPLETE_INCOMPLETE,
                    itemData,
                    bindingAdapterPosition
                )
            }
        }

        fun bind(task: UserTask) {
            itemData = task
            binding.item = task
            binding.pageTag = tag
            // In the calendar and overdue modes, the more icon shows for every custom task and for
            // plan tasks only while the plan's end day is today or later. A missing end date hides
            // it for plan tasks, and other tags always hide it.
            if (tag == "StudyPlannerCalendarTasksListFragment" || tag == "StudyPlannerOverdueTasksDialogFragment") {
                val shouldShowDeleteOption = itemData?.taskId == null
                val calendarEndDate = activePlanAndTasks?.userPlan?.endDate
                val isPlanEndDateAhead = calendarEndDate?.let {
                    LocalDateTime.parse(it, isoDateTimeFormatter).toLocalDate()
                        .atStartOfDay() >= LocalDateTime.now().with(LocalTime.MIN)
                } ?: false
                when {
                    shouldShowDeleteOption -> binding.moreIcon.visible()
                    isPlanEndDateAhead -> binding.moreIcon.visible()
                    else -> binding.moreIcon.gone()
                }
            } else {
                binding.moreIcon.gone()
            }
        }
    }

    /**
     * Dashboard rows are flat: tasks are prepared then submitted in the given order with no
     * headers.
     */
    fun setUpTasksInDashboard(
        newList: List<UserTask>, settings: UserPlanSetting?
    ) {
        submitItems(processTasks(newList, settings).toMutableList())
    }

    /**
     * The overdue list is shown flat, ordered by parsed start date.
     */
    fun setOverdueTasks(
        newList: List<UserTask>
    ) {
        submitItems(newList.sortedBy {
            LocalDateTime.parse(it.plannedStartDate, isoDateTimeFormatter)
        }.toMutableList())
    }

    /**
     * Each task gets its duration string, overdue flag and a timestamp taken from its full
     * date-time, not its day's midnight.
     */
    private fun processTasks(
        originalList: List<UserTask>, settings: UserPlanSetting?
    ): List<UserTask> {
        val result = mutableListOf<UserTask>()
        originalList.forEach { userTask ->
            val task = userTask.copy()
            val taskDate = LocalDateTime.parse(task.plannedStartDate, isoDateTimeFormatter)
            val taskDuration = task.getTaskDuration(settings)
            val timeStamp: Long = StudyPlannerViewModel.getTimestampFromLocalDateTime(taskDate)
            task.apply {
                this.taskDurationTimerString = StudyPlannerViewModel.formatMinToTimerString(taskDuration)
                this.timeStamp = timeStamp
                this.isTaskOverdue = isTaskOverdue(
                    task, taskDate
                )
            }
            result.add(task)
        }
        return result
    }

    /**
     * A null filter is stored and leaves the rows unchanged. An empty type set keeps every row of
     * originalList. Selecting CUSTOM_TASK keeps only custom tasks: alone it keeps all of them, and
     * with other types it keeps those whose type is in the set.
     */
    fun applyFilters(appliedFilters: Pair<Set<Int>, Set<Int>>?) {
        this.filterQuery = appliedFilters
        appliedFilters?.let {
            val (taskTypes, taskStatuses) = it

            // Filter by taskTypes
            val taskTypeFiltered = when {
                taskTypes.isEmpty() ->
                    this.originalList
                taskTypes.contains(StudyPlannerTaskType.CUSTOM_TASK.taskTypeId) -> {
                    this.originalList.filter { item ->
                        item is UserTask && item.taskId == null && (taskTypes.size == 1 || taskTypes.contains(
                            item.taskTypeId
                        ))
                    }
                }
                else ->
                    this.originalList.filter { item ->
                        item is UserTask && taskTypes.contains(item.taskTypeId)
                    }
            }

            // Filter by taskStatuses
            val finalFiltered = if (taskStatuses.isEmpty()) {
                taskTypeFiltered
            } else {
                // NOT_STARTED counts as IN_PROGRESS here, so the in-progress filter matches both.
                // Non-task rows are always dropped at this step.
                taskTypeFiltered.filter { item ->
                    if (item is UserTask) {
                        val status =
                            if (item.taskStatus == StudyPlannerTaskStatus.NOT_STARTED.taskStatusId || item.taskStatus == StudyPlannerTaskStatus.IN_PROGRESS.taskStatusId) {
                                StudyPlannerTaskStatus.IN_PROGRESS.taskStatusId
                            } else {
                                item.taskStatus
                            }
                        taskStatuses.contains(status)
                    } else false
                }
            }

            //map the date header
            val updatedDateHeaders = this.originalList.filterIsInstance<StudyPlannerDateHeader>()
                .associate { it.timeStamp to it.copy() }.toMutableMap()
            val updatedList = mutableListOf<Any>()
            val settings = this.activePlanAndTasks?.userPlan?.settings
            finalFiltered.forEach { item ->
                if (item is UserTask) {
                    // Headers are looked up by the day timestamp of the task's date, the same key
                    // used when the list is built.
                    val relatedDateHeader = updatedDateHeaders[item.timeStamp]
                    relatedDateHeader?.apply {
                        // The first task of a day resets its header and places it ahead of that
                        // task; later tasks of the same day only add to it.
                        if (!updatedList.contains(this)) {
                            //reset duration
                            this.subscriptionTaskUniqueIds.clear()
                            this.totalDurationInMin = 0
                            updatedList.add(this)
                        }
                        this.totalDurationInMin += item.getTaskDuration(settings)
                        this.totalDurationTimerString =
                            StudyPlannerViewModel.formatMinToTimerString(this.totalDurationInMin)
                        this.subscriptionTaskUniqueIds.add(item.subscriptionTaskUniqueId)
                    }
                    updatedList.add(item)
                }
            }
            submitItems(updatedList.toMutableList())
        }
    }

    /**
     * Headers are the same item when their day timestamps match and tasks when their taskIds
     * match. For contents, headers use equals and tasks compare their toString output.
     */
    class TaskListDiffCallback(
        private val oldList: List<Any>, private val newList: List<Any>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return when {
                oldItem is StudyPlannerDateHeader && newItem is StudyPlannerDateHeader -> {
                    return oldItem.timeStamp == newItem.timeStamp
                }

                oldItem is UserTask && newItem is UserTask -> {
                    return oldItem.taskId == newItem.taskId
                }

                else -> false
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return when {
                oldItem is StudyPlannerDateHeader && newItem is StudyPlannerDateHeader -> {
                    return oldItem == newItem
                }

                oldItem is UserTask && newItem is UserTask -> {
                    return oldItem.toString() == newItem.toString()
                }

                else -> false
            }
        }

    }

    /**
     * Only stores the timestamps; headers pick them up at the next flattenAllTasks.
     */
    fun updateCatchUpDays(catchUpDays: List<Long>) {
        this.catchUpDaysTimeStampsList = catchUpDays
    }

    companion object {
        @JvmStatic
        @BindingAdapter("app:taskInfoString", "app:pageTag")
        fun setTaskInfo(textView: TextView, task: UserTask?, tag: String?) {
            if (task == null) return
            val taskType =
                StudyPlannerTaskType.getTaskTypeById(task.taskTypeId) ?: return
            var taskInfo = ""
            val resources = textView.resources
            val subscriptionState =
                (textView.context.applicationContext as? QbankApplication)?.subscription

            val measureUnit = taskType.taskTypeUnitsString
            if (!tag.isNullOrBlank() && tag == "StudyPlannerOverdueTasksDialogFragment") {
                val formatter = DateTimeFormatter.ofPattern("MMM d, yyyy")
                val taskDate =
                    LocalDateTime.parse(task.plannedStartDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                        .toLocalDate().atStartOfDay()
                taskInfo += (taskDate.format(formatter) + "  /  ")
            }
            taskInfo += (taskType.getTaskTypeInfoDisplayName(
                resources, subscriptionState
            ) + "  /  ")
            taskInfo += (measureUnit?.let { unit -> "${task.totalUnits}$unit" + "  /  " }
                ?: "")
            taskInfo += task.taskDurationTimerString
            textView.text = taskInfo
        }

        /**
         * The bound value is a page tag, not a dimension: "Dashboard" gets an 8dp start margin and
         * any other tag gets 16dp, converted to pixels. The view's layout params must be
         * MarginLayoutParams or the cast throws.
         */
        @BindingAdapter("android:marginStart")
        @JvmStatic
        fun setStartMargin(v: CustomTextView, tag: String?) {

            val params = v.layoutParams as ViewGroup.MarginLayoutParams

            val startMarginValue = if (tag == "Dashboard") 8f else 16f
            val resources = v.resources

            params.marginStart = CommonUtilsKotlin.getPixelFromDp(resources, startMarginValue).toInt()
            v.layoutParams = params
        }
    }

}
