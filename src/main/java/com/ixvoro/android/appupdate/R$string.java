/*
 * Holds the integer resource id for the app name string.
 */
package com.ixvoro.android.appupdate;

public final class R$string {
    public static final int app_name = 2131755038;

    private R$string() {
    }
}
