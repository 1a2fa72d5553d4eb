/*
 * Connects a waybill scanning screen to the network API. Each request method shows a loading
 * dialog and starts an asynchronous call through the inherited api. The callback dismisses the
 * dialog and hands the result or error to the attached view, read through getView() only when the
 * callback runs. Waybill query errors go to the view, while move-storage and template errors
 * appear as short toasts. The presenter also supplies a fixed list of notification-way options.
 */
package com.ixvoro.android.nearby.ui.scan;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.greendao.entity.ShiftBillCodeEntity;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.other.NoticeWayEnum;
import com.ixvoro.android.nearby.model.request.MsgTemplateReqModel;
import com.ixvoro.android.nearby.model.request.QueryWayBillResModel;
import com.ixvoro.android.nearby.model.request.QueryWaybillReqModel;
import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfPresenterImpl;

import java.util.Arrays;
import java.util.List;

public class ScanPresenter extends ShelfPresenterImpl<WaybillMsgView> implements ScanBaseView {

    public ScanPresenter(WaybillMsgView view) {
        super(view);
    }

    /**
     * 查询运单信息
     */
    public void queryWaybill(QueryWaybillReqModel reqModel) {
        LoadingDialog.show(getView().getViewContext(),"加载中");
        api.getMovestorageDetail(reqModel, new NearbyApi2.Callback2<QueryWayBillResModel>() {
            @Override
            public void onSuccess(QueryWayBillResModel queryWayBillResModel) {
                LoadingDialog.dismiss();
                getView().setWaybillMsgResult(queryWayBillResModel);
            }

            @Override
            public void onError2(String errorCode, String errorMessage) {
                LoadingDialog.dismiss();
                // Only the message reaches the view; the error code is dropped.
                getView().setWaybillMsgError(errorMessage);
            }
        });
    }

    /**
     * 移库保存
     *
     * @param entityList 移库列表
     */
    public void shiftBillCodes(List<ShiftBillCodeEntity> entityList) {
        LoadingDialog.show(getView().getViewContext(),"正在移库");
        api.moveStorage(entityList, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String s, String errorMsg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(errorMsg);
            }

            @Override
            public void onSuccess(Object o) {
                LoadingDialog.dismiss();
                // Success carries no data back; the view is only told that the move finished.
                getView().setShiftResult();
            }
        });
    }

    /**
     * 获取短信模板
     *
     * @param reqModel 入参
     */
    public void loadMsgTemplate(MsgTemplateReqModel reqModel) {
        LoadingDialog.show(getView().getViewContext(),null);
        api.getMessageTemplate(reqModel, new NearbyApi2.Callback2<MessageTemplateResModel>() {
            @Override
            public void onSuccess(MessageTemplateResModel messageTemplateResModel) {
                // Unlike the other two requests, the view is updated before the dialog is
                // dismissed, so the dialog stays up while the view handles the template.
                getView().getMsgTemplate(messageTemplateResModel);
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String errorCode, String errorMessage) {
                ToastUtil.showShort(errorMessage);
                LoadingDialog.dismiss();
            }
        });
    }

    /**
     * 通知方式组件选项
     */
    public List<NoticeWayEnum> getNoticeWays() {
        // Options are offered in this order, and Arrays.asList gives a fixed-size list, so callers
        // cannot add or remove entries.
        return Arrays.asList(NoticeWayEnum.NOTICE_SMS_OR_WX, NoticeWayEnum.NOTICE_VOICE, NoticeWayEnum.NOTICE_SMS_ONLY);
    }
}
