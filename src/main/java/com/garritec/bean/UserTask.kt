/*
 * Holds one study-planner task and derives its scheduling data: a status id from an action and a
 * date, a duration in minutes from the plan's pace, the planned start as a LocalDateTime or epoch
 * millis, and the effective criteria. Static helpers on StudyPlannerViewModel do the duration and
 * timestamp work, and the status ids come from QbankEnumsKotlin enums. Several fields are var,
 * such as taskStatus, plannedStartDate and the @Transient timer, overdue, sort and modified
 * fields, so callers update a task in place, and all of them take part in equals and hashCode.
 * Parcelable is implemented by hand, so writeToParcel and Creator.createFromParcel must keep the
 * same field order and the same null-flag layout.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.StudyPlannerViewModel
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Bean class for storing task information
 */
data class UserTask(
    val sequenceId: Int,
    val taskName: String,
    val criteria: Criteria?,
    val currentDate: String?,
    val testModeId: Int?,
    val contentId: Int?,
    val taskId: Long?,
    val taskCriterias: List<Criteria>?,
    val customTaskSettings: CustomTaskSettings?,
    val actualStartDate: String?,
    val completionDate: String?,
    val timeSpentInSeconds: Int?,
    val active: Boolean,
    val isLocked: Boolean,
    val hasLimitedAccess: Boolean,
    var taskStatus: Int,
    val createPlanAction: Int,
    val subscriptionId: Int,
    val subscriptionTaskUniqueId: Int,
    val planId: Int,
    val planTypeId: Int,
    var plannedStartDate: String,
    val customTaskSettingsId: Int?,
    val taskTypeId: Int,
    val totalUnits: Int,
    val paceTypeId: Int,
    @Transient var timeStamp: Long = 0,
    @Transient var taskDurationTimerString: String?,
    @Transient var isTaskOverdue: Boolean = false,
    @Transient var groupSortId: Int?,
    @Transient var isTaskModified: Boolean = false
) : Parcelable {

    /**
     * Prints only some of the properties: sequenceId, criteria, currentDate, testModeId,
     * contentId, taskCriterias, customTaskSettings, timeSpentInSeconds, isLocked,
     * hasLimitedAccess, createPlanAction, subscriptionId and groupSortId are left out.
     */
    override fun toString(): String {
        return "UserTask(subscriptionTaskUniqueId=$subscriptionTaskUniqueId, customTaskSettingsId=$customTaskSettingsId, paceTypeId=$paceTypeId, taskTypeId=$taskTypeId" +
                ", planId=$planId, planTypeId=$planTypeId, taskId=$taskId, plannedStartDate=$plannedStartDate, actualStartDate=$actualStartDate, completionDate=$completionDate, totalUnits=$totalUnits" +
                ", taskName=$taskName, active=$active, totalUnits=$totalUnits, taskStatus=$taskStatus, timeStamp=$timeStamp, isTaskOverdue=$isTaskOverdue" +
                ", taskDurationTimerString=$taskDurationTimerString, isTaskModified=$isTaskModified, )"
    }

    /**
     * Returns the updated task status based on the given task action type
     * @param taskDate - task date
     * @param actionType - task action type
     */
    fun getUpdatedTaskStatus(taskDate: LocalDateTime, actionType: Int): Int {
        // An actionType of 1 always maps to COMPLETED, whatever the date; any other value falls
        // through to the date check.
        return if (actionType == 1) {
            QbankEnumsKotlin.StudyPlannerTaskStatus.COMPLETED.taskStatusId
        } else {
            // now().with(LocalTime.MIN) is midnight at the start of the current local day, and
            // only "now" loses its time of day. A task planned yesterday at 23:59 is OVERDUE,
            // while one planned today at 00:00 or 09:30, or on any later day, is IN_PROGRESS.
            if (taskDate.isBefore(LocalDateTime.now().with(LocalTime.MIN))) {
                QbankEnumsKotlin.StudyPlannerTaskStatus.OVERDUE.taskStatusId
            } else {
                QbankEnumsKotlin.StudyPlannerTaskStatus.IN_PROGRESS.taskStatusId
            }
        }
    }

    /**
     * Gets the task duration for the given task
     * @return duration in minutes
     */
    fun getTaskDuration(planSettings: UserPlanSetting?): Int {
        // Reads the criteria constructor field directly, so a task with a null criteria and a
        // filled taskCriterias list does not use the fallback in the criteriaData property; this
        // local name shadows that property.
        val criteriaData = criteria
        // If planSettings or its pace is null, the block is skipped and the method falls through
        // to return 0.
        planSettings?.pace?.let { pace ->
            if (taskTypeId == QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_LECTURES.taskTypeId && (criteriaData?.videoUnits != null || criteriaData?.ebookUnits != null)) {
                // For a lecture review with video or ebook units, each count is converted with its
                // own pace type, LECTURES for video and EBOOK for ebook, and the two results are
                // added. With ebook units only, totalMinutes is still 0 before the +=, so the sum
                // is just the ebook minutes.
                var totalMinutes = 0
                criteriaData?.videoUnits?.let {
                    // A plain assignment is enough here because the video contribution is always
                    // added first.
                    totalMinutes = StudyPlannerViewModel.calculateTotalNumberOfMinutes(QbankEnumsKotlin.StudyPlannerPaceType.LECTURES.paceTypeId, it, pace)
                }
                criteriaData?.ebookUnits?.let {
                    totalMinutes += StudyPlannerViewModel.calculateTotalNumberOfMinutes(QbankEnumsKotlin.StudyPlannerPaceType.EBOOK.paceTypeId, it.toDouble(), pace)
                }
                return totalMinutes
            }  else {
                // Reached when a lecture-review task has neither video nor ebook units in
                // criteria, or when the task is of any other type. Both routes then use the task's
                // own paceTypeId and totalUnits.
                return if (taskTypeId == QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_LECTURES.taskTypeId){
                    // A lecture-review task with a null taskId returns totalUnits unchanged and
                    // does not run the pace calculation.
                    if(taskId == null){
                        totalUnits
                    }else {
                        StudyPlannerViewModel.calculateTotalNumberOfMinutes(paceTypeId, totalUnits.toDouble(), pace)
                    }
                } else StudyPlannerViewModel.calculateTotalNumberOfMinutes(paceTypeId, totalUnits.toDouble(), pace)
            }
        }
        // Reached only when planSettings or its pace is null.
        return 0
    }
    /**
     * Gets the planned start date and time of the task
     */
    val taskDateTime: LocalDateTime
        get() = LocalDateTime.parse(plannedStartDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    /**
     * Gets the planned start date and time of the task in milliseconds
     */
    fun getTaskDateInMillis(): Long = StudyPlannerViewModel.getTimestampFromLocalDateTime(taskDateTime)

    /**
     * Gets the criteria data
     */
    val criteriaData: Criteria? get() {
        // Uses the direct criteria first. When that is null, it falls back to the first element of
        // taskCriterias. A null list leaves the result null and an empty list sets it to null, so
        // callers must still handle null.
        var criteriaData = criteria
        if (criteriaData == null) {
            taskCriterias?.let {
                criteriaData = if (it.isNotEmpty()) {
                    taskCriterias.firstOrNull()
                } else {
                    null
                }
            }
        }
        return criteriaData
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserTask) return false

        if (sequenceId != other.sequenceId) return false
        if (taskName != other.taskName) return false
        if (criteria != other.criteria) return false
        if (currentDate != other.currentDate) return false
        if (testModeId != other.testModeId) return false
        if (contentId != other.contentId) return false
        if (taskId != other.taskId) return false
        if (taskCriterias != other.taskCriterias) return false
        if (customTaskSettings != other.customTaskSettings) return false
        if (actualStartDate != other.actualStartDate) return false
        if (completionDate != other.completionDate) return false
        if (timeSpentInSeconds != other.timeSpentInSeconds) return false
        if (active != other.active) return false
        if (isLocked != other.isLocked) return false
        if (hasLimitedAccess != other.hasLimitedAccess) return false
        if (taskStatus != other.taskStatus) return false
        if (createPlanAction != other.createPlanAction) return false
        if (subscriptionId != other.subscriptionId) return false
        if (subscriptionTaskUniqueId != other.subscriptionTaskUniqueId) return false
        if (planId != other.planId) return false
        if (planTypeId != other.planTypeId) return false
        if (plannedStartDate != other.plannedStartDate) return false
        if (customTaskSettingsId != other.customTaskSettingsId) return false
        if (taskTypeId != other.taskTypeId) return false
        if (totalUnits != other.totalUnits) return false
        if (paceTypeId != other.paceTypeId) return false
        if (timeStamp != other.timeStamp) return false
        if (taskDurationTimerString != other.taskDurationTimerString) return false
        if (isTaskOverdue != other.isTaskOverdue) return false
        if (groupSortId != other.groupSortId) return false
        if (isTaskModified != other.isTaskModified) return false

        return true
    }

    /**
     * Folds the same 31 properties as equals, in the same order, using the 31 multiplier and 0 for
     * null. Because var fields such as taskStatus and plannedStartDate are included, changing them
     * while the task is a HashMap key or a HashSet element leaves it in the wrong bucket.
     */
    override fun hashCode(): Int {
        var result = sequenceId.hashCode()
        result = 31 * result + taskName.hashCode()
        result = 31 * result + (criteria?.hashCode() ?: 0)
        result = 31 * result + (currentDate?.hashCode() ?: 0)
        result = 31 * result + (testModeId?.hashCode() ?: 0)
        result = 31 * result + (contentId?.hashCode() ?: 0)
        result = 31 * result + (taskId?.hashCode() ?: 0)
        result = 31 * result + (taskCriterias?.hashCode() ?: 0)
        result = 31 * result + (customTaskSettings?.hashCode() ?: 0)
        result = 31 * result + (actualStartDate?.hashCode() ?: 0)
        result = 31 * result + (completionDate?.hashCode() ?: 0)
        result = 31 * result + (timeSpentInSeconds?.hashCode() ?: 0)
        result = 31 * result + active.hashCode()
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + hasLimitedAccess.hashCode()
        result = 31 * result + taskStatus.hashCode()
        result = 31 * result + createPlanAction.hashCode()
        result = 31 * result + subscriptionId.hashCode()
        result = 31 * result + subscriptionTaskUniqueId.hashCode()
        result = 31 * result + planId.hashCode()
        result = 31 * result + planTypeId.hashCode()
        result = 31 * result + plannedStartDate.hashCode()
        result = 31 * result + (customTaskSettingsId?.hashCode() ?: 0)
        result = 31 * result + taskTypeId.hashCode()
        result = 31 * result + totalUnits.hashCode()
        result = 31 * result + paceTypeId.hashCode()
        result = 31 * result + timeStamp.hashCode()
        result = 31 * result + (taskDurationTimerString?.hashCode() ?: 0)
        result = 31 * result + isTaskOverdue.hashCode()
        result = 31 * result + (groupSortId?.hashCode() ?: 0)
        result = 31 * result + isTaskModified.hashCode()
        return result
    }


    /**
     * Zero means the flattened task carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order. Each nullable number or nested object gets an int
     * flag first: 0 for null, or 1 followed by the value. Strings go through writeString, which
     * carries null by itself, and booleans become 1 or 0. Any change here must be mirrored in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sequenceId)
        parcel.writeString(taskName)
        if (criteria == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the nested Criteria inline through its own writeToParcel, with no class name.
            // The reader must therefore call Criteria.CREATOR directly instead of readParcelable.
            criteria.writeToParcel(parcel, flags)
        }
        parcel.writeString(currentDate)
        if (testModeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(testModeId)
        }
        if (contentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        }
        if (taskId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(taskId)
        }
        if (taskCriterias == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many Criteria blocks
            // follow. For example, a two-item list writes flag 1, size 2, then two Criteria
            // blocks.
            val size = taskCriterias.size
            parcel.writeInt(size)
            taskCriterias.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (customTaskSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customTaskSettings.writeToParcel(parcel, flags)
        }
        parcel.writeString(actualStartDate)
        parcel.writeString(completionDate)
        if (timeSpentInSeconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timeSpentInSeconds)
        }
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(if (isLocked) 1 else 0)
        parcel.writeInt(if (hasLimitedAccess) 1 else 0)
        parcel.writeInt(taskStatus)
        parcel.writeInt(createPlanAction)
        parcel.writeInt(subscriptionId)
        parcel.writeInt(subscriptionTaskUniqueId)
        parcel.writeInt(planId)
        parcel.writeInt(planTypeId)
        parcel.writeString(plannedStartDate)
        if (customTaskSettingsId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customTaskSettingsId)
        }
        parcel.writeInt(taskTypeId)
        parcel.writeInt(totalUnits)
        parcel.writeInt(paceTypeId)
        parcel.writeLong(timeStamp)
        parcel.writeString(taskDurationTimerString)
        parcel.writeInt(if (isTaskOverdue) 1 else 0)
        if (groupSortId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // groupSortId is a var property, so the compiler cannot smart cast it after the null
            // check, and the explicit cast supplies the Int. The val fields above need no cast.
            parcel.writeInt(groupSortId as Int)
        }
        parcel.writeInt(if (isTaskModified) 1 else 0)
    }

    /**
     * Rebuilds a UserTask from the layout that writeToParcel produces.
     */
    class Creator : Parcelable.Creator<UserTask> {
        /**
         * Reads in exactly the order writeToParcel wrote. One misaligned read shifts every field
         * that follows it.
         */
        override fun createFromParcel(parcel: Parcel): UserTask {
            val sequenceId = parcel.readInt()
            // taskName is non-null in the constructor, so the !! throws a NullPointerException if
            // a null string was written.
            val taskName = parcel.readString()!!
            // This flag check uses != 0 while the later ones use == 0. Both treat 0 as null and
            // any other value as present.
            val criteria: Criteria? = if (parcel.readInt() != 0) {
                Criteria.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val currentDate = parcel.readString()
            val testModeId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val contentId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val taskId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            val taskCriterias = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is preallocated to the written size. A size of 0 gives an empty list,
                // not null, so an empty list and a null list stay distinct across the round trip.
                val criterias = ArrayList<Criteria>(size)
                for (i in 0 until size) {
                    criterias.add(Criteria.CREATOR.createFromParcel(parcel))
                }
                criterias
            }
            val customTaskSettings = if (parcel.readInt() == 0) {
                null
            } else {
                CustomTaskSettings.CREATOR.createFromParcel(parcel)
            }
            val actualStartDate = parcel.readString()
            val completionDate = parcel.readString()
            val timeSpentInSeconds = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val active = parcel.readInt() != 0
            val isLocked = parcel.readInt() != 0
            val hasLimitedAccess = parcel.readInt() != 0
            val taskStatus = parcel.readInt()
            val createPlanAction = parcel.readInt()
            val subscriptionId = parcel.readInt()
            val subscriptionTaskUniqueId = parcel.readInt()
            val planId = parcel.readInt()
            val planTypeId = parcel.readInt()
            // Read as a String? and asserted with !! when the task is built, because the
            // plannedStartDate property is non-null.
            val plannedStartDate = parcel.readString()
            val customTaskSettingsId = if (parcel.readInt() == 0) null else parcel.readInt()
            val taskTypeId = parcel.readInt()
            val totalUnits = parcel.readInt()
            val paceTypeId = parcel.readInt()
            // The @Transient fields are still parcelled, since the JVM transient modifier has no
            // effect on Parcel. Timer, overdue, sort and modified state therefore survive the
            // round trip.
            val timeStamp = parcel.readLong()
            val taskDurationTimerString = parcel.readString()

            val isTaskOverdue = parcel.readInt() != 0

            val groupSortId = if (parcel.readInt() == 0) null else parcel.readInt()

            val isTaskModified = parcel.readInt() != 0

            return UserTask(
                sequenceId,
                taskName,
                criteria,
                currentDate,
                testModeId,
                contentId,
                taskId,
                taskCriterias,
                customTaskSettings,
                actualStartDate,
                completionDate,
                timeSpentInSeconds,
                active,
                isLocked,
                hasLimitedAccess,
                taskStatus,
                createPlanAction,
                subscriptionId,
                subscriptionTaskUniqueId,
                planId,
                planTypeId,
                plannedStartDate!!,
                customTaskSettingsId,
                taskTypeId,
                totalUnits,
                paceTypeId,
                timeStamp,
                taskDurationTimerString,
                isTaskOverdue,
                groupSortId,
                isTaskModified,
            )
        }

        /**
         * Returns a typed array filled with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<UserTask?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserTask> = Creator()
    }
}
