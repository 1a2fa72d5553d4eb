/*
 * Holds the integer resource id for the auto_paths XML resource.
 */
package com.ixvoro.android.appupdate;

public final class R$xml {
    public static final int auto_paths = 2131951616;

    private R$xml() {
    }
}
