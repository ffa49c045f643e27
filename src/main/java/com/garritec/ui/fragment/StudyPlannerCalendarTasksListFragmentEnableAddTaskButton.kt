package com.garritec.ui.fragment

import kotlinx.coroutines.delay

/**
 * Must run in a coroutine; the delay suspends without blocking the main thread.
 */
private suspend fun StudyPlannerCalendarTasksListFragment.enableAddTaskButtonAfterDelay() {
    // Re-enable the add button half a second later
    delay(500L)
    binding.addTaskBtn.isEnabled = true
}
