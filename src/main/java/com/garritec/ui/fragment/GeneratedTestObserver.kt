/*
 * Handles a generated test. It stores the test on the application with generateExam cleared,
 * counts the creation and saves that count, then opens LaunchTestActivity and finishes the host
 * activity. If vm.generatedTest is null, it shows the technical-error alert instead.
 */
package com.garritec.ui.fragment

import android.content.Context
import android.content.Intent
import com.garritec.extensions.getValidContext
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.viewmodel.CreateTestViewModelKotlin
import com.garritec.util.QbankConstants

internal class GeneratedTestObserver(
    private val vm: CreateTestViewModelKotlin,
    private val fragment: CreateTestFragment,
) : Function1<Void?, Unit> {
    override fun invoke(v: Void?) {
        if (vm.generatedTest == null) {
            fragment.activity?.showAlertDialogWithErrorCode(QbankConstants.TECHNICAL_ERROR_CODE)
            return
        }
        // The counter rises before the context check, so it still grows when no context is found
        // and nothing is saved.
        fragment.testCreationCount++
        fragment.qBankApplication?.generatedTest = vm.generatedTest
        fragment.qBankApplication?.generateExam = null

        val validContext = fragment.activity?.getValidContext() ?: return
        // The count goes into a private preference file under a key of the same name, and that
        // preference object is also kept on the fragment.
        val preference = validContext
            .getSharedPreferences("TEST_CREATION_COUNT", Context.MODE_PRIVATE)
        preference?.edit()?.putInt("TEST_CREATION_COUNT", fragment.testCreationCount)
            ?.apply()
        fragment.pref = preference
        val intent = Intent(
            validContext,
            LaunchTestActivity::class.java
        )
        intent.putExtra("IS_REVIEW_MODE", false)
        intent.putExtra("IS_SEARCH_MODE", false)
        fragment.startActivity(intent)
        validContext.finish()
        fragment.qBankApplication?.apply { createTestCriteria = null }
    }
}
