package com.ixvoro.android.nearby.base.net;

/**
 * Points the servers whose addresses are written in the code (update, image upload, log servers)
 * at another host. The setting is the system property {@code nearby.server} (for example
 * http://127.0.0.1:40123, set by the tests and the start command to the backend stand-in); when it
 * is set, a written address keeps its path and query but takes the scheme, host and port of the
 * setting. Without it the written address is used as it is.
 */
public final class ServerAddress {

    public static final String PROPERTY = "nearby.server";

    private ServerAddress() {
    }

    /**
     * The address to call for the address written in the code: that address itself, or its path
     * and query on the host of the {@code nearby.server} setting.
     */
    public static String resolve(String written) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return written;
        }
        int hostStart = written.indexOf("://");
        int pathStart = hostStart < 0 ? -1 : written.indexOf('/', hostStart + 3);
        String rest = pathStart < 0 ? "" : written.substring(pathStart);
        return server.endsWith("/") ? server.substring(0, server.length() - 1) + rest : server + rest;
    }
}
