/*
 * Adapts a plain lambda into a LiveData Observer: each change calls the lambda, and the lambda is
 * reported as the function delegate.
 */
package com.garritec.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class EnhancedDashboardObserver<In>(
    private val function: (In) -> Unit
) : Observer<In>, FunctionAdapter {
    override fun onChanged(value: In) = function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    /**
     * The hash uses the delegate that equals compares, which keeps the two consistent in hashed
     * collections.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
