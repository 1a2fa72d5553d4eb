/*
 * Presenter contract for the SMS home screen, which loads balances and can be destroyed along with
 * its view.
 */
package com.ixvoro.android.nearby.ui.sms;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface SmsInfoPresenterContract extends Destroyable {
    /**
     * 请求短信余量云话余量
     */
    void loadBasicInfo();
}
