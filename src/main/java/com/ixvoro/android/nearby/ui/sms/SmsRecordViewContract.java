/*
 * View side of the sent-records screen: it receives a loaded record list, or an error signal after
 * a failed load.
 */
package com.ixvoro.android.nearby.ui.sms;

import com.ixvoro.android.nearby.model.response.SmsRecordListResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface SmsRecordViewContract extends ViewContextProvider {

    void setSentRecordList(SmsRecordListResModel smsRecordListResModel);

    void setSentRecordListError();
}
