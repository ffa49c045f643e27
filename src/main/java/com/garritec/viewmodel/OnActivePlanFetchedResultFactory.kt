package com.garritec.viewmodel

/**
 * Function0 returning [SingleLiveEvent] of [Unit] representing default plan fetch result event
 */
object OnActivePlanFetchedResultFactory : () -> SingleLiveEvent<Unit> {
    /**
     * Each call makes a separate event, never shared between holders.
     */
    override operator fun invoke() = SingleLiveEvent<Unit>()
}
