/*
 * Holds the application context plus the controller and settings that each concrete scanner must
 * assign in its constructor.
 */
package com.ixvoro.android.nearby.pda;

import android.content.Context;

public abstract class BaseScanner implements BarcodeScanner {

    protected Context context;

    protected ScanController controller;
    protected ScanSettings settings;

    public BaseScanner(Context context) {
        // Keeping the application context means the cached factory instance holds no Activity; a
        // null context fails here.
        this.context = context.getApplicationContext();
    }

}
