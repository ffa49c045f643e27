/*
 * Forwards a failure from the test request to the view model's setException.
 */
package com.garritec.viewmodel

internal class GetTestError(private val viewModel: ReviewTestViewModelKotlin) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.setException(throwable)
    }
}
