/*
 * Success callback that ignores the TimeInSeconds it receives and only calls postCall on the view
 * model's updateTestMode.
 */
package com.garritec.viewmodel

import com.garritec.bean.TimeInSeconds

internal class UpdateTestModeSuccessHandler(private val viewModel: PreviousTestViewModelKotlin) :
    Function1<TimeInSeconds, Unit> {

    override fun invoke(it: TimeInSeconds) {
        viewModel.updateTestMode.postCall()
    }
}
