/*
 * Fetches and deletes intercept waybills for the list screen. loadList sends a new request model
 * to listInterceptWaybills and hands the list to onGetDataList, or on error shows the message and
 * calls onGetDataListError. deleteWaybills shows a loading dialog and calls
 * deleteInterceptWaybill; on success it closes the dialog and calls onDeleteWaybills, which makes
 * the screen refresh, and on error it closes the dialog and only shows the message.
 */
package com.ixvoro.android.nearby.ui.intercept;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.InterceptWaybillDeleteReqModel;
import com.ixvoro.android.nearby.model.request.InterceptWaybillGetReqModel;
import com.ixvoro.android.nearby.model.response.InterceptWaybillImportResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

public class InterceptListPresenter extends ViewProxyPresenter<InterceptListView> implements InterceptListPresenterContract {
    public InterceptListPresenter(InterceptListView view) {
        super(view);
    }

    public void loadList() {
        // No fields are set, so the request carries only the model's defaults.
        InterceptWaybillGetReqModel model = new InterceptWaybillGetReqModel();
        api.listInterceptWaybills(model, new NearbyApi2.Callback2<List<InterceptWaybillImportResModel>>() {
            @Override
            public void onSuccess(List<InterceptWaybillImportResModel> list) {
                getView().onGetDataList(list);
            }

            @Override
            public void onError2(String errorType, String errorMsg) {
                // On error a toast appears and the refresh ends. onGetDataList is not called, so
                // the current items stay as they are.
                ToastUtil.showShort(errorMsg);
                getView().onGetDataListError();
            }
        });
    }

    public void deleteWaybills(InterceptWaybillDeleteReqModel model) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.deleteInterceptWaybill(model, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                LoadingDialog.dismiss();
                getView().onDeleteWaybills();
            }

            @Override
            public void onError2(String errorType, String errorMsg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(errorMsg);
            }
        });
    }
}
