/*
 * Success callback that posts the name given at construction, not anything from the Unit result,
 * to the view model's editTestNameSuccessfulEvent.
 */
package com.garritec.viewmodel

internal class UpdateTestNameSuccessHandler(private val viewModel: PreviousTestViewModelKotlin, private val testName: String) :
    Function1<Unit, Unit> {

    override fun invoke(it: Unit) {
        viewModel.editTestNameSuccessfulEvent.postValue(testName)
    }
}
