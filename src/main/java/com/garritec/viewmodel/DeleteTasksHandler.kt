/*
 * When the delete call completes, posts the task ids and undo flag captured at construction to
 * deleteTasksResult, so observers can tell an undo from a plain delete.
 */
package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

private class DeleteTasksHandler(
        private val viewModel: StudyPlannerViewModel,
        private val subscriptionTaskUniqueIds: List<Int>,
        private val isUndo: Boolean
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // The post runs inside a coroutine on viewModelScope, so it is skipped once that scope is
        // cancelled.
        viewModel.viewModelScope.launch {
            viewModel.deleteTasksResult.postValue(Pair(subscriptionTaskUniqueIds, isUndo))
        }
    }

}
