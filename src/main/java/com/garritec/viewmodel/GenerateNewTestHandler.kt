/*
 * Handles a freshly generated test by storing it on the view model and then branching on its
 * testId. A positive id starts a background update of the task's start date and loads the test
 * through getTest. Any other id is routed either to onAllUnusedQuestionsAttempted or to an error,
 * depending on questionModes. The product, device, qbank, form, task and request values are
 * captured at construction, so the callback itself needs only the GeneratedTest.
 */
package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope

import com.garritec.bean.GeneratedTest
import com.garritec.bean.UpdateStudyTaskRequest
import com.garritec.bean.UserTask
import com.garritec.customcontrol.exceptions.ExceptionHandler
import com.garritec.util.CustomException
import com.garritec.util.QbankEnums

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

private class GenerateNewTestHandler(
        private val viewModel: StudyPlannerViewModel,
        private val topLevelProduct: QbankEnums.TopLevelProduct,
        private val isTablet: Boolean,
        private val qbankId: Int,
        private val formId: Int,
        private val userTask: UserTask,
        private val questionModes: String,
        private val updateStudyTaskRequest: UpdateStudyTaskRequest
) : (GeneratedTest) -> Unit {
    override fun invoke(it: GeneratedTest) {
        // Stored before the branch, so even a result with testId 0 or below replaces the previous
        // test.
        viewModel.generatedTest = it
        if (it.testId > 0) {
            viewModel.viewModelScope.launch {
                // collect() only drives the update and discards what it emits; launch returns at
                // once, so getTest runs without waiting for it.
                viewModel.studyPlannerRepository.updateEnhancedStudyTaskStartDate(updateStudyTaskRequest.PlanId, updateStudyTaskRequest.SubscriptionTaskUniqueId)
                    .collect()
            }

            viewModel.getTest(
                testId = it.testId,
                topLevelProduct = topLevelProduct,
                isTablet = isTablet,
                qbankId = qbankId,
                formId = formId,
                subscriptionTaskUniqueId = userTask.subscriptionTaskUniqueId
            )
        } else {
            // For example, testId 0 with questionModes "1" posts the task and its request here,
            // and no error is raised.
            if (questionModes == "1") {
                viewModel.onAllUnusedQuestionsAttempted.postValue(Pair(userTask, updateStudyTaskRequest))
            } else {
                // Any other mode with a non-positive testId becomes a handled CustomException
                // passed to setException.
                val e = ExceptionHandler.handleException(CustomException("Error in creating test"))
                viewModel.setException(e)
            }
        }
    }
}
