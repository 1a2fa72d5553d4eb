/*
 * Connects the outbound list view to the inherited api: loadList queries parcels by pickup type
 * and data, and submitPickup sends the selected waybills. Both show a loading dialog on the view's
 * context and dismiss it in each callback before reaching the view. Results go back through
 * OutBoundListView, while a failed submission only shows a toast and leaves the view untouched.
 */
package com.ixvoro.android.nearby.ui.outbound.list;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.PickupGoodsReqModel;
import com.ixvoro.android.nearby.model.request.PickupListReqModel;
import com.ixvoro.android.nearby.model.response.PickupGoodsResModel;
import com.ixvoro.android.nearby.model.response.PickupListResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

public class OutBoundListPresenterImpl extends ViewProxyPresenter<OutBoundListView> implements OutBoundListPresenter {

    public OutBoundListPresenterImpl(OutBoundListView view) {
        super(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadList(PickupListReqModel reqModel){
        LoadingDialog.show(getView().getViewContext(), "正在获取数据");
        api.phonePickup(reqModel, new NearbyApi2.Callback2<List<PickupListResModel>>() {
            @Override
            public void onSuccess(List<PickupListResModel> data) {
                LoadingDialog.dismiss();
                // The data is passed on even when null, and outBoundList treats null like an empty
                // list.
                getView().outBoundList(data);
            }

            @Override
            public void onError2(String message, String code) {
                LoadingDialog.dismiss();
                // The toast shows the code argument, not the message; setDataError then puts the
                // view into its empty state.
                ToastUtil.showShort(code);
                getView().setDataError();
            }
        });
    }

    public void submitPickup(PickupGoodsReqModel reqModel){
        LoadingDialog.show(getView().getViewContext(), "正在上传数据");
        api.normalPickup(reqModel, new NearbyApi2.Callback2<List<PickupGoodsResModel>>() {

            @Override
            public void onSuccess(List<PickupGoodsResModel> data) {
                LoadingDialog.dismiss();
                // A null result produces no view callback, so the list and selection stay as they
                // were.
                if (data != null) {
                    getView().outBoundSuccess(data);
                }

            }

            @Override
            public void onError2(String message, String code) {
                // No view method is called on failure, so the list and selection are left
                // unchanged.
                LoadingDialog.dismiss();
                ToastUtil.showShort(code);
            }
        });
    }

}
