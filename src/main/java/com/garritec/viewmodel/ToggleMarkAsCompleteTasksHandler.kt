package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.Unit
import kotlinx.coroutines.launch

/**
 * Handler for successful toggle mark complete tasks callback.
 *
 * This handler processes the callback when toggling task completion status is successful.
 *
 * @property subscriptionTaskUniqueIds List of subscriptionTaskUniqueIds that were processed
 * @property actionType The action type that was applied
 */
private class ToggleMarkAsCompleteTasksHandler(
    private val viewModel: StudyPlannerViewModel,
    private val subscriptionTaskUniqueIds: List<Int>,
    private val actionType: Int
) : (Unit) -> Unit {
    /**
     * The Unit argument carries no data; success alone triggers the post.
     */
    override fun invoke(unit: Unit) {
        viewModel.viewModelScope.launch {
            // postValue works from any thread, and the pair reports exactly the ids and action
            // type this handler was built with.
            viewModel.toggleMarkAsCompleteTasksResult.postValue(Pair(subscriptionTaskUniqueIds, actionType))
        }
    }
}
