/*
 * Forwards an exam-details request failure to the view model's setException unchanged.
 */
package com.garritec.viewmodel

internal class GetExamDetailsError(private val viewModel: ReviewTestViewModelKotlin) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.setException(throwable)
    }
}
