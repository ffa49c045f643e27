package com.garritec.ui.fragment

/**
 * Checks if horizontal scrollview needs to be created.
 */
internal fun TestResultFragmentKotlin.displayGridLayoutWork() {
    // Either column map being empty counts as unbuilt, but building waits until test record
    // details are loaded.
    val needsInitialization =
        (fixedColumnViewMap.isEmpty() || scrollableColumnViewMap.isEmpty()) &&
            reviewTestViewModel.testRecordDetails != null

    if (needsInitialization) {
        setHorizontalScrollview(reviewTestViewModel.getQuestionList())
    }
}
