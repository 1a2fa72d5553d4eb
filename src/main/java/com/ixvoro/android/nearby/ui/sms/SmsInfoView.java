/*
 * Callbacks through which a presenter pushes SMS and voice balances and daily send counts to the
 * view, which also supplies a context.
 */
package com.ixvoro.android.nearby.ui.sms;

import com.ixvoro.android.nearby.model.response.SmsBasicResModel;
import com.ixvoro.android.nearby.model.response.SmsDailyCountResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface SmsInfoView extends ViewContextProvider {

    void setSmsBasicInfo(SmsBasicResModel data);

    void setSmsDailyCount(SmsDailyCountResModel data);
}
