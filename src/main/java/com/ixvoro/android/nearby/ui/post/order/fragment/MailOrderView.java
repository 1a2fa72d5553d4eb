/*
 * Callbacks through which MailOrderPresenter returns each result to the screen; every method here
 * is called from one of its request callbacks.
 */
package com.ixvoro.android.nearby.ui.post.order.fragment;

import com.ixvoro.android.nearby.model.request.RejectOrderReqModel;
import com.ixvoro.android.nearby.model.response.CouponDetailResModel;
import com.ixvoro.android.nearby.model.response.ListMailOrdersResModel;
import com.ixvoro.android.nearby.model.response.MailOrderPrintResModel;
import com.ixvoro.android.nearby.model.response.PostOrderTraceResModel;
import com.ixvoro.android.nearby.model.response.RejectOrderReasonResModel;
import com.ixvoro.android.nearby.model.response.RejectOrderResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface MailOrderView extends ViewContextProvider {

    /**
     * model.position holds the row index copied from the request.
     */
    void onRejectResult(RejectOrderResModel model);

    void onPrintResult(MailOrderPrintResModel model);

    void onPrintNotice();

    void setTrace(PostOrderTraceResModel traceResModel);

    /**
     * payload is the request passed to loadRejectReasons, returned unchanged.
     */
    void setRejectReasonList(RejectOrderReqModel payload, List<RejectOrderReasonResModel> list);

    /**
     * Receives null when the list request fails.
     */
    void onLoadResult(ListMailOrdersResModel payload);

    void onBluePrintResult(ListMailOrdersResModel.MailOrderVo model);

    void verifyResult(boolean success);

    void setCouponDetail(CouponDetailResModel model);

    /**
     * isVoice receives the reverse argument of MailOrderPresenter.modifyOrder, and lastAction
     * receives its lastActionCode.
     */
    void onModifyComplete(ListMailOrdersResModel.MailOrderVo mailOrderVo, int position, boolean isVoice, int lastAction);
}
