/*
 * Error callback that forwards any Throwable it receives, as is, to the view model's setException.
 */
package com.garritec.viewmodel

internal class UpdateTestNameErrorHandler(private val viewModel: PreviousTestViewModelKotlin) :
    Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        viewModel.setException(it)
    }
}
