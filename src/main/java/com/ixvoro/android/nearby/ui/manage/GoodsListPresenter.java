/*
 * Presenter for the goods management screen. Each public method sends one request through the
 * inherited api with a Callback2. The callback closes the shared LoadingDialog and passes the
 * result or error message to GoodsManageView through getView(). Most methods open the dialog
 * before the request; queryGoodsList does not open it but still closes it. The bill actions shared
 * with the detail screen come from BillActionPresenterImpl.
 */
package com.ixvoro.android.nearby.ui.manage;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.other.NoticeWayEnum;
import com.ixvoro.android.nearby.model.request.BatchHandleReqModel;
import com.ixvoro.android.nearby.model.request.GoodsListReqModel;
import com.ixvoro.android.nearby.model.request.MsgTemplateReqModel;
import com.ixvoro.android.nearby.model.response.GoodsListResModel;
import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.ui.base.bill.BillActionPresenterImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsListPresenter extends BillActionPresenterImpl<GoodsManageView> implements GoodsManagePresenter {

    public GoodsListPresenter(GoodsManageView view) {
        super(view);
    }

    /**
     * Before handing the page to setGoodsList, it copies request.goodsStatusCode into
     * response.goodsType. If the response or its rows are null, the view is not called and only
     * the dialog is closed. Errors go to setGoodsListError with the server message.
     */
    @Override
    public void queryGoodsList(GoodsListReqModel request) {

        api.getGoodsList(request, new NearbyApi2.Callback2<GoodsListResModel>() {
            @Override
            public void onSuccess(GoodsListResModel response) {
                LoadingDialog.dismiss();
                if (null != response && response.rows != null) {
                    response.goodsType = request.goodsStatusCode;
                    getView().setGoodsList(response);
                }
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                getView().setGoodsListError(message);
            }
        });
    }

    /**
     * Returns the same two notice ways on every call. Arrays.asList gives a fixed-size list, so
     * add or remove on it throws UnsupportedOperationException.
     */
    @Override
    public List<NoticeWayEnum> getNoticeWays() {
        return Arrays.asList(NoticeWayEnum.NOTICE_SMS_OR_WX_v2, NoticeWayEnum.NOTICE_VOICE);
    }

    /**
     * Fetches the real phone number for waybillId and passes it to onRealPhoneGet, with isDial
     * unchanged. On error the view is not called and only a toast is shown.
     */
    @Override
    public void updateStatus(long waybillId, final boolean isDial) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getRealPhone(waybillId, new NearbyApi2.Callback2<String>() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismiss();
                getView().onRealPhoneGet(response, isDial);
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * Loads the shelf list for the view. A null list becomes an empty one, and "无" is then
     * inserted at index 0. For example, ["A1","B2"] becomes ["无","A1","B2"], and null becomes
     * ["无"].
     */
    @Override
    public void loadGoods() {
        LoadingDialog.show(getView().getViewContext(), "正在获取货架信息");
        api.getShelfList(new NearbyApi2.Callback2<List<String>>() {

            @Override
            public void onSuccess(List<String> response) {
                LoadingDialog.dismiss();
                if (response == null) {
                    response = new ArrayList<>();
                }
                response.add(0, "无");
                getView().setShelfInfo(response);
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                getView().setShelInfoFailed(message);
            }
        });
    }

    /**
     * The view callback depends on request.operationType: "batchPickup" calls batchOutBound,
     * "batchMovestorage" calls batchMoveBound, and "batchReminder" calls batchExpedite. For any
     * other value no view method runs, but the dialog is still closed. The Boolean response is not
     * read.
     */
    @Override
    public void batchHandle(final BatchHandleReqModel request) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.batchHandle(request, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                switch (request.operationType) {
                    case "batchPickup":
                        getView().batchOutBound();
                        break;
                    case "batchMovestorage":
                        getView().batchMoveBound();
                        break;
                    case "batchReminder":
                        getView().batchExpedite();
                        break;
                }
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String code, String message) {
                getView().batchFailed(message);
                LoadingDialog.dismiss();
            }
        });
    }

    /**
     * The template response is passed to the view as it is, even when it is null; on error only a
     * toast is shown. Here the view is called before the dialog is closed.
     */
    @Override
    public void queryMsgTemplate(MsgTemplateReqModel request) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getMsgTemplate(request, new NearbyApi2.Callback2<MessageTemplateResModel>() {

            @Override
            public void onSuccess(MessageTemplateResModel response) {
                getView().getMsgTemplate(response);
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
