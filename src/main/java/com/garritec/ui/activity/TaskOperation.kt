/*
 * Maps numeric task operation ids to an operation and its header text.
 */
package com.garritec.ui.activity

enum class TaskOperation(val taskOperationId: Int, val taskOperationHeader: String) {
    ADD_TASK(1, "Add Task"),
    EDIT_TASK(2, "Edit Task"),
    COPY_TASK(3, "Copy Task");

    companion object {
        /**
         * Returns null for an id that no entry has.
         */
        fun getTaskOperation(taskId: Int) = entries.firstOrNull { it.taskOperationId == taskId }
    }
}
