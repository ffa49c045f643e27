/*
 * Wraps a Kotlin lambda as a LiveData Observer so that each emitted value is passed straight to
 * that lambda, and exposes the lambda as its function delegate.
 */
package com.garritec.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ETextBookFragmentKotlinObserver<In>(
    private val function: (In) -> Unit
) : Observer<In>, FunctionAdapter {
    override fun onChanged(value: In) = function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    /**
     * The hash comes from the same delegate as equals, so adapters that wrap one lambda hash
     * alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
