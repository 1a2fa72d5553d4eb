/*
 * Callbacks the presenter uses to hand server replies back to the screen: the delay options,
 * config tips keyed by name, and the inbound template preview.
 */
package com.ixvoro.android.nearby.ui.inbound.list;

import com.ixvoro.android.nearby.model.response.InstorageInfoVoResModel;
import com.ixvoro.android.nearby.model.response.SendDelayTimeItemResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface ChangeNoticeView extends ViewContextProvider {
    void setDelayTimeList(List<SendDelayTimeItemResModel> hourList, List<SendDelayTimeItemResModel> minuteList);

    void onGetTip(String key, String tip);

    void setInstorageInfo(InstorageInfoVoResModel resModel);
}
