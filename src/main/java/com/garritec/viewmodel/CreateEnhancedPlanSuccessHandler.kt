/*
 * On success, ignores the returned task list and posts only Unit to onCreatePlanResult, so
 * observers learn that creation finished.
 */
package com.garritec.viewmodel

import com.garritec.bean.UserTask

private class CreateEnhancedPlanSuccessHandler(
        private val viewModel: StudyPlannerViewModel
) : (List<UserTask>) -> Unit {
    override fun invoke(it: List<UserTask>) {
        viewModel.onCreatePlanResult.postValue(Unit)
    }
}
