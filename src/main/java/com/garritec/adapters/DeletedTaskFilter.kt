/*
 * True when the task's subscriptionTaskUniqueId is in the given list; an empty list matches no
 * task.
 */
package com.garritec.adapters

import com.garritec.bean.UserTask

internal class DeletedTaskFilter(
    private val deletedTaskUniqueIds: List<Int>
) : (UserTask) -> Boolean {
    override fun invoke(task: UserTask): Boolean {
        return deletedTaskUniqueIds.contains(task.subscriptionTaskUniqueId)
    }
}
