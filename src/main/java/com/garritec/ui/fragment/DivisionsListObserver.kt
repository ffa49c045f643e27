/*
 * Decides the next loading step for the create-test screen after the divisions list arrives. The
 * Boolean value is ignored; the state comes from the view model's lists instead. The lists are
 * copied onto the application object, and then one of these happens: free-trial divisions are
 * fetched, the exam structure is fetched, adaptive test records are fetched, states are fetched,
 * or the view is built directly.
 */
package com.garritec.ui.fragment

import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.util.CommonUtils
import com.garritec.util.QbankConstants
import com.garritec.viewmodel.CreateTestViewModelKotlin

internal class DivisionsListObserver(
    private val vm: CreateTestViewModelKotlin,
    private val fragment: CreateTestFragment,
) : Function1<Boolean?, Unit> {
    override fun invoke(b: Boolean?) {
        // A null list shows the technical-error alert and ends the chain here.
        if (vm.divisionsList == null) {
            fragment.activity?.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE)
            return
        }
        fragment.qBankApplication?.divisionsList = vm.divisionsList
        // For a free trial whose free-trial list is still null, divisions are requested again with
        // different flags. The else branch runs only once that list exists or the user is not on a
        // free trial.
        if (vm.isFreeTrial && vm.freeTrialDivisionsList == null) {
            vm.getDivisionsListRx(
                fragment.qBankId, fragment.topLevelProduct, false,
                true
            )
        } else {
            fragment.qBankApplication?.freeTrialDivisionsList = vm.freeTrialDivisionsList
            if (CommonUtils.showTestTypes(fragment.topLevelProduct, fragment.qBankId)) {
                vm.getExamStructureRx()
            } else if (vm.showAdaptiveTestTab) {
                vm.getTestRecordsRx(
                    fragment.qBankId,
                    fragment.formId
                )
            } else {
                // Only non-free-trial users reach state selection. States are loaded first if the
                // fragment wants the dialog; otherwise the view is built and the popup is shown.
                if (!vm.isFreeTrial && fragment.getIsDisplaySelectStateDialog()) {
                    vm.getStates()
                } else {
                    fragment.initializeView()
                    if (!vm.isFreeTrial) {
                        fragment.displayStateSelectionPopup()
                    }
                }
            }
        }
    }
}
