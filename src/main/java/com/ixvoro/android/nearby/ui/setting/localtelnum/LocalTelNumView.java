/*
 * Callbacks through which the presenter reports the outcome of sending an SMS code and of checking
 * it.
 */
package com.ixvoro.android.nearby.ui.setting.localtelnum;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface LocalTelNumView extends ViewContextProvider {

    void sendSMSCodeSuccess();

    void sendSMSCodeFailed(String msg);

    void checkCodeSuccess();

    void checkCodeFailed(String msg);

}
