package com.garritec.viewmodel

import kotlin.Pair

/**
 * Factory for creating SingleLiveEvent instances for toggle mark complete task results.
 *
 * This factory is used when initializing the ViewModel property delegate.
 */
private object ToggleMarkAsCompleteTasksResultFactory : () -> SingleLiveEvent<Pair<List<Int>, Int>> {
    /**
     * A new holder per call; the pair carries the processed task ids first, then the action type.
     */
    override fun invoke(): SingleLiveEvent<Pair<List<Int>, Int>> = SingleLiveEvent()
}
