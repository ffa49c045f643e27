/*
 * Acts only when vm.generateExams is non-null. It stores that value as the application's
 * generateExam and clears generatedTest. It then opens LaunchTestActivity with review and search
 * mode off, and finishes the current activity.
 */
package com.garritec.ui.fragment

import android.content.Intent
import com.garritec.extensions.getValidContext
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.viewmodel.CreateTestViewModelKotlin

internal class GenerateExamObserver(
    private val vm: CreateTestViewModelKotlin,
    private val fragment: CreateTestFragment,
) : Function1<Void?, Unit> {
    override fun invoke(v: Void?) {
        vm.generateExams?.let {
            fragment.qBankApplication?.generatedTest = null
            fragment.qBankApplication?.generateExam = it

            // Without a valid context, the application fields are already updated, but no activity
            // starts and createTestCriteria is kept.
            val validContext = fragment.activity?.getValidContext() ?: return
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
}
