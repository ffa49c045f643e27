package com.garritec.customcontrol.webview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient that keeps a web view on secure content: links open in the web view only when
 * they are https pages, or app asset pages (file:///android_asset/) when local content is
 * allowed; any other link is blocked. A page with an SSL error is not loaded.
 */
public class SecureWebViewClient extends WebViewClient {
    private static final String ASSET_URL_PREFIX = "file:///android_asset/";

    private final boolean allowLocalContent;

    public SecureWebViewClient() {
        this(false);
    }

    public SecureWebViewClient(boolean allowLocalContent) {
        this.allowLocalContent = allowLocalContent;
    }

    /**
     * Returning true blocks the link. The request form of this method calls this one, so a
     * subclass overriding either form replaces the check.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null)
            return true;
        return !(url.startsWith("https://") || (allowLocalContent && url.startsWith(ASSET_URL_PREFIX)));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
