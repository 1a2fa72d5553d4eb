/*
 * Goods detail view contract: receives the loaded detail and the courier lookup result, which
 * GoodsDetailPresenterImpl sends as null on failure.
 */
package com.ixvoro.android.nearby.ui.manage.detail;

import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.model.response.GoodsDetailResModel;
import com.ixvoro.android.nearby.ui.base.bill.BillActionView;

public interface GoodsDetailView extends BillActionView {
    /**
     * 设置详情信息
     * @param resModel 返回结果
     */
    void setGoodsDetail(GoodsDetailResModel resModel);

    void getCourierInfo(Courier courier);
}
