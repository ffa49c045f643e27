package com.garritec.viewmodel

/**
 * Function0 returning [SingleLiveEvent] of [Unit] representing plan creation result event
 */
object OnCreatePlanResultFactory : () -> SingleLiveEvent<Unit> {
    /**
     * Each call makes a separate event, never shared between holders.
     */
    override operator fun invoke() = SingleLiveEvent<Unit>()
}
