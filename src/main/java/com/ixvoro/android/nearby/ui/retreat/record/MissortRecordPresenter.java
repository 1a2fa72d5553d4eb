/*
 * Fetches one page of missort records through the shared api and reports the answer to the view. A
 * page goes to showRecords. An error first stops the loading indicator, then shows the server
 * message as a short toast.
 */
package com.ixvoro.android.nearby.ui.retreat.record;

import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.model.request.WaitRetreatReqModel;
import com.ixvoro.android.nearby.model.response.MissortRecordResModel;
import com.ixvoro.android.nearby.model.response.PageListResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

/**
 * Description 错分打印记录 -p层
 */
public class MissortRecordPresenter extends ViewProxyPresenter<MissortRecordView> implements MissortRecordPresenterContract {

    public MissortRecordPresenter(MissortRecordView view) {
        super(view);
    }

    public void loadMissortRecords(WaitRetreatReqModel requestModel) {
        // The page to load comes from the caller; the presenter keeps no paging state of its own.
        api.getWrongRecords(requestModel, new NearbyApi2.Callback2<PageListResModel<MissortRecordResModel>>() {

            @Override
            public void onSuccess(PageListResModel<MissortRecordResModel> response) {
                getView().showRecords(response);
            }

            @Override
            public void onError2(String code, String message) {
                getView().hideLoading();
                ToastUtil.showShort(message);
            }
        });
    }
}
