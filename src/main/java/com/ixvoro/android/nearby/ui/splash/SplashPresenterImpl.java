/*
 * Presenter for the splash screen: it extends SyncBasePresenter, turns that base class's login
 * success and failure into syncComplete and syncInterrupt calls on the SplashView, and fetches the
 * boot operation page through the inherited api. Only a usable first result is passed to the view;
 * every other outcome reports failure.
 */
package com.ixvoro.android.nearby.ui.splash;

import android.text.TextUtils;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.model.request.OperationDetailReqModel;
import com.ixvoro.android.nearby.model.response.OperationDetailResModel;
import com.ixvoro.android.nearby.ui.base.sync.SyncBasePresenter;

import java.util.List;

/**
 * description：启动页逻辑处理实现类
 */
public class SplashPresenterImpl extends SyncBasePresenter<SplashView> implements SplashPresenter {
    public SplashPresenterImpl(SplashView view) {
        super(view);
    }

    @Override
    public void onLoginFailed(String msg) {
        super.onLoginFailed(msg);
        // Runs after the base handling and sends the view to the login page.
        getView().syncInterrupt();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        // Runs after the base handling and lets the view start its countdown.
        getView().syncComplete();
    }

    @Override
    public void requestOperationPage(OperationDetailReqModel reqModel) {
        api.getBootPageDetail(reqModel, new NearbyApi2.Callback2<List<OperationDetailResModel>>() {
            @Override
            public void onSuccess(List<OperationDetailResModel> response) {
                // Only the first list item is used, and only if it has an X-HDPI or XX-HDPI URL;
                // e.g. a first item with both URLs empty reports failure even if later items have
                // images.
                if (response != null && response.size() > 0 && response.get(0) != null && (!TextUtils.isEmpty(response.get(0).xhdpi) || !TextUtils.isEmpty(response.get(0).xxhdpi))) {
                    OperationDetailResModel operationPage = response.get(0);
                    getView().getOperationPageSuccess(operationPage);
                } else {
                    getView().getOperationPageFailed();
                }
            }
            @Override
            public void onError2(String code, String msg) {
                // The error code and message are not passed on; the view only learns that the
                // request failed.
                getView().getOperationPageFailed();
            }
        });
    }
}
