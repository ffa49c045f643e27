/*
 * Reaching the top or bottom calls showOrHideBottomMenuPanel(true), unlike ordinary body
 * scrolling.
 */
package com.garritec.ui.fragment

internal fun ArticleDetailsFragment.onScrollToTopOrBottomAction() {
    showOrHideBottomMenuPanel(true)
}
