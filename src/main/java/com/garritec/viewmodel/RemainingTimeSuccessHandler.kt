/*
 * Copies the timeRemaining field of a received TimeRemaining into the view model's
 * getRemainingTimeForEditTestMode value.
 */
package com.garritec.viewmodel

import com.garritec.bean.TimeRemaining

class RemainingTimeSuccessHandler(private val viewModel: PreviousTestViewModelKotlin) :
    (TimeRemaining) -> Unit {
    override fun invoke(it: TimeRemaining) {
        viewModel.getRemainingTimeForEditTestMode.value = it.timeRemaining
    }
}
