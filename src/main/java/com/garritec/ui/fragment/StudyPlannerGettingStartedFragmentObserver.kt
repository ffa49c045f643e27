/*
 * Turns a plain function into a LiveData Observer that takes its equality and hash from the
 * function, so two wrappers built around one function match wherever observers are compared with
 * equals.
 */
package com.garritec.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class StudyPlannerGettingStartedFragmentObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Uses the delegate's hash so equal wrappers hash alike.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
