/*
 * Loads the list of incomplete inbound bills with a single API request and sends the result to the
 * view. On success the list goes to setInBoundBillList; on error the server message is toasted and
 * setInBoundBillListError is called. Both paths dismiss the loading dialog after they update the
 * view.
 */
package com.ixvoro.android.nearby.ui.inbound.bill;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.InBoundBillReqModel;
import com.ixvoro.android.nearby.model.response.InBoundBillResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

/**
 * <pre>
 * 描    述：加载入库单列表实现
 * </pre>
 */
@Deprecated
public class InBoundBillListPresenterImpl extends ViewProxyPresenter<InBoundBillListView> implements InBoundBillListPresenter {

    public InBoundBillListPresenterImpl(InBoundBillListView view) {
        super(view);
    }

    @Override
    public void loadBillList() {
        InBoundBillReqModel reqModel = new InBoundBillReqModel();
        // The request is sent with limit left unset.
        reqModel.limit = null;
        api.listUncompletedInstorage(reqModel, new NearbyApi2.Callback2<List<InBoundBillResModel>>() {
            @Override
            public void onSuccess(List<InBoundBillResModel> data) {
                getView().setInBoundBillList(data);
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String errorCode, String msg) {
                // The server message is shown first, then the list switches to its error row.
                ToastUtil.showShort(msg);
                getView().setInBoundBillListError();
                LoadingDialog.dismiss();
            }
        });
    }
}
