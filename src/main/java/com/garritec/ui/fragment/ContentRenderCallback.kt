/*
 * When the WebView reports its visual state request complete, posts a call to the view's queue so
 * the fragment tries scrolling to the last viewed header.
 */
package com.garritec.ui.fragment

import android.webkit.WebView

class ContentRenderCallback(
    private val webView: WebView,
    private val fragment: ArticleDetailsFragment
) : WebView.VisualStateCallback() {

    override fun onComplete(requestId: Long) {
        webView.post {
            fragment.tryScrollToLastViewedHeader()
        }
    }
}
