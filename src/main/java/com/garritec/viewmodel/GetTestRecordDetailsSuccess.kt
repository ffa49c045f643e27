/*
 * Stores fetched test record details on the view model and assigns question indexes. It then shows
 * the views, stops loading and fires the success event.
 */
package com.garritec.viewmodel

import com.garritec.bean.TestRecordDetailsKotlin

internal class GetTestRecordDetailsSuccess(
    private val viewModel: ReviewTestViewModelKotlin,
    private val isNGN: Boolean,
) : (TestRecordDetailsKotlin) -> Unit {
    override fun invoke(response: TestRecordDetailsKotlin) {
        viewModel.testRecordDetails = response
        // NGN takes priority; otherwise indexes are set only for a non-empty
        // abstractQuestionInfoList, else no index step runs.
        if (isNGN)
            viewModel.setQuestionIndexForNGNQuestions()
        else if (!response.abstractQuestionInfoList.isNullOrEmpty())
            viewModel.setQuestionIndexForSetTypeQuestions(viewModel.testRecordDetails)

        viewModel.showViews.set(true)
        viewModel.isLoading.set(false)
        viewModel.callGetTestOrExamRecordDetailSuccessEvent()
    }
}
