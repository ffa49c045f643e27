package com.garritec.viewmodel

/**
 * Function0 returning [SingleLiveEvent] of [Unit] representing plan type options fetch result event
 */
object OnPlanTypeOptionsListFetchedResultFactory : () -> SingleLiveEvent<Unit> {
    /**
     * Each call makes a separate event, never shared between holders.
     */
    override operator fun invoke() = SingleLiveEvent<Unit>()
}
