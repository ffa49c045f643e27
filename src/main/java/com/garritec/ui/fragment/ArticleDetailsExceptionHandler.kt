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
internal class ArticleDetailsExceptionHandler(private val fragment: ArticleDetailsFragment) : (CustomException) -> Unit {
    /**
     * Every CustomException goes to the same fragment method; nothing is filtered, wrapped or
     * logged here, so handling order is the caller's.
     */
    override fun invoke(exception: CustomException) {
        fragment.handleExceptions(exception)
    }
}
