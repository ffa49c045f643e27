/*
 * A callback that hands the received list of TestRecordKotlin unchanged to the view model's
 * onGetExamSimTestRecords.
 */
package com.garritec.viewmodel

import com.garritec.bean.TestRecordKotlin

class ExamRecordsSuccessReference(private val viewModel: PreviousTestViewModelKotlin) :
    (List<TestRecordKotlin>) -> Unit {
    override fun invoke(testRecords: List<TestRecordKotlin>) {
        viewModel.onGetExamSimTestRecords(testRecords)
    }
}
