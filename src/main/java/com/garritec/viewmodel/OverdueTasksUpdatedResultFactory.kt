package com.garritec.viewmodel

/**
 * Function0 returning [SingleLiveEvent] of [Unit] representing overdue tasks has been updated
 */
object OverdueTasksUpdatedResultFactory : () -> SingleLiveEvent<Unit> {
    /**
     * Each call makes a separate event, never shared between holders.
     */
    override operator fun invoke() = SingleLiveEvent<Unit>()
}
