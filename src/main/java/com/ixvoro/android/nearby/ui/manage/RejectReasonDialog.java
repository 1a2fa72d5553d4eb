/*
 * Single-choice dialog of reject reasons for one parcel. Confirming a non-null choice builds a
 * reject request from the stored bill and courier codes and from the reason's name and code, logs
 * an analytics event, and hands the request to the presenter of the adapter's activity.
 */
package com.ixvoro.android.nearby.ui.manage;

import android.app.Activity;

import com.ixvoro.android.nearby.base.greendao.entity.RejectReasonEntity;
import com.ixvoro.android.nearby.helper.Analytics;
import com.ixvoro.android.nearby.model.request.RejectGoodsReqModel;
import com.ixvoro.android.nearby.widget.SingleChoiceDialogEx;

class RejectReasonDialog extends SingleChoiceDialogEx<RejectReasonEntity> {
    final String billCode;
    final String expressCompanyCode;
    final GoodsManageActivity.GoodsAdapter parent;

    RejectReasonDialog(GoodsManageActivity.GoodsAdapter parent, Activity activity, String billCode, String expressCompanyCode) {
        super(activity);
        this.parent = parent;
        this.billCode = billCode;
        this.expressCompanyCode = expressCompanyCode;
    }

    @Override
    public void onConfirm(int which, RejectReasonEntity entity) {
        // A null choice sends no request and logs no event, but still reaches the base onConfirm.
        if (entity != null) {
            RejectGoodsReqModel rejectGoodsReqModel = new RejectGoodsReqModel();
            rejectGoodsReqModel.billCode = billCode;
            rejectGoodsReqModel.expressCompanyCode = expressCompanyCode;
            rejectGoodsReqModel.rejectReason = entity.getName();
            rejectGoodsReqModel.rejectReasonCode = entity.getCode();
            Analytics.logEventWithLabel(parent.activity.getViewContext(), "type_event_user_reject_order", "快递管理");
            parent.activity.presenter.rejectGoods(rejectGoodsReqModel);
        }
        // The base onConfirm runs after the request is handed off, in both the null and non-null
        // cases.
        super.onConfirm(which, entity);
    }
}
