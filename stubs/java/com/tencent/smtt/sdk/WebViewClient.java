// Stand-in for the Tencent X5 WebView's WebViewClient (com.tencent.smtt.sdk).
package com.tencent.smtt.sdk;

/**
 * The plain client: links open inside the WebView. The app overrides none of its callbacks.
 */
public class WebViewClient {
}
