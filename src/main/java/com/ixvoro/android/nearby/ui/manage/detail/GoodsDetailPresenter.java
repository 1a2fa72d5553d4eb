/*
 * Goods detail presenter contract: loads the detail page and looks up a courier by code, on top of
 * the BillActionPresenter operations.
 */
package com.ixvoro.android.nearby.ui.manage.detail;

import com.ixvoro.android.nearby.model.request.GoodsDetailReqModel;
import com.ixvoro.android.nearby.ui.base.bill.BillActionPresenter;

public interface GoodsDetailPresenter extends BillActionPresenter {
    /**
     * 获取页面信息
     * @param goodsDetailReqModel 请求参数
     */
    void loadGoodsDetail(GoodsDetailReqModel goodsDetailReqModel);

    void loadCourier(String courierCode);
}
