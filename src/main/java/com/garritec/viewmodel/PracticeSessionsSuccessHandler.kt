/*
 * Appends the received records to filteredTestRecordList, then clears fetchTestRecords.
 */
package com.garritec.viewmodel

import com.garritec.bean.TestRecordKotlin

class PracticeSessionsSuccessHandler(private val viewModel: PreviousTestViewModelKotlin) :
    (List<TestRecordKotlin>) -> Unit {
    override fun invoke(testRecords: List<TestRecordKotlin>) {
        viewModel.filteredTestRecordList.addAll(testRecords)
        viewModel.fetchTestRecords = false
        // This event is posted last, after the list and the flag have been updated.
        viewModel.getRecordsSuccessfulEvent.postCall()
    }
}
