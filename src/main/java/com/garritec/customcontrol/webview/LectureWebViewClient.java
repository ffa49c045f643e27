package com.garritec.customcontrol.webview;

/**
 * Web view client for lecture, eBook and exhibit content. Callers override the page callbacks
 * they need; links follow the rules of SecureWebViewClient.
 */
public class LectureWebViewClient extends SecureWebViewClient {

    public LectureWebViewClient(boolean allowLocalContent) {
        super(allowLocalContent);
    }
}
