/*
 * Forwards a failure from the exam request to the view model's setException.
 */
package com.garritec.viewmodel

internal class GetExamError(private val viewModel: ReviewTestViewModelKotlin) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.setException(throwable)
    }
}
