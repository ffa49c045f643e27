/*
 * Every value passed to onChanged reaches the wrapped function unchanged. Equality requires an
 * Observer that is also a FunctionAdapter with an equal delegate, and the hash comes from that
 * delegate so both agree.
 */
package com.garritec.ui.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Function1 to a LiveData Observer; equality follows the wrapped function.
internal class ResetObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    override fun equals(obj: Any?): Boolean =
        obj is Observer<*> && obj is FunctionAdapter && functionDelegate == obj.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
