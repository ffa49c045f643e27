/*
 * Holds the state and server calls behind a study planner screen: the active plan and its tasks,
 * plan type options, pace settings, filters, and task actions such as completing, moving, deleting
 * and generating tests. Each server action runs in viewModelScope and collects a repository flow,
 * most of them through withLoading and foldResult. It stores any returned data in a field, then
 * fires a SingleLiveEvent that the screen observes. Several events fire on failure as well, so
 * observers read the stored fields to tell the outcomes apart. initializeService must run first
 * because the repositories are lateinit. The companion object holds data-binding adapters plus
 * date, pace and off-day helpers that work on "yyyy-MM-dd'T'HH:mm:ss" strings and on
 * epoch-millisecond timestamps in the device's default time zone.
 */
package com.garritec.viewmodel

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.lifecycle.viewModelScope
import com.garritec.R
import com.garritec.adapters.StudyPlannerTaskOperation
import com.garritec.bean.AddTask
import com.garritec.bean.CalendarDate
import com.garritec.bean.CatchUpDays
import com.garritec.bean.Criteria
import com.garritec.bean.GeneratedTest
import com.garritec.bean.OffDays
import com.garritec.bean.StudyPlanAndTasks
import com.garritec.bean.StudyPlanTypeOption
import com.garritec.bean.TaskTypeOption
import com.garritec.bean.TaskTypeSettings
import com.garritec.bean.UnitInfo
import com.garritec.bean.UpdateStudyTaskRequest
import com.garritec.bean.UserPlanSetting
import com.garritec.bean.UserStudyPlan
import com.garritec.bean.UserTask
import com.garritec.customcontrol.customviews.CustomTextView
import com.garritec.extensions.foldResult
import com.garritec.repositories.CreateTestRepositoryKotlin
import com.garritec.repositories.GetTestRepositoryKotlin
import com.garritec.repositories.StudyPlannerRepository
import com.garritec.retrofit.RetrofitService
import com.garritec.util.DateUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.util.retrofit.GetTestUtil
import com.garritec.util.QbankEnums.DeckTypes
import com.garritec.util.QbankEnumsKotlin.CatchUpDayFrequency
import com.garritec.util.QbankEnumsKotlin.StudyPlannerPaceType
import com.garritec.util.QbankEnumsKotlin.StudyPlannerPlanTypeOptions
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskType
import com.garritec.util.QbankEnumsKotlin.WeekDay
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.ceil
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class StudyPlannerViewModel : BaseViewModelKotlin() {

    companion object {
        /**
         * The undo countdown starts from this value and goes back to it whenever UndoTimerThread
         * stops.
         */
        private const val UNDO_TIMER_DURATION_SEC                    = 10
        const val START_DATE_SELECTION_REQUEST_CODE      = 1001
        const val END_DATE_SELECTION_REQUEST_CODE      = 1002
        const val MOVE_TASKS_TO_DATE_REQUEST_CODE      = 1003
        const val ADD_EDIT_COPY_TASK_REQUEST_CODE      = 1004

        @JvmStatic
        @BindingAdapter("android:planStartDate")
        fun setPlanStartDate(v: CustomTextView, userPlan: UserStudyPlan?) {
            // A missing plan or start date shows the select_date prompt; otherwise the stored
            // string is reparsed and shown as abbreviated month, two-digit day and year, always in
            // the US locale whatever the device language.
            val startDate = userPlan?.startDate
            if (startDate == null) {
                v.text = v.resources.getString(R.string.select_date)
                return
            }
            val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                .parse(startDate)
            val format = SimpleDateFormat("MMM dd, yyyy", Locale.US)
            v.text = date?.let { format.format(it) } ?: ""
        }

        @JvmStatic
        @BindingAdapter("android:planEndDate")
        fun setPlanEndDate(v: CustomTextView, userPlan: UserStudyPlan?) {
            // Same path as setPlanStartDate, applied to the plan's end date.
            val endDate = userPlan?.endDate
            if (endDate == null) {
                v.text = v.resources.getString(R.string.select_date)
                return
            }
            val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                .parse(endDate)
            val format = SimpleDateFormat(
                "MMM dd, yyyy",
                Locale.US
            )
            v.text = date?.let { format.format(it) } ?: ""
        }

        @JvmStatic
        @BindingAdapter("app:endDate", "app:paceMap", "app:paceType")
        fun CustomTextView.enableIfPaceInRange(
            endDate: ObservableField<String>?,
            paceMap: HashMap<String, Double>?,
            studyPlannerPaceType: StudyPlannerPaceType
        ) {
            // The buttons can only be enabled when the end date field holds a value and the pace
            // type has a positive step; a null field or null value keeps this false.
            var hasValidEndDate = false
            endDate?.get()?.let { hasValidEndDate = studyPlannerPaceType.unitIncrementDecrementValue > 0.0 }
            // If the map has no entry under this pace type's id, isEnabled is left exactly as it
            // was.
            paceMap?.get(studyPlannerPaceType.paceTypeId.toString())?.let { originalValue ->
                var valueForComparison = originalValue
                // Flashcard pace is compared by its reciprocal
                if (studyPlannerPaceType == StudyPlannerPaceType.REVIEW_FLASHCARDS) {
                    valueForComparison = 1 / valueForComparison
                }
                // Only the two pace buttons react; for a flashcard pace of 0.5 the compared value
                // is 2.0, so increase stays enabled while 2.0 is below maxValue and decrease while
                // it is above minValue.
                when (id) {
                    R.id.increase_time_btn -> {
                        isEnabled =
                            hasValidEndDate && valueForComparison < studyPlannerPaceType.maxValue
                    }

                    R.id.decrease_time_btn -> {
                        isEnabled =
                            hasValidEndDate && valueForComparison > studyPlannerPaceType.minValue
                    }
                }
            }
        }

        @JvmStatic
        @BindingAdapter("android:offDaysCount")
        fun setOffDaysCount(v: CustomTextView, userPlan: UserStudyPlan?) {
            val offDays = userPlan?.settings?.offDays
            // The count is of distinct days, not of ranges: off days covering days 1–3 and 3–4 of
            // the plan show "4 Selected", and days outside the plan's start and end are dropped.
            if (userPlan != null && !offDays.isNullOrEmpty()) {
                val offDaysSet: HashSet<Long> =
                    getOffDaysList(
                        offDays,
                        userPlan.startDate,
                        userPlan.endDate
                    )
                v.text = String.format(
                    Locale.ENGLISH,
                    "%d Selected",
                    offDaysSet.size
                )
                return
            }

            v.text = v.resources.getString(R.string.selected_date_s)
        }

        /**
         * Expands every off-day range into one timestamp per day, clipped to the plan's bounds,
         * and merges them into a set so overlapping ranges are not counted twice; a null list
         * gives an empty set.
         */
        fun getOffDaysList(
            offDays: List<OffDays>?,
            planStartDate: String?,
            planEndDate: String?
        ): HashSet<Long> {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            return offDays?.flatMap { offDay ->
                val offDayRange =
                    format.parse(offDay.startDate)?.time to
                        format.parse(offDay.endDate)?.time

                // The plan's bounds are parsed again for each off day; a null plan start or end
                // makes getDaysInRange return nothing for every range.
                getDaysInRange(
                    offDayRange,
                    planStartDate?.let { format.parse(it)?.time },
                    planEndDate?.let { format.parse(it)?.time }
                )
            }?.toHashSet() ?: hashSetOf()
        }

        private fun getDaysInRange(
            range: Pair<Long?, Long?>,
            planStartDate: Long?,
            planEndDate: Long?
        ): HashSet<Long> {
            // Any null bound returns an empty set, and a range whose start is after its end also
            // yields nothing because the loop never runs.
            val startDay = range.first
            val endDay = range.second

            val daysSet = hashSetOf<Long>()
            if (startDay == null || endDay == null || planStartDate == null || planEndDate == null) {
                return daysSet
            }
            var currentDate: Long = startDay
            // Steps one calendar day at a time through Calendar in the default zone, so each
            // timestamp keeps the clock time of the range start; a day is kept only when it lies
            // within the plan's bounds, both ends inclusive.
            while (currentDate <= endDay) {
                if (currentDate >= planStartDate && currentDate <= planEndDate) {
                    daysSet.add(currentDate)
                }
                val calendar = Calendar.getInstance()
                calendar.setTime(Date(currentDate))
                calendar.add(Calendar.DATE, 1)
                currentDate = calendar.timeInMillis
            }
            return daysSet
        }

        @JvmStatic
        @BindingAdapter("android:frequencyDuration")
        fun setFrequencyDuration(v: CustomTextView, userPlan: UserStudyPlan?) {
            val catchUpDays = userPlan?.settings?.catchUpDays
            // Only the first catch-up entry is read; a frequency of 0 counts as none chosen and
            // shows the select_frequency prompt, and if getDuration finds no match the text
            // becomes null.
            if (!catchUpDays.isNullOrEmpty() && catchUpDays[0].frequency != 0) {
                val duration = CatchUpDayFrequency.getDuration(
                    catchUpDays[0].frequency
                )
                v.text = duration?.description
            } else {
                v.text = v.resources.getString(R.string.select_frequency)
            }
        }

        @JvmStatic
        @BindingAdapter("android:frequencyDay")
        fun setFrequencyDay(v: CustomTextView, userPlan: UserStudyPlan?) {
            val catchUpDays = userPlan?.settings?.catchUpDays

            // Joins the descriptions of the first entry's week days with commas, so days described
            // as A and B give "A,B"; a day getWeekDay does not know adds an empty description
            // between commas.
            if (!catchUpDays.isNullOrEmpty() && !catchUpDays[0].weekDays.isEmpty()) {
                val stringBuilder = StringBuilder()
                for (day in catchUpDays[0].weekDays) {
                    val weekDay = WeekDay.getWeekDay(day)
                    val description = weekDay?.description ?: ""
                    stringBuilder.append(description).append(",")
                }
                // Remove the last comma in the string builder
                stringBuilder.deleteCharAt(stringBuilder.length - 1)
                v.text = stringBuilder.toString()
            } else {
                v.text = v.resources.getString(R.string.select_day)
            }
        }

        /**
         * Converts a task's unit count into minutes using the pace set for its pace type.
         *
         * @param paceTypeId     The identifier of the task's pace type.
         * @param totalUnits     The number of units in the task.
         * @param defaultPace    A map of pace values keyed by pace type id.
         * @param applyCeil      If true, the result is rounded up to the nearest whole number. Defaults to true.
         * @return The calculated number of minutes.
         */
        fun calculateTotalNumberOfMinutes(
            paceTypeId: Int,
            totalUnits: Double,
            defaultPace: HashMap<String, Double>,
            applyCeil: Boolean = true
        ): Int {
            // A pace id missing from the map uses 1.0, so the minutes then equal the units for any
            // pace type.
            val paceValue = defaultPace.getOrDefault(paceTypeId.toString(), 1.0)
            // Pace type 1 is applied by its reciprocal
            val totalMinutes = totalUnits * (if (paceTypeId == StudyPlannerPaceType.LECTURES.paceTypeId) 1 / paceValue else paceValue)
            // With LECTURES at pace 2.0, 45 units give 22.5, returned as 23 with applyCeil and 22
            // without; another type at pace 1.5 with 40 units gives 60.
            return if (applyCeil) ceil(totalMinutes).toInt() else totalMinutes.toInt()
        }

        fun isDateWithinOffDays(
            dateToCheck: String,
            offDays: List<OffDays>
        ): Boolean {
            // Compares calendar dates only, with both ends of each off-day range inclusive, and
            // returns on the first match; an empty list gives false, and a string not in ISO local
            // date-time form makes parse throw DateTimeParseException.
            val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
            val dateToCheckLocalDateTime = LocalDateTime.parse(dateToCheck, formatter).toLocalDate()
            for (offDay in offDays) {
                val offDayStartDate: LocalDate =
                    LocalDateTime.parse(offDay.startDate, formatter).toLocalDate()
                val offDayEndDate: LocalDate =
                    LocalDateTime.parse(offDay.endDate, formatter).toLocalDate()
                val dateRange = offDayStartDate..offDayEndDate
                if (dateRange.contains(dateToCheckLocalDateTime)) {
                    return true
                }
            }
            return false
        }

        fun formatMinToTimerString(totalMinutes: Int): String {
            // 125 minutes gives "2h 5m", 120 gives "2h", 45 gives "45m", and zero or any negative
            // total falls through to "0m".
            val hours = totalMinutes / 60
            val minutes = totalMinutes % 60
            return when {
                hours > 0 && minutes > 0 -> "${hours}h ${minutes}m"
                hours == 0 && minutes > 0 -> "${minutes}m"
                hours > 0 && minutes == 0 -> "${hours}h"
                else -> "0m"
            }
        }

        fun getCatchUpDays(userPlan: UserStudyPlan?): List<Long> {
            val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

            val catchUpDaysList = arrayListOf<Long>()
            // Plan dates are read as local times in the device zone; a parse failure returns the
            // empty list, and a missing start or end also ends with an empty list below.
            val pair = try {
                Pair(
                    userPlan?.startDate?.let { userPlanStartDate ->
                        getTimestampFromLocalDateTime(
                            LocalDateTime.parse(userPlanStartDate, formatter)
                        )
                    }, userPlan?.endDate?.let { userPlanEndDate ->
                        getTimestampFromLocalDateTime(
                            LocalDateTime.parse(userPlanEndDate, formatter)
                        )
                    }
                )
            } catch (e: Exception) {
                return catchUpDaysList
            }

            val planStartDate = pair.first
            val planEndDate = pair.second

            if (planStartDate != null && planEndDate != null) {
                val catchUpDays = userPlan?.settings?.catchUpDays
                // The gate checks only the first entry's frequency and week days, but every entry
                // is then walked with its own frequency and the first of its own week days.
                if (!catchUpDays.isNullOrEmpty() && catchUpDays[0].frequency != 0 && catchUpDays[0].weekDays.isNotEmpty()) {
                    val calendar = Calendar.getInstance()
                    catchUpDays.forEach { catchUpDay ->
                        calendar.setTimeInMillis(planStartDate)
                        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so startDay is 0
                        // for Sunday through 6 for Saturday, and the week-day values are compared
                        // on that scale.
                        val startDay = calendar.get(Calendar.DAY_OF_WEEK) - 1
                        val endDay = catchUpDay.weekDays.elementAt(0)
                        calendar.time = Date(planStartDate)
                        if (endDay == startDay)  {
                            // no op
                        }
                        else if (endDay > startDay) {
                            // A Wednesday start (3) with week day 5 moves 2 days ahead to Friday;
                            // week day 1 takes the branch below, 7 - 3 + 1 = 5 days ahead to
                            // Monday; an equal day keeps the start date itself.
                            calendar.add(Calendar.DATE, endDay - startDay)
                        } else {
                            calendar.add(Calendar.DATE, 7 - startDay + endDay)
                        }
                        // Adds dates up to and including the plan end, stepping frequency weeks at
                        // a time, so frequency 2 adds one date every 14 days; dates from several
                        // entries are appended without sorting or removing duplicates.
                        while (planEndDate >= calendar.timeInMillis) {
                            catchUpDaysList.add(calendar.timeInMillis)
                            calendar.add(Calendar.DATE, catchUpDay.frequency * 7)
                        }
                    }
                }
            }
            return catchUpDaysList
        }

        /**
         * The same local date-time gives different millisecond values on devices set to different
         * time zones.
         */
        fun getTimestampFromLocalDateTime(localDateTime: LocalDateTime): Long {
            return localDateTime.atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()
        }

        /**
         * Drops the time of day; an unparseable string returns 0L, the epoch, instead of throwing.
         */
        fun getTimestampFromDateString(dateString: String): Long {
            return try {
                val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
                LocalDateTime.parse(dateString, formatter)
                    .with(LocalTime.MIN)
                    .run { getTimestampFromLocalDateTime(this) }
            } catch (e: Exception) {
                0L
            }
        }

        fun convertTimestampToDateString(
            timestamp: Long,
            outputFormat: String = "MM/dd/yyyy"
        ): String {
            // An invalid output pattern is caught and returns an empty string.
            return try {
                val dateTime = Instant.ofEpochMilli(timestamp)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()
                    .with(LocalTime.MIN) // Set time component to '00:00'
                dateTime.format(DateTimeFormatter.ofPattern(outputFormat))
            } catch (e: Exception) {
                ""
            }
        }

        fun convertDateFormat(
            dateString: String,
            inputFormat: String = "MM/dd/yyyy",
            outputFormat: String = "yyyy-MM-dd'T'HH:mm:ss"
        ): String {
            // With the defaults, a date matching MM/dd/yyyy comes back in yyyy-MM-dd form with
            // T00:00:00 appended.
            return try {
                val inputDateFormat = DateTimeFormatter.ofPattern(inputFormat)
                val date = LocalDate.parse(dateString, inputDateFormat)

                val outputDateFormat = DateTimeFormatter.ofPattern(outputFormat)
                date.atStartOfDay().format(outputDateFormat)
            } catch (e: Exception) {
                // Keep the original string when it can't be parsed
                dateString
            }
        }

        fun String?.toValidDate(): String = when {
            // Null, blank and that fixed timestamp all become an empty string, so callers handle
            // them the same way.
            this.isNullOrBlank() || this == "0001-01-01T00:00:00" -> ""
            else -> this
        }

        /**
         * Collapses a list of day timestamps into runs of consecutive days: [d1, d2, d3, d5] gives
         * (d1, d3) and (d5, d5); an empty list gives no ranges.
         */
        fun getDateRangesFromList(list: ArrayList<Long>): Collection<Pair<Long, Long>> {
            val offDaysRanges = ArrayList<Pair<Long, Long>>()
            var index = 0

            while (index < list.size) {
                val pair = getConsecutivePair(index, list)
                offDaysRanges.add(pair)
                // The next run starts just after the first index holding the previous run's end
                // value.
                index = list.indexOf(pair.second) + 1
            }
            return offDaysRanges
        }

        private fun getConsecutivePair(
            startIndex: Int,
            copiedList: ArrayList<Long>
        ): Pair<Long, Long> {
            val firstValue = copiedList[startIndex]
            var secondValue = copiedList[startIndex]
            // A start at the last element forms a single-day run whose two ends are equal.
            if (startIndex == copiedList.size - 1) {
                return Pair(firstValue, secondValue)
            }
            // The run grows while each next element is one day before or after the current end and
            // stops at the first gap.
            for (index in (startIndex + 1)..(copiedList.size - 1)) {
                if (checkDaysContinuity(secondValue, copiedList[index])) {
                    secondValue = copiedList[index]
                } else {
                    return Pair(firstValue, secondValue)
                }
            }
            return Pair(firstValue, secondValue)
        }

        private fun checkDaysContinuity(
            currentDate: Long?,
            nextDateInList: Long
        ): Boolean {
            // A null current date never continues a run; both values are cut to midnight in the
            // default zone, so the time of day does not matter.
            return if (currentDate == null) {
                false
            } else LocalDateTime.ofInstant(Instant.ofEpochMilli(currentDate), ZoneId.systemDefault())
                .with(LocalTime.MIN)
                .run {
                    this.plusDays(1) == LocalDateTime.ofInstant(Instant.ofEpochMilli(nextDateInList), ZoneId.systemDefault())
                        .with(LocalTime.MIN) || this.minusDays(1) == LocalDateTime.ofInstant(Instant.ofEpochMilli(nextDateInList), ZoneId.systemDefault())
                        .with(LocalTime.MIN)
                }
        }

        fun getPlanStartDate(userPlanStartDate: String?, tasksStartDate: String?): LocalDateTime {
            val userPlanStartDateObj = userPlanStartDate?.let {
                LocalDateTime.parse(it, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            }
            val tasksStartDateObj = tasksStartDate?.let {
                LocalDateTime.parse(it, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            }

            // Returns the earlier of the plan start and the tasks start, where the tasks start
            // counts only when a plan start exists; a null plan start gives today at midnight.
            return when {
                userPlanStartDateObj == null -> getCurrentCalendarDate()
                tasksStartDateObj != null && userPlanStartDateObj >= tasksStartDateObj -> tasksStartDateObj
                else -> userPlanStartDateObj
            }
        }

        fun getPlanEndDate(userPlanEndDate: String?, tasksEndDate: String?): LocalDateTime {
            val userPlanEndDateObj = userPlanEndDate?.let {
                LocalDateTime.parse(it, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            }
            val tasksEndDateObj = tasksEndDate?.let {
                LocalDateTime.parse(it, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            }

            // Mirror of getPlanStartDate: the later of the plan end and the tasks end, or today at
            // midnight when the plan end is null.
            return when {
                userPlanEndDateObj == null -> getCurrentCalendarDate()
                tasksEndDateObj != null && userPlanEndDateObj <= tasksEndDateObj -> tasksEndDateObj
                else -> userPlanEndDateObj
            }
        }

        fun getCurrentCalendarDate(): LocalDateTime {
            val currentDate = LocalDate.now()
            return currentDate.atStartOfDay()
        }

        fun getTaskInfoForEditOrCopy(
            userTask: UserTask?,
            settings: UserPlanSetting?
        ): AddTask? {
            if (userTask == null) return null

            // taskFrequency holds a single CatchUpDays only when the task's custom settings have
            // both a frequency and weekdays; otherwise it is an empty list.
            val catchUpDays = userTask.customTaskSettings
                ?.let { it.frequency?.let { freq ->
                    it.weekdays?.let { weekdays ->
                        CatchUpDays(freq, weekdays.toMutableSet())
                    }
                } }
                ?.let { mutableListOf(it) } ?: mutableListOf()

            val plannedStartDate: String = DateUtilsKotlin.convertDateFormat(
                userTask.plannedStartDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                "MMM dd, yyyy"
            )
            // The end date first passes through toValidDate, so null, blank and the fixed
            // timestamp reach the converter as an empty string.
            val endDate: String = DateUtilsKotlin.convertDateFormat(
                userTask.customTaskSettings?.endDate.toValidDate(),
                "yyyy-MM-dd'T'HH:mm:ss",
                "MMM dd, yyyy"
            )
            val currentDate = userTask.currentDate ?: ""
            val taskTypeId = userTask.taskTypeId
            val totalUnits = userTask.totalUnits
            val taskName = userTask.taskName
            val studyPlannerPaceTypeId = userTask.paceTypeId
            val isIncludeOffDays = userTask.customTaskSettings?.includeOffDays ?: false
            // toMutableList copies the list but not the Criteria objects, so the deckId assignment
            // below also changes the criterion held by userTask.
            val criteriaList: MutableList<Criteria> =
                userTask.taskCriterias?.toMutableList() ?: mutableListOf()

            // A flashcard task without a deck type takes it from the deck ids of its first criterion.
            criteriaList.firstOrNull()?.let {
                // User deck ids take priority over canned deck ids when both are present.
                if (taskTypeId == StudyPlannerTaskType.REVIEW_FLASHCARDS.taskTypeId && it.deckId == null) {
                    it.deckId = when {
                        !it.userDeckIds.isNullOrEmpty() -> DeckTypes.User_Decks.deckTypeId
                        !it.cannedDeckIds.isNullOrEmpty() -> DeckTypes.Canned_Decks.deckTypeId
                        else -> null
                    }
                }
            }

            // Off days and catch-up days come from the plan-wide settings, not from the task.
            val offDays  = settings?.offDays ?: emptyList()
            val catchUpDaysList = settings?.catchUpDays ?: emptyList()

            // customTaskSettingsId falls back to 0 when the task has none.
            return AddTask(
                plannedStartDate = plannedStartDate,
                plannedEndDate = endDate,
                currentDate = currentDate,
                taskTypeId = taskTypeId,
                totalUnits = totalUnits,
                taskName = taskName,
                paceTypeId = studyPlannerPaceTypeId,
                includeOffDays = isIncludeOffDays,
                criteria = criteriaList,
                taskFrequency = catchUpDays,
                offDays = offDays,
                catchUpDays = catchUpDaysList,
                customTaskSettingsId = userTask.customTaskSettingsId ?: 0,
                subscriptionTaskUniqueId = userTask.subscriptionTaskUniqueId
            )
        }

    }

    enum class RecurringTaskAction {
        EDIT, DELETE
    }

    enum class PlanSettingAction {
        RESTART, SWITCH
    }

    var allocatedStudyTime: Int = 0
    /**
     * Held together with cachedAdapterDataForUndo; clearData drops both.
     */
    var cachedUpdatedItemIdsForUndo: List<Int>? = null
    var cachedAdapterDataForUndo: List<Any>? = null
    private lateinit var getTestRepository: GetTestRepositoryKotlin
    private lateinit var createTestRepositoryKotlin: CreateTestRepositoryKotlin
    var catchUpDaysTag: String? = null
    /**
     * Assigned only in initializeService; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var studyPlannerRepository : StudyPlannerRepository
    /**
     * Filled by getDefaultPlanAndTasks; getPace reads pace from here, not from userPlan.
     */
    public var studyPlanAndTasks: StudyPlanAndTasks? = null
    var studyPlanTypeOptionsList: List<StudyPlanTypeOption> = emptyList()
    var selectedStudyPlanTypeOption: StudyPlanTypeOption? = null
    /**
     * Read by createEnhancedStudyPlan and enableResetToDefaultButton.
     */
    var userPlan: UserStudyPlan? = null
    var currentCalendarDate: CalendarDate? = null
    var overdueTasksList: List<UserTask>? = null
    var planSettingAction: PlanSettingAction? = null
    var undoTimerThread: UndoTimerThread? = null
    var generatedTest: GeneratedTest? = null
    var selectedOffDaysToDelete: MutableSet<Long> = mutableSetOf()

    /**
     * Each filter holder is a pair of two int sets created on first access; staged and applied
     * sets are separate objects, and clearData empties only the applied pair.
     */
    val appliedFilters by lazy {
        mutableSetOf<Int>() to mutableSetOf<Int>()
    }

    val stagedFilters by lazy {
        mutableSetOf<Int>() to mutableSetOf<Int>()
    }

    val isCatchUpDaysInfoIconVisible by lazy {
        ObservableBoolean(false)
    }

    var studyPlanDuration: Int = 0

    /**
     * Must run before any repository call, because all three repositories are lateinit and built
     * here from the same RetrofitService.
     */
    fun initializeService(retrofitService: RetrofitService) {
        studyPlannerRepository = StudyPlannerRepository(retrofitService)
        createTestRepositoryKotlin = CreateTestRepositoryKotlin(retrofitService)
        getTestRepository = GetTestRepositoryKotlin(retrofitService)
    }

    /**
     * Resets the plan-related fields but leaves stagedFilters, selectedOffDaysToDelete,
     * generatedTest and the lazy observables untouched.
     */
    fun clearData() {
        studyPlanAndTasks = null
        studyPlanTypeOptionsList = emptyList()
        selectedStudyPlanTypeOption = null
        userPlan = null
        currentCalendarDate = null
        overdueTasksList = null
        planSettingAction = null
        // Stopping the timer also puts the countdown observable back to its start value.
        undoTimerThread?.stopThread()
        cachedUpdatedItemIdsForUndo = null
        cachedAdapterDataForUndo = null
        allocatedStudyTime = 0
        studyPlanDuration = 0
        appliedFilters.first.clear()
        appliedFilters.second.clear()
    }

    val onPlanTypeOptionsListFetchedResult by lazy {
        SingleLiveEvent<Unit>()
    }

    val onActivePlanFetchedResult by lazy {
        SingleLiveEvent<Unit>()
    }

    val onCreatePlanResult by lazy {
        SingleLiveEvent<Unit>()
    }

    val generateNewTestSuccessfulEvent  =  SingleLiveEvent<Int>()

    val onAllUnusedQuestionsAttempted = SingleLiveEvent<Pair<UserTask, UpdateStudyTaskRequest>>()

    /**
     * On success the data is stored before the event fires; on failure the same event fires and
     * studyPlanAndTasks keeps its previous value.
     */
    fun getDefaultPlanAndTasks() {
        viewModelScope.launch {
            studyPlannerRepository.getDefaultPlanAndTasks()
                .withLoading()
                .foldResult(
                    onSuccess = { data ->
                        studyPlanAndTasks = data
                        onActivePlanFetchedResult.call()
                    },
                    onFailure = {
                        onActivePlanFetchedResult.call()
                    }
                )
                .collect()
        }
    }

    /**
     * Like getDefaultPlanAndTasks, failure fires the same event and leaves the previous options
     * list in place.
     */
    fun getPlanTypeOptions() {
        viewModelScope.launch {
            studyPlannerRepository.getPlanTypeOptions()
                .withLoading()
                .foldResult(
                    onSuccess = { data: List<StudyPlanTypeOption> ->
                        studyPlanTypeOptionsList = data
                        onPlanTypeOptionsListFetchedResult.call()
                    },
                    onFailure = {
                        onPlanTypeOptionsListFetchedResult.call()
                    }
                )
                .collect()
        }
    }

    fun createEnhancedStudyPlan(topLevelProduct: QbankEnums.TopLevelProduct) {
        viewModelScope.launch {
            // Nothing is sent and no event fires when userPlan is null or its planTypeId is not
            // among the loaded options.
            userPlan?.let { userStudyPlan ->
                studyPlanTypeOptionsList.find { it.planTypeId == userStudyPlan.planTypeId }
                    ?.let { originalPlanTypeOption ->
                        val customTypeOption = studyPlanTypeOptionsList.find {
                            it.planTypeId == StudyPlannerPlanTypeOptions.CUSTOM_PLAN.planTypeId
                        }
                        studyPlannerRepository.createEnhancedStudyPlan(
                            userStudyPlan,
                            originalPlanTypeOption,
                            customTypeOption != null,
                            studyPlanTypeOptionsList.size != 1 ||
                                studyPlanTypeOptionsList[0].planTypeId == StudyPlannerPlanTypeOptions.CUSTOM_PLAN.planTypeId,
                            topLevelProduct
                        ).withLoading()
                            .foldResult(
                                onSuccess = {
                                    onCreatePlanResult.call()
                                },
                                onFailure = {
                                    onCreatePlanResult.call()
                                }
                            )
                            .collect()
                    }
            }
        }
    }

    fun enableResetToDefaultButton(): Boolean {
        val defaultPaceMap = selectedStudyPlanTypeOption?.defaultPace
        val userPaceMap = userPlan?.settings?.pace

        // A null or empty map on either side gives false.
        if(defaultPaceMap.isNullOrEmpty() || userPaceMap.isNullOrEmpty()) return false

        // True as soon as a user pace differs from its default; user keys with no default are
        // ignored.
        for (pace in userPaceMap) {
            val defaultPace = defaultPaceMap.get(pace.key)
            if(defaultPace != null && defaultPace != pace.value)
                return true
        }
        return false
    }

    fun getPace(paceType: StudyPlannerPaceType): Double {
        // Falls back to the pace type's defaultValue when there is no plan, no settings or no
        // entry for this id.
        return studyPlanAndTasks?.userPlan
            ?.settings?.pace
            ?.get(paceType.paceTypeId.toString())
            ?: paceType.defaultValue
    }

    /**
     * Checks whether any task type of the selected plan type has incomplete overdue units.
     * @return boolean indicating if there are any incomplete overdue units.
     */
    fun planHasOverdueTasks(): Boolean {
        // Flattens the units info of every task type option, with null options adding nothing;
        // with no selected option the result is false.
        return selectedStudyPlanTypeOption?.taskTypeOptions
            ?.fold(mutableListOf()) { allUserTasks: MutableList<UnitInfo>, taskTypeOption: TaskTypeOption? ->
                allUserTasks.addAll(
                    taskTypeOption?.unitsInfo.orEmpty()
                )
                allUserTasks
            }.orEmpty()
            .any { it.incompleteOverdueUnits > 0}
    }

    val onFiltersApplied by lazy {
        SingleLiveEvent<Boolean>()
    }

    val areTaskTypeSettingsModified by lazy {
        ObservableBoolean(false)
    }

    var defaultTaskTypeSettingsOrderList: List<TaskTypeSettings>? = null

    var modifiedTaskTypeSettingsOrderList: List<TaskTypeSettings>? = null

    var isMonthView: Boolean = false

    val taskTypeSettingsUpdatedResult by lazy {
        SingleLiveEvent<Unit>()
    }

    fun updateTaskTypeSettings(settings: UserPlanSetting) {
        viewModelScope.launch {
            studyPlannerRepository.updateTaskTypeSettings(settings)
                .withLoading()
                .foldResult(
                    onSuccess = {
                        taskTypeSettingsUpdatedResult.call()
                    },
                    onFailure = {
                        taskTypeSettingsUpdatedResult.call()
                    }
                )
                .collect()
        }
    }

    val addTaskResult by lazy {
        SingleLiveEvent<UserTask>()
    }

    fun toggleMarkAsCompleteTasks(
        subscriptionTaskUniqueIds: List<Int>,
        actionType: Int
    ) {
        viewModelScope.launch {
            // On success observers get the ids paired with the action type; on failure call()
            // fires without that pair.
            studyPlannerRepository.toggleMarkAsCompleteTask(
                    subscriptionTaskUniqueIds = subscriptionTaskUniqueIds,
                    actionType = actionType
                )
                .withLoading()
                .foldResult(
                    onSuccess = {
                        toggleMarkAsCompleteTasksResult.value =
                            subscriptionTaskUniqueIds to actionType
                    },
                    onFailure = {
                        toggleMarkAsCompleteTasksResult.call()
                    }
                )
                .collect()
        }
    }

    val moveTasksResult by lazy {
        SingleLiveEvent<Triple<List<Int>, String, Boolean>>()
    }

    fun moveTasks(
        subscriptionTaskUniqueIds: List<Int>,
        moveToDate: String,
        isUndo: Boolean = false
    ) {
        viewModelScope.launch {
            // On success moveToDate goes through convertDateFormat with its defaults, so a
            // MM/dd/yyyy date reaches observers in ISO form at midnight, while an unparseable one
            // is passed unchanged; isUndo is echoed back.
            studyPlannerRepository.moveTasks(
                subscriptionTaskUniqueIds = subscriptionTaskUniqueIds,
                moveToDate = moveToDate
            )
                .withLoading()
                .foldResult(
                    onSuccess = {
                        moveTasksResult.value =
                            Triple(subscriptionTaskUniqueIds, convertDateFormat(moveToDate), isUndo)
                    },
                    onFailure = {
                        moveTasksResult.call()
                    }
                )
                .collect()
        }
    }

    val deleteTasksResult by lazy {
        SingleLiveEvent<Pair<List<Int>, Boolean>>()
    }

    fun deleteTasks(
        subscriptionTaskUniqueIds: List<Int>,
        customTaskSettingIds: List<Int>,
        isUndo: Boolean = false
    ) {
        viewModelScope.launch {
            // isUndo sends actionType 0, otherwise 1; on success the ids and isUndo are echoed
            // back to observers.
            studyPlannerRepository.deleteTasks(
                subscriptionTaskUniqueIds = subscriptionTaskUniqueIds,
                customTaskSettingIds = customTaskSettingIds,
                actionType = if (isUndo)
                    0
                else
                    1
            )
                .withLoading()
                .foldResult(
                    onSuccess = {
                        deleteTasksResult.value =
                            subscriptionTaskUniqueIds to isUndo
                    },
                    onFailure = {
                        deleteTasksResult.call()
                    }
                )
                .collect()
        }
    }

    val toggleMarkAsCompleteTasksResult by lazy {
        SingleLiveEvent<Pair<List<Int>, Int>>()
    }

    val overdueTasksUpdatedResult by lazy {
        SingleLiveEvent<Unit>()
    }

    var selectedTaskOperation: StudyPlannerTaskOperation? = null
    /**
     * Starts at -1, which lies outside any list position.
     */
    var selectedPositionForTaskOperation: Int = -1
    fun updateEnhancedStudyTaskStartDate(updateStudyTaskRequest: UpdateStudyTaskRequest) {
        viewModelScope.launch {
            // Runs without withLoading and fires no event; the flow is only collected.
            studyPlannerRepository.updateEnhancedStudyTaskStartDate(
                planId = updateStudyTaskRequest.PlanId,
                subscriptionTaskUniqueId = updateStudyTaskRequest.SubscriptionTaskUniqueId
            ).collect()
        }
    }

    fun deletePlan(
        planId: Int,
        planTypeId: Int,
        customPlanId: Int?
    ) {
        viewModelScope.launch {
            studyPlannerRepository.deletePlan(
                planId = planId,
                planTypeId = planTypeId,
                customPlanId = customPlanId
            )
                .withLoading()
                .foldResult(
                    onSuccess = {
                        onDeletePlanResult.call()
                    },
                    onFailure = {
                        onDeletePlanResult.call()
                    }
                )
                .collect()
        }
    }

    val onDeletePlanResult by lazy {
        SingleLiveEvent<Boolean>()
    }


    /**
     * Written from UndoTimerThread and read by the bound views.
     */
    var countDownTimerObservable = ObservableInt(UNDO_TIMER_DURATION_SEC)

    fun initUndoTimerThread() {
        // Stops any live timer first, which also resets the countdown, then creates a fresh
        // thread; the countdown begins only when that thread runs.
        if (undoTimerThread?.isAlive == true) {
            undoTimerThread?.stopThread()
        }
        undoTimerThread = UndoTimerThread()
    }

    /**
     * Inner so it can write the view model's countDownTimerObservable.
     */
    inner class UndoTimerThread() : Thread() {
        private var countDownTimerSeconds = UNDO_TIMER_DURATION_SEC
        private val runThread = AtomicBoolean()

        override fun run() {
            runThread.compareAndSet(false, true)
            // Counting from 10, each second shows one less, down to 1 after nine seconds; the
            // tenth wake finds 1, ends the loop, and stopThread shows 10 again.
            while (runThread.get()) {
                try {
                    sleep(1000)
                } catch (e: InterruptedException) {
                    // Restores the interrupt status and clears the flag, but the countdown check
                    // below still runs once before the loop exits.
                    currentThread().interrupt()
                    runThread.compareAndSet(true, false)
                }
                if (countDownTimerSeconds > 1) {
                    countDownTimerObservable.set(--countDownTimerSeconds)
                } else {
                    runThread.compareAndSet(true, false)
                }
            }
            stopThread()
        }

        /**
         * Can be called from any thread: it clears the flag, resets the countdown, and interrupts
         * so a pending sleep ends at once.
         */
        fun stopThread() {
            runThread.compareAndSet(true, false)
            countDownTimerObservable.set(UNDO_TIMER_DURATION_SEC)
            if (isAlive) {
                interrupt()
            }
        }
    }

    fun generateNewTest(userTask: UserTask,
                         updateStudyTaskRequest: UpdateStudyTaskRequest,
                         topLevelProduct: QbankEnums.TopLevelProduct,
                         qbankId: Int,
                         isTablet: Boolean,
                         formId: Int,
                         questionModes: String) {
        viewModelScope.launch {
            // Runs two steps: create the test here, then fetch it in getTest, which fires
            // generateNewTestSuccessfulEvent; a failure at either step fires call() on that event
            // instead. No loading state is used.
            createTestRepositoryKotlin.generateNewTest(userTask,updateStudyTaskRequest,questionModes)
                .foldResult(
                    onSuccess = { apiData ->
                        apiData.run {
                            // Stores the response's generatedTest at once;
                            // updateOnGetTestSuccessfully later replaces it with the prepared
                            // test, or with null.
                            this@StudyPlannerViewModel.generatedTest = generatedTest

                            // The task's SubscriptionTaskUniqueId is passed on so the final event
                            // can carry it.
                            getTest(
                                testId,
                                topLevelProduct,
                                isTablet,
                                qbankId,
                                formId,
                                updateStudyTaskRequest.SubscriptionTaskUniqueId
                            )

                        }
                    },
                    onFailure = {
                        generateNewTestSuccessfulEvent.call()
                    }
                )
                .collect()
        }
    }

    fun getTest(
        testId: Int,
        topLevelProduct: QbankEnums.TopLevelProduct,
        isTablet: Boolean,
        qbankId: Int,
        formId: Int,
        subscriptionTaskUniqueId: Int
    ) {
        viewModelScope.launch {
            // Always requests the STANDARD allotted time type.
            getTestRepository.getTest(
                testId,
                QbankEnums.TestAllotedTimeType.STANDARD,
                qbankId,
                formId
            ).foldResult(
                onSuccess = { generatedTest ->
                    updateOnGetTestSuccessfully(
                        topLevelProduct,
                        qbankId,
                        isTablet,
                        generatedTest,
                        subscriptionTaskUniqueId
                    )
                },
                onFailure = {
                    generateNewTestSuccessfulEvent.call()
                },
            ).collect()
        }
    }

    /**
     * Prepares the fetched test for the test player; the event carries the task's unique id, and
     * the test stays null when it could not be prepared.
     */
    private fun updateOnGetTestSuccessfully(
        topLevelProduct: QbankEnums.TopLevelProduct,
        qbankId: Int,
        isTablet: Boolean,
        test: GeneratedTest,
        subscriptionTaskUniqueId: Int
    ) {
        // runCatching turns any exception from GetTestUtil.getTest into a null test, while the
        // event below still fires with the id.
        generatedTest = runCatching {
            GetTestUtil.getTest(test, topLevelProduct, QbankEnums.QBANK_ID.getQbankById(qbankId), isTablet, false, false)
        }.getOrNull()
        generateNewTestSuccessfulEvent.value = subscriptionTaskUniqueId
    }

    var selectedMonthStartDate = ObservableLong(0L)

    var reloadTasksData: Boolean = false
}
