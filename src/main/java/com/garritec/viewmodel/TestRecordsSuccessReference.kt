/*
 * A callback that hands the received test records unchanged to the view model's onGetTestRecords.
 */
package com.garritec.viewmodel

import com.garritec.bean.TestRecordKotlin

class TestRecordsSuccessReference(private val viewModel: PreviousTestViewModelKotlin) :
    (List<TestRecordKotlin>) -> Unit {
    override fun invoke(testRecords: List<TestRecordKotlin>) {
        viewModel.onGetTestRecords(testRecords)
    }
}
