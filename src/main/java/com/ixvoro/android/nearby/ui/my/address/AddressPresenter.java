/*
 * Runs the delegation-point list's network calls on behalf of an AddressView. Each call shows a
 * loading dialog, dismisses it in both the success and the error callback, then hands data back to
 * the view or toasts the server's message. api and getView are inherited from ViewProxyPresenter.
 */
package com.ixvoro.android.nearby.ui.my.address;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.AddressManagerReqModel;
import com.ixvoro.android.nearby.model.response.AddressResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

/**
 * 代派点地址列表presenter
 */
public class AddressPresenter extends ViewProxyPresenter<AddressView> implements AddressPresenterContract {

    public AddressPresenter(AddressView view) {
        super(view);
    }

    /**
     * 查询代派点列表
     */
    public void loadAddressList(Boolean isAuth) {
        // isAuth is passed straight through to listDelegations; the list activity always passes
        // null.
        LoadingDialog.show(getView().getViewContext(), null);
        api.listDelegations(isAuth, new NearbyApi2.Callback2<List<AddressResModel>>() {
            @Override
            public void onSuccess(List<AddressResModel> addressResModels) {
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
     * 修改代派点状态
     */
    public void changeAddressState(AddressManagerReqModel model, boolean state) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.updateDelegationState(model, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                LoadingDialog.dismiss();
                // A null or false reply counts as failure and stops with a generic toast, so the
                // view only hears about successful changes; state is forwarded unchanged so the
                // view can pick its toast.
                if (null == success || !success) {
                    ToastUtil.showShort("代派点状态修改失败");
                    return;
                }
                getView().changeAddressStateResult(success, state);
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
            }
        });
    }

}
