/*
 * Declares what the inbound list screen asks of its presenter: counting and loading stored orders
 * by category, uploading inbound waybills, and fetching a virtual number for one order, with
 * results returned through the view.
 */
package com.ixvoro.android.nearby.ui.inbound.list;

import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.model.request.AliVirtualNumberReqModel;
import com.ixvoro.android.nearby.model.request.InBoundReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;

import java.util.List;

public interface InBoundPresenter extends Destroyable {
    /*
     *@notes:加载入库类型数量
     */
    void loadTypeCounts();

    /*
     *@notes:请求网络，上传入库信息
     */
    void submitInBound(InBoundReqModel model);

    /*
     *@notes:根据类型和特殊类型加载运单列表
     */
    void loadGoodsList(String goodsType, List<SpecialTypeEnum> typeList);

    /*
     *@notes:加载全部运单列表
     */
    void loadAllGoodsList(List<SpecialTypeEnum> typeList);

    /**
     * The order is handed back with the number on success, so the view can tell which order it
     * belongs to.
     */
    void queryAliVirtualNumber(AliVirtualNumberReqModel model, InBoundOrder order);
}
