/*
 * Adapts the fragment's onGetExamSuccess handler into a function taking the launch values array.
 */
package com.garritec.ui.fragment

private class OnGetExamSuccessCallback(
    private val receiver: TestResultFragmentKotlin,
) : Function1<IntArray, Unit> {
    override fun invoke(launchTestValues: IntArray) {
        receiver.onGetExamSuccess(launchTestValues)
    }
}
