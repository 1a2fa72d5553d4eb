package com.ixvoro.android.nearby.helper;

import android.app.Application;

/**
 * Set up at start for the identity (ID card) verification screens: keeps the application.
 */
public class IdentityIdCardPresenter {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
