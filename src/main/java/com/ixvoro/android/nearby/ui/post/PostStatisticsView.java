/*
 * View contract for PostStatisticsPresenterImpl; showStatistics receives null when loading fails,
 * and showSwitchResult receives the Boolean returned by isRealName.
 */
package com.ixvoro.android.nearby.ui.post;

import com.ixvoro.android.nearby.model.response.MailOrderServiceSiteStatisticsResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface PostStatisticsView extends ViewContextProvider {
    void showStatistics(MailOrderServiceSiteStatisticsResModel model);

    void showSwitchResult(Boolean mailOrderEnabled);
}
