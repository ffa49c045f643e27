/*
 * Adapts a one-argument function into an androidx Observer, handing each changed value to that
 * function.
 */
package com.garritec.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class StudyGuideDetailFragmentObserverAdapter(private val function: Function1<Any, Unit>) :
    Observer<Any>, FunctionAdapter {

    /**
     * Two adapters are equal when they wrap equal functions, so an adapter rebuilt from the same
     * function matches an existing one.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the wrapped function so hashCode agrees with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any) = function.invoke(value)
}
