/*
 * Callbacks the inbound presenter uses to push counts, order lists, upload totals, balance errors
 * and virtual numbers back to the screen, which also supplies the context for loading dialogs.
 */
package com.ixvoro.android.nearby.ui.inbound.list;

import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.model.response.SmsBasicResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.HashMap;
import java.util.List;

public interface InBoundView extends ViewContextProvider {
    /*
     *@notes:初始化入库类型数量
     */
    void setEveryTypeCount(long allCount, long aNormal, long aOther, HashMap<String, Long> otherTypesCountMap);

    /*
     *@notes:更新入库List
     */
    void setGoodsList(String type, List<InBoundOrder> list);

    void setGoodsList(List<InBoundOrder> allList, List<InBoundOrder> aNormalList, List<InBoundOrder> otherList);

    /*
     *@notes:更新入库结果
     */
    void setInBoundResult(int successCount, int failedCount);

    void setGoodsListError(String errorMsg);

    /**
     * msg is "sms" or "voice", naming which balance is short rather than holding display text.
     */
    void setSMSError(SmsBasicResModel model, String msg);

    void getAliVirtualNumSuccess(String aliNumber, InBoundOrder orderNumber);
}
