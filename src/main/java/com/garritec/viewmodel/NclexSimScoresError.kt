/*
 * Forwards a failure from the NCLEX sim scores request to setException.
 */
package com.garritec.viewmodel

internal class NclexSimScoresError(
    private val viewModel: ReviewTestViewModelKotlin,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.setException(throwable)
    }
}
