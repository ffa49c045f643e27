/*
 * Forwards a test-record-details failure to the view model's setException unchanged.
 */
package com.garritec.viewmodel

internal class GetTestRecordDetailsError(private val viewModel: ReviewTestViewModelKotlin) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.setException(throwable)
    }
}
