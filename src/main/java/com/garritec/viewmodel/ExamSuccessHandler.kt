/*
 * Turns a GenerateExam into the view model's generatedExam through GetTestUtil.parseExam, then
 * sets getExamSuccessfulEvent. Product, tablet and review flags are fixed at construction, while
 * the qbank is looked up from viewModel.qbankId each time the handler runs.
 */
package com.garritec.viewmodel

import com.garritec.bean.GenerateExam
import com.garritec.util.QbankEnums
import com.garritec.util.retrofit.GetTestUtil

class ExamSuccessHandler(
    private val viewModel: PreviousTestViewModelKotlin,
    private val topLevelProduct: QbankEnums.TopLevelProduct,
    private val isTablet: Boolean,
    private val isReviewMode: Boolean
) : (GenerateExam) -> Unit {
    override fun invoke(exam: GenerateExam) {
        viewModel.generatedExam = GetTestUtil.parseExam(
            exam,
            topLevelProduct,
            QbankEnums.QBANK_ID.getQbankById(viewModel.qbankId),
            isTablet,
            isReviewMode
        )
        // This is set only after generatedExam is assigned, and the event's value is isReviewMode
        // rather than the exam.
        viewModel.getExamSuccessfulEvent.value = isReviewMode
    }
}
