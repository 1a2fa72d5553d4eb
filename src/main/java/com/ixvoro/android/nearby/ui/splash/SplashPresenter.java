package com.ixvoro.android.nearby.ui.splash;

import com.ixvoro.android.nearby.model.request.OperationDetailReqModel;
import com.ixvoro.android.nearby.ui.base.sync.SyncPresenter;

/**
 * description： 启动页逻辑接口
 */
public interface SplashPresenter extends SyncPresenter {

    /**
     * 获取悬浮页
     *
     * @param reqModel
     */
    public void requestOperationPage(OperationDetailReqModel reqModel);

}
