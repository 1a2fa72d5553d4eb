/*
 * Serializable detail of one parcel read from JSON. Several fields are renamed from server keys,
 * and it holds per-channel notification statuses and an operation log. Two methods copy subsets of
 * the fields into new objects. toGoodDetailResModel keeps only the bill code, company code and
 * receiver name and phone. toGoodListItemResModel builds a list row from the bill code, company,
 * status code and problem count.
 */
package com.ixvoro.android.nearby.model.response;

import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 快件详情
 */
public class GoodsDetailResModel implements Serializable {

    public String caiNiaoType;
    public String billCode;
    public Long billId;
    public String expressCompanyCode;
    public String expressCompanyName;
    public String problemType;
    public String receiverPhone;
    public String receiverName;
    public List<NotifyStatusModel> messageStatusDtos;
    public List<OperateLog> operateLogDtoList;


    public String remark;
    public List<String> specialLabels;
    public String shelfNum;
    public String shelfName;

    public boolean instorageSyncSuccess;
    public boolean pickUpSyncSuccess;
    public String statusName;

    @JsonProperty("receiverLabels")
    public List<String> labelNames;

    @JsonProperty("consigneeAddress")
    public String receiverAddress;

    /**
     * Stores the JSON cancelSignFlag. It stays false when the key is absent.
     */
    @JsonProperty("cancelSignFlag")
    public boolean isCancelSign;

    @JsonProperty("statusCode")
    public String goodsStatusCode;

    public Integer submitProblemCount;

    /**
     * Returns a new, sparse copy. Every field not copied here, including billId, labels and both
     * logs, stays at its default.
     */
    public GoodsDetailResModel toGoodDetailResModel() {
        GoodsDetailResModel goodDetail = new GoodsDetailResModel();
        goodDetail.billCode = billCode;
        goodDetail.expressCompanyCode = expressCompanyCode;
        goodDetail.receiverName = receiverName;
        goodDetail.receiverPhone = receiverPhone;
        return goodDetail;
    }

    /**
     * Fields outside the copied set keep their defaults in the returned row. For example, billId
     * is a primitive long there and reads as 0.
     */
    public GoodsListItemResModel toGoodListItemResModel() {
        GoodsListItemResModel goodDetail = new GoodsListItemResModel();
        goodDetail.billCode = billCode;
        goodDetail.expressCompanyName = expressCompanyName;
        goodDetail.expressCompanyCode = expressCompanyCode;
        goodDetail.goodsStatusCode = goodsStatusCode;
        goodDetail.submitProblemCount = submitProblemCount;
        return goodDetail;
    }


    /**
     * One operation log entry. triggerTime is a boxed Long and may be null. It must be
     * Serializable, together with Courier, for the outer object's lists to serialize.
     */
    public static class OperateLog implements Serializable {
        public String eventCode;
        public String eventName;
        public String eventDetail;
        public String eventInfo;
        public String failReason;
        public int status;
        public Long triggerTime;
        public Courier courierVo;
        public String photoKey;
        public List<String> photoKeyList;
        public String logisticsSyncReason;
    }

    /**
     * Notification status for one message channel. The JSON key statusCode is stored in code.
     */
    public static class NotifyStatusModel implements Serializable {
        public String messageChannelType;
        @JsonProperty("statusCode")
        public String code;
        public String statusName;
    }
}
