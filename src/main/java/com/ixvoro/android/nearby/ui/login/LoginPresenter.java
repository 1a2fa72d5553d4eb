/*
 * Presenter contract: login receives the username and password filled in a LoginReqModel.
 */
package com.ixvoro.android.nearby.ui.login;

import com.ixvoro.android.nearby.model.request.LoginReqModel;
import com.ixvoro.android.nearby.ui.base.sync.SyncPresenter;

public interface LoginPresenter extends SyncPresenter {

    void login(LoginReqModel reqModel);
}
