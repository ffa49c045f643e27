/*
 * Each onChanged value goes unchanged to the wrapped function. Two wrappers count as equal when
 * both are Observer and FunctionAdapter instances with equal delegates, and hashCode uses that
 * same delegate, so equal wrappers hash alike.
 */
package com.garritec.ui.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Function1 to a LiveData Observer; equality follows the wrapped function.
internal class PreviousTestObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
