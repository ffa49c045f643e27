package com.garritec.viewmodel

import kotlin.Unit

/**
 * Factory for creating SingleLiveEvent instances for task type settings update results.
 *
 * Similar to ToggleMarkAsCompleteTasksResultFactory, but for Unit events (no return data).
 */
private object TaskTypeSettingsUpdatedResultFactory : () -> SingleLiveEvent<Unit> {
    /**
     * Each call returns a new event holder, so no emitted value is shared between callers.
     */
    override fun invoke(): SingleLiveEvent<Unit> = SingleLiveEvent()
}
