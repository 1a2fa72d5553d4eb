/*
 * Fetches check-in data for a CheckInView: whether arrival and dispatch are enabled, and a
 * courier's details looked up by a request model. Each method shows a loading dialog on the view's
 * context, calls the inherited api with a callback, dismisses the dialog on either outcome, then
 * reports to the view. The waybill number and group ID are not sent to the api. They are carried
 * through the callbacks unchanged so the view can tell which item a reply belongs to.
 */
package com.ixvoro.android.nearby.ui.setting;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.GetOldCourierByPhoneReqModel;
import com.ixvoro.android.nearby.model.response.CheckInStorageResModel;

public class CheckInPresenter extends
        SettingPresenter<CheckInView> implements CheckInPresenterInterface {

    public CheckInPresenter(CheckInView view) {
        super(view);
    }

    /**
     * The isOpen flag is echoed back untouched, and on success the result model comes straight
     * from the api.
     */
    public void checkArriveStatus(final String waybillNo, final String groupID, final boolean isOpen) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.isOpenArrive(new NearbyApi2.Callback2<CheckInStorageResModel>() {
            @Override
            public void onSuccess(CheckInStorageResModel json) {
                LoadingDialog.dismiss();
                getView().onCheckArriveResult(waybillNo, groupID, json, isOpen);
            }

            @Override
            public void onError2(String errCode, String errText) {
                LoadingDialog.dismiss();
                // On failure the view still gets its callback, but with a null result, so
                // onCheckArriveResult and onCheckDispatchResult must accept null; the error text
                // is toasted after the view call.
                getView().onCheckArriveResult(waybillNo, groupID, null, isOpen);
                ToastUtil.showShort(errText);
            }
        });
    }

    public void checkDispatchStatus(final String waybillNo, final String groupID, final boolean isOpen) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.isOpenDispatch(new NearbyApi2.Callback2<CheckInStorageResModel>() {
            @Override
            public void onSuccess(CheckInStorageResModel json) {
                LoadingDialog.dismiss();
                getView().onCheckDispatchResult(waybillNo, groupID, json, isOpen);
            }

            @Override
            public void onError2(String errCode, String errText) {
                LoadingDialog.dismiss();
                getView().onCheckDispatchResult(waybillNo, groupID, null, isOpen);
                ToastUtil.showShort(errText);
            }
        });
    }

    public void queryOldCourier(GetOldCourierByPhoneReqModel model, final String waybillNo, final String groupID) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getCourierDetail(model, new NearbyApi2.Callback2<Courier>() {
            @Override
            public void onSuccess(Courier courier) {
                LoadingDialog.dismiss();
                getView().setCourierInfo(courier, waybillNo, groupID);
            }

            @Override
            public void onError2(String errCode, String errText) {
                LoadingDialog.dismiss();
                // Unlike the status checks, a failed lookup never calls setCourierInfo, so the
                // view learns of the failure only through the toast.
                ToastUtil.showShort(errText);
            }
        });
    }
}
