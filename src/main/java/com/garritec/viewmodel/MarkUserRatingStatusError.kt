/*
 * Forwards a failure from the rating-status request to the view model's setException.
 */
package com.garritec.viewmodel

internal class MarkUserRatingStatusError(private val viewModel: ReviewTestViewModelKotlin) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.setException(throwable)
    }
}
