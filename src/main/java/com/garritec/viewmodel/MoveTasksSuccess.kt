package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Callback invoked on successful response for business api call "moveTasks"
 *
 * @param viewModel [StudyPlannerViewModel] Used as receiver to access view model variable and members
 * @param subscriptionTaskUniqueIds List of subscription ids for the tasks to move
 * @param moveToDate Target date to move the tasks to
 * @param isUndo Whether the move is an undo
 * @param it is unused - enforced by contract of Function1<T,R>
 */
class MoveTasksSuccess(private val viewModel: StudyPlannerViewModel, private val subscriptionTaskUniqueIds: List<Int>,
                       private val moveToDate: String, private val isUndo: Boolean) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        // postValue is run from a coroutine in viewModelScope, so nothing is posted once that
        // scope is cancelled. The date is converted with convertDateFormat before posting, so
        // observers get the converted form, not the raw argument.
        viewModel.viewModelScope.launch {
            viewModel.moveTasksResult.postValue(Triple(subscriptionTaskUniqueIds, StudyPlannerViewModel.convertDateFormat(moveToDate), isUndo))
        }
    }
}
