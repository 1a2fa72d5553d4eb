/*
 * Represents one item's result in a batch problem report and converts it into the
 * BillProblemReqModel request model. toAdapterModel always copies the bill code and message, then
 * copies the detail fields from the nested record only when that record is present.
 */
package com.ixvoro.android.nearby.model.response;

import android.text.TextUtils;

import com.ixvoro.android.nearby.model.request.BillProblemReqModel;

/**
 * 批量问题件总结果中的元素
 *
 */
public class BatchProblemItemResModel {

    /**
     * Nested detail record; only toAdapterModel reads it, and that method tolerates it being null.
     */
    private WaybillProblemResModel waybillProblemVo;

    public String billCode; // 运单号
    public String errMsg; // 成功或错误信息
    public boolean successFlag; // 是否报问题件成功

    /**
     * Returns a new BillProblemReqModel on each call, with errMsg becoming failReason; with no
     * nested record only billCode and failReason are set.
     */
    public BillProblemReqModel toAdapterModel() {
        BillProblemReqModel adapterModel = new BillProblemReqModel();
        adapterModel.billCode = billCode;
        adapterModel.failReason = errMsg;
        if (waybillProblemVo != null) {
            adapterModel.expressCompanyCode = waybillProblemVo.expressCompanyCode;
            adapterModel.expressCompanyName = waybillProblemVo.expressCompanyName;
            adapterModel.statusCode = waybillProblemVo.statusCode;
            adapterModel.statusName = waybillProblemVo.statusName;
            adapterModel.problemTypeCode = waybillProblemVo.problemTypeCode;
            adapterModel.problemTypeName = waybillProblemVo.problemTypeName;
            adapterModel.reason = waybillProblemVo.reason;
            adapterModel.courierUserId = waybillProblemVo.courierUserId;
            adapterModel.courierName = waybillProblemVo.courierName;
            adapterModel.siteCode = waybillProblemVo.siteCode;
            adapterModel.q9CourierCode = waybillProblemVo.q9CourierCode;
            adapterModel.isCancelSign = waybillProblemVo.isCancelSign;
            // TextUtils.equals is null-safe: a problemTypeCode of "reject" gives true, and
            // anything else, including null, gives false.
            adapterModel.shouldShowCancelSignView = TextUtils.equals(adapterModel.problemTypeCode, "reject");
        }
        return adapterModel;
    }

    public static class WaybillProblemResModel {
        public String statusCode; //运单状态码
        public String statusName; //状态名称
        public String problemTypeCode; //问题件标签Code
        public String problemTypeName; //问题件标签name
        public String billCode; //问题件运单号
        public String expressCompanyCode; // 快递公司code
        public String expressCompanyName; // 快递公司名字
        public String reason; // 理由
        public long courierUserId; //快递员ID
        public String courierName; //快递员姓名
        public Boolean isCancelSign; //是否取消签收
        public String siteCode;//站点编码
        public String q9CourierCode;
    }
}
