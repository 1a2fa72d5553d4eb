package com.ixvoro.android.backend;

/** Test support: a logged-in session of the backend stand-in, as its login would open one. */
public final class Sessions {
    private Sessions() {
    }

    /** The Cookie value the app keeps after logging in as the user. */
    public static String open(BackendServer server, String userName) {
        return "JSESSIONID=" + server.openSession(userName);
    }
}
