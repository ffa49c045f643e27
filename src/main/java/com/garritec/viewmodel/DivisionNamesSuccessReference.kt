/*
 * A callback that passes a received DivisionNamesList unchanged to the view model's
 * onGetDivisionNamesSuccess and does no other work.
 */
package com.garritec.viewmodel

import com.garritec.bean.DivisionNamesList

class DivisionNamesSuccessReference(private val viewModel: PreviousTestViewModelKotlin) :
    (DivisionNamesList) -> Unit {
    override fun invoke(divisionNames: DivisionNamesList) {
        viewModel.onGetDivisionNamesSuccess(divisionNames)
    }
}
