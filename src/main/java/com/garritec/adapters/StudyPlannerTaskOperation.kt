/*
 * Lists task operations; the first four act on all tasks, the rest on a single task.
 */
package com.garritec.adapters

enum class StudyPlannerTaskOperation {
    MARK_ALL_AS_COMPLETE,
    MARK_ALL_AS_INCOMPLETE,
    MOVE_ALL_TASKS,
    DELETE_ALL_CUSTOM_TASKS,

    MARK_AS_COMPLETE_INCOMPLETE,
    MOVE_TASK,
    DELETE_TASK,
    ADD_TASK,
    EDIT_TASK,
    COPY_TASK,
    VIEW_TASK,
}
