package com.garritec.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This runs on the Main dispatcher, so these calls execute on the main thread.
 */
internal suspend fun TestResultFragmentKotlin.loadExamSimTestlet() {
    withContext(Dispatchers.Main) {
        setHorizontalScrollview(reviewTestViewModel.getQuestionList())
        displayGridLayout()
        reviewTestViewModel.isLoading.set(false)
    }
}
