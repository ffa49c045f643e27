/*
 * Creates a new, empty SingleLiveEvent carrying a list of Int ids paired with a Boolean.
 */
package com.garritec.viewmodel

private object DeleteTasksResultInit : () -> SingleLiveEvent<Pair<List<Int>, Boolean>> {
    override fun invoke() = SingleLiveEvent<Pair<List<Int>, Boolean>>()
}
