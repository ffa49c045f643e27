/*
 * Posts the received Boolean unchanged to the view model's onDeletePlanResult for observers.
 */
package com.garritec.viewmodel

private class DeletePlanResultHandler(
        private val viewModel: StudyPlannerViewModel
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        viewModel.onDeletePlanResult.postValue(it)
    }

}
