/*
 * Tapping the body calls showOrHideBottomMenuPanel with the panel's current gone state.
 */
package com.garritec.ui.fragment

internal fun ArticleDetailsFragment.onBodyClickAction() {
    showOrHideBottomMenuPanel(isBottomMenuPanelGone())

}
