/*
 * Checks whether a task's type id equals the WATCH_VIDEOS task type id in
 * QbankEnumsKotlin.StudyPlannerTaskType.
 */
package com.garritec.viewmodel

import com.garritec.bean.UserTask
import com.garritec.util.QbankEnumsKotlin

private object IsWatchVideosTask : (UserTask) -> Boolean {
    override fun invoke(userTask: UserTask) = userTask.taskTypeId == QbankEnumsKotlin.StudyPlannerTaskType.WATCH_VIDEOS.taskTypeId
}
