package com.ixvoro.android.nearby.ui.splash;

import com.ixvoro.android.nearby.model.response.OperationDetailResModel;
import com.ixvoro.android.nearby.ui.base.sync.SyncView;

/**
 * description：启动页View
 */
public interface SplashView extends SyncView {

    /**
     * 获取悬浮页成功回调
     *
     * @param operationPage
     */
    void getOperationPageSuccess(OperationDetailResModel operationPage);

    /**
     * 获取悬浮页失败回调
     */
    void getOperationPageFailed();

    /**
     * 数据同步完成
     */
    void syncComplete();

    /**
     * 数据同步中断
     */
    void syncInterrupt();
}
