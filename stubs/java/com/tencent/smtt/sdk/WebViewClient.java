// Stand-in for the Tencent X5 WebView's WebViewClient (com.tencent.smtt.sdk).
package com.tencent.smtt.sdk;

/**
 * The plain client: links open inside the WebView unless shouldOverrideUrlLoading takes them.
 */
public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
