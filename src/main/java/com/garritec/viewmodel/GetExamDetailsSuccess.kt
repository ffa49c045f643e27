/*
 * Stores loaded exam details on the view model and rebuilds its exam-details map. It then shows
 * the views, clears loading and fires the success event.
 */
package com.garritec.viewmodel

import com.garritec.bean.ExamDetailsKotlin

internal class GetExamDetailsSuccess(private val viewModel: ReviewTestViewModelKotlin) : (ExamDetailsKotlin) -> Unit {
    override fun invoke(examDetails: ExamDetailsKotlin) {
        viewModel.examDetails = examDetails
        viewModel.updateExamDetailsMap()
        viewModel.showViews.set(true)
        viewModel.isLoading.set(false)
        viewModel.callGetTestOrExamRecordDetailSuccessEvent()
    }
}
