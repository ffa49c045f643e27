package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import kotlin.Unit
import kotlinx.coroutines.launch

/**
 * Handler for successful update task type settings callback.
 *
 * This handler processes the callback when updating task type settings is successful.
 */
private class UpdateTaskTypeSettingsHandler(
    private val viewModel: StudyPlannerViewModel
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // The success flag is ignored; a false value still posts the update event.
        viewModel.viewModelScope.launch {
            // Unit only signals that settings changed; observers must reload any data they need.
            viewModel.taskTypeSettingsUpdatedResult.postValue(Unit)
        }
    }
}
