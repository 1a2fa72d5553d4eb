/*
 * Callbacks a presenter uses to drive the login screen: button progress text, success, failure
 * message, and the site-locked dialog.
 */
package com.ixvoro.android.nearby.ui.login;

import com.ixvoro.android.nearby.ui.base.sync.SyncView;

public interface LoginView extends SyncView {

    void setLoginProgress(String progress);

    void loginSuccess();

    void loginFail(String message);

    void showSiteLockedDialog(boolean success, boolean needModify, String shipNumber, String message);
}
