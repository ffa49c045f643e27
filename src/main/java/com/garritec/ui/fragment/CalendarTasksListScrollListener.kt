/*
 * Keeps the fragment's calendar in step with the task list. When scrolling stops, it selects the
 * planned start date of the first visible item, whether that item is a date header or a task.
 */
package com.garritec.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garritec.bean.StudyPlannerDateHeader
import com.garritec.bean.UserTask

internal class CalendarTasksListScrollListener(
    private val view: RecyclerView,
    private val fragment: StudyPlannerCalendarTasksListFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Acting only when the list is idle keeps the calendar from changing on every frame of a
        // fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && view.layoutManager is LinearLayoutManager) {
            (view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition().let {
                if (it == RecyclerView.NO_POSITION) return@onScrollStateChanged
                // A missing adapter or item list ends the call; items that are neither headers nor
                // tasks select nothing.
                when (val item = fragment.tasksAdapter?.items?.get(it) ?: return) {
                    is StudyPlannerDateHeader -> fragment.selectDateInCalendarViews(item.plannedStartDate)
                    is UserTask -> fragment.selectDateInCalendarViews(item.plannedStartDate)
                }
            }
        }
    }
}
