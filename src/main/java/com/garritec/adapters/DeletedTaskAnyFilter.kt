/*
 * Matches only UserTask elements whose subscriptionTaskUniqueId appears in the list; any other
 * type returns false.
 */
package com.garritec.adapters

import com.garritec.bean.UserTask

internal class DeletedTaskAnyFilter(
    private val deletedTaskUniqueIds: List<Int>
) : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean {
        return it is UserTask && deletedTaskUniqueIds.contains(it.subscriptionTaskUniqueId)
    }
}
