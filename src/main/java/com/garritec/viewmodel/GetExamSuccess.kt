/*
 * Parses a generated exam into the view model's generateExams through GetTestUtil.parseExam. It
 * then emits the caller's position and test record id as a two-element event.
 */
package com.garritec.viewmodel

import com.garritec.bean.GenerateExam
import com.garritec.util.QbankEnums
import com.garritec.util.retrofit.GetTestUtil

internal class GetExamSuccess(
    private val viewModel: ReviewTestViewModelKotlin,
    private val topLevelProduct: QbankEnums.TopLevelProduct?,
    private val qbankId: QbankEnums.QBANK_ID?,
    private val isTablet: Boolean,
    private val position: Int,
    private val testRecordId: Int?,
) : (GenerateExam) -> Unit {
    override fun invoke(generateExam: GenerateExam) {
        viewModel.generateExams = GetTestUtil.parseExam(generateExam, topLevelProduct, qbankId, isTablet, true)
        // A null testRecordId is sent as 0, so position 3 with no record yields [3, 0].
        viewModel.getExamSuccessfulEvent.value = intArrayOf(position, testRecordId ?: 0)
    }
}
