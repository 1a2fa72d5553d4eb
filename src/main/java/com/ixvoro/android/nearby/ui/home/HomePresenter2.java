/*
 * Drives the home screen's network loads: each method sends one request through the inherited api
 * object and routes its callback either to a HomeView update on success or to a short toast of the
 * server message on failure. The today-operate request also clears the home refresh flag in
 * SpConfig on both outcomes, and it resets the view's operate counts when it fails. The methods
 * keep no state of their own beyond the view and api they use.
 */
package com.ixvoro.android.nearby.ui.home;

import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.model.request.NoticeReqModel;
import com.ixvoro.android.nearby.model.response.NoticeResModel;
import com.ixvoro.android.nearby.model.response.NoticeUnreadCountResModel;
import com.ixvoro.android.nearby.model.response.TodayOperateResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class HomePresenter2 extends ViewProxyPresenter<HomeView> implements com.ixvoro.android.nearby.ui.home.HomePresenter{

    public HomePresenter2(HomeView view) {
        super(view);
    }

    @Override
    public void loadTodayOperate() {
        api.getTodayOperateIndex(new NearbyApi2.Callback2<TodayOperateResModel>() {
            @Override
            public void onSuccess(TodayOperateResModel response) {
                // The refresh flag is cleared on success and on failure alike, so it always ends
                // false once this request finishes.
                SpConfig.getInstance().setRefreshHome(false);
                getView().showTodayOperate(response);
            }

            @Override
            public void onError2(String code,String msg) {
                SpConfig.getInstance().setRefreshHome(false);
                ToastUtil.showShort(msg);
                // On failure the view is told to reset its operate counts, on top of the toast.
                getView().resetOperateCounts();
            }
        });
    }

    @Override
    public void loadUnreadCount() {
        api.getUnreadNoticeGroup(new NearbyApi2.Callback2<NoticeUnreadCountResModel>() {
            @Override
            public void onSuccess(NoticeUnreadCountResModel response) {
                getView().onGetUnreadCount(response);
            }

            @Override
            public void onError2(String code,String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void loadNotices(NoticeReqModel reqModel) {
        api.listNoticesForApp(reqModel, new NearbyApi2.Callback2<NoticeResModel>() {
            @Override
            public void onSuccess(NoticeResModel response) {
                getView().showNotices(response);
            }

            @Override
            public void onError2(String code,String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void loadNoticeFlag() {
        // Calls markProblemReplyRead and passes the returned Boolean straight to the view's
        // onSwitchTabChanged; a failure only shows a toast.
        api.markProblemReplyRead(new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                getView().onSwitchTabChanged(response);
            }

            @Override
            public void onError2(String code,String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
