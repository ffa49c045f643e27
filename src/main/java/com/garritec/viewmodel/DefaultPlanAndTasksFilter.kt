package com.garritec.viewmodel

import com.garritec.bean.UserTask
import java.util.function.Predicate

/**
 * Matches the tasks that are no longer active (deleted from the plan), which the plan's task list
 * leaves out.
 */
object DefaultPlanAndTasksFilter : Predicate<UserTask> {
    override fun test(task: UserTask): Boolean = !task.active
}
