// Stand-in for the Tencent X5 URLUtil (com.tencent.smtt.sdk): hands on to android.webkit.URLUtil.
package com.tencent.smtt.sdk;

public final class URLUtil {
    public static String guessFileName(String url, String contentDisposition, String mimeType) {
        return android.webkit.URLUtil.guessFileName(url, contentDisposition, mimeType);
    }
}
