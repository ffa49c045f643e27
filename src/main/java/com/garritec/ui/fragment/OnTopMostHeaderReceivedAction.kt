/*
 * Routes a top-most header id by device type: tablets publish it to the dashboard view model's
 * highlight request, and phones highlight the table of contents locally.
 */
package com.garritec.ui.fragment

import com.garritec.extensions.isTablet

internal fun ArticleDetailsFragment.onTopMostHeaderReceivedAction(topMostHeaderId: String) {

    if (isTablet())
        articlesDashboardViewModel.onHighlightArticleHeaderRequest.value = topMostHeaderId
    else
        highlightTableOfContentsHeaderOnMobile(topMostHeaderId)
}
