/*
 * View-side contract of the parcel management screen, in which results for the parcel list, shelf
 * info and batch actions each have a matching callback that takes an error message string.
 */
package com.ixvoro.android.nearby.ui.manage;

import com.ixvoro.android.nearby.model.response.GoodsListResModel;
import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.ui.base.bill.BillActionView;

import java.util.List;

public interface GoodsManageView extends BillActionView {
    void batchExpedite();

    /**
     * One failure callback with a message is shared by the batch operations declared around it.
     */
    void batchFailed(String msg);

    void batchMoveBound();

    void batchOutBound();

    void getMsgTemplate(MessageTemplateResModel template);

    void onRealPhoneGet(String code, boolean hasAuth);

    void setGoodsList(GoodsListResModel result);

    void setGoodsListError(String msg);

    void setShelInfoFailed(String errorMsg);

    void setShelfInfo(List<String> shelfInfo);
}
