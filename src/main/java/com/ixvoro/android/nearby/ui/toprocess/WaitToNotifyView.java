/*
 * Callbacks the presenter uses to deliver send results, the tip text and list pages to the screen.
 * The presenter passes null for a list page when the request fails.
 */
package com.ixvoro.android.nearby.ui.toprocess;

import com.ixvoro.android.nearby.model.response.ManualNoticeSearchDtoResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface WaitToNotifyView extends ViewContextProvider {

    void onSendResult(Boolean data);

    void onGetTip(String data);

    void onManualNoticeList(ManualNoticeSearchDtoResModel data);
}
