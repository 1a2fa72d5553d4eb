package com.ixvoro.android.nearby.ui.inbound.bill.create;

import com.ixvoro.android.nearby.model.other.NoticeWayEnum;
import com.ixvoro.android.nearby.model.request.DataImportReqModel;
import com.ixvoro.android.nearby.model.request.FixCurrentShelfNumReqModel;
import com.ixvoro.android.nearby.model.request.GetRateReqModel;
import com.ixvoro.android.nearby.model.request.InBoundBillCreateReqModel;
import com.ixvoro.android.nearby.model.request.SMSPreViewReqModel;
import com.ixvoro.android.nearby.model.request.SendDelayReqModel;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfPresenter;

import java.util.List;

/**
 * <pre>
 * 功    能：新增入库录单
 * </pre>
 */
public interface InBoundBillCreatePresenter extends ShelfPresenter {
    /**
     * 录单提交
     *
     * @param reqModel 请求参数
     */
    void createBill(InBoundBillCreateReqModel reqModel);

    /**
     * 获取预览短信内容信息
     *
     * @param reqModel 请求参数
     */
    void previewSms(SMSPreViewReqModel reqModel);

    /**
     * 获取快递公司列表(获取绑定快递公司列表和绑定状态)
     *
     * @param isShowTen 是否显示10个不用绑定的快递公司
     */
    void loadBindCouriers(boolean isShowTen);

    /**
     * 加载延迟等待（发送短信）时间列表
     *
     * @param reqModel 请求参数
     */
    void loadSendDelayOptions(SendDelayReqModel reqModel);

    /**
     * 导入待提交入库单的Q9数据
     *
     * @param reqModel
     */
    void importData(DataImportReqModel reqModel);

    /**
     * 获取通知方式
     */
    List<NoticeWayEnum> getNoticeWays();

    /**
     * 获取绑定的Q9快递员列表
     *
     * @param retry 是否在失败时重试一次
     */
    void loadQ9Couriers(boolean retry);

    /**
     * 获取资费标准
     */
    void getRate(GetRateReqModel reqModel);

    /**
     * 快递员固定货架
     *
     * @param reqModel 请求参数
     */
    void fixShelfNum(FixCurrentShelfNumReqModel reqModel);
}
