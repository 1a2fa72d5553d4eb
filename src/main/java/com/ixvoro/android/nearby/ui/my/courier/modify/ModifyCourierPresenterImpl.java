/*
 * Sends a courier edit request through the inherited api and reports the outcome to the view. A
 * loading dialog covers the request and is dismissed on both the success path and the error path
 * before the view is called. That order keeps the dialog from staying up behind a toast or after
 * the activity finishes.
 */
package com.ixvoro.android.nearby.ui.my.courier.modify;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.model.request.SaveCourierReqModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class ModifyCourierPresenterImpl extends ViewProxyPresenter<ModifyCourierView> implements ModifyCourierPresenter {
    public ModifyCourierPresenterImpl(ModifyCourierView view) {
        super(view);
    }

    public void saveCourier(SaveCourierReqModel request) {
        // The dialog uses the view's context, so the view must still be attached when a save
        // starts.
        LoadingDialog.show(getView().getViewContext(), "正在保存...");
        api.editCourier(request, new NearbyApi2.Callback2<Courier>(){
            @Override
            public void onSuccess(Courier courier) {
                LoadingDialog.dismiss();
                getView().saveSuccess(courier);
            }

            @Override
            public void onError2(String errorCode, String errorMsg) {
                LoadingDialog.dismiss();
                getView().saveFailed(errorMsg);
            }
        });
    }
}
