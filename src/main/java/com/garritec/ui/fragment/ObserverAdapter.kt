/*
 * Adapts a Kotlin (Any?) -> Unit into a LiveData Observer, and onChanged passes each value
 * straight to that function. Equality and hash code come from the wrapped function, so two
 * adapters around one function compare as the same observer wherever observers are matched with
 * equals.
 */
package com.garritec.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // This also matches any other Observer that is a FunctionAdapter with an equal delegate,
        // not only instances of this class.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }
}
