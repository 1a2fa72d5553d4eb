/*
 * Backs the add/edit delegation-point screen with three network calls: fetching the
 * province/city/county tree, creating a point and editing one. Every call shows a loading dialog
 * and dismisses it in both callbacks. On success the data or a success signal goes to the
 * AddAddressView; otherwise a toast is shown and the view is not told.
 */
package com.ixvoro.android.nearby.ui.my.address.add;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.AddressManagerReqModel;
import com.ixvoro.android.nearby.model.request.ProCityAreaModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

/**
 * 新增代派点页面 presenter
 */
public class AddAddressPresenter extends ViewProxyPresenter<AddAddressView> implements AddAddressPresenterContract {

    public AddAddressPresenter(AddAddressView view) {
        super(view);
    }

    /**
     * 获取省市区数据
     */
    public void loadProCityData() {
        // Called when the area field is tapped before any tree is loaded; the result goes to
        // setAddressList, which fills and opens the picker.
        LoadingDialog.show(getView().getViewContext(), null);
        api.listProvinces(new NearbyApi2.Callback2<List<ProCityAreaModel>>() {
            @Override
            public void onSuccess(List<ProCityAreaModel> addressResModels) {
                LoadingDialog.dismiss();
                getView().setAddressList(addressResModels);
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * 新增代派点
     *
     * @param model 请求体
     */
    public void addAddress(AddressManagerReqModel model) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.addDelegation(model, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                LoadingDialog.dismiss();
                // A null or false reply is treated as failure with the '新增失败' toast; only true
                // reaches addNewAddressSuccess, which finishes the screen.
                if (null == success || !success) {
                    ToastUtil.showShort("新增失败");
                    return;
                }
                getView().addNewAddressSuccess();
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * 修改代派点
     */
    public void modifyAddress(AddressManagerReqModel model) {
        // Same pattern as addAddress but against editDelegation; the request carries the existing
        // id, which the activity copies from the model it was opened with.
        LoadingDialog.show(getView().getViewContext(), null);
        api.editDelegation(model, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                LoadingDialog.dismiss();
                // As with creation, null or false counts as failure and keeps the screen open with
                // the '编辑保存失败' toast.
                if (null == success || !success) {
                    ToastUtil.showShort("编辑保存失败");
                    return;
                }
                getView().modifyAddressSuccess();
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
            }
        });
    }
}
