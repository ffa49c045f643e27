/*
 * A callback that hands any throwable it receives straight to the view model's setException.
 */
package com.garritec.viewmodel

class ExamErrorReference(private val viewModel: PreviousTestViewModelKotlin) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.setException(throwable)
    }
}
