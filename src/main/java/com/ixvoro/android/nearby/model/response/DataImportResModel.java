/*
 * Holds one imported waybill record and converts it into an InBoundOrder entity. toInBoundOrder
 * fills in defaults for a missing company, receiver or shelf and keeps only the first label.
 */
package com.ixvoro.android.nearby.model.response;

import android.text.TextUtils;

import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 资料导入返回的数据
 *
 */
public class DataImportResModel {

    public String billCode; // 快递单号
    public String expressCompanyCode; // 快递公司code
    public String expressCompanyName; // 快递公司名称
    public String instorageCode; // 入库码(缩写)
    public String receiverName; // 收件人名称
    public String receiverPhone; // 手机号
    public String shelfName; // 货架名称
    public String shelfNum; // 货架码(缩写)
    public String failError;// 导入失败原因
    public String billTypeCode;
    public String billTypeName; // 快件分拣后的名字
    public String caiNiaoType; // 菜鸟分代码
    public String sendWay; // 快件发送方式
    public String smsTemplateId; // 短信模版id
    public String deliveryCourierCode; // 配送快递员工号
    public String delayTimeSendMsg;
    public String scanTime;

    public String problemReason; //问题件原因
    public String problemType; //问题类型


    public String appTabType;    // tab分类类型
    public String receiverType;  // 收件人类型
    public List<String> labels; // 标签
    public boolean canVoice; // 是否需要呼叫语音

    /**
     * Jackson maps the JSON property delegationId onto this field.
     */
    @JsonProperty("delegationId")
    public String addressId; // 点位ID
    public String billSource; // 快递单号来源

    /**
     * Returns a new InBoundOrder on each call; instorageCode goes to inBoundBillCode, shelfName to
     * shelfNumber and shelfNum to customCode.
     */
    public InBoundOrder toInBoundOrder() {

        InBoundOrder order = new InBoundOrder();
        order.inBoundBillCode = instorageCode;
        order.billCode = billCode;
        // 没有快递公司时归为"其他"
        order.expressCompanyCode = TextUtils.isEmpty(expressCompanyCode) ? "OTHERS" : expressCompanyCode;
        // Both company fields depend on expressCompanyCode: a null or empty code yields OTHERS and
        // the fixed fallback name even when a name was supplied; otherwise the name is copied as
        // is.
        order.expressCompanyName = TextUtils.isEmpty(expressCompanyCode) ? "其他" : expressCompanyName;
        // Receiver and shelf fields get empty strings instead of null; the remaining fields are
        // copied unchanged, nulls included.
        order.receiverName = receiverName == null ? "" : receiverName;
        order.receiverPhone = receiverPhone == null ? "" : receiverPhone;
        order.shelfNumber = shelfName == null ? "" : shelfName;
        order.customCode = shelfNum == null ? "" : shelfNum;
        order.billTypeCode = billTypeCode;
        order.billTypeName = billTypeName;
        order.caiNiaoType = caiNiaoType;
        order.sendWay = sendWay;
        order.smsTemplateId = smsTemplateId == null ? null : String.valueOf(smsTemplateId);
        order.deliveryCourierCode = deliveryCourierCode;
        order.delayTimeSendMsg = delayTimeSendMsg;
        order.scanTime = scanTime;

        order.appTabType = appTabType;
        order.receiverType = receiverType;

        order.problemReason = problemReason;
        order.problemType = problemType;

        // The boolean becomes the string "1" or "0".
        order.shouldCallVoice = canVoice ? "1" : "0";
        order.addressId = addressId;
        order.billSource = billSource;


        // Only the first label is kept; a null or empty list leaves label unset.
        if (labels != null && labels.size() != 0) {
            order.label = labels.get(0);
        }


        return order;
    }

}
