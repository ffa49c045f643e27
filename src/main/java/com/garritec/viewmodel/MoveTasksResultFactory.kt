package com.garritec.viewmodel

/**
 * Function0 returning [SingleLiveEvent] of Triple<[List]<[Int]>,[String], [Boolean]> representing list of subscription ids for moved tasks,
 * target date, and whether the move was an undo
 */
object MoveTasksResultFactory : () -> SingleLiveEvent<Triple<List<Int>, String, Boolean>> {
    /**
     * Each call makes a new event, so each owner gets its own instance.
     */
    override operator fun invoke() = SingleLiveEvent<Triple<List<Int>, String, Boolean>>()
}
