/*
 * Holds the inputs for creating a task: dates as strings, type and pace ids, unit count, criteria,
 * frequency, off days and catch-up days. Every property is a var with a default, so an empty
 * instance can be built and then filled field by field.
 */
package com.garritec.bean

/**
 * The two nullable ids default to 0, not null. The generated equals and hashCode still compare
 * checkedLectureIdsMap, whose LinkedHashMap keeps its keys in insertion order.
 */
data class AddTask(var plannedStartDate : String = "",
                        var plannedEndDate :String = "",
                        var currentDate : String = "",
                        var taskTypeId :Int = 0,
                        var totalUnits        :Int = 0,
                        var taskName :String = "",
                        var paceTypeId :Int = 0,
                        var includeOffDays: Boolean = false,
                        var criteria :MutableList<Criteria> = mutableListOf(),
                        var taskFrequency :MutableList<CatchUpDays> = mutableListOf(),
                        var offDays :List<OffDays> = emptyList(),
                        var catchUpDays :List<CatchUpDays> = emptyList(),
                        var customTaskSettingsId :Int? = 0,
                        var isTaskSettingsChanged  : Boolean = false,
                        var subscriptionTaskUniqueId : Int? = 0,
                        @Transient //not serialized with the task
                        var checkedLectureIdsMap: LinkedHashMap<Int, MutableSet<Int>> = LinkedHashMap()) {
    }
