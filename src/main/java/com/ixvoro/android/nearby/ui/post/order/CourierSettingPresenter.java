/*
 * Drives the courier-setting screen by calling three remote operations and passing each outcome to
 * the PostOrderView: assigning a courier, fetching a bill count and fetching a courier list.
 * Setting a courier and loading the list both run under the shared LoadingDialog, and every
 * callback path of those two requests dismisses it. The bill count request runs without the
 * dialog. Failures appear as short toasts.
 */
package com.ixvoro.android.nearby.ui.post.order;

import android.text.TextUtils;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

public class CourierSettingPresenter extends ViewProxyPresenter<PostOrderView> implements PostOrderPresenterView {
    public CourierSettingPresenter(PostOrderView view) {
        super(view);
    }

    /**
     * An empty or null id fails at once with a toast, before any dialog is shown or request is
     * sent.
     */
    public void setCourier(String courierId) {
        if (TextUtils.isEmpty(courierId)) {
            ToastUtil.showShort("设置失败");
            return;
        }
        LoadingDialog.show(getView().getViewContext(), null);
        api.setMailCourier(courierId, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean settingResult) {
                // A null reply counts as failure just like false, so only a true result reaches
                // setCourierSuccess.
                if (settingResult == null || !settingResult) {
                    ToastUtil.showShort("设置失败");
                } else {
                    getView().setCourierSuccess();
                }
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }

    public void loadBillCount() {
        api.getMailOrderBillCodeCount(new NearbyApi2.Callback2<String>() {
            @Override
            public void onSuccess(String data) {
                getView().onBillCountResult(data);
            }

            @Override
            public void onError2(String code, String message) {
                // The view is still called on error, with null, so it can tell a failed load from
                // a count it actually received.
                ToastUtil.showShort(message);
                getView().onBillCountResult(null);
            }
        });
    }

    public void loadCourierList() {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getMailBestCouriers(new NearbyApi2.Callback2<List<Courier>>() {
            @Override
            public void onSuccess(List<Courier> data) {
                getView().setMailDefaultCourierList(data);
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String code, String message) {
                ToastUtil.showShort(message);
                LoadingDialog.dismiss();
            }
        });
    }
}
