/*
 * Orders UserTask elements by ascending subscriptionTaskUniqueId; each argument is cast, so a
 * non-UserTask value throws ClassCastException.
 */
package com.garritec.adapters

import com.garritec.bean.UserTask

class TaskUniqueIdComparator3 : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues(
            (o1 as UserTask).subscriptionTaskUniqueId,
            (o2 as UserTask).subscriptionTaskUniqueId
        )
    }
}
