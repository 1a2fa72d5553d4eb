/*
 * Presenter contract for the parcel management screen, adding parcel list loading and querying,
 * message template queries, batch handling and per-operation status updates to the inherited bill
 * actions.
 */
package com.ixvoro.android.nearby.ui.manage;

import com.ixvoro.android.nearby.model.other.NoticeWayEnum;
import com.ixvoro.android.nearby.model.request.BatchHandleReqModel;
import com.ixvoro.android.nearby.model.request.GoodsListReqModel;
import com.ixvoro.android.nearby.model.request.MsgTemplateReqModel;
import com.ixvoro.android.nearby.ui.base.bill.BillActionPresenter;

import java.util.List;

public interface GoodsManagePresenter extends BillActionPresenter {
    /**
     * The batch confirm dialog calls this after writing its pickup flags into the model.
     */
    void batchHandle(BatchHandleReqModel model);

    List<NoticeWayEnum> getNoticeWays();

    void loadGoods();

    void queryGoodsList(GoodsListReqModel model);

    void queryMsgTemplate(MsgTemplateReqModel model);

    void updateStatus(long operationId, boolean isValid);
}
