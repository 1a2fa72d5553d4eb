/*
 * The view side that the notice presenter calls: it supplies a context and receives the loaded
 * counts.
 */
package com.ixvoro.android.nearby.ui.sms.notify;

import com.ixvoro.android.nearby.model.response.BatchNoticeNumResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface MassNotifyView extends ViewContextProvider {

    void setQueryInfo(BatchNoticeNumResModel model);
}
