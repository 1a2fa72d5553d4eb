/*
 * Wraps five NearbyApi2 calls for the message centre and forwards each answer to the
 * MessageNoticeView returned by getView(). Each method passes its request model straight to the
 * api. Each callback, success or failure, calls exactly one view method. Failures hand the view
 * null or false, and every failure except the unread count also toasts the server's message.
 */
package com.ixvoro.android.nearby.ui.message;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.BatchReadOrDelReqModel;
import com.ixvoro.android.nearby.model.request.NewsReqModel;
import com.ixvoro.android.nearby.model.request.NoticeReqModel;
import com.ixvoro.android.nearby.model.response.NewsResModel;
import com.ixvoro.android.nearby.model.response.NoticeResModel;
import com.ixvoro.android.nearby.model.response.NoticeUnreadCountResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

/**
 * Loads the system notices, the user's notifications and the unread counts, and marks
 * notifications read or deletes them. Failures show the server's message and reach the view as
 * null or success false.
 */
public class MessageNoticePresenter extends ViewProxyPresenter<MessageNoticeView> {

    public MessageNoticePresenter(MessageNoticeView view) {
        super(view);
    }

    /**
     * Loads the user's own notifications. On failure the view receives null, so it can end its
     * loading state.
     */
    public void loadMyNews(NewsReqModel model) {
        api.listAllNotifications(model, new NearbyApi2.Callback2<NewsResModel>() {
            @Override
            public void onSuccess(NewsResModel result) {
                getView().onGetMyNews(result);
            }

            @Override
            public void onError2(String errorCode, String errorMsg) {
                ToastUtil.showShort(errorMsg);
                getView().onGetMyNews(null);
            }
        });
    }

    /**
     * Loads the system notices, and on failure passes null the same way.
     */
    public void loadTopNews(NoticeReqModel model) {
        api.listNoticesForApp(model, new NearbyApi2.Callback2<NoticeResModel>() {
            @Override
            public void onSuccess(NoticeResModel result) {
                getView().onGetTopNews(result);
            }

            @Override
            public void onError2(String errorCode, String errorMsg) {
                ToastUtil.showShort(errorMsg);
                getView().onGetTopNews(null);
            }
        });
    }

    /**
     * A failure here shows no toast; the view only receives null.
     */
    public void loadUnreadCount() {
        api.getUnreadNoticeGroup(new NearbyApi2.Callback2<NoticeUnreadCountResModel>() {
            @Override
            public void onSuccess(NoticeUnreadCountResModel result) {
                getView().onGetUnreadCount(result);
            }

            @Override
            public void onError2(String errorCode, String errorMsg) {
                getView().onGetUnreadCount(null);
            }
        });
    }

    /**
     * notifyHome and the model are handed back unchanged, so the view knows which rows were sent
     * and whether to return its menu to the plain state.
     */
    public void markRead(boolean notifyHome, BatchReadOrDelReqModel model) {
        api.markNotificationsRead(model, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                getView().onReadResult(notifyHome, model, true);
            }

            @Override
            public void onError2(String errorCode, String errorMsg) {
                ToastUtil.showShort(errorMsg);
                getView().onReadResult(notifyHome, model, false);
            }
        });
    }

    /**
     * The model comes back with the outcome, so the view can act on exactly the rows it asked to
     * delete.
     */
    public void deleteNotices(BatchReadOrDelReqModel model) {
        api.deleteNotificationsBatch(model, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                getView().onDeleteResult(model, true);
            }

            @Override
            public void onError2(String errorCode, String errorMsg) {
                ToastUtil.showShort(errorMsg);
                getView().onDeleteResult(model, false);
            }
        });
    }
}
