package com.garritec.ui.fragment

import com.garritec.util.CustomException

/**
 * This lambda:
 * Receives the actual CustomException object.
 * And Calls the Fragment methods:
 * fragment.handleExceptions(exception)
 * Just forwards to the fragment
 * ---
 * Lambda receiver: (CustomException) -> Unit
 */
internal class ArticleDetailsSecondaryExceptionHandler(private val fragment: ArticleDetailsFragment) : (CustomException) -> Unit {
    /**
     * Same forwarding as the primary handler; both reach handleExceptions, so any distinction
     * between their sources is lost at the fragment.
     */
    override fun invoke(exception: CustomException) {
        fragment.handleExceptions(exception)
    }
}
