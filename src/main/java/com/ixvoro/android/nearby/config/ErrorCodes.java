package com.ixvoro.android.nearby.config;

/**
 * 需要重新登录的错误码。
 */
public class ErrorCodes {
    /**
     * Error codes that mean the session is no longer valid: the server's expired-user codes 1300
     * and 2502, and HTTP 403. A request failing with one of them logs the user out.
     */
    public static final String[] codes = {"1300", "2502", "403"};
}
