// Stand-in for the Tencent X5 WebView's WebChromeClient (com.tencent.smtt.sdk).
package com.tencent.smtt.sdk;

public class WebChromeClient {
    /** Page load progress, 0 to 100. */
    public void onProgressChanged(WebView view, int newProgress) {
    }

    /** The page leaves full-screen (e.g. video) mode. */
    public void onHideCustomView() {
    }
}
