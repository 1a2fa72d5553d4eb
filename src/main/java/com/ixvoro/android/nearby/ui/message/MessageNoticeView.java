package com.ixvoro.android.nearby.ui.message;

import com.ixvoro.android.nearby.model.request.BatchReadOrDelReqModel;
import com.ixvoro.android.nearby.model.response.NewsResModel;
import com.ixvoro.android.nearby.model.response.NoticeResModel;
import com.ixvoro.android.nearby.model.response.NoticeUnreadCountResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

/**
 * Results of the message centre's requests. A failed load passes null.
 */
public interface MessageNoticeView extends ViewContextProvider {
    void onGetMyNews(NewsResModel model);

    void onGetTopNews(NoticeResModel model);

    void onGetUnreadCount(NoticeUnreadCountResModel model);

    /**
     * @param notifyHome true when the batch mark-read button asked for it, false for a single row
     */
    void onReadResult(boolean notifyHome, BatchReadOrDelReqModel model, boolean success);

    void onDeleteResult(BatchReadOrDelReqModel model, boolean success);
}
