/*
 * Builds the view model's generatedTest from a GeneratedTest through GetTestUtil.getTest, then
 * sets getTestSuccessfulEvent to isReviewMode. Product, tablet and review flags come from the
 * constructor, and the qbank is resolved from viewModel.qbankId when the handler runs.
 */
package com.garritec.viewmodel

import com.garritec.bean.GeneratedTest
import com.garritec.util.QbankEnums
import com.garritec.util.retrofit.GetTestUtil

class TestSuccessHandler(
    private val viewModel: PreviousTestViewModelKotlin,
    private val topLevelProduct: QbankEnums.TopLevelProduct,
    private val isTablet: Boolean,
    private val isReviewMode: Boolean
) : (GeneratedTest) -> Unit {
    override fun invoke(test: GeneratedTest) {
        // The last argument to getTest is false on every call from this handler.
        viewModel.generatedTest = GetTestUtil.getTest(
            test,
            topLevelProduct,
            QbankEnums.QBANK_ID.getQbankById(viewModel.qbankId),
            isTablet,
            isReviewMode,
            false
        )
        // This is set only after generatedTest is assigned.
        viewModel.getTestSuccessfulEvent.value = isReviewMode
    }
}
