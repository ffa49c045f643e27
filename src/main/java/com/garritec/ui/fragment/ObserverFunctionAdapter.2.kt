package com.garritec.ui.fragment

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Equality and hash come from the wrapped lambda, so two adapters around the same function count
 * as one observer.
 */
internal class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = this.function

    override fun equals(other: Any?): Boolean {
        // Matches only adapters wrapping the very same function object; a fresh lambda each time
        // will not match.
        return (other is Observer<*>
                && other is FunctionAdapter
                && functionDelegate == (other as FunctionAdapter).functionDelegate)
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T) {
        this.function.invoke(value)
    }
}
