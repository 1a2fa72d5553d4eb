/*
 * Presenter contract for the password step: one submit call taking the register request, plus
 * Destroyable's lifecycle.
 */
package com.ixvoro.android.nearby.ui.register.password;

import com.ixvoro.android.nearby.model.request.ServiceSiteRegisterVoReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;

interface PasswordSettingPresenter extends Destroyable {
    void submitPassword(ServiceSiteRegisterVoReqModel model);
}
