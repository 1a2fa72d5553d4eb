/*
 * Callbacks HomeFragment implements to receive today's counts, a reset to zero, notices, the
 * unread count and tab switches, plus a context from ViewContextProvider.
 */
package com.ixvoro.android.nearby.ui.home;

import com.ixvoro.android.nearby.model.response.NoticeResModel;
import com.ixvoro.android.nearby.model.response.NoticeUnreadCountResModel;
import com.ixvoro.android.nearby.model.response.TodayOperateResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface HomeView extends ViewContextProvider {

    void onSwitchTabChanged(Boolean aBoolean);

    void resetOperateCounts();

    void showTodayOperate(TodayOperateResModel data);

    void showNotices(NoticeResModel data);

    void onGetUnreadCount(NoticeUnreadCountResModel resModel);
}
