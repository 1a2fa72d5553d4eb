package com.ixvoro.android.nearby.ui.inbound.bill.create;

import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.model.response.InBoundBillResModel;
import com.ixvoro.android.nearby.model.response.InstorageInfoVoResModel;
import com.ixvoro.android.nearby.model.response.SendDelayTimeItemResModel;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfView;

import java.util.List;

/**
 * Receives results from InBoundBillCreatePresenterImpl. setCourierInfo gets only couriers whose
 * bind status is true, and only when the server returned at least one row. getBindQ9Courier never
 * receives null, and no data arrives as an empty list. onFixShelfNum gets the server Boolean
 * unchanged.
 */
public interface InBoundBillCreateView extends ShelfView {

    /**
     * 录单成功
     *
     * @param model 响应结果
     */
    void setCreateResult(InBoundBillResModel model);

    /**
     * 设置短信预览信息
     *
     * @param vo 响应结果
     */
    void setInstorageInfo(InstorageInfoVoResModel vo);

    /**
     * 返回绑定的快递公司列表数据以及入库单自带的绑定状态
     *
     * @param couriers      响应结果
     * @param isShowAllTen 是否显示10个不用绑定的快递公司
     */
    void setCourierInfo(List<Courier> couriers, boolean isShowAllTen);

    /**
     * 延迟发送短信的延迟时间选择
     *
     * @param hourItems
     * @param minuteItems
     */
    void setDelayTimeList(List<SendDelayTimeItemResModel> hourItems, List<SendDelayTimeItemResModel> minuteItems);

    /**
     * 导入Q9数据成功
     *
     * @param count 成功的条数
     */
    void setImportQ9CourierData(int count);

    /**
     * 获取余额预警内容
     *
     * @param subIndex 请求中的名称
     * @param tip      提醒内容
     */
    void onGetTip(String subIndex, String tip);

    /**
     * 返回Q9绑定的快递员信息
     *
     * @param couriers 响应结果
     */
    void getBindQ9Courier(List<Courier> couriers);

    /**
     * 固定货架响应结果
     *
     * @param result 固定货架结果
     */
    void onFixShelfNum(Boolean result);
}
