package com.garritec.viewmodel

/**
 * Function0 returning [SingleLiveEvent] of [Boolean] representing filters applied event
 */
object OnFiltersAppliedFactory : () -> SingleLiveEvent<Boolean> {
    /**
     * Each call makes a separate event, never shared between holders.
     */
    override operator fun invoke() = SingleLiveEvent<Boolean>()
}
