/*
 * Creates a new, empty SingleLiveEvent for UserTask results each time it is invoked.
 */
package com.garritec.viewmodel

import com.garritec.bean.UserTask

private object AddTaskResultInit : () -> SingleLiveEvent<UserTask> {
    override fun invoke() = SingleLiveEvent<UserTask>()
}
