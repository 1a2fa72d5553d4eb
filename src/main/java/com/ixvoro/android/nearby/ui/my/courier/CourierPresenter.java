/*
 * Presenter that turns the two courier-list actions into API calls and reports the outcome back to
 * the courier view. Each action shows a loading dialog on the view's context, then starts a
 * request through the inherited api with a callback. Both the success and the error callback
 * dismiss that dialog before handing the result to the view.
 */
package com.ixvoro.android.nearby.ui.my.courier;

import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.model.request.DeleteCourierReqModel;
import com.ixvoro.android.nearby.model.request.GetBindCouriersReqModel;
import com.ixvoro.android.nearby.model.response.GetBindCourierResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class CourierPresenter extends ViewProxyPresenter<CourierView> implements CourierContract {

    public CourierPresenter(CourierView view) {
        super(view);
    }

    @Override
    public void syncBindCouriers(GetBindCouriersReqModel reqModel) {
        LoadingDialog.show(getView().getViewContext(), "同步中...");
        api.listBindCouriers(reqModel, new NearbyApi2.Callback2<GetBindCourierResModel>() {

            @Override
            public void onSuccess(GetBindCourierResModel resModel) {
                LoadingDialog.dismiss();
                // The whole response model goes to the view unchanged; unpacking the courier list
                // is left to the view.
                getView().getCouriers(resModel);
            }

            @Override
            public void onError2(String s, String s1) {
                LoadingDialog.dismiss();
                // Only the second error string reaches the view, as the message; the first is
                // dropped.
                getView().getCouriersFailed(s1);
            }
        });
    }

    /**
     * The courier is passed through unchanged so the view knows which entry the result belongs to.
     * On error the result is false and the error message is forwarded.
     */
    @Override
    public void deleteCourier(DeleteCourierReqModel reqModel, Courier courier) {
        LoadingDialog.show(getView().getViewContext(), "删除小件员中...");
        api.deleteCourier(reqModel, new NearbyApi2.Callback2<Boolean>() {

            @Override
            public void onSuccess(Boolean o) {
                LoadingDialog.dismiss();
                // The server's Boolean is passed on as it is, with a null message because there is
                // no error.
                getView().deleteResult(o, null, courier);
            }

            @Override
            public void onError2(String s, String s1) {
                LoadingDialog.dismiss();
                getView().deleteResult(false, s1, courier);
            }
        });
    }

}
