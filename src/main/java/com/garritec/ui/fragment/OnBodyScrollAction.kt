/*
 * Body scrolling calls showOrHideBottomMenuPanel(false), the opposite of reaching top or bottom.
 */
package com.garritec.ui.fragment

internal fun ArticleDetailsFragment.onBodyScrollAction() {
    showOrHideBottomMenuPanel(false)

}
