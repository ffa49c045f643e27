/*
 * Converts a generated test through GetTestUtil.getTest into the view model's generatedTest, then
 * posts the caller's position to getTestSuccessfulEvent.
 */
package com.garritec.viewmodel

import com.garritec.bean.GeneratedTest
import com.garritec.util.QbankEnums
import com.garritec.util.retrofit.GetTestUtil

internal class GetTestSuccess(
    private val viewModel: ReviewTestViewModelKotlin,
    private val topLevelProduct: QbankEnums.TopLevelProduct?,
    private val isTablet: Boolean,
    private val isReviewMode: Boolean,
    private val position: Int,
) : (GeneratedTest) -> Unit {
    override fun invoke(generatedTest: GeneratedTest) {
        // The qbank is looked up from the view model's qbankId when the callback runs, not
        // captured in the constructor.
        viewModel.generatedTest = GetTestUtil.getTest(
            generatedTest,
            topLevelProduct,
            QbankEnums.QBANK_ID.getQbankById(viewModel.qbankId),
            isTablet,
            isReviewMode,
            false
        )
        // Set only after generatedTest is assigned, so observers of this event can read the new
        // test.
        viewModel.getTestSuccessfulEvent.value = position
    }
}
