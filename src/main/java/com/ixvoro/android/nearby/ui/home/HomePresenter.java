/*
 * Data loads that HomeFragment starts. Because it is Destroyable, it receives onDestroy when the
 * fragment detaches.
 */
package com.ixvoro.android.nearby.ui.home;

import com.ixvoro.android.nearby.model.request.NoticeReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface HomePresenter extends Destroyable {
    void loadNoticeFlag();

    void loadTodayOperate();

    void loadNotices(NoticeReqModel query);

    void loadUnreadCount();
}
