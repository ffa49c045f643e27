/*
 * On a successful rating-status update, calls markUserRatingSuccessEvent and ignores the Unit
 * payload.
 */
package com.garritec.viewmodel

internal class MarkUserRatingStatusSuccess(private val viewModel: ReviewTestViewModelKotlin) :
    (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        viewModel.markUserRatingSuccessEvent.call()
    }
}
