/*
 * Fetches one page of retreat records through the shared api and reports the answer to the view. A
 * page goes to showRecords. An error shows the server message as a short toast, then stops the
 * loading indicator through hideLoading.
 */
package com.ixvoro.android.nearby.ui.retreat.record;

import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.model.request.WaitRetreatReqModel;
import com.ixvoro.android.nearby.model.response.PageListResModel;
import com.ixvoro.android.nearby.model.response.RetreatRecordResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

/**
 * Description 退件打印记录 -p层
 */
public class RetreatRecordPresenter extends ViewProxyPresenter<RetreatRecordView> implements RetreatRecordPresenterContract {

    public RetreatRecordPresenter(RetreatRecordView view) {
        super(view);
    }

    public void loadRetreatRecords(WaitRetreatReqModel requestModel) {
        // The page to load comes from the caller; the presenter keeps no paging state of its own.
        api.getRetreatRecords(requestModel, new NearbyApi2.Callback2<PageListResModel<RetreatRecordResModel>>() {

            @Override
            public void onSuccess(PageListResModel<RetreatRecordResModel> response) {
                getView().showRecords(response);
            }

            @Override
            public void onError2(String code, String message) {
                ToastUtil.showShort(message);
                getView().hideLoading();
            }
        });
    }
}
