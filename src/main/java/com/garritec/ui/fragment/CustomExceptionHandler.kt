/*
 * Routes a CustomException that arrives through a one-argument callback to the fragment's
 * handleExceptions.
 */
package com.garritec.ui.fragment

import com.garritec.util.CustomException

private class CustomExceptionHandler(
    private val fragment: LecturesListFragmentKotlin
) : Function1<CustomException, Unit> {
    override fun invoke(exception: CustomException) {
        fragment.handleExceptions(exception)
    }
}
