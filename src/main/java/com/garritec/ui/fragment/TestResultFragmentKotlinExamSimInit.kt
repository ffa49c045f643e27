package com.garritec.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This runs on the Default dispatcher, so these calls execute off the main thread.
 */
internal suspend fun TestResultFragmentKotlin.loadExamSimTestlet() {
    withContext(Dispatchers.Default) {
        setHorizontalScrollview(reviewTestViewModel.getQuestionList())
        displayGridLayout()
        reviewTestViewModel.isLoading.set(false)
    }
}
