/*
 * Turns view requests into calls on api and routes each Callback2 result back to InvalidSignView.
 * Apart from the list query, every call shows LoadingDialog first and dismisses it on both the
 * success and error paths, so the dialog does not outlive a response. Server failures reach the
 * view either as a toast with the error text or through the matching failed callback.
 */
package com.ixvoro.android.nearby.ui.invalid;

import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.model.request.ApplyInvalidSignReqModel;
import com.ixvoro.android.nearby.model.request.InvalidSingListReqModel;
import com.ixvoro.android.nearby.model.response.InvalidSignReasonResModel;
import com.ixvoro.android.nearby.model.response.InvalidSignResModel;
import com.ixvoro.android.nearby.model.response.PageListResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.ArrayList;
import java.util.List;

public class InvalidSignPresenter extends ViewProxyPresenter<InvalidSignView> implements InvalidSignPresenterContract {
    public InvalidSignPresenter(InvalidSignView view) {
        super(view);
    }

    /**
     * Fetches the filter reasons and puts a synthetic entry first, with a null code and already
     * checked. The list handed to the view therefore always starts with this entry, and when the
     * server sends null it is the only entry.
     */
    public void loadReasons() {
        LoadingDialog.show(getView().getViewContext(), null);
        api.listInvalidSignErrorMsgs(new NearbyApi2.Callback2<List<InvalidSignReasonResModel>>() {
            @Override
            public void onSuccess(List<InvalidSignReasonResModel> invalidSignErrorMessages) {
                LoadingDialog.dismiss();
                if (invalidSignErrorMessages == null) {
                    invalidSignErrorMessages = new ArrayList<>();
                }
                InvalidSignReasonResModel all = new InvalidSignReasonResModel();
                all.code = null;
                all.isChecked = true;
                all.name = "全部原因";

                invalidSignErrorMessages.add(0, all);
                getView().setReasonList(invalidSignErrorMessages);
            }

            @Override
            public void onError2(String s, String s1) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(s1);
            }
        });
    }

    /**
     * Loads one page without a loading dialog. On error the view gets null after the toast, which
     * the activity uses to undo a page increment.
     */
    public void queryInvalidSignList(InvalidSingListReqModel val) {
        api.listInvalidSigns(val, new NearbyApi2.Callback2<PageListResModel<InvalidSignResModel>>() {
            @Override
            public void onSuccess(PageListResModel<InvalidSignResModel> val) {
                getView().setInvalidSignList(val);
            }

            @Override
            public void onError2(String s, String s1) {
                ToastUtil.showShort(s1);
                getView().setInvalidSignList(null);
            }
        });
    }

    /**
     * Reports success only when the server returns Boolean true. Null or false goes to
     * reSignFailed with an empty message, and an error goes there with the server's text. The bill
     * code and row index are echoed back so the view can react for that row.
     */
    public void reSign(final ApplyInvalidSignReqModel val, final int index) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.rePushInvalidSign(val, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                LoadingDialog.dismiss();
                if (aBoolean == null || !aBoolean)
                    getView().reSignFailed("");
                else
                    getView().reSignSuccess(val.billCode, index);
            }

            @Override
            public void onError2(String s, String s1) {
                LoadingDialog.dismiss();
                getView().reSignFailed(s1);
            }
        });
    }

    /**
     * Handles results the same way as reSign, but for the one-key action through
     * updateInvalidSignAll and the oneKeySign callbacks.
     */
    public void oneKeySign(ApplyInvalidSignReqModel val, final int index) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.updateInvalidSignAll(val, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                LoadingDialog.dismiss();
                if (aBoolean == null || !aBoolean)
                    getView().oneKeySignFailed("");
                else
                    getView().oneKeySignSuccess(val.billCode, index);
            }

            @Override
            public void onError2(String s, String s1) {
                LoadingDialog.dismiss();
                getView().oneKeySignFailed(s1);
            }
        });
    }

    /**
     * saveType, billCode and index are not sent to the server. They pass straight through to
     * setBindQ9Courier so the view can decide which signing request to make once a courier is
     * known.
     */
    public void loadCouriers(final String saveType, final String billCode, final int index) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getQ9Couriers(new NearbyApi2.Callback2<List<Courier>>() {
            @Override
            public void onSuccess(List<Courier> couriers) {
                LoadingDialog.dismiss();
                getView().setBindQ9Courier(couriers, saveType, billCode, index);
            }

            @Override
            public void onError2(String s, String s1) {
                ToastUtil.showShort(s1);
                LoadingDialog.dismiss();
            }
        });
    }
}
