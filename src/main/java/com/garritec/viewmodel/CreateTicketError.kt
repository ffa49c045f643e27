/*
 * Forwards any throwable from a ticket-creation call to the view model's setException.
 */
package com.garritec.viewmodel

internal class CreateTicketError(private val viewModel: ReviewTestViewModelKotlin) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.setException(throwable)
    }
}
